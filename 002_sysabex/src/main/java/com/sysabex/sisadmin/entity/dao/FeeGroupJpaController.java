/*
 * Read-only JPQL lookups over FeeGroup entities, most of them limited to one Profile. The
 * no-paging public overloads delegate to worker methods with all=true and -1 limits, and the paged
 * overloads pass all=false with the caller's limits. The remaining queries sort groups by their
 * boolean fee-type flags (annual, term, monthly, custom, application, pre-admission) and by which
 * of the four slab references are null. Single-entity lookups run a list query, return the first
 * row, and return null when nothing matches. Every method obtains its EntityManager from the
 * inherited getEntityManager().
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

@Transactional
@Repository("feeGroupJpa")
public class FeeGroupJpaController extends JpaDao<Integer, FeeGroup> implements FeeGroupDao {

    /**
     * Passes all=true, so the -1 placeholders are never handed to setMaxResults or setFirstResult,
     * which reject negative values.
     */
    @Override
    public List<FeeGroup> findFeeGroupEntities(Profile profile) {
        return findFeeGroupEntities(true, -1, -1,profile);
    }

    /**
     * With maxResults 10 and firstResult 20, the worker returns the 21st to 30th groups of the
     * profile, counted in name order.
     */
    @Override
    public List<FeeGroup> findFeeGroupEntities(int maxResults, int firstResult,Profile profile) {
        return findFeeGroupEntities(false, maxResults, firstResult,profile);
    }

    /**
     * The page is cut from the name-ordered list, so paging by name keeps successive pages
     * consistent as long as rows keep their order between calls.
     */
    private List<FeeGroup> findFeeGroupEntities(boolean all, int maxResults, int firstResult,Profile profile) {
        EntityManager em = getEntityManager();

        Query q = em.createQuery("select object(o) from FeeGroup as o WHERE o.profile=:profile ORDER BY o.name");
        q.setParameter("profile",profile);
        // Limits are applied only for paged calls, because the unpaged path carries -1 here and
        // that value would throw.
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();

    }

    /**
     * Searches every profile. It keeps custom groups whose application flag is set and whose
     * pre-admission flag is clear. Only customFee is a bound parameter; the other two flags are
     * written in the query as the literals 'true' and 'false'.
     */
    @Override
    public List<FeeGroup> findFeeGroupEntities() {
        EntityManager em = getEntityManager();
        List<FeeGroup> feeGroupList = null;

        Query findNQ = em.createQuery("SELECT fg FROM FeeGroup fg WHERE  fg.customFee=:customFee AND fg.applicationFee='true' AND fg.preAdmissionFee='false' ORDER BY fg.name");
        findNQ.setParameter("customFee", true);

        feeGroupList = findNQ.getResultList();
        return feeGroupList;
    }

    @Override
    public int findFeeGroupCountsByProfile(Profile profile) {
         EntityManager em = getEntityManager();

        Query q = em.createQuery("select count(o) from FeeGroup as o WHERE o.profile=:profile");
        q.setParameter("profile",profile);
        // A JPQL count returns a Long, and intValue() truncates any count above Integer.MAX_VALUE.
        return ((Long) q.getSingleResult()).intValue();

    }
    /**
     * Runs the same filter and ordering as the unpaged findFeeGroupEntities, but with the
     * EclipseLink read-only hint. Returned objects are not registered for change tracking, so
     * edits made to them are not written back by this persistence context.
     */
    @Override
    public List<FeeGroup> findReadOnlyFeeGroups(Profile profile) {
        EntityManager em = getEntityManager();

        Query q = em.createQuery("select object(o) from FeeGroup as o where o.profile=:profile ORDER BY o.name");
        q.setParameter("profile",profile);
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
     * The named query FeeGroup.findAnualFeeGroup must declare the parameters profile and anualFee,
     * otherwise setParameter throws. Its filter and sort order come from that declaration, not
     * from this method.
     */
    public List<FeeGroup> findAnualFeeGroupEntities(boolean all, int maxResults, int firstResult,Profile profile) {
        EntityManager em = getEntityManager();
        List<FeeGroup> feeGroupList = null;

        Query findNQ = em.createNamedQuery("FeeGroup.findAnualFeeGroup");
        if (!all) {
            findNQ.setMaxResults(maxResults);
            findNQ.setFirstResult(firstResult);
        }
        findNQ.setParameter("profile",profile);
        // anualFee is always bound to true, so this worker can never return non-annual groups.
        feeGroupList = findNQ.setParameter("anualFee", true).getResultList();

        return feeGroupList;
    }

    /**
     * Not paged. It keeps term-fee groups of the profile in name order and applies no slab filter.
     */
    @Override
    public List<FeeGroup> findTermFeeGroupEntities(Profile profile) {
        EntityManager em = getEntityManager();
        List<FeeGroup> feeGroupList = null;

        Query findNQ = em.createQuery("SELECT fg FROM FeeGroup fg WHERE fg.termFee=:termFee AND fg.profile=:profile ORDER BY fg.name");
        findNQ.setParameter("profile",profile);
        feeGroupList = findNQ.setParameter("termFee", true).getResultList();

        return feeGroupList;
    }

    /**
     * Cross-joins FeeGroup with the given Student. A group qualifies if each of its slabs either
     * equals the student's slab or is null, and a null slab means the group applies to every
     * student. For example, a student with fee slab A and no transport slab matches a group with
     * (A, null) or (null, null). A group with (A, T) is excluded, because comparing the student's
     * null transport slab to T is not true and T is not null. There is no ORDER BY, so the order
     * of the result is not fixed.
     */
    @Override
    public List<FeeGroup> findTermFeeGroupEntities(Student student,Profile profile) {
        EntityManager em = getEntityManager();
        List<FeeGroup> feeGroupList = null;
        Query findNQ = em.createQuery(
                "SELECT fg FROM FeeGroup fg, Student st  WHERE st=:student AND fg.termFee=:termFee AND (st.feeSlab=fg.feeSlab OR fg.feeSlab IS NULL) AND ( st.transportSlab=fg.transportFeeSlab OR fg.transportFeeSlab IS NULL)  AND fg.profile=:profile");
        findNQ.setParameter("student", student);
        findNQ.setParameter("profile",profile);
        feeGroupList = findNQ.setParameter("termFee", true).getResultList();

        return feeGroupList;

    }

    /**
     * Uses the same slab-matching rule as the term-fee student query, applied to annual groups. An
     * annual group tied to a different fee slab than the student's is left out.
     */
    @Override
    public List<FeeGroup> findAnualFeeGroupEntities(Student student,Profile profile) {
        EntityManager em = getEntityManager();
        List<FeeGroup> feeGroupList = null;

        Query findNQ = em.createQuery(
                "SELECT fg FROM FeeGroup fg, Student st  WHERE st=:student AND fg.anualFee=:anualFee AND (st.feeSlab=fg.feeSlab OR  fg.feeSlab IS NULL) AND ( st.transportSlab=fg.transportFeeSlab OR  fg.transportFeeSlab IS  NULL)  AND fg.profile=:profile");
        
        findNQ.setParameter("student", student);
        findNQ.setParameter("profile",profile);
         feeGroupList = findNQ.setParameter("anualFee", true).getResultList();

        return feeGroupList;

    }

    /**
     * Uses the same student slab matching as the term and annual variants, but filters on
     * monthlyFee.
     */
    @Override
    public List<FeeGroup> findMonthlyFeeGroupEntities(Student student,Profile profile) {
       EntityManager em = getEntityManager();
        List<FeeGroup> feeGroupList = null;
        Query findNQ = em.createQuery(
                "SELECT fg FROM FeeGroup fg, Student st  WHERE st=:student AND fg.monthlyFee=:monthlyFee AND (st.feeSlab=fg.feeSlab OR fg.feeSlab IS  NULL) AND ( st.transportSlab=fg.transportFeeSlab OR  fg.transportFeeSlab IS NULL)  AND fg.profile=:profile");
        findNQ.setParameter("student", student);
        findNQ.setParameter("profile",profile);
         feeGroupList = findNQ.setParameter("monthlyFee", true).getResultList();

        return feeGroupList;
    }

    @Override
    public List<FeeGroup> findMonthlyFeeGroupEntities(Profile profile) {
        return findMonthlyFeeGroupEntities(true, -1, -1,profile);
    }

    @Override
    public List<FeeGroup> findMonthlyFeeGroupEntities(int maxResults, int firstResult,Profile profile) {
        return findMonthlyFeeGroupEntities(false, maxResults, firstResult,profile);
    }

    /**
     * Mirrors the annual worker. The named query FeeGroup.findMonthlyFeeGroup must accept the
     * profile and monthlyFee parameters, and its ordering decides what each page contains.
     */
    public List<FeeGroup> findMonthlyFeeGroupEntities(boolean all, int maxResults, int firstResult,Profile profile) {
        EntityManager em = getEntityManager();
        List<FeeGroup> feeGroupList = null;

        Query findNQ = em.createNamedQuery("FeeGroup.findMonthlyFeeGroup");
        if (!all) {
            findNQ.setMaxResults(maxResults);
            findNQ.setFirstResult(firstResult);
        }
        findNQ.setParameter("profile",profile);
        feeGroupList = findNQ.setParameter("monthlyFee", true).getResultList();

        return feeGroupList;
    }

   

    /**
     * Returns every custom group of the profile, whatever its application and pre-admission flags
     * are.
     */
    @Override
    public List<FeeGroup> findCustomFeeGroups(Profile profile) {
        EntityManager em = getEntityManager();
        List<FeeGroup> feeGroupList = null;

        Query findNQ = em.createQuery("SELECT fg FROM FeeGroup fg WHERE  fg.customFee=:customFee AND  fg.profile=:profile ORDER BY fg.name");
        findNQ.setParameter("customFee", true);
        findNQ.setParameter("profile",profile);
        feeGroupList = findNQ.getResultList();
        return feeGroupList;
    }

     /**
      * Returns a list despite the singular name. It narrows the custom groups to those with the
      * pre-admission flag set and the application flag clear, which is the opposite flag pair to
      * the profile-free findFeeGroupEntities().
      */
     @Override
    public List<FeeGroup> findCustomFeeGroup(Profile profile) {
        EntityManager em = getEntityManager();
        List<FeeGroup> feeGroupList = null;

        Query findNQ = em.createQuery("SELECT fg FROM FeeGroup fg WHERE  fg.customFee=:customFee  AND fg.applicationFee='false' AND fg.preAdmissionFee='true' AND  fg.profile=:profile ORDER BY fg.name");
        findNQ.setParameter("customFee", true);
        findNQ.setParameter("profile",profile);
        feeGroupList = findNQ.getResultList();
        return feeGroupList;
    }

    @Override
    public FeeGroup findFeeGroup(Integer id) {
        EntityManager em = getEntityManager();
        // Primary-key lookup that returns null when no row has this id. The id is not checked
        // against any profile.
        return em.find(FeeGroup.class, id);
    }
    @Override
    public FeeGroup findFeeGroupForNewYear(Integer id) {
        EntityManager em = getEntityManager();
        FeeGroup feeGroup = null;
        Query query = em.createQuery("select object(o) from FeeGroup as o WHERE o.prevId=:prevId ORDER BY o.name");
        query.setParameter("prevId", id);
         List<FeeGroup> feList = query.getResultList();
        if(feList!=null && feList.size()>0){
            feeGroup = feList.get(0);
        }
        return feeGroup;
    }

    /**
     * Counts groups across all profiles, unlike findFeeGroupCountsByProfile.
     */
    public int getFeeGroupCount() {
        EntityManager em = getEntityManager();
        return ((Long) em.createQuery("select count(o) from FeeGroup as o").getSingleResult()).intValue();
    }

    ////////////////////Extra APIs//////////////////////////
     @Override
    public List<FeeGroup> findFeeGroupOnAnnualFeeGrpType(Boolean annual, Profile profile) {
        // This method and the four after it split the non-custom groups by slab shape for one
        // value of the annual flag. Each keeps groups where exactly the named slab is set, or no
        // slab at all for the NoSlab variant. Passing annual=false returns the non-annual groups
        // with that shape.
        EntityManager em = getEntityManager();
        List<FeeGroup> feeGroupList = null;

        Query findNQ = em.createQuery("SELECT fg FROM FeeGroup fg WHERE fg.anualFee=:annual AND fg.customFee='false' AND fg.transportFeeSlab IS NULL AND fg.customFeeSlabs1 IS NULL AND fg.customFeeSlabs2 IS NULL AND fg.feeSlab IS NOT NULL   AND fg.profile=:profile");
        findNQ.setParameter("profile",profile);
        feeGroupList = findNQ.setParameter("annual", annual).getResultList();
        return feeGroupList;
    }
// custFS1 NOT NULL
    @Override
    public List<FeeGroup> findFeeGroupOnAnnualCust1FeeGrpType(Boolean annual, Profile profile) {
        // Keeps only groups whose sole slab is customFeeSlabs1; the fee, transport and
        // customFeeSlabs2 slabs must all be null.
        EntityManager em = getEntityManager();
        List<FeeGroup> feeGroupList = null;

        Query findNQ = em.createQuery("SELECT fg FROM FeeGroup fg WHERE fg.anualFee=:annual AND fg.customFee='false' AND fg.transportFeeSlab IS NULL AND fg.customFeeSlabs1 IS NOT NULL AND fg.customFeeSlabs2 IS NULL AND fg.feeSlab IS  NULL   AND fg.profile=:profile");
        findNQ.setParameter("profile",profile);
        feeGroupList = findNQ.setParameter("annual", annual).getResultList();
        return feeGroupList;
    }
    // custFS2 NOT NULL
    @Override
    public List<FeeGroup> findFeeGroupOnAnnualCust2FeeGrpType(Boolean annual, Profile profile) {
        // Keeps only groups whose sole slab is customFeeSlabs2, so a group that has both custom
        // slabs matches neither this nor the customFeeSlabs1 variant.
        EntityManager em = getEntityManager();
        List<FeeGroup> feeGroupList = null;

        Query findNQ = em.createQuery("SELECT fg FROM FeeGroup fg WHERE fg.anualFee=:annual AND fg.customFee='false' AND fg.transportFeeSlab IS NULL AND fg.customFeeSlabs1 IS  NULL AND fg.customFeeSlabs2 IS NOT NULL AND fg.feeSlab IS  NULL   AND fg.profile=:profile");
        findNQ.setParameter("profile",profile);
        feeGroupList = findNQ.setParameter("annual", annual).getResultList();
        return feeGroupList;
    }

    // transport NOT NULL
    @Override
    public List<FeeGroup> findFeeGroupOnAnnualTransportFeeGrpType(Boolean annual, Profile profile) {
        // Keeps only groups whose sole slab is the transport slab.
        EntityManager em = getEntityManager();
        List<FeeGroup> feeGroupList = null;

        Query findNQ = em.createQuery("SELECT fg FROM FeeGroup fg WHERE fg.anualFee=:annual AND fg.customFee='false' AND fg.transportFeeSlab IS NOT NULL AND fg.customFeeSlabs1 IS NULL AND fg.customFeeSlabs2 IS NULL AND fg.feeSlab IS  NULL   AND fg.profile=:profile");
       findNQ.setParameter("profile",profile);
        feeGroupList = findNQ.setParameter("annual", annual).getResultList();
        return feeGroupList;
    }
 // No student slab fee
    @Override
    public List<FeeGroup> findFeeGroupOnAnnualNoSlabFeeGrpType(Boolean annual, Profile profile) {
        // Keeps groups with all four slabs null, for example a flat annual fee charged to every
        // student when annual is true.
        EntityManager em = getEntityManager();
        List<FeeGroup> feeGroupList = null;

        Query findNQ = em.createQuery("SELECT fg FROM FeeGroup fg WHERE fg.anualFee=:annual AND fg.customFee='false' AND fg.transportFeeSlab IS NULL AND fg.customFeeSlabs1 IS  NULL AND fg.customFeeSlabs2 IS NULL AND fg.feeSlab IS  NULL   AND fg.profile=:profile");
        findNQ.setParameter("profile",profile);
        feeGroupList = findNQ.setParameter("annual", annual).getResultList();
        return feeGroupList;
    }
/// TERM

 @Override
    public List<FeeGroup> findFeeGroupOnTermFeeGrpType(Boolean term,Profile profile) {
        // Unlike the annual family, this excludes only transport-slab groups. Groups with a fee
        // slab or custom slabs are all returned together.
        EntityManager em = getEntityManager();
        List<FeeGroup> feeGroupList = null;

        Query findNQ = em.createQuery("SELECT fg FROM FeeGroup fg WHERE fg.termFee=:term AND fg.customFee='false' AND fg.transportFeeSlab IS NULL AND fg.profile=:profile");
        findNQ.setParameter("profile",profile);
        feeGroupList = findNQ.setParameter("term", term).getResultList();
        return feeGroupList;
    }
/////////////////MONTHLY///////////
    @Override
    public List<FeeGroup> findFeeGroupOnMonthlyFeeGrpType(Boolean monthly,Profile profile) {
        // Requires a fee slab and no other slab. Monthly groups with no slab at all are not
        // returned by this method.
        EntityManager em = getEntityManager();
        List<FeeGroup> feeGroupList = null;

        Query findNQ = em.createQuery("SELECT fg FROM FeeGroup fg WHERE fg.monthlyFee=:monthly AND  fg.feeSlab IS NOT NULL  AND fg.customFee='false' AND fg.transportFeeSlab IS NULL AND fg.customFeeSlabs1 IS  NULL AND fg.customFeeSlabs2 IS NULL AND fg.profile=:profile");
        findNQ.setParameter("profile",profile);
        feeGroupList = findNQ.setParameter("monthly", monthly).getResultList();
        return feeGroupList;
    }

    @Override
    public FeeGroup findByName(String feeGroupName,Profile profile) {
         EntityManager em = getEntityManager();
        FeeGroup feeGroup = null;
        Query query = em.createQuery("select object(o) from FeeGroup as o WHERE o.profile=:profile and o.name=:feeGroupName");
        query.setParameter("feeGroupName", feeGroupName);
        query.setParameter("profile",profile);
         List<FeeGroup> feList = query.getResultList();
        if(feList!=null && feList.size()>0){
            feeGroup = feList.get(0);
        }
        return feeGroup;
    }

    /**
     * Exact match on the student fee slab within the profile, in name order. The fee-type flags
     * and other slabs are not checked.
     */
    @Override
    public List<FeeGroup> findFeeGroupOnStudentFeeSlab(KVConfig feeSlab, Profile profile) {
         EntityManager em = getEntityManager();
        List<FeeGroup> feeGroupList = null;

        Query findNQ = em.createQuery("SELECT fg FROM FeeGroup fg WHERE  fg.feeSlab=:feeSlab  AND  fg.profile=:profile ORDER BY fg.name ");
        findNQ.setParameter("feeSlab", feeSlab);
        findNQ.setParameter("profile", profile);
        feeGroupList = findNQ.getResultList();
        return feeGroupList;
    }
    @Override
    public List<FeeGroup> findFeeGroupOnStudentCustomSlab1(KVConfig customFeeSlabs1, Profile profile) {
         EntityManager em = getEntityManager();
        List<FeeGroup> feeGroupList = null;

        Query findNQ = em.createQuery("SELECT fg FROM FeeGroup fg WHERE  fg.customFeeSlabs1=:customFeeSlabs1  AND  fg.profile=:profile ORDER BY fg.name ");
        findNQ.setParameter("customFeeSlabs1", customFeeSlabs1);
        findNQ.setParameter("profile", profile);
        feeGroupList = findNQ.getResultList();
        return feeGroupList;
    }

    @Override
    public List<FeeGroup> findFeeGroupOnStudentCustomSlab2(KVConfig customFeeSlabs2, Profile profile) {
         EntityManager em = getEntityManager();
        List<FeeGroup> feeGroupList = null;

        Query findNQ = em.createQuery("SELECT fg FROM FeeGroup fg WHERE  fg.customFeeSlabs2=:customFeeSlabs2  AND  fg.profile=:profile ORDER BY fg.name ");
        findNQ.setParameter("customFeeSlabs2", customFeeSlabs2);
        findNQ.setParameter("profile", profile);
        feeGroupList = findNQ.getResultList();
        return feeGroupList;
    }

     @Override
    public List<FeeGroup> findFeeGroupOnStudentTransportSlab(KVConfig transportFeeSlab, Profile profile) {
        EntityManager em = getEntityManager();
        List<FeeGroup> feeGroupList = null;

        Query findNQ = em.createQuery("SELECT fg FROM FeeGroup fg WHERE  fg.transportFeeSlab=:transportFeeSlab  AND  fg.profile=:profile ORDER BY fg.name ");
        findNQ.setParameter("transportFeeSlab", transportFeeSlab);
        findNQ.setParameter("profile", profile);
        feeGroupList = findNQ.getResultList();
        return feeGroupList;
    }

    /**
     * Returns non-custom groups with no slab of any kind, regardless of their annual, term or
     * monthly flags.
     */
    @Override
    public List<FeeGroup> findRegularFeeGroup(Profile profile) {
           EntityManager em = getEntityManager();
        List<FeeGroup> feeGroupList = null;

        Query findNQ = em.createQuery("SELECT fg FROM FeeGroup fg WHERE  fg.transportFeeSlab IS NULL AND fg.customFeeSlabs2 IS NULL AND fg.customFeeSlabs1 IS NULL AND fg.feeSlab IS NULL AND fg.customFee=:customFee AND fg.profile=:profile");
        findNQ.setParameter("customFee", false);
        findNQ.setParameter("profile", profile);
        feeGroupList = findNQ.getResultList();
        return feeGroupList;
    }

    /**
     * Keeps custom and non-custom groups alike; only groups tied to a transport slab are dropped.
     */
    @Override
    public List<FeeGroup> findFeeGroupExcludingTransport(Profile profile) {
        EntityManager em = getEntityManager();
        List<FeeGroup> feeGroupList = null;

        Query findNQ = em.createQuery("SELECT fg FROM FeeGroup fg WHERE  fg.transportFeeSlab IS NULL AND  fg.profile=:profile");
        findNQ.setParameter("profile", profile);
        feeGroupList = findNQ.getResultList();
        return feeGroupList;

    }

    @Override
    public FeeGroup findByMaterialGroup(MaterialGroup materialGroup, Profile profile) {
         EntityManager em = getEntityManager();
        FeeGroup feeGrp = null;
        Query query = em.createQuery("select object(o) from FeeGroup as o WHERE o.materialGroup=:materialGroup and o.profile=:profile");
        query.setParameter("materialGroup", materialGroup);
        query.setParameter("profile", profile);
        List<FeeGroup> feGrpList = query.getResultList();
        if(feGrpList!=null && feGrpList.size()>0){
            feeGrp   = feGrpList.get(0);
        }
        return feeGrp;
    }

    /**
     * A null slab argument means the query does not filter on that slab at all, not that the slab
     * must be null. For example, feeSlab=A, transportSlab=null and name "X" matches a group X with
     * slab A whatever its transport slab is. The query string and the parameter bindings use the
     * same null checks, because binding a parameter the query does not declare throws.
     */
    @Override
    public FeeGroup findByFeeSlab(KVConfig feeSlab, KVConfig transportSlab, String name, Profile profile) {
         EntityManager em = getEntityManager();
        FeeGroup feeGrp = null;
        String queryString = "SELECT fg FROM FeeGroup fg WHERE  fg.name=:name AND  fg.profile=:profile";
        if(feeSlab!=null){
            queryString = queryString + " AND fg.feeSlab=:feeSlab";
        }
        if(transportSlab!=null){
            queryString = queryString + " AND fg.transportFeeSlab=:transportSlab";
        }
        Query q = em.createQuery(queryString);
        if(feeSlab!=null){
            q.setParameter("feeSlab", feeSlab);
        }
        if(transportSlab!=null){
            q.setParameter("transportSlab", transportSlab);
        }
        q.setParameter("name", name);
        q.setParameter("profile", profile);
       List<FeeGroup> feGrpList = q.getResultList();
        if(feGrpList!=null && feGrpList.size()>0){
            feeGrp   = feGrpList.get(0);
        }
        return feeGrp;
    }

    @Override
    public List<FeeGroup> findByReceiptFeeGrpName(String receiptFeeGrpName,Profile profile) {
         EntityManager em = getEntityManager();
        List<FeeGroup> feeGroupList = null;

        Query findNQ = em.createQuery("SELECT fg FROM FeeGroup fg WHERE  fg.receiptFeeGrpName=:receiptFeeGrpName AND  fg.profile=:profile");
        findNQ.setParameter("receiptFeeGrpName", receiptFeeGrpName);
        findNQ.setParameter("profile", profile);
        feeGroupList = findNQ.getResultList();
        return feeGroupList;
    }
 @Override
    public List<FeeGroup> findByReceiptFeeGrpName(String receiptFeeGrpName) {
         EntityManager em = getEntityManager();
        List<FeeGroup> feeGroupList = null;

        Query findNQ = em.createQuery("SELECT fg FROM FeeGroup fg WHERE  fg.receiptFeeGrpName=:receiptFeeGrpName");
        findNQ.setParameter("receiptFeeGrpName", receiptFeeGrpName);
        feeGroupList = findNQ.getResultList();
        return feeGroupList;
    }

    @Override
    public List<FeeGroup> findTransportFeeGroups(Profile profile) {
        EntityManager em = getEntityManager();
        List<FeeGroup> feeGroupList = null;

        Query findNQ = em.createQuery("SELECT fg FROM FeeGroup fg WHERE fg.transportFeeSlab IS NOT NULL AND fg.profile=:profile ORDER BY fg.name ");
        findNQ.setParameter("profile", profile);
        feeGroupList = findNQ.getResultList();
        return feeGroupList;
    }

    @Override
    public List<FeeGroup> findMaterialFeeGroups(Profile profile) {
        EntityManager em = getEntityManager();
        List<FeeGroup> feeGroupList = null;

        Query findNQ = em.createQuery("SELECT fg FROM FeeGroup fg WHERE fg.materialGroup IS NOT NULL AND fg.profile=:profile ORDER BY fg.name ");
        findNQ.setParameter("profile", profile);
        feeGroupList = findNQ.getResultList();
        return feeGroupList;
    }

   

 
}
