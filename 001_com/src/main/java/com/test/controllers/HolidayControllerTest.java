/*
 * Integration test that fetches holidays for profile 1 from a running service and prints the raw
 * JSON reply.
 */
package com.test.controllers;

import org.junit.Test;
import org.springframework.web.client.RestTemplate;

/**
 * The Class HolidayControllerTest.
 */
public class HolidayControllerTest {

	/** The Constant REST_SERVICE_URL. */
	private static final String REST_SERVICE_URL = 
			"http://localhost:8080/SchoolAdminServerJson//sadmin/holidays/";

	/** The rest template. */
	private RestTemplate restTemplate = new RestTemplate();


	/**
	 * Find holiday.
	 */
	@Test
	public void findHoliday() {
		// The value 1 fills {profileId}, and the response stays an unparsed String.
		String result = restTemplate.getForObject(REST_SERVICE_URL+ 
				"{profileId}", String.class, 1);
		System.out.println("JSON result = " + result);
	}

}
