package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.AttLog;
import com.sysabex.sisadmin.entity.AttendanceReportVariables;
import com.sysabex.sisadmin.entity.DayVariables;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.MasterSettings;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.entity.dao.AttLogDao;
import com.sysabex.sisadmin.entity.dao.MasterSettingsDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.type.AttendanceStatus;
import com.sysabex.sisadmin.utils.MarvelDateTimeUtils;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletResponse;

import net.sf.jxls.exception.ParsePropertyException;
import net.sf.jxls.transformer.XLSTransformer;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.joda.time.DateTime;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session scope keeps the chosen grade, section, dates and fetched lists between the request that
 * fetches and the one that exports.
 */
@Component("attendanceReportBean")
@Scope("session")
public class AttendanceReportBean {

    @Autowired
    private ProfileService profileService;
    private String month;
    /**
     * Both dates default to the moment this session's bean was created and keep that value until
     * changed.
     */
    private Date date = new Date();
    private Date attendanceDate = new Date();
    private Section section;
    private Grade grade;
    private List<TeacherStudentXls> xlsReportList = new ArrayList<TeacherStudentXls>();
    private List<Teachers> teachersList = new ArrayList<Teachers>();
    private List<Student> studentList = new ArrayList<Student>();
    private List<AttendanceReportVariables> attendanceList = new ArrayList<AttendanceReportVariables>();
    private List<AttendanceReportVariables> attendancesList = new ArrayList<AttendanceReportVariables>();
    private Map<Teachers, List<AttendanceReportVariables>> teachersAttLogMap = new HashMap<Teachers, List<AttendanceReportVariables>>();
    private Map<Student, List<AttendanceReportVariables>> studentAttLogMap = new HashMap<Student, List<AttendanceReportVariables>>();
    private String dailyInOutAttendanceEmpFileName = "dailyInOutAttendanceEmp.xls";
    private String dailyAttendanceSummaryForEmpFileName = "dailyAttendanceSummaryEmp.xls";
    private String dailyAttendanceSummaryForStudFileName = "dailyAttendanceSummaryStud.xls";
    private String monthlyAttendanceSummaryForEmpFileName = "monthlyAttendanceSummaryEmp.xls";
    private String monthlyAttendanceSummaryForStudFileName = "monthlyAttendanceSummaryStud.xls";
    private String monthlyTeacherBasicStatusFileName = "monthlyTeacherBasicStatus.xls";
    private String monthlyStudentBasicStatusFileName = "monthlyStudentBasicStatus.xls";
    public DayVariables dayVar = new DayVariables();
    @Autowired
    private MasterSettingsDao masterSettingsJpa;
    @Autowired
    private AttLogDao attLogJpa;
    @Autowired
    private StudentDao studentJpa;

    /**
     * Rebuilds attendanceList for attendanceDate with exactly one row per student, in the order of
     * studentList.
     */
    public void fetchDailyAttendanceForStudent() {
        // Settings are looked up with id 1 for the current school profile.
        MasterSettings attendanceSettings = masterSettingsJpa.findMasterSetting(1, profileService.getSchool().getProfile());
        // Only the time of day of the configured end time is kept. Its date part is replaced by
        // the punch day further down.
        DateTime shiftTime = new DateTime(attendanceSettings.getEndTime());
        int hour = shiftTime.getHourOfDay();
        int mints = shiftTime.getMinuteOfHour();
        int sec = shiftTime.getSecondOfMinute();
        studentList = new ArrayList<Student>();
        // Grade is required and section is optional. With no grade, only an error message is
        // queued and studentList stays empty, so no rows follow.
        if (section == null && grade != null) {
            studentList = studentJpa.findStudentByGrade(grade, profileService.getSchool().getProfile());
        } else if (section != null && grade != null) {
            studentList = studentJpa.findStudentByGradeSection(grade, section, profileService.getSchool().getProfile());
        } else {
            JSFHelper.addErrorMessage("Please Click on Reset Button and select Class.");
        }
        attendanceList = new ArrayList<AttendanceReportVariables>();
        // Without a non-zero student code range no rows are built at all, even when students were
        // found, and attendanceList stays empty.
        if (attendanceSettings.getStudentCodeRangeFrom() == null || attendanceSettings.getStudentCodeRangeFrom() == 0) {
            JSFHelper.addErrorMessage("Set Student code range in Attendance Setting");
        } else {
            for (Student student : studentList) {
                AttendanceReportVariables summaryAttLog = new AttendanceReportVariables();
                boolean punchEmp = false;
                AttLog inAttLogDate;
                AttLog outAttLogDate;
                inAttLogDate = attLogJpa.findInAttLogByCodeAndDate(student.getId(), attendanceDate);
                outAttLogDate = attLogJpa.findOutAttLogByCodeAndDate(student.getId(), attendanceDate);
                summaryAttLog = new AttendanceReportVariables();
                // A row is filled from punches only when both an in and an out log exist for the
                // date. If either log is missing, punchEmp stays false and the student is reported
                // absent.
                if (inAttLogDate != null && outAttLogDate != null) {
                    punchEmp = true;
                    DateTime now = new DateTime(outAttLogDate.getPunchDate());
                    int year = now.getYear();
                    int month = now.getMonthOfYear();
                    int day = now.getDayOfMonth();
                    // Rebuilds the shift end on the calendar day of the out punch, using the hour,
                    // minute and second taken from the settings. An out punch at 09:05 on any day,
                    // with a shift end of 14:30:00, gives that same day at 14:30:00.
                    DateTime siftT = new DateTime(year, month, day, hour, mints, sec);
                    DateTime startTime = new DateTime(inAttLogDate.getPunchDate());
                    DateTime endTime = new DateTime(outAttLogDate.getPunchDate());
                    summaryAttLog.setName(student.getName());
                    summaryAttLog.setFatherName(student.getFatherName());
                    if (student.getAdmissionMaster() != null) {
                        summaryAttLog.setAdmissionNo(student.getAdmissionMaster().getAdmissionNumber());
                    }
                    summaryAttLog.setMobileNo(student.getAddress().getMobileNo());
                    summaryAttLog.setInTime(MarvelDateTimeUtils.getTime(inAttLogDate.getPunchDate()));
                    if (attendanceSettings.isEnableShiftTime()) {
                        // A single punch can come back as both the in and the out log, so equal
                        // times mean there was no separate out punch. With shift time on, the out
                        // time stays blank and the duration runs to the shift end instead. For
                        // example, an in punch at 09:00 with a shift end of 14:30:00 gives a
                        // duration from 09:00 to 14:30.
                        if (startTime.equals(endTime)) {
                            summaryAttLog.setOutTime("");
                            summaryAttLog.setWorkDuration(MarvelDateTimeUtils.getTotalTimeDiff(startTime, siftT));
                        } else {
                            summaryAttLog.setOutTime(MarvelDateTimeUtils.getTime(outAttLogDate.getPunchDate()));
                            summaryAttLog.setWorkDuration(MarvelDateTimeUtils.getTotalTimeDiff(startTime, endTime));
                        }
                        // Status is decided separately from the duration above. With shift time
                        // on, a zero gap still counts as present, but it is flagged as having no
                        // out punch.
                        if (MarvelDateTimeUtils.getTotalTimeDifference(startTime, endTime) == 0) {
                            summaryAttLog.setStatus(AttendanceStatus.PRESENT_NO_OUTPUNCH);
                        } else {
                            summaryAttLog.setStatus(AttendanceStatus.PRESENT);
                        }
                    } else {
                        summaryAttLog.setOutTime(MarvelDateTimeUtils.getTime(outAttLogDate.getPunchDate()));
                        summaryAttLog.setWorkDuration(MarvelDateTimeUtils.getTotalTimeDiff(startTime, endTime));
                        // Without shift time, a zero gap between the in and out punches is
                        // reported as absent, not present.
                        if (MarvelDateTimeUtils.getTotalTimeDifference(startTime, endTime) == 0) {
                            summaryAttLog.setStatus(AttendanceStatus.ABSENT);
                        } else {
                            summaryAttLog.setStatus(AttendanceStatus.PRESENT);
                        }
                    }
                    // The code column is always the student id, whether the student punched or
                    // not.
                    summaryAttLog.setCode(student.getId());
                }
                if (punchEmp == false) {
                    // Rows without a punch pair take the student's first name, while punched rows
                    // use getName.
                    summaryAttLog.setName(student.getFirstName());
                    summaryAttLog.setFatherName(student.getFatherName());
                    if (student.getAdmissionMaster() != null) {
                        summaryAttLog.setAdmissionNo(student.getAdmissionMaster().getAdmissionNumber());
                    }
                    summaryAttLog.setInTime("");
                    summaryAttLog.setOutTime("");
                    summaryAttLog.setWorkDuration("");
                    summaryAttLog.setCode(student.getId());
                    summaryAttLog.setStatus(AttendanceStatus.ABSENT);
                }
                // Every student is added exactly once, punched or absent.
                attendanceList.add(summaryAttLog);
            }
        }
    }

    /**
     * One row of the summary sheets. As an inner class, each instance keeps a reference to the
     * enclosing bean. The counters start at 0, so the monthly exports, which set only name, code
     * and reportList, hold 0 rather than null.
     */
    public class TeacherStudentXls {

        private String name;
        private Integer code = 0;
        private String totalDuraion;
        private Integer presentDays = 0;
        private Integer leaves = 0;
        private Integer holiday = 0;
        private Integer absentDays = 0;
        private Integer weeklyOff = 0;
        private List<AttendanceReportVariables> reportList = new ArrayList<AttendanceReportVariables>();

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getCode() {
            return code;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public String getTotalDuraion() {
            return totalDuraion;
        }

        public void setTotalDuraion(String totalDuraion) {
            this.totalDuraion = totalDuraion;
        }

        public Integer getPresentDays() {
            return presentDays;
        }

        public void setPresentDays(Integer presentDays) {
            this.presentDays = presentDays;
        }

        public Integer getLeaves() {
            return leaves;
        }

        public void setLeaves(Integer leaves) {
            this.leaves = leaves;
        }

        public Integer getHoliday() {
            return holiday;
        }

        public void setHoliday(Integer holiday) {
            this.holiday = holiday;
        }

        public Integer getAbsentDays() {
            return absentDays;
        }

        public void setAbsentDays(Integer absentDays) {
            this.absentDays = absentDays;
        }

        public Integer getWeeklyOff() {
            return weeklyOff;
        }

        public void setWeeklyOff(Integer weeklyOff) {
            this.weeklyOff = weeklyOff;
        }

        public List<AttendanceReportVariables> getReportList() {
            return reportList;
        }

        public void setReportList(List<AttendanceReportVariables> reportList) {
            this.reportList = reportList;
        }
    }

    /**
     * Builds one sheet row per entry in teachersList, as held in the session. An empty list yields
     * a sheet with no rows.
     */
    public void dailyAttendanceSummaryForEmpXlsReport() throws IOException, ParsePropertyException, InvalidFormatException {
        Map<String, Object> beans = new HashMap<String, Object>();
        xlsReportList = new ArrayList<TeacherStudentXls>();
        MasterSettings attendanceSettings = masterSettingsJpa.findMasterSetting(1, profileService.getSchool().getProfile());
        for (Teachers teacher : teachersList) {
            TeacherStudentXls teacherXls = new TeacherStudentXls();
            // With teacher id enabled, the code column carries the employee id; otherwise it
            // carries the record id.
            if (attendanceSettings.isEnableTeacherId()) {
                teacherXls.setCode(teacher.getEmployeeId());
            } else {
                teacherXls.setCode(teacher.getId());
            }
            teacherXls.setName(teacher.getName());
            teacherXls.setHoliday(teacher.getHoliday());
            teacherXls.setLeaves(teacher.getLeaves());
            teacherXls.setAbsentDays(teacher.getAbsentDays());
            teacherXls.setPresentDays(teacher.getPresentDays());
            teacherXls.setTotalDuraion(teacher.getTotalDuraion());
            teacherXls.setWeeklyOff(teacher.getWeeklyOff());
            // The lookup depends on Teachers equals and hashCode matching the map keys. A teacher
            // missing from the map gets a null report list.
            teacherXls.setReportList(teachersAttLogMap.get(teacher));
            xlsReportList.add(teacherXls);
        }
        beans.put("xlsReportList", xlsReportList);
        beans.put("school", profileService.getSchool());
        XLSTransformer transformer = new XLSTransformer();
        FacesContext faces = FacesContext.getCurrentInstance();
        HttpServletResponse resp = JSFHelper.getResponse();
        // The header filename repeats the template name as a literal, so renaming the template
        // field alone leaves the download name unchanged.
        resp.setContentType("application/vnd.ms-excel");
        resp.setHeader("Content-Disposition", "inline;filename=dailyAttendanceSummaryEmp.xls");
        // The template is read from /scripts/ under the web app's real path, and the filled
        // workbook streams straight into the response.
        transformer.transformXLS(JSFHelper.getServletContext().getRealPath(new StringBuilder("/scripts/").append(dailyAttendanceSummaryForEmpFileName).toString()), beans, resp.getOutputStream());
        // Marks the response done so JSF renders no page after the workbook bytes.
        faces.responseComplete();

    }

    /**
     * Reads studentList as left by the last fetch, so the sheet matches whichever grade and
     * section were fetched last. The code is always the student id; the employee-id switch does
     * not apply here.
     */
    public void dailyAttendanceSummaryForStudXlsReport() throws IOException, ParsePropertyException, InvalidFormatException {
        Map<String, Object> beans = new HashMap<String, Object>();
        xlsReportList = new ArrayList<TeacherStudentXls>();
        for (Student stud : studentList) {
            TeacherStudentXls studXls = new TeacherStudentXls();
            studXls.setName(stud.getName());
            studXls.setCode(stud.getId());
            studXls.setHoliday(stud.getHoliday());
            studXls.setLeaves(stud.getLeaves());
            studXls.setAbsentDays(stud.getAbsentDays());
            studXls.setPresentDays(stud.getPresentDays());
            studXls.setTotalDuraion(stud.getTotalDuraion());
            studXls.setWeeklyOff(stud.getWeeklyOff());
            studXls.setReportList(studentAttLogMap.get(stud));
            xlsReportList.add(studXls);
        }
        beans.put("xlsReportList", xlsReportList);
        beans.put("school", profileService.getSchool());
        XLSTransformer transformer = new XLSTransformer();
        FacesContext faces = FacesContext.getCurrentInstance();
        HttpServletResponse resp = JSFHelper.getResponse();
        resp.setContentType("application/vnd.ms-excel");
        resp.setHeader("Content-Disposition", "inline;filename=dailyAttendanceSummaryStud.xls");
        transformer.transformXLS(JSFHelper.getServletContext().getRealPath(new StringBuilder("/scripts/").append(dailyAttendanceSummaryForStudFileName).toString()), beans, resp.getOutputStream());
        faces.responseComplete();
    }

    /**
     * Monthly sheets fill only the name, the code and the per-person report list; the counters
     * keep their default of 0.
     */
    public void monthlyAttendanceSummaryForEmpXlsReport() throws IOException, ParsePropertyException, InvalidFormatException {
        Map<String, Object> beans = new HashMap<String, Object>();
        xlsReportList = new ArrayList<TeacherStudentXls>();
        MasterSettings attendanceSettings = masterSettingsJpa.findMasterSetting(1, profileService.getSchool().getProfile());
        for (Teachers teacher : teachersList) {
            TeacherStudentXls teacherXls = new TeacherStudentXls();
            if (attendanceSettings.isEnableTeacherId()) {
                teacherXls.setCode(teacher.getEmployeeId());
            } else {
                teacherXls.setCode(teacher.getId());
            }
            teacherXls.setName(teacher.getName());
            teacherXls.setReportList(teachersAttLogMap.get(teacher));
            xlsReportList.add(teacherXls);
        }
        beans.put("xlsReportList", xlsReportList);
        beans.put("school", profileService.getSchool());
        XLSTransformer transformer = new XLSTransformer();
        FacesContext faces = FacesContext.getCurrentInstance();
        HttpServletResponse resp = JSFHelper.getResponse();
        resp.setContentType("application/vnd.ms-excel");
        resp.setHeader("Content-Disposition", "inline;filename=monthlyAttendanceSummaryEmp.xls");
        transformer.transformXLS(JSFHelper.getServletContext().getRealPath(new StringBuilder("/scripts/").append(monthlyAttendanceSummaryForEmpFileName).toString()), beans, resp.getOutputStream());
        faces.responseComplete();
    }

    /**
     * Same shape as the teacher monthly sheet, but the code is always the student id.
     */
    public void monthlyAttendanceSummaryForStudXlsReport() throws IOException, ParsePropertyException, InvalidFormatException {
        Map<String, Object> beans = new HashMap<String, Object>();
        xlsReportList = new ArrayList<TeacherStudentXls>();
        for (Student student : studentList) {
            TeacherStudentXls teacherXls = new TeacherStudentXls();
            teacherXls.setName(student.getName());
            teacherXls.setCode(student.getId());
            teacherXls.setReportList(studentAttLogMap.get(student));
            xlsReportList.add(teacherXls);
        }
        beans.put("xlsReportList", xlsReportList);
        beans.put("school", profileService.getSchool());
        XLSTransformer transformer = new XLSTransformer();
        FacesContext faces = FacesContext.getCurrentInstance();
        HttpServletResponse resp = JSFHelper.getResponse();
        resp.setContentType("application/vnd.ms-excel");
        resp.setHeader("Content-Disposition", "inline;filename=monthlyAttendanceSummaryStud.xls");
        transformer.transformXLS(JSFHelper.getServletContext().getRealPath(new StringBuilder("/scripts/").append(monthlyAttendanceSummaryForStudFileName).toString()), beans, resp.getOutputStream());
        faces.responseComplete();
    }

    public void dailyInOutAttendanceForEmpXlsReport() throws IOException, ParsePropertyException, InvalidFormatException {
        Map<String, Object> beans = new HashMap<String, Object>();
        attendancesList = new ArrayList<AttendanceReportVariables>();
        // Both lists are cleared first so the numbering below covers only rows produced by this
        // fetch.
        attendanceList = new ArrayList<AttendanceReportVariables>();

        fetchDailyAttendance();

        Integer count = 0;
        for (AttendanceReportVariables att : attendanceList) {
            // Serial numbers run from 1 to n in list order. They are set on the shared row
            // objects, so the rows in attendanceList carry them too.
            att.setSlNo(++count);
            attendancesList.add(att);
        }
        beans.put("attendanceList", attendancesList);
        // The header date is the date field, not attendanceDate.
        beans.put("date", date);
        beans.put("school", profileService.getSchool());
        // gradeN and sectionN are fixed labels for the template, not the selected grade or
        // section.
        beans.put("gradeN", "Grade");
        beans.put("sectionN", "Section");
        XLSTransformer transformer = new XLSTransformer();
        FacesContext faces = FacesContext.getCurrentInstance();
        HttpServletResponse resp = JSFHelper.getResponse();
        resp.setContentType("application/vnd.ms-excel");
        resp.setHeader("Content-Disposition", "inline;filename=dailyInOutAttendanceEmp.xls");
        transformer.transformXLS(JSFHelper.getServletContext().getRealPath(new StringBuilder("/scripts/").append(dailyInOutAttendanceEmpFileName).toString()), beans, resp.getOutputStream());
        faces.responseComplete();
    }

    public void monthlyTeacherBasicStatusXlsReport() throws IOException, ParsePropertyException, InvalidFormatException {
        Map<String, Object> beans = new HashMap<String, Object>();
        attendanceList = new ArrayList<AttendanceReportVariables>();
        // Cleared before the fetch so that slNo numbering and the sheet contain no rows from an
        // earlier export in this session.
        attendancesList = new ArrayList<AttendanceReportVariables>();

        fetchMonthlyTeacherBasicStatusReport();

        Integer count = 0;
        for (AttendanceReportVariables att : attendanceList) {
            att.setSlNo(++count);
            attendancesList.add(att);
        }
        // dayVar goes to the template exactly as the bean currently holds it.
        beans.put("dayVar", dayVar);
        beans.put("attendanceList", attendancesList);
        beans.put("school", profileService.getSchool());
        XLSTransformer transformer = new XLSTransformer();
        FacesContext faces = FacesContext.getCurrentInstance();
        HttpServletResponse resp = JSFHelper.getResponse();
        resp.setContentType("application/vnd.ms-excel");
        resp.setHeader("Content-Disposition", "inline;filename=monthlyTeacherBasicStatus.xls");
        transformer.transformXLS(JSFHelper.getServletContext().getRealPath(new StringBuilder("/scripts/").append(monthlyTeacherBasicStatusFileName).toString()), beans, resp.getOutputStream());
        faces.responseComplete();
    }

    public void monthlyStudentBasicStatusXlsReport() throws IOException, ParsePropertyException, InvalidFormatException {
        Map<String, Object> beans = new HashMap<String, Object>();
        attendanceList = new ArrayList<AttendanceReportVariables>();
        attendancesList = new ArrayList<AttendanceReportVariables>();
        fetchMonthlyStudentBasicStatusReport();
        Integer count = 0;
        for (AttendanceReportVariables att : attendanceList) {
            att.setSlNo(++count);
            attendancesList.add(att);
        }
        beans.put("dayVar", dayVar);
        beans.put("attendanceList", attendancesList);
        beans.put("school", profileService.getSchool());
        XLSTransformer transformer = new XLSTransformer();
        FacesContext faces = FacesContext.getCurrentInstance();
        HttpServletResponse resp = JSFHelper.getResponse();
        resp.setContentType("application/vnd.ms-excel");
        resp.setHeader("Content-Disposition", "inline;filename=monthlyStudentBasicStatus.xls");
        transformer.transformXLS(JSFHelper.getServletContext().getRealPath(new StringBuilder("/scripts/").append(monthlyStudentBasicStatusFileName).toString()), beans, resp.getOutputStream());
        faces.responseComplete();
    }

}
