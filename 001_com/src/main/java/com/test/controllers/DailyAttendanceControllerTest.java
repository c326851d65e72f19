/*
 * Integration test that posts a daily-attendance query to a running service and prints the JSON
 * reply as text.
 */
package com.test.controllers;

import com.sysabex.sisadmin.controller.models.DailyAttendanceModel;

import java.util.Date;

import org.junit.Test;
import org.springframework.web.client.RestTemplate;

public class DailyAttendanceControllerTest {

	private static final String REST_SERVICE_URL = 
			"http://localhost:8080/SchoolAdminServerJson/sadmin/dailyAttendance/";

	private RestTemplate restTemplate = new RestTemplate();
	
	@Test
	public void findDailyAttendance(){
		// The query names grade 5, section 1, profile 1 and student 692, with the date set to the
		// moment the test runs.
		DailyAttendanceModel testdam = new DailyAttendanceModel();
		testdam.setGradeId(5);
		testdam.setSeciontId(1);
		testdam.setDate(new Date());
		testdam.setProfile(1);
		testdam.setStudentId(692);
		
		String result =restTemplate.postForObject(REST_SERVICE_URL
				+ "readDailAttendanceList", testdam, String.class);
		System.out.println("JSON result = " +  result);
	}
}
