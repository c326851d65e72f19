package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.TransportRoute;
import com.sysabex.sisadmin.entity.TransportVehicle;

import java.util.List;

public interface TransportRouteDao extends Dao<Integer, TransportRoute> {

    public List<TransportRoute> findTransportRouteEntities();

    public List<TransportRoute> findTransportRouteEntities(int maxResults, int firstResult);

    public TransportRoute findTransportRoute(Integer id);

    /**
     * Returns the first route for the vehicle and stop, or null when none exists.
     */
    public TransportRoute findTransportRouteEntities(TransportVehicle transportVehicle, KVConfig kVConfig);

    /**
     * Routes whose bus stop is the student's transport slab.
     */
    public List<TransportRoute> findTransportRouteEntities(Student student);
}
