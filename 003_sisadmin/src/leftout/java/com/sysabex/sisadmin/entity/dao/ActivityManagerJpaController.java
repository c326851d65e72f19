/*
 * Spring repository bean "activityManagerJpa" that reads ActivityManager records, either all of
 * them, one page, one by primary key, or those filtered by their Activity or by that Activity's
 * group. Each public method runs in a Spring transaction. The list methods share a private
 * builder, while the two filter queries each bind one entity parameter and return every match
 * without paging.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Activity;
import com.sysabex.sisadmin.entity.ActivityGroup;
import com.sysabex.sisadmin.entity.ActivityManager;

import java.util.List;

import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("activityManagerJpa")
public class ActivityManagerJpaController extends JpaDao<Integer, ActivityManager> implements ActivityManagerDao {

    public List<ActivityManager> findActivityManagerEntities() {
        return findActivityManagerEntities(true, -1, -1);
    }

    public List<ActivityManager> findActivityManagerEntities(int maxResults, int firstResult) {
        return findActivityManagerEntities(false, maxResults, firstResult);
    }

    private List<ActivityManager> findActivityManagerEntities(boolean all, int maxResults, int firstResult) {
        // No ORDER BY, so paged results depend on database order and pages may shift between
        // calls.
        Query query = getEntityManager().createQuery("SELECT object(o) FROM ActivityManager AS o ");
        if (!all) {
            query.setMaxResults(maxResults);
            query.setFirstResult(firstResult);
        }
        return query.getResultList();
    }

    /**
     * EntityManager.find returns null when no row has this id and throws IllegalArgumentException
     * for a null id.
     */
    public ActivityManager findActivityManager(Integer id) {
        return (ActivityManager) getEntityManager().find(ActivityManager.class, id);
    }

    public List<ActivityManager> findActivityManagerByActivity(Activity activity) {
        // Comparing o.activity with an entity parameter matches on that entity's identity, so a
        // detached Activity with the right id still filters correctly.
        Query query = getEntityManager().createQuery("SELECT object(o) FROM ActivityManager AS o WHERE o.activity=:activity");
        query.setParameter("activity", activity);
        return query.getResultList();
    }

    @Override
    public List<ActivityManager> findActivityManagerByActivityGroup(ActivityGroup activityGroup) {
        // The path o.activity.activityGroup is an implicit inner join, so managers with no
        // activity never appear in the result.
        Query query = getEntityManager().createQuery("SELECT object(o) FROM ActivityManager AS o WHERE o.activity.activityGroup=:activityGroup");
        query.setParameter("activityGroup", activityGroup);
        return query.getResultList();
    }
}
