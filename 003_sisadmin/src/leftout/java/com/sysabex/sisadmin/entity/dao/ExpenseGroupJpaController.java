/*
 * Reads ExpenseGroup rows through JpaDao's EntityManager with no profile filter. It returns the
 * whole table sorted by name, either whole or as a window, one row by key, a count, and the groups
 * with a given income flag. The list overloads share a private worker that adds the window only
 * when all is false.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.ExpenseGroup;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implementation of the ExpenseGroupDao using JPA
 *
 */
@Transactional
@Repository("expenseGroupJpa")
public class ExpenseGroupJpaController extends JpaDao<Integer, ExpenseGroup> implements ExpenseGroupDao {

    
    @Override
    public List<ExpenseGroup> findExpenseGroupEntities() {
        // The -1 sentinels are skipped on the all=true path.
        return findExpenseGroupEntities(true, -1, -1);
    }

    @Override
    public List<ExpenseGroup> findExpenseGroupEntities(int maxResults, int firstResult) {
        return findExpenseGroupEntities(false, maxResults, firstResult);
    }

    private List<ExpenseGroup> findExpenseGroupEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from ExpenseGroup as o order by o.name");
        if(!all)
        {
            // Example: maxResults 10 and firstResult 10 return groups 11 to 20 by name.
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public ExpenseGroup findExpenseGroup(Integer id) {
        EntityManager em = getEntityManager();
        // Returns null when no row has the id.
        return em.find(ExpenseGroup.class, id);
    }

    public int getExpenseGroupCount() {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select count(o) from ExpenseGroup as o");
        // The count comes back as a Long, and intValue keeps only its low 32 bits.
        return ((Long) q.getSingleResult()).intValue();
    }

    @Override
    public List<ExpenseGroup> findExpenseGroupByType(boolean income) {
        EntityManager em = getEntityManager();
        // Exact match on the flag, with no ORDER BY, so the order of the list depends on the
        // database.
        Query q = em.createQuery("select object(o) from ExpenseGroup as o where o.income=:income");
        q.setParameter("income", income);
        return q.getResultList();
    }
    
}
