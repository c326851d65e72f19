/*
 * Criteria metamodel for GradeHistory, linking a Student to a Grade and a Section under a Profile.
 * The four attributes feeSlab, transportSlab, customSlabA and customSlabB all target KVConfig, so
 * a query filtering on two of them needs separate joins to KVConfig.
 */
package com.sysabex.sisadmin.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(GradeHistory.class)
public class GradeHistory_ {
	public static volatile SingularAttribute<GradeHistory, Integer> id;
	public static volatile SingularAttribute<GradeHistory, Student> student;
	public static volatile SingularAttribute<GradeHistory, KVConfig> transportSlab;
	public static volatile SingularAttribute<GradeHistory, KVConfig> customSlabA;
	public static volatile SingularAttribute<GradeHistory, Grade> grade;
	public static volatile SingularAttribute<GradeHistory, KVConfig> customSlabB;
	public static volatile SingularAttribute<GradeHistory, Section> section;
	public static volatile SingularAttribute<GradeHistory, KVConfig> feeSlab;
	public static volatile SingularAttribute<GradeHistory, Profile> profile;
}
