/*
 * Queries MaterialDetails rows through JPA. All three queries carry the EclipseLink refresh hint,
 * so the rows are reread from the database on every call. Lookups are either a general list, paged
 * or not, or a filter by Material with an optional Profile. The profile-scoped lookup returns a
 * single row, and the material-only lookup returns all matching rows.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Material;
import com.sysabex.sisadmin.entity.MaterialDetails;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("MaterialDetailsJpa")
public class MaterialDetailsJpaController extends JpaDao<Integer, MaterialDetails> implements MaterialDetailsDao {

    private Query findQuery = null;

    @Override
    public List<MaterialDetails> findMaterialDetailsGenerationEntities() {
        return findMaterialDetailsGenerationEntities(true, -1, -1);
    }

    @Override
    public List<MaterialDetails> findMaterialDetailsGenerationEntities(int maxResults, int firstResult) {
        return findMaterialDetailsGenerationEntities(false, maxResults, firstResult);
    }

    /**
     * The query has no ORDER BY. Paged calls therefore get slices whose contents depend on the
     * order the database returns rows in, and consecutive pages are not guaranteed to be stable.
     */
    private List<MaterialDetails> findMaterialDetailsGenerationEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        try {
            Query q = em.createQuery("select object(o) from MaterialDetails as o");
            if (!all) {
                q.setMaxResults(maxResults);
                q.setFirstResult(firstResult);
            }
            //For being able to everytime get db updated data.
            q.setHint("eclipselink.refresh", "True");
            return q.getResultList();
        } finally {
        }
    }

    /**
     * Both material and profile must match. The first row found is returned, or null when there is
     * none. When several rows qualify, the one picked is not fixed, because the query sets no
     * order.
     */
    @Override
    public MaterialDetails findMaterialWiseMaterialDetails(Material material, Profile profile) {
        EntityManager em = getEntityManager();
        MaterialDetails materialDetails = null;
        try {
            Query q = em.createQuery("SELECT tt FROM MaterialDetails tt WHERE tt.material=:material AND tt.profile=:profile");
            q.setParameter("material", material);
            q.setParameter("profile", profile);
            q.setHint("eclipselink.refresh", "True");
            List<MaterialDetails> materialDetailsList = q.getResultList();
            if (materialDetailsList != null && materialDetailsList.size() > 0) {
                materialDetails = materialDetailsList.get(0);
            }
        } finally {
        }
        return materialDetails;

    }
    
        
    /**
     * Unlike the overload above, this returns every detail row for the material across all
     * profiles. The list is whatever getResultList gives, which is empty when nothing matches.
     */
    @Override
    public List<MaterialDetails> findMaterialWiseMaterialDetails(Material material) {
        EntityManager em = getEntityManager();
        List<MaterialDetails> materialDetails = null;
        try {
            Query q = em.createQuery("SELECT tt FROM MaterialDetails tt WHERE tt.material=:material");
            q.setParameter("material", material);
            q.setHint("eclipselink.refresh", "True");
            materialDetails = q.getResultList();
        } finally {
        }
        return materialDetails;

    }
}
