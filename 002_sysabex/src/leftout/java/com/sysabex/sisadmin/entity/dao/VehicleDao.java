package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Vehicle;

import java.util.List;

public interface VehicleDao extends Dao<Integer, Vehicle> {

    public List<Vehicle> findVehicleEntities();

    /**
     * A page of vehicles: at most maxResults rows, after skipping the first firstResult rows.
     */
    public List<Vehicle> findVehicleEntities(int maxResults, int firstResult);

    public Vehicle findVehicle(Integer id);
}
