/*
 * Declares Publisher data access over Integer keys: full or paged listing and lookups by name.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Publisher;

import java.util.List;

public interface PublisherDao extends Dao<Integer, Publisher> {

    List<Publisher> findPublisherEntities();

    List<Publisher> findPublisherEntities(int maxResults, int firstResult);

    /**
     * Returns a list, unlike findByName, which returns a single Publisher.
     */
    List<Publisher> findPublisher(String name);

    Publisher findByName(String name);
}
