/*
 * Reads CasteCategory entities through JPA as the Spring repository bean casteCategoryJpa. It
 * offers alphabetical full or paged lists, lookup by id or by exact name, and a row count.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.CasteCategory;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("casteCategoryJpa")
@Transactional
public class CasteCategoryJpaController extends JpaDao<Integer, CasteCategory> implements CasteCategoryDao {

    @Override
    public List<CasteCategory> findCasteCategoryEntities() {
        return findCasteCategoryEntities(true, -1, -1);
    }

    /**
     * Size comes before offset: (10, 0) returns the first ten categories by name.
     */
    public List<CasteCategory> findCasteCategoryEntities(int maxResults, int firstResult) {
        return findCasteCategoryEntities(false, maxResults, firstResult);
    }

    private List<CasteCategory> findCasteCategoryEntities(boolean all, int maxResults, int firstResult) {
        // Ordering by name makes lists alphabetical and keeps page contents consistent across
        // calls.
        Query q = getEntityManager().createQuery("select object(o) from CasteCategory as o ORDER BY o.name");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public CasteCategory findCasteCategory(Integer id) {
        // Returns null when no category has this id.
        return getEntityManager().find(CasteCategory.class, id);
    }

    public int getCasteCategoryCount() {
        // The Long count is narrowed to int and is exact only up to Integer.MAX_VALUE.
        return ((Long) getEntityManager().createQuery("select count(o) from CasteCategory as o").getSingleResult()).intValue();
    }

    @Override
    public CasteCategory findByString(String casteCategorystr) {
        EntityManager em = getEntityManager();
        CasteCategory casteCategory = null;
        // Matches the name column exactly against the given string.
        Query q = em.createQuery("select object(o) from CasteCategory as o WHERE o.name=:casteCategory ");
        q.setParameter("casteCategory", casteCategorystr);
        List ccList = q.getResultList();
        // When names repeat, the first returned row wins. With no match, null is returned.
        if (ccList != null && ccList.size() > 0) {
            casteCategory = (CasteCategory) ccList.get(0);
        }
        return casteCategory;
    }

}
