/*
 * Serves Fee lookups for the rest of the program over the EntityManager from JpaDao, inside Spring
 * transactions. Most queries are narrowed by Profile. Some search across all profiles, including
 * the name, prevId and not-on-profile lookups, the material list and the fee-group join. The
 * single-entity finders run a list query and return the first row, or null when nothing matches,
 * so they never throw on missing or duplicate rows. findFeeNotInGroups builds its result by
 * combining a database query with the read-only profile list in memory.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Fee;
import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.Material;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("feeJpa")
public class FeeJpaController extends JpaDao<Integer, Fee> implements FeeDao{

    @Override
    public List<Fee> findFeeEntities(Profile profile) {
        return findFeeEntities(true, -1, -1, profile);
    }

    @Override
    public List<Fee> findFeeEntities(int maxResults, int firstResult, Profile profile) {
        return findFeeEntities(false, maxResults, firstResult, profile);
    }

    /**
     * Shared by both public list methods: when all is true the -1 arguments are ignored. Results
     * are ordered by name, so paging by maxResults and firstResult is repeatable.
     */
    private List<Fee> findFeeEntities(boolean all, int maxResults, int firstResult, Profile profile) {

            Query query = getEntityManager().createQuery("select object(o) from Fee as o  WHERE o.profile=:profile order by o.name");
            query.setParameter("profile", profile);
            if (!all) {
                query.setMaxResults(maxResults);
                query.setFirstResult(firstResult);
            }
            return query.getResultList();
    }
    
    /**
     * The EclipseLink read-only hint returns shared cached instances that are not tracked by the
     * persistence context, so changes made to these Fee objects are not saved.
     */
    @Override
    public List<Fee> findReadOnlyFees(Profile profile){
        Query query = getEntityManager().createQuery("select object(o) from Fee as o  WHERE o.profile=:profile order by o.name");
            query.setParameter("profile", profile);
            query.setHint("eclipselink.read-only", "True");
            return query.getResultList();
    }
    
    @Override
    public int findFeeCountByProfile(Profile profile){
        Query query =  getEntityManager().createQuery("select count(o) from Fee as o  WHERE o.profile=:profile");
        query.setParameter("profile", profile);
        return ((Long)query.getSingleResult()).intValue();
    }
    
    
    /**
     * Walks FeeAmount rows for the group and returns each linked fee once because of DISTINCT.
     * Fees whose profile is null are dropped, and no particular profile is required.
     */
    @Override
    public List<Fee> findFeeByGroups(FeeGroup feeGroup){
        Query query = getEntityManager().createQuery("SELECT DISTINCT fee FROM FeeAmount fm JOIN  fm.fee  fee  WHERE fee.profile IS NOT NULL AND fm.feeGrp=:feeGroup");
        query.setParameter("feeGroup", feeGroup);
        return  query.getResultList();
        
    }
    
    /**
     * Collects every fee that has a non-custom amount inside a non-custom group, across all
     * profiles. It then subtracts them from this profile's read-only fee list. For example, if the
     * profile has fees A, B and C and only A appears in such an amount, the result is B and C. The
     * removeAll call depends on Fee equality matching entities loaded by the two queries.
     */
    @Override
    public List<Fee> findFeeNotInGroups(Profile profile){
        Query query = getEntityManager().createQuery("SELECT DISTINCT fee FROM FeeAmount fm JOIN  fm.fee  fee WHERE fm.customFee='false' AND fm.feeGrp.customFee='false' ");
        List<Fee> fees =  query.getResultList();
        List<Fee> regFees = findReadOnlyFees(profile);
        regFees.removeAll(fees);
        return regFees;
        
    }

    public Fee findFee(Integer id) {
        return getEntityManager().find(Fee.class, id);
    }

    /**
     * Counts fees across all profiles, unlike findFeeCountByProfile.
     */
    public int getFeeCount() {

        return ((Long) getEntityManager().createQuery("select count(o) from Fee as o").getSingleResult()).intValue();

    }
    
    /**
     * Searches all profiles, so when two profiles share a fee name the returned fee is whichever
     * row the database lists first.
     */
    @Override
    public Fee findFeeByName(String name){
        EntityManager em = getEntityManager();
        Fee fee = null;
        Query qry = em.createQuery("select object(o) from Fee as o WHERE o.name=:feeName");
        qry.setParameter("feeName", name);
        List list = qry.getResultList();
        if(list != null && list.size() > 0){
            fee = (Fee)list.get(0);
        }
        return fee;
    }
    
    /**
     * Finds a fee whose prevId equals the given id, returning the first match or null.
     */
    @Override
    public Fee findFeeForNewYear(Integer prevId){
        EntityManager em = getEntityManager();
        Fee fee = null;
        Query qry = em.createQuery("select object(o) from Fee as o WHERE o.prevId=:prevId");
        qry.setParameter("prevId", prevId);
        List list = qry.getResultList();
        if(list != null && list.size() > 0){
            fee = (Fee)list.get(0);
        }
        return fee;
    }
    
    /**
     * Returns every fee that has a profile set, from any profile, sorted by name.
     */
    @Override
    public List<Fee> findFeeNotOnProfile(){
        Query qry =  getEntityManager().createQuery("select object(o) from Fee as o WHERE o.profile IS NOT NULL order by o.name");
        return qry.getResultList();
    }
    
    /**
     * The same first-match-or-null lookup as findFeeByName(String), but also narrowed to the given
     * profile.
     */
    @Override
    public Fee findFeeByName(String name, Profile profile){
        EntityManager em = getEntityManager();
        Fee fee = null;
        Query qry =  em.createQuery("select object(o) from Fee as o WHERE o.name=:feeName and o.profile=:profile");
        qry.setParameter("feeName", name);
        qry.setParameter("profile", profile);
        List list = qry.getResultList();
        if(list != null && list.size() > 0){
            fee = (Fee)list.get(0);
        }
        return fee;
    }
    
    /**
     * Returns the same set of fees as findFeeEntities(profile), but without ordering.
     */
    @Override
    public List<Fee> findRegularFee(Profile profile){
        Query qry =  getEntityManager().createQuery("select object(o) from Fee as o WHERE  o.profile=:profile  ");
        qry.setParameter("profile", profile);
        return qry.getResultList();
    }
    
    @Override
    public Fee findByMaterial(Material material, Profile profile){
        EntityManager em = getEntityManager();
        Fee fee = null;
        Query qry =  em.createQuery("select object(o) from Fee as o WHERE o.material=:material and o.profile=:profile");
        qry.setParameter("material", material);
        qry.setParameter("profile", profile);
        List list = qry.getResultList();
        if(list != null && list.size() > 0){
            fee = (Fee)list.get(0);
        }
        return fee;
    }
    
    /**
     * Returns every fee linked to a material across all profiles. The profile argument is not used
     * in the query.
     */
    @Override
    public List<Fee> findAllMaterialFee(Profile profile){
        Query qry =  getEntityManager().createQuery("select object(o) from Fee as o WHERE o.material IS NOT NULL  ");
        return qry.getResultList();
    }
}
