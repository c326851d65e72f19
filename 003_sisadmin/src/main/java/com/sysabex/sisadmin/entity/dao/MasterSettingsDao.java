/*
 * Declares MasterSettings reads scoped by Profile. Besides the full and paged lists, it offers a
 * lookup by id within a profile and a lookup of a profile's first settings row.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.MasterSettings;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

public interface MasterSettingsDao extends Dao<Integer, MasterSettings>{
    
    public List<MasterSettings> findMasterSettingsEntities(Profile profile);
    
    public List<MasterSettings> findMasterSettingsEntities(int maxResults, int firstResult, Profile profile);

    public MasterSettings findMasterSetting(int id, Profile profile);
    
    public MasterSettings findMasterSetting(Profile profile);
    
}
