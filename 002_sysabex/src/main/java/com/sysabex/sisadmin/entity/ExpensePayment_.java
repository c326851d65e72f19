/*
 * Metamodel for ExpensePayment, where each payment ties to an Expense and a Profile and carries an
 * amount, date, receipt number and department, for building typed Criteria queries.
 */
package com.sysabex.sisadmin.entity;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(ExpensePayment.class)
public class ExpensePayment_ { 

    /**
     * amount is a BigDecimal attribute, so sums over it keep exact decimal values rather than
     * floating point.
     */
    public static volatile SingularAttribute<ExpensePayment, BigDecimal> amount;
    public static volatile SingularAttribute<ExpensePayment, Integer> id;
    public static volatile SingularAttribute<ExpensePayment, Date> transDate;
    public static volatile SingularAttribute<ExpensePayment, Expense> expense;
    public static volatile SingularAttribute<ExpensePayment, String> issuedTo;
    public static volatile SingularAttribute<ExpensePayment, Integer> receiptNo;
    public static volatile SingularAttribute<ExpensePayment, String> description;
    public static volatile SingularAttribute<ExpensePayment, String> department;
    public static volatile SingularAttribute<ExpensePayment, Integer> quantity;
    /**
     * deleted is a Boolean attribute that queries can filter on.
     */
    public static volatile SingularAttribute<ExpensePayment, Boolean> deleted;
    public static volatile SingularAttribute<ExpensePayment, Profile> profile;

}
