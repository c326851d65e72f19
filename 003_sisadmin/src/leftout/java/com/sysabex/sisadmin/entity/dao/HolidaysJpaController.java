/*
 * Looks up Holidays rows for one Profile through JPQL on the EntityManager inherited from JpaDao,
 * which also supplies the generic create, edit and delete operations. Every query filters on the
 * profile, so one profile's holidays never appear in another's results, and the class-level
 * @Transactional runs each call in a transaction.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Holidays;
import com.sysabex.sisadmin.entity.Profile;

import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("holidaysJpa")
public class HolidaysJpaController extends JpaDao<Integer, Holidays> implements HolidaysDao {

    /**
     * Returns every holiday of the profile in whatever order the database yields, since the query
     * has no ORDER BY.
     */
    @Override
    public List<Holidays> findHolidays(Profile profile) {
        final EntityManager entityManager = getEntityManager();
        final Query query = entityManager.createQuery("select object(o) from Holidays as o where o.profile=:profile ");
        query.setParameter("profile", profile);
        final List<Holidays> holidays = query.getResultList();
        return holidays;
    }

    @Override
    public List<Holidays> findHolidaysInTheNextWeek(final Date fromDate, final Date toDate, Profile profile) {
        final EntityManager entityManager = getEntityManager();

        // BETWEEN includes both ends, so a holiday dated exactly fromDate or toDate is returned.
        final Query query = entityManager.createQuery("select object(o) from Holidays as o WHERE o.profile=:profile and o.holidayDate BETWEEN :fromDate AND :toDate");

        query.setParameter("fromDate", fromDate);
        query.setParameter("toDate", toDate);
        query.setParameter("profile", profile);

        return query.getResultList();
    }

    @Override
    public Holidays findHolidaysInTheNextWeek(Date holidate, Profile profile) {
        final EntityManager entityManager = getEntityManager();

        Holidays holiday = null;
        // Matches the date exactly, so the stored holidayDate must equal holidate including any
        // time part; if several rows match only the first is kept, and null means no holiday on
        // that date.
        final Query query = entityManager.createQuery("select object(o) from Holidays as o WHERE o.profile=:profile and o.holidayDate=:fromDate");
        query.setParameter("fromDate", holidate);
        query.setParameter("profile", profile);
        final List<Holidays> resultList = query.getResultList();
        if (resultList != null && resultList.size() > 0) {
            holiday = resultList.get(0);
        }

        return holiday;
    }

}
