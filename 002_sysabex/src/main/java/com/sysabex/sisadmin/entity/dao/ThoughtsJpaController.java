/*
 * Stores and fetches Thoughts rows, mixing JPQL entity queries with native SQL on the thoughts
 * table. Random selection reads the id range, draws a number inside it, and takes the nearest
 * existing id at or above that number. Pruning counts the rows and deletes the lowest-id rows that
 * carry none of the tag markers, trimming toward twenty entries.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Thoughts;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.TemporalType;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("thoughtsJpa")
public class ThoughtsJpaController extends JpaDao<Integer, Thoughts> implements ThoughtsDao{

	@Override
	public List<Thoughts> findThoughts() {
		EntityManager em = getEntityManager();
		Query q = em.createQuery("select object(o) from Thoughts as o");
		return q.getResultList(); 	
	}

	/**
	 * Returns raw rows of [THOUGHTS_ID, THOUGHTS] rather than entities. An empty table makes MIN
	 * and MAX null, which yields an empty list.
	 */
	@Override
	public List<Object[]> findRandomThoughts() {

		EntityManager em = getEntityManager();  

		Query rangeQuery = em.createNativeQuery(
			"SELECT MIN(THOUGHTS_ID), MAX(THOUGHTS_ID) FROM thoughts"
		);
		Object[] range = (Object[]) rangeQuery.getSingleResult();
		if (range[0] == null || range[1] == null) {
			return Collections.emptyList();
		}
		long minId = ((Number) range[0]).longValue();
		long maxId = ((Number) range[1]).longValue();
		
		// Math.random() lies in [0,1), so with minId 3 and maxId 7 the span is 5 and randomId
		// falls in 3..7 inclusive. An id that follows a gap catches every draw inside that gap, so
		// it is picked more often.
		long randomId = minId + (long) (Math.random() * (maxId - minId + 1));

		// first existing id at or above the random pick, so gaps in the ids are skipped
		Query thoughtQuery = em.createNativeQuery(
			"SELECT THOUGHTS_ID, THOUGHTS FROM thoughts " +
			"WHERE THOUGHTS_ID >= ?1 ORDER BY THOUGHTS_ID LIMIT 1"
		);
		thoughtQuery.setParameter(1, randomId);
		
		return thoughtQuery.getResultList();

	}

	/**
	 * Returns a list even though id is the key, so a missing id gives an empty list rather than
	 * null.
	 */
	@Override
	public List<Thoughts> findThoughtById(Integer id) {
		EntityManager em = getEntityManager();
		
		Query q= em.createQuery("select object(o) from Thoughts as o where o.id=:id");
		q.setParameter("id", id);
		return q.getResultList();
	}

	@Override
	public List<Thoughts> findParentThoughts(Date date) {
		EntityManager em = getEntityManager();
		List<Thoughts> thoughtL = null;
		
		Query q = em.createQuery("select object(o) from Thoughts as o");
	    q.setParameter("date", date, TemporalType.DATE);
	    try {
	    	thoughtL = q.getResultList();
	    }catch(Exception e) {
	    	
	    } 
	    return thoughtL;
	}

	/**
	 * With 25 rows, deleteCount is 5, so the five lowest-id untagged rows are removed. If fewer
	 * untagged rows exist, only those are deleted and the table stays above 20.
	 */
	@Override
	@Transactional
	public void deleteOldThoughts() {
		EntityManager em = getEntityManager();
		
		Query countQuery = em.createNativeQuery("SELECT COUNT(*) FROM thoughts");
		long thoughtsCount = ((Number) countQuery.getSingleResult()).longValue();

		// keep at most 20 thoughts; tagged exams/reminder/important entries are never removed
		if (thoughtsCount > 20) {
			long deleteCount = thoughtsCount - 20;
			
			if (deleteCount > 0) {

				// The id list sits one level deeper, as a derived table named subquery, so LIMIT
				// is applied to a separate result set before the DELETE reads it.
				Query deleteQuery = em.createNativeQuery(
					"DELETE FROM thoughts WHERE THOUGHTS_ID IN (" +
					"SELECT THOUGHTS_ID FROM (" +
					"SELECT THOUGHTS_ID FROM thoughts " +
					"WHERE THOUGHTS NOT LIKE '%exams:%' AND " +
					"THOUGHTS NOT LIKE '%reminder:%' AND " +
					"THOUGHTS NOT LIKE '%important:%' " +
					"ORDER BY THOUGHTS_ID ASC LIMIT ?1" +
					") subquery)"
				);
				deleteQuery.setParameter(1, deleteCount);
				deleteQuery.executeUpdate();

			}
		}
	}
}
