/*
 * Declares GradeHistory lookups that return either history rows or the students they reference,
 * mostly filtered by grade, section and profile.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeHistory;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;

import java.util.List;

public interface GradeHistoryDao extends Dao<Integer, GradeHistory> {

    public List<GradeHistory> findGradeHistoryEntities();

    public List<GradeHistory> findGradeHistoryEntities(int maxResults, int firstResult);

    public List<GradeHistory> findGradeHistoryByStudent(Student sp);

    /**
     * The JPA implementation uses getSingleResult, so callers get an exception rather than null
     * when no row, or more than one row, matches.
     */
    public GradeHistory findGradeHistoryByStudentCurrentProfile(Student s, Profile p);

    public List<GradeHistory> findStudentOnGradeSection(Grade g, Section sect, Profile p);
    
    public List<Student> findInActiveStudentByGradeSection(Grade g, Section sect, Profile p);

    public List<GradeHistory> findGradeHistoryByGrade(Grade grade, Profile profile);

    public List<Student> findStudentByGradeSection(Grade g, Section sect, Profile p);

    public List<Student> findInActiveStudentByGrade(Grade g, Profile p);
}
