/*
 * Reads EmployeeCategory records through JPQL and the EntityManager from JpaDao, with every public
 * method running in a Spring transaction. Listings are limited to one profile and sorted by name,
 * and the full and paged forms share one private query. The id lookup and the count are not
 * profile-scoped.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.EmployeeCategory;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("employeeCategoryJpa")
public class EmployeeCategoryJpaController extends JpaDao<Integer, EmployeeCategory> implements EmployeeCategoryDao {

    public List<EmployeeCategory> findEmployeeCategoryEntities(Profile profile) {
        // The -1 placeholders never reach the query, because all=true skips paging.
        return findEmployeeCategoryEntities(true, -1, -1, profile);
    }

    @Override
    public List<EmployeeCategory> findEmployeeCategoryEntities(int maxResults, int firstResult, Profile profile) {
        return findEmployeeCategoryEntities(false, maxResults, firstResult, profile);
    }

    private List<EmployeeCategory> findEmployeeCategoryEntities(boolean all, int maxResults, int firstResult, Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from EmployeeCategory as o where o.profile=:profile order by o.name");
        q.setParameter("profile", profile);
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    public EmployeeCategory findEmployeeCategory(Integer id) {
        EntityManager em = getEntityManager();
        // em.find returns null when no row has this id, and a null id makes it throw
        // IllegalArgumentException.
        return em.find(EmployeeCategory.class, id);
    }

    public int getEmployeeCategoryCount() {
        EntityManager em = getEntityManager();
        // COUNT comes back as a Long and is narrowed to int; it counts categories of every
        // profile, unlike the listings.
        return ((Long) em.createQuery("select count(o) from EmployeeCategory as o").getSingleResult()).intValue();
    }
}
