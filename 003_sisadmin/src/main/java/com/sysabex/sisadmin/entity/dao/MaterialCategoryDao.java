/*
 * Declares MaterialCategory reads: all categories, a paged slice of them, one category by id, and
 * one category by its name.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.MaterialCategory;

import java.util.List;

public interface MaterialCategoryDao extends Dao<Integer, MaterialCategory> {
    
    public List<MaterialCategory> findMaterialCategoryEntities();

    public List<MaterialCategory> findMaterialCategoryEntities(int maxResults, int firstResult);

    public MaterialCategory findMaterialCategory(Integer id);
    
    public MaterialCategory findByString(String material_group);
}
