/*
 * JPA static metamodel for FeeGroup, filled in by the persistence provider at startup and read by
 * criteria queries that need FeeGroup's attributes with their types checked. Every attribute here
 * is single-valued. There are four references to KVConfig slabs, Boolean flags such as monthlyFee,
 * anualFee, termFee and dailyFee, and plain name, alias, count and id values.
 */
package com.sysabex.sisadmin.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(FeeGroup.class)
public class FeeGroup_ { 
    public static volatile SingularAttribute<FeeGroup, KVConfig> transportFeeSlab;
    public static volatile SingularAttribute<FeeGroup, KVConfig> customFeeSlabs2;
    public static volatile SingularAttribute<FeeGroup, Boolean> anualFee;
    public static volatile SingularAttribute<FeeGroup, String> alias;
    public static volatile SingularAttribute<FeeGroup, KVConfig> customFeeSlabs1;
    public static volatile SingularAttribute<FeeGroup, Boolean> dailyFee;
    public static volatile SingularAttribute<FeeGroup, Integer> noOfMonths;
    public static volatile SingularAttribute<FeeGroup, KVConfig> feeSlab;
    public static volatile SingularAttribute<FeeGroup, Integer> id;
    public static volatile SingularAttribute<FeeGroup, Boolean> monthlyFee;
    public static volatile SingularAttribute<FeeGroup, String> name;
    public static volatile SingularAttribute<FeeGroup, Boolean> termFee;
    public static volatile SingularAttribute<FeeGroup, Boolean> taxDeductedAtSource;
    public static volatile SingularAttribute<FeeGroup, Integer> prevId;
    public static volatile SingularAttribute<FeeGroup, Boolean> customFee;
    public static volatile SingularAttribute<FeeGroup, Profile> profile;

}
