/*
 * Lists BookPurchase entities, either all of them or one page chosen by maxResult and firstResult,
 * through a shared private query. Public methods run in Spring transactions, and the entity
 * manager comes from the inherited getEntityManager.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.BookPurchase;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("bookPurchaseJpa")
public class BookPurchaseJpaController extends JpaDao<Integer, BookPurchase> implements BookPurchaseDao {
    
    @Override
    public List<BookPurchase> findBookPurchaseEntities() {
        return findBookPurchaseEntities(true, -1, -1);
    }
    
    @Override
    public List<BookPurchase> findBookPurchaseEntities(int maxResult, int firstResult) {
        
        return findBookPurchaseEntities(false, maxResult, firstResult);
    }
    
    /**
     * There is no ORDER BY, so which rows fall on a page depends on the database's order. With all
     * true, the -1 values are never applied.
     */
    private List<BookPurchase> findBookPurchaseEntities(boolean all, int maxResult, int firstResult) {
        
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from BookPurchase as o ");
        if (!all) {
            q.setMaxResults(maxResult);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }
    
}
