package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.MarksGrades;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

/**
 * Data access for MarksGrades of a profile, listed whole or paged, or found by Integer id.
 */
public interface MarksGradesDao extends Dao<Integer, MarksGrades> {

    List<MarksGrades> findMarksGradesEntities(Profile profile);

    List<MarksGrades> findMarksGradesEntities(int maxResults, int firstResult, Profile profile);

    MarksGrades findMarksGrades(Integer id);

    List<MarksGrades> findMarksGradesForTotal(Profile profile);

    MarksGrades findMarksGradesByPrevId(Profile profile, Integer prevId);
}
