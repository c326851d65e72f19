/*
 * Declares ExpensePayment queries on top of the generic Dao. They cover per-profile lists, whole
 * or as a window, one row by id, and filters by expense group, expense, date, date range and
 * income flag. They also cover the deleted rows of a profile and totals over a date range. Some
 * overloads take a Profile and some do not, so the scope of a result depends on which one is
 * called.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Expense;
import com.sysabex.sisadmin.entity.ExpenseGroup;
import com.sysabex.sisadmin.entity.ExpensePayment;
import com.sysabex.sisadmin.entity.Profile;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * This is an interface for manipulating ExpensePayment entity
 *
 */
public interface ExpensePaymentDao extends Dao<Integer, ExpensePayment>{

    List<ExpensePayment> findExpensePaymentEntities(Profile profile);

    /**
     * The window arguments come in maxResults, firstResult order, as in the other DAOs here.
     */
    List<ExpensePayment> findExpensePaymentEntities(int maxResults, int firstResult,Profile profile);

    ExpensePayment findExpensePayment(Integer id);

      List<ExpensePayment> findExpensePaymentEntities(ExpenseGroup expenseGroup, Profile profile);

List<ExpensePayment> findExpensePaymentEntities(Expense expense);

    List<ExpensePayment> findExpensePaymentEntities(ExpenseGroup expenseGroup, Date startDate, Date endDate, boolean b);

    List<Object[]> findExpensePaymentTotal(Date startDate, Date endDate);

    /**
     * Returns a single BigDecimal for the range, while findExpensePaymentTotal returns rows of
     * Object[].
     */
    BigDecimal findExpensePaymentTotalBalance(Date startDate, Date endDate);

   List<Date> findExpenseDatesByExpense(Expense expense);
    
   List<ExpensePayment> findExpensePaymentByDate(Expense expense, Date date);

    List<ExpensePayment> findExpensePaymentByDate(ExpenseGroup expenseGroup, Date date, Profile profile);

   

    List<ExpensePayment> findExpenseByType(boolean income);

    List<ExpensePayment> findExpenseByType(boolean income, Date date, Profile profile);

    List<ExpensePayment> findExpensePaymentDeleted(Profile profile);

    List<ExpensePayment> findExpensePaymentsByDate(Date date, Profile profile);

    List<ExpensePayment> findExpensePayment(Date startDate, Date endDate);

}
