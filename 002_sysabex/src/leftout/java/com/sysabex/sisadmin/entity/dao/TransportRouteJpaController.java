/*
 * Reads TransportRoute rows through the EntityManager inherited from JpaDao. Every query except
 * the lookup by id is restricted to a Profile. The paged and unpaged list methods both go through
 * one builder switched by a boolean. The other finders filter by vehicle and stop, by a student's
 * slab, by a stop id, or by vehicle ordered by stop time. The class-level @Transactional runs each
 * public call inside a Spring transaction.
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
public class TransportRouteJpaController extends JpaDao<Integer,TransportRoute>  implements TransportRouteDao{

 
	/**
	 * Looks up by primary key only, so the profile argument plays no part and a route is returned
	 * whatever its profile. em.find yields null when no row has the id.
	 */
	@Override
	public TransportRoute findTransportRoute(Integer id,Profile profile) {
		EntityManager em = getEntityManager();
	        return em.find(TransportRoute.class,id);	        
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
	 * When all is true, the -1 paging values are never applied. Otherwise maxResults 10 with
	 * firstResult 20 returns rows 21 through 30 of the profile's routes, in whatever order the
	 * database gives, since there is no ORDER BY.
	 */
	@SuppressWarnings("unchecked")
	public List<TransportRoute> findTransportRouteEntities(boolean all, int maxResults, int firstResult,Profile profile) {

		EntityManager em = getEntityManager();
		Query q = em.createQuery("select object(o) from TransportRoute as o where o.profile=:profile");
		q.setParameter("profile", profile);

		if(!all)	{
			q.setMaxResults(maxResults);
			q.setFirstResult(firstResult);		
		}
		return q.getResultList();
	}

	/**
	 * Returns the first route matching vehicle, stop and profile, or null when none match. With
	 * several matches, which one comes first is not fixed, because the query is unordered.
	 */
	@Override
	public TransportRoute findTransportRouteEntities(TransportVehicle transportVehicle, KVConfig transportStop, Profile profile) {

		EntityManager em = getEntityManager();

		Query q = em.createQuery("SELECT object(o) FROM " +
				"TransportRoute AS o WHERE o.transportVehicle=:transportVehicle " +
				"AND o.busStop=:transportStop  AND o.profile=:profile");

		q.setParameter("transportVehicle", transportVehicle);
		q.setParameter("profile", profile);
		q.setParameter("transportStop", transportStop);
		
		@SuppressWarnings("unchecked")
		List<TransportRoute> trans = q.getResultList();
		
		if(trans!=null && trans.size()>0) {
			return trans.get(0);
			 
		}
		return null;
	}

	/**
	 * Matches routes whose busStop equals the student's transport slab. A null student throws
	 * before the query runs, and no other student field is consulted.
	 */
	@Override
	public List<TransportRoute> findTransportRouteEntities(Student student, Profile profile) {
		EntityManager em = getEntityManager();
		
		Query q = em.createQuery("SELECT object(o) FROM TransportRoute AS o WHERE " +
				"o.busStop=:transportStop  AND o.profile=:profile");
		
		q.setParameter("transportStop", student.getTransportSlab());
		q.setParameter("profile", profile);
		
		return q.getResultList();
	}
	
	/**
	 * Uses the same filter as the student variant, but compares busStop.id with the given integer,
	 * so only the key is needed.
	 */
	@Override
	public List<TransportRoute> findTransportRouteOnStudent(Integer studentSlab, Profile profile) {
		
		EntityManager em = getEntityManager();
		
		Query q = em.createQuery("SELECT object(o) FROM TransportRoute AS o WHERE " +
				"o.busStop.id=:studentSlab " +
				" AND o.profile=:profile");
		
		q.setParameter("studentSlab", studentSlab);
		q.setParameter("profile",profile);
		
		return q.getResultList();
		
	}

	/**
	 * Navigates transportVehicle.vehicle, so routes are matched by the underlying Vehicle rather
	 * than by the TransportVehicle. Results come in ascending stopTime order.
	 */
	@Override
	public List<TransportRoute> findTransportRouteByVehicle(Vehicle vehicle, Profile profile) {

		EntityManager em = getEntityManager();

		Query q = em.createQuery("SELECT object(o) FROM TransportRoute AS o WHERE o.transportVehicle.vehicle=:vehicle AND o.profile=:profile "
				+ "ORDER BY o.stopTime ASC");
		q.setParameter("vehicle", vehicle);
		q.setParameter("profile", profile);
		return q.getResultList();
	}
	
}
