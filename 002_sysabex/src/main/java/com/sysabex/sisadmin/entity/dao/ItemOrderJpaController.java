/*
 * Reads ItemOrder rows and sums stock figures for a purchase order and item. The list finders
 * share one private query that is ordered by id, so paging stays stable, and all=true turns off
 * the limit and offset. The two totals run native SQL over the purchase tables and return -1 when
 * no row matches, not 0.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.ItemOrder;

import java.math.BigDecimal;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * {@link ItemOrder} dao class.
 *
 */
@Transactional
@Repository("itemOrderJpa")
public class ItemOrderJpaController extends JpaDao<Integer, ItemOrder> implements ItemOrderDao {
    
    
    /**
     * Gets the list item {@link ItemOrder} entities from the persistent store.
     *
     * @return list of {@link ItemOrder} entities.
     */
   @Override
    public List<ItemOrder> findItemOrderEntities() {
        // The -1 arguments are ignored because all is true.
        return findItemOrderEntities(true, -1, -1);
    }
 /**
     * Gets the list item {@link ItemOrder} entities from the persistent store.
     *
     * @param maxResults the limit of result.
     * @param firstResult the offset.
     * @return list of {@link ItemOrder} entities.
     */
    public List<ItemOrder> findItemOrderEntities(int maxResults, int firstResult) {
        return findItemOrderEntities(false, maxResults, firstResult);
    }
    private List<ItemOrder> findItemOrderEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        // Ordering by id makes firstResult and maxResults select the same slice on repeated calls.
        Query q=em.createQuery("select object(o) from ItemOrder as o ORDER BY o.id");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

       @Override
    public Integer findTotalItemStock(int purchaseOrderId, int purchaseItemId) {
	EntityManager em = getEntityManager();
        // Sums stockquantity over purchase_stock rows that are linked to the given order through
        // purchase_order_purchase_stock and that belong to the given purchase item. The SQL SUM of
        // no rows is NULL.
        Query q=em.createNativeQuery("SELECT SUM(psk.stockquantity) "
                                      + "FROM purchase_stock psk "
                                      + "LEFT JOIN purchase_order_purchase_stock  pops ON pops.stockItems_ID = "
                                      + "psk.ID  "
                                      + "LEFT JOIN purchase_order po ON po.ID = pops.ItemOrder_ID "
                                      + "LEFT JOIN purchase_order_purchase_item   popi ON popi.purchasedItems_ID = "
                                      + "psk.purchaseitem_ID  "
                                      + "WHERE pops.ItemOrder_ID = ? AND psk.Purchaseitem_id = ? ");
            q.setParameter(1, purchaseOrderId);
            q.setParameter(2, purchaseItemId);
            // b is null when no rows matched. The check below returns -1 in that case, before
            // intValue is called on null.
            BigDecimal b= (BigDecimal) q.getSingleResult();
            if(q.getSingleResult()==null){
              return -1; 
            }
        // intValue drops any fractional part. For example, a sum of 12 units gives 12.
        return b.intValue();
        }
    @Override
    public Integer findTotalReturnedStock(int purchaseOrderId, int purchaseItemId) {
          EntityManager em = getEntityManager();
          
          // Same structure as findTotalItemStock, but it sums returnquantity from return_item rows
          // linked through purchase_order_return_item.
          Query q=em.createNativeQuery("SELECT SUM(rit.returnquantity) "
                                      + "FROM return_item rit "
                                      + "LEFT JOIN purchase_order_return_item  pori ON pori.returnItems_ID = "
                                      + "rit.ID "
                                      + "LEFT JOIN purchase_order po ON po.ID = pori.ItemOrder_ID "
                                      + "LEFT JOIN purchase_order_purchase_item   popi ON popi.purchasedItems_ID = "
                                      + "rit.purchaseitem_ID "
                                      + "WHERE pori.ItemOrder_ID = ? AND rit.Purchaseitem_id = ?");
            q.setParameter(1, purchaseOrderId);
            q.setParameter(2, purchaseItemId);
            BigDecimal b= (BigDecimal) q.getSingleResult();
            if(q.getSingleResult()==null){
              // -1 marks "no returns recorded", so callers must tell it apart from a real total of
              // 0.
              return -1; 
            }
        return b.intValue();
     }
    
}
