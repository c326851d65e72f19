/*
 * Looks up GradeSubjects rows by grade, section, profile, id or prevId through JPQL on the JpaDao
 * entity manager. The listing overloads share a private query that always filters by profile and
 * adds paging only when asked. The single-row finders return the first match or null, while the
 * list finders return whatever the query yields. gradeSubjectsByGrade(Grade) and
 * getGradeSubjectsCount apply no profile filter, so they span all profiles.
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
     * Not used by the lookups. Each of them declares a local variable of the same name
     * that shadows it.
     */
    private Query findNQ = null;

    @Override
    public List<GradeSubjects> findGradeSubjectsEntities(Profile profile) {
        // all=true skips paging, so the -1 values are never passed to the query.
        return findGradeSubjectsEntities(true, -1, -1, profile);
    }

    @Override
    public List<GradeSubjects> findGradeSubjectsEntities(int maxResults, int firstResult, Profile profile) {
        return findGradeSubjectsEntities(false, maxResults, firstResult, profile);
    }

    private List<GradeSubjects> findGradeSubjectsEntities(boolean all, int maxResults, int firstResult, Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("SELECT object(o) FROM GradeSubjects AS o where o.profile=:profile");
        q.setParameter("profile", profile);
        // The profile filter is bound before paging, so maxResults 5 with firstResult 0 returns
        // the first five rows of that profile only; with no ORDER BY, the row order is left to the
        // database.
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return (List<GradeSubjects>) q.getResultList();
    }

    @Override
    public GradeSubjects findGradeSubjects(Integer id) {
        EntityManager em = getEntityManager();
        // Returns null when no row has this id.
        return (GradeSubjects) em.find(GradeSubjects.class, id);
    }

    @Override
    public GradeSubjects gradeSubjectsByGradeSection(Grade grade, Section section, Profile profile) {
        EntityManager em = getEntityManager();
        GradeSubjects gradeSubject = null;
        Query findNQ = em.createQuery("select object(o) from GradeSubjects as o WHERE o.grade=:grade AND o.section=:section and o.profile=:profile");
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("section", section);
        findNQ.setParameter("profile", profile);
        List<GradeSubjects> gsList = findNQ.getResultList();
        // When several rows share the grade, section and profile, the first one returned is used;
        // the query has no ORDER BY.
        if (gsList != null && gsList.size() > 0) {
            gradeSubject = gsList.get(0);
        }
        return gradeSubject;
    }

    @Override
    public List<GradeSubjects> gradeSubjectsByGrade(Grade grade, Profile profile) {
        EntityManager em = getEntityManager();
        List<GradeSubjects> gradeSubjectsList = null;
        Query findNQ = em.createQuery("select object(o) from GradeSubjects as o WHERE o.grade=:grade and o.profile=:profile order by o.section.name");
        findNQ.setParameter("profile", profile);
        // setParameter returns the same Query, so the grade is bound and the query run in one
        // chained call; the results are sorted by section name.
        gradeSubjectsList = findNQ.setParameter("grade", grade).getResultList();
        return gradeSubjectsList;
    }

    public int getGradeSubjectsCount() {
        EntityManager em = getEntityManager();
        // Counts the rows of every profile, and the Long from count is narrowed with intValue.
        return ((Long) em.createQuery("select count(o) from GradeSubjects as o").getSingleResult()).intValue();
    }

    @Override
    public GradeSubjects findGradeSubjectsByPrevId(Profile profile, Integer prevId) {
        GradeSubjects gradeSubjects = null;
        EntityManager em = getEntityManager();
        Query findNQ = em.createQuery("select object(o) from GradeSubjects as o where o.prevId=:prevId and o.profile=:profile");
        findNQ.setParameter("prevId", prevId);
        findNQ.setParameter("profile", profile);
        // The EclipseLink refresh hint is set before getResultList, so the matched entities are
        // reloaded from the database instead of being served from the persistence cache.
        findNQ.setHint("eclipselink.refresh", "True");
        List<GradeSubjects> gradeSubjectsList = findNQ.getResultList();
        if (gradeSubjectsList != null && gradeSubjectsList.size() > 0) {
            gradeSubjects = gradeSubjectsList.get(0);
        }
        return gradeSubjects;
    }

    @Override
    public List<GradeSubjects> gradeSubjectsByGrade(Grade grade) {
        EntityManager em = getEntityManager();
        List<GradeSubjects> gradeSubjectsList = null;
        Query findNQ = em.createQuery("select object(o) from GradeSubjects as o WHERE o.grade=:grade");
        // There is no profile condition here, so rows for the grade in every profile come back,
        // unsorted.
        gradeSubjectsList = findNQ.setParameter("grade", grade).getResultList();
        return gradeSubjectsList;
    }

}
