/*
 * Holds one row of attendance report data as a mutable bean. Callers fill it through setters and
 * read it back through getters, and no method derives one field from another. The fields fall into
 * the groups the inline comments mark: raw attendance values, per-person swipe figures with
 * monthly counters, and daily-report values. The last two groups include thirty-one numbered day
 * slots, each paired with a dayc slot, and thirty-one numbered daily totals plus an overall total.
 * Counters start at zero, so a row read before any setter runs reports zeros rather than nulls.
 * Equality and hashing look only at code, so two rows with the same code count as one in
 * hash-based collections.
 */
package com.sysabex.sisadmin.entity;

import com.sysabex.sisadmin.type.AttendanceStatus;
import com.sysabex.sisadmin.type.ShiftType;

import java.util.Date;
import java.util.List;

/**
 * No constructor is declared, so instances come from the implicit no-argument one and are filled
 * in field by field. No setter depends on another, so any order of setter calls leaves the same
 * state.
 */
public class AttendanceReportVariables {
	
	
	
	
	//rawAttendance variables
	private Integer id;
	/**
	 * Kept as the Date reference passed to setDate. The getter hands back that same object, so
	 * changing it outside also changes this row.
	 */
	private Date date;
	private ShiftType shift;
	/**
	 * Durations and clock times here are plain strings. Whatever text is set is returned
	 * unchanged, and no method parses or checks its format.
	 */
	private String totalDuration;
	private String remarks;
	/**
	 * Set independently of id, and neither field takes part in equals or hashCode.
	 */
	private Integer slNo;
	
	
	//Swipe variables
	private Integer code=0;
	/**
	 * Stored as text, not as a date, so nothing here links it to the date field or to how many day
	 * slots hold data.
	 */
	private String month;
	private String name;
	private String fatherName;
	private String admissionNo;
	private String mobileNo;
	private String lastPunch;
	/**
	 * Starts as a single space rather than null or empty, so a row whose punches were never set
	 * still yields a non-null, non-empty string.
	 */
	private String punchRecords=" ";
	private String inTime;
	private String outTime;
	private String workDuration;
	/**
	 * These counters start at zero so readers can unbox them without a null check. That holds
	 * until a setter stores null in one.
	 */
	private Integer lateDays=0;
	private Integer late15minDays=0;
	private Integer early15minDays=0;
	private Integer totalAbsent=0;
	private Integer totalPresent=0;
	/**
	 * presents and absents are kept apart from totalPresent and totalAbsent, and nothing here
	 * keeps the two pairs in step.
	 */
	private Integer presents=0;
	private Integer absents=0;
	/**
	 * present, absent and holiday are Double, unlike the Integer counters beside them. They can
	 * hold fractional values such as 0.5, while presents, absents and holidays hold whole numbers
	 * only.
	 */
	private Double present=0.0;
	private Double absent=0.0;
	/**
	 * weeklyOffPresents, weeklyOffs, holidays and holidayPresents are independent counters, and no
	 * method sums them into totalPayDays.
	 */
	private Integer weeklyOffPresents=0;
	private Integer weeklyOffs=0;
	private Integer holidays=0;
	private Double holiday=0.0;
	private Integer holidayPresents=0;
	private Integer totalPayDays=0;
	private Integer totalLeaves=0;
	
	
	/**
	 * day1 to day31 each pair with the dayc field of the same number. All sixty-two start as null
	 * except dayc29, dayc30 and dayc31.
	 */
	private String day1;
	private String dayc1;
	private String day2;
	private String dayc2;
	private String day3;
	private String dayc3;
	private String day4;
	private String dayc4;
	private String day5;
	private String dayc5;
	private String day6;
	private String dayc6;
	private String day7;
	private String dayc7;
	private String day8;
	private String dayc8;
	private String day9;
	private String dayc9;
	private String day10;
	private String dayc10;
	private String day11;
	private String dayc11;
	private String day12;
	private String dayc12;
	private String day13;
	private String dayc13;
	private String day14;
	private String dayc14;
	private String day15;
	private String dayc15;
	private String day16;
	private String dayc16;
	private String day17;
	private String dayc17;
	private String day18;
	private String dayc18;
	private String day19;
	private String dayc19;
	private String day20;
	private String dayc20;
	private String day21;
	private String dayc21;
	private String day22;
	private String dayc22;
	private String day23;
	private String dayc23;
	private String day24;
	private String dayc24;
	private String day25;
	private String dayc25;
	private String day26;
	private String dayc26;
	private String day27;
	private String dayc27;
	private String day28;
	private String dayc28;
	private String day29;
	/**
	 * dayc29 to dayc31 start as an empty string, so for a row that never sets them the getters
	 * return "" rather than null. dayc1 to dayc28 have no such default.
	 */
	private String dayc29="";
	private String day30;
	private String dayc30="";
	private String day31;
	private String dayc31="";
	
	/**
	 * Holds the list reference given to setStudentLists. It starts as null and is not copied, so
	 * later changes to that list show through the getter.
	 */
	private List<Student> studentLists;
	
	
	/**
	 * Stored and returned as given, and no method in this class reads it.
	 */
	private String outletName;
	
	
	
	//variables for daily reports...
	
	private  AttendanceStatus status;
	
	/**
	 * The daily totals, one per day number from 1 to 31, start at zero, as does total. No method
	 * adds the daily values into total, so a caller that wants them to agree must set total
	 * itself.
	 */
	private Integer day1Total=0;
	private Integer day2Total=0;
	private Integer day3Total=0;
	private Integer day4Total=0;
	private Integer day5Total=0;
	private Integer day6Total=0;
	private Integer day7Total=0;
	private Integer day8Total=0;
	private Integer day9Total=0;
	private Integer day10Total=0;
	private Integer day11Total=0;
	private Integer day12Total=0;
	private Integer day13Total=0;
	private Integer day14Total=0;
	private Integer day15Total=0;
	private Integer day16Total=0;
	private Integer day17Total=0;
	private Integer day18Total=0;
	private Integer day19Total=0;
	private Integer day20Total=0;
	private Integer day21Total=0;
	private Integer day22Total=0;
	private Integer day23Total=0;
	private Integer day24Total=0;
	private Integer day25Total=0;
	private Integer day26Total=0;
	private Integer day27Total=0;
	private Integer day28Total=0;
	private Integer day29Total=0;
	private Integer day30Total=0;
	private Integer day31Total=0;
	private Integer total=0;
	






	/**
	 * Returns null if setId was never called, since id has no default.
	 */
	public Integer getId() {
		return id;
	}






	public void setId(Integer id) {
		this.id = id;
	}






	/**
	 * Returns the stored Date itself, not a copy.
	 */
	public Date getDate() {
		return date;
	}






	/**
	 * Keeps the caller's Date reference, so changing that object afterwards changes what getDate
	 * returns.
	 */
	public void setDate(Date date) {
		this.date = date;
	}






	/**
	 * Null until setShift is called, since shift has no default.
	 */
	public ShiftType getShift() {
		return shift;
	}






	public void setShift(ShiftType shift) {
		this.shift = shift;
	}






	public String getTotalDuration() {
		return totalDuration;
	}






	public void setTotalDuration(String totalDuration) {
		this.totalDuration = totalDuration;
	}






	public String getRemarks() {
		return remarks;
	}






	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}






	public Integer getSlNo() {
		return slNo;
	}






	public void setSlNo(Integer slNo) {
		this.slNo = slNo;
	}






	/**
	 * Returns 0 for a new row because code starts at zero. That default also makes every new row
	 * equal to every other new row until codes are set.
	 */
	public Integer getCode() {
		return code;
	}






	/**
	 * Changing code changes equals and hashCode. A row already held in a HashSet, or used as a
	 * HashMap key, should not have its code changed while there, or lookups may no longer find it.
	 */
	public void setCode(Integer code) {
		this.code = code;
	}






	public String getName() {
		return name;
	}






	public void setName(String name) {
		this.name = name;
	}






	public String getLastPunch() {
		return lastPunch;
	}






	public void setLastPunch(String lastPunch) {
		this.lastPunch = lastPunch;
	}






	/**
	 * Returns a single space if setPunchRecords was never called.
	 */
	public String getPunchRecords() {
		return punchRecords;
	}






	/**
	 * Passing null replaces the single-space default, after which the getter returns null.
	 */
	public void setPunchRecords(String punchRecords) {
		this.punchRecords = punchRecords;
	}






	/**
	 * Null until set, since status has no default.
	 */
	public AttendanceStatus getStatus() {
		return status;
	}






	public void setStatus(AttendanceStatus status) {
		this.status = status;
	}






	/**
	 * Null until set. inTime, outTime and workDuration are unrelated strings, and no method
	 * computes the duration from the two times.
	 */
	public String getInTime() {
		return inTime;
	}






	public void setInTime(String inTime) {
		this.inTime = inTime;
	}






	public String getOutTime() {
		return outTime;
	}






	public void setOutTime(String outTime) {
		this.outTime = outTime;
	}






	public String getWorkDuration() {
		return workDuration;
	}






	public void setWorkDuration(String workDuration) {
		this.workDuration = workDuration;
	}






	/**
	 * Returns 0 until a value is set.
	 */
	public Integer getLateDays() {
		return lateDays;
	}






	/**
	 * Stores whatever is passed, including negatives or null, with no range check; the other
	 * counter setters behave the same way.
	 */
	public void setLateDays(Integer lateDays) {
		this.lateDays = lateDays;
	}






	public Integer getLate15minDays() {
		return late15minDays;
	}






	public void setLate15minDays(Integer late15minDays) {
		this.late15minDays = late15minDays;
	}






	public Integer getEarly15minDays() {
		return early15minDays;
	}






	public void setEarly15minDays(Integer early15minDays) {
		this.early15minDays = early15minDays;
	}






	public Integer getTotalAbsent() {
		return totalAbsent;
	}


	public void setTotalAbsent(Integer totalAbsent) {
		this.totalAbsent = totalAbsent;
	}


	public Integer getTotalPresent() {
		return totalPresent;
	}


	public void setTotalPresent(Integer totalPresent) {
		this.totalPresent = totalPresent;
	}


	public Integer getPresents() {
		return presents;
	}


	public void setPresents(Integer presents) {
		this.presents = presents;
	}


	public Integer getAbsents() {
		return absents;
	}


	public void setAbsents(Integer absents) {
		this.absents = absents;
	}


	public Integer getWeeklyOffPresents() {
		return weeklyOffPresents;
	}


	public void setWeeklyOffPresents(Integer weeklyOffPresents) {
		this.weeklyOffPresents = weeklyOffPresents;
	}


	public Integer getWeeklyOffs() {
		return weeklyOffs;
	}


	public void setWeeklyOffs(Integer weeklyOffs) {
		this.weeklyOffs = weeklyOffs;
	}


	public Integer getHolidays() {
		return holidays;
	}


	public void setHolidays(Integer holidays) {
		this.holidays = holidays;
	}


	public Integer getHolidayPresents() {
		return holidayPresents;
	}


	public void setHolidayPresents(Integer holidayPresents) {
		this.holidayPresents = holidayPresents;
	}


	/**
	 * Stored as given, and no method computes it from the present, holiday or leave counters.
	 */
	public Integer getTotalPayDays() {
		return totalPayDays;
	}


	public void setTotalPayDays(Integer totalPayDays) {
		this.totalPayDays = totalPayDays;
	}


	public Integer getTotalLeaves() {
		return totalLeaves;
	}


	public void setTotalLeaves(Integer totalLeaves) {
		this.totalLeaves = totalLeaves;
	}


	/**
	 * Null until setMonth is called.
	 */
	public String getMonth() {
		return month;
	}






	public void setMonth(String month) {
		this.month = month;
	}






	/**
	 * Returns null until setDay1 is called, and the same holds for every dayN getter.
	 */
	public String getDay1() {
		return day1;
	}






	public void setDay1(String day1) {
		this.day1 = day1;
	}






	/**
	 * Returns null for a new row. dayc1 through dayc28 behave alike, while dayc29 to dayc31 return
	 * an empty string.
	 */
	public String getDayc1() {
		return dayc1;
	}






	public void setDayc1(String dayc1) {
		this.dayc1 = dayc1;
	}






	public String getDay2() {
		return day2;
	}






	public void setDay2(String day2) {
		this.day2 = day2;
	}






	public String getDayc2() {
		return dayc2;
	}






	public void setDayc2(String dayc2) {
		this.dayc2 = dayc2;
	}






	public String getDay3() {
		return day3;
	}






	public void setDay3(String day3) {
		this.day3 = day3;
	}






	public String getDayc3() {
		return dayc3;
	}






	public void setDayc3(String dayc3) {
		this.dayc3 = dayc3;
	}






	public String getDay4() {
		return day4;
	}






	public void setDay4(String day4) {
		this.day4 = day4;
	}






	public String getDayc4() {
		return dayc4;
	}






	public void setDayc4(String dayc4) {
		this.dayc4 = dayc4;
	}






	public String getDay5() {
		return day5;
	}






	public void setDay5(String day5) {
		this.day5 = day5;
	}






	public String getDayc5() {
		return dayc5;
	}






	public void setDayc5(String dayc5) {
		this.dayc5 = dayc5;
	}






	public String getDay6() {
		return day6;
	}






	public void setDay6(String day6) {
		this.day6 = day6;
	}






	public String getDayc6() {
		return dayc6;
	}






	public void setDayc6(String dayc6) {
		this.dayc6 = dayc6;
	}






	public String getDay7() {
		return day7;
	}






	public void setDay7(String day7) {
		this.day7 = day7;
	}






	public String getDayc7() {
		return dayc7;
	}






	public void setDayc7(String dayc7) {
		this.dayc7 = dayc7;
	}






	public String getDay8() {
		return day8;
	}






	public void setDay8(String day8) {
		this.day8 = day8;
	}






	public String getDayc8() {
		return dayc8;
	}






	public void setDayc8(String dayc8) {
		this.dayc8 = dayc8;
	}






	public String getDay9() {
		return day9;
	}






	public void setDay9(String day9) {
		this.day9 = day9;
	}






	public String getDayc9() {
		return dayc9;
	}






	public void setDayc9(String dayc9) {
		this.dayc9 = dayc9;
	}






	public String getDay10() {
		return day10;
	}






	public void setDay10(String day10) {
		this.day10 = day10;
	}






	public String getDayc10() {
		return dayc10;
	}






	public void setDayc10(String dayc10) {
		this.dayc10 = dayc10;
	}






	public String getDay11() {
		return day11;
	}






	public void setDay11(String day11) {
		this.day11 = day11;
	}






	public String getDayc11() {
		return dayc11;
	}






	public void setDayc11(String dayc11) {
		this.dayc11 = dayc11;
	}






	public String getDay12() {
		return day12;
	}






	public void setDay12(String day12) {
		this.day12 = day12;
	}






	public String getDayc12() {
		return dayc12;
	}






	public void setDayc12(String dayc12) {
		this.dayc12 = dayc12;
	}






	public String getDay13() {
		return day13;
	}






	public void setDay13(String day13) {
		this.day13 = day13;
	}






	public String getDayc13() {
		return dayc13;
	}






	public void setDayc13(String dayc13) {
		this.dayc13 = dayc13;
	}






	public String getDay14() {
		return day14;
	}






	public void setDay14(String day14) {
		this.day14 = day14;
	}






	public String getDayc14() {
		return dayc14;
	}






	public void setDayc14(String dayc14) {
		this.dayc14 = dayc14;
	}






	public String getDay15() {
		return day15;
	}






	public void setDay15(String day15) {
		this.day15 = day15;
	}






	public String getDayc15() {
		return dayc15;
	}






	public void setDayc15(String dayc15) {
		this.dayc15 = dayc15;
	}






	public String getDay16() {
		return day16;
	}






	public void setDay16(String day16) {
		this.day16 = day16;
	}






	public String getDayc16() {
		return dayc16;
	}






	public void setDayc16(String dayc16) {
		this.dayc16 = dayc16;
	}






	public String getDay17() {
		return day17;
	}






	public void setDay17(String day17) {
		this.day17 = day17;
	}






	public String getDayc17() {
		return dayc17;
	}






	public void setDayc17(String dayc17) {
		this.dayc17 = dayc17;
	}






	public String getDay18() {
		return day18;
	}






	public void setDay18(String day18) {
		this.day18 = day18;
	}






	public String getDayc18() {
		return dayc18;
	}






	public void setDayc18(String dayc18) {
		this.dayc18 = dayc18;
	}






	public String getDay19() {
		return day19;
	}






	public void setDay19(String day19) {
		this.day19 = day19;
	}






	public String getDayc19() {
		return dayc19;
	}






	public void setDayc19(String dayc19) {
		this.dayc19 = dayc19;
	}






	public String getDay20() {
		return day20;
	}






	public void setDay20(String day20) {
		this.day20 = day20;
	}






	public String getDayc20() {
		return dayc20;
	}






	public void setDayc20(String dayc20) {
		this.dayc20 = dayc20;
	}






	public String getDay21() {
		return day21;
	}






	public void setDay21(String day21) {
		this.day21 = day21;
	}






	public String getDayc21() {
		return dayc21;
	}






	public void setDayc21(String dayc21) {
		this.dayc21 = dayc21;
	}






	public String getDay22() {
		return day22;
	}






	public void setDay22(String day22) {
		this.day22 = day22;
	}






	public String getDayc22() {
		return dayc22;
	}






	public void setDayc22(String dayc22) {
		this.dayc22 = dayc22;
	}






	public String getDay23() {
		return day23;
	}






	public void setDay23(String day23) {
		this.day23 = day23;
	}






	public String getDayc23() {
		return dayc23;
	}






	public void setDayc23(String dayc23) {
		this.dayc23 = dayc23;
	}






	public String getDay24() {
		return day24;
	}






	public void setDay24(String day24) {
		this.day24 = day24;
	}






	public String getDayc24() {
		return dayc24;
	}






	public void setDayc24(String dayc24) {
		this.dayc24 = dayc24;
	}






	public String getDay25() {
		return day25;
	}






	public void setDay25(String day25) {
		this.day25 = day25;
	}






	public String getDayc25() {
		return dayc25;
	}






	public void setDayc25(String dayc25) {
		this.dayc25 = dayc25;
	}






	public String getDay26() {
		return day26;
	}






	public void setDay26(String day26) {
		this.day26 = day26;
	}






	public String getDayc26() {
		return dayc26;
	}






	public void setDayc26(String dayc26) {
		this.dayc26 = dayc26;
	}






	public String getDay27() {
		return day27;
	}






	public void setDay27(String day27) {
		this.day27 = day27;
	}






	public String getDayc27() {
		return dayc27;
	}






	public void setDayc27(String dayc27) {
		this.dayc27 = dayc27;
	}






	public String getDay28() {
		return day28;
	}






	public void setDay28(String day28) {
		this.day28 = day28;
	}






	public String getDayc28() {
		return dayc28;
	}






	public void setDayc28(String dayc28) {
		this.dayc28 = dayc28;
	}






	public String getDay29() {
		return day29;
	}






	public void setDay29(String day29) {
		this.day29 = day29;
	}






	/**
	 * Returns an empty string, not null, when setDayc29 was never called.
	 */
	public String getDayc29() {
		return dayc29;
	}






	/**
	 * A null argument replaces the empty-string default, after which the getter returns null.
	 */
	public void setDayc29(String dayc29) {
		this.dayc29 = dayc29;
	}






	public String getDay30() {
		return day30;
	}






	public void setDay30(String day30) {
		this.day30 = day30;
	}






	public String getDayc30() {
		return dayc30;
	}






	public void setDayc30(String dayc30) {
		this.dayc30 = dayc30;
	}






	public String getDay31() {
		return day31;
	}






	public void setDay31(String day31) {
		this.day31 = day31;
	}






	/**
	 * Like dayc29 and dayc30, returns an empty string by default.
	 */
	public String getDayc31() {
		return dayc31;
	}






	public void setDayc31(String dayc31) {
		this.dayc31 = dayc31;
	}






	/**
	 * Builds the hash from code alone, which keeps it consistent with equals.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null code hashes to 0, as does a code of 0, so both give 31. A code of 5 gives 31 * 1
		// + 5 = 36.
		result = prime * result + ((code == null) ? 0 : code.hashCode());
		return result;
	}






	/**
	 * Two rows are equal when they are the same class and have the same code. Every other field,
	 * including id, name and date, is ignored.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Uses getClass rather than instanceof, so a subclass instance never equals an instance of
		// this class, even with the same code.
		if (getClass() != obj.getClass())
			return false;
		AttendanceReportVariables other = (AttendanceReportVariables) obj;
		// Two null codes count as equal, and a null code against a non-null one counts as unequal,
		// so a null code does not throw here.
		if (code == null) {
			if (other.code != null)
				return false;
		} else if (!code.equals(other.code))
			return false;
		return true;
	}






	/**
	 * Returns the stored list itself, or null if none was set.
	 */
	public List<Student> getStudentLists() {
		return studentLists;
	}






	/**
	 * Stores the reference without copying, replacing any earlier list.
	 */
	public void setStudentLists(List<Student> studentLists) {
		this.studentLists = studentLists;
	}






	public String getOutletName() {
		return outletName;
	}






	public void setOutletName(String outletName) {
		this.outletName = outletName;
	}






	/**
	 * Returns 0 until set, and all thirty-one dayNTotal getters and setters work this way.
	 */
	public Integer getDay1Total() {
		return day1Total;
	}






	public void setDay1Total(Integer day1Total) {
		this.day1Total = day1Total;
	}






	public Integer getDay2Total() {
		return day2Total;
	}






	public void setDay2Total(Integer day2Total) {
		this.day2Total = day2Total;
	}






	public Integer getDay3Total() {
		return day3Total;
	}






	public void setDay3Total(Integer day3Total) {
		this.day3Total = day3Total;
	}






	public Integer getDay4Total() {
		return day4Total;
	}






	public void setDay4Total(Integer day4Total) {
		this.day4Total = day4Total;
	}






	public Integer getDay5Total() {
		return day5Total;
	}






	public void setDay5Total(Integer day5Total) {
		this.day5Total = day5Total;
	}






	public Integer getDay6Total() {
		return day6Total;
	}






	public void setDay6Total(Integer day6Total) {
		this.day6Total = day6Total;
	}






	public Integer getDay7Total() {
		return day7Total;
	}






	public void setDay7Total(Integer day7Total) {
		this.day7Total = day7Total;
	}






	public Integer getDay8Total() {
		return day8Total;
	}






	public void setDay8Total(Integer day8Total) {
		this.day8Total = day8Total;
	}






	public Integer getDay9Total() {
		return day9Total;
	}






	public void setDay9Total(Integer day9Total) {
		this.day9Total = day9Total;
	}






	public Integer getDay10Total() {
		return day10Total;
	}






	public void setDay10Total(Integer day10Total) {
		this.day10Total = day10Total;
	}






	public Integer getDay11Total() {
		return day11Total;
	}






	public void setDay11Total(Integer day11Total) {
		this.day11Total = day11Total;
	}






	public Integer getDay12Total() {
		return day12Total;
	}






	public void setDay12Total(Integer day12Total) {
		this.day12Total = day12Total;
	}






	public Integer getDay13Total() {
		return day13Total;
	}






	public void setDay13Total(Integer day13Total) {
		this.day13Total = day13Total;
	}






	public Integer getDay14Total() {
		return day14Total;
	}






	public void setDay14Total(Integer day14Total) {
		this.day14Total = day14Total;
	}






	public Integer getDay15Total() {
		return day15Total;
	}






	public void setDay15Total(Integer day15Total) {
		this.day15Total = day15Total;
	}






	public Integer getDay16Total() {
		return day16Total;
	}






	public void setDay16Total(Integer day16Total) {
		this.day16Total = day16Total;
	}






	public Integer getDay17Total() {
		return day17Total;
	}






	public void setDay17Total(Integer day17Total) {
		this.day17Total = day17Total;
	}






	public Integer getDay18Total() {
		return day18Total;
	}






	public void setDay18Total(Integer day18Total) {
		this.day18Total = day18Total;
	}






	public Integer getDay19Total() {
		return day19Total;
	}






	public void setDay19Total(Integer day19Total) {
		this.day19Total = day19Total;
	}






	public Integer getDay20Total() {
		return day20Total;
	}






	public void setDay20Total(Integer day20Total) {
		this.day20Total = day20Total;
	}






	public Integer getDay21Total() {
		return day21Total;
	}






	public void setDay21Total(Integer day21Total) {
		this.day21Total = day21Total;
	}






	public Integer getDay22Total() {
		return day22Total;
	}






	public void setDay22Total(Integer day22Total) {
		this.day22Total = day22Total;
	}






	public Integer getDay23Total() {
		return day23Total;
	}






	public void setDay23Total(Integer day23Total) {
		this.day23Total = day23Total;
	}






	public Integer getDay24Total() {
		return day24Total;
	}






	public void setDay24Total(Integer day24Total) {
		this.day24Total = day24Total;
	}






	public Integer getDay25Total() {
		return day25Total;
	}






	public void setDay25Total(Integer day25Total) {
		this.day25Total = day25Total;
	}






	public Integer getDay26Total() {
		return day26Total;
	}






	public void setDay26Total(Integer day26Total) {
		this.day26Total = day26Total;
	}






	public Integer getDay27Total() {
		return day27Total;
	}






	public void setDay27Total(Integer day27Total) {
		this.day27Total = day27Total;
	}






	public Integer getDay28Total() {
		return day28Total;
	}






	public void setDay28Total(Integer day28Total) {
		this.day28Total = day28Total;
	}






	public Integer getDay29Total() {
		return day29Total;
	}






	public void setDay29Total(Integer day29Total) {
		this.day29Total = day29Total;
	}






	public Integer getDay30Total() {
		return day30Total;
	}






	public void setDay30Total(Integer day30Total) {
		this.day30Total = day30Total;
	}






	public Integer getDay31Total() {
		return day31Total;
	}






	public void setDay31Total(Integer day31Total) {
		this.day31Total = day31Total;
	}






	/**
	 * Returns 0 until setTotal is called. It is not the sum of the daily totals unless a caller
	 * set it to that.
	 */
	public Integer getTotal() {
		return total;
	}






	public void setTotal(Integer total) {
		this.total = total;
	}






	/**
	 * fatherName, admissionNo and mobileNo have no defaults, so these getters return null until
	 * set.
	 */
	public String getFatherName() {
		return fatherName;
	}






	public void setFatherName(String fatherName) {
		this.fatherName = fatherName;
	}






	public String getAdmissionNo() {
		return admissionNo;
	}






	public void setAdmissionNo(String admissionNo) {
		this.admissionNo = admissionNo;
	}






	public String getMobileNo() {
		return mobileNo;
	}






	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}






	/**
	 * Returns 0.0 for a new row.
	 */
	public Double getPresent() {
		return present;
	}






	public void setPresent(Double present) {
		this.present = present;
	}






	public Double getAbsent() {
		return absent;
	}






	public void setAbsent(Double absent) {
		this.absent = absent;
	}


	/**
	 * holiday starts at 0.0 and is separate from the Integer holidays and holidayPresents
	 * counters. Setting one does not update the others.
	 */
	public Double getHoliday() {
		return holiday;
	}


	/**
	 * Stores the value as given, null included, which removes the 0.0 default.
	 */
	public void setHoliday(Double holiday) {
		this.holiday = holiday;
	}


	
	

}
