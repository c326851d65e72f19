/*
 * Declares shelf location lookups on the Integer-keyed Dao: full or paged listing and lookup by
 * name.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.BookLocation;

import java.util.List;

public interface BookLocationDao extends Dao<Integer, BookLocation> {

    public abstract List<BookLocation> findBookLocationEntities();

    /**
     * The count precedes the offset; swapped ints still compile.
     */
    public abstract List<BookLocation> findBookLocationEntities(int maxResults,
            int firstResult);

    public abstract BookLocation findByName(String storeLocation);

}
