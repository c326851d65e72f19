/*
 * Reads FeedBack entities for one Profile through the inherited EntityManager. It returns either
 * the full or paged list, ordered by the feedBack field, or the feedback tied to one teacher or
 * one student. Both per-person lookups ask EclipseLink to refresh their results from the database
 * instead of using cached objects.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.FeedBack;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Teachers;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("feedBackJpa")
public class FeedBackJpaController extends JpaDao<Integer, FeedBack> implements FeedBackDao {


    @Override
    public List<FeedBack> findFeedBackEntities(Profile profile) {
        return findFeedBackEntities(true, -1, -1, profile);
    }

    @Override
    public List<FeedBack> findFeedBackEntities(int maxResults, int firstResult, Profile profile) {
        return findFeedBackEntities(false, maxResults, firstResult, profile);
    }

    /**
     * Paged calls must pass non-negative limits, because JPA rejects negatives; the -1 sent by the
     * unpaged overload is skipped through the all flag.
     */
    private List<FeedBack> findFeedBackEntities(boolean all, int maxResults, int firstResult, Profile profile) {
        EntityManager em = this.getEntityManager();
        Query q = em.createQuery("SELECT object(o) FROM FeedBack as o WHERE o.profile =:profile order by o.feedBack");
        q.setParameter("profile", profile);
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }


    @Override
    public List<FeedBack> findTeacherFeeBack(Teachers teacher, Profile profile) {
        EntityManager em = this.getEntityManager();
        Query q = em.createQuery("SELECT object(o) FROM FeedBack as o WHERE o.teacher.id=:teacher AND o.profile =:profile");
        // The teacher is matched by its id, so a null teacher throws NullPointerException here
        // before any query runs, whereas the student lookup below binds the entity itself.
        q.setParameter("teacher", teacher.getId());
        q.setParameter("profile", profile);
        q.setHint("eclipselink.refresh", "True");
        return q.getResultList();
    }

    @Override
    public List<FeedBack> findStudentFeedBack(Student student, Profile profile) {
        EntityManager em = this.getEntityManager();
        Query q = em.createQuery("SELECT object(o) FROM FeedBack as o WHERE o.student=:student AND o.profile =:profile");
        q.setParameter("student", student);
        q.setParameter("profile", profile);
        q.setHint("eclipselink.refresh", "True");
        return q.getResultList();
    }

}
