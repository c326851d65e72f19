/*
 * Declares ExpenseGroup queries that take no Profile parameter: all groups, a window of them, one
 * group by Integer key, and those with a given income flag.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.ExpenseGroup;

import java.util.List;

/**
 * An interface for manipulating the ExpenseGroup entity
 *
 */
public interface ExpenseGroupDao extends Dao<Integer, ExpenseGroup> {

    List<ExpenseGroup> findExpenseGroupEntities();

    List<ExpenseGroup> findExpenseGroupEntities(int maxResults, int firstResult);

    ExpenseGroup findExpenseGroup(Integer id);

     List<ExpenseGroup> findExpenseGroupByType(boolean income);

}
