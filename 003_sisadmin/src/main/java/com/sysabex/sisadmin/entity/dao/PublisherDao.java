/*
 * Declares Publisher lookups over the generic Dao: full or paged lists, a prefix search returning
 * many rows, and an exact-name lookup returning one.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Publisher;

import java.util.List;

public interface PublisherDao extends Dao<Integer, Publisher> {

    List<Publisher> findPublisherEntities();

    List<Publisher> findPublisherEntities(int firstResult, int maxResults);

    List<Publisher> findPublisher(String name);

    Publisher findByName(String name);

}
