/*
 * Declares full and paged listing of Designation entities over the generic Dao operations.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Designation;

import java.util.List;

public interface DesignationDao extends Dao<Integer, Designation>{

    List<Designation> findDesignationEntities();

    List<Designation> findDesignationEntities(int maxResults, int firstResult);
    
}
