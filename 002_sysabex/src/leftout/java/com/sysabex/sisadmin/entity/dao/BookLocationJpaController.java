/*
 * Read-only lookups over BookLocation entities: a full listing, a paged listing and an exact-name
 * search. Both listings go through one private query method. Public methods run in Spring-managed
 * transactions, and each call gets its entity manager from the inherited getEntityManager without
 * keeping state between calls.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.BookLocation;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("bookLocationJpa")
public class BookLocationJpaController extends JpaDao<Integer, BookLocation> implements BookLocationDao {
    
    private Log log =LogFactory.getLog(BookLocationJpaController.class);
    
    @Override
    public List<BookLocation> findBookLocationEntities() {
        return findBookLocationEntities(true, -1, -1);
    }
    
    @Override
    public List<BookLocation> findBookLocationEntities(int maxResult, int firstResult) {
        return findBookLocationEntities(false, maxResult, firstResult);
    }
    
    /**
     * With no ORDER BY, page boundaries follow the database's row order and may shift between
     * calls. When all is true, the -1 arguments are never applied.
     */
    private List<BookLocation> findBookLocationEntities(boolean all, int maxResult, int firstResult){
        EntityManager em=getEntityManager();
        Query q=em.createQuery("select object(o) from BookLocation as o");
        if(!all){
            q.setMaxResults(maxResult);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }
    
    @Override
    public BookLocation findByName(String location){
        BookLocation bkLoc=null;
        EntityManager em=getEntityManager();
        Query findNQ=em.createQuery("select object(o) from BookLocation as o where o.name=:location");
        findNQ.setParameter("location", location);
        List<BookLocation>bkLocList=findNQ.getResultList();
        if(bkLocList!=null && bkLocList.size()>0){
            bkLoc=bkLocList.get(0);
        }
        
        return bkLoc;
    }
    
}
