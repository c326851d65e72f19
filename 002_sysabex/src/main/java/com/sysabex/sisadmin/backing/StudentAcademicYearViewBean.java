/*
 * Backs a session-scoped view for browsing students and their grade-history rows in a profile that
 * is not the current one, using the grade, section, student, profile and student list fields
 * inherited from StudentBean. Each lookup first picks a profile: the selected profile from
 * profileService, or the school's profile when none is selected or the selected one is the current
 * profile. Every query runs only when the picked profile differs from the current profile. The
 * three flags choose which lookup loadInfo runs. updateAll and updateAllStudent then save the
 * edited grade-history rows or students in one transaction.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.GradeHistory;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component("studentAcademicYearViewBean")
@Scope(value = "session")
public class StudentAcademicYearViewBean extends StudentBean {

    /**
     * Choice items for a student picker, one per grade-history row, each holding the Student as
     * value and its name as label; rebuilt by updateStudentOnGradeHistory.
     */
    private List<SelectItem> studentsGradeHistoryList = new ArrayList<SelectItem>();
    /**
     * Grade-history rows shown and edited in the table; loadInfo fills it and updateAll persists
     * it.
     */
    private List<GradeHistory> studentGradeHistoryList = new ArrayList<GradeHistory>();
        private boolean notPromotedStudents;
	private boolean admittedStudents;
    /**
     * If the school's profile equals the current profile, no query runs and
     * studentsGradeHistoryList keeps its previous contents, which may be null after reset.
     */
    public void updateStudentOnGradeHistory() {
        profile = profileService.getProfile();
		if (profile == null || profile.equals(profileService.getCurrentProfile())) {
			profile = profileService.getSchool().getProfile();
		}
		if (!profile.equals(profileService.getCurrentProfile())) {
			studentsGradeHistoryList = new ArrayList<SelectItem>();
			List<GradeHistory> studentGHList = gradeHistoryJpa.findStudentOnGradeSection(
					grade, section, profile);
			if (studentGHList != null) {
				for (GradeHistory gradeHstStudent : studentGHList) {
					studentsGradeHistoryList.add(new SelectItem(gradeHstStudent
							.getStudent(), gradeHstStudent.getStudent().getName()));
				}

			}
		}
	}

	/**
	 * The local flags and the matching flags on profileService are set together, so other beans
	 * reading profileService see the same mode.
	 */
	public void updateActiveStudent() {
		notPromotedStudents = false;
		inactiveStudent = false;
		admittedStudents = false;
		profileService.setInactiveStudent(false);
                profileService.setAdmittedStudents(false);
                profileService.setNotPromotedStudents(false);
	}
        public void updateInactiveStudent() {
		notPromotedStudents = false;
		inactiveStudent = true;
		admittedStudents = false;
		profileService.setInactiveStudent(true);
		profileService.setAdmittedStudents(false);
		profileService.setNotPromotedStudents(false);
	}

    /**
     * The whole edited list goes to the DAO inside one transaction, so a failure while saving any
     * row should roll back the others.
     */
    @Override
    @Transactional
    public void updateAll() {

         gradeHistoryJpa.edit(studentGradeHistoryList);

         JSFHelper.addSuccessMessage("Transport and FeeSlab Updated Successfully for Students.");
    }
    /**
     * Persists the flat student list built by the flag-driven branches of loadInfo, in one
     * transaction.
     */
    @Transactional
    public void updateAllStudent() {

         studentJpa.edit(studentList);

         JSFHelper.addSuccessMessage("Transport and FeeSlab Updated Successfully for Students.");
    }

    @Override
    public void loadInfo() {
        GradeHistory tempStudent = new GradeHistory();
        profile = profileService.getProfile();
		// Resolves to the same profile as updateStudentOnGradeHistory, written as the inverse
		// test: selected profile if set and not current, otherwise the school's profile.
		if (profile != null && !profile.equals(profileService.getCurrentProfile())) {
			profile = profileService.getProfile();
		} else {
			profile = profileService.getSchool().getProfile();
		}
		// Both result lists are replaced with empty lists first, so a branch that matches nothing
		// leaves an empty table rather than stale rows.
		studentList = new ArrayList<>();
                studentGradeHistoryList = new ArrayList<GradeHistory>();
		enableColumns = false;
		// With a student selected and no flag set, only that student's grade-history row for the
		// profile is loaded into the table.
		if (student != null && !profile.equals(profileService.getCurrentProfile())
				&& !inactiveStudent && !admittedStudents && !notPromotedStudents) {
                    tempStudent = gradeHistoryJpa.findGradeHistoryByStudentCurrentProfile(student,profile);
                    studentGradeHistoryList.add(tempStudent);
                    log.debug(studentGradeHistoryList.size() + "");
                }
                else if (student != null && !profile.equals(profileService.getCurrentProfile())
                        && (inactiveStudent || admittedStudents || notPromotedStudents)) {
			// With a student selected and any flag set, the table holds just that student, and
			// studentService receives the student's own grade and section.
			studentList.clear();
			studentService.setGrade(student.getGrade());
			studentService.setSection(student.getSection());
			studentList.add(student);

		}
		// Without a selected student, a grade and a section choose the lookup: the inactive flag
		// lists inactive students, no flag lists grade-history rows, and admitted or not-promoted
		// lists students by grade and section.
		if (grade != null && section != null && student == null && inactiveStudent
				&& !profile.equals(profileService.getCurrentProfile())) {
			studentList = studentJpa
					.findInactiveStudentByGradeSection(grade, section,
							inactiveStudent, profile);
		}
		else if (grade != null && section != null && student == null && !inactiveStudent && !admittedStudents
		&& !notPromotedStudents && !profile.equals(profileService.getCurrentProfile())) {
			studentGradeHistoryList = gradeHistoryJpa
					.findStudentOnGradeSection(grade, section, profile);
		}
                else if (grade != null && section != null && student == null && !profile.equals(profileService.getCurrentProfile())) {
			studentList = studentJpa
					.findStudentByGradeSection(grade, section, profile);
		}
    }
    /**
     * Both lists become null rather than empty, so pages reading the getters must handle null
     * until a lookup runs again.
     */
    @Override
    public void reset() {
        grade = null;
        section = null;
        studentsGradeHistoryList = null;
        studentList = null;
    }
    @Override
    public boolean isInactiveStudent() {
		return inactiveStudent;
	}

    @Override
	public void setInactiveStudent(boolean inactiveStudent) {
		this.inactiveStudent = inactiveStudent;
	}

    public List<SelectItem> getStudentsGradeHistoryList() {
        return studentsGradeHistoryList;
    }

    public void setStudentsGradeHistoryList(List<SelectItem> studentsGradeHistoryList) {
        this.studentsGradeHistoryList = studentsGradeHistoryList;
    }

    public List<GradeHistory> getStudentGradeHistoryList() {
        return studentGradeHistoryList;
    }

    public void setStudentGradeHistoryList(List<GradeHistory> studentGradeHistoryList) {
        this.studentGradeHistoryList = studentGradeHistoryList;
    }

    public boolean isNotPromotedStudents() {
        return notPromotedStudents;
    }

    public void setNotPromotedStudents(boolean notPromotedStudents) {
        this.notPromotedStudents = notPromotedStudents;
    }

    @Override
    public boolean isAdmittedStudents() {
        return admittedStudents;
    }

    @Override
    public void setAdmittedStudents(boolean admittedStudents) {
        this.admittedStudents = admittedStudents;
    }

}
