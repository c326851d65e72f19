/*
 * Session-scoped JSF backing bean that gathers students for an admission-settings screen and saves
 * them back. loadInfo fills stuWithoutAdmissionLst from one of three sources, chosen by
 * showAllStudents, student, grade and section. It then copies that list into stuWithoutAdmLst as
 * select items. fetchAllStudents fills the same student list by grade, or by grade and section,
 * without touching the select items. updateAdmissionConfigured writes whatever the list holds
 * through the DAO, so a load call must come first. Because the bean lives for the whole session,
 * its fields carry over between requests until reset() clears them.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;

import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("studentAdmissionSettingBean")
@Scope("session")
public class StudentAdmissionSettingBean {

	private boolean viewRecords = true;
	private List<Student> stuWithoutAdmissionLst;
	private List<SelectItem> stuWithoutAdmLst = new ArrayList<SelectItem>();
	private boolean showAllStudents;
	private Grade grade;
	private Section section;
	private Profile profile;
	/**
	 * Starts as a blank, non-null Student. So until reset() or setStudent(null) runs, loadInfo
	 * with showAllStudents off lists this one blank student instead of querying by grade and
	 * section.
	 */
	private Student student = new Student();
	private boolean enableALLStudents;
	/**
	 * The four show flags start true, but reset() sets all of them to false.
	 */
	private boolean showEmail = true;
	private boolean showMobileNo = true;
	private boolean showFatherNo = true;
	private boolean showMohterNo = true;

	@Autowired
	private ProfileService profileService;

	@Autowired
	private StudentDao studentJpa;

	public void loadInfo() {

		// Both lists are rebuilt on each call, so results from an earlier search never carry over
		// into this one.
		stuWithoutAdmissionLst = new ArrayList<Student>();
		stuWithoutAdmLst = new ArrayList<SelectItem>();
		// When the service has no current profile, the school's profile is used for every query
		// below.
		profile = profileService.getProfile();
		if (profile == null) {
			profile = profileService.getSchool().getProfile();
		}
		if (showAllStudents) {
			stuWithoutAdmissionLst.addAll(studentJpa
					.findWithoutAdmissionStudentEntities(profile));
		}

		// With showAllStudents off, a chosen student takes priority: the list is cleared and holds
		// only that entry, whatever grade and section are set to.
		if (this.student != null && !showAllStudents) {
			stuWithoutAdmissionLst.clear();
			stuWithoutAdmissionLst.add(this.student);
		}

		// Reached only when no student is chosen. For example, after reset() the grade and section
		// are fresh non-null objects and student is null, so this query runs with those empty
		// objects.
		if (grade != null && section != null && this.student == null
				&& !showAllStudents) {
			stuWithoutAdmissionLst.addAll(studentJpa
					.findWithoutAdmissionStudentByGradeSection(grade, section,
							profile));

		}
		// Each SelectItem carries the Student object itself as its value and the student's name as
		// its label.
		if (!stuWithoutAdmissionLst.isEmpty()) {
			for (Student student : stuWithoutAdmissionLst) {
				stuWithoutAdmLst.add(new SelectItem(student, student.getName()));
			}

		} else {

			JSFHelper.addErrorMessage("No Records Found");

		}
	}

	public void fetchAllStudents() {
		// Replaces only the Student list; stuWithoutAdmLst keeps whatever items it held before.
		stuWithoutAdmissionLst = new ArrayList<Student>();
		profile = profileService.getProfile();
		if (profile == null) {
			profile = profileService.getSchool().getProfile();
		}
		// With a grade but no section, the whole grade is loaded. With no grade, no query runs and
		// the empty list triggers the message below.
		if (grade != null && section == null) {
			stuWithoutAdmissionLst.addAll(studentJpa.findStudentByGrade(grade,
					profile));
		}

		if (grade != null && section != null) {
			stuWithoutAdmissionLst.addAll(studentJpa.findStudentByGradeSection(
					grade, section, profile));

		}
		if (stuWithoutAdmissionLst.isEmpty()) {

			JSFHelper.addErrorMessage("No Records Found");

		}
	}

	/**
	 * This will reset all the properties for fresh view of the Page and Data
	 * fields.
	 */
	public void reset() {
		// viewRecords and profile are not touched here and keep their current values.
		section = new Section();
		grade = new Grade();
		student = null;
		stuWithoutAdmissionLst = new ArrayList<Student>();
		stuWithoutAdmLst = new ArrayList<SelectItem>();
		showAllStudents = false;
		enableALLStudents = false;
		showEmail = false;
		showFatherNo = false;
		showMohterNo = false;
		showMobileNo =false;

	}

	public void updateAdmissionConfigured() {
		// Passes the whole current list to the DAO in one call. The success message is added only
		// if edit returns without throwing.
		studentJpa.edit(stuWithoutAdmissionLst);
		JSFHelper.addSuccessMessage("Student Records Updated Succesfully");
	}

	public List<Student> getStuWithoutAdmissionLst() {
		return stuWithoutAdmissionLst;
	}

	public void setStuWithoutAdmissionLst(
			List<Student> stuWithoutAdmissionLst) {
		this.stuWithoutAdmissionLst = stuWithoutAdmissionLst;
	}

	public boolean isViewRecords() {
		return viewRecords;
	}

	public void setViewRecords(boolean viewRecords) {
		this.viewRecords = viewRecords;
	}

	public boolean isShowAllStudents() {
		return showAllStudents;
	}

	public void setShowAllStudents(boolean showAllStudents) {
		this.showAllStudents = showAllStudents;
	}

	public List<SelectItem> getStuWithoutAdmLst() {
		return stuWithoutAdmLst;
	}

	public void setStuWithoutAdmLst(List<SelectItem> stuWithoutAdmLst) {
		this.stuWithoutAdmLst = stuWithoutAdmLst;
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

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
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

	public StudentDao getStudentJpa() {
		return studentJpa;
	}

	public void setStudentJpa(StudentDao studentJpa) {
		this.studentJpa = studentJpa;
	}

	public boolean isEnableALLStudents() {
		return enableALLStudents;
	}

	public void setEnableALLStudents(boolean enableALLStudents) {
		this.enableALLStudents = enableALLStudents;
	}

	public boolean isShowEmail() {
		return showEmail;
	}

	public void setShowEmail(boolean showEmail) {
		this.showEmail = showEmail;
	}

	public boolean isShowMobileNo() {
		return showMobileNo;
	}

	public void setShowMobileNo(boolean showMobileNo) {
		this.showMobileNo = showMobileNo;
	}

	public boolean isShowFatherNo() {
		return showFatherNo;
	}

	public void setShowFatherNo(boolean showFatherNo) {
		this.showFatherNo = showFatherNo;
	}

	public boolean isShowMohterNo() {
		return showMohterNo;
	}

	public void setShowMohterNo(boolean showMohterNo) {
		this.showMohterNo = showMohterNo;
	}

}
