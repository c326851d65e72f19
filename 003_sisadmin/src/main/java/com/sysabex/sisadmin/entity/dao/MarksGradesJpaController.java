/*
 * Reads MarksGrades rows through JPA, ordering lists by weight from highest to lowest. Each list
 * is limited to one Profile. Paged and unpaged lists share a private builder, and a second list
 * keeps only grades enabled for totals. Single rows come from the primary key or from a prevId
 * within a profile, and a count spans all profiles.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.MarksGrades;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("marksGradesJpa")
public class MarksGradesJpaController extends JpaDao<Integer, MarksGrades> implements MarksGradesDao {

    @Override
    public List<MarksGrades> findMarksGradesEntities(Profile profile) {
        return findMarksGradesEntities(true, -1, -1, profile);
    }

    @Override
    public List<MarksGrades> findMarksGradesEntities(int maxResults, int firstResult, Profile profile) {
        return findMarksGradesEntities(false, maxResults, firstResult, profile);
    }

    /**
     * Paging follows the weight sort. With maxResults 1 and firstResult 0, the call returns the
     * profile's heaviest grade.
     */
    private List<MarksGrades> findMarksGradesEntities(boolean all, int maxResults, int firstResult, Profile profile) {
        EntityManager em = getEntityManager();
        try {
            Query q = em.createQuery("SELECT object(o) FROM MarksGrades AS o where o.profile=:profile  ORDER BY o.weight DESC");
            q.setParameter("profile", profile);
            if (!all) {
                q.setMaxResults(maxResults);
                q.setFirstResult(firstResult);
            }
            return q.getResultList();
        } finally {
        }
    }

    @Override
    public MarksGrades findMarksGrades(Integer id) {
        EntityManager em = getEntityManager();
        try {
            return em.find(MarksGrades.class, id);
        } finally {
        }
    }

    /**
     * This count has no profile filter, so it covers grades from every profile.
     */
    public int getMarksGradesCount() {
        EntityManager em = getEntityManager();
        try {
            Query q = em.createQuery("select count(o) from MarksGrades as o");
            return ((Long) q.getSingleResult()).intValue();
        } finally {
        }
    }

    /**
     * Keeps only rows whose enableGradeForTotal equals the literal 'true' and that belong to the
     * profile. The result is sorted by weight descending and has no paging.
     */
    @Override
    public List<MarksGrades> findMarksGradesForTotal(Profile profile) {
        EntityManager em = getEntityManager();
        try {
            Query q = em.createQuery("SELECT object(o) FROM MarksGrades AS o where  o.enableGradeForTotal='true' and o.profile=:profile  ORDER BY o.weight DESC");
            q.setParameter("profile", profile);
            return q.getResultList();
        } finally {
        }
    }

    /**
     * Returns the first grade in the profile with the given prevId, or null when none matches. The
     * EclipseLink refresh hint rereads it from the database.
     */
    @Override
    public MarksGrades findMarksGradesByPrevId(Profile profile, Integer prevId) {
        MarksGrades marksGrades = null;
        Query q = this.getEntityManager().createQuery("select object(o) from MarksGrades as o where o.prevId=:prevId and o.profile=:profile");
        q.setParameter("prevId", prevId);
        q.setParameter("profile", profile);
        q.setHint("eclipselink.refresh", "True");
        List<MarksGrades> marksGradesList = q.getResultList();
        if (marksGradesList != null && marksGradesList.size() > 0) {
            marksGrades = marksGradesList.get(0);
        }
        return marksGrades;
    }
}
