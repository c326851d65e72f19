/*
 * Reads Achievements entities for the repository bean named achievementsJpa: the full list, one
 * page of rows, one row by id, and a row count. Both public list methods go through one private
 * query method, and each public call runs inside the class-level Spring transaction.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Achievements;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("achievementsJpa")
public class AchievementsJpaController extends JpaDao<Integer, Achievements> implements AchievementsDao {

    @Override
    public List<Achievements> findAchievementsEntities() {
        // The -1 values are never used, because all=true skips both paging calls.
        return findAchievementsEntities(true, -1, -1);
    }

    @Override
    public List<Achievements> findAchievementsEntities(int maxResults, int firstResult) {
        return findAchievementsEntities(false, maxResults, firstResult);
    }

    /**
     * The query has no ORDER BY, so which rows land in a given page is left to the database.
     */
    private List<Achievements> findAchievementsEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Achievements as o");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public Achievements findAchievements(Integer id) {
        EntityManager em = getEntityManager();
        return em.find(Achievements.class, id);
    }

    public int getAchievementsCount() {
        EntityManager em = getEntityManager();
        return ((Long) em.createQuery("select count(o) from Achievements as o").getSingleResult()).intValue();
    }
    
}
