/*
 * Serves MarvelNews rows through JPA, newest id first. The two public list overloads share one
 * private builder: the unpaged call passes all=true, and the paged call passes its limits through.
 * find by id and a JPQL count complete the read side.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.MarvelNews;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("marvelNewsJpa")
public class MarvelNewsJpaController extends JpaDao<Integer, MarvelNews> implements MarvelNewsDao {

    @Override
    public List<MarvelNews> findMarvelNewsEntities() {
        return findMarvelNewsEntities(true, -1, -1);
    }

    @Override
    public List<MarvelNews> findMarvelNewsEntities(int maxResults, int firstResult) {
        return findMarvelNewsEntities(false, maxResults, firstResult);
    }

    /**
     * Paging is applied after the descending id sort. With maxResults 5 and firstResult 0, the
     * call returns the five news rows that have the largest ids.
     */
    private List<MarvelNews> findMarvelNewsEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        try {
            Query q = em.createQuery("select object(o) from MarvelNews as o order by o.id DESC");
            if (!all) {
                q.setMaxResults(maxResults);
                q.setFirstResult(firstResult);
            }
            return q.getResultList();
        } finally {
        }
    }

    @Override
    public MarvelNews findMarvelNews(Integer id) {
        EntityManager em = getEntityManager();
        try {
            return em.find(MarvelNews.class, id);
        } finally {
        }
    }

    public int getMarvelNewsCount() {
        EntityManager em = getEntityManager();
        try {
            Query q = em.createQuery("select count(o) from MarvelNews as o");
            // The count query yields a single Long, which is converted to int for callers.
            return ((Long) q.getSingleResult()).intValue();
        } finally {
        }
    }
}
