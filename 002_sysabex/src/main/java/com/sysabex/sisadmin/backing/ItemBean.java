/*
 * Request-scoped form handler for items, covering every stored item with no profile filter.
 * viewItem loads the full list when the bean is built and again after each create, delete and
 * update. Each change also calls itemService.refreshItemList and shows a message from the
 * MessageSource, with default text as a fallback. currentItem is the record bound to the form.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Item;
import com.sysabex.sisadmin.entity.dao.ItemDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ItemService;

import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("itemBean")
@Scope("request")
public class ItemBean {
	/**
	 * The record the form edits. delete needs its id to be set first.
	 */
	private Item currentItem = new Item();
	private static final Log log = LogFactory.getLog(ItemBean.class);
	private int rows;
	private boolean editItem;
	private String beanName = "item";
	private List<Item> itemList;
	@Autowired
	private MessageSource messages; 
	@Autowired
	private ItemDao itemJpa;
	@Autowired
	private ItemService itemService;

	public ItemBean() {
	}
	@PostConstruct
	private void viewItem(){	
		// Reloads the whole item table. It runs once per request on construction and again after
		// each change.
		itemList=itemJpa.findItemEntities();
	}
	public void create() {
		itemJpa.create(currentItem);
		// The name is read before the form is reset on the next line, so the message names the
		// item just saved. "Added" is used if the code "data.add" is missing.
		String message = messages.getMessage("data.add", new Object[]{currentItem.getName(),"Item"}, "Added", null);
		JSFHelper.addSuccessMessage(message);			
		// Gives the next create a blank form.
		currentItem = new Item();
		itemService.refreshItemList();
		viewItem();
	}

	public void delete() throws DataException {
		// Removes the row with currentItem's id. DataException from the DAO is passed on to the
		// caller.
		itemJpa.destroy(currentItem.getId());
		String message = messages.getMessage("data.delete", new Object[]{"Item"}, "Deleted", null);
		JSFHelper.addSuccessMessage(message);			
		itemService.refreshItemList();
		viewItem();	
	}

	public void update() {
		// Keep the merged instance returned by edit.
		currentItem = itemJpa.edit(this.getCurrentItem());
		// Refreshes the service first and then reloads this bean's own list, so both show the
		// merged record.
		itemService.refreshItemList();
		viewItem();
		String message = messages.getMessage("data.update", new Object[]{currentItem.getName(),"Item"}, "Updated", null);
		JSFHelper.addSuccessMessage(message);
	}

	public boolean getEditItem() {
		return editItem;
	}

	public void setEditItem(boolean editItem) {
		// Turning editing off discards the edited item so the form becomes empty.
		if (!editItem) {
			currentItem = new Item();
		}
		this.editItem = editItem;
	}

	public Item getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(Item currentItem) {
		this.currentItem = currentItem;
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

	
	public List<Item> getItemList() {
		return itemList;
	}

	public void setItemList(List<Item> itemList) {
		this.itemList = itemList;
	}
	public MessageSource getMessages() {
		return messages;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public ItemDao getItemJpa() {
		return itemJpa;
	}

	public void setItemJpa(ItemDao itemJpa) {
		this.itemJpa = itemJpa;
	}

	public ItemService getItemService() {
		return itemService;
	}

	public void setItemService(ItemService itemService) {
		this.itemService = itemService;
	}

	/**
	 * Static access to the class-wide logger.
	 */
	public static Log getLog() {
		return log;
	}
}
