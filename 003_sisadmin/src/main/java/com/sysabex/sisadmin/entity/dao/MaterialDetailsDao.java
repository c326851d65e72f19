/*
 * Declares MaterialDetails reads: every row, a paged slice, one row for a given Material and
 * Profile pair, and all rows for a Material across every profile.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Material;
import com.sysabex.sisadmin.entity.MaterialDetails;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

public interface MaterialDetailsDao extends Dao<Integer, MaterialDetails>{

    public List<MaterialDetails> findMaterialDetailsGenerationEntities();

    public List<MaterialDetails> findMaterialDetailsGenerationEntities(int maxResults, int firstResult);
    
    public MaterialDetails findMaterialWiseMaterialDetails(Material material, Profile profile);
    
    public List<MaterialDetails> findMaterialWiseMaterialDetails(Material material);
}
