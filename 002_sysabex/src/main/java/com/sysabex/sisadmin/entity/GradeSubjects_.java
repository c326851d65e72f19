/*
 * Criteria metamodel for GradeSubjects, pairing one Grade and one Section with a list of Subject
 * entities. Subjects is a ListAttribute, so queries join it to filter by subject.
 */
package com.sysabex.sisadmin.entity;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(GradeSubjects.class)
public class GradeSubjects_ {
	public static volatile SingularAttribute<GradeSubjects, Integer> id;
	public static volatile ListAttribute<GradeSubjects, Subject> subjects;
	public static volatile SingularAttribute<GradeSubjects, Grade> grade;
	public static volatile SingularAttribute<GradeSubjects, Section> section;
}
