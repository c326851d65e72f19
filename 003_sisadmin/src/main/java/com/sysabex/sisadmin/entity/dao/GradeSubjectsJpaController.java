/*
 * Looks up GradeSubjects rows, which hold a grade, section and profile, by id, by grade and
 * section, by grade, or by prevId. The full and paged list methods share a private builder that
 * filters by profile and has no ordering. The single-entity finders return the first match or
 * null. Each finder builds its own query on the entity manager from the base class.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("gradeSubjectsJpa")
public class GradeSubjectsJpaController extends JpaDao<Integer, GradeSubjects> implements GradeSubjectsDao {

    /**
     * Not used by the finders below: each of them declares a local variable of the same name.
     */
    private  javax.persistence.Query findNQ = null;

    @Override
    public List<GradeSubjects> findGradeSubjectsEntities(Profile profile) {
        return findGradeSubjectsEntities(true, -1, -1, profile);
    }

    @Override
    public List<GradeSubjects> findGradeSubjectsEntities(int maxResults, int firstResult, Profile profile) {
        return findGradeSubjectsEntities(false, maxResults, firstResult, profile);
    }

    @SuppressWarnings("unchecked")
    private List<GradeSubjects> findGradeSubjectsEntities(boolean all, int maxResults, int firstResult, Profile profile) {
        javax.persistence.Query q = getEntityManager().createQuery("SELECT object(o) FROM GradeSubjects AS o where o.profile=:profile");
        q.setParameter("profile", profile);
        // Paging applies only on the paged path. For example, maxResults 10 with firstResult 10
        // yields rows 11 to 20 in whatever order the database returns.
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public GradeSubjects findGradeSubjects(Integer id) {
        // find returns null when no row has this id.
        return getEntityManager().find(GradeSubjects.class, id);
    }

    @SuppressWarnings("unchecked")
    @Override
    public GradeSubjects gradeSubjectsByGradeSection(Grade g, Section s, Profile profile) {
        EntityManager em = getEntityManager();
        GradeSubjects sub = null;
        javax.persistence.Query findNQ = em.createQuery("select object(o) from GradeSubjects as o WHERE o.grade=:grade AND o.section=:section and o.profile=:profile");
        findNQ.setParameter("grade", g);
        findNQ.setParameter("section", s);
        findNQ.setParameter("profile", profile);
        List<GradeSubjects> subL = findNQ.getResultList();
        // When several rows share a grade, section and profile, only the first is returned, and no
        // ordering decides which one that is.
        if (subL != null && subL.size() > 0) {
            sub = subL.get(0);
        }
        return sub;
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<GradeSubjects> gradeSubjectsByGrade(Grade g, Profile p) {
        EntityManager em = getEntityManager();
        List<GradeSubjects> sub = null;
        javax.persistence.Query findNQ = em.createQuery("select object(o) from GradeSubjects as o WHERE o.grade=:grade and o.profile=:profile order by o.section.name");
        findNQ.setParameter("profile", p);
        // setParameter returns the same Query, so the grade is bound and the query run in one
        // chained call, after the profile has been bound.
        return findNQ.setParameter("grade", g).getResultList();
    }

    public int getGradeSubjectsCount() {
        // Counts rows across every profile, and the Long result is narrowed with intValue.
        return ((Long) getEntityManager().createQuery("select count(o) from GradeSubjects as o").getSingleResult()).intValue();
    }

    @SuppressWarnings("unchecked")
    @Override
    public GradeSubjects findGradeSubjectsByPrevId(Profile p, Integer i) {
        GradeSubjects uc = null;
        javax.persistence.Query q = getEntityManager().createQuery("select object(o) from GradeSubjects as o where o.prevId=:prevId and o.profile=:profile");
        q.setParameter("prevId", i);
        q.setParameter("profile", p);
        // The refresh hint is set before getResultList, so the returned entity is reloaded from
        // the database rather than taken from EclipseLink's shared cache.
        q.setHint("eclipselink.refresh", "True");
        List<GradeSubjects> ucs = q.getResultList();
        if ((ucs != null) && (ucs.size() > 0)) {
            uc = ucs.get(0);
        }
        return uc;
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<GradeSubjects> gradeSubjectsByGrade(Grade g) {
        EntityManager em = getEntityManager();
        
        // Unlike the two-argument overload, this query has no profile condition and no ordering,
        // so it returns the grade's rows from every profile.
        javax.persistence.Query findNQ = em.createQuery("select object(o) from GradeSubjects as o WHERE o.grade=:grade");
        
        return findNQ.setParameter("grade", g).getResultList();
    }
}
