/*
 * JPA static metamodel for Thoughts, giving Criteria queries typed references to its id, name and
 * thoughts attributes once the provider populates them.
 */
package com.sysabex.sisadmin.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Thoughts.class)
public class Thoughts_ {
	public static volatile SingularAttribute<Thoughts, Integer> id;
	public static volatile SingularAttribute<Thoughts, String> name;
	public static volatile SingularAttribute<Thoughts, String> thoughts;
}
