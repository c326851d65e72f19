/*
 * Reads Subject entities through JpaDao's EntityManager within a Spring transaction, and limits
 * the list and name queries to one Profile. Both public list methods funnel into one private query
 * that pages only on request. findByString and findSubjectByPrevId share one pattern: bound
 * parameters, a cache-refresh hint, and the first result or null.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Subject;

import java.util.List;

import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("subjectJpa")
public class SubjectJpaController extends JpaDao<Integer, Subject>
		implements SubjectDao {

	@Override
	public List<Subject> findSubjectEntities(Profile profile) {
		return findSubjectEntities(true, -1, -1, profile);
	}

	@Override
	public List<Subject> findSubjectEntities(int maxResults, int firstResult, Profile profile) {
		return findSubjectEntities(false, maxResults, firstResult, profile);
	}

	/**
	 * With all false, maxResults 5 and firstResult 0 give at most the first five of the profile's
	 * subjects. With all true the -1 values are skipped, because JPA rejects a negative first
	 * result.
	 */
	private List<Subject> findSubjectEntities(boolean all, int maxResults,
			int firstResult, Profile profile) {
		Query q = getEntityManager().createQuery(
				"select object(o) from Subject as o where o.profile=:profile");
		q.setParameter("profile", profile);
		if (!all) {
			q.setMaxResults(maxResults);
			q.setFirstResult(firstResult);
		}
		return q.getResultList();
	}

	@Override
	public Subject findSubject(Integer id) {
		return getEntityManager().find(Subject.class, id);
	}

	public int getSubjectCount() {
		// The count query has no profile condition, so it totals subjects across every profile.
		// JPQL count yields a Long, which is narrowed here to int.
		return ((Long) getEntityManager().createQuery(
				"select count(o) from Subject as o").getSingleResult())
				.intValue();
	}

	@Override
	public Subject findByString(String subjectName,
			boolean firstLan, boolean secondLan,boolean thirdLang,
			Profile profile ) {
		Subject tempSubject = null;
		Query query = getEntityManager()
				.createQuery(
						"select object(o) from Subject as o WHERE o.name=:subjectName  and "
								+ "o.enableLangOne=:firstLan and o.enableLangTwo=:secondLan and  "
								+ "o.enableLangThree=:thirdLang and  "
								+ "o.profile=:profile");
		query.setParameter("subjectName", subjectName);
		query.setParameter("firstLan", firstLan);
		query.setParameter("secondLan", secondLan);
		query.setParameter("thirdLang", thirdLang);
		query.setParameter("profile", profile);
		// The eclipselink.refresh hint makes EclipseLink reload matching rows from the database
		// instead of serving cached copies.
		query.setHint("eclipselink.refresh", "True");
		List subjectList = query.getResultList();
		// A subject must match the name and all three language flags exactly. When several match,
		// only the first is returned, and no match gives null.
		if (subjectList != null && subjectList.size() > 0) {
			tempSubject = (Subject) subjectList.get(0);
		}

		return tempSubject;

	}

	@Override
	public Subject findSubjectByPrevId(Profile profile, Integer prevId){
		Subject dbSubject = null;
		Query query = getEntityManager().createQuery(
				"select object(o) from Subject as o where o.prevId=:prevId and o.profile=:profile");
		query.setParameter("prevId", prevId);
		query.setParameter("profile", profile);
		query.setHint("eclipselink.refresh", "True");
		List subjectList = query.getResultList();
		if (subjectList != null && subjectList.size() > 0) {
			dbSubject = (Subject) subjectList.get(0);
		}
		return dbSubject;

	}

}
