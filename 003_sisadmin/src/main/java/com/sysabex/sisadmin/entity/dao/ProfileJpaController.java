/*
 * Serves Profile reads and one bulk update through the EntityManager from JpaDao, each call in a
 * Spring transaction. The list overloads share one private query that pages only when asked.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("profileJpa")
public class ProfileJpaController extends JpaDao<Integer, Profile> implements ProfileDao {

    public ProfileJpaController() {
    }

    @Override
    public List<Profile> findProfileEntities() {
        return findProfileEntities(true, -1, -1);
    }

    @Override
    public List<Profile> findProfileEntities(int maxResults, int firstResult) {
        return findProfileEntities(false, maxResults, firstResult);
    }

    /**
     * With all=true the -1 arguments are ignored. Otherwise maxResults 5 and firstResult 10 give
     * the 11th to 15th profiles.
     */
    private List<Profile> findProfileEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Profile as o");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public Profile findProfile(Integer id) {
        EntityManager em = getEntityManager();
        return em.find(Profile.class, id);
    }

    public int getProfileCount() {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select count(o) from Profile as o");
        return ((Long) q.getSingleResult()).intValue();
    }

    @Override
    public void resetProfileCurrentYear(){
        EntityManager em = getEntityManager();
        Query q = em.createQuery("UPDATE Profile p SET p.currrentYear='false'");
        q.executeUpdate();
    }

}
