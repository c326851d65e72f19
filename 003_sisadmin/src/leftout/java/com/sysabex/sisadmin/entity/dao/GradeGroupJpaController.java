/*
 * Provides profile-scoped lookups of GradeGroup rows. The full and paged list methods share one
 * private query that orders by name, and a prevId finder returns a single match or null.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.GradeGroup;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("gradeGroupJpa")
public class GradeGroupJpaController extends JpaDao<Integer, GradeGroup> implements GradeGroupDao {

    @Override
    public List<GradeGroup> findGradeGroupEntities(Profile profile) {
        return findGradeGroupEntities(true, -1, -1, profile);
    }

    @Override
    public List<GradeGroup> findGradeGroupEntities(int maxResults, int firstResult, Profile profile) {
        return findGradeGroupEntities(false, maxResults, firstResult, profile);
    }

    @SuppressWarnings("unchecked")
    private List<GradeGroup> findGradeGroupEntities(boolean all, int maxResults, int firstResult, Profile profile) {
        javax.persistence.Query q = getEntityManager().createQuery("select object(o) from GradeGroup as o where  o.profile=:profile order by o.name");
        q.setParameter("profile", profile);
        // The paging setters are skipped for the full list, where JPA would reject the -1
        // placeholders. For example, maxResults 5 with firstResult 0 returns the first five groups
        // by name.
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @SuppressWarnings("unchecked")
    @Override
    public GradeGroup findGradeGroupByPrevId(Profile p, Integer i) {
        GradeGroup uc = null;
        javax.persistence.Query q = getEntityManager().createQuery("select object(o) from GradeGroup as o where o.prevId=:prevId and o.profile=:profile");
        q.setParameter("prevId", i);
        q.setParameter("profile", p);
        List<GradeGroup> ucs = q.getResultList();
        // Takes the first row of an unordered result, or returns null when the profile has no
        // group with that prevId.
        if ((ucs != null) && (ucs.size() > 0)) {
            uc = ucs.get(0);
        }
        q.setHint("eclipselink.refresh", "True");
        return uc;
    }
}
