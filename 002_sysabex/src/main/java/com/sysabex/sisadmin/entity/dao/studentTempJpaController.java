/*
 * Reads TempStudent rows for a profile through the JpaDao entity manager. Rows can be read all at
 * once, by page, by grade through a named query, or as a check that one given temp student belongs
 * to a grade and profile. Both listing methods delegate to one private query, whose all flag
 * decides whether paging is applied. Class-level @Transactional makes Spring run each public
 * method inside a transaction.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.TempStudent;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("studentTempJpa")
public class studentTempJpaController extends JpaDao<Integer,TempStudent>implements StudentTempDao
{
	


	@Override
	public List<TempStudent> findTempStudentEntities(Profile profile) {
		// The -1 values are never used, because all is true and the paging branch is skipped.
		return findStudentEntities(true, -1, -1,profile);
	}
	
	@Override
	public List<TempStudent> findTempStudentEntities(int maxResults, int firstResult, Profile profile) {
		return findStudentEntities(false, maxResults, firstResult,profile);
	}
	
	@SuppressWarnings("unchecked")
	private List<TempStudent> findStudentEntities(boolean all, int maxResults, int firstResult,Profile profile) {
		EntityManager em = getEntityManager();
	    Query q=em.createQuery("select object(o) from TempStudent as o where o.profile=:profile AND o.deleted='false' order by o.firstName");
	    q.setParameter("profile", profile);
	    if (!all) {
			q.setMaxResults(maxResults);
			q.setFirstResult(firstResult);
		}
	    return q.getResultList();
	}

	@Override
	public List<TempStudent> findTempStudents(Grade grade,Profile profile) {
		EntityManager em= getEntityManager();
		List<TempStudent> studentTempList = null;
		// The filter comes from the TempStudent.findByGrade named query, which must declare grade
		// and profile parameters, or setParameter throws IllegalArgumentException.
		Query findQuery =  em.createNamedQuery("TempStudent.findByGrade");
		findQuery.setHint("eclipselink.refresh", "True");
		findQuery.setParameter("grade", grade);
		findQuery.setParameter("profile", profile);
		studentTempList = findQuery.getResultList();
		return studentTempList;
	}

	@Override
	public  List<TempStudent> findTempStudent(Grade grade,TempStudent tempStudent,Profile profile){		
		EntityManager em= getEntityManager();
		// o=:tempStudent compares entity identity, so the list holds at most that one row. It is
		// empty when that row's grade, profile or deleted value does not match.
		Query findQuery =  em.createQuery("select object(o) from TempStudent as o where o=:tempStudent AND o.grade=:grade AND o.profile=:profile AND o.deleted='false' ");
		findQuery.setHint("eclipselink.refresh", "True");
		findQuery.setParameter("grade", grade);
		findQuery.setParameter("profile", profile);
		findQuery.setParameter("tempStudent", tempStudent);
		return findQuery.getResultList();
	}
	
}
