/*
 * Reads MaximumMarks entities by id, by their BigDecimal maximumMarks value, or by the
 * enableGradesSubject and enableGradesTotal flags. Most filters come in pairs: a single-result
 * form that keeps the first match of a list query or returns null, and a list form that returns
 * every match of the same filter. None of the queries is ordered. The class-level @Transactional
 * wraps each public method in a Spring transaction.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.MaximumMarks;

import java.math.BigDecimal;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository(value = "maximumMarksJpa")
public class MaximumMarksJpaController extends JpaDao<Integer,MaximumMarks> implements MaximumMarksDao {

    public List<MaximumMarks> findMaximumMarksEntities() {
        return findMaximumMarksEntities(true, -1, -1);
    }

    public List<MaximumMarks> findMaximumMarksEntities(int maxResults, int firstResult) {
        return findMaximumMarksEntities(false, maxResults, firstResult);
    }

    /**
     * The query has no ORDER BY, so JPA does not guarantee that pages taken with maxResults and
     * firstResult follow the same sequence from call to call.
     */
    private List<MaximumMarks> findMaximumMarksEntities(boolean all, int maxResults, int firstResult) {
   
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from MaximumMarks as o");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    public MaximumMarks findMaximumMarks(Integer id) {
        
        EntityManager em = getEntityManager();
        // Returns null when no row has this id.
        return (MaximumMarks) em.find(MaximumMarks.class, id);
    }

    public int getMaximumMarksCount() {
 
        EntityManager em = getEntityManager();
        // Counts all rows; the Long from COUNT is narrowed to int.
        return ((Long) em.createQuery("select count(o) from MaximumMarks as o").getSingleResult()).intValue();
    }
    
    public MaximumMarks findByMaximumMarks(BigDecimal mm) {
        
        EntityManager em = getEntityManager();
        MaximumMarks max=null;
        // The single-result twin of findMaximumMarks(BigDecimal): it runs the same query and keeps
        // the first row, or returns null.
        Query q = em.createQuery("select object(o) from MaximumMarks as o WHERE o.maximumMarks=:maximumMarks ");
        q.setParameter("maximumMarks", mm);
        List<MaximumMarks> l = q.getResultList();
        if(l!=null && l.size()>0) {
          max=(MaximumMarks) l.get(0);
        }
        return max;
    }
    
   
    
    public MaximumMarks findByGradingSubject() {
       
        EntityManager em = getEntityManager();
        MaximumMarks mm=null;
        // Compares the flag against the string literal 'true'. When several rows carry the flag,
        // the unordered query does not fix which one is returned.
        List<MaximumMarks> l = em.createQuery("select object(o) from MaximumMarks as o WHERE o.enableGradesSubject='true' ").getResultList();
        if(l!=null && l.size()>0) {
        	mm=(MaximumMarks) l.get(0);
        }
        return mm;
    }
   
public MaximumMarks findByGradingTotal() {
    
        EntityManager em = getEntityManager();
         MaximumMarks mm=null;
         // Follows the same pattern as findByGradingSubject, on the enableGradesTotal flag.
         List<MaximumMarks> l = em.createQuery("select object(o) from MaximumMarks as o WHERE o.enableGradesTotal='true' ").getResultList();
         if(l!=null && l.size()>0) {
        	 mm=(MaximumMarks) l.get(0);
         }
         return mm;
    }

public List<MaximumMarks> findGradesByGradingTotal() {
   
    EntityManager em = getEntityManager();
    // The list form of findByGradingTotal: every row whose enableGradesTotal equals 'true'.
    return  em.createQuery("select object(o) from MaximumMarks as o WHERE o.enableGradesTotal='true' ").getResultList();
         }

public List<MaximumMarks> findGradeByGradingSubject() {
  
    EntityManager em = getEntityManager();
    // The list form of findByGradingSubject: every row whose enableGradesSubject equals 'true'.
    return  em.createQuery("select object(o) from MaximumMarks as o WHERE o.enableGradesSubject='true' ").getResultList();
}

public List<MaximumMarks> findMaximumMarks(BigDecimal mm) {
  
    EntityManager em = getEntityManager();
    Query q = em.createQuery("select object(o) from MaximumMarks as o WHERE o.maximumMarks=:maximumMarks ");    
    q.setParameter("maximumMarks", mm);
    return q.getResultList();
}
    
    
}
