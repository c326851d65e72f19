/*
 * Reads NoticeBoard rows for Spring, with every query restricted to the given Profile. A notice
 * with a null grade is school-wide, and one with a grade belongs to that class. Separate finders
 * return school-wide notices, one class's notices, each of those within a date range, or all of a
 * profile's notices. The plain listing can be paged through a shared private helper.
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

@Repository("noticeBoardJpa")
@Transactional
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

    private List<NoticeBoard> findNoticeBoardEntities(boolean all, int maxResults, int firstResult, Profile profile) {
        EntityManager em = getEntityManager();
        // DESC applies only to date, so notices sort by title ascending and, within one title,
        // newest first.
        Query q = em.createQuery("select object(o) from NoticeBoard as o where o.profile=:profile ORDER BY o.title,o.date DESC");
        q.setParameter("profile", profile);
        // Bounds are set only from the paged overload, and a negative value there makes JPA throw
        // IllegalArgumentException.
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public List<NoticeBoard> findSchoolNoticeBoardEntities(Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from NoticeBoard as o where o.profile=:profile and o.grade IS NULL ORDER BY o.date DESC");
        q.setParameter("profile", profile);
        return q.getResultList();
    }

    @Override
    public List<NoticeBoard> findNoticeBoardEntities(Grade grade, Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from NoticeBoard as o where o.grade.id=:grade and o.profile=:profile ORDER BY o.date DESC");
        // The grade's id, not the entity, is bound against o.grade.id, so a null grade throws
        // NullPointerException here before any query runs.
        q.setParameter("grade", grade.getId());
        q.setParameter("profile", profile);
        // The refresh hint makes EclipseLink reload these notices from the database rather than
        // return cached copies.
        q.setHint("eclipselink.refresh", "True");
        return q.getResultList();

    }

    @Override
    public List<NoticeBoard> findNextNotice(Date fromDate, Date toDate, Profile profile) {
        EntityManager em = getEntityManager();
        // BETWEEN includes both ends, so a notice dated exactly toDate is returned. If fromDate is
        // after toDate, nothing matches.
        Query q = em.createQuery("select object(o) from NoticeBoard as o WHERE o.grade IS NULL AND o.profile=:profile AND o.date BETWEEN :fromDate AND :toDate ORDER BY o.date DESC");
        q.setParameter("fromDate", fromDate);
        q.setParameter("toDate", toDate);
        q.setParameter("profile", profile);
        return q.getResultList();
    }

    @Override
    public List<NoticeBoard> findClassNextNotice(Date fromDate, Date toDate, Grade grade, Profile profile) {
        EntityManager em = getEntityManager();
        // The same range rules apply as in findNextNotice, but for one grade's notices instead of
        // the school-wide ones.
        Query q = em.createQuery("select object(o) from NoticeBoard as o WHERE o.grade.id=:grade AND o.profile=:profile AND o.date BETWEEN :fromDate AND :toDate ORDER BY o.date DESC");
        q.setParameter("fromDate", fromDate);
        q.setParameter("toDate", toDate);
        q.setParameter("grade", grade.getId());
        q.setParameter("profile", profile);
        return q.getResultList();
    }

    /**
     * Includes both class and school-wide notices, unordered. Any failure while reading is
     * thrown to the caller.
     */
    @Override
    public List<NoticeBoard> findParentNoticeBoardEntities(Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from NoticeBoard as o WHERE  o.profile=:profile");
        q.setParameter("profile", profile);
        return q.getResultList();
    }
}
