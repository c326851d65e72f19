/*
 * Declares TimeTable lookups keyed by Integer: all rows, a page of rows, and the rows belonging to
 * one TimeTableClassDetails.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.TimeTable;
import com.sysabex.sisadmin.entity.TimeTableClassDetails;

import java.util.List;

public interface TimeTableDao extends Dao<Integer,TimeTable> {
    List<TimeTable> findTimeTableEntities();
    List<TimeTable> findTimeTableEntities(int maxResults, int firstResult);
    List<TimeTable> findTimeTable(TimeTableClassDetails details);
}
