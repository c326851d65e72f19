/*
 * Declares the GradeGroupClasses lookups that GradeGroupClassesJpaController implements. Every
 * finder takes a Profile. Lists come whole, paged, by grade, or by grade and subject, while the
 * prevId finder yields one entity or null.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeGroupClasses;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Subject;

import java.util.List;

public interface GradeGroupClassesDao extends Dao<Integer, GradeGroupClasses> {

    public List<GradeGroupClasses> findGradeGroupClassesEntities(Profile currentUserProfile);

    public List<GradeGroupClasses> findGradeGroupClassesEntities(int maxResults, int firstResult, Profile currentUserProfile);

    public List<GradeGroupClasses> findGradeGroupClassesEntities(Grade g, Subject sub, Profile profile);

    public List<GradeGroupClasses> findGradeGroupClassesEntitiesByGrade(Grade g,Profile profile);

    public GradeGroupClasses findGradeGroupClassesByPrevId(Profile p, Integer i);

}
