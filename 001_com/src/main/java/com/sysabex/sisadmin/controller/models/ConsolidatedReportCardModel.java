/*
 * Holds one subject row of a consolidated report card: the subject name, a maximum mark for tests
 * and one for terms, six mark strings and six grade strings. Marks are kept as text, so a row
 * carries whatever formatting the caller chose. It extends Data, so the row also has a long id
 * that defaults to -1.
 */
package com.sysabex.sisadmin.controller.models;

public class ConsolidatedReportCardModel extends Data {

    private String subject;
    /**
     * Defaults to 0 rather than null, so a row with no maximum set still unboxes without error.
     */
    private Integer testMaxMarks = 0;
    /**
     * Mark strings default to empty; their accessors, such as gettOne and seteOne, keep each
     * field's lowercase first letter, so the bean properties are named tOne, eOne and so on.
     */
    private String tOne = "", tTwo = "", tThree = "", tFour = "" , eOne="", eTwo="";
    /**
     * Also 0 by default, and kept apart from testMaxMarks so tests and terms can carry different
     * maximums.
     */
    private Integer termMaxMarks = 0;
    /**
     * Six grade strings, as many as the mark strings, all defaulting to empty so an ungraded row
     * shows blanks.
     */
    private String testOneGrades  = "" , testTwoGrades  = "" , testThreeGrades  = "" , testFourGrades  = "" , termOneGrades  = "", termTwoGrades  = "" ;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Integer getTestMaxMarks() {
        return testMaxMarks;
    }

    public void setTestMaxMarks(Integer testMaxMarks) {
        this.testMaxMarks = testMaxMarks;
    }

    public String gettOne() {
        return tOne;
    }

    public void settOne(String tOne) {
        this.tOne = tOne;
    }

    public String gettTwo() {
        return tTwo;
    }

    public void settTwo(String tTwo) {
        this.tTwo = tTwo;
    }

    public String gettThree() {
        return tThree;
    }

    public void settThree(String tThree) {
        this.tThree = tThree;
    }

    public String gettFour() {
        return tFour;
    }

    public void settFour(String tFour) {
        this.tFour = tFour;
    }

    public Integer getTermMaxMarks() {
        return termMaxMarks;
    }

    public void setTermMaxMarks(Integer termMaxMarks) {
        this.termMaxMarks = termMaxMarks;
    }

    public String geteOne() {
        return eOne;
    }

    public void seteOne(String eOne) {
        this.eOne = eOne;
    }

    public String geteTwo() {
        return eTwo;
    }

    public void seteTwo(String eTwo) {
        this.eTwo = eTwo;
    }

    public String getTestOneGrades() {
        return testOneGrades;
    }

    public void setTestOneGrades(String testOneGrades) {
        this.testOneGrades = testOneGrades;
    }

    public String getTestTwoGrades() {
        return testTwoGrades;
    }

    public void setTestTwoGrades(String testTwoGrades) {
        this.testTwoGrades = testTwoGrades;
    }

    public String getTestThreeGrades() {
        return testThreeGrades;
    }

    public void setTestThreeGrades(String testThreeGrades) {
        this.testThreeGrades = testThreeGrades;
    }

    public String getTestFourGrades() {
        return testFourGrades;
    }

    public void setTestFourGrades(String testFourGrades) {
        this.testFourGrades = testFourGrades;
    }

    public String getTermOneGrades() {
        return termOneGrades;
    }

    public void setTermOneGrades(String termOneGrades) {
        this.termOneGrades = termOneGrades;
    }

    public String getTermTwoGrades() {
        return termTwoGrades;
    }

    public void setTermTwoGrades(String termTwoGrades) {
        this.termTwoGrades = termTwoGrades;
    }
}
