/*
 * Declares EmployeeCategory queries on top of the generic Dao: per-profile lists, whole or paged
 * by maxResults and firstResult, and a single lookup by Integer key.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.EmployeeCategory;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

/**
 * An interface for querying the EmployeeCategory entity
 *
 */
public interface EmployeeCategoryDao extends Dao<Integer, EmployeeCategory> {

    List<EmployeeCategory> findEmployeeCategoryEntities(Profile profile);

    List<EmployeeCategory> findEmployeeCategoryEntities(int maxResults, int firstResult,Profile profile);

    EmployeeCategory findEmployeeCategory(Integer id);

}
