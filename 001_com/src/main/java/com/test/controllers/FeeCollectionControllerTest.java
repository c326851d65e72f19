/*
 * Integration test that posts a fee-collection date range to a running service and prints the JSON
 * reply as text.
 */
package com.test.controllers;

import com.sysabex.sisadmin.controller.models.FeeCollectionModel;

import java.util.Date;

import org.junit.Test;
import org.springframework.web.client.RestTemplate;

public class FeeCollectionControllerTest {

	private static final String REST_SERVICE_URL = 
			"http://localhost:8080/SchoolAdminServerJson/sadmin/feeCollection/";
	
	private RestTemplate restTemplate = new RestTemplate();
	
	@Test
	public void findFeeCollection(){
		// Both bounds come from new Date at run time, so the range covers roughly a single moment.
		FeeCollectionModel testdam = new FeeCollectionModel();
		testdam.setToDate(new Date());
		testdam.setFromDate(new Date());
		
		String result =restTemplate.postForObject(REST_SERVICE_URL
				+ "feeCollectionList", testdam, String.class);
		System.out.println("JSON result = " +  result);
	}
}
