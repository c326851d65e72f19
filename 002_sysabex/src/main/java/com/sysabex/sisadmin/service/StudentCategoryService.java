/*
 * A session-scoped, serializable service that lists the StudentCategory records of the current
 * school's profile as JSF select items. It loads them at creation and reloads them on request.
 * profileService must already return a school with a profile when the bean is created, because
 * initialization queries through it.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.StudentCategory;
import com.sysabex.sisadmin.entity.dao.StudentCategoryDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service("studentCategoryService")
@Scope(value = "session")
public class StudentCategoryService implements Serializable{
	private static final long serialVersionUID = 1L;
	private List<SelectItem> StudentCategoryList;
	
	
	@Autowired
	StudentCategoryDao StudentCategoryJpa;
	@Autowired
	private MessageSource messages;
	@Autowired
	private ProfileService profileService;
	
	@PostConstruct
	public void initStudentCategoryService() {
		updateStudentCategoryList();
	}
	
	/**
	 * The categories are chosen by the profile active at load time, so after the school's profile
	 * changes, refreshStudentCategoryList must be called to show that profile's categories.
	 */
	public void updateStudentCategoryList() {
		List<StudentCategory> cList = StudentCategoryJpa
				.findStudentCategoryEntities(profileService.getSchool()
				.getProfile());
		StudentCategoryList = new ArrayList<SelectItem>();
		// A null result queues a "no records" message with "StudentCategorys" as its argument. An
		// empty result produces an empty list and no message.
		if (cList != null) {
			for (StudentCategory studentCategory : cList) {
				StudentCategoryList.add(new SelectItem(studentCategory,
						studentCategory.getName()));
			}
		} else {
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] {"StudentCategorys"} , "CheckForNoRecords",
					null);
			JSFHelper.addSuccessMessage(message);
		}
	}
	
	public void refreshStudentCategoryList() {
		updateStudentCategoryList();
	}

	public List<SelectItem> getStudentCategoryList() {
		return StudentCategoryList;
	}

	public void setStudentCategoryList(List<SelectItem> StudentCategoryList) {
		this.StudentCategoryList = StudentCategoryList;
	}
	
	public void setStudentCategoryJpa(
			StudentCategoryDao StudentCategoryJpa) {
		this.StudentCategoryJpa = StudentCategoryJpa;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	/**
	 * @return the profileService
	 */
	public ProfileService getProfileService() {
		return profileService;
	}

	/**
	 * @param profileService the profileService to set
	 */
	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}
}
