/*
 * Reads one student's height and weight records from the ParentAdminServerJson service and prints
 * the raw JSON.
 */
package com.test.controllers;

import org.junit.Test;
import org.springframework.web.client.RestTemplate;

public class StudentHeightWeightControllerTest {

	private static final String REST_SERVICE_URL = "http://localhost:8080/ParentAdminServerJson/sadmin/studentheightweight/";
	private RestTemplate restTemplate = new RestTemplate();

	@Test
	public void findStudentHeightWeightList() {

		// The {studentId} placeholder takes the trailing argument, giving
		// findStudentHeightWeight/2898.
		String result = restTemplate.getForObject(REST_SERVICE_URL+"findStudentHeightWeight/{studentId}", String.class, 2898);
		System.out.println("JSON result = " + result);
	}

	
}
