/*
 * Reads Material entities through JPQL queries, most of them limited to one Profile. The two
 * public listing methods hand off to one private query that can page, while the other lookups
 * build their own queries. EclipseLink hints choose between read-only cached results and results
 * reloaded from the database. Single-result lookups run a list query and keep its first element,
 * or return null when nothing matches. The class-level @Transactional makes Spring run each public
 * method inside a transaction.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Material;
import com.sysabex.sisadmin.entity.MaterialCategory;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.eclipse.persistence.config.HintValues;
import org.eclipse.persistence.config.QueryHints;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository(value = "materialJpa")
public class MaterialJpaController extends JpaDao<Integer, Material> implements MaterialDao {

    /**
     * Passes all=true, so the -1 placeholders are never applied and every Material of the profile
     * comes back, ordered by name.
     */
    public List<Material> findMaterialEntities(Profile p) {
        return findMaterialEntities(true, -1, -1,p);
    }

    /**
     * Returns one page of the profile's materials, ordered by name; for example maxResults 10 and
     * firstResult 20 yield the 21st to 30th material. The values reach the query unchecked, and
     * JPA rejects a negative value with IllegalArgumentException.
     */
    public List<Material> findMaterialEntities(int maxResults, int firstResult,Profile p) {
        return findMaterialEntities(false, maxResults, firstResult,p);
    }

    private List<Material> findMaterialEntities(boolean all, int maxResults, int firstResult,Profile p) {
       
        EntityManager em = getEntityManager();
        // Ordering by name gives paging a fixed sequence, so when names are distinct, consecutive
        // pages neither repeat nor skip materials.
        Query q = em.createQuery("select object(o) from Material as o  WHERE o.profile=:profile order by o.name");
         q.setParameter("profile", p);
        // Limits are set only on the paged call; leaving them unset returns the whole result.
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    public Material findMaterial(Integer id) {
       
        EntityManager em = getEntityManager();
        // Looks up by primary key with no profile filter; em.find returns null when no row has
        // this id.
        return (Material) em.find(Material.class, id);
    }

    public int getMaterialCount() {
        
        EntityManager em = getEntityManager();
        // Counts every Material row regardless of profile; the Long from COUNT is narrowed to int.
        return ((Long) em.createQuery("select count(o) from Material as o").getSingleResult()).intValue();
    }
    
    public Material findByString(String name,Profile p) {
        
        EntityManager em = getEntityManager();
        Material mat=null;
        // Matches the exact name within the profile with no ORDER BY, so when several materials
        // share a name, the query does not fix which one comes first.
        Query q = em.createQuery("select object(o) from Material as o WHERE o.name=:material AND o.profile=:profile ");
        q.setParameter("material", name);
         q.setParameter("profile", p);
        List<Material> l = q.getResultList();
        // An empty result leaves mat null, which is what callers get for a name that is not found.
        if(l!=null && l.size()>0) {
          mat=(Material) l.get(0);
        }
        return mat;
    }
    public List<Material> findMaterialByString(String name,Profile p) {
      
        EntityManager em = getEntityManager();
        Material mat=null;
        Query q = em.createQuery("select object(o) from Material as o WHERE o.name=:material AND o.profile=:profile ");
        q.setParameter("material", name);
         q.setParameter("profile", p);
        // With EclipseLink READ_ONLY, the returned objects come from the shared cache and are not
        // registered with the persistence context. Edits to them are not written back, so these
        // results are for display, not for updates.
        q.setHint(QueryHints.READ_ONLY, HintValues.TRUE);
        return  q.getResultList();
    }
    
    public List<Material> findReadOnlyMaterials(Profile p) {
       
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Material as o  WHERE o.profile=:profile order by o.name");
        q.setParameter("profile", p);
            // This is the name-ordered listing from findMaterialEntities, made read-only like
            // findMaterialByString.
            q.setHint(QueryHints.READ_ONLY, HintValues.TRUE);
        return q.getResultList();
    }
    public Material findMaterialByPrevId(Profile p,Integer id) {
      
        EntityManager em = getEntityManager();
         Material mat=null;
         // Matches on prevId within the profile and keeps the first match, or returns null.
         Query q = em.createQuery("select object(o) from Material as o where o.prevId=:prevId and o.profile=:profile");
         q.setParameter("prevId", id);
         q.setParameter("profile", p);
         
         List<Material> l = q.getResultList();
         if(l!=null && l.size()>0){
             mat=(Material)l.get(0);
         }
         q.setHint(QueryHints.REFRESH, HintValues.TRUE);
         return mat;
    }

    @Override
    public List<Material> findMaterialStockApplicable(Profile p) {
            EntityManager em = getEntityManager();
        // Keeps only materials whose enableStockNotApplicable field equals the string literal
        // 'false', ordered by name.
        Query q = em.createQuery("select object(o) from Material as o  WHERE o.profile=:profile and  o.enableStockNotApplicable='false' order by o.name");
        q.setParameter("profile", p);
       
        return q.getResultList();
    }

    @Override
    public List<Material> findMaterialByMaterialCategory(MaterialCategory category,Profile p) {
         EntityManager em = getEntityManager();
         Query q = em.createQuery("select object(o) from Material as o  WHERE o.materialCategory=:materialCategory and o.profile=:profile");
         q.setParameter("profile", p);
         q.setParameter("materialCategory", category);
         // REFRESH makes EclipseLink reload the matching rows from the database instead of
         // returning cached state.
         q.setHint(QueryHints.REFRESH, HintValues.TRUE);
         return q.getResultList();         
    }
    
}
