/*
 * Reads MotherTongue entities in four ways: a full or paged list sorted by the motherTongue text,
 * a primary-key lookup, and a lookup by exact text that returns the first match or null. The two
 * listing methods share one private query, and its paging limits apply only to the paged overload.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.MotherTongue;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository(value = "motherTongueJpa")
public class MotherTongueJpaController extends JpaDao<Integer,MotherTongue> implements MotherTongueDao {

    public List<MotherTongue> findMotherTongueEntities() {
        return findMotherTongueEntities(true, -1, -1);
    }

    public List<MotherTongue> findMotherTongueEntities(int maxResults, int firstResult) {
        return findMotherTongueEntities(false, maxResults, firstResult);
    }

    private List<MotherTongue> findMotherTongueEntities(boolean all, int maxResults, int firstResult) {
       
        EntityManager em = getEntityManager();
        // Sorting by motherTongue keeps pages in alphabetical order; for example maxResults 10
        // with firstResult 10 returns the 11th to 20th entries.
        Query q = em.createQuery("select object(o) from MotherTongue as o order by o.motherTongue");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    public MotherTongue findMotherTongue(Integer id) {
       
        EntityManager em = getEntityManager();
        // Returns null when no row has this id.
        return (MotherTongue) em.find(MotherTongue.class, id);
    }


    
    public MotherTongue findByString(String motherTongue) {
      
        EntityManager em = getEntityManager();
            MotherTongue mt=null;
               // Matches the exact text with no ordering, keeping only the first row found.
               Query q = em.createQuery("select object(o) from MotherTongue as o WHERE o.motherTongue=:motherTongue ");
        q.setParameter("motherTongue", motherTongue);
           List<MotherTongue> l = q.getResultList();
        // No match leaves mt null.
        if(l!=null && l.size()>0) {
          mt=(MotherTongue) l.get(0);
        }
        return mt;
    }



    
}
