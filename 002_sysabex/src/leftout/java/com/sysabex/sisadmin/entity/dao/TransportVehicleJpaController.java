/*
 * Lists and looks up TransportVehicle rows. The public list method passes all=true to a private
 * builder, which keeps the profile's rows whose deleted flag is 'false', sorted by name. The
 * evening-route variant filters on the eveningRoute flag instead. Both set the EclipseLink refresh
 * hint, so rows are reread from the database rather than served from the cache.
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
public class TransportVehicleJpaController extends JpaDao<Integer, TransportVehicle> implements TransportVehicleDao {

	
	@Override
	public List<TransportVehicle> findTransportVehicleEntities(Profile profile) {
		return findTransportVehicleEntities(true, -1, -1,profile);
	}
	
	/**
	 * deleted is compared with the string literal 'false', so rows holding any other value in that
	 * field are left out.
	 */
	private List<TransportVehicle> findTransportVehicleEntities(boolean all, int maxResults, int firstResult,Profile profile) {
		EntityManager em = getEntityManager();
		
		Query q = em.createQuery("select object(o) from TransportVehicle as o "
				+ "  where o.deleted='false' AND o.profile=:profile order by o.name");
		
		q.setParameter("profile", profile);
		q.setHint("eclipselink.refresh","True");
		if(!all)	{
			q.setMaxResults(maxResults);
			q.setFirstResult(firstResult);		
		    }
		return q.getResultList();
	}

	/**
	 * Does not filter on deleted, so vehicles left out of the other list can appear here.
	 */
	@Override
	public List<TransportVehicle> findTransportVehicleEntities(boolean eveningRoute, Profile profile) {
		EntityManager em = getEntityManager();
		Query q = em.createQuery("SELECT object(o) FROM TransportVehicle as o WHERE "
					+ " o.eveningRoute=:eveningRoute AND o.profile=:profile ORDER BY o.name");
		q.setParameter("eveningRoute", eveningRoute);
		q.setParameter("profile",profile);
		q.setHint("eclipselink.refresh","True");
		return q.getResultList();
	}

	/**
	 * Returns the first vehicle whose prevId equals id, or null when none does. No profile filter
	 * is applied, and with several matches the pick is unordered.
	 */
	@Override
	public TransportVehicle findTransVehicleForNewYear(Integer id) {
		TransportVehicle transVehicle = null;
		EntityManager em = getEntityManager();
		Query query= em.createQuery("SELECT vh FROM TransportVehicle AS vh WHERE  vh.prevId=:prevId");
		query.setParameter("prevId",id);
		List<TransportVehicle> tVh=query.getResultList();
		if(tVh!=null && tVh.size()>0) {
			transVehicle=tVh.get(0);
		}
		return transVehicle;
	}
}
