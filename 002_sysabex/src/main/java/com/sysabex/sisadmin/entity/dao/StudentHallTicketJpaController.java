/*
 * Lists the hall tickets that match a grade, term, test and profile together, through one JPQL
 * query on the EntityManager inherited from JpaDao, as the Spring repository bean
 * studentHallTicketJpa.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.StudentHallTicket;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("studentHallTicketJpa")
public class StudentHallTicketJpaController extends JpaDao<Integer, StudentHallTicket> implements StudentHallTicketDao {

    @Override
    public List<StudentHallTicket> findTermTestWiseHallTicket(Grade grade, Integer term, Integer test, Profile profile) {
        EntityManager em = getEntityManager();
        // The four conditions are joined by AND, so a ticket is returned only when every value
        // matches. There is no ORDER BY, so result order is left to the database.
        Query q = em.createQuery("SELECT dat FROM StudentHallTicket dat WHERE dat.grade=:grade AND dat.test=:test  AND dat.term=:term AND dat.profile=:profile");
        q.setParameter("grade", grade);
        q.setParameter("test", test);
        q.setParameter("term", term);
        q.setParameter("profile", profile);
        return q.getResultList();
    }

}
