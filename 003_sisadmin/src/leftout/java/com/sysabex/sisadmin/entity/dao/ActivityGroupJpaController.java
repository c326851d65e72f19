/*
 * Spring repository bean "activityGroupJpa" that lists ActivityGroup rows sorted by name,
 * optionally paged, and looks one up by primary key through the inherited entity manager. Each
 * public call runs inside a Spring transaction, and both list methods share one private query
 * builder.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.ActivityGroup;

import java.util.List;

import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("activityGroupJpa")
public class ActivityGroupJpaController extends JpaDao<Integer, ActivityGroup> implements ActivityGroupDao {

    public List<ActivityGroup> findActivityGroupEntities() {
        return findActivityGroupEntities(true, -1, -1);
    }

    public List<ActivityGroup> findActivityGroupEntities(int maxResults, int firstResult) {
        return findActivityGroupEntities(false, maxResults, firstResult);
    }

    private List<ActivityGroup> findActivityGroupEntities(boolean all, int maxResults, int firstResult) {
        // Sorting by name makes pages follow alphabetical order, so (maxResults 10, firstResult 0)
        // gives the first ten names and (10, 10) the next ten; the -1 values from the no-argument
        // overload are skipped because all is true.
        Query query = getEntityManager().createQuery("select object(o) from ActivityGroup as o ORDER BY o.name");
        if (!all) {
            query.setMaxResults(maxResults);
            query.setFirstResult(firstResult);
        }
        return query.getResultList();
    }

    public ActivityGroup findActivityGroup(Integer id) {
        return (ActivityGroup) getEntityManager().find(ActivityGroup.class, id);
    }

    public int getActivityGroupCount() {
        // The count ignores paging and returns the JPQL Long narrowed to int.
        return ((Long) getEntityManager().createQuery("select count(o) from ActivityGroup as o").getSingleResult()).intValue();
    }

}
