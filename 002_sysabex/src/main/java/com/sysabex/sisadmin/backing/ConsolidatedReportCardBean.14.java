package com.sysabex.sisadmin.backing;
import com.sysabex.sisadmin.entity.ConsolidatedReportCardVariables;
import com.sysabex.sisadmin.entity.ExamConfiguration;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Subject;
import com.sysabex.sisadmin.entity.SubjectMarks;
import java.math.BigDecimal;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("consolidatedReportCardBean")
@Scope(value = "session")
public class ConsolidatedReportCardBean extends StudentBean {

	// list-1 max marks, min marks, scores 

	private BigDecimal list1Tr1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list1Tr1tminMarks = BigDecimal.ZERO;
	private BigDecimal list1Tr1tscore = BigDecimal.ZERO;

	private BigDecimal list1Tr2tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list1Tr2tminMarks = BigDecimal.ZERO;
	private BigDecimal list1Tr2tscore = BigDecimal.ZERO;

	private BigDecimal list1Tr3tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list1Tr3tminMarks = BigDecimal.ZERO;
	private BigDecimal list1Tr3tscore = BigDecimal.ZERO;

	private BigDecimal list1Tr4tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list1Tr4tminMarks = BigDecimal.ZERO;
	private BigDecimal list1Tr4tscore = BigDecimal.ZERO;

	private BigDecimal list1Tr5tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list1Tr5tminMarks = BigDecimal.ZERO;
	private BigDecimal list1Tr5tscore = BigDecimal.ZERO;

	
	/**
	 * Builds one report row for a subject. It reads up to termNo term marks and up to testNo test
	 * marks for the student in the current school profile.
	 */
	public ConsolidatedReportCardVariables fetchSubjectMarksVar(Subject sub, Student student, ExamConfiguration exmConf) {
		int i;
		boolean markspresent=false;
		SubjectMarks subMarks = new SubjectMarks();
		ConsolidatedReportCardVariables srv = new ConsolidatedReportCardVariables();
		srv.setSubjectId(sub.getId());
		srv.setSubject(sub.getName());
		// A null subject name is not copied, so srv keeps whatever value it was created with.
		if (sub.getSubjectName() != null) {
			srv.setSubjectName(sub.getSubjectName());
		}
		
		// Fixed bound of 10. Term marks past term 5 are fetched but ignored, and test numbers
		// above 10 are never read.
		for (i = 1; i <= 10; i++) {
			// term marks
			if (i <= exmConf.getTermNo())  {
				// Term 0 and test 0 act as a selector. A term number with test 0 fetches the
				// term's own marks. Term 0 with a test number fetches that test's marks.
				subMarks = subjectMarksJpa.findMarksBySubjectTermTestSub(sub, i, 0, student, profileService.getSchool().getProfile());
				if (subMarks != null){
					// Only terms 1 to 5 have fields on srv. A mark found for a later term does not
					// count toward markspresent.
					if (i<=5) {
						markspresent=true;
						fetchTermSRV(subMarks, srv, i);
					}
				}
			}
			
			// test marks
			if (i <= exmConf.getTestNo()) {
				subMarks = subjectMarksJpa.findMarksBySubjectTermTestSub(sub, 0, i, student, profileService.getSchool().getProfile());
				if (subMarks != null){
					markspresent=true;
					fetchTestSRV(subMarks, srv, i);
				}		
			}
		}
		// Returns null when no term 1–5 or test mark exists for this subject and student, so
		// callers must handle a missing row.
		if ((srv != null) && (markspresent == true)){
			return srv;
		} else {
			return null;
		}
	}

	/**
	 * Copies one term's marks onto srv and updates the matching list1 totals. Any i outside 1 to 5
	 * leaves srv unchanged.
	 */
	public void fetchTermSRV(SubjectMarks subMarks, ConsolidatedReportCardVariables srv, int i) {
		if (i == 1) {
			// term 1
			if (subMarks.getMaxMarks() != null) {
				srv.setTr1MaxMarks(subMarks.getMaxMarks());
			} else {
				srv.setTr1MaxMarks(BigDecimal.ZERO);
			}
			if (subMarks.getMinMarks() != null) {
				srv.setTr1MinMarks(subMarks.getMinMarks());
			} else {
				srv.setTr1MinMarks(BigDecimal.ZERO);
			}
			if (subMarks.getScore() != null) {
				// Scores are encoded. A positive value is a real mark. -1 shows as "AB". Zero or
				// any other negative shows as "0". Null shows as blank. Only a positive score adds
				// to the term totals, so an absent student does not add to the max or min sums.
				if (subMarks.getScore().compareTo(BigDecimal.ZERO) > 0) { // valid score
					// Example: a score of 45 with max 50 and min 17 adds 50, 17 and 45 to the
					// three term 1 totals.
					list1Tr1tmaxMarks = list1Tr1tmaxMarks.add(subMarks.getMaxMarks());
					list1Tr1tminMarks = list1Tr1tminMarks.add(subMarks.getMinMarks());
					list1Tr1tscore = list1Tr1tscore.add(subMarks.getScore());
					srv.setTr1Scr(subMarks.getScore());
					srv.setTr1Score(subMarks.getScore().toString());
				} else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) { // AB
					srv.setTr1Score("AB");
				} else {
					srv.setTr1Score("0");
				}
			} else {
				srv.setTr1Score("");
			}
			// A stored grade wins. With no grade, an absent score (-1) still shows "AB" so the
			// grade column matches the score column.
			if (subMarks.getMarkGrade() != null) {
				srv.setTr1Grades(subMarks.getMarkGrade().getGradeName());
				srv.setTr1GradeDescription(subMarks.getMarkGrade().getDescription());
			} else if ((subMarks.getScore() != null) && (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0)) {
				srv.setTr1Grades("AB");
				srv.setTr1GradeDescription("");
			} else {
				srv.setTr1Grades("");
				srv.setTr1GradeDescription("");
			}
			if (subMarks.getIndicator() != null) {
				srv.setTr1Indicator(subMarks.getIndicator().getName());
			} else {
				srv.setTr1Indicator("");
			}
		}
		if (i == 2) {
			// term 2
			if (subMarks.getMaxMarks() != null) {
				srv.setTr2MaxMarks(subMarks.getMaxMarks());
			} else {
				srv.setTr2MaxMarks(BigDecimal.ZERO);
			}
			if (subMarks.getMinMarks() != null) {
				srv.setTr2MinMarks(subMarks.getMinMarks());
			} else {
				srv.setTr2MinMarks(BigDecimal.ZERO);
			}
			if (subMarks.getScore() != null) {
				if (subMarks.getScore().compareTo(BigDecimal.ZERO) > 0) { // valid score
					list1Tr2tmaxMarks = list1Tr2tmaxMarks.add(subMarks.getMaxMarks());
					list1Tr2tminMarks = list1Tr2tminMarks.add(subMarks.getMinMarks());
					list1Tr2tscore = list1Tr2tscore.add(subMarks.getScore());
					srv.setTr2Scr(subMarks.getScore());
					srv.setTr2Score(subMarks.getScore().toString());
				} else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) { // AB
					srv.setTr2Score("AB");
				} else {
					srv.setTr2Score("0");
				}
			} else {
				srv.setTr2Score("");
			}
			if (subMarks.getMarkGrade() != null) {
				srv.setTr2Grades(subMarks.getMarkGrade().getGradeName());
				srv.setTr2GradeDescription(subMarks.getMarkGrade().getDescription());
			} else if ((subMarks.getScore() != null) && (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0)) {
				srv.setTr2Grades("AB");
				srv.setTr2GradeDescription("");
			} else {
				srv.setTr2Grades("");
				srv.setTr2GradeDescription("");
			}
			if (subMarks.getIndicator() != null) {
				srv.setTr2Indicator(subMarks.getIndicator().getName());
			} else {
				srv.setTr2Indicator("");
			}
		}
		if (i == 3) {
			// term 3
			if (subMarks.getMaxMarks() != null) {
				srv.setTr3MaxMarks(subMarks.getMaxMarks());
			} else {
				srv.setTr3MaxMarks(BigDecimal.ZERO);
			}
			if (subMarks.getMinMarks() != null) {
				srv.setTr3MinMarks(subMarks.getMinMarks());
			} else {
				srv.setTr3MinMarks(BigDecimal.ZERO);
			}
			if (subMarks.getScore() != null) {
				if (subMarks.getScore().compareTo(BigDecimal.ZERO) > 0) { // valid score
					list1Tr3tmaxMarks = list1Tr3tmaxMarks.add(subMarks.getMaxMarks());
					list1Tr3tminMarks = list1Tr3tminMarks.add(subMarks.getMinMarks());
					list1Tr3tscore = list1Tr3tscore.add(subMarks.getScore());					
					srv.setTr3Scr(subMarks.getScore());
					srv.setTr3Score(subMarks.getScore().toString());
				} else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) { // AB
					srv.setTr3Score("AB");
				} else {
					srv.setTr3Score("0");
				}
			} else {
				srv.setTr3Score("");
			}
			if (subMarks.getMarkGrade() != null) {
				srv.setTr3Grades(subMarks.getMarkGrade().getGradeName());
				srv.setTr3GradeDescription(subMarks.getMarkGrade().getDescription());
			} else if ((subMarks.getScore() != null) && (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0)) {
				srv.setTr3Grades("AB");
				srv.setTr3GradeDescription("");
			} else {
				srv.setTr3Grades("");
				srv.setTr3GradeDescription("");
			}
			if (subMarks.getIndicator() != null) {
				srv.setTr3Indicator(subMarks.getIndicator().getName());
			} else {
				srv.setTr3Indicator("");
			}
		}
		if (i == 4) {
			// term 4
			if (subMarks.getMaxMarks() != null) {
				srv.setTr4MaxMarks(subMarks.getMaxMarks());
			} else {
				srv.setTr4MaxMarks(BigDecimal.ZERO);
			}
			if (subMarks.getMinMarks() != null) {
				srv.setTr4MinMarks(subMarks.getMinMarks());
			} else {
				srv.setTr4MinMarks(BigDecimal.ZERO);
			}
			if (subMarks.getScore() != null) {
				if (subMarks.getScore().compareTo(BigDecimal.ZERO) > 0) { // valid score
					list1Tr4tmaxMarks = list1Tr4tmaxMarks.add(subMarks.getMaxMarks());
					list1Tr4tminMarks = list1Tr4tminMarks.add(subMarks.getMinMarks());
					list1Tr4tscore = list1Tr4tscore.add(subMarks.getScore());
					srv.setTr4Scr(subMarks.getScore());
					srv.setTr4Score(subMarks.getScore().toString());
				} else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) { // AB
					srv.setTr4Score("AB");
				} else {
					srv.setTr4Score("0");
				}
			} else {
				srv.setTr4Score("");
			}
			if (subMarks.getMarkGrade() != null) {
				srv.setTr4Grades(subMarks.getMarkGrade().getGradeName());
				srv.setTr4GradeDescription(subMarks.getMarkGrade().getDescription());
			} else if ((subMarks.getScore() != null) && (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0)) {
				srv.setTr4Grades("AB");
				srv.setTr4GradeDescription("");
			} else {
				srv.setTr4Grades("");
				srv.setTr4GradeDescription("");
			}
			if (subMarks.getIndicator() != null) {
				srv.setTr4Indicator(subMarks.getIndicator().getName());
			} else {
				srv.setTr4Indicator("");
			}
		}
		if (i == 5) {
			// term 5
			if (subMarks.getMaxMarks() != null) {
				srv.setTr5MaxMarks(subMarks.getMaxMarks());
			} else {
				srv.setTr5MaxMarks(BigDecimal.ZERO);
			}
			if (subMarks.getMinMarks() != null) {
				srv.setTr5MinMarks(subMarks.getMinMarks());
			} else {
				srv.setTr5MinMarks(BigDecimal.ZERO);
			}
			if (subMarks.getScore() != null) {
				if (subMarks.getScore().compareTo(BigDecimal.ZERO) > 0) { // valid score
					list1Tr5tmaxMarks = list1Tr5tmaxMarks.add(subMarks.getMaxMarks());
					list1Tr5tminMarks = list1Tr5tminMarks.add(subMarks.getMinMarks());
					list1Tr5tscore = list1Tr5tscore.add(subMarks.getScore());
					srv.setTr5Scr(subMarks.getScore());
					srv.setTr5Score(subMarks.getScore().toString());
				} else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) { // AB
					srv.setTr5Score("AB");
				} else {
					srv.setTr5Score("0");
				}
			} else {
				srv.setTr5Score("");
			}
			if (subMarks.getMarkGrade() != null) {
				srv.setTr5Grades(subMarks.getMarkGrade().getGradeName());
				srv.setTr5GradeDescription(subMarks.getMarkGrade().getDescription());
			} else if ((subMarks.getScore() != null) && (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0)) {
				srv.setTr5Grades("AB");
				srv.setTr5GradeDescription("");
			} else {
				srv.setTr5Grades("");
				srv.setTr5GradeDescription("");
			}
			if (subMarks.getIndicator() != null) {
				srv.setTr5Indicator(subMarks.getIndicator().getName());
			} else {
				srv.setTr5Indicator("");
			}
		}
	}
	
}
