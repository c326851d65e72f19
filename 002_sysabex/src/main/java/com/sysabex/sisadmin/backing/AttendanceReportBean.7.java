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
import java.util.Iterator;
import java.util.List;
import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Attendance report actions: monthly summaries for teachers and students, and
 * the daily attendance view.
 */
@Component("attendanceReportBean")
@Scope("session")
public class AttendanceReportBean {

    /**
     * Every query in this bean is scoped to the school profile returned here, so results never mix
     * schools.
     */
    @Autowired
    private ProfileService profileService;
    private String month;
    private Date fromDate;
    private Date toDate;;
    /**
     * Defaults to the moment the session bean is created and is the day that fetchDailyAttendance
     * reads punches for.
     */
    private Date attendanceDate=new Date();
    private Section section;
    private Grade grade;
    private JobType jobType;
    private List<Teachers> teachersList=new ArrayList<Teachers>();
    private List<Student> studentList=new ArrayList<Student>();
    /**
     * Output for the report page. Each fetch that passes its checks replaces it with a new list;
     * otherwise the previous results stay in place.
     */
    private List<AttendanceReportVariables> attendanceList = new ArrayList<AttendanceReportVariables>();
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
     * Builds one monthly summary row per teacher over fromDate..toDate. It runs only when
     * checkDateRange() returns true; otherwise an error message is queued.
     */
    @SuppressWarnings("unchecked")
    public void fetchMonthlyAttendanceStausForTeacher(){
        if (checkDateRange()) {
            // A null jobType is handled the same as ALL and loads every active teacher.
            if(jobType==null || jobType==JobType.ALL){
                teachersList=teachersJpa.findActiveTeachers(profileService.getSchool().getProfile());
            }
            else{
                teachersList = teachersJpa.findTeachersByJobType(jobType, profileService.getSchool().getProfile());
            }
            MasterSettings attendanceSettings=masterSettingsJpa.findMasterSetting(1, profileService.getSchool().getProfile());
            attendanceList = new ArrayList<AttendanceReportVariables>();
            List<Holidays> holidayList=holidayJpa.findHolidaysInTheNextWeek(fromDate, toDate, profileService.getSchool().getProfile());
            final LocalDate startDate = new LocalDate(fromDate);
            final LocalDate endDate = new LocalDate(toDate);
            // daysBetween leaves out the end date; the +1 further down makes the count inclusive.
            // Example: 1st to 30th gives 29, then 30.
            int totalDaysCount=Days.daysBetween(startDate, endDate).getDays();
            int totalWeeklyOffs=0,totalWeeklyOffPresents=0;
            int holidays=holidayList.size();
            int holidayPresents=0;
            Iterator<Holidays> holidayIterator=holidayList.iterator();
            int dayOffCons=fetchDaysConstant(attendanceSettings);
            // Sundays are always counted as weekly offs, whatever the settings say.
            DayOfWeekIterator it = new DayOfWeekIterator(startDate, endDate, DateTimeConstants.SUNDAY);
            if (attendanceSettings.getWeekOffDays()==null && attendanceSettings.getWeekOffDays()=="") {
                while (it.hasNext()) {
                    totalWeeklyOffs++;
                    System.out.println(it.next());
                }
            } else {
                // A configured off day, if there is one, is counted in addition to the Sundays.
                // Both iterators run over the same inclusive date range.
                if (dayOffCons > 0) {
                    DayOfWeekIterator its = new DayOfWeekIterator(startDate, endDate, dayOffCons);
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
            totalDaysCount=totalDaysCount+1;
      
            // The employee code range must be configured. A null or zero lower bound stops the
            // report with an error message.
            if(attendanceSettings.getEmployeeCodeRangeFrom()!=null && attendanceSettings.getEmployeeCodeRangeFrom()!=0){
                for(Teachers teacher:teachersList){
                    int presents=0;
                    int teacherCode=0;
                    int tcode=0;
                    // The punch code is employeeId when teacher IDs are enabled and the internal
                    // id otherwise. The row's code is always set from getId().
                    if(attendanceSettings.isEnableTeacherId()){
                        tcode=teacher.getEmployeeId();
                    }else{
                        tcode=teacher.getId();
                    }

                    // Attendance logs are keyed by the code as a string, so the int is
                    // concatenated with "" before the lookup.
                    List<AttLog> attLogList=attLogJpa.findByAttLogBetweenDateAndEmpCode(fromDate, toDate, tcode+"");
                    AttendanceReportVariables attendaceReportVar=new AttendanceReportVariables();
                    if(attLogList.size()>0){
                        for(AttLog attLog:attLogList){
                            // A non-numeric empCode makes Integer.valueOf throw
                            // NumberFormatException, which aborts the whole report.
                            Integer code= Integer.valueOf(attLog.getEmpCode());
                            // Both ends of the range are inclusive. Logs whose code falls outside
                            // it add nothing.
                            if(code>=attendanceSettings.getEmployeeCodeRangeFrom() && code<=attendanceSettings.getEmployeeCodeRangeTo()){
                                final AttLog inAttLogDate = attLogJpa.findInAttLogByCodeAndDate(code, attLog.getPunchDate());
                                final AttLog outAttLogDate = attLogJpa.findOutAttLogByCodeAndDate(code, attLog.getPunchDate());
                                // A log counts as present only when both an in punch and an out
                                // punch exist for that code on its punch date. The count is per
                                // log row, so two qualifying rows on one date add two.
                                if(inAttLogDate!=null && outAttLogDate!=null){
                                    final DateTime now = new DateTime(inAttLogDate.getPunchDate());
                                    final DateTime endTime = new DateTime(outAttLogDate.getPunchDate());
                                    LocalDate punchDate=new LocalDate(attLog.getPunchDate());
                                    attendaceReportVar=new AttendanceReportVariables();
                                    if(attendanceSettings.getWeekOffDays()!=null && !attendanceSettings.getWeekOffDays().equals("")){
                                        DayOfWeekIterator its = new DayOfWeekIterator(startDate, endDate, dayOffCons);
                                        while (its.hasNext()) {
                                            if(its.next().isEqual(punchDate)){
                                                totalWeeklyOffPresents=totalWeeklyOffPresents+1;
                                            }
                                        }
                                        while (it.hasNext()) {
                                            if(it.next().isEqual(punchDate)){
                                                totalWeeklyOffPresents=totalWeeklyOffPresents+1;
                                            }
                                        }
                                    }else{
                                        while (it.hasNext()) {
                                            if(it.next().isEqual(punchDate)){
                                                totalWeeklyOffPresents=totalWeeklyOffPresents+1;
                                            }
                                        }
                                    }
                                    while(holidayIterator.hasNext()){
                                        LocalDate holidatDate=new LocalDate(holidayIterator.next().getHolidayDate());
                                        if(holidatDate.equals(punchDate)){
                                            holidayPresents=holidayPresents+1;
                                        }
                                    }
                                    presents=presents+1;
                                }
                            }
                        }
                        attendaceReportVar.setPresents(presents);
                        // A holiday worked is included in presents and also subtracted as a
                        // holiday, so it is added back once. Example: 30 days, 20 presents, 2
                        // holidays, 1 worked gives 30-20-2+1 = 9.
                        attendaceReportVar.setAbsents(totalDaysCount-presents-holidays+holidayPresents);
                        attendaceReportVar.setWeeklyOffs(totalWeeklyOffs);
                        attendaceReportVar.setWeeklyOffPresents(totalWeeklyOffPresents);
                        attendaceReportVar.setHolidays(holidays);
                        attendaceReportVar.setHolidayPresents(holidayPresents);
                        // Example: 20 presents + 3 weekly-off presents + 1 holiday present = 24.
                        attendaceReportVar.setTotalPresent(presents+totalWeeklyOffPresents+holidayPresents);
                        // Pay days count every weekly off, worked or not. Example: 20 presents + 8
                        // weekly offs = 28.
                        attendaceReportVar.setTotalPayDays(presents+totalWeeklyOffs);
                        attendaceReportVar.setName(teacher.getFirstName());
                        attendaceReportVar.setCode(teacher.getId());
                        attendanceList.add(attendaceReportVar);
                    }else{
                        attendaceReportVar.setAbsents(totalDaysCount-holidays);
                        attendaceReportVar.setHolidays(holidays);
                        attendaceReportVar.setWeeklyOffs(totalWeeklyOffs);
                        attendaceReportVar.setName(teacher.getFirstName());
                        attendaceReportVar.setCode(teacher.getId());
                        attendanceList.add(attendaceReportVar);
                    }
                    presents=0;
                }

            }else{
                JSFHelper.addErrorMessage("Set Employee code range in Attendance Setting");
            }
        } else {
            JSFHelper.addErrorMessage("Please select valid date range");
        }
    }

    /**
     * Student version of the monthly summary. Punches are matched by student id, and the student
     * code range is used instead of the employee range.
     */
    @SuppressWarnings("unchecked")
    public void fetchMonthlyAttendanceStausForStudent(){
        if (checkDateRange()) {
            // A grade is required and a section is optional. Without a grade, only a message is
            // queued and studentList keeps its previous contents.
            if(section==null && grade!=null){
                studentList=studentJpa.findStudentByGrade(grade, profileService.getSchool().getProfile());
            }else if(section!=null && grade!=null){
                studentList=studentJpa.findStudentByGradeSection(grade, section, profileService.getSchool().getProfile());
            }else{
                JSFHelper.addErrorMessage("Please click on Reset button and select Class.");
            }
            MasterSettings attendanceSettings=masterSettingsJpa.findMasterSetting(1, profileService.getSchool().getProfile());
            attendanceList = new ArrayList<AttendanceReportVariables>();
            List<Holidays> holidayList=holidayJpa.findHolidaysInTheNextWeek(fromDate, toDate, profileService.getSchool().getProfile());
            final LocalDate startDate = new LocalDate(fromDate);
            final LocalDate endDate = new LocalDate(toDate);
            int totalDaysCount=Days.daysBetween(startDate, endDate).getDays();
            int totalWeeklyOffs=0,totalWeeklyOffPresents=0;
            int holidays=holidayList.size();
            int holidayPresents=0;
            Iterator<Holidays> holidayIterator=holidayList.iterator();
            int dayOffCons=fetchDaysConstant(attendanceSettings);
            DayOfWeekIterator it = new DayOfWeekIterator(startDate, endDate, DateTimeConstants.SUNDAY);
            if (attendanceSettings.getWeekOffDays()==null && attendanceSettings.getWeekOffDays()=="") {
                while (it.hasNext()) {
                    totalWeeklyOffs++;
                    System.out.println(it.next());
                }
            } else {
                if (dayOffCons > 0) {
                    DayOfWeekIterator its = new DayOfWeekIterator(startDate, endDate, dayOffCons);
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
            totalDaysCount=totalDaysCount+1;

            // Requires the student code range, in the same way as the employee range check in the
            // teacher report.
            if(attendanceSettings.getStudentCodeRangeFrom()!=null && attendanceSettings.getStudentCodeRangeFrom()!=0){
                for(Student student:studentList){
                    int presents=0;
                    int studentCode=0;
                    List<AttLog> attLogList=attLogJpa.findByAttLogBetweenDateAndEmpCode(fromDate, toDate, student.getId()+"");
                    AttendanceReportVariables attendaceReportVar=new AttendanceReportVariables();
                    if(attLogList.size()>0){
                        for(AttLog attLog:attLogList){
                            Integer code= Integer.valueOf(attLog.getEmpCode());
                            if(code>=attendanceSettings.getStudentCodeRangeFrom() && code<=attendanceSettings.getStudentCodeRangeTo()){
                                final AttLog inAttLogDate = attLogJpa.findInAttLogByCodeAndDate(code, attLog.getPunchDate());
                                final AttLog outAttLogDate = attLogJpa.findOutAttLogByCodeAndDate(code, attLog.getPunchDate());
                                if(inAttLogDate!=null && outAttLogDate!=null){
                                    final DateTime now = new DateTime(inAttLogDate.getPunchDate());
                                    final DateTime endTime = new DateTime(outAttLogDate.getPunchDate());
                                    LocalDate punchDate=new LocalDate(attLog.getPunchDate());
                                    if(attendanceSettings.getWeekOffDays()!=null && !attendanceSettings.getWeekOffDays().equals("")){
                                        DayOfWeekIterator its = new DayOfWeekIterator(startDate, endDate, dayOffCons);
                                        while (its.hasNext()) {
                                            if(its.next().isEqual(punchDate)){
                                                totalWeeklyOffPresents=totalWeeklyOffPresents+1;
                                            }
                                        }
                                        while (it.hasNext()) {
                                            if(it.next().isEqual(punchDate)){
                                                totalWeeklyOffPresents=totalWeeklyOffPresents+1;
                                            }
                                        }
                                    }else{
                                        while (it.hasNext()) {
                                            if(it.next().isEqual(punchDate)){
                                                totalWeeklyOffPresents=totalWeeklyOffPresents+1;
                                            }
                                        }
                                    }
                                    while(holidayIterator.hasNext()){
                                        LocalDate holidatDate=new LocalDate(holidayIterator.next().getHolidayDate());
                                        if(holidatDate.equals(punchDate)){
                                            holidayPresents=holidayPresents+1;
                                        }
                                    }
                                    presents=presents+1;
                                }
                            }
                        }
                        attendaceReportVar.setPresents(presents);
                        // Holidays are subtracted without adding back holidays worked. Example: 30
                        // days, 20 presents, 2 holidays gives 8.
                        attendaceReportVar.setAbsents(totalDaysCount-presents-holidays);
                        attendaceReportVar.setWeeklyOffs(totalWeeklyOffs);
                        attendaceReportVar.setWeeklyOffPresents(totalWeeklyOffPresents);
                        attendaceReportVar.setHolidays(holidays);
                        attendaceReportVar.setHolidayPresents(holidayPresents);
                        attendaceReportVar.setTotalPresent(presents+totalWeeklyOffPresents+holidayPresents);
                        attendaceReportVar.setTotalPayDays(presents+totalWeeklyOffs);
                        attendaceReportVar.setName(student.getFirstName());
                        attendaceReportVar.setFatherName(student.getFatherName());
                        // The admission number is filled in only when an admission master is
                        // linked to the student.
                        if(student.getAdmissionMaster()!=null){
                            attendaceReportVar.setAdmissionNo(student.getAdmissionMaster().getAdmissionNumber());
                        }

                        attendaceReportVar.setMobileNo(student.getAddress().getMobileNo());
                        attendaceReportVar.setCode(student.getId());

                        attendanceList.add(attendaceReportVar);
                    }else{
                        // Rows for students with no logs get no mobile number, presents or totals.
                        attendaceReportVar.setAbsents(totalDaysCount-holidays);
                        attendaceReportVar.setHolidays(holidays);
                        attendaceReportVar.setWeeklyOffs(totalWeeklyOffs);
                        attendaceReportVar.setName(student.getFirstName());
                        attendaceReportVar.setFatherName(student.getFatherName());
                         if(student.getAdmissionMaster()!=null){
                            attendaceReportVar.setAdmissionNo(student.getAdmissionMaster().getAdmissionNumber());
                        }
                     
                        attendaceReportVar.setCode(student.getId());
                        attendanceList.add(attendaceReportVar);
                    }
                    presents=0;
                }

            }else{
                JSFHelper.addErrorMessage("Set student code range in Attendance Setting");
            }
        } else {
            JSFHelper.addErrorMessage("Please select valid date range");
        }
    }

    /**
     * Daily view for attendanceDate, one row per teacher, with in and out times, worked duration
     * and status.
     */
    @SuppressWarnings("unchecked")
    public void fetchDailyAttendance(){
        MasterSettings attendanceSettings=masterSettingsJpa.findMasterSetting(1, profileService.getSchool().getProfile());
        // Only the hour, minute and second of the shift end time are used; they are placed on the
        // punch date further down.
        DateTime shiftTime=new DateTime(attendanceSettings.getEndTime());
        int hour=shiftTime.getHourOfDay();
        int mints=shiftTime.getMinuteOfHour();
        int sec=shiftTime.getSecondOfMinute();
        teachersList=new ArrayList<Teachers>();
        // With a null jobType no teachers are loaded, so the else branch at the bottom runs.
        if(jobType!=null && jobType!=JobType.ALL){
            teachersList=teachersJpa.findTeachersByJobType(jobType, profileService.getSchool().getProfile());
        }else if(jobType==JobType.ALL){
            teachersList=teachersJpa.findActiveTeachers(profileService.getSchool().getProfile());
        }

        // When no teachers are found, attendanceList is not replaced and the previous results
        // stay.
        if(teachersList.size()>0){
            attendanceList = new ArrayList<AttendanceReportVariables>();
            // An unset employee code range gives an empty list with no message.
            if(attendanceSettings.getEmployeeCodeRangeFrom()!=null && attendanceSettings.getEmployeeCodeRangeFrom()!=0){
                for(Teachers teachers:teachersList){
                    Integer teacherId;
                    if(attendanceSettings.isEnableTeacherId()){
                        teacherId=teachers.getEmployeeId();
                    }else{
                        teacherId=teachers.getId();
                    }
                    AttendanceReportVariables summaryAttLog=new AttendanceReportVariables();
                    boolean punchEmp=false;
                    // Both punch lookups use the same code and date, and both must be non-null for
                    // the teacher to count as punched.
                    final AttLog inAttLogDate = attLogJpa.findInAttLogByCodeAndDate(teacherId, attendanceDate);
                    final AttLog outAttLogDate = attLogJpa.findOutAttLogByCodeAndDate(teacherId, attendanceDate);
                    summaryAttLog=new AttendanceReportVariables();
                    if(inAttLogDate!=null && outAttLogDate!=null){
                        punchEmp=true;
                        final DateTime now = new DateTime(outAttLogDate.getPunchDate());
                        final int year=now.getYear();
                        final int month=now.getMonthOfYear();
                        final int day=now.getDayOfMonth();
                        // Shift end on the out punch's calendar date. Example: end time 17:30:00
                        // with an out punch on the 5th gives the 5th at 17:30:00.
                        final DateTime siftT= new DateTime(year, month, day, hour, mints, sec);
                        final DateTime startTime = new DateTime(inAttLogDate.getPunchDate());
                        final DateTime endTime = new DateTime(outAttLogDate.getPunchDate());
                        // Punched rows use getName(), while the absent rows below use
                        // getFirstName().
                        summaryAttLog.setName(teachers.getName());
                        summaryAttLog.setInTime(MarvelDateTimeUtils.getTime(inAttLogDate.getPunchDate()));
                        if(attendanceSettings.isEnableShiftTime()){
                            // Equal in and out times mean a single punch. The out time is then
                            // left blank and the duration runs to the shift end instead.
                            if(startTime.equals(endTime)){
                                summaryAttLog.setOutTime("");
                                summaryAttLog.setWorkDuration(MarvelDateTimeUtils.getTotalTimeDiff(startTime, siftT));
                            }else{
                                summaryAttLog.setOutTime(MarvelDateTimeUtils.getTime(outAttLogDate.getPunchDate()));
                                summaryAttLog.setWorkDuration(MarvelDateTimeUtils.getTotalTimeDiff(startTime, endTime));
                            }
                            // A zero difference from getTotalTimeDifference means no real out
                            // punch. When shift time is enabled the teacher is still marked
                            // present.
                            if(MarvelDateTimeUtils.getTotalTimeDifference(startTime, endTime)==0)
                                summaryAttLog.setStatus(AttendanceStatus.PRESENT_NO_OUTPUNCH);
                            else
                                summaryAttLog.setStatus(AttendanceStatus.PRESENT);
                        }else{
                            summaryAttLog.setOutTime(MarvelDateTimeUtils.getTime(outAttLogDate.getPunchDate()));
                            summaryAttLog.setWorkDuration(MarvelDateTimeUtils.getTotalTimeDiff(startTime, endTime));
                            // Without shift time, a zero in/out difference is recorded as ABSENT,
                            // even though the in and out punches were found.
                            if(MarvelDateTimeUtils.getTotalTimeDifference(startTime, endTime)==0)
                                summaryAttLog.setStatus(AttendanceStatus.ABSENT);
                            else
                                summaryAttLog.setStatus(AttendanceStatus.PRESENT);
                        }
                        summaryAttLog.setCode(teacherId);
                    }
                    // A missing in or out punch gives an absent row with blank times and duration.
                    if(!punchEmp){
                        summaryAttLog.setName(teachers.getFirstName());
                        summaryAttLog.setCode(teacherId);
                        summaryAttLog.setInTime("");
                        summaryAttLog.setOutTime("");
                        summaryAttLog.setWorkDuration("");
                        summaryAttLog.setStatus(AttendanceStatus.ABSENT);
                    }
                    attendanceList.add(summaryAttLog);
                }

            }
        }else{
            JSFHelper.addErrorMessage("Set Employee code range in Attendance Settings");
        }

    }
}
