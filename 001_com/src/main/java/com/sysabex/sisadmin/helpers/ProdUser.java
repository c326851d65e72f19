package com.sysabex.sisadmin.helpers;

import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.dao.KVConfigDao;
import com.sysabex.sisadmin.service.ProfileService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Keeps the user's display choices (such as the skin) as SYSTEM_CONFIG entries of the current
 * profile, where ControllerBean reads them back at the next login.
 */
@Service("prodUser")
public class ProdUser {

    @Autowired
    private KVConfigDao kvConfigJpa;

    @Autowired
    private ProfileService profileService;

    /**
     * Stores value under key, replacing an earlier value of the same key.
     */
    public void putKey(String key, String value) {
        Profile profile = profileService.getCurrentProfile();
        KVConfig kvConfig = kvConfigJpa.findByByKey("SYSTEM_CONFIG", key, profile);
        if (kvConfig == null) {
            kvConfig = new KVConfig();
            kvConfig.setName("SYSTEM_CONFIG");
            kvConfig.setKey(key);
            kvConfig.setValue(value);
            kvConfig.setProfile(profile);
            kvConfigJpa.create(kvConfig);
        } else {
            kvConfig.setValue(value);
            kvConfigJpa.edit(kvConfig);
        }
    }
}
