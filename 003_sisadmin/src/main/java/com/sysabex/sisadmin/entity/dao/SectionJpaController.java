/*
 * Reads Section rows through the EntityManager from JpaDao inside Spring transactions. The list
 * overloads share one private query that pages only when asked. It also offers a fetch by key, a
 * count and an exact-name lookup.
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

    public SectionJpaController() {
    }

    @Override
    public List<Section> findSectionEntities() {
        return findSectionEntities(true, -1, -1);
    }

    @Override
    public List<Section> findSectionEntities(int maxResults, int firstResult) {
        return findSectionEntities(false, maxResults, firstResult);
    }

    /**
     * With all=true paging is left out and the -1 values go unused. maxResults 10 with firstResult
     * 0 gives the first ten rows.
     */
    private List<Section> findSectionEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Section as o");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public Section findSection(Integer id) {
        EntityManager em = getEntityManager();
        // em.find returns null when no Section has this id.
        return em.find(Section.class, id);
    }

    public int getSectionCount() {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select count(o) from Section as o");
        // The Long from COUNT is narrowed to int.
        return ((Long) q.getSingleResult()).intValue();
    }

    @Override
    public Section findByName(String sectionName) {
        Section result=null;
        EntityManager em = getEntityManager();
        Query q=em.createQuery("select object(o) from Section as o where o.name=:sectionName");
        q.setParameter("sectionName", sectionName);
        // Returns the first match, or null when none match. Without ORDER BY, duplicate names
        // leave the choice of row to the database.
        List resultList = q.getResultList();
        if(resultList!=null && resultList.size()>0){
            result = (Section) resultList.get(0);
        }
        return result;
    }

  
}
