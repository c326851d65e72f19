/*
 * Request-scoped Spring component that backs a JSF page for employee categories belonging to the
 * current school's profile. After injection it fills employeeCategoryList from the DAO, filtered
 * by profileService.getSchool().getProfile(). create ties currentItem to that school and profile
 * before saving; delete and update use currentItem as bound. Every write calls
 * refreshEmployeeCategoryList on EmployeeCategoryService and posts a success message built from
 * the "data.add", "data.delete" or "data.update" keys. Create and delete reload the page list, but
 * update leaves it unchanged.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.EmployeeCategory;
import com.sysabex.sisadmin.entity.dao.EmployeeCategoryDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.EmployeeCategoryService;
import com.sysabex.sisadmin.service.ProfileService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("employeeCategoryBean")
@Scope(value = "request")
public class EmployeeCategoryBean {
	/**
	 * Shared form object; it is replaced by a new instance after create and when edit mode is
	 * turned off.
	 */
	private EmployeeCategory currentItem = new EmployeeCategory();
	private static final Log log = LogFactory.getLog(EmployeeCategoryBean.class);
	private int rows;
	private boolean editItem;
	private String beanName = "EmployeeCategory";
	/**
	 * Starts as an empty list so the getter returns a list even before the post-construct load
	 * replaces it.
	 */
	private List<EmployeeCategory> employeeCategoryList =  new ArrayList<EmployeeCategory>();

	@Autowired
	private MessageSource messages;
	@Autowired
	private EmployeeCategoryDao employeeCategoryJpa;
	@Autowired
	private ProfileService profileService;
	@Autowired
	private EmployeeCategoryService employeeCategoryService;

	/**
	 * Needs a school from profileService, since its profile is read at once; runs once for each
	 * request-scoped instance.
	 */
	@PostConstruct
	private void viewEmployeeCategory() {
		employeeCategoryList = employeeCategoryJpa.findEmployeeCategoryEntities(profileService.getSchool().getProfile());
	}

	public void create() {
		// Setting both school and profile makes the saved category match the profile filter, so
		// the reload below includes it.
		currentItem.setSchool(profileService.getSchool());
		currentItem.setProfile(profileService.getSchool().getProfile());
		employeeCategoryJpa.create(currentItem);

		String message = messages.getMessage("data.add", new Object[] {currentItem.getName(), "EmployeeCategory" }, "Added", null);
		JSFHelper.addSuccessMessage(message);
		// Cleared only after the message has read the name.
		currentItem = new EmployeeCategory();
		employeeCategoryService.refreshEmployeeCategoryList();
		viewEmployeeCategory();
	}

	public void delete() throws DataException {
		// Only the id is passed to destroy; if it throws DataException, the exception leaves
		// before any message or list refresh.
		employeeCategoryJpa.destroy(currentItem.getId());

		String message = messages.getMessage("data.delete", new Object[] { "EmployeeCategory" }, "Deleted", null);
		JSFHelper.addSuccessMessage(message);
		employeeCategoryService.refreshEmployeeCategoryList();
		viewEmployeeCategory();
	}

	public void update() {
		// The saved instance from edit becomes currentItem, so the message reports the stored
		// name.
		currentItem = employeeCategoryJpa.edit(getCurrentItem());
		employeeCategoryService.refreshEmployeeCategoryList();

		String message = messages.getMessage("data.update", new Object[] { currentItem.getName(), "EmployeeCategory" }, "Updated", null);
		JSFHelper.addSuccessMessage(message);
	}


	public EmployeeCategory getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(EmployeeCategory currentItem) {
		this.currentItem = currentItem;
	}

	public int getRows() {
		return rows;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

	public boolean isEditItem() {
		return editItem;
	}

	public void setEditItem(boolean editItem) {
		// Leaving edit mode drops any half-edited data by binding a fresh category.
		if (editItem == false) {
			currentItem = new EmployeeCategory();
		}
		this.editItem = editItem;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;

	}

	public List<EmployeeCategory> getEmployeeCategoryList() {
        return employeeCategoryList;
    }

    public void setEmployeeCategoryList(List<EmployeeCategory> employeeCategoryList) {
        this.employeeCategoryList = employeeCategoryList;
    }

	public MessageSource getMessages() {
		return messages;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}



}
