/*
 * Builds per-session grade select lists for JSF pages and offers lookup maps keyed by grade
 * weight. One list holds every grade, one is filtered by the user's role, and one is drawn from a
 * teacher's class assignments. Each update method replaces gradeListConverter with a converter
 * over the grades it just listed, so the converter matches whichever list was built last. At
 * start-up that is the role-filtered list. The video conference list also rebuilds the section
 * list in SectionService.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.backing.ControllerBean;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.StaffClassDetails;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.entity.dao.GradeDao;
import com.sysabex.sisadmin.gui.utils.GradeListConverter;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@SuppressWarnings("serial")
@Service("gradeService")
@Scope("session")
public class GradeService {
	/**
	 * Shared by all three update methods; it holds only the grades from the most recent update, so
	 * the list on screen and the converter must come from the same call.
	 */
	private GradeListConverter gradeListConverter;
	/**
	 * Holds all grades, or only the teacher's grades after updateGradeListForVedioConf has run.
	 */
	private List<SelectItem> leftGradeList;
	/**
	 * Holds the grades filtered by the user's role in updateGradesList.
	 */
	private List<SelectItem> leftGradesList;
	@Autowired
	private MessageSource messages;
	@Autowired
	private GradeDao gradeJpa;
	@Autowired
	private ControllerBean controller;
	/**
	 * Must be set through setTeachers before updateGradeListForVedioConf is called, since that
	 * method reads its staff class details.
	 */
	private Teachers teachers;
	@Autowired
	private SectionService sectionService;

	public void setGradeJpa(GradeDao gradeJpa) {
		this.gradeJpa = gradeJpa;
	}

	@PostConstruct
	public void initGradeService() {
		// Order matters: updateGradesList runs second, so its converter is the one kept after
		// init.
		updateGradeList();
		updateGradesList();
	}

	public void updateGradeList() {
		List<Grade> gradeList = gradeJpa.findGradeEntities();
		leftGradeList = new ArrayList<SelectItem>();
		if (gradeList != null) {
			for (Grade grade : gradeList) {
				leftGradeList.add(new SelectItem(grade, grade.getName()));
			}
			gradeListConverter = new GradeListConverter(gradeList);
		} else {
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "Classes" }, "CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	// populate class dorp down based on role
	public void updateGradesList() {
		List<Grade> gradeList = new ArrayList<Grade>();
		// if admin then find complete class
		gradeList = gradeJpa.findGradeEntities();
		// Role rules: admins see every grade. A teacher user sees the teacher's own grade list, or
		// none if that list is null. A user without a teacher sees none. When getUsr() returns
		// null, the full list loaded above is kept.
		if ("ROLE_ADMIN".equals(controller.getUserRole())) {
			gradeList = gradeJpa.findGradeEntities();
		} else {
			// check if User has Teacher or not
			if (controller.getUsr() != null) {
				// User has teacher, use the teacher's grade list
				if (controller.getUsr().getTeacher() != null) {
					if (controller.getUsr().getTeacher().getGradeList() != null) {
						gradeList = controller.getUsr().getTeacher()
								.getGradeList();
					} else {
						gradeList = new ArrayList<Grade>();
					}
				} else {
					// User doesn't have Teacher
					gradeList = new ArrayList<Grade>();
				}

			}
		}

		leftGradesList = new ArrayList<SelectItem>();
		if (gradeList != null) {
			for (Grade grade : gradeList) {
				leftGradesList.add(new SelectItem(grade, grade.getName()));
			}
			gradeListConverter = new GradeListConverter(gradeList);
		} else {
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "Classes" }, "CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	/**
	 * Update grade list for video conf
	 */
	public void updateGradeListForVedioConf() {
		List<Grade> gradeList = new ArrayList<Grade>();
		// find grade from teachers grade list
		for (StaffClassDetails scd : teachers.getStaffClassDetailsList()) {
			if (!gradeList.contains(scd.getGrade())) {
				gradeList.add(scd.getGrade());
			}
		}
		leftGradeList = new ArrayList<SelectItem>();
		if (gradeList != null) {
			for (Grade grade : gradeList) {
				leftGradeList.add(new SelectItem(grade, grade.getName()));
			}
			gradeListConverter = new GradeListConverter(gradeList);
		} else {
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "Classes" }, "CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}
		// The section list is rebuilt after the grade list.
		sectionService.updateSectionList();
	}

	/*
	 * Returns Grade Map
	 */
	public Map<Integer, Grade> getGradeMap() {
		List<Grade> gradesList = gradeJpa.findGradeEntities();
		Map<Integer, Grade> gradesMap = new HashMap<Integer, Grade>();
		// Keys are grade weights; when two grades share a weight, the one later in the DAO result
		// replaces the earlier, since HashMap.put overwrites.
		for (Grade grade : gradesList) {
			gradesMap.put(grade.getWeight(), grade);
		}
		return gradesMap;
	}

	/*
	 * Returns Grade Name Map
	 */
	public Map<Integer, String> getGradeNameMap() {
		List<Grade> gradesList = gradeJpa.findGradeEntities();
		Map<Integer, String> gradesMap = new HashMap<Integer, String>();
		// Uses the same weight keys as getGradeMap but maps to names only.
		for (Grade grade : gradesList) {
			gradesMap.put(grade.getWeight(), grade.getName());
		}
		return gradesMap;
	}

	public void refreshGradeList() {
		// Rebuilds only the all-grades list; leftGradesList keeps its contents, but the converter
		// is replaced.
		updateGradeList();
	}

	public GradeListConverter getGradeListConverter() {
		return gradeListConverter;
	}

	public void setGradeListConverter(GradeListConverter gradeListConverter) {
		this.gradeListConverter = gradeListConverter;
	}

	public List<SelectItem> getLeftGradeList() {
		return leftGradeList;
	}

	public void setLeftGradeList(List<SelectItem> leftGradeList) {
		this.leftGradeList = leftGradeList;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public List<SelectItem> getLeftGradesList() {
		return leftGradesList;
	}

	public void setLeftGradesList(List<SelectItem> leftGradesList) {
		this.leftGradesList = leftGradesList;
	}

	public ControllerBean getController() {
		return controller;
	}

	public void setController(ControllerBean controller) {
		this.controller = controller;
	}

	public Teachers getTeachers() {
		return teachers;
	}

	public void setTeachers(Teachers teachers) {
		this.teachers = teachers;
	}


}
