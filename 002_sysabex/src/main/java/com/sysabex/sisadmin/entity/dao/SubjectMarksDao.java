/*
 * Contract for reading SubjectMarks records, built on the generic Dao keyed by Integer. Apart from
 * the lookup by id and the count, every method takes a Profile. Lookups narrow marks by subject,
 * term and test numbers, grade and section, a single student or a list of students, or a
 * MarksGrades value.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.MarksGrades;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Subject;
import com.sysabex.sisadmin.entity.SubjectMarks;

import java.util.List;

public interface SubjectMarksDao extends com.sysabex.sisadmin.entity.dao.Dao<Integer,SubjectMarks>{

    /**
     * Pair of list methods: all marks of a profile, or one page of them, chosen by maxResults and
     * firstResult.
     */
    public List<SubjectMarks> findSubjectMarksEntities(Profile profile);

    public List<SubjectMarks> findSubjectMarksEntities(int maxResults, int firstResult, Profile profile);

    public SubjectMarks findSubjectMarks(Long id);

    /**
     * Takes a list of students and returns marks for the subject and term across all of them.
     */
    public List<SubjectMarks> findMarksBySubjectTermSub(Subject subject, Integer term, List<Student> studentList, Profile profile);

    public List<SubjectMarks> findMarksBySubjectTermTestSub(Subject subject, Integer term, Integer test, List<Student> studentList, Profile profile);

    /**
     * Like the term variant, but narrowed by test number instead of term.
     */
    public List<SubjectMarks> findMarksBySubjectTestSub(Subject subject, Integer test, List<Student> studentList, Profile profile);

    /**
     * Grade, section, term and test together select the marks of one class for one assessment.
     */
    public List<SubjectMarks> findMarksByGrade( Grade grade, Section section, Integer term, Integer test, Profile profile);

    public List<SubjectMarks> findMarksByStudent(Grade grade, Section section, Student student, Integer term, Integer test, Profile profile);

    /**
     * Overload taking only the student and profile, with no grade, section, term or test filters.
     */
    public List<SubjectMarks> findMarksByStudent(Student student, Profile profile);

    /**
     * Overload of the list version that takes one Student and returns a single SubjectMarks
     * instead of a list.
     */
    public SubjectMarks findMarksBySubjectTermTestSub(Subject subject, Integer term, Integer test, Student student, Profile profile);

    /**
     * Adds a MarksGrades value to the class, assessment and subject filters.
     */
    public List<SubjectMarks> findMarksByMarksGrade(Grade grade, Section section, Integer term, Integer test, Subject subject, MarksGrades marksGrade, Profile profile);

    /**
     * Takes test before term, the reverse of findMarksByGrade, so callers must pass the arguments
     * in this order.
     */
    public List<SubjectMarks> findParentMarksByTestTerm(Grade grade, Section section, Integer test, Integer term, Profile profile);

    int getSubjectMarksCount();
    
}
