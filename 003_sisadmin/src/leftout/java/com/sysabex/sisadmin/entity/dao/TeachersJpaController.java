/*
 * Reads Teachers rows for one Profile with JPQL. Each query combines the profile with filters on
 * the deleted and inactive flags, job type, service type, designation or transport slab. The two
 * public list overloads share one private helper, which adds paging only when asked. Most finders
 * set the EclipseLink refresh hint, so rows are reloaded from the database rather than the cache.
 * The class-level @Transactional makes each public method called on the Spring bean teachersJpa
 * run in a transaction.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Designation;
import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.type.JobType;
import com.sysabex.sisadmin.type.ServiceType;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("teachersJpa")
public class TeachersJpaController extends JpaDao<Integer, Teachers> implements TeachersDao {
    public TeachersJpaController() {
    }
    @Override
    public List<Teachers> findTeachersEntities(Profile profile) {
        // Passing all=true keeps the -1 placeholders out of setMaxResults and setFirstResult, so
        // this returns every non-deleted teacher of the profile.
        return findTeachersEntities(true, -1, -1,profile);
    }

    @Override
    public List<Teachers> findTeachersEntities(int maxResults, int firstResult,Profile profile) {
        // For example, maxResults 10 and firstResult 20 return the 21st to 30th teachers by
        // employeeId.
        return findTeachersEntities(false, maxResults, firstResult,profile);
    }

    private List<Teachers> findTeachersEntities(boolean all, int maxResults, int firstResult, Profile profile) {
        EntityManager em = getEntityManager();
        // Ordering by employeeId keeps page boundaries the same between calls.
        Query q = em.createQuery("select object(o) from Teachers as o where o.deleted='false' AND o.profile=:profile order by o.employeeId");
        q.setParameter("profile", profile);
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }
    @Override
    public Teachers findTeachers(Integer id) {
        // Primary-key lookup; EntityManager.find returns null when no row has this id, and it
        // applies no deleted or profile filter.
        return (Teachers)getEntityManager().find(Teachers.class, id);
    }
    @Override
    public Teachers findTeachersById(Integer id) {
        EntityManager em = getEntityManager();
        // Matches employeeId rather than the primary key, with no profile or deleted filter.
        Query q = em.createQuery("select object(o) from Teachers as o where o.employeeId=:id ");
        q.setParameter("id",id);
        q.setHint("eclipselink.refresh", "True");
       // getSingleResult throws NoResultException when no teacher has this employeeId, and
       // NonUniqueResultException when several do.
       return (Teachers)q.getSingleResult();
    }
    public int getTeachersCount(){
        // Counts every Teachers row, deleted ones and all profiles included; COUNT yields a Long,
        // which is narrowed to int here.
        return ((Long)getEntityManager().createQuery("select count(o) from Teachers as o").getSingleResult()).intValue();
    }

    @Override
    public List<Teachers> findTeachersByJobType(JobType jobType, Profile profile) {
        EntityManager em = getEntityManager();
        // There is no deleted or inactive filter, so inactive and deleted teachers of this job
        // type are included; the service-type and designation finders below behave the same way.
        Query q = em.createQuery("select object(o) from Teachers as o where o.jobType=:jobType AND o.profile=:profile");
        q.setParameter("jobType", jobType);
        q.setParameter("profile", profile);
        q.setHint("eclipselink.refresh", "True");
        return q.getResultList();
    }
    @Override
    public List<Teachers> findTeachersByServiceType(ServiceType serviceType, Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Teachers as o where o.serviceType=:serviceType AND o.profile=:profile");
        q.setParameter("serviceType", serviceType);
        q.setParameter("profile", profile);
        q.setHint("eclipselink.refresh", "True");
        return q.getResultList();
    }
    @Override
    public List<Teachers> findTeachersByDesignation(Designation designationType, Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Teachers as o where o.designationType=:designationType AND o.profile=:profile");
        q.setParameter("designationType", designationType);
        q.setParameter("profile", profile);
        q.setHint("eclipselink.refresh", "True");
        return q.getResultList();
    }

    @Override
    public List<Teachers> findTeachersByJobTypes(Profile profile) {
        EntityManager em = getEntityManager();
        // Keeps non-deleted teachers of the profile whose job type is none of NONTEACHING,
        // TRUSTIES and BOARDMEMBERS, which are bound below as jobType1 to jobType3.
        Query q = em.createQuery("select object(o) from Teachers as o where o.jobType!=:jobType1 AND o.jobType!=:jobType2 AND o.jobType!=:jobType3 AND o.profile=:profile AND o.deleted = 'false'");
        q.setParameter("profile", profile);
        q.setParameter("jobType1", JobType.NONTEACHING);
        q.setParameter("jobType2", JobType.TRUSTIES);
        q.setParameter("jobType3", JobType.BOARDMEMBERS);
        q.setHint("eclipselink.refresh", "True");
        return q.getResultList();
    }

    @Override
    public List<Teachers> findTeachersLeftJobByJobType(JobType jobType, Profile profile) {
        EntityManager em = getEntityManager();
        // Having left the job means inactive='true'; the deleted flag is not checked.
        Query q = em.createQuery("select object(o) from Teachers as o where o.jobType=:jobType AND o.inactive='true'  AND o.profile=:profile");
        q.setParameter("jobType", jobType);
        q.setParameter("profile", profile);
        q.setHint("eclipselink.refresh", "True");
        return q.getResultList();
    }

    @Override
    public List<Teachers> findTeachersLeftJob(Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Teachers as o where o.inactive='true' AND o.profile=:profile");
        q.setParameter("profile", profile);
        q.setHint("eclipselink.refresh", "True");
        return q.getResultList();
    }

    @Override
    public List<Teachers> findActiveTeachers(Profile profile) {
        EntityManager em = getEntityManager();
        // Both deleted and inactive must be 'false'.
        Query q = em.createQuery("select object(o) from Teachers as o where o.deleted='false' AND o.inactive='false' AND o.profile=:profile");
        q.setParameter("profile", profile);
        q.setHint("eclipselink.refresh", "True");
        return q.getResultList();
    }

    @Override
    public List<Teachers> findActiveTeachersByJobType(JobType jobType, Profile profile) {
        EntityManager em = getEntityManager();
        // Checks inactive and job type only; unlike findActiveTeachers, it does not test deleted.
        Query q = em.createQuery("select object(o) from Teachers as o where o.jobType=:jobType AND  o.inactive='false'  AND o.profile=:profile");
        q.setParameter("jobType", jobType);
        q.setParameter("profile", profile);
        q.setHint("eclipselink.refresh", "True");
        return q.getResultList();
    }
    @Override
    public List<Teachers> findStaffBySlabs(KVConfig transportSlab, Profile profile) {
        EntityManager em = getEntityManager();
        // Returns non-deleted, active teachers of the profile on the given transport slab, which
        // is bound as the parameter slab.
        Query q = em.createQuery("select object(o) from Teachers as o where o.deleted='false' AND  o.inactive='false'  AND o.profile=:profile AND o.transportSlab=:slab");
        q.setParameter("slab", transportSlab);
        q.setParameter("profile", profile);
        q.setHint("eclipselink.refresh", "True");
        return q.getResultList();
    }

}
