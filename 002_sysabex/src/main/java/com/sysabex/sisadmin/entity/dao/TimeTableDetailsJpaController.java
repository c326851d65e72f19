/*
 * Reads TimeTableClassDetails rows in three ways: all of them (optionally paged through a private
 * builder), by grade and section, or by grade alone. Every query here sets the EclipseLink refresh
 * hint, so results are reread from the database instead of coming from cached entities.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.TimeTableClassDetails;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("timetableJpa")
public class TimeTableDetailsJpaController extends JpaDao<Integer, TimeTableClassDetails> implements TimeTableDetailsDao {

	private Query findQuery=null;
	
	@Override
	public List<TimeTableClassDetails> findTimeTableGenerationEntities() {
		return findTimeTableGenerationEntities(true, -1, -1);
	}

	@Override
	public List<TimeTableClassDetails> findTimeTableGenerationEntities(int maxResults, int firstResult) {
		return findTimeTableGenerationEntities(false, maxResults, firstResult);
	}
	
	/**
	 * No ORDER BY is applied. A page such as maxResults 20 with firstResult 40 therefore depends
	 * on whatever row order the database returns.
	 */
	private List<TimeTableClassDetails> findTimeTableGenerationEntities(boolean all, int maxResults, int firstResult) {
		EntityManager em = getEntityManager();
	
		Query q = em.createQuery("select object(o) from TimeTableClassDetails as o");
		
	if(!all)	{
		q.setMaxResults(maxResults);
	    q.setFirstResult(firstResult);	
		}
	q.setHint("eclipselink.refresh","True");
	return q.getResultList();
	}

	/**
	 * Both grade and section must match. The local findQuery shadows the field of the same name,
	 * so the field is left unchanged.
	 */
	@Override
	public List<TimeTableClassDetails> findClassSectionWiseTimeTable(Grade grade, Section section) {
		EntityManager em = getEntityManager();
		List<TimeTableClassDetails> timetableList = null;
		Query findQuery = em.createQuery("SELECT tt FROM TimeTableClassDetails tt WHERE tt.grade=:grade AND tt.section=:section");
		findQuery.setParameter("grade", grade);
		findQuery.setParameter("section", section);
		findQuery.setHint("eclipselink.refresh","True");
		timetableList = findQuery.getResultList();
		return timetableList;
	}
	
	/**
	 * Matches every section of the grade, so its result contains everything the grade-and-section
	 * lookup returns for that grade.
	 */
	@Override
	public List<TimeTableClassDetails> findClassWiseTimeTable(Grade grade) {
		EntityManager em = getEntityManager();
		List<TimeTableClassDetails> timetableList = null;
		Query findQuery = em.createQuery("SELECT tt FROM TimeTableClassDetails tt WHERE tt.grade=:grade");
		findQuery.setParameter("grade", grade);
		findQuery.setHint("eclipselink.refresh","True");
		timetableList = findQuery.getResultList();
		return timetableList;
	}
}
