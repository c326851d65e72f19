/*
 * Lists and maintains activity log entries for a chosen profile on a request-scoped page. Each
 * request loads logList in viewLog; filterOnDate narrows it to one date. create and delete change
 * a record, refresh the shared LogService list and reload. Both loaders pick the profile the same
 * way and must stay in step.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Logs;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.dao.LogDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.LogService;
import com.sysabex.sisadmin.service.ProfileService;

import java.util.Date;
import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("logsBean")
@Scope("request")
public class LogsBean {

	private Logs currentItem = new Logs();
	private static final Log log = LogFactory.getLog(LogsBean.class);
	/**
	 * Page-bound row count; no logic in this bean reads it.
	 */
	private int rows;
	private boolean editItem;
	private String beanName = "logs";
	private List<Logs> logList;
	@Autowired
	private MessageSource messages;
	@Autowired
	private LogDao logJpa;
	@Autowired
	private LogService logService;
	private Date currentDate;
	@Autowired
	private ProfileService profileService;
	private Profile profile;

	/**
	 * Profile choice: if the profile from ProfileService is null or equals the current profile,
	 * the school's profile is used instead. For example, when getProfile() returns null, the
	 * school's logs are listed.
	 */
	@PostConstruct
	private void viewLog() {
		profile = profileService.getProfile();
		if (profile == null || profile.equals(profileService.getCurrentProfile()))
			profile = profileService.getSchool().getProfile();
		logList = logJpa.findLogEntities(profile);
	}

	/**
	 * The success message is built before currentItem is reset, since it reads the item's name.
	 */
	public void create() {
		logJpa.create(currentItem);
		String message = messages.getMessage("data.add", new Object[] { currentItem.getName(), "Log" }, "Added", null);
		JSFHelper.addSuccessMessage(message);
		currentItem = new Logs();
		// The shared LogService list is refreshed as well as this bean's own list.
		logService.refreshLogList();
		viewLog();
	}

	public void delete() throws DataException {
		// If destroy throws DataException, it propagates before any message is added or any list
		// is refreshed.
		logJpa.destroy(currentItem.getId());
		String message = messages.getMessage("data.delete", new Object[] { "Log" }, "Deleted", null);
		JSFHelper.addSuccessMessage(message);
		logService.refreshLogList();
		viewLog();
	}

	public void filterOnDate() {
		profile = profileService.getProfile();
		if (profile == null || profile.equals(profileService.getCurrentProfile()))
			profile = profileService.getSchool().getProfile();
		// A null date means no filter, so every log of the profile is listed; otherwise only the
		// entries returned for that date are listed.
		if (currentDate != null)
			logList = logJpa.findLogOnDate(currentDate, profile);
		else
			logList = logJpa.findLogEntities(profile);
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
	 * Switching editing off discards the form's item.
	 */
	public void setEditItem(boolean editItem) {
		if (!editItem)
			currentItem = new Logs();
		this.editItem = editItem;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public LogDao getLogJpa() {
		return logJpa;
	}

	public void setLogJpa(LogDao logJpa) {
		this.logJpa = logJpa;
	}

	public LogService getLogService() {
		return logService;
	}

	public void setLogService(LogService logService) {
		this.logService = logService;
	}

	public MessageSource getMessages() {
		return messages;
	}

	public Logs getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(Logs currentItem) {
		this.currentItem = currentItem;
	}

	public List<Logs> getLogList() {
		return logList;
	}

	public void setLogList(List<Logs> logList) {
		this.logList = logList;
	}

	public Date getCurrentDate() {
		return currentDate;
	}

	public void setCurrentDate(Date currentDate) {
		this.currentDate = currentDate;
	}

	public ProfileService getProfileService() {
		return profileService;
	}

	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}

}
