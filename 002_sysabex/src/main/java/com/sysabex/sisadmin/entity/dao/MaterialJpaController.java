/*
 * Reads Material rows through JPA, almost always scoped to one Profile. The list finders share a
 * private query that filters by profile, orders by name and can apply paging. Other finders narrow
 * further by exact name, prevId, category or a stock flag. Some queries add EclipseLink hints:
 * refresh reloads rows from the database, and read-only returns instances that are not tracked for
 * changes, so edits to them are not written back. Methods run in Spring transactions set by the
 * class annotation.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Material;
import com.sysabex.sisadmin.entity.MaterialCategory;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("materialJpa")
public class MaterialJpaController extends JpaDao<Integer, Material> implements MaterialDao {

    @Override
    public List<Material> findMaterialEntities(Profile profile) {
        return findMaterialEntities(true, -1, -1, profile);
    }

    @Override
    public List<Material> findMaterialEntities(int maxResults, int firstResult, Profile profile) {
        return findMaterialEntities(false, maxResults, firstResult, profile);
    }

    /**
     * With all false, maxResults and firstResult page through the profile's materials
     * alphabetically. With all true, the -1 placeholders are never applied, since JPA rejects
     * negative values.
     */
    private List<Material> findMaterialEntities(boolean all, int maxResults, int firstResult, Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Material as o  WHERE o.profile=:profile order by o.name");
        q.setParameter("profile", profile);
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public Material findMaterial(Integer id) {
        EntityManager em = getEntityManager();
        // em.find matches on the primary key alone, ignoring profile, and returns null for an
        // unknown id.
        return em.find(Material.class, id);
    }

    public int getMaterialCount() {
        EntityManager em = getEntityManager();
        // Unlike the list finders, this count has no profile filter, so it covers the materials of
        // every profile. The Long result is narrowed to int.
        return ((Long) em.createQuery("select count(o) from Material as o").getSingleResult()).intValue();
    }

    @Override
    public Material findByString(String material, Profile profile) {
        Material mat = null;
        EntityManager em = getEntityManager();
        // Matches the exact name within the profile. With no ORDER BY, the first of several
        // same-named rows is whichever the database yields first, and null is returned when none
        // match.
        Query findNQ = em.createQuery("select object(o) from Material as o WHERE o.name=:material AND o.profile=:profile ");
        findNQ.setParameter("material", material);
        findNQ.setParameter("profile", profile);
        List<Material> materialList = findNQ.getResultList();
        if (materialList != null && materialList.size() > 0) {
            mat = materialList.get(0);
        }
        return mat;
    }
    
    
     @Override
    public List<Material> findMaterialByString(String material, Profile profile) {
        Material mat = null;
        EntityManager em = getEntityManager();
        Query findNQ = em.createQuery("select object(o) from Material as o WHERE o.name=:material AND o.profile=:profile ");
        findNQ.setParameter("material", material);
        findNQ.setParameter("profile", profile);
        // Because of the read-only hint, modifying the returned materials does not update the
        // database. Unlike findByString, this returns every same-named match, or an empty list.
        findNQ.setHint("eclipselink.read-only", "True");
        return  findNQ.getResultList();
       
    }

    @Override
    public List<Material> findReadOnlyMaterials(Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Material as o  WHERE o.profile=:profile order by o.name");
        q.setParameter("profile", profile);
        // Uses the same profile filter and name order as the unpaged list finder, but the results
        // are read-only, so changes to them are not persisted.
        q.setHint("eclipselink.read-only", "True");
        return q.getResultList();
    }

    @Override
    public Material findMaterialByPrevId(Profile profile, Integer prevId) {
        Material material = null;
        EntityManager em = getEntityManager();
        Query findNQ = em.createQuery("select object(o) from Material as o where o.prevId=:prevId and o.profile=:profile");
        findNQ.setParameter("prevId", prevId);
        findNQ.setParameter("profile", profile);
        // Returns the first material with this prevId in the profile, chosen by database order
        // since there is no ORDER BY, or null when there is none.
        List<Material> materialList = findNQ.getResultList();
        if (materialList != null && materialList.size() > 0) {
            material = materialList.get(0);
        }
        findNQ.setHint("eclipselink.refresh", "True");
        return material;
    }

    @Override
    public List<Material> findMaterialStockApplicable(Profile profile) {
        EntityManager em = getEntityManager();
        // Keeps only materials whose enableStockNotApplicable equals the literal 'false'. Rows
        // with any other value, including null, are excluded.
        Query q = em.createQuery("select object(o) from Material as o  WHERE o.profile=:profile and  o.enableStockNotApplicable='false' order by o.name");
        q.setParameter("profile", profile);
        return q.getResultList();
    }

    @Override
    public List<Material> findMaterialByMaterialCategory(MaterialCategory materialCategory, Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Material as o  WHERE o.materialCategory=:materialCategory and o.profile=:profile");
        q.setParameter("profile", profile);
        q.setParameter("materialCategory", materialCategory);
        // Filters by both category and profile with no ordering; the refresh hint reloads the
        // materials from the database rather than the cache.
        q.setHint("eclipselink.refresh", "True");
        return q.getResultList();
    }
}
