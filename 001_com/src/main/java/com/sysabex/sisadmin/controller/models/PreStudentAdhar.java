/*
 * Every field is a String with a plain getter and setter, and none of the setters checks or trims
 * what it is given.
 */
package com.sysabex.sisadmin.controller.models;

/**
 * Identity card data posted to create a pre-admission student. dateOfBirth is text in dd/MM/yyyy,
 * gender is "M" or "F" and adharPhoto is the photo in Base64.
 */
public class PreStudentAdhar {

    /**
     * uid, pinCode and mobileNo are text rather than numbers, so leading zeros and long digit runs
     * are kept without overflow.
     */
    private String uid;
    private String name;
    /**
     * The gender and dateOfBirth formats are not enforced here, so a value such as "male" or
     * "1990-05-01" is stored as given.
     */
    private String gender;
    private String dateOfBirth;
    private String fatherName;
    private String address;
    private String city;
    private String state;
    private String pinCode;
    private String mobileNo;
    /**
     * adharPhoto holds the whole image as one Base64 string, which is about a third larger than
     * the raw bytes.
     */
    private String adharPhoto;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getAdharPhoto() {
        return adharPhoto;
    }

    public void setAdharPhoto(String adharPhoto) {
        this.adharPhoto = adharPhoto;
    }
}
