/*
 * Reads Vehicle rows by primary key, as a profile-scoped list (full or paged through one shared
 * builder), and by the prevId link. The list query sets the EclipseLink refresh hint, so each call
 * rereads rows from the database.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Vehicle;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("vehicleJpa")
public class VehicleJpaController extends JpaDao<Integer, Vehicle> implements VehicleDao{

	/**
	 * em.find returns null when no row has this id. No profile check is made.
	 */
	@Override
	public Vehicle findVehicle(Integer id) {
		EntityManager em = getEntityManager();
        return em.find(Vehicle.class,id);
	}

	@Override
	public List<Vehicle> findVehicleEntities(Profile profile) {
		return findVehicleEntities(true, -1, -1,profile);
	}

	@Override
	public List<Vehicle> findVehicleEntities(int maxResults, int firstResult,Profile profile) {
		return findVehicleEntities(false, maxResults, firstResult,profile);
	}

	/**
	 * With all=false, maxResults 5 and firstResult 0 yield the first five rows. There is no ORDER
	 * BY, so page contents are not fixed between calls.
	 */
	@SuppressWarnings("unchecked")
	public List<Vehicle> findVehicleEntities(boolean all, int maxResults, int firstResult,Profile profile) {
		EntityManager em = getEntityManager();
		Query q = em.createQuery("select object(o) from Vehicle as o where o.profile=:profile ");
		q.setParameter("profile",profile);
		q.setHint("eclipselink.refresh","True");
		if(!all)	{
			q.setMaxResults(maxResults);
			q.setFirstResult(firstResult);		
			}
		return q.getResultList();
	}

	/**
	 * Returns the first Vehicle whose prevId equals id, or null. No profile filter is applied, and
	 * with several matches the pick is unordered.
	 */
	@Override
	public Vehicle findVehicleForNewYear(Integer id) {
		Vehicle vehicle = null;
		EntityManager em = getEntityManager();
		Query query= em.createQuery("SELECT vh FROM Vehicle AS vh WHERE  vh.prevId=:prevId");
		query.setParameter("prevId",id);
		@SuppressWarnings("unchecked")
		List<Vehicle> vh=query.getResultList();
		
		if(vh!=null && vh.size()>0) {
			vehicle=vh.get(0);
		}
		return vehicle;
	}

	
}
