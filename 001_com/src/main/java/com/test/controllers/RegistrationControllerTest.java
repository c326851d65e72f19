/*
 * Integration test that posts a complete parent registration to a running service and prints the
 * JSON reply.
 */
package com.test.controllers;

import com.sysabex.sisadmin.controller.models.RegistrationModel;

import org.junit.Test;
import org.springframework.web.client.RestTemplate;

/**
 * The Class RegistrationControllerTest.
 */
public class RegistrationControllerTest {

	/** The Constant REST_SERVICE_URL. */
	private static final String REST_SERVICE_URL = 
			"http://localhost:8080/SchoolAdminServerJson/sisadmin/registration/";

	/** The rest template. */
	private RestTemplate restTemplate = new RestTemplate();

	/**
	 * Creates the parent registration.
	 */
	@Test
	public void createParentRegistration() {
		// The model carries student 692 in grade 5, section 1, with a username and password, the
		// ROLE_STUDENT authority and the enabled flag set to true.
		RegistrationModel testsr = new RegistrationModel();
		testsr.setAdmissionNo("1111");
		testsr.setGrade(5);
		testsr.setMobileno("9000000001");
		testsr.setName("Student");
		testsr.setPassword("test");
		testsr.setSection(1);
		testsr.setStudent(692);
		testsr.setUsername("Student");
		testsr.setAuthority("ROLE_STUDENT");
		testsr.setEnabled(true);
		
		String result = restTemplate.postForObject(REST_SERVICE_URL+ 
				"createParentRegistration", testsr, String.class);
		System.out.println("JSON result = " + result);
	}

}
