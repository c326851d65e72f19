/*
 * Criteria metamodel for MarksGrades, with an id, a gradeName string and an Integer weight that
 * queries can sort on.
 */
package com.sysabex.sisadmin.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(MarksGrades.class)
public class MarksGrades_ {
	public static volatile SingularAttribute<MarksGrades, Integer> id;
	public static volatile SingularAttribute<MarksGrades, String> gradeName;
	public static volatile SingularAttribute<MarksGrades, Integer> weight;
}
