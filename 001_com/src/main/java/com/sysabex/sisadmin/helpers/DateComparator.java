/*
 * Orders HolidayModel items by ascending date, using the dates' own compareTo.
 */
package com.sysabex.sisadmin.helpers;

import com.sysabex.sisadmin.controller.models.HolidayModel;

import java.util.Comparator;

public class DateComparator implements Comparator<HolidayModel>{

	@Override
	public int compare(HolidayModel o1, HolidayModel o2) {
		return o1.getDate().compareTo(o2.getDate());
	}
}
