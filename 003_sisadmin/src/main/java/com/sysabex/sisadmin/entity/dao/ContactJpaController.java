/*
 * Lists Contact entities through JPA as the Spring repository bean contactJpa, all at once or a
 * page at a time. Both public methods share one private query sorted by name.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Contact;

import java.util.List;

import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("contactJpa")
@Transactional
public class ContactJpaController extends JpaDao<Integer, Contact> implements ContactDao {

    @Override
    public List<Contact> findContactEntities() {
        return findContactEntities(true, -1, -1);
    }

    /**
     * Size comes before offset: (25, 50) returns the third page of twenty-five.
     */
    public List<Contact> findContactEntities(int maxResults, int firstResult) {
        return findContactEntities(false, maxResults, firstResult);
    }

    private List<Contact> findContactEntities(boolean all, int maxResults, int firstResult) {
        // Sorting by name makes the list alphabetical and keeps pages stable across calls.
        Query q = getEntityManager().createQuery("select object(o) from Contact as o order by o.name");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

}
