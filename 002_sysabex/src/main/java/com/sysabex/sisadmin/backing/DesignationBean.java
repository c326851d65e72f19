/*
 * Request-scoped Spring component that backs a JSF page for designation records. On construction
 * it loads every designation through the DAO into designationList, and create, delete and update
 * write currentItem through the same DAO. After each write it calls refreshDesignationList on
 * DesignationService and posts a localized success message through JSFHelper. Create and delete
 * also reload the bean's own list; update does not. currentItem is the form object shared by these
 * actions, and it is replaced by a fresh Designation after create or when edit mode is switched
 * off.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Designation;
import com.sysabex.sisadmin.entity.dao.DesignationDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.DesignationService;

import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("designationBean")
@Scope(value = "request")
public class DesignationBean {

	/**
	 * Starts as an empty Designation so the form always has a bound object before any row is
	 * picked.
	 */
	private Designation currentItem = new Designation();
	@Autowired
	private DesignationDao designationJpa;
	@Autowired
	private DesignationService designationService;
	@Autowired
	private MessageSource messages;
	private static final Log log = LogFactory.getLog(DesignationBean.class);
	private int rows;
	private boolean editItem;
	private String beanName = "designation";
	private List<Designation> designationList;

	/**
	 * Runs once after injection; because the bean is request scoped, the list is fetched again on
	 * each request that creates the bean.
	 */
	@PostConstruct
	private void viewDesignation() {
		designationList = designationJpa.findDesignationEntities();
	}

	public void create() {
		designationJpa.create(currentItem);
		// The arguments fill the message placeholders, for example the saved name and then the
		// entity label; "Added" is returned if the "data.add" key is not found.
		String message = messages.getMessage("data.add", new Object[] {
				currentItem.getName(), "Designation" }, "Added", null);
		JSFHelper.addSuccessMessage(message);
		// The form is reset only after the message is built, because the message reads the name
		// just saved.
		currentItem = new Designation();
		designationService.refreshDesignationList();
		viewDesignation();
	}

	public void delete() throws DataException {
		// Only the id of currentItem is used, so a row must already be bound; if destroy throws
		// DataException, no message is posted and no refresh runs.
		designationJpa.destroy(currentItem.getId());
		String message = messages.getMessage("data.delete", new Object[] {
				"Designation" }, "Deleted", null);
		JSFHelper.addSuccessMessage(message);
		designationService.refreshDesignationList();
		viewDesignation();
	}

	public void update() {
		// edit returns the saved instance, which replaces currentItem so the message shows the
		// stored name; designationList is not reloaded here.
		currentItem = designationJpa.edit(getCurrentItem());
		designationService.refreshDesignationList();
		String message = messages.getMessage("data.update", new Object[] {
				currentItem.getName(), "Designation" }, "Updated", null);
		JSFHelper.addSuccessMessage(message);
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
		this.editItem = editItem;
		// Leaving edit mode discards the form object; entering it keeps whatever currentItem was
		// bound.
		if (!editItem)
			currentItem = new Designation();
		log.info("edit:" + editItem);
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public Designation getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(Designation currentItem) {
		this.currentItem = currentItem;
	}

	public List<Designation> getDesignationList() {
		return designationList;
	}

	public void setDesignationList(List<Designation> designationList) {
		this.designationList = designationList;
	}

	public void setDesignationJpa(DesignationDao designationJpa) {
		this.designationJpa = designationJpa;
	}

	public void setDesignationService(DesignationService designationService) {
		this.designationService = designationService;
	}

}
