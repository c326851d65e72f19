package com.sysabex.sisadmin.backing;
import com.sysabex.sisadmin.entity.ConsolidatedReportCardVariables;
import com.sysabex.sisadmin.entity.ExamConfiguration;
import com.sysabex.sisadmin.service.MarksGradesService;
import java.math.BigDecimal;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session bean behind the consolidated report card. examFive rolls up the
 * fifth exam's test and term scores for each consolidated report card row,
 * per exam list number, and then works out the exam's percentage.
 */
@Component("consolidatedReportCardBean")
@Scope("session")
public class ConsolidatedReportCardBean
    extends StudentBean
{

    /**
     * These totals live as long as the session, not one call. examFive only ever adds to them and
     * nothing in this file sets them back, so a second call in the same session adds onto the
     * first. Unlike the row's Exm5MaxMarks, a component's max and min marks reach these totals
     * only when the student has a positive score on that component.
     */
    private BigDecimal list1Exm5tmaxMarks = BigDecimal.ZERO;
    /**
     * Weighted min marks of the list 1 components that have a positive score, weighted the same
     * way as the max marks.
     */
    private BigDecimal list1Exm5tminMarks = BigDecimal.ZERO;
    /**
     * Weighted scores for list 1. Only positive component scores are added, so this total only
     * grows.
     */
    private BigDecimal list1Exm5tscore = BigDecimal.ZERO;

    /**
     * The list2 to list10 groups follow the same rules as list1. Each is fed only when examlistNo
     * equals its number.
     */
    private BigDecimal list2Exm5tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list2Exm5tminMarks = BigDecimal.ZERO;
    private BigDecimal list2Exm5tscore = BigDecimal.ZERO;

    private BigDecimal list3Exm5tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list3Exm5tminMarks = BigDecimal.ZERO;
    private BigDecimal list3Exm5tscore = BigDecimal.ZERO;

    private BigDecimal list4Exm5tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list4Exm5tminMarks = BigDecimal.ZERO;
    private BigDecimal list4Exm5tscore = BigDecimal.ZERO;

    private BigDecimal list5Exm5tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list5Exm5tminMarks = BigDecimal.ZERO;
    private BigDecimal list5Exm5tscore = BigDecimal.ZERO;

    private BigDecimal list6Exm5tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list6Exm5tminMarks = BigDecimal.ZERO;
    private BigDecimal list6Exm5tscore = BigDecimal.ZERO;

    private BigDecimal list7Exm5tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list7Exm5tminMarks = BigDecimal.ZERO;
    private BigDecimal list7Exm5tscore = BigDecimal.ZERO;

    private BigDecimal list8Exm5tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list8Exm5tminMarks = BigDecimal.ZERO;
    private BigDecimal list8Exm5tscore = BigDecimal.ZERO;

    private BigDecimal list9Exm5tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list9Exm5tminMarks = BigDecimal.ZERO;
    private BigDecimal list9Exm5tscore = BigDecimal.ZERO;

    private BigDecimal list10Exm5tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list10Exm5tminMarks = BigDecimal.ZERO;
    private BigDecimal list10Exm5tscore = BigDecimal.ZERO;

    /**
     * Supplies the subject's grade table and maps a running score against the running max to a
     * grade. It is called once per weighted component per row while the running score is positive.
     */
    @Autowired
    private MarksGradesService marksGradeService;

    /**
     * Walks every row once. It adds the fifth exam's weighted test and term marks onto the row's
     * own totals and, when examlistNo matches, onto the session list totals. An empty list changes
     * nothing. A null list throws NullPointerException at once, and a null exmConf throws once
     * there is at least one row. Each row's Exm5MaxMarks, Exm5MinMarks and Exm5Scr are read and
     * added to without a null check, so they must be non-null on entry. Because they are added to
     * rather than set, running this twice on the same rows doubles them. The ten tests are handled
     * before the four terms. Every addition is exact, so the order does not change the totals,
     * only which component last sets the grade.
     */
    public void examFive(List<ConsolidatedReportCardVariables> consolidatedList , Integer examlistNo, ExamConfiguration exmConf){

        // Rows are handled independently. The only state shared between rows is the session list
        // totals, which every row with a matching examlistNo feeds.
        for (ConsolidatedReportCardVariables crv : consolidatedList) {
            //Exam 5 Test 1
      if(exmConf.getExam5Test1Percent()>0){
        //Exam 5 MAx Marks
        if(crv.getTs1MaxMarks()!=null){
          // The max marks are weighted by Exam5Test1Percent / 100, with the factor rounded to two
          // places before the multiply. Example: max 50 at 40 percent adds 50 × 0.40 = 20.00 to
          // Exm5MaxMarks. A whole-number percent divides exactly. A fractional one such as 12.5
          // would become a factor of 0.13, because HALF_UP rounds the factor, not the product.
          // This runs whenever the test carries a weight, whether or not the student has a score
          // for it.
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(crv.getTs1MaxMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          // A missing max adds nothing, so the running max stays as it is. It is still read here,
          // which is why it must be non-null on entry.
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(BigDecimal.ZERO));
        }
        //Exam 5 Min Marks
        if(crv.getTs1MinMarks()!=null){
          // Min marks take the same weighting as max marks. Min 20 at 40 percent adds 8.00 to
          // Exm5MinMarks. The grade and the percentage work from Exm5Scr and Exm5MaxMarks only.
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(crv.getTs1MinMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          // Same as for max marks: a missing min leaves the running min unchanged but still needs
          // it non-null.
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(BigDecimal.ZERO));
        }

        //Exam 5 Scores
        if(crv.getTs1Scr()!=null && crv.getTs1Scr().compareTo(BigDecimal.ZERO)>0){
          // Reached only for a positive Ts1Scr. A zero score is treated the same as no score: the
          // test stays out of the list totals and Exm5Score is not rewritten. These branches read
          // Ts1MaxMarks and Ts1MinMarks without the null checks used above, so a row with a
          // positive Ts1Scr must carry both. At most one branch matches, for examlistNo 1 to 10.
          // Any other value leaves every list total untouched while the row total below still
          // grows. A null examlistNo throws when it is unboxed for this first comparison.
          if(examlistNo==1){
            //Test Total Max Marks.
            list1Exm5tmaxMarks = list1Exm5tmaxMarks.add(crv.getTs1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list1Exm5tminMarks = list1Exm5tminMarks.add(crv.getTs1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list1Exm5tscore=list1Exm5tscore.add(crv.getTs1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==2){
            //Test Total Max Marks.
            list2Exm5tmaxMarks = list2Exm5tmaxMarks.add(crv.getTs1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list2Exm5tminMarks = list2Exm5tminMarks.add(crv.getTs1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list2Exm5tscore=list2Exm5tscore.add(crv.getTs1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==3){
            //Test Total Max Marks.
            list3Exm5tmaxMarks = list3Exm5tmaxMarks.add(crv.getTs1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list3Exm5tminMarks = list3Exm5tminMarks.add(crv.getTs1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list3Exm5tscore=list3Exm5tscore.add(crv.getTs1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==4){
            //Test Total Max Marks.
            list4Exm5tmaxMarks = list4Exm5tmaxMarks.add(crv.getTs1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list4Exm5tminMarks = list4Exm5tminMarks.add(crv.getTs1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list4Exm5tscore=list4Exm5tscore.add(crv.getTs1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==5){
            //Test Total Max Marks.
            list5Exm5tmaxMarks = list5Exm5tmaxMarks.add(crv.getTs1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list5Exm5tminMarks = list5Exm5tminMarks.add(crv.getTs1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list5Exm5tscore=list5Exm5tscore.add(crv.getTs1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==6){
            //Test Total Max Marks.
            list6Exm5tmaxMarks = list6Exm5tmaxMarks.add(crv.getTs1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list6Exm5tminMarks = list6Exm5tminMarks.add(crv.getTs1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list6Exm5tscore=list6Exm5tscore.add(crv.getTs1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==7){
            //Test Total Max Marks.
            list7Exm5tmaxMarks = list7Exm5tmaxMarks.add(crv.getTs1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list7Exm5tminMarks = list7Exm5tminMarks.add(crv.getTs1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list7Exm5tscore=list7Exm5tscore.add(crv.getTs1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==8){
            //Test Total Max Marks.
            list8Exm5tmaxMarks = list8Exm5tmaxMarks.add(crv.getTs1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list8Exm5tminMarks = list8Exm5tminMarks.add(crv.getTs1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list8Exm5tscore=list8Exm5tscore.add(crv.getTs1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==9){
            //Test Total Max Marks.
            list9Exm5tmaxMarks = list9Exm5tmaxMarks.add(crv.getTs1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list9Exm5tminMarks = list9Exm5tminMarks.add(crv.getTs1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list9Exm5tscore=list9Exm5tscore.add(crv.getTs1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==10){
            //Test Total Max Marks.
            list10Exm5tmaxMarks = list10Exm5tmaxMarks.add(crv.getTs1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list10Exm5tminMarks = list10Exm5tminMarks.add(crv.getTs1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list10Exm5tscore=list10Exm5tscore.add(crv.getTs1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }

          //List the Total calculated Marks per test per subject.
          crv.setExm5Scr(crv.getExm5Scr().add(crv.getTs1Scr()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
          // Exm5Score holds the running total as text and is rewritten after each scored
          // component, so the last scored component leaves the full total. Its scale is the
          // score's scale plus two from the factor: 35 at 40 percent gives "14.00", while 35.00
          // gives "14.0000". If no component has a positive score, it is never set and keeps its
          // value from entry.
          crv.setExm5Score(crv.getExm5Scr().toString());
        }

        // The grade is worked out again after every weighted component from the running score and
        // running max, so the value left at the end comes from the last enabled component. It runs
        // even when this component had no score, as long as an earlier one did, so an unscored but
        // weighted test still pulls the grade down through the larger max. While the running score
        // is zero it is skipped and Exm5Grades keeps whatever it held on entry. The subject's
        // grade table is fetched again on each of these calls.
        if(crv.getExm5Scr().compareTo(BigDecimal.ZERO)>0){
          crv.setExm5Grades(marksGradeService.applyMarksGrade(crv.getExm5Scr(), crv.getExm5MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
        }

      }

      //Exam 5 Test 2.
      if(exmConf.getExam5Test2Percent()>0){
        //Exam 5 MAx Marks
        if(crv.getTs2MaxMarks()!=null){
          // Test 2 follows the test 1 rules with Exam5Test2Percent and the Ts2 fields. Weighted
          // max and min go onto the row whenever the percent is above zero. The list totals and
          // the score change only when Ts2Scr is above zero. Example: max 40 at 25 percent adds
          // 10.00.
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(crv.getTs2MaxMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          // Missing Ts2MaxMarks adds nothing to the running max.
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(BigDecimal.ZERO));
        }
        //Exam 5 Min Marks
        if(crv.getTs2MinMarks()!=null){
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(crv.getTs2MinMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(BigDecimal.ZERO));
        }

        //Exam 5 Scores
        if(crv.getTs2Scr()!=null && crv.getTs2Scr().compareTo(BigDecimal.ZERO)>0){
          // Ts2MaxMarks and Ts2MinMarks are read here without a null check, so a row with a
          // positive Ts2Scr must carry both.
          if(examlistNo==1){
            //Test Total Max Marks.
            list1Exm5tmaxMarks = list1Exm5tmaxMarks.add(crv.getTs2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list1Exm5tminMarks = list1Exm5tminMarks.add(crv.getTs2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list1Exm5tscore=list1Exm5tscore.add(crv.getTs2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==2){
            //Test Total Max Marks.
            list2Exm5tmaxMarks = list2Exm5tmaxMarks.add(crv.getTs2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list2Exm5tminMarks = list2Exm5tminMarks.add(crv.getTs2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list2Exm5tscore=list2Exm5tscore.add(crv.getTs2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==3){
            //Test Total Max Marks.
            list3Exm5tmaxMarks = list3Exm5tmaxMarks.add(crv.getTs2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list3Exm5tminMarks = list3Exm5tminMarks.add(crv.getTs2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list3Exm5tscore=list3Exm5tscore.add(crv.getTs2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==4){
            //Test Total Max Marks.
            list4Exm5tmaxMarks = list4Exm5tmaxMarks.add(crv.getTs2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list4Exm5tminMarks = list4Exm5tminMarks.add(crv.getTs2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list4Exm5tscore=list4Exm5tscore.add(crv.getTs2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==5){
            //Test Total Max Marks.
            list5Exm5tmaxMarks = list5Exm5tmaxMarks.add(crv.getTs2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list5Exm5tminMarks = list5Exm5tminMarks.add(crv.getTs2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list5Exm5tscore=list5Exm5tscore.add(crv.getTs2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==6){
            //Test Total Max Marks.
            list6Exm5tmaxMarks = list6Exm5tmaxMarks.add(crv.getTs2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list6Exm5tminMarks = list6Exm5tminMarks.add(crv.getTs2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list6Exm5tscore=list6Exm5tscore.add(crv.getTs2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==7){
            //Test Total Max Marks.
            list7Exm5tmaxMarks = list7Exm5tmaxMarks.add(crv.getTs2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list7Exm5tminMarks = list7Exm5tminMarks.add(crv.getTs2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list7Exm5tscore=list7Exm5tscore.add(crv.getTs2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==8){
            //Test Total Max Marks.
            list8Exm5tmaxMarks = list8Exm5tmaxMarks.add(crv.getTs2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list8Exm5tminMarks = list8Exm5tminMarks.add(crv.getTs2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list8Exm5tscore=list8Exm5tscore.add(crv.getTs2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==9){
            //Test Total Max Marks.
            list9Exm5tmaxMarks = list9Exm5tmaxMarks.add(crv.getTs2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list9Exm5tminMarks = list9Exm5tminMarks.add(crv.getTs2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list9Exm5tscore=list9Exm5tscore.add(crv.getTs2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==10){
            //Test Total Max Marks.
            list10Exm5tmaxMarks = list10Exm5tmaxMarks.add(crv.getTs2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list10Exm5tminMarks = list10Exm5tminMarks.add(crv.getTs2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list10Exm5tscore=list10Exm5tscore.add(crv.getTs2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          //List the Total calculated Marks per test per subject.
          crv.setExm5Scr(crv.getExm5Scr().add(crv.getTs2Scr()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
          // Rewritten with the total so far, which now includes test 2 when it was scored.
          crv.setExm5Score(crv.getExm5Scr().toString());
        }
        // Overwrites the grade set after test 1 with one based on both tests so far.
        if(crv.getExm5Scr().compareTo(BigDecimal.ZERO)>0){
          crv.setExm5Grades(marksGradeService.applyMarksGrade(crv.getExm5Scr(), crv.getExm5MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
        }


      }

      //Exam 5 Test 3.
      if(exmConf.getExam5Test3Percent()>0){
        //Exam 5 MAx Marks
        if(crv.getTs3MaxMarks()!=null){
          // Test 3 uses Exam5Test3Percent and the Ts3 fields under the same rules. Its weighted
          // max joins the row's max even if Ts3Scr is missing or zero.
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(crv.getTs3MaxMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(BigDecimal.ZERO));
        }
        //Exam 5 Min Marks
        if(crv.getTs3MinMarks()!=null){
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(crv.getTs3MinMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(BigDecimal.ZERO));
        }

        //Exam 5 Scores
        if(crv.getTs3Scr()!=null && crv.getTs3Scr().compareTo(BigDecimal.ZERO)>0){
          // A positive Ts3Scr requires non-null Ts3MaxMarks and Ts3MinMarks here.
          if(examlistNo==1){
            //Test Total Max Marks.
            list1Exm5tmaxMarks = list1Exm5tmaxMarks.add(crv.getTs3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list1Exm5tminMarks = list1Exm5tminMarks.add(crv.getTs3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list1Exm5tscore=list1Exm5tscore.add(crv.getTs3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==2){
            //Test Total Max Marks.
            list2Exm5tmaxMarks = list2Exm5tmaxMarks.add(crv.getTs3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list2Exm5tminMarks = list2Exm5tminMarks.add(crv.getTs3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list2Exm5tscore=list2Exm5tscore.add(crv.getTs3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==3){
            //Test Total Max Marks.
            list3Exm5tmaxMarks = list3Exm5tmaxMarks.add(crv.getTs3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list3Exm5tminMarks = list3Exm5tminMarks.add(crv.getTs3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list3Exm5tscore=list3Exm5tscore.add(crv.getTs3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==4){
            //Test Total Max Marks.
            list4Exm5tmaxMarks = list4Exm5tmaxMarks.add(crv.getTs3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list4Exm5tminMarks = list4Exm5tminMarks.add(crv.getTs3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list4Exm5tscore=list4Exm5tscore.add(crv.getTs3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==5){
            //Test Total Max Marks.
            list5Exm5tmaxMarks = list5Exm5tmaxMarks.add(crv.getTs3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list5Exm5tminMarks = list5Exm5tminMarks.add(crv.getTs3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list5Exm5tscore=list5Exm5tscore.add(crv.getTs3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==6){
            //Test Total Max Marks.
            list6Exm5tmaxMarks = list6Exm5tmaxMarks.add(crv.getTs3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list6Exm5tminMarks = list6Exm5tminMarks.add(crv.getTs3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list6Exm5tscore=list6Exm5tscore.add(crv.getTs3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==7){
            //Test Total Max Marks.
            list7Exm5tmaxMarks = list7Exm5tmaxMarks.add(crv.getTs3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list7Exm5tminMarks = list7Exm5tminMarks.add(crv.getTs3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list7Exm5tscore=list7Exm5tscore.add(crv.getTs3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==8){
            //Test Total Max Marks.
            list8Exm5tmaxMarks = list8Exm5tmaxMarks.add(crv.getTs3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list8Exm5tminMarks = list8Exm5tminMarks.add(crv.getTs3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list8Exm5tscore=list8Exm5tscore.add(crv.getTs3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==9){
            //Test Total Max Marks.
            list9Exm5tmaxMarks = list9Exm5tmaxMarks.add(crv.getTs3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list9Exm5tminMarks = list9Exm5tminMarks.add(crv.getTs3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list9Exm5tscore=list9Exm5tscore.add(crv.getTs3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==10){
            //Test Total Max Marks.
            list10Exm5tmaxMarks = list10Exm5tmaxMarks.add(crv.getTs3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list10Exm5tminMarks = list10Exm5tminMarks.add(crv.getTs3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list10Exm5tscore=list10Exm5tscore.add(crv.getTs3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          //List the Total calculated Marks per test per subject.
          crv.setExm5Scr(crv.getExm5Scr().add(crv.getTs3Scr()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
          // Text total after test 3. Scale follows the widest scale added so far.
          crv.setExm5Score(crv.getExm5Scr().toString());
        }
        // Replaces the earlier grade with one that counts tests 1 to 3.
        if(crv.getExm5Scr().compareTo(BigDecimal.ZERO)>0){
          crv.setExm5Grades(marksGradeService.applyMarksGrade(crv.getExm5Scr(), crv.getExm5MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
        }


      }

      //Exam 5 Test 4.
      if(exmConf.getExam5Test4Percent()>0){
        //Exam 5 MAx Marks
        if(crv.getTs4MaxMarks()!=null){
          // Test 4 uses Exam5Test4Percent and the Ts4 fields. A percent of zero or less skips the
          // whole test, so it adds to no max, score or grade.
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(crv.getTs4MaxMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(BigDecimal.ZERO));
        }
        //Exam 5 Min Marks
        if(crv.getTs4MinMarks()!=null){
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(crv.getTs4MinMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(BigDecimal.ZERO));
        }

        //Exam 5 Scores
        if(crv.getTs4Scr()!=null && crv.getTs4Scr().compareTo(BigDecimal.ZERO)>0){
          // Ts4MaxMarks and Ts4MinMarks must be non-null when Ts4Scr is positive.
          if(examlistNo==1){
            //Test Total Max Marks.
            list1Exm5tmaxMarks = list1Exm5tmaxMarks.add(crv.getTs4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list1Exm5tminMarks = list1Exm5tminMarks.add(crv.getTs4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list1Exm5tscore=list1Exm5tscore.add(crv.getTs4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==2){
            //Test Total Max Marks.
            list2Exm5tmaxMarks = list2Exm5tmaxMarks.add(crv.getTs4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list2Exm5tminMarks = list2Exm5tminMarks.add(crv.getTs4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list2Exm5tscore=list2Exm5tscore.add(crv.getTs4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==3){
            //Test Total Max Marks.
            list3Exm5tmaxMarks = list3Exm5tmaxMarks.add(crv.getTs4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list3Exm5tminMarks = list3Exm5tminMarks.add(crv.getTs4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list3Exm5tscore=list3Exm5tscore.add(crv.getTs4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==4){
            //Test Total Max Marks.
            list4Exm5tmaxMarks = list4Exm5tmaxMarks.add(crv.getTs4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list4Exm5tminMarks = list4Exm5tminMarks.add(crv.getTs4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list4Exm5tscore=list4Exm5tscore.add(crv.getTs4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==5){
            //Test Total Max Marks.
            list5Exm5tmaxMarks = list5Exm5tmaxMarks.add(crv.getTs4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list5Exm5tminMarks = list5Exm5tminMarks.add(crv.getTs4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list5Exm5tscore=list5Exm5tscore.add(crv.getTs4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==6){
            //Test Total Max Marks.
            list6Exm5tmaxMarks = list6Exm5tmaxMarks.add(crv.getTs4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list6Exm5tminMarks = list6Exm5tminMarks.add(crv.getTs4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list6Exm5tscore=list6Exm5tscore.add(crv.getTs4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==7){
            //Test Total Max Marks.
            list7Exm5tmaxMarks = list7Exm5tmaxMarks.add(crv.getTs4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list7Exm5tminMarks = list7Exm5tminMarks.add(crv.getTs4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list7Exm5tscore=list7Exm5tscore.add(crv.getTs4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==8){
            //Test Total Max Marks.
            list8Exm5tmaxMarks = list8Exm5tmaxMarks.add(crv.getTs4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list8Exm5tminMarks = list8Exm5tminMarks.add(crv.getTs4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list8Exm5tscore=list8Exm5tscore.add(crv.getTs4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==9){
            //Test Total Max Marks.
            list9Exm5tmaxMarks = list9Exm5tmaxMarks.add(crv.getTs4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list9Exm5tminMarks = list9Exm5tminMarks.add(crv.getTs4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list9Exm5tscore=list9Exm5tscore.add(crv.getTs4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==10){
            //Test Total Max Marks.
            list10Exm5tmaxMarks = list10Exm5tmaxMarks.add(crv.getTs4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list10Exm5tminMarks = list10Exm5tminMarks.add(crv.getTs4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list10Exm5tscore=list10Exm5tscore.add(crv.getTs4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          //List the Total calculated Marks per test per subject.
          crv.setExm5Scr(crv.getExm5Scr().add(crv.getTs4Scr()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
          // Text total after test 4.
          crv.setExm5Score(crv.getExm5Scr().toString());
        }
        // Regrades with tests 1 to 4 in the running score and max.
        if(crv.getExm5Scr().compareTo(BigDecimal.ZERO)>0){
          crv.setExm5Grades(marksGradeService.applyMarksGrade(crv.getExm5Scr(), crv.getExm5MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
        }


      }

      //Exam 5 Test 5.
      if(exmConf.getExam5Test5Percent()>0){
        //Exam 5 MAx Marks
        if(crv.getTs5MaxMarks()!=null){
          // Test 5 uses Exam5Test5Percent and the Ts5 fields. Example: max 20 at 10 percent adds
          // 2.00 to the row's max.
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(crv.getTs5MaxMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(BigDecimal.ZERO));
        }
        //Exam 5 Min Marks
        if(crv.getTs5MinMarks()!=null){
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(crv.getTs5MinMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(BigDecimal.ZERO));
        }

        //Exam 5 Scores
        if(crv.getTs5Scr()!=null && crv.getTs5Scr().compareTo(BigDecimal.ZERO)>0){
          // A positive Ts5Scr requires non-null Ts5MaxMarks and Ts5MinMarks here.
          if(examlistNo==1){
            //Test Total Max Marks.
            list1Exm5tmaxMarks = list1Exm5tmaxMarks.add(crv.getTs5MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list1Exm5tminMarks = list1Exm5tminMarks.add(crv.getTs5MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list1Exm5tscore=list1Exm5tscore.add(crv.getTs5Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==2){
            //Test Total Max Marks.
            list2Exm5tmaxMarks = list2Exm5tmaxMarks.add(crv.getTs5MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list2Exm5tminMarks = list2Exm5tminMarks.add(crv.getTs5MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list2Exm5tscore=list2Exm5tscore.add(crv.getTs5Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==3){
            //Test Total Max Marks.
            list3Exm5tmaxMarks = list3Exm5tmaxMarks.add(crv.getTs5MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list3Exm5tminMarks = list3Exm5tminMarks.add(crv.getTs5MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list3Exm5tscore=list3Exm5tscore.add(crv.getTs5Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==4){
            //Test Total Max Marks.
            list4Exm5tmaxMarks = list4Exm5tmaxMarks.add(crv.getTs5MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list4Exm5tminMarks = list4Exm5tminMarks.add(crv.getTs5MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list4Exm5tscore=list4Exm5tscore.add(crv.getTs5Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==5){
            //Test Total Max Marks.
            list5Exm5tmaxMarks = list5Exm5tmaxMarks.add(crv.getTs5MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list5Exm5tminMarks = list5Exm5tminMarks.add(crv.getTs5MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list5Exm5tscore=list5Exm5tscore.add(crv.getTs5Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==6){
            //Test Total Max Marks.
            list6Exm5tmaxMarks = list6Exm5tmaxMarks.add(crv.getTs5MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list6Exm5tminMarks = list6Exm5tminMarks.add(crv.getTs5MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list6Exm5tscore=list6Exm5tscore.add(crv.getTs5Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==7){
            //Test Total Max Marks.
            list7Exm5tmaxMarks = list7Exm5tmaxMarks.add(crv.getTs5MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list7Exm5tminMarks = list7Exm5tminMarks.add(crv.getTs5MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list7Exm5tscore=list7Exm5tscore.add(crv.getTs5Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==8){
            //Test Total Max Marks.
            list8Exm5tmaxMarks = list8Exm5tmaxMarks.add(crv.getTs5MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list8Exm5tminMarks = list8Exm5tminMarks.add(crv.getTs5MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list8Exm5tscore=list8Exm5tscore.add(crv.getTs5Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==9){
            //Test Total Max Marks.
            list9Exm5tmaxMarks = list9Exm5tmaxMarks.add(crv.getTs5MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list9Exm5tminMarks = list9Exm5tminMarks.add(crv.getTs5MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list9Exm5tscore=list9Exm5tscore.add(crv.getTs5Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==10){
            //Test Total Max Marks.
            list10Exm5tmaxMarks = list10Exm5tmaxMarks.add(crv.getTs5MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list10Exm5tminMarks = list10Exm5tminMarks.add(crv.getTs5MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list10Exm5tscore=list10Exm5tscore.add(crv.getTs5Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          //List the Total calculated Marks per test per subject.
          crv.setExm5Scr(crv.getExm5Scr().add(crv.getTs5Scr()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
          // Text total after test 5.
          crv.setExm5Score(crv.getExm5Scr().toString());
        }
        // Regrades with tests 1 to 5 counted.
        if(crv.getExm5Scr().compareTo(BigDecimal.ZERO)>0){
          crv.setExm5Grades(marksGradeService.applyMarksGrade(crv.getExm5Scr(), crv.getExm5MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
        }


      }

      //Exam 5 Test 6.
      if(exmConf.getExam5Test6Percent()>0){
        //Exam 5 MAx Marks
        if(crv.getTs6MaxMarks()!=null){
          // Test 6 uses Exam5Test6Percent and the Ts6 fields under the same weighting.
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(crv.getTs6MaxMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(BigDecimal.ZERO));
        }
        //Exam 5 Min Marks
        if(crv.getTs6MinMarks()!=null){
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(crv.getTs6MinMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(BigDecimal.ZERO));
        }

        //Exam 5 Scores
        if(crv.getTs6Scr()!=null && crv.getTs6Scr().compareTo(BigDecimal.ZERO)>0){
          // Ts6MaxMarks and Ts6MinMarks are dereferenced here when Ts6Scr is positive.
          if(examlistNo==1){
            //Test Total Max Marks.
            list1Exm5tmaxMarks = list1Exm5tmaxMarks.add(crv.getTs6MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list1Exm5tminMarks = list1Exm5tminMarks.add(crv.getTs6MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list1Exm5tscore=list1Exm5tscore.add(crv.getTs6Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==2){
            //Test Total Max Marks.
            list2Exm5tmaxMarks = list2Exm5tmaxMarks.add(crv.getTs6MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list2Exm5tminMarks = list2Exm5tminMarks.add(crv.getTs6MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list2Exm5tscore=list2Exm5tscore.add(crv.getTs6Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==3){
            //Test Total Max Marks.
            list3Exm5tmaxMarks = list3Exm5tmaxMarks.add(crv.getTs6MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list3Exm5tminMarks = list3Exm5tminMarks.add(crv.getTs6MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list3Exm5tscore=list3Exm5tscore.add(crv.getTs6Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==4){
            //Test Total Max Marks.
            list4Exm5tmaxMarks = list4Exm5tmaxMarks.add(crv.getTs6MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list4Exm5tminMarks = list4Exm5tminMarks.add(crv.getTs6MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list4Exm5tscore=list4Exm5tscore.add(crv.getTs6Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==5){
            //Test Total Max Marks.
            list5Exm5tmaxMarks = list5Exm5tmaxMarks.add(crv.getTs6MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list5Exm5tminMarks = list5Exm5tminMarks.add(crv.getTs6MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list5Exm5tscore=list5Exm5tscore.add(crv.getTs6Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==6){
            //Test Total Max Marks.
            list6Exm5tmaxMarks = list6Exm5tmaxMarks.add(crv.getTs6MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list6Exm5tminMarks = list6Exm5tminMarks.add(crv.getTs6MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list6Exm5tscore=list6Exm5tscore.add(crv.getTs6Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==7){
            //Test Total Max Marks.
            list7Exm5tmaxMarks = list7Exm5tmaxMarks.add(crv.getTs6MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list7Exm5tminMarks = list7Exm5tminMarks.add(crv.getTs6MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list7Exm5tscore=list7Exm5tscore.add(crv.getTs6Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==8){
            //Test Total Max Marks.
            list8Exm5tmaxMarks = list8Exm5tmaxMarks.add(crv.getTs6MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list8Exm5tminMarks = list8Exm5tminMarks.add(crv.getTs6MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list8Exm5tscore=list8Exm5tscore.add(crv.getTs6Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==9){
            //Test Total Max Marks.
            list9Exm5tmaxMarks = list9Exm5tmaxMarks.add(crv.getTs6MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list9Exm5tminMarks = list9Exm5tminMarks.add(crv.getTs6MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list9Exm5tscore=list9Exm5tscore.add(crv.getTs6Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==10){
            //Test Total Max Marks.
            list10Exm5tmaxMarks = list10Exm5tmaxMarks.add(crv.getTs6MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list10Exm5tminMarks = list10Exm5tminMarks.add(crv.getTs6MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list10Exm5tscore=list10Exm5tscore.add(crv.getTs6Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          // Adds the weighted Ts6Scr to the row's running score. This row total, not the list
          // totals, drives Exm5Score, the grade and the percentage.
          crv.setExm5Scr(crv.getExm5Scr().add(crv.getTs6Scr()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
          crv.setExm5Score(crv.getExm5Scr().toString());
        }
        // Regrades with tests 1 to 6 counted.
        if(crv.getExm5Scr().compareTo(BigDecimal.ZERO)>0){
          crv.setExm5Grades(marksGradeService.applyMarksGrade(crv.getExm5Scr(), crv.getExm5MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
        }


      }

      //Exam 5 Test 7.
      if(exmConf.getExam5Test7Percent()>0){
        //Exam 5 MAx Marks
        if(crv.getTs7MaxMarks()!=null){
          // Test 7 uses Exam5Test7Percent and the Ts7 fields. Its weighted max raises the row's
          // max whenever the percent is positive.
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(crv.getTs7MaxMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(BigDecimal.ZERO));
        }
        //Exam 5 Min Marks
        if(crv.getTs7MinMarks()!=null){
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(crv.getTs7MinMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(BigDecimal.ZERO));
        }

        //Exam 5 Scores
        if(crv.getTs7Scr()!=null && crv.getTs7Scr().compareTo(BigDecimal.ZERO)>0){
          // A positive Ts7Scr requires non-null Ts7MaxMarks and Ts7MinMarks here.
          if(examlistNo==1){
            //Test Total Max Marks.
            list1Exm5tmaxMarks = list1Exm5tmaxMarks.add(crv.getTs7MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list1Exm5tminMarks = list1Exm5tminMarks.add(crv.getTs7MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list1Exm5tscore=list1Exm5tscore.add(crv.getTs7Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==2){
            //Test Total Max Marks.
            list2Exm5tmaxMarks = list2Exm5tmaxMarks.add(crv.getTs7MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list2Exm5tminMarks = list2Exm5tminMarks.add(crv.getTs7MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list2Exm5tscore=list2Exm5tscore.add(crv.getTs7Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==3){
            //Test Total Max Marks.
            list3Exm5tmaxMarks = list3Exm5tmaxMarks.add(crv.getTs7MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list3Exm5tminMarks = list3Exm5tminMarks.add(crv.getTs7MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list3Exm5tscore=list3Exm5tscore.add(crv.getTs7Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==4){
            //Test Total Max Marks.
            list4Exm5tmaxMarks = list4Exm5tmaxMarks.add(crv.getTs7MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list4Exm5tminMarks = list4Exm5tminMarks.add(crv.getTs7MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list4Exm5tscore=list4Exm5tscore.add(crv.getTs7Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==5){
            //Test Total Max Marks.
            list5Exm5tmaxMarks = list5Exm5tmaxMarks.add(crv.getTs7MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list5Exm5tminMarks = list5Exm5tminMarks.add(crv.getTs7MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list5Exm5tscore=list5Exm5tscore.add(crv.getTs7Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==6){
            //Test Total Max Marks.
            list6Exm5tmaxMarks = list6Exm5tmaxMarks.add(crv.getTs7MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list6Exm5tminMarks = list6Exm5tminMarks.add(crv.getTs7MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list6Exm5tscore=list6Exm5tscore.add(crv.getTs7Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==7){
            //Test Total Max Marks.
            list7Exm5tmaxMarks = list7Exm5tmaxMarks.add(crv.getTs7MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list7Exm5tminMarks = list7Exm5tminMarks.add(crv.getTs7MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list7Exm5tscore=list7Exm5tscore.add(crv.getTs7Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==8){
            //Test Total Max Marks.
            list8Exm5tmaxMarks = list8Exm5tmaxMarks.add(crv.getTs7MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list8Exm5tminMarks = list8Exm5tminMarks.add(crv.getTs7MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list8Exm5tscore=list8Exm5tscore.add(crv.getTs7Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==9){
            //Test Total Max Marks.
            list9Exm5tmaxMarks = list9Exm5tmaxMarks.add(crv.getTs7MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list9Exm5tminMarks = list9Exm5tminMarks.add(crv.getTs7MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list9Exm5tscore=list9Exm5tscore.add(crv.getTs7Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==10){
            //Test Total Max Marks.
            list10Exm5tmaxMarks = list10Exm5tmaxMarks.add(crv.getTs7MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list10Exm5tminMarks = list10Exm5tminMarks.add(crv.getTs7MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list10Exm5tscore=list10Exm5tscore.add(crv.getTs7Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          //List the Total calculated Marks per test per subject.
          crv.setExm5Scr(crv.getExm5Scr().add(crv.getTs7Scr()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
          // Text total after test 7.
          crv.setExm5Score(crv.getExm5Scr().toString());
        }
        // Regrades with tests 1 to 7 counted.
        if(crv.getExm5Scr().compareTo(BigDecimal.ZERO)>0){
          crv.setExm5Grades(marksGradeService.applyMarksGrade(crv.getExm5Scr(), crv.getExm5MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
        }


      }

      //Exam 5 Test 8.
      if(exmConf.getExam5Test8Percent()>0){
        //Exam 5 MAx Marks
        if(crv.getTs8MaxMarks()!=null){
          // Test 8 uses Exam5Test8Percent and the Ts8 fields. Example: max 60 at 50 percent adds
          // 30.00 to the row's max.
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(crv.getTs8MaxMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(BigDecimal.ZERO));
        }
        //Exam 5 Min Marks
        if(crv.getTs8MinMarks()!=null){
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(crv.getTs8MinMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(BigDecimal.ZERO));
        }

        //Exam 5 Scores
        if(crv.getTs8Scr()!=null && crv.getTs8Scr().compareTo(BigDecimal.ZERO)>0){
          // Ts8MaxMarks and Ts8MinMarks must be non-null when Ts8Scr is positive.
          if(examlistNo==1){
            //Test Total Max Marks.
            list1Exm5tmaxMarks = list1Exm5tmaxMarks.add(crv.getTs8MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list1Exm5tminMarks = list1Exm5tminMarks.add(crv.getTs8MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list1Exm5tscore=list1Exm5tscore.add(crv.getTs8Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==2){
            //Test Total Max Marks.
            list2Exm5tmaxMarks = list2Exm5tmaxMarks.add(crv.getTs8MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list2Exm5tminMarks = list2Exm5tminMarks.add(crv.getTs8MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list2Exm5tscore=list2Exm5tscore.add(crv.getTs8Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==3){
            //Test Total Max Marks.
            list3Exm5tmaxMarks = list3Exm5tmaxMarks.add(crv.getTs8MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list3Exm5tminMarks = list3Exm5tminMarks.add(crv.getTs8MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list3Exm5tscore=list3Exm5tscore.add(crv.getTs8Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==4){
            //Test Total Max Marks.
            list4Exm5tmaxMarks = list4Exm5tmaxMarks.add(crv.getTs8MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list4Exm5tminMarks = list4Exm5tminMarks.add(crv.getTs8MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list4Exm5tscore=list4Exm5tscore.add(crv.getTs8Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==5){
            //Test Total Max Marks.
            list5Exm5tmaxMarks = list5Exm5tmaxMarks.add(crv.getTs8MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list5Exm5tminMarks = list5Exm5tminMarks.add(crv.getTs8MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list5Exm5tscore=list5Exm5tscore.add(crv.getTs8Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==6){
            //Test Total Max Marks.
            list6Exm5tmaxMarks = list6Exm5tmaxMarks.add(crv.getTs8MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list6Exm5tminMarks = list6Exm5tminMarks.add(crv.getTs8MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list6Exm5tscore=list6Exm5tscore.add(crv.getTs8Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==7){
            //Test Total Max Marks.
            list7Exm5tmaxMarks = list7Exm5tmaxMarks.add(crv.getTs8MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list7Exm5tminMarks = list7Exm5tminMarks.add(crv.getTs8MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list7Exm5tscore=list7Exm5tscore.add(crv.getTs8Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==8){
            //Test Total Max Marks.
            list8Exm5tmaxMarks = list8Exm5tmaxMarks.add(crv.getTs8MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list8Exm5tminMarks = list8Exm5tminMarks.add(crv.getTs8MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list8Exm5tscore=list8Exm5tscore.add(crv.getTs8Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==9){
            //Test Total Max Marks.
            list9Exm5tmaxMarks = list9Exm5tmaxMarks.add(crv.getTs8MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list9Exm5tminMarks = list9Exm5tminMarks.add(crv.getTs8MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list9Exm5tscore=list9Exm5tscore.add(crv.getTs8Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==10){
            //Test Total Max Marks.
            list10Exm5tmaxMarks = list10Exm5tmaxMarks.add(crv.getTs8MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list10Exm5tminMarks = list10Exm5tminMarks.add(crv.getTs8MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list10Exm5tscore=list10Exm5tscore.add(crv.getTs8Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          //List the Total calculated Marks per test per subject.
          crv.setExm5Scr(crv.getExm5Scr().add(crv.getTs8Scr()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
          // Text total after test 8.
          crv.setExm5Score(crv.getExm5Scr().toString());
        }
        // Regrades with tests 1 to 8 counted.
        if(crv.getExm5Scr().compareTo(BigDecimal.ZERO)>0){
          crv.setExm5Grades(marksGradeService.applyMarksGrade(crv.getExm5Scr(), crv.getExm5MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
        }


      }

      //Exam 5 Test 9.
      if(exmConf.getExam5Test9Percent()>0){
        //Exam 5 MAx Marks
        if(crv.getTs9MaxMarks()!=null){
          // Test 9 uses Exam5Test9Percent and the Ts9 fields under the same rules.
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(crv.getTs9MaxMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(BigDecimal.ZERO));
        }
        //Exam 5 Min Marks
        if(crv.getTs9MinMarks()!=null){
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(crv.getTs9MinMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(BigDecimal.ZERO));
        }

        //Exam 5 Scores
        if(crv.getTs9Scr()!=null && crv.getTs9Scr().compareTo(BigDecimal.ZERO)>0){
          // A positive Ts9Scr requires non-null Ts9MaxMarks and Ts9MinMarks here.
          if(examlistNo==1){
            //Test Total Max Marks.
            list1Exm5tmaxMarks = list1Exm5tmaxMarks.add(crv.getTs9MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list1Exm5tminMarks = list1Exm5tminMarks.add(crv.getTs9MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list1Exm5tscore=list1Exm5tscore.add(crv.getTs9Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==2){
            //Test Total Max Marks.
            list2Exm5tmaxMarks = list2Exm5tmaxMarks.add(crv.getTs9MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list2Exm5tminMarks = list2Exm5tminMarks.add(crv.getTs9MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list2Exm5tscore=list2Exm5tscore.add(crv.getTs9Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==3){
            //Test Total Max Marks.
            list3Exm5tmaxMarks = list3Exm5tmaxMarks.add(crv.getTs9MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list3Exm5tminMarks = list3Exm5tminMarks.add(crv.getTs9MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list3Exm5tscore=list3Exm5tscore.add(crv.getTs9Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==4){
            //Test Total Max Marks.
            list4Exm5tmaxMarks = list4Exm5tmaxMarks.add(crv.getTs9MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list4Exm5tminMarks = list4Exm5tminMarks.add(crv.getTs9MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list4Exm5tscore=list4Exm5tscore.add(crv.getTs9Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==5){
            //Test Total Max Marks.
            list5Exm5tmaxMarks = list5Exm5tmaxMarks.add(crv.getTs9MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list5Exm5tminMarks = list5Exm5tminMarks.add(crv.getTs9MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list5Exm5tscore=list5Exm5tscore.add(crv.getTs9Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==6){
            //Test Total Max Marks.
            list6Exm5tmaxMarks = list6Exm5tmaxMarks.add(crv.getTs9MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list6Exm5tminMarks = list6Exm5tminMarks.add(crv.getTs9MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list6Exm5tscore=list6Exm5tscore.add(crv.getTs9Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==7){
            //Test Total Max Marks.
            list7Exm5tmaxMarks = list7Exm5tmaxMarks.add(crv.getTs9MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list7Exm5tminMarks = list7Exm5tminMarks.add(crv.getTs9MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list7Exm5tscore=list7Exm5tscore.add(crv.getTs9Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==8){
            //Test Total Max Marks.
            list8Exm5tmaxMarks = list8Exm5tmaxMarks.add(crv.getTs9MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list8Exm5tminMarks = list8Exm5tminMarks.add(crv.getTs9MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list8Exm5tscore=list8Exm5tscore.add(crv.getTs9Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==9){
            //Test Total Max Marks.
            list9Exm5tmaxMarks = list9Exm5tmaxMarks.add(crv.getTs9MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list9Exm5tminMarks = list9Exm5tminMarks.add(crv.getTs9MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list9Exm5tscore=list9Exm5tscore.add(crv.getTs9Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==10){
            //Test Total Max Marks.
            list10Exm5tmaxMarks = list10Exm5tmaxMarks.add(crv.getTs9MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list10Exm5tminMarks = list10Exm5tminMarks.add(crv.getTs9MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list10Exm5tscore=list10Exm5tscore.add(crv.getTs9Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          // Adds the weighted Ts9Scr to the row's running score. A score of 18 at 50 percent adds
          // 9.00.
          crv.setExm5Scr(crv.getExm5Scr().add(crv.getTs9Scr()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
          crv.setExm5Score(crv.getExm5Scr().toString());
        }
        // Regrades with tests 1 to 9 counted.
        if(crv.getExm5Scr().compareTo(BigDecimal.ZERO)>0){
          crv.setExm5Grades(marksGradeService.applyMarksGrade(crv.getExm5Scr(), crv.getExm5MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
        }


      }

      //Exam 5 Test 10.
      if(exmConf.getExam5Test10Percent()>0){
        //Exam 5 MAx Marks
        if(crv.getTs10MaxMarks()!=null){
          // Test 10 uses Exam5Test10Percent and the Ts10 fields. It is the last test before the
          // terms.
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(crv.getTs10MaxMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(BigDecimal.ZERO));
        }
        //Exam 5 Min Marks
        if(crv.getTs10MinMarks()!=null){
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(crv.getTs10MinMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(BigDecimal.ZERO));
        }

        //Exam 5 Scores
        if(crv.getTs10Scr()!=null && crv.getTs10Scr().compareTo(BigDecimal.ZERO)>0){
          // Ts10MaxMarks and Ts10MinMarks are dereferenced here when Ts10Scr is positive.
          if(examlistNo==1){
            //Test Total Max Marks.
            list1Exm5tmaxMarks = list1Exm5tmaxMarks.add(crv.getTs10MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list1Exm5tminMarks = list1Exm5tminMarks.add(crv.getTs10MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list1Exm5tscore=list1Exm5tscore.add(crv.getTs10Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==2){
            //Test Total Max Marks.
            list2Exm5tmaxMarks = list2Exm5tmaxMarks.add(crv.getTs10MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list2Exm5tminMarks = list2Exm5tminMarks.add(crv.getTs10MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list2Exm5tscore=list2Exm5tscore.add(crv.getTs10Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==3){
            //Test Total Max Marks.
            list3Exm5tmaxMarks = list3Exm5tmaxMarks.add(crv.getTs10MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list3Exm5tminMarks = list3Exm5tminMarks.add(crv.getTs10MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list3Exm5tscore=list3Exm5tscore.add(crv.getTs10Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==4){
            //Test Total Max Marks.
            list4Exm5tmaxMarks = list4Exm5tmaxMarks.add(crv.getTs10MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list4Exm5tminMarks = list4Exm5tminMarks.add(crv.getTs10MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list4Exm5tscore=list4Exm5tscore.add(crv.getTs10Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==5){
            //Test Total Max Marks.
            list5Exm5tmaxMarks = list5Exm5tmaxMarks.add(crv.getTs10MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list5Exm5tminMarks = list5Exm5tminMarks.add(crv.getTs10MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list5Exm5tscore=list5Exm5tscore.add(crv.getTs10Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==6){
            //Test Total Max Marks.
            list6Exm5tmaxMarks = list6Exm5tmaxMarks.add(crv.getTs10MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list6Exm5tminMarks = list6Exm5tminMarks.add(crv.getTs10MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list6Exm5tscore=list6Exm5tscore.add(crv.getTs10Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==7){
            //Test Total Max Marks.
            list7Exm5tmaxMarks = list7Exm5tmaxMarks.add(crv.getTs10MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list7Exm5tminMarks = list7Exm5tminMarks.add(crv.getTs10MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list7Exm5tscore=list7Exm5tscore.add(crv.getTs10Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==8){
            //Test Total Max Marks.
            list8Exm5tmaxMarks = list8Exm5tmaxMarks.add(crv.getTs10MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list8Exm5tminMarks = list8Exm5tminMarks.add(crv.getTs10MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list8Exm5tscore=list8Exm5tscore.add(crv.getTs10Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==9){
            //Test Total Max Marks.
            list9Exm5tmaxMarks = list9Exm5tmaxMarks.add(crv.getTs10MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list9Exm5tminMarks = list9Exm5tminMarks.add(crv.getTs10MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list9Exm5tscore=list9Exm5tscore.add(crv.getTs10Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==10){
            //Test Total Max Marks.
            list10Exm5tmaxMarks = list10Exm5tmaxMarks.add(crv.getTs10MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list10Exm5tminMarks = list10Exm5tminMarks.add(crv.getTs10MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list10Exm5tscore=list10Exm5tscore.add(crv.getTs10Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          // Adds the weighted Ts10Scr to the row's running score. Only positive scores reach this
          // point.
          crv.setExm5Scr(crv.getExm5Scr().add(crv.getTs10Scr()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
          crv.setExm5Score(crv.getExm5Scr().toString());
        }
        // Regrades with all ten tests counted.
        if(crv.getExm5Scr().compareTo(BigDecimal.ZERO)>0){
          crv.setExm5Grades(marksGradeService.applyMarksGrade(crv.getExm5Scr(), crv.getExm5MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
        }


      }

      //Exam Five Term 1.
      if(exmConf.getExam5Term1Percent()>0){
        //Exam 5 MAx Marks
        if(crv.getTr1MaxMarks()!=null){
          // Terms are weighted exactly like tests and land in the same Exm5 totals, so at equal
          // percents a term mark and a test mark count the same. Term 1 uses Exam5Term1Percent and
          // the Tr1 fields. Example: max 100 at 60 percent adds 60.00.
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(crv.getTr1MaxMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(BigDecimal.ZERO));
        }
        //Exam 5 Min Marks
        if(crv.getTr1MinMarks()!=null){
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(crv.getTr1MinMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(BigDecimal.ZERO));
        }

        //Exam 5 Scores
        if(crv.getTr1Scr()!=null && crv.getTr1Scr().compareTo(BigDecimal.ZERO)>0){
          // Term marks feed the same list totals as the tests. Tr1MaxMarks and Tr1MinMarks must be
          // non-null when Tr1Scr is positive.
          if(examlistNo==1){
            //Test Total Max Marks.
            list1Exm5tmaxMarks = list1Exm5tmaxMarks.add(crv.getTr1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list1Exm5tminMarks = list1Exm5tminMarks.add(crv.getTr1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list1Exm5tscore=list1Exm5tscore.add(crv.getTr1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==2){
            //Test Total Max Marks.
            list2Exm5tmaxMarks = list2Exm5tmaxMarks.add(crv.getTr1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list2Exm5tminMarks = list2Exm5tminMarks.add(crv.getTr1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list2Exm5tscore=list2Exm5tscore.add(crv.getTr1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==3){
            //Test Total Max Marks.
            list3Exm5tmaxMarks = list3Exm5tmaxMarks.add(crv.getTr1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list3Exm5tminMarks = list3Exm5tminMarks.add(crv.getTr1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list3Exm5tscore=list3Exm5tscore.add(crv.getTr1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==4){
            //Test Total Max Marks.
            list4Exm5tmaxMarks = list4Exm5tmaxMarks.add(crv.getTr1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list4Exm5tminMarks = list4Exm5tminMarks.add(crv.getTr1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list4Exm5tscore=list4Exm5tscore.add(crv.getTr1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==5){
            //Test Total Max Marks.
            list5Exm5tmaxMarks = list5Exm5tmaxMarks.add(crv.getTr1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list5Exm5tminMarks = list5Exm5tminMarks.add(crv.getTr1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list5Exm5tscore=list5Exm5tscore.add(crv.getTr1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==6){
            //Test Total Max Marks.
            list6Exm5tmaxMarks = list6Exm5tmaxMarks.add(crv.getTr1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list6Exm5tminMarks = list6Exm5tminMarks.add(crv.getTr1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list6Exm5tscore=list6Exm5tscore.add(crv.getTr1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==7){
            //Test Total Max Marks.
            list7Exm5tmaxMarks = list7Exm5tmaxMarks.add(crv.getTr1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list7Exm5tminMarks = list7Exm5tminMarks.add(crv.getTr1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list7Exm5tscore=list7Exm5tscore.add(crv.getTr1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==8){
            //Test Total Max Marks.
            list8Exm5tmaxMarks = list8Exm5tmaxMarks.add(crv.getTr1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list8Exm5tminMarks = list8Exm5tminMarks.add(crv.getTr1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list8Exm5tscore=list8Exm5tscore.add(crv.getTr1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==9){
            //Test Total Max Marks.
            list9Exm5tmaxMarks = list9Exm5tmaxMarks.add(crv.getTr1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list9Exm5tminMarks = list9Exm5tminMarks.add(crv.getTr1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list9Exm5tscore=list9Exm5tscore.add(crv.getTr1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==10){
            //Test Total Max Marks.
            list10Exm5tmaxMarks = list10Exm5tmaxMarks.add(crv.getTr1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list10Exm5tminMarks = list10Exm5tminMarks.add(crv.getTr1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list10Exm5tscore=list10Exm5tscore.add(crv.getTr1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          // Adds the weighted Tr1Scr to the row's running score. A score of 72 at 60 percent adds
          // 43.20.
          crv.setExm5Scr(crv.getExm5Scr().add(crv.getTr1Scr()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
          crv.setExm5Score(crv.getExm5Scr().toString());
        }
        // Regrades with the tests and term 1 counted.
        if(crv.getExm5Scr().compareTo(BigDecimal.ZERO)>0){
          crv.setExm5Grades(marksGradeService.applyMarksGrade(crv.getExm5Scr(), crv.getExm5MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
        }
      }

      //Exam 5 Term 2.
      if(exmConf.getExam5Term2Percent()>0){
        //Exam 5 MAx Marks
        if(crv.getTr2MaxMarks()!=null){
          // Term 2 uses Exam5Term2Percent and the Tr2 fields under the same rules as the tests.
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(crv.getTr2MaxMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(BigDecimal.ZERO));
        }
        //Exam 5 Min Marks
        if(crv.getTr2MinMarks()!=null){
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(crv.getTr2MinMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(BigDecimal.ZERO));
        }

        //Exam 5 Scores
        if(crv.getTr2Scr()!=null && crv.getTr2Scr().compareTo(BigDecimal.ZERO)>0){
          // A positive Tr2Scr requires non-null Tr2MaxMarks and Tr2MinMarks here.
          if(examlistNo==1){
            //Test Total Max Marks.
            list1Exm5tmaxMarks = list1Exm5tmaxMarks.add(crv.getTr2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list1Exm5tminMarks = list1Exm5tminMarks.add(crv.getTr2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list1Exm5tscore=list1Exm5tscore.add(crv.getTr2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==2){
            //Test Total Max Marks.
            list2Exm5tmaxMarks = list2Exm5tmaxMarks.add(crv.getTr2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list2Exm5tminMarks = list2Exm5tminMarks.add(crv.getTr2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list2Exm5tscore=list2Exm5tscore.add(crv.getTr2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==3){
            //Test Total Max Marks.
            list3Exm5tmaxMarks = list3Exm5tmaxMarks.add(crv.getTr2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list3Exm5tminMarks = list3Exm5tminMarks.add(crv.getTr2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list3Exm5tscore=list3Exm5tscore.add(crv.getTr2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==4){
            //Test Total Max Marks.
            list4Exm5tmaxMarks = list4Exm5tmaxMarks.add(crv.getTr2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list4Exm5tminMarks = list4Exm5tminMarks.add(crv.getTr2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list4Exm5tscore=list4Exm5tscore.add(crv.getTr2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==5){
            //Test Total Max Marks.
            list5Exm5tmaxMarks = list5Exm5tmaxMarks.add(crv.getTr2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list5Exm5tminMarks = list5Exm5tminMarks.add(crv.getTr2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list5Exm5tscore=list5Exm5tscore.add(crv.getTr2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==6){
            //Test Total Max Marks.
            list6Exm5tmaxMarks = list6Exm5tmaxMarks.add(crv.getTr2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list6Exm5tminMarks = list6Exm5tminMarks.add(crv.getTr2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list6Exm5tscore=list6Exm5tscore.add(crv.getTr2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==7){
            //Test Total Max Marks.
            list7Exm5tmaxMarks = list7Exm5tmaxMarks.add(crv.getTr2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list7Exm5tminMarks = list7Exm5tminMarks.add(crv.getTr2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list7Exm5tscore=list7Exm5tscore.add(crv.getTr2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==8){
            //Test Total Max Marks.
            list8Exm5tmaxMarks = list8Exm5tmaxMarks.add(crv.getTr2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list8Exm5tminMarks = list8Exm5tminMarks.add(crv.getTr2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list8Exm5tscore=list8Exm5tscore.add(crv.getTr2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==9){
            //Test Total Max Marks.
            list9Exm5tmaxMarks = list9Exm5tmaxMarks.add(crv.getTr2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list9Exm5tminMarks = list9Exm5tminMarks.add(crv.getTr2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list9Exm5tscore=list9Exm5tscore.add(crv.getTr2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==10){
            //Test Total Max Marks.
            list10Exm5tmaxMarks = list10Exm5tmaxMarks.add(crv.getTr2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list10Exm5tminMarks = list10Exm5tminMarks.add(crv.getTr2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list10Exm5tscore=list10Exm5tscore.add(crv.getTr2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          // Adds the weighted Tr2Scr to the row's running score.
          crv.setExm5Scr(crv.getExm5Scr().add(crv.getTr2Scr()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
          crv.setExm5Score(crv.getExm5Scr().toString());
        }
        // Regrades with the tests and terms 1 and 2 counted.
        if(crv.getExm5Scr().compareTo(BigDecimal.ZERO)>0){
          crv.setExm5Grades(marksGradeService.applyMarksGrade(crv.getExm5Scr(), crv.getExm5MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
        }
      }

      //Exam 5 Term 3.
      if(exmConf.getExam5Term3Percent()>0){
        //Exam 5 MAx Marks
        if(crv.getTr3MaxMarks()!=null){
          // Term 3 uses Exam5Term3Percent and the Tr3 fields. Its weighted max joins the row's max
          // even without a Tr3Scr.
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(crv.getTr3MaxMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(BigDecimal.ZERO));
        }
        //Exam 5 Min Marks
        if(crv.getTr3MinMarks()!=null){
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(crv.getTr3MinMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(BigDecimal.ZERO));
        }

        //Exam 5 Scores
        if(crv.getTr3Scr()!=null  && crv.getTr3Scr().compareTo(BigDecimal.ZERO)>0){
          // Tr3MaxMarks and Tr3MinMarks are dereferenced here when Tr3Scr is positive.
          if(examlistNo==1){
            //Test Total Max Marks.
            list1Exm5tmaxMarks = list1Exm5tmaxMarks.add(crv.getTr3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list1Exm5tminMarks = list1Exm5tminMarks.add(crv.getTr3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list1Exm5tscore=list1Exm5tscore.add(crv.getTr3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==2){
            //Test Total Max Marks.
            list2Exm5tmaxMarks = list2Exm5tmaxMarks.add(crv.getTr3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list2Exm5tminMarks = list2Exm5tminMarks.add(crv.getTr3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list2Exm5tscore=list2Exm5tscore.add(crv.getTr3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==3){
            //Test Total Max Marks.
            list3Exm5tmaxMarks = list3Exm5tmaxMarks.add(crv.getTr3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list3Exm5tminMarks = list3Exm5tminMarks.add(crv.getTr3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list3Exm5tscore=list3Exm5tscore.add(crv.getTr3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==4){
            //Test Total Max Marks.
            list4Exm5tmaxMarks = list4Exm5tmaxMarks.add(crv.getTr3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list4Exm5tminMarks = list4Exm5tminMarks.add(crv.getTr3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list4Exm5tscore=list4Exm5tscore.add(crv.getTr3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==5){
            //Test Total Max Marks.
            list5Exm5tmaxMarks = list5Exm5tmaxMarks.add(crv.getTr3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list5Exm5tminMarks = list5Exm5tminMarks.add(crv.getTr3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list5Exm5tscore=list5Exm5tscore.add(crv.getTr3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==6){
            //Test Total Max Marks.
            list6Exm5tmaxMarks = list6Exm5tmaxMarks.add(crv.getTr3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list6Exm5tminMarks = list6Exm5tminMarks.add(crv.getTr3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list6Exm5tscore=list6Exm5tscore.add(crv.getTr3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==7){
            //Test Total Max Marks.
            list7Exm5tmaxMarks = list7Exm5tmaxMarks.add(crv.getTr3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list7Exm5tminMarks = list7Exm5tminMarks.add(crv.getTr3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list7Exm5tscore=list7Exm5tscore.add(crv.getTr3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==8){
            //Test Total Max Marks.
            list8Exm5tmaxMarks = list8Exm5tmaxMarks.add(crv.getTr3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list8Exm5tminMarks = list8Exm5tminMarks.add(crv.getTr3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list8Exm5tscore=list8Exm5tscore.add(crv.getTr3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==9){
            //Test Total Max Marks.
            list9Exm5tmaxMarks = list9Exm5tmaxMarks.add(crv.getTr3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list9Exm5tminMarks = list9Exm5tminMarks.add(crv.getTr3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list9Exm5tscore=list9Exm5tscore.add(crv.getTr3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==10){
            //Test Total Max Marks.
            list10Exm5tmaxMarks = list10Exm5tmaxMarks.add(crv.getTr3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list10Exm5tminMarks = list10Exm5tminMarks.add(crv.getTr3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list10Exm5tscore=list10Exm5tscore.add(crv.getTr3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          // Adds the weighted Tr3Scr to the row's running score.
          crv.setExm5Scr(crv.getExm5Scr().add(crv.getTr3Scr()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
          crv.setExm5Score(crv.getExm5Scr().toString());
        }
        // Regrades with the tests and terms 1 to 3 counted.
        if(crv.getExm5Scr().compareTo(BigDecimal.ZERO)>0){
          crv.setExm5Grades(marksGradeService.applyMarksGrade(crv.getExm5Scr(), crv.getExm5MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
        }
      }

      //Exam 5 Term 4.
      if(exmConf.getExam5Term4Percent()>0){
        //Exam 5 MAx Marks
        if(crv.getTr4MaxMarks()!=null){
          // Term 4 uses Exam5Term4Percent and the Tr4 fields. It is the last component, so its
          // results are the ones left behind.
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(crv.getTr4MaxMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(BigDecimal.ZERO));
        }
        //Exam 5 Min Marks
        if(crv.getTr4MinMarks()!=null){
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(crv.getTr4MinMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(BigDecimal.ZERO));
        }

        //Exam 5 Scores
        if(crv.getTr4Scr()!=null && crv.getTr4Scr().compareTo(BigDecimal.ZERO)>0){
          // A positive Tr4Scr requires non-null Tr4MaxMarks and Tr4MinMarks here.
          if(examlistNo==1){
            //Test Total Max Marks.
            list1Exm5tmaxMarks = list1Exm5tmaxMarks.add(crv.getTr4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list1Exm5tminMarks = list1Exm5tminMarks.add(crv.getTr4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list1Exm5tscore=list1Exm5tscore.add(crv.getTr4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==2){
            //Test Total Max Marks.
            list2Exm5tmaxMarks = list2Exm5tmaxMarks.add(crv.getTr4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list2Exm5tminMarks = list2Exm5tminMarks.add(crv.getTr4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list2Exm5tscore=list2Exm5tscore.add(crv.getTr4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==3){
            //Test Total Max Marks.
            list3Exm5tmaxMarks = list3Exm5tmaxMarks.add(crv.getTr4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list3Exm5tminMarks = list3Exm5tminMarks.add(crv.getTr4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list3Exm5tscore=list3Exm5tscore.add(crv.getTr4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==4){
            //Test Total Max Marks.
            list4Exm5tmaxMarks = list4Exm5tmaxMarks.add(crv.getTr4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list4Exm5tminMarks = list4Exm5tminMarks.add(crv.getTr4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list4Exm5tscore=list4Exm5tscore.add(crv.getTr4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==5){
            //Test Total Max Marks.
            list5Exm5tmaxMarks = list5Exm5tmaxMarks.add(crv.getTr4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list5Exm5tminMarks = list5Exm5tminMarks.add(crv.getTr4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list5Exm5tscore=list5Exm5tscore.add(crv.getTr4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==6){
            //Test Total Max Marks.
            list6Exm5tmaxMarks = list6Exm5tmaxMarks.add(crv.getTr4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list6Exm5tminMarks = list6Exm5tminMarks.add(crv.getTr4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list6Exm5tscore=list6Exm5tscore.add(crv.getTr4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==7){
            //Test Total Max Marks.
            list7Exm5tmaxMarks = list7Exm5tmaxMarks.add(crv.getTr4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list7Exm5tminMarks = list7Exm5tminMarks.add(crv.getTr4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list7Exm5tscore=list7Exm5tscore.add(crv.getTr4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==8){
            //Test Total Max Marks.
            list8Exm5tmaxMarks = list8Exm5tmaxMarks.add(crv.getTr4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list8Exm5tminMarks = list8Exm5tminMarks.add(crv.getTr4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list8Exm5tscore=list8Exm5tscore.add(crv.getTr4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==9){
            //Test Total Max Marks.
            list9Exm5tmaxMarks = list9Exm5tmaxMarks.add(crv.getTr4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list9Exm5tminMarks = list9Exm5tminMarks.add(crv.getTr4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list9Exm5tscore=list9Exm5tscore.add(crv.getTr4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==10){
            //Test Total Max Marks.
            list10Exm5tmaxMarks = list10Exm5tmaxMarks.add(crv.getTr4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list10Exm5tminMarks = list10Exm5tminMarks.add(crv.getTr4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list10Exm5tscore=list10Exm5tscore.add(crv.getTr4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          // Adds the weighted Tr4Scr, which completes the row's running score before the
          // percentage step.
          crv.setExm5Scr(crv.getExm5Scr().add(crv.getTr4Scr()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
          // Final text total for the row when any component was scored.
          crv.setExm5Score(crv.getExm5Scr().toString());
        }
        // The grade set here is the one that remains, based on every component's weighted score
        // and max.
        if(crv.getExm5Scr().compareTo(BigDecimal.ZERO)>0){
          crv.setExm5Grades(marksGradeService.applyMarksGrade(crv.getExm5Scr(), crv.getExm5MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
        }
      }

            /*Calculate the Percentage.*/
            if(crv.getExm5Scr().compareTo(BigDecimal.ZERO)>0){
                // Percentage is Exm5Scr × 100 / Exm5MaxMarks, rounded half up to two places.
                // Example: test max 50 at 40 percent and term max 100 at 60 percent give a max of
                // 20.00 + 60.00 = 80.00. Scores of 35 and 72 give 14.00 + 43.20 = 57.20, so 5720 /
                // 80.00 = 71.50. The max counts every weighted component that has a max, scored or
                // not. So two tests at 50 percent with max 100 each, one scored 80 and one without
                // a score, give 40.00 / 100.00 = 40.00. The weights need not add up to 100,
                // because score and max carry the same factors. A row with a positive score but an
                // Exm5MaxMarks of zero throws ArithmeticException here. With no positive score,
                // Exm5Percent is left as it was.
                crv.setExm5Percent(crv.getExm5Scr().multiply(new BigDecimal(100)).divide(crv.getExm5MaxMarks(),2, BigDecimal.ROUND_HALF_UP));
            }
        }

    }
}
