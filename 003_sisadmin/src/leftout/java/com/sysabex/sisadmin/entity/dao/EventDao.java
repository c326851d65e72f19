/*
 * Declares Event lookups for one Profile on top of the generic Dao: all of its events, or those
 * whose eventDate falls between two given dates.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Event;
import com.sysabex.sisadmin.entity.Profile;

import java.util.Date;
import java.util.List;

/**
 * An interface for manipulating the Event entity 
 *
 */
public interface EventDao extends Dao<Integer, Event> {

    List<Event> findEvent(Profile profile);

    List<Event> findEventInTheNextWeek(Date startDate, Date endDate, Profile profile);

}
