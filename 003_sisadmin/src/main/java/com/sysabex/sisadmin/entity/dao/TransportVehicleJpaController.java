/*
 * Reads TransportVehicle rows with JPQL, filtering by profile and by either the deleted flag or
 * the eveningRoute flag. It also maps an id to the vehicle whose prevId points back at it. Every
 * query sets the EclipseLink refresh hint except the prevId lookup.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.TransportVehicle;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("transportVehicleJpa")
public class TransportVehicleJpaController  extends JpaDao<Integer,TransportVehicle> implements TransportVehicleDao{
    public TransportVehicleJpaController() {
    }

    @Override
    public List<TransportVehicle> findTransportVehicleEntities(Profile profile) {
        // Only the all=true path of the private helper is used, so no paging reaches the query.
        return findTransportVehicleEntities(true, -1, -1, profile);
    }
    
    private List<TransportVehicle> findTransportVehicleEntities(boolean all, int maxResults, int firstResult, Profile profile) {
        EntityManager em = getEntityManager();
        // Returns non-deleted vehicles of the profile, sorted by name.
        Query q = em.createQuery("select object(o) from TransportVehicle as o   where o.deleted='false' AND o.profile=:profile order by o.name");
        q.setParameter("profile", profile);
        q.setHint("eclipselink.refresh", "True");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }
    @Override
    public List<TransportVehicle> findTransportVehicleEntities(boolean eveningRoute, Profile profile){
        EntityManager em = getEntityManager();
        // Does not test the deleted flag, so deleted vehicles with the matching eveningRoute value
        // are returned too.
        Query q= em.createQuery("SELECT object(o) FROM TransportVehicle as o WHERE  o.eveningRoute=:eveningRoute AND o.profile=:profile ORDER BY o.name");
         q.setParameter("eveningRoute", eveningRoute);
         q.setParameter("profile", profile);
          q.setHint("eclipselink.refresh", "True");
        return q.getResultList();
    }

    @Override
    public TransportVehicle findTransVehicleForNewYear(Integer id){
        EntityManager em = getEntityManager();
       List<TransportVehicle> transportVehicles;
         TransportVehicle transportVehicle = null;
        // Finds the vehicle whose prevId equals the given id, with no profile filter; it returns
        // the first match, or null when none exists.
        Query q = em.createQuery("SELECT vh FROM TransportVehicle AS vh WHERE  vh.prevId=:prevId");
        q.setParameter("prevId", id);
        transportVehicles = q.getResultList();
        if(transportVehicles != null && transportVehicles.size() > 0){
           transportVehicle =transportVehicles.get(0);
        }
       return transportVehicle;
    }
}
