/*
 * Reads Visitor rows. It offers a name-ordered list, full or paged through a private builder, and
 * a per-day lookup scoped to a profile.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Visitor;

import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("visitorJpa")
public class VisitorJpa extends JpaDao<Integer,Visitor> implements VisitorDao {

	@Override
	public List<Visitor> findVisitorEntities() {
	    return findVisitorEntities(true, -1, -1);
	}

	@Override
	public List<Visitor> findVisitorEntities(int maxResults, int firstResult) {
	    return findVisitorEntities(false, maxResults, firstResult);
	}
	
	/**
	 * The list has no profile filter, so it spans the visitors of every profile. For example,
	 * maxResults 10 with firstResult 0 gives the first ten by name.
	 */
	private List<Visitor> findVisitorEntities(boolean all, int maxResults, int firstResult) {
	    EntityManager em = getEntityManager();
	    Query q =em.createQuery("select object(o) from Visitor as o order by o.name");
	    if (!all) {
	        q.setMaxResults(maxResults);
	        q.setFirstResult(firstResult);
	    }
	    return q.getResultList();
	}

	/**
	 * Matches visitors whose date equals the given value and whose profile matches. The refresh
	 * hint makes each call reread the rows from the database.
	 */
	@Override
	public List<Visitor> findVisitorDetailsOnDate(Date date, Profile profile) {
		EntityManager em = getEntityManager();
		List<Visitor> visitorsList = null;
		Query findQuery= em.createQuery("SELECT v FROM Visitor v WHERE v.date=:date AND v.profile=:profile");
		findQuery.setParameter("profile", profile);
		findQuery.setParameter("date", date);
		findQuery.setHint("eclipselink.refresh","True");
		visitorsList =findQuery.getResultList();			
		return visitorsList;
	}
}
