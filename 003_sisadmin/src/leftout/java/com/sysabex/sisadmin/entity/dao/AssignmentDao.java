/*
 * Contract for reading Assignment records, always scoped to a Profile: all of them, a page of
 * them, those for a grade and section, or those for a teacher.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Assignment;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Teachers;

import java.util.List;

public interface AssignmentDao extends Dao<Integer, Assignment> {

    List<Assignment> findAssignmentEntities(Profile profile);

    List<Assignment> findAssignmentEntities(int maxResults, int firstResult, Profile profile);

    /**
     * Implementations take grade and section ids from these objects, so both must be non-null.
     */
    List<Assignment> findAssignmentEntities(Grade grade, Section section, Profile profile);

    List<Assignment> findAssignmentEntities(Teachers teachers, Profile profile);
    
}
