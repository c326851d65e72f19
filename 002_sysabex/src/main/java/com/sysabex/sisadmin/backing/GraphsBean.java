/*
 * Turns student, payment and attendance records into comma-joined number strings for charts, as a
 * session-scoped Spring bean built on StudentReportBean's DAOs, profile and selected student,
 * grade and section. fetchStudentCount and fetchIncomeExpense carry @PostConstruct, while
 * fetchDailyAttendance and fetchConsolidatedDailyAttendance fill their fields only when called.
 * Each method first builds one row object per grade, section or month, then flattens chosen
 * columns into strings where position i always belongs to row i. gradeString, monthString and
 * optimisedCountList are written by more than one method, so they hold whatever the last method
 * run left.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.ExpensePayment;
import com.sysabex.sisadmin.entity.FeePayment;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.Holidays;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentDailyAttendance;
import com.sysabex.sisadmin.entity.StudentReportVariables;
import com.sysabex.sisadmin.entity.dao.ExpensePaymentDao;
import com.sysabex.sisadmin.entity.dao.FeePaymentDao;

import fr.opensagres.xdocreport.core.XDocReportException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("graphsBean")
@Scope("session")
public class GraphsBean extends StudentReportBean {
	/**
	 * Grade names in the order gradeJpa.findGradeEntities returned them; index i lines up with
	 * index i of classStrength.
	 */
	private List<String> gradeName;

	/**
	 * Per-grade totals as strings, including students whose sex is neither a boy nor a girl value.
	 */
	private List<String> classStrength;
	/**
	 * Comma-joined axis labels: fetchStudentCount writes grade names, fetchDailyAttendance writes
	 * "grade / section" labels and reset sets it to null.
	 */
	private String gradeString;

	/**
	 * Comma-joined copy of classStrength, such as "40,38,42".
	 */
	private String strengthString;

	/**
	 * Girl and boy counts interleaved per grade, girls first: grades with 10 girls and 12 boys,
	 * then 8 and 9, give "10,12,8,9".
	 */
	private String bgStrengthString;
	/**
	 * Rebuilt by fetchStudentCount with one row per grade and by fetchConsolidatedDailyAttendance
	 * with one row per month slot; reset empties it.
	 */
	List<StudentReportVariables> optimisedCountList = new ArrayList<StudentReportVariables>();

	private @Autowired FeePaymentDao feePaymentJpa;

	private @Autowired ExpensePaymentDao expensePaymentJpa;

	/* income & expense details */
	List<StudentReportVariables> incExpList = new ArrayList<StudentReportVariables>();

	/**
	 * Comma-joined month labels, written by both fetchIncomeExpense and
	 * fetchConsolidatedDailyAttendance.
	 */
	private String monthString;

	/**
	 * Monthly income totals in monthString order, each rendered by BigDecimal.toString.
	 */
	private String incomeString;

	private String expenseString;

	/**
	 * Day queried by fetchDailyAttendance; it starts as the moment the bean was created, time of
	 * day included, until a caller sets another date.
	 */
	private Date attendanceDate = new Date();

	/**
	 * Holds summary records built in memory by fetchDailyAttendance, one per grade and section
	 * that had attendance on attendanceDate.
	 */
	List<StudentDailyAttendance> dailyAttendanceList = new ArrayList<StudentDailyAttendance>();

	/**
	 * Triples of morning total, girls present and boys present per section, such as
	 * "30,12,14,28,10,15".
	 */
	private String bgMrgStrengthString;

	/**
	 * The same triples for the afternoon session.
	 */
	private String bgAftStrengthString;

	/**
	 * Pairs of counted days and present days per month slot, such as "20,16.0".
	 */
	private String totalandpresentString;

	/**
	 * School-wide totals summed over all grades by fetchStudentCount, which zeroes them first so a
	 * repeated call does not double them.
	 */
	private int totalBoys = 0;

	private int totalGirls = 0;

	private int totalGradeStudents = 0;

	/**
	 * Sums of every processed month's income and expense, zeroed at the start of
	 * fetchIncomeExpense.
	 */
	private BigDecimal totalIncome = BigDecimal.ZERO;

	private BigDecimal totalExpense = BigDecimal.ZERO;

	/**
	 * Loads the profile, counts each grade's students by sex into one row per grade, then joins
	 * the rows into gradeString, strengthString and bgStrengthString. Sex is matched
	 * case-insensitively against "Boy"/"Male" and "Girl"/"Female"; any other value adds only to
	 * the total, so 3 boys, 2 girls and 1 other give a row of 3, 2 and 6. With no grades the three
	 * strings keep their previous values.
	 */
	@PostConstruct
	public void fetchStudentCount() throws XDocReportException {
		gradeName = new ArrayList<String>();
		classStrength = new ArrayList<String>();
		totalBoys = 0;
		totalGirls = 0;
		totalGradeStudents = 0;
		List<String> girlsStrgth = new ArrayList<String>();
		List<String> boysStrgth = new ArrayList<String>();

		Integer count = 0, boysStrength = 0, girlsStrength = 0, totalBoysStrength = 0, totalGirlsStrength = 0, totalStrength = 0, totalStudentsStrength = 0;

		// fetchProfile must come first: profile scopes the student query below.
		fetchProfile();
		optimisedList = new ArrayList<StudentReportVariables>();
		optimisedCountList = new ArrayList<StudentReportVariables>();
		List<Student> tempStudentList = new ArrayList<Student>();
		List<Grade> gradeList = gradeJpa.findGradeEntities();

		count = 0;
		for (Grade grade : gradeList) {
			tempStudentList = new ArrayList<Student>();
			// Counting query for this grade within the current profile; it replaces the list
			// created on the line above.
			tempStudentList = studentJpa.findStudentByGradeForCount(grade,
					profile);

			for (Student stud : tempStudentList) {
				if (stud.getSex().equalsIgnoreCase("Boy") || stud.getSex().equalsIgnoreCase("Male")) {
					boysStrength++;
					totalBoysStrength++;
					totalStudentsStrength++;
				} else if (stud.getSex().equalsIgnoreCase("Girl") || stud.getSex().equalsIgnoreCase("Female")) {
					girlsStrength++;
					totalGirlsStrength++;
					totalStudentsStrength++;
				} else {
					totalStudentsStrength++;
				}
			}

			// slNo numbers rows from 1 in grade order.
			StudentReportVariables optStudent = new StudentReportVariables();
			optStudent.setSlNo(++count);
			optStudent.setBoysStrength(boysStrength);
			optStudent.setGirlsStrength(girlsStrength);
			optStudent.setTotalStrength(totalStudentsStrength);
			// Per-grade counts are added into the school-wide fields before they are zeroed below;
			// moving the reset above these lines would lose them.
			totalBoys += boysStrength;
			totalGirls += girlsStrength;
			totalGradeStudents += totalStudentsStrength;
			totalStrength += tempStudentList.size();
			optStudent.setGrade(grade.getName());
			optimisedCountList.add(optStudent);
			// These counters are declared outside the loop, so they must be zeroed for the next
			// grade to start from zero.
			boysStrength = 0;
			girlsStrength = 0;
			totalStudentsStrength = 0;
		}

		// With no rows the builders below would stay empty, and substring on an empty builder
		// would throw StringIndexOutOfBoundsException.
		if (optimisedCountList.size() > 0) {
			for (StudentReportVariables srv : optimisedCountList) {

				gradeName.add(srv.getGrade());
				classStrength.add(srv.getTotalStrength().toString());
				girlsStrgth.add(srv.getGirlsStrength().toString());
				boysStrgth.add(srv.getBoysStrength().toString());

			}
			String separator = ",";

			// Each value is written after a comma and substring cuts off the first comma:
			// ["A","B"] becomes ",A,B" and then "A,B".
			StringBuilder sb = new StringBuilder();
			for (String s : gradeName) {
				sb.append(separator).append(s);

			}

			gradeString = sb.substring(separator.length());

			sb = new StringBuilder();
			for (String s : classStrength) {
				sb.append(separator).append(s);
			}

			strengthString = sb.substring(separator.length());

			ArrayList<String> boysGirlsList = new ArrayList<String>();

			// girlsStrgth and boysStrgth were filled in the same loop, so they have equal length
			// and index i is the same grade in both.
			for (int i = 0; i < girlsStrgth.size(); i++) {
				boysGirlsList.add(girlsStrgth.get(i) + "," + boysStrgth.get(i));
			}
			sb = new StringBuilder();
			for (String s : boysGirlsList) {
				sb.append(separator).append(s);
			}

			bgStrengthString = sb.substring(separator.length());

			log.debug("");

		}

	}

	/**
	 * Builds twelve month slots starting from the profile's start month and, for each month before
	 * the profile's end, sums income and expense payments and labels the month. It reads profile
	 * without calling fetchProfile, so profile must already be loaded.
	 */
	@PostConstruct
	public void fetchIncomeExpense() {
		/*
		 * loop month by month from the profile from date to the profile to
		 * date, totalling income and expense for each month name
		 */
		profileFromdate = profile.getProfileFromDate();
		// Only the day, month and year of the two profile dates are used below.
		profileToDate = profile.getProfileToDate();
		Calendar profileFromDateCalendar = Calendar.getInstance();
		profileFromDateCalendar.setTime(profileFromdate);
		 Calendar profileToDateCalendar = Calendar.getInstance();

		Integer fromDay = profileFromDateCalendar.get(Calendar.DAY_OF_MONTH);
		Integer fromMonth = profileFromDateCalendar.get(Calendar.MONTH);
		Integer fromYear = profileFromDateCalendar.get(Calendar.YEAR);
		
		profileToDateCalendar.setTime(profileToDate);
		Integer toDay = profileToDateCalendar.get(Calendar.DAY_OF_MONTH);
		Integer toMonth = profileToDateCalendar.get(Calendar.MONTH);
		Integer toYear = profileToDateCalendar.get(Calendar.YEAR);
		
		 // getInstance() starts from the current time of day, and only day, month and year are
		 // copied from the profile dates. fromProfile is then moved to the start of its day, while
		 // toProfile carries the clock time of this call.
		 Calendar fromProfile = Calendar.getInstance();
		fromProfile.set(Calendar.DAY_OF_MONTH, fromDay);
		fromProfile.set(Calendar.MONTH, fromMonth);
		fromProfile.set(Calendar.YEAR, fromYear);
		setTimeToBeginningOfDay(fromProfile);
		
		// Zeroed so that a second run does not add onto the previous totals.
		totalIncome = BigDecimal.ZERO;
		totalExpense = BigDecimal.ZERO;
		 int count = 0;
		incExpList = new ArrayList<StudentReportVariables>();
		 Calendar toProfile = Calendar.getInstance();
		toProfile.set(Calendar.DAY_OF_MONTH, toDay);
		toProfile.set(Calendar.MONTH, toMonth);
		toProfile.set(Calendar.YEAR, toYear);
		
		 // newCal starts as the same object as fromProfile, not a copy; from the next month on it
		 // is the calendar returned by findNextMonthCalendar.
		 Calendar newCal = fromProfile;
		BigDecimal totalIncAmount = BigDecimal.ZERO;
		BigDecimal totalExpAmount = BigDecimal.ZERO;
	
		// Always twelve iterations, each adding one row, so the lists joined below are never empty
		// and always have twelve entries.
		for (int i = 1; i <= 12; i++) {
			StudentReportVariables srv = new StudentReportVariables();
			// A month is processed only while its start lies strictly before toProfile. A profile
			// from June 1 to March 31 of the next year fills June through March, ten slots, and
			// the last two rows stay unset.
			if(newCal.before(toProfile)){
			 // The window starts at newCal; its end comes from getMaxDaysInMonth for newCal's
			 // month and year.
			 Calendar newCalTo = getMaxDaysInMonth(newCal.get(Calendar.MONTH), newCal.get(Calendar.YEAR));

			Date endDate = newCalTo.getTime();
			Date startDate = newCal.getTime();
			setTimeToEndofDay(newCalTo);

			List<FeePayment> feePaymentCollectionList = new ArrayList<FeePayment>();
			List<ExpensePayment> expensePayCollectionList = new ArrayList<ExpensePayment>();
			feePaymentCollectionList = feePaymentJpa.findFeePayment(
					startDate, endDate);
			expensePayCollectionList = expensePaymentJpa.findExpensePayment(
					startDate, endDate);

			// Every fee payment in the window counts as income, summed by amountPaid.
			if (feePaymentCollectionList != null
					&& feePaymentCollectionList.size() > 0) {
				for (FeePayment sda : feePaymentCollectionList) {
					totalIncAmount = totalIncAmount.add(sda.getAmountPaid());
				}
			}
			// A payment whose expense and expense group are present and whose group isIncome adds
			// to income; every other payment, including one with no expense or group, adds to
			// expense. A fee of 500 plus payments of 200 in an income group and 150 with no group
			// give income 700 and expense 150.
			for (ExpensePayment sda : expensePayCollectionList) {
				if (sda.getExpense() != null && sda.getExpense().getExpenseGroup() != null && sda.getExpense().getExpenseGroup().isIncome()) {
				totalIncAmount = totalIncAmount.add(sda.getAmount());
				}
				if (sda.getExpense() != null  && sda.getExpense().getExpenseGroup() != null && sda.getExpense().getExpenseGroup().isIncome()) {
					}
				else{
				totalExpAmount = totalExpAmount.add(sda.getAmount());
			}
			}
			// Calendar.MONTH is zero-based, so adding 1 gives 1 for January through 12 for
			// December; each value selects one label.
			if (newCal.get(Calendar.MONTH) + 1 == 6) {
				srv.setMonthName("Jun");
			}
			if (newCal.get(Calendar.MONTH) + 1 == 7) {
				srv.setMonthName("Jul");
			}
			if (newCal.get(Calendar.MONTH) + 1 == 8) {
				srv.setMonthName("Aug");
			}
			if (newCal.get(Calendar.MONTH) + 1 == 9) {
				srv.setMonthName("Sep");
			}
			if (newCal.get(Calendar.MONTH) + 1 == 10) {
				srv.setMonthName("Oct");
			}
			if (newCal.get(Calendar.MONTH) + 1 == 11) {
				srv.setMonthName("Nov");
			}
			if (newCal.get(Calendar.MONTH) + 1 == 12) {
				srv.setMonthName("Dec");
			}
			if (newCal.get(Calendar.MONTH) + 1 == 1) {
				srv.setMonthName("Jan");
			}
			if (newCal.get(Calendar.MONTH) + 1 == 2) {
				srv.setMonthName("Feb");
			}
			if (newCal.get(Calendar.MONTH) + 1 == 3) {
				srv.setMonthName("March");
			}
			if (newCal.get(Calendar.MONTH) + 1 == 4) {
				srv.setMonthName("Apr");
			}
			if (newCal.get(Calendar.MONTH) + 1 == 5) {
				srv.setMonthName("May");
			}
			
			srv.setIncome(totalIncAmount);
			srv.setExpense(totalExpAmount);
			
			// Running totals across all processed months, read through getTotalIncome and
			// getTotalExpense.
			totalIncome = totalIncome.add(totalIncAmount);
			totalExpense = totalExpense.add(totalExpAmount);

			// The monthly accumulators are declared outside the loop, so they are zeroed here
			// before the next month.
			totalIncAmount = BigDecimal.ZERO;
			totalExpAmount = BigDecimal.ZERO;

			// Moves to the next month; without it every processed slot would query the same
			// window.
			newCal = findNextMonthCalendar(newCal);
		
			}
			// Added outside the if, so the list grows by one row on every iteration.
			incExpList.add(srv);
		}

		// Three parallel lists in incExpList order, flattened into monthString, incomeString and
		// expenseString.
		List<String> monthStringLst = new ArrayList<String>();
		List<String> expStringLst = new ArrayList<String>();
		List<String> incStringLst = new ArrayList<String>();
		for (StudentReportVariables srv : incExpList) {
			monthStringLst.add(srv.getMonthName());
			incStringLst.add(srv.getIncome().toString());
			expStringLst.add(srv.getExpense().toString());
		}
		String separator = ",";

		StringBuilder sb = new StringBuilder();
		for (String s : monthStringLst) {
			sb.append(separator).append(s);
		}

		monthString = sb.substring(separator.length());

		sb = new StringBuilder();
		for (String s : incStringLst) {
			sb.append(separator).append(s);
		}

		incomeString = sb.substring(separator.length());

		sb = new StringBuilder();
		for (String s : expStringLst) {
			sb.append(separator).append(s);
		}

		expenseString = sb.substring(separator.length());

		log.debug("");
	}

	/**
	 * For attendanceDate, counts boys and girls present and absent in the morning and afternoon
	 * sessions of each grade and section, storing one summary StudentDailyAttendance per section
	 * that had records. The summaries are then flattened into gradeString, bgMrgStrengthString and
	 * bgAftStrengthString.
	 */
	public void fetchDailyAttendance() {
		boolean enable = true;
		Integer count = 0, boysMPresent = 0, girlsMPresent = 0, boysMAbsent = 0, girlsMAbsent = 0, boysAPresent = 0, girlsAPresent = 0, boysAAbsent = 0, girlsAAbsent = 0, totalMPresent = 0, totalMAbsent = 0, totalAPresent = 0, totalAAbsent = 0, totalMP = 0, totalMA = 0, totalAP = 0, totalAA = 0;
		// Cleared first so that, when no section has records, these strings end up as "" instead
		// of keeping earlier results.
		bgMrgStrengthString = "";
		bgAftStrengthString = "";
		gradeString = "";
		List<StudentDailyAttendance> tempDailygAttendanceList = new ArrayList<StudentDailyAttendance>();
		dailyAttendanceList = new ArrayList<StudentDailyAttendance>();
		List<Section> sList = new ArrayList<Section>();
		fetchProfile();
		enable = false;
		List<Grade> gradeList = gradeJpa.findGradeEntities();

		// A grade's sections come only from its GradeSubjects rows, so a section with no subject
		// rows for that grade is not reported.
		for (Grade grade : gradeList) {
			List<GradeSubjects> grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(
					grade, profileService.getSchool().getProfile());
			sList = new ArrayList<Section>();
			// Sections come from the grade's subject rows. A section listed in several rows is
			// kept once, so it is queried and reported once.
			for (GradeSubjects grSub : grdSub) {
				if (!sList.contains(grSub.getSection()))
					sList.add(grSub.getSection());
			}

			for (Section section : sList) {
				tempDailygAttendanceList = attendanceDailyJpa
						.findDateWiseAttendance(grade, section, attendanceDate);

				// A section with no records on the date gets no summary row and no chart entry.
				if (tempDailygAttendanceList.size() > 0
						&& tempDailygAttendanceList != null) {
					for (StudentDailyAttendance std : tempDailygAttendanceList) {
						// A false isMorning() counts as present and a true one as absent; the
						// afternoon loop below treats isAfternoon() the same way. "Boy" or
						// "Male" in any case counts as a boy here. Every other value counts as
						// a girl.
						if (!std.isMorning()) {
							if (std.getStudent().getSex().equalsIgnoreCase("Boy") || std.getStudent().getSex().equalsIgnoreCase("Male"))
								boysMPresent++;
							else
								girlsMPresent++;

							totalMPresent++;
							totalMP++;
						} else {
							if (std.getStudent().getSex().equalsIgnoreCase("Boy") || std.getStudent().getSex().equalsIgnoreCase("Male"))
								boysMAbsent++;
							else
								girlsMAbsent++;

							totalMAbsent++;
							totalMA++;
						}
					}

					// A second pass over the same records counts the afternoon session separately
					// from the morning one.
					for (StudentDailyAttendance stud : tempDailygAttendanceList) {
						if (!stud.isAfternoon()) {
							if (stud.getStudent().getSex().equalsIgnoreCase("Boy") || stud.getStudent().getSex().equalsIgnoreCase("Male"))
								boysAPresent++;
							else
								girlsAPresent++;

							totalAPresent++;
							totalAP++;
						} else {
							if (stud.getStudent().getSex().equalsIgnoreCase("Boy") || stud.getStudent().getSex().equalsIgnoreCase("Male"))
								boysAAbsent++;
							else
								girlsAAbsent++;

							totalAAbsent++;
							totalAA++;
						}
					}

					// Ids run 1, 2, 3 across all grades and sections in visit order, because count
					// is never reset.
					StudentDailyAttendance stdAtt = new StudentDailyAttendance();
					stdAtt.setId(++count);
					stdAtt.setBoysMAbsent(boysMAbsent);
					stdAtt.setBoysMPresent(boysMPresent);
					stdAtt.setGirlsMAbsent(girlsMAbsent);
					stdAtt.setGirlsMPresent(girlsMPresent);

					stdAtt.setBoysAAbsent(boysAAbsent);
					stdAtt.setBoysAPresent(boysAPresent);
					stdAtt.setGirlsAAbsent(girlsAAbsent);
					stdAtt.setGirlsAPresent(girlsAPresent);

					stdAtt.setTotalAAbsent(totalAAbsent);
					stdAtt.setTotalAPresent(totalAPresent);
					stdAtt.setTotalMAbsent(totalMAbsent);
					stdAtt.setTotalMPresent(totalMPresent);

					stdAtt.setGrade(grade);
					stdAtt.setSection(section);
					dailyAttendanceList.add(stdAtt);
					// The per-section counters change only inside this branch, so zeroing them
					// here is enough for the next section to start from zero.
					boysMPresent = 0;
					girlsMPresent = 0;
					boysMAbsent = 0;
					girlsMAbsent = 0;
					boysAPresent = 0;
					girlsAPresent = 0;
					boysAAbsent = 0;
					girlsAAbsent = 0;

					totalMPresent = 0;
					totalMAbsent = 0;
					totalAPresent = 0;
					totalAAbsent = 0;
				}
			}
		}
		List<String> gradeStringList = new ArrayList<String>();
		List<String> totMList = new ArrayList<String>();
		List<String> totAList = new ArrayList<String>();
		List<String> totMPGrlsList = new ArrayList<String>();
		List<String> totMPBoysList = new ArrayList<String>();
		List<String> totAPGrlsList = new ArrayList<String>();
		List<String> totAPBoysList = new ArrayList<String>();
		if (dailyAttendanceList.size() > 0) {
			for (StudentDailyAttendance sda : dailyAttendanceList) {

				gradeStringList.add(sda.getGrade().getName() + " / "
						+ sda.getSection().getName());
				// The morning total is present plus absent, which is every record of that section;
				// setTotal also stores it on the row.
				Integer totM = sda.getTotalMPresent() + sda.getTotalMAbsent();
				sda.setTotal(totM);
				totMList.add(totM.toString());
				Integer totA = sda.getTotalAPresent() + sda.getTotalAAbsent();

				totAList.add(totA.toString());
				totMPGrlsList.add(sda.getGirlsMPresent().toString());
				totMPBoysList.add(sda.getBoysMPresent().toString());
				totAPGrlsList.add(sda.getGirlsAPresent().toString());
				totAPBoysList.add(sda.getBoysAPresent().toString());
			}
			String separator = ",";

			StringBuilder sb = new StringBuilder();
			for (String s : gradeStringList) {
				sb.append(separator).append(s);

			}

			gradeString = sb.substring(separator.length());

			// totMList and the morning present lists were filled in one loop, so index i is the
			// same section in each.
			ArrayList<String> boysGirlsList = new ArrayList<String>();
			for (int i = 0; i < totMList.size(); i++) {
				boysGirlsList.add(totMList.get(i) + "," + totMPGrlsList.get(i)
						+ "," + totMPBoysList.get(i));
			}

			sb = new StringBuilder();
			for (String s : boysGirlsList) {
				sb.append(separator).append(s);
			}

			bgMrgStrengthString = sb.substring(separator.length());
			boysGirlsList = new ArrayList<String>();
			for (int i = 0; i < totAList.size(); i++) {
				boysGirlsList.add(totAList.get(i) + "," + totAPGrlsList.get(i)
						+ "," + totAPBoysList.get(i));
			}
			sb = new StringBuilder();
			for (String s : boysGirlsList) {
				sb.append(separator).append(s);
			}

			bgAftStrengthString = sb.substring(separator.length());
			log.debug(dailyAttendanceList + "");
		}
	}

	/**
	 * For twelve month slots from the profile start, loads each month's attendance for the
	 * selected student or, when student is null, for the selected grade and section, then drops
	 * holiday dates and Sundays and credits present days. The rows replace optimisedCountList and
	 * are flattened into monthString and totalandpresentString.
	 */
	public void fetchConsolidatedDailyAttendance() {
		profileFromdate = profile.getProfileFromDate();
		profileToDate = profile.getProfileToDate();
		Calendar profileFromDateCalendar = Calendar.getInstance();
		profileFromDateCalendar.setTime(profileFromdate);
		 Calendar profileToDateCalendar = Calendar.getInstance();

		Integer fromDay = profileFromDateCalendar.get(Calendar.DAY_OF_MONTH);
		Integer fromMonth = profileFromDateCalendar.get(Calendar.MONTH);
		Integer fromYear = profileFromDateCalendar.get(Calendar.YEAR);
		
		profileToDateCalendar.setTime(profileToDate);
		Integer toDay = profileToDateCalendar.get(Calendar.DAY_OF_MONTH);
		Integer toMonth = profileToDateCalendar.get(Calendar.MONTH);
		Integer toYear = profileToDateCalendar.get(Calendar.YEAR);
		
		 Calendar fromProfile = Calendar.getInstance();
		fromProfile.set(Calendar.DAY_OF_MONTH, fromDay);
		fromProfile.set(Calendar.MONTH, fromMonth);
		fromProfile.set(Calendar.YEAR, fromYear);
		setTimeToBeginningOfDay(fromProfile);
		 int totalDays = 0;
		totalandpresentString = "";
		optimisedCountList = new ArrayList<StudentReportVariables>();
		List<StudentDailyAttendance> tempDailygAttendanceList = new ArrayList<StudentDailyAttendance>();
		List<StudentDailyAttendance> tempattendanceList = new ArrayList<StudentDailyAttendance>();
		optimisedCountList = new ArrayList<StudentReportVariables>();
		 Calendar toProfile = Calendar.getInstance();
		toProfile.set(Calendar.DAY_OF_MONTH, toDay);
		toProfile.set(Calendar.MONTH, toMonth);
		toProfile.set(Calendar.YEAR, toYear);
		
		 Calendar newCal = fromProfile;
		int totDays = 0;
		double totPresent = 0.0;
		// presentDays is an inherited field used here as the per-month accumulator; it is zeroed
		// before each month and after each row is stored.
		presentDays = 0.0;
	for (int i = 1; i <= 12; i++) {
			
			StudentReportVariables srv = new StudentReportVariables();
			// Same month window rule as in fetchIncomeExpense: only slots starting before
			// toProfile are filled and the rest stay unset.
			if(newCal.before(toProfile)){
			Calendar newCalTo = getMaxDaysInMonth(newCal.get(Calendar.MONTH), newCal.get(Calendar.YEAR));
			Date endDate = newCalTo.getTime();
			Date startDate = newCal.getTime();
			setTimeToEndofDay(newCalTo);
			
			tempattendanceList = new ArrayList<StudentDailyAttendance>();
			// A selected student takes priority; grade and section are used only when no student
			// is selected.
			if(student != null){
				tempattendanceList = attendanceDailyJpa
						.findMonthWiseAttendance(student, startDate,
								 endDate);
			}
			else{
			
			tempattendanceList = new ArrayList<StudentDailyAttendance>();
			tempattendanceList = attendanceDailyJpa
					.findMonthWiseAttendance(grade, section, startDate, endDate);
			}
			// Holidays in the month window for the school's profile; records on those dates are
			// removed before counting.
			List<Holidays> holidayList = holidayJpa.findHolidaysInTheNextWeek(startDate,
					endDate, profileService.getSchool().getProfile());

			// Removing through the iterator lets records be dropped while the list is walked,
			// avoiding ConcurrentModificationException.
			for (Iterator<StudentDailyAttendance> sdaIt = tempattendanceList
					.iterator(); sdaIt.hasNext();) {
				StudentDailyAttendance sda1 = sdaIt.next();
				for (Holidays holidays : holidayList) {
					if (sda1.getAttendanceDate().equals(
							holidays.getHolidayDate())) {
						sdaIt.remove();
					}
				}
			}

			presentDays = 0.0;
			totalDays = 0;
			if (tempattendanceList != null && tempattendanceList.size() > 0) {
				for (StudentDailyAttendance sda : tempattendanceList) {
					Calendar attendanceDateCal = Calendar.getInstance();
					attendanceDateCal.setTime(sda.getAttendanceDate());

					// Sunday records are skipped entirely and add to neither presentDays nor
					// totalDays.
					if (attendanceDateCal.get(attendanceDateCal.DAY_OF_WEEK) == (Calendar.SUNDAY)) {

					} else {

						// A true flag marks that session as absent: both true adds 0, neither adds
						// 1, exactly one adds 0.5, and every non-Sunday record adds 1 to
						// totalDays. 20 records with 15 full days, 2 half days and 3 absences give
						// presentDays 16.0 and totalDays 20.
						if (sda.isAfternoon() && sda.isMorning()) {

						}

						else if (!sda.isAfternoon() && !sda.isMorning()) {

							presentDays += 1;
						}

						else if (!sda.isAfternoon() && sda.isMorning()) {

							presentDays += 0.5;
						}

						else if (sda.isAfternoon() && !sda.isMorning()) {

							presentDays += 0.5;
						}
						totalDays++;
					}
				}
			}
			if (newCal.get(Calendar.MONTH) + 1 == 6) {
				srv.setMonthName("Jun");
			}
			if (newCal.get(Calendar.MONTH) + 1 == 7) {
				srv.setMonthName("Jul");
			}
			if (newCal.get(Calendar.MONTH) + 1 == 8) {
				srv.setMonthName("Aug");
			}
			if (newCal.get(Calendar.MONTH) + 1 == 9) {
				srv.setMonthName("Sep");
			}
			if (newCal.get(Calendar.MONTH) + 1 == 10) {
				srv.setMonthName("Oct");
			}
			if (newCal.get(Calendar.MONTH) + 1 == 11) {
				srv.setMonthName("Nov");
			}
			if (newCal.get(Calendar.MONTH) + 1 == 12) {
				srv.setMonthName("Dec");
			}
			if (newCal.get(Calendar.MONTH) + 1 == 1) {
				srv.setMonthName("Jan");
			}
			if (newCal.get(Calendar.MONTH) + 1 == 2) {
				srv.setMonthName("Feb");
			}
			if (newCal.get(Calendar.MONTH) + 1 == 3) {
				srv.setMonthName("March");
			}
			if (newCal.get(Calendar.MONTH) + 1 == 4) {
				srv.setMonthName("Apr");
			}
			if (newCal.get(Calendar.MONTH) + 1 == 5) {
				srv.setMonthName("May");
			}
			// The month's figures are stored on the row, and the accumulators are then zeroed for
			// the next month.
			srv.setTotP(presentDays);
			srv.setTotD(totalDays);
			presentDays = 0.0;
			totalDays = 0;
			newCal = findNextMonthCalendar(newCal);

			}
			optimisedCountList.add(srv);
		}

		List<String> monthStringList = new ArrayList<String>();
		List<Integer> totList = new ArrayList<Integer>();
		List<Double> presentList = new ArrayList<Double>();

		for (StudentReportVariables srv : optimisedCountList) {
			monthStringList.add(srv.getMonthName());
			totList.add(srv.getTotD());
			presentList.add(srv.getTotP());
		}
		String separator = ",";

		StringBuilder sb = new StringBuilder();
		for (String s : monthStringList) {
			sb.append(separator).append(s);

		}
		monthString = sb.substring(separator.length());
		ArrayList<String> boysGirlsList = new ArrayList<String>();

		// Each pair is counted days followed by present days, such as "20,16.0,22,19.5"; Double's
		// toString supplies the ".0".
		for (int i = 0; i < totList.size(); i++) {
			boysGirlsList.add(totList.get(i) + "," + presentList.get(i));
		}
		sb = new StringBuilder();

		for (String s : boysGirlsList) {
			sb.append(separator).append(s);
		}

		totalandpresentString = sb.substring(separator.length());
		log.debug("");

	}

	/**
	 * Clears the selected student, grade and section, together with totalandpresentString,
	 * gradeString and optimisedCountList; monthString and the other result strings keep their
	 * values.
	 */
	@Override
	public void reset() {
		student = null;
		grade = null;
		section = null;
		totalandpresentString = null;
		gradeString = null;
		optimisedCountList = new ArrayList<StudentReportVariables>();

	}

	public List<String> getGradeName() {
		return gradeName;
	}

	public void setGradeName(List<String> gradeName) {
		this.gradeName = gradeName;
	}

	public List<String> getClassStrength() {
		return classStrength;
	}

	public void setClassStrength(List<String> classStrength) {
		this.classStrength = classStrength;
	}

	public List<StudentReportVariables> getOptimisedCountList() {
		return optimisedCountList;
	}

	public void setOptimisedCountList(
			List<StudentReportVariables> optimisedCountList) {
		this.optimisedCountList = optimisedCountList;
	}

	public String getGradeString() {
		return gradeString;
	}

	public void setGradeString(String gradeString) {
		this.gradeString = gradeString;
	}

	public String getStrengthString() {
		return strengthString;
	}

	public void setStrengthString(String strengthString) {
		this.strengthString = strengthString;
	}

	public String getBgStrengthString() {
		return bgStrengthString;
	}

	public void setBgStrengthString(String bgStrengthString) {
		this.bgStrengthString = bgStrengthString;
	}

	public FeePaymentDao getFeePaymentJpa() {
		return feePaymentJpa;
	}

	@Override
	public void setFeePaymentJpa(FeePaymentDao feePaymentJpa) {
		this.feePaymentJpa = feePaymentJpa;
	}

	public void setExpensePaymentJpa(ExpensePaymentDao expensePaymentJpa) {
		this.expensePaymentJpa = expensePaymentJpa;
	}

	public List<StudentReportVariables> getIncExpList() {
		return incExpList;
	}

	public void setIncExpList(List<StudentReportVariables> incExpList) {
		this.incExpList = incExpList;
	}

	public String getMonthString() {
		return monthString;
	}

	public void setMonthString(String monthString) {
		this.monthString = monthString;
	}

	public String getIncomeString() {
		return incomeString;
	}

	public void setIncomeString(String incomeString) {
		this.incomeString = incomeString;
	}

	public String getExpenseString() {
		return expenseString;
	}

	public void setExpenseString(String expenseString) {
		this.expenseString = expenseString;
	}

	/**
	 * Overrides the parent's accessor, so parent code that calls getAttendanceDate reads this
	 * class's field.
	 */
	@Override
	public Date getAttendanceDate() {
		return attendanceDate;
	}

	@Override
	public void setAttendanceDate(Date attendanceDate) {
		this.attendanceDate = attendanceDate;
	}

	@Override
	public List<StudentDailyAttendance> getDailyAttendanceList() {
		return dailyAttendanceList;
	}

	@Override
	public void setDailyAttendanceList(
			List<StudentDailyAttendance> dailyAttendanceList) {
		this.dailyAttendanceList = dailyAttendanceList;
	}

	public String getBgMrgStrengthString() {
		return bgMrgStrengthString;
	}

	public void setBgMrgStrengthString(String bgMrgStrengthString) {
		this.bgMrgStrengthString = bgMrgStrengthString;
	}

	public String getBgAftStrengthString() {
		return bgAftStrengthString;
	}

	public void setBgAftStrengthString(String bgAftStrengthString) {
		this.bgAftStrengthString = bgAftStrengthString;
	}

	public String getTotalandpresentString() {
		return totalandpresentString;
	}

	public void setTotalandpresentString(String totalandpresentString) {
		this.totalandpresentString = totalandpresentString;
	}

	public int getTotalBoys() {
		return totalBoys;
	}

	public void setTotalBoys(int totalBoys) {
		this.totalBoys = totalBoys;
	}

	public int getTotalGirls() {
		return totalGirls;
	}

	public void setTotalGirls(int totalGirls) {
		this.totalGirls = totalGirls;
	}

	public int getTotalGradeStudents() {
		return totalGradeStudents;
	}

	public void setTotalGradeStudents(int totalGradeStudents) {
		this.totalGradeStudents = totalGradeStudents;
	}

	public BigDecimal getTotalIncome() {
		return totalIncome;
	}

	public void setTotalIncome(BigDecimal totalIncome) {
		this.totalIncome = totalIncome;
	}

	public BigDecimal getTotalExpense() {
		return totalExpense;
	}

	public void setTotalExpense(BigDecimal totalExpense) {
		this.totalExpense = totalExpense;
	}

}
