/*
 * Metamodel for Contact, listing its string details together with Teachers and Expense references,
 * so Criteria queries can select contacts by person, company or expense.
 */
package com.sysabex.sisadmin.entity;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Contact.class)
public class Contact_ { 

    public static volatile SingularAttribute<Contact, String> summary;
    public static volatile SingularAttribute<Contact, Date> startDate;
    /**
     * internalPerson and teacherName both reference Teachers, which gives two separate query paths
     * to that entity.
     */
    public static volatile SingularAttribute<Contact, Teachers> internalPerson;
    public static volatile SingularAttribute<Contact, String> qos;
    public static volatile SingularAttribute<Contact, String> website;
    public static volatile SingularAttribute<Contact, Date> endDate;
    public static volatile SingularAttribute<Contact, String> companyName;
    public static volatile SingularAttribute<Contact, Teachers> teacherName;
    /**
     * expenses and income are both single Expense references whatever their names suggest; neither
     * is a collection, so querying them needs no join over many rows.
     */
    public static volatile SingularAttribute<Contact, Expense> expenses;
    public static volatile SingularAttribute<Contact, String> mobileno;
    /**
     * id sits among the other attributes here, and its Integer type matches the one the other
     * metamodels in this package use for their ids.
     */
    public static volatile SingularAttribute<Contact, Integer> id;
    public static volatile SingularAttribute<Contact, String> emailId;
    public static volatile SingularAttribute<Contact, String> level;
    public static volatile SingularAttribute<Contact, String> details;
    public static volatile SingularAttribute<Contact, String> address;
    public static volatile SingularAttribute<Contact, Expense> income;
    public static volatile SingularAttribute<Contact, String> name;
    public static volatile SingularAttribute<Contact, String> telephoneno;

}
