/*
 * Answers StudentDao and StudentInactiveDao lookups over Student rows limited to inactive
 * students, as the Spring repository bean studentInactiveJpa with read-only transactions. Each
 * implemented lookup builds a JPQL query on the EntityManager inherited from JpaDao. Every such
 * query keeps only rows whose deleted flag is 'false' and whose inactiveStudent flag is 'true'.
 * Most queries also bind the given Profile and then narrow the result by an id, grade, section or
 * text field. Text searches either wrap the input as a contains pattern or add only a trailing
 * wildcard. Four of them ask EclipseLink to refresh cached entities, so current database values
 * are returned.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Subject;
import com.sysabex.sisadmin.type.KeyValueType;

import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional(readOnly = true)
@Repository("studentInactiveJpa")
public class StudentInactiveJpa extends JpaDao<Integer, Student> implements StudentDao, StudentInactiveDao {

    /**
     * getSingleResult throws NoResultException when the id is not an undeleted inactive student,
     * and NonUniqueResultException if more than one row matches. Callers must therefore handle the
     * missing case themselves rather than test for null.
     */
    @Override
    public Student findStudent(Integer id, Profile profile) {
        EntityManager em = getEntityManager();
        Query q;
        q = em.createQuery("select object(o) from Student as o where o.deleted='false' AND o.inactiveStudent='true'  AND o.id=:id");
        q.setParameter("id", id);
        return (Student) q.getSingleResult();
    }

    /**
     * Contains match on the admission number of the linked admission record. Navigating
     * o.admissionMaster in the WHERE clause joins to that record, so a student without one cannot
     * match.
     */
    @Override
    public List<Student> findStudent(String admissionNumber, Profile profile) {
        EntityManager em = getEntityManager();
        Query q;
        q = em.createQuery("select object(o) from Student as o where o.deleted='false'  AND o.profile=:profile AND o.inactiveStudent='true' AND o.admissionMaster.admissionNumber LIKE :admissionNumber");
        q.setParameter("profile", profile);
        // The input is wrapped as %input%, so 12 becomes %12% and finds both 0123 and 2012.
        // StringBuilder.append writes a null input as the text null.
        q.setParameter("admissionNumber", new StringBuilder("%").append(admissionNumber).append("%").toString());
        return q.getResultList();
    }


    /**
     * Same contains match as the admission-number search, applied to the application number on the
     * same linked admission record.
     */
    @Override
    public List<Student> findStudentByAppNo(String applicationNumber, Profile profile) {
        EntityManager em = getEntityManager();
        Query q;
        q = em.createQuery("select object(o) from Student as o where o.deleted='false'  AND o.profile=:profile AND o.inactiveStudent='true' AND o.admissionMaster.applicationNumber LIKE :applicationNumber");
        q.setParameter("profile", profile);
        q.setParameter("applicationNumber", new StringBuilder("%").append(applicationNumber).append("%").toString());
        return q.getResultList();
    }

    /**
     * Contains match on the student's own studNumber field. Here the inactive condition comes
     * after the LIKE, which does not change the result because every condition is ANDed.
     */
    @Override
    public List<Student> findStudentByStNo(String studentNumber, Profile profile) {
        EntityManager em = getEntityManager();
        Query q;
        q = em.createQuery("select object(o) from Student as o where o.deleted='false' AND o.profile=:profile AND o.studNumber LIKE :studentNumber AND o.inactiveStudent='true'");
        q.setParameter("profile", profile);
        q.setParameter("studentNumber", new StringBuilder("%").append(studentNumber).append("%").toString());
        return q.getResultList();
    }

    /**
     * Unpaged listing of the profile's inactive students. all=true keeps the -1 placeholders from
     * reaching setMaxResults and setFirstResult.
     */
    @Override
    public List<Student> findStudentEntities(Profile profile) {
        return findStudentEntities(true, -1, -1, profile);
    }

    /**
     * Paged listing. With maxResults 25 and firstResult 50, the third page of 25 students in
     * first-name order is returned.
     */
    @Override
    public List<Student> findStudentEntities(int maxResults, int firstResult, Profile profile) {
        return findStudentEntities(false, maxResults, firstResult, profile);
    }

    /**
     * Results are sorted by firstName before paging is applied. Paging limits are set only when
     * all is false, because JPA rejects the negative placeholders used on the full path.
     */
    private List<Student> findStudentEntities(boolean all, int maxResults, int firstResult, Profile profile) {
        EntityManager em = getEntityManager();
        Query findQuery;
        findQuery = em.createQuery("select object(o) from Student as o where o.deleted='false'  AND o.profile= :profile AND o.inactiveStudent='true' order by o.firstName");
        if (!all) {
            findQuery.setMaxResults(maxResults);
            findQuery.setFirstResult(firstResult);
        }
        findQuery.setParameter("profile", profile);
        // EclipseLink hint that reloads the matching entities from the database instead of
        // returning cached copies, so changes to the flags or names are seen.
        findQuery.setHint("eclipselink.refresh", "True");
        return findQuery.getResultList();
    }

    /**
     * Inactive students of one grade within the profile, sorted by first name ascending. The grade
     * parameter is bound in the same chained call that runs the query.
     */
    @Override
    public List<Student> findStudentByGrade(Grade grade, Profile profile) {
        EntityManager em = getEntityManager();
        Query findQuery = em.createQuery("SELECT st FROM Student st WHERE st.grade=:grade AND st.deleted='false' AND st.profile = :profile AND  st.inactiveStudent='true' ORDER BY st.firstName ASC");
        findQuery.setParameter("profile", profile);
        return findQuery.setParameter("grade", grade).getResultList();
    }

    /**
     * Adds a section condition to the grade filter. All three named parameters must be bound
     * before the final chained getResultList call runs.
     */
    @Override
    public List<Student> findStudentByGradeSection(Grade grade, Section section, Profile profile) {
        EntityManager em = getEntityManager();

        Query findQuery = em.createQuery("SELECT st FROM Student st WHERE st.grade=:grade AND st.section=:section AND st.deleted='false' AND st.profile = :profile AND st.inactiveStudent='true' ORDER BY st.firstName ASC");
        findQuery.setParameter("grade", grade);
        findQuery.setParameter("profile", profile);
        return findQuery.setParameter("section", section).getResultList();
    }

    /**
     * Returns the inactive student with this id only if it also belongs to the given grade,
     * section and profile. Because getSingleResult throws when no row or several rows match, the
     * method either returns a match or throws; the null starting value is only a placeholder.
     */
    @Override
    public Student findStudentByGradeSectionStudentId(Grade grade, Section section, Integer studentId, Profile profile) {
        Student student = null;
        EntityManager em = getEntityManager();
        Query findQuery = em.createQuery("select object(o) from Student as o where o.deleted='false' AND o.grade=:grade AND o.section=:section AND o.id=:studentId AND o.profile = :profile AND o.inactiveStudent='true'");
        findQuery.setParameter("grade", grade);
        findQuery.setParameter("studentId", studentId);
        findQuery.setParameter("profile", profile);
        student = (Student) findQuery.setParameter("section", section).getSingleResult();

        return student;
    }

    @Override
    public List<Object[]> findUpcomingBirthdays(Profile profile) {
        return null;
    }

    /**
     * Contains match on firstName within the profile, with the refresh hint so the results reflect
     * current database values.
     */
    @Override
    public List<Student> findStudentByStName(String studentName, Profile profile) {
        EntityManager em = getEntityManager();
        Query q;
        q = em.createQuery("select object(o) from Student as o where o.deleted='false' AND o.profile=:profile AND o.inactiveStudent='true' AND o.firstName LIKE :studentName");
        q.setParameter("studentName", new StringBuilder("%").append(studentName).append("%").toString());
        q.setParameter("profile", profile);
        q.setHint("eclipselink.refresh", "True");
        return q.getResultList();
    }

    /**
     * Prefix match: only a trailing % is added, so Ra finds Ravi and Rajan but not a name with Ra
     * in the middle. String.valueOf turns a null name into the text null before the wildcard is
     * added.
     */
    @Override
    public List<Student> findStudentByFatherName(String fatherName, Profile profile) {
        EntityManager em = getEntityManager();
        Query q;
        q = em.createQuery("select object(o) from Student as o where o.deleted='false' AND o.profile=:profile AND o.inactiveStudent='true' AND o.fatherName LIKE :fatherName");
        q.setParameter("fatherName", new StringBuilder(String.valueOf(fatherName)).append("%").toString());
        q.setParameter("profile", profile);
        q.setHint("eclipselink.refresh", "True");
        return q.getResultList();
    }

    /**
     * Prefix match on the mobile number held in the student's linked address, reached through the
     * o.address path. An input of 98 becomes 98%, which matches 9876543210 but not 0098123456.
     */
    @Override
    public List<Student> findStudentByMobileNo(String mobileNo, Profile profile) {
        EntityManager em = getEntityManager();
        Query q;
        q = em.createQuery("select object(o) from Student as o where o.deleted='false' AND o.profile=:profile AND o.inactiveStudent='true' AND o.address.mobileNo LIKE :mobileNo");
        q.setParameter("mobileNo", new StringBuilder(String.valueOf(mobileNo)).append("%").toString());
        q.setParameter("profile", profile);
        q.setHint("eclipselink.refresh", "True");
        return q.getResultList();
    }

    @Override
    public Student findStudentByMobileAdmissionNo(String mobileNo, String admissionNo) {
        return null;
    }

    @Override
    public Student findStudentByMobileNo(String mobileNo) {
        EntityManager em = getEntityManager();
        Query q;
        q = em.createQuery("select object(o) from Student as o where o.deleted='false' AND o.inactiveStudent='true' AND o.address.mobileNo = :mobileNo");
        // Exact match over all profiles. The first inactive student found is returned, or null
        // when there is none.
        q.setParameter("mobileNo", mobileNo);
        List<Student> students = q.getResultList();
        // getResultList gives an empty list when nothing matches, so the size test is what selects
        // null. The query has no ORDER BY, so when several students share the number, the database
        // decides which one comes first.
        return (students != null && students.size() > 0) ? students.get(0) : null;
    }

    @Override
    public List<Student> findStudentDeleted(Profile profile) {
        return null;
    }

    @Override
    public List<Student> findStudentGradeHistoryGradeSection(Grade grade, Section section, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findInactiveStudentByGradeSection(Grade grade, Section section, boolean inactiveStudent, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findStudentBySlabs(KVConfig slab, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findStudentBySlabsSlabType(KVConfig slab, KeyValueType keyValueType, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findWithoutAdmissionStudentByGradeSection(Grade grade, Section section, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findWithoutAdmissionStudentEntities(Profile profile) {
        return null;
    }

    @Override
    public List<Student> fetchStudentLanguageByGrade(Grade grade, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findStudentByGradeSection(Grade grade, Section section, KVConfig feeSlab, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findAllStudents(Profile profile) {
        return null;
    }

    @Override
    public List<Student> findAllStudents(Grade grade, KVConfig feeSlab, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findStudentByGradeSectionCust1Slab(Grade grade, Section section, KVConfig customSlab1, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findStudentByGradeSectionCust2Slab(Grade grade, Section section, KVConfig customSlab2, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findCust1AllStudents(Grade grade, KVConfig customSlab1, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findCust2AllStudents(Grade grade, KVConfig customSlab2, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findInactiveStudentByGrade(Grade grade, boolean inactiveStudent, Profile profile) {
        return null;
    }

    @Override
    public String findDateToWord(Student student, Date dateOfBirth) {
        return null;
    }

    @Override
    public List<Student> findDiscontinuedStudent(Profile profile) {
        return null;
    }

    @Override
    public List<Student> findInactiveStudent(Profile profile) {
        return null;
    }

    @Override
    public List<Student> findStudentByGradeSectionTransportSlab(Grade grade, Section section, KVConfig transportSlab, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findTransportAllStudents(Grade grade, KVConfig transportSlab, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findStudentByGradeExcludeTcStudents(Grade grade, Profile profile) {
        return null;
    }

    @Override
    public Student findStudentOnUnique(Integer id, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findStudentByGradeSection(Grade grade, KVConfig feeSlab, Profile profile) {
        return null;
    }

    @Override
    public Student findStudentFeepayment(Integer studentId, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findStudentByGradeSectionCust3Slab(Grade grade, Section section, KVConfig customSlab3, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findStudentByGradeForCount(Grade grade, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findStudentByGradeSectionFirstLang(Grade grade, Section section, Subject subject, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findStudentByGradeSectionSecondLang(Grade grade, Section section, Subject subject, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findStudentByGradeSectionThirdLang(Grade grade, Section section, Subject subject, Profile profile) {
        return null;
    }

    @Override
    public Student findUniqueStudent(Grade grade, Section section, String fatherName, String firstName, Date dob, Profile profile) {
        return null;
    }

    @Override
    public Student findUniqueStudent(Grade grade, String firstName, Profile profile) {
        return null;
    }

    @Override
    public Student findUniqueAdmNo(String admNo, Profile profile) {
        return null;
    }

    @Override
    public Student findUniqueAdmNo(Grade grade, Section section, String admNo, Profile profile) {
        return null;
    }

    @Override
    public Student findLastStudent(Profile profile) {
        return null;
    }

    @Override
    public List<Student> findStudentByGradeTransportSlab(Grade grade, KVConfig transportSlab, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findStudentsByTransportSlab(KVConfig transportSlab, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findInActiveStudentByGradeSection(Grade grade, Section section, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findInActiveStudentByGradeForCount(Grade grade, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findStudentParentEntities(Profile profile) {
        return null;
    }

    @Override
    public int getStudentCount() {
        return 0;
    }

    @Override
    public List<Student> findStudentByGradeSectionFourthLang(Grade grade, Section section, Subject subject, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findStudentByGradeSectionFifthLang(Grade grade, Section section, Subject subject, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findStudentByGradeSectionSixthLang(Grade grade, Section section, Subject subject, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findStudentByGradeSectionSeventhLang(Grade grade, Section section, Subject subject, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findStudentByGradeSectionEighthLang(Grade grade, Section section, Subject subject, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findStudentByGradeSectionNinthLang(Grade grade, Section section, Subject subject, Profile profile) {
        return null;
    }

}
