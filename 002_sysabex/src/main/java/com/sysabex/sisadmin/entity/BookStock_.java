/*
 * Metamodel for BookStock that mirrors its mapped fields. bookPurchases is a ListAttribute reached
 * by joins, while quantity and available are Integer attributes that Criteria queries can compare
 * or sum.
 */
package com.sysabex.sisadmin.entity;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(BookStock.class)
public class BookStock_ { 

    public static volatile SingularAttribute<BookStock, Integer> id;
    public static volatile SingularAttribute<BookStock, Book> book;
    public static volatile SingularAttribute<BookStock, Integer> quantity;
    public static volatile SingularAttribute<BookStock, BookCategory> bookcategory;
    public static volatile SingularAttribute<BookStock, Integer> available;
    public static volatile ListAttribute<BookStock, BookPurchase> bookPurchases;

}
