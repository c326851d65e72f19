/*
 * Declares TimeTableClassDetails lookups keyed by Integer: all rows or a page of them, and rows
 * for one grade, either with a matching section or for the grade alone.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.TimeTableClassDetails;

import java.util.List;

public interface TimeTableDetailsDao extends Dao<Integer,TimeTableClassDetails>{


    List<TimeTableClassDetails> findTimeTableGenerationEntities();

    List<TimeTableClassDetails> findTimeTableGenerationEntities(int maxResults, int firstResult);
    List<TimeTableClassDetails> findClassSectionWiseTimeTable(Grade grade, Section section);
    List<TimeTableClassDetails> findClassWiseTimeTable(Grade grade);
}
