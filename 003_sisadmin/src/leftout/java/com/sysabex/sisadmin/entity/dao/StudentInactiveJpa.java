/*
 * Reads Student records through JPA queries, and every query here requires deleted='false',
 * inactiveStudent='true' and the caller's profile, so each result is an inactive, non-deleted
 * student of that profile. The class runs inside a read-only Spring transaction and gets its
 * EntityManager from JpaDao, building a fresh query on each call. Single-record lookups use
 * getSingleResult, which throws when zero rows or several rows match. The search methods return
 * lists, which are empty rather than null when nothing matches.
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

import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * This is the implementation class for the methods declared in
 * Studentdao interface using JPA.
 */
@Transactional(readOnly = true)
@Repository(value = "studentInactiveJpa")
public class StudentInactiveJpa extends JpaDao<Integer, Student> implements StudentDao, StudentInactiveDao {

    public StudentInactiveJpa() {
        super();
    }

    @Override
    public Student findStudentOnUnique(Integer id, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findAllStudents(Profile profile) {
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
    public List<Student> findStudentByGradeSection(Grade grade, Section section, KVConfig slab, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findAllStudents(Grade grade, KVConfig category, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findStudentByGradeSectionCust1Slab(Grade grade, Section section, KVConfig slab, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findStudentByGradeSectionCust2Slab(Grade grade, Section section, KVConfig slab, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findCust1AllStudents(Grade grade, KVConfig category, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findCust2AllStudents(Grade grade, KVConfig category, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findInactiveStudentByGradeSection(Grade grade, Section section, boolean tcIssuedByGradeword, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findInactiveStudentByGrade(Grade grade, boolean tcIssuedByGradeword, Profile profile) {
        return null;
    }

    @Override
    public String findDateToWord(Student student, Date date) {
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
    public List<Student> findStudentGradeHistoryGradeSection(Grade grade, Section section, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findStudentBySlabs(KVConfig category, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findStudentByGradeSectionTransportSlab(Grade grade, Section section, KVConfig category, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findTransportAllStudents(Grade grade, KVConfig tranportcategory, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findStudentBySlabsSlabType(KVConfig category, KeyValueType feeType, Profile profile) {
        return null;
    }

    @Override
    public List<Student> findStudentByGradeExcludeTcStudents(Grade grade, Profile profile) {
        return null;
    }

    /**
     * Finds one inactive student by id, but only when grade, section and profile also match. A
     * student whose id exists under another grade or section gives no row, and getSingleResult
     * then throws NoResultException instead of returning null.
     */
    @Override
     public Student findStudentByGradeSectionStudentId(Grade grade, Section section, Integer id, Profile profile) {
        Student student = null;
        Query findQuery = null;
        findQuery = this.getEntityManager().
                createQuery("select object(o) from Student as o where o.deleted='false' AND o.grade = :grade AND o.section = :section AND o.id = :studentId AND o.profile = :profile AND o.inactiveStudent='true'");
        findQuery.setParameter("grade", grade);
        findQuery.setParameter("studentId", id);
         findQuery.setParameter("profile", profile);
        // The section parameter is bound in the same expression that runs the query. Named
        // parameters make the binding order irrelevant, but all four must be set before execution.
        student = (Student) findQuery.setParameter("section", section).getSingleResult();
        return student;
    }

    @Override
     public Student findStudentFeepayment(Integer id, Profile profile) {
        return null;
    }

    @Override
     public List<Student> findStudentByGradeSectionCust3Slab(Grade grade, Section section, KVConfig slab, Profile profile) {
        return null;
    }

   @Override
   public List<Student> findStudentByGradeTransportSlab(Grade grade, KVConfig slab, Profile profile) {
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
       public Student findUniqueStudent(Grade grade, Section section, String admNo, String name, Date dob, Profile profile) {
           return null;
       }

       @Override
        public Student findUniqueStudent(Grade grade, String admNo, Profile profile) {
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
           public List<Student> findStudentByGradeSection(Grade grade, KVConfig slab, Profile profile) {
               return null;
          }

          @Override
           public List<Student> findStudentsByTransportSlab(KVConfig slab, Profile profile) {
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

    /**
     * Fetches the inactive student with this id in the given profile. Because the profile is
     * compared as well, an id that belongs to another profile, or to an active or deleted student,
     * makes getSingleResult throw NoResultException rather than return null.
     */
    @Override
    public Student findStudent(Integer id, Profile profile) {
        Student student = null;
        Query findQuery = null;
        findQuery = this.getEntityManager().
                createQuery("select object(o) from Student as o where o.deleted='false' AND o.profile=:profile AND o.inactiveStudent='true'  AND o.id=:id");
        findQuery.setParameter("id", id);
        findQuery.setParameter("profile", profile);
        student = (Student) findQuery.getSingleResult();
        return student;
    }

    /**
     * Substring search on the admission number reached through admissionMaster: admNo "12" becomes
     * "%12%" and matches "A120" or "312". Using o.admissionMaster in the WHERE clause is an inner
     * join, so students with no admission master are never returned. A null admNo is concatenated
     * as the text "null".
     */
    @Override
    public List<Student> findStudent(String admNo, Profile profile) {
        List<Student> list = null;
        Query findQuery = null;
        findQuery = this.getEntityManager().
                createQuery("select object(o) from Student as o where o.deleted='false' AND o.profile=:profile AND o.inactiveStudent='true' AND o.admissionMaster.admissionNumber LIKE :admissionNumber");
        findQuery.setParameter("admissionNumber", "%" + admNo + "%");
        findQuery.setParameter("profile", profile);
        list = findQuery.getResultList();
        return list;
    }

    /**
     * Matches the application number through admissionMaster in the same substring way; for
     * example "AP5" becomes "%AP5%". The implicit join again drops students that have no admission
     * master.
     */
    @Override
    public List<Student> findStudentByAppNo(String applicationNumber, Profile profile) {
        List<Student> list = null;
        Query findQuery = null;
        findQuery = this.getEntityManager().
                createQuery("select object(o) from Student as o where o.deleted='false' AND o.profile=:profile AND o.admissionMaster.applicationNumber LIKE :applicationNumber AND o.inactiveStudent='true'");
        findQuery.setParameter("applicationNumber", "%" + applicationNumber + "%");
        findQuery.setParameter("profile", profile);
        list = findQuery.getResultList();
        return list;
    }

    /**
     * Substring match on the student's own studentNumber field, with no association join, so "%" +
     * stNo + "%" is compared directly.
     */
    @Override
    public List<Student> findStudentByStNo(String stNo, Profile profile) {
        List<Student> list = null;
        Query findQuery = null;
        findQuery = this.getEntityManager().
                createQuery("select object(o) from Student as o where o.deleted='false' AND o.profile=:profile AND o.studentNumber LIKE :studentNumber AND o.inactiveStudent='true'");
        findQuery.setParameter("studentNumber", "%" + stNo + "%");
        findQuery.setParameter("profile", profile);
        list = findQuery.getResultList();
        return list;
    }

    /**
     * Returns every matching student with no paging. The -1 arguments never reach setMaxResults or
     * setFirstResult because all is true, and JPA rejects negative values there.
     */
    @Override
    public List<Student> findStudentEntities(Profile profile) {
        return findStudentEntities(true, -1, -1, profile);
    }

    /**
     * Returns one page of the same list ordered by first name. maxResults is the page size and
     * firstResult the zero-based offset, so (20, 40) returns the 41st to 60th students.
     */
    @Override
    public List<Student> findStudentEntities(int maxResults, int firstResult, Profile profile) {
        return findStudentEntities(false, maxResults, firstResult, profile);
    }

    private List<Student> findStudentEntities(boolean all, int maxResults, int firstResult, Profile profile) {
        Query query = getEntityManager().
                createQuery("select object(o) from Student as o where o.deleted='false'  AND o.profile= :profile AND o.inactiveStudent='true' order by o.firstName");

        if (!all) {
            query.setMaxResults(maxResults);
            query.setFirstResult(firstResult);
        }
        query.setParameter("profile", profile);
        // The eclipselink.refresh hint makes EclipseLink overwrite already cached Student
        // instances with the rows just read, so changes written outside this persistence context
        // appear in the result.
        query.setHint("eclipselink.refresh", "True");
        return query.getResultList();
    }

    /**
     * Lists the inactive students of one grade across all sections, sorted by first name in
     * ascending order. The result is an empty list when none match.
     */
    @Override
    public List<Student> findStudentByGrade(Grade grade, Profile profile) {
        return this.getEntityManager().createQuery("SELECT st FROM Student st WHERE st.grade=:grade AND st.deleted='false' AND st.profile = :profile AND  st.inactiveStudent='true' ORDER BY st.firstName ASC").
                setParameter("grade", grade).setParameter("profile", profile).getResultList();
    }

    /**
     * Narrows findStudentByGrade to a single section and keeps the same ascending first-name
     * order. The overload that takes a KVConfig slab is a separate method.
     */
    @Override
    public List<Student> findStudentByGradeSection(Grade grade, Section section, Profile profile) {
        Query findQuery = this.getEntityManager().createQuery("SELECT st FROM Student st WHERE st.grade=:grade AND st.section=:section AND st.deleted='false' AND st.profile = :profile AND st.inactiveStudent='true' ORDER BY st.firstName ASC");
        findQuery.setParameter("grade", grade);
        findQuery.setParameter("profile", profile);
        return findQuery.setParameter("section", section).getResultList();
    }

    @Override
    public List<Object[]> findUpcomingBirthdays(Profile profile) {
        return null;
    }

    /**
     * Substring match on firstName only, so "%" + stName + "%" never searches other name fields.
     * The refresh hint reloads cached entities with current database values.
     */
    @Override
    public List<Student> findStudentByStName(String stName, Profile profile) {
        List<Student> list = null;
        Query findQuery = null;
        findQuery = this.getEntityManager().
                createQuery("select object(o) from Student as o where o.deleted='false' AND o.profile=:profile AND o.inactiveStudent='true' AND o.firstName LIKE :studentName");
        findQuery.setParameter("studentName", "%" + stName + "%");
        findQuery.setParameter("profile", profile);
        findQuery.setHint("eclipselink.refresh", "True");
        list = findQuery.getResultList();
        return list;
    }

    /**
     * Matches the father's name as a prefix, unlike the substring searches above: "Ra" becomes
     * "Ra%", which matches "Ravi" but not "Kumar Ra".
     */
    @Override
    public List<Student> findStudentByFatherName(String fatherName, Profile profile) {
        List<Student> list = null;
        Query findQuery = null;
        findQuery = this.getEntityManager().
                createQuery("select object(o) from Student as o where o.deleted='false' AND o.profile=:profile AND o.inactiveStudent='true' AND o.fatherName LIKE :fatherName");

        findQuery.setParameter("fatherName", fatherName + "%");
        findQuery.setParameter("profile", profile);
        findQuery.setHint("eclipselink.refresh", "True");
        list = findQuery.getResultList();
        return list;
    }

    /**
     * Prefix match on AddressmobileNo: "98" becomes "98%". A full number therefore finds its own
     * record, and a partial one lists every inactive student whose number starts with those
     * digits.
     */
    @Override
    public List<Student> findStudentByMobileNo(String mobileNo, Profile profile) {
        List<Student> list = null;
        Query findQuery = null;
        findQuery = this.getEntityManager().
                createQuery("select object(o) from Student as o where o.deleted='false' AND o.profile=:profile AND o.inactiveStudent='true' AND o.AddressmobileNo LIKE :mobileNo");
        findQuery.setParameter("mobileNo", mobileNo + "%");
        findQuery.setParameter("profile", profile);
        findQuery.setHint("eclipselink.refresh", "True");
        list = findQuery.getResultList();
        return list;
    }

    @Override
    public Student findStudentByMobileAdmissionNo(String mobileNo, String adminNo) {
        return null;
    }

    @Override
    public List<Student> findStudentDeleted(Profile profile) {
        return null;
    }
}
