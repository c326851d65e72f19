/*
 * Reads and prunes MarvelNews rows through JPA, always ordered by descending id, so a list index
 * maps to recency. The public finders delegate to one private query that returns either every row
 * or a single page. The pruning method reuses the full newest-first list to decide what to delete.
 * Every method gets its EntityManager from the inherited getEntityManager and runs inside a Spring
 * transaction set by the class annotation.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.MarvelNews;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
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
     * When all is true the paging setters are skipped, so the -1 placeholders never reach the
     * query, and JPA would reject them as negative. Otherwise firstResult is a zero-based offset:
     * maxResults 10 with firstResult 20 returns the 21st to 30th newest rows.
     */
    private List<MarvelNews> findMarvelNewsEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from MarvelNews as o order by o.id DESC");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public MarvelNews findMarvelNewsByUrl(String url) {
        EntityManager em = getEntityManager();
        try {
            Query q = em.createQuery("SELECT o FROM MarvelNews o WHERE o.url = :url");
            q.setParameter("url", url);
            // Returns null when no row has this url. If several rows share it, getSingleResult
            // throws NonUniqueResultException to the caller.
            return (MarvelNews) q.getSingleResult();
        } catch (NoResultException e) {
            return null;
        }
    }

    @Override
    public List<MarvelNews> findMarvelNewsEntitiesAll() {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("SELECT o FROM MarvelNews o ORDER BY o.id DESC");
        return q.getResultList();
    }

    @Transactional
    @Override
    public void deleteExcessNews() {
        EntityManager em = getEntityManager();

        List<MarvelNews> newsItems = findMarvelNewsEntitiesAll(); // Fetch all news items, newest first
        if (newsItems.size() > 5) { // Keep only the 5 newest items
            for (int i = 5; i < newsItems.size(); i++) {
                MarvelNews newsToDelete = newsItems.get(i);
                // Removal needs a managed instance, so a detached entry is first merged and the
                // managed copy that merge returns is removed. With eight rows, ids 8 down to 1,
                // indexes 5 to 7 are removed, which deletes ids 3, 2 and 1.
                em.remove(em.contains(newsToDelete) ? newsToDelete : em.merge(newsToDelete));
            }
        }

    }

    @Override
    public MarvelNews findMarvelNews(Integer id) {
        EntityManager em = getEntityManager();
        return em.find(MarvelNews.class, id);
    }

    public int getMarvelNewsCount() {
        EntityManager em = getEntityManager();
        // The JPQL count comes back as a Long and is narrowed here to int.
        return ((Long) em.createQuery("select count(o) from MarvelNews as o").getSingleResult()).intValue();
    }

}
