/*
 * Loads every user when the request starts and marks each enabled one as selected, keyed by its
 * integer id. The page then edits that selection map, and updateInactiveUsers sets each user's
 * enabled flag to match it. A user who goes from disabled to enabled is sent an SMS before being
 * saved, and users with no entry in the map are left as they are.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Users;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.MessagePollerService;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sms.SMSException;

import java.util.HashMap;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("inactiveUsersBean")
@Scope("request")
public class InactiveUsersBean extends UsersBean {

	/**
	 * Maps a user id to its wanted state: true enables the user, false disables the user, and no
	 * entry leaves the user unchanged. Disabled users start with no entry.
	 */
	private HashMap<Integer, Boolean> usersSelected = new HashMap<Integer, Boolean>();
	private boolean selectAll;
	@Autowired
	private ProfileService profileService;
	@Autowired
	private MessagePollerService messagePollerService;

	public InactiveUsersBean() {

	}

	@PostConstruct
	public void init() {
		usersList = usersJpa.findUsersEntities();
		for (Users user : usersList) {
			if (user.isEnabled()) {
				usersSelected.put(user.getId().intValue(), true);
			}
		}

	}

	public void selectAllUsers() {
		// A fresh map drops every earlier pick. With selectAll false the map stays empty, so a
		// following update changes no one.
		usersSelected = new HashMap<Integer, Boolean>();
		log.debug("+++isSelectAll+++" + selectAll);
		if (selectAll) {
			if (usersList != null) {
				for (Users u : usersList) {
					usersSelected.put(u.getId().intValue(), true);
				}
			}
		}
	}

	public void selectUsers() {
		// Any individual pick clears selectAll, so the select-all state no longer claims every
		// user.
		selectAll = false;
		log.debug("+++studentsSelected+++" + usersSelected);
	}

	public void updateInactiveUsers() {
		if (usersList != null) {
			for (Users u : usersList) {
				if (usersSelected != null && usersSelected.get(u.getId().intValue()) != null) {
					// Selected
					if (usersSelected.get(u.getId().intValue())) {
						// Selected true
						if (!u.isEnabled()) {
							u.setEnabled(true);
							sendEnabledUserSms(u);
							usersJpa.edit(u);
						}
					} else {
						if (!usersSelected.get(u.getId().intValue())) {
							// A false entry saves the user as disabled even when the user was
							// already disabled.
							u.setEnabled(false);
						
							usersJpa.edit(u);
						}
					}
				}
			}
		}
		// The success message is added even when usersList is null and nothing was changed.
		JSFHelper.addSuccessMessage("Inactive Users updated Successfully");

	}

	/**
	 * Tells the user by SMS that the login is now active. A user without a mobile number gets
	 * nothing, and a failed send is only printed, so the update goes on.
	 */
	public void sendEnabledUserSms(Users user) {
		if (user.getMobileno() == null || user.getMobileno().trim().isEmpty()) {
			return;
		}
		String msg = "Dear Parent,\nYour account has been activated. User Name: " + user.getName();
		// The school name is added as a sign-off only when the profile service has a school.
		if (profileService.getSchool() != null) {
			msg += "\n-" + profileService.getSchool().getName();
		}
		try {
			messagePollerService.pushSMSMessages(user.getMobileno(), msg);
		} catch (SMSException e) {
			e.printStackTrace();
		}
	}

	public HashMap<Integer, Boolean> getUsersSelected() {
		return usersSelected;
	}

	public void setUsersSelected(HashMap<Integer, Boolean> usersSelected) {
		this.usersSelected = usersSelected;
	}

	public boolean isSelectAll() {
		return selectAll;
	}

	public void setSelectAll(boolean selectAll) {
		this.selectAll = selectAll;
	}

}
