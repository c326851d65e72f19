/*
 * Integration test that requests the consolidated report card for student 2621 and prints the
 * response body unparsed. It fails only if the request throws.
 */
package com.test.controllers;

import org.junit.Test;
import org.springframework.web.client.RestTemplate;

/**
 * The Class ConsolidatedReportCardControllerTest.
 */
public class ConsolidatedReportCardControllerTest {

	/** The Constant REST_SERVICE_URL. */
	private static final String REST_SERVICE_URL = 
			"http://localhost:8080/ParentAdminServerJson/sadmin/consolidatedReportCard/";

	/** The rest template. */
	private RestTemplate restTemplate = new RestTemplate();


	/**
	 * Find consolidated report card.
	 */
	@Test
	public void findConsolidatedReportCard() {
		// The {studentId} variable is expanded from the trailing argument 2621.
		String result = restTemplate.getForObject(REST_SERVICE_URL+
				"readConsolidatedReportCard/{studentId}", String.class, 2621);
		
		System.out.println("JSON result = " +  result);
	}

}
