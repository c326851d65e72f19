/*
 * Backs a request-scoped exam result page. updateStudentList loads the saved results for a grade
 * and section by either a test or a term, or builds one unsaved result per enrolled student
 * carrying the chosen term, test and comments. updateStudentExamResult then edits those results
 * when resultUpdated says they came from storage, or creates them and sets that flag.
 * updateSection refreshes the section choices for a grade, the enable flags and reset control
 * which inputs the page offers, and currentItem with editItem hold a single result being edited.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Comments;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentExamResult;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.entity.dao.StudentExamResultDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.service.SectionService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * 
 * This Bean is responsible for handling Student Exam Result related functions
 * 
 */

@Component("studentExamResultBean")
@Scope("request")
public class StudentExamResultBean {

	/**
	 * Replaced by a fresh empty result whenever setEditItem is called with false.
	 */
	private StudentExamResult currentItem = new StudentExamResult();
	private static final Log log = LogFactory
			.getLog(StudentExamResultBean.class);
	private int rows;
	private boolean editItem;
	private String beanName = "studentExamResult";

	private List<StudentExamResult> studentExamResultList;

	@Autowired
	private MessageSource messages;

	@Autowired
	private StudentExamResultDao studentExamResultJpa;

	private Student student;
	private Grade grade;
	private Section section;

	@Autowired
	private StudentDao studentJpa;

	@Autowired
	private ProfileService profileService;
	/**
	 * True once the current list is known to be stored, either because it was loaded or because it
	 * was just created; it decides between edit and create on save.
	 */
	private boolean resultUpdated;

	@Autowired
	private GradeSubjectsDao gradeSubjectsJpa;

	@Autowired
	private SectionService sectionService;

	private Comments teacherComment;
	private Integer term;
	private Integer test;

	private Comments principalComment;

	/**
	 * Switched off by updateDisabletest and updateDisableterm and switched back on by reset.
	 */
	public boolean enableTest = true;

	public boolean enableTerm = true;

	/*
	 * Method to update Student Result
	 */
	public void updateStudentExamResult() throws DataException {
		// A stored list is edited in one call; an unstored one is created and then flagged so the
		// next save edits it.
		if (studentExamResultList != null && resultUpdated) {
			studentExamResultJpa.edit(studentExamResultList);
			String message = messages.getMessage("data.update", new Object[] {
					"", "Student Result Record " }, "Updated", null);
			JSFHelper.addSuccessMessage(message);
		} else if (studentExamResultList != null) {
			resultUpdated = true;
			studentExamResultJpa.create(studentExamResultList);
			String message = messages.getMessage("data.update", new Object[] {
					"", "Student Result Record" }, "Updated", null);
			JSFHelper.addSuccessMessage(message);
		} else {
			// Reached only when no list is loaded; the prompt goes out through the success-message
			// channel.
			String message = messages.getMessage("data.enterRequiredValues",
					null, "Updated", null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	public void updateDisableterm() {
		enableTerm = false;
	}

	public void updateDisabletest() {
		enableTest = false;
	}

	/*
	 * Update Student List on Result Page
	 */
	public void updateStudentList() {
		// Starts from an empty list, so with grade or section missing the page shows no rows and
		// no message.
		studentExamResultList = new ArrayList<StudentExamResult>();
		if ((grade != null) && (section != null)) {
			// Exactly one of test and term must be set for a query to run; with both or neither
			// set, the empty list falls through to building new results. For example, test 2 with
			// no term loads that test's results for the grade and section in the school's profile.
			if ((test != null) && (term == null)) {
				studentExamResultList = studentExamResultJpa
						.findByGradeSectionTest(grade, section, test,
								profileService.getSchool().getProfile());
			} else if ((test == null) && (term != null)) {
				studentExamResultList = studentExamResultJpa
						.findByGradeSectionTerm(grade, section, term,
								profileService.getSchool().getProfile());
			}
			// No saved results: one new result per student is built from the current term, test
			// and both comment choices, and stays unsaved until updateStudentExamResult creates
			// it.
			if ((studentExamResultList == null)
					|| (studentExamResultList.size() <= 0)) {
				List<Student> stuList = studentJpa.findStudentByGradeSection(
						grade, section, profileService.getSchool().getProfile());
				int studentsCount = stuList.size();
				log.debug("list size:" + studentsCount);

				if (studentsCount == 0) {
					String message = messages.getMessage(
							"data.norecordsfound", null, "Updated", null);
					JSFHelper.addSuccessMessage(message);
				}
				for (Student student : stuList) {
					studentExamResultList.add(new StudentExamResult(student,
							grade, section, term, test, teacherComment,
							principalComment, profileService.getSchool()
									.getProfile()));
					log.debug(studentExamResultList.size() + "");
				}
			} else
				resultUpdated = true;
		}
	}

	/**
	 * Clears the list and the grade, section, test and term choices and re-enables both inputs;
	 * resultUpdated, student and the comments keep their values.
	 */
	public void reset() {
		studentExamResultList = null;
		grade = null;
		section = null;
		enableTest = true;
		enableTerm = true;
		test = null;
		term = null;

	}

	/**
	 * Loads the grade-subject rows for the selected grade in the school's profile and lets
	 * sectionService rebuild the section choices from them.
	 */
	public void updateSection() {
		List<GradeSubjects> grdSub = gradeSubjectsJpa
				.gradeSubjectsByGrade(grade, profileService.getSchool()
						.getProfile());
		sectionService.updateSectionList(grdSub);
	}

	public StudentExamResult getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(StudentExamResult currentItem) {
		this.currentItem = currentItem;
	}

	public List<StudentExamResult> getStudentExamResultList() {
		return studentExamResultList;
	}

	public void setStudentExamResultList(
			List<StudentExamResult> studentExamResultList) {
		this.studentExamResultList = studentExamResultList;
	}

	public StudentExamResultDao getStudentExamResultJpa() {
		return studentExamResultJpa;
	}

	public void setStudentExamResultJpa(
			StudentExamResultDao studentExamResultJpa) {
		this.studentExamResultJpa = studentExamResultJpa;
	}

	public MessageSource getMessages() {
		return messages;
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
		// Leaving edit mode discards the item being edited by replacing it with a new blank
		// result.
		if (!editItem) {
			currentItem = new StudentExamResult();
		}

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

	public Student getStudent() {
		return student;
	}

	public void setStudent(Student student) {
		this.student = student;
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

	public void setStudentJpa(StudentDao studentJpa) {
		this.studentJpa = studentJpa;
	}

	public ProfileService getProfileService() {
		return profileService;
	}

	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

	public boolean isResultUpdated() {
		return resultUpdated;
	}

	public void setResultUpdated(boolean resultUpdated) {
		this.resultUpdated = resultUpdated;
	}

	public Integer getTerm() {
		return term;
	}

	public void setTerm(Integer term) {
		this.term = term;
	}

	public Integer getTest() {
		return test;
	}

	public void setTest(Integer test) {
		this.test = test;
	}

	public boolean isEnableTest() {
		return enableTest;
	}

	public void setEnableTest(boolean enableTest) {
		this.enableTest = enableTest;
	}

	public boolean isEnableTerm() {
		return enableTerm;
	}

	public void setEnableTerm(boolean enableTerm) {
		this.enableTerm = enableTerm;
	}

}
