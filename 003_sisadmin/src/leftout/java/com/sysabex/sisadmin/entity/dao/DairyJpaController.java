/*
 * Queries Dairy entries through JPA as the Spring repository bean dairyJpa, always filtered to one
 * Profile. It returns all entries or a page of them, the entries of one teacher, or the entries of
 * one student. The teacher and student queries ask EclipseLink to refresh results from the
 * database.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Dairy;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Teachers;

import java.util.List;

import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("dairyJpa")
@Transactional
public class DairyJpaController extends JpaDao<Integer, Dairy> implements DairyDao {

    @Override
    public List<Dairy> findDairyEntities(Profile pro) {
        // Passing true skips paging, but the profile filter still applies.
        return findDairyEntities(true, -1, -1, pro);
    }

    @Override
    public List<Dairy> findDairyEntities(int maxResults, int firstResult, Profile pro) {
        return findDairyEntities(false, maxResults, firstResult, pro);
    }

    private List<Dairy> findDairyEntities(boolean all, int maxResults, int firstResult, Profile pro) {
        // Sorts by dayReport ascending, then todayDate descending. DESC applies only to todayDate.
        Query q = getEntityManager().createQuery("select object(o) from Dairy as o where o.profile=:profile ORDER BY o.dayReport,o.todayDate DESC");
        q.setParameter("profile", pro);
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public List<Dairy> findDairyEntities(Teachers t, Profile profile) {
        // Filters on the teacher's id rather than the entity, so t must not be null or t.getId()
        // throws NullPointerException.
        Query q = getEntityManager().createQuery("select object(o) from Dairy as o where o.teacher.id=:teacher and o.profile=:profile ORDER BY o.todayDate DESC");
        q.setParameter("profile", profile);
        q.setParameter("teacher", t.getId());
        // The eclipselink.refresh hint makes EclipseLink overwrite cached Dairy objects with
        // current database values.
        q.setHint("eclipselink.refresh", "True");

        return q.getResultList();
    }

    @Override
    public List<Dairy> findStudentDairy(Student student, Profile profile) {
        Query q = getEntityManager().createQuery("select object(o) from Dairy as o where o.student=:student and o.profile=:profile ORDER BY o.todayDate DESC");
        q.setParameter("profile", profile);
        // Unlike the teacher query, the Student entity is bound directly and compared by key.
        q.setParameter("student", student);
        q.setHint("eclipselink.refresh", "True");

        return q.getResultList();
    }

}
