package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.ConsolidatedReportCardVariables;
import com.sysabex.sisadmin.entity.ExamConfiguration;
import com.sysabex.sisadmin.entity.MarksGrades;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Subject;
import com.sysabex.sisadmin.service.MarksGradesService;
import fr.opensagres.xdocreport.template.IContext;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * This is a session-scoped report bean, one instance per HTTP session. Every field below keeps its
 * value between calls in that session, and requests in the same session share these fields. It
 * fills an XDocReport context for the consolidated report card.
 */
@Component("consolidatedReportCardBean")
@Scope("session")
public class ConsolidatedReportCardBean extends StudentBean {

	/**
	 * Both maps are keyed by a total score and hold the Integer that is put into the context as a
	 * rank. scoreRankMapK is read only inside the list-1 block of fetchSubjectMarks.
	 * scoreInduvisualRankMapK is read only after all ten lists are done.
	 */
	private Map<BigDecimal, Integer> scoreRankMapK = new HashMap<>();
	private Map<BigDecimal, Integer> scoreInduvisualRankMapK = new HashMap<>();

	@Autowired
	protected MarksGradesService marksGradesService;

	/*
	 * Fills the report context with the subject marks, percentages, grades and
	 * ranks of each of the ten subject lists.
	 */
	public void fetchSubjectMarks(IContext context, Student student, ExamConfiguration exmConf) {
		// The grade table is loaded once per call and passed to every applyMarksGrade below.
		// Grades are computed through marksGradeService, not through the marksGradesService field
		// injected in this class, which serves only this load.
		markGradesL = marksGradesService.getMarksGradesAll();

		// The bean is session-scoped, so these lists outlive a call. Replacing them here keeps
		// rows from an earlier report in the same session out of this one. They must be replaced
		// before any list block adds to them.
		studRptList1 = new ArrayList<>();
		studRptList2 = new ArrayList<>();
		studRptList3 = new ArrayList<>();
		studRptList4 = new ArrayList<>();
		studRptList5 = new ArrayList<>();
		studRptList6 = new ArrayList<>();
		studRptList7 = new ArrayList<>();
		studRptList8 = new ArrayList<>();
		studRptList9 = new ArrayList<>();
		studRptList10 = new ArrayList<>();

		// This runs before every read of scoreRankMapK in the list-1 block.
		fetchRankDetails();

		// Each list block calls isEmpty() on its name, so the name must be non-null. An empty name
		// skips the list, and its studRptList goes into the context empty. A null or empty subject
		// list under the matching subjectMarksMap key also skips the percent and grade steps.
		if (!list1name.isEmpty()) {
			// refreshTotal() runs only for list 1. It runs whenever list1name is non-empty, even
			// if subjectMarksMap has no subjects under key 1.
			refreshTotal();
			List<Subject> subList = subjectMarksMap.get(1);
			if (subList != null && !subList.isEmpty()) {
				for (Subject sub : subList) {
					// A subject for which fetchSubjectMarksVar returns null adds no row. A list
					// can therefore hold fewer rows than it has subjects.
					ConsolidatedReportCardVariables stud1 = fetchSubjectMarksVar(sub, student, exmConf);
					if (stud1 != null) {
						studRptList1.add(stud1);
					}
				}

				// compareTo returns -1, 0 or 1, so == 1 means strictly positive. It compares by
				// value, so 0.00 counts as zero and skips the slot. For a skipped slot this code
				// leaves the percent and grade fields untouched.
				if (list1Tr1tscore.compareTo(BigDecimal.ZERO) == 1) {
					list1Tr1percent = fetchPercentage(list1Tr1tscore, list1Tr1tmaxMarks).toString();
					list1Tr1tgrade = marksGradeService
							.applyMarksGrade(list1Tr1tscore, list1Tr1tmaxMarks, markGradesL, 1).getName();
				}

				if (list1Tr2tscore.compareTo(BigDecimal.ZERO) == 1) {
					// The same keys rankTr2 to rankTr4 and rankTs2 to rankTs4 are put again after
					// the ten lists, under the same condition (== 1 here and > 0 there agree).
					// That later put replaces this scoreRankMapK value with the one from
					// scoreInduvisualRankMapK. Only rankTr5 keeps its value from this block.
					context.put("rankTr2", scoreRankMapK.get(list1Tr2tscore));
					list1Tr2percent = fetchPercentage(list1Tr2tscore, list1Tr2tmaxMarks).toString();
					list1Tr2tgrade = marksGradeService
							.applyMarksGrade(list1Tr2tscore, list1Tr2tmaxMarks, markGradesL, 1).getName();
				}
				if (list1Tr3tscore.compareTo(BigDecimal.ZERO) == 1) {
					context.put("rankTr3", scoreRankMapK.get(list1Tr3tscore));
					list1Tr3percent = fetchPercentage(list1Tr3tscore, list1Tr3tmaxMarks).toString();
					list1Tr3tgrade = marksGradeService
							.applyMarksGrade(list1Tr3tscore, list1Tr3tmaxMarks, markGradesL, 1).getName();
				}
				if (list1Tr4tscore.compareTo(BigDecimal.ZERO) == 1) {
					context.put("rankTr4", scoreRankMapK.get(list1Tr4tscore));
					list1Tr4percent = fetchPercentage(list1Tr4tscore, list1Tr4tmaxMarks).toString();
					list1Tr4tgrade = marksGradeService
							.applyMarksGrade(list1Tr4tscore, list1Tr4tmaxMarks, markGradesL, 1).getName();
				}
				if (list1Tr5tscore.compareTo(BigDecimal.ZERO) == 1) {
					// rankTr5 is put only here, so it is the one rank that keeps a scoreRankMapK
					// value.
					context.put("rankTr5", scoreRankMapK.get(list1Tr5tscore));
					list1Tr5percent = fetchPercentage(list1Tr5tscore, list1Tr5tmaxMarks).toString();
					list1Tr5tgrade = marksGradeService
							.applyMarksGrade(list1Tr5tscore, list1Tr5tmaxMarks, markGradesL, 1).getName();
				}

				// Test slots 1 and 5 to 10 get a percent and grade here but no rank. Slots 2 to 4
				// also put a rank.
				if (list1Ts1tscore.compareTo(BigDecimal.ZERO) == 1) {
					list1Ts1percent = fetchPercentage(list1Ts1tscore, list1Ts1tmaxMarks).toString();
					list1Ts1tgrade = marksGradeService
							.applyMarksGrade(list1Ts1tscore, list1Ts1tmaxMarks, markGradesL, 1).getName();
				}
				if (list1Ts2tscore.compareTo(BigDecimal.ZERO) == 1) {
					context.put("rankTs2", scoreRankMapK.get(list1Ts2tscore));
					list1Ts2percent = fetchPercentage(list1Ts2tscore, list1Ts2tmaxMarks).toString();
					list1Ts2tgrade = marksGradeService
							.applyMarksGrade(list1Ts2tscore, list1Ts2tmaxMarks, markGradesL, 1).getName();
				}
				if (list1Ts3tscore.compareTo(BigDecimal.ZERO) == 1) {
					context.put("rankTs3", scoreRankMapK.get(list1Ts3tscore));
					list1Ts3percent = fetchPercentage(list1Ts3tscore, list1Ts3tmaxMarks).toString();
					list1Ts3tgrade = marksGradeService
							.applyMarksGrade(list1Ts3tscore, list1Ts3tmaxMarks, markGradesL, 1).getName();
				}
				if (list1Ts4tscore.compareTo(BigDecimal.ZERO) == 1) {
					context.put("rankTs4", scoreRankMapK.get(list1Ts4tscore));
					list1Ts4percent = fetchPercentage(list1Ts4tscore, list1Ts4tmaxMarks).toString();
					list1Ts4tgrade = marksGradeService
							.applyMarksGrade(list1Ts4tscore, list1Ts4tmaxMarks, markGradesL, 1).getName();
				}
				if (list1Ts5tscore.compareTo(BigDecimal.ZERO) == 1) {
					list1Ts5percent = fetchPercentage(list1Ts5tscore, list1Ts5tmaxMarks).toString();
					list1Ts5tgrade = marksGradeService
							.applyMarksGrade(list1Ts5tscore, list1Ts5tmaxMarks, markGradesL, 1).getName();
				}
				if (list1Ts6tscore.compareTo(BigDecimal.ZERO) == 1) {
					list1Ts6percent = fetchPercentage(list1Ts6tscore, list1Ts6tmaxMarks).toString();
					list1Ts6tgrade = marksGradeService
							.applyMarksGrade(list1Ts6tscore, list1Ts6tmaxMarks, markGradesL, 1).getName();
				}
				if (list1Ts7tscore.compareTo(BigDecimal.ZERO) == 1) {
					list1Ts7percent = fetchPercentage(list1Ts7tscore, list1Ts7tmaxMarks).toString();
					list1Ts7tgrade = marksGradeService
							.applyMarksGrade(list1Ts7tscore, list1Ts7tmaxMarks, markGradesL, 1).getName();
				}
				if (list1Ts8tscore.compareTo(BigDecimal.ZERO) == 1) {
					list1Ts8percent = fetchPercentage(list1Ts8tscore, list1Ts8tmaxMarks).toString();
					list1Ts8tgrade = marksGradeService
							.applyMarksGrade(list1Ts8tscore, list1Ts8tmaxMarks, markGradesL, 1).getName();
				}
				if (list1Ts9tscore.compareTo(BigDecimal.ZERO) == 1) {
					list1Ts9percent = fetchPercentage(list1Ts9tscore, list1Ts9tmaxMarks).toString();
					list1Ts9tgrade = marksGradeService
							.applyMarksGrade(list1Ts9tscore, list1Ts9tmaxMarks, markGradesL, 1).getName();
				}
				if (list1Ts10tscore.compareTo(BigDecimal.ZERO) == 1) {
					list1Ts10percent = fetchPercentage(list1Ts10tscore, list1Ts10tmaxMarks).toString();
					list1Ts10tgrade = marksGradeService
							.applyMarksGrade(list1Ts10tscore, list1Ts10tmaxMarks, markGradesL, 1).getName();
				}
			}
		}

		// Unlike list 1, this list and the ones after it put no ranks and do not call
		// refreshTotal(). They only fill rows, percents and grades.
		if (!list2name.isEmpty()) {
			List<Subject> subList = subjectMarksMap.get(2);
			if (subList != null && !subList.isEmpty()) {
				for (Subject sub : subList) {
					ConsolidatedReportCardVariables stud2 = fetchSubjectMarksVar(sub, student, exmConf);
					if (stud2 != null) {
						studRptList2.add(stud2);
					}
				}
				// Lists 2 to 10 compute term slots 1 to 4 and test slots 1 to 10. Term slot 5 is
				// computed for list 1 alone.
				if (list2Tr1tscore.compareTo(BigDecimal.ZERO) == 1) {
					list2Tr1percent = fetchPercentage(list2Tr1tscore, list2Tr1tmaxMarks).toString();
					list2Tr1tgrade = marksGradeService
							.applyMarksGrade(list2Tr1tscore, list2Tr1tmaxMarks, markGradesL, 1).getName();
				}

				if (list2Tr2tscore.compareTo(BigDecimal.ZERO) == 1) {
					list2Tr2percent = fetchPercentage(list2Tr2tscore, list2Tr2tmaxMarks).toString();
					list2Tr2tgrade = marksGradeService
							.applyMarksGrade(list2Tr2tscore, list2Tr2tmaxMarks, markGradesL, 1).getName();
				}
				if (list2Tr3tscore.compareTo(BigDecimal.ZERO) == 1) {
					list2Tr3percent = fetchPercentage(list2Tr3tscore, list2Tr3tmaxMarks).toString();
					list2Tr3tgrade = marksGradeService
							.applyMarksGrade(list2Tr3tscore, list2Tr3tmaxMarks, markGradesL, 1).getName();
				}
				if (list2Tr4tscore.compareTo(BigDecimal.ZERO) == 1) {
					list2Tr4percent = fetchPercentage(list2Tr4tscore, list2Tr4tmaxMarks).toString();
					list2Tr4tgrade = marksGradeService
							.applyMarksGrade(list2Tr4tscore, list2Tr4tmaxMarks, markGradesL, 1).getName();
				}

				if (list2Ts1tscore.compareTo(BigDecimal.ZERO) == 1) {
					list2Ts1percent = fetchPercentage(list2Ts1tscore, list2Ts1tmaxMarks).toString();
					list2Ts1tgrade = marksGradeService
							.applyMarksGrade(list2Ts1tscore, list2Ts1tmaxMarks, markGradesL, 1).getName();
				}
				if (list2Ts2tscore.compareTo(BigDecimal.ZERO) == 1) {
					list2Ts2percent = fetchPercentage(list2Ts2tscore, list2Ts2tmaxMarks).toString();
					list2Ts2tgrade = marksGradeService
							.applyMarksGrade(list2Ts2tscore, list2Ts2tmaxMarks, markGradesL, 1).getName();
				}
				if (list2Ts3tscore.compareTo(BigDecimal.ZERO) == 1) {
					list2Ts3percent = fetchPercentage(list2Ts3tscore, list2Ts3tmaxMarks).toString();
					list2Ts3tgrade = marksGradeService
							.applyMarksGrade(list2Ts3tscore, list2Ts3tmaxMarks, markGradesL, 1).getName();
				}
				if (list2Ts4tscore.compareTo(BigDecimal.ZERO) == 1) {
					list2Ts4percent = fetchPercentage(list2Ts4tscore, list2Ts4tmaxMarks).toString();
					list2Ts4tgrade = marksGradeService
							.applyMarksGrade(list2Ts4tscore, list2Ts4tmaxMarks, markGradesL, 1).getName();
				}
				if (list2Ts5tscore.compareTo(BigDecimal.ZERO) == 1) {
					list2Ts5percent = fetchPercentage(list2Ts5tscore, list2Ts5tmaxMarks).toString();
					list2Ts5tgrade = marksGradeService
							.applyMarksGrade(list2Ts5tscore, list2Ts5tmaxMarks, markGradesL, 1).getName();
				}
				if (list2Ts6tscore.compareTo(BigDecimal.ZERO) == 1) {
					list2Ts6percent = fetchPercentage(list2Ts6tscore, list2Ts6tmaxMarks).toString();
					list2Ts6tgrade = marksGradeService
							.applyMarksGrade(list2Ts6tscore, list2Ts6tmaxMarks, markGradesL, 1).getName();
				}
				if (list2Ts7tscore.compareTo(BigDecimal.ZERO) == 1) {
					list2Ts7percent = fetchPercentage(list2Ts7tscore, list2Ts7tmaxMarks).toString();
					list2Ts7tgrade = marksGradeService
							.applyMarksGrade(list2Ts7tscore, list2Ts7tmaxMarks, markGradesL, 1).getName();
				}
				if (list2Ts8tscore.compareTo(BigDecimal.ZERO) == 1) {
					list2Ts8percent = fetchPercentage(list2Ts8tscore, list2Ts8tmaxMarks).toString();
					list2Ts8tgrade = marksGradeService
							.applyMarksGrade(list2Ts8tscore, list2Ts8tmaxMarks, markGradesL, 1).getName();
				}
				if (list2Ts9tscore.compareTo(BigDecimal.ZERO) == 1) {
					list2Ts9percent = fetchPercentage(list2Ts9tscore, list2Ts9tmaxMarks).toString();
					list2Ts9tgrade = marksGradeService
							.applyMarksGrade(list2Ts9tscore, list2Ts9tmaxMarks, markGradesL, 1).getName();
				}
				if (list2Ts10tscore.compareTo(BigDecimal.ZERO) == 1) {
					list2Ts10percent = fetchPercentage(list2Ts10tscore, list2Ts10tmaxMarks).toString();
					list2Ts10tgrade = marksGradeService
							.applyMarksGrade(list2Ts10tscore, list2Ts10tmaxMarks, markGradesL, 1).getName();
				}
			}

		}

		if (!list3name.isEmpty()) {
			List<Subject> subList = subjectMarksMap.get(3);
			if (subList != null && !subList.isEmpty()) {
				for (Subject sub : subList) {
					// Only a non-null result is added. A subject that yields null leaves no row in
					// studRptList3.
					if (fetchSubjectMarksVar(sub, student, exmConf) != null) {

						studRptList3.add(fetchSubjectMarksVar(sub, student, exmConf));
					}
				}

				if (list3Tr1tscore.compareTo(BigDecimal.ZERO) == 1) {
					list3Tr1percent = fetchPercentage(list3Tr1tscore, list3Tr1tmaxMarks).toString();
					list3Tr1tgrade = marksGradeService
							.applyMarksGrade(list3Tr1tscore, list3Tr1tmaxMarks, markGradesL, 1).getName();
				}

				if (list3Tr2tscore.compareTo(BigDecimal.ZERO) == 1) {
					list3Tr2percent = fetchPercentage(list3Tr2tscore, list3Tr2tmaxMarks).toString();
					list3Tr2tgrade = marksGradeService
							.applyMarksGrade(list3Tr2tscore, list3Tr2tmaxMarks, markGradesL, 1).getName();
				}
				if (list3Tr3tscore.compareTo(BigDecimal.ZERO) == 1) {
					list3Tr3percent = fetchPercentage(list3Tr3tscore, list3Tr3tmaxMarks).toString();
					list3Tr3tgrade = marksGradeService
							.applyMarksGrade(list3Tr3tscore, list3Tr3tmaxMarks, markGradesL, 1).getName();
				}
				if (list3Tr4tscore.compareTo(BigDecimal.ZERO) == 1) {
					list3Tr4percent = fetchPercentage(list3Tr4tscore, list3Tr4tmaxMarks).toString();
					list3Tr4tgrade = marksGradeService
							.applyMarksGrade(list3Tr4tscore, list3Tr4tmaxMarks, markGradesL, 1).getName();
				}

				if (list3Ts1tscore.compareTo(BigDecimal.ZERO) == 1) {
					list3Ts1percent = fetchPercentage(list3Ts1tscore, list3Ts1tmaxMarks).toString();
					list3Ts1tgrade = marksGradeService
							.applyMarksGrade(list3Ts1tscore, list3Ts1tmaxMarks, markGradesL, 1).getName();
				}
				if (list3Ts2tscore.compareTo(BigDecimal.ZERO) == 1) {
					list3Ts2percent = fetchPercentage(list3Ts2tscore, list3Ts2tmaxMarks).toString();
					list3Ts2tgrade = marksGradeService
							.applyMarksGrade(list3Ts2tscore, list3Ts2tmaxMarks, markGradesL, 1).getName();
				}
				if (list3Ts3tscore.compareTo(BigDecimal.ZERO) == 1) {
					list3Ts3percent = fetchPercentage(list3Ts3tscore, list3Ts3tmaxMarks).toString();
					list3Ts3tgrade = marksGradeService
							.applyMarksGrade(list3Ts3tscore, list3Ts3tmaxMarks, markGradesL, 1).getName();
				}
				if (list3Ts4tscore.compareTo(BigDecimal.ZERO) == 1) {
					list3Ts4percent = fetchPercentage(list3Ts4tscore, list3Ts4tmaxMarks).toString();
					list3Ts4tgrade = marksGradeService
							.applyMarksGrade(list3Ts4tscore, list3Ts4tmaxMarks, markGradesL, 1).getName();
				}
				if (list3Ts5tscore.compareTo(BigDecimal.ZERO) == 1) {
					list3Ts5percent = fetchPercentage(list3Ts5tscore, list3Ts5tmaxMarks).toString();
					list3Ts5tgrade = marksGradeService
							.applyMarksGrade(list3Ts5tscore, list3Ts5tmaxMarks, markGradesL, 1).getName();
				}
				if (list3Ts6tscore.compareTo(BigDecimal.ZERO) == 1) {
					list3Ts6percent = fetchPercentage(list3Ts6tscore, list3Ts6tmaxMarks).toString();
					list3Ts6tgrade = marksGradeService
							.applyMarksGrade(list3Ts6tscore, list3Ts6tmaxMarks, markGradesL, 1).getName();
				}
				if (list3Ts7tscore.compareTo(BigDecimal.ZERO) == 1) {
					list3Ts7percent = fetchPercentage(list3Ts7tscore, list3Ts7tmaxMarks).toString();
					list3Ts7tgrade = marksGradeService
							.applyMarksGrade(list3Ts7tscore, list3Ts7tmaxMarks, markGradesL, 1).getName();
				}
				if (list3Ts8tscore.compareTo(BigDecimal.ZERO) == 1) {
					list3Ts8percent = fetchPercentage(list3Ts8tscore, list3Ts8tmaxMarks).toString();
					list3Ts8tgrade = marksGradeService
							.applyMarksGrade(list3Ts8tscore, list3Ts8tmaxMarks, markGradesL, 1).getName();
				}
				if (list3Ts9tscore.compareTo(BigDecimal.ZERO) == 1) {
					list3Ts9percent = fetchPercentage(list3Ts9tscore, list3Ts9tmaxMarks).toString();
					list3Ts9tgrade = marksGradeService
							.applyMarksGrade(list3Ts9tscore, list3Ts9tmaxMarks, markGradesL, 1).getName();
				}
				if (list3Ts10tscore.compareTo(BigDecimal.ZERO) == 1) {
					list3Ts10percent = fetchPercentage(list3Ts10tscore, list3Ts10tmaxMarks).toString();
					list3Ts10tgrade = marksGradeService
							.applyMarksGrade(list3Ts10tscore, list3Ts10tmaxMarks, markGradesL, 1).getName();
				}
			}

		}

		if (!list4name.isEmpty()) {
			List<Subject> subList = subjectMarksMap.get(4);
			if (subList != null && !subList.isEmpty()) {
				for (Subject sub : subList) {
					// Only a non-null result is added, so studRptList4 can hold fewer rows than
					// list 4 has subjects.
					if (fetchSubjectMarksVar(sub, student, exmConf) != null) {

						studRptList4.add(fetchSubjectMarksVar(sub, student, exmConf));
					}
				}

				if (list4Tr1tscore.compareTo(BigDecimal.ZERO) == 1) {
					list4Tr1percent = fetchPercentage(list4Tr1tscore, list4Tr1tmaxMarks).toString();
					list4Tr1tgrade = marksGradeService
							.applyMarksGrade(list4Tr1tscore, list4Tr1tmaxMarks, markGradesL, 1).getName();
				}

				if (list4Tr2tscore.compareTo(BigDecimal.ZERO) == 1) {
					list4Tr2percent = fetchPercentage(list4Tr2tscore, list4Tr2tmaxMarks).toString();
					list4Tr2tgrade = marksGradeService
							.applyMarksGrade(list4Tr2tscore, list4Tr2tmaxMarks, markGradesL, 1).getName();
				}
				if (list4Tr3tscore.compareTo(BigDecimal.ZERO) == 1) {
					list4Tr3percent = fetchPercentage(list4Tr3tscore, list4Tr3tmaxMarks).toString();
					list4Tr3tgrade = marksGradeService
							.applyMarksGrade(list4Tr3tscore, list4Tr3tmaxMarks, markGradesL, 1).getName();
				}
				if (list4Tr4tscore.compareTo(BigDecimal.ZERO) == 1) {
					list4Tr4percent = fetchPercentage(list4Tr4tscore, list4Tr4tmaxMarks).toString();
					list4Tr4tgrade = marksGradeService
							.applyMarksGrade(list4Tr4tscore, list4Tr4tmaxMarks, markGradesL, 1).getName();
				}

				if (list4Ts1tscore.compareTo(BigDecimal.ZERO) == 1) {
					list4Ts1percent = fetchPercentage(list4Ts1tscore, list4Ts1tmaxMarks).toString();
					list4Ts1tgrade = marksGradeService
							.applyMarksGrade(list4Ts1tscore, list4Ts1tmaxMarks, markGradesL, 1).getName();
				}
				if (list4Ts2tscore.compareTo(BigDecimal.ZERO) == 1) {
					list4Ts2percent = fetchPercentage(list4Ts2tscore, list4Ts2tmaxMarks).toString();
					list4Ts2tgrade = marksGradeService
							.applyMarksGrade(list4Ts2tscore, list4Ts2tmaxMarks, markGradesL, 1).getName();
				}
				if (list4Ts3tscore.compareTo(BigDecimal.ZERO) == 1) {
					list4Ts3percent = fetchPercentage(list4Ts3tscore, list4Ts3tmaxMarks).toString();
					list4Ts3tgrade = marksGradeService
							.applyMarksGrade(list4Ts3tscore, list4Ts3tmaxMarks, markGradesL, 1).getName();
				}
				if (list4Ts4tscore.compareTo(BigDecimal.ZERO) == 1) {
					list4Ts4percent = fetchPercentage(list4Ts4tscore, list4Ts4tmaxMarks).toString();
					list4Ts4tgrade = marksGradeService
							.applyMarksGrade(list4Ts4tscore, list4Ts4tmaxMarks, markGradesL, 1).getName();
				}
				if (list4Ts5tscore.compareTo(BigDecimal.ZERO) == 1) {
					list4Ts5percent = fetchPercentage(list4Ts5tscore, list4Ts5tmaxMarks).toString();
					list4Ts5tgrade = marksGradeService
							.applyMarksGrade(list4Ts5tscore, list4Ts5tmaxMarks, markGradesL, 1).getName();
				}
				if (list4Ts6tscore.compareTo(BigDecimal.ZERO) == 1) {
					list4Ts6percent = fetchPercentage(list4Ts6tscore, list4Ts6tmaxMarks).toString();
					list4Ts6tgrade = marksGradeService
							.applyMarksGrade(list4Ts6tscore, list4Ts6tmaxMarks, markGradesL, 1).getName();
				}
				if (list4Ts7tscore.compareTo(BigDecimal.ZERO) == 1) {
					list4Ts7percent = fetchPercentage(list4Ts7tscore, list4Ts7tmaxMarks).toString();
					list4Ts7tgrade = marksGradeService
							.applyMarksGrade(list4Ts7tscore, list4Ts7tmaxMarks, markGradesL, 1).getName();
				}
				if (list4Ts8tscore.compareTo(BigDecimal.ZERO) == 1) {
					list4Ts8percent = fetchPercentage(list4Ts8tscore, list4Ts8tmaxMarks).toString();
					list4Ts8tgrade = marksGradeService
							.applyMarksGrade(list4Ts8tscore, list4Ts8tmaxMarks, markGradesL, 1).getName();
				}
				if (list4Ts9tscore.compareTo(BigDecimal.ZERO) == 1) {
					list4Ts9percent = fetchPercentage(list4Ts9tscore, list4Ts9tmaxMarks).toString();
					list4Ts9tgrade = marksGradeService
							.applyMarksGrade(list4Ts9tscore, list4Ts9tmaxMarks, markGradesL, 1).getName();
				}
				if (list4Ts10tscore.compareTo(BigDecimal.ZERO) == 1) {
					list4Ts10percent = fetchPercentage(list4Ts10tscore, list4Ts10tmaxMarks).toString();
					list4Ts10tgrade = marksGradeService
							.applyMarksGrade(list4Ts10tscore, list4Ts10tmaxMarks, markGradesL, 1).getName();
				}
			}

		}

		if (!list5name.isEmpty()) {
			List<Subject> subList = subjectMarksMap.get(5);
			if (subList != null && !subList.isEmpty()) {
				for (Subject sub : subList) {
					if (fetchSubjectMarksVar(sub, student, exmConf) != null) {

						studRptList5.add(fetchSubjectMarksVar(sub, student, exmConf));
					}
				}

				if (list5Tr1tscore.compareTo(BigDecimal.ZERO) == 1) {
					list5Tr1percent = fetchPercentage(list5Tr1tscore, list5Tr1tmaxMarks).toString();
					list5Tr1tgrade = marksGradeService
							.applyMarksGrade(list5Tr1tscore, list5Tr1tmaxMarks, markGradesL, 1).getName();
				}

				if (list5Tr2tscore.compareTo(BigDecimal.ZERO) == 1) {
					list5Tr2percent = fetchPercentage(list5Tr2tscore, list5Tr2tmaxMarks).toString();
					list5Tr2tgrade = marksGradeService
							.applyMarksGrade(list5Tr2tscore, list5Tr2tmaxMarks, markGradesL, 1).getName();
				}
				if (list5Tr3tscore.compareTo(BigDecimal.ZERO) == 1) {
					list5Tr3percent = fetchPercentage(list5Tr3tscore, list5Tr3tmaxMarks).toString();
					list5Tr3tgrade = marksGradeService
							.applyMarksGrade(list5Tr3tscore, list5Tr3tmaxMarks, markGradesL, 1).getName();
				}
				if (list5Tr4tscore.compareTo(BigDecimal.ZERO) == 1) {
					list5Tr4percent = fetchPercentage(list5Tr4tscore, list5Tr4tmaxMarks).toString();
					list5Tr4tgrade = marksGradeService
							.applyMarksGrade(list5Tr4tscore, list5Tr4tmaxMarks, markGradesL, 1).getName();
				}

				if (list5Ts1tscore.compareTo(BigDecimal.ZERO) == 1) {
					list5Ts1percent = fetchPercentage(list5Ts1tscore, list5Ts1tmaxMarks).toString();
					list5Ts1tgrade = marksGradeService
							.applyMarksGrade(list5Ts1tscore, list5Ts1tmaxMarks, markGradesL, 1).getName();
				}
				if (list5Ts2tscore.compareTo(BigDecimal.ZERO) == 1) {
					list5Ts2percent = fetchPercentage(list5Ts2tscore, list5Ts2tmaxMarks).toString();
					list5Ts2tgrade = marksGradeService
							.applyMarksGrade(list5Ts2tscore, list5Ts2tmaxMarks, markGradesL, 1).getName();
				}
				if (list5Ts3tscore.compareTo(BigDecimal.ZERO) == 1) {
					list5Ts3percent = fetchPercentage(list5Ts3tscore, list5Ts3tmaxMarks).toString();
					list5Ts3tgrade = marksGradeService
							.applyMarksGrade(list5Ts3tscore, list5Ts3tmaxMarks, markGradesL, 1).getName();
				}
				if (list5Ts4tscore.compareTo(BigDecimal.ZERO) == 1) {
					list5Ts4percent = fetchPercentage(list5Ts4tscore, list5Ts4tmaxMarks).toString();
					list5Ts4tgrade = marksGradeService
							.applyMarksGrade(list5Ts4tscore, list5Ts4tmaxMarks, markGradesL, 1).getName();
				}
				if (list5Ts5tscore.compareTo(BigDecimal.ZERO) == 1) {
					list5Ts5percent = fetchPercentage(list5Ts5tscore, list5Ts5tmaxMarks).toString();
					list5Ts5tgrade = marksGradeService
							.applyMarksGrade(list5Ts5tscore, list5Ts5tmaxMarks, markGradesL, 1).getName();
				}
				if (list5Ts6tscore.compareTo(BigDecimal.ZERO) == 1) {
					list5Ts6percent = fetchPercentage(list5Ts6tscore, list5Ts6tmaxMarks).toString();
					list5Ts6tgrade = marksGradeService
							.applyMarksGrade(list5Ts6tscore, list5Ts6tmaxMarks, markGradesL, 1).getName();
				}
				if (list5Ts7tscore.compareTo(BigDecimal.ZERO) == 1) {
					list5Ts7percent = fetchPercentage(list5Ts7tscore, list5Ts7tmaxMarks).toString();
					list5Ts7tgrade = marksGradeService
							.applyMarksGrade(list5Ts7tscore, list5Ts7tmaxMarks, markGradesL, 1).getName();
				}
				if (list5Ts8tscore.compareTo(BigDecimal.ZERO) == 1) {
					list5Ts8percent = fetchPercentage(list5Ts8tscore, list5Ts8tmaxMarks).toString();
					list5Ts8tgrade = marksGradeService
							.applyMarksGrade(list5Ts8tscore, list5Ts8tmaxMarks, markGradesL, 1).getName();
				}
				if (list5Ts9tscore.compareTo(BigDecimal.ZERO) == 1) {
					list5Ts9percent = fetchPercentage(list5Ts9tscore, list5Ts9tmaxMarks).toString();
					list5Ts9tgrade = marksGradeService
							.applyMarksGrade(list5Ts9tscore, list5Ts9tmaxMarks, markGradesL, 1).getName();
				}
				if (list5Ts10tscore.compareTo(BigDecimal.ZERO) == 1) {
					list5Ts10percent = fetchPercentage(list5Ts10tscore, list5Ts10tmaxMarks).toString();
					list5Ts10tgrade = marksGradeService
							.applyMarksGrade(list5Ts10tscore, list5Ts10tmaxMarks, markGradesL, 1).getName();
				}
			}

		}

		if (!list6name.isEmpty()) {
			List<Subject> subList = subjectMarksMap.get(6);
			if (subList != null && !subList.isEmpty()) {
				for (Subject sub : subList) {
					if (fetchSubjectMarksVar(sub, student, exmConf) != null) {

						studRptList6.add(fetchSubjectMarksVar(sub, student, exmConf));
					}
				}

				if (list6Tr1tscore.compareTo(BigDecimal.ZERO) == 1) {
					list6Tr1percent = fetchPercentage(list6Tr1tscore, list6Tr1tmaxMarks).toString();
					list6Tr1tgrade = marksGradeService
							.applyMarksGrade(list6Tr1tscore, list6Tr1tmaxMarks, markGradesL, 1).getName();
				}

				if (list6Tr2tscore.compareTo(BigDecimal.ZERO) == 1) {
					list6Tr2percent = fetchPercentage(list6Tr2tscore, list6Tr2tmaxMarks).toString();
					list6Tr2tgrade = marksGradeService
							.applyMarksGrade(list6Tr2tscore, list6Tr2tmaxMarks, markGradesL, 1).getName();
				}
				if (list6Tr3tscore.compareTo(BigDecimal.ZERO) == 1) {
					list6Tr3percent = fetchPercentage(list6Tr3tscore, list6Tr3tmaxMarks).toString();
					list6Tr3tgrade = marksGradeService
							.applyMarksGrade(list6Tr3tscore, list6Tr3tmaxMarks, markGradesL, 1).getName();
				}
				if (list6Tr4tscore.compareTo(BigDecimal.ZERO) == 1) {
					list6Tr4percent = fetchPercentage(list6Tr4tscore, list6Tr4tmaxMarks).toString();
					list6Tr4tgrade = marksGradeService
							.applyMarksGrade(list6Tr4tscore, list6Tr4tmaxMarks, markGradesL, 1).getName();
				}

				if (list6Ts1tscore.compareTo(BigDecimal.ZERO) == 1) {
					list6Ts1percent = fetchPercentage(list6Ts1tscore, list6Ts1tmaxMarks).toString();
					list6Ts1tgrade = marksGradeService
							.applyMarksGrade(list6Ts1tscore, list6Ts1tmaxMarks, markGradesL, 1).getName();
				}
				if (list6Ts2tscore.compareTo(BigDecimal.ZERO) == 1) {
					list6Ts2percent = fetchPercentage(list6Ts2tscore, list6Ts2tmaxMarks).toString();
					list6Ts2tgrade = marksGradeService
							.applyMarksGrade(list6Ts2tscore, list6Ts2tmaxMarks, markGradesL, 1).getName();
				}
				if (list6Ts3tscore.compareTo(BigDecimal.ZERO) == 1) {
					list6Ts3percent = fetchPercentage(list6Ts3tscore, list6Ts3tmaxMarks).toString();
					list6Ts3tgrade = marksGradeService
							.applyMarksGrade(list6Ts3tscore, list6Ts3tmaxMarks, markGradesL, 1).getName();
				}
				if (list6Ts4tscore.compareTo(BigDecimal.ZERO) == 1) {
					list6Ts4percent = fetchPercentage(list6Ts4tscore, list6Ts4tmaxMarks).toString();
					list6Ts4tgrade = marksGradeService
							.applyMarksGrade(list6Ts4tscore, list6Ts4tmaxMarks, markGradesL, 1).getName();
				}
				if (list6Ts5tscore.compareTo(BigDecimal.ZERO) == 1) {
					list6Ts5percent = fetchPercentage(list6Ts5tscore, list6Ts5tmaxMarks).toString();
					list6Ts5tgrade = marksGradeService
							.applyMarksGrade(list6Ts5tscore, list6Ts5tmaxMarks, markGradesL, 1).getName();
				}
				if (list6Ts6tscore.compareTo(BigDecimal.ZERO) == 1) {
					list6Ts6percent = fetchPercentage(list6Ts6tscore, list6Ts6tmaxMarks).toString();
					list6Ts6tgrade = marksGradeService
							.applyMarksGrade(list6Ts6tscore, list6Ts6tmaxMarks, markGradesL, 1).getName();
				}
				if (list6Ts7tscore.compareTo(BigDecimal.ZERO) == 1) {
					list6Ts7percent = fetchPercentage(list6Ts7tscore, list6Ts7tmaxMarks).toString();
					list6Ts7tgrade = marksGradeService
							.applyMarksGrade(list6Ts7tscore, list6Ts7tmaxMarks, markGradesL, 1).getName();
				}
				if (list6Ts8tscore.compareTo(BigDecimal.ZERO) == 1) {
					list6Ts8percent = fetchPercentage(list6Ts8tscore, list6Ts8tmaxMarks).toString();
					list6Ts8tgrade = marksGradeService
							.applyMarksGrade(list6Ts8tscore, list6Ts8tmaxMarks, markGradesL, 1).getName();
				}
				if (list6Ts9tscore.compareTo(BigDecimal.ZERO) == 1) {
					list6Ts9percent = fetchPercentage(list6Ts9tscore, list6Ts9tmaxMarks).toString();
					list6Ts9tgrade = marksGradeService
							.applyMarksGrade(list6Ts9tscore, list6Ts9tmaxMarks, markGradesL, 1).getName();
				}
				if (list6Ts10tscore.compareTo(BigDecimal.ZERO) == 1) {
					list6Ts10percent = fetchPercentage(list6Ts10tscore, list6Ts10tmaxMarks).toString();
					list6Ts10tgrade = marksGradeService
							.applyMarksGrade(list6Ts10tscore, list6Ts10tmaxMarks, markGradesL, 1).getName();
				}
			}

		}

		if (!list7name.isEmpty()) {
			List<Subject> subList = subjectMarksMap.get(7);
			if (subList != null && !subList.isEmpty()) {
				for (Subject sub : subList) {
					if (fetchSubjectMarksVar(sub, student, exmConf) != null) {

						studRptList7.add(fetchSubjectMarksVar(sub, student, exmConf));
					}
				}

				if (list7Tr1tscore.compareTo(BigDecimal.ZERO) == 1) {
					list7Tr1percent = fetchPercentage(list7Tr1tscore, list7Tr1tmaxMarks).toString();
					list7Tr1tgrade = marksGradeService
							.applyMarksGrade(list7Tr1tscore, list7Tr1tmaxMarks, markGradesL, 1).getName();
				}

				if (list7Tr2tscore.compareTo(BigDecimal.ZERO) == 1) {
					list7Tr2percent = fetchPercentage(list7Tr2tscore, list7Tr2tmaxMarks).toString();
					list7Tr2tgrade = marksGradeService
							.applyMarksGrade(list7Tr2tscore, list7Tr2tmaxMarks, markGradesL, 1).getName();
				}
				if (list7Tr3tscore.compareTo(BigDecimal.ZERO) == 1) {
					list7Tr3percent = fetchPercentage(list7Tr3tscore, list7Tr3tmaxMarks).toString();
					list7Tr3tgrade = marksGradeService
							.applyMarksGrade(list7Tr3tscore, list7Tr3tmaxMarks, markGradesL, 1).getName();
				}
				if (list7Tr4tscore.compareTo(BigDecimal.ZERO) == 1) {
					list7Tr4percent = fetchPercentage(list7Tr4tscore, list7Tr4tmaxMarks).toString();
					list7Tr4tgrade = marksGradeService
							.applyMarksGrade(list7Tr4tscore, list7Tr4tmaxMarks, markGradesL, 1).getName();
				}

				if (list7Ts1tscore.compareTo(BigDecimal.ZERO) == 1) {
					list7Ts1percent = fetchPercentage(list7Ts1tscore, list7Ts1tmaxMarks).toString();
					list7Ts1tgrade = marksGradeService
							.applyMarksGrade(list7Ts1tscore, list7Ts1tmaxMarks, markGradesL, 1).getName();
				}
				if (list7Ts2tscore.compareTo(BigDecimal.ZERO) == 1) {
					list7Ts2percent = fetchPercentage(list7Ts2tscore, list7Ts2tmaxMarks).toString();
					list7Ts2tgrade = marksGradeService
							.applyMarksGrade(list7Ts2tscore, list7Ts2tmaxMarks, markGradesL, 1).getName();
				}
				if (list7Ts3tscore.compareTo(BigDecimal.ZERO) == 1) {
					list7Ts3percent = fetchPercentage(list7Ts3tscore, list7Ts3tmaxMarks).toString();
					list7Ts3tgrade = marksGradeService
							.applyMarksGrade(list7Ts3tscore, list7Ts3tmaxMarks, markGradesL, 1).getName();
				}
				if (list7Ts4tscore.compareTo(BigDecimal.ZERO) == 1) {
					list7Ts4percent = fetchPercentage(list7Ts4tscore, list7Ts4tmaxMarks).toString();
					list7Ts4tgrade = marksGradeService
							.applyMarksGrade(list7Ts4tscore, list7Ts4tmaxMarks, markGradesL, 1).getName();
				}
				if (list7Ts5tscore.compareTo(BigDecimal.ZERO) == 1) {
					list7Ts5percent = fetchPercentage(list7Ts5tscore, list7Ts5tmaxMarks).toString();
					list7Ts5tgrade = marksGradeService
							.applyMarksGrade(list7Ts5tscore, list7Ts5tmaxMarks, markGradesL, 1).getName();
				}
				if (list7Ts6tscore.compareTo(BigDecimal.ZERO) == 1) {
					list7Ts6percent = fetchPercentage(list7Ts6tscore, list7Ts6tmaxMarks).toString();
					list7Ts6tgrade = marksGradeService
							.applyMarksGrade(list7Ts6tscore, list7Ts6tmaxMarks, markGradesL, 1).getName();
				}
				if (list7Ts7tscore.compareTo(BigDecimal.ZERO) == 1) {
					list7Ts7percent = fetchPercentage(list7Ts7tscore, list7Ts7tmaxMarks).toString();
					list7Ts7tgrade = marksGradeService
							.applyMarksGrade(list7Ts7tscore, list7Ts7tmaxMarks, markGradesL, 1).getName();
				}
				if (list7Ts8tscore.compareTo(BigDecimal.ZERO) == 1) {
					list7Ts8percent = fetchPercentage(list7Ts8tscore, list7Ts8tmaxMarks).toString();
					list7Ts8tgrade = marksGradeService
							.applyMarksGrade(list7Ts8tscore, list7Ts8tmaxMarks, markGradesL, 1).getName();
				}
				if (list7Ts9tscore.compareTo(BigDecimal.ZERO) == 1) {
					list7Ts9percent = fetchPercentage(list7Ts9tscore, list7Ts9tmaxMarks).toString();
					list7Ts9tgrade = marksGradeService
							.applyMarksGrade(list7Ts9tscore, list7Ts9tmaxMarks, markGradesL, 1).getName();
				}
				if (list7Ts10tscore.compareTo(BigDecimal.ZERO) == 1) {
					list7Ts10percent = fetchPercentage(list7Ts10tscore, list7Ts10tmaxMarks).toString();
					list7Ts10tgrade = marksGradeService
							.applyMarksGrade(list7Ts10tscore, list7Ts10tmaxMarks, markGradesL, 1).getName();
				}
			}

		}

		if (!list8name.isEmpty()) {
			List<Subject> subList = subjectMarksMap.get(8);
			if (subList != null && !subList.isEmpty()) {
				for (Subject sub : subList) {
					if (fetchSubjectMarksVar(sub, student, exmConf) != null) {

						studRptList8.add(fetchSubjectMarksVar(sub, student, exmConf));
					}
				}

				if (list8Tr1tscore.compareTo(BigDecimal.ZERO) == 1) {
					list8Tr1percent = fetchPercentage(list8Tr1tscore, list8Tr1tmaxMarks).toString();
					list8Tr1tgrade = marksGradeService
							.applyMarksGrade(list8Tr1tscore, list8Tr1tmaxMarks, markGradesL, 1).getName();
				}

				if (list8Tr2tscore.compareTo(BigDecimal.ZERO) == 1) {
					list8Tr2percent = fetchPercentage(list8Tr2tscore, list8Tr2tmaxMarks).toString();
					list8Tr2tgrade = marksGradeService
							.applyMarksGrade(list8Tr2tscore, list8Tr2tmaxMarks, markGradesL, 1).getName();
				}
				if (list8Tr3tscore.compareTo(BigDecimal.ZERO) == 1) {
					list8Tr3percent = fetchPercentage(list8Tr3tscore, list8Tr3tmaxMarks).toString();
					list8Tr3tgrade = marksGradeService
							.applyMarksGrade(list8Tr3tscore, list8Tr3tmaxMarks, markGradesL, 1).getName();
				}
				if (list8Tr4tscore.compareTo(BigDecimal.ZERO) == 1) {
					list8Tr4percent = fetchPercentage(list8Tr4tscore, list8Tr4tmaxMarks).toString();
					list8Tr4tgrade = marksGradeService
							.applyMarksGrade(list8Tr4tscore, list8Tr4tmaxMarks, markGradesL, 1).getName();
				}

				if (list8Ts1tscore.compareTo(BigDecimal.ZERO) == 1) {
					list8Ts1percent = fetchPercentage(list8Ts1tscore, list8Ts1tmaxMarks).toString();
					list8Ts1tgrade = marksGradeService
							.applyMarksGrade(list8Ts1tscore, list8Ts1tmaxMarks, markGradesL, 1).getName();
				}
				if (list8Ts2tscore.compareTo(BigDecimal.ZERO) == 1) {
					list8Ts2percent = fetchPercentage(list8Ts2tscore, list8Ts2tmaxMarks).toString();
					list8Ts2tgrade = marksGradeService
							.applyMarksGrade(list8Ts2tscore, list8Ts2tmaxMarks, markGradesL, 1).getName();
				}
				if (list8Ts3tscore.compareTo(BigDecimal.ZERO) == 1) {
					list8Ts3percent = fetchPercentage(list8Ts3tscore, list8Ts3tmaxMarks).toString();
					list8Ts3tgrade = marksGradeService
							.applyMarksGrade(list8Ts3tscore, list8Ts3tmaxMarks, markGradesL, 1).getName();
				}
				if (list8Ts4tscore.compareTo(BigDecimal.ZERO) == 1) {
					list8Ts4percent = fetchPercentage(list8Ts4tscore, list8Ts4tmaxMarks).toString();
					list8Ts4tgrade = marksGradeService
							.applyMarksGrade(list8Ts4tscore, list8Ts4tmaxMarks, markGradesL, 1).getName();
				}
				if (list8Ts5tscore.compareTo(BigDecimal.ZERO) == 1) {
					list8Ts5percent = fetchPercentage(list8Ts5tscore, list8Ts5tmaxMarks).toString();
					list8Ts5tgrade = marksGradeService
							.applyMarksGrade(list8Ts5tscore, list8Ts5tmaxMarks, markGradesL, 1).getName();
				}
				if (list8Ts6tscore.compareTo(BigDecimal.ZERO) == 1) {
					list8Ts6percent = fetchPercentage(list8Ts6tscore, list8Ts6tmaxMarks).toString();
					list8Ts6tgrade = marksGradeService
							.applyMarksGrade(list8Ts6tscore, list8Ts6tmaxMarks, markGradesL, 1).getName();
				}
				if (list8Ts7tscore.compareTo(BigDecimal.ZERO) == 1) {
					list8Ts7percent = fetchPercentage(list8Ts7tscore, list8Ts7tmaxMarks).toString();
					list8Ts7tgrade = marksGradeService
							.applyMarksGrade(list8Ts7tscore, list8Ts7tmaxMarks, markGradesL, 1).getName();
				}
				if (list8Ts8tscore.compareTo(BigDecimal.ZERO) == 1) {
					list8Ts8percent = fetchPercentage(list8Ts8tscore, list8Ts8tmaxMarks).toString();
					list8Ts8tgrade = marksGradeService
							.applyMarksGrade(list8Ts8tscore, list8Ts8tmaxMarks, markGradesL, 1).getName();
				}
				if (list8Ts9tscore.compareTo(BigDecimal.ZERO) == 1) {
					list8Ts9percent = fetchPercentage(list8Ts9tscore, list8Ts9tmaxMarks).toString();
					list8Ts9tgrade = marksGradeService
							.applyMarksGrade(list8Ts9tscore, list8Ts9tmaxMarks, markGradesL, 1).getName();
				}
				if (list8Ts10tscore.compareTo(BigDecimal.ZERO) == 1) {
					list8Ts10percent = fetchPercentage(list8Ts10tscore, list8Ts10tmaxMarks).toString();
					list8Ts10tgrade = marksGradeService
							.applyMarksGrade(list8Ts10tscore, list8Ts10tmaxMarks, markGradesL, 1).getName();
				}
			}

		}

		if (!list9name.isEmpty()) {
			List<Subject> subList = subjectMarksMap.get(9);
			if (subList != null && !subList.isEmpty()) {
				for (Subject sub : subList) {
					if (fetchSubjectMarksVar(sub, student, exmConf) != null) {

						studRptList9.add(fetchSubjectMarksVar(sub, student, exmConf));
					}
				}

				if (list9Tr1tscore.compareTo(BigDecimal.ZERO) == 1) {
					list9Tr1percent = fetchPercentage(list9Tr1tscore, list9Tr1tmaxMarks).toString();
					list9Tr1tgrade = marksGradeService
							.applyMarksGrade(list9Tr1tscore, list9Tr1tmaxMarks, markGradesL, 1).getName();
				}

				if (list9Tr2tscore.compareTo(BigDecimal.ZERO) == 1) {
					list9Tr2percent = fetchPercentage(list9Tr2tscore, list9Tr2tmaxMarks).toString();
					list9Tr2tgrade = marksGradeService
							.applyMarksGrade(list9Tr2tscore, list9Tr2tmaxMarks, markGradesL, 1).getName();
				}
				if (list9Tr3tscore.compareTo(BigDecimal.ZERO) == 1) {
					list9Tr3percent = fetchPercentage(list9Tr3tscore, list9Tr3tmaxMarks).toString();
					list9Tr3tgrade = marksGradeService
							.applyMarksGrade(list9Tr3tscore, list9Tr3tmaxMarks, markGradesL, 1).getName();
				}
				if (list9Tr4tscore.compareTo(BigDecimal.ZERO) == 1) {
					list9Tr4percent = fetchPercentage(list9Tr4tscore, list9Tr4tmaxMarks).toString();
					list9Tr4tgrade = marksGradeService
							.applyMarksGrade(list9Tr4tscore, list9Tr4tmaxMarks, markGradesL, 1).getName();
				}

				if (list9Ts1tscore.compareTo(BigDecimal.ZERO) == 1) {
					list9Ts1percent = fetchPercentage(list9Ts1tscore, list9Ts1tmaxMarks).toString();
					list9Ts1tgrade = marksGradeService
							.applyMarksGrade(list9Ts1tscore, list9Ts1tmaxMarks, markGradesL, 1).getName();
				}
				if (list9Ts2tscore.compareTo(BigDecimal.ZERO) == 1) {
					list9Ts2percent = fetchPercentage(list9Ts2tscore, list9Ts2tmaxMarks).toString();
					list9Ts2tgrade = marksGradeService
							.applyMarksGrade(list9Ts2tscore, list9Ts2tmaxMarks, markGradesL, 1).getName();
				}
				if (list9Ts3tscore.compareTo(BigDecimal.ZERO) == 1) {
					list9Ts3percent = fetchPercentage(list9Ts3tscore, list9Ts3tmaxMarks).toString();
					list9Ts3tgrade = marksGradeService
							.applyMarksGrade(list9Ts3tscore, list9Ts3tmaxMarks, markGradesL, 1).getName();
				}
				if (list9Ts4tscore.compareTo(BigDecimal.ZERO) == 1) {
					list9Ts4percent = fetchPercentage(list9Ts4tscore, list9Ts4tmaxMarks).toString();
					list9Ts4tgrade = marksGradeService
							.applyMarksGrade(list9Ts4tscore, list9Ts4tmaxMarks, markGradesL, 1).getName();
				}
				if (list9Ts5tscore.compareTo(BigDecimal.ZERO) == 1) {
					list9Ts5percent = fetchPercentage(list9Ts5tscore, list9Ts5tmaxMarks).toString();
					list9Ts5tgrade = marksGradeService
							.applyMarksGrade(list9Ts5tscore, list9Ts5tmaxMarks, markGradesL, 1).getName();
				}
				if (list9Ts6tscore.compareTo(BigDecimal.ZERO) == 1) {
					list9Ts6percent = fetchPercentage(list9Ts6tscore, list9Ts6tmaxMarks).toString();
					list9Ts6tgrade = marksGradeService
							.applyMarksGrade(list9Ts6tscore, list9Ts6tmaxMarks, markGradesL, 1).getName();
				}
				if (list9Ts7tscore.compareTo(BigDecimal.ZERO) == 1) {
					list9Ts7percent = fetchPercentage(list9Ts7tscore, list9Ts7tmaxMarks).toString();
					list9Ts7tgrade = marksGradeService
							.applyMarksGrade(list9Ts7tscore, list9Ts7tmaxMarks, markGradesL, 1).getName();
				}
				if (list9Ts8tscore.compareTo(BigDecimal.ZERO) == 1) {
					list9Ts8percent = fetchPercentage(list9Ts8tscore, list9Ts8tmaxMarks).toString();
					list9Ts8tgrade = marksGradeService
							.applyMarksGrade(list9Ts8tscore, list9Ts8tmaxMarks, markGradesL, 1).getName();
				}
				if (list9Ts9tscore.compareTo(BigDecimal.ZERO) == 1) {
					list9Ts9percent = fetchPercentage(list9Ts9tscore, list9Ts9tmaxMarks).toString();
					list9Ts9tgrade = marksGradeService
							.applyMarksGrade(list9Ts9tscore, list9Ts9tmaxMarks, markGradesL, 1).getName();
				}
				if (list9Ts10tscore.compareTo(BigDecimal.ZERO) == 1) {
					list9Ts10percent = fetchPercentage(list9Ts10tscore, list9Ts10tmaxMarks).toString();
					list9Ts10tgrade = marksGradeService
							.applyMarksGrade(list9Ts10tscore, list9Ts10tmaxMarks, markGradesL, 1).getName();
				}
			}

		}

		if (!list10name.isEmpty()) {
			List<Subject> subList = subjectMarksMap.get(10);
			if (subList != null && !subList.isEmpty()) {
				for (Subject sub : subList) {
					// Only a non-null result is added, so studRptList10 can hold fewer rows than
					// list 10 has subjects.
					if (fetchSubjectMarksVar(sub, student, exmConf) != null) {

						studRptList10.add(fetchSubjectMarksVar(sub, student, exmConf));
					}
				}

				if (list10Tr1tscore.compareTo(BigDecimal.ZERO) == 1) {
					list10Tr1percent = fetchPercentage(list10Tr1tscore, list10Tr1tmaxMarks).toString();
					list10Tr1tgrade = marksGradeService
							.applyMarksGrade(list10Tr1tscore, list10Tr1tmaxMarks, markGradesL, 1).getName();
				}

				if (list10Tr2tscore.compareTo(BigDecimal.ZERO) == 1) {
					list10Tr2percent = fetchPercentage(list10Tr2tscore, list10Tr2tmaxMarks).toString();
					list10Tr2tgrade = marksGradeService
							.applyMarksGrade(list10Tr2tscore, list10Tr2tmaxMarks, markGradesL, 1).getName();
				}
				if (list10Tr3tscore.compareTo(BigDecimal.ZERO) == 1) {
					list10Tr3percent = fetchPercentage(list10Tr3tscore, list10Tr3tmaxMarks).toString();
					list10Tr3tgrade = marksGradeService
							.applyMarksGrade(list10Tr3tscore, list10Tr3tmaxMarks, markGradesL, 1).getName();
				}
				if (list10Tr4tscore.compareTo(BigDecimal.ZERO) == 1) {
					list10Tr4percent = fetchPercentage(list10Tr4tscore, list10Tr4tmaxMarks).toString();
					list10Tr4tgrade = marksGradeService
							.applyMarksGrade(list10Tr4tscore, list10Tr4tmaxMarks, markGradesL, 1).getName();
				}

				if (list10Ts1tscore.compareTo(BigDecimal.ZERO) == 1) {
					list10Ts1percent = fetchPercentage(list10Ts1tscore, list10Ts1tmaxMarks).toString();
					list10Ts1tgrade = marksGradeService
							.applyMarksGrade(list10Ts1tscore, list10Ts1tmaxMarks, markGradesL, 1).getName();
				}
				if (list10Ts2tscore.compareTo(BigDecimal.ZERO) == 1) {
					list10Ts2percent = fetchPercentage(list10Ts2tscore, list10Ts2tmaxMarks).toString();
					list10Ts2tgrade = marksGradeService
							.applyMarksGrade(list10Ts2tscore, list10Ts2tmaxMarks, markGradesL, 1).getName();
				}
				if (list10Ts3tscore.compareTo(BigDecimal.ZERO) == 1) {
					list10Ts3percent = fetchPercentage(list10Ts3tscore, list10Ts3tmaxMarks).toString();
					list10Ts3tgrade = marksGradeService
							.applyMarksGrade(list10Ts3tscore, list10Ts3tmaxMarks, markGradesL, 1).getName();
				}
				if (list10Ts4tscore.compareTo(BigDecimal.ZERO) == 1) {
					list10Ts4percent = fetchPercentage(list10Ts4tscore, list10Ts4tmaxMarks).toString();
					list10Ts4tgrade = marksGradeService
							.applyMarksGrade(list10Ts4tscore, list10Ts4tmaxMarks, markGradesL, 1).getName();
				}
				if (list10Ts5tscore.compareTo(BigDecimal.ZERO) == 1) {
					list10Ts5percent = fetchPercentage(list10Ts5tscore, list10Ts5tmaxMarks).toString();
					list10Ts5tgrade = marksGradeService
							.applyMarksGrade(list10Ts5tscore, list10Ts5tmaxMarks, markGradesL, 1).getName();
				}
				if (list10Ts6tscore.compareTo(BigDecimal.ZERO) == 1) {
					list10Ts6percent = fetchPercentage(list10Ts6tscore, list10Ts6tmaxMarks).toString();
					list10Ts6tgrade = marksGradeService
							.applyMarksGrade(list10Ts6tscore, list10Ts6tmaxMarks, markGradesL, 1).getName();
				}
				if (list10Ts7tscore.compareTo(BigDecimal.ZERO) == 1) {
					list10Ts7percent = fetchPercentage(list10Ts7tscore, list10Ts7tmaxMarks).toString();
					list10Ts7tgrade = marksGradeService
							.applyMarksGrade(list10Ts7tscore, list10Ts7tmaxMarks, markGradesL, 1).getName();
				}
				if (list10Ts8tscore.compareTo(BigDecimal.ZERO) == 1) {
					list10Ts8percent = fetchPercentage(list10Ts8tscore, list10Ts8tmaxMarks).toString();
					list10Ts8tgrade = marksGradeService
							.applyMarksGrade(list10Ts8tscore, list10Ts8tmaxMarks, markGradesL, 1).getName();
				}
				if (list10Ts9tscore.compareTo(BigDecimal.ZERO) == 1) {
					list10Ts9percent = fetchPercentage(list10Ts9tscore, list10Ts9tmaxMarks).toString();
					list10Ts9tgrade = marksGradeService
							.applyMarksGrade(list10Ts9tscore, list10Ts9tmaxMarks, markGradesL, 1).getName();
				}
				if (list10Ts10tscore.compareTo(BigDecimal.ZERO) == 1) {
					list10Ts10percent = fetchPercentage(list10Ts10tscore, list10Ts10tmaxMarks).toString();
					list10Ts10tgrade = marksGradeService
							.applyMarksGrade(list10Ts10tscore, list10Ts10tmaxMarks, markGradesL, 1).getName();
				}
			}

		}
		// The rank for term 1 of list 1 is fetched and put even when list1Tr1tscore is zero,
		// unlike every rank below, which needs a positive score. This rank block reads list 1's
		// totals even when list1name is empty and the list-1 block above was skipped.
		fetchExamRankDetails(1, "term");
		// Ranks are looked up by the BigDecimal total score, and a HashMap matches BigDecimal keys
		// by equals, which counts scale. So 85.0 and 85.00 are different keys even though
		// compareTo calls them equal. A lookup that finds no key puts null into the context under
		// that rank name.
		Integer rank = scoreInduvisualRankMapK.get(list1Tr1tscore);
		context.put("rankTr1", rank);
		// Each rank read comes right after the fetchExamRankDetails call for the same exam number
		// and "term" or "test" kind. The lookup therefore sees scoreInduvisualRankMapK as that
		// call left it. Keep each call and its read together and in this order.
		if (list1Tr2tscore.compareTo(BigDecimal.ZERO) > 0) {
			fetchExamRankDetails(2, "term");
			context.put("rankTr2", scoreInduvisualRankMapK.get(list1Tr2tscore));
		}
		if (list1Tr3tscore.compareTo(BigDecimal.ZERO) > 0) {
			fetchExamRankDetails(3, "term");
			context.put("rankTr3", scoreInduvisualRankMapK.get(list1Tr3tscore));
		}
		// The term rank chain stops at slot 4. Term slot 5 has no scoreInduvisualRankMapK lookup.
		if (list1Tr4tscore.compareTo(BigDecimal.ZERO) > 0) {
			fetchExamRankDetails(4, "term");
			context.put("rankTr4", scoreInduvisualRankMapK.get(list1Tr4tscore));
		}

		// rankTs1 is put only in this block, never in the list-1 block above. No rank is put for
		// term slot 1 beyond the one above, and no rank at all for test slots 5 to 10.
		if (list1Ts1tscore.compareTo(BigDecimal.ZERO) > 0) {
			fetchExamRankDetails(1, "test");
			context.put("rankTs1", scoreInduvisualRankMapK.get(list1Ts1tscore));
		}

		// The exam number passed here must match the slot whose score is looked up. Test slot 2
		// pairs with fetchExamRankDetails(2, "test") and list1Ts2tscore.
		if (list1Ts2tscore.compareTo(BigDecimal.ZERO) > 0) {
			fetchExamRankDetails(2, "test");
			context.put("rankTs2", scoreInduvisualRankMapK.get(list1Ts2tscore));
		}
		if (list1Ts3tscore.compareTo(BigDecimal.ZERO) > 0) {
			fetchExamRankDetails(3, "test");
			context.put("rankTs3", scoreInduvisualRankMapK.get(list1Ts3tscore));
		}
		if (list1Ts4tscore.compareTo(BigDecimal.ZERO) > 0) {
			fetchExamRankDetails(4, "test");
			context.put("rankTs4", scoreInduvisualRankMapK.get(list1Ts4tscore));
		}

		// This runs after all ten lists are filled. calculateOverAllMarksForCGPA receives only
		// studRptList1, so only list 1's rows feed that step.
		fetchExamCalculation(exmConf);
		calculateOverAllMarksForCGPA(studRptList1, exmConf, context);
		// All ten lists go into the context under list1 to list10 even when empty, so the template
		// always receives every key.
		context.put("list1", studRptList1);
		context.put("list2", studRptList2);
		context.put("list3", studRptList3);
		context.put("list4", studRptList4);
		context.put("list5", studRptList5);
		context.put("list6", studRptList6);
		context.put("list7", studRptList7);
		context.put("list8", studRptList8);
		context.put("list9", studRptList9);
		context.put("list10", studRptList10);
		// Header names and metadata are filled last, after every list and rank is already in the
		// context.
		this.fetchContextHeaderName(context);
		this.fetchMetaData(student);

	}

	/**
	 * These totals start at ZERO rather than null, so the compareTo guards in fetchSubjectMarks
	 * can run before anything sets them. A null score would throw NullPointerException at its
	 * guard. Grade and percent start empty and are assigned by this class only when the score is
	 * positive.
	 */
	private BigDecimal list1Ts1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list1Ts1tscore = BigDecimal.ZERO;
	private String list1Ts1tgrade = "";
	private String list1Ts1percent = "";

	private BigDecimal list2Ts1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list2Ts1tscore = BigDecimal.ZERO;
	private String list2Ts1tgrade = "";
	private String list2Ts1percent = "";

	private BigDecimal list3Ts1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list3Ts1tscore = BigDecimal.ZERO;
	private String list3Ts1tgrade = "";
	private String list3Ts1percent = "";

	private BigDecimal list4Ts1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list4Ts1tscore = BigDecimal.ZERO;
	private String list4Ts1tgrade = "";
	private String list4Ts1percent = "";

	private BigDecimal list5Ts1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list5Ts1tscore = BigDecimal.ZERO;
	private String list5Ts1tgrade = "";
	private String list5Ts1percent = "";

	private BigDecimal list6Ts1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list6Ts1tscore = BigDecimal.ZERO;
	private String list6Ts1tgrade = "";
	private String list6Ts1percent = "";

	private BigDecimal list7Ts1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list7Ts1tscore = BigDecimal.ZERO;
	private String list7Ts1tgrade = "";
	private String list7Ts1percent = "";

	private BigDecimal list8Ts1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list8Ts1tscore = BigDecimal.ZERO;
	private String list8Ts1tgrade = "";
	private String list8Ts1percent = "";

	private BigDecimal list9Ts1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list9Ts1tscore = BigDecimal.ZERO;
	private String list9Ts1tgrade = "";
	private String list9Ts1percent = "";

	private BigDecimal list10Ts1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list10Ts1tscore = BigDecimal.ZERO;
	private String list10Ts1tgrade = "";
	private String list10Ts1percent = "";

	private BigDecimal list1Ts2tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list1Ts2tscore = BigDecimal.ZERO;
	private String list1Ts2tgrade = "";
	private String list1Ts2percent = "";

	private BigDecimal list2Ts2tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list2Ts2tscore = BigDecimal.ZERO;
	private String list2Ts2tgrade = "";
	private String list2Ts2percent = "";

	private BigDecimal list3Ts2tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list3Ts2tscore = BigDecimal.ZERO;
	private String list3Ts2tgrade = "";
	private String list3Ts2percent = "";

	private BigDecimal list4Ts2tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list4Ts2tscore = BigDecimal.ZERO;
	private String list4Ts2tgrade = "";
	private String list4Ts2percent = "";

	private BigDecimal list5Ts2tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list5Ts2tscore = BigDecimal.ZERO;

	/**
	 * This is null until fetchSubjectMarks loads it, and it is reloaded on every call.
	 */
	List<MarksGrades> markGradesL = null;

	/**
	 * The list names have no initializer, so each is null until set. fetchSubjectMarks calls
	 * isEmpty() on all ten, so every listNname must be set before it runs.
	 */
	private String list1name;

	private String list2name;

	private String list3name;

	private String list4name;

	private String list5name;

	private String list6name;

	private String list7name;

	private String list8name;

	private String list9name;

	private String list10name;

	/**
	 * These starting lists are dropped at the start of each fetchSubjectMarks call, which builds
	 * new ones and puts those into the context.
	 */
	List<ConsolidatedReportCardVariables> studRptList1 = new ArrayList<>();
	List<ConsolidatedReportCardVariables> studRptList2 = new ArrayList<>();
	List<ConsolidatedReportCardVariables> studRptList3 = new ArrayList<>();
	List<ConsolidatedReportCardVariables> studRptList4 = new ArrayList<>();
	List<ConsolidatedReportCardVariables> studRptList5 = new ArrayList<>();
	List<ConsolidatedReportCardVariables> studRptList6 = new ArrayList<>();
	List<ConsolidatedReportCardVariables> studRptList7 = new ArrayList<>();
	List<ConsolidatedReportCardVariables> studRptList8 = new ArrayList<>();
	List<ConsolidatedReportCardVariables> studRptList9 = new ArrayList<>();
	List<ConsolidatedReportCardVariables> studRptList10 = new ArrayList<>();

}
