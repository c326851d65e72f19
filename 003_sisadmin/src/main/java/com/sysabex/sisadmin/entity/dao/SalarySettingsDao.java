/*
 * Declares SalarySettings lookups over the generic Dao: full or paged lists, a fetch by id, and a
 * lookup by a name string.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.SalarySettings;

import java.util.List;

public interface SalarySettingsDao extends Dao<Integer, SalarySettings> {

    List<SalarySettings> findSalarySettingsEntities();

    List<SalarySettings> findSalarySettingsEntities(int maxResults, int firstResult);

    SalarySettings findSalarySettings(Integer id);

    SalarySettings findByString(String input);
    
}
