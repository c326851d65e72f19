/*
 * Lists Designation entities through JPA as the Spring repository bean designationJpa, all at once
 * or a page at a time, through one shared private query.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Designation;

import java.util.List;

import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("designationJpa")
@Transactional
public class DesignationJpaController extends JpaDao<Integer, Designation> implements DesignationDao {

    @Override
    public List<Designation> findDesignationEntities() {
        return findDesignationEntities(true, -1, -1);
    }

    /**
     * Size comes before offset: (10, 0) returns the first ten rows the database yields.
     */
    public List<Designation> findDesignationEntities(int maxResults, int firstResult) {
        return findDesignationEntities(false, maxResults, firstResult);
    }

    private List<Designation> findDesignationEntities(boolean all, int maxResults, int firstResult) {
        // There is no ORDER BY, so row order, and therefore each page's contents, is whatever the
        // database returns.
        Query q = getEntityManager().createQuery("select object(o) from Designation as o");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

}
