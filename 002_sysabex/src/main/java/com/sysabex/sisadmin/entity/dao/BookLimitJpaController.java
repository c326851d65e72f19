/*
 * Read-only access to BookLimit entities. It provides listings ordered by id, two id lookups, a
 * count, a search by limit, and two single-value reads through the entity's named queries.
 * Single-value and single-row reads take the first element of the result list and return null when
 * the list is empty. Each method gets its entity manager from the inherited getEntityManager and
 * keeps no state.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.BookLimit;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("booklimitJpa")
public class BookLimitJpaController extends JpaDao<Integer, BookLimit> implements BookLimitDao {

    public List<BookLimit> findBookLimitEntities() {
        return findBookLimitEntities(true, -1, -1);
    }

    public List<BookLimit> findBookLimitEntities(int maxResults, int firstResult) {
        return findBookLimitEntities(false, maxResults, firstResult);
    }

    /**
     * Ordering by id keeps paged slices stable between calls. When all is true, the -1 arguments
     * are ignored.
     */
    private List<BookLimit> findBookLimitEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from BookLimit as o order by o.id");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    /**
     * Returns the first value from the BookLimit.findABookLimit named query, or null when it
     * yields no rows. That query must select integer values, because assigning the element to
     * Integer performs a cast.
     */
    public Integer findABookLimit() {
        EntityManager em = getEntityManager();
        List<Integer> bookLimitList = null;
        Integer booklimit = null;
        Query findNQ = em.createNamedQuery("BookLimit.findABookLimit");
        bookLimitList = findNQ.getResultList();
        if (bookLimitList != null && bookLimitList.size() > 0) {
            booklimit = bookLimitList.get(0);
        }
        return booklimit;
    }

    /**
     * Same first-value pattern as findABookLimit, using the BookLimit.findABookDuration named
     * query.
     */
    public Integer findABookDuration() {
        EntityManager em = getEntityManager();
        List<Integer> bookDurationList = null;
        Integer bookDuration = null;
        Query findNQ = em.createNamedQuery("BookLimit.findABookDuration");
        bookDurationList = findNQ.getResultList();
        if (bookDurationList != null && bookDurationList.size() > 0) {
            bookDuration = bookDurationList.get(0);
        }
        return bookDuration;
    }

    /**
     * EntityManager.find may answer from the persistence context and returns null for an unknown
     * id.
     */
    public BookLimit findBookLimit(Integer id) {
        EntityManager em = getEntityManager();
        return em.find(BookLimit.class, id);
    }

    /**
     * Unlike findBookLimit, this always runs a JPQL query by id, returning the first row or null.
     */
    public BookLimit findByBookLimitId(Integer id) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from BookLimit as o where o.id=:id");
        q.setParameter("id", id);
        List<BookLimit> results = q.getResultList();
        if (results != null && results.size() > 0) {
            return results.get(0);
        }
        return null;
    }

    /**
     * Binds the "limit" parameter of the BookLimit.findByBookLimit named query and returns every
     * row, or an empty list.
     */
    public List<BookLimit> findBookLimitByLimit(Integer limit) {
        EntityManager em = getEntityManager();
        List<BookLimit> booklimitList = null;
        Query findNQ = em.createNamedQuery("BookLimit.findByBookLimit");
        findNQ.setParameter("limit", limit);
        booklimitList = findNQ.getResultList();
        return booklimitList;
    }

    /**
     * The Long count is narrowed to int.
     */
    public int getBookLimitCount() {
        EntityManager em = getEntityManager();
        return ((Long) em.createQuery("select count(o) from BookLimit as o").getSingleResult()).intValue();
    }
}
