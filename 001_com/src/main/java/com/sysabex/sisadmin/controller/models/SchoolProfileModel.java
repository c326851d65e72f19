/*
 * Holds a school's profile: its names, address and contact details, the logo bytes, the profile
 * number, the academic year and a sender id, all through plain accessors.
 */
package com.sysabex.sisadmin.controller.models;

public class SchoolProfileModel extends Data {

    private String name;
    private String associationName;
    private String address;
    private String city;
    /**
     * zip, mobile and telePhoneNo are Strings, so leading zeros, spaces and plus signs are kept as
     * entered.
     */
    private String zip;
    private String mobile;
    private String telePhoneNo;
    /**
     * emailId and website are not validated here.
     */
    private String emailId;
    private String website;
    /**
     * getLogo returns the stored array itself and setLogo keeps the caller's array, so writing
     * into either one changes the profile's logo. A null logo stays null.
     */
    private byte[] logo;
    /**
     * profile is an Integer and reads null until set, unlike the int profile fields of other
     * models here.
     */
    private Integer profile;
    /**
     * academicYear is free text, and no format or range is checked.
     */
    private String academicYear;
    private String senderId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAssociationName() {
        return associationName;
    }

    public void setAssociationName(String associationName) {
        this.associationName = associationName;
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

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTelePhoneNo() {
        return telePhoneNo;
    }

    public void setTelePhoneNo(String telePhoneNo) {
        this.telePhoneNo = telePhoneNo;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public byte[] getLogo() {
        return logo;
    }

    public void setLogo(byte[] logo) {
        this.logo = logo;
    }

    public Integer getProfile() {
        return profile;
    }

    public void setProfile(Integer profile) {
        this.profile = profile;
    }

    public String getAcademicYear() {
        return academicYear;
    }

    public void setAcademicYear(String academicYear) {
        this.academicYear = academicYear;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }
}
