/*
 * Integration test that reads the school profile from a running service, maps the JSON reply to
 * SchoolProfileModel and prints it.
 */
package com.test.controllers;

import com.sysabex.sisadmin.controller.models.SchoolProfileModel;

import org.junit.Test;
import org.springframework.web.client.RestTemplate;

/**
 * The Class SchoolProfileControllerTest.
 */
public class SchoolProfileControllerTest {

	/** The Constant REST_SERVICE_URL. */
	private static final String REST_SERVICE_URL = 
			"http://localhost:8080/SchoolAdminServerJson/sadmin/schoolProfile/";

	/** The rest template. */
	private RestTemplate restTemplate = new RestTemplate();

	/**
	 * Find school.
	 */
	@Test
	public void findSchool() {
		

		// No template variables are used. Mapping throws an exception if the reply cannot be
		// converted to the model.
		SchoolProfileModel result = restTemplate.getForObject(REST_SERVICE_URL
				+ "readSchool", SchoolProfileModel.class);
		System.out.println(result);
	}  

}
