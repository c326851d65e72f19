/*
 * Declares BookLocation lookups beyond the generic Dao operations: full or paged listing, and
 * fetching one location by name.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.BookLocation;

import java.util.List;

public interface BookLocationDao extends Dao<Integer, BookLocation> {

    List<BookLocation> findBookLocationEntities();

    List<BookLocation> findBookLocationEntities(int maxResults, int firstResult);

    BookLocation findByName(String storeLocation);
}
