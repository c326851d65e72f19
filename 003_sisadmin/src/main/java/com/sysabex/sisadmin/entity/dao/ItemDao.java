package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Item;
import com.sysabex.sisadmin.entity.ItemCategory;

import java.util.List;

/**
 * Contract for Item lookups: a name-sorted list, a paged version of it, and all items of one
 * ItemCategory.
 */
public interface ItemDao extends Dao<Integer, Item> {

    List<Item> findItemEntities();

    List<Item> findItemEntities(int maxResults, int firstResult);

    List<Item> findItemByItemCategory(ItemCategory itemCategory);
}
