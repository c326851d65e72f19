package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Attendance;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Material;
import com.sysabex.sisadmin.entity.MaterialCategory;
import com.sysabex.sisadmin.entity.MaterialDetails;
import com.sysabex.sisadmin.entity.MaterialGroup;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentPre;
import com.sysabex.sisadmin.entity.StudentReportVariables;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.entity.dao.GradeDao;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.entity.dao.HolidaysDao;
import com.sysabex.sisadmin.entity.dao.StudentExamResultDao;
import com.sysabex.sisadmin.type.JobType;
import fr.opensagres.xdocreport.document.IXDocReport;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("studentReportBean")
@Scope("session")
@Primary
public class StudentReportBean extends StudentBean {

	private Date tcLastDate;

	private Integer month;

	/**
	 * Set once, when the session's bean is created, not on each request. A session opened the day
	 * before still carries that day's date until the setter is called.
	 */
	private Date attendanceDate = new Date();

	/**
	 * The lists start empty rather than null, so views can iterate them before any load has run.
	 */
	private List<Student> tcStudentList = new ArrayList<Student>();

	private List<Grade> gradeList = new ArrayList<Grade>();

	private List<StudentReportVariables> classWiseReportCardList = new ArrayList<>();

	/**
	 * Package-private with no modifier, so classes in this package can reach it directly as well
	 * as through the accessors.
	 */
	List<Teachers> teachersList = new ArrayList<Teachers>();

	@Autowired
	protected GradeDao gradeJpa;

	private Material material;

	private MaterialCategory materialCategory;

	private MaterialGroup materialGroup;

	private MaterialCategory materialCat;

	private List<Material> materialList = new ArrayList<>();

	private List<MaterialDetails> materialDetailsDetailsList = new ArrayList<>();

	private List<MaterialGroup> materialGroupList = new ArrayList<>();

	private MaterialDetails materialDetails = new MaterialDetails();

	private MaterialGroup materialGroupDetails = new MaterialGroup();

	private List<StudentReportVariables> stuRptMaterialStockLists = new ArrayList<>();

	private List<StudentReportVariables> stuRptMaterialGroupLists = new ArrayList<>();

	private List<String> gradeStrList = new ArrayList<>();

	private JobType jobType;

	/**
	 * Stays null until a caller sets it. Nothing here builds it.
	 */
	IXDocReport report = null;

	private StudentPre studentPre;

	/**
	 * Unlike the other lists, this one has no initializer, so it reads null until set.
	 */
	private List<Attendance> attendanceList;

	/**
	 * The counts start at 0.00 rather than null, so reading them before any calculation yields
	 * zero.
	 */
	protected Double presentDays = 0.00;

	private Double noOfClassConducted = 0.00;

	private boolean discontinued = false;

	/**
	 * These flags are public and default to true, so they can be changed directly as well as
	 * through their accessors. Both paths hit the same field.
	 */
	public boolean enableTest = true;
	public boolean enableTerm = true;
	/**
	 * Both selectors start at 0 until a value is chosen.
	 */
	private Integer test = 0;
	private Integer term = 0;

	@Autowired
	private StudentExamResultDao studentExamResultJpa;

	@Autowired
	protected GradeSubjectsDao gradeSubjectsJpa;

	@Autowired
	protected HolidaysDao holidayJpa;

	private Teachers teachers;

	private boolean enableParentTimeTable;

	private boolean noMobile = false;

	private boolean noAdmission = false;

	private boolean noEmail = false;

	private boolean noDob = false;

	/**
	 * The four "no" flags all default to false and are only changed through these setters.
	 */
	public boolean isNoMobile() {
		return noMobile;
	}

	public void setNoMobile(boolean noMobile) {
		this.noMobile = noMobile;
	}

	public boolean isNoAdmission() {
		return noAdmission;
	}

	public void setNoAdmission(boolean noAdmission) {
		this.noAdmission = noAdmission;
	}

	public boolean isNoEmail() {
		return noEmail;
	}

	public void setNoEmail(boolean noEmail) {
		this.noEmail = noEmail;
	}

	public boolean isNoDob() {
		return noDob;
	}

	public void setNoDob(boolean noDob) {
		this.noDob = noDob;
	}

	public List<Student> getTcStudentList() {
		return tcStudentList;
	}

	/**
	 * The setters store the caller's list reference without copying it. The getters hand back the
	 * same live list, so a caller's edits change this bean's state.
	 */
	public void setTcStudentList(List<Student> tcStudentList) {
		this.tcStudentList = tcStudentList;
	}

	public List<Grade> getGradeList() {
		return gradeList;
	}

	public void setGradeList(List<Grade> gradeList) {
		this.gradeList = gradeList;
	}

	/**
	 * The injected DAOs also have setters, so a caller or test can swap them after injection.
	 */
	public void setGradeJpa(GradeDao gradeJpa) {
		this.gradeJpa = gradeJpa;
	}

	public StudentPre getStudentPre() {
		return studentPre;
	}

	public void setStudentPre(StudentPre studentPre) {
		this.studentPre = studentPre;
	}

	public IXDocReport getReport() {
		return report;
	}

	public void setReport(IXDocReport report) {
		this.report = report;
	}

	/**
	 * These overrides read and write only the fields declared in this class. Callers that go
	 * through the accessors see these values.
	 */
	@Override
	public List<Attendance> getAttendanceList() {
		return attendanceList;
	}

	@Override
	public void setAttendanceList(List<Attendance> attendanceList) {
		this.attendanceList = attendanceList;
	}

	@Override
	public Double getPresentDays() {
		return presentDays;
	}

	@Override
	public void setPresentDays(Double presentDays) {
		this.presentDays = presentDays;
	}

	@Override
	public Double getNoOfClassConducted() {
		return noOfClassConducted;
	}

	@Override
	public void setNoOfClassConducted(Double noOfClassConducted) {
		this.noOfClassConducted = noOfClassConducted;
	}

	public JobType getJobType() {
		return jobType;
	}

	public void setJobType(JobType jobType) {
		this.jobType = jobType;
	}

	public List<Teachers> getTeachersList() {
		return teachersList;
	}

	public void setTeachersList(List<Teachers> teachersList) {
		this.teachersList = teachersList;
	}

	public Integer getMonth() {
		return month;
	}

	public void setMonth(Integer month) {
		this.month = month;
	}

	public boolean isDiscontinued() {
		return discontinued;
	}

	public void setDiscontinued(boolean discontinued) {
		this.discontinued = discontinued;
	}

	public List<StudentReportVariables> getClassWiseReportCardList() {
		return classWiseReportCardList;
	}

	public void setClassWiseReportCardList(List<StudentReportVariables> classWiseReportCardList) {
		this.classWiseReportCardList = classWiseReportCardList;
	}

	public boolean isEnableTest() {
		return enableTest;
	}

	public void setEnableTest(boolean enableTest) {
		this.enableTest = enableTest;
	}

	public boolean isEnableTerm() {
		return enableTerm;
	}

	public void setEnableTerm(boolean enableTerm) {
		this.enableTerm = enableTerm;
	}

	public Integer getTest() {
		return test;
	}

	public void setTest(Integer test) {
		this.test = test;
	}

	public Integer getTerm() {
		return term;
	}

	public void setTerm(Integer term) {
		this.term = term;
	}

	public StudentExamResultDao getStudentExamResultJpa() {
		return studentExamResultJpa;
	}

	public void setStudentExamResultJpa(StudentExamResultDao studentExamResultJpa) {
		this.studentExamResultJpa = studentExamResultJpa;
	}

	public GradeSubjectsDao getGradeSubjectsJpa() {
		return gradeSubjectsJpa;
	}

	public void setGradeSubjectsJpa(GradeSubjectsDao gradeSubjectsJpa) {
		this.gradeSubjectsJpa = gradeSubjectsJpa;
	}

	/**
	 * Returns the stored Date object itself, so mutating the result changes this bean's date.
	 */
	public Date getAttendanceDate() {
		return attendanceDate;
	}

	public void setAttendanceDate(Date attendanceDate) {
		this.attendanceDate = attendanceDate;
	}

	public void setHolidayJpa(HolidaysDao holidayJpa) {
		this.holidayJpa = holidayJpa;
	}

	public Teachers getTeachers() {
		return teachers;
	}

	public void setTeachers(Teachers teachers) {
		this.teachers = teachers;
	}

	public Date getTcLastDate() {
		return tcLastDate;
	}

	public void setTcLastDate(Date tcLastDate) {
		this.tcLastDate = tcLastDate;
	}

	public Material getMaterial() {
		return material;
	}

	public void setMaterial(Material material) {
		this.material = material;
	}

	public MaterialCategory getMaterialCategory() {
		return materialCategory;
	}

	public void setMaterialCategory(MaterialCategory materialCategory) {
		this.materialCategory = materialCategory;
	}

	public MaterialGroup getMaterialGroup() {
		return materialGroup;
	}

	public void setMaterialGroup(MaterialGroup materialGroup) {
		this.materialGroup = materialGroup;
	}

	public List<Material> getMaterialList() {
		return materialList;
	}

	public void setMaterialList(List<Material> materialList) {
		this.materialList = materialList;
	}

	public List<MaterialDetails> getMaterialDetailsDetailsList() {
		return materialDetailsDetailsList;
	}

	public void setMaterialDetailsDetailsList(List<MaterialDetails> materialDetailsDetailsList) {
		this.materialDetailsDetailsList = materialDetailsDetailsList;
	}

	public List<MaterialGroup> getMaterialGroupList() {
		return materialGroupList;
	}

	public void setMaterialGroupList(List<MaterialGroup> materialGroupList) {
		this.materialGroupList = materialGroupList;
	}

	public MaterialDetails getMaterialDetails() {
		return materialDetails;
	}

	public void setMaterialDetails(MaterialDetails materialDetails) {
		this.materialDetails = materialDetails;
	}

	public MaterialGroup getMaterialGroupDetails() {
		return materialGroupDetails;
	}

	public void setMaterialGroupDetails(MaterialGroup materialGroupDetails) {
		this.materialGroupDetails = materialGroupDetails;
	}

	public List<StudentReportVariables> getStuRptMaterialStockLists() {
		return stuRptMaterialStockLists;
	}

	public void setStuRptMaterialStockLists(List<StudentReportVariables> stuRptMaterialStockLists) {
		this.stuRptMaterialStockLists = stuRptMaterialStockLists;
	}

	public List<StudentReportVariables> getStuRptMaterialGroupLists() {
		return stuRptMaterialGroupLists;
	}

	public void setStuRptMaterialGroupLists(List<StudentReportVariables> stuRptMaterialGroupLists) {
		this.stuRptMaterialGroupLists = stuRptMaterialGroupLists;
	}

	public List<String> getGradeStrList() {
		return gradeStrList;
	}

	public void setGradeStrList(List<String> gradeStrList) {
		this.gradeStrList = gradeStrList;
	}

	public MaterialCategory getMaterialCat() {
		return materialCat;
	}

	public void setMaterialCat(MaterialCategory materialCat) {
		this.materialCat = materialCat;
	}

	public boolean isEnableParentTimeTable() {
		return enableParentTimeTable;
	}

	public void setEnableParentTimeTable(boolean enableParentTimeTable) {
		this.enableParentTimeTable = enableParentTimeTable;
	}

}
