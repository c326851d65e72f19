/*
 * Reads CoscholasticGrades rows through the EntityManager inherited from JpaDao, and every public
 * method runs in a Spring transaction. The two list methods share one private query that sorts by
 * weight from highest to lowest. One returns every row and the other returns a page; an id lookup
 * and a row count complete the set.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.CoscholasticGrades;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("coscholasticGradesJpa")
public class CoscholasticGradesJpaController extends JpaDao<Integer, CoscholasticGrades> implements CoscholasticGradesDao {

    public List<CoscholasticGrades> findCoscholasticGradesEntities() {
        // The -1 values never reach the query, because all=true skips the paging calls.
        return findCoscholasticGradesEntities(true, -1, -1);
    }

    public List<CoscholasticGrades> findCoscholasticGradesEntities(int maxResults, int firstResult) {
        return findCoscholasticGradesEntities(false, maxResults, firstResult);
    }

    private List<CoscholasticGrades> findCoscholasticGradesEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();

        Query q = em.createQuery("SELECT object(o) FROM CoscholasticGrades AS o ORDER BY o.weight DESC");
        if (!all) {
            // firstResult is a zero-based row offset, so maxResults 10 with firstResult 20 returns
            // the 21st to 30th grades in descending weight.
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    public CoscholasticGrades findCoscholasticGrades(Integer id) {
        EntityManager em = getEntityManager();
        return em.find(CoscholasticGrades.class, id);
    }

    public int getCoscholasticGradesCount() {
        EntityManager em = getEntityManager();
        // JPQL COUNT yields a Long, which is narrowed to int here; the count covers every row,
        // with no filter.
        return ((Long) em.createQuery("select count(o) from CoscholasticGrades as o").getSingleResult()).intValue();
    }
}
