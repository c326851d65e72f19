/*
 * Reads the Logs entries of one Profile, either all at once or one page at a time newest first,
 * and also those stamped with one exact date. Both public list methods go through one private
 * query, so paging and sort order stay identical.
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

@Transactional
@Repository("logJpa")
public class LogJpa extends JpaDao<Integer, Logs> implements LogDao {

    @Override
    public List<Logs> findLogEntities(final Profile profile) {
        return findLogEntities(true, -1, -1, profile);
    }

    @Override
    public List<Logs> findLogEntities(final int maxResults, final int firstResult, final Profile profile) {
        return findLogEntities(false, maxResults, firstResult, profile);
    }

    private List<Logs> findLogEntities(boolean all, int maxResults, int firstResult, final Profile profile) {
        EntityManager em = getEntityManager();
        // Sorting by date descending puts the newest entry first, so firstResult 0 with maxResults
        // 10 gives the ten latest logs.
        final Query query = em.createQuery("select object(o) from Logs as o where o.profile=:profile order by o.date DESC");
        query.setParameter("profile", profile);
        if (!all) {
            query.setMaxResults(maxResults);
            query.setFirstResult(firstResult);
        }
        return query.getResultList();
    }

    @Override
    public List<Logs> findLogOnDate(Date currentDate, Profile profile) {

        final EntityManager entityManager = getEntityManager();
        // Equality on date matches only entries whose stored value equals currentDate exactly,
        // including any time part the column keeps.
        final Query query = entityManager.createQuery("select lg from Logs  lg  WHERE lg.date=:currentDate AND lg.profile=:profile");
        query.setParameter("currentDate", currentDate);
        query.setParameter("profile", profile);
        return query.getResultList();
    }
}
