/*
 * Reads Logs entries for one profile; the save and delete operations come from JpaDao. The public
 * list finders send all=true or a page request to one private query, which orders the logs newest
 * date first. findLogOnDate instead returns the logs whose date field equals the given value, in
 * no set order.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Logs;
import com.sysabex.sisadmin.entity.Profile;

import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * Log Jpa.
 * 
 **/
@Transactional
@Repository("logJpa")
public class LogJpa extends JpaDao<Integer, Logs> implements LogDao {

	/**
     * Finds {@link Logs} entities.
     * @return the list of {@link Logs} entities.
     */
    @Override
    public List<Logs> findLogEntities(Profile profile) {
        // The -1 arguments are ignored when all is true.
        return findLogEntities(true, -1, -1,profile);
    }

    /**
     * Finds {@link Logs} entities.
     * @return the list of {@link Logs} entities.
     */
    @Override
    public List<Logs> findLogEntities(int maxResults, int firstResult, Profile profile) {
        return findLogEntities(false, maxResults, firstResult,profile);
    }

    private List<Logs> findLogEntities(boolean all, int maxResults, int firstResult,Profile profile) {
        EntityManager em = getEntityManager();
        
        // Sorting by date descending puts the newest logs first, so firstResult 0 pages from the
        // most recent entry.
        Query q=em.createQuery("select object(o) from Logs as o where o.profile=:profile order by o.date DESC");
        q.setParameter("profile", profile);
        
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }
@Override
public List<Logs> findLogOnDate(Date currentDate,Profile profile) {
	EntityManager em = getEntityManager();
	 // Uses exact equality on the date field, combined with the profile filter.
	 Query q=em.createQuery("select lg from Logs  lg  WHERE lg.date=:currentDate AND lg.profile=:profile");
     q.setParameter("currentDate", currentDate);
     q.setParameter("profile", profile);
       return q.getResultList();
}
}
