/*
 * Builds JSF select-item lists of subject groups and their sub-groups for one user session, each
 * item holding the entity as value and its name as label. The selected subject and subject group
 * are session state set through setters. The lists are rebuilt only when an update or filter
 * method is called, so callers must call the matching method after changing a selection.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.Subject;
import com.sysabex.sisadmin.entity.SubjectGroup;
import com.sysabex.sisadmin.entity.SubjectSubGroup;
import com.sysabex.sisadmin.entity.dao.SubjectGroupDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.stereotype.Service;

/**
 * Session scope with a class-based proxy lets longer-lived beans hold this bean, and each call is
 * routed to the current session's instance.
 */
@Service("subjectGroupService")
@Scope(value = "session", proxyMode = ScopedProxyMode.TARGET_CLASS)
public class SubjectGroupService {

	/**
	 * Holds either every subject group or only the selected subject's groups, depending on whether
	 * updateSubjectGroupList or updateSubjectGroupBySubject ran last.
	 */
	private List<SelectItem> subjectGroupList;
	private List<SelectItem> gradeSubjectGroups;

	private static final Log log = LogFactory.getLog(SubjectGroupService.class);

	@Autowired
	private MessageSource messages;

	@Autowired
	private SubjectGroupDao subjectGroupJpa;

	private Subject subject;
	private SubjectGroup subjectGroup;
	private List<SelectItem> subjectSubGroups;

	@PostConstruct
	public void initSubjectGroupService() {
		// At construction no subject or subject group has been selected yet, so the filtered list
		// and the sub-group list start empty and only the full list is filled.
		filterSubjectGroupBySubject();
		updateSubjectGroupList();
		updateSubjectSubGroupBySubject();
	}

	public void updateSubjectGroupList() {

		List<SubjectGroup> subjectGrpList = subjectGroupJpa
				.findSubjectGroupEntities();
		subjectGroupList = new ArrayList<SelectItem>();

		// Only a null result posts the no-records message; an empty list from the DAO leaves the
		// list empty with no message.
		if (subjectGrpList != null) {
			for (SubjectGroup subGrp : subjectGrpList) {
				subjectGroupList.add(new SelectItem(subGrp,
						subGrp.getName()));
			}
		} else {
			// Falls back to the text "CheckForNoRecords" when the key is missing; the null locale
			// argument is passed straight to MessageSource.
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "SubjectGroup" }, "CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	public void refreshSubjectGroupList() {

		updateSubjectGroupList();

	}

	public void updateSubjectGroupBySubject() {

		subjectGroupList = new ArrayList<SelectItem>();

		if (subject != null) {

			for (SubjectGroup subGrp : subject.getSubjectGroups()) {
				subjectGroupList.add(new SelectItem(subGrp,
						subGrp.getName()));
			}

		}
	}

	public void filterSubjectGroupBySubject() {

		gradeSubjectGroups = new ArrayList<SelectItem>();

		if (subject != null) {

			for (SubjectGroup subGrp : subject.getSubjectGroups()) {
				gradeSubjectGroups.add(new SelectItem(subGrp, subGrp.getName()));
			}

		}
	}

	/**
	 * Uses the selected subject group rather than the subject, and lists that group's
	 * getSubjectGroupCategory entries; with no group selected the list is empty.
	 */
	public void updateSubjectSubGroupBySubject() {

		subjectSubGroups = new ArrayList<SelectItem>();

		if (subjectGroup != null) {
			for (SubjectSubGroup subGrp : subjectGroup
					.getSubjectGroupCategory()) {
				subjectSubGroups
						.add(new SelectItem(subGrp, subGrp.getName()));
			}
		}
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public List<SelectItem> getSubjectGroupList() {
		return subjectGroupList;
	}

	public void setSubjectGroupList(List<SelectItem> subjectGroupList) {
		this.subjectGroupList = subjectGroupList;
	}

	public void setSubjectGroupJpa(SubjectGroupDao subjectGroupJpa) {
		this.subjectGroupJpa = subjectGroupJpa;
	}

	public Subject getSubject() {
		return subject;
	}

	public void setSubject(Subject subject) {
		this.subject = subject;
	}

	public List<SelectItem> getGradeSubjectGroups() {
		return gradeSubjectGroups;
	}

	public void setGradeSubjectGroups(List<SelectItem> gradeSubjectGroups) {
		this.gradeSubjectGroups = gradeSubjectGroups;
	}

	public SubjectGroup getSubjectGroup() {
		return subjectGroup;
	}

	public void setSubjectGroup(SubjectGroup subjectGroup) {
		this.subjectGroup = subjectGroup;
	}

	public List<SelectItem> getSubjectSubGroups() {
		return subjectSubGroups;
	}

	public void setSubjectSubGroups(List<SelectItem> subjectSubGroups) {
		this.subjectSubGroups = subjectSubGroups;
	}
}
