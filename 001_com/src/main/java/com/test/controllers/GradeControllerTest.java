/*
 * Integration test that reads the grade list for user 1 and profile 1 from a running service and
 * prints it.
 */
package com.test.controllers;

import com.sysabex.sisadmin.controller.models.GradeList;

import org.junit.Test;
import org.springframework.web.client.RestTemplate;

public class GradeControllerTest {

	/** The Constant REST_SERVICE_URL. */
	private static final String REST_SERVICE_URL = 
			"http://localhost:8080/SchoolAdminServerJson/sadmin/grade/";

	/** The rest template. */
	private RestTemplate restTemplate = new RestTemplate();


	/**
	 * Find grade list.
	 */
	@Test
	public void findGradeList() {
		// The two variables expand to the single path segment 1,1.
		GradeList result = restTemplate.getForObject(REST_SERVICE_URL+ 
				"{userId},{profileId}", GradeList.class, 1, 1);
		
		System.out.println(result);
	}

}
