/*
 * Reads SalarySettings entities through JPQL on JpaDao's entity manager, with each public method
 * in a Spring transaction. Listing, paging, lookup by id, counting and lookup by name each issue
 * their own query. The two list methods funnel through one private worker that applies paging only
 * when all is false.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.SalarySettings;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("salarySettingsJpa")
public class SalarySettingsJpaController extends JpaDao<Integer, SalarySettings> implements SalarySettingsDao {

    public List<SalarySettings> findSalarySettingsEntities() {
        return findSalarySettingsEntities(true, -1, -1);
    }

    public List<SalarySettings> findSalarySettingsEntities(int maxResults, int firstResult) {
        return findSalarySettingsEntities(false, maxResults, firstResult);
    }

    private List<SalarySettings> findSalarySettingsEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
            Query q = em.createQuery("select object(o) from SalarySettings as o");
            if (!all) {
                q.setMaxResults(maxResults);
                q.setFirstResult(firstResult);
            }
            return q.getResultList();
        
    }

    public SalarySettings findSalarySettings(Integer id) {
        EntityManager em = getEntityManager();
            // JPA find returns null when no row has this id and throws IllegalArgumentException
            // for a null id.
            return em.find(SalarySettings.class, id);
       
    }

    public int getSalarySettingsCount() {
        EntityManager em = getEntityManager();
            Query q = em.createQuery("select count(o) from SalarySettings as o");
            // A JPQL count yields a Long, hence the cast; intValue would wrap if the count ever
            // exceeded Integer.MAX_VALUE.
            return ((Long) q.getSingleResult()).intValue();
       
    }

    public SalarySettings findByString(String salarySettings) {
        SalarySettings cast = null;
        EntityManager em = getEntityManager();
        Query findNQ = em.createQuery("select object(o) from SalarySettings as o WHERE "
                + "o.name=:salarySettings ");
        findNQ.setParameter("salarySettings", salarySettings);

        List<SalarySettings> castList = findNQ.getResultList();
        // Several rows with the same name return only the first of an unordered result; no match
        // leaves cast as null.
        if (castList != null && castList.size() > 0) {
            cast = castList.get(0);
        }
        
        return cast;
    }

}
