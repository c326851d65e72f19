/*
 * Reads BankAccount rows through JPQL on the inherited EntityManager, with every public method
 * inside Spring's class-level transaction. Listing shares one private id-ordered query with
 * optional paging. The range methods count a row when either its deposit date or its withdrawal
 * date lies in the range, after the end date has gone through SchoolCalendarUtils.addTime. The
 * single lookups return the first match or null.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.BankAccount;
import com.sysabex.sisadmin.entity.ExpensePayment;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;

import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("bankAccountJpa")
public class BankAccountJpaController extends JpaDao<Integer, BankAccount> implements BankAccountDao
{
	@Override
	public List<BankAccount> findBankAccountEntities()
	{
		// all=true skips paging, so the -1 placeholders never reach setMaxResults or
		// setFirstResult, which reject negatives.
		return findBankAccountEntities(true, -1, -1);
	}

	@Override
	public List<BankAccount> findBankAccountEntities(int maxResults, int firstResult)
	{
		return findBankAccountEntities(false, maxResults, firstResult);
	}

	@SuppressWarnings("unchecked")
	private List<BankAccount> findBankAccountEntities(boolean all, int maxResults, int firstResult)
	{
		EntityManager em = getEntityManager();
		// Ordering by id keeps the paged results stable across calls.
		Query q = em.createQuery("select object(o) from BankAccount as o order by o.id");
		if (!all)
		{
			q.setMaxResults(maxResults);
			q.setFirstResult(firstResult);
		}
		return q.getResultList();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public BankAccount findBankAccountByDate(Date depositeDate)
	{
		EntityManager em = getEntityManager();
		// A row qualifies only if its depositeDate equals the given Date and enablefromCashBook
		// equals the literal 'false'.
		Query q = em.createQuery("select object(o) from BankAccount as o where o.depositeDate=:depositeDate AND o.enablefromCashBook='false'");
		q.setParameter("depositeDate",depositeDate);
		
		List<BankAccount> bankList=null;
		BankAccount bankAcc=null;
		// The catch is empty, so a query failure and a missing row both return null.
		try
		{
			bankList=q.getResultList();
			if(bankList!=null && bankList.size()>0)
			{
				bankAcc=bankList.get(0);
			}
			
		}
		catch (Exception e){}
		return bankAcc;
	}
	@SuppressWarnings("unchecked")
	@Override
	public List<BankAccount> findBankAccountOnDate(Date fromDate,Date toDate)
	{
		EntityManager em = getEntityManager();
		// toDate is replaced with the value from addTime(toDate, 23, 59), and both between clauses
		// then use that extended end.
		toDate = SchoolCalendarUtils.addTime(toDate, 23 , 59);
			Query q = em.createQuery("select object(o) from BankAccount as o where (o.depositeDate between :fromDate AND :toDate)" +
					  " OR (o.withdrwalDate between :fromDate AND :toDate)");
			// The refresh hint re-reads each returned row from the database instead of keeping
			// managed in-memory state.
			q.setHint("eclipselink.refresh", "True");
			q.setParameter("fromDate", fromDate);
			q.setParameter("toDate", toDate);
			return q.getResultList();
	}

	@Override
	@SuppressWarnings("unchecked")
	public BankAccount findBankAccount(Integer id)
	{
		EntityManager em = getEntityManager();

		return em.find(BankAccount.class, id);
		
	}

	public int getBankAccountCount()
	{
		EntityManager em = getEntityManager();
		// COUNT yields a Long, which intValue narrows to int.
		return ((Long) em.createQuery("select count(o) from BankAccount as o").getSingleResult()).intValue();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Object[] findTotalBankAccount(Date fromDate,Date toDate )
	{
		EntityManager em=getEntityManager();
		// Returns {sum of depositAmount, sum of withdrawalAmount}. A row counts if either date is
		// in range, and then both of its amounts are added. toDate is extended by 23:59 as in
		// findBankAccountOnDate. Elements are null when no row matches.
		Query q = em.createQuery("SELECT SUM(ep.depositAmount),SUM(ep.withdrawalAmount) " +
				" FROM BankAccount  ep " +
				"where (ep.depositeDate  between :fromDate AND :toDate) " +
				"OR (ep.withdrwalDate  between :fromDate AND :toDate)");
		q.setParameter("fromDate", fromDate);
		q.setParameter("toDate", SchoolCalendarUtils.addTime(toDate, 23 , 59));
		// An aggregate query without grouping always yields exactly one row, here an Object[] of
		// the two sums.
		return (Object[]) q.getSingleResult();
	}
	@SuppressWarnings("unchecked")
	@Override
	public BankAccount findBankAccountByExpensePayment(ExpensePayment expensePayment)
	{
		EntityManager em = getEntityManager();
		// When several rows reference the same payment, only the first returned is kept; none
		// gives null.
		Query q = em.createQuery("select object(o) from BankAccount as o where o.expensePayment=:expensePayment");
		q.setParameter("expensePayment", expensePayment);
		
		List<BankAccount> bankList=null;
		BankAccount bankAcc=null;
		bankList=q.getResultList();
		if(bankList!=null && bankList.size()>0)
		{
			bankAcc=bankList.get(0);
		}
		return bankAcc;
	}
}
