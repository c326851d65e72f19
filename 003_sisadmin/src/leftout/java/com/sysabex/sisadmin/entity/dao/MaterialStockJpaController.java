/*
 * Reads MaterialStock entities with no profile filter: all of them, a page ordered by id, or the
 * rows linked to one MaterialDetails. The listing methods share one private query that always
 * carries the EclipseLink REFRESH hint, so its rows are reloaded from the database rather than
 * served from cache.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.MaterialDetails;
import com.sysabex.sisadmin.entity.MaterialStock;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.eclipse.persistence.config.HintValues;
import org.eclipse.persistence.config.QueryHints;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository(value = "materialStockJpa")
public class MaterialStockJpaController extends JpaDao<Integer, MaterialStock> implements MaterialStockDao {

    public List<MaterialStock> findMaterialStockEntities() {
        return findMaterialStockEntities(true, -1, -1);
    }

    public List<MaterialStock> findMaterialStockEntities(int maxResults, int firstResult) {
        return findMaterialStockEntities(false, maxResults, firstResult);
    }

    /**
     * Paging applies only when all is false; for example maxResults 20 with firstResult 40 returns
     * the 41st to 60th stock by id.
     */
    private List<MaterialStock> findMaterialStockEntities(boolean all, int maxResults, int firstResult) {
       
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from MaterialStock as o order by o.id");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        q.setHint(QueryHints.REFRESH, HintValues.TRUE);
        return q.getResultList();
    }

 
    public List<MaterialStock> findMaterialStock(MaterialDetails md) {
        EntityManager em = getEntityManager();
        // Filters on the materialDetails relation alone and, unlike the listing query, sets no
        // REFRESH hint.
        Query q = em.createQuery("SELECT tt FROM MaterialStock tt WHERE tt.materialDetails=:materialDetails");
        q.setParameter("materialDetails", md);
        return q.getResultList();
    }

}
