/*
 * Runs JPQL lookups for Fee entities through the EntityManager inherited from JpaDao, and nearly
 * all of them are scoped to one Profile. Profile lists come in full or paged form through one
 * private helper. Single-row lookups return the first match or null. findFeeNotInGroups builds its
 * result from a FeeAmount join query and the read-only profile list, removing the first from the
 * second. The class-level Spring @Transactional makes each public method call run inside a
 * transaction.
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
public class FeeJpaController extends JpaDao<Integer, Fee> implements FeeDao {

    @Override
    public List<Fee> findFeeEntities(Profile profile) {
        // The -1 values never reach the query, because all=true skips paging entirely.
        return findFeeEntities(true, -1, -1, profile);
    }

    @Override
    public List<Fee> findFeeEntities(int maxResults, int firstResult, Profile profile) {
        return findFeeEntities(false, maxResults, firstResult, profile);
    }

    /**
     * Paged calls need non-negative values, because JPA rejects a negative maxResults or
     * firstResult. For example, maxResults 10 with firstResult 20 returns the 21st to 30th fees in
     * name order.
     */
    private List<Fee> findFeeEntities(boolean all, int maxResults, int firstResult, Profile profile) {
        EntityManager em = this.getEntityManager();
        Query q = em.createQuery("select object(o) from Fee as o  WHERE o.profile=:profile order by o.name");
        q.setParameter("profile", profile);
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override

    public List<Fee> findReadOnlyFees(Profile profile) {
        EntityManager em = this.getEntityManager();
        Query q = em.createQuery("select object(o) from Fee as o  WHERE o.profile=:profile order by o.name");
        q.setParameter("profile", profile);
        // The EclipseLink read-only hint returns shared cached objects that are not tracked for
        // changes, so edits made to these fees are not saved through this EntityManager.
        q.setHint("eclipselink.read-only", "True");
        return q.getResultList();
    }

    @Override
    public int findFeeCountByProfile(Profile profile) {
        EntityManager em = this.getEntityManager();
        Query q = em.createQuery("select count(o) from Fee as o  WHERE o.profile=:profile");
        q.setParameter("profile", profile);
        // A JPQL count yields a Long, and intValue drops the high bits of any value past
        // Integer.MAX_VALUE.
        return ((Long) q.getSingleResult()).intValue();
    }

    @Override
    public List<Fee> findFeeByGroups(FeeGroup feeGroup) {
        EntityManager em = this.getEntityManager();
        // DISTINCT turns a fee with several FeeAmount rows in the same group into one entry, and
        // fees whose profile is null are left out.
        Query q = em.createQuery("SELECT DISTINCT fee FROM FeeAmount fm JOIN  fm.fee  fee  WHERE fee.profile IS NOT NULL AND fm.feeGrp=:feeGroup");
        q.setParameter("feeGroup", feeGroup);
        return q.getResultList();
    }

    @Override
    public List<Fee> findFeeNotInGroups(Profile profile) {
        EntityManager em = this.getEntityManager();
        // This query has no profile filter. It collects fees from any profile where both the
        // FeeAmount row and that row's group have customFee 'false'.
        Query q = em.createQuery("SELECT DISTINCT fee FROM FeeAmount fm JOIN  fm.fee  fee WHERE fm.customFee='false' AND fm.feeGrp.customFee='false' ");
        List<Fee> feesInGroups = q.getResultList();
        List<Fee> allFees = this.findReadOnlyFees(profile);
        // Subtracting leaves the profile's fees that appear in no such amount row; removeAll
        // matches elements by Fee equality and changes the list fetched on the line above.
        allFees.removeAll(feesInGroups);
        return allFees;
    }


    public Fee findFee(Integer id) {
        EntityManager em = this.getEntityManager();
        return em.find(Fee.class, id);
    }

    public int getFeeCount() {
        EntityManager em = this.getEntityManager();
        return ((Long) em.createQuery("select count(o) from Fee as o").getSingleResult()).intValue();
    }

    @Override
    public Fee findFeeByName(String feeName) {
        EntityManager em = this.getEntityManager();
        Fee fee = null;
        Query query = em.createQuery("select object(o) from Fee as o WHERE o.name=:feeName");
        query.setParameter("feeName", feeName);
        List<Fee> feList = query.getResultList();
        // With no ORDER BY, the database decides which of several same-named fees comes first, and
        // an empty result gives null.
        if (feList != null && feList.size() > 0) {
            fee = feList.get(0);
        }
        return fee;
    }

    @Override
    public Fee findFeeForNewYear(Integer id) {
        EntityManager em = this.getEntityManager();
        Fee fee = null;
        // Returns a fee whose prevId equals the given id, or null when no fee records that id.
        Query query = em.createQuery("select object(o) from Fee as o WHERE o.prevId=:prevId");
        query.setParameter("prevId", id);
        List<Fee> feList = query.getResultList();
        if (feList != null && feList.size() > 0) {
            fee = feList.get(0);
        }
        return fee;
    }

    @Override
    public List<Fee> findFeeNotOnProfile() {
        EntityManager em = this.getEntityManager();
        // Picks every fee that has any profile set, across all profiles, ordered by name.
        Query q = em.createQuery("select object(o) from Fee as o WHERE o.profile IS NOT NULL order by o.name");
        return q.getResultList();
    }

    @Override
    public Fee findFeeByName(String feeName, com.sysabex.sisadmin.entity.Profile profile) {
        EntityManager em = this.getEntityManager();
        Fee fee = null;
        Query query = em.createQuery("select object(o) from Fee as o WHERE o.name=:feeName and o.profile=:profile");
        query.setParameter("feeName", feeName);
        query.setParameter("profile", profile);
        List<Fee> feList = query.getResultList();
        if (feList != null && feList.size() > 0) {
            fee = feList.get(0);
        }
        return fee;
    }

    @Override
    public List<Fee> findRegularFee(Profile profile) {
        EntityManager em = this.getEntityManager();
        // Uses the same filter as the profile list but no ordering, so row order is not fixed.
        Query q = em.createQuery("select object(o) from Fee as o WHERE  o.profile=:profile  ");
        q.setParameter("profile", profile);
        return q.getResultList();
    }

    @Override
    public Fee findByMaterial(Material material, Profile profile) {
        EntityManager em = this.getEntityManager();
        Fee fee = null;
        Query query = em.createQuery("select object(o) from Fee as o WHERE o.material=:material and o.profile=:profile");
        query.setParameter("material", material);
        query.setParameter("profile", profile);
        List<Fee> feList = query.getResultList();
        if (feList != null && feList.size() > 0) {
            fee = feList.get(0);
        }
        return fee;
    }

    @Override
    public List<Fee> findAllMaterialFee(Profile profile) {
        EntityManager em = this.getEntityManager();
        // Keeps only the profile's fees that are linked to a material, in no fixed order.
        Query q = em.createQuery("select object(o) from Fee as o WHERE o.material IS NOT NULL and o.profile=:profile ");
        q.setParameter("profile", profile);
        return q.getResultList();
    }

}
