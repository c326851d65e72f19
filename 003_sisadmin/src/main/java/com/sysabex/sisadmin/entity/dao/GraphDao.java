/*
 * Declares StudentGraph lookups: whole or paged lists with no filter, one graph by id, graphs by
 * student id within a profile, and one graph by three keys.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.StudentGraph;

import java.util.List;

public interface GraphDao extends Dao<Integer, StudentGraph> {

    public List<StudentGraph> findStudentGraphEntities();

    public List<StudentGraph> findStudentGraphEntities(int maxResults, int firstResult);

    public StudentGraph findStudentGraph(Integer id);

    /**
     * GraphJpaController matches the first argument against studentId and the second against
     * graphUniqueNo.
     */
    public StudentGraph findStudentGraph(String graphRegNo, String uniqueNo, Profile p);

    public List<StudentGraph> findStudentGraphByStudentId(String id, Profile p);
}
