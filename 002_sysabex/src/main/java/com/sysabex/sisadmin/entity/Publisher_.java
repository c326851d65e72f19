/*
 * Static JPA metamodel giving Criteria API queries typed handles to Publisher's attributes; the
 * fields stay null until the provider initializes them.
 */
package com.sysabex.sisadmin.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Publisher.class)
public class Publisher_ {

	public static volatile SingularAttribute<Publisher, Integer> id;
	public static volatile SingularAttribute<Publisher, Address> address;
	public static volatile SingularAttribute<Publisher, String> name;

}
