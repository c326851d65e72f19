/*
 * Reads MarvelSoftwareUpdates rows through JPA. A private method holds the single JPQL list query,
 * sorted by descending id. The public overloads choose between that query unpaged, by passing
 * all=true with unused -1 limits, and a page given by maxResults and firstResult. Lookup by
 * primary key and a row count run as separate queries on the same inherited entity manager.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.MarvelSoftwareUpdates;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("marvelSoftwareUpdatesJpa")
public class MarvelSoftwareUpdatesJpaController  extends JpaDao<Integer, MarvelSoftwareUpdates> implements MarvelSoftwareUpdatesDao{

    @Override
    public List<MarvelSoftwareUpdates> findMarvelSoftwareUpdatesEntities() {
        return findMarvelSoftwareUpdatesEntities(true, -1, -1);
    }

    @Override
    public List<MarvelSoftwareUpdates> findMarvelSoftwareUpdatesEntities(int maxResults, int firstResult) {
        return findMarvelSoftwareUpdatesEntities(false, maxResults, firstResult);
    }

    /**
     * When all is false, both limits go to the query unchanged. A negative maxResults or
     * firstResult there is rejected by JPA with IllegalArgumentException. Example: maxResults 3,
     * firstResult 6 yields the 7th to 9th updates, counted from the highest id.
     */
    private List<MarvelSoftwareUpdates> findMarvelSoftwareUpdatesEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        try {
            Query q = em.createQuery("select object(o) from MarvelSoftwareUpdates as o order by o.id DESC");
            if (!all) {
                q.setMaxResults(maxResults);
                q.setFirstResult(firstResult);
            }
            return q.getResultList();
        } finally {
        }
    }

    @Override
    public MarvelSoftwareUpdates findMarvelSoftwareUpdates(Integer id) {
        EntityManager em = getEntityManager();
        try {
            return em.find(MarvelSoftwareUpdates.class, id);
        } finally {
        }
    }

    public int getMarvelSoftwareUpdatesCount() {
        EntityManager em = getEntityManager();
        try {
            Query q = em.createQuery("select count(o) from MarvelSoftwareUpdates as o");
            // The count arrives as a Long from getSingleResult and is narrowed to int.
            return ((Long) q.getSingleResult()).intValue();
        } finally {
        }
    }
}
