/*
 * Reads TimeTableClassDetails rows: either all of them with optional paging, or those for one
 * grade, optionally narrowed to a section. Every query here sets the EclipseLink refresh hint, so
 * rows are reloaded from the database. The public list overloads share one private helper that
 * applies paging only when asked.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.TimeTableClassDetails;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("timetableJpa")
public class TimeTableDetailsJpaController extends JpaDao<Integer, TimeTableClassDetails> implements TimeTableDetailsDao{
    private Query findQuery = null;

    public TimeTableDetailsJpaController() {
    }

    public List<TimeTableClassDetails> findTimeTableGenerationEntities() {
        // Passing all=true keeps the -1 placeholders out of setMaxResults and setFirstResult.
        return findTimeTableGenerationEntities(true, -1, -1);
    }

    public List<TimeTableClassDetails> findTimeTableGenerationEntities(int maxResults, int firstResult) {
        // No ORDER BY is used, so which rows a page such as maxResults 10, firstResult 0 holds
        // depends on the database.
        return findTimeTableGenerationEntities(false, maxResults, firstResult);
    }

    private List<TimeTableClassDetails> findTimeTableGenerationEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from TimeTableClassDetails as o");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        q.setHint("eclipselink.refresh", "True");
        return q.getResultList();
    }

    @Override
    public List<TimeTableClassDetails> findClassSectionWiseTimeTable( Grade grade, Section section) {
       EntityManager em = getEntityManager();
        Query q = null;
        // Both grade and section must match; the grade-only variant below drops the section test.
        q = em.createQuery("SELECT tt FROM TimeTableClassDetails tt WHERE tt.grade=:grade AND tt.section=:section");
        q.setParameter("grade", grade);
        q.setParameter("section", section);
        q.setHint("eclipselink.refresh", "True");
        return q.getResultList();
    }
    @Override
    public List<TimeTableClassDetails> findClassWiseTimeTable( Grade grade ) {
       EntityManager em = getEntityManager();
        Query q = null;
        q = em.createQuery("SELECT tt FROM TimeTableClassDetails tt WHERE tt.grade=:grade");
        q.setParameter("grade", grade);
        q.setHint("eclipselink.refresh", "True");
        return q.getResultList();
    }

}
