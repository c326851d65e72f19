/*
 * Reads MarvelBanner rows through JPA, listing them from the highest id down. Both public list
 * methods hand off to one private query builder, which applies paging only when its all flag is
 * false. Single rows come from EntityManager.find, and a JPQL count gives the total number of
 * rows.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.MarvelBanner;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("marvelBannerJpa")
public class MarvelBannerJpaController extends JpaDao<Integer, MarvelBanner> implements MarvelBannerDao {

    @Override
    public List<MarvelBanner> findMarvelBannerEntities() {
        return findMarvelBannerEntities(true, -1, -1);
    }

    @Override
    public List<MarvelBanner> findMarvelBannerEntities(int maxResults, int firstResult) {
        return findMarvelBannerEntities(false, maxResults, firstResult);
    }

    /**
     * The flag lets the unpaged overload pass -1 placeholders that never reach setMaxResults or
     * setFirstResult. For example, maxResults 10 with firstResult 20 skips the first 20 banners in
     * descending id order and returns the next 10.
     */
    private List<MarvelBanner> findMarvelBannerEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        try {
            Query q = em.createQuery("select object(o) from MarvelBanner as o order by o.id DESC");
            if (!all) {
                q.setMaxResults(maxResults);
                q.setFirstResult(firstResult);
            }
            return q.getResultList();
        } finally {
        }
    }

    @Override
    public MarvelBanner findMarvelBanner(Integer id) {
        EntityManager em = getEntityManager();
        try {
            return em.find(MarvelBanner.class, id);
        } finally {
        }
    }

    public int getMarvelBannerCount() {
        EntityManager em = getEntityManager();
        try {
            Query q = em.createQuery("select count(o) from MarvelBanner as o");
            // A JPQL count comes back as a Long, so it is narrowed to int here. A total above
            // Integer.MAX_VALUE would wrap.
            return ((Long) q.getSingleResult()).intValue();
        } finally {
        }
    }
}
