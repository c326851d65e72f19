/*
 * Spreads dates across the fixed numbered slots 1 to 31 of report objects. Attendance rows get a
 * day label and a status name taken from AttendanceStatus; header rows get a day label, and some
 * header methods also store the Date itself. Four methods choose the slot from the date's day of
 * month, so a given date lands in the same numbered column of a row and of a header.
 * buildHeaderForOjtDaysAccrossMotnhs instead appends to the first slot whose label is still null,
 * so a span that crosses a month boundary keeps its order. A caller builds a month by calling once
 * per date, and the only shared state is the static formatter, which the Date-based methods clone
 * before use.
 */
package com.sysabex.sisadmin.utils;

import com.sysabex.sisadmin.entity.AttendanceReportVariables;
import com.sysabex.sisadmin.entity.DayVariables;
import com.sysabex.sisadmin.type.AttendanceStatus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.LocalDate;

/**
 * Holds no instance state: every method is static, returns nothing and writes at most one numbered
 * slot of the object it is given. In the day-of-month methods, a later call for the same day
 * number replaces what an earlier call wrote.
 */
public class DateIterator {
	
	/**
	 * Day and month are zero-padded and the year has four digits, so day 7 of month 3 prints as
	 * 07/03/ followed by the year. Each method of this class formats with its own copy of this
	 * instance.
	 */
	public static SimpleDateFormat dateFormat=new SimpleDateFormat("dd/MM/yyyy");
	
	/**
	 * Fills the label and status of slot N, where N is the day of month of date, by comparing date
	 * with one logged date attLogDate. The status is WOP when the log falls on date and date is a
	 * Sunday or the weekday named in days. It is P when the log falls on date and date is any
	 * other weekday. It is WO when there is no log and the weekday is Sunday or days, and A
	 * otherwise. Example: an unlogged Saturday the 7th with days "Saturday" sets Day7 to "7" and
	 * Dayc7 to WO.
	 */
	public static void buildDays(LocalDate date,AttendanceReportVariables attendaceReportVar,LocalDate attLogDate,String days){
		// Joda returns 1 to 31 here, so the switch always finds a case; no default branch is
		// needed.
		int day=date.dayOfMonth().get();
		// Full weekday name in the JVM default locale, because getAsText is called without a
		// Locale. It is compared, ignoring case, with the constant name SUNDAY and with days, so
		// the Sunday test matches only where the locale spells that day as "Sunday".
		String sunday=date.dayOfWeek().getAsText();
		// Used only inside the logged branch, where attLogDate equals date, so there it always
		// holds the same text as sunday.
		String attSunday=attLogDate.dayOfWeek().getAsText();
		// The 31 cases differ only in which numbered setter pair they call. Any change to the
		// status rule has to be repeated in every case or the columns will disagree.
		switch (day) {
		// getAsString gives the number without padding, so the 7th is stored as "7", not "07" as
		// the dd pattern of dateFormat would print.
		case 1: attendaceReportVar.setDay1(date.dayOfMonth().getAsString());
				// isEqual compares year, month and day, so a log on the same day number of another
				// month does not count as present.
				if(attLogDate.isEqual(date)){
					// Worked case: date and log both on a Sunday the 1st gives WOP. Both on a
					// Monday the 1st with days "Saturday" gives P. A null days never matches,
					// because equalsIgnoreCase returns false for null, so Sunday remains the only
					// off day.
					if((attSunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())&&sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())) ||
						(attSunday.equalsIgnoreCase(days)&&sunday.equalsIgnoreCase(days))){
							attendaceReportVar.setDayc1(AttendanceStatus.WOP.name());
					}else{
						// A normal working day with a matching log: the weekday is neither Sunday
						// nor the one in days.
						attendaceReportVar.setDayc1(AttendanceStatus.P.name());
					}
				}else{
					// No log on this date, so the weekday alone decides between WO and A, and an
					// unlogged Sunday is never marked A.
					if(sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())||sunday.equalsIgnoreCase(days)){
						attendaceReportVar.setDayc1(AttendanceStatus.WO.name());
					}else{
						// Every unlogged date that is not an off day lands here, whatever its
						// position in the month, because the method sees only the two dates and
						// days.
						attendaceReportVar.setDayc1(AttendanceStatus.A.name());
					}
				}
				// Without this break, control would fall into case 2 and overwrite Day2 and Dayc2
				// with data for the 1st.
				break;
		// Cases 2 to 31 repeat case 1 with only the setter numbers changed; the worked examples
		// under case 1 apply to each of them.
		case 2: attendaceReportVar.setDay2(date.dayOfMonth().getAsString());
				if(attLogDate.isEqual(date)){
					if((attSunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())&&sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())) ||
							(attSunday.equalsIgnoreCase(days)&&sunday.equalsIgnoreCase(days))){
							attendaceReportVar.setDayc2(AttendanceStatus.WOP.name());
					}else{
						attendaceReportVar.setDayc2(AttendanceStatus.P.name());
					}
				}else{
					if(sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())||sunday.equalsIgnoreCase(days)){
						attendaceReportVar.setDayc2(AttendanceStatus.WO.name());
					}else{
						attendaceReportVar.setDayc2(AttendanceStatus.A.name());
					}
				}
				break;
		case 3: attendaceReportVar.setDay3(date.dayOfMonth().getAsString());
				if(attLogDate.isEqual(date)){
					if((attSunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())&&sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())) ||
							(attSunday.equalsIgnoreCase(days)&&sunday.equalsIgnoreCase(days))){
							attendaceReportVar.setDayc3(AttendanceStatus.WOP.name());
					}else{
						attendaceReportVar.setDayc3(AttendanceStatus.P.name());
					}
				}else{
					if(sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())||sunday.equalsIgnoreCase(days)){
						attendaceReportVar.setDayc3(AttendanceStatus.WO.name());
					}else{
						attendaceReportVar.setDayc3(AttendanceStatus.A.name());
					}
				}break;
		case 4: attendaceReportVar.setDay4(date.dayOfMonth().getAsString());
				if(attLogDate.isEqual(date)){
					if((attSunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())&&sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())) ||
							(attSunday.equalsIgnoreCase(days)&&sunday.equalsIgnoreCase(days))){
							attendaceReportVar.setDayc4(AttendanceStatus.WOP.name());
					}else{
						attendaceReportVar.setDayc4(AttendanceStatus.P.name());
					}
				}else{
					if(sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())||sunday.equalsIgnoreCase(days)){
						attendaceReportVar.setDayc4(AttendanceStatus.WO.name());
					}else{
						attendaceReportVar.setDayc4(AttendanceStatus.A.name());
					}
				}break;
		case 5: attendaceReportVar.setDay5(date.dayOfMonth().getAsString());
				if(attLogDate.isEqual(date)){
					if((attSunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())&&sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())) ||
							(attSunday.equalsIgnoreCase(days)&&sunday.equalsIgnoreCase(days))){
						attendaceReportVar.setDayc5(AttendanceStatus.WOP.name());
				}else{
					attendaceReportVar.setDayc5(AttendanceStatus.P.name());
				}
				}else{
					if(sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())||sunday.equalsIgnoreCase(days)){
						attendaceReportVar.setDayc5(AttendanceStatus.WO.name());
					}else{
						attendaceReportVar.setDayc5(AttendanceStatus.A.name());
					}
				}break;
		case 6: attendaceReportVar.setDay6(date.dayOfMonth().getAsString());
				if(attLogDate.isEqual(date)){
					if((attSunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())&&sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())) ||
							(attSunday.equalsIgnoreCase(days)&&sunday.equalsIgnoreCase(days))){
							attendaceReportVar.setDayc6(AttendanceStatus.WOP.name());
					}else{
						attendaceReportVar.setDayc6(AttendanceStatus.P.name());
					}
				}else{
					if(sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())||sunday.equalsIgnoreCase(days)){
						attendaceReportVar.setDayc6(AttendanceStatus.WO.name());
					}else{
						attendaceReportVar.setDayc6(AttendanceStatus.A.name());
					}
				}break;
		case 7: attendaceReportVar.setDay7(date.dayOfMonth().getAsString());
				if(attLogDate.isEqual(date)){
					if((attSunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())&&sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())) ||
							(attSunday.equalsIgnoreCase(days)&&sunday.equalsIgnoreCase(days))){
							attendaceReportVar.setDayc7(AttendanceStatus.WOP.name());
					}else{
						attendaceReportVar.setDayc7(AttendanceStatus.P.name());
					}
				}else{
					if(sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())||sunday.equalsIgnoreCase(days)){
						attendaceReportVar.setDayc7(AttendanceStatus.WO.name());
					}else{
						attendaceReportVar.setDayc7(AttendanceStatus.A.name());
					}
				}break;
		case 8: attendaceReportVar.setDay8(date.dayOfMonth().getAsString());
				if(attLogDate.isEqual(date)){
					if((attSunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())&&sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())) ||
							(attSunday.equalsIgnoreCase(days)&&sunday.equalsIgnoreCase(days))){
							attendaceReportVar.setDayc8(AttendanceStatus.WOP.name());
					}else{
						attendaceReportVar.setDayc8(AttendanceStatus.P.name());
					}
				}else{
					if(sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())||sunday.equalsIgnoreCase(days)){
						attendaceReportVar.setDayc8(AttendanceStatus.WO.name());
					}else{
						attendaceReportVar.setDayc8(AttendanceStatus.A.name());
					}
				}break;
		case 9: attendaceReportVar.setDay9(date.dayOfMonth().getAsString());
				if(attLogDate.isEqual(date)){
					if((attSunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())&&sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())) ||
							(attSunday.equalsIgnoreCase(days)&&sunday.equalsIgnoreCase(days))){
							attendaceReportVar.setDayc9(AttendanceStatus.WOP.name());
					}else{
						attendaceReportVar.setDayc9(AttendanceStatus.P.name());
					}
				}else{
					if(sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())||sunday.equalsIgnoreCase(days)){
						attendaceReportVar.setDayc9(AttendanceStatus.WO.name());
					}else{
						attendaceReportVar.setDayc9(AttendanceStatus.A.name());
					}
				}break;
		// Two-digit days store both digits unchanged. An unlogged Friday the 10th with days
		// "friday" sets Day10 to "10" and Dayc10 to WO, since the match ignores case.
		case 10: attendaceReportVar.setDay10(date.dayOfMonth().getAsString());
				if(attLogDate.isEqual(date)){
					if((attSunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())&&sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())) ||
							(attSunday.equalsIgnoreCase(days)&&sunday.equalsIgnoreCase(days))){
							attendaceReportVar.setDayc10(AttendanceStatus.WOP.name());
					}else{
						attendaceReportVar.setDayc10(AttendanceStatus.P.name());
					}
				}else{
					if(sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())||sunday.equalsIgnoreCase(days)){
						attendaceReportVar.setDayc10(AttendanceStatus.WO.name());
					}else{
						attendaceReportVar.setDayc10(AttendanceStatus.A.name());
					}
				}break;
		case 11: attendaceReportVar.setDay11(date.dayOfMonth().getAsString());
				if(attLogDate.isEqual(date)){
					if((attSunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())&&sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())) ||
							(attSunday.equalsIgnoreCase(days)&&sunday.equalsIgnoreCase(days))){
							attendaceReportVar.setDayc11(AttendanceStatus.WOP.name());
					}else{
						attendaceReportVar.setDayc11(AttendanceStatus.P.name());
					}
				}else{
					if(sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())||sunday.equalsIgnoreCase(days)){
						attendaceReportVar.setDayc11(AttendanceStatus.WO.name());
					}else{
						attendaceReportVar.setDayc11(AttendanceStatus.A.name());
					}
				}break;
		case 12: attendaceReportVar.setDay12(date.dayOfMonth().getAsString());
				if(attLogDate.isEqual(date)){
					if((attSunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())&&sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())) ||
							(attSunday.equalsIgnoreCase(days)&&sunday.equalsIgnoreCase(days))){
							attendaceReportVar.setDayc12(AttendanceStatus.WOP.name());
					}else{
						attendaceReportVar.setDayc12(AttendanceStatus.P.name());
					}
				}else{
					if(sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())||sunday.equalsIgnoreCase(days)){
						attendaceReportVar.setDayc12(AttendanceStatus.WO.name());
					}else{
						attendaceReportVar.setDayc12(AttendanceStatus.A.name());
					}
				}break;
		case 13: attendaceReportVar.setDay13(date.dayOfMonth().getAsString());
				if(attLogDate.isEqual(date)){
					if((attSunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())&&sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())) ||
							(attSunday.equalsIgnoreCase(days)&&sunday.equalsIgnoreCase(days))){
							attendaceReportVar.setDayc13(AttendanceStatus.WOP.name());
					}else{
						attendaceReportVar.setDayc13(AttendanceStatus.P.name());
					}
				}else{
					if(sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())||sunday.equalsIgnoreCase(days)){
						attendaceReportVar.setDayc13(AttendanceStatus.WO.name());
					}else{
						attendaceReportVar.setDayc13(AttendanceStatus.A.name());
					}
				}break;
		// A repeated call for the 14th keeps only the last result. A call with a matching log
		// followed by one without turns P into A, and the reverse order turns A into P, so the
		// caller's order of calls decides the final status.
		case 14: attendaceReportVar.setDay14(date.dayOfMonth().getAsString());
			if(attLogDate.isEqual(date)){
				if((attSunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())&&sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())) ||
						(attSunday.equalsIgnoreCase(days)&&sunday.equalsIgnoreCase(days))){
						attendaceReportVar.setDayc14(AttendanceStatus.WOP.name());
				}else{
					attendaceReportVar.setDayc14(AttendanceStatus.P.name());
				}
			}else{
				if(sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())||sunday.equalsIgnoreCase(days)){
					attendaceReportVar.setDayc14(AttendanceStatus.WO.name());
				}else{
					attendaceReportVar.setDayc14(AttendanceStatus.A.name());
				}
			}break;
			case 15: attendaceReportVar.setDay15(date.dayOfMonth().getAsString());
			if(attLogDate.isEqual(date)){
				if((attSunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())&&sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())) ||
						(attSunday.equalsIgnoreCase(days)&&sunday.equalsIgnoreCase(days))){
						attendaceReportVar.setDayc15(AttendanceStatus.WOP.name());
				}else{
					attendaceReportVar.setDayc15(AttendanceStatus.P.name());
				}
			}else{
				if(sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())||sunday.equalsIgnoreCase(days)){
					attendaceReportVar.setDayc15(AttendanceStatus.WO.name());
				}else{
					attendaceReportVar.setDayc15(AttendanceStatus.A.name());
				}
			}break;
			case 16: attendaceReportVar.setDay16(date.dayOfMonth().getAsString());
			if(attLogDate.isEqual(date)){
				if((attSunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())&&sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())) ||
						(attSunday.equalsIgnoreCase(days)&&sunday.equalsIgnoreCase(days))){
						attendaceReportVar.setDayc16(AttendanceStatus.WOP.name());
				}else{
					attendaceReportVar.setDayc16(AttendanceStatus.P.name());
				}
			}else{
				if(sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())||sunday.equalsIgnoreCase(days)){
					attendaceReportVar.setDayc16(AttendanceStatus.WO.name());
				}else{
					attendaceReportVar.setDayc16(AttendanceStatus.A.name());
				}
			}break;
			case 17: attendaceReportVar.setDay17(date.dayOfMonth().getAsString());
			if(attLogDate.isEqual(date)){
				if((attSunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())&&sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())) ||
						(attSunday.equalsIgnoreCase(days)&&sunday.equalsIgnoreCase(days))){
						attendaceReportVar.setDayc17(AttendanceStatus.WOP.name());
				}else{
					attendaceReportVar.setDayc17(AttendanceStatus.P.name());
				}
			}else{
				if(sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())||sunday.equalsIgnoreCase(days)){
					attendaceReportVar.setDayc17(AttendanceStatus.WO.name());
				}else{
					attendaceReportVar.setDayc17(AttendanceStatus.A.name());
				}
			}break;
			case 18: attendaceReportVar.setDay18(date.dayOfMonth().getAsString());
			if(attLogDate.isEqual(date)){
				if((attSunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())&&sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())) ||
						(attSunday.equalsIgnoreCase(days)&&sunday.equalsIgnoreCase(days))){
						attendaceReportVar.setDayc18(AttendanceStatus.WOP.name());
				}else{
					attendaceReportVar.setDayc18(AttendanceStatus.P.name());
				}
			}else{
				if(sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())||sunday.equalsIgnoreCase(days)){
					attendaceReportVar.setDayc18(AttendanceStatus.WO.name());
				}else{
					attendaceReportVar.setDayc18(AttendanceStatus.A.name());
				}
			}break;
			case 19: attendaceReportVar.setDay19(date.dayOfMonth().getAsString());
			if(attLogDate.isEqual(date)){
				if((attSunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())&&sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())) ||
						(attSunday.equalsIgnoreCase(days)&&sunday.equalsIgnoreCase(days))){
						attendaceReportVar.setDayc19(AttendanceStatus.WOP.name());
				}else{
					attendaceReportVar.setDayc19(AttendanceStatus.P.name());
				}
			}else{
				if(sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())||sunday.equalsIgnoreCase(days)){
					attendaceReportVar.setDayc19(AttendanceStatus.WO.name());
				}else{
					attendaceReportVar.setDayc19(AttendanceStatus.A.name());
				}
			}break;
			case 20: attendaceReportVar.setDay20(date.dayOfMonth().getAsString());
			if(attLogDate.isEqual(date)){
				if((attSunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())&&sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())) ||
						(attSunday.equalsIgnoreCase(days)&&sunday.equalsIgnoreCase(days))){
						attendaceReportVar.setDayc20(AttendanceStatus.WOP.name());
				}else{
					attendaceReportVar.setDayc20(AttendanceStatus.P.name());
				}
			}else{
				if(sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())||sunday.equalsIgnoreCase(days)){
					attendaceReportVar.setDayc20(AttendanceStatus.WO.name());
				}else{
					attendaceReportVar.setDayc20(AttendanceStatus.A.name());
				}
			}break;
			case 21: attendaceReportVar.setDay21(date.dayOfMonth().getAsString());
			if(attLogDate.isEqual(date)){
				if((attSunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())&&sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())) ||
						(attSunday.equalsIgnoreCase(days)&&sunday.equalsIgnoreCase(days))){
						attendaceReportVar.setDayc21(AttendanceStatus.WOP.name());
				}else{
					attendaceReportVar.setDayc21(AttendanceStatus.P.name());
				}
			}else{
				if(sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())||sunday.equalsIgnoreCase(days)){
					attendaceReportVar.setDayc21(AttendanceStatus.WO.name());
				}else{
					attendaceReportVar.setDayc21(AttendanceStatus.A.name());
				}
			}break;
			case 22: attendaceReportVar.setDay22(date.dayOfMonth().getAsString());
			if(attLogDate.isEqual(date)){
				if((attSunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())&&sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())) ||
						(attSunday.equalsIgnoreCase(days)&&sunday.equalsIgnoreCase(days))){
						attendaceReportVar.setDayc22(AttendanceStatus.WOP.name());
				}else{
					attendaceReportVar.setDayc22(AttendanceStatus.P.name());
				}
			}else{
				if(sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())||sunday.equalsIgnoreCase(days)){
					attendaceReportVar.setDayc22(AttendanceStatus.WO.name());
				}else{
					attendaceReportVar.setDayc22(AttendanceStatus.A.name());
				}
			}break;
			case 23: attendaceReportVar.setDay23(date.dayOfMonth().getAsString());
			if(attLogDate.isEqual(date)){
				if((attSunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())&&sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())) ||
						(attSunday.equalsIgnoreCase(days)&&sunday.equalsIgnoreCase(days))){
						attendaceReportVar.setDayc23(AttendanceStatus.WOP.name());
				}else{
					attendaceReportVar.setDayc23(AttendanceStatus.P.name());
				}
			}else{
				if(sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())||sunday.equalsIgnoreCase(days)){
					attendaceReportVar.setDayc23(AttendanceStatus.WO.name());
				}else{
					attendaceReportVar.setDayc23(AttendanceStatus.A.name());
				}
			}break;
			case 24: attendaceReportVar.setDay24(date.dayOfMonth().getAsString());
			if(attLogDate.isEqual(date)){
				if((attSunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())&&sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())) ||
						(attSunday.equalsIgnoreCase(days)&&sunday.equalsIgnoreCase(days))){
						attendaceReportVar.setDayc24(AttendanceStatus.WOP.name());
				}else{
					attendaceReportVar.setDayc24(AttendanceStatus.P.name());
				}
			}else{
				if(sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())||sunday.equalsIgnoreCase(days)){
					attendaceReportVar.setDayc24(AttendanceStatus.WO.name());
				}else{
					attendaceReportVar.setDayc24(AttendanceStatus.A.name());
				}
			}break;
			case 25: attendaceReportVar.setDay25(date.dayOfMonth().getAsString());
			if(attLogDate.isEqual(date)){
				if((attSunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())&&sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())) ||
						(attSunday.equalsIgnoreCase(days)&&sunday.equalsIgnoreCase(days))){
						attendaceReportVar.setDayc25(AttendanceStatus.WOP.name());
				}else{
					attendaceReportVar.setDayc25(AttendanceStatus.P.name());
				}
			}else{
				if(sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())||sunday.equalsIgnoreCase(days)){
					attendaceReportVar.setDayc25(AttendanceStatus.WO.name());
				}else{
					attendaceReportVar.setDayc25(AttendanceStatus.A.name());
				}
			}break;
			case 26: attendaceReportVar.setDay26(date.dayOfMonth().getAsString());
			if(attLogDate.isEqual(date)){
				if((attSunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())&&sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())) ||
						(attSunday.equalsIgnoreCase(days)&&sunday.equalsIgnoreCase(days))){
						attendaceReportVar.setDayc26(AttendanceStatus.WOP.name());
				}else{
					attendaceReportVar.setDayc26(AttendanceStatus.P.name());
				}
			}else{
				if(sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())||sunday.equalsIgnoreCase(days)){
					attendaceReportVar.setDayc26(AttendanceStatus.WO.name());
				}else{
					attendaceReportVar.setDayc26(AttendanceStatus.A.name());
				}
			}break;
			case 27: attendaceReportVar.setDay27(date.dayOfMonth().getAsString());
			if(attLogDate.isEqual(date)){
				if((attSunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())&&sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())) ||
						(attSunday.equalsIgnoreCase(days)&&sunday.equalsIgnoreCase(days))){
						attendaceReportVar.setDayc27(AttendanceStatus.WOP.name());
				}else{
					attendaceReportVar.setDayc27(AttendanceStatus.P.name());
				}
			}else{
				if(sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())||sunday.equalsIgnoreCase(days)){
					attendaceReportVar.setDayc27(AttendanceStatus.WO.name());
				}else{
					attendaceReportVar.setDayc27(AttendanceStatus.A.name());
				}
			}break;
			// The 28th is the last slot that every month reaches. In February of a non-leap year,
			// slots 29 to 31 are never written by this method and keep whatever the row already
			// held.
			case 28: attendaceReportVar.setDay28(date.dayOfMonth().getAsString());
			if(attLogDate.isEqual(date)){
				if((attSunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())&&sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())) ||
						(attSunday.equalsIgnoreCase(days)&&sunday.equalsIgnoreCase(days))){
						attendaceReportVar.setDayc28(AttendanceStatus.WOP.name());
				}else{
					attendaceReportVar.setDayc28(AttendanceStatus.P.name());
				}
			}else{
				if(sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())||sunday.equalsIgnoreCase(days)){
					attendaceReportVar.setDayc28(AttendanceStatus.WO.name());
				}else{
					attendaceReportVar.setDayc28(AttendanceStatus.A.name());
				}
			}break;
			case 29: attendaceReportVar.setDay29(date.dayOfMonth().getAsString());
			if(attLogDate.isEqual(date)){
				if((attSunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())&&sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())) ||
						(attSunday.equalsIgnoreCase(days)&&sunday.equalsIgnoreCase(days))){
						attendaceReportVar.setDayc29(AttendanceStatus.WOP.name());
				}else{
					attendaceReportVar.setDayc29(AttendanceStatus.P.name());
				}
			}else{
				if(sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())||sunday.equalsIgnoreCase(days)){
					attendaceReportVar.setDayc29(AttendanceStatus.WO.name());
				}else{
					attendaceReportVar.setDayc29(AttendanceStatus.A.name());
				}
			}break;
			case 30: attendaceReportVar.setDay30(date.dayOfMonth().getAsString());
			if(attLogDate.isEqual(date)){
				if((attSunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())&&sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())) ||
						(attSunday.equalsIgnoreCase(days)&&sunday.equalsIgnoreCase(days))){
						attendaceReportVar.setDayc30(AttendanceStatus.WOP.name());
				}else{
					attendaceReportVar.setDayc30(AttendanceStatus.P.name());
				}
			}else{
				if(sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())||sunday.equalsIgnoreCase(days)){
					attendaceReportVar.setDayc30(AttendanceStatus.WO.name());
				}else{
					attendaceReportVar.setDayc30(AttendanceStatus.A.name());
				}
			}break;
			// Reached only in months with 31 days; for 30-day months, Day31 and Dayc31 are left
			// untouched.
			case 31: attendaceReportVar.setDay31(date.dayOfMonth().getAsString());
			if(attLogDate.isEqual(date)){
				if((attSunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())&&sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())) ||
						(attSunday.equalsIgnoreCase(days)&&sunday.equalsIgnoreCase(days))){
						attendaceReportVar.setDayc31(AttendanceStatus.WOP.name());
				}else{
					attendaceReportVar.setDayc31(AttendanceStatus.P.name());
				}
			}else{
				if(sunday.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())||sunday.equalsIgnoreCase(days)){
					attendaceReportVar.setDayc31(AttendanceStatus.WO.name());
				}else{
					attendaceReportVar.setDayc31(AttendanceStatus.A.name());
				}
			}break;
		}
	}
	
	/**
	 * Uses the same slot choice and the same unpadded day label as buildDays, but the status has
	 * only two outcomes. It is P when attLogDate is the same calendar date as date and A
	 * otherwise. Sundays and any other weekday get no special handling, so an unlogged Sunday the
	 * 3rd sets Dayc3 to A rather than WO.
	 */
	public static void buildOjtDaysAttendance(LocalDate date,AttendanceReportVariables attendaceReportVar,LocalDate attLogDate){
		// Uses the same day-of-month mapping as buildDays, so both methods write the same numbered
		// columns of a row.
		int day=date.dayOfMonth().get();
		String sunday=date.dayOfWeek().getAsText();
		String attSunday=attLogDate.dayOfWeek().getAsText();
		switch (day) {
		case 1: attendaceReportVar.setDay1(date.dayOfMonth().getAsString());
				// P requires the identical calendar date. A log on another date, even one with the
				// same weekday or the same day number in another month, gives A.
				if(attLogDate.isEqual(date)){
					attendaceReportVar.setDayc1(AttendanceStatus.P.name());
				}else{
						attendaceReportVar.setDayc1(AttendanceStatus.A.name());
				}
				// The break keeps the 1st from falling through and also writing slot 2.
				break;
		case 2: attendaceReportVar.setDay2(date.dayOfMonth().getAsString());
				if(attLogDate.isEqual(date)){
					attendaceReportVar.setDayc2(AttendanceStatus.P.name());
				}else{
						attendaceReportVar.setDayc2(AttendanceStatus.A.name());
				}
				break;
		case 3: attendaceReportVar.setDay3(date.dayOfMonth().getAsString());
				if(attLogDate.isEqual(date)){
						attendaceReportVar.setDayc3(AttendanceStatus.P.name());
				}else{
						attendaceReportVar.setDayc3(AttendanceStatus.A.name());
				}break;
		case 4: attendaceReportVar.setDay4(date.dayOfMonth().getAsString());
				if(attLogDate.isEqual(date)){
						attendaceReportVar.setDayc4(AttendanceStatus.P.name());
				}else{
						attendaceReportVar.setDayc4(AttendanceStatus.A.name());
				}break;
		case 5: attendaceReportVar.setDay5(date.dayOfMonth().getAsString());
				if(attLogDate.isEqual(date)){
					attendaceReportVar.setDayc5(AttendanceStatus.P.name());
				}else{
						attendaceReportVar.setDayc5(AttendanceStatus.A.name());
				}break;
		case 6: attendaceReportVar.setDay6(date.dayOfMonth().getAsString());
				if(attLogDate.isEqual(date)){
						attendaceReportVar.setDayc6(AttendanceStatus.P.name());
				}else{
						attendaceReportVar.setDayc6(AttendanceStatus.A.name());
				}break;
		case 7: attendaceReportVar.setDay7(date.dayOfMonth().getAsString());
				if(attLogDate.isEqual(date)){
						attendaceReportVar.setDayc7(AttendanceStatus.P.name());
				}else{
						attendaceReportVar.setDayc7(AttendanceStatus.A.name());
				}break;
		case 8: attendaceReportVar.setDay8(date.dayOfMonth().getAsString());
				if(attLogDate.isEqual(date)){
						attendaceReportVar.setDayc8(AttendanceStatus.P.name());
				}else{
						attendaceReportVar.setDayc8(AttendanceStatus.A.name());
				}break;
		case 9: attendaceReportVar.setDay9(date.dayOfMonth().getAsString());
				if(attLogDate.isEqual(date)){
						attendaceReportVar.setDayc9(AttendanceStatus.P.name());
				}else{
						attendaceReportVar.setDayc9(AttendanceStatus.A.name());
				}break;
		case 10: attendaceReportVar.setDay10(date.dayOfMonth().getAsString());
				if(attLogDate.isEqual(date)){
						attendaceReportVar.setDayc10(AttendanceStatus.P.name());
				}else{
						attendaceReportVar.setDayc10(AttendanceStatus.A.name());
				}break;
		case 11: attendaceReportVar.setDay11(date.dayOfMonth().getAsString());
				if(attLogDate.isEqual(date)){
						attendaceReportVar.setDayc11(AttendanceStatus.P.name());
				}else{
						attendaceReportVar.setDayc11(AttendanceStatus.A.name());
				}break;
		case 12: attendaceReportVar.setDay12(date.dayOfMonth().getAsString());
				if(attLogDate.isEqual(date)){
						attendaceReportVar.setDayc12(AttendanceStatus.P.name());
				}else{
						attendaceReportVar.setDayc12(AttendanceStatus.A.name());
				}break;
		case 13: attendaceReportVar.setDay13(date.dayOfMonth().getAsString());
				if(attLogDate.isEqual(date)){
						attendaceReportVar.setDayc13(AttendanceStatus.P.name());
				}else{
						attendaceReportVar.setDayc13(AttendanceStatus.A.name());
				}break;
		// As in buildDays, the last call for a given day number decides the status.
		case 14: attendaceReportVar.setDay14(date.dayOfMonth().getAsString());
			if(attLogDate.isEqual(date)){
					attendaceReportVar.setDayc14(AttendanceStatus.P.name());
			}else{
					attendaceReportVar.setDayc14(AttendanceStatus.A.name());
			}break;
			case 15: attendaceReportVar.setDay15(date.dayOfMonth().getAsString());
			if(attLogDate.isEqual(date)){
					attendaceReportVar.setDayc15(AttendanceStatus.P.name());
			}else{
					attendaceReportVar.setDayc15(AttendanceStatus.A.name());
			}break;
			case 16: attendaceReportVar.setDay16(date.dayOfMonth().getAsString());
			if(attLogDate.isEqual(date)){
					attendaceReportVar.setDayc16(AttendanceStatus.P.name());
			}else{
					attendaceReportVar.setDayc16(AttendanceStatus.A.name());
			}break;
			case 17: attendaceReportVar.setDay17(date.dayOfMonth().getAsString());
			if(attLogDate.isEqual(date)){
					attendaceReportVar.setDayc17(AttendanceStatus.P.name());
			}else{
					attendaceReportVar.setDayc17(AttendanceStatus.A.name());
			}break;
			case 18: attendaceReportVar.setDay18(date.dayOfMonth().getAsString());
			if(attLogDate.isEqual(date)){
					attendaceReportVar.setDayc18(AttendanceStatus.P.name());
			}else{
					attendaceReportVar.setDayc18(AttendanceStatus.A.name());
			}break;
			case 19: attendaceReportVar.setDay19(date.dayOfMonth().getAsString());
			if(attLogDate.isEqual(date)){
					attendaceReportVar.setDayc19(AttendanceStatus.P.name());
			}else{
					attendaceReportVar.setDayc19(AttendanceStatus.A.name());
			}break;
			case 20: attendaceReportVar.setDay20(date.dayOfMonth().getAsString());
			if(attLogDate.isEqual(date)){
					attendaceReportVar.setDayc20(AttendanceStatus.P.name());
			}else{
					attendaceReportVar.setDayc20(AttendanceStatus.A.name());
			}break;
			case 21: attendaceReportVar.setDay21(date.dayOfMonth().getAsString());
			if(attLogDate.isEqual(date)){
					attendaceReportVar.setDayc21(AttendanceStatus.P.name());
			}else{
					attendaceReportVar.setDayc21(AttendanceStatus.A.name());
			}break;
			case 22: attendaceReportVar.setDay22(date.dayOfMonth().getAsString());
			if(attLogDate.isEqual(date)){
					attendaceReportVar.setDayc22(AttendanceStatus.P.name());
			}else{
					attendaceReportVar.setDayc22(AttendanceStatus.A.name());
			}break;
			case 23: attendaceReportVar.setDay23(date.dayOfMonth().getAsString());
			if(attLogDate.isEqual(date)){
					attendaceReportVar.setDayc23(AttendanceStatus.P.name());
			}else{
					attendaceReportVar.setDayc23(AttendanceStatus.A.name());
			}break;
			case 24: attendaceReportVar.setDay24(date.dayOfMonth().getAsString());
			if(attLogDate.isEqual(date)){
					attendaceReportVar.setDayc24(AttendanceStatus.P.name());
			}else{
					attendaceReportVar.setDayc24(AttendanceStatus.A.name());
			}break;
			case 25: attendaceReportVar.setDay25(date.dayOfMonth().getAsString());
			if(attLogDate.isEqual(date)){
					attendaceReportVar.setDayc25(AttendanceStatus.P.name());
			}else{
					attendaceReportVar.setDayc25(AttendanceStatus.A.name());
			}break;
			case 26: attendaceReportVar.setDay26(date.dayOfMonth().getAsString());
			if(attLogDate.isEqual(date)){
					attendaceReportVar.setDayc26(AttendanceStatus.P.name());
			}else{
					attendaceReportVar.setDayc26(AttendanceStatus.A.name());
			}break;
			case 27: attendaceReportVar.setDay27(date.dayOfMonth().getAsString());
			if(attLogDate.isEqual(date)){
					attendaceReportVar.setDayc27(AttendanceStatus.P.name());
			}else{
					attendaceReportVar.setDayc27(AttendanceStatus.A.name());
			}break;
			case 28: attendaceReportVar.setDay28(date.dayOfMonth().getAsString());
			if(attLogDate.isEqual(date)){
					attendaceReportVar.setDayc28(AttendanceStatus.P.name());
			}else{
					attendaceReportVar.setDayc28(AttendanceStatus.A.name());
			}break;
			// Slots 29 to 31 are written only for months that contain those days; shorter months
			// leave them as they were.
			case 29: attendaceReportVar.setDay29(date.dayOfMonth().getAsString());
			if(attLogDate.isEqual(date)){
					attendaceReportVar.setDayc29(AttendanceStatus.P.name());
			}else{
					attendaceReportVar.setDayc29(AttendanceStatus.A.name());
			}break;
			case 30: attendaceReportVar.setDay30(date.dayOfMonth().getAsString());
			if(attLogDate.isEqual(date)){
					attendaceReportVar.setDayc30(AttendanceStatus.P.name());
			}else{
					attendaceReportVar.setDayc30(AttendanceStatus.A.name());
			}break;
			case 31: attendaceReportVar.setDay31(date.dayOfMonth().getAsString());
			if(attLogDate.isEqual(date)){
					attendaceReportVar.setDayc31(AttendanceStatus.P.name());
			}else{
					attendaceReportVar.setDayc31(AttendanceStatus.A.name());
			}break;
		}
	}
	
	/**
	 * Writes only a column label for slot N, where N is the day of month. The label is the
	 * unpadded day number, a space and the short weekday name in the JVM default locale, so the
	 * 7th falling on a Saturday becomes "7 Sat" in an English locale. No Date is stored, unlike in
	 * buildHeaderForOjtDays. One call per date of a month fills labels 1 up to the month's length.
	 */
	public static void buildHeaderDays(LocalDate date, DayVariables dayVar) {
		// Uses the same day-of-month mapping as buildDays, so header slot N names the column that
		// row slot N fills.
		int day = date.dayOfMonth().get();
		switch (day) {
		case 1:
			// The day number is not padded, so labels differ in width: the 5th gives a
			// five-character label such as "5 Sat", the 15th a six-character one.
			dayVar.setDay1(date.dayOfMonth().getAsString()+" "+date.dayOfWeek().getAsShortText());
			break;
		case 2:
			dayVar.setDay2(date.dayOfMonth().getAsString()+" "+date.dayOfWeek().getAsShortText());
			break;
		case 3:
			dayVar.setDay3(date.dayOfMonth().getAsString()+" "+date.dayOfWeek().getAsShortText());
			break;
		case 4:
			dayVar.setDay4(date.dayOfMonth().getAsString()+" "+date.dayOfWeek().getAsShortText());
			break;
		case 5:
			dayVar.setDay5(date.dayOfMonth().getAsString()+" "+date.dayOfWeek().getAsShortText());
			break;
		case 6:
			dayVar.setDay6(date.dayOfMonth().getAsString()+" "+date.dayOfWeek().getAsShortText());
			break;
		case 7:
			dayVar.setDay7(date.dayOfMonth().getAsString()+" "+date.dayOfWeek().getAsShortText());
			break;
		case 8:
			dayVar.setDay8(date.dayOfMonth().getAsString()+" "+date.dayOfWeek().getAsShortText());
			break;
		case 9:
			dayVar.setDay9(date.dayOfMonth().getAsString()+" "+date.dayOfWeek().getAsShortText());
			break;
		case 10:
			dayVar.setDay10(date.dayOfMonth().getAsString()+" "+date.dayOfWeek().getAsShortText());
			break;
		case 11:
			dayVar.setDay11(date.dayOfMonth().getAsString()+" "+date.dayOfWeek().getAsShortText());
			break;
		case 12:
			dayVar.setDay12(date.dayOfMonth().getAsString()+" "+date.dayOfWeek().getAsShortText());
			break;
		case 13:
			dayVar.setDay13(date.dayOfMonth().getAsString()+" "+date.dayOfWeek().getAsShortText());
			break;
		case 14:
			dayVar.setDay14(date.dayOfMonth().getAsString()+" "+date.dayOfWeek().getAsShortText());
			break;
		case 15:
			dayVar.setDay15(date.dayOfMonth().getAsString()+" "+date.dayOfWeek().getAsShortText());
			break;
		case 16:
			dayVar.setDay16(date.dayOfMonth().getAsString()+" "+date.dayOfWeek().getAsShortText());
			break;
		case 17:
			dayVar.setDay17(date.dayOfMonth().getAsString()+" "+date.dayOfWeek().getAsShortText());
			break;
		case 18:
			dayVar.setDay18(date.dayOfMonth().getAsString()+" "+date.dayOfWeek().getAsShortText());
			break;
		case 19:
			dayVar.setDay19(date.dayOfMonth().getAsString()+" "+date.dayOfWeek().getAsShortText());
			break;
		case 20:
			dayVar.setDay20(date.dayOfMonth().getAsString()+" "+date.dayOfWeek().getAsShortText());
			break;
		case 21:
			dayVar.setDay21(date.dayOfMonth().getAsString()+" "+date.dayOfWeek().getAsShortText());
			break;
		case 22:
			dayVar.setDay22(date.dayOfMonth().getAsString()+" "+date.dayOfWeek().getAsShortText());
			break;
		case 23:
			dayVar.setDay23(date.dayOfMonth().getAsString()+" "+date.dayOfWeek().getAsShortText());
			break;
		case 24:
			dayVar.setDay24(date.dayOfMonth().getAsString()+" "+date.dayOfWeek().getAsShortText());
			break;
		case 25:
			dayVar.setDay25(date.dayOfMonth().getAsString()+" "+date.dayOfWeek().getAsShortText());
			break;
		case 26:
			dayVar.setDay26(date.dayOfMonth().getAsString()+" "+date.dayOfWeek().getAsShortText());
			break;
		case 27:
			dayVar.setDay27(date.dayOfMonth().getAsString()+" "+date.dayOfWeek().getAsShortText());
			break;
		case 28:
			dayVar.setDay28(date.dayOfMonth().getAsString()+" "+date.dayOfWeek().getAsShortText());
			break;
		case 29:
			dayVar.setDay29(date.dayOfMonth().getAsString()+" "+date.dayOfWeek().getAsShortText());
			break;
		case 30:
			dayVar.setDay30(date.dayOfMonth().getAsString()+" "+date.dayOfWeek().getAsShortText());
			break;
		case 31:
			// Reached only for months with 31 days; shorter months leave label 31 as it was.
			dayVar.setDay31(date.dayOfMonth().getAsString()+" "+date.dayOfWeek().getAsShortText());
			break;
		}

	}
	
	/**
	 * Labels slot N with the date formatted as dd/MM/yyyy and stores the Date in DayDateN, where N
	 * is the day of month. Label and Date are written together, so both describe the same day. N
	 * is read from a Calendar in the JVM default time zone, so the slot follows the local calendar
	 * day of the instant. Dates from different months with the same day number share a slot.
	 */
	public static void buildHeaderForOjtDays(Date date, DayVariables dayVar){
		// SimpleDateFormat keeps mutable state while formatting and is not thread-safe. A clone
		// per call means concurrent calls never share the static instance's internal Calendar.
		SimpleDateFormat dateFormat=(SimpleDateFormat) DateIterator.dateFormat.clone();
		// The Calendar is used only to read the day of month. The Date passed in is what gets
		// formatted and stored.
		Calendar calender=Calendar.getInstance();
		calender.setTime(date);
		// DAY_OF_MONTH counts from 1, matching the case labels, so the 1st maps to slot 1 with no
		// offset.
		int day=calender.get(Calendar.DAY_OF_MONTH);
		switch (day) {
		// The label and the stored Date for a slot are always set as a pair; a later call for the
		// same day number replaces both.
		case 1: dayVar.setDay1( dateFormat.format(date));
				dayVar.setDayDate1(date);
				break;
		case 2:	dayVar.setDay2( dateFormat.format(date));
				dayVar.setDayDate2(date);
				break;
		case 3:	dayVar.setDay3( dateFormat.format(date));
				dayVar.setDayDate3(date);
				break;
		case 4:	dayVar.setDay4( dateFormat.format(date));
				dayVar.setDayDate4(date);
				break;
		case 5:	dayVar.setDay5( dateFormat.format(date));
				dayVar.setDayDate5(date);
				break;
		case 6:	dayVar.setDay6( dateFormat.format(date));
				dayVar.setDayDate6(date);
				break;
		case 7:	dayVar.setDay7( dateFormat.format(date));
				dayVar.setDayDate7(date);
				break;
		case 8:	dayVar.setDay8( dateFormat.format(date));
				dayVar.setDayDate8(date);
				break;
		case 9:	dayVar.setDay9( dateFormat.format(date));
				dayVar.setDayDate9(date);
				break;
		case 10:dayVar.setDay10( dateFormat.format(date));
				dayVar.setDayDate10(date);
				break;
		case 11:dayVar.setDay11( dateFormat.format(date));
				dayVar.setDayDate11(date);
				break;
		case 12:dayVar.setDay12( dateFormat.format(date));
				dayVar.setDayDate12(date);
				break;
		case 13:dayVar.setDay13( dateFormat.format(date));
				dayVar.setDayDate13(date);
				break;
		case 14:dayVar.setDay14( dateFormat.format(date));
				dayVar.setDayDate14(date);
				break;
		case 15:dayVar.setDay15( dateFormat.format(date));
				dayVar.setDayDate15(date);
				break;
		// Day-number collisions happen here: the 16th of one month and the 16th of the next both
		// go to slot 16 and the later call wins. buildHeaderForOjtDaysAccrossMotnhs fills slots by
		// arrival order instead, which avoids this.
		case 16:dayVar.setDay16( dateFormat.format(date));
				dayVar.setDayDate16(date);
				break;
		case 17:dayVar.setDay17( dateFormat.format(date));
				dayVar.setDayDate17(date);
				break;
		case 18:dayVar.setDay18( dateFormat.format(date));
				dayVar.setDayDate18(date);
				break;
		case 19:dayVar.setDay19( dateFormat.format(date));
				dayVar.setDayDate19(date);
				break;
		case 20:dayVar.setDay20( dateFormat.format(date));
				dayVar.setDayDate20(date);
				break;
		case 21:dayVar.setDay21( dateFormat.format(date));
				dayVar.setDayDate21(date);
				break;
		case 22:dayVar.setDay22( dateFormat.format(date));
				dayVar.setDayDate22(date);
				break;
		case 23:dayVar.setDay23( dateFormat.format(date));
				dayVar.setDayDate23(date);
				break;
		case 24:dayVar.setDay24( dateFormat.format(date));
				dayVar.setDayDate24(date);
				break;
		case 25:dayVar.setDay25( dateFormat.format(date));
				dayVar.setDayDate25(date);
				break;
		case 26:dayVar.setDay26( dateFormat.format(date));
				dayVar.setDayDate26(date);
				break;
		case 27:dayVar.setDay27( dateFormat.format(date));
				dayVar.setDayDate27(date);
				break;
		case 28:dayVar.setDay28( dateFormat.format(date));
				dayVar.setDayDate28(date);
				break;
		case 29:dayVar.setDay29( dateFormat.format(date));
				dayVar.setDayDate29(date);
				break;
		case 30:dayVar.setDay30( dateFormat.format(date));
				dayVar.setDayDate30(date);
				break;
		// Reached only for months with 31 days.
		case 31:dayVar.setDay31( dateFormat.format(date));
				dayVar.setDayDate31(date);
				break;
		}
	}
	
	/**
	 * Appends the date to the first slot whose DayN label is null, scanning from 1 to 31, and
	 * writes its dd/MM/yyyy label and the Date there. Slot order follows call order, not day of
	 * month: calls with the 30th, the 31st and then the 1st of the next month fill slots 1, 2 and
	 * 3. The object must arrive with null labels in the unused slots; a slot already labelled, for
	 * instance by another header method, is skipped.
	 */
	public static void buildHeaderForOjtDaysAccrossMotnhs(Date date, DayVariables dayVar){
		// Cloned per call for the same thread-safety reason as in buildHeaderForOjtDays, so
		// formatting never touches the shared template's state.
		SimpleDateFormat dateFormat=(SimpleDateFormat) DateIterator.dateFormat.clone();
		Calendar calender=Calendar.getInstance();
		calender.setTime(date);
		// Only the label decides whether a slot is free; DayDateN is written here but never read,
		// so a slot with a label and no Date still counts as taken.
		if(dayVar.getDay1()==null){
			dayVar.setDay1( dateFormat.format(date));
			dayVar.setDayDate1(date);
		}else if(dayVar.getDay2()==null){
			dayVar.setDay2( dateFormat.format(date));
			dayVar.setDayDate2(date);
		}else if(dayVar.getDay3()==null){
			dayVar.setDay3( dateFormat.format(date));
			dayVar.setDayDate3(date);
		}else if(dayVar.getDay4()==null){
			dayVar.setDay4( dateFormat.format(date));
			dayVar.setDayDate4(date);
		}else	if(dayVar.getDay5()==null){
			dayVar.setDay5( dateFormat.format(date));
			dayVar.setDayDate5(date);
		}else if(dayVar.getDay6()==null){
			dayVar.setDay6( dateFormat.format(date));
			dayVar.setDayDate6(date);
		}else if(dayVar.getDay7()==null){
			dayVar.setDay7( dateFormat.format(date));
			dayVar.setDayDate7(date);
		}else if(dayVar.getDay8()==null){
			dayVar.setDay8( dateFormat.format(date));
			dayVar.setDayDate8(date);
		}else if(dayVar.getDay9()==null){
			dayVar.setDay9( dateFormat.format(date));
			dayVar.setDayDate9(date);
		}else if(dayVar.getDay10()==null){
			dayVar.setDay10( dateFormat.format(date));
			dayVar.setDayDate10(date);
		}else if(dayVar.getDay11()==null){
			dayVar.setDay11( dateFormat.format(date));
			dayVar.setDayDate11(date);
		}else if(dayVar.getDay12()==null){
			dayVar.setDay12( dateFormat.format(date));
			dayVar.setDayDate12(date);
		}else if(dayVar.getDay13()==null){
			dayVar.setDay13( dateFormat.format(date));
			dayVar.setDayDate13(date);
		}else if(dayVar.getDay14()==null){
			dayVar.setDay14( dateFormat.format(date));
			dayVar.setDayDate14(date);
		}else if(dayVar.getDay15()==null){
			// Fifteen dates fill slots 1 to 15; a full 31-day month starting on the 1st would use
			// every slot.
			dayVar.setDay15( dateFormat.format(date));
			dayVar.setDayDate15(date);
		}else if(dayVar.getDay16()==null){
			dayVar.setDay16( dateFormat.format(date));
			dayVar.setDayDate16(date);
		}else if(dayVar.getDay17()==null){
			dayVar.setDay17( dateFormat.format(date));
			dayVar.setDayDate17(date);
		}else if(dayVar.getDay18()==null){
			dayVar.setDay18( dateFormat.format(date));
			dayVar.setDayDate18(date);
		}else if(dayVar.getDay19()==null){
			dayVar.setDay19( dateFormat.format(date));
			dayVar.setDayDate19(date);
		}else if(dayVar.getDay20()==null){
			dayVar.setDay20( dateFormat.format(date));
			dayVar.setDayDate20(date);
		}else if(dayVar.getDay21()==null){
			dayVar.setDay21( dateFormat.format(date));
			dayVar.setDayDate21(date);
		}else if(dayVar.getDay22()==null){
			dayVar.setDay22( dateFormat.format(date));
			dayVar.setDayDate22(date);
		}else if(dayVar.getDay23()==null){
			dayVar.setDay23( dateFormat.format(date));
			dayVar.setDayDate23(date);
		}else if(dayVar.getDay24()==null){
			dayVar.setDay24( dateFormat.format(date));
			dayVar.setDayDate24(date);
		}else if(dayVar.getDay25()==null){
			dayVar.setDay25( dateFormat.format(date));
			dayVar.setDayDate25(date);
		}else if(dayVar.getDay26()==null){
			dayVar.setDay26( dateFormat.format(date));
			dayVar.setDayDate26(date);
		}else if(dayVar.getDay27()==null){
			dayVar.setDay27( dateFormat.format(date));
			dayVar.setDayDate27(date);
		}else if(dayVar.getDay28()==null){
			dayVar.setDay28( dateFormat.format(date));
			dayVar.setDayDate28(date);
		}else if(dayVar.getDay29()==null){
			dayVar.setDay29( dateFormat.format(date));
			dayVar.setDayDate29(date);
		}else if(dayVar.getDay30()==null){
			dayVar.setDay30( dateFormat.format(date));
			dayVar.setDayDate30(date);
		}else if(dayVar.getDay31()==null){
			dayVar.setDay31( dateFormat.format(date));
			dayVar.setDayDate31(date);
		}
	}
}
