/*
 * Backs a request-scoped JSF page for key/value configuration records that belong to the current
 * school's profile. The form edits currentItem, and create, update and delete pass it to the DAO,
 * add a localized success message and reload kvConfiglist. The list is filled by one of two
 * queries: one loads every record of the profile, the other narrows it to the selected
 * KeyValueType. Each request starts from reset, so the list is empty until a type is picked or an
 * action runs.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.dao.KVConfigDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.type.KeyValueType;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("kvConfigBean")
@Scope("request")
public class KVConfigBean {
	/**
	 * Form-bound record; replaced by a fresh instance after create and when editing is switched
	 * off.
	 */
	private KVConfig currentItem = new KVConfig();
	@Autowired
	private KVConfigDao kvConfigJpa;
	private boolean enabled;
	@Autowired
	private MessageSource messages;
	@Autowired
	private ProfileService profileService;
	private static final Log log = LogFactory.getLog(KVConfigBean.class);
	private boolean editItem;
	private String beanName = "kvConfig";
	private List<KVConfig> kvConfiglist;
	private KeyValueType keyValueType;

	/**
	 * Loads every record for the school's profile with no type filter, then reinitializes the
	 * profile service.
	 */
	private void viewkvConfig() {
		kvConfiglist = kvConfigJpa.findKVConfigs(profileService.getSchool()
				.getProfile());
		profileService.initProfileService();
	}

	public void refreshkvConfiglist() {
		updateSelectedKvConfigType();
	}

	/**
	 * keyValueType must be set first, since name() on null throws; the enum constant's name is the
	 * type string passed to the query.
	 */
	public void updateSelectedKvConfigType() {
		String configType = keyValueType.name();
		log.debug("keyValueType:" + keyValueType.name());

		kvConfiglist = kvConfigJpa.findKVConfigs(configType,
				profileService.getSchool().getProfile());
	}

	public void create() {
		// The profile is stamped here so the new record belongs to the current school, whatever
		// the form held.
		currentItem.setProfile(profileService.getSchool().getProfile());
		kvConfigJpa.create(currentItem);
		// The third argument is the text used when the data.add code is missing.
		String message = messages.getMessage("data.add",
				new Object[] { currentItem.getName(), "KVConfig" },
				"Added", null);
		viewkvConfig();
		JSFHelper.addSuccessMessage(message);
		// Cleared only after the message is built, since the message reads the name from the saved
		// item.
		currentItem = new KVConfig();
	}

	public void delete() throws DataException {
		kvConfigJpa.destroy(currentItem.getId());
		String message = messages.getMessage("data.delete",
				new Object[] { "KVConfig" }, "Deleted", null);
		// The full reload is followed by the type-filtered one, so the list ends up limited to
		// keyValueType.
		viewkvConfig();
		refreshkvConfiglist();
		JSFHelper.addSuccessMessage(message);
	}

	public void update() {
		// Keeps the instance the DAO returns from edit, so later reads see the saved state.
		currentItem = kvConfigJpa.edit(getCurrentItem());
		String message = messages.getMessage("data.update",
				new Object[] { currentItem.getName(), "KVConfig" }, "Updated",
				null);

		viewkvConfig();
		JSFHelper.addSuccessMessage(message);
	}

	@PostConstruct
	public void reset() {
		enabled = false;
		kvConfiglist = new ArrayList<KVConfig>();
	}

	public KVConfig getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(KVConfig currentItem) {
		this.currentItem = currentItem;
	}

	public boolean getEditItem() {
		return editItem;
	}

	public void setEditItem(boolean editItem) {
		if (!editItem) {
			currentItem = new KVConfig();
		}
		this.editItem = editItem;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public List<KVConfig> getKvConfiglist() {
		return kvConfiglist;
	}

	public void setKvConfiglist(List<KVConfig> kvConfiglist) {
		this.kvConfiglist = kvConfiglist;
	}

	public void setKvConfigJpa(KVConfigDao kvConfigJpa) {
		this.kvConfigJpa = kvConfigJpa;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

	public KeyValueType getKeyValueType() {
		return keyValueType;
	}

	public void setKeyValueType(KeyValueType keyValueType) {
		this.keyValueType = keyValueType;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

}
