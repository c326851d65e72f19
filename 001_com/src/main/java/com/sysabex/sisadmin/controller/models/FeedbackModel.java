/*
 * Holds one feedback item: the sender's student id, the profile, the subject, the feedback text
 * and the areply field.
 */
package com.sysabex.sisadmin.controller.models;

public class FeedbackModel extends Data {

    private Integer id;
    /**
     * studentId and profile are primitive ints, so an unset value reads 0 and cannot be told apart
     * from an id of 0. id is an Integer and reads null instead.
     */
    private int studentId;
    private int profile;
    private String subject;
    private String feedBack;
    private String areply;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getProfile() {
        return profile;
    }

    public void setProfile(int profile) {
        this.profile = profile;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getFeedBack() {
        return feedBack;
    }

    public void setFeedBack(String feedBack) {
        this.feedBack = feedBack;
    }

    public String getAreply() {
        return areply;
    }

    public void setAreply(String areply) {
        this.areply = areply;
    }
}
