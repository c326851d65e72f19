/*
 * Spring repository that answers ExpensePayment queries with JPQL through the entity manager
 * inherited from JpaDao. Each method builds a query, binds named parameters and returns the result
 * list or a single value. Most queries keep only rows whose deleted field equals 'false', and many
 * also bind a Profile, a date or an expense group. The balance method runs two sum queries in turn
 * and combines them in Java.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Expense;
import com.sysabex.sisadmin.entity.ExpenseGroup;
import com.sysabex.sisadmin.entity.ExpensePayment;
import com.sysabex.sisadmin.entity.Profile;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("expensePaymentJpa")
public class ExpensePaymentJpaController extends JpaDao<Integer, ExpensePayment> implements ExpensePaymentDao {

    @Override
    public List<ExpensePayment> findExpensePaymentEntities(Profile profile) {
	return findExpensePaymentEntities(true, -1, -1, profile);
    }

    @Override
    public List<ExpensePayment> findExpensePaymentEntities(int maxResults,
	    int firstResult, Profile profile) {
	return findExpensePaymentEntities(false, maxResults, firstResult,
		profile);
    }

    /**
     * Shared body of the two public list overloads. The unpaged flag lets the profile-only
     * overload skip paging entirely, so its placeholder -1 values never reach setMaxResults, which
     * rejects negative numbers.
     */
    private List<ExpensePayment> findExpensePaymentEntities(
	    boolean unpaged, int maxResults, int firstResult,
	    Profile profile) {
	Query query = getEntityManager()
		.createQuery(
			"select object(o) from ExpensePayment as o WHERE o.deleted='false' AND o.profile=:profile");
	query.setParameter("profile", profile);
	if (!unpaged) {
	    query.setMaxResults(maxResults);
	    query.setFirstResult(firstResult);
	}
	return query.getResultList();
    }

    @Override
    public List<ExpensePayment> findExpensePaymentEntities(
	    ExpenseGroup expenseGroup, Profile profile) {
	// The filter follows expense.expenseGroup, so a payment matches only through the group of its
	// expense.
	Query query = getEntityManager()
		.createQuery(
			"select object(o) from ExpensePayment as o WHERE  o.deleted='false' AND o.expense.expenseGroup=:expenseGroup  AND o.profile=:profile");
	query.setParameter("profile", profile);
	query.setParameter("expenseGroup", expenseGroup);
	return query.getResultList();
    }

    @Override
    public List<ExpensePayment> findExpensePaymentsByDate(Date transDate,
	    Profile profile) {
	Query query = getEntityManager()
		.createQuery(
			"select ep from ExpensePayment  ep  WHERE ep.deleted='false' AND ep.transDate=:transDate AND ep.profile=:profile");
	query.setParameter("transDate", transDate);
	query.setParameter("profile", profile);
	return query.getResultList();
    }

    @Override
    public List<ExpensePayment> findExpensePaymentByDate(
	    ExpenseGroup expenseGroup, Date transDate, Profile profile) {
	Query query = getEntityManager()
		.createQuery(
			"select ep from ExpensePayment  ep  WHERE ep.deleted='false' AND ep.transDate=:transDate AND ep.expense.expenseGroup=:expenseGroup AND ep.profile=:profile");
	query.setParameter("transDate", transDate);
	query.setParameter("profile", profile);
	query.setParameter("expenseGroup", expenseGroup);

	return query.getResultList();

    }

    @Override
    public List<ExpensePayment> findExpensePaymentEntities(
	    ExpenseGroup expenseGroup, Date fromDate, Date toDate,
	    boolean income) {

	// BETWEEN includes both endpoints, and no profile is bound here, so payments from every
	// profile in the group come back in ascending date order. If the group's income flag differs
	// from the income argument, the list is empty.
	Query query = getEntityManager()
		.createQuery(
			"select ep from ExpensePayment  ep  WHERE ep.deleted='false' AND ep.expense.expenseGroup=:expenseGroup AND ep.expense.expenseGroup.income=:income AND ep.transDate BETWEEN :fromDate AND :toDate  order by ep.transDate ");
	query.setParameter("expenseGroup", expenseGroup);
	query.setParameter("fromDate", fromDate);
	query.setParameter("toDate", toDate);
	query.setParameter("income", income);

	return query.getResultList();
    }

    @Override
    public List<ExpensePayment> findExpensePaymentEntities(Expense expense) {
	Query query = getEntityManager()
		.createQuery(
			"select ep from ExpensePayment  ep  WHERE ep.deleted='false' AND ep.expense=:expense");

	query.setParameter("expense", expense);
	return query.getResultList();

    }

    @Override
    public List<ExpensePayment> findExpensePaymentByDate(Expense expense,
	    Date transDate) {
	Query query = getEntityManager()
		.createQuery(
			"select ep from ExpensePayment  ep  WHERE ep.deleted='false' AND ep.expense=:expense AND ep.transDate=:transDate");
	query.setParameter("transDate", transDate);
	query.setParameter("expense", expense);
	return query.getResultList();
    }

    @Override
    @Transactional(readOnly = true)
    public List<Date> findExpenseDatesByExpense(Expense expense) {
	// Returns only the dates, newest first; without DISTINCT, a date repeats once for each payment
	// made that day.
	Query query = getEntityManager()
		.createQuery(
			"SELECT ep.transDate FROM ExpensePayment ep WHERE  ep.expense=:expense AND ep.deleted='false'  ORDER BY ep.transDate DESC");
	query.setParameter("expense", expense);
	return query.getResultList();

    }

    @Override
    public ExpensePayment findExpensePayment(Integer id) {
	// Primary-key lookup without the deleted filter, so a deleted payment is still returned; an
	// unknown id gives null.
	return getEntityManager().find(ExpensePayment.class, id);
    }

    public int getExpensePaymentCount() {
	// Counts every row, deleted or not and across all profiles; JPQL COUNT yields a Long, which is
	// narrowed to int here.
	return ((Long) getEntityManager().createQuery(
		"select count(o) from ExpensePayment as o").getSingleResult())
		.intValue();
    }

    @Override
    public List<Object[]> findExpensePaymentTotal(Date fromDate, Date toDate) {
	// Each row is an Object[] with the summed amount at index 0 and the ExpenseGroup at index 1,
	// one row per group that has payments in the inclusive range.
	Query query = getEntityManager()
		.createQuery(
			"SELECT SUM(ep.amount),ep.expense.expenseGroup  FROM ExpensePayment  ep  WHERE  ep.deleted='false'   AND ep.transDate BETWEEN :fromDate AND :toDate GROUP BY ep.expense.expenseGroup");
	query.setParameter("fromDate", fromDate);
	query.setParameter("toDate", toDate);
	return query.getResultList();
    }

    @Override
    public List<ExpensePayment> findExpenseByType(boolean income) {
	// Joins through the expense's group to filter on its income flag; no profile or date limit
	// applies in this overload.
	Query query = getEntityManager()
		.createQuery(
			"SELECT expPayment  FROM ExpensePayment expPayment  JOIN expPayment.expense.expenseGroup epgrp where epgrp.income=:income AND expPayment.deleted='false'");
	query.setParameter("income", income);
	return query.getResultList();
    }

    @Override
    public List<ExpensePayment> findExpenseByType(boolean income,
	    Date transDate, Profile profile) {
	Query query = getEntityManager()
		.createQuery(
			"SELECT expPayment  FROM ExpensePayment expPayment  JOIN expPayment.expense.expenseGroup epgrp where epgrp.income=:income AND expPayment.transDate=:transDate AND expPayment.profile=:profile  AND expPayment.deleted='false'");
	query.setParameter("income", income);
	query.setParameter("transDate", transDate);
	query.setParameter("profile", profile);
	return query.getResultList();
    }

    @Override
    public BigDecimal findExpensePaymentTotalBalance(Date fromDate, Date toDate) {
	EntityManager entityManager = getEntityManager();
	Query query = entityManager
		.createQuery(
			"SELECT SUM(ep.amount)  FROM ExpensePayment  ep  WHERE  ep.deleted='false'   AND ep.transDate BETWEEN :fromDate AND :toDate   AND ep.expense.expenseGroup.income='false'");
	query.setParameter("fromDate", fromDate);
	query.setParameter("toDate", toDate);
	// SUM over no matching rows yields null, which the branches below handle.
	BigDecimal expenseTotal = (BigDecimal) query.getSingleResult();

	Query incomeQuery = entityManager
		.createQuery(
			"SELECT SUM(ep.amount)  FROM ExpensePayment  ep  WHERE  ep.deleted='false'   AND ep.transDate BETWEEN :fromDate AND :toDate  AND ep.expense.expenseGroup.income='true'");
	incomeQuery.setParameter("fromDate", fromDate);
	incomeQuery.setParameter("toDate", toDate);
	BigDecimal incomeTotal = (BigDecimal) incomeQuery.getSingleResult();

	// Computes expense minus income. Expense 500 and income 200 give 300; no expense rows with
	// income 200 give -200; no income rows return the expense sum unchanged; neither gives null.
	if (incomeTotal != null && expenseTotal != null) {
	    expenseTotal = expenseTotal.subtract(incomeTotal);

	} else if (incomeTotal != null) {
	    expenseTotal = incomeTotal.negate();
	}

	return expenseTotal;
    }

    @Override
    public List<ExpensePayment> findExpensePaymentDeleted(Profile profile) {
	Query query = getEntityManager()
		.createQuery(
			"select object(o) from ExpensePayment as o WHERE o.deleted='true' AND o.profile=:profile");
	query.setParameter("profile", profile);
	// The EclipseLink refresh hint reloads these rows from the database instead of serving cached
	// copies, so a deleted flag changed elsewhere shows its current value.
	query.setHint("eclipselink.refresh", "True");
	return query.getResultList();
    }

    @Override
    public List<ExpensePayment> findExpensePayment(Date startDate, Date endDate) {
	// Both bounds are inclusive, and the results are unordered and not limited to one profile.
	Query query = getEntityManager()
		.createQuery(
			"select ep from ExpensePayment  ep  WHERE ep.deleted='false'    AND ep.transDate BETWEEN :startDate AND :endDate");
	query.setParameter("startDate", startDate);
	query.setParameter("endDate", endDate);
	return query.getResultList();
    }
}
