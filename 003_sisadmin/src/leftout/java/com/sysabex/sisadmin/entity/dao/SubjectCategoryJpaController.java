/*
 * Queries SubjectCategory rows through JPA, and most queries filter by school and profile. The two
 * public findSubjectCategoryEntities overloads share one private query that orders by name and
 * applies paging only when asked. The grade lookup orders by orderId, and
 * findSubjectCategoryByPrevId picks a single record linked by prevId. The lookup by primary key
 * and the count use the EntityManager with no school or profile condition.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.School;
import com.sysabex.sisadmin.entity.SubjectCategory;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring runs each public method of this bean, named subjectCategoryJpa, in a read-write
 * transaction.
 */
@Transactional
@Repository(value="subjectCategoryJpa")
public class SubjectCategoryJpaController extends JpaDao<Integer, SubjectCategory>
        implements SubjectCategoryDao {

    /**
     * Finds all SubjectCategory entries.
     * @return list
     */
    public List<SubjectCategory> findSubjectCategoryEntities(School school, Profile profile) {
        // Returns every category of the school and profile, ordered by name. The -1 placeholders
        // are ignored because all is true.
        return findSubjectCategoryEntities(true, -1, -1, school, profile);
    }

    /**
     * Finds up to maxResults SubjectCategory entries starting at firstResult.
     * @param maxResults
     * @param firstResult
     * @return list
     */
    public List<SubjectCategory> findSubjectCategoryEntities(int maxResults, int firstResult, School school, Profile profile) {
        return findSubjectCategoryEntities(false, maxResults, firstResult, school, profile);
    }

    private List<SubjectCategory> findSubjectCategoryEntities(boolean all, int maxResults, int firstResult, School school, Profile profile) {
        Query findQuery = getEntityManager().createQuery("select object(o) from SubjectCategory as o where o.school=:school and o.profile=:profile order by o.name");
        findQuery.setParameter("school", school);
        findQuery.setParameter("profile", profile);
        // Paging applies only when all is false. For example, (5, 10) returns the 11th to 15th
        // categories by name.
        if (!all) {
            findQuery.setMaxResults(maxResults);
            findQuery.setFirstResult(firstResult);
        }
        return findQuery.getResultList();
    }

    /**
     * Method returns selected SubjectCategory
     * @param id
     * @return SubjectCategory
     */
    public SubjectCategory findSubjectCategory(Integer id) {
        // EntityManager.find returns null when no row has this id, and it applies no school or
        // profile condition.
        return (SubjectCategory) getEntityManager().find(SubjectCategory.class, id);
    }

    /**
     * Method returns SubjectCategory count .
     * @return count
     */
    public int getSubjectCategoryCount() {
        // Counts all rows across every school and profile, and narrows the Long result to int.
        return ((Long) getEntityManager().createQuery("select count(o) from SubjectCategory as o").getSingleResult()).intValue();
    }

    /**
     * Method returns SubjectCategory on comparision with argument grade .
     * @param grade
     * @return List
     */

    public List<SubjectCategory> findSubjectCategory(Grade grade, School school, Profile profile) {
        // Returns the categories tied to the grade through gradeList within the school and
        // profile, sorted by orderId in ascending order rather than by name.
        EntityManager postManager = this.getEntityManager();
        Query findQuery = postManager.
                createQuery("select object(o) from SubjectCategory as o where o.school=:school and o.profile=:profile AND o.gradeList=:grade  order by o.orderId ASC");
        findQuery.setParameter("grade", grade);
        findQuery.setParameter("school", school);
        findQuery.setParameter("profile", profile);
        return findQuery.getResultList();
    }

    public SubjectCategory findSubjectCategoryByPrevId(Profile profile, Integer id) {
        SubjectCategory sc = null;
        EntityManager postManager = this.getEntityManager();
        Query findQuery = postManager.
                createQuery("select object(o) from SubjectCategory as o where o.prevId=:prevId and o.profile=:profile");
        findQuery.setParameter("prevId", id);
        findQuery.setParameter("profile", profile);
        List<SubjectCategory> list = findQuery.getResultList();
        // Several rows can share a prevId. The first element of the list is taken, and the query
        // sets no order; null is returned when nothing matches.
        if (list != null && list.size() > 0) {
            sc = list.get(0);
        }
        findQuery.setHint("eclipselink.refresh", "True");
        return sc;
    }

    
}
