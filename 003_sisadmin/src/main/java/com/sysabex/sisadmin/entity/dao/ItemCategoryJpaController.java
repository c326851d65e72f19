/*
 * Lists ItemCategory rows sorted by name, either all of them or one page; both public methods go
 * through a private helper that applies paging only when asked.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.ItemCategory;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("itemCategoryJpa")
public class ItemCategoryJpaController extends JpaDao<Integer, ItemCategory> implements ItemCategoryDao {

    @Override
    public List<ItemCategory> findItemCategoryEntities() {
        return findItemCategoryEntities(true, -1, -1);
    }

    /**
     * Pages by offset and size, so maxResults 10 with firstResult 30 returns the fourth page of
     * ten; this method is not on ItemCategoryDao, so callers need the concrete class.
     */
    public List<ItemCategory> findItemCategoryEntities(int maxResults, int firstResult) {
        return findItemCategoryEntities(false, maxResults, firstResult);
    }

    private List<ItemCategory> findItemCategoryEntities(boolean all, int maxResults, int firstResult) {
        final EntityManager em = getEntityManager();
        final Query query = em.createQuery("select object(o) from ItemCategory as o ORDER BY o.name");
        if (!all) {
            query.setMaxResults(maxResults);
            query.setFirstResult(firstResult);
        }
        return query.getResultList();
    }

}
