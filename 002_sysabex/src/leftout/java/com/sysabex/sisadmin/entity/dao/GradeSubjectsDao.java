/*
 * Declares GradeSubjects data access over Integer keys, mostly scoped to a Profile: full or paged
 * lists, and lookups by id, by grade, by grade and section, or by previous id.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;

import java.util.List;

public interface GradeSubjectsDao extends Dao<Integer, GradeSubjects> {

    List<GradeSubjects> findGradeSubjectsEntities(Profile profile);
    List<GradeSubjects> findGradeSubjectsEntities(int maxResults, int firstResult, Profile profile);
    GradeSubjects findGradeSubjects(Integer id);
    /**
     * Returns one row for a grade and section pair.
     */
    GradeSubjects gradeSubjectsByGradeSection(Grade grade, Section section, Profile profile);
    List<GradeSubjects> gradeSubjectsByGrade(Grade grade, Profile profile);
    GradeSubjects findGradeSubjectsByPrevId(Profile profile, Integer prevId);
    /**
     * Unlike the overload above, this one takes no Profile.
     */
    List<GradeSubjects> gradeSubjectsByGrade(Grade grade);
}
