/*
 * Reads Expense rows through JPQL queries run on the entity manager that JpaDao supplies, and none
 * of its methods write. The two public list methods share one private query ordered by name, where
 * a flag decides whether paging is applied. The other finders filter by group, by the group's
 * income flag or by name. The class-level Spring transaction wraps every public call, and the bean
 * is registered as "expenseJpa".
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Expense;
import com.sysabex.sisadmin.entity.ExpenseGroup;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("expenseJpa")
public class ExpenseJpaController extends JpaDao<Integer, Expense> implements ExpenseDao {

    @Override
    public List<Expense> findExpenseEntities() {
        return findExpenseEntities(true, -1, -1);
    }

    @Override
    public List<Expense> findExpenseEntities(int maxResults, int firstResult) {
        return findExpenseEntities(false, maxResults, firstResult);
    }

    /**
     * With all true, the -1 arguments never reach the query. With all false, both are applied, so
     * the paged overload needs a non-negative count and offset, because JPA rejects negative
     * values. Example: maxResults 10 and firstResult 20 give the third page of ten expenses in
     * name order.
     */
    private List<Expense> findExpenseEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Expense as o order by o.name");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public Expense findExpense(Integer id) {
        EntityManager em = getEntityManager();
        return em.find(Expense.class, id);
    }

    @Override
    public List<Expense> findExpenseByExpenseGroup(ExpenseGroup expenseGroup) {
        EntityManager em = getEntityManager();
        List<Expense> expenseList = null;
        // Compares whole group entities, so the argument should be a persisted group. When nothing
        // matches, the result is an empty list, not null.
        Query findNQ = em.createQuery("SELECT ex FROM Expense ex WHERE ex.expenseGroup=:expenseGroup");
        findNQ.setParameter("expenseGroup", expenseGroup);
        expenseList = findNQ.getResultList();
        return expenseList;
    }

    @Override
    public List<Expense> findExpenseByExpenseGroup(Expense expense, ExpenseGroup expenseGroup) {
        EntityManager em = getEntityManager();
        List<Expense> expenseList = null;
        Query findNQ = em.createQuery("SELECT ex FROM Expense ex WHERE ex.name=:expense AND ex.expenseGroup=:expenseGroup");
        findNQ.setParameter("expenseGroup", expenseGroup);
        // Matching is by the expense's name, not its id. A null expense throws here.
        findNQ.setParameter("expense", expense.getName());
        expenseList = findNQ.getResultList();
        return expenseList;
    }

    @Override
    public List<Expense> findExpenseByType(boolean income) {
        EntityManager em = getEntityManager();
        // The inner join drops any Expense that has no group, and only expenses whose group's
        // income flag equals the argument come back.
        Query q = em.createQuery("SELECT ep  FROM Expense ep JOIN ep.expenseGroup epgrp where epgrp.income=:income");
        q.setParameter("income", income);
        return q.getResultList();
    }

    @Override
    public Expense findExpenseByName(String name) {
        EntityManager em = getEntityManager();
        Expense expense = null;
          // Trims only non-null, non-empty names, so " Rent " finds "Rent". A null name is bound
          // as it is.
          if (name != null && !"".equals(name)) {
            name = name.trim();
        }
          Query q = em.createQuery("SELECT ep  FROM Expense ep where ep.name=:name");
        q.setParameter("name", name);
        List<Expense> expenseList = q.getResultList();
        // When several expenses share a name, the first row wins, and with no ORDER BY the
        // database decides which row that is. No match returns null.
        if (expenseList != null && expenseList.size() > 0) {
            expense = expenseList.get(0);
        }
        return expense;
    }

    public int getExpenseCount() {
        EntityManager em = getEntityManager();
        // COUNT comes back as a Long and is narrowed to int. Deleted or not, every Expense row is
        // counted.
        return ((Long) em.createQuery("select count(o) from Expense as o").getSingleResult()).intValue();
    }

}
