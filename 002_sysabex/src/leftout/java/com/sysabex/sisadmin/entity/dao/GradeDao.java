/*
 * Declares Grade data access over Integer keys: full or paged lists, lookup by id or name, and
 * filtered lists.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;

import java.util.List;

public interface GradeDao extends Dao<Integer, Grade> {

    List<Grade> findGradeEntities();
    /**
     * The count comes before the offset.
     */
    List<Grade> findGradeEntities(int maxResults, int firstResult);
    Grade findGrade(Integer id);
    List<Grade> findGradeOnSmsFeeDefaulters();
    Grade findByName(String name);
    List<Grade> findAllGrade();
    List<Grade> findGradeInDesc();
}
