/*
 * Answers staff queries for the Teachers entity with JPQL on the JpaDao entity manager, plus one
 * native SQL query for birthdays. Most finders are limited to one Profile and combine it with the
 * string-valued flags deleted and inactive; some methods check only one of the two. The listing,
 * primary-key, count and birthday methods set no hint. Every other finder sets the EclipseLink
 * refresh hint, so its results are reloaded from the database.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Designation;
import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.type.JobType;
import com.sysabex.sisadmin.type.ServiceType;

import java.util.ArrayList;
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

    public List<Teachers> findTeachersEntities(Profile profile) {

        return findTeachersEntities(true, -1, -1, profile);
    }

    /**
     * Example: maxResults 20 and firstResult 40 return the third page of 20 non-deleted teachers,
     * in employeeId order. The public overload above passes all=true, so its -1 arguments are
     * ignored.
     */
    public List<Teachers> findTeachersEntities(int maxResults, int firstResult, Profile profile) {
        return findTeachersEntities(false, maxResults, firstResult, profile);
    }

    private List<Teachers> findTeachersEntities(boolean all, int maxResults, int firstResult, Profile profile) {
        EntityManager em = getEntityManager();

        // Deleted teachers are left out, and rows are sorted by employeeId, which gives pages a
        // defined order.
        Query q = em.createQuery("select object(o) from Teachers as o where o.deleted='false' AND o.profile=:profile order by o.employeeId");
        q.setParameter("profile", profile);

        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }

        return q.getResultList();

    }

    public Teachers findTeachers(Integer id) {
        EntityManager em = getEntityManager();
        return em.find(Teachers.class, id);
    }

    public Teachers findTeachersById(Integer id) {
        EntityManager em = getEntityManager();
        // Matches employeeId, not the primary key, and has no profile filter. getSingleResult
        // throws NoResultException when no teacher has this employeeId, and
        // NonUniqueResultException when several do, which can happen across profiles.
        Query q = em.createQuery("select object(o) from Teachers as o where o.employeeId=:id ");
        q.setParameter("id", id);
        q.setHint("eclipselink.refresh", "True");
        return (Teachers) q.getSingleResult();
    }

    public int getTeachersCount() {
        EntityManager em = getEntityManager();
        // Counts every Teachers row, including deleted ones and those of all profiles, so the
        // total can differ from the size of findTeachersEntities.
        return ((Long) em.createQuery("select count(o) from Teachers as o").getSingleResult()).intValue();
    }

    /**
     * There is no deleted or inactive filter here, so deleted and departed staff of this job type
     * are included.
     */
    public List<Teachers> findTeachersByJobType(JobType type, Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Teachers as o where o.jobType=:jobType AND o.profile=:profile");
        q.setParameter("jobType", type);
        q.setParameter("profile", profile);

        q.setHint("eclipselink.refresh", "True");
        return q.getResultList();
    }

    public List<Teachers> findTeachersByServiceType(ServiceType type, Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Teachers as o where o.serviceType=:serviceType AND o.profile=:profile");
        q.setParameter("serviceType", type);
        q.setParameter("profile", profile);
        q.setHint("eclipselink.refresh", "True");
        return q.getResultList();
    }

    public List<Teachers> findTeachersByDesignation(Designation designation, Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Teachers as o where o.designationType=:designationType AND o.profile=:profile");
        q.setParameter("designationType", designation);
        q.setParameter("profile", profile);
        q.setHint("eclipselink.refresh", "True");
        return q.getResultList();
    }

    public List<Teachers> findTeachersByJobTypes(Profile profile) {
        EntityManager em = getEntityManager();
        // Keeps non-deleted teachers whose jobType is none of NONTEACHING, TRUSTIES or
        // BOARDMEMBERS. Under SQL comparison rules, a null jobType fails every != test, so such
        // rows are left out too.
        Query q = em.createQuery("select object(o) from Teachers as o where o.jobType!=:jobType1 AND o.jobType!=:jobType2 AND o.jobType!=:jobType3 AND o.profile=:profile AND o.deleted = 'false'");
        q.setParameter("profile", profile);
        q.setParameter("jobType1", JobType.NONTEACHING);
        q.setParameter("jobType2", JobType.TRUSTIES);
        q.setParameter("jobType3", JobType.BOARDMEMBERS);
        q.setHint("eclipselink.refresh", "True");
        return q.getResultList();

    }

    public List<Teachers> findTeachersLeftJobByJobType(JobType type, Profile profile) {
        EntityManager em = getEntityManager();
        // Departed staff are those with inactive='true'. Deleted is not checked, so deleted rows
        // of this job type still appear.
        Query q = em.createQuery("select object(o) from Teachers as o where o.jobType=:jobType AND o.inactive='true'  AND o.profile=:profile");
        q.setParameter("jobType", type);
        q.setParameter("profile", profile);
        q.setHint("eclipselink.refresh", "True");
        return q.getResultList();

    }

    public List<Teachers> findTeachersLeftJob(Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Teachers as o where o.inactive='true' AND o.profile=:profile");
        q.setParameter("profile", profile);
        q.setHint("eclipselink.refresh", "True");
        return q.getResultList();

    }

    public List<Teachers> findActiveTeachers(Profile profile) {
        EntityManager em = getEntityManager();
        // Both flags must be 'false'. findActiveTeachersByJobType below checks only inactive, so
        // it can return deleted teachers that this method leaves out.
        Query q = em.createQuery("select object(o) from Teachers as o where o.deleted='false' AND o.inactive='false' AND o.profile=:profile");
        q.setParameter("profile", profile);
        q.setHint("eclipselink.refresh", "True");
        return q.getResultList();
    }

    public List<Teachers> findActiveTeachersByJobType(JobType type, Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Teachers as o where o.jobType=:jobType AND  o.inactive='false'  AND o.profile=:profile");
        q.setParameter("jobType", type);
        q.setParameter("profile", profile);
        q.setHint("eclipselink.refresh", "True");
        return q.getResultList();
    }

    public List<Teachers> findStaffBySlabs(KVConfig trSlab, Profile profile) {
        EntityManager em = getEntityManager();
        // Returns active, non-deleted staff of the profile whose transportSlab is the given
        // KVConfig entry.
        Query q = em.createQuery("select object(o) from Teachers as o where o.deleted='false' AND  o.inactive='false'  AND o.profile=:profile AND o.transportSlab=:slab");
        q.setParameter("slab", trSlab);
        q.setParameter("profile", profile);
        q.setHint("eclipselink.refresh", "True");
        return q.getResultList();
    }

    public List<Object[]> findUpcomingBirthdays(final Profile profile) {
        EntityManager em = getEntityManager();
        List<Object[]> teachersList = new ArrayList<Object[]>();
        // This native MySQL query rebuilds each birth date in the current year from its month and
        // day. It keeps rows where that date lies between today and today plus zero days, which
        // means birthdays falling today. Rows come back as Object[] holding the six selected
        // columns in order, and deletion is tested as DELETED=0 on the column.
        Query q = em.createNativeQuery("SELECT FIRSTNAME, LASTNAME,MOBILENO,FATHERNAME,MOTHERNAME,DATEOFBIRTH FROM teachers WHERE STR_TO_DATE(CONCAT_WS('-', YEAR (CURDATE()), MONTH(DATEOFBIRTH), DAY(DATEOFBIRTH)), '%Y-%m-%d') BETWEEN  CURDATE() AND ADDDATE(CURDATE(), INTERVAL 0 DAY) AND DELETED=0 AND PROFILE_ID=? ORDER BY MONTH(DATEOFBIRTH), DAY(DATEOFBIRTH) ");
        // The single positional parameter is the profile id, so a null profile throws here before
        // any query runs.
        q.setParameter(1, profile.getId());
        try {
            // If the query fails, the empty list created above is returned.
            teachersList = q.getResultList();
        } catch (Exception e) {
        }
        return teachersList;
    }
}
