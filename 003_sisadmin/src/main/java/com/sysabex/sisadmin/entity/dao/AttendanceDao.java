/*
 * Declares the Attendance lookups on top of the generic Dao contract keyed by Integer, covering
 * full or paged listing, lookup by id, per-student and per-month queries, and
 * per-grade-and-section totals.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Attendance;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;

import java.util.List;

public interface AttendanceDao extends Dao<Integer, Attendance>{
	
    public List<Attendance> findAttendanceEntities();

    public List<Attendance> findAttendanceEntities(int maxResults, int firstResult);

    public Attendance findAttendance(Integer id);
    
    public List<Attendance> findAttendanceByStudent(Student student, Profile profile);
    
    public List<Attendance> findByGradeAttendanceMonth(List<Student> studentList, Integer month, Profile profile);

    /**
     * Each Object[] carries aggregated figures rather than an entity, so callers must know its
     * element layout from the implementation.
     */
    public List<Object[]> findAttendanceByGradeSection(Grade grade, Section section, Profile profile);

}
