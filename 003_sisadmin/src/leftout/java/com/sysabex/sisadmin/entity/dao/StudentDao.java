/*
 * Declares the lookups over Student entities, keyed by Integer, on top of the generic Dao
 * operations. All methods but two take a Profile that scopes the results;
 * findStudentByMobileAdmissionNo and findDateToWord take none. The methods fall into a few groups:
 * single-student lookups that return one Student, and list filters by grade, section, language
 * subject, fee or transport slab, name or contact, or inactive or deleted state. One projection
 * returns raw Object[] rows. Only the contract is fixed here; matching, ordering and the result
 * when nothing matches are left to the implementing class.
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

public interface StudentDao extends Dao<Integer, Student> {

    public List<Student> findStudentByGradeForCount(Grade grade, Profile profile);

    /**
     * This overload takes an Integer id and returns a single Student, while the overload below
     * takes a name String and returns a list.
     */
    public Student findStudent(Integer studentId, Profile profile);

    public List<Student> findStudent(String stName, Profile profile);

    public List<Student> findStudentByStNo(String stNo, Profile profile);

    /**
     * One of the two methods with no Profile argument, so this contract does not limit the match
     * to one profile's students.
     */
    public Student findStudentByMobileAdmissionNo(String mobileNo, String admissionNo);

    public List<Student> findStudentByAppNo(String appNo, Profile profile);

    public List<Student> findStudentEntities(Profile profile);

    /**
     * maxResults comes before firstResult, the same paging order used by the other DAOs in this
     * package.
     */
    public List<Student> findStudentEntities(int maxResults, int firstResult, Profile profile);

    public List<Student> findStudentByGrade(Grade studGrade, Profile profile);

    public List<Student> findStudentByGradeExcludeTcStudents(Grade studGrade, Profile profile);

    public List<Student> findStudentByGradeSection(Grade studGrade, Section studSection, Profile profile);

    public List<Student> findAllStudents(Profile profile);

    public List<Student> findInactiveStudentByGradeSection(Grade studGrade, Section studSection, boolean byDesc, Profile profile);

    public List<Student> findInactiveStudentByGrade(Grade studGrade, boolean byDesc, Profile profile);

    public Student findStudentByGradeSectionStudentId(Grade studGrade, Section studSection, Integer stId, Profile profile);

    /**
     * Returns untyped Object[] rows rather than entities, so callers must know each column's
     * position and type from the implementing query.
     */
    public List<Object[]> findUpcomingBirthdays(Profile profile);

    public List<Student> findStudentByStName(String studentId, Profile profile);

    public List<Student> findStudentByFatherName(String fatherName, Profile profile);

    public List<Student> findStudentByMobileNo(String mobileNo, Profile profile);

    public List<Student> findStudentDeleted(Profile profile);

    public List<Student> findStudentGradeHistoryGradeSection(Grade studGrade, Section studSection, Profile profile);

    public List<Student> findStudentBySlabs(KVConfig feeslab, Profile profile);

    public List<Student> findStudentBySlabsSlabType(KVConfig feeslab, KeyValueType slabType, Profile profile);

    public List<Student> findWithoutAdmissionStudentByGradeSection(Grade studGrade, Section studSection, Profile profile);

    public List<Student> findWithoutAdmissionStudentEntities(Profile profile);

    public List<Student> fetchStudentLanguageByGrade(Grade studGrade, Profile profile);

    /**
     * There are three overloads of findStudentByGradeSection. A call such as
     * findStudentByGradeSection(g, null, p) is ambiguous between the (Grade, Section, Profile) and
     * (Grade, KVConfig, Profile) forms and will not compile without a cast.
     */
    public List<Student> findStudentByGradeSection(Grade gs, Section sec, KVConfig slucNo, Profile profile);

    public List<Student> findStudentByGradeSectionCust1Slab(Grade gs, Section sec, KVConfig slucNo, Profile profile);

    public List<Student> findStudentByGradeSectionCust2Slab(Grade gs, Section sec, KVConfig slucNo, Profile profile);
    
    public List<Student> findStudentByGradeSectionCust3Slab(Grade gs, Section sec, KVConfig slucNo, Profile profile);

    public List<Student> findStudentByGradeSectionTransportSlab(Grade gs, Section sec, KVConfig slucNo, Profile profile);

    public List<Student> findAllStudents(Grade gs, KVConfig feeslab, Profile profile);

    public List<Student> findCust1AllStudents(Grade gs, KVConfig feeslab, Profile profile);

    public List<Student> findCust2AllStudents(Grade gs, KVConfig feeslab, Profile profile);

    public List<Student> findTransportAllStudents(Grade gs, KVConfig feeslab, Profile profile);
    
    /**
     * Declared without public, but interface members are implicitly public. This is the second
     * method with no Profile, and it returns a String built from the given student and date.
     */
    String findDateToWord(Student st, Date date);

    List<Student> findDiscontinuedStudent(Profile profile);

    List<Student> findInactiveStudent(Profile profile);

    public Student findStudentOnUnique(Integer id, Profile profile);
    
    public List<Student> findStudentByGradeSection(Grade grade, KVConfig feeslab, Profile profile);

    public Student findStudentFeepayment(Integer studentId, Profile profile);

    public List<Student> findStudentByGradeSectionFirstLang(Grade studGrade, Section studSection, Subject subject, Profile profile);

    public List<Student> findStudentByGradeSectionSecondLang(Grade studGrade, Section studSection, Subject subject, Profile profile);

    public List<Student> findStudentByGradeSectionThirdLang(Grade studGrade, Section studSection, Subject subject, Profile profile);
    
    /**
     * Overloaded by arity: the six-argument form matches on grade, section, name, father name and
     * birth date, and the three-argument form matches on grade and name only.
     */
    public Student findUniqueStudent(Grade grade, Section section, String stName, String fatherName, Date dob, Profile profile);
    
    public Student findUniqueStudent(Grade grade, String stName, Profile profile);
    
    /**
     * Also overloaded by arity; the four-argument form adds grade and section to the admission
     * number.
     */
    public Student findUniqueAdmNo(String admNo, Profile profile);
    
    public Student findUniqueAdmNo(Grade grade, Section section, String admNo, Profile profile);
    
    public Student findLastStudent(Profile profile);
    
    public List<Student> findStudentByGradeTransportSlab(Grade grade, KVConfig transportslab, Profile profile);
    
    public List<Student> findStudentsByTransportSlab(KVConfig transportslab, Profile profile);

    /**
     * Differs from findInactiveStudentByGradeSection only by the capital A and the missing byDesc
     * flag. Java treats the two names as distinct methods, so getting the case wrong calls a
     * different contract.
     */
    List<Student> findInActiveStudentByGradeSection(Grade grade, Section section, Profile profile);

    public List<Student> findInActiveStudentByGradeForCount(Grade grade, Profile profile);
}
