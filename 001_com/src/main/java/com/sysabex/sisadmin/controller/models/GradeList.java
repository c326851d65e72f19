/*
 * Bundles the grades with term, test, maximum-mark and minimum-mark lists of integers, each
 * starting as an empty ArrayList.
 */
package com.sysabex.sisadmin.controller.models;

import java.util.ArrayList;
import java.util.List;

public class GradeList {

    private List<GradeModel> gradeList = new ArrayList<>();
    /**
     * Nothing here ties the sizes of the four integer lists to each other or to gradeList. A
     * caller that reads them side by side must keep them aligned itself.
     */
    private List<Integer> termList = new ArrayList<>();
    private List<Integer> testList = new ArrayList<>();
    private List<Integer> maxMarksList = new ArrayList<>();
    private List<Integer> minMarksList = new ArrayList<>();

    public List<GradeModel> getGradeList() {
        return gradeList;
    }

    /**
     * Each setter stores the given list itself, so later changes to that list show here, and
     * passing null makes the getter return null.
     */
    public void setGradeList(List<GradeModel> gradeList) {
        this.gradeList = gradeList;
    }

    public List<Integer> getTermList() {
        return termList;
    }

    public void setTermList(List<Integer> termList) {
        this.termList = termList;
    }

    public List<Integer> getTestList() {
        return testList;
    }

    public void setTestList(List<Integer> testList) {
        this.testList = testList;
    }

    public List<Integer> getMaxMarksList() {
        return maxMarksList;
    }

    public void setMaxMarksList(List<Integer> maxMarksList) {
        this.maxMarksList = maxMarksList;
    }

    public List<Integer> getMinMarksList() {
        return minMarksList;
    }

    public void setMinMarksList(List<Integer> minMarksList) {
        this.minMarksList = minMarksList;
    }
}
