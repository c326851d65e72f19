/*
 * Integration tests against a running fee-payment service. One reads all payments into a
 * FeePaymentList and the other reads payment 1 as raw JSON text. Results are printed, not
 * asserted.
 */
package com.test.controllers;

import com.sysabex.sisadmin.controller.models.FeePaymentList;

import org.junit.Test;
import org.springframework.web.client.RestTemplate;

/**
 * The Class FeePaymentControllerTest.
 */
public class FeePaymentControllerTest {


	/** The Constant REST_SERVICE_URL. */
	private static final String REST_SERVICE_URL = 
			"http://localhost:8080/SchoolAdminServerJson/FeePayment/";

	/** The rest template. */
	private RestTemplate restTemplate = new RestTemplate();


	/**
	 * Find fee payment list.
	 */
	@Test
	public void findFeePaymentList() {
		// Conversion to FeePaymentList depends on the reply's JSON fields matching that model.
		FeePaymentList feePayment = restTemplate.getForObject(REST_SERVICE_URL+
				"findFeePayments", FeePaymentList.class);
		System.out.println(feePayment);
	}

	/**
	 * Find fee payment.
	 */
	@Test
	public void findFeePayment() {
		String result = restTemplate.getForObject(REST_SERVICE_URL+
				"/{feePayId}", String.class, 1);
		System.out.println("JSON result = " + result);
	}


}
