/*
 * Declares the TempStudent lookups, each limited to a Profile, on top of the generic Dao
 * operations.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.TempStudent;

import java.util.List;

/**
 * Interface having code for Dao Methods
 */
public interface StudentTempDao extends Dao<Integer, TempStudent>{

    public List<TempStudent> findTempStudentEntities(Profile prf);

    /**
     * firstResult comes before maxResults here, the reverse of the StudentPreDao and
     * SubjectCategoryDao paging methods, so callers must pass the arguments in this order.
     */
    public List<TempStudent> findTempStudentEntities(int firstResult, int maxResults,
            Profile prf);

    public List<TempStudent> findTempStudents(Grade grade, Profile prf);

    public List<TempStudent> findTempStudent(Grade grade, TempStudent student,
            Profile prf);

 
    

 
}
