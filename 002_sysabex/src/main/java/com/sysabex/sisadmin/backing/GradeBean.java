/*
 * Lists all grades, which appear as "Class" in user messages, and lets the page create, update and
 * delete one working grade. Each write goes through the DAO, posts a localized success message,
 * asks the grade service to refresh and then reloads gradeList. The list query takes no profile,
 * so every stored grade is listed.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.dao.GradeDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.GradeService;

import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component(value = "gradeBean")
@Scope(value = "request")
public class GradeBean {

	/**
	 * Form-bound grade; replaced after create and when edit mode is left.
	 */
	private Grade currentItem = new Grade();

	@Autowired
	private GradeDao gradeJpa;

	
	@Autowired
	private GradeService gradeService;

	@Autowired
	private MessageSource messages;
	
	public void setGradeService(GradeService gradeService) {
		this.gradeService = gradeService;
	}

	private static final Log log = LogFactory.getLog(GradeBean.class);
	private int rows;
	private boolean editItem;
	private String beanName = "grade";
	private List<Grade> gradeList;

	@PostConstruct
	private void viewGrade() {
		// Runs after injection and again after create, update and delete.
		gradeList = gradeJpa.findGradeEntities();

	}

	public void create() {

		gradeJpa.create(currentItem);
		// The message is built before currentItem is replaced, so it names the grade just saved.
		// "Added" is used when the data.add key is not found.
		String message = messages.getMessage("data.add", new Object[] { currentItem.getName(), "Class" }, "Added",
				null);
		JSFHelper.addSuccessMessage(message);
		currentItem = new Grade();
		gradeService.refreshGradeList();
		viewGrade();
	}

	public void delete() throws DataException {

		// Deletes by the id of the current grade; the object remains in currentItem.
		gradeJpa.destroy(currentItem.getId());
		String message = messages.getMessage("data.delete", new Object[] { "Class" }, "Deleted", null);
		JSFHelper.addSuccessMessage(message);
		gradeService.refreshGradeList();
		viewGrade();
	}

	/**
	 * The message uses the name of the edited grade.
	 */
	public void update() {

		// The service refresh runs before the local reload, and edit's returned copy replaces the
		// form item.
		currentItem = gradeJpa.edit(getCurrentItem());
		gradeService.refreshGradeList();
		viewGrade();
		String message = messages.getMessage("data.update", new Object[] { currentItem.getName(), "Class" }, "Updated",
				null);
		JSFHelper.addSuccessMessage(message);
	}

	public Grade getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(Grade currentItem) {
		this.currentItem = currentItem;
	}

	public int getRows() {
		return rows;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

	public boolean getEditItem() {
		return editItem;
	}

	public void setEditItem(boolean editItem) {
		// Leaving edit mode discards the form grade.
		if (!editItem) {
			currentItem = new Grade();
		}
		this.editItem = editItem;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public List<Grade> getGradeList() {
		return gradeList;
	}

	public void setGradeList(List<Grade> gradeList) {
		this.gradeList = gradeList;
	}

	public void setGradeJpa(GradeDao gradeJpa) {
		this.gradeJpa = gradeJpa;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

}
