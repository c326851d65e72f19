/*
 * Declares MessageLog data access over Integer keys, with a full listing.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.MessageLog;

import java.util.List;

public interface MessageLogDao extends Dao<Integer, MessageLog> {
    List<MessageLog> findMessageLogEntities();
}
