/*
 * Lists the Student queries that a repository implements over the generic Dao with Integer keys.
 * Many names come in overloads that Java tells apart only by parameter count and types. Several
 * groups of methods share an identical parameter list and differ only in name, so a call to the
 * wrong one still compiles.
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

/**
 * Data access for Student keyed by Integer id. Almost every lookup takes a Profile and is scoped
 * to it; the exceptions are findStudentByMobileAdmissionNo, findStudentByMobileNo(String),
 * findDateToWord and getStudentCount.
 */
public interface StudentDao extends Dao<Integer, Student> {

    List<Student> findStudentByGradeForCount(Grade grade, Profile profile);

    /**
     * This is overloaded with findStudent(String, Profile); a bare null first argument fits both
     * Integer and String, so such a call does not compile unless the null is cast.
     */
    Student findStudent(Integer id, Profile profile);

    List<Student> findStudent(String name, Profile profile);

    List<Student> findStudentByStNo(String stNo, Profile profile);

    /**
     * Requires both mobileNo and admissionNo, and returns one Student rather than a list.
     */
    Student findStudentByMobileAdmissionNo(String mobileNo, String admissionNo);

    /**
     * Takes no Profile either: the student whose mobile number is exactly mobileNo, from any
     * profile, or null when there is none. UsersBean links a parent's registration to it.
     */
    Student findStudentByMobileNo(String mobileNo);

    List<Student> findStudentByAppNo(String appNo, Profile profile);

    List<Student> findStudentEntities(Profile profile);

    List<Student> findStudentEntities(int maxResults, int firstResult, Profile profile);

    List<Student> findStudentByGrade(Grade grade, Profile profile);

    List<Student> findStudentByGradeExcludeTcStudents(Grade grade, Profile profile);

    /**
     * This is one of three findStudentByGradeSection overloads; the others add a KVConfig, with or
     * without the Section, and Java picks among them by argument list.
     */
    List<Student> findStudentByGradeSection(Grade grade, Section section, Profile profile);

    List<Student> findAllStudents(Profile profile);

    /**
     * Differs from findInActiveStudentByGradeSection by one letter's case and by the boolean
     * inactive; Java treats the two names as distinct methods.
     */
    List<Student> findInactiveStudentByGradeSection(Grade grade, Section section, boolean inactive, Profile profile);

    List<Student> findInactiveStudentByGrade(Grade grade, boolean inactive, Profile profile);

    Student findStudentByGradeSectionStudentId(Grade grade, Section section, Integer studentId, Profile profile);

    /**
     * Each element is an Object[] row rather than a Student, so callers read columns by position
     * in the order the implementing query lays them out.
     */
    List<Object[]> findUpcomingBirthdays(Profile profile);

    List<Student> findStudentByStName(String stName, Profile profile);

    List<Student> findStudentByFatherName(String fatherName, Profile profile);

    /**
     * This is the Profile-scoped counterpart of findStudentByMobileNo(String), and it returns a
     * List, so it can yield more than one match.
     */
    List<Student> findStudentByMobileNo(String mobileNo, Profile profile);

    List<Student> findStudentDeleted(Profile profile);

    List<Student> findStudentGradeHistoryGradeSection(Grade grade, Section section, Profile profile);

    List<Student> findStudentBySlabs(KVConfig kvConfig, Profile profile);

    List<Student> findStudentBySlabsSlabType(KVConfig kvConfig, KeyValueType slabType, Profile profile);

    List<Student> findWithoutAdmissionStudentByGradeSection(Grade grade, Section section, Profile profile);
    
    List<Student> findWithoutAdmissionStudentEntities(Profile profile);

    List<Student> fetchStudentLanguageByGrade(Grade grade, Profile profile);

    /**
     * Five methods share this parameter list: this one and the ones named with Cust1Slab,
     * Cust2Slab, Cust3Slab and TransportSlab. The method name alone decides which runs.
     */
    List<Student> findStudentByGradeSection(Grade grade, Section section, KVConfig kvConfig, Profile profile);

    List<Student> findStudentByGradeSectionCust1Slab(Grade grade, Section section, KVConfig kvConfig, Profile profile);

    List<Student> findStudentByGradeSectionCust2Slab(Grade grade, Section section, KVConfig kvConfig, Profile profile);

    List<Student> findStudentByGradeSectionCust3Slab(Grade grade, Section section, KVConfig kvConfig, Profile profile);

    List<Student> findStudentByGradeSectionTransportSlab(Grade grade, Section section, KVConfig kvConfig, Profile profile);

    /**
     * Shares the parameter list (Grade, KVConfig, Profile) with five other methods, including
     * findStudentByGradeSection(Grade, KVConfig, Profile) and findStudentByGradeTransportSlab, so
     * swapping one for another still compiles.
     */
    List<Student> findAllStudents(Grade grade, KVConfig kvConfig, Profile profile);

    List<Student> findCust1AllStudents(Grade grade, KVConfig kvConfig, Profile profile);

    List<Student> findCust2AllStudents(Grade grade, KVConfig kvConfig, Profile profile);

    List<Student> findTransportAllStudents(Grade grade, KVConfig kvConfig, Profile profile);
    
    String findDateToWord(Student student, Date date);

    List<Student> findDiscontinuedStudent(Profile profile);

    List<Student> findInactiveStudent(Profile profile);

    Student findStudentOnUnique(Integer id, Profile profile);

    List<Student> findStudentByGradeSection(Grade grade, KVConfig kvConfig, Profile profile);

    Student findStudentFeepayment(Integer id, Profile profile);

    /**
     * Nine methods, First through Ninth, have this identical parameter list, so the method name
     * alone selects the language slot.
     */
    List<Student> findStudentByGradeSectionFirstLang(Grade grade, Section section, Subject subject, Profile profile);

    List<Student> findStudentByGradeSectionSecondLang(Grade grade, Section section, Subject subject, Profile profile);

    List<Student> findStudentByGradeSectionThirdLang(Grade grade, Section section, Subject subject, Profile profile);

    List<Student> findStudentByGradeSectionFourthLang(Grade grade, Section section, Subject subject, Profile profile);

    List<Student> findStudentByGradeSectionFifthLang(Grade grade, Section section, Subject subject, Profile profile);

    List<Student> findStudentByGradeSectionSixthLang(Grade grade, Section section, Subject subject, Profile profile);
    
    List<Student> findStudentByGradeSectionSeventhLang(Grade grade, Section section, Subject subject, Profile profile);

    List<Student> findStudentByGradeSectionEighthLang(Grade grade, Section section, Subject subject, Profile profile);
    
    List<Student> findStudentByGradeSectionNinthLang(Grade grade, Section section, Subject subject, Profile profile);
    
    /**
     * This is one of two findUniqueStudent overloads: it identifies a student by grade, section,
     * stName, ftName and date, while the other uses grade and an admission number.
     */
    Student findUniqueStudent(Grade grade, Section newSec, String stName, String ftName, Date date, Profile profile);

    Student findUniqueStudent(Grade grade, String admNo, Profile profile);

    /**
     * There are two findUniqueAdmNo overloads: this one takes the admission number alone, and the
     * other also narrows by grade and section. Both return a single Student.
     */
    Student findUniqueAdmNo(String admissionNo, Profile profile);

    Student findUniqueAdmNo(Grade grade, Section section, String admissionNo, Profile profile);

    Student findLastStudent(Profile profile);

    List<Student> findStudentByGradeTransportSlab(Grade grade, KVConfig kvConfig, Profile profile);

    List<Student> findStudentsByTransportSlab(KVConfig kvConfig, Profile profile);

    List<Student> findInActiveStudentByGradeSection(Grade grade, Section section, Profile profile);

    List<Student> findInActiveStudentByGradeForCount(Grade grade, Profile profile);

    List<Student> findStudentParentEntities(Profile profile);

    int getStudentCount();
    
}
