/*
 * A value type embedded in other entities, holding street lines, city, state, zip, phones and
 * email as plain strings with no checks of its own.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;

import javax.persistence.Embeddable;

/**
 * Embedded postal and contact details. The columns belong to the table of the embedding entity
 * (students, teachers, school ...); MOBILENO is the column the native birthday queries read.
 */
@Embeddable
public class Address implements Serializable {

    private static final long serialVersionUID = 1L;

    private String streetAddress1;

    private String streetAddress2;

    private String city;

    /**
     * By that default, state1 is the column name as well.
     */
    private String state1;

    private String zip;

    private String telephoneNo;

    /**
     * Renaming this field would change the column the native birthday queries read.
     */
    private String mobileNo;

    private String emailId;

    /**
     * Without equals or hashCode, two addresses with the same field values are still unequal
     * objects.
     */
    public String getStreetAddress1() {
        return streetAddress1;
    }

    public void setStreetAddress1(String streetAddress1) {
        this.streetAddress1 = streetAddress1;
    }

    public String getStreetAddress2() {
        return streetAddress2;
    }

    public void setStreetAddress2(String streetAddress2) {
        this.streetAddress2 = streetAddress2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState1() {
        return state1;
    }

    public void setState1(String state1) {
        this.state1 = state1;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getTelephoneNo() {
        return telephoneNo;
    }

    public void setTelephoneNo(String telephoneNo) {
        this.telephoneNo = telephoneNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }
}
