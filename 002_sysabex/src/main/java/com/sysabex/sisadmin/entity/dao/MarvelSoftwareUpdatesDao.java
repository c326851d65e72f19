/*
 * Declares the MarvelSoftwareUpdates lookups on top of the generic Dao, plus one operation that
 * trims the stored updates down to a fixed number.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.MarvelSoftwareUpdates;

import java.util.List;

public interface MarvelSoftwareUpdatesDao extends Dao<Integer, MarvelSoftwareUpdates> {

    public List<MarvelSoftwareUpdates> findMarvelSoftwareUpdatesEntities();

    /**
     * maxResults is the page size and firstResult the zero-based offset into the result.
     */
    public List<MarvelSoftwareUpdates> findMarvelSoftwareUpdatesEntities(int maxResults, int firstResult);

    public MarvelSoftwareUpdates findMarvelSoftwareUpdates(Integer id);

    public List<MarvelSoftwareUpdates> findMarvelSoftwareUpdatesEntitiesAll();

    public void deleteExcessUpdates();
}
