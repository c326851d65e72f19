/*
 * Builds SelectItem options of the assignments for a profile, each labelled by its assignment
 * text. The bean is request scoped, so each request gets a new instance that builds the list once
 * at construction, and refreshAssignmentList() rebuilds it within that request.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.Assignment;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.dao.AssignmentDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service("assignmentService")
@Scope("request")
public class AssignmentService {

	private List<SelectItem> assignmentList;

	@Autowired
	AssignmentDao assignmentJpa;

	@Autowired
	private MessageSource messages;
	/**
	 * Starts null in each new instance, so the first update uses the school's profile.
	 */
	private Profile profile;
	@Autowired
	private ProfileService profileService;

	@PostConstruct
	public void initAssignmentService() {
		updateAssignmentList();
	}

	public void updateAssignmentList() {

		// A non-null profile that differs from the current one is replaced by
		// ProfileService.getProfile(), and otherwise the school's profile is used. A later refresh
		// in the same request can therefore switch from the school's profile to the one
		// ProfileService returns.
		if (profile != null && !profile.equals(profileService.getCurrentProfile())) {
			profile = profileService.getProfile();
		} else {
			profile = profileService.getSchool().getProfile();
		}
		List<Assignment> aList = assignmentJpa.findAssignmentEntities(profile);

		assignmentList = new ArrayList<SelectItem>();
		// A null result shows the no-records message and leaves the options empty.
		if (aList != null) {
			for (Assignment assignment : aList) {
				assignmentList.add(new SelectItem(assignment, assignment.getAssignment()));
			}
		} else {
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "Assignment" }, "CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	public void refreshAssignmentList() {
		updateAssignmentList();
	}

	public List<SelectItem> getAssignmentList() {
		return assignmentList;
	}

	public void setAssignmentList(List<SelectItem> assignmentList) {
		this.assignmentList = assignmentList;
	}

	public MessageSource getMessages() {
		return messages;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public void setAssignmentJpa(AssignmentDao assignmentJpa) {
		this.assignmentJpa = assignmentJpa;
	}
}
