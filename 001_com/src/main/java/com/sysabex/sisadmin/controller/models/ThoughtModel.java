/*
 * Holds one thought as a single text field with a getter and setter.
 */
package com.sysabex.sisadmin.controller.models;

public class ThoughtModel extends Data {

    private String thought;

    public String getThought() {
        return thought;
    }

    public void setThought(String thought) {
        this.thought = thought;
    }
}
