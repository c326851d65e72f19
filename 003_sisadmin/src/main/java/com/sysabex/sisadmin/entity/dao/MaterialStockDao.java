/*
 * Declares MaterialStock listing, whole or paged, and lookup by MaterialDetails, with no profile
 * scoping.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.MaterialDetails;
import com.sysabex.sisadmin.entity.MaterialStock;

import java.util.List;

public interface MaterialStockDao extends Dao<Integer, MaterialStock> {

    public List<MaterialStock> findMaterialStockEntities();

    public List<MaterialStock> findMaterialStockEntities(int maxResults, int firstResult);

    public List<MaterialStock> findMaterialStock(MaterialDetails md);
    
}
