/*
 * Holds a RestTemplate and the local SchoolAdminServerJson login URL; userLogin sends no request.
 */
package com.test.controllers;

import org.junit.Test;
import org.springframework.web.client.RestTemplate;

public class UserAuthTest {

	private static final String REST_SERVICE_URL = "http://localhost:8080/SchoolAdminServerJson/sadmin/auth/login/";
	private RestTemplate restTemplate = new RestTemplate();

	@Test
	public void userLogin() {
	}
	
}
