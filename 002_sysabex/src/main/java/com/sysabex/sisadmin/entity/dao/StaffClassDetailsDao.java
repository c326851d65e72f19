/*
 * Declares the StaffClassDetails queries on top of the generic Dao keyed by Integer. The finders
 * filter by teacher, grade, section and profile.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.StaffClassDetails;
import com.sysabex.sisadmin.entity.Teachers;

import java.util.List;

public interface StaffClassDetailsDao extends Dao<Integer, StaffClassDetails> {

    List<StaffClassDetails> findStaffClassDetailsEntities();

    List<StaffClassDetails> findStaffClassDetailsEntities(int maxResults, int firstResult);

    /**
     * Covers every row linked to one teacher, across all grades and sections.
     */
    List<StaffClassDetails> findStaffClassDetails(Teachers teacher);

    List<StaffClassDetails> findStaffClassDetailsByGrade(Teachers teacher, Grade grade);

    /**
     * Takes the same four arguments as the next method, but returns one record, or null, rather
     * than a list.
     */
    StaffClassDetails findStaffClassDetailsByGradeSec(Teachers teacher, Grade grade, Section section, Profile profile);

    List<StaffClassDetails> findStaffClassDetailsByGradeSection(Teachers teacher, Grade grade, Section section, Profile profile);
    
}
