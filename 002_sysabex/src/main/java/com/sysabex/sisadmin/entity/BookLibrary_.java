/*
 * Metamodel for BookLibrary, linking a Student and a Book with issuedOn, issuedTill and
 * returnedDate Date attributes that Criteria queries can filter or order by.
 */
package com.sysabex.sisadmin.entity;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(BookLibrary.class)
public class BookLibrary_ { 

    public static volatile SingularAttribute<BookLibrary, Integer> id;
    public static volatile SingularAttribute<BookLibrary, Date> issuedTill;
    public static volatile SingularAttribute<BookLibrary, Student> student;
    public static volatile SingularAttribute<BookLibrary, Date> returnedDate;
    public static volatile SingularAttribute<BookLibrary, Book> book;
    public static volatile SingularAttribute<BookLibrary, Date> issuedOn;

}
