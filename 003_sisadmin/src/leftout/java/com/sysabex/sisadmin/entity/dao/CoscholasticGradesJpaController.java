/*
 * Reads CoscholasticGrades entities through JPA as the Spring repository bean
 * coscholasticGradesJpa. It offers full or paged listing by descending weight, lookup by id, and a
 * row count.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.CoscholasticGrades;

import java.util.List;

import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("coscholasticGradesJpa")
@Transactional
public class CoscholasticGradesJpaController extends JpaDao<Integer, CoscholasticGrades> implements CoscholasticGradesDao {

    @Override
    public List<CoscholasticGrades> findCoscholasticGradesEntities() {
        return findCoscholasticGradesEntities(true, -1, -1);
    }

    /**
     * Example: (5, 0) returns the five grades with the highest weight.
     */
    public List<CoscholasticGrades> findCoscholasticGradesEntities(int maxResults, int firstResult) {
        return findCoscholasticGradesEntities(false, maxResults, firstResult);
    }

    private List<CoscholasticGrades> findCoscholasticGradesEntities(boolean all, int maxResults, int firstResult) {
        // Sorted by weight, highest first, so the first page holds the heaviest grades. Rows of
        // equal weight have no fixed order among themselves.
        Query q = getEntityManager().createQuery("SELECT object(o) FROM CoscholasticGrades AS o ORDER BY o.weight DESC");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public CoscholasticGrades findCoscholasticGrades(Integer id) {
        // Returns null when no grade has this id.
        return getEntityManager().find(CoscholasticGrades.class, id);
    }

    public int getCoscholasticGradesCount() {
        // The Long count is narrowed to int and is exact only up to Integer.MAX_VALUE.
        return ((Long) getEntityManager().createQuery("select count(o) from CoscholasticGrades as o").getSingleResult()).intValue();
    }

}
