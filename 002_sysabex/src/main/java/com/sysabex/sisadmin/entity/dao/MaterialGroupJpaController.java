/*
 * Reads MaterialGroup rows through JPA, mostly scoped to one Profile. The list finders share a
 * private query that filters by profile, orders by name and can apply paging. The count uses the
 * same profile filter, so it covers the same rows the unpaged list returns. Lookups by name or by
 * prevId return the first match or null. Methods run in Spring transactions set by the class
 * annotation.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.MaterialGroup;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("materialGroupJpa")
public class MaterialGroupJpaController extends JpaDao<Integer, MaterialGroup> implements MaterialGroupDao {

    @Override
    public List<MaterialGroup> findMaterialGroupEntities(Profile profile) {
        return findMaterialGroupEntities(true, -1, -1, profile);
    }

    @Override
    public List<MaterialGroup> findMaterialGroupEntities(int maxResults, int firstResult, Profile profile) {
        return findMaterialGroupEntities(false, maxResults, firstResult, profile);
    }

    /**
     * When all is false, maxResults 20 with firstResult 40 returns the 41st to 60th groups of the
     * profile by name. When all is true, the -1 placeholders are never applied.
     */
    private List<MaterialGroup> findMaterialGroupEntities(boolean all, int maxResults, int firstResult, Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from MaterialGroup as o where o.profile=:profile order by o.name ");
        q.setParameter("profile", profile);
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }

        return q.getResultList();
    }

    @Override
    public MaterialGroup findMaterialGroup(Integer id) {
        EntityManager em = getEntityManager();
        // em.find looks up by primary key alone, so the group returned may belong to any profile.
        // It returns null when the id does not exist.
        return em.find(MaterialGroup.class, id);
    }

    public int getMaterialGroupCount(Profile profile) {
        EntityManager em = getEntityManager();
        return ((Long) em.createQuery("select count(o) from MaterialGroup as o where o.profile=:profile").setParameter("profile", profile).getSingleResult()).intValue();
    }

    @Override
    public MaterialGroup findByString(String materialGroup, Profile profile) {
        MaterialGroup matGrpt = null;
        EntityManager em = getEntityManager();
        Query findNQ = em.createQuery("select object(o) from MaterialGroup as o WHERE o.name=:materialGroup and o.profile=:profile");
        findNQ.setParameter("materialGroup", materialGroup);
        findNQ.setParameter("profile", profile);
        // Without ORDER BY, if the profile has several groups with this name, the first row the
        // database yields is returned; null means there is none.
        List<MaterialGroup> matGrptList = findNQ.getResultList();
        if (matGrptList != null && matGrptList.size() > 0) {
            matGrpt = matGrptList.get(0);
        }
        return matGrpt;
    }

    @Override
    public MaterialGroup findMaterialGroupByPrevId(Profile profile, Integer prevId) {
        MaterialGroup materialGrp = null;
        EntityManager em = getEntityManager();
        Query findNQ = em.createQuery("select object(o) from MaterialGroup as o where o.prevId=:prevId and o.profile=:profile");
        findNQ.setParameter("prevId", prevId);
        findNQ.setParameter("profile", profile);
        // The EclipseLink refresh hint is set before getResultList runs, so the returned group
        // reflects the current database row rather than a cached copy.
        findNQ.setHint("eclipselink.refresh", "True");
        List<MaterialGroup> materialGrpList = findNQ.getResultList();
        if (materialGrpList != null && materialGrpList.size() > 0) {
            materialGrp = materialGrpList.get(0);
        }
        return materialGrp;
    }
}
