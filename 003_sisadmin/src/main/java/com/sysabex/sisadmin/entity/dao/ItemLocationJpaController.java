/*
 * Lists ItemLocation rows sorted by name, either all of them or one page; both public methods
 * share a private helper that applies offset and size only when paging.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.ItemLocation;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("itemLocationJpa")
public class ItemLocationJpaController extends JpaDao<Integer, ItemLocation> implements ItemLocationDao {

    @Override
    public List<ItemLocation> findItemLocationEntities() {
        return findItemLocationEntities(true, -1, -1);
    }

    /**
     * Offered only on this class, not on ItemLocationDao; for example maxResults 25 and
     * firstResult 0 return the first 25 locations by name.
     */
    public List<ItemLocation> findItemLocationEntities(int maxResults, int firstResult) {
        return findItemLocationEntities(false, maxResults, firstResult);
    }

    private List<ItemLocation> findItemLocationEntities(boolean all, int maxResults, int firstResult) {
        final EntityManager em = getEntityManager();
        final Query query = em.createQuery("select object(o) from ItemLocation as o ORDER BY o.name");
        if (!all) {
            query.setMaxResults(maxResults);
            query.setFirstResult(firstResult);
        }
        return query.getResultList();
    }

}
