/*
 * Declares Grade lookups on the generic Dao keyed by Integer: full and paged listing, lookup by id
 * or name, and descending and defaulter-related lists.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;

import java.util.List;

public interface GradeDao extends Dao<Integer, Grade> {

    List<Grade> findGradeEntities();

    List<Grade> findGradeEntities(int maxResult, int firstResult);

    Grade findGrade(Integer id);

    List<Grade> findGradeOnSmsFeeDefaulters();

    Grade findByName(String name);
    
    List<Grade> findAllGrade();

    List<Grade> findGradeInDesc();
}
