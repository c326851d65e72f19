/*
 * Carries marks data for a grade, section and subject: a flat list of
 * ConsolidatedSubjectMarksModel rows, the same kind of rows grouped by TestTypeCon, and
 * ConsolidatedMarksScoreModel lists grouped the same way. Integer keys such as profile, test, term
 * and order ids come with them. It only stores values; filling and reading the maps is left to
 * callers.
 */
package com.sysabex.sisadmin.controller.models;

import com.sysabex.sisadmin.type.TestTypeCon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConsolidatedSubjectMarksList {

    /**
     * Package-private and starts empty; unlike the maps, it keeps no test type with each row.
     */
    List<ConsolidatedSubjectMarksModel> subjectMarksModelList = new ArrayList<>();

    /**
     * A HashMap keyed by TestTypeCon with unspecified iteration order, so callers needing a fixed
     * order of test types must sort the keys; no key has a list until a caller puts one.
     */
    private Map<TestTypeCon, List<ConsolidatedSubjectMarksModel>> subjectMarksTestModelList = new HashMap<>();
    /**
     * Keyed like the map above but holding score models; the two maps are independent and nothing
     * keeps their keys in step.
     */
    private Map<TestTypeCon, List<ConsolidatedMarksScoreModel>> subjectMarksTestScoreModelList = new HashMap<>();
    /**
     * Primitive ints default to 0, so an id never set cannot be told apart from an explicit 0.
     */
    private int gradeId, sectionId, subjectId, profileId, test, term, orderId;

    public int getTest() {
        return test;
    }

    public void setTest(int test) {
        this.test = test;
    }

    public int getTerm() {
        return term;
    }

    public void setTerm(int term) {
        this.term = term;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public List<ConsolidatedSubjectMarksModel> getSubjectMarksModelList() {
        return subjectMarksModelList;
    }

    public void setSubjectMarksModelList(List<ConsolidatedSubjectMarksModel> subjectMarksModelList) {
        this.subjectMarksModelList = subjectMarksModelList;
    }

    public Map<TestTypeCon, List<ConsolidatedSubjectMarksModel>> getSubjectMarksTestModelList() {
        return subjectMarksTestModelList;
    }

    public void setSubjectMarksTestModelList(Map<TestTypeCon, List<ConsolidatedSubjectMarksModel>> subjectMarksTestModelList) {
        this.subjectMarksTestModelList = subjectMarksTestModelList;
    }

    public Map<TestTypeCon, List<ConsolidatedMarksScoreModel>> getSubjectMarksTestScoreModelList() {
        return subjectMarksTestScoreModelList;
    }

    public void setSubjectMarksTestScoreModelList(Map<TestTypeCon, List<ConsolidatedMarksScoreModel>> subjectMarksTestScoreModelList) {
        this.subjectMarksTestScoreModelList = subjectMarksTestScoreModelList;
    }
}
