/*
 * Reads Publisher rows through the EntityManager from JpaDao inside Spring transactions. Lists are
 * ordered by name, and a prefix search and an exact-name lookup complete it. The paged overload
 * takes firstResult before maxResults.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Publisher;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("publisherJpa")
public class PublisherJpaController extends JpaDao<Integer, Publisher> implements PublisherDao {

    

    public PublisherJpaController() {
    }

    @Override
    public List<Publisher> findPublisherEntities() {
        return findPublisherEntities(true, -1, -1);
    }

    @Override
    public List<Publisher> findPublisherEntities(int firstResult, int maxResults) {
        // Passes the arguments through in the firstResult, maxResults order that the private
        // method expects.
        return findPublisherEntities(false, firstResult, maxResults);
    }

    /**
     * Unpaged when all is true. Otherwise firstResult 0 and maxResults 25 give the first 25
     * publishers in name order.
     */
    private List<Publisher> findPublisherEntities(boolean all, int firstResult, int maxResults) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Publisher as o order by o.name");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public List<Publisher> findPublisher(String publisherName) {
        List<Publisher> resultList = new ArrayList<Publisher>();
        EntityManager em = getEntityManager();
        Query q= em.createQuery("select object(o) from Publisher as o where LOWER(o.name) LIKE :publisher");
        // A % is appended so the input acts as a prefix: 'ab' becomes 'ab%' and matches any name
        // starting with those letters.
        q.setParameter("publisher", publisherName+"%" );
        resultList = q.getResultList();
        q.setHint("eclipselink.refresh", "True");
        return resultList;
    }

    @Override
    public Publisher findByName(String input) {
        Publisher result = null;
        EntityManager em = getEntityManager();
        // Exact match on name returns the first row, or null when none match. With duplicate
        // names, the database's order decides which row comes back.
        Query q= em.createQuery("select object(o) from Publisher as o where o.name=:publisher");
        q.setParameter("publisher", input );
        List resultList = q.getResultList();
        if(resultList != null && resultList.size()>0){
            result = (Publisher) resultList.get(0);
        }
        return result;
    }
}
