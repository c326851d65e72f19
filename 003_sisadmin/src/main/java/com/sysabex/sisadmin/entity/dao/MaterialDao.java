/*
 * Declares Material reads keyed by Integer. Most of them are scoped by Profile. They cover full
 * and paged lists, lookup by id, by name, by search key, and by prevId, read-only materials,
 * materials where stock applies, and filtering by MaterialCategory. The single-row lookups return
 * one Material and the rest return lists.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Material;
import com.sysabex.sisadmin.entity.MaterialCategory;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

public interface MaterialDao extends Dao<Integer, Material> {
    
    public List<Material> findMaterialEntities(Profile profile);

    public List<Material> findMaterialEntities(int maxResults, int firstResult, Profile profile);

    public Material findMaterial(Integer id);
    
    public Material findByString(String material_name, Profile profile);
    
    public List<Material> findMaterialByString(String key, Profile profile);
    
    public List<Material> findReadOnlyMaterials(Profile profile);
    
    public Material findMaterialByPrevId(Profile profile, Integer prevId);

    public List<Material> findMaterialStockApplicable(Profile profile);

    public List<Material> findMaterialByMaterialCategory(MaterialCategory materialCategory, Profile profile);
}
