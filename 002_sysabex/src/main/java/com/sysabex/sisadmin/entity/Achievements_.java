/*
 * JPA static metamodel for Achievements. The persistence provider fills these static fields at
 * startup so Criteria queries can name attributes by type; teacherId is a Teachers reference, not
 * a number.
 */
package com.sysabex.sisadmin.entity;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Achievements.class)
public class Achievements_ { 

    public static volatile SingularAttribute<Achievements, Integer> id;
    public static volatile SingularAttribute<Achievements, Date> achieveDate;
    public static volatile SingularAttribute<Achievements, String> description;
    public static volatile SingularAttribute<Achievements, Teachers> teacherId;

}
