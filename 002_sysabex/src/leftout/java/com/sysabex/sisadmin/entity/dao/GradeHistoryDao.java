package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.GradeHistory;
import com.sysabex.sisadmin.entity.Student;

import java.util.List;

/**
 * Data access for GradeHistory rows, listed whole, paged, or filtered by student.
 */
public interface GradeHistoryDao extends Dao<Integer, GradeHistory> {

    List<GradeHistory> findGradeHistoryEntities();
    List<GradeHistory> findGradeHistoryEntities(int maxResults, int firstResult);
    List<GradeHistory> findGradeHistoryByStudent(Student stId);
}
