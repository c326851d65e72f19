/*
 * Keeps a session-scoped list of master settings select items for the page, loaded at construction
 * and on each refresh. Records are taken for profileService.getProfile(), labelled by name, and a
 * missing result posts a no-records message instead.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.MasterSettings;
import com.sysabex.sisadmin.entity.dao.MasterSettingsDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service("masterSettingsService")
@Scope("session")
public class MasterSettingsService {

	private List<SelectItem> masterSettingsList;
	@Autowired
	MasterSettingsDao masterSettingsJpa;
	@Autowired
	private MessageSource messages;
	@Autowired
	private ProfileService profileService;

	@PostConstruct
	public void initMasterSettingsService() {
		updateMasterSettingsList();
	}

	/**
	 * Builds a new list on every call, so the page sees only the records of the current profile.
	 * When the DAO returns null the list stays empty and the message is added through
	 * addSuccessMessage.
	 */
	public void updateMasterSettingsList() {
		List<MasterSettings> cList = masterSettingsJpa
				.findMasterSettingsEntities(profileService.getProfile());
		masterSettingsList = new ArrayList<SelectItem>();
		if (cList != null) {
			for (MasterSettings masterSettings : cList) {
				masterSettingsList
						.add(new SelectItem(masterSettings, masterSettings.getName()));
			}
		} else {
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "MasterSettingss" }, "CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	/**
	 * Entry point for the page to reload after settings change.
	 */
	public void refreshMasterSettingsList() {
		updateMasterSettingsList();
	}

	public List<SelectItem> getMasterSettingsList() {
		return masterSettingsList;
	}

	public void setMasterSettingsList(List<SelectItem> masterSettingsList) {
		this.masterSettingsList = masterSettingsList;
	}

	public void setMasterSettingsJpa(MasterSettingsDao masterSettingsJpa) {
		this.masterSettingsJpa = masterSettingsJpa;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public ProfileService getProfileService() {
		return profileService;
	}

	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

}
