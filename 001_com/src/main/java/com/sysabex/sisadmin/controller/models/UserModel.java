/*
 * Holds a user account view: the user id, login name, enabled flag, authority, and the student id
 * and profile tied to the account.
 */
package com.sysabex.sisadmin.controller.models;

public class UserModel {

    /**
     * The field is usrId, so the bean property is usrId, not userId.
     */
    private Integer usrId;
    private String userName;
    /**
     * enabled is a Boolean, so it has three states, and getEnabled can return null, which unboxing
     * to boolean turns into a NullPointerException.
     */
    private Boolean enabled;
    private String authority;
    private Integer studentId;
    private Integer profile;

    public Integer getUsrId() {
        return usrId;
    }

    public void setUsrId(Integer usrId) {
        this.usrId = usrId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public Integer getStudentId() {
        return studentId;
    }

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

    public Integer getProfile() {
        return profile;
    }

    public void setProfile(Integer profile) {
        this.profile = profile;
    }
}
