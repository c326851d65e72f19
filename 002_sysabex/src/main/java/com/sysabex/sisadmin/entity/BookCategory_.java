/*
 * Criteria metamodel for BookCategory, exposing its Integer id and its String name and description
 * once the JPA provider assigns them.
 */
package com.sysabex.sisadmin.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(BookCategory.class)
public class BookCategory_ { 

    public static volatile SingularAttribute<BookCategory, Integer> id;
    public static volatile SingularAttribute<BookCategory, String> description;
    public static volatile SingularAttribute<BookCategory, String> name;

}
