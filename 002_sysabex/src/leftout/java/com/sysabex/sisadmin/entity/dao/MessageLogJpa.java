/*
 * Reads MessageLog rows with JPQL through the EntityManager supplied by JpaDao: one finder returns
 * every row, and two return the rows whose deliveryType equals the argument.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.MessageLog;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;

@Repository("messageLogJpa")
public class MessageLogJpa extends JpaDao<Integer, MessageLog> implements MessageLogDao {

    @Override
    public List<MessageLog> findMessageLogEntities() {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from MessageLog as o");

        return q.getResultList();
    }

    /**
     * findMessageSMSLog and findMessageEmailLog run the same query. Only the bound value decides
     * which rows come back, so the string passed in, not the method chosen, selects the delivery
     * type.
     */
    public List<MessageLog> findMessageSMSLog(String sms) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select msg from MessageLog msg where msg.deliveryType=:sms");
        q.setParameter("sms", sms);
        return q.getResultList();
    }

    public List<MessageLog> findMessageEmailLog(String email) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select msg from MessageLog msg where msg.deliveryType=:email");
        q.setParameter("email", email);
        return q.getResultList();
    }


}
