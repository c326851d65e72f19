/*
 * Queries Holidays rows through the JpaDao entity manager in four forms: full lists ordered
 * upcoming first, a date range, a single date, and a plain date-ordered list per profile. Every
 * method except findHolidays() filters by profile.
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
	 * All holidays of every profile, in the order of findHolidays(Profile): upcoming ones first,
	 * each group newest first. HolidayBean has no profile at hand and lists them all.
	 */
	@Override
	public List<Holidays> findHolidays() {
		EntityManager em = getEntityManager();
		Query q = em.createQuery("select o from Holidays o "
				+ "ORDER BY " + "CASE WHEN o.holidayDate >= CURRENT_DATE THEN 0 ELSE 1 END, " + "o.holidayDate DESC");
		return (List<Holidays>) q.getResultList();
	}

	/**
	 * Example with today on the 10th and holidays on the 5th, 12th and 20th: the CASE gives 1, 0
	 * and 0, so the result is the 20th, the 12th, then the 5th. CURRENT_DATE is evaluated by the
	 * database, not by the JVM.
	 */
	@Override
	public List<Holidays> findHolidays(Profile profile) {
		EntityManager em = getEntityManager();
		Query q = em.createQuery("select o from Holidays o " + "where " + "o.profile = :profile "
				+ "ORDER BY " + "CASE WHEN o.holidayDate >= CURRENT_DATE THEN 0 ELSE 1 END, " + "o.holidayDate DESC");
		q.setParameter("profile", profile);
		return (List<Holidays>) q.getResultList();
	}

	@Override
	public List<Holidays> findHolidaysInTheNextWeek(Date fromDate, Date toDate, Profile profile) {
		EntityManager em = getEntityManager();
		// BETWEEN includes both ends, so holidays dated exactly fromDate or toDate are listed too,
		// earliest first.
		Query q = em.createQuery(
				"SELECT o FROM Holidays o " + "WHERE o.profile = :profile " + "AND o.holidayDate BETWEEN :fromDate AND :toDate "
						+ "ORDER BY o.holidayDate ASC");
		q.setParameter("fromDate", fromDate);
		q.setParameter("toDate", toDate);
		q.setParameter("profile", profile);
		return (List<Holidays>) q.getResultList();
	}

	@Override
	public Holidays findHolidaysInTheNextWeek(Date fromDate, Profile profile) {
		EntityManager em = getEntityManager();
		Holidays holi = null;
		Query q = em
				.createQuery("select object(o) from Holidays as o WHERE o.profile=:profile and o.holidayDate=:fromDate");
		q.setParameter("fromDate", fromDate);
		q.setParameter("profile", profile);
		List<Holidays> holiList = q.getResultList();
		if (holiList != null && holiList.size() > 0) {
			holi = holiList.get(0);
		}
		return holi;

	}

	@Override
	public List<Holidays> findParentHolidays(Profile profile) {
		EntityManager em = getEntityManager();
		List<Holidays> holidayL = null;
		Query q = em
				.createQuery(
						"select object(o) from Holidays as o where o.profile=:profile  order by o.holidayDate ");
		q.setParameter("profile", profile);
		holidayL = (List<Holidays>) q.getResultList();
		return holidayL;
	}

}
