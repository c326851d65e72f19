/*
 * Reads and prunes MarvelSoftwareUpdates rows through JPA, keeping the four highest ids when
 * pruning. Queries order by descending id, so list index 0 holds the highest id. The public
 * finders delegate to one private query that returns all rows or a single page.
 * deleteExcessUpdates reuses the full newest-first list to pick the rows past the fourth. Methods
 * run in Spring transactions set by the class annotation.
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
public class MarvelSoftwareUpdatesJpaController extends JpaDao<Integer, MarvelSoftwareUpdates> implements MarvelSoftwareUpdatesDao {

    @Override
    public List<MarvelSoftwareUpdates> findMarvelSoftwareUpdatesEntities() {
        return findMarvelSoftwareUpdatesEntities(true, -1, -1);
    }

    @Override
    public List<MarvelSoftwareUpdates> findMarvelSoftwareUpdatesEntities(int maxResults, int firstResult) {
        return findMarvelSoftwareUpdatesEntities(false, maxResults, firstResult);
    }

    /**
     * The -1 values passed by the unpaged call never reach setMaxResults or setFirstResult,
     * because those setters run only when all is false.
     */
    private List<MarvelSoftwareUpdates> findMarvelSoftwareUpdatesEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from MarvelSoftwareUpdates as o order by o.id DESC");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public List<MarvelSoftwareUpdates> findMarvelSoftwareUpdatesEntitiesAll() {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("SELECT o FROM MarvelSoftwareUpdates o ORDER BY o.id DESC");
        return q.getResultList();
    }

    @Transactional
    @Override
    public void deleteExcessUpdates() {
        EntityManager em = getEntityManager();

        List<MarvelSoftwareUpdates> updates = findMarvelSoftwareUpdatesEntitiesAll(); // Fetch all updates, newest first
        if (updates.size() > 4) { // Keep only the 4 newest items
            for (int i = 4; i < updates.size(); i++) {
                MarvelSoftwareUpdates updateToDelete = updates.get(i);
                // Merging a detached entry yields the managed copy that remove requires. With six
                // rows, ids 6 down to 1, indexes 4 and 5 are removed, which deletes ids 2 and 1.
                // With four rows or fewer, nothing is removed.
                em.remove(em.contains(updateToDelete) ? updateToDelete : em.merge(updateToDelete));
            }
        }

    }

    @Override
    public MarvelSoftwareUpdates findMarvelSoftwareUpdates(Integer id) {
        EntityManager em = getEntityManager();
        return em.find(MarvelSoftwareUpdates.class, id);
    }

    public int getMarvelSoftwareUpdatesCount() {
        EntityManager em = getEntityManager();
        // Counts every row; the Long result is narrowed to int.
        return ((Long) em.createQuery("select count(o) from MarvelSoftwareUpdates as o").getSingleResult()).intValue();
    }

}
