/*
 * JPA static metamodel for Experience: the persistence provider assigns each static field at
 * startup, and criteria queries use these fields to refer to Experience's attributes with their
 * value types checked by the compiler. Every attribute here is single-valued. Three are dates, one
 * is a Boolean and the other eight are strings.
 */
package com.sysabex.sisadmin.entity;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Experience.class)
public class Experience_ { 
    public static volatile SingularAttribute<Experience, String> pfNo;
    public static volatile SingularAttribute<Experience, Date> leavingDate;
    public static volatile SingularAttribute<Experience, String> accNo;
    public static volatile SingularAttribute<Experience, String> serviceInYears;
    public static volatile SingularAttribute<Experience, String> qualification;
    public static volatile SingularAttribute<Experience, String> experienceDetail;
    public static volatile SingularAttribute<Experience, Date> passoutyear;
    public static volatile SingularAttribute<Experience, String> reasonLeaving;
    public static volatile SingularAttribute<Experience, String> oldPfNo;
    public static volatile SingularAttribute<Experience, Date> dateOfJoin;
    public static volatile SingularAttribute<Experience, Boolean> certificateFurnished;
    public static volatile SingularAttribute<Experience, String> lastJob;

}
