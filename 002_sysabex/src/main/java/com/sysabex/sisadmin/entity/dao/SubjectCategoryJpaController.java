/*
 * JPA repository for SubjectCategory rows, scoped by both a School and a Profile. It can list them
 * by name, all or one page, find one by id, count them, list those tied to a grade in their
 * configured order, or find one by prevId. The two public list methods pass to one private
 * builder, which applies paging only when all is false.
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

@Transactional
@Repository(value = "subjectCategoryJpa")
public class SubjectCategoryJpaController extends JpaDao<Integer, SubjectCategory> implements SubjectCategoryDao {

    @Override
    public List<SubjectCategory> findSubjectCategoryEntities(School school, Profile profile) {
        // all=true means the -1 paging values are never set on the query.
        return findSubjectCategoryEntities(true, -1, -1, school, profile);
    }

    @Override
    public List<SubjectCategory> findSubjectCategoryEntities(
            int maxResults, int firstResult, School school, Profile profile) {
        return findSubjectCategoryEntities(false, maxResults, firstResult, school, profile);
    }

    @SuppressWarnings(value = "unchecked")
    private List<SubjectCategory> findSubjectCategoryEntities(boolean all,
            int maxResults, int firstResult, School school, Profile profile) {

        EntityManager em = getEntityManager();
        // Sorted by name, so pages taken with maxResults and firstResult follow alphabetical
        // order.
        Query q = em.createQuery("select object(o) from SubjectCategory as o where o.school=:school and o.profile=:profile order by o.name");
        q.setParameter("school", school);
        q.setParameter("profile", profile);
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }

        return q.getResultList();

    }

    @Override
    public SubjectCategory findSubjectCategory(Integer id) {

        EntityManager em = getEntityManager();
        // Returns null when no category has this id.
        return em.find(SubjectCategory.class, id);

    }

    public int getSubjectCategoryCount() {

        EntityManager em = getEntityManager();

        // Counts categories of every school and profile, not just one.
        return ((Long) em.createQuery("select count(o) from SubjectCategory as o").getSingleResult()).intValue();
    }

    @Override
    public List<SubjectCategory> findSubjectCategory(Grade grade, School school, Profile profile) {
        EntityManager em = getEntityManager();
        // Sorted by orderId ascending, so callers get categories for the grade in their configured
        // order rather than by name.
        Query q = em.createQuery("select object(o) from SubjectCategory as o where o.school=:school and o.profile=:profile AND o.gradeList=:grade  order by o.orderId ASC");
        q.setParameter("grade", grade);
        q.setParameter("school", school);
        q.setParameter("profile", profile);
        return q.getResultList();
    }

    @Override
    public SubjectCategory findSubjectCategoryByPrevId(Profile profile, Integer prevId) {
        SubjectCategory subjectCategory = null;
        EntityManager em = getEntityManager();
        Query findNQ = em.createQuery("select object(o) from SubjectCategory as o where o.prevId=:prevId and o.profile=:profile");
        findNQ.setParameter("prevId", prevId);
        findNQ.setParameter("profile", profile);
        List<SubjectCategory> subjectCategoryList = findNQ.getResultList();
        // Returns the first category with this prevId in the profile, or null when there is none.
        if (subjectCategoryList != null && subjectCategoryList.size() > 0) {
            subjectCategory = subjectCategoryList.get(0);
        }
        findNQ.setHint("eclipselink.refresh", "True");
        return subjectCategory;
    }
}
