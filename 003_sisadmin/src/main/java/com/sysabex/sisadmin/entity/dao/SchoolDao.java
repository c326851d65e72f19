/*
 * Declares School lookups over the generic Dao: all rows, a page of rows, or one row by id.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.School;

import java.util.List;

public interface SchoolDao extends Dao<Integer, School> {

    List<School> findSchoolEntities();

    List<School> findSchoolEntities(int maxResults, int firstResult);

    School findSchool(Integer id);
}
