/*
 * Reads MaterialCategory rows through JPA, sorting lists by name rather than id and with no
 * profile filter. Paged and unpaged lists come from one private builder. find by id, a count, and
 * a lookup by exact name cover the single-row reads.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.MaterialCategory;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("materialCategoryJpa")
public class MaterialCategoryJpaController extends JpaDao<Integer, MaterialCategory> implements MaterialCategoryDao {

    @Override
    public List<MaterialCategory> findMaterialCategoryEntities() {
        return findMaterialCategoryEntities(true, -1, -1);
    }

    @Override
    public List<MaterialCategory> findMaterialCategoryEntities(int maxResults, int firstResult) {
        return findMaterialCategoryEntities(false, maxResults, firstResult);
    }

    /**
     * Paging applies after the name sort. For example, maxResults 20 with firstResult 40 gives the
     * third page of 20 categories in alphabetical order.
     */
    private List<MaterialCategory> findMaterialCategoryEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        try {
            Query q = em.createQuery("select object(o) from MaterialCategory as o ORDER BY o.name");
            if (!all) {
                q.setMaxResults(maxResults);
                q.setFirstResult(firstResult);
            }
            return q.getResultList();
        } finally {
        }
    }

    @Override
    public MaterialCategory findMaterialCategory(Integer id) {
        EntityManager em = getEntityManager();
        try {
            return em.find(MaterialCategory.class, id);
        } finally {
        }
    }

    public int getMaterialCategoryCount() {
        EntityManager em = getEntityManager();
        try {
            Query q = em.createQuery("select count(o) from MaterialCategory as o");
            // The Long returned by count is narrowed to int.
            return ((Long) q.getSingleResult()).intValue();
        } finally {
        }
    }

    /**
     * The name must match exactly, because the query uses = and not LIKE. It returns the first
     * matching row, or null when none matches. The query has no ORDER BY, so if several categories
     * share a name, which one comes first is up to the database.
     */
    @Override
    public MaterialCategory findByString(String material_category) {
        MaterialCategory materialCategory = null;
        EntityManager em = getEntityManager();
        Query profile1 = em.createQuery("select object(o) from MaterialCategory as o WHERE o.name=:materialCategory ");
        profile1.setParameter("materialCategory", material_category);
        List<MaterialCategory> profileList = profile1.getResultList();
        if (profileList != null && profileList.size() > 0) {
            materialCategory = profileList.get(0);
        }
        return materialCategory;

    }
}
