/*
 * Declares holiday lookups scoped to a Profile, in a date-range form and a single-date form, on
 * top of the generic Integer-keyed Dao.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Holidays;
import com.sysabex.sisadmin.entity.Profile;

import java.util.Date;
import java.util.List;

public interface HolidaysDao extends Dao<Integer, Holidays> {

    public List<Holidays> findHolidays(Profile p);

    public List<Holidays> findHolidaysInTheNextWeek(Date strtDt, Date endDt, Profile p);

    public Holidays findHolidaysInTheNextWeek(Date dt, Profile p);
}
