/*
 * Backs a request-scoped attendance page for a chosen grade, section and date. updateStudentList
 * or updateStudentListOnSession loads that day's saved records, or builds one unsaved record per
 * enrolled student, and fills studentsSelected from them. The save methods copy the page's
 * selections onto those records and either edit them, when attendancePresent says they already
 * existed, or create them. updateSection refreshes the section choices for a grade,
 * selectAllStudents toggles every selection, and dailyAttendanceReportXls reloads the saved
 * records and streams them as a spreadsheet. dailyAttendanceList, studentsSelected and
 * attendancePresent carry the state between these calls.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentDailyAttendance;
import com.sysabex.sisadmin.entity.dao.AttendanceDailyDao;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.service.SectionService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletResponse;
import javax.validation.constraints.NotNull;

import net.sf.jxls.exception.ParsePropertyException;
import com.sysabex.sisadmin.utils.XLSTransformer;

import org.apache.log4j.Logger;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("studentDailyAttendanceBean")
@Scope("request")
public class StudentDailyAttendanceBean {

	protected Logger log = Logger.getLogger(StudentDailyAttendanceBean.class);

	/**
	 * Checked by bean validation; together with section and attendanceDate it keys every
	 * attendance query in this bean.
	 */
	@NotNull
	protected Grade grade;

	@NotNull
	protected Section section;

	protected boolean sectionReset;
	protected boolean enabled;
	protected String message;
	protected boolean reset;
	/**
	 * True when the records in dailyAttendanceList already exist in storage, so a save must edit
	 * them; the load methods set it from the query result and the save methods set it after a
	 * create.
	 */
	protected boolean attendancePresent;
	protected Date attendanceDate;
	protected boolean selectAll;
	protected List<StudentDailyAttendance> dailyAttendanceList;
	protected List<Student> stuList;

	@Autowired
	protected GradeSubjectsDao gradeSubjectsJpa;

	@Autowired
	protected SectionService sectionService;

	@Autowired
	protected StudentDao studentJpa;

	@Autowired
	protected MessageSource messages;

	@Autowired
	protected ProfileService profileService;

	@Autowired
	protected AttendanceDailyDao attendanceDailyJpa;

	/**
	 * Maps a student id to whether that student is ticked on the page; the load methods only ever
	 * put true entries, so an unticked student may have no key at all.
	 */
	protected Map<Integer, Boolean> studentsSelected = new HashMap<Integer, Boolean>();

	/**
	 * Pick the session the session methods act on; when both are true morning wins, and when
	 * neither is, the session save changes no flags. updateStudentList also copies them into the
	 * session flags of newly built records.
	 */
	protected boolean morning;
	protected boolean afternoon;

	/**
	 * Serves both as the template name under /scripts/ and as the filename sent to the browser.
	 */
	private String templateFileName = "dailyAttendance.xls";

	/*
	 * Method to update Student Daily Attendance
	 */
	public void updateDailyAttendance() throws DataException {
		log
				.debug("In updateDailyAttendance ---studentsSelected-------"
						+ studentsSelected);
		// Existing records: each record's present flag is set from studentsSelected by student id,
		// and the whole list is edited in one call. For example, selections {7=true, 9=false} mark
		// student 7 present and student 9 absent.
		if (studentsSelected != null && attendancePresent) {
			for (StudentDailyAttendance att : dailyAttendanceList) {
				if (studentsSelected.get(att.getStudent().getId()))
					att.setPresent(true);
				else
					att.setPresent(false);
			}
			attendanceDailyJpa.edit(dailyAttendanceList);
			log.debug("flow reached within if");
			// Spring's MessageSource looks up data.update with an empty first argument and the
			// record label, falling back to the text Updated when the key is missing.
			String message = messages.getMessage("data.update", new Object[] {
					"", "Daily Attendance Record" }, "Updated", null);
			JSFHelper.addSuccessMessage(message);
		} else if (dailyAttendanceList != null && studentsSelected != null) {
			for (StudentDailyAttendance att : dailyAttendanceList) {
				if (studentsSelected.get(att.getStudent().getId()))
					att.setPresent(true);
				else
					att.setPresent(false);
			}
			// Marks the list as stored so a later save of it edits the records instead of creating
			// them again.
			attendancePresent = true;
			attendanceDailyJpa.create(dailyAttendanceList);
			String message = messages.getMessage("data.update", new Object[] {
					"", "Daily Attendance Record" }, "Updated", null);
			JSFHelper.addSuccessMessage(message);
		} else {
			// Reached when no list was loaded or no selection map exists; the prompt is shown
			// through the success-message channel.
			String message = messages.getMessage("data.enterRequiredValues",
					null, "Updated", null);
			JSFHelper.addSuccessMessage(message);
		}

	}

	/**
	 * Loads the grade-subject rows for the selected grade within the current school's profile and
	 * hands them to sectionService, which rebuilds the section choices offered for that grade.
	 */
	public void updateSection() {
		log.debug("---grade----" + grade);
		List<GradeSubjects> grdSub = gradeSubjectsJpa
				.gradeSubjectsByGrade(grade, profileService.getSchool()
						.getProfile());
		sectionService.updateSectionList(grdSub);
	}

	/*
	 * Method to update Student List
	 */
	public void updateStudentList() {
		// Clears the select-all box, the stored flag and the selection map first so nothing from
		// an earlier load carries into the new one.
		selectAll = false;
		attendancePresent = false;

		log.debug("Grade:" + grade + ":" + section);
		studentsSelected = new HashMap<Integer, Boolean>();
		message = "";
		// All three of grade, section and date must be set; otherwise a message names the first
		// missing value, grade before section, and a missing date alone shows no message.
		if ((grade != null) && (section != null) && (attendanceDate != null)) {
			dailyAttendanceList = attendanceDailyJpa.findDateWiseAttendance(
					grade, section, attendanceDate);
			log.debug("dailyAttendanceList" + dailyAttendanceList.size());
			// Nothing saved for that day: one new record is built per student of the grade and
			// section in the school's profile, marked present and given the current morning and
			// afternoon flags, and it stays unsaved until updateDailyAttendance creates it.
			if ((dailyAttendanceList == null)
					|| (dailyAttendanceList.size() <= 0)) {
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
					dailyAttendanceList.add(new StudentDailyAttendance(student,
							grade, section, attendanceDate, true, morning,
							afternoon, profileService.getSchool().getProfile()));
					log.debug("dailyAttendanceList within for loop"
							+ dailyAttendanceList.size());
				}
			} else {
				// Records for that day already exist, so the next save must edit them rather than
				// create new ones.
				attendancePresent = true;
			}
		} else if (grade == null) {
			String message = messages.getMessage("attendance.class", null,
					"Updated", null);
			JSFHelper.addSuccessMessage(message);
		} else if (section == null) {
			String message = messages.getMessage("attendance.section", null,
					"Updated", null);
			JSFHelper.addSuccessMessage(message);
		}
		// no list is loaded when a required value is missing
		if (dailyAttendanceList != null) {
			// Rebuilds the selection from the present flags; since new records start present, a
			// freshly built list comes up with every student ticked.
			for (StudentDailyAttendance student : dailyAttendanceList) {
				if (student.isPresent())
					studentsSelected.put(student.getStudent().getId(), true);
				log.debug("+++studentsSelected+++" + studentsSelected);
			}
		}

	}

	/*
	 * Method to update Student Session Daily Attendance
	 */
	public void updateSessionDailyAttendance() {
		log
				.debug("In updateDailyAttendance ---studentsSelected-------"
						+ studentsSelected);
		// Existing records: for the chosen session a ticked student gets that session flag set to
		// false and an unticked one true, then all records are edited together. For example, with
		// morning chosen and {7=true}, student 7 gets morning false; the afternoon flag is
		// untouched while morning is set.
		if (studentsSelected != null && attendancePresent) {

			for (StudentDailyAttendance att : dailyAttendanceList) {
				if (morning) {
					if (studentsSelected.get(att.getStudent().getId()))
						att.setMorning(false);
					else
						att.setMorning(true);
				} else if (afternoon) {
					if (studentsSelected.get(att.getStudent().getId()))
						att.setAfternoon(false);
					else
						att.setAfternoon(true);
				}
			}
			attendanceDailyJpa.edit(dailyAttendanceList);
			log.debug("flow reached within if");
			String message = messages.getMessage("data.update", new Object[] {
					"", "Daily Attendance Record" }, "Updated", null);
			JSFHelper.addSuccessMessage(message);
		} else if (dailyAttendanceList != null && studentsSelected != null) {
			for (StudentDailyAttendance att : dailyAttendanceList) {
				if (morning) {
					if (studentsSelected.get(att.getStudent().getId()))
						att.setMorning(false);
					else
						att.setMorning(true);
				} else if (afternoon) {
					if (studentsSelected.get(att.getStudent().getId()))
						att.setAfternoon(false);
					else
						att.setAfternoon(true);

				}
			}
			// From here on this list counts as stored, so the next session save edits it.
			attendancePresent = true;
			attendanceDailyJpa.create(dailyAttendanceList);
			String message = messages.getMessage("data.update", new Object[] {
					"", "Daily Attendance Record" }, "Updated", null);
			JSFHelper.addSuccessMessage(message);
		} else {
			String message = messages.getMessage("data.enterRequiredValues",
					null, "Updated", null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	/*
	 * Method to update Student List with morning and afternoon value.
	 */
	public void updateStudentListOnSession() {
		// Clears the same state as updateStudentList before loading, for the same reason.
		selectAll = false;
		attendancePresent = false;
		log.debug("Grade:" + grade + ":" + section);
		studentsSelected = new HashMap<Integer, Boolean>();
		message = "";
		if ((grade != null) && (section != null) && (attendanceDate != null)) {
			dailyAttendanceList = attendanceDailyJpa.findDateWiseAttendance(
					grade, section, attendanceDate);
			log.debug("dailyAttendanceList" + dailyAttendanceList.size());
			// New records start present with both session flags false, so with a session chosen
			// every student comes up ticked.
			if ((dailyAttendanceList == null)
					|| (dailyAttendanceList.size() <= 0)) {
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
					dailyAttendanceList.add(new StudentDailyAttendance(student,
							grade, section, attendanceDate, true, false, false,
							profileService.getSchool().getProfile()));
					log.debug("dailyAttendanceList within for loop"
							+ dailyAttendanceList.size());
				}
			} else {
				attendancePresent = true;
			}
		} else if (grade == null) {
			String message = messages.getMessage("attendance.class", null,
					"Updated", null);
			JSFHelper.addSuccessMessage(message);
		} else if (section == null) {
			String message = messages.getMessage("attendance.section", null,
					"Updated", null);
			JSFHelper.addSuccessMessage(message);
		}
		// no list is loaded when a required value is missing
		if (dailyAttendanceList != null) {
			// A student is ticked when the chosen session's flag is false, the inverse of what
			// updateSessionDailyAttendance writes, so saving and reloading shows the same ticks;
			// the morning test runs first.
			for (StudentDailyAttendance student : dailyAttendanceList) {
				if ((student.isMorning() == false) && morning)
					studentsSelected.put(student.getStudent().getId(), true);
				else if ((student.isAfternoon() == false) && afternoon)
					studentsSelected.put(student.getStudent().getId(), true);
				log.debug("+++studentsSelected+++" + studentsSelected);
			}
		}

	}

	/**
	 * Clears the selection form: grade and section become new empty objects rather than null, the
	 * list and map are emptied and both session flags go off, while attendanceDate, selectAll and
	 * attendancePresent keep their values.
	 */
	public void reset() {
		grade = new Grade();
		section = new Section();
		dailyAttendanceList = null;
		reset = false;
		message = "";
		studentsSelected = new HashMap<Integer, Boolean>();
		morning = false;
		afternoon = false;
	}

	public void selectAllStudents() {

		// Ticking select-all rebuilds the map with every loaded student set to true; unticking
		// keeps the map and sets each loaded student to false. Both branches need
		// dailyAttendanceList to be loaded.
		if (isSelectAll()) {
			log.debug("+++isSelectAll+++" + isSelectAll());
			studentsSelected = new HashMap<Integer, Boolean>();
			for (StudentDailyAttendance student : dailyAttendanceList) {
				studentsSelected.put(student.getStudent().getId(), true);
				log.debug("+++studentsSelected+++" + studentsSelected);
			}
		} else {
			for (StudentDailyAttendance student : dailyAttendanceList) {
				studentsSelected.put(student.getStudent().getId(), false);
			}
		}
	}

	/**
	 * Builds a spreadsheet of the saved attendance for the current grade, section and date and
	 * writes it straight into the HTTP response.
	 */
	public void dailyAttendanceReportXls() throws IOException,
			ParsePropertyException, InvalidFormatException {
		Integer count = 0;
		Integer totalPresent = 0;
		Integer totalAbsent = 0;
		List<StudentDailyAttendance> studentDailyAttendanceList = new ArrayList<StudentDailyAttendance>();
		Map<String, Object> beans = new HashMap<String, Object>();

		dailyAttendanceList = attendanceDailyJpa.findDateWiseAttendance(grade,
				section, attendanceDate);

		// Each record's id is set to its 1-based row number and its attendance text to Present or
		// Absent while the totals are counted; for example present, absent, present gives ids 1 to
		// 3, totalPresent 2 and totalAbsent 1.
		for (StudentDailyAttendance std : dailyAttendanceList) {

			std.setId(++count);
			if (std.isPresent()) {
				std.setAttendance("Present");
				totalPresent++;
			} else {
				std.setAttendance("Absent");
				totalAbsent++;
			}
			studentDailyAttendanceList.add(std);

		}
		// These keys are the names the template refers to; the school name and address come from
		// the current school profile.
		beans.put("attendanceList", studentDailyAttendanceList);
		beans.put("totalAbsent", totalAbsent);
		beans.put("totalPresent", totalPresent);
		beans.put("schoolName", profileService.getSchool().getName());
		beans.put("schoolName", profileService.getSchool().getName());
		beans.put("schoolAddress", profileService.getSchool().getAddress()
				.getStreetAddress1());
		beans.put("schoolCity", profileService.getSchool().getAddress()
				.getCity());
		beans.put("schoolZip", profileService.getSchool().getAddress().getZip());

		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		// inline asks the browser to display the file rather than save it, under the template's
		// name.
		resp.setHeader("Content-Disposition", "inline;filename="
				+ templateFileName);
		// The template is read from the web application's /scripts/ folder on disk, filled from
		// the beans map and written to the response stream.
		transformer.transformXLS(JSFHelper.getServletContext().getRealPath(
				"/scripts/" + templateFileName), beans,
				resp.getOutputStream());
		// Tells JSF the response is already written, so it skips rendering the page afterwards.
		faces.responseComplete();
	}

	/**
	 * Only logs the current selection map; it changes no state.
	 */
	public void selectStudent() {
		log.debug("+++studentsSelected+++" + studentsSelected);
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

	public void setGradeSubjectsJpa(GradeSubjectsDao gradeSubjectsJpa) {
		this.gradeSubjectsJpa = gradeSubjectsJpa;
	}

	public SectionService getSectionService() {
		return sectionService;
	}

	public void setSectionService(SectionService sectionService) {
		this.sectionService = sectionService;
	}

	public boolean isSectionReset() {
		return sectionReset;
	}

	public void setSectionReset(boolean sectionReset) {
		this.sectionReset = sectionReset;
	}

	public void setStudentJpa(StudentDao studentJpa) {
		this.studentJpa = studentJpa;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public boolean isReset() {
		return reset;
	}

	public void setReset(boolean reset) {
		this.reset = reset;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public List<StudentDailyAttendance> getDailyAttendanceList() {
		return dailyAttendanceList;
	}

	public void setDailyAttendanceList(
			List<StudentDailyAttendance> dailyAttendanceList) {
		this.dailyAttendanceList = dailyAttendanceList;
	}

	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

	public List<Student> getStuList() {
		return stuList;
	}

	public void setStuList(List<Student> stuList) {
		this.stuList = stuList;
	}

	public Date getAttendanceDate() {
		return attendanceDate;
	}

	public void setAttendanceDate(Date attendanceDate) {
		this.attendanceDate = attendanceDate;
	}

	public boolean isSelectAll() {
		return selectAll;
	}

	public void setSelectAll(boolean selectAll) {
		this.selectAll = selectAll;
	}

	public Map<Integer, Boolean> getStudentsSelected() {
		return studentsSelected;
	}

	public void setStudentsSelected(Map<Integer, Boolean> studentsSelected) {
		this.studentsSelected = studentsSelected;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setAttendanceDailyJpa(AttendanceDailyDao attendanceDailyJpa) {
		this.attendanceDailyJpa = attendanceDailyJpa;
	}

	public boolean isAttendancePresent() {
		return attendancePresent;
	}

	public void setAttendancePresent(boolean attendancePresent) {
		this.attendancePresent = attendancePresent;
	}

	public boolean isMorning() {
		return morning;
	}

	public void setMorning(boolean morning) {
		this.morning = morning;
	}

	public boolean isAfternoon() {
		return afternoon;
	}

	public void setAfternoon(boolean afternoon) {
		this.afternoon = afternoon;
	}

}
