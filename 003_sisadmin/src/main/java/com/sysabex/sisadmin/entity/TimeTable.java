/*
 * Stores one row of a class timetable in the time_table table: a day label plus twelve string
 * slots for periods one to twelve. Each row points to the TimeTableClassDetails it belongs to, and
 * the accessors only read and write fields, with no checks.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * 
 * TimeTable is an entity class which represents the TimeTable.
 * 
 */
@Entity
@Table(name = "time_table")
public class TimeTable implements Serializable{

	/**
	 * This fixed serial version keeps serialized instances readable while it stays the same.
	 * Changing it stops older serialized forms from being read back.
	 */
	private static final long serialVersionUID = -7692309836316980925L;
	
	/**
	 * Ids come from the TIME_TABLE_ID row of the generator table, one generator update per insert
	 * since allocationSize is 1.
	 */
	@Id
	@Basic(optional = false)
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "timetableGen")
	@TableGenerator(name = "timetableGen", pkColumnValue = "TIME_TABLE_ID", allocationSize = 1)
	@Column(name = "TIME_TABLE_ID")	
	private Integer id;
	/**
	 * Period columns set no length, so JPA's default string length of 255 applies. A period left
	 * unset is stored as null.
	 */
	private String periodOne;
	private String periodTwo;
	private String periodThree;
	private String periodFour;
	private String periodFive;
	private String periodSix;
	private String periodSeven;
	private String periodEight;
	private String periodNine;
	private String periodTen;
	private String periodEleven;
	private String periodTwelve;
	/**
	 * The day is unchecked text, so nothing here stops two rows with the same day for one class.
	 */
	private String day;
	/**
	 * Many-to-one is eager by JPA default, so loading a row also loads its class details. The join
	 * column name follows JPA default naming.
	 */
	@ManyToOne
	private TimeTableClassDetails timeTableClassDetails;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getPeriodOne() {
		return periodOne;
	}

	public void setPeriodOne(String periodOne) {
		this.periodOne = periodOne;
	}

	public String getPeriodTwo() {
		return periodTwo;
	}

	public void setPeriodTwo(String periodTwo) {
		this.periodTwo = periodTwo;
	}

	public String getPeriodThree() {
		return periodThree;
	}

	public void setPeriodThree(String periodThree) {
		this.periodThree = periodThree;
	}

	public String getPeriodFour() {
		return periodFour;
	}

	public void setPeriodFour(String periodFour) {
		this.periodFour = periodFour;
	}

	public String getPeriodFive() {
		return periodFive;
	}

	public void setPeriodFive(String periodFive) {
		this.periodFive = periodFive;
	}

	public String getPeriodSix() {
		return periodSix;
	}

	public void setPeriodSix(String periodSix) {
		this.periodSix = periodSix;
	}

	public String getPeriodSeven() {
		return periodSeven;
	}

	public void setPeriodSeven(String periodSeven) {
		this.periodSeven = periodSeven;
	}

	public String getPeriodEight() {
		return periodEight;
	}

	public void setPeriodEight(String periodEight) {
		this.periodEight = periodEight;
	}

	public String getPeriodNine() {
		return periodNine;
	}

	public void setPeriodNine(String periodNine) {
		this.periodNine = periodNine;
	}

	public String getPeriodTen() {
		return periodTen;
	}

	public void setPeriodTen(String periodTen) {
		this.periodTen = periodTen;
	}

	public String getPeriodEleven() {
		return periodEleven;
	}

	public void setPeriodEleven(String periodEleven) {
		this.periodEleven = periodEleven;
	}

	public String getPeriodTwelve() {
		return periodTwelve;
	}

	public void setPeriodTwelve(String periodTwelve) {
		this.periodTwelve = periodTwelve;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public TimeTableClassDetails getTimeTableClassDetails() {
		return timeTableClassDetails;
	}

	public void setTimeTableClassDetails(
			TimeTableClassDetails timeTableClassDetails) {
		this.timeTableClassDetails = timeTableClassDetails;
	}

	

	
	
}
