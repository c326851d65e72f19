/*
 * Declares subject queries on the generic Dao keyed by Integer: whole and bounded listings, plus
 * single lookups by id, by name with three language flags, or by previous id.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Subject;

import java.util.List;

/**
 * Subject lookups. All but findSubject take a profile and stay within it.
 */
public interface SubjectDao extends Dao<Integer, Subject> {

    public List<Subject> findSubjectEntities(Profile profile);

    /**
     * Same listing, narrowed by the maxResults and firstResult arguments.
     */
    public List<Subject> findSubjectEntities(int maxResults, int firstResult, Profile profile);

    public Subject findSubject(Integer id);

    public Subject findByString(String subjectName, boolean firstLan, boolean secondLan, boolean thirdLang, Profile profile);

    public Subject findSubjectByPrevId(Profile profile, Integer prevId);

}
