/*
 * Declares the SubjectSubGroup lookups over the generic Integer-keyed Dao: a full list, a paged
 * list and a find by id, none of them profile-scoped.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.SubjectSubGroup;

import java.util.List;

public interface SubjectSubGroupDao extends Dao<Integer,SubjectSubGroup> {

	public abstract List<SubjectSubGroup> findSubjectSubGroupEntities();

	public abstract List<SubjectSubGroup> findSubjectSubGroupEntities(int maxResults, int firstResult);

	public abstract SubjectSubGroup findSubjectSubGroup(Integer id);
}
