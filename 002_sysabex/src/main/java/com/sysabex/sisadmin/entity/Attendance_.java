/*
 * Metamodel for Attendance, tying monthly counts to a Student, Profile, Grade and Section so
 * Criteria queries can select attendance by any of these.
 */
package com.sysabex.sisadmin.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Attendance.class)
public class Attendance_ { 

    public static volatile SingularAttribute<Attendance, Integer> id;
    /**
     * presentDays, month and noOfClassConducted are Integer attributes, while percentage is typed
     * Float, so comparisons on it use Float values.
     */
    public static volatile SingularAttribute<Attendance, Integer> presentDays;
    public static volatile SingularAttribute<Attendance, Student> student;
    public static volatile SingularAttribute<Attendance, Float> percentage;
    public static volatile SingularAttribute<Attendance, Integer> month;
    public static volatile SingularAttribute<Attendance, Grade> grade;
    public static volatile SingularAttribute<Attendance, Integer> noOfClassConducted;
    public static volatile SingularAttribute<Attendance, Section> section;
    public static volatile SingularAttribute<Attendance, Profile> profile;

}
