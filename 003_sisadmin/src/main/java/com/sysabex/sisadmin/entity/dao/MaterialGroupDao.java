/*
 * Declares MaterialGroup reads scoped by Profile. It offers full and paged lists, lookup by id, an
 * exact-name match inside a profile, and a lookup by prevId inside a profile.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.MaterialGroup;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

public interface MaterialGroupDao extends Dao<Integer, MaterialGroup> {

    public List<MaterialGroup> findMaterialGroupEntities(Profile profile);

    public List<MaterialGroup> findMaterialGroupEntities(int maxResults, int firstResult, Profile profile);

    public MaterialGroup findMaterialGroup(Integer id);

    public MaterialGroup findByString(String material_group, Profile profile);
        
    public MaterialGroup findMaterialGroupByPrevId(Profile profile, Integer prevId);
}
