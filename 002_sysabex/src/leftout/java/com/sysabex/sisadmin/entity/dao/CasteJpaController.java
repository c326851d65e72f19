/*
 * Read-only queries over Caste entities: listings sorted by name, an id lookup, a count and an
 * exact-name lookup. The two listing methods share one private query that pages only when all is
 * false. The entity manager comes from the inherited getEntityManager on every call, with no state
 * kept between calls.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Caste;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("casteJpa")
public class CasteJpaController extends JpaDao<Integer, Caste> implements CasteDao {

    public List<Caste> findCasteEntities() {
        return findCasteEntities(true, -1, -1);
    }

    public List<Caste> findCasteEntities(int maxResults, int firstResult) {
        return findCasteEntities(false, maxResults, firstResult);
    }

    /**
     * Pages follow name order, so maxResults 10 with firstResult 0 returns the first ten names
     * alphabetically.
     */
    private List<Caste> findCasteEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Caste as o order by o.name");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    /**
     * Null when no Caste has this id.
     */
    public Caste findCaste(Integer id) {
        EntityManager em = getEntityManager();
        return em.find(Caste.class, id);
    }

    /**
     * Count arrives as Long and is narrowed to int.
     */
    public int getCasteCount() {

        EntityManager em = getEntityManager();
        return ((Long) em.createQuery("select count(o) from Caste as o").getSingleResult()).intValue();

    }

    /**
     * Returns the first exact-name match, or null; duplicate names yield an unspecified one.
     */
    public Caste findByString(String caste) {
        Caste cast = null;

        EntityManager em = getEntityManager();
        Query findNQ = em.createQuery("select object(o) from Caste as o WHERE o.name=:caste ");
        findNQ.setParameter("caste", caste);
        List<Caste> castList = findNQ.getResultList();
        if (castList != null && castList.size() > 0) {
            cast = castList.get(0);
        }

        return cast;
    }
}
