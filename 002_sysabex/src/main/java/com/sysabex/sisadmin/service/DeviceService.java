package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.Device;
import com.sysabex.sisadmin.entity.dao.DeviceDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * Session scoped: each user session builds its own device list from that session's profile.
 */
@Service("deviceService")
@Scope(value="session")
public class DeviceService {

	private List<SelectItem> deviceList;

	@Autowired
	DeviceDao deviceJpa;
	
	@Autowired
	private MessageSource messages;

	@Autowired
	private ProfileService profileService;
	
	/**
	 * Runs once per session after injection, so the list reflects whatever profile profileService
	 * holds at that moment.
	 */
	@PostConstruct
	public void initDeviceService() {
		
		/* Load the device list for the current profile */
		updateDeviceList();
	}
	;

	public void updateDeviceList() {
		
		// The profile is read only here. If it changes later, refreshDeviceList must be called for
		// the list to match.
		List<Device> cList = deviceJpa.findDeviceEntities(profileService.getProfile());

		/*
		 * Prepare for UI Processing, add label as device name and value as
		 * device object.
		 */
		deviceList = new ArrayList<SelectItem>();
		if (cList != null) {
			for (Device device : cList) {
				deviceList.add(new SelectItem(device,
						device.getName()));
			}

		} else {
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "Devices" },
					"CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}

	}

	/**
	 * Refresh the original List of devices
	 */
	public void refreshDeviceList() {

		updateDeviceList();
	}

	/**
	 * @return the deviceList
	 */
	public List<SelectItem> getDeviceList() {
		return deviceList;
	}

	

	/**
	 * @param deviceList
	 *            the deviceList to set
	 */
	public void setDeviceList(List<SelectItem> deviceList) {
		this.deviceList = deviceList;
	}

	
	/**
	 * @param deviceJpa the deviceJpa to set
	 */
	public void setDeviceJpa(DeviceDao deviceJpa) {
		this.deviceJpa = deviceJpa;
	}

	/**
	 * @param messages
	 *            the messages to set
	 */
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
