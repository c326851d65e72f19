/*
 * Reads StudentExamResult rows through the inherited entity manager. It can list all rows or one
 * page ordered by id. Four filtered lookups combine either a grade and section or a single student
 * with either a term or a test number, always within one Profile. The listing methods share a
 * private helper that applies paging only when all is false.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentExamResult;

import java.util.List;

import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("studentExamResultJpa")
public class StudentExamResultJpaController extends JpaDao<Integer, StudentExamResult> implements StudentExamResultDao {

    @Override
    public List<StudentExamResult> findStudentExamResultEntities() {
        return findStudentExamResultEntities(true, -1, -1);
    }

    @Override
    public List<StudentExamResult> findStudentExamResultEntities(int maxResults, int firstResult) {
        // Arguments arrive in the helper's own order, maxResults then firstResult, so nothing is
        // swapped.
        return findStudentExamResultEntities(false, maxResults, firstResult);
    }

    /**
     * When all is true both setters are skipped, which keeps the -1 placeholders away from Query,
     * since it rejects negative values.
     */
    private List<StudentExamResult> findStudentExamResultEntities(boolean all, int maxResults, int firstResult) {
        Query query = getEntityManager().createQuery("select object(o) from StudentExamResult as o order by o.id");
        if (!all) {
            query.setMaxResults(maxResults);
            query.setFirstResult(firstResult);
        }
        return query.getResultList();
    }

    @Override
    public List<StudentExamResult> findByGradeSectionTest(Grade grade, Section section, Integer test, Profile profile) {
        // Every condition is joined with AND, so a row must match all four values. The order of
        // the setParameter calls does not matter because binding is by name.
        Query query = getEntityManager().createQuery("select object(o) from StudentExamResult as o WHERE  o.grade=:grade AND o.section=:section AND o.test=:test AND o.profile=:profile");
        query.setParameter("grade", grade);
        query.setParameter("test", test);
        query.setParameter("section", section);
        query.setParameter("profile", profile);
        return query.getResultList();
    }

    @Override
    public List<StudentExamResult> findByGradeSectionTerm(Grade grade, Section section, Integer Term, Profile profile) {
        // The Java parameter is named Term but binds to the lowercase :term placeholder. It is the
        // placeholder name, not the variable name, that must match the query string; otherwise
        // Query throws IllegalArgumentException.
        Query query = getEntityManager().createQuery("select object(o) from StudentExamResult as o WHERE  o.grade=:grade AND o.section=:section AND o.term=:term AND o.profile=:profile");
        query.setParameter("grade", grade);
        query.setParameter("term", Term);
        query.setParameter("section", section);
        query.setParameter("profile", profile);
        return query.getResultList();
    }

    @Override
    public List<StudentExamResult> findByStudentTerm(Student student, Integer Term, Profile profile) {
        // Scoped to one student instead of a grade and section, so it returns that student's
        // results for the given term within the profile.
        Query query = getEntityManager().createQuery("select object(o) from StudentExamResult as o WHERE  o.student=:student AND o.term=:term AND o.profile=:profile");
        query.setParameter("term", Term);
        query.setParameter("student", student);
        query.setParameter("profile", profile);
        return query.getResultList();
    }

    @Override
    public List<StudentExamResult> findByStudentTest(Student student, Integer Test, Profile profile) {
        // Mirrors findByStudentTerm, with o.test in place of o.term.
        Query query = getEntityManager().createQuery("select object(o) from StudentExamResult as o WHERE  o.student=:student AND o.test=:test AND o.profile=:profile");
        query.setParameter("test", Test);
        query.setParameter("profile", profile);
        query.setParameter("student", student);
        return query.getResultList();
    }

}
