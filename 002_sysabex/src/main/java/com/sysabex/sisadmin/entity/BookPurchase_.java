/*
 * Metamodel for BookPurchase. price is a Double, newStock an Integer and vendor a Vendor entity
 * reference, all usable as typed paths in Criteria queries.
 */
package com.sysabex.sisadmin.entity;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(BookPurchase.class)
public class BookPurchase_ { 

    public static volatile SingularAttribute<BookPurchase, Integer> id;
    public static volatile SingularAttribute<BookPurchase, Double> price;
    public static volatile SingularAttribute<BookPurchase, Vendor> vendor;
    public static volatile SingularAttribute<BookPurchase, Date> purchaseDate;
    public static volatile SingularAttribute<BookPurchase, Integer> newStock;

}
