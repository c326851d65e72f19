/*
 * Static JPA metamodel for the Profile entity: the persistence provider assigns each static field
 * when the persistence unit starts, and Criteria API queries use them as type-checked references
 * to Profile's attributes instead of string names.
 */
package com.sysabex.sisadmin.entity;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Profile.class)
public class Profile_ {

	public static volatile SingularAttribute<Profile, Integer> id;
	/**
	 * Typed as java.util.Date, so criteria comparisons against this attribute take Date values.
	 */
	public static volatile SingularAttribute<Profile, Date> profileFromDate;
	public static volatile SingularAttribute<Profile, Boolean> currrentYear;
	public static volatile SingularAttribute<Profile, Integer> feeSlabs;
	public static volatile SingularAttribute<Profile, Integer> customFeeSlabs2;
	public static volatile SingularAttribute<Profile, Integer> schoolTests;
	public static volatile SingularAttribute<Profile, Integer> schoolTerms;
	public static volatile SingularAttribute<Profile, Integer> customFeeSlabs1;
	public static volatile SingularAttribute<Profile, Integer> transportSlabs;
	public static volatile SingularAttribute<Profile, Date> profileToDate;
	public static volatile SingularAttribute<Profile, String> academicYear;

}
