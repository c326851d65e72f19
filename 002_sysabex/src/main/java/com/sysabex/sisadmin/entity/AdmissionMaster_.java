/*
 * Metamodel for AdmissionMaster, covering application and admission numbers and dates for typed
 * Criteria queries.
 */
package com.sysabex.sisadmin.entity;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(AdmissionMaster.class)
public class AdmissionMaster_ { 

    public static volatile SingularAttribute<AdmissionMaster, Integer> id;
    public static volatile SingularAttribute<AdmissionMaster, Date> admissionDate;
    public static volatile SingularAttribute<AdmissionMaster, Date> applicationDate;
    public static volatile SingularAttribute<AdmissionMaster, String> applicationNumber;
    /**
     * joiningProfile and joiningGrade point to Profile and Grade entities, so queries can join
     * through them to those entities' own metamodel attributes.
     */
    public static volatile SingularAttribute<AdmissionMaster, Profile> joiningProfile;
    public static volatile SingularAttribute<AdmissionMaster, Grade> joiningGrade;
    public static volatile SingularAttribute<AdmissionMaster, String> admissionNumber;

}
