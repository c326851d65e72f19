/*
 * Builds the employee-category choices for the current school's profile as select options for the
 * UI, and keeps them for the user's session. The list is loaded once after injection and rebuilt
 * only when refresh is called. If the lookup returns null, a notice is shown instead and the list
 * stays empty.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.EmployeeCategory;
import com.sysabex.sisadmin.entity.dao.EmployeeCategoryDao;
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

/**
 * Session scope gives each user session its own list, so a refresh affects only that session.
 */
@Service("employeeCategoryService")
@Scope(value="session")
public class EmployeeCategoryService implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Each option's label is the category name and its value is the category entity. A new list
	 * replaces the old one on every update.
	 */
	private List<SelectItem> EmployeeCategoryList;

	@Autowired
	EmployeeCategoryDao EmployeeCategoryJpa;
	
	@Autowired
	private MessageSource messages;

	@Autowired
	private ProfileService profileService;
	
	/**
	 * Runs after injection, so the DAO and profileService are set; profileService.getSchool() must
	 * already be non-null here.
	 */
	@PostConstruct
	public void initEmployeeCategoryService() {
		
		/* Load the employee category list for the school's profile */
		updateEmployeeCategoryList();
	}
	;

	public void updateEmployeeCategoryList() {
		
		// Categories are filtered by the profile of the current school.
		List<EmployeeCategory> cList = EmployeeCategoryJpa.findEmployeeCategoryEntities(profileService.getSchool().getProfile());

		/*
		 * Prepare for UI Processing, add label as category name and value as
		 * category object.
		 */
		EmployeeCategoryList = new ArrayList<SelectItem>();
		// An empty but non-null result gives an empty list with no notice.
		if (cList != null) {
			for (EmployeeCategory employeeCategory : cList) {
				EmployeeCategoryList.add(new SelectItem(employeeCategory,
						employeeCategory.getName()));
			}

		} else {
			// Uses the default text "CheckForNoRecords" when the key is missing from the bundle.
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "EmployeeCategorys" },
					"CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}

	}

	/**
	 * Refresh the original List of employee categories
	 */
	public void refreshEmployeeCategoryList() {

		// Re-reads categories from the DAO, picking up changes made since the session began.
		updateEmployeeCategoryList();
	}

	/**
	 * @return the EmployeeCategoryList
	 */
	public List<SelectItem> getEmployeeCategoryList() {
		return EmployeeCategoryList;
	}

	

	/**
	 * @param EmployeeCategoryList
	 *            the EmployeeCategoryList to set
	 */
	public void setEmployeeCategoryList(List<SelectItem> EmployeeCategoryList) {
		this.EmployeeCategoryList = EmployeeCategoryList;
	}

	
	/**
	 * @param EmployeeCategoryJpa the EmployeeCategoryJpa to set
	 */
	public void setEmployeeCategoryJpa(EmployeeCategoryDao EmployeeCategoryJpa) {
		this.EmployeeCategoryJpa = EmployeeCategoryJpa;
	}

	/**
	 * @param messages
	 *            the messages to set
	 */
	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public ProfileService getProfileService() {
		return profileService;
	}

	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

	

}
