/*
 * Criteria metamodel for Student, extending Person_ so the inherited attributes stay reachable;
 * the provider sets each handle when the persistence unit starts. Singular attributes are read
 * with root.get. The ListAttribute fields need root.join, which yields one result row per list
 * element unless the query is made distinct.
 */
package com.sysabex.sisadmin.entity;

import java.util.Date;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.MapAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Student.class)
public class Student_ extends Person_ {
    public static volatile SingularAttribute<Student, Demography> demography;
    public static volatile ListAttribute<Student, FeedBack> feebacks;
    public static volatile ListAttribute<Student, Subject> subjects;
    public static volatile SingularAttribute<Student, Boolean> scst;
    public static volatile ListAttribute<Student, BookLibrary> booklibrary;
    public static volatile SingularAttribute<Student, Integer> recNumber;
    public static volatile SingularAttribute<Student, Boolean> feePaid;
    public static volatile SingularAttribute<Student, Date> tcIssueDate;
    public static volatile SingularAttribute<Student, String> medInstruction;
    /**
     * Four attributes point at KVConfig: feeSlab, transportSlab, customFeeSlabs1 and
     * customFeeSlabs2. A join or filter on one of them says nothing about the other three.
     */
    public static volatile SingularAttribute<Student, KVConfig> feeSlab;
    public static volatile SingularAttribute<Student, Integer> id;
    public static volatile SingularAttribute<Student,String> langStudied;
    public static volatile SingularAttribute<Student, Boolean> conduct;
    public static volatile ListAttribute<Student, Attendance> attendances;
    /**
     * transportVehicleEvening and transportVehicle share the TransportVehicle type, so filtering
     * on both needs two separate joins.
     */
    public static volatile SingularAttribute<Student, TransportVehicle> transportVehicleEvening;
    public static volatile SingularAttribute<Student, Boolean> medical;
    /**
     * gradeHistory is a map keyed by Profile with GradeHistory values.
     * root.join(Student_.gradeHistory) gives a MapJoin whose key() and value() paths filter by
     * profile and by history fields. gradeHistories below is a plain list of the same value type.
     */
    public static volatile MapAttribute<Student, Profile, GradeHistory> gradeHistory;
    public static volatile SingularAttribute<Student, Boolean> qPromotion;
    public static volatile SingularAttribute<Student, Boolean> feeConcession;
    public static volatile SingularAttribute<Student, byte[]> barCode;
    public static volatile SingularAttribute<Student, Grade> grade;
    public static volatile SingularAttribute<Student, Profile> profile;
    public static volatile ListAttribute<Student, FeePayment> payment;
    public static volatile SingularAttribute<Student, KVConfig> customFeeSlabs2;
    public static volatile SingularAttribute<Student, String> electStudied;
    public static volatile SingularAttribute<Student, Boolean> scholarship;
    public static volatile SingularAttribute<Student, KVConfig> transportSlab;
    public static volatile SingularAttribute<Student, KVConfig> customFeeSlabs1;
    public static volatile SingularAttribute<Student, Integer> aschoolDays;
    public static volatile ListAttribute<Student, Dairy> dairy;
    public static volatile SingularAttribute<Student, byte[]> photo;
    public static volatile SingularAttribute<Student, Boolean> deleted;
    public static volatile SingularAttribute<Student, Section> section;
    public static volatile ListAttribute<Student, GradeHistory> gradeHistories;
    public static volatile SingularAttribute<Student, StudentHistory> history;
    public static volatile SingularAttribute<Student, Address> address;
    public static volatile SingularAttribute<Student, TransportVehicle> transportVehicle;
    public static volatile SingularAttribute<Student, Integer> tschoolDays;
    public static volatile SingularAttribute<Student, Date> promotionDate;
    public static volatile SingularAttribute<Student, String> studNumber;
    public static volatile SingularAttribute<Student, Date> tcApplyDate;
    /**
     * inactiveStudent and deleted are separate Boolean attributes, so a filter on one does not
     * imply anything about the other.
     */
    public static volatile SingularAttribute<Student, Boolean> inactiveStudent;
    public static volatile SingularAttribute<Student, AdmissionMaster> admissionMaster;
}
