/*
 * JPA repository for Subject rows that belong to a Profile. It can list them all or one page, find
 * one by id, count them, find one by name together with its three language flags, or find one by
 * prevId. Both public list methods pass to one private query builder, which applies paging only
 * when asked to. The name and prevId lookups return the first match or null, and ask EclipseLink
 * to reload the rows from the database.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Subject;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository(value = "subjectJpa")
public class SubjectJpaController extends JpaDao<Integer, Subject> implements SubjectDao {

    @Override
    public List<Subject> findSubjectEntities(Profile profile) {
        // Passes all=true, so the -1 paging values are never applied to the query.
        return findSubjectEntities(true, -1, -1, profile);
    }

    @Override
    public List<Subject> findSubjectEntities(int maxResults, int firstResult, Profile profile) {
        return findSubjectEntities(false, maxResults, firstResult, profile);
    }

    @SuppressWarnings(value = "unchecked")
    private List<Subject> findSubjectEntities(boolean all, int maxResults, int firstResult, Profile profile) {

        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Subject as o where o.profile=:profile");
        q.setParameter("profile", profile);
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public Subject findSubject(Integer id) {

        EntityManager em = getEntityManager();
        // em.find returns null when no Subject has this id.
        return (Subject) em.find(Subject.class, id);

    }

    public int getSubjectCount() {

        EntityManager em = getEntityManager();

        // Counts subjects across every profile. JPQL count yields a Long, which is narrowed to int
        // here.
        return ((Long) em.createQuery("select count(o) from Subject as o").getSingleResult()).intValue();
    }

    @Override
    public Subject findByString(String subjectName, boolean firstLan, boolean secondLan, boolean thirdLang, Profile profile) {
        Subject sub = null;
        EntityManager em = getEntityManager();
        // All five values must match, so a subject with the same name but different language flags
        // is not returned.
        Query findNQ = em.createQuery("select object(o) from Subject as o WHERE o.name=:subjectName  and o.enableLangOne=:firstLan and o.enableLangTwo=:secondLan and  o.enableLangThree=:thirdLang and  o.profile=:profile");
        findNQ.setParameter("subjectName", subjectName);
        findNQ.setParameter("firstLan", firstLan);
        findNQ.setParameter("secondLan", secondLan);
        findNQ.setParameter("thirdLang", thirdLang);
        findNQ.setParameter("profile", profile);
        // The refresh hint makes EclipseLink reload the matched rows from the database instead of
        // serving cached entity state.
        findNQ.setHint("eclipselink.refresh", "True");
        List<Subject> subList = (List<Subject>) findNQ.getResultList();
        // If several subjects match, only the first in result order is returned; null means none
        // matched.
        if (subList != null && subList.size() > 0) {
            sub = subList.get(0);
        }
        return sub;
    }

    @Override
    public Subject findSubjectByPrevId(Profile profile, Integer prevId) {
        Subject subject = null;
        EntityManager em = getEntityManager();
        // Matches prevId only within the given profile, so the same prevId under another profile
        // is ignored.
        Query findNQ = em.createQuery("select object(o) from Subject as o where o.prevId=:prevId and o.profile=:profile");
        findNQ.setParameter("prevId", prevId);
        findNQ.setParameter("profile", profile);
        findNQ.setHint("eclipselink.refresh", "True");
        List<Subject> subjectList = findNQ.getResultList();
        if (subjectList != null && subjectList.size() > 0) {
            subject = subjectList.get(0);
        }
        return subject;
    }
}
