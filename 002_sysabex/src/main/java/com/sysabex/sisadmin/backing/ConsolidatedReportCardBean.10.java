package com.sysabex.sisadmin.backing;
import com.sysabex.sisadmin.entity.ConsolidatedReportCardVariables;
import com.sysabex.sisadmin.entity.ExamConfiguration;
import com.sysabex.sisadmin.service.MarksGradesService;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session-scoped backing bean that builds the exam-two part of a consolidated report card. Each
 * record's tests and terms are weighted into one score, and the weighted totals are summed for up
 * to ten numbered lists.
 */
@Component("consolidatedReportCardBean")
@Scope(value = "session")
public class ConsolidatedReportCardBean extends StudentBean {
	/**
	 * Running totals per list number, one max, min and score triple for each of lists 1 to 10. The
	 * bean is session scoped, so these live as long as the HTTP session. This method only ever
	 * adds to them, so a second call for the same list number within a session adds that list's
	 * marks on top of the first call's.
	 */
	private BigDecimal list1Exm2tmaxMarks=BigDecimal.ZERO;
	private BigDecimal list1Exm2tminMarks=BigDecimal.ZERO;
	private BigDecimal list1Exm2tscore=BigDecimal.ZERO;	
	private BigDecimal list2Exm2tmaxMarks=BigDecimal.ZERO;
	private BigDecimal list2Exm2tminMarks=BigDecimal.ZERO;
	private BigDecimal list2Exm2tscore=BigDecimal.ZERO;	
	private BigDecimal list3Exm2tmaxMarks=BigDecimal.ZERO;
	private BigDecimal list3Exm2tminMarks=BigDecimal.ZERO;
	private BigDecimal list3Exm2tscore=BigDecimal.ZERO;	
	private BigDecimal list4Exm2tmaxMarks=BigDecimal.ZERO;
	private BigDecimal list4Exm2tminMarks=BigDecimal.ZERO;
	private BigDecimal list4Exm2tscore=BigDecimal.ZERO;	
	private BigDecimal list5Exm2tmaxMarks=BigDecimal.ZERO;
	private BigDecimal list5Exm2tminMarks=BigDecimal.ZERO;
	private BigDecimal list5Exm2tscore=BigDecimal.ZERO;	
	private BigDecimal list6Exm2tmaxMarks=BigDecimal.ZERO;
	private BigDecimal list6Exm2tminMarks=BigDecimal.ZERO;
	private BigDecimal list6Exm2tscore=BigDecimal.ZERO;	
	private BigDecimal list7Exm2tmaxMarks=BigDecimal.ZERO;
	private BigDecimal list7Exm2tminMarks=BigDecimal.ZERO;
	private BigDecimal list7Exm2tscore=BigDecimal.ZERO;	
	private BigDecimal list8Exm2tmaxMarks=BigDecimal.ZERO;
	private BigDecimal list8Exm2tminMarks=BigDecimal.ZERO;
	private BigDecimal list8Exm2tscore=BigDecimal.ZERO;	
	private BigDecimal list9Exm2tmaxMarks=BigDecimal.ZERO;
	private BigDecimal list9Exm2tminMarks=BigDecimal.ZERO;
	private BigDecimal list9Exm2tscore=BigDecimal.ZERO;	
	private BigDecimal list10Exm2tmaxMarks=BigDecimal.ZERO;
	private BigDecimal list10Exm2tminMarks=BigDecimal.ZERO;
	private BigDecimal list10Exm2tscore=BigDecimal.ZERO;
	
	/**
	 * The grading service is used only to fetch the subject's grade table and map a score and
	 * maximum to a grade name.
	 */
	@Autowired
	private MarksGradesService marksGradeService;
    
	/**
	 * Adds the weighted tests and terms of exam two into each record's maximum,
	 * minimum, score, grade and percentage, and keeps running sums for the given
	 * list number.
	 */
	public void examTwo(List<ConsolidatedReportCardVariables> consolidatedList,Integer examlistNo,ExamConfiguration exmConf){
        // Each record's exam-two max, min and score must already be non-null, typically zero,
        // because every step adds to them directly. Nothing is reset here, so running the method
        // twice over the same records counts every component twice. An empty list leaves all
        // records and list totals unchanged.
        for(ConsolidatedReportCardVariables crv:consolidatedList){
        	// A component takes part only when its configured percentage is above zero; zero or
        	// negative skips it entirely, max included. The percentages are not required to add up
        	// to 100, because the final percentage divides by the same weighted maximum. Example:
        	// test one at 50 percent with max 40 and term one at 50 percent with max 100 give a
        	// weighted maximum of 20.00 + 50.00 = 70.00.
        	if(exmConf.getExam2Test1Percent()>0){
        	  // The record's maximum takes every configured component that has a max, whatever the
        	  // score. A test that was not taken still raises the denominator, so it lowers the
        	  // percentage and grade. Example: test one and test two both at 25 percent with max
        	  // 40, and only test one scored at 30. The record maximum becomes 20.00 and its score
        	  // 7.50, giving a percentage of 37.50. The list 1 totals get only 10.00 max and 7.50
        	  // score.
        	  if(crv.getTs1MaxMarks()!=null){
             	// Weighting: the configured percentage is turned into a factor with two decimal
             	// places, rounded half-up, then multiplied in. A percentage of 25 gives 0.25, so a
             	// max of 40 adds 10.00. If the percentage carries a fraction, such as 12.5, the
             	// factor becomes 0.13 rather than 0.125. The product's scale is the mark's scale
             	// plus two: 40 × 0.25 is 10.00, and 40.00 × 0.25 is 10.0000.
             	crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
        	  }else{
           		  // A null max adds nothing, so the record maximum stays as it was and this
           		  // component does not count toward it.
           		  crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(BigDecimal.ZERO));
           	  }
        	 
             // The minimum follows the same rule as the maximum: added with the same factor for
             // any configured component with a min, whether or not there is a score.
             if(crv.getTs1MinMarks()!=null){
         	    crv.setExm2MinMarks(crv.getExm2MinMarks().add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
               }else{
        	      crv.setExm2MinMarks(crv.getExm2MinMarks().add(BigDecimal.ZERO));
        	   }
             // A score of zero counts the same as a missing one. Neither the list totals nor the
             // record score change, but the component's max and min have already gone into the
             // record totals above.
             if(crv.getTs1Scr()!=null && crv.getTs1Scr().compareTo(BigDecimal.ZERO)>0){
            	 // examlistNo is unboxed for each comparison, so a null list number throws
            	 // NullPointerException as soon as any record has a positive score. A value
            	 // outside 1 to 10 matches no block: the record is still updated, but no list
            	 // total changes. At most one block can match, since each tests a different value.
            	 if(examlistNo==1){
            		 // When this component's score is positive, these three list totals read its
            		 // max and min marks without a null check. Both must be present whenever a
            		 // positive score is; a null one throws NullPointerException here, after the
            		 // record's max and min have already been updated. Unlike the record's own
            		 // maximum, a list total gets a component's max and min only when the student
            		 // scored on it. Example at 25 percent: max 40, min 16, score 30 adds 10.00,
            		 // 4.00 and 7.50 to list 1.
            		 list1Exm2tmaxMarks=list1Exm2tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 // Like the list max, the list min total only counts components the student
            		 // scored on. It can therefore differ from the sum of the records' own
            		 // minimums.
            		 list1Exm2tminMarks=list1Exm2tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 list1Exm2tscore=list1Exm2tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            	 }
            	 if(examlistNo==2){
            		 list2Exm2tmaxMarks=list2Exm2tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 list2Exm2tminMarks=list2Exm2tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 list2Exm2tscore=list2Exm2tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));	 
            	 }
            	 if(examlistNo==3){
            		 list3Exm2tmaxMarks=list3Exm2tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 list3Exm2tminMarks=list3Exm2tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 list3Exm2tscore=list3Exm2tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
            	 }
            	 if(examlistNo==4){
            		 list4Exm2tmaxMarks=list4Exm2tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 list4Exm2tminMarks=list4Exm2tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 list4Exm2tscore=list4Exm2tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
            	 }
            	 if(examlistNo==5){
            		 list5Exm2tmaxMarks=list5Exm2tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 list5Exm2tminMarks=list5Exm2tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 list5Exm2tscore=list5Exm2tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
            	 }
            	 if(examlistNo==6){
            		 list6Exm2tmaxMarks=list6Exm2tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 list6Exm2tminMarks=list6Exm2tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 list6Exm2tscore=list6Exm2tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
            	 }
            	 if(examlistNo==7){
            		 list7Exm2tmaxMarks=list7Exm2tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 list7Exm2tminMarks=list7Exm2tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 list7Exm2tscore=list7Exm2tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
            	 }
            	 if(examlistNo==8){
            		 list8Exm2tmaxMarks=list8Exm2tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 list8Exm2tminMarks=list8Exm2tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 list8Exm2tscore=list8Exm2tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
            	 }
            	 if(examlistNo==9){
            		 list9Exm2tmaxMarks=list9Exm2tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 list9Exm2tminMarks=list9Exm2tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 list9Exm2tscore=list9Exm2tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
            	 }
            	 // List 10 is the highest number with its own totals. Any larger list number
            	 // updates only the record.
            	 if(examlistNo==10){
            		 list10Exm2tmaxMarks=list10Exm2tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 list10Exm2tminMarks=list10Exm2tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 list10Exm2tscore=list10Exm2tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
            	 }          	 
               // This adds the same weighted product that went into the list score total. So for
               // each list, the score total equals the sum of the weighted scores this method
               // added to that list's records.
               crv.setExm2Scr(crv.getExm2Scr().add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
			   // The display string is the running total's plain toString. It therefore shows the
			   // scale built up by the weighting, for example "7.50" rather than "7.5", and grows
			   // to "15.00" after a second component at the same scale. It is only set when some
			   // component adds a positive score, so a record with no scored component keeps its
			   // earlier string.
			   crv.setExm2Score(crv.getExm2Scr().toString());
             }
             // The grade is only looked up once the accumulated score is positive. While the score
             // is zero, the record keeps whatever grade it held on entry.
             if(crv.getExm2Scr().compareTo(BigDecimal.ZERO)>0){
            	// The grade is recomputed after every component and overwrites the previous one,
            	// so the grade left on the record belongs to the last configured component. It
            	// uses the totals as they stand at that point. This call has to stay after the
            	// component's max is added, or the grade would be judged against a smaller maximum
            	// than the score it includes. The grade table for the subject is fetched again on
            	// every call.
            	crv.setExm2Grades(marksGradeService.applyMarksGrade(crv.getExm2Scr(), crv.getExm2MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true),1).getName());
             }
          }
        	
          // Test two follows the same steps as test one, with its own percentage and Ts2 marks.
          // Its max and min go into the record totals first, then its score, then the grade is
          // refreshed.
          if(exmConf.getExam2Test2Percent()>0){
        	  if(crv.getTs2MaxMarks()!=null){
              	crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
         	  }else{
            		 crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(BigDecimal.ZERO));
            	  } 	 
              if(crv.getTs2MinMarks()!=null){
          	    crv.setExm2MinMarks(crv.getExm2MinMarks().add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
                }else{
         	      crv.setExm2MinMarks(crv.getExm2MinMarks().add(BigDecimal.ZERO));
         	   }
              // Test two is counted in the list totals and the record score only when its score is
              // positive. The list block then reads Ts2 max and min directly, so both must be set.
              if(crv.getTs2Scr()!=null && crv.getTs2Scr().compareTo(BigDecimal.ZERO)>0){
            	    if(examlistNo==1){
                		 list1Exm2tmaxMarks=list1Exm2tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tminMarks=list1Exm2tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tscore=list1Exm2tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                	 }
                	 if(examlistNo==2){
                		 list2Exm2tmaxMarks=list2Exm2tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tminMarks=list2Exm2tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tscore=list2Exm2tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));	 
                	 }
                	 if(examlistNo==3){
                		 list3Exm2tmaxMarks=list3Exm2tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tminMarks=list3Exm2tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tscore=list3Exm2tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==4){
                		 list4Exm2tmaxMarks=list4Exm2tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tminMarks=list4Exm2tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tscore=list4Exm2tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==5){
                		 list5Exm2tmaxMarks=list5Exm2tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tminMarks=list5Exm2tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tscore=list5Exm2tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==6){
                		 list6Exm2tmaxMarks=list6Exm2tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tminMarks=list6Exm2tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tscore=list6Exm2tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==7){
                		 list7Exm2tmaxMarks=list7Exm2tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tminMarks=list7Exm2tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tscore=list7Exm2tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==8){
                		 list8Exm2tmaxMarks=list8Exm2tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tminMarks=list8Exm2tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tscore=list8Exm2tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==9){
                		 list9Exm2tmaxMarks=list9Exm2tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tminMarks=list9Exm2tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tscore=list9Exm2tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==10){
                		 list10Exm2tmaxMarks=list10Exm2tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tminMarks=list10Exm2tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tscore=list10Exm2tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }          	 
            	     
                // Like test one, the same weighted score goes into the selected list's score total
                // and the record's score.
                crv.setExm2Scr(crv.getExm2Scr().add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
  			    crv.setExm2Score(crv.getExm2Scr().toString());
              }
              // Refreshes the grade with test two included, replacing the grade set after test
              // one.
              if(crv.getExm2Scr().compareTo(BigDecimal.ZERO)>0){
            	 crv.setExm2Grades(marksGradeService.applyMarksGrade(crv.getExm2Scr(), crv.getExm2MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true),1).getName());
              }
          }

          // Test three uses the same steps with its own percentage and Ts3 marks. Its max still
          // counts toward the record when its score is missing.
          if(exmConf.getExam2Test3Percent()>0){
        	  if(crv.getTs3MaxMarks()!=null){
              	crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
         	  }else{
            		 crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(BigDecimal.ZERO));
            	  } 	 
              if(crv.getTs3MinMarks()!=null){
          	    crv.setExm2MinMarks(crv.getExm2MinMarks().add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
                }else{
         	      crv.setExm2MinMarks(crv.getExm2MinMarks().add(BigDecimal.ZERO));
         	   }
              // With a positive Ts3 score, Ts3 max and min must both be non-null for the list
              // update below.
              if(crv.getTs3Scr()!=null && crv.getTs3Scr().compareTo(BigDecimal.ZERO)>0){
            	    if(examlistNo==1){
                		 list1Exm2tmaxMarks=list1Exm2tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tminMarks=list1Exm2tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tscore=list1Exm2tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                	 }
                	 if(examlistNo==2){
                		 list2Exm2tmaxMarks=list2Exm2tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tminMarks=list2Exm2tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tscore=list2Exm2tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));	 
                	 }
                	 if(examlistNo==3){
                		 list3Exm2tmaxMarks=list3Exm2tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tminMarks=list3Exm2tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tscore=list3Exm2tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==4){
                		 list4Exm2tmaxMarks=list4Exm2tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tminMarks=list4Exm2tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tscore=list4Exm2tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==5){
                		 list5Exm2tmaxMarks=list5Exm2tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tminMarks=list5Exm2tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tscore=list5Exm2tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==6){
                		 list6Exm2tmaxMarks=list6Exm2tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tminMarks=list6Exm2tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tscore=list6Exm2tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==7){
                		 list7Exm2tmaxMarks=list7Exm2tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tminMarks=list7Exm2tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tscore=list7Exm2tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==8){
                		 list8Exm2tmaxMarks=list8Exm2tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tminMarks=list8Exm2tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tscore=list8Exm2tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==9){
                		 list9Exm2tmaxMarks=list9Exm2tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tminMarks=list9Exm2tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tscore=list9Exm2tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==10){
                		 list10Exm2tmaxMarks=list10Exm2tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tminMarks=list10Exm2tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tscore=list10Exm2tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }          	 
              	
            	crv.setExm2Scr(crv.getExm2Scr().add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
			    crv.setExm2Score(crv.getExm2Scr().toString());
              }
              // The grade is refreshed again with test three's max and score included.
              if(crv.getExm2Scr().compareTo(BigDecimal.ZERO)>0){
            	 crv.setExm2Grades(marksGradeService.applyMarksGrade(crv.getExm2Scr(), crv.getExm2MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true),1).getName());
              }
          }
          
          // Test four uses the same steps with its own percentage and Ts4 marks.
          if(exmConf.getExam2Test4Percent()>0){
        	  if(crv.getTs4MaxMarks()!=null){
              	crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
         	  }else{
            		 crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(BigDecimal.ZERO));
            	  }
        	 
              if(crv.getTs4MinMarks()!=null){
          	    crv.setExm2MinMarks(crv.getExm2MinMarks().add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
                }else{
         	      crv.setExm2MinMarks(crv.getExm2MinMarks().add(BigDecimal.ZERO));
         	   }
              // With a positive Ts4 score, Ts4 max and min must both be non-null for the list
              // update below.
              if(crv.getTs4Scr()!=null && crv.getTs4Scr().compareTo(BigDecimal.ZERO)>0){
            	    if(examlistNo==1){
                		 list1Exm2tmaxMarks=list1Exm2tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tminMarks=list1Exm2tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tscore=list1Exm2tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                	 }
                	 if(examlistNo==2){
                		 list2Exm2tmaxMarks=list2Exm2tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tminMarks=list2Exm2tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tscore=list2Exm2tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));	 
                	 }
                	 if(examlistNo==3){
                		 list3Exm2tmaxMarks=list3Exm2tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tminMarks=list3Exm2tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tscore=list3Exm2tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==4){
                		 list4Exm2tmaxMarks=list4Exm2tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tminMarks=list4Exm2tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tscore=list4Exm2tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==5){
                		 list5Exm2tmaxMarks=list5Exm2tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tminMarks=list5Exm2tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tscore=list5Exm2tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==6){
                		 list6Exm2tmaxMarks=list6Exm2tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tminMarks=list6Exm2tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tscore=list6Exm2tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==7){
                		 list7Exm2tmaxMarks=list7Exm2tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tminMarks=list7Exm2tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tscore=list7Exm2tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==8){
                		 list8Exm2tmaxMarks=list8Exm2tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tminMarks=list8Exm2tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tscore=list8Exm2tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==9){
                		 list9Exm2tmaxMarks=list9Exm2tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tminMarks=list9Exm2tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tscore=list9Exm2tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==10){
                		 list10Exm2tmaxMarks=list10Exm2tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tminMarks=list10Exm2tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tscore=list10Exm2tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }          	 
                
            	
            	crv.setExm2Scr(crv.getExm2Scr().add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
  			    crv.setExm2Score(crv.getExm2Scr().toString());
              }
          // The grade is refreshed with test four's share included. This check sits inside test
          // four's block, so it runs only when test four is configured.
          if(crv.getExm2Scr().compareTo(BigDecimal.ZERO)>0){
            crv.setExm2Grades(marksGradeService.applyMarksGrade(crv.getExm2Scr(), crv.getExm2MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true),1).getName());
          }
          }
          // Test five uses the same steps with its own percentage and Ts5 marks.
          if(exmConf.getExam2Test5Percent()>0){
        	  if(crv.getTs5MaxMarks()!=null){
              	crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
         	  }else{
            		 crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(BigDecimal.ZERO));
            	  } 	 
              if(crv.getTs5MinMarks()!=null){
          	    crv.setExm2MinMarks(crv.getExm2MinMarks().add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
                }else{
         	      crv.setExm2MinMarks(crv.getExm2MinMarks().add(BigDecimal.ZERO));
         	   }
              // With a positive Ts5 score, Ts5 max and min must both be non-null for the list
              // update below.
              if(crv.getTs5Scr()!=null && crv.getTs5Scr().compareTo(BigDecimal.ZERO)>0){
            	    if(examlistNo==1){
                		 list1Exm2tmaxMarks=list1Exm2tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tminMarks=list1Exm2tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tscore=list1Exm2tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                	 }
                	 if(examlistNo==2){
                		 list2Exm2tmaxMarks=list2Exm2tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tminMarks=list2Exm2tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tscore=list2Exm2tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));	 
                	 }
                	 if(examlistNo==3){
                		 list3Exm2tmaxMarks=list3Exm2tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tminMarks=list3Exm2tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tscore=list3Exm2tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==4){
                		 list4Exm2tmaxMarks=list4Exm2tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tminMarks=list4Exm2tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tscore=list4Exm2tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==5){
                		 list5Exm2tmaxMarks=list5Exm2tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tminMarks=list5Exm2tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tscore=list5Exm2tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==6){
                		 list6Exm2tmaxMarks=list6Exm2tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tminMarks=list6Exm2tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tscore=list6Exm2tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==7){
                		 list7Exm2tmaxMarks=list7Exm2tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tminMarks=list7Exm2tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tscore=list7Exm2tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==8){
                		 list8Exm2tmaxMarks=list8Exm2tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tminMarks=list8Exm2tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tscore=list8Exm2tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==9){
                		 list9Exm2tmaxMarks=list9Exm2tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tminMarks=list9Exm2tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tscore=list9Exm2tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==10){
                		 list10Exm2tmaxMarks=list10Exm2tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tminMarks=list10Exm2tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tscore=list10Exm2tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }          	 
                    
            	
            	crv.setExm2Scr(crv.getExm2Scr().add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
  			    crv.setExm2Score(crv.getExm2Scr().toString());
              }
          // The grade is refreshed after test five, and only when test five is configured.
          if(crv.getExm2Scr().compareTo(BigDecimal.ZERO)>0){
            crv.setExm2Grades(marksGradeService.applyMarksGrade(crv.getExm2Scr(), crv.getExm2MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true),1).getName());
          }
          }
          // Test six uses the same steps with its own percentage and Ts6 marks.
          if(exmConf.getExam2Test6Percent()>0){
        	  if(crv.getTs6MaxMarks()!=null){
              	crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
         	  }else{
            		 crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(BigDecimal.ZERO));
            	  } 	 
              if(crv.getTs6MinMarks()!=null){
          	    crv.setExm2MinMarks(crv.getExm2MinMarks().add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
                }else{
         	      crv.setExm2MinMarks(crv.getExm2MinMarks().add(BigDecimal.ZERO));
         	   }
              // With a positive Ts6 score, Ts6 max and min must both be non-null for the list
              // update below.
              if(crv.getTs6Scr()!=null && crv.getTs6Scr().compareTo(BigDecimal.ZERO)>0){
            	    if(examlistNo==1){
                		 list1Exm2tmaxMarks=list1Exm2tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tminMarks=list1Exm2tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tscore=list1Exm2tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                	 }
                	 if(examlistNo==2){
                		 list2Exm2tmaxMarks=list2Exm2tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tminMarks=list2Exm2tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tscore=list2Exm2tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));	 
                	 }
                	 if(examlistNo==3){
                		 list3Exm2tmaxMarks=list3Exm2tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tminMarks=list3Exm2tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tscore=list3Exm2tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==4){
                		 list4Exm2tmaxMarks=list4Exm2tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tminMarks=list4Exm2tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tscore=list4Exm2tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==5){
                		 list5Exm2tmaxMarks=list5Exm2tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tminMarks=list5Exm2tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tscore=list5Exm2tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==6){
                		 list6Exm2tmaxMarks=list6Exm2tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tminMarks=list6Exm2tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tscore=list6Exm2tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==7){
                		 list7Exm2tmaxMarks=list7Exm2tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tminMarks=list7Exm2tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tscore=list7Exm2tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==8){
                		 list8Exm2tmaxMarks=list8Exm2tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tminMarks=list8Exm2tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tscore=list8Exm2tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==9){
                		 list9Exm2tmaxMarks=list9Exm2tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tminMarks=list9Exm2tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tscore=list9Exm2tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==10){
                		 list10Exm2tmaxMarks=list10Exm2tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tminMarks=list10Exm2tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tscore=list10Exm2tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }          	
                    
            	
            	crv.setExm2Scr(crv.getExm2Scr().add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
  			    crv.setExm2Score(crv.getExm2Scr().toString());
              }
          // The grade is refreshed after test six, and only when test six is configured.
          if(crv.getExm2Scr().compareTo(BigDecimal.ZERO)>0){
            crv.setExm2Grades(marksGradeService.applyMarksGrade(crv.getExm2Scr(), crv.getExm2MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true),1).getName());
          }
          }
          // Test seven uses the same steps with its own percentage and Ts7 marks.
          if(exmConf.getExam2Test7Percent()>0){
        	  if(crv.getTs7MaxMarks()!=null){
              	crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
         	  }else{
            		 crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(BigDecimal.ZERO));
            	  } 	 
              if(crv.getTs7MinMarks()!=null){
          	    crv.setExm2MinMarks(crv.getExm2MinMarks().add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
                }else{
         	      crv.setExm2MinMarks(crv.getExm2MinMarks().add(BigDecimal.ZERO));
         	   }
              // With a positive Ts7 score, Ts7 max and min must both be non-null for the list
              // update below.
              if(crv.getTs7Scr()!=null && crv.getTs7Scr().compareTo(BigDecimal.ZERO)>0){
            	    if(examlistNo==1){
                		 list1Exm2tmaxMarks=list1Exm2tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tminMarks=list1Exm2tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tscore=list1Exm2tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                	 }
                	 if(examlistNo==2){
                		 list2Exm2tmaxMarks=list2Exm2tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tminMarks=list2Exm2tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tscore=list2Exm2tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));	 
                	 }
                	 if(examlistNo==3){
                		 list3Exm2tmaxMarks=list3Exm2tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tminMarks=list3Exm2tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tscore=list3Exm2tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==4){
                		 list4Exm2tmaxMarks=list4Exm2tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tminMarks=list4Exm2tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tscore=list4Exm2tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==5){
                		 list5Exm2tmaxMarks=list5Exm2tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tminMarks=list5Exm2tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tscore=list5Exm2tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==6){
                		 list6Exm2tmaxMarks=list6Exm2tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tminMarks=list6Exm2tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tscore=list6Exm2tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==7){
                		 list7Exm2tmaxMarks=list7Exm2tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tminMarks=list7Exm2tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tscore=list7Exm2tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==8){
                		 list8Exm2tmaxMarks=list8Exm2tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tminMarks=list8Exm2tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tscore=list8Exm2tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==9){
                		 list9Exm2tmaxMarks=list9Exm2tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tminMarks=list9Exm2tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tscore=list9Exm2tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==10){
                		 list10Exm2tmaxMarks=list10Exm2tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tminMarks=list10Exm2tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tscore=list10Exm2tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }          	        
            	
            	crv.setExm2Scr(crv.getExm2Scr().add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
  			    crv.setExm2Score(crv.getExm2Scr().toString());
              }
          // The grade is refreshed after test seven, and only when test seven is configured.
          if(crv.getExm2Scr().compareTo(BigDecimal.ZERO)>0){
            crv.setExm2Grades(marksGradeService.applyMarksGrade(crv.getExm2Scr(), crv.getExm2MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true),1).getName());
          }
          }
          
          // Test eight uses the same steps with its own percentage and Ts8 marks.
          if(exmConf.getExam2Test8Percent()>0){
        	  if(crv.getTs8MaxMarks()!=null){
              	crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
         	  }else{
            		 crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(BigDecimal.ZERO));
            	  } 	 
              if(crv.getTs8MinMarks()!=null){
          	    crv.setExm2MinMarks(crv.getExm2MinMarks().add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
                }else{
         	      crv.setExm2MinMarks(crv.getExm2MinMarks().add(BigDecimal.ZERO));
         	   }
              // With a positive Ts8 score, Ts8 max and min must both be non-null for the list
              // update below.
              if(crv.getTs8Scr()!=null && crv.getTs8Scr().compareTo(BigDecimal.ZERO)>0){
            	    if(examlistNo==1){
                		 list1Exm2tmaxMarks=list1Exm2tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tminMarks=list1Exm2tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tscore=list1Exm2tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                	 }
                	 if(examlistNo==2){
                		 list2Exm2tmaxMarks=list2Exm2tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tminMarks=list2Exm2tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tscore=list2Exm2tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));	 
                	 }
                	 if(examlistNo==3){
                		 list3Exm2tmaxMarks=list3Exm2tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tminMarks=list3Exm2tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tscore=list3Exm2tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==4){
                		 list4Exm2tmaxMarks=list4Exm2tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tminMarks=list4Exm2tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tscore=list4Exm2tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==5){
                		 list5Exm2tmaxMarks=list5Exm2tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tminMarks=list5Exm2tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tscore=list5Exm2tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==6){
                		 list6Exm2tmaxMarks=list6Exm2tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tminMarks=list6Exm2tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tscore=list6Exm2tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==7){
                		 list7Exm2tmaxMarks=list7Exm2tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tminMarks=list7Exm2tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tscore=list7Exm2tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==8){
                		 list8Exm2tmaxMarks=list8Exm2tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tminMarks=list8Exm2tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tscore=list8Exm2tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==9){
                		 list9Exm2tmaxMarks=list9Exm2tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tminMarks=list9Exm2tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tscore=list9Exm2tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==10){
                		 list10Exm2tmaxMarks=list10Exm2tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tminMarks=list10Exm2tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tscore=list10Exm2tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }          	 
            	     
            	
            	crv.setExm2Scr(crv.getExm2Scr().add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
  			    crv.setExm2Score(crv.getExm2Scr().toString());
              }
          // The grade is refreshed after test eight, and only when test eight is configured.
          if(crv.getExm2Scr().compareTo(BigDecimal.ZERO)>0){
            crv.setExm2Grades(marksGradeService.applyMarksGrade(crv.getExm2Scr(), crv.getExm2MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true),1).getName());
          }
          }
          
          // Test nine uses the same steps with its own percentage and Ts9 marks.
          if(exmConf.getExam2Test9Percent()>0){
        	  if(crv.getTs9MaxMarks()!=null){
              	crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
         	  }else{
            		 crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(BigDecimal.ZERO));
            	  } 	 
              if(crv.getTs9MinMarks()!=null){
          	    crv.setExm2MinMarks(crv.getExm2MinMarks().add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
                }else{
         	      crv.setExm2MinMarks(crv.getExm2MinMarks().add(BigDecimal.ZERO));
         	   }
              // With a positive Ts9 score, Ts9 max and min must both be non-null for the list
              // update below.
              if(crv.getTs9Scr()!=null && crv.getTs9Scr().compareTo(BigDecimal.ZERO)>0){
            	    if(examlistNo==1){
                		 list1Exm2tmaxMarks=list1Exm2tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tminMarks=list1Exm2tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tscore=list1Exm2tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                	 }
                	 if(examlistNo==2){
                		 list2Exm2tmaxMarks=list2Exm2tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tminMarks=list2Exm2tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tscore=list2Exm2tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));	 
                	 }
                	 if(examlistNo==3){
                		 list3Exm2tmaxMarks=list3Exm2tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tminMarks=list3Exm2tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tscore=list3Exm2tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==4){
                		 list4Exm2tmaxMarks=list4Exm2tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tminMarks=list4Exm2tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tscore=list4Exm2tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==5){
                		 list5Exm2tmaxMarks=list5Exm2tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tminMarks=list5Exm2tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tscore=list5Exm2tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==6){
                		 list6Exm2tmaxMarks=list6Exm2tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tminMarks=list6Exm2tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tscore=list6Exm2tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==7){
                		 list7Exm2tmaxMarks=list7Exm2tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tminMarks=list7Exm2tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tscore=list7Exm2tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==8){
                		 list8Exm2tmaxMarks=list8Exm2tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tminMarks=list8Exm2tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tscore=list8Exm2tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==9){
                		 list9Exm2tmaxMarks=list9Exm2tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tminMarks=list9Exm2tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tscore=list9Exm2tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==10){
                		 list10Exm2tmaxMarks=list10Exm2tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tminMarks=list10Exm2tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tscore=list10Exm2tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }          	 
                	
                
            	
            	crv.setExm2Scr(crv.getExm2Scr().add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
  			    crv.setExm2Score(crv.getExm2Scr().toString());
              }
          // The grade is refreshed after test nine, and only when test nine is configured.
          if(crv.getExm2Scr().compareTo(BigDecimal.ZERO)>0){
            crv.setExm2Grades(marksGradeService.applyMarksGrade(crv.getExm2Scr(), crv.getExm2MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true),1).getName());
          }
          }
          // Test ten is the last test and uses the same steps with its own percentage and Ts10
          // marks.
          if(exmConf.getExam2Test10Percent()>0){
        	  if(crv.getTs10MaxMarks()!=null){
              	crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
         	  }else{
            		 crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(BigDecimal.ZERO));
            	  } 	 
              if(crv.getTs10MinMarks()!=null){
          	    crv.setExm2MinMarks(crv.getExm2MinMarks().add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
                }else{
         	      crv.setExm2MinMarks(crv.getExm2MinMarks().add(BigDecimal.ZERO));
         	   }
              // With a positive Ts10 score, Ts10 max and min must both be non-null for the list
              // update below.
              if(crv.getTs10Scr()!=null && crv.getTs10Scr().compareTo(BigDecimal.ZERO)>0){
            	    if(examlistNo==1){
                		 list1Exm2tmaxMarks=list1Exm2tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tminMarks=list1Exm2tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tscore=list1Exm2tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                	 }
                	 if(examlistNo==2){
                		 list2Exm2tmaxMarks=list2Exm2tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tminMarks=list2Exm2tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tscore=list2Exm2tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));	 
                	 }
                	 if(examlistNo==3){
                		 list3Exm2tmaxMarks=list3Exm2tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tminMarks=list3Exm2tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tscore=list3Exm2tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==4){
                		 list4Exm2tmaxMarks=list4Exm2tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tminMarks=list4Exm2tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tscore=list4Exm2tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==5){
                		 list5Exm2tmaxMarks=list5Exm2tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tminMarks=list5Exm2tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tscore=list5Exm2tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==6){
                		 list6Exm2tmaxMarks=list6Exm2tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tminMarks=list6Exm2tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tscore=list6Exm2tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==7){
                		 list7Exm2tmaxMarks=list7Exm2tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tminMarks=list7Exm2tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tscore=list7Exm2tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==8){
                		 list8Exm2tmaxMarks=list8Exm2tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tminMarks=list8Exm2tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tscore=list8Exm2tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==9){
                		 list9Exm2tmaxMarks=list9Exm2tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tminMarks=list9Exm2tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tscore=list9Exm2tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==10){
                		 list10Exm2tmaxMarks=list10Exm2tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tminMarks=list10Exm2tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tscore=list10Exm2tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }          	 
                	
                
            	
            	crv.setExm2Scr(crv.getExm2Scr().add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
  			    crv.setExm2Score(crv.getExm2Scr().toString());
              }
          // The grade is refreshed after test ten, and only when test ten is configured.
          if(crv.getExm2Scr().compareTo(BigDecimal.ZERO)>0){
            crv.setExm2Grades(marksGradeService.applyMarksGrade(crv.getExm2Scr(), crv.getExm2MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true),1).getName());
          }
          }
          // Terms are weighted exactly like tests. Term one at the same percentage as a test with
          // the same marks adds the same amount to the record and list totals.
          if(exmConf.getExam2Term1Percent()>0){
        	  if(crv.getTr1MaxMarks()!=null){
              	crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
         	  }else{
            		 crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(BigDecimal.ZERO));
            	  } 	 
              if(crv.getTr1MinMarks()!=null){
          	    crv.setExm2MinMarks(crv.getExm2MinMarks().add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
                }else{
         	      crv.setExm2MinMarks(crv.getExm2MinMarks().add(BigDecimal.ZERO));
         	   }
              // With a positive Tr1 score, Tr1 max and min must both be non-null for the list
              // update below.
              if(crv.getTr1Scr()!=null && crv.getTr1Scr().compareTo(BigDecimal.ZERO)>0){
            	    if(examlistNo==1){
                		 list1Exm2tmaxMarks=list1Exm2tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tminMarks=list1Exm2tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tscore=list1Exm2tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                	 }
                	 if(examlistNo==2){
                		 list2Exm2tmaxMarks=list2Exm2tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tminMarks=list2Exm2tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tscore=list2Exm2tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));	 
                	 }
                	 if(examlistNo==3){
                		 list3Exm2tmaxMarks=list3Exm2tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tminMarks=list3Exm2tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tscore=list3Exm2tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==4){
                		 list4Exm2tmaxMarks=list4Exm2tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tminMarks=list4Exm2tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tscore=list4Exm2tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==5){
                		 list5Exm2tmaxMarks=list5Exm2tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tminMarks=list5Exm2tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tscore=list5Exm2tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==6){
                		 list6Exm2tmaxMarks=list6Exm2tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tminMarks=list6Exm2tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tscore=list6Exm2tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==7){
                		 list7Exm2tmaxMarks=list7Exm2tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tminMarks=list7Exm2tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tscore=list7Exm2tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==8){
                		 list8Exm2tmaxMarks=list8Exm2tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tminMarks=list8Exm2tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tscore=list8Exm2tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==9){
                		 list9Exm2tmaxMarks=list9Exm2tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tminMarks=list9Exm2tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tscore=list9Exm2tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==10){
                		 list10Exm2tmaxMarks=list10Exm2tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tminMarks=list10Exm2tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tscore=list10Exm2tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }          	 
                	
              
            	crv.setExm2Scr(crv.getExm2Scr().add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
  			    crv.setExm2Score(crv.getExm2Scr().toString());
              }
              // The grade is refreshed with term one included, replacing the grade from the last
              // configured test.
              if(crv.getExm2Scr().compareTo(BigDecimal.ZERO)>0){
            	 crv.setExm2Grades(marksGradeService.applyMarksGrade(crv.getExm2Scr(), crv.getExm2MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true),1).getName());
              }
              
          }
          // Term two uses the same steps with its own percentage and Tr2 marks.
          if(exmConf.getExam2Term2Percent()>0){
        	  if(crv.getTr2MaxMarks()!=null){
              	crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
         	  }else{
            		 crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(BigDecimal.ZERO));
            	  } 	 
              if(crv.getTr2MinMarks()!=null){
          	    crv.setExm2MinMarks(crv.getExm2MinMarks().add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
                }else{
         	      crv.setExm2MinMarks(crv.getExm2MinMarks().add(BigDecimal.ZERO));
         	   }
              // With a positive Tr2 score, Tr2 max and min must both be non-null for the list
              // update below.
              if(crv.getTr2Scr()!=null && crv.getTr2Scr().compareTo(BigDecimal.ZERO)>0){
            	    if(examlistNo==1){
                		 list1Exm2tmaxMarks=list1Exm2tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tminMarks=list1Exm2tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tscore=list1Exm2tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                	 }
                	 if(examlistNo==2){
                		 list2Exm2tmaxMarks=list2Exm2tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tminMarks=list2Exm2tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tscore=list2Exm2tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));	 
                	 }
                	 if(examlistNo==3){
                		 list3Exm2tmaxMarks=list3Exm2tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tminMarks=list3Exm2tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tscore=list3Exm2tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==4){
                		 list4Exm2tmaxMarks=list4Exm2tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tminMarks=list4Exm2tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tscore=list4Exm2tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==5){
                		 list5Exm2tmaxMarks=list5Exm2tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tminMarks=list5Exm2tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tscore=list5Exm2tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==6){
                		 list6Exm2tmaxMarks=list6Exm2tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tminMarks=list6Exm2tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tscore=list6Exm2tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==7){
                		 list7Exm2tmaxMarks=list7Exm2tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tminMarks=list7Exm2tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tscore=list7Exm2tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==8){
                		 list8Exm2tmaxMarks=list8Exm2tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tminMarks=list8Exm2tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tscore=list8Exm2tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==9){
                		 list9Exm2tmaxMarks=list9Exm2tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tminMarks=list9Exm2tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tscore=list9Exm2tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==10){
                		 list10Exm2tmaxMarks=list10Exm2tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tminMarks=list10Exm2tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tscore=list10Exm2tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }          	 
                	
                
            	
            	crv.setExm2Scr(crv.getExm2Scr().add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
  			    crv.setExm2Score(crv.getExm2Scr().toString());
              }
              // The grade is refreshed after term two, and only when term two is configured.
              if(crv.getExm2Scr().compareTo(BigDecimal.ZERO)>0){
            	 crv.setExm2Grades(marksGradeService.applyMarksGrade(crv.getExm2Scr(), crv.getExm2MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true),1).getName());
              }
          }
          // Term three uses the same steps with its own percentage and Tr3 marks.
          if(exmConf.getExam2Term3Percent()>0){
        	  if(crv.getTr3MaxMarks()!=null){
              	crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
         	  }else{
            		 crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(BigDecimal.ZERO));
            	  } 	 
              if(crv.getTr3MinMarks()!=null){
          	    crv.setExm2MinMarks(crv.getExm2MinMarks().add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
                }else{
         	      crv.setExm2MinMarks(crv.getExm2MinMarks().add(BigDecimal.ZERO));
         	   }
              // With a positive Tr3 score, Tr3 max and min must both be non-null for the list
              // update below.
              if(crv.getTr3Scr()!=null && crv.getTr3Scr().compareTo(BigDecimal.ZERO)>0){
            	    if(examlistNo==1){
                		 list1Exm2tmaxMarks=list1Exm2tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tminMarks=list1Exm2tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tscore=list1Exm2tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                	 }
                	 if(examlistNo==2){
                		 list2Exm2tmaxMarks=list2Exm2tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tminMarks=list2Exm2tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tscore=list2Exm2tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));	 
                	 }
                	 if(examlistNo==3){
                		 list3Exm2tmaxMarks=list3Exm2tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tminMarks=list3Exm2tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tscore=list3Exm2tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==4){
                		 list4Exm2tmaxMarks=list4Exm2tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tminMarks=list4Exm2tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tscore=list4Exm2tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==5){
                		 list5Exm2tmaxMarks=list5Exm2tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tminMarks=list5Exm2tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tscore=list5Exm2tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==6){
                		 list6Exm2tmaxMarks=list6Exm2tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tminMarks=list6Exm2tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tscore=list6Exm2tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==7){
                		 list7Exm2tmaxMarks=list7Exm2tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tminMarks=list7Exm2tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tscore=list7Exm2tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==8){
                		 list8Exm2tmaxMarks=list8Exm2tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tminMarks=list8Exm2tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tscore=list8Exm2tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==9){
                		 list9Exm2tmaxMarks=list9Exm2tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tminMarks=list9Exm2tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tscore=list9Exm2tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==10){
                		 list10Exm2tmaxMarks=list10Exm2tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tminMarks=list10Exm2tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tscore=list10Exm2tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }          	 
                	
                
            	
            	crv.setExm2Scr(crv.getExm2Scr().add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
  			    crv.setExm2Score(crv.getExm2Scr().toString());
              }
              // The grade is refreshed after term three, and only when term three is configured.
              if(crv.getExm2Scr().compareTo(BigDecimal.ZERO)>0){
            	 crv.setExm2Grades(marksGradeService.applyMarksGrade(crv.getExm2Scr(), crv.getExm2MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true),1).getName());
              }
          }
          // Term four is the last component. The grade refreshed at the end of this block is the
          // final one whenever term four is configured.
          if(exmConf.getExam2Term4Percent()>0){
        	  if(crv.getTr4MaxMarks()!=null){
              	crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
         	  }else{
            		 crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(BigDecimal.ZERO));
            	  } 	 
              if(crv.getTr4MinMarks()!=null){
          	    crv.setExm2MinMarks(crv.getExm2MinMarks().add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
                }else{
         	      crv.setExm2MinMarks(crv.getExm2MinMarks().add(BigDecimal.ZERO));
         	   }
              // With a positive Tr4 score, Tr4 max and min must both be non-null for the list
              // update below.
              if(crv.getTr4Scr()!=null && crv.getTr4Scr().compareTo(BigDecimal.ZERO)>0){
            	    if(examlistNo==1){
                		 list1Exm2tmaxMarks=list1Exm2tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tminMarks=list1Exm2tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tscore=list1Exm2tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                	 }
                	 if(examlistNo==2){
                		 list2Exm2tmaxMarks=list2Exm2tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tminMarks=list2Exm2tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tscore=list2Exm2tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));	 
                	 }
                	 if(examlistNo==3){
                		 list3Exm2tmaxMarks=list3Exm2tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tminMarks=list3Exm2tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tscore=list3Exm2tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==4){
                		 list4Exm2tmaxMarks=list4Exm2tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tminMarks=list4Exm2tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tscore=list4Exm2tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==5){
                		 list5Exm2tmaxMarks=list5Exm2tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tminMarks=list5Exm2tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tscore=list5Exm2tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==6){
                		 list6Exm2tmaxMarks=list6Exm2tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tminMarks=list6Exm2tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tscore=list6Exm2tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==7){
                		 list7Exm2tmaxMarks=list7Exm2tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tminMarks=list7Exm2tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tscore=list7Exm2tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==8){
                		 list8Exm2tmaxMarks=list8Exm2tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tminMarks=list8Exm2tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tscore=list8Exm2tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==9){
                		 list9Exm2tmaxMarks=list9Exm2tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tminMarks=list9Exm2tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tscore=list9Exm2tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==10){
                		 list10Exm2tmaxMarks=list10Exm2tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tminMarks=list10Exm2tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tscore=list10Exm2tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }          	 
                
            	crv.setExm2Scr(crv.getExm2Scr().add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
  			    crv.setExm2Score(crv.getExm2Scr().toString());
              }
              // This is the last grade refresh. If term four is not configured, the grade from the
              // last configured component before it stands.
              if(crv.getExm2Scr().compareTo(BigDecimal.ZERO)>0){
            	 crv.setExm2Grades(marksGradeService.applyMarksGrade(crv.getExm2Scr(), crv.getExm2MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true),1).getName());
              }
          }
         // Runs once per record, after all ten tests and four terms have been added, so the
         // percentage reflects the full weighted score and maximum.
         if(crv.getExm2Scr().compareTo(BigDecimal.ZERO)>0){
           // Percentage of the weighted score over the weighted maximum, rounded half-up to two
           // places. Example: 7.50 × 100 = 750.00, divided by 20.00 gives 37.50. If the weighted
           // maximum is zero, because every max was null or zero, the divide throws
           // ArithmeticException. When the total score is not positive this line is skipped and
           // the record keeps the percentage it already had.
           crv.setExm2Percent(crv.getExm2Scr().multiply((new BigDecimal("100"))).divide(crv.getExm2MaxMarks(),2,RoundingMode.HALF_UP));
         }
        }	
	}
}
