package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.AttLog;
import com.sysabex.sisadmin.entity.AttendanceReportVariables;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Holidays;
import com.sysabex.sisadmin.entity.MasterSettings;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.entity.dao.AttLogDao;
import com.sysabex.sisadmin.entity.dao.HolidaysDao;
import com.sysabex.sisadmin.entity.dao.MasterSettingsDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.entity.dao.TeachersDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.type.AttendanceStatus;
import com.sysabex.sisadmin.type.JobType;
import com.sysabex.sisadmin.utils.DayOfWeekIterator;
import com.sysabex.sisadmin.utils.MarvelDateTimeUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session scope gives one instance per HTTP session, so the filters, lists and maps stay between a
 * user's requests until a fetch replaces them.
 */
@Component("attendanceReportBean")
@Scope("session")
public class AttendanceReportBean {

@Autowired
     private ProfileService profileService;

    private Date fromDate;
    private Date toDate;
    private Section section;
    private Grade grade;
    private JobType jobType;
    private List<Teachers> teachersList = new ArrayList<Teachers>();
    private List<Student> studentList = new ArrayList<Student>();
    private Map<Teachers, List<AttendanceReportVariables>> teachersAttLogMap =
            new HashMap<Teachers, List<AttendanceReportVariables>>();
    private Map<Student, List<AttendanceReportVariables>> studentAttLogMap =
            new HashMap<Student, List<AttendanceReportVariables>>();

@Autowired
    private MasterSettingsDao masterSettingsJpa;
@Autowired
    private AttLogDao attLogJpa;
@Autowired
    private TeachersDao teachersJpa;
@Autowired
    private StudentDao studentJpa;
@Autowired
    private HolidaysDao holidayJpa;

    /**
     * Fetch Student
     */
    public void fetchStudentDailyAttendanceSummaryReport() {

        // Settings record 1 for the school's profile supplies the code ranges and week-off days,
        // and the method needs it to be non-null.
        MasterSettings attendanceSettings = masterSettingsJpa.findMasterSetting(
                1, profileService.getSchool().getProfile());

        List<Holidays> holidayList = holidayJpa
                .findHolidaysInTheNextWeek(fromDate, toDate, profileService.getSchool().getProfile());
        if (checkDateRange()) {
            LocalDate startDate = new LocalDate(fromDate);
            LocalDate endDate = new LocalDate(toDate);

            // Days.daysBetween leaves out the end date, so the 1st to the 30th of a month gives
            // 29, and that count is the base for absent days.
            int totalDaysCount = Days.daysBetween(startDate, endDate).getDays();
            List<Student> allStudentList = new ArrayList<Student>();
            // A grade alone selects the whole grade, and a grade with a section narrows it to that
            // section.
            if (section == null && grade != null) {
                allStudentList = studentJpa.findStudentByGrade(grade,
                        profileService.getSchool().getProfile());
            } else if (section != null && grade != null) {
                allStudentList = studentJpa.findStudentByGradeSection(grade,
                        section, profileService.getSchool().getProfile());
            } else {
                // After this message allStudentList stays empty, so no log matches a student and
                // the method carries on with an empty result.
                JSFHelper
                        .addErrorMessage("Please click on Reset button and select Class");
            }

            List<AttLog> attLogList = new ArrayList<AttLog>();

            List<AttendanceReportVariables> summaryAttLogList = new ArrayList<AttendanceReportVariables>();
            studentAttLogMap = new HashMap<Student, List<AttendanceReportVariables>>();

            studentList = new ArrayList<Student>();

            // Hours, minutes and seconds are summed in separate slots across a student's punch
            // dates and reset for each student.
            long[] totalDuration = new long[3];
            int totalPresentDays = 0;
            int totalAbsentDays = 0;
            int totalWeeklyOffs = 0;
            int holidays = holidayList.size();
            int holidayPresents = 0;
            int dayOffCons = fetchDaysConstant(attendanceSettings);
            DayOfWeekIterator it = new DayOfWeekIterator(startDate, endDate, 7);
            // Weekly offs are counted once for the whole range and reported the same for every
            // student; each date an iterator yields adds one, and the println only writes it to
            // standard output.
            if (attendanceSettings.getWeekOffDays() == null
                    || attendanceSettings.getWeekOffDays().isEmpty()) {

                while (it.hasNext()) {

                    totalWeeklyOffs++;
                    System.out.println(it.next());

                }
            } else {
                // When week-off days are set, dates from the dayOffCons iterator are counted only
                // when the constant is positive, then the fixed iterator's dates are added.
                if (dayOffCons > 0) {
                    DayOfWeekIterator its = new DayOfWeekIterator(startDate,
                            endDate, dayOffCons);
                    while (its.hasNext()) {

                        totalWeeklyOffs++;
                        System.out.println(its.next());

                    }
                }

                while (it.hasNext()) {

                    totalWeeklyOffs++;
                    System.out.println(it.next());

                }

            }

            attLogList = attLogJpa.findByAttLogBetweenDate(fromDate, toDate);
            // The set drops only logs that AttLog.equals treats as the same.
            Set<AttLog> attLogSet = new HashSet<AttLog>(attLogList);

            for (AttLog attLog : attLogSet) {
                // Every emp code in the date range must be numeric, or Integer.parseInt throws and
                // the report stops.
                Integer code = Integer.parseInt(attLog.getEmpCode());

                // Codes outside the student range belong to other people and are skipped.
                if (code >= attendanceSettings.getStudentCodeRangeFrom()
                        && code <= attendanceSettings.getStudentCodeRangeTo()) {
                    Student student = null;
                    student = studentJpa.findById(code);

                    // Only students of the chosen grade or section are reported.
                    if (allStudentList.contains(student)) {
                        studentList.add(student);
                    }
                }

            }

            // A null or zero range start means no range is set, and the method returns with
            // studentAttLogMap left empty.
            if (attendanceSettings.getStudentCodeRangeFrom() != null
                    && attendanceSettings.getStudentCodeRangeFrom() != 0) {
                for (Student student : studentList) {
                    Integer empId = 0;
                    empId = student.getId();

                    // The student id, as a string, is the punch code looked up.
                    List<AttLog> empAttLogList = attLogJpa
                            .findByAttLogBetweenDateAndEmpCode(fromDate,
                                    toDate, empId + "");
                    for (AttLog empLttLog : empAttLogList) {

                        // Both lookups must return a log for every punch date, since their punch
                        // times are read without a null check.
                        AttLog inAttLogDate = attLogJpa
                                .findInAttLogByCodeAndDate(empId,
                                        empLttLog.getPunchDate());
                        AttLog outAttLogDate = attLogJpa
                                .findOutAttLogByCodeAndDate(empId,
                                        empLttLog.getPunchDate());

                        DateTime empPunchStartTime = new DateTime(
                                inAttLogDate.getPunchDate());
                        DateTime empPunchEndTime = new DateTime(
                                outAttLogDate.getPunchDate());

                        AttendanceReportVariables summaryAttLog = new AttendanceReportVariables();
                        summaryAttLog.setDate(empLttLog.getPunchDate());
                        summaryAttLog.setInTime(
                                MarvelDateTimeUtils.getTime(inAttLogDate
                                        .getPunchDate()));

                        summaryAttLog.setOutTime(
                                MarvelDateTimeUtils.getTime(outAttLogDate
                                        .getPunchDate()));
                        summaryAttLog.setTotalDuration(MarvelDateTimeUtils
                                .getTotalTimeDiff(empPunchStartTime,
                                        empPunchEndTime));
                        // Every log in the range counts as one present day.
                        summaryAttLog.setStatus(AttendanceStatus.PRESENT);
                        totalPresentDays++;

                        summaryAttLog.setRemarks("");
                        summaryAttLogList.add(summaryAttLog);
                        totalDuration[0] += MarvelDateTimeUtils.getHour(
                                empPunchStartTime, empPunchEndTime);
                        totalDuration[1] += MarvelDateTimeUtils.getMinute(
                                empPunchStartTime, empPunchEndTime);
                        totalDuration[2] += MarvelDateTimeUtils.getSecond(
                                empPunchStartTime, empPunchEndTime);
                    }
                    student.setTotalDuraion(MarvelDateTimeUtils
                            .formatTotalDurationTime(totalDuration));
                    student.setPresentDays(totalPresentDays);
                    // Absent days are total days less presents, e.g. 29 - 20 = 9, with no
                    // deduction for holidays or weekly offs.
                    student.setAbsentDays(totalDaysCount - totalPresentDays);
                    student.setWeeklyOff(totalWeeklyOffs);
                    student.setHoliday(holidays);

                    // A new list is made only after the put, so each student keeps its own list;
                    // the counters reset for the next student.
                    studentAttLogMap.put(student, summaryAttLogList);
                    summaryAttLogList = new ArrayList<AttendanceReportVariables>();
                    totalPresentDays = 0;
                    totalAbsentDays = 0;
                    totalDuration = new long[3];

                }

            } else {
                JSFHelper
                        .addErrorMessage("Set student code range in Attendance setting");
                return;
            }

        } else {
            JSFHelper.addErrorMessage("Please select valid date range");
        }

    }

    /**
     * Student Daily Attendance Summary Export to XLS
     */
    public void studentDailyAttendanceSummaryXlsReport() {

    }

    /**
     * Fetch Teachers. Builds the monthly attendance summary of the teachers for the selected date range.
     */
    public void fetchTeacherMonthlyAttendanceSummaryReport() {
        // An invalid date range ends this method without a message.
        if (checkDateRange()) {
            MasterSettings attendanceSettings = masterSettingsJpa
                    .findMasterSetting(1, profileService.getSchool().getProfile());
            List<AttLog> attLogList = new ArrayList<AttLog>();
            List<Teachers> allTeachersList = new ArrayList<Teachers>();
            // A null job type or JobType.ALL selects every active teacher.
            if (jobType != null && jobType != JobType.ALL) {
                allTeachersList = teachersJpa.findTeachersByJobType(jobType, profileService.getSchool().getProfile());
            } else {
                allTeachersList = teachersJpa
                        .findActiveTeachers(profileService.getSchool().getProfile());
            }
            // With no teachers found, the previous teachersList and teachersAttLogMap stay as they
            // were.
            if (allTeachersList.size() > 0) {
                List<AttendanceReportVariables> summaryAttLogList = new ArrayList<AttendanceReportVariables>();
                teachersAttLogMap = new HashMap<Teachers, List<AttendanceReportVariables>>();
                teachersList = new ArrayList<Teachers>();
                attLogList = attLogJpa.findByAttLogBetweenDate(fromDate, toDate);

                Set<AttLog> attLogSet = new HashSet<AttLog>(attLogList);
                List<Holidays> holidayList = holidayJpa
                        .findHolidaysInTheNextWeek(fromDate, toDate, profileService.getSchool().getProfile());
                LocalDate startDate = new LocalDate(fromDate);
                LocalDate endDate = new LocalDate(toDate);

                int totalDaysCount = Days.daysBetween(startDate, endDate)
                        .getDays();
                int totalWeeklyOffs = 0;
                int totalWeeklyOffPresents = 0;
                int holidays = holidayList.size();
                int holidayPresents = 0;
                Iterator<Holidays> holidayIterator = holidayList.iterator();
                int dayOffCons = fetchDaysConstant(attendanceSettings);
                DayOfWeekIterator it = new DayOfWeekIterator(startDate,
                        endDate, 7);
                if (attendanceSettings.getWeekOffDays() == null
                        || attendanceSettings.getWeekOffDays().isEmpty()) {

                    while (it.hasNext()) {

                        totalWeeklyOffs++;
                        System.out.println(it.next());

                    }
                } else {
                    if (dayOffCons > 0) {
                        DayOfWeekIterator its = new DayOfWeekIterator(
                                startDate, endDate, dayOffCons);
                        while (its.hasNext()) {

                            totalWeeklyOffs++;
                            System.out.println(its.next());

                        }
                    }

                    while (it.hasNext()) {

                        totalWeeklyOffs++;
                        System.out.println(it.next());

                    }

                }
                // Every emp code must be numeric, or Integer.parseInt throws and the report stops.
                for (AttLog attLog : attLogSet) {
                    Integer code = Integer.parseInt(attLog.getEmpCode());

                    if (code >= attendanceSettings.getEmployeeCodeRangeFrom()
                            && code <= attendanceSettings
                                    .getEmployeeCodeRangeTo()) {
                        Teachers teacher = null;
                        // When teacher ids are enabled, punch codes are matched against employee
                        // ids, otherwise against teacher ids; empId below follows the same choice.
                        if (attendanceSettings.isEnableTeacherId()) {
                            teacher = teachersJpa.findTeachersById(code);
                            if (allTeachersList.contains(teacher)) {
                                teachersList.add(teacher);
                            }

                        } else {
                            teacher = teachersJpa.findTeachers(code);

                            if (allTeachersList.contains(teacher)) {
                                teachersList.add(teacher);
                            }
                        }
                    }

                }

                // A null or zero employee range start means no range is set, so the method returns
                // without building the map.
                if (attendanceSettings.getEmployeeCodeRangeFrom() != null
                        && attendanceSettings.getEmployeeCodeRangeFrom() != 0) {
                    for (Teachers teacher : teachersList) {
                        // These counters are per teacher, while totalWeeklyOffs and holidays are
                        // the same for all teachers.
                        int presents = 0;
                        // per-teacher counters
                        totalWeeklyOffPresents = 0;
                        holidayPresents = 0;
                        Integer empId = 0;
                        if (attendanceSettings.isEnableTeacherId()) {
                            empId = teacher.getEmployeeId();
                        } else {
                            empId = teacher.getId();
                        }

                        List<AttLog> empAttLogList = attLogJpa
                                .findByAttLogBetweenDateAndEmpCode(fromDate,
                                        toDate, empId + "");
                        AttendanceReportVariables attendaceReportVar = new AttendanceReportVariables();
                        for (AttLog empLttLog : empAttLogList) {
                            // A teacher whose empId is outside the employee range gets zero
                            // presents.
                            if (empId >= attendanceSettings
                                    .getEmployeeCodeRangeFrom()
                                    && empId <= attendanceSettings
                                            .getEmployeeCodeRangeTo()) {
                                AttLog inAttLogDate = attLogJpa
                                        .findInAttLogByCodeAndDate(empId,
                                                empLttLog.getPunchDate());
                                AttLog outAttLogDate = attLogJpa
                                        .findOutAttLogByCodeAndDate(empId,
                                                empLttLog.getPunchDate());
                                // A punch date without both an in and an out log is not counted as
                                // present.
                                if (inAttLogDate != null
                                        && outAttLogDate != null) {
                                    DateTime empPunchStartTime = new DateTime(
                                            inAttLogDate.getPunchDate());
                                    DateTime empPunchEndTime = new DateTime(
                                            outAttLogDate.getPunchDate());
                                    LocalDate punchDate = new LocalDate(empLttLog.getPunchDate());
                                    
                                    // Iterators are used up once read, so they are rebuilt for
                                    // every punch date; a date yielded by both the dayOffCons
                                    // iterator and the fixed one counts twice.
                                    attendaceReportVar = new AttendanceReportVariables();
                                    // restart the weekly-off and holiday iterators for this punch date
                                    it = new DayOfWeekIterator(startDate, endDate, 7);
                                    holidayIterator = holidayList.iterator();
		    					if(attendanceSettings.getWeekOffDays() != null && !attendanceSettings.getWeekOffDays().equals("")){
		    						DayOfWeekIterator its = new DayOfWeekIterator(startDate,endDate, dayOffCons);
		                            while (its.hasNext()) {
		    							if(its.next().isEqual(punchDate)){
		    								totalWeeklyOffPresents++;
		    							}
		                            }
		                            while (it.hasNext()) {
		                                if(it.next().isEqual(punchDate)){
		    								totalWeeklyOffPresents++;
		    							}
		                            }
		    					}else{
		                            while (it.hasNext()) {
		                                if(it.next().isEqual(punchDate)){
		    								totalWeeklyOffPresents++;
		    							}
		                            }
		    					}

                                    while (holidayIterator.hasNext()) {

                                        LocalDate holidatDate = new LocalDate(
                                                holidayIterator.next()
                                                        .getHolidayDate());

                                        // A punch on a holiday counts as a holiday present and is
                                        // added back into absents below.
                                        if (holidatDate.equals(punchDate)) {
                                            holidayPresents++;
                                        }

                                    }

                                    // Presents grow by one for each returned log whose date has
                                    // both an in and an out log.
                                    presents++;
                                }

                            }
                        }
                        // The month is always taken from fromDate, as text in the default locale,
                        // even when the range spans several months.
                        LocalDate punchDate = new LocalDate(fromDate);
                        attendaceReportVar.setMonth(punchDate.monthOfYear().getAsText());
                        attendaceReportVar.setPresents(presents);
                        // Absents = days - presents - holidays + holiday presents, e.g. 29 - 20 -
                        // 2 + 1 = 8.
                        attendaceReportVar.setAbsents((totalDaysCount
                                - presents - holidays)+holidayPresents);
                       
                        attendaceReportVar.setWeeklyOffs(totalWeeklyOffs);
                        attendaceReportVar.setWeeklyOffPresents(totalWeeklyOffPresents);
                        attendaceReportVar.setHolidays(holidays);
                        attendaceReportVar.setHolidayPresents(holidayPresents);
                        attendaceReportVar.setTotalPresent(presents+totalWeeklyOffPresents+holidayPresents);
                        // Pay days add every weekly off in the range, whether worked or not, to
                        // the present days.
                        attendaceReportVar.setTotalPayDays(presents+totalWeeklyOffs);

                        attendaceReportVar.setName(teacher.getFirstName());
                        // The code is always the teacher id, even when empId came from the
                        // employee id.
                        attendaceReportVar.setCode(teacher.getId());

                        summaryAttLogList.add(attendaceReportVar);
                        teachersAttLogMap.put(teacher, summaryAttLogList);
                        summaryAttLogList = new ArrayList<AttendanceReportVariables>();

                    }

                } else {
                    JSFHelper
                            .addErrorMessage("Set Employee code range in Attendance Setting");
                    return;
                }

            } else {
                JSFHelper.addErrorMessage("Please select valid date range");
            }
        }

    }

   
}
