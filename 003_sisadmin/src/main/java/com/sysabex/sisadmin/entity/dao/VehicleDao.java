/*
 * Declares Vehicle lookups keyed by Integer: all vehicles or a page for a profile, one by id, and
 * one found through a previous id.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Vehicle;

import java.util.List;

public interface VehicleDao extends Dao<Integer,Vehicle> {
    List<Vehicle> findVehicleEntities(Profile profile);

    List<Vehicle> findVehicleEntities(int maxResults, int firstResult, Profile profile);

    Vehicle findVehicle(Integer id);
    Vehicle findVehicleForNewYear(Integer previousId);

}
