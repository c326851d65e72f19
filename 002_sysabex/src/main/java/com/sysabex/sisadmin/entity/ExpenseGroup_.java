/*
 * Metamodel for ExpenseGroup. The Boolean income attribute lets Criteria queries separate groups,
 * and expenses is a ListAttribute joined to reach each group's Expense rows.
 */
package com.sysabex.sisadmin.entity;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(ExpenseGroup.class)
public class ExpenseGroup_ { 

    public static volatile SingularAttribute<ExpenseGroup, Integer> id;
    public static volatile SingularAttribute<ExpenseGroup, Boolean> income;
    public static volatile SingularAttribute<ExpenseGroup, String> name;
    public static volatile ListAttribute<ExpenseGroup, Expense> expenses;

}
