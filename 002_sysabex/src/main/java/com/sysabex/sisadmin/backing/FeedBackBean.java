/*
 * Request-scoped backing bean for feedback entries. On creation it picks a profile, sets the
 * editor options and loads feedback lists according to the user's role, as reported by the
 * controller bean. Admin, manager and app-admin roles get all feedback for the profile, a student
 * gets their own entries, and a teacher gets entries tied to them. Create and update rewrite
 * ampersands and HTML ampersand entities in the text fields before saving, and then ask the
 * feedback service to refresh. The fields are rebuilt for every request, and create and delete run
 * viewFeedBack again.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.FeedBack;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.entity.dao.FeedBackDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.FeedBackService;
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

@Component(value = "feedBackBean")
@Scope(value = "request")
public class FeedBackBean {

	/**
	 * Entry bound to the form; replaced with a new instance after create and when edit mode is
	 * left.
	 */
	FeedBack currentItem = new FeedBack();

	private List<FeedBack> feedBackList;
	private List<FeedBack> studentFeedBackList;
	/**
	 * Profile used for the list queries; viewFeedBack sets it on each load.
	 */
	private Profile profile;

	@Autowired
	private FeedBackDao feedBackJpa;
	
	@Autowired
	StudentDao studentJpa;

	@Autowired
	private MessageSource messages;
	
	private static Log log = LogFactory.getLog(FeedBackBean.class);
	private boolean editItem;
	private String beanName = "feedBack";

	@Autowired
	FeedBackService feedBackService;

	private String editorViewMode;
	private String editorThemeType;
	private Teachers teacher;
	private Student student;
	/**
	 * Starts as an empty list, so the getter returns a list until a setter replaces it.
	 */
	private List<Teachers> teachersList = new ArrayList<Teachers>();
	@Autowired
	private ProfileService profileService;
	
	@Autowired
	ControllerBean controller;

	@PostConstruct
	public void viewFeedBack() {
		
		// The profile-service profile is kept only when it is set and differs from the current
		// profile; otherwise the school's profile is used.
		this.profile = profileService.getProfile();
		if (profile == null || profile.equals(profileService.getCurrentProfile())) 
			this.profile = profileService.getSchool().getProfile();
		changeEditor();
		// Only these three roles load the full list. For other roles feedBackList stays unset
		// unless the teacher branch below fills it.
		if("ROLE_ADMIN".equals(controller.getUserRole()) || "ROLE_MANAGER".equals(controller.getUserRole()) || "ROLE_APPADMIN".equals(controller.getUserRole()))
		feedBackList = feedBackJpa.findFeedBackEntities(profile);
		// When the controller reports a student, only that student's list is loaded and the
		// teacher branch is skipped.
		student = controller.getStudent();
		if (student != null) {
			studentFeedBackList = feedBackJpa.findStudentFeedBack(student, profile);
		} else {
			// Reached only when no student is set; it overwrites feedBackList with the teacher's
			// entries.
			if ("ROLE_TEACHER".equals(controller.getUserRole())) {
				teacher = controller.getTeacher();
				feedBackList = feedBackJpa.findTeacherFeeBack(teacher, profile);
			}
			
		}

	}

	public void create() {

		// The "&amp;" and "&nbsp;" replacements must run before this pattern. Otherwise "A &amp;
		// B" would become "A andamp; B" instead of "A and B".
		String reg = "&(?!#?[a-zA-Z0-9]{2,7};)";
		currentItem.setFeedBack(currentItem.getFeedBack().replaceAll("&amp;", "and"));
		currentItem.setFeedBack(currentItem.getFeedBack().replaceAll("&nbsp;", " "));
		// The pattern matches an ampersand that is not followed by an optional '#', then 2 to 7
		// letters or digits, then a semicolon. So "a & b" becomes "a and b", while "&lt;" and
		// "&#39;" are kept.
		currentItem.setFeedBack(currentItem.getFeedBack().replaceAll(reg, "and"));
		
		// Attaches the student found in viewFeedBack; this is null when the controller reports no
		// student.
		currentItem.setStudent(student);
		// Saving uses the school's profile, not the profile chosen in viewFeedBack.
		currentItem.setProfile(profileService.getSchool().getProfile());
		feedBackJpa.create(currentItem);
		// The data.add message takes the subject and the type name; "Added" is the text used when
		// the key is not found.
		String message = messages.getMessage("data.add", new Object[] { currentItem.getSubject(), "FeedBack" },
				"Added", null);
		JSFHelper.addSuccessMessage(message);
		// The form item is cleared before the lists are reloaded, so the reload does not see the
		// saved object as the current item.
		currentItem = new FeedBack();
		feedBackService.refreshFeedBackList();
		viewFeedBack();
	}

	public void delete() throws DataException {

		// Deletes by the id of the current entry, then reloads the lists before the message is
		// posted.
		feedBackJpa.destroy(currentItem.getId());
		String message = messages.getMessage("data.delete", new Object[] { "FeedBack" }, "Deleted", null);
		refreshfeedBackList();

		feedBackService.refreshFeedBackList();
		JSFHelper.addSuccessMessage(message);
	}

	/**
	 * Public entry point that runs viewFeedBack again, reloading the profile, the editor settings
	 * and every list.
	 */
	public void refreshfeedBackList() {
		
		viewFeedBack();
	}

	public void update() {
		// The same three replacements are applied to the feedback text and to both reply fields. A
		// reply is changed only when present, because replaceAll cannot be called on null.
		String reg = "&(?!#?[a-zA-Z0-9]{2,7};)";
		getCurrentItem().setFeedBack(getCurrentItem().getFeedBack().replaceAll("&amp;", "and"));
		getCurrentItem().setFeedBack(getCurrentItem().getFeedBack().replaceAll("&nbsp;", " "));
		getCurrentItem().setFeedBack(getCurrentItem().getFeedBack().replaceAll(reg, "and"));
		if (getCurrentItem().getAreply() != null) {
			getCurrentItem().setAreply(getCurrentItem().getAreply().replaceAll("&amp;", "and"));
			getCurrentItem().setAreply(getCurrentItem().getAreply().replaceAll("&nbsp;", " "));
			getCurrentItem().setAreply(getCurrentItem().getAreply().replaceAll(reg, "and"));
		}
		if (getCurrentItem().getReply() != null) {
			getCurrentItem().setReply(getCurrentItem().getReply().replaceAll("&amp;", "and"));
			getCurrentItem().setReply(getCurrentItem().getReply().replaceAll("&nbsp;", " "));
			getCurrentItem().setReply(getCurrentItem().getReply().replaceAll(reg, "and"));
		}
		// edit returns the stored copy, which replaces currentItem; the message then uses its id.
		currentItem = feedBackJpa.edit(getCurrentItem());
		String message = messages.getMessage("data.update", new Object[] { currentItem.getId(), "FeedBack" },
				"Updated", null);
		feedBackService.refreshFeedBackList();
		JSFHelper.addSuccessMessage(message);
	}

	/**
	 * Fixed editor values read by the page; they are reset on every viewFeedBack.
	 */
	public void changeEditor() {
		editorViewMode = "visual";
		editorThemeType = "advanced";
	}

	public FeedBack getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(FeedBack currentItem) {
		this.currentItem = currentItem;
	}

	public List<FeedBack> getFeedBackList() {
		return feedBackList;
	}

	public void setFeedBackList(List<FeedBack> feedBackList) {
		this.feedBackList = feedBackList;
	}

	public MessageSource getMessages() {
		return messages;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public static Log getLog() {
		return log;
	}

	public static void setLog(Log log) {
		FeedBackBean.log = log;
	}

	public boolean isEditItem() {
		return editItem;
	}

	public void setEditItem(boolean editItem) {
		// Leaving edit mode discards the form entry.
		if (!editItem) {
			currentItem = new FeedBack();
		}
		this.editItem = editItem;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public FeedBackService getFeedBackService() {
		return feedBackService;
	}

	public void setFeedBackService(FeedBackService feedBackService) {
		this.feedBackService = feedBackService;
	}

	public void setFeedBackJpa(FeedBackDao feedBackJpa) {
		this.feedBackJpa = feedBackJpa;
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

	public Teachers getTeacher() {
		return teacher;
	}

	public void setTeacher(Teachers teacher) {
		this.teacher = teacher;
	}

	public Student getStudent() {
		return student;
	}

	public void setStudent(Student student) {
		this.student = student;
	}

	public List<Teachers> getTeachersList() {
		return teachersList;
	}

	public void setTeachersList(List<Teachers> teachersList) {
		this.teachersList = teachersList;
	}

	public FeedBackDao getFeedBackJpa() {
		return feedBackJpa;
	}

	public void setController(ControllerBean controller) {
		this.controller = controller;
	}

	public void setStudentJpa(StudentDao studentJpa) {
		this.studentJpa = studentJpa;
	}

	public List<FeedBack> getStudentFeedBackList() {
		return studentFeedBackList;
	}

	public void setStudentFeedBackList(List<FeedBack> studentFeedBackList) {
		this.studentFeedBackList = studentFeedBackList;
	}

}
