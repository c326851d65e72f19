/*
 * Reads FeedBack entities through the EntityManager from JpaDao, inside Spring transactions. Every
 * query requires a Profile. The two list methods share one private builder that pages only on
 * request. The teacher and student lookups ask EclipseLink to refresh the returned entities from
 * the database.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.FeedBack;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Teachers;

import java.util.List;

import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("feedBackJpa")
public class FeedBackJpaController extends JpaDao<Integer, FeedBack> implements FeedBackDao{

    @Override
    public List<FeedBack> findFeedBackEntities(Profile profile) {
        return findFeedBackEntities(true, -1, -1, profile);
    }

    @Override
    public List<FeedBack> findFeedBackEntities(int maxResults, int firstResult, Profile profile) {
        return findFeedBackEntities(false, maxResults, firstResult, profile);
    }

    /**
     * When all is true the -1 arguments are never applied. Results are ordered by the feedBack
     * field, which keeps paging with maxResults and firstResult consistent between calls.
     */
    private List<FeedBack> findFeedBackEntities(boolean all, int maxResults, int firstResult, Profile profile) {

            Query query = getEntityManager().createQuery("SELECT object(o) FROM FeedBack as o WHERE o.profile =:profile order by o.feedBack");
            query.setParameter("profile", profile);
            if (!all) {
                query.setMaxResults(maxResults);
                query.setFirstResult(firstResult);
            }
            return query.getResultList();

    }

    /**
     * Matches on the teacher's id rather than the entity, so teacher must not be null. The
     * EclipseLink refresh hint reloads each result from the database instead of serving possibly
     * stale cached state.
     */
    @Override
    public List<FeedBack> findTeacherFeeBack(Teachers teacher, Profile profile) {
        Query query = getEntityManager().createQuery("SELECT object(o) FROM FeedBack as o WHERE o.teacher.id=:teacher AND o.profile =:profile");
        query.setParameter("teacher", teacher.getId());
        query.setParameter("profile", profile);
        query.setHint("eclipselink.refresh", "True");
        return query.getResultList();
    }
    
    /**
     * Unlike the teacher lookup, this compares the student entity itself. It uses the same refresh
     * hint so that feedback changed elsewhere is read fresh.
     */
    @Override
    public List<FeedBack> findStudentFeedBack(Student student, Profile profile) {
        Query query = getEntityManager().createQuery("SELECT object(o) FROM FeedBack as o WHERE o.student=:student AND o.profile =:profile");
        query.setParameter("student", student);
        query.setParameter("profile", profile);
        query.setHint("eclipselink.refresh", "True");
        return query.getResultList();
    }
}
