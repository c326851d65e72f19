/*
 * Contract for listing Achievements, all at once or one page at a time, and for fetching one by
 * id.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Achievements;

import java.util.List;

public interface AchievementsDao {
        List<Achievements> findAchievementsEntities();

    public List<Achievements> findAchievementsEntities(int maxResults, int firstResult);

    public Achievements findAchievements(Integer id);
}
