/*
 * JPA repository for StudentPre records, read within one Profile. Every query except the count
 * skips rows whose deleted field is 'false' in string form, i.e. it keeps only those. Results can
 * be listed whole or by page, searched by partial admission or application number, filtered by
 * joining grade, section or admission status, or fetched singly by id or exact admission number.
 * The three grade-based lookups catch any exception, print it, and return null, so callers must
 * handle a null list. The single-record lookups use getSingleResult and so throw when nothing or
 * more than one row matches.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.StudentPre;
import com.sysabex.sisadmin.type.AdmissionStatusType;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository(value = "studentPreJpa")
public class StudentPreJpaController extends JpaDao<Integer, StudentPre> implements StudentPreDao {

    Log log = LogFactory.getLog(StudentJpaController.class);
    private Query findQuery = null;

    @Override
    public List<StudentPre> findStudentEntities(Profile profile) {
        // all=true makes the private method skip paging, so the -1 arguments are ignored.
        return findStudentEntities(true, -1, -1, profile);
    }

    @Override
    public List<StudentPre> findStudentEntities(int maxResults, int firstResult, Profile profile) {
        return findStudentEntities(false, maxResults, firstResult, profile);
    }

    @SuppressWarnings(value = "unchecked")
    private List<StudentPre> findStudentEntities(boolean all, int maxResults, int firstResult, Profile profile) {

        EntityManager em = getEntityManager();

        // Ordered by first name, so repeated paged calls walk the same alphabetical sequence.
        Query q = em.createQuery("select object(o) from StudentPre as o where o.deleted='false'  AND o.profile=:profile order by o.firstName");
        q.setParameter("profile", profile);


        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }

        return q.getResultList();
    }

    @Override
    public StudentPre findStudent(Integer id, Profile profile) {
        EntityManager em = getEntityManager();

        // getSingleResult throws NoResultException if the id belongs to a deleted record or
        // another profile, rather than returning null.
        Query q = em.createQuery("select object(o) from StudentPre as o where o.deleted='false'AND o.profile=:profile AND o.id=:id");
        q.setParameter("id", id);
        q.setParameter("profile", profile);
        return (StudentPre) q.getSingleResult();

    }

    public int getStudentCount() {

        EntityManager em = getEntityManager();

        // Counts every StudentPre row, including deleted ones and those of all profiles.
        return ((Long) em.createQuery("select count(o) from StudentPre as o").getSingleResult()).intValue();
    }

    @Override
    public List<StudentPre> findStudent(String admissionNumber, Profile profile) {

        EntityManager em = getEntityManager();

        Query q = em.createQuery("select object(o) from StudentPre as o where o.deleted='false' AND o.profile=:profile AND o.preAdmission.admissionNumber LIKE :admissionNumber");
        // Wrapping the input in % turns this into a substring match: "12" matches admission
        // numbers "A120" and "2012".
        q.setParameter("admissionNumber", "%" + admissionNumber + "%");
        q.setParameter("profile", profile);
        return q.getResultList();

    }

    @Override
    public List<StudentPre> findStudentByAppNo(String applicationNumber, Profile profile) {

        EntityManager em = getEntityManager();

        Query q = em.createQuery("select object(o) from StudentPre as o where o.deleted='false'  AND o.profile=:profile AND o.preAdmission.applicationNumber LIKE :applicationNumber");
        // Same substring matching as the admission-number search, applied to the application
        // number.
        q.setParameter("applicationNumber", "%" + applicationNumber + "%");
        q.setParameter("profile", profile);
        return q.getResultList();
    }

    @Override
    public List<StudentPre> findStudentByGrade(Grade grade, Profile profile) {
        EntityManager em = getEntityManager();
        List<StudentPre> studentList = null;
        try {
            // Leaves out records whose status is ADMITTED, so it returns every other status for
            // that joining grade.
            Query findQuery = em.createQuery("select object(o) from StudentPre as o where o.deleted='false'  AND o.profile=:profile AND o.preAdmission.joiningGrade=:joiningGrade AND o.admissionStatusType <>:admissionStatusType");
            findQuery.setParameter("profile", profile);
            findQuery.setParameter("admissionStatusType", AdmissionStatusType.ADMITTED);
            studentList = (List<StudentPre>) findQuery.setParameter("joiningGrade", grade).getResultList();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return studentList;
    }

    @Override
    public List<StudentPre> findStudentByGradeSection(Grade grade, Section section, Profile profile) {
        EntityManager em = getEntityManager();
        // With no section this falls back to findStudentByGrade, which also drops ADMITTED
        // records, while the section query below does not filter on status.
        if (section == null) {
            return findStudentByGrade(grade, profile);
        }
        List<StudentPre> studentList = null;
        try {
            Query findQuery = em.createQuery("select object(o) from StudentPre as o where o.deleted='false'  AND o.profile=:profile AND o.preAdmission.joiningGrade=:joiningGrade AND o.preAdmission.joiningSection=:joiningSection");
            findQuery.setParameter("profile", profile);
            findQuery.setParameter("joiningSection", section);
            studentList = (List<StudentPre>) findQuery.setParameter("joiningGrade", grade).getResultList();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return studentList;
    }

    @Override
    public List<StudentPre> findPreStudentByGrade(Grade grade, Profile profile) {
        EntityManager em = getEntityManager();

        List<StudentPre> studentList = null;
        try {
            // Same as findStudentByGrade but without the status filter, so admitted records are
            // included.
            Query findQuery = em.createQuery("select object(o) from StudentPre as o where o.deleted='false'  AND o.profile=:profile AND o.preAdmission.joiningGrade=:joiningGrade");
            findQuery.setParameter("profile", profile);
            studentList = (List<StudentPre>) findQuery.setParameter("joiningGrade", grade).getResultList();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return studentList;
    }

    @Override
    public List<StudentPre> findStudentAdmissionStatus(AdmissionStatusType admissionStatusType, Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from StudentPre as o where o.deleted='false' AND o.profile=:profile AND o.admissionStatusType=:admissionStatusType");
        q.setParameter("admissionStatusType", admissionStatusType);
        q.setParameter("profile", profile);
        return q.getResultList();

    }

    @Override
    public StudentPre findPreStudent(String admissionNumber, Profile profile) {
        EntityManager em = getEntityManager();

        // Exact match, unlike the LIKE search in findStudent(String, Profile); throws when no
        // record or more than one matches.
        Query q = em.createQuery("select object(o) from StudentPre as o where o.deleted='false'AND o.profile=:profile AND o.preAdmission.admissionNumber=:admissionNumber");
        q.setParameter("admissionNumber", admissionNumber);
        q.setParameter("profile", profile);
        return (StudentPre) q.getSingleResult();

    }
}
