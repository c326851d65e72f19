/*
 * Criteria metamodel for SubjectGroup, with handles the provider assigns at startup.
 */
package com.sysabex.sisadmin.entity;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(SubjectGroup.class)
public class SubjectGroup_ {
    public static volatile SingularAttribute<SubjectGroup, Integer> id;

    /**
     * subjectGroupCategory is a list of SubjectSubGroup, so joining it yields one row per
     * sub-group of each group. orderId gives an Integer path suited to orderBy.
     */
    public static volatile ListAttribute<SubjectGroup, SubjectSubGroup> subjectGroupCategory;

    public static volatile SingularAttribute<SubjectGroup, String> name;

    public static volatile SingularAttribute<SubjectGroup, String> shortname;

    public static volatile SingularAttribute<SubjectGroup, Integer> orderId;
}
