package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.MarksGrades;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

/**
 * Contract for MarksGrades access scoped to a Profile, with paged listing, lookup by id and by
 * prevId, and a separate profile-wide list through findMarksGradesForTotal.
 */
public interface MarksGradesDao extends Dao<Integer, MarksGrades> {

    List<MarksGrades> findMarksGradesEntities(Profile profile);

    List<MarksGrades> findMarksGradesEntities(int maxResults, int firstResult, Profile profile);

    MarksGrades findMarksGrades(final Integer id);

    public List<MarksGrades> findMarksGradesForTotal(final Profile profile);

    public MarksGrades findMarksGradesByPrevId(final Profile profile, final Integer id);
}
