/*
 * Reads ActivityManager entities for the bean named activityManagerJpa: all or one page, one by
 * id, and the rows tied to a given activity or to any activity in a given activity group. The list
 * methods go through one private query, while the two filtered lookups bind an entity as the query
 * parameter and are never paged.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Activity;
import com.sysabex.sisadmin.entity.ActivityGroup;
import com.sysabex.sisadmin.entity.ActivityManager;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("activityManagerJpa")
public class ActivityManagerJpaController extends JpaDao<Integer, ActivityManager> implements ActivityManagerDao {

    @Override
    public List<ActivityManager> findActivityManagerEntities() {
        return findActivityManagerEntities(true, -1, -1);
    }

    @Override
    public List<ActivityManager> findActivityManagerEntities(int maxResults, int firstResult) {
        return findActivityManagerEntities(false, maxResults, firstResult);
    }

    private List<ActivityManager> findActivityManagerEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("SELECT object(o) FROM ActivityManager AS o ");
        
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public ActivityManager findActivityManager(Integer id) {
        EntityManager em = getEntityManager();
        // em.find returns null when no row has this id, and throws IllegalArgumentException for a
        // null id.
        return em.find(ActivityManager.class, id);
    }

    @Override
    public List<ActivityManager> findActivityManagerByActivity(Activity activity) {
       EntityManager em = getEntityManager();
        // Binding the Activity entity compares by its identity, so the argument must carry the
        // primary key of a stored activity to match.
        Query q = em.createQuery("SELECT object(o) FROM ActivityManager AS o WHERE o.activity=:activity");
        q.setParameter("activity", activity);
        return q.getResultList();
    }

    @Override
    public List<ActivityManager> findActivityManagerByActivityGroup(ActivityGroup activityGroup) {
        EntityManager em = getEntityManager();
        // The path through o.activity joins to Activity, so managers without an activity never
        // match.
        Query q = em.createQuery("SELECT object(o) FROM ActivityManager AS o WHERE o.activity.activityGroup=:activityGroup");
        q.setParameter("activityGroup", activityGroup);
        return q.getResultList();
    }

    
    
    
}
