/*
 * A request-scoped backing bean for a JSF screen that promotes students from a grade and section
 * of the current school profile to a grade and section of the next-year profile. For each student,
 * promotion writes a GradeHistory snapshot of the current grade, section and fee slabs under the
 * current profile, and one holding the target grade and section under the next-year profile. It
 * then saves through StudentDao.edit. On the manual path, updateStudentList checks the choices and
 * fills students, the select handlers fill studentsSelected, and updateStudentPromotion() saves.
 * On the automatic path, checkLastClassTcIssue calls autoPromoteStudents once all last-grade
 * students are inactive.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeHistory;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentReportVariables;
import com.sysabex.sisadmin.entity.Subject;
import com.sysabex.sisadmin.entity.dao.GradeDao;
import com.sysabex.sisadmin.entity.dao.GradeHistoryDao;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.entity.dao.SubjectDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.service.SectionService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import javax.annotation.security.RolesAllowed;
import javax.faces.event.ActionEvent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * This backing bean implements Student Promotion for the application.
 */

@Component("studentPromotionBean")
@Scope(value = "request")
public class StudentPromotionBean {

	@Autowired
	private StudentDao studentJpa;

	private boolean editItem;

	/**
	 * Source grade chosen on the screen; updateSection loads its sections, and updateStudentList
	 * uses its weight to find the one allowed target grade.
	 */
	private Grade grade;
	private Section section;

	/**
	 * Target section, written into each promoted student's next-year GradeHistory entry.
	 */
	private Section toSection;

	/**
	 * Students offered for promotion: filled by updateStudentList, replaced by the four-argument
	 * updateStudentPromotion and cleared after a manual save.
	 */
	private List<Student> students;

	@Autowired
	private MessageSource messages;

	/**
	 * Read by selectAllStudents to decide between marking all and unmarking all; selectStudent
	 * sets it back to false.
	 */
	private boolean selectAll;

	private boolean enabled;

	/**
	 * Set true once updateStudentList passes its first checks, and false by reset.
	 */
	private boolean reset;

	@Autowired
	private SectionService sectionService;

	@Autowired
	private GradeSubjectsDao gradeSubjectsJpa;

	@Autowired
	private GradeDao gradeJpa;

	@Autowired
	private SubjectDao subjectJpa;

	@Autowired
	private GradeHistoryDao gradeHistoryJpa;

	/**
	 * Set by updateSection when the source grade's sections are reloaded, cleared by reset.
	 */
	private boolean sectionReset;

	/**
	 * Set by updateToSection when the target grade's sections are reloaded, cleared by reset.
	 */
	private boolean toSectionReset;

	/**
	 * Captured at the start of autoPromoteStudents, together with nextProfile, which is the
	 * profile new GradeSubjects rows are created in.
	 */
	private Profile profile;

	private Profile nextProfile;

	private Grade toGrade;

	/**
	 * Rows pairing a from label with a to label, appended by autoPromoteStudents; entries build up
	 * if that method runs more than once on the same bean instance.
	 */
	private List<StudentReportVariables> fromAndToGradeList = new ArrayList<StudentReportVariables>();

	/**
	 * "grade - section" labels for each source section seen in the automatic run, in the order
	 * they were built.
	 */
	private List<String> fromGradeSection = new ArrayList<String>();

	/**
	 * "grade - section" labels for target sections, paired with fromGradeSection by position.
	 */
	private List<String> toGradeSection = new ArrayList<String>();

	private List<String> fromGradeSection1 = new ArrayList<String>();

	private List<String> toGradeSection1 = new ArrayList<String>();

	private List<String> toList = new ArrayList<String>();

	/**
	 * When true, autoPromoteStudents saves promotions instead of only listing the pairs; that
	 * method sets it back to false at its end.
	 */
	private boolean enablePromote;

	private boolean enablePromotePanel;

	/**
	 * Text shown when the last grade still has active students; set by checkLastClassTcIssue.
	 */
	private String message = "";

	private boolean enableList;

	@Autowired
	private ProfileService profileService;

	private static final Log log = LogFactory.getLog(StudentPromotionBean.class);

	/**
	 * Maps student id to checkbox state; updateStudentPromotion() adds the next-year entry only
	 * for ids mapped to true.
	 */
	private Map<Integer, Boolean> studentsSelected = new HashMap<Integer, Boolean>();

	/**
	 * This method updates the student list.
	 * 
	 * @param ae
	 */

	public void updateStudentList(ActionEvent ae) {
		// Starting from an empty list means any early return below leaves no students on screen.
		students = new ArrayList<Student>();

		// Checks run in this order: next-year profile exists, all four selections are made, every
		// last-grade student is inactive, and the target is the grade right after the source.
		if (profileService.getNextYearProfile() != null) {
			if (grade != null && section != null && toGrade != null && toSection != null) {

				reset = true;
				Grade lastGrade = new Grade();
				List<Student> studList = new ArrayList<Student>();
				// Keeps the last grade, in findGradeInDesc order, whose name matches one of the
				// tenth-grade spellings; if none matches, lastGrade stays a new, empty Grade.
				List<Grade> gradeList = gradeJpa.findGradeInDesc();
				if (gradeList != null && gradeList.size() > 0) {
					for (Grade grade : gradeList) {
						if (grade != null && grade.getName().contains("10") || grade.getName().equalsIgnoreCase("x")
								|| grade.getName().equalsIgnoreCase("Xth std")
								|| grade.getName().toLowerCase().contains("tenth"))
							lastGrade = grade;
					}
				}
				// Compares all students of the last grade in the current profile with those of
				// that grade marked inactive; equal counts, including both zero, let promotion go
				// on.
				studList = studentJpa.findStudentByGrade(lastGrade, profileService.getSchool().getProfile());
				int size = studList.size();
				studList = new ArrayList<Student>();
				studList = studentJpa.findInactiveStudentByGrade(lastGrade, true,
						profileService.getSchool().getProfile());
				if (size == studList.size()) {
					// the grade following the selected one is the only valid target
					Grade toGradeW = new Grade();
					// Finds the grade after this.grade in findAllGrade order: a weight match sets
					// weight, and the next grade visited is taken. Example: weights 8, 9, 10 with
					// source 9 gives the grade of weight 10. A source weight of 0, or a source
					// last in the list, leaves toGradeW as an empty Grade.
					List<Grade> gradeListW = gradeJpa.findAllGrade();
					int weight = 0;
					for (Grade grd : gradeListW) {
						if (weight > 0) {
							toGradeW = grd;
							weight = 0;
						}
						if (grd.getWeight().equals(this.grade.getWeight()))
							weight = grd.getWeight();
					}
					// Only promotion into the computed next grade is accepted; any other target
					// gets the error below.
					if (toGrade.equals(toGradeW)) {
						List<Student> studentList = studentJpa.findStudentByGradeSection(this.grade, section,
								profileService.getSchool().getProfile());
						// Next-year history rows that already place students in the chosen target
						// grade and section.
						List<GradeHistory> gradeHistoryList = gradeHistoryJpa.findStudentOnGradeSection(toGrade, toSection,
								profileService.getNextYearProfile());
						// If there are as many target rows as source students, the section counts
						// as already promoted and the list stays empty.
						if (studentList != null && gradeHistoryList != null && gradeHistoryList.size() > 0
								&& gradeHistoryList.size() == studentList.size()) {
							JSFHelper.addSuccessMessage("Students already promoted.");
							return;
						}
						reset = true;
						selectAll = false;
						enabled = true;
						students = studentJpa.findStudentByGradeSection(this.grade, section,
								profileService.getSchool().getProfile());
						System.out.println("List Size :" + students.size());
						// Drops students who already have a next-year row in the target, so only
						// those still to be promoted remain; this depends on how Student defines
						// equality.
						ListIterator<GradeHistory> gradeHisList = gradeHistoryList.listIterator();
						while (gradeHisList.hasNext()) {
							GradeHistory gradeHis = gradeHisList.next();
							if (students.contains(gradeHis.getStudent()))
								students.remove(gradeHis.getStudent());
						}
						System.out.println("List Size :" + students.size());
						// Removes inactive students through the iterator itself, which is how a
						// list can be changed while it is being walked.
						ListIterator<Student> stuList = students.listIterator();
						while (stuList.hasNext()) {
							Student st = stuList.next();
							if (st.isInactiveStudent())
								stuList.remove();
						}
						// After both filters, an empty list yields the no-records message instead
						// of an empty table.
						int studentsCount = students.size();
						if (studentsCount == 0) {
							String message = messages.getMessage("data.norecordsfound", null, "NoRecords", null);
							JSFHelper.addSuccessMessage(message);
							return;
						}
					} else {
						JSFHelper.addErrorMessage(
								"you can't promote students from " + this.grade.getName() + " to " + toGrade.getName() +". ");
						return;
					}
				}

				else {
					JSFHelper.addErrorMessage(
							"First issue transfer certificate of " + lastGrade.getName() + " standard students");
					return;
				}
			} else
				JSFHelper.addErrorMessage("Please select Grade and Section");
		} else
			JSFHelper.addErrorMessage("Please Create next year profile...!");

	}

	/**
	 * This method update the student promotion details.
	 */

	@RolesAllowed({ "ROLE_ADMIN", "ROLE_TEACHER" })
	public void updateStudentPromotion() {

		// Collects every listed student for one batch save at the end.
		List<Student> promoteList = new ArrayList<Student>();

		log.debug("In updateStudentPromotion ---studentsSelected-------" + studentsSelected);

		if (students != null) {
			GradeHistory gHist = null;
			// Every listed student gets the current-profile snapshot and is saved, whether or not
			// it was selected.
			for (Student student : students) {
				Map<Profile, GradeHistory> gradeHistories = student.getGradeHistory();

				// Reuses the existing entry for the profile when there is one, so running again
				// overwrites that entry instead of adding another.
				gHist = gradeHistories.get(profileService.getSchool().getProfile());
				if (gHist == null)
					gHist = new GradeHistory();
				gHist.setGrade(student.getGrade());
				gHist.setSection(student.getSection());
				gHist.setProfile(profileService.getSchool().getProfile());
				gHist.setStudent(student);
				gHist.setFeeSlab(student.getFeeSlab());
				gHist.setTransportSlab(student.getTransportSlab());
				gHist.setCustomSlabA(student.getCustomFeeSlabs1());
				gHist.setCustomSlabB(student.getCustomFeeSlabs2());
				gHist.setCustomSlabC(student.getCustomFeeSlabs3());
				gradeHistories.put(profileService.getSchool().getProfile(), gHist);
				student.setGradeHistory(gradeHistories);

				// Only students whose id is mapped to true also get the next-year entry, with
				// toGrade and toSection.
				if (studentsSelected.get(student.getId())) {
					if (profileService.getNextYearProfile() != null) {
						GradeHistory gHist2 = gradeHistories.get(profileService.getNextYearProfile());
						if (gHist2 == null)
							gHist2 = new GradeHistory();
						gHist2.setGrade(toGrade);
						gHist2.setSection(toSection);
						gHist2.setProfile(profileService.getNextYearProfile());
						gHist2.setStudent(student);
						gradeHistories.put(profileService.getNextYearProfile(), gHist2);
						student.setGradeHistory(gradeHistories);
					}
				}

				promoteList.add(student);
			}
			// Saves all students in one edit call, then clears the list so the table empties after
			// success.
			studentJpa.edit(promoteList);
			String message = messages.getMessage("studentPromotion.promotedSuccessfully", null, "Promoted", null);
			JSFHelper.addSuccessMessage(message);
			students.clear();
		} else {
			String message = messages.getMessage("data.enterRequiredValues", null, "Validate", null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	/**
	 * This method select all students.
	 * 
	 * @param act
	 */

	public void selectAllStudents(ActionEvent act) {

		// Checked: replaces the map with a fresh one marking every listed student true. Unchecked:
		// sets each listed student false and keeps any other entries.
		if (isSelectAll()) {
			log.debug("+++isSelectAll+++" + isSelectAll());

			studentsSelected = new HashMap<Integer, Boolean>();

			for (Student student : students)
				studentsSelected.put(student.getId(), true);
		} else {

			for (Student student : students)
				studentsSelected.put(student.getId(), false);
		}
	}

	/**
	 * This method select student.
	 * 
	 * 
	 * @param act
	 */

	public void selectStudent(ActionEvent act) {
		// Any single toggle turns select-all off; the individual choices live in studentsSelected,
		// which this method does not change.
		selectAll = false;
		log.debug("+++isSelectAll+++" + isSelectAll());
		log.debug("+++studentsSelected+++" + studentsSelected);
	}

	/**
	 * This method updates the section list according to the grades.
	 * 
	 * 
	 */

	public void updateSection() {
		log.debug("---grade----" + grade);
		// Sections are taken from the source grade's GradeSubjects rows in the current profile and
		// handed to SectionService for the source drop-down.
		sectionReset = true;
		List<GradeSubjects> grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(grade,
				profileService.getSchool().getProfile());
		sectionService.updateSectionList(grdSub);
	}

	/**
	 * This method updates the target section list according to the target grade.
	 * 
	 * 
	 */

	public void updateToSection() {
		log.debug("---toGrade----" + toGrade);
		// Same as updateSection, but for the target grade, and it feeds
		// SectionService.updateSectionToList.
		toSectionReset = true;
		List<GradeSubjects> grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(toGrade,
				profileService.getSchool().getProfile());
		sectionService.updateSectionToList(grdSub);
	}

	/**
	 * This method resets the student promotion .
	 * 
	 * 
	 */

	public void reset(ActionEvent actEvent) {
		// Empty objects rather than null are set here, so the null checks in updateStudentList
		// pass after a reset.
		grade = new Grade();
		section = new Section();
		toGrade = new Grade();
		toSection = new Section();
		students = new ArrayList<Student>();
		reset = false;
		enabled = false;
		sectionReset = false;
		toSectionReset = false;
	}

	/**
	 * This method checks whether the T.C has been issued to all students of the
	 * last class and, if so, auto promotes the other classes.
	 * 
	 * 
	 */

	public void checkLastClassTcIssue() {
		// Starts as an empty Grade with no id; the loop keeps the last grade whose name matches a
		// tenth-grade spelling.
		Grade grade = new Grade();
		List<Student> studList = new ArrayList<Student>();
		List<Grade> gradeList = gradeJpa.findGradeInDesc();
		for (Grade grad : gradeList) {
			if (grad != null && (grad.getName().equalsIgnoreCase("x")) || (grad != null && grad.getName().toLowerCase().contains("10"))
					|| (grad.getName().equalsIgnoreCase("std X") || (grad.getName().equalsIgnoreCase("x std"))))
				grade = grad;
		}
		// Acts only when a matching grade with an id was found; otherwise the panel flag and
		// message stay as they were.
		if (grade != null && grade.getId() != null) {
			studList = studentJpa.findStudentByGrade(grade, profileService.getSchool().getProfile());
			int size = studList.size();
			studList = new ArrayList<Student>();
			studList = studentJpa.findInactiveStudentByGrade(grade, true, profileService.getSchool().getProfile());
			// Unlike updateStudentList, this also requires size above zero, so a last grade with
			// no students does not turn on the panel.
			if (size > 0 && size == studList.size()) {
				enablePromotePanel = true;
				autoPromoteStudents();
			}

			else {
				message = "First issue transfer certificate of " + grade.getName() + " standard students";
				enablePromotePanel = false;
			}
		}
	}

	/**
	 * This method auto promotes the other classes
	 * 
	 * 
	 */

	public void autoPromoteStudents() {
		profile = profileService.getSchool().getProfile();
		nextProfile = profileService.getNextYearProfile();
		// listIterator below walks this same list, so its removals shrink fromGradeList itself.
		List<Grade> fromGradeList = gradeJpa.findGradeInDesc();
		Iterator<Grade> listIterator = fromGradeList.listIterator();
		Section section = null;
		Grade gr = null;
		// Keeps the last grade in findGradeInDesc order whose name matches a tenth-grade spelling.
		for (Grade grade : fromGradeList) {
			if (grade.getName().equalsIgnoreCase("x") || (grade.getName().toLowerCase().contains("10"))
					|| grade.getName().equalsIgnoreCase("std x") || grade.getName().equalsIgnoreCase("x std")) {
				gr = grade;
			}

		}
		// with no class named X or 10 the heaviest class is the last one: it has no next class
		if (gr == null && !fromGradeList.isEmpty())
			gr = fromGradeList.get(0);
		// Removes the last grade and every grade whose weight is at least its weight. Example:
		// weights 10 down to 1 with last weight 10 leaves weights 9 down to 1.
		if (gr != null) {
			while (listIterator.hasNext()) {
				Grade grade = listIterator.next();
				if (gr.getWeight() <= grade.getWeight())
					listIterator.remove();
			}
		}
		// Marks grades to skip: those already having next-year history, or those with no students
		// in the current profile.
		List<Grade> existingGradeHistoryGrade = new ArrayList<Grade>();
		for (Grade grade : fromGradeList) {
			List<GradeHistory> gradeHistList = new ArrayList<GradeHistory>();
			List<Student> studentList = studentJpa.findStudentByGrade(grade, profileService.getSchool().getProfile());
			List<GradeSubjects> grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(grade,
					profileService.getSchool().getProfile());
			for (GradeSubjects grSub : grdSub) {
				// Queries the next-year profile for this same grade and each of its sections;
				// gradeHistList is overwritten on each pass, so only the last section's result
				// decides.
				List<GradeHistory> gradeHistL = gradeHistoryJpa.findStudentOnGradeSection(grade, grSub.getSection(),
						profileService.getNextYearProfile());
				gradeHistList = gradeHistL;
			}

			if ((gradeHistList != null && gradeHistList.size() > 0)
					|| (studentList != null && studentList.size() == 0)) {
				existingGradeHistoryGrade.add(grade);
			}
		}

		fromGradeList.removeAll(existingGradeHistoryGrade);

		System.out.println("List size :" + fromGradeList.size());
		for (Grade grade : fromGradeList) {
			List<GradeSubjects> grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(grade,
					profileService.getSchool().getProfile());

			// Collects the grade's sections; section ends up as the last one, which later serves
			// as the id bound for target sections.
			ArrayList<Section> fromsecList = new ArrayList<Section>();

			for (GradeSubjects grSub : grdSub)
				fromsecList.add(grSub.getSection());

			int count = 0;
			for (Section sec : fromsecList) {
				count++;
				if (fromsecList.size() == count)
					section = sec;
				if (grade != null && grade.getName() != null && (sec != null && sec.getName() != null)) {
					fromGradeSection.add(grade.getName() + " - " + sec.getName());
				}

			}

			// Same next-grade search as in updateStudentList: the grade right after the one with
			// matching weight in findAllGrade order.
			Grade toGrade = new Grade();
			List<Grade> gradeList = gradeJpa.findAllGrade();
			int weight = 0;
			for (Grade grd : gradeList) {
				if (weight > 0) {
					toGrade = grd;
					weight = 0;
				}
				if (grd.getWeight().equals(grade.getWeight()))
					weight = grd.getWeight();
			}
			// Target grade's sections as recorded in the current profile.
			grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(toGrade, profileService.getSchool().getProfile());
			ArrayList<Section> secToList = new ArrayList<Section>();
			ArrayList<Section> tempSecfromList = new ArrayList<Section>();
			for (GradeSubjects grSub : grdSub)
				secToList.add(grSub.getSection());
			// tempSecfromList becomes the same list object as fromsecList, not a copy.
			tempSecfromList = fromsecList;
			// The first subject of the current profile seeds every new GradeSubjects row; an empty
			// subject list makes get(0) throw.
			List<Subject> tempSubject = subjectJpa.findSubjectEntities(profileService.getSchool().getProfile());
			List<Subject> subject = new ArrayList<Subject>();
			subject.add(tempSubject.get(0));
			// For each source section the target grade lacks, creates a next-year GradeSubjects
			// row for the target grade and adds the section, unless such a row exists. In that
			// case the section is added only while the list sizes differ or the target list is
			// empty.
			for (Section sec : tempSecfromList) {
				if (!secToList.contains(sec)) {
					GradeSubjects gradeSubject = gradeSubjectsJpa.gradeSubjectsByGradeSection(toGrade, sec, nextProfile);
					if (gradeSubject == null) {
						GradeSubjects grSub = new GradeSubjects();
						grSub.setGrade(toGrade);
						grSub.setSection(sec);
						grSub.setSubjects(subject);
						grSub.setProfile(nextProfile);
						gradeSubjectsJpa.create(grSub);
						secToList.add(sec);
					} else {
						if (!(secToList.size() != 0 && tempSecfromList.size() == secToList.size()))
							secToList.add(sec);
					}
				}
			}

			// When the target has more sections than the source, drops sections whose id is above
			// the last source section's id. Example: source ids 1, 2 and target ids 1, 2, 3 keeps
			// 1 and 2.
			if (fromsecList.size() < secToList.size()) {
				Iterator<Section> secIterator = secToList.listIterator();
				while (secIterator.hasNext()) {
					Section sec = secIterator.next();
					if (section.getId() < sec.getId()) {
						secIterator.remove();
					}

				}
			}

			for (Section sec : secToList) {
				toGradeSection.add(toGrade.getName() + " - " + sec.getName());

			}

			for (String str : toGradeSection)
				System.out.println("LIst " + str);

			// Saving happens only with enablePromote set: each source section promotes into the
			// section of the same identity in the next grade, provided that grade has an id.
			if (enablePromote) {
				for (Section sec : fromsecList) {
					if (toGrade != null && toGrade.getId() != null)
						updateStudentPromotion(grade, sec, toGrade, sec);
				}
			}
		}
		// Pairs labels by position: the nth from label takes the nth to label, and from labels
		// beyond the to list's length keep no to value.
		for (String str : fromGradeSection) {
			StudentReportVariables srv = new StudentReportVariables();
			srv.setFromGrade(str);
			fromAndToGradeList.add(srv);
		}

		int count = 0;
		for (StudentReportVariables stud : fromAndToGradeList) {
			count++;
			int innerCount = 0;
			for (String str : toGradeSection) {
				if (count == ++innerCount)
					stud.setToGrade(str);
			}
		}

		if (enablePromote) {
			String message = messages.getMessage("studentPromotion.promotedSuccessfully", null, "Promoted", null);
			JSFHelper.addSuccessMessage(message);
		}
		// Cleared so a later call only lists the pairs unless the flag is set again.
		enablePromote = false;
	}

	/**
	 * This method update the student promotion details.
	 */

	@RolesAllowed({ "ROLE_ADMIN", "ROLE_TEACHER" })
	public void updateStudentPromotion(Grade grade, Section section, Grade toGrade, Section toSection) {

		// Replaces the bean's students with the students of this grade and section in the current
		// profile, then drops the inactive ones.
		students = studentJpa.findStudentByGradeSection(grade, section, profileService.getSchool().getProfile());

		ListIterator<Student> stuList = students.listIterator();
		while (stuList.hasNext()) {
			Student st = stuList.next();
			if (st.isInactiveStudent())
				stuList.remove();
		}

		List<Student> promoteList = new ArrayList<Student>();
		List<Student> stdList = new ArrayList<Student>();
		log.debug("In updateStudentPromotion ---studentsSelected-------" + studentsSelected);

		if (students != null) {
			GradeHistory gHist = null;
			for (Student student : students) {
				Map<Profile, GradeHistory> gradeHistories = student.getGradeHistory();

				gHist = gradeHistories.get(profileService.getSchool().getProfile());
				if (gHist == null)
					gHist = new GradeHistory();
				gHist.setGrade(student.getGrade());
				gHist.setSection(student.getSection());
				gHist.setProfile(profileService.getSchool().getProfile());
				gHist.setStudent(student);
				gHist.setFeeSlab(student.getFeeSlab());
				gHist.setTransportSlab(student.getTransportSlab());
				gHist.setCustomSlabA(student.getCustomFeeSlabs1());
				gHist.setCustomSlabB(student.getCustomFeeSlabs2());
				gHist.setCustomSlabC(student.getCustomFeeSlabs3());
				gradeHistories.put(profileService.getSchool().getProfile(), gHist);
				student.setGradeHistory(gradeHistories);

				// Unlike the no-argument version, every remaining student is promoted and
				// studentsSelected is not consulted; nothing happens for the next year if that
				// profile is missing.
				if (profileService.getNextYearProfile() != null) {
					GradeHistory gHist2 = gradeHistories.get(profileService.getNextYearProfile());
					if (gHist2 == null)
						gHist2 = new GradeHistory();
					gHist2.setGrade(toGrade);
					gHist2.setSection(toSection);
					gHist2.setProfile(profileService.getNextYearProfile());
					gHist2.setStudent(student);
					gradeHistories.put(profileService.getNextYearProfile(), gHist2);
					student.setGradeHistory(gradeHistories);
				}

				promoteList.add(student);
			}
			// Saves without a message; autoPromoteStudents adds one after all sections are done.
			studentJpa.edit(promoteList);

		} else {
			String message = messages.getMessage("data.enterRequiredValues", null, "Validate", null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	/**
	 * This method sets the student JPA.
	 * 
	 * @param studentJpa
	 */
	public void setStudentJpa(StudentDao studentJpa) {
		this.studentJpa = studentJpa;
	}

	/**
	 * @return if edit item is true return true else false
	 */
	public boolean isEditItem() {
		return editItem;
	}

	/**
	 * This method sets the editItem.
	 * 
	 * @param editItem
	 * 
	 */
	public void setEditItem(boolean editItem) {
		this.editItem = editItem;
	}

	/**
	 * @return grade
	 */
	public Grade getGrade() {
		return grade;
	}

	/**
	 * This method sets the grade.
	 * 
	 * @param grade
	 * 
	 */
	public void setGrade(Grade grade) {
		this.grade = grade;
	}

	/**
	 * @return section
	 */
	public Section getSection() {
		return section;
	}

	/**
	 * This method sets the section.
	 * 
	 * @param section
	 * 
	 */
	public void setSection(Section section) {
		this.section = section;
	}

	/**
	 * @return students
	 */
	public List<Student> getStudents() {
		return students;
	}

	/**
	 * This method sets the students.
	 * 
	 * @param students
	 * 
	 */
	public void setStudents(List<Student> students) {
		this.students = students;
	}

	/**
	 * @return toGrade
	 */
	public Grade getToGrade() {
		return toGrade;
	}

	/**
	 * This method sets the toGrade.
	 * 
	 * @param toGrade
	 * 
	 */
	public void setToGrade(Grade toGrade) {
		this.toGrade = toGrade;
	}

	/**
	 * @return studentsSelected
	 */
	public Map<Integer, Boolean> getStudentsSelected() {
		return studentsSelected;
	}

	/**
	 * This method sets the studentsSelected.
	 * 
	 * @param studentsSelected
	 * 
	 */
	public void setStudentsSelected(Map<Integer, Boolean> studentsSelected) {
		this.studentsSelected = studentsSelected;
	}

	/**
	 * @return if selectAll is true return true else false
	 */
	public boolean isSelectAll() {
		return selectAll;
	}

	/**
	 * This method sets the selectAll.
	 * 
	 * @param selectAll
	 * 
	 */
	public void setSelectAll(boolean selectAll) {
		this.selectAll = selectAll;
	}

	/**
	 * @return if reset is true return true else false
	 */
	public boolean isReset() {
		return reset;
	}

	/**
	 * This method sets the reset.
	 * 
	 * @param reset
	 */
	public void setReset(boolean reset) {
		this.reset = reset;
	}

	/**
	 * @return if enabled is true return true else false
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * This method sets the enabled.
	 * 
	 * @param enabled
	 * 
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * This method sets the sectionService.
	 * 
	 * @param sectionService
	 * 
	 */
	public void setSectionService(SectionService sectionService) {
		this.sectionService = sectionService;
	}

	/**
	 * This method sets the gradeSubjectsJpa.
	 * 
	 * @param gradeSubjectsJpa
	 * 
	 */
	public void setGradeSubjectsJpa(GradeSubjectsDao gradeSubjectsJpa) {
		this.gradeSubjectsJpa = gradeSubjectsJpa;
	}

	/**
	 * @return if sectionReset is true return true else false
	 */
	public boolean isSectionReset() {
		return sectionReset;
	}

	/**
	 * This method sets the sectionReset.
	 * 
	 * @param sectionReset
	 * 
	 */
	public void setSectionReset(boolean sectionReset) {
		this.sectionReset = sectionReset;
	}

	/**
	 * @return toSection
	 */
	public Section getToSection() {
		return toSection;
	}

	/**
	 * This method sets the toSection.
	 * 
	 * @param toSection
	 * 
	 */
	public void setToSection(Section toSection) {
		this.toSection = toSection;
	}

	/**
	 * @return if toSectionReset is true return true else false
	 */
	public boolean isToSectionReset() {
		return toSectionReset;
	}

	/**
	 * This method sets the toSectionReset.
	 * 
	 * @param toSectionReset
	 * 
	 */
	public void setToSectionReset(boolean toSectionReset) {
		this.toSectionReset = toSectionReset;
	}

	/**
	 * This method sets the Messages.
	 * 
	 * @param messages
	 * 
	 */
	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	/**
	 * @param profileService
	 *            the profileService to set
	 */
	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

	/**
	 * @return the fromGradeSection
	 */
	public List<String> getFromGradeSection() {
		return fromGradeSection;
	}

	/**
	 * @param fromGradeSection
	 *            the fromGradeSection to set
	 */
	public void setFromGradeSection(List<String> fromGradeSection) {
		this.fromGradeSection = fromGradeSection;
	}

	/**
	 * @return the toGradeSection
	 */
	public List<String> getToGradeSection() {
		return toGradeSection;
	}

	/**
	 * @param toGradeSection
	 *            the toGradeSection to set
	 */
	public void setToGradeSection(List<String> toGradeSection) {
		// autoPromoteStudents appends its target labels to whichever list is set here.
		this.toGradeSection = toGradeSection;
	}

	/**
	 * @return the toList
	 */
	public List<String> getToList() {
		return toList;
	}

	/**
	 * @param toList
	 *            the toList to set
	 */
	public void setToList(List<String> toList) {
		this.toList = toList;
	}

	/**
	 * @return the enablePromote
	 */
	public boolean isEnablePromote() {
		return enablePromote;
	}

	/**
	 * @param enablePromote
	 *            the enablePromote to set
	 */
	public void setEnablePromote(boolean enablePromote) {
		this.enablePromote = enablePromote;
	}

	/**
	 * @return the enablePromotePanel
	 */
	public boolean isEnablePromotePanel() {
		// No setter exists; only checkLastClassTcIssue changes this flag.
		return enablePromotePanel;
	}

	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @param message
	 *            the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * @return the fromGradeSection1
	 */
	public List<String> getFromGradeSection1() {
		return fromGradeSection1;
	}

	/**
	 * @param fromGradeSection1
	 *            the fromGradeSection1 to set
	 */
	public void setFromGradeSection1(List<String> fromGradeSection1) {
		this.fromGradeSection1 = fromGradeSection1;
	}

	/**
	 * @return the toGradeSection1
	 */
	public List<String> getToGradeSection1() {
		return toGradeSection1;
	}

	/**
	 * @param toGradeSection1
	 *            the toGradeSection1 to set
	 */
	public void setToGradeSection1(List<String> toGradeSection1) {
		this.toGradeSection1 = toGradeSection1;
	}

	/**
	 * @return the enableList
	 */
	public boolean isEnableList() {
		return enableList;
	}

	/**
	 * @param enableList
	 *            the enableList to set
	 */
	public void setEnableList(boolean enableList) {
		this.enableList = enableList;
	}

	/**
	 * @return the profile
	 */
	public Profile getProfile() {
		return profile;
	}

	/**
	 * @param profile
	 *            the profile to set
	 */
	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	/**
	 * @return the nextProfile
	 */
	public Profile getNextProfile() {
		return nextProfile;
	}

	/**
	 * @param nextProfile
	 *            the nextProfile to set
	 */
	public void setNextProfile(Profile nextProfile) {
		this.nextProfile = nextProfile;
	}

	/**
	 * @return the fromAndToGradeList
	 */
	public List<StudentReportVariables> getFromAndToGradeList() {
		return fromAndToGradeList;
	}

	/**
	 * @param fromAndToGradeList
	 *            the fromAndToGradeList to set
	 */
	public void setFromAndToGradeList(List<StudentReportVariables> fromAndToGradeList) {
		// Replacing this list drops the rows autoPromoteStudents has already appended.
		this.fromAndToGradeList = fromAndToGradeList;
	}

}
