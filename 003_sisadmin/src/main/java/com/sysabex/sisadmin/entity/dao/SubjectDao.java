/*
 * Declares Subject lookups: profile-scoped listings with optional paging, retrieval by id or
 * prevId, and a single-result text match governed by three boolean flags.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Subject;

import java.util.List;

public interface SubjectDao extends Dao<Integer, Subject> {

    public List<Subject> findSubjectEntities(Profile profile);

    /**
     * Takes maxResults before firstResult, in the same order as the other Subject DAOs.
     */
    public List<Subject> findSubjectEntities(int maxResults, int firstResult, Profile profile);

    public Subject findSubject(Integer id);

    public Subject findByString(String stringToMatch, boolean exactMatch, boolean ignoreCase,
            boolean firstCharactersMatch, Profile prf);

    public Subject findSubjectByPrevId(Profile profile, Integer id);
}
