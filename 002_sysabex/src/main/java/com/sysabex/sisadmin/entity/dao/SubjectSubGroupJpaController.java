/*
 * Reads SubjectSubGroup rows through the JpaDao entity manager with no profile scoping. It offers
 * a full or paged list, a primary-key lookup and a total count. Both public list methods delegate
 * to one private query builder.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.SubjectSubGroup;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("subjectSubGroupJpa")
public class SubjectSubGroupJpaController extends JpaDao<Integer, SubjectSubGroup> implements SubjectSubGroupDao {

    public SubjectSubGroupJpaController() {

    }

    public List<SubjectSubGroup> findSubjectSubGroupEntities() {
        return findSubjectSubGroupEntities(true, -1, -1);
    }

    public List<SubjectSubGroup> findSubjectSubGroupEntities(int maxResults, int firstResult) {
        return findSubjectSubGroupEntities(false, maxResults, firstResult);
    }

    /**
     * When all is false, the two limits apply as given. For example, maxResults 5 with firstResult
     * 0 returns the first five rows, in no declared order.
     */
    private List<SubjectSubGroup> findSubjectSubGroupEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from SubjectSubGroup as o");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    public SubjectSubGroup findSubjectSubGroup(Integer id) {
        EntityManager em = getEntityManager();
        return em.find(SubjectSubGroup.class, id);
    }

    public int getSubjectSubGroupCount() {
        EntityManager em = getEntityManager();
        return ((Long) em.createQuery("select count(o) from SubjectSubGroup as o").getSingleResult()).intValue();
    }

}
