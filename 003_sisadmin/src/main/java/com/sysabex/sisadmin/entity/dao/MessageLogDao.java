/*
 * Declares MessageLog lookups, listing all entries or selecting them by a delivery-type string.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.MessageLog;

import java.util.List;

public interface MessageLogDao extends Dao<Integer, MessageLog> {

    public List<MessageLog> findMessageLogEntities();

    public List<MessageLog> findMessageSMSLog(String sms);

    public List<MessageLog> findMessageEmailLog(String email);

}
