/*
 * Request-scoped JSF backing bean for diary entries, loaded by role when the bean is built.
 * viewDairy runs after injection: it resolves the profile, then fills dairyList for teachers,
 * managers and admins and studentDairyList for a logged-in student. create and delete call it
 * again to refresh, while update does not. updateSection and updateStudents feed the grade,
 * section and student pickers through SectionService and IStudentService.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Dairy;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.entity.dao.DairyDao;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.entity.dao.TeachersDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.IStudentService;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.service.SectionService;

import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("dairyBean")
@Scope("request")
public class DairyBean {
	
	/**
	 * Form model bound by the page; create, delete and update all act on it.
	 */
	private Dairy currentItem = new Dairy();
	private static final Log log = LogFactory.getLog(DairyBean.class);
	private int rows;
	private boolean editItem;
	private String beanName = "dairy";
	private List<Dairy> dairyList;
	private List<Dairy> studentDairyList;
	
	@Autowired
	private MessageSource messages;
	@Autowired
	private DairyDao dairyJpa;
	@Autowired
	private SectionService sectionService;
	@Autowired
	private GradeSubjectsDao gradeSubjectsJpa;
	@Autowired
	private StudentDao studentJpa;
	@Autowired
	private TeachersDao teacherJpa;
	@Autowired
	private ProfileService profileService;
	private Grade grade;
	private Section section;
	private Student student;
	private Teachers teacher;
	private Grade newGrade;
	@Resource(name = "studentService")
	private IStudentService studentService;
	private List<Student> studentList;
	@Autowired
	ControllerBean controller;
	private Profile profile;

	
	@PostConstruct
	private void viewDairy() {
		// The query profile falls back to the school's profile when ProfileService holds no
		// profile or holds the current profile itself; only a different selected profile is kept.
		profile=profileService.getProfile();
		if(profile==null || profile.equals(profileService.getCurrentProfile())){
			profile=profileService.getSchool().getProfile();
		}		
		// Teachers and managers see only their own entries, and admins and app admins see all
		// entries for the profile. Any other role leaves dairyList as it was, which is null on a
		// fresh bean.
		if ("ROLE_TEACHER".equals(controller
				.getUserRole()) || "ROLE_MANAGER".equals(controller
						.getUserRole())) {
			teacher=controller.getTeacher();
				dairyList=dairyJpa.findDairyEntities(teacher, profile);
		}
		else if ("ROLE_ADMIN".equals(controller
				.getUserRole()) || "ROLE_APPADMIN".equals(controller
						.getUserRole())) {
				dairyList=dairyJpa.findDairyEntities(profile);	
		}
		// Checked apart from the role test, so the student list loads whenever the controller has
		// a student, whatever the role.
		student=controller.getStudent();
		if(student!=null){
			studentDairyList=dairyJpa.findStudentDairy(student, profile);
		}
	}

	public void create() {
		// Always stamps the school's profile, not the profile resolved in viewDairy, and takes the
		// teacher from the controller at save time.
		currentItem.setProfile(profileService.getSchool().getProfile());
		teacher=controller.getTeacher();
		currentItem.setTeacher(teacher);
		log.debug("TEACHER"+teacher);
		dairyJpa.create(currentItem);
		String message = messages.getMessage("data.add",  new Object[] { currentItem.getTodayDate() , "Dairy"	}	, "Added", null);
		JSFHelper.addSuccessMessage(message);
		// Cleared before viewDairy so the form starts blank and the reload includes the new row.
		currentItem = new Dairy();
		viewDairy();
	}

	public void delete() throws DataException {
		
		teacher=controller.getTeacher();
		currentItem.setTeacher(teacher);
		// Deletes by currentItem's id; a DataException from the DAO propagates and skips both the
		// message and the reload.
		dairyJpa.destroy(currentItem.getId());
		String message = messages.getMessage("data.delete",  new Object[] {   "Dairy"	}	, "Deleted", null);
		JSFHelper.addSuccessMessage(message);
		viewDairy();
	}

	public void update() {
		
		teacher=controller.getTeacher();
		currentItem.setTeacher(teacher);
		// Does not call viewDairy, so dairyList keeps the entries it already held.
		currentItem = dairyJpa.edit(getCurrentItem());
		String message = messages.getMessage("data.update",  new Object[] {currentItem.getTodayDate() , "Dairy"	}	, "Updated", null);
		JSFHelper.addSuccessMessage(message);
	}

	public void updateSection() {
		// Section choices for the bean's grade under the school's profile.
		List<GradeSubjects> grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(grade,profileService.getSchool().getProfile());
		sectionService.updateSectionList(grdSub);
	}

	public void updateStudents() {
		studentJpa.findStudentByGradeSection(grade, section,profileService.getSchool().getProfile());
		// Passes the bean's grade and section to the service that rebuilds the student picker;
		// after reset both are null.
		studentService.updateStudentList(grade, section);
	}

	/**
	 * Clears only the picker selections; currentItem and the loaded lists stay as they were.
	 */
	public void reset() {
		grade = null;
		section = null;
		student = null;
	}


	public boolean getEditItem() {
		return editItem;
	}

	public void setEditItem(boolean editItem) {
		// Leaving edit mode discards the item being edited, so the form shows a new blank entry.
		if (!editItem) {
			this.currentItem = new Dairy();
		}
		this.editItem = editItem;
	}

	public Dairy getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(Dairy currentItem) {
		this.currentItem = currentItem;
	}

	public int getRows() {
		return rows;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public List<Dairy> getDairyList() {
		return dairyList;
	}

	public void setDairyList(List<Dairy> dairyList) {
		this.dairyList = dairyList;
	}

	public MessageSource getMessages() {
		return messages;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public DairyDao getDairyJpa() {
		return dairyJpa;
	}

	public void setDairyJpa(DairyDao dairyJpa) {
		this.dairyJpa = dairyJpa;
	}

	public static Log getLog() {
		return log;
	}

	public SectionService getSectionService() {
		return sectionService;
	}

	public void setSectionService(SectionService sectionService) {
		this.sectionService = sectionService;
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

	public Grade getNewGrade() {
		return newGrade;
	}

	public void setNewGrade(Grade newGrade) {
		this.newGrade = newGrade;
	}

	

	public IStudentService getStudentService() {
		return studentService;
	}

	public void setStudentService(
			IStudentService studentService) {
		this.studentService = studentService;
	}

	public void setGradeSubjectsJpa(GradeSubjectsDao gradeSubjectsJpa) {
		this.gradeSubjectsJpa = gradeSubjectsJpa;
	}

	public Student getStudent() {
		return student;
	}

	public void setStudent(Student student) {
		this.student = student;
	}

	public ProfileService getProfileService() {
		return profileService;
	}

	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

	public void setStudentJpa(StudentDao studentJpa) {
		this.studentJpa = studentJpa;
	}

	public List<Student> getStudentList() {
		return studentList;
	}

	public void setStudentList(List<Student> studentList) {
		this.studentList = studentList;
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

	public void setTeacherJpa(TeachersDao teacherJpa) {
		this.teacherJpa = teacherJpa;
	}

	public List<Dairy> getStudentDairyList() {
		return studentDairyList;
	}

	public void setStudentDairyList(List<Dairy> studentDairyList) {
		this.studentDairyList = studentDairyList;
	}

	

	

	
	
}
