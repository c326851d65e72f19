/*
 * JPA repository for SubjectGroup rows. Unlike the other repositories here, it takes no Profile or
 * School, so it lists every group, either all at once or by page, and finds one by id. Both public
 * list methods pass to one private builder.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.SubjectGroup;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository(value = "subjectGroupJpa")
public class SubjectGroupJpaController extends com.sysabex.sisadmin.entity.dao.JpaDao<Integer, SubjectGroup> implements SubjectGroupDao {

    @Override
    public List<SubjectGroup> findSubjectGroupEntities() {
        return findSubjectGroupEntities(true, -1, -1);
    }

    @Override
    public List<SubjectGroup> findSubjectGroupEntities(int maxResults, int firstResult) {
        return findSubjectGroupEntities(false, maxResults, firstResult);
    }

    /**
     * Paging applies only when all is false; with no order by, which groups land on a given page
     * depends on database order.
     */
    private List<SubjectGroup> findSubjectGroupEntities(boolean all, int maxResults, int firstResult) {

        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from SubjectGroup as o");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public SubjectGroup findSubjectGroup(Integer id) {

        EntityManager em = getEntityManager();
        // em.find returns null if no group has this id.
        return em.find(SubjectGroup.class, id);

    }

    public int getSubjectCount() {

        EntityManager em = getEntityManager();

        return ((Long) em.createQuery("select count(o) from Subject as o").getSingleResult()).intValue();
    }
}
