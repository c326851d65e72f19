/*
 * Reads Dairy entries for a profile via JPQL, and each public method runs in a Spring transaction.
 * The full and paged profile listings share one private query. The teacher and student lookups add
 * the EclipseLink refresh hint, so their results are reloaded from the database rather than served
 * from the cache.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Dairy;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Teachers;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.eclipse.persistence.config.HintValues;
import org.eclipse.persistence.config.QueryHints;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("dairyJpa")
public class DairyJpaController extends JpaDao<Integer, Dairy> implements DairyDao {

    public List<Dairy> findDairyEntities(Profile profile) {
        return findDairyEntities(true, -1, -1, profile);
    }

    @Override
    public List<Dairy> findDairyEntities(int maxResults, int firstResult, Profile profile) {
        return findDairyEntities(false, maxResults, firstResult, profile);
    }

    private List<Dairy> findDairyEntities(boolean all, int maxResults, int firstResult, Profile profile) {
        EntityManager em = getEntityManager();
        // DESC binds only to todayDate: rows sort by dayReport ascending, then newest todayDate
        // first among rows with equal dayReport.
        Query q = em.createQuery("select object(o) from Dairy as o where o.profile=:profile ORDER BY o.dayReport,o.todayDate DESC");
        q.setParameter("profile", profile);
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    public List<Dairy> findDairyEntities(Teachers teacher, Profile profile) {
        EntityManager em = getEntityManager();
        // The teacher is matched through o.teacher.id, so only getId() of the passed object is
        // used, and a null teacher fails at getId before the query runs.
        Query q = em.createQuery("select object(o) from Dairy as o where o.teacher.id=:teacher and o.profile=:profile ORDER BY o.todayDate DESC");
        q.setParameter("profile", profile);
        q.setParameter("teacher", teacher.getId());
        q.setHint(QueryHints.REFRESH, HintValues.TRUE);
        return q.getResultList();
    }

    public List<Dairy> findStudentDairy(Student student, Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Dairy as o where o.student=:student and o.profile=:profile ORDER BY o.todayDate DESC");
        q.setParameter("profile", profile);
        q.setParameter("student", student);
        q.setHint(QueryHints.REFRESH, HintValues.TRUE);
        return q.getResultList();
    }

    @Override
    public List<Dairy> findParentDairyEntities(Profile profile) {
        EntityManager em = getEntityManager();
        // Same profile filter as findDairyEntities, but ordered by dayReport only and never paged.
        Query q = em.createQuery("select object(o) from Dairy as o where o.profile=:profile  order by o.dayReport");
        q.setParameter("profile", profile);

        List<Dairy> dairyList = null;
        // Any exception from the query is caught and the method then returns null, so callers must
        // handle null as well as an empty list.
        try {
            dairyList = q.getResultList();
        } catch (Exception d) {
        }
        return dairyList;
    }

}
