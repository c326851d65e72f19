/*
 * Reads School rows through the EntityManager from JpaDao inside Spring transactions. It offers
 * whole or paged lists sharing one private query, a fetch by key and a count.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.School;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("schoolJpa")
public class SchoolJpaController extends JpaDao<Integer, School> implements SchoolDao {

    public SchoolJpaController() {
    }

    @Override
    public List<School> findSchoolEntities() {
        return findSchoolEntities(true, -1, -1);
    }

    @Override
    public List<School> findSchoolEntities(int maxResults, int firstResult) {
        return findSchoolEntities(false, maxResults, firstResult);
    }

    /**
     * With all=true paging is skipped and the -1 placeholders are ignored. There is no ORDER BY,
     * so consecutive pages depend on the database returning rows in a stable order.
     */
    private List<School> findSchoolEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from School as o");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public School findSchool(Integer id) {
        EntityManager em = getEntityManager();
        // em.find returns null when no School has this id.
        return em.find(School.class, id);
    }

    public int getSchoolCount() {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select count(o) from School as o");
        // COUNT comes back as a Long and is narrowed to int.
        return ((Long) q.getSingleResult()).intValue();
    }

}
