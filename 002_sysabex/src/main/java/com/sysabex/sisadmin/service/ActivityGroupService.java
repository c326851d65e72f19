/*
 * Loads every activity group into SelectItem options at startup and again on
 * refreshActivityGroupList(), which only delegates to updateActivityGroupList().
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.ActivityGroup;
import com.sysabex.sisadmin.entity.dao.ActivityGroupDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.stereotype.Service;

@Service("activityGroupService")
public class ActivityGroupService {

	/**
	 * Volatile, and replaced whole rather than changed in place, so readers see either the old
	 * complete list or the new one.
	 */
	private volatile List<SelectItem> activityGroupList;

	@Autowired
	ActivityGroupDao activityGroupJpa;

	@Autowired
	private MessageSource messages;

	@PostConstruct
	public void initActivityGroupService() {
		updateActivityGroupList();
	}

	/**
	 * Builds the options in a local list before publishing it. A null result from the DAO
	 * publishes an empty list and shows the no-records message, while an empty result shows no
	 * message.
	 */
	public void updateActivityGroupList() {
		List<ActivityGroup> activityGrpList = activityGroupJpa.findActivityGroupEntities();

		List<SelectItem> newActivityGroupList = new ArrayList<SelectItem>();
		if (activityGrpList != null) {
			for (ActivityGroup activityGroup : activityGrpList) {
				newActivityGroupList.add(new SelectItem(activityGroup, activityGroup.getName()));
			}
		} else {
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "Activity Group" }, "CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}
		activityGroupList = newActivityGroupList;
	}

	public void refreshActivityGroupList() {
		updateActivityGroupList();
	}

	public List<SelectItem> getActivityGroupList() {
		return activityGroupList;
	}

	public void setActivityGroupList(List<SelectItem> activityGroupList) {
		this.activityGroupList = activityGroupList;
	}

	public void setActivityGroupJpa(ActivityGroupDao activityGroupJpa) {
		this.activityGroupJpa = activityGroupJpa;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

}
