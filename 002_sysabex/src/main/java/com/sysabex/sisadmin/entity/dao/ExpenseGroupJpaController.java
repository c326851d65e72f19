/*
 * Reads ExpenseGroup records through JPQL on the EntityManager from JpaDao, with every public
 * method in a Spring transaction. None of the queries filter by profile. Listings cover the whole
 * table sorted by name, and the full and paged forms share one private query.
 * findExpenseGroupByType splits groups on their income flag.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.ExpenseGroup;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("expenseGroupJpa")
public class ExpenseGroupJpaController extends JpaDao<Integer,ExpenseGroup> implements ExpenseGroupDao {


    public List<ExpenseGroup> findExpenseGroupEntities() {
        // The -1 placeholders never reach the query, because all=true skips paging.
        return findExpenseGroupEntities(true, -1, -1);
    }

    public List<ExpenseGroup> findExpenseGroupEntities(int maxResults, int firstResult) {
        return findExpenseGroupEntities(false, maxResults, firstResult);
    }

    private List<ExpenseGroup> findExpenseGroupEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
            Query q = em.createQuery("select object(o) from ExpenseGroup as o order by o.name");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    public ExpenseGroup findExpenseGroup(Integer id) {
        EntityManager em = getEntityManager();
        return em.find(ExpenseGroup.class, id);
    }

    public int getExpenseGroupCount() {
        EntityManager em = getEntityManager();
        // COUNT yields a Long, which is narrowed to int here.
        return ((Long) em.createQuery("select count(o) from ExpenseGroup as o").getSingleResult()).intValue();
    }

    @Override
    public List<ExpenseGroup> findExpenseGroupByType(boolean income) {
        EntityManager em = getEntityManager();
        // Passing true returns the groups flagged as income and false returns the others; no ORDER
        // BY is given, so order is up to the database.
        Query q = em.createQuery("select object(o) from ExpenseGroup as o where o.income=:income");
        q.setParameter("income", income);		
        return q.getResultList();
    }

}
