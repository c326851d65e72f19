/*
 * Declares the data-access contract for FeeGroup records. It extends Dao with Integer as its first
 * type argument, which matches the Integer id taken by findFeeGroup and findFeeGroupForNewYear.
 * Most finders take a Profile, and some also take a Student, a KVConfig slab, a MaterialGroup, a
 * name string or a Boolean showAll flag.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.MaterialGroup;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Student;

import java.util.List;

public interface FeeGroupDao extends Dao<Integer, FeeGroup>{

	public List<FeeGroup> findFeeGroupEntities(Profile profile);

	/**
	 * maxResults comes before firstResult here, as in the annual and monthly paging overloads
	 * further down.
	 */
	public List<FeeGroup> findFeeGroupEntities(int maxResults, int firstResult, Profile profile);

	public List<FeeGroup> findAnualFeeGroupEntities(Profile profile);
	/**
	 * The Student overloads of the annual, term and monthly finders add a Student before the
	 * Profile.
	 */
	public List<FeeGroup> findAnualFeeGroupEntities(Student student, Profile profile);
	public List<FeeGroup> findTermFeeGroupEntities(Profile profile);
	public List<FeeGroup> findTermFeeGroupEntities(Student student, Profile profile);
	public List<FeeGroup> findCustomFeeGroups(Profile profile);
	public List<FeeGroup> findCustomFeeGroup(Profile profile);
	
	public List<FeeGroup> findMonthlyFeeGroupEntities(Profile profile);
	public List<FeeGroup> findMonthlyFeeGroupEntities(Student student, Profile profile);

	public List<FeeGroup> findAnualFeeGroupEntities(int maxResults, int firstResult, Profile profile);
	public List<FeeGroup> findMonthlyFeeGroupEntities(int maxResults, int firstResult, Profile profile);
	
	public FeeGroup findFeeGroup(Integer id);

	public FeeGroup findFeeGroupForNewYear(Integer id);

	public int findFeeGroupCountsByProfile(Profile profile);

	public List<FeeGroup> findReadOnlyFeeGroups(Profile profile);

	/**
	 * Takes no arguments, unlike the other findFeeGroupEntities overloads, which take a Profile.
	 */
	public List<FeeGroup> findFeeGroupEntities();

	/**
	 * showAll is a boxed Boolean, so a caller can pass null.
	 */
	public List<FeeGroup> findFeeGroupOnAnnualFeeGrpType(Boolean showAll, Profile profile);

	public List<FeeGroup> findFeeGroupOnAnnualCust1FeeGrpType(Boolean showAll, Profile profile);
	public List<FeeGroup> findFeeGroupOnAnnualCust2FeeGrpType(Boolean showAll, Profile profile);
	public List<FeeGroup> findFeeGroupOnAnnualTransportFeeGrpType(Boolean showAll, Profile profile);
	
	public List<FeeGroup> findFeeGroupOnAnnualNoSlabFeeGrpType(Boolean showAll, Profile profile);
	public List<FeeGroup> findFeeGroupOnTermFeeGrpType(Boolean showAll, Profile profile);

	public List<FeeGroup> findFeeGroupOnMonthlyFeeGrpType(Boolean showAll, Profile profile);

	public FeeGroup findByName(String name, Profile profile);

	/**
	 * The student slab finders each take a KVConfig parameter named name rather than a String.
	 */
	public List<FeeGroup> findFeeGroupOnStudentFeeSlab(KVConfig name, Profile profile);
	public List<FeeGroup> findFeeGroupOnStudentCustomSlab1(KVConfig name, Profile profile);
	public List<FeeGroup> findFeeGroupOnStudentCustomSlab2(KVConfig name, Profile profile);
	
	public List<FeeGroup> findFeeGroupOnStudentTransportSlab(KVConfig name, Profile profile);
	public List<FeeGroup> findRegularFeeGroup(Profile profile);
	public List<FeeGroup> findFeeGroupExcludingTransport(Profile profile);
	public FeeGroup findByMaterialGroup(MaterialGroup group, Profile profile);
	
	/**
	 * Combines two KVConfig values, type and slab, with a String status, and returns a single
	 * FeeGroup.
	 */
	public FeeGroup findByFeeSlab(KVConfig type, KVConfig slab, String status, Profile profile);

	public List<FeeGroup> findByReceiptFeeGrpName(String string, Profile profile);
	/**
	 * An overload of the receipt-name finder without the Profile argument.
	 */
	public List<FeeGroup> findByReceiptFeeGrpName(String string);

	public List<FeeGroup> findTransportFeeGroups(Profile profile);

	public List<FeeGroup> findMaterialFeeGroups(Profile profile);
	
}
