/*
 * Reads Settings entities through JPQL on JpaDao's entity manager, with each public method inside
 * a Spring transaction. The list methods share a private worker that orders by name, so pages keep
 * a fixed sequence across calls. findIsAutoClear and findSettingsId both fetch every Settings row
 * and keep only the first, returning null when the table is empty.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Settings;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("settingsJpa")
public class SettingsJpaController extends JpaDao<Integer, Settings> implements SettingsDao {

    public List<Settings> findSettingsEntities() {
        return findSettingsEntities(true, -1, -1);
    }

    public List<Settings> findSettingsEntities(int maxResults, int firstResult) {
        return findSettingsEntities(false, maxResults, firstResult);
    }

    private List<Settings> findSettingsEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
            Query q = em.createQuery("select object(o) from Settings as o "
                    + " order by o.name");
            if (!all) {
                q.setMaxResults(maxResults);
                q.setFirstResult(firstResult);
            }
            return q.getResultList();
    
    }

    public Settings findIsAutoClear() {
        Settings settings = null;
        EntityManager em = getEntityManager();
            Query q = em.createQuery("select object(o) from Settings as o");
            List<Settings> sttngs = q.getResultList();
            // This query has no order by, so when there are several rows, which one counts as
            // first depends on the database.
            if(sttngs!=null && sttngs.size() > 0) {
                settings = sttngs.get(0);
            }
            return settings;
    }

    public Settings findSettingsId() {
        Settings settings = null;
        EntityManager em = getEntityManager();
            Query q = em.createQuery("select object(o) from Settings as o");
            List<Settings> sttngs = q.getResultList();
            if(sttngs!=null && sttngs.size() > 0) {
                settings = sttngs.get(0);
            }
            q.setHint("eclipselink.refresh", "True"); 
            return settings;

    }
}
