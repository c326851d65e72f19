/*
 * Integration test that fetches dairy data for one profile and one student from a running service
 * and prints the raw reply.
 */
package com.test.controllers;

import org.junit.Test;
import org.springframework.web.client.RestTemplate;

/**
 * The Class DairyControllerTest.
 */
public class DairyControllerTest {


	/** The Constant REST_SERVICE_URL. */
	private static final String REST_SERVICE_URL = 
			"http://localhost:8080/SchoolAdminServerJson//sadmin/dairy/";

	/** The rest template. */
	private RestTemplate restTemplate = new RestTemplate();

	/**
	 * Find dairy.
	 */
	@Test
	public void findDairy() {
		Integer profileId=1;
		Integer studentId = 692;
		// Both variables fill one path segment, which expands to 1,692 with the comma kept
		// literally.
		String result = restTemplate.getForObject(REST_SERVICE_URL+ 
				"{profileId},{studentId}", String.class, profileId, studentId);
		System.out.println("JSON result = " + result);
	}

}
