/*
 * Loads notice board entries when created: school-wide notices for the resolved profile, and the
 * full list for admin, manager and app-admin roles. When the controller has a student, it also
 * loads that student's grade notices plus the school and class notices of the next two days.
 * create, delete and update write through the DAO, refresh the notice board service's list, and
 * rerun the same loading within the request. currentItem holds the notice being edited; it is
 * replaced by a new empty NoticeBoard after create, or when editing is switched off.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.NoticeBoard;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.dao.GradeDao;
import com.sysabex.sisadmin.entity.dao.NoticeBoardDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.NoticeBoardService;
import com.sysabex.sisadmin.service.ProfileService;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Request scope: each request gets a new instance and a fresh round of queries in viewNoticeBoard,
 * so no list carries over between requests.
 */
@Component("noticeBoardBean")
@Scope("request")
public class NoticeBoardBean {

    private NoticeBoard   currentItem = new NoticeBoard();
    private Logger            log = Logger.getLogger(NoticeBoardBean.class);
    private int               rows;
    private boolean           editItem;
    private String            beanName = "noticeBoard";

    /**
     * Filled only for the admin, manager and app-admin roles and null for any other role. It is
     * also exposed as casteList.
     */
    private List <NoticeBoard> noticeBoardList;
    
    private   List <NoticeBoard> loginNoticeBoardList; 
	private   List <NoticeBoard> noticeBoardLists;
	private   List <NoticeBoard> schoolBoardList; 
	
	  /**
	   * Package-private; set only when the controller has a student, and null otherwise.
	   */
	  List <NoticeBoard> nextSchoolNotice;
	  List <NoticeBoard> nextClassNotice;

    @Autowired
    private MessageSource   messages;
    @Autowired
    private NoticeBoardDao noticeBoardJpa;
    @Autowired
    private NoticeBoardService noticeBoardService;
    private Grade                grade;
    
    @Autowired
    ControllerBean controller;
    @Autowired 
    GradeDao gradeJpa;
    
    private Student               student;
    private Profile profile;
    
    @Autowired
	   private ProfileService profileService;

    /**
     * Runs after injection and again after each create, delete and update. The profile falls back
     * to the school's profile when the service returns none or returns the current profile. That
     * resolved profile scopes every query here and in the two next-notice methods.
     */
    @PostConstruct
    private void viewNoticeBoard() {
    	profile = this.profileService.getProfile();
		if(profile == null||profile.equals(this.profileService.getCurrentProfile()))
			 profile = this.profileService.getSchool().getProfile();
    	schoolBoardList =  noticeBoardJpa.findSchoolNoticeBoardEntities(profile);
    	// The role is compared by exact string, so only these three roles load the full list.
    	if("ROLE_ADMIN".equals(controller.getUserRole())||"ROLE_MANAGER".equals(controller.getUserRole())||"ROLE_APPADMIN".equals(controller.getUserRole())) {
    	
    	noticeBoardList = noticeBoardJpa.findNoticeBoardEntities(profile);
    	}
      // student is reread from the controller on each call. When it is null, the grade and
      // next-notice lists keep any values an earlier call in this request gave them.
      student = controller.getStudent();
      if(student!=null){
          
            noticeBoardLists = noticeBoardJpa.findNoticeBoardEntities(student.getGrade(),profile);
            updatSchoolNotice();
            updatClassNotice();
            
      }
      
    }

   

    /**
     * The new notice always gets the school's profile, taken directly rather than from the
     * resolved profile used for the lists. After saving, currentItem becomes an empty NoticeBoard
     * and all lists are reloaded.
     */
    public void create() {
    	 currentItem.setProfile(profileService.getSchool().getProfile());
        this.noticeBoardJpa.create(currentItem);
        String message = this.messages.getMessage("data.add", new Object[] {
            this.currentItem.getTitle(), "NoticeBoard" }, "Added", null);
        JSFHelper.addSuccessMessage(message);
        this.currentItem = new NoticeBoard();
        this.noticeBoardService.refreshNoticeBoardList();
        this.viewNoticeBoard();

    }

    /**
     * Deletes by currentItem's id only and leaves currentItem itself in place. A DataException
     * propagates before the message and the reload.
     */
    public void delete() throws DataException {

        this.noticeBoardJpa.destroy(this.currentItem.getId());
        String message = this.messages.getMessage("data.delete", new Object[] {
           "NoticeBoard" }, "Deleted", null);
        JSFHelper.addSuccessMessage(message);
        this.noticeBoardService.refreshNoticeBoardList();
        this.viewNoticeBoard();
    }

    /**
     * currentItem becomes the instance returned by edit. As in create and delete, the lists of
     * this request are reloaded.
     */
    public void update() {

        // edit's return value is used from here on, so the title in the message below comes from
        // the saved instance.
        this.currentItem = this.noticeBoardJpa.edit(this.getCurrentItem());
        this.noticeBoardService.refreshNoticeBoardList();
        this.viewNoticeBoard();
        String message = this.messages.getMessage("data.update", new Object[] {
            this.currentItem.getTitle(), "NoticeBoard" }, "Updated", null);
        JSFHelper.addSuccessMessage(message);
    }
    
	/**
	 * The first argument is the current time, held in endDate, and the second is two days later,
	 * held in startDate. Adding to DAY_OF_YEAR rolls over month and year ends, so a call on a
	 * month's last day reaches the second day of the next month.
	 */
	public void updatSchoolNotice() {
    	 student = controller.getStudent();
    	 if(student!=null){
 		   Date endDate = new Date();
 		   Calendar cal = Calendar.getInstance();
 	       cal.setTime(endDate);
 	       cal.add(Calendar.DAY_OF_YEAR, 2);
 	       Date startDate = cal.getTime();
 		   nextSchoolNotice = noticeBoardJpa.findNextNotice(endDate,startDate,profile);
    	 }
	}
    
    /**
     * Uses the same two-day window as updatSchoolNotice, restricted to the student's grade. Like
     * that method, it does nothing unless the controller has a student.
     */
    public void updatClassNotice() {
    	 student = controller.getStudent();
    	 if(student!=null){
 		   Date endDate = new Date();
 		   Calendar cal = Calendar.getInstance();
 	       cal.setTime(endDate);
 	       cal.add(Calendar.DAY_OF_YEAR, 2);
 	       Date startDate = cal.getTime();
 		   nextClassNotice = noticeBoardJpa.findClassNextNotice(endDate,startDate,student.getGrade(),profile);
    	 }
	}
    
    public NoticeBoard getCurrentItem() {
        return this.currentItem;
    }

    /**
     * @param currentItem
     */
    public void setCurrentItem(NoticeBoard currentItem) {
        this.currentItem = currentItem;
    }

    public int getRows() {
        return this.rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public boolean getEditItem() {
        return this.editItem;
    }

    /**
     * @param editItem
     *            Determines if to (false) display item for creation or
     *            (true)update purpose.
     */
    public void setEditItem(boolean editItem) {
        if (!editItem) {
            this.currentItem = new NoticeBoard();
        }
        this.editItem = editItem;
    }

    /**
     * @return the beanName
     */
    public String getBeanName() {
        return this.beanName;
    }

    /**
     * @param beanName
     *            the beanName to set
     */
    public void setBeanName(String beanName) {
        this.beanName = beanName;
    }

    /**
     * Reads and writes the same noticeBoardList field as getNoticeBoardList and
     * setNoticeBoardList.
     */
    public List <NoticeBoard> getCasteList() {
        return this.noticeBoardList;
    }

    public void setCasteList(List <NoticeBoard> noticeBoardList) {
        this.noticeBoardList = noticeBoardList;
    }

    /**
     * @return the log
     */
    public Logger getLog() {
        return this.log;
    }

    /**
     * @param log
     *            the log to set
     */
    public void setLog(Logger log) {
        this.log = log;
    }

    /**
     * @return the noticeBoardList
     */
    public List <NoticeBoard> getNoticeBoardList() {
        return this.noticeBoardList;
    }

    /**
     * @param noticeBoardList the noticeBoardList to set
     */
    public void setNoticeBoardList(List <NoticeBoard> noticeBoardList) {
        this.noticeBoardList = noticeBoardList;
    }

    /**
     * @return the messages
     */
    public MessageSource getMessages() {
        return this.messages;
    }

    /**
     * @param messages
     *            the messages to set
     */
    public void setMessages(MessageSource messages) {
        this.messages = messages;
    }

    /**
     * @return the noticeBoardJpa
     */
    public NoticeBoardDao getNoticeBoardJpa() {
        return this.noticeBoardJpa;
    }

    /**
     * @param noticeBoardJpa the noticeBoardJpa to set
     */
    public void setNoticeBoardJpa(NoticeBoardDao noticeBoardJpa) {
        this.noticeBoardJpa = noticeBoardJpa;
    }

    /**
     * @return the noticeBoardService
     */
    public NoticeBoardService getNoticeBoardService() {
        return this.noticeBoardService;
    }

    /**
     * @param noticeBoardService the noticeBoardService to set
     */
    public void setNoticeBoardService(NoticeBoardService noticeBoardService) {
        this.noticeBoardService = noticeBoardService;
    }

	public Grade getGrade() {
		return grade;
	}

	public void setGrade(Grade grade) {
		this.grade = grade;
	}

	public ControllerBean getController() {
		return controller;
	}

	public void setController(ControllerBean controller) {
		this.controller = controller;
	}

	public void setGradeJpa(GradeDao gradeJpa) {
		this.gradeJpa = gradeJpa;
	}

	public Student getStudent() {
		return student;
	}

	public void setStudent(Student student) {
		this.student = student;
	}



	public List <NoticeBoard> getSchoolBoardList() {
		return schoolBoardList;
	}



	public void setSchoolBoardList(List <NoticeBoard> schoolBoardList) {
		this.schoolBoardList = schoolBoardList;
	}



	public List <NoticeBoard> getNoticeBoardLists() {
		return noticeBoardLists;
	}



	public void setNoticeBoardLists(List <NoticeBoard> noticeBoardLists) {
		this.noticeBoardLists = noticeBoardLists;
	}



	public List <NoticeBoard> getNextSchoolNotice() {
		return nextSchoolNotice;
	}



	public void setNextSchoolNotice(List <NoticeBoard> nextSchoolNotice) {
		this.nextSchoolNotice = nextSchoolNotice;
	}



	public List <NoticeBoard> getNextClassNotice() {
		return nextClassNotice;
	}



	public void setNextClassNotice(List <NoticeBoard> nextClassNotice) {
		this.nextClassNotice = nextClassNotice;
	}



	public Profile getProfile() {
		return profile;
	}



	public void setProfile(Profile profile) {
		this.profile = profile;
	}



	public ProfileService getProfileService() {
		return profileService;
	}



	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}



	public List <NoticeBoard> getLoginNoticeBoardList() {
		return loginNoticeBoardList;
	}



	public void setLoginNoticeBoardList(List <NoticeBoard> loginNoticeBoardList) {
		this.loginNoticeBoardList = loginNoticeBoardList;
	}

}
