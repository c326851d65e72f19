/*
 * Declares SubjectGroup listings with no profile scope, with or without paging, plus lookup by id,
 * on top of the generic Dao operations.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.SubjectGroup;

import java.util.List;

public interface SubjectGroupDao extends Dao<Integer, SubjectGroup> {

    public List<SubjectGroup> findSubjectGroupEntities();

    public List<SubjectGroup> findSubjectGroupEntities(int maxResults, int firstResult);

    public SubjectGroup findSubjectGroup(Integer id);
    
}
