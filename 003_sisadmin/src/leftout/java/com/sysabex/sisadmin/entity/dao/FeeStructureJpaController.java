/*
 * Reads FeeStructure entities through the EntityManager supplied by JpaDao. Listing, paging and
 * per-fee lookups are all narrowed to one Profile. The two public list methods share one private
 * query builder, which applies paging only when asked. Every method runs inside a Spring
 * transaction because of the class-level annotation.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Fee;
import com.sysabex.sisadmin.entity.FeeStructure;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("feeStructureJpa")
public class FeeStructureJpaController extends JpaDao<Integer, FeeStructure> implements FeeStructureDao {

    @Override
    public List<FeeStructure> findFeeStructureEntities(Profile profile) {
        return findFeeStructureEntities(true, -1, -1, profile);
    }

    @Override
    public List<FeeStructure> findFeeStructureEntities(int maxResults, int firstResult, Profile profile) {
        return findFeeStructureEntities(false, maxResults, firstResult, profile);
    }

    /**
     * When all is true the -1 placeholders are never applied. When paging, the order by fee id
     * keeps page boundaries stable between calls; for example maxResults 10 and firstResult 20
     * returns the third page of ten.
     */
    private List<FeeStructure> findFeeStructureEntities(boolean all, int maxResults, int firstResult, Profile profile) {

            Query query = getEntityManager().createQuery("select object(o) from FeeStructure as o where o.profile=:profile order by o.fee.id");
            query.setParameter("profile", profile);
            if (!all) {
                query.setMaxResults(maxResults);
                query.setFirstResult(firstResult);
            }
            return query.getResultList();

    }

    @Override
    public FeeStructure findFeeStructure(Integer id) {

        return (FeeStructure) getEntityManager().find(FeeStructure.class, id);

    }

    /**
     * Counts every fee structure in the table without any profile filter, so it can exceed the
     * size of findFeeStructureEntities(profile).
     */
    public int getFeeStructureCount() {

        return ((Long) getEntityManager().createQuery("select count(o) from FeeStructure as o").getSingleResult()).intValue();

    }
    
    /**
     * Returns an empty list when the fee has no structure in this profile.
     */
    @Override
    public List<FeeStructure> findFeeStructureOnFee(Fee fee, Profile profile){
        Query qry = getEntityManager().createQuery("select object(o) from FeeStructure as o where o.fee=:fee and o.profile=:profile");
        qry.setParameter("profile", profile);
        qry.setParameter("fee", fee);
        return qry.getResultList();
    }

}
