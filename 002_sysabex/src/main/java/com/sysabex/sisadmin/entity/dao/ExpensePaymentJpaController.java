/*
 * Answers ExpensePayment reads and money totals with JPQL run on the entity manager from JpaDao.
 * Almost every query keeps only rows with deleted='false'. findExpensePaymentDeleted takes the
 * 'true' rows, while findExpensePayment(Integer) and the count apply no filter. Totals use SUM,
 * which yields null when no row matches, so the balance methods combine separate expense and
 * income sums with null checks. The cheque methods also fold in the group named "Bank Deposite".
 * Methods that take a Profile serve one profile and the rest span all profiles, all inside the
 * class-level Spring transaction.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Expense;
import com.sysabex.sisadmin.entity.ExpenseGroup;
import com.sysabex.sisadmin.entity.ExpensePayment;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.type.PaymentType;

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
    public List<ExpensePayment> findExpensePaymentEntities(int maxResults, int firstResult, Profile profile) {
        return findExpensePaymentEntities(false, maxResults, firstResult, profile);
    }

    /**
     * The profile filter applies in both modes. The -1 values from the unpaged overload are never
     * set, and the paged overload needs a non-negative count and offset. Example: maxResults 25
     * and firstResult 0 give the first 25 of the profile's live payments, in no fixed order.
     */
    private List<ExpensePayment> findExpensePaymentEntities(boolean all, int maxResults, int firstResult, Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from ExpensePayment as o WHERE o.deleted='false' AND o.profile=:profile");
        q.setParameter("profile", profile);
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public List<ExpensePayment> findExpensePaymentEntities(ExpenseGroup exp, Profile profile) {
        EntityManager em = getEntityManager();
        // Navigates from the payment through its expense to the group. Payments in the group that
        // belong to another profile, or that are marked deleted, are left out.
        Query q = em.createQuery("select object(o) from ExpensePayment as o WHERE  o.deleted='false' AND o.expense.expenseGroup=:expenseGroup  AND o.profile=:profile");
        q.setParameter("profile", profile);
        q.setParameter("expenseGroup", exp);
        return q.getResultList();
    }

    @Override
    public List<ExpensePayment> findExpensePaymentsByDate(Date transDate, Profile profile) {
        EntityManager em = getEntityManager();
        // Matches transDate by equality, not by range, so only payments stored with exactly this
        // value come back.
        Query q = em.createQuery("select ep from ExpensePayment  ep  WHERE ep.deleted='false' AND ep.transDate=:transDate AND ep.profile=:profile");
        q.setParameter("transDate", transDate);
        q.setParameter("profile", profile);
        return q.getResultList();
    }

    @Override
    public List<ExpensePayment> findExpensePaymentByDate(ExpenseGroup expenseGroup, Date transDate, Profile profile) {
        EntityManager em = getEntityManager();
        // Same exact-date match, narrowed to one group and one profile. The parameters are named,
        // so the order of the setParameter calls does not matter.
        Query q = em.createQuery("select ep from ExpensePayment  ep  WHERE ep.deleted='false' AND ep.transDate=:transDate AND ep.expense.expenseGroup=:expenseGroup AND ep.profile=:profile");
        q.setParameter("transDate", transDate);
        q.setParameter("profile", profile);
        q.setParameter("expenseGroup", expenseGroup);
        return q.getResultList();

    }

    @Override
    public List<ExpensePayment> findExpensePaymentEntities(ExpenseGroup expenseGroup, Date fromDate, Date toDate, boolean income) {
        EntityManager em = getEntityManager();
        // BETWEEN includes both end dates, and the rows come oldest first. Because income is
        // tested on the same group that is passed in, a flag that disagrees with that group's own
        // flag yields an empty list. Example: an income group queried with income=false returns
        // nothing.
        Query q = em.createQuery("select ep from ExpensePayment  ep  WHERE ep.deleted='false' AND ep.expense.expenseGroup=:expenseGroup AND ep.expense.expenseGroup.income=:income AND ep.transDate BETWEEN :fromDate AND :toDate  order by ep.transDate ");
        q.setParameter("expenseGroup", expenseGroup);
        q.setParameter("fromDate", fromDate);
        q.setParameter("toDate", toDate);
        q.setParameter("income", income);
        return q.getResultList();
    }

    @Override
    public List<ExpensePayment> findExpensePaymentEntities(Expense expense) {
        EntityManager em = getEntityManager();
        // Returns every live payment of one expense, across all profiles and dates, unordered.
        Query q = em.createQuery("select ep from ExpensePayment  ep  WHERE ep.deleted='false' AND ep.expense=:expense");
        q.setParameter("expense", expense);
        return q.getResultList();
    }

    @Override
    public List<ExpensePayment> findExpensePaymentByDate(Expense expense, Date transDate) {
        EntityManager em = getEntityManager();
        // Returns the live payments of one expense on exactly this date, across all profiles.
        Query q = em.createQuery("select ep from ExpensePayment  ep  WHERE ep.deleted='false' AND ep.expense=:expense AND ep.transDate=:transDate");
        q.setParameter("transDate", transDate);
        q.setParameter("expense", expense);
        return q.getResultList();
    }

    @Override
    @Transactional(readOnly=true)
    public List<Date> findExpenseDatesByExpense(Expense expense) {
        EntityManager em = getEntityManager();
        // Returns only the dates, newest first, one per payment, so two payments on the same day
        // list that date twice. The readOnly attribute replaces the class-level setting for this
        // call.
        Query q = em.createQuery("SELECT ep.transDate FROM ExpensePayment ep WHERE  ep.expense=:expense AND ep.deleted='false'  ORDER BY ep.transDate DESC");
        q.setParameter("expense", expense);
        return q.getResultList();
    }

    @Override
    public ExpensePayment findExpensePayment(Integer id) {
        EntityManager em = getEntityManager();
        // Primary-key lookup with no deleted filter, so a deleted payment is still returned. An
        // unknown id gives null.
        return em.find(ExpensePayment.class, id);
    }

    /**
     * Counts every row, deleted ones included. This method is not declared in ExpensePaymentDao,
     * so it is reachable only through this class.
     */
    public int getExpensePaymentCount() {
        EntityManager em = getEntityManager();
        return ((Long) em.createQuery("select count(o) from ExpensePayment as o").getSingleResult()).intValue();
    }

    @Override
    public List<Object[]> findExpensePaymentTotal(Date fromDate, Date toDate) {
        EntityManager em = getEntityManager();
        // Each element is {sum of amount, ExpenseGroup}. Income and non-income groups both appear,
        // summed across all profiles and payment types.
        Query q = em.createQuery("SELECT SUM(ep.amount),ep.expense.expenseGroup  FROM ExpensePayment  ep  WHERE  ep.deleted='false'   AND ep.transDate BETWEEN :fromDate AND :toDate GROUP BY ep.expense.expenseGroup");
        q.setParameter("fromDate", fromDate);
        q.setParameter("toDate", toDate);
        return q.getResultList();
    }

    @Override
    public List<ExpensePayment> findExpenseByType(boolean income) {
        EntityManager em = getEntityManager();
        // Returns the live payments of every profile whose expense group has the given income
        // flag. The join drops payments whose expense has no group.
        Query q = em.createQuery("SELECT expPayment  FROM ExpensePayment expPayment  JOIN expPayment.expense.expenseGroup epgrp where epgrp.income=:income AND expPayment.deleted='false'");
        q.setParameter("income", income);
        return q.getResultList();
    }

    @Override
    public List<ExpensePayment> findExpenseByType(boolean income, Date transDate, Profile profile) {
        EntityManager em = getEntityManager();
        // Narrows the same join to one exact date and one profile.
        Query q = em.createQuery("SELECT expPayment  FROM ExpensePayment expPayment  JOIN expPayment.expense.expenseGroup epgrp where epgrp.income=:income AND expPayment.transDate=:transDate AND expPayment.profile=:profile  AND expPayment.deleted='false'");
        q.setParameter("income", income);
        q.setParameter("transDate", transDate);
        q.setParameter("profile", profile);
        return q.getResultList();
    }

    @Override
    public BigDecimal findExpensePaymentTotalBalance(Date fromDate, Date toDate) {
        EntityManager em = getEntityManager();
        // First sum: live non-income payments in the range. Second sum: the income ones. Either is
        // null when no row matches.
        Query q = em.createQuery("SELECT SUM(ep.amount)  FROM ExpensePayment  ep  WHERE  ep.deleted='false'   AND ep.transDate BETWEEN :fromDate AND :toDate   AND ep.expense.expenseGroup.income='false'");
        q.setParameter("fromDate", fromDate);
        q.setParameter("toDate", toDate);
        BigDecimal expense = (BigDecimal) q.getSingleResult();

        Query q2 = em.createQuery("SELECT SUM(ep.amount)  FROM ExpensePayment  ep  WHERE  ep.deleted='false'   AND ep.transDate BETWEEN :fromDate AND :toDate  AND ep.expense.expenseGroup.income='true'");
        q2.setParameter("fromDate", fromDate);
        q2.setParameter("toDate", toDate);
        BigDecimal income = (BigDecimal) q2.getSingleResult();
        // Both present gives expense minus income, for example 500 - 200 = 300. Only income gives
        // its negation, so 200 becomes -200. Only expense returns it unchanged. Neither returns
        // null, unlike the cheque balance, which returns zero.
        if (income != null && expense != null) {
            expense = expense.subtract(income);
        } else if (income != null) {
            expense = income.negate();
        }
        return expense;
    }

    @Override
    public List<ExpensePayment> findExpensePaymentDeleted(Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from ExpensePayment as o WHERE o.deleted='true' AND o.profile=:profile");
        q.setParameter("profile", profile);
        // The EclipseLink refresh hint makes the provider reload these rows from the database
        // instead of serving cached copies. A deleted flag set since the entity was cached is
        // therefore seen.
        q.setHint("eclipselink.refresh", "True");
        return q.getResultList();
    }

    @Override
    public List<ExpensePayment> findExpensePayment(Date startDate, Date endDate) {
        EntityManager em = getEntityManager();
        // Returns live payments of all profiles and payment types between the two dates inclusive,
        // in no set order.
        Query q = em.createQuery("select ep from ExpensePayment  ep  WHERE ep.deleted='false'    AND ep.transDate BETWEEN :startDate AND :endDate");
        q.setParameter("startDate", startDate);
        q.setParameter("endDate", endDate);
        return q.getResultList();
    }

    @Override
    public BigDecimal findExpensePaymentTotalBalanceCash(Date fromDate, Date toDate) {
        EntityManager em = getEntityManager();
        // Live non-income cash payments in the range, summed. Returns null when there are none.
        Query q = em.createQuery("SELECT SUM(ep.amount)  FROM ExpensePayment  ep  WHERE  ep.deleted='false'   AND ep.transDate BETWEEN :fromDate AND :toDate   AND ep.expense.expenseGroup.income='false' AND ep.paymentType =:paymentType");
        q.setParameter("fromDate", fromDate);
        q.setParameter("toDate", toDate);
        q.setParameter("paymentType", PaymentType.CASH);
        return (BigDecimal) q.getSingleResult();
    }

    @Override
    public BigDecimal findIncomePaymentTotalBalanceCash(Date fromDate, Date toDate) {
        EntityManager em = getEntityManager();

        // Live income cash payments in the range, summed. Returns null when there are none, and it
        // is not netted against the expense side.
        Query q2 = em.createQuery("SELECT SUM(ep.amount)  FROM ExpensePayment  ep  WHERE  ep.deleted='false'   AND ep.transDate BETWEEN :fromDate AND :toDate  AND ep.expense.expenseGroup.income='true' AND ep.paymentType =:paymentType ");

        q2.setParameter("fromDate", fromDate);
        q2.setParameter("toDate", toDate);
        q2.setParameter("paymentType", PaymentType.CASH);
        return (BigDecimal) q2.getSingleResult();
    }

    @Override
    public BigDecimal findExpensePaymentTotalBalanceCheque(Date fromDate, Date toDate) {
        EntityManager em = getEntityManager();
        // Sums every live non-income cheque payment. That includes the "Bank Deposite" group,
        // which q3 sums again on its own.
        Query q = em.createQuery("SELECT SUM(ep.amount)  FROM ExpensePayment  ep  WHERE  ep.deleted='false'   AND ep.transDate BETWEEN :fromDate AND :toDate   AND ep.expense.expenseGroup.income='false' AND ep.paymentType =:paymentType");
        q.setParameter("fromDate", fromDate);
        q.setParameter("toDate", toDate);
        q.setParameter("paymentType", PaymentType.CHEQUE);
        BigDecimal expense = (BigDecimal) q.getSingleResult();

        Query q2 = em.createQuery("SELECT SUM(ep.amount)  FROM ExpensePayment  ep  WHERE  ep.deleted='false'   AND ep.transDate BETWEEN :fromDate AND :toDate  AND ep.expense.expenseGroup.income='true' AND ep.paymentType =:paymentType");
        q2.setParameter("fromDate", fromDate);
        q2.setParameter("toDate", toDate);
        q2.setParameter("paymentType", PaymentType.CHEQUE);
        BigDecimal income = (BigDecimal) q2.getSingleResult();

        // Only the group whose name equals the literal "Bank Deposite" is matched, so a group
        // stored under any other spelling is not counted here.
        Query q3 = em.createQuery("SELECT SUM(ep.amount)  FROM ExpensePayment  ep  WHERE  ep.deleted='false'   AND ep.transDate BETWEEN :fromDate AND :toDate  AND ep.expense.expenseGroup.income='false' AND ep.paymentType =:paymentType  AND ep.expense.expenseGroup.name=:name");        
        q3.setParameter("fromDate", fromDate);
        q3.setParameter("toDate", toDate);
        q3.setParameter("paymentType", PaymentType.CHEQUE);
        q3.setParameter("name", "Bank Deposite");
        BigDecimal bankDeposite = (BigDecimal) q3.getSingleResult();

        // bank deposits add to the cheque income
        if(bankDeposite != null) {
             // With no cheque income, the deposit sum alone becomes the income side.
             income = income == null ? bankDeposite : income.add(bankDeposite);
        }

        // Example: 1000 of cheque spending, of which 300 is "Bank Deposite", and 200 of cheque
        // income. Income becomes 500 and the result is 500, so the deposit is counted on both
        // sides and cancels out. With no rows at all, the result is ZERO, not null.
        if (income != null && expense != null) {
            expense = expense.subtract(income);
        } else if (income != null) {
            if(expense == null) expense =  income.negate();
        }
        else if (expense == null) expense = BigDecimal.ZERO;

        return expense;
    }

    @Override
    public BigDecimal findExpensePaymentTotalBalanceChequeB(Date fromDate, Date toDate) {
        EntityManager em = getEntityManager();
        // Plain non-income cheque sum, deposits included, with nothing subtracted. Returns null
        // when there are none.
        Query q = em.createQuery("SELECT SUM(ep.amount)  FROM ExpensePayment  ep  WHERE  ep.deleted='false'   AND ep.transDate BETWEEN :fromDate AND :toDate   AND ep.expense.expenseGroup.income='false' AND ep.paymentType =:paymentType");
        q.setParameter("fromDate", fromDate);
        q.setParameter("toDate", toDate);
        q.setParameter("paymentType", PaymentType.CHEQUE);
        return (BigDecimal) q.getSingleResult();
    }

    @Override
    public BigDecimal findIncomePaymentTotalBalanceCheque(Date fromDate, Date toDate) {
        EntityManager em = getEntityManager();

        // Cheque income sum, which may be null before the deposit is added.
        Query q2 = em.createQuery("SELECT SUM(ep.amount)  FROM ExpensePayment  ep  WHERE  ep.deleted='false'   AND ep.transDate BETWEEN :fromDate AND :toDate  AND ep.expense.expenseGroup.income='true' AND ep.paymentType =:paymentType");
        q2.setParameter("fromDate", fromDate);
        q2.setParameter("toDate", toDate);
        q2.setParameter("paymentType", PaymentType.CHEQUE);
        BigDecimal income = (BigDecimal) q2.getSingleResult();


        // Unlike the cheque balance, this deposit sum binds CASH. Income is therefore cheque
        // income plus cash-paid "Bank Deposite" payments: for example 400 + 150 = 550, and when
        // both sums are missing the result is null.
        Query q3 = em.createQuery("SELECT SUM(ep.amount)  FROM ExpensePayment  ep  WHERE  ep.deleted='false'   AND ep.transDate BETWEEN :fromDate AND :toDate  AND ep.expense.expenseGroup.income='false' AND ep.paymentType =:paymentType  AND ep.expense.expenseGroup.name=:name");        
        q3.setParameter("fromDate", fromDate);
        q3.setParameter("toDate", toDate);
        q3.setParameter("paymentType", PaymentType.CASH);
        q3.setParameter("name", "Bank Deposite");
        BigDecimal bankDeposite = (BigDecimal) q3.getSingleResult();
        // cash bank deposits add to the cheque income
        if(bankDeposite != null) {
             income = income == null ? bankDeposite : income.add(bankDeposite);
        }
        return income;
    }

    @Override
    public List<Object[]> findExpensePaymentTotalByCash(Date fromDate, Date toDate) {
        EntityManager em = getEntityManager();
        // Per-group rows like findExpensePaymentTotal, limited to cash payments. JPQL keywords
        // ignore case, so the lowercase "and" behaves like AND.
        Query q = em.createQuery("SELECT SUM(ep.amount),ep.expense.expenseGroup  FROM ExpensePayment  ep  WHERE  ep.deleted='false' and ep.paymentType =:paymentType  AND ep.transDate BETWEEN :fromDate AND :toDate GROUP BY ep.expense.expenseGroup");
        q.setParameter("fromDate", fromDate);
        q.setParameter("toDate", toDate);
         q.setParameter("paymentType", PaymentType.CASH);
        return q.getResultList();
    }

    @Override
    public List<Object[]> findExpensePaymentTotalByChecque(Date fromDate, Date toDate) {
       
EntityManager em = getEntityManager();
        // Per-group rows for cheque payments, including the "Bank Deposite" group's cheque
        // payments.
        Query q = em.createQuery("SELECT SUM(ep.amount),ep.expense.expenseGroup  FROM ExpensePayment  ep  WHERE  ep.deleted='false' AND ep.paymentType =:paymentType  AND ep.transDate BETWEEN :fromDate AND :toDate GROUP BY ep.expense.expenseGroup");
        q.setParameter("fromDate", fromDate);
        q.setParameter("toDate", toDate);
         q.setParameter("paymentType", PaymentType.CHEQUE);
        List<Object[]> expensePay = q.getResultList();


           // Adds the group named "Bank Deposite" with its cash payments, in the same {sum,
           // ExpenseGroup} row shape.
           Query q2 = em.createQuery("SELECT SUM(ep.amount),ep.expense.expenseGroup  FROM ExpensePayment  ep  WHERE  ep.deleted='false' AND ep.paymentType =:paymentType  AND ep.transDate BETWEEN :fromDate AND :toDate AND ep.expense.expenseGroup.name =:name GROUP BY ep.expense.expenseGroup");
        q2.setParameter("fromDate", fromDate);
        q2.setParameter("toDate", toDate);
         q2.setParameter("paymentType", PaymentType.CASH);        
        q2.setParameter("name", "Bank Deposite");
        List<Object[]> expense2 = q2.getResultList();
        // Appends to the cheque rows, so "Bank Deposite" can appear twice: once summed from cheque
        // payments and once from cash. When it has no cash payments, nothing is added.
        expensePay.addAll(expense2);

        return expensePay;
    }

   
}
