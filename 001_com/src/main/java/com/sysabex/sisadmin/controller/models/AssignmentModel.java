/*
 * Carries one assignment as a bean: its id, the assignment text, and the given and submit dates as
 * plain strings, each with a getter and setter.
 */
package com.sysabex.sisadmin.controller.models;

public class AssignmentModel extends Data {

    private Integer id;
    /**
     * Both dates are text, so nothing here checks their format or that the submit date falls after
     * the given date.
     */
    private String givenDate;
    private String submitDate;
    private String assignment;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getGivenDate() {
        return givenDate;
    }

    public void setGivenDate(String givenDate) {
        this.givenDate = givenDate;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    public String getAssignment() {
        return assignment;
    }

    public void setAssignment(String assignment) {
        this.assignment = assignment;
    }
}
