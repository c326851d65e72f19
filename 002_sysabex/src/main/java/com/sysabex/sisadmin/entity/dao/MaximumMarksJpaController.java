/*
 * Reads MaximumMarks rows for Spring: full or paged listing, lookup by key, a count, and queries
 * by the maximumMarks value or by the enableGradesSubject and enableGradesTotal flags. Each
 * single-result finder runs the same JPQL as its list counterpart and keeps only the first row,
 * returning null when nothing matches.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.MaximumMarks;

import java.math.BigDecimal;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("maximumMarksJpa")
@Transactional
public class MaximumMarksJpaController extends JpaDao<Integer, MaximumMarks> implements MaximumMarksDao {

    public MaximumMarksJpaController() {
    }

    @Override
    public List<MaximumMarks> findMaximumMarksEntities() {
        return findMaximumMarksEntities(true, -1, -1);
    }

    @Override
    public List<MaximumMarks> findMaximumMarksEntities(int maxResults, int firstResult) {
        return findMaximumMarksEntities(false, maxResults, firstResult);
    }

    private List<MaximumMarks> findMaximumMarksEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        javax.persistence.Query q = em.createQuery("select object(o) from MaximumMarks as o");
        // Paging bounds are applied only from the public paged overload. The -1 placeholders used
        // for the full listing never reach setMaxResults.
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public MaximumMarks findMaximumMarks(Integer id) {
        EntityManager em = getEntityManager();
        // em.find returns null when no row has this key, and a null id makes it throw
        // IllegalArgumentException.
        return em.find(MaximumMarks.class, id);
    }

    public int getMaximumMarksCount() {
        EntityManager em = getEntityManager();
        // COUNT comes back as a Long and is narrowed to int.
        return ((Long) em.createQuery("select count(o) from MaximumMarks as o").getSingleResult()).intValue();
    }

    @Override
    public MaximumMarks findByMaximumMarks(BigDecimal maximumMarks) {
        MaximumMarks max = null;
        EntityManager em = getEntityManager();
        Query findNQ = em.createQuery("select object(o) from MaximumMarks as o WHERE o.maximumMarks=:maximumMarks ");
        findNQ.setParameter("maximumMarks", maximumMarks);

        List<MaximumMarks> maximumMarkstList = findNQ.getResultList();
        // The query has no ORDER BY, so when several rows share a value, the database decides
        // which one comes first.
        if (maximumMarkstList != null && maximumMarkstList.size() > 0) {
            max = maximumMarkstList.get(0);
        }
        return max;
    }
    @Override
    public MaximumMarks findByGradingSubject() {
        MaximumMarks max = null;
        EntityManager em = getEntityManager();
        // The flag is matched against the literal 'true' rather than a bound parameter. The first
        // matching row, in database order, is returned.
        Query findNQ = em.createQuery("select object(o) from MaximumMarks as o WHERE o.enableGradesSubject='true' ");

        List<MaximumMarks> maximumMarkstList = findNQ.getResultList();
        if (maximumMarkstList != null && maximumMarkstList.size() > 0) {
            max = maximumMarkstList.get(0);
        }
        return max;
    }
    @Override
    public MaximumMarks findByGradingTotal() {
        MaximumMarks max = null;
        EntityManager em = getEntityManager();
        Query findNQ = em.createQuery("select object(o) from MaximumMarks as o WHERE o.enableGradesTotal='true' ");

        List<MaximumMarks> maximumMarkstList = findNQ.getResultList();
        if (maximumMarkstList != null && maximumMarkstList.size() > 0) {
            max = maximumMarkstList.get(0);
        }
        return max;

    }
    @Override
    public List<MaximumMarks> findGradesByGradingTotal() {
        // Returns every row with the total-grading flag set, whereas findByGradingTotal keeps only
        // the first.
        EntityManager em = getEntityManager();
        Query findNQ = em.createQuery("select object(o) from MaximumMarks as o WHERE o.enableGradesTotal='true' ");

        return  findNQ.getResultList();
        
    }
    @Override
    public List<MaximumMarks> findGradeByGradingSubject() {
        // Returns every row with the subject-grading flag set, whereas findByGradingSubject keeps
        // only the first.
        EntityManager em = getEntityManager();
        Query findNQ = em.createQuery("select object(o) from MaximumMarks as o WHERE o.enableGradesSubject='true' ");

        return  findNQ.getResultList();
    }
    
    @Override
    public List<MaximumMarks> findMaximumMarks(BigDecimal maximumMarks) {
        // This is the list form of findByMaximumMarks: every row with this exact value, or an
        // empty list.
        EntityManager em = getEntityManager();
        Query findNQ = em.createQuery("select object(o) from MaximumMarks as o WHERE o.maximumMarks=:maximumMarks ");
        findNQ.setParameter("maximumMarks", maximumMarks);

        return findNQ.getResultList();
    }
}
