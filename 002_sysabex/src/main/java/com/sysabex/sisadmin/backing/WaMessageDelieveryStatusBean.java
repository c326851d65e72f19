/*
 * Session-scoped backing bean for a page that lists the current school's WhatsApp message delivery
 * records. When the bean is created it loads records through findEntities.
 * getClassWiseMessageStatus reloads them, filtered by the grade, section and student chosen
 * through the setters, and in the student case it attaches that student's unassigned SENT records
 * to the student. Both loaders end by filling the display text msgCTime from msgCreatedTime.
 * updateStatusAsVerified marks students sharing the selected student's mobile number as verified
 * when their received flag is set, and reset empties the list.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.WaMessageDelivaryStatus;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.entity.dao.WaMessageDelivaryStatusDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("WaDelieveryStatusBean")
@Scope("session")
public class WaMessageDelieveryStatusBean {
	protected WaMessageDelivaryStatus currentItem = new WaMessageDelivaryStatus();
	protected int rows;
	protected boolean editItem;
	protected String beanName="WaDelieveryStatusBean";
	
	/**
	 * Rows shown on the page; each loader and reset replaces this list rather than adding to it.
	 */
	protected List<WaMessageDelivaryStatus> messageDelivaryStatusList;
	protected List<WaMessageDelivaryStatus> messageDelivaryStatusLists;
	@Autowired
	protected StudentDao studentJpa;


	@Autowired
	protected ProfileService profileService;
	
	@Autowired
	WaMessageDelivaryStatusDao WaMessageDelivaryStatusJpa;
	
	/**
	 * The grade, section and student fields are page selections; which of them are non-null
	 * decides the query run by getClassWiseMessageStatus.
	 */
	protected Student student;
	

	
	protected Section section;

	protected Grade grade;
	
	
	
	
	/**
	 * Runs once, when Spring creates the bean for a session, so this first list stays until a
	 * loader or reset runs again.
	 */
	@PostConstruct
	public void viewDelieveryStatusReport(){
		
		messageDelivaryStatusList = new ArrayList<WaMessageDelivaryStatus>();
		
		messageDelivaryStatusList = WaMessageDelivaryStatusJpa.findEntities(200,1,profileService.getSchool().getProfile());
		List<WaMessageDelivaryStatus> mTemp =  new ArrayList<>();
		for(WaMessageDelivaryStatus wds:messageDelivaryStatusList){
			WaMessageDelivaryStatus temp =   new WaMessageDelivaryStatus();
			
			// temp is the same object as wds, so msgCTime is set on the loaded record itself.
			temp = wds;;
			String pattern = "dd/MM/yyyy";
			DateFormat df = new SimpleDateFormat(pattern);
			Date d = wds.getMsgCreatedTime();
			String dAsString=null;
			// A missing creation time gives an empty string rather than null; otherwise dd/MM/yyyy
			// gives day, month and four-digit year, for example day 5 of month 3 begins 05/03/.
			if(d!=null)
			 dAsString = df.format(d);
			else
				dAsString="";
			temp.setMsgCTime(dAsString);
			mTemp.add(temp);
		}
		// mTemp holds the same references, so clearing the field's list and adding them back keeps
		// one list object with the same records.
		messageDelivaryStatusList.clear();
		messageDelivaryStatusList.addAll(mTemp);
	}
	/**
	 * The student field must be set and have an address, because its mobile number is read before
	 * any check. Inside the loop, student names the loop variable, so each matched student is
	 * checked, saved and used for the reload, and the final reassignment leaves the field
	 * unchanged.
	 */
	public void updateStatusAsVerified(){
		
		List<Student> stu = WaMessageDelivaryStatusJpa.findWaStudentsByStudentMobileNo(student.getAddress().getMobileNo());
		
		for(Student student:stu){
			// Only students whose received flag is set become verified and are saved; the success
			// message is added on every pass regardless.
			if(student.getWaMessageReceived()){
				student.setWhatsupVerified(true);
				studentJpa.edit(student);
			}
			JSFHelper.addSuccessMessage("Student WhatsApp Number Verified.");
			
			if(grade != null && section != null && student != null){
				messageDelivaryStatusList = WaMessageDelivaryStatusJpa.findWaMessageDelivaryStatusByStudent(grade,section,student,profileService.getSchool().getProfile());
			}
			student= new Student();
		}

	}
	
	public  void reset(){
		
		messageDelivaryStatusList = new ArrayList<WaMessageDelivaryStatus>();
	}

	public void getClassWiseMessageStatus(){
		// Because the list starts empty, a null grade matches no branch and the page shows
		// nothing.
		messageDelivaryStatusList = new ArrayList<WaMessageDelivaryStatus>();
		
		if(grade !=null && section==null){
		
		messageDelivaryStatusList = WaMessageDelivaryStatusJpa.findWaMessageDelivaryStatusByGrade(grade,profileService.getCurrentProfile());
		}
		
		else if (grade !=null && section!=null && student==null){
			messageDelivaryStatusList = WaMessageDelivaryStatusJpa.findWaMessageDelivaryStatusByGrade(grade,section,profileService.getCurrentProfile());
			}
		else if (grade !=null && section!=null && student!=null){
			
			// In this branch records are matched by the student's mobile number, not by grade or
			// section.
			messageDelivaryStatusList = WaMessageDelivaryStatusJpa.findWaMessageDelivaryStatusByStudentMobile(student.getAddress().getMobileNo());
			
			// link unassigned sent messages to the selected student
			for(WaMessageDelivaryStatus wa:messageDelivaryStatusList){
				// A SENT record, in any letter case, for an unverified student sets the received
				// flag that updateStatusAsVerified tests; only records with no student yet are
				// given this student, school, profile, grade and section and saved.
				if(wa.getMsgStatus().equalsIgnoreCase("SENT") && !student.isWhatsupVerified()){
				student.setWaMessageReceived(true);
				
				if(wa.getStudent() == null){
					wa.setStudent(student);
					wa.setSchool(profileService.getSchool());
					wa.setProfile(profileService.getSchool().getProfile());
					wa.setGrade(grade);
					wa.setSection(section);
					WaMessageDelivaryStatusJpa.edit(wa);
				}
				}
			}
			
			}

		if(student != null){
			WaMessageDelivaryStatusJpa.findWaStudentsByStudentMobileNo(student.getAddress().getMobileNo());
		}
		
		List<WaMessageDelivaryStatus> mTemp =  new ArrayList<>();
		for(WaMessageDelivaryStatus wds:messageDelivaryStatusList){
			WaMessageDelivaryStatus temp =   wds;
			
			
			String pattern = "dd/MM/yyyy";
			DateFormat df = new SimpleDateFormat(pattern);
			Date d = wds.getMsgCreatedTime();
			String dAsString=null;
			if(d!=null)
			 dAsString = df.format(d);
			else
				dAsString="";
			temp.setMsgCTime(dAsString);
			// A record without a timestamp takes its creation time, so timeStamp is filled
			// whenever msgCreatedTime is.
			if(temp.getTimeStamp() ==null){
				temp.setTimeStamp(temp.getMsgCreatedTime());
			}
			mTemp.add(temp);
		}
		messageDelivaryStatusList.clear();
		messageDelivaryStatusList.addAll(mTemp);
		
	}
	
	public Section getSection() {
		return section;
	}

	public void setSection(Section section) {
		this.section = section;
	}

	public Grade getGrade() {
		return grade;
	}

	public void setGrade(Grade grade) {
		this.grade = grade;
	}

	public WaMessageDelivaryStatus getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(WaMessageDelivaryStatus currentItem) {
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
		this.editItem = editItem;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public List<WaMessageDelivaryStatus> getMessageDelivaryStatusList() {
		return messageDelivaryStatusList;
	}

	public void setMessageDelivaryStatusList(List<WaMessageDelivaryStatus> messageDelivaryStatusList) {
		this.messageDelivaryStatusList = messageDelivaryStatusList;
	}

	public List<WaMessageDelivaryStatus> getMessageDelivaryStatusLists() {
		return messageDelivaryStatusLists;
	}

	public void setMessageDelivaryStatusLists(List<WaMessageDelivaryStatus> messageDelivaryStatusLists) {
		this.messageDelivaryStatusLists = messageDelivaryStatusLists;
	}
	public Student getStudent() {
		return student;
	}

	public void setStudent(Student student) {
		this.student = student;
	}

}
