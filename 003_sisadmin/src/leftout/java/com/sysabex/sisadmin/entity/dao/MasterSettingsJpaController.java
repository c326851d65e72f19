/*
 * Looks up MasterSettings rows that belong to a given Profile, in ascending id order. The list
 * overloads share a private builder that always binds the profile and adds paging only when asked.
 * Two single-row lookups differ in what they return when nothing is found: the id-and-profile
 * version returns a fresh unsaved object, while the profile-only version returns null.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.MasterSettings;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

import javax.persistence.EntityManager;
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
     * The profile parameter is bound before the paging check, so paged and unpaged calls both see
     * only that profile's settings. Example: maxResults 1 with firstResult 0 returns that
     * profile's lowest-id row.
     */
    private List<MasterSettings> findMasterSettingsEntities(boolean all, int maxResults, int firstResult, Profile profile) {
        EntityManager em = getEntityManager();
        try {
            Query q = em.createQuery("select object(o) from MasterSettings as o where o.profile=:profile order by o.id");
                q.setParameter("profile", profile);
                if (!all) {
                    q.setMaxResults(maxResults);
                    q.setFirstResult(firstResult);
                }
                return q.getResultList();
            
        } finally {

        }
    }

    /**
     * Both id and profile must match. The query is executed once and its first row, if any, is
     * returned. The new MasterSettings in the no-match branch is not persisted.
     */
    @Override
    public MasterSettings findMasterSetting(int id, Profile profile) {
        // The object created here is replaced in both branches below, so it only gives the
        // variable an initial value.
        MasterSettings masterSettings = new MasterSettings();
        EntityManager em = getEntityManager();
        try {
            Query q = em.createQuery("select object(o) from MasterSettings as o where o.id =:id and o.profile=:profile order by o.id");
            q.setParameter("profile", profile);
            q.setParameter("id", id);

            List<MasterSettings> results = q.getResultList();
            if (results.isEmpty()) {
                masterSettings = new MasterSettings();
            } else {
                masterSettings = results.get(0);
            }
        } finally {
        }
        return masterSettings;

    }

    /**
     * Returns the lowest-id settings row for the profile, or null when the profile has none. This
     * differs from the id overload above, which never hands back null for a missing row.
     */
    @Override
    public MasterSettings findMasterSetting(Profile profile) {
        MasterSettings masterSettings = null;
        Query query = this.getEntityManager().createQuery("select object(o) from MasterSettings as o where o.profile=:profile order by o.id");
        query.setParameter("profile", profile);
        // The EclipseLink refresh hint makes the query reload the matched rows from the database
        // instead of reusing cached copies, so edits made outside this persistence context are
        // seen.
        query.setHint("eclipselink.refresh", "True");
        List<MasterSettings> masterSettingsList = query.getResultList();
        if (masterSettingsList != null && masterSettingsList.size() > 0) {
            masterSettings = masterSettingsList.get(0);
        }
        return masterSettings;
    }
}
