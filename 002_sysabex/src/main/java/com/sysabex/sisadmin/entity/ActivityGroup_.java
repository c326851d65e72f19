/*
 * Typed JPA metamodel of ActivityGroup, with its id, name, start and end dates and Boolean
 * completed flag, for building Criteria queries once the provider populates these fields.
 */
package com.sysabex.sisadmin.entity;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(ActivityGroup.class)
public class ActivityGroup_ { 

    public static volatile SingularAttribute<ActivityGroup, Integer> id;
    public static volatile SingularAttribute<ActivityGroup, Date> startDate;
    public static volatile SingularAttribute<ActivityGroup, String> name;
    public static volatile SingularAttribute<ActivityGroup, Date> endDate;
    public static volatile SingularAttribute<ActivityGroup, Boolean> completed;

}
