/*
 * Maps a row of admission_master, the admission record of one student: application and admission
 * numbers and dates, plus the grade and profile the student joined with. Identity is the generated
 * id, stored in the ID column, and equality and hashing follow it.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Admission details of a student: application and admission numbers and dates, and the grade and
 * profile (academic year) the student joined in. Each Student owns one, created with it.
 */
@Entity
@Table(name = "admission_master")
public class AdmissionMaster implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The generator row keyed admissionmaster_id gives one value per insert; optional = false
     * marks the ID column as required, which holds once the generator has filled it on persist.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "admissionMasterGen")
    @TableGenerator(name = "admissionMasterGen", pkColumnValue = "admissionmaster_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "ID")
    private Integer id;

    /**
     * Both numbers are plain strings with no length or format set here, so the column defaults
     * apply.
     */
    private String applicationNumber;

    /**
     * Dates keep only the calendar day.
     */
    @Temporal(TemporalType.DATE)
    private Date applicationDate;

    private String admissionNumber;

    @Temporal(TemporalType.DATE)
    private Date admissionDate;

    /**
     * One-to-one links, each holding a foreign key in this table named by JPA's default for the
     * field.
     */
    @OneToOne
    private Grade joiningGrade;

    @OneToOne
    private Profile joiningProfile;

    /**
     * No-argument constructor that JPA uses to build instances when loading rows.
     */
    public AdmissionMaster() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getApplicationNumber() {
        return applicationNumber;
    }

    public void setApplicationNumber(String applicationNumber) {
        this.applicationNumber = applicationNumber;
    }

    public Date getApplicationDate() {
        return applicationDate;
    }

    public void setApplicationDate(Date applicationDate) {
        this.applicationDate = applicationDate;
    }

    public String getAdmissionNumber() {
        return admissionNumber;
    }

    public void setAdmissionNumber(String admissionNumber) {
        this.admissionNumber = admissionNumber;
    }

    public Date getAdmissionDate() {
        return admissionDate;
    }

    public void setAdmissionDate(Date admissionDate) {
        this.admissionDate = admissionDate;
    }

    public Grade getJoiningGrade() {
        return joiningGrade;
    }

    public void setJoiningGrade(Grade joiningGrade) {
        this.joiningGrade = joiningGrade;
    }

    public Profile getJoiningProfile() {
        return joiningProfile;
    }

    public void setJoiningProfile(Profile joiningProfile) {
        this.joiningProfile = joiningProfile;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Id 40 hashes to 40; before the generator assigns an id the hash is 0.
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof AdmissionMaster)) {
            return false;
        }
        AdmissionMaster other = (AdmissionMaster) object;
        // Unequal when exactly one id is null or both are set and differ; two unsaved records are
        // equal.
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.sysabex.sadmin.entity.AdmissionMaster[id=" + id + "]";
    }
}
