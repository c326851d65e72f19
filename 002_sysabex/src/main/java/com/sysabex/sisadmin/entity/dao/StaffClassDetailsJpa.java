/*
 * Serves StaffClassDetails lookups through JPQL on JpaDao's entity manager, with every public
 * method inside a Spring transaction from the class annotation. Paged listing goes through a
 * private worker ordered by id. The other methods narrow by teacher, then by grade, then by
 * section and profile. findStaffClassDetailsByGradeSec reduces its list to a single record or
 * null, while findStaffClassDetailsByGradeSection returns every record whose grade, section and
 * profile match.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.StaffClassDetails;
import com.sysabex.sisadmin.entity.Teachers;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("StaffClassDetailsJpa")
public class StaffClassDetailsJpa extends JpaDao<Integer, StaffClassDetails> implements StaffClassDetailsDao {

    public List<StaffClassDetails> findStaffClassDetailsEntities() {
        return findStaffClassDetailsEntities(true, -1, -1);
    }

    public List<StaffClassDetails> findStaffClassDetailsEntities(int maxResults, int firstResult) {
        return findStaffClassDetailsEntities(false, maxResults, firstResult);
    }

    private List<StaffClassDetails> findStaffClassDetailsEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
            // Ordering by id keeps page boundaries fixed: maxResults 20 and firstResult 40 yield
            // the 41st to 60th records by id.
            Query q = em.createQuery("select object(o) from StaffClassDetails as o order by o.id");
            if (!all) {
                q.setMaxResults(maxResults);
                q.setFirstResult(firstResult);
            }
            return q.getResultList();
    }

    public List<StaffClassDetails> findStaffClassDetails(Teachers teacher) {
        EntityManager em = getEntityManager();
        // Returns every assignment row for the teacher, in no set order since the query has no
        // order by.
        Query q = em.createQuery("SELECT tch FROM StaffClassDetails tch WHERE tch.teacher=:teacher");
        q.setParameter("teacher", teacher);
        return q.getResultList();
    }

    public List<StaffClassDetails> findStaffClassDetailsByGrade(Teachers teacher, Grade grade) {
        EntityManager em = getEntityManager();
        // Both conditions must hold, and section is not part of the filter, so a teacher with two
        // sections in one grade yields two rows.
        Query q = em.createQuery("SELECT tch FROM StaffClassDetails tch WHERE tch.teacher=:teacher and tch.grade=:grade");
        q.setParameter("teacher", teacher);
        q.setParameter("grade", grade);
        return q.getResultList();
    }

    public StaffClassDetails findStaffClassDetailsByGradeSec(Teachers teacher, Grade newGrade, Section section, Profile profile) {

        EntityManager em = getEntityManager();
        StaffClassDetails staffClassDetails = null;

        Query findNQ = em.createQuery("select object(o) from StaffClassDetails as o "
                + "WHERE "
                + " o.teacher=:teacher and o.grade=:grade and o.section=:section and o.profile=:profile");
        // Parameters are bound by name, so the order of these setParameter calls does not matter.
        findNQ.setParameter("grade", newGrade);
        findNQ.setParameter("section", section);
        findNQ.setParameter("teacher", teacher);
        findNQ.setParameter("profile", profile);
        List<StaffClassDetails> scdList = findNQ.getResultList();
        // When several rows share this teacher, grade, section and profile, only the first of an
        // unordered result is returned; no match returns null.
        if (scdList != null && scdList.size() > 0) {
            staffClassDetails = scdList.get(0);
        }

        return staffClassDetails;
    }

    public List<StaffClassDetails> findStaffClassDetailsByGradeSection(Teachers teacher, Grade newGrade, Section section, Profile profile) {

        EntityManager em = getEntityManager();
        Query findNQ = em.createQuery("select object(o) from StaffClassDetails as o "
                + "WHERE "
                + " o.grade=:grade and o.section=:section and o.profile=:profile");
        findNQ.setParameter("grade", newGrade);
        findNQ.setParameter("section", section);
        findNQ.setParameter("profile", profile);
        return findNQ.getResultList();
    }

}
