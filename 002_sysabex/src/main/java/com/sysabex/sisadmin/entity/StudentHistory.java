/*
 * Persists one row of a student's schooling history in table student_history: the previous school
 * and its leaving-certificate number, joining and leaving dates, and flags for certificates and
 * discontinuation. Callers fill it through plain setters. Nothing here checks that dates are in
 * order or that numbers fit their column lengths. Identity rests only on the generated id, which
 * both equals and hashCode read, so the hash value changes when a save assigns the id.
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
     * Ids come from a JPA table generator row keyed student_history_id. An allocationSize of 1
     * makes each insert read and advance that row once instead of reserving a block of ids.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "studenthistoryGen")
    @TableGenerator(name = "studenthistoryGen",pkColumnValue = "student_history_id",allocationSize = 1)
    private Integer id;
    @Column(length = 100)
    private String previousSchool;
    /**
     * TemporalType.DATE keeps only the calendar day, so any time of day on the Date is dropped
     * when stored.
     */
    @Temporal(javax.persistence.TemporalType.DATE)
    private Date previousLeavingDate;
    @Temporal(javax.persistence.TemporalType.DATE)
    private Date currentSchoolLeavingDate;
    /**
     * Transfer-certificate numbers for both schools share a 25-character column limit.
     */
    @Column(length = 25)
    private String prevSchoolTcNo;
    @Column(length = 25)
    private String currentSchoolTcNo;
    @Column(name = "CERTIFICATEFURNISHED")
    private boolean  certificateFurnished = false;
    private boolean  tcSubmitted;
	@Column(name = "DISCONTINUED")
    protected boolean discontinued;        //flag indicates whether the student has left the school or not. true means left
	
	@Temporal(javax.persistence.TemporalType.DATE)
	private Date joiningDate;
	
	/**
	 * Stored as free text of up to 25 characters; no format is enforced here.
	 */
	@Column(length = 25)
	private String joiningAcademicYear;

    public StudentHistory() {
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

	/**
	 * Uses only id. An unsaved instance hashes to 0, and once an id is assigned the value becomes
	 * id.hashCode(), for example 42 for id 42. Membership in a hash set can therefore change
	 * across a save.
	 */
	@Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }
	
	public String getJoiningAcademicYear() {
		return joiningAcademicYear;
	}

	public void setJoiningAcademicYear(String joiningAcademicYear) {
		this.joiningAcademicYear = joiningAcademicYear;
	}

	/**
	 * Equal only to another StudentHistory with the same id: ids 7 and 7 match, while 7 and 8, or
	 * an argument of another type, return false. No other field is compared.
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

    /**
     * Prints only the id, so histories that differ in every other field but share an id render the
     * same.
     */
    @Override
    public String toString() {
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
    
}
