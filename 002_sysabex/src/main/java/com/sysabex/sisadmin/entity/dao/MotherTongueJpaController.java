/*
 * Reads MotherTongue rows for Spring. It offers a listing sorted by the motherTongue text, whole
 * or paged through one private helper, a lookup by key, and an exact-text lookup that returns the
 * first match or null.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.MotherTongue;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("motherTongueJpa")
@Transactional
public class MotherTongueJpaController extends JpaDao<Integer, MotherTongue> implements MotherTongueDao {

    public MotherTongueJpaController() {
    }

    @Override
    public List<MotherTongue> findMotherTongueEntities() {
        return findMotherTongueEntities(true, -1, -1);
    }

    @Override
    public List<MotherTongue> findMotherTongueEntities(int maxResults, int firstResult) {
        return findMotherTongueEntities(false, maxResults, firstResult);
    }

    private List<MotherTongue> findMotherTongueEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from MotherTongue as o order by o.motherTongue");
        // Only the paged overload applies bounds; the -1 placeholders of the full listing are
        // skipped.
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public MotherTongue findMotherTongue(Integer id) {
        EntityManager em = getEntityManager();
        // em.find gives null for an unknown id and throws IllegalArgumentException for a null one.
        return em.find(MotherTongue.class, id);
    }


    @Override
    public MotherTongue findByString(String motherTongue) {
        MotherTongue motherT = null;
        EntityManager em = getEntityManager();
        Query findNQ = em.createQuery("select object(o) from MotherTongue as o WHERE o.motherTongue=:motherTongue ");
        findNQ.setParameter("motherTongue", motherTongue);

        List<MotherTongue> motherTList = findNQ.getResultList();
        // Without ORDER BY, the database chooses which row comes first when texts are duplicated.
        // An empty result yields null.
        if (motherTList != null && motherTList.size() > 0) {
            motherT = motherTList.get(0);
        }
        return motherT;
    }
}
