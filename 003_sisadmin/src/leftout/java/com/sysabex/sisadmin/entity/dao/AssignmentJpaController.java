/*
 * Spring repository bean "assignmentJpa" that returns Assignment lists filtered by Profile and,
 * optionally, by grade and section or by teacher. All queries run in a Spring transaction. The
 * profile-only overloads share a private builder that adds paging when asked. The other two bind
 * entity ids and ask EclipseLink to refresh results from the database.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Assignment;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Teachers;

import java.util.List;

import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("assignmentJpa")
public class AssignmentJpaController extends JpaDao<Integer, Assignment>  implements AssignmentDao {

    public List<Assignment> findAssignmentEntities(Profile profile) {
        return findAssignmentEntities(true, -1, -1, profile);
    }

    public List<Assignment> findAssignmentEntities(int maxResults, int firstResult, Profile profile) {
        return findAssignmentEntities(false, maxResults, firstResult, profile);
    }

    private List<Assignment> findAssignmentEntities(boolean all, int maxResults, int firstResult, Profile profile) {
        // DESC applies only to o.date, so rows sort by assignment ascending, then by newest date
        // within each assignment; rows with the same assignment dated the 5th and the 3rd come in
        // that order.
        Query query = getEntityManager().createQuery("select object(o) from Assignment as o where o.profile =:profile ORDER BY o.assignment,o.date DESC ");
        query.setParameter("profile", profile);
        if (!all) {
            query.setMaxResults(maxResults);
            query.setFirstResult(firstResult);
        }
        return query.getResultList();
    }

    public List<Assignment> findAssignmentEntities(Grade grade, Section section, Profile profile) {
        // Matching on o.grade.id and o.section.id binds plain ids, so grade.getId() and
        // section.getId() throw NullPointerException if either argument is null.
        Query query = getEntityManager().createQuery("select object(o) from Assignment as o where o.grade.id=:grade AND o.section.id=:section AND o.profile =:profile ORDER BY o.date DESC ");
        query.setParameter("grade", grade.getId());
        query.setParameter("section", section.getId());
        query.setParameter("profile", profile);
        // The eclipselink.refresh hint reloads matched rows from the database instead of the
        // shared cache, so edits made outside this persistence unit show up.
        query.setHint("eclipselink.refresh", "True"); 
        return query.getResultList();
    }

    public List<Assignment> findAssignmentEntities(Teachers teachers, Profile profile) {
        // teachers.getId() is read eagerly, so a null teacher fails before the query runs.
        Query query = getEntityManager().createQuery("select object(o) from Assignment as o where o.teacher.id=:teacher AND o.profile =:profile ORDER BY o.date DESC ");
        query.setParameter("teacher", teachers.getId());
        query.setParameter("profile", profile);
        query.setHint("eclipselink.refresh", "True"); 
        return query.getResultList();
    }
}
