/*
 * Session-scoped holder of a JSF select list of temporary students for a chosen grade in a
 * resolved profile. updateStudentTempList picks the profile, queries the DAO and rebuilds
 * studentTempList as SelectItems. Each item's value is the TempStudent and its label is the first
 * name. The no-argument form uses the grade field, which is set through setGrade. The list is
 * built once after injection and again on refresh, and resetTempStudentId clears the grade, the
 * selected student and the list.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.TempStudent;
import com.sysabex.sisadmin.entity.dao.StudentTempDao;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service("studentTempService")
@Scope(value = "session")
public class StudentTempService {
	private static final Log log = LogFactory.getLog(StudentTempService.class);

	@Autowired
	private StudentTempDao studentTempJpa;

	@Autowired
	private ProfileService profileService;
	/**
	 * Grade whose temporary students fill the list; while it is null the list stays empty.
	 */
	private Grade grade;

	@Autowired
	private MessageSource messages;

	private String studentName;
	private TempStudent tempStudent;
  private List<SelectItem> studentTempList = new  ArrayList<SelectItem>();
  private Profile profile;  

	/**
	 * Grade is still null when this runs, so the first build yields an empty list.
	 */
	@PostConstruct
	public void initStudentTempService() {
		updateStudentTempList();
	}

	public void updateStudentTempList() {
		log.debug(" updteStudentTempList:" + grade);
		updateStudentTempList(grade);
	}

  public void updateStudentTempList(Grade grade) {
    
    // The service's selected profile is used unless it is null or equals the current profile, in
    // which case the school's profile is used instead.
    profile = getProfileService().getProfile();
    if (profile == null || (profile.equals(getProfileService().getCurrentProfile()))) {
      profile = getProfileService().getSchool().getProfile();  
    }
    
    // Each call swaps in a new list instead of clearing the old one, so a reference obtained
    // earlier keeps the previous items.
    studentTempList = new ArrayList<SelectItem>();

		List<TempStudent> students = new ArrayList<TempStudent>();

    // With a null grade no query runs, and the loop below sees an empty list.
    if (grade != null) {
      students = studentTempJpa.findTempStudents(grade, profile);
    }
		if (students != null) {
			log.debug("Temp Students = " + students);

			for (TempStudent student : students) {
				log.debug("Temp Students added to the list = " + student.getName());
        studentTempList.add(new SelectItem(student, student
						.getFirstName()));
			}
			
		}
	}

	/**
	 * Clears the list object in place, which both getStudentList and getStudentTempList return.
	 */
	public void resetTempStudentId() {
		grade = null;
		tempStudent = null;
		studentTempList.clear();
	}

	public void refreshStudentTemprList() {
		updateStudentTempList();

	}

	/**
	 * Exposes the studentName field under the studentId property name.
	 */
	public String getStudentId() {
		return studentName;
	}

	public void setStudentId(String studentId) {
		this.studentName = studentId;
	}

	public TempStudent getTempStudent() {
		return tempStudent;
	}

	public void setTempStudent(TempStudent tempStudent) {
		this.tempStudent = tempStudent;
	}

	/**
	 * Returns the same list as getStudentTempList, under a second property name.
	 */
	public List<SelectItem> getStudentList() {
		return studentTempList;
	}

	public void setStudentList(List<SelectItem> studentList) {
		this.studentTempList = studentList;
	}

	public StudentTempDao getStudentTempJpa() {
		return studentTempJpa;
	}

	public void setStudentTempJpa(StudentTempDao studentTempJpa) {
		this.studentTempJpa = studentTempJpa;
	}

	public ProfileService getProfileService() {
		return profileService;
	}

	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

	public MessageSource getMessages() {
		return messages;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public List<SelectItem> getStudentTempList() {
		return studentTempList;
	}

	public void setStudentTempList(List<SelectItem> studentTempList) {
		this.studentTempList = studentTempList;
	}

	public Grade getGrade() {
		return grade;
	}

	public void setGrade(Grade grade) {
		this.grade = grade;
	}
	public Profile getProfile() {
    return profile;
  }

  public void setProfile(Profile profile) {
    this.profile = profile;
  }
	
}
