/*
 * Reads subject-mark rows through JPA, always restricted to the caller's profile, and returns them
 * to the service layer. The list queries fall into three groups. The first is paged listing. The
 * second is a set of per-student loops that run one fixed query per student and concatenate the
 * results. The third builds JPQL at run time, where each optional filter adds a WHERE clause and
 * then binds its parameter under the same null check. The class keeps no state between calls
 * except the logger; each method gets the entity manager from JpaDao and creates fresh Query
 * objects.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.MarksGrades;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Subject;
import com.sysabex.sisadmin.entity.SubjectMarks;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * Mark queries set the EclipseLink refresh hint so that results reflect the database rather than
 * cached entities.
 */
@Transactional
@Repository("subjectMarksJpa")
public class SubjectMarksJpaController extends JpaDao<Integer, SubjectMarks> implements SubjectMarksDao {

	/**
	 * Used only for debug output, which covers whether the entity manager is open, the generated
	 * JPQL and the returned rows.
	 */
	private Logger log = Logger.getLogger(SubjectMarksJpaController.class);

	public List<SubjectMarks> findSubjectMarksEntities(Profile profile) {
		// Passing true makes the helper skip paging, so the two -1 arguments are never read.
		return findSubjectMarksEntities(true, -1, -1, profile);
	}

	public List<SubjectMarks> findSubjectMarksEntities(int maxResults, int firstResult, Profile profile) {
		// firstResult is a zero-based row offset and maxResults a page size; for example, 20 and
		// 40 return rows 41 to 60 of the profile's marks.
		return findSubjectMarksEntities(false, maxResults, firstResult, profile);
	}

	/**
	 * There is no ORDER BY, so page boundaries depend on the order the database returns rows in.
	 */
	private List<SubjectMarks> findSubjectMarksEntities(boolean all, int maxResults, int firstResult, Profile profile) {
		Query q = getEntityManager().createQuery("select object(o) from SubjectMarks as o WHERE o.profile=:profile");
		q.setParameter("profile", profile);
		if (!all) {
			q.setMaxResults(maxResults);
			q.setFirstResult(firstResult);
		}
		// The hint is set on this query only, so each returned entity is reloaded from its row
		// even if the persistence context already holds it.
		q.setHint("eclipselink.refresh", true);
		return q.getResultList();
	}

	public SubjectMarks findSubjectMarks(Long id) {
		// EntityManager.find looks up by primary key and returns null rather than throwing when no
		// row exists; no profile filter is applied here.
		return getEntityManager().find(SubjectMarks.class, id);
	}

	public int getSubjectMarksCount() {
		// Counts every SubjectMarks row across all profiles, so it can exceed what
		// findSubjectMarksEntities returns; the Long count is narrowed to int.
		return ((Long) getEntityManager().createQuery("select count(o) from SubjectMarks as o").getSingleResult())
				.intValue();
	}

	/**
	 * Runs one query per student and appends the results in student-list order. A query that
	 * throws is printed and skipped, so that student's marks are simply absent and the remaining
	 * students are still read.
	 */
	public List<SubjectMarks> findMarksBySubjectTermSub(Subject subject, Integer termValue,
			List<Student> subjectMarkStudentList, Profile profile) {
		EntityManager em = getEntityManager();
		log.debug(" is em Open:" + em.isOpen());
		// Starts empty and is returned as is when the student list is empty, so callers get an
		// empty list, never null.
		List subjectMarksList = new ArrayList();
		Query subMarkQuery;
		// Costs one database round trip per student; for example, a class of 30 students issues 30
		// queries.
		for (Student student : subjectMarkStudentList) {
			try {
				subMarkQuery = em.createQuery("SELECT sm FROM SubjectMarks sm "
						+ "WHERE sm.subject=:subject AND sm.student=:student " + "AND sm.term=:term "
						+ "AND sm.profile=:profile");
				subMarkQuery.setParameter("subject", subject);
				subMarkQuery.setParameter("student", student);
				subMarkQuery.setParameter("term", termValue);
				subMarkQuery.setParameter("profile", profile);
				subMarkQuery.setHint("eclipselink.refresh", true);
				// addAll appends without removing duplicates, so two entries for the same student
				// in the list add that student's marks twice.
				subjectMarksList.addAll(subMarkQuery.getResultList());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		log.debug("submarks" + subjectMarksList);
		return subjectMarksList;
	}

	/**
	 * Same per-student loop as the term variant but filters on test, so marks from every term with
	 * that test number are included.
	 */
	public List<SubjectMarks> findMarksBySubjectTestSub(Subject subject, Integer testNo,
			List<Student> subjectMarkStudentList, Profile profile) {
		EntityManager em = getEntityManager();
		log.debug(" is em Open:" + em.isOpen());
		List subjectMarksList = new ArrayList();
		Query subMarkQuery;
		// The term is not bound, so with tests 1 and 2 in each of two terms, asking for test 1
		// returns that test's marks from both terms.
		for (Student student : subjectMarkStudentList) {
			try {
				subMarkQuery = em.createQuery("SELECT sm FROM SubjectMarks sm "
						+ "WHERE sm.subject=:subject AND sm.student=:student " + "AND sm.test=:test "
						+ "AND sm.profile=:profile");
				subMarkQuery.setParameter("subject", subject);
				subMarkQuery.setParameter("student", student);
				subMarkQuery.setParameter("test", testNo);
				subMarkQuery.setParameter("profile", profile);
				subMarkQuery.setHint("eclipselink.refresh", true);
				subjectMarksList.addAll(subMarkQuery.getResultList());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		log.debug("submarks" + subjectMarksList);
		return subjectMarksList;
	}

	/**
	 * Per-student loop requiring subject, term and test to all match. A failing student is printed
	 * and skipped rather than ending the call.
	 */
	public List<SubjectMarks> findMarksBySubjectTermTestSub(Subject subject, Integer termValue, Integer testNo,
			List<Student> subjectMarkStudentList, Profile profile) {
		EntityManager em = getEntityManager();
		log.debug(" is em Open:" + em.isOpen());
		List subjectMarksList = new ArrayList();
		Query subMarkQuery;
		// This list form can return several rows per student when more than one mark matches,
		// unlike the single-student overload, which keeps only the first.
		for (Student student : subjectMarkStudentList) {
			try {
				subMarkQuery = em.createQuery("SELECT sm FROM SubjectMarks sm "
						+ "WHERE sm.subject=:subject AND sm.student=:student " + "AND sm.term=:term "
						+ "AND sm.profile=:profile " + "AND sm.test=:test");
				subMarkQuery.setParameter("subject", subject);
				subMarkQuery.setParameter("student", student);
				subMarkQuery.setParameter("term", termValue);
				subMarkQuery.setParameter("profile", profile);
				subMarkQuery.setParameter("test", testNo);
				subMarkQuery.setHint("eclipselink.refresh", true);
				subjectMarksList.addAll(subMarkQuery.getResultList());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		log.debug("submarks" + subjectMarksList);
		return subjectMarksList;

	}

	/**
	 * Builds the JPQL from the non-null filters. Each optional clause must bind its parameter
	 * below under the same null check; otherwise the query references an unbound or undeclared
	 * parameter.
	 */
	public List<SubjectMarks> findMarksByGrade(Grade selectedGrade, Section selectedSection, Integer selectedTerm,
			Integer selectedTest, Profile profile) {
		EntityManager em = getEntityManager();
		log.debug(" is em Open:" + em.isOpen());
		List subjectMarksList = new ArrayList();
		Query subMarkQuery;

		try {
			// Grade and profile are the only fixed filters. For example, with section null, term 2
			// and test null, the query becomes the base clause plus " AND sm.term=:term" and the
			// ORDER BY, and only grade, profile and term are bound.
			String queryStr = "SELECT sm FROM SubjectMarks sm " + "WHERE sm.student.grade=:grade AND "
					+ "sm.profile=:profile";
			if (selectedSection != null) {
				queryStr = queryStr.concat(" AND sm.student.section=:section");
			}
			if (selectedTerm != null) {
				queryStr = queryStr.concat(" AND sm.term=:term");
			}
			if (selectedTest != null) {
				queryStr = queryStr.concat(" AND sm.test=:test");
			}
			// Ordering by student id and then subject orderId keeps each student's marks together
			// and in subject order.
			queryStr = queryStr.concat(" ORDER BY sm.student.id,sm.subject.orderId");
			log.debug("submarks query: " + queryStr);
			subMarkQuery = em.createQuery(queryStr);
			// Grade and profile are bound unconditionally because the base string always contains
			// both parameters.
			subMarkQuery.setParameter("grade", selectedGrade);
			subMarkQuery.setParameter("profile", profile);
			if (selectedSection != null) {
				subMarkQuery.setParameter("section", selectedSection);
			}
			if (selectedTerm != null) {
				subMarkQuery.setParameter("term", selectedTerm);
			}
			if (selectedTest != null) {
				subMarkQuery.setParameter("test", selectedTest);
			}
			subMarkQuery.setHint("eclipselink.refresh", true);
			subjectMarksList.addAll(subMarkQuery.getResultList());
		} catch (RuntimeException e) {
			e.printStackTrace();
			throw e;
		}

		log.debug("submarks :" + subjectMarksList);
		return subjectMarksList;
	}

	/**
	 * Same dynamic filtering as findMarksByGrade with the student always bound. Exceptions are
	 * printed and an empty list is returned.
	 */
	public List<SubjectMarks> findMarksByStudent(Grade selectedGrade, Section selectedSection, Student student,
			Integer selectedTerm, Integer selectedTest, Profile profile) {
		EntityManager em = getEntityManager();
		log.debug(" is em Open:" + em.isOpen());
		List subjectMarksList = new ArrayList();
		Query subMarkQuery;

		try {
			// Grade is still required alongside the student, so a student whose current grade
			// differs from selectedGrade returns no rows.
			String queryStr = "SELECT sm FROM SubjectMarks sm " + "WHERE sm.student.grade=:grade AND "
					+ "sm.profile=:profile AND sm.student=:student";
			if (selectedSection != null) {
				queryStr = queryStr.concat(" AND sm.student.section=:section");
			}
			if (selectedTerm != null) {
				queryStr = queryStr.concat(" AND sm.term=:term");
			}
			if (selectedTest != null) {
				queryStr = queryStr.concat(" AND sm.test=:test");
			}
			queryStr = queryStr.concat(" ORDER BY sm.student.id,sm.subject.orderId");
			log.debug("submarks query: " + queryStr);
			subMarkQuery = em.createQuery(queryStr);
			subMarkQuery.setParameter("grade", selectedGrade);
			subMarkQuery.setParameter("profile", profile);
			// The student parameter appears in the base clause, so it is bound before the optional
			// ones, just like grade and profile.
			subMarkQuery.setParameter("student", student);
			if (selectedSection != null) {
				subMarkQuery.setParameter("section", selectedSection);
			}
			if (selectedTerm != null) {
				subMarkQuery.setParameter("term", selectedTerm);
			}
			if (selectedTest != null) {
				subMarkQuery.setParameter("test", selectedTest);
			}
			subMarkQuery.setHint("eclipselink.refresh", true);
			subjectMarksList.addAll(subMarkQuery.getResultList());
		} catch (Exception e) {
			// The failure is swallowed here, so an empty result can mean either no marks or a
			// failed query.
			e.printStackTrace();
		}

		log.debug("submarks :" + subjectMarksList);
		return subjectMarksList;
	}

	/**
	 * There is no try/catch here, so a query failure reaches the caller. Rows are ordered by term
	 * and then test.
	 */
	public List<SubjectMarks> findMarksByStudent(Student student, Profile profile) {
		EntityManager em = getEntityManager();
		log.debug(" is em Open:" + em.isOpen());
		List subjectMarksList = new ArrayList();
		Query subMarkQuery;

		// No subject ordering is applied, so within one term and test the subjects come back in
		// database order.
		subMarkQuery = em.createQuery(
				"SELECT sm FROM SubjectMarks sm " + "WHERE sm.student=:student AND sm.profile=:profile "
						+ "ORDER BY sm.term, sm.test");
		subMarkQuery.setParameter("student", student);
		subMarkQuery.setParameter("profile", profile);
		subMarkQuery.setHint("eclipselink.refresh", true);
		subjectMarksList.addAll(subMarkQuery.getResultList());
		log.debug("submarks" + subjectMarksList);
		return subjectMarksList;
	}

	/**
	 * Unlike the list variants this sets no refresh hint, so a cached instance may be returned. It
	 * gives the first match or null.
	 */
	public SubjectMarks findMarksBySubjectTermTestSub(Subject subject, Integer termValue, Integer testNo,
			Student student, Profile profile) {
		EntityManager em = getEntityManager();
		log.debug(" is em Open:" + em.isOpen());
		SubjectMarks sm = null;
		Query subMarkQuery = em.createQuery("SELECT sm FROM SubjectMarks sm "
				+ "WHERE sm.subject=:subject AND sm.student=:student " + "AND sm.term=:term "
				+ "AND sm.profile=:profile " + "AND sm.test=:test");
		subMarkQuery.setParameter("subject", subject);
		subMarkQuery.setParameter("student", student);
		subMarkQuery.setParameter("term", termValue);
		subMarkQuery.setParameter("profile", profile);
		subMarkQuery.setParameter("test", testNo);
		// getResultList is used instead of getSingleResult, so no match yields null instead of
		// NoResultException, and several matches do not raise NonUniqueResultException.
		List smList = subMarkQuery.getResultList();
		if (smList != null && smList.size() > 0) {
			// With no ORDER BY, which of several matching rows ends up first is decided by the
			// database.
			sm = (SubjectMarks) smList.get(0);
		}
		log.debug("submarks" + sm);
		return sm;
	}

	/**
	 * Grade and profile always apply. Section, term, test, subject and marks grade each add a
	 * clause only when non-null.
	 */
	public List<SubjectMarks> findMarksByMarksGrade(Grade selectedGrade, Section selectedSection, Integer selectedTerm,
			Integer selectedTest, Subject subject, MarksGrades markGrades, Profile profile) {
		EntityManager em = getEntityManager();
		log.debug(" is em Open:" + em.isOpen());
		List subjectMarksList = new ArrayList();
		Query subMarkQuery;

		try {
			// Unlike findMarksByStudent, no student clause is added, so the result covers every
			// student in the grade who matches the other filters.
			String queryStr = "SELECT sm FROM SubjectMarks sm " + "WHERE sm.student.grade=:grade AND "
					+ "sm.profile=:profile";
			if (selectedSection != null) {
				queryStr = queryStr.concat(" AND sm.student.section=:section");
			}
			if (selectedTerm != null) {
				queryStr = queryStr.concat(" AND sm.term=:term");
			}
			if (selectedTest != null) {
				queryStr = queryStr.concat(" AND sm.test=:test");
			}
			if (subject != null) {
				// The subject filter compares entities, so it matches marks whose subject is the
				// passed entity.
				queryStr = queryStr.concat(" AND sm.subject=:subject");
			}
			if (markGrades != null) {
				// The JPQL parameter is named markGrade, and the binding below must use that same
				// name.
				queryStr = queryStr.concat(" AND sm.markGrade=:markGrade");
			}
			// The ORDER BY always goes last because it must follow every WHERE clause appended
			// above.
			queryStr = queryStr.concat(" ORDER BY sm.student.id,sm.subject.orderId");
			log.debug("submarks query: " + queryStr);
			subMarkQuery = em.createQuery(queryStr);
			subMarkQuery.setParameter("grade", selectedGrade);
			subMarkQuery.setParameter("profile", profile);
			if (selectedSection != null) {
				subMarkQuery.setParameter("section", selectedSection);
			}
			if (selectedTerm != null) {
				subMarkQuery.setParameter("term", selectedTerm);
			}
			if (selectedTest != null) {
				subMarkQuery.setParameter("test", selectedTest);
			}
			if (subject != null) {
				subMarkQuery.setParameter("subject", subject);
			}
			if (markGrades != null) {
				// This binding sits under the same non-null test as the clause, so the query never
				// declares markGrade without a value or receives a value for an undeclared
				// parameter.
				subMarkQuery.setParameter("markGrade", markGrades);
			}
			subMarkQuery.setHint("eclipselink.refresh", true);
			subjectMarksList.addAll(subMarkQuery.getResultList());
		} catch (RuntimeException e) {
			// Rethrown after printing, matching findMarksByGrade, so a bad filter combination
			// surfaces to the caller.
			e.printStackTrace();
			throw e;
		}

		log.debug("submarks :" + subjectMarksList);
		return subjectMarksList;
	}

}
