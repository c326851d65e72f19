/*
 * Lists the GradeGroup rows of a profile sorted by name, with optional paging, and finds one group
 * by its prevId within a profile. The listing overloads meet in one private method that applies
 * paging only when asked.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.GradeGroup;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("gradeGroupJpa")
public class GradeGroupJpaController extends JpaDao<Integer, GradeGroup> implements GradeGroupDao {

	@Override
	public List<GradeGroup> findGradeGroupEntities(Profile profile) {
		// all=true means the -1 placeholders are never handed to the query.
		return findGradeGroupEntities(true, -1, -1, profile);
	}

	@Override
	public List<GradeGroup> findGradeGroupEntities(int maxResults, int firstResult, Profile profile) {
		return findGradeGroupEntities(false, maxResults, firstResult, profile);
	}

	private List<GradeGroup> findGradeGroupEntities(boolean all, int maxResults, int firstResult, Profile profile) {
		EntityManager em = getEntityManager();
		Query q = em.createQuery("select object(o) from GradeGroup as o where"
				+ "  o.profile=:profile order by o.name");
		q.setParameter("profile", profile);
		if (!all) {
			q.setMaxResults(maxResults);
			q.setFirstResult(firstResult);
		}
		return (List<GradeGroup>) q.getResultList();
	}
	
	@Override
    public GradeGroup findGradeGroupByPrevId(Profile profile, Integer prevId) {
        GradeGroup gradeGroup = null;
        EntityManager em = getEntityManager();
        Query findNQ = em.createQuery("select object(o) from GradeGroup as o where o.prevId=:prevId and o.profile=:profile");
        findNQ.setParameter("prevId", prevId);
        findNQ.setParameter("profile", profile);
        List<GradeGroup> gradeGroupList = findNQ.getResultList();
        // Takes the first matching group, or returns null when none matches; with no ORDER BY, the
        // database decides among duplicates.
        if (gradeGroupList != null && gradeGroupList.size() > 0) {
            gradeGroup = gradeGroupList.get(0);
        }
        findNQ.setHint("eclipselink.refresh", "True");
        return gradeGroup;
    }

}
