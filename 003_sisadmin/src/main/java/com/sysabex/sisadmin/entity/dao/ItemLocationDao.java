package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.ItemLocation;

import java.util.List;

/**
 * Contract for listing ItemLocation rows, with one full-list finder beyond the generic Dao
 * operations.
 */
public interface ItemLocationDao extends Dao<Integer, ItemLocation> {

    List<ItemLocation> findItemLocationEntities();
}
