/*
 * Looks up ExamConfiguration records for a profile through JPQL on the EntityManager from JpaDao,
 * with every public method inside a Spring transaction. Listing goes through one private query
 * shared by the full and paged forms. Single records are found by id, by grade, or by prevId. The
 * grade and prevId lookups reduce their result lists to the first match or null.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.ExamConfiguration;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.eclipse.persistence.config.HintValues;
import org.eclipse.persistence.config.QueryHints;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("examConfigurationJpa")
public class ExamConfigurationJpaController extends JpaDao<Integer, ExamConfiguration> implements ExamConfigurationDao {

    public List<ExamConfiguration> findExamConfigurationEntities(Profile profile) {
        // The -1 placeholders never reach the query, because all=true skips paging.
        return findExamConfigurationEntities(true, -1, -1, profile);
    }

    public List<ExamConfiguration> findExamConfigurationEntities(int maxResults, int firstResult, Profile profile) {
        return findExamConfigurationEntities(false, maxResults, firstResult, profile);
    }

    private List<ExamConfiguration> findExamConfigurationEntities(boolean all, int maxResults, int firstResult, Profile profile) {
        EntityManager em = getEntityManager();
        // The query has no ORDER BY, so which rows fall into a given page depends on the
        // database's ordering.
        Query q = em.createQuery("select object(o) from ExamConfiguration as o where o.profile=:profile ");
        q.setParameter("profile", profile);
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    public ExamConfiguration findExamConfiguration(Integer id) {
        EntityManager em = getEntityManager();
        return em.find(ExamConfiguration.class, id);
    }

    /**
     * Returns the first configuration for this grade and profile, or null when none matches. With
     * several matches and no ORDER BY, which one comes first is not fixed.
     */
    public ExamConfiguration fetchExamConfigurationByGrade(Grade grade, Profile profile) {
        ExamConfiguration examConf = null;
        EntityManager em = getEntityManager();
        Query findNQ = em.createQuery("select object(o) from ExamConfiguration as o where o.grade=:grade and  o.profile=:profile ");
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("profile", profile);
        List<ExamConfiguration> examConfigurationList = findNQ.getResultList();
        if (examConfigurationList != null && examConfigurationList.size() > 0) {
            examConf = examConfigurationList.get(0);
        }
        return examConf;
    }

    @Override
    public ExamConfiguration findExamConfigurationByPrevId(Profile profile, Integer prevId) {
        ExamConfiguration examConfiguration = null;
        EntityManager em = getEntityManager();
        // The first match wins, as in fetchExamConfigurationByGrade, and no match yields null.
        Query findNQ = em.createQuery("select object(o) from ExamConfiguration as o where o.prevId=:prevId and o.profile=:profile");
        findNQ.setParameter("prevId", prevId);
        findNQ.setParameter("profile", profile);
        List<ExamConfiguration> examConfigurationList = findNQ.getResultList();
        if (examConfigurationList != null && examConfigurationList.size() > 0) {
            examConfiguration = examConfigurationList.get(0);
        }
        findNQ.setHint(QueryHints.REFRESH, HintValues.TRUE);
        return examConfiguration;

    }

}
