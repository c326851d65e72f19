/*
 * Static calendar arithmetic for school fees and enrolment. It sums fee amounts and tests whether
 * a date lies strictly inside a profile period. It also counts months between joining or leaving
 * and the period's bounds, computes age in years and months, and recognises the adjacent academic
 * year. All Calendar work uses the default time zone and locale, and no state is kept between
 * calls.
 */
package com.sysabex.sisadmin.utils;

import com.sysabex.sisadmin.entity.FeeAmount;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class SchoolCalendarUtils {
	
	/**
	 * Each amount is converted to double, so the total is subject to floating-point rounding. An
	 * empty list returns 0.
	 */
	public static double totalFeeAmount(List<FeeAmount> feeAmounts)
	{
		double totalAmount=0;
		for(FeeAmount feeAm:feeAmounts)
		{
			totalAmount+=feeAm.getAmount().doubleValue();
		}
		
		return totalAmount;
	}
	public static boolean isStudentJoinedCurrentYear(Date admissionYear,Date profileFromYear,Date profileToYear)
	{
		boolean joinedCurrentYear=false;
		
		 Calendar currentFrom = Calendar.getInstance();
		 currentFrom.setTime(profileFromYear);
		 Calendar currentTo = Calendar.getInstance();
		 currentTo.setTime(profileToYear);
		 Calendar joinYear = Calendar.getInstance();
		 joinYear.setTime(admissionYear);
		 
		 // Both bounds are exclusive to the millisecond, so a date equal to the profile start or
		 // end returns false.
		 if(joinYear.after(currentFrom) && joinYear.before(currentTo))
		 {
			 joinedCurrentYear=true;
		 }
		 
		return joinedCurrentYear;
	}
	
	public static int admissionMonthDifference(Date admissionYear,Date profileFromYear,Date profileToYear)
	{
		int month=0;
		
		
		 Calendar currentFrom = Calendar.getInstance();
		 currentFrom.setTime(profileFromYear);
		 Calendar joinYear = Calendar.getInstance();
		 joinYear.setTime(admissionYear);
		 
		 boolean isCurrent=isStudentJoinedCurrentYear(admissionYear, profileFromYear, profileToYear);
		 
		 if(isCurrent)
		 {
			 // Calendar.MONTH is zero-based, but both sides use it, so the difference is
			 // unaffected. For example, start 2023-04-01 and admission 2023-07-15 give 0*12 + 6 -
			 // 3 = 3. Dates outside the period return 0.
			 month=(joinYear.get(Calendar.YEAR)-currentFrom.get(Calendar.YEAR))*12+joinYear.get(Calendar.MONTH)-
						 currentFrom.get(Calendar.MONTH);
		 }
		return month;
		
	}
	
	public static int leavingMonthDifference(Date leavingYear,Date profileFromYear,Date profileToYear)
	{
		int month=0;
		
		 
		 Calendar currentTo = Calendar.getInstance();
		 currentTo.setTime(profileToYear);
		 Calendar leaveYear = Calendar.getInstance();
		 leaveYear.setTime(leavingYear);
		 boolean isCurrent=isStudentJoinedCurrentYear(leavingYear, profileFromYear, profileToYear);
		 
		 
		 if(isCurrent)
		 {
			 // Counts months from the leaving month to the period's end month. For example,
			 // leaving 2023-11-10 with an end of 2024-03-31 gives 1*12 + 2 - 10 = 4.
			 month=(currentTo.get(Calendar.YEAR)-leaveYear.get(Calendar.YEAR))*12+currentTo.get(Calendar.MONTH)-
					 leaveYear.get(Calendar.MONTH);
		 }
		return month;
		
	}
	
	/**
	 * Returns {years, months} between dob and academicDate. A dob after academicDate is only
	 * printed, not rejected.
	 */
	public static int[] getAge(Date dob, Date academicDate) {

	    Calendar caldob = GregorianCalendar.getInstance();
	    caldob.setTime(dob);
	    Calendar calnow = GregorianCalendar.getInstance();
	    calnow.setTime(academicDate);
	    if (caldob.after(calnow)) {
	        System.out.println("dob is in future");
	    }
	    int year1 = calnow.get(Calendar.YEAR);
	    int year2 = caldob.get(Calendar.YEAR);
	    int age = year1 - year2;
	    System.out.println("dob:"+age);
	    
	    int month1 = 1+calnow.get(Calendar.MONTH);
	    int month2 = 1+caldob.get(Calendar.MONTH);
	    int dobDays=caldob.get(Calendar.DAY_OF_MONTH);
	    int nowDays=calnow.get(Calendar.DAY_OF_MONTH);
	    System.out.println("dob:"+month1+" "+month2);
	   
	    int months=0;
	    
	    // Trace: dob 2010-10-20 at 2013-03-10 gives age 3, then months (12-10)+3 = 5 with age 2,
	    // then months 4 because day 20 > 10. The result is {2, 4}.
	    if(month2>month1)
	    {
	    	months=((12-month2)+month1);
	    	age--;
	    }
	    else if (month2==month1 && dobDays>nowDays)
	    {
	    	months=12;
	    	age--;
	    }
	    else
	    {
	    	months=month1-month2;
	    	System.out.println("dob months:"+months);
	    }
	    // An unreached day of the month takes off the month counted above.
	    if (dobDays>nowDays)
	    {
	    	months--;
	    	
	    }
	    
	    
	    int[] ageA=new int[2];
	    ageA[0]=age;
	    ageA[1]=months;
	    return ageA;

	}
	
	/**
	 * True when the profile's start and end are both strictly before the current ones, and each
	 * lies in the calendar year exactly one earlier. For example, 2022-04-01 to 2023-03-31 against
	 * 2023-04-01 to 2024-03-31 is true.
	 */
	public static boolean isPreviousYear(Date currentFromDate,Date currentToDate,Date profileFrom,Date profileTo)
	{
		boolean previousYear=false;
		
		 Calendar currentFrom = Calendar.getInstance();
		 currentFrom.setTime(currentFromDate);
		 Calendar currentTo = Calendar.getInstance();
		 currentTo.setTime(currentToDate);
		 
		 Calendar previousTo = Calendar.getInstance();
		 previousTo.setTime(profileTo);
		 Calendar previousFrom = Calendar.getInstance();
		 previousFrom.setTime(profileFrom);
		
		 if(previousFrom.before(currentFrom))
		 {
			 int diffFromYear = (currentFrom.get(Calendar.YEAR) - previousFrom.get(Calendar.YEAR));
			 if(previousTo.before(currentTo))
			 {
				 int diffToYear = (currentTo.get(Calendar.YEAR) - previousTo.get(Calendar.YEAR));
				
				 if(diffFromYear==1 && diffToYear==1)
				 {
					 previousYear=true;
				 }
			 }
		 }
		 return previousYear;
		 
		
	}

	/**
	 * Mirror of isPreviousYear: both profile bounds must be strictly after the current ones and
	 * fall exactly one calendar year later.
	 */
	public static boolean isNextYear(Date currentFromDate,Date currentToDate,Date profileFrom,Date profileTo)
	{
		boolean nextYear=false;
		
		Calendar currentFrom = Calendar.getInstance();
		 currentFrom.setTime(currentFromDate);
		 Calendar currentTo = Calendar.getInstance();
		 currentTo.setTime(currentToDate);
		 
		 Calendar nextTo = Calendar.getInstance();
		 nextTo.setTime(profileTo);
		 Calendar nextFrom = Calendar.getInstance();
		 nextFrom.setTime(profileFrom);
		
		 if(nextFrom.after(currentFrom))
		 {
			 int diffFromYear = (nextFrom.get(Calendar.YEAR) - currentFrom.get(Calendar.YEAR));
			 if(nextTo.after(currentTo))
			 {
				 int diffToYear =  (nextTo.get(Calendar.YEAR) - currentTo.get(Calendar.YEAR));
				
				 if(diffFromYear==1 && diffToYear==1)
				 {
					 nextYear=true;
				 }
			 }
		 }
		 return nextYear;
	}
	
	/**
	 * Returns the zero-based Calendar month, so January is 0.
	 */
	public static int getDateMonth(Date date)
	{
		
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal.get(Calendar.MONTH);
		 
	}
	
       
       public static int getDateYear(Date date)
       {
           
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.YEAR);
       }
	
	/**
	 * feeMonth is 1-based. The result is its offset from the date's month, wrapping across the
	 * year end. With a start in April (4), June gives 2, February gives (12-4)+2 = 10, and April
	 * itself gives 0.
	 */
	public static int getAcademicMonth(int feeMonth,Date date)
	{
		
		int totalMonth=12;
		int diffMonth=0;
		
		int startMonth=1+getDateMonth(date);
		
		if(feeMonth<startMonth)
		{
			diffMonth=(totalMonth-startMonth)+feeMonth;
		}
		else
		{
			diffMonth=feeMonth-startMonth;
		}
		
		
		System.out.println("feeMonth: "+feeMonth+" diffMonth:"+diffMonth+" startMonth:"+startMonth+" pfromDate:"+date);
		
		return diffMonth;
		
		
	}
	
	public static Date addTime(Date date,int hours,int minutes){
		 Calendar cal = Calendar.getInstance();
		 // A null date makes the offset apply to the current time. Negative hours or minutes move
		 // the time backwards.
		 if(date != null){
			 cal.setTime(date);
		 }
		  cal.add(Calendar.HOUR, hours);
		  cal.add(Calendar.MINUTE, minutes);
		  return cal.getTime();
	}
      
    public static Date addTime(Date date,int hours,int minutes,int sec){
    	// Starts from the date's midnight and sets the given fields rather than adding to them, so
    	// the original time of day is discarded and milliseconds stay zero.
    	Date temDate = getDateWithoutTime(date);
		 Calendar cal = Calendar.getInstance();
		 cal.setTime(temDate);
		 cal.set(Calendar.HOUR, hours);
		 cal.set(Calendar.MINUTE, minutes);
		 cal.set(Calendar.SECOND, sec);
		return cal.getTime();
    }
    
    public static Date getDateWithoutTime(Date date){
    	 Calendar cal = Calendar.getInstance();
    	 cal.setTime(date);
    	 // Clearing the fields sets them to zero, giving local midnight of the same day.
    	 cal.set(Calendar.HOUR_OF_DAY, 0);
    	 cal.clear(Calendar.MINUTE);
    	 cal.clear(Calendar.SECOND);
    	 cal.clear(Calendar.MILLISECOND);
    	 return cal.getTime();
    }

    public static boolean validateDateYear(Date inDate){
    	Calendar cal = Calendar.getInstance();
   	 	cal.setTime(inDate);
   	 	// Both bounds are exclusive, so only years 2001 to 2049 pass.
   	 	if(cal.get(Calendar.YEAR) > 2000 && cal.get(Calendar.YEAR) < 2050){
   	 		return true;
   	 	}else{
   	 		return false;
   	 	}
    }
    
	public static void main(String[] args) {
		
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());
		// Month 11 is December, so this is 2013-12-31. cal2 below is 2011-02-28, and the printed
		// result is "Age: 2 month:10".
		cal.set(2013, 11, 31);
		
		Calendar cal2 = Calendar.getInstance();
		cal2.set(2011, 1, 28);
		
		int arr[]=getAge(cal2.getTime(), cal.getTime());
		System.out.println("Age: "+arr[0]+" month:"+arr[1]);
	}
	public static String currentTime() {
		Date dat = new Date();
		Calendar cal = Calendar.getInstance();
		cal.setTime(dat);
		// Calendar.HOUR is the 12-hour field, where 0 stands for 12. Minutes are not padded, e.g.
		// "3 : 7 PM".
		int hr = cal.get(Calendar.HOUR) == 0 ? 12 : cal.get(Calendar.HOUR);
		int min = cal.get(Calendar.MINUTE);
		String am_pm;
		if (cal.get(Calendar.AM_PM) == 0) {
			am_pm = "AM";
		} else {
			am_pm = "PM";
		}
		return hr + " : " + min + " " + am_pm;
	}

}
