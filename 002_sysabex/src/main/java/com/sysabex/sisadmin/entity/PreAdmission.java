/*
 * JPA entity recording one applicant before admission: application and admission numbers and
 * dates, a pre-admission meeting date, observation notes, a recommendation status, and the grade,
 * section and profile the applicant would join. It can also point to a sibling through a grade and
 * an enrolled student, and it holds an advance fee, the previous school and a tcSubmitted flag.
 * getName exposes the admission number, while equals and hashCode use only the generated id.
 */
package com.sysabex.sisadmin.entity;

import com.sysabex.sisadmin.type.Recommended;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "pre_admission")
public class PreAdmission implements Serializable,BaseEntity {
	private static final long serialVersionUID = 1L;
	/**
	 * With allocationSize 1 and pkColumnValue "preadmissionmaster_id", each insert advances that
	 * generator row by one.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "preadmissionGen")
	@TableGenerator(name = "preadmissionGen", pkColumnValue = "preadmissionmaster_id", allocationSize = 1)
	private Integer id;
	
	private String admissionNumber;
  
	/**
	 * TemporalType.DATE keeps only the calendar date, so any time of day in the Date value is
	 * dropped when it is saved; the other three date fields behave the same way.
	 */
	@Temporal(TemporalType.DATE)
	private Date admissionDate;
	
	@Temporal(TemporalType.DATE)
	private Date preAdmissionMeetingDate;
   
	private String applicationNumber;
	
	private String academicObservation;
    
	private String behavioralObservation;
	private String signofDisability;
	private String remarks;
	private String otherComments;
	@Temporal(TemporalType.DATE)
	private Date observationDate;
	private String observedBy;
    
	private Recommended recommendedStatusType;
	
	@Temporal(TemporalType.DATE)
	private Date applicationDate;
	
	@OneToOne
	private Grade joiningGrade;
	
	/**
	 * nullable=true lets a row be stored with no joining section.
	 */
	@OneToOne
	@JoinColumn(nullable=true)
	private Section joiningSection;
	
	@OneToOne
	private Grade siblingGrade;
	
	/**
	 * The explicit SIBLING_STUDENT_ID column is nullable, so a record without a sibling student
	 * leaves it empty.
	 */
	@OneToOne
	@JoinColumn(name="SIBLING_STUDENT_ID",nullable=true)
	private Student siblingStudent;
	
	/**
	 * The fee has no default and stays null until set, so code that adds it up must handle null.
	 */
	@Column(name="ADVANCE_FEE")
	private BigDecimal advanceFee;
	
	/**
	 * With length 100, a generated schema sizes the column at 100 characters, and longer values
	 * may be refused by the database.
	 */
	@Column(length=100)
	private String previousSchool;
	
	/**
	 * Defaults to false until a setter records the submission.
	 */
	private boolean tcSubmitted;
	
	@OneToOne
	private Profile joiningProfile;
	
	
	
	public Grade getSiblingGrade() {
		return siblingGrade;
	}
	
	public void setSiblingGrade(Grade siblingGrade) {
		this.siblingGrade = siblingGrade;
	}

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	
	public Date getAdmissionDate() {
		return admissionDate;
	}


	public void setAdmissionDate(Date admissionDate) {
		this.admissionDate = admissionDate;
	}

	public Date getApplicationDate() {
		return applicationDate;
	}

	public void setApplicationDate(Date applicationDate) {
		this.applicationDate = applicationDate;
	}

	public Date getPreAdmissionMeetingDate() {
		return preAdmissionMeetingDate;
	}

	public void setPreAdmissionMeetingDate(Date preAdmissionMeetingDate) {
		this.preAdmissionMeetingDate = preAdmissionMeetingDate;
	}

	public String getAcademicObservation() {
		return academicObservation;
	}

	public void setAcademicObservation(String academicObservation) {
		this.academicObservation = academicObservation;
	}

	public String getBehavioralObservation() {
		return behavioralObservation;
	}

	public void setBehavioralObservation(String behavioralObservation) {
		this.behavioralObservation = behavioralObservation;
	}

	public String getSignofDisability() {
		return signofDisability;
	}

	public void setSignofDisability(String signofDisability) {
		this.signofDisability = signofDisability;
	}
	
	public String getOtherComments() {
		return otherComments;
	}

	public void setOtherComments(String otherComments) {
		this.otherComments = otherComments;
	}


	public String getObservedBy() {
		return observedBy;
	}

	public void setObservedBy(String observedBy) {
		this.observedBy = observedBy;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public Date getObservationDate() {
		return observationDate;
	}

	public void setObservationDate(Date observationDate) {
		this.observationDate = observationDate;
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
		if (!(object instanceof PreAdmission)) {
			return false;
		}
		PreAdmission other = (PreAdmission) object;
		// Returns false only when exactly one id is null or the ids differ, so two records that
		// both lack an id compare equal. For example, ids 12 and 12 give true.
		if ((this.id == null && other.id != null)
				|| (this.id != null && !this.id.equals(other.id))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "com.sysabex.sadmin.entity.AdmissionMaster[id=" + id + "]";
	}

	public void setJoiningGrade(Grade joiningGrade) {
		this.joiningGrade = joiningGrade;
	}

	public Grade getJoiningGrade() {
		return joiningGrade;
	}

	public String getAdmissionNumber() {
		return admissionNumber;
	}

	public void setAdmissionNumber(String admissionNumber) {
		this.admissionNumber = admissionNumber;
	}

	public String getApplicationNumber() {
		return applicationNumber;
	}

	public void setApplicationNumber(String applicationNumber) {
		this.applicationNumber = applicationNumber;
	}

	public Profile getJoiningProfile() {
		return joiningProfile;
	}

	public void setJoiningProfile(Profile joiningProfile) {
		this.joiningProfile = joiningProfile;
	}

	/**
	 * Returns the admission number, so the name is null until a number has been assigned.
	 */
	@Override
	public String getName() {
		return admissionNumber;
	}

	public void setRecommendedStatusType(Recommended recommendedStatusType) {
		this.recommendedStatusType = recommendedStatusType;
	}

	public Recommended getRecommendedStatusType() {
		return recommendedStatusType;
	}

	public Section getJoiningSection() {
		return joiningSection;
	}

	public void setJoiningSection(Section joiningSection) {
		this.joiningSection = joiningSection;
	}

	public Student getSiblingStudent() {
		return siblingStudent;
	}

	public void setSiblingStudent(Student siblingStudent) {
		this.siblingStudent = siblingStudent;
	}

	public BigDecimal getAdvanceFee() {
		return advanceFee;
	}

	public void setAdvanceFee(BigDecimal advanceFee) {
		this.advanceFee = advanceFee;
	}

	public String getPreviousSchool() {
		return previousSchool;
	}

	public void setPreviousSchool(String previousSchool) {
		this.previousSchool = previousSchool;
	}

	/**
	 * Boolean getter named with "is", so bean and JPA property access treat it as the tcSubmitted
	 * property.
	 */
	public boolean isTcSubmitted() {
		return tcSubmitted;
	}

	public void setTcSubmitted(boolean tcSubmitted) {
		this.tcSubmitted = tcSubmitted;
	}
	
	
}
