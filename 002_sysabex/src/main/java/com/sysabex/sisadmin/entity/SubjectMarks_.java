/*
 * Criteria metamodel for SubjectMarks, populated by the JPA provider when the persistence unit
 * starts.
 */
package com.sysabex.sisadmin.entity;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(SubjectMarks.class)
public class SubjectMarks_ {
	public static volatile SingularAttribute<SubjectMarks, Integer> id;
	public static volatile SingularAttribute<SubjectMarks, Student> student;
	/**
	 * maxMarks, minMarks and score are Integer paths. A comparison such as
	 * cb.ge(root.get(SubjectMarks_.score), root.get(SubjectMarks_.minMarks)) therefore compares
	 * the columns inside the database.
	 */
	public static volatile SingularAttribute<SubjectMarks, Integer> maxMarks;
	public static volatile SingularAttribute<SubjectMarks, Integer> term;
	public static volatile SingularAttribute<SubjectMarks, Integer> test;
	public static volatile SingularAttribute<SubjectMarks, Subject> subject;
	public static volatile SingularAttribute<SubjectMarks, Integer> score;
	/**
	 * subGroupGrade is the only list attribute here. Joining it repeats each SubjectMarks row once
	 * per linked SubGroupGrade.
	 */
	public static volatile ListAttribute<SubjectMarks, SubGroupGrade> subGroupGrade;
	public static volatile SingularAttribute<SubjectMarks, MarksGrades> markGrade;
	public static volatile SingularAttribute<SubjectMarks, Integer> minMarks;
	public static volatile SingularAttribute<SubjectMarks, Profile> profile;
}
