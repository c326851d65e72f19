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
 * Session scope gives one instance per user session. The thirty list totals below therefore live
 * as long as the session and carry over from one request to the next.
 */
@Scope("session")
@Component("consolidatedReportCardBean")
public class ConsolidatedReportCardBean extends StudentBean {

    /**
     * Running totals for list 1 hold the weighted max marks, min marks and score of every
     * component with a positive score, summed over all rows passed with examlistNo 1. examThree
     * only adds to these fields. Calling it twice with the same list number counts the same rows
     * twice.
     */
    private BigDecimal list1Exm3tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list1Exm3tminMarks = BigDecimal.ZERO;
    /**
     * The max, min and score totals of a list always cover the same set of components, those with
     * a positive score. The score total is therefore compared against max marks for tests the rows
     * actually have.
     */
    private BigDecimal list1Exm3tscore = BigDecimal.ZERO;
    /**
     * Lists 2 to 10 follow the list 1 pattern. The number in each name is the examlistNo value
     * that feeds it.
     */
    private BigDecimal list2Exm3tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list2Exm3tminMarks = BigDecimal.ZERO;
    private BigDecimal list2Exm3tscore = BigDecimal.ZERO;
    private BigDecimal list3Exm3tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list3Exm3tminMarks = BigDecimal.ZERO;
    private BigDecimal list3Exm3tscore = BigDecimal.ZERO;
    private BigDecimal list4Exm3tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list4Exm3tminMarks = BigDecimal.ZERO;
    private BigDecimal list4Exm3tscore = BigDecimal.ZERO;
    private BigDecimal list5Exm3tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list5Exm3tminMarks = BigDecimal.ZERO;
    private BigDecimal list5Exm3tscore = BigDecimal.ZERO;
    private BigDecimal list6Exm3tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list6Exm3tminMarks = BigDecimal.ZERO;
    private BigDecimal list6Exm3tscore = BigDecimal.ZERO;
    private BigDecimal list7Exm3tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list7Exm3tminMarks = BigDecimal.ZERO;
    private BigDecimal list7Exm3tscore = BigDecimal.ZERO;
    private BigDecimal list8Exm3tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list8Exm3tminMarks = BigDecimal.ZERO;
    private BigDecimal list8Exm3tscore = BigDecimal.ZERO;
    private BigDecimal list9Exm3tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list9Exm3tminMarks = BigDecimal.ZERO;
    private BigDecimal list9Exm3tscore = BigDecimal.ZERO;
    private BigDecimal list10Exm3tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list10Exm3tminMarks = BigDecimal.ZERO;
    private BigDecimal list10Exm3tscore = BigDecimal.ZERO;

    /**
     * Spring injects marksGradeService. Every grade step calls it, so the bean has to come from
     * the container for examThree to work.
     */
    @Autowired
    private MarksGradesService marksGradeService;
    
    /**
     * Adds the weighted share of each configured test and term to the third-exam
     * totals of every row, and to the running sums of the list numbered examlistNo.
     */
	public void examThree(List<ConsolidatedReportCardVariables> consolidatedList, Integer examlistNo, ExamConfiguration exmConf) {
        // Each row's Exm3MaxMarks, Exm3MinMarks and Exm3Scr must be non-null before this runs,
        // since each is read and added to. This method never resets them, so whatever the caller
        // puts there is the starting point. Rows are changed in place, and an empty list changes
        // nothing.
        for (ConsolidatedReportCardVariables crv : consolidatedList) {
            // A test takes part only when its percent is above zero. At zero or below, its max,
            // min and score are all skipped and the grade is not touched. exmConf and each percent
            // it returns must be non-null.
            if (exmConf.getExam3Test1Percent() > 0) {
                if (crv.getTs1MaxMarks() != null) {
                    // The weight is percent / 100 rounded to two places HALF_UP before the
                    // multiply, and the product itself is not rounded. Example: Ts1MaxMarks 50 at
                    // 40 percent gives weight 0.40 and adds 20.00. A fractional percent such as
                    // 12.5, if the getter returns one, rounds to weight 0.13.
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(crv.getTs1MaxMarks().multiply(
                            (BigDecimal.valueOf(exmConf.getExam3Test1Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    // Adding zero keeps the value and its scale unchanged. A null Ts1MaxMarks thus
                    // adds nothing to the row's max, though the test is still enabled and the
                    // grade below can still be recomputed.
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(BigDecimal.ZERO));
                }
                if (crv.getTs1MinMarks() != null) {
                    // Min marks use the same weight as max marks: Ts1MinMarks 20 at 40 percent
                    // adds 8.00.
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(BigDecimal.ZERO));
                }
                // A null or zero score counts as not taken. Nothing goes to the list totals, and
                // Exm3Scr and Exm3Score stay as they were. Ts1MaxMarks has already been added to
                // the row's max above, so a missing test still lowers the row's percentage and
                // grade.
                if ((crv.getTs1Scr() != null) && (crv.getTs1Scr().compareTo(BigDecimal.ZERO) > 0)) {
                    // examlistNo is an Integer compared with an int literal, so it unboxes and
                    // compares values. It must be non-null once a positive score is found. Values
                    // outside 1 to 10 match no branch, so the row totals change but no list total
                    // does.
                    if (examlistNo == 1) {
                        // Ts1MaxMarks and Ts1MinMarks are read here without the null checks used
                        // for the row totals above. A positive Ts1Scr therefore needs both set
                        // whenever examlistNo is 1 to 10. Unlike the row totals, the list totals
                        // count max and min marks only for tests with a positive score.
                        list1Exm3tmaxMarks = list1Exm3tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        // The list 1 min total takes the same weighted amount as the row's min,
                        // but only for a scored test.
                        list1Exm3tminMarks = list1Exm3tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        // The list score total receives the same weighted amount as the row's
                        // Exm3Scr below. Within one call, list 1's score total grows by the sum of
                        // the row scores fed with examlistNo 1.
                        list1Exm3tscore = list1Exm3tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                    }
                    if (examlistNo == 2) {
                        // Branches 2 to 10 repeat branch 1 on their own fields. A change to one
                        // branch has to be made in all ten, and in each of the fourteen component
                        // blocks.
                        list2Exm3tmaxMarks = list2Exm3tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list2Exm3tminMarks = list2Exm3tminMarks.add(crv.getTs1MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list2Exm3tscore = list2Exm3tscore.add(crv.getTs1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 3) {
                        list3Exm3tmaxMarks = list3Exm3tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list3Exm3tminMarks = list3Exm3tminMarks.add(crv.getTs1MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list3Exm3tscore = list3Exm3tscore.add(crv.getTs1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 4) {
                        list4Exm3tmaxMarks = list4Exm3tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list4Exm3tminMarks = list4Exm3tminMarks.add(crv.getTs1MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list4Exm3tscore = list4Exm3tscore.add(crv.getTs1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 5) {
                        list5Exm3tmaxMarks = list5Exm3tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list5Exm3tminMarks = list5Exm3tminMarks.add(crv.getTs1MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list5Exm3tscore = list5Exm3tscore.add(crv.getTs1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 6) {
                        list6Exm3tmaxMarks = list6Exm3tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list6Exm3tminMarks = list6Exm3tminMarks.add(crv.getTs1MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list6Exm3tscore = list6Exm3tscore.add(crv.getTs1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 7) {
                        list7Exm3tmaxMarks = list7Exm3tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list7Exm3tminMarks = list7Exm3tminMarks.add(crv.getTs1MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list7Exm3tscore = list7Exm3tscore.add(crv.getTs1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 8) {
                        list8Exm3tmaxMarks = list8Exm3tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list8Exm3tminMarks = list8Exm3tminMarks.add(crv.getTs1MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list8Exm3tscore = list8Exm3tscore.add(crv.getTs1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 9) {
                        list9Exm3tmaxMarks = list9Exm3tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list9Exm3tminMarks = list9Exm3tminMarks.add(crv.getTs1MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list9Exm3tscore = list9Exm3tscore.add(crv.getTs1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    // This is the last list branch. There is no else, so an eleventh list would
                    // need new fields and a new branch in every component block.
                    if (examlistNo == 10) {
                        list10Exm3tmaxMarks = list10Exm3tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list10Exm3tminMarks = list10Exm3tminMarks.add(crv.getTs1MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list10Exm3tscore = list10Exm3tscore.add(crv.getTs1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    // The product's scale is the score's scale plus two, so totals grow in scale.
                    // Score 40 at weight 0.40 adds 16.00, while a score of 40.5 would add 16.200.
                    crv.setExm3Scr(crv.getExm3Scr().add(crv.getTs1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test1Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    // Exm3Score is the text of the running total and is rewritten after each
                    // scored component, so it ends equal to the final Exm3Scr. A row with no
                    // positive score at all keeps whatever text it had.
                    crv.setExm3Score(crv.getExm3Scr().toString());
                }
                // Every addition to Exm3Scr here is a positive score times a weight of 0.00 or
                // more, so Exm3Scr never falls. Once it is positive, the grade is recomputed after
                // each remaining enabled component.
                if (crv.getExm3Scr().compareTo(BigDecimal.ZERO) > 0) {
                    // The grade is recomputed after every enabled component, not once at the end,
                    // so each later component overwrites it. The value left on the row reflects
                    // the totals after the last enabled component. The grade is recomputed even
                    // when this test had no score, because Exm3MaxMarks has still grown and the
                    // score-to-max ratio has changed.
                    crv.setExm3Grades(marksGradeService.applyMarksGrade(crv.getExm3Scr(), crv.getExm3MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true), 1).getName());
                }
            }
            // Test 2 adds onto what test 1 left in the row totals. Example: 10 percent gives
            // weight 0.10, so Ts2MaxMarks 20 adds 2.00 and a Ts2Scr of 15 adds 1.50. Addition
            // order does not change the sums, only which intermediate grades get computed.
            if (exmConf.getExam3Test2Percent() > 0) {
                if (crv.getTs2MaxMarks() != null) {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(crv.getTs2MaxMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(BigDecimal.ZERO));
                }
                if (crv.getTs2MinMarks() != null) {
                    // Ts2MinMarks is weighted by the same 0.10 as Ts2MaxMarks, so a min of 8 adds
                    // 0.80.
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(crv.getTs2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(BigDecimal.ZERO));
                }
                // A Ts2Scr of null or zero skips the list totals and leaves Exm3Scr unchanged, but
                // Ts2MaxMarks has already raised the row's max.
                if ((crv.getTs2Scr() != null) && (crv.getTs2Scr().compareTo(BigDecimal.ZERO) > 0)) {
                    if (examlistNo == 1) {
                        // A positive Ts2Scr needs Ts2MaxMarks and Ts2MinMarks set here, since
                        // neither is null-checked on this path.
                        list1Exm3tmaxMarks = list1Exm3tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tminMarks = list1Exm3tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tscore = list1Exm3tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                    }
                    if (examlistNo == 2) {
                        list2Exm3tmaxMarks = list2Exm3tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list2Exm3tminMarks = list2Exm3tminMarks.add(crv.getTs2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list2Exm3tscore = list2Exm3tscore.add(crv.getTs2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 3) {
                        list3Exm3tmaxMarks = list3Exm3tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list3Exm3tminMarks = list3Exm3tminMarks.add(crv.getTs2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list3Exm3tscore = list3Exm3tscore.add(crv.getTs2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 4) {
                        list4Exm3tmaxMarks = list4Exm3tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list4Exm3tminMarks = list4Exm3tminMarks.add(crv.getTs2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list4Exm3tscore = list4Exm3tscore.add(crv.getTs2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 5) {
                        list5Exm3tmaxMarks = list5Exm3tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list5Exm3tminMarks = list5Exm3tminMarks.add(crv.getTs2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list5Exm3tscore = list5Exm3tscore.add(crv.getTs2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 6) {
                        list6Exm3tmaxMarks = list6Exm3tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list6Exm3tminMarks = list6Exm3tminMarks.add(crv.getTs2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list6Exm3tscore = list6Exm3tscore.add(crv.getTs2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 7) {
                        list7Exm3tmaxMarks = list7Exm3tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list7Exm3tminMarks = list7Exm3tminMarks.add(crv.getTs2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list7Exm3tscore = list7Exm3tscore.add(crv.getTs2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 8) {
                        list8Exm3tmaxMarks = list8Exm3tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list8Exm3tminMarks = list8Exm3tminMarks.add(crv.getTs2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list8Exm3tscore = list8Exm3tscore.add(crv.getTs2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 9) {
                        list9Exm3tmaxMarks = list9Exm3tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list9Exm3tminMarks = list9Exm3tminMarks.add(crv.getTs2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list9Exm3tscore = list9Exm3tscore.add(crv.getTs2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 10) {
                        list10Exm3tmaxMarks = list10Exm3tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list10Exm3tminMarks = list10Exm3tminMarks.add(crv.getTs2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list10Exm3tscore = list10Exm3tscore.add(crv.getTs2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    // Exm3Scr now holds the weighted scores of test 1 and test 2. With the sample
                    // numbers, 16.00 + 1.50 = 17.50.
                    crv.setExm3Scr(crv.getExm3Scr().add(crv.getTs2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    crv.setExm3Score(crv.getExm3Scr().toString());
                }
                // The grade is recomputed against the max after test 2, which includes test 2's
                // weighted max even if Ts2Scr was missing.
                if (crv.getExm3Scr().compareTo(BigDecimal.ZERO) > 0) {
                    crv.setExm3Grades(marksGradeService.applyMarksGrade(crv.getExm3Scr(), crv.getExm3MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true), 1).getName());
                }
            }
            // Test 3 example: 25 percent gives weight 0.25, so Ts3MaxMarks 40 adds 10.00 and
            // Ts3Scr 30 adds 7.50.
            if (exmConf.getExam3Test3Percent() > 0) {
                if (crv.getTs3MaxMarks() != null) {
                    // A null Ts3MaxMarks leaves the max unchanged. An enabled test 3 with a
                    // positive Ts3Scr but no max then raises the score without raising the max.
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(crv.getTs3MaxMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(BigDecimal.ZERO));
                }
                if (crv.getTs3MinMarks() != null) {
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(crv.getTs3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(BigDecimal.ZERO));
                }
                // Only a positive Ts3Scr reaches the list totals and the row score. Negative
                // values are skipped the same way as zero.
                if ((crv.getTs3Scr() != null) && (crv.getTs3Scr().compareTo(BigDecimal.ZERO) > 0)) {
                    if (examlistNo == 1) {
                        // Ts3MaxMarks and Ts3MinMarks must be set whenever Ts3Scr is positive and
                        // examlistNo is 1 to 10.
                        list1Exm3tmaxMarks = list1Exm3tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tminMarks = list1Exm3tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tscore = list1Exm3tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                    }
                    if (examlistNo == 2) {
                        list2Exm3tmaxMarks = list2Exm3tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list2Exm3tminMarks = list2Exm3tminMarks.add(crv.getTs3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list2Exm3tscore = list2Exm3tscore.add(crv.getTs3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 3) {
                        list3Exm3tmaxMarks = list3Exm3tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list3Exm3tminMarks = list3Exm3tminMarks.add(crv.getTs3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list3Exm3tscore = list3Exm3tscore.add(crv.getTs3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 4) {
                        list4Exm3tmaxMarks = list4Exm3tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list4Exm3tminMarks = list4Exm3tminMarks.add(crv.getTs3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list4Exm3tscore = list4Exm3tscore.add(crv.getTs3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 5) {
                        list5Exm3tmaxMarks = list5Exm3tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list5Exm3tminMarks = list5Exm3tminMarks.add(crv.getTs3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list5Exm3tscore = list5Exm3tscore.add(crv.getTs3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 6) {
                        list6Exm3tmaxMarks = list6Exm3tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list6Exm3tminMarks = list6Exm3tminMarks.add(crv.getTs3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list6Exm3tscore = list6Exm3tscore.add(crv.getTs3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 7) {
                        list7Exm3tmaxMarks = list7Exm3tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list7Exm3tminMarks = list7Exm3tminMarks.add(crv.getTs3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list7Exm3tscore = list7Exm3tscore.add(crv.getTs3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 8) {
                        list8Exm3tmaxMarks = list8Exm3tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list8Exm3tminMarks = list8Exm3tminMarks.add(crv.getTs3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list8Exm3tscore = list8Exm3tscore.add(crv.getTs3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 9) {
                        list9Exm3tmaxMarks = list9Exm3tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list9Exm3tminMarks = list9Exm3tminMarks.add(crv.getTs3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list9Exm3tscore = list9Exm3tscore.add(crv.getTs3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 10) {
                        list10Exm3tmaxMarks = list10Exm3tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list10Exm3tminMarks = list10Exm3tminMarks.add(crv.getTs3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list10Exm3tscore = list10Exm3tscore.add(crv.getTs3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    // Weighted Ts3Scr 30 × 0.25 = 7.50 is added. The scale of the result is the
                    // larger of the running total's scale and the product's.
                    crv.setExm3Scr(crv.getExm3Scr().add(crv.getTs3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    crv.setExm3Score(crv.getExm3Scr().toString());
                }
                // The grade is recomputed again after test 3, replacing the one set after earlier
                // tests.
                if (crv.getExm3Scr().compareTo(BigDecimal.ZERO) > 0) {
                    crv.setExm3Grades(marksGradeService.applyMarksGrade(crv.getExm3Scr(), crv.getExm3MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true), 1).getName());
                }
            }
            // Test 4 example: 15 percent gives weight 0.15, so Ts4MaxMarks 60 adds 9.00 and Ts4Scr
            // 45 adds 6.75.
            if (exmConf.getExam3Test4Percent() > 0) {
                if (crv.getTs4MaxMarks() != null) {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(crv.getTs4MaxMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(BigDecimal.ZERO));
                }
                if (crv.getTs4MinMarks() != null) {
                    // Ts4MinMarks 24 at weight 0.15 adds 3.60 to the row's min.
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(crv.getTs4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(BigDecimal.ZERO));
                }
                // An absent Ts4Scr leaves Exm3Score as the text set after the last scored
                // component.
                if ((crv.getTs4Scr() != null) && (crv.getTs4Scr().compareTo(BigDecimal.ZERO) > 0)) {
                    if (examlistNo == 1) {
                        // These reads of Ts4MaxMarks and Ts4MinMarks have no null guard, unlike
                        // the row updates above.
                        list1Exm3tmaxMarks = list1Exm3tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tminMarks = list1Exm3tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tscore = list1Exm3tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                    }
                    if (examlistNo == 2) {
                        list2Exm3tmaxMarks = list2Exm3tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list2Exm3tminMarks = list2Exm3tminMarks.add(crv.getTs4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list2Exm3tscore = list2Exm3tscore.add(crv.getTs4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 3) {
                        list3Exm3tmaxMarks = list3Exm3tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list3Exm3tminMarks = list3Exm3tminMarks.add(crv.getTs4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list3Exm3tscore = list3Exm3tscore.add(crv.getTs4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 4) {
                        list4Exm3tmaxMarks = list4Exm3tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list4Exm3tminMarks = list4Exm3tminMarks.add(crv.getTs4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list4Exm3tscore = list4Exm3tscore.add(crv.getTs4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 5) {
                        list5Exm3tmaxMarks = list5Exm3tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list5Exm3tminMarks = list5Exm3tminMarks.add(crv.getTs4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list5Exm3tscore = list5Exm3tscore.add(crv.getTs4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 6) {
                        list6Exm3tmaxMarks = list6Exm3tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list6Exm3tminMarks = list6Exm3tminMarks.add(crv.getTs4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list6Exm3tscore = list6Exm3tscore.add(crv.getTs4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 7) {
                        list7Exm3tmaxMarks = list7Exm3tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list7Exm3tminMarks = list7Exm3tminMarks.add(crv.getTs4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list7Exm3tscore = list7Exm3tscore.add(crv.getTs4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 8) {
                        list8Exm3tmaxMarks = list8Exm3tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list8Exm3tminMarks = list8Exm3tminMarks.add(crv.getTs4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list8Exm3tscore = list8Exm3tscore.add(crv.getTs4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 9) {
                        list9Exm3tmaxMarks = list9Exm3tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list9Exm3tminMarks = list9Exm3tminMarks.add(crv.getTs4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list9Exm3tscore = list9Exm3tscore.add(crv.getTs4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 10) {
                        list10Exm3tmaxMarks = list10Exm3tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list10Exm3tminMarks = list10Exm3tminMarks.add(crv.getTs4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list10Exm3tscore = list10Exm3tscore.add(crv.getTs4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    // Ts4Scr 45 × 0.15 = 6.75 is added to the row score.
                    crv.setExm3Scr(crv.getExm3Scr().add(crv.getTs4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    crv.setExm3Score(crv.getExm3Scr().toString());
                }
                // Because Exm3Scr never drops, this check passes for every later component once
                // any earlier one scored.
                if (crv.getExm3Scr().compareTo(BigDecimal.ZERO) > 0) {
                    crv.setExm3Grades(marksGradeService.applyMarksGrade(crv.getExm3Scr(), crv.getExm3MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true), 1).getName());
                }
            }
            // Test 5 example: 5 percent gives weight 0.05, so Ts5MaxMarks 10 adds 0.50 and Ts5Scr
            // 8 adds 0.40.
            if (exmConf.getExam3Test5Percent() > 0) {
                if (crv.getTs5MaxMarks() != null) {
                    // Small percentages lose nothing in the weight when they are whole numbers: 5
                    // becomes exactly 0.05.
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(BigDecimal.ZERO));
                }
                if (crv.getTs5MinMarks() != null) {
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(BigDecimal.ZERO));
                }
                // Ts5Scr must be strictly above zero to count, so a scored zero is handled exactly
                // like a missing mark.
                if ((crv.getTs5Scr() != null) && (crv.getTs5Scr().compareTo(BigDecimal.ZERO) > 0)) {
                    if (examlistNo == 1) {
                        // A positive Ts5Scr needs Ts5MaxMarks and Ts5MinMarks set here.
                        list1Exm3tmaxMarks = list1Exm3tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tminMarks = list1Exm3tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tscore = list1Exm3tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                    }
                    if (examlistNo == 2) {
                        list2Exm3tmaxMarks = list2Exm3tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list2Exm3tminMarks = list2Exm3tminMarks.add(crv.getTs5MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list2Exm3tscore = list2Exm3tscore.add(crv.getTs5Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 3) {
                        list3Exm3tmaxMarks = list3Exm3tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list3Exm3tminMarks = list3Exm3tminMarks.add(crv.getTs5MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list3Exm3tscore = list3Exm3tscore.add(crv.getTs5Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 4) {
                        list4Exm3tmaxMarks = list4Exm3tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list4Exm3tminMarks = list4Exm3tminMarks.add(crv.getTs5MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list4Exm3tscore = list4Exm3tscore.add(crv.getTs5Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 5) {
                        list5Exm3tmaxMarks = list5Exm3tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list5Exm3tminMarks = list5Exm3tminMarks.add(crv.getTs5MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list5Exm3tscore = list5Exm3tscore.add(crv.getTs5Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 6) {
                        list6Exm3tmaxMarks = list6Exm3tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list6Exm3tminMarks = list6Exm3tminMarks.add(crv.getTs5MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list6Exm3tscore = list6Exm3tscore.add(crv.getTs5Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 7) {
                        list7Exm3tmaxMarks = list7Exm3tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list7Exm3tminMarks = list7Exm3tminMarks.add(crv.getTs5MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list7Exm3tscore = list7Exm3tscore.add(crv.getTs5Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 8) {
                        list8Exm3tmaxMarks = list8Exm3tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list8Exm3tminMarks = list8Exm3tminMarks.add(crv.getTs5MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list8Exm3tscore = list8Exm3tscore.add(crv.getTs5Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 9) {
                        list9Exm3tmaxMarks = list9Exm3tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list9Exm3tminMarks = list9Exm3tminMarks.add(crv.getTs5MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list9Exm3tscore = list9Exm3tscore.add(crv.getTs5Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 10) {
                        list10Exm3tmaxMarks = list10Exm3tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list10Exm3tminMarks = list10Exm3tminMarks.add(crv.getTs5MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list10Exm3tscore = list10Exm3tscore.add(crv.getTs5Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    // Ts5Scr 8 × 0.05 = 0.40 is added.
                    crv.setExm3Scr(crv.getExm3Scr().add(crv.getTs5Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test5Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    crv.setExm3Score(crv.getExm3Scr().toString());
                }
                // The grade after test 5 uses the max that already includes every enabled test so
                // far.
                if (crv.getExm3Scr().compareTo(BigDecimal.ZERO) > 0) {
                    crv.setExm3Grades(marksGradeService.applyMarksGrade(crv.getExm3Scr(), crv.getExm3MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true), 1).getName());
                }
            }
            // Test 6 example: 20 percent gives weight 0.20, so Ts6MaxMarks 25 adds 5.00, and a
            // Ts6Scr of 18.5 adds 3.700 with three decimals.
            if (exmConf.getExam3Test6Percent() > 0) {
                if (crv.getTs6MaxMarks() != null) {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(BigDecimal.ZERO));
                }
                if (crv.getTs6MinMarks() != null) {
                    // Ts6MinMarks 10 at 0.20 adds 2.00.
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(BigDecimal.ZERO));
                }
                // A missing Ts6Scr still leaves the 5.00 of weighted max in the row total.
                if ((crv.getTs6Scr() != null) && (crv.getTs6Scr().compareTo(BigDecimal.ZERO) > 0)) {
                    if (examlistNo == 1) {
                        // Ts6MaxMarks and Ts6MinMarks are required on this path when Ts6Scr is
                        // positive.
                        list1Exm3tmaxMarks = list1Exm3tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tminMarks = list1Exm3tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tscore = list1Exm3tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                    }
                    if (examlistNo == 2) {
                        list2Exm3tmaxMarks = list2Exm3tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list2Exm3tminMarks = list2Exm3tminMarks.add(crv.getTs6MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list2Exm3tscore = list2Exm3tscore.add(crv.getTs6Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 3) {
                        list3Exm3tmaxMarks = list3Exm3tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list3Exm3tminMarks = list3Exm3tminMarks.add(crv.getTs6MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list3Exm3tscore = list3Exm3tscore.add(crv.getTs6Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 4) {
                        list4Exm3tmaxMarks = list4Exm3tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list4Exm3tminMarks = list4Exm3tminMarks.add(crv.getTs6MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list4Exm3tscore = list4Exm3tscore.add(crv.getTs6Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 5) {
                        list5Exm3tmaxMarks = list5Exm3tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list5Exm3tminMarks = list5Exm3tminMarks.add(crv.getTs6MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list5Exm3tscore = list5Exm3tscore.add(crv.getTs6Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 6) {
                        list6Exm3tmaxMarks = list6Exm3tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list6Exm3tminMarks = list6Exm3tminMarks.add(crv.getTs6MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list6Exm3tscore = list6Exm3tscore.add(crv.getTs6Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 7) {
                        list7Exm3tmaxMarks = list7Exm3tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list7Exm3tminMarks = list7Exm3tminMarks.add(crv.getTs6MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list7Exm3tscore = list7Exm3tscore.add(crv.getTs6Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 8) {
                        list8Exm3tmaxMarks = list8Exm3tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list8Exm3tminMarks = list8Exm3tminMarks.add(crv.getTs6MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list8Exm3tscore = list8Exm3tscore.add(crv.getTs6Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 9) {
                        list9Exm3tmaxMarks = list9Exm3tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list9Exm3tminMarks = list9Exm3tminMarks.add(crv.getTs6MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list9Exm3tscore = list9Exm3tscore.add(crv.getTs6Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 10) {
                        list10Exm3tmaxMarks = list10Exm3tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list10Exm3tminMarks = list10Exm3tminMarks.add(crv.getTs6MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list10Exm3tscore = list10Exm3tscore.add(crv.getTs6Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    // The product keeps the score's extra decimal: 18.5 × 0.20 = 3.700.
                    crv.setExm3Scr(crv.getExm3Scr().add(crv.getTs6Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test6Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    // The text form follows the total's scale, so a fractional score adds digits
                    // to Exm3Score.
                    crv.setExm3Score(crv.getExm3Scr().toString());
                }
                // The grade is recomputed after test 6, using the subject id of the row.
                if (crv.getExm3Scr().compareTo(BigDecimal.ZERO) > 0) {
                    crv.setExm3Grades(marksGradeService.applyMarksGrade(crv.getExm3Scr(), crv.getExm3MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true), 1).getName());
                }
            }
            // Test 7 example: 30 percent gives weight 0.30. With Ts7MaxMarks 50 and Ts7Scr 0, the
            // max gains 15.00 while the score and list totals gain nothing.
            if (exmConf.getExam3Test7Percent() > 0) {
                if (crv.getTs7MaxMarks() != null) {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(BigDecimal.ZERO));
                }
                if (crv.getTs7MinMarks() != null) {
                    // The min follows the max. Ts7MinMarks is added whenever it is present,
                    // whether or not Ts7Scr is.
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(BigDecimal.ZERO));
                }
                // Null is checked before compareTo, so a missing Ts7Scr never reaches the
                // comparison.
                if ((crv.getTs7Scr() != null) && (crv.getTs7Scr().compareTo(BigDecimal.ZERO) > 0)) {
                    if (examlistNo == 1) {
                        // Ts7MaxMarks and Ts7MinMarks must be set whenever Ts7Scr is positive.
                        list1Exm3tmaxMarks = list1Exm3tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tminMarks = list1Exm3tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tscore = list1Exm3tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                    }
                    if (examlistNo == 2) {
                        list2Exm3tmaxMarks = list2Exm3tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list2Exm3tminMarks = list2Exm3tminMarks.add(crv.getTs7MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list2Exm3tscore = list2Exm3tscore.add(crv.getTs7Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 3) {
                        list3Exm3tmaxMarks = list3Exm3tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list3Exm3tminMarks = list3Exm3tminMarks.add(crv.getTs7MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list3Exm3tscore = list3Exm3tscore.add(crv.getTs7Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 4) {
                        list4Exm3tmaxMarks = list4Exm3tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list4Exm3tminMarks = list4Exm3tminMarks.add(crv.getTs7MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list4Exm3tscore = list4Exm3tscore.add(crv.getTs7Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 5) {
                        list5Exm3tmaxMarks = list5Exm3tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list5Exm3tminMarks = list5Exm3tminMarks.add(crv.getTs7MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list5Exm3tscore = list5Exm3tscore.add(crv.getTs7Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 6) {
                        list6Exm3tmaxMarks = list6Exm3tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list6Exm3tminMarks = list6Exm3tminMarks.add(crv.getTs7MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list6Exm3tscore = list6Exm3tscore.add(crv.getTs7Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 7) {
                        list7Exm3tmaxMarks = list7Exm3tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list7Exm3tminMarks = list7Exm3tminMarks.add(crv.getTs7MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list7Exm3tscore = list7Exm3tscore.add(crv.getTs7Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 8) {
                        list8Exm3tmaxMarks = list8Exm3tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list8Exm3tminMarks = list8Exm3tminMarks.add(crv.getTs7MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list8Exm3tscore = list8Exm3tscore.add(crv.getTs7Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 9) {
                        list9Exm3tmaxMarks = list9Exm3tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list9Exm3tminMarks = list9Exm3tminMarks.add(crv.getTs7MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list9Exm3tscore = list9Exm3tscore.add(crv.getTs7Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 10) {
                        list10Exm3tmaxMarks = list10Exm3tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list10Exm3tminMarks = list10Exm3tminMarks.add(crv.getTs7MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list10Exm3tscore = list10Exm3tscore.add(crv.getTs7Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    // Only a positive Ts7Scr reaches this line, so the row score grows only for
                    // taken tests.
                    crv.setExm3Scr(crv.getExm3Scr().add(crv.getTs7Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test7Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    crv.setExm3Score(crv.getExm3Scr().toString());
                }
                // The grade is recomputed after test 7 even if Ts7Scr was zero, because the max
                // grew by the weighted Ts7MaxMarks.
                if (crv.getExm3Scr().compareTo(BigDecimal.ZERO) > 0) {
                    crv.setExm3Grades(marksGradeService.applyMarksGrade(crv.getExm3Scr(), crv.getExm3MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true), 1).getName());
                }
            }
            // Test 8 example: if Exam3Test8Percent returned 12.5, the weight would round to 0.13,
            // and Ts8MaxMarks 80 would add 10.40 instead of 10.00.
            if (exmConf.getExam3Test8Percent() > 0) {
                if (crv.getTs8MaxMarks() != null) {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(BigDecimal.ZERO));
                }
                if (crv.getTs8MinMarks() != null) {
                    // Ts8MinMarks uses the same rounded weight, so any rounding of the percent
                    // applies equally to the min.
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(BigDecimal.ZERO));
                }
                // A null or non-positive Ts8Scr keeps this test out of the list totals entirely.
                if ((crv.getTs8Scr() != null) && (crv.getTs8Scr().compareTo(BigDecimal.ZERO) > 0)) {
                    if (examlistNo == 1) {
                        // On this path Ts8MaxMarks and Ts8MinMarks must both be present.
                        list1Exm3tmaxMarks = list1Exm3tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tminMarks = list1Exm3tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tscore = list1Exm3tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                    }
                    if (examlistNo == 2) {
                        list2Exm3tmaxMarks = list2Exm3tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list2Exm3tminMarks = list2Exm3tminMarks.add(crv.getTs8MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list2Exm3tscore = list2Exm3tscore.add(crv.getTs8Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 3) {
                        list3Exm3tmaxMarks = list3Exm3tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list3Exm3tminMarks = list3Exm3tminMarks.add(crv.getTs8MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list3Exm3tscore = list3Exm3tscore.add(crv.getTs8Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 4) {
                        list4Exm3tmaxMarks = list4Exm3tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list4Exm3tminMarks = list4Exm3tminMarks.add(crv.getTs8MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list4Exm3tscore = list4Exm3tscore.add(crv.getTs8Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 5) {
                        list5Exm3tmaxMarks = list5Exm3tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list5Exm3tminMarks = list5Exm3tminMarks.add(crv.getTs8MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list5Exm3tscore = list5Exm3tscore.add(crv.getTs8Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 6) {
                        list6Exm3tmaxMarks = list6Exm3tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list6Exm3tminMarks = list6Exm3tminMarks.add(crv.getTs8MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list6Exm3tscore = list6Exm3tscore.add(crv.getTs8Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 7) {
                        list7Exm3tmaxMarks = list7Exm3tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list7Exm3tminMarks = list7Exm3tminMarks.add(crv.getTs8MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list7Exm3tscore = list7Exm3tscore.add(crv.getTs8Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 8) {
                        list8Exm3tmaxMarks = list8Exm3tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list8Exm3tminMarks = list8Exm3tminMarks.add(crv.getTs8MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list8Exm3tscore = list8Exm3tscore.add(crv.getTs8Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 9) {
                        list9Exm3tmaxMarks = list9Exm3tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list9Exm3tminMarks = list9Exm3tminMarks.add(crv.getTs8MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list9Exm3tscore = list9Exm3tscore.add(crv.getTs8Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 10) {
                        list10Exm3tmaxMarks = list10Exm3tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list10Exm3tminMarks = list10Exm3tminMarks.add(crv.getTs8MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list10Exm3tscore = list10Exm3tscore.add(crv.getTs8Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    // The row score uses the same rounded weight as the max, so the two stay
                    // consistent with each other.
                    crv.setExm3Scr(crv.getExm3Scr().add(crv.getTs8Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test8Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    crv.setExm3Score(crv.getExm3Scr().toString());
                }
                // The grade after test 8 replaces the one from earlier tests.
                if (crv.getExm3Scr().compareTo(BigDecimal.ZERO) > 0) {
                    crv.setExm3Grades(marksGradeService.applyMarksGrade(crv.getExm3Scr(), crv.getExm3MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true), 1).getName());
                }
            }
            // Test 9 example: a fractional percent below 0.5, such as 0.4, rounds to weight 0.00.
            // The test passes this check yet adds nothing anywhere.
            if (exmConf.getExam3Test9Percent() > 0) {
                if (crv.getTs9MaxMarks() != null) {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(BigDecimal.ZERO));
                }
                if (crv.getTs9MinMarks() != null) {
                    // Ts9MinMarks is added with the same weight as Ts9MaxMarks.
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(BigDecimal.ZERO));
                }
                // A positive Ts9Scr is required before anything is added to the list totals or the
                // row score.
                if ((crv.getTs9Scr() != null) && (crv.getTs9Scr().compareTo(BigDecimal.ZERO) > 0)) {
                    if (examlistNo == 1) {
                        // Ts9MaxMarks and Ts9MinMarks must be set here when Ts9Scr is positive.
                        list1Exm3tmaxMarks = list1Exm3tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tminMarks = list1Exm3tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tscore = list1Exm3tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                    }
                    if (examlistNo == 2) {
                        list2Exm3tmaxMarks = list2Exm3tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list2Exm3tminMarks = list2Exm3tminMarks.add(crv.getTs9MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list2Exm3tscore = list2Exm3tscore.add(crv.getTs9Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 3) {
                        list3Exm3tmaxMarks = list3Exm3tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list3Exm3tminMarks = list3Exm3tminMarks.add(crv.getTs9MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list3Exm3tscore = list3Exm3tscore.add(crv.getTs9Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 4) {
                        list4Exm3tmaxMarks = list4Exm3tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list4Exm3tminMarks = list4Exm3tminMarks.add(crv.getTs9MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list4Exm3tscore = list4Exm3tscore.add(crv.getTs9Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 5) {
                        list5Exm3tmaxMarks = list5Exm3tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list5Exm3tminMarks = list5Exm3tminMarks.add(crv.getTs9MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list5Exm3tscore = list5Exm3tscore.add(crv.getTs9Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 6) {
                        list6Exm3tmaxMarks = list6Exm3tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list6Exm3tminMarks = list6Exm3tminMarks.add(crv.getTs9MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list6Exm3tscore = list6Exm3tscore.add(crv.getTs9Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 7) {
                        list7Exm3tmaxMarks = list7Exm3tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list7Exm3tminMarks = list7Exm3tminMarks.add(crv.getTs9MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list7Exm3tscore = list7Exm3tscore.add(crv.getTs9Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 8) {
                        list8Exm3tmaxMarks = list8Exm3tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list8Exm3tminMarks = list8Exm3tminMarks.add(crv.getTs9MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list8Exm3tscore = list8Exm3tscore.add(crv.getTs9Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 9) {
                        list9Exm3tmaxMarks = list9Exm3tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list9Exm3tminMarks = list9Exm3tminMarks.add(crv.getTs9MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list9Exm3tscore = list9Exm3tscore.add(crv.getTs9Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 10) {
                        list10Exm3tmaxMarks = list10Exm3tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list10Exm3tminMarks = list10Exm3tminMarks.add(crv.getTs9MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list10Exm3tscore = list10Exm3tscore.add(crv.getTs9Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    // With a 0.00 weight this adds zero, though Exm3Score is still rewritten with
                    // the same total.
                    crv.setExm3Scr(crv.getExm3Scr().add(crv.getTs9Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test9Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    crv.setExm3Score(crv.getExm3Scr().toString());
                }
                // The grade is recomputed after test 9.
                if (crv.getExm3Scr().compareTo(BigDecimal.ZERO) > 0) {
                    crv.setExm3Grades(marksGradeService.applyMarksGrade(crv.getExm3Scr(), crv.getExm3MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true), 1).getName());
                }
            }
            // Test 10 example: 100 percent gives weight 1.00, so Ts10MaxMarks 30 adds 30.00 and
            // the test counts in full.
            if (exmConf.getExam3Test10Percent() > 0) {
                if (crv.getTs10MaxMarks() != null) {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(BigDecimal.ZERO));
                }
                if (crv.getTs10MinMarks() != null) {
                    // Ts10MinMarks is weighted the same way as Ts10MaxMarks.
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(BigDecimal.ZERO));
                }
                // Test 10 is the last test. The terms that follow add onto the same row and list
                // totals.
                if ((crv.getTs10Scr() != null) && (crv.getTs10Scr().compareTo(BigDecimal.ZERO) > 0)) {
                    if (examlistNo == 1) {
                        // Ts10MaxMarks and Ts10MinMarks must be present when Ts10Scr is positive.
                        list1Exm3tmaxMarks = list1Exm3tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tminMarks = list1Exm3tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tscore = list1Exm3tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                    }
                    if (examlistNo == 2) {
                        list2Exm3tmaxMarks = list2Exm3tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list2Exm3tminMarks = list2Exm3tminMarks.add(crv.getTs10MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list2Exm3tscore = list2Exm3tscore.add(crv.getTs10Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 3) {
                        list3Exm3tmaxMarks = list3Exm3tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list3Exm3tminMarks = list3Exm3tminMarks.add(crv.getTs10MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list3Exm3tscore = list3Exm3tscore.add(crv.getTs10Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 4) {
                        list4Exm3tmaxMarks = list4Exm3tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list4Exm3tminMarks = list4Exm3tminMarks.add(crv.getTs10MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list4Exm3tscore = list4Exm3tscore.add(crv.getTs10Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 5) {
                        list5Exm3tmaxMarks = list5Exm3tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list5Exm3tminMarks = list5Exm3tminMarks.add(crv.getTs10MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list5Exm3tscore = list5Exm3tscore.add(crv.getTs10Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 6) {
                        list6Exm3tmaxMarks = list6Exm3tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list6Exm3tminMarks = list6Exm3tminMarks.add(crv.getTs10MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list6Exm3tscore = list6Exm3tscore.add(crv.getTs10Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 7) {
                        list7Exm3tmaxMarks = list7Exm3tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list7Exm3tminMarks = list7Exm3tminMarks.add(crv.getTs10MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list7Exm3tscore = list7Exm3tscore.add(crv.getTs10Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 8) {
                        list8Exm3tmaxMarks = list8Exm3tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list8Exm3tminMarks = list8Exm3tminMarks.add(crv.getTs10MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list8Exm3tscore = list8Exm3tscore.add(crv.getTs10Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 9) {
                        list9Exm3tmaxMarks = list9Exm3tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list9Exm3tminMarks = list9Exm3tminMarks.add(crv.getTs10MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list9Exm3tscore = list9Exm3tscore.add(crv.getTs10Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 10) {
                        list10Exm3tmaxMarks = list10Exm3tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list10Exm3tminMarks = list10Exm3tminMarks.add(crv.getTs10MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list10Exm3tscore = list10Exm3tscore.add(crv.getTs10Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    // Ts10Scr 25 at weight 1.00 adds 25.00.
                    crv.setExm3Scr(crv.getExm3Scr().add(crv.getTs10Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test10Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    crv.setExm3Score(crv.getExm3Scr().toString());
                }
                // This is the last grade computed from tests alone. The enabled terms below can
                // still replace it.
                if (crv.getExm3Scr().compareTo(BigDecimal.ZERO) > 0) {
                    crv.setExm3Grades(marksGradeService.applyMarksGrade(crv.getExm3Scr(), crv.getExm3MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true), 1).getName());
                }
            }

            // Terms are weighted exactly like tests and summed into the same Exm3 totals. Example:
            // 60 percent gives weight 0.60, so Tr1MaxMarks 100 adds 60.00 and Tr1Scr 70 adds
            // 42.00. Nothing checks that the enabled percentages total 100. Exm3Percent divides
            // the weighted score by the weighted max, so scaling every percent by the same factor
            // cancels out, apart from rounding.
            if (exmConf.getExam3Term1Percent() > 0) {
                if (crv.getTr1MaxMarks() != null) {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(BigDecimal.ZERO));
                }
                if (crv.getTr1MinMarks() != null) {
                    // Tr1MinMarks 40 at weight 0.60 adds 24.00 to the row's min.
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(BigDecimal.ZERO));
                }
                // A missing or zero Tr1Scr leaves the term out of the list totals and the row
                // score, while its weighted max stays in the row's max.
                if ((crv.getTr1Scr() != null) && (crv.getTr1Scr().compareTo(BigDecimal.ZERO) > 0)) {
                    if (examlistNo == 1) {
                        // Tr1MaxMarks and Tr1MinMarks are read without a null check when Tr1Scr is
                        // positive.
                        list1Exm3tmaxMarks = list1Exm3tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tminMarks = list1Exm3tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tscore = list1Exm3tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                    }
                    if (examlistNo == 2) {
                        list2Exm3tmaxMarks = list2Exm3tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list2Exm3tminMarks = list2Exm3tminMarks.add(crv.getTr1MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list2Exm3tscore = list2Exm3tscore.add(crv.getTr1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 3) {
                        list3Exm3tmaxMarks = list3Exm3tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list3Exm3tminMarks = list3Exm3tminMarks.add(crv.getTr1MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list3Exm3tscore = list3Exm3tscore.add(crv.getTr1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 4) {
                        list4Exm3tmaxMarks = list4Exm3tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list4Exm3tminMarks = list4Exm3tminMarks.add(crv.getTr1MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list4Exm3tscore = list4Exm3tscore.add(crv.getTr1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 5) {
                        list5Exm3tmaxMarks = list5Exm3tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list5Exm3tminMarks = list5Exm3tminMarks.add(crv.getTr1MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list5Exm3tscore = list5Exm3tscore.add(crv.getTr1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 6) {
                        list6Exm3tmaxMarks = list6Exm3tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list6Exm3tminMarks = list6Exm3tminMarks.add(crv.getTr1MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list6Exm3tscore = list6Exm3tscore.add(crv.getTr1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 7) {
                        list7Exm3tmaxMarks = list7Exm3tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list7Exm3tminMarks = list7Exm3tminMarks.add(crv.getTr1MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list7Exm3tscore = list7Exm3tscore.add(crv.getTr1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 8) {
                        list8Exm3tmaxMarks = list8Exm3tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list8Exm3tminMarks = list8Exm3tminMarks.add(crv.getTr1MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list8Exm3tscore = list8Exm3tscore.add(crv.getTr1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 9) {
                        list9Exm3tmaxMarks = list9Exm3tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list9Exm3tminMarks = list9Exm3tminMarks.add(crv.getTr1MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list9Exm3tscore = list9Exm3tscore.add(crv.getTr1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 10) {
                        list10Exm3tmaxMarks = list10Exm3tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list10Exm3tminMarks = list10Exm3tminMarks.add(crv.getTr1MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list10Exm3tscore = list10Exm3tscore.add(crv.getTr1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    // With test 1 alone at 16.00 and term 1 adding 42.00, Exm3Scr reaches 58.00
                    // against a max of 80.00.
                    crv.setExm3Scr(crv.getExm3Scr().add(crv.getTr1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term1Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    crv.setExm3Score(crv.getExm3Scr().toString());
                }
                if (crv.getExm3Scr().compareTo(BigDecimal.ZERO) > 0) {
                    // The grade is recomputed with term 1 included.
                    crv.setExm3Grades(marksGradeService.applyMarksGrade(crv.getExm3Scr(), crv.getExm3MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true), 1).getName());
                }
            }
            // Term 2 example: 50 percent gives weight 0.50, so Tr2MaxMarks 80 adds 40.00 and
            // Tr2Scr 64 adds 32.00.
            if (exmConf.getExam3Term2Percent() > 0) {
                if (crv.getTr2MaxMarks() != null) {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(crv.getTr2MaxMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(BigDecimal.ZERO));
                }
                if (crv.getTr2MinMarks() != null) {
                    // Tr2MinMarks 32 at 0.50 adds 16.00.
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(crv.getTr2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(BigDecimal.ZERO));
                }
                // Only a positive Tr2Scr feeds the list totals and the row score.
                if ((crv.getTr2Scr() != null) && (crv.getTr2Scr().compareTo(BigDecimal.ZERO) > 0)) {
                    if (examlistNo == 1) {
                        // Tr2MaxMarks and Tr2MinMarks must be set here when Tr2Scr is positive.
                        list1Exm3tmaxMarks = list1Exm3tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tminMarks = list1Exm3tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tscore = list1Exm3tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                    }
                    if (examlistNo == 2) {
                        list2Exm3tmaxMarks = list2Exm3tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list2Exm3tminMarks = list2Exm3tminMarks.add(crv.getTr2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list2Exm3tscore = list2Exm3tscore.add(crv.getTr2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 3) {
                        list3Exm3tmaxMarks = list3Exm3tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list3Exm3tminMarks = list3Exm3tminMarks.add(crv.getTr2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list3Exm3tscore = list3Exm3tscore.add(crv.getTr2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 4) {
                        list4Exm3tmaxMarks = list4Exm3tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list4Exm3tminMarks = list4Exm3tminMarks.add(crv.getTr2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list4Exm3tscore = list4Exm3tscore.add(crv.getTr2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 5) {
                        list5Exm3tmaxMarks = list5Exm3tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list5Exm3tminMarks = list5Exm3tminMarks.add(crv.getTr2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list5Exm3tscore = list5Exm3tscore.add(crv.getTr2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 6) {
                        list6Exm3tmaxMarks = list6Exm3tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list6Exm3tminMarks = list6Exm3tminMarks.add(crv.getTr2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list6Exm3tscore = list6Exm3tscore.add(crv.getTr2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 7) {
                        list7Exm3tmaxMarks = list7Exm3tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list7Exm3tminMarks = list7Exm3tminMarks.add(crv.getTr2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list7Exm3tscore = list7Exm3tscore.add(crv.getTr2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 8) {
                        list8Exm3tmaxMarks = list8Exm3tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list8Exm3tminMarks = list8Exm3tminMarks.add(crv.getTr2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list8Exm3tscore = list8Exm3tscore.add(crv.getTr2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 9) {
                        list9Exm3tmaxMarks = list9Exm3tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list9Exm3tminMarks = list9Exm3tminMarks.add(crv.getTr2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list9Exm3tscore = list9Exm3tscore.add(crv.getTr2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 10) {
                        list10Exm3tmaxMarks = list10Exm3tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list10Exm3tminMarks = list10Exm3tminMarks.add(crv.getTr2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list10Exm3tscore = list10Exm3tscore.add(crv.getTr2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    // Tr2Scr 64 × 0.50 = 32.00 is added.
                    crv.setExm3Scr(crv.getExm3Scr().add(crv.getTr2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    crv.setExm3Score(crv.getExm3Scr().toString());
                }
                // The grade is recomputed with term 2 included.
                if (crv.getExm3Scr().compareTo(BigDecimal.ZERO) > 0) {
                    crv.setExm3Grades(marksGradeService.applyMarksGrade(crv.getExm3Scr(), crv.getExm3MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true), 1).getName());
                }
            }
            // Term 3 example: 35 percent gives weight 0.35, so Tr3MaxMarks 100 adds 35.00 and
            // Tr3Scr 81 adds 28.35.
            if (exmConf.getExam3Term3Percent() > 0) {
                if (crv.getTr3MaxMarks() != null) {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(crv.getTr3MaxMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(BigDecimal.ZERO));
                }
                if (crv.getTr3MinMarks() != null) {
                    // Tr3MinMarks is weighted by the same 0.35.
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(crv.getTr3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(BigDecimal.ZERO));
                }
                // A null or zero Tr3Scr still leaves its weighted max in the row's max.
                if ((crv.getTr3Scr() != null) && (crv.getTr3Scr().compareTo(BigDecimal.ZERO) > 0)) {
                    if (examlistNo == 1) {
                        // Tr3MaxMarks and Tr3MinMarks must be set when Tr3Scr is positive.
                        list1Exm3tmaxMarks = list1Exm3tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tminMarks = list1Exm3tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tscore = list1Exm3tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                    }
                    if (examlistNo == 2) {
                        list2Exm3tmaxMarks = list2Exm3tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list2Exm3tminMarks = list2Exm3tminMarks.add(crv.getTr3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list2Exm3tscore = list2Exm3tscore.add(crv.getTr3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 3) {
                        list3Exm3tmaxMarks = list3Exm3tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list3Exm3tminMarks = list3Exm3tminMarks.add(crv.getTr3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list3Exm3tscore = list3Exm3tscore.add(crv.getTr3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 4) {
                        list4Exm3tmaxMarks = list4Exm3tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list4Exm3tminMarks = list4Exm3tminMarks.add(crv.getTr3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list4Exm3tscore = list4Exm3tscore.add(crv.getTr3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 5) {
                        list5Exm3tmaxMarks = list5Exm3tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list5Exm3tminMarks = list5Exm3tminMarks.add(crv.getTr3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list5Exm3tscore = list5Exm3tscore.add(crv.getTr3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 6) {
                        list6Exm3tmaxMarks = list6Exm3tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list6Exm3tminMarks = list6Exm3tminMarks.add(crv.getTr3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list6Exm3tscore = list6Exm3tscore.add(crv.getTr3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 7) {
                        list7Exm3tmaxMarks = list7Exm3tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list7Exm3tminMarks = list7Exm3tminMarks.add(crv.getTr3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list7Exm3tscore = list7Exm3tscore.add(crv.getTr3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 8) {
                        list8Exm3tmaxMarks = list8Exm3tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list8Exm3tminMarks = list8Exm3tminMarks.add(crv.getTr3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list8Exm3tscore = list8Exm3tscore.add(crv.getTr3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 9) {
                        list9Exm3tmaxMarks = list9Exm3tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list9Exm3tminMarks = list9Exm3tminMarks.add(crv.getTr3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list9Exm3tscore = list9Exm3tscore.add(crv.getTr3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 10) {
                        list10Exm3tmaxMarks = list10Exm3tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list10Exm3tminMarks = list10Exm3tminMarks.add(crv.getTr3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list10Exm3tscore = list10Exm3tscore.add(crv.getTr3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    // Tr3Scr 81 × 0.35 = 28.35 is added.
                    crv.setExm3Scr(crv.getExm3Scr().add(crv.getTr3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    crv.setExm3Score(crv.getExm3Scr().toString());
                }
                // The grade is recomputed with term 3 included.
                if (crv.getExm3Scr().compareTo(BigDecimal.ZERO) > 0) {
                    crv.setExm3Grades(marksGradeService.applyMarksGrade(crv.getExm3Scr(), crv.getExm3MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true), 1).getName());
                }
            }
            // Term 4 is the last component. Example: 45 percent gives weight 0.45, so Tr4MaxMarks
            // 100 adds 45.00 and Tr4Scr 90 adds 40.50.
            if (exmConf.getExam3Term4Percent() > 0) {
                if (crv.getTr4MaxMarks() != null) {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(crv.getTr4MaxMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(BigDecimal.ZERO));
                }
                if (crv.getTr4MinMarks() != null) {
                    // Tr4MinMarks is weighted by the same 0.45.
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(crv.getTr4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(BigDecimal.ZERO));
                }
                // Only a positive Tr4Scr reaches the list totals and the row score.
                if ((crv.getTr4Scr() != null) && (crv.getTr4Scr().compareTo(BigDecimal.ZERO) > 0)) {
                    if (examlistNo == 1) {
                        // Tr4MaxMarks and Tr4MinMarks must be set when Tr4Scr is positive.
                        list1Exm3tmaxMarks = list1Exm3tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tminMarks = list1Exm3tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tscore = list1Exm3tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                    }
                    if (examlistNo == 2) {
                        list2Exm3tmaxMarks = list2Exm3tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list2Exm3tminMarks = list2Exm3tminMarks.add(crv.getTr4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list2Exm3tscore = list2Exm3tscore.add(crv.getTr4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 3) {
                        list3Exm3tmaxMarks = list3Exm3tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list3Exm3tminMarks = list3Exm3tminMarks.add(crv.getTr4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list3Exm3tscore = list3Exm3tscore.add(crv.getTr4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 4) {
                        list4Exm3tmaxMarks = list4Exm3tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list4Exm3tminMarks = list4Exm3tminMarks.add(crv.getTr4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list4Exm3tscore = list4Exm3tscore.add(crv.getTr4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 5) {
                        list5Exm3tmaxMarks = list5Exm3tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list5Exm3tminMarks = list5Exm3tminMarks.add(crv.getTr4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list5Exm3tscore = list5Exm3tscore.add(crv.getTr4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 6) {
                        list6Exm3tmaxMarks = list6Exm3tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list6Exm3tminMarks = list6Exm3tminMarks.add(crv.getTr4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list6Exm3tscore = list6Exm3tscore.add(crv.getTr4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 7) {
                        list7Exm3tmaxMarks = list7Exm3tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list7Exm3tminMarks = list7Exm3tminMarks.add(crv.getTr4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list7Exm3tscore = list7Exm3tscore.add(crv.getTr4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 8) {
                        list8Exm3tmaxMarks = list8Exm3tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list8Exm3tminMarks = list8Exm3tminMarks.add(crv.getTr4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list8Exm3tscore = list8Exm3tscore.add(crv.getTr4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 9) {
                        list9Exm3tmaxMarks = list9Exm3tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list9Exm3tminMarks = list9Exm3tminMarks.add(crv.getTr4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list9Exm3tscore = list9Exm3tscore.add(crv.getTr4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 10) {
                        list10Exm3tmaxMarks = list10Exm3tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list10Exm3tminMarks = list10Exm3tminMarks.add(crv.getTr4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list10Exm3tscore = list10Exm3tscore.add(crv.getTr4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    // Tr4Scr 90 × 0.45 = 40.50 is added.
                    crv.setExm3Scr(crv.getExm3Scr().add(crv.getTr4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    crv.setExm3Score(crv.getExm3Scr().toString());
                }
                if (crv.getExm3Scr().compareTo(BigDecimal.ZERO) > 0) {
                    // If term 4 is enabled and the row has any positive score, this is the grade
                    // left on the row.
                    crv.setExm3Grades(marksGradeService.applyMarksGrade(crv.getExm3Scr(), crv.getExm3MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true), 1).getName());
                }
            }
            // Exm3Percent is only set when some weighted score is positive. A row whose scores are
            // all null or zero keeps its earlier Exm3Percent.
            if (crv.getExm3Scr().compareTo(BigDecimal.ZERO) > 0) {
                // Exm3MaxMarks is the divisor, so it must be nonzero whenever Exm3Scr is positive.
                // A positive score whose component max marks were null or zero leaves it at zero,
                // and divide then throws ArithmeticException. Example: Exm3Scr 58.00 over
                // Exm3MaxMarks 80.00 gives 5800.00 / 80.00 = 72.50, rounded HALF_UP to two places.
                crv.setExm3Percent(crv.getExm3Scr().multiply(new BigDecimal(100)).divide(crv.getExm3MaxMarks(), 2, RoundingMode.HALF_UP));
            }
        }

	}

}
