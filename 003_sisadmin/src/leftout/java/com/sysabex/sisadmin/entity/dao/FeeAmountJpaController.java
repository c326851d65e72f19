/*
 * Reads FeeAmount rows with JPQL queries on the EntityManager from getEntityManager, most of them
 * limited to one Profile. Most queries pick template rows, meaning rows with no student and
 * customFee 'false'. They then narrow those rows by grade, fee, fee group, material or the kind
 * flags on the linked FeeGroup, and some also drop deleted or disabled rows. Several queries
 * return distinct FeeGroups or grouped counts instead of rows. Methods that return one FeeAmount
 * run a list query and hand back its first row or null; none of those queries has an ORDER BY, so
 * the database decides which row comes first. The class keeps no state but its logger, so its
 * methods can be called in any order.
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

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("feeAmountJpa")
public class FeeAmountJpaController extends JpaDao<Long, FeeAmount> implements FeeAmountDao {
        /**
         * Used only for debug lines that print the profile. The string is concatenated even when
         * debug logging is off.
         */
        private static final Log log = LogFactory.getLog(FeeAmountJpaController.class);

    public FeeAmountJpaController() {
    }

    /**
     * This method and the one-argument findFeeAmountEntities make the same call, so they return
     * the same list. Because all is true, the -1 paging values are never applied.
     */
    @Override
    public List<FeeAmount> findFeeAmountByProfile(Profile profile) {
        return findFeeAmountEntities(true, -1, -1,profile);
    }
    
    @Override
    public List<FeeAmount> findFeeAmountEntities(Profile profile) {
        return findFeeAmountEntities(true, -1, -1,profile);
    }
    /**
     * Paging is applied to the filtered template rows. For example, maxResults 20 and firstResult
     * 40 return the 41st to 60th rows. The query has no ORDER BY, so the database's row order
     * decides what each page holds.
     */
    @Override
    public List<FeeAmount> findFeeAmountEntities(int maxResults, int firstResult,Profile profile) {
        return findFeeAmountEntities(false, maxResults, firstResult,profile);
    }

    // when all is true, paging arguments are ignored
    private List<FeeAmount> findFeeAmountEntities(boolean all, int maxResults, int firstResult,Profile profile) {
        EntityManager em = getEntityManager();
        log.debug("profileService.getSchool().getProfile(): value in FeeAmountJPA:"+profile);
            Query q = em.createQuery("select object(o) from FeeAmount as o where o.deleted='false' AND o.profile=:profile  AND o.student is NULL AND o.customFee='false'");
            q.setParameter("profile",profile);
        // Paging values are set only in the paged call, so the unpaged calls never pass -1 to the
        // Query.
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }
    
    
    /**
     * Uses the same filter as findFeeAmountEntities but adds the EclipseLink read-only hint.
     * Entities loaded this way are not tracked for changes, so editing them does not write
     * anything back to the database.
     */
    @Override
      public List<FeeAmount> findReadOnlyFeeAmount(Profile profile){
           EntityManager em=getEntityManager();
             Query q=em.createQuery("select object(o) from FeeAmount as o where o.deleted='false' AND o.profile=:profile  AND o.student is NULL AND o.customFee='false' ");
             q.setParameter("profile", profile);
             q.setHint("eclipselink.read-only", "True");
             return q.getResultList();
         }

    /**
     * Counts every non-deleted row of the profile, including student-specific and custom-fee rows.
     * For example, with 10 template rows and 3 student rows, this returns 13, while
     * findFeeAmountByProfile returns a list of 10.
     */
    @Override
    public int findFeeAmountCountByProfile(Profile profile) {
        EntityManager em = getEntityManager();
        try {
            Query q = em.createQuery("select count(o) from FeeAmount as o where o.deleted='false' AND o.profile=:profile");
            q.setParameter("profile",profile);
            // A JPQL count comes back as a Long. intValue narrows it to int.
            return ((Long) q.getSingleResult()).intValue();
        } finally {
        
        }
    }

  

    /**
     * em.find ignores the deleted flag, so soft-deleted rows are returned too. It returns null
     * when no row has this id, and a null id makes JPA throw IllegalArgumentException.
     */
    @Override
    public FeeAmount findFeeAmount(Long id) {
        EntityManager em = getEntityManager();
        try {
            return em.find(FeeAmount.class, id);
        } finally {
            
        }
    }
    
    /**
     * Returns all non-deleted rows of the profile, with none of the student or customFee filters
     * that findFeeAmountEntities applies.
     */
    @Override
    public List<FeeAmount> findAllFeeAmount(Profile profile) {
        EntityManager em = getEntityManager();
        try {
            log.debug("profileService.getSchool().getProfile(): value in FeeAmountJPA:"+profile);
            Query q = em.createQuery("select object(o) from FeeAmount as o where o.deleted='false' AND o.profile=:profile ");
            q.setParameter("profile",profile);
            return  q.getResultList();
        } finally {
            
        }
    }

    /**
     * Counts all FeeAmount rows in the table, across every profile and including deleted ones.
     */
    public int getFeeAmountCount() {
        EntityManager em = getEntityManager();
        try {
            Query q = em.createQuery("select count(o) from FeeAmount as o");
            return ((Long) q.getSingleResult()).intValue();
        } finally {
            
        }
    }

    /**
     * readOnly=true overrides the class-level transaction settings for this query only. The list
     * returned includes student-specific and custom-fee rows.
     */
    @Override
    @Transactional(readOnly=true)
    public List <FeeAmount> findFeeAmountByFeeGroup(FeeGroup feeGroup, Profile profile){
       EntityManager em =getEntityManager();
        List<FeeAmount> feeGroups =null;
        FeeAmount fea =null;
       try{
           
       // The deleted flag is not checked, so soft-deleted rows are included.
       Query q =em.createQuery("select object(o) from FeeAmount As o WHERE   o.feeGrp=:feeGroup  AND o.profile =:profile");
       q.setParameter("profile",profile);
       feeGroups=q.setParameter("feeGroup", feeGroup).getResultList();
     
       }catch(Exception e){
           // The exception is printed and then thrown again. Java's precise rethrow lets throw e
           // compile without a throws clause here, because the try block can only throw unchecked
           // exceptions.
           e.printStackTrace();
           throw e;
       }finally{
            
       }
       // This is reached only when the query succeeded, so callers get either a list or an
       // exception.
       return feeGroups;
     }
    
    /**
     * The deleted and disable flags are not in this filter.
     */
    @Override
    public List<FeeAmount> findFeeAmountByGroupGrade(FeeGroup feeGroup, Grade grade,Profile profile) {
        EntityManager em = getEntityManager();
        List<FeeAmount> feeAmountList = null;
        Query q;
        try{
            // A row with a NULL grade applies to every grade, so it is returned along with the
            // rows for the given grade. If grade itself is null, the equality never matches and
            // only NULL-grade rows come back. On any query error, the stack trace is printed and
            // the error is passed on to the caller.
            q = em.createQuery("SELECT fa FROM FeeAmount fa WHERE fa.feeGrp = :feeGrp and (fa.grade = :grade or fa.grade is NULL) and fa.profile=:profile AND fa.student is NULL AND fa.customFee='false'"); 
            q.setParameter("feeGrp", feeGroup);
            q.setParameter("grade", grade);
            q.setParameter("profile",profile);
            feeAmountList = q.getResultList();
        } catch (Exception e) {
             e.printStackTrace();
             throw e;
        } finally {
            
        }
         return feeAmountList;
    }
    
   @Override
    public FeeAmount findFeeAmountByStudent(FeeAmount feeAmount,Profile profile){
        EntityManager em =getEntityManager();
         Query q;
          List<FeeAmount> faList =null;
        FeeAmount fa =null;
        
        try{
            q=em.createQuery("SELECT object(o) FROM FeeAmount AS o WHERE o.feeGrp=:feeGroup AND o.student=:student AND o.amount=:feeAmount AND o.deleted='false'  AND o.profile=:profile ");
            q.setParameter("feeGroup", feeAmount.getFeeGrp());
            q.setParameter("student",feeAmount.getStudent());
            q.setParameter("feeAmount",feeAmount.getAmount());
            q.setParameter("profile",profile);
          faList=q.getResultList();
        if(faList!=null && faList.size()>0){
              fa= faList.get(0);
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            
        }
     return fa;
    }
   @Override
    public List<FeeAmount> findGradeByFeeAndFeeGrp(Fee feeName, FeeGroup feeGroupName,Profile profile){
       EntityManager em =getEntityManager();
       List<FeeAmount> feeAmounts =null;
      try{
       // The deleted flag is not checked, so soft-deleted rows are included.
       Query q =em.createQuery("select object(o) from FeeAmount As o WHERE o.fee=:fee AND o.feeGrp=:feeGroup AND o.profile =:profile");
       q.setParameter("fee", feeName);
       q.setParameter("feeGroup", feeGroupName);      
       q.setParameter("profile",profile);      
       feeAmounts=q.getResultList();
      }catch(Exception e){
          e.printStackTrace();
          throw e;
      }
      return feeAmounts;
    }
    
     @Override
    public List<FeeAmount> findFeeAmountByAmount(Fee feeName, FeeGroup feeGroupName,BigDecimal feeAmount,Profile profile){
       EntityManager em =getEntityManager();
       List<FeeAmount> feeAmounts =null;
      try{
       Query q =em.createQuery("select object(o) from FeeAmount As o WHERE o.fee=:fee AND o.feeGrp=:feeGroup AND o.amount=:amount  AND o.profile =:profile");
       q.setParameter("fee", feeName);
       q.setParameter("feeGroup", feeGroupName);      
       q.setParameter("amount",feeAmount); 
       q.setParameter("profile",profile);   
       feeAmounts=q.getResultList();
      }catch(Exception e){
          e.printStackTrace();
      }
      return feeAmounts;
    }
    
   @Override
    public List<FeeAmount> findOnlyFeeAmountEntities(Profile profile) {
      EntityManager em = getEntityManager();
      Query q = em.createQuery("select object(o) from FeeAmount as o where o.student IS NULL AND  o.deleted='false' AND o.profile =:profile");
       q.setParameter("profile",profile);
       return q.getResultList();
   }
   @Override
    public List<FeeGroup> findFeeGroupByAmountGrade(Grade grade,Profile profile){
      EntityManager em = getEntityManager();
      Query q = em.createQuery("SELECT DISTINCT fg FROM FeeAmount fm JOIN fm.feeGrp fg  WHERE fm.student IS NULL AND  fm.deleted='false' AND fm.profile =:profile AND fm.disable='false'AND fg.applicationFee='false' AND fg.preAdmissionFee='false'  AND fm.grade=:grade");
       q.setParameter("profile",profile);
       q.setParameter("grade", grade);
       return q.getResultList();
   }
   
   @Override
    public List<FeeGroup> findFeeGroupByAmountGrades(Grade grade,Profile profile){
      EntityManager em = getEntityManager();
      Query q = em.createQuery("SELECT DISTINCT fg FROM FeeAmount fm JOIN fm.feeGrp fg  WHERE fm.student IS NULL AND  fm.deleted='false' AND fm.profile =:profile AND fm.disable='false'AND fg.applicationFee='false' AND fg.preAdmissionFee='true'  AND fm.grade=:grade");
       q.setParameter("profile",profile);
       q.setParameter("grade", grade);
       return q.getResultList();
   }
   
   @Override
     public List<FeeAmount> findFilteredFeeAmountByGroupGrade(FeeGroup feeGroup,Grade grade,Profile profile) {
      EntityManager em = getEntityManager();
      List<FeeAmount> feeAmountList = null;
      Query q;
      try{
       // This is the same grade rule as findFeeAmountByGroupGrade, but it drops disabled rows
       // instead of custom-fee rows.
       q= em.createQuery("SELECT fa FROM FeeAmount fa WHERE fa.feeGrp = :feeGrp and (fa.grade = :grade or fa.grade is NULL) and fa.profile=:profile AND fa.student is NULL and fa.disable='false'"); 
       q.setParameter("feeGrp", feeGroup);
       q.setParameter("grade", grade);
       q.setParameter("profile",profile);
       feeAmountList=q.getResultList();
    } catch (Exception e) {
             e.printStackTrace();
             throw e;
        }
       return feeAmountList;
   }
   @Override
   public List<FeeGroup> findFeeGroups(Grade grade) {
      EntityManager em = getEntityManager();
      Query q = em.createQuery("SELECT DISTINCT fg FROM FeeAmount fm JOIN fm.feeGrp fg  WHERE fm.student IS NULL AND  fm.deleted='false'  AND fm.disable='false'AND fg.applicationFee='true' AND fg.preAdmissionFee='false'  AND fm.grade=:grade");
       q.setParameter("grade", grade);
       return q.getResultList();
     }
   

    @Override
    public List<FeeAmount> findFeeAmountByGroup(FeeGroup feeGroup) {
        EntityManager em = getEntityManager();
        List<FeeAmount> feeAmountList = null;
        Query q;
        try{
            q = em.createQuery("SELECT fa FROM FeeAmount fa WHERE fa.feeGrp = :feeGrp AND fa.student is NULL and fa.disable='false'"); 
            q.setParameter("feeGrp", feeGroup);
            feeAmountList = q.getResultList();
        } catch (Exception e) {
             e.printStackTrace();
             throw e;
        } finally {
            
        }
         return feeAmountList;
    }
    
     @Override
    public FeeAmount findFeeAmountByFeeGrade(Fee fee,Grade grade,KVConfig feeSlab,Profile profile){
         EntityManager em =getEntityManager();
       FeeAmount fa=null;
         Query q;
         List<FeeAmount> feeAmounts =null;
      q=em.createQuery("select object(o) from FeeAmount as o where o.grade=:grade AND o.fee=:fee AND o.deleted='false' AND o.profile=:profile  AND (o.feeGrp.feeSlab=:kvConfig or o.feeGrp.customFeeSlabs1=:kvConfig or o.feeGrp.customFeeSlabs2=:kvConfig )  AND o.student is NULL AND o.customFee='false'");
      q.setParameter("fee", fee);
      q.setParameter("grade", grade);
      q.setParameter("profile",profile);
      q.setParameter("kvConfig",feeSlab);
      feeAmounts =q.getResultList();
      if(feeAmounts!=null && feeAmounts.size()>0){
          fa =feeAmounts.get(0);
      }
      return  fa;
     }
    
    @Override
    public List<FeeAmount> findFeeAmountByGroupGrade(FeeGroup feeGroup, Fee fee, Grade grade,Profile profile) {
     EntityManager em = getEntityManager();
        List<FeeAmount> feeAmountList = null;
        Query q;
     String sql ="SELECT fa FROM FeeAmount fa WHERE fa.feeGrp = :feeGrp and fa.fee = :fee and (fa.grade = :grade or fa.grade is NULL) and fa.profile=:profile AND fa.student is NULL AND fa.customFee='false'";
        // Only monthly groups are sorted, by fa.month. Rows for other groups come back in database
        // order.
        if(feeGroup.isMonthlyFee())
        sql=sql+" ORDER BY fa.month";
        q = em.createQuery(sql);
            q.setParameter("feeGrp", feeGroup);
            q.setParameter("fee", fee);
            q.setParameter("grade", grade);
            q.setParameter("profile",profile);
            feeAmountList = q.getResultList();
        
         return feeAmountList;
    }
    @Override
    public List<Object[]> findGradeByFee(Fee feeName,Profile profile){
         EntityManager em =getEntityManager();
        Query q;
       List<Object[]> gradelist = null;

        try{
            q = em.createQuery("select count(o),o.grade from FeeAmount As o WHERE o.fee=:fee AND o.profile =:profile GROUP BY o.grade");
            q.setParameter("fee", feeName);
            q.setParameter("profile",profile);
            gradelist = q.getResultList();
            }catch(Exception e){
            e.printStackTrace();
        } finally {
            
        }
        return gradelist;
        }
    @Override
        public List<FeeAmount> findFeeGroupOnStudentNoFeeSlab(Grade grade,Profile profile){
         EntityManager em = getEntityManager();
         Query q;
         List<FeeAmount> feeAmounts =null;
        q = em.createQuery("SELECT fa FROM FeeAmount fa WHERE  fa.grade=:grade and fa.student IS NULL "
                + " AND fa.feeGrp.feeSlab IS NULL AND fa.feeGrp.customFeeSlabs1 IS NULL AND fa.feeGrp.customFeeSlabs2 IS NULL AND fa.feeGrp.transportFeeSlab IS NULL "
                + " AND  fa.profile=:profile ");
        q.setParameter("grade",grade);
            q.setParameter("profile",profile);
            feeAmounts = q.getResultList();
         return feeAmounts;
    }
    @Override
    public FeeAmount findFeeAmtByMaterialandMaterialGrp(Material material,MaterialGroup materialGroup,Grade grade,Profile profile){
        EntityManager em = getEntityManager();
        Query q;
        FeeAmount fa=null;
        List<FeeAmount> feeAmounts=null;
        q = em.createQuery("select object(o) from FeeAmount as o WHERE o.grade=:grade and o.material=:material and o.materialGroup=:materialGroup and o.profile=:profile AND o.customFee='false'");
        q.setParameter("material", material);
        q.setParameter("grade",grade);
        q.setParameter("materialGroup",materialGroup);
        q.setParameter("profile", profile);
        feeAmounts=q.getResultList();
        if(feeAmounts!=null && feeAmounts.size()>0){
            fa=feeAmounts.get(0);
        }
        return fa;
        }
    @Override
    public List<FeeAmount> findFeeAmtByMaterialandMaterialGrpList(Material material,MaterialGroup materialGroup,Grade grade,Profile profile){
        EntityManager em = getEntityManager();
        Query q;
        List<FeeAmount> feeAmounts=null;
        q = em.createQuery("select object(o) from FeeAmount as o WHERE o.grade=:grade and o.material=:material and o.materialGroup=:materialGroup and o.profile=:profile AND o.customFee='false'");
        q.setParameter("material", material);
        q.setParameter("grade",grade);
        q.setParameter("materialGroup",materialGroup);
        q.setParameter("profile", profile);
        feeAmounts=q.getResultList();
        return feeAmounts;
        }
    @Override
    public FeeAmount findFeeAmtByFeeMaterialGrp(Fee fee,MaterialGroup materialGroup,Grade grade,Profile profile){
        EntityManager em = getEntityManager();
        Query q;
        FeeAmount fa=null;
        List<FeeAmount> feeAmounts=null;
        q = em.createQuery("select object(o) from FeeAmount as o WHERE o.grade=:grade and o.fee=:serviceCustomFee and o.materialGroup=:materialGroup and o.profile=:profile  AND o.customFee='false'");
        q.setParameter("serviceCustomFee", fee);
        q.setParameter("grade",grade);
        q.setParameter("materialGroup",materialGroup);
        q.setParameter("profile", profile);
        feeAmounts=q.getResultList();
        if(feeAmounts!=null && feeAmounts.size()>0){
            fa=feeAmounts.get(0);
        }
        return fa;
        }
    @Override
    public List<FeeAmount> findFeeAmtByMaterialandMaterial(Material material,Profile profile){
        EntityManager em = getEntityManager();
        Query q;
        List<FeeAmount> feeAmounts=null;
        q = em.createQuery("select object(o) from FeeAmount as o WHERE o.material=:material and o.profile=:profile ");
        q.setParameter("material", material);
        q.setParameter("profile", profile);
        feeAmounts=q.getResultList();
        return feeAmounts;
        }
    @Override
     public FeeAmount  findFeeAmountByAnnualFeeGrpType(Grade grade,FeeGroup feeGroup,Fee fee,Profile profile) {
        EntityManager em = getEntityManager();
        Query q;
        FeeAmount fa=null;
        List<FeeAmount> feeAmounts=null;
        q = em.createQuery("select object(o) from FeeAmount as o WHERE o.grade=:grade  and  o.feeGrp=:feeGrp and o.fee=:fee and o.feeGrp.anualFee='true' and o.feeGrp.monthlyFee='false' and o.feeGrp.termFee='false' and o.feeGrp.dailyFee='false'  and o.feeGrp.taxDeductedAtSource='false' and o.feeGrp.preAdmissionFee='false' and o.feeGrp.applicationFee='false' and o.feeGrp.dueFee='false'  and o.profile=:profile AND o.customFee='false' AND o.student is NULL ");
        q.setParameter("fee", fee);
        q.setParameter("feeGrp", feeGroup);
        q.setParameter("grade", grade);
        q.setParameter("profile",profile);
        feeAmounts=q.getResultList();
        if(feeAmounts!=null && feeAmounts.size()>0){
            fa=feeAmounts.get(0);
        }
        return fa;
     }
    @Override
    public FeeAmount  findFeeAmountByMonthlyFeeGrpType(Grade grade,FeeGroup feeGroup,Fee fee,Profile profile) {
        EntityManager em = getEntityManager();
        Query q;
        FeeAmount fa=null;
        List<FeeAmount> feeAmounts=null;
        q = em.createQuery("select object(o) from FeeAmount as o WHERE o.grade=:grade and o.fee=:fee and  o.feeGrp=:feeGrp and o.feeGrp.anualFee='false' and o.feeGrp.monthlyFee='true' and o.feeGrp.termFee='false' and o.feeGrp.dailyFee='false'  and o.feeGrp.taxDeductedAtSource='false' and o.feeGrp.preAdmissionFee='false' and o.feeGrp.applicationFee='false' and o.feeGrp.dueFee='false'   and o.profile=:profile AND o.customFee='false' AND o.student is NULL ");
        q.setParameter("fee", fee);
        q.setParameter("feeGrp", feeGroup);
        q.setParameter("grade", grade);
        q.setParameter("profile",profile);
        feeAmounts=q.getResultList();
        if(feeAmounts!=null && feeAmounts.size()>0){
            fa=feeAmounts.get(0);
        }
        return fa;
     }
    @Override
    public FeeAmount  findFeeAmountByTermFeeGrpType(Grade grade,FeeGroup feeGroup,Fee fee,Profile profile) {
        EntityManager em = getEntityManager();
        Query q;
        FeeAmount fa=null;
        List<FeeAmount> feeAmounts = null;
        q = em.createQuery("select object(o) from FeeAmount as o WHERE o.grade=:grade and o.fee=:fee and  o.feeGrp=:feeGrp and  o.feeGrp.anualFee='false' and o.feeGrp.monthlyFee='false' and o.feeGrp.termFee='true' and o.feeGrp.dailyFee='false'  and o.feeGrp.taxDeductedAtSource='false' and o.feeGrp.preAdmissionFee='false' and o.feeGrp.applicationFee='false' and o.feeGrp.dueFee='false'   and o.profile=:profile AND o.customFee='false' AND o.student is NULL ");
        q.setParameter("fee", fee);
        q.setParameter("feeGrp", feeGroup);
        q.setParameter("grade", grade);
        q.setParameter("profile",profile);
        feeAmounts=q.getResultList();
        if(feeAmounts!=null && feeAmounts.size()>0){
            fa=feeAmounts.get(0);
        }
        return fa;
     }
    @Override
    public List<FeeAmount> findOnlyAnnualFeeAmountEntities(Profile profile) {
        EntityManager em = getEntityManager();
        List<FeeAmount> faList=null;
        Query q;
      q = em.createQuery("select object(o) from FeeAmount as o WHERE o.feeGrp.anualFee='true' and o.feeGrp.monthlyFee='false' and o.feeGrp.termFee='false' and o.feeGrp.dailyFee='false'  and o.feeGrp.taxDeductedAtSource='false' and o.feeGrp.preAdmissionFee='false' and o.feeGrp.applicationFee='false' and o.feeGrp.dueFee='false'  and o.profile=:profile AND o.customFee='false' AND o.student is NULL  and o.feeGrp.transportFeeSlab is NULL");
       q.setParameter("profile",profile);
       faList=q.getResultList();
       return faList;
   }
   @Override
    public List<FeeAmount> findOnlyMonthlyFeeAmountEntities(Profile profile) {
        EntityManager em = getEntityManager();
        List<FeeAmount> faList=null;
        Query q;
      q = em.createQuery("select object(o) from FeeAmount as o WHERE  o.feeGrp.anualFee='false' and o.feeGrp.monthlyFee='true' and o.feeGrp.termFee='false' and o.feeGrp.dailyFee='false'  and o.feeGrp.taxDeductedAtSource='false' and o.feeGrp.preAdmissionFee='false' and o.feeGrp.applicationFee='false' and o.feeGrp.dueFee='false'   and o.profile=:profile AND o.customFee='false' AND o.student is NULL and o.feeGrp.transportFeeSlab is NULL");
       q.setParameter("profile",profile);
       faList=q.getResultList();
       return faList;
   }
    @Override
    public List<FeeAmount> findOnlyTermFeeAmountEntities(Profile profile) {
        EntityManager em = getEntityManager();
        List<FeeAmount> faList=null;
        Query q;
      q = em.createQuery("select object(o) from FeeAmount as o WHERE  o.feeGrp.anualFee='false' and o.feeGrp.monthlyFee='false' and o.feeGrp.termFee='true' and o.feeGrp.dailyFee='false'  and o.feeGrp.taxDeductedAtSource='false' and o.feeGrp.preAdmissionFee='false' and o.feeGrp.applicationFee='false' and o.feeGrp.dueFee='false'   and o.profile=:profile AND o.customFee='false' AND o.student is NULL and o.feeGrp.transportFeeSlab is NULL");
       q.setParameter("profile",profile);
       faList=q.getResultList();
       return faList;
   }
   
   @Override
    public List<FeeGroup> findFeeGroupExceptTransportByAmountGrade(Grade grade,Profile profile){
      EntityManager em = getEntityManager();
      Query q = em.createQuery("SELECT DISTINCT fg FROM FeeAmount fm JOIN fm.feeGrp fg  WHERE fm.student IS NULL AND  fm.deleted='false' AND fm.profile =:profile AND fm.disable='false'AND fg.applicationFee='false' AND fg.preAdmissionFee='false' and fg.transportFeeSlab is NULL AND fg.materialGroup is NULL AND fm.grade=:grade");
       q.setParameter("profile",profile);
       q.setParameter("grade", grade);
       return q.getResultList();
   }
   @Override
    public List<FeeAmount>findRegularFeeAmountExcludeTransport(Grade grade, Profile profile){
        EntityManager em =getEntityManager();
         Query q;
         List<FeeAmount> feeList=null;
        q = em.createQuery("select object(o) from FeeAmount as o WHERE o.grade=:grade and o.feeGrp.dailyFee='false'  and o.feeGrp.taxDeductedAtSource='false' and o.feeGrp.preAdmissionFee='false' and o.feeGrp.applicationFee='false' and o.feeGrp.dueFee='false'  and o.profile=:profile AND o.customFee='false' AND o.student is NULL  and o.feeGrp.transportFeeSlab is NULL");
        q.setParameter("profile",profile);
        q.setParameter("grade",grade);
        feeList=q.getResultList();
    return feeList;
        }
        @Override
     public FeeAmount  findFeeAmountByFeeGrpType(Grade grade,FeeGroup feeGroup,Fee fee,Profile profile) {
        EntityManager em = getEntityManager();
        Query q;
        FeeAmount fa=null;
        List<FeeAmount> feeAmounts=null;
        q = em.createQuery("select object(o) from FeeAmount as o WHERE o.grade=:grade  and  o.feeGrp=:feeGrp and o.fee=:fee  and o.feeGrp.dailyFee='false'  and o.feeGrp.taxDeductedAtSource='false' and o.feeGrp.preAdmissionFee='false' and o.feeGrp.applicationFee='false' and o.feeGrp.dueFee='false'  and o.profile=:profile AND o.customFee='false' AND o.student is NULL ");
        q.setParameter("fee", fee);
        q.setParameter("feeGrp", feeGroup);
        q.setParameter("grade", grade);
        q.setParameter("profile",profile);
        feeAmounts=q.getResultList();
        if(feeAmounts!=null && feeAmounts.size()>0){
            fa=feeAmounts.get(0);
        }
        return fa;
     }
         
}
