/*
 * Groups TimeTableModel entries by DaysType in a HashMap, so iteration over days does not follow
 * the enum's order. A day with no entry yields null from get.
 */
package com.sysabex.sisadmin.controller.models;

import com.sysabex.sisadmin.type.DaysType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimeTableList {

	private Map<DaysType,List<TimeTableModel>> timeTableModelMap = new HashMap<DaysType,List<TimeTableModel>>();

	public Map<DaysType, List<TimeTableModel>> getTimeTableModelMap() {
		return timeTableModelMap;
	}

	public void setTimeTableModelMap(Map<DaysType, List<TimeTableModel>> timeTableModelMap) {
		this.timeTableModelMap = timeTableModelMap;
	}
}
