/*
 * Contract for looking up KVConfig key-value settings, mostly scoped to a Profile;
 * KVConfigJpaController implements it, and its single-entry finders return the first match or
 * null.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

public interface KVConfigDao extends Dao<Integer, KVConfig> {

    List<KVConfig> findKVConfigs();

    List<KVConfig> findKVConfigs(final String type, final Profile profile);

    Integer findKVConfigsCount(final Profile profile);

    List<KVConfig> findKVConfigs(final Profile profile);

    /**
     * Finds the entry whose prevId equals the given id.
     */
    public KVConfig findKVConfigForNewYear(final Integer prevId);

    public KVConfig findByString(final String value, final Profile profile);

    public KVConfig findbyName(final String kvConfigName, final Profile profile);

    public KVConfig findBySlabByValue(String type, final String slab, final Profile profile);
}
