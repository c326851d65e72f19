/*
 * Looks up MasterSettings rows scoped to one Profile, ordered by ascending id. The list finders
 * share a private query that filters by profile and can apply paging. The two single-setting
 * finders differ when nothing matches: one returns a fresh unsaved MasterSettings, the other
 * returns null. Every query binds the profile parameter, so the caller must pass the profile whose
 * settings it wants.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.MasterSettings;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("masterSettingsJpa")
public class MasterSettingsJpaController extends JpaDao<Integer, MasterSettings> implements MasterSettingsDao {

    @Override
    public List<MasterSettings> findMasterSettingsEntities(Profile profile) {
        return findMasterSettingsEntities(true, -1, -1, profile);
    }

    @Override
    public List<MasterSettings> findMasterSettingsEntities(int maxResults, int firstResult, Profile profile) {

        return findMasterSettingsEntities(false, maxResults, firstResult, profile);
    }

    /**
     * Paging setters apply only when all is false. With maxResults 5 and firstResult 0, the five
     * lowest-id settings of the profile come back.
     */
    private List<MasterSettings> findMasterSettingsEntities(boolean all, int maxResults, int firstResult, Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from MasterSettings as o where o.profile=:profile order by o.id");
        q.setParameter("profile", profile);
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public MasterSettings findMasterSetting(int id, Profile profile) {
        MasterSettings masterSettings = new MasterSettings();
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from MasterSettings as o where o.id =:id and o.profile=:profile order by o.id");
        q.setParameter("profile", profile);
        q.setParameter("id", id);
        // Fall back to an empty setting when none matches
        try {
            masterSettings = (MasterSettings) q.getSingleResult();
        } catch (NoResultException e) {
            masterSettings = new MasterSettings();
        }

        return masterSettings;
    }
    
    
    @Override
    public MasterSettings findMasterSetting( Profile profile) {
        MasterSettings masterSet = null;
        EntityManager em = getEntityManager();
        Query findNQ = em.createQuery("select object(o) from MasterSettings as o where o.profile=:profile order by o.id");
        findNQ.setParameter("profile", profile);
        // The EclipseLink refresh hint makes the query reload rows from the database rather than
        // return cached instances, so changes made outside this persistence context become
        // visible.
        findNQ.setHint("eclipselink.refresh", "True");
        List<MasterSettings> masterSetList = findNQ.getResultList();
        // Returns the lowest-id setting of the profile, or null when the profile has none.
        if (masterSetList != null && masterSetList.size() > 0) {
            masterSet = masterSetList.get(0);
        }
        return masterSet;
    }
    
    

}
