/*
 * Backs a request-scoped page for grade group classes of the current school profile: after
 * injection it loads that profile's records, and create, delete and update write the current item
 * through the DAO, post a success message and ask the service to refresh its list. The grade pick
 * list has two sides that the add and remove methods keep in step. gradeList holds the grades
 * still available, and the current item's grade list holds the chosen ones, so each move takes the
 * selected grade, or all of them, from one side to the other. gradeList starts null in every
 * request. adjustGradeList, setEditItem(false), removeAllGrades or setGradeList must fill it
 * before the move methods run.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeGroupClasses;
import com.sysabex.sisadmin.entity.dao.GradeDao;
import com.sysabex.sisadmin.entity.dao.GradeGroupClassesDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.GradeGroupClassesService;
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

/**
 * Request scope gives each request a fresh bean, so currentItem, grade and gradeList come back
 * only through the setters the page calls.
 */
@Component("gradeGroupClassesBean")
@Scope("request")
public class GradeGroupClassesBean {

	// attributes
	private GradeGroupClasses currentItem = new GradeGroupClasses();
	@Autowired
	private GradeGroupClassesDao gradeGroupClassesJpa;
	@Autowired
	private MessageSource messages;
	@Autowired
	private GradeDao gradeJpa;

	private static final Log log = LogFactory
			.getLog(GradeGroupClassesBean.class);
	private int rows;
	private boolean editItem;
	private String beanName = "gradeGroupClasses";
	/**
	 * Rows shown in the table; create and delete reload it, while update leaves it as loaded at
	 * construction.
	 */
	private List<GradeGroupClasses> gradeGroupClassesList;
	/**
	 * Grades not yet chosen for the current item; adjustGradeList builds it as all grades minus
	 * the item's grades.
	 */
	private List<Grade> gradeList;
	/**
	 * Grade selected on the page, which addGrades and removeGrades move between gradeList and the
	 * item.
	 */
	private Grade grade;

	@Autowired
	private GradeGroupService gradeGroupService;
	@Autowired
	private GradeGroupClassesService gradeGroupClassesService;
	@Autowired
	private ProfileService profileService;

	/**
	 * Runs once after injection and again after create and delete, loading only the records of the
	 * school's profile; it expects getSchool() to return a school.
	 */
	@PostConstruct
	private void viewGradeGroupClasses() {
		gradeGroupClassesList = gradeGroupClassesJpa
				.findGradeGroupClassesEntities(profileService.getSchool()
						.getProfile());
	}

	public void create() {
		// The profile is stamped before persisting so the new record appears in the
		// profile-filtered list reloaded below.
		currentItem.setProfile(profileService.getSchool().getProfile());
		gradeGroupClassesJpa.create(currentItem);
		JSFHelper.addSuccessMessage("Grade Group Classes Added Successfully..");
		// A fresh item clears the form, so the next create does not reuse the entity just
		// persisted.
		currentItem = new GradeGroupClasses();
		viewGradeGroupClasses();
		gradeGroupClassesService.refreshGradeGroupClassesList();
	}

	public void delete() throws DataException {
		gradeGroupClassesJpa.destroy(currentItem.getId());
		String message = messages.getMessage("data.delete",
				new Object[] { "Grade Group" }, "Deleted", null);
		JSFHelper.addSuccessMessage(message);
		gradeGroupClassesService.refreshGradeGroupClassesList();
		viewGradeGroupClasses();
	}

	/**
	 * edit returns the stored entity, which replaces currentItem so later actions in the request
	 * work on it.
	 */
	public void update() {
		currentItem = gradeGroupClassesJpa.edit(getCurrentItem());
		gradeGroupClassesService.refreshGradeGroupClassesList();
		JSFHelper.addSuccessMessage("Grade Group Classes Updated Successfully..");
	}

	/**
	 * Lookups rely on Grade equality; for example, with all grades A, B, C and the item holding B,
	 * gradeList ends as A, C.
	 */
	public void adjustGradeList() {

		gradeList = gradeJpa.findGradeEntities();

		if (currentItem != null && currentItem.getGrade() != null) {
			for (Grade grade : currentItem.getGrade()) {
				if (gradeList.contains(grade))
					gradeList.remove(grade);
			}
		}

	}

	/**
	 * With no chosen list yet, the item takes the gradeList object itself. Nulling gradeList
	 * afterwards keeps the available side from pointing at the list the item now owns.
	 */
	public void addAllGrades() {
		if (currentItem.getGrade()!=null){
			currentItem.getGrade().addAll(gradeList);
		}
		else{
			currentItem.setGrade(gradeList);
		}
		
		gradeList = null;
		gradeGroupClassesService.refreshGradeGroupClassesList();
	}

	public void addGrades() {
		if (currentItem.getGrade() != null)
			currentItem.getGrade().add(grade);
		else {
			// The item had no grade list yet, so a new one-element list is created for it.
			List<Grade> subGrpList = new ArrayList<Grade>();
			subGrpList.add(grade);
			currentItem.setGrade(subGrpList);
		}
		gradeList.remove(grade);

		gradeGroupClassesService.refreshGradeGroupClassesList();
	}

	/**
	 * Clearing the choice sets the item's grades to null rather than emptying them, and every
	 * grade becomes available again.
	 */
	public void removeAllGrades() {
		currentItem.setGrade(null);
		gradeList = gradeJpa.findGradeEntities();
	}

	public void removeGrades() {
		if (currentItem.getGrade() != null)
			currentItem.getGrade().remove(grade);
		gradeList.add(grade);

	}

	// get and set methods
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
		// Leaving edit mode starts a new entry: an empty item and the full grade list as the
		// available side.
		if (!editItem) {
			gradeList = gradeJpa.findGradeEntities();
			currentItem = new GradeGroupClasses();
		}
		this.editItem = editItem;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public MessageSource getMessages() {
		return messages;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public GradeGroupClasses getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(GradeGroupClasses currentItem) {
		this.currentItem = currentItem;
	}

	public GradeGroupClassesDao getGradeGroupClassesJpa() {
		return gradeGroupClassesJpa;
	}

	public void setGradeGroupClassesJpa(
			GradeGroupClassesDao gradeGroupClassesJpa) {
		this.gradeGroupClassesJpa = gradeGroupClassesJpa;
	}

	public GradeDao getGradeJpa() {
		return gradeJpa;
	}

	public void setGradeJpa(GradeDao gradeJpa) {
		this.gradeJpa = gradeJpa;
	}

	public List<GradeGroupClasses> getGradeGroupClassesList() {
		return gradeGroupClassesList;
	}

	public void setGradeGroupClassesList(
			List<GradeGroupClasses> gradeGroupClassesList) {
		this.gradeGroupClassesList = gradeGroupClassesList;
	}

	public List<Grade> getGradeList() {
		return gradeList;
	}

	public void setGradeList(List<Grade> gradeList) {
		this.gradeList = gradeList;
	}

	public Grade getGrade() {
		return grade;
	}

	public void setGrade(Grade grade) {
		this.grade = grade;
	}

	public GradeGroupService getGradeGroupService() {
		return gradeGroupService;
	}

	public void setGradeGroupService(GradeGroupService gradeGroupService) {
		this.gradeGroupService = gradeGroupService;
	}

	public GradeGroupClassesService getGradeGroupClassesService() {
		return gradeGroupClassesService;
	}

	public void setGradeGroupClassesService(
			GradeGroupClassesService gradeGroupClassesService) {
		this.gradeGroupClassesService = gradeGroupClassesService;
	}
}
