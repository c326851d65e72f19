/*
 * Declares Integer-keyed CasteCategory lookups on top of the generic Dao operations.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.CasteCategory;

import java.util.List;

public interface CasteCategoryDao extends Dao<Integer, CasteCategory> {

    List<CasteCategory> findCasteCategoryEntities();

    /**
     * Takes the page size before the offset, so the order of the arguments matters.
     */
    List<CasteCategory> findCasteCategoryEntities(int maxResults, int firstResult);

    CasteCategory findCasteCategory(Integer id);
}
