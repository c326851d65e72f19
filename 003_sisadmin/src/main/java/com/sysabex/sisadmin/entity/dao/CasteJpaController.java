/*
 * Reads Caste entities through JPA as the Spring repository bean casteJpa. It offers name-ordered
 * full or paged lists, lookup by id or by exact name, and a row count.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Caste;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("casteJpa")
@Transactional
public class CasteJpaController extends JpaDao<Integer, Caste> implements CasteDao {

    @Override
    public List<Caste> findCasteEntities() {
        return findCasteEntities(true, -1, -1);
    }

    /**
     * Size comes before offset: (10, 10) returns the 11th to 20th caste by name.
     */
    public List<Caste> findCasteEntities(int maxResults, int firstResult) {
        return findCasteEntities(false, maxResults, firstResult);
    }

    private List<Caste> findCasteEntities(boolean all, int maxResults, int firstResult) {
        // Ordering by name keeps lists alphabetical and pages consistent across calls.
        Query q = getEntityManager().createQuery("select object(o) from Caste as o order by o.name");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public Caste findCaste(Integer id) {
        // Returns null when no caste has this id.
        return getEntityManager().find(Caste.class, id);
    }

    public int getCasteCount() {
        // The Long count is narrowed to int and is exact only up to Integer.MAX_VALUE.
        return ((Long) getEntityManager().createQuery("select count(o) from Caste as o").getSingleResult()).intValue();
    }

    @Override
    public Caste findByString(String castestr) {
        EntityManager em = getEntityManager();
        Caste caste = null;
        Query q = em.createQuery("select object(o) from Caste as o WHERE o.name=:caste ");
        q.setParameter("caste", castestr);
        List cList = q.getResultList();
        // With duplicate names the first returned row wins. With no match, caste stays null.
        if (cList != null && cList.size() > 0) {
            caste = (Caste) cList.get(0);
        }
        return caste;
    }

}
