/*
 * Criteria metamodel for Fee, filled in by the JPA provider at startup. Profile is its one
 * association, and the other attributes are plain columns usable in where and order clauses.
 */
package com.sysabex.sisadmin.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Fee.class)
public class Fee_ {
	public static volatile SingularAttribute<Fee, Integer> id;
	public static volatile SingularAttribute<Fee, String> description;
	public static volatile SingularAttribute<Fee, String> name;
	public static volatile SingularAttribute<Fee, Integer> accountNo;
	public static volatile SingularAttribute<Fee, Integer> prevId;
	public static volatile SingularAttribute<Fee, Profile> profile;
}
