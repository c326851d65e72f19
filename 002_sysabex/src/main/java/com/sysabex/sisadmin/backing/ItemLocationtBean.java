/*
 * Request-scoped form handler for item locations across all stored records, registered under the
 * name "itemLocation" for the page. The list is loaded on construction and reloaded after create
 * and delete. update refreshes itemLocationService only, so this bean's list keeps the rows it
 * loaded when it was built. Every change shows a MessageSource message, with default text if the
 * code is absent.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.ItemLocation;
import com.sysabex.sisadmin.entity.dao.ItemLocationDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ItemLocationService;

import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("itemLocationBean")
@Scope("request")
public class ItemLocationtBean {

	/**
	 * The location bound to the form. delete relies on its id being set.
	 */
	private ItemLocation currentItem = new ItemLocation();
	@Autowired
	private ItemLocationDao itemLocationJpa;
	@Autowired
	private ItemLocationService itemLocationService;
	
	@Autowired
	private MessageSource messages;
	/**
	 * An instance logger that setLog can replace.
	 */
	private Logger log = Logger.getLogger(ItemLocationtBean.class);
	private int rows;
	private boolean editItem;
	private String beanName = "itemLocation";
	private List<ItemLocation> itemLocationList;

	
	@PostConstruct
	private void viewItemLocation(){
		// Fetches every location with no filter.
		itemLocationList=itemLocationJpa.findItemLocationEntities();
	}

	public void create() {
		itemLocationJpa.create(currentItem);
		// The name is read before currentItem is reset, so the message names the saved location.
		// "Added" is the fallback text.
		String message = messages.getMessage("data.add", new Object[]{currentItem.getName(),"Item Location"}, "Added", null);
		JSFHelper.addSuccessMessage(message);
		// A new blank location keeps the saved one from being submitted again.
		currentItem = new ItemLocation();
		itemLocationService.refreshItemLocationList();
		viewItemLocation();
	}

	public void delete() throws DataException {
		// Deletes the row with currentItem's id. A DataException from the DAO reaches the caller.
		itemLocationJpa.destroy(currentItem.getId());
		String message = messages.getMessage("data.delete", new Object[]{"Item Location"}, "Deleted", null);
		JSFHelper.addSuccessMessage(message);
		itemLocationService.refreshItemLocationList();
		viewItemLocation();
	}

	public void update() {
		// Replaces the form item with the instance that edit returns, so later reads use the
		// stored state.
		currentItem = itemLocationJpa.edit(this.getCurrentItem());
		itemLocationService.refreshItemLocationList();
		// The message uses the name from the returned instance.
		String message = messages.getMessage("data.update", new Object[]{currentItem.getName(),"Item Location"}, "Updated", null);
		JSFHelper.addSuccessMessage(message);
	}	

	public boolean getEditItem() {
		return editItem;
	}

	public void setEditItem(boolean editItem) {
		// Leaving edit mode clears the form by swapping in an empty location.
		if (!editItem) {
			currentItem = new ItemLocation();
		}
		this.editItem = editItem;
	}

	public MessageSource getMessages() {
		return messages;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	/**
	 * Exposes the logger, although no method in this class logs anything.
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

	public ItemLocation getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(ItemLocation currentItem) {
		this.currentItem = currentItem;
	}

	public ItemLocationDao getItemLocationJpa() {
		return itemLocationJpa;
	}

	public void setItemLocationJpa(ItemLocationDao itemLocationJpa) {
		this.itemLocationJpa = itemLocationJpa;
	}

	public ItemLocationService getItemLocationService() {
		return itemLocationService;
	}

	public void setItemLocationService(ItemLocationService itemLocationService) {
		this.itemLocationService = itemLocationService;
	}

	/**
	 * Holds the rows loaded at construction or after the last create or delete.
	 */
	public List<ItemLocation> getItemLocationList() {
		return itemLocationList;
	}

	public void setItemLocationList(List<ItemLocation> itemLocationList) {
		this.itemLocationList = itemLocationList;
	}
        
        
}
