/*
 * Carries one employee's details and pay figures as a flat value holder for report output; it is
 * not an entity, so nothing is mapped to a table. Callers populate it through setters and read it
 * back through getters. No method computes, validates or links one field to another. Identity,
 * contact, job-history and salary values sit side by side, many as preformatted text rather than
 * dates or numbers. Some string fields start as empty text and the rest start null, which matters
 * to any code that prints or concatenates them.
 */
package com.sysabex.sisadmin.entity;

import com.sysabex.sisadmin.type.JobType;
import com.sysabex.sisadmin.type.ServiceType;

import java.math.BigDecimal;

import javax.persistence.Transient;

/**
 * A plain class: instances are created with new and are never managed by a persistence context, so
 * every value lives only as long as the object.
 */
public class TeacherReportVariables {

	/**
	 * A single numeric id, kept apart from employeeIds below, which holds text. Setting one does
	 * not update the other.
	 */
	@Transient
	private Integer employeeId;
	@Transient
	private String employeeIds;
	/**
	 * slNo is a number and serialNo further down is text. They are independent, so code reading
	 * one never sees a value set on the other.
	 */
	@Transient
	private Integer slNo;
	/**
	 * Names start as empty strings, so joining first and last name before either is set yields an
	 * empty result instead of the text null.
	 */
	@Transient
	private String firstName = "";
	@Transient
	private String lastName = "";
	@Transient
	private JobType jobType;
	@Transient
	private String transportSlab;
	@Transient
	private String qualification;
	/**
	 * The type is referenced by its full package name rather than an import, and any value passed
	 * in is stored as given.
	 */
	@Transient
	private com.sysabex.sisadmin.type.Designation designation;
	/**
	 * Starts empty rather than null, like the names above.
	 */
	@Transient
	private String accountNo = "";
	@Transient
	private ServiceType serviceType;
	@Transient
	private String fatherName;
	@Transient
	private String motherName;
	@Transient
	private String spouseName;
	@Transient
	private String gender;
	/**
	 * The birth date is plain text. No format is checked or parsed here, so callers decide how it
	 * reads.
	 */
	@Transient
	private String dob;
	/**
	 * boodGroup and bloodGroup are separate fields with separate accessors, and a value set
	 * through one is not visible through the other.
	 */
	@Transient
	private String boodGroup;
	@Transient
	private String address;
	@Transient
	private String zip;
	@Transient
	private String state;
	@Transient
	private String emailId;
	@Transient
	private String mobileNo;
	@Transient
	private String telephoneNo;
	@Transient
	private String city;
	@Transient
	private String studyCompletionYear;
	@Transient
	private String experienceDetails;
	@Transient
	private String lastJob;
	/**
	 * Leaving, joining and confirmation dates are all held as text, so any ordering done on them
	 * works on characters rather than on dates.
	 */
	@Transient
	private String jobLeavingDate;
	@Transient
	private String reasonForLeaving;
	/**
	 * lastSalary, salary and previousSalary are BigDecimal values, while salry, grossSalry and
	 * netSalary below are text. Nothing converts between the two forms.
	 */
	@Transient
	private BigDecimal lastSalary;
	@Transient
	private String service;
	@Transient
	private String joiningDate;
	@Transient
	private String confirmationDate;
	@Transient
	private String oldPFNo;
	/**
	 * Held as text here, unlike the boolean flag of the same name on StudentHistory.
	 */
	@Transient
	private String certificateFurnished;
	@Transient
	private String bloodGroup;
	@Transient
	private String leftJob;
	@Transient
	private String pfNo;
	@Transient
	private BigDecimal salary;
	@Transient
	private BigDecimal previousSalary;
	/**
	 * Working and present days are BigDecimal, so fractional values such as 0.5 can be stored.
	 * Nothing here derives earnedSalary from them.
	 */
	@Transient
	private BigDecimal workingDays;
	@Transient
	private BigDecimal presentDays;
	
	/**
	 * This group of text fields all start as empty strings, so a report can print them before they
	 * are set without showing null.
	 */
	@Transient
	private String serialNo = "";
	@Transient
	private String salry = "";
	/**
	 * custom5Name and custom5Amount pair up by name only; no code here ties the two together.
	 */
	@Transient
	private String custom5Name = "";
	@Transient
	private String custom6Name = "";
	@Transient
	private String custom5Amount = "";
	@Transient
	private String grossSalry = "";
	@Transient
	private String custom8 = "";
	@Transient
	private String custom7 = "";
	@Transient
	private String custom1 = "";
	@Transient
	private String custom2 = "";
	/**
	 * advanceTaken and netSalary are both text and the class does no arithmetic, so netSalary
	 * holds whatever figure the caller set.
	 */
	@Transient
	private String advanceTaken = "";
	@Transient
	private String netSalary = "";
	/**
	 * Unlike the text pay fields above it, earnedSalary is numeric and starts null.
	 */
	@Transient
	private BigDecimal earnedSalary;
	
	public Integer getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(Integer employeeId) {
		this.employeeId = employeeId;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public JobType getJobType() {
		return jobType;
	}

	public void setJobType(JobType jobType) {
		this.jobType = jobType;
	}

	public String getTransportSlab() {
		return transportSlab;
	}

	public void setTransportSlab(String transportSlab) {
		this.transportSlab = transportSlab;
	}

	public String getQualification() {
		return qualification;
	}

	public void setQualification(String qualification) {
		this.qualification = qualification;
	}

	public com.sysabex.sisadmin.type.Designation getDesignation() {
		return designation;
	}

	public void setDesignation(com.sysabex.sisadmin.type.Designation designation) {
		this.designation = designation;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public ServiceType getServiceType() {
		return serviceType;
	}

	public void setServiceType(ServiceType serviceType) {
		this.serviceType = serviceType;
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

	public String getSpouseName() {
		return spouseName;
	}

	public void setSpouseName(String spouseName) {
		this.spouseName = spouseName;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getDob() {
		return dob;
	}

	public void setDob(String dob) {
		this.dob = dob;
	}

	public String getBoodGroup() {
		return boodGroup;
	}

	public void setBoodGroup(String boodGroup) {
		this.boodGroup = boodGroup;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getEmailId() {
		return emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public String getTelephoneNo() {
		return telephoneNo;
	}

	public void setTelephoneNo(String telephoneNo) {
		this.telephoneNo = telephoneNo;
	}
	
	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getStudyCompletionYear() {
		return studyCompletionYear;
	}

	public void setStudyCompletionYear(String studyCompletionYear) {
		this.studyCompletionYear = studyCompletionYear;
	}

	public String getExperienceDetails() {
		return experienceDetails;
	}

	public void setExperienceDetails(String experienceDetails) {
		this.experienceDetails = experienceDetails;
	}

	public String getLastJob() {
		return lastJob;
	}

	public void setLastJob(String lastJob) {
		this.lastJob = lastJob;
	}

	public String getJobLeavingDate() {
		return jobLeavingDate;
	}

	public void setJobLeavingDate(String jobLeavingDate) {
		this.jobLeavingDate = jobLeavingDate;
	}

	public String getReasonForLeaving() {
		return reasonForLeaving;
	}

	public void setReasonForLeaving(String reasonForLeaving) {
		this.reasonForLeaving = reasonForLeaving;
	}
	
	public BigDecimal getLastSalary() {
		return lastSalary;
	}

	public void setLastSalary(BigDecimal lastSalary) {
		this.lastSalary = lastSalary;
	}

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public String getJoiningDate() {
		return joiningDate;
	}

	public void setJoiningDate(String joiningDate) {
		this.joiningDate = joiningDate;
	}

	public String getConfirmationDate() {
		return confirmationDate;
	}

	public void setConfirmationDate(String confirmationDate) {
		this.confirmationDate = confirmationDate;
	}

	public String getOldPFNo() {
		return oldPFNo;
	}

	public void setOldPFNo(String oldPFNo) {
		this.oldPFNo = oldPFNo;
	}

	/**
	 * Returns the text exactly as set, or null if never set, since this field has no default.
	 */
	public String getCertificateFurnished() {
		return certificateFurnished;
	}

	public void setCertificateFurnished(String certificateFurnished) {
		this.certificateFurnished = certificateFurnished;
	}
	
	public String getLeftJob() {
		return leftJob;
	}

	public void setLeftJob(String leftJob) {
		this.leftJob = leftJob;
	}

	public String getPfNo() {
		return pfNo;
	}

	public void setPfNo(String pfNo) {
		this.pfNo = pfNo;
	}

	public BigDecimal getSalary() {
		return salary;
	}

	public void setSalary(BigDecimal salary) {
		this.salary = salary;
	}

	public BigDecimal getPreviousSalary() {
		return previousSalary;
	}

	public void setPreviousSalary(BigDecimal previousSalary) {
		this.previousSalary = previousSalary;
	}

	public String getBloodGroup() {
		return bloodGroup;
	}

	public void setBloodGroup(String bloodGroup) {
		this.bloodGroup = bloodGroup;
	}

	/**
	 * Returns null until setSlNo is called, because slNo has no default.
	 */
	public Integer getSlNo() {
		return slNo;
	}

	public void setSlNo(Integer slNo) {
		this.slNo = slNo;
	}

	/**
	 * Returns an empty string until set, unlike getSlNo.
	 */
	public String getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public String getSalry() {
		return salry;
	}

	public void setSalry(String salry) {
		this.salry = salry;
	}

	public String getCustom5Name() {
		return custom5Name;
	}

	public void setCustom5Name(String custom5Name) {
		this.custom5Name = custom5Name;
	}

	public String getCustom6Name() {
		return custom6Name;
	}

	public void setCustom6Name(String custom6Name) {
		this.custom6Name = custom6Name;
	}

	public String getCustom5Amount() {
		return custom5Amount;
	}

	public void setCustom5Amount(String custom5Amount) {
		this.custom5Amount = custom5Amount;
	}

	public String getGrossSalry() {
		return grossSalry;
	}

	public void setGrossSalry(String grossSalry) {
		this.grossSalry = grossSalry;
	}

	public String getCustom8() {
		return custom8;
	}

	public void setCustom8(String custom8) {
		this.custom8 = custom8;
	}

	public String getCustom7() {
		return custom7;
	}

	public void setCustom7(String custom7) {
		this.custom7 = custom7;
	}

	public String getCustom1() {
		return custom1;
	}

	public void setCustom1(String custom1) {
		this.custom1 = custom1;
	}

	public String getCustom2() {
		return custom2;
	}

	public void setCustom2(String custom2) {
		this.custom2 = custom2;
	}

	public String getAdvanceTaken() {
		return advanceTaken;
	}

	public void setAdvanceTaken(String advanceTaken) {
		this.advanceTaken = advanceTaken;
	}

	public String getNetSalary() {
		return netSalary;
	}

	public void setNetSalary(String netSalary) {
		this.netSalary = netSalary;
	}
	
	public BigDecimal getWorkingDays() {
		return workingDays;
	}

	public void setWorkingDays(BigDecimal workingDays) {
		this.workingDays = workingDays;
	}

	public BigDecimal getPresentDays() {
		return presentDays;
	}

	public void setPresentDays(BigDecimal presentDays) {
		this.presentDays = presentDays;
	}

	/**
	 * Returns only what setEarnedSalary stored. Changing workingDays, presentDays or salary never
	 * updates it.
	 */
	public BigDecimal getEarnedSalary() {
		return earnedSalary;
	}

	public void setEarnedSalary(BigDecimal earnedSalary) {
		this.earnedSalary = earnedSalary;
	}

	/**
	 * Returns the text exactly as set, and any splitting of it into separate ids is left to the
	 * caller.
	 */
	public String getEmployeeIds() {
		return employeeIds;
	}

	public void setEmployeeIds(String employeeIds) {
		this.employeeIds = employeeIds;
	}
	
}
