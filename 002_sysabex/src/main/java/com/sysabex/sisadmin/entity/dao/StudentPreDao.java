/*
 * Declares lookups for StudentPre records keyed by Integer, on top of the generic Dao contract.
 * Every method takes the Profile to search within. Records are selected by id, admission or
 * application number, admission status, grade and section, or as a full or paged listing.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.StudentPre;
import com.sysabex.sisadmin.type.AdmissionStatusType;

import java.util.List;

public interface StudentPreDao extends Dao<Integer, StudentPre> {

	StudentPre findStudent(Integer id, Profile profile);

	List<StudentPre> findStudent(String admissionNumber, Profile profile);

	/**
	 * Single-record form of the admission-number lookup, alongside the findStudent overload that
	 * returns a list for the same input.
	 */
	StudentPre findPreStudent(String admissionNumber, Profile profile);

	List<StudentPre> findStudentAdmissionStatus(AdmissionStatusType admissionStatus, Profile profile);

	List<StudentPre> findStudentByAppNo(String applicationNumber, Profile profile);

	List<StudentPre> findStudentEntities(Profile profile);

	List<StudentPre> findStudentEntities(int maxResults, int firstResult, Profile profile);

	List<StudentPre> findStudentByGrade(Grade grade, Profile profile);

	List<StudentPre> findStudentByGradeSection(Grade grade, Section section, Profile profile);

	List<StudentPre> findPreStudentByGrade(Grade grade, Profile profile);

}
