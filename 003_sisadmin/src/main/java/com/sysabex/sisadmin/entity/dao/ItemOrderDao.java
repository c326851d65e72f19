package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.ItemOrder;

import java.util.List;

public interface ItemOrderDao extends Dao<Integer, ItemOrder> {

    List<ItemOrder> findItemOrderEntities();

    /**
     * Finds item stock for given PurchaseItem (By Joining PurchaseOrder and
     * PurchaseOrderStockItems)
     */
    Integer findTotalItemStock(int purchaseOrderId, int purchaseItemId);

    /**
     * Sums the returned quantity of one purchase item on one order. The implementation returns -1
     * when no rows match.
     */
    Integer findTotalReturnedStock(int purchaseOrderId, int purchaseItemId);
}
