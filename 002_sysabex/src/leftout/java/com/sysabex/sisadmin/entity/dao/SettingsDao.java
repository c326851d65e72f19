package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Settings;

import java.util.List;

/**
 * findIsAutoClear gives back a single Settings row, or null when the table is empty.
 */
public interface SettingsDao extends Dao<Integer, Settings>{

    /**
     * Find All Settings
     * @return 
     */
    List<Settings> findSettingsEntities();
    
    /**
     * Find All Settings
     * @param maxResults
     * @param firstResult
     * @return 
     */
    List<Settings> findSettingsEntities(int maxResults, int firstResult);
    
    /**
     * Finds the Is Auto Clear configuration
     * @return 
     */
    Settings findIsAutoClear();
}
