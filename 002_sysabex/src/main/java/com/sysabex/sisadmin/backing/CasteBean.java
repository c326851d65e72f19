/*
 * Request-scoped Spring backing bean that lets a JSF page list, add, edit and delete Caste records
 * through the injected CasteDao. A new instance is made for each request, so the @PostConstruct
 * loader fills casteList from the DAO every time, and create and delete run it again. Each change
 * also calls CasteService.refreshCasteList and posts a localized success message. The form binds
 * to currentItem, so the record to change or delete must already be there when the action runs.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Caste;
import com.sysabex.sisadmin.entity.dao.CasteDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.CasteService;

import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("casteBean")
@Scope("request")
public class CasteBean {

	/**
	 * Form target for every action; starts blank so a new-record form binds to a fresh entity.
	 */
	private Caste currentItem = new Caste();
	private static final Log log = LogFactory.getLog(CasteBean.class);
	private int rows;
	private boolean editItem;
	private String beanName = "caste";
	private List<Caste> casteList;

	@Autowired
	private MessageSource messages;

	@Autowired
	private CasteDao casteJpa;
	 

	/**
	 * Runs after field injection on each request's instance, and is called again directly by
	 * create and delete.
	 */
	@PostConstruct
	private void viewCaste() {
		casteList = casteJpa.findCasteEntities();
	}

	public void create() {
		 casteJpa.create( currentItem );
		 // Built before currentItem is reset so the message carries the saved name; "Added" is
		 // used when the data.add key is not found.
		 String message = messages.getMessage("data.add", new Object[]{currentItem.getName(),"Caste"}, "Added", null); 
		 JSFHelper.addSuccessMessage(message);
		 // Reset after saving so the form comes back empty for the next entry.
		 currentItem = new Caste();
		 casteService.refreshCasteList();
		 viewCaste();
	}

	public void delete() throws DataException {
		// Deletes by the id currentItem holds when the action fires; currentItem itself is left as
		// it is.
		casteJpa.destroy(currentItem.getId());
		String message = messages.getMessage("data.delete", new Object[]{"Caste"}, "Deleted", null); 
		 JSFHelper.addSuccessMessage(message);   
		casteService.refreshCasteList();
		viewCaste();
	}

	public void update() {
		 // Keeps the entity that edit returns, so the message and the form show the stored state.
		 currentItem = casteJpa.edit(getCurrentItem());
		 casteService.refreshCasteList();
		 String message = messages.getMessage("data.update", new Object[]{currentItem.getName(),"Caste"}, "Updated", null); 
		 JSFHelper.addSuccessMessage(message);
	}

	public Caste getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(Caste currentItem) {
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
		// Passing false discards the bound item so the form is blank; passing true keeps it for
		// editing.
		if (editItem == false)
			this.currentItem = new Caste();
		this.editItem = editItem;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public List<Caste> getCasteList() {
		return casteList;
	}

	public void setCasteList(List<Caste> casteList) {
		this.casteList = casteList;
	}

	public CasteDao getCasteJpa() {
		return casteJpa;
	}

	public void setCasteJpa(CasteDao casteJpa) {
		this.casteJpa = casteJpa;
	}

	@Autowired
	private CasteService casteService;
	/**
	 * @param casteService the casteService to set
	 */
	
	public void setCasteService(CasteService casteService) {
		this.casteService = casteService;
	}

	/**
	 * @param messages the messages to set
	 */
	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}
	
}
