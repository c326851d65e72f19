/*
 * Request-scoped JSF backing for activity groups. Each request loads all ActivityGroup rows into
 * activityGroupList in @PostConstruct. create, update and delete write currentItem through
 * ActivityGroupDao and post a localized success message. create and delete also call
 * refreshActivityGroupList on ActivityGroupService and reload activityGroupList; update does
 * neither, so the table keeps the rows read at the start of the request.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.ActivityGroup;
import com.sysabex.sisadmin.entity.dao.ActivityGroupDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ActivityGroupService;

import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("activityGroupBean")
@Scope("request")
public class ActivityGroupBean {

	/**
	 * Form-bound group; it starts empty on every request because the bean is request scoped.
	 */
	private ActivityGroup currentItem = new ActivityGroup();

	@Autowired
	private MessageSource messages;

	@Autowired
	private ActivityGroupDao activityGroupJpa;

	private Logger log = Logger.getLogger(ActivityGroupBean.class);

	private int rows;

	private boolean editItem;

	private String beanName = "activityGroupBean";

	@Autowired
	private ActivityGroupService activityGroupService;

	private List<ActivityGroup> activityGroupList;

	/**
	 * Runs once per request; create and delete call it again so the list includes their change.
	 */
	@PostConstruct
	private void viewActivityGroup() {
		activityGroupList = activityGroupJpa.findActivityGroupEntities();
	}

	public void create() {
		activityGroupJpa.create(currentItem);
		// The entity label passed is "Activity", so the messages for groups read the same as those
		// for single activities.
		String message = messages.getMessage("data.add",
				new Object[] { currentItem.getName(), "Activity" }, "Added",
				null);
		JSFHelper.addSuccessMessage(message);
		// Blanks the form after a successful create; an exception from create skips this, the
		// message and the refresh.
		currentItem = new ActivityGroup();
		activityGroupService.refreshActivityGroupList();
		viewActivityGroup();
	}

	public void delete() throws DataException {
		// currentItem must hold the id of a stored group; if destroy throws, no message is posted
		// and nothing is refreshed.
		activityGroupJpa.destroy(currentItem.getId());
		String message = messages.getMessage("data.delete",
				new Object[] { "Activity" }, "Deleted", null);
		JSFHelper.addSuccessMessage(message);
		activityGroupService.refreshActivityGroupList();
		viewActivityGroup();
	}

	public void update() {
		// The object returned by edit replaces currentItem, so its name drives the message.
		currentItem = activityGroupJpa.edit(getCurrentItem());
		String message = messages.getMessage("data.update",
				new Object[] { currentItem.getName(), "Activity" }, "Updated",
				null);
		JSFHelper.addSuccessMessage(message);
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
		// Turning edit mode off drops the selected group so the form shows a blank one.
		if (!editItem)
			currentItem = new ActivityGroup();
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

	public ActivityGroup getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(ActivityGroup currentItem) {
		this.currentItem = currentItem;
	}

	public Logger getLog() {
		return log;
	}

	public void setLog(Logger log) {
		this.log = log;
	}

	public void setActivityGroupJpa(ActivityGroupDao activityGroupJpa) {
		this.activityGroupJpa = activityGroupJpa;
	}

	public List<ActivityGroup> getActivityGroupList() {
		return activityGroupList;
	}

	public void setActivityGroupList(List<ActivityGroup> activityGroupList) {
		this.activityGroupList = activityGroupList;
	}

	public ActivityGroupService getActivityGroupService() {
		return activityGroupService;
	}

	public void setActivityGroupService(
			ActivityGroupService activityGroupService) {
		this.activityGroupService = activityGroupService;
	}

}
