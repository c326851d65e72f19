/*
 * Declares the ExpensePayment reads that ExpensePaymentJpaController implements. They cover
 * listings filtered by profile, group, expense, date or the group's income flag, the rows marked
 * deleted, and money totals. Totals come either as one BigDecimal or as Object[] rows that pair a
 * sum with its ExpenseGroup, and some totals are split by payment type. Methods that take no
 * Profile parameter span all profiles.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Expense;
import com.sysabex.sisadmin.entity.ExpenseGroup;
import com.sysabex.sisadmin.entity.ExpensePayment;
import com.sysabex.sisadmin.entity.Profile;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface ExpensePaymentDao extends Dao<Integer, ExpensePayment> {

    List<ExpensePayment> findExpensePaymentEntities(Profile profile);

    List<ExpensePayment> findExpensePaymentEntities(int maxResults, int firstResult, Profile profile);

    ExpensePayment findExpensePayment(Integer id);

    List<ExpensePayment> findExpensePaymentEntities(ExpenseGroup expenseGroup, Profile profile);

    List<ExpensePayment> findExpensePaymentEntities(Expense expense);

    List<ExpensePayment> findExpensePaymentEntities(ExpenseGroup expenseGroup, Date fromDate, Date toDate, boolean income);

    /**
     * Each row holds the amount sum and its ExpenseGroup, one row per group, over non-deleted
     * payments dated between the two arguments inclusive.
     */
    List<Object[]> findExpensePaymentTotal(Date fromDate, Date toDate);

    /**
     * Non-income total minus income total for the date range. The result can be null when no
     * payment falls in the range.
     */
    BigDecimal findExpensePaymentTotalBalance(Date fromDate, Date toDate);

    List<Date> findExpenseDatesByExpense(Expense expense);

    List<ExpensePayment> findExpensePaymentByDate(Expense expense, Date transDate);

    List<ExpensePayment> findExpensePaymentByDate(ExpenseGroup expenseGroup, Date transDate, Profile profile);

    List<ExpensePayment> findExpenseByType(boolean income);

    List<ExpensePayment> findExpenseByType(boolean income, Date transDate, Profile profile);
    
    List<ExpensePayment> findExpensePaymentDeleted(Profile profile);

    List<ExpensePayment> findExpensePaymentsByDate(Date transDate, Profile profile);

    List<ExpensePayment> findExpensePayment(Date startDate, Date endDate);
    
    /**
     * Cash-only sums for the non-income side and the income side, each returned on its own without
     * netting.
     */
    BigDecimal findExpensePaymentTotalBalanceCash( Date fromDate, Date toDate);
    BigDecimal findIncomePaymentTotalBalanceCash( Date fromDate, Date toDate);
    
    /**
     * The cheque balance nets income and the "Bank Deposite" group against cheque spending.
     * ChequeB returns the plain cheque spending sum.
     */
    BigDecimal findExpensePaymentTotalBalanceCheque( Date fromDate, Date toDate);
    BigDecimal findExpensePaymentTotalBalanceChequeB( Date fromDate, Date toDate);
    BigDecimal findIncomePaymentTotalBalanceCheque( Date fromDate, Date toDate);
    
    
    /**
     * Per-group rows like findExpensePaymentTotal, limited to one payment type.
     */
    List<Object[]>  findExpensePaymentTotalByCash( Date fromDate, Date toDate);
    List<Object[]> findExpensePaymentTotalByChecque( Date fromDate, Date toDate);
    
   
}
