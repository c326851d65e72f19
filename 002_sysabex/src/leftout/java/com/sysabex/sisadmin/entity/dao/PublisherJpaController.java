/*
 * Lists and looks up Publisher rows for Spring, using the EntityManager from JpaDao. The two
 * public list methods share one private query ordered by name, and a flag decides whether paging
 * bounds are applied. findPublisher does a prefix match on the lowercased name, and findByName
 * does an exact match that yields one row or null.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Publisher;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("publisherJpa")
@Transactional
public class PublisherJpaController extends JpaDao<Integer, Publisher> implements PublisherDao {

    public PublisherJpaController() {
    }

    @Override
    public List<Publisher> findPublisherEntities() {
        return findPublisherEntities(true, -1, -1);
    }

    @Override
    public List<Publisher> findPublisherEntities(int maxResults, int firstResult) {
        return findPublisherEntities(false, maxResults, firstResult);
    }

    private List<Publisher> findPublisherEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Publisher as o order by o.name");
        // When all is true, the -1 placeholders are never passed on. A negative value reaching
        // setMaxResults or setFirstResult through the paged overload makes JPA throw
        // IllegalArgumentException.
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public List<Publisher> findPublisher(String publisher) {
        List<Publisher> publisherList = new ArrayList<Publisher>();
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Publisher as o where LOWER(o.name) LIKE :publisher");
        // Only the column is lowercased. The argument is bound unchanged with a trailing %, so
        // input "ox" becomes "ox%" and matches any name whose lowercase form starts with "ox".
        q.setParameter("publisher", publisher + "%");
        publisherList = q.getResultList();
        q.setHint("eclipselink.refresh", "True");
        return publisherList;
    }

    @Override
    public Publisher findByName(String publisher) {
        Publisher pub = null;
        EntityManager em = getEntityManager();
        Query findNQ = em.createQuery("select object(o) from Publisher as o where o.name=:publisher");
        findNQ.setParameter("publisher", publisher);
        List<Publisher> pubList = findNQ.getResultList();
        // With duplicate names the first row returned wins, and no match gives null.
        if (pubList != null && pubList.size() > 0) {
            pub = pubList.get(0);
        }
        return pub;
    }


}
