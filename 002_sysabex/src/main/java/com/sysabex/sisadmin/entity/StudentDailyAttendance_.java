/*
 * Static JPA metamodel for StudentDailyAttendance. The provider assigns these static fields when
 * the persistence unit starts, and they stay null until then. Criteria queries use them as typed
 * references; for example, root.get(StudentDailyAttendance_.attendanceDate) yields a Path<Date>.
 */
package com.sysabex.sisadmin.entity;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(StudentDailyAttendance.class)
public class StudentDailyAttendance_ {
    public static volatile SingularAttribute<StudentDailyAttendance, Integer> id;
    public static volatile SingularAttribute<StudentDailyAttendance, Boolean> present;
    public static volatile SingularAttribute<StudentDailyAttendance, Student> student;
    public static volatile SingularAttribute<StudentDailyAttendance, Date> attendanceDate;
    public static volatile SingularAttribute<StudentDailyAttendance, Grade> grade;
    public static volatile SingularAttribute<StudentDailyAttendance, Section> section;
    public static volatile SingularAttribute<StudentDailyAttendance, Profile> profile;
}
