/*
 * Reads the ExamConfiguration rows of one Profile through JpaDao's EntityManager. Lists come whole
 * or as a window through one private worker. Single rows come by key, by grade or by prevId, and
 * the two filtered lookups return the first match or null. None of these queries has an ORDER BY,
 * so the database decides the row order.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.ExamConfiguration;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implementation of the ExamConfigurationDao using JPA
 *
 */
@Transactional
@Repository("examConfigurationJpa")
public class ExamConfigurationJpaController extends JpaDao<Integer, ExamConfiguration> implements ExamConfigurationDao {

      @Override
      public List<ExamConfiguration> findExamConfigurationEntities(Profile profile) {
        // The -1 values are ignored, because all=true skips the window.
        return findExamConfigurationEntities(true, -1, -1,profile);
    }
    @Override
    public List<ExamConfiguration> findExamConfigurationEntities(int maxResults, int firstResult, Profile profile) {
        return findExamConfigurationEntities(false, maxResults, firstResult,profile);
    }

    private List<ExamConfiguration> findExamConfigurationEntities(boolean all, int maxResults, int firstResult, Profile profile) {
        EntityManager em = getEntityManager();
        // Without ORDER BY, the order of the list depends on the database, and so does which rows
        // fall into a given window.
        Query q = em.createQuery("select object(o) from ExamConfiguration as o where o.profile=:profile ");
         q.setParameter("profile", profile);
        if(!all)
        {
            // JPA rejects a negative maxResults or firstResult with IllegalArgumentException, so
            // only the all path may use -1.
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

   
    @Override
    public ExamConfiguration findExamConfiguration(Integer id) {
        EntityManager em = getEntityManager();
        // Returns null when the id has no row.
        return em.find(ExamConfiguration.class, id);
    }

    @Override
    public ExamConfiguration fetchExamConfigurationByGrade(Grade grade, Profile profile) {
        ExamConfiguration examConfig = null;
        
        Query qry = null;

        // Both grade and profile must match. If several rows match, the first row the database
        // returns is kept.
        qry = getEntityManager().createQuery("select object(o) from ExamConfiguration as o where o.grade=:grade and  o.profile=:profile ");
        qry.setParameter("grade", grade);
        qry.setParameter("profile", profile);
        List result = qry.getResultList();

        // An empty list leaves examConfig null, which is what callers get when the grade has no
        // configuration in this profile.
        if (result != null && result.size() > 0) {
            examConfig = (ExamConfiguration) result.get(0);
        }
        return examConfig;
    }

   
    @Override
    public ExamConfiguration findExamConfigurationByPrevId(Profile profile, Integer prevId) {
        ExamConfiguration con = null;
        // Matches on prevId and profile together, and keeps the first of any matches.
        Query q = getEntityManager().createQuery("select object(o) from ExamConfiguration as o where o.prevId=:prevId and o.profile=:profile");

        q.setParameter("prevId", prevId);
        q.setParameter("profile", profile);

        List results = q.getResultList();

        if (results != null && results.size() > 0) {
            con = (ExamConfiguration) results.get(0);
        }
        
       q.setHint("eclipselink.refresh", "True");

        // Null when no row matched.
        return con;
    }

    
}
