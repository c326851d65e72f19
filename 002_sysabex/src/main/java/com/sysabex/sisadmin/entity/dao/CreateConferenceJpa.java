/*
 * Answers the CreateConferenceDao queries with JPQL over CreateConference, each method running in
 * a Spring transaction with the EntityManager from JpaDao. The queries bind profile and school, so
 * results stay within those two scopes. Further filters add teacher, grade, section, or a one-day
 * conferenceDate window built with SchoolCalendarUtils. The paged and unpaged listings share one
 * private query ordered by id. The teacher, grade and section lookup reduces its result list to
 * one record or null.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.CreateConference;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.School;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;

import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("CreateConferenceJpa")
public class CreateConferenceJpa extends JpaDao<Integer, CreateConference> implements CreateConferenceDao {

    public List<CreateConference> findStaffClassDetailsEntities(Profile profile, School school) {
        // The -1 placeholders are ignored, because all=true skips setMaxResults and
        // setFirstResult.
        return findStaffClassDetailsEntities(true, -1, -1, profile, school);
    }

    public List<CreateConference> findStaffClassDetailsEntities(int maxResults, int firstResult, Profile profile, School school) {
        return findStaffClassDetailsEntities(false, maxResults, firstResult, profile, school);
    }

    private List<CreateConference> findStaffClassDetailsEntities(boolean all, int maxResults, int firstResult, Profile profile, School school) {
        EntityManager em = getEntityManager();
        // Ordering by id keeps pages stable between calls, so consecutive pages neither repeat nor
        // skip rows while the table is unchanged.
        Query q = em.createQuery("select object(o) from CreateConference as o WHERE o.school=:school and o.profile=:profile order by o.id");
        q.setParameter("profile", profile);
        q.setParameter("school", school);
        if (!all) {
            // With maxResults 5 and firstResult 10, the 11th to 15th records by id come back.
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    public List<CreateConference> findStaffClassDetails(Teachers teacher, Profile profile, School school) {
        EntityManager em = getEntityManager();
        // Matches every conference of the teacher in this school and profile. The query has no
        // ORDER BY, so list order is whatever the database returns.
        Query q = em.createQuery("SELECT tch FROM CreateConference tch WHERE tch.teacher=:teacher and tch.school=:school and tch.profile=:profile");
        q.setParameter("teacher", teacher);
        q.setParameter("profile", profile);
        q.setParameter("school", school);
        return q.getResultList();
    }
    
    public List<CreateConference> findStaffClassDetailsByGrade(Teachers teacher, Grade grade, Profile profile, School school) {
        EntityManager em = getEntityManager();
        // The second string begins with a space so the concatenated JPQL keeps ":grade" and "and"
        // apart.
        Query q = em.createQuery("SELECT tch FROM CreateConference tch WHERE tch.teacher=:teacher and tch.grade=:grade "
                + " and tch.school=:school and tch.profile=:profile");
        q.setParameter("teacher", teacher);
        q.setParameter("grade", grade);
        q.setParameter("profile", profile);
        q.setParameter("school", school);
        return q.getResultList();
    }

    @Override
    public CreateConference findStaffClassDetailsByGradeSec(Teachers teacher, Grade newGrade, Section section, Profile profile, School school) {
        EntityManager em = getEntityManager();
        CreateConference staffClassDetails = null;
        // The continuation string starts with a space so "WHERE" and "o.teacher" stay separated
        // once joined.
        Query findNQ = em.createQuery("select object(o) from CreateConference as o WHERE "
                + " o.teacher=:teacher and o.grade=:grade and o.section=:section  and o.school=:school and o.profile=:profile");
        findNQ.setParameter("grade", newGrade);
        findNQ.setParameter("section", section);

        findNQ.setParameter("teacher", teacher);
        findNQ.setParameter("profile", profile);
        findNQ.setParameter("school", school);
        // Several records can match, and the query has no ORDER BY, so which one ends up first is
        // not fixed.
        List<CreateConference> scdList = findNQ.getResultList();
        // An empty list leaves staffClassDetails null, which is what callers receive when the
        // teacher has no record for this grade and section.
        if (scdList != null && scdList.size() > 0) {
            staffClassDetails = scdList.get(0);
        }
        return staffClassDetails;
    }

    /**
     * Same filter as the overload above without the teacher, returning every match instead of one.
     */
    public List<CreateConference> findStaffClassDetailsByGradeSec(Grade grade, Section section, Profile profile, School school) {
        EntityManager em = getEntityManager();
        Query findNQ = em.createQuery("select object(o) from CreateConference as o WHERE "
                + " o.grade=:grade and o.section=:section  and o.school=:school and o.profile=:profile");
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("section", section);
        findNQ.setParameter("profile", profile);
        findNQ.setParameter("school", school);
        return findNQ.getResultList();
    }

    @Override
    public List<CreateConference> findStaffClassDetailsEntitiesByDate(Profile profile, School school, Date date) {
        return null;
    }

    @Override
    public List<CreateConference> findStaffClassDetailsByDate(Teachers teacher, Profile profile, School school, Date conferenceDate) {
        EntityManager em = getEntityManager();
        // BETWEEN is inclusive, so records stamped exactly at either bound still match.
        Query q = em.createQuery("SELECT tch FROM CreateConference tch WHERE "
                + " tch.teacher=:teacher and tch.school=:school and tch.profile=:profile and tch.conferenceDate BETWEEN :fromDate AND :toDate");
        q.setParameter("teacher", teacher);
        q.setParameter("profile", profile);
        q.setParameter("school", school);
        // Both bounds start from conferenceDate with its time stripped by getDateWithoutTime.
        // addTime then applies 0, 0 for the lower bound and 23, 59 for the upper. The window
        // therefore depends only on the day of the passed date, not on its time.
        q.setParameter("fromDate", SchoolCalendarUtils.addTime(SchoolCalendarUtils.getDateWithoutTime(conferenceDate), 0, 0));
        q.setParameter("toDate", SchoolCalendarUtils.addTime(SchoolCalendarUtils.getDateWithoutTime(conferenceDate), 23, 59));
        return q.getResultList();
    }

    @Override
    public List<CreateConference> findStaffClassDetailsByGradeSecDate(Grade grade, Section section, Profile profile, School school, Date conferenceDate) {
        EntityManager em = getEntityManager();
        // Filters on grade, section, school and profile plus the same one-day conferenceDate
        // window as findStaffClassDetailsByDate, with no teacher filter.
        Query findNQ = em.createQuery("select object(o) from CreateConference as o WHERE "
                + " o.grade=:grade and o.section=:section  and o.school=:school and o.profile=:profile and o.conferenceDate BETWEEN :fromDate AND :toDate");
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("section", section);
        findNQ.setParameter("profile", profile);
        findNQ.setParameter("school", school);
        findNQ.setParameter("fromDate", SchoolCalendarUtils.addTime(SchoolCalendarUtils.getDateWithoutTime(conferenceDate), 0, 0));
        findNQ.setParameter("toDate", SchoolCalendarUtils.addTime(SchoolCalendarUtils.getDateWithoutTime(conferenceDate), 23, 59));
        return findNQ.getResultList();
    }

}
