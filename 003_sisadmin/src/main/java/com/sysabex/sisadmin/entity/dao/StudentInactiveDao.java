/*
 * Declares a second set of Student lookups keyed by Integer, separate from StudentDao: a listing,
 * and lookups by grade and section, by name string and by grade, each within a Profile. All four
 * signatures match methods of the same name in StudentDao, so a class implementing both interfaces
 * satisfies each pair with a single method.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;

import java.util.List;

public interface StudentInactiveDao extends Dao<Integer, Student>{

    public List<Student> findStudentEntities(Profile profile);

    public List<Student> findStudentByGradeSection(Grade stgrade, Section stsection, Profile profile);

    public List<Student> findStudentByStName(String stNos, Profile profile);

    public List<Student> findStudentByGrade(Grade stgrade, Profile profile);
    
}
