/*
 * Reads Message rows with JPQL queries built on each call from the EntityManager that JpaDao
 * supplies. The finders filter by messageType, by the deliveryType string, by both, or by both
 * plus a templateId pattern. The list finders return every match with no ordering, and the
 * single-row finder keeps only the first match.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Message;
import com.sysabex.sisadmin.type.MessageType;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;

@Repository("messageJpa")
public class MessageJpa extends JpaDao<Integer, Message> implements MessageDao {

    public MessageJpa() {
        super();
    }


    @Override
    public List<Message> findMessageEntities() {
        EntityManager em = getEntityManager();
        // There is no where clause, so this returns messages of every type and delivery type.
        Query q = em.createQuery("select object(o) from Message as o");

        return q.getResultList();
    }


    @Override
    public List<Message> findMessage(MessageType messageType) {
        EntityManager em = getEntityManager();
        // The MessageType value is bound as it is, and the provider compares it according to how
        // the entity maps that field.
        Query q = em.createQuery("select object(o) from Message as o where o.messageType=:messageType");
        q.setParameter("messageType", messageType);
        return q.getResultList();
    }

    /**
     * The parameter is matched against deliveryType, not messageType, despite its name.
     */
    @Override
    public List<Message> findMessageByDeliverType(String messageType) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Message as o where o.deliveryType=:messageType");
        q.setParameter("messageType", messageType);
        return q.getResultList();
    }


    @Override
    public List<Message> findMessageType(String deliveryType, MessageType messageType) {
        EntityManager em = getEntityManager();
        // Both filters apply together, so a row must match the delivery type and the message type.
        Query q = em.createQuery("select object(o) from Message as o where o.deliveryType=:deliveryType AND o.messageType=:messageType");
        q.setParameter("deliveryType", deliveryType);
        q.setParameter("messageType", messageType);
        return q.getResultList();
    }

    /**
     * tId is used as a LIKE pattern as given, with no wildcards added. The caller must add % for a
     * partial match, or it acts as an exact match. Only the first match is returned, arbitrary
     * without ordering, or null.
     */
    @Override
    public Message findMessage(String deliveryType, MessageType messageType, String tId) {
        EntityManager em = getEntityManager();
        Message message = null;
        Query q = em.createQuery("select object(o) from Message as o where o.templateId LIKE :tId AND o.deliveryType=:deliveryType AND o.messageType=:messageType");
        q.setParameter("deliveryType", deliveryType);
        q.setParameter("messageType", messageType);
        q.setParameter("tId", tId);
        // When nothing matches, the list is empty and the method returns null.
        List<Message> campLst = q.getResultList();
        if (campLst != null && campLst.size() > 0) {
            message = campLst.get(0);
        }
        return message;
    }
}
