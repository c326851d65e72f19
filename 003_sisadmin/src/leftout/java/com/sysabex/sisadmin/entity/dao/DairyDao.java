/*
 * Declares the Dairy lookups on top of the generic Dao operations. Each query method takes a
 * Profile that scopes its results.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Dairy;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Teachers;

import java.util.List;

public interface DairyDao extends Dao<Integer, Dairy> {

    List<Dairy> findDairyEntities(Profile profile);

    List<Dairy> findDairyEntities(int maxResults, int firstResult, Profile profile);

    List<Dairy> findDairyEntities(Teachers teacher, Profile profile);

    List<Dairy> findStudentDairy(Student student, Profile profile);
}
