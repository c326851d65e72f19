/*
 * Holds one student row: the ids and names of the student, grade and section, the parents' names,
 * a mobile number, a message text and a photo.
 */
package com.sysabex.sisadmin.controller.models;

public class StudentModel extends Data {

    /**
     * studentId, gradeId and sectionId are Integers, so each can be null. The id and the name of a
     * grade or section are set separately, so nothing keeps them matching.
     */
    private Integer studentId;
    private String studentName;
    private String admissionNo;
    private Integer gradeId;
    private String gradeName;
    private Integer sectionId;
    private String sectionName;
    private String fatherName;
    private String motherName;
    /**
     * mobileNo is text, so a leading plus sign or zero is kept as entered.
     */
    private String mobileNo;
    /**
     * message is a field of the row itself, so each student row can carry its own text.
     */
    private String message;
    /**
     * getPhoto returns the stored array and setPhoto keeps the caller's array without a copy, so
     * changing either array changes this row's photo.
     */
    private byte[] photo;

    public Integer getStudentId() {
        return studentId;
    }

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getAdmissionNo() {
        return admissionNo;
    }

    public void setAdmissionNo(String admissionNo) {
        this.admissionNo = admissionNo;
    }

    public Integer getGradeId() {
        return gradeId;
    }

    public void setGradeId(Integer gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public Integer getSectionId() {
        return sectionId;
    }

    public void setSectionId(Integer sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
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

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public byte[] getPhoto() {
        return photo;
    }

    public void setPhoto(byte[] photo) {
        this.photo = photo;
    }
}
