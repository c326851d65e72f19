/*
 * Reads Student rows through JPA, almost always limited to one Profile and to students whose
 * deleted flag is the string 'false'. Each public method gets an EntityManager from the inherited
 * getEntityManager, builds a JPQL, named or native query, binds its parameters, and returns a
 * list, a single entity or a scalar. Most finders set the EclipseLink refresh hint, so returned
 * entities are reloaded from the database rows rather than served from the cache. Methods share no
 * state apart from the logger, and no call order is needed. Filters combine grade, section, fee or
 * transport slab, language subject, admission data and the inactiveStudent flag.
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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.persistence.config.HintValues;
import org.eclipse.persistence.config.QueryHints;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository(value = "studentJpa")
@Transactional
public class StudentJpaController extends JpaDao<Integer, Student> implements StudentDao {

    /**
     * Instance logger; findStudentParentEntities is the only method here that writes to it.
     */
    Log log = LogFactory.getLog(StudentJpaController.class);

    /**
     * Unpaged list: passes all=true, so the -1 limits are never applied to the query and every
     * matching row comes back.
     */
    @Override
    public List<Student> findStudentEntities(Profile profile) {
        return findStudentEntities(true, -1, -1,  profile);
    }

    /**
     * Paged list: passes all=false, so both limits are applied. Note the argument order,
     * maxResults before firstResult, which the private overload keeps.
     */
    @Override
    public List<Student> findStudentEntities(int maxResults, int firstResult,
            Profile profile) {
        return findStudentEntities(false, maxResults, firstResult,profile);
    }

    /**
     * Shared body of both findStudentEntities overloads: live students of the profile ordered by
     * first name. When all is false the page is cut from that ordering, so maxResults 10 with
     * firstResult 20 yields the 21st to 30th students by first name. The all flag keeps the -1
     * placeholders away from setMaxResults and setFirstResult, which JPA rejects when negative.
     */
    private List<Student> findStudentEntities(boolean all,
            int maxResults, int firstResult, Profile profile){
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Student as o where o.deleted='false'  AND  o.profile=:profile order by o.firstName");
        q.setParameter("profile", profile);
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    /**
     * Loads one live student by id within the profile, refreshed from the database.
     * getSingleResult throws NoResultException when the id is missing, deleted or belongs to
     * another profile, so callers must handle that rather than test for null.
     */
    @Override
    public Student findStudent(Integer id, Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Student as o where o.deleted='false' AND o.profile=:profile AND o.id=:id");
        q.setParameter("id", id);
        q.setParameter("profile", profile);
        q.setHint(QueryHints .REFRESH, HintValues.TRUE);
        return (Student) q.getSingleResult();
    }

    /**
     * Counts every Student row with no deleted or profile condition, so soft-deleted students and
     * those of all profiles are included. JPQL count returns a Long, narrowed here with intValue.
     */
    @Override
    public int getStudentCount() {
        EntityManager em = getEntityManager();
        return ((Long) em.createQuery("select count(o) from Student as o").getSingleResult()).intValue();
    }

    /**
     * Runs the named query Student.findByGrade with the profile and grade bound;
     * "eclipselink.refresh" set to "True" is the same refresh hint the other methods set through
     * QueryHints.REFRESH. The filters and ordering live in the named query's definition.
     */
    @Override
    public List<Student> findStudentByGrade(Grade grade, Profile profile) {
        EntityManager em = getEntityManager();
        List<Student> studentList = null;
        Query findQuery = em.createNamedQuery("Student.findByGrade");
        findQuery.setParameter("profile", profile);
        findQuery.setHint("eclipselink.refresh", "True");
        studentList = findQuery.setParameter("grade", grade).getResultList();
        return studentList;
    }

    /**
     * Same shape as findStudentByGrade but uses the named query
     * Student.findByGradeExcludeTcStudents, whose extra conditions are in that query's definition.
     */
    @Override
    public List<Student> findStudentByGradeExcludeTcStudents(Grade grade, Profile profile) {
        EntityManager em = getEntityManager();
        List<Student> studentList = null;
        Query findQuery = em.createNamedQuery("Student.findByGradeExcludeTcStudents");
        findQuery.setParameter("profile", profile);
        findQuery.setHint("eclipselink.refresh", "True");
        studentList = findQuery.setParameter("grade", grade).getResultList();
        return studentList;
    }

    @Override
    public List<Student> findStudentByGradeSection(Grade grade, Section section, Profile profile) {
        EntityManager em = getEntityManager();
        // A null section means the whole grade: the call falls back to findStudentByGrade, so the
        // section-based named query never receives a null parameter.
        if (section == null) {
            return findStudentByGrade(grade, profile);
        }
        List<Student> studentList = null;
        Query findQuery = em.createNamedQuery("Student.findByGradeSection");
        findQuery.setParameter("grade", grade);
        findQuery.setParameter("profile", profile);
        findQuery.setHint("eclipselink.refresh", "True");
        studentList = findQuery.setParameter("section", section).getResultList();
        return studentList;
    }

    /**
     * All students of the profile via the named query Student.findAll; only the profile is bound,
     * and any deleted or ordering filter is in the named query.
     */
    @Override
    public List<Student> findAllStudents(Profile profile) {
        EntityManager em = getEntityManager();
        List<Student> studentList = null;
        Query findQuery = em.createNamedQuery("Student.findAll");
        findQuery.setParameter("profile", profile);
        findQuery.setHint("eclipselink.refresh", "True");
        studentList = findQuery.getResultList();
        return studentList;
    }

    
    /**
     * The boolean chooses the set: true returns the inactive students of the grade and section,
     * false the active ones. Deleted students are excluded either way, and the list is ordered by
     * first name.
     */
    @Override
    public List<Student> findInactiveStudentByGradeSection(Grade grade, Section section, boolean inactiveStudent, Profile profile) {
        EntityManager em = getEntityManager();
        List<Student> studentList = null;
        Query findQuery = em.createQuery("SELECT st FROM Student st WHERE st.grade=:grade AND st.section=:section AND st.profile=:profile AND st.deleted='false' AND st.inactiveStudent=:inactiveStudent  ORDER BY st.firstName ASC");
        findQuery.setParameter("grade", grade);
        findQuery.setParameter("section", section);
        findQuery.setParameter("profile", profile);
        findQuery.setParameter("inactiveStudent", inactiveStudent);
        findQuery.setHint(QueryHints.REFRESH, HintValues .TRUE);
        studentList = findQuery.getResultList();
        return studentList;
    }
     
    /**
     * Grade-wide form of findInactiveStudentByGradeSection: no section condition, same boolean
     * choice, same first-name order.
     */
    @Override
    public List<Student> findInactiveStudentByGrade(Grade grade, boolean inactiveStudent, Profile profile) {
        EntityManager em = getEntityManager();
        List<Student> studentList = null;
        Query findQuery = em.createQuery("SELECT st FROM Student st WHERE st.grade=:grade  AND st.profile=:profile AND st.deleted='false' AND st.inactiveStudent=:inactiveStudent  ORDER BY st.firstName ASC");
        findQuery.setParameter("grade", grade);
        findQuery.setParameter("profile", profile);
        findQuery.setParameter("inactiveStudent", inactiveStudent);
        findQuery.setHint(QueryHints.REFRESH, HintValues .TRUE);
        studentList = findQuery.getResultList();
        return studentList;
    }
    
    @Override
    public List<Student> findStudentGradeHistoryGradeSection(Grade grade, Section section, Profile profile) {
        EntityManager em = getEntityManager();
        List<Student> studentList = null;
        // Students are found through their GradeHistory rows, so the grade, section and profile
        // tested are the history row's, not the student's current ones. No deleted filter applies
        // and there is no DISTINCT, so a student with two matching history rows appears twice.
        Query findNQ = em.createQuery("SELECT st FROM Student st,GradeHistory gh where st=gh.student AND gh.grade=:grade AND gh.section=:section AND gh.profile=:profile");
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("section", section);
        findNQ.setParameter("profile", profile);
        findNQ.setHint(QueryHints.REFRESH, HintValues.TRUE);
        studentList = findNQ.getResultList();
        return studentList;
    }

    
    /**
     * Runs the named query Student.findStudentByGradeSectionStudentId with grade, section, profile
     * and studentId bound. getSingleResult throws when no row or more than one row matches.
     */
    @Override
    public Student findStudentByGradeSectionStudentId(Grade grade, Section section, Integer studentId, Profile profile) {
        Student student = null;
        EntityManager em = getEntityManager();
        Query findQuery = em.createNamedQuery("Student.findStudentByGradeSectionStudentId");
        findQuery.setParameter("grade", grade);
        findQuery.setParameter("profile", profile);
        findQuery.setParameter("studentId", studentId);
        findQuery.setHint("eclipselink.refresh", "True");
        student = (Student) findQuery.setParameter("section", section).getSingleResult();
        return student;
    }

    @Override
    public List<Student> findStudent(String admissionNumber, Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Student as o where o.deleted='false' AND o.profile=:profile AND o.admissionMaster.admissionNumber LIKE :admissionNumber");
        // Contains match: the number is wrapped in % on both sides, so "12" finds "A12", "120" and
        // "312". A null argument becomes the text "null" through string concatenation. Navigating
        // admissionMaster forms an inner join, so students without an admission record are never
        // returned.
        q.setParameter("admissionNumber", "%" + admissionNumber + "%");
        q.setParameter("profile", profile);
        q.setHint(QueryHints .REFRESH, HintValues.TRUE);
        return q.getResultList();
    }

    /**
     * Same contains match as findStudent by admission number, applied to
     * admissionMaster.applicationNumber.
     */
    @Override
    public List<Student> findStudentByAppNo(String applicationNumber, Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Student as o where o.deleted='false' AND o.profile=:profile AND o.admissionMaster.applicationNumber LIKE :applicationNumber");
        q.setParameter("applicationNumber", "%" + applicationNumber + "%");
        q.setParameter("profile", profile);
        q.setHint(QueryHints .REFRESH, HintValues.TRUE);
        return q.getResultList();
    }
    /**
     * Contains match on the student's own studNumber field, with no join to the admission record.
     */
    @Override
    public List<Student> findStudentByStNo(String studentNumber, Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Student as o where o.deleted='false' AND o.profile=:profile AND o.studNumber LIKE :studentNumber");
        q.setParameter("studentNumber", "%" + studentNumber + "%");
        q.setParameter("profile", profile);
        q.setHint(QueryHints .REFRESH, HintValues .TRUE);
    return q.getResultList();
    }

    @Override
    public List<Object[]> findUpcomingBirthdays(Profile profile) {
        EntityManager em = getEntityManager();
        // Builds this year's and next year's dates from the month and day of DATEOFBIRTH and keeps
        // rows where either falls from today through today plus four days, both ends included by
        // BETWEEN. That is a five-day window: run on day 10 of a month, it matches birthdays on
        // days 10 to 14. Rows
        // come back as Object[] in select order: 0 first name, 1 last name, 2 date of birth, 3
        // grade name, 4 section name, 5 mobile number. The inner joins drop students with no grade
        // or section row. The native SQL uses DELETED=0 where the JPQL queries use 'false', and it
        // binds the profile id to positional parameter 1.
        Query q = em.createNativeQuery("SELECT FIRSTNAME, LASTNAME, DATEOFBIRTH, grade_name, section_name, MOBILENO "
                + "FROM students "
                + "JOIN grade ON(students.GRADE_id=grade.id) "
                + "JOIN section ON(students.SECTION_section_id=section.section_id) "
                + "WHERE (STR_TO_DATE(CONCAT_WS('-', YEAR (CURDATE()), MONTH(DATEOFBIRTH), DAY(DATEOFBIRTH)), '%Y-%m-%d') BETWEEN  CURDATE() AND ADDDATE(CURDATE(), INTERVAL 4 DAY) "
                + "OR STR_TO_DATE(CONCAT_WS('-', YEAR (CURDATE()) + 1, MONTH(DATEOFBIRTH), DAY(DATEOFBIRTH)), '%Y-%m-%d') BETWEEN  CURDATE() AND ADDDATE(CURDATE(), INTERVAL 4 DAY)) "
                + "AND DELETED=0 AND PROFILE_ID=? "
                + "ORDER BY MONTH(DATEOFBIRTH), DAY(DATEOFBIRTH) ");
                // The profile's id is bound positionally to the single ? in the native SQL, so a
                // null profile fails here with a NullPointerException before the query runs.
                q.setParameter(1, profile.getId());
        return (List<Object[]>) q.getResultList();
    }

    /**
     * Matches across all profiles and includes deleted students. Both arguments are LIKE patterns
     * used as given, so without % or _ they act as exact matches. Returns the first row of the
     * result, or null when nothing matches.
     */
    @Override
    public Student findStudentByMobileAdmissionNo(String mobileNo, String admissionNo) {
        Student student = null;
        EntityManager em = getEntityManager();
        Query findQuery = em.createQuery("SELECT object(o) FROM Student AS o WHERE o.address.mobileNo LIKE :mobileNo AND o.admissionMaster.admissionNumber LIKE :admissionNo ");
        findQuery.setParameter("mobileNo", mobileNo);
        findQuery.setParameter("admissionNo", admissionNo);
        List<Student> students = findQuery.getResultList();
        if (students != null && students.size() > 0) {
            student = students.get(0);
        }
        return student;
    }

    @Override
    public Student findStudentByMobileNo(String mobileNo) {
        Student student = null;
        EntityManager em = getEntityManager();
        // Exact match on the mobile number over all profiles, skipping deleted students. With
        // several matches the first row in database order is returned; with none, null.
        Query findQuery = em.createQuery("SELECT object(o) FROM Student AS o WHERE o.address.mobileNo = :mobileNo AND o.deleted='false'");
        findQuery.setParameter("mobileNo", mobileNo);
        List<Student> students = findQuery.getResultList();
        if (students != null && students.size() > 0) {
            student = students.get(0);
        }
        return student;
    }

    @Override
    public List<Student> findStudentByStName(String studentName, Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Student as o where o.deleted='false' AND o.profile=:profile AND o.firstName LIKE :studentName");
        // Prefix match: "Ra" finds "Ravi" and "Rahul". A % or _ inside the name acts as a
        // wildcard.
        q.setParameter("studentName", studentName + "%");
        q.setParameter("profile", profile);
        q.setHint(QueryHints .REFRESH, HintValues.TRUE);
        return q.getResultList();
    }

    @Override
    public List<Student> findStudentByFatherName(String fatherName, Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Student as o where o.deleted='false' AND o.profile=:profile AND o.fatherName LIKE :fatherName");
        // Prefix match on fatherName within the profile's live students, built in the same way as
        // the student-name search.
        q.setParameter("fatherName", fatherName + "%");
        q.setParameter("profile", profile);
        q.setHint(QueryHints .REFRESH, HintValues.TRUE);
        return q.getResultList();
    }

    @Override
    public List<Student> findStudentByMobileNo(String mobileNo, Profile profile) {
        EntityManager em = getEntityManager();
        // Unlike the single-argument findStudentByMobileNo, this overload is limited to the
        // profile, uses a prefix match instead of equality, and returns every match rather than
        // only the first.
        Query q = em.createQuery("select object(o) from Student as o where o.deleted='false' AND o.profile=:profile AND o.address.mobileNo LIKE :mobileNo");
        q.setParameter("mobileNo", mobileNo + "%");
        q.setParameter("profile", profile);
        q.setHint(QueryHints .REFRESH, HintValues.TRUE);
        return q.getResultList();
    }

    @Override
    public List<Student> findStudentDeleted(Profile profile) {
        EntityManager em = getEntityManager();
        // The only listing here that selects deleted='true', which makes it the view of
        // soft-deleted students for the profile.
        Query q = em.createQuery("select object(o) from Student as o where o.deleted='true' AND o.profile=:profile ");
        q.setParameter("profile", profile);
        q.setHint(QueryHints .REFRESH, HintValues.TRUE);
        return q.getResultList();
    }

    @Override
    public List<Student> findDiscontinuedStudent(Profile profile) {
        EntityManager em = getEntityManager();
        // Live students whose history record has discontinued set to 'true'. The path through
        // history is an inner join, so students without a history row are left out.
        Query q = em.createQuery("select object(o) from Student as o where o.deleted='false' AND o.history.discontinued='true' AND o.profile=:profile");
        q.setParameter("profile", profile);
        q.setHint(QueryHints .REFRESH, HintValues.TRUE);
        return q.getResultList();
    }

    @Override
    public List<Student> findStudentBySlabs(KVConfig slab, Profile profile) {
        EntityManager em = getEntityManager();
        // One slab is matched against five slab fields at once: fee, transport and the three
        // custom slabs. A student is returned if any of them equals the given KVConfig.
        Query q = em.createQuery("select object(o) from Student as o where o.deleted='false' AND o.profile=:profile AND (o.feeSlab=:slab OR o.transportSlab=:slab OR o.customFeeSlabs1=:slab OR o.customFeeSlabs3=:slab OR o.customFeeSlabs2=:slab)");
        q.setParameter("slab", slab);
        q.setParameter("profile", profile);
        q.setHint(QueryHints .REFRESH, HintValues.TRUE);
        return q.getResultList();
    }

    @Override
    public List<Student> findStudentBySlabsSlabType(KVConfig slab,KeyValueType keyValueType,Profile profile) {
        EntityManager em = getEntityManager();
        // Adds to findStudentBySlabs a condition on feeSlab.name, which must equal
        // keyValueType.toString(). Navigating feeSlab.name is an inner join, so students with no
        // fee slab are excluded even when the slab matches another field.
        Query q = em.createQuery("select object(o) from Student as o where o.deleted='false' AND o.profile=:profile AND o.feeSlab.name=:keyValueType AND (o.feeSlab=:slab OR o.transportSlab=:slab OR o.customFeeSlabs1=:slab OR o.customFeeSlabs3=:slab OR o.customFeeSlabs2=:slab)");
        q.setParameter("slab", slab);
        q.setParameter("keyValueType", keyValueType.toString());
        q.setParameter("profile", profile);
        q.setHint(QueryHints .REFRESH, HintValues.TRUE);
        return q.getResultList();
    }
    @Override
    public List<Student> findWithoutAdmissionStudentByGradeSection(Grade grade, Section section, Profile profile) {
        EntityManager em = getEntityManager();
        List<Student> studentList = null;
        // Admission numbers count as missing only when they equal one of four placeholder values:
        // a single space, 'NA', 'N/A' or 'NIL'. A null admission number matches none of these
        // equalities, and a student with no admission record is dropped by the join.
        Query findQuery = em.createQuery("SELECT st FROM Student st WHERE st.grade=:grade AND st.section=:section AND st.profile=:profile AND st.deleted='false' "
                + "AND (st.admissionMaster.admissionNumber =' ' OR st.admissionMaster.admissionNumber = 'NA' OR st.admissionMaster.admissionNumber = 'N/A' OR st.admissionMaster.admissionNumber = 'NIL') ORDER BY st.firstName ASC");
        findQuery.setParameter("grade", grade);
        findQuery.setParameter("profile", profile);
        findQuery.setHint(QueryHints.REFRESH, HintValues .TRUE);
        studentList = findQuery.setParameter("section", section).getResultList();
        return studentList;
    }

    @Override
    public List<Student> findWithoutAdmissionStudentEntities(Profile profile) {
        EntityManager em = getEntityManager();
        // Profile-wide form of the missing-admission query: same four placeholder values, no grade
        // or section condition, ordered by first name.
        Query q = em.createQuery("SELECT st FROM Student AS st WHERE st.deleted='false'  AND  st.profile=:profile AND (st.admissionMaster.admissionNumber =' ' OR st.admissionMaster.admissionNumber = 'NA' OR st.admissionMaster.admissionNumber = 'N/A' OR st.admissionMaster.admissionNumber = 'NIL') ORDER BY st.firstName");
        q.setParameter("profile", profile);
        q.setHint(QueryHints.REFRESH, HintValues.TRUE);
        return q.getResultList();
    }

    @Override
    public List<Student> fetchStudentLanguageByGrade(Grade grade, Profile profile) {
        EntityManager em = getEntityManager();
        List<Student> studentList = null;
        // Groups the grade's live students by demography.motherTongue while selecting the whole
        // entity, so the rows returned are the ones the database yields for each mother-tongue
        // group. Students with no demography row are dropped by the path join.
        Query findQuery = em.createQuery("SELECT st FROM Student st WHERE st.grade=:grade  AND st.profile=:profile AND st.deleted='false' GROUP BY st.demography.motherTongue");
        findQuery.setParameter("grade", grade);
        findQuery.setParameter("profile", profile);
        findQuery.setHint(QueryHints.REFRESH, HintValues .TRUE);
        studentList = findQuery.getResultList();
        return studentList;
    }

    @Override
    public List<Student> findStudentByGradeSection(Grade grade, Section section, KVConfig feeSlab, Profile profile) {
        EntityManager em = getEntityManager();
        List<Student> studentList = null;
        // Active students of one grade, section and fee slab, ordered by first name;
        // inactiveStudent must be 'false', as in the other slab finders below.
        Query findQuery = em.createQuery("SELECT st FROM Student st WHERE st.grade=:grade "
                + "AND st.section=:section AND st.feeSlab =:feeSlab AND st.profile=:profile AND st.deleted='false'  AND st.inactiveStudent='false' order by st.firstName");
        findQuery.setParameter("grade", grade);
        findQuery.setParameter("section", section);
        findQuery.setParameter("feeSlab", feeSlab);
        findQuery.setParameter("profile", profile);
        findQuery.setHint(QueryHints.REFRESH, HintValues.TRUE);
        studentList = findQuery.setParameter("section", section).getResultList();
        return studentList;
    }

    @Override
    public List<Student> findStudentByGradeSectionCust1Slab(Grade grade, Section section, KVConfig customSlab1, Profile profile) {
        EntityManager em = getEntityManager();
        List<Student> studentList = null;
        // Same filter with customFeeSlabs1 in place of feeSlab. This and the next three finders
        // set no ORDER BY, so row order is up to the database.
        Query findQuery = em.createQuery("SELECT st FROM Student st WHERE st.grade=:grade "
                + "AND st.section=:section AND st.customFeeSlabs1 =:customSlab1 AND st.profile=:profile AND st.deleted='false' AND st.inactiveStudent='false' ");
        findQuery.setParameter("grade", grade);
        findQuery.setParameter("section", section);
        findQuery.setParameter("customSlab1", customSlab1);
        findQuery.setParameter("profile", profile);
        findQuery.setHint(QueryHints.REFRESH, HintValues.TRUE);
        studentList = findQuery.setParameter("section", section).getResultList();
        return studentList;
    }

    @Override
    public List<Student> findStudentByGradeSectionCust3Slab(Grade grade, Section section, KVConfig customSlab3, Profile profile) {
        EntityManager em = getEntityManager();
        List<Student> studentList = null;
        // Same filter matching customFeeSlabs3.
        Query findQuery = em.createQuery("SELECT st FROM Student st WHERE st.grade=:grade "
                + "AND st.section=:section AND st.customFeeSlabs3 =:customSlab3 AND st.profile=:profile AND st.deleted='false' AND st.inactiveStudent='false' ");
        findQuery.setParameter("grade", grade);
        findQuery.setParameter("section", section);
        findQuery.setParameter("customSlab3", customSlab3);
        findQuery.setParameter("profile", profile);
        findQuery.setHint(QueryHints.REFRESH, HintValues.TRUE);
        studentList = findQuery.setParameter("section", section).getResultList();
        return studentList;
    }
    @Override
    public List<Student> findStudentByGradeSectionCust2Slab(Grade grade, Section section, KVConfig customSlab2, Profile profile) {
        EntityManager em = getEntityManager();
        List<Student> studentList = null;
        // Same filter matching customFeeSlabs2.
        Query findQuery = em.createQuery("SELECT st FROM Student st WHERE st.grade=:grade "
                + "AND st.section=:section AND st.customFeeSlabs2 =:customSlab2 AND st.profile=:profile AND st.deleted='false' AND st.inactiveStudent='false' ");
        findQuery.setParameter("grade", grade);
        findQuery.setParameter("section", section);
        findQuery.setParameter("customSlab2", customSlab2);
        findQuery.setParameter("profile", profile);
        findQuery.setHint(QueryHints.REFRESH, HintValues.TRUE);
        studentList = findQuery.setParameter("section", section).getResultList();
        return studentList;
    }

    @Override
    public List<Student> findStudentByGradeSectionTransportSlab(Grade grade, Section section, KVConfig transportSlab, Profile profile) {
        EntityManager em = getEntityManager();
        List<Student> studentList = null;
        // Same filter matching transportSlab.
        Query findQuery = em.createQuery("SELECT st FROM Student st WHERE st.grade=:grade "
                + "AND st.section=:section AND st.transportSlab =:transportSlab AND st.profile=:profile AND st.deleted='false' AND st.inactiveStudent='false' ");
        findQuery.setParameter("grade", grade);
        findQuery.setParameter("section", section);
        findQuery.setParameter("transportSlab", transportSlab);
        findQuery.setParameter("profile", profile);
        findQuery.setHint(QueryHints.REFRESH, HintValues.TRUE);
        studentList = findQuery.setParameter("section", section).getResultList();
        return studentList;
    }

    @Override
    public List<Student> findAllStudents(Grade grade, KVConfig feeSlab, Profile profile) {
        EntityManager em = getEntityManager();
        List<Student> studentList = null;
        // Grade-wide form of the fee-slab finder: active students of the grade holding the given
        // fee slab, with no section condition and no ordering.
        Query findQuery = em.createQuery("SELECT st FROM Student st WHERE  st.grade=:grade AND st.feeSlab =:feeSlab AND st.profile=:profile AND st.deleted='false' AND st.inactiveStudent='false' ");
        findQuery.setParameter("feeSlab", feeSlab);
        findQuery.setParameter("profile", profile);
        findQuery.setParameter("grade",grade);
        findQuery.setHint(QueryHints.REFRESH, HintValues.TRUE);
        studentList = findQuery.getResultList();
        return studentList;
    }

    @Override
    public List<Student> findCust1AllStudents(Grade grade, KVConfig customSlab1, Profile profile) {
        EntityManager em = getEntityManager();
        List<Student> studentList = null;
        // Grade-wide active students whose customFeeSlabs1 equals the given slab.
        Query findQuery = em.createQuery("SELECT st FROM Student st WHERE  st.grade=:grade AND st.customFeeSlabs1 =:customSlab1 AND st.profile=:profile AND st.deleted='false' AND st.inactiveStudent='false' ");
        findQuery.setParameter("customSlab1", customSlab1);
        findQuery.setParameter("profile", profile);
        findQuery.setParameter("grade",grade);
        findQuery.setHint(QueryHints.REFRESH, HintValues.TRUE);
        studentList = findQuery.getResultList();
        return studentList;
    }
    @Override
    public List<Student> findCust2AllStudents(Grade grade, KVConfig customSlab2, Profile profile) {
        EntityManager em = getEntityManager();
        List<Student> studentList = null;
        // Grade-wide active students whose customFeeSlabs2 equals the given slab.
        Query findQuery = em.createQuery("SELECT st FROM Student st WHERE  st.grade=:grade AND st.customFeeSlabs2 =:customSlab2 AND st.profile=:profile AND st.deleted='false' AND st.inactiveStudent='false' ");
        findQuery.setParameter("customSlab2", customSlab2);
        findQuery.setParameter("profile", profile);
        findQuery.setParameter("grade",grade);
        findQuery.setHint(QueryHints.REFRESH, HintValues.TRUE);
        studentList = findQuery.getResultList();
        return studentList;
    }

    @Override
    public List<Student> findTransportAllStudents(Grade grade, KVConfig transportSlab, Profile profile) {
        EntityManager em = getEntityManager();
        List<Student> studentList = null;
        // Grade-wide active students whose transportSlab equals the given slab.
        Query findQuery = em.createQuery("SELECT st FROM Student st WHERE  st.grade=:grade AND st.transportSlab =:transportSlab AND st.profile=:profile AND st.deleted='false' AND st.inactiveStudent='false' ");
        findQuery.setParameter("transportSlab", transportSlab);
        findQuery.setParameter("profile", profile);
        findQuery.setParameter("grade",grade);
        findQuery.setHint(QueryHints.REFRESH, HintValues.TRUE);
        studentList = findQuery.getResultList();
        return studentList;
    }
   
    @Override
    public String findDateToWord(Student student, java.util.Date dateOfBitrth) {
        EntityManager em = getEntityManager();
        // Calls the database function date_to_words on the DATEOFBIRTH stored in the students row
        // whose student_id is the student's id. getSingleResult throws when no such row exists,
        // and toString throws when the function returns NULL.
        Query q = em.createNativeQuery("SELECT date_to_words(DATEOFBIRTH) FROM students WHERE student_id=?");
        q.setParameter(1, student.getId());
        return q.getSingleResult().toString();

    }

    /**
     * Inactive students of the profile, ordered by grade name.
     *
     * @param profile
     */
    @Override
    public List<Student> findInactiveStudent(Profile profile) {
        EntityManager em = getEntityManager();
        List<Student> studentList = null;
        // Ordering by st.grade.name joins to the grade, so inactive students without a grade are
        // not in the list.
        Query findQuery = em.createQuery("SELECT st FROM Student st WHERE  st.profile=:profile AND st.deleted='false' AND st.inactiveStudent='true'  ORDER BY st.grade.name ASC");
        findQuery.setParameter("profile", profile);
        findQuery.setHint(QueryHints.REFRESH, HintValues.TRUE);
        studentList = findQuery.getResultList();
        return studentList;
    }

    /**
     * Same conditions as findStudent(Integer, Profile): a live student by id within the profile,
     * refreshed, with getSingleResult throwing when no row matches.
     */
    @Override
    public Student findStudentOnUnique( Integer studId, Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Student  o  where o.deleted='false' AND  o.id=:studId  AND o.profile=:profile");
        q.setParameter("profile", profile);
        q.setParameter("studId", studId);
        q.setHint(QueryHints.REFRESH, HintValues .TRUE);
        return (Student) q.getSingleResult();
    }

    @Override
    public List<Student> findStudentByGradeSection(Grade grade, KVConfig feeSlab, Profile profile) {
        EntityManager em = getEntityManager();
        List<Student> studentList = null;
        // Despite its name, this overload has no section condition: active students of the grade
        // holding the given fee slab, with no ordering.
        Query findQuery = em.createQuery("SELECT st FROM Student st  WHERE st.grade=:grade  AND st.feeSlab =:feeSlab AND  st.profile=:profile AND st.deleted='false'  AND st.inactiveStudent='false' ");
        findQuery.setParameter("grade", grade);
        findQuery.setParameter("feeSlab", feeSlab);
        findQuery.setParameter("profile", profile);
        findQuery.setHint(QueryHints.REFRESH, HintValues.TRUE);
        studentList = findQuery.getResultList();
        return studentList;
    }

    @Override
    public Student findStudentFeepayment(Integer studentId, Profile profile) {
        EntityManager em = getEntityManager();
        // Same single-student lookup by id and profile, again throwing from getSingleResult when
        // nothing matches.
        Query q = em.createQuery("select object(o) from Student  o where o.deleted='false' AND o.id=:studentId  AND o.profile=:profile");
        q.setParameter("profile", profile);
        q.setParameter("studentId", studentId);
        q.setHint(QueryHints .REFRESH, HintValues .TRUE);
        return (Student) q.getSingleResult();
    }

    @Override
    public List<Student> findStudentByGradeForCount(Grade grade, Profile profile) {

        EntityManager em = getEntityManager();
        List<Student> studentList = null;
        // Named query Student.findByGradeForCount with grade and profile bound; the caller counts
        // the returned list, so it receives full entities rather than a number.
        Query findQuery = em.createNamedQuery("Student.findByGradeForCount");
        findQuery.setParameter("profile", profile);
        findQuery.setHint("eclipselink.refresh", "True");
        studentList = findQuery.setParameter("grade", grade).getResultList();
        return studentList;
    }

    @Override
    public List<Student> findStudentByGradeSectionFirstLang(Grade grade, Section section, Subject subject, Profile profile) {
        EntityManager em = getEntityManager();
        List<Student> studentList = null;
        // Active students of a grade and section whose firstLang is the given subject. The next
        // eight methods repeat this query with secondLang through ninthLang; only the language
        // field differs.
        Query findQuery = em.createQuery("SELECT object(o) FROM Student AS o  WHERE  o.section=:section AND o.grade=:grade  and o.profile=:profile and o.firstLang=:subject AND o.deleted='false' AND o.inactiveStudent='false'");
        findQuery.setParameter("grade", grade);
        findQuery.setParameter("subject", subject);
        findQuery.setParameter("profile", profile);
        findQuery.setHint(QueryHints .REFRESH, HintValues .TRUE);
        studentList = findQuery.setParameter("section", section).getResultList();
        return studentList;
    }

    @Override
    public List<Student> findStudentByGradeSectionSecondLang(Grade grade, Section section, Subject subject, Profile profile) {
        EntityManager em = getEntityManager();
        List<Student> studentList = null;
        // Second-language form: matches secondLang.
        Query findQuery = em.createQuery("SELECT object(o) FROM Student AS o  WHERE  o.section=:section AND o.grade=:grade  and o.profile=:profile and o.secondLang=:subject AND o.deleted='false' AND o.inactiveStudent='false'");
        findQuery.setParameter("grade", grade);
        findQuery.setParameter("subject", subject);
        findQuery.setParameter("profile", profile);
        findQuery.setHint(QueryHints .REFRESH, HintValues.TRUE);
        studentList = findQuery.setParameter("section", section).getResultList();
        return studentList;
    }

    @Override
    public List<Student> findStudentByGradeSectionThirdLang(Grade grade, Section section, Subject subject, Profile profile) {
        EntityManager em = getEntityManager();
        List<Student> studentList = null;
        // Third-language form: matches thirdLang.
        Query findQuery = em.createQuery("SELECT object(o) FROM Student AS o  WHERE  o.section=:section AND o.grade=:grade  and o.profile=:profile and o.thirdLang=:subject AND o.deleted='false' AND o.inactiveStudent='false'");
        findQuery.setParameter("grade", grade);
        findQuery.setParameter("subject", subject);
        findQuery.setParameter("profile", profile);
        findQuery.setHint(QueryHints.REFRESH, HintValues.TRUE);
        studentList = findQuery.setParameter("section", section).getResultList();
        return studentList;
    }
    
    @Override
    public List<Student> findStudentByGradeSectionFourthLang(Grade grade, Section section, Subject subject, Profile profile) {
        EntityManager em = getEntityManager();
        List<Student> studentList = null;
        // Fourth-language form: matches fourthLang. The JPQL is built from concatenated literals
        // but filters the same way.
        Query findQuery = em.createQuery("SELECT object(o) FROM Student AS o WHERE o.section = :section AND o.grade = :grade "
                + "AND o.profile = :profile AND " + "o.fourthLang = :subject AND o.deleted = 'false' AND o.inactiveStudent = 'false'");
        findQuery.setParameter("grade", grade);
        findQuery.setParameter("subject", subject);
        findQuery.setParameter("profile", profile);
        findQuery.setHint(QueryHints.REFRESH, HintValues.TRUE);
        studentList = findQuery.setParameter("section", section).getResultList();
        return studentList;
    }
    @Override
    public List<Student> findStudentByGradeSectionFifthLang(Grade grade, Section section, Subject subject, Profile profile) {
        EntityManager em = getEntityManager();
        List<Student> studentList = null;
        // Fifth-language form: matches fifthLang.
        Query findQuery = em.createQuery("SELECT object(o) FROM Student AS o WHERE o.section = :section AND o.grade = :grade "
                + "AND o.profile = :profile AND " + "o.fifthLang = :subject AND o.deleted = 'false' AND o.inactiveStudent = 'false'");
        findQuery.setParameter("grade", grade);
        findQuery.setParameter("subject", subject);
        findQuery.setParameter("profile", profile);
        findQuery.setHint(QueryHints.REFRESH, HintValues.TRUE);
        studentList = findQuery.setParameter("section", section).getResultList();
        return studentList;
    }
    @Override
    public List<Student> findStudentByGradeSectionSixthLang(Grade grade, Section section, Subject subject, Profile profile) {
        EntityManager em = getEntityManager();
        List<Student> studentList = null;
        // Sixth-language form: matches sixthLang.
        Query findQuery = em.createQuery("SELECT object(o) FROM Student AS o WHERE o.section = :section AND o.grade = :grade "
                + "AND o.profile = :profile AND " + "o.sixthLang = :subject AND o.deleted = 'false' AND o.inactiveStudent = 'false'");
        findQuery.setParameter("grade", grade);
        findQuery.setParameter("subject", subject);
        findQuery.setParameter("profile", profile);
        findQuery.setHint(QueryHints.REFRESH, HintValues.TRUE);
        studentList = findQuery.setParameter("section", section).getResultList();
        return studentList;
    }
    @Override
    public List<Student> findStudentByGradeSectionSeventhLang(Grade grade, Section section, Subject subject, Profile profile) {
        EntityManager em = getEntityManager();
        List<Student> studentList = null;
        // Seventh-language form: matches seventhLang.
        Query findQuery = em.createQuery("SELECT object(o) FROM Student AS o WHERE o.section = :section AND o.grade = :grade "
                + "AND o.profile = :profile AND " + "o.seventhLang = :subject AND o.deleted = 'false' AND o.inactiveStudent = 'false'");
        findQuery.setParameter("grade", grade);
        findQuery.setParameter("subject", subject);
        findQuery.setParameter("profile", profile);
        findQuery.setHint(QueryHints.REFRESH, HintValues.TRUE);
        studentList = findQuery.setParameter("section", section).getResultList();
        return studentList;
    }
    @Override
    public List<Student> findStudentByGradeSectionEighthLang(Grade grade, Section section, Subject subject, Profile profile) {
        EntityManager em = getEntityManager();
        List<Student> studentList = null;
        // Eighth-language form: matches eighthLang.
        Query findQuery = em.createQuery("SELECT object(o) FROM Student AS o WHERE o.section = :section AND o.grade = :grade "
                + "AND o.profile = :profile AND " + "o.eighthLang = :subject AND o.deleted = 'false' AND o.inactiveStudent = 'false'");
        findQuery.setParameter("grade", grade);
        findQuery.setParameter("subject", subject);
        findQuery.setParameter("profile", profile);
        findQuery.setHint(QueryHints.REFRESH, HintValues.TRUE);
        studentList = findQuery.setParameter("section", section).getResultList();
        return studentList;
    }
    @Override
    public List<Student> findStudentByGradeSectionNinthLang(Grade grade, Section section, Subject subject, Profile profile) {
        EntityManager em = getEntityManager();
        List<Student> studentList = null;
        // Ninth-language form: matches ninthLang.
        Query findQuery = em.createQuery("SELECT object(o) FROM Student AS o WHERE o.section = :section AND o.grade = :grade "
                + "AND o.profile = :profile AND " + "o.ninthLang = :subject AND o.deleted = 'false' AND o.inactiveStudent = 'false'");
        findQuery.setParameter("grade", grade);
        findQuery.setParameter("subject", subject);
        findQuery.setParameter("profile", profile);
        findQuery.setHint(QueryHints.REFRESH, HintValues.TRUE);
        studentList = findQuery.setParameter("section", section).getResultList();
        return studentList;
    }
    
    
    @Override
    public Student findUniqueStudent(Grade grade, Section section, String fatherName, String firstName, Date dob, Profile profile) {
        Student student = null;
        EntityManager em = getEntityManager();
        // Duplicate check within the profile: names are LIKE patterns used as given, so they match
        // exactly unless they contain % or _, and dateOfBirth must be equal. Inactive students are
        // included. No refresh hint is set. The first match or null is returned, so several
        // matches are not reported.
        Query findQuery = em.createQuery("SELECT object(o) FROM Student AS o  WHERE  o.firstName LIKE :firstName AND o.fatherName LIKE :fatherName AND o.profile=:profile  AND o.section=:section AND o.grade=:grade  and o.dateOfBirth=:dob  AND o.deleted='false'");
        findQuery.setParameter("firstName", firstName);
        findQuery.setParameter("fatherName", fatherName);
        findQuery.setParameter("grade", grade);
        findQuery.setParameter("section", section);
        findQuery.setParameter("profile", profile);
        findQuery.setParameter("dob", dob);
        List<Student> students = findQuery.getResultList();
        if (students != null && students.size() > 0) {
            student = students.get(0);
        }
        return student;
    }
    
    @Override
    public Student findUniqueStudent(Grade grade, String firstName, Profile profile) {
        Student student = null;
        EntityManager em = getEntityManager();
        // Lighter duplicate check on first name and grade only, with no section and no date of
        // birth; returns the first live match in the profile or null.
        Query findQuery = em.createQuery("SELECT object(o) FROM Student AS o  WHERE  o.firstName LIKE :firstName AND o.profile=:profile AND o.grade=:grade  AND o.deleted='false'");
        findQuery.setParameter("firstName", firstName);
        findQuery.setParameter("grade", grade);
        findQuery.setParameter("profile", profile);
        List<Student> students = findQuery.getResultList();
        if (students != null && students.size() > 0) {
            student = students.get(0);
        }
        return student;
    }
    
    @Override
    public Student findUniqueAdmNo(String admNo, Profile profile) {
        Student student = null;
        EntityManager em = getEntityManager();
        // Finds a live student of the profile by admission number, used as a LIKE pattern without
        // added wildcards. Returns the first match or null rather than throwing, unlike the
        // getSingleResult lookups.
        Query findQuery = em.createQuery("SELECT object(o) FROM Student AS o  WHERE  o.admissionMaster.admissionNumber LIKE :admNo AND o.profile=:profile  AND o.deleted='false'");
        findQuery.setParameter("admNo", admNo);
        findQuery.setParameter("profile", profile);
        List<Student> students = findQuery.getResultList();
        if (students != null && students.size() > 0) {
            student = students.get(0);
        }
        return student;
    }
    
    @Override
    public Student findUniqueAdmNo(Grade grade, Section section, String admNo, Profile profile) {
        Student student = null;
        EntityManager em = getEntityManager();
        // Same admission-number check narrowed to one grade and section.
        Query findQuery = em.createQuery("SELECT object(o) FROM Student AS o  WHERE o.section=:section AND o.admissionMaster.admissionNumber LIKE :admissionNumber AND o.profile=:profile AND o.grade=:grade  AND o.deleted='false'");
        findQuery.setParameter("admissionNumber", admNo);
        findQuery.setParameter("grade", grade);
        findQuery.setParameter("profile", profile);
        findQuery.setParameter("section", section);
        List<Student> students = findQuery.getResultList();
        if (students != null && students.size() > 0) {
            student = students.get(0);
        }
        return student;
    }
    
    @Override
    public Student findLastStudent(Profile profile) {
        Student stud = null;
        EntityManager em = getEntityManager();
        // Sorting by id descending and taking one row from offset zero yields the live student
        // with the highest id in the profile, or null when the profile has none.
        Query q = em.createQuery("SELECT object(o) FROM Student AS o  WHERE o.profile=:profile  AND o.deleted='false' order by o.id DESC");
        q.setFirstResult(0);
        q.setMaxResults(1);
        q.setParameter("profile", profile);
        List<Student> studList = q.getResultList();
        if (studList != null && studList.size() > 0) {
            stud = studList.get(0);
        }
        if (studList != null && studList.size() > 0) {
            stud = studList.get(0);
        }
        return stud;
    }

    @Override
    public List<Student> findStudentByGradeTransportSlab(Grade grade, KVConfig transportSlab, Profile profile) {
        EntityManager em = getEntityManager();
        List<Student> studentList = null;
        // Active students of a grade holding the given transport slab; the query matches that of
        // findTransportAllStudents.
        Query findQuery = em.createQuery("SELECT st FROM Student st  WHERE st.grade=:grade AND  st.transportSlab =:transportSlab AND st.profile=:profile AND st.deleted='false' AND st.inactiveStudent='false' ");
        findQuery.setParameter("grade", grade);
        findQuery.setParameter("transportSlab", transportSlab);
        findQuery.setParameter("profile", profile);
        findQuery.setHint(QueryHints.REFRESH, HintValues.TRUE);
        studentList = findQuery.getResultList();
        return studentList;
    }
    
    @Override
    public List<Student> findStudentsByTransportSlab(KVConfig transportSlab, Profile profile) {
        EntityManager em = getEntityManager();
        List<Student> studentList = null;
        // Profile-wide form: every active, non-deleted student on the given transport slab,
        // whatever the grade.
        Query findQuery = em.createQuery("SELECT st FROM Student st  WHERE st.transportSlab =:transportSlab AND st.profile=:profile AND st.deleted='false' AND st.inactiveStudent='false' ");
        findQuery.setParameter("transportSlab", transportSlab);
        findQuery.setParameter("profile", profile);
        findQuery.setHint(QueryHints.REFRESH, HintValues.TRUE);
        studentList = findQuery.getResultList();
        return studentList;
    }
   
    /**
     * List containing the inactive students of the given grade and section
     * @param grade
     * @param section
     * @param profile
     * @return 
     */
    @Override
    public List<Student> findInActiveStudentByGradeSection(Grade grade, Section section, Profile profile) {
        EntityManager em = getEntityManager();
        // Same result as calling findInactiveStudentByGradeSection with true, but without the
        // refresh hint.
        Query findQuery = em.createQuery("SELECT st FROM Student st WHERE st.grade=:grade AND st.section=:section AND st.deleted='false' AND st.profile = :profile AND st.inactiveStudent='true' ORDER BY st.firstName ASC");
        findQuery.setParameter("grade", grade);
        findQuery.setParameter("profile", profile);
        return findQuery.setParameter("section", section).getResultList();
    }

    @Override
    public List<Student> findInActiveStudentByGradeForCount(Grade grade, Profile profile) {
        EntityManager em = getEntityManager();
        // Inactive students of the whole grade, ordered by first name; callers count the returned
        // list. No refresh hint is set.
        Query findQuery = em.createQuery("SELECT st FROM Student st WHERE st.grade=:grade AND st.profile=:profile AND st.deleted='false' AND st.inactiveStudent='true'  ORDER BY st.firstName ASC");
        findQuery.setParameter("grade", grade);
        findQuery.setParameter("profile", profile);
        return findQuery.getResultList();
    }
    @Override
    public List<Student> findStudentParentEntities(Profile profile) {
        EntityManager em = getEntityManager();
        // Every live, active student of the profile, in no particular order.
        Query findQuery = em.createQuery("SELECT st FROM Student st WHERE st.deleted='false' AND st.profile = :profile AND st.inactiveStudent='false'  ");
        findQuery.setParameter("profile", profile);
        List<Student> studentList = null;
        // Any failure of getResultList is logged with its stack trace and then rethrown unchanged.
        // Only unchecked exceptions can arise there, so the catch of Exception can rethrow e
        // without widening the method's throws clause.
        try{
        studentList = findQuery.getResultList();
         }catch(Exception e){
             log.error("Unable to load student parent entities", e);
             throw e;
         }
        return studentList;
    }
}
