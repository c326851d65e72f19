/*
 * Declares GradeGroup lookups within a profile: whole or paged lists, and a single entity found by
 * prevId.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.GradeGroup;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

public interface GradeGroupDao extends Dao<Integer, GradeGroup> {

    public List<GradeGroup> findGradeGroupEntities(Profile currentUserProfile);

    public List<GradeGroup> findGradeGroupEntities(int maxResults, int firstResult, Profile currentUserProfile);

    public GradeGroup findGradeGroupByPrevId(Profile p, Integer i);
}
