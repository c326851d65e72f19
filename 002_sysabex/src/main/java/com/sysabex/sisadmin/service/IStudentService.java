/*
 * Declares the student service that JSF pages use. It covers switching the academic year into
 * another profile, rebuilding student and section lists filtered by grade and section, and finding
 * a student by id. It also gives month counts for late joining, transport joining and early
 * leaving. Pages bind to the bean state and injected collaborators it exposes.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.entity.dao.KVConfigDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.type.StudentSearchType;

import java.util.List;

import javax.faces.model.SelectItem;

import org.springframework.transaction.annotation.Transactional;

public interface IStudentService {

	/**
	 * Asks Spring to run the year switch in a transaction.
	 */
	@Transactional
	void switchAcademicYear(Profile scProfile, boolean hasInactive);

	/**
	 * UI helper methods *
	 */
	void updateStudentList();

	void updateInactiveStudentList();

	void updateSectionList();

	void updateStudentList(Grade grade, Section section);

	void updateInactiveStudentList(Grade grade, Section section);

	/**
	 * Takes no arguments, so any search input has to come from state set earlier through this
	 * interface's setters.
	 */
	void findStudent();

	void resetStudentId();

	int getLateJoinMonths(Student student);

	int getTransportJoinMonths(Student student);

	int getEarlyLeavingMonths(Student student);

	/**
	 * injectStudentJpa
	 */
	public void setStudentJpa(StudentDao studentJpa);

	/**
	 * ProfileService injection for accessing current academic year
	 */
	public void setProfileService(ProfileService profileService);

	// Getters and Setters

	List<SelectItem> getStudentList();

	void setStudentList(List<SelectItem> studentList);

	Grade getGrade();

	void setGrade(Grade grade);

	Section getSection();

	void setSection(Section section);

	String getStudentId();

	void setStudentId(String studentId);

	Student getStudent();

	void setStudent(Student student);

	StudentSearchType getSearchType();

	void setSearchType(StudentSearchType searchType);

	void setKvConfigJpa(KVConfigDao kvConfigJpa);

	/**
	 * injectGradeSubjects
	 */
	public void setGradeSubjectsJpa(GradeSubjectsDao gradeSubjectsJpa);

	void setSectionService(SectionService sectionService);

}
