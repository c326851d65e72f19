/*
 * Static JPA metamodel exposing Section's id, name and description as typed attributes for
 * Criteria API queries.
 */
package com.sysabex.sisadmin.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Section.class)
public class Section_ {

	public static volatile SingularAttribute<Section, Integer> id;
	public static volatile SingularAttribute<Section, String> description;
	public static volatile SingularAttribute<Section, String> name;

}
