/*
 * Lists MessageLog entries, either all of them or only those whose deliveryType equals a given
 * string.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.MessageLog;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;

@Repository(value = "messageLogJpa")
public class MessageLogJpa extends JpaDao<Integer, MessageLog> implements MessageLogDao {

    @Override
    public List<MessageLog> findMessageLogEntities() {
        EntityManager em = getEntityManager();
        return em.createQuery("select object(o) from MessageLog as o").getResultList();
    }

    @Override
    public List<MessageLog> findMessageSMSLog(String sms) {
        EntityManager em = getEntityManager();
        // This method and findMessageEmailLog apply the same filter, deliveryType equal to the
        // argument. The method name adds no condition of its own, so only the string passed in
        // decides which entries come back.
        Query q = em.createQuery("select msg from MessageLog msg where msg.deliveryType=:sms");
        q.setParameter("sms", sms);
        return q.getResultList();
    }

    @Override
    public List<MessageLog> findMessageEmailLog(String email) {

        EntityManager em = getEntityManager();
        Query q = em.createQuery("select msg from MessageLog msg where msg.deliveryType=:email");
        q.setParameter("email", email);
        return q.getResultList();
    }

}
