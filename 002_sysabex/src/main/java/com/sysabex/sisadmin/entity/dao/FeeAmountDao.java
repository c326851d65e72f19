/*
 * Declares the data-access contract for FeeAmount records. Lookups go by fee, fee group, grade,
 * material, material group, fee slab or amount, and most of them also take a Profile as their last
 * argument. The interface extends Dao with Long as its first type argument, matching the Long id
 * taken by findFeeAmount. Results come back as single entities, lists, an int count or untyped
 * Object[] rows, and no method here requires other calls to be made before it.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Fee;
import com.sysabex.sisadmin.entity.FeeAmount;
import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.Material;
import com.sysabex.sisadmin.entity.MaterialGroup;
import com.sysabex.sisadmin.entity.Profile;

import java.math.BigDecimal;
import java.util.List;

public interface FeeAmountDao extends Dao<Long, FeeAmount>{

	public List<FeeAmount> findFeeAmountEntities(Profile profile);

	public List<FeeAmount> findFeeAmountByProfile(Profile profile);

	/**
	 * The paging overload takes maxResults before firstResult, and both are plain ints, so
	 * swapping the two arguments still compiles.
	 */
	public List<FeeAmount> findFeeAmountEntities(int maxResults, int firstResult, Profile profile);

	public FeeAmount findFeeAmount(Long id);
	public List<FeeAmount> findAllFeeAmount(Profile profile);
	public List<FeeAmount> findFeeAmountByFeeGroup(FeeGroup groupId, Profile profile);
	/**
	 * This overload and the next differ only by the Fee parameter, so passing a Fee picks this one
	 * and leaving it out picks the three-argument form.
	 */
	public List<FeeAmount> findFeeAmountByGroupGrade(FeeGroup group, Fee fee, Grade grade, Profile profile);
	public List<FeeAmount> findFeeAmountByGroupGrade(FeeGroup group, Grade grade, Profile profile);
	public List<FeeAmount> findFilteredFeeAmountByGroupGrade(final FeeGroup group, final Grade grade, final Profile profile);
	/**
	 * The criteria come in as a whole FeeAmount used as a filter rather than as separate fields,
	 * and the method returns one FeeAmount instead of a list.
	 */
	public FeeAmount findFeeAmountByStudent(final FeeAmount filter, final Profile profile);

	public List<FeeAmount> findGradeByFeeAndFeeGrp(Fee fee, FeeGroup group, Profile profile);
	public List<FeeAmount> findOnlyFeeAmountEntities(Profile profile);
	/**
	 * This signature and the next are identical apart from the final letter of the name, so a
	 * caller must pick the exact name wanted.
	 */
	public List<FeeGroup> findFeeGroupByAmountGrade(Grade grade, Profile profile);
	public List<FeeGroup> findFeeGroupByAmountGrades(Grade grade, Profile profile);
	public List<FeeAmount> findFeeAmountByAmount(Fee fee, FeeGroup group, BigDecimal amount, Profile profile);
	/**
	 * Returns a primitive int count rather than a list.
	 */
	public int findFeeAmountCountByProfile(Profile profile);

	public List<FeeAmount> findReadOnlyFeeAmount(Profile profile);

	public List<FeeGroup> findFeeGroups(Grade grade);

	public List<FeeAmount> findFeeAmountByGroup(FeeGroup group);
	/**
	 * The fee slab is passed as a KVConfig alongside fee and grade, and a single FeeAmount is
	 * returned.
	 */
	public FeeAmount findFeeAmountByFeeGrade(Fee fee, Grade grade, KVConfig feeSlab, Profile profile);
	/**
	 * Returns untyped Object[] rows, so callers read values by column position.
	 */
	public List<Object[]> findGradeByFee(Fee fee, Profile profile);

	public List<FeeAmount> findFeeGroupOnStudentNoFeeSlab(Grade profileDetailId, Profile profile);
	
    /**
     * This method and the next take the same four arguments; this one returns a list and the next
     * returns a single FeeAmount.
     */
    public List<FeeAmount> findFeeAmtByMaterialandMaterialGrpList(Material mat, MaterialGroup matGrp, 
    		Grade grade, Profile profile);
	public FeeAmount findFeeAmtByMaterialandMaterialGrp(Material mat, MaterialGroup matGrp,
			Grade grade, Profile profile); 

	public FeeAmount findFeeAmtByFeeMaterialGrp(Fee fee, MaterialGroup matGrp,
			Grade grade, Profile profile);
	public List<FeeAmount> findFeeAmtByMaterialandMaterial(Material mat, Profile profile);
	/**
	 * The annual, monthly and term variants and findFeeAmountByFeeGrpType all share this exact
	 * parameter list of grade, fee group, fee and profile.
	 */
	public FeeAmount findFeeAmountByAnnualFeeGrpType(Grade grade, FeeGroup feeGrp, Fee fee, Profile profile);

	public FeeAmount findFeeAmountByMonthlyFeeGrpType(Grade grade, FeeGroup feeGrp, Fee fee, Profile profile);

	public FeeAmount findFeeAmountByTermFeeGrpType(Grade grade, FeeGroup feeGrp, Fee fee, Profile profile);
	public List<FeeAmount> findOnlyAnnualFeeAmountEntities(Profile profile);
	
	public List<FeeAmount> findOnlyMonthlyFeeAmountEntities(Profile profile);
	public List<FeeAmount> findOnlyTermFeeAmountEntities(Profile profile);
	
	public List<FeeGroup> findFeeGroupExceptTransportByAmountGrade(Grade grade, Profile profile);
	public List<FeeAmount> findRegularFeeAmountExcludeTransport(Grade profileDetailId, Profile profile);

	public FeeAmount findFeeAmountByFeeGrpType(Grade grade, FeeGroup feeGrp, Fee fee, Profile profile);
	
	public List<FeeAmount> findTransportFeeGroups(Profile profile);

	/**
	 * Like findGradeByFee, this returns Object[] rows that callers must read by position.
	 */
	public List<Object[]> findFeeAmountNoTransportMaterial(Profile profile);
}
