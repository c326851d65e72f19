/*
 * Holds 31 numbered pairs of a text label and a date as plain mutable bean properties with no
 * logic. Nothing ties dayN to dayDateN: each of the 62 properties is set and read on its own, so
 * the code that fills an instance must keep each pair consistent. The class has no @Entity, so
 * instances live only in memory. It keeps Object's identity equals and hashCode, so two instances
 * holding the same labels are still unequal.
 */
package com.sysabex.sisadmin.entity;

import java.util.Date;

import javax.persistence.Transient;

/**
 * Column headers of the day-wise attendance reports: dayN is the header text of day slot N
 * (for example "7 Sun"), dayDateN the date shown in that slot. DateIterator fills them.
 */
public class DayVariables {

	/**
	 * Slots are numbered from 1, so day1 is the first column and there is no day0. Every slot is
	 * null until its setter is called.
	 */
	@Transient
	private String day1;
	@Transient
	private String day2;
	@Transient
	private String day3;
	@Transient
	private String day4;
	@Transient
	private String day5;
	@Transient
	private String day6;
	@Transient
	private String day7;
	@Transient
	private String day8;
	@Transient
	private String day9;
	@Transient
	private String day10;
	@Transient
	private String day11;
	@Transient
	private String day12;
	@Transient
	private String day13;
	@Transient
	private String day14;
	@Transient
	private String day15;
	@Transient
	private String day16;
	@Transient
	private String day17;
	@Transient
	private String day18;
	@Transient
	private String day19;
	@Transient
	private String day20;
	@Transient
	private String day21;
	@Transient
	private String day22;
	@Transient
	private String day23;
	@Transient
	private String day24;
	@Transient
	private String day25;
	@Transient
	private String day26;
	@Transient
	private String day27;
	@Transient
	private String day28;
	@Transient
	private String day29;
	@Transient
	private String day30;
	/**
	 * day31 is the last slot, enough for the longest month; a range of more than 31 days has no
	 * slot for the extra days.
	 */
	@Transient
	private String day31;

	/**
	 * The date slots match the text slots by number, so dayDate5 goes with day5. Each holds a
	 * java.util.Date, which also carries a time of day, and nothing here cuts that off.
	 */
	@Transient
	private Date dayDate1;
	@Transient
	private Date dayDate2;
	@Transient
	private Date dayDate3;
	@Transient
	private Date dayDate4;
	@Transient
	private Date dayDate5;
	@Transient
	private Date dayDate6;
	@Transient
	private Date dayDate7;
	@Transient
	private Date dayDate8;
	@Transient
	private Date dayDate9;
	@Transient
	private Date dayDate10;
	@Transient
	private Date dayDate11;
	@Transient
	private Date dayDate12;
	@Transient
	private Date dayDate13;
	@Transient
	private Date dayDate14;
	@Transient
	private Date dayDate15;
	@Transient
	private Date dayDate16;
	@Transient
	private Date dayDate17;
	@Transient
	private Date dayDate18;
	@Transient
	private Date dayDate19;
	@Transient
	private Date dayDate20;
	@Transient
	private Date dayDate21;
	@Transient
	private Date dayDate22;
	@Transient
	private Date dayDate23;
	@Transient
	private Date dayDate24;
	@Transient
	private Date dayDate25;
	@Transient
	private Date dayDate26;
	@Transient
	private Date dayDate27;
	@Transient
	private Date dayDate28;
	@Transient
	private Date dayDate29;
	@Transient
	private Date dayDate30;
	/**
	 * A slot left unset stays null, so if only 30 slots are filled, dayDate31 and day31 read null
	 * and readers must handle that.
	 */
	@Transient
	private Date dayDate31;

	/**
	 * Accessors follow JavaBean naming, so tools that look properties up by name see day1 to day31
	 * and dayDate1 to dayDate31. Renaming an accessor changes the property name those lookups use.
	 */
	public String getDay1() {
		return day1;
	}

	/**
	 * Setters store the value as given, including null, with no check on format or length.
	 */
	public void setDay1(String day1) {
		this.day1 = day1;
	}

	public String getDay2() {
		return day2;
	}

	public void setDay2(String day2) {
		this.day2 = day2;
	}

	public String getDay3() {
		return day3;
	}

	public void setDay3(String day3) {
		this.day3 = day3;
	}

	public String getDay4() {
		return day4;
	}

	public void setDay4(String day4) {
		this.day4 = day4;
	}

	public String getDay5() {
		return day5;
	}

	public void setDay5(String day5) {
		this.day5 = day5;
	}

	public String getDay6() {
		return day6;
	}

	public void setDay6(String day6) {
		this.day6 = day6;
	}

	public String getDay7() {
		return day7;
	}

	public void setDay7(String day7) {
		this.day7 = day7;
	}

	public String getDay8() {
		return day8;
	}

	public void setDay8(String day8) {
		this.day8 = day8;
	}

	public String getDay9() {
		return day9;
	}

	public void setDay9(String day9) {
		this.day9 = day9;
	}

	public String getDay10() {
		return day10;
	}

	/**
	 * The slot number is part of the name, so sorting property names as text puts day10 before
	 * day2. Code that walks the slots in order has to go by the number.
	 */
	public void setDay10(String day10) {
		this.day10 = day10;
	}

	public String getDay11() {
		return day11;
	}

	public void setDay11(String day11) {
		this.day11 = day11;
	}

	public String getDay12() {
		return day12;
	}

	public void setDay12(String day12) {
		this.day12 = day12;
	}

	public String getDay13() {
		return day13;
	}

	public void setDay13(String day13) {
		this.day13 = day13;
	}

	public String getDay14() {
		return day14;
	}

	public void setDay14(String day14) {
		this.day14 = day14;
	}

	public String getDay15() {
		return day15;
	}

	public void setDay15(String day15) {
		this.day15 = day15;
	}

	public String getDay16() {
		return day16;
	}

	public void setDay16(String day16) {
		this.day16 = day16;
	}

	public String getDay17() {
		return day17;
	}

	public void setDay17(String day17) {
		this.day17 = day17;
	}

	public String getDay18() {
		return day18;
	}

	public void setDay18(String day18) {
		this.day18 = day18;
	}

	public String getDay19() {
		return day19;
	}

	public void setDay19(String day19) {
		this.day19 = day19;
	}

	public String getDay20() {
		return day20;
	}

	/**
	 * No synchronization is used, so an instance filled by one thread and read by another needs
	 * ordering from outside.
	 */
	public void setDay20(String day20) {
		this.day20 = day20;
	}

	public String getDay21() {
		return day21;
	}

	public void setDay21(String day21) {
		this.day21 = day21;
	}

	public String getDay22() {
		return day22;
	}

	public void setDay22(String day22) {
		this.day22 = day22;
	}

	public String getDay23() {
		return day23;
	}

	public void setDay23(String day23) {
		this.day23 = day23;
	}

	public String getDay24() {
		return day24;
	}

	public void setDay24(String day24) {
		this.day24 = day24;
	}

	public String getDay25() {
		return day25;
	}

	public void setDay25(String day25) {
		this.day25 = day25;
	}

	public String getDay26() {
		return day26;
	}

	public void setDay26(String day26) {
		this.day26 = day26;
	}

	public String getDay27() {
		return day27;
	}

	public void setDay27(String day27) {
		this.day27 = day27;
	}

	public String getDay28() {
		return day28;
	}

	public void setDay28(String day28) {
		this.day28 = day28;
	}

	public String getDay29() {
		return day29;
	}

	public void setDay29(String day29) {
		this.day29 = day29;
	}

	public String getDay30() {
		return day30;
	}

	public void setDay30(String day30) {
		this.day30 = day30;
	}

	public String getDay31() {
		return day31;
	}

	public void setDay31(String day31) {
		this.day31 = day31;
	}

	/**
	 * Returns the stored Date object itself, not a copy, so a caller that changes it with setTime
	 * also changes this slot.
	 */
	public Date getDayDate1() {
		return dayDate1;
	}

	/**
	 * Keeps a reference to the caller's Date, so later changes to that object show up in what this
	 * slot returns.
	 */
	public void setDayDate1(Date dayDate1) {
		this.dayDate1 = dayDate1;
	}

	public Date getDayDate2() {
		return dayDate2;
	}

	public void setDayDate2(Date dayDate2) {
		this.dayDate2 = dayDate2;
	}

	public Date getDayDate3() {
		return dayDate3;
	}

	public void setDayDate3(Date dayDate3) {
		this.dayDate3 = dayDate3;
	}

	public Date getDayDate4() {
		return dayDate4;
	}

	public void setDayDate4(Date dayDate4) {
		this.dayDate4 = dayDate4;
	}

	public Date getDayDate5() {
		return dayDate5;
	}

	public void setDayDate5(Date dayDate5) {
		this.dayDate5 = dayDate5;
	}

	public Date getDayDate6() {
		return dayDate6;
	}

	public void setDayDate6(Date dayDate6) {
		this.dayDate6 = dayDate6;
	}

	public Date getDayDate7() {
		return dayDate7;
	}

	public void setDayDate7(Date dayDate7) {
		this.dayDate7 = dayDate7;
	}

	public Date getDayDate8() {
		return dayDate8;
	}

	public void setDayDate8(Date dayDate8) {
		this.dayDate8 = dayDate8;
	}

	public Date getDayDate9() {
		return dayDate9;
	}

	public void setDayDate9(Date dayDate9) {
		this.dayDate9 = dayDate9;
	}

	public Date getDayDate10() {
		return dayDate10;
	}

	public void setDayDate10(Date dayDate10) {
		this.dayDate10 = dayDate10;
	}

	public Date getDayDate11() {
		return dayDate11;
	}

	public void setDayDate11(Date dayDate11) {
		this.dayDate11 = dayDate11;
	}

	public Date getDayDate12() {
		return dayDate12;
	}

	public void setDayDate12(Date dayDate12) {
		this.dayDate12 = dayDate12;
	}

	public Date getDayDate13() {
		return dayDate13;
	}

	public void setDayDate13(Date dayDate13) {
		this.dayDate13 = dayDate13;
	}

	public Date getDayDate14() {
		return dayDate14;
	}

	public void setDayDate14(Date dayDate14) {
		this.dayDate14 = dayDate14;
	}

	public Date getDayDate15() {
		return dayDate15;
	}

	public void setDayDate15(Date dayDate15) {
		this.dayDate15 = dayDate15;
	}

	public Date getDayDate16() {
		return dayDate16;
	}

	public void setDayDate16(Date dayDate16) {
		this.dayDate16 = dayDate16;
	}

	public Date getDayDate17() {
		return dayDate17;
	}

	public void setDayDate17(Date dayDate17) {
		this.dayDate17 = dayDate17;
	}

	public Date getDayDate18() {
		return dayDate18;
	}

	public void setDayDate18(Date dayDate18) {
		this.dayDate18 = dayDate18;
	}

	public Date getDayDate19() {
		return dayDate19;
	}

	public void setDayDate19(Date dayDate19) {
		this.dayDate19 = dayDate19;
	}

	public Date getDayDate20() {
		return dayDate20;
	}

	public void setDayDate20(Date dayDate20) {
		this.dayDate20 = dayDate20;
	}

	public Date getDayDate21() {
		return dayDate21;
	}

	public void setDayDate21(Date dayDate21) {
		this.dayDate21 = dayDate21;
	}

	public Date getDayDate22() {
		return dayDate22;
	}

	public void setDayDate22(Date dayDate22) {
		this.dayDate22 = dayDate22;
	}

	public Date getDayDate23() {
		return dayDate23;
	}

	public void setDayDate23(Date dayDate23) {
		this.dayDate23 = dayDate23;
	}

	public Date getDayDate24() {
		return dayDate24;
	}

	public void setDayDate24(Date dayDate24) {
		this.dayDate24 = dayDate24;
	}

	public Date getDayDate25() {
		return dayDate25;
	}

	public void setDayDate25(Date dayDate25) {
		this.dayDate25 = dayDate25;
	}

	public Date getDayDate26() {
		return dayDate26;
	}

	public void setDayDate26(Date dayDate26) {
		this.dayDate26 = dayDate26;
	}

	public Date getDayDate27() {
		return dayDate27;
	}

	public void setDayDate27(Date dayDate27) {
		this.dayDate27 = dayDate27;
	}

	public Date getDayDate28() {
		return dayDate28;
	}

	public void setDayDate28(Date dayDate28) {
		this.dayDate28 = dayDate28;
	}

	public Date getDayDate29() {
		return dayDate29;
	}

	public void setDayDate29(Date dayDate29) {
		this.dayDate29 = dayDate29;
	}

	public Date getDayDate30() {
		return dayDate30;
	}

	public void setDayDate30(Date dayDate30) {
		this.dayDate30 = dayDate30;
	}

	public Date getDayDate31() {
		return dayDate31;
	}

	/**
	 * Setting one slot never shifts or clears any other, so slot 31 can be set while earlier slots
	 * are still null.
	 */
	public void setDayDate31(Date dayDate31) {
		this.dayDate31 = dayDate31;
	}

}
