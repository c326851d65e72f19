/*
 * Reads EmployeeCategory rows through the EntityManager from JpaDao. It returns per-profile lists
 * sorted by name, either whole or as a window, a single row by key, and a count. The two list
 * overloads share one private worker, which adds the window only when all is false.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.EmployeeCategory;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implementation of EmployeeCategoryDao using JPA
 *
 */
@Transactional
@Repository("employeeCategoryJpa")
public class EmployeeCategoryJpaController extends JpaDao<Integer, EmployeeCategory> implements EmployeeCategoryDao {

   
    @Override
    public List<EmployeeCategory> findEmployeeCategoryEntities(Profile profile) {
        // The -1 sentinels are ignored, because all=true bypasses setMaxResults and
        // setFirstResult.
        return findEmployeeCategoryEntities(true, -1, -1,profile);
    }
    
    @Override
    public List<EmployeeCategory> findEmployeeCategoryEntities(int maxResults, int firstResult,Profile profile) {
        return findEmployeeCategoryEntities(false, maxResults, firstResult,profile);
    }

    private List<EmployeeCategory> findEmployeeCategoryEntities(boolean all, int maxResults, int firstResult,Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from EmployeeCategory as o where o.profile=:profile order by o.name");
        q.setParameter("profile", profile);
        // Example: maxResults 5 and firstResult 0 return the first five categories of the profile
        // by name.
        if(!all)
        {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public EmployeeCategory findEmployeeCategory(Integer id) {
        EntityManager em = getEntityManager();
        // Returns null when no row has this id; a null id makes the EntityManager throw
        // IllegalArgumentException.
        return em.find(EmployeeCategory.class, id);
    }

    /**
     * Counts every EmployeeCategory regardless of profile, so the result can exceed the size of
     * any one profile's list.
     */
    public int getEmployeeCategoryCount() {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select count(o) from EmployeeCategory as o");
        // A JPQL count yields a Long, and intValue keeps only the low 32 bits for counts above
        // Integer.MAX_VALUE.
        return ((Long) q.getSingleResult()).intValue();
    }
    
}
