/*
 * Reads Visitor rows through the inherited entity manager, either all visitors sorted by name or
 * one page of them, and the visitors recorded for a given date and profile. Both public list
 * methods route through one private query builder, which uses a flag to decide whether paging is
 * applied.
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
public class VisitorJpa extends JpaDao<Integer, Visitor> implements VisitorDao {

    @Override
    public List<Visitor> findVisitorEntities() {
        return findVisitorEntities(true, -1, -1);
    }

    @Override
    public List<Visitor> findVisitorEntities(int maxResults, int firstResult) {
        return findVisitorEntities(false, maxResults, firstResult);
    }

    /**
     * When all is true, maxResults and firstResult are ignored, so the -1 values passed by the
     * no-argument overload never reach the query, where JPA would reject negative bounds.
     */
    private List<Visitor> findVisitorEntities(boolean all, int maxResults, int firstResult) {

        Query q = getEntityManager().createQuery("select object(o) from Visitor as o order by o.name");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public List<Visitor> findVisitorDetailsOnDate(Date date, Profile profile) {
        EntityManager em = getEntityManager();
        Visitor visitor = null;
        // Matches date and profile exactly, with no ordering; the EclipseLink refresh hint makes
        // results reload from the database rather than come from the cache.
        Query query = em.createQuery("SELECT v FROM Visitor v WHERE v.date=:date AND v.profile=:profile");
        query.setParameter("profile", profile);
        query.setParameter("date", date);
        query.setHint("eclipselink.refresh", "True");
        return query.getResultList();
    }
}
