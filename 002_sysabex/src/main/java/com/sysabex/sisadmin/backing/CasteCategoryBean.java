/*
 * Request-scoped backing bean behind the caste category screen: it reads, adds, changes and
 * removes CasteCategory rows through CasteCategoryDao. casteCategoryList is loaded when the bean
 * is built and reloaded after create and delete. After each write it also calls
 * CasteCategoryService.refreshCasteCategoryList. The user-facing text comes from MessageSource
 * keys, with "Caste Category" as the type argument.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.CasteCategory;
import com.sysabex.sisadmin.entity.dao.CasteCategoryDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.CasteCategoryService;

import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("casteCategoryBean")
@Scope("request")
public class CasteCategoryBean {

	/**
	 * Shared by the form and all three actions; whatever the page binds here is what gets saved,
	 * edited or deleted.
	 */
	private CasteCategory currentItem = new CasteCategory();
	
	@Autowired
	private CasteCategoryDao casteCategoryJpa;

	@Autowired
	private CasteCategoryService casteCategoryService;
	
	@Autowired
	private MessageSource messages;
	
	private Logger log = org.apache.log4j.Logger.getLogger(CasteCategoryBean.class);
	private int rows;
	private boolean editItem;
	private String beanName = "casteCategory";
	private List<CasteCategory> casteCategoryList;

	/**
	 * Called by the container after injection and again after create and delete, so the list
	 * reflects the write.
	 */
	@PostConstruct
	private void viewCasteCategory() {
		casteCategoryList = casteCategoryJpa.findCasteCategoryEntities();
	}

	public void create() {
		casteCategoryJpa.create(currentItem);
		// Reads the name before currentItem is replaced below; if data.add is missing the text
		// falls back to "Added".
		String message = messages.getMessage("data.add",new Object[]{currentItem.getName(),"Caste Category"},"Added", null);
		JSFHelper.addSuccessMessage(message);
		// A fresh instance, so the next submit cannot write over the record just created.
		currentItem = new CasteCategory();
		casteCategoryService.refreshCasteCategoryList();
		viewCasteCategory();
	}

	public void delete() throws DataException {
		// currentItem must hold the id of an existing row; the DAO's DataException passes straight
		// to the caller, and then no message is posted and the list is not reloaded.
		casteCategoryJpa.destroy(currentItem.getId());
		String message = messages.getMessage("data.delete",new Object[]{"Caste Category"},"Deleted", null);
		JSFHelper.addSuccessMessage(message);
		casteCategoryService.refreshCasteCategoryList();
		viewCasteCategory();
	}

	public void update() {
		// The returned entity replaces the form object, and its name is what the update message
		// shows.
		currentItem = casteCategoryJpa.edit(getCurrentItem());
		casteCategoryService.refreshCasteCategoryList();
		String message = messages.getMessage("data.update",new Object[]{currentItem.getName(),"Caste Category"},"Updated", null);
		JSFHelper.addSuccessMessage(message);
	}

	public CasteCategory getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(CasteCategory currentItem) {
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
		// Closing the editor (false) clears the form by swapping in a blank entity; opening it
		// (true) keeps the current item.
		if (editItem == false)
			this.currentItem = new CasteCategory();
		this.editItem = editItem;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public List<CasteCategory> getCasteCategoryList() {
		return casteCategoryList;
	}

	public void setCasteCategoryList(List<CasteCategory> casteCategoryList) {
		this.casteCategoryList = casteCategoryList;
	}

	public void setCasteCategoryJpa(CasteCategoryDao casteCategoryJpa) {
		this.casteCategoryJpa = casteCategoryJpa;
	}

	public void setCasteCategoryService(CasteCategoryService casteCategoryService) {
		this.casteCategoryService = casteCategoryService;
	}

	/**
	 * @param messages the messages to set
	 */
	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}
}
