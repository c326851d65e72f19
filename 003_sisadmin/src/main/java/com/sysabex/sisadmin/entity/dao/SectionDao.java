/*
 * Declares Section lookups over the generic Dao: full or paged lists, a fetch by id, and a lookup
 * by exact name.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Section;

import java.util.List;

public interface SectionDao extends Dao<Integer, Section> {

    List<Section> findSectionEntities();

    List<Section> findSectionEntities(int maxResults, int firstResult);

    Section findSection(Integer id);

    Section findByName(String sectionName);

   
}
