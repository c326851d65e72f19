package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Salary;
import com.sysabex.sisadmin.type.Designation;
import com.sysabex.sisadmin.type.JobType;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Declares the Salary queries over the generic Dao. They cover full or paged lists and salaries of
 * one month for a Profile, narrowed by Designation and optionally JobType for PF and non-PF staff.
 * They also cover salaries between two dates and amount totals for a date range, either per month
 * or as one sum.
 */
public interface SalaryDao extends Dao<Integer, Salary> {

    List<Salary> findSalaryEntities();

    List<Salary> findSalaryEntities(int maxResults, int firstResult);

    List<Salary> findSalaryByMonth(Integer month, Profile profile);

    List<Salary> findSalaries(Date fromDate, Date toDate, Profile profile);

    List<Object[]> findSalariesTotal(Date fromDate, Date toDate);

    BigDecimal findSalariesTotalBalance(Date fromDate, Date toDate);

    List<Salary> findSalaryByMonthPFStaff(Integer month, Designation designation, Profile profile);

    List<Salary> findSalaryByMonthPFStaffByStaffType(Integer month, Designation designation, JobType position, Profile profile);

    List<Salary> findSalaryByMonthNonPFStaff(Integer month, Designation designation, Profile profile);

    List<Salary> findSalaryByMonthNonPFStaffByStaffType(Integer month, Designation designation,JobType jobtype, Profile profile);
}
