/*
 * Holds one row of consolidated report-card data as a mutable bean that other code fills through
 * setters and reads through getters. Every method is a plain getter or setter over one private
 * field, so nothing here computes, validates or keeps related fields in step, such as a BigDecimal
 * and its String form or a grade and its A variant. The fields come in repeated groups: per-term
 * marks, totals, grades and comments; ten ts, five tr and five exm blocks that each carry max and
 * min marks, a score as String and as BigDecimal, grades, a grade description and an indicator;
 * and twenty numbered subName and subMarks slots. No call order is required, and any field can be
 * read before it is set, yielding its initializer value.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Transient;

/**
 * Implements Serializable and declares no equals or hashCode, so two instances holding the same
 * values are still unequal under Object.equals and land in different slots of a HashSet or
 * HashMap. Every field type (Integer, String, BigDecimal) is itself serializable, so the full
 * state is written when an instance is serialized.
 */
public class ConsolidatedReportCardVariables implements Serializable {
	//Report card variables
	private Integer id;
	/**
	 * The javax.persistence Transient annotation matters only to a JPA mapping; Java serialization
	 * still writes subjectId, because that is governed by the transient keyword, not by this
	 * annotation.
	 */
	@Transient
	private Integer subjectId;
	/**
	 * Both subject and subjects start as null, unlike subjectName below, which starts as an empty
	 * string; code that calls length() or trim() on them before a setter runs throws
	 * NullPointerException.
	 */
	private String subject;
	private String subjects;
	/**
	 * The four term marks start at BigDecimal.ZERO, so adding them on a fresh object gives zero
	 * instead of failing on null. BigDecimal equals also compares scale: ZERO.equals(new
	 * BigDecimal("0.00")) is false, while compareTo returns 0, so tests for an unset mark should
	 * use compareTo.
	 */
	private BigDecimal termOneMarks = BigDecimal.ZERO;
	private BigDecimal termTwoMarks = BigDecimal.ZERO;
	private BigDecimal termThreeMarks = BigDecimal.ZERO;
	private BigDecimal termFourMarks = BigDecimal.ZERO;
	
	/**
	 * Kept apart from the four term marks above; nothing in the class derives it from them, so it
	 * stays ZERO until setTermFinalMarks is called.
	 */
	private BigDecimal termFinalMarks = BigDecimal.ZERO;
	
	/**
	 * Starts as a single space, not an empty string, so isEmpty() on the default returns false
	 * while trim().isEmpty() returns true.
	 */
	private String termFinalM=" ";
	/**
	 * Same single-space default as termFinalM; these String fields sit beside the BigDecimal term
	 * marks, and setting one of a pair leaves the other unchanged.
	 */
	private String termOneM = " ", termTwoM =" ",termThreeM=" ", termFourM=" ";
    /**
     * Also default to a single space; they are stored independently of termSubjectPercent and of
     * the term marks.
     */
    private String termOneP=" ",termTwoP=" ",termThreeP=" ",termFourP=" ";
	/**
	 * The BigDecimal totals start at ZERO and are separate from the String versions on the next
	 * declaration line, which start empty.
	 */
	private BigDecimal termSubjectTotal = BigDecimal.ZERO;
	/**
	 * Stored apart from termSubjectTotal; setting either one leaves the other unchanged.
	 */
	private BigDecimal termSubjectTotalA = BigDecimal.ZERO;
	
	/**
	 * These String fields default to the empty string, unlike the single-space defaults above, so
	 * an emptiness check written for one group gives a different answer on the other.
	 */
	private String termSubjectsTotal = "", termSubjectsTotalA = "", termConT="";
	/**
	 * Starts at 0 and is not tied to termSubjectTotal or termSubjectPercent here; code that
	 * computes a ratio from it must first make sure it is nonzero, since BigDecimal.divide by zero
	 * throws ArithmeticException.
	 */
	private Integer termSubjectMaxTotal = 0;
	
	/**
	 * Starts at ZERO; the String forms on the next declaration line start empty and are not
	 * updated when this value changes.
	 */
	private BigDecimal termSubjectPercent = BigDecimal.ZERO;
	private String termSubjectsPercent = "", termConP="";
	
	/**
	 * These totals are Integer, so they hold whole numbers only, unlike the BigDecimal marks;
	 * converting a mark of 72.5 with intValue() would store 72. Each starts at 0, and a setter can
	 * still put null in, after which unboxing fails.
	 */
	private Integer termOneTotal = 0, termTwoTotal = 0, termThreeTotal = 0, termFourTotal = 0, termFinalTotal = 0;
	
	/**
	 * Grades default to a single space, so a report that prints an unset grade shows a blank cell
	 * rather than nothing or null.
	 */
	private String termOneGrade = " ", termTwoGrade = " ",termThreeGrade=" ",termFourGrade = " ",termFinalGrade=" ";
	/**
	 * Set independently of the grades on the previous line; neither group is copied to or checked
	 * against the other.
	 */
	private String termOneGradeA = " ", termTwoGradeA = " ",termThreeGradeA=" ",termFourGradeA = " ",termFinalGradeA=" ";
	/**
	 * Defaults to a single space, whereas termConT and termConP default to an empty string.
	 */
	private String termConG =" ";
	/**
	 * Starts at 0 and takes whatever the setter receives; nothing here checks that ranks are
	 * unique or positive.
	 */
	private Integer rank = 0;
	/**
	 * Per-term comments default to a single space, like the grades.
	 */
	private String termOneSubjectComment = " ", termTwoSubjectComment = " ",termThreeSubjectComment = " ",termFourSubjectComment = " ";
	/**
	 * First of the ten numbered ts blocks, each laid out the same way: max and min marks, a String
	 * score, a BigDecimal score, grades, grade description and indicator. Score and Scr are
	 * independent, and nothing compares Scr against the min or max, so the filler must keep them
	 * consistent.
	 */
	private BigDecimal ts1MaxMarks=BigDecimal.ZERO, ts1MinMarks=BigDecimal.ZERO;
	private String ts1Score="";
	private BigDecimal ts1Scr=BigDecimal.ZERO;
	private String ts1Grades="";
	private String ts1GradeDescription="";
	private String ts1Indicator="";
	
	/**
	 * Same seven-field layout and defaults as the ts1 block.
	 */
	private BigDecimal ts2MaxMarks=BigDecimal.ZERO, ts2MinMarks=BigDecimal.ZERO;
	private String ts2Score="";
	private BigDecimal ts2Scr=BigDecimal.ZERO;
	private String ts2Grades="";
	private String ts2GradeDescription="";
	private String ts2Indicator="";
	
	private BigDecimal ts3MaxMarks=BigDecimal.ZERO, ts3MinMarks=BigDecimal.ZERO;
	private String ts3Score="";
	private BigDecimal ts3Scr=BigDecimal.ZERO;
	private String ts3Grades="";
	private String ts3GradeDescription="";
	private String ts3Indicator="";
	
	private BigDecimal ts4MaxMarks=BigDecimal.ZERO, ts4MinMarks=BigDecimal.ZERO;
	private String ts4Score="";
	private BigDecimal ts4Scr=BigDecimal.ZERO;
	private String ts4Grades="";
	private String ts4GradeDescription="";
	private String ts4Indicator="";
	
	private BigDecimal ts5MaxMarks=BigDecimal.ZERO, ts5MinMarks=BigDecimal.ZERO;
	private String ts5Score="";
	private BigDecimal ts5Scr=BigDecimal.ZERO;
	private String ts5Grades="";
	private String ts5GradeDescription="";
	private String ts5Indicator="";
	
	private BigDecimal ts6MaxMarks=BigDecimal.ZERO, ts6MinMarks=BigDecimal.ZERO;
	private String ts6Score="";
	private BigDecimal ts6Scr=BigDecimal.ZERO;
	private String ts6Grades="";
	private String ts6GradeDescription="";
	private String ts6Indicator="";
	
	private BigDecimal ts7MaxMarks=BigDecimal.ZERO, ts7MinMarks=BigDecimal.ZERO;
	private String ts7Score="";
	private BigDecimal ts7Scr=BigDecimal.ZERO;
	private String ts7Grades="";
	private String ts7GradeDescription="";
	private String ts7Indicator="";
	
	private BigDecimal ts8MaxMarks=BigDecimal.ZERO, ts8MinMarks=BigDecimal.ZERO;
	private String ts8Score="";
	private BigDecimal ts8Scr=BigDecimal.ZERO;
	private String ts8Grades="";
	private String ts8GradeDescription="";
	private String ts8Indicator="";
	
	private BigDecimal ts9MaxMarks=BigDecimal.ZERO, ts9MinMarks=BigDecimal.ZERO;
	private String ts9Score="";
	private BigDecimal ts9Scr=BigDecimal.ZERO;
	private String ts9Grades="";
	private String ts9GradeDescription="";
	private String ts9Indicator="";
	
	/**
	 * Last of the ts blocks; they are separate named fields rather than an array, so adding an
	 * eleventh means adding new fields plus their getter and setter pairs.
	 */
	private BigDecimal ts10MaxMarks=BigDecimal.ZERO, ts10MinMarks=BigDecimal.ZERO;
	private String ts10Score="";
	private BigDecimal ts10Scr=BigDecimal.ZERO;
	private String ts10Grades="";
	private String ts10GradeDescription="";
	private String ts10Indicator="";

	/**
	 * First of five tr blocks with the same seven fields and defaults as the ts blocks; BigDecimal
	 * values start at ZERO and Strings start empty.
	 */
	private BigDecimal tr1MaxMarks=BigDecimal.ZERO, tr1MinMarks=BigDecimal.ZERO;
	private String tr1Score="";
	private BigDecimal tr1Scr=BigDecimal.ZERO;
	private String tr1Grades="";
	private String tr1GradeDescription="";
	private String tr1Indicator="";
	
	private BigDecimal tr2MaxMarks=BigDecimal.ZERO, tr2MinMarks=BigDecimal.ZERO;
	private String tr2Score="";
	private BigDecimal tr2Scr=BigDecimal.ZERO;
	private String tr2Grades="";
	private String tr2GradeDescription="";
	private String tr2Indicator="";
	
	private BigDecimal tr3MaxMarks=BigDecimal.ZERO, tr3MinMarks=BigDecimal.ZERO;
	private String tr3Score="";
	private BigDecimal tr3Scr=BigDecimal.ZERO;
	private String tr3Grades="";
	private String tr3GradeDescription="";
	private String tr3Indicator="";
	
	private BigDecimal tr4MaxMarks=BigDecimal.ZERO, tr4MinMarks=BigDecimal.ZERO;
	private String tr4Score="";
	private BigDecimal tr4Scr=BigDecimal.ZERO;
	private String tr4Grades="";
	private String tr4GradeDescription="";
	private String tr4Indicator="";
	
	/**
	 * The tr5 accessors come near the end of the class, after the subMarks accessors, not next to
	 * tr1 to tr4.
	 */
	private BigDecimal tr5MaxMarks=BigDecimal.ZERO, tr5MinMarks=BigDecimal.ZERO;
	private String tr5Score="";
	private BigDecimal tr5Scr=BigDecimal.ZERO;
	private String tr5Grades="";
	private String tr5GradeDescription="";
	private String tr5Indicator="";
	
	/**
	 * The exm blocks add a Percent field to the ts and tr layout. Nothing in the class computes
	 * exm1Percent from exm1Scr and exm1MaxMarks; it stays ZERO until setExm1Percent is called.
	 */
	private BigDecimal exm1MaxMarks=BigDecimal.ZERO, exm1MinMarks=BigDecimal.ZERO;
	private String exm1Score="";
	private BigDecimal exm1Scr=BigDecimal.ZERO,exm1Percent=BigDecimal.ZERO;
	private String exm1Grades="";
	private String exm1GradeDescription="";
	private String exm1Indicator="";
	
	private BigDecimal exm2MaxMarks=BigDecimal.ZERO, exm2MinMarks=BigDecimal.ZERO;
	private String exm2Score="";
	private BigDecimal exm2Scr=BigDecimal.ZERO,exm2Percent=BigDecimal.ZERO;
	private String exm2Grades="";
	private String exm2GradeDescription="";
	private String exm2Indicator="";
	
	private BigDecimal exm3MaxMarks=BigDecimal.ZERO, exm3MinMarks=BigDecimal.ZERO;
	private String exm3Score="";
	private BigDecimal exm3Scr=BigDecimal.ZERO,exm3Percent=BigDecimal.ZERO;
	private String exm3Grades="";
	private String exm3GradeDescription="";
	private String exm3Indicator="";
	
	private BigDecimal exm4MaxMarks=BigDecimal.ZERO, exm4MinMarks=BigDecimal.ZERO;
	private String exm4Score="";
	private BigDecimal exm4Scr=BigDecimal.ZERO,exm4Percent=BigDecimal.ZERO;
	private String exm4Grades="";
	private String exm4GradeDescription="";
	private String exm4Indicator="";
	
	/**
	 * Last exm block; like the others, its Percent accessors are grouped at the end of the class,
	 * apart from the rest of its accessors.
	 */
	private BigDecimal exm5MaxMarks=BigDecimal.ZERO, exm5MinMarks=BigDecimal.ZERO;
	private String exm5Score="";
	private BigDecimal exm5Scr=BigDecimal.ZERO,exm5Percent=BigDecimal.ZERO;
	private String exm5Grades="";
	private String exm5GradeDescription="";
	private String exm5Indicator="";
	
	/**
	 * Starts as an empty string, whereas subject starts as null.
	 */
	private String subjectName="";
	/**
	 * Twenty numbered name slots, each defaulting to an empty string, so unused slots print as
	 * blank without null checks.
	 */
	private String subName1="",subName2="",subName3="",subName4="",subName5="",subName6="",subName7="",subName8="",subName9="",subName10="",subName11="",subName12="",subName13="",subName14="",subName15="",subName16="",subName17="",subName18="",subName19="",subName20="";
	/**
	 * Its accessors are named getfName and setfName, keeping the lowercase f.
	 */
	private String fName="";
	/**
	 * Starts at ZERO; its accessors sit among the last group of accessors in the class.
	 */
	private BigDecimal xyz=BigDecimal.ZERO;
	/**
	 * The subMarks slots are numbered 1 to 20 like subName1 to subName20, but the class does not
	 * tie a subMarks slot to the name with the same number; the filler keeps that pairing.
	 */
	private BigDecimal subMarks1=BigDecimal.ZERO,subMarks2=BigDecimal.ZERO;
	private BigDecimal subMarks3=BigDecimal.ZERO,subMarks4=BigDecimal.ZERO;
	/**
	 * Slots 5 to 20 also start at ZERO, so summing all twenty on a partly filled object counts
	 * unused slots as zero.
	 */
	private BigDecimal subMarks5=BigDecimal.ZERO,subMarks6=BigDecimal.ZERO,subMarks7=BigDecimal.ZERO,subMarks8=BigDecimal.ZERO,subMarks9=BigDecimal.ZERO,subMarks10=BigDecimal.ZERO,subMarks11=BigDecimal.ZERO,subMarks12=BigDecimal.ZERO,subMarks13=BigDecimal.ZERO,subMarks14=BigDecimal.ZERO,subMarks15=BigDecimal.ZERO,subMarks16=BigDecimal.ZERO,subMarks17=BigDecimal.ZERO,subMarks18=BigDecimal.ZERO,subMarks19=BigDecimal.ZERO,subMarks20=BigDecimal.ZERO;
	/**
	 * Returns null until setSubject is called, since the field has no initializer.
	 */
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	
	/**
	 * Returns the boxed id, which is null on a fresh object.
	 */
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	/**
	 * Returns the stored BigDecimal itself; BigDecimal is immutable, so a caller cannot change
	 * this field through the returned value.
	 */
	public BigDecimal getTermSubjectTotal() {
		return termSubjectTotal;
	}
	/**
	 * Accepts null without a check, replacing the ZERO default; later arithmetic on the value
	 * would then throw NullPointerException.
	 */
	public void setTermSubjectTotal(BigDecimal termSubjectTotal) {
		this.termSubjectTotal = termSubjectTotal;
	}
	public BigDecimal getTermSubjectPercent() {
		return termSubjectPercent;
	}
	public void setTermSubjectPercent(BigDecimal termSubjectPercent) {
		this.termSubjectPercent = termSubjectPercent;
	}
	/**
	 * Returns an Integer that is 0 by default but null if the setter was given null.
	 */
	public Integer getTermOneTotal() {
		return termOneTotal;
	}
	public void setTermOneTotal(Integer termOneTotal) {
		this.termOneTotal = termOneTotal;
	}
	public Integer getTermTwoTotal() {
		return termTwoTotal;
	}
	public void setTermTwoTotal(Integer termTwoTotal) {
		this.termTwoTotal = termTwoTotal;
	}
	public Integer getTermThreeTotal() {
		return termThreeTotal;
	}
	public void setTermThreeTotal(Integer termThreeTotal) {
		this.termThreeTotal = termThreeTotal;
	}
	public Integer getTermFourTotal() {
		return termFourTotal;
	}
	public void setTermFourTotal(Integer termFourTotal) {
		this.termFourTotal = termFourTotal;
	}
	public Integer getTermFinalTotal() {
		return termFinalTotal;
	}
	public void setTermFinalTotal(Integer termFinalTotal) {
		this.termFinalTotal = termFinalTotal;
	}
	/**
	 * Returns a single space when no grade was set.
	 */
	public String getTermOneGrade() {
		return termOneGrade;
	}
	public void setTermOneGrade(String termOneGrade) {
		this.termOneGrade = termOneGrade;
	}
	public String getTermTwoGrade() {
		return termTwoGrade;
	}
	public void setTermTwoGrade(String termTwoGrade) {
		this.termTwoGrade = termTwoGrade;
	}
	public String getTermThreeGrade() {
		return termThreeGrade;
	}
	public void setTermThreeGrade(String termThreeGrade) {
		this.termThreeGrade = termThreeGrade;
	}
	public String getTermFourGrade() {
		return termFourGrade;
	}
	public void setTermFourGrade(String termFourGrade) {
		this.termFourGrade = termFourGrade;
	}
	public String getTermFinalGrade() {
		return termFinalGrade;
	}
	public void setTermFinalGrade(String termFinalGrade) {
		this.termFinalGrade = termFinalGrade;
	}
	/**
	 * Returns 0 on a fresh object, and the class does not distinguish that from a rank of zero
	 * that was set explicitly.
	 */
	public Integer getRank() {
		return rank;
	}
	public void setRank(Integer rank) {
		this.rank = rank;
	}
	/**
	 * Term one to four marks are read and written separately from termFinalMarks, whose accessors
	 * sit near the end of the class.
	 */
	public BigDecimal getTermOneMarks() {
		return termOneMarks;
	}
	public void setTermOneMarks(BigDecimal termOneMarks) {
		this.termOneMarks = termOneMarks;
	}
	public BigDecimal getTermTwoMarks() {
		return termTwoMarks;
	}
	public void setTermTwoMarks(BigDecimal termTwoMarks) {
		this.termTwoMarks = termTwoMarks;
	}
	public BigDecimal getTermThreeMarks() {
		return termThreeMarks;
	}
	public void setTermThreeMarks(BigDecimal termThreeMarks) {
		this.termThreeMarks = termThreeMarks;
	}
	public BigDecimal getTermFourMarks() {
		return termFourMarks;
	}
	public void setTermFourMarks(BigDecimal termFourMarks) {
		this.termFourMarks = termFourMarks;
	}
	/**
	 * Returns the String form, which is independent of getTermOneMarks.
	 */
	public String getTermOneM() {
		return termOneM;
	}
	public void setTermOneM(String termOneM) {
		this.termOneM = termOneM;
	}
	public String getTermTwoM() {
		return termTwoM;
	}
	public void setTermTwoM(String termTwoM) {
		this.termTwoM = termTwoM;
	}
	public String getTermThreeM() {
		return termThreeM;
	}
	public void setTermThreeM(String termThreeM) {
		this.termThreeM = termThreeM;
	}
	public String getTermFourM() {
		return termFourM;
	}
	public void setTermFourM(String termFourM) {
		this.termFourM = termFourM;
	}
	/**
	 * Returns the Integer maximum, which is 0 until set.
	 */
	public Integer getTermSubjectMaxTotal() {
		return termSubjectMaxTotal;
	}
	public void setTermSubjectMaxTotal(Integer termSubjectMaxTotal) {
		this.termSubjectMaxTotal = termSubjectMaxTotal;
	}
	public String getTermOneSubjectComment() {
		return termOneSubjectComment;
	}
	public void setTermOneSubjectComment(String termOneSubjectComment) {
		this.termOneSubjectComment = termOneSubjectComment;
	}
	public String getTermTwoSubjectComment() {
		return termTwoSubjectComment;
	}
	public void setTermTwoSubjectComment(String termTwoSubjectComment) {
		this.termTwoSubjectComment = termTwoSubjectComment;
	}
	public String getTermThreeSubjectComment() {
		return termThreeSubjectComment;
	}
	public void setTermThreeSubjectComment(String termThreeSubjectComment) {
		this.termThreeSubjectComment = termThreeSubjectComment;
	}
	public String getTermFourSubjectComment() {
		return termFourSubjectComment;
	}
	public void setTermFourSubjectComment(String termFourSubjectComment) {
		this.termFourSubjectComment = termFourSubjectComment;
	}
	/**
	 * Returns the String total, which starts empty and is not derived from getTermSubjectTotal.
	 */
	public String getTermSubjectsTotal() {
		return termSubjectsTotal;
	}
	public void setTermSubjectsTotal(String termSubjectsTotal) {
		this.termSubjectsTotal = termSubjectsTotal;
	}
	public String getTermSubjectsPercent() {
		return termSubjectsPercent;
	}
	public void setTermSubjectsPercent(String termSubjectsPercent) {
		this.termSubjectsPercent = termSubjectsPercent;
	}
	/**
	 * Returns null on a fresh object, unlike most String getters here.
	 */
	public String getSubjects() {
		return subjects;
	}
	public void setSubjects(String subjects) {
		this.subjects = subjects;
	}
	/**
	 * termConT and termConP start empty, while termConG below starts as a single space.
	 */
	public String getTermConT() {
		return termConT;
	}
	public void setTermConT(String termConT) {
		this.termConT = termConT;
	}
	public String getTermConP() {
		return termConP;
	}
	public void setTermConP(String termConP) {
		this.termConP = termConP;
	}
	public String getTermConG() {
		return termConG;
	}
	public void setTermConG(String termConG) {
		this.termConG = termConG;
	}
	/**
	 * Returns the A total, which is separate from getTermSubjectTotal.
	 */
	public BigDecimal getTermSubjectTotalA() {
		return termSubjectTotalA;
	}
	public void setTermSubjectTotalA(BigDecimal termSubjectTotalA) {
		this.termSubjectTotalA = termSubjectTotalA;
	}
	public String getTermSubjectsTotalA() {
		return termSubjectsTotalA;
	}
	public void setTermSubjectsTotalA(String termSubjectsTotalA) {
		this.termSubjectsTotalA = termSubjectsTotalA;
	}
	/**
	 * Grade A accessors leave the plain grade accessors unchanged.
	 */
	public String getTermOneGradeA() {
		return termOneGradeA;
	}
	public void setTermOneGradeA(String termOneGradeA) {
		this.termOneGradeA = termOneGradeA;
	}
	public String getTermTwoGradeA() {
		return termTwoGradeA;
	}
	public void setTermTwoGradeA(String termTwoGradeA) {
		this.termTwoGradeA = termTwoGradeA;
	}
	public String getTermThreeGradeA() {
		return termThreeGradeA;
	}
	public void setTermThreeGradeA(String termThreeGradeA) {
		this.termThreeGradeA = termThreeGradeA;
	}
	public String getTermFourGradeA() {
		return termFourGradeA;
	}
	public void setTermFourGradeA(String termFourGradeA) {
		this.termFourGradeA = termFourGradeA;
	}
	public String getTermFinalGradeA() {
		return termFinalGradeA;
	}
	public void setTermFinalGradeA(String termFinalGradeA) {
		this.termFinalGradeA = termFinalGradeA;
	}
	/**
	 * The P strings start as a single space and are not linked to any percent field.
	 */
	public String getTermOneP() {
		return termOneP;
	}
	public void setTermOneP(String termOneP) {
		this.termOneP = termOneP;
	}
	public String getTermTwoP() {
		return termTwoP;
	}
	public void setTermTwoP(String termTwoP) {
		this.termTwoP = termTwoP;
	}
	public String getTermThreeP() {
		return termThreeP;
	}
	public void setTermThreeP(String termThreeP) {
		this.termThreeP = termThreeP;
	}
	public String getTermFourP() {
		return termFourP;
	}
	public void setTermFourP(String termFourP) {
		this.termFourP = termFourP;
	}
	/**
	 * The ts1 accessors follow the field order of the block: max, min, score, Scr, grades,
	 * description, indicator; the later ts, tr and exm accessors repeat that order.
	 */
	public BigDecimal getTs1MaxMarks() {
		return ts1MaxMarks;
	}
	public void setTs1MaxMarks(BigDecimal ts1MaxMarks) {
		this.ts1MaxMarks = ts1MaxMarks;
	}
	public BigDecimal getTs1MinMarks() {
		return ts1MinMarks;
	}
	public void setTs1MinMarks(BigDecimal ts1MinMarks) {
		this.ts1MinMarks = ts1MinMarks;
	}
	/**
	 * Returns the String score, which starts empty and does not follow changes to ts1Scr.
	 */
	public String getTs1Score() {
		return ts1Score;
	}
	public void setTs1Score(String ts1Score) {
		this.ts1Score = ts1Score;
	}
	/**
	 * Returns the BigDecimal score, which starts at ZERO and does not follow changes to ts1Score.
	 */
	public BigDecimal getTs1Scr() {
		return ts1Scr;
	}
	public void setTs1Scr(BigDecimal ts1Scr) {
		this.ts1Scr = ts1Scr;
	}
	public String getTs1Grades() {
		return ts1Grades;
	}
	public void setTs1Grades(String ts1Grades) {
		this.ts1Grades = ts1Grades;
	}
	public String getTs1GradeDescription() {
		return ts1GradeDescription;
	}
	public void setTs1GradeDescription(String ts1GradeDescription) {
		this.ts1GradeDescription = ts1GradeDescription;
	}
	public String getTs1Indicator() {
		return ts1Indicator;
	}
	public void setTs1Indicator(String ts1Indicator) {
		this.ts1Indicator = ts1Indicator;
	}
	public BigDecimal getTs2MaxMarks() {
		return ts2MaxMarks;
	}
	public void setTs2MaxMarks(BigDecimal ts2MaxMarks) {
		this.ts2MaxMarks = ts2MaxMarks;
	}
	public BigDecimal getTs2MinMarks() {
		return ts2MinMarks;
	}
	public void setTs2MinMarks(BigDecimal ts2MinMarks) {
		this.ts2MinMarks = ts2MinMarks;
	}
	public String getTs2Score() {
		return ts2Score;
	}
	public void setTs2Score(String ts2Score) {
		this.ts2Score = ts2Score;
	}
	public BigDecimal getTs2Scr() {
		return ts2Scr;
	}
	public void setTs2Scr(BigDecimal ts2Scr) {
		this.ts2Scr = ts2Scr;
	}
	public String getTs2Grades() {
		return ts2Grades;
	}
	public void setTs2Grades(String ts2Grades) {
		this.ts2Grades = ts2Grades;
	}
	public String getTs2GradeDescription() {
		return ts2GradeDescription;
	}
	public void setTs2GradeDescription(String ts2GradeDescription) {
		this.ts2GradeDescription = ts2GradeDescription;
	}
	public String getTs2Indicator() {
		return ts2Indicator;
	}
	public void setTs2Indicator(String ts2Indicator) {
		this.ts2Indicator = ts2Indicator;
	}
	public BigDecimal getTs3MaxMarks() {
		return ts3MaxMarks;
	}
	public void setTs3MaxMarks(BigDecimal ts3MaxMarks) {
		this.ts3MaxMarks = ts3MaxMarks;
	}
	public BigDecimal getTs3MinMarks() {
		return ts3MinMarks;
	}
	public void setTs3MinMarks(BigDecimal ts3MinMarks) {
		this.ts3MinMarks = ts3MinMarks;
	}
	public String getTs3Score() {
		return ts3Score;
	}
	public void setTs3Score(String ts3Score) {
		this.ts3Score = ts3Score;
	}
	public BigDecimal getTs3Scr() {
		return ts3Scr;
	}
	public void setTs3Scr(BigDecimal ts3Scr) {
		this.ts3Scr = ts3Scr;
	}
	public String getTs3Grades() {
		return ts3Grades;
	}
	public void setTs3Grades(String ts3Grades) {
		this.ts3Grades = ts3Grades;
	}
	public String getTs3GradeDescription() {
		return ts3GradeDescription;
	}
	public void setTs3GradeDescription(String ts3GradeDescription) {
		this.ts3GradeDescription = ts3GradeDescription;
	}
	public String getTs3Indicator() {
		return ts3Indicator;
	}
	public void setTs3Indicator(String ts3Indicator) {
		this.ts3Indicator = ts3Indicator;
	}
	public BigDecimal getTs4MaxMarks() {
		return ts4MaxMarks;
	}
	public void setTs4MaxMarks(BigDecimal ts4MaxMarks) {
		this.ts4MaxMarks = ts4MaxMarks;
	}
	public BigDecimal getTs4MinMarks() {
		return ts4MinMarks;
	}
	public void setTs4MinMarks(BigDecimal ts4MinMarks) {
		this.ts4MinMarks = ts4MinMarks;
	}
	public String getTs4Score() {
		return ts4Score;
	}
	public void setTs4Score(String ts4Score) {
		this.ts4Score = ts4Score;
	}
	public BigDecimal getTs4Scr() {
		return ts4Scr;
	}
	public void setTs4Scr(BigDecimal ts4Scr) {
		this.ts4Scr = ts4Scr;
	}
	public String getTs4Grades() {
		return ts4Grades;
	}
	public void setTs4Grades(String ts4Grades) {
		this.ts4Grades = ts4Grades;
	}
	public String getTs4GradeDescription() {
		return ts4GradeDescription;
	}
	public void setTs4GradeDescription(String ts4GradeDescription) {
		this.ts4GradeDescription = ts4GradeDescription;
	}
	public String getTs4Indicator() {
		return ts4Indicator;
	}
	public void setTs4Indicator(String ts4Indicator) {
		this.ts4Indicator = ts4Indicator;
	}
	public BigDecimal getTs5MaxMarks() {
		return ts5MaxMarks;
	}
	public void setTs5MaxMarks(BigDecimal ts5MaxMarks) {
		this.ts5MaxMarks = ts5MaxMarks;
	}
	public BigDecimal getTs5MinMarks() {
		return ts5MinMarks;
	}
	public void setTs5MinMarks(BigDecimal ts5MinMarks) {
		this.ts5MinMarks = ts5MinMarks;
	}
	public String getTs5Score() {
		return ts5Score;
	}
	public void setTs5Score(String ts5Score) {
		this.ts5Score = ts5Score;
	}
	public BigDecimal getTs5Scr() {
		return ts5Scr;
	}
	public void setTs5Scr(BigDecimal ts5Scr) {
		this.ts5Scr = ts5Scr;
	}
	public String getTs5Grades() {
		return ts5Grades;
	}
	public void setTs5Grades(String ts5Grades) {
		this.ts5Grades = ts5Grades;
	}
	public String getTs5GradeDescription() {
		return ts5GradeDescription;
	}
	public void setTs5GradeDescription(String ts5GradeDescription) {
		this.ts5GradeDescription = ts5GradeDescription;
	}
	public String getTs5Indicator() {
		return ts5Indicator;
	}
	public void setTs5Indicator(String ts5Indicator) {
		this.ts5Indicator = ts5Indicator;
	}
	public BigDecimal getTs6MaxMarks() {
		return ts6MaxMarks;
	}
	public void setTs6MaxMarks(BigDecimal ts6MaxMarks) {
		this.ts6MaxMarks = ts6MaxMarks;
	}
	public BigDecimal getTs6MinMarks() {
		return ts6MinMarks;
	}
	public void setTs6MinMarks(BigDecimal ts6MinMarks) {
		this.ts6MinMarks = ts6MinMarks;
	}
	public String getTs6Score() {
		return ts6Score;
	}
	public void setTs6Score(String ts6Score) {
		this.ts6Score = ts6Score;
	}
	public BigDecimal getTs6Scr() {
		return ts6Scr;
	}
	public void setTs6Scr(BigDecimal ts6Scr) {
		this.ts6Scr = ts6Scr;
	}
	public String getTs6Grades() {
		return ts6Grades;
	}
	public void setTs6Grades(String ts6Grades) {
		this.ts6Grades = ts6Grades;
	}
	public String getTs6GradeDescription() {
		return ts6GradeDescription;
	}
	public void setTs6GradeDescription(String ts6GradeDescription) {
		this.ts6GradeDescription = ts6GradeDescription;
	}
	public String getTs6Indicator() {
		return ts6Indicator;
	}
	public void setTs6Indicator(String ts6Indicator) {
		this.ts6Indicator = ts6Indicator;
	}
	public BigDecimal getTs7MaxMarks() {
		return ts7MaxMarks;
	}
	public void setTs7MaxMarks(BigDecimal ts7MaxMarks) {
		this.ts7MaxMarks = ts7MaxMarks;
	}
	public BigDecimal getTs7MinMarks() {
		return ts7MinMarks;
	}
	public void setTs7MinMarks(BigDecimal ts7MinMarks) {
		this.ts7MinMarks = ts7MinMarks;
	}
	public String getTs7Score() {
		return ts7Score;
	}
	public void setTs7Score(String ts7Score) {
		this.ts7Score = ts7Score;
	}
	public BigDecimal getTs7Scr() {
		return ts7Scr;
	}
	public void setTs7Scr(BigDecimal ts7Scr) {
		this.ts7Scr = ts7Scr;
	}
	public String getTs7Grades() {
		return ts7Grades;
	}
	public void setTs7Grades(String ts7Grades) {
		this.ts7Grades = ts7Grades;
	}
	public String getTs7GradeDescription() {
		return ts7GradeDescription;
	}
	public void setTs7GradeDescription(String ts7GradeDescription) {
		this.ts7GradeDescription = ts7GradeDescription;
	}
	public String getTs7Indicator() {
		return ts7Indicator;
	}
	public void setTs7Indicator(String ts7Indicator) {
		this.ts7Indicator = ts7Indicator;
	}
	public BigDecimal getTs8MaxMarks() {
		return ts8MaxMarks;
	}
	public void setTs8MaxMarks(BigDecimal ts8MaxMarks) {
		this.ts8MaxMarks = ts8MaxMarks;
	}
	public BigDecimal getTs8MinMarks() {
		return ts8MinMarks;
	}
	public void setTs8MinMarks(BigDecimal ts8MinMarks) {
		this.ts8MinMarks = ts8MinMarks;
	}
	public String getTs8Score() {
		return ts8Score;
	}
	public void setTs8Score(String ts8Score) {
		this.ts8Score = ts8Score;
	}
	public BigDecimal getTs8Scr() {
		return ts8Scr;
	}
	public void setTs8Scr(BigDecimal ts8Scr) {
		this.ts8Scr = ts8Scr;
	}
	public String getTs8Grades() {
		return ts8Grades;
	}
	public void setTs8Grades(String ts8Grades) {
		this.ts8Grades = ts8Grades;
	}
	public String getTs8GradeDescription() {
		return ts8GradeDescription;
	}
	public void setTs8GradeDescription(String ts8GradeDescription) {
		this.ts8GradeDescription = ts8GradeDescription;
	}
	public String getTs8Indicator() {
		return ts8Indicator;
	}
	public void setTs8Indicator(String ts8Indicator) {
		this.ts8Indicator = ts8Indicator;
	}
	public BigDecimal getTs9MaxMarks() {
		return ts9MaxMarks;
	}
	public void setTs9MaxMarks(BigDecimal ts9MaxMarks) {
		this.ts9MaxMarks = ts9MaxMarks;
	}
	public BigDecimal getTs9MinMarks() {
		return ts9MinMarks;
	}
	public void setTs9MinMarks(BigDecimal ts9MinMarks) {
		this.ts9MinMarks = ts9MinMarks;
	}
	public String getTs9Score() {
		return ts9Score;
	}
	public void setTs9Score(String ts9Score) {
		this.ts9Score = ts9Score;
	}
	public BigDecimal getTs9Scr() {
		return ts9Scr;
	}
	public void setTs9Scr(BigDecimal ts9Scr) {
		this.ts9Scr = ts9Scr;
	}
	public String getTs9Grades() {
		return ts9Grades;
	}
	public void setTs9Grades(String ts9Grades) {
		this.ts9Grades = ts9Grades;
	}
	public String getTs9GradeDescription() {
		return ts9GradeDescription;
	}
	public void setTs9GradeDescription(String ts9GradeDescription) {
		this.ts9GradeDescription = ts9GradeDescription;
	}
	public String getTs9Indicator() {
		return ts9Indicator;
	}
	public void setTs9Indicator(String ts9Indicator) {
		this.ts9Indicator = ts9Indicator;
	}
	/**
	 * Accessors for the last ts block; the tr blocks follow.
	 */
	public BigDecimal getTs10MaxMarks() {
		return ts10MaxMarks;
	}
	public void setTs10MaxMarks(BigDecimal ts10MaxMarks) {
		this.ts10MaxMarks = ts10MaxMarks;
	}
	public BigDecimal getTs10MinMarks() {
		return ts10MinMarks;
	}
	public void setTs10MinMarks(BigDecimal ts10MinMarks) {
		this.ts10MinMarks = ts10MinMarks;
	}
	public String getTs10Score() {
		return ts10Score;
	}
	public void setTs10Score(String ts10Score) {
		this.ts10Score = ts10Score;
	}
	public BigDecimal getTs10Scr() {
		return ts10Scr;
	}
	public void setTs10Scr(BigDecimal ts10Scr) {
		this.ts10Scr = ts10Scr;
	}
	public String getTs10Grades() {
		return ts10Grades;
	}
	public void setTs10Grades(String ts10Grades) {
		this.ts10Grades = ts10Grades;
	}
	public String getTs10GradeDescription() {
		return ts10GradeDescription;
	}
	public void setTs10GradeDescription(String ts10GradeDescription) {
		this.ts10GradeDescription = ts10GradeDescription;
	}
	public String getTs10Indicator() {
		return ts10Indicator;
	}
	public void setTs10Indicator(String ts10Indicator) {
		this.ts10Indicator = ts10Indicator;
	}
	/**
	 * The tr1 accessors follow the same order as the ts ones.
	 */
	public BigDecimal getTr1MaxMarks() {
		return tr1MaxMarks;
	}
	public void setTr1MaxMarks(BigDecimal tr1MaxMarks) {
		this.tr1MaxMarks = tr1MaxMarks;
	}
	public BigDecimal getTr1MinMarks() {
		return tr1MinMarks;
	}
	public void setTr1MinMarks(BigDecimal tr1MinMarks) {
		this.tr1MinMarks = tr1MinMarks;
	}
	public String getTr1Score() {
		return tr1Score;
	}
	public void setTr1Score(String tr1Score) {
		this.tr1Score = tr1Score;
	}
	public BigDecimal getTr1Scr() {
		return tr1Scr;
	}
	public void setTr1Scr(BigDecimal tr1Scr) {
		this.tr1Scr = tr1Scr;
	}
	public String getTr1Grades() {
		return tr1Grades;
	}
	public void setTr1Grades(String tr1Grades) {
		this.tr1Grades = tr1Grades;
	}
	public String getTr1GradeDescription() {
		return tr1GradeDescription;
	}
	public void setTr1GradeDescription(String tr1GradeDescription) {
		this.tr1GradeDescription = tr1GradeDescription;
	}
	public String getTr1Indicator() {
		return tr1Indicator;
	}
	public void setTr1Indicator(String tr1Indicator) {
		this.tr1Indicator = tr1Indicator;
	}
	public BigDecimal getTr2MaxMarks() {
		return tr2MaxMarks;
	}
	public void setTr2MaxMarks(BigDecimal tr2MaxMarks) {
		this.tr2MaxMarks = tr2MaxMarks;
	}
	public BigDecimal getTr2MinMarks() {
		return tr2MinMarks;
	}
	public void setTr2MinMarks(BigDecimal tr2MinMarks) {
		this.tr2MinMarks = tr2MinMarks;
	}
	public String getTr2Score() {
		return tr2Score;
	}
	public void setTr2Score(String tr2Score) {
		this.tr2Score = tr2Score;
	}
	public BigDecimal getTr2Scr() {
		return tr2Scr;
	}
	public void setTr2Scr(BigDecimal tr2Scr) {
		this.tr2Scr = tr2Scr;
	}
	public String getTr2Grades() {
		return tr2Grades;
	}
	public void setTr2Grades(String tr2Grades) {
		this.tr2Grades = tr2Grades;
	}
	public String getTr2GradeDescription() {
		return tr2GradeDescription;
	}
	public void setTr2GradeDescription(String tr2GradeDescription) {
		this.tr2GradeDescription = tr2GradeDescription;
	}
	public String getTr2Indicator() {
		return tr2Indicator;
	}
	public void setTr2Indicator(String tr2Indicator) {
		this.tr2Indicator = tr2Indicator;
	}
	public BigDecimal getTr3MaxMarks() {
		return tr3MaxMarks;
	}
	public void setTr3MaxMarks(BigDecimal tr3MaxMarks) {
		this.tr3MaxMarks = tr3MaxMarks;
	}
	public BigDecimal getTr3MinMarks() {
		return tr3MinMarks;
	}
	public void setTr3MinMarks(BigDecimal tr3MinMarks) {
		this.tr3MinMarks = tr3MinMarks;
	}
	public String getTr3Score() {
		return tr3Score;
	}
	public void setTr3Score(String tr3Score) {
		this.tr3Score = tr3Score;
	}
	public BigDecimal getTr3Scr() {
		return tr3Scr;
	}
	public void setTr3Scr(BigDecimal tr3Scr) {
		this.tr3Scr = tr3Scr;
	}
	public String getTr3Grades() {
		return tr3Grades;
	}
	public void setTr3Grades(String tr3Grades) {
		this.tr3Grades = tr3Grades;
	}
	public String getTr3GradeDescription() {
		return tr3GradeDescription;
	}
	public void setTr3GradeDescription(String tr3GradeDescription) {
		this.tr3GradeDescription = tr3GradeDescription;
	}
	public String getTr3Indicator() {
		return tr3Indicator;
	}
	public void setTr3Indicator(String tr3Indicator) {
		this.tr3Indicator = tr3Indicator;
	}
	public BigDecimal getTr4MaxMarks() {
		return tr4MaxMarks;
	}
	public void setTr4MaxMarks(BigDecimal tr4MaxMarks) {
		this.tr4MaxMarks = tr4MaxMarks;
	}
	public BigDecimal getTr4MinMarks() {
		return tr4MinMarks;
	}
	public void setTr4MinMarks(BigDecimal tr4MinMarks) {
		this.tr4MinMarks = tr4MinMarks;
	}
	public String getTr4Score() {
		return tr4Score;
	}
	public void setTr4Score(String tr4Score) {
		this.tr4Score = tr4Score;
	}
	public BigDecimal getTr4Scr() {
		return tr4Scr;
	}
	public void setTr4Scr(BigDecimal tr4Scr) {
		this.tr4Scr = tr4Scr;
	}
	public String getTr4Grades() {
		return tr4Grades;
	}
	public void setTr4Grades(String tr4Grades) {
		this.tr4Grades = tr4Grades;
	}
	public String getTr4GradeDescription() {
		return tr4GradeDescription;
	}
	public void setTr4GradeDescription(String tr4GradeDescription) {
		this.tr4GradeDescription = tr4GradeDescription;
	}
	public String getTr4Indicator() {
		return tr4Indicator;
	}
	public void setTr4Indicator(String tr4Indicator) {
		this.tr4Indicator = tr4Indicator;
	}
	/**
	 * The exm1 accessors follow the same order; getExm1Percent and setExm1Percent are placed near
	 * the end of the class.
	 */
	public BigDecimal getExm1MaxMarks() {
		return exm1MaxMarks;
	}
	public void setExm1MaxMarks(BigDecimal exm1MaxMarks) {
		this.exm1MaxMarks = exm1MaxMarks;
	}
	public BigDecimal getExm1MinMarks() {
		return exm1MinMarks;
	}
	public void setExm1MinMarks(BigDecimal exm1MinMarks) {
		this.exm1MinMarks = exm1MinMarks;
	}
	public String getExm1Score() {
		return exm1Score;
	}
	public void setExm1Score(String exm1Score) {
		this.exm1Score = exm1Score;
	}
	public BigDecimal getExm1Scr() {
		return exm1Scr;
	}
	public void setExm1Scr(BigDecimal exm1Scr) {
		this.exm1Scr = exm1Scr;
	}
	public String getExm1Grades() {
		return exm1Grades;
	}
	public void setExm1Grades(String exm1Grades) {
		this.exm1Grades = exm1Grades;
	}
	public String getExm1GradeDescription() {
		return exm1GradeDescription;
	}
	public void setExm1GradeDescription(String exm1GradeDescription) {
		this.exm1GradeDescription = exm1GradeDescription;
	}
	public String getExm1Indicator() {
		return exm1Indicator;
	}
	public void setExm1Indicator(String exm1Indicator) {
		this.exm1Indicator = exm1Indicator;
	}
	public BigDecimal getExm2MaxMarks() {
		return exm2MaxMarks;
	}
	public void setExm2MaxMarks(BigDecimal exm2MaxMarks) {
		this.exm2MaxMarks = exm2MaxMarks;
	}
	public BigDecimal getExm2MinMarks() {
		return exm2MinMarks;
	}
	public void setExm2MinMarks(BigDecimal exm2MinMarks) {
		this.exm2MinMarks = exm2MinMarks;
	}
	public String getExm2Score() {
		return exm2Score;
	}
	public void setExm2Score(String exm2Score) {
		this.exm2Score = exm2Score;
	}
	public BigDecimal getExm2Scr() {
		return exm2Scr;
	}
	public void setExm2Scr(BigDecimal exm2Scr) {
		this.exm2Scr = exm2Scr;
	}
	public String getExm2Grades() {
		return exm2Grades;
	}
	public void setExm2Grades(String exm2Grades) {
		this.exm2Grades = exm2Grades;
	}
	public String getExm2GradeDescription() {
		return exm2GradeDescription;
	}
	public void setExm2GradeDescription(String exm2GradeDescription) {
		this.exm2GradeDescription = exm2GradeDescription;
	}
	public String getExm2Indicator() {
		return exm2Indicator;
	}
	public void setExm2Indicator(String exm2Indicator) {
		this.exm2Indicator = exm2Indicator;
	}
	public BigDecimal getExm3MaxMarks() {
		return exm3MaxMarks;
	}
	public void setExm3MaxMarks(BigDecimal exm3MaxMarks) {
		this.exm3MaxMarks = exm3MaxMarks;
	}
	public BigDecimal getExm3MinMarks() {
		return exm3MinMarks;
	}
	public void setExm3MinMarks(BigDecimal exm3MinMarks) {
		this.exm3MinMarks = exm3MinMarks;
	}
	public String getExm3Score() {
		return exm3Score;
	}
	public void setExm3Score(String exm3Score) {
		this.exm3Score = exm3Score;
	}
	public BigDecimal getExm3Scr() {
		return exm3Scr;
	}
	public void setExm3Scr(BigDecimal exm3Scr) {
		this.exm3Scr = exm3Scr;
	}
	public String getExm3Grades() {
		return exm3Grades;
	}
	public void setExm3Grades(String exm3Grades) {
		this.exm3Grades = exm3Grades;
	}
	public String getExm3GradeDescription() {
		return exm3GradeDescription;
	}
	public void setExm3GradeDescription(String exm3GradeDescription) {
		this.exm3GradeDescription = exm3GradeDescription;
	}
	public String getExm3Indicator() {
		return exm3Indicator;
	}
	public void setExm3Indicator(String exm3Indicator) {
		this.exm3Indicator = exm3Indicator;
	}
	public BigDecimal getExm4MaxMarks() {
		return exm4MaxMarks;
	}
	public void setExm4MaxMarks(BigDecimal exm4MaxMarks) {
		this.exm4MaxMarks = exm4MaxMarks;
	}
	public BigDecimal getExm4MinMarks() {
		return exm4MinMarks;
	}
	public void setExm4MinMarks(BigDecimal exm4MinMarks) {
		this.exm4MinMarks = exm4MinMarks;
	}
	public String getExm4Score() {
		return exm4Score;
	}
	public void setExm4Score(String exm4Score) {
		this.exm4Score = exm4Score;
	}
	public BigDecimal getExm4Scr() {
		return exm4Scr;
	}
	public void setExm4Scr(BigDecimal exm4Scr) {
		this.exm4Scr = exm4Scr;
	}
	public String getExm4Grades() {
		return exm4Grades;
	}
	public void setExm4Grades(String exm4Grades) {
		this.exm4Grades = exm4Grades;
	}
	public String getExm4GradeDescription() {
		return exm4GradeDescription;
	}
	public void setExm4GradeDescription(String exm4GradeDescription) {
		this.exm4GradeDescription = exm4GradeDescription;
	}
	public String getExm4Indicator() {
		return exm4Indicator;
	}
	public void setExm4Indicator(String exm4Indicator) {
		this.exm4Indicator = exm4Indicator;
	}
	public BigDecimal getExm5MaxMarks() {
		return exm5MaxMarks;
	}
	public void setExm5MaxMarks(BigDecimal exm5MaxMarks) {
		this.exm5MaxMarks = exm5MaxMarks;
	}
	public BigDecimal getExm5MinMarks() {
		return exm5MinMarks;
	}
	public void setExm5MinMarks(BigDecimal exm5MinMarks) {
		this.exm5MinMarks = exm5MinMarks;
	}
	public String getExm5Score() {
		return exm5Score;
	}
	public void setExm5Score(String exm5Score) {
		this.exm5Score = exm5Score;
	}
	public BigDecimal getExm5Scr() {
		return exm5Scr;
	}
	public void setExm5Scr(BigDecimal exm5Scr) {
		this.exm5Scr = exm5Scr;
	}
	public String getExm5Grades() {
		return exm5Grades;
	}
	public void setExm5Grades(String exm5Grades) {
		this.exm5Grades = exm5Grades;
	}
	public String getExm5GradeDescription() {
		return exm5GradeDescription;
	}
	public void setExm5GradeDescription(String exm5GradeDescription) {
		this.exm5GradeDescription = exm5GradeDescription;
	}
	public String getExm5Indicator() {
		return exm5Indicator;
	}
	public void setExm5Indicator(String exm5Indicator) {
		this.exm5Indicator = exm5Indicator;
	}
	/**
	 * Returns an empty string by default, whereas getSubject returns null.
	 */
	public String getSubjectName() {
		return subjectName;
	}
	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}
	/**
	 * Reads the field that carries the JPA Transient annotation; the annotation does not affect
	 * these accessors.
	 */
	public Integer getSubjectId() {
		return subjectId;
	}
	public void setSubjectId(Integer subjectId) {
		this.subjectId = subjectId;
	}
	/**
	 * Each subName getter returns an empty string until its setter runs.
	 */
	public String getSubName1() {
		return subName1;
	}
	public void setSubName1(String subName1) {
		this.subName1 = subName1;
	}
	public String getSubName2() {
		return subName2;
	}
	public void setSubName2(String subName2) {
		this.subName2 = subName2;
	}
	public String getSubName3() {
		return subName3;
	}
	public void setSubName3(String subName3) {
		this.subName3 = subName3;
	}
	public String getSubName4() {
		return subName4;
	}
	public void setSubName4(String subName4) {
		this.subName4 = subName4;
	}
	public String getSubName5() {
		return subName5;
	}
	public void setSubName5(String subName5) {
		this.subName5 = subName5;
	}
	public String getSubName6() {
		return subName6;
	}
	public void setSubName6(String subName6) {
		this.subName6 = subName6;
	}
	public String getSubName7() {
		return subName7;
	}
	public void setSubName7(String subName7) {
		this.subName7 = subName7;
	}
	public String getSubName8() {
		return subName8;
	}
	public void setSubName8(String subName8) {
		this.subName8 = subName8;
	}
	public String getSubName9() {
		return subName9;
	}
	public void setSubName9(String subName9) {
		this.subName9 = subName9;
	}
	public String getSubName10() {
		return subName10;
	}
	public void setSubName10(String subName10) {
		this.subName10 = subName10;
	}
	public String getSubName11() {
		return subName11;
	}
	public void setSubName11(String subName11) {
		this.subName11 = subName11;
	}
	public String getSubName12() {
		return subName12;
	}
	public void setSubName12(String subName12) {
		this.subName12 = subName12;
	}
	public String getSubName13() {
		return subName13;
	}
	public void setSubName13(String subName13) {
		this.subName13 = subName13;
	}
	public String getSubName14() {
		return subName14;
	}
	public void setSubName14(String subName14) {
		this.subName14 = subName14;
	}
	public String getSubName15() {
		return subName15;
	}
	public void setSubName15(String subName15) {
		this.subName15 = subName15;
	}
	public String getSubName16() {
		return subName16;
	}
	public void setSubName16(String subName16) {
		this.subName16 = subName16;
	}
	public String getSubName17() {
		return subName17;
	}
	public void setSubName17(String subName17) {
		this.subName17 = subName17;
	}
	public String getSubName18() {
		return subName18;
	}
	public void setSubName18(String subName18) {
		this.subName18 = subName18;
	}
	public String getSubName19() {
		return subName19;
	}
	public void setSubName19(String subName19) {
		this.subName19 = subName19;
	}
	public String getSubName20() {
		return subName20;
	}
	public void setSubName20(String subName20) {
		this.subName20 = subName20;
	}
	/**
	 * The lowercase f in getfName and setfName matches the field name exactly; code that finds
	 * accessors by name must use this spelling.
	 */
	public String getfName() {
		return fName;
	}
	public void setfName(String fName) {
		this.fName = fName;
	}
	/**
	 * Each subMarks getter returns ZERO until its setter runs; a null passed to the setter
	 * replaces that default.
	 */
	public BigDecimal getSubMarks1() {
		return subMarks1;
	}
	public void setSubMarks1(BigDecimal subMarks1) {
		this.subMarks1 = subMarks1;
	}
	public BigDecimal getSubMarks2() {
		return subMarks2;
	}
	public void setSubMarks2(BigDecimal subMarks2) {
		this.subMarks2 = subMarks2;
	}
	public BigDecimal getSubMarks3() {
		return subMarks3;
	}
	public void setSubMarks3(BigDecimal subMarks3) {
		this.subMarks3 = subMarks3;
	}
	public BigDecimal getSubMarks4() {
		return subMarks4;
	}
	public void setSubMarks4(BigDecimal subMarks4) {
		this.subMarks4 = subMarks4;
	}
	public BigDecimal getSubMarks5() {
		return subMarks5;
	}
	public void setSubMarks5(BigDecimal subMarks5) {
		this.subMarks5 = subMarks5;
	}
	public BigDecimal getSubMarks6() {
		return subMarks6;
	}
	public void setSubMarks6(BigDecimal subMarks6) {
		this.subMarks6 = subMarks6;
	}
	public BigDecimal getSubMarks7() {
		return subMarks7;
	}
	public void setSubMarks7(BigDecimal subMarks7) {
		this.subMarks7 = subMarks7;
	}
	public BigDecimal getSubMarks8() {
		return subMarks8;
	}
	public void setSubMarks8(BigDecimal subMarks8) {
		this.subMarks8 = subMarks8;
	}
	public BigDecimal getSubMarks9() {
		return subMarks9;
	}
	public void setSubMarks9(BigDecimal subMarks9) {
		this.subMarks9 = subMarks9;
	}
	public BigDecimal getSubMarks10() {
		return subMarks10;
	}
	public void setSubMarks10(BigDecimal subMarks10) {
		this.subMarks10 = subMarks10;
	}
	public BigDecimal getSubMarks11() {
		return subMarks11;
	}
	public void setSubMarks11(BigDecimal subMarks11) {
		this.subMarks11 = subMarks11;
	}
	public BigDecimal getSubMarks12() {
		return subMarks12;
	}
	public void setSubMarks12(BigDecimal subMarks12) {
		this.subMarks12 = subMarks12;
	}
	public BigDecimal getSubMarks13() {
		return subMarks13;
	}
	public void setSubMarks13(BigDecimal subMarks13) {
		this.subMarks13 = subMarks13;
	}
	public BigDecimal getSubMarks14() {
		return subMarks14;
	}
	public void setSubMarks14(BigDecimal subMarks14) {
		this.subMarks14 = subMarks14;
	}
	public BigDecimal getSubMarks15() {
		return subMarks15;
	}
	public void setSubMarks15(BigDecimal subMarks15) {
		this.subMarks15 = subMarks15;
	}
	public BigDecimal getSubMarks16() {
		return subMarks16;
	}
	public void setSubMarks16(BigDecimal subMarks16) {
		this.subMarks16 = subMarks16;
	}
	public BigDecimal getSubMarks17() {
		return subMarks17;
	}
	public void setSubMarks17(BigDecimal subMarks17) {
		this.subMarks17 = subMarks17;
	}
	public BigDecimal getSubMarks18() {
		return subMarks18;
	}
	public void setSubMarks18(BigDecimal subMarks18) {
		this.subMarks18 = subMarks18;
	}
	public BigDecimal getSubMarks19() {
		return subMarks19;
	}
	public void setSubMarks19(BigDecimal subMarks19) {
		this.subMarks19 = subMarks19;
	}
	public BigDecimal getSubMarks20() {
		return subMarks20;
	}
	public void setSubMarks20(BigDecimal subMarks20) {
		this.subMarks20 = subMarks20;
	}
	/**
	 * Returns ZERO unless setXyz was called.
	 */
	public BigDecimal getXyz() {
		return xyz;
	}
	public void setXyz(BigDecimal xyz) {
		this.xyz = xyz;
	}
	/**
	 * The tr5 accessors are placed here rather than after tr4, with the same order as the other
	 * blocks.
	 */
	public BigDecimal getTr5MaxMarks() {
		return tr5MaxMarks;
	}
	public void setTr5MaxMarks(BigDecimal tr5MaxMarks) {
		this.tr5MaxMarks = tr5MaxMarks;
	}
	public BigDecimal getTr5MinMarks() {
		return tr5MinMarks;
	}
	public void setTr5MinMarks(BigDecimal tr5MinMarks) {
		this.tr5MinMarks = tr5MinMarks;
	}
	public String getTr5Score() {
		return tr5Score;
	}
	public void setTr5Score(String tr5Score) {
		this.tr5Score = tr5Score;
	}
	public BigDecimal getTr5Scr() {
		return tr5Scr;
	}
	public void setTr5Scr(BigDecimal tr5Scr) {
		this.tr5Scr = tr5Scr;
	}
	public String getTr5Grades() {
		return tr5Grades;
	}
	public void setTr5Grades(String tr5Grades) {
		this.tr5Grades = tr5Grades;
	}
	public String getTr5GradeDescription() {
		return tr5GradeDescription;
	}
	public void setTr5GradeDescription(String tr5GradeDescription) {
		this.tr5GradeDescription = tr5GradeDescription;
	}
	public String getTr5Indicator() {
		return tr5Indicator;
	}
	public void setTr5Indicator(String tr5Indicator) {
		this.tr5Indicator = tr5Indicator;
	}
	/**
	 * termFinalMarks accessors sit here, apart from the term one to four accessors near the start
	 * of the class.
	 */
	public BigDecimal getTermFinalMarks() {
		return termFinalMarks;
	}
	public void setTermFinalMarks(BigDecimal termFinalMarks) {
		this.termFinalMarks = termFinalMarks;
	}
	/**
	 * Returns a single space by default and is not derived from termFinalMarks.
	 */
	public String getTermFinalM() {
		return termFinalM;
	}
	public void setTermFinalM(String termFinalM) {
		this.termFinalM = termFinalM;
	}
	/**
	 * Percent accessors for the five exm blocks; each value stays ZERO until set and is not
	 * recomputed when the matching Scr or MaxMarks changes.
	 */
	public BigDecimal getExm1Percent() {
		return exm1Percent;
	}
	public void setExm1Percent(BigDecimal exm1Percent) {
		this.exm1Percent = exm1Percent;
	}
	public BigDecimal getExm2Percent() {
		return exm2Percent;
	}
	public void setExm2Percent(BigDecimal exm2Percent) {
		this.exm2Percent = exm2Percent;
	}
	public BigDecimal getExm3Percent() {
		return exm3Percent;
	}
	public void setExm3Percent(BigDecimal exm3Percent) {
		this.exm3Percent = exm3Percent;
	}
	public BigDecimal getExm4Percent() {
		return exm4Percent;
	}
	public void setExm4Percent(BigDecimal exm4Percent) {
		this.exm4Percent = exm4Percent;
	}
	public BigDecimal getExm5Percent() {
		return exm5Percent;
	}
	public void setExm5Percent(BigDecimal exm5Percent) {
		this.exm5Percent = exm5Percent;
	}
	
	
}
