/*
 * JPA static metamodel for Vendor, giving typed attribute handles for Criteria queries over its
 * id, address and name.
 */
package com.sysabex.sisadmin.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Vendor.class)
public class Vendor_ {

    /**
     * The persistence provider fills these static fields at startup; before then they are null.
     */
    public static volatile SingularAttribute<Vendor, Integer> id;
    public static volatile SingularAttribute<Vendor, Address> address;
    public static volatile SingularAttribute<Vendor, String> name;

}
