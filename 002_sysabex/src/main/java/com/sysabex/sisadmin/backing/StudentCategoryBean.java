/*
 * Request-scoped JSF backing bean for creating, editing and deleting student categories. After
 * construction it loads the categories that belong to the school's profile into
 * studentCategoryList. Each change made through the DAO is followed by a refresh in
 * StudentCategoryService and a reload of that list, so both match the stored data. currentItem
 * holds the category being worked on; it is replaced by a fresh instance after create and whenever
 * editing is switched off. Messages come from the MessageSource, with a plain fallback text when a
 * key is missing.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.StudentCategory;
import com.sysabex.sisadmin.entity.dao.StudentCategoryDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.service.StudentCategoryService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("studentCategoryBean")
@Scope("request")
public class StudentCategoryBean {

	/**
	 * Because the bean is request-scoped, this starts as a new instance on every request unless
	 * the page posts values into it.
	 */
	private StudentCategory currentItem = new StudentCategory();
	private static final Log log = LogFactory
			.getLog(StudentCategoryBean.class);
	private int rows;
	private boolean editItem;
	/**
	 * Default entity label. The messages built in this bean pass the literal "StudentCategory"
	 * rather than this field.
	 */
	private String beanName = "StudentCategory";
	private List<StudentCategory> studentCategoryList = new ArrayList<StudentCategory>();

	@Autowired
	private MessageSource messages;

	@Autowired
	private StudentCategoryDao studentCategoryJpa;

	@Autowired
	private ProfileService profileService;
	@Autowired
	private StudentCategoryService studentCategoryService;

	/**
	 * Runs once per request, after injection, so each request starts with the list as it is
	 * currently stored.
	 */
	@PostConstruct
	private void viewStudentCategory() {
		// The list is filtered by the school's profile, the one create() stores on new items.
		this.studentCategoryList = this.studentCategoryJpa
				.findStudentCategoryEntities(profileService.getSchool().getProfile());
	}

	public void create() {
		// School and profile come from the service rather than the form, so a new category matches
		// the filter that viewStudentCategory uses.
		currentItem.setSchool(profileService.getSchool());
		currentItem.setProfile(this.profileService.getSchool().getProfile());
		this.studentCategoryJpa.create(currentItem);

		// The arguments are the category name and the entity label; "Added" is used if the
		// data.add key cannot be resolved.
		String message = messages.getMessage("data.add", new Object[] {
				currentItem.getName(), "StudentCategory" }, "Added", null);
		JSFHelper.addSuccessMessage(message);
		// The fresh instance is created only after the name has been read for the message, which
		// clears the form for the next entry.
		currentItem = new StudentCategory();
		this.studentCategoryService.refreshStudentCategoryList();
		this.viewStudentCategory();
	}

	public void delete() throws DataException {
		// Only the id of currentItem is used. If destroy throws DataException, it leaves this
		// action before any message or refresh happens.
		this.studentCategoryJpa.destroy(currentItem.getId());
		String message = messages.getMessage("data.delete",
				new Object[] { "StudentCategory" }, "Deleted", null);
		JSFHelper.addSuccessMessage(message);
		this.studentCategoryService.refreshStudentCategoryList();
		this.viewStudentCategory();
	}

	public void update() {
		// The name in the message comes from the instance returned by edit. As in create() and
		// delete(), this bean's own list is reloaded here.
		currentItem = this.studentCategoryJpa.edit(getCurrentItem());
		this.studentCategoryService.refreshStudentCategoryList();
		this.viewStudentCategory();

		String message = messages.getMessage("data.update", new Object[] {
				currentItem.getName(), "StudentCategory" }, "Updated", null);
		JSFHelper.addSuccessMessage(message);
	}

	public StudentCategory getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(StudentCategory currentItem) {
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
		// Turning editing off discards the item being edited by replacing it with a new one;
		// turning it on keeps the current item.
		if (!editItem) {
			currentItem = new StudentCategory();
		}
		this.editItem = editItem;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public List<StudentCategory> getStudentCategoryList() {
		return studentCategoryList;
	}

	public void setStudentCategoryList(
			List<StudentCategory> studentCategoryList) {
		this.studentCategoryList = studentCategoryList;
	}

	public MessageSource getMessages() {
		return messages;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

}
