/*
 * Contract for ActivityGroup reads extending the generic Dao: full or paged listing and lookup by
 * id.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.ActivityGroup;

import java.util.List;

public interface ActivityGroupDao extends Dao<Integer, ActivityGroup> {

    List<ActivityGroup> findActivityGroupEntities();

    List<ActivityGroup> findActivityGroupEntities(int maxResults, int firstResult);

    ActivityGroup findActivityGroup(Integer id);
}
