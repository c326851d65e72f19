/*
 * Reads StudentExamResult rows through JPQL queries run on the EntityManager inherited from
 * JpaDao, serving as the Spring repository bean studentExamResultJpa with class-level
 * transactions. The two public listing methods share one private worker. The four filter methods
 * each match a Profile plus either a grade and section or a single student, and then either a test
 * number or a term number.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentExamResult;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("studentExamResultJpa")
public class StudentExamResultJpaController extends JpaDao<Integer, StudentExamResult> implements StudentExamResultDao {

    /**
     * Full listing: passes all=true, so the -1 placeholders are never applied as paging limits.
     */
    @Override
    public List<StudentExamResult> findStudentExamResultEntities() {
        return findStudentExamResultEntities(true, -1, -1);
    }

    /**
     * Paged listing: with maxResults 10 and firstResult 20, the worker returns the 21st to 30th
     * results in id order.
     */
    @Override
    public List<StudentExamResult> findStudentExamResultEntities(int maxResults, int firstResult) {
        return findStudentExamResultEntities(false, maxResults, firstResult);
    }

    /**
     * The all flag decides whether paging is applied. JPA rejects negative limits, so callers on
     * the paged path must pass non-negative numbers. Ordering by id keeps page boundaries the same
     * between calls.
     */
    private List<StudentExamResult> findStudentExamResultEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        Query q;
        q = em.createQuery("select object(o) from StudentExamResult as o order by o.id");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public List<StudentExamResult> findByGradeSectionTest(Grade grade, Section section,
            Integer test, Profile profile) {
        EntityManager em = getEntityManager();
        Query q;
        // Parameters are bound by name, so the order of the setParameter calls does not matter,
        // but all four must be set before getResultList runs. There is no ORDER BY, so the
        // database decides the order of the results.
        q = em.createQuery("select object(o) from StudentExamResult as o WHERE  o.grade=:grade AND o.section=:section AND o.test=:test AND o.profile=:profile");
        q.setParameter("grade", grade);
        q.setParameter("test", test);
        q.setParameter("section", section);
        q.setParameter("profile", profile);
        return q.getResultList();
    }

    @Override
    public List<StudentExamResult> findByGradeSectionTerm(Grade grade, Section section,
            Integer term, Profile profile) {
        EntityManager em = getEntityManager();
        Query q;
        q = em.createQuery("select object(o) from StudentExamResult as o WHERE  o.grade=:grade AND o.section=:section AND o.term=:term AND o.profile=:profile");
        q.setParameter("grade", grade);
        q.setParameter("term", term);
        q.setParameter("section", section);
        q.setParameter("profile", profile);
        return q.getResultList();
    }

    @Override
    public List<StudentExamResult> findByStudentTerm(Student student, Integer term, Profile profile) {
        EntityManager em = getEntityManager();
        Query q;
        q = em.createQuery("select object(o) from StudentExamResult as o WHERE  o.student=:student AND o.term=:term AND o.profile=:profile");
        q.setParameter("term", term);
        q.setParameter("student", student);
        q.setParameter("profile", profile);
        return q.getResultList();
    }

    @Override
    public List<StudentExamResult> findByStudentTest(Student student, Integer test, Profile profile) {
        EntityManager em = getEntityManager();
        Query q;
        q = em.createQuery("select object(o) from StudentExamResult as o WHERE  o.student=:student AND o.test=:test AND o.profile=:profile");
        q.setParameter("test", test);
        q.setParameter("profile", profile);
        q.setParameter("student", student);
        return q.getResultList();
    }
}
