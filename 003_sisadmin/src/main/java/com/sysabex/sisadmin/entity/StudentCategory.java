/*
 * Maps one row of student_category: a named category with a short name, plus attendance settings.
 * These cover whether early-coming and late-going punches count, whether break hours come off the
 * work duration, a weekly-off flag with a week string, two grace values, and half-day and absent
 * thresholds, each with its own enable flag. Each category links to one School and one Profile.
 * The class only stores these values. It applies none of them itself, and every getter returns the
 * field exactly as stored.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

@Entity
@Table(name = "student_category")
public class StudentCategory implements Serializable, BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Ids come from the generator-table row keyed by student_category_id. That row hands out one
	 * value per new category, because allocationSize is 1.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "studentCategoryGen")
	@TableGenerator(name = "studentCategoryGen", pkColumnValue = "student_category_id", allocationSize = 1)
	@Column(length = 2)
	private Integer id;

	@Column(name = "NAME")
	private String name;

	@Column(name = "SHORT_NAME")
	private String shortName;

	/**
	 * The primitive boolean settings in this block all default to false, so a new category counts
	 * no early-coming punch until one is set.
	 */
	@Column(name = "CONSIDER_EARLY_COMING_PUNCH")
	private boolean considerEarlyComingPunch;

	@Column(name = "CONSIDER_LATE_GOING_PUNCH")
	private boolean considerLateGoingPunch;

	@Column(name = "DEDUCT_BREAK_HOURS_FROM_WORK_DURATION")
	private boolean deductBreakHoursFromWorkDuration;
	
	@Column(name = "WEEKLY_OFF")
	private boolean weeklyOff;
	
	/**
	 * Stored as free text. This class imposes no format on the week value, and setWeek does not
	 * check it against weeklyOff.
	 */
	@Column(name = "WEEK")
	private String week;
	
	/**
	 * The grace values are Integer objects rather than primitives, so they stay null until set.
	 * Code that unboxes them must handle null.
	 */
	@Column(name = "GRACE_TIME_FOR_LATE_COMING")
	private Integer graceTimeForLateComing;

	@Column(name = "GRACE_TIME_FOR_EARLY_GOING")
	private Integer graceTimeForEarlyGoing;
	
	/**
	 * The enable flag and the half-day value are independent fields. Turning the flag off leaves
	 * calculateHalfDay unchanged, and the same holds for calculateAbsentEnable and
	 * calculateAbsent.
	 */
	@Column(name = "CALCULATE_HALFDAY_ENABLE")
	private boolean calculateHalfDayEnable;
	@Column(name = "CALCULATE_HALF_DAY")
	private Integer calculateHalfDay;
	
	@Column(name="CALCULATE_ABSENT_ENABLE")
	private boolean calculateAbsentEnable;
	@Column(name = "CALCULATE_ABSENT")
	private Integer calculateAbsent;
	
	/**
	 * No cascade is declared, so the School must already be persisted or managed before this
	 * category is saved. Removing the category leaves the school untouched.
	 */
	@OneToOne
	private School school;
	
	/**
	 * The Profile follows the same rule as school: it is not cascaded and must exist before the
	 * category is flushed.
	 */
	@OneToOne
	private Profile profile;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public boolean isConsiderEarlyComingPunch() {
		return considerEarlyComingPunch;
	}

	public void setConsiderEarlyComingPunch(boolean considerEarlyComingPunch) {
		this.considerEarlyComingPunch = considerEarlyComingPunch;
	}

	public boolean isConsiderLateGoingPunch() {
		return considerLateGoingPunch;
	}

	public void setConsiderLateGoingPunch(boolean considerLateGoingPunch) {
		this.considerLateGoingPunch = considerLateGoingPunch;
	}

	public boolean isDeductBreakHoursFromWorkDuration() {
		return deductBreakHoursFromWorkDuration;
	}

	public void setDeductBreakHoursFromWorkDuration(boolean deductBreakHoursFromWorkDuration) {
		this.deductBreakHoursFromWorkDuration = deductBreakHoursFromWorkDuration;
	}


	public boolean isWeeklyOff() {
		return weeklyOff;
	}

	public void setWeeklyOff(boolean weeklyOff) {
		this.weeklyOff = weeklyOff;
	}

	public Integer getGraceTimeForLateComing() {
		return graceTimeForLateComing;
	}

	public void setGraceTimeForLateComing(Integer graceTimeForLateComing) {
		this.graceTimeForLateComing = graceTimeForLateComing;
	}

	public Integer getGraceTimeForEarlyGoing() {
		return graceTimeForEarlyGoing;
	}

	public void setGraceTimeForEarlyGoing(Integer graceTimeForEarlyGoing) {
		this.graceTimeForEarlyGoing = graceTimeForEarlyGoing;
	}

	public Integer getCalculateHalfDay() {
		return calculateHalfDay;
	}

	public void setCalculateHalfDay(Integer calculateHalfDay) {
		this.calculateHalfDay = calculateHalfDay;
	}

	public Integer getCalculateAbsent() {
		return calculateAbsent;
	}

	public void setCalculateAbsent(Integer calculateAbsent) {
		this.calculateAbsent = calculateAbsent;
	}

	public School getSchool() {
		return school;
	}

	public void setSchool(School school) {
		this.school = school;
	}

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	public String getWeek() {
		return week;
	}

	public void setWeek(String week) {
		this.week = week;
	}

	public boolean isCalculateHalfDayEnable() {
		return calculateHalfDayEnable;
	}

	public void setCalculateHalfDayEnable(boolean calculateHalfDayEnable) {
		this.calculateHalfDayEnable = calculateHalfDayEnable;
	}

	public boolean isCalculateAbsentEnable() {
		return calculateAbsentEnable;
	}

	public void setCalculateAbsentEnable(boolean calculateAbsentEnable) {
		this.calculateAbsentEnable = calculateAbsentEnable;
	}

}
