/*
 * Reads StudentCategory entities through JPQL on JpaDao's entity manager, with each public method
 * in a Spring transaction. Listing is scoped to one Profile and sorted by name, with paging
 * handled by a shared private worker. Lookup by id and the count cover the whole table regardless
 * of profile.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.StudentCategory;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("studentCategoryJpa")
public class StudentCategoryJpaController extends JpaDao<Integer, StudentCategory> implements StudentCategoryDao {

    public List<StudentCategory> findStudentCategoryEntities(Profile profile) {
        return findStudentCategoryEntities(true, -1, -1, profile);
    }

    public List<StudentCategory> findStudentCategoryEntities(int maxResults, int firstResult, Profile profile) {
        return findStudentCategoryEntities(false, maxResults, firstResult, profile);
    }

    private List<StudentCategory> findStudentCategoryEntities(boolean all, int maxResults, int firstResult, Profile profile) {
        EntityManager em = getEntityManager();
            // The profile filter applies before paging, so firstResult counts only that profile's
            // categories: firstResult 10 with maxResults 10 gives its 11th to 20th categories by
            // name.
            Query q = em.createQuery("select object(o) from StudentCategory as o where o.profile=:profile order by o.name");
            q.setParameter("profile", profile);
            if (!all) {
                q.setMaxResults(maxResults);
                q.setFirstResult(firstResult);
            }
            return q.getResultList();
     
    }

    public StudentCategory findStudentCategory(Integer id) {
        EntityManager em = getEntityManager();
            return em.find(StudentCategory.class, id);
    
    }

    public int getStudentCategoryCount() {
        EntityManager em = getEntityManager();
            Query q = em.createQuery("select count(o) from StudentCategory as o");
            // COUNT arrives as a Long, hence the cast; intValue wraps if the count exceeds
            // Integer.MAX_VALUE.
            return ((Long) q.getSingleResult()).intValue();

    }

}
