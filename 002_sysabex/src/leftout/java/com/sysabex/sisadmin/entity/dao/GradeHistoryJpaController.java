/*
 * Reads GradeHistory rows through JPQL queries on the entity manager inherited from JpaDao, each
 * filtered by some mix of student, grade, section and profile. The listing methods return the
 * history entities. Three student lookups instead project to the related Student and either skip
 * students flagged deleted or inactive, or pick the inactive ones. The two public listing
 * overloads share one private query method that applies paging only when asked. @Transactional on
 * the class runs each public method in a Spring transaction, and no state is kept between calls.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeHistory;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("gradeHistoryJpa")
public class GradeHistoryJpaController extends JpaDao<Integer, GradeHistory> implements GradeHistoryDao {

	@Override
	public List<GradeHistory> findGradeHistoryEntities() {
		// Passes all=true so the -1 placeholders never reach the query, since JPA rejects negative
		// values for setMaxResults and setFirstResult.
		return findGradeHistoryEntities(true, -1, -1);
	}

	@Override
	public List<GradeHistory> findGradeHistoryEntities(int maxResults, int firstResult) {
		// Paging is zero-based: maxResults 10 with firstResult 20 returns the 21st to 30th rows of
		// the query.
		return findGradeHistoryEntities(false, maxResults, firstResult);
	}

	private List<GradeHistory> findGradeHistoryEntities(boolean all, int maxResults, int firstResult) {
		EntityManager em = getEntityManager();
		// The query has no ORDER BY, so the row order, and which rows land on a given page, is
		// left to the database.
		Query q = em.createQuery("select object(o) from GradeHistory as o");
		if (!all) {
			q.setMaxResults(maxResults);
			q.setFirstResult(firstResult);
		}
		return (List<GradeHistory>) q.getResultList();
	}

	/* (non-Javadoc)
	 * @see com.sysabex.sisadmin.entity.dao.GradeHistoryDao#findGradeHistoryByStudent(com.sysabex.sisadmin.entity.Student)
	 */
	@Override
	public List<GradeHistory> findGradeHistoryByStudent(Student student) {
		EntityManager em = getEntityManager();
		Query q = em.createQuery("select object(o) from GradeHistory as o WHERE o.student=:student");
		q.setParameter("student", student);
		return (List<GradeHistory>) q.getResultList();
	}

	/**
	 * Returns the history rows themselves rather than the students, sorted by the student's first
	 * name through the o.student path.
	 */
	@Override
	public List<GradeHistory> findStudentOnGradeSection(Grade grade, Section section, Profile profile) {
		EntityManager em = getEntityManager();
		Query q = em.createQuery("select object(o) from GradeHistory as o WHERE o.grade=:grade AND o.section=:section AND "
				+ "o.profile=:profile order by o.student.firstName");
		q.setParameter("grade", grade);
		q.setParameter("section", section);
		q.setParameter("profile", profile);
		return (List<GradeHistory>) q.getResultList();
	}

	/* (non-Javadoc)
	 * @see com.sysabex.sisadmin.entity.dao.GradeHistoryDao#findGradeHistoryByStudentCurrentProfile(com.sysabex.sisadmin.entity.Student, com.sysabex.sisadmin.entity.Profile)
	 */
	@Override
	public GradeHistory findGradeHistoryByStudentCurrentProfile(Student student, Profile profile) {
		EntityManager em = getEntityManager();
		Query q = em.createQuery("select object(o) from GradeHistory as o WHERE o.student=:student AND o.profile=:profile");
		q.setParameter("student", student);
		q.setParameter("profile", profile);
		// getSingleResult throws NoResultException when the student has no row for the profile and
		// NonUniqueResultException when there are several, so callers get exactly one row or an
		// exception, never null.
		return (GradeHistory) q.getSingleResult();
	}

	@Override
	public List<GradeHistory> findGradeHistoryByGrade(Grade grade, Profile profile) {
		EntityManager em = getEntityManager();
		Query q = em.createQuery("select object(o) from GradeHistory as o where "
				+ "o.grade=:grade and o.profile=:profile");
		q.setParameter("grade", grade);
		q.setParameter("profile", profile);
		return (List<GradeHistory>) q.getResultList();
	}

	/**
	 * Joins through o.student and o.student.history and compares the flags with the string literal
	 * 'false', so a student is listed only when not deleted, not inactive and not discontinued;
	 * the result is sorted by first name.
	 */
	@Override
	public List<Student> findStudentByGradeSection(Grade grade, Section section, Profile profile) {
		EntityManager em = getEntityManager();
		Query q = em.createQuery("select o.student from GradeHistory as o WHERE o.grade=:grade AND o.section=:section AND "
				+ "o.profile=:profile and  o.student.deleted='false' and o.student.inactiveStudent='false' and o.student.history.discontinued='false'order by o.student.firstName");
		q.setParameter("grade", grade);
		q.setParameter("section", section);
		q.setParameter("profile", profile);
		return (List<Student>) q.getResultList();
	}

	/**
	 * Uses the same filter as findStudentByGradeSection, except that inactiveStudent must be
	 * 'true' and the discontinued flag is not checked.
	 */
	@Override
	public List<Student> findInActiveStudentByGradeSection(Grade grade,
			Section section, Profile profile) {
		EntityManager em = getEntityManager();
		Query q = em.createQuery("select o.student from GradeHistory as o WHERE o.grade=:grade AND o.section=:section AND "
				+ "o.profile=:profile and  o.student.deleted='false' and o.student.inactiveStudent='true' order by o.student.firstName");
		q.setParameter("grade", grade);
		q.setParameter("section", section);
		q.setParameter("profile", profile);
		return (List<Student>) q.getResultList();
	}

	/**
	 * Works like findInActiveStudentByGradeSection but covers every section of the grade within
	 * the profile.
	 */
	@Override
	public List<Student> findInActiveStudentByGrade(Grade grade, Profile profile) {
		EntityManager em = getEntityManager();
		Query q = em.createQuery("select o.student from GradeHistory as o WHERE o.grade=:grade  AND "
				+ "o.profile=:profile and  o.student.deleted='false' and o.student.inactiveStudent='true' order by o.student.firstName");
		q.setParameter("grade", grade);
		q.setParameter("profile", profile);
		return (List<Student>) q.getResultList();
	}

}
