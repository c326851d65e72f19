/*
 * Declares the JPA static metamodel for the Teachers entity. The persistence provider fills its
 * public static volatile fields when the persistence unit starts. Criteria API queries then name
 * Teachers attributes with checked types instead of strings. Because the class extends Person_,
 * attribute fields declared there are reachable through Teachers_ as well. Each field stays null
 * until the provider has initialised the metamodel, so code that runs earlier must not read it.
 */
package com.sysabex.sisadmin.entity;

import com.sysabex.sisadmin.type.Designation;
import com.sysabex.sisadmin.type.JobType;
import com.sysabex.sisadmin.type.ServiceType;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.MapAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Teachers.class)
public class Teachers_ extends Person_ {
	/**
	 * The provider matches these fields to entity attributes by exact name, including spellings
	 * such as feebacks, so renaming either side breaks the match.
	 */
	public static volatile SingularAttribute<Teachers, Integer> id;
	public static volatile SingularAttribute<Teachers, Address> address;
	public static volatile SingularAttribute<Teachers, Experience> experience;
	/**
	 * List attributes are used with join or fetch on a Root to reach the element entity, for
	 * example a Join from Teachers to Subject.
	 */
	public static volatile ListAttribute<Teachers, Subject> subject;
	public static volatile ListAttribute<Teachers, Salary> salaryList;
	public static volatile SingularAttribute<Teachers, Boolean> inactive;
	public static volatile SingularAttribute<Teachers, BigDecimal> salary;
	public static volatile SingularAttribute<Teachers, BigDecimal> lastJobSalary;
	public static volatile SingularAttribute<Teachers, BigDecimal> previousYearSalary;
	public static volatile SingularAttribute<Teachers, Boolean> deleted;
	public static volatile SingularAttribute<Teachers, Integer> employeeId;
	public static volatile SingularAttribute<Teachers, String> spouseName;
	public static volatile SingularAttribute<Teachers, String> bioData;
	public static volatile SingularAttribute<Teachers, Integer> insurance;
	public static volatile SingularAttribute<Teachers, Integer> hrLoan;
	public static volatile SingularAttribute<Teachers, Integer> customOne;
	public static volatile SingularAttribute<Teachers, Integer> customTwo;
	public static volatile SingularAttribute<Teachers, Integer> customThree;
	public static volatile SingularAttribute<Teachers, Integer> customFour;
	public static volatile SingularAttribute<Teachers, Date> dateOfConfirmation;
	public static volatile SingularAttribute<Teachers, ServiceType> serviceType;
	public static volatile SingularAttribute<Teachers, JobType> jobType;
	public static volatile SingularAttribute<Teachers, Designation> designationType;
	public static volatile SingularAttribute<Teachers, byte[]> photo;
	public static volatile SingularAttribute<Teachers, Profile> profile;
	public static volatile SingularAttribute<Teachers, GradeSubjects> gradeSubjects;
	/**
	 * transportVehicle and transportVehicleEvening are two distinct associations to the same
	 * TransportVehicle type, so a query must join the one it means.
	 */
	public static volatile SingularAttribute<Teachers, TransportVehicle> transportVehicle;
	public static volatile SingularAttribute<Teachers, TransportVehicle> transportVehicleEvening;
	/**
	 * Map attribute keyed by Profile with StaffHistory values; a map join exposes key() and
	 * value() paths for filtering on either side.
	 */
	public static volatile MapAttribute<Teachers, Profile, StaffHistory> staffHistory;
	public static volatile SingularAttribute<Teachers, KVConfig> transportSlab;
	public static volatile ListAttribute<Teachers, FeedBack> feebacks;
}
