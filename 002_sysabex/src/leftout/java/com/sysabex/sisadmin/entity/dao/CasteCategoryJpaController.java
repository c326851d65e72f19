/*
 * Read-only queries over CasteCategory entities: listings sorted by name, a primary-key lookup, a
 * count and a lookup by exact name. Both listing methods delegate to one private query, and the
 * paged one applies offset and limit. Each call gets its entity manager from the inherited
 * getEntityManager, and public methods run in Spring transactions.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.CasteCategory;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("casteCategoryJpa")
public class CasteCategoryJpaController extends JpaDao<Integer, CasteCategory> implements CasteCategoryDao {

    public List<CasteCategory> findCasteCategoryEntities() {
        return findCasteCategoryEntities(true, -1, -1);
    }

    public List<CasteCategory> findCasteCategoryEntities(int maxResults, int firstResult) {
        return findCasteCategoryEntities(false, maxResults, firstResult);
    }

    /**
     * Sorting by name makes pages alphabetical: maxResults 5 with firstResult 5 gives the sixth to
     * tenth names. With all true, the -1 values are ignored.
     */
    private List<CasteCategory> findCasteCategoryEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from CasteCategory as o ORDER BY o.name");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    /**
     * Returns null when the id has no row.
     */
    public CasteCategory findCasteCategory(Integer id) {
        EntityManager em = getEntityManager();
        return em.find(CasteCategory.class, id);
    }

    /**
     * The Long count is narrowed with intValue.
     */
    public int getCasteCategoryCount() {
        EntityManager em = getEntityManager();
        return ((Long) em.createQuery("select count(o) from CasteCategory as o").getSingleResult()).intValue();
    }

    /**
     * Exact name match. Null when absent; when names repeat, one unspecified match is returned,
     * because the query has no ORDER BY.
     */
    public CasteCategory findByString(String casteCategory) {
        CasteCategory casteCat = null;
        EntityManager em = getEntityManager();
        Query findNQ = em.createQuery("select object(o) from CasteCategory as o WHERE o.name=:casteCategory ");
        findNQ.setParameter("casteCategory", casteCategory);
        List<CasteCategory> casteCatList = findNQ.getResultList();
        if (casteCatList != null && casteCatList.size() > 0) {
            casteCat = casteCatList.get(0);
        }
        return casteCat;

    }
}
