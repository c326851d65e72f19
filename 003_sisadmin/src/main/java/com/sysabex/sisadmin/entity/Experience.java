/*
 * Holds a staff member's qualification and service details as plain values embedded in the owning
 * entity's row, with no id or identity of its own. The three dates keep only the day, and every
 * other field is stored exactly as set: nothing here computes one field from another.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Embeddable;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Embedded service record of a staff member; its columns live in the teachers table.
 */
@Embeddable
public class Experience implements Serializable {

    private static final long serialVersionUID = 1L;

    private String qualification;

    /**
     * Stored as a day-only date, not as a number, so a year has to be set as some date within it.
     */
    @Temporal(TemporalType.DATE)
    private Date passoutyear;

    @Temporal(TemporalType.DATE)
    private Date dateOfJoin;

    @Temporal(TemporalType.DATE)
    private Date leavingDate;

    private String reasonLeaving;

    /**
     * Free text, not derived from dateOfJoin and leavingDate; it changes only when
     * setServiceInYears is called.
     */
    private String serviceInYears;

    private String experienceDetail;

    private String lastJob;

    /**
     * pfNo, oldPfNo and accNo are strings, so leading zeros and separators are kept exactly as
     * entered.
     */
    private String pfNo;

    private String oldPfNo;

    private String accNo;

    /**
     * Primitive, so it reads false until set and cannot be left unknown.
     */
    private boolean certificateFurnished;

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public Date getPassoutyear() {
        return passoutyear;
    }

    public void setPassoutyear(Date passoutyear) {
        this.passoutyear = passoutyear;
    }

    public Date getDateOfJoin() {
        return dateOfJoin;
    }

    public void setDateOfJoin(Date dateOfJoin) {
        this.dateOfJoin = dateOfJoin;
    }

    public Date getLeavingDate() {
        return leavingDate;
    }

    public void setLeavingDate(Date leavingDate) {
        this.leavingDate = leavingDate;
    }

    public String getReasonLeaving() {
        return reasonLeaving;
    }

    public void setReasonLeaving(String reasonLeaving) {
        this.reasonLeaving = reasonLeaving;
    }

    public String getServiceInYears() {
        return serviceInYears;
    }

    public void setServiceInYears(String serviceInYears) {
        this.serviceInYears = serviceInYears;
    }

    public String getExperienceDetail() {
        return experienceDetail;
    }

    public void setExperienceDetail(String experienceDetail) {
        this.experienceDetail = experienceDetail;
    }

    public String getLastJob() {
        return lastJob;
    }

    public void setLastJob(String lastJob) {
        this.lastJob = lastJob;
    }

    // The callers spell this accessor with a lower-case p (getpfNo), like isqPromotion in Student.
    public String getpfNo() {
        return pfNo;
    }

    /**
     * The setter uses the same lower-case p, so it pairs with getpfNo under the property name
     * pfNo.
     */
    public void setpfNo(String pfNo) {
        this.pfNo = pfNo;
    }

    public String getOldPfNo() {
        return oldPfNo;
    }

    public void setOldPfNo(String oldPfNo) {
        this.oldPfNo = oldPfNo;
    }

    public String getAccNo() {
        return accNo;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public boolean isCertificateFurnished() {
        return certificateFurnished;
    }

    public void setCertificateFurnished(boolean certificateFurnished) {
        this.certificateFurnished = certificateFurnished;
    }
}
