/*
 * Reads SubjectSubGroup rows through the JPA EntityManager inherited from JpaDao, and each call
 * runs inside a Spring transaction. Both public list methods delegate to one private query, which
 * applies paging only when asked to.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.SubjectSubGroup;

import java.util.List;

import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("subjectSubGroupJpa")
public class SubjectSubGroupJpaController extends JpaDao<Integer,SubjectSubGroup>
		implements SubjectSubGroupDao {

	@Override
	public List<SubjectSubGroup> findSubjectSubGroupEntities() {
		return findSubjectSubGroupEntities(true, -1, -1);
	}

	@Override
	public List<SubjectSubGroup> findSubjectSubGroupEntities(int maxResults, int firstResult) {
		return findSubjectSubGroupEntities(false, maxResults, firstResult);
	}

	/**
	 * When all is true the -1 placeholders are never applied, because JPA rejects a negative first
	 * result. Otherwise maxResults 10 and firstResult 20 yield up to ten rows starting at the
	 * twenty-first.
	 */
	private List<SubjectSubGroup> findSubjectSubGroupEntities(boolean all, int maxResults, int firstResult) {

		Query q = getEntityManager().createQuery("select object(o) from SubjectSubGroup as o");
		if (!all) {
			q.setMaxResults(maxResults);
			q.setFirstResult(firstResult);
		}
		return q.getResultList();
	}

	@Override
	public SubjectSubGroup findSubjectSubGroup(Integer id) {
		return getEntityManager().find(SubjectSubGroup.class, id);
	}

	public int getSubjectSubGroupCount() {
		return ((Long) getEntityManager().createQuery("select count(o) from SubjectSubGroup as o")
				.getSingleResult()).intValue();
	}

}
