package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Settings;

import java.util.List;

public interface SettingsDao extends Dao<Integer, Settings> {

    List<Settings> findSettingsEntities();

    List<Settings> findSettingsEntities(int maxResults, int firstResult);

    
    /**
     * Returns the first stored settings row, or null when there is none.
     */
    Settings findIsAutoClear();

    /**
     * Returns the first stored settings entry.
     * @return settings, or null if none exists
     */
    public Settings findSettingsId();      

}
