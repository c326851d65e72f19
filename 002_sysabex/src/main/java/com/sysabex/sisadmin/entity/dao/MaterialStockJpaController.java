/*
 * Reads MaterialStock rows for Spring. It offers a listing ordered by id, whole or paged through
 * one private helper, and a lookup of every stock row linked to a given MaterialDetails entity.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.MaterialDetails;
import com.sysabex.sisadmin.entity.MaterialStock;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("materialStockJpa")
@Transactional
public class MaterialStockJpaController extends JpaDao<Integer, MaterialStock> implements MaterialStockDao {

    public MaterialStockJpaController() {
    }

    @Override
    public List<MaterialStock> findMaterialStockEntities() {
        return findMaterialStockEntities(true, -1, -1);
    }

    @Override
    public List<MaterialStock> findMaterialStockEntities(int maxResults, int firstResult) {
        return findMaterialStockEntities(false, maxResults, firstResult);
    }

    private List<MaterialStock> findMaterialStockEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from MaterialStock as o order by o.id");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        // The EclipseLink refresh hint is set before execution, so listed entities are reloaded
        // from the database instead of served from the persistence cache.
        q.setHint("eclipselink.refresh", "True");
        return q.getResultList();
    }


    @Override
    public List<MaterialStock> findMaterialStock(MaterialDetails materialDetails) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("SELECT tt FROM MaterialStock tt WHERE tt.materialDetails=:materialDetails");
        // Matching is on the entity reference, so materialDetails needs to be a persisted instance
        // with an id.
        q.setParameter("materialDetails", materialDetails);
        return q.getResultList();
    }
}
