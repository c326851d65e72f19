/*
 * Declares the MaterialQuantity lookups that MaterialQuantityJpa implements. Every method takes a
 * Profile that scopes the query. The prevId lookup yields one entity or null, and the others yield
 * lists.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Material;
import com.sysabex.sisadmin.entity.MaterialGroup;
import com.sysabex.sisadmin.entity.MaterialQuantity;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

public interface MaterialQuantityDao extends Dao<Integer, MaterialQuantity> {

    public List<MaterialQuantity> findMaterialQuantityEntities(Profile p);

    public List<MaterialQuantity> findMaterialQuantityEntities(int maxResults, int firstResult,Profile p);

    public List<MaterialQuantity> findMaterialQuantity(MaterialGroup mg,Profile p);
    
public MaterialQuantity findMaterialQuantityByPrevId(Profile p,Integer id);

public List<MaterialQuantity> findMaterialQuantityByMaterial(Material material,Profile p);   
    
}
