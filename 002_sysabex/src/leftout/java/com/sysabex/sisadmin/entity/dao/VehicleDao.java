/*
 * Adds vehicle queries to the generic Dao: lists limited to a Profile, optionally paged, lookup by
 * id, and a lookup keyed by a previous vehicle id.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Vehicle;

import java.util.List;

public interface VehicleDao extends Dao<Integer, Vehicle> {

    public List<Vehicle> findVehicleEntities(Profile profile);

    public List<Vehicle> findVehicleEntities(int maxResults, int firstResult, Profile profile);

    public Vehicle findVehicle(Integer id);

    public Vehicle findVehicleForNewYear(Integer previousId);
}
