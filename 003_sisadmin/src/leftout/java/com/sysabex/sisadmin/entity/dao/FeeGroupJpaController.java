/*
 * Runs FeeGroup lookups as JPQL queries against the EntityManager from JpaDao, most of them
 * limited to one Profile. Each method builds a query, binds the profile plus a fee-type flag,
 * slab, student or name, and returns the result list. Single-result lookups take the first row or
 * return null. Paged public overloads share a helper whose all flag decides whether the -1
 * placeholders are skipped or the caller's window is applied. Queries that take a Student join it
 * to match its slabs, treating a group's null slab as a wildcard, and no state is kept between
 * calls.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.MaterialGroup;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Student;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * This class-level Spring transaction covers every public method, and the bean is registered under
 * the name feeGroupJpa for injection by that name.
 */
@Transactional
@Repository("feeGroupJpa")
public class FeeGroupJpaController extends JpaDao<Integer,FeeGroup> implements   FeeGroupDao {

    /**
     * Returns the whole list for the profile: all is true, so the -1 arguments never reach the
     * query.
     */
    @Override
    public List<FeeGroup> findFeeGroupEntities(Profile profile) {    
        return findFeeGroupEntities(true, -1, -1,profile);
    }

    @Override
    public List<FeeGroup> findFeeGroupEntities(int maxResults, int firstResult,Profile profile) {
       
         return findFeeGroupEntities(false, maxResults, firstResult,profile); 
    }

    /**
     * With all false, maxResults 10 and firstResult 20 yield the 21st to 30th group by name. With
     * all true the window is skipped, which matters because JPA rejects negative values with
     * IllegalArgumentException.
     */
    private List<FeeGroup> findFeeGroupEntities(boolean all, int maxResults, int firstResult,Profile profile) {
        
        // Ordering by name keeps page boundaries stable from one call to the next.
        Query query = getEntityManager().createQuery("select object(o) from FeeGroup as o WHERE o.profile=:profile ORDER BY o.name");
        query.setParameter("profile", profile);
        if (!all) {
            query.setMaxResults(maxResults);
            query.setFirstResult(firstResult);
        }
        return query.getResultList();
    }
    
    /**
     * Not scoped to a profile: returns custom groups from every profile that are flagged as
     * application fee and not as pre-admission, ordered by name.
     */
    @Override
    public List<FeeGroup> findFeeGroupEntities(){
       
                
       Query findNQ=getEntityManager().createQuery("SELECT fg FROM FeeGroup fg WHERE "
               + " fg.customFee=:customFee"
               + " AND fg.applicationFee='true' "
               + "AND fg.preAdmissionFee='false' "
               + "ORDER BY fg.name");
       
       findNQ.setParameter("customFee", true);
        return findNQ.getResultList();
        
    }
    
     @Override
    public int findFeeGroupCountsByProfile(Profile profile) {
        Query q = getEntityManager().createQuery("select count(o) from FeeGroup as o WHERE o.profile=:profile");
        q.setParameter("profile",profile);
        // A JPQL count yields a Long, and intValue narrows it, which only matters past
        // Integer.MAX_VALUE rows.
        return ((Long) q.getSingleResult()).intValue();
    }
    
    @Override
    public List<FeeGroup> findReadOnlyFeeGroups(Profile profile) {
          Query q = getEntityManager().createQuery("select object(o) from FeeGroup as o where o.profile=:profile ORDER BY o.name");
            q.setParameter("profile", profile);
            // This EclipseLink-specific hint leaves the results out of the persistence context, so
            // edits to the returned groups are not written back; other providers must ignore hints
            // they do not recognise.
            q.setHint("eclipselink.read-only", "True");
            return q.getResultList();
    }
    
    @Override
    public List<FeeGroup> findAnualFeeGroupEntities(Profile profile) {    
        return findAnualFeeGroupEntities(true, -1, -1,profile);
    }

    @Override
    public List<FeeGroup> findAnualFeeGroupEntities(int maxResults, int firstResult,Profile profile) {
       
         return findAnualFeeGroupEntities(false, maxResults, firstResult,profile); 
    } 
    
    /**
     * The JPQL lives in the named query FeeGroup.findAnualFeeGroup, which must declare both
     * profile and anualFee, since binding a name the query lacks throws IllegalArgumentException.
     * Paging is set before anualFee is bound, which does no harm because nothing runs until
     * getResultList.
     */
    public List<FeeGroup> findAnualFeeGroupEntities(boolean all, int maxResults, int firstResult,Profile profile) {
        
                
       Query findNQ=getEntityManager().createNamedQuery("FeeGroup.findAnualFeeGroup");
       findNQ.setParameter("profile", profile);
       if (!all) {
           findNQ.setMaxResults(maxResults);
           findNQ.setFirstResult(firstResult);
       }
       return findNQ.setParameter("anualFee",true).getResultList();
        
    }
    
    @Override
    public List<FeeGroup> findTermFeeGroupEntities(Profile profile) {
          // Returns every term-fee group of the profile, unpaged and ordered by name, whatever its
          // slabs.
          Query findNQ=getEntityManager().createQuery("SELECT fg FROM FeeGroup fg WHERE fg.termFee=:termFee AND fg.profile=:profile ORDER BY fg.name");
       findNQ.setParameter("profile", profile);
       return findNQ.setParameter("termFee",true).getResultList();
    }
    
        
    /**
     * Worked case: a student with feeSlab A and no transport slab matches groups with feeSlab A or
     * none. It matches only groups with a null transport slab, since a comparison with the
     * student's null slab is never true in SQL.
     */
    @Override
    public List<FeeGroup> findTermFeeGroupEntities(Student student, Profile profile) {
       // Joined with the given Student only, so a group appears once when it matches that
       // student. A group whose slab is null matches every student on that slab.
       Query findNQ = getEntityManager().createQuery("SELECT fg FROM FeeGroup fg, Student st  "
               + "WHERE fg.termFee=:termFee "
               + "AND st=:student "
               + "AND (st.feeSlab=fg.feeSlab OR fg.feeSlab IS NULL) "
               + "AND ( st.transportSlab=fg.transportFeeSlab OR fg.transportFeeSlab IS NULL)  "
               + "AND fg.profile=:profile");
       findNQ.setParameter("profile", profile);
       findNQ.setParameter("student", student);
       return findNQ.setParameter("termFee",true).getResultList();
    }

    /**
     * Uses the same join and slab matching as the term version above but selects annual-fee
     * groups. Neither query has an ORDER BY, so row order is left to the database.
     */
    @Override
    public List<FeeGroup> findAnualFeeGroupEntities(Student student, Profile profile) {
        Query findNQ = getEntityManager().createQuery("SELECT fg FROM FeeGroup fg, Student st  "
               + "WHERE fg.anualFee=:anualFee "
               + "AND st=:student "
               + "AND (st.feeSlab=fg.feeSlab OR  fg.feeSlab IS NULL) "
               + "AND ( st.transportSlab=fg.transportFeeSlab OR  fg. transportFeeSlab IS  NULL)  "
               + "AND fg.profile=:profile");
       findNQ.setParameter("profile", profile);
       findNQ.setParameter("student", student);
       return findNQ.setParameter("anualFee",true).getResultList();
    }

    /**
     * The monthly counterpart of the two student joins above, with the same null-slab wildcard
     * rule.
     */
    @Override    
    public List<FeeGroup> findMonthlyFeeGroupEntities(Student student, Profile profile) {
        Query findNQ = getEntityManager().createQuery("SELECT fg FROM FeeGroup fg, Student st  "
               + "WHERE fg.monthlyFee=:monthlyFee "
               + "AND st=:student "
               + "AND (st.feeSlab=fg.feeSlab OR fg.feeSlab IS  NULL) "
               + "AND ( st.transportSlab=fg.transportFeeSlab OR  fg.transportFeeSlab IS NULL)  "
               + "AND fg.profile=:profile");
       findNQ.setParameter("profile", profile);
       findNQ.setParameter("student", student);
       return findNQ.setParameter("monthlyFee",true).getResultList();
    }

    @Override    
    public List<FeeGroup> findMonthlyFeeGroupEntities(Profile profile) {    
        // Unpaged: it delegates with all true, like the annual form.
        return findMonthlyFeeGroupEntities(true, -1, -1,profile);
    }

    @Override
    public List<FeeGroup> findMonthlyFeeGroupEntities(int maxResults, int firstResult,Profile profile) {
        return findMonthlyFeeGroupEntities(false, maxResults, firstResult,profile); 
    } 
    
    /**
     * Mirrors the annual helper using the named query FeeGroup.findMonthlyFeeGroup, which must
     * declare the profile and monthlyFee parameters bound here.
     */
    public List<FeeGroup> findMonthlyFeeGroupEntities(boolean all, int maxResults, int firstResult,Profile profile) {
       Query findNQ=getEntityManager().createNamedQuery("FeeGroup.findMonthlyFeeGroup");
       findNQ.setParameter("profile", profile);
       if (!all) {
           findNQ.setMaxResults(maxResults);
           findNQ.setFirstResult(firstResult);
       }
       return findNQ.setParameter("monthlyFee",true).getResultList();
    }
    
    /**
     * Returns all custom groups of the profile by name, with no check on the application or
     * pre-admission flags.
     */
    @Override    
    public List<FeeGroup> findCustomFeeGroups(Profile profile) {
        Query findNQ=getEntityManager().createQuery("SELECT fg FROM FeeGroup fg WHERE "
               + " fg.customFee=:customFee "
               + "AND  fg.profile=:profile ORDER BY fg.name");
       findNQ.setParameter("customFee", true);
       findNQ.setParameter("profile",profile);
       return findNQ.getResultList();     
    }
    
    /**
     * Narrows findCustomFeeGroups to pre-admission groups that are not application fees.
     */
    @Override
    public List<FeeGroup> findCustomFeeGroup(Profile profile) {
        Query findNQ=getEntityManager().createQuery("SELECT fg FROM FeeGroup fg WHERE "
                + " fg.customFee=:customFee "
                + " AND fg.applicationFee='false' "
                + "AND fg.preAdmissionFee='true' "
                + "AND  fg.profile=:profile ORDER BY fg.name");
       findNQ.setParameter("customFee", true);
       findNQ.setParameter("profile",profile);
       return findNQ.getResultList();    
    }
    
    @Override
    public FeeGroup findFeeGroup(Integer id) {
        
        // Primary-key lookup through the persistence context. It returns null when no group has
        // that id and is not limited to a profile.
        return getEntityManager().find(FeeGroup.class, id);
        
    }
    
    @Override
    public FeeGroup findFeeGroupForNewYear(Integer prevId){
         EntityManager em = getEntityManager();
        // Looks up the group whose prevId equals the given id, across all profiles. When several
        // match, the one first by name wins, and no match gives null.
        Query q = em.createQuery("select object(o) from FeeGroup as o WHERE o.prevId=:prevId ORDER BY o.name");
        q.setParameter("prevId", prevId);
       List l = q.getResultList();
       FeeGroup fg=null;
       if(l!=null && l.size()>0)
           fg=(FeeGroup)l.get(0);
        return fg;
    }

    /**
     * Counts the groups of every profile. It is not part of FeeGroupDao, so callers typed against
     * the interface cannot reach it.
     */
    public int getFeeGroupCount() {
        return ((Long) getEntityManager().createQuery("select count(o) from FeeGroup as o").getSingleResult()).intValue();
    }
    
    /**
     * With the Cust1, Cust2, Transport and NoSlab variants below, this splits non-custom groups
     * with the given annual flag by which slab is set. A group with at most one of the four slab
     * columns set lands in exactly one of the five finders, while a group with two or more set is
     * returned by none.
     */
    @Override
    public List<FeeGroup> findFeeGroupOnAnnualFeeGrpType(Boolean anual,Profile profile){
        
        // The flag is bound as given, so passing false selects the non-annual groups of the same
        // shape.
        Query findNQ=getEntityManager().createQuery("SELECT fg FROM FeeGroup fg WHERE "
               + "fg.anualFee=:annual "
               + "AND fg.customFee='false' "
               + "AND fg.transportFeeSlab IS NULL "
               + "AND fg.customFeeSlabs1 IS NULL "
               + "AND fg.customFeeSlabs2 IS NULL "               
               + "AND fg.feeSlab IS NOT NULL  "
               + "  AND fg.profile=:profile");
        findNQ.setParameter("profile", profile);
        findNQ.setParameter("annual", anual);
        return findNQ.getResultList(); 
    }
    
    /**
     * Selects groups with only customFeeSlabs1 set.
     */
    @Override
    public List<FeeGroup> findFeeGroupOnAnnualCust1FeeGrpType(Boolean anual,Profile profile){
        
        Query findNQ=getEntityManager().createQuery("SELECT fg FROM FeeGroup fg WHERE "
               + "fg.anualFee=:annual "
               + "AND fg.customFee='false' "
               + "AND fg.transportFeeSlab IS NULL "
               + "AND fg.customFeeSlabs1 IS NOT NULL "
               + "AND fg.customFeeSlabs2 IS NULL "               
               + "AND fg.feeSlab IS  NULL  "
               + "  AND fg.profile=:profile");
        findNQ.setParameter("profile", profile);
        findNQ.setParameter("annual", anual);
        return findNQ.getResultList(); 
    }
    
    /**
     * Selects groups with only customFeeSlabs2 set.
     */
    @Override
    public List<FeeGroup> findFeeGroupOnAnnualCust2FeeGrpType(Boolean anual,Profile profile){
        
        Query findNQ=getEntityManager().createQuery("SELECT fg FROM FeeGroup fg WHERE "
               + "fg.anualFee=:annual "
               + "AND fg.customFee='false' "
               + "AND fg.transportFeeSlab IS NULL "
               + "AND fg.customFeeSlabs1 IS  NULL "
               + "AND fg.customFeeSlabs2 IS NOT NULL "               
               + "AND fg.feeSlab IS  NULL  "
               + "  AND fg.profile=:profile");
        findNQ.setParameter("profile", profile);
        findNQ.setParameter("annual", anual);
        return findNQ.getResultList();
    }
    
    /**
     * Selects groups with only the transport slab set.
     */
    @Override
    public List<FeeGroup> findFeeGroupOnAnnualTransportFeeGrpType(Boolean anual,Profile profile){
        
        Query findNQ=getEntityManager().createQuery("SELECT fg FROM FeeGroup fg WHERE "
               + "fg.anualFee=:annual "
               + "AND fg.customFee='false' "
               + "AND fg.transportFeeSlab IS NOT NULL "
               + "AND fg.customFeeSlabs1 IS NULL "
               + "AND fg.customFeeSlabs2 IS NULL "               
               + "AND fg.feeSlab IS  NULL  "
               + "  AND fg.profile=:profile");
        findNQ.setParameter("profile", profile);
        findNQ.setParameter("annual", anual);
        return findNQ.getResultList(); 
    }
    
    //for those who dont have transport fee or feeslab
    @Override
    public List<FeeGroup> findFeeGroupOnAnnualNoSlabFeeGrpType(Boolean anual, Profile profile){
        
         // Selects groups with no slab of any kind: the same filter as findRegularFeeGroup plus
         // the annual flag.
         Query findNQ=getEntityManager().createQuery("SELECT fg FROM FeeGroup fg WHERE "
               + "fg.anualFee=:annual "
               + "AND fg.customFee='false' "
               + "AND fg.transportFeeSlab IS NULL "
               + "AND fg.customFeeSlabs1 IS  NULL "
               + "AND fg.customFeeSlabs2 IS NULL "               
               + "AND fg.feeSlab IS  NULL  "
               + "  AND fg.profile=:profile");
        findNQ.setParameter("profile", profile);
        findNQ.setParameter("annual", anual);
        return findNQ.getResultList();
        
    }
    
    
    /**
     * Unlike the annual and monthly shape finders, only the transport slab is constrained here, so
     * term groups with a fee slab or either custom slab are all included.
     */
    @Override
    public List<FeeGroup> findFeeGroupOnTermFeeGrpType(Boolean term,Profile profile){
        
        Query findNQ=getEntityManager().createQuery("SELECT fg FROM FeeGroup fg WHERE "
               + "fg.termFee=:term "
               + "AND fg.customFee='false' "
               + "AND fg.transportFeeSlab IS NULL "
               + "  AND fg.profile=:profile");
        findNQ.setParameter("profile", profile);
        findNQ.setParameter("term", term);
        return findNQ.getResultList();
        
    }
    
    
      /**
       * Requires a fee slab and no other slab, so non-custom monthly groups with no slab at all
       * are left out here.
       */
      @Override
    public List<FeeGroup> findFeeGroupOnMonthlyFeeGrpType(Boolean monthly,Profile profile){
        
        Query findNQ=getEntityManager().createQuery("SELECT fg FROM FeeGroup fg WHERE "
               + "fg.monthlyFee=:monthly "
               + " AND  fg.feeSlab IS NOT NULL "
               + " AND fg.customFee='false' "
               + "AND fg.transportFeeSlab IS NULL "
               + "AND fg.customFeeSlabs1 IS  NULL "
               + "AND fg.customFeeSlabs2 IS NULL "               
               + "  AND fg.profile=:profile");
        findNQ.setParameter("profile", profile);
        findNQ.setParameter("monthly", monthly);        
        return findNQ.getResultList();
        
    }
    
    
    
    
    @Override
    public FeeGroup findByName(String name,Profile profile) {
         // Returns the first match or null. With no ORDER BY, if the profile has two groups with
         // that name, the database decides which one comes back.
         EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from FeeGroup as o WHERE o.profile=:profile and o.name=:feeGroupName");
        q.setParameter("feeGroupName", name);
        q.setParameter("profile",profile);
       List l = q.getResultList();
       FeeGroup fg=null;
       if(l!=null && l.size()>0)
           fg=(FeeGroup)l.get(0);
        return fg;
    }
    
    
    //This is the Feegroup thats available for a student based on Feeslab 
    @Override
    public List<FeeGroup> findFeeGroupOnStudentFeeSlab(KVConfig feeSlab,Profile profile){
        Query findNQ=getEntityManager().createQuery("SELECT fg FROM FeeGroup fg WHERE " 
                + " fg.feeSlab=:feeSlab "                
                + " AND  fg.profile=:profile ORDER BY fg.name ");
        findNQ.setParameter("feeSlab", feeSlab);
        findNQ.setParameter("profile", profile);
        return findNQ.getResultList();        
    }
    
    @Override
     public List<FeeGroup> findFeeGroupOnStudentCustomSlab1(KVConfig customFeeSlab1,Profile profile){
        Query findNQ=getEntityManager().createQuery("SELECT fg FROM FeeGroup fg WHERE " 
                + " fg.customFeeSlabs1=:customFeeSlabs1 "                
                + " AND  fg.profile=:profile ORDER BY fg.name ");
        findNQ.setParameter("customFeeSlabs1", customFeeSlab1);
        findNQ.setParameter("profile", profile);
        return findNQ.getResultList();        
    }
     
     @Override
     public List<FeeGroup> findFeeGroupOnStudentCustomSlab2(KVConfig customFeeSlab2,Profile profile){
        Query findNQ=getEntityManager().createQuery("SELECT fg FROM FeeGroup fg WHERE " 
                + " fg.customFeeSlabs2=:customFeeSlabs2 "                
                + " AND  fg.profile=:profile ORDER BY fg.name ");
        findNQ.setParameter("customFeeSlabs2", customFeeSlab2);
        findNQ.setParameter("profile", profile);
        return findNQ.getResultList();        
    }
     
     @Override
     public List<FeeGroup> findFeeGroupOnStudentTransportSlab(KVConfig transportFeeSlab, Profile profile){
        Query findNQ=getEntityManager().createQuery("SELECT fg FROM FeeGroup fg WHERE " 
                + " fg.transportFeeSlab=:transportFeeSlab "                
                + " AND  fg.profile=:profile ORDER BY fg.name ");
        findNQ.setParameter("transportFeeSlab", transportFeeSlab);
        findNQ.setParameter("profile", profile);
        return findNQ.getResultList();        
    }
     
     /**
      * Feegroup not having any one of the feeslab,transport feeslab and being a regular fee
      */
     @Override
     public List<FeeGroup> findRegularFeeGroup(Profile profile){
         Query findNQ=getEntityManager().createQuery("SELECT fg FROM FeeGroup fg WHERE  fg.transportFeeSlab IS NULL "
                 +"AND fg.customFeeSlabs2 IS NULL "
                 + "AND fg.customFeeSlabs1 IS NULL "
                 + "AND fg.feeSlab IS NULL "
                 + "AND fg.customFee=:customFee "
                 + "AND fg.profile=:profile");
         findNQ.setParameter("customFee", false);
        findNQ.setParameter("profile", profile);
        return findNQ.getResultList();        
     }
     
     /**
      * All those feegroups that dont have a transport feeslab attached to them
      */
     @Override
     public List<FeeGroup> findFeeGroupExcludingTransport(Profile profile){
          Query findNQ=getEntityManager().createQuery("SELECT fg FROM FeeGroup fg WHERE  fg.transportFeeSlab IS NULL "
                 + "AND  fg.profile=:profile");
        findNQ.setParameter("profile", profile);
        return findNQ.getResultList();        
     }
    
    
    /**
     * Returns the FeeGroup bounded to a particular material group
     */
    @Override
     public FeeGroup findByMaterialGroup(MaterialGroup materialGroup,Profile profile) {
         // Returns the first matching group or null. With no ORDER BY, the database decides which
         // of several groups on one material group comes back.
         EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from FeeGroup as o WHERE o.materialGroup=:materialGroup and o.profile=:profile");
        q.setParameter("materialGroup", materialGroup);
        q.setParameter("profile",profile);
       List l = q.getResultList();
       FeeGroup fg=null;
       if(l!=null && l.size()>0)
           fg=(FeeGroup)l.get(0);
        return fg;
    }
     
     /**
      * Method for finding Fee Group based on Profile,FeeGroup Name ,FeeSlab and TransportSlab.
      * The slab conditions are only applied when the slabs are given.
      */
     @Override
     public FeeGroup findByFeeSlab(KVConfig feeSlab,KVConfig transportFeeSlab,String feeGroupName,Profile profile){
         EntityManager em = getEntityManager();
         FeeGroup fg=null;
         String queryString="SELECT fg FROM FeeGroup fg WHERE " 
                + " fg.name=:name "                
                 + " AND  fg.profile=:profile"; 
                
         if(feeSlab!=null)
             queryString +=" AND fg.feeSlab=:feeSlab";
         
         if(transportFeeSlab!=null)
           queryString +=" AND fg.transportFeeSlab=:transportSlab";  
         
        Query q = em.createQuery(queryString);
        
        if(feeSlab!=null)
             q.setParameter("feeSlab", feeSlab);
        
        if(transportFeeSlab!=null)
            q.setParameter("transportSlab", transportFeeSlab);
         
        q.setParameter("name", feeGroupName);
        q.setParameter("profile", profile);
        
         // Takes the first row or returns null, with no ORDER BY to choose among duplicates.
         List l = q.getResultList();
        if(l!=null && l.size()>0)
           fg=(FeeGroup)l.get(0);
        
        return fg;
     }
     
    
    /**
     * Returns a list because several groups of one profile may share a receipt name.
     */
    @Override
    public List<FeeGroup> findByReceiptFeeGrpName(String receiptFeeGrpName,Profile profile){
        
         Query findNQ=getEntityManager().createQuery("SELECT fg FROM FeeGroup fg WHERE " 
                + " fg.receiptFeeGrpName=:receiptFeeGrpName "                
                + " AND  fg.profile=:profile");
        findNQ.setParameter("receiptFeeGrpName", receiptFeeGrpName);
        findNQ.setParameter("profile", profile);
        return findNQ.getResultList();        
    }
    
    /**
     * The same match, across all profiles.
     */
    @Override
    public List<FeeGroup> findByReceiptFeeGrpName(String receiptFeeGrpName){
        
         Query findNQ=getEntityManager().createQuery("SELECT fg FROM FeeGroup fg WHERE " 
                + " fg.receiptFeeGrpName=:receiptFeeGrpName"); 
                
        findNQ.setParameter("receiptFeeGrpName", receiptFeeGrpName);
        return findNQ.getResultList();        
    }
    

   
}
