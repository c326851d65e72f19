/*
 * Declares Event lookups on the generic Dao keyed by Integer, each limited to one Profile, with
 * one of them bounded by a from and to date.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Event;
import com.sysabex.sisadmin.entity.Profile;

import java.util.Date;
import java.util.List;

public interface EventDao extends Dao<Integer, Event> {
    
    public List<Event> findEvent(Profile profile);
    
    public List<Event> findEventInTheNextWeek(Date fromDate,Date toDate,Profile profile);
    public List<Event>  findParentEvent(Profile profile);
}
