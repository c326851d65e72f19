/*
 * Looks up StudentHallTicket rows for one grade, term and test number within a Profile, through
 * the entity manager inherited from JpaDao. The single query binds each value by name and returns
 * every ticket that matches all four.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.StudentHallTicket;

import java.util.List;

import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("studentHallTicketJpa")
public class StudentHallTicketJpaController extends JpaDao<Integer, StudentHallTicket> implements StudentHallTicketDao {

    @Override
    public List<StudentHallTicket> findTermTestWiseHallTicket(Grade grade, Integer term, Integer test, Profile profile) {
        // There is no ORDER BY, so the order of tickets in the returned list is left to the
        // database.
        Query query = getEntityManager().createQuery("SELECT dat FROM StudentHallTicket dat WHERE dat.grade=:grade AND dat.test=:test  AND dat.term=:term AND dat.profile=:profile");

        query.setParameter("grade", grade);
        query.setParameter("test", test);
        query.setParameter("term", term);
        query.setParameter("profile", profile);
        return query.getResultList();
    }
}
