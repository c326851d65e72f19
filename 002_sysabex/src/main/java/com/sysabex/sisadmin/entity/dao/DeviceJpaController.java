/*
 * Lists Device records belonging to a profile, sorted by name, through JPQL on the EntityManager
 * from JpaDao, with a Spring transaction around each public method. The full and paged listings
 * share one private query. findBySchool runs that same profile-and-name query separately.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Device;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.eclipse.persistence.config.HintValues;
import org.eclipse.persistence.config.QueryHints;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("deviceJpa")
public class DeviceJpaController extends JpaDao<Integer, Device> implements DeviceDao {

    public List<Device> findDeviceEntities(Profile profile) {
        // The -1 placeholders never reach the query, because all=true skips paging.
        return findDeviceEntities(true, -1, -1, profile);
    }

    @Override
    public List<Device> findDeviceEntities(int maxResults, int firstResult, Profile profile) {
        return findDeviceEntities(false, maxResults, firstResult, profile);
    }

    private List<Device> findDeviceEntities(boolean all, int maxResults, int firstResult, Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Device as o where o.profile=:profile order by o.name");
        q.setParameter("profile", profile);
        if (!all) {
            // For maxResults 20 and firstResult 40, the query returns the 41st to 60th devices in
            // name order.
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public List<Device> findBySchool(Profile profile) {
        Device device = null;
        EntityManager em = getEntityManager();
        // Filters on profile alone, so the result matches what findDeviceEntities(profile)
        // returns.
        Query findNQ = em.createQuery("select object(o) from Device as o where o.profile=:profile order by o.name");
        findNQ.setParameter("profile", profile);
        List<Device> deviceList = findNQ.getResultList();
        findNQ.setHint(QueryHints.REFRESH, HintValues.TRUE);
        return deviceList;
    }

}
