/*
 * Gathers what a sign-up request carries: login name, password, authority, an enabled flag, and
 * the person's name, admission number, mobile number, birth date and student, grade and section
 * numbers.
 */
package com.sysabex.sisadmin.controller.models;

import java.util.Date;

public class RegistrationModel {

    private String username;
    private String password;
    private String authority;
    /**
     * enabled is a primitive boolean, so an unset flag reads false. The getter is isEnabled, which
     * makes the bean property enabled.
     */
    private boolean enabled;
    private String name;
    private String admissionNo;
    /**
     * The field is mobileno with a lower-case n, so the bean property is mobileno, not the
     * mobileNo used by other models.
     */
    private String mobileno;
    /**
     * dateOfBirth is a java.util.Date here, unlike the dd/MM/yyyy text in PreStudentAdhar.
     */
    private Date dateOfBirth;
    /**
     * student, grade and section are ints, so each reads 0 when unset, and 0 cannot be told apart
     * from a set value of 0.
     */
    private int student;
    private int grade;
    private int section;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdmissionNo() {
        return admissionNo;
    }

    public void setAdmissionNo(String admissionNo) {
        this.admissionNo = admissionNo;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public int getStudent() {
        return student;
    }

    public void setStudent(int student) {
        this.student = student;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }
}
