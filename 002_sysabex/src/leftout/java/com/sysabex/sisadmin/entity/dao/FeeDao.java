/*
 * Declares the persistence queries for fee records, keyed by Integer ids, with most lookups scoped
 * to a Profile and others by name, group or material.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Fee;
import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.Material;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

public interface FeeDao extends Dao<Integer, Fee> {

    public List<Fee> findFeeEntities(Profile profile);

    /**
     * Paging variant: the page size comes before the starting offset, the reverse of the usual
     * offset-then-limit order.
     */
    public List<Fee> findFeeEntities(int maxResults, int firstResult, Profile profile);

    public Fee findFeeByName(String feeName);

    public Fee findFeeForNewYear(Integer prevId);

    public int findFeeCountByProfile(Profile profile);

    public List<Fee> findReadOnlyFees(Profile profile);

    public List<Fee> findFeeByGroups(FeeGroup feeGroup);

    public List<Fee> findFeeNotInGroups(Profile profile);

    public List<Fee> findFeeNotOnProfile();

    /**
     * Overload of findFeeByName that adds a Profile to narrow the lookup.
     */
    public Fee findFeeByName(String feeName, Profile profile);

    public List<Fee> findRegularFee(Profile profile);

    public Fee findByMaterial(Material material, Profile profile);

    public List<Fee> findAllMaterialFee(Profile profile);
}
