/*
 * Holds the Criteria API attribute handles for StaffHistory, which the JPA provider assigns when
 * the persistence unit starts. id is Integer, and the other five fields are typed with the classes
 * they hold, usable in paths such as root.get(StaffHistory_.teacher).
 */
package com.sysabex.sisadmin.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(StaffHistory.class)
public class StaffHistory_ {

    public static volatile SingularAttribute<StaffHistory, Integer> id;
    public static volatile SingularAttribute<StaffHistory, KVConfig> transportSlab;
    public static volatile SingularAttribute<StaffHistory, Grade> grade;
    public static volatile SingularAttribute<StaffHistory, Teachers> teacher;
    public static volatile SingularAttribute<StaffHistory, Section> section;
    public static volatile SingularAttribute<StaffHistory, Profile> profile;

}
