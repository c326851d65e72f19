/*
 * Declares the SubjectCategory queries that SubjectCategoryJpaController implements: school- and
 * profile-scoped listings, a grade lookup, an id lookup and a prevId lookup.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.School;
import com.sysabex.sisadmin.entity.SubjectCategory;

import java.util.List;

public interface SubjectCategoryDao extends Dao<Integer, SubjectCategory> {

    public List<SubjectCategory> findSubjectCategoryEntities(School school, Profile profile);

    /**
     * Takes maxResults first, then firstResult.
     */
    public List<SubjectCategory> findSubjectCategoryEntities(int maxResults, int firstResult, School school, Profile profile);

    public SubjectCategory findSubjectCategory(Integer id);

    public List<SubjectCategory> findSubjectCategory(Grade grade, School school, Profile profile);

    /**
     * Profile comes before id, the reverse of the other lookups. The implementation returns the
     * first match, or null when there is none.
     */
    public SubjectCategory findSubjectCategoryByPrevId(Profile profile, Integer id);

  
}
