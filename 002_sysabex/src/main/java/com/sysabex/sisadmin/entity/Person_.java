/*
 * Criteria metamodel for Person's names, birth date, blood group, sex and parent contact fields.
 * Two attribute names, MotherMobileNo and Sex, start with a capital letter, so code must refer to
 * Person_.MotherMobileNo and Person_.Sex exactly as spelled.
 */
package com.sysabex.sisadmin.entity;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Person.class)
public class Person_ {
	public static volatile SingularAttribute<Person, Date> dateOfBirth;
	public static volatile SingularAttribute<Person, String> lastName;
	public static volatile SingularAttribute<Person, String> motherName;
	public static volatile SingularAttribute<Person, String> bloodGroup;
	public static volatile SingularAttribute<Person, String> MotherMobileNo;
	public static volatile SingularAttribute<Person, String> firstName;
	public static volatile SingularAttribute<Person, String> fatherMobileNo;
	public static volatile SingularAttribute<Person, String> fatherName;
	public static volatile SingularAttribute<Person, String> Sex;
}
