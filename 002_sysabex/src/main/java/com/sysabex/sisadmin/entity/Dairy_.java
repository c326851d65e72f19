/*
 * Metamodel for Dairy that links a Student and a Teachers reference to a todayDate and a dayReport
 * string, for use as typed paths in Criteria queries.
 */
package com.sysabex.sisadmin.entity;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Dairy.class)
public class Dairy_ { 

    public static volatile SingularAttribute<Dairy, Integer> id;
    public static volatile SingularAttribute<Dairy, String> dayReport;
    public static volatile SingularAttribute<Dairy, Student> student;
    public static volatile SingularAttribute<Dairy, Date> todayDate;
    public static volatile SingularAttribute<Dairy, Teachers> teacher;

}
