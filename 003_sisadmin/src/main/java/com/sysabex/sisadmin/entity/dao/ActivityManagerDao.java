/*
 * Contract for ActivityManager reads extending the generic Dao: full and paged listing, lookup by
 * id, and filtering by an Activity or by the ActivityGroup that activity belongs to.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Activity;
import com.sysabex.sisadmin.entity.ActivityGroup;
import com.sysabex.sisadmin.entity.ActivityManager;

import java.util.List;

public interface ActivityManagerDao extends Dao<Integer, ActivityManager> {

    List<ActivityManager> findActivityManagerEntities();

    List<ActivityManager> findActivityManagerEntities(int maxResults, int firstResult);

    ActivityManager findActivityManager(Integer id);

    /**
     * Returns a list, so an activity may have zero or several managers.
     */
    List<ActivityManager> findActivityManagerByActivity(Activity activity);

    List<ActivityManager> findActivityManagerByActivityGroup(ActivityGroup activityGroup);
}
