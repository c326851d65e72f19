/*
 * Backs a request-scoped page that assigns a subject list to combinations of grade and section in
 * the current school profile. create pairs every chosen grade with every chosen section, skips
 * pairs that already have a record and saves one new record per remaining pair with the chosen
 * subjects. delete and update act on the single current item. The construction-time list is
 * reloaded after create and delete, and reset clears the item and the three selections.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Subject;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("gradeSubjectsBean")
@Scope("request")
public class GradeSubjectsBean {

	// attributes
	private GradeSubjects currentItem = new GradeSubjects();
	@Autowired
	private GradeSubjectsDao gradeSubjectsJpa;
	@Autowired
	private MessageSource messages;

	private static final Log log = LogFactory.getLog(GradeSubjectsBean.class);

	private int rows;
	private boolean editItem;
	private String beanName = "gradeSubjects";
	private List<GradeSubjects> gradeSubjectsList;

	private List<Grade> grades;
	@Autowired
	private ProfileService profileService;
	private List<Section> sections;
	private List<Subject> subjects;

	/**
	 * Loads only records of the school's profile; it runs after injection and again after create
	 * and delete.
	 */
	@PostConstruct
	private void viewGradeSubjects() {
		gradeSubjectsList = gradeSubjectsJpa.findGradeSubjectsEntities(profileService.getSchool().getProfile());
	}

	/**
	 * For example, 2 grades and 3 sections give 6 lookups, and if one pair already has a record, 5
	 * new ones are saved in one edit call. Empty grade or section lists create nothing and lead to
	 * the already-exists message.
	 */
	public void create() {
		List<GradeSubjects> gradeSubList = new ArrayList<GradeSubjects>();
		for (Grade grd : grades) {
			for (Section sec : sections) {
				GradeSubjects gradeSubjects = gradeSubjectsJpa
						.gradeSubjectsByGradeSection(grd, sec,profileService.getSchool().getProfile());
				if (gradeSubjects == null) {
					GradeSubjects grSub = new GradeSubjects();
					grSub.setProfile(profileService.getSchool().getProfile());
					grSub.setGrade(grd);
					grSub.setSection(sec);
					grSub.setSubjects(subjects);
					gradeSubList.add(grSub);
				}
			}
		}
		if (gradeSubList != null && gradeSubList.size() > 0) {
			gradeSubjectsJpa.edit(gradeSubList);
			String message = messages.getMessage("data.add", new Object[] { "",
					"Grade Subject" }, "Added", null);
			JSFHelper.addSuccessMessage(message);
			// Resetting before the reload clears the form and selections for the next entry.
			reset();
			viewGradeSubjects();
		} else {
			JSFHelper
					.addErrorMessage("Class Subjects already exists,Please Edit ClassSubjects");
		}
	}

	public void delete() throws DataException {
		// Removes the record by the current item's id and reloads the table.
		gradeSubjectsJpa.destroy(currentItem.getId());
		String message = messages.getMessage("data.delete",
				new Object[] { "Grade Subject" }, "Deleted", null);
		JSFHelper.addSuccessMessage(message);
		viewGradeSubjects();
	}

	public void update() {
		// Keeps the entity returned by edit as the current item; the table is not reloaded here.
		currentItem = gradeSubjectsJpa.edit(getCurrentItem());
		String message = messages.getMessage("data.update", new Object[] { "",
				"Grade Subject" }, "Updated", null);
		JSFHelper.addSuccessMessage(message);
	}

	// get and set methods

	public GradeSubjects getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(GradeSubjects currentItem) {
		this.currentItem = currentItem;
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

	/**
	 * subjects always ends as the current item's list, overwriting the empty list that reset set,
	 * so the subject picker starts from the item being edited.
	 */
	public void setEditItem(boolean editItem) {
		if (!editItem)
			reset();
		this.editItem = editItem;
		subjects = currentItem.getSubjects();
	}

	/**
	 * Collections.emptyList is immutable, so the page must replace these lists through the setters
	 * rather than add to them.
	 */
	public void reset() {
		currentItem = new GradeSubjects();
		grades = Collections.emptyList();
		sections = Collections.emptyList();
		subjects = Collections.emptyList();
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public List<GradeSubjects> getGradeSubjectsList() {
		return gradeSubjectsList;
	}

	public void setGradeSubjectsList(List<GradeSubjects> gradeSubjectsList) {
		this.gradeSubjectsList = gradeSubjectsList;
	}

	public void setGradeSubjectsJpa(GradeSubjectsDao gradeSubjectsJpa) {
		this.gradeSubjectsJpa = gradeSubjectsJpa;
	}

	public List<Grade> getGrades() {
		return grades;
	}

	public void setGrades(List<Grade> grades) {
		this.grades = grades;
	}

	public List<Section> getSections() {
		return sections;
	}

	public void setSections(List<Section> sections) {
		this.sections = sections;
	}

	public List<Subject> getSubjects() {
		return subjects;
	}

	public void setSubjects(List<Subject> subjects) {
		this.subjects = subjects;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

}
