/*
 * Declares TransportVehicle lookups: all vehicles for a profile, those for a profile matching an
 * evening-route flag, and one found by a previous id.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.TransportVehicle;

import java.util.List;

public interface TransportVehicleDao extends Dao<Integer, TransportVehicle> {
    List<TransportVehicle> findTransportVehicleEntities(Profile profile);
    List<TransportVehicle> findTransportVehicleEntities(boolean eveningRoute, Profile profile);
    TransportVehicle findTransVehicleForNewYear(Integer id);
}
