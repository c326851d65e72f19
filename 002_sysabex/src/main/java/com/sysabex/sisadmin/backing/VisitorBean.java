/*
 * Request-scoped Spring component behind a visitor log page. viewVisitor loads the visitors for
 * the current date and the resolved profile. create stamps the present time and date on
 * currentItem, attaches the chosen student and teacher, saves it and reloads the list. update
 * records a check-out time the first time it runs on a visitor. delete removes the selected
 * visitor. create, update and delete all tell VisitorService to refresh. updateTeachersList fills
 * a teacher drop-down according to jobType. The photo methods write the image bytes of the
 * selected student, or of the current visitor, to files under the web application's /images
 * directory and keep the relative paths for the page. saveWebCamVisitorPhoto loads a captured
 * image from a configured path onto currentItem.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.entity.Visitor;
import com.sysabex.sisadmin.entity.dao.TeachersDao;
import com.sysabex.sisadmin.entity.dao.VisitorDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.service.VisitorService;
import com.sysabex.sisadmin.type.JobType;
import com.sysabex.sisadmin.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("visitorBean")
@Scope("request")
public class VisitorBean{

	private Visitor currentItem=new Visitor();
	private static final Log log = LogFactory.getLog(VisitorBean.class);
	/**
	 * Loaded from the "app" bundle when the bean is built; saveWebCamVisitorPhoto reads the
	 * file.uploadPath key from it.
	 */
	protected ResourceBundle rBundle = ResourceBundle.getBundle("app");
	private int rows;
	private boolean editItem;
	private String beanName="visitor";
	private List<Visitor> visitorList;
	@Autowired
	private MessageSource messages;
	@Autowired
	private VisitorDao visitorJpa;
	private Grade grade;
	private Section section;
	private Student student;
	private Teachers teacher;
	private boolean enableStudent;
	private boolean enableTeacher;
	/**
	 * ALL matches none of the explicit cases in updateTeachersList, so by default every
	 * non-deleted teacher is listed.
	 */
	private JobType jobType=JobType.ALL;  
	@Autowired
	private TeachersDao teachersJpa;
	private List<SelectItem> teacherList=new ArrayList<SelectItem>();
	@Autowired
	private ProfileService profileService;
	private Profile profile;
	@Autowired
	private VisitorService visitorService;
	/**
	 * Formatted by updateTime, for example "2:5PM", and copied onto the visitor by create.
	 */
	private String inTime;
	private String outTime;
	private Date date;
	/**
	 * These paths are relative to the web root and start with /images/, matching where the photo
	 * methods write their files.
	 */
	private String fatherFilePath;
	private String motherFilePath;
	private String studentFilePath;
	private String visitorFilePath;


	@PostConstruct
	private void viewVisitor(){
		// fall back to the school's profile when none is selected or it is the current one
		profile=profileService.getProfile();
		if(profile!= null && !profile.equals(profileService.getCurrentProfile())){
		 profile=profileService.getProfile();
		}else{
			profile=profileService.getSchool().getProfile();
		}
		// This local date shadows the date field and holds the moment of the call; the DAO
		// receives it together with the profile.
		Date date=new Date();
		visitorList=visitorJpa.findVisitorDetailsOnDate(date,profile);
	}

	public void create(){
		// Both calls must come before the setters below, because they fill the inTime and date
		// fields that the setters read.
		updateTime();
		updateDate();
		currentItem.setInTime(inTime);
		currentItem.setDate(date);
		// Student and teacher are stored exactly as selected, including null when nothing was
		// chosen.
		currentItem.setStudent(student);
		currentItem.setTeacher(teacher);
		currentItem.setProfile(profileService.getSchool().getProfile());
		visitorJpa.create(currentItem);
		String message=messages.getMessage("data.add", new Object[]{currentItem.getName(),"Visitor"}, "Added", null);
		JSFHelper.addSuccessMessage(message);
		currentItem=new Visitor();
		visitorService.refreshVisitorList();
		viewVisitor();
	}
	public void updateTime(){
		Date dat=new Date();
		Calendar cal=Calendar.getInstance();
		cal.setTime(dat);
		// Calendar.HOUR uses a 12-hour clock (0–11), and the minutes are not padded. So 14:05
		// gives "2:5PM" and 12:00 noon gives "0:0PM".
		int hr=cal.get(Calendar.HOUR);
		int min=cal.get(Calendar.MINUTE);
		String am_pm;
		if (cal.get(Calendar.AM_PM)==0)
			am_pm="AM";
		else
			am_pm="PM";
		inTime=hr+":"+min+am_pm;
	}
	public void updateDate(){
		Date dat=new Date();
		//sets current Date.
		date=dat;
	}
	
	/**
	 * The row to delete is found by id alone. If destroy throws DataException, no message is
	 * posted and nothing is refreshed.
	 */
	public void delete() throws DataException{
		visitorJpa.destroy(currentItem.getId());
		String message=messages.getMessage("data.delete", new Object[]{"Visitor"}, "Deleted", null);
		JSFHelper.addSuccessMessage(message);
		visitorService.refreshVisitorList();
		viewVisitor();
	}
	public void update() {
		Date dat=new Date();
		Calendar cal=Calendar.getInstance();
		cal.setTime(dat);
		int hr=cal.get(Calendar.HOUR);
		int min=cal.get(Calendar.MINUTE);
		String am_pm;
		if (cal.get(Calendar.AM_PM)==0)
			am_pm="AM";
		else
			am_pm="PM";
		outTime=hr+":"+min+am_pm;
		// An out time that is already set is kept, so only the first update after check-in records
		// the departure time; later edits leave it alone.
		if(currentItem.getOutTime()==null){
			currentItem.setOutTime(outTime);
		}
		// The entity returned by edit replaces currentItem, so the message reads the saved state.
		currentItem=visitorJpa.edit(this.getCurrentItem());
		visitorService.refreshVisitorList();
		String message=messages.getMessage("data.update", new Object[]{currentItem.getName(),"Visitor"}, "Updated", null);
		JSFHelper.addSuccessMessage(message);
	}
	public void updateTeachersList(){
		switch (jobType) {
		case HIGHSCHOOL:
		case BOARDMEMBERS:
		case MIDDLESCHOOL:
		case NONTEACHING:
		case NURSERY:
		case PRIMARY:
		case TRUSTIES:
		{
			// Only this branch starts a fresh list before adding to it.
			teacherList=new ArrayList<SelectItem>();
			List<Teachers> teachers=teachersJpa.findTeachersByJobType(jobType,profileService.getSchool().getProfile());
			for(Teachers teacher:teachers){
				// Deleted teachers are skipped. Each item's value is the Teachers entity itself,
				// and its label is the teacher's first name.
				if(!teacher.isDeleted()){
					teacherList.add(new SelectItem(teacher,teacher.getFirstName()));
				}
			}
		}
		break;
		default:{
			// The default branch covers ALL and any other job type. It loads every teacher of the
			// school profile and adds them to the current teacherList instead of replacing the
			// list.
			List<Teachers> teachers=teachersJpa.findTeachersEntities(profileService.getSchool().getProfile());
			for(Teachers teacher:teachers){
				if(!teacher.isDeleted()){
					teacherList.add(new SelectItem(teacher, teacher.getFirstName()));
				}
			}
		}
		}
	}
	/**
	 * Puts the selection fields and jobType back to their defaults; teacherList and the photo
	 * paths are left as they are.
	 */
	public void reset(){
		grade=null;
		section=null;
		student=null;
		currentItem=new Visitor();
		teacher=null;
		jobType=JobType.ALL;
	}
	public void updateFatherPhoto(){
		File studentPhoto=null;
		// The file is named after the student id with an "f" suffix, so the student must be set.
		// Each student overwrites only their own file.
		studentPhoto= new File(JSFHelper.getServletContext().getRealPath("/images")+"/"+student.getId()+"f"+".jpg");
		try {
			if(student.getFatherPhoto() != null)
				FileUtil.write(studentPhoto, student.getFatherPhoto());
			// The path is set even when the father photo is null and nothing was written, so it
			// then names whatever file with that name already exists, if any.
			fatherFilePath="/images/"+student.getId()+"f"+".jpg";
			log.debug("generate Image:"+this.fatherFilePath);
		} catch (IOException e) {
			// When the write fails, the exception skips the path assignment, so fatherFilePath
			// keeps its earlier value.
			e.printStackTrace();
		}
	}
	public void updateMotherPhoto(){
		// Same scheme as the father photo, with an "m" suffix.
		File studentPhoto= new File(JSFHelper.getServletContext().getRealPath("/images")+"/"+student.getId()+"m"+".jpg");
		try {
			if(student.getMotherPhoto() != null)
				FileUtil.write(studentPhoto, student.getMotherPhoto());
			motherFilePath="/images/"+student.getId()+"m"+".jpg";
			log.debug("generate Image:"+this.motherFilePath);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void updateStudentPhoto(){
		File studentPhoto=null;
		// Same scheme again, with an "s12" suffix.
		studentPhoto= new File(JSFHelper.getServletContext().getRealPath("/images")+"/"+student.getId()+"s12"+".jpg");
		try {
			if(student.getPhoto() != null)
				FileUtil.write(studentPhoto, student.getPhoto());
			studentFilePath="/images/"+student.getId()+"s12"+".jpg";
			log.debug("generate Image:"+this.studentFilePath);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The student photo is written first, then the mother and father photos. Each of the three
		// has its own try block, so one failed write does not stop the others.
		this.updateMotherPhoto();
		this.updateFatherPhoto();
	}
	public void updateVisitorPhoto(){
		File studentPhoto=null;
		// The file name uses the visitor's id with a "v" suffix, and the bytes come from
		// currentItem, not from the student.
		studentPhoto= new File(JSFHelper.getServletContext().getRealPath("/images")+"/"+currentItem.getId()+"v"+".jpg");
		try {
			if(currentItem.getVisitorPhoto() != null)
				FileUtil.write(studentPhoto, currentItem.getVisitorPhoto());
			visitorFilePath="/images/"+currentItem.getId()+"v"+".jpg";
			log.debug("generate Image:"+this.visitorFilePath);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void saveWebCamVisitorPhoto() throws IOException{
		// The path comes from the app bundle. If reading the file fails, the IOException goes to
		// the caller and currentItem is left unchanged.
		File photoFile=new File(rBundle.getString("file.uploadPath"));
		log.debug("Save webcam file method. fileStatus:"+photoFile.isFile()+" visitor:"+currentItem.getId());
		byte[] photoBytes = FileUtil.readBytes(photoFile);
		// The bytes are only set on currentItem; they reach storage when create or update passes
		// currentItem to the DAO.
		currentItem.setVisitorPhoto(photoBytes);
		JSFHelper.addSuccessMessage(" Image Successfully Saved to Database.");
	}
	public Visitor getCurrentItem() {
		return currentItem;
	}
	public void setCurrentItem(Visitor currentItem) {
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
	public void setEditItem(boolean editItem) {
		// Turning edit mode off replaces the selected visitor with an empty one, so the form is
		// ready for a new entry.
		if(editItem==false) {
			currentItem=new Visitor();
		}
		this.editItem = editItem;
	}
	public String getBeanName() {
		return beanName;
	}
	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}
	public List<Visitor> getVisitorList() {
		return visitorList;
	}
	public void setVisitorList(List<Visitor> visitorList) {
		this.visitorList=visitorList;
	}
	public VisitorDao getVisitorJpa() {
		return visitorJpa;
	}
	public void setVisitorJpa(VisitorDao visitorJpa) {
		this.visitorJpa = visitorJpa;
	}
	public void setVisitorService(VisitorService visitorService) {
		this.visitorService = visitorService;
	}
	public void setMessages(MessageSource messages) {
		this.messages = messages;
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
	public Student getStudent() {
		return student;
	}
	public void setStudent(Student student) {
		this.student = student;
	}
	public Teachers getTeacher() {
		return teacher;
	}
	public void setTeacher(Teachers teacher) {
		this.teacher = teacher;
	}
	public boolean isEnableStudent() {
		return enableStudent;
	}
	public void setEnableStudent(boolean enableStudent) {
		this.enableStudent = enableStudent;
	}
	public boolean isEnableTeacher() {
		return enableTeacher;
	}
	public void setEnableTeacher(boolean enableTeacher) {
		this.enableTeacher = enableTeacher;
	}
	public MessageSource getMessages() {
		return messages;
	}
	public VisitorService getVisitorService() {
		return visitorService;
	}
	public JobType getJobType() {
		return jobType;
	}
	public void setJobType(JobType jobType) {
		this.jobType = jobType;
	}
	public TeachersDao getTeachersJpa() {
		return teachersJpa;
	}
	public void setTeachersJpa(TeachersDao teachersJpa) {
		this.teachersJpa = teachersJpa;
	}
	public List<SelectItem> getTeacherList() {
		return teacherList;
	}
	public void setTeacherList(List<SelectItem> teacherList) {
		this.teacherList = teacherList;
	}
	public ProfileService getProfileService() {
		return profileService;
	}
	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}
	public String getInTime() {
		return inTime;
	}
	public void setInTime(String inTime) {
		this.inTime = inTime;
	}
	public String getOutTime() {
		return outTime;
	}
	public void setOutTime(String outTime) {
		this.outTime = outTime;
	}
	public Date getDate() {
		return date;
	}
	public void setDate(Date date) {
		this.date = date;
	}
	public Profile getProfile() {
		return profile;
	}
	public void setProfile(Profile profile) {
		this.profile = profile;
	}
	public String getFatherFilePath() {
		return fatherFilePath;
	}
	public void setFatherFilePath(String fatherFilePath) {
		this.fatherFilePath = fatherFilePath;
	}
	public String getMotherFilePath() {
		return motherFilePath;
	}
	public void setMotherFilePath(String motherFilePath) {
		this.motherFilePath = motherFilePath;
	}
	public String getStudentFilePath() {
		return studentFilePath;
	}
	public void setStudentFilePath(String studentFilePath) {
		this.studentFilePath = studentFilePath;
	}
	public String getVisitorFilePath() {
		return visitorFilePath;
	}
	public void setVisitorFilePath(String visitorFilePath) {
		this.visitorFilePath = visitorFilePath;
	}

}
