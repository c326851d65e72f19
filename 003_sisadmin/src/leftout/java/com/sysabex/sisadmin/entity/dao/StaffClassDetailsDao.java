/*
 * Declares the lookups for StaffClassDetails records on top of the generic Dao: all rows, a page
 * of rows taken as firstResult then maxResults, and the rows for one teacher.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.StaffClassDetails;
import com.sysabex.sisadmin.entity.Teachers;

import java.util.List;

public interface StaffClassDetailsDao extends Dao<Integer, StaffClassDetails> {

    List<StaffClassDetails> findStaffClassDetailsEntities();

    List<StaffClassDetails> findStaffClassDetailsEntities(int firstResult, int maxResults);

    List<StaffClassDetails> findStaffClassDetails(Teachers teacherId);

}
