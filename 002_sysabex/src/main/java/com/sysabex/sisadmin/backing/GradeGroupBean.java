/*
 * Manages grade groups, each holding a list of marks grades, for the school's profile.
 * marksGradesList works as the pool of marks grades still offered for assignment. The add and
 * remove methods move entries between that pool and the current group's list in memory only;
 * nothing is stored until create or update writes the group through the DAO. Create, update,
 * delete and both add methods also ask the grade group service to refresh its list.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.GradeGroup;
import com.sysabex.sisadmin.entity.MarksGrades;
import com.sysabex.sisadmin.entity.dao.GradeGroupDao;
import com.sysabex.sisadmin.entity.dao.MarksGradesDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.GradeGroupService;
import com.sysabex.sisadmin.service.ProfileService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component(value = "gradeGroupBean")
@Scope(value = "request")
public class GradeGroupBean {

	private GradeGroup currentItem = new GradeGroup();

	@Autowired
	private GradeGroupDao gradeGroupJpa;

	@Autowired
	private MessageSource messages;

	@Autowired
	private MarksGradesDao marksGradesJpa;

	private static final Log log = LogFactory
			.getLog(SubjectBean.class);
	private int rows;
	private boolean editItem;
	private String beanName = "gradeGroup";
	private List<GradeGroup> gradeGroupList;
	/**
	 * Pool of marks grades offered for assignment; it shrinks as entries are added to the group.
	 */
	private List<MarksGrades> marksGradesList;
	/**
	 * Marks grade picked on the page, used by addMarksGrades and removeMarksGrades.
	 */
	private MarksGrades marksGrades;

	@Autowired
	private GradeGroupService gradeGroupService;

	@Autowired
	private ProfileService profileService;

	@PostConstruct
	private void viewGradeGroup() {
		// Loads both the groups and the full pool for the school's profile; runs after injection
		// and again after create and delete.
		gradeGroupList = gradeGroupJpa.findGradeGroupEntities(profileService.getSchool().getProfile());
		marksGradesList = marksGradesJpa.findMarksGradesEntities(profileService.getSchool().getProfile());
	}

	public void create() {
		// The profile is set on the group just before it is persisted.
		currentItem.setProfile(profileService.getSchool().getProfile());
		gradeGroupJpa.create(currentItem);
		String message = messages.getMessage("data.add", new Object[] { currentItem.getName(), "Subject" }, "Added",
				null);
		JSFHelper.addSuccessMessage("Grade Group Added Successfully..");
		// The form item is replaced before the lists are reloaded.
		currentItem = new GradeGroup();
		viewGradeGroup();
		gradeGroupService.refreshGradeGroupList();
	}

	public void delete() throws DataException {

		// Deletes by the id of the current group; the object remains in currentItem.
		gradeGroupJpa.destroy(currentItem.getId());
		String message = messages.getMessage("data.delete", new Object[] { "Grade Group" }, "Deleted", null);
		JSFHelper.addSuccessMessage(message);
		gradeGroupService.refreshGradeGroupList();
		viewGradeGroup();
	}

	public void update() {

		// edit returns the stored copy, which replaces the form group.
		currentItem = gradeGroupJpa.edit(getCurrentItem());
		gradeGroupService.refreshGradeGroupList();
		String message = messages.getMessage("data.update", new Object[] { currentItem.getName(), "Subject" },
				"Updated", null);
		JSFHelper.addSuccessMessage("Grade Group Updated Successfully..");
	}

	public void addAllMakesGrades() {

		// Moves the whole pool into the group. Example: group [A] and pool [B, C] give [A, B, C].
		// When the group has no list yet, it takes the pool list object itself.
		if (currentItem.getMarksGrades() != null) {
			currentItem.getMarksGrades().addAll(marksGradesList);
		} else {
			currentItem.setMarksGrades(marksGradesList);
		}
		// After this the pool is null until removeAllMarksGrades or a new request loads it again.
		marksGradesList = null;
		gradeGroupService.refreshGradeGroupList();
	}

	public void addMarksGrades() {

		// The pick is appended to the group's list, or put in a new one-element list when the
		// group has none.
		if (currentItem.getMarksGrades() != null) {
			currentItem.getMarksGrades().add(marksGrades);
		} else {

			List<MarksGrades> subGrpList = new ArrayList<MarksGrades>();
			subGrpList.add(marksGrades);
			currentItem.setMarksGrades(subGrpList);
		}
		// The pick leaves the pool so that it is not offered twice.
		marksGradesList.remove(marksGrades);
		gradeGroupService.refreshGradeGroupList();
	}

	public void removeAllMarksGrades() {

		// Sets the group's list to null rather than empty, and refills the pool with every marks
		// grade of the profile from the DAO.
		currentItem.setMarksGrades(null);
		marksGradesList = marksGradesJpa.findMarksGradesEntities(profileService.getSchool().getProfile());
	}

	public void removeMarksGrades() {

		// Takes the pick out of the group when the group has a list, and in every case appends it
		// to the end of the pool.
		if (currentItem.getMarksGrades() != null) {
			currentItem.getMarksGrades().remove(marksGrades);

		}
		marksGradesList.add(marksGrades);
	}

	public GradeGroup getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(GradeGroup currentItem) {
		this.currentItem = currentItem;
	}

	public int getRows() {
		return rows;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

	public boolean isEditItem() {
		return editItem;
	}

	public void setEditItem(boolean editItem) {
		// Leaving edit mode discards the form group.
		if (!editItem) {
			currentItem = new GradeGroup();
		}
		this.editItem = editItem;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public GradeGroupDao getGradeGroupJpa() {
		return gradeGroupJpa;
	}

	public void setGradeGroupJpa(GradeGroupDao gradeGroupJpa) {
		this.gradeGroupJpa = gradeGroupJpa;
	}

	public MessageSource getMessages() {
		return messages;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public MarksGradesDao getMarksGradesJpa() {
		return marksGradesJpa;
	}

	public void setMarksGradesJpa(MarksGradesDao marksGradesJpa) {
		this.marksGradesJpa = marksGradesJpa;
	}

	public List<GradeGroup> getGradeGroupList() {
		return gradeGroupList;
	}

	public void setGradeGroupList(List<GradeGroup> gradeGroupList) {
		this.gradeGroupList = gradeGroupList;
	}

	public List<MarksGrades> getMarksGradesList() {
		return marksGradesList;
	}

	public void setMarksGradesList(List<MarksGrades> marksGradesList) {
		this.marksGradesList = marksGradesList;
	}

	public MarksGrades getMarksGrades() {
		return marksGrades;
	}

	public void setMarksGrades(MarksGrades marksGrades) {
		this.marksGrades = marksGrades;
	}

}
