/*
 * Reads MaterialQuantity entities for one Profile: the whole list, a page ordered by id, or the
 * rows filtered by MaterialGroup, Material or prevId. The two public listing methods share one
 * private query, and its paging limits apply only on the paged call. The prevId lookup returns the
 * first match or null. The class-level @Transactional runs each public method in a Spring
 * transaction.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Material;
import com.sysabex.sisadmin.entity.MaterialGroup;
import com.sysabex.sisadmin.entity.MaterialQuantity;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.eclipse.persistence.config.HintValues;
import org.eclipse.persistence.config.QueryHints;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository(value = "materialQuantityJpa")
public class MaterialQuantityJpa extends JpaDao<Integer, MaterialQuantity> implements MaterialQuantityDao {

    public List<MaterialQuantity> findMaterialQuantityEntities(Profile p) {
        // all=true means the -1 arguments are ignored and every row of the profile is returned,
        // ordered by id.
        return findMaterialQuantityEntities(true, -1, -1,p);
    }

    /**
     * maxResults 5 with firstResult 0 returns the five lowest ids of the profile; JPA rejects
     * negative values with IllegalArgumentException.
     */
    public List<MaterialQuantity> findMaterialQuantityEntities(int maxResults, int firstResult,Profile p) {
        return findMaterialQuantityEntities(false, maxResults, firstResult,p);
    }

    private List<MaterialQuantity> findMaterialQuantityEntities(boolean all, int maxResults, int firstResult,Profile p) {
     
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from MaterialQuantity as o where o.profile=:profile order by o.id");
        q.setParameter("profile", p);
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    public List<MaterialQuantity> findMaterialQuantity(MaterialGroup mg,Profile p) {

        EntityManager em = getEntityManager();
        // Both the group and the profile must match, and no ordering is applied.
        Query q = em.createQuery("SELECT m FROM MaterialQuantity m WHERE m.materialGroup=:materialGroup and m.profile=:profile");
        q.setParameter("materialGroup", mg);
        q.setParameter("profile", p);
        return q.getResultList();
    }

    @Override
    public MaterialQuantity findMaterialQuantityByPrevId(Profile p,Integer id) {
             EntityManager em = getEntityManager();
        MaterialQuantity mq=null;
         Query q = em.createQuery("select object(o) from MaterialQuantity as o where o.prevId=:prevId and o.profile=:profile");
        q.setParameter("prevId", id);
        q.setParameter("profile", p);
        
         // Only the first element is kept; an empty list leaves mq null.
         List<MaterialQuantity> l = q.getResultList();
         if(l!=null && l.size()>0) {
             mq=(MaterialQuantity)l.get(0);
         }
         q.setHint(QueryHints.REFRESH, HintValues.TRUE);
       return mq;
    }

    @Override
    public List<MaterialQuantity> findMaterialQuantityByMaterial(Material material,Profile p) {
         EntityManager em = getEntityManager();

        // Lists every quantity row linked to the given Material within the profile, in no fixed
        // order.
        Query q = em.createQuery("SELECT m FROM MaterialQuantity m WHERE m.material=:mat and m.profile=:profile");
        q.setParameter("mat", material);
        q.setParameter("profile", p);
        return q.getResultList();
    }
}
