package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.TransportVehicle;

import java.util.List;

public interface TransportVehicleDao extends Dao<Integer, TransportVehicle> {

    public List<TransportVehicle> findTransportVehicleEntities();

    /**
     * TransportVehicle lookups. No method takes a profile.
     */
    public List<TransportVehicle> findTransportVehicleEntities(boolean all);
}
