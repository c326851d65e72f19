/*
 * Reads SubjectMarks rows through JPA queries on the entity manager supplied by the JpaDao base,
 * and most of the queries are limited to one Profile. The list methods come in two shapes.
 * Per-student loops run one query per student for a subject plus a term, a test or both. Single
 * queries build their JPQL text from whichever optional filters are non-null and order rows by
 * student id, then subject orderId. Most queries set the EclipseLink refresh hint, and the class
 * is a transactional Spring repository, so each public call made through the Spring proxy runs in
 * a transaction.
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

@Transactional
@Repository("subjectMarksJpa")
public class SubjectMarksJpaController extends JpaDao<Integer, SubjectMarks> implements SubjectMarksDao {

    private Logger log = Logger.getLogger(SubjectMarksJpaController.class);

    public SubjectMarksJpaController() {
    }

    public List<SubjectMarks> findSubjectMarksEntities(Profile profile) {

        // Passing all=true makes the private overload skip paging, so the -1 values never reach
        // setMaxResults or setFirstResult.
        return findSubjectMarksEntities(true, -1, -1, profile);
    }

    public List<SubjectMarks> findSubjectMarksEntities(int maxResults, int firstResult, Profile profile) {
        // Example: maxResults 10 and firstResult 20 skips twenty matching rows and returns at most
        // the next ten. The query has no ORDER BY, so the database decides which rows make up a
        // page.
        return findSubjectMarksEntities(false, maxResults, firstResult, profile);
    }

    private List<SubjectMarks> findSubjectMarksEntities(boolean all, int maxResults, int firstResult, Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from SubjectMarks as o WHERE o.profile=:profile");
        q.setParameter("profile", profile);

        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        // This hint makes EclipseLink reload the returned marks from the database instead of
        // reusing cached copies, so changes written elsewhere are visible.
        q.setHint("eclipselink.refresh", true);

        return q.getResultList();
    }

    /**
     * Looks up the primary key with no profile filter. em.find returns null when no row has this
     * id.
     */
    public SubjectMarks findSubjectMarks(Long id) {
        EntityManager em = getEntityManager();
        return em.find(SubjectMarks.class, id);
    }

    /**
     * Counts marks across every profile, while the list methods above filter by profile.
     */
    public int getSubjectMarksCount() {
        EntityManager em = getEntityManager();
        return ((Long) em.createQuery("select count(o) from SubjectMarks as o").getSingleResult()).intValue();
    }

    /**
     * Runs one query per student, so a list of n students costs n queries. Results are appended in
     * stuList order, and an empty list returns an empty result without querying. Test is not
     * filtered, so a student's marks for every test in the term come back.
     */
    @Override
    public List<SubjectMarks> findMarksBySubjectTermSub(final Subject subject, final Integer term, final List<Student> stuList, final Profile profile) {

        EntityManager em = getEntityManager();
        log.debug(" is em Open:" + em.isOpen());

        List<SubjectMarks> submark = new ArrayList<SubjectMarks>();

        for (final Student stud : stuList) {

            try {
                Query q = em.createQuery("SELECT sm FROM SubjectMarks sm WHERE sm.subject=:subject AND sm.student=:student AND sm.term=:term AND sm.profile=:profile");
                q.setParameter("subject", subject);
                q.setParameter("student", stud);
                q.setParameter("term", term);
                q.setParameter("profile", profile);
                q.setHint("eclipselink.refresh", true);

                submark.addAll(q.getResultList());
            } catch (Exception e) {
                // A failing query is printed and that student's rows are left out. The loop moves
                // on to the next student, so the returned list simply lacks that student.
                e.printStackTrace();
            }
        }
        log.debug("submarks" + submark);
        return submark;
    }

    /**
     * Same per-student loop as the term variant, but it filters on test instead of term, so
     * matching marks from any term are returned.
     */
    @Override
    public List<SubjectMarks> findMarksBySubjectTestSub(final Subject subject, final Integer test, final List<Student> stuList, final Profile profile) {

        EntityManager em = getEntityManager();
        log.debug(" is em Open:" + em.isOpen());

        List<SubjectMarks> submark = new ArrayList<SubjectMarks>();

        for (final Student stud : stuList) {

            try {
                Query q = em.createQuery("SELECT sm FROM SubjectMarks sm WHERE sm.subject=:subject AND sm.student=:student AND sm.test=:test AND sm.profile=:profile");
                q.setParameter("subject", subject);
                q.setParameter("student", stud);
                q.setParameter("test", test);
                q.setParameter("profile", profile);
                q.setHint("eclipselink.refresh", true);

                submark.addAll(q.getResultList());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        log.debug("submarks" + submark);
        return submark;
    }

    /**
     * Per-student loop that matches term and test together. Each student adds every matching row,
     * not just one, so duplicates in storage show up as several entries.
     */
    @Override
    public List<SubjectMarks> findMarksBySubjectTermTestSub(final Subject subject, final Integer term, final Integer test, final List<Student> stuList, final Profile profile) {

        EntityManager em = getEntityManager();
        log.debug(" is em Open:" + em.isOpen());

        List<SubjectMarks> submark = new ArrayList<SubjectMarks>();

        for (final Student stud : stuList) {

            try {
                Query q = em.createQuery("SELECT sm FROM SubjectMarks sm WHERE sm.subject=:subject AND sm.student=:student AND sm.term=:term AND sm.profile=:profile AND sm.test=:test");
                q.setParameter("subject", subject);
                q.setParameter("student", stud);
                q.setParameter("term", term);
                q.setParameter("profile", profile);
                q.setParameter("test", test);
                q.setHint("eclipselink.refresh", true);

                submark.addAll(q.getResultList());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        log.debug("submarks" + submark);
        return submark;
    }

    /**
     * Grade and profile are always filtered. Section, term and test are added only when non-null,
     * so passing null widens the search. Any failure is printed and thrown to the caller.
     */
    @Override
    public List<SubjectMarks> findMarksByGrade(final Grade grade, final Section section, final Integer term, final Integer test, final Profile profile) {

        EntityManager em = getEntityManager();
        log.debug(" is em Open:" + em.isOpen());

        List<SubjectMarks> submark = new ArrayList<SubjectMarks>();
        try {

            String queryString = "SELECT sm FROM SubjectMarks sm WHERE sm.student.grade=:grade AND sm.profile=:profile";

            // Each optional clause is appended under the same null check that later binds its
            // parameter. If the two ever disagree, binding or execution fails and the catch passes
            // the error on.
            if (section != null) {
                queryString += " AND sm.student.section=:section";
            }

            if (term != null) {
                queryString += " AND sm.term=:term";
            }
            if (test != null) {
                queryString += " AND sm.test=:test";
            }

            // Ordering by student id, then subject orderId, keeps each student's rows together
            // with subjects in their configured order.
            queryString += " ORDER BY sm.student.id,sm.subject.orderId";

            log.debug("submarks query: " + queryString);

            // Example: section null, term 2 and test null give "... sm.profile=:profile AND
            // sm.term=:term ORDER BY ...", and only grade, profile and term are bound below.
            Query q = em.createQuery(queryString);
            q.setParameter("grade", grade);
            q.setParameter("profile", profile);
            if (section != null) {
                q.setParameter("section", section);
            }

            if (term != null) {
                q.setParameter("term", term);
            }
            if (test != null) {
                q.setParameter("test", test);
            }
            q.setHint("eclipselink.refresh", true);

            submark.addAll(q.getResultList());
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        log.debug("submarks :" + submark);
        return submark;
    }

    /**
     * Works like findMarksByGrade with a required student filter, and section, term and test stay
     * optional. Here a failure is printed and not rethrown. Because addAll is the last step in the
     * try, the caller then gets an empty list.
     */
    @Override
    public List<SubjectMarks> findMarksByStudent(final Grade grade, final Section section, final Student student, final Integer term, final Integer test, final Profile profile) {

        EntityManager em = getEntityManager();
        log.debug(" is em Open:" + em.isOpen());

        List<SubjectMarks> submark = new ArrayList<SubjectMarks>();
        try {

            String queryString = "SELECT sm FROM SubjectMarks sm WHERE sm.student.grade=:grade AND sm.profile=:profile AND sm.student=:student";

            if (section != null) {
                queryString += " AND sm.student.section=:section";
            }

            if (term != null) {
                queryString += " AND sm.term=:term";
            }
            if (test != null) {
                queryString += " AND sm.test=:test";
            }

            queryString += " ORDER BY sm.student.id,sm.subject.orderId";

            log.debug("submarks query: " + queryString);

            Query q = em.createQuery(queryString);
            q.setParameter("grade", grade);
            q.setParameter("profile", profile);
            q.setParameter("student", student);
            if (section != null) {
                q.setParameter("section", section);
            }

            if (term != null) {
                q.setParameter("term", term);
            }
            if (test != null) {
                q.setParameter("test", test);
            }
            q.setHint("eclipselink.refresh", true);

            submark.addAll(q.getResultList());
        } catch (Exception e) {
            e.printStackTrace();
        }
        log.debug("submarks :" + submark);
        return submark;
    }

    /**
     * Returns all marks of one student in one profile, ordered by term then test. There is no try
     * block, so query errors reach the caller.
     */
    @Override
    public List<SubjectMarks> findMarksByStudent(final Student student, final Profile profile) {

        EntityManager em = getEntityManager();
        log.debug(" is em Open:" + em.isOpen());

        List<SubjectMarks> submark = new ArrayList<SubjectMarks>();
        Query q = em.createQuery("SELECT sm FROM SubjectMarks sm WHERE sm.student=:student AND sm.profile=:profile ORDER BY sm.term, sm.test");
        q.setParameter("student", student);
        q.setParameter("profile", profile);

        q.setHint("eclipselink.refresh", true);

        submark.addAll(q.getResultList());

        log.debug("submarks" + submark);
        return submark;

    }

    /**
     * Returns the first matching row, or null when none match. No refresh hint is set, so the
     * entity may come from the persistence context. With no ordering, the database decides which
     * of several matches comes first.
     */
    public SubjectMarks findMarksBySubjectTermTestSub(final Subject subject, final Integer term, final Integer test, final Student student, final Profile profile) {

        EntityManager em = getEntityManager();
        log.debug(" is em Open:" + em.isOpen());

        SubjectMarks submark = null;
        Query q = em.createQuery("SELECT sm FROM SubjectMarks sm WHERE sm.subject=:subject AND sm.student=:student AND sm.term=:term AND sm.profile=:profile AND sm.test=:test");
        q.setParameter("subject", subject);
        q.setParameter("student", student);
        q.setParameter("term", term);
        q.setParameter("profile", profile);
        q.setParameter("test", test);

        List<SubjectMarks> subMarksList = q.getResultList();

        // An empty result leaves submark null, and that null is what gets returned.
        if (subMarksList != null && subMarksList.size() > 0) {
            submark = subMarksList.get(0);
        }

        log.debug("submarks" + submark);
        return submark;

    }

    /**
     * Grade and profile are required. Section, term, test, subject and marksGrade each narrow the
     * search only when non-null. Any failure is printed and thrown to the caller.
     */
    @Override
    public List<SubjectMarks> findMarksByMarksGrade(final Grade grade, final Section section, final Integer term, final Integer test, final Subject subject, final MarksGrades marksGrade, final Profile profile) {

        EntityManager em = getEntityManager();
        log.debug(" is em Open:" + em.isOpen());

        List<SubjectMarks> submark = new ArrayList<SubjectMarks>();
        try {

            String queryString = "SELECT sm FROM SubjectMarks sm WHERE sm.student.grade=:grade AND sm.profile=:profile";

            if (section != null) {
                queryString += " AND sm.student.section=:section";
            }

            if (term != null) {
                queryString += " AND sm.term=:term";
            }
            if (test != null) {
                queryString += " AND sm.test=:test";
            }
            if (subject != null) {
                queryString += " AND sm.subject=:subject";
            }
            if (marksGrade != null) {
                // Compares the SubjectMarks field markGrade with the MarksGrades argument. The
                // bind below uses the same parameter name, markGrade.
                queryString += " AND sm.markGrade=:markGrade";
            }

            queryString += " ORDER BY sm.student.id,sm.subject.orderId";

            log.debug("submarks query: " + queryString);

            // Example: with only subject and marksGrade given, the text gains " AND
            // sm.subject=:subject AND sm.markGrade=:markGrade" and four parameters are bound:
            // grade, profile, subject and markGrade.
            Query q = em.createQuery(queryString);
            q.setParameter("grade", grade);
            q.setParameter("profile", profile);
            if (section != null) {
                q.setParameter("section", section);
            }

            if (term != null) {
                q.setParameter("term", term);
            }
            if (test != null) {
                q.setParameter("test", test);
            }
            if (subject != null) {
                q.setParameter("subject", subject);
            }
            if (marksGrade != null) {
                q.setParameter("markGrade", marksGrade);
            }
            q.setHint("eclipselink.refresh", true);

            submark.addAll(q.getResultList());

        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        log.debug("submarks :" + submark);
        return submark;
    }

    /**
     * All five arguments are bound unconditionally, so each one always takes part in the filter;
     * findMarksByGrade instead widens its search on null. No refresh hint is set here.
     */
    @Override
    public List<SubjectMarks> findParentMarksByTestTerm(final Grade grade, final Section section, final Integer term, final Integer test, final Profile profile) {

        EntityManager em = getEntityManager();
        log.debug(" is em Open:" + em.isOpen());

        List<SubjectMarks> submark = new ArrayList<SubjectMarks>();

        Query q = em.createQuery("SELECT sm FROM SubjectMarks sm WHERE sm.student.grade=:grade AND sm.student.section=:section AND sm.term=:term AND sm.profile=:profile AND sm.test=:test ");
        q.setParameter("grade", grade);
        q.setParameter("section", section);
        q.setParameter("term", term);
        q.setParameter("profile", profile);
        q.setParameter("test", test);

        // Only execution sits inside the try. Errors from building the query or binding parameters
        // still propagate. An execution failure is logged and thrown to the caller.
        try {

            submark.addAll(q.getResultList());
        } catch (Exception e) {
            log.error("findParentMarksByTestTerm query failed", e);
            throw e;
        }

        log.debug("submarks" + submark);
        return submark;
    }
}
