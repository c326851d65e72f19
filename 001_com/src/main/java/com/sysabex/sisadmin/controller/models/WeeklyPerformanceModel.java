/*
 * Adds a month name, a test number and a maximum mark to the fields inherited from Data. The month
 * is a String here, not the MonthsType used as a key in WeeklyPerformanceList.
 */
package com.sysabex.sisadmin.controller.models;

public class WeeklyPerformanceModel extends Data
{
	private String month;
	private int test;
	private int maxMarks;
	
	public int getTest()
	{
		return this.test;
	}
	
	public void setTest(final int test) 
	{
		this.test = test;
	}
	
	public int getMaxMarks() 
	{
		return this.maxMarks;
	}
	public void setMaxMarks(final int maxMarks)
	{
		this.maxMarks = maxMarks;
	}
	
	public String getMonth()
	{
		return this.month;
	}
	
	public void setMonth(final String month)
	{
		this.month = month;
	}
}
