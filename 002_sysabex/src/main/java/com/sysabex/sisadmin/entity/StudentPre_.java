/*
 * Criteria metamodel for StudentPre, set by the provider at startup. Because it extends Person_,
 * the inherited attribute handles can be used on a Root<StudentPre> alongside the ones declared
 * here.
 */
package com.sysabex.sisadmin.entity;

import com.sysabex.sisadmin.type.AdmissionStatusType;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(StudentPre.class)
public class StudentPre_ extends Person_ {
    public static volatile SingularAttribute<StudentPre, Integer> id;
    public static volatile SingularAttribute<StudentPre, Demography> demography;
    public static volatile SingularAttribute<StudentPre, Address> address;
    public static volatile SingularAttribute<StudentPre, AdmissionStatusType> admissionStatusType;
    /**
     * transportSlab and feeSlab both point at KVConfig, so a join must go through the named
     * attribute to pick which link it follows; the target type alone cannot tell them apart.
     */
    public static volatile SingularAttribute<StudentPre, KVConfig> transportSlab;
    public static volatile SingularAttribute<StudentPre, PreAdmission> preAdmission;
    public static volatile SingularAttribute<StudentPre, byte[]> photo;
    public static volatile SingularAttribute<StudentPre, Boolean> deleted;
    public static volatile SingularAttribute<StudentPre, Teachers> teachers;
    public static volatile SingularAttribute<StudentPre, KVConfig> feeSlab;
    public static volatile SingularAttribute<StudentPre, Profile> profile;
}
