/*
 * Declares transport vehicle queries on the generic Dao keyed by Integer: listings for a profile,
 * optionally filtered by the evening route flag, plus findTransVehicleForNewYear, which takes only
 * an id and no profile.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.TransportVehicle;

import java.util.List;

public interface TransportVehicleDao extends Dao<Integer, TransportVehicle> {

    public List<TransportVehicle> findTransportVehicleEntities(Profile profile);

    /**
     * Vehicles of the profile whose eveningRoute flag equals the argument.
     */
    public List<TransportVehicle> findTransportVehicleEntities(boolean eveningRoute, Profile profile);

    public TransportVehicle findTransVehicleForNewYear(Integer id);
}
