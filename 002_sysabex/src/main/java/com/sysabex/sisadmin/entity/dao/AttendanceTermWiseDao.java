/*
 * Declares the data operations for AttendanceTermWise records: full or paged listing, lookup by
 * id, per-student lists, term queries over a list of students, per-student sums for a grade and
 * section, and a single-record lookup.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.AttendanceTermWise;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;

import java.util.List;

/**
 * Attendance Term Wise Data Access Object
 */

public interface AttendanceTermWiseDao extends Dao<Integer,AttendanceTermWise>{

    public List<AttendanceTermWise> findAttendanceTermWiseEntities();

    public List<AttendanceTermWise> findAttendanceTermWiseEntities(int maxResults, int firstResult);

    public AttendanceTermWise findAttendanceTermWise(Integer id);
    
    public List<AttendanceTermWise> findAttendanceTermWiseByStudent(Student student, Profile profile);
    
    /**
     * The Integer is a term number. The implementation runs one query per student in the list.
     */
    public List<AttendanceTermWise> findByGradeAttendanceTermWiseMonth(List<Student> stuList, Integer term, Profile profile);
    
    /**
     * Each Object[] holds summed conducted classes, summed present days and one record, with one
     * row per student.
     */
    public List<Object[]> findAttendanceTermWiseByGradeSection(Grade grade, Section section, Profile profile);
    
    /**
     * The implementation binds the month argument to the term field and returns the first match or
     * null.
     */
    public AttendanceTermWise findByGradeAttendanceTermWiseMonthByStudent(Student student, Integer month, Profile profile);

}
