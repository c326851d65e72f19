/*
 * Retrieves Item entities for listing and filtering: all items or one page of them in name order,
 * and the items of one category. The two list methods share a private query builder, so both use
 * the same ordering.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Item;
import com.sysabex.sisadmin.entity.ItemCategory;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("itemJpa")
public class ItemJpaController extends JpaDao<Integer, Item> implements ItemDao {

    @Override
    public List<Item> findItemEntities() {
        return findItemEntities(true, -1, -1);
    }

    @Override
    public List<Item> findItemEntities(int maxResults, int firstResult) {
        return findItemEntities(false, maxResults, firstResult);
    }

    /**
     * firstResult is the zero-based starting row and maxResults the page size; all=true returns
     * every row and ignores both.
     */
    private List<Item> findItemEntities(boolean all, int maxResults, int firstResult) {
        final EntityManager em = getEntityManager();
        final Query query = em.createQuery("select object(o) from Item as o order by o.name");
        if (!all) {
            query.setMaxResults(maxResults);
            query.setFirstResult(firstResult);
        }
        return query.getResultList();
    }

    @Override
    public List<Item> findItemByItemCategory(final ItemCategory itemCategory) {
        final EntityManager entityManager = getEntityManager();
        List<Item> item = null;
        try {
            // Compares the whole ItemCategory entity, so the argument must be a category the
            // persistence context can identify by id; any failure is printed and rethrown
            // unchecked, so callers never receive the initial null.
            final Query query = entityManager.createQuery("SELECT it FROM Item it WHERE it.itemCategory=:itemCategory");
            query.setParameter("itemCategory", itemCategory);
            item = query.getResultList();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return item;
    }

}
