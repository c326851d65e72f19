/*
 * Metamodel for Authorities, pairing a username string with an authority string under an Integer
 * id, for typed Criteria queries.
 */
package com.sysabex.sisadmin.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Authorities.class)
public class Authorities_ { 

    public static volatile SingularAttribute<Authorities, Integer> id;
    public static volatile SingularAttribute<Authorities, String> authority;
    public static volatile SingularAttribute<Authorities, String> username;

}
