/*
 * Integration test that fetches deposit transactions for student 2621 from a running service. It
 * prints the response body as plain text without mapping it, and fails only if the request throws.
 */
package com.test.controllers;

import org.junit.Test;
import org.springframework.web.client.RestTemplate;

public class DepositTransactionControllerTest {

	/** The Constant REST_SERVICE_URL. */
	private static final String REST_SERVICE_URL = 
			"http://localhost:8080/ParentAdminServerJson/sadmin/deposittransaction/";

	/** The rest template. */
	private RestTemplate restTemplate = new RestTemplate();

	
	@Test
	public void findDepositTransaction() {
		String result = restTemplate.getForObject(REST_SERVICE_URL
				+ "findStudentDepositTransaction/{studentId}", String.class, 2621);
		System.out.println("JSON result = " + result);
	}    
		
	}
