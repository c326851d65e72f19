package com.sysabex.sisadmin.controller.models;

import java.util.Date;

/**
 * The request filter of a daily attendance read. The section id is spelled seciontId, as its callers
 * set it, so the JSON property is seciontId too.
 */
public class DailyAttendanceModel {

    private int studentId;
    private int gradeId;
    private int seciontId;
    private int profile;
    private Date date;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public int getSeciontId() {
        return seciontId;
    }

    public void setSeciontId(int seciontId) {
        this.seciontId = seciontId;
    }

    public int getProfile() {
        return profile;
    }

    public void setProfile(int profile) {
        this.profile = profile;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
