/*
 * Reads StudentGraph rows in three ways: all of them sorted by name with optional paging, one by
 * primary key, or those of a student within a profile. Both student lookups set the EclipseLink
 * refresh hint, so they reload the matched rows from the database rather than reusing cached
 * copies.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.StudentGraph;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("graphJpa")
public class GraphJpaController extends JpaDao<Integer, StudentGraph> implements GraphDao {

	@Override
	public List<StudentGraph> findStudentGraphEntities() {
		// all=true keeps the -1 placeholders from reaching setMaxResults and setFirstResult.
		return findStudentGraphEntities(true, -1, -1);
	}

	@Override
	public List<StudentGraph> findStudentGraphEntities(int maxResults, int firstResult) {
		return findStudentGraphEntities(false, maxResults, firstResult);
	}

	private List<StudentGraph> findStudentGraphEntities(boolean all, int maxResults, int firstResult) {
		EntityManager em = getEntityManager();
		// Ordering by name keeps pages stable: maxResults 10 with firstResult 0 returns the first
		// ten graphs alphabetically.
		Query q = em.createQuery("select object(o) from StudentGraph as o order by o.name");
		if (!all) {
			q.setMaxResults(maxResults);
			q.setFirstResult(firstResult);
		}
		return (List<StudentGraph>) q.getResultList();
	}

	@Override
	public StudentGraph findStudentGraph(Integer id) {
		EntityManager em = getEntityManager();
		// Returns null when no graph has this id.
		return em.find(StudentGraph.class, id);
	}

	@Override
	public List<StudentGraph> findStudentGraphByStudentId(String id, Profile profile) {
		EntityManager em = getEntityManager();
		// The student is matched by the string studentId column rather than through an entity
		// relation.
		Query q = em.createQuery("select object(o) from StudentGraph as o where o.studentId=:id AND "
				+ "o.profile =:profile");
		q.setParameter("id", id);
		q.setParameter("profile", profile);
		q.setHint("eclipselink.refresh", "True");
		return q.getResultList();
	}

	@Override
	public StudentGraph findStudentGraph(String id, String graphUniqueNo,Profile profile) {
		EntityManager em = getEntityManager();
		StudentGraph graph = null;
		List<StudentGraph> graphList = new ArrayList<StudentGraph>();
		Query q = em.createQuery("select object(o) from StudentGraph as o where o.graphUniqueNo=:graphUniqueNo"
				+ " AND o.profile=:profile AND o.studentId=:id");
		q.setParameter("id", id);
		q.setParameter("graphUniqueNo", graphUniqueNo);
		q.setParameter("profile", profile);
		q.setHint("eclipselink.refresh", "True");
		graphList = q.getResultList();
		// Matches on the unique number, profile and student id together, then takes the first row
		// or returns null.
		if (graphList != null && graphList.size() > 0) {
			graph = graphList.get(0);
		}
		return graph;
	}

}
