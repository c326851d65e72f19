package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.Section;

import java.util.List;

/**
 * Data access for GradeSubjects rows, found by id, by grade, or by grade and section.
 */
public interface GradeSubjectsDao extends Dao<Integer, GradeSubjects> {

    List<GradeSubjects> findGradeSubjectsEntities();
    List<GradeSubjects> findGradeSubjectsEntities(int maxResults, int firstResult);
    GradeSubjects findGradeSubjects(Integer id);
    /**
     * Returns one match, or null when none exists.
     */
    GradeSubjects gradeSubjectsByGradeSection(Grade grade, Section section);
    List<GradeSubjects> gradeSubjectsByGrade(Grade grade);
}
