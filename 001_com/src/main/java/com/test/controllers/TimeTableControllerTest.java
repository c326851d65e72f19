/*
 * Fetches one class timetable from the ParentAdminServerJson service and prints the raw JSON.
 */
package com.test.controllers;

import org.junit.Test;
import org.springframework.web.client.RestTemplate;

public class TimeTableControllerTest {

	private static final String REST_SERVICE_URL = "http://localhost:8080/ParentAdminServerJson/sadmin/timetable/";
	private RestTemplate restTemplate = new RestTemplate();

	@Test
	public void findTimeTable() {

		// Placeholders are filled in order, giving readTimeTable/5,1 for grade 5, section 1.
		String result = restTemplate.getForObject(REST_SERVICE_URL+"readTimeTable/{gradeId},{sectionId}", String.class, 5, 1);
		System.out.println("JSON result = " + result);
	}

	
}
