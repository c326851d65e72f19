/*
 * Reads BookLocation entities through JPA as the Spring repository bean bookLocationJpa. It lists
 * them in full or by page, and finds one by exact name.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.BookLocation;

import java.util.List;

import javax.persistence.Query;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("bookLocationJpa")
@Transactional
public class BookLocationJpaController extends JpaDao<Integer, BookLocation> implements BookLocationDao {

    private Log log = LogFactory.getLog(BookLocationJpaController.class);


    @Override
    public List<BookLocation> findBookLocationEntities() {
        return findBookLocationEntities(true, -1, -1);
    }

    /**
     * Size comes before offset: (20, 40) returns the third page of twenty.
     */
    public List<BookLocation> findBookLocationEntities(int maxResults, int firstResult) {
        return findBookLocationEntities(false, maxResults, firstResult);
    }

    private List<BookLocation> findBookLocationEntities(boolean all, int maxResults, int firstResult) {

        // There is no ORDER BY, so pages follow the database's row order.
        Query q = getEntityManager().createQuery("select object(o) from BookLocation as o");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public BookLocation findByName(String loc) {
        BookLocation location = null;
        // The = comparison means case and spacing matching follow the database's string comparison
        // rules.
        Query q = getEntityManager().createQuery("select object(o) from BookLocation as o where o.name=:location");
        q.setParameter("location", loc);
        List loca = q.getResultList();
        // If several locations share a name, the first returned row wins. With no match, null is
        // returned.
        if (loca != null && loca.size() > 0) {
            location = (BookLocation) loca.get(0);
        }
        return location;
    }
}
