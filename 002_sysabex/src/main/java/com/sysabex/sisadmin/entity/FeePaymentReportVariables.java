/*
 * Holds the values for one fee-payment report entry: receipt, date, student and class details, and
 * three parallel sets of twenty numbered "fg" amounts (plain, T and B), each with one matching
 * total field, plus an extra twenty-first amount that carries its own name. The class only stores
 * values and computes nothing: every total, balance and per-slot figure is written by callers
 * through the setters and read back unchanged through the getters. Each BigDecimal field starts at
 * BigDecimal.ZERO, so an entry that is never filled reads as zero rather than null. An entry can
 * also carry a list of further entries of the same type and a list of CashBookAmount values.
 */
package com.sysabex.sisadmin.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Only the implicit field defaults and the initializers below set starting state, and equals and
 * hashCode are not overridden, so two entries with identical values still compare unequal and
 * behave as distinct keys in hash-based collections.
 */
public class FeePaymentReportVariables {

	/**
	 * Stays null until setId is called, because the boxed Integer type has no zero default.
	 */
	private Integer id;
	/**
	 * getDate returns this same Date object rather than a copy, so a caller mutating it through
	 * Date's setters changes this entry's date too.
	 */
	private Date date;
	/**
	 * The grade object, the division string and gradeSection are stored independently; no method
	 * here derives one from another or keeps them consistent.
	 */
	private Grade grade;
	private String division;
	private String receiptNo;
	private String studentName;
	private String feeName;
	private KVConfig kvconfig;	
	/**
	 * Both student and tempStudent can be set at once or both left null; nothing in this class
	 * requires exactly one of them.
	 */
	private Student student;
	private TempStudent tempStudent;
	/**
	 * A primitive boolean, so it reads false until set and can never be null; its getter uses the
	 * JavaBeans "is" prefix.
	 */
	private boolean enableFeePresent;
	private String place;
	
			/**
			 * These three amounts are independent fields: for example, with totAmt set to 1000 and
			 * amountPaid to 600, balanceAmt still reads 0 until a caller explicitly sets it to
			 * 400.
			 */
			private BigDecimal amountPaid = BigDecimal.ZERO;
			private BigDecimal totAmt = BigDecimal.ZERO;
			private BigDecimal balanceAmt = BigDecimal.ZERO;		
			
			
			
			/**
			 * This accessor pair sits among the field declarations; Java allows members in any
			 * order, so its position does not affect behaviour.
			 */
			public Student getStudent() {
				return student;
			}

			public void setStudent(Student student) {
				this.student = student;
			}

			
			
			/**
			 * First set of twenty numbered amounts; starting them at ZERO lets callers chain add
			 * on a fresh entry without null checks, unless a setter has stored null.
			 */
			private BigDecimal fg1Amt = BigDecimal.ZERO;
			private BigDecimal fg2Amt = BigDecimal.ZERO;
			private BigDecimal fg3Amt = BigDecimal.ZERO;
			private BigDecimal fg4Amt = BigDecimal.ZERO;
			private BigDecimal fg5Amt = BigDecimal.ZERO;
			private BigDecimal fg6Amt = BigDecimal.ZERO;
			private BigDecimal fg7Amt = BigDecimal.ZERO;
			private BigDecimal fg8Amt = BigDecimal.ZERO;
			private BigDecimal fg9Amt = BigDecimal.ZERO;
			private BigDecimal fg10Amt = BigDecimal.ZERO;
			private BigDecimal fg11Amt = BigDecimal.ZERO;
			private BigDecimal fg12Amt = BigDecimal.ZERO;
			private BigDecimal fg13Amt = BigDecimal.ZERO;
			private BigDecimal fg14Amt = BigDecimal.ZERO;
			private BigDecimal fg15Amt = BigDecimal.ZERO;
			private BigDecimal fg16Amt = BigDecimal.ZERO;
			private BigDecimal fg17Amt = BigDecimal.ZERO;
			private BigDecimal fg18Amt = BigDecimal.ZERO;
			private BigDecimal fg19Amt = BigDecimal.ZERO;
			private BigDecimal fg20Amt = BigDecimal.ZERO;
			
			
			
			
			/**
			 * A single total for the first set; it is not recalculated from fg1Amt to fg21Amt when
			 * those change, so callers must set it themselves.
			 */
			private BigDecimal fgTAmt = BigDecimal.ZERO;
			private String gradeSection;
			/**
			 * The twenty-first slot is the only one with a paired name field, and that name starts
			 * as an empty string, so reading it on a new entry never yields null.
			 */
			private BigDecimal fg21Amt = BigDecimal.ZERO;
			private String fg21Name = "";
			
			
			/**
			 * Second set of twenty numbered amounts, parallel to the first by index; nothing links
			 * fgNTAmt to fgNAmt, so the caller decides what each holds.
			 */
			private BigDecimal fg1TAmt = BigDecimal.ZERO;
			private BigDecimal fg2TAmt = BigDecimal.ZERO;
			private BigDecimal fg3TAmt = BigDecimal.ZERO;
			private BigDecimal fg4TAmt = BigDecimal.ZERO;
			private BigDecimal fg5TAmt = BigDecimal.ZERO;
			private BigDecimal fg6TAmt = BigDecimal.ZERO;
			private BigDecimal fg7TAmt = BigDecimal.ZERO;
			private BigDecimal fg8TAmt = BigDecimal.ZERO;
			private BigDecimal fg9TAmt = BigDecimal.ZERO;
			private BigDecimal fg10TAmt = BigDecimal.ZERO;
			private BigDecimal fg11TAmt = BigDecimal.ZERO;
			private BigDecimal fg12TAmt = BigDecimal.ZERO;
			private BigDecimal fg13TAmt = BigDecimal.ZERO;
			private BigDecimal fg14TAmt = BigDecimal.ZERO;
			private BigDecimal fg15TAmt = BigDecimal.ZERO;
			private BigDecimal fg16TAmt = BigDecimal.ZERO;
			private BigDecimal fg17TAmt = BigDecimal.ZERO;
			private BigDecimal fg18TAmt = BigDecimal.ZERO;
			private BigDecimal fg19TAmt = BigDecimal.ZERO;
			private BigDecimal fg20TAmt = BigDecimal.ZERO;
			/**
			 * Separate total for the T set; like fgTAmt it is only ever assigned through its
			 * setter.
			 */
			private BigDecimal fgActualTAmt = BigDecimal.ZERO;
			
			/**
			 * Third set of twenty numbered amounts, again parallel by index, with its own total
			 * fgBTAmt after it.
			 */
			private BigDecimal fg1BAmt = BigDecimal.ZERO;
			private BigDecimal fg2BAmt = BigDecimal.ZERO;
			private BigDecimal fg3BAmt = BigDecimal.ZERO;
			private BigDecimal fg4BAmt = BigDecimal.ZERO;
			private BigDecimal fg5BAmt = BigDecimal.ZERO;
			private BigDecimal fg6BAmt = BigDecimal.ZERO;
			private BigDecimal fg7BAmt = BigDecimal.ZERO;
			private BigDecimal fg8BAmt = BigDecimal.ZERO;
			private BigDecimal fg9BAmt = BigDecimal.ZERO;
			private BigDecimal fg10BAmt = BigDecimal.ZERO;
			private BigDecimal fg11BAmt = BigDecimal.ZERO;
			private BigDecimal fg12BAmt = BigDecimal.ZERO;
			private BigDecimal fg13BAmt = BigDecimal.ZERO;
			private BigDecimal fg14BAmt = BigDecimal.ZERO;
			private BigDecimal fg15BAmt = BigDecimal.ZERO;
			private BigDecimal fg16BAmt = BigDecimal.ZERO;
			private BigDecimal fg17BAmt = BigDecimal.ZERO;
			private BigDecimal fg18BAmt = BigDecimal.ZERO;
			private BigDecimal fg19BAmt = BigDecimal.ZERO;
			private BigDecimal fg20BAmt = BigDecimal.ZERO;
			private BigDecimal fgBTAmt = BigDecimal.ZERO;
			
			/**
			 * Unlike the list below, this one has no initializer and stays null until set, so
			 * callers must check for null before iterating; because it holds the same type,
			 * entries can nest to any depth.
			 */
			private List<FeePaymentReportVariables> feePaymentReportVariablesList ;			
			
			/**
			 * Package-private rather than private, so other classes in this package can read or
			 * replace it directly without going through the accessors; it starts as an empty
			 * ArrayList.
			 */
			List<CashBookAmount> temCahBkAmtList = new ArrayList<CashBookAmount>();
			
			/**
			 * The only constructor; every field therefore starts at its declared initializer or
			 * the Java default.
			 */
			public FeePaymentReportVariables() {
			}

			public Date getDate() {
				return date;
			}

			public void setDate(Date date) {
				this.date = date;
			}

			public String getReceiptNo() {
				return receiptNo;
			}

			public void setReceiptNo(String receiptNo) {
				this.receiptNo = receiptNo;
			}

			public String getStudentName() {
				return studentName;
			}

			public void setStudentName(String studentName) {
				this.studentName = studentName;
			}

			public BigDecimal getFg1Amt() {
				return fg1Amt;
			}

			public void setFg1Amt(BigDecimal fg1Amt) {
				this.fg1Amt = fg1Amt;
			}

			public BigDecimal getFg2Amt() {
				return fg2Amt;
			}

			public void setFg2Amt(BigDecimal fg2Amt) {
				this.fg2Amt = fg2Amt;
			}

			public BigDecimal getFg3Amt() {
				return fg3Amt;
			}

			public void setFg3Amt(BigDecimal fg3Amt) {
				this.fg3Amt = fg3Amt;
			}

			public BigDecimal getFg4Amt() {
				return fg4Amt;
			}

			public void setFg4Amt(BigDecimal fg4Amt) {
				this.fg4Amt = fg4Amt;
			}

			public BigDecimal getFg5Amt() {
				return fg5Amt;
			}

			public void setFg5Amt(BigDecimal fg5Amt) {
				this.fg5Amt = fg5Amt;
			}

			public BigDecimal getFg6Amt() {
				return fg6Amt;
			}

			public void setFg6Amt(BigDecimal fg6Amt) {
				this.fg6Amt = fg6Amt;
			}

			public BigDecimal getFg7Amt() {
				return fg7Amt;
			}

			public void setFg7Amt(BigDecimal fg7Amt) {
				this.fg7Amt = fg7Amt;
			}

			public BigDecimal getFg8Amt() {
				return fg8Amt;
			}

			public void setFg8Amt(BigDecimal fg8Amt) {
				this.fg8Amt = fg8Amt;
			}

			public BigDecimal getFg9Amt() {
				return fg9Amt;
			}

			public void setFg9Amt(BigDecimal fg9Amt) {
				this.fg9Amt = fg9Amt;
			}

			public BigDecimal getFg10Amt() {
				return fg10Amt;
			}

			public void setFg10Amt(BigDecimal fg10Amt) {
				this.fg10Amt = fg10Amt;
			}

			public BigDecimal getFg11Amt() {
				return fg11Amt;
			}

			public void setFg11Amt(BigDecimal fg11Amt) {
				this.fg11Amt = fg11Amt;
			}

			public BigDecimal getFg12Amt() {
				return fg12Amt;
			}

			public void setFg12Amt(BigDecimal fg12Amt) {
				this.fg12Amt = fg12Amt;
			}

			public BigDecimal getFg13Amt() {
				return fg13Amt;
			}

			public void setFg13Amt(BigDecimal fg13Amt) {
				this.fg13Amt = fg13Amt;
			}

			public BigDecimal getFg14Amt() {
				return fg14Amt;
			}

			public void setFg14Amt(BigDecimal fg14Amt) {
				this.fg14Amt = fg14Amt;
			}

			public BigDecimal getFg15Amt() {
				return fg15Amt;
			}

			public void setFg15Amt(BigDecimal fg15Amt) {
				this.fg15Amt = fg15Amt;
			}

			public BigDecimal getFg16Amt() {
				return fg16Amt;
			}

			public void setFg16Amt(BigDecimal fg16Amt) {
				this.fg16Amt = fg16Amt;
			}

			public BigDecimal getFg17Amt() {
				return fg17Amt;
			}

			public void setFg17Amt(BigDecimal fg17Amt) {
				this.fg17Amt = fg17Amt;
			}

			public BigDecimal getFg18Amt() {
				return fg18Amt;
			}

			public void setFg18Amt(BigDecimal fg18Amt) {
				this.fg18Amt = fg18Amt;
			}

			public BigDecimal getFg19Amt() {
				return fg19Amt;
			}

			public void setFg19Amt(BigDecimal fg19Amt) {
				this.fg19Amt = fg19Amt;
			}

			public BigDecimal getFg20Amt() {
				return fg20Amt;
			}

			public void setFg20Amt(BigDecimal fg20Amt) {
				this.fg20Amt = fg20Amt;
			}

			public BigDecimal getFgTAmt() {
				return fgTAmt;
			}

			public void setFgTAmt(BigDecimal fgTAmt) {
				this.fgTAmt = fgTAmt;
			}

			public String getGradeSection() {
				return gradeSection;
			}

			public void setGradeSection(String gradeSection) {
				this.gradeSection = gradeSection;
			}

			public BigDecimal getFg21Amt() {
				return fg21Amt;
			}

			public void setFg21Amt(BigDecimal fg21Amt) {
				this.fg21Amt = fg21Amt;
			}

			public String getFg21Name() {
				return fg21Name;
			}

			public void setFg21Name(String fg21Name) {
				this.fg21Name = fg21Name;
			}

			public Integer getId() {
				return id;
			}

			public void setId(Integer id) {
				this.id = id;
			}

			/**
			 * Returns the stored reference itself, which may be null, and any changes made to it
			 * are visible through this entry.
			 */
			public List<FeePaymentReportVariables> getFeePaymentReportVariablesList() {
				return feePaymentReportVariablesList;
			}

			public void setFeePaymentReportVariablesList(
					List<FeePaymentReportVariables> feePaymentReportVariablesList) {
				// Keeps the caller's list rather than copying it, so later changes the caller
				// makes to that list show up here.
				this.feePaymentReportVariablesList = feePaymentReportVariablesList;
			}

			/**
			 * Returns the live list, so adding to the result changes this entry's contents
			 * directly.
			 */
			public List<CashBookAmount> getTemCahBkAmtList() {
				return temCahBkAmtList;
			}

			/**
			 * Replacing the list drops the initial empty ArrayList; passing null makes later
			 * getter callers see null.
			 */
			public void setTemCahBkAmtList(List<CashBookAmount> temCahBkAmtList) {
				this.temCahBkAmtList = temCahBkAmtList;
			}

			public TempStudent getTempStudent() {
				return tempStudent;
			}

			public void setTempStudent(TempStudent tempStudent) {
				this.tempStudent = tempStudent;
			}

			public Grade getGrade() {
				return grade;
			}

			public void setGrade(Grade grade) {
				this.grade = grade;
			}

			public String getDivision() {
				return division;
			}

			public void setDivision(String division) {
				this.division = division;
			}

			public BigDecimal getFg1TAmt() {
				return fg1TAmt;
			}

			/**
			 * The parameter name differs from the field only in the case of one letter, which is
			 * why the plain assignment needs no "this."; renaming the parameter to exactly fg1TAmt
			 * without adding "this." would assign the parameter to itself and leave the field
			 * unchanged.
			 */
			public void setFg1TAmt(BigDecimal fg1tAmt) {
				fg1TAmt = fg1tAmt;
			}

			public BigDecimal getFg2TAmt() {
				return fg2TAmt;
			}

			/**
			 * Same pattern as setFg1TAmt; each of the twenty T setters relies on the parameter
			 * name differing in case from its field.
			 */
			public void setFg2TAmt(BigDecimal fg2tAmt) {
				fg2TAmt = fg2tAmt;
			}

			public BigDecimal getFg3TAmt() {
				return fg3TAmt;
			}

			public void setFg3TAmt(BigDecimal fg3tAmt) {
				fg3TAmt = fg3tAmt;
			}

			public BigDecimal getFg4TAmt() {
				return fg4TAmt;
			}

			public void setFg4TAmt(BigDecimal fg4tAmt) {
				fg4TAmt = fg4tAmt;
			}

			public BigDecimal getFg5TAmt() {
				return fg5TAmt;
			}

			public void setFg5TAmt(BigDecimal fg5tAmt) {
				fg5TAmt = fg5tAmt;
			}

			public BigDecimal getFg6TAmt() {
				return fg6TAmt;
			}

			public void setFg6TAmt(BigDecimal fg6tAmt) {
				fg6TAmt = fg6tAmt;
			}

			public BigDecimal getFg7TAmt() {
				return fg7TAmt;
			}

			public void setFg7TAmt(BigDecimal fg7tAmt) {
				fg7TAmt = fg7tAmt;
			}

			public BigDecimal getFg8TAmt() {
				return fg8TAmt;
			}

			public void setFg8TAmt(BigDecimal fg8tAmt) {
				fg8TAmt = fg8tAmt;
			}

			public BigDecimal getFg9TAmt() {
				return fg9TAmt;
			}

			public void setFg9TAmt(BigDecimal fg9tAmt) {
				fg9TAmt = fg9tAmt;
			}

			public BigDecimal getFg10TAmt() {
				return fg10TAmt;
			}

			public void setFg10TAmt(BigDecimal fg10tAmt) {
				fg10TAmt = fg10tAmt;
			}

			public BigDecimal getFg11TAmt() {
				return fg11TAmt;
			}

			public void setFg11TAmt(BigDecimal fg11tAmt) {
				fg11TAmt = fg11tAmt;
			}

			public BigDecimal getFg12TAmt() {
				return fg12TAmt;
			}

			public void setFg12TAmt(BigDecimal fg12tAmt) {
				fg12TAmt = fg12tAmt;
			}

			public BigDecimal getFg13TAmt() {
				return fg13TAmt;
			}

			public void setFg13TAmt(BigDecimal fg13tAmt) {
				fg13TAmt = fg13tAmt;
			}

			public BigDecimal getFg14TAmt() {
				return fg14TAmt;
			}

			public void setFg14TAmt(BigDecimal fg14tAmt) {
				fg14TAmt = fg14tAmt;
			}

			public BigDecimal getFg15TAmt() {
				return fg15TAmt;
			}

			public void setFg15TAmt(BigDecimal fg15tAmt) {
				fg15TAmt = fg15tAmt;
			}

			public BigDecimal getFg16TAmt() {
				return fg16TAmt;
			}

			public void setFg16TAmt(BigDecimal fg16tAmt) {
				fg16TAmt = fg16tAmt;
			}

			public BigDecimal getFg17TAmt() {
				return fg17TAmt;
			}

			public void setFg17TAmt(BigDecimal fg17tAmt) {
				fg17TAmt = fg17tAmt;
			}

			public BigDecimal getFg18TAmt() {
				return fg18TAmt;
			}

			public void setFg18TAmt(BigDecimal fg18tAmt) {
				fg18TAmt = fg18tAmt;
			}

			public BigDecimal getFg19TAmt() {
				return fg19TAmt;
			}

			public void setFg19TAmt(BigDecimal fg19tAmt) {
				fg19TAmt = fg19tAmt;
			}

			public BigDecimal getFg20TAmt() {
				return fg20TAmt;
			}

			public void setFg20TAmt(BigDecimal fg20tAmt) {
				fg20TAmt = fg20tAmt;
			}

			public BigDecimal getFgActualTAmt() {
				return fgActualTAmt;
			}

			/**
			 * Uses "this." because the parameter has exactly the field's name; removing it would
			 * silently turn the line into a self-assignment.
			 */
			public void setFgActualTAmt(BigDecimal fgActualTAmt) {
				this.fgActualTAmt = fgActualTAmt;
			}

			public BigDecimal getFg1BAmt() {
				return fg1BAmt;
			}

			/**
			 * Same case-differing parameter pattern as the T setters, repeated for all twenty B
			 * setters.
			 */
			public void setFg1BAmt(BigDecimal fg1bAmt) {
				fg1BAmt = fg1bAmt;
			}

			public BigDecimal getFg2BAmt() {
				return fg2BAmt;
			}

			public void setFg2BAmt(BigDecimal fg2bAmt) {
				fg2BAmt = fg2bAmt;
			}

			public BigDecimal getFg3BAmt() {
				return fg3BAmt;
			}

			public void setFg3BAmt(BigDecimal fg3bAmt) {
				fg3BAmt = fg3bAmt;
			}

			public BigDecimal getFg4BAmt() {
				return fg4BAmt;
			}

			public void setFg4BAmt(BigDecimal fg4bAmt) {
				fg4BAmt = fg4bAmt;
			}

			public BigDecimal getFg5BAmt() {
				return fg5BAmt;
			}

			public void setFg5BAmt(BigDecimal fg5bAmt) {
				fg5BAmt = fg5bAmt;
			}

			public BigDecimal getFg6BAmt() {
				return fg6BAmt;
			}

			public void setFg6BAmt(BigDecimal fg6bAmt) {
				fg6BAmt = fg6bAmt;
			}

			public BigDecimal getFg7BAmt() {
				return fg7BAmt;
			}

			public void setFg7BAmt(BigDecimal fg7bAmt) {
				fg7BAmt = fg7bAmt;
			}

			public BigDecimal getFg8BAmt() {
				return fg8BAmt;
			}

			public void setFg8BAmt(BigDecimal fg8bAmt) {
				fg8BAmt = fg8bAmt;
			}

			public BigDecimal getFg9BAmt() {
				return fg9BAmt;
			}

			public void setFg9BAmt(BigDecimal fg9bAmt) {
				fg9BAmt = fg9bAmt;
			}

			public BigDecimal getFg10BAmt() {
				return fg10BAmt;
			}

			public void setFg10BAmt(BigDecimal fg10bAmt) {
				fg10BAmt = fg10bAmt;
			}

			public BigDecimal getFg11BAmt() {
				return fg11BAmt;
			}

			public void setFg11BAmt(BigDecimal fg11bAmt) {
				fg11BAmt = fg11bAmt;
			}

			public BigDecimal getFg12BAmt() {
				return fg12BAmt;
			}

			public void setFg12BAmt(BigDecimal fg12bAmt) {
				fg12BAmt = fg12bAmt;
			}

			public BigDecimal getFg13BAmt() {
				return fg13BAmt;
			}

			public void setFg13BAmt(BigDecimal fg13bAmt) {
				fg13BAmt = fg13bAmt;
			}

			public BigDecimal getFg14BAmt() {
				return fg14BAmt;
			}

			public void setFg14BAmt(BigDecimal fg14bAmt) {
				fg14BAmt = fg14bAmt;
			}

			public BigDecimal getFg15BAmt() {
				return fg15BAmt;
			}

			public void setFg15BAmt(BigDecimal fg15bAmt) {
				fg15BAmt = fg15bAmt;
			}

			public BigDecimal getFg16BAmt() {
				return fg16BAmt;
			}

			public void setFg16BAmt(BigDecimal fg16bAmt) {
				fg16BAmt = fg16bAmt;
			}

			public BigDecimal getFg17BAmt() {
				return fg17BAmt;
			}

			public void setFg17BAmt(BigDecimal fg17bAmt) {
				fg17BAmt = fg17bAmt;
			}

			public BigDecimal getFg18BAmt() {
				return fg18BAmt;
			}

			public void setFg18BAmt(BigDecimal fg18bAmt) {
				fg18BAmt = fg18bAmt;
			}

			public BigDecimal getFg19BAmt() {
				return fg19BAmt;
			}

			public void setFg19BAmt(BigDecimal fg19bAmt) {
				fg19BAmt = fg19bAmt;
			}

			public BigDecimal getFg20BAmt() {
				return fg20BAmt;
			}

			public void setFg20BAmt(BigDecimal fg20bAmt) {
				fg20BAmt = fg20bAmt;
			}

			public BigDecimal getFgBTAmt() {
				return fgBTAmt;
			}

			/**
			 * Assigns the B-set total only; it is not checked against the sum of fg1BAmt to
			 * fg20BAmt.
			 */
			public void setFgBTAmt(BigDecimal fgBTAmt) {
				this.fgBTAmt = fgBTAmt;
			}

			/**
			 * Boolean getters use "is" rather than "get", so JavaBeans-based tools expose this as
			 * the property enableFeePresent.
			 */
			public boolean isEnableFeePresent() {
				return enableFeePresent;
			}

			public void setEnableFeePresent(boolean enableFeePresent) {
				this.enableFeePresent = enableFeePresent;
			}

			public String getPlace() {
				return place;
			}

			public void setPlace(String place) {
				this.place = place;
			}

			public BigDecimal getAmountPaid() {
				return amountPaid;
			}

			/**
			 * Storing a new paid amount does not update balanceAmt or totAmt; a caller changing
			 * one must set the others to match.
			 */
			public void setAmountPaid(BigDecimal amountPaid) {
				this.amountPaid = amountPaid;
			}

			public BigDecimal getTotAmt() {
				return totAmt;
			}

			/**
			 * Accepts null without complaint, which would replace the ZERO default and make later
			 * arithmetic on the getter's result throw NullPointerException.
			 */
			public void setTotAmt(BigDecimal totAmt) {
				this.totAmt = totAmt;
			}

			public BigDecimal getBalanceAmt() {
				return balanceAmt;
			}

			/**
			 * The balance is whatever was last stored here, not a computed difference, so it can
			 * fall out of step with totAmt and amountPaid.
			 */
			public void setBalanceAmt(BigDecimal balanceAmt) {
				this.balanceAmt = balanceAmt;
			}

			public String getFeeName() {
				return feeName;
			}

			public void setFeeName(String feeName) {
				this.feeName = feeName;
			}

			/**
			 * The accessor names use "Kvconfig" with a lowercase c, so JavaBeans-based tools see
			 * the property as kvconfig, matching the field name.
			 */
			public KVConfig getKvconfig() {
				return kvconfig;
			}

			public void setKvconfig(KVConfig kvconfig) {
				this.kvconfig = kvconfig;
			}


}
