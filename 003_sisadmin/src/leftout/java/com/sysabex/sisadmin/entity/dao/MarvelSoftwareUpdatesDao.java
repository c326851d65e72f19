/*
 * Declares the MarvelSoftwareUpdates reads keyed by Integer: the complete list, a window of it
 * given a size and offset, and a lookup of one row by its id.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.MarvelSoftwareUpdates;

import java.util.List;

public interface MarvelSoftwareUpdatesDao extends Dao<Integer, MarvelSoftwareUpdates>{
    
    public List<MarvelSoftwareUpdates> findMarvelSoftwareUpdatesEntities();
    
    public List<MarvelSoftwareUpdates> findMarvelSoftwareUpdatesEntities(int maxResults, int firstResult);
    
    public MarvelSoftwareUpdates findMarvelSoftwareUpdates(Integer id);
}
