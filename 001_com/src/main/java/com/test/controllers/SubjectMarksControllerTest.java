/*
 * Exercises the subjectMarks endpoints of the local SchoolAdminServerJson service with two
 * independent tests, each printing the raw JSON reply. The read test sends a single
 * SubjectMarksModel as a filter for grade 5, section 1, profile 1, term 1, test 0 and subject 1.
 * The create test sends one mark for student 692, with score 68, minimum 35 and maximum 100.
 */
package com.test.controllers;

import com.sysabex.sisadmin.controller.models.SubjectMarksList;
import com.sysabex.sisadmin.controller.models.SubjectMarksModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.springframework.web.client.RestTemplate;

public class SubjectMarksControllerTest {

	private static final String REST_SERVICE_URL = "http://localhost:8080/SchoolAdminServerJson/sadmin/subjectMarks/";
	private RestTemplate restTemplate = new RestTemplate();

	@Test
	public void findSubjectMarksDetails() {

		SubjectMarksModel testsmm = new SubjectMarksModel();

		testsmm.setGradeId(5);
		testsmm.setSectionId(1);
		testsmm.setProfileId(1);
		testsmm.setTerm(1);
		testsmm.setTest(0);
		testsmm.setSubjectId(1);

		
		// Reading the reply as a String skips object mapping, so any JSON shape prints.
		String result = restTemplate.postForObject(REST_SERVICE_URL+"readSubjectMarksList", testsmm, String.class);
		System.out.println("JSON result = " + result);
	}

	@Test
	public void findSubjectMarksCreate() {

		SubjectMarksList subjectMarksMList = new SubjectMarksList();
		List<SubjectMarksModel> smmList = new ArrayList<>();
		SubjectMarksModel testsmm = new SubjectMarksModel();

		testsmm.setGradeId(5);
		testsmm.setSectionId(1);
		testsmm.setProfileId(1);
		testsmm.setTerm(1);
		testsmm.setTest(0);
		testsmm.setSubjectId(1);
		testsmm.setStudentId(692);
		testsmm.setMinMarks(35);
		testsmm.setMaxMarks(100);
		testsmm.setScore(68);
		smmList.add(testsmm);

		// The list-level grade, section, profile, term and subject repeat the entry's values.
		subjectMarksMList.setSubjectMarksModelList(smmList);
		subjectMarksMList.setSubjectId(1);
		subjectMarksMList.setTerm(1);
		subjectMarksMList.setProfileId(1);
		subjectMarksMList.setGradeId(5);
		subjectMarksMList.setSectionId(1);

		String result = restTemplate.postForObject(REST_SERVICE_URL+"createSubjectMarksList", subjectMarksMList, String.class);
		System.out.println("JSON result = " + result);
	}

}
