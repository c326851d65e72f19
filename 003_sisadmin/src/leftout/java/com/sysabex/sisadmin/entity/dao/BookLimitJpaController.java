/*
 * Reads BookLimit rows through JPA as the Spring repository bean booklimitJpa. The two public list
 * methods share one private query ordered by id, which can return every row or one page. Two
 * lookups return a single Integer from named queries, taking the first row or null. Rows can be
 * fetched by id through EntityManager.find or through a JPQL query.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.BookLimit;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("booklimitJpa")
@Transactional
public class BookLimitJpaController extends JpaDao<Integer, BookLimit> implements BookLimitDao {

    @Override
    public List<BookLimit> findBookLimitEntities() {
        // Passing true skips paging, so the -1 placeholders never reach the query.
        return findBookLimitEntities(true, -1, -1);
    }

    /**
     * Size comes before offset: (10, 20) returns the 21st to 30th BookLimit by id.
     */
    public List<BookLimit> findBookLimitEntities(int maxResults, int firstResult) {
        return findBookLimitEntities(false, maxResults, firstResult);
    }

    private List<BookLimit> findBookLimitEntities(boolean all, int maxResults, int firstResult) {
        // Ordering by id fixes the row order, so consecutive offsets walk the table without
        // repeats.
        Query q = getEntityManager().createQuery("select object(o) from BookLimit as o order by o.id");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public Integer findABookLimit() {
        EntityManager em = getEntityManager();
        Query q = null;
        Integer limit = null;
        q = em.createNamedQuery("BookLimit.findABookLimit");
        List limits = q.getResultList();
        if (limits != null && limits.size() > 0) {
            // Only the first row is kept. An empty result leaves limit null, so callers must
            // handle null.
            limit = (Integer) limits.get(0);
        }
        return limit;
    }

    @Override
    public Integer findABookDuration() {
        EntityManager em = getEntityManager();
        Query q = null;
        Integer bookDuration = null;
        // Works like findABookLimit: the first row becomes the duration, and an empty result gives
        // null.
        q = em.createNamedQuery("BookLimit.findABookDuration");
        List durations = q.getResultList();
        if (durations != null && durations.size() > 0) {
            bookDuration = (Integer) durations.get(0);
        }
        return bookDuration;
    }

    @Override
    public BookLimit findBookLimit(Integer id) {
        // find returns null rather than throwing when no row has this id.
        return getEntityManager().find(BookLimit.class, id);
    }

    @Override
    public BookLimit findByBookLimitId(Integer id) {
        EntityManager em = getEntityManager();
        // Binds the id as a named parameter and returns the first match, or null when none exists.
        Query q = em.createQuery("select object(o) from BookLimit as o where o.id=:id");
        q.setParameter("id", id);
        List results = q.getResultList();
        if (results != null && results.size() > 0) {
            return (BookLimit) results.get(0);
        }
        return null;
    }

    @Override
    public List<BookLimit> findBookLimitByLimit(Integer limit) {
        EntityManager em = getEntityManager();
        Query q = null;
        q = em.createNamedQuery("BookLimit.findByBookLimit");
        q.setParameter("limit", limit);
        // getResultList returns an empty list, not null, when no row matches.
        List bookLimit = q.getResultList();
        return bookLimit;
    }

    public int getBookLimitCount() {
        // JPQL count yields a Long. intValue narrows it, and the value stays exact only up to
        // Integer.MAX_VALUE rows.
        return ((Long) getEntityManager().createQuery("select count(o) from BookLimit as o").getSingleResult()).intValue();
    }

}
