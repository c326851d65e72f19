/*
 * Declares Expense queries that take no Profile parameter: lists ordered by name, and lookups by
 * key, group, income flag and name.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Expense;
import com.sysabex.sisadmin.entity.ExpenseGroup;

import java.util.List;

/**
 * An interface for manipulating database queries of the Expense entity
 *
 */
public interface ExpenseDao extends Dao<Integer, Expense> {

    List<Expense> findExpenseEntities();

    List<Expense> findExpenseEntities(int maxResults, int firstResult);

    Expense findExpense(Integer id);

   
    /**
     * Expenses of one group.
     */
    List<Expense> findExpenseByExpenseGroup(ExpenseGroup expenseGroup);
    
    List<Expense> findExpenseByType(boolean income);

    Expense findExpenseByName(String name);

    /**
     * Shares its name with the one-argument form, but the Expense's name also narrows the match,
     * so it can still return several rows.
     */
    List<Expense> findExpenseByExpenseGroup(Expense selectedExpense, ExpenseGroup selectedExpenseGroup);
}
