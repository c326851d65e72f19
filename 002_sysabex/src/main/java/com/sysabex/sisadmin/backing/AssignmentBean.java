/*
 * Request-scoped page bean for assignments. Once its dependencies are injected, it loads the
 * assignments the current user may see. The create, delete and update actions write the edited
 * currentItem through the assignment DAO, post a localized success message and refresh the shared
 * assignment service. Every write first stamps the teacher taken from the controller bean onto
 * currentItem. updateSection and updateSubject pass the selected grade and section to the section
 * and subject services so their pick lists follow the form. Spring builds a new instance for each
 * request, so currentItem and assignmentList do not carry over between requests.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Assignment;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Subject;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.entity.dao.AssignmentDao;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.AssignmentService;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.service.SectionService;
import com.sysabex.sisadmin.service.SubService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("assignmentBean")
@Scope("request")
public class AssignmentBean {

	/**
	 * Holds the assignment the form is creating or editing. create and setEditItem(false) replace
	 * it with a blank instance.
	 */
	private Assignment currentItem = new Assignment();
	private Logger log = Logger.getLogger(AssignmentBean.class);
	private int rows;
	/**
	 * Edit-mode flag. Its setter also discards currentItem whenever the flag is turned off.
	 */
	private boolean editItem;
	private String beanName = "assignment";
	private List<Assignment> assignmentList;
	@Autowired
	private ProfileService profileService;
	@Autowired
	private MessageSource messages;
	@Autowired
	private AssignmentDao assignmentJpa;
	@Autowired
	private GradeSubjectsDao gradeSubjectsJpa;
	@Autowired
	private AssignmentService assignmentService;
	@Autowired
	private SectionService sectionService;
	@Autowired
	private SubService subService;
	private String editorViewMode;
	private String editorThemeType;
	private Teachers teachers;
	private Student student;
	private Subject subject;
	private Grade grade;
	private Section section;
	private Grade newGrade;
	private List<Teachers> teachersList = new ArrayList<Teachers>();
	private List<GradeSubjects> gradeSubjectsList;
	@Autowired
	ControllerBean controller;
	private Teachers teacher;
   /**
    * Profile that scopes every assignment query. It starts as null, so the first load resolves it
    * to the school's profile.
    */
   private Profile profile;

	
	
	
	
	/**
	 * Runs once after injection and again at the end of create and delete. Teachers and managers
	 * get only their own assignments for the profile, and admins get all of them. If the
	 * controller holds a student, that result is replaced by the assignments for the student's
	 * grade and section. For any other role with no student, assignmentList is left unchanged,
	 * which is null on a fresh bean.
	 */
	@PostConstruct

	private void viewAssignment() {
		// On the first call profile is null, so the school's profile is used. A profile equal to
		// the current one is also mapped to the school's profile.
		if(profile==null ||profile.equals(profileService.getCurrentProfile()))
			profile = profileService.getSchool().getProfile();

		if(("ROLE_TEACHER".equals(controller.getUserRole())|| "ROLE_MANAGER".equals(controller.getUserRole()))){
			teacher = controller.getTeacher();
			assignmentList = assignmentJpa.findAssignmentEntities(teacher,profile);
		}else if("ROLE_ADMIN".equals(controller.getUserRole())){
			assignmentList = assignmentJpa.findAssignmentEntities(profile);		
		}
		// The student check comes after the role checks, so a student's grade and section list
		// takes precedence.
		student=controller.getStudent();
		if(student!=null){
			assignmentList =assignmentJpa.findAssignmentEntities(student.getGrade(),student.getSection(),profile);
		}
	}

	/**
	 * Stamps the teacher and school profile onto the item, persists it, then shows "data.add" with
	 * the assignment's name. The message is built before currentItem is replaced, because it reads
	 * that name. Resetting currentItem leaves a blank form, and viewAssignment reloads the list so
	 * the new row appears.
	 */
	public void create() {
		teacher=controller.getTeacher();
		currentItem.setTeacher(teacher);
		currentItem.setProfile(profileService.getSchool().getProfile());
		assignmentJpa.create(currentItem);
		String message = messages.getMessage("data.add", new Object[] {currentItem.getAssignmentName(),"Assignment" }, "Added", null);
		JSFHelper.addSuccessMessage(message);
		currentItem = new Assignment();
		assignmentService.refreshAssignmentList();
		viewAssignment();
	}

	/**
	 * Only the id of currentItem reaches the DAO. A DataException from destroy propagates before
	 * the message or any refresh happens, and currentItem is kept either way.
	 */
	public void delete() throws DataException {
		teacher=controller.getTeacher();
		currentItem.setTeacher(teacher);
		assignmentJpa.destroy(currentItem.getId());
		String message = messages.getMessage("data.delete", new Object[] { "Assignment"}, "Deleted", null);
		JSFHelper.addSuccessMessage(message);
		assignmentService.refreshAssignmentList();
		viewAssignment();
	}

	/**
	 * edit returns the stored entity, which replaces currentItem, so the message shows the name as
	 * saved. Unlike create and delete, this does not call viewAssignment, so assignmentList keeps
	 * the instances loaded earlier in this request.
	 */
	public void update() {
		teacher=controller.getTeacher();
		currentItem.setTeacher(teacher);
    currentItem=assignmentJpa.edit(getCurrentItem());
		assignmentService.refreshAssignmentList();
		String message = messages.getMessage("data.update", new Object[] { currentItem.getAssignmentName(),"Assignment" }, "Updated", null);

		JSFHelper.addSuccessMessage(message);

	}

	public AssignmentBean() {

	}

	/**
	 * Sets the editor mode and theme strings that the page reads through the getters below.
	 */
	public void changeEditor() {
		log.debug("");
		editorViewMode = "visual";
		editorThemeType = "advanced";
	}

	/**
	 * Looks up the grade-subject rows for currentItem's grade in the school profile and hands them
	 * to the section service to rebuild its section list. newGrade is then copied from the
	 * separate grade field, not from currentItem.
	 */
	public void updateSection() {

		List<GradeSubjects> grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(
				currentItem.getGrade(),profileService.getSchool().getProfile());
		sectionService.updateSectionList(grdSub);
		newGrade = grade;

	}

	/**
	 * Fetches the single grade-subject row for currentItem's grade and section, from which the
	 * subject service rebuilds its pick list. It is meaningful only after both grade and section
	 * are chosen.
	 */
	public void updateSubject() {
		GradeSubjects grSub = gradeSubjectsJpa.gradeSubjectsByGradeSection(
				currentItem.getGrade(), currentItem.getSection(),profileService.getSchool().getProfile());
		subService.updateNewSubjectPickList(grSub);
	}

	// ////////////////////////////////GETTER AND
	// SETTER///////////////////////////////////

	public Assignment getCurrentItem() {
		return currentItem;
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
	 * Passing false throws away any unsaved edits by swapping in a blank assignment. Passing true
	 * keeps whatever item was selected through setCurrentItem.
	 */
	public void setEditItem(boolean editItem) {
		if (!editItem) {
			this.currentItem = new Assignment();
		}
		this.editItem = editItem;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public Logger getLog() {
		return log;
	}

	public void setLog(Logger log) {
		this.log = log;
	}

	public List<Assignment> getAssignmentList() {
		return assignmentList;
	}

	public void setAssignmentList(List<Assignment> assignmentList) {
		this.assignmentList = assignmentList;
	}

	public MessageSource getMessages() {
		return messages;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public AssignmentService getAssignmentService() {
		return assignmentService;
	}

	public void setAssignmentService(AssignmentService assignmentService) {
		this.assignmentService = assignmentService;
	}

	/**
	 * The page uses this to put a selected row into the form; update later sends this same
	 * instance to edit.
	 */
	public void setCurrentItem(Assignment currentItem) {
		this.currentItem = currentItem;
	}

	public void setAssignmentJpa(AssignmentDao assignmentJpa) {
		this.assignmentJpa = assignmentJpa;
	}

	public Teachers getTeachers() {
		return teachers;
	}

	public void setTeachers(Teachers teachers) {
		this.teachers = teachers;
	}

	public Subject getSubject() {
		return subject;
	}

	public void setSubject(Subject subject) {
		this.subject = subject;

	}

	public Grade getGrade() {
		return grade;
	}

	public void setGrade(Grade grade) {
		this.grade = grade;

	}

	public Section getSection() {
		return section;
	}

	public void setSection(Section section) {
		this.section = section;
	}

	public List<Teachers> getTeachersList() {
		return teachersList;
	}

	public void setTeachersList(List<Teachers> teachersList) {
		this.teachersList = teachersList;

	}

	public List<GradeSubjects> getGradeSubjectsList() {
		return gradeSubjectsList;
	}

	public void setGradeSubjectsList(List<GradeSubjects> gradeSubjectsList) {
		this.gradeSubjectsList = gradeSubjectsList;
	}

	public AssignmentDao getAssignmentJpa() {
		return assignmentJpa;
	}

	
	public Student getStudent() {
		return student;
	}

	public void setStudent(Student student) {
		this.student = student;
	}

	public String getEditorViewMode() {
		return editorViewMode;
	}

	public void setEditorViewMode(String editorViewMode) {
		this.editorViewMode = editorViewMode;
	}

	public String getEditorThemeType() {
		return editorThemeType;
	}

	public void setEditorThemeType(String editorThemeType) {
		this.editorThemeType = editorThemeType;
	}

	public SectionService getSectionService() {
		return sectionService;
	}

	public void setSectionService(SectionService sectionService) {
		this.sectionService = sectionService;
	}

	public SubService getSubService() {
		return subService;
	}

	public void setSubService(SubService subService) {
		this.subService = subService;
	}

	/**
	 * Holds the value of the grade field as copied by updateSection.
	 */
	public Grade getNewGrade() {
		return newGrade;
	}

	public void setNewGrade(Grade newGrade) {
		this.newGrade = newGrade;
	}

	public void setGradeSubjectsJpa(GradeSubjectsDao gradeSubjectsJpa) {
		this.gradeSubjectsJpa = gradeSubjectsJpa;
	}

	public Teachers getTeacher() {
		return teacher;
	}

	public void setTeacher(Teachers teacher) {
		this.teacher = teacher;
	}

	public ControllerBean getController() {
		return controller;
	}

	public void setController(ControllerBean controller) {
		this.controller = controller;
	}
	

}
