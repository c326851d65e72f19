package com.sysabex.sisadmin.backing;
import com.sysabex.sisadmin.entity.AttLog;
import com.sysabex.sisadmin.entity.AttendanceReportVariables;
import com.sysabex.sisadmin.entity.DayVariables;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Holidays;
import com.sysabex.sisadmin.entity.MasterSettings;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentDailyAttendance;
import com.sysabex.sisadmin.entity.dao.AttLogDao;
import com.sysabex.sisadmin.entity.dao.AttendanceDailyDao;
import com.sysabex.sisadmin.entity.dao.HolidaysDao;
import com.sysabex.sisadmin.entity.dao.MasterSettingsDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.utils.DateIterator;
import com.sysabex.sisadmin.utils.DayOfWeekIterator;
import com.sysabex.sisadmin.utils.LocalDateRange;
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
 * Session scoped, so the chosen dates, grade, section and built lists stay with one user's session
 * between requests. Each report replaces the lists it fills.
 */
@Component("attendanceReportBean")
@Scope("session")
public class AttendanceReportBean {

    @Autowired
    private ProfileService profileService;

    private Date date = new Date();

    private Date fromDate;
    private Date toDate;

    private Section section;

    private Grade grade;


    private List<Student> studentList = new ArrayList<>();

    @Autowired
    protected AttendanceDailyDao attendanceDailyJpa;

    // Report rows, one per student
    private List<AttendanceReportVariables> attendanceList = new ArrayList<>();

    private Map<Student, List<AttendanceReportVariables>> studentAttLogMap = new HashMap<Student, List<AttendanceReportVariables>>();

    public DayVariables dayVar = new DayVariables();

    @Autowired
    private MasterSettingsDao masterSettingsJpa;
    @Autowired
    private AttLogDao attLogJpa;
    @Autowired
    private StudentDao studentJpa;
    @Autowired
    private HolidaysDao holidayJpa;

    //generate monthly attendance report of passed date range
    public void fetchStudentMonthlyAttendanceSummaryReport() {
        // The report runs only when both dates fall in one month; otherwise only a message is
        // shown.
        if (checkDateRange()) {
            MasterSettings attendanceSettings = masterSettingsJpa.findMasterSetting(1, profileService.getSchool().getProfile());
            List<AttLog> attLogList = new ArrayList<>();
            List<Student> allStudentList = new ArrayList<>();
            // A grade alone selects the whole grade, and a grade plus section selects that
            // section. Without a grade the message is shown, but the method carries on with an
            // empty list.
            if (section == null && grade != null) {
                allStudentList = studentJpa.findStudentByGrade(grade,
                        profileService.getSchool().getProfile());
            } else if (section != null && grade != null) {
                allStudentList = studentJpa.findStudentByGradeSection(grade,
                        section, profileService.getSchool().getProfile());
            } else {
                JSFHelper.addErrorMessage("Please click on Reset button and select Class.");
            }
            List<AttendanceReportVariables> summaryAttLogList = new ArrayList<>();
            studentAttLogMap = new HashMap<Student, List<AttendanceReportVariables>>();
            studentList = new ArrayList<>();
            attLogList = attLogJpa.findByAttLogBetweenDate(fromDate, toDate);
            Set<AttLog> attLogSet = new HashSet<AttLog>(attLogList);
            List<Holidays> holidayList = holidayJpa
                    .findHolidaysInTheNextWeek(fromDate, toDate,
                            profileService.getSchool().getProfile());
            LocalDate startDate = new LocalDate(fromDate);
            LocalDate endDate = new LocalDate(toDate);
            // daysBetween leaves out the end date, so 1st to 31st gives 30 here, and absents are
            // worked out from that figure.
            int totalDaysCount = Days.daysBetween(startDate, endDate).getDays();
            int totalWeeklyOffs = 0;
            int totalWeeklyOffPresents = 0;
            int holidays = holidayList.size();
            int holidayPresents = 0;
            Iterator<Holidays> holidayIterator = holidayList.iterator();
            // A positive value adds a second weekly-off iterator for that day number. Zero or less
            // leaves only the iterator built with 7.
            int dayOffCons = fetchDaysConstant(attendanceSettings);

            DayOfWeekIterator it = new DayOfWeekIterator(startDate, endDate,
                    7);
            if (attendanceSettings.getWeekOffDays() == null
                    && attendanceSettings.getWeekOffDays() == "") {
                while (it.hasNext()) {
                    totalWeeklyOffs++;
                    System.out.println(it.next());
                }
            } else {

                if (dayOffCons > 0) {
                    DayOfWeekIterator its = new DayOfWeekIterator(startDate, endDate,
                            dayOffCons);
                    while (its.hasNext()) {
                        totalWeeklyOffs++;
                        System.out.println(its.next());
                    }
                }

                // Weekly offs are the dates from both iterators added together; for example, 4
                // from one and 5 from the other make 9.
                while (it.hasNext()) {
                    totalWeeklyOffs++;
                    System.out.println(it.next());
                }
            }
            Student student;
            for (AttLog attLog : attLogSet) {
                // The punch code is read as a student id, and a code that is not a plain integer
                // throws NumberFormatException. Only codes inside the inclusive range from
                // settings are treated as students.
                Integer code = Integer.parseInt(attLog.getEmpCode());
                if ((code >= attendanceSettings.getStudentCodeRangeFrom())
                        && (code <= attendanceSettings.getStudentCodeRangeTo())) {
                    student = null;
                    student = studentJpa.findById(code);
                    // Only students in the chosen grade or section are kept. When no class was
                    // chosen, the list is empty and no rows result.
                    if (allStudentList.contains(student)) {
                        studentList.add(student);
                    }
                }
            }
            // A range start of null or 0 is treated as unset, and only the error message is shown.
            if ((attendanceSettings.getStudentCodeRangeFrom() != null)
                    && (attendanceSettings.getStudentCodeRangeFrom() != 0)) {
                for (Student student2 : studentList) {
                    int presents = 0;
                    Integer studId = 0;
                    studId = student2.getId();
                    AttLog inAttLogDate;
                    AttLog outAttLogDate;
                    // Logs are matched on the id written as text, the same form the punch code is
                    // read from.
                    List<AttLog> studAttLogList = attLogJpa
                            .findByAttLogBetweenDateAndEmpCode(fromDate, toDate,
                                    studId + "");
                    AttendanceReportVariables attendaceReportVar = new AttendanceReportVariables();
                    for (AttLog studAttLog : studAttLogList) {
                        if (studId >= attendanceSettings.getStudentCodeRangeFrom()
                                && studId <= attendanceSettings.getStudentCodeRangeTo()) {
                            inAttLogDate = attLogJpa.findInAttLogByCodeAndDate(studId,
                                    studAttLog.getPunchDate());
                            outAttLogDate = attLogJpa.findOutAttLogByCodeAndDate(studId,
                                    studAttLog.getPunchDate());
                            // A day counts as present only when the code has both an in punch and
                            // an out punch on that date. A single punch adds nothing.
                            if (inAttLogDate != null && outAttLogDate != null) {
                                DateTime inTime = new DateTime(inAttLogDate.getPunchDate());
                                DateTime outTime = new DateTime(outAttLogDate.getPunchDate());
                                LocalDate punchDate = new LocalDate(studAttLog.getPunchDate());
                                attendaceReportVar = new AttendanceReportVariables();
                                if (!(attendanceSettings.getWeekOffDays().equals(
                                        null))
                                        && !(attendanceSettings.getWeekOffDays()
                                        .equals(""))) {
                                    DayOfWeekIterator its = new DayOfWeekIterator(startDate,
                                            endDate, dayOffCons);
                                    while (its.hasNext()) {
                                        if (its.next().isEqual(punchDate)) {
                                            totalWeeklyOffPresents++;
                                        }
                                    }
                                    while (it.hasNext()) {
                                        if (it.next().isEqual(punchDate)) {
                                            totalWeeklyOffPresents++;
                                        }
                                    }
                                } else {
                                    while (it.hasNext()) {
                                        if (it.next().isEqual(punchDate)) {
                                            totalWeeklyOffPresents++;
                                        }

                                    }
                                }

                                while (holidayIterator.hasNext()) {
                                    LocalDate holidatDate = new LocalDate(
                                            holidayIterator.next().getHolidayDate());
                                    if (holidatDate.equals(punchDate)) {
                                        holidayPresents++;
                                    }

                                }

                                presents++;
                            }
                        }

                        // The month name comes from the from date, which checkDateRange keeps in
                        // the same month as the to date. getAsText uses the default locale.
                        LocalDate punchDate = new LocalDate(fromDate);
                        attendaceReportVar.setMonth(punchDate.monthOfYear()
                                .getAsText());
                        attendaceReportVar.setPresents(presents);
                        // Holidays are taken off the day count and attended holidays are given
                        // back. For example, 30 - 20 presents - 2 holidays + 1 holiday present = 9
                        // absents.
                        attendaceReportVar.setAbsents(totalDaysCount - presents
                                - holidays + holidayPresents);
                        attendaceReportVar.setWeeklyOffs(totalWeeklyOffs);
                        attendaceReportVar.setWeeklyOffPresents(totalWeeklyOffPresents);
                        attendaceReportVar.setHolidays(holidays);
                        attendaceReportVar.setHolidayPresents(holidayPresents);
                        // For example, 20 presents + 1 weekly off attended + 1 holiday attended =
                        // 22.
                        attendaceReportVar.setTotalPresent(presents
                                + totalWeeklyOffPresents + holidayPresents);
                        // Pay days count every weekly off, attended or not. For example, 20
                        // presents + 4 weekly offs = 24.
                        attendaceReportVar.setTotalPayDays(presents + totalWeeklyOffs);
                        attendaceReportVar.setName(student2.getFirstName());
                        attendaceReportVar.setFatherName(student2.getFatherName());
                        if (student2.getAdmissionMaster() != null) {
                            attendaceReportVar.setAdmissionNo(student2.getAdmissionMaster().getAdmissionNumber());
                        }
                        attendaceReportVar.setCode(student2.getId());
                        summaryAttLogList.add(attendaceReportVar);
                        studentAttLogMap.put(student2, summaryAttLogList);
                        // Each put gets a fresh list, so no two students share one. When a student
                        // has several logs, the map keeps the row built after the last one.
                        // Students with no logs get no entry.
                        summaryAttLogList = new ArrayList<AttendanceReportVariables>();
                    }
                }
            } else {
                JSFHelper.addErrorMessage("Set student code range in Attendance Setting");
            }

        } else {
            JSFHelper.addSuccessMessage("Please select valide date range");
        }

    }

    // true when from date and to date fall in the same month of the same year
    private boolean checkDateRange() {
        // Only month and year are compared, not the days. For example, 3 Mar to 28 Mar passes,
        // while 28 Feb to 2 Mar fails.
        boolean flag = false;
        int fmonth = new DateTime(fromDate).monthOfYear().get();
        int fyear = new DateTime(fromDate).year().get();
        int tmonth = new DateTime(toDate).monthOfYear().get();
        int tyear = new DateTime(toDate).year().get();
        if (fmonth == tmonth && fyear == tyear) {
            flag = true;
        }
        return flag;

    }

    //generate a monthly attendance report with each day's status for every student
    public void fetchMonthlyStudentBasicStatusReport() {
        if (checkDateRange()) {
            if (section == null && grade != null) {
                studentList = studentJpa.findStudentByGrade(grade,
                        profileService.getSchool().getProfile());
            } else if (section != null && grade != null) {
                studentList = studentJpa.findStudentByGradeSection(grade,
                        section, profileService.getSchool().getProfile());
            } else {
                JSFHelper.addErrorMessage("Please click on Reset button and select Class");
            }
            MasterSettings attendanceSettings = masterSettingsJpa.findMasterSetting(1, profileService.getSchool().getProfile());
            attendanceList = new ArrayList<>();
            List<Holidays> holidayList = holidayJpa
                    .findHolidaysInTheNextWeek(fromDate, toDate,
                            profileService.getSchool().getProfile());
            LocalDate startDate = new LocalDate(fromDate);
            LocalDate endDate = new LocalDate(toDate);
            int totalDaysCount = Days.daysBetween(startDate, endDate).getDays();
            int totalWeeklyOffs = 0;
            int totalWeeklyOffPresents = 0;
            int holidays = holidayList.size();
            int holidayPresents = 0;
            Iterator<Holidays> holidayIterator = holidayList.iterator();
            int dayOffCons = fetchDaysConstant(attendanceSettings);

            DayOfWeekIterator it = new DayOfWeekIterator(startDate, endDate, 7);
            if (attendanceSettings.getWeekOffDays() == null
                    && attendanceSettings.getWeekOffDays() == "") {
                while (it.hasNext()) {
                    totalWeeklyOffs++;
                    System.out.println(it.next());
                }
            } else {

                if (dayOffCons > 0) {
                    DayOfWeekIterator its = new DayOfWeekIterator(startDate, endDate,
                            dayOffCons);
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

            // daysBetween leaves out the end date, so 1st to 31st gives 30. Adding 1 makes the
            // count cover both ends, giving 31.
            totalDaysCount = totalDaysCount + 1;
            for (LocalDate date : new LocalDateRange(startDate, endDate)) {
                // dayVar is never replaced in this class, so each run builds its headers into the
                // same object.
                DateIterator.buildHeaderDays(date, dayVar);

            }
            if ((attendanceSettings.getStudentCodeRangeFrom() != null)
                    && (attendanceSettings.getStudentCodeRangeFrom() != 0)) {
                for (Student student2 : studentList) {
                    int presents = 0;
                    int teacherCode = 0;
                    int tcode = 0;
                    tcode = student2.getId();
                    List<AttLog> attLogList = attLogJpa
                            .findByAttLogBetweenDateAndEmpCode(fromDate, toDate,
                                    tcode + "");
                    AttLog inAttLogDate;
                    AttLog outAttLogDate;
                    AttendanceReportVariables attendaceReportVar = new AttendanceReportVariables();
                    // Students with no logs in the range skip straight to the day loop, with
                    // teacherCode still 0.
                    if (attLogList.size() > 0) {
                        for (AttLog attLog : attLogList) {

                            Integer code = Integer.valueOf(attLog.getEmpCode());
                            if (code >= attendanceSettings.getStudentCodeRangeFrom()
                                    && code <= attendanceSettings.getStudentCodeRangeTo()) {
                                inAttLogDate = attLogJpa.findInAttLogByCodeAndDate(code, attLog.getPunchDate());
                                outAttLogDate = attLogJpa.findOutAttLogByCodeAndDate(code, attLog.getPunchDate());
                                if (inAttLogDate != null && outAttLogDate != null) {
                                    DateTime inTime = new DateTime(inAttLogDate.getPunchDate());
                                    DateTime outTime = new DateTime(outAttLogDate.getPunchDate());
                                    LocalDate punchDate = new LocalDate(attLog.getPunchDate());
                                    if (!(attendanceSettings.getWeekOffDays()
                                            .equals(null))
                                            && !(attendanceSettings.getWeekOffDays()
                                            .equals(""))) {
                                        DayOfWeekIterator its = new DayOfWeekIterator(startDate, endDate, dayOffCons);
                                        while (its.hasNext()) {
                                            if (its.next().isEqual(punchDate)) {
                                                totalWeeklyOffPresents++;
                                            }
                                        }
                                        while (it.hasNext()) {
                                            if (it.next().isEqual(punchDate)) {
                                                totalWeeklyOffPresents++;
                                            }
                                        }
                                    } else {
                                        while (it.hasNext()) {
                                            if (it.next().isEqual(punchDate)) {
                                                totalWeeklyOffPresents++;
                                            }

                                        }
                                    }
                                    while (holidayIterator.hasNext()) {
                                        LocalDate holidatDate = new LocalDate(
                                                holidayIterator.next().getHolidayDate());
                                        if (holidatDate.equals(punchDate)) {
                                            holidayPresents++;
                                        }

                                    }

                                    presents++;
                                }
                            }
                        }
                        attendaceReportVar.setPresents(presents);
                        attendaceReportVar.setAbsents(totalDaysCount - presents - holidays
                                + holidayPresents);
                        attendaceReportVar.setWeeklyOffs(totalWeeklyOffs);
                        attendaceReportVar.setWeeklyOffPresents(totalWeeklyOffPresents);
                        attendaceReportVar.setHolidays(holidays);
                        attendaceReportVar.setHolidayPresents(holidayPresents);
                        attendaceReportVar.setTotalPresent(presents + totalWeeklyOffPresents
                                + holidayPresents);
                        attendaceReportVar.setTotalPayDays(presents + totalWeeklyOffs);
                        attendaceReportVar.setName(student2.getFirstName());
                        attendaceReportVar.setFatherName(student2.getFatherName());
                        if (student2.getAdmissionMaster() != null) {
                            attendaceReportVar.setAdmissionNo(student2.getAdmissionMaster().getAdmissionNumber());
                        }
                        // Every student needs an address here; a null address throws.
                        attendaceReportVar.setMobileNo(student2.getAddress().getMobileNo());
                        attendaceReportVar.setCode(student2.getId());
                        // The row is added before its day cells are filled. The loop below writes
                        // into this same object, so the cells still show in the list.
                        attendanceList.add(attendaceReportVar);
                        // This records that the student had logs and already has a row, so the
                        // fallback row below is skipped for them.
                        teacherCode = tcode;

                    }

                    for (LocalDate date : new LocalDateRange(startDate, endDate)) {
                        Date punchDate = date.toDate();
                        AttLog att = attLogJpa.findInAttLogByCodeAndDate(teacherCode, punchDate);
                        if (att != null) {
                            LocalDate attLogDate = new LocalDate(
                                    att.getPunchDate());
                            DateIterator.buildDays(date, attendaceReportVar, attLogDate, attendanceSettings.getWeekOffDays());
                        } else {
                            // When there is no in punch for the day, the next day is passed as the
                            // log date, so it never matches the day being built.
                            LocalDate dates = date.plusDays(1);
                            DateIterator.buildDays(date, attendaceReportVar, dates, attendanceSettings.getWeekOffDays());
                        }
                    }
                    // Only students with no punch log in the range reach this block, because
                    // teacherCode stays 0 for them. They get a row with every non-holiday day
                    // marked absent; for example, 31 days and 2 holidays give 29 absents.
                    if(tcode != teacherCode){
                        attendaceReportVar.setAbsents(totalDaysCount - holidays);
                        attendaceReportVar.setHolidays(holidays);
                        attendaceReportVar.setWeeklyOffs(totalWeeklyOffs);
                        attendaceReportVar.setName(student2.getFirstName());
                        attendaceReportVar.setFatherName(student2.getFatherName());
                        if (student2.getAdmissionMaster() != null) {
                            attendaceReportVar.setAdmissionNo(student2.getAdmissionMaster().getAdmissionNumber());
                        }
                        // As above, a student without an address throws here.
                        attendaceReportVar.setMobileNo(student2.getAddress().getMobileNo());
                        attendaceReportVar.setCode(student2.getId());
                        attendanceList.add(attendaceReportVar);
                    }
                    presents = 0;

                }
            } else {
                JSFHelper.addErrorMessage("Set Student code range in Attendance Setting");

            }

        } else {

            JSFHelper.addErrorMessage("Please select valid date range");

        }

    }

    /**
     * This builds one row per student from daily morning and afternoon records. Unlike the two
     * reports above, it does not call checkDateRange, so the range may span months.
     */
    public void fetchMonthlyAttendanceReport() {
        studentList = new ArrayList<>();
        if (section == null && grade != null) {
            studentList = studentJpa.findStudentByGrade(grade,
                    profileService.getSchool().getProfile());
        } else if (section != null && grade != null) {
            studentList = studentJpa.findStudentByGradeSection(grade, section, profileService.getSchool().getProfile());
        } else {
            JSFHelper.addErrorMessage("Please click on Reset button and select Class");
        }
        List<Holidays> holidayList = holidayJpa.findHolidaysInTheNextWeek(fromDate, toDate, profileService.getSchool().getProfile());
        // This is kept as a double so it can be subtracted alongside half-day presents in the
        // absent count.
        double holidays = holidayList.size();
        attendanceList = new ArrayList<>();
        List<StudentDailyAttendance> dailyAttendanceList = new ArrayList<>();

        LocalDate startDate = new LocalDate(fromDate);
        LocalDate endDate = new LocalDate(toDate);
        int totalDaysCount = Days.daysBetween(startDate, endDate).getDays();
        // This counts both ends, so 1st to 31st gives 31.
        totalDaysCount = totalDaysCount + 1;
        for (LocalDate date : new LocalDateRange(startDate, endDate)) {
            DateIterator.buildHeaderDays(date, dayVar);
        }
        for (Student student : studentList) {
            Double presents = 0.0;
            Integer count = 0;
            AttendanceReportVariables attendaceReportVar = new AttendanceReportVariables();
            dailyAttendanceList = attendanceDailyJpa.findMonthWiseAttendance(student, fromDate, toDate);
            List<Date> dateList = new ArrayList<>();
            dateList = fetchDateBetweenTwoDate(fromDate, toDate);
            for (Date date : dateList) {
                StudentDailyAttendance studDaily = attendanceDailyJpa.findDateWiseAttendance(student, date, profileService.getSchool().getProfile());
                // A false session flag counts toward presence. Exactly one false adds 0.5, both
                // false add 1, and both true or no record add nothing.
                if (studDaily != null && (studDaily.isMorning() == false) && (studDaily.isAfternoon() == true)) {
                    presents = presents + 0.5;
                } else if (studDaily != null && (studDaily.isAfternoon() == false) && (studDaily.isMorning() == true)) {
                    presents = presents + 0.5;
                } else if (studDaily != null && (studDaily.isMorning() == false) && (studDaily.isAfternoon() == false)) {
                    presents = presents + 1;
                } else if (studDaily != null && (studDaily.isMorning() == false) && (studDaily.isAfternoon() == false)) {
                    presents = presents + 1;
                }
            }
            attendaceReportVar.setPresent(presents);
            attendaceReportVar.setHoliday(holidays);
            attendaceReportVar.setName(student.getFirstName());
            // The row is added before the day loop, and fetchDaysAttendance writes into this same
            // object.
            attendanceList.add(attendaceReportVar);
            for (LocalDate date : new LocalDateRange(startDate, endDate)) {
                // Day names come from the default locale, so this counts Sundays only where that
                // locale names them "Sunday".
                if (date.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {
                    count = count + 1;
                }
                StudentDailyAttendance std = attendanceDailyJpa.findMonthWiseAttendance(student, date.toDate(), profileService.getSchool().getProfile());
                fetchDaysAttendance(attendaceReportVar, date, std);
            }
            // For example, 31 days - 20.5 presents - 2 holidays - 5 Sundays = 3.5 absents.
            attendaceReportVar.setAbsent(totalDaysCount - attendaceReportVar.getPresent() - holidays - count);
            presents = 0.0;

            count = 0;
        }

    }

}
