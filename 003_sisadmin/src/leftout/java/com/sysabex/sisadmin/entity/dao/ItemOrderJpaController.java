/*
 * Reads ItemOrder records: all orders sorted by id, optionally one page of them, and two native
 * SQL totals that sum the stock received and the stock returned for one purchase item within one
 * purchase order. The public list methods delegate to one private query builder, and both totals
 * report -1 rather than zero when nothing matches.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.ItemOrder;

import java.math.BigDecimal;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("itemOrderJpa")
public class ItemOrderJpaController extends JpaDao<Integer, ItemOrder> implements ItemOrderDao {

    @Override
    public List<ItemOrder> findItemOrderEntities() {
        // The -1 values are ignored because all=true skips paging.
        return findItemOrderEntities(true, -1, -1);
    }

    public List<ItemOrder> findItemOrderEntities(int maxResults, int firstResult) {
        return findItemOrderEntities(false, maxResults, firstResult);
    }

    /**
     * With all false, firstResult is the zero-based offset and maxResults the page size; for
     * example maxResults 20 and firstResult 40 return rows 41 to 60 in id order.
     */
    private List<ItemOrder> findItemOrderEntities(boolean all, int maxResults, int firstResult) {
        final EntityManager em = getEntityManager();
        final Query query = em.createQuery("select object(o) from ItemOrder as o ORDER BY o.id");
        if (!all) {
            query.setMaxResults(maxResults);
            query.setFirstResult(firstResult);
        }
        return query.getResultList();
    }

    @Override
    public Integer findTotalItemStock(int purchaseOrderId, int purchaseItemId) {
        final EntityManager em = getEntityManager();

        // Table and column names are raw database names; because the WHERE tests
        // pops.ItemOrder_ID, stock rows with no link to the order are dropped, so that left join
        // acts as an inner join.
        final Query query = em.createNativeQuery(
                "SELECT SUM(psk.stockquantity) FROM purchase_stock psk "
                + "LEFT JOIN purchase_order_purchase_stock  pops ON pops.stockItems_ID = psk.ID  "
                + "LEFT JOIN purchase_order po ON po.ID = pops.ItemOrder_ID "
                + "LEFT JOIN purchase_order_purchase_item   popi ON popi.purchasedItems_ID = psk.purchaseitem_ID  WHERE pops.ItemOrder_ID = ?"
                + " AND psk.Purchaseitem_id = ? ");

        query.setParameter(1, purchaseOrderId);
        query.setParameter(2, purchaseItemId);

        // The cast assumes the driver returns SUM as BigDecimal; SQL SUM over no matching rows is
        // NULL, which the method turns into -1.
        final BigDecimal stockSum = (BigDecimal) query.getSingleResult();
        if (query.getSingleResult() == null) {
            return -1;
        }
        return stockSum.intValue();
    }

    @Override
    public Integer findTotalReturnedStock(int purchaseOrderId, int purchaseItemId) {
        final EntityManager em = getEntityManager();

        // Mirrors findTotalItemStock, summing returnquantity over return_item rows linked to the
        // order and item; it also yields -1 when none match, so a caller subtracting returns from
        // stock must handle -1 separately.
        final Query query = em.createNativeQuery(
                "SELECT SUM(rit.returnquantity) FROM return_item rit "
                + "LEFT JOIN purchase_order_return_item  pori ON pori.returnItems_ID = rit.ID "
                + "LEFT JOIN purchase_order po ON po.ID = pori.ItemOrder_ID "
                + "LEFT JOIN purchase_order_purchase_item   popi ON popi.purchasedItems_ID = rit.purchaseitem_ID WHERE pori.ItemOrder_ID = ? "
                + "AND rit.Purchaseitem_id = ?");

        query.setParameter(1, purchaseOrderId);
        query.setParameter(2, purchaseItemId);

        final BigDecimal stockSum = (BigDecimal) query.getSingleResult();
        if (query.getSingleResult() == null) {
            return -1;
        }
        return stockSum.intValue();
    }

}
