/*
 * Holds one mark entry: the student, grade, section, subject and profile ids, the test and term
 * numbers, the minimum and maximum marks, and the score.
 */
package com.sysabex.sisadmin.controller.models;

public class SubjectMarksModel extends Data {

    /**
     * Every field is a primitive int, so an unset value reads 0 and cannot be told apart from a
     * real 0.
     */
    private int studentId;
    private int gradeId;
    private int sectionId;
    private int subjectId;
    private int profileId;
    private int test;
    private int term;
    private int minMarks;
    private int maxMarks;
    /**
     * Nothing here checks that score lies between 0 and maxMarks or that minMarks is at most
     * maxMarks. With minMarks 35 and maxMarks 100, a score of 120 or -5 is kept as given.
     */
    private int score;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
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

    public int getMinMarks() {
        return minMarks;
    }

    public void setMinMarks(int minMarks) {
        this.minMarks = minMarks;
    }

    public int getMaxMarks() {
        return maxMarks;
    }

    public void setMaxMarks(int maxMarks) {
        this.maxMarks = maxMarks;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
