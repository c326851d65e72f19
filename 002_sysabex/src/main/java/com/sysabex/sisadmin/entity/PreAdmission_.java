/*
 * Criteria metamodel for PreAdmission. It has four Date attributes (applicationDate,
 * observationDate, preAdmissionMeetingDate and admissionDate), free-text observation and remark
 * fields, a Recommended status and a BigDecimal advance fee.
 */
package com.sysabex.sisadmin.entity;

import com.sysabex.sisadmin.type.Recommended;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(PreAdmission.class)
public class PreAdmission_ {
	public static volatile SingularAttribute<PreAdmission, Recommended> recommendedStatusType;
	public static volatile SingularAttribute<PreAdmission, Date> admissionDate;
	/**
	 * joiningGrade and siblingGrade both target Grade, so a query that filters on both needs two
	 * separate joins to Grade. joiningProfile, joiningSection and siblingStudent are likewise
	 * associations rather than plain columns.
	 */
	public static volatile SingularAttribute<PreAdmission, Profile> joiningProfile;
	public static volatile SingularAttribute<PreAdmission, Grade> joiningGrade;
	public static volatile SingularAttribute<PreAdmission, String> admissionNumber;
	public static volatile SingularAttribute<PreAdmission, Grade> siblingGrade;
	public static volatile SingularAttribute<PreAdmission, Section> joiningSection;
	public static volatile SingularAttribute<PreAdmission, String> remarks;
	public static volatile SingularAttribute<PreAdmission, Date> preAdmissionMeetingDate;
	public static volatile SingularAttribute<PreAdmission, Integer> id;
	public static volatile SingularAttribute<PreAdmission, Date> observationDate;
	public static volatile SingularAttribute<PreAdmission, BigDecimal> advanceFee;
	public static volatile SingularAttribute<PreAdmission, Student> siblingStudent;
	/**
	 * The observation, remark and disability fields are plain strings, matched with like or
	 * equality predicates.
	 */
	public static volatile SingularAttribute<PreAdmission, String> signofDisability;
	public static volatile SingularAttribute<PreAdmission, Date> applicationDate;
	public static volatile SingularAttribute<PreAdmission, String> applicationNumber;
	public static volatile SingularAttribute<PreAdmission, String> otherComments;
	public static volatile SingularAttribute<PreAdmission, String> observedBy;
	public static volatile SingularAttribute<PreAdmission, String> academicObservation;
	public static volatile SingularAttribute<PreAdmission, String> behavioralObservation;
}
