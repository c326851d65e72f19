/*
 * Reads TimeTable rows in two ways: all of them ordered by id (full or paged through one private
 * builder), or those linked to one TimeTableClassDetails entry.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.TimeTable;
import com.sysabex.sisadmin.entity.TimeTableClassDetails;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("timeTableJpa")
public class TimeTableJpaController extends JpaDao<Integer, TimeTable> implements TimeTableDao {

	

	@Override
	public List<TimeTable> findTimeTableEntities() {
		return findTimeTableEntities(true, -1, -1);
	}

	@Override
	public List<TimeTable> findTimeTableEntities(int maxResults, int firstResult) {
		return findTimeTableEntities(false, maxResults, firstResult);
	}

	/**
	 * Ordering by id makes paging repeatable: maxResults 7 with firstResult 14 returns the 15th to
	 * 21st rows by id. The refresh hint forces a database read on each call.
	 */
	private List<TimeTable> findTimeTableEntities(boolean all, int maxResults, int firstResult) {
		EntityManager em = getEntityManager();
		Query q = em.createQuery("select object(o) from TimeTable as o order by o.id");
		if(!all)	{
			q.setMaxResults(maxResults);
			q.setFirstResult(firstResult);		
			}
		q.setHint("eclipselink.refresh","True");
		return q.getResultList();
	}

	/**
	 * Unlike the list query, this one sets no refresh hint, so entities already held by the
	 * persistence context may come back as cached. The result order is unspecified.
	 */
	@Override
	public List<TimeTable> findTimeTable(TimeTableClassDetails timeTableClassDetails) {
		EntityManager em = getEntityManager();
		Query q = em.createQuery("SELECT tt FROM TimeTable tt WHERE tt.timeTableClassDetails=:timeTableClassDetails");
		q.setParameter("timeTableClassDetails", timeTableClassDetails);
		return 	q.getResultList();
	}
}
