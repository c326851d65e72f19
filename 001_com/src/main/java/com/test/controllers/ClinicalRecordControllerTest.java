/*
 * Integration test that fetches clinical records for student 2898 from a running service and
 * prints the raw JSON text.
 */
package com.test.controllers;

import org.junit.Test;
import org.springframework.web.client.RestTemplate;

public class ClinicalRecordControllerTest {

	/** The Constant REST_SERVICE_URL. */
	private static final String REST_SERVICE_URL = 
			"http://localhost:8080/ParentAdminServerJson/sadmin/clinicalrecord/";

	/** The rest template. */
	private RestTemplate restTemplate = new RestTemplate();


	@Test
	public void findClinicalRecordList() {
		// Reading the reply into a String skips JSON mapping, so the body prints as received.
		String result = restTemplate.getForObject(REST_SERVICE_URL
				+ "findClinicalRecord/{studentId}", String.class, 2898);
		System.out.println("JSON result = " + result);
	}    

}
