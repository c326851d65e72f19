/*
 * Spring repository bean "achievementsJpa" that reads Achievements through the entity manager
 * obtained from JpaDao, with every public method wrapped in a Spring transaction by the
 * class-level annotation. Both public list methods delegate to one private query, and a flag
 * decides whether paging limits are applied.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Achievements;

import java.util.List;

import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("achievementsJpa")
public class AchievementsJpaController extends JpaDao<Integer, Achievements> implements AchievementsDao {

    public List<Achievements> findAchievementsEntities() {
        return findAchievementsEntities(true, -1, -1);
    }

    public List<Achievements> findAchievementsEntities(int maxResults, int firstResult) {
        return findAchievementsEntities(false, maxResults, firstResult);
    }

    /**
     * When all is true the -1 placeholders never reach the query, since JPA rejects negative
     * limits; with all false, (10, 20) yields rows 21 to 30 in whatever order the database
     * returns, because the query has no ORDER BY.
     */
    private List<Achievements> findAchievementsEntities(boolean all, int maxResults, int firstResult) {
        Query query = getEntityManager().createQuery("select object(o) from Achievements as o");
        if (!all) {
            query.setMaxResults(maxResults);
            query.setFirstResult(firstResult);
        }
        return query.getResultList();
    }

    public Achievements findAchievements(Integer id) {
        return (Achievements) getEntityManager().find(Achievements.class, id);
    }

    public int getAchievementsCount() {
        // JPQL count yields a Long, narrowed here with intValue.
        return ((Long) getEntityManager().createQuery("select count(o) from Achievements as o").getSingleResult()).intValue();
    }

}
