/*
 * Holds one row of a fee register: a student's identifying strings, month-by-month BigDecimal
 * payment figures, overall and transport totals, paid and pending amounts, and two double
 * discounts. It has no logic of its own, since every field has a plain getter and setter, so
 * callers fill it and read it back in any order. No amount is derived from another here:
 * paidAmount, pendingAmount and the monthly figures are stored separately and agree only if the
 * caller sets them so.
 */
package com.sysabex.sisadmin.entity;

import java.math.BigDecimal;

import javax.persistence.Transient;

public class FeeRegister{
	/**
	 * The String fields start as empty strings rather than null, so a fresh row can be
	 * concatenated or compared without null checks; a setter given null still stores null.
	 */
	private String studentName=new String();
	private String grade=new String();;
	private String section=new String();;
	private String admissionNo=new String();;
	private String school=new String();
	/**
	 * Unlike every other field, id has no initializer, so it stays null until setId is called.
	 */
	@Transient
	private Integer id;
	/**
	 * Both discounts are primitive doubles while the amounts are BigDecimal, so combining them
	 * needs a conversion such as BigDecimal.valueOf(transportDiscount); both start at 0.0.
	 */
	private double transportDiscount=0d;
	
	@Transient
	private BigDecimal feePayTotalAmt = BigDecimal.ZERO;
	@Transient
	private BigDecimal transportFeePayTAmount=BigDecimal.ZERO;
	/**
	 * Each BigDecimal amount starts at BigDecimal.ZERO, so summing a fresh row with add() needs no
	 * null checks; for example, twelve untouched monthly fields add up to 0.
	 */
	private BigDecimal totalAmount = BigDecimal.ZERO;
	private BigDecimal transportAmount = BigDecimal.ZERO;
	/**
	 * The twelve monthly fields are independent of each other and of the totals; setting janPaid
	 * to 500 leaves paidAmount and pendingAmount unchanged, and the caller must update them
	 * itself.
	 */
	private BigDecimal janPaid = BigDecimal.ZERO;
	private BigDecimal febPaid = BigDecimal.ZERO;
	private BigDecimal marPaid = BigDecimal.ZERO;;
	private BigDecimal aprPaid = BigDecimal.ZERO;;
	private BigDecimal mayPaid = BigDecimal.ZERO;;
	private BigDecimal junPaid = BigDecimal.ZERO;;
	private BigDecimal julPaid = BigDecimal.ZERO;;
	private BigDecimal augPaid = BigDecimal.ZERO;;
	private BigDecimal sepPaid = BigDecimal.ZERO;;
	private BigDecimal octPaid = BigDecimal.ZERO;;
	private BigDecimal novPaid = BigDecimal.ZERO;;
	private BigDecimal decPaid = BigDecimal.ZERO;;
	private BigDecimal paidAmount = BigDecimal.ZERO;;
	private BigDecimal othersAmount = BigDecimal.ZERO;;
	private BigDecimal transportPaidAmount=BigDecimal.ZERO;
	
	
	
	private double discount = 0d;;
	
	/**
	 * pendingAmount is not computed from totalAmount, discount and paidAmount; it holds whatever
	 * was last set, starting at zero.
	 */
	private BigDecimal pendingAmount = BigDecimal.ZERO;;
	private BigDecimal transportPendingAmount=BigDecimal.ZERO;
	
	public String getSchool() {
		return school;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public String getAdmissionNo() {
		return admissionNo;
	}

	public void setAdmissionNo(String admissionNo) {
		this.admissionNo = admissionNo;
	}
	
	public BigDecimal getOthersAmount() {
		return othersAmount;
	}

	public void setOthersAmount(BigDecimal othersAmount) {
		this.othersAmount = othersAmount;
	}

	public String getStudentName() {
		return studentName;
	}

	public void setStudentName(String studentName) {
		this.studentName = studentName;
	}

	

	public BigDecimal getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}

	public BigDecimal getJanPaid() {
		return janPaid;
	}

	public void setJanPaid(BigDecimal janPaid) {
		this.janPaid = janPaid;
	}

	public BigDecimal getFebPaid() {
		return febPaid;
	}

	public void setFebPaid(BigDecimal febPaid) {
		this.febPaid = febPaid;
	}

	public BigDecimal getMarPaid() {
		return marPaid;
	}

	public void setMarPaid(BigDecimal marPaid) {
		this.marPaid = marPaid;
	}

	public BigDecimal getAprPaid() {
		return aprPaid;
	}

	public void setAprPaid(BigDecimal aprPaid) {
		this.aprPaid = aprPaid;
	}

	public BigDecimal getMayPaid() {
		return mayPaid;
	}

	public void setMayPaid(BigDecimal mayPaid) {
		this.mayPaid = mayPaid;
	}

	public BigDecimal getJunPaid() {
		return junPaid;
	}

	public void setJunPaid(BigDecimal junPaid) {
		this.junPaid = junPaid;
	}

	public BigDecimal getJulPaid() {
		return julPaid;
	}

	public void setJulPaid(BigDecimal julPaid) {
		this.julPaid = julPaid;
	}

	public BigDecimal getAugPaid() {
		return augPaid;
	}

	public void setAugPaid(BigDecimal augPaid) {
		this.augPaid = augPaid;
	}

	public BigDecimal getSepPaid() {
		return sepPaid;
	}

	public void setSepPaid(BigDecimal sepPaid) {
		this.sepPaid = sepPaid;
	}

	public BigDecimal getOctPaid() {
		return octPaid;
	}

	public void setOctPaid(BigDecimal octPaid) {
		this.octPaid = octPaid;
	}

	public BigDecimal getNovPaid() {
		return novPaid;
	}

	public void setNovPaid(BigDecimal novPaid) {
		this.novPaid = novPaid;
	}

	public BigDecimal getDecPaid() {
		return decPaid;
	}

	public void setDecPaid(BigDecimal decPaid) {
		this.decPaid = decPaid;
	}

	public BigDecimal getPaidAmount() {
		return paidAmount;
	}

	/**
	 * Stores the reference as given; BigDecimal is immutable, so a value shared with the caller
	 * cannot change underneath this object.
	 */
	public void setPaidAmount(BigDecimal paidAmount) {
		this.paidAmount = paidAmount;
	}

	

	

	public BigDecimal getPendingAmount() {
		return pendingAmount;
	}

	public void setPendingAmount(BigDecimal pendingAmount) {
		this.pendingAmount = pendingAmount;
	}


	public BigDecimal getTransportAmount() {
		return transportAmount;
	}

	public void setTransportAmount(BigDecimal transportAmount) {
		this.transportAmount = transportAmount;
	}

	public BigDecimal getTransportPendingAmount() {
		return transportPendingAmount;
	}

	public void setTransportPendingAmount(BigDecimal transportPendingAmount) {
		this.transportPendingAmount = transportPendingAmount;
	}

	public BigDecimal getTransportPaidAmount() {
		return transportPaidAmount;
	}

	public void setTransportPaidAmount(BigDecimal transportPaidAmount) {
		this.transportPaidAmount = transportPaidAmount;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getSection() {
		return section;
	}

	public void setSection(String section) {
		this.section = section;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public double getDiscount() {
		return discount;
	}

	public void setDiscount(double discount) {
		this.discount = discount;
	}

	public BigDecimal getFeePayTotalAmt() {
		return feePayTotalAmt;
	}

	public void setFeePayTotalAmt(BigDecimal feePayTotalAmt) {
		this.feePayTotalAmt = feePayTotalAmt;
	}

	public BigDecimal getTransportFeePayTAmount() {
		return transportFeePayTAmount;
	}

	public void setTransportFeePayTAmount(BigDecimal transportFeePayTAmount) {
		this.transportFeePayTAmount = transportFeePayTAmount;
	}

	public double getTransportDiscount() {
		return transportDiscount;
	}

	public void setTransportDiscount(double transportDiscount) {
		this.transportDiscount = transportDiscount;
	}

	
	
	
}
