/*
 * Posts a one-entry StudentList to the sendSmsStudent endpoint of a server expected at
 * localhost:8080 and prints the returned ResponseModel. Nothing is asserted, so the test fails
 * only if RestTemplate throws on a failed request or a non-2xx status.
 */
package com.test.controllers;

import com.sysabex.sisadmin.controller.models.ResponseModel;
import com.sysabex.sisadmin.controller.models.StudentList;
import com.sysabex.sisadmin.controller.models.StudentModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.springframework.web.client.RestTemplate;

public class SmsSendStudentControllerTest {

	private static final String REST_SERVICE_URL = "http://localhost:8080/SchoolAdminServerJson/sadmin/smsSendStudents/";
	private RestTemplate restTemplate = new RestTemplate();

	@Test
	public void sendSmsStudents() {

		List<StudentModel> smLst = new ArrayList<>();
		StudentList stLst = new StudentList();
		StudentModel sm = new StudentModel();

		sm.setMessage("Test");
		sm.setMobileNo("5550100000");
		smLst.add(sm);
		stLst.setStudentmodelList(smLst);

		// The StudentList wrapper, not the bare StudentModel, is sent as the JSON body, and the
		// response body is converted to a ResponseModel.
		ResponseModel result = restTemplate.postForObject(REST_SERVICE_URL + "sendSmsStudent", stLst, ResponseModel.class);
		System.out.println(result);
	}
	
}
