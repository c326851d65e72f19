/*
 * Declares the data operations for BankAccount records, by id, full or paged listing, linked
 * expense payment, or date range, including one operation that returns an aggregate as an
 * Object[].
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.BankAccount;
import com.sysabex.sisadmin.entity.ExpensePayment;

import java.util.Date;
import java.util.List;

@SuppressWarnings("JavaDoc")

/**
 * BankAccount Data Access Object
 */
public interface BankAccountDao extends Dao<Integer,BankAccount>{

    public List<BankAccount> findBankAccountEntities();

    public List<BankAccount> findBankAccountEntities(int maxResults, int firstResult);

    public BankAccount findBankAccount(Integer id);

    /**
     * Looks up the bank account linked to the given expense payment.
     */
    public BankAccount findBankAccountByExpensePayment(ExpensePayment expensePayment);
    
    public BankAccount findBankAccountByDate(Date Date);
    
    /**
     * Returns the accounts whose dates fall between the two bounds.
     */
    public List<BankAccount> findBankAccountOnDate(Date startDate, Date endDate);

    public Object[] findTotalBankAccount(Date startDate, Date endDate);
    
}
