/*
 * Declares the fee payment operations for three kinds of payer: Student, StudentPre and
 * TempStudent. Most operations are overloads that differ only in the payer parameter. They record
 * payments with a transaction reference, find pending or cheque-unrealised payments, and attach
 * custom FeeAmount entries to a fee group. Others check for outstanding dues, copy fee amounts
 * into another Profile, and expose lists and dates for the UI.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.Fee;
import com.sysabex.sisadmin.entity.FeeAmount;
import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.FeePayment;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentPre;
import com.sysabex.sisadmin.entity.TempStudent;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.faces.model.SelectItem;

public interface IFeePaymentService {

	/**
	 * Takes all three payer kinds at once, along with the same payment, list and reference
	 * arguments that the single-payer overloads below take.
	 */
	public abstract void payFee(FeePayment feePayment, Student student,
			StudentPre studentPre, TempStudent tempStudent,
			List<FeePayment> feePaymentList, String transactionRefId);

	public abstract void payFee(FeePayment feePayment, Student student,
			List<FeePayment> feePaymentList, String transactionRefId);

	public abstract void payFee(FeePayment feePayment, StudentPre studentPre,
			List<FeePayment> feePaymentList, String transactionRefId);

	public abstract void payFee(FeePayment feePayment, TempStudent tempStudent,
			List<FeePayment> feePaymentList, String transactionRefId);

	public abstract List<FeePayment> findAnnualPendingPayments(
			Student student, FeeGroup feeGroup);

	public abstract List<FeePayment> findAnnualPendingPayments(
			StudentPre studentPre, FeeGroup feeGroup);

	/**
	 * Adding admission fee amount to feegroup
	 */
	public abstract FeeAmount addCustomFeeAmount(BigDecimal amountTobePaid,
			Grade grade, Student student, FeeGroup admissionFeeGroup, FeePayment feePayment);

	/**
	 * The annual form has no due month; the monthly form below adds an Integer dueMonth.
	 */
	public abstract FeeAmount addCustomFeeAmounts(BigDecimal amountTobePaid,
			Fee annualFee, Grade grade, Student student, FeeGroup feeGroup);

	public abstract FeeAmount addCustomFeeAmounts(BigDecimal amountTobePaid,
			Fee monthlyFee, Grade grade, Student student, FeeGroup feeGroup,
			Integer dueMonth);

	/**
	 * Admission Fee Sevice to prospectus
	 */
	public abstract FeeAmount addCustomFeeAmount(BigDecimal amountTobePaid,
			Grade grade, StudentPre studentPre, FeeGroup admissionFeeGroup, FeePayment feePayment);

	public abstract FeeAmount addCustomFeeAmounts(BigDecimal amountTobePaid,
			Fee annualFee, Grade grade, StudentPre studentPre, FeeGroup feeGroup);

	public abstract FeeAmount addCustomFeeAmounts(BigDecimal amountTobePaid,
			Fee monthlyFee, Grade grade, StudentPre studentPre,
			FeeGroup feeGroup, Integer dueMonth);

	/**
	 * Admission Fee Sevice to prospectus
	 */
	public abstract FeeAmount addCustomFeeAmount(BigDecimal amountTobePaid,
			Grade grade, TempStudent tempStudent, FeeGroup admissionFeeGroup, FeePayment feePayment);

	/**
	 * Declared without public abstract, which interface methods have implicitly, so it is
	 * equivalent to the other overloads.
	 */
	FeeAmount addCustomFeeAmounts(BigDecimal amountTobePaid, Fee annualFee,
			Grade grade, TempStudent tempStudent, FeeGroup feeGroup);

	public abstract FeeAmount addCustomFeeAmounts(BigDecimal amountTobePaid,
			Fee monthlyFee, Grade grade, TempStudent tempStudent,
			FeeGroup feeGroup, Integer dueMonth);

	public abstract boolean isNoAnnualDues(Student student,
			FeeGroup tuitionFeeGroup);

	public abstract boolean isNoAnnualDues(StudentPre student,
			FeeGroup tuitionFeeGroup);

	/**
	 * The monthly check takes a month number and an Integer onlyPaychq, and has a Student form
	 * only.
	 */
	boolean isNoMonthlyDues(int month, Student student, Integer onlyPaychq);

	public abstract void switchFeeAmountsYear(Profile scProfile);

	public abstract void updateTransactionDates(Student student, FeeGroup group);

	public abstract void refreshFees();

	/**
	 * Takes a Student and a StudentPre together with the fee group.
	 */
	List<FeePayment> findChequeUnrealisedPayments(Student student,
			StudentPre studentpre, FeeGroup feegroup);

	public abstract List<SelectItem> getLeftTransDateList();

	public abstract List<FeePayment> getFeePaymentList();

	public abstract List<Date> getTransDates();

	/**
	 * The term check takes an int term and has a Student form only.
	 */
	public abstract boolean checkTermDues(int term, Student student);

}
