/*
 * Lists BookPurchase entities through JPA as the Spring repository bean bookPurchaseJpa, either
 * all at once or one page at a time. Both public methods feed a single private query.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.BookPurchase;

import java.util.List;

import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("bookPurchaseJpa")
@Transactional
public class BookPurchaseJpaController extends JpaDao<Integer, BookPurchase> implements BookPurchaseDao {

    @Override
    public List<BookPurchase> findBookPurchaseEntities() {
        return findBookPurchaseEntities(true, -1, -1);
    }

    public List<BookPurchase> findBookPurchaseEntities(int maxResults, int firstResult) {
        return findBookPurchaseEntities(false, maxResults, firstResult);
    }

    private List<BookPurchase> findBookPurchaseEntities(boolean all, int maxResults, int firstResult) {
        // The query has no ORDER BY, so row order, and therefore what each page holds, is whatever
        // the database returns.
        Query q = getEntityManager().createQuery("select object(o) from BookPurchase as o ");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

}
