/*
 * Criteria-query metamodel for Activity. The JPA provider assigns each static field at startup,
 * and code reading them before that sees null.
 */
package com.sysabex.sisadmin.entity;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Activity.class)
public class Activity_ { 

    public static volatile SingularAttribute<Activity, Integer> id;
    public static volatile SingularAttribute<Activity, String> description;
    public static volatile SingularAttribute<Activity, String> name;
    /**
     * activityGroup is a single entity reference, so query paths through it can reach
     * ActivityGroup attributes such as completed.
     */
    public static volatile SingularAttribute<Activity, ActivityGroup> activityGroup;
    public static volatile SingularAttribute<Activity, Date> activityStopDate;
    public static volatile SingularAttribute<Activity, Date> activityStartDate;
    public static volatile SingularAttribute<Activity, Boolean> completed;

}
