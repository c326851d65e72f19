/*
 * Declares Caste lookups over the generic Dao operations: full or paged listing, lookup by id, and
 * lookup by name.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Caste;

import java.util.List;

public interface CasteDao extends Dao<Integer, Caste>{

    List<Caste> findCasteEntities();

    List<Caste> findCasteEntities(int maxResults, int firstResult);

    Caste findCaste(Integer id);

    Caste findByString(String string);
    
}
