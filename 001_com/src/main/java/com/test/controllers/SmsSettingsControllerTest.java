/*
 * Fetches the SMS settings with a GET to readSmsSettingsList on the local SchoolAdminServerJson
 * service and prints the converted SmsSettingsList without asserting anything.
 */
package com.test.controllers;

import com.sysabex.sisadmin.controller.models.SmsSettingsList;

import org.junit.Test;
import org.springframework.web.client.RestTemplate;

public class SmsSettingsControllerTest {

	private static final String REST_SERVICE_URL = "http://localhost:8080/SchoolAdminServerJson/sadmin/smsSettings/";
	private RestTemplate restTemplate = new RestTemplate();

	@Test
	public void findSmsSettingsList() {

		SmsSettingsList result = restTemplate.getForObject(REST_SERVICE_URL+"readSmsSettingsList", SmsSettingsList.class);
		System.out.println(result);
	}

}
