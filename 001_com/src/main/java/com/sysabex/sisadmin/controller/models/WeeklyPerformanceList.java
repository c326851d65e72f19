/*
 * Groups WeeklyPerformanceModel entries by MonthsType in a HashMap that starts empty. Iteration
 * does not follow month order, and looking up a month with no entries returns null rather than an
 * empty list.
 */
package com.sysabex.sisadmin.controller.models;

import com.sysabex.sisadmin.type.MonthsType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeeklyPerformanceList 
{

	private Map<MonthsType,List<WeeklyPerformanceModel>> weeklyPerformanceModelMap = new HashMap<MonthsType,List<WeeklyPerformanceModel>>();

	public Map<MonthsType, List<WeeklyPerformanceModel>> getWeeklyPerformanceModelMap() 
	{
		return this.weeklyPerformanceModelMap;
	}

	public void setWeeklyPerformanceModelMap(Map<MonthsType, List<WeeklyPerformanceModel>> weeklyPerformanceModelMap) 
	{
		this.weeklyPerformanceModelMap = weeklyPerformanceModelMap;
	} 
}
