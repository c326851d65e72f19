/*
 * Criteria metamodel for KVConfig, whose rows hold key, name and value strings under a Profile.
 * prevId is a plain Integer rather than an association, so it is compared by value and not joined.
 */
package com.sysabex.sisadmin.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(KVConfig.class)
public class KVConfig_ {
	public static volatile SingularAttribute<KVConfig, Integer> id;
	public static volatile SingularAttribute<KVConfig, String> name;
	public static volatile SingularAttribute<KVConfig, String> value;
	public static volatile SingularAttribute<KVConfig, Integer> prevId;
	public static volatile SingularAttribute<KVConfig, String> key;
	public static volatile SingularAttribute<KVConfig, Profile> profile;
}
