/*
 * Loads the school's grade groups into a per-session select list for JSF pages, and copies grade
 * groups into another profile. Both updateGradeGroupList and switchGradeGroup read the groups for
 * the profile returned by profileService.getSchool(). The copy step links each new group to its
 * source through prevId. It also rebinds the group's MarksGrades to the copies already present in
 * the target profile, so those MarksGrades copies need to exist before it runs.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.GradeGroup;
import com.sysabex.sisadmin.entity.MarksGrades;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.dao.GradeGroupDao;
import com.sysabex.sisadmin.entity.dao.MarksGradesDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@SuppressWarnings("serial")
@Service("gradeGroupService")
@Scope("session")
public class GradeGroupService {
	/**
	 * Select items whose value is the GradeGroup entity and whose label is its name; each update
	 * call replaces the whole list.
	 */
	private List<SelectItem> gradeGroupList;

	@Autowired
	GradeGroupDao gradeGroupJpa;
	@Autowired
	private MessageSource messages;
	@Autowired
	private ProfileService profileService;
	@Autowired
	MarksGradesDao marksGradesjpa;

	/**
	 * Runs after injection, so profileService is available when the first list is built.
	 */
	@PostConstruct
	public void initGradeGroupService() {
		updateGradeGroupList();
	}

	public void updateGradeGroupList() {
		List<GradeGroup> gList = gradeGroupJpa
				.findGradeGroupEntities(profileService.getSchool().getProfile());
		// A fresh list is assigned before the null check, so a null result leaves an empty list
		// rather than the previous entries.
		gradeGroupList = new ArrayList<SelectItem>();
		if (gList != null) {
			for (GradeGroup gradeGroup : gList) {
				gradeGroupList.add(new SelectItem(gradeGroup,gradeGroup.getName()));
			}
		} else {
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "gradeGroup" }, "CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	/*
	 * Switch Academic year method
	 */
	public void switchGradeGroup(Profile scProfile) {
		List<GradeGroup> gradeGroupList = gradeGroupJpa
				.findGradeGroupEntities(profileService.getSchool().getProfile());
		List<GradeGroup> newGradeGroupList = new ArrayList<GradeGroup>();
		List<GradeGroup> oldGradeGroupList = new ArrayList<GradeGroup>();
		GradeGroup newMrkGrd;
		// Example: if scProfile already holds a group with prevId 7, the source group with id 7
		// takes the edit branch; otherwise a new group with prevId 7 is built.
		for (GradeGroup mrkGrd : gradeGroupList) {
			newMrkGrd = new GradeGroup();
			GradeGroup createdGradeGrp = gradeGroupJpa.findGradeGroupByPrevId(
					scProfile, mrkGrd.getId());

			if (createdGradeGrp == null) {

				newMrkGrd.setPrevId(mrkGrd.getId());
				newMrkGrd.setProfile(scProfile);
				newMrkGrd.setDescription(mrkGrd.getDescription());
				newMrkGrd.setName(mrkGrd.getName());

				List<MarksGrades> marksGradesList = new ArrayList<MarksGrades>();
				// Each MarksGrades is swapped for its copy in scProfile; one with no copy yet is
				// dropped from the new group's list.
				for (MarksGrades marksGrades : mrkGrd.getMarksGrades()) {
					MarksGrades newSub = marksGradesjpa
							.findMarksGradesByPrevId(scProfile,
									marksGrades.getId());
					if (newSub != null) {
						marksGradesList.add(newSub);
					}
				}
				newMrkGrd.setMarksGrades(marksGradesList);
				newGradeGroupList.add(newMrkGrd);
			} else {
				List<MarksGrades> marksGradesList = new ArrayList<MarksGrades>();
				for (MarksGrades marksGrades : mrkGrd.getMarksGrades()) {
					MarksGrades newSub = marksGradesjpa
							.findMarksGradesByPrevId(scProfile,
									marksGrades.getId());
					if (newSub != null) {
						marksGradesList.add(newSub);
					}
				}
				createdGradeGrp.setMarksGrades(marksGradesList);
				oldGradeGroupList.add(createdGradeGrp);
			}
		}
		// New copies and already existing copies go to the DAO in two separate calls after the
		// loop.
		gradeGroupJpa.create(newGradeGroupList);
		gradeGroupJpa.edit(oldGradeGroupList);

	}

	public void refreshGradeGroupList() {
		updateGradeGroupList();
	}

	public List<SelectItem> getGradeGroupList() {
		return gradeGroupList;
	}

	public void setGradeGroupList(List<SelectItem> gradeGroupList) {
		this.gradeGroupList = gradeGroupList;
	}

	public void setGradeGroupJpa(GradeGroupDao gradeGroupJpa) {
		this.gradeGroupJpa = gradeGroupJpa;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}
}
