/*
 * Reads Expense rows through JpaDao's EntityManager, with no profile filter. Lists come sorted by
 * name, whole or as a window, through one private worker. Other lookups go by key, by group, by
 * name with group, by the group's income flag or by trimmed name, and one counts the table. The
 * two group lookups print and rethrow any RuntimeException, while the rest let exceptions pass
 * unchanged.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Expense;
import com.sysabex.sisadmin.entity.ExpenseGroup;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * Impelemtnation of the ExpenseDao using JPA
 *
 */
@Transactional
@Repository("expenseJpa")
public class ExpenseJpaController extends JpaDao<Integer, Expense> implements ExpenseDao {

    
    @Override
    public List<Expense> findExpenseEntities() {
        // The -1 values never reach the query, because all=true skips the window.
        return findExpenseEntities(true, -1, -1);
    }

    @Override
    public List<Expense> findExpenseEntities(int maxResults, int firstResult) {
        return findExpenseEntities(false, maxResults, firstResult);
    }

    private List<Expense> findExpenseEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Expense as o order by o.name");
        if(!all)
        {
            // JPA rejects a negative maxResults or firstResult with IllegalArgumentException.
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }
   

    @Override
    public Expense findExpense(Integer id) {
        EntityManager em = getEntityManager();
        // Returns null when the id has no row.
        return em.find(Expense.class, id);
    }
    
   

    @Override
    public List<Expense> findExpenseByExpenseGroup(ExpenseGroup expenseGroup) {
        EntityManager em = getEntityManager();
        Query qry = null;
        List<Expense> expenseList = null;

        // Any exception is printed and rethrown to the caller. No matches gives an empty list.
        try {
            qry =  em.createQuery("SELECT ex FROM Expense ex WHERE ex.expenseGroup=:expenseGroup");
            qry.setParameter("expenseGroup", expenseGroup);
            expenseList = qry.getResultList();

        } catch (RuntimeException ex) {
            ex.printStackTrace();
            throw ex;
        }
        return expenseList;
    }

    @Override
    public List<Expense> findExpenseByExpenseGroup(Expense expense, ExpenseGroup expenseGroup) {
        EntityManager em = getEntityManager();
        Query qry = null;
        List<Expense> expenseList = null;

        try {
            // Matches on the expense's name, not its id, so any other Expense with the same name
            // in that group is returned too.
            qry = em.createQuery("SELECT ex FROM Expense ex WHERE ex.name=:expense AND ex.expenseGroup=:expenseGroup");
            qry.setParameter("expenseGroup", expenseGroup);
            // A null expense throws inside the try, and the exception reaches the caller.
            qry.setParameter("expense", expense.getName());
            // Empty when no expense of that name exists in the group.
            expenseList = qry.getResultList();

        } catch (RuntimeException ex) {
            ex.printStackTrace();
            throw ex;
        }
        return expenseList;
    }

    public int getExpenseCount() {
        EntityManager em = getEntityManager();
        // Counts every row, and intValue keeps only the low 32 bits of the Long count.
        Query q = em.createQuery("select count(o) from Expense as o");
        return ((Long) q.getSingleResult()).intValue();
    }

    @Override
    public List<Expense> findExpenseByType(boolean income) {
         List<Expense> expenseList = null;

        // The inner JOIN drops expenses that have no expenseGroup, so they appear under neither
        // flag value.
        Query q = getEntityManager().createQuery("SELECT ep  FROM Expense ep JOIN ep.expenseGroup epgrp where epgrp.income=:income");

        q.setParameter("income", income);

        expenseList = q.getResultList();

        return expenseList;
    }

    @Override
    public Expense findExpenseByName(String t) {
         EntityManager em = getEntityManager();
        
        Expense record = null;

        String newStr = t;

        // Example: " Rent " becomes "Rent" before matching, while null is passed through
        // unchanged.
        if (t != null && !"".equals(t)) {
            newStr = t.trim();
        }

        Query q = em.createQuery("SELECT ep  FROM Expense ep where ep.name=:name");

        q.setParameter("name", newStr);

        List results = new ArrayList();

        results = q.getResultList();

        // If several expenses share the name, the first one returned is used; when there is none,
        // record stays null.
        if (results != null && results.size() > 0) {
            record = (Expense) results.get(0);
        }
        return record;
    }

    
}
