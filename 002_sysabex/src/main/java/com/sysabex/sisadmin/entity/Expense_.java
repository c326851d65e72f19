/*
 * Metamodel for Expense. expenseGroup references an ExpenseGroup, letting Criteria queries join
 * from an expense to that group's income flag.
 */
package com.sysabex.sisadmin.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Expense.class)
public class Expense_ { 

    public static volatile SingularAttribute<Expense, Integer> id;
    public static volatile SingularAttribute<Expense, String> description;
    public static volatile SingularAttribute<Expense, ExpenseGroup> expenseGroup;
    public static volatile SingularAttribute<Expense, String> name;

}
