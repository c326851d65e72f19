/*
 * Metamodel for Demography, holding birth, language and family attributes with no id field. The
 * JPA provider sets these static fields when the persistence unit starts.
 */
package com.sysabex.sisadmin.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Demography.class)
public class Demography_ { 

    public static volatile SingularAttribute<Demography, String> religion;
    public static volatile SingularAttribute<Demography, String> birthState;
    public static volatile SingularAttribute<Demography, String> motherTongue;
    public static volatile SingularAttribute<Demography, String> placeOfBirth;
    public static volatile SingularAttribute<Demography, String> nationality;
    public static volatile SingularAttribute<Demography, Integer> familyMember;
    public static volatile SingularAttribute<Demography, String> birthDistrict;
    public static volatile SingularAttribute<Demography, String> fatherOccupation;
    /**
     * fatherIncome is a Double and familyMember an Integer, so numeric Criteria comparisons apply
     * to both, while caste references a Caste entity.
     */
    public static volatile SingularAttribute<Demography, Double> fatherIncome;
    public static volatile SingularAttribute<Demography, Caste> caste;

}
