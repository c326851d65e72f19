/*
 * Reads Grade rows, mostly sorted by the weight column, so callers get grades in a fixed ascending
 * order (descending for findGradeInDesc). The listing overloads share one private method that adds
 * paging only when asked. Single-grade lookups go by primary key or by name. Nothing here is
 * scoped to a profile.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("gradeJpa")
public class GradeJpaController extends JpaDao<Integer, Grade> implements GradeDao {

	@Override
	public List<Grade> findGradeEntities() {
		// all=true keeps the -1 placeholders from being passed to setMaxResults and
		// setFirstResult.
		return findGradeEntities(true, -1, -1);
	}

	@Override
	public List<Grade> findGradeEntities(int maxResults, int firstResult) {
		return findGradeEntities(false, maxResults, firstResult);
	}

	private List<Grade> findGradeEntities(boolean all, int maxResults, int firstResult) {
		EntityManager em = getEntityManager();
		Query q = em.createQuery("select object(o) from Grade as o order by o.weight");
		if (!all) {
			q.setMaxResults(maxResults);
			q.setFirstResult(firstResult);
		}
		return (List<Grade>) q.getResultList();
	}

	@Override
	public Grade findGrade(Integer id) {
		EntityManager em = getEntityManager();
		// em.find returns null when no grade has this id.
		return (Grade) em.find(Grade.class, id);
	}

	public int getGradeCount() {
		EntityManager em = getEntityManager();
		// A JPQL count yields a Long, and intValue keeps only its low 32 bits, so counts above
		// Integer.MAX_VALUE would not come back intact.
		return ((Long) em.createQuery("select count(o) from Grade as o").getSingleResult()).intValue();
	}

	@Override
	public List<Grade> findGradeOnSmsFeeDefaulters() {
		EntityManager em = getEntityManager();
		// The flag is compared with the string literal 'true'.
		Query q = em.createQuery("select object(o) from Grade as o where o.sendSmsFeeDefaulters='true'");
		return (List<Grade>) q.getResultList();
	}

	@Override
	public Grade findByName(String joiningGrade) {
		Grade grd = null;
		EntityManager em = getEntityManager();
		Query findNQ = em.createQuery("select object(o) from Grade as o where o.name=:joiningGrade");
		findNQ.setParameter("joiningGrade", joiningGrade);
		List<Grade> grdList = findNQ.getResultList();
		// Takes the first match or returns null; there is no ORDER BY, so when names repeat the
		// database decides which grade is returned.
		if (grdList != null && grdList.size() > 0) {
			grd = grdList.get(0);
		}
		return grd;
	}

	@Override
	public List<Grade> findAllGrade() {
		EntityManager em = getEntityManager();
		Query q = em.createQuery("select object(o) from Grade as o order by o.weight");
		return (List<Grade>) q.getResultList();
	}

	@Override
	public List<Grade> findGradeInDesc() {
		EntityManager em = getEntityManager();
		Query q = em.createQuery("select object(o) from Grade as o order by o.weight DESC");
		return (List<Grade>) q.getResultList();
	}

}
