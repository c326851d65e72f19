package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.MarksGrades;

import java.util.List;

/**
 * Data access for MarksGrades, listed whole, paged, or found by Integer id.
 */
public interface MarksGradesDao extends Dao<Integer, MarksGrades> {

    List<MarksGrades> findMarksGradesEntities();

    List<MarksGrades> findMarksGradesEntities(int maxResults, int firstResult);

    MarksGrades findMarksGrades(Integer id);
}
