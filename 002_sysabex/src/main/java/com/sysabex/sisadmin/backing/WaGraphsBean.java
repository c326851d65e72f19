/*
 * Builds chart data for one user session. It produces per-grade student counts by sex, per-grade
 * counts of students whose joining profile is the current one, and today's message counts per
 * delivery status. fetchStudentCount and fetchAdmStudentCount each walk every grade from gradeJpa
 * and tally students into one StudentReportVariables row per grade, adding to running totals. Each
 * then flattens those rows into comma-joined strings. Both methods write the same gradeName,
 * classStrength, gradeString, strengthString and bgStrengthString fields, so whichever ran last
 * decides their contents. Both call the inherited fetchProfile() first, so profile is set before
 * students are queried.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentDailyAttendance;
import com.sysabex.sisadmin.entity.StudentReportVariables;
import com.sysabex.sisadmin.entity.dao.ExpensePaymentDao;
import com.sysabex.sisadmin.entity.dao.FeePaymentDao;
import com.sysabex.sisadmin.entity.dao.SectionDao;
import com.sysabex.sisadmin.entity.dao.WaMessageDelivaryStatusDao;
import com.sysabex.sisadmin.service.ProfileService;

import fr.opensagres.xdocreport.core.XDocReportException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("waGraphsBean")
@Scope("session")
public class WaGraphsBean extends StudentReportBean {
	
	/**
	 * Per-grade labels, rebuilt as new lists by each counting method; gradeString is these joined
	 * with commas.
	 */
	private List<String> gradeName;

    /**
     * Per-grade totals as strings, in the same order as gradeName, so index i of both describes
     * one grade.
     */
    private List<String> classStrength;
    private String gradeString;
    private String strengthString;
    private String bgStrengthString;
    /**
     * Rows for all students, filled by fetchStudentCount and replaced with an empty list by
     * reset().
     */
    List<StudentReportVariables> optimisedCountList = new ArrayList<>();
    /**
     * Rows for students whose joining profile is the current one, filled by fetchAdmStudentCount;
     * reset() leaves this list as it is.
     */
    List<StudentReportVariables> admoptimisedCountList = new ArrayList<>();
    @Autowired
	private FeePaymentDao feePaymentJpa;
    
	@Autowired
	private ExpensePaymentDao expensePaymentJpa;
	@Autowired
	private ProfileService profileService;
	
	List<StudentReportVariables> incExpList = new ArrayList<>();

	private String monthString;
	private String incomeString;
	private String expenseString;
	private Date attendanceDate = new Date();
	List<StudentDailyAttendance> dailyAttendanceList = new ArrayList<>();
	private String bgMrgStrengthString;
	private String bgAftStrengthString;
	private String totalandpresentString;
	/**
	 * School-wide sums across grades from fetchStudentCount, zeroed at its start so repeated calls
	 * do not add up.
	 */
	private int totalBoys = 0;
	private int totalGirls = 0;
	private int totalGradeStudents = 0;
	
	/**
	 * School-wide sums from fetchAdmStudentCount; they cover only students with a recognised sex
	 * and a matching joining profile.
	 */
	private int newtotalBoys = 0;
	private int newtotalGirls = 0;
	private int newtotalGradeStudents = 0;
	

	private BigDecimal totalIncome = BigDecimal.ZERO;
	private BigDecimal totalExpense = BigDecimal.ZERO;
	/**
	 * Today's counts per status from fetchWaTodayCounts; each has a matching *Str field holding
	 * String.valueOf of the same number.
	 */
	private long waMsgTSent = 0;
	private long waMsgTRead =0;
	private long waMsgTDelivered =0;
	private long waMsgTFailed =0;
	private long waMsgTWaSent = 0;
	
	private String waMsgTSentStr;
	private String waMsgTReadStr;
	private String waMsgTDeliveredStr;
	private String waMsgTFailedStr;
	private String waMsgTWaSentStr;
	
	private long waMsgMSent = 0;
	private long waMsgMRead =0;
	private long waMsgMDelivered =0;
	private long waMsgMFailed =0;
	private long waMsgMWaSent = 0;
	
	@Autowired
	private SectionDao sectionJpa;
	
	@Autowired
	private WaMessageDelivaryStatusDao waMsgJpa;
	
	public void fetchAdmStudentCount() throws XDocReportException {

		gradeName = new ArrayList<>();
		classStrength = new ArrayList<>();
		// The new-admission totals are zeroed here and refilled below.
		newtotalBoys = 0;
		newtotalGirls = 0;
		newtotalGradeStudents = 0;

		List<String> girlsStrgth = new ArrayList<>();
		List<String> boysStrgth = new ArrayList<>();

		Integer count = 0;

		// get total strength of class

		fetchProfile();

		optimisedList = new ArrayList<>();
		admoptimisedCountList = new ArrayList<>();

		List<Student> tempStudentList = new ArrayList<>();
		// Grade order from this call sets the order of the rows, the slNo values and every
		// comma-joined string built below.
		List<Grade> gradeList = gradeJpa.findGradeEntities();
		sectionJpa.findSectionEntities();

		count = 0;
		 int newboysStrength = 0;
		 int newgirlsStrength = 0;
		 int newtotalBoysStrength = 0;
		 int newtotalGirlsStrength = 0;
		  int newtotalStrength = 0;
		 int newtotalStudentsStrength = 0;
		for (Grade grade : gradeList) {
			tempStudentList = new ArrayList<>();
			// Uses the inherited section and the profile just loaded by fetchProfile(); when
			// section changes, a rerun of this method gives different counts.
			tempStudentList = studentJpa.findStudentByGradeSection(grade, section, profile);
			for (Student stud : tempStudentList) {
				// Students with no sex value are skipped entirely and count toward no total.
				if (stud.getSex() == null)
					continue;
				// The joining profile must be non-null before the equals call below dereferences
				// it; without this skip such a student would throw a NullPointerException.
				if (stud.getSex() != null && stud.getAdmissionMaster().getJoiningProfile()==null)
					continue;
				// only students who joined in the current profile are counted as new admissions
				if ((stud.getSex().equalsIgnoreCase("Boy") || stud.getSex().equalsIgnoreCase("Male")) && (stud.getAdmissionMaster().getJoiningProfile().equals(profileService.getCurrentProfile()))) {
					newboysStrength = newboysStrength + 1;
					newtotalBoysStrength = newtotalBoysStrength + 1;
					newtotalStudentsStrength = newtotalStudentsStrength + 1;
				} else if ((stud.getSex().equalsIgnoreCase("Girl") || stud.getSex().equalsIgnoreCase("Female"))&& (stud.getAdmissionMaster().getJoiningProfile().equals(profileService.getCurrentProfile()))) {
					newgirlsStrength = newgirlsStrength + 1;
					newtotalGirlsStrength = newtotalGirlsStrength + 1;
					newtotalStudentsStrength = newtotalStudentsStrength + 1;
				}
			}
			// Here the row total is exactly boys plus girls, because only those two branches add
			// to newtotalStudentsStrength.
			StudentReportVariables newAdmissionStudent = new StudentReportVariables();
			
			newAdmissionStudent.setBoysStrength(newboysStrength);
			newAdmissionStudent.setGirlsStrength(newgirlsStrength);
			newAdmissionStudent.setTotalStrength(newtotalStudentsStrength);
			newAdmissionStudent.setSlNo(++count);
			// These totals are zeroed at the start of this method and added to here.
			newtotalBoys += newboysStrength;
			newtotalGirls += newgirlsStrength;
			newtotalGradeStudents += newtotalStudentsStrength;
			newtotalStrength = newtotalStrength + tempStudentList.size();
			newAdmissionStudent.setGrade(grade.getName());
			admoptimisedCountList.add(newAdmissionStudent);
			// Per-grade counters are zeroed after each row so the next grade starts from zero; the
			// new* totals keep the running sums.
			newboysStrength = 0;
			newgirlsStrength = 0;
			newtotalStudentsStrength = 0;
			
		}
		// Guards the substring calls below. With no grades the builders stay empty, and
		// substring(1) on an empty builder would throw, so the chart strings keep their earlier
		// values instead.
		if (admoptimisedCountList.size() > 0) {
			for (StudentReportVariables srv : admoptimisedCountList) {
    			gradeName.add(srv.getGrade());
    			classStrength.add(srv.getTotalStrength().toString());
    			girlsStrgth.add(srv.getGirlsStrength().toString());
    			boysStrgth.add(srv.getBoysStrength().toString());
    		}
    		String separator = ",";

    		StringBuilder sb = new StringBuilder();
    		for (String s : gradeName) {
    			sb.append(separator).append(s);
    		}
    		// Every element is prefixed with the separator, so dropping the first separator leaves
    		// a plain list. For example, grades A and B give ",A,B", which becomes "A,B".
    		gradeString = sb.substring(separator.length());

    		sb = new StringBuilder();
    		for (String s : classStrength) {
    			sb.append(separator).append(s);
    		}
    		strengthString = sb.substring(separator.length());
    		
    		List<String> boysGirlsList = new ArrayList<>();
    		// Pairs girls then boys for each grade and joins them into one flat list. For example,
    		// A with 2 boys and 3 girls and B with 1 boy and 0 girls give "3,2,0,1", so readers
    		// must take values two at a time in gradeString order.
    		for(int i=0; i<girlsStrgth.size(); i++) {
    			boysGirlsList.add(girlsStrgth.get(i)+","+boysStrgth.get(i));
    		}
    		
    		sb = new StringBuilder();
    		for (String s : boysGirlsList) {
    			sb.append(separator).append(s);
    		}
    		bgStrengthString = sb.substring(separator.length());
    		
    		
    		log.debug("");

		}
	}
	
	
	@PostConstruct
	  public void fetchWaTodayCounts() throws XDocReportException {
		// The current time is passed as both the start and end argument for each status; each call
		// builds a fresh Date. The status strings are passed exactly as written, mixed case
		// included.
		waMsgTDelivered = waMsgJpa.findWhatsappMsgCount(new Date(), new Date(), "Delivered");
		waMsgTDeliveredStr =String.valueOf(waMsgTDelivered);
		waMsgTSent = waMsgJpa.findWhatsappMsgCount(new Date(), new Date(), "SENT");
		waMsgTSentStr = String.valueOf(waMsgTSent);
		waMsgTRead = waMsgJpa.findWhatsappMsgCount(new Date(), new Date(), "Read");
		waMsgTReadStr =String.valueOf(waMsgTRead);
		waMsgTFailed = waMsgJpa.findWhatsappMsgCount(new Date(), new Date(), "FAILED");
		waMsgTFailedStr =String.valueOf(waMsgTFailed);
		waMsgTWaSent = waMsgJpa.findWhatsappMsgCount(new Date(), new Date(), "WA-SENT");
		waMsgTWaSentStr =String.valueOf(waMsgTWaSent);
		  
	  }
	
	@PostConstruct
    public void fetchStudentCount() throws XDocReportException {

    	gradeName = new ArrayList<>();
    	classStrength = new ArrayList<>();
    	totalBoys = 0;
    	totalGirls = 0;
    	totalGradeStudents = 0;

    	totalGradeStudents = 0;
    	List<String> girlsStrgth = new ArrayList<>();
    	List<String> boysStrgth = new ArrayList<>();

    	Integer count = 0;
    	Integer boysStrength = 0;
    	Integer girlsStrength = 0;
    	Integer totalBoysStrength = 0;
    	Integer totalGirlsStrength = 0;
    	Integer totalStrength = 0;
    	Integer totalStudentsStrength = 0;

    	// get total strength of class

    	fetchProfile();

    	optimisedList = new ArrayList<>();
    	optimisedCountList = new ArrayList<>();

    	List<Student> tempStudentList = new ArrayList<>();
    	List<Grade> gradeList = gradeJpa.findGradeEntities();

    	count = 0;
    	for (Grade grade : gradeList) {
    		tempStudentList = new ArrayList<>();
    		// This query takes no section, so the counts cover the whole grade whatever section is
    		// currently selected.
    		tempStudentList = studentJpa.findStudentByGradeForCount(grade, profile);
    		for (Student stud : tempStudentList) {
    			// A null sex is skipped before the equalsIgnoreCase calls, which would otherwise
    			// throw on null.
    			if (stud.getSex() == null)
    				continue;
    			
    			if ((stud.getSex().equalsIgnoreCase("Boy") || stud.getSex().equalsIgnoreCase("Male")) ) {
    				boysStrength = boysStrength + 1;
    				totalBoysStrength = totalBoysStrength + 1;
    				totalStudentsStrength = totalStudentsStrength + 1;
    			} else if ((stud.getSex().equalsIgnoreCase("Girl") || stud.getSex().equalsIgnoreCase("Female"))) {
    				girlsStrength = girlsStrength + 1;
    				totalGirlsStrength = totalGirlsStrength + 1;
    				totalStudentsStrength = totalStudentsStrength + 1;
    			} else {
    				totalStudentsStrength = totalStudentsStrength + 1;
    			}
    		}
    		StudentReportVariables optStudent = new StudentReportVariables();
    		StudentReportVariables newOptStudent = new StudentReportVariables();
    		
    		// slNo starts at 1 and follows gradeList order.
    		optStudent.setSlNo(++count);
    		optStudent.setBoysStrength(boysStrength);
    		optStudent.setGirlsStrength(girlsStrength);
    		optStudent.setTotalStrength(totalStudentsStrength);
    		totalBoys += boysStrength;
    		totalGirls += girlsStrength;
    		totalGradeStudents += totalStudentsStrength;
    		totalStrength = totalStrength + tempStudentList.size();
    		optStudent.setGrade(grade.getName());
    		
    		optimisedCountList.add(optStudent);
    		boysStrength = 0;
    		girlsStrength = 0;
    		totalStudentsStrength = 0;
    		
    	}
    	// Same guard as in fetchAdmStudentCount: an empty grade list would make substring(1) throw
    	// on the empty builder, so the chart strings keep their earlier values.
    	if (optimisedCountList.size() > 0) {
    		for (StudentReportVariables srv : optimisedCountList) {
    			gradeName.add(srv.getGrade());
    			classStrength.add(srv.getTotalStrength().toString());
    			girlsStrgth.add(srv.getGirlsStrength().toString());
    			boysStrgth.add(srv.getBoysStrength().toString());
    		}
    		String separator = ",";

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
    		
    		List<String> boysGirlsList = new ArrayList<>();
    		for(int i=0; i<girlsStrgth.size(); i++) {
    			boysGirlsList.add(girlsStrgth.get(i)+","+boysStrgth.get(i));
    		}
    		
    		sb = new StringBuilder();
    		for (String s : boysGirlsList) {
    			sb.append(separator).append(s);
    		}
    		// Each grade contributes a girls-then-boys pair, so this string holds twice as many
    		// numbers as gradeString has names.
    		bgStrengthString = sb.substring(separator.length());
    		
    		
    		log.debug("");

    	}
    }
	
	public List<StudentReportVariables> getAdmoptimisedCountList() {
		return admoptimisedCountList;
	}
	public void setAdmoptimisedCountList(List<StudentReportVariables> admoptimisedCountList) {
		this.admoptimisedCountList = admoptimisedCountList;
	}
	/**
	 * Clears the selected student, grade and section, totalandpresentString and gradeString, and
	 * empties optimisedCountList. strengthString, bgStrengthString, admoptimisedCountList and
	 * every numeric total keep their values until a counting method runs again.
	 */
	@Override
	public void reset() {
		this.student = null;
		this.grade = null;
		this.section = null;
		this.totalandpresentString=null;
		this.gradeString = null;
		this.optimisedCountList = new ArrayList<>();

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

	public void setOptimisedCountList(List<StudentReportVariables> optimisedCountList) {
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
	
	/**
	 * Returns this class's own injected fee payment DAO.
	 */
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
	public void setDailyAttendanceList(List<StudentDailyAttendance> dailyAttendanceList) {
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

	/**
	 * Sum of the per-grade boys counts from the last fetchStudentCount run.
	 */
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

	/**
	 * Includes students whose sex is neither boy nor girl, so it can exceed totalBoys plus
	 * totalGirls.
	 */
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

	public int getNewtotalBoys() {
		return newtotalBoys;
	}

	public void setNewtotalBoys(int newtotalBoys) {
		this.newtotalBoys = newtotalBoys;
	}

	public int getNewtotalGirls() {
		return newtotalGirls;
	}

	public void setNewtotalGirls(int newtotalGirls) {
		this.newtotalGirls = newtotalGirls;
	}

	/**
	 * Equals newtotalBoys plus newtotalGirls, because fetchAdmStudentCount counts no other sex
	 * values.
	 */
	public int getNewtotalGradeStudents() {
		return newtotalGradeStudents;
	}

	public void setNewtotalGradeStudents(int newtotalGradeStudents) {
		this.newtotalGradeStudents = newtotalGradeStudents;
	}

	/**
	 * The string form of the count stored for status "SENT" at the last fetchWaTodayCounts run; it
	 * stays null until that method has run.
	 */
	public String getWaMsgTSentStr() {
		return waMsgTSentStr;
	}

	public void setWaMsgTSentStr(String waMsgTSentStr) {
		this.waMsgTSentStr = waMsgTSentStr;
	}

	public String getWaMsgTReadStr() {
		return waMsgTReadStr;
	}

	public void setWaMsgTReadStr(String waMsgTReadStr) {
		this.waMsgTReadStr = waMsgTReadStr;
	}

	public String getWaMsgTDeliveredStr() {
		return waMsgTDeliveredStr;
	}

	public void setWaMsgTDeliveredStr(String waMsgTDeliveredStr) {
		this.waMsgTDeliveredStr = waMsgTDeliveredStr;
	}

	public String getWaMsgTFailedStr() {
		return waMsgTFailedStr;
	}

	public void setWaMsgTFailedStr(String waMsgTFailedStr) {
		this.waMsgTFailedStr = waMsgTFailedStr;
	}

	public String getWaMsgTWaSentStr() {
		return waMsgTWaSentStr;
	}

	public void setWaMsgTWaSentStr(String waMsgTWaSentStr) {
		this.waMsgTWaSentStr = waMsgTWaSentStr;
	}
}
