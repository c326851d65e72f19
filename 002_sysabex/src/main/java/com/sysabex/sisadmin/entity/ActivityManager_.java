/*
 * Metamodel for ActivityManager. The students and teachers attributes are ListAttribute, so
 * Criteria queries must join them, while activity is a single Activity reference.
 */
package com.sysabex.sisadmin.entity;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(ActivityManager.class)
public class ActivityManager_ { 

    public static volatile SingularAttribute<ActivityManager, Integer> id;
    public static volatile ListAttribute<ActivityManager, Student> students;
    public static volatile SingularAttribute<ActivityManager, Activity> activity;
    public static volatile ListAttribute<ActivityManager, Teachers> teachers;

}
