/*
 * Carries the values for one printed row of a student report as a plain bean: a caller fills it
 * through the setters, and the report reads it back through the getters. Nothing is computed,
 * checked or kept in step here. Each setter stores its argument as given, null included, and each
 * getter returns the stored value, so totals, percentages and agreement between related fields are
 * up to whoever fills the row. Most values are text already shaped for print, money and some mark
 * values are BigDecimal, counts are Integer, and the monthly attendance figures pair Double with
 * Integer.
 */
package com.sysabex.sisadmin.entity;

import java.math.BigDecimal;
import java.util.List;

import javax.persistence.Transient;

/**
 * One row of the student reports, certificates, report cards, time tables and graphs. The
 * reports read the values through the getters, so most of them are kept as text ready to print.
 * jan..dec hold the days present per month and tJan..tDec the working days of that month.
 */
public class StudentReportVariables {

	/**
	 * Every field starts as null except three primitives: fatherIncome and parentIncome start at
	 * 0.0 and holiday at false. No constructor or initializer sets anything, so an unfilled row
	 * reads back null from each wrapper and text getter. Members are sorted by name rather than
	 * grouped by meaning, so related fields such as the tJan to tDec counts are spread through the
	 * class.
	 */
	@Transient
	private String address;

	/**
	 * Dates here are plain text, not date types. The class never parses or formats them, so the
	 * row carries whatever pattern the caller used. Sorting rows on such a field sorts by
	 * characters, so a day-first pattern would order by day rather than by year.
	 */
	@Transient
	private String admissionDate;

	@Transient
	private String admissionNo;

	/**
	 * Age is text, so its form is chosen by the caller, and it cannot take part in arithmetic
	 * without being parsed first.
	 */
	@Transient
	private String age;

	/**
	 * amountTotal, balanceAmount, paidAmount, pendingAmount and totalAmount are text, while
	 * finalAmount, expense, income, perPrice and totalPrice are BigDecimal. Nothing here links the
	 * two groups or checks that paid plus pending equals the total, so the caller must set each
	 * one consistently.
	 */
	@Transient
	private String amountTotal;

	@Transient
	private String applicationDate;

	@Transient
	private String applicationNo;

	/**
	 * The month fields jan to dec are Double, while their tJan to tDec partners are Integer. A
	 * present count such as 10.5 fits, but a working-day count cannot hold a fraction. Both are
	 * wrappers, so a month that was never set reads back null, and a caller dividing one by the
	 * other, say 18.0 by 20, must guard against that null first.
	 */
	@Transient
	private Double apr;

	/**
	 * attendedDays, totalDays, tot and totD are separate Integers. Nothing in this class sums the
	 * monthly fields into any of them, so each stays null until set directly.
	 */
	@Transient
	private Integer attendedDays;

	@Transient
	private Double aug;

	@Transient
	private String balanceAmount;

	@Transient
	private String birthDistrict;

	/**
	 * birthPlace and placeOfBirth are two separate fields with no link between them. A report
	 * reading one sees nothing that was set on the other, so the caller must fill whichever one
	 * the report reads.
	 */
	@Transient
	private String birthPlace;

	@Transient
	private String birthState;

	@Transient
	private String bloodGroup;

	/**
	 * boysStrength, girlsStrength and totalStrength are each set on their own, and so are newBoys,
	 * newGirls and newTotalStrength. No code here adds boys and girls. A caller that sets 20 boys
	 * and 18 girls must also set 38 itself for the total to agree.
	 */
	@Transient
	private Integer boysStrength;

	@Transient
	private String caste;

	@Transient
	private String city;

	/**
	 * A list of rows of this same type, so one row can carry a nested set of rows. It starts as
	 * null rather than as a list. The getter hands back the stored list itself, so adding to the
	 * returned list changes this row.
	 */
	@Transient
	private List<StudentReportVariables> classAndItemWiseMainList;

	/**
	 * The score, classScore and standardScore groups each have an unnumbered field plus numbered
	 * fields 1 to 4, next to exam1Score to exam4Score. All of them are text, so a numeric score
	 * must be formatted before it is set.
	 */
	@Transient
	private String classScore;

	@Transient
	private String classScore1;

	@Transient
	private String classScore2;

	@Transient
	private String classScore3;

	@Transient
	private String classScore4;

	@Transient
	private String comment;

	@Transient
	private String concession;

	@Transient
	private String conduct;

	/**
	 * customSlabA, customSlabB and customSlabC are three fixed text slots, kept apart from feeSlab
	 * and transportSlab. The class has no collection for slabs, so a fourth slot would need a new
	 * field with its own getter and setter.
	 */
	@Transient
	private String customSlabA;

	@Transient
	private String customSlabB;

	@Transient
	private String customSlabC;

	/**
	 * date and day are independent text fields. Setting one does not derive the other, so a time
	 * table row showing both needs both set.
	 */
	@Transient
	private String date;

	@Transient
	private String day;

	@Transient
	private Double dec;

	@Transient
	private String descriptionDet;

	@Transient
	private String dob;

	/**
	 * The twelve period fields hold the slots of one time table row as text. Their spellings are
	 * not uniform (secondperiod, sevenPeriod, eightPeriod, elevenPeriod, twelvethPeriod), and the
	 * property names derived from the accessors follow those spellings exactly, so a report field
	 * for the second slot must be named secondperiod.
	 */
	@Transient
	private String eightPeriod;

	@Transient
	private String elective;

	@Transient
	private String elevenPeriod;

	@Transient
	private String emailId;

	@Transient
	private String exam1Score;

	@Transient
	private String exam2Score;

	@Transient
	private String exam3Score;

	@Transient
	private String exam4Score;

	/**
	 * BigDecimal keeps money and mark values exact, with no binary rounding, and a null here is
	 * distinct from zero. That differs from the primitive income fields below.
	 */
	@Transient
	private BigDecimal expense;

	@Transient
	private Integer family;

	/**
	 * A primitive double, unlike the other numeric fields, so it can never be null. An unset
	 * income reads as 0.0, and a report cannot tell a missing value from a real zero. parentIncome
	 * behaves the same way.
	 */
	@Transient
	private double fatherIncome;

	@Transient
	private String fatherMobileNo;

	@Transient
	private String fatherName;

	@Transient
	private String fatherOccupation;

	@Transient
	private Double feb;

	@Transient
	private String feeName;

	@Transient
	private String feeSlab;

	@Transient
	private String fifthPeriod;

	@Transient
	private BigDecimal finalAmount;

	@Transient
	private String firstName;

	@Transient
	private String firstPeriod;

	@Transient
	private String fourthPeriod;

	@Transient
	private String fromGrade;

	@Transient
	private String gender;

	@Transient
	private Integer girlsStrength;

	/**
	 * grade, grades, gradeDescription, fromGrade, toGrade and joiningGrade are six independent
	 * text fields. None is derived from another, so a promotion row needs fromGrade and toGrade
	 * set separately.
	 */
	@Transient
	private String grade;

	@Transient
	private String gradeDescription;

	@Transient
	private String grades;

	@Transient
	private String guardianName;

	/**
	 * A primitive boolean, false until set. Its getter is named isHoliday, which JavaBeans
	 * introspection accepts for boolean properties, so readers see a property called holiday.
	 */
	@Transient
	private boolean holiday;

	/**
	 * An Integer with no mapping or generator here; it holds whatever the caller copies in. It
	 * plays no part in equality, because the class keeps Object's identity equals and hashCode, so
	 * two rows with equal values are still different keys in a set.
	 */
	@Transient
	private Integer id;

	@Transient
	private BigDecimal income;

	@Transient
	private String indicator;

	@Transient
	private Double jan;

	@Transient
	private String joiningAcademicYear;

	@Transient
	private String joiningClass;

	@Transient
	private String joiningDate;

	@Transient
	private String joiningGrade;

	@Transient
	private Double jul;

	@Transient
	private Double jun;

	@Transient
	private String languageStudied;

	@Transient
	private String lastName;

	@Transient
	private String leavingDate;

	@Transient
	private Double mar;

	@Transient
	private String mark;

	@Transient
	private String material;

	/**
	 * maxMarks, minMarks and totalMarks are BigDecimal, while the per-subject marks are text.
	 * Nothing here checks that a mark lies between minMarks and maxMarks.
	 */
	@Transient
	private BigDecimal maxMarks;

	@Transient
	private Double may;

	@Transient
	private String medicallyExamined;

	@Transient
	private String medium;

	@Transient
	private BigDecimal minMarks;

	@Transient
	private String mobileNo;

	/**
	 * month and monthName are separate text fields, so setting one leaves the other null.
	 */
	@Transient
	private String month;

	@Transient
	private String monthName;

	@Transient
	private String motherMobileNo;

	@Transient
	private String motherName;

	@Transient
	private String motherOccupation;

	@Transient
	private String motherTongue;

	@Transient
	private String nationality;

	@Transient
	private Integer newBoys;

	@Transient
	private Integer newGirls;

	@Transient
	private Integer newTotalStrength;

	@Transient
	private String ninthPeriod;

	/**
	 * noOfStock is an Integer, while quantity is a BigDecimal. The two are not linked, and a
	 * caller choosing between them decides whether fractional amounts are possible.
	 */
	@Transient
	private Integer noOfStock;

	@Transient
	private Double nov;

	@Transient
	private Double oct;

	@Transient
	private String paid;

	@Transient
	private String paidAmount;

	@Transient
	private double parentIncome;

	@Transient
	private String parentsQualification;

	@Transient
	private String paymentDate;

	@Transient
	private String pendingAmount;

	@Transient
	private String percentage;

	@Transient
	private String percentileDesc;

	@Transient
	private String percentileGrade;

	@Transient
	private String percentileScore;

	/**
	 * perPrice, quantity and totalPrice are independent. No code multiplies them, so a row with 3
	 * units at 12.50 shows 37.50 as totalPrice only if the caller sets it.
	 */
	@Transient
	private BigDecimal perPrice;

	@Transient
	private String placeOfBirth;

	@Transient
	private String previousLeavingDate;

	@Transient
	private String previousSchool;

	/**
	 * previousTcNo and tcNo are separate text fields, as are previousLeavingDate and leavingDate.
	 * Filling the current ones does not touch the previous ones.
	 */
	@Transient
	private String previousTcNo;

	@Transient
	private String promoted;

	@Transient
	private String promotionDate;

	@Transient
	private BigDecimal quantity;

	@Transient
	private String receiptNo;

	@Transient
	private String receivedCertificate;

	@Transient
	private String recordNo;

	@Transient
	private String religion;

	@Transient
	private String rollNoRemovedDate;

	@Transient
	private String scholarship;

	/**
	 * score, like the other score fields, is text. An unset value reads back null, not zero.
	 */
	@Transient
	private String score;

	@Transient
	private String score1;

	@Transient
	private String score2;

	@Transient
	private String score3;

	@Transient
	private String score4;

	@Transient
	private BigDecimal scr;

	@Transient
	private String scst;

	@Transient
	private String secondperiod;

	@Transient
	private String section;

	@Transient
	private Double sep;

	@Transient
	private String sevenPeriod;

	@Transient
	private String singleGirl;

	@Transient
	private String sixthPeriod;

	/**
	 * slNo is an Integer set by the caller. Nothing here numbers rows, so a list of rows keeps
	 * whatever numbers were assigned, gaps or repeats included.
	 */
	@Transient
	private Integer slNo;

	@Transient
	private String standardScore;

	@Transient
	private String standardScore1;

	@Transient
	private String standardScore2;

	@Transient
	private String standardScore3;

	@Transient
	private String standardScore4;

	@Transient
	private String studentNo;

	@Transient
	private String studentTransfered;

	@Transient
	private String sub;

	@Transient
	private String subCaste;

	@Transient
	private String subject;

	/**
	 * Ten mark slots, subject1Marks to subject10Marks, and ten grade slots, subject31Grades to
	 * subject40Grades, all as text. Because members are sorted by name, subject10Marks comes
	 * before subject1Marks, and subject3Marks sits among the grade fields.
	 */
	@Transient
	private String subject10Marks;

	@Transient
	private String subject1Marks;

	@Transient
	private String subject2Marks;

	@Transient
	private String subject31Grades;

	@Transient
	private String subject32Grades;

	@Transient
	private String subject33Grades;

	@Transient
	private String subject34Grades;

	@Transient
	private String subject35Grades;

	@Transient
	private String subject36Grades;

	@Transient
	private String subject37Grades;

	@Transient
	private String subject38Grades;

	@Transient
	private String subject39Grades;

	@Transient
	private String subject3Marks;

	@Transient
	private String subject40Grades;

	@Transient
	private String subject4Marks;

	@Transient
	private String subject5Marks;

	@Transient
	private String subject6Marks;

	@Transient
	private String subject7Marks;

	@Transient
	private String subject8Marks;

	@Transient
	private String subject9Marks;

	/**
	 * Holds a Subject object rather than text, next to the separate subjectCode, subjectId and
	 * subjectName fields. The class does not keep them in step, so setting subjectClass leaves
	 * subjectName unchanged.
	 */
	@Transient
	private Subject subjectClass;

	@Transient
	private String subjectCode;

	@Transient
	private Integer subjectId;

	@Transient
	private String subjectName;

	@Transient
	private String taken;

	/**
	 * Each of tJan to tDec starts with a lowercase t followed by an uppercase letter, which is why
	 * the accessors are gettApr and settApr rather than getTApr. JavaBeans introspection turns
	 * gettApr into the property tApr, but getTApr would become TApr, because a name whose first
	 * two letters are uppercase keeps its case. Renaming the accessors changes the property name
	 * that readers look up.
	 */
	@Transient
	private Integer tApr;

	@Transient
	private Integer tAug;

	@Transient
	private String tcAppliedDate;

	@Transient
	private String tcDate;

	@Transient
	private String tcNo;

	@Transient
	private String tcSubmitted;

	@Transient
	private Integer tDec;

	@Transient
	private String telephoneNo;

	@Transient
	private String tenthPeriod;

	@Transient
	private Integer tFeb;

	@Transient
	private String thirdPeriod;

	@Transient
	private Integer tJan;

	@Transient
	private Integer tJul;

	@Transient
	private Integer tJun;

	@Transient
	private Integer tMar;

	@Transient
	private Integer tMay;

	@Transient
	private Integer tNov;

	@Transient
	private Integer tOct;

	@Transient
	private String toGrade;

	/**
	 * tot is an Integer, while total is a String. The similar names do not mean the values are
	 * related, and nothing here converts one into the other.
	 */
	@Transient
	private Integer tot;

	@Transient
	private String total;

	@Transient
	private String totalAmount;

	@Transient
	private Integer totalDays;

	@Transient
	private BigDecimal totalMarks;

	@Transient
	private BigDecimal totalPrice;

	@Transient
	private Integer totalStrength;

	/**
	 * totD is an Integer and totP a Double, the same pairing of types as tJan with jan. Their
	 * getters, getTotD and getTotP, yield the properties totD and totP.
	 */
	@Transient
	private Integer totD;

	@Transient
	private Double totP;

	@Transient
	private String transportSlab;

	@Transient
	private Integer tSep;

	@Transient
	private String twelvethPeriod;

	/**
	 * uid is text, separate from id and studentNo, and the class never checks that it is unique or
	 * present.
	 */
	@Transient
	private String uid;

	@Transient
	private String vaccinated;

	@Transient
	private String zip;

	/**
	 * Like every getter in this class, it returns the field with no default substitution, so an
	 * unset text field yields null.
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * Like every setter in this class, it stores the argument as given, with no trimming, format
	 * check or null check. Passing null clears the value.
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	public String getAdmissionDate() {
		return admissionDate;
	}

	public void setAdmissionDate(String admissionDate) {
		this.admissionDate = admissionDate;
	}

	public String getAdmissionNo() {
		return admissionNo;
	}

	public void setAdmissionNo(String admissionNo) {
		this.admissionNo = admissionNo;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getAmountTotal() {
		return amountTotal;
	}

	public void setAmountTotal(String amountTotal) {
		this.amountTotal = amountTotal;
	}

	public String getApplicationDate() {
		return applicationDate;
	}

	public void setApplicationDate(String applicationDate) {
		this.applicationDate = applicationDate;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public Double getApr() {
		return apr;
	}

	public void setApr(Double apr) {
		this.apr = apr;
	}

	public Integer getAttendedDays() {
		return attendedDays;
	}

	public void setAttendedDays(Integer attendedDays) {
		this.attendedDays = attendedDays;
	}

	public Double getAug() {
		return aug;
	}

	public void setAug(Double aug) {
		this.aug = aug;
	}

	public String getBalanceAmount() {
		return balanceAmount;
	}

	public void setBalanceAmount(String balanceAmount) {
		this.balanceAmount = balanceAmount;
	}

	public String getBirthDistrict() {
		return birthDistrict;
	}

	public void setBirthDistrict(String birthDistrict) {
		this.birthDistrict = birthDistrict;
	}

	public String getBirthPlace() {
		return birthPlace;
	}

	public void setBirthPlace(String birthPlace) {
		this.birthPlace = birthPlace;
	}

	public String getBirthState() {
		return birthState;
	}

	public void setBirthState(String birthState) {
		this.birthState = birthState;
	}

	public String getBloodGroup() {
		return bloodGroup;
	}

	public void setBloodGroup(String bloodGroup) {
		this.bloodGroup = bloodGroup;
	}

	public Integer getBoysStrength() {
		return boysStrength;
	}

	public void setBoysStrength(Integer boysStrength) {
		this.boysStrength = boysStrength;
	}

	public String getCaste() {
		return caste;
	}

	public void setCaste(String caste) {
		this.caste = caste;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * Returns the stored list reference, not a copy, and returns null when no list was ever set.
	 */
	public List<StudentReportVariables> getClassAndItemWiseMainList() {
		return classAndItemWiseMainList;
	}

	/**
	 * Keeps the given list itself, so later changes made by the caller to that list show through
	 * this row.
	 */
	public void setClassAndItemWiseMainList(List<StudentReportVariables> classAndItemWiseMainList) {
		this.classAndItemWiseMainList = classAndItemWiseMainList;
	}

	public String getClassScore() {
		return classScore;
	}

	public void setClassScore(String classScore) {
		this.classScore = classScore;
	}

	public String getClassScore1() {
		return classScore1;
	}

	public void setClassScore1(String classScore1) {
		this.classScore1 = classScore1;
	}

	public String getClassScore2() {
		return classScore2;
	}

	public void setClassScore2(String classScore2) {
		this.classScore2 = classScore2;
	}

	public String getClassScore3() {
		return classScore3;
	}

	public void setClassScore3(String classScore3) {
		this.classScore3 = classScore3;
	}

	public String getClassScore4() {
		return classScore4;
	}

	public void setClassScore4(String classScore4) {
		this.classScore4 = classScore4;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getConcession() {
		return concession;
	}

	public void setConcession(String concession) {
		this.concession = concession;
	}

	public String getConduct() {
		return conduct;
	}

	public void setConduct(String conduct) {
		this.conduct = conduct;
	}

	public String getCustomSlabA() {
		return customSlabA;
	}

	public void setCustomSlabA(String customSlabA) {
		this.customSlabA = customSlabA;
	}

	public String getCustomSlabB() {
		return customSlabB;
	}

	public void setCustomSlabB(String customSlabB) {
		this.customSlabB = customSlabB;
	}

	public String getCustomSlabC() {
		return customSlabC;
	}

	public void setCustomSlabC(String customSlabC) {
		this.customSlabC = customSlabC;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public Double getDec() {
		return dec;
	}

	public void setDec(Double dec) {
		this.dec = dec;
	}

	public String getDescriptionDet() {
		return descriptionDet;
	}

	public void setDescriptionDet(String descriptionDet) {
		this.descriptionDet = descriptionDet;
	}

	public String getDob() {
		return dob;
	}

	public void setDob(String dob) {
		this.dob = dob;
	}

	public String getEightPeriod() {
		return eightPeriod;
	}

	public void setEightPeriod(String eightPeriod) {
		this.eightPeriod = eightPeriod;
	}

	public String getElective() {
		return elective;
	}

	public void setElective(String elective) {
		this.elective = elective;
	}

	public String getElevenPeriod() {
		return elevenPeriod;
	}

	public void setElevenPeriod(String elevenPeriod) {
		this.elevenPeriod = elevenPeriod;
	}

	public String getEmailId() {
		return emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public String getExam1Score() {
		return exam1Score;
	}

	public void setExam1Score(String exam1Score) {
		this.exam1Score = exam1Score;
	}

	public String getExam2Score() {
		return exam2Score;
	}

	public void setExam2Score(String exam2Score) {
		this.exam2Score = exam2Score;
	}

	public String getExam3Score() {
		return exam3Score;
	}

	public void setExam3Score(String exam3Score) {
		this.exam3Score = exam3Score;
	}

	public String getExam4Score() {
		return exam4Score;
	}

	public void setExam4Score(String exam4Score) {
		this.exam4Score = exam4Score;
	}

	public BigDecimal getExpense() {
		return expense;
	}

	public void setExpense(BigDecimal expense) {
		this.expense = expense;
	}

	public Integer getFamily() {
		return family;
	}

	public void setFamily(Integer family) {
		this.family = family;
	}

	/**
	 * Returns 0.0 when no income was set, because the field is a primitive.
	 */
	public double getFatherIncome() {
		return fatherIncome;
	}

	public void setFatherIncome(double fatherIncome) {
		this.fatherIncome = fatherIncome;
	}

	public String getFatherMobileNo() {
		return fatherMobileNo;
	}

	public void setFatherMobileNo(String fatherMobileNo) {
		this.fatherMobileNo = fatherMobileNo;
	}

	public String getFatherName() {
		return fatherName;
	}

	public void setFatherName(String fatherName) {
		this.fatherName = fatherName;
	}

	public String getFatherOccupation() {
		return fatherOccupation;
	}

	public void setFatherOccupation(String fatherOccupation) {
		this.fatherOccupation = fatherOccupation;
	}

	public Double getFeb() {
		return feb;
	}

	public void setFeb(Double feb) {
		this.feb = feb;
	}

	public String getFeeName() {
		return feeName;
	}

	public void setFeeName(String feeName) {
		this.feeName = feeName;
	}

	public String getFeeSlab() {
		return feeSlab;
	}

	public void setFeeSlab(String feeSlab) {
		this.feeSlab = feeSlab;
	}

	public String getFifthPeriod() {
		return fifthPeriod;
	}

	public void setFifthPeriod(String fifthPeriod) {
		this.fifthPeriod = fifthPeriod;
	}

	public BigDecimal getFinalAmount() {
		return finalAmount;
	}

	public void setFinalAmount(BigDecimal finalAmount) {
		this.finalAmount = finalAmount;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getFirstPeriod() {
		return firstPeriod;
	}

	public void setFirstPeriod(String firstPeriod) {
		this.firstPeriod = firstPeriod;
	}

	public String getFourthPeriod() {
		return fourthPeriod;
	}

	public void setFourthPeriod(String fourthPeriod) {
		this.fourthPeriod = fourthPeriod;
	}

	public String getFromGrade() {
		return fromGrade;
	}

	public void setFromGrade(String fromGrade) {
		this.fromGrade = fromGrade;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public Integer getGirlsStrength() {
		return girlsStrength;
	}

	public void setGirlsStrength(Integer girlsStrength) {
		this.girlsStrength = girlsStrength;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getGradeDescription() {
		return gradeDescription;
	}

	public void setGradeDescription(String gradeDescription) {
		this.gradeDescription = gradeDescription;
	}

	public String getGrades() {
		return grades;
	}

	public void setGrades(String grades) {
		this.grades = grades;
	}

	public String getGuardianName() {
		return guardianName;
	}

	public void setGuardianName(String guardianName) {
		this.guardianName = guardianName;
	}

	/**
	 * The is prefix works only because the return type is primitive boolean. With a Boolean
	 * wrapper, JavaBeans introspection would need getHoliday instead.
	 */
	public boolean isHoliday() {
		return holiday;
	}

	public void setHoliday(boolean holiday) {
		this.holiday = holiday;
	}

	/**
	 * Returns null until a caller copies in an id.
	 */
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public BigDecimal getIncome() {
		return income;
	}

	public void setIncome(BigDecimal income) {
		this.income = income;
	}

	public String getIndicator() {
		return indicator;
	}

	public void setIndicator(String indicator) {
		this.indicator = indicator;
	}

	public Double getJan() {
		return jan;
	}

	public void setJan(Double jan) {
		this.jan = jan;
	}

	public String getJoiningAcademicYear() {
		return joiningAcademicYear;
	}

	public void setJoiningAcademicYear(String joiningAcademicYear) {
		this.joiningAcademicYear = joiningAcademicYear;
	}

	public String getJoiningClass() {
		return joiningClass;
	}

	public void setJoiningClass(String joiningClass) {
		this.joiningClass = joiningClass;
	}

	public String getJoiningDate() {
		return joiningDate;
	}

	public void setJoiningDate(String joiningDate) {
		this.joiningDate = joiningDate;
	}

	public String getJoiningGrade() {
		return joiningGrade;
	}

	public void setJoiningGrade(String joiningGrade) {
		this.joiningGrade = joiningGrade;
	}

	public Double getJul() {
		return jul;
	}

	public void setJul(Double jul) {
		this.jul = jul;
	}

	public Double getJun() {
		return jun;
	}

	public void setJun(Double jun) {
		this.jun = jun;
	}

	public String getLanguageStudied() {
		return languageStudied;
	}

	public void setLanguageStudied(String languageStudied) {
		this.languageStudied = languageStudied;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getLeavingDate() {
		return leavingDate;
	}

	public void setLeavingDate(String leavingDate) {
		this.leavingDate = leavingDate;
	}

	public Double getMar() {
		return mar;
	}

	public void setMar(Double mar) {
		this.mar = mar;
	}

	public String getMark() {
		return mark;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}

	public String getMaterial() {
		return material;
	}

	public void setMaterial(String material) {
		this.material = material;
	}

	public BigDecimal getMaxMarks() {
		return maxMarks;
	}

	public void setMaxMarks(BigDecimal maxMarks) {
		this.maxMarks = maxMarks;
	}

	public Double getMay() {
		return may;
	}

	public void setMay(Double may) {
		this.may = may;
	}

	public String getMedicallyExamined() {
		return medicallyExamined;
	}

	public void setMedicallyExamined(String medicallyExamined) {
		this.medicallyExamined = medicallyExamined;
	}

	public String getMedium() {
		return medium;
	}

	public void setMedium(String medium) {
		this.medium = medium;
	}

	public BigDecimal getMinMarks() {
		return minMarks;
	}

	public void setMinMarks(BigDecimal minMarks) {
		this.minMarks = minMarks;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public String getMonthName() {
		return monthName;
	}

	public void setMonthName(String monthName) {
		this.monthName = monthName;
	}

	public String getMotherMobileNo() {
		return motherMobileNo;
	}

	public void setMotherMobileNo(String motherMobileNo) {
		this.motherMobileNo = motherMobileNo;
	}

	public String getMotherName() {
		return motherName;
	}

	public void setMotherName(String motherName) {
		this.motherName = motherName;
	}

	public String getMotherOccupation() {
		return motherOccupation;
	}

	public void setMotherOccupation(String motherOccupation) {
		this.motherOccupation = motherOccupation;
	}

	public String getMotherTongue() {
		return motherTongue;
	}

	public void setMotherTongue(String motherTongue) {
		this.motherTongue = motherTongue;
	}

	public String getNationality() {
		return nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public Integer getNewBoys() {
		return newBoys;
	}

	public void setNewBoys(Integer newBoys) {
		this.newBoys = newBoys;
	}

	public Integer getNewGirls() {
		return newGirls;
	}

	public void setNewGirls(Integer newGirls) {
		this.newGirls = newGirls;
	}

	public Integer getNewTotalStrength() {
		return newTotalStrength;
	}

	public void setNewTotalStrength(Integer newTotalStrength) {
		this.newTotalStrength = newTotalStrength;
	}

	public String getNinthPeriod() {
		return ninthPeriod;
	}

	public void setNinthPeriod(String ninthPeriod) {
		this.ninthPeriod = ninthPeriod;
	}

	public Integer getNoOfStock() {
		return noOfStock;
	}

	public void setNoOfStock(Integer noOfStock) {
		this.noOfStock = noOfStock;
	}

	public Double getNov() {
		return nov;
	}

	public void setNov(Double nov) {
		this.nov = nov;
	}

	public Double getOct() {
		return oct;
	}

	public void setOct(Double oct) {
		this.oct = oct;
	}

	public String getPaid() {
		return paid;
	}

	public void setPaid(String paid) {
		this.paid = paid;
	}

	public String getPaidAmount() {
		return paidAmount;
	}

	public void setPaidAmount(String paidAmount) {
		this.paidAmount = paidAmount;
	}

	/**
	 * Like getFatherIncome, this returns 0.0 for an unset value rather than null.
	 */
	public double getParentIncome() {
		return parentIncome;
	}

	public void setParentIncome(double parentIncome) {
		this.parentIncome = parentIncome;
	}

	public String getParentsQualification() {
		return parentsQualification;
	}

	public void setParentsQualification(String parentsQualification) {
		this.parentsQualification = parentsQualification;
	}

	public String getPaymentDate() {
		return paymentDate;
	}

	public void setPaymentDate(String paymentDate) {
		this.paymentDate = paymentDate;
	}

	public String getPendingAmount() {
		return pendingAmount;
	}

	public void setPendingAmount(String pendingAmount) {
		this.pendingAmount = pendingAmount;
	}

	public String getPercentage() {
		return percentage;
	}

	public void setPercentage(String percentage) {
		this.percentage = percentage;
	}

	public String getPercentileDesc() {
		return percentileDesc;
	}

	public void setPercentileDesc(String percentileDesc) {
		this.percentileDesc = percentileDesc;
	}

	public String getPercentileGrade() {
		return percentileGrade;
	}

	public void setPercentileGrade(String percentileGrade) {
		this.percentileGrade = percentileGrade;
	}

	public String getPercentileScore() {
		return percentileScore;
	}

	public void setPercentileScore(String percentileScore) {
		this.percentileScore = percentileScore;
	}

	public BigDecimal getPerPrice() {
		return perPrice;
	}

	public void setPerPrice(BigDecimal perPrice) {
		this.perPrice = perPrice;
	}

	public String getPlaceOfBirth() {
		return placeOfBirth;
	}

	public void setPlaceOfBirth(String placeOfBirth) {
		this.placeOfBirth = placeOfBirth;
	}

	public String getPreviousLeavingDate() {
		return previousLeavingDate;
	}

	public void setPreviousLeavingDate(String previousLeavingDate) {
		this.previousLeavingDate = previousLeavingDate;
	}

	public String getPreviousSchool() {
		return previousSchool;
	}

	public void setPreviousSchool(String previousSchool) {
		this.previousSchool = previousSchool;
	}

	public String getPreviousTcNo() {
		return previousTcNo;
	}

	public void setPreviousTcNo(String previousTcNo) {
		this.previousTcNo = previousTcNo;
	}

	public String getPromoted() {
		return promoted;
	}

	public void setPromoted(String promoted) {
		this.promoted = promoted;
	}

	public String getPromotionDate() {
		return promotionDate;
	}

	public void setPromotionDate(String promotionDate) {
		this.promotionDate = promotionDate;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public String getReceiptNo() {
		return receiptNo;
	}

	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}

	public String getReceivedCertificate() {
		return receivedCertificate;
	}

	public void setReceivedCertificate(String receivedCertificate) {
		this.receivedCertificate = receivedCertificate;
	}

	public String getRecordNo() {
		return recordNo;
	}

	public void setRecordNo(String recordNo) {
		this.recordNo = recordNo;
	}

	public String getReligion() {
		return religion;
	}

	public void setReligion(String religion) {
		this.religion = religion;
	}

	public String getRollNoRemovedDate() {
		return rollNoRemovedDate;
	}

	public void setRollNoRemovedDate(String rollNoRemovedDate) {
		this.rollNoRemovedDate = rollNoRemovedDate;
	}

	public String getScholarship() {
		return scholarship;
	}

	public void setScholarship(String scholarship) {
		this.scholarship = scholarship;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getScore1() {
		return score1;
	}

	public void setScore1(String score1) {
		this.score1 = score1;
	}

	public String getScore2() {
		return score2;
	}

	public void setScore2(String score2) {
		this.score2 = score2;
	}

	public String getScore3() {
		return score3;
	}

	public void setScore3(String score3) {
		this.score3 = score3;
	}

	public String getScore4() {
		return score4;
	}

	public void setScore4(String score4) {
		this.score4 = score4;
	}

	public BigDecimal getScr() {
		return scr;
	}

	public void setScr(BigDecimal scr) {
		this.scr = scr;
	}

	public String getScst() {
		return scst;
	}

	public void setScst(String scst) {
		this.scst = scst;
	}

	/**
	 * The lowercase p in this getter gives the property name secondperiod, unlike firstPeriod and
	 * thirdPeriod.
	 */
	public String getSecondperiod() {
		return secondperiod;
	}

	public void setSecondperiod(String secondperiod) {
		this.secondperiod = secondperiod;
	}

	public String getSection() {
		return section;
	}

	public void setSection(String section) {
		this.section = section;
	}

	public Double getSep() {
		return sep;
	}

	public void setSep(Double sep) {
		this.sep = sep;
	}

	public String getSevenPeriod() {
		return sevenPeriod;
	}

	public void setSevenPeriod(String sevenPeriod) {
		this.sevenPeriod = sevenPeriod;
	}

	public String getSingleGirl() {
		return singleGirl;
	}

	public void setSingleGirl(String singleGirl) {
		this.singleGirl = singleGirl;
	}

	public String getSixthPeriod() {
		return sixthPeriod;
	}

	public void setSixthPeriod(String sixthPeriod) {
		this.sixthPeriod = sixthPeriod;
	}

	public Integer getSlNo() {
		return slNo;
	}

	public void setSlNo(Integer slNo) {
		this.slNo = slNo;
	}

	public String getStandardScore() {
		return standardScore;
	}

	public void setStandardScore(String standardScore) {
		this.standardScore = standardScore;
	}

	public String getStandardScore1() {
		return standardScore1;
	}

	public void setStandardScore1(String standardScore1) {
		this.standardScore1 = standardScore1;
	}

	public String getStandardScore2() {
		return standardScore2;
	}

	public void setStandardScore2(String standardScore2) {
		this.standardScore2 = standardScore2;
	}

	public String getStandardScore3() {
		return standardScore3;
	}

	public void setStandardScore3(String standardScore3) {
		this.standardScore3 = standardScore3;
	}

	public String getStandardScore4() {
		return standardScore4;
	}

	public void setStandardScore4(String standardScore4) {
		this.standardScore4 = standardScore4;
	}

	public String getStudentNo() {
		return studentNo;
	}

	public void setStudentNo(String studentNo) {
		this.studentNo = studentNo;
	}

	public String getStudentTransfered() {
		return studentTransfered;
	}

	public void setStudentTransfered(String studentTransfered) {
		this.studentTransfered = studentTransfered;
	}

	public String getSub() {
		return sub;
	}

	public void setSub(String sub) {
		this.sub = sub;
	}

	public String getSubCaste() {
		return subCaste;
	}

	public void setSubCaste(String subCaste) {
		this.subCaste = subCaste;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getSubject10Marks() {
		return subject10Marks;
	}

	public void setSubject10Marks(String subject10Marks) {
		this.subject10Marks = subject10Marks;
	}

	public String getSubject1Marks() {
		return subject1Marks;
	}

	public void setSubject1Marks(String subject1Marks) {
		this.subject1Marks = subject1Marks;
	}

	public String getSubject2Marks() {
		return subject2Marks;
	}

	public void setSubject2Marks(String subject2Marks) {
		this.subject2Marks = subject2Marks;
	}

	public String getSubject31Grades() {
		return subject31Grades;
	}

	public void setSubject31Grades(String subject31Grades) {
		this.subject31Grades = subject31Grades;
	}

	public String getSubject32Grades() {
		return subject32Grades;
	}

	public void setSubject32Grades(String subject32Grades) {
		this.subject32Grades = subject32Grades;
	}

	public String getSubject33Grades() {
		return subject33Grades;
	}

	public void setSubject33Grades(String subject33Grades) {
		this.subject33Grades = subject33Grades;
	}

	public String getSubject34Grades() {
		return subject34Grades;
	}

	public void setSubject34Grades(String subject34Grades) {
		this.subject34Grades = subject34Grades;
	}

	public String getSubject35Grades() {
		return subject35Grades;
	}

	public void setSubject35Grades(String subject35Grades) {
		this.subject35Grades = subject35Grades;
	}

	public String getSubject36Grades() {
		return subject36Grades;
	}

	public void setSubject36Grades(String subject36Grades) {
		this.subject36Grades = subject36Grades;
	}

	public String getSubject37Grades() {
		return subject37Grades;
	}

	public void setSubject37Grades(String subject37Grades) {
		this.subject37Grades = subject37Grades;
	}

	public String getSubject38Grades() {
		return subject38Grades;
	}

	public void setSubject38Grades(String subject38Grades) {
		this.subject38Grades = subject38Grades;
	}

	public String getSubject39Grades() {
		return subject39Grades;
	}

	public void setSubject39Grades(String subject39Grades) {
		this.subject39Grades = subject39Grades;
	}

	public String getSubject3Marks() {
		return subject3Marks;
	}

	public void setSubject3Marks(String subject3Marks) {
		this.subject3Marks = subject3Marks;
	}

	public String getSubject40Grades() {
		return subject40Grades;
	}

	public void setSubject40Grades(String subject40Grades) {
		this.subject40Grades = subject40Grades;
	}

	public String getSubject4Marks() {
		return subject4Marks;
	}

	public void setSubject4Marks(String subject4Marks) {
		this.subject4Marks = subject4Marks;
	}

	public String getSubject5Marks() {
		return subject5Marks;
	}

	public void setSubject5Marks(String subject5Marks) {
		this.subject5Marks = subject5Marks;
	}

	public String getSubject6Marks() {
		return subject6Marks;
	}

	public void setSubject6Marks(String subject6Marks) {
		this.subject6Marks = subject6Marks;
	}

	public String getSubject7Marks() {
		return subject7Marks;
	}

	public void setSubject7Marks(String subject7Marks) {
		this.subject7Marks = subject7Marks;
	}

	public String getSubject8Marks() {
		return subject8Marks;
	}

	public void setSubject8Marks(String subject8Marks) {
		this.subject8Marks = subject8Marks;
	}

	public String getSubject9Marks() {
		return subject9Marks;
	}

	public void setSubject9Marks(String subject9Marks) {
		this.subject9Marks = subject9Marks;
	}

	/**
	 * Returns the Subject reference as stored, so changes made to that object are visible through
	 * this row.
	 */
	public Subject getSubjectClass() {
		return subjectClass;
	}

	public void setSubjectClass(Subject subjectClass) {
		this.subjectClass = subjectClass;
	}

	public String getSubjectCode() {
		return subjectCode;
	}

	public void setSubjectCode(String subjectCode) {
		this.subjectCode = subjectCode;
	}

	public Integer getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(Integer subjectId) {
		this.subjectId = subjectId;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public String getTaken() {
		return taken;
	}

	public void setTaken(String taken) {
		this.taken = taken;
	}

	/**
	 * Keep the lowercase t after get: this spelling maps to the property tApr, matching the field
	 * name.
	 */
	public Integer gettApr() {
		return tApr;
	}

	/**
	 * The setter follows the same spelling as gettApr, so tools that pair a getter with its setter
	 * find both under tApr.
	 */
	public void settApr(Integer tApr) {
		this.tApr = tApr;
	}

	public Integer gettAug() {
		return tAug;
	}

	public void settAug(Integer tAug) {
		this.tAug = tAug;
	}

	public String getTcAppliedDate() {
		return tcAppliedDate;
	}

	public void setTcAppliedDate(String tcAppliedDate) {
		this.tcAppliedDate = tcAppliedDate;
	}

	public String getTcDate() {
		return tcDate;
	}

	public void setTcDate(String tcDate) {
		this.tcDate = tcDate;
	}

	public String getTcNo() {
		return tcNo;
	}

	public void setTcNo(String tcNo) {
		this.tcNo = tcNo;
	}

	public String getTcSubmitted() {
		return tcSubmitted;
	}

	public void setTcSubmitted(String tcSubmitted) {
		this.tcSubmitted = tcSubmitted;
	}

	public Integer gettDec() {
		return tDec;
	}

	public void settDec(Integer tDec) {
		this.tDec = tDec;
	}

	public String getTelephoneNo() {
		return telephoneNo;
	}

	public void setTelephoneNo(String telephoneNo) {
		this.telephoneNo = telephoneNo;
	}

	public String getTenthPeriod() {
		return tenthPeriod;
	}

	public void setTenthPeriod(String tenthPeriod) {
		this.tenthPeriod = tenthPeriod;
	}

	public Integer gettFeb() {
		return tFeb;
	}

	public void settFeb(Integer tFeb) {
		this.tFeb = tFeb;
	}

	public String getThirdPeriod() {
		return thirdPeriod;
	}

	public void setThirdPeriod(String thirdPeriod) {
		this.thirdPeriod = thirdPeriod;
	}

	/**
	 * Same naming rule as gettApr: the property is tJan, and it holds the working-day count that
	 * pairs with getJan.
	 */
	public Integer gettJan() {
		return tJan;
	}

	public void settJan(Integer tJan) {
		this.tJan = tJan;
	}

	public Integer gettJul() {
		return tJul;
	}

	public void settJul(Integer tJul) {
		this.tJul = tJul;
	}

	public Integer gettJun() {
		return tJun;
	}

	public void settJun(Integer tJun) {
		this.tJun = tJun;
	}

	public Integer gettMar() {
		return tMar;
	}

	public void settMar(Integer tMar) {
		this.tMar = tMar;
	}

	public Integer gettMay() {
		return tMay;
	}

	public void settMay(Integer tMay) {
		this.tMay = tMay;
	}

	public Integer gettNov() {
		return tNov;
	}

	public void settNov(Integer tNov) {
		this.tNov = tNov;
	}

	public Integer gettOct() {
		return tOct;
	}

	public void settOct(Integer tOct) {
		this.tOct = tOct;
	}

	public String getToGrade() {
		return toGrade;
	}

	public void setToGrade(String toGrade) {
		this.toGrade = toGrade;
	}

	public Integer getTot() {
		return tot;
	}

	public void setTot(Integer tot) {
		this.tot = tot;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public Integer getTotalDays() {
		return totalDays;
	}

	public void setTotalDays(Integer totalDays) {
		this.totalDays = totalDays;
	}

	public BigDecimal getTotalMarks() {
		return totalMarks;
	}

	public void setTotalMarks(BigDecimal totalMarks) {
		this.totalMarks = totalMarks;
	}

	public BigDecimal getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}

	public Integer getTotalStrength() {
		return totalStrength;
	}

	public void setTotalStrength(Integer totalStrength) {
		this.totalStrength = totalStrength;
	}

	/**
	 * getTotD maps to the property totD. The second letter of the name part is lowercase, so the
	 * first letter is lowercased.
	 */
	public Integer getTotD() {
		return totD;
	}

	public void setTotD(Integer totD) {
		this.totD = totD;
	}

	/**
	 * Returns a Double, so an unset value is null and must be checked before unboxing into a
	 * primitive.
	 */
	public Double getTotP() {
		return totP;
	}

	public void setTotP(Double totP) {
		this.totP = totP;
	}

	public String getTransportSlab() {
		return transportSlab;
	}

	public void setTransportSlab(String transportSlab) {
		this.transportSlab = transportSlab;
	}

	/**
	 * The last of the twelve working-day accessors, named by the same rule as gettApr.
	 */
	public Integer gettSep() {
		return tSep;
	}

	public void settSep(Integer tSep) {
		this.tSep = tSep;
	}

	public String getTwelvethPeriod() {
		return twelvethPeriod;
	}

	public void setTwelvethPeriod(String twelvethPeriod) {
		this.twelvethPeriod = twelvethPeriod;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getVaccinated() {
		return vaccinated;
	}

	public void setVaccinated(String vaccinated) {
		this.vaccinated = vaccinated;
	}

	/**
	 * Returns the postal code as text, so leading zeros survive as given.
	 */
	public String getZip() {
		return zip;
	}

	/**
	 * Stores the value unchanged. No length or digit check is made here.
	 */
	public void setZip(String zip) {
		this.zip = zip;
	}

}
