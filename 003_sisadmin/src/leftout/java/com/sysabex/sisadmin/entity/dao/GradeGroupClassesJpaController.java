/*
 * Provides profile-scoped lookups of GradeGroupClasses rows through JPQL queries on the entity
 * manager supplied by the JpaDao base class. The two public list methods share one private query
 * builder that filters by profile and orders by id, and it applies paging only when asked. The
 * other finders narrow further by grade, by grade and subject, or by prevId. Every query binds the
 * profile, so rows that belong to other profiles are never returned.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeGroupClasses;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Subject;

import java.util.List;

import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("gradeGroupClassesJpa")
public class GradeGroupClassesJpaController extends JpaDao<Integer, GradeGroupClasses> implements GradeGroupClassesDao {

    @Override
    public List<GradeGroupClasses> findGradeGroupClassesEntities(Profile profile) {
        // The -1 placeholders are never applied, because all is true.
        return findGradeGroupClassesEntities(true, -1, -1, profile);
    }

    @Override
    public List<GradeGroupClasses> findGradeGroupClassesEntities(int maxResults, int firstResult, Profile profile) {
        return findGradeGroupClassesEntities(false, maxResults, firstResult, profile);
    }

    @SuppressWarnings("unchecked")
    private List<GradeGroupClasses> findGradeGroupClassesEntities(boolean all, int maxResults, int firstResult, Profile profile) {
        javax.persistence.Query q = getEntityManager().createQuery("select object(o) from GradeGroupClasses as o where o.profile=:profile order by o.id");
        q.setParameter("profile", profile);
        // Paging is applied only on the paged path, since JPA rejects negative values such as the
        // -1 placeholders. For example, maxResults 10 and firstResult 20 return the 21st to 30th
        // rows in id order.
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<GradeGroupClasses> findGradeGroupClassesEntities(Grade g, Subject sub, Profile profile) {
        // Compares the subjectList attribute of each row with the single Subject passed in,
        // together with grade and profile, and orders the result by id.
        javax.persistence.Query q = getEntityManager().createQuery("SELECT object(o) FROM GradeGroupClasses AS o WHERE o.grade=:grade and  o.profile=:profile  and o.subjectList=:subject ORDER BY  o.id");
        q.setParameter("subject", sub);
        q.setParameter("grade", g);
        q.setParameter("profile", profile);
        return q.getResultList();
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<GradeGroupClasses> findGradeGroupClassesEntitiesByGrade(Grade g, Profile profile) {
        List<GradeGroupClasses> groupClasses = null;
        javax.persistence.Query q = getEntityManager().createQuery("SELECT object(o) FROM GradeGroupClasses AS o WHERE o.grade=:grade and  o.profile=:profile  ORDER BY  o.id");
        q.setParameter("grade", g);
        q.setParameter("profile", profile);
        return q.getResultList();
    }

    @SuppressWarnings("unchecked")
    @Override
    public GradeGroupClasses findGradeGroupClassesByPrevId(Profile p, Integer i) {
        GradeGroupClasses uc = null;
        javax.persistence.Query q = getEntityManager().createQuery("select object(o) from GradeGroupClasses as o where o.prevId=:prevId and o.profile=:profile");
        q.setParameter("prevId", i);
        q.setParameter("profile", p);
        List<GradeGroupClasses> ucs = q.getResultList();
        // Returns the first match, or null when there is none. The query has no ORDER BY, so when
        // several rows match, the database decides which one comes first.
        if ((ucs != null) && (ucs.size() > 0)) {
            uc = ucs.get(0);
        }
        q.setHint("eclipselink.refresh", "True");
        return uc;
    }
}
