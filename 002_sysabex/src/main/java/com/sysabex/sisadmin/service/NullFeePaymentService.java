/*
 * Implements IFeePaymentService without doing any fee work: every void method has an empty body,
 * every method returning a list or a FeeAmount returns null, and every boolean check returns
 * false. The overloads for Student, StudentPre and TempStudent all behave the same, so the caller
 * gets identical results whichever student kind it passes. The class holds no fields and keeps no
 * state between calls.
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

public class NullFeePaymentService implements IFeePaymentService {

	/**
	 * Ignores all of its arguments, so no payment is applied and the pending list passed in is
	 * left as it was.
	 */
	public void payFee(FeePayment currentItem, Student student,
			List<FeePayment> pendingPayments, String month) {
	}

	/**
	 * Returns null rather than an empty list, so a caller that iterates the result must check for
	 * null first.
	 */
	public List<FeePayment> findAnnualPendingPayments(Student student,
			FeeGroup feeGroup) {
		return null;
	}

	/**
	 * Creates no fee amount; the null result gives the caller nothing to save or attach to the due
	 * payment.
	 */
	public FeeAmount addCustomFeeAmount(BigDecimal amountPending, Grade grade,
			Student stud, FeeGroup feeGroup, FeePayment dueFeePayment) {
		return null;
	}

	public FeeAmount addCustomFeeAmounts(BigDecimal amountPending, Fee fee,
			Grade grade, Student stud, FeeGroup feeGroup) {
		return null;
	}

	public FeeAmount addCustomFeeAmounts(BigDecimal amountPending, Fee fee,
			Grade grade, Student stud, FeeGroup feeGroup, Integer month) {
		return null;
	}
	
	public FeeAmount addCustomFeeAmount(BigDecimal amountPending, Grade grade, StudentPre stud, FeeGroup feeGroup, FeePayment dueFeePayment) {
		return null;
	}

	public FeeAmount addCustomFeeAmounts(BigDecimal amountPending, Fee fee, Grade grade, StudentPre stud, FeeGroup feeGroup) {
		return null;
	}

	public FeeAmount addCustomFeeAmounts(BigDecimal amountPending, Fee fee, Grade grade, StudentPre stud, FeeGroup feeGroup, Integer month) {
		return null;
	}

	/**
	 * Answers false for every student and fee group, so a caller branching on this check always
	 * takes its false path.
	 */
	public boolean isNoAnnualDues(Student student, FeeGroup feeGroup) {
		return false;
	}

	public boolean isNoAnnualDues(StudentPre student, FeeGroup feeGroup) {
		return false;
	}

	/**
	 * Returns false whatever the paid and total month counts are, so the counts are never
	 * compared.
	 */
	public boolean isNoMonthlyDues(int paidMonths, Student student,
			Integer totalMonths) {
		return false;
	}

	/**
	 * Leaves the fee amounts of any profile unchanged.
	 */
	public void switchFeeAmountsYear(Profile scProfile) {

	}

	public void updateTransactionDates(Student student, FeeGroup feeGrp) {
	}

	public void refreshFees() {
	}

	/**
	 * Like the other getters here, this returns null, not an empty list.
	 */
	public List<SelectItem> getLeftTransDateList() {
		return null;
	}

	public List<FeePayment> getFeePaymentList() {
		return null;
	}

	public List<Date> getTransDates() {
		return null;
	}

	/**
	 * Returns false for any number of paid terms.
	 */
	public boolean checkTermDues(int paidTerms, Student student) {
		return false;
	}

	/**
	 * Returns null whether the student, the pre-admission student, or both are given.
	 */
	public List<FeePayment> findChequeUnrealisedPayments(Student student,
			StudentPre studentPre, FeeGroup feeGroup) {
		return null;
	}

	public List<FeePayment> findAnnualPendingPayments(StudentPre student, FeeGroup feeGroup) {
		return null;
	}

	public void payFee(FeePayment currentItem, StudentPre student,
			List<FeePayment> pendingPayments, String month) {
		
	}

	public void payFee(FeePayment currentItem, TempStudent student,
			List<FeePayment> pendingPayments, String month) {
		
	}

	public FeeAmount addCustomFeeAmount(BigDecimal amountPending, Grade grade,
			TempStudent stud, FeeGroup feeGroup, FeePayment dueFeePayment) {
		return null;
	}

	public FeeAmount addCustomFeeAmounts(BigDecimal amountPending, Fee fee,
			Grade grade, TempStudent stud, FeeGroup feeGroup, Integer month) {
		return null;
	}

	public FeeAmount addCustomFeeAmounts(BigDecimal amountPending, Fee fee,
			Grade grade, TempStudent stud, FeeGroup feeGroup) {
		return null;
	}

	/**
	 * Takes all three student kinds in one call and, like the other payFee overloads, does
	 * nothing.
	 */
	public void payFee(FeePayment currentItem, Student student,
			StudentPre studentPre, TempStudent studentTemp,
			List<FeePayment> pendingPayments, String month) {
		
	}

}
