/*
 * Criteria metamodel for Holidays with an id, a name, a description and holidayDate, a Date path
 * suited to between or ordering predicates.
 */
package com.sysabex.sisadmin.entity;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Holidays.class)
public class Holidays_ {
	public static volatile SingularAttribute<Holidays, Integer> id;
	public static volatile SingularAttribute<Holidays, String> name;
	public static volatile SingularAttribute<Holidays, String> holidayDescription;
	public static volatile SingularAttribute<Holidays, Date> holidayDate;
}
