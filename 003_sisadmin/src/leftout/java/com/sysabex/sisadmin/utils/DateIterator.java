/*
 * Fills the 31 numbered day columns of report objects one date at a time. Joda LocalDate drives
 * the attendance rows and the plain headers, and java.util.Date with Calendar drives the
 * date-stamped headers. Four of the five methods use the date's day of month directly as the index
 * of a numbered setter pair. The across-months header builder ignores the day and takes the lowest
 * DayN that is still null. Attendance status comes from comparing currentDate with nextDate, and
 * buildDays also treats Sunday and the given week_off day as weekly offs. No method stores
 * anything except into the object it is passed and the two header builders that share dateFormat
 * are synchronized on the class, so the caller controls the number and order of calls.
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
 * Fills the per-day columns of a monthly report. Each call writes exactly one slot chosen from a
 * single date; all other slots are left as they were, so the caller builds a row or header by
 * calling once per day.
 */
public class DateIterator {

    /**
     * Pattern used for every OJT heading: two-digit day, two-digit month, four-digit year,
     * separated by slashes. Day 9 of month 11 gives "09/11/" plus the year. The field is static
     * and shared by every method and caller of this class.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat(
	    "dd/MM/yyyy");

    /**
     * Sets the label and status for the one column that matches currentDate's day of month. When
     * nextDate equals currentDate, the status is WOP on a Sunday or week_off day and P otherwise.
     * When the two dates differ, the status is WO on a Sunday or week_off day and A otherwise.
     */
    public static void buildDays(LocalDate currentDate,
	    AttendanceReportVariables variables, LocalDate nextDate,
	    String week_off) {

	// Joda day-of-month is always 1..31, so one of the 31 cases below always runs and no default
	// branch is needed. Dates from different months with the same day number write the same slot,
	// and the later call overwrites the earlier one.
	int day = currentDate.dayOfMonth().get();
	// getAsText returns the full weekday name in the JVM default locale. It is compared with
	// SUNDAY.name() and week_off ignoring case, so the weekend test only matches when those
	// strings are spelled as that locale's weekday names.
	String currentDay = currentDate.dayOfWeek().getAsText();
	// Both dates are read before the switch, so a null currentDate or nextDate throws
	// NullPointerException before any slot is written, and variables keeps whatever it held. The
	// two weekday names are computed once per call and shared by whichever case runs.
	String nextDay = nextDate.dayOfWeek().getAsText();

	// Example: currentDate is a Sunday the 7th, nextDate is the same date, and the locale is
	// English. day is 7, so case 7 sets Day7 to "7". Both names read "Sunday", which matches
	// SUNDAY ignoring case, so Dayc7 becomes "WOP".
	switch (day) {
	case 1:
	    // getAsString is not zero-padded: day 5 is stored as "5", not "05".
	    variables.setDay1(currentDate.dayOfMonth().getAsString());
	    // Each of the 31 cases repeats this same logic and only changes which DayN/DaycN pair it
	    // writes. A change to the status rules has to be made in every case.
	    if (nextDate.isEqual(currentDate)) {
		// && binds tighter than ||, so this reads (both Sunday) || (both week_off). Inside this
		// branch nextDate equals currentDate, so nextDay equals currentDay. The whole test
		// therefore comes down to whether currentDay is Sunday or week_off. If week_off is null,
		// equalsIgnoreCase returns false, and only Sunday counts as a weekly off.
		if (nextDay.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())
			&& currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
				.name()) || nextDay.equalsIgnoreCase(week_off)
			&& currentDay.equalsIgnoreCase(week_off)) {
		    // Sunday or week_off day when the two dates are equal: the status is WOP rather than
		    // WO.
		    variables.setDayc1(AttendanceStatus.WOP.name());
		} else {
		    // The stored status is the enum constant's name, so an ordinary weekday with equal
		    // dates leaves "P" in Dayc1.
		    variables.setDayc1(AttendanceStatus.P.name());
		}
	    } else {
		// When the dates differ, only currentDay decides the status. nextDay is not consulted
		// here.
		if (currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
			.name())
			|| currentDay.equalsIgnoreCase(week_off)) {
		    // Sunday or week_off day when the dates differ: the status is WO rather than A.
		    variables.setDayc1(AttendanceStatus.WO.name());
		} else {
		    // Example: currentDate is a Tuesday the 1st and nextDate is any other day. The dates
		    // differ, and Tuesday matches neither SUNDAY nor a week_off of "Saturday", so Dayc1
		    // becomes "A". Whether nextDate is earlier or later makes no difference, because
		    // isEqual is the only comparison made.
		    variables.setDayc1(AttendanceStatus.A.name());
		}
	    }
	    // Without this break, control would fall into case 2 and also write this date's label and
	    // status into Day2 and Dayc2.
	    break;
	// Example: currentDate is a Saturday the 2nd, week_off is "saturday", and nextDate is the same
	// date. The Sunday test fails and the week_off test passes because case is ignored. Day2
	// becomes "2" and Dayc2 becomes "WOP".
	case 2:
	    variables.setDay2(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		if (nextDay.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())
			&& currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
				.name()) || nextDay.equalsIgnoreCase(week_off)
			&& currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc2(AttendanceStatus.WOP.name());
		} else {
		    variables.setDayc2(AttendanceStatus.P.name());
		}
	    } else {
		if (currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
			.name())
			|| currentDay.equalsIgnoreCase(week_off)) {
		    // Example: the 2nd falls on a Sunday and nextDate is another day. The SUNDAY test is
		    // true, so || skips the week_off test and Dayc2 is "WO" whatever week_off holds, null
		    // included.
		    variables.setDayc2(AttendanceStatus.WO.name());
		} else {
		    variables.setDayc2(AttendanceStatus.A.name());
		}
	    }
	    break;
	case 3:
	    variables.setDay3(currentDate.dayOfMonth().getAsString());
	    // isEqual compares the whole local date, including year and month. A nextDate on the 3rd
	    // of another month therefore still counts as different here and leads to WO or A, never to
	    // P or WOP.
	    if (nextDate.isEqual(currentDate)) {
		if (nextDay.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())
			&& currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
				.name()) || nextDay.equalsIgnoreCase(week_off)
			&& currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc3(AttendanceStatus.WOP.name());
		} else {
		    variables.setDayc3(AttendanceStatus.P.name());
		}
	    } else {
		if (currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
			.name())
			|| currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc3(AttendanceStatus.WO.name());
		} else {
		    variables.setDayc3(AttendanceStatus.A.name());
		}
	    }
	    break;
	case 4:
	    variables.setDay4(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		if (nextDay.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())
			&& currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
				.name()) || nextDay.equalsIgnoreCase(week_off)
			&& currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc4(AttendanceStatus.WOP.name());
		} else {
		    variables.setDayc4(AttendanceStatus.P.name());
		}
	    } else {
		// getAsText gives the full weekday name. A week_off given as an abbreviation such as "Sat"
		// therefore never matches, and only the Sunday test can still turn a differing date into
		// WO.
		if (currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
			.name())
			|| currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc4(AttendanceStatus.WO.name());
		} else {
		    variables.setDayc4(AttendanceStatus.A.name());
		}
	    }
	    break;
	case 5:
	    variables.setDay5(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		if (nextDay.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())
			&& currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
				.name()) || nextDay.equalsIgnoreCase(week_off)
			&& currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc5(AttendanceStatus.WOP.name());
		} else {
		    variables.setDayc5(AttendanceStatus.P.name());
		}
	    } else {
		if (currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
			.name())
			|| currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc5(AttendanceStatus.WO.name());
		} else {
		    variables.setDayc5(AttendanceStatus.A.name());
		}
	    }
	    break;
	case 6:
	    variables.setDay6(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		if (nextDay.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())
			&& currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
				.name()) || nextDay.equalsIgnoreCase(week_off)
			&& currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc6(AttendanceStatus.WOP.name());
		} else {
		    variables.setDayc6(AttendanceStatus.P.name());
		}
	    } else {
		if (currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
			.name())
			|| currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc6(AttendanceStatus.WO.name());
		} else {
		    variables.setDayc6(AttendanceStatus.A.name());
		}
	    }
	    break;
	case 7:
	    variables.setDay7(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		if (nextDay.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())
			&& currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
				.name()) || nextDay.equalsIgnoreCase(week_off)
			&& currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc7(AttendanceStatus.WOP.name());
		} else {
		    variables.setDayc7(AttendanceStatus.P.name());
		}
	    } else {
		if (currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
			.name())
			|| currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc7(AttendanceStatus.WO.name());
		} else {
		    variables.setDayc7(AttendanceStatus.A.name());
		}
	    }
	    break;
	case 8:
	    variables.setDay8(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		if (nextDay.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())
			&& currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
				.name()) || nextDay.equalsIgnoreCase(week_off)
			&& currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc8(AttendanceStatus.WOP.name());
		} else {
		    variables.setDayc8(AttendanceStatus.P.name());
		}
	    } else {
		if (currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
			.name())
			|| currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc8(AttendanceStatus.WO.name());
		} else {
		    variables.setDayc8(AttendanceStatus.A.name());
		}
	    }
	    break;

	case 9:
	    variables.setDay9(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		if (nextDay.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())
			&& currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
				.name()) || nextDay.equalsIgnoreCase(week_off)
			&& currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc9(AttendanceStatus.WOP.name());
		} else {
		    variables.setDayc9(AttendanceStatus.P.name());
		}
	    } else {
		if (currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
			.name())
			|| currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc9(AttendanceStatus.WO.name());
		} else {
		    variables.setDayc9(AttendanceStatus.A.name());
		}
	    }
	    break;
	case 10:
	    variables.setDay10(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		if (nextDay.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())
			&& currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
				.name()) || nextDay.equalsIgnoreCase(week_off)
			&& currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc10(AttendanceStatus.WOP.name());
		} else {
		    variables.setDayc10(AttendanceStatus.P.name());
		}
	    } else {
		if (currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
			.name())
			|| currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc10(AttendanceStatus.WO.name());
		} else {
		    variables.setDayc10(AttendanceStatus.A.name());
		}
	    }
	    break;
	case 11:
	    variables.setDay11(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		if (nextDay.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())
			&& currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
				.name()) || nextDay.equalsIgnoreCase(week_off)
			&& currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc11(AttendanceStatus.WOP.name());
		} else {
		    variables.setDayc11(AttendanceStatus.P.name());
		}
	    } else {
		if (currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
			.name())
			|| currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc11(AttendanceStatus.WO.name());
		} else {
		    variables.setDayc11(AttendanceStatus.A.name());
		}
	    }
	    break;
	case 12:
	    variables.setDay12(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		if (nextDay.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())
			&& currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
				.name()) || nextDay.equalsIgnoreCase(week_off)
			&& currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc12(AttendanceStatus.WOP.name());
		} else {
		    variables.setDayc12(AttendanceStatus.P.name());
		}
	    } else {
		if (currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
			.name())
			|| currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc12(AttendanceStatus.WO.name());
		} else {
		    variables.setDayc12(AttendanceStatus.A.name());
		}
	    }
	    break;
	case 13:
	    variables.setDay13(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		if (nextDay.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())
			&& currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
				.name()) || nextDay.equalsIgnoreCase(week_off)
			&& currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc13(AttendanceStatus.WOP.name());
		} else {
		    variables.setDayc13(AttendanceStatus.P.name());
		}
	    } else {
		if (currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
			.name())
			|| currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc13(AttendanceStatus.WO.name());
		} else {
		    variables.setDayc13(AttendanceStatus.A.name());
		}
	    }
	    break;
	case 14:
	    variables.setDay14(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		if (nextDay.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())
			&& currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
				.name()) || nextDay.equalsIgnoreCase(week_off)
			&& currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc14(AttendanceStatus.WOP.name());
		} else {
		    variables.setDayc14(AttendanceStatus.P.name());
		}
	    } else {
		if (currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
			.name())
			|| currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc14(AttendanceStatus.WO.name());
		} else {
		    variables.setDayc14(AttendanceStatus.A.name());
		}
	    }
	    break;
	case 15:
	    variables.setDay15(currentDate.dayOfMonth().getAsString());
	    // A week_off of "Sunday" makes both halves of each test ask the same question. The outcome
	    // is then the same as with Sunday alone, and no other weekday is treated as an off day.
	    if (nextDate.isEqual(currentDate)) {
		if (nextDay.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())
			&& currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
				.name()) || nextDay.equalsIgnoreCase(week_off)
			&& currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc15(AttendanceStatus.WOP.name());
		} else {
		    variables.setDayc15(AttendanceStatus.P.name());
		}
	    } else {
		if (currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
			.name())
			|| currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc15(AttendanceStatus.WO.name());
		} else {
		    variables.setDayc15(AttendanceStatus.A.name());
		}
	    }
	    break;
	case 16:
	    variables.setDay16(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		if (nextDay.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())
			&& currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
				.name()) || nextDay.equalsIgnoreCase(week_off)
			&& currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc16(AttendanceStatus.WOP.name());
		} else {
		    variables.setDayc16(AttendanceStatus.P.name());
		}
	    } else {
		if (currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
			.name())
			|| currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc16(AttendanceStatus.WO.name());
		} else {
		    variables.setDayc16(AttendanceStatus.A.name());
		}
	    }
	    break;
	case 17:
	    variables.setDay17(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		if (nextDay.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())
			&& currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
				.name()) || nextDay.equalsIgnoreCase(week_off)
			&& currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc17(AttendanceStatus.WOP.name());
		} else {
		    variables.setDayc17(AttendanceStatus.P.name());
		}
	    } else {
		if (currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
			.name())
			|| currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc17(AttendanceStatus.WO.name());
		} else {
		    variables.setDayc17(AttendanceStatus.A.name());
		}
	    }
	    break;
	case 18:
	    variables.setDay18(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		if (nextDay.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())
			&& currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
				.name()) || nextDay.equalsIgnoreCase(week_off)
			&& currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc18(AttendanceStatus.WOP.name());
		} else {
		    variables.setDayc18(AttendanceStatus.P.name());
		}
	    } else {
		if (currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
			.name())
			|| currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc18(AttendanceStatus.WO.name());
		} else {
		    variables.setDayc18(AttendanceStatus.A.name());
		}
	    }
	    break;
	case 19:
	    variables.setDay19(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		if (nextDay.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())
			&& currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
				.name()) || nextDay.equalsIgnoreCase(week_off)
			&& currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc19(AttendanceStatus.WOP.name());
		} else {
		    variables.setDayc19(AttendanceStatus.P.name());
		}
	    } else {
		if (currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
			.name())
			|| currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc19(AttendanceStatus.WO.name());
		} else {
		    variables.setDayc19(AttendanceStatus.A.name());
		}
	    }
	    break;
	case 20:
	    variables.setDay20(currentDate.dayOfMonth().getAsString());
	    // If a caller passes a nextDate equal to currentDate for every day, each column becomes P
	    // or WOP. A and WO only appear when the two dates differ.
	    if (nextDate.isEqual(currentDate)) {
		if (nextDay.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())
			&& currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
				.name()) || nextDay.equalsIgnoreCase(week_off)
			&& currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc20(AttendanceStatus.WOP.name());
		} else {
		    variables.setDayc20(AttendanceStatus.P.name());
		}
	    } else {
		if (currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
			.name())
			|| currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc20(AttendanceStatus.WO.name());
		} else {
		    variables.setDayc20(AttendanceStatus.A.name());
		}
	    }
	    break;
	case 21:
	    variables.setDay21(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		if (nextDay.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())
			&& currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
				.name()) || nextDay.equalsIgnoreCase(week_off)
			&& currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc21(AttendanceStatus.WOP.name());
		} else {
		    variables.setDayc21(AttendanceStatus.P.name());
		}
	    } else {
		if (currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
			.name())
			|| currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc21(AttendanceStatus.WO.name());
		} else {
		    variables.setDayc21(AttendanceStatus.A.name());
		}
	    }
	    break;
	case 22:
	    variables.setDay22(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		if (nextDay.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())
			&& currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
				.name()) || nextDay.equalsIgnoreCase(week_off)
			&& currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc22(AttendanceStatus.WOP.name());
		} else {
		    variables.setDayc22(AttendanceStatus.P.name());
		}
	    } else {
		if (currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
			.name())
			|| currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc22(AttendanceStatus.WO.name());
		} else {
		    variables.setDayc22(AttendanceStatus.A.name());
		}
	    }
	    break;
	case 23:
	    variables.setDay23(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		if (nextDay.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())
			&& currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
				.name()) || nextDay.equalsIgnoreCase(week_off)
			&& currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc23(AttendanceStatus.WOP.name());
		} else {
		    variables.setDayc23(AttendanceStatus.P.name());
		}
	    } else {
		if (currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
			.name())
			|| currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc23(AttendanceStatus.WO.name());
		} else {
		    variables.setDayc23(AttendanceStatus.A.name());
		}
	    }
	    break;
	case 24:
	    variables.setDay24(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		if (nextDay.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())
			&& currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
				.name()) || nextDay.equalsIgnoreCase(week_off)
			&& currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc24(AttendanceStatus.WOP.name());
		} else {
		    variables.setDayc24(AttendanceStatus.P.name());
		}
	    } else {
		if (currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
			.name())
			|| currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc24(AttendanceStatus.WO.name());
		} else {
		    variables.setDayc24(AttendanceStatus.A.name());
		}
	    }
	    break;
	case 25:
	    variables.setDay25(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		if (nextDay.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())
			&& currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
				.name()) || nextDay.equalsIgnoreCase(week_off)
			&& currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc25(AttendanceStatus.WOP.name());
		} else {
		    variables.setDayc25(AttendanceStatus.P.name());
		}
	    } else {
		if (currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
			.name())
			|| currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc25(AttendanceStatus.WO.name());
		} else {
		    variables.setDayc25(AttendanceStatus.A.name());
		}
	    }
	    break;
	case 26:
	    variables.setDay26(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		if (nextDay.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())
			&& currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
				.name()) || nextDay.equalsIgnoreCase(week_off)
			&& currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc26(AttendanceStatus.WOP.name());
		} else {
		    variables.setDayc26(AttendanceStatus.P.name());
		}
	    } else {
		if (currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
			.name())
			|| currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc26(AttendanceStatus.WO.name());
		} else {
		    variables.setDayc26(AttendanceStatus.A.name());
		}
	    }
	    break;
	case 27:
	    variables.setDay27(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		if (nextDay.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())
			&& currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
				.name()) || nextDay.equalsIgnoreCase(week_off)
			&& currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc27(AttendanceStatus.WOP.name());
		} else {
		    variables.setDayc27(AttendanceStatus.P.name());
		}
	    } else {
		if (currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
			.name())
			|| currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc27(AttendanceStatus.WO.name());
		} else {
		    variables.setDayc27(AttendanceStatus.A.name());
		}
	    }
	    break;
	case 28:
	    variables.setDay28(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		if (nextDay.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())
			&& currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
				.name()) || nextDay.equalsIgnoreCase(week_off)
			&& currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc28(AttendanceStatus.WOP.name());
		} else {
		    variables.setDayc28(AttendanceStatus.P.name());
		}
	    } else {
		if (currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
			.name())
			|| currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc28(AttendanceStatus.WO.name());
		} else {
		    variables.setDayc28(AttendanceStatus.A.name());
		}
	    }
	    break;
	// Case 29 runs only for months with at least 29 days. In February of a common year Day29 and
	// Dayc29 are never written and keep whatever the caller set before.
	case 29:
	    variables.setDay29(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		if (nextDay.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())
			&& currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
				.name()) || nextDay.equalsIgnoreCase(week_off)
			&& currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc29(AttendanceStatus.WOP.name());
		} else {
		    variables.setDayc29(AttendanceStatus.P.name());
		}
	    } else {
		if (currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
			.name())
			|| currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc29(AttendanceStatus.WO.name());
		} else {
		    variables.setDayc29(AttendanceStatus.A.name());
		}
	    }
	    break;
	// February never reaches case 30, so a February row leaves Day30 and Dayc30 as the caller left
	// them.
	case 30:
	    variables.setDay30(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		if (nextDay.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())
			&& currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
				.name()) || nextDay.equalsIgnoreCase(week_off)
			&& currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc30(AttendanceStatus.WOP.name());
		} else {
		    variables.setDayc30(AttendanceStatus.P.name());
		}
	    } else {
		if (currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
			.name())
			|| currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc30(AttendanceStatus.WO.name());
		} else {
		    variables.setDayc30(AttendanceStatus.A.name());
		}
	    }
	    break;
	// Only months of 31 days reach this case. In a 30-day month every call skips it, and Day31 and
	// Dayc31 stay as they were.
	case 31:
	    variables.setDay31(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		if (nextDay.equalsIgnoreCase(AttendanceStatus.SUNDAY.name())
			&& currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
				.name()) || nextDay.equalsIgnoreCase(week_off)
			&& currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc31(AttendanceStatus.WOP.name());
		} else {
		    variables.setDayc31(AttendanceStatus.P.name());
		}
	    } else {
		if (currentDay.equalsIgnoreCase(AttendanceStatus.SUNDAY
			.name())
			|| currentDay.equalsIgnoreCase(week_off)) {
		    variables.setDayc31(AttendanceStatus.WO.name());
		} else {
		    variables.setDayc31(AttendanceStatus.A.name());
		}
	    }
	    // After the last case control leaves the switch. The method returns nothing, and its only
	    // effect is the one slot written into variables.
	    break;
	}
    }

    /**
     * Same slot selection as buildDays, but with no weekly-off handling. Equal dates give P and
     * differing dates give A, even on Sundays. There is no week_off parameter, so nothing here can
     * produce WO or WOP.
     */
    public static void buildOjtDaysAttendance(LocalDate currentDate,
	    AttendanceReportVariables variables, LocalDate nextDate) {

	// Day-of-month 1..31 chooses the slot. As in buildDays, dates from different months with the
	// same day number overwrite each other.
	int day = currentDate.dayOfMonth().get();
	String currentDay = currentDate.dayOfWeek().getAsText();
	String nextDay = nextDate.dayOfWeek().getAsText();

	// Example: currentDate is a Sunday the 14th and nextDate is the same date. Case 14 stores
	// Day14 "14" and Dayc14 "P". The same Sunday with a different nextDate stores "A", where
	// buildDays would store "WO".
	switch (day) {
	case 1:
	    // Same non-padded day number as buildDays: day 7 is stored as "7".
	    variables.setDay1(currentDate.dayOfMonth().getAsString());
	    // Every case below makes the same equality test and only changes which DayN/DaycN pair is
	    // set.
	    if (nextDate.isEqual(currentDate)) {
		variables.setDayc1(AttendanceStatus.P.name());
	    } else {
		// Example: currentDate is a Saturday the 1st and nextDate is the next day. Dayc1 becomes
		// "A", while buildDays with a week_off of "Saturday" would give "WO" for the same two
		// dates.
		variables.setDayc1(AttendanceStatus.A.name());
	    }
	    // The break keeps case 2's setters from also running for a date on the 1st.
	    break;
	case 2:
	    variables.setDay2(currentDate.dayOfMonth().getAsString());
	    // The same full-date isEqual as in buildDays is used here. A nextDate on the 2nd of
	    // another month or year gives "A".
	    if (nextDate.isEqual(currentDate)) {
		variables.setDayc2(AttendanceStatus.P.name());
	    } else {
		variables.setDayc2(AttendanceStatus.A.name());
	    }
	    break;
	case 3:
	    variables.setDay3(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		variables.setDayc3(AttendanceStatus.P.name());
	    } else {
		variables.setDayc3(AttendanceStatus.A.name());
	    }
	    break;
	case 4:
	    variables.setDay4(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		variables.setDayc4(AttendanceStatus.P.name());
	    } else {
		variables.setDayc4(AttendanceStatus.A.name());
	    }
	    break;
	case 5:
	    variables.setDay5(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		variables.setDayc5(AttendanceStatus.P.name());
	    } else {
		variables.setDayc5(AttendanceStatus.A.name());
	    }
	    break;
	case 6:
	    variables.setDay6(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		variables.setDayc6(AttendanceStatus.P.name());
	    } else {
		variables.setDayc6(AttendanceStatus.A.name());
	    }
	    break;
	case 7:
	    variables.setDay7(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		variables.setDayc7(AttendanceStatus.P.name());
	    } else {
		variables.setDayc7(AttendanceStatus.A.name());
	    }
	    break;
	case 8:
	    variables.setDay8(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		variables.setDayc8(AttendanceStatus.P.name());
	    } else {
		variables.setDayc8(AttendanceStatus.A.name());
	    }
	    break;
	case 9:
	    variables.setDay9(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		variables.setDayc9(AttendanceStatus.P.name());
	    } else {
		variables.setDayc9(AttendanceStatus.A.name());
	    }
	    break;
	case 10:
	    variables.setDay10(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		variables.setDayc10(AttendanceStatus.P.name());
	    } else {
		variables.setDayc10(AttendanceStatus.A.name());
	    }
	    break;
	case 11:
	    variables.setDay11(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		variables.setDayc11(AttendanceStatus.P.name());
	    } else {
		variables.setDayc11(AttendanceStatus.A.name());
	    }
	    break;
	case 12:
	    variables.setDay12(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		variables.setDayc12(AttendanceStatus.P.name());
	    } else {
		variables.setDayc12(AttendanceStatus.A.name());
	    }
	    break;
	case 13:
	    variables.setDay13(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		variables.setDayc13(AttendanceStatus.P.name());
	    } else {
		variables.setDayc13(AttendanceStatus.A.name());
	    }
	    break;
	case 14:
	    variables.setDay14(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		variables.setDayc14(AttendanceStatus.P.name());
	    } else {
		variables.setDayc14(AttendanceStatus.A.name());
	    }
	    break;
	case 15:
	    variables.setDay15(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		variables.setDayc15(AttendanceStatus.P.name());
	    } else {
		variables.setDayc15(AttendanceStatus.A.name());
	    }
	    break;
	case 16:
	    variables.setDay16(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		variables.setDayc16(AttendanceStatus.P.name());
	    } else {
		variables.setDayc16(AttendanceStatus.A.name());
	    }
	    break;
	case 17:
	    variables.setDay17(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		variables.setDayc17(AttendanceStatus.P.name());
	    } else {
		variables.setDayc17(AttendanceStatus.A.name());
	    }
	    break;
	case 18:
	    variables.setDay18(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		variables.setDayc18(AttendanceStatus.P.name());
	    } else {
		variables.setDayc18(AttendanceStatus.A.name());
	    }
	    break;
	case 19:
	    variables.setDay19(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		variables.setDayc19(AttendanceStatus.P.name());
	    } else {
		variables.setDayc19(AttendanceStatus.A.name());
	    }
	    break;
	case 20:
	    variables.setDay20(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		variables.setDayc20(AttendanceStatus.P.name());
	    } else {
		variables.setDayc20(AttendanceStatus.A.name());
	    }
	    break;
	case 21:
	    variables.setDay21(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		variables.setDayc21(AttendanceStatus.P.name());
	    } else {
		variables.setDayc21(AttendanceStatus.A.name());
	    }
	    break;
	case 22:
	    variables.setDay22(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		variables.setDayc22(AttendanceStatus.P.name());
	    } else {
		variables.setDayc22(AttendanceStatus.A.name());
	    }
	    break;
	case 23:
	    variables.setDay23(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		variables.setDayc23(AttendanceStatus.P.name());
	    } else {
		variables.setDayc23(AttendanceStatus.A.name());
	    }
	    break;
	case 24:
	    variables.setDay24(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		variables.setDayc24(AttendanceStatus.P.name());
	    } else {
		variables.setDayc24(AttendanceStatus.A.name());
	    }
	    break;
	case 25:
	    variables.setDay25(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		variables.setDayc25(AttendanceStatus.P.name());
	    } else {
		variables.setDayc25(AttendanceStatus.A.name());
	    }
	    break;
	case 26:
	    variables.setDay26(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		variables.setDayc26(AttendanceStatus.P.name());
	    } else {
		variables.setDayc26(AttendanceStatus.A.name());
	    }
	    break;
	case 27:
	    variables.setDay27(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		variables.setDayc27(AttendanceStatus.P.name());
	    } else {
		variables.setDayc27(AttendanceStatus.A.name());
	    }
	    break;
	case 28:
	    variables.setDay28(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		variables.setDayc28(AttendanceStatus.P.name());
	    } else {
		variables.setDayc28(AttendanceStatus.A.name());
	    }
	    break;
	// In February of a common year no date reaches case 29. Day29 and Dayc29 keep their earlier
	// values, and the same holds for cases 30 and 31 in every February.
	case 29:
	    variables.setDay29(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		variables.setDayc29(AttendanceStatus.P.name());
	    } else {
		variables.setDayc29(AttendanceStatus.A.name());
	    }
	    break;
	case 30:
	    variables.setDay30(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		variables.setDayc30(AttendanceStatus.P.name());
	    } else {
		variables.setDayc30(AttendanceStatus.A.name());
	    }
	    break;
	case 31:
	    // Only months of 31 days reach this case. In a 30-day month this method never writes Day31
	    // or Dayc31.
	    variables.setDay31(currentDate.dayOfMonth().getAsString());
	    if (nextDate.isEqual(currentDate)) {
		variables.setDayc31(AttendanceStatus.P.name());
	    } else {
		variables.setDayc31(AttendanceStatus.A.name());
	    }
	    // Joda cannot produce a day outside 1..31, so every call that gets this far writes exactly
	    // one pair before leaving the switch.
	    break;
	}

    }

    /**
     * Writes the column heading for currentDate's day of month into the matching DayN slot of
     * vars. Only that one slot is touched.
     */
    public static void buildHeaderDays(LocalDate currentDate, DayVariables vars) {
	// A null currentDate throws NullPointerException here, before vars is touched. Because the day
	// is always 1..31, exactly one case runs on each call.
	int day = currentDate.dayOfMonth().get();
	// Example: a Wednesday the 23rd reaches case 23 and sets Day23 to "23 Wed" in an English
	// locale. Only the DayN text is written. The DayDateN field that buildHeaderForOjtDays fills
	// is left alone, so a Date already in that slot can sit beside text for another date.
	switch (day) {
	case 1:
	    // The heading is the non-padded day number, a space, then the short weekday name in the
	    // default locale. For example, day 5 on a Sunday becomes "5 Sun" in an English locale.
	    // Every case below builds the same string into its own slot.
	    vars.setDay1(currentDate.dayOfMonth().getAsString() + " "
		    + currentDate.dayOfWeek().getAsShortText());
	    // The break stops the next case from also overwriting Day2 with this date's heading.
	    break;
	case 2:
	    vars.setDay2(currentDate.dayOfMonth().getAsString() + " "
		    + currentDate.dayOfWeek().getAsShortText());
	    break;
	case 3:
	    vars.setDay3(currentDate.dayOfMonth().getAsString() + " "
		    + currentDate.dayOfWeek().getAsShortText());
	    break;
	case 4:
	    vars.setDay4(currentDate.dayOfMonth().getAsString() + " "
		    + currentDate.dayOfWeek().getAsShortText());
	    break;
	case 5:
	    vars.setDay5(currentDate.dayOfMonth().getAsString() + " "
		    + currentDate.dayOfWeek().getAsShortText());
	    break;
	case 6:
	    vars.setDay6(currentDate.dayOfMonth().getAsString() + " "
		    + currentDate.dayOfWeek().getAsShortText());
	    break;
	case 7:
	    vars.setDay7(currentDate.dayOfMonth().getAsString() + " "
		    + currentDate.dayOfWeek().getAsShortText());
	    break;
	case 8:
	    vars.setDay8(currentDate.dayOfMonth().getAsString() + " "
		    + currentDate.dayOfWeek().getAsShortText());
	    break;
	case 9:
	    vars.setDay9(currentDate.dayOfMonth().getAsString() + " "
		    + currentDate.dayOfWeek().getAsShortText());
	    break;
	case 10:
	    vars.setDay10(currentDate.dayOfMonth().getAsString() + " "
		    + currentDate.dayOfWeek().getAsShortText());
	    break;
	case 11:
	    vars.setDay11(currentDate.dayOfMonth().getAsString() + " "
		    + currentDate.dayOfWeek().getAsShortText());
	    break;
	case 12:
	    vars.setDay12(currentDate.dayOfMonth().getAsString() + " "
		    + currentDate.dayOfWeek().getAsShortText());
	    break;
	case 13:
	    vars.setDay13(currentDate.dayOfMonth().getAsString() + " "
		    + currentDate.dayOfWeek().getAsShortText());
	    break;
	case 14:
	    vars.setDay14(currentDate.dayOfMonth().getAsString() + " "
		    + currentDate.dayOfWeek().getAsShortText());
	    break;
	case 15:
	    vars.setDay15(currentDate.dayOfMonth().getAsString() + " "
		    + currentDate.dayOfWeek().getAsShortText());
	    break;
	case 16:
	    vars.setDay16(currentDate.dayOfMonth().getAsString() + " "
		    + currentDate.dayOfWeek().getAsShortText());
	    break;
	case 17:
	    vars.setDay17(currentDate.dayOfMonth().getAsString() + " "
		    + currentDate.dayOfWeek().getAsShortText());
	    break;
	case 18:
	    vars.setDay18(currentDate.dayOfMonth().getAsString() + " "
		    + currentDate.dayOfWeek().getAsShortText());
	    break;
	case 19:
	    vars.setDay19(currentDate.dayOfMonth().getAsString() + " "
		    + currentDate.dayOfWeek().getAsShortText());
	    break;
	case 20:
	    vars.setDay20(currentDate.dayOfMonth().getAsString() + " "
		    + currentDate.dayOfWeek().getAsShortText());
	    break;
	case 21:
	    vars.setDay21(currentDate.dayOfMonth().getAsString() + " "
		    + currentDate.dayOfWeek().getAsShortText());
	    break;
	case 22:
	    vars.setDay22(currentDate.dayOfMonth().getAsString() + " "
		    + currentDate.dayOfWeek().getAsShortText());
	    break;
	case 23:
	    vars.setDay23(currentDate.dayOfMonth().getAsString() + " "
		    + currentDate.dayOfWeek().getAsShortText());
	    break;
	case 24:
	    vars.setDay24(currentDate.dayOfMonth().getAsString() + " "
		    + currentDate.dayOfWeek().getAsShortText());
	    break;
	case 25:
	    vars.setDay25(currentDate.dayOfMonth().getAsString() + " "
		    + currentDate.dayOfWeek().getAsShortText());
	    break;
	case 26:
	    vars.setDay26(currentDate.dayOfMonth().getAsString() + " "
		    + currentDate.dayOfWeek().getAsShortText());
	    break;
	case 27:
	    vars.setDay27(currentDate.dayOfMonth().getAsString() + " "
		    + currentDate.dayOfWeek().getAsShortText());
	    break;
	case 28:
	    vars.setDay28(currentDate.dayOfMonth().getAsString() + " "
		    + currentDate.dayOfWeek().getAsShortText());
	    break;
	// Every month except February in a common year reaches case 29. A 28-day February header
	// therefore leaves Day29 to Day31 untouched.
	case 29:
	    vars.setDay29(currentDate.dayOfMonth().getAsString() + " "
		    + currentDate.dayOfWeek().getAsShortText());
	    break;
	case 30:
	    vars.setDay30(currentDate.dayOfMonth().getAsString() + " "
		    + currentDate.dayOfWeek().getAsShortText());
	    break;
	case 31:
	    vars.setDay31(currentDate.dayOfMonth().getAsString() + " "
		    + currentDate.dayOfWeek().getAsShortText());
	    break;
	}

    }

    /**
     * Writes a heading for currentDate into the slot for its day of month. It stores both the text
     * form and the Date itself, so later code can get either from the same slot. Two dates with
     * the same day number in different months land in the same slot, and the later call wins.
     */
    public static synchronized void buildHeaderForOjtDays(Date currentDate, DayVariables vars) {
	// Calendar.getInstance uses the default time zone and locale. The day of month, and so the
	// slot, is therefore the one seen in the JVM's default zone.
	Calendar cal = Calendar.getInstance();
	// setTime with a null currentDate throws NullPointerException, so a null date writes nothing.
	// Both this method and buildHeaderForOjtDaysAccrossMotnhs lock the DateIterator class object,
	// so calls to either one run one at a time while they use dateFormat.
	cal.setTime(currentDate);
	// DAY_OF_MONTH is 1..31 for the Gregorian calendar that getInstance normally returns, so the
	// switch has no default branch.
	int day = cal.get(Calendar.DAY_OF_MONTH);
	// Example: a Date whose day in the default zone is the 9th reaches case 9. It stores text
	// beginning "09/" in Day9 and the Date itself in DayDate9.
	switch (day) {
	case 1:
	    // The heading text follows the shared "dd/MM/yyyy" pattern, zero-padded. Day 5 of month 3
	    // comes out as "05/03/" followed by the four-digit year. Each case below pairs this text
	    // with the matching DayDateN field.
	    vars.setDay1(dateFormat.format(currentDate));
	    // Text and Date are written to the same index in each case. After a call, DayN and
	    // DayDateN for that slot describe the same date.
	    vars.setDayDate1(currentDate);
	    // The break keeps this date out of slot 2. Without it, every later case would also run and
	    // overwrite slots 2 to 31 with this one date.
	    break;
	case 2:
	    // The case number comes from a Calendar built in the default zone at call time. The "dd"
	    // in the text comes from dateFormat's own zone, which was set when the class loaded. Both
	    // start as the JVM default.
	    vars.setDay2(dateFormat.format(currentDate));
	    vars.setDayDate2(currentDate);
	    break;
	case 3:
	    vars.setDay3(dateFormat.format(currentDate));
	    vars.setDayDate3(currentDate);
	    break;
	case 4:
	    vars.setDay4(dateFormat.format(currentDate));
	    vars.setDayDate4(currentDate);
	    break;
	case 5:
	    vars.setDay5(dateFormat.format(currentDate));
	    vars.setDayDate5(currentDate);
	    break;
	case 6:
	    vars.setDay6(dateFormat.format(currentDate));
	    vars.setDayDate6(currentDate);
	    break;
	case 7:
	    vars.setDay7(dateFormat.format(currentDate));
	    vars.setDayDate7(currentDate);
	    break;
	case 8:
	    vars.setDay8(dateFormat.format(currentDate));
	    vars.setDayDate8(currentDate);
	    break;
	case 9:
	    vars.setDay9(dateFormat.format(currentDate));
	    vars.setDayDate9(currentDate);
	    break;
	case 10:
	    vars.setDay10(dateFormat.format(currentDate));
	    vars.setDayDate10(currentDate);
	    break;
	case 11:
	    vars.setDay11(dateFormat.format(currentDate));
	    vars.setDayDate11(currentDate);
	    break;
	case 12:
	    vars.setDay12(dateFormat.format(currentDate));
	    vars.setDayDate12(currentDate);
	    break;
	case 13:
	    vars.setDay13(dateFormat.format(currentDate));
	    vars.setDayDate13(currentDate);
	    break;
	case 14:
	    vars.setDay14(dateFormat.format(currentDate));
	    vars.setDayDate14(currentDate);
	    break;
	case 15:
	    vars.setDay15(dateFormat.format(currentDate));
	    vars.setDayDate15(currentDate);
	    break;
	case 16:
	    vars.setDay16(dateFormat.format(currentDate));
	    vars.setDayDate16(currentDate);
	    break;
	case 17:
	    vars.setDay17(dateFormat.format(currentDate));
	    vars.setDayDate17(currentDate);
	    break;
	case 18:
	    vars.setDay18(dateFormat.format(currentDate));
	    vars.setDayDate18(currentDate);
	    break;
	case 19:
	    vars.setDay19(dateFormat.format(currentDate));
	    vars.setDayDate19(currentDate);
	    break;
	case 20:
	    vars.setDay20(dateFormat.format(currentDate));
	    vars.setDayDate20(currentDate);
	    break;
	case 21:
	    vars.setDay21(dateFormat.format(currentDate));
	    vars.setDayDate21(currentDate);
	    break;
	case 22:
	    vars.setDay22(dateFormat.format(currentDate));
	    vars.setDayDate22(currentDate);
	    break;
	case 23:
	    vars.setDay23(dateFormat.format(currentDate));
	    vars.setDayDate23(currentDate);
	    break;
	case 24:
	    vars.setDay24(dateFormat.format(currentDate));
	    vars.setDayDate24(currentDate);
	    break;
	case 25:
	    vars.setDay25(dateFormat.format(currentDate));
	    vars.setDayDate25(currentDate);
	    break;
	case 26:
	    vars.setDay26(dateFormat.format(currentDate));
	    vars.setDayDate26(currentDate);
	    break;
	case 27:
	    vars.setDay27(dateFormat.format(currentDate));
	    vars.setDayDate27(currentDate);
	    break;
	case 28:
	    vars.setDay28(dateFormat.format(currentDate));
	    vars.setDayDate28(currentDate);
	    break;
	case 29:
	    vars.setDay29(dateFormat.format(currentDate));
	    vars.setDayDate29(currentDate);
	    break;
	case 30:
	    vars.setDay30(dateFormat.format(currentDate));
	    vars.setDayDate30(currentDate);
	    break;
	// Only months of 31 days reach this case. For shorter months Day31 and DayDate31 stay as the
	// caller left them.
	case 31:
	    vars.setDay31(dateFormat.format(currentDate));
	    vars.setDayDate31(currentDate);
	    // The last case ends the switch. Each call has written exactly one text and Date pair.
	    break;
	}

    }

    /**
     * Unlike buildHeaderForOjtDays, the slot here does not depend on the date. Each call fills the
     * first DayN slot that is still null, so a range running over a month boundary gets
     * consecutive columns instead of colliding on day numbers. Column order is the order of the
     * calls, so the caller must pass dates in the sequence the columns should appear. vars must
     * start with its DayN fields null, or the earlier slots are taken as already used.
     */
    public static synchronized void buildHeaderForOjtDaysAccrossMotnhs(Date currentDate,
	    DayVariables vars) {
	Calendar cal = Calendar.getInstance();
	// A null currentDate fails here with NullPointerException before any slot is checked, so vars
	// is left unchanged.
	cal.setTime(currentDate);
	// The slots are checked strictly from 1 upward. A non-null DayN anywhere pushes the next date
	// past it, and only getDayN is checked. A slot whose DayDateN is set while DayN is null still
	// counts as free and is overwritten.
	if (vars.getDay1() == null) {
	    // Same "dd/MM/yyyy" text and Date pairing as buildHeaderForOjtDays, so both header
	    // builders fill vars in the same shape.
	    vars.setDay1(dateFormat.format(currentDate));
	    vars.setDayDate1(currentDate);
	} else if (vars.getDay2() == null) {
	    vars.setDay2(dateFormat.format(currentDate));
	    vars.setDayDate2(currentDate);
	} else if (vars.getDay3() == null) {
	    vars.setDay3(dateFormat.format(currentDate));
	    vars.setDayDate3(currentDate);
	} else if (vars.getDay4() == null) {
	    vars.setDay4(dateFormat.format(currentDate));
	    vars.setDayDate4(currentDate);
	} else if (vars.getDay5() == null) {
	    vars.setDay5(dateFormat.format(currentDate));
	    vars.setDayDate5(currentDate);
	} else if (vars.getDay6() == null) {
	    vars.setDay6(dateFormat.format(currentDate));
	    vars.setDayDate6(currentDate);
	} else if (vars.getDay7() == null) {
	    vars.setDay7(dateFormat.format(currentDate));
	    vars.setDayDate7(currentDate);
	} else if (vars.getDay8() == null) {
	    vars.setDay8(dateFormat.format(currentDate));
	    vars.setDayDate8(currentDate);
	} else if (vars.getDay9() == null) {
	    vars.setDay9(dateFormat.format(currentDate));
	    vars.setDayDate9(currentDate);
	} else if (vars.getDay10() == null) {
	    vars.setDay10(dateFormat.format(currentDate));
	    vars.setDayDate10(currentDate);
	} else if (vars.getDay11() == null) {
	    vars.setDay11(dateFormat.format(currentDate));
	    vars.setDayDate11(currentDate);
	} else if (vars.getDay12() == null) {
	    vars.setDay12(dateFormat.format(currentDate));
	    vars.setDayDate12(currentDate);
	} else if (vars.getDay13() == null) {
	    vars.setDay13(dateFormat.format(currentDate));
	    vars.setDayDate13(currentDate);
	} else if (vars.getDay14() == null) {
	    vars.setDay14(dateFormat.format(currentDate));
	    vars.setDayDate14(currentDate);
	} else if (vars.getDay15() == null) {
	    vars.setDay15(dateFormat.format(currentDate));
	    vars.setDayDate15(currentDate);
	} else if (vars.getDay16() == null) {
	    vars.setDay16(dateFormat.format(currentDate));
	    vars.setDayDate16(currentDate);
	} else if (vars.getDay17() == null) {
	    vars.setDay17(dateFormat.format(currentDate));
	    vars.setDayDate17(currentDate);
	} else if (vars.getDay18() == null) {
	    vars.setDay18(dateFormat.format(currentDate));
	    vars.setDayDate18(currentDate);
	} else if (vars.getDay19() == null) {
	    vars.setDay19(dateFormat.format(currentDate));
	    vars.setDayDate19(currentDate);
	} else if (vars.getDay20() == null) {
	    vars.setDay20(dateFormat.format(currentDate));
	    vars.setDayDate20(currentDate);
	} else if (vars.getDay21() == null) {
	    vars.setDay21(dateFormat.format(currentDate));
	    vars.setDayDate21(currentDate);
	} else if (vars.getDay22() == null) {
	    vars.setDay22(dateFormat.format(currentDate));
	    vars.setDayDate22(currentDate);
	} else if (vars.getDay23() == null) {
	    vars.setDay23(dateFormat.format(currentDate));
	    vars.setDayDate23(currentDate);
	} else if (vars.getDay24() == null) {
	    vars.setDay24(dateFormat.format(currentDate));
	    vars.setDayDate24(currentDate);
	} else if (vars.getDay25() == null) {
	    vars.setDay25(dateFormat.format(currentDate));
	    vars.setDayDate25(currentDate);
	} else if (vars.getDay26() == null) {
	    vars.setDay26(dateFormat.format(currentDate));
	    vars.setDayDate26(currentDate);
	} else if (vars.getDay27() == null) {
	    vars.setDay27(dateFormat.format(currentDate));
	    vars.setDayDate27(currentDate);
	} else if (vars.getDay28() == null) {
	    vars.setDay28(dateFormat.format(currentDate));
	    vars.setDayDate28(currentDate);
	} else if (vars.getDay29() == null) {
	    vars.setDay29(dateFormat.format(currentDate));
	    vars.setDayDate29(currentDate);
	} else if (vars.getDay30() == null) {
	    vars.setDay30(dateFormat.format(currentDate));
	    vars.setDayDate30(currentDate);
	} else if (vars.getDay31() == null) {
	    // Example: a 31-day range starting on the 16th of a 31-day month puts the 16th in Day1,
	    // the 31st in Day16, the next month's 1st in Day17, and its 15th in Day31.
	    vars.setDay31(dateFormat.format(currentDate));
	    vars.setDayDate31(currentDate);
	}

    }

}
