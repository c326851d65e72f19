/*
 * Metamodel for Assignment, giving typed paths to its text, name, date and submitdate attributes
 * for Criteria queries, which the JPA provider fills at startup.
 */
package com.sysabex.sisadmin.entity;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Assignment.class)
public class Assignment_ { 

    public static volatile SingularAttribute<Assignment, Integer> id;
    public static volatile SingularAttribute<Assignment, String> assignment;
    /**
     * subject, grade, teacher and section are each single entity references, letting a query
     * filter assignments by any one of them or by several combined.
     */
    public static volatile SingularAttribute<Assignment, Subject> subject;
    public static volatile SingularAttribute<Assignment, Date> submitdate;
    public static volatile SingularAttribute<Assignment, Grade> grade;
    public static volatile SingularAttribute<Assignment, String> assignmentName;
    public static volatile SingularAttribute<Assignment, Teachers> teacher;
    public static volatile SingularAttribute<Assignment, Date> date;
    public static volatile SingularAttribute<Assignment, Section> section;

}
