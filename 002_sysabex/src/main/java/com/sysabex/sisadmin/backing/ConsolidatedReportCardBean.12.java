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
 * Session-scoped Spring bean, so each HTTP session gets its own instance. The per-list totals
 * below therefore live as long as the session and are shared by every call made within it.
 */
@Component("consolidatedReportCardBean")
@Scope("session")
public class ConsolidatedReportCardBean extends StudentBean {

	/**
	 * Thirty running totals: weighted max marks, min marks and score for exam four, one triple for
	 * each list number 1 to 10. examFour only adds to them and never resets them. A second call in
	 * the same session builds on the first call's sums rather than starting from zero.
	 */
	private BigDecimal list1Exm4tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list1Exm4tminMarks = BigDecimal.ZERO;
	private BigDecimal list1Exm4tscore = BigDecimal.ZERO;
	private BigDecimal list2Exm4tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list2Exm4tminMarks = BigDecimal.ZERO;
	private BigDecimal list2Exm4tscore = BigDecimal.ZERO;
	private BigDecimal list3Exm4tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list3Exm4tminMarks = BigDecimal.ZERO;
	private BigDecimal list3Exm4tscore = BigDecimal.ZERO;
	private BigDecimal list4Exm4tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list4Exm4tminMarks = BigDecimal.ZERO;
	private BigDecimal list4Exm4tscore = BigDecimal.ZERO;
	private BigDecimal list5Exm4tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list5Exm4tminMarks = BigDecimal.ZERO;
	private BigDecimal list5Exm4tscore = BigDecimal.ZERO;
	private BigDecimal list6Exm4tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list6Exm4tminMarks = BigDecimal.ZERO;
	private BigDecimal list6Exm4tscore = BigDecimal.ZERO;
	private BigDecimal list7Exm4tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list7Exm4tminMarks = BigDecimal.ZERO;
	private BigDecimal list7Exm4tscore = BigDecimal.ZERO;
	private BigDecimal list8Exm4tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list8Exm4tminMarks = BigDecimal.ZERO;
	private BigDecimal list8Exm4tscore = BigDecimal.ZERO;
	private BigDecimal list9Exm4tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list9Exm4tminMarks = BigDecimal.ZERO;
	private BigDecimal list9Exm4tscore = BigDecimal.ZERO;
	private BigDecimal list10Exm4tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list10Exm4tminMarks = BigDecimal.ZERO;
	private BigDecimal list10Exm4tscore = BigDecimal.ZERO;

	/**
	 * Used only to turn a row's exam-four score and max marks into a grade name. The grade table
	 * is looked up by the row's subject id.
	 */
	@Autowired
	private MarksGradesService marksGradeService;

	/**
	 * Adds each weighted test and term score of exam four to the row totals,
	 * keeps the totals of the given list number, and sets the grade and percent.
	 */
	public void examFour(List<ConsolidatedReportCardVariables> consolidatedList, Integer examlistNo,ExamConfiguration exmConf) {

		 // Every row is updated in place, so callers see the new totals, score text, grade and
		 // percent on the same objects they passed in. An empty list changes nothing, and a null
		 // list throws before any work is done.
		 for (ConsolidatedReportCardVariables crv: consolidatedList){
		 
			
			 // Test 1 takes part only when its configured weight is above zero. A zero or negative
			 // weight skips the whole block, so that test adds nothing to max, min, score or any
			 // list total.
			 if (exmConf.getExam4Test1Percent() > 0){
					// A missing max for this test leaves the row max unchanged. The else branch
					// adds zero, which has the same effect as doing nothing.
					if (crv.getTs1MaxMarks() != null)
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(BigDecimal.ZERO));
					
					// Min marks follow the same weighting and null handling as max marks. They are
					// accumulated here, but only score and max marks feed the grade and percent.
					if (crv.getTs1MinMarks() != null)
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(BigDecimal.ZERO));
					
					// Only a present, strictly positive score moves the row score and the list
					// totals. A null or zero score skips all of them, and a negative score is
					// ignored the same way.
					if (crv.getTs1Scr() != null && crv.getTs1Scr().compareTo(BigDecimal.ZERO) > 0){
						// When a score is present, this branch also reads Ts1MaxMarks and
						// Ts1MinMarks without a null check. Both must be set whenever Ts1Scr is
						// positive.
						if (examlistNo == 1){
							// List totals add exactly the same weighted amounts that go into the
							// row. For example, max 50 at 40 % adds 20.00 to the max total of the
							// matching list.
							list1Exm4tmaxMarks = list1Exm4tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tminMarks = list1Exm4tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							// With a score of 45 at 40 %, the list score total grows by 45 × 0.40
							// = 18.00.
							list1Exm4tscore = list1Exm4tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						// These are separate ifs rather than else-if. examlistNo holds one value,
						// so at most one of the ten branches runs for a given call.
						if (examlistNo == 2){
							list2Exm4tmaxMarks = list2Exm4tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tminMarks = list2Exm4tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tscore = list2Exm4tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
				
						}
						if (examlistNo == 3){
							list3Exm4tmaxMarks = list3Exm4tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tminMarks = list3Exm4tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tscore = list3Exm4tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 4){
							list4Exm4tmaxMarks = list4Exm4tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tminMarks = list4Exm4tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tscore = list4Exm4tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 5){
							list5Exm4tmaxMarks = list5Exm4tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tminMarks = list5Exm4tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tscore = list5Exm4tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 6){
							list6Exm4tmaxMarks = list6Exm4tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tminMarks = list6Exm4tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tscore = list6Exm4tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 7){
							list7Exm4tmaxMarks = list7Exm4tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tminMarks = list7Exm4tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tscore = list7Exm4tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 8){
							list8Exm4tmaxMarks = list8Exm4tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tminMarks = list8Exm4tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tscore = list8Exm4tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 9){
							list9Exm4tmaxMarks = list9Exm4tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tminMarks = list9Exm4tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tscore = list9Exm4tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						// Ten is the highest list number with its own totals. Any other value,
						// including 0 or 11, updates the row but no list total.
						if (examlistNo == 10){
							list10Exm4tmaxMarks = list10Exm4tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tminMarks = list10Exm4tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tscore = list10Exm4tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}

						// The weighted score is added to whatever Exm4Scr held on entry. Calling
						// examFour twice on the same rows counts each component twice.
						crv.setExm4Scr(crv.getExm4Scr().add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
						// The text copy is refreshed after every addition so it always matches
						// Exm4Scr. BigDecimal.toString keeps the scale, so 45 × 0.40 shows as
						// "18.00".
						crv.setExm4Score(crv.getExm4Scr().toString());
					}
					// Regrades from the cumulative score and max so far, and only once the running
					// score is above zero. A row with no positive score keeps whatever grade it
					// came in with.
					if (crv.getExm4Scr().compareTo(BigDecimal.ZERO) > 0)
						crv.setExm4Grades(marksGradeService.applyMarksGrade(
									crv.getExm4Scr(),
									crv.getExm4MaxMarks(),
									marksGradeService.getMarksGrades(
											crv.getSubjectId(),
											BigDecimal.ZERO, true), 1)
									.getName());

				}
			 
				// Test 2 block, the same steps as test 1 with test 2's weight. For example, 25 %
				// gives 0.25, and max 20 adds 5.00 to the row max.
				if (exmConf.getExam4Test2Percent() > 0){
					// As for test 1, a null Ts2MaxMarks leaves the row max unchanged.
					if (crv.getTs2MaxMarks() != null)
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(BigDecimal.ZERO));
					
					if (crv.getTs2MinMarks() != null)
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(BigDecimal.ZERO));
					
					// The score must be non-null and above zero. Then, for example, 17 at 25 %
					// adds 4.25 to the row score and to the chosen list's score total.
					if (crv.getTs2Scr() != null && crv.getTs2Scr().compareTo(BigDecimal.ZERO) > 0){
						// Relies on Ts2MaxMarks and Ts2MinMarks being non-null whenever Ts2Scr is
						// positive, since they are read here unchecked.
						if (examlistNo == 1){
							list1Exm4tmaxMarks = list1Exm4tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tminMarks = list1Exm4tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tscore = list1Exm4tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 2){
							list2Exm4tmaxMarks = list2Exm4tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tminMarks = list2Exm4tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tscore = list2Exm4tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
				
						}
						if (examlistNo == 3){
							list3Exm4tmaxMarks = list3Exm4tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tminMarks = list3Exm4tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tscore = list3Exm4tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 4){
							list4Exm4tmaxMarks = list4Exm4tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tminMarks = list4Exm4tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tscore = list4Exm4tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 5){
							list5Exm4tmaxMarks = list5Exm4tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tminMarks = list5Exm4tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tscore = list5Exm4tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 6){
							list6Exm4tmaxMarks = list6Exm4tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tminMarks = list6Exm4tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tscore = list6Exm4tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 7){
							list7Exm4tmaxMarks = list7Exm4tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tminMarks = list7Exm4tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tscore = list7Exm4tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 8){
							list8Exm4tmaxMarks = list8Exm4tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tminMarks = list8Exm4tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tscore = list8Exm4tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 9){
							list9Exm4tmaxMarks = list9Exm4tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tminMarks = list9Exm4tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tscore = list9Exm4tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 10){
							list10Exm4tmaxMarks = list10Exm4tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tminMarks = list10Exm4tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tscore = list10Exm4tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}

						// Exm4Scr now holds the weighted sum of every enabled component processed
						// so far that has a positive score.
						crv.setExm4Scr(crv.getExm4Scr().add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
						crv.setExm4Score(crv.getExm4Scr().toString());
					}
					// The grade is recomputed against the max marks accumulated up to and
					// including test 2.
					if (crv.getExm4Scr().compareTo(BigDecimal.ZERO) > 0)
						crv.setExm4Grades(marksGradeService.applyMarksGrade(
									crv.getExm4Scr(),
									crv.getExm4MaxMarks(),
									marksGradeService.getMarksGrades(
											crv.getSubjectId(),
											BigDecimal.ZERO, true), 1)
									.getName());

				}
				
				// Test 3 block. A 10 % weight gives 0.10, so a max of 30 adds 3.00 to the row max.
				if (exmConf.getExam4Test3Percent() > 0){
					// A null max adds nothing. The row max then reflects only the components that
					// have a max value.
					if (crv.getTs3MaxMarks() != null)
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(BigDecimal.ZERO));
					
					if (crv.getTs3MinMarks() != null)
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(BigDecimal.ZERO));
					
					// A zero score counts as no score. The test's weighted max is still in the row
					// max from above, but it is left out of every list total.
					if (crv.getTs3Scr() != null && crv.getTs3Scr().compareTo(BigDecimal.ZERO) > 0){
						// Ts3MaxMarks and Ts3MinMarks are read unchecked from here on and must be
						// present when Ts3Scr is positive.
						if (examlistNo == 1){
							list1Exm4tmaxMarks = list1Exm4tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tminMarks = list1Exm4tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tscore = list1Exm4tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 2){
							list2Exm4tmaxMarks = list2Exm4tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tminMarks = list2Exm4tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tscore = list2Exm4tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
				
						}
						if (examlistNo == 3){
							list3Exm4tmaxMarks = list3Exm4tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tminMarks = list3Exm4tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tscore = list3Exm4tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 4){
							list4Exm4tmaxMarks = list4Exm4tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tminMarks = list4Exm4tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tscore = list4Exm4tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 5){
							list5Exm4tmaxMarks = list5Exm4tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tminMarks = list5Exm4tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tscore = list5Exm4tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 6){
							list6Exm4tmaxMarks = list6Exm4tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tminMarks = list6Exm4tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tscore = list6Exm4tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 7){
							list7Exm4tmaxMarks = list7Exm4tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tminMarks = list7Exm4tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tscore = list7Exm4tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 8){
							list8Exm4tmaxMarks = list8Exm4tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tminMarks = list8Exm4tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tscore = list8Exm4tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 9){
							list9Exm4tmaxMarks = list9Exm4tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tminMarks = list9Exm4tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tscore = list9Exm4tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 10){
							list10Exm4tmaxMarks = list10Exm4tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tminMarks = list10Exm4tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tscore = list10Exm4tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}

						// Adds test 3's weighted score to the running total. The text field below
						// is refreshed from the new value.
						crv.setExm4Scr(crv.getExm4Scr().add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
						crv.setExm4Score(crv.getExm4Scr().toString());
					}
					// Grade refresh after test 3, using the same subject grade table as the
					// earlier blocks.
					if (crv.getExm4Scr().compareTo(BigDecimal.ZERO) > 0)
						crv.setExm4Grades(marksGradeService.applyMarksGrade(
									crv.getExm4Scr(),
									crv.getExm4MaxMarks(),
									marksGradeService.getMarksGrades(
											crv.getSubjectId(),
											BigDecimal.ZERO, true), 1)
									.getName());

				}

				// Test 4 block. A 15 % weight gives 0.15, so max 40 adds 6.00 and a score of 33
				// adds 4.95.
				if (exmConf.getExam4Test4Percent() > 0){
					if (crv.getTs4MaxMarks() != null)
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(BigDecimal.ZERO));
					
					// Min marks are weighted with the same 0.15 factor. A null min leaves the row
					// min unchanged.
					if (crv.getTs4MinMarks() != null)
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(BigDecimal.ZERO));
					
					// Guard for test 4: only a non-null score above zero reaches the list totals
					// and the row score.
					if (crv.getTs4Scr() != null && crv.getTs4Scr().compareTo(BigDecimal.ZERO) > 0){
						// Ts4MaxMarks and Ts4MinMarks must be non-null whenever Ts4Scr is
						// positive.
						if (examlistNo == 1){
							list1Exm4tmaxMarks = list1Exm4tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tminMarks = list1Exm4tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tscore = list1Exm4tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 2){
							list2Exm4tmaxMarks = list2Exm4tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tminMarks = list2Exm4tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tscore = list2Exm4tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
				
						}
						if (examlistNo == 3){
							list3Exm4tmaxMarks = list3Exm4tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tminMarks = list3Exm4tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tscore = list3Exm4tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 4){
							list4Exm4tmaxMarks = list4Exm4tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tminMarks = list4Exm4tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tscore = list4Exm4tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 5){
							list5Exm4tmaxMarks = list5Exm4tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tminMarks = list5Exm4tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tscore = list5Exm4tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 6){
							list6Exm4tmaxMarks = list6Exm4tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tminMarks = list6Exm4tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tscore = list6Exm4tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 7){
							list7Exm4tmaxMarks = list7Exm4tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tminMarks = list7Exm4tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tscore = list7Exm4tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 8){
							list8Exm4tmaxMarks = list8Exm4tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tminMarks = list8Exm4tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tscore = list8Exm4tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 9){
							list9Exm4tmaxMarks = list9Exm4tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tminMarks = list9Exm4tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tscore = list9Exm4tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 10){
							list10Exm4tmaxMarks = list10Exm4tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tminMarks = list10Exm4tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tscore = list10Exm4tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}

						// Row score after test 4: for example, 18.00 + 4.25 + 4.95 = 27.20 if
						// tests 1, 2 and 4 were scored as in the examples above.
						crv.setExm4Scr(crv.getExm4Scr().add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
						crv.setExm4Score(crv.getExm4Scr().toString());
					}
					// Regrade using the running score and max after test 4.
					if (crv.getExm4Scr().compareTo(BigDecimal.ZERO) > 0)
						crv.setExm4Grades(marksGradeService.applyMarksGrade(
									crv.getExm4Scr(),
									crv.getExm4MaxMarks(),
									marksGradeService.getMarksGrades(
											crv.getSubjectId(),
											BigDecimal.ZERO, true), 1)
									.getName());

				}

				// Test 5 block. A 5 % weight gives 0.05, so max 100 adds 5.00 to the row max.
				if (exmConf.getExam4Test5Percent() > 0){
					if (crv.getTs5MaxMarks() != null)
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(BigDecimal.ZERO));
					
					// Min marks for test 5 follow the same null rule: a missing value adds
					// nothing.
					if (crv.getTs5MinMarks() != null)
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(BigDecimal.ZERO));
					
					// Only a positive test 5 score updates the score totals.
					if (crv.getTs5Scr() != null && crv.getTs5Scr().compareTo(BigDecimal.ZERO) > 0){
						// Ts5MaxMarks and Ts5MinMarks are needed here whenever Ts5Scr is positive.
						if (examlistNo == 1){
							list1Exm4tmaxMarks = list1Exm4tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tminMarks = list1Exm4tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tscore = list1Exm4tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 2){
							list2Exm4tmaxMarks = list2Exm4tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tminMarks = list2Exm4tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tscore = list2Exm4tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
				
						}
						if (examlistNo == 3){
							list3Exm4tmaxMarks = list3Exm4tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tminMarks = list3Exm4tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tscore = list3Exm4tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 4){
							list4Exm4tmaxMarks = list4Exm4tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tminMarks = list4Exm4tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tscore = list4Exm4tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 5){
							list5Exm4tmaxMarks = list5Exm4tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tminMarks = list5Exm4tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tscore = list5Exm4tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 6){
							list6Exm4tmaxMarks = list6Exm4tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tminMarks = list6Exm4tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tscore = list6Exm4tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 7){
							list7Exm4tmaxMarks = list7Exm4tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tminMarks = list7Exm4tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tscore = list7Exm4tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 8){
							list8Exm4tmaxMarks = list8Exm4tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tminMarks = list8Exm4tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tscore = list8Exm4tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 9){
							list9Exm4tmaxMarks = list9Exm4tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tminMarks = list9Exm4tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tscore = list9Exm4tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 10){
							list10Exm4tmaxMarks = list10Exm4tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tminMarks = list10Exm4tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tscore = list10Exm4tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}

						// The product's scale is the score's scale plus two. A score of 12.5 ×
						// 0.05 is 0.625, so the text can show three decimals.
						crv.setExm4Scr(crv.getExm4Scr().add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
						crv.setExm4Score(crv.getExm4Scr().toString());
					}
					// Regrade after test 5 from the cumulative values.
					if (crv.getExm4Scr().compareTo(BigDecimal.ZERO) > 0)
						crv.setExm4Grades(marksGradeService.applyMarksGrade(
									crv.getExm4Scr(),
									crv.getExm4MaxMarks(),
									marksGradeService.getMarksGrades(
											crv.getSubjectId(),
											BigDecimal.ZERO, true), 1)
									.getName());

				}

				// Test 6 block. A 100 % weight gives a factor of 1.00, so the test counts at full
				// marks: max 20 adds 20.00.
				if (exmConf.getExam4Test6Percent() > 0){
					if (crv.getTs6MaxMarks() != null)
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(BigDecimal.ZERO));
					
					// A null Ts6MinMarks leaves the row min unchanged.
					if (crv.getTs6MinMarks() != null)
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(BigDecimal.ZERO));
					
					// Only a present, positive test 6 score moves the row score and the list
					// totals.
					if (crv.getTs6Scr() != null && crv.getTs6Scr().compareTo(BigDecimal.ZERO) > 0){
						// Ts6MaxMarks and Ts6MinMarks must be present whenever Ts6Scr is positive.
						if (examlistNo == 1){
							list1Exm4tmaxMarks = list1Exm4tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tminMarks = list1Exm4tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tscore = list1Exm4tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 2){
							list2Exm4tmaxMarks = list2Exm4tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tminMarks = list2Exm4tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tscore = list2Exm4tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
				
						}
						if (examlistNo == 3){
							list3Exm4tmaxMarks = list3Exm4tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tminMarks = list3Exm4tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tscore = list3Exm4tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 4){
							list4Exm4tmaxMarks = list4Exm4tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tminMarks = list4Exm4tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tscore = list4Exm4tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 5){
							list5Exm4tmaxMarks = list5Exm4tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tminMarks = list5Exm4tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tscore = list5Exm4tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 6){
							list6Exm4tmaxMarks = list6Exm4tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tminMarks = list6Exm4tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tscore = list6Exm4tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 7){
							list7Exm4tmaxMarks = list7Exm4tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tminMarks = list7Exm4tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tscore = list7Exm4tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 8){
							list8Exm4tmaxMarks = list8Exm4tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tminMarks = list8Exm4tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tscore = list8Exm4tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 9){
							list9Exm4tmaxMarks = list9Exm4tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tminMarks = list9Exm4tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tscore = list9Exm4tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 10){
							list10Exm4tmaxMarks = list10Exm4tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tminMarks = list10Exm4tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tscore = list10Exm4tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}

						// At a factor of 1.00 the score is added as entered, with its scale raised
						// by two: 14 becomes 14.00.
						crv.setExm4Scr(crv.getExm4Scr().add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
						crv.setExm4Score(crv.getExm4Scr().toString());
					}
					// Regrade after test 6.
					if (crv.getExm4Scr().compareTo(BigDecimal.ZERO) > 0)
						crv.setExm4Grades(marksGradeService.applyMarksGrade(
									crv.getExm4Scr(),
									crv.getExm4MaxMarks(),
									marksGradeService.getMarksGrades(
											crv.getSubjectId(),
											BigDecimal.ZERO, true), 1)
									.getName());

				}

				// Test 7 block. A 50 % weight gives 0.50, so max 25 adds 12.50.
				if (exmConf.getExam4Test7Percent() > 0){
					if (crv.getTs7MaxMarks() != null)
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(BigDecimal.ZERO));
					
					// Min marks for test 7 are weighted by the same 0.50.
					if (crv.getTs7MinMarks() != null)
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(BigDecimal.ZERO));
					
					// With a positive score, 19 at 50 % adds 9.50 to the row and to the chosen
					// list's score total.
					if (crv.getTs7Scr() != null && crv.getTs7Scr().compareTo(BigDecimal.ZERO) > 0){
						// Ts7MaxMarks and Ts7MinMarks are read unchecked here and must be set
						// whenever Ts7Scr is positive.
						if (examlistNo == 1){
							list1Exm4tmaxMarks = list1Exm4tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tminMarks = list1Exm4tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tscore = list1Exm4tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 2){
							list2Exm4tmaxMarks = list2Exm4tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tminMarks = list2Exm4tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tscore = list2Exm4tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
				
						}
						if (examlistNo == 3){
							list3Exm4tmaxMarks = list3Exm4tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tminMarks = list3Exm4tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tscore = list3Exm4tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 4){
							list4Exm4tmaxMarks = list4Exm4tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tminMarks = list4Exm4tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tscore = list4Exm4tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 5){
							list5Exm4tmaxMarks = list5Exm4tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tminMarks = list5Exm4tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tscore = list5Exm4tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 6){
							list6Exm4tmaxMarks = list6Exm4tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tminMarks = list6Exm4tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tscore = list6Exm4tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 7){
							list7Exm4tmaxMarks = list7Exm4tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tminMarks = list7Exm4tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tscore = list7Exm4tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 8){
							list8Exm4tmaxMarks = list8Exm4tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tminMarks = list8Exm4tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tscore = list8Exm4tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 9){
							list9Exm4tmaxMarks = list9Exm4tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tminMarks = list9Exm4tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tscore = list9Exm4tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 10){
							list10Exm4tmaxMarks = list10Exm4tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tminMarks = list10Exm4tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tscore = list10Exm4tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}

						// Running weighted score, now including test 7.
						crv.setExm4Scr(crv.getExm4Scr().add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
						crv.setExm4Score(crv.getExm4Scr().toString());
					}
					// Regrade after test 7.
					if (crv.getExm4Scr().compareTo(BigDecimal.ZERO) > 0)
						crv.setExm4Grades(marksGradeService.applyMarksGrade(
									crv.getExm4Scr(),
									crv.getExm4MaxMarks(),
									marksGradeService.getMarksGrades(
											crv.getSubjectId(),
											BigDecimal.ZERO, true), 1)
									.getName());

				}

				// Test 8 block. A 20 % weight gives 0.20, so max 10 adds 2.00.
				if (exmConf.getExam4Test8Percent() > 0){
					
					// A missing test 8 max leaves the row max unchanged, while its weight still
					// applies to whatever is present.
					if (crv.getTs8MaxMarks() != null)
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(BigDecimal.ZERO));
					
					// A null Ts8MinMarks adds nothing to the row min.
					if (crv.getTs8MinMarks() != null)
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(BigDecimal.ZERO));
					
					// A zero or absent test 8 score keeps this test out of every list total.
					if (crv.getTs8Scr() != null && crv.getTs8Scr().compareTo(BigDecimal.ZERO) > 0){
						// Ts8MaxMarks and Ts8MinMarks must be non-null whenever Ts8Scr is
						// positive.
						if (examlistNo == 1){
							list1Exm4tmaxMarks = list1Exm4tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tminMarks = list1Exm4tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tscore = list1Exm4tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 2){
							list2Exm4tmaxMarks = list2Exm4tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tminMarks = list2Exm4tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tscore = list2Exm4tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
				
						}
						if (examlistNo == 3){
							list3Exm4tmaxMarks = list3Exm4tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tminMarks = list3Exm4tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tscore = list3Exm4tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 4){
							list4Exm4tmaxMarks = list4Exm4tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tminMarks = list4Exm4tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tscore = list4Exm4tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 5){
							list5Exm4tmaxMarks = list5Exm4tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tminMarks = list5Exm4tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tscore = list5Exm4tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 6){
							list6Exm4tmaxMarks = list6Exm4tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tminMarks = list6Exm4tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tscore = list6Exm4tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 7){
							list7Exm4tmaxMarks = list7Exm4tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tminMarks = list7Exm4tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tscore = list7Exm4tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 8){
							list8Exm4tmaxMarks = list8Exm4tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tminMarks = list8Exm4tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tscore = list8Exm4tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 9){
							list9Exm4tmaxMarks = list9Exm4tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tminMarks = list9Exm4tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tscore = list9Exm4tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 10){
							list10Exm4tmaxMarks = list10Exm4tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tminMarks = list10Exm4tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tscore = list10Exm4tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}

						// Adds the weighted test 8 score to the row's exam-four score.
						crv.setExm4Scr(crv.getExm4Scr().add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
						crv.setExm4Score(crv.getExm4Scr().toString());
					}
					// Regrade after test 8.
					if (crv.getExm4Scr().compareTo(BigDecimal.ZERO) > 0)
						crv.setExm4Grades(marksGradeService.applyMarksGrade(
									crv.getExm4Scr(),
									crv.getExm4MaxMarks(),
									marksGradeService.getMarksGrades(
											crv.getSubjectId(),
											BigDecimal.ZERO, true), 1)
									.getName());

				}

				// Test 9 block. A 30 % weight gives 0.30, so max 60 adds 18.00.
				if (exmConf.getExam4Test9Percent() > 0){
					if (crv.getTs9MaxMarks() != null)
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(BigDecimal.ZERO));
					
					// Min marks for test 9 are weighted with the same 0.30.
					if (crv.getTs9MinMarks() != null)
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(BigDecimal.ZERO));
					
					// With a positive score, 41 at 30 % adds 12.30.
					if (crv.getTs9Scr() != null && crv.getTs9Scr().compareTo(BigDecimal.ZERO) > 0){
						// Ts9MaxMarks and Ts9MinMarks are read unchecked and must be present
						// whenever Ts9Scr is positive.
						if (examlistNo == 1){
							list1Exm4tmaxMarks = list1Exm4tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tminMarks = list1Exm4tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tscore = list1Exm4tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 2){
							list2Exm4tmaxMarks = list2Exm4tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tminMarks = list2Exm4tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tscore = list2Exm4tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
				
						}
						if (examlistNo == 3){
							list3Exm4tmaxMarks = list3Exm4tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tminMarks = list3Exm4tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tscore = list3Exm4tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 4){
							list4Exm4tmaxMarks = list4Exm4tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tminMarks = list4Exm4tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tscore = list4Exm4tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 5){
							list5Exm4tmaxMarks = list5Exm4tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tminMarks = list5Exm4tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tscore = list5Exm4tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 6){
							list6Exm4tmaxMarks = list6Exm4tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tminMarks = list6Exm4tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tscore = list6Exm4tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 7){
							list7Exm4tmaxMarks = list7Exm4tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tminMarks = list7Exm4tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tscore = list7Exm4tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 8){
							list8Exm4tmaxMarks = list8Exm4tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tminMarks = list8Exm4tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tscore = list8Exm4tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 9){
							list9Exm4tmaxMarks = list9Exm4tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tminMarks = list9Exm4tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tscore = list9Exm4tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 10){
							list10Exm4tmaxMarks = list10Exm4tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tminMarks = list10Exm4tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tscore = list10Exm4tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}

						// Row score now includes test 9's weighted score.
						crv.setExm4Scr(crv.getExm4Scr().add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
						crv.setExm4Score(crv.getExm4Scr().toString());
					}
					// Regrade after test 9.
					if (crv.getExm4Scr().compareTo(BigDecimal.ZERO) > 0)
						crv.setExm4Grades(marksGradeService.applyMarksGrade(
									crv.getExm4Scr(),
									crv.getExm4MaxMarks(),
									marksGradeService.getMarksGrades(
											crv.getSubjectId(),
											BigDecimal.ZERO, true), 1)
									.getName());

				}

				// Test 10, the last test block. A 12 % weight gives 0.12, so max 25 adds 3.00.
				if (exmConf.getExam4Test10Percent() > 0){
					if (crv.getTs10MaxMarks() != null)
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(BigDecimal.ZERO));
					
					// A null Ts10MinMarks leaves the row min unchanged.
					if (crv.getTs10MinMarks() != null)
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(BigDecimal.ZERO));
					
					// Only a present, positive test 10 score moves the score totals.
					if (crv.getTs10Scr() != null && crv.getTs10Scr().compareTo(BigDecimal.ZERO) > 0){
						// Ts10MaxMarks and Ts10MinMarks must be present whenever Ts10Scr is
						// positive.
						if (examlistNo == 1){
							list1Exm4tmaxMarks = list1Exm4tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tminMarks = list1Exm4tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tscore = list1Exm4tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 2){
							list2Exm4tmaxMarks = list2Exm4tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tminMarks = list2Exm4tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tscore = list2Exm4tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
				
						}
						if (examlistNo == 3){
							list3Exm4tmaxMarks = list3Exm4tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tminMarks = list3Exm4tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tscore = list3Exm4tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 4){
							list4Exm4tmaxMarks = list4Exm4tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tminMarks = list4Exm4tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tscore = list4Exm4tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 5){
							list5Exm4tmaxMarks = list5Exm4tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tminMarks = list5Exm4tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tscore = list5Exm4tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 6){
							list6Exm4tmaxMarks = list6Exm4tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tminMarks = list6Exm4tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tscore = list6Exm4tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 7){
							list7Exm4tmaxMarks = list7Exm4tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tminMarks = list7Exm4tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tscore = list7Exm4tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 8){
							list8Exm4tmaxMarks = list8Exm4tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tminMarks = list8Exm4tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tscore = list8Exm4tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 9){
							list9Exm4tmaxMarks = list9Exm4tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tminMarks = list9Exm4tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tscore = list9Exm4tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 10){
							list10Exm4tmaxMarks = list10Exm4tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tminMarks = list10Exm4tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tscore = list10Exm4tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}

						// Adds test 10's weighted score. The text field below is refreshed to
						// match.
						crv.setExm4Scr(crv.getExm4Scr().add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
						crv.setExm4Score(crv.getExm4Scr().toString());
					}
					// Regrade after test 10, the last of the test components.
					if (crv.getExm4Scr().compareTo(BigDecimal.ZERO) > 0)
						crv.setExm4Grades(marksGradeService.applyMarksGrade(
									crv.getExm4Scr(),
									crv.getExm4MaxMarks(),
									marksGradeService.getMarksGrades(
											crv.getSubjectId(),
											BigDecimal.ZERO, true), 1)
									.getName());

				}

				// Term 1 block. The term components follow the same rules as the tests, with their
				// own weights. For example, 60 % gives 0.60, so max 100 adds 60.00.
				if (exmConf.getExam4Term1Percent() > 0){
					// A null Tr1MaxMarks adds nothing to the row max.
					if (crv.getTr1MaxMarks() != null)
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(BigDecimal.ZERO));
					
					// Term 1 min marks are weighted by the same factor as its max.
					if (crv.getTr1MinMarks() != null)
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(BigDecimal.ZERO));
					
					// With a positive score, 72 at 60 % adds 43.20 to the row score and to the
					// chosen list's score total.
					if (crv.getTr1Scr() != null && crv.getTr1Scr().compareTo(BigDecimal.ZERO) > 0){
						// Tr1MaxMarks and Tr1MinMarks must be non-null whenever Tr1Scr is
						// positive.
						if (examlistNo == 1){
							list1Exm4tmaxMarks = list1Exm4tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tminMarks = list1Exm4tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tscore = list1Exm4tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 2){
							list2Exm4tmaxMarks = list2Exm4tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tminMarks = list2Exm4tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tscore = list2Exm4tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
				
						}
						if (examlistNo == 3){
							list3Exm4tmaxMarks = list3Exm4tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tminMarks = list3Exm4tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tscore = list3Exm4tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 4){
							list4Exm4tmaxMarks = list4Exm4tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tminMarks = list4Exm4tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tscore = list4Exm4tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 5){
							list5Exm4tmaxMarks = list5Exm4tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tminMarks = list5Exm4tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tscore = list5Exm4tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 6){
							list6Exm4tmaxMarks = list6Exm4tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tminMarks = list6Exm4tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tscore = list6Exm4tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 7){
							list7Exm4tmaxMarks = list7Exm4tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tminMarks = list7Exm4tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tscore = list7Exm4tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 8){
							list8Exm4tmaxMarks = list8Exm4tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tminMarks = list8Exm4tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tscore = list8Exm4tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 9){
							list9Exm4tmaxMarks = list9Exm4tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tminMarks = list9Exm4tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tscore = list9Exm4tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 10){
							list10Exm4tmaxMarks = list10Exm4tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tminMarks = list10Exm4tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tscore = list10Exm4tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}

						// Running weighted score, now including term 1.
						crv.setExm4Scr(crv.getExm4Scr().add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
						crv.setExm4Score(crv.getExm4Scr().toString());
					}
					// Regrade after term 1.
					if (crv.getExm4Scr().compareTo(BigDecimal.ZERO) > 0)
						crv.setExm4Grades(marksGradeService.applyMarksGrade(
									crv.getExm4Scr(),
									crv.getExm4MaxMarks(),
									marksGradeService.getMarksGrades(
											crv.getSubjectId(),
											BigDecimal.ZERO, true), 1)
									.getName());

				}

				// Term 2 block. A 35 % weight gives 0.35, so max 80 adds 28.00.
				if (exmConf.getExam4Term2Percent() > 0){
					if (crv.getTr2MaxMarks() != null)
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(BigDecimal.ZERO));
					
					// A null Tr2MinMarks leaves the row min unchanged.
					if (crv.getTr2MinMarks() != null)
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(BigDecimal.ZERO));
					
					// Only a present, positive term 2 score moves the score totals.
					if (crv.getTr2Scr() != null && crv.getTr2Scr().compareTo(BigDecimal.ZERO) > 0){
						// Tr2MaxMarks and Tr2MinMarks are read unchecked and must be present
						// whenever Tr2Scr is positive.
						if (examlistNo == 1){
							list1Exm4tmaxMarks = list1Exm4tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tminMarks = list1Exm4tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tscore = list1Exm4tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 2){
							list2Exm4tmaxMarks = list2Exm4tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tminMarks = list2Exm4tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tscore = list2Exm4tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
				
						}
						if (examlistNo == 3){
							list3Exm4tmaxMarks = list3Exm4tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tminMarks = list3Exm4tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tscore = list3Exm4tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 4){
							list4Exm4tmaxMarks = list4Exm4tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tminMarks = list4Exm4tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tscore = list4Exm4tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 5){
							list5Exm4tmaxMarks = list5Exm4tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tminMarks = list5Exm4tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tscore = list5Exm4tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 6){
							list6Exm4tmaxMarks = list6Exm4tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tminMarks = list6Exm4tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tscore = list6Exm4tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 7){
							list7Exm4tmaxMarks = list7Exm4tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tminMarks = list7Exm4tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tscore = list7Exm4tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 8){
							list8Exm4tmaxMarks = list8Exm4tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tminMarks = list8Exm4tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tscore = list8Exm4tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 9){
							list9Exm4tmaxMarks = list9Exm4tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tminMarks = list9Exm4tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tscore = list9Exm4tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 10){
							list10Exm4tmaxMarks = list10Exm4tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tminMarks = list10Exm4tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tscore = list10Exm4tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}

						// Adds the weighted term 2 score to the row.
						crv.setExm4Scr(crv.getExm4Scr().add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
						crv.setExm4Score(crv.getExm4Scr().toString());
					}
					// Regrade after term 2.
					if (crv.getExm4Scr().compareTo(BigDecimal.ZERO) > 0)
						crv.setExm4Grades(marksGradeService.applyMarksGrade(
									crv.getExm4Scr(),
									crv.getExm4MaxMarks(),
									marksGradeService.getMarksGrades(
											crv.getSubjectId(),
											BigDecimal.ZERO, true), 1)
									.getName());

				}

				// Term 3 block. A 45 % weight gives 0.45, so max 100 adds 45.00.
				if (exmConf.getExam4Term3Percent() > 0){
					if (crv.getTr3MaxMarks() != null)
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(BigDecimal.ZERO));
					
					// Term 3 min marks are weighted by the same 0.45.
					if (crv.getTr3MinMarks() != null)
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(BigDecimal.ZERO));
					
					// With a positive score, 88 at 45 % adds 39.60.
					if (crv.getTr3Scr() != null && crv.getTr3Scr().compareTo(BigDecimal.ZERO) > 0){
						// Tr3MaxMarks and Tr3MinMarks must be set whenever Tr3Scr is positive.
						if (examlistNo == 1){
							list1Exm4tmaxMarks = list1Exm4tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tminMarks = list1Exm4tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tscore = list1Exm4tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 2){
							list2Exm4tmaxMarks = list2Exm4tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tminMarks = list2Exm4tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tscore = list2Exm4tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
				
						}
						if (examlistNo == 3){
							list3Exm4tmaxMarks = list3Exm4tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tminMarks = list3Exm4tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tscore = list3Exm4tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 4){
							list4Exm4tmaxMarks = list4Exm4tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tminMarks = list4Exm4tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tscore = list4Exm4tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 5){
							list5Exm4tmaxMarks = list5Exm4tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tminMarks = list5Exm4tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tscore = list5Exm4tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 6){
							list6Exm4tmaxMarks = list6Exm4tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tminMarks = list6Exm4tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tscore = list6Exm4tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 7){
							list7Exm4tmaxMarks = list7Exm4tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tminMarks = list7Exm4tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tscore = list7Exm4tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 8){
							list8Exm4tmaxMarks = list8Exm4tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tminMarks = list8Exm4tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tscore = list8Exm4tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 9){
							list9Exm4tmaxMarks = list9Exm4tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tminMarks = list9Exm4tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tscore = list9Exm4tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 10){
							list10Exm4tmaxMarks = list10Exm4tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tminMarks = list10Exm4tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tscore = list10Exm4tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}

						// Row score now includes term 3's weighted score.
						crv.setExm4Scr(crv.getExm4Scr().add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
						crv.setExm4Score(crv.getExm4Scr().toString());
					}
					// Regrade after term 3.
					if (crv.getExm4Scr().compareTo(BigDecimal.ZERO) > 0)
						crv.setExm4Grades(marksGradeService.applyMarksGrade(
									crv.getExm4Scr(),
									crv.getExm4MaxMarks(),
									marksGradeService.getMarksGrades(
											crv.getSubjectId(),
											BigDecimal.ZERO, true), 1)
									.getName());

				}

				// Term 4, the last component. A 70 % weight gives 0.70, so max 50 adds 35.00.
				if (exmConf.getExam4Term4Percent() > 0){
					
					// A null Tr4MaxMarks adds nothing to the row max.
					if (crv.getTr4MaxMarks() != null)
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(BigDecimal.ZERO));
					
					// A null Tr4MinMarks adds nothing to the row min.
					if (crv.getTr4MinMarks() != null)
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(BigDecimal.ZERO));
					
					// Only a present, positive term 4 score moves the score totals.
					if (crv.getTr4Scr() != null && crv.getTr4Scr().compareTo(BigDecimal.ZERO) > 0){
						// Tr4MaxMarks and Tr4MinMarks are read unchecked and must be present
						// whenever Tr4Scr is positive.
						if (examlistNo == 1){
							list1Exm4tmaxMarks = list1Exm4tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tminMarks = list1Exm4tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tscore = list1Exm4tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 2){
							list2Exm4tmaxMarks = list2Exm4tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tminMarks = list2Exm4tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tscore = list2Exm4tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
				
						}
						if (examlistNo == 3){
							list3Exm4tmaxMarks = list3Exm4tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tminMarks = list3Exm4tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tscore = list3Exm4tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 4){
							list4Exm4tmaxMarks = list4Exm4tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tminMarks = list4Exm4tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tscore = list4Exm4tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 5){
							list5Exm4tmaxMarks = list5Exm4tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tminMarks = list5Exm4tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tscore = list5Exm4tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 6){
							list6Exm4tmaxMarks = list6Exm4tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tminMarks = list6Exm4tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tscore = list6Exm4tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 7){
							list7Exm4tmaxMarks = list7Exm4tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tminMarks = list7Exm4tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tscore = list7Exm4tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 8){
							list8Exm4tmaxMarks = list8Exm4tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tminMarks = list8Exm4tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tscore = list8Exm4tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 9){
							list9Exm4tmaxMarks = list9Exm4tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tminMarks = list9Exm4tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tscore = list9Exm4tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 10){
							list10Exm4tmaxMarks = list10Exm4tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tminMarks = list10Exm4tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tscore = list10Exm4tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}

						// Final addition to the row score. After this line Exm4Scr holds the
						// weighted sum of every enabled component that had a positive score.
						crv.setExm4Scr(crv.getExm4Scr().add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
						crv.setExm4Score(crv.getExm4Scr().toString());
					}
					// If term 4 is enabled, this is the last regrade and it uses the complete
					// totals. Otherwise the grade from the last enabled block stands.
					if (crv.getExm4Scr().compareTo(BigDecimal.ZERO) > 0)
						crv.setExm4Grades(marksGradeService.applyMarksGrade(
									crv.getExm4Scr(),
									crv.getExm4MaxMarks(),
									marksGradeService.getMarksGrades(
											crv.getSubjectId(),
											BigDecimal.ZERO, true), 1)
									.getName());

				}
				
				// The percent is computed once, after all components, and only when the total
				// score is positive. Rows with no positive score keep their earlier percent.
				if (crv.getExm4Scr().compareTo(BigDecimal.ZERO) > 0){
					// Score over max, times 100, at scale 2 with HALF_UP. For example, 61.45 /
					// 80.00 × 100 = 76.8125, stored as 76.81.
					crv.setExm4Percent(crv.getExm4Scr().multiply(new BigDecimal(100)).divide(crv.getExm4MaxMarks(), 2, RoundingMode.HALF_UP));
					
				}
	}
		}
	}
