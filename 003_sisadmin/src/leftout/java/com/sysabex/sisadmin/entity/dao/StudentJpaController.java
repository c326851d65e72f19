/*
 * Answers Student lookups for a Spring service layer by building JPQL or native SQL queries on an
 * EntityManager obtained from getEntityManager on each call. Nearly every query is scoped to one
 * Profile, and most keep only rows whose deleted flag is 'false'. Many set the EclipseLink REFRESH
 * hint so that returned entities are reloaded from the database rather than served as
 * already-managed copies. Single-student methods come in two styles: getSingleResult, which throws
 * when there are zero or several matches, and list-then-first, which returns null when nothing
 * matches. The class keeps no mutable state of its own beyond the logger.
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

@Transactional
@Repository("studentJpa")
public class StudentJpaController extends JpaDao<Integer, Student> implements StudentDao {

    Log log = LogFactory.getLog(StudentJpaController.class);

    /**
     * Unpaged variant: passes all=true so the helper never applies the -1 placeholders as limits.
     */
    @Override
    public List<Student> findStudentEntities(final Profile profile) {
		return findStudentEntities(true, -1, -1, profile);
    }

    /**
     * Paged variant: maxResults is the page size and firstResult the zero-based offset; with
     * maxResults 20 and firstResult 40 the third page of 20 students by first name comes back.
     */
    @Override
    public List<Student> findStudentEntities(int maxResults, int firstResult, final Profile profile) {
	return findStudentEntities(false, maxResults, firstResult, profile);
    }

    /**
     * Shared body of both public findStudentEntities overloads: non-deleted students of the
     * profile, ordered by first name.
     */
    private List<Student> findStudentEntities(boolean all, int maxResults, int firstResult, final Profile profile) {
	EntityManager em = getEntityManager();
	Query q = em.createQuery("select object(o) from Student as o where o.deleted='false'  AND  o.profile=:profile order by o.firstName");
    q.setParameter("profile", profile);
	// The limits are skipped when all is true because JPA rejects negative values in setMaxResults
	// and setFirstResult with IllegalArgumentException, and the unpaged caller passes -1.
	if (!all) {
	    q.setMaxResults(maxResults);
	    q.setFirstResult(firstResult);
	}
	return q.getResultList();
    }

    /**
     * Exactly one student must match, or getSingleResult throws: NoResultException when the id is
     * absent, soft-deleted or owned by another profile.
     */
    @Override
    public Student findStudent(Integer id, final Profile profile) {
	EntityManager em = getEntityManager();
	Query q = em.createQuery("select object(o) from Student as o where o.deleted='false' AND o.profile=:profile AND o.id=:id");
	q.setParameter("id", id);
        q.setParameter("profile", profile);
        // REFRESH makes EclipseLink overwrite any cached copy with the row's current state, so
        // edits made through another persistence context are visible.
        q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	return (Student) q.getSingleResult();
    }

    /**
     * Counts every Student row with no profile or deleted filter. JPQL COUNT yields a Long, which
     * is narrowed to int here.
     */
    public int getStudentCount() {
	EntityManager em = getEntityManager();
	Query q = em.createQuery("select count(o) from Student as o");
	return ((Long) q.getSingleResult()).intValue();
    }

    /**
     * The named query Student.findByGrade must declare both :profile and :grade. Setting a
     * parameter name that the query lacks throws IllegalArgumentException.
     */
    @Override
    public List<Student> findStudentByGrade(final Grade grade, final Profile profile) {
	EntityManager em = getEntityManager();
	Query q = null;
	q = em.createNamedQuery("Student.findByGrade");
        q.setParameter("profile", profile);
        q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	// setParameter returns the same Query, so the last binding and execution are chained.
	return q.setParameter("grade", grade).getResultList();
    }
    
    /**
     * Same binding contract as findStudentByGrade. Which students are left out is decided entirely
     * by the named query Student.findByGradeExcludeTcStudents.
     */
    @Override
    public List<Student> findStudentByGradeExcludeTcStudents(final Grade grade, final Profile profile) {
	EntityManager em = getEntityManager();
	Query q = null;
	q = em.createNamedQuery("Student.findByGradeExcludeTcStudents");
        q.setParameter("profile", profile);
        q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	return q.setParameter("grade", grade).getResultList();
    }

    @Override
    public List<Student> findStudentByGradeSection(final Grade grade, final Section section, final Profile profile) {
	EntityManager em = getEntityManager();
	Query q = null;
	// A null section falls back to the grade-only lookup, so callers can pass no section to list a
	// whole grade.
	if (section == null) {
	    return this.findStudentByGrade(grade, profile);
	} else {
	    q = em.createNamedQuery("Student.findByGradeSection");
	    q.setParameter("grade", grade);
        q.setParameter("profile", profile);
	    q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	    return q.setParameter("section", section).getResultList();
	}
    }

    @Override
    public List<Student> findAllStudents(final Profile profile) {
	EntityManager em = getEntityManager();
	Query q = null;
	q = em.createNamedQuery("Student.findAll");
        q.setParameter("profile", profile);
        q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	return q.getResultList();
    }

    /**
     * The inActive flag selects the side. true returns inactive students and false returns active
     * ones, always non-deleted and sorted by first name ascending.
     */
    @Override
    public List<Student> findInactiveStudentByGradeSection(final Grade grade, final Section section, final boolean inActive, final Profile profile) {
	EntityManager em = getEntityManager();
	Query q = null;
	q = em.createQuery("SELECT st FROM Student st WHERE st.grade=:grade AND st.section=:section AND st.profile=:profile AND st.deleted='false' AND st.inactiveStudent=:inactiveStudent  ORDER BY st.firstName ASC");
	q.setParameter("grade", grade);
	q.setParameter("section", section);
    q.setParameter("profile", profile);
	q.setParameter("inactiveStudent", inActive);
	q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	return q.getResultList();
    }

    /**
     * Grade-wide counterpart of the previous method, with the same active/inactive switch and
     * ordering.
     */
    @Override
    public List<Student> findInactiveStudentByGrade(final Grade grade, final boolean inActive, final Profile profile) {
	EntityManager em = getEntityManager();
	Query q = null;
	q = em.createQuery("SELECT st FROM Student st WHERE st.grade=:grade  AND st.profile=:profile AND st.deleted='false' AND st.inactiveStudent=:inactiveStudent  ORDER BY st.firstName ASC");
	q.setParameter("grade", grade);
    q.setParameter("profile", profile);
	q.setParameter("inactiveStudent", inActive);
	q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	return q.getResultList();
    }

    /**
     * This method is used to find students from grade history based on section
     * and grade.
     * 
     * @param grade
     * @param section
     * @return 
     */
    @Override
    public List<Student> findStudentGradeHistoryGradeSection(final Grade grade, final Section section, final Profile profile) {
	EntityManager em = getEntityManager();
	Query q = null;
	// Theta join: each GradeHistory row matching grade, section and profile yields its student.
	// Without DISTINCT, a student with two such history rows appears twice. Profile is checked on
	// the history row, and the student's deleted flag is not tested.
	q = em.createQuery("SELECT st FROM Student st,GradeHistory gh where st=gh.student AND gh.grade=:grade AND gh.section=:section AND gh.profile=:profile");
	q.setParameter("grade", grade);
	q.setParameter("section", section);
    q.setParameter("profile", profile);
	q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	return q.getResultList();
    }

    /**
     * This method is used for finding student using StudentId, Grade, Section.
     * 
     * @param grade
     * @param section
     * @param studentId
     * @return 
     */
    @Override
    public Student findStudentByGradeSectionStudentId(final Grade grade, final Section section, final Integer studentId, final Profile profile) {
	// getSingleResult throws NoResultException or NonUniqueResultException unless exactly one
	// student matches all four values.
	EntityManager em = getEntityManager();
	Query q = null;
	q = em.createNamedQuery("Student.findStudentByGradeSectionStudentId");
	q.setParameter("grade", grade);
    q.setParameter("profile", profile);
	q.setParameter("studentId", studentId);
	q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	return (Student) q.setParameter("section", section).getSingleResult();
    }

    /**
     * This method is used to find Student from admission number.
     * 
     * @param admissionNumber
     * @return List<Student>
     */
    @Override
    public List<Student> findStudent(String admissionNumber, final Profile profile) {
	// Substring match: the number is wrapped in % on both sides, so "12" matches "A120" and "312".
	// Path navigation through admissionMaster is an inner join, so students without one never
	// match.
	EntityManager em = getEntityManager();
	Query q = null;
	q = em.createQuery("select object(o) from Student as o where o.deleted='false' AND o.profile=:profile AND o.admissionMaster.admissionNumber LIKE :admissionNumber");
	q.setParameter("admissionNumber", "%" + admissionNumber + "%");
    q.setParameter("profile", profile);
	q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	return q.getResultList();
    }

    /**
     * This method is used to find Student from application number.
     * 
     * @param applicationNumber
     * @return List<Student>
     */
    @Override
    public List<Student> findStudentByAppNo(String applicationNumber, final Profile profile) {

	// Same substring matching as the admission-number search, applied to
	// admissionMaster.applicationNumber.
	EntityManager em = getEntityManager();
	Query q = null;
	q = em.createQuery("select object(o) from Student as o where o.deleted='false' AND o.profile=:profile AND o.admissionMaster.applicationNumber LIKE :applicationNumber");
	q.setParameter("applicationNumber", "%" + applicationNumber + "%");
    q.setParameter("profile", profile);
    q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	return q.getResultList();
    }

    /**
     * This method is used to find Student from student number.
     * 
     * @param studentNumber
     * @return List<Student>
     */
    @Override
    public List<Student> findStudentByStNo(String studentNumber, final Profile profile) {
	// Substring match on the student's own studentNumber field, wrapped in % on both ends.
	EntityManager em = getEntityManager();
	Query q = null;
	q = em.createQuery("select object(o) from Student as o where o.deleted='false' AND o.profile=:profile AND o.studentNumber LIKE :studentNumber");
	q.setParameter("studentNumber", "%" + studentNumber + "%");
    q.setParameter("profile", profile);
    q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	return q.getResultList();
    }

    // ---------------------------------------B'DAY---------------------------------------------------------------
    @Override
    public List<Object[]> findUpcomingBirthdays(final Profile profile) {

	EntityManager em = getEntityManager();
	javax.persistence.Query q = null;
	// Native query for the upcoming-birthday list. It rebuilds each birth date in the current and next year
	// from its month and day, then keeps those where either falls from today to today plus 4 days, inclusive.
	// With today as day 10 of a month, birthdays on days 10 through 14 match, five days in all.
	q = em.createNativeQuery("SELECT FIRSTNAME, LASTNAME, DATEOFBIRTH, grade_name, "
		+ "section_name, MOBILENO FROM students JOIN grade ON(students.GRADE_id=grade.id)"
		+ " JOIN section ON(students.SECTION_section_id=section.section_id)"
		+ " WHERE (STR_TO_DATE(CONCAT_WS('-', YEAR (CURDATE()), MONTH(DATEOFBIRTH), DAY(DATEOFBIRTH)), '%Y-%m-%d') BETWEEN "
		+ " CURDATE() AND ADDDATE(CURDATE(), INTERVAL 4 DAY)"
		+ " OR STR_TO_DATE(CONCAT_WS('-', YEAR (CURDATE()) + 1, MONTH(DATEOFBIRTH), DAY(DATEOFBIRTH)), '%Y-%m-%d') BETWEEN "
		+ " CURDATE() AND ADDDATE(CURDATE(), INTERVAL 4 DAY))" + " AND DELETED=0 AND PROFILE_ID=? "
		+ "ORDER BY MONTH(DATEOFBIRTH), DAY(DATEOFBIRTH) ");
	// The positional parameter 1 takes the profile id, so profile must be non-null or getId throws
	// NullPointerException.
	q.setParameter(1, profile.getId());
	return q.getResultList();
    }

    @Override
    public Student findStudentByMobileAdmissionNo(String mobileNo, String admissionNo) {
	EntityManager em = getEntityManager();
	Query q = em.createQuery("SELECT object(o) FROM Student AS o WHERE o.address.mobileNo LIKE :mobileNo AND o.admissionMaster.admissionNumber LIKE :admissionNo ");
	q.setParameter("mobileNo", mobileNo);
	q.setParameter("admissionNo", admissionNo);
	List<Student> student = q.getResultList();
	Student temp = null;
	if (student != null) {
	    if (student.size() > 0) {
		// With several matches and no ORDER BY, which student comes back first is up to the
		// database. An empty list leaves temp null.
		temp = (Student) student.get(0);
	    }
	}
	return temp;
    }

    @Override
    public List<Student> findStudentByStName(String name, final Profile profile) {
	EntityManager em = getEntityManager();
	Query q = em.createQuery("select object(o) from Student as o where o.deleted='false' AND o.profile=:profile AND o.firstName LIKE :studentName");
	q.setParameter("studentName", name + "%");
    q.setParameter("profile", profile);
	q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	return q.getResultList();
    }

    @Override
    public List<Student> findStudentByFatherName(String fName, final Profile profile) {
	EntityManager em = getEntityManager();
	Query q = em.createQuery("select object(o) from Student as o where o.deleted='false' AND o.profile=:profile AND o.fatherName LIKE :fatherName");
	q.setParameter("fatherName", fName + "%");
    q.setParameter("profile", profile);
	q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	return q.getResultList();
    }

    @Override
    public List<Student> findStudentByMobileNo(String name, final Profile profile) {
	EntityManager em = getEntityManager();
	Query q = em.createQuery("select object(o) from Student as o where o.deleted='false' AND o.profile=:profile AND o.address.mobileNo LIKE :mobileNo");
	q.setParameter("mobileNo", name + "%");
    q.setParameter("profile", profile);
	q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	return q.getResultList();
    }

    @Override
    public List<Student> findStudentDeleted(final Profile profile) {
	EntityManager em = getEntityManager();
	Query q = em.createQuery("select object(o) from Student as o where o.deleted='true' AND o.profile=:profile ");
    q.setParameter("profile", profile);
	q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	return q.getResultList();
    }

    @Override
    public List<Student> findDiscontinuedStudent(final Profile profile) {
	EntityManager em = getEntityManager();
	Query q = em.createQuery("select object(o) from Student as o where o.deleted='false' AND o.history.discontinued='true' AND o.profile=:profile");
    q.setParameter("profile", profile);
	q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	return q.getResultList();

    }

    @Override
    public List<Student> findStudentBySlabs(final KVConfig slab, final Profile profile) {
	EntityManager em = getEntityManager();
	Query q = em.createQuery("select object(o) from Student as o where o.deleted='false' AND o.profile=:profile AND"
		+ " (o.feeSlab=:slab OR o.transportSlab=:slab OR o.customFeeSlabs1=:slab OR o.customFeeSlabs3=:slab OR o.customFeeSlabs2=:slab)");
	q.setParameter("slab", slab);
    q.setParameter("profile", profile);
    q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	return q.getResultList();

    }

    @Override
    public List<Student> findStudentBySlabsSlabType(final KVConfig slab, final KeyValueType type, final Profile profile) {
	EntityManager em = getEntityManager();
	Query q = em.createQuery("select object(o) from Student as o where o.deleted='false' AND o.profile=:profile AND o.feeSlab.keyValueType=:keyValueType"
		+ " AND (o.feeSlab=:slab OR o.transportSlab=:slab OR o.customFeeSlabs1=:slab OR o.customFeeSlabs3=:slab OR o.customFeeSlabs2=:slab)");
	q.setParameter("slab", slab);
	q.setParameter("keyValueType", type);
    q.setParameter("profile", profile);
	q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	return q.getResultList();

    }

    @Override
    public List<Student> findWithoutAdmissionStudentByGradeSection(final Grade grade, final Section section, final Profile profile) {
	EntityManager em = getEntityManager();
	Query q = null;
	// Only the four literal values listed here count as a missing admission number. Students
	// without an admissionMaster drop out through the path join.
	q = em.createQuery("SELECT st FROM Student st WHERE st.grade=:grade AND st.section=:section AND st.profile=:profile AND st.deleted='false' AND (st.admissionMaster.admissionNumber =' ' OR st.admissionMaster.admissionNumber = 'NA' OR st.admissionMaster.admissionNumber = 'N/A' OR st.admissionMaster.admissionNumber = 'NIL') ORDER BY st.firstName ASC");
	q.setParameter("grade", grade);
    q.setParameter("profile", profile);
	q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	return q.setParameter("section", section).getResultList();
    }
    
    
   
    /**
     * Profile-wide version of the previous query: non-deleted students whose admission number is
     * one of the same four placeholder values, ordered by first name.
     */
    @Override
    public List<Student> findWithoutAdmissionStudentEntities(final Profile profile) {
	EntityManager em = getEntityManager();
	Query q = em.createQuery("SELECT st FROM Student AS st WHERE st.deleted='false'  AND  st.profile=:profile AND" +
	        " (st.admissionMaster.admissionNumber =' ' OR st.admissionMaster.admissionNumber = 'NA' OR st.admissionMaster.admissionNumber = 'N/A' OR st.admissionMaster.admissionNumber = 'NIL') ORDER BY st.firstName");
	q.setParameter("profile", profile);
        q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	return q.getResultList();
    }

    /**
     * GROUP BY on motherTongue while selecting whole entities yields one row per distinct mother
     * tongue in the grade. The query does not decide which student represents each group.
     */
    @Override
    public List<Student> fetchStudentLanguageByGrade(final Grade grade, final Profile profile) {
	EntityManager em = getEntityManager();
	javax.persistence.Query q = null;
	q = em.createQuery("SELECT st FROM Student st WHERE st.grade=:grade "
		+ " AND st.profile=:profile AND st.deleted='false' " + "GROUP BY st.demography.motherTongue");
	q.setParameter("grade", grade);
	q.setParameter("profile", profile);
	q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	return q.getResultList();
    }

    @Override
    public List<Student> findStudentByGradeSection(final Grade grade, final Section section, final KVConfig config, final Profile profile) {
	EntityManager em = getEntityManager();
	Query q = null;
	q = em.createQuery("SELECT st FROM Student st WHERE st.grade=:grade AND st.section=:section AND st.feeSlab =:feeSlab AND st.profile=:profile AND st.deleted='false'  AND st.inactiveStudent='false' order by st.firstName");
	q.setParameter("grade", grade);
	q.setParameter("section", section);
	q.setParameter("feeSlab", config);
    q.setParameter("profile", profile);
	q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	return q.setParameter("section", section).getResultList();
    }

    @Override
    public List<Student> findStudentByGradeSectionCust1Slab(final Grade grade, final Section section, final KVConfig config, final Profile profile) {
	EntityManager em = getEntityManager();
	Query q = null;
	q = em.createQuery("SELECT st FROM Student st WHERE st.grade=:grade AND st.section=:section AND st.customFeeSlabs1 =:customSlab1 AND st.profile=:profile AND st.deleted='false' AND st.inactiveStudent='false' ");
	q.setParameter("grade", grade);
	q.setParameter("section", section);
	q.setParameter("customSlab1", config);
    q.setParameter("profile", profile);
	q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	return q.setParameter("section", section).getResultList();
    }

    @Override
    public List<Student> findStudentByGradeSectionCust3Slab(final Grade grade, final Section section, final KVConfig config, final Profile profile) {
	EntityManager em = getEntityManager();
	Query q = null;
	q = em.createQuery("SELECT st FROM Student st WHERE st.grade=:grade AND st.section=:section AND st.customFeeSlabs3 =:customSlab3 AND st.profile=:profile AND st.deleted='false' AND st.inactiveStudent='false' ");
	q.setParameter("grade", grade);
	q.setParameter("section", section);
	q.setParameter("customSlab3", config);
    q.setParameter("profile", profile);
	q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	return q.setParameter("section", section).getResultList();
    }

    @Override
    public List<Student> findStudentByGradeSectionCust2Slab(final Grade grade, final Section section, final KVConfig config, final Profile profile) {
	EntityManager em = getEntityManager();
	Query q = null;
	q = em.createQuery("SELECT st FROM Student st WHERE st.grade=:grade AND st.section=:section AND st.customFeeSlabs2 =:customSlab2 AND st.profile=:profile AND st.deleted='false' AND st.inactiveStudent='false' ");
	q.setParameter("grade", grade);
	q.setParameter("section", section);
	q.setParameter("customSlab2", config);
    q.setParameter("profile", profile);
	q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	return q.setParameter("section", section).getResultList();
    }

    @Override
    public List<Student> findStudentByGradeSectionTransportSlab(final Grade grade, final Section section, final KVConfig config, final Profile profile) {
	EntityManager em = getEntityManager();
	Query q = null;
	q = em.createQuery("SELECT st FROM Student st WHERE st.grade=:grade AND st.section=:section AND st.transportSlab =:transportSlab AND st.profile=:profile AND st.deleted='false' AND st.inactiveStudent='false' ");
	q.setParameter("grade", grade);
	q.setParameter("section", section);
	q.setParameter("transportSlab", config);
    q.setParameter("profile", profile);
	q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	return q.setParameter("section", section).getResultList();
    }

    @Override
    public List<Student> findAllStudents(final Grade grade, final KVConfig config, final Profile profile) {

	EntityManager em = getEntityManager();
	Query q = null;
	q = em.createQuery("SELECT st FROM Student st WHERE  st.grade=:grade AND st.feeSlab =:feeSlab AND st.profile=:profile AND st.deleted='false' AND st.inactiveStudent='false' ");
	q.setParameter("feeSlab", config);
	q.setParameter("profile", profile);
	q.setParameter("grade", grade);
	q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	return q.getResultList();
    }

    @Override
    public List<Student> findCust1AllStudents(final Grade grade, final KVConfig config, final Profile profile) {

	EntityManager em = getEntityManager();
	Query q = null;
	q = em.createQuery("SELECT st FROM Student st WHERE  st.grade=:grade AND st.customFeeSlabs1 =:customSlab1 AND st.profile=:profile AND st.deleted='false' AND st.inactiveStudent='false' ");
	q.setParameter("customSlab1", config);
	q.setParameter("profile", profile);
	q.setParameter("grade", grade);
	q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	return q.getResultList();
    }

    @Override
    public List<Student> findCust2AllStudents(final Grade grade, final KVConfig config, final Profile profile) {

	EntityManager em = getEntityManager();
	Query q = null;
	q = em.createQuery("SELECT st FROM Student st WHERE  st.grade=:grade AND st.customFeeSlabs2 =:customSlab2 AND st.profile=:profile AND st.deleted='false' AND st.inactiveStudent='false' ");
	q.setParameter("customSlab2", config);
	q.setParameter("profile", profile);
	q.setParameter("grade", grade);
	q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	return q.getResultList();
    }

    @Override
    public List<Student> findTransportAllStudents(final Grade grade, final KVConfig config, final Profile profile) {
	EntityManager em = getEntityManager();
	Query q = null;
	q = em.createQuery("SELECT st FROM Student st WHERE  st.grade=:grade AND st.transportSlab =:transportSlab AND st.profile=:profile AND st.deleted='false' AND st.inactiveStudent='false' ");
	q.setParameter("transportSlab", config);
	q.setParameter("profile", profile);
	q.setParameter("grade", grade);
	q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	return q.getResultList();

    }

    @Override
    public String findDateToWord(Student student, Date d) {
	EntityManager em = getEntityManager();
	Query q = null;
	q = em.createNativeQuery("SELECT date_to_words(DATEOFBIRTH) FROM students WHERE student_id=?");
	q.setParameter(1, student.getId());
	// getSingleResult throws NoResultException when no row has this id. A SQL NULL from the
	// function would make toString throw NullPointerException.
	String date = q.getSingleResult().toString();
	return date;
    }

    @Override
    public List<Student> findInactiveStudent(final Profile profile) {
	EntityManager em = getEntityManager();
	Query q = null;
	q = em.createQuery("SELECT st FROM Student st WHERE  st.profile=:profile AND st.deleted='false' AND st.inactiveStudent='true'  ORDER BY st.grade.name ASC");
	q.setParameter("profile", profile);
	q.setHint(QueryHints.REFRESH, HintValues.TRUE);

	return q.getResultList();
    }

    @Override
    public Student findStudentOnUnique(Integer id, final Profile profile) {
	EntityManager em = getEntityManager();
	Query q = em.createQuery("select object(o) from Student  o  where o.deleted='false' AND  o.id=:studId  AND o.profile=:profile");
    q.setParameter("profile", profile);
	q.setParameter("studId", id);
	q.setHint(QueryHints.REFRESH, HintValues.TRUE);
    
	return (Student) q.getSingleResult();
    }

    @Override
    public List<Student> findStudentByGradeSection(final Grade grade, final KVConfig config, final Profile profile) {
	EntityManager em = getEntityManager();
	Query q = null;
	q = em.createQuery("SELECT st FROM Student st  WHERE st.grade=:grade  AND st.feeSlab =:feeSlab AND  st.profile=:profile"
		+ " AND st.deleted='false'  AND st.inactiveStudent='false' ");

	q.setParameter("grade", grade);
	q.setParameter("feeSlab", config);
	q.setParameter("profile", profile);
        q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	return q.getResultList();
    }

    @Override
    public Student findStudentFeepayment(Integer id, final Profile profile) {
	EntityManager em = getEntityManager();
	Query q = em.createQuery("select object(o) from Student  o where o.deleted='false' AND o.id=:studentId  AND o.profile=:profile");
    q.setParameter("profile", profile);
	q.setParameter("studentId", id);
    
	q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	return (Student) q.getSingleResult();
   }
    
    @Override
    public List<Student> findStudentByGradeForCount(final Grade grade, final Profile profile) {
	EntityManager em = getEntityManager();
	Query q = null;
	q = em.createNamedQuery("Student.findByGradeForCount");
        q.setParameter("profile", profile);
        q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	return q.setParameter("grade", grade).getResultList();
    }

    @Override
    public List<Student> findStudentByGradeSectionFirstLang(final Grade grade, final Section section, final Subject subject, final Profile profile) {
	EntityManager em = getEntityManager();
	Query q = null;
	q = em.createQuery("SELECT object(o) FROM Student AS o " +
		          " WHERE  o.section=:section AND o.grade=:grade  and o.profile=:profile and o.firstLang=:subject AND o.deleted='false' AND o.inactiveStudent='false'");
	q.setParameter("grade", grade);
	q.setParameter("subject", subject);
	q.setParameter("profile", profile);
	q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	return q.setParameter("section", section).getResultList();

    }
    
    @Override
    public List<Student> findStudentByGradeSectionSecondLang(final Grade grade, final Section section, final Subject subject, final Profile profile) {
	EntityManager em = getEntityManager();
	Query q = null;
	q = em.createQuery("SELECT object(o) FROM Student AS o " +
		          " WHERE  o.section=:section AND o.grade=:grade  and o.profile=:profile and o.secondLang=:subject AND o.deleted='false' AND o.inactiveStudent='false'");
	q.setParameter("grade", grade);
	q.setParameter("subject", subject);
	q.setParameter("profile", profile);
	q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	return q.setParameter("section", section).getResultList();
    }
    
    @Override
    public List<Student> findStudentByGradeSectionThirdLang(final Grade grade, final Section section, final Subject subject, final Profile profile) {
	EntityManager em = getEntityManager();
	Query q = null;
	q = em.createQuery("SELECT object(o) FROM Student AS o " +
		          " WHERE  o.section=:section AND o.grade=:grade  and o.profile=:profile and o.thirdLang=:subject AND o.deleted='false' AND o.inactiveStudent='false'");
	q.setParameter("grade", grade);
	q.setParameter("subject", subject);
	q.setParameter("profile", profile);
	q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	return q.setParameter("section", section).getResultList();
    }
    
    @Override
    public Student findUniqueStudent(final Grade grade, final Section section,final String fatherName,final String firstName,final Date date, final Profile profile) {
	EntityManager em = getEntityManager();
	Student s=null;
	Query q = null;
	q = em.createQuery("SELECT object(o) FROM Student AS o" +
		          " WHERE  o.firstName LIKE :firstName AND o.fatherName LIKE :fatherName AND o.profile=:profile " +
		          " AND o.section=:section AND o.grade=:grade  and o.dateOfBirth=:dob  AND o.deleted='false'");
	q.setParameter("firstName", firstName);
	q.setParameter("fatherName", fatherName);
	q.setParameter("grade", grade);
        q.setParameter("section", section);
	q.setParameter("profile", profile);
	q.setParameter("dob", date);
	// No REFRESH hint is set here, so a student already managed in this persistence context is
	// returned as cached. An empty result yields null.
	List<Student> student = q.getResultList();
	if(student!=null)
	{
	    if(student.size()>0)
	    {
	     s=student.get(0);
	    }
	    
	}
	
	return s;

    }
    
    @Override
    public Student findUniqueStudent(final Grade grade, final String firstName, final Profile profile) {
	EntityManager em = getEntityManager();
	Student s=null;
	Query q = null;
	q = em.createQuery("SELECT object(o) FROM Student AS o" +
		          " WHERE  o.firstName LIKE :firstName AND o.profile=:profile  AND o.grade=:grade  AND o.deleted='false'");
	q.setParameter("firstName", firstName);
	q.setParameter("grade", grade);
	q.setParameter("profile", profile);
	List<Student> student = q.getResultList();
	if(student!=null)
	{
	    if(student.size()>0)
	    {
	     s=student.get(0);
	    }
	    
	}
	
	return s;

    }

   @Override
   public Student findUniqueAdmNo(final String admNo, final Profile profile) {
	EntityManager em = getEntityManager();
	Student s=null;
	Query q = null;
	q = em.createQuery("SELECT object(o) FROM Student AS o" +
		          " WHERE  o.admissionMaster.admissionNumber LIKE :admNo AND o.profile=:profile  AND o.deleted='false'");
	q.setParameter("admNo", admNo);
	q.setParameter("profile", profile);
	List<Student> student = q.getResultList();
	if(student!=null)
	{
	    if(student.size()>0)
	    {
	     s=student.get(0);
	    }
	    
	}
	
	return s;

    }
    
   @Override
   public Student findUniqueAdmNo(final Grade grade, final Section section,final String admNo, final Profile profile) {
	EntityManager em = getEntityManager();
	Student s=null;
	Query q = null;
	q = em.createQuery("SELECT object(o) FROM Student AS o" +
		          " WHERE o.section=:section AND o.admissionMaster.admissionNumber LIKE :admissionNumber AND o.profile=:profile AND o.grade=:grade  AND o.deleted='false'");
	q.setParameter("admissionNumber", admNo);
	q.setParameter("grade", grade);
	q.setParameter("profile", profile);
        q.setParameter("section", section);
	List<Student> student = q.getResultList();
	if(student!=null)
	{
	    if(student.size()>0)
	    {
	     s=student.get(0);
	    }
	    
	}
	
	return s;

    }
    
    @Override
    public Student findLastStudent(final Profile profile) {
	EntityManager em = getEntityManager();
	Student s=null;
	Query q = null;
	q = em.createQuery("SELECT object(o) FROM Student AS o" +
		          " WHERE o.profile=:profile  AND o.deleted='false' order by o.id DESC");
	q.setFirstResult(0);
	q.setMaxResults(1);
	q.setParameter("profile", profile);
	List<Student> student = q.getResultList();
	
	if(student!=null)
	{
	    if(student.size()>0)
	    {
	     s=student.get(0);
	    }
	    
	}
	if(student!=null)
	{
	    if(student.size()>0)
	    {
	     s=student.get(0);
	    }
	    
	}
	return s;

    }
    
    @Override
    public List<Student> findStudentByGradeTransportSlab(final Grade grade,final KVConfig config,final Profile profile)
    {
	EntityManager em = getEntityManager();
	Query q = null;
	q = em.createQuery("SELECT st FROM Student st  WHERE st.grade=:grade AND  st.transportSlab =:transportSlab AND st.profile=:profile AND st.deleted='false' AND st.inactiveStudent='false' ");
	q.setParameter("grade", grade);
	q.setParameter("transportSlab", config);
	q.setParameter("profile", profile);
	q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	return q.getResultList();
    }
    
    @Override
    public List<Student> findStudentsByTransportSlab(final KVConfig config,final Profile profile)
    {
	EntityManager em = getEntityManager();
	Query q = null;
	q = em.createQuery("SELECT st FROM Student st  WHERE st.transportSlab =:transportSlab AND st.profile=:profile AND st.deleted='false' AND st.inactiveStudent='false' ");
	q.setParameter("transportSlab", config);
	q.setParameter("profile", profile);
	q.setHint(QueryHints.REFRESH, HintValues.TRUE);
	return q.getResultList();
    }

    @Override
    public List<Student> findInActiveStudentByGradeSection(final Grade grade, final Section section,final Profile profile) {
	EntityManager em = getEntityManager();
	Query q = null;
	q = em.createQuery("SELECT st FROM Student st WHERE st.grade=:grade AND st.section=:section AND st.deleted='false' AND st.profile = :profile AND st.inactiveStudent='true' ORDER BY st.firstName ASC");
	q.setParameter("grade", grade);
	q.setParameter("profile", profile);
	return q.setParameter("section", section).getResultList();
	
    }

    @Override
    public List<Student> findInActiveStudentByGradeForCount(final Grade grade,final Profile profile) {
	EntityManager em = getEntityManager();
	Query q = null;
	q = em.createQuery("SELECT st FROM Student st WHERE st.grade=:grade AND st.profile=:profile AND st.deleted='false' AND st.inactiveStudent='true'  ORDER BY st.firstName ASC");
	q.setParameter("grade", grade);
        q.setParameter("profile", profile);
	return q.getResultList();
	
    }

}
