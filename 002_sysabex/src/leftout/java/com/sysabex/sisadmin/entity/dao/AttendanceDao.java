/*
 * Declares attendance lookups on the Integer-keyed Dao: full or paged listing, lookup by id,
 * per-student and per-month queries scoped by a Profile, and a grade/section query returning
 * untyped rows.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Attendance;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;

import java.util.List;

public interface AttendanceDao extends Dao<Integer, Attendance> {

    List<Attendance> findAttendanceEntities();

    /**
     * The row count comes before the offset; both are int, so swapped arguments still compile but
     * ask for another page.
     */
    List<Attendance> findAttendanceEntities(int maxResults, int firstResult);

    Attendance findAttendance(Integer id);

    List<Attendance> findAttendanceByStudent(Student student, Profile profile);

    /**
     * Finds attendance rows for the given students and month under one profile.
     */
    List<Attendance> findByGradeAttendanceMonth(List<Student> studentList, Integer month, Profile profile);

    /**
     * Each row is an Object array, so callers must know the column layout of the implementing
     * query.
     */
    List<Object[]> findAttendanceByGradeSection(Grade grade, Section section, Profile profile);

}
