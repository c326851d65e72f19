/*
 * Reads MaterialQuantity rows through JPA, with every query scoped to one Profile. The list
 * finders share a private query that filters by profile, orders by id and can apply paging. The
 * other finders narrow by MaterialGroup, by Material or by prevId. The list finders return an
 * empty list when nothing matches, while the prevId lookup returns null. Methods run in Spring
 * transactions set by the class annotation.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Material;
import com.sysabex.sisadmin.entity.MaterialGroup;
import com.sysabex.sisadmin.entity.MaterialQuantity;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("materialQuantityJpa")
public class MaterialQuantityJpa extends JpaDao<Integer, MaterialQuantity> implements MaterialQuantityDao{

    @Override
    public List<MaterialQuantity> findMaterialQuantityEntities(Profile profile) {
        return findMaterialQuantityEntities(true, -1, -1, profile);
    }

    @Override
    public List<MaterialQuantity> findMaterialQuantityEntities(int maxResults, int firstResult, Profile profile) {
        return findMaterialQuantityEntities(false, maxResults, firstResult, profile);
    }
    
    /**
     * With all false, maxResults 10 with firstResult 0 returns the ten lowest-id quantities of the
     * profile. With all true, the -1 placeholders are never applied, since JPA rejects negative
     * values.
     */
    private List<MaterialQuantity> findMaterialQuantityEntities(boolean all, int maxResults, int firstResult, Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from MaterialQuantity as o where o.profile=:profile order by o.id");
        q.setParameter("profile", profile);
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public List<MaterialQuantity> findMaterialQuantity(MaterialGroup materialGroup, Profile profile) {
        EntityManager em = getEntityManager();
        // Both the group and the profile must match; results come back in no set order, and the
        // list is empty when the group has no quantities.
        Query q = em.createQuery("SELECT m FROM MaterialQuantity m WHERE m.materialGroup=:materialGroup and m.profile=:profile");
        q.setParameter("materialGroup", materialGroup);
        q.setParameter("profile", profile);
        return q.getResultList();
    }

    @Override
    public MaterialQuantity findMaterialQuantityByPrevId(Profile scProfile, Integer prevId) {
        MaterialQuantity materialQuant = null;
        EntityManager em = getEntityManager();
        Query findNQ = em.createQuery("select object(o) from MaterialQuantity as o where o.prevId=:prevId and o.profile=:profile");
        findNQ.setParameter("prevId", prevId);
        findNQ.setParameter("profile", scProfile);
        // Only the first of any rows sharing this prevId in the profile is returned, chosen by
        // database order since the query has no ORDER BY; null means no match.
        List<MaterialQuantity> materialQuantList = findNQ.getResultList();
        if (materialQuantList != null && materialQuantList.size() > 0) {
            materialQuant = materialQuantList.get(0);
        }
        findNQ.setHint("eclipselink.refresh", "True");
        return materialQuant;
    }

    @Override
    public List<MaterialQuantity> findMaterialQuantityByMaterial( Material mat, Profile profile) {
       EntityManager em = getEntityManager();
        // Returns the quantities for one material within the profile, in no set order, or an empty
        // list when the material has none.
        Query q = em.createQuery("SELECT m FROM MaterialQuantity m WHERE m.material=:mat and m.profile=:profile");
        q.setParameter("mat", mat);
        q.setParameter("profile", profile);
        return q.getResultList();
    }

    
}
