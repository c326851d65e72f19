/*
 * Request-scoped form handler for item categories across all stored records. The list is loaded
 * once when the bean is built. create and delete reload it after calling
 * itemCategoryService.refreshItemCategoryList. update refreshes the service but does not reload
 * this bean's list, so within that request the list keeps the rows loaded at construction. Success
 * messages come from the MessageSource with default text as a fallback.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.ItemCategory;
import com.sysabex.sisadmin.entity.dao.ItemCategoryDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ItemCategoryService;

import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("itemCategoryBean")
@Scope("request")
public class ItemCategoryBean {
	/**
	 * The category bound to the form. delete uses its id, and create saves it as it is.
	 */
	private ItemCategory currentItem = new ItemCategory();
	@Autowired
	private ItemCategoryDao itemCategoryJpa;
	@Autowired
	private ItemCategoryService itemCategoryService;
	
	@Autowired
	private MessageSource messages;
	/**
	 * An instance logger, replaceable through setLog.
	 */
	private Logger log = Logger.getLogger(ItemCategoryBean.class);
	private int rows;
	private boolean editItem;
	private String beanName = "itemCategory";
	private List<ItemCategory> itemCategoryList;

	public ItemCategoryBean() {

	}
	@PostConstruct
	private void viewItemCategory(){
		// Loads every category with no filter.
		itemCategoryList=itemCategoryJpa.findItemCategoryEntities();
	}

	public void create() {
		
		itemCategoryJpa.create(currentItem);
		// Built before the reset below, so the message carries the new category's name.
		String message = messages.getMessage("data.add", new Object[]{currentItem.getName(),"Item Category"}, "Added", null);
		JSFHelper.addSuccessMessage(message);
		// A blank category ensures a second submit does not reuse the saved instance.
		currentItem = new ItemCategory();
		itemCategoryService.refreshItemCategoryList();
		viewItemCategory();
	}

	public void delete() throws DataException {
		// Deletes by currentItem's id. DataException is passed on to the caller.
		itemCategoryJpa.destroy(currentItem.getId());
		String message = messages.getMessage("data.delete", new Object[]{"Item Category"}, "Deleted", null);
		JSFHelper.addSuccessMessage(message);
		itemCategoryService.refreshItemCategoryList();
		viewItemCategory();
	}

	public void update() {
		// Keeps the instance that edit returns, so the message below shows the stored name.
		currentItem = itemCategoryJpa.edit(this.getCurrentItem());
		itemCategoryService.refreshItemCategoryList();
		String message = messages.getMessage("data.update", new Object[]{currentItem.getName(),"Item Category"}, "Updated", null);
		JSFHelper.addSuccessMessage(message);
	}

	public boolean getEditItem() {
		return editItem;
	}

	public void setEditItem(boolean editItem) {
		// Clearing the edit flag discards the form's category.
		if (!editItem) {
			currentItem = new ItemCategory();
		}
		this.editItem = editItem;
	}

	public ItemCategory getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(ItemCategory currentItem) {
		this.currentItem = currentItem;
	}

	public ItemCategoryDao getItemCategoryJpa() {
		return itemCategoryJpa;
	}

	public void setItemCategoryJpa(ItemCategoryDao itemCategoryJpa) {
		this.itemCategoryJpa = itemCategoryJpa;
	}

	public ItemCategoryService getItemCategoryService() {
		return itemCategoryService;
	}

	public void setItemCategoryService(ItemCategoryService itemCategoryService) {
		this.itemCategoryService = itemCategoryService;
	}

	public MessageSource getMessages() {
		return messages;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	/**
	 * The logger is exposed and can be swapped, though no method here writes to it.
	 */
	public Logger getLog() {
		return log;
	}

	public void setLog(Logger log) {
		this.log = log;
	}

	public int getRows() {
		return rows;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public List<ItemCategory> getItemCategoryList() {
		return itemCategoryList;
	}

	public void setItemCategoryList(List<ItemCategory> itemCategoryList) {
		this.itemCategoryList = itemCategoryList;
	}
        
        
}
