/*
 * Queries the Event rows of one Profile through JpaDao's EntityManager, newest eventDate first.
 * findEvent returns all of them, and findEventInTheNextWeek narrows them to a date range that the
 * caller supplies.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Event;
import com.sysabex.sisadmin.entity.Profile;

import java.util.Date;
import java.util.List;

import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * Impelemntation of the EventDao
 *
 */
@Transactional
@Repository("eventJpa")
public class EventJpaController extends JpaDao<Integer, Event> implements EventDao {

    @Override
    public List<Event> findEvent(Profile profile) {
                Query q = null;
                // DESC puts the latest event at index 0 of the list.
                q = getEntityManager().createQuery("select object(o) from Event as o where o.profile=:profile " + 
                             " ORDER BY o.eventDate DESC");
                q.setParameter("profile", profile);
                return q.getResultList();

    }

    @Override
    public List<Event> findEventInTheNextWeek(Date startDate, Date endDate, Profile profile) {
                Query q = null;
                // BETWEEN includes both ends, so an event dated exactly endDate is returned. The
                // range is whatever the caller passes, and no week length is computed here.
                q = getEntityManager().createQuery("select object(o) from Event as o WHERE o.profile=:profile and o.eventDate BETWEEN :fromDate AND :toDate " + 
                             " ORDER BY o.eventDate DESC");
                q.setParameter("profile", profile);
                q.setParameter("fromDate", startDate);
                q.setParameter("toDate", endDate);
                return q.getResultList();
    }
    
}
