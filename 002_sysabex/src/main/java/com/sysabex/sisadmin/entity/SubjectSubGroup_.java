/*
 * Criteria handles for SubjectSubGroup, filled in by the provider. subjectGroup is single-valued,
 * matching the many-to-one mapping, so root.join(SubjectSubGroup_.subjectGroup) reaches the group
 * through the subjectGroup_subCategory join table.
 */
package com.sysabex.sisadmin.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(SubjectSubGroup.class)
public class SubjectSubGroup_ {
	public static volatile SingularAttribute<SubjectSubGroup, Integer> id;
	public static volatile SingularAttribute<SubjectSubGroup, String> name;
    public static volatile SingularAttribute<SubjectSubGroup, String> shortname;
    public static volatile SingularAttribute<SubjectSubGroup, SubjectGroup> subjectGroup;
	public static volatile SingularAttribute<SubjectSubGroup, Integer> orderId;
}
