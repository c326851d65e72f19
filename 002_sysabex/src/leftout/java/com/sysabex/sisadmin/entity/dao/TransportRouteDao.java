/*
 * Declares transport route queries on the generic Dao keyed by Integer, each taking a Profile:
 * whole and bounded listings, lookup by id, and searches by transport vehicle with stop, by
 * student, by student slab, or by vehicle.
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

    public List<TransportRoute> findTransportRouteEntities(Profile profile);

    public List<TransportRoute> findTransportRouteEntities(int maxResults, int firstResult, Profile profile);

    public TransportRoute findTransportRoute(Integer id, Profile profile);

    /**
     * Returns the first route for the vehicle and stop, or null when none exists.
     */
    public TransportRoute findTransportRouteEntities(TransportVehicle transportVehicle, KVConfig kVConfig, Profile profile);

    /**
     * Routes whose bus stop is the student's transport slab.
     */
    public List<TransportRoute> findTransportRouteEntities(Student student, Profile profile);

    /**
     * Takes the slab as a plain Integer rather than reading it from a Student.
     */
    public List<TransportRoute> findTransportRouteOnStudent(Integer studentSlab, Profile profile);

    /**
     * Vehicle here is a separate type from the TransportVehicle used above.
     */
    public List<TransportRoute> findTransportRouteByVehicle(Vehicle vehicle, Profile profile);
}
