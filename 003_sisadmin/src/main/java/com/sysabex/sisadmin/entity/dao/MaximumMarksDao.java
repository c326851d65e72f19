/*
 * Declares MaximumMarks lookups in pairs. Each filter on the maximumMarks value or a grading flag
 * has a single-result form and a list form.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.MaximumMarks;

import java.math.BigDecimal;
import java.util.List;

public interface MaximumMarksDao extends Dao<Integer,MaximumMarks> {

    public List<MaximumMarks> findMaximumMarksEntities();

    public List<MaximumMarks> findMaximumMarksEntities(int maxResults, int firstResult);

    public MaximumMarks findMaximumMarks(Integer id);

    public MaximumMarks findByMaximumMarks(BigDecimal maximumMarks);
    
public List<MaximumMarks> findMaximumMarks(BigDecimal maximumMarks);

  
public MaximumMarks findByGradingSubject();

public List<MaximumMarks> findGradeByGradingSubject();

public MaximumMarks findByGradingTotal();

public List<MaximumMarks> findGradesByGradingTotal();
}
