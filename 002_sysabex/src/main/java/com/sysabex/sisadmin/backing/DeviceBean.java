/*
 * Request-scoped Spring component that backs a JSF page for the devices of the current school's
 * profile. On construction it loads the devices filtered by
 * profileService.getSchool().getProfile(). create stamps currentItem with that school and profile
 * before saving, while delete and update act on currentItem as it is bound. Each write calls
 * refreshDeviceList on DeviceService and posts a localized success message. Create and delete also
 * reload deviceList; update does not.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Device;
import com.sysabex.sisadmin.entity.dao.DeviceDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.DeviceService;
import com.sysabex.sisadmin.service.ProfileService;

import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("deviceBean")
@Scope(value = "request")
public class DeviceBean {
	/**
	 * Form object for create, update and delete, starting empty so the page always has something
	 * to bind.
	 */
	private Device currentItem = new Device();
	private static final Log log = LogFactory.getLog(DeviceBean.class);
	private int rows;
	private boolean editItem;
	private String beanName = "device";
	private List<Device> deviceList;

	@Autowired
	private MessageSource messages;
	@Autowired
	private DeviceDao deviceJpa;
	@Autowired
	private ProfileService profileService;
	@Autowired
	private DeviceService deviceService;

	/**
	 * Runs once per request after injection and needs getSchool() to return a school, because its
	 * profile is dereferenced straight away.
	 */
	@PostConstruct
	private void viewDevice() {
		deviceList = deviceJpa.findDeviceEntities(profileService.getSchool().getProfile());
	}

	public void create() {
		// School and profile are set from the service so the new device falls inside the profile
		// filter used by the reload at the end of this method.
		currentItem.setSchool(profileService.getSchool());
		currentItem.setProfile(profileService.getSchool().getProfile());
		deviceJpa.create(currentItem);

		// Built before the form is cleared, so the saved name is still available.
		String message = messages.getMessage("data.add", new Object[] {currentItem.getName(), "Device" }, "Added", null);
		JSFHelper.addSuccessMessage(message);
		currentItem = new Device();
		deviceService.refreshDeviceList();
		viewDevice();
	}

	public void delete() throws DataException {
		// Deletes by id alone; a DataException from destroy skips the message and both refreshes.
		deviceJpa.destroy(currentItem.getId());

		String message = messages.getMessage("data.delete", new Object[] { "Device" }, "Deleted", null);
		JSFHelper.addSuccessMessage(message);
		deviceService.refreshDeviceList();
		viewDevice();
	}

	public void update() {
		// The instance returned by edit replaces currentItem; the device list is left as loaded at
		// the start of the request.
		currentItem = deviceJpa.edit(getCurrentItem());
		deviceService.refreshDeviceList();

		String message = messages.getMessage("data.update", new Object[] { currentItem.getName(), "Device" }, "Updated", null);
		JSFHelper.addSuccessMessage(message);
	}


	public Device getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(Device currentItem) {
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
		// Switching edit mode off clears the form; switching it on keeps the bound item.
		if (editItem == false) {
			currentItem = new Device();
		}
		this.editItem = editItem;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;

	}

	public List<Device> getDeviceList() {
		return deviceList;
	}

	public void setDeviceList(List<Device> deviceList) {
		this.deviceList = deviceList;
	}

	public DeviceDao getDeviceJpa() {
		return deviceJpa;
	}

	public void setDeviceJpa(DeviceDao deviceJpa) {
		this.deviceJpa = deviceJpa;
	}


	public void setDeviceService(DeviceService deviceService) {
        this.deviceService = deviceService;
    }

    public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

}
