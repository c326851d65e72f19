/*
 * Reads StudentAchievements through the entity manager inherited from JpaDao. It offers
 * whole-table or paged listings ordered by id, and filtered lists by student and profile, by
 * teacher and profile, or by students that have grade history. The three filtered queries pass the
 * EclipseLink refresh hint, so the returned objects are reloaded from the database rather than
 * served from cached copies. The two listing methods share one private helper that applies paging
 * only when its all flag is false.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentAchievements;
import com.sysabex.sisadmin.entity.Teachers;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("studentAchievementsJpa")
public class StudentAchievementsJpa extends JpaDao<Integer, StudentAchievements> implements StudentAchievementsDao {

    @Override
    public List<StudentAchievements> findStudentAchievementsEntities() {
        return findStudentAchievementsEntities(true, -1, -1);
    }

    @Override
    public List<StudentAchievements> findStudentAchievementsEntities(int maxResults, int firstResult) {
        // Unlike the staff DAO, the argument order here already matches the helper: maxResults,
        // then firstResult.
        return findStudentAchievementsEntities(false, maxResults, firstResult);
    }

    /**
     * When all is true both setters are skipped, so the -1 placeholders from the unpaged call
     * never reach Query, which rejects negative values.
     */
    private List<StudentAchievements> findStudentAchievementsEntities(boolean all, int maxResults, int firstResult) {
        Query query = getEntityManager().createQuery("select object(o) from StudentAchievements as o order by o.id");
        if (!all) {
            query.setMaxResults(maxResults);
            query.setFirstResult(firstResult);
        }
        return query.getResultList();
    }

    @Override
    public List<StudentAchievements> findStudentAccomplishments(Student student, Profile profile) {
        EntityManager em = getEntityManager();
        Query query = em.createQuery("SELECT sa FROM StudentAchievements sa WHERE sa.student=:student AND sa.profile=:profile");

        query.setParameter("profile", profile);
        query.setParameter("student", student);
        
        // This hint makes EclipseLink refresh the matched objects from the database, so changes
        // committed in other transactions show up in place of the cached state.
        query.setHint("eclipselink.refresh", "True");
        List<StudentAchievements> list = (List<StudentAchievements>) query.getResultList();

        return list;

    }

    @Override
    public List<StudentAchievements> findStudentAccomplishmentsOnGradeHistory(Student student, Profile profile) {
        EntityManager em = getEntityManager();
        // Joins to GradeHistory through a second range variable instead of a relationship path, so
        // each achievement appears once per GradeHistory row of the student. A student with two
        // history rows gets every achievement twice, and a student with no history row gets an
        // empty list even if achievements exist.
        Query query = em.createQuery("SELECT sa FROM StudentAchievements sa, GradeHistory gh WHERE sa.student=gh.student AND gh.student=:student AND sa.profile=:profile ");

        query.setParameter("profile", profile);
        query.setParameter("student", student);

        query.setHint("eclipselink.refresh", "True");
        List<StudentAchievements> list = (List<StudentAchievements>) query.getResultList();

        return list;

    }

    @Override
    public List<StudentAchievements> findStaffAccomplishments(Teachers teachers, Profile profile) {
        EntityManager em = getEntityManager();
        // Same shape as the student lookup, but keyed on the teacher association, and the results
        // are also refreshed from the database.
        Query query = em.createQuery("SELECT sa FROM StudentAchievements sa WHERE sa.teacher=:teacher AND sa.profile=:profile");

        query.setParameter("profile", profile);
        query.setParameter("teacher", teachers);

        query.setHint("eclipselink.refresh", "True");
        List<StudentAchievements> list = (List<StudentAchievements>) query.getResultList();

        return list;

    }
}
