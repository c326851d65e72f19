/*
 * Queries the Event records of one profile with JPQL, each public method running as a Spring
 * transaction with the EntityManager from JpaDao. Results come newest eventDate first, except in
 * findParentEvent, which applies no ordering.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Event;
import com.sysabex.sisadmin.entity.Profile;

import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("eventJpa")
public class EventJpaController extends JpaDao<Integer, Event> implements EventDao {

    @Override
    public List<Event> findEvent(Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Event as o where o.profile=:profile  ORDER BY o.eventDate DESC");
        q.setParameter("profile", profile);
        return q.getResultList();
    }

    @Override
    public List<Event> findEventInTheNextWeek(Date fromDate, Date toDate, Profile profile) {
        EntityManager em = getEntityManager();
        // BETWEEN includes both bounds, and the dates are bound exactly as given. A window from
        // Monday 00:00 to Sunday 23:59 therefore covers a full week, while a fromDate later than
        // toDate matches nothing.
        Query q = em.createQuery("select object(o) from Event as o WHERE o.profile=:profile and o.eventDate BETWEEN :fromDate AND :toDate  ORDER BY o.eventDate DESC");
        q.setParameter("profile", profile);
        q.setParameter("fromDate", fromDate);
        q.setParameter("toDate", toDate);
        return q.getResultList();
    }

    @Override
    public List<Event>  findParentEvent(Profile profile) {
        EntityManager em = getEntityManager();
        // There is no ORDER BY, so the order of returned events is left to the database.
        Query q = em.createQuery("select object(o) from Event as o WHERE o.profile=:profile ");
        q.setParameter("profile", profile);

        return q.getResultList();
    }

}
