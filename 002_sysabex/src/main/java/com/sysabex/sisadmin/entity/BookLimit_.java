/*
 * Metamodel for BookLimit with Integer id, limit and duration attributes, supplied by the JPA
 * provider for Criteria queries.
 */
package com.sysabex.sisadmin.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(BookLimit.class)
public class BookLimit_ { 

    public static volatile SingularAttribute<BookLimit, Integer> id;
    public static volatile SingularAttribute<BookLimit, Integer> limit;
    public static volatile SingularAttribute<BookLimit, Integer> duration;

}
