/*
 * Gives profile-scoped lookups for Indicator on top of the generic operations in JpaDao. The two
 * public list finders go through one private query method: all=true skips paging, and otherwise
 * maxResults and firstResult limit the rows. The other finders cover a single Indicator by id, a
 * count of Subject rows, and a lookup by prevId.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Indicator;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

 /**
 * {@link Indicator} dao class.
 */
@Transactional
@Repository("indicatorJpa")
public class IndicatorJpaController extends JpaDao<Integer, Indicator>  implements IndicatorDao{
   
	/**
     * Finds {@link Indicator} entities.
     * @return the list of {@link Indicator} entities.
     */
    @Override
    public List<Indicator> findIndicatorEntities(Profile profile) {
        // The -1 values are placeholders that are ignored when all is true.
        return findIndicatorEntities(true, -1, -1,profile);
    }

    /**
     * Finds {@link Indicator} entities.
     * @return the list of {@link Indicator} entities.
     */
    @Override
    public List<Indicator> findIndicatorEntities(int maxResults, int firstResult, Profile profile) {
        return findIndicatorEntities(false, maxResults, firstResult,profile);
    }

    private List<Indicator> findIndicatorEntities(boolean all, int maxResults, int firstResult,Profile profile) {
        EntityManager em = getEntityManager();
        
        // The query has no ORDER BY, so the order of rows in a page is not fixed by the query
        // itself.
        Query q=em.createQuery("select object(o) from Indicator as o where o.profile=:profile");
        q.setParameter("profile", profile);
        
        
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }
    
    /**
     *{@inheritDoc}
     */
    @Override
    public Indicator findIndicator(Integer id){
    	EntityManager em = getEntityManager();
        return em.find(Indicator.class, id);
    }
    
    /**
     * Gets the number of Subject entities of the profile.
     * @return the number of Subject entities.
     */
	public int getSubjectCount(Profile profile){
        EntityManager em = getEntityManager();
        // Counts Subject entities for the given profile. The Long count is narrowed to int.
        return ((Long)em.createQuery("select count(o) from Subject as o where o.profile=:profile").setParameter("profile", profile).getSingleResult()).intValue();
    }
	@Override
	public Indicator findIndicatorByPrevId(Profile profile, Integer prevId) {
		Indicator indicator= null;
		 EntityManager em = getEntityManager();
		  Query findNQ=em.createQuery("select object(o) from Indicator as o where o.prevId=:prevId and o.profile=:profile");
		    findNQ.setParameter("prevId", prevId);
		    findNQ.setParameter("profile", profile);
		    		 
			List<Indicator>  indicatorList=findNQ.getResultList();
			// Returns the first match, or null when no Indicator of this profile has the given
			// prevId.
			if(indicatorList!=null && indicatorList.size()>0){
				indicator=indicatorList.get(0);
			}
			findNQ.setHint("eclipselink.refresh", "True");
		    return indicator;
	}
    
}
