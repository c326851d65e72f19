/*
 * Reads Settings rows through the EntityManager from JpaDao inside Spring transactions. The list
 * overloads share one query ordered by name. findIsAutoClear and findSettingsId both run an
 * unfiltered, unordered query and return its first row, or null when the table is empty.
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

    public SettingsJpaController() {
    }

    @Override
    public List<Settings> findSettingsEntities() {
        return findSettingsEntities(true, -1, -1);
    }

    @Override
    public List<Settings> findSettingsEntities(int maxResults, int firstResult) {
        return findSettingsEntities(false, maxResults, firstResult);
    }

    /**
     * With all=true the query stays unpaged. Otherwise results follow name order, so maxResults 10
     * and firstResult 10 give the 11th to 20th settings by name.
     */
    private List<Settings> findSettingsEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Settings as o  order by o.name");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }  

    @Override
    public Settings findIsAutoClear() {
        Settings result = null;
        EntityManager em = getEntityManager();
        // There is no filter or ORDER BY: the whole table is loaded and the first row returned, so
        // with several rows the pick depends on the database's order.
        Query q=em.createQuery("select object(o) from Settings as o");
        List resultList = q.getResultList();
        if(resultList!=null && resultList.size()>0){
            result = (Settings) resultList.get(0);
        }
        return result;
    }



    @Override
    public Settings findSettingsId() {
        Settings result = null;
        EntityManager em = getEntityManager();
        // This is the same query as in findIsAutoClear, so both methods return the same row.
        Query q=em.createQuery("select object(o) from Settings as o");
        List resultList = q.getResultList();
        if(resultList!=null && resultList.size()>0){
            result = (Settings) resultList.get(0);
        }
        q.setHint("eclipselink.refresh", "True");
        return result;
    }
}
