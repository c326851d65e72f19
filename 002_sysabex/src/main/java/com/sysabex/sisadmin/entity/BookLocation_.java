/*
 * Metamodel for BookLocation, exposing its Integer id and String name and description as typed
 * paths for Criteria queries.
 */
package com.sysabex.sisadmin.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(BookLocation.class)
public class BookLocation_ { 

    public static volatile SingularAttribute<BookLocation, Integer> id;
    public static volatile SingularAttribute<BookLocation, String> description;
    public static volatile SingularAttribute<BookLocation, String> name;

}
