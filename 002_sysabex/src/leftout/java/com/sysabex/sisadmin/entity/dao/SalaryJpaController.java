/*
 * Reads Salary rows for Spring services, each call getting its EntityManager from JpaDao and
 * running under the class-level @Transactional. Listing goes through one private query with
 * optional paging. Per-profile month lookups either build JPQL inline or bind month, profile,
 * designation and job type into named queries declared outside this class. Two aggregate queries
 * sum amounts over an effectiveDate range, one per month and one in total.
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

/**
 * DAO for Salary rows. The findQuery field is not used by the finders: each of them declares a
 * local variable of the same name.
 */
@Repository("salaryJpa")
@Transactional
public class SalaryJpaController extends JpaDao<Integer, Salary> implements SalaryDao {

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

    private List<Salary> findSalaryEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Salary as o");
        // The -1 values from findSalaryEntities() are never applied. Only the paged overload sets
        // bounds, and negative bounds there make JPA throw IllegalArgumentException.
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }
    
    @Override
    public List<Salary> findSalaries(Date fromDate, Date toDate, Profile profile) {
        EntityManager em = getEntityManager();
        List<Salary> salaryList = null;
        // This range tests sal.month, not a date, so the year of either argument plays no part.
        Query findQuery = em.createQuery("SELECT sal FROM Salary as sal WHERE sal.month BETWEEN :fromMonth AND :toMonth AND sal.profile=:profile");
        // One is added to each getDateMonth result before binding. If getDateMonth gives 2 for
        // fromDate and 4 for toDate, rows with month 3 through 5 match. If fromDate's value is
        // larger than toDate's, as across a year end, BETWEEN matches nothing.
        findQuery.setParameter("fromMonth", SchoolCalendarUtils.getDateMonth(fromDate) + 1);
        findQuery.setParameter("toMonth", SchoolCalendarUtils.getDateMonth(toDate) + 1);
        findQuery.setParameter("profile", profile);
        salaryList = findQuery.getResultList();
        return salaryList;
    }
     @Override
    public List<Object[]> findSalariesTotal(Date fromDate, Date toDate){
        EntityManager em = getEntityManager();
        // Each result row is an Object[] holding the summed amount and then the month. There is
        // one row per distinct month among rows whose effectiveDate lies in the inclusive range,
        // and no ordering is requested.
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
        // The cast expects the sum to be a BigDecimal. With no rows in the range, JPQL SUM yields
        // null, so callers can receive null.
        return (BigDecimal) findQuery.getSingleResult();
    }

    @Override
    public List<Salary> findSalaryByMonth(Integer month, Profile profile) {
        EntityManager em = getEntityManager();
        List<Salary> salaryList = null;
        // Salary.findByMonth is defined outside this class and must declare the month and profile
        // parameters. Binding a name the query lacks makes JPA throw IllegalArgumentException.
        Query findQuery = em.createNamedQuery("Salary.findByMonth");
        findQuery.setParameter("month", month);
        findQuery.setParameter("profile", profile);
        salaryList = findQuery.getResultList();

        return salaryList;
    }

    public Salary findSalary(Long id) {
        EntityManager em = getEntityManager();
        // Unboxing to int matches the Integer key of JpaDao<Integer, Salary>. A null id throws
        // NullPointerException, and em.find returns null for an unknown key.
        return em.find(Salary.class, id.intValue());
    }

    public int getSalaryCount() {
        EntityManager em = getEntityManager();
        // JPQL COUNT returns a Long, which is narrowed to int here.
        return ((Long) em.createQuery("select count(o) from Salary as o").getSingleResult()).intValue();
    }

    @Override
    public List<Salary> findSalaryByMonthPFStaff(Integer month, Designation designationType, Profile profile) {

        EntityManager em = getEntityManager();
        List<Salary> salaryList = null;
        // The PF and non-PF variants differ only in which named query they run. The order of the
        // setParameter calls has no effect.
        Query findQuery = em.createNamedQuery("Salary.findByMonthPFStaff");
        findQuery.setParameter("month", month);
        findQuery.setParameter("profile", profile);
        findQuery.setParameter("designationType", designationType);
        salaryList = findQuery.getResultList();

        return salaryList;
    }

    @Override
    public List<Salary> findSalaryByMonthNonPFStaff(Integer month, Designation designationType, Profile profile) {

        EntityManager em = getEntityManager();
        List<Salary> salaryList = null;
        Query findQuery = em.createNamedQuery("Salary.findByMonthNonPFStaff");
        findQuery.setParameter("designationType", designationType);
        findQuery.setParameter("month", month);
        findQuery.setParameter("profile", profile);
        salaryList = findQuery.getResultList();

        return salaryList;
    }

    @Override
    public List<Salary> findSalaryByMonthPFStaffByStaffType(Integer month, Designation designationType, JobType jobtype, Profile profile) {

        EntityManager em = getEntityManager();
        List<Salary> salaryList = null;
        // The job-type variants add a jobtype parameter, so their named queries must declare all
        // four names.
        Query findQuery = em.createNamedQuery("Salary.findByMonthPFStaffByJobType");
        findQuery.setParameter("month", month);
        findQuery.setParameter("profile", profile);
        findQuery.setParameter("jobtype", jobtype);
        findQuery.setParameter("designationType", designationType);
        salaryList = findQuery.getResultList();

        return salaryList;
    }

    @Override
    public List<Salary> findSalaryByMonthNonPFStaffByStaffType(Integer month, Designation designationType, JobType jobtype, Profile profile) {

        EntityManager em = getEntityManager();
        List<Salary> salaryList = null;
        Query findQuery = em.createNamedQuery("Salary.findByMonthNonPFStaffByJobType");
        findQuery.setParameter("month", month);
        findQuery.setParameter("profile", profile);
        findQuery.setParameter("jobtype", jobtype);
        findQuery.setParameter("designationType", designationType);
        salaryList = findQuery.getResultList();

        return salaryList;
    }
}
