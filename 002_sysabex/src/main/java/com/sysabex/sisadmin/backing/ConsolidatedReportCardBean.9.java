package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.ConsolidatedReportCardVariables;
import com.sysabex.sisadmin.entity.ExamConfiguration;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.service.MarksGradesService;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session-scoped backing bean for consolidated report cards. Holds the
 * exam-one consolidation logic, which accumulates weighted test and term marks
 * for each report card row, along with the reset and enable/disable helpers.
 */
@Component("consolidatedReportCardBean")
@Scope("session")
public class ConsolidatedReportCardBean extends StudentBean {

	/**
	 * reset() replaces this with a new empty list instead of clearing it. Any reference taken
	 * before the reset keeps the old contents.
	 */
	List<Student> studentList = new ArrayList<Student>();
	
	/**
	 * Both flags start true for each session. The updateDisable methods set them to false, and
	 * only reset() sets them back to true.
	 */
	public boolean enableTest = true;
	public boolean enableTerm = true;
	
	/**
	 * test and term start at 0, and reset() puts them back to 0.
	 */
	private Integer test = 0;
	private Integer term = 0;
	
	/**
	 * Each listN triple holds running totals of weighted maximum, minimum and score for one
	 * examlistNo from 1 to 10. They start at zero when the session's bean is created and are only
	 * ever added to. reset() does not touch them, so every examOne call in the same session keeps
	 * adding to the same triple.
	 */
	private BigDecimal list1Exm1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list1Exm1tminMarks = BigDecimal.ZERO;
	private BigDecimal list1Exm1tscore = BigDecimal.ZERO;
	
	private BigDecimal list2Exm1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list2Exm1tminMarks = BigDecimal.ZERO;
	private BigDecimal list2Exm1tscore = BigDecimal.ZERO;
	
	private BigDecimal list3Exm1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list3Exm1tminMarks = BigDecimal.ZERO;
	private BigDecimal list3Exm1tscore = BigDecimal.ZERO;
	
	private BigDecimal list4Exm1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list4Exm1tminMarks = BigDecimal.ZERO;
	private BigDecimal list4Exm1tscore = BigDecimal.ZERO;
	
	private BigDecimal list5Exm1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list5Exm1tminMarks = BigDecimal.ZERO;
	private BigDecimal list5Exm1tscore = BigDecimal.ZERO;
	
	private BigDecimal list6Exm1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list6Exm1tminMarks = BigDecimal.ZERO;
	private BigDecimal list6Exm1tscore = BigDecimal.ZERO;
	
	private BigDecimal list7Exm1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list7Exm1tminMarks = BigDecimal.ZERO;
	private BigDecimal list7Exm1tscore = BigDecimal.ZERO;
	
	private BigDecimal list8Exm1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list8Exm1tminMarks = BigDecimal.ZERO;
	private BigDecimal list8Exm1tscore = BigDecimal.ZERO;
	
	private BigDecimal list9Exm1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list9Exm1tminMarks = BigDecimal.ZERO;
	private BigDecimal list9Exm1tscore = BigDecimal.ZERO;
	
	/**
	 * The tenth triple is the last one. There is no storage for an examlistNo above 10.
	 */
	private BigDecimal list10Exm1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list10Exm1tminMarks = BigDecimal.ZERO;
	private BigDecimal list10Exm1tscore = BigDecimal.ZERO;

	/**
	 * Used for every grade lookup in examOne. It is injected by field, so it is null if the bean
	 * is created outside Spring, and examOne would then throw at the first grade refresh.
	 */
	@Autowired
	private MarksGradesService marksGradeService;

	/**
	 * Builds the Exam 1 figures for each row by adding every enabled test and term component,
	 * weighted by its percent in exmConf, into Exm1MaxMarks, Exm1MinMarks and Exm1Scr. It then
	 * refreshes Exm1Score, Exm1Grades and Exm1Percent. The row fields are added to, not
	 * overwritten. They must be non-null on entry, and running this twice on the same rows doubles
	 * them. consolidatedList and exmConf must be non-null; an empty list changes nothing. Worked
	 * example from zero totals: Test1 at 40 percent with max 50, min 20, score 35, plus Term1 at
	 * 60 percent with max 100, min 35, score 72, gives max 80.00, min 29.00, score 57.20 and
	 * percent 71.50.
	 */
	public void examOne(List<ConsolidatedReportCardVariables> consolidatedList,int examlistNo, ExamConfiguration exmConf){
		 // Rows are handled one at a time in list order. The only state shared between rows is the
		 // listN totals, which sum across all rows given the same examlistNo.
		 for(ConsolidatedReportCardVariables crv : consolidatedList){
			 // A component is used only when its configured percent is above zero. A zero or
			 // negative percent skips the whole block, including its grade refresh. The percent
			 // getter must not return null, since intValue() is called on it unconditionally. The
			 // ten test blocks and four term blocks repeat these steps and differ only in the
			 // getters they read.
			 if(exmConf.getExam1Test1Percent().intValue() > 0) {
				 if(crv.getTs1MaxMarks()!=null){
				  // The weight is the configured percent divided by 100 at scale 2. This is exact
				  // for any whole number: 40 becomes 0.40, 7 becomes 0.07 and 150 becomes 1.50,
				  // since nothing limits it to 100. intValue() drops any fractional part of the
				  // configured value first, so only whole percentages take effect. Example:
				  // Ts1MaxMarks 50 at 40 percent adds 20.00.
				  crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				 }else{
					 // A missing maximum adds nothing, so Exm1MaxMarks keeps its current value and
					 // scale. This test then contributes nothing to the denominator used for the
					 // grade and the percent.
					 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(BigDecimal.ZERO));
				 }
				 // The minimum mirrors the maximum. It counts only when present and uses the same
				 // weight, so Ts1MinMarks 20 at 40 percent adds 8.00. Neither the grade lookup nor
				 // the percent below reads Exm1MinMarks.
				 if(crv.getTs1MinMarks()!=null){
				  crv.setExm1MinMarks(crv.getExm1MinMarks().add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				 }else{
					 crv.setExm1MinMarks(crv.getExm1MinMarks().add(BigDecimal.ZERO));
				 }
				 // Only a score that is present and strictly above zero reaches the listN totals,
				 // Exm1Scr and Exm1Score. A null, zero or negative Ts1Scr still leaves its
				 // weighted maximum in Exm1MaxMarks from the step above. For the row it therefore
				 // counts as zero out of that maximum, while the listN totals leave the test out
				 // entirely. Example: weight 0.40, max 50, score 0 adds 20.00 to the row maximum
				 // and nothing to any list maximum.
				 if(crv.getTs1Scr()!=null && crv.getTs1Scr().compareTo(BigDecimal.ZERO) >0){
					 // examlistNo selects which of the ten listN triples receives this row's
					 // weighted values. Each if is tested on its own, and at most one can match. A
					 // value outside 1 to 10 updates no list total, but the row fields are still
					 // changed below.
					 if(examlistNo==1){
					 // Inside this branch Ts1MaxMarks and Ts1MinMarks are read with no null check,
					 // unlike the row updates above. Any row with a positive Ts1Scr must therefore
					 // also carry both a maximum and a minimum, or this line throws
					 // NullPointerException. The same rule holds for every list number below and
					 // for every other test and term block.
					 list1Exm1tmaxMarks = list1Exm1tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 // The list minimum uses the same weight as the maximum. Example: min 20 at 40
					 // percent adds 8.00 to list1Exm1tminMarks.
					 list1Exm1tminMarks = list1Exm1tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 // The list score receives the same weighted value that Exm1Scr gets below.
					 // Each listN score total is therefore the sum of the positive weighted scores
					 // of every row passed with that examlistNo during the session.
					 list1Exm1tscore    = list1Exm1tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 }
					 if(examlistNo==2){
					 list2Exm1tmaxMarks = list2Exm1tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list2Exm1tminMarks = list2Exm1tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list2Exm1tscore    = list2Exm1tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 }
					 if(examlistNo==3){
					 list3Exm1tmaxMarks = list3Exm1tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tminMarks = list3Exm1tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tscore    = list3Exm1tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 }
					 if(examlistNo==4){
					 list4Exm1tmaxMarks = list4Exm1tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tminMarks = list4Exm1tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tscore    = list4Exm1tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 }
					 if(examlistNo==5){
					 list5Exm1tmaxMarks = list5Exm1tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tminMarks = list5Exm1tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tscore    = list5Exm1tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 }
					 if(examlistNo==6){
					 list6Exm1tmaxMarks = list6Exm1tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tminMarks = list6Exm1tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tscore    = list6Exm1tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 }
					 if(examlistNo==7){
					 list7Exm1tmaxMarks = list7Exm1tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tminMarks = list7Exm1tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tscore    = list7Exm1tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 }
					 if(examlistNo==8){
					 list8Exm1tmaxMarks = list8Exm1tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tminMarks = list8Exm1tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tscore    = list8Exm1tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 }
					 if(examlistNo==9){
					 list9Exm1tmaxMarks = list9Exm1tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tminMarks = list9Exm1tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tscore    = list9Exm1tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 }
					 // List 10 is the highest list number with its own triple. Any larger
					 // examlistNo matches none of these branches.
					 if(examlistNo==10){
					 list10Exm1tmaxMarks = list10Exm1tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tminMarks = list10Exm1tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tscore    = list10Exm1tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 }
				 // Adds the weighted Ts1 score to the row total. Example: score 35 at 40 percent
				 // adds 35 × 0.40 = 14.00. Exm1Scr must be non-null on entry.
				 crv.setExm1Scr(crv.getExm1Scr().add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				 // Exm1Score is the string form of the running BigDecimal and keeps its scale.
				 // Example: "14.00" after Test1 and "57.20" after Term1 adds 43.20. It is
				 // rewritten after every scored component, so it ends as the final total. It is
				 // left as it was on entry when no component has a positive score.
				 crv.setExm1Score(crv.getExm1Scr().toString());
				}
				 // The grade lookup needs a positive running score. A row that never gets a
				 // positive score keeps whatever Exm1Grades it had on entry. This check sits
				 // outside the score branch, so the grade is refreshed even when this component
				 // had no score, as long as an earlier one did.
				 if(crv.getExm1Scr().compareTo(BigDecimal.ZERO)>0){
				 // The grade is recomputed from the running Exm1Scr and Exm1MaxMarks after every
				 // enabled component, so earlier calls see partial totals. Exm1Scr only grows in
				 // this method, so once it is positive every later enabled block repeats the
				 // lookup. The Exm1Grades left at the end is the one computed from the totals
				 // after the last enabled component. applyMarksGrade must return a non-null
				 // object, since getName() is called on it directly.
				 crv.setExm1Grades(marksGradeService.applyMarksGrade(crv.getExm1Scr(), crv.getExm1MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
				 }
			}
			// Test 2 repeats the Test 1 steps with the Ts2 getters and getExam1Test2Percent(). The
			// blocks run in a fixed order, but each one only adds. The final totals do not depend
			// on that order; only the intermediate grade lookups see different partial sums.
			if(exmConf.getExam1Test2Percent().intValue() > 0) {
				if(crv.getTs2MaxMarks()!=null){
				 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				}else{
					crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(BigDecimal.ZERO));
				}
				if(crv.getTs2MinMarks()!=null){
				 crv.setExm1MinMarks(crv.getExm1MinMarks().add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				}else{
					crv.setExm1MinMarks(crv.getExm1MinMarks().add(BigDecimal.ZERO));
				}
				
				// Ts2 follows the same rule as Ts1. A null or non-positive score keeps Ts2 out of
				// the listN totals and Exm1Scr, but its weighted maximum stays in Exm1MaxMarks. A
				// positive score requires Ts2MaxMarks and Ts2MinMarks to be non-null.
				if(crv.getTs2Scr()!=null && crv.getTs2Scr().compareTo(BigDecimal.ZERO) >0){
					if(examlistNo==1){
					list1Exm1tmaxMarks = list1Exm1tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tminMarks = list1Exm1tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tscore    = list1Exm1tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==2){
					list2Exm1tmaxMarks = list2Exm1tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tminMarks = list2Exm1tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tscore    = list2Exm1tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==3){
					 list3Exm1tmaxMarks = list3Exm1tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tminMarks = list3Exm1tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tscore    = list3Exm1tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==4){
					 list4Exm1tmaxMarks = list4Exm1tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tminMarks = list4Exm1tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tscore    = list4Exm1tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==5){
					 list5Exm1tmaxMarks = list5Exm1tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tminMarks = list5Exm1tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tscore    = list5Exm1tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==6){
					 list6Exm1tmaxMarks = list6Exm1tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tminMarks = list6Exm1tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tscore    = list6Exm1tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==7){
					 list7Exm1tmaxMarks = list7Exm1tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tminMarks = list7Exm1tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tscore    = list7Exm1tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==8){
					 list8Exm1tmaxMarks = list8Exm1tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tminMarks = list8Exm1tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tscore    = list8Exm1tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==9){
					 list9Exm1tmaxMarks = list9Exm1tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tminMarks = list9Exm1tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tscore    = list9Exm1tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==10){
					 list10Exm1tmaxMarks = list10Exm1tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tminMarks = list10Exm1tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tscore    = list10Exm1tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
				 crv.setExm1Scr(crv.getExm1Scr().add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				 crv.setExm1Score(crv.getExm1Scr().toString());
				}
				 if(crv.getExm1Scr().compareTo(BigDecimal.ZERO)>0){
				 crv.setExm1Grades(marksGradeService.applyMarksGrade(crv.getExm1Scr(), crv.getExm1MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
				 }
			}
			// Test 3 uses getExam1Test3Percent() and the Ts3 getters. Each weight is applied on
			// its own, so the percents need not sum to 100. Two tests of max 20 at 50 and 50
			// percent give a row maximum of 20.00; at 50 and 80 percent they give 26.00.
			if(exmConf.getExam1Test3Percent().intValue() > 0) {
				 if(crv.getTs3MaxMarks()!=null){
				 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				   }else{
					 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(BigDecimal.ZERO));
				  }
				 if(crv.getTs3MinMarks()!=null){
				 crv.setExm1MinMarks(crv.getExm1MinMarks().add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				}else{
					crv.setExm1MinMarks(crv.getExm1MinMarks().add(BigDecimal.ZERO));
				}

				 // Same score rule for Ts3. A positive Ts3Scr needs non-null Ts3MaxMarks and
				 // Ts3MinMarks for the list updates below.
				 if(crv.getTs3Scr()!=null && crv.getTs3Scr().compareTo(BigDecimal.ZERO) >0){
					if(examlistNo==1){
					list1Exm1tmaxMarks = list1Exm1tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tminMarks = list1Exm1tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tscore    = list1Exm1tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==2){
					list2Exm1tmaxMarks = list2Exm1tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tminMarks = list2Exm1tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tscore    = list2Exm1tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==3){
					 list3Exm1tmaxMarks = list3Exm1tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tminMarks = list3Exm1tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tscore    = list3Exm1tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==4){
					 list4Exm1tmaxMarks = list4Exm1tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tminMarks = list4Exm1tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tscore    = list4Exm1tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==5){
					 list5Exm1tmaxMarks = list5Exm1tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tminMarks = list5Exm1tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tscore    = list5Exm1tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==6){
					 list6Exm1tmaxMarks = list6Exm1tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tminMarks = list6Exm1tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tscore    = list6Exm1tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==7){
					 list7Exm1tmaxMarks = list7Exm1tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tminMarks = list7Exm1tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tscore    = list7Exm1tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==8){
					 list8Exm1tmaxMarks = list8Exm1tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tminMarks = list8Exm1tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tscore    = list8Exm1tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==9){
					 list9Exm1tmaxMarks = list9Exm1tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tminMarks = list9Exm1tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tscore    = list9Exm1tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==10){
					 list10Exm1tmaxMarks = list10Exm1tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tminMarks = list10Exm1tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tscore    = list10Exm1tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
				 crv.setExm1Scr(crv.getExm1Scr().add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				 crv.setExm1Score(crv.getExm1Scr().toString());
				}
				 if(crv.getExm1Scr().compareTo(BigDecimal.ZERO)>0){
				 crv.setExm1Grades(marksGradeService.applyMarksGrade(crv.getExm1Scr(), crv.getExm1MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
				 }
			}
			// Test 4 uses the Ts4 getters and getExam1Test4Percent(). Product scales add up, so a
			// maximum of 45.5 at 30 percent adds 13.650. Exm1MaxMarks and any later Exm1Score
			// string then carry three decimals.
			if(exmConf.getExam1Test4Percent().intValue() > 0) {
				 if(crv.getTs4MaxMarks()!=null){
				 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				   }else{
					 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(BigDecimal.ZERO));
				  }
				 if(crv.getTs4MinMarks()!=null){
				 crv.setExm1MinMarks(crv.getExm1MinMarks().add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				  }else{
					 crv.setExm1MinMarks(crv.getExm1MinMarks().add(BigDecimal.ZERO));
				  }
				 // Same score rule for Ts4. A positive Ts4Scr needs non-null Ts4MaxMarks and
				 // Ts4MinMarks.
				 if(crv.getTs4Scr()!=null && crv.getTs4Scr().compareTo(BigDecimal.ZERO) >0){
					if(examlistNo==1){
					list1Exm1tmaxMarks = list1Exm1tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tminMarks = list1Exm1tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tscore    = list1Exm1tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==2){
					list2Exm1tmaxMarks = list2Exm1tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tminMarks = list2Exm1tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tscore    = list2Exm1tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==3){
					 list3Exm1tmaxMarks = list3Exm1tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tminMarks = list3Exm1tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tscore    = list3Exm1tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==4){
					 list4Exm1tmaxMarks = list4Exm1tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tminMarks = list4Exm1tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tscore    = list4Exm1tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==5){
					 list5Exm1tmaxMarks = list5Exm1tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tminMarks = list5Exm1tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tscore    = list5Exm1tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==6){
					 list6Exm1tmaxMarks = list6Exm1tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tminMarks = list6Exm1tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tscore    = list6Exm1tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==7){
					 list7Exm1tmaxMarks = list7Exm1tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tminMarks = list7Exm1tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tscore    = list7Exm1tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==8){
					 list8Exm1tmaxMarks = list8Exm1tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tminMarks = list8Exm1tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tscore    = list8Exm1tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==9){
					 list9Exm1tmaxMarks = list9Exm1tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tminMarks = list9Exm1tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tscore    = list9Exm1tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==10){
					 list10Exm1tmaxMarks = list10Exm1tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tminMarks = list10Exm1tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tscore    = list10Exm1tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
				 crv.setExm1Scr(crv.getExm1Scr().add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				 crv.setExm1Score(crv.getExm1Scr().toString());
				  }
					 // Same grade refresh as in the other blocks. It runs whenever the running
					 // score is already positive, whether or not Ts4 itself was scored.
					 if(	crv.getExm1Scr().compareTo(BigDecimal.ZERO)>0){
				 crv.setExm1Grades(marksGradeService.applyMarksGrade(crv.getExm1Scr(), crv.getExm1MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
				  }
			}
			// Test 5 uses the Ts5 getters and getExam1Test5Percent(). Every enabled block ends
			// with a grade lookup. With all ten tests and four terms enabled, getMarksGrades and
			// applyMarksGrade run up to fourteen times per row.
			if(exmConf.getExam1Test5Percent().intValue() > 0) {
				 if(crv.getTs5MaxMarks()!=null){
				 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				   }else{
					 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(BigDecimal.ZERO));
				  }
				 if(crv.getTs5MinMarks()!=null){
				 crv.setExm1MinMarks(crv.getExm1MinMarks().add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				 }else{
					 crv.setExm1MinMarks(crv.getExm1MinMarks().add(BigDecimal.ZERO));
				 }
				 // Same score rule for Ts5. A positive Ts5Scr needs non-null Ts5MaxMarks and
				 // Ts5MinMarks.
				 if(crv.getTs5Scr()!=null && crv.getTs5Scr().compareTo(BigDecimal.ZERO) >0){
					if(examlistNo==1){
					list1Exm1tmaxMarks = list1Exm1tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tminMarks = list1Exm1tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tscore    = list1Exm1tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==2){
					list2Exm1tmaxMarks = list2Exm1tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tminMarks = list2Exm1tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tscore    = list2Exm1tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==3){
					 list3Exm1tmaxMarks = list3Exm1tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tminMarks = list3Exm1tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tscore    = list3Exm1tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==4){
					 list4Exm1tmaxMarks = list4Exm1tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tminMarks = list4Exm1tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tscore    = list4Exm1tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==5){
					 list5Exm1tmaxMarks = list5Exm1tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tminMarks = list5Exm1tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tscore    = list5Exm1tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==6){
					 list6Exm1tmaxMarks = list6Exm1tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tminMarks = list6Exm1tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tscore    = list6Exm1tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==7){
					 list7Exm1tmaxMarks = list7Exm1tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tminMarks = list7Exm1tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tscore    = list7Exm1tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==8){
					 list8Exm1tmaxMarks = list8Exm1tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tminMarks = list8Exm1tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tscore    = list8Exm1tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==9){
					 list9Exm1tmaxMarks = list9Exm1tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tminMarks = list9Exm1tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tscore    = list9Exm1tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==10){
					 list10Exm1tmaxMarks = list10Exm1tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tminMarks = list10Exm1tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tscore    = list10Exm1tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
				 crv.setExm1Scr(crv.getExm1Scr().add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				 crv.setExm1Score(crv.getExm1Scr().toString());
			 }
				 if(crv.getExm1Scr().compareTo(BigDecimal.ZERO)>0){
				crv.setExm1Grades(marksGradeService.applyMarksGrade(crv.getExm1Scr(), crv.getExm1MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
				 }
			}
			// Test 6 uses the Ts6 getters and getExam1Test6Percent(). A percent of zero leaves all
			// Ts6 values out of the row and the lists, even when marks are recorded.
			if(exmConf.getExam1Test6Percent().intValue() > 0) {
				 if(crv.getTs6MaxMarks()!=null){
				 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				   }else{
					 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(BigDecimal.ZERO));
				  }
				 if(crv.getTs6MinMarks()!=null){
				 crv.setExm1MinMarks(crv.getExm1MinMarks().add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				 }else{
					 crv.setExm1MinMarks(crv.getExm1MinMarks().add(BigDecimal.ZERO));
				 }
				 // Same score rule for Ts6. A positive Ts6Scr needs non-null Ts6MaxMarks and
				 // Ts6MinMarks.
				 if(crv.getTs6Scr()!=null && crv.getTs6Scr().compareTo(BigDecimal.ZERO) >0){
					if(examlistNo==1){
					list1Exm1tmaxMarks = list1Exm1tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tminMarks = list1Exm1tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tscore    = list1Exm1tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==2){
					list2Exm1tmaxMarks = list2Exm1tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tminMarks = list2Exm1tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tscore    = list2Exm1tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==3){
					 list3Exm1tmaxMarks = list3Exm1tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tminMarks = list3Exm1tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tscore    = list3Exm1tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==4){
					 list4Exm1tmaxMarks = list4Exm1tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tminMarks = list4Exm1tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tscore    = list4Exm1tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==5){
					 list5Exm1tmaxMarks = list5Exm1tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tminMarks = list5Exm1tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tscore    = list5Exm1tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==6){
					 list6Exm1tmaxMarks = list6Exm1tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tminMarks = list6Exm1tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tscore    = list6Exm1tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==7){
					 list7Exm1tmaxMarks = list7Exm1tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tminMarks = list7Exm1tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tscore    = list7Exm1tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==8){
					 list8Exm1tmaxMarks = list8Exm1tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tminMarks = list8Exm1tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tscore    = list8Exm1tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==9){
					 list9Exm1tmaxMarks = list9Exm1tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tminMarks = list9Exm1tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tscore    = list9Exm1tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==10){
					 list10Exm1tmaxMarks = list10Exm1tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tminMarks = list10Exm1tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tscore    = list10Exm1tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
				 crv.setExm1Scr(crv.getExm1Scr().add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				 crv.setExm1Score(crv.getExm1Scr().toString());
			  }
				 if(crv.getExm1Scr().compareTo(BigDecimal.ZERO)>0){
				 crv.setExm1Grades(marksGradeService.applyMarksGrade(crv.getExm1Scr(), crv.getExm1MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
				 }
			}
			// Test 7 uses the Ts7 getters and getExam1Test7Percent(). Its weighted maximum joins
			// Exm1MaxMarks whether or not Ts7 is scored.
			if(exmConf.getExam1Test7Percent().intValue() > 0) {
				 if(crv.getTs7MaxMarks()!=null){
				 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				   }else{
					 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(BigDecimal.ZERO));
				  }
				 if(crv.getTs7MinMarks()!=null){
				 crv.setExm1MinMarks(crv.getExm1MinMarks().add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				}else{
					crv.setExm1MinMarks(crv.getExm1MinMarks().add(BigDecimal.ZERO));
				}

				 // Same score rule for Ts7. A positive Ts7Scr needs non-null Ts7MaxMarks and
				 // Ts7MinMarks.
				 if(crv.getTs7Scr()!=null && crv.getTs7Scr().compareTo(BigDecimal.ZERO) >0){
					if(examlistNo==1){
					list1Exm1tmaxMarks = list1Exm1tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tminMarks = list1Exm1tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tscore    = list1Exm1tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==2){
					list2Exm1tmaxMarks = list2Exm1tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tminMarks = list2Exm1tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tscore    = list2Exm1tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==3){
					 list3Exm1tmaxMarks = list3Exm1tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tminMarks = list3Exm1tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tscore    = list3Exm1tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==4){
					 list4Exm1tmaxMarks = list4Exm1tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tminMarks = list4Exm1tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tscore    = list4Exm1tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==5){
					 list5Exm1tmaxMarks = list5Exm1tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tminMarks = list5Exm1tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tscore    = list5Exm1tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==6){
					 list6Exm1tmaxMarks = list6Exm1tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tminMarks = list6Exm1tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tscore    = list6Exm1tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==7){
					 list7Exm1tmaxMarks = list7Exm1tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tminMarks = list7Exm1tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tscore    = list7Exm1tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==8){
					 list8Exm1tmaxMarks = list8Exm1tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tminMarks = list8Exm1tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tscore    = list8Exm1tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==9){
					 list9Exm1tmaxMarks = list9Exm1tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tminMarks = list9Exm1tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tscore    = list9Exm1tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==10){
					 list10Exm1tmaxMarks = list10Exm1tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tminMarks = list10Exm1tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tscore    = list10Exm1tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
				 crv.setExm1Scr(crv.getExm1Scr().add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				 crv.setExm1Score(crv.getExm1Scr().toString());
				}
				 if(crv.getExm1Scr().compareTo(BigDecimal.ZERO)>0){
				 crv.setExm1Grades(marksGradeService.applyMarksGrade(crv.getExm1Scr(), crv.getExm1MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
				 }
			}
			// Test 8 uses the Ts8 getters and getExam1Test8Percent().
			if(exmConf.getExam1Test8Percent().intValue() > 0) {
				 if(crv.getTs8MaxMarks()!=null){
				 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				   }else{
					 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(BigDecimal.ZERO));
				  }
				 if(crv.getTs8MinMarks()!=null){
				 crv.setExm1MinMarks(crv.getExm1MinMarks().add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				}else{
					crv.setExm1MinMarks(crv.getExm1MinMarks().add(BigDecimal.ZERO));
				}

				 // Same score rule for Ts8. A positive Ts8Scr needs non-null Ts8MaxMarks and
				 // Ts8MinMarks.
				 if(crv.getTs8Scr()!=null && crv.getTs8Scr().compareTo(BigDecimal.ZERO) >0){
					if(examlistNo==1){
					list1Exm1tmaxMarks = list1Exm1tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tminMarks = list1Exm1tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tscore    = list1Exm1tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==2){
					list2Exm1tmaxMarks = list2Exm1tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tminMarks = list2Exm1tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tscore    = list2Exm1tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==3){
					 list3Exm1tmaxMarks = list3Exm1tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tminMarks = list3Exm1tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tscore    = list3Exm1tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==4){
					 list4Exm1tmaxMarks = list4Exm1tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tminMarks = list4Exm1tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tscore    = list4Exm1tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==5){
					 list5Exm1tmaxMarks = list5Exm1tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tminMarks = list5Exm1tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tscore    = list5Exm1tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==6){
					 list6Exm1tmaxMarks = list6Exm1tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tminMarks = list6Exm1tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tscore    = list6Exm1tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==7){
					 list7Exm1tmaxMarks = list7Exm1tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tminMarks = list7Exm1tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tscore    = list7Exm1tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==8){
					 list8Exm1tmaxMarks = list8Exm1tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tminMarks = list8Exm1tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tscore    = list8Exm1tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==9){
					 list9Exm1tmaxMarks = list9Exm1tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tminMarks = list9Exm1tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tscore    = list9Exm1tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==10){
					 list10Exm1tmaxMarks = list10Exm1tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tminMarks = list10Exm1tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tscore    = list10Exm1tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
				 crv.setExm1Scr(crv.getExm1Scr().add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				 crv.setExm1Score(crv.getExm1Scr().toString());
				}
				 if(crv.getExm1Scr().compareTo(BigDecimal.ZERO)>0){
				crv.setExm1Grades(marksGradeService.applyMarksGrade(crv.getExm1Scr(), crv.getExm1MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
				 }
			}
			// Test 9 uses the Ts9 getters and getExam1Test9Percent().
			if(exmConf.getExam1Test9Percent().intValue() > 0) {
				 if(crv.getTs9MaxMarks()!=null){
				 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				   }else{
					 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(BigDecimal.ZERO));
				  }
				 if(crv.getTs9MinMarks()!=null){
				 crv.setExm1MinMarks(crv.getExm1MinMarks().add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				}else{
					crv.setExm1MinMarks(crv.getExm1MinMarks().add(BigDecimal.ZERO));
				}

				 // Same score rule for Ts9. A positive Ts9Scr needs non-null Ts9MaxMarks and
				 // Ts9MinMarks.
				 if(crv.getTs9Scr()!=null && crv.getTs9Scr().compareTo(BigDecimal.ZERO) >0){
					if(examlistNo==1){
					list1Exm1tmaxMarks = list1Exm1tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tminMarks = list1Exm1tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tscore    = list1Exm1tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==2){
					list2Exm1tmaxMarks = list2Exm1tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tminMarks = list2Exm1tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tscore    = list2Exm1tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==3){
					 list3Exm1tmaxMarks = list3Exm1tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tminMarks = list3Exm1tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tscore    = list3Exm1tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==4){
					 list4Exm1tmaxMarks = list4Exm1tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tminMarks = list4Exm1tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tscore    = list4Exm1tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==5){
					 list5Exm1tmaxMarks = list5Exm1tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tminMarks = list5Exm1tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tscore    = list5Exm1tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==6){
					 list6Exm1tmaxMarks = list6Exm1tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tminMarks = list6Exm1tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tscore    = list6Exm1tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==7){
					 list7Exm1tmaxMarks = list7Exm1tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tminMarks = list7Exm1tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tscore    = list7Exm1tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==8){
					 list8Exm1tmaxMarks = list8Exm1tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tminMarks = list8Exm1tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tscore    = list8Exm1tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==9){
					 list9Exm1tmaxMarks = list9Exm1tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tminMarks = list9Exm1tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tscore    = list9Exm1tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==10){
					 list10Exm1tmaxMarks = list10Exm1tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tminMarks = list10Exm1tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tscore    = list10Exm1tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
				 crv.setExm1Scr(crv.getExm1Scr().add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				 crv.setExm1Score(crv.getExm1Scr().toString());
				}
				 if(crv.getExm1Scr().compareTo(BigDecimal.ZERO)>0){
				crv.setExm1Grades(marksGradeService.applyMarksGrade(crv.getExm1Scr(), crv.getExm1MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
				 }
			}
			// Test 10 is the last test component and uses the Ts10 getters and
			// getExam1Test10Percent(). It is weighted and gated exactly like the others.
			if(exmConf.getExam1Test10Percent().intValue() > 0) {
				 if(crv.getTs10MaxMarks()!=null){
				 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				   }else{
					 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(BigDecimal.ZERO));
				  }
				 if(crv.getTs10MinMarks()!=null){
				 crv.setExm1MinMarks(crv.getExm1MinMarks().add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				 }else{
					 crv.setExm1MinMarks(crv.getExm1MinMarks().add(BigDecimal.ZERO));
				  }
				 // Same score rule for Ts10. A positive Ts10Scr needs non-null Ts10MaxMarks and
				 // Ts10MinMarks.
				 if(crv.getTs10Scr()!=null && crv.getTs10Scr().compareTo(BigDecimal.ZERO) >0){
					if(examlistNo==1){
					list1Exm1tmaxMarks = list1Exm1tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tminMarks = list1Exm1tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tscore    = list1Exm1tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==2){
					list2Exm1tmaxMarks = list2Exm1tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tminMarks = list2Exm1tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tscore    = list2Exm1tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==3){
					 list3Exm1tmaxMarks = list3Exm1tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tminMarks = list3Exm1tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tscore    = list3Exm1tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==4){
					 list4Exm1tmaxMarks = list4Exm1tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tminMarks = list4Exm1tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tscore    = list4Exm1tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==5){
					 list5Exm1tmaxMarks = list5Exm1tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tminMarks = list5Exm1tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tscore    = list5Exm1tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==6){
					 list6Exm1tmaxMarks = list6Exm1tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tminMarks = list6Exm1tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tscore    = list6Exm1tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==7){
					 list7Exm1tmaxMarks = list7Exm1tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tminMarks = list7Exm1tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tscore    = list7Exm1tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==8){
					 list8Exm1tmaxMarks = list8Exm1tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tminMarks = list8Exm1tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tscore    = list8Exm1tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==9){
					 list9Exm1tmaxMarks = list9Exm1tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tminMarks = list9Exm1tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tscore    = list9Exm1tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==10){
					 list10Exm1tmaxMarks = list10Exm1tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tminMarks = list10Exm1tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tscore    = list10Exm1tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
				 crv.setExm1Scr(crv.getExm1Scr().add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				 crv.setExm1Score(crv.getExm1Scr().toString());
				}
				 if(crv.getExm1Scr().compareTo(BigDecimal.ZERO)>0){
				crv.setExm1Grades(marksGradeService.applyMarksGrade(crv.getExm1Scr(), crv.getExm1MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
				 }
			}
			// Term 1 uses the Tr1 getters and getExam1Term1Percent(). It feeds the same row fields
			// and listN totals as the tests, so the Exam 1 figures mix tests and terms. Example: a
			// term maximum of 100 at 60 percent adds 60.00.
			if(exmConf.getExam1Term1Percent().intValue() > 0) {
				if(crv.getTr1MaxMarks()!=null){
				 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				   }else{
					 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(BigDecimal.ZERO));
				  }
				if(crv.getTr1MinMarks()!=null){
				crv.setExm1MinMarks(crv.getExm1MinMarks().add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				 }else{
					 crv.setExm1MinMarks(crv.getExm1MinMarks().add(BigDecimal.ZERO));
				  }
				
				// Same score rule for Tr1. A positive Tr1Scr needs non-null Tr1MaxMarks and
				// Tr1MinMarks.
				if(crv.getTr1Scr()!=null && crv.getTr1Scr().compareTo(BigDecimal.ZERO) >0){
					if(examlistNo==1){
					list1Exm1tmaxMarks = list1Exm1tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tminMarks = list1Exm1tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tscore    = list1Exm1tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==2){
					list2Exm1tmaxMarks = list2Exm1tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tminMarks = list2Exm1tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tscore    = list2Exm1tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==3){
					 list3Exm1tmaxMarks = list3Exm1tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tminMarks = list3Exm1tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tscore    = list3Exm1tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==4){
					 list4Exm1tmaxMarks = list4Exm1tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tminMarks = list4Exm1tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tscore    = list4Exm1tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==5){
					 list5Exm1tmaxMarks = list5Exm1tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tminMarks = list5Exm1tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tscore    = list5Exm1tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==6){
					 list6Exm1tmaxMarks = list6Exm1tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tminMarks = list6Exm1tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tscore    = list6Exm1tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==7){
					 list7Exm1tmaxMarks = list7Exm1tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tminMarks = list7Exm1tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tscore    = list7Exm1tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==8){
					 list8Exm1tmaxMarks = list8Exm1tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tminMarks = list8Exm1tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tscore    = list8Exm1tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==9){
					 list9Exm1tmaxMarks = list9Exm1tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tminMarks = list9Exm1tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tscore    = list9Exm1tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==10){
					 list10Exm1tmaxMarks = list10Exm1tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tminMarks = list10Exm1tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tscore    = list10Exm1tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
				crv.setExm1Scr(crv.getExm1Scr().add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				crv.setExm1Score(crv.getExm1Scr().toString());
				}
				if(crv.getExm1Scr().compareTo(BigDecimal.ZERO)>0){
				crv.setExm1Grades(marksGradeService.applyMarksGrade(crv.getExm1Scr(), crv.getExm1MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
				}
			}
			// Term 2 uses the Tr2 getters and getExam1Term2Percent().
			if(exmConf.getExam1Term2Percent().intValue() > 0) {
				if(crv.getTr2MaxMarks()!=null){
				crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				  }else{
					 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(BigDecimal.ZERO));
				  }
				if(crv.getTr2MinMarks()!=null){

				 crv.setExm1MinMarks(crv.getExm1MinMarks().add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				 }else{
					 crv.setExm1MinMarks(crv.getExm1MinMarks().add(BigDecimal.ZERO));
				 }
				// Same score rule for Tr2. A positive Tr2Scr needs non-null Tr2MaxMarks and
				// Tr2MinMarks.
				if(crv.getTr2Scr()!=null && crv.getTr2Scr().compareTo(BigDecimal.ZERO) >0){
					if(examlistNo==1){
					list1Exm1tmaxMarks = list1Exm1tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tminMarks = list1Exm1tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tscore    = list1Exm1tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==2){
					list2Exm1tmaxMarks = list2Exm1tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tminMarks = list2Exm1tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tscore    = list2Exm1tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==3){
					 list3Exm1tmaxMarks = list3Exm1tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tminMarks = list3Exm1tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tscore    = list3Exm1tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==4){
					 list4Exm1tmaxMarks = list4Exm1tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tminMarks = list4Exm1tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tscore    = list4Exm1tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==5){
					 list5Exm1tmaxMarks = list5Exm1tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tminMarks = list5Exm1tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tscore    = list5Exm1tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==6){
					 list6Exm1tmaxMarks = list6Exm1tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tminMarks = list6Exm1tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tscore    = list6Exm1tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==7){
					 list7Exm1tmaxMarks = list7Exm1tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tminMarks = list7Exm1tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tscore    = list7Exm1tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==8){
					 list8Exm1tmaxMarks = list8Exm1tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tminMarks = list8Exm1tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tscore    = list8Exm1tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==9){
					 list9Exm1tmaxMarks = list9Exm1tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tminMarks = list9Exm1tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tscore    = list9Exm1tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==10){
					 list10Exm1tmaxMarks = list10Exm1tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tminMarks = list10Exm1tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tscore    = list10Exm1tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
				 crv.setExm1Scr(crv.getExm1Scr().add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				 crv.setExm1Score(crv.getExm1Scr().toString());
			  }
				 if(crv.getExm1Scr().compareTo(BigDecimal.ZERO)>0){
				 crv.setExm1Grades(marksGradeService.applyMarksGrade(crv.getExm1Scr(), crv.getExm1MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
				 }			
			}
			// Term 3 uses the Tr3 getters and getExam1Term3Percent().
			if(exmConf.getExam1Term3Percent().intValue() > 0) {
				if(crv.getTr3MaxMarks()!=null){
				crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				  }else{
					 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(BigDecimal.ZERO));
				  }
				if(crv.getTr3MinMarks()!=null){
				crv.setExm1MinMarks(crv.getExm1MinMarks().add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				}else{
					 crv.setExm1MinMarks(crv.getExm1MinMarks().add(BigDecimal.ZERO));
				 }
				// Same score rule for Tr3. A positive Tr3Scr needs non-null Tr3MaxMarks and
				// Tr3MinMarks.
				if(crv.getTr3Scr()!=null && crv.getTr3Scr().compareTo(BigDecimal.ZERO) >0){
					if(examlistNo==1){
					list1Exm1tmaxMarks = list1Exm1tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tminMarks = list1Exm1tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tscore    = list1Exm1tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==2){
					list2Exm1tmaxMarks = list2Exm1tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tminMarks = list2Exm1tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tscore    = list2Exm1tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==3){
					 list3Exm1tmaxMarks = list3Exm1tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tminMarks = list3Exm1tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tscore    = list3Exm1tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==4){
					 list4Exm1tmaxMarks = list4Exm1tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tminMarks = list4Exm1tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tscore    = list4Exm1tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==5){
					 list5Exm1tmaxMarks = list5Exm1tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tminMarks = list5Exm1tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tscore    = list5Exm1tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==6){
					 list6Exm1tmaxMarks = list6Exm1tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tminMarks = list6Exm1tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tscore    = list6Exm1tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==7){
					 list7Exm1tmaxMarks = list7Exm1tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tminMarks = list7Exm1tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tscore    = list7Exm1tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==8){
					 list8Exm1tmaxMarks = list8Exm1tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tminMarks = list8Exm1tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tscore    = list8Exm1tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==9){
					 list9Exm1tmaxMarks = list9Exm1tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tminMarks = list9Exm1tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tscore    = list9Exm1tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==10){
					 list10Exm1tmaxMarks = list10Exm1tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tminMarks = list10Exm1tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tscore    = list10Exm1tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
				 crv.setExm1Scr(crv.getExm1Scr().add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				crv.setExm1Score(crv.getExm1Scr().toString());
				}
				if(crv.getExm1Scr().compareTo(BigDecimal.ZERO)>0){
				crv.setExm1Grades(marksGradeService.applyMarksGrade(crv.getExm1Scr(), crv.getExm1MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
				}
				}
			// Term 4 is the last component added to the row before the percent is computed. It
			// uses the Tr4 getters and getExam1Term4Percent().
			if(exmConf.getExam1Term4Percent().intValue() > 0) {
				if(crv.getTr4MaxMarks()!=null){
				crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				   }else{
					 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(BigDecimal.ZERO));
				  }
				if(crv.getTr4MinMarks()!=null){
				crv.setExm1MinMarks(crv.getExm1MinMarks().add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				  }else{
					 crv.setExm1MinMarks(crv.getExm1MinMarks().add(BigDecimal.ZERO));
				  }
				// Same score rule for Tr4. A positive Tr4Scr needs non-null Tr4MaxMarks and
				// Tr4MinMarks.
				if(crv.getTr4Scr()!=null && crv.getTr4Scr().compareTo(BigDecimal.ZERO) >0){
					if(examlistNo==1){
					list1Exm1tmaxMarks = list1Exm1tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tminMarks = list1Exm1tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tscore    = list1Exm1tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==2){
					list2Exm1tmaxMarks = list2Exm1tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tminMarks = list2Exm1tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tscore    = list2Exm1tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==3){
					 list3Exm1tmaxMarks = list3Exm1tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tminMarks = list3Exm1tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tscore    = list3Exm1tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==4){
					 list4Exm1tmaxMarks = list4Exm1tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tminMarks = list4Exm1tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tscore    = list4Exm1tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==5){
					 list5Exm1tmaxMarks = list5Exm1tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tminMarks = list5Exm1tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tscore    = list5Exm1tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==6){
					 list6Exm1tmaxMarks = list6Exm1tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tminMarks = list6Exm1tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tscore    = list6Exm1tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==7){
					 list7Exm1tmaxMarks = list7Exm1tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tminMarks = list7Exm1tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tscore    = list7Exm1tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==8){
					 list8Exm1tmaxMarks = list8Exm1tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tminMarks = list8Exm1tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tscore    = list8Exm1tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==9){
					 list9Exm1tmaxMarks = list9Exm1tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tminMarks = list9Exm1tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tscore    = list9Exm1tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==10){
					 list10Exm1tmaxMarks = list10Exm1tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tminMarks = list10Exm1tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tscore    = list10Exm1tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
				 crv.setExm1Scr(crv.getExm1Scr().add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				crv.setExm1Score(crv.getExm1Scr().toString());
				}
				if(crv.getExm1Scr().compareTo(BigDecimal.ZERO)>0){
				// When Term 4 is enabled and the running score is positive, this call sets the
				// final Exm1Grades from the complete totals.
				crv.setExm1Grades(marksGradeService.applyMarksGrade(crv.getExm1Scr(), crv.getExm1MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
				}
				}
			// The percent is computed only for a positive score. A row whose score stays at or
			// below zero skips the division and keeps its previous Exm1Percent.
			if(crv.getExm1Scr().compareTo(BigDecimal.ZERO) >0){
				// Exm1MaxMarks must be non-zero here, because BigDecimal.divide throws
				// ArithmeticException on a zero divisor. That happens when a positive score was
				// recorded against a maximum of zero. The result has scale 2, rounded HALF_UP.
				// Example: Exm1Scr 57.20 and Exm1MaxMarks 80.00 give 5720.00 / 80.00 = 71.50.
				crv.setExm1Percent(crv.getExm1Scr().multiply(new BigDecimal(100)).divide(crv.getExm1MaxMarks(),2,RoundingMode.HALF_UP));//exm1marks*100/exm1max
			}
		 }
	}

	/**
	 * Restores the page flags and clears the selection for a new consolidated report.
	 * super.reset() is not called, so only the fields assigned here change. The listN totals keep
	 * their values.
	 */
	@Override
	public void reset(){
		studentList = new ArrayList<Student>();
		enableTest = true;
		enableTerm = true;
		// student, grade and section come from StudentBean. After reset they are null, so anything
		// reading them afterwards has to handle null.
		student = null;
		test = 0;
		term = 0;
		grade = null;
		section = null;	
	}
	/**
	 * Sets enableTerm to false. It stays false until reset(), and calling this again has no
	 * further effect.
	 */
	public void updateDisableterm(){
		enableTerm = false;
	}

	/**
	 * Sets enableTest to false. It stays false until reset(), and calling this again has no
	 * further effect.
	 */
	public void updateDisabletest(){
		enableTest = false;
	}

}
