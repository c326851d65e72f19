/*
 * Session-scoped JSF backing that assigns students and teachers to an activity and reports on
 * those assignments. Because the instance lives for the whole session, the filters, candidate
 * lists and currentItem persist between requests. loadInfo and updateTeachersByType fill
 * studentList and teacherList. The add and remove methods move entries between those lists and
 * currentItem's students or teachers, and create saves currentItem under the selected activity.
 * viewActivity and viewActivityByActivityGroup load ActivityManager rows into aManagerList, which
 * activityGroupXlsReport writes into an Excel template streamed to the response.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Activity;
import com.sysabex.sisadmin.entity.ActivityGroup;
import com.sysabex.sisadmin.entity.ActivityManager;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.entity.dao.ActivityManagerDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.entity.dao.TeachersDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ActivityService;
import com.sysabex.sisadmin.service.IStudentService;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.type.JobType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpServletResponse;

import net.sf.jxls.exception.ParsePropertyException;
import com.sysabex.sisadmin.utils.XLSTransformer;

import org.apache.log4j.Logger;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("activityManagerBean")
@Scope("session")
public class ActivityManagerBean {

	/**
	 * The assignment being built; it survives across requests until create or setEditItem(false)
	 * replaces it.
	 */
	private ActivityManager currentItem = new ActivityManager();

	@Autowired
	private MessageSource messages;

	@Autowired
	private ActivityManagerDao activityManagerJpa;

	private Logger log = Logger.getLogger(ActivityManagerBean.class);

	private int rows;

	private boolean editItem;

	private String beanName = "ActivityManager";

	private List<ActivityManager> activityManagerList;

	private Grade grade;

	private Section section;

	private Student student;

	private Teachers teacher;

	private Activity activity;

	private ActivityManager activityManager;

	private ActivityGroup activityGroup;

	private String searchType;

	private String studentName;

	private JobType jobType;

	private List<Student> studentList;

	private List<Teachers> teacherList;

	private List<ActivityManager> aManagerList;

	private List<SelectItem> activityList;

	@Autowired
	private StudentDao studentJpa;

	@Resource(name = "studentService")
	private IStudentService studentService;

	@Autowired
	private ProfileService profileService;

	@Autowired
	private TeachersDao teachersJpa;

	@Autowired
	private ActivityService activityService;

	/**
	 * Flag read by the view; viewActivity sets it and reset clears it.
	 */
	private boolean activityTableEnable;

	private boolean activityGroupTableEnable;

	private String message;

	/**
	 * Template file name under /scripts/ that the spreadsheet report fills.
	 */
	private String activityFileName = "activity.xls";

	/**
	 * With session scope this runs once per session, so activityManagerList only changes when
	 * create or delete call it again.
	 */
	@PostConstruct
	private void viewActivityManager() {
		activityManagerList = activityManagerJpa.findActivityManagerEntities();

	}

	public void create() {
		// The selected activity is copied onto the item right before persisting; activity must be
		// set, since the message below reads its name.
		currentItem.setActivity(activity);
		activityManagerJpa.create(currentItem);
		// Fills data.add with "Students assigned to" and the activity name; "Added" is returned if
		// the key is missing.
		String message = messages.getMessage("data.add", new Object[] {
				"Students assigned to", currentItem.getActivity().getName() },
				"Added", null);
		JSFHelper.addSuccessMessage(message);
		currentItem = new ActivityManager();
		viewActivityManager();
	}

	public void delete() throws DataException {
		activityManagerJpa.destroy(currentItem.getId());
		// The message reads the activity from the in-memory currentItem after the row is removed,
		// so currentItem must still hold its activity.
		String message = messages.getMessage("data.delete", new Object[] {
				currentItem.getActivity().getName(), "Activity Manager" },
				"Deleted", null);
		JSFHelper.addSuccessMessage(message);
		viewActivityManager();
	}

	public void update() {
		// Keeps the object returned by edit; activityManagerList is not reloaded here.
		currentItem = activityManagerJpa.edit(getCurrentItem());
		String message = messages.getMessage("data.update", new Object[] {
				currentItem.getActivity().getName(), "Activity Manager" },
				"Updated", null);
		JSFHelper.addSuccessMessage(message);
	}

	/**
	 * Uses the same filter order as ActivityBean.loadInfo: a chosen student gives a one-element
	 * list and sets the student service's grade and section, the grade queries come next, the text
	 * searches need all three filters null, and an empty result posts data.norecordsfound.
	 */
	public void loadInfo() {
		studentList = new ArrayList<Student>();
		if (student != null) {
			studentList.clear();
			studentService.setGrade(student.getGrade());
			studentService.setSection(student.getSection());
			studentList.add(student);
		}
		if (grade != null && section != null && student == null) {
			studentList = studentJpa.findStudentByGradeSection(grade, section,
					profileService.getSchool().getProfile());
		} else if (grade != null && section == null) {
			// This branch does not test student, so with a student chosen, a grade set and section
			// null, the grade's students replace the one-element list.
			studentList = studentJpa.findStudentByGrade(grade,
					profileService.getSchool().getProfile());
		}
		// Example: right after reset, grade and section are empty objects rather than null, so
		// none of these text searches runs.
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

	/**
	 * Moves every candidate into the item; when the item has no list yet, the candidate list
	 * object itself becomes the item's list. studentList is then null until loadInfo or reset
	 * assigns a new one.
	 */
	public void addAllStudents() {
		if (currentItem.getStudents() != null) {
			currentItem.getStudents().addAll(studentList);
		} else {
			currentItem.setStudents(studentList);
		}
		studentList = null;
	}

	/**
	 * Moves the selected student from the candidate list to the item, creating the item's list on
	 * first use; studentList must be non-null here.
	 */
	public void addStudent() {
		if (currentItem.getStudents() != null) {
			currentItem.getStudents().add(student);
		} else {
			List<Student> stuList = new ArrayList<Student>();
			stuList.add(student);
			currentItem.setStudents(stuList);
		}
		studentList.remove(student);
	}

	/**
	 * Drops all assigned students without returning them to studentList; the next loadInfo
	 * rebuilds the candidates.
	 */
	public void removeAllStudents() {
		currentItem.setStudents(null);
	}

	/**
	 * Reverse of addStudent: takes student off the item if it has a list and appends it to
	 * studentList, which must be non-null.
	 */
	public void removeStudent() {
		if (currentItem.getStudents() != null) {
			currentItem.getStudents().remove(student);
		}
		studentList.add(student);

	}

	/**
	 * Teacher counterpart of addAllStudents, with the same sharing of the list object; teacherList
	 * is null afterwards until updateTeachersByType runs again.
	 */
	public void addAllTeachers() {
		if (currentItem.getTeachers() != null) {
			currentItem.getTeachers().addAll(teacherList);
		} else {
			currentItem.setTeachers(teacherList);
		}
		teacherList = null;
	}

	/**
	 * Moves one teacher from the candidates to the item, creating the item's list on first use.
	 */
	public void addTeacher() {
		if (currentItem.getTeachers() != null) {
			currentItem.getTeachers().add(teacher);
		} else {
			List<Teachers> staffList = new ArrayList<Teachers>();
			staffList.add(teacher);
			currentItem.setTeachers(staffList);
		}
		teacherList.remove(teacher);
	}

	/**
	 * Unassigns all teachers without refilling teacherList.
	 */
	public void removeAllTeachers() {
		currentItem.setTeachers(null);
	}

	/**
	 * Takes teacher off the item, if it has a list, and returns it to the candidate list.
	 */
	public void removeTeacher() {
		if (currentItem.getTeachers() != null) {
			currentItem.getTeachers().remove(teacher);
		}
		teacherList.add(teacher);

	}

	public void reset() {
		// grade and section become new empty objects rather than null, so a loadInfo right after
		// reset takes the grade-and-section query and skips the text searches.
		section = new Section();
		grade = new Grade();
		studentList = new ArrayList<Student>();
		student = null;
		activityGroup = null;
		activity = null;
		// Clears the report rows and hides both tables so the next view starts without old
		// results.
		aManagerList = new ArrayList<ActivityManager>();
		activityTableEnable = false;
		activityGroupTableEnable = false;
	}

	/**
	 * Loads every assignment for the selected activity into aManagerList and shows the activity
	 * table; activity is passed as it is, null included.
	 */
	public void viewActivity() {
		aManagerList = activityManagerJpa
				.findActivityManagerByActivity(activity);
		activityTableEnable = true;
	}

	/**
	 * Candidates come from the selected job type within the current school's profile; the result
	 * replaces teacherList, so teachers moved out earlier can reappear.
	 */
	public void updateTeachersByType() {
		teacherList = teachersJpa.findTeachersByJobType(jobType, profileService
				.getSchool().getProfile());
	}

	/**
	 * Loads assignments for the selected group and has ActivityService update its activity list by
	 * group; activityGroupTableEnable is left as it was.
	 */
	public void viewActivityByActivityGroup() {
		aManagerList = activityManagerJpa
				.findActivityManagerByActivityGroup(activityGroup);
		activityService.updateActivityListByActivityGroup();
	}

	public void activityGroupXlsReport() throws IOException,
			ParsePropertyException, InvalidFormatException {
		// The values are handed to the transformer under these keys; "school" maps to the
		// ProfileService itself rather than a school object.
		Map<String, Object> beans = new HashMap<String, Object>();
		beans.put("aManagerList", aManagerList);
		beans.put("activity", activity);
		beans.put("activityGroup", activityGroup);
		beans.put("school", profileService);
		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		// Content type and inline disposition are set before the output stream is written; the
		// header's file name is fixed to activity.xls, whatever activityFileName holds.
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition", "inline;filename=" + "activity.xls");
		// The template path is resolved on disk under the web app's /scripts/ folder; getRealPath
		// returns null when the app is not deployed as an expanded directory.
		transformer.transformXLS(JSFHelper.getServletContext().getRealPath(
				"/scripts/" + activityFileName), beans, resp.getOutputStream());
		// Tells JSF the response is already written, so it skips rendering a view after the
		// spreadsheet bytes.
		faces.responseComplete();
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
		// Leaving edit mode discards the item being built, including any students and teachers
		// already assigned to it.
		if (!editItem)
			currentItem = new ActivityManager();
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

	public Logger getLog() {
		return log;
	}

	public void setLog(Logger log) {
		this.log = log;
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

	public ActivityManager getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(ActivityManager currentItem) {
		this.currentItem = currentItem;
	}

	public List<ActivityManager> getActivityManagerList() {
		return activityManagerList;
	}

	public void setActivityManagerList(
			List<ActivityManager> activityManagerList) {
		this.activityManagerList = activityManagerList;
	}

	public void setActivityManagerJpa(ActivityManagerDao activityManagerJpa) {
		this.activityManagerJpa = activityManagerJpa;
	}

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public List<ActivityManager> getaManagerList() {
		return aManagerList;
	}

	public void setaManagerList(List<ActivityManager> aManagerList) {
		this.aManagerList = aManagerList;
	}

	public List<Teachers> getTeacherList() {
		return teacherList;
	}

	public void setTeacherList(List<Teachers> teacherList) {
		this.teacherList = teacherList;
	}

	public JobType getJobType() {
		return jobType;
	}

	public void setJobType(JobType jobType) {
		this.jobType = jobType;
	}

	public Teachers getTeacher() {
		return teacher;
	}

	public void setTeacher(Teachers teacher) {
		this.teacher = teacher;
	}

	public void setTeachersJpa(TeachersDao teachersJpa) {
		this.teachersJpa = teachersJpa;
	}

	public ActivityGroup getActivityGroup() {
		return activityGroup;
	}

	public void setActivityGroup(ActivityGroup activityGroup) {
		this.activityGroup = activityGroup;
	}

	public List<SelectItem> getActivityList() {
		return activityList;
	}

	public void setActivityList(List<SelectItem> activityList) {
		this.activityList = activityList;
	}

	public boolean isActivityTableEnable() {
		return activityTableEnable;
	}

	public void setActivityTableEnable(boolean activityTableEnable) {
		this.activityTableEnable = activityTableEnable;
	}

	public boolean isActivityGroupTableEnable() {
		return activityGroupTableEnable;
	}

	public void setActivityGroupTableEnable(boolean activityGroupTableEnable) {
		this.activityGroupTableEnable = activityGroupTableEnable;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setActivityService(ActivityService activityService) {
		this.activityService = activityService;
	}

	public ActivityManager getActivityManager() {
		return activityManager;
	}

	public void setActivityManager(ActivityManager activityManager) {
		this.activityManager = activityManager;
	}

}
