/*
 * Base for student-picking backing services: it holds a selected grade, section, search text and
 * student, and turns database queries into studentList, the JSF SelectItem options.
 * updateStudentList() reads the inactive, not-promoted and admitted flags and the profile from
 * ProfileService. It then routes to the active, inactive or grade-history query and finally calls
 * subService.initSubService(). findStudent() searches by the chosen StudentSearchType and, on a
 * single hit, also sets grade and section from that student. studentJpa is not autowired here, so
 * it must be injected before any lookup that uses it.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeHistory;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.dao.GradeHistoryDao;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.entity.dao.KVConfigDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.type.StudentSearchType;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;

public abstract class AbstractStudentService {

	private static final Log log = LogFactory.getLog(AbstractStudentService.class);
	/**
	 * Not autowired, unlike the other DAOs; it must be set through setStudentJpa or by a subclass
	 * before any student query runs.
	 */
	protected StudentDao studentJpa;
	protected boolean enable;
	@Autowired
	protected MessageSource messages;

	@Autowired
	protected ProfileService profileService;
	/**
	 * Options shown for picking a student; three update methods clear and refill this list in
	 * place, while findStudent and updateStudentListOnGradeHistory replace it with a new list.
	 */
	protected List<SelectItem> studentList = new ArrayList<SelectItem>();

	protected Grade grade;
	protected Section section;
	protected String studentId;
	protected Student student;

	/**
	 * Chooses which query findStudent runs; it is set at startup from the profile settings.
	 */
	protected StudentSearchType searchType;

	@Autowired
	protected KVConfigDao kvConfigJpa;

	@Autowired
	private GradeSubjectsDao gradeSubjectsJpa;

	@Autowired
	private SectionService sectionService;
	@Autowired
	private ExamConfigurationService examConfigurationService;

	/**
	 * Filled only by updateInactiveStudentList; the other list methods use local lists.
	 */
	private List<Student> students = new ArrayList<Student>();
	private Profile profile;
	@Autowired
	private GradeHistoryDao gradeHistoryJpa;

	@Autowired
	private SubService subService;

	/**
	 * These three flags are copied from ProfileService on each updateStudentList() call and then
	 * used to choose the query.
	 */
	private boolean inactiveStudent;
	private boolean notPromotedStudents;
	private boolean admittedStudents;

	/**
	 * Takes the default search type from the profile settings when settings exist, otherwise
	 * searches by student ID.
	 */
	@PostConstruct
	private void initService() {
		if (profileService.getSettings() != null) {
			this.searchType = profileService.getSettings().getDefaultSearchType();
		} else {
			this.searchType = StudentSearchType.StudentID;
		}
	}

	/**
	 * Clears the search text, grade, section, selected student and options so a newly entered tab
	 * starts empty; the list object itself is kept.
	 */
	public void resetStudentId() {
		log.debug("reset on tab enter");
		studentId = null;
		grade = null;
		section = null;
		student = null;
		studentList.clear();
	}

	public void updateStudentList() {
		inactiveStudent = profileService.isInactiveStudent();
		admittedStudents = profileService.isAdmittedStudents();
		notPromotedStudents = profileService.isNotPromotedStudents();

		profile = profileService.getProfile();

		// profile was just read from getProfile(), so a non-null profile that is not the current
		// one is kept, and any other case falls back to the school's profile.
		if (profile != null && !profile.equals(profileService.getCurrentProfile())) {
			profile = profileService.getProfile();
		} else {
			profile = profileService.getSchool().getProfile();
		}
		// The current profile, or a past one with not-promoted or admitted students requested,
		// reads students directly. A past profile with inactive requested reads inactive students,
		// and any other past profile reads grade history. For example, a past profile with all
		// three flags false reaches updateStudentListOnGradeHistory.
		if (profile.equals(profileService.getCurrentProfile())
				|| ((!profile.equals(profileService.getCurrentProfile())) && notPromotedStudents)
				|| ((!profile.equals(profileService.getCurrentProfile())) && admittedStudents)) {
			updateStudentList(grade, section);
		} else if (!profile.equals(profileService.getCurrentProfile()) && inactiveStudent) {
			updateStudentInactiveList(grade, section);
		} else if (!profile.equals(profileService.getCurrentProfile())) {
			updateStudentListOnGradeHistory(grade, section, profile);
		}
		subService.initSubService();
	}

	/**
	 * Queries by grade and section, or by grade alone when section is null, using the profile
	 * field set by updateStudentList(); with no grade the list ends up empty.
	 */
	public void updateStudentList(Grade grade, Section section) {

		if (studentList != null) {
			studentList.clear();
		} else {
			studentList = new ArrayList<SelectItem>();
		}

		List<Student> students = new ArrayList<Student>();
		if (grade != null && section != null) {

			students = studentJpa.findStudentByGradeSection(grade, section, profile);
		} else if (grade != null && section == null) {
			students = studentJpa.findStudentByGrade(grade, profile);
		}
		if (students != null) {
			for (Student student : students) {
				studentList.add(new SelectItem(student, student.getName()));
			}
		}

	}

	/**
	 * Returns inactive students only when inactiveStudent is true and profile is not the current
	 * one; otherwise the list stays empty. A null section narrows by grade only.
	 */
	public void updateStudentInactiveList(Grade grade, Section section) {

		if (studentList != null) {
			studentList.clear();
		} else {
			studentList = new ArrayList<SelectItem>();
		}

		List<Student> students = new ArrayList<Student>();
		if (grade != null && section != null && inactiveStudent
				&& !profile.equals(profileService.getCurrentProfile())) {

			students = studentJpa.findInactiveStudentByGradeSection(grade, section, inactiveStudent, profile);
		} else if (grade != null && section == null && inactiveStudent
				&& !profile.equals(profileService.getCurrentProfile())) {
			students = studentJpa.findInactiveStudentByGrade(grade, inactiveStudent, profile);
		}
		if (students != null) {
			for (Student student : students) {
				studentList.add(new SelectItem(student, student.getName()));
			}

		}

	}

	/**
	 * Lists students from the grade history records of the given profile; all three arguments must
	 * be non-null or the new list stays empty. Each option wraps the record's student, not the
	 * record.
	 */
	public void updateStudentListOnGradeHistory(Grade grade, Section section, Profile profile) {
		studentList = new ArrayList<SelectItem>();
		List<GradeHistory> student = new ArrayList<GradeHistory>();
		if (profile != null && grade != null && section != null) {
			student = gradeHistoryJpa.findStudentOnGradeSection(grade, section, profile);
		}
		if (student != null) {
			for (GradeHistory stud : student) {
				studentList.add(new SelectItem(stud.getStudent(), stud.getStudent().getName()));
			}
		}
		log.debug(studentList.size() + "");
	}

	public void updateInactiveStudentList() {
		updateInactiveStudentList(this.grade, this.section);
	}

	/**
	 * Reuses the profile field from the previous call: a non-null profile that is not current
	 * gives ProfileService.getProfile(), otherwise the school's profile is used. The result fills
	 * both the students field and the options.
	 */
	public void updateInactiveStudentList(Grade grade, Section section) {

		if (profile != null && !profile.equals(profileService.getCurrentProfile())) {
			profile = profileService.getProfile();
		} else {
			profile = profileService.getSchool().getProfile();
		}

		if (studentList != null) {
			studentList.clear();
		} else {
			studentList = new ArrayList<SelectItem>();
		}

		// Without a section the query runs by grade only; the null checks on profile fall back to
		// the school's profile.
		if (section != null) {

			if (profile != null) {
				students = studentJpa.findStudentByGradeSection(grade, section, profile);
			} else {
				students = studentJpa.findStudentByGradeSection(grade, section, profileService.getSchool().getProfile());
			}
		} else {
			students = studentJpa.findStudentByGrade(grade,
					profile != null ? profile : profileService.getSchool().getProfile());
		}
		if (students != null) {
			for (Student student : students) {
				studentList.add(new SelectItem(student, student.getName()));
			}
		}
	}

	/**
	 * Fetches the exam configuration for the grade and passes that grade's subjects for the school
	 * profile to SectionService. It then clears the section so no section from the previous grade
	 * stays selected.
	 */
	public void updateSectionList() {
		examConfigurationService.fetchExamConfiguration(grade);
		List<GradeSubjects> grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(grade,
				profileService.getSchool().getProfile());
		sectionService.updateSectionList(grdSub);
		section = null;
	}

	/**
	 * Searches with the trimmed studentId according to searchType; studentId must be non-null
	 * here, and for StudentID it must parse as an integer.
	 */
	public void findStudent() {

		log.debug(" find Student: " + searchType);
		List<Student> findList;
		studentId = studentId.trim();
		studentList = new ArrayList<SelectItem>();
		student = null;
		findList = null;
		switch (searchType) {
		case ApplicationID:
			findList = studentJpa.findStudentByAppNo(studentId, profileService.getSchool().getProfile());
			// Application and admission number searches take the first hit even when several
			// match.
			student = (findList != null && findList.size() > 0) ? findList.get(0) : null;
			break;
		case AdmissionNumber:
			findList = studentJpa.findStudent(studentId, profileService.getSchool().getProfile());
			student = (findList != null && findList.size() > 0) ? findList.get(0) : null;
			break;
		case StudentName:
			findList = studentJpa.findStudentByStName(studentId, profileService.getSchool().getProfile());
			// Name searches set the student only on exactly one match; with more matches the
			// results are listed below for picking.
			student = (findList != null && findList.size() > 0 && findList.size() == 1) ? findList.get(0) : null;
			break;
		case FatherName:
			findList = studentJpa.findStudentByFatherName(studentId, profileService.getSchool().getProfile());
			student = (findList != null && findList.size() > 0 && findList.size() == 1) ? findList.get(0) : null;
			break;
		case StudentID:
			if (studentId == null) {
				break;
			}
			// A value of 0 skips the lookup; the search text is cleared afterwards either way.
			Integer stID = Integer.valueOf(studentId);
			if (stID != 0) {
				student = studentJpa.findStudent(stID, profileService.getSchool().getProfile());
			}
			studentId = null;
			break;
		case MobileNo:
			// Mobile number search leaves student unset; a single hit is picked up by the check
			// below.
			findList = studentJpa.findStudentByMobileNo(studentId, profileService.getSchool().getProfile());
			break;
		}

		// With one match, the student becomes the only option, labelled with first and last name,
		// and its grade and section become the selection. Several matches, say three for a name,
		// list all three by getName() and keep the grade and section. With no match, the
		// no-records message is shown.
		if (student != null || (findList != null && findList.size() == 1)) {
			// a single match from a search that does not set the student itself
			if (student == null) {
				student = findList.get(0);
			}
			studentList.add(
					new SelectItem(student, student.getFirstName() + " " + student.getLastName()));

			this.grade = student.getGrade();
			this.section = student.getSection();
		} else if (findList != null && findList.size() > 1) {
			if (findList != null) {
				studentList.clear();
				for (Student st : findList) {
					studentList.add(new SelectItem(st, st.getName()));
				}
			}
		} else {
			String message = messages.getMessage("data.norecordsfound", null, "norecordsfound", null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	public List<SelectItem> getStudentList() {
		return studentList;
	}

	public void setStudentList(List<SelectItem> studentList) {
		this.studentList = studentList;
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

	public String getStudentId() {
		return studentId;
	}

	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}

	public Student getStudent() {
		return student;
	}

	public void setStudent(Student student) {
		this.student = student;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public StudentSearchType getSearchType() {
		return searchType;
	}

	public void setSearchType(StudentSearchType searchType) {
		this.searchType = searchType;
	}

	public void setGradeSubjectsJpa(GradeSubjectsDao gradeSubjectsJpa) {
		this.gradeSubjectsJpa = gradeSubjectsJpa;
	}

	public void setSectionService(SectionService sectionService) {
		this.sectionService = sectionService;
	}

	public void setStudentJpa(StudentDao studentJpa) {
		this.studentJpa = studentJpa;
	}

	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

	public void setKvConfigJpa(KVConfigDao kvConfigJpa) {
		this.kvConfigJpa = kvConfigJpa;
	}

	public void setGradeHistoryJpa(GradeHistoryDao gradeHistoryJpa) {
		this.gradeHistoryJpa = gradeHistoryJpa;
	}

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	public List<Student> getStudents() {
		return students;
	}

	public void setStudents(List<Student> students) {
		this.students = students;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public boolean isInactiveStudent() {
		return inactiveStudent;
	}

	public void setInactiveStudent(boolean inactiveStudent) {
		this.inactiveStudent = inactiveStudent;
	}

	public boolean isNotPromotedStudents() {
		return notPromotedStudents;
	}

	public void setNotPromotedStudents(boolean notPromotedStudents) {
		this.notPromotedStudents = notPromotedStudents;
	}

	public boolean isAdmittedStudents() {
		return admittedStudents;
	}

	public void setAdmittedStudents(boolean admittedStudents) {
		this.admittedStudents = admittedStudents;
	}

}
