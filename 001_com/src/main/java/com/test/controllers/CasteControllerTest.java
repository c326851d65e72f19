/*
 * Integration tests that call a running caste REST service over HTTP with Spring's RestTemplate
 * and print the responses. They assert nothing, so a test fails only when a request throws, for
 * example on an error status or a refused connection.
 */
package com.test.controllers;

import com.sysabex.sisadmin.controller.models.CasteList;
import com.sysabex.sisadmin.entity.Caste;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.springframework.web.client.RestTemplate;

/**
 * The Class CasteControllerTest.
 */
public class CasteControllerTest {

	/** The Constant REST_SERVICE_URL. */
	private static final String REST_SERVICE_URL = 
			"http://localhost:8080/SchoolAdminServerJson/sadmin/caste/";

	/** The rest template. */
	private RestTemplate restTemplate = new RestTemplate();

	/**
	 * Creates the caste.
	 */
	@Test
	public void createCaste() {
		Caste caste = new Caste();
		caste.setName("Hindu");

		// Posts a caste with only its name set to the add endpoint and maps the reply back to
		// Caste.
		Caste result = restTemplate.postForObject(REST_SERVICE_URL
				+ "add", caste, Caste.class);
		System.out.println(result);
	}

	@Test
	public void findCaste() {
		// RestTemplate fills the {casteId} template variable with 1 when it expands the URL.
		Caste result = restTemplate.getForObject(REST_SERVICE_URL
				+ "/{casteId}", Caste.class, 1);
		
		System.out.println(result);
	}   

	/**
	 * Creates the caste list.
	 */
	@Test
	public void createCasteList() {
		List<Caste> localCreatedCasteList = new ArrayList<Caste>();
		CasteList casteList = new CasteList();
		// Builds six castes named caste0 through caste5, which are sent together in one CasteList
		// body.
		for(int i=0; i<6; i++){
			Caste caste = new Caste();
			caste.setName("caste" + i);
			localCreatedCasteList.add(caste);
		}
		casteList.setCasteList(localCreatedCasteList);

		CasteList result = restTemplate.postForObject(REST_SERVICE_URL
				+ "createCasteList", casteList, CasteList.class);
		System.out.println(result);
	}

	/**
	 * Find caste list.
	 */
	@Test
	public void findCasteList() {
		CasteList result = restTemplate.getForObject(REST_SERVICE_URL
				+ "readCasteList", CasteList.class);
		System.out.println(result);
	}


}
