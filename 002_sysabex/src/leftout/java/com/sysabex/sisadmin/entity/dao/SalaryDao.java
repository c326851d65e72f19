package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Salary;
import com.sysabex.sisadmin.type.Designation;
import com.sysabex.sisadmin.type.JobType;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Each Salary stores its month so lookups by month need no date arithmetic in the query.
 * findSalaries filters on month, while the two total methods filter on effectiveDate, so the same
 * date range can select different rows.
 */
public interface SalaryDao extends Dao<Integer, Salary>{
    /**
     * Find All Salary
     * @return 
     */
    List<Salary> findSalaryEntities();
    
    /**
     * Find All Salary
     * @param maxResults
     * @param firstResult
     * @return 
     */
    List<Salary> findSalaryEntities(int maxResults, int firstResult);
    /**
     * Gives All Salary based on month and profile
     * @param month
     * @param profile
     * @return 
     */
    List<Salary> findSalaryByMonth(Integer month, Profile profile);
    
    /**
     * Find Salaries based on date range and profile
     * @param fromDate
     * @param toDate
     * @param profile
     * @return 
     */
    List<Salary> findSalaries(Date fromDate, Date toDate, Profile profile);
    
    /**
     * Gives Salaries Total based on date range and month, over all profiles
     * month in salary stored to handle find easily
     * @param fromDate
     * @param toDate
     * @return 
     */
    List<Object[]> findSalariesTotal(Date fromDate, Date toDate);
    
    /**
     * Find Salaries Total Balance based on date range, over all profiles
     * @param fromDate
     * @param toDate
     * @return 
     */
    BigDecimal findSalariesTotalBalance(Date fromDate, Date toDate);

    List<Salary> findSalaryByMonthPFStaff(Integer month, Designation designation, Profile profile);

    List<Salary> findSalaryByMonthPFStaffByStaffType(Integer month, Designation designation, JobType jobtype, Profile profile);

    List<Salary> findSalaryByMonthNonPFStaff(Integer month, Designation designation, Profile profile);

    List<Salary> findSalaryByMonthNonPFStaffByStaffType(Integer month, Designation designation, JobType jobtype, Profile profile);
}
