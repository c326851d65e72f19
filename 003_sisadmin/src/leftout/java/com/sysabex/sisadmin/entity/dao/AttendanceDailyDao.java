/*
 * Declares the queries for StudentDailyAttendance records, keyed by Integer, on top of the generic
 * Dao contract. Lookups combine a Grade, Section, Student or Profile with a single date or a
 * from/to range. Some also take a boolean flag.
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

    List<StudentDailyAttendance> findDateWiseAttendance(Grade classEntity, Section section, Date attDate);

    List<StudentDailyAttendance> findDateWisMrgAttendance(Grade classEntity, Section section, boolean flag, Date attDate);

    List<StudentDailyAttendance> findDateWiseAftAttendance(Grade classEntity, Section section, boolean flag, Date attDate);

    List<StudentDailyAttendance> findMonthWiseAttendance(Student student, Date dateFrom, Date dateTo);

    /**
     * Overload that returns a single record for one student, date and profile. The list-returning
     * findMonthWiseAttendance methods take a range instead.
     */
    StudentDailyAttendance findMonthWiseAttendance(Student student, Date attDate, Profile profile);

    StudentDailyAttendance findDateWiseAttendance(Student student, Date aattDate, Profile profile);

    List<StudentDailyAttendance> findGradeWiseAttendance(Grade classEntity, Profile profile);

    List<StudentDailyAttendance> findGradeSectionWiseAttendance(Grade classEntity, Section section, Profile profile);

    List<StudentDailyAttendance> findMonthWiseAttendance(Grade classEntity, Section section, Date dateFrom, Date dateTo);

    List<StudentDailyAttendance> findDailyAttendancePresent(Student student, boolean flag, Date attDateFrom, Date attDateTo);
}
