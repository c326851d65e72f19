/*
 * Answers ThoughtsDao with JPQL for the full and id lookups, and with a native SQL query for a
 * random pick.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Thoughts;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("thoughtsJpa")
public class ThoughtsJpaController extends JpaDao<Integer, Thoughts> implements ThoughtsDao{
    public ThoughtsJpaController() {
    }
     @Override
    public List<Thoughts> findThoughts() {
       return getEntityManager().createQuery("select object(o) from Thoughts as o").getResultList();
    }
    @Override
    public List<Object[]> findRandomThoughts() {
   EntityManager em = getEntityManager();
        // Because this is native SQL, each result is an Object[] holding THOUGHTS_ID and THOUGHTS
        // rather than an entity; LIMIT 1 keeps at most one row, chosen by RAND() ordering.
        Query q = em.createNativeQuery("SELECT THOUGHTS_ID,THOUGHTS FROM thoughts ORDER BY RAND() LIMIT 1");
        return q.getResultList();

    }
    @Override
    public List<Thoughts> findThoughtById(Integer id){
    EntityManager em = getEntityManager();
        // Returns a list, which is empty when no id matches.
        Query q = em.createQuery("select object(o) from Thoughts as o where o.id=:id");
        q.setParameter("id",id);
        return q.getResultList();

    }

}
