/*
 * Declares CasteCategory lookups over the generic Dao operations: full or paged listing, lookup by
 * id, and lookup by name through findByString.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.CasteCategory;

import java.util.List;

public interface CasteCategoryDao extends Dao<Integer, CasteCategory>{

    List<CasteCategory> findCasteCategoryEntities();

    List<CasteCategory> findCasteCategoryEntities(int maxResults, int firstResult);

    CasteCategory findCasteCategory(Integer id);

    CasteCategory findByString(String string);
    
}
