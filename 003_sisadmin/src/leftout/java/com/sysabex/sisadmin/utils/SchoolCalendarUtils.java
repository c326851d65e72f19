/*
 * Static date helpers for school-year fees, age and promotion checks, built on java.util.Calendar
 * in the default time zone and locale. isStudentJoinedCurrentYear tests whether a date lies
 * strictly inside a school year. Both month-difference methods rely on that test and return 0 for
 * dates outside the year. Other helpers map fee months to academic offsets, compare adjacent
 * school years, and strip or set times of day.
 */
package com.sysabex.sisadmin.utils;

import com.sysabex.sisadmin.entity.FeeAmount;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class SchoolCalendarUtils {
	
	public static double totalFeeAmount(List<FeeAmount> feeList) {
		double totalAmount = 0;
		for(FeeAmount feeAmount :feeList ) {
			// An empty list gives 0; a null list, element or amount throws NullPointerException.
			totalAmount = totalAmount +   feeAmount.getAmount().doubleValue();
		}
		
		return totalAmount;
	}
 	
	public static boolean isStudentJoinedCurrentYear(Date admissionDate, 
			Date schoolYearStartDate, Date schoolYearEndDate) {
		boolean isJoined = false;
		Calendar sCal = Calendar.getInstance();
		sCal.setTime(schoolYearStartDate);
		Calendar eCal = Calendar.getInstance();
		eCal.setTime(schoolYearEndDate);
		Calendar admDateCal = Calendar.getInstance();
		admDateCal.setTime(admissionDate);
		
	 	// Both comparisons are strict, so a date exactly at the start or end instant does not
	 	// count as inside the year.
	 	if(( admDateCal.after(sCal)) && (admDateCal.before(eCal))) {
	 			isJoined = true;
	 	}
	 	return isJoined;
	}
	
	public static int admissionMonthDifference(Date admissionDate, 
			Date schoolYearStartDate, Date schoolYearEndDate) {
		//Calendar Months starts from 0 to 11
		int monthDifferece = 0;		
		Calendar sCal = Calendar.getInstance();
		sCal.setTime(schoolYearStartDate);
		Calendar admDateCal = Calendar.getInstance();
		admDateCal.setTime(admissionDate);		
		
		if( isStudentJoinedCurrentYear( admissionDate, schoolYearStartDate, schoolYearEndDate)) {
				// Calendar months are 0-based, but only differences are taken; for a June 2013
				// start and a September 2013 admission the result is 0*12 + 8 - 5 = 3.
				monthDifferece =  (admDateCal.get(Calendar.YEAR) - sCal.get(Calendar.YEAR)) * 12 + admDateCal.get(Calendar.MONTH) - sCal.get(Calendar.MONTH);	 			
		} 
	 	return monthDifferece;
	}
		
	public static int leavingMonthDifference(Date leavingDate, 
			Date schoolYearStartDate, Date schoolYearEndDate) {
		//Calendar Months starts from 0 to 11
		int monthDifferece = 0;		
		Calendar eCal = Calendar.getInstance();
		eCal.setTime(schoolYearEndDate);
		Calendar leavingDateCal = Calendar.getInstance();
		leavingDateCal.setTime(leavingDate);
		
		if( isStudentJoinedCurrentYear( leavingDate, schoolYearStartDate, schoolYearEndDate)) {
				// Counts the months from the leaving month to the year's end month; leaving in
				// November 2013 with a March 2014 end gives 1*12 + 2 - 10 = 4.
				monthDifferece =  (eCal.get(Calendar.YEAR) - leavingDateCal.get(Calendar.YEAR)) * 12 + eCal.get(Calendar.MONTH) - leavingDateCal.get(Calendar.MONTH);
		} 
	 	return monthDifferece;
	}
	
		
	/**
	 * Returns the age as {years, months}.
	 */
    public static int[] getAge( Date dob , Date currentTime ) 
    { 
        Calendar bday = GregorianCalendar.getInstance();
        bday.setTime(dob);
        Calendar today = GregorianCalendar.getInstance();
        today.setTime(currentTime);
        
        // Only a message is printed; the computation still runs for a future date of birth.
        if( bday.after(today)) {
        	System.out.println("dob is in future");
        }

        int age = today.get( Calendar.YEAR ) - bday.get( Calendar.YEAR );
        System.out.println("dob:"+age);
        
        int month1 = today.get( Calendar.MONTH )+1;
        int month2 = bday.get( Calendar.MONTH )+1;
        int day1 = bday.get(Calendar.DAY_OF_MONTH);
        int day2 = today.get( Calendar.DAY_OF_MONTH );
        System.out.println("dob:"+month1 +" "+month2);
        int month =0;
        // The birthday month is still ahead this year; born in May and now February gives (2 - 5)
        // + 12 = 9 months and one year less.
        if ( month2 > month1 ) {
           month =  (month1 - month2) + 12;
           age--; 
        } else if ( month2 == month1 && day1 > day2 ) {
        	month = 12;
            age--;
        } else {
            month =  month1 - month2;
            System.out.println("dob months:"+ (month));
        }
        
        // A partial month is not counted; born on 20 March with today 10 June gives 3 months,
        // reduced to 2.
        if( day1 > day2) {
        	month--;
        }
        
        int[] ages = new int[2];
        ages[0] = age;
        ages[1] = month;
        return ages;
    }
	
	//Checks whether the promotion year is exactly one year before the current year
	public static boolean isPreviousYear(Date currentYearStartDate, Date currentYearEndDate, 
			Date promotionYearStartDate, Date promotionYearEndDate) {
		boolean isValid  = false;
		//School Year Start & End Calendar 
		Calendar currentYeareEndCal = Calendar.getInstance();
		currentYeareEndCal.setTime(currentYearEndDate);
		Calendar promotionYeareEndCal = Calendar.getInstance();
		promotionYeareEndCal.setTime(promotionYearEndDate);
		
		Calendar promotionYearStartCal = Calendar.getInstance();
		promotionYearStartCal.setTime(promotionYearStartDate);
		Calendar currentYearStartCal = Calendar.getInstance();
		currentYearStartCal.setTime(currentYearStartDate);
	 	
		// Both the start and the end of the promotion year must be earlier, and both must differ
		// by exactly one calendar year; June 2013–March 2014 against June 2014–March 2015 returns
		// true.
		if (promotionYearStartCal.before(currentYearStartCal)) {
			// now compute
			int diffYear1 = currentYearStartCal.get(Calendar.YEAR) - promotionYearStartCal.get(Calendar.YEAR);
			
			if (promotionYeareEndCal.before(currentYeareEndCal)) {
				int diffYear2 = currentYeareEndCal.get(Calendar.YEAR) - promotionYeareEndCal.get(Calendar.YEAR);
				
				if((diffYear1 ==1) && (diffYear2 == 1)) {
					isValid = true;	
				}
		
			}
		}
		
		return isValid;
	}

	//Checks whether the promotion year is exactly one year after the current year
	public static boolean isNextYear(Date currentYearStartDate,Date currentYearEndDate, 
			Date promotionYearStartDate, Date promotionYearEndDate) {
		boolean isValid  = false;
		
		//School Year Start & End Calendar 
		Calendar curretyeareEndCal = Calendar.getInstance();
		curretyeareEndCal.setTime(currentYearEndDate);
		Calendar currentyeareStartCal = Calendar.getInstance();
		currentyeareStartCal.setTime(currentYearStartDate);
		Calendar promotionyeareEndCal = Calendar.getInstance();
		promotionyeareEndCal.setTime(promotionYearEndDate);
		Calendar promotionyeareStartCal = Calendar.getInstance();
		promotionyeareStartCal.setTime(promotionYearStartDate);
		
		// Mirrors isPreviousYear: the promotion year's start and end must both be later by exactly
		// one calendar year.
		if (promotionyeareStartCal.after(currentyeareStartCal)) {
			// now compute
			int diffYear1 = promotionyeareStartCal.get(Calendar.YEAR) - currentyeareStartCal.get(Calendar.YEAR);
			
			if (promotionyeareEndCal.after(curretyeareEndCal)) {
				int diffYear2 = promotionyeareEndCal.get(Calendar.YEAR) - curretyeareEndCal.get(Calendar.YEAR);
				
				if((diffYear1 ==1) && (diffYear2 == 1)) {
					isValid = true;	
				}
		
			}
		}
		
		return isValid;
	}
	
	public static int getDateMonth(Date fromDate) {
		Calendar spToDateCal = Calendar.getInstance();
		spToDateCal.setTime(fromDate);
		// Returns a 0-based month, 0 for January through 11 for December.
		return spToDateCal.get(Calendar.MONTH);
	}
	
	public static int getDateYear(Date fromDate) {
		Calendar spToDateCal = Calendar.getInstance();
		spToDateCal.setTime(fromDate);
		return spToDateCal.get(Calendar.YEAR);
	}
	
		
	//Number of months from the academic start month (taken from fromDate) to feeMonthNo
	public static int getAcademicMonth(int feeMonthNo, Date fromDate) {
		
		// The +1 makes the start month 1-based, so feeMonthNo is expected as 1–12. With a June
		// start (6), fee month 3 gives (12 - 6) + 3 = 9 and fee month 8 gives 2.
		int startingAcademicMonth = getDateMonth(fromDate)+1;
		
		int resultMonth = 0;
		if(feeMonthNo < startingAcademicMonth) {
			resultMonth = (12 - startingAcademicMonth) + feeMonthNo;
  		} else {
  			resultMonth  = feeMonthNo - startingAcademicMonth;
  		}
		
		System.out.println("feeMonth: " + feeMonthNo + " diffMonth:" + resultMonth + 
				                " startMonth:" + startingAcademicMonth  +  " pfromDate:" + fromDate);
		
		return resultMonth;
	}
    
	public static Date addTime(Date date, int hour, int minutes) {
		Calendar cal = Calendar.getInstance();
				
		// A null date leaves the calendar at the current time, so the offset is applied to now.
		if (date != null)
			cal.setTime(date);
		// add normalises overflow, so adding 5 hours to 22:00 rolls into the next day.
		cal.add(Calendar.HOUR, hour);
		cal.add(Calendar.MINUTE, minutes);
		return cal.getTime();
	}

	public static Date addTime(Date date, int hour, int minutes, int millisecond) {
		
		Date d = getDateWithoutTime(date);
		
		Calendar cal = Calendar.getInstance();
		cal.setTime(d);
		// The hour is set on the 12-hour HOUR field of a midnight date whose AM_PM is AM; the
		// lenient calendar resolves 14 as 2 PM. Seconds stay zero from getDateWithoutTime.
		cal.set(Calendar.HOUR, hour);
		cal.set(Calendar.MINUTE, minutes);
		cal.set(Calendar.MILLISECOND, millisecond);
		
		return cal.getTime();
	}
	
	public static Date getDateWithoutTime(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
	    // Together with the clears, this yields the start of the date's day in the default time
	    // zone.
	    cal.set(Calendar.HOUR_OF_DAY, 0);
	    cal.clear(Calendar.MINUTE);
	    cal.clear(Calendar.SECOND);
	    cal.clear(Calendar.MILLISECOND);

	    return cal.getTime();
	}
	
	public static boolean validateDateYear(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// Both bounds are strict, so only years 2001 through 2049 are accepted.
		return ((cal.get(Calendar.YEAR) > 2000) && (cal.get(Calendar.YEAR) < 2050));
	}
	
	public static void main(String[] args) {

		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());
		// Months are 0-based here: 11 is December and 1 below is February. getAge then returns {2,
		// 10} for 28 Feb 2011 to 31 Dec 2013.
		cal.set(2013, 11, 31);
		
		Calendar dob = Calendar.getInstance();
		dob.set(2011, 1, 28 );
		int[] ages =  SchoolCalendarUtils.getAge(dob.getTime(), cal.getTime());
		System.out.println("Age: " + ages[0] +  " month:" + ages[1]);		
	}	
	
	public static String currentTime() {
		Date date = new Date();
		/* Calendar to get current time. */
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		/* Getting different fields of current time. */
		int hour = cal.get(Calendar.HOUR) == 0 ? 12 : cal.get(Calendar.HOUR);
		int minute = cal.get(Calendar.MINUTE);
		String AM_PM;
		if (cal.get(Calendar.AM_PM) == 0)
			AM_PM = "AM";
		else
			AM_PM = "PM";
		return hour + " : " + minute + " " + AM_PM + "";  
	}
}
