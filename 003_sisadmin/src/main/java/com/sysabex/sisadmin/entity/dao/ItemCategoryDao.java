package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.ItemCategory;

import java.util.List;

/**
 * Contract for listing ItemCategory rows, adding a full-list finder to the generic Dao operations.
 */
public interface ItemCategoryDao extends Dao<Integer, ItemCategory> {

    List<ItemCategory> findItemCategoryEntities();
}
