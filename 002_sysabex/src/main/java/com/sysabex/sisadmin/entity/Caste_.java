/*
 * Metamodel for Caste. casteCategory is an entity reference, so Criteria queries can join from a
 * caste to its CasteCategory.
 */
package com.sysabex.sisadmin.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Caste.class)
public class Caste_ { 

    public static volatile SingularAttribute<Caste, Integer> id;
    public static volatile SingularAttribute<Caste, String> description;
    public static volatile SingularAttribute<Caste, String> name;
    public static volatile SingularAttribute<Caste, CasteCategory> casteCategory;

}
