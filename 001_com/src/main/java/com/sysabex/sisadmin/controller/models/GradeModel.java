/*
 * Holds one grade as an Integer id, which is null until set, and its name, with plain accessors.
 */
package com.sysabex.sisadmin.controller.models;

public class GradeModel extends Data {

    private Integer id;
    private String gradeName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }
}
