/*
 * Declares the query contract for FeeAmount records for an implementation to fulfil; their
 * identifier type is Long, as given to the generic Dao base. Lookups are keyed by combinations of
 * FeeGroup, Fee, Grade, Material, MaterialGroup and amount. Most methods also take a Profile,
 * while findFeeAmount, findFeeGroups and findFeeAmountByGroup do not. Results come back as lists
 * of FeeAmount, a single FeeAmount, lists of FeeGroup, an int count or untyped Object[] rows.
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

public interface FeeAmountDao extends Dao<Long, FeeAmount> {

	List<FeeAmount> findFeeAmountEntities(Profile profile);

	List<FeeAmount> findFeeAmountByProfile(Profile profile);

	List<FeeAmount> findFeeAmountEntities(int maxResults, int firstResult,
			Profile profile);

	FeeAmount findFeeAmount(Long id);
	
	List<FeeAmount>  findAllFeeAmount(Profile profile);

	List<FeeAmount> findFeeAmountByFeeGroup(FeeGroup feeGroup, Profile profile);

	List<FeeAmount> findFeeAmountByGroupGrade(FeeGroup feeGroup, Fee fee,
			Grade grade, Profile profile);

	List<FeeAmount> findFeeAmountByGroupGrade(FeeGroup feeGroup, Grade grade,
			Profile profile);

	List<FeeAmount> findFilteredFeeAmountByGroupGrade(FeeGroup feeGroup,
			Grade grade, Profile profile);

	/**
	 * Takes a whole FeeAmount as the search key rather than an id and returns one FeeAmount
	 * instead of a list, so callers must be ready for a single match.
	 */
	FeeAmount findFeeAmountByStudent(FeeAmount feeAmount, Profile profile);

	List<FeeAmount> findGradeByFeeAndFeeGrp(Fee fee, FeeGroup feeGroup,
			Profile profile);

	List<FeeAmount> findOnlyFeeAmountEntities(Profile profile);

	List<FeeGroup> findFeeGroupByAmountGrade(Grade grade, Profile profile);

	List<FeeGroup> findFeeGroupByAmountGrades(Grade grade, Profile profile);

	List<FeeAmount> findFeeAmountByAmount(Fee fee, FeeGroup feeGroup,
			BigDecimal amount, Profile profile);

	int findFeeAmountCountByProfile(Profile profile);

	List<FeeAmount> findReadOnlyFeeAmount(Profile profile);

	List<FeeGroup> findFeeGroups(Grade grade);
	
	List<FeeAmount> findFeeAmountByGroup(FeeGroup feeGroup);
	
	FeeAmount findFeeAmountByFeeGrade(Fee fee,Grade grade, KVConfig dateName,Profile profile);

	/**
	 * Returns untyped rows whose column positions and types are set by the implementation's query,
	 * so callers must index each Object[] to match it.
	 */
	List<Object[]> findGradeByFee(Fee fee,Profile profile);
	List<FeeAmount> findFeeGroupOnStudentNoFeeSlab(Grade grade, Profile profile);
	List<FeeAmount> findFeeAmtByMaterialandMaterialGrpList(Material material, MaterialGroup materialGrp, Grade grade, Profile profile);
	 FeeAmount findFeeAmtByMaterialandMaterialGrp(Material material,MaterialGroup materialGrp,Grade grade, Profile profile);
	 public FeeAmount findFeeAmtByFeeMaterialGrp(Fee fee,MaterialGroup materialGrp,Grade grade,Profile prof);
	 public List<FeeAmount> findFeeAmtByMaterialandMaterial(Material material,Profile profile);
	
	/**
	 * The annual, monthly and term variants below share one parameter list, and each yields a
	 * single FeeAmount, unlike the list-returning lookups above.
	 */
	public FeeAmount findFeeAmountByAnnualFeeGrpType(Grade grade, FeeGroup feeGroup,Fee fee,Profile prof);
	public FeeAmount findFeeAmountByMonthlyFeeGrpType(Grade grade, FeeGroup feeGroup,
			Fee fee, Profile prof);
	public FeeAmount findFeeAmountByTermFeeGrpType(Grade grade, FeeGroup feeGroup,Fee fee,Profile prof);

	public List<FeeAmount> findOnlyAnnualFeeAmountEntities(Profile profile);

	public List<FeeAmount> findOnlyMonthlyFeeAmountEntities(Profile profile);

	public List<FeeAmount> findOnlyTermFeeAmountEntities(Profile profile);
	public List<FeeGroup> findFeeGroupExceptTransportByAmountGrade(Grade grade, Profile profile);
	public List<FeeAmount> findRegularFeeAmountExcludeTransport(Grade grade, Profile profile);
	public FeeAmount findFeeAmountByFeeGrpType(Grade grade, FeeGroup feeGroup,Fee fee,Profile prof);
	

}
