/*
 * Declares TransportRoute lookups scoped by Profile: all routes or a page, one by id, a single
 * route for a vehicle and stop, and routes for a student's stop given as an entity or as a stop
 * id. It also declares routes served by a vehicle.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.TransportRoute;
import com.sysabex.sisadmin.entity.TransportVehicle;
import com.sysabex.sisadmin.entity.Vehicle;

import java.util.List;

public interface TransportRouteDao extends Dao<Integer, TransportRoute> {
    List<TransportRoute> findTransportRouteEntities(Profile profile);
    List<TransportRoute> findTransportRouteEntities(int maxResults, int firstResult, Profile profile);
    TransportRoute findTransportRoute(Integer id, Profile profile);
    /**
     * Returns one route or null, unlike the overloads that return lists.
     */
    TransportRoute findTransportRouteEntities(TransportVehicle transportVehicle, KVConfig transportSlab, Profile profile);
    List<TransportRoute> findTransportRouteEntities(Student student, Profile profile);
    List<TransportRoute> findTransportRouteOnStudent(Integer studentSlab, Profile profile);
    List<TransportRoute> findTransportRouteByVehicle(Vehicle vehicle, Profile profile);


}
