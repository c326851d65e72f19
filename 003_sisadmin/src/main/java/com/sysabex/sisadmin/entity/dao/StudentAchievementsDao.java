/*
 * Declares the StudentAchievements lookups, keyed by Integer, that StudentAchievementsJpa
 * implements. They cover a full or paged listing, and achievements filtered by student, by student
 * with grade history, or by teacher, each within a Profile.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentAchievements;
import com.sysabex.sisadmin.entity.Teachers;

import java.util.List;

public interface StudentAchievementsDao extends Dao<Integer, StudentAchievements> {

    public List<StudentAchievements> findStudentAchievementsEntities();

    /**
     * maxResult comes before firstResult, and implementations must keep that order when they page.
     */
    public List<StudentAchievements> findStudentAchievementsEntities(int maxResult, int firstResult);

    public List<StudentAchievements> findStudentAccomplishments(Student student, Profile profile);

    public List<StudentAchievements> findStudentAccomplishmentsOnGradeHistory(Student student, Profile profile);

    public List<StudentAchievements> findStaffAccomplishments(Teachers teachers, Profile profile);

}
