/*
 * Queries KVConfig entries, where name holds the config type and value the entry's text, through
 * the EntityManager from JpaDao. Lists scoped to a profile come back sorted by value; single-entry
 * finders fetch the whole result list and return its first element, or null when nothing matches,
 * instead of getSingleResult, which would throw on zero or several rows. The listing methods run
 * read-only, while the rest inherit the read-write class-level @Transactional.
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

@Transactional
@Repository("kvConfigJpa")
public class KVConfigJpaController extends JpaDao<Integer, KVConfig> implements KVConfigDao {

    @Override
    @Transactional(readOnly = true)
    public List<KVConfig> findKVConfigs() {
        EntityManager em = getEntityManager();
        // Returns the entries of every profile, unlike the other finders.
        final Query query = em.createQuery("select object(o) from KVConfig as o ");
        return query.getResultList();
    }

    @Override
    @Transactional(readOnly = true)
    public List<KVConfig> findKVConfigs(final String type, final Profile profile) {
        EntityManager em = getEntityManager();
        // The type argument is matched against the name column, so the call returns all entries of
        // that type for the profile, sorted by value.
        final Query query = em.createQuery("select object(o) from KVConfig as o WHERE o.name=:configType AND "
                + "o.profile=:profile order by o.value");
        query.setParameter("profile", profile);
        query.setParameter("configType", type);
        return query.getResultList();
    }

    @Override
    @Transactional(readOnly = true)
    public Integer findKVConfigsCount(Profile profile) {
        EntityManager em = getEntityManager();

        Query queryCount = em.createQuery("SELECT count(kvs) FROM KVConfig AS kvs WHERE kvs.profile=:profile");
        queryCount.setParameter("profile", profile);
        // JPQL COUNT yields a Long, narrowed here to int.
        Long count = (Long) queryCount.getSingleResult();
        return count.intValue();
    }

    @Override
    @Transactional(readOnly = true)
    public List<KVConfig> findKVConfigs(final Profile profile) {
        EntityManager em = getEntityManager();

        Query queryCount = em.createQuery("SELECT kvs FROM KVConfig AS kvs WHERE kvs.profile=:profile order by kvs.value");
        queryCount.setParameter("profile", profile);
        return queryCount.getResultList();
    }

    @Override
    @Transactional(readOnly = true)
    public KVConfig findKVConfigForNewYear(final Integer id) {
        EntityManager em = getEntityManager();
        KVConfig kvc = null;
        // There is no profile filter: prevId alone selects the entry, and if several share it the
        // first row returned wins.
        Query queryCount = em.createQuery("SELECT kvs FROM KVConfig AS kvs WHERE  kvs.prevId=:prevId");
        queryCount.setParameter("prevId", id);
        final List<KVConfig> kvConfigs = queryCount.getResultList();
        if (kvConfigs != null) {
            if (kvConfigs.size() > 0) {
                kvc = kvConfigs.get(0);
            }

        }

        return kvc;
    }

    @Override
    public KVConfig findByString(String value, Profile profile) {
        final EntityManager em = getEntityManager();
        KVConfig kvc = null;
        // Matches the value text within the profile; with duplicates, which one comes back depends
        // on database order since there is no ORDER BY.
        Query queryCount = em.createQuery("SELECT kvs FROM KVConfig AS kvs WHERE  kvs.profile=:profile and  kvs.value=:value");
        queryCount.setParameter("value", value);
        queryCount.setParameter("profile", profile);
        final List<KVConfig> kvConfigs = queryCount.getResultList();
        if (kvConfigs != null) {
            if (kvConfigs.size() > 0) {
                kvc = kvConfigs.get(0);
            }

        }

        return kvc;
    }

    @Override
    public KVConfig findbyName(String kvConfigName, Profile profile) {
        KVConfig kvConfig = null;

        final EntityManager em = getEntityManager();
        // The name is fixed to KeyValueType.TRANSPORT_SLAB, so this only finds transport-slab
        // entries whose value equals kvConfigName.
        final Query query = em.createQuery("select object(o) from KVConfig as o where o.value=:kvConfigName and o.name=:name and o.profile=:profile");
        query.setParameter("profile", profile);
        query.setParameter("kvConfigName", kvConfigName);
        query.setParameter("name", KeyValueType.TRANSPORT_SLAB.toString());

        final List<KVConfig> kvConfigs = query.getResultList();
        if (kvConfigs != null && kvConfigs.size() > 0) {
            kvConfig = kvConfigs.get(0);
        }
        return kvConfig;

    }

    @Override
    public KVConfig findBySlabByValue(String kvConfigName, final String slab, Profile profile) {
        KVConfig kvConfig = null;
        final EntityManager em = getEntityManager();
        // The first argument is bound to name (the type) and slab to value; for example
        // findBySlabByValue("X", "A", p) finds the entry of type X with value A in profile p.
        final Query query = em.createQuery("select object(o) from KVConfig as o where o.value=:kvConfigName and o.name=:name and o.profile=:profile");
        query.setParameter("profile", profile);
        query.setParameter("kvConfigName", slab);
        query.setParameter("name", kvConfigName);

        final List<KVConfig> kvConfigs = query.getResultList();
        if (kvConfigs != null && kvConfigs.size() > 0) {
            kvConfig = kvConfigs.get(0);
        }
        return kvConfig;
    }

}
