/*
 * Reads MaterialCategory rows through JPA, with no filter by profile. The list finders share one
 * private query ordered by name, with optional paging. findByString matches a category by its
 * exact name. Methods run in Spring transactions set by the class annotation.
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

    private List<MaterialCategory> findMaterialCategoryEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        // Ordering by name makes pages alphabetical: maxResults 10 with firstResult 10 gives the
        // 11th to 20th names.
        Query q = em.createQuery("select object(o) from MaterialCategory as o ORDER BY o.name");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public MaterialCategory findMaterialCategory(Integer id) {
        EntityManager em = getEntityManager();
        // Looks up by primary key and returns null for an unknown id.
        return em.find(MaterialCategory.class, id);
    }

    public int getMaterialCategoryCount() {
        EntityManager em = getEntityManager();
        // Counts every category; the Long from count is narrowed to int.
        return ((Long) em.createQuery("select count(o) from MaterialCategory as o").getSingleResult()).intValue();
    }

    @Override
    public MaterialCategory findByString(String materialCategory) {
        MaterialCategory casteCat = null;
        EntityManager em = getEntityManager();
        // The query has no ORDER BY, so when several categories share a name, the one returned is
        // whichever row the database yields first. Null is returned when no category matches.
        Query findNQ = em.createQuery("select object(o) from MaterialCategory as o WHERE o.name=:materialCategory ");
        findNQ.setParameter("materialCategory", materialCategory);
        List<MaterialCategory> casteCatList = findNQ.getResultList();
        if (casteCatList != null && casteCatList.size() > 0) {
            casteCat = casteCatList.get(0);
        }
        return casteCat;
    }
}
