/*
 * Builds bare entity instances from integer ids. Each method creates a new Grade, Section,
 * Profile, Student, Subject or MarksGrades and sets nothing but its id. No check is made on the
 * id, so 0 or a negative value is stored as given. The class holds no state, so one instance can
 * serve any caller.
 */
package com.sysabex.sisadmin.helpers;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.MarksGrades;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Subject;

public class PrimToObject {
	
	public Grade gradeObject(int gradId){
		Grade grade = new Grade();
		grade.setId(gradId);
		return grade;
	}
	
	public Section sectionObject(int sectionId){
		Section section = new Section();
		section.setId(sectionId);
		return section;
	}
	
	public Profile profileObject(int profileId){
		Profile profile = new Profile();
		profile.setId(profileId);
		return profile;
	}
	
	public Student studentObject(int studentId){
		Student student = new Student();
		student.setId(studentId);
		return student;
	}
	
	public Subject subjectObject(int subjectId){
		Subject subject = new Subject();
		subject.setId(subjectId);
		return subject;
	}
	
	public MarksGrades marksGradesObject(int marksGradesId){
		MarksGrades marksGrades = new MarksGrades();
		marksGrades.setId(marksGradesId);
		return marksGrades;
	}
}
