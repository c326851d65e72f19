/*
 * Holds a consolidated report card: a list of ConsolidatedReportCardModel rows plus whole-card
 * totals for four tests and two terms, and their maximums. It also carries matching BigDecimal
 * figures, an overall BigDecimal average, attendance day counts and three text fields. It computes
 * nothing itself; callers fill each field through its setter. Every field starts at 0,
 * BigDecimal.ZERO or an empty string, so an unfilled card reads as zeros and blanks rather than
 * nulls.
 */
package com.sysabex.sisadmin.controller.models;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ConsolidatedReportCardList {

    /**
     * Package-private like the other fields, so code in the same package can read or replace it
     * without the accessors; starts as an empty ArrayList.
     */
    List<ConsolidatedReportCardModel> consolidatedReportCardModelList = new ArrayList<>();
    /**
     * Boxed Integer totals start at 0, but a setter may store null, and a caller that unboxes the
     * getter's result would then throw NullPointerException.
     */
    Integer testMaxTMarks = 0, testOneTMarks = 0, testTwoTMarks = 0, testThreeTMarks = 0,
            testFourTMarks = 0, termMaxTMarks = 0, termOneTMarks = 0, termTwoTMarks = 0;
    /**
     * These start at BigDecimal.ZERO, which has scale 0, so an unset value compares equal to 0.00
     * under compareTo but not under equals.
     */
    BigDecimal testOneMarksP = BigDecimal.ZERO, testTwoMarksP = BigDecimal.ZERO,
            testThreeMarksP = BigDecimal.ZERO, testFourMarksP = BigDecimal.ZERO,
            termOneMarksP = BigDecimal.ZERO, termTwoMarksP = BigDecimal.ZERO,
            totalAverageP = BigDecimal.ZERO;
    /**
     * Attendance day counts, both 0 until set; the class keeps no relation between them, such as
     * presentDays not exceeding totalDays.
     */
    Integer totalDays = 0, presentDays = 0;
    /**
     * Text fields default to the empty string, not null, so they can be compared or appended to
     * without a null check until a setter stores null.
     */
    String results = "", remarks="", remarksOnAchievement="";

    /**
     * Returns the live list, so callers can add rows to it directly instead of building a new
     * list.
     */
    public List<ConsolidatedReportCardModel> getConsolidatedReportCardModelList() {
        return consolidatedReportCardModelList;
    }

    /**
     * Stores the given reference without copying, so later changes to the caller's list show
     * through the getter.
     */
    public void setConsolidatedReportCardModelList(List<ConsolidatedReportCardModel> consolidatedReportCardModelList) {
        this.consolidatedReportCardModelList = consolidatedReportCardModelList;
    }

    public Integer getTestMaxTMarks() {
        return testMaxTMarks;
    }

    public void setTestMaxTMarks(Integer testMaxTMarks) {
        this.testMaxTMarks = testMaxTMarks;
    }

    public Integer getTestOneTMarks() {
        return testOneTMarks;
    }

    public void setTestOneTMarks(Integer testOneTMarks) {
        this.testOneTMarks = testOneTMarks;
    }

    public Integer getTestTwoTMarks() {
        return testTwoTMarks;
    }

    public void setTestTwoTMarks(Integer testTwoTMarks) {
        this.testTwoTMarks = testTwoTMarks;
    }

    public Integer getTestThreeTMarks() {
        return testThreeTMarks;
    }

    public void setTestThreeTMarks(Integer testThreeTMarks) {
        this.testThreeTMarks = testThreeTMarks;
    }

    public Integer getTestFourTMarks() {
        return testFourTMarks;
    }

    public void setTestFourTMarks(Integer testFourTMarks) {
        this.testFourTMarks = testFourTMarks;
    }

    public Integer getTermMaxTMarks() {
        return termMaxTMarks;
    }

    public void setTermMaxTMarks(Integer termMaxTMarks) {
        this.termMaxTMarks = termMaxTMarks;
    }

    public Integer getTermOneTMarks() {
        return termOneTMarks;
    }

    public void setTermOneTMarks(Integer termOneTMarks) {
        this.termOneTMarks = termOneTMarks;
    }

    public Integer getTermTwoTMarks() {
        return termTwoTMarks;
    }

    public void setTermTwoTMarks(Integer termTwoTMarks) {
        this.termTwoTMarks = termTwoTMarks;
    }

    public BigDecimal getTestOneMarksP() {
        return testOneMarksP;
    }

    public void setTestOneMarksP(BigDecimal testOneMarksP) {
        this.testOneMarksP = testOneMarksP;
    }

    public BigDecimal getTestTwoMarksP() {
        return testTwoMarksP;
    }

    public void setTestTwoMarksP(BigDecimal testTwoMarksP) {
        this.testTwoMarksP = testTwoMarksP;
    }

    public BigDecimal getTestThreeMarksP() {
        return testThreeMarksP;
    }

    public void setTestThreeMarksP(BigDecimal testThreeMarksP) {
        this.testThreeMarksP = testThreeMarksP;
    }

    public BigDecimal getTestFourMarksP() {
        return testFourMarksP;
    }

    public void setTestFourMarksP(BigDecimal testFourMarksP) {
        this.testFourMarksP = testFourMarksP;
    }

    public BigDecimal getTermOneMarksP() {
        return termOneMarksP;
    }

    public void setTermOneMarksP(BigDecimal termOneMarksP) {
        this.termOneMarksP = termOneMarksP;
    }

    public BigDecimal getTermTwoMarksP() {
        return termTwoMarksP;
    }

    public void setTermTwoMarksP(BigDecimal termTwoMarksP) {
        this.termTwoMarksP = termTwoMarksP;
    }

    public BigDecimal getTotalAverageP() {
        return totalAverageP;
    }

    public void setTotalAverageP(BigDecimal totalAverageP) {
        this.totalAverageP = totalAverageP;
    }

    public Integer getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(Integer totalDays) {
        this.totalDays = totalDays;
    }

    public Integer getPresentDays() {
        return presentDays;
    }

    public void setPresentDays(Integer presentDays) {
        this.presentDays = presentDays;
    }

    public String getResults() {
        return results;
    }

    public void setResults(String results) {
        this.results = results;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarksOnAchievement() {
        return remarksOnAchievement;
    }

    public void setRemarksOnAchievement(String remarksOnAchievement) {
        this.remarksOnAchievement = remarksOnAchievement;
    }
}
