/*
 * Declares the lookups for StudentDailyAttendance records keyed by Integer, on top of the generic
 * Dao contract. They filter by combinations of grade, section, student, profile, a present flag, a
 * single date or a from/to date range.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentDailyAttendance;

import java.util.Date;
import java.util.List;

public interface AttendanceDailyDao extends Dao<Integer, StudentDailyAttendance> {

    List<StudentDailyAttendance> findDateWiseAttendance(Grade grade, Section section, Date date);

    List<StudentDailyAttendance> findDateWisMrgAttendance(Grade grade, Section section, boolean present, Date date);

    List<StudentDailyAttendance> findDateWiseAftAttendance(Grade grade, Section section, boolean present, Date date);

    /**
     * This overload returns a list for a student over a date range. The overload below takes one
     * date and a profile and returns a single record.
     */
    List<StudentDailyAttendance> findMonthWiseAttendance(Student student, Date fromDate, Date toDate);

    StudentDailyAttendance findMonthWiseAttendance(Student student, Date date, Profile profile);

    StudentDailyAttendance findDateWiseAttendance(Student student, Date date, Profile profile);

    List<StudentDailyAttendance> findGradeWiseAttendance(Grade grade, Profile profile);

    List<StudentDailyAttendance> findGradeSectionWiseAttendance(Grade grade, Section section, Profile profile);

    List<StudentDailyAttendance> findMonthWiseAttendance(Grade grade, Section section, Date fromDate, Date toDate);

    /**
     * The present flag lets callers choose between present and absent records for the student
     * within the range.
     */
    List<StudentDailyAttendance> findDailyAttendancePresent(Student student, boolean present, Date fromDate, Date toDate);

    List<StudentDailyAttendance> findParentDailyeAttendance(Profile profile);

    List<StudentDailyAttendance> findParentMonthWiseAttendance(Student student, Date fromDate, Date toDate);

}
