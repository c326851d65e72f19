/*
 * Queries KVConfig entries, which have name, value and key fields, mostly within one profile; the
 * generic CRUD methods come from JpaDao. Read-only transactions are marked on the list and count
 * queries. Each single-entry finder collects the matching list and returns its first element, or
 * null when the list is empty, so duplicates never cause an error.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.type.KeyValueType;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

 /**
 * {@link KVConfig} dao class.
 */
@Transactional
@Repository("kvConfigJpa")
public class KVConfigJpaController extends JpaDao<Integer, KVConfig>  implements KVConfigDao {
     
	/**
     * Finds {@link KVConfig} entities.
     * @return the list of {@link KVConfig} entities.
     */    
	@Transactional(readOnly=true)
	@Override
	public List<KVConfig> findKVConfigs() {
		EntityManager em= getEntityManager();
         // Returns entries from every profile, in no set order.
         Query q= em.createQuery("select object(o) from KVConfig as o ");
        return q.getResultList();
	}

	@Override
	public KVConfig findByName(String configName){
		KVConfig kvConf = null;
		EntityManager em = getEntityManager();
		// Matches on name only, with no profile filter, so the first entry with this name from any
		// profile is returned.
		Query findNQ=em.createQuery("select object(o) from KVConfig as o where  o.name=:name");
	   findNQ.setParameter("name", configName);
	   List<KVConfig> kvConfList=findNQ.getResultList();
		   if(kvConfList!=null && kvConfList.size()>0){
			   kvConf=kvConfList.get(0);
		   }
		return kvConf;
	}
	@Transactional(readOnly=true)
	@Override
	public List<KVConfig> findKVConfigs(String configType,Profile filterProfile){
		EntityManager em= getEntityManager();
        // The configType argument is compared with the name field. Results are sorted by value.
        Query q= em.createQuery("select object(o) from KVConfig as o WHERE o.name=:configType AND o.profile=:profile order by o.value");
        q.setParameter("profile", filterProfile);
        q.setParameter("configType", configType);
       return q.getResultList();
	}
	@Transactional(readOnly=true)
	@Override
	public Integer findKVConfigsCount(Profile scProfile) {
		EntityManager em= getEntityManager();
        Query q= em.createQuery("SELECT count(kvs) FROM KVConfig AS kvs WHERE kvs.profile=:profile");
        q.setParameter("profile", scProfile);
       // The JPQL count is a Long, narrowed to int here.
       return ((Long)q.getSingleResult()).intValue();
	}
	@Transactional(readOnly=true)
	@Override
	public List<KVConfig> findKVConfigs(Profile filterProfile) {
		EntityManager em= getEntityManager();
        Query q= em.createQuery("SELECT kvs FROM KVConfig AS kvs WHERE kvs.profile=:profile order by kvs.value");
        q.setParameter("profile", filterProfile);
       return q.getResultList();
	}
	@Transactional(readOnly=true)
	@Override
	public KVConfig findKVConfigForNewYear(Integer id) {
		KVConfig kvConfig= null;
		EntityManager em= getEntityManager();
		// Looks up the entry whose prevId equals the given id, with no profile filter, and returns
		// the first match or null.
		Query query= em.createQuery("SELECT kvs FROM KVConfig AS kvs WHERE  kvs.prevId=:prevId");
		query.setParameter("prevId", id);
		List<KVConfig> kvs=query.getResultList();
		if(kvs!=null && kvs.size()>0)
		     kvConfig=kvs.get(0);
		return kvConfig;
	}

	@Override
	public KVConfig findByString(String value,Profile profile) {
		KVConfig kvConfig= null;
		EntityManager em= getEntityManager();
		// Returns the first entry of the profile whose value equals the argument.
		Query query= em.createQuery("SELECT kvs FROM KVConfig AS kvs WHERE  kvs.profile=:profile and  kvs.value=:value");
		query.setParameter("value", value);
		query.setParameter("profile", profile);
		List<KVConfig> kvs=query.getResultList();
		if(kvs!=null && kvs.size()>0)
		     kvConfig=kvs.get(0);
		return kvConfig;
	}


	@Override
	public KVConfig findbyName(String kvConfigName,Profile profile) {
		KVConfig kvConf = null;
		EntityManager em = getEntityManager();
		// kvConfigName is compared with the value field, and the name is always
		// KeyValueType.TRANSPORT_SLAB.
		Query findNQ=em.createQuery("select object(o) from KVConfig as o where o.value=:kvConfigName and o.name=:name and o.profile=:profile");
		findNQ.setParameter("profile", profile);
	    findNQ.setParameter("kvConfigName", kvConfigName);
	    findNQ.setParameter("name", KeyValueType.TRANSPORT_SLAB.toString());
		List<KVConfig> kvConfList=findNQ.getResultList();
		   if(kvConfList!=null && kvConfList.size()>0){   
			   kvConf=kvConfList.get(0);
		   } 
		return kvConf;
	}
	@Override
	public KVConfig findBySlabByValue(String name, String kvConfigName, Profile profile) {
		KVConfig kvConf = null;
		EntityManager em = getEntityManager();
		// Same query as findbyName, but the caller supplies the name instead of TRANSPORT_SLAB.
		Query findNQ=em.createQuery("select object(o) from KVConfig as o where o.value=:kvConfigName and o.name=:name and o.profile=:profile");
		findNQ.setParameter("profile", profile);
	    findNQ.setParameter("kvConfigName", kvConfigName);
	    findNQ.setParameter("name", name);
		List<KVConfig> kvConfList=findNQ.getResultList();
		   if(kvConfList!=null && kvConfList.size()>0){   
			   kvConf=kvConfList.get(0);
		   } 
		return kvConf;
	}
	@Override
	public KVConfig findByByKey(String Kvname, String kvKey, Profile profile) {
		KVConfig kvConf = null;
		EntityManager em = getEntityManager();
		// Matches an entry by name and key within the profile, and returns the first match or
		// null.
		Query findNQ=em.createQuery("select object(o) from KVConfig as o where o.name=:kvName and o.key=:kvKey and o.profile=:profile");
		findNQ.setParameter("profile", profile);
	    findNQ.setParameter("kvName", Kvname);
	    findNQ.setParameter("kvKey", kvKey);
		List<KVConfig> kvConfList=findNQ.getResultList();
		   if(kvConfList!=null && kvConfList.size()>0){   
			   kvConf=kvConfList.get(0);
		   } 
		return kvConf;
	    }	
}
