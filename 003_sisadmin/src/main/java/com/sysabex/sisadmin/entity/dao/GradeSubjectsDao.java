/*
 * Declares GradeSubjects lookups by id, by grade and section, by grade, or by prevId, mostly
 * scoped to a Profile.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;

import java.util.List;

public interface GradeSubjectsDao extends Dao<Integer, GradeSubjects> {

    public List<GradeSubjects> findGradeSubjectsEntities(Profile profile);

    public List<GradeSubjects> findGradeSubjectsEntities(int maxResults, int firstResult, Profile profile);

    public GradeSubjects findGradeSubjects(Integer id);

    /**
     * Returns at most one entity, because the JPA implementation takes the first match or null.
     */
    public GradeSubjects gradeSubjectsByGradeSection(Grade g, Section s, Profile profile);

    public List<GradeSubjects> gradeSubjectsByGrade(Grade g, Profile p);

    public GradeSubjects findGradeSubjectsByPrevId(Profile p, Integer i);

    /**
     * This overload takes no profile, and the implementation matches the grade in every profile.
     */
    public List<GradeSubjects> gradeSubjectsByGrade(Grade g);
}
