package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

/**
 * Data access contract for KVConfig entries: it adds lookups by name, value, key, profile and
 * previous id to the generic Dao operations. The implementation's single-result finders return the
 * first match, or null when nothing matches.
 */
public interface KVConfigDao extends Dao <Integer, KVConfig>{
	public List<KVConfig> findKVConfigs();

	public KVConfig findByName(String configName);

	public List<KVConfig> findKVConfigs(String configType,Profile profile);

	public Integer findKVConfigsCount(Profile scProfile);

	public List<KVConfig> findKVConfigs(Profile filterProfile);

	public KVConfig findKVConfigForNewYear(Integer id);

	public KVConfig findByString(String value,Profile profile);

	public KVConfig findbyName(String kvConfigName,Profile profile);
	

	public KVConfig findBySlabByValue(String name,String kvConfigName,Profile profile);

	public KVConfig findByByKey(String kvName, String kvKey, Profile profile);



}
