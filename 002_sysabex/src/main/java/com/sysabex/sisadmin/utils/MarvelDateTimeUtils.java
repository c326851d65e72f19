/*
 * Date and time helpers built on Joda-Time and java.util.Calendar. Several methods take the hour,
 * minute and second fields of a Joda Period between two DateTimes, either as numbers or as
 * zero-padded strings. formatTotalDurationTime normalises an hour/minute/second array into an
 * "HHHrs MMMin SSSec" label. fetchDateBetweenTwoDate lists every day in a range, and
 * fetchFirstDateBetweenFinancialYear uses that list to keep only the first-of-month dates within a
 * school's profile period. Every member is static and no state is shared between calls.
 */
package com.sysabex.sisadmin.utils;

import com.sysabex.sisadmin.entity.School;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.annotation.PostConstruct;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class MarvelDateTimeUtils {

    private static String dateFormat = "yyyy-MM-DD";
    
    /**
     * Only the hours, minutes and seconds fields of the period are summed, so whole days, weeks,
     * months and years between the instants are not counted. For example, 08:00 to 10:30 on the
     * next day gives a period of 1 day, 2 hours and 30 minutes, and this returns 2*3600 + 30*60 =
     * 9000.
     */
    public static long getTotalTimeDifference(DateTime starttime, DateTime stoptime) {
        long totalDur = 0;
        Period p = new Period(starttime, stoptime);
        long hours = p.getHours();
        long mins = p.getMinutes();
        long sec = p.getSeconds();
        totalDur = hours * 3600 + mins * 60 + sec;
        return totalDur;
    }
    
    /**
     * Returns the same three period fields as getTotalTimeDifference, unsummed, in the order
     * {hours, minutes, seconds}. That layout is the one formatTotalDurationTime expects.
     */
    public static long[] getTotalTimeDifferencePlus(DateTime starttime, DateTime stoptime) {
        long[] totalDur = new long[3];
        Period p = new Period(starttime, stoptime);
        totalDur[0] = p.getHours();
        totalDur[1] = p.getMinutes();
        totalDur[2] = p.getSeconds();
        return totalDur;
    }
    
    /**
     * Builds "HH:mm:ss" from the deprecated Date getters, which use the default time zone.
     */
    public static String getTime(Date currenttime) {
        String currTime = null;
        String hou = new String("" + currenttime.getHours());
        String min = new String("" + currenttime.getMinutes());
        String sec = new String("" + currenttime.getSeconds());
        if (hou.length() == 1) {
            currTime = "0" + hou + ":" + min + ":" + sec;
        } else if (min.length() == 1) {
            currTime = hou + ":" + "0" + min + ":" + sec;
        } else if (sec.length() == 1) {
            currTime = hou + ":" + min + ":" + "0" + sec;
        } else {
            currTime = hou + ":" + min + ":" + sec;
        }
        // This second chain handles every mix of one- and two-digit parts, so it always replaces
        // the value chosen above. Each part ends up two digits wide, e.g. 9, 5 and 7 give
        // "09:05:07".
        if (hou.length() == 1 && min.length() == 1 && sec.length() == 1) {
            currTime = "0" + hou + ":" + "0" + min + ":" + "0" + sec;
        } else if (hou.length() == 1 && min.length() == 2 && sec.length() == 2) {
            currTime = "0" + hou + ":" + min + ":" + sec;
        } else if (min.length() == 1 && sec.length() == 2 && hou.length() == 2) {
            currTime = hou + ":" + "0" + min + ":" + sec;
        } else if (sec.length() == 1 && min.length() == 2 && hou.length() == 2) {
            currTime = hou + ":" + min + ":" + "0" + sec;
        } else if (hou.length() == 1 && min.length() == 2 && sec.length() == 1) {
            currTime = "0" + hou + ":" + min + ":" + "0" + sec;
        } else if (min.length() == 1 && sec.length() == 1 && hou.length() == 2) {
            currTime = hou + ":" + "0" + min + ":" + "0" + sec;
        } else if (sec.length() == 1 && hou.length() == 1 && min.length() == 2) {
            currTime = "0" + hou + ":" + min + ":" + "0" + sec;
        } else if (hou.length() == 1 && min.length() == 1) {
            currTime = "0" + hou + ":" + "0" + min + ":" + sec;
        } else if (min.length() == 1 && sec.length() == 1) {
            currTime = hou + ":" + "0" + min + ":" + "0" + sec;
        } else if (hou.length() == 1 && sec.length() == 1) {
            currTime = "0" + hou + ":" + min + ":" + "0" + sec;
        } else {
            currTime = hou + ":" + min + ":" + sec;
        }
        return currTime;
    }

    /**
     * getHour, getMinute and getSecond each return a single field of the Period, so each value
     * stays below the next larger unit rather than being a total.
     */
    public static long getHour(DateTime starttime, DateTime stoptime) {
        Period p = new Period(starttime, stoptime);
        return p.getHours();
    }

    public static long getMinute(DateTime starttime, DateTime stoptime) {
        Period p = new Period(starttime, stoptime);
        return p.getMinutes();
    }

    public static long getSecond(DateTime starttime, DateTime stoptime) {
        Period p = new Period(starttime, stoptime);
        return p.getSeconds();
    }

    /**
     * Same padding as getTime, applied to the period's hour, minute and second fields, e.g. a 1h
     * 2m 30s gap gives "01:02:30".
     */
    public static String getTotalTimeDiff(DateTime starttime, DateTime stoptime) {
        String totalTime = null;
        Period p = new Period(starttime, stoptime);
        String hou = new String("" + p.getHours());
        String min = new String("" + p.getMinutes());
        String sec = new String("" + p.getSeconds());
        if (hou.length() == 1) {
            totalTime = "0" + hou + ":" + min + ":" + sec;
        } else if (min.length() == 1) {
            totalTime = hou + ":" + "0" + min + ":" + sec;
        } else if (sec.length() == 1) {
            totalTime = hou + ":" + min + ":" + "0" + sec;
        } else {
            totalTime = hou + ":" + min + ":" + sec;
        }
        if (hou.length() == 1 && min.length() == 1 && sec.length() == 1) {
            totalTime = "0" + hou + ":" + "0" + min + ":" + "0" + sec;
        } else if (hou.length() == 1 && min.length() == 2 && sec.length() == 2) {
            totalTime = "0" + hou + ":" + min + ":" + sec;
        } else if (min.length() == 1 && sec.length() == 2 && hou.length() == 2) {
            totalTime = hou + ":" + "0" + min + ":" + sec;
        } else if (sec.length() == 1 && min.length() == 2 && hou.length() == 2) {
            totalTime = hou + ":" + min + ":" + "0" + sec;
        } else if (hou.length() == 1 && min.length() == 2 && sec.length() == 1) {
            totalTime = "0" + hou + ":" + min + ":" + "0" + sec;
        } else if (min.length() == 1 && sec.length() == 1 && hou.length() == 2) {
            totalTime = hou + ":" + "0" + min + ":" + "0" + sec;
        } else if (sec.length() == 1 && hou.length() == 1 && min.length() == 2) {
            totalTime = "0" + hou + ":" + min + ":" + "0" + sec;
        } else if (hou.length() == 1 && min.length() == 1) {
            totalTime = "0" + hou + ":" + "0" + min + ":" + sec;
        } else if (min.length() == 1 && sec.length() == 1) {
            totalTime = hou + ":" + "0" + min + ":" + "0" + sec;
        } else if (hou.length() == 1 && sec.length() == 1) {
            totalTime = "0" + hou + ":" + min + ":" + "0" + sec;
        } else {
            totalTime = hou + ":" + min + ":" + sec;
        }
        return totalTime;
    }

    /**
     * Days.daysBetween counts only complete days, so 1 day and 23 hours gives 1. The result is
     * negative when stoptime is before starttime.
     */
    public static int getTotalDays(DateTime starttime, DateTime stoptime) {
        int totalDays = 0;
        totalDays = Days.daysBetween(starttime, stoptime).getDays();
        return totalDays;
    }

    /**
     * Expects {hours, minutes, seconds} with at least three elements and changes the caller's
     * array in place. An empty array returns null.
     */
    public static String formatTotalDurationTime(long[] totalDur) {
        String updatedTime = null;
        if (totalDur.length != 0) {
            // the days' seconds and minutes, added up, carry into minutes and hours
            totalDur[1] += totalDur[2] / 60;
            // Worked carry: {1, 75, 130} becomes minutes 77 and seconds 10, then hours 2 and
            // minutes 17, which prints as "02Hrs 17Min 10Sec".
            totalDur[2] %= 60;
            totalDur[0] += totalDur[1] / 60;
            totalDur[1] %= 60;
            String hou = new String("" + totalDur[0]);
            String min = new String("" + totalDur[1]);
            String sec = new String("" + totalDur[2]);
            // Pads a single one-digit part. The chain below overrides this when two or three parts
            // are one digit wide.
            if (hou.length() == 1) {
                updatedTime = "0" + hou + "Hrs " + min + "Min " + sec + "Sec";
            } else if (min.length() == 1) {
                updatedTime = hou + "Hrs " + "0" + min + "Min " + sec + "Sec";
            } else if (sec.length() == 1) {
                updatedTime = hou + "Hrs " + min + "Min " + "0" + sec + "Sec";
            } else {
                updatedTime = hou + "Hrs " + min + "Min " + sec + "Sec";
            }
            if (hou.length() == 1 && min.length() == 1 && sec.length() == 1) {
                updatedTime = "0" + hou + "Hrs " + "0" + min + "Min " + "0" + sec + "Sec";
            } else if (hou.length() == 1 && min.length() == 1) {
                updatedTime = "0" + hou + "Hrs " + "0" + min + "Min " + sec + "Sec";
            } else if (min.length() == 1 && sec.length() == 1) {
                updatedTime = hou + "Hrs " + "0" + min + "Min " + "0" + sec + "Sec";
            } else if (hou.length() == 1 && sec.length() == 1) {
                updatedTime = "0" + hou + "Hrs " + min + "Min " + "0" + sec + "Sec";
            }
        }

        return updatedTime;
    }
    
    /**
     * Prints the date as four-digit year, two-digit month and two-digit day, separated by hyphens.
     */
    public static String getFormatedDate(LocalDate date){
    	DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
    	return fmt.print(date);
    }
    
    @PostConstruct
    public static List<DateTime> fetchFirstDateBetweenFinancialYear(School school){
    	// The profile's from and to dates bound the period that is scanned.
    	DateTime prfilefromDate = new DateTime(school.getProfile().getProfileFromDate());
    	DateTime prfiletoDate = new DateTime(school.getProfile().getProfileToDate());
    	List<DateTime> resultTime = new ArrayList<DateTime> ();
    	List<Date> dates = new ArrayList<Date> ();
    	resultTime = new ArrayList<DateTime> ();
    	dates = fetchDateBetweenTwoDate(prfilefromDate.toDate(),prfiletoDate.toDate());
    	// Each day in the range keeps the time of day of the profile start date. Only days falling
    	// on the 1st are kept, e.g. April 1 to March 31 of the next year yields twelve dates.
    	for(final Date date :dates){
    		DateTime result = new DateTime(date);
    		if(result.getDayOfMonth() == 1){
    			resultTime.add(result);
    		}
    		
    	}
    	return resultTime;
    }
    
    /**
     * Steps one calendar day at a time from fromDate in the default time zone, keeping fromDate's
     * time of day.
     */
    public static List<Date> fetchDateBetweenTwoDate(Date fromDate,Date toDate){
    	List<Date> dates = new ArrayList<Date> ();
    	Calendar calender = Calendar.getInstance();
    	calender.setTime(fromDate);
    	// The comparison is strict, so toDate itself is never added inside the loop.
    	while(calender.getTime().before(toDate)){
    		Date resultdate = calender.getTime();
    		dates.add(resultdate);
    		calender.add(Calendar.DATE,1);
    	}
    	// toDate is always appended last, so equal dates give a one-element list, and a fromDate
    	// after toDate gives just [toDate].
    	dates.add(toDate);
    	return dates;
    }

}
