/*
 * Request-scoped Spring component backing a page that lists, creates, updates and deletes master
 * settings for the school profile that ProfileService returns. A new instance is built for each
 * request and loads that profile's settings on construction. Each write asks MasterSettingsService
 * to refresh its own list and adds a JSF success message; create and delete also reload this
 * bean's list. currentItem holds the record being edited and is reset to a blank entity after
 * create or when edit mode is switched off.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.MasterSettings;
import com.sysabex.sisadmin.entity.dao.MasterSettingsDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.MasterSettingsService;
import com.sysabex.sisadmin.service.ProfileService;

import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("masterSettingsBean")
@Scope(value="request")
public class MasterSettingsBean {
	
	private MasterSettings currentItem=new MasterSettings();
	
 private static final Log log = LogFactory.getLog(MasterSettingsBean.class);
 
 private int rows;
 private boolean editItem;

 
 private String beanName="masterSettings";
 
 private List<MasterSettings> masterSettingsList;
 

 @Autowired
 private MessageSource messages;
 
 @Autowired
 private MasterSettingsDao masterSettingsJpa;
 @Autowired
 private ProfileService profileService;
 @Autowired
 private MasterSettingsService masterSettingsService; 
 
 @PostConstruct
 private void viewMasterSettings() {
	 masterSettingsList=masterSettingsJpa.findMasterSettingsEntities(profileService.getSchool().getProfile());
 }

	public void create() {
		// The id is fixed at 1 and the record is saved through edit rather than a separate create
		// call, so every create targets that same id.
		currentItem.setId(1);
		currentItem.setProfile(profileService.getSchool().getProfile());
		currentItem.setSchool(profileService.getSchool());
		masterSettingsJpa.edit(currentItem);

		JSFHelper.addSuccessMessage("Master Settings Added Successfully");
		// The form object is cleared first, and the list is then reloaded so the new record
		// appears in this request's view.
		currentItem = new MasterSettings();
		 masterSettingsService.refreshMasterSettingsList();
		viewMasterSettings();

	}
	
	/**
	 * If destroy throws DataException, the exception propagates, so the message and both refreshes
	 * run only after a successful delete.
	 */
	public void delete() throws DataException{
		masterSettingsJpa.destroy(currentItem.getId());
		JSFHelper.addSuccessMessage("Master Settings Deleted Successfully");
		 masterSettingsService.refreshMasterSettingsList();
		viewMasterSettings();
	}
	
	/**
	 * currentItem takes the entity that edit returns; masterSettingsList is not reloaded here, so
	 * within this request it still holds the rows read at construction.
	 */
	public void update(){
		currentItem=masterSettingsJpa.edit(getCurrentItem());
		masterSettingsService.refreshMasterSettingsList();
		JSFHelper.addSuccessMessage("Master Settings Updated Successfully");
	}

	public MasterSettings getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(MasterSettings currentItem) {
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

	/**
	 * Switching edit mode off discards the item being edited; switching it on keeps the current
	 * item for the form.
	 */
	public void setEditItem(boolean editItem) {
		
		if(!editItem){
			currentItem=new MasterSettings();
		}
		this.editItem = editItem;
		
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public List<MasterSettings> getMasterSettingsList() {
		return masterSettingsList;
	}


	public void setMasterSettingsList(List<MasterSettings> masterSettingsList) {
		this.masterSettingsList = masterSettingsList;
	}

	public MasterSettingsDao getMasterSettingsJpa() {
		return masterSettingsJpa;
	}
	public void setMasterSettingsJpa(MasterSettingsDao masterSettingsJpa) {
		this.masterSettingsJpa = masterSettingsJpa;
	}

	public void setMasterSettingsService(MasterSettingsService masterSettingsService) {
		this.masterSettingsService = masterSettingsService;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}
	

}
