/*
 * Reads StaffClassDetails rows through the entity manager inherited from JpaDao. It can return all
 * rows or one page ordered by id, or only the rows tied to one Teachers entity. Both public
 * listing methods feed one private query builder, which applies paging only when its all flag is
 * false.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.StaffClassDetails;
import com.sysabex.sisadmin.entity.Teachers;

import java.util.List;

import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring runs each public method of this bean in a transaction, and registers the bean under
 * exactly the name given here.
 */
@Transactional
@Repository("StaffClassDetailsJpa")
public class StaffClassDetailsJpa extends JpaDao<Integer, StaffClassDetails> implements StaffClassDetailsDao {

    @Override
    public List<StaffClassDetails> findStaffClassDetailsEntities() {
        return findStaffClassDetailsEntities(true, -1, -1);
    }

    @Override
    public List<StaffClassDetails> findStaffClassDetailsEntities(int firstResult, int maxResults) {
        // The parameter order flips here: callers pass firstResult first, but the helper takes
        // maxResults first, so a call with (0, 20) becomes maxResults 20, firstResult 0.
        return findStaffClassDetailsEntities(false, maxResults, firstResult);
    }

    /**
     * When all is true both setters are skipped, so the -1 placeholders never reach the Query,
     * which rejects negative paging values.
     */
    private List<StaffClassDetails> findStaffClassDetailsEntities(boolean all, int maxResults, int firstResult) {
        Query query = getEntityManager().createQuery("select object(o) from StaffClassDetails as o order by o.id");
        if (!all) {
            query.setMaxResults(maxResults);
            query.setFirstResult(firstResult);
        }
        return query.getResultList();
    }

    @Override
    public List<StaffClassDetails> findStaffClassDetails(Teachers teachers) {
        // Matches by entity identity on the teacher association, and a teacher with no rows yields
        // an empty list.
        Query query = getEntityManager().createQuery("SELECT tch FROM StaffClassDetails tch WHERE tch.teacher=:teacher");
        query.setParameter("teacher", teachers);
        return (List<StaffClassDetails>) query.getResultList();
    }

}
