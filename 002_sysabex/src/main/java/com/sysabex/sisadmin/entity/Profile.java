/*
 * JPA entity for one academic-year profile: a year label, a from and to date range, counts of
 * terms, tests and several kinds of fee slabs, a stored receipt counter and a current-year flag.
 * Ids come from a table generator one value at a time. getName returns the year label, while
 * equals and hashCode use only the id.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.TableGenerator;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "profile")
public class Profile implements Serializable,BaseEntity {
	private static final long serialVersionUID = 1L;
	/**
	 * With allocationSize 1, each new profile takes the next single value from the generator row
	 * keyed "profile_id".
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "profileGen")
	@TableGenerator(name = "profileGen", pkColumnValue = "profile_id", allocationSize = 1)
	@Column(length = 2)
	private Integer id;
	
	@Column(length=20)
	private String academicYear;
	
	/**
	 * Counts are primitive ints, so an unset count reads as 0 rather than null.
	 */
	@Column(length=2)
	private int schoolTerms;
	
	@Column(length=2)
	private int schoolTests;
	
	@Column(length=2)
	private int feeSlabs;
	
	@Column(length=2)
	private int transportSlabs;
	
	@Column(length=2)
	private int customFeeSlabs1;
	
	@Column(length=2)
	private int customFeeSlabs2;
	
	@Column(length=2)
	private int customFeeSlabs3;
	
	/**
	 * Starts at 0. The entity only holds the value: no method here advances it, so callers read,
	 * change and save it through the setter.
	 */
	private Integer receiptCounter= 0;	
	
	/**
	 * DATE temporal type stores only the day for both range ends and drops any time of day.
	 */
	@Temporal(TemporalType.DATE)
	private Date profileFromDate;
	
	@Temporal(TemporalType.DATE)
	private Date profileToDate;
	
	/**
	 * Primitive flag that defaults to false for a new profile.
	 */
	private boolean currrentYear;
	

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	public int hashCode() {
		int hash = 0;
		hash += (id != null ? id.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		// TODO: Warning - this method won't work in the case the id fields are
		// not set
		if (!(object instanceof Profile)) {
			return false;
		}
		Profile other = (Profile) object;
		// Returns false when exactly one id is null or the ids differ, so two profiles without ids
		// compare equal. For example, ids 2 and 2 give true.
		if ((this.id == null && other.id != null)
				|| (this.id != null && !this.id.equals(other.id))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "com.sysabex.sadmin.entity.Profile[id=" + id + "]";
	}

	

	public String getAcademicYear() {
		return academicYear;
	}

	public void setAcademicYear(String academicYear) {
		this.academicYear = academicYear;
	}

	public int getSchoolTerms() {
		return schoolTerms;
	}

	public void setSchoolTerms(int schoolTerms) {
		this.schoolTerms = schoolTerms;
	}

	public int getSchoolTests() {
		return schoolTests;
	}

	public void setSchoolTests(int schoolTests) {
		this.schoolTests = schoolTests;
	}

	public Date getProfileFromDate() {
		return profileFromDate;
	}

	public void setProfileFromDate(Date profileFromDate) {
		this.profileFromDate = profileFromDate;
	}

	public Date getProfileToDate() {
		return profileToDate;
	}

	public void setProfileToDate(Date profileToDate) {
		this.profileToDate = profileToDate;
	}

	public int getFeeSlabs() {
		return feeSlabs;
	}

	public void setFeeSlabs(int feeSlabs) {
		this.feeSlabs = feeSlabs;
	}

	public int getTransportSlabs() {
		return transportSlabs;
	}

	public void setTransportSlabs(int transportSlabs) {
		this.transportSlabs = transportSlabs;
	}

	/**
	 * Uses the academic-year label as the name, so it is null until setAcademicYear is called.
	 */
	@Override
	public String getName() {
		return academicYear;
	}

	public int getCustomFeeSlabs1() {
		return customFeeSlabs1;
	}

	public void setCustomFeeSlabs1(int customFeeSlabs1) {
		this.customFeeSlabs1 = customFeeSlabs1;
	}

	public int getCustomFeeSlabs2() {
		return customFeeSlabs2;
	}

	public void setCustomFeeSlabs2(int customFeeSlabs2) {
		this.customFeeSlabs2 = customFeeSlabs2;
	}

	public boolean isCurrrentYear() {
		return currrentYear;
	}

	public void setCurrrentYear(boolean currrentYear) {
		this.currrentYear = currrentYear;
	}

	public Integer getReceiptCounter() {
		return receiptCounter;
	}

	/**
	 * Takes a boxed Integer, so null can replace the starting 0; readers of the counter must allow
	 * for that.
	 */
	public void setReceiptCounter(Integer receiptCounter) {
		this.receiptCounter = receiptCounter;
	}

	public int getCustomFeeSlabs3() {
		return customFeeSlabs3;
	}

	public void setCustomFeeSlabs3(int customFeeSlabs3) {
		this.customFeeSlabs3 = customFeeSlabs3;
	}

	

	

}
