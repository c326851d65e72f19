/*
 * Integration test that fetches the sections of grade 1 from a running service and prints the
 * reply as raw JSON text.
 */
package com.test.controllers;

import org.junit.Test;
import org.springframework.web.client.RestTemplate;

public class SectionControllerTest {


	/** The Constant REST_SERVICE_URL. */
	private static final String REST_SERVICE_URL = 
			"http://localhost:8080/SchoolAdminServerJson//sadmin/section/";

	/** The rest template. */
	private RestTemplate restTemplate = new RestTemplate();


	/**
	 * Find section.
	 */
	@Test
	public void findSection() {
		// The value 1 fills the {gradeId} segment.
		String result = restTemplate.getForObject(REST_SERVICE_URL+ 
				"{gradeId}", String.class, 1);
		System.out.println("JSON result = " + result);
	}

}
