/*
 * Reads FeeStructure entities through the inherited EntityManager. It offers the list for one
 * Profile in full or paged form, ordered by fee id, a single row by primary key, a count over all
 * profiles, and the rows for one fee within a profile.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Fee;
import com.sysabex.sisadmin.entity.FeeStructure;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("feeStructureJpa")
public class FeeStructureJpaController extends JpaDao<Integer, FeeStructure> implements FeeStructureDao {

    @Override
    public List<FeeStructure> findFeeStructureEntities(Profile profile) {
        return findFeeStructureEntities(true, -1, -1,profile);
    }

    @Override
    public List<FeeStructure> findFeeStructureEntities(int maxResults, int firstResult, Profile profile) {
        return findFeeStructureEntities(false, maxResults, firstResult,profile);
    }

    /**
     * Paging needs non-negative values because JPA rejects negatives; for example, maxResults 5
     * with firstResult 0 returns the first five structures by fee id.
     */
    private List<FeeStructure> findFeeStructureEntities(boolean all, int maxResults, int firstResult,Profile profile) {
        EntityManager em = this.getEntityManager();
        Query q = em.createQuery("select object(o) from FeeStructure as o where o.profile=:profile order by o.fee.id");
        q.setParameter("profile",profile);
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public FeeStructure findFeeStructure(Integer id) {
        EntityManager em = this.getEntityManager();
        // em.find returns null when no row has this id.
        return em.find(FeeStructure.class, id);
    }

    public int getFeeStructureCount() {
        EntityManager em = this.getEntityManager();
        // Counts every structure regardless of profile and narrows the Long count with intValue.
        return ((Long) em.createQuery("select count(o) from FeeStructure as o").getSingleResult()).intValue();
    }

    @Override
    public List<FeeStructure> findFeeStructureOnFee(Fee fee,Profile profile) {
        EntityManager em = this.getEntityManager();
        // With no ORDER BY, the order of several structures for one fee is not fixed.
        Query q = em.createQuery("select object(o) from FeeStructure as o where o.fee=:fee and o.profile=:profile");
        q.setParameter("profile",profile);
        q.setParameter("fee",fee);
        return q.getResultList();
    }

}
