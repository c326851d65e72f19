/*
 * Declares the FeeGroup queries on top of the generic Dao keyed by Integer ids. Most finders take
 * a Profile and return only that profile's groups. Others select by fee type, slab, student or
 * name, and the single-result finders return one group. FeeGroupJpaController implements every
 * method with JPQL against the EntityManager.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.MaterialGroup;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Student;

import java.util.List;

public interface FeeGroupDao extends Dao<Integer,FeeGroup>{

    public List<FeeGroup> findFeeGroupEntities(Profile profile);

    /**
     * maxResults comes before firstResult. FeeGroupJpaController hands them to setMaxResults and
     * setFirstResult, so asking for 10 from 20 returns the 21st to 30th group by name.
     */
    public List<FeeGroup> findFeeGroupEntities(int maxResults, int firstResult, Profile profile);

    public List<FeeGroup> findAnualFeeGroupEntities(Profile profile);

    public List<FeeGroup> findAnualFeeGroupEntities(Student student, Profile profile);
    
    public List<FeeGroup> findTermFeeGroupEntities(Profile profile);
    
    public List<FeeGroup> findTermFeeGroupEntities(Student student, Profile profile);

    public List<FeeGroup> findCustomFeeGroups(Profile profile);

    /**
     * Not the same as findCustomFeeGroups: in FeeGroupJpaController this one also requires
     * preAdmissionFee true and applicationFee false.
     */
    public List<FeeGroup> findCustomFeeGroup(Profile profile);

    public List<FeeGroup> findMonthlyFeeGroupEntities(Profile profile);

    public List<FeeGroup> findMonthlyFeeGroupEntities(Student student, Profile profile);

    public List<FeeGroup> findAnualFeeGroupEntities(int maxResults, int firstResult, Profile profile);

    public List<FeeGroup> findMonthlyFeeGroupEntities(int maxResults, int firstResult, Profile profile);

    public FeeGroup findFeeGroup(Integer id);
    
    /**
     * Matches on prevId rather than id and is not scoped to a profile; FeeGroupJpaController
     * returns the first match by name, or null.
     */
    public FeeGroup findFeeGroupForNewYear(Integer prevId);

    public int findFeeGroupCountsByProfile(Profile profile);        

    public List<FeeGroup> findReadOnlyFeeGroups(Profile profile);
    
    /**
     * Takes no profile, so results span all profiles.
     */
    public List<FeeGroup> findFeeGroupEntities();
 
    public List<FeeGroup> findFeeGroupOnAnnualFeeGrpType(Boolean anual,Profile profile);
    
    public List<FeeGroup> findFeeGroupOnAnnualCust1FeeGrpType(Boolean anual,Profile profile);
    
    public List<FeeGroup> findFeeGroupOnAnnualCust2FeeGrpType(Boolean anual,Profile profile);
    
    public List<FeeGroup> findFeeGroupOnAnnualTransportFeeGrpType(Boolean anual,Profile profile);
    
    public List<FeeGroup> findFeeGroupOnAnnualNoSlabFeeGrpType(Boolean anual, Profile profile);
    
    public List<FeeGroup> findFeeGroupOnTermFeeGrpType(Boolean term,Profile profile);
    
    public List<FeeGroup> findFeeGroupOnMonthlyFeeGrpType(Boolean monthly,Profile profile);
    
    public FeeGroup findByName(String name,Profile profile);
    
    public List<FeeGroup> findFeeGroupOnStudentFeeSlab(KVConfig feeSlab,Profile profile);
    
    public List<FeeGroup> findFeeGroupOnStudentCustomSlab1(KVConfig customFeeSlab1,Profile profile);
    
    public List<FeeGroup> findFeeGroupOnStudentCustomSlab2(KVConfig customFeeSlab2,Profile profile);
    
    public List<FeeGroup> findFeeGroupOnStudentTransportSlab(KVConfig transportFeeSlab,Profile profile);
    
    public List<FeeGroup> findRegularFeeGroup(Profile profile);
    
    public List<FeeGroup> findFeeGroupExcludingTransport(Profile profile);
    
    public FeeGroup findByMaterialGroup(MaterialGroup mgrp,Profile profile);
    
    /**
     * A null slab adds no condition, so it matches any slab rather than only groups without one.
     */
    public FeeGroup findByFeeSlab(KVConfig feeSlab,KVConfig transportFeeSlab,String feeGroupName,Profile profile);
    
    public List<FeeGroup> findByReceiptFeeGrpName(String feeGroupReceiptName,Profile profile);
    
    /**
     * Unlike the overload above, this matches across all profiles.
     */
    public List<FeeGroup> findByReceiptFeeGrpName(String feeGroupReceiptName);
    
}
