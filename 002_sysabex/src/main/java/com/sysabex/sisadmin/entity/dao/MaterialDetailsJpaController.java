/*
 * Reads MaterialDetails rows through JPA, either in bulk or for a given Material, optionally
 * narrowed to a Profile. Each query sets the EclipseLink refresh hint, so results reflect the
 * database rather than cached entities. The paged finders share one private query with no ORDER
 * BY, so page boundaries depend on the order the database returns. Methods run in Spring
 * transactions set by the class annotation.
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
     * When all is false, maxResults caps the row count and firstResult is a zero-based offset.
     * When all is true, the -1 placeholders are never applied.
     */
    private List<MaterialDetails> findMaterialDetailsGenerationEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from MaterialDetails as o");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        q.setHint("eclipselink.refresh", "True");
        return q.getResultList();
    }

    @Override
    public MaterialDetails findMaterialWiseMaterialDetails(Material material, Profile profile) {
        EntityManager em = getEntityManager();
        MaterialDetails materialDetailsDet = null;
        // This local query shadows the findQuery field, so each call builds and runs its own
        // query.
        Query findQuery = em.createQuery("SELECT tt FROM MaterialDetails tt WHERE tt.material=:material AND tt.profile=:profile");
        findQuery.setParameter("material", material);
        findQuery.setParameter("profile", profile);
        findQuery.setHint("eclipselink.refresh", "True");
        List<MaterialDetails> materialDetailsDetClassDet = findQuery.getResultList();
        // Returns the first match or null. With no ORDER BY, the first of several matches for the
        // same material and profile is whichever row the database yields first.
        if (materialDetailsDetClassDet != null && materialDetailsDetClassDet.size() > 0) {
            materialDetailsDet = materialDetailsDetClassDet.get(0);
        }
        return materialDetailsDet;
    }

    @Override
    public List<MaterialDetails> findMaterialWiseMaterialDetails(Material material) {
        EntityManager em = getEntityManager();
        List<MaterialDetails> clinicalRecordList = null;
        Query findQuery = em.createQuery("SELECT tt FROM MaterialDetails tt WHERE tt.material=:material");
        findQuery.setParameter("material", material);
        findQuery.setHint("eclipselink.refresh", "True");
        // getResultList gives an empty list, not null, when the material has no details, across
        // all profiles.
        clinicalRecordList = findQuery.getResultList();

        return clinicalRecordList;

    }
}
