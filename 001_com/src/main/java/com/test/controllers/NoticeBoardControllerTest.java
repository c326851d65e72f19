/*
 * Integration test that reads notice-board entries for user 1 and profile 1 from a running service
 * and prints the JSON text.
 */
package com.test.controllers;

import org.junit.Test;
import org.springframework.web.client.RestTemplate;

/**
 * The Class NoticeBoardControllerTest.
 */
public class NoticeBoardControllerTest {


	/** The Constant REST_SERVICE_URL. */
	private static final String REST_SERVICE_URL = 
			"http://localhost:8080/SchoolAdminServerJson//sadmin/noticeboard/";

	/** The rest template. */
	private RestTemplate restTemplate = new RestTemplate();

	/**
	 * Find noticeboard.
	 */
	@Test
	public void findNoticeboard() {
		Integer userId=1;
		Integer profileId = 1;
		// userId and profileId are expanded in order into one comma-joined segment, here 1,1.
		String result = restTemplate.getForObject(REST_SERVICE_URL+ 
				"{userId},{profileId}", String.class, userId, profileId);
		System.out.println("JSON result = " + result);
	}

	
	
}
