/*
 * Holds one row of fee-structure data as a mutable bean: labels, amounts, links to Fee, FeeGroup,
 * FeeGroupType and Grade objects, and two lists of the same type for nested rows. No method
 * computes anything, because every accessor reads or replaces one field directly, so totals and
 * custom slots hold only what callers last set. Amount and custom fields start at BigDecimal.ZERO
 * or "", so a fresh instance can be summed or shown without null checks until a setter passes
 * null. Callers fill the nested lists through the live references the getters return, or replace
 * them whole.
 */
package com.sysabex.sisadmin.entity;

import com.sysabex.sisadmin.type.FeeGroupType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Transient;

public class FeeStructureVariable implements Serializable
{
	/**
	 * An Integer with no initializer, so it is null until set. Unboxing it into an int before
	 * setSlNo has been called throws a NullPointerException.
	 */
	@Transient private Integer slNo;
	/**
	 * The four plain text fields sIn, feeGrpName, type and classN start as null, unlike the custom
	 * text slots further down, which start as "". Callers that concatenate or compare them must
	 * allow for null.
	 */
	private String sIn;
	private String feeGrpName;
	/**
	 * A primitive boolean, so it is false on a fresh instance. Nothing in this class sets it to
	 * true; only a caller's setSubTotRow(true) does.
	 */
	private boolean subTotRow;
	/**
	 * Starts at BigDecimal.ZERO (scale 0). For example, BigDecimal.ZERO.add(new
	 * BigDecimal("150.00")) gives 150.00, because the sum takes the larger scale. A value of 0.00
	 * set later is not equals() to this default, although compareTo() returns 0.
	 */
	private BigDecimal amount =BigDecimal.ZERO;
	private String type;
	/**
	 * Not derived from amount or the custom amounts. It keeps whatever setTotal last stored, so
	 * changing any other amount leaves it stale until a caller recomputes it.
	 */
	private BigDecimal total =BigDecimal.ZERO;
	private String classN;
	/**
	 * Holds the reference the caller passes in. Changes made to that Fee object elsewhere are seen
	 * through getFee, and no copy is taken here.
	 */
	private Fee fee;
	/**
	 * First of fifteen numbered amount slots, custom1Amt to custom15Amt, each with its own getter
	 * and setter and no array or loop behind them. Adding a sixteenth slot means a new field plus
	 * a new accessor pair, and callers must address each slot by name.
	 */
	private BigDecimal custom1Amt =BigDecimal.ZERO;	
	private BigDecimal custom2Amt =BigDecimal.ZERO;	
	private BigDecimal custom3Amt =BigDecimal.ZERO;	
	private BigDecimal custom4Amt =BigDecimal.ZERO;	
	private BigDecimal custom5Amt =BigDecimal.ZERO;	
	private BigDecimal custom6Amt =BigDecimal.ZERO;	
	private BigDecimal custom7Amt =BigDecimal.ZERO;	
	private BigDecimal custom8Amt =BigDecimal.ZERO;	
	private BigDecimal custom9Amt =BigDecimal.ZERO;
	private BigDecimal custom10Amt =BigDecimal.ZERO;	
	private BigDecimal custom11Amt =BigDecimal.ZERO;	
	private BigDecimal custom12Amt =BigDecimal.ZERO;	
	private BigDecimal custom13Amt =BigDecimal.ZERO;	
	private BigDecimal custom14Amt =BigDecimal.ZERO;	
	private BigDecimal custom15Amt =BigDecimal.ZERO;	
	/**
	 * Another stand-alone amount starting at zero. No method here ties it to total, totalAmount or
	 * the custom slots.
	 */
	private BigDecimal feeTAmt =BigDecimal.ZERO;	
	/**
	 * Starts as an empty ArrayList, so getSlabWiseClassList().add(row) works on a fresh instance.
	 * Each element is itself a FeeStructureVariable with its own two lists, so rows can nest to
	 * any depth.
	 */
	@Transient private List<FeeStructureVariable> slabWiseClassList = new ArrayList<FeeStructureVariable>();
	/**
	 * Same shape as slabWiseClassList and just as independent of it. A row placed in one list does
	 * not appear in the other unless a caller adds it there too.
	 */
	@Transient private List<FeeStructureVariable> feeStructureOnFeeGrpTypeList = new ArrayList<FeeStructureVariable>();
	
	/**
	 * No initializer, so it is null until setFeeGrpType is called, as are feeGrp, fee and grade.
	 */
	private FeeGroupType feeGrpType;
	private FeeGroup feeGrp;
	/**
	 * A separate total from total and feeTAmt. All three start at zero and each changes only
	 * through its own setter.
	 */
	private BigDecimal totalAmount =BigDecimal.ZERO;
	/**
	 * Fifteen numbered BigDecimal slots, customT1 to customT15, starting at zero. No code in this
	 * class links slot k here to slot k of custom1Amt to custom15Amt or any other group, so any
	 * such pairing is kept by callers.
	 */
	private BigDecimal customT1 =BigDecimal.ZERO;
	private BigDecimal customT2 =BigDecimal.ZERO;
	private BigDecimal customT3 =BigDecimal.ZERO;
	private BigDecimal customT4 =BigDecimal.ZERO;
	private BigDecimal customT5 =BigDecimal.ZERO;
	private BigDecimal customT6 =BigDecimal.ZERO;
	private BigDecimal customT7 =BigDecimal.ZERO;
	private BigDecimal customT8 =BigDecimal.ZERO;	
	private BigDecimal customT9 =BigDecimal.ZERO;
	private BigDecimal customT10 =BigDecimal.ZERO;
	private BigDecimal customT11 =BigDecimal.ZERO;
	private BigDecimal customT12 =BigDecimal.ZERO;
	private BigDecimal customT13 =BigDecimal.ZERO;
	private BigDecimal customT14 =BigDecimal.ZERO;
	private BigDecimal customT15 =BigDecimal.ZERO;
	/**
	 * Fifteen text slots that start as "" rather than null, so calls such as length() or equals()
	 * on them are safe on a fresh instance. A setter given null undoes that.
	 */
	private String customN1 ="";
	private String customN2 ="";
	private String customN3 ="";
	private String customN4 ="";
	private String customN5 ="";
	private String customN6 ="";
	private String customN7 ="";
	private String customN8 ="";
	private String customN9 ="";
	private String customN10 ="";
	private String customN11 ="";
	private String customN12 ="";
	private String customN13 ="";
	private String customN14 ="";
	private String customN15 ="";
	/**
	 * Fifteen more text slots starting as "". They are separate from customN1 to customN15 and
	 * customNo1 to customNo15 in storage and accessors.
	 */
	private String customNoValue1 ="";
	private String customNoValue2 ="";
	private String customNoValue3 ="";
	private String customNoValue4 ="";
	private String customNoValue5 ="";
	private String customNoValue6 ="";
	private String customNoValue7 ="";
	private String customNoValue8 ="";
	private String customNoValue9 ="";
	private String customNoValue10 ="";
	private String customNoValue11 ="";
	private String customNoValue12 ="";
	private String customNoValue13 ="";
	private String customNoValue14 ="";
	private String customNoValue15 ="";
	/**
	 * Fifteen numbered BigDecimal slots starting at zero. Like the other numbered groups, each is
	 * read and written only through its own accessor pair.
	 */
	private BigDecimal customNo1 =BigDecimal.ZERO;
	private BigDecimal customNo2 =BigDecimal.ZERO;
	private BigDecimal customNo3 =BigDecimal.ZERO;
	private BigDecimal customNo4 =BigDecimal.ZERO;
	private BigDecimal customNo5 =BigDecimal.ZERO;
	private BigDecimal customNo6 =BigDecimal.ZERO;
	private BigDecimal customNo7 =BigDecimal.ZERO;
	private BigDecimal customNo8 =BigDecimal.ZERO;	
	private BigDecimal customNo9 =BigDecimal.ZERO;
	private BigDecimal customNo10 =BigDecimal.ZERO;
	private BigDecimal customNo11 =BigDecimal.ZERO;
	private BigDecimal customNo12 =BigDecimal.ZERO;
	private BigDecimal customNo13 =BigDecimal.ZERO;
	private BigDecimal customNo14 =BigDecimal.ZERO;
	private BigDecimal customNo15 =BigDecimal.ZERO;	
	/**
	 * A reference to a Grade object, null until setGrade is called. It is stored as passed, with
	 * no copy.
	 */
	private Grade grade;
	
	/**
	 * Returns the boxed value, which may be null. For example, int n = row.getSlNo(); throws when
	 * the field was never set.
	 */
	public Integer getSlNo() {
		return slNo;
	}
	public void setSlNo(Integer slNo) {
		this.slNo = slNo;
	}
	public String getFeeGrpName() {
		return feeGrpName;
	}
	public void setFeeGrpName(String feeGrpName) {
		this.feeGrpName = feeGrpName;
	}
	public BigDecimal getAmount() {
		return amount;
	}
	/**
	 * Stores the argument without any check, so passing null replaces the zero default. A later
	 * getAmount().add(x) would then throw a NullPointerException.
	 */
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public BigDecimal getTotal() {
		return total;
	}
	/**
	 * Only this call changes total. Callers that change amounts or custom slots must set the total
	 * again themselves.
	 */
	public void setTotal(BigDecimal total) {
		this.total = total;
	}
	public String getClassN() {
		return classN;
	}
	public void setClassN(String classN) {
		this.classN = classN;
	}
	public Fee getFee() {
		return fee;
	}
	public void setFee(Fee fee) {
		this.fee = fee;
	}
	public BigDecimal getCustom1Amt() {
		return custom1Amt;
	}
	/**
	 * Stores the value as given, null included, and the setters of all fifteen slots work the same
	 * way. For example, after setCustom1Amt(new BigDecimal("150.00")),
	 * getCustom1Amt().add(getCustom2Amt()) gives 150.00 on an otherwise fresh row.
	 */
	public void setCustom1Amt(BigDecimal custom1Amt) {
		this.custom1Amt = custom1Amt;
	}
	public BigDecimal getCustom2Amt() {
		return custom2Amt;
	}
	public void setCustom2Amt(BigDecimal custom2Amt) {
		this.custom2Amt = custom2Amt;
	}
	public BigDecimal getCustom3Amt() {
		return custom3Amt;
	}
	public void setCustom3Amt(BigDecimal custom3Amt) {
		this.custom3Amt = custom3Amt;
	}
	public BigDecimal getCustom4Amt() {
		return custom4Amt;
	}
	public void setCustom4Amt(BigDecimal custom4Amt) {
		this.custom4Amt = custom4Amt;
	}
	public BigDecimal getCustom5Amt() {
		return custom5Amt;
	}
	public void setCustom5Amt(BigDecimal custom5Amt) {
		this.custom5Amt = custom5Amt;
	}
	public BigDecimal getCustom6Amt() {
		return custom6Amt;
	}
	public void setCustom6Amt(BigDecimal custom6Amt) {
		this.custom6Amt = custom6Amt;
	}
	public BigDecimal getCustom7Amt() {
		return custom7Amt;
	}
	public void setCustom7Amt(BigDecimal custom7Amt) {
		this.custom7Amt = custom7Amt;
	}
	public BigDecimal getCustom8Amt() {
		return custom8Amt;
	}
	public void setCustom8Amt(BigDecimal custom8Amt) {
		this.custom8Amt = custom8Amt;
	}
	public BigDecimal getCustom9Amt() {
		return custom9Amt;
	}
	public void setCustom9Amt(BigDecimal custom9Amt) {
		this.custom9Amt = custom9Amt;
	}
	public BigDecimal getCustom10Amt() {
		return custom10Amt;
	}
	public void setCustom10Amt(BigDecimal custom10Amt) {
		this.custom10Amt = custom10Amt;
	}
	public BigDecimal getCustom11Amt() {
		return custom11Amt;
	}
	public void setCustom11Amt(BigDecimal custom11Amt) {
		this.custom11Amt = custom11Amt;
	}
	public BigDecimal getCustom12Amt() {
		return custom12Amt;
	}
	public void setCustom12Amt(BigDecimal custom12Amt) {
		this.custom12Amt = custom12Amt;
	}
	public BigDecimal getCustom13Amt() {
		return custom13Amt;
	}
	public void setCustom13Amt(BigDecimal custom13Amt) {
		this.custom13Amt = custom13Amt;
	}
	public BigDecimal getCustom14Amt() {
		return custom14Amt;
	}
	public void setCustom14Amt(BigDecimal custom14Amt) {
		this.custom14Amt = custom14Amt;
	}
	public BigDecimal getCustom15Amt() {
		return custom15Amt;
	}
	public void setCustom15Amt(BigDecimal custom15Amt) {
		this.custom15Amt = custom15Amt;
	}
	public BigDecimal getFeeTAmt() {
		return feeTAmt;
	}
	public void setFeeTAmt(BigDecimal feeTAmt) {
		this.feeTAmt = feeTAmt;
	}
	
	/**
	 * Returns the stored list itself, not a copy, so adding to or removing from the result changes
	 * this row's nested rows directly.
	 */
	public List<FeeStructureVariable> getSlabWiseClassList() {
		return slabWiseClassList;
	}
	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list show up
	 * here. Passing null makes the getter return null, and adding through it then throws.
	 */
	public void setSlabWiseClassList(List<FeeStructureVariable> slabWiseClassList) {
		this.slabWiseClassList = slabWiseClassList;
	}
	/**
	 * Returns the live list, the same way getSlabWiseClassList does.
	 */
	public List<FeeStructureVariable> getFeeStructureOnFeeGrpTypeList() {
		return feeStructureOnFeeGrpTypeList;
	}
	/**
	 * Stores the reference as passed, null included, and replaces the empty list created at
	 * construction.
	 */
	public void setFeeStructureOnFeeGrpTypeList(
			List<FeeStructureVariable> feeStructureOnFeeGrpTypeList) {
		this.feeStructureOnFeeGrpTypeList = feeStructureOnFeeGrpTypeList;
	}
	public FeeGroupType getFeeGrpType() {
		return feeGrpType;
	}
	public void setFeeGrpType(FeeGroupType feeGrpType) {
		this.feeGrpType = feeGrpType;
	}
	public FeeGroup getFeeGrp() {
		return feeGrp;
	}
	public void setFeeGrp(FeeGroup feeGrp) {
		this.feeGrp = feeGrp;
	}
	
	public BigDecimal getTotalAmount() {
		return totalAmount;
	}
	/**
	 * Overwrites totalAmount only. total and feeTAmt keep their own values.
	 */
	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}
	/**
	 * Reads one of the fifteen customT slots, which is zero unless a setter has stored a different
	 * value, null included.
	 */
	public BigDecimal getCustomT1() {
		return customT1;
	}
	public void setCustomT1(BigDecimal customT1) {
		this.customT1 = customT1;
	}
	public BigDecimal getCustomT2() {
		return customT2;
	}
	public void setCustomT2(BigDecimal customT2) {
		this.customT2 = customT2;
	}
	public BigDecimal getCustomT3() {
		return customT3;
	}
	public void setCustomT3(BigDecimal customT3) {
		this.customT3 = customT3;
	}
	public BigDecimal getCustomT4() {
		return customT4;
	}
	public void setCustomT4(BigDecimal customT4) {
		this.customT4 = customT4;
	}
	public BigDecimal getCustomT5() {
		return customT5;
	}
	public void setCustomT5(BigDecimal customT5) {
		this.customT5 = customT5;
	}
	public BigDecimal getCustomT6() {
		return customT6;
	}
	public void setCustomT6(BigDecimal customT6) {
		this.customT6 = customT6;
	}
	public BigDecimal getCustomT7() {
		return customT7;
	}
	public void setCustomT7(BigDecimal customT7) {
		this.customT7 = customT7;
	}
	public BigDecimal getCustomT8() {
		return customT8;
	}
	public void setCustomT8(BigDecimal customT8) {
		this.customT8 = customT8;
	}
	public BigDecimal getCustomT9() {
		return customT9;
	}
	public void setCustomT9(BigDecimal customT9) {
		this.customT9 = customT9;
	}
	public BigDecimal getCustomT10() {
		return customT10;
	}
	public void setCustomT10(BigDecimal customT10) {
		this.customT10 = customT10;
	}
	public BigDecimal getCustomT11() {
		return customT11;
	}
	public void setCustomT11(BigDecimal customT11) {
		this.customT11 = customT11;
	}
	public BigDecimal getCustomT12() {
		return customT12;
	}
	public void setCustomT12(BigDecimal customT12) {
		this.customT12 = customT12;
	}
	public BigDecimal getCustomT13() {
		return customT13;
	}
	public void setCustomT13(BigDecimal customT13) {
		this.customT13 = customT13;
	}
	public BigDecimal getCustomT14() {
		return customT14;
	}
	public void setCustomT14(BigDecimal customT14) {
		this.customT14 = customT14;
	}
	public BigDecimal getCustomT15() {
		return customT15;
	}
	public void setCustomT15(BigDecimal customT15) {
		this.customT15 = customT15;
	}
	public Grade getGrade() {
		return grade;
	}
	public void setGrade(Grade grade) {
		this.grade = grade;
	}
	/**
	 * Returns "" on a fresh instance. After setCustomN1(null) it returns null.
	 */
	public String getCustomN1() {
		return customN1;
	}
	public void setCustomN1(String customN1) {
		this.customN1 = customN1;
	}
	public String getCustomN2() {
		return customN2;
	}
	public void setCustomN2(String customN2) {
		this.customN2 = customN2;
	}
	public String getCustomN3() {
		return customN3;
	}
	public void setCustomN3(String customN3) {
		this.customN3 = customN3;
	}
	public String getCustomN4() {
		return customN4;
	}
	public void setCustomN4(String customN4) {
		this.customN4 = customN4;
	}
	public String getCustomN5() {
		return customN5;
	}
	public void setCustomN5(String customN5) {
		this.customN5 = customN5;
	}
	public String getCustomN6() {
		return customN6;
	}
	public void setCustomN6(String customN6) {
		this.customN6 = customN6;
	}
	public String getCustomN7() {
		return customN7;
	}
	public void setCustomN7(String customN7) {
		this.customN7 = customN7;
	}
	public String getCustomN8() {
		return customN8;
	}
	public void setCustomN8(String customN8) {
		this.customN8 = customN8;
	}
	public String getCustomN9() {
		return customN9;
	}
	public void setCustomN9(String customN9) {
		this.customN9 = customN9;
	}
	public String getCustomN10() {
		return customN10;
	}
	public void setCustomN10(String customN10) {
		this.customN10 = customN10;
	}
	public String getCustomN11() {
		return customN11;
	}
	public void setCustomN11(String customN11) {
		this.customN11 = customN11;
	}
	public String getCustomN12() {
		return customN12;
	}
	public void setCustomN12(String customN12) {
		this.customN12 = customN12;
	}
	public String getCustomN13() {
		return customN13;
	}
	public void setCustomN13(String customN13) {
		this.customN13 = customN13;
	}
	public String getCustomN14() {
		return customN14;
	}
	public void setCustomN14(String customN14) {
		this.customN14 = customN14;
	}
	public String getCustomN15() {
		return customN15;
	}
	public void setCustomN15(String customN15) {
		this.customN15 = customN15;
	}
	/**
	 * Returns BigDecimal.ZERO until setCustomNo1 stores something else. Compare it with compareTo
	 * rather than equals if a scaled zero such as 0.00 may have been stored.
	 */
	public BigDecimal getCustomNo1() {
		return customNo1;
	}
	public void setCustomNo1(BigDecimal customNo1) {
		this.customNo1 = customNo1;
	}
	public BigDecimal getCustomNo2() {
		return customNo2;
	}
	public void setCustomNo2(BigDecimal customNo2) {
		this.customNo2 = customNo2;
	}
	public BigDecimal getCustomNo3() {
		return customNo3;
	}
	public void setCustomNo3(BigDecimal customNo3) {
		this.customNo3 = customNo3;
	}
	public BigDecimal getCustomNo4() {
		return customNo4;
	}
	public void setCustomNo4(BigDecimal customNo4) {
		this.customNo4 = customNo4;
	}
	public BigDecimal getCustomNo5() {
		return customNo5;
	}
	public void setCustomNo5(BigDecimal customNo5) {
		this.customNo5 = customNo5;
	}
	public BigDecimal getCustomNo6() {
		return customNo6;
	}
	public void setCustomNo6(BigDecimal customNo6) {
		this.customNo6 = customNo6;
	}
	public BigDecimal getCustomNo7() {
		return customNo7;
	}
	public void setCustomNo7(BigDecimal customNo7) {
		this.customNo7 = customNo7;
	}
	public BigDecimal getCustomNo8() {
		return customNo8;
	}
	public void setCustomNo8(BigDecimal customNo8) {
		this.customNo8 = customNo8;
	}
	public BigDecimal getCustomNo9() {
		return customNo9;
	}
	public void setCustomNo9(BigDecimal customNo9) {
		this.customNo9 = customNo9;
	}
	public BigDecimal getCustomNo10() {
		return customNo10;
	}
	public void setCustomNo10(BigDecimal customNo10) {
		this.customNo10 = customNo10;
	}
	public BigDecimal getCustomNo11() {
		return customNo11;
	}
	public void setCustomNo11(BigDecimal customNo11) {
		this.customNo11 = customNo11;
	}
	public BigDecimal getCustomNo12() {
		return customNo12;
	}
	public void setCustomNo12(BigDecimal customNo12) {
		this.customNo12 = customNo12;
	}
	public BigDecimal getCustomNo13() {
		return customNo13;
	}
	public void setCustomNo13(BigDecimal customNo13) {
		this.customNo13 = customNo13;
	}
	public BigDecimal getCustomNo14() {
		return customNo14;
	}
	public void setCustomNo14(BigDecimal customNo14) {
		this.customNo14 = customNo14;
	}
	public BigDecimal getCustomNo15() {
		return customNo15;
	}
	public void setCustomNo15(BigDecimal customNo15) {
		this.customNo15 = customNo15;
	}
	/**
	 * Returns "" unless setCustomNo1Value... that is, unless setCustomNoValue1 has stored another
	 * value, null included.
	 */
	public String getCustomNoValue1() {
		return customNoValue1;
	}
	public void setCustomNoValue1(String customNoValue1) {
		this.customNoValue1 = customNoValue1;
	}
	public String getCustomNoValue2() {
		return customNoValue2;
	}
	public void setCustomNoValue2(String customNoValue2) {
		this.customNoValue2 = customNoValue2;
	}
	public String getCustomNoValue3() {
		return customNoValue3;
	}
	public void setCustomNoValue3(String customNoValue3) {
		this.customNoValue3 = customNoValue3;
	}
	public String getCustomNoValue4() {
		return customNoValue4;
	}
	public void setCustomNoValue4(String customNoValue4) {
		this.customNoValue4 = customNoValue4;
	}
	public String getCustomNoValue5() {
		return customNoValue5;
	}
	public void setCustomNoValue5(String customNoValue5) {
		this.customNoValue5 = customNoValue5;
	}
	public String getCustomNoValue6() {
		return customNoValue6;
	}
	public void setCustomNoValue6(String customNoValue6) {
		this.customNoValue6 = customNoValue6;
	}
	public String getCustomNoValue7() {
		return customNoValue7;
	}
	public void setCustomNoValue7(String customNoValue7) {
		this.customNoValue7 = customNoValue7;
	}
	public String getCustomNoValue8() {
		return customNoValue8;
	}
	public void setCustomNoValue8(String customNoValue8) {
		this.customNoValue8 = customNoValue8;
	}
	public String getCustomNoValue9() {
		return customNoValue9;
	}
	public void setCustomNoValue9(String customNoValue9) {
		this.customNoValue9 = customNoValue9;
	}
	public String getCustomNoValue10() {
		return customNoValue10;
	}
	public void setCustomNoValue10(String customNoValue10) {
		this.customNoValue10 = customNoValue10;
	}
	public String getCustomNoValue11() {
		return customNoValue11;
	}
	public void setCustomNoValue11(String customNoValue11) {
		this.customNoValue11 = customNoValue11;
	}
	public String getCustomNoValue12() {
		return customNoValue12;
	}
	public void setCustomNoValue12(String customNoValue12) {
		this.customNoValue12 = customNoValue12;
	}
	public String getCustomNoValue13() {
		return customNoValue13;
	}
	public void setCustomNoValue13(String customNoValue13) {
		this.customNoValue13 = customNoValue13;
	}
	public String getCustomNoValue14() {
		return customNoValue14;
	}
	public void setCustomNoValue14(String customNoValue14) {
		this.customNoValue14 = customNoValue14;
	}
	public String getCustomNoValue15() {
		return customNoValue15;
	}
	public void setCustomNoValue15(String customNoValue15) {
		this.customNoValue15 = customNoValue15;
	}
	/**
	 * Uses the is prefix that the JavaBeans convention gives boolean properties, so bean tools
	 * expose this as the property subTotRow.
	 */
	public boolean isSubTotRow() {
		return subTotRow;
	}
	public void setSubTotRow(boolean subTotRow) {
		this.subTotRow = subTotRow;
	}
	/**
	 * Returns null on a fresh instance, because sIn has no initializer.
	 */
	public String getsIn() {
		return sIn;
	}
	public void setsIn(String sIn) {
		this.sIn = sIn;
	}
	
	
	
	
	
}
