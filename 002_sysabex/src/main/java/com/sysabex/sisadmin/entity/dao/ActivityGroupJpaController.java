/*
 * Reads ActivityGroup entities for the bean named activityGroupJpa: all of them or one page, both
 * sorted by name, plus lookup by id and a total count. The two public list methods share one
 * private query and differ only in whether paging is applied.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.ActivityGroup;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("activityGroupJpa")
public class ActivityGroupJpaController extends JpaDao<Integer, ActivityGroup> implements ActivityGroupDao {

    @Override
    public List<ActivityGroup> findActivityGroupEntities() {
        return findActivityGroupEntities(true, -1, -1);
    }

    @Override
    public List<ActivityGroup> findActivityGroupEntities(int maxResults, int firstResult) {
        return findActivityGroupEntities(false, maxResults, firstResult);
    }

    private List<ActivityGroup> findActivityGroupEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from ActivityGroup as o ORDER BY o.name");
        if (!all) {
            q.setMaxResults(maxResults);
            // With maxResults 10 and firstResult 20, the call returns the 21st to 30th groups in
            // name order.
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public ActivityGroup findActivityGroup(Integer id) {
        EntityManager em = getEntityManager();
        return em.find(ActivityGroup.class, id);
    }

    public int getActivityGroupCount() {
        EntityManager em = getEntityManager();
        // A JPQL count yields a Long, and intValue keeps only its low 32 bits, so a count past
        // Integer.MAX_VALUE would wrap.
        return ((Long) em.createQuery("select count(o) from ActivityGroup as o").getSingleResult()).intValue();
    }
    
}
