/*
 * Request-scoped Spring backing bean for listing, adding and soft-deleting temporary student
 * records. loadInfo picks a profile and fills tempStudentList from the DAO, by grade alone or by
 * grade plus a tempStudent filter. create stamps the school's profile on currentItem, persists it
 * and refreshes the service's list. delete flags currentItem as deleted, saves it and reruns
 * loadInfo. Because of request scope, each HTTP request gets a new instance with fresh fields.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.TempStudent;
import com.sysabex.sisadmin.entity.dao.StudentTempDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.service.StudentTempService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("tempStudentBean")
@Scope("request")
public class TempStudentBean {

	/**
	 * Starts as an empty TempStudent, so create and delete have an object to work on unless
	 * setCurrentItem supplies null.
	 */
	private TempStudent currentItem = new TempStudent();
	private static final Log log = LogFactory
			.getLog(TempStudentBean.class);
	@Autowired
	private ProfileService profileService;
	@Autowired
	private StudentTempService studentTempService;
	/**
	 * Optional filter for loadInfo: when non-null, the grade search is narrowed through
	 * findTempStudent.
	 */
	private TempStudent tempStudent;
	@Autowired
	private MessageSource messages;
	/**
	 * While grade is null, loadInfo runs no query and leaves tempStudentList as it was.
	 */
	private Grade grade;
	@Autowired
	private StudentTempDao studentTempJpa;
	private String beanName = "tempStudent";
	private List<TempStudent> tempStudentList = new ArrayList<TempStudent>();
	private Profile profile;

	/**
	 * The profile is chosen first: if getProfile returns null or equals the current profile, the
	 * school's profile is used instead. Example: with no profile selected, the school's profile
	 * drives the query. The profile field is updated even when no query follows.
	 */
	public void loadInfo() {
		profile = profileService.getProfile();
		if (profile == null
				|| profile.equals(profileService.getCurrentProfile())) {
			profile = profileService.getSchool().getProfile();
		}

		// With grade set, a null tempStudent lists every match for the grade, and a non-null one
		// narrows the search; with grade null neither branch runs.
		if (grade != null && tempStudent == null) {
			tempStudentList = studentTempJpa.findTempStudents(grade, profile);

		} else if (grade != null && tempStudent != null) {
			tempStudentList = studentTempJpa.findTempStudent(grade, tempStudent,
					profile);
		}
	}
	
	/**
	 * Clears both filters, so loadInfo returns nothing new until a grade is set again.
	 */
	public void reset(){
		grade = null;
		tempStudent=null;
		tempStudentList=new ArrayList<TempStudent>();
		
		
	}

	public void create() {
		log.debug("Temp student name = "+  currentItem.getFirstName());
		// The profile is set before create so the saved row carries the school's profile rather
		// than whatever the form held.
		currentItem.setProfile(profileService.getSchool().getProfile());
		studentTempJpa.create(currentItem);
		// The message arguments are the first name and "Student", with "Added" used when the
		// "data.add" key has no entry.
		String message = messages.getMessage("data.add", new Object[] {
				currentItem.getFirstName(), "Student" }, "Added", null);
		JSFHelper.addSuccessMessage(message);
		studentTempService.refreshStudentTemprList();
		// Starts a blank item so the next add does not reuse the saved object.
		currentItem= new TempStudent();
		
	}

	/**
	 * Soft delete: the row is kept and only flagged through edit, then the list is reloaded with
	 * the current grade and filter.
	 */
	public void delete() {
		getCurrentItem().setDeleted(true);
		studentTempJpa.edit(getCurrentItem());
		String message = messages.getMessage("data.delete",new Object[] {
				"Student" }, "Deleted", null);
		JSFHelper.addSuccessMessage(message);
		loadInfo();
	}
	public TempStudent getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(TempStudent currentItem) {
		this.currentItem = currentItem;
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

	public StudentTempDao getStudentTempJpa() {
		return studentTempJpa;
	}

	public void setStudentTempJpa(StudentTempDao studentTempJpa) {
		this.studentTempJpa = studentTempJpa;
	}

	public StudentTempService getStudentTempService() {
		return studentTempService;
	}

	public void setStudentTempService(StudentTempService studentTempService) {
		this.studentTempService = studentTempService;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public List<TempStudent> getTempStudentList() {
		return tempStudentList;
	}

	public void setTempStudentList(List<TempStudent> tempStudentList) {
		this.tempStudentList = tempStudentList;
	}

	public Grade getGrade() {
		return grade;
	}

	public void setGrade(Grade grade) {
		this.grade = grade;
	}

	public TempStudent getTempStudent() {
		return tempStudent;
	}

	public void setTempStudent(TempStudent tempStudent) {
		this.tempStudent = tempStudent;
	}

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}

}
