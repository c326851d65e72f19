package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.ConsolidatedReportCardVariables;
import com.sysabex.sisadmin.entity.SubjectMarks;
import java.math.BigDecimal;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session scope gives each user session one instance, and so one set of running totals. The totals
 * below keep adding across every call in that session, starting from zero when the bean is
 * created.
 */
@Component("consolidatedReportCardBean")
@Scope("session")
public class ConsolidatedReportCardBean extends StudentBean {

	// Running totals per test (1..10), accumulated across all subjects
	private BigDecimal list1Ts1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list1Ts1tminMarks = BigDecimal.ZERO;
	private BigDecimal list1Ts1tscore = BigDecimal.ZERO;
	private BigDecimal list1Ts2tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list1Ts2tminMarks = BigDecimal.ZERO;
	private BigDecimal list1Ts2tscore = BigDecimal.ZERO;
	private BigDecimal list1Ts3tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list1Ts3tminMarks = BigDecimal.ZERO;
	private BigDecimal list1Ts3tscore = BigDecimal.ZERO;
	private BigDecimal list1Ts4tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list1Ts4tminMarks = BigDecimal.ZERO;
	private BigDecimal list1Ts4tscore = BigDecimal.ZERO;
	private BigDecimal list1Ts5tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list1Ts5tminMarks = BigDecimal.ZERO;
	private BigDecimal list1Ts5tscore = BigDecimal.ZERO;
	private BigDecimal list1Ts6tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list1Ts6tminMarks = BigDecimal.ZERO;
	private BigDecimal list1Ts6tscore = BigDecimal.ZERO;
	private BigDecimal list1Ts7tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list1Ts7tminMarks = BigDecimal.ZERO;
	private BigDecimal list1Ts7tscore = BigDecimal.ZERO;
	private BigDecimal list1Ts8tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list1Ts8tminMarks = BigDecimal.ZERO;
	private BigDecimal list1Ts8tscore = BigDecimal.ZERO;
	private BigDecimal list1Ts9tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list1Ts9tminMarks = BigDecimal.ZERO;
	private BigDecimal list1Ts9tscore = BigDecimal.ZERO;
	private BigDecimal list1Ts10tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list1Ts10tminMarks = BigDecimal.ZERO;
	private BigDecimal list1Ts10tscore = BigDecimal.ZERO;
	
	/**
	 * Copies one test's marks, score, grade and indicator into the report card
	 * variables and adds positive scores to that test's running totals.
	 * A score of -1 is shown as absent ("AB").
	 */
	public void fetchTestSRV(SubjectMarks subMarks, ConsolidatedReportCardVariables srv, int exam){

		// Each exam number from 1 to 10 writes only its own TsN fields and list1TsN totals. Any
		// other value leaves srv and the totals unchanged. All ten blocks follow the same rules,
		// so a change to one needs the same change in the rest.
		if(exam == 1){
			// Missing max or min marks are shown as zero on the card. This zero default does not
			// feed the totals further down.
			if(subMarks.getMaxMarks() != null){
				srv.setTs1MaxMarks(subMarks.getMaxMarks());
			} else {
				srv.setTs1MaxMarks(BigDecimal.ZERO);;
			}

			if(subMarks.getMinMarks() != null){
				srv.setTs1MinMarks(subMarks.getMinMarks());
			} else {
				srv.setTs1MinMarks(BigDecimal.ZERO);;
			}

			// Positive scores are shown and counted, -1 is shown as "AB", zero and any other
			// negative value are shown as "0", and a missing score is shown as blank. Only
			// positive scores change the totals, so an absent or zero subject drops out of the
			// max, min and score sums alike. For example, subjects scored 40 of 100 (min 35) and 0
			// of 50 (min 20) give tmaxMarks 100, tminMarks 35 and tscore 40.
			if(subMarks.getScore() != null){
				if(subMarks.getScore().compareTo(BigDecimal.ZERO) > 0){
					// A positive score requires non-null max and min marks on subMarks, because
					// they are added here directly rather than through the zero defaults applied
					// above.
					list1Ts1tmaxMarks = list1Ts1tmaxMarks.add(subMarks.getMaxMarks());
					list1Ts1tminMarks = list1Ts1tminMarks.add(subMarks.getMinMarks());

					list1Ts1tscore = list1Ts1tscore.add(subMarks.getScore());
					// Ts1Scr is set only on this branch. For absent, zero or missing scores, srv
					// keeps whatever Ts1Scr it already held.
					srv.setTs1Scr(subMarks.getScore());
					srv.setTs1Score(subMarks.getScore().toString());
				} else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs1Score("AB");
				} else {
					srv.setTs1Score("0");
				}
			} else {
				srv.setTs1Score("");
			}

			// A stored grade takes precedence even when the score is -1. "AB" is used as the grade
			// only when no grade exists and the score marks the student absent.
			if(subMarks.getMarkGrade() != null){
				srv.setTs1Grades(subMarks.getMarkGrade().getGradeName());
				srv.setTs1GradeDescription(subMarks.getMarkGrade().getDescription());
			} else {
				// The null check comes first, so a missing score falls through to blank grade
				// fields instead of being compared.
				if(subMarks.getScore() != null && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs1Grades("AB");
					srv.setTs1GradeDescription("");
				} else {
					srv.setTs1Grades("");
					srv.setTs1GradeDescription("");
				}
			}

			// A missing indicator is written as an empty string, the same way a missing score or
			// grade is shown.
			if(subMarks.getIndicator() != null){
				srv.setTs1Indicator(subMarks.getIndicator().getName());
			} else {
				srv.setTs1Indicator("");
			}
		}

		// Same rules as exam 1, writing the Ts2 fields and the list1Ts2 totals.
		if(exam == 2){

			if(subMarks.getMaxMarks() != null){
				srv.setTs2MaxMarks(subMarks.getMaxMarks());
			} else {
				srv.setTs2MaxMarks(BigDecimal.ZERO);;
			}

			if(subMarks.getMinMarks() != null){
				srv.setTs2MinMarks(subMarks.getMinMarks());
			} else {
				srv.setTs2MinMarks(BigDecimal.ZERO);
			}

			if(subMarks.getScore() != null){
				if(subMarks.getScore().compareTo(BigDecimal.ZERO) > 0){
					list1Ts2tmaxMarks = list1Ts2tmaxMarks.add(subMarks.getMaxMarks());
					list1Ts2tminMarks = list1Ts2tminMarks.add(subMarks.getMinMarks());

					list1Ts2tscore = list1Ts2tscore.add(subMarks.getScore());
					srv.setTs2Scr(subMarks.getScore());
					srv.setTs2Score(subMarks.getScore().toString());
				} else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs2Score("AB");
				} else {
					srv.setTs2Score("0");
				}
			} else {
				srv.setTs2Score("");
			}

			if(subMarks.getMarkGrade() != null){
				srv.setTs2Grades(subMarks.getMarkGrade().getGradeName());
				srv.setTs2GradeDescription(subMarks.getMarkGrade().getDescription());
			} else {
				if(subMarks.getScore() != null && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs2Grades("AB");
					srv.setTs2GradeDescription("");
				} else {
					srv.setTs2Grades("");
					srv.setTs2GradeDescription("");
				}
			}

			if(subMarks.getIndicator() != null){
				srv.setTs2Indicator(subMarks.getIndicator().getName());
			} else {
				srv.setTs2Indicator("");
			}
		}

		// Same rules as exam 1, writing the Ts3 fields and the list1Ts3 totals.
		if(exam == 3){

			if(subMarks.getMaxMarks() != null){
				srv.setTs3MaxMarks(subMarks.getMaxMarks());
			} else {
				srv.setTs3MaxMarks(BigDecimal.ZERO);;
			}

			if(subMarks.getMinMarks() != null){
				srv.setTs3MinMarks(subMarks.getMinMarks());
			} else {
				srv.setTs3MinMarks(BigDecimal.ZERO);;
			}

			if(subMarks.getScore() != null){
				if(subMarks.getScore().compareTo(BigDecimal.ZERO) > 0){
					list1Ts3tmaxMarks = list1Ts3tmaxMarks.add(subMarks.getMaxMarks());
					list1Ts3tminMarks = list1Ts3tminMarks.add(subMarks.getMinMarks());

					list1Ts3tscore = list1Ts3tscore.add(subMarks.getScore());
					srv.setTs3Scr(subMarks.getScore());
					srv.setTs3Score(subMarks.getScore().toString());
				} else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs3Score("AB");
				} else {
					srv.setTs3Score("0");
				}
			} else {
				srv.setTs3Score("");
			}

			if(subMarks.getMarkGrade() != null){
				srv.setTs3Grades(subMarks.getMarkGrade().getGradeName());
				srv.setTs3GradeDescription(subMarks.getMarkGrade().getDescription());
			} else {
				if(subMarks.getScore() != null && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs3Grades("AB");
					srv.setTs3GradeDescription("");
				} else {
					srv.setTs3Grades("");
					srv.setTs3GradeDescription("");
				}
			}

			if(subMarks.getIndicator() != null){
				srv.setTs3Indicator(subMarks.getIndicator().getName());
			} else {
				srv.setTs3Indicator("");
			}

		}

		// Same rules as exam 1, writing the Ts4 fields and the list1Ts4 totals.
		if(exam == 4){
			if(subMarks.getMaxMarks() != null){
				srv.setTs4MaxMarks(subMarks.getMaxMarks());
			} else {
				srv.setTs4MaxMarks(BigDecimal.ZERO);
			}

			if(subMarks.getMinMarks() != null){
				srv.setTs4MinMarks(subMarks.getMinMarks());
			} else {
				srv.setTs4MinMarks(BigDecimal.ZERO);
			}

			if(subMarks.getScore() != null){
				if(subMarks.getScore().compareTo(BigDecimal.ZERO) > 0){
					list1Ts4tmaxMarks = list1Ts4tmaxMarks.add(subMarks.getMaxMarks());
					list1Ts4tminMarks = list1Ts4tminMarks.add(subMarks.getMinMarks());

					list1Ts4tscore = list1Ts4tscore.add(subMarks.getScore());
					srv.setTs4Scr(subMarks.getScore());
					srv.setTs4Score(subMarks.getScore().toString());
				} else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs4Score("AB");
				} else {
					srv.setTs4Score("0");
				}
			} else {
				srv.setTs4Score("");
			}

			if(subMarks.getMarkGrade() != null){
				srv.setTs4Grades(subMarks.getMarkGrade().getGradeName());
				srv.setTs4GradeDescription(subMarks.getMarkGrade().getDescription());
			} else {
				if(subMarks.getScore() != null && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs4Grades("AB");
					srv.setTs4GradeDescription("");
				} else {
					srv.setTs4Grades("");
					srv.setTs4GradeDescription("");
				}
			}

			if(subMarks.getIndicator() != null){
				srv.setTs4Indicator(subMarks.getIndicator().getName());
			} else {
				srv.setTs4Indicator("");
			}

		}

		// Same rules as exam 1, writing the Ts5 fields and the list1Ts5 totals.
		if(exam == 5){
			if(subMarks.getMaxMarks() != null){
				srv.setTs5MaxMarks(subMarks.getMaxMarks());
			} else {
				srv.setTs5MaxMarks(BigDecimal.ZERO);;
			}

			if(subMarks.getMinMarks() != null){
				srv.setTs5MinMarks(subMarks.getMinMarks());
			} else {
				srv.setTs5MinMarks(BigDecimal.ZERO);;
			}

			if(subMarks.getScore() != null){
				if(subMarks.getScore().compareTo(BigDecimal.ZERO) > 0){
					list1Ts5tmaxMarks = list1Ts5tmaxMarks.add(subMarks.getMaxMarks());
					list1Ts5tminMarks = list1Ts5tminMarks.add(subMarks.getMinMarks());

					list1Ts5tscore = list1Ts5tscore.add(subMarks.getScore());
					srv.setTs5Scr(subMarks.getScore());
					srv.setTs5Score(subMarks.getScore().toString());
				} else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs5Score("AB");
				} else {
					srv.setTs5Score("0");
				}
			} else {
				srv.setTs5Score("");
			}

			if(subMarks.getMarkGrade() != null){
				srv.setTs5Grades(subMarks.getMarkGrade().getGradeName());
				srv.setTs5GradeDescription(subMarks.getMarkGrade().getDescription());
			} else {
				if(subMarks.getScore() != null && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs5Grades("AB");
					srv.setTs5GradeDescription("");
				} else {
					srv.setTs5Grades("");
					srv.setTs5GradeDescription("");
				}
			}


			if(subMarks.getIndicator() != null){
				srv.setTs5Indicator(subMarks.getIndicator().getName());
			} else {
				srv.setTs5Indicator("");
			}

		}

		// Same rules as exam 1, writing the Ts6 fields and the list1Ts6 totals.
		if(exam == 6){
			if(subMarks.getMaxMarks() != null){
				srv.setTs6MaxMarks(subMarks.getMaxMarks());
			} else {
				srv.setTs6MaxMarks(BigDecimal.ZERO);
			}

			if(subMarks.getMinMarks() != null){
				srv.setTs6MinMarks(subMarks.getMinMarks());
			} else {
				srv.setTs6MinMarks(BigDecimal.ZERO);;
			}

			if(subMarks.getScore() != null){
				if(subMarks.getScore().compareTo(BigDecimal.ZERO) > 0){
					list1Ts6tmaxMarks = list1Ts6tmaxMarks.add(subMarks.getMaxMarks());
					list1Ts6tminMarks = list1Ts6tminMarks.add(subMarks.getMinMarks());

					list1Ts6tscore = list1Ts6tscore.add(subMarks.getScore());
					srv.setTs6Scr(subMarks.getScore());
					srv.setTs6Score(subMarks.getScore().toString());
				} else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs6Score("AB");
				} else {
					srv.setTs6Score("0");
				}
			} else {
				srv.setTs6Score("");
			}

			if(subMarks.getMarkGrade() != null){
				srv.setTs6Grades(subMarks.getMarkGrade().getGradeName());
				srv.setTs6GradeDescription(subMarks.getMarkGrade().getDescription());
			} else {
				if(subMarks.getScore() != null && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs6Grades("AB");
					srv.setTs6GradeDescription("");
				} else {
					srv.setTs6Grades("");
					srv.setTs6GradeDescription("");
				}
			}

			if(subMarks.getIndicator() != null){
				srv.setTs6Indicator(subMarks.getIndicator().getName());
			} else {
				srv.setTs6Indicator("");
			}
		}

		// Same rules as exam 1, writing the Ts7 fields and the list1Ts7 totals.
		if(exam == 7){
			if(subMarks.getMaxMarks() != null){
				srv.setTs7MaxMarks(subMarks.getMaxMarks());
			} else {
				srv.setTs7MaxMarks(BigDecimal.ZERO);;
			}

			if(subMarks.getMinMarks() != null){
				srv.setTs7MinMarks(subMarks.getMinMarks());
			} else {
				srv.setTs7MinMarks(BigDecimal.ZERO);;
			}

			if(subMarks.getScore() != null){
				if(subMarks.getScore().compareTo(BigDecimal.ZERO) > 0){
					list1Ts7tmaxMarks = list1Ts7tmaxMarks.add(subMarks.getMaxMarks());
					list1Ts7tminMarks = list1Ts7tminMarks.add(subMarks.getMinMarks());

					list1Ts7tscore = list1Ts7tscore.add(subMarks.getScore());
					srv.setTs7Scr(subMarks.getScore());
					srv.setTs7Score(subMarks.getScore().toString());
				} else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs7Score("AB");
				} else {
					srv.setTs7Score("0");
				}
			} else {
				srv.setTs7Score("");
			}

			if(subMarks.getMarkGrade() != null){
				srv.setTs7Grades(subMarks.getMarkGrade().getGradeName());
				srv.setTs7GradeDescription(subMarks.getMarkGrade().getDescription());
			} else {
				if(subMarks.getScore() != null && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs7Grades("AB");
					srv.setTs7GradeDescription("");
				} else {
					srv.setTs7Grades("");
					srv.setTs7GradeDescription("");
				}
			}

			if(subMarks.getIndicator() != null){
				srv.setTs7Indicator(subMarks.getIndicator().getName());
			} else {
				srv.setTs7Indicator("");
			}
		}

		// Same rules as exam 1, writing the Ts8 fields and the list1Ts8 totals.
		if(exam == 8){

			if(subMarks.getMaxMarks() != null){
				srv.setTs8MaxMarks(subMarks.getMaxMarks());
			} else {
				srv.setTs8MaxMarks(BigDecimal.ZERO);;
			}

			if(subMarks.getMinMarks() != null){
				srv.setTs8MinMarks(subMarks.getMinMarks());
			} else {
				srv.setTs8MinMarks(BigDecimal.ZERO);;
			}

			if(subMarks.getScore() != null){
				if(subMarks.getScore().compareTo(BigDecimal.ZERO) > 0){
					list1Ts8tmaxMarks = list1Ts8tmaxMarks.add(subMarks.getMaxMarks());
					list1Ts8tminMarks = list1Ts8tminMarks.add(subMarks.getMinMarks());

					list1Ts8tscore = list1Ts8tscore.add(subMarks.getScore());
					srv.setTs8Scr(subMarks.getScore());
					srv.setTs8Score(subMarks.getScore().toString());
				} else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs8Score("AB");
				} else {
					srv.setTs8Score("0");
				}
			} else {
				srv.setTs8Score("");
			}

			if(subMarks.getMarkGrade() != null){
				srv.setTs8Grades(subMarks.getMarkGrade().getGradeName());
				srv.setTs8GradeDescription(subMarks.getMarkGrade().getDescription());
			} else {
				if(subMarks.getScore() != null && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs8Grades("AB");
					srv.setTs8GradeDescription("");
				} else {
					srv.setTs8Grades("");
					srv.setTs8GradeDescription("");
				}
			}

			if(subMarks.getIndicator() != null){
				srv.setTs8Indicator(subMarks.getIndicator().getName());
			} else {
				srv.setTs8Indicator("");
			}
		}

		// Same rules as exam 1, writing the Ts9 fields and the list1Ts9 totals.
		if(exam == 9){
			if(subMarks.getMaxMarks() != null){
				srv.setTs9MaxMarks(subMarks.getMaxMarks());
			} else {
				srv.setTs9MaxMarks(BigDecimal.ZERO);;
			}

			if(subMarks.getMinMarks() != null){
				srv.setTs9MinMarks(subMarks.getMinMarks());
			} else {
				srv.setTs9MinMarks(BigDecimal.ZERO);;
			}

			if(subMarks.getScore() != null){
				if(subMarks.getScore().compareTo(BigDecimal.ZERO) > 0){
					list1Ts9tmaxMarks = list1Ts9tmaxMarks.add(subMarks.getMaxMarks());
					list1Ts9tminMarks = list1Ts9tminMarks.add(subMarks.getMinMarks());

					list1Ts9tscore = list1Ts9tscore.add(subMarks.getScore());
					srv.setTs9Scr(subMarks.getScore());
					srv.setTs9Score(subMarks.getScore().toString());
				} else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs9Score("AB");
				} else {
					srv.setTs9Score("0");
				}
			} else {
				srv.setTs9Score("");
			}

			if(subMarks.getMarkGrade() != null){
				srv.setTs9Grades(subMarks.getMarkGrade().getGradeName());
				srv.setTs9GradeDescription(subMarks.getMarkGrade().getDescription());
			} else {
				if(subMarks.getScore() != null && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs9Grades("AB");
					srv.setTs9GradeDescription("");
				} else {
					srv.setTs9Grades("");
					srv.setTs9GradeDescription("");
				}
			}

			if(subMarks.getIndicator() != null){
				srv.setTs9Indicator(subMarks.getIndicator().getName());
			} else {
				srv.setTs9Indicator("");
			}
		}

		// Exam 10 is the highest number handled, matching the ten sets of running totals declared
		// above.
		if(exam == 10){

			if(subMarks.getMaxMarks() != null){
				srv.setTs10MaxMarks(subMarks.getMaxMarks());
			} else {
				srv.setTs10MaxMarks(BigDecimal.ZERO);;
			}

			if(subMarks.getMinMarks() != null){
				srv.setTs10MinMarks(subMarks.getMinMarks());
			} else {
				srv.setTs10MinMarks(BigDecimal.ZERO);;
			}

			if(subMarks.getScore() != null){
				if(subMarks.getScore().compareTo(BigDecimal.ZERO) > 0){
					list1Ts10tmaxMarks = list1Ts10tmaxMarks.add(subMarks.getMaxMarks());
					list1Ts10tminMarks = list1Ts10tminMarks.add(subMarks.getMinMarks());

					list1Ts10tscore = list1Ts10tscore.add(subMarks.getScore());
					srv.setTs10Scr(subMarks.getScore());
					srv.setTs10Score(subMarks.getScore().toString());
				} else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs10Score("AB");
				} else {
					srv.setTs10Score("0");
				}
			} else {
				srv.setTs10Score("");
			}

			if(subMarks.getMarkGrade() != null){
				srv.setTs10Grades(subMarks.getMarkGrade().getGradeName());
				srv.setTs10GradeDescription(subMarks.getMarkGrade().getDescription());
			} else {
				if(subMarks.getScore() != null && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs10Grades("AB");
					srv.setTs10GradeDescription("");
				} else {
					srv.setTs10Grades("");
					srv.setTs10GradeDescription("");
				}
			}

			if(subMarks.getIndicator() != null){
				srv.setTs10Indicator(subMarks.getIndicator().getName());
			} else {
				srv.setTs10Indicator("");
			}
		}
	}
}
