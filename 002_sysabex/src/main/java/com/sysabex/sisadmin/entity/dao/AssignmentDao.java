/*
 * Declares the Assignment lookups, each scoped to a Profile: a full or paged list, filters by
 * grade and section or by teacher, and the parent lookups by grade with or without section.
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

    List<Assignment> findAssignmentEntities(int maxResults, int firstResult,Profile profile);

    List<Assignment> findAssignmentEntities(Grade grade, Section section,Profile profile);
    
    List<Assignment> findAssignmentEntities(final Teachers teacher,final Profile profile);

    /**
     * The parent lookups are unordered.
     */
    List<Assignment> findParentAssignment(final Grade grade, final Section section,final Profile profile);

    /**
     * Unlike the three-argument form, this one matches every section of the grade.
     */
    List<Assignment> findParentAssignment(final Grade grade,final Profile profile);
    
}
