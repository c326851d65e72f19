/*
 * Request-scoped JSF backing bean that schedules online class conferences and lists them for the
 * current user. The grade and section pickers call updateSection and then updateSubject, which
 * narrow the choices through the section and subject services. createConferenceDetails then saves
 * a new entry. It builds that entry from the bean's selected teacher, grade, section and subject,
 * plus the topic, date and approval held in currentItem. After a create or delete,
 * updateCreateConfrenceList reloads the shown lists, choosing its queries by the role reported by
 * ControllerBean. refeshConfLink separately builds the list of conferences a student may join now.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.CreateConference;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Subject;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.entity.dao.CreateConferenceDao;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.service.SectionService;
import com.sysabex.sisadmin.service.SubService;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * Request scope gives each request a fresh instance, so every list and selection starts from its
 * initializer until one of the update methods rebuilds it.
 */
@Component("createConferenceBean")
@Scope("request")
public class CreateConferenceBean {
	/**
	 * Form model: it supplies topic, conference date and approval when creating, and it is the row
	 * that delete and update act on.
	 */
	private CreateConference currentItem=new CreateConference();
	
	private Logger log;
	
	private int rows;
	private boolean editItem;

	private String beanName = "createConference";
	private SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yy");
	
	@Autowired
	private ProfileService profileService;
	
	private Date date=new Date();
	private Teachers teachers;
	private Student student;
	private Subject subject;
	private Grade grade;
	private Section section;
	private Grade newGrade;
	private Profile profile;
	
	@Autowired
	private GradeSubjectsDao gradeSubjectsJpa;
	/**
	 * refeshConfLink sets this to true and nothing else in this class changes it; the page can
	 * change it only through its setter.
	 */
	boolean disablelink=true;
	
	@Autowired
	private CreateConferenceDao createConferenceJpa;
	/**
	 * Starts empty rather than null so the page can iterate it before any reload.
	 */
	private List<CreateConference> createConferenceList=new ArrayList<CreateConference>();
	/**
	 * Null until updateCreateConfrenceList runs, and stays empty for every role except teacher.
	 */
	private List<CreateConference> nextDayConferenceList;
	/**
	 * Filled only by refeshConfLink.
	 */
	private List<CreateConference> joinConferenceList=new ArrayList<CreateConference>();
	
	@Autowired
	private SectionService sectionService;
	@Autowired
	private SubService subService;
	
	private String editorThemeType;
	/**
	 * Entity that createConferenceDetails actually persists; it is replaced with a blank instance
	 * after each save so the next save inserts a new row.
	 */
	private CreateConference currentCreateConferenceItem=new CreateConference();
	
	private List<GradeSubjects> gradeSubjectsList;
	
	@Autowired
	ControllerBean controller;
	
	@Autowired
	private MessageSource messages;
	
	 /**
	  * Reads the grade from currentItem, not from the grade field, fetches that grade's section
	  * mappings for the current profile and pushes them into SectionService for the section
	  * picker.
	  */
	 public void updateSection(){
		 List <GradeSubjects> grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(currentItem.getGrade(), profileService.getCurrentProfile());
		 sectionService.updateSectionList(grdSub);
		 newGrade=grade;
	 }
	 
	 public void updateSubject(){
		 // Resolves the single mapping for currentItem's grade and section and hands it to
		 // SubService, which rebuilds the subject pick list.
		 GradeSubjects grSub =gradeSubjectsJpa.gradeSubjectsByGradeSection(currentItem.getGrade(), currentItem.getSection(), profileService.getCurrentProfile());
		 subService.updateNewSubjectPickList(grSub);
		 
	 }
	 
	 public void updateSubjectOnTeacher(){
		 subService.getSubList();	 
	 }
	 
	 /**
	  * Runs the insert and the list reload in one transaction; teachers and subject must be
	  * non-null because getName is called on both to build the unique id.
	  */
	 @Transactional
	public void createConferenceDetails() {
		currentCreateConferenceItem.setTeacher(teachers);
		currentCreateConferenceItem.setProfile(profileService.getSchool().getProfile());
		currentCreateConferenceItem.setSchool(profileService.getSchool());
		currentCreateConferenceItem.setGrade(grade);
		currentCreateConferenceItem.setSection(section);
		currentCreateConferenceItem.setSubject(subject);
		currentCreateConferenceItem.setConferenceDate(currentItem.getConferenceDate());
		currentCreateConferenceItem.setTopic(currentItem.getTopic());	
		currentCreateConferenceItem.setApproval(currentItem.getApproval());
		// MD5 hex of teacher name, subject name, topic and a fixed literal, so the same three
		// values always give the same id. String concatenation writes a null name as the text null
		// instead of failing.
		currentCreateConferenceItem.setUniqueId(DigestUtils.md5Hex(String.valueOf(teachers.getName()) + subject.getName()+ currentItem.getTopic()+"xyzuqwiwowphkgkgktktyiteutyhghgkuiljwrwetyaegertertertetert"));

		createConferenceJpa.create(currentCreateConferenceItem);
		// The reload runs before the message and the reset, so the refreshed list already contains
		// the new row.
		updateCreateConfrenceList();
		JSFHelper.addSuccessMessage("Class Details added Successfully.");
		// Selections are reset to blank instances rather than null; currentItem is not reset, so
		// its topic and date carry over to the next form.
		currentCreateConferenceItem =   new CreateConference();
		grade = new Grade();
		teachers = new Teachers();
		section = new Section();
		subject = new Subject();
	}
	 
		/**
		 * MD5 hex of Date.toString (second resolution), subject name, topic and another fixed
		 * literal. Calls within one second with the same subject and topic return the same value.
		 * Needs subject to be non-null.
		 */
		public String adminUid() {
			return DigestUtils.md5Hex(String.valueOf(new Date().toString()) + subject.getName()+ currentItem.getTopic()+"xyzuqwiwowpiljwrwetyaegertertertetert");

		}
	  
	 
	 
		public void delete() throws DataException {
			
			// Removes the row by currentItem's id, builds the message from key data.delete with
			// argument Class (falling back to Deleted), then reloads the lists.
			createConferenceJpa.destroy(currentItem.getId());
			String message = messages.getMessage("data.delete",  new Object[] {    "Class"	}	, "Deleted", null);
			JSFHelper.addSuccessMessage(message);
			updateCreateConfrenceList();
			}
		
		public void update() {
			
			// edit returns the stored instance, which replaces currentItem; its subject must be
			// non-null for the message built below.
			currentItem = createConferenceJpa.edit(getCurrentItem());
			String message = messages.getMessage("data.update",  new Object[] {   currentItem.getSubject().getName() , "Class"	}	, "Updated", null);
			JSFHelper.addSuccessMessage(message);
			}
	
		public void refeshConfLink(){
			// Rebuilt from scratch on each call, so it stays empty for any caller who is not a
			// student with a linked Student.
			joinConferenceList=new ArrayList<CreateConference>();
			
			Date today=new Date();
			
			 if ( "ROLE_STUDENT".equals(controller.getUserRole()) && controller.getUsr()
						.getStudent() != null) {
				 // Unlike updateCreateConfrenceList, this passes the school's profile and the full
				 // current Date with its time of day.
				 List<CreateConference> tempList= (createConferenceJpa.findStaffClassDetailsByGradeSecDate(controller.getUsr().getGrade(), controller.getUsr().getSection(),profileService.getSchool().getProfile(), profileService.getSchool(),today));
				 disablelink=true;
				 
				 Date dat=new Date();
				 Calendar cal=Calendar.getInstance();
				 cal.setTime(dat);				 
				 // Hour on a 24-hour clock, for example 14 at 2:05 PM.
				 int currentHr=cal.get(Calendar.HOUR_OF_DAY);
				 int currentMin=cal.get(Calendar.MINUTE);
				 String am_pm;
				 if(cal.get(Calendar.AM_PM)==Calendar.AM){
					 am_pm="AM";
				 }else{
					 am_pm="PM";
				 }
				 
				
				 for(CreateConference temp:tempList){
					 Calendar confCal=Calendar.getInstance();
					 confCal.setTime(temp.getConferenceDate());
					
					 // Only hours are compared: a conference at 14:45 is added at 14:05 because 14
					 // >= 14, and one at 9:00 is still added at 23:00.
					 int hr=confCal.get(Calendar.HOUR_OF_DAY);
					 int min=confCal.get(Calendar.MINUTE);
					 
					 String curr_am_pm;
					 if(cal.get(Calendar.AM_PM)==Calendar.AM){
						 curr_am_pm="AM";
					 }else{
						 curr_am_pm="PM";
					 }
					 
					 // joinable once the conference hour has been reached
					 if(currentHr>=hr){
						 joinConferenceList.add(temp);
					 }
				 }
			 }
		}
		
		/**
		 * Teachers get today's and tomorrow's conferences, and students with a linked Student get
		 * today's for their grade and section. Every other caller gets all conferences for the
		 * current profile and school.
		 */
		public void updateCreateConfrenceList(){
			Date transDate=new Date();
			transDate=SchoolCalendarUtils.getDateWithoutTime(transDate);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(transDate);
			// Calendar.add rolls the month and year, so the 31st of a month becomes the 1st of the
			// next.
			calendar.add(Calendar.DATE, 1);
			Date nextDay=calendar.getTime();
			
			// Both lists are reset first, so a student or admin never sees a stale next-day list
			// left from earlier.
			createConferenceList=new ArrayList<CreateConference>();
			nextDayConferenceList=new ArrayList<CreateConference>();
			
			if ("ROLE_TEACHER".equals(controller.getUserRole()) && controller.getUsr().getTeacher() != null) {
				createConferenceList=createConferenceJpa.findStaffClassDetailsByDate(controller.getUsr().getTeacher(), profileService.getCurrentProfile(), profileService.getSchool(),transDate);
			nextDayConferenceList=createConferenceJpa.findStaffClassDetailsByDate(controller.getUsr().getTeacher(), profileService.getCurrentProfile(), profileService.getSchool(),nextDay);
			} else if ( "ROLE_STUDENT".equals(controller.getUserRole()) && controller.getUsr()
					.getStudent() != null) {
				createConferenceList=(createConferenceJpa.findStaffClassDetailsByGradeSecDate(controller.getUsr().getGrade(), controller.getUsr().getSection(),profileService.getCurrentProfile(), profileService.getSchool(),transDate));
					
				} else {
				// Also reached by a teacher or student role whose user has no linked teacher or
				// student.
				createConferenceList =   createConferenceJpa.findStaffClassDetailsEntities(profileService.getCurrentProfile(), profileService.getSchool());
			}
			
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

	

	public List<GradeSubjects> getGradeSubjectsList() {
		return gradeSubjectsList;
	}

	public void setGradeSubjectsList(List<GradeSubjects> gradeSubjectsList) {
		this.gradeSubjectsList = gradeSubjectsList;
	}

	

	public Student getStudent() {
		return student;
	}

	public void setStudent(Student student) {
		this.student = student;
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

	public Grade getNewGrade() {
		return newGrade;
	}

	public void setNewGrade(Grade newGrade) {
		this.newGrade = newGrade;
	}

	public void setGradeSubjectsJpa(GradeSubjectsDao gradeSubjectsJpa) {
		this.gradeSubjectsJpa = gradeSubjectsJpa;
	}

	public CreateConference getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(CreateConference currentItem) {
		this.currentItem = currentItem;
	}

	

	

	public ProfileService getProfileService() {
		return profileService;
	}

	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	public GradeSubjectsDao getGradeSubjectsJpa() {
		return gradeSubjectsJpa;
	}

	public List<CreateConference> getCreateConferenceList() {
		return createConferenceList;
	}

	public void setCreateConferenceList(
			List<CreateConference> createConferenceList) {
		this.createConferenceList = createConferenceList;
	}

	public CreateConference getCurrentCreateConferenceItem() {
		return currentCreateConferenceItem;
	}

	public void setCurrentCreateConferenceItem(
			CreateConference currentCreateConferenceItem) {
		this.currentCreateConferenceItem = currentCreateConferenceItem;
	}



	public void setEditItem(boolean editItem) {
		this.editItem = editItem;
	}

	public ControllerBean getController() {
		return controller;
	}

	public void setController(ControllerBean controller) {
		this.controller = controller;
	}

	public CreateConferenceDao getCreateConferenceJpa() {
		return createConferenceJpa;
	}

	public void setCreateConferenceJpa(CreateConferenceDao createConferenceJpa) {
		this.createConferenceJpa = createConferenceJpa;
	}

	/**
	 * refeshConfLink sets this flag to true; the page reads it to decide whether the join link is
	 * disabled.
	 */
	public boolean isDisablelink() {
		return disablelink;
	}

	public void setDisablelink(boolean disablelink) {
		this.disablelink = disablelink;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	/**
	 * Empty until refeshConfLink has run in this request.
	 */
	public List<CreateConference> getJoinConferenceList() {
		return joinConferenceList;
	}

	public void setJoinConferenceList(List<CreateConference> joinConferenceList) {
		this.joinConferenceList = joinConferenceList;
	}

	public List<CreateConference> getNextDayConferenceList() {
		return nextDayConferenceList;
	}

	public void setNextDayConferenceList(
			List<CreateConference> nextDayConferenceList) {
		this.nextDayConferenceList = nextDayConferenceList;
	}
	

}
