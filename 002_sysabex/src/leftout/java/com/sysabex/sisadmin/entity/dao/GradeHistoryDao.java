package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeHistory;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;

import java.util.List;

/**
 * Data access for GradeHistory rows, listed whole, paged, filtered by student, or filtered by
 * grade, with or without a section, within a profile.
 */
public interface GradeHistoryDao extends Dao<Integer, GradeHistory> {

    List<GradeHistory> findGradeHistoryEntities();
    List<GradeHistory> findGradeHistoryEntities(int maxResults, int firstResult);
    List<GradeHistory> findGradeHistoryByStudent(Student stId);
    GradeHistory findGradeHistoryByStudentCurrentProfile(Student student, Profile profile);
    List<GradeHistory> findStudentOnGradeSection(Grade grade, Section section, Profile profile);
    List<Student> findInActiveStudentByGradeSection(Grade grade, Section section, Profile profile);
    List<GradeHistory> findGradeHistoryByGrade(Grade grade, Profile profile);
    List<Student> findStudentByGradeSection(Grade grade, Section section, Profile profile);
    List<Student> findInActiveStudentByGrade(Grade grade, Profile profile);
}
