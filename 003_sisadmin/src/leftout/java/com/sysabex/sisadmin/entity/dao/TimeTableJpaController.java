/*
 * Reads TimeTable rows: either all of them ordered by id with optional paging, or those linked to
 * one TimeTableClassDetails. No explicit constructor is declared, so the default one serves the
 * Spring bean timeTableJpa.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.TimeTable;
import com.sysabex.sisadmin.entity.TimeTableClassDetails;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("timeTableJpa")
public class TimeTableJpaController extends JpaDao<Integer,TimeTable> implements TimeTableDao{



    public List<TimeTable> findTimeTableEntities() {
        // Passing all=true means the -1 values are never handed to the JPA paging setters.
        return findTimeTableEntities(true, -1, -1);
    }

    public List<TimeTable> findTimeTableEntities(int maxResults, int firstResult) {
        return findTimeTableEntities(false, maxResults, firstResult);
    }

    private List<TimeTable> findTimeTableEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        // Ordering by id makes paging repeatable; for example, maxResults 5 and firstResult 5 give
        // the sixth to tenth rows.
        Query q = em.createQuery("select object(o) from TimeTable as o order by o.id");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        q.setHint("eclipselink.refresh", "True");
        return q.getResultList();
    }

    @Override
    public List<TimeTable> findTimeTable(TimeTableClassDetails timeTableClassDetails) {
        EntityManager em = getEntityManager();
        // Unlike the list query above, no refresh hint is set here.
        Query q= em.createQuery("SELECT tt FROM TimeTable tt WHERE tt.timeTableClassDetails=:timeTableClassDetails");
        q.setParameter("timeTableClassDetails",timeTableClassDetails);
        return q.getResultList();
    }

}
