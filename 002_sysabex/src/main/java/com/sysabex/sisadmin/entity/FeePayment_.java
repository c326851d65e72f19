/*
 * Type-safe handles for FeePayment attributes, used by JPA Criteria queries in place of string
 * property names. The persistence provider assigns each static field when the persistence unit
 * starts, so they are null before that. The money fields amountPaid, totalAmount and refundAmount
 * are BigDecimal, while discount is Double and feeMonth and feeTerm are Integer.
 */
package com.sysabex.sisadmin.entity;

import com.sysabex.sisadmin.type.ChequeStatusType;
import com.sysabex.sisadmin.type.PaymentType;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(FeePayment.class)
public class FeePayment_ {
	public static volatile SingularAttribute<FeePayment, Boolean> refundFee;
	public static volatile SingularAttribute<FeePayment, PaymentType> paymentType;
	public static volatile SingularAttribute<FeePayment, String> paymentDetail;
	public static volatile SingularAttribute<FeePayment, ChequeStatusType> chequeStatus;
	public static volatile SingularAttribute<FeePayment, Boolean> deleted;
	public static volatile SingularAttribute<FeePayment, Double> discount;
	public static volatile SingularAttribute<FeePayment, Date> realisationDate;
	public static volatile SingularAttribute<FeePayment, Boolean> cleared;
	public static volatile SingularAttribute<FeePayment, Integer> id;
	public static volatile SingularAttribute<FeePayment, Date> transDate;
	public static volatile SingularAttribute<FeePayment, Date> refundDate;
	public static volatile SingularAttribute<FeePayment, String> transType;
	public static volatile SingularAttribute<FeePayment, BigDecimal> refundAmount;
	public static volatile SingularAttribute<FeePayment, Student> student;
	public static volatile SingularAttribute<FeePayment, Integer> feeTerm;
	/**
	 * The only plural attribute here is a ListAttribute, so criteria code reaches the FeeAmount
	 * rows through a join from the payment root rather than a plain get.
	 */
	public static volatile ListAttribute<FeePayment, FeeAmount> feeAmount;
	/**
	 * previousPayment and parentPayment both target FeePayment itself, so filtering on either one
	 * takes a join to a second FeePayment alias.
	 */
	public static volatile SingularAttribute<FeePayment, FeePayment> previousPayment;
	public static volatile SingularAttribute<FeePayment, BigDecimal> amountPaid;
	public static volatile SingularAttribute<FeePayment, BigDecimal> totalAmount;
	public static volatile SingularAttribute<FeePayment, Boolean> duePayment;
	public static volatile SingularAttribute<FeePayment, Integer> feeMonth;
	public static volatile SingularAttribute<FeePayment, FeeGroup> feeGroup;
	public static volatile SingularAttribute<FeePayment, FeePayment> parentPayment;
	public static volatile SingularAttribute<FeePayment, Profile> profile;
}
