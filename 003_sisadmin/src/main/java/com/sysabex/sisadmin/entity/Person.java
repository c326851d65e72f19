/*
 * Declares the personal and family fields that several person entities inherit, with one plain
 * getter and setter per field and no logic. Covered are names, birth date, sex, blood group,
 * parents' names and mobile numbers, age, uid, guardian, identification mark, reason for leaving,
 * and two yes/no flags. Being a mapped superclass, it has no identity, equality or table of its
 * own. Each inheriting entity supplies those and stores these fields as its own columns.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Personal details shared by Student, StudentPre and Teachers. As a mapped superclass it has no
 * table of its own: the columns (FIRSTNAME, LASTNAME, DATEOFBIRTH, FATHERNAME, MOTHERNAME ...) are
 * part of the students, students_preadmission and teachers tables, where the native SQL reads
 * them.
 */
@MappedSuperclass
public abstract class Person implements Serializable {

    /**
     * Version number for Java serialization; subclasses that declare their own override it for
     * their instances.
     */
    private static final long serialVersionUID = 1L;

    /**
     * No length or null rule is set here, so the column's own definition governs what is stored.
     */
    private String firstName;

    private String lastName;

    /**
     * DATE keeps only the day, so any time of day set on the Date is lost when stored.
     */
    @Temporal(TemporalType.DATE)
    private Date dateOfBirth;

    // MotherMobileNo and Sex keep the capital letter of the Person_ metamodel, so the attribute
    // names used by criteria queries are "MotherMobileNo" and "Sex".
    private String Sex;

    /**
     * Held as free text; nothing here checks it against a fixed set of values.
     */
    private String bloodGroup;

    private String fatherName;

    private String motherName;

    private String fatherMobileNo;

    private String MotherMobileNo;

    /**
     * Held as text and not derived from dateOfBirth here, so each is set on its own.
     */
    private String age;

    // Aadhaar number.
    private String uid;

    private String guardianName;

    private String identificationMark;

    private String reasonForLeaving;

    /**
     * Primitive flag: false until set, and never null.
     */
    private boolean singleGirlChild;

    /**
     * Primitive as well, so it reads false for a person whose vaccination was never recorded.
     */
    private boolean hasVaccinated;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getSex() {
        return Sex;
    }

    /**
     * Through this pair, bean tools see the property as sex, while the field keeps its capital S.
     * Both names refer to the same value.
     */
    public void setSex(String sex) {
        this.Sex = sex;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getMotherName() {
        return motherName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public String getFatherMobileNo() {
        return fatherMobileNo;
    }

    public void setFatherMobileNo(String fatherMobileNo) {
        this.fatherMobileNo = fatherMobileNo;
    }

    public String getMotherMobileNo() {
        return MotherMobileNo;
    }

    /**
     * Same pattern as setSex: the lower-case parameter is stored into the capitalised field.
     */
    public void setMotherMobileNo(String motherMobileNo) {
        this.MotherMobileNo = motherMobileNo;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getGuardianName() {
        return guardianName;
    }

    public void setGuardianName(String guardianName) {
        this.guardianName = guardianName;
    }

    public String getIdentificationMark() {
        return identificationMark;
    }

    public void setIdentificationMark(String identificationMark) {
        this.identificationMark = identificationMark;
    }

    public String getReasonForLeaving() {
        return reasonForLeaving;
    }

    public void setReasonForLeaving(String reasonForLeaving) {
        this.reasonForLeaving = reasonForLeaving;
    }

    public boolean isSingleGirlChild() {
        return singleGirlChild;
    }

    public void setSingleGirlChild(boolean singleGirlChild) {
        this.singleGirlChild = singleGirlChild;
    }

    /**
     * The boolean getter takes the is prefix, so bean tools name this property hasVaccinated.
     */
    public boolean isHasVaccinated() {
        return hasVaccinated;
    }

    public void setHasVaccinated(boolean hasVaccinated) {
        this.hasVaccinated = hasVaccinated;
    }
}
