/*
 * Declares full or paged listing of CoscholasticGrades and lookup by id, on top of the generic Dao
 * operations.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.CoscholasticGrades;

import java.util.List;

public interface CoscholasticGradesDao extends Dao<Integer, CoscholasticGrades>{

    List<CoscholasticGrades> findCoscholasticGradesEntities();

    List<CoscholasticGrades> findCoscholasticGradesEntities(int maxResults, int firstResult);

    CoscholasticGrades findCoscholasticGrades(Integer id);

}
