package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.ConsolidatedReportCardVariables;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentReportVariables;
import com.sysabex.sisadmin.entity.Subject;
import com.sysabex.sisadmin.entity.dao.GradeDao;

import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.template.IContext;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session-scoped bean that ranks students per grade by exam percent and fills numbered,
 * comma-joined fields and lists for the consolidated report charts.
 */
@Component("consolidatedReportCardBean")
@Scope("session")
public class ConsolidatedReportCardBean extends StudentBean {

	IXDocReport report = null;
	/**
	 * gradeNameN holds the name of the grade whose weight is N; the stacked graph only uses
	 * gradeName1.
	 */
	private String gradeName1;
	private String gradeName2;
	private String gradeName3;
	private String gradeName4;
	private String gradeName5;
	private String gradeName6;
	private String gradeName7;
	private String gradeName8;
	private String gradeName9;
	private String gradeName10;
	private String gradeName11;
	private String gradeName12;
	private String gradeName13;

	/**
	 * studentNameN and totalSoreN hold the comma-joined first names and percents of the grade with
	 * weight N, in matching order.
	 */
	private String studentName1;
	private String totalSore1;

	/**
	 * Switches fillGraphStackData to the per-subject mode.
	 */
	private boolean checkFor24 = false;

	private String studentName2;
	private String totalSore2;
	private String studentName3;
	private String totalSore3;
	private String studentName4;
	private String totalSore4;
	private String studentName5;
	private String totalSore5;
	private String studentName6;
	private String totalSore6;
	private String studentName7;
	private String totalSore7;
	private String studentName8;
	private String totalSore8;
	private String studentName9;
	private String totalSore9;
	private String studentName10;
	private String totalSore10;
	private String studentName11;
	private String totalSore11;
	private String studentName12;
	private String totalSore12;
	private String studentName13;
	private String totalSore13;

	/**
	 * Same layout as the top fields, filled from sortedMapAcending.
	 */
	private String studentName1Bottom;
	private String totalSore1Bottom;

	private String studentName2Bottom;
	private String totalSore2Bottom;
	private String studentName3Bottom;
	private String totalSore3Bottom;
	private String studentName4Bottom;
	private String totalSore4Bottom;
	private String studentName5Bottom;
	private String totalSore5Bottom;
	private String studentName6Bottom;
	private String totalSore6Bottom;
	private String studentName7Bottom;
	private String totalSore7Bottom;
	private String studentName8Bottom;
	private String totalSore8Bottom;
	private String studentName9Bottom;
	private String totalSore9Bottom;
	private String studentName10Bottom;
	private String totalSore10Bottom;
	private String studentName11Bottom;
	private String totalSore11Bottom;
	private String studentName12Bottom;
	private String totalSore12Bottom;
	private String studentName13Bottom;
	private String totalSore13Bottom;

	/**
	 * Column names for up to six subjects, taken from subjectN by position.
	 */
	private String subject1;
	private String subject2;
	private String subject3;
	private String subject4;
	private String subject5;
	private String subject6;

	/**
	 * Read by fillGraphData for the bottom ten.
	 */
	Map<Student, BigDecimal> sortedMapAcending = new LinkedHashMap<>();

	@Autowired
	private GradeDao gradeJpa;

	List<Grade> grades = new ArrayList<>();
	/**
	 * One-run flags that choose which graph loadTopFiveBottomFiveStudent fills.
	 */
	private boolean hbarGraphBasedOnGrade;
	private boolean topBottomOnGrade;

	List<StudentReportVariables> studTopGraphData = new ArrayList<>();
	List<StudentReportVariables> studStackedGraphData = new ArrayList<>();

	List<StudentReportVariables> studSubjectStackedGraphData = new ArrayList<>();
	List<StudentReportVariables> studBottomGraphData = new ArrayList<>();

	List<ConsolidatedReportCardVariables> studRptList1 = new ArrayList<>();

	/**
	 * Comma-joined subject scores of the n-th student in scoreMap order.
	 */
	private String studentOneScore = "";
	private String studentTwoScore = "";
	private String studentThreeScore = "";
	private String studentFourScore = "";
	private String studentFiveScore = "";
	private String studentSixScore = "";
	private String studentSevenScore = "";
	private String studentEightScore = "";
	private String studentNineScore = "";
	private String studentTenScore = "";
	private String studentElevenScore = "";
	private String studentTwelveScore = "";
	private String studentThirteenScore = "";
	private String studentFourteenScore = "";
	private String studentFifteenScore = "";
	private String studentSisteenScore = "";
	private String studentSeventeenScore = "";
	private String studentEighteenScore = "";
	private String studentNineteenScore = "";
	private String studentTwentyScore = "";
	private String studentTwentyOneScore = "";
	private String studentTwentyTwoScore = "";
	private String studentTwentyThreeScore = "";
	private String studentTwentyFourScore = "";

	private String subjectN = "";
	/**
	 * Only key 1 is read in this class.
	 */
	Map<Integer, List<Subject>> subjectMarksMap = new HashMap<Integer, List<Subject>>();

	// Loads the students of every grade, or only of the selected grade and/or student
	private Map<Grade, List<Student>> loadStudentMap() {
		grades = new ArrayList<>();
		grades = gradeJpa.findGradeEntities();
		// A selected grade narrows the list only in bar graph mode; top/bottom mode still walks
		// every grade.
		if (this.grade != null && hbarGraphBasedOnGrade) {
			grades.clear();
			grades.add(this.grade);
		}
		// The sort fixes the order in which grades are processed, and so which grade writes the
		// shared slot-1 fields last.
		Collections.sort(grades);

		Map<Grade, List<Student>> studentsMap = new HashMap<>();
		List<Student> studentsList = new ArrayList<Student>();
		for (Grade grade : grades) {
			studentsList = studentJpa.findStudentByGrade(grade, profileService
					.getSchool().getProfile());
			// A selected student replaces every grade's list, so that one student is scored once
			// per grade.
			if (student != null) {
				studentsList.clear();
				studentsList.add(student);
			}
			studentsMap.put(grade, studentsList);
		}
		return studentsMap;
	}

	public void loadTopFiveBottomFiveStudent() {
		clearData();
		Map<Student, BigDecimal> studentSoreMap = new LinkedHashMap<Student, BigDecimal>();
		// Created once per call, so it collects students of every grade, unlike studentSoreMap,
		// which is renewed per grade.
		Map<Student, List<BigDecimal>> subjectScoreMap = new LinkedHashMap<Student, List<BigDecimal>>();
		Map<Grade, List<Student>> studentsMap = loadStudentMap();
		// Failures here are only printed; the loop below still runs with whatever report holds.
		try {
			writeToFile("consolidatedReportCard");
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (XDocReportException e1) {
			e1.printStackTrace();
		}

		List<BigDecimal> scoreList = new ArrayList<BigDecimal>();
		String separator = ",";
		StringBuilder subjectNme = new StringBuilder();
		studStackedGraphData = new ArrayList<StudentReportVariables>();
		for (Grade grade : grades) {
			// Renewed per grade so each ranking covers only that grade's students.
			studentSoreMap = new LinkedHashMap<Student, BigDecimal>();
			for (Student student : studentsMap.get(grade)) {
				// If createContext fails, context stays null and is passed on as is.
				IContext context = null;
				try {
					context = report.createContext();
				} catch (XDocReportException e) {
					e.printStackTrace();
				}
				BigDecimal totalScore = BigDecimal.ZERO;
				BigDecimal maxMarks = BigDecimal.ZERO;

				// Section for loading Scores, Maxmarks and percent for each
				// student
				fetchSubjectCatList(grade);
				fetchReportCardDetails(context, student, report,
						fetchExamConfName(grade), grade);
				// A missing key 1 gives null, and the loop below then throws NullPointerException.
				List<Subject> subList = subjectMarksMap.get(1);

				subjectNme = new StringBuilder();
				// Rebuilt for every student, so subjectN ends up with the names of the grade's
				// last student.
				for (Subject sub : subList) {

					subjectNme.append(separator).append(sub.getName());
				}
				// With an empty studRptList1, scoreList keeps the previous student's list, but
				// maxMarks stays zero so that list is never stored.
				if (!studRptList1.isEmpty()) {
					scoreList = new ArrayList<BigDecimal>();
					for (ConsolidatedReportCardVariables crv : studRptList1) {
						totalScore = totalScore.add(crv.getExm5Scr());
						maxMarks = maxMarks.add(crv.getExm5MaxMarks());

						scoreList.add(crv.getExm5Scr());

					}
				}
				// Students whose max marks add up to zero get no percent and are left out of both
				// maps. Example: 200 of 300 gives 20000 / 300 = 66.67 at scale 2, rounded half up.
				if (maxMarks.compareTo(BigDecimal.ZERO) > 0) {
					BigDecimal percent = totalScore
							.multiply(new BigDecimal(100)).divide(maxMarks, 2,
									BigDecimal.ROUND_HALF_UP);
					studentSoreMap.put(student, percent);

					subjectScoreMap.put(student, scoreList);
				}

			}
			if (subjectNme.length() > 0) {
				// The leading separator is dropped, so ",Maths,Science" becomes "Maths,Science".
				// subjectNme is not reset per grade, so a grade with no students keeps the names
				// of the previous grade.
				subjectN = subjectNme.substring(separator.length());
			}
			// hbarGraphBasedOnGrade wins when both flags are set; with neither set, scores are
			// computed but no graph field is filled.
			if (hbarGraphBasedOnGrade) {
				fillGraphStackData(grade, studentSoreMap, subjectScoreMap);
			} else if (topBottomOnGrade) {
				fillGraphData(grade, studentSoreMap);
			}

		}
		// Both flags are cleared after every run, so the caller must set one again before the next
		// call.
		hbarGraphBasedOnGrade = false;
		topBottomOnGrade = false;

	}

	/**
	 * Resets the top and bottom lists, subjectN, the slot-1 top fields and the per-student score
	 * strings. Slots 2 to 13, all Bottom fields, subject1 to subject6 and
	 * studSubjectStackedGraphData keep their earlier values.
	 */
	public void clearData() {
		studTopGraphData = new ArrayList<StudentReportVariables>();
		studBottomGraphData = new ArrayList<StudentReportVariables>();
		subjectN = "";
		totalSore1 = "";
		studentName1 = "";
		gradeName1 = "";
		studentOneScore = "";
		studentTwoScore = "";
		studentThreeScore = "";
		studentFourScore = "";
		studentFiveScore = "";
		studentSixScore = "";
		studentSevenScore = "";
		studentEightScore = "";
		studentNineScore = "";
		studentTenScore = "";
		studentElevenScore = "";
		studentTwelveScore = "";
		studentThirteenScore = "";
		studentFourteenScore = "";
		studentFifteenScore = "";
		studentSisteenScore = "";
		studentSeventeenScore = "";
		studentEighteenScore = "";
		studentNineteenScore = "";
		studentTwentyScore = "";
		studentTwentyOneScore = "";
		studentTwentyTwoScore = "";
		studentTwentyThreeScore = "";
		studentTwentyFourScore = "";
	}

	// Fills the top ten and bottom ten scores and names of the grade into the
	// fields matching the grade's weight
	private void fillGraphData(Grade grade,
			Map<Student, BigDecimal> studentSoreMap) {
		Map<Student, BigDecimal> sortedMap = sortedMap(studentSoreMap);
		System.out.println(sortedMap);
		int count = 0;
		int countAcending = 0;
		StringBuilder sb = new StringBuilder();
		StringBuilder sbn = new StringBuilder();
		StringBuilder sbAcending = new StringBuilder();
		StringBuilder sbnAcending = new StringBuilder();
		String separator = ",";
		for (Map.Entry<Student, BigDecimal> entry : sortedMap.entrySet()) {
			// Only the first ten entries in sortedMap's order are taken; later entries are counted
			// but add nothing.
			if (++count <= 10) {
				sb.append(separator).append(entry.getValue().toString());
				sbn.append(separator).append(entry.getKey().getFirstName());

				StudentReportVariables stdV = new StudentReportVariables();
				stdV.setFirstName(entry.getKey().getFirstName());
				stdV.setScore(entry.getValue().toString());
				// Top and bottom lists grow across grades within one call; only clearData empties
				// them.
				studTopGraphData.add(stdV);
			}
		}
		// The bottom list reads the field sortedMapAcending, not studentSoreMap, so it shows
		// whatever that field last held.
		for (Map.Entry<Student, BigDecimal> entry : sortedMapAcending
				.entrySet()) {
			if (++countAcending <= 10) {
				sbAcending.append(separator).append(
						entry.getValue().toString());
				sbnAcending.append(separator).append(
						entry.getKey().getFirstName());

				StudentReportVariables stdV = new StudentReportVariables();
				stdV.setFirstName(entry.getKey().getFirstName());
				stdV.setScore(entry.getValue().toString());
				studBottomGraphData.add(stdV);
			}
		}

		// The weight picks the field slot; only weights 1 to 13 are stored, any other weight is
		// dropped.
		switch (grade.getWeight()) {
		case 1:
			// Skips a grade where no student got a percent; substring on an empty builder would
			// throw StringIndexOutOfBoundsException.
			if (!(sb.length() > 0)) {
				break;
			}

			// For example ",82.50,75.00" becomes "82.50,75.00".
			totalSore1 = sb.substring(separator.length());
			studentName1 = sbn.substring(separator.length());

			totalSore1Bottom = sbAcending.substring(separator.length());
			studentName1Bottom = sbnAcending.substring(separator.length());

			gradeName1 = grade.getName();
			break;
		case 2:
			if (!(sb.length() > 0)) {
				break;
			}
			totalSore2 = sb.substring(separator.length());
			studentName2 = sbn.substring(separator.length());

			totalSore2Bottom = sbAcending.substring(separator.length());
			studentName2Bottom = sbnAcending.substring(separator.length());

			gradeName2 = grade.getName();
			break;
		case 3:
			if (!(sb.length() > 0)) {
				break;
			}
			totalSore3 = sb.substring(separator.length());
			studentName3 = sbn.substring(separator.length());

			totalSore3Bottom = sbAcending.substring(separator.length());
			studentName3Bottom = sbnAcending.substring(separator.length());
			gradeName3 = grade.getName();
			break;
		case 4:
			if (!(sb.length() > 0)) {
				break;
			}
			totalSore4 = sb.substring(separator.length());
			studentName4 = sbn.substring(separator.length());

			totalSore4Bottom = sbAcending.substring(separator.length());
			studentName4Bottom = sbnAcending.substring(separator.length());
			gradeName4 = grade.getName();
			break;
		case 5:
			if (!(sb.length() > 0)) {
				break;
			}
			totalSore5 = sb.substring(separator.length());
			studentName5 = sbn.substring(separator.length());

			totalSore5Bottom = sbAcending.substring(separator.length());
			studentName5Bottom = sbnAcending.substring(separator.length());
			gradeName5 = grade.getName();
			break;
		case 6:
			if (!(sb.length() > 0)) {
				break;
			}
			totalSore6 = sb.substring(separator.length());
			studentName6 = sbn.substring(separator.length());

			totalSore6Bottom = sbAcending.substring(separator.length());
			studentName6Bottom = sbnAcending.substring(separator.length());
			gradeName6 = grade.getName();
			break;
		case 7:
			if (!(sb.length() > 0)) {
				break;
			}
			totalSore7 = sb.substring(separator.length());
			studentName7 = sbn.substring(separator.length());

			totalSore7Bottom = sbAcending.substring(separator.length());
			studentName7Bottom = sbnAcending.substring(separator.length());
			gradeName7 = grade.getName();
			break;
		case 8:
			if (!(sb.length() > 0)) {
				break;
			}
			totalSore8 = sb.substring(separator.length());
			studentName8 = sbn.substring(separator.length());

			totalSore8Bottom = sbAcending.substring(separator.length());
			studentName8Bottom = sbnAcending.substring(separator.length());
			gradeName8 = grade.getName();
			break;
		case 9:
			if (!(sb.length() > 0)) {
				break;
			}
			totalSore9 = sb.substring(separator.length());
			studentName9 = sbn.substring(separator.length());

			totalSore9Bottom = sbAcending.substring(separator.length());
			studentName9Bottom = sbnAcending.substring(separator.length());
			gradeName9 = grade.getName();
			break;
		case 10:
			if (!(sb.length() > 0)) {
				break;
			}
			totalSore10 = sb.substring(separator.length());
			studentName10 = sbn.substring(separator.length());

			totalSore10Bottom = sbAcending.substring(separator.length());
			studentName10Bottom = sbnAcending.substring(separator.length());
			gradeName10 = grade.getName();
			break;
		case 11:
			if (!(sb.length() > 0)) {
				break;
			}
			totalSore11 = sb.substring(separator.length());
			studentName11 = sbn.substring(separator.length());

			totalSore11Bottom = sbAcending.substring(separator.length());
			studentName11Bottom = sbnAcending.substring(separator.length());
			gradeName11 = grade.getName();
			break;
		case 12:
			if (!(sb.length() > 0)) {
				break;
			}
			totalSore12 = sb.substring(separator.length());
			studentName12 = sbn.substring(separator.length());

			totalSore12Bottom = sbAcending.substring(separator.length());
			studentName12Bottom = sbnAcending.substring(separator.length());
			gradeName12 = grade.getName();
			break;
		case 13:
			if (!(sb.length() > 0)) {
				break;
			}
			totalSore13 = sb.substring(separator.length());
			studentName13 = sbn.substring(separator.length());

			totalSore13Bottom = sbAcending.substring(separator.length());
			studentName13Bottom = sbnAcending.substring(separator.length());
			gradeName13 = grade.getName();
			break;

		}

	}

	private void fillGraphStackData(Grade grade,
			Map<Student, BigDecimal> studentSoreMap,
			Map<Student, List<BigDecimal>> scoreMap) {
		Map<Student, BigDecimal> sortedMap = sortedMap(studentSoreMap);
		StringBuilder sb = new StringBuilder();
		StringBuilder sbn = new StringBuilder();
		StringBuilder sbscore = new StringBuilder();
		String separator = ",";
		for (Map.Entry<Student, BigDecimal> entry : sortedMap.entrySet()) {

			sb.append(separator).append(entry.getValue().toString());
			sbn.append(separator).append(entry.getKey().getFirstName());

			StudentReportVariables stdV = new StudentReportVariables();
			stdV.setFirstName(entry.getKey().getFirstName());
			stdV.setScore(entry.getValue().toString());
			studStackedGraphData.add(stdV);

		}

		// Per-subject stacked graph for up to 24 students
		if (checkFor24) {
			int studentCount = 0;
			StringBuilder sb24 = new StringBuilder();
			// scoreMap is walked in insertion order, not in ranked order, and it holds the
			// students of every grade handled so far in this call.
			for (Map.Entry<Student, List<BigDecimal>> entry : scoreMap
					.entrySet()) {
				sbscore = new StringBuilder();
				++studentCount;
				// Students past the 24th are counted but skipped.
				if (studentCount <= 24) {
					for (BigDecimal score : entry.getValue()) {
						sbscore.append(separator).append(score);

					}

					sb24.append(separator).append(
							entry.getKey().getFirstName().toString());
					loadStackedGraphData(studentCount, sbscore, separator);
					fillSubjectAndData(separator, sbscore, entry);

				}
			}
			studentName1 = sb24.substring(separator.length());
			gradeName1 = grade.getName();
			// Returns before totalSore1 is set, so in this mode totalSore1 stays as clearData left
			// it.
			return;
		}

		// Always writes slot 1, whatever the grade's weight; with several grades the last one
		// processed wins.
		totalSore1 = sb.substring(separator.length());
		studentName1 = sbn.substring(separator.length());

		gradeName1 = grade.getName();
	}

	private void fillSubjectAndData(String separator, StringBuilder sbscore,
			Map.Entry<Student, List<BigDecimal>> entry) {
		StudentReportVariables stdv = new StudentReportVariables();
		stdv.setFirstName(entry.getKey().getFirstName());
		String score = sbscore.substring(separator.length());

		// An empty score string splits into one empty element, so subject 1 still gets "" as
		// marks.
		List<String> myList = new ArrayList<String>(Arrays.asList(score
				.split(",")));

		// subjectN already has its leading separator removed
		String sub = subjectN;
		List<String> subList = new ArrayList<String>(Arrays.asList(sub
				.split(",")));

		// Score i is paired with subject name i. subList must hold at least as many names as there
		// are scores, and no name may contain a comma. Scores past the sixth are ignored.
		if (myList.size() > 0) {
			stdv.setSubject1Marks(myList.get(0));
			subject1 = subList.get(0);

		}
		if (myList.size() > 1) {
			stdv.setSubject2Marks(myList.get(1));
			subject2 = subList.get(1);
		}
		if (myList.size() > 2) {
			stdv.setSubject3Marks(myList.get(2));
			subject3 = subList.get(2);
		}
		if (myList.size() > 3) {
			stdv.setSubject4Marks(myList.get(3));
			subject4 = subList.get(3);
		}
		if (myList.size() > 4) {
			stdv.setSubject5Marks(myList.get(4));
			subject5 = subList.get(4);
		}
		if (myList.size() > 5) {
			stdv.setSubject6Marks(myList.get(5));
			subject6 = subList.get(5);
		}

		studSubjectStackedGraphData.add(stdv);
	}

	// Stores the comma-separated subject scores of the n-th student (1..24)
	public void loadStackedGraphData(int studentCount, StringBuilder sbsscore,
			String separator) {

		// sbsscore must be non-empty and start with the separator. Counts outside 1 to 24 store
		// nothing.
		switch (studentCount) {

		case 1:
			studentOneScore = sbsscore.substring(separator.length());
			break;

		case 2:
			studentTwoScore = sbsscore.substring(separator.length());
			break;
		case 3:
			studentThreeScore = sbsscore.substring(separator.length());
			break;
		case 4:
			studentFourScore = sbsscore.substring(separator.length());
			break;
		case 5:
			studentFiveScore = sbsscore.substring(separator.length());
			break;
		case 6:
			studentSixScore = sbsscore.substring(separator.length());
			break;
		case 7:
			studentSevenScore = sbsscore.substring(separator.length());
			break;
		case 8:
			studentEightScore = sbsscore.substring(separator.length());
			break;
		case 9:
			studentNineScore = sbsscore.substring(separator.length());
			break;
		case 10:
			studentTenScore = sbsscore.substring(separator.length());
			break;
		case 11:
			studentElevenScore = sbsscore.substring(separator.length());
			break;
		case 12:
			studentTwelveScore = sbsscore.substring(separator.length());
			break;
		case 13:
			studentThirteenScore = sbsscore.substring(separator.length());
			break;
		case 14:
			studentFourteenScore = sbsscore.substring(separator.length());
			break;
		case 15:
			studentFifteenScore = sbsscore.substring(separator.length());
			break;
		case 16:
			studentSisteenScore = sbsscore.substring(separator.length());
			break;
		case 17:
			studentSeventeenScore = sbsscore.substring(separator.length());
			break;
		case 18:
			studentEighteenScore = sbsscore.substring(separator.length());
			break;
		case 19:
			studentNineteenScore = sbsscore.substring(separator.length());
			break;
		case 20:
			studentTwentyScore = sbsscore.substring(separator.length());
			break;
		case 21:
			studentTwentyOneScore = sbsscore.substring(separator.length());
			break;
		case 22:
			studentTwentyTwoScore = sbsscore.substring(separator.length());
			break;
		case 23:
			studentTwentyThreeScore = sbsscore.substring(separator.length());
			break;
		case 24:
			studentTwentyFourScore = sbsscore.substring(separator.length());
			break;
		}

	}

	public void loadSubjectStack() {

	}

}
