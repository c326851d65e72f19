/*
 * Declares StudentExamResult lookups keyed by Integer: a full or paged listing, and results for a
 * grade and section or for one student. These results are narrowed by either a term or a test
 * number within a Profile. Term and test are Integer values, so callers pass plain numbers rather
 * than entities.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentExamResult;

import java.util.List;

public interface StudentExamResultDao extends Dao<Integer, StudentExamResult> {

    public List<StudentExamResult> findStudentExamResultEntities();

    public List<StudentExamResult> findStudentExamResultEntities(int maxResults, int firstResult);

    public List<StudentExamResult> findByGradeSectionTest(Grade grade, Section section, Integer test, Profile profile);

    public List<StudentExamResult> findByGradeSectionTerm(Grade grade, Section section, Integer term, Profile profile);

    public List<StudentExamResult> findByStudentTest(Student student, Integer test, Profile profile);

    public List<StudentExamResult> findByStudentTerm(Student student, Integer term, Profile profile);

}
