/*
 * Static JPA metamodel mapping School's attributes to typed handles for Criteria API queries,
 * assigned by the persistence provider at startup.
 */
package com.sysabex.sisadmin.entity;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(School.class)
public class School_ {

	public static volatile SingularAttribute<School, Integer> id;
	public static volatile SingularAttribute<School, String> pfNo;
	public static volatile SingularAttribute<School, String> associationName;
	/**
	 * Typed as byte[], so both logo and logo2 are handled in queries as raw binary values rather
	 * than strings.
	 */
	public static volatile SingularAttribute<School, byte[]> logo;
	public static volatile SingularAttribute<School, String> logoutUrl;
	public static volatile SingularAttribute<School, Address> address;
	public static volatile SingularAttribute<School, String> recognised;
	public static volatile SingularAttribute<School, String> name;
	public static volatile SingularAttribute<School, Date> switchDate;
	public static volatile SingularAttribute<School, byte[]> logo2;
	/**
	 * Single-valued reference to Profile, the same target type as Salary_.profile.
	 */
	public static volatile SingularAttribute<School, Profile> profile;

}
