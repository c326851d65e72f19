/*
 * Declares Message queries on top of the Integer-keyed Dao, where every lookup declared here
 * returns a list except the three-argument one.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Message;
import com.sysabex.sisadmin.type.MessageType;

import java.util.List;

/**
 * Data access for Message, filtered by messageType, deliveryType, or both.
 */
public interface MessageDao extends Dao<Integer, Message> {

    List<Message> findMessageEntities();
    List<Message> findMessage(MessageType messageType);
    List<Message> findMessageByDeliverType(String deliveryType);
    List<Message> findMessageType(String deliveryType, MessageType messageType);
    /**
     * Overloads the findMessage name above, but adds tId to both filters and returns a single
     * Message.
     */
    Message findMessage(String deliveryType, MessageType messageType, String tId);
}
