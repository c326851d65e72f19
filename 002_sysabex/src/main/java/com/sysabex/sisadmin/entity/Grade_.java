/*
 * Criteria metamodel for Grade, filled by the JPA provider at startup. It exposes id, name,
 * weight, totalStrength and currentStrength, and weight serves as the sort key in criteria
 * order-by clauses.
 */
package com.sysabex.sisadmin.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Grade.class)
public class Grade_ {
	public static volatile SingularAttribute<Grade, Integer> id;
	public static volatile SingularAttribute<Grade, Integer> currentStrength;
	public static volatile SingularAttribute<Grade, Integer> weight;
	public static volatile SingularAttribute<Grade, String> name;
	public static volatile SingularAttribute<Grade, Integer> totalStrength;
}
