/*
 * Declares the FeeStructure queries on top of the generic Dao keyed by Integer. These are
 * profile-scoped listing with optional paging, lookup by id, and lookup of the structures
 * belonging to one Fee.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Fee;
import com.sysabex.sisadmin.entity.FeeStructure;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

public interface FeeStructureDao extends Dao<Integer, FeeStructure>  {

    List<FeeStructure> findFeeStructureEntities(Profile profile);

    List<FeeStructure> findFeeStructureEntities(int maxResults, int firstResult, Profile profile);

    FeeStructure findFeeStructure(Integer id);

    List<FeeStructure> findFeeStructureOnFee(Fee fee, Profile profile);
    
}
