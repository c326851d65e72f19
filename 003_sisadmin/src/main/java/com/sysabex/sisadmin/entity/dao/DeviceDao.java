/*
 * Declares Device lookups scoped to one Profile, either whole or as a window, on top of the
 * generic Dao keyed by Integer.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Device;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

/**
 * An interface for manipulating the Device data
 *
 */
public interface DeviceDao extends Dao<Integer, Device>{

    List<Device> findDeviceEntities(Profile profile);

    List<Device> findDeviceEntities(int maxResults, int firstResult,Profile profile);

    List<Device> findBySchool(Profile profile);
}
