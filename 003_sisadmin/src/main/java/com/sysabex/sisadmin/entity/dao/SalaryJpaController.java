/*
 * Serves Salary reads through the EntityManager from JpaDao inside Spring transactions. Plain
 * lists and counts use inline JPQL. The month-based finders bind parameters to named queries
 * looked up by name, and each of those queries must declare exactly the parameters bound here.
 * findSalaries turns its dates into month numbers and filters by profile, while the two total
 * methods compare effectiveDate with the dates directly across all profiles.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Salary;
import com.sysabex.sisadmin.type.Designation;
import com.sysabex.sisadmin.type.JobType;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("salaryJpa")
public class SalaryJpaController extends JpaDao<Integer, Salary> implements SalaryDao {

    /**
     * Not used by the finders: each of them declares a local variable of the same name.
     */
    private Query findQuery = null;

    public SalaryJpaController() {
    }   

    @Override
    public List<Salary> findSalaryEntities() {
        return findSalaryEntities(true, -1, -1);
    }

    @Override
    public List<Salary> findSalaryEntities(int maxResults, int firstResult) {
        return findSalaryEntities(false, maxResults, firstResult);
    }

    /**
     * With all=true the query stays unpaged and the -1 values are never applied. maxResults 20
     * with firstResult 40 gives the 41st to 60th rows.
     */
    private List<Salary> findSalaryEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Salary as o");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public List<Salary> findSalaries(Date fromDate, Date toDate, Profile profile) {
        EntityManager em = getEntityManager();
        // Only month numbers are compared, so the years of fromDate and toDate play no part in
        // this filter.
        Query findQuery = em.createQuery("SELECT sal FROM Salary as sal WHERE sal.month BETWEEN :fromMonth AND :toMonth AND sal.profile=:profile");
        // One is added to each value getDateMonth returns before binding. If it returns 2 for
        // fromDate and 4 for toDate, months 3 to 5 match, both ends included.
        findQuery.setParameter("fromMonth", SchoolCalendarUtils.getDateMonth(fromDate)+1);
        findQuery.setParameter("toMonth", SchoolCalendarUtils.getDateMonth(toDate)+1);
        findQuery.setParameter("profile", profile);
        return findQuery.getResultList();
    }


    @Override
    public List<Object[]> findSalariesTotal(Date fromDate, Date toDate) {
        EntityManager em = getEntityManager();
        // Each result row is an Object[] with the summed amount first and the month second. There
        // is one row per month having at least one salary whose effectiveDate lies in the range.
        Query findQuery = em.createQuery("SELECT SUM(sal.amount),sal.month FROM Salary as sal WHERE sal.effectiveDate BETWEEN :fromDate AND :toDate  GROUP BY sal.month");
        findQuery.setParameter("fromDate", fromDate);
        findQuery.setParameter("toDate", toDate);
        return findQuery.getResultList();
    }

    @Override
    public BigDecimal findSalariesTotalBalance(Date fromDate, Date toDate) {
        EntityManager em = getEntityManager();
        Query findQuery = em.createQuery("SELECT SUM(sal.amount) FROM Salary as sal WHERE sal.effectiveDate BETWEEN :fromDate AND :toDate  ");
        findQuery.setParameter("fromDate", fromDate);
        findQuery.setParameter("toDate", toDate);
        // SUM over no matching rows is null, so this returns null rather than zero when the range
        // holds no salary.
        return (BigDecimal) findQuery.getSingleResult();
    }

    @Override
    public List<Salary> findSalaryByMonth(Integer month, Profile profile) {
        EntityManager em = getEntityManager();
        // The persistence unit resolves this name to its JPQL. That query must declare month and
        // profile parameters, or setParameter throws IllegalArgumentException.
        Query findQuery =  em.createNamedQuery("Salary.findByMonth");
        findQuery.setParameter("month", month);
        findQuery.setParameter("profile", profile);
        return findQuery.getResultList();
    }

    public Salary findSalary(Long id) {
        EntityManager em = getEntityManager();
        return em.find(Salary.class, id);
    }

    public int getSalaryCount() {
        EntityManager em = getEntityManager();
        // JPQL COUNT yields a Long, narrowed to int here.
        Query q = em.createQuery("select count(o) from Salary as o");
        return ((Long) q.getSingleResult()).intValue();
    }

    @Override
    public List<Salary> findSalaryByMonthPFStaff(Integer month, Designation designation, Profile profile) {
        EntityManager em = getEntityManager();
        // Binds month, profile and designationType by name, so the order of the setParameter calls
        // does not matter.
        Query findQuery =  em.createNamedQuery("Salary.findByMonthPFStaff");
        findQuery.setParameter("month", month);
        findQuery.setParameter("profile", profile);
        findQuery.setParameter("designationType", designation);
        return findQuery.getResultList();
    }

    @Override
    public List<Salary> findSalaryByMonthNonPFStaff(Integer month, Designation designation, Profile profile) {
        EntityManager em = getEntityManager();
        // Binds the same three parameters as the PF variant, but to the non-PF named query.
        Query findQuery =  em.createNamedQuery("Salary.findByMonthNonPFStaff");
        findQuery.setParameter("designationType", designation);
        findQuery.setParameter("month", month);
        findQuery.setParameter("profile", profile);
        return findQuery.getResultList();
    }

    @Override
    public List<Salary> findSalaryByMonthPFStaffByStaffType(Integer month, Designation designation, JobType jobtype, Profile profile){
        EntityManager em = getEntityManager();
        // Binds a jobtype parameter on top of the three used by the PF month query.
        Query findQuery =  em.createNamedQuery("Salary.findByMonthPFStaffByJobType");
        findQuery.setParameter("month", month);
        findQuery.setParameter("profile", profile);
        findQuery.setParameter("jobtype", jobtype);
        findQuery.setParameter("designationType", designation);
        return findQuery.getResultList();
    }

    @Override
    public List<Salary> findSalaryByMonthNonPFStaffByStaffType(Integer month, Designation designation, JobType jobtype, Profile profile){
        EntityManager em = getEntityManager();
        // The non-PF counterpart of the previous method, binding the same four named parameters.
        Query findQuery =  em.createNamedQuery("Salary.findByMonthNonPFStaffByJobType");
        findQuery.setParameter("month", month);
        findQuery.setParameter("profile", profile);
        findQuery.setParameter("jobtype", jobtype);
        findQuery.setParameter("designationType", designation);
        return findQuery.getResultList();
    }

}
