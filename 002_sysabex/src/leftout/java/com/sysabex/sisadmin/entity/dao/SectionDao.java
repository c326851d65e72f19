package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Section;

import java.util.List;

/**
 * findSection returns null for an unknown id. The paged finder takes maxResults before
 * firstResult.
 */
public interface SectionDao extends Dao<Integer, Section>{

    /**
     * Find All Section
     * @return 
     */
    List<Section> findSectionEntities();
    
    /**
     * Find All Section
     * @param maxResults
     * @param firstResult
     * @return 
     */
    List<Section> findSectionEntities(int maxResults, int firstResult);
    
    /**
     * Find One Section
     * @param id
     * @return 
     */
    Section findSection(Integer id);
}
