/*
 * Metamodel for CasteCategory with its Integer id and String name, filled by the JPA provider for
 * Criteria queries.
 */
package com.sysabex.sisadmin.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(CasteCategory.class)
public class CasteCategory_ { 

    public static volatile SingularAttribute<CasteCategory, Integer> id;
    public static volatile SingularAttribute<CasteCategory, String> name;

}
