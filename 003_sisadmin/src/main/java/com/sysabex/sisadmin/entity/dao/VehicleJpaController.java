/*
 * Reads Vehicle rows: a single row by primary key, all or one page of a profile's vehicles, and
 * the vehicle whose prevId points to a given id. The list overloads share one public builder whose
 * flag decides whether paging is applied.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Vehicle;

import java.util.List;

import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("vehicleJpa")
public class VehicleJpaController extends JpaDao<Integer, Vehicle> implements VehicleDao {

    @Override
    public Vehicle findVehicle(Integer id) {
        return getEntityManager().find(Vehicle.class, id);
    }

    @Override
    public List<Vehicle> findVehicleEntities(Profile profile) {
        return findVehicleEntities(true, -1, -1, profile);
    }

    @Override
    public List<Vehicle> findVehicleEntities(int maxResults, int firstResult, Profile profile) {
        return findVehicleEntities(false, maxResults, firstResult, profile);
    }

    /**
     * Public, so callers can use it directly; with all set to true the paging arguments are
     * ignored, so -1 is allowed only in that case. The refresh hint reloads vehicles from the
     * database rather than the cache, and no order by is given, so page contents rely on database
     * order.
     */
    public List<Vehicle> findVehicleEntities(boolean all, int maxResults, int firstResult, Profile profile) {

        Query q = getEntityManager().createQuery("select object(o) from Vehicle as o " + "where o.profile=:profile ");
        q.setParameter("profile", profile);
        q.setHint("eclipselink.refresh", "True");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public Vehicle findVehicleForNewYear(Integer vId) {
        Vehicle vehicle = null;
        // Finds the row whose prevId equals vId. With several matches the first row in unspecified
        // order is returned, and with none the result is null.
        Query query = getEntityManager().createQuery("SELECT vh FROM Vehicle AS vh WHERE  vh.prevId=:prevId");
        query.setParameter("prevId", vId);
        List<Vehicle> vList = query.getResultList();
        if (vList != null && vList.size() > 0) {
            vehicle = vList.get(0);
        }
        return vehicle;
    }
}
