/*
 * Queries GradeHistory rows, which hold a student, grade, section and profile. Finders return
 * either the history rows themselves or only the students they point to. The student-returning
 * finders select o.student, filter on the student's deleted and inactiveStudent flags, and sort by
 * first name. The full and paged list methods share a private builder that has no filter and no
 * ordering.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeHistory;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;

import java.util.List;

import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("gradeHistoryJpa")
public class GradeHistoryJpaController extends JpaDao<Integer, GradeHistory> implements GradeHistoryDao {

    @Override
    public List<GradeHistory> findGradeHistoryEntities() {
        return findGradeHistoryEntities(true, -1, -1);
    }

    @Override
    public List<GradeHistory> findGradeHistoryEntities(int maxResults, int firstResult) {
        return findGradeHistoryEntities(false, maxResults, firstResult);
    }

    @SuppressWarnings("unchecked")
    private List<GradeHistory> findGradeHistoryEntities(boolean all, int maxResults, int firstResult) {
        javax.persistence.Query q = getEntityManager().createQuery("select object(o) from GradeHistory as o");
        // Paging is applied only when requested. With no ORDER BY, the database decides the row
        // order behind each page.
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<GradeHistory> findGradeHistoryByStudent(Student sp) {
        // This query matches across all profiles, so it returns the student's history from every
        // profile.
        javax.persistence.Query  q = getEntityManager().createQuery("select object(o) from GradeHistory as o WHERE o.student=:student");
        q.setParameter("student", sp);
        return  q.getResultList();
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<GradeHistory> findStudentOnGradeSection(Grade g, Section sect, Profile p) {
        javax.persistence.Query q = getEntityManager().createQuery("select object(o) from GradeHistory as o WHERE o.grade=:grade AND o.section=:section AND o.profile=:profile order by o.student.firstName");
        q.setParameter("grade", g);
        q.setParameter("section", sect);
        q.setParameter("profile", p);
        return q.getResultList();
    }

    @Override
    public GradeHistory findGradeHistoryByStudentCurrentProfile(Student s, Profile p) {
        javax.persistence.Query q = getEntityManager().createQuery("select object(o) from GradeHistory as o WHERE o.student=:student AND o.profile=:profile");
        q.setParameter("student", s);
        q.setParameter("profile", p);
        // getSingleResult throws NoResultException when the student has no history in this
        // profile. It throws NonUniqueResultException when the student has more than one.
        return (GradeHistory) q.getSingleResult();
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<GradeHistory> findGradeHistoryByGrade(Grade grade, Profile p) {
        javax.persistence.Query q = getEntityManager().createQuery("select object(o) from GradeHistory as o where o.grade=:grade and o.profile=:profile");
        q.setParameter("grade", grade);
        q.setParameter("profile", p);
        return q.getResultList();
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<Student> findStudentByGradeSection(Grade g, Section sect, Profile p) {
        // Returns only students for whom deleted, inactiveStudent and history.discontinued each
        // equal the string literal 'false'.
        javax.persistence.Query q = getEntityManager().createQuery("select o.student from GradeHistory as o WHERE o.grade=:grade AND o.section=:section AND o.profile=:profile and  o.student.deleted='false' and o.student.inactiveStudent='false' and o.student.history.discontinued='false'order by o.student.firstName");
        q.setParameter("grade", g);
        q.setParameter("section", sect);
        q.setParameter("profile", p);
        return q.getResultList();
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public List<Student> findInActiveStudentByGradeSection(Grade g, Section sect, Profile p) {
        // Uses the same grade, section and profile filter as findStudentByGradeSection, but keeps
        // students whose inactiveStudent is 'true' and sets no condition on discontinued.
        javax.persistence.Query q = getEntityManager().createQuery("select o.student from GradeHistory as o WHERE o.grade=:grade AND o.section=:section AND o.profile=:profile and  o.student.deleted='false' and o.student.inactiveStudent='true' order by o.student.firstName");
        q.setParameter("grade", g);
        q.setParameter("section", sect);
        q.setParameter("profile", p);
        return q.getResultList();
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<Student> findInActiveStudentByGrade(Grade g, Profile p) {
        // The section is not constrained here, so inactive students from every section of the
        // grade in this profile are returned in first-name order.
        javax.persistence.Query q = getEntityManager().createQuery("select o.student from GradeHistory as o WHERE o.grade=:grade  AND o.profile=:profile and  o.student.deleted='false' and o.student.inactiveStudent='true' order by o.student.firstName");
        q.setParameter("grade", g);
        q.setParameter("profile", p);
        return q.getResultList();
    }
}
