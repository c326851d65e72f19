/*
 * Declares the lookups for WaMessageTemplatesRequested beyond the generic Dao operations: all
 * rows, rows for one school, and rows for one school narrowed by message type or by status.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.School;
import com.sysabex.sisadmin.entity.WaMessageTemplatesRequested;

import java.util.List;

public interface WaMessageTemplatesRequestedDao extends Dao<Integer,WaMessageTemplatesRequested>
{
	public List<WaMessageTemplatesRequested> findMessageEntities();
	public List<WaMessageTemplatesRequested> findTemplateBySchool(School school);
	public List<WaMessageTemplatesRequested> findTemplateMessageType(String messageTyp,School school);
	public List<WaMessageTemplatesRequested> findTemplateStatusType(String status,School school);
	

}
