/*
 * Implements AssignmentDao for the bean named assignmentJpa, filtering every query by the caller's
 * Profile. The full and paged lists share one private query sorted by assignment and then by
 * newest date; the grade/section and teacher lookups sort by newest date, and the two parent
 * lookups return their rows unsorted. Each lookup other than the full and paged lists sets the
 * EclipseLink refresh hint, so those results are reread from the database instead of being served
 * from the cache.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Assignment;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Teachers;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("assignmentJpa")
public class AssignmentJpaController extends JpaDao<Integer,Assignment> implements AssignmentDao {

    @Override
    public List<Assignment> findAssignmentEntities(Profile profile) {
        return findAssignmentEntities(true, -1, -1,profile);
    }

    @Override
    public List<Assignment> findAssignmentEntities(int maxResults, int firstResult,Profile profile) {
        return findAssignmentEntities(false, maxResults, firstResult,profile);
    }

    private List<Assignment> findAssignmentEntities(boolean all, int maxResults, int firstResult,Profile profile) {
        EntityManager em = getEntityManager();
        // DESC applies only to date: rows sort by assignment ascending, and among equal assignment
        // values the newest date comes first, so A on day 5, A on day 1, B on day 9 come out in
        // that order.
        Query q = em.createQuery("select object(o) from Assignment as o where o.profile =:profile ORDER BY o.assignment,o.date DESC ");
        q.setParameter("profile", profile);
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }

        return q.getResultList();
    }

    @Override
    public List<Assignment> findAssignmentEntities(Grade grade,Section section,Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Assignment as o where o.grade.id=:grade AND o.section.id=:section AND o.profile =:profile ORDER BY o.date DESC ");
        // Grade and section are matched by id, so a null grade or section throws
        // NullPointerException before the query runs.
        q.setParameter("grade", grade.getId());
        q.setParameter("section", section.getId());
        q.setParameter("profile", profile);
        q.setHint("eclipselink.refresh", "True");
        
        return q.getResultList();
    }

    @Override
    public List<Assignment> findAssignmentEntities(final Teachers teacher,final Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Assignment as o where o.teacher.id=:teacher AND o.profile =:profile ORDER BY o.date DESC ");
        // The teacher is matched by id, so a null teacher throws NullPointerException.
        q.setParameter("teacher", teacher.getId());
        q.setParameter("profile", profile);
        q.setHint("eclipselink.refresh", "True");
        
        return q.getResultList();
    }

    @Override
    public List<Assignment> findParentAssignment(Grade grade, Section section,Profile profile) {
        EntityManager em = getEntityManager();
        // Same filter and refresh hint as findAssignmentEntities(grade, section, profile), so both
        // return the same rows.
        Query q = em.createQuery("select object(o) from Assignment as o where o.grade.id=:grade AND o.section.id=:section AND o.profile =:profile");
        q.setParameter("grade", grade.getId());
        q.setParameter("section", section.getId());
        q.setParameter("profile", profile);
        q.setHint("eclipselink.refresh", "True");
        
        return q.getResultList();
        
    }

    @Override
    public List<Assignment> findParentAssignment(Grade grade,Profile profile) {
        EntityManager em = getEntityManager();
        // With no section term, assignments for the grade across all its sections are returned,
        // still limited to the profile.
        Query q = em.createQuery("select object(o) from Assignment as o where o.grade.id=:grade AND o.profile =:profile");
        q.setParameter("grade", grade.getId());
        q.setParameter("profile", profile);
        q.setHint("eclipselink.refresh", "True");
        
        return q.getResultList();
        
    }
    
}
