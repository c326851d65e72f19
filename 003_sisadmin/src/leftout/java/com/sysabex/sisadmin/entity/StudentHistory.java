/*
 * Maps one row of the student_history table: the school a student came from and when they left it,
 * the leaving date and certificate numbers for the current school, flags for certificateFurnished,
 * tcSubmitted and discontinued, and the joining date and academic year. A JPA provider builds
 * instances through the no-argument constructor and moves data in and out through the plain
 * getters and setters. Nothing here derives one field from another. Identity rests only on the
 * generated id, which both hashCode and equals read.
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
@Table(name = "student_history")
public class StudentHistory implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The id comes from a table-backed generator whose row is keyed by student_history_id. With
	 * allocationSize 1 the provider takes one value from that table for each new row.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "studenthistoryGen")
	@TableGenerator(name = "studenthistoryGen", pkColumnValue = "student_history_id", allocationSize = 1)
    private Integer id;
    
	
	/**
	 * The 100-character limit belongs to the column mapping only; setPreviousSchool accepts a
	 * string of any length.
	 */
	@Column(length=100)
    private String previousSchool;
    
    @Temporal(TemporalType.DATE)
    private Date previousLeavingDate;
    
    @Temporal(TemporalType.DATE)
    private Date currentSchoolLeavingDate;
    
    @Column(length=25)
    private String prevSchoolTcNo;
    
    @Column(length=25)
    private String currentSchoolTcNo;
    
    /**
     * The explicit false matches the default for a primitive boolean, so a fresh history reports
     * no certificate furnished.
     */
    @Column(name="CERTIFICATEFURNISHED")
    private boolean certificateFurnished=false;
    
    private boolean tcSubmitted;
    
    /**
     * Protected rather than private, so subclasses and classes in this package can read the field
     * directly without calling isDiscontinued.
     */
    @Column(name="DISCONTINUED")
    protected boolean discontinued;
    
    @Temporal(TemporalType.DATE)
    private Date joiningDate;
    
    @Column(length=25)
    private String joiningAcademicYear;

	/**
	 * JPA needs this no-argument constructor to create instances when it loads rows.
	 */
	public StudentHistory() {
	}

	
	/**
	 * Returns the id's hash, or 0 before an id is assigned. Integer.hashCode is the value itself,
	 * so id 42 hashes to 42.
	 */
	@Override
	public int hashCode() {
		int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
	}

	/**
	 * Accepts subclasses through instanceof and compares only id. previousSchool, the dates and
	 * the flags never affect the result.
	 */
	@Override
	public boolean equals(Object object) {
		// TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof StudentHistory)) {
            return false;
        }
        StudentHistory other = (StudentHistory) object;
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
	}
	
	

	@Override
	public String toString() {
		// Prints only the id, for example "[id=7]" at the end, and "[id=null]" before the entity
		// is persisted.
		return "com.sysabex.sadmin.entity.StudentHistory[id=" + id + "]";
	}

	public String getPrevSchoolTcNo() {
		return prevSchoolTcNo;
	}

	public void setPrevSchoolTcNo(String prevSchoolTcNo) {
		this.prevSchoolTcNo = prevSchoolTcNo;
	}


	public String getCurrentSchoolTcNo() {
		return currentSchoolTcNo;
	}


	public void setCurrentSchoolTcNo(String currentSchoolTcNo) {
		this.currentSchoolTcNo = currentSchoolTcNo;
	}


	public Integer getId() {
		return id;
	}


	public void setId(Integer id) {
		this.id = id;
	}


	public Date getPreviousLeavingDate() {
		return previousLeavingDate;
	}


	public void setPreviousLeavingDate(Date previousLeavingDate) {
		this.previousLeavingDate = previousLeavingDate;
	}


	public Date getCurrentSchoolLeavingDate() {
		return currentSchoolLeavingDate;
	}

	public Date getJoiningDate() {
		return joiningDate;
	}

	public void setJoiningDate(Date joiningDate) {
		this.joiningDate = joiningDate;
	}

	public void setCurrentSchoolLeavingDate(Date currentSchoolLeavingDate) {
		this.currentSchoolLeavingDate = currentSchoolLeavingDate;
	}


	public String getPreviousSchool() {
		return previousSchool;
	}


	public void setPreviousSchool(String previousSchool) {
		this.previousSchool = previousSchool;
	}


	public boolean isCertificateFurnished() {
		return certificateFurnished;
	}


	public void setCertificateFurnished(boolean certificateFurnished) {
		this.certificateFurnished = certificateFurnished;
	}


	public boolean isTcSubmitted() {
		return tcSubmitted;
	}


	public void setTcSubmitted(boolean tcSubmitted) {
		this.tcSubmitted = tcSubmitted;
	}
	
	public boolean isDiscontinued() {
		return discontinued;
	}


	public void setDiscontinued(boolean discontinued) {
		this.discontinued = discontinued;
	}

	public String getJoiningAcademicYear() {
		return joiningAcademicYear;
	}

	public void setJoiningAcademicYear(String joiningAcademicYear) {
		this.joiningAcademicYear = joiningAcademicYear;
	}

}
