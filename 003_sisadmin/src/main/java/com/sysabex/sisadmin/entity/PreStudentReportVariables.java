/*
 * Holds one applicant's row for the pre-admission reports as plain values with getters and
 * setters. The class is not an entity and every field is marked @Transient, so none of it is read
 * from or written to a table. Most values are already text for the sheet. The exceptions are the
 * two status enums, the father's income (a double), the advance fee (a BigDecimal) and TC
 * submission (a boolean). There is no equals, hashCode or toString, so rows compare by identity.
 */
package com.sysabex.sisadmin.entity;

import com.sysabex.sisadmin.type.AdmissionStatusType;
import com.sysabex.sisadmin.type.Recommended;

import java.math.BigDecimal;

import javax.persistence.Transient;

/**
 * One row of the pre-admission reports: the applicant's details as text for the sheet.
 */
public class PreStudentReportVariables {

	/**
	 * A single text value; nothing here splits or joins first and last names.
	 */
	@Transient
	private String name;

	@Transient
	private String sex;

	/**
	 * Birth date already formatted as text, so sorting this column compares characters, not dates.
	 * For example, "10/01/2015" sorts before "9/01/2014".
	 */
	@Transient
	private String dob;

	/**
	 * Class name as text rather than a Grade reference, so the row does not depend on the entity
	 * being loaded.
	 */
	@Transient
	private String grade;

	@Transient
	private String section;

	/**
	 * Kept as text, so leading zeros are preserved and ordering is by characters, not by number.
	 */
	@Transient
	private String applicationNo;

	/**
	 * Text like the application number, and null until a setter fills it.
	 */
	@Transient
	private String admissionNo;

	/**
	 * Formatted text like dob, with the same character-wise ordering.
	 */
	@Transient
	private String admissionDate;

	/**
	 * Kept as the enum itself, so turning it into a label is left to whoever reads the row. It is
	 * null when not set.
	 */
	@Transient
	private AdmissionStatusType admissionStatusType;

	/**
	 * Holds a Recommended value despite the field's name. It is null until set.
	 */
	@Transient
	private Recommended recommendedStatusType;

	@Transient
	private String fatherName;

	@Transient
	private String motherName;

	@Transient
	private String fatherOccupation;

	/**
	 * Primitive double, so an income never set reads 0.0 and cannot be told apart from a real
	 * zero. Sums may also show binary rounding, such as 0.1 + 0.2 giving 0.30000000000000004.
	 */
	@Transient
	private double fatherIncome;

	@Transient
	private String parentsQualification;

	/**
	 * Three separate numbers are held: this general one and the father's and mother's below, each
	 * set independently.
	 */
	@Transient
	private String mobileNo;

	@Transient
	private String fatherMobileNo;

	@Transient
	private String motherMobileNo;

	/**
	 * The whole address as one text value, unlike the embedded Address used by entities.
	 */
	@Transient
	private String address;

	/**
	 * Caste, religion and mother tongue below are all plain text copied into the row.
	 */
	@Transient
	private String caste;

	@Transient
	private String religion;

	@Transient
	private String motherTongue;

	@Transient
	private String nationality;

	@Transient
	private String placeOfBirth;

	@Transient
	private String previousSchool;

	/**
	 * Primitive, so an applicant whose transfer certificate was never recorded reads false.
	 */
	@Transient
	private boolean tcSubmitted;

	/**
	 * Slab names as text; the slab amounts are not carried in this row.
	 */
	@Transient
	private String feeSlab;

	@Transient
	private String transportSlab;

	/**
	 * A BigDecimal left null when not set, unlike fatherIncome, which defaults to 0.0. Readers
	 * must handle null here.
	 */
	@Transient
	private BigDecimal advanceFee;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getDob() {
		return dob;
	}

	public void setDob(String dob) {
		this.dob = dob;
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

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getAdmissionNo() {
		return admissionNo;
	}

	public void setAdmissionNo(String admissionNo) {
		this.admissionNo = admissionNo;
	}

	public String getAdmissionDate() {
		return admissionDate;
	}

	public void setAdmissionDate(String admissionDate) {
		this.admissionDate = admissionDate;
	}

	public AdmissionStatusType getAdmissionStatusType() {
		return admissionStatusType;
	}

	public void setAdmissionStatusType(AdmissionStatusType admissionStatusType) {
		this.admissionStatusType = admissionStatusType;
	}

	public Recommended getRecommendedStatusType() {
		return recommendedStatusType;
	}

	public void setRecommendedStatusType(Recommended recommendedStatusType) {
		this.recommendedStatusType = recommendedStatusType;
	}

	public String getFatherName() {
		return fatherName;
	}

	public void setFatherName(String fatherName) {
		this.fatherName = fatherName;
	}

	public String getMotherName() {
		return motherName;
	}

	public void setMotherName(String motherName) {
		this.motherName = motherName;
	}

	public String getFatherOccupation() {
		return fatherOccupation;
	}

	public void setFatherOccupation(String fatherOccupation) {
		this.fatherOccupation = fatherOccupation;
	}

	/**
	 * Returns the primitive, so callers never see null for income.
	 */
	public double getFatherIncome() {
		return fatherIncome;
	}

	public void setFatherIncome(double fatherIncome) {
		this.fatherIncome = fatherIncome;
	}

	public String getParentsQualification() {
		return parentsQualification;
	}

	public void setParentsQualification(String parentsQualification) {
		this.parentsQualification = parentsQualification;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public String getFatherMobileNo() {
		return fatherMobileNo;
	}

	public void setFatherMobileNo(String fatherMobileNo) {
		this.fatherMobileNo = fatherMobileNo;
	}

	public String getMotherMobileNo() {
		return motherMobileNo;
	}

	public void setMotherMobileNo(String motherMobileNo) {
		this.motherMobileNo = motherMobileNo;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCaste() {
		return caste;
	}

	public void setCaste(String caste) {
		this.caste = caste;
	}

	public String getReligion() {
		return religion;
	}

	public void setReligion(String religion) {
		this.religion = religion;
	}

	public String getMotherTongue() {
		return motherTongue;
	}

	public void setMotherTongue(String motherTongue) {
		this.motherTongue = motherTongue;
	}

	public String getNationality() {
		return nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public String getPlaceOfBirth() {
		return placeOfBirth;
	}

	public void setPlaceOfBirth(String placeOfBirth) {
		this.placeOfBirth = placeOfBirth;
	}

	public String getPreviousSchool() {
		return previousSchool;
	}

	public void setPreviousSchool(String previousSchool) {
		this.previousSchool = previousSchool;
	}

	/**
	 * The boolean getter uses the is prefix, so bean tools name this property tcSubmitted.
	 */
	public boolean isTcSubmitted() {
		return tcSubmitted;
	}

	public void setTcSubmitted(boolean tcSubmitted) {
		this.tcSubmitted = tcSubmitted;
	}

	public String getFeeSlab() {
		return feeSlab;
	}

	public void setFeeSlab(String feeSlab) {
		this.feeSlab = feeSlab;
	}

	public String getTransportSlab() {
		return transportSlab;
	}

	public void setTransportSlab(String transportSlab) {
		this.transportSlab = transportSlab;
	}

	/**
	 * May return null when no advance fee was set.
	 */
	public BigDecimal getAdvanceFee() {
		return advanceFee;
	}

	public void setAdvanceFee(BigDecimal advanceFee) {
		this.advanceFee = advanceFee;
	}

}
