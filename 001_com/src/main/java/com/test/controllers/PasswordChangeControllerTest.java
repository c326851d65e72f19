/*
 * Integration test that posts a new parent registration, holding just a mobile number and a date
 * of birth, to a password-change service. That service sits on a different port and context than
 * most of the other tests use.
 */
package com.test.controllers;

import com.sysabex.sisadmin.controller.models.RegistrationModel;

import java.util.Date;

import org.junit.Test;
import org.springframework.web.client.RestTemplate;

/**
 * The Class PasswordChangeControllerTest.
 */
public class PasswordChangeControllerTest {

	/** The Constant REST_SERVICE_URL. */
	private static final String REST_SERVICE_URL = 
			"http://localhost:2880/ParentAdminServerJson//sisadmin/passwordchange/";

	/** The rest template. */
	private RestTemplate restTemplate = new RestTemplate();
	/**
	 * JUnit builds a new test instance for each test method, so this holds the time at which that
	 * instance was created.
	 */
	Date dat= new Date(); 
	
	@Test
	public void createNewParentRegistration() {
		RegistrationModel testsr = new RegistrationModel();
		testsr.setMobileno("9000000001");
		testsr.setDateOfBirth(dat);
		
		String result = restTemplate.postForObject(REST_SERVICE_URL+ 
				"createNewParentRegistration", testsr, String.class);
		System.out.println("JSON result = " + result);
	}
}
