/*
 * Declares Dairy lookups on the generic Dao keyed by Integer, all scoped by Profile and optionally
 * narrowed to one teacher or student, plus a paged listing.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Dairy;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Teachers;

import java.util.List;

public interface DairyDao extends Dao<Integer, Dairy> {

    List<Dairy> findDairyEntities(Profile profile);

    public List<Dairy> findDairyEntities(int maxResults, int firstResult, Profile profile);

    List<Dairy> findDairyEntities(Teachers teacher, Profile profile);

    List<Dairy> findStudentDairy(Student student, Profile profile);

    public List<Dairy> findParentDairyEntities(Profile profile);

}
