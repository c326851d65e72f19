/*
 * JPA static metamodel for Users. It lets Criteria queries reference name, mobile number,
 * password, flag and linked-entity attributes with checked types once the provider has filled
 * these fields.
 */
package com.sysabex.sisadmin.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Users.class)
public class Users_ {
	public static volatile SingularAttribute<Users, Integer> id;
	/**
	 * A user row can point at a Student, a Teachers record and a Grade through three separate
	 * singular associations, each reached by its own join.
	 */
	public static volatile SingularAttribute<Users, Student> student;
	public static volatile SingularAttribute<Users, String> name;
	public static volatile SingularAttribute<Users, String> mobileno;
	public static volatile SingularAttribute<Users, String> password;
	public static volatile SingularAttribute<Users, Boolean> enabled;
	public static volatile SingularAttribute<Users, Boolean> confirm;
	public static volatile SingularAttribute<Users, Authorities> authorities;
	public static volatile SingularAttribute<Users, Boolean> enableNoticeboard;
	public static volatile SingularAttribute<Users, Boolean> enableSchoolNoticeboard;
	public static volatile SingularAttribute<Users, Boolean> enableSchoolEvent;
	public static volatile SingularAttribute<Users, Teachers> teacher;
	public static volatile SingularAttribute<Users, Grade> grade;
}
