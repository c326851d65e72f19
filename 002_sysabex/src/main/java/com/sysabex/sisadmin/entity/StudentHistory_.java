/*
 * Typed attribute handles for StudentHistory Criteria queries, filled in by the JPA provider at
 * startup. All seven are single-valued. The three String attributes suit cb.like matching, while
 * the two Date attributes suit range predicates such as cb.between.
 */
package com.sysabex.sisadmin.entity;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(StudentHistory.class)
public class StudentHistory_ {
    public static volatile SingularAttribute<StudentHistory, Integer> id;
    public static volatile SingularAttribute<StudentHistory, Date> previousLeavingDate;
    public static volatile SingularAttribute<StudentHistory, Date> currentSchoolLeavingDate;
    public static volatile SingularAttribute<StudentHistory, String> currentSchoolTcNo;
	public static volatile SingularAttribute<StudentHistory, String> previousSchool;
    public static volatile SingularAttribute<StudentHistory, String> prevSchoolTcNo;
    public static volatile SingularAttribute<StudentHistory, Boolean> certificateFurnished;
}
