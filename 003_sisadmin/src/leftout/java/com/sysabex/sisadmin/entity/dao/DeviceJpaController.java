/*
 * Looks up the Device rows of one Profile, sorted by name, through the EntityManager that JpaDao
 * supplies. Both list overloads and findBySchool run the same JPQL. The paged overload also
 * applies a row window, and that choice is made in one private worker.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Device;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implmentation of the Device using JPA
 *
 */
@Transactional
@Repository("deviceJpa")
public class DeviceJpaController extends JpaDao<Integer, Device> implements DeviceDao {
    
     @Override
      public List<Device> findDeviceEntities(Profile profile) {
        // The -1 values never reach the query, because all=true skips the paging branch.
        return findDeviceEntities(true, -1, -1,profile);
    }
    @Override
    public  List<Device> findDeviceEntities(int maxResults, int firstResult,Profile profile) {
        // Rows come back in name order, so maxResults 10 and firstResult 20 give the 21st to 30th
        // devices of the profile.
        return findDeviceEntities(false, maxResults, firstResult,profile);
    }

    private  List<Device> findDeviceEntities(boolean all, int maxResults, int firstResult,Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Device as o where o.profile=:profile order by o.name");
        q.setParameter("profile", profile);
        if(!all)
        {
            // JPA rejects a negative maxResults or firstResult with IllegalArgumentException, so
            // only the all path may carry -1.
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    
    @Override
    public List<Device> findBySchool(Profile profile) {
        EntityManager em;
        
        Query q = null;
        List<Device> device = null;

        em = getEntityManager();
        q = em.createQuery("select object(o) from Device as o where o.profile=:profile order by o.name");
        q.setParameter("profile", profile);
        device = q.getResultList();
        q.setHint("eclipselink.refresh", "True");

        // Empty when the profile has no devices; it has the same rows and order as
        // findDeviceEntities(profile).
        return device;
    }
    
}
