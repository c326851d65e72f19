/*
 * Stores and queries MarvelBanner entities through the inherited EntityManager. Every list is
 * ordered by id, highest first. deleteExcessBanners uses that ordering to keep the banner with the
 * highest id and remove the rest.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.MarvelBanner;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("marvelBannerJpa")
public class MarvelBannerJpaController extends JpaDao<Integer, MarvelBanner> implements MarvelBannerDao{

	@Override
	public List<MarvelBanner> findMarvelBannerEntities() {
		 return findMarvelBannerEntities(true, -1, -1);
	}
	@Override
	public List<MarvelBanner> findMarvelBannerEntities(int maxResults, int firstResult) {
		 return findMarvelBannerEntities(false, maxResults, firstResult);
	}
	private List<MarvelBanner> findMarvelBannerEntities(boolean all, int maxResults, int firstResult) {
		EntityManager em = getEntityManager();
        // Highest id first. The paged form takes a window of this ordering.
        Query q=em.createQuery("select object(o) from MarvelBanner as o order by o.id DESC");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
	}
	@Override
	public List<MarvelBanner> findMarvelBannerEntitiesAll() {
		EntityManager em = getEntityManager();

         Query q = em.createQuery("SELECT o FROM MarvelBanner o ORDER BY o.id DESC");
        return  q.getResultList();

	}
	
	/**
	 * Deletes all banners except the latest one.
	 */
   @Transactional
    @Override
    public void deleteExcessBanners(){
    	EntityManager em = getEntityManager();
    	    List<MarvelBanner> banners = findMarvelBannerEntitiesAll();
    	    // Index 0 is the banner with the highest id and is kept. For example, ids 7, 5 and 2
    	    // remove 5 and 2. Zero or one banner removes nothing.
    	    if (banners.size() > 1) {
    	        for (int i = 1; i < banners.size(); i++) {
    	            MarvelBanner bannerToDelete = banners.get(i);
    	            // remove needs a managed instance, so a detached banner is merged first.
    	            em.remove(em.contains(bannerToDelete) ? bannerToDelete : em.merge(bannerToDelete));
    	            
    	        }
    	    }    	    	
    }

    @Override
    public MarvelBanner findMarvelBanner(Integer id){
    	EntityManager em = getEntityManager();
        return em.find(MarvelBanner.class, id);
    }
	public int getMarvelBannerCount(){
    	EntityManager em = getEntityManager();
        // Counts all banners. The Long result is narrowed to int.
        return ((Long)em.createQuery("select count(o) from MarvelBanner as o").getSingleResult()).intValue();
    }
	@Override
	public MarvelBanner findMarvelBannerByUrl(String url) {
		EntityManager em = getEntityManager();
		try {
			Query q = em.createQuery("SELECT o FROM MarvelBanner o WHERE o.url = :url");
			q.setParameter("url", url);
			// Returns the banner with this url, or null when there is none. If several banners
			// share the url, getSingleResult throws NonUniqueResultException, and that exception
			// is not caught here.
			return (MarvelBanner) q.getSingleResult();
		} catch (NoResultException e) {
			return null;
		}
	}
}
