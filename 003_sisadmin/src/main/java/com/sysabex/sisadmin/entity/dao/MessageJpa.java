/*
 * Looks up Message records by messageType, by a delivery-type string, by both, or by both plus a
 * template id or message text. The list methods return every match in no fixed order. The
 * single-result lookups keep the first element of a list query, or return null. The template id
 * and text are compared with LIKE, so a caller can pass a pattern ending in % to match by prefix.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Message;
import com.sysabex.sisadmin.type.MessageType;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;

@Repository(value = "messageJpa")
public class MessageJpa extends JpaDao<Integer, Message> implements MessageDao {

 
    public List<Message> findMessageEntities() {
        EntityManager em = getEntityManager();
       
        return em.createQuery("select object(o) from Message as o").getResultList();
    }

    public List<Message> findMessage(MessageType messageType) {
        
        EntityManager em = getEntityManager();
      Query q=em.createQuery("select object(o) from Message as o where o.messageType=:messageType");
      q.setParameter("messageType",messageType);

            return q.getResultList();
    }

  
    public List<Message> findMessageByDeliverType(String deliveryType) {
        
        EntityManager em = getEntityManager();
        // The named parameter is called messageType, but it is bound to the deliveryType string;
        // the filter is on deliveryType only.
        Query q = em.createQuery("select object(o) from Message as o where o.deliveryType=:messageType");
        q.setParameter("messageType", deliveryType);
       return q.getResultList();
    }

   
    public List<Message> findMessageType(String deliveryType, MessageType messageType) {
        
        EntityManager em = getEntityManager();
        // Both conditions must hold; a pair with no match yields an empty list, not null.
        Query q = em.createQuery("select object(o) from Message as o where o.deliveryType=:deliveryType AND o.messageType=:messageType");
        q.setParameter("deliveryType", deliveryType);
        q.setParameter("messageType", messageType);
      
       return q.getResultList();
    }

    @Override
    public Message findMessage(String deliveryType, MessageType messageType, String templateId) {
        EntityManager em = getEntityManager();
        Message m = null;
        // Because templateId uses LIKE, an id followed by % matches every template id that begins
        // with it, and only the first of several matches is kept.
        Query q = em.createQuery("select object(o) from Message as o where o.templateId LIKE :tId AND o.deliveryType=:deliveryType AND o.messageType=:messageType");
        q.setParameter("deliveryType", deliveryType);
        q.setParameter("messageType", messageType);
        q.setParameter("tId", templateId);

        List<Message> mList = q.getResultList();
        // No match leaves m null, so callers must check for null.
        if (mList != null && mList.size() > 0) {
            m = mList.get(0);
        }
        return m;
    }

    @Override
    public Message findMessageByText(String deliveryType, MessageType messageType, String message) {
        EntityManager em = getEntityManager();
        Message m = null;
        // The same lookup as findMessage, on the message text: without % or _ in the text the
        // LIKE acts as exact equality, and only the first match is kept.
        Query q = em.createQuery("select object(o) from Message as o where o.message LIKE :message AND o.deliveryType=:deliveryType AND o.messageType=:messageType");
        q.setParameter("deliveryType", deliveryType);
        q.setParameter("messageType", messageType);
        q.setParameter("message", message);

        List<Message> mList = q.getResultList();
        if (mList != null && mList.size() > 0) {
            m = mList.get(0);
        }
        return m;
    }

}
