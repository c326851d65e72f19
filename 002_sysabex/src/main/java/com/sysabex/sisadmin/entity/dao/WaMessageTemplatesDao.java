/*
 * Declares the lookups for WaMessageTemplates beyond the generic Dao operations: every template,
 * or the templates linked to one school.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.School;
import com.sysabex.sisadmin.entity.WaMessageTemplates;

import java.util.List;

public interface WaMessageTemplatesDao extends Dao<Integer,WaMessageTemplates>
{
	public List<WaMessageTemplates> findMessageEntities();
	public List<WaMessageTemplates> findTemplateBySchool(School school);
	

}
