/*
 * Holds one notice: its id, a grade id, a date as text, a title and a subject.
 */
package com.sysabex.sisadmin.controller.models;

public class NoticeBoardModel extends Data {

    private Integer id;
    /**
     * gradeId is an Integer, so it can be null, which a primitive int field could not express.
     */
    private Integer gradeId;
    /**
     * date is a String and is not parsed here.
     */
    private String date;
    private String title;
    private String subject;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getGradeId() {
        return gradeId;
    }

    public void setGradeId(Integer gradeId) {
        this.gradeId = gradeId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
