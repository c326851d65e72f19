/*
 * Request-scoped JSF backing for activity records. Each request builds a new instance whose
 * @PostConstruct loads every Activity into activityList. create, update and delete write
 * currentItem through ActivityDao, post a localized success message and ask ActivityService to
 * refresh its list. create and delete also reload activityList, so the table shows the change in
 * the same response. Separately, loadInfo and the three updateStudentTable methods fill
 * studentList from the student, grade, section, searchType and studentName that the view has set,
 * scoping each query to the current school's profile.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Activity;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.dao.ActivityDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ActivityService;
import com.sysabex.sisadmin.service.IStudentService;
import com.sysabex.sisadmin.service.ProfileService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("activityBean")
@Scope("request")
public class ActivityBean {

	/**
	 * Item bound to the form; because the bean is request scoped it starts as an empty Activity on
	 * every request unless the view sets it.
	 */
	private Activity currentItem = new Activity();

	@Autowired
	private MessageSource messages;

	@Autowired
	private ActivityDao activityJpa;

	private Logger log = Logger.getLogger(ActivityBean.class);

	private int rows;

	private boolean editItem;

	private String beanName = "activity";

	private List<Activity> activityList;

	private Grade grade;

	private Section section;

	private Student student;

	private String searchType;

	private String studentName;

	private Activity activity;

	private List<Student> studentList;

	@Autowired
	private StudentDao studentJpa;

	@Resource(name = "studentService")
	private IStudentService studentService;

	@Autowired
	private ProfileService profileService;

	@Autowired
	private ActivityService activityService;

	/**
	 * Runs once per request after injection, so activityList reflects the store as of the start of
	 * the request; create and delete call it again after writing.
	 */
	@PostConstruct
	private void viewActivity() {
		activityList = activityJpa.findActivityEntities();
	}

	public void create() {
		activityJpa.create(currentItem);
		// The arguments fill the data.add placeholders with the item's name and the label
		// "Activity"; Spring's MessageSource returns the default "Added" when the key is missing.
		String message = messages.getMessage("data.add",
				new Object[] { currentItem.getName(), "Activity" }, "Added",
				null);
		JSFHelper.addSuccessMessage(message);
		// Swaps in a fresh object so the form is blank after the success message.
		currentItem = new Activity();
		activityService.refreshActivityList();
		viewActivity();
	}

	public void update() {
		// Keeps the object that edit returns, so the message below and later bindings use it
		// rather than the submitted one.
		currentItem = activityJpa.edit(getCurrentItem());
		// activityList is not reloaded here and keeps the rows read at the start of this request.
		activityService.refreshActivityList();
		String message = messages.getMessage("data.update",
				new Object[] { currentItem.getName(), "Activity" }, "Updated",
				null);
		JSFHelper.addSuccessMessage(message);
	}

	public void delete() throws DataException {
		// Only the id is passed, so currentItem must carry the id of a stored row; if destroy
		// throws, no message is posted and nothing is refreshed.
		activityJpa.destroy(currentItem.getId());
		String message = messages.getMessage("data.delete",
				new Object[] { "Activity" }, "Deleted", null);
		JSFHelper.addSuccessMessage(message);
		activityService.refreshActivityList();
		viewActivity();
	}

	/**
	 * Builds studentList from the first filter that applies. A chosen student alone gives a
	 * one-element list and sets the service's grade and section. Grade and section are used when
	 * no student is chosen. The text searches run only when grade, section and student are all
	 * null. An empty result posts the data.norecordsfound error.
	 */
	public void loadInfo() {
		// A new list on every call, so no results carry over from an earlier search.
		studentList = new ArrayList<Student>();
		if (student != null) {
			studentList.clear();
			// Only this branch pushes the chosen student's grade and section into the shared
			// student service.
			studentService.setGrade(student.getGrade());
			studentService.setSection(student.getSection());
			studentList.add(student);
		}
		// Both queries require student to be null, so they never overwrite the one-element list
		// built above; each result replaces studentList.
		if (grade != null && section != null && student == null) {
			studentList = studentJpa.findStudentByGradeSection(grade, section,
					profileService.getSchool().getProfile());
		} else if (grade != null && section == null && student == null) {
			studentList = studentJpa.findStudentByGrade(grade,
					profileService.getSchool().getProfile());
		}
		// Example: with grade, section and student all null and searchType "FatherName", only
		// updateStudentTableByFatherName runs; any other searchType, including null, leaves the
		// empty list and triggers the error below.
		if (grade == null && section == null && student == null
				&& "StudentName".equals(searchType)) {
			updateStudentTableByStudentName();
		} else if (grade == null && section == null && student == null
				&& "FatherName".equals(searchType)) {
			updateStudentTableByFatherName();
		} else if (grade == null && section == null && student == null
				&& "MobileNo".equals(searchType)) {
			updateStudentTableByMobileNo();
		}
		if (studentList.size() == 0) {
			String message = messages.getMessage("data.norecordsfound", null,
					"Error", null);
			JSFHelper.addErrorMessage(message);

		}
	}

	/**
	 * The three search methods differ only in which finder receives studentName, so one input
	 * value serves as a name, a father's name or a mobile number.
	 */
	public void updateStudentTableByStudentName() {
		log.debug("update by student name");
		studentList = new ArrayList<Student>();
		studentList = studentJpa.findStudentByStName(studentName, profileService
				.getSchool().getProfile());
	}

	public void updateStudentTableByFatherName() {
		log.debug("update by father name");
		studentList = new ArrayList<Student>();
		studentList = studentJpa.findStudentByFatherName(studentName,
				profileService.getSchool().getProfile());
	}

	public void updateStudentTableByMobileNo() {
		log.debug("update by mobile no");
		studentList = new ArrayList<Student>();
		studentList = studentJpa.findStudentByMobileNo(studentName,
				profileService.getSchool().getProfile());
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
		// Leaving edit mode discards the selected item so the next form starts empty.
		if (!editItem)
			currentItem = new Activity();
		this.editItem = editItem;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public Activity getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(Activity currentItem) {
		this.currentItem = currentItem;
	}

	public Logger getLog() {
		return log;
	}

	public void setLog(Logger log) {
		this.log = log;
	}

	public void setActivityJpa(ActivityDao activityJpa) {
		this.activityJpa = activityJpa;
	}

	public List<Activity> getActivityList() {
		return activityList;
	}

	public void setActivityList(List<Activity> activityList) {
		this.activityList = activityList;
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

	public String getSearchType() {
		return searchType;
	}

	public void setSearchType(String searchType) {
		this.searchType = searchType;
	}

	public String getStudentName() {
		return studentName;
	}

	public void setStudentName(String studentName) {
		this.studentName = studentName;
	}

	public List<Student> getStudentList() {
		return studentList;
	}

	public void setStudentList(List<Student> studentList) {
		this.studentList = studentList;
	}

	public void setStudentJpa(StudentDao studentJpa) {
		this.studentJpa = studentJpa;
	}

	public void setStudentService(IStudentService studentService) {
		this.studentService = studentService;
	}

	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setActivityService(ActivityService activityService) {
		this.activityService = activityService;
	}

}
