/*
 * Backs a session-scoped attendance screen that records, for each student, days present against
 * classes conducted for one term of a grade and section, and shows term totals. updateStudentList
 * resolves the profile, loads the section's students and builds attendanceTermWiseList from saved
 * records plus new ones for students who lack one. updateAttendanceTermWise then computes each
 * row's percentage and persists the list, choosing edit or create from the
 * attendanceTermWisePresent flag that updateStudentList set. The selection map drives deleteAll,
 * loadInfo sums one student's terms or reads per-student totals for a section, and
 * termWiseAttendanceXlsReport streams the list into a spreadsheet template.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.AttendanceTermWise;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.dao.AttendanceTermWiseDao;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ExamConfigurationService;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.service.SectionService;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.servlet.http.HttpServletResponse;
import javax.validation.constraints.NotNull;

import net.sf.jxls.exception.ParsePropertyException;
import com.sysabex.sisadmin.utils.XLSTransformer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session scope keeps the chosen grade, section and term, the loaded list and the selection map
 * between requests, so an update or delete acts on the list the last load built.
 */
@Component("attendanceTermWiseBean")
//For Spring
@Scope("session")
public class AttendanceTermWiseBean {

    @Autowired
    private AttendanceTermWiseDao attendanceTermWiseJpa;

    private static final Log log = LogFactory.getLog(AttendanceTermWiseBean.class);
    @NotNull
    private Grade grade;
    @NotNull
    private Section section;
    /**
     * Entered present days checked by validateNoOfDays; in loadInfo it holds the running or
     * per-row total of present days.
     */
    private BigDecimal presentDays;
    /**
     * Classes conducted; updateStudentList copies it into each new record as a default, and
     * loadInfo reuses it as a total.
     */
    private BigDecimal noOfClassConducted;
    private List<AttendanceTermWise> attendanceTermWiseList;
    private boolean sectionReset;
    @Autowired
    private SectionService sectionService;
    @NotNull
    private Integer term;
    @Autowired
    private GradeSubjectsDao gradeSubjectsJpa;
    @Autowired
    private ExamConfigurationService examConfigurationService;
    private String message;
    private boolean reset;
    @Autowired
    private StudentDao studentJpa;
    @Autowired
    private MessageSource messages;
    /**
     * True once the current list holds saved rows; updateAttendanceTermWise edits when it is set,
     * and creates and then sets it when it is not.
     */
    private boolean attendanceTermWisePresent;
    private boolean enabled;
    @Autowired
    private ProfileService profileService;
    private boolean selectAll;
    private boolean inactiveStudent = true;
    private Profile profile;
    private Student student;
    /**
     * True while loadInfo shows section-wide totals, false while it shows a single student.
     */
    private boolean enable = false;
    private List<AttendanceTermWise> attendedList;
    /**
     * Scratch result shared by the percentage calculations; after loadInfo it holds the last
     * figure computed.
     */
    private BigDecimal percentage = BigDecimal.ZERO;
    private List<Object[]> allStudentAttendanceTermWiseList;
    private String termWiseAttendanceFileName = "termWiseAttendance.xls";
    /**
     * Tick state keyed by record id; selectAllStudents ticks only rows that have an id, and
     * deleteAll skips rows without one, so unsaved rows are never destroyed.
     */
    private HashMap< Integer, Boolean> studentsAttendanceTermWiseSelected = new HashMap<Integer, Boolean>();

    /**
     * Percentage is present days times 100 over classes conducted, to two places, rounded half up:
     * 37 of 45 gives 3700 / 45 = 82.222..., stored as 82.22.
     */
    public void updateAttendanceTermWise() {
        if (attendanceTermWiseList != null && attendanceTermWisePresent) {
            for (AttendanceTermWise att : attendanceTermWiseList) {
                percentage = BigDecimal.ZERO;
                percentage = (att.getPresentDays().multiply(BigDecimal.valueOf(100))).
                        divide((att.getNoOfClassConducted()), 2, RoundingMode.HALF_UP);
                att.setPercentage(percentage);
            }
            // The list may also hold rows appended for students who had none yet; all rows go to
            // edit together.
            attendanceTermWiseJpa.edit(attendanceTermWiseList);
            String message = messages.getMessage("data.update", new Object[]{"", "AttendanceTermWise Record"}, "Updated", null);
            JSFHelper.addSuccessMessage(message);

        } else if (attendanceTermWiseList != null) {
            // Set before create, although the reload at the end of this method recomputes the flag
            // from what is then stored.
            attendanceTermWisePresent = true;
            for (AttendanceTermWise att : attendanceTermWiseList) {
                percentage = BigDecimal.ZERO;
                percentage = (att.getPresentDays().multiply(BigDecimal.valueOf(100))).
                        divide((att.getNoOfClassConducted()), 2, RoundingMode.HALF_UP);
                att.setPercentage(percentage);
            }
            attendanceTermWiseJpa.create(attendanceTermWiseList);
            String message = messages.getMessage("data.update", new Object[]{"", "AttendanceTermWise Record"}, "Updated", null);
            JSFHelper.addSuccessMessage(message);
        } else {
            // A null list means no load has run; the prompt to fill in the required values still
            // goes out through addSuccessMessage.
            String message = messages.getMessage("data.enterRequiredValues", null, "Updated", null);
            JSFHelper.addSuccessMessage(message);
        }
        // Reloading replaces the list with stored rows that now carry ids, so they can be ticked
        // and deleted.
        updateStudentList();
    }

    /**
     * Rebuilds the editable list for the chosen grade, section and term, and resets the screen
     * flags so that the next save decides between edit and create afresh.
     */
    public void updateStudentList() {
        profile = profileService.getProfile();
        // With no chosen profile, or with the current one, the school's own profile is used for
        // every lookup that follows.
        if (profile == null || profile.equals(profileService.getCurrentProfile())) {
            profile = profileService.getSchool().getProfile();
        }
        List<Student> stuList = null;

        log.debug("Grade:" + grade + ":" + section);
        reset = true;
        attendanceTermWisePresent = false;
        enabled = true;
        message = "";

        // Students are fetched before the selection is checked, so this call runs even when grade
        // or section is null.
        stuList = studentJpa.findStudentByGradeSection(grade, section, profile);

        // A null term or a term of 0 counts as no term selected.
        if (grade != null && section != null && term != null && term != 0) {

            attendanceTermWiseList = attendanceTermWiseJpa.findByGradeAttendanceTermWiseMonth(stuList, term, profile);

            if ((attendanceTermWiseList != null) && (attendanceTermWiseList.size() > 0)) {

                // Any stored row means this is an edit; rows for students without one are appended
                // below and later saved along with them.
                attendanceTermWisePresent = true;
                // add a new record for every student who has none for this term yet
                for (Student stu : stuList) {

                    boolean studentPresent = false;

                    // Linear scan using Student.equals for each student, so the check costs
                    // students times rows.
                    for (AttendanceTermWise sub : attendanceTermWiseList) {

                        if (sub.getStudent().equals(stu)) {
                            studentPresent = true;
                            break;
                        }
                    }
                    if (!studentPresent) {
                        // New rows take the bean's current classes-conducted value as their
                        // default.
                        attendanceTermWiseList.add(new AttendanceTermWise(stu, term, grade, section, noOfClassConducted, profile));
                    }
                }
                log.debug(attendanceTermWiseList.size());
            } else {
                attendanceTermWiseList = new ArrayList<AttendanceTermWise>();
                int studentsCount = stuList.size();
                log.debug("list size:" + studentsCount);
                // An empty section still yields an empty, non-null list, plus a no-records
                // message.
                if (studentsCount == 0) {
                    String message = messages.getMessage("data.norecordsfound", null, "Updated", null);
                    JSFHelper.addSuccessMessage(message);
                }
                for (Student student : stuList) {
                    attendanceTermWiseList.add(new AttendanceTermWise(student, term, grade, section, noOfClassConducted, profile));
                }
                log.debug(attendanceTermWiseList.size());
            }
        } else {
            // Only the first missing choice is reported, checked as grade, then section, then
            // term, with one combined message when all three are absent.
            if (grade == null && section == null && (term == null || term ==0)) {
                String message = messages.getMessage("attendanceTermWise.classSectionMonth", null, "Updated", null);
                JSFHelper.addSuccessMessage(message);
            } else if (grade == null) {
                String message = messages.getMessage("attendanceTermWise.class", null, "Updated", null);
                JSFHelper.addSuccessMessage(message);
            } else if (section == null) {
                String message = messages.getMessage("attendanceTermWise.section", null, "Updated", null);
                JSFHelper.addSuccessMessage(message);
            }  else if (term == null || term == 0) {
                String message = messages.getMessage("attendanceTermWise.term", null, "Updated", null);
                JSFHelper.addSuccessMessage(message);
            }
        }
    }

    /**
     * Rebuilds the tick map: with selectAll on, every saved row is ticked; with it off the map
     * stays empty, which clears all ticks. Unsaved rows have no id and are skipped.
     */
    public void selectAllStudents() {
        studentsAttendanceTermWiseSelected = new HashMap<Integer, Boolean>();
        if (selectAll) {
            if (attendanceTermWiseList != null) {
                for (AttendanceTermWise att : attendanceTermWiseList) {
                    if (att.getId() != null) {
                        studentsAttendanceTermWiseSelected.put(att.getId().intValue(), true);
                    }
                }
            } else {
                return;
            }
        }
    }

    /**
     * A single tick change clears selectAll so the header box no longer claims every row.
     */
    public void selectStudentAttendanceTermWise() {
        selectAll = false;
        enabled = true;
    }

    /**
     * Destroys, one by one, each row whose id is ticked in the selection map, and drops it from the
     * list and the map.
     */
    public void deleteAll() throws DataException {
        // Removing through the iterator keeps the loop valid while the list shrinks. If destroy
        // throws, the loop stops, rows already destroyed stay gone, and no success message is
        // added.
        for (Iterator<AttendanceTermWise> it = attendanceTermWiseList.iterator(); it.hasNext();) {
            AttendanceTermWise att = it.next();
            if (att.getId() != null && Boolean.TRUE.equals(studentsAttendanceTermWiseSelected.get(att.getId()))) {
                attendanceTermWiseJpa.destroy(att.getId());
                studentsAttendanceTermWiseSelected.remove(att.getId());
                it.remove();
            }
        }
        JSFHelper.addSuccessMessage("Records deleted successfully...");
    }

    /**
     * Loads the exam configuration for the chosen grade, then refreshes the section choices from
     * that grade's subjects under the school's profile.
     */
    public void updateSection() {
        examConfigurationService.fetchExamConfiguration(grade);
        log.debug("---grade----" + grade);
        sectionReset = true;
        List<GradeSubjects> grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(grade, profileService.getSchool().getProfile());
        sectionService.updateSectionList(grdSub);
    }

    /**
     * Fills attendedList for the summary view: for a chosen student, all of that student's term
     * rows with running totals; otherwise, with grade and section set, one totalled row per
     * student.
     */
    public void loadInfo() {
        attendedList = new ArrayList();
        this.noOfClassConducted = BigDecimal.ZERO;
        this.presentDays = BigDecimal.ZERO;
        this.percentage = BigDecimal.ZERO;
        profile = profileService.getProfile();
        // Same profile fallback as updateStudentList.
        if (profile == null || profile.equals(profileService.getCurrentProfile())) {
            profile = profileService.getSchool().getProfile();
        }
        if (student != null) {
            enable = false;
            this.attendedList = attendanceTermWiseJpa.findAttendanceTermWiseByStudent(student, profile);
            for (AttendanceTermWise attend : attendedList) {
                // A row without classes conducted adds nothing to that total, though its present
                // days still count.
                if (attend.getNoOfClassConducted() != null) {
                    noOfClassConducted = noOfClassConducted.add(attend.getNoOfClassConducted());
                }
                presentDays = presentDays.add(attend.getPresentDays());
                // Recomputed on each pass from the running totals, so the last pass leaves the
                // overall figure: terms of 40 of 50 and 45 of 50 give 85 of 100, or 85.00.
                percentage = (presentDays.multiply(BigDecimal.valueOf(100))).
                        divide(noOfClassConducted, 2, RoundingMode.HALF_UP);
            }
        } else if (grade != null && section != null && student == null) {
            enable = true;
            this.allStudentAttendanceTermWiseList = attendanceTermWiseJpa.findAttendanceTermWiseByGradeSection(grade, section, profile);
            // each row holds: [0] classes conducted, [1] present days, [2] the attendance record
            for (Object[] attended : allStudentAttendanceTermWiseList) {
                AttendanceTermWise att = (AttendanceTermWise) attended[2];
                BigDecimal tmpNoOfClassConducted = (BigDecimal) attended[0];
                // Each row overwrites the bean's totals, so afterwards they hold the last
                // student's figures.
                this.noOfClassConducted = tmpNoOfClassConducted;
                BigDecimal tmpPrntDays = (BigDecimal) attended[1];
                this.presentDays = tmpPrntDays;
                // 45 present of 60 conducted gives 4500 / 60 = 75.00, which is written back into
                // that row's record with its totals.
                percentage = (presentDays.multiply(BigDecimal.valueOf(100))).
                        divide(noOfClassConducted, 2, RoundingMode.HALF_UP);
                att.setNoOfClassConducted(noOfClassConducted);
                att.setPresentDays(presentDays);
                att.setPercentage(percentage);
                attendedList.add(att);

            }
            log.debug(attendedList.size());
        }
    }

    /**
     * Clears the entry form; grade and section become new empty objects rather than null, and the
     * list ends up empty rather than null.
     */
    public void reset(ActionEvent actEvent) {
        this.grade = new Grade();
        this.section = new Section();
        this.term = null;
        this.noOfClassConducted = null;
        this.attendanceTermWiseList = null;
        this.reset = false;
        this.sectionReset = false;
        this.enabled = false;
        this.message = "";
        attendanceTermWiseList = new ArrayList<AttendanceTermWise>();
    }

    public void validateNoOfDays() {
        // compareTo returns 1 only when present days exceed classes conducted, so equal values
        // pass: 46 against 45 is rejected, 45 against 45 is accepted.
        if (presentDays.compareTo(noOfClassConducted) == 1) {
            JSFHelper.addErrorMessage("Please Enter Present Days Not More Than No. of Classses Conducted");
        } else {

            this.message = "";
        }
    }

    /**
     * Clears the summary view's choices, leaving grade, section and student null so loadInfo fills
     * nothing until they are picked again.
     */
    public void reset() {
        attendedList = new ArrayList();
        grade = null;
        section = null;
        student = null;
        attendanceTermWiseList = new ArrayList<AttendanceTermWise>();
    }

    /**
     * Streams the current list into the template of the same file name under /scripts and writes
     * the result straight to the response as an inline spreadsheet.
     */
    public void termWiseAttendanceXlsReport() throws IOException, ParsePropertyException, InvalidFormatException {
        Map beans = new HashMap();
        int count = 0;
        // Numbers the rows 1..n for the sheet's serial column. Each row's original id is kept
        // and put back once the sheet has been written.
        List<Integer> ids = new ArrayList<Integer>();
        // Ids are restored by position in the finally block, so the list must keep its order and
        // size while the sheet is written.
        for (AttendanceTermWise att : this.attendanceTermWiseList) {
            count++;
            ids.add(att.getId());
            att.setId(count);
        }
        try {
            beans.put("attendanceTermWiseList", this.attendanceTermWiseList);
            // Sheet heading built from the grade name, the section name, the word Term and the
            // term number.
            beans.put("term", grade.getName() + " " + section.getName() + " Term " + term);
            // The template reads school details from the profile service object itself.
            beans.put("school", profileService);

            XLSTransformer transformer = new XLSTransformer();
            FacesContext faces = FacesContext.getCurrentInstance();
            HttpServletResponse resp = JSFHelper.getResponse();
            resp.setContentType("application/vnd.ms-excel");
            resp.setHeader("Content-Disposition", "inline;filename=" + termWiseAttendanceFileName);
            transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/" + termWiseAttendanceFileName), beans, resp.getOutputStream());
            // Marks the response complete so JSF renders no page over the written file.
            faces.responseComplete();
        } finally {
            // Runs even when writing fails, so the records keep their real ids for later edits and
            // deletes.
            for (int i = 0; i < ids.size(); i++) {
                this.attendanceTermWiseList.get(i).setId(ids.get(i));
            }
        }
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

    public BigDecimal getPresentDays() {
        return presentDays;
    }

    public void setPresentDays(BigDecimal presentDays) {
        this.presentDays = presentDays;
    }

    public List<AttendanceTermWise> getAttendanceTermWiseList() {
        return attendanceTermWiseList;
    }

    public void setAttendanceTermWiseList(List<AttendanceTermWise> attendanceTermWiseList) {
        this.attendanceTermWiseList = attendanceTermWiseList;
    }

    public BigDecimal getNoOfClassConducted() {
        return noOfClassConducted;
    }

    public void setNoOfClassConducted(BigDecimal noOfClassConducted) {
        this.noOfClassConducted = noOfClassConducted;
    }

    public void setStudentJpa(StudentDao studentJpa) {
        this.studentJpa = studentJpa;
    }

    public void setProfileService(ProfileService profileService) {
        this.profileService = profileService;
    }

    public void setAttendanceTermWiseJpa(AttendanceTermWiseDao attendanceTermWiseJpa) {
        this.attendanceTermWiseJpa = attendanceTermWiseJpa;
    }

    public Integer getTerm() {
        return term;
    }

    public void setTerm(Integer term) {
        this.term = term;
    }

    public boolean isReset() {
        return reset;
    }

    public void setReset(boolean reset) {
        this.reset = reset;
    }

    public void setGradeSubjectsJpa(GradeSubjectsDao gradeSubjectsJpa) {
        this.gradeSubjectsJpa = gradeSubjectsJpa;
    }

    public void setExamConfigurationService(ExamConfigurationService examConfigurationService) {
        this.examConfigurationService = examConfigurationService;
    }

    public boolean isSectionReset() {
        return sectionReset;
    }

    public void setSectionReset(boolean sectionReset) {
        this.sectionReset = sectionReset;
    }

    public void setSectionService(SectionService sectionService) {
        this.sectionService = sectionService;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessages(MessageSource messages) {
        this.messages = messages;
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    public HashMap< Integer, Boolean> getStudentsAttendanceTermWiseSelected() {
        return studentsAttendanceTermWiseSelected;
    }

    public void setStudentsAttendanceTermWiseSelected(HashMap< Integer, Boolean> studentsAttendanceTermWiseSelected) {
        this.studentsAttendanceTermWiseSelected = studentsAttendanceTermWiseSelected;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isAttendanceTermWisePresent() {
        return attendanceTermWisePresent;
    }

    public void setAttendanceTermWisePresent(boolean attendanceTermWisePresent) {
        this.attendanceTermWisePresent = attendanceTermWisePresent;
    }

    public boolean isInactiveStudent() {
        return inactiveStudent;
    }

    public void setInactiveStudent(boolean inactiveStudent) {
        this.inactiveStudent = inactiveStudent;
    }

    public Student getStudent() {
        return student;
    }

    public void setStudent(Student student) {
        this.student = student;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public List<AttendanceTermWise> getAttendedList() {
        return attendedList;
    }

    public void setAttendedList(List<AttendanceTermWise> attendedList) {
        this.attendedList = attendedList;
    }

    public List<Object[]> getAllStudentAttendanceTermWiseList() {
        return allStudentAttendanceTermWiseList;
    }

    public void setAllStudentAttendanceTermWiseList(List<Object[]> allStudentAttendanceTermWiseList) {
        this.allStudentAttendanceTermWiseList = allStudentAttendanceTermWiseList;
    }

    public BigDecimal getPercentage() {
        return percentage;
    }

    public void setPercentage(BigDecimal percentage) {
        this.percentage = percentage;
    }
}
