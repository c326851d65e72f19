/*
 * A session-scoped service that finds pre-admission StudentPre records in the current school's
 * profile, either by grade or by an ID the user typed, and exposes them as JSF select items in
 * studentList. The selection state, made up of grade, section, studentId, student and searchType,
 * lives in fields between requests. The grade must be set before the list-by-grade methods run,
 * and studentId and searchType before findStudent. It also works out late-join and early-leaving
 * month counts for a Student against the profile's start and end dates using SchoolCalendarUtils.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentPre;
import com.sysabex.sisadmin.entity.dao.StudentPreDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.type.StudentPreSearchType;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service("studentPreService")
@Scope(value = "session")
public class StudentPreService {
	
	@Autowired
	private StudentPreDao studentPreJpa;
	@Autowired
	private MessageSource messages;
	
	@Autowired
	private ProfileService profileService;
	/**
	 * Cleared in place by resetPreStudentId and findStudent but replaced by the grade-based
	 * updates.
	 */
	private List<SelectItem> studentList = new ArrayList<SelectItem>();
	final private static Log log = LogFactory.getLog(StudentService.class);
	private Grade grade;
/**
 * Clears the grade, section and selected student, and empties the current list instance. The typed
 * studentId is kept; resetStudentId clears that.
 */
public void resetPreStudentId() {
		this.grade = null;
		this.section=null;
		this.studentList.clear();
		this.student=null;
	}
	private Section section;
	private String studentId;
	private StudentPre student;
	private StudentPreSearchType searchType;
	
	/**
	 * Sets the default search to look up students by application ID.
	 */
	@PostConstruct
	private void initService() {
		this.searchType = StudentPreSearchType.ApplicationID;
	}
	
	/**
	 * Passes the stored grade and section to the two-argument overload.
	 */
	public void updateStudentList() { 
		log.debug(new StringBuilder(" updteStudentList:").append(grade).append("sec:").append(section).toString());
		updateStudentList(grade,section);
	}
/**
 * The lookup uses only the grade and the school's profile. When the grade is null no query runs
 * and the list stays empty, and a null DAO result also leaves it empty.
 */
public void updateStudentList(Grade grade, Section section) {

	log.debug(new StringBuilder(" updtePreStudentList:").append(grade).append("sec:").append(section).toString());
		
		
		
		studentList = new ArrayList<SelectItem>();
	
		List<StudentPre> students = new ArrayList<StudentPre>();
		if (grade != null) {
			students = studentPreJpa.findStudentByGrade(grade, 
							profileService.getSchool().getProfile());
		}
		
		if (students != null) {
			for (StudentPre student : students) {
				studentList.add(new SelectItem(student, student.getName()));
			}
		}
	}
	
	 
	/**
	 * Follows the same flow as updateStudentList but queries findPreStudentByGrade.
	 */
	public void updatePreStudentList() { 
		
		log.debug(new StringBuilder(" updtePreStudentList:").append(grade).append("sec:").append(section).toString());
			
			
			
			studentList = new ArrayList<SelectItem>();
		
			List<StudentPre> students = new ArrayList<StudentPre>();
			if (grade != null) {
				students = studentPreJpa.findPreStudentByGrade(grade, 
								profileService.getSchool().getProfile());
			}
			
			if (students != null) {
				for (StudentPre student : students) {
					studentList.add(new SelectItem(student, student.getName()));
				}
			}
		}
	
	
	/**
	 * studentId must be non-null, because it is trimmed first. AdmissionNumber searches by
	 * admission number and ApplicationID by application number, and the first match becomes the
	 * selected student. For any other search type, findList stays null and student keeps its
	 * previous value.
	 */
	public void findStudent() { 
		log.debug(new StringBuilder(" find Student: ").append(this.searchType).toString());

		studentId = studentId.trim();
		
		studentList.clear();
		List<StudentPre> findList = null;
		switch (searchType) {
		case AdmissionNumber:
			findList = studentPreJpa.findStudent(studentId,
					profileService.getSchool().getProfile());
			student = findList!=null ? findList.get(0): null;
			break;
			
		case ApplicationID:
			findList = studentPreJpa.findStudentByAppNo(studentId,
					profileService.getSchool().getProfile());
			student = findList!=null ? findList.get(0): null;
					break;
		default:
			break;
		}
		// With a selected student, including one kept from an earlier search, one entry labelled
		// "first last" is added; otherwise a "no records found" message is queued.
		if (student != null || (findList!= null && findList.size() == 1)) {
			studentList.add(new SelectItem(student, String.valueOf(student
					.getFirstName()) + " " + student.getLastName()));
		} else {
			String message = messages.getMessage("data.norecordsfound",
					null , "norecordsfound",
					null);
	 		JSFHelper.addSuccessMessage(message);
		}
		// When a query ran and returned a list, all of its matches replace that entry, labelled
		// with getName.
		if (findList!= null){
			studentList.clear();
			for (StudentPre st: findList){
				studentList.add(new SelectItem(st, st.getName()));
			}
		}
	}
	
	/**
	 * Clears only the typed ID; the list and the selected student stay as they are.
	 */
	public void resetStudentId()  {
		studentId = null;
	}
	
	
	/**
	 * A missing admission date falls back to the profile's start date, so such a student is
	 * counted as joining at the start of the profile period.
	 */
	public int getLateJoinMonths(Student student) {
		
		Date profileFromDate = profileService.getSchool().getProfile()
					.getProfileFromDate();
			Date profileToDate = profileService.getSchool().getProfile()
					.getProfileToDate();
			Date admissionDate = student.getAdmissionMaster()
					.getAdmissionDate() != null ? student.getAdmissionMaster()
					.getAdmissionDate() : profileFromDate;
			int lateJoinMonths = SchoolCalendarUtils.admissionMonthDifference(
					admissionDate, profileFromDate, profileToDate);
			return lateJoinMonths;
	}
	
	/**
	 * A missing leaving date falls back to the profile's end date, so such a student is counted as
	 * staying to the end of the profile period.
	 */
	public int getEarlyLeavingMonths(Student student) {
	
		Date profileFromDate = profileService.getSchool().getProfile()
				.getProfileFromDate();
		Date profileToDate = profileService.getSchool().getProfile()
				.getProfileToDate();
		Date leavingDate = student.getHistory()
				.getCurrentSchoolLeavingDate() != null ? student.getHistory()
				.getCurrentSchoolLeavingDate() : profileToDate;
		int earlyLeavingMonths = SchoolCalendarUtils.leavingMonthDifference(leavingDate,
				profileFromDate, profileToDate);
		return earlyLeavingMonths;
	}

public StudentPreDao getStudentJpa() {
		return studentPreJpa;
	}
	public void setStudentJpa(StudentPreDao studentJpa) {
		this.studentPreJpa = studentJpa;
	}
	
	
	public ProfileService getProfileService() {
		return profileService;
	}

	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

	public List<SelectItem> getStudentList() {
		return studentList;
	}
	public void setStudentList(List<SelectItem> studentList) {
		this.studentList = studentList;
	}
	public Grade getGrade() {
		return grade;
	}
	public void setGrade(Grade grade) {
		this.grade = grade;
	}
	
	public Section getSection() {
		return section;
	}
	public void setSection(Section section) {
		this.section = section;
	}
	public String getStudentId() {
		return studentId;
	}
	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}
	
	public StudentPre getStudent() {
		return student;
	}
	public void setStudent(StudentPre student) {
		this.student = student;
	}
		
	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}
	
	public StudentPreSearchType getSearchType() {
		return searchType;
	}
	public void setSearchType(StudentPreSearchType searchType) {
		this.searchType = searchType;
	}

}
