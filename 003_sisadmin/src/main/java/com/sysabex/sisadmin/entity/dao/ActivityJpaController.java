/*
 * Spring repository bean "activityJpa" that lists Activity records sorted by name, fetches one by
 * id, counts them, and filters them by ActivityGroup. Each public method runs in a Spring
 * transaction. Both listing overloads funnel into one private query that applies paging only when
 * all is false.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Activity;
import com.sysabex.sisadmin.entity.ActivityGroup;

import java.util.List;

import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("activityJpa")
public class ActivityJpaController extends JpaDao<Integer, Activity> implements ActivityDao {

    public List<Activity> findActivityEntities() {
        return findActivityEntities(true, -1, -1);
    }

    public List<Activity> findActivityEntities(int maxResults, int firstResult) {
        return findActivityEntities(false, maxResults, firstResult);
    }

    private List<Activity> findActivityEntities(boolean all, int maxResults, int firstResult) {
        // With paging on, (5, 0) returns the first five activities alphabetically and (5, 5) the
        // next five.
        Query query = getEntityManager().createQuery("select object(o) from Activity as o order by o.name");
        if (!all) {
            query.setMaxResults(maxResults);
            query.setFirstResult(firstResult);
        }
        return query.getResultList();
    }

    public Activity findActivity(Integer id) {
        // EntityManager.find returns null for an unknown id and throws IllegalArgumentException
        // for a null one.
        return getEntityManager().find(Activity.class, id);
    }

    public int getActivityCount() {
        // Counts every Activity regardless of group, narrowing the JPQL Long to int.
        return ((Long) getEntityManager().createQuery("select count(o) from Activity as o").getSingleResult()).intValue();
    }

    public List<Activity> findActivityByActivityGroup(ActivityGroup activityGroup) {
        // The group filter has no ORDER BY and no paging, so every matching Activity comes back in
        // database order.
        Query query = getEntityManager().createQuery("SELECT object(o) FROM Activity AS o WHERE o.activityGroup=:activityGroup");
        query.setParameter("activityGroup", activityGroup);
        return query.getResultList();
    }
}
