package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.MarksGrades;
import java.math.BigDecimal;
import java.util.List;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session scope gives each HTTP session its own instance. Every total, percentage and grade below
 * therefore survives between requests of that session until something overwrites it.
 */
@Component("consolidatedReportCardBean")
@Scope("session")
public class ConsolidatedReportCardBean extends StudentBean {
	/**
	 * These are the grade bands handed unchanged to every applyMarksGrade call in
	 * calculateExamTotals. The field starts as null and is passed on as it stands, so it has to
	 * hold the bands before any totals are graded.
	 */
	List<MarksGrades> markGradesL = null;
	
	/**
	 * Each list/exam pair keeps four values: max marks and score as numbers, grade and percentage
	 * as text. Numbers start at ZERO and texts at "". An untouched pair therefore fails the score
	 * > 0 test and keeps empty text.
	 */
	private BigDecimal list1Exm1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list1Exm1tscore = BigDecimal.ZERO;
	private String list1Exm1tgrade = "";
	private String list1Exm1percent = "";
	private BigDecimal list2Exm1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list2Exm1tscore = BigDecimal.ZERO;
	private String list2Exm1tgrade = "";
	private String list2Exm1percent = "";
	private BigDecimal list3Exm1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list3Exm1tscore = BigDecimal.ZERO;
	private String list3Exm1tgrade = "";
	private String list3Exm1percent = "";
	private BigDecimal list4Exm1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list4Exm1tscore = BigDecimal.ZERO;
	private String list4Exm1tgrade = "";
	private String list4Exm1percent = "";
	private BigDecimal list5Exm1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list5Exm1tscore = BigDecimal.ZERO;
	private String list5Exm1tgrade = "";
	private String list5Exm1percent = "";
	private BigDecimal list6Exm1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list6Exm1tscore = BigDecimal.ZERO;
	private String list6Exm1tgrade = "";
	private String list6Exm1percent = "";
	private BigDecimal list7Exm1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list7Exm1tscore = BigDecimal.ZERO;
	private String list7Exm1tgrade = "";
	private String list7Exm1percent = "";
	private BigDecimal list8Exm1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list8Exm1tscore = BigDecimal.ZERO;
	private String list8Exm1tgrade = "";
	private String list8Exm1percent = "";
	private BigDecimal list9Exm1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list9Exm1tscore = BigDecimal.ZERO;
	private String list9Exm1tgrade = "";
	private String list9Exm1percent = "";
	private BigDecimal list10Exm1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list10Exm1tscore = BigDecimal.ZERO;
	private String list10Exm1tgrade = "";
	private String list10Exm1percent = "";

	/**
	 * Exam 2 fields follow the same four-field layout as exam 1. calculateExamTotals reaches every
	 * pair by its field name, not by an index, so a renamed field has to be renamed in its guarded
	 * block as well.
	 */
	private BigDecimal list1Exm2tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list1Exm2tscore = BigDecimal.ZERO;
	private String list1Exm2tgrade = "";
	private String list1Exm2percent = "";
	private BigDecimal list2Exm2tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list2Exm2tscore = BigDecimal.ZERO;
	private String list2Exm2tgrade = "";
	private String list2Exm2percent = "";
	private BigDecimal list3Exm2tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list3Exm2tscore = BigDecimal.ZERO;
	private String list3Exm2tgrade = "";
	private String list3Exm2percent = "";
	private BigDecimal list4Exm2tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list4Exm2tscore = BigDecimal.ZERO;
	private String list4Exm2tgrade = "";
	private String list4Exm2percent = "";
	private BigDecimal list5Exm2tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list5Exm2tscore = BigDecimal.ZERO;
	private String list5Exm2tgrade = "";
	private String list5Exm2percent = "";
	private BigDecimal list6Exm2tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list6Exm2tscore = BigDecimal.ZERO;
	private String list6Exm2tgrade = "";
	private String list6Exm2percent = "";
	private BigDecimal list7Exm2tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list7Exm2tscore = BigDecimal.ZERO;
	private String list7Exm2tgrade = "";
	private String list7Exm2percent = "";
	private BigDecimal list8Exm2tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list8Exm2tscore = BigDecimal.ZERO;
	private String list8Exm2tgrade = "";
	private String list8Exm2percent = "";
	private BigDecimal list9Exm2tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list9Exm2tscore = BigDecimal.ZERO;
	private String list9Exm2tgrade = "";
	private String list9Exm2percent = "";
	private BigDecimal list10Exm2tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list10Exm2tscore = BigDecimal.ZERO;
	private String list10Exm2tgrade = "";
	private String list10Exm2percent = "";
	
	/* Works out the percentage and grade for every list/exam total whose score is above zero. */
	public void calculateExamTotals(){
		// This holds only the latest grade name. Each block overwrites it before copying it into
		// its own grade field, so no value carries from one block into the next.
		String temp = "";
		// The test uses compareTo, not equals. A score of 0.00 compares equal to ZERO and is
		// skipped, although equals would treat it as different because of its scale. A score of
		// 0.5 passes and is graded.
		if(list1Exm1tscore.compareTo(BigDecimal.ZERO) > 0) {
			// The percentage is set before the grade lookup. If the lookup throws, this pair's
			// percentage is already updated while its grade keeps the old value, and none of the
			// later blocks in the method run.
			list1Exm1percent = fetchPercentage(list1Exm1tscore, list1Exm1tmaxMarks).toString();
			// Every block passes the arguments in the same order: score, then max marks, then the
			// band list, then the fixed 1. A new block has to keep that order, because nothing
			// here checks which value is which.
			temp = marksGradeService.applyMarksGrade(list1Exm1tscore,list1Exm1tmaxMarks, markGradesL,1).getName();
			list1Exm1tgrade = temp;
		}
		// A score of zero or below leaves this pair's percentage and grade exactly as an earlier
		// call left them. Nothing in this method clears them, and the session-scoped bean keeps
		// them across requests.
		if(list1Exm2tscore.compareTo(BigDecimal.ZERO) > 0){
			list1Exm2percent = fetchPercentage(list1Exm2tscore,list1Exm2tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list1Exm2tscore,list1Exm2tmaxMarks, markGradesL,1).getName();
			list1Exm2tgrade = temp;
		}
		// Blocks run list by list, exams 1 to 5 within each list. The fields are independent of
		// each other, so the order only decides which fields have been updated when a call throws
		// part way through.
		if(list1Exm3tscore.compareTo(BigDecimal.ZERO) > 0){
			list1Exm3percent = fetchPercentage(list1Exm3tscore,list1Exm3tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list1Exm3tscore,list1Exm3tmaxMarks, markGradesL,1).getName();
			list1Exm3tgrade = temp;
		}
		if(list1Exm4tscore.compareTo(BigDecimal.ZERO) > 0){
			list1Exm4percent = fetchPercentage(list1Exm4tscore,list1Exm4tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list1Exm4tscore,list1Exm4tmaxMarks, markGradesL,1).getName();
			list1Exm4tgrade = temp;
		}
		if(list1Exm5tscore.compareTo(BigDecimal.ZERO) > 0){
			list1Exm5percent = fetchPercentage(list1Exm5tscore,list1Exm5tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list1Exm5tscore,list1Exm5tmaxMarks, markGradesL,1).getName();
			list1Exm5tgrade = temp;
		}
		
		// From here each list repeats the list 1 pattern: five guarded blocks, one per exam. Each
		// block reads and writes only the fields carrying its own list and exam number.
		if(list2Exm1tscore.compareTo(BigDecimal.ZERO) > 0) {
			list2Exm1percent = fetchPercentage(list2Exm1tscore, list2Exm1tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list2Exm1tscore,list2Exm1tmaxMarks, markGradesL,1).getName();
			list2Exm1tgrade = temp;
		}
		if(list2Exm2tscore.compareTo(BigDecimal.ZERO) > 0) {
			list2Exm2percent = fetchPercentage(list2Exm2tscore, list2Exm2tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list2Exm2tscore,list2Exm2tmaxMarks, markGradesL,1).getName();
			list2Exm2tgrade = temp;
		}
		if(list2Exm3tscore.compareTo(BigDecimal.ZERO) > 0) {
			list2Exm3percent = fetchPercentage(list2Exm3tscore, list2Exm3tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list2Exm3tscore,list2Exm3tmaxMarks, markGradesL,1).getName();
			list2Exm3tgrade = temp;
		}
		if(list2Exm4tscore.compareTo(BigDecimal.ZERO) > 0) {
			list2Exm4percent = fetchPercentage(list2Exm4tscore, list2Exm4tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list2Exm4tscore,list2Exm4tmaxMarks, markGradesL,1).getName();
			list2Exm4tgrade = temp;
		}
		if(list2Exm5tscore.compareTo(BigDecimal.ZERO) > 0) {
			list2Exm5percent = fetchPercentage(list2Exm5tscore, list2Exm5tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list2Exm5tscore,list2Exm5tmaxMarks, markGradesL,1).getName();
			list2Exm5tgrade = temp;
		}
		
		// List 3 works like lists 1 and 2. A mistyped name in one of these near-identical blocks
		// would grade one pair and store the result in another pair's field, so copy-edits need
		// checking name by name.
		if(list3Exm1tscore.compareTo(BigDecimal.ZERO) > 0) {
			list3Exm1percent = fetchPercentage(list3Exm1tscore, list3Exm1tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list3Exm1tscore,list3Exm1tmaxMarks, markGradesL,1).getName();
			list3Exm1tgrade = temp;
		}
		if(list3Exm2tscore.compareTo(BigDecimal.ZERO) > 0) {
			list3Exm2percent = fetchPercentage(list3Exm2tscore, list3Exm2tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list3Exm2tscore,list3Exm2tmaxMarks, markGradesL,1).getName();
			list3Exm2tgrade = temp;
		}
		if(list3Exm3tscore.compareTo(BigDecimal.ZERO) > 0) {
			list3Exm3percent = fetchPercentage(list3Exm3tscore, list3Exm3tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list3Exm3tscore,list3Exm3tmaxMarks, markGradesL,1).getName();
			list3Exm3tgrade = temp;
		}
		if(list3Exm4tscore.compareTo(BigDecimal.ZERO) > 0) {
			list3Exm4percent = fetchPercentage(list3Exm4tscore, list3Exm4tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list3Exm4tscore,list3Exm4tmaxMarks, markGradesL,1).getName();
			list3Exm4tgrade = temp;
		}
		if(list3Exm5tscore.compareTo(BigDecimal.ZERO) > 0) {
			list3Exm5percent = fetchPercentage(list3Exm5tscore, list3Exm5tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list3Exm5tscore,list3Exm5tmaxMarks, markGradesL,1).getName();
			list3Exm5tgrade = temp;
		}
		
		if(list4Exm1tscore.compareTo(BigDecimal.ZERO) > 0) {
			list4Exm1percent = fetchPercentage(list4Exm1tscore, list4Exm1tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list4Exm1tscore,list4Exm1tmaxMarks, markGradesL,1).getName();
			list4Exm1tgrade = temp;
		}
		if(list4Exm2tscore.compareTo(BigDecimal.ZERO) > 0) {
			list4Exm2percent = fetchPercentage(list4Exm2tscore, list4Exm2tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list4Exm2tscore,list4Exm2tmaxMarks, markGradesL,1).getName();
			list4Exm2tgrade = temp;
		}
		if(list4Exm3tscore.compareTo(BigDecimal.ZERO) > 0) {
			list4Exm3percent = fetchPercentage(list4Exm3tscore, list4Exm3tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list4Exm3tscore,list4Exm3tmaxMarks, markGradesL,1).getName();
			list4Exm3tgrade = temp;
		}
		if(list4Exm4tscore.compareTo(BigDecimal.ZERO) > 0) {
			list4Exm4percent = fetchPercentage(list4Exm4tscore, list4Exm4tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list4Exm4tscore,list4Exm4tmaxMarks, markGradesL,1).getName();
			list4Exm4tgrade = temp;
		}
		if(list4Exm5tscore.compareTo(BigDecimal.ZERO) > 0) {
			list4Exm5percent = fetchPercentage(list4Exm5tscore, list4Exm5tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list4Exm5tscore,list4Exm5tmaxMarks, markGradesL,1).getName();
			list4Exm5tgrade = temp;
		}
		
		if(list5Exm1tscore.compareTo(BigDecimal.ZERO) > 0) {
			list5Exm1percent = fetchPercentage(list5Exm1tscore, list5Exm1tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list5Exm1tscore,list5Exm1tmaxMarks, markGradesL,1).getName();
			list5Exm1tgrade = temp;
		}
		if(list5Exm2tscore.compareTo(BigDecimal.ZERO) > 0) {
			list5Exm2percent = fetchPercentage(list5Exm2tscore, list5Exm2tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list5Exm2tscore,list5Exm2tmaxMarks, markGradesL,1).getName();
			list5Exm2tgrade = temp;
		}
		if(list5Exm3tscore.compareTo(BigDecimal.ZERO) > 0) {
			list5Exm3percent = fetchPercentage(list5Exm3tscore, list5Exm3tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list5Exm3tscore,list5Exm3tmaxMarks, markGradesL,1).getName();
			list5Exm3tgrade = temp;
		}
		if(list5Exm4tscore.compareTo(BigDecimal.ZERO) > 0) {
			list5Exm4percent = fetchPercentage(list5Exm4tscore, list5Exm4tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list5Exm4tscore,list5Exm4tmaxMarks, markGradesL,1).getName();
			list5Exm4tgrade = temp;
		}
		if(list5Exm5tscore.compareTo(BigDecimal.ZERO) > 0) {
			list5Exm5percent = fetchPercentage(list5Exm5tscore, list5Exm5tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list5Exm5tscore,list5Exm5tmaxMarks, markGradesL,1).getName();
			list5Exm5tgrade = temp;
		}
		
		if(list6Exm1tscore.compareTo(BigDecimal.ZERO) > 0) {
			list6Exm1percent = fetchPercentage(list6Exm1tscore, list6Exm1tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list6Exm1tscore,list6Exm1tmaxMarks, markGradesL,1).getName();
			list6Exm1tgrade = temp;
		}
		if(list6Exm2tscore.compareTo(BigDecimal.ZERO) > 0) {
			list6Exm2percent = fetchPercentage(list6Exm2tscore, list6Exm2tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list6Exm2tscore,list6Exm2tmaxMarks, markGradesL,1).getName();
			list6Exm2tgrade = temp;
		}
		if(list6Exm3tscore.compareTo(BigDecimal.ZERO) > 0) {
			list6Exm3percent = fetchPercentage(list6Exm3tscore, list6Exm3tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list6Exm3tscore,list6Exm3tmaxMarks, markGradesL,1).getName();
			list6Exm3tgrade = temp;
		}
		if(list6Exm4tscore.compareTo(BigDecimal.ZERO) > 0) {
			list6Exm4percent = fetchPercentage(list6Exm4tscore, list6Exm4tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list6Exm4tscore,list6Exm4tmaxMarks, markGradesL,1).getName();
			list6Exm4tgrade = temp;
		}
		if(list6Exm5tscore.compareTo(BigDecimal.ZERO) > 0) {
			list6Exm5percent = fetchPercentage(list6Exm5tscore, list6Exm5tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list6Exm5tscore,list6Exm5tmaxMarks, markGradesL,1).getName();
			list6Exm5tgrade = temp;
		}
		
		if(list7Exm1tscore.compareTo(BigDecimal.ZERO) > 0) {
			list7Exm1percent = fetchPercentage(list7Exm1tscore, list7Exm1tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list7Exm1tscore,list7Exm1tmaxMarks, markGradesL,1).getName();
			list7Exm1tgrade = temp;
		}
		if(list7Exm2tscore.compareTo(BigDecimal.ZERO) > 0) {
			list7Exm2percent = fetchPercentage(list7Exm2tscore, list7Exm2tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list7Exm2tscore,list7Exm2tmaxMarks, markGradesL,1).getName();
			list7Exm2tgrade = temp;
		}
		if(list7Exm3tscore.compareTo(BigDecimal.ZERO) > 0) {
			list7Exm3percent = fetchPercentage(list7Exm3tscore, list7Exm3tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list7Exm3tscore,list7Exm3tmaxMarks, markGradesL,1).getName();
			list7Exm3tgrade = temp;
		}
		if(list7Exm4tscore.compareTo(BigDecimal.ZERO) > 0) {
			list7Exm4percent = fetchPercentage(list7Exm4tscore, list7Exm4tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list7Exm4tscore,list7Exm4tmaxMarks, markGradesL,1).getName();
			list7Exm4tgrade = temp;
		}
		if(list7Exm5tscore.compareTo(BigDecimal.ZERO) > 0) {
			list7Exm5percent = fetchPercentage(list7Exm5tscore, list7Exm5tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list7Exm5tscore,list7Exm5tmaxMarks, markGradesL,1).getName();
			list7Exm5tgrade = temp;
		}
		
		if(list8Exm1tscore.compareTo(BigDecimal.ZERO) > 0) {
			list8Exm1percent = fetchPercentage(list8Exm1tscore, list8Exm1tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list8Exm1tscore,list8Exm1tmaxMarks, markGradesL,1).getName();
			list8Exm1tgrade = temp;
		}
		if(list8Exm2tscore.compareTo(BigDecimal.ZERO) > 0) {
			list8Exm2percent = fetchPercentage(list8Exm2tscore, list8Exm2tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list8Exm2tscore,list8Exm2tmaxMarks, markGradesL,1).getName();
			list8Exm2tgrade = temp;
		}
		if(list8Exm3tscore.compareTo(BigDecimal.ZERO) > 0) {
			list8Exm3percent = fetchPercentage(list8Exm3tscore, list8Exm3tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list8Exm3tscore,list8Exm3tmaxMarks, markGradesL,1).getName();
			list8Exm3tgrade = temp;
		}
		if(list8Exm4tscore.compareTo(BigDecimal.ZERO) > 0) {
			list8Exm4percent = fetchPercentage(list8Exm4tscore, list8Exm4tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list8Exm4tscore,list8Exm4tmaxMarks, markGradesL,1).getName();
			list8Exm4tgrade = temp;
		}
		if(list8Exm5tscore.compareTo(BigDecimal.ZERO) > 0) {
			list8Exm5percent = fetchPercentage(list8Exm5tscore, list8Exm5tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list8Exm5tscore,list8Exm5tmaxMarks, markGradesL,1).getName();
			list8Exm5tgrade = temp;
		}
		
		if(list9Exm1tscore.compareTo(BigDecimal.ZERO) > 0) {
			list9Exm1percent = fetchPercentage(list9Exm1tscore, list9Exm1tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list9Exm1tscore,list9Exm1tmaxMarks, markGradesL,1).getName();
			list9Exm1tgrade = temp;
		}
		if(list9Exm2tscore.compareTo(BigDecimal.ZERO) > 0) {
			list9Exm2percent = fetchPercentage(list9Exm2tscore, list9Exm2tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list9Exm2tscore,list9Exm2tmaxMarks, markGradesL,1).getName();
			list9Exm2tgrade = temp;
		}
		if(list9Exm3tscore.compareTo(BigDecimal.ZERO) > 0) {
			list9Exm3percent = fetchPercentage(list9Exm3tscore, list9Exm3tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list9Exm3tscore,list9Exm3tmaxMarks, markGradesL,1).getName();
			list9Exm3tgrade = temp;
		}
		if(list9Exm4tscore.compareTo(BigDecimal.ZERO) > 0) {
			list9Exm4percent = fetchPercentage(list9Exm4tscore, list9Exm4tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list9Exm4tscore,list9Exm4tmaxMarks, markGradesL,1).getName();
			list9Exm4tgrade = temp;
		}
		if(list9Exm5tscore.compareTo(BigDecimal.ZERO) > 0) {
			list9Exm5percent = fetchPercentage(list9Exm5tscore, list9Exm5tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list9Exm5tscore,list9Exm5tmaxMarks, markGradesL,1).getName();
			list9Exm5tgrade = temp;
		}
		
		// This is the last list handled. Nothing loops over lists or exams, so an eleventh list
		// needs its own fields, getters if the view reads them, and five more blocks like these.
		if(list10Exm1tscore.compareTo(BigDecimal.ZERO) > 0) {
			list10Exm1percent = fetchPercentage(list10Exm1tscore, list10Exm1tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list10Exm1tscore,list10Exm1tmaxMarks, markGradesL,1).getName();
			list10Exm1tgrade = temp;
		}
		if(list10Exm2tscore.compareTo(BigDecimal.ZERO) > 0) {
			list10Exm2percent = fetchPercentage(list10Exm2tscore, list10Exm2tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list10Exm2tscore,list10Exm2tmaxMarks, markGradesL,1).getName();
			list10Exm2tgrade = temp;
		}
		if(list10Exm3tscore.compareTo(BigDecimal.ZERO) > 0) {
			list10Exm3percent = fetchPercentage(list10Exm3tscore, list10Exm3tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list10Exm3tscore,list10Exm3tmaxMarks, markGradesL,1).getName();
			list10Exm3tgrade = temp;
		}
		if(list10Exm4tscore.compareTo(BigDecimal.ZERO) > 0) {
			list10Exm4percent = fetchPercentage(list10Exm4tscore, list10Exm4tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list10Exm4tscore,list10Exm4tmaxMarks, markGradesL,1).getName();
			list10Exm4tgrade = temp;
		}
		// After this block every pair with a positive score has a fresh percentage and grade. The
		// method returns nothing, so callers read the results from the fields.
		if(list10Exm5tscore.compareTo(BigDecimal.ZERO) > 0) {
			list10Exm5percent = fetchPercentage(list10Exm5tscore, list10Exm5tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list10Exm5tscore,list10Exm5tmaxMarks, markGradesL,1).getName();
			list10Exm5tgrade = temp;
		}
	}
	
}
