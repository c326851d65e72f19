/*
 * Declares the holiday lookups on top of the generic Dao: all holidays, those of a profile, those
 * in a date range or on one date, and the parent listing.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Holidays;
import com.sysabex.sisadmin.entity.Profile;

import java.util.Date;
import java.util.List;

public interface HolidaysDao extends Dao<Integer, Holidays> {

	public List<Holidays> findHolidays();

	public List<Holidays> findHolidays(Profile profile);

	public List<Holidays> findHolidaysInTheNextWeek(Date fd, Date td, Profile currentProfile);

	public Holidays findHolidaysInTheNextWeek(Date todayDate, Profile profile);

	public List<Holidays> findParentHolidays(Profile currentProfile);

}
