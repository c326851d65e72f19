/*
 * Keeps two option lists of activities: activityList holds every activity and activityLists holds
 * those of the selected activityGroup. Both are built at startup and rebuilt together by
 * refreshActivityList(). A caller that changes the group through setActivityGroup must refresh
 * afterwards for activityLists to follow.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.Activity;
import com.sysabex.sisadmin.entity.ActivityGroup;
import com.sysabex.sisadmin.entity.dao.ActivityDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.stereotype.Service;

@Service("activityService")
public class ActivityService {

	private List<SelectItem> activityList;
	private List<SelectItem> activityLists;
	/**
	 * Filter for activityLists; it is null until set, so the startup build queries with a null
	 * group.
	 */
	private ActivityGroup activityGroup;

	@Autowired
	ActivityDao activityJpa;

	@Autowired
	private MessageSource messages;

	@PostConstruct
	public void initActivityService() {
		updateActivityList();
		updateActivityListByActivityGroup();

	}

	/**
	 * Replaces the list with a new one and fills it. A null result from the DAO leaves it empty
	 * and adds the no-records message, while an empty result adds none.
	 */
	public void updateActivityList() {
		List<Activity> actList = activityJpa.findActivityEntities();

		activityList = new ArrayList<SelectItem>();
		if (actList != null) {
			for (Activity activity : actList) {
				activityList.add(new SelectItem(activity, activity.getName()));
			}
		} else {
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "Activity" }, "CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	/**
	 * Follows the same pattern as updateActivityList, filtered by the current activityGroup; the
	 * message names Activity for either list.
	 */
	public void updateActivityListByActivityGroup() {
		activityLists = new ArrayList<SelectItem>();
		List<Activity> aList = activityJpa.findActivityByActivityGroup(activityGroup);

		if (aList != null) {
			for (Activity activity : aList) {
				activityLists.add(new SelectItem(activity, activity.getName()));
			}
		} else {
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "Activity" }, "CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	public void refreshActivityList() {
		updateActivityList();
		updateActivityListByActivityGroup();
	}

	public List<SelectItem> getActivityList() {
		return activityList;
	}

	public void setActivityList(List<SelectItem> activityList) {
		this.activityList = activityList;
	}

	public void setActivityJpa(ActivityDao activityJpa) {
		this.activityJpa = activityJpa;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public ActivityGroup getActivityGroup() {
		return activityGroup;
	}

	public void setActivityGroup(ActivityGroup activityGroup) {
		this.activityGroup = activityGroup;
	}

	public List<SelectItem> getActivityLists() {
		return activityLists;
	}

	public void setActivityLists(List<SelectItem> activityLists) {
		this.activityLists = activityLists;
	}

}
