/*
 * Typed handles for SubGroupGrade queries, one per mapped field. All five are single-valued, so
 * root.get(SubGroupGrade_.student) compares a single Student per row.
 */
package com.sysabex.sisadmin.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(SubGroupGrade.class)
public class SubGroupGrade_ {
    public static volatile SingularAttribute<SubGroupGrade, Integer> id;
    public static volatile SingularAttribute<SubGroupGrade, Student> student;
    public static volatile SingularAttribute<SubGroupGrade, SubjectSubGroup> subjectSubGroup;
    public static volatile SingularAttribute<SubGroupGrade, SubjectGroup> subjectGroup;
    public static volatile SingularAttribute<SubGroupGrade, MarksGrades> markGrade;
}
