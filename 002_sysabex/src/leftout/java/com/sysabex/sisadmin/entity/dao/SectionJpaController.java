/*
 * Reads Section entities through JPQL on the entity manager supplied by JpaDao. The class-level
 * annotation runs each public method inside a Spring transaction. The two public list methods
 * share one private worker that applies paging only when asked, and findByName resolves a name to
 * at most one Section.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Section;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("sectionJpa")
public class SectionJpaController extends JpaDao<Integer, Section> implements SectionDao {

    /**
     * Passes all=true, so the -1 placeholders never reach setMaxResults or setFirstResult, which
     * JPA rejects when negative.
     */
    public List<Section> findSectionEntities() {
        return findSectionEntities(true, -1, -1);
    }

    public List<Section> findSectionEntities(int maxResults, int firstResult) {
        return findSectionEntities(false, maxResults, firstResult);
    }

    private List<Section> findSectionEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
            Query q = em.createQuery("select object(o) from Section as o");
            // With maxResults 10 and firstResult 20 the query returns the 21st to 30th rows; the
            // query has no order by, so which rows those are is up to the database.
            if (!all) {
                q.setMaxResults(maxResults);
                q.setFirstResult(firstResult);
            }
            return q.getResultList();
       
    }

    public Section findSection(Integer id) {
        EntityManager em = getEntityManager();
            return em.find(Section.class, id);
       
    }

    public int getSectionCount() {
        EntityManager em = getEntityManager();
            Query q = em.createQuery("select count(o) from Section as o");
            return ((Long) q.getSingleResult()).intValue();
       
    }

    public Section findByName(String sectionName) {
        Section sec = null;
        EntityManager em = getEntityManager();
        Query findNQ = em.createQuery("select object(o) from Section as o where o.name=:sectionName");
        findNQ.setParameter("sectionName", sectionName);

        List<Section> secList = findNQ.getResultList();
        if (secList != null && secList.size() > 0) {
            sec = secList.get(0);
        }
        return sec;

    }
    
}
