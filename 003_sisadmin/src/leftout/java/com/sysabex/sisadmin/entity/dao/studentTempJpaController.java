/*
 * Reads TempStudent rows for a profile, leaving out rows whose deleted field is 'false' in text
 * form only, sorted by first name, either all or one page. It also looks students up by grade,
 * through a named query, or by grade together with a linked TempStudent. Both list overloads share
 * one private builder whose flag decides whether paging is applied. The grade lookups set the
 * EclipseLink refresh hint so results come from the database, not the cache.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.TempStudent;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("studentTempJpa")
public class studentTempJpaController extends JpaDao<Integer, TempStudent> implements StudentTempDao {

    @Override
    public List<TempStudent> findTempStudentEntities(Profile profile) {
        return findStudentEntities(true, -1, -1, profile);
    }

    @Override
    public List<TempStudent> findTempStudentEntities(int maxResults, int firstResult, Profile profile) {
        return findStudentEntities(false, maxResults, firstResult, profile);
    }

    /**
     * The profile filter is always bound; with all set to true the -1 paging values are skipped,
     * since JPA rejects a negative first result or max results.
     */
    private List<TempStudent> findStudentEntities(boolean all, int maxResults, int firstResult, Profile profile) {

        Query q = getEntityManager().createQuery("select object(o) from TempStudent as o "
                + "where o.profile=:profile AND o.deleted='false' order by o.firstName");
        q.setParameter("profile", profile);
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public List<TempStudent> findTempStudents(Grade grade, Profile profile) {
        EntityManager em = getEntityManager();
        TempStudent student = null;
        // The named query must declare parameters called grade and profile, or setParameter fails
        // with IllegalArgumentException.
        Query query = em.createNamedQuery("TempStudent.findByGrade");
        query.setHint("eclipselink.refresh", "True");
        query.setParameter("grade", grade);
        query.setParameter("profile", profile);
        return query.getResultList();
    }

    @Override
    public List<TempStudent> findTempStudent(Grade grade, TempStudent tstudent, Profile profile) {
        // Returns every non-deleted row linked to the given tempStudent within that grade and
        // profile, in no set order; an empty list means none match.
        Query query = getEntityManager().createQuery("select object(o) from TempStudent as o "
                + "where o.tempStudent=:tempStudent AND o.grade=:grade AND o.profile=:profile AND o.deleted='false' ");
        query.setHint("eclipselink.refresh", "True");
        query.setParameter("grade", grade);
        query.setParameter("profile", profile);
        query.setParameter("tempStudent", tstudent);
        return query.getResultList();
    }
}
