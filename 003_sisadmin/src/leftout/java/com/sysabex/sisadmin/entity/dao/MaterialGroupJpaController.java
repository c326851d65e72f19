/*
 * Reads MaterialGroup rows through JPA. List queries are limited to one Profile and sorted by
 * name. Lookups cover the primary key, an exact name within a profile, and a prevId within a
 * profile. The name and prevId lookups return the first match or null. The prevId lookup also
 * refreshes the row from the database through the EclipseLink hint.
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
     * The profile filter is applied before paging. With maxResults 10 and firstResult 10, a
     * profile's groups 11 to 20 by name are returned.
     */
    private List<MaterialGroup> findMaterialGroupEntities(boolean all, int maxResults, int firstResult, Profile profile) {
        EntityManager em = getEntityManager();
        try {
            Query q = em.createQuery("select object(o) from MaterialGroup as o where o.profile=:profile order by o.name ");
            q.setParameter("profile", profile);
            if (!all) {
                q.setMaxResults(maxResults);
                q.setFirstResult(firstResult);
            }
            return q.getResultList();
        } finally {
        }
    }

    @Override
    public MaterialGroup findMaterialGroup(Integer id) {
        EntityManager em = getEntityManager();
        try {
            return em.find(MaterialGroup.class, id);
        } finally {
        }
    }

    /**
     * This count has no profile condition, so it totals groups across every profile, unlike the
     * profile-scoped lists above. The result is narrowed from Long to int.
     */
    public int getMaterialGroupCount() {
        EntityManager em = getEntityManager();
        try {
            Query q = em.createQuery("select count(o) from MaterialGroup as o");
            return ((Long) q.getSingleResult()).intValue();
        } finally {
        }
    }

    /**
     * Matches the name exactly and requires the same profile, so equal names under different
     * profiles do not collide. Returns null when no row matches.
     */
    @Override
    public MaterialGroup findByString(String material_group, Profile profile) {
        MaterialGroup materialGroup = null;
        EntityManager em = getEntityManager();
        Query query = em.createQuery("select object(o) from MaterialGroup as o WHERE o.name=:materialGroup and o.profile=:profile");
        query.setParameter("materialGroup", material_group);
        query.setParameter("profile", profile);
        List<MaterialGroup> materialGroupList = query.getResultList();
        if (materialGroupList != null && materialGroupList.size() > 0) {
            materialGroup = materialGroupList.get(0);
        }
        return materialGroup;
    }

    /**
     * Finds the group in this profile whose prevId equals the given value. Returns the first hit
     * or null, rereading the row from the database through the refresh hint.
     */
    @Override
    public MaterialGroup findMaterialGroupByPrevId(Profile profile, Integer prevId) {
        MaterialGroup materialGroup = null;
        Query q = this.getEntityManager().createQuery("select object(o) from MaterialGroup as o where o.prevId=:prevId and o.profile=:profile");
        q.setParameter("prevId", prevId);
        q.setParameter("profile", profile);
        q.setHint("eclipselink.refresh", "True");
        List<MaterialGroup> materialGroupList = q.getResultList();
        if (materialGroupList != null && materialGroupList.size() > 0) {
            materialGroup = materialGroupList.get(0);
        }
        return materialGroup;
    }

}
