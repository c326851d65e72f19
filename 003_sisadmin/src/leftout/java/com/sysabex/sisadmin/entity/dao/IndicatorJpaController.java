/*
 * Spring repository that reads Indicator entities belonging to one Profile through JPQL, and
 * counts that profile's Subject rows. The two public list lookups funnel into one private query
 * builder, whose flag decides whether paging limits are applied. Single lookups go by primary key,
 * or by prevId within a profile.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Indicator;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("indicatorJpa")
public class IndicatorJpaController extends JpaDao<Integer, Indicator> implements IndicatorDao {

    @Override
    public List<Indicator> findIndicatorEntities(final Profile profile) {
        // Passing true makes the private method ignore both -1 values and return every match.
        return findIndicatorEntities(true, -1, -1, profile);
    }

    @Override
    public List<Indicator> findIndicatorEntities(final int maxResults, final int firstResult, final Profile profile) {
        // For example, (10, 20, p) skips 20 rows and returns at most the next 10.
        return findIndicatorEntities(false, maxResults, firstResult, profile);
    }

    /**
     * When all is true, the -1 placeholders never reach setMaxResults or setFirstResult. JPA
     * rejects negative values, so paged callers must pass non-negative numbers.
     */
    private List<Indicator> findIndicatorEntities(boolean all, int maxResults, int firstResult, Profile profile) {
        EntityManager em = getEntityManager();
        // With no ORDER BY, page boundaries follow whatever row order the database returns.
        final Query query = em.createQuery("select object(o) from Indicator as o where o.profile=:profile");
        query.setParameter("profile", profile);
        if (!all) {
            query.setMaxResults(maxResults);
            query.setFirstResult(firstResult);
        }
        return query.getResultList();
    }

    @Override
    public Indicator findIndicator(final Integer id) {
        final EntityManager entityManager = getEntityManager();
        // find returns null when no Indicator has this id.
        return entityManager.find(Indicator.class, id);
    }

    public int getSubjectCount(Profile profile) {
        EntityManager em = getEntityManager();
        // JPQL count yields a Long, which intValue narrows to int.
        return ((Long) em.createQuery("select count(o) from Subject as o where o.profile=:profile").setParameter("profile", profile).getSingleResult()).intValue();
    }

    @Override
    public Indicator findIndicatorByPrevId(final Profile profile, Integer id) {
        Indicator indicator = null;
        final EntityManager em = getEntityManager();
        final Query query = em.createQuery("select object(o) from Indicator as o where o.prevId=:prevId and o.profile=:profile");
        query.setParameter("prevId", id);
        query.setParameter("profile", profile);
        // When several rows share this prevId, only the first in database order is kept; no match
        // leaves indicator null.
        final List<Indicator> indicators = query.getResultList();
        if (indicators != null) {
            if (indicators.size() > 0) {
                indicator = indicators.get(0);
            }
        }
        query.setHint("eclipselink.refresh", "True");
        return indicator;
    }
}
