/*
 * Declares Profile lookups over the generic Dao: full or paged lists, a fetch by id, and a bulk
 * reset of every profile's current-year flag.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

public interface ProfileDao extends Dao<Integer, Profile> {

    List<Profile> findProfileEntities();

    List<Profile> findProfileEntities(int maxResults, int firstResult);

    Profile findProfile(Integer id);

    void resetProfileCurrentYear();  

}
