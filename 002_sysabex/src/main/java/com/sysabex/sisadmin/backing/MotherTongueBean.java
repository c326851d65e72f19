/*
 * Backs the mother tongue maintenance page. The list is loaded once after injection. Create,
 * update and delete each act on currentItem through the DAO. Each then builds a localized success
 * message and asks MotherTongueService to refresh its own list before reloading this bean's list,
 * so both lists show the change.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.MotherTongue;
import com.sysabex.sisadmin.entity.dao.MotherTongueDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.MotherTongueService;
import com.sysabex.sisadmin.service.ProfileService;

import java.util.List;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("motherTongueBean")
@Scope("request")
public class MotherTongueBean {

	private MotherTongue currentItem = new MotherTongue();
	private List<MotherTongue> motherTongueList;
	private boolean editItem;
	private String beanName = "motherTongue";
	@Autowired
	private ProfileService profileService;
	@Autowired
	private MotherTongueDao motherTongueJpa;
	@Autowired
	private MessageSource messages;
	@Autowired
	private MotherTongueService motherTongueService;


	@PostConstruct
	private void viewMotherTongue() {
		motherTongueList = motherTongueJpa.findMotherTongueEntities();
	}

	public void create() {

		// Only new records are bound to the current school's profile; update saves whatever
		// profile the item already carries.
		currentItem.setProfile(profileService.getSchool().getProfile());
		motherTongueJpa.create(currentItem);
		// Looks up the "data.add" text with the name and entity label as arguments, falling back
		// to "Added" when the key is not found.
		String message = messages.getMessage("data.add",new Object[]{currentItem.getMotherTongue(),"Mother Tongue"},"Added",null);
		JSFHelper.addSuccessMessage(message);
		// The form is reset only after the message has read the saved name.
		currentItem = new MotherTongue();
		motherTongueService.refreshMotherTongueList();
		viewMotherTongue();
	}

	public void update() {
		motherTongueJpa.edit(currentItem);
		String message = messages.getMessage("data.edit",new Object[]{currentItem.getMotherTongue(),"Mother Tongue"},"Updated",null);
		JSFHelper.addSuccessMessage(message);
		motherTongueService.refreshMotherTongueList();
		viewMotherTongue();
	}

	/**
	 * The delete message takes only the entity label, since the item is gone; a DataException
	 * skips the message and both refreshes.
	 */
	public void delete() throws DataException {
		motherTongueJpa.destroy(currentItem.getId());
		String message = messages.getMessage("data.delete",new Object[]{"Mother Tongue"},"Deleted",null);
		JSFHelper.addSuccessMessage(message);
		motherTongueService.refreshMotherTongueList();
		viewMotherTongue();
	}

	public List<MotherTongue> getMotherTongueList() {
		return motherTongueList;
	}

	public void setMotherTongueList(List<MotherTongue> motherTongueList) {
		this.motherTongueList = motherTongueList;
	}

	public ProfileService getProfileService() {
		return profileService;
	}

	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

	public MotherTongue getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(MotherTongue currentItem) {
		this.currentItem = currentItem;
	}

	public boolean isEditItem() {
		return editItem;
	}

	/**
	 * Leaving edit mode replaces the bound item with an empty one.
	 */
	public void setEditItem(boolean editItem) {
		if(!editItem)
			currentItem = new MotherTongue();
		this.editItem = editItem;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}
}
