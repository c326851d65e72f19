/*
 * Lists Comments entities through JPA as the Spring repository bean commentsJpa, all at once or a
 * page at a time. Both public methods share one private query ordered by id.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Comments;

import java.util.List;

import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("commentsJpa")
@Transactional
public class CommentsJpaController extends JpaDao<Integer, Comments> implements CommentsDao {

    @Override
    public List<Comments> findCommentsEntities() {
        return findCommentsEntities(true, -1, -1);
    }

    /**
     * Size comes before offset: (10, 20) returns the 21st to 30th comment by id.
     */
    public List<Comments> findCommentsEntities(int maxResults, int firstResult) {
        return findCommentsEntities(false, maxResults, firstResult);
    }

    private List<Comments> findCommentsEntities(boolean all, int maxResults, int firstResult) {
        // Ordering by id gives pages a fixed, repeatable order.
        Query q = getEntityManager().createQuery("select object(o) from Comments as o order by o.id");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

}
