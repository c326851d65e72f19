/*
 * Serves StudentAchievements queries through JPQL on JpaDao's entity manager, with each public
 * method inside a Spring transaction. A private worker pages through all records by id. The three
 * finders select one profile's achievements by student, by student only when grade history exists,
 * or by teacher. Those finders set EclipseLink's refresh hint, so the returned entities are
 * reloaded from the database rather than served from cache.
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

    public List<StudentAchievements> findStudentAchievementsEntities() {
        return findStudentAchievementsEntities(true, -1, -1);
    }

    public List<StudentAchievements> findStudentAchievementsEntities(int maxResults, int firstResult) {
        return findStudentAchievementsEntities(false, maxResults, firstResult);
    }

    private List<StudentAchievements> findStudentAchievementsEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
            // With maxResults 10 and firstResult 0, the first ten achievements by id are returned.
            Query q = em.createQuery("select object(o) from StudentAchievements as o order by o.id");
            if (!all) {
                q.setMaxResults(maxResults);
                q.setFirstResult(firstResult);
            }
            return q.getResultList();
    }

    public List<StudentAchievements> findStudentAccomplishments(Student student, Profile profile) {

        EntityManager em = getEntityManager();

        // The null initial value is always overwritten by getResultList below.
        List<StudentAchievements> studentAchievementsList = null;
        Query findQuery = em.createQuery("SELECT sa FROM StudentAchievements sa WHERE sa.student=:student AND sa.profile=:profile");
        findQuery.setParameter("profile", profile);
        findQuery.setParameter("student", student);
        // Without this hint, an achievement changed outside this persistence context could come
        // back with stale cached fields.
        findQuery.setHint("eclipselink.refresh", "True");
        studentAchievementsList = findQuery.getResultList();
        return studentAchievementsList;
    }

    /**
     * A student who has achievements but no GradeHistory rows gets an empty list here, yet a full
     * list from findStudentAccomplishments.
     */
    public List<StudentAchievements> findStudentAccomplishmentsOnGradeHistory(Student student, Profile profile) {

        EntityManager em = getEntityManager();

        List<StudentAchievements> studentAchievementsList = null;
        // The join on GradeHistory returns an achievement only if the student has at least one
        // GradeHistory row; DISTINCT returns each achievement once however many such rows
        // exist.
        Query findQuery = em.createQuery("SELECT DISTINCT sa FROM StudentAchievements sa, GradeHistory gh WHERE sa.student=gh.student AND gh.student=:student AND sa.profile=:profile ");
        findQuery.setParameter("profile", profile);
        findQuery.setParameter("student", student);
        findQuery.setHint("eclipselink.refresh", "True");
        studentAchievementsList = findQuery.getResultList();
        return studentAchievementsList;
    }

    public List<StudentAchievements> findStaffAccomplishments(Teachers teacher, Profile profile) {

        EntityManager em = getEntityManager();

        List<StudentAchievements> studentAchievementsList = null;
        // Matches on sa.teacher rather than sa.student, so the list holds every achievement in the
        // profile recorded against that teacher, whichever student it concerns.
        Query findQuery = em.createQuery("SELECT sa FROM StudentAchievements sa WHERE sa.teacher=:teacher AND sa.profile=:profile");
        findQuery.setParameter("profile", profile);
        findQuery.setParameter("teacher", teacher);
        findQuery.setHint("eclipselink.refresh", "True");
        studentAchievementsList = findQuery.getResultList();
        return studentAchievementsList;
    }

}
