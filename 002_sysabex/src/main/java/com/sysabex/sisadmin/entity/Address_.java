/*
 * Metamodel for Address, listing only String contact and location attributes and no id attribute,
 * so Criteria queries can filter on fields such as city or zip.
 */
package com.sysabex.sisadmin.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Address.class)
public class Address_ { 

    /**
     * state1 is the attribute name exactly as the entity declares it, and queries must refer to it
     * by that name.
     */
    public static volatile SingularAttribute<Address, String> state1;
    public static volatile SingularAttribute<Address, String> zip;
    public static volatile SingularAttribute<Address, String> telephoneNo;
    public static volatile SingularAttribute<Address, String> emailId;
    public static volatile SingularAttribute<Address, String> streetAddress1;
    public static volatile SingularAttribute<Address, String> streetAddress2;
    public static volatile SingularAttribute<Address, String> mobileNo;
    public static volatile SingularAttribute<Address, String> city;

}
