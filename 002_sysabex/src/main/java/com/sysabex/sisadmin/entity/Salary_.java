/*
 * Static JPA metamodel for Salary, letting Criteria API queries name its attributes with
 * compile-time types; the provider fills these volatile static fields at startup, so reading them
 * earlier yields null.
 */
package com.sysabex.sisadmin.entity;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Salary.class)
public class Salary_ {

	public static volatile SingularAttribute<Salary, Integer> insurance;
	public static volatile SingularAttribute<Salary, Integer> hrLoan;
	public static volatile SingularAttribute<Salary, Integer> customFour;
	/**
	 * Typed as Teachers rather than an integer key, so criteria paths can navigate from a salary
	 * into Teachers' own attributes.
	 */
	public static volatile SingularAttribute<Salary, Teachers> teachersId;
	public static volatile SingularAttribute<Salary, BigDecimal> noOfWorkingDays;
	public static volatile SingularAttribute<Salary, Integer> customThree;
	public static volatile SingularAttribute<Salary, Integer> id;
	/**
	 * Typed as BigDecimal, so criteria sums or comparisons on amount keep decimal precision.
	 */
	public static volatile SingularAttribute<Salary, BigDecimal> amount;
	public static volatile SingularAttribute<Salary, BigDecimal> presentDays;
	public static volatile SingularAttribute<Salary, Integer> customTwo;
	public static volatile SingularAttribute<Salary, Integer> customOne;
	public static volatile SingularAttribute<Salary, Integer> month;
	public static volatile SingularAttribute<Salary, Date> effectiveDate;
	public static volatile SingularAttribute<Salary, Profile> profile;

}
