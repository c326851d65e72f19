/*
 * Implements StudentPreDao with JPQL queries over StudentPre. Every query except the count
 * requires deleted='false' and the given profile. Searches by admission or application number,
 * grade and section go through the preAdmission association, using joiningGrade and joiningSection
 * for the last two. The grade-based methods catch any exception, print it and return null, while
 * the other methods let JPA exceptions reach the caller. Methods run in a read-write Spring
 * transaction.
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

/**
 *
 * JPA implementation class for StudentPreDao interface
 */
@Transactional
@Repository(value = "studentPreJpa")
public class StudentPreJpaController extends JpaDao<Integer, StudentPre> implements StudentPreDao {

    Log log = LogFactory.getLog(StudentJpaController.class);

    public StudentPreJpaController() {
        super();
    }
    private Query findQuery = null;

  /**
    *
    * @return List
    */
    @Override
    public List<StudentPre> findStudentEntities(Profile profile) {
        // Returns all records of the profile ordered by first name. The -1 arguments are ignored
        // because all is true.
        return findStudentEntities(true, -1, -1, profile);
    }
    /**
    *
    * @param maxResults
    * @param firstResult
    * @return List
    */
    @Override
    public List<StudentPre> findStudentEntities(int maxResults, int firstResult, Profile profile) {
        // Returns one page: maxResults rows starting at the zero-based offset firstResult. For
        // example, (10, 0) gives the first ten records by first name.
        return findStudentEntities(false, maxResults, firstResult, profile);
    }

   /**
    *
    * @param all
    * @param maxResults
    * @param firstResult
    * @return
    */
    private List<StudentPre> findStudentEntities(boolean all, int maxResults, int firstResult, Profile profile) {
        List<StudentPre> list = null;
        EntityManager postManager = this.getEntityManager();
        Query findQuery = postManager.createQuery("select object(o) from StudentPre as o where o.deleted='false'  AND o.profile=:profile order by o.firstName");
        findQuery.setParameter("profile", profile);
        // Paging is skipped when all is true, so the -1 placeholders never reach setMaxResults or
        // setFirstResult, which reject negative numbers.
        if (!all) {
            findQuery.setMaxResults(maxResults);
            findQuery.setFirstResult(firstResult);
        }
        list = findQuery.getResultList();
        return list;
    }

    /**
     *
     * @param id
     * @return StudentPre
     */
    @Override
    public StudentPre findStudent(Integer id, Profile profile) {
        StudentPre student = null;

        EntityManager postManager = this.getEntityManager();

        Query findQuery = postManager.
                createQuery("select object(o) from StudentPre as o where o.deleted='false'AND o.profile=:profile AND o.id=:id");

        findQuery.setParameter("id", id);
        findQuery.setParameter("profile", profile);
        // getSingleResult throws NoResultException when no non-deleted record with this id exists
        // in the profile, so callers that may miss must catch it.
        student = (StudentPre) findQuery.getSingleResult();
        return student;
    }

    /**
     *
     * @return count
     */
    public int getStudentCount() {
        // Counts every StudentPre row with no deleted or profile condition, so the figure can
        // exceed what findStudentEntities returns. The JPQL count comes back as a Long and is
        // narrowed to int.
        return ((Long) getEntityManager().createQuery("select count(o) from StudentPre as o").getSingleResult()).intValue();
    }

    /**
     *
     * @param admNo
     * @return List
     */
    @Override
    public List<StudentPre> findStudent(String admNo, Profile profile) {
        List<StudentPre> list = null;
        EntityManager postManager = this.getEntityManager();
        Query findQuery = postManager.
                createQuery("select object(o) from StudentPre as o where o.deleted='false' AND o.profile=:profile AND o.preAdmission.admissionNumber LIKE :admissionNumber");
        // Substring match: admNo "7" becomes "%7%". The path through preAdmission is an inner
        // join, so records without a preAdmission never match.
        findQuery.setParameter("admissionNumber", "%" + admNo + "%");
        findQuery.setParameter("profile", profile);
        list = findQuery.getResultList();
        return list;
    }

    /**
     *
     * @param applicationNumber
     * @return List
     */
    @Override
    public List<StudentPre> findStudentByAppNo(String applicationNumber, Profile profile) {
        List<StudentPre> list = null;
        EntityManager postManager = this.getEntityManager();
        Query findQuery = postManager.
                createQuery("select object(o) from StudentPre as o where o.deleted='false'  AND o.profile=:profile AND o.preAdmission.applicationNumber LIKE :applicationNumber");
        // Matches the application number as a substring in the same way; for example "A1" becomes
        // "%A1%".
        findQuery.setParameter("applicationNumber", "%" + applicationNumber + "%");
        findQuery.setParameter("profile", profile);
        list = findQuery.getResultList();
        return list;
    }

    /**
     *
     * @param grade
     * @return List
     */
    @Override
    public List<StudentPre> findStudentByGrade(Grade grade, Profile profile) {
        EntityManager postManager = this.getEntityManager();
        List<StudentPre> list = null;
        try {
            // Keeps records whose joining grade matches and whose admissionStatusType is anything
            // other than ADMITTED, so admitted records drop out of this list.
            Query findQuery = postManager.createQuery("select object(o) from StudentPre as o where o.deleted='false'  AND o.profile=:profile AND o.preAdmission.joiningGrade=:joiningGrade AND o.admissionStatusType <>:admissionStatusType");
            findQuery.setParameter("profile", profile);
            findQuery.setParameter("admissionStatusType", AdmissionStatusType.ADMITTED);
            list = findQuery.setParameter("joiningGrade", grade).getResultList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     *
     * @param grade
     * @return List
     */
    @Override
    public List<StudentPre> findStudentByGradeSection(Grade grade, Section section, Profile profile) {
        EntityManager postManager = this.getEntityManager();
        List<StudentPre> list = null;
        // Without a section the call falls back to the grade-only query, which also excludes
        // ADMITTED records. With a section, the query below applies no status condition.
        if (section == null) {
            return this.findStudentByGrade(grade, profile);
        }
        try {
            Query findQuery = postManager.createQuery("select object(o) from StudentPre as o where o.deleted='false'  AND o.profile=:profile AND o.preAdmission.joiningGrade=:joiningGrade AND o.preAdmission.joiningSection=:joiningSection");
            findQuery.setParameter("profile", profile);
            findQuery.setParameter("joiningSection", section);
            list = findQuery.setParameter("joiningGrade", grade).getResultList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     *
     * @param grade
     * @return List
     */
    @Override
    public List<StudentPre> findPreStudentByGrade(Grade grade, Profile profile) {
        EntityManager postManager = this.getEntityManager();
        List<StudentPre> list = null;
        try {
            // Grade-only query with no status condition, so ADMITTED records are included, unlike
            // findStudentByGrade.
            Query findQuery = postManager.createQuery("select object(o) from StudentPre as o where o.deleted='false'  AND o.profile=:profile AND o.preAdmission.joiningGrade=:joiningGrade");
            findQuery.setParameter("profile", profile);
            list = findQuery.setParameter("joiningGrade", grade).getResultList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     *
     * @param admissionStatusType
     * @return List
     */
    @Override
    public List<StudentPre> findStudentAdmissionStatus(AdmissionStatusType admissionStatusType, Profile profile) {
        List<StudentPre> list = null;
        EntityManager postManager = this.getEntityManager();
        Query findQuery = postManager.
                createQuery("select object(o) from StudentPre as o where o.deleted='false' AND o.profile=:profile AND o.admissionStatusType=:admissionStatusType");
        // Exact match on the admission status within the profile. Unlike findStudentByGrade, this
        // can return ADMITTED records when that status is requested.
        findQuery.setParameter("admissionStatusType", admissionStatusType);
        findQuery.setParameter("profile", profile);
        list = findQuery.getResultList();
        return list;
    }
}
