/*
 * Declares Integer-keyed Caste lookups, both a full list and a paged list, beyond the generic Dao
 * operations.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Caste;

import java.util.List;

public interface CasteDao extends Dao<Integer, Caste> {

    List<Caste> findCasteEntities();

    List<Caste> findCasteEntities(int maxResults, int firstResult);

    Caste findCaste(Integer id);
}
