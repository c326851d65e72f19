/*
 * Declares StudentCategory lookups keyed by Integer: listings scoped to a Profile, either whole or
 * paged with maxResults before firstResult, and a fetch by id that takes no Profile.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.StudentCategory;

import java.util.List;

public interface StudentCategoryDao extends Dao<Integer, StudentCategory> {

    public List<StudentCategory> findStudentCategoryEntities(Profile profile);

    public List<StudentCategory> findStudentCategoryEntities(int maxResults, int firstResult, Profile profile);

    public StudentCategory findStudentCategory(Integer id);
}
