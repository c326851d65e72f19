/*
 * JPA static metamodel for FeeAmount: the persistence provider fills each static field at startup
 * with the descriptor of the matching FeeAmount attribute, and criteria queries use these fields
 * to name attributes with their Java types checked at compile time. monthSet is the only
 * collection-valued attribute, typed as a ListAttribute of String. All the others are single
 * values.
 */
package com.sysabex.sisadmin.entity;

import java.math.BigDecimal;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(FeeAmount.class)
public class FeeAmount_ { 
    public static volatile ListAttribute<FeeAmount, String> monthSet;
    public static volatile SingularAttribute<FeeAmount, FeeGroup> feeGrp;
    public static volatile SingularAttribute<FeeAmount, CasteCategory> casteCategory;
    public static volatile SingularAttribute<FeeAmount, FeePayment> feePayment;
    public static volatile SingularAttribute<FeeAmount, Boolean> deleted;
    public static volatile SingularAttribute<FeeAmount, Long> id;
    public static volatile SingularAttribute<FeeAmount, Fee> fee;
    public static volatile SingularAttribute<FeeAmount, BigDecimal> amount;
    public static volatile SingularAttribute<FeeAmount, Student> student;
    public static volatile SingularAttribute<FeeAmount, String> description;
    public static volatile SingularAttribute<FeeAmount, Integer> month;
    public static volatile SingularAttribute<FeeAmount, Grade> grade;
    public static volatile SingularAttribute<FeeAmount, Boolean> disable;
    public static volatile SingularAttribute<FeeAmount, Integer> quantity;
    public static volatile SingularAttribute<FeeAmount, Boolean> customFee;
    public static volatile SingularAttribute<FeeAmount, Profile> profile;

}
