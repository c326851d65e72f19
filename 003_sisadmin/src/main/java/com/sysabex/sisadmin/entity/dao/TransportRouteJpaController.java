/*
 * Finds TransportRoute rows through JPQL, and each JPQL query here restricts to one Profile and
 * filters by stop, vehicle or stop id. The public list overloads go through one paging helper. The
 * vehicle-and-stop lookup reduces its result to a single route or null. Stops are held as KVConfig
 * values in busStop, so a student's transport slab is matched against that field directly or by
 * its id.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.TransportRoute;
import com.sysabex.sisadmin.entity.TransportVehicle;
import com.sysabex.sisadmin.entity.Vehicle;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("transportRouteJpa")
public class TransportRouteJpaController extends JpaDao<Integer, TransportRoute> implements TransportRouteDao{
    public TransportRouteJpaController() {
    }
    @Override
    public TransportRoute findTransportRoute(Integer id, Profile profile) {
        // Primary-key lookup via EntityManager.find; it returns null when no route has this id.
        return getEntityManager().find(TransportRoute.class, id);
    }

    @Override
    public List<TransportRoute> findTransportRouteEntities(Profile profile) {
        return findTransportRouteEntities(true, -1, -1,profile);
    }

    @Override
    public List<TransportRoute> findTransportRouteEntities(int maxResults, int firstResult,Profile profile) {
        return findTransportRouteEntities(false, maxResults, firstResult,profile);
    }

    /**
     * Public but not declared in TransportRouteDao. Paging is applied only when all is false, and
     * with no ORDER BY the contents of a page depend on the database.
     */
    public List<TransportRoute> findTransportRouteEntities(boolean all, int maxResults, int firstResult, Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from TransportRoute as o where o.profile=:profile");
        q.setParameter("profile", profile);
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        
        return q.getResultList();
    }
    @Override
    public TransportRoute findTransportRouteEntities(TransportVehicle transportVehicle, KVConfig transportSlab, Profile profile) {
        EntityManager em = getEntityManager();
        List<TransportRoute> transportRoutes;
        // The slab argument is bound to busStop, so routes are matched by vehicle and stop
        // together.
        Query q = em.createQuery("SELECT object(o) FROM TransportRoute AS o WHERE o.transportVehicle=:transportVehicle AND o.busStop=:transportStop AND o.profile=:profile");
        q.setParameter("transportVehicle", transportVehicle);
        q.setParameter("profile", profile);
        q.setParameter("transportStop", transportSlab);
        transportRoutes = q.getResultList();
        // Several matches yield only the first returned row; no match yields null.
        if(transportRoutes != null && transportRoutes.size() > 0){
        return transportRoutes.get(0); }
        else return null;
    }
    @Override
    public List<TransportRoute> findTransportRouteEntities(Student student, Profile profile){
         EntityManager em = getEntityManager();
         Query q = em.createQuery("SELECT object(o) FROM TransportRoute AS o WHERE o.busStop=:transportStop AND o.profile=:profile");
        // Reads the student's transport slab, so a null student throws NullPointerException.
        q.setParameter("transportStop", student.getTransportSlab());
        q.setParameter("profile", profile);
        return q.getResultList();
    }
    @Override
    public List<TransportRoute> findTransportRouteOnStudent(Integer studentSlab, Profile profile){
          EntityManager em = getEntityManager();
         // Compares the stop's id to an Integer, for callers that hold only the slab id.
         Query q = em.createQuery("SELECT object(o) FROM TransportRoute AS o WHERE o.busStop.id=:studentSlab AND o.profile=:profile");
        q.setParameter("studentSlab", studentSlab);
        q.setParameter("profile", profile);
        return q.getResultList();
    }
  @Override
    public List<TransportRoute> findTransportRouteByVehicle(Vehicle vehicle, Profile profile){
        EntityManager em = getEntityManager();
         // Joins through transportVehicle to its Vehicle and sorts with the earliest stopTime
         // first.
         Query q= em.createQuery("SELECT object(o) FROM TransportRoute AS o WHERE o.transportVehicle.vehicle=:vehicle AND o.profile=:profile ORDER BY o.stopTime ASC");
         q.setParameter("vehicle",vehicle);
         q.setParameter("profile", profile);
        return  q.getResultList();
    }

}
