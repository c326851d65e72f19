/*
 * Reads SalarySettings rows through the EntityManager from JpaDao inside Spring transactions. It
 * offers whole or paged lists, a fetch by key, a row count and a lookup by name.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.SalarySettings;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("salarySettingsJpa")
public class SalarySettingsJpaController extends JpaDao<Integer, SalarySettings> implements SalarySettingsDao {


    public SalarySettingsJpaController() {
    }

    @Override
    public List<SalarySettings> findSalarySettingsEntities() {
        return findSalarySettingsEntities(true, -1, -1);
    }

    @Override
    public List<SalarySettings> findSalarySettingsEntities(int maxResults, int firstResult) {
        return findSalarySettingsEntities(false, maxResults, firstResult);
    }

    /**
     * With all=true the query stays unpaged and the -1 values are never applied. There is no ORDER
     * BY, so a page holds rows in whatever order the database returns them.
     */
    private List<SalarySettings> findSalarySettingsEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from SalarySettings as o");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public SalarySettings findSalarySettings(Integer id) {
        EntityManager em = getEntityManager();
        return em.find(SalarySettings.class, id);
    }

    public int getSalarySettingsCount() {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select count(o) from SalarySettings as o");
        // JPQL COUNT yields a Long, which is narrowed to int here.
        return ((Long) q.getSingleResult()).intValue();
    }

    @Override
    public SalarySettings findByString(String input) {
        SalarySettings result=null;
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from SalarySettings as o WHERE o.name=:salarySettings ");
        q.setParameter("salarySettings", input);
        // The query has no ORDER BY, so when several settings share the name the database decides
        // which comes first. No match gives null.
        List resultList=q.getResultList();
        if(resultList!=null && resultList.size()>0){
            result=(SalarySettings) resultList.get(0);
        }
        return result;
    }

}
