/*
 * Queries GradeGroupClasses rows of one profile, optionally narrowed by grade and subject, and
 * sorts every list by id so it keeps a stable order. The two listing overloads share a private
 * method that adds paging only when asked. The prevId finder returns the first match or null. Each
 * call builds a fresh query on the JpaDao entity manager, and nothing is shared between calls.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeGroupClasses;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Subject;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("gradeGroupClassesJpa")
public class GradeGroupClassesJpaController extends JpaDao<Integer, GradeGroupClasses> implements GradeGroupClassesDao {

	@Override
	public List<GradeGroupClasses> findGradeGroupClassesEntities(Profile profile) {
		// all=true keeps the -1 placeholders away from setMaxResults and setFirstResult.
		return findGradeGroupClassesEntities(true, -1, -1, profile);
	}

	@Override
	public List<GradeGroupClasses> findGradeGroupClassesEntities(int maxResults, int firstResult, Profile profile) {
		return findGradeGroupClassesEntities(false, maxResults, firstResult, profile);
	}

	private List<GradeGroupClasses> findGradeGroupClassesEntities(boolean all, int maxResults, int firstResult, Profile profile) {
		EntityManager em = getEntityManager();
		Query q = em
				.createQuery("select object(o) from GradeGroupClasses as o where o.profile=:profile order by o.id");
		q.setParameter("profile", profile);
		if (!all) {
			q.setMaxResults(maxResults);
			q.setFirstResult(firstResult);
		}
		return (List<GradeGroupClasses>) q.getResultList();
	}

	@Override
	public List<GradeGroupClasses> findGradeGroupClassesEntities(Grade grade, Subject subject, Profile profile) {
	    EntityManager em = getEntityManager();
	    // The subject parameter is compared against the subjectList path of each row, alongside
	    // the grade and profile filters.
	    Query q = em.createQuery("SELECT object(o) FROM GradeGroupClasses AS o WHERE o.grade=:grade "
	    							+ "and  o.profile=:profile  and o.subjectList=:subject ORDER BY  o.id");
	    q.setParameter("subject", subject);
	    q.setParameter("grade", grade);
	    q.setParameter("profile", profile);
		return (List<GradeGroupClasses>) q.getResultList();

	}

	@Override
	public List<GradeGroupClasses> findGradeGroupClassesEntitiesByGrade(Grade grade, Profile profile) {
	    List<GradeGroupClasses> gradeGCL = null;
	    EntityManager em = getEntityManager();
	    // Returns every row of the grade in the profile, whatever its subject, ordered by id.
	    Query q = em.createQuery("SELECT object(o) FROM GradeGroupClasses AS o WHERE o.grade=:grade "
	    							+ "and  o.profile=:profile  ORDER BY  o.id");   
	    q.setParameter("grade", grade);
	    q.setParameter("profile", profile);
	    gradeGCL = (List<GradeGroupClasses>) q.getResultList();
		return gradeGCL;

	}

    @Override
    public GradeGroupClasses findGradeGroupClassesByPrevId(Profile profile, Integer prevId) {
        GradeGroupClasses gradeGroupClasses = null;
        EntityManager em = getEntityManager();
        Query findNQ = em.createQuery("select object(o) from GradeGroupClasses as o where o.prevId=:prevId and o.profile=:profile");
        findNQ.setParameter("prevId", prevId);
        findNQ.setParameter("profile", profile);
        List<GradeGroupClasses> gradeGroupClassesList = findNQ.getResultList();
        // Takes the first row for this prevId and profile, or leaves the result null when none
        // matches; the query has no ORDER BY.
        if (gradeGroupClassesList != null && gradeGroupClassesList.size() > 0) {
            gradeGroupClasses = gradeGroupClassesList.get(0);
        }
        findNQ.setHint("eclipselink.refresh", "True");
        return gradeGroupClasses;
    }

}
