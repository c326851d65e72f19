/*
 * Declares the lookups for SubjectMarks records on top of the generic Dao keyed by Integer, and
 * nearly all of them are scoped by a Profile argument. Callers pick a query by the filters they
 * hold: subject with term, test or both over a student list; grade and section with term and test;
 * one student; or a MarksGrades value.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.MarksGrades;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Subject;
import com.sysabex.sisadmin.entity.SubjectMarks;

import java.util.List;

public interface SubjectMarksDao extends Dao<Integer, SubjectMarks> {

	public abstract List<SubjectMarks> findSubjectMarksEntities(Profile profile);

	public abstract List<SubjectMarks> findSubjectMarksEntities(int maxResults, int firstResult, Profile profile);

	/**
	 * Takes a Long id, although the Dao type parameter for the key is Integer.
	 */
	public abstract SubjectMarks findSubjectMarks(Long id);

	public abstract List<SubjectMarks> findMarksBySubjectTermSub(Subject subject, Integer termValue,
			List<Student> subjectMarkStudentList, Profile profile);

	/**
	 * This overload returns a list for a student list, while the overload further down takes one
	 * Student and returns a single SubjectMarks.
	 */
	public abstract List<SubjectMarks> findMarksBySubjectTermTestSub(Subject subject, Integer termValue,
			Integer testNo, List<Student> subjectMarkStudentList, Profile profile);

	public abstract List<SubjectMarks> findMarksBySubjectTestSub(Subject subject, Integer testNo,
			List<Student> subjectMarkStudentList, Profile profile);

	public abstract List<SubjectMarks> findMarksByGrade(Grade selectedGrade, Section selectedSection,
			Integer selectedTerm, Integer selectedTest, Profile profile);

	public abstract List<SubjectMarks> findMarksByStudent(Grade selectedGrade, Section selectedSection,
			Student student, Integer selectedTerm, Integer selectedTest, Profile profile);

	public abstract List<SubjectMarks> findMarksByStudent(Student student, Profile profile);

	public abstract SubjectMarks findMarksBySubjectTermTestSub(Subject subject, Integer termValue, Integer testNo,
			Student student, Profile profile);

	List<SubjectMarks> findMarksByMarksGrade(Grade selectedGrade, Section selectedSection, Integer selectedTerm,
			Integer selectedTest, Subject subject, MarksGrades marksGrades, Profile profile);

}
