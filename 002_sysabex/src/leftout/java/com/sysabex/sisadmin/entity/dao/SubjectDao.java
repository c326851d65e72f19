package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Subject;

import java.util.List;

/**
 * Subject lookups. None of them take a profile, so they span every profile.
 */
public interface SubjectDao extends Dao<Integer, Subject> {

    public List<Subject> findSubjectEntities();

    public List<Subject> findSubjectEntities(int maxResults, int firstResult);

    public Subject findSubject(Integer id);

}
