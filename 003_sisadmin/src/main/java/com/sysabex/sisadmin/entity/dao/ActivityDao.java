/*
 * Contract for Activity reads on top of the generic Dao operations: full and paged listing, lookup
 * by id, and filtering by ActivityGroup.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Activity;
import com.sysabex.sisadmin.entity.ActivityGroup;

import java.util.List;

public interface ActivityDao extends Dao<Integer, Activity> {

    List<Activity> findActivityEntities();

    List<Activity> findActivityEntities(int maxResults, int firstResult);

    Activity findActivity(Integer id);

    List<Activity> findActivityByActivityGroup(ActivityGroup activityGroup);
}
