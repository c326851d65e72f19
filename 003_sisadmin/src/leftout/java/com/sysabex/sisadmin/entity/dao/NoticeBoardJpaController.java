/*
 * Reads notice-board entries scoped to one Profile through JPQL queries on the EntityManager from
 * JpaDao, each call inside a Spring transaction. The two public list overloads funnel into one
 * private query that pages only when asked. The other finders split notices into those with no
 * grade and those tied to one grade, optionally within a date window, newest first.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.NoticeBoard;
import com.sysabex.sisadmin.entity.Profile;

import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("noticeBoardJpa")
public class NoticeBoardJpaController extends JpaDao<Integer, NoticeBoard> implements NoticeBoardDao {

    public NoticeBoardJpaController() {
    }

    @Override
    public List<NoticeBoard> findNoticeBoardEntities(Profile profile) {
        return findNoticeBoardEntities(true, -1, -1, profile);
    }

    @Override
    public List<NoticeBoard> findNoticeBoardEntities(int maxResults, int firstResult, Profile profile) {
        return findNoticeBoardEntities(false, maxResults, firstResult, profile);
    }

    /**
     * Both public overloads land here. With all=true no paging is applied, so the -1 placeholders
     * never reach setMaxResults or setFirstResult. Rows sort by title ascending, then by date
     * descending within one title. Example: maxResults 10 and firstResult 20 return the 21st to
     * 30th rows.
     */
    private List<NoticeBoard> findNoticeBoardEntities(boolean all, int maxResults, int firstResult, Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from NoticeBoard as o where o.profile=:profile ORDER BY o.title,o.date DESC");
        q.setParameter("profile", profile);
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public List<NoticeBoard> findSchoolNoticeBoardEntities(Profile profile) {
        EntityManager em = getEntityManager();
        // Only notices with no grade are kept here, so a notice bound to any grade never appears.
        Query q = em.createQuery("select object(o) from NoticeBoard as o where o.profile=:profile and o.grade IS NULL ORDER BY o.date DESC");
        q.setParameter("profile", profile);
        return q.getResultList();
    }

    @Override
    public List<NoticeBoard> findNoticeBoardEntities(Grade grade, Profile profile) {
        EntityManager em = getEntityManager();
        // Matches on the grade's id rather than the entity, so grade must not be null:
        // grade.getId() is called before the query runs.
        Query q = em.createQuery("select object(o) from NoticeBoard as o where o.grade.id=:grade and o.profile=:profile ORDER BY o.date DESC");
        q.setParameter("grade", grade.getId());
        q.setParameter("profile", profile);
        // This EclipseLink hint makes the returned NoticeBoard objects refresh from the database
        // instead of coming from its cache.
        q.setHint("eclipselink.refresh", "True");
        return q.getResultList();
    }

    @Override
    public List<NoticeBoard> findNextNotice(Date beginDate, Date endDate, Profile profile) {
        EntityManager em = getEntityManager();
        // BETWEEN includes both ends, so a notice dated exactly beginDate or endDate is returned;
        // only notices without a grade qualify.
        Query q = em.createQuery("select object(o) from NoticeBoard as o WHERE o.grade IS NULL AND o.profile=:profile AND o.date BETWEEN :fromDate AND :toDate ORDER BY o.date DESC");
        q.setParameter("fromDate", beginDate);
        q.setParameter("toDate", endDate);
        q.setParameter("profile", profile);
        return q.getResultList();
    }

    @Override
    public List<NoticeBoard> findClassNextNotice(Date beginDate, Date endDate, Grade grade, Profile profile) {
        EntityManager em = getEntityManager();
        // Uses the same inclusive window as findNextNotice, but for one grade's notices;
        // grade.getId() needs a non-null grade.
        Query q = em.createQuery("select object(o) from NoticeBoard as o WHERE o.grade.id=:grade AND o.profile=:profile AND o.date BETWEEN :fromDate AND :toDate ORDER BY o.date DESC");
        q.setParameter("fromDate", beginDate);
        q.setParameter("toDate", endDate);
        q.setParameter("grade", grade.getId());
        q.setParameter("profile", profile);
        return q.getResultList();
    }
}
