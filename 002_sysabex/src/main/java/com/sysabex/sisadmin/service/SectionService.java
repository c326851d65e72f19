/*
 * A session-scoped Spring service that builds JSF select-item lists of sections for pages, in two
 * lists held side by side: sectionList and newSectionList. At creation, and on each refresh, both
 * lists are filled with every section, sorted, and each gets its own SectionListConverter over the
 * same sections. The grade-based methods later replace one of the lists with sections taken from
 * GradeSubjects rows. updateTeamSectionList can narrow that list further to the sections the
 * selected teacher teaches in that grade. The grade and teachers fields must be set through their
 * setters before the methods that read them are called, and the class-based scoped proxy lets
 * wider-scoped beans hold a reference to this per-session bean.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.StaffClassDetails;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.entity.dao.SectionDao;
import com.sysabex.sisadmin.entity.dao.StaffClassDetailsDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.gui.utils.SectionListConverter;

import java.util.ArrayList;
import java.util.Collections;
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

@Service("sectionService")
@Scope(value = "session", proxyMode = ScopedProxyMode.TARGET_CLASS)
public class SectionService {
	/**
	 * Holds all sections after updateSectionList(), or the grade-derived sections after
	 * updateSectionToList; each rebuild assigns a fresh list rather than clearing the old one.
	 */
	private List<SelectItem> sectionList;
	final private static Log log = LogFactory.getLog(SectionService.class);
	
	/**
	 * @return the sectionList
	 */
	public List<SelectItem> getSectionList() {
		return sectionList;
	}

	/**
	 * @param sectionList the sectionList to set
	 */
	public void setSectionList(List<SelectItem> sectionList) {
		this.sectionList = sectionList;
	}

	/**
	 * Written by updateSectionList(), updateSectionList(List) and updateTeamSectionList, so it
	 * shows whichever of these ran last.
	 */
	private List<SelectItem> newSectionList;
	private SectionListConverter sectionListConverter;
	public SectionListConverter getNewSectionListConverter() {
		return newSectionListConverter;
	}

	/**
	 * @param newSectionListConverter the newSectionListConverter to set
	 */
	public void setNewSectionListConverter(
			SectionListConverter newSectionListConverter) {
		this.newSectionListConverter = newSectionListConverter;
	}

	/**
	 * Only the no-argument updateSectionList assigns a new converter here, so the grade-based
	 * rebuilds of newSectionList leave the converter built from all sections in place.
	 */
	private SectionListConverter newSectionListConverter;
	@Autowired
	private MessageSource messages;
	@Autowired
	private SectionDao sectionJpa;
	private Teachers teachers;

	public void setSectionJpa(SectionDao sectionJpa) {
		this.sectionJpa = sectionJpa;
	}
	
	/**
	 * Runs once when the session bean is created, so both lists and both converters exist before
	 * any page reads them.
	 */
	@PostConstruct
	public void initSectionService() {
		 updateSectionList();
 }
	
	/**
	 * Keeps the teacher-filtered sections from the last updateTeamSectionList call; it is
	 * replaced, not appended to, on each call that filters.
	 */
	private List<Section> staffSectionList = new ArrayList<Section>();
	@Autowired
	private StaffClassDetailsDao staffClassDetailsJpa;
	private Grade grade;

	/**
	 * Reads the grade field, so setGrade must be called first; the rows returned for that grade
	 * feed the unfiltered, duplicate-keeping rebuild of newSectionList.
	 */
	public void updateSectionListByGrade() {
		 List<GradeSubjects> grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(grade);
		 updateSectionList(grdSub);
	 }
	
	@Autowired
	private GradeSubjectsDao gradeSubjectsJpa;
	@Autowired
	private ProfileService profileService;
	/**
	 * Loads every section twice and builds two independent lists and converters with the same
	 * content, each in Section's natural order. When the DAO returns null, a localized "no
	 * records" message is queued instead, and the text "CheckForNoRecords" is used if the key is
	 * absent from the MessageSource.
	 */
	public void updateSectionList () {
		 List<Section> sectList = sectionJpa.findSectionEntities();
		 sectionList = new ArrayList<SelectItem>();
		 Collections.sort(sectList);
		 if (sectList != null) {
			 for (Section section : sectList) {
				 sectionList.add(new SelectItem(section, section.getName()));
			 }
			 setSectionListConverter( new SectionListConverter(sectList));
			 
		 } else {
			 String message = messages.getMessage("data.checkForNoRecords",
					 new Object[] {"Sections"} , "CheckForNoRecords",
					 null);
		 		JSFHelper.addSuccessMessage(message);
		 	}
		 List<Section> sectList1 = sectionJpa.findSectionEntities();
		 Collections.sort(sectList1);
		 newSectionList = new ArrayList<SelectItem>();
		 if (sectList1 != null) {
			 for (Section section : sectList1) {
				 newSectionList.add(new SelectItem(section, section.getName()));
			 }
			 setNewSectionListConverter( new SectionListConverter(sectList1));
			 
		 } else {
			 String message = messages.getMessage("data.checkForNoRecords",
					 new Object[] {"Sections"} , "CheckForNoRecords",
					 null);
		 		JSFHelper.addSuccessMessage(message);
		 	}
		 
	 }
	/**
	 * Adds one section per GradeSubjects row with no duplicate check, so one section appears once
	 * for each subject it carries. For example, rows (A, Math), (B, Science), (A, English) sort to
	 * A, A, B. An empty row list leaves newSectionList empty.
	 */
	public void updateSectionList(List<GradeSubjects> grdSub) {
		 List<Section> sList = new ArrayList<Section>();
		 newSectionList = new ArrayList<SelectItem>();
			for(GradeSubjects grSub : grdSub){ 
			newSectionList = new ArrayList<SelectItem>();
			sList.add(grSub.getSection());
			log.debug(new StringBuilder("----sList----").append(sList).toString());
			}
		 Collections.sort(sList);
		 if (sList != null) {
			 for (Section section : sList) {
				 newSectionList.add(new SelectItem(section, section.getName()));
				 
			 }
		 }
		 
	 }
	 /**
	  * Does the same as updateSectionList(List) but writes to sectionList, so the two lists can
	  * hold sections for different purposes at once.
	  */
	 public void updateSectionToList(List<GradeSubjects> grdSub) {
		 List<Section> sList = new ArrayList<Section>();
		sectionList = new ArrayList<SelectItem>();
		for(GradeSubjects grSub : grdSub){ 
		sectionList = new ArrayList<SelectItem>();
		sList.add(grSub.getSection());
		Collections.sort(sList);
		log.debug(new StringBuilder("----sList----").append(sList).toString());
		}
		 
		 if (sList != null) {
		 for (Section section : sList) {
			 sectionList.add(new SelectItem(section, section.getName()));
			 
		 }
		 }
		 
	 }
	 /**
	  * Keeps each section only once, using Section equality, so rows (A, Math), (B, Science), (A,
	  * English) give A, B in row order. Without a selected teacher this order is not sorted.
	  */
	 public void updateTeamSectionList(List<GradeSubjects> grdSub) {
		 List<Section> sList = new ArrayList<Section>();
		newSectionList = new ArrayList<SelectItem>();
		for(GradeSubjects grSub : grdSub){ 
		newSectionList = new ArrayList<SelectItem>();
		
		if ((!sList.contains(grSub.getSection()))) 
		sList.add(grSub.getSection());
		
		log.debug(new StringBuilder("----sList----").append(sList).toString());
		}
		 // restrict to the sections the selected teacher is assigned to in this grade
		 if (teachers != null && !grdSub.isEmpty()){
			 staffSectionList =new ArrayList<Section>(); 
			 // The grade comes from the first row alone, so every row is expected to belong to the
			 // same grade. Only sections found both in the teacher's class details and in the
			 // grade's rows are kept, in the order the class details return them.
			 List<StaffClassDetails> staffClassDetList = staffClassDetailsJpa
								.findStaffClassDetailsByGrade(teachers, grdSub
										.get(0).getGrade());
			 for (StaffClassDetails scd : staffClassDetList) {
					if (!staffSectionList.contains(scd.getSection()))
					 if (sList.contains(scd.getSection()))
						staffSectionList.add(scd.getSection());
				}
			 
				 // From here the result is the teacher's sections. If the teacher has no matching
				 // class details, the list ends up empty rather than falling back to all of the
				 // grade's sections.
				 sList = staffSectionList;
		 }
		
		 
		 if (sList != null) {
		 for (Section section : sList) {
			 newSectionList.add(new SelectItem(section, section.getName()));
			 
		 }
		 }
		 
	 }
	 /**
	  * Rebuilds both full lists and both converters from the database.
	  */
	 public void refreshFeeList () {
		 updateSectionList();
	 }

	public void setSectionListConverter(SectionListConverter sectionListConverter) {
		this.sectionListConverter = sectionListConverter;
	}

	public SectionListConverter getSectionListConverter() {
		return sectionListConverter;
	}

	public List<SelectItem> getNewSectionList() {
		return newSectionList;
	}

	public void setNewSectionList(List<SelectItem> newSectionList) {
		this.newSectionList = newSectionList;
	}

	 public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	/**
	 * @return the teachers
	 */
	public Teachers getTeachers() {
		return teachers;
	}

	/**
	 * @param teachers the teachers to set
	 */
	public void setTeachers(Teachers teachers) {
		this.teachers = teachers;
	}

	/**
	 * @return the grade
	 */
	public Grade getGrade() {
		return grade;
	}

	/**
	 * @param grade the grade to set
	 */
	public void setGrade(Grade grade) {
		this.grade = grade;
	}
 
}
