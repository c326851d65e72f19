/*
 * Builds school certificates, lists, receipts and attendance sheets from XDocReport Velocity
 * templates and sends them to the browser as ODT, DOCX, PDF, HTML or Excel. Callers set selection
 * fields such as reportName, student, grade, section, teachers, jobType or dates, then call a
 * generate method. That method switches on reportName, loads the matching template into the report
 * field through writeToFile, and runs a builder that fills an IContext and registers list and
 * image fields on that report. The result is processed, converted when needed and written by
 * ResponseHelper, while builders covering many items merge their PDFs straight into the response.
 */
package com.sysabex.sisadmin.backing;

import com.ibm.icu.text.RuleBasedNumberFormat;
import com.sysabex.sisadmin.entity.Attendance;
import com.sysabex.sisadmin.entity.CashBookAmount;
import com.sysabex.sisadmin.entity.ExpensePayment;
import com.sysabex.sisadmin.entity.Fee;
import com.sysabex.sisadmin.entity.FeeAmount;
import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.FeePayment;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Material;
import com.sysabex.sisadmin.entity.MaterialCategory;
import com.sysabex.sisadmin.entity.MaterialDetails;
import com.sysabex.sisadmin.entity.MaterialGroup;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentPre;
import com.sysabex.sisadmin.entity.StudentReportVariables;
import com.sysabex.sisadmin.entity.TeacherReportVariables;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.entity.TempStudent;
import com.sysabex.sisadmin.entity.TimeTable;
import com.sysabex.sisadmin.entity.TimeTableClassDetails;
import com.sysabex.sisadmin.entity.dao.AttendanceDailyDao;
import com.sysabex.sisadmin.entity.dao.CommentsDao;
import com.sysabex.sisadmin.entity.dao.GradeDao;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.entity.dao.HolidaysDao;
import com.sysabex.sisadmin.entity.dao.MaterialDao;
import com.sysabex.sisadmin.entity.dao.MaterialDetailsDao;
import com.sysabex.sisadmin.entity.dao.MaterialGroupDao;
import com.sysabex.sisadmin.entity.dao.MaterialQuantityDao;
import com.sysabex.sisadmin.entity.dao.StudentExamResultDao;
import com.sysabex.sisadmin.entity.dao.TeachersDao;
import com.sysabex.sisadmin.entity.dao.TimeTableDetailsDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.type.JobType;
import com.sysabex.sisadmin.utils.ListUtils;
import com.sysabex.sisadmin.utils.MergePDF;

import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.template.IContext;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.ResourceBundle;

import javax.faces.context.FacesContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;
import org.odftoolkit.odfdom.converter.core.ODFConverterException;
import org.odftoolkit.odfdom.converter.pdf.PdfConverter;
import org.odftoolkit.odfdom.converter.pdf.PdfOptions;
import org.odftoolkit.odfdom.doc.OdfTextDocument;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import com.ibm.icu.util.ULocale;
import com.lowagie.text.DocumentException;
import com.sysabex.sisadmin.entity.Comments;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.Holidays;
import com.sysabex.sisadmin.entity.MaterialQuantity;
import com.sysabex.sisadmin.entity.MaterialStock;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.StudentDailyAttendance;
import com.sysabex.sisadmin.entity.Subject;
import com.sysabex.sisadmin.entity.SubjectMarks;
import com.sysabex.sisadmin.type.Division;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;
import fr.opensagres.xdocreport.document.images.ByteArrayImageProvider;
import fr.opensagres.xdocreport.document.registry.XDocReportRegistry;
import fr.opensagres.xdocreport.template.TemplateEngineKind;
import fr.opensagres.xdocreport.template.formatter.FieldsMetadata;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import javax.imageio.ImageIO;
import net.sf.jxls.exception.ParsePropertyException;
import com.sysabex.sisadmin.utils.XLSTransformer;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.odftoolkit.odfdom.converter.xhtml.XHTMLConverter;

@Component("studentReportBean")
@Scope("session")
@Primary
public class StudentReportBean extends StudentBean {

	/**
	 * Writes a finished document held in memory to the current HTTP response. The download name is
	 * built from the reportName field as it stands at write time, so after a generate method has
	 * switched reportName to errorReport, nonTeacherIdCard or a TC variant, the file carries that
	 * name, with reportType as its extension.
	 */
	private class ResponseHelper {
		public void writeToResponse(String headerType, ByteArrayOutputStream bos, String reportType) {
			FacesContext faces = FacesContext.getCurrentInstance();
			HttpServletResponse resp = JSFHelper.getResponse();
			resp.setContentType(headerType);
			resp.setHeader("Content-Disposition",
					new StringBuilder("inline;filename=").append(reportName).append(".").append(reportType).toString());
			try {
				// responseComplete tells JSF that the response is already written, so it skips
				// rendering the page; an IOException while writing is only printed, and the
				// browser may then receive a partial file.
				ServletOutputStream sos = resp.getOutputStream();
				bos.writeTo(sos);
				sos.flush();
				faces.responseComplete();
			} catch (IOException e) {

				e.printStackTrace();
			}

		}
	}

	/**
	 * Selects both the template and the builder in every generate method and names the download.
	 * Generate methods may overwrite it with errorReport, nonTeacherIdCard or a division-specific
	 * TC name, and because the bean is session scoped that new value stays until the page sets it
	 * again.
	 */
	private String reportName;

	private ResponseHelper respHelp = new ResponseHelper();

	/**
	 * fetchStudentDetails prints these as fromDate and toDate, and again as heldDate and
	 * declaredDate, only when both are set; feeCollectionReport formats both without checking, so
	 * that report needs both dates.
	 */
	private Date fromDate;
	private Date toDate;

	/**
	 * Printed by fetchStudentDetails with the MMM d,yyyy pattern under tcLastDate, or as an empty
	 * string when unset.
	 */
	private Date tcLastDate;

	/**
	 * Free text passed unchanged to the days key of student templates; null becomes an empty
	 * string there.
	 */
	private String days;

	/**
	 * The dd/MM/yyyy pattern used for nearly every date placed in a report or spreadsheet; for
	 * example the seventh day of the third month prints as 07/03 followed by the four-digit year.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	/**
	 * Excel template names are resolved under /scripts of the web application by the xls export
	 * methods, which then stream the transformed workbook into the response.
	 */
	private String teacherFileName = "teacherReport.xls";
	private FeeGroup feeGrp;
	private Date transDate;
	private FeePayment feePayment;
	private List<FeeAmount> feeAmountList;
	private BigDecimal totalAmount;
	private BigDecimal amountPaid;
	/**
	 * Month keys from the page for countMonth, which subtracts them from paidMonths.
	 */
	private List<String> feeMonths = new LinkedList<String>();
	private List<String> paidMonths = new ArrayList<String>(12);
	/**
	 * Term keys from the page for countTerm, which removes paidTerms from this list itself.
	 */
	private List<String> feeTerms = new LinkedList<String>();
	private List<String> paidTerms = new ArrayList<String>();
	/**
	 * Set by countMonth as paidMonths size minus feeMonths size and used by
	 * studentPaymentReceiptMap as the month multiplier for monthly fee groups; it is null until
	 * countMonth runs.
	 */
	private Integer monthCount;
	/**
	 * Set by countTerm as feeTerms size minus paidTerms size and used by studentPaymentReceiptMap
	 * as the multiplier for term fee groups; it is null until countTerm runs.
	 */
	private Integer termCount;
	/**
	 * Number of earlier payments that updateMonthTermList found for the same fee group;
	 * feePaymentQuickReceipt prints it.
	 */
	private Integer termMonthCount;
	private Integer custQuantity;
	private String paymentType;
	/**
	 * ICU spell-out formatter, created anew by each builder that prints an amount in words.
	 */
	private RuleBasedNumberFormat df;
	private String words;
	private Integer month;
	/**
	 * Starts as the moment the bean was created, so the attendance reports have a date before the
	 * user picks one; reset sets it to null, after which the generate methods switch the daily
	 * attendance reports to errorReport.
	 */
	private Date attendanceDate=new Date();
	/**
	 * Display names of months or terms on a receipt; countMonth, countTerm and updateMonthTermList
	 * each replace it with a new list rather than adding to the old one.
	 */
	private List<String> paidMonthTermNameList = new ArrayList<String>();
	@Autowired
	private ListUtils listUtils;
	/**
	 * Month or term numbers of the payments found by updateMonthTermList; feePaymentQuickReceipt
	 * uses its size as the multiplier for monthly and term fee lines.
	 */
	List<Integer> monthlist = new ArrayList<Integer>();

	/**
	 * Rows for feeCollectionReport supplied by the page; that report renumbers them and fills
	 * their display name, grade, section, date and receipt number on the objects themselves.
	 */
	private List<CashBookAmount> cashBookAmounts;
	private CashBookAmount cashBookAmount;
	/**
	 * When null, feeCollectionReport sets enable to true for the template; any selected fee sets
	 * it to false.
	 */
	private Fee fee;
	private Boolean enable;
	private TempStudent tempStudent;
	/**
	 * Tells receipt templates whether a regular student (true) or a temporary student (false)
	 * paid; the receipt builders and updateMonthTermList set it.
	 */
	private boolean enableStudent = false;
	/**
	 * Set by expensePaymentVoucher from the expense group's income flag and passed to the voucher
	 * template.
	 */
	private boolean income = false;
	/**
	 * Set by MaterialReport: true when a category filter is applied, false when every material is
	 * listed.
	 */
	private boolean materialCategoryValue = false;

	private ExpensePayment expensePayment;

	/**
	 * Filled by fetchTcStudent with discontinued or inactive students of the profile.
	 */
	private List<Student> tcStudentList = new ArrayList<Student>();
	private List<Grade> gradeList = new ArrayList<Grade>();

	/**
	 * Rows of the studentReportXls export, rebuilt on each call.
	 */
	List<StudentReportVariables> studList = new ArrayList<StudentReportVariables>();
	List<StudentReportVariables> studRptListss = new ArrayList<StudentReportVariables>();
	List<Student> studentList = new ArrayList<Student>();
	/**
	 * Rows built by fetchStudentReportDetails and read by studentReport, tcStudentReport and
	 * tcStudentReportXls after that call; fetchStudentReportDetails replaces the list each time
	 * instead of clearing it.
	 */
	List<StudentReportVariables> optimisedList = new ArrayList<StudentReportVariables>();
	/**
	 * Staff rows built by fetchTeachersReportDetails and read by the teacher reports and exports
	 * right after.
	 */
	List<TeacherReportVariables> optimisedLists = new ArrayList<TeacherReportVariables>();
	private List<StudentReportVariables> classWiseReportCardList = new ArrayList<StudentReportVariables>();
	List<Teachers> teachersList = new ArrayList<Teachers>();
	@Autowired
	protected GradeDao gradeJpa;

	@Autowired
	private CommentsDao commentJpa;

	@Autowired
	private TeachersDao teachersJpa;

	private Material material;
	private MaterialCategory materialCategory;
	private MaterialGroup materialGroup;
	
	@Autowired
	private MaterialDao materialJpa;
	
	@Autowired
	private MaterialDetailsDao materialDetailsJpa;
	
	@Autowired
	private MaterialGroupDao materialGrpJpa;
	
	@Autowired
	private MaterialQuantityDao materialQuantityJpa;
	
	/**
	 * Category filter for MaterialReport; null lists every material of the profile.
	 */
	private MaterialCategory materialCat;
	
	private List<Material> materialList = new ArrayList<Material>();
	private List<MaterialDetails> materialDetailsDetailsList = new ArrayList<MaterialDetails>();
	private List<MaterialGroup> materialGroupList = new ArrayList<MaterialGroup>();
	private MaterialDetails materialDetails=new MaterialDetails();
	private MaterialGroup materialGroupDetails=new MaterialGroup();

	
	/**
	 * Stock rows built by fetchMaterialStock for one material, replaced on each call.
	 */
	private List<StudentReportVariables> stuRptMaterialStockLists = new ArrayList<StudentReportVariables>();
	/**
	 * Quantity rows built by fetchMaterialGroupDetails for one material group, replaced on each
	 * call.
	 */
	private List<StudentReportVariables> stuRptMaterialGroupLists = new ArrayList<StudentReportVariables>();
/**
 * Distinct grade names of a material group, cleared and refilled by fetchMaterialGroupDetails
 * before they are joined for printing.
 */
private List<String> gradeStrList = new ArrayList<String>();
	/**
	 * The remaining Excel template names, also resolved under /scripts; the Content-Disposition
	 * headers of the export methods use fixed file names rather than these fields.
	 */
	private String tcStudentDetailsFileName = "tcStudentDetails.xls";
	private String StudentReportFileName = "studentReportCustomisable.xls";
	private String TeachersLeftReportFileName = "teachersLeftJobReport.xls";
	private String classWiseReportCardFileName = "classWiseReportCard.xls";
	private String commentFileName = "comment.xls";

	/**
	 * Staff filter: null or ALL selects every staff member in the teacher lists, and NONTEACHING
	 * also makes the generate methods switch the ID card template to nonTeacherIdCard.
	 */
	private JobType jobType;

	/**
	 * The template currently loaded; each writeToFile call replaces it. Builders,
	 * fetchTeachersDetails, fetchStudentDetails, fetchMetaData and fetchTeacherMetaData create
	 * contexts from or register list and image fields on this object, so it must hold the right
	 * template before they run.
	 */
	IXDocReport report = null;
	
	private StudentPre studentPre;
	
	/**
	 * Per-row attendance percentage computed by studentAttendanceReport; after the loop it holds
	 * the last row's value.
	 */
	private Float percent;
	
	private List<Attendance> attendanceList;
	/**
	 * Present-day counter shared by two reports: studentAttendanceReport resets it to zero and
	 * sums rows into it, while monthlyAttendanceReport adds full and half days to it and sets it
	 * back to zero after writing each month's cell.
	 */
	protected Double presentDays = 0.0;
	private Double noOfClassConducted = 0.0;
	
	/**
	 * Chooses fetchTcStudent's query: discontinued students when true, inactive students
	 * otherwise.
	 */
	private boolean discontinued = false;
/**
 * Page flags; updateDisabletest and updateDisableterm turn them off and reset turns both back on.
 */
public boolean enableTest = true;
	
	public boolean enableTerm = true;
	/**
	 * Exam numbers for the class-wise report card: a positive term takes precedence over a
	 * positive test, and when neither is positive no marks are loaded and every mark cell stays
	 * blank.
	 */
	private Integer test = 0;
	private Integer term = 0;
	
	

@Autowired
private StudentExamResultDao studentExamResultJpa;

@Autowired
protected GradeSubjectsDao gradeSubjectsJpa;

@Autowired
protected AttendanceDailyDao attendanceDailyJpa;

/**
 * Common resource bundle; feeCollectionReport reads its receiptId key to decide whether rows show
 * the payment's receipt id or its database id.
 */
protected ResourceBundle rBundles = ResourceBundle.getBundle("com.sysabex.sisadmin.gui.resources.common");

private List<TimeTable> timeTableList = new ArrayList<>();

private List<TimeTableClassDetails> timeTableClassDetailsList= new ArrayList<TimeTableClassDetails>();

private List<TimeTableClassDetails> timeTableDtlsLst= new ArrayList<TimeTableClassDetails>();

@Autowired
private TimeTableDetailsDao timeTableDetailsJpa;

private List<StudentReportVariables> stuRptTimeTableLists = new ArrayList<StudentReportVariables>();

/**
 * Profile date range copied by the two monthly attendance reports before they walk month by month.
 */
protected Date profileFromdate;
protected Date profileToDate;

@Autowired
protected HolidaysDao holidayJpa;
private Teachers teachers;

/**
 * When true, timeTableReport takes the grade from the logged-in user's student and the section
 * from the user, instead of the selected grade and section, and generateODTtoPDF never chooses the
 * merged all-sections time table.
 */
private boolean enableParentTimeTable;
/**
 * Filters for studentReport: each true flag drops students through the matching remove method
 * before rows are built, and noMobile and noAdmission are also passed to the template as booleans.
 */
private boolean noMobile = false;
private boolean noAdmission = false;
private boolean noEmail = false;
private boolean noDob = false;
/**
 * Counters for studentReAdmReport: it resets the Re totals at the start of each call, while the Ne
 * totals are only added to.
 */
private int totalGradeStudents = 0;
private int newtotalBoys = 0;
private int newtotalGirls = 0;
private int RetotalBoys = 0;
private int RetotalGirls = 0;
private int NetotalBoys = 0;
private int NetotalGirls = 0;
private int newtotalGradeStudents = 0;
private int RetotalGradeStudents = 0;
private int NetotalGradeStudents = 0;
/**
 * ReadmoptimisedCountList is rebuilt by studentReAdmReport with one row per grade.
 */
List<StudentReportVariables> admoptimisedCountList = new ArrayList<StudentReportVariables>();
List<StudentReportVariables> ReadmoptimisedCountList = new ArrayList<StudentReportVariables>();
List<StudentReportVariables> NeadmoptimisedCountList = new ArrayList<StudentReportVariables>();

private List<String> gradeName;

private List<String> classStrength;

	/**
	 * Each certificate builder in this group fills a fresh context through fetchStudentDetails for
	 * the selected student; their code is the same, so the printed result differs only through the
	 * template that the generate method loaded with writeToFile just before the call.
	 */
	private IContext studentBonafideCertificate(IXDocReport report) throws XDocReportException {
		IContext context = report.createContext();
		fetchStudentDetails(context, student);
		return context;
	}

	private IContext studentVacationCertificate(IXDocReport report) throws XDocReportException {
		IContext context = report.createContext();
		fetchStudentDetails(context, student);
		return context;
	}

	private IContext examinationNoticeCertificate(IXDocReport report) throws XDocReportException {
		IContext context = report.createContext();
		fetchStudentDetails(context, student);
		return context;
	}

	private IContext studyComConductCertificate(IXDocReport report) throws XDocReportException {
		IContext context = report.createContext();
		fetchStudentDetails(context, student);
		return context;
	}

	private IContext leaveApplicationLetter(IXDocReport report) throws XDocReportException {
		IContext context = report.createContext();
		fetchStudentDetails(context, student);
		return context;
	}

	private IContext studentAdmissionForm(IXDocReport report) throws XDocReportException {
		IContext context = report.createContext();
		fetchStudentDetails(context, student);
		return context;
	}

	private IContext regualrStudyCertificate(IXDocReport report) throws XDocReportException {
		IContext context = report.createContext();
		fetchStudentDetails(context, student);
		return context;
	}

	private IContext performaStudyCertificate(IXDocReport report) throws XDocReportException {
		IContext context = report.createContext();
		fetchStudentDetails(context, student);
		return context;
	}

	private IContext leavingCertificate(IXDocReport report) throws XDocReportException {
		IContext context = report.createContext();
		fetchStudentDetails(context, student);
		return context;
	}

	/**
	 * Shared by the studentTcCertificate template and the primaryTcReport, middleTcReport and
	 * higherTcReport templates that updateReportName chooses by the student's division.
	 */
	private IContext studentTcCertificate(IXDocReport report) throws XDocReportException {
		IContext context = report.createContext();
		fetchStudentDetails(context, student);
		return context;
	}

	

	
	/**
	 * Single-student ID card; idCardPdf renders one card per student when no single student is
	 * selected.
	 */
	private IContext idCard(IXDocReport report) throws XDocReportException {
		IContext context = report.createContext();
		fetchStudentDetails(context, student);

		return context;
	}

	/**
	 * enableNonTeaching is passed to the template as a boolean. fetchTeachersDetails puts nothing
	 * when teachers is null, so the errorReport template then receives only this flag.
	 */
	private IContext teacherIdCard(IXDocReport report) throws XDocReportException {
		IContext context = report.createContext();
		boolean enableNonTeaching = false;
		if(jobType!=null && jobType.equals(JobType.NONTEACHING)) {
			enableNonTeaching  = true;
		}
		context.put("enableNonTeaching", enableNonTeaching);
		fetchTeachersDetails(context, teachers);
		return context;
	}
	
	// Renders one ID card per staff member, converts each to PDF and streams them merged into one response.
	private IContext teacherIdCardPdf(IXDocReport report) throws XDocReportException {
		IContext context = report.createContext();
		teachersList = new ArrayList<>();
		List<ByteArrayOutputStream> pdfs = new ArrayList<ByteArrayOutputStream>();
		// One context is reused for every staff member; fetchTeachersDetails puts every key on
		// each call, with empty strings or zero in place of missing values, so no value carries
		// over from the previous card.
		for(Teachers teacher : fetchStaffList()) {
		
		fetchTeachersDetails(context, teacher);

	
		ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
		try {
			// An IOException during rendering is only printed; the loop goes on with whatever
			// bytes were written, and the load and conversion below print their own failures.
			report.process(context, fileOutputStream);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		byte[] bytes = fileOutputStream.toByteArray();
		
		ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
		OdfTextDocument document = null;
		try {
			document = OdfTextDocument.loadDocument(bis);
		} catch (Exception e) {
			e.printStackTrace();
		}
		fileOutputStream = new ByteArrayOutputStream();
		// PDF conversion uses windows-1250 font encoding, as every PDF path in this class does;
		// only cards that convert without an exception are added to pdfs, so a failed card is left
		// out of the merge.
		PdfOptions options = PdfOptions.create().fontEncoding("windows-1250");
		try {
			PdfConverter.getInstance().convert(document, fileOutputStream, options);
			pdfs.add(fileOutputStream);
		} catch (ODFConverterException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		}
	
		// The merged PDF is written straight to the servlet output and the JSF response is marked
		// complete, so this method both builds and sends the document; the returned context is not
		// processed again by generateODTtoPDF.
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		
		ServletOutputStream sos = null;
		try {
			sos = resp.getOutputStream();
			resp.setContentType("application/pdf");
			resp.setHeader("Content-Disposition", "inline;filename=staffIdCard.pdf");
			MergePDF.concatPDFs(pdfs, sos,true);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		faces.responseComplete();
		
		
		return context;
	}

	
	
	/**
	 * Resolves the profile, then loads staff of the selected jobType, or all staff through
	 * findTeachersEntities when jobType is null or ALL, stores the list in teachersList and
	 * returns it. Both queries take the school's profile from profileService rather than the
	 * profile field.
	 */
	public List<Teachers> fetchStaffList() {
		
		fetchProfile();
		
		
		teachersList = new ArrayList<>();
		
		if (jobType != null && !jobType.equals(JobType.ALL))
			teachersList = teachersJpa.findTeachersByJobType(jobType, profileService.getSchool().getProfile());
		else if ((jobType != null && jobType.equals(JobType.ALL)) || jobType == null)
			teachersList = teachersJpa.findTeachersEntities(profileService.getSchool().getProfile());
		return teachersList;
	}

	
	
	

	/**
	 * Fetch teacher details
	 *
	 * @param context
	 * @param teachers
	 */
	public void fetchTeachersDetails(IContext context, Teachers teachers) {
		// Used for todayDate near the end.
		Date date = new Date();
		fetchProfile();
		// With a null teacher no key is put and no metadata is set, so the context stays as it
		// was.
		if (teachers != null) {
			// Address and experience objects are read without checks, so each staff member needs
			// both; their individual fields fall back to an empty string when null.
			if (teachers.getAddress().getStreetAddress1() != null) {
				context.put("address", teachers.getAddress().getStreetAddress1());
			} else {
				context.put("address", "");
			}
			if (teachers.getEmployeeId() != null) {
				context.put("employeeId", teachers.getEmployeeId());
			} else {
				context.put("employeeId", "");
			}
			context.put("firstName", teachers.getFirstName());
			if (teachers.getLastName() != null) {
				context.put("lastName", teachers.getLastName());
			} else {
				context.put("lastName", "");
			}
			context.put("jobType", teachers.getJobType());
			if (teachers.getCaste() != null) {
				context.put("caste", teachers.getCaste().getName());
			} else {
				context.put("caste", "");
			}

			if (teachers.getCasteCategory() != null) {
				context.put("casteCategory", teachers.getCasteCategory().getName());
			} else {
				context.put("casteCategory", "");
			}
			if (teachers.getIdentityNo() != null) {
				context.put("identityNo", teachers.getIdentityNo());
			} else {
				context.put("identityNo", "");
			}

			if (teachers.getTransportSlab() != null) {
				context.put("transportSlab", teachers.getTransportSlab().getValue());
			} else {
				context.put("transportSlab", "");
			}

			if (teachers.getExperience().getQualification() != null) {
				context.put("qualification", teachers.getExperience().getQualification());
			} else {
				context.put("qualification", "");
			}

			if (teachers.getDesignationType() != null) {
				context.put("designation", teachers.getDesignationType());
			} else {
				context.put("designation", "");
			}

			if (teachers.getExperience().getAccNo() != null) {
				context.put("accountNo", teachers.getExperience().getAccNo());
			} else {
				context.put("accountNo", "");
			}
			context.put("serviceType", teachers.getServiceType());
			if (teachers.getFatherName() != null) {
				context.put("fatherName", teachers.getFatherName());
			} else {
				context.put("fatherName", "");
			}

			if (teachers.getMotherName() != null) {
				context.put("motherName", teachers.getMotherName());
			} else {
				context.put("motherName", "");
			}

			if (teachers.getSpouseName() != null) {
				context.put("spouseName", teachers.getSpouseName());
			} else {
				context.put("spouseName", "");
			}

			if (teachers.getSex() != null) {
				context.put("gender", teachers.getSex());
			} else {
				context.put("gender", "");
			}

			if (teachers.getDateOfBirth() != null) {
				context.put("dob",
						dateFormat.format(teachers.getDateOfBirth()));
			} else {
				context.put("dob", "");
			}

			if (teachers.getBloodGroup() != null) {
				context.put("bloodGroup", teachers.getBloodGroup());
			} else {
				context.put("bloodGroup", "");
			}

			if (teachers.getAddress().getZip() != null) {
				context.put("zip", teachers.getAddress().getZip());
			} else {
				context.put("zip", "");
			}

			if (teachers.getAddress().getState1() != null) {
				context.put("state", teachers.getAddress().getState1());
			} else {
				context.put("state", "");
			}

			if (teachers.getAddress().getEmailId() != null) {
				context.put("emailId", teachers.getAddress().getEmailId());
			} else {
				context.put("emailId", "");
			}

			if (teachers.getAddress().getMobileNo() != null) {
				context.put("mobileNo",
						teachers.getAddress().getMobileNo());
			} else {
				context.put("mobileNo", "");
			}

			if (teachers.isInactive() == true) {
				context.put("leftJob", "Yes");
			} else {
				context.put("leftJob", "No");
			}

			if (teachers.getExperience().getpfNo() != null) {
				context.put("pfNo", teachers.getExperience().getpfNo());
			} else {
				context.put("pfNo", "");
			}

			// Money fields fall back to BigDecimal.ZERO rather than an empty string, so the
			// template always receives a number for salary, previousSalary and lastSalary.
			if (teachers.getSalary() != null) {
				context.put("salary", teachers.getSalary());
			} else {
				context.put("salary", BigDecimal.ZERO);
			}

			if (teachers.getPreviousYearSalary() != null) {
				context.put("previousSalary", teachers.getPreviousYearSalary());
			} else {
				context.put("previousSalary", BigDecimal.ZERO);
			}
			if (teachers.getAddress().getTelephoneNo() != null) {
				context.put("telephoneNo", teachers.getAddress().getTelephoneNo());
			} else {
				context.put("telephoneNo", "");
			}
			if (teachers.getAddress().getCity() != null) {
				context.put("city", teachers.getAddress().getCity());
			} else {
				context.put("city", "");
			}

			if (teachers.getExperience().getPassoutyear() != null) {
				context.put("studyCompletionYear",
						dateFormat.format(teachers.getExperience().getPassoutyear()));
			} else {
				context.put("studyCompletionYear", "");
			}
			if (teachers.getExperience().getExperienceDetail() != null) {
				context.put("experienceDetails", teachers.getExperience().getExperienceDetail());
			} else {
				context.put("experienceDetails", "");
			}
			if (teachers.getExperience().getLastJob() != null) {
				context.put("lastJob", teachers.getExperience().getLastJob());
			} else {
				context.put("lastJob", "");
			}

			if (teachers.getExperience().getLeavingDate() != null) {
				context.put("jobLeavingDate",
						dateFormat.format(teachers.getExperience().getLeavingDate()));
			} else {
				context.put("jobLeavingDate", "");
			}
			if (teachers.getExperience().getReasonLeaving() != null) {
				context.put("reasonForLeaving", teachers.getExperience().getReasonLeaving());
			} else {
				context.put("reasonForLeaving", "");
			}
			if (teachers.getLastJobSalary() != null) {
				context.put("lastSalary", teachers.getLastJobSalary());
			} else {
				context.put("lastSalary", BigDecimal.ZERO);
			}

			if (teachers.getExperience().getServiceInYears() != null) {
				context.put("service", teachers.getExperience().getServiceInYears());
			} else {
				context.put("service", "");
			}
			if (teachers.getExperience().getDateOfJoin() != null) {
				context.put("joiningDate",
						dateFormat.format(teachers.getExperience().getDateOfJoin()));
			} else {
				context.put("joiningDate", "");
			}
			if (teachers.getDateOfConfirmation() != null) {
				context.put("confirmationDate",
						dateFormat.format(teachers.getDateOfConfirmation()));
			} else {
				context.put("confirmationDate", "");
			}
			if (teachers.getExperience().getOldPfNo() != null) {
				context.put("employeeIds", teachers.getExperience().getOldPfNo());
			} else {
				context.put("employeeIds", "");
			}
			if (teachers.getExperience().isCertificateFurnished() == true) {
				context.put("certificateFurnished", "YES");
			} else {
				context.put("certificateFurnished", "NO");
			}

			if (teachers.getHrLoan() != null) {
				context.put("hr", teachers.getHrLoan());
			} else {
				context.put("hr", "");
			}
			if (teachers.getInsurance() != null) {
				context.put("Insurance", teachers.getInsurance());
			} else {
				context.put("Insurance", "");
			}
			// Any trimmed sex other than Female gives Mr, which covers Male, Boy and any other
			// value; Female with no spouse name gives Ms and Female with one gives Miss.
			String trimGender = teachers.getSex().trim();
			if (!trimGender.equals("Female")) {
				context.put("mrms", "Mr");
			} else if (teachers.getSex().equals("Female") && (teachers.getSpouseName() == null)) {
				context.put("mrms", "Ms");
			} else if (teachers.getSex().equals("Female") && (teachers.getSpouseName() != null)) {
				context.put("mrms", "Miss");
			}

			context.put("todayDate", dateFormat.format(date));
			// Adds the shared school keys and the logo provider.
			fetchSchooDetails(context);
			byte[] imageByteArray = null;
			if (profileService.getSchool().getLogo() != null) {
				imageByteArray = profileService.getSchool().getLogo();
				context.put("logo", new ByteArrayImageProvider(imageByteArray));
			}

			// Add Teachers Photo to the Report
			byte[] imageByteArray1 = null;
			// The photo is read from /images/<id>t.jpg under the web application root, falling
			// back to /images/student.png; it is re-encoded as PNG, stored on the staff entity
			// through setPhoto and handed to the template as an image provider.
			if (teachers != null) {
				BufferedImage image = null;

				File fp = new File(JSFHelper.getServletContext()
						.getRealPath("/images"), teachers.getId() + "t.jpg");
				if (!fp.exists()) {
					fp = new File(JSFHelper.getServletContext().getRealPath("/images/student.png"));
				}
				try {
					image = ImageIO.read(fp);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				try {
					ImageIO.write(image, "png", baos);
				} catch (IOException e) {
					e.printStackTrace();
				}
				byte[] temp = baos.toByteArray();
				teachers.setPhoto(temp);

				imageByteArray1 = teachers.getPhoto();
				context.put("teachersPhoto", new ByteArrayImageProvider(imageByteArray1));
			}
			// Registering logo and teachersPhoto as image fields makes XDocReport replace those
			// placeholders with pictures; the metadata is set on the report field and replaces any
			// metadata set on it earlier.
			FieldsMetadata metadata = new FieldsMetadata();
			if (profileService.getSchool().getLogo() != null) {
				metadata.addFieldAsImage("logo");
			}
			if (teachers != null) {
				metadata.addFieldAsImage("teachersPhoto");
			}

			report.setFieldsMetadata(metadata);

		}

	}

	/**
	 * Builds one row per grade counting active students that have a fee slab: re-admission counts
	 * by sex for students whose fee slab value is Re-Admission Fees in any case, and new-admission
	 * counts by sex for students whose joining profile equals the current profile. A student can
	 * count in both groups, and tot adds both. Worked example: a grade with two re-admitted boys
	 * and one newly joined girl gives boysStrength 2, totalStrength 2, newGirls 1,
	 * newTotalStrength 1 and tot 3.
	 */
	private IContext studentReAdmReport(IXDocReport report) throws XDocReportException {
		gradeName = new ArrayList<>();
		classStrength = new ArrayList<>();

		RetotalGradeStudents = 0;
		RetotalBoys = 0;
		RetotalGirls = 0;
		Integer count = 0;

		IContext context = report.createContext();

		// Put School Values
		fetchSchooDetails(context);

		Integer ReboysStrength = 0;
		Integer RegirlsStrength = 0;

		Integer neboysStrength = 0;
		Integer negirlsStrength = 0;

		Integer netotalBoysStrength = 0;
		Integer netotalStudentsStrength = 0;
		Integer netotalGirlsStrength = 0;

		Integer RetotalBoysStrength = 0;
		Integer RetotalGirlsStrength = 0;
		Integer RetotalStrength = 0;
		Integer NetotalStrength = 0;
		Integer NewReTotalStrength = 0;
		Integer Total = 0;

		// Re Admission Studens
		Integer RetotalStudentsStrength = 0;

		fetchProfile();

		optimisedList = new ArrayList<>();

		// Constraints for Student Class Strength Read Admission Students
		ReadmoptimisedCountList = new ArrayList<>();

		List<Student> RetempStudentList = new ArrayList<Student>();

		List<Student> ReStudentList = new ArrayList<Student>();

		// Grades come from findGradeEntities without a profile argument, while students of each
		// grade are filtered by the profile field set by fetchProfile.
		List<Grade> gradeList = gradeJpa.findGradeEntities();
		count = 0;
		// Re Admission Fees Records

		for (Grade grade : gradeList) {
			ReStudentList = new ArrayList<>();
			RetempStudentList = new ArrayList<>();
			RetempStudentList = studentJpa.findStudentByGrade(grade, profile);
			for (Student stud : RetempStudentList) {
				// Students without a sex, without a fee slab or marked inactive are skipped for
				// both counts. Boy or Male in any case counts as a boy and Girl or Female as a
				// girl; any other value is counted in neither column.
				if (stud.getSex() != null) {
					if (stud.getFeeSlab() != null) {
						if (stud.isInactiveStudent() == false) {

							// Re Admission Fees Boys
							if ((stud.getSex().equalsIgnoreCase("Boy")
									|| stud.getSex().equalsIgnoreCase("Male"))
									&& (stud.getFeeSlab().getValue().equalsIgnoreCase("Re-Admission Fees"))) {
								System.out.println(stud.getFirstName() + " " + stud.getGrade().getName());
								ReboysStrength = ReboysStrength + 1;
								RetotalBoysStrength = RetotalBoysStrength + 1;
								RetotalStudentsStrength = RetotalStudentsStrength + 1;
								RetotalStrength = RetotalStrength + 1;
								Total = Total + 1;
								NewReTotalStrength = NewReTotalStrength + 1;

							}
							// Re Admission Fees Girls
							else if ((stud.getSex().equalsIgnoreCase("Girl")
									|| stud.getSex().equalsIgnoreCase("Female"))
									&& (stud.getFeeSlab().getValue().equalsIgnoreCase("Re-Admission Fees"))) {
								System.out.println(stud.getFirstName() + " " + stud.getGrade().getName());
								RegirlsStrength = RegirlsStrength + 1;
								RetotalGirlsStrength = RetotalGirlsStrength + 1;
								RetotalStudentsStrength = RetotalStudentsStrength + 1;
								RetotalStrength = RetotalStrength + 1;
								Total = Total + 1;
								NewReTotalStrength = NewReTotalStrength + 1;

							}

							// The new-admission test compares the joining profile with
							// profileService.getCurrentProfile(), not with the profile used to
							// load the students.
							if (stud.getAdmissionMaster().getJoiningProfile() != null) {
								// New Admission Boys
								if ((stud.getSex().equalsIgnoreCase("Boy") || stud.getSex().equalsIgnoreCase("Male"))
										&& (stud.getAdmissionMaster().getJoiningProfile())
												.equals(profileService.getCurrentProfile())) {
									neboysStrength = neboysStrength + 1;
									netotalBoysStrength = netotalBoysStrength + 1;
									netotalStudentsStrength = netotalStudentsStrength + 1;
									NetotalStrength = NetotalStrength + 1;
									Total = Total + 1;
									NewReTotalStrength = NewReTotalStrength + 1;

								}
								// New Admission Girls
								else if ((stud.getSex().equalsIgnoreCase("Girl") || stud.getSex().equalsIgnoreCase("Female"))
										&& (stud.getAdmissionMaster().getJoiningProfile())
												.equals(profileService.getCurrentProfile())) {
									negirlsStrength = negirlsStrength + 1;
									netotalGirlsStrength = netotalGirlsStrength + 1;
									netotalStudentsStrength = netotalStudentsStrength + 1;
									NetotalStrength = NetotalStrength + 1;
									Total = Total + 1;
									NewReTotalStrength = NewReTotalStrength + 1;

								}
							}

						}

					}

				}

			}
			// Per-grade counters are copied into the row and then zeroed, while the Retotal and
			// Netotal counters keep running across grades for the footer values.
			StudentReportVariables ReAdmissionStudent = new StudentReportVariables();
			ReAdmissionStudent.setBoysStrength(ReboysStrength);
			ReAdmissionStudent.setGirlsStrength(RegirlsStrength);
			ReAdmissionStudent.setTotalStrength(RetotalStudentsStrength);
			ReAdmissionStudent.setTot(Total);
			ReAdmissionStudent.setSlNo(++count);
			RetotalBoys += ReboysStrength;
			RetotalGirls += RegirlsStrength;
			RetotalGradeStudents += RetotalStudentsStrength;
			ReAdmissionStudent.setGrade(grade.getName());
			ReboysStrength = 0;
			RegirlsStrength = 0;
			RetotalStudentsStrength = 0;
			Total = 0;
			
			// New Admission
			ReAdmissionStudent.setNewBoys(neboysStrength);
			ReAdmissionStudent.setNewGirls(negirlsStrength);
			ReAdmissionStudent.setNewTotalStrength(netotalStudentsStrength);
			NetotalBoys += neboysStrength;
			NetotalGirls += negirlsStrength;
			NetotalGradeStudents += netotalStudentsStrength;

			ReadmoptimisedCountList.add(ReAdmissionStudent);

			neboysStrength = 0;
			negirlsStrength = 0;
			netotalStudentsStrength = 0;

		}

		// RetotalGradeStudents adds up every grade's re-admission count, so here it holds the
		// total across all grades.
		context.put("strength", RetotalGradeStudents);
		// RetotalBoysStrength and RetotalGirlsStrength are never reset inside the loop, so they
		// hold school-wide re-admission counts; NewReTotalStrength sums re-admissions and new
		// admissions over all grades.
		context.put("RetotalGirlsStrength", RetotalGirlsStrength);
		context.put("RetotalBoysStrength", RetotalBoysStrength);
		context.put("RetotalStrength", RetotalStrength);

		context.put("NetotalStrength", NetotalStrength);
		context.put("NewReTotalStrength", NewReTotalStrength);

		// The student list fields registered below make the template repeat its table row once per
		// grade entry of this list.
		context.put("student", ReadmoptimisedCountList);

		// Set the list
		FieldsMetadata metadata = new FieldsMetadata();
		// Old Admission

		metadata.addFieldAsList("student.slNo");
		metadata.addFieldAsList("student.boysStrength");
		metadata.addFieldAsList("student.girlsStrength");
		metadata.addFieldAsList("student.totalStrength");
		metadata.addFieldAsList("student.grade");

		//New Admission Student Strength
		metadata.addFieldAsList("student.newBoys");
		metadata.addFieldAsList("student.newGirls");
		metadata.addFieldAsList("student.newTotalStrength");

		metadata.addFieldAsList("student.tot");

		report.setFieldsMetadata(metadata);

		return context;
	}

	/**
	 * Renders one ID card per student of the selected grade and section, of the whole grade, or of
	 * the whole profile, converts each to PDF and merges them into the response. A section without
	 * a grade falls into the last branch and selects every student of the profile.
	 */
	private IContext idCardPdf(IXDocReport report) throws XDocReportException {
		IContext context = report.createContext();
		List<ByteArrayOutputStream> pdfs = new ArrayList<ByteArrayOutputStream>();

		fetchProfile();

		if ((grade != null) && (section != null)) {
			studentList = new ArrayList<>();
			studentList = studentJpa.findStudentByGradeSection(grade, section, profile);
		} else if ((grade != null) && (section == null)) {
			studentList = new ArrayList<>();
			studentList = studentJpa.findStudentByGrade(grade, profile);
		} else {
			studentList = new ArrayList<>();
			studentList = studentJpa.findStudentEntities(profile);
		}

		// The loop variable hides the student field, so fetchStudentDetails receives each listed
		// student while the selected student stays as it was.
		for (Student student : studentList) {
			// The context is reused; for a non-null student fetchStudentDetails puts every key
			// again, so values from the previous card are replaced.
			fetchStudentDetails(context, student);
			ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
			try {
				report.process(context, fileOutputStream);
			} catch (IOException e) {
				e.printStackTrace();
			}
			byte[] bytes = fileOutputStream.toByteArray();

			ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
			OdfTextDocument document = null;
			try {
				document = OdfTextDocument.loadDocument(bis);
			} catch (Exception e) {
				e.printStackTrace();
			}

			fileOutputStream = new ByteArrayOutputStream();

			PdfOptions options = PdfOptions.create().fontEncoding("windows-1250");

			try {
				PdfConverter.getInstance().convert(document, fileOutputStream, options);
				pdfs.add(fileOutputStream);
			} catch (ODFConverterException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		ServletOutputStream sos = null;
		try {
			sos = resp.getOutputStream();
			resp.setContentType("application/pdf");
			resp.setHeader("Content-Disposition", "inline;filename=studentsIdCard.pdf");
			MergePDF.concatPDFs(pdfs, sos, true);
		} catch (IOException e) {
			e.printStackTrace();
		}
		faces.responseComplete();

		return context;
	}

	/**
	 * Works out how many months a receipt covers and their names. monthCount is paidMonths size
	 * minus feeMonths size; paidMonths then loses every entry also in feeMonths, which changes the
	 * caller's list, and each remaining key is looked up in listUtils.getMonthMap(). Worked
	 * example: paidMonths holding keys 1 to 4 and feeMonths holding 1 and 2 give monthCount 2 and
	 * the names for keys 3 and 4.
	 */
	public void countMonth(List<String> feeMonths, List<String> paidMonths) {
		monthCount = paidMonths.size() - feeMonths.size();
		paidMonthTermNameList = new ArrayList<>();
		Map<String, String> months = listUtils.getMonthMap();
		paidMonths.removeAll(feeMonths);
		log.debug("" + paidMonths);
		for (String paidMonth : paidMonths) {
			paidMonthTermNameList.add(months.get(paidMonth));
		}
	}

	/**
	 * Counterpart of countMonth with the lists the other way round: termCount is feeTerms size
	 * minus paidTerms size, feeTerms loses the paid entries, and the terms left are named through
	 * listUtils.getTermMap(). Worked example: feeTerms holding 1, 2 and 3 with paidTerms holding 1
	 * gives termCount 2 and the names of terms 2 and 3.
	 */
	public void countTerm(List<String> feeTerms, List<String> paidTerms) {
		termCount = feeTerms.size() - paidTerms.size();
		paidMonthTermNameList = new ArrayList<>();
		Map<String, String> term = listUtils.getTermMap();
		feeTerms.removeAll(paidTerms);
		for (String feeTerm : feeTerms) {
			paidMonthTermNameList.add(term.get(feeTerm));
		}
	}

	/**
	 * Lists every stored comment with its id in the comment table of the template; the local list
	 * hides the studRptListss field, which this method leaves untouched.
	 */
	private IContext studentCommentReport(final IXDocReport report)
			throws XDocReportException {
		final IContext context = report.createContext();
		List<StudentReportVariables> studRptListss=new ArrayList<>();
		final List<Comments> cmntList = commentJpa
				.findCommentsEntities();
		
		fetchProfile();
		fetchSchooDetails(context);
		

		for (final Comments comnt : cmntList) {
			final StudentReportVariables stRpt = new StudentReportVariables();
			stRpt.setComment(comnt.getComments());
			stRpt.setId(comnt.getId());
			studRptListss.add(stRpt);
		}

		context.put("comment", studRptListss);

		final FieldsMetadata metadata = new FieldsMetadata();
		metadata.addFieldAsList("comment.id");
		metadata.addFieldAsList("comment.comment");
		report.setFieldsMetadata(metadata);

		return context;
	} 

	/**
	 * Produces three strength tables, each numbered from 1: per grade and section, per grade, and
	 * inactive students per grade through findInactiveStudentByGrade, with school totals for each
	 * table. In every table a sex of Boy or Male in any case counts as a boy and any other value
	 * as a girl.
	 */
	private IContext studentCountReport(final IXDocReport report)
			throws XDocReportException {
		
		Integer count=0;
		Integer boysStrength=0, girlsStrength=0; 
		Integer sBoysStrength=0, sGirlsStrength=0;
		Integer tBoysStrength=0, tGirlsStrength=0, tStrength=0;
		Integer ttBoysStrength=0, ttGirlsStrength=0, ttStrength=0;
		Integer strength=0;
		fetchProfile();
		
		optimisedList = new ArrayList<>(); 
		List< StudentReportVariables> optimisedCountList=new ArrayList<>();
		List< StudentReportVariables> optimisedTcCountList=new ArrayList<>();
		List<Student> tempStudentList=new ArrayList<>();
		
		List<Section> sList=new ArrayList<>();

		final IContext context = report.createContext();
		fetchSchooDetails(context);
		
		List<Grade> gradeList = gradeJpa.findGradeEntities();
		count=0;
		for(Grade grade:gradeList){
			// Sections come from the grade's GradeSubjects records, one row per record, so a
			// section without such a record gets no row in the first table.
			List<GradeSubjects> grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(grade,profileService.getSchool().getProfile());
			sList=new ArrayList<>();
			for(GradeSubjects grSub:grdSub){
				sList.add(grSub.getSection());
			}
			for(Section section:sList){
				tempStudentList = studentJpa.findStudentByGradeSection(grade,section,profile); 
				for(Student stud:tempStudentList){
					if(stud.getSex().equalsIgnoreCase("Boy") || stud.getSex().equalsIgnoreCase("Male")){
						boysStrength+=1;						//Strength of boys in particular class
						sBoysStrength+=1;						//Strength of total boys in school
					}else{
						girlsStrength+=1;
						sGirlsStrength+=1;
					}
				}
				final StudentReportVariables optStudent = new StudentReportVariables();
				// count is not reset between grades here, so serial numbers run on through the
				// whole first table.
				optStudent.setSlNo(count+=1);
				optStudent.setBoysStrength(boysStrength);
				optStudent.setGirlsStrength(girlsStrength);
				optStudent.setTotalStrength(tempStudentList.size());
				strength+=tempStudentList.size();
				optStudent.setGrade(grade.getName());
				optStudent.setSection(section.getName());
				optimisedList.add(optStudent);
				boysStrength=0; girlsStrength=0;
			}
		}
		
		// boysStrength and girlsStrength were zeroed after the last section, so the per-grade
		// table starts from zero while its own totals use the separate t counters.
		count=0;
		for(Grade grade:gradeList){
			tempStudentList = new ArrayList<Student>(); 
			tempStudentList = studentJpa.findStudentByGradeForCount(grade,profile); 
			for(Student stud:tempStudentList){
				if(stud.getSex().equalsIgnoreCase("Boy") || stud.getSex().equalsIgnoreCase("Male")){
					boysStrength+=1;			
					tBoysStrength+=1;		
				}else{
					girlsStrength+=1;
					tGirlsStrength+=1;
				}
			}
			
			
			
			final StudentReportVariables optStudent = new StudentReportVariables();
			optStudent.setSlNo(count+=1);
			optStudent.setBoysStrength(boysStrength);
			optStudent.setGirlsStrength(girlsStrength);
			optStudent.setTotalStrength(tempStudentList.size());
			tStrength+=tempStudentList.size();
			optStudent.setGrade(grade.getName());
			optimisedCountList.add(optStudent);
			boysStrength=0; girlsStrength=0;
		}
		
		//TC Count 
		count=0;
		// Third table, numbered from 1 again; the tt counters collect school totals of inactive
		// students.
		for(Grade grade:gradeList){
			tempStudentList = new ArrayList<Student>(); 
			tempStudentList = studentJpa.findInactiveStudentByGrade(grade,true,profile); 
			for(Student stud:tempStudentList){
				if(stud.getSex().equalsIgnoreCase("Boy") || stud.getSex().equalsIgnoreCase("Male")){
					boysStrength+=1;			
					ttBoysStrength+=1;		
				}else{
					girlsStrength+=1;
					ttGirlsStrength+=1;
				}
			}
			
			
			
			final StudentReportVariables optStudent = new StudentReportVariables();
			optStudent.setSlNo(count+=1);
			optStudent.setBoysStrength(boysStrength);
			optStudent.setGirlsStrength(girlsStrength);
			optStudent.setTotalStrength(tempStudentList.size());
			ttStrength+=tempStudentList.size();
			optStudent.setGrade(grade.getName());
			optimisedTcCountList.add(optStudent);
			boysStrength=0; girlsStrength=0;
		}
		
		// Each list goes under its own key so the template can hold three repeating tables,
		// registered below as student, students and tcStudents.
		context.put("student", optimisedList);
		context.put("students", optimisedCountList);
		context.put("tcStudents", optimisedTcCountList);
		context.put("totalBoyStrength", sBoysStrength);
		context.put("totalGirlStrength", sGirlsStrength);
		context.put("strength", strength);
		context.put("totalBoysStrength", tBoysStrength);
		context.put("totalGirlsStrength", tGirlsStrength);
		context.put("totalStrength", tStrength);
		context.put("totalTcBoysStrength", ttBoysStrength);
		context.put("totalTcGirlsStrength", ttGirlsStrength);
		context.put("totalTcStrength", ttStrength);
		
		
		final FieldsMetadata metadata = new FieldsMetadata();
		metadata.addFieldAsList("student.slNo");
		metadata.addFieldAsList("student.boysStrength");
		metadata.addFieldAsList("student.girlsStrength");
		metadata.addFieldAsList("student.totalStrength");
		metadata.addFieldAsList("student.grade");
		metadata.addFieldAsList("student.section");
		
		metadata.addFieldAsList("students.slNo");
		metadata.addFieldAsList("students.boysStrength");
		metadata.addFieldAsList("students.girlsStrength");
		metadata.addFieldAsList("students.totalStrength");
		metadata.addFieldAsList("students.grade");
		
		metadata.addFieldAsList("tcStudents.slNo");
		metadata.addFieldAsList("tcStudents.boysStrength");
		metadata.addFieldAsList("tcStudents.girlsStrength");
		metadata.addFieldAsList("tcStudents.totalStrength");
		metadata.addFieldAsList("tcStudents.grade");
		
		if(profileService.getSchool().getLogo()!=null) metadata.addFieldAsImage("logo");
		report.setFieldsMetadata(metadata);

		return context;
	}

	/**
	 * Exports all comments with school header values through the comment.xls template straight
	 * into the response. It does not call fetchProfile and reads the school only from
	 * profileService.
	 */
	public void commentReportXls()
			throws IOException, ParsePropertyException,InvalidFormatException {
	
	    Map beans = new HashMap();
	    final List<Comments> cmntList = commentJpa
				.findCommentsEntities();
		
	   
        // The raw Comments entities go to the workbook, so the template reads their own
        // properties.
        beans.put("comment",cmntList);
        beans.put("schoolAddress",profileService.getSchool().getAddress().getStreetAddress1());
        beans.put("schoolName",profileService.getSchool().getName());
        beans.put("schoolCity",profileService.getSchool().getAddress().getCity());
        beans.put("schoolZip",profileService.getSchool().getAddress().getZip());
        beans.put("schoolRecognised",profileService.getSchool().getRecognised());
        
       

        XLSTransformer transformer = new XLSTransformer();
       
        FacesContext faces = FacesContext.getCurrentInstance();
        HttpServletResponse resp = JSFHelper.getResponse();
        resp.setContentType("application/vnd.ms-excel");
        resp.setHeader("Content-Disposition", "inline;filename=comment.xls");

       // transformXLS writes the workbook directly to the servlet output stream, and
       // responseComplete then stops JSF from rendering a page.
       transformer.transformXLS(JSFHelper.getServletContext().getRealPath(new StringBuilder("/scripts/").append(commentFileName).toString()),
                           beans,
                           resp.getOutputStream());

        faces.responseComplete();
    }

	/**
	 * Walks the list with an iterator so entries can be removed during the walk, and removes every
	 * student whose mobile number is non-null, non-empty and longer than six characters; the
	 * students left have a missing or short number. For example a ten-digit number is removed and
	 * a five-character one is kept.
	 */
	private static void removeStudentsWithNoMobileNumber(List<Student> teachers) {
	    Iterator<Student> iterator = teachers.iterator();
	    while (iterator.hasNext()) {
	        Student teacher = iterator.next();
	        if (teacher.getAddress().getMobileNo() != null && !teacher.getAddress().getMobileNo().isEmpty()  && teacher.getAddress().getMobileNo().length()>6) {
	            iterator.remove();
	        }
	    }
	}

	/**
	 * Removes every student whose email is non-null, non-empty and longer than six characters,
	 * leaving those with a missing or short email.
	 */
	private static void removeStudentsWithNoEmail(List<Student> teachers) {
	    Iterator<Student> iterator = teachers.iterator();
	    while (iterator.hasNext()) {
	        Student teacher = iterator.next();
	        if (teacher.getAddress().getEmailId()!= null && !teacher.getAddress().getEmailId().isEmpty() && teacher.getAddress().getEmailId().length()>6) {
	            iterator.remove();
	        }
	    }
	}

	/**
	 * Removes every student whose admission number is non-null and non-empty, leaving those
	 * without one; the length test adds nothing beyond the empty test.
	 */
	private static void removeStudentsWithNoAdmissionNumber(List<Student> teachers) {
	    Iterator<Student> iterator = teachers.iterator();
	    while (iterator.hasNext()) {
	        Student teacher = iterator.next();
	        if (teacher.getAdmissionMaster().getAdmissionNumber() != null && !teacher.getAdmissionMaster().getAdmissionNumber().isEmpty()  && teacher.getAdmissionMaster().getAdmissionNumber().length()>0) {
	            iterator.remove();
	        }
	    }
	}

	/**
	 * Removes every student that has a date of birth, leaving those without one.
	 */
	private static void removeStudentsWithNoDob(List<Student> teachers) {
	    Iterator<Student> iterator = teachers.iterator();
	    while (iterator.hasNext()) {
	        Student teacher = iterator.next();
	        if (teacher.getDateOfBirth() != null) {
	            iterator.remove();
	        }
	    }
	}

	/**
	 * Builds the customisable student list for the selected grade and section, the whole grade, or
	 * the whole profile, then applies the remove filters chosen on the page.
	 * fetchStudentReportDetails turns the students left into optimisedList rows and fetchMetaData
	 * registers the student list fields on the report field.
	 */
	private IContext studentReport(final IXDocReport report)
			throws XDocReportException {
		
		Integer count=0;
		List< StudentReportVariables> studRptList=new ArrayList<>();
		studentList=new ArrayList<>();
		
		fetchProfile();
	// With a section but no grade none of the branches matches and studentList stays empty.
	if(this.grade != null && this.section != null){
			studentList = studentJpa.findStudentByGradeSection(this.grade,this.section,profile);
	}else if(this.grade != null && this.section == null){
			studentList = studentJpa.findStudentByGrade(this.grade,profile);
	}else if(this.grade == null && section == null)
		studentList = studentJpa.findStudentEntities(profile);
		
		// The filters change studentList in place, in the order mobile, admission number, email,
		// date of birth.
		if(this.noMobile){
			removeStudentsWithNoMobileNumber(studentList);
		}
		if(this.noAdmission){
			removeStudentsWithNoAdmissionNumber(studentList);
		}
		if(this.noAdmission){
			removeStudentsWithNoAdmissionNumber(studentList);
		}
		if(this.noEmail){
			removeStudentsWithNoEmail(studentList);
		}
		if(noDob){
			removeStudentsWithNoDob(studentList);
		}
		final IContext context = report.createContext();
		fetchStudentReportDetails(studentList);
		fetchSchooDetails(context);

		context.put("student", optimisedList);
			// noMobile and noAdmission are also passed to the template as true or false.
			if(this.noMobile) context.put("noMobile", true);
			else	 context.put("noMobile", false);
			if(this.noAdmission) context.put("noAdmission", true);
			else	context.put("noAdmission", false);
		fetchMetaData();
		return context;
	} 

	/**
	 * Counts present and absent students by sex for one date. With grade, section and
	 * attendanceDate all set it reports a single class through the top-level counters and an empty
	 * attendance list; otherwise it walks every grade and its GradeSubjects sections, adds one row
	 * per section that has records for the date, and keeps school totals in tBP, tBA, tGP, tGA,
	 * ttP and ttA. enable tells the template which layout applies.
	 */
	private IContext dailyAttendnaceReport(final IXDocReport report)
			throws XDocReportException {
		
		Integer count=0;
		Integer bP=0, gP=0; 
		Integer bA=0, gA=0; 
		Integer tP=0, tA=0;
		Integer ttP=0, ttA=0;
		Integer tBP=0,tBA=0,tGP=0,tGA=0;
		
		List<StudentDailyAttendance> tempDailyAttendanceList = new ArrayList<>();
		List<StudentDailyAttendance> dailyAttendanceList = new ArrayList<>();
		
		List<Section> sList=new ArrayList<>();
		
		boolean enable;
		
		final IContext context = report.createContext();
		fetchProfile();
		// In the single-class branch the t totals stay zero, since only the per-class counters are
		// incremented.
		if(grade != null && section != null && attendanceDate != null){
			enable=true;
			tempDailyAttendanceList=attendanceDailyJpa.findDateWiseAttendance(grade, section, attendanceDate);
			
			for(StudentDailyAttendance std:tempDailyAttendanceList){
				if(std.isPresent()){
					// As in the strength report, "Boy" or "Male" in any case counts as a boy.
					if(std.getStudent().getSex().equalsIgnoreCase("Boy") || std.getStudent().getSex().equalsIgnoreCase("Male")){
						bP+=1;
					}else{
						gP+=1;
					}
					tP+=1;
				}else{
					if(std.getStudent().getSex().equalsIgnoreCase("Boy") || std.getStudent().getSex().equalsIgnoreCase("Male")){
						bA+=1;
					}else{
						gA+=1;
					}
					tA+=1;
				}
			
			}
		}else{
			enable=false;
			List<Grade> gradeList = gradeJpa.findGradeEntities();
			for(Grade grade:gradeList){
				List<GradeSubjects> grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(grade,profileService.getSchool().getProfile());
				sList=new ArrayList<>();
				for(GradeSubjects grSub:grdSub){
					sList.add(grSub.getSection());
				}
				for(Section section:sList){
					
					tempDailyAttendanceList=attendanceDailyJpa.findDateWiseAttendance(grade, section, attendanceDate);
					// A section with no records for the date gets no row.
					if(tempDailyAttendanceList.size() > 0 && tempDailyAttendanceList !=null){
					for(StudentDailyAttendance std:tempDailyAttendanceList){
						if(std.isPresent()){
							if(std.getStudent().getSex().equalsIgnoreCase("Boy") || std.getStudent().getSex().equalsIgnoreCase("Male")){
								bP+=1; tBP+=1;
							}else{
								gP+=1; tGP+=1;;
							}
							tP+=1;
							ttP+=1;
						}else{
							if(std.getStudent().getSex().equalsIgnoreCase("Boy") || std.getStudent().getSex().equalsIgnoreCase("Male")){
								bA+=1; tBA +=1 ;
							}else{
								gA+=1; tGA+=1;
							}
							tA+=1;
							ttA+=1;
						}
					}
					
					final StudentDailyAttendance stdAtt = new StudentDailyAttendance();
					stdAtt.setId(count+=1);
					stdAtt.setBoysAbsent(bA);
					stdAtt.setBoysPresent(bP);
					stdAtt.setGirlsAbsent(gA);
					stdAtt.setGirlsPresent(gP);
					stdAtt.setTotalAbsent(tA);
					stdAtt.setTotalPresent(tP);
					stdAtt.setGrade(grade);
					stdAtt.setSection(section);
					
					dailyAttendanceList.add(stdAtt);
					
					// Per-class counters are zeroed after each row, so in the all-class layout
					// boysPresent and the other top-level keys end as zero and only the total keys
					// carry data.
					bP=0; bA=0; gP=0; gA=0; tP=0; tA=0;
				}
			}
		  }
		}
		
		fetchSchooDetails(context);
		context.put("enable",enable);
		context.put("attendance",dailyAttendanceList);
		context.put("boysPresent",bP);
		context.put("girlsPresent",gP);
		context.put("boysAbsent",bA);
		context.put("girlsAbsent",gA);
		context.put("totalPresent",tP);
		context.put("totalAbsent",tA);
		context.put("totalNoPresent",ttP);
		context.put("totalNoAbsent",ttA);
		
		context.put("totalBoysPresent",tBP);
		context.put("totalBoysAbsent",tBA);
		context.put("totalGirlsPresent",tGP);
		context.put("totalGirlsAbsent",tGA);
		if(grade != null && section != null){
			context.put("grade",grade.getName());
			context.put("section",section.getName());
		}
		// An unset date prints as an empty string instead of being passed to format.
		context.put("attendanceDate",attendanceDate != null ? dateFormat.format(attendanceDate) : "");
			
		
		final FieldsMetadata metadata = new FieldsMetadata();
		metadata.addFieldAsList("attendance.id");
		metadata.addFieldAsList("attendance.boysPresent");
		metadata.addFieldAsList("attendance.boysAbsent");
		metadata.addFieldAsList("attendance.girlsPresent");
		metadata.addFieldAsList("attendance.girlsAbsent");
		metadata.addFieldAsList("attendance.totalPresent");
		metadata.addFieldAsList("attendance.totalAbsent");
		metadata.addFieldAsList("attendance.grade.name");
		metadata.addFieldAsList("attendance.section.name");
		
		if(profileService.getSchool().getLogo()!=null) metadata.addFieldAsImage("logo");
		report.setFieldsMetadata(metadata);

		return context;
	} 

    /**
     * Same two layouts as the daily report, with morning and afternoon counted separately from the
     * isMorning and isAfternoon flags, so each record is counted once per session. Worked example:
     * a boy with isMorning false and isAfternoon true adds one to boysMPresent and one to
     * boysAAbsent.
     */
    private IContext dailySessionAttendanceReport(IXDocReport report) throws XDocReportException {
		boolean enable = true;
		Integer count = 0;
		Integer boysMPresent = 0;
		Integer girlsMPresent = 0;
		Integer boysMAbsent = 0;
		Integer girlsMAbsent = 0;
		Integer boysAPresent = 0;
		Integer girlsAPresent = 0;
		Integer boysAAbsent = 0;
		Integer girlsAAbsent = 0;
		Integer totalMPresent = 0;
		Integer totalMAbsent = 0;
		Integer totalAPresent = 0;
		Integer totalAAbsent = 0;
		Integer totalMP = 0;
		Integer totalMA = 0;
		Integer totalAP = 0;
		Integer totalAA = 0;

		List<StudentDailyAttendance> tempDailygAttendanceList = new ArrayList<StudentDailyAttendance>();
		List<StudentDailyAttendance> dailyAttendanceList = new ArrayList<StudentDailyAttendance>();
		List<Section> sList = new ArrayList<Section>();
		IContext context = report.createContext();
		fetchProfile();
		// Single-class branch: counters end holding this class's numbers and no rows are added;
		// totalMP, totalMA, totalAP and totalAA stay zero.
		if (grade != null && section!=null && attendanceDate!=null) {
			enable = true;
			tempDailygAttendanceList = attendanceDailyJpa.findDateWiseAttendance(grade, section,attendanceDate);
		
					// a set morning/afternoon flag marks the student absent for that session
					for (StudentDailyAttendance std : tempDailygAttendanceList) {
						if (std.isMorning() == false) {
							// Any sex value other than "Boy" or "Male", in any case, is counted as a
							// girl.
							if (std.getStudent().getSex().equalsIgnoreCase("Boy") || std.getStudent().getSex().equalsIgnoreCase("Male")) {
								boysMPresent++;
							} else
								girlsMPresent++;
							totalMPresent++;

						} else {
							if (std.getStudent().getSex().equalsIgnoreCase("Boy") || std.getStudent().getSex().equalsIgnoreCase("Male")) {
								boysMAbsent++;
							} else
								girlsMAbsent++;
							totalMAbsent++;
						}

					}
					
					// The second pass over the same records counts the afternoon session.
					for (StudentDailyAttendance stud : tempDailygAttendanceList) {

						if (stud.isAfternoon() == false) {
							if (stud.getStudent().getSex().equalsIgnoreCase("Boy") || stud.getStudent().getSex().equalsIgnoreCase("Male")) {
								boysAPresent++;
							} else
								girlsAPresent++;
							totalAPresent++;
						} else {
							if (stud.getStudent().getSex().equalsIgnoreCase("Boy") || stud.getStudent().getSex().equalsIgnoreCase("Male")) {
								boysAAbsent++;
							} else
								girlsAAbsent++;
							totalAAbsent++;
						}
					}
				
				
			
		} else {
			enable = false;
			List<Grade> gradeList = gradeJpa.findGradeEntities();
			for (Grade grade : gradeList) {				

				List<GradeSubjects> grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(
						grade, profileService.getSchool().getProfile());
				sList = new ArrayList<>();
				for (GradeSubjects grSub : grdSub) {
					sList.add(grSub.getSection());
				}
				for (Section section : sList) {
					tempDailygAttendanceList = attendanceDailyJpa.findDateWiseAttendance(grade, section, attendanceDate);
					// Only sections with records for the date produce a row; totalMP, totalMA,
					// totalAP and totalAA keep the school totals across sections.
					if(tempDailygAttendanceList.size() > 0 && tempDailygAttendanceList!=null){
						for (StudentDailyAttendance std : tempDailygAttendanceList) {
							if (std.isMorning() == false) {
								if (std.getStudent().getSex().equalsIgnoreCase("Boy") || std.getStudent().getSex().equalsIgnoreCase("Male")) {
									boysMPresent++;
								} else
									girlsMPresent++;
								totalMPresent++;
								totalMP++;
	
							} else {
								if (std.getStudent().getSex().equalsIgnoreCase("Boy") || std.getStudent().getSex().equalsIgnoreCase("Male")) {
									boysMAbsent++;
								} else
									girlsMAbsent++;
								totalMAbsent++;
								totalMA++;
							}
	
						}
						
						for (StudentDailyAttendance stud : tempDailygAttendanceList) {
	
							if (stud.isAfternoon() == false) {
								if (stud.getStudent().getSex().equalsIgnoreCase("Boy") || stud.getStudent().getSex().equalsIgnoreCase("Male")) {
									boysAPresent++;
								} else
									girlsAPresent++;
								totalAPresent++;
								totalAP++;
							} else {
								if (stud.getStudent().getSex().equalsIgnoreCase("Boy") || stud.getStudent().getSex().equalsIgnoreCase("Male")) {
									boysAAbsent++;
								} else
									girlsAAbsent++;
								totalAAbsent++;
								totalAA++;
							}
						}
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
						// After each row the per-class counters are zeroed, so the top-level
						// session keys end as zero in the all-class layout.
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
		}
		fetchSchooDetails(context);
		context.put("enable", enable);
		context.put("attendance", dailyAttendanceList);
		context.put("boysMPresent", boysMPresent);
		context.put("girlsMPresent", girlsMPresent);
		context.put("boysMAbsent", boysMAbsent);
		context.put("girlsMAbsent", girlsMAbsent);
		context.put("boysAPresent", boysAPresent);
		context.put("girlsAPresent", girlsAPresent);
		context.put("boysAAbsent", boysAAbsent);
		context.put("girlsAAbsent", girlsAAbsent);
		context.put("totalMPresent", totalMPresent);
		context.put("totalMAbsent", totalMAbsent);
		context.put("totalAPresent", totalAPresent);
		context.put("totalAAbsent", totalAAbsent);
		context.put("totalMP", totalMP);
		context.put("totalMA", totalMA);
		context.put("totalAP", totalAP);
		context.put("totalAA", totalAA);
		if(grade != null && section!=null){
			context.put("grade", grade.getName());
			context.put("section", section.getName());
		}
		context.put("attendanceDate", attendanceDate != null ? dateFormat.format(attendanceDate) : "");
		FieldsMetadata metadata = new FieldsMetadata();
		metadata.addFieldAsList("attendance.id");
		metadata.addFieldAsList("attendance.boysMPresent");
		metadata.addFieldAsList("attendance.girlsMPresent");
		metadata.addFieldAsList("attendance.boysMAbsent");
		metadata.addFieldAsList("attendance.girlsMAbsent");
		metadata.addFieldAsList("attendance.boysAPresent");
		metadata.addFieldAsList("attendance.girlsAPresent");
		metadata.addFieldAsList("attendance.boysAAbsent");
		metadata.addFieldAsList("attendance.girlsAAbsent");
		metadata.addFieldAsList("attendance.totalMPresent");
		metadata.addFieldAsList("attendance.totalMAbsent");
		metadata.addFieldAsList("attendance.totalAPresent");
		metadata.addFieldAsList("attendance.totalAAbsent");
		metadata.addFieldAsList("attendance.grade.name");
		metadata.addFieldAsList("attendance.section.name");
		metadata.addFieldAsImage("logo");
		report.setFieldsMetadata(metadata);
		return context;
	
	}

    /**
     * Exports the selected students as rows of the studentReportCustomisable.xls template. It
     * reads the profile field without calling fetchProfile, so it uses the profile an earlier call
     * set, and when no branch matches (a section without a grade, or a selected student without
     * grade or section) studentList keeps whatever it held before.
     */
    public void studentReportXls() throws IOException, ParsePropertyException,
			InvalidFormatException {
		Integer count = 0;
		Map beans = new HashMap();
		if (grade != null && section != null) {
			studentList = studentJpa.findStudentByGradeSection(grade, section,
					profile);
		} else if (grade != null && section == null) {
			studentList = studentJpa.findStudentByGrade(grade, profile);
		} else if (grade == null && section == null && student == null) {
			studentList = studentJpa.findStudentEntities(profile);
		}
		studList = new ArrayList<StudentReportVariables>();
		// Rows are numbered from 1; missing text values become empty strings and a missing id
		// becomes 0.
		for (Student stud : studentList) {
			StudentReportVariables ststud = new StudentReportVariables();
			if (stud.getGrade().getName() != null) {
				ststud.setGrade(stud.getGrade().getName());
			} else {
				ststud.setGrade("");
			}
			if (stud.getFatherName() != null) {
				ststud.setFatherName(stud.getFatherName());
			} else {
				ststud.setFatherName("");
			}
			if (stud.getMotherName() != null) {
				ststud.setMotherName(stud.getMotherName());
			} else {
				ststud.setMotherName("");
			}
			// Father income is copied as it is, null included, unlike the text fields.
			ststud.setFatherIncome(stud.getDemography().getFatherIncome());
			if (stud.getSex() != null) {
				ststud.setGender(stud.getSex());
			} else {
				ststud.setGender("");
			}
			if (stud.getDemography().getCaste() == null) {
				ststud.setCaste("");
			} else {
				ststud.setCaste(stud.getDemography().getCaste().getName());
			}
			if (stud.getDemography().getMotherTongue() != null) {
				ststud.setMotherTongue(stud.getDemography().getMotherTongue());
			} else {
				ststud.setMotherTongue("");
			}
			ststud.setFirstName(stud.getName());
			ststud.setAddress(stud.getAddress().getStreetAddress1());
			if (stud.getSection() != null) {
				ststud.setSection(stud.getSection().getName());
			} else {
				ststud.setSection("");
			}
			if (stud.getAddress().getMobileNo() != null) {
				ststud.setMobileNo(stud.getAddress().getMobileNo());
			} else {
				ststud.setMobileNo("");
			}
			if (stud.getDateOfBirth() != null) {
				ststud.setDob(dateFormat.format(stud.getDateOfBirth()));
			} else {
				ststud.setDob("");
			}
			if (stud.getAge() != null) {
				ststud.setAge(stud.getAge());
			} else {
				ststud.setAge("");
			}
			if (stud.getAdmissionMaster().getAdmissionDate() != null) {
				ststud.setAdmissionDate(dateFormat.format(stud
						.getAdmissionMaster().getAdmissionDate()));
			} else {
				ststud.setAdmissionDate("");
			}
			if (stud.getAdmissionMaster().getAdmissionNumber() != null) {
				ststud.setAdmissionNo(stud.getAdmissionMaster()
						.getAdmissionNumber());
			} else {
				ststud.setAdmissionNo("");
			}
			if (stud.getAdmissionMaster().getApplicationNumber() != null) {
				ststud.setApplicationNo(stud.getAdmissionMaster()
						.getApplicationNumber());
			} else {
				ststud.setApplicationNo("");
			}
			if (stud.getAdmissionMaster().getAdmissionNumber() != null) {
				ststud.setAdmissionNo(stud.getAdmissionMaster()
						.getAdmissionNumber());
			} else {
				ststud.setAdmissionNo("");
			}
			if (stud.getDemography().getNationality() != null) {
				ststud.setNationality(stud.getDemography().getNationality());
			} else {
				ststud.setNationality("");
			}
			if (stud.getDemography().getParentQualification() != null) {
				ststud.setParentsQualification(stud.getDemography()
						.getParentQualification());
			} else {
				ststud.setParentsQualification("");
			}
			if (stud.getDemography().getPlaceOfBirth() != null) {
				ststud.setBirthPlace(stud.getDemography().getPlaceOfBirth());
			} else {
				ststud.setBirthPlace("");
			}
			if (stud.getTransportSlab() != null) {
				ststud.setTransportSlab(stud.getTransportSlab().getValue());
			} else {
				ststud.setTransportSlab("");
			}
			if (stud.getFeeSlab() != null) {
				ststud.setFeeSlab(stud.getFeeSlab().getValue());
			} else {
				ststud.setFeeSlab("");
			}
			if (stud.getDemography().getReligion() != null) {
				ststud.setReligion(stud.getDemography().getReligion());
			} else {
				ststud.setReligion("");
			}
			if (stud.getId() != null) {
				ststud.setId(stud.getId());
			} else {
				ststud.setId(0);
			}
			// slNo counts only the rows written, so it runs 1, 2, 3 over the exported students.
			ststud.setSlNo(++count);

			if (stud.getFatherMobileNo() != null) {
				ststud.setFatherMobileNo(stud.getFatherMobileNo());
			} else {
				ststud.setFatherMobileNo("");
			}
				
			if (stud.getUid() != null) {
				ststud.setUid(stud.getUid());
			} else {
				ststud.setUid("");
			}
			if (stud.getDemography().getSubCaste() != null) {
				ststud.setSubCaste(stud.getDemography().getSubCaste());
			} else {
				ststud.setSubCaste("");
			}
			if (stud.getAdmissionMaster().getJoiningGrade() != null) {
				ststud.setJoiningGrade(stud.getAdmissionMaster()
						.getJoiningGrade().getName());
			} else {
				ststud.setJoiningGrade("");
			}
			if (stud.getDemography().getPlaceOfBirth() != null) {
				ststud.setPlaceOfBirth(stud.getDemography().getPlaceOfBirth());
			} else {
				ststud.setPlaceOfBirth("");
			}
			if (stud.getAddress().getTelephoneNo() != null) {
				ststud.setTelephoneNo(stud.getAddress().getTelephoneNo());
			} else {
				ststud.setTelephoneNo("");
			}
			if (stud.getMotherMobileNo() != null) {
				ststud.setMotherMobileNo(stud.getMotherMobileNo());
			} else {
				ststud.setMotherMobileNo("");
			}
			if (stud.getAddress().getEmailId() != null) {
				ststud.setEmailId(stud.getAddress().getEmailId());
			} else {
				ststud.setEmailId("");
			}
			studList.add(ststud);
		}
		// class and sectionName are the grade and section labels configured in settings, used as
		// column captions.
		beans.put("class", profileService.getSettings()
				.getGradeName());
		beans.put("sectionName", profileService.getSettings()
				.getSectionName());
		beans.put("studentList", studList);
		beans.put("schoolAddress", profileService.getSchool().getAddress()
				.getStreetAddress1());
		beans.put("schoolName", profileService.getSchool().getName());
		beans.put("schoolCity", profileService.getSchool().getAddress()
				.getCity());
		beans.put("schoolZip", profileService.getSchool().getAddress().getZip());
		beans.put("schoolRecognised", profileService.getSchool()
				.getRecognised());

		// The workbook goes directly into the servlet response and JSF is told the response is
		// complete.
		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition",
				"inline;filename=studentReportCustomisable.xls");
		transformer.transformXLS(JSFHelper.getServletContext().getRealPath(
				"/scripts/" + StudentReportFileName), beans,
				resp.getOutputStream());
		faces.responseComplete();

	}

    /**
     * Builds the appointment letter for the selected staff member: school keys and logo, staff
     * photo, designation, the staff and school objects, today's date, join date when known, and
     * the salary spelled out in upper-case English words. Worked example: a salary of 12500 gives
     * TWELVE THOUSAND FIVE HUNDRED.
     */
    private IContext appointmentLetter(IXDocReport report) throws XDocReportException {
		// Without a staff member it returns an empty context, so the errorReport template chosen
		// by the generate methods renders with no data.
		if (teachers == null) {
			return report.createContext();
		}
		df = new RuleBasedNumberFormat(ULocale.ENGLISH, RuleBasedNumberFormat.SPELLOUT);
		// This local words hides the words field, which keeps whatever value it had.
		String words = df.format(teachers.getSalary()).toUpperCase();
		IContext context = report.createContext();
		byte[] imageByteArray = null;
		if (profileService.getSchool().getLogo() != null) {
			imageByteArray = profileService.getSchool().getLogo();
			context.put("logo", new ByteArrayImageProvider(imageByteArray));
		}

		if (teachers != null) {
			byte[] imageByteArray1 = null;
			BufferedImage image = null;
			// The photo is read from /images/<id>t.jpg, falling back to /images/student.png,
			// re-encoded as PNG and stored on the staff entity before being put as staffPhoto.
			File fp = new File(JSFHelper.getServletContext().getRealPath(
					"/images"), teachers.getId()+"t.jpg");
			if(!fp.exists())
			{
				fp = new File(JSFHelper.getServletContext().getRealPath("/images/student.png"));
			}
			try {
				image = ImageIO.read(fp);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			try {
				ImageIO.write(image, "png", baos);
			} catch (IOException e) {
				e.printStackTrace();
			}
			byte[] temp = baos.toByteArray();
			teachers.setPhoto(temp);
			imageByteArray1 = teachers.getPhoto();
			context.put("staffPhoto",
					new ByteArrayImageProvider(imageByteArray1));
		}
		fetchSchooDetails(context);
		context.put("designationName", teachers.getDesignationType().toString());
		context.put("words", words);
		context.put("teacher", teachers);
		context.put("school", profileService.getSchool());
		context.put("todayDate", dateFormat.format(new Date()));
		// joinDate is put only when the date of joining is known.
		if(teachers.getExperience().getDateOfJoin() != null){
			context.put("joinDate", dateFormat.format(teachers.getExperience().getDateOfJoin()));
		}
		context.put("profile", profileService.getSchool().getProfile());
		FieldsMetadata metadata = new FieldsMetadata();
		if (profileService.getSchool().getLogo() != null) {
			metadata.addFieldAsImage("logo");
		}
		if (teachers != null) {
			metadata.addFieldAsImage("staffPhoto");
		}
		report.setFieldsMetadata(metadata);
		return context;
	}

	/**
	 * Builds the working certificate with the same keys as appointmentLetter plus onGender, which
	 * is His for a sex of exactly Male and Her for exactly Female; any other value leaves onGender
	 * null. It reads teachers directly, so a staff member must be selected.
	 */
	private IContext workingCertificate(IXDocReport report) throws XDocReportException {
		df = new RuleBasedNumberFormat(ULocale.ENGLISH, RuleBasedNumberFormat.SPELLOUT);
		String words = df.format(teachers.getSalary()).toUpperCase();//Teacher's Salary

		String onGender= null;

		IContext context = report.createContext();
		byte[] imageByteArray = null;
		if(profileService.getSchool().getLogo()!=null){
			imageByteArray = profileService.getSchool().getLogo();
			context.put("logo", new ByteArrayImageProvider(imageByteArray));
		}
		{		
			// The surrounding braces only scope the photo variables; the photo is found and stored
			// the same way as for the appointment letter.
			byte[] photoBytes = null;
			if(teachers!=null) {

				BufferedImage image = null;
				File fp = new File(JSFHelper.getServletContext().getRealPath("/images"), teachers.getId()+"t.jpg");
				if(!fp.exists()){
					fp = new File(JSFHelper.getServletContext().getRealPath("/images/student.png"));
				}
				try {
					image = ImageIO.read(fp);
				} catch (IOException e) {
					e.printStackTrace();
				}
				ByteArrayOutputStream baos=new ByteArrayOutputStream();
				try {
					ImageIO.write(image, "png", baos);
				} catch (IOException e) {
					e.printStackTrace();
				}
				byte[] temp=baos.toByteArray();
				teachers.setPhoto(temp);
				photoBytes = teachers.getPhoto();
				context.put("staffPhoto", new ByteArrayImageProvider(photoBytes));
			}
		}



		// The match is exact and case-sensitive, so a value such as male sets no pronoun.
		if(teachers.getSex().equals("Male")){
			onGender = "His";
		}else if(teachers.getSex().equals("Female")){
			onGender = "Her";
		}



		fetchSchooDetails(context);
		context.put("designationName", teachers.getDesignationType().toString());
		context.put("words", words);
		context.put("onGender", onGender);
		context.put("teacher", teachers);
		context.put("school", profileService.getSchool());
		context.put("todayDate", dateFormat.format(new Date()));
		if(teachers.getExperience().getDateOfJoin()!=null) {
			context.put("joinDate", dateFormat.format(teachers.getExperience().getDateOfJoin()));// set join date
		}

		context.put("profile", profileService.getSchool().getProfile());

		FieldsMetadata metadata = new FieldsMetadata();
		if(profileService.getSchool().getLogo()!=null) {
			metadata.addFieldAsImage("logo");
		}
		if(teachers != null) {
			metadata.addFieldAsImage("staffPhoto");
		}
		report.setFieldsMetadata(metadata);

		return context;
	}

	//	retirementCertificate
	private IContext retirementCertificate(IXDocReport report) throws XDocReportException {
		String onGender= null;
		String onGen= null;
		String onG= null;

		IContext context = report.createContext();
		byte[] imageByteArray = null;
		if(profileService.getSchool().getLogo()!=null){
			imageByteArray = profileService.getSchool().getLogo();
			context.put("logo", new ByteArrayImageProvider(imageByteArray));
		}
		if(teachers!=null) {
			byte[] photoBytes = null;
			BufferedImage image = null;
			File fp = new File(JSFHelper.getServletContext().getRealPath("/images"), teachers.getId()+"t.jpg");
			if(!fp.exists()){
				fp = new File(JSFHelper.getServletContext().getRealPath("/images/student.png"));
			}
			try {
				image = ImageIO.read(fp);
			} catch (IOException e) {
				e.printStackTrace();
			}
			ByteArrayOutputStream baos=new ByteArrayOutputStream();
			try {
				ImageIO.write(image, "png", baos);
			} catch (IOException e) {
				e.printStackTrace();
			}
			byte[] temp=baos.toByteArray();
			teachers.setPhoto(temp);
			photoBytes = teachers.getPhoto();
			context.put("staffPhoto", new ByteArrayImageProvider(photoBytes));

		}

		// Like the working certificate, these comparisons are exact and case-sensitive.
		if(teachers.getSex().equals("Male")){
			onGender = "him";
			onGen = "his";
			onG = "he";
		}else if(teachers.getSex().equals("Female")){
			onGender = "her";
			onGen = "her";
			onG = "she";
		}

		fetchSchooDetails(context);
		context.put("designationName", teachers.getDesignationType().toString());
		context.put("onG", onG);
		context.put("onGender", onGender);
		context.put("onGen", onGen);
		context.put("teacher", teachers);
		// eRemarks carries the experience detail text, and joinDate and leftDate below are put
		// only when those dates exist.
		if(teachers.getExperience()!=null && teachers.getExperience().getExperienceDetail()!=null) {
			context.put("eRemarks", teachers.getExperience().getExperienceDetail());// set Remarks
		}else{
			context.put("eRemarks", "");// set Remarks
		}
		context.put("school", profileService.getSchool());
		context.put("todayDate", dateFormat.format(new Date()));
		if(teachers.getExperience().getDateOfJoin()!=null) {
			context.put("joinDate", dateFormat.format(teachers.getExperience().getDateOfJoin()));// set join date
		}
		if(teachers.getExperience().getLeavingDate()!=null) {
			context.put("leftDate", dateFormat.format(teachers.getExperience().getLeavingDate()));// set leaving date
		}

		context.put("profile", profileService.getSchool().getProfile());

		FieldsMetadata metadata = new FieldsMetadata();
		if(profileService.getSchool().getLogo()!=null) {
			metadata.addFieldAsImage("logo");
		}
		if(teachers != null) {
			metadata.addFieldAsImage("staffPhoto");
		}
		report.setFieldsMetadata(metadata);

		return context;
	}

	/**
	 * Puts every student value a certificate template may use into the context, plus school keys,
	 * logo and photo, then sets image metadata on the report field. Missing text values become
	 * empty strings and flags become words such as YES and NO. With a null student only the
	 * student key, the school keys and the logo are set.
	 */
	public void fetchStudentDetails(IContext context,Student student) {
		// This pattern is used only for tcLastDate; every other date uses dd/MM/yyyy.
		SimpleDateFormat dateF = new SimpleDateFormat("MMM d,yyyy");
		fetchSchooDetails(context);
		context.put("student", student);
		String dobWords = null;
		if(student!=null){

			if(student.getAddress().getStreetAddress1()!=null) {
				context.put("address", student.getAddress().getStreetAddress1());
			}else {
				context.put("address","");
			}
			if(student.getDemography().getBirthState()!=null) {
				context.put("birthState", student.getDemography().getBirthState());
			}else {
				context.put("birthState","");
			}
			if(student.getDemography().getBirthDistrict()!=null) {
				context.put("birthDistrict", student.getDemography().getBirthDistrict());
			}else {
				context.put("birthDistrict",null);
			}
			if(student.getAddress().getCity()!=null) {
				context.put("city", student.getAddress().getCity());
			}else {
				context.put("city","");
			}
			if(student.getAddress().getZip()!=null) {
				context.put("zip", student.getAddress().getZip());
			}else {
				context.put("zip","");
			}
			if(student.getGuardianName()!=null) {
				context.put("guardianName", student.getGuardianName());
			}else {
				context.put("guardianName","");
			}
			if(student.getAddress().getTelephoneNo()!=null) {
				context.put("telephoneNo", student.getAddress().getTelephoneNo());
			}else {
				context.put("telephoneNo","");
			}
			// tcNo here and previousTcNo below both read getCurrentSchoolTcNo.
			if(student.getHistory().getCurrentSchoolTcNo()!=null) {
				context.put("tcNo", student.getHistory().getCurrentSchoolTcNo());
			}else {
				context.put("tcNo","");
			}
			if(tcLastDate!=null) {
				context.put("tcLastDate", dateF.format(tcLastDate));
			}else {
				context.put("tcLastDate","");
			}
			if(student.getGrade().getName()!=null) {
				context.put("grade", student.getGrade().getName());
			}else {
				context.put("grade","");
			}
			if(student.getGrade().getGradeName()!=null) {
				context.put("gradeName", student.getGrade().getGradeName());
			}else {
				context.put("gradeName","");
			}
			if(student.getDemography().getSubCaste()!=null) {
				context.put("subCaste", student.getDemography().getSubCaste());
			}else {
				context.put("subCaste","");
			}
			if(student.isScholarship()) {
				context.put("scholarship", "YES");
			}else {
				context.put("scholarship", "NO");
			}
			if(student.getAddress().getMobileNo()!=null) {
				context.put("mobileNo", student.getAddress().getMobileNo());
			}else {
				context.put("mobileNo","");
			}
			if(student.getBloodGroup()!=null) {
				context.put("bloodGroup", student.getBloodGroup());
			}else {
				context.put("bloodGroup","");
			}
			if(student.getHistory().getCurrentSchoolTcNo()!=null) {
				context.put("previousTcNo", student.getHistory().getCurrentSchoolTcNo());
			}else {
				context.put("previousTcNo","");
			}
			
			context.put("section", student.getSection().getName());
			
			if(student.getStudNumber()!=null) {
				context.put("studentNo", student.getStudNumber());
			}else {
				context.put("studentNo","");
			}
			if(student.getCustomFeeSlabs2()!=null) {
				context.put("customSlabs2", student.getCustomFeeSlabs2());
			}else {
				context.put("customSlabs2","");
			}
			if(student.getCustomFeeSlabs1()!=null) {
				context.put("customSlabs1", student.getCustomFeeSlabs1());
			}else {
				context.put("customSlabs1","");
			}
			if(student.getCustomFeeSlabs3()!=null) {
				context.put("customSlabs3", student.getCustomFeeSlabs3());
			}else {
				context.put("customSlabs3","");
			}
			// todayDate and reportDate below both print the current day.
			context.put("todayDate", dateFormat.format(new Date()));
			if(student.getDateOfBirth()!=null) {
				context.put("dob", dateFormat.format(student.getDateOfBirth()));
			}else {
				context.put("dob","");
			}
			context.put("firstName", student.getFirstName());
			context.put("lastName", student.getLastName());
			if(student.getSex()!=null) {
				context.put("gender", student.getSex());
			}else {
				context.put("gender","");
			}
			if(student.getAge()!=null) {
				context.put("age", student.getAge());
			}else {
				context.put("age","");
			}
			if(student.getAddress().getEmailId()!=null) {
				context.put("emailId", student.getAddress().getEmailId());
			}else {
				context.put("emailId","");
			}
			
			if(student.getDemography().getPlaceOfBirth()!=null) {
				context.put("birthPlace", student.getDemography().getPlaceOfBirth());
			}else {
				context.put("birthPlace","");
			}
			if(student.getMedInstruction()!=null) {
				context.put("medium", student.getMedInstruction());
			}else {
				context.put("medium","");
			}
			if(student.getTschoolDays()!=null) {
				context.put("totalDays", student.getTschoolDays());
			}else {
				context.put("totalDays","");
			}
			if(student.isMedical()) {
				context.put("medicallyExamined", "YES");
			}else {
				context.put("medicallyExamined", "NO");
			}
			if(student.getElectStudied()!=null) {
				context.put("elective", student.getElectStudied());
			}else {
				context.put("elective","");
			}
			if(student.getLangStudied()!=null) {
				context.put("languageStudied", student.getLangStudied());
			}else {
				context.put("languageStudied","");
			}
			if(student.isFeePaid()) {
				context.put("paymentDetails", "Paid");
			}else {
				context.put("paymentDetails", "Not Paid");
			}
			if(student.getAschoolDays()!=null) {
				context.put("attendedDays", student.getAschoolDays());
			}else {
				context.put("attendedDays","");
			}
			if(student.getTcApplyDate()!=null) {
				context.put("tcAppliedDate", dateFormat.format(student.getTcApplyDate()));
			}else {
				context.put("tcAppliedDate","");
			}
			if(student.getDemography().getNationality()!=null) {
				context.put("nationality", student.getDemography().getNationality());
			}else {
				context.put("nationality","");
			}
			if(student.getDemography().getParentQualification()!=null) {
				context.put("parentsQualification", student.getDemography().getParentQualification());
			}else {
				context.put("parentsQualification","");
			}
			
			if(student.getDemography().getFatherOccupation()!=null) {
				context.put("fatherOccupation", student.getDemography().getFatherOccupation());
			}else {
				context.put("fatherOccupation","");
			}
			if(student.getDemography().getMotherOccupation()!=null) {
				context.put("motherOccupation", student.getDemography().getMotherOccupation());
			}else {
				context.put("motherOccupation","");
			}
			
			
			if(student.getTcIssueDate()!=null) {
				context.put("tcDate", dateFormat.format(student.getTcIssueDate()));
			}else {
				context.put("tcDate","");
			}
			context.put("parentIncome", student.getDemography().getFatherIncome());
			if(student.getHistory().isTcSubmitted()) {
				context.put("previousTcSubmitted", "Submitted");
			}else {
				context.put("previousTcSubmitted", "NotSubmitted");
			}
			if(student.getHistory().getPreviousSchool()!=null) {
				context.put("previousSchool", student.getHistory().getPreviousSchool());
			}else {
				context.put("previousSchool","");
			}
			
			context.put("vaccinated", student.isHasVaccinated());
			// conduct is put again further down as GOOD or BAD, and the later value is the one the
			// template sees; medicallyExamined, totalDays and attendedDays are also put more than
			// once with the same values.
			if(student.isConduct()) {
				context.put("conduct", "Good");
			}else {
				context.put("conduct", "Bad");
			}
			
			
			// The Mr and Mrs prefixes are set only when the matching parent name exists, otherwise
			// both the name and prefix are empty.
			if(student.getFatherName()!=null) {
				context.put("fatherName", student.getFatherName());
				context.put("mrmrs", "Mr");
			}else {
				context.put("fatherName","");
				context.put("mrmrs","");
			}
			if(student.getHistory().getCurrentSchoolLeavingDate()!=null) {
				context.put("leavingDate", dateFormat.format(student.getHistory().getCurrentSchoolLeavingDate()));
			}else {
				context.put("leavingDate","");
			}
			if(student.isScst()) {
				context.put("scst", "YES");
			}else {
				context.put("scst", "NO");
			}

			if(student.getMotherName()!=null) {
				context.put("motherName", student.getMotherName());
				context.put("mrsmr", "Mrs");
			}else {
				context.put("motherName","");
				context.put("mrsmr","");
			}
			if(student.getAdmissionMaster().getAdmissionDate()!=null) {
				context.put("admissionDate", dateFormat.format(student.getAdmissionMaster().getAdmissionDate()));
			}else {
				context.put("admissionDate","");
			}
			
			if(student.getDemography().getReligion()!=null) {
				context.put("religion", student.getDemography().getReligion());
			}else {
				context.put("religion","");
			}
			if(student.getDemography().getFamilyMember()!=null) {
				context.put("family", student.getDemography().getFamilyMember());
			}else {
				context.put("family","");
			}
			if(student.isMedical()) {
				context.put("medicallyExamined", "YES");
			}else {
				context.put("medicallyExamined", "NO");
			}
			if(student.getTschoolDays()!=null) {
				context.put("totalDays", student.getTschoolDays());
			}else {
				context.put("totalDays","");
			}
			if(student.isMedical()) {
				context.put("medicallyExamined", "YES");
			}else {
				context.put("medicallyExamined", "NO");
			}
			if(student.isFeePaid()) {
				context.put("paid", "YES");
			}else {
				context.put("paid", "NO");
			}
			if(student.isConduct()) {
				context.put("conduct", "GOOD");
			}else {
				context.put("conduct", "BAD");
			}
			if(student.getAschoolDays()!=null) {
				context.put("attendedDays", student.getAschoolDays());
			}else {
				context.put("attendedDays","");
			}
			if(student.getPromotionDate()!=null) {
				context.put("promotionDate", dateFormat.format(student.getPromotionDate()));
			}else {
				context.put("promotionDate","");
			}
			if(student.isqPromotion()) {
				context.put("promoted", "YES");
			}else {
				context.put("promoted", "NO");
			}
			if(student.getIdentificationMark()!=null) {
				context.put("mark", student.getIdentificationMark());
			}else {
				context.put("mark","");
			}
			if(student.getJoinSchoolName()!=null) {
				context.put("joiningSchoolName", student.getJoinSchoolName());
			}else {
				context.put("joiningSchoolName","");
			}
			if(student.getReasonForLeaving()!=null) {
				context.put("reasonForLeaving", student.getReasonForLeaving());
			}else {
				context.put("reasonForLeaving","");
			}
			if(student.isFeeConcession()) {
				context.put("concession", "YES");
			}else {
				context.put("concession", "NO");
			}
			if(student.getRecNumber()!=null) {
				context.put("recordNo", student.getRecNumber());
			}else {
				context.put("recordNo","");
			}
			if(student.getAdmissionMaster().getAdmissionNumber()!=null) {
				context.put("admissionNo", student.getAdmissionMaster().getAdmissionNumber());
			}else {
				context.put("admissionNo","");
			}
			if(student.getAdmissionMaster().getApplicationNumber()!=null) {
				context.put("applicationNo", student.getAdmissionMaster().getApplicationNumber());
			}else {
				context.put("applicationNo","");
			}
			if(student.getAdmissionMaster()!=null && student.getAdmissionMaster().getJoiningGrade()!=null &&
					student.getAdmissionMaster().getJoiningGrade().getName()!=null) {
				context.put("joiningClass", student.getAdmissionMaster().getJoiningGrade().getName());
			}else {
				context.put("joiningClass","");
			}
			if(student.getDemography().getCaste()==null) {
				context.put("caste", "");
			}else {
				context.put("caste", student.getDemography().getCaste().getName());
			}
			if(student.getDemography().getMotherTongue()!=null) {
				context.put("motherTongue", student.getDemography().getMotherTongue());
			}else {
				context.put("motherTongue","");
			}
			// findDateToWord on the student DAO turns the birth date into words; with no birth
			// date the key is an empty string.
			dobWords = student.getDateOfBirth() != null ? studentJpa.findDateToWord(student, student.getDateOfBirth()) : "";
			context.put("dobWords", dobWords);

			// The date range prints only when both ends are set, otherwise all four range keys are
			// empty strings.
			if(fromDate!=null&&toDate!=null){
				context.put("fromDate", dateFormat.format(fromDate));
				context.put("toDate", dateFormat.format(toDate));
			}else{
				context.put("fromDate", ""); 
				context.put("toDate", ""); 
			}
			if(fromDate!=null&&toDate!=null){
				context.put("heldDate", dateFormat.format(fromDate));
				context.put("declaredDate", dateFormat.format(toDate));
			}else{
				context.put("heldDate", ""); 
				context.put("declaredDate", ""); 
			}
			context.put("reportDate", dateFormat.format(new Date()));
			// days comes from the page as free text.
			if(days!=null){
				context.put("days", days);
			}else{
				context.put("days", ""); 
			}
			if(student.getHistory().getPreviousLeavingDate()!=null) {
				context.put("previousLeavingDate", student.getHistory().getPreviousLeavingDate());
			}else {
				context.put("previousLeavingDate","");
			}
			if(student.getHistory().getJoiningAcademicYear()!=null) {
				log.debug("Joing Year : "+student.getHistory().getJoiningAcademicYear());
				context.put("joiningAcademicYear", student.getHistory().getJoiningAcademicYear());
			}else {
				context.put("joiningAcademicYear","");
			}
			if(student.getDemography().getTaluk()!=null) {
				context.put("taluk", student.getDemography().getTaluk());
			}else {
				context.put("taluk","");
			}
			// Boy or Male in any case, after trimming, selects he, his, Kum and S/o; every other
			// value, an empty one included, selects she, her, Kumari and D/o.
			String trimGender = student.getSex().trim();
			if(trimGender.equalsIgnoreCase("Boy")||trimGender.equalsIgnoreCase("Male")){
				context.put("hisher", "his"); 
				context.put("heshe", "he");
				context.put("HisHer", "His"); 
				context.put("HeShe", "He");
				context.put("kumkumari", "Kum");
				context.put("sodo", "S/o");
			}else{
				context.put("HisHer", "Her"); 
				context.put("HeShe", "She");
				context.put("hisher", "her"); 
				context.put("heshe", "she");
				context.put("kumkumari", "Kumari");
				context.put("sodo", "D/o");
			}

			// These school keys repeat what fetchSchooDetails put at the start, with
			// associationName added.
			context.put("schoolAddress", profileService.getSchool().getAddress().getStreetAddress1()); 
			context.put("schoolCity", profileService.getSchool().getAddress().getCity()); 
			context.put("schoolZip", profileService.getSchool().getAddress().getZip()); 
			context.put("schoolName", profileService.getSchool().getName());
			context.put("schoolAssociationName", profileService.getSchool().getAssociationName());
			
			
			if(student.getHistory().getJoiningDate()!=null) {
				context.put("joiningDate", dateFormat.format(student.getHistory().getJoiningDate()));
			}else {
				context.put("joiningDate","");
			}
			
			
			
			if(student.getFeeSlab()!=null) {
				context.put("feeSlab", student.getFeeSlab().getValue());
			}else {
				context.put("feeSlab","");
			}
			if(student.getTransportSlab()!=null) {
				context.put("transportSlab", student.getTransportSlab().getValue());
			}else {
				context.put("transportSlab","");
			}
			
			
			
			// The profile key now holds the Profile object, replacing the profile name that
			// fetchSchooDetails put earlier under the same key.
			context.put("profile", profile);
			context.put("school", profileService.getSchool());
			// The academic year is split at the dash and each part loses its first two characters,
			// so two four-digit years become two two-digit years joined by a dash.
			String[] academic = profileService.getSchool().getProfile().getAcademicYear().split("-");
			context.put("academicYr", academic[0].substring(2)+"-"+academic[1].substring(2));
			byte[] imageByteArray = null;

			if(profileService.getSchool().getLogo()!=null){
				imageByteArray = profileService.getSchool().getLogo();
				context.put("logo", new ByteArrayImageProvider(imageByteArray));
			}
			byte[] photoBytes = null;
			if(student!=null) {
				BufferedImage image = null;
				// The photo is looked up as /images/<id>s.jpg under the web application root,
				// falling back to /images/student.png.
				File fp = new File(JSFHelper.getServletContext().getRealPath("/images"), student.getId()+"s.jpg");
				if(!fp.exists()){
					fp = new File(JSFHelper.getServletContext().getRealPath("/images/student.png"));
				}
				try {
					image = ImageIO.read(fp);
				} catch (IOException e) {
					e.printStackTrace();
				}
				ByteArrayOutputStream baos=new ByteArrayOutputStream();
				try {
					// Bytes are written only when the file exists, so when neither file is present
					// the photo is an empty byte array.
					if(fp.exists()) {
						ImageIO.write(image, "png", baos);	
					}					
				} catch (IOException e) {
					e.printStackTrace();
				}
				byte[] temp=baos.toByteArray();
				student.setPhoto(temp);
				photoBytes = student.getPhoto();
				context.put("studentPhoto", new ByteArrayImageProvider(photoBytes));
			}
		}	

		// logo and studentPhoto are registered as image fields on the report field, replacing any
		// metadata set there before.
		FieldsMetadata metadata = new FieldsMetadata();
		if(profileService.getSchool().getLogo()!=null){
			metadata.addFieldAsImage("logo");
		}
		if(student!=null) {
			metadata.addFieldAsImage("studentPhoto");
		}

		report.setFieldsMetadata(metadata);
	}

    /*
     * Copies each student's details into a report row and registers the report's
     * field names and logo image.
     */
    public void fetchStudentReportDetails(List<Student> studentList) {
        Integer count = 0;
        // optimisedList is replaced, not cleared, so a list already put into an earlier context
        // keeps its rows.
        optimisedList = new ArrayList<>();
        for (Student student : studentList) {
            StudentReportVariables optStudent = new StudentReportVariables();

            if (student.getFirstName() != null) {
                optStudent.setFirstName(student.getFirstName());
            } else {
                optStudent.setFirstName("");
            }

            if (student.getLastName() != null) {
                optStudent.setLastName(student.getLastName());
            } else {
                optStudent.setLastName("");
            }

            if (student.getGrade().getName() != null) {
                optStudent.setGrade(student.getGrade().getName());
            } else {
                optStudent.setGrade("");
            }

            if (student.getSection() != null) {
                optStudent.setSection(student.getSection().getName());
            } else {
                optStudent.setSection("");
            }

            // Joining class is empty when the admission record, its joining grade or that grade's
            // name is missing.
            if (student.getAdmissionMaster() != null && student.getAdmissionMaster().getJoiningGrade() != null && student.getAdmissionMaster().getJoiningGrade().getName() != null) {
                optStudent.setJoiningClass(student.getAdmissionMaster().getJoiningGrade().getName());
            } else {
                optStudent.setJoiningClass("");
            }

            if (student.getAdmissionMaster().getApplicationNumber() != null) {
                optStudent.setApplicationNo(student.getAdmissionMaster().getApplicationNumber());
            } else {
                optStudent.setApplicationNo("");
            }

            if (student.getAdmissionMaster().getApplicationDate() != null) {
                optStudent.setApplicationDate(dateFormat.format(student.getAdmissionMaster().getApplicationDate()));
            } else {
                optStudent.setApplicationDate("");
            }

            // The three custom fee slabs become customSlabA, customSlabB and customSlabC, empty
            // when unset.
            if (student.getCustomFeeSlabs1() != null) {
                optStudent.setCustomSlabA(student.getCustomFeeSlabs1().getValue());
            } else {
                optStudent.setCustomSlabA("");
            }

            if (student.getCustomFeeSlabs2() != null) {
                optStudent.setCustomSlabB(student.getCustomFeeSlabs2().getValue());
            } else {
                optStudent.setCustomSlabB("");
            }
            if (student.getCustomFeeSlabs3() != null) {
                optStudent.setCustomSlabC(student.getCustomFeeSlabs3().getValue());
            } else {
                optStudent.setCustomSlabC("");
            }

            if (student.getStudNumber() != null) {
                optStudent.setStudentNo(student.getStudNumber());
            } else {
                optStudent.setStudentNo("");
            }

            if (student.getFatherName() != null) {
                optStudent.setFatherName(student.getFatherName());
            } else {
                optStudent.setFatherName("");
            }

            if (student.getMotherName() != null) {
                optStudent.setMotherName(student.getMotherName());
            } else {
                optStudent.setMotherName("");
            }

            if (student.getGuardianName() != null) {
                optStudent.setGuardianName(student.getGuardianName());
            } else {
                optStudent.setGuardianName("");
            }

            if (student.getBloodGroup() != null) {
                optStudent.setBloodGroup(student.getBloodGroup());
            } else {
                optStudent.setBloodGroup("");
            }

            if (student.getUid() != null) {
                optStudent.setUid(student.getUid());
            } else {
                optStudent.setUid("");
            }

            if (student.isSingleGirlChild()) {
                optStudent.setSingleGirl("YES");
            } else {
                optStudent.setSingleGirl("NO");
            }

            if (student.getIdentificationMark() != null) {
                optStudent.setMark(student.getIdentificationMark());
            } else {
                optStudent.setMark("");
            }

            optStudent.setParentIncome(student.getDemography().getFatherIncome());

            if (student.getSex() != null) {
                optStudent.setGender(student.getSex());
            } else {
                optStudent.setGender("");
            }

            if (student.getDemography().getCaste() == null) {
                optStudent.setCaste("");
            } else {
                optStudent.setCaste(student.getDemography().getCaste().getName());
            }

            if (student.getDemography().getMotherTongue() != null) {
                optStudent.setMotherTongue(student.getDemography().getMotherTongue());
            } else {
                optStudent.setMotherTongue("");
            }

            optStudent.setAddress(student.getAddress().getStreetAddress1());
            if (student.getAddress().getMobileNo() != null) {
                optStudent.setMobileNo(student.getAddress().getMobileNo());
            } else {
                optStudent.setMobileNo("");
            }

            if (student.getDateOfBirth() != null) {
                optStudent.setDob(dateFormat.format(student.getDateOfBirth()));
            } else {
                optStudent.setDob("");
            }

            if (student.getAdmissionMaster().getAdmissionDate() != null) {
                optStudent.setAdmissionDate(dateFormat.format(student.getAdmissionMaster().getAdmissionDate()));
            } else {
                optStudent.setAdmissionDate("");
            }

            if (student.getAdmissionMaster().getAdmissionNumber() != null) {
                optStudent.setAdmissionNo(student.getAdmissionMaster().getAdmissionNumber());
            } else {
                optStudent.setAdmissionNo("");
            }

            if (student.getDemography().getNationality() != null) {
                optStudent.setNationality(student.getDemography().getNationality());
            } else {
                optStudent.setNationality("");
            }

            if (student.getDemography().getParentQualification() != null) {
                optStudent.setParentsQualification(student.getDemography().getParentQualification());
            } else {
                optStudent.setParentsQualification("");
            }

            if (student.getDemography().getPlaceOfBirth() != null) {
                optStudent.setBirthPlace(student.getDemography().getPlaceOfBirth());
            } else {
                optStudent.setBirthPlace("");
            }

            if (student.getTransportSlab() != null) {
                optStudent.setTransportSlab(student.getTransportSlab().getValue());
            } else {

                optStudent.setTransportSlab("");
            }

            if (student.getFeeSlab() != null) {
                optStudent.setFeeSlab(student.getFeeSlab().getValue());
            } else {
                optStudent.setFeeSlab("");
            }

            if (student.getDemography().getReligion() != null) {
                optStudent.setReligion(student.getDemography().getReligion());
            } else {
                optStudent.setReligion("");
            }

            // Serial numbers run from 1 in the order of the student list.
            optStudent.setSlNo(count += 1);

            if (student.getDemography().getBirthDistrict() != null) {
                optStudent.setBirthDistrict(student.getDemography().getBirthDistrict());
            } else {
                optStudent.setBirthDistrict("");
            }

            if (student.getDemography().getBirthState() != null) {
                optStudent.setBirthState(student.getDemography().getBirthState());
            } else {
                optStudent.setBirthState("");
            }

            if (student.getDemography().getMotherTongue() != null) {
                optStudent.setMotherTongue(student.getDemography().getMotherTongue());
            } else {
                optStudent.setMotherTongue("");
            }

            if (student.getHistory().getPreviousLeavingDate() != null) {
                optStudent.setPreviousLeavingDate(dateFormat.format(student.getHistory().getPreviousLeavingDate()));
            } else {
                optStudent.setPreviousLeavingDate("");
            }

            if (student.getHistory().getPreviousSchool() != null) {
                optStudent.setPreviousSchool(student.getHistory().getPreviousSchool());
            } else {
                optStudent.setPreviousSchool("");
            }

            if (student.getHistory().getPrevSchoolTcNo() != null) {
                optStudent.setPreviousTcNo(student.getHistory().getPrevSchoolTcNo());
            } else {
                optStudent.setPreviousTcNo("");
            }

            if (student.getHistory().getJoiningDate() != null) {
                optStudent.setJoiningDate(dateFormat.format(student.getHistory().getJoiningDate()));
            } else {
                optStudent.setJoiningDate("");
            }

            if (student.getHistory().getJoiningAcademicYear() != null) {
                optStudent.setJoiningAcademicYear(student.getHistory().getJoiningAcademicYear());
            } else {
                optStudent.setJoiningAcademicYear("");
            }

            if (student.getHistory().getCurrentSchoolLeavingDate() != null) {
                optStudent.setLeavingDate(dateFormat.format(student.getHistory().getCurrentSchoolLeavingDate()));
            } else {
                optStudent.setLeavingDate("");
            }

            if (student.getHistory().getCurrentSchoolTcNo() != null) {
                optStudent.setTcNo(student.getHistory().getCurrentSchoolTcNo());
            } else {
                optStudent.setTcNo("");
            }

            if (student.getPromotionDate() != null) {
                optStudent.setPromotionDate(dateFormat.format(student.getPromotionDate()));
            } else {
                optStudent.setPromotionDate("");
            }

            if (student.getLangStudied() != null) {
                optStudent.setLanguageStudied(student.getLangStudied());
            } else {
                optStudent.setLanguageStudied("");
            }

            if (student.getElectStudied() != null) {
                optStudent.setElective(student.getElectStudied());
            } else {
                optStudent.setElective("");
            }

            // Missing total and attended day counts default to 0 rather than an empty string.
            if (student.getTschoolDays() != null) {
                optStudent.setTotalDays(student.getTschoolDays());
            } else {
                optStudent.setTotalDays(0);
            }
            if (student.getAschoolDays() != null) {
                optStudent.setAttendedDays(student.getAschoolDays());
            } else {
                optStudent.setAttendedDays(0);
            }

            if (student.getTcApplyDate() != null) {
                optStudent.setTcAppliedDate(dateFormat.format(student.getTcApplyDate()));
            } else {
                optStudent.setTcAppliedDate("");
            }

            if (student.isFeePaid()) {
                optStudent.setPaid("Paid");
            } else {
                optStudent.setPaid("NotPaid");
            }

            if (student.isFeeConcession()) {
                optStudent.setConcession("YES");
            } else {
                optStudent.setConcession("NO");
            }

            if (student.isScholarship()) {
                optStudent.setScholarship("YES");
            } else {
                optStudent.setScholarship("NO");
            }

            if (student.getAddress().getStreetAddress1() != null) {
                optStudent.setAddress(student.getAddress().getStreetAddress1());
            } else {
                optStudent.setAddress("");
            }

            if (student.getAddress().getCity() != null) {
                optStudent.setCity(student.getAddress().getCity());
            } else {
                optStudent.setCity("");
            }

            if (student.getAddress().getZip() != null) {
                optStudent.setZip(student.getAddress().getZip());
            } else {
                optStudent.setZip("");
            }

            if (student.getAddress().getMobileNo() != null) {
                optStudent.setMobileNo(student.getAddress().getMobileNo());
            } else {
                optStudent.setMobileNo("");
            }

            if (student.getAddress().getTelephoneNo() != null) {
                optStudent.setTelephoneNo(student.getAddress().getTelephoneNo());
            } else {
                optStudent.setTelephoneNo("");
            }

            if (student.getFatherMobileNo() != null) {
                optStudent.setFatherMobileNo(student.getFatherMobileNo());
            } else {
                optStudent.setFatherMobileNo("");
            }

            if (student.getMotherMobileNo() != null) {
                optStudent.setMotherMobileNo(student.getMotherMobileNo());
            } else {
                optStudent.setMotherMobileNo("");
            }

            if (student.getDemography().getFatherOccupation() != null) {
                optStudent.setFatherOccupation(student.getDemography().getFatherOccupation());
            } else {
                optStudent.setFatherOccupation("");
            }

            if (student.getDemography().getFamilyMember() != null) {
                optStudent.setFamily(student.getDemography().getFamilyMember());
            } else {
                optStudent.setFamily(0);
            }

            if (student.getRollRemoveDate() != null) {
                optStudent.setRollNoRemovedDate(dateFormat.format(student.getRollRemoveDate()));
            } else {
                optStudent.setRollNoRemovedDate("");
            }

            if (student.getTcIssueDate() != null) {
                optStudent.setTcDate(dateFormat.format(student.getTcIssueDate()));
            } else {
                optStudent.setTcDate("");
            }

            if (student.getMedInstruction() != null) {
                optStudent.setMedium(student.getMedInstruction());
            } else {
                optStudent.setMedium("");
            }

            if (student.getRecNumber() != null) {
                optStudent.setRecordNo(student.getRecNumber());
            } else {
                optStudent.setRecordNo("");
            }

            if (student.isqPromotion()) {
                optStudent.setPromoted("Promoted");
            } else {
                optStudent.setPromoted("Not Promoted");
            }

            // A true flag prints SC and a false flag prints St.
            if (student.isScst()) {
                optStudent.setScst("SC");
            } else {
                optStudent.setScst("St");
            }

            if (student.isConduct()) {
                optStudent.setConduct("Good");
            } else {
                optStudent.setConduct("Bad");
            }

            if (student.getHistory().isTcSubmitted()) {
                optStudent.setTcSubmitted("Submitted");
            } else {
                optStudent.setTcSubmitted("NotSubmitted");
            }

            if (student.getDemography().getMotherOccupation() != null) {
                optStudent.setMotherOccupation(student.getDemography().getMotherOccupation());
            } else {
                optStudent.setMotherOccupation("");
            }

            optStudent.setParentIncome(student.getDemography().getFatherIncome());

            if (student.isHasVaccinated()) {
                optStudent.setVaccinated("Vaccinated");
            } else {
                optStudent.setVaccinated("NotVaccinated");
            }

            if (student.isMedical()) {
                optStudent.setMedicallyExamined("Examined");
            } else {
                optStudent.setMedicallyExamined("NotExamined");
            }

            // An inactive student prints as Transfered, any other as NotTransfered.
            if (student.isInactiveStudent()) {
                optStudent.setStudentTransfered("Transfered");
            } else {
                optStudent.setStudentTransfered("NotTransfered");
            }

            if (student.getHistory().isCertificateFurnished()) {
                optStudent.setReceivedCertificate("recieved");
            } else {
                optStudent.setReceivedCertificate("NotRecieved");
            }

            if (student.getId() != null) {
                optStudent.setId(student.getId());
            } else {
                optStudent.setId(0);
            }

            if (student.getAge() != null) {
                optStudent.setAge(student.getAge());
            } else {
                optStudent.setAge("");
            }

            // The row goes into the shared optimisedList, which callers put into their context
            // under the student key.
            optimisedList.add(optStudent);
        }
    }

    /**
     * Registers every student list column a customisable student template may contain, so the
     * table row holding them repeats once per entry of the student list. It sets the metadata on
     * the report field, so writeToFile must have loaded the template before this runs.
     */
    public void fetchMetaData() {
        FieldsMetadata metadata = new FieldsMetadata();

        metadata.addFieldAsList("student.slNo");
        metadata.addFieldAsList("student.id");
        metadata.addFieldAsList("student.firstName");
        metadata.addFieldAsList("student.birthPlace");
        metadata.addFieldAsList("student.lastName");
        metadata.addFieldAsList("student.grade");
        metadata.addFieldAsList("student.section");
        metadata.addFieldAsList("student.admissionNo");
        metadata.addFieldAsList("student.gender");
        metadata.addFieldAsList("student.fatherName");
        metadata.addFieldAsList("student.motherName");
        metadata.addFieldAsList("student.religion");
        metadata.addFieldAsList("student.motherTongue");
        metadata.addFieldAsList("student.address");
        metadata.addFieldAsList("student.mobileNo");
        metadata.addFieldAsList("student.parentIncome");
        metadata.addFieldAsList("student.admissionDate");
        metadata.addFieldAsList("student.birthPlace");
        metadata.addFieldAsList("student.joiningClass");
        metadata.addFieldAsList("student.previousSchool");
        metadata.addFieldAsList("student.admissionDate");
        metadata.addFieldAsList("student.caste");
        metadata.addFieldAsList("student.parentsQualification");
        metadata.addFieldAsList("student.nationality");
        metadata.addFieldAsList("student.dob");
        metadata.addFieldAsList("student.applicationNo");
        metadata.addFieldAsList("student.applicationDate");
        metadata.addFieldAsList("student.studentId");
        metadata.addFieldAsList("student.feeSLab");
        metadata.addFieldAsList("student.transportSLab");
        metadata.addFieldAsList("student.customSlabA");
        metadata.addFieldAsList("student.customSlabB");
        metadata.addFieldAsList("student.birthDistrict");
        metadata.addFieldAsList("student.birthState");
        metadata.addFieldAsList("student.previousTcNo");
        metadata.addFieldAsList("student.joiningDate");
        metadata.addFieldAsList("student.leavingDate");
        metadata.addFieldAsList("student.tcNo");
        metadata.addFieldAsList("student.receivedCertificate");
        metadata.addFieldAsList("student.studentTransfered");
        metadata.addFieldAsList("student.promotionDate");
        metadata.addFieldAsList("student.languageStudied");
        metadata.addFieldAsList("student.elective");
        metadata.addFieldAsList("student.totalDays");
        metadata.addFieldAsList("student.attendedDays");
        metadata.addFieldAsList("student.tcAppliedDate");
        metadata.addFieldAsList("student.paid");
        metadata.addFieldAsList("student.concession");
        metadata.addFieldAsList("student.scholarship");
        metadata.addFieldAsList("student.city");
        metadata.addFieldAsList("student.bloodGroup");
        metadata.addFieldAsList("student.guardianName");
        metadata.addFieldAsList("student.uid");
        metadata.addFieldAsList("student.singleGirl");
        metadata.addFieldAsList("student.mark");
        metadata.addFieldAsList("student.state");
        metadata.addFieldAsList("student.zip");
        metadata.addFieldAsList("student.telephoneNo");
        metadata.addFieldAsList("student.fatherMobileNo");
        metadata.addFieldAsList("student.motherMobileNo");
        metadata.addFieldAsList("student.emailId");
        metadata.addFieldAsList("student.family");
        metadata.addFieldAsList("student.medicallyExamined");
        metadata.addFieldAsList("student.rollNoRemovedDate");
        metadata.addFieldAsList("student.tcDate");
        metadata.addFieldAsList("student.medium");
        metadata.addFieldAsList("student.recordNo");
        metadata.addFieldAsList("student.promoted");
        metadata.addFieldAsList("student.scst");
        metadata.addFieldAsList("student.days");
        metadata.addFieldAsList("student.fromDate");
        metadata.addFieldAsList("student.toDate");
        metadata.addFieldAsList("student.age");
        metadata.addFieldAsList("student.conduct");
        metadata.addFieldAsList("student.previousTcSubmitted");
        metadata.addFieldAsList("student.motherOccupation");
        metadata.addFieldAsList("student.subject1Marks");
        metadata.addFieldAsList("student.subject2Marks");
        metadata.addFieldAsList("student.subject3Marks");
        metadata.addFieldAsList("student.subject4Marks");
        metadata.addFieldAsList("student.subject5Marks");
        metadata.addFieldAsList("student.subject6Marks");
        metadata.addFieldAsList("student.subject7Marks");
        metadata.addFieldAsList("student.subject8Marks");
        metadata.addFieldAsList("student.subject9Marks");
        metadata.addFieldAsList("student.subject10Marks");
        metadata.addFieldAsList("student.subject31Grades");
        metadata.addFieldAsList("student.subject32Grades");
        metadata.addFieldAsList("student.subject33Grades");
        metadata.addFieldAsList("student.subject34Grades");
        metadata.addFieldAsList("student.subject35Grades");
        metadata.addFieldAsList("student.subject36Grades");
        metadata.addFieldAsList("student.subject37Grades");
        metadata.addFieldAsList("student.subject38Grades");
        metadata.addFieldAsList("student.subject39Grades");
        metadata.addFieldAsList("student.subject40Grades");
        metadata.addFieldAsList("student.totalMarks");
        metadata.addFieldAsList("student.joiningAcademicYear");

        // The logo is registered as an image only when the school has one.
        if (profileService.getSchool().getLogo() != null) {
            metadata.addFieldAsImage("logo");
        }

        report.setFieldsMetadata(metadata);
    }

    /**
     * Lists the rows in attendanceList with a serial number, percentage and month name each, and
     * puts the overall conducted classes, present days and percentage for the header.
     */
    private IContext studentAttendanceReport(IXDocReport report) throws XDocReportException {
        List<Integer> intMonthList = new ArrayList<>();
        Map<Integer, String> mapMonth = listUtils.getMonthsMap();
        List<String> stringMonthList = new ArrayList<>();
        List<Attendance> tempAttendanceList = new ArrayList<>();

        Integer count = 0;
        IContext context = report.createContext();
        if (profileService.getSchool().getLogo() != null) {
            final byte[] imageByteArray = profileService.getSchool().getLogo();
            context.put("logo", new ByteArrayImageProvider(imageByteArray));
        }
        context.put("school", profileService.getSchool());
        context.put("profile", profile);
        // tempAttendanceList is put before it is filled; the context keeps the reference, so rows
        // added in the loop still reach the template.
        context.put("attendanceList", attendanceList);
        context.put("student", student);
        context.put("tempAttendanceList", tempAttendanceList);
        context.put("enable", enable);
        // The totals are reset here so a second call in the same session does not add to the
        // first.
        noOfClassConducted = 0.0;
        presentDays = 0.0;
        percentage = BigDecimal.ZERO;

        if (attendanceList != null) {
            for (Attendance att : attendanceList) {
                // percentage is recomputed after each row from the running totals, so after the
                // loop it covers all rows; worked example: 17 of 22 and then 20 of 20 give 37
                // times 100 divided by 42, about 88.1.
                noOfClassConducted = noOfClassConducted + att.getNoOfClassConducted().intValue();
                presentDays = presentDays + att.getPresentDays().intValue();
                if (noOfClassConducted > 0) {
                    percentage = BigDecimal.valueOf((presentDays * (100)) / noOfClassConducted);
                }
                percent = null;
                att.setId(++count);
                // A zero noOfClassConducted gives 0 rather than a division by zero. Worked example:
                // 17 present of 22 conducted gives 77.27273, rounded below to 77.27.
                percent = att.getNoOfClassConducted().intValue() == 0 ? 0.0f
                        : att.getPresentDays().intValue() * 100.0f / att.getNoOfClassConducted().intValue();
                BigDecimal bd = new BigDecimal(Float.toString(percent));
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                percent = bd.floatValue();
                att.setPercentage(percent);
                // intMonthList and stringMonthList grow with every row and the inner loop leaves
                // the last name on the row, which is its own month. For rows of months 6 and 7,
                // the second pass has stringMonthList holding the names of 6, 6 and 7, so the row
                // gets the name of 7.
                intMonthList.add(att.getMonth());

                for (Integer mnth : intMonthList) {
                    stringMonthList.add(mapMonth.get(mnth));

                }

                for (String stMonth : stringMonthList) {
                    att.setMonths(stMonth);
                }
                tempAttendanceList.add(att);
            }
        }
        // the header totals of the rows above
        context.put("noOfClassConducted", noOfClassConducted);
        context.put("presentDays", presentDays);
        context.put("percentage", percentage);

        // now set information on metadata
        FieldsMetadata metadata = new FieldsMetadata();
        metadata.addFieldAsList("tempAttendanceList.id");
        metadata.addFieldAsList("tempAttendanceList.student.firstName");
        metadata.addFieldAsList("tempAttendanceList.student.admissionMaster.admissionNumber");
        metadata.addFieldAsList("tempAttendanceList.student.grade.name");
        metadata.addFieldAsList("tempAttendanceList.student.section.name");
        metadata.addFieldAsList("tempAttendanceList.noOfClassConducted");
        metadata.addFieldAsList("tempAttendanceList.month");
        metadata.addFieldAsList("tempAttendanceList.presentDays");
        metadata.addFieldAsList("tempAttendanceList.percent");

        if (profileService.getSchool().getLogo() != null) {
            metadata.addFieldAsImage("logo");
        }

        report.setFieldsMetadata(metadata);
        return context;
    }

    public Float getPercent() {
        return percent;
    }

    public void setPercent(Float percent) {
        this.percent = percent;
    }

    /**
     * Lists discontinued or inactive students, chosen by the discontinued flag, with the same row
     * builder and list fields as studentReport.
     */
    private IContext tcStudentReport(IXDocReport report) throws XDocReportException {
        fetchTcStudent();
        fetchStudentReportDetails(tcStudentList);
        final IContext context = report.createContext();
        fetchSchooDetails(context);
        context.put("student", optimisedList);
        fetchMetaData();

        return context;
    }

    /**
     * Builds the weekly table of one class with period times from settings as time1 to time12.
     */
    private IContext timeTableReport(IXDocReport report) throws XDocReportException {
        timeTableClassDetailsList = new ArrayList<>();
        timeTableList = new ArrayList<>();
        stuRptTimeTableLists = new ArrayList<>();
        final IContext context = report.createContext();
        fetchSchooDetails(context);

        if (profileService.getSchool().getLogo() != null) {
            final byte[] imageByteArray = profileService.getSchool().getLogo();
            context.put("logo", new ByteArrayImageProvider(imageByteArray));
        }

        context.put("time1", profileService.getSettings().getPeriod1Time());
        context.put("time2", profileService.getSettings().getPeriod2Time());
        context.put("time3", profileService.getSettings().getPeriod3Time());
        context.put("time4", profileService.getSettings().getPeriod4Time());
        context.put("time5", profileService.getSettings().getPeriod5Time());
        context.put("time6", profileService.getSettings().getPeriod6Time());
        context.put("time7", profileService.getSettings().getPeriod7Time());
        context.put("time8", profileService.getSettings().getPeriod8Time());
        context.put("time9", profileService.getSettings().getPeriod9Time());
        context.put("time10", profileService.getSettings().getPeriod10Time());
        context.put("time11", profileService.getSettings().getPeriod11Time());
        context.put("time12", profileService.getSettings().getPeriod12Time());

        // The class comes from the selected grade and section, or from the logged-in user's
        // student grade and section when enableParentTimeTable is set.
        if (enableParentTimeTable == false) {
            timeTableClassDetailsList = timeTableDetailsJpa.findClassSectionWiseTimeTable(grade, section);
        } else if (enableParentTimeTable == true) {
            timeTableClassDetailsList = timeTableDetailsJpa
                    .findClassSectionWiseTimeTable(controller.getUsr().getStudent().getGrade(),
                            controller.getUsr().getSection());

        }

        // When several class records come back, grd, sec and timeTableList end with the last one.
        for (TimeTableClassDetails timeTableClassDetails : timeTableClassDetailsList) {
            timeTableList = timeTableClassDetails.getTimeTableList();
            if (timeTableClassDetails.getGrade().getName() != null) {
                context.put("grd", timeTableClassDetails.getGrade().getName());
            } else {
                context.put("grd", "");
            }

            if (timeTableClassDetails.getSection().getName() != null) {
                context.put("sec", timeTableClassDetails.getSection().getName());
            } else {
                context.put("sec", "");
            }

        }

        // One row per day record; -X- marks a period with no entry.
        for (TimeTable timeTable : timeTableList) {
            StudentReportVariables srv = new StudentReportVariables();

            if (timeTable.getPeriodOne() != null) {
                srv.setFirstPeriod(timeTable.getPeriodOne());
            } else {
                srv.setFirstPeriod("-X-");
            }

            if (timeTable.getPeriodTwo() != null) {
                srv.setSecondperiod(timeTable.getPeriodTwo());
            } else {
                srv.setSecondperiod("-X-");
            }

            if (timeTable.getPeriodThree() != null) {
                srv.setThirdPeriod(timeTable.getPeriodThree());
            } else {
                srv.setThirdPeriod("-X-");
            }

            if (timeTable.getPeriodFour() != null) {
                srv.setFourthPeriod(timeTable.getPeriodFour());
            } else {
                srv.setFourthPeriod("-X-");
            }

            if (timeTable.getPeriodFive() != null) {
                srv.setFifthPeriod(timeTable.getPeriodFive());
            } else {
                srv.setFifthPeriod("-X-");
            }

            if (timeTable.getPeriodSix() != null) {
                srv.setSixthPeriod(timeTable.getPeriodSix());
            } else {
                srv.setSixthPeriod("-X-");
            }

            if (timeTable.getPeriodSeven() != null) {
                srv.setSevenPeriod(timeTable.getPeriodSeven());
            } else {
                srv.setSevenPeriod("-X-");
            }

            if (timeTable.getPeriodEight() != null) {
                srv.setEightPeriod(timeTable.getPeriodEight());
            } else {
                srv.setEightPeriod("-X-");
            }

            if (timeTable.getPeriodNine() != null) {
                srv.setNinthPeriod(timeTable.getPeriodNine());
            } else {
                srv.setNinthPeriod("-X-");
            }

            if (timeTable.getPeriodTen() != null) {
                srv.setTenthPeriod(timeTable.getPeriodTen());
            } else {
                srv.setTenthPeriod("-X-");
            }

            if (timeTable.getPeriodEleven() != null) {
                srv.setElevenPeriod(timeTable.getPeriodEleven());
            } else {
                srv.setElevenPeriod("-X-");
            }

            if (timeTable.getPeriodTwelve() != null) {
                srv.setTwelvethPeriod(timeTable.getPeriodTwelve());
            } else {
                srv.setTwelvethPeriod("-X-");
            }

            srv.setDay(timeTable.getDay());

            stuRptTimeTableLists.add(srv);
        }

        // The timeTable list fields registered below repeat the row once per day.
        context.put("timeTable", stuRptTimeTableLists);

        // now set meta information
        FieldsMetadata metadata = new FieldsMetadata();
        metadata.addFieldAsList("timeTable.day");
        metadata.addFieldAsList("timeTable.firstPeriod");
        metadata.addFieldAsList("timeTable.secondperiod");
        metadata.addFieldAsList("timeTable.thirdPeriod");
        metadata.addFieldAsList("timeTable.fourthPeriod");
        metadata.addFieldAsList("timeTable.fifthPeriod");
        metadata.addFieldAsList("timeTable.sixthPeriod");
        metadata.addFieldAsList("timeTable.sevenPeriod");
        metadata.addFieldAsList("timeTable.eightPeriod");
        metadata.addFieldAsList("timeTable.ninthPeriod");
        metadata.addFieldAsList("timeTable.tenthPeriod");
        metadata.addFieldAsList("timeTable.elevenPeriod");
        metadata.addFieldAsList("timeTable.twelvethPeriod");

        if (profileService.getSchool().getLogo() != null) {
            metadata.addFieldAsImage("logo");
        }

        report.setFieldsMetadata(metadata);

        return context;

    }

    /**
     * Renders the time table of every section of the selected grade as a separate PDF and merges
     * them into the response.
     */
    private IContext timeTablePdf(IXDocReport report) throws XDocReportException {

        final IContext context = report.createContext();
        final List<ByteArrayOutputStream> pdfs = new ArrayList<>();
        ByteArrayOutputStream fileOutputStream;

        timeTableClassDetailsList = new ArrayList<>();
        stuRptTimeTableLists = new ArrayList<>();

        fetchSchooDetails(context);

        if (profileService.getSchool().getLogo() != null) {
            final byte[] imageByteArray = profileService.getSchool().getLogo();
            context.put("logo", new ByteArrayImageProvider(imageByteArray));
        }

        context.put("time1", profileService.getSettings().getPeriod1Time());
        context.put("time2", profileService.getSettings().getPeriod2Time());
        context.put("time3", profileService.getSettings().getPeriod3Time());
        context.put("time4", profileService.getSettings().getPeriod4Time());
        context.put("time5", profileService.getSettings().getPeriod5Time());
        context.put("time6", profileService.getSettings().getPeriod6Time());
        context.put("time7", profileService.getSettings().getPeriod7Time());
        context.put("time8", profileService.getSettings().getPeriod8Time());
        context.put("time9", profileService.getSettings().getPeriod9Time());
        context.put("time10", profileService.getSettings().getPeriod10Time());
        context.put("time11", profileService.getSettings().getPeriod11Time());
        context.put("time12", profileService.getSettings().getPeriod12Time());

        // findClassWiseTimeTable takes only the grade, so every section of that grade is included.
        timeTableClassDetailsList = timeTableDetailsJpa.findClassWiseTimeTable(grade);

        // The context is reused; grd, sec and timeTable are replaced for each class before
        // rendering, and the rows list is new for each class.
        for (TimeTableClassDetails timeTableClassDetails : timeTableClassDetailsList) {
            stuRptTimeTableLists = new ArrayList<>();
            timeTableList = timeTableClassDetails.getTimeTableList();
            if (timeTableClassDetails.getGrade().getName() != null) {
                context.put("grd", timeTableClassDetails.getGrade().getName());
            } else {
                context.put("grd", "");
            }

            if (timeTableClassDetails.getSection().getName() != null) {
                context.put("sec", timeTableClassDetails.getSection().getName());
            } else {
                context.put("sec", "");
            }

            for (TimeTable timeTable : timeTableList) {
                StudentReportVariables srv = new StudentReportVariables();

                if (timeTable.getPeriodOne() != null) {
                    srv.setFirstPeriod(timeTable.getPeriodOne());
                } else {
                    srv.setFirstPeriod("-X-");
                }

                if (timeTable.getPeriodTwo() != null) {
                    srv.setSecondperiod(timeTable.getPeriodTwo());
                } else {
                    srv.setSecondperiod("-X-");
                }

                if (timeTable.getPeriodThree() != null) {
                    srv.setThirdPeriod(timeTable.getPeriodThree());
                } else {
                    srv.setThirdPeriod("-X-");
                }

                if (timeTable.getPeriodFour() != null) {
                    srv.setFourthPeriod(timeTable.getPeriodFour());
                } else {
                    srv.setFourthPeriod("-X-");
                }

                if (timeTable.getPeriodFive() != null) {
                    srv.setFifthPeriod(timeTable.getPeriodFive());
                } else {
                    srv.setFifthPeriod("-X-");
                }

                if (timeTable.getPeriodSix() != null) {
                    srv.setSixthPeriod(timeTable.getPeriodSix());
                } else {
                    srv.setSixthPeriod("-X-");
                }

                if (timeTable.getPeriodSeven() != null) {
                    srv.setSevenPeriod(timeTable.getPeriodSeven());
                } else {
                    srv.setSevenPeriod("-X-");
                }

                if (timeTable.getPeriodEight() != null) {
                    srv.setEightPeriod(timeTable.getPeriodEight());
                } else {
                    srv.setEightPeriod("-X-");
                }

                if (timeTable.getPeriodNine() != null) {
                    srv.setNinthPeriod(timeTable.getPeriodNine());
                } else {
                    srv.setNinthPeriod("-X-");
                }

                if (timeTable.getPeriodTen() != null) {
                    srv.setTenthPeriod(timeTable.getPeriodTen());
                } else {
                    srv.setTenthPeriod("-X-");
                }

                if (timeTable.getPeriodEleven() != null) {
                    srv.setElevenPeriod(timeTable.getPeriodEleven());
                } else {
                    srv.setElevenPeriod("-X-");
                }

                if (timeTable.getPeriodTwelve() != null) {
                    srv.setTwelvethPeriod(timeTable.getPeriodTwelve());
                } else {
                    srv.setTwelvethPeriod("-X-");
                }

                srv.setDay(timeTable.getDay());
                stuRptTimeTableLists.add(srv);
            }

            // Metadata is rebuilt and set for each class before processing, so each render sees
            // the same list fields.
            context.put("timeTable", stuRptTimeTableLists);

            // now set meta information
            FieldsMetadata metadata = new FieldsMetadata();
            metadata.addFieldAsList("timeTable.day");
            metadata.addFieldAsList("timeTable.firstPeriod");
            metadata.addFieldAsList("timeTable.secondperiod");
            metadata.addFieldAsList("timeTable.thirdPeriod");
            metadata.addFieldAsList("timeTable.fourthPeriod");
            metadata.addFieldAsList("timeTable.fifthPeriod");
            metadata.addFieldAsList("timeTable.sixthPeriod");
            metadata.addFieldAsList("timeTable.sevenPeriod");
            metadata.addFieldAsList("timeTable.eightPeriod");
            metadata.addFieldAsList("timeTable.ninthPeriod");
            metadata.addFieldAsList("timeTable.tenthPeriod");
            metadata.addFieldAsList("timeTable.elevenPeriod");
            metadata.addFieldAsList("timeTable.twelvethPeriod");

            if (profileService.getSchool().getLogo() != null) {
                metadata.addFieldAsImage("logo");
            }

            report.setFieldsMetadata(metadata);
            // Each class is rendered to ODT, reloaded and converted to PDF; only successful
            // conversions are added to pdfs.
            fileOutputStream = new ByteArrayOutputStream();
            try {
                report.process(context, fileOutputStream);

            } catch (final IOException e) {
                e.printStackTrace();
            }

            final byte[] bytes = fileOutputStream.toByteArray();
            final ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
            OdfTextDocument document = null;
            try {
                document = OdfTextDocument.loadDocument(bis);

            } catch (final Exception e) {
                e.printStackTrace();
            }

            fileOutputStream = new ByteArrayOutputStream();
            final PdfOptions options = PdfOptions.create().fontEncoding("windows-1250");

            try {
                PdfConverter.getInstance().convert(document, fileOutputStream, options);
                pdfs.add(fileOutputStream);

            } catch (final ODFConverterException e) {
                e.printStackTrace();

            } catch (final IOException e) {
                e.printStackTrace();

            }
        }

        // The merged file goes straight to the servlet output and the JSF response is marked
        // complete.
        final FacesContext faces = FacesContext.getCurrentInstance();
        final HttpServletResponse resp = JSFHelper.getResponse();
        ServletOutputStream sos = null;
        try {
            sos = resp.getOutputStream();
            resp.setContentType("application/pdf");
            resp.setHeader("Content-Disposition", "inline;filename=timeTableReport.pdf");
            MergePDF.concatPDFs(pdfs, sos, true);
        } catch (final IOException e) {
            e.printStackTrace();

        }
        faces.responseComplete();
        return context;

    }

    /**
     * Exports discontinued or inactive students to tcStudentDetails.xls.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public void tcStudentReportXls() throws IOException, ParsePropertyException, InvalidFormatException {

        fetchTcStudent();
        Map beans = new HashMap();

        // With no students nothing is written and the JSF response is not completed, so the page
        // renders normally.
        if (tcStudentList != null && tcStudentList.size() > 0) {
            fetchStudentReportDetails(tcStudentList);
            beans.put("studentList", optimisedList);
            beans.put("schoolAddress", profileService.getSchool().getAddress().getStreetAddress1());
            beans.put("schoolName", profileService.getSchool().getName());
            beans.put("schoolCity", profileService.getSchool().getAddress().getCity());
            beans.put("schoolZip", profileService.getSchool().getAddress().getZip());
            beans.put("schoolRecognised", profileService.getSchool().getRecognised());
            beans.put("class", profileService.getSettings().getGradeName());
            beans.put("sectionName", profileService.getSettings().getSectionName());

            XLSTransformer transformer = new XLSTransformer();
            final FacesContext faces = FacesContext.getCurrentInstance();
            final HttpServletResponse resp = JSFHelper.getResponse();
            resp.setContentType("application/vnd.ms-excel");
            resp.setHeader("Content-Disposition", "inline;filename=tcStudentDetails.xls");
            transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/" + tcStudentDetailsFileName),
                    beans, resp.getOutputStream());
            faces.responseComplete();

        }

    }

    /**
     * fetches the set of discontinued/inactive students belonging to the
     * selected academic profile from the repository.
     *
     * @return
     */
    public List<Student> fetchTcStudent() {
        // The field is replaced before the query, and fetchProfile picks the profile both queries
        // use.
        tcStudentList = new ArrayList<>();

        fetchProfile();
        if (discontinued) {
            tcStudentList = studentJpa.findDiscontinuedStudent(profile);
        } else {
            tcStudentList = studentJpa.findInactiveStudent(profile);
        }

        return tcStudentList;
    }

    /**
     * Exports the class-wise marks of the selected grade and section to classWiseReportCard.xls
     * with subject names and an exam label.
     */
    public void classWiseReportCardXls() throws IOException, ParsePropertyException, InvalidFormatException {
        Map<String, Object> beans = new HashMap<>();
        classWiseReportCardList = fetchClassWiseReportList();

        fetchSubjectNames(beans);
        beans.put("classWiseReportCardList", classWiseReportCardList);
        beans.put("schoolName", profileService.getSchool().getName());
        beans.put("schoolAddress", profileService.getSchool().getAddress().getStreetAddress1());
        beans.put("schoolCity", profileService.getSchool().getAddress().getCity());
        beans.put("schoolZip", profileService.getSchool().getAddress().getZip());
        beans.put("profile", profile.getName());
        // A positive term wins over a positive test; when neither is positive examNo and examName
        // are not put.
        if (term != null && term.intValue() > 0) {
            beans.put("examNo", term);
            beans.put("examName", "Term");
        } else if (test != null && test.intValue() > 0) {
            beans.put("examNo", test);
            beans.put("examName", "Test");
        }

        XLSTransformer transformer = new XLSTransformer();
        final FacesContext faces = FacesContext.getCurrentInstance();
        final HttpServletResponse resp = JSFHelper.getResponse();
        resp.setContentType("application/vnd.ms-excel");
        resp.setHeader("Content-Disposition", "inline;filename=classWiseReportCard.xls");
        transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/" + classWiseReportCardFileName),
                beans, resp.getOutputStream());
        faces.responseComplete();

    }

  /**
   * Without both grade and section it adds a page error message and returns an empty context for
   * the errorReport template; otherwise it fills school keys, subject names, exam label, class,
   * date, time and student rows, and registers the student list fields.
   */
  private IContext classWiseReportCard(IXDocReport report) throws XDocReportException {

    IContext context = report.createContext();
    // fetchProfile runs only inside this branch, before anything reads the profile.
    if (grade != null && section != null) {
      fetchProfile();
      fetchSchooDetails(context);
      fetchSubjectNames(context);
      if (term != null && term > 0) {
        context.put("examNo", term);
        context.put("examName", "Term");
      } else if (test != null && test > 0) {
        context.put("examNo", test);
        context.put("examName", "Test");
      }
      if (grade != null && section != null) {
        context.put("grade", grade.getName());
        context.put("section", section.getName());
      }

      context.put("todaysDate", dateFormat.format(new Date()));
      String time = SchoolCalendarUtils.currentTime();
      context.put("time", time);

      // The rows are kept in classWiseReportCardList as well as put into the context.
      classWiseReportCardList = fetchClassWiseReportList();
      context.put("student", classWiseReportCardList);

      fetchMetaData();
    } else {
      JSFHelper.addErrorMessage(" Please do reset and select Class & Section ");
    }

    return context;
  }

  /**
   * Builds one row per student of the selected class with marks for subjects of orderId 1 to 10
   * and mark grades for orderId 31 to 40, keeps the rows in classWiseReportCardList and returns
   * them. Without both grade and section the returned list is empty.
   */
  public List<StudentReportVariables> fetchClassWiseReportList() {

    Integer count = 0;
    List<SubjectMarks> studentReportCardList = new ArrayList<SubjectMarks>();
    classWiseReportCardList = new ArrayList<StudentReportVariables>();

    BigDecimal totalMarks = BigDecimal.ZERO;

    fetchProfile();
    if (grade != null && section != null) {
      studentList = studentJpa.findStudentByGradeSection(grade, section,
          profile);

      for (Student student : studentList) {
        studentReportCardList = new ArrayList<SubjectMarks>();
        // Marks are loaded by a positive term, otherwise by a positive test, passing 0 for the
        // other number; with neither, the list stays empty and every cell is blank.
        if (term != null && term > 0) {
          studentReportCardList = subjectMarksJpa.findMarksByStudent(grade, section, student, term, 0, profile);
        } else if (test != null && test > 0) {
          studentReportCardList = subjectMarksJpa.findMarksByStudent(grade, section, student, 0, test, profile);
        }

        StudentReportVariables optStudent = new StudentReportVariables();

        optStudent.setSlNo(++count);

        optStudent.setFirstName(student.getFirstName());
        optStudent.setLastName(student.getLastName());

        optStudent.setGrade(student.getGrade().getName());

        optStudent.setSection(student.getSection().getName());

        // The total is reset for each student.
        totalMarks = BigDecimal.ZERO;

        if (studentReportCardList.size() > 0) {

          // a score of -1 marks the student as absent
          for (SubjectMarks subMarks : studentReportCardList) {

            // A score above -1 prints as the number, exactly -1 prints AB, and anything below -1
            // prints 0.
            if (subMarks.getSubject().getOrderId() == 1) {
              if (subMarks.getScore().compareTo(new BigDecimal(-1)) > 0) {
                optStudent.setSubject1Marks(subMarks.getScore().toString());
              } else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
                optStudent.setSubject1Marks("AB");
              } else {
                optStudent.setSubject1Marks(BigDecimal.ZERO.toString());
              }
            }
            if (subMarks.getSubject().getOrderId() == 2) {
              if (subMarks.getScore().compareTo(new BigDecimal(-1)) > 0) {
                optStudent.setSubject2Marks(subMarks.getScore().toString());
              } else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
                optStudent.setSubject2Marks("AB");
              } else {
                optStudent.setSubject2Marks(BigDecimal.ZERO.toString());
              }
            }
            if (subMarks.getSubject().getOrderId() == 3) {
              if (subMarks.getScore().compareTo(new BigDecimal(-1)) > 0) {
                optStudent.setSubject3Marks(subMarks.getScore().toString());
              } else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
                optStudent.setSubject3Marks("AB");
              } else {
                optStudent.setSubject3Marks(BigDecimal.ZERO.toString());
              }
            }
            if (subMarks.getSubject().getOrderId() == 4) {
              if (subMarks.getScore().compareTo(new BigDecimal(-1)) > 0) {
                optStudent.setSubject4Marks(subMarks.getScore().toString());
              } else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
                optStudent.setSubject4Marks("AB");
              } else {
                optStudent.setSubject4Marks(BigDecimal.ZERO.toString());
              }
            }
            if (subMarks.getSubject().getOrderId() == 5) {
              if (subMarks.getScore().compareTo(new BigDecimal(-1)) > 0) {
                optStudent.setSubject5Marks(subMarks.getScore().toString());
              } else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
                optStudent.setSubject5Marks("AB");
              } else {
                optStudent.setSubject5Marks(BigDecimal.ZERO.toString());
              }
            }
            if (subMarks.getSubject().getOrderId() == 6) {
              if (subMarks.getScore().compareTo(new BigDecimal(-1)) > 0) {
                optStudent.setSubject6Marks(subMarks.getScore().toString());
              } else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
                optStudent.setSubject6Marks("AB");
              } else {
                optStudent.setSubject6Marks(BigDecimal.ZERO.toString());
              }
            }
            if (subMarks.getSubject().getOrderId() == 7) {
              if (subMarks.getScore().compareTo(new BigDecimal(-1)) > 0) {
                optStudent.setSubject7Marks(subMarks.getScore().toString());
              } else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
                optStudent.setSubject7Marks("AB");
              } else {
                optStudent.setSubject7Marks(BigDecimal.ZERO.toString());
              }
            }
            if (subMarks.getSubject().getOrderId() == 8) {
              if (subMarks.getScore().compareTo(new BigDecimal(-1)) > 0) {
                optStudent.setSubject8Marks(subMarks.getScore().toString());
              } else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
                optStudent.setSubject8Marks("AB");
              } else {
                optStudent.setSubject8Marks(BigDecimal.ZERO.toString());
              }
            }
            if (subMarks.getSubject().getOrderId() == 9) {
              if (subMarks.getScore().compareTo(new BigDecimal(-1)) > 0) {
                optStudent.setSubject9Marks(subMarks.getScore().toString());
              } else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
                optStudent.setSubject9Marks("AB");
              } else {
                optStudent.setSubject9Marks(BigDecimal.ZERO.toString());
              }
            }
            if (subMarks.getSubject().getOrderId() == 10) {
              if (subMarks.getScore().compareTo(new BigDecimal(-1)) > 0) {
                optStudent.setSubject10Marks(subMarks.getScore().toString());
              } else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
                optStudent.setSubject10Marks("AB");
              } else {
                optStudent.setSubject10Marks(BigDecimal.ZERO.toString());
              }
            }
            // Subjects of orderId 31 to 40 print their mark grade name, or an empty string when no
            // grade is attached.
            if (subMarks.getSubject().getOrderId() == 31) {
              if (subMarks.getMarkGrade() != null) {
                optStudent.setSubject31Grades(subMarks.getMarkGrade().getName());
              } else {
                optStudent.setSubject31Grades("");
              }
            }
            if (subMarks.getSubject().getOrderId() == 32) {
              if (subMarks.getMarkGrade() != null) {
                optStudent.setSubject32Grades(subMarks.getMarkGrade().getName());
              } else {
                optStudent.setSubject32Grades("");
              }
            }
            if (subMarks.getSubject().getOrderId() == 33) {
              if (subMarks.getMarkGrade() != null) {
                optStudent.setSubject33Grades(subMarks.getMarkGrade().getName());
              } else {
                optStudent.setSubject33Grades("");
              }
            }
            if (subMarks.getSubject().getOrderId() == 34) {
              if (subMarks.getMarkGrade() != null) {
                optStudent.setSubject34Grades(subMarks.getMarkGrade().getName());
              } else {
                optStudent.setSubject34Grades("");
              }
            }
            if (subMarks.getSubject().getOrderId() == 35) {
              if (subMarks.getMarkGrade() != null) {
                optStudent.setSubject35Grades(subMarks.getMarkGrade().getName());
              } else {
                optStudent.setSubject35Grades("");
              }
            }
            if (subMarks.getSubject().getOrderId() == 36) {
              if (subMarks.getMarkGrade() != null) {
                optStudent.setSubject36Grades(subMarks.getMarkGrade().getName());
              } else {
                optStudent.setSubject36Grades("");
              }
            }
            if (subMarks.getSubject().getOrderId() == 37) {
              if (subMarks.getMarkGrade() != null) {
                optStudent.setSubject37Grades(subMarks.getMarkGrade().getName());
              } else {
                optStudent.setSubject37Grades("");
              }
            }
            if (subMarks.getSubject().getOrderId() == 38) {
              if (subMarks.getMarkGrade() != null) {
                optStudent.setSubject38Grades(subMarks.getMarkGrade().getName());
              } else {
                optStudent.setSubject38Grades("");
              }
            }
            if (subMarks.getSubject().getOrderId() == 39) {
              if (subMarks.getMarkGrade() != null) {
                optStudent.setSubject39Grades(subMarks.getMarkGrade().getName());
              } else {
                optStudent.setSubject39Grades("");
              }
            }
            if (subMarks.getSubject().getOrderId() == 40) {
              if (subMarks.getMarkGrade() != null) {
                optStudent.setSubject40Grades(subMarks.getMarkGrade().getName());
              } else {
                optStudent.setSubject40Grades("");
              }
            }
            // Only subjects with orderId below 31 add to the total. Worked example: scores 45 and
            // 38.5 give a total of 83.5 whatever grades subjects 31 and above hold.
            if (subMarks.getSubject().getOrderId() < 31) {
              totalMarks = totalMarks.add(subMarks.getScore());
            }

          } // end of for
        } else {
          // A student with no marks gets blank cells for all twenty columns, and the total stays
          // zero.
          optStudent.setSubject1Marks("");
          optStudent.setSubject2Marks("");
          optStudent.setSubject3Marks("");
          optStudent.setSubject4Marks("");
          optStudent.setSubject5Marks("");
          optStudent.setSubject6Marks("");
          optStudent.setSubject7Marks("");
          optStudent.setSubject8Marks("");
          optStudent.setSubject9Marks("");
          optStudent.setSubject10Marks("");
          optStudent.setSubject31Grades("");
          optStudent.setSubject32Grades("");
          optStudent.setSubject33Grades("");
          optStudent.setSubject34Grades("");
          optStudent.setSubject35Grades("");
          optStudent.setSubject36Grades("");
          optStudent.setSubject37Grades("");
          optStudent.setSubject38Grades("");
          optStudent.setSubject39Grades("");
          optStudent.setSubject40Grades("");
        }
        // BigDecimal keeps the scale of the scores, so 83.5 prints as 83.5.
        optStudent.setTotalMarks(totalMarks);

        classWiseReportCardList.add(optStudent);

      } // End of student for
    }

    return classWiseReportCardList;
  }

  /**
   * Maps each subject of the class's GradeSubjects record to a subjectNName key by its orderId.
   */
  public void fetchSubjectNames(IContext context) {

    // Names 31 to 34 are preset to empty strings so those keys exist even when the class lacks
    // those subjects; the other keys exist only for subjects present.
    context.put("subject31Name", "");
    context.put("subject32Name", "");
    context.put("subject33Name", "");
    context.put("subject34Name", "");

    GradeSubjects gradeSub = new GradeSubjects();

    if (grade != null && section != null) {
      gradeSub = gradeSubjectsJpa.gradeSubjectsByGradeSection(grade, section,
          profileService.getSchool().getProfile());

      for (Subject subj : gradeSub.getSubjects()) {
        if (subj.getOrderId() == 1)
          context.put("subject1Name", subj.getName());
        if (subj.getOrderId() == 2)
          context.put("subject2Name", subj.getName());
        if (subj.getOrderId() == 3)
          context.put("subject3Name", subj.getName());
        if (subj.getOrderId() == 4)
          context.put("subject4Name", subj.getName());
        if (subj.getOrderId() == 5)
          context.put("subject5Name", subj.getName());
        if (subj.getOrderId() == 6)
          context.put("subject6Name", subj.getName());
        if (subj.getOrderId() == 7)
          context.put("subject7Name", subj.getName());
        if (subj.getOrderId() == 8)
          context.put("subject8Name", subj.getName());
        if (subj.getOrderId() == 9)
          context.put("subject9Name", subj.getName());
        if (subj.getOrderId() == 10)
          context.put("subject10Name", subj.getName());
        if (subj.getOrderId() == 31)
          context.put("subject31Name", subj.getName());
        if (subj.getOrderId() == 32)
          context.put("subject32Name", subj.getName());
        if (subj.getOrderId() == 33)
          context.put("subject33Name", subj.getName());
        if (subj.getOrderId() == 34)
          context.put("subject34Name", subj.getName());
        if (subj.getOrderId() == 35)
          context.put("subject35Name", subj.getName());
        if (subj.getOrderId() == 36)
          context.put("subject36Name", subj.getName());
        if (subj.getOrderId() == 37)
          context.put("subject37Name", subj.getName());
        if (subj.getOrderId() == 38)
          context.put("subject38Name", subj.getName());
        if (subj.getOrderId() == 39)
          context.put("subject39Name", subj.getName());
        if (subj.getOrderId() == 40)
          context.put("subject40Name", subj.getName());

      }
    }
  }

  /**
   * Same orderId mapping for the Excel export, filling the bean map; it has no empty defaults and
   * queries with grade and section as they stand.
   */
  public void fetchSubjectNames(Map<String, Object> beans) {

    GradeSubjects gradeSub = new GradeSubjects();

    gradeSub = gradeSubjectsJpa.gradeSubjectsByGradeSection(grade, section,
        profileService.getSchool().getProfile());

    for (Subject subj : gradeSub.getSubjects()) {
      if (subj.getOrderId() == 1)
        beans.put("subject1Name", subj.getName());
      if (subj.getOrderId() == 2)
        beans.put("subject2Name", subj.getName());
      if (subj.getOrderId() == 3)
        beans.put("subject3Name", subj.getName());
      if (subj.getOrderId() == 4)
        beans.put("subject4Name", subj.getName());
      if (subj.getOrderId() == 5)
        beans.put("subject5Name", subj.getName());
      if (subj.getOrderId() == 6)
        beans.put("subject6Name", subj.getName());
      if (subj.getOrderId() == 7)
        beans.put("subject7Name", subj.getName());
      if (subj.getOrderId() == 8)
        beans.put("subject8Name", subj.getName());
      if (subj.getOrderId() == 9)
        beans.put("subject9Name", subj.getName());
      if (subj.getOrderId() == 10)
        beans.put("subject10Name", subj.getName());
      if (subj.getOrderId() == 31)
        beans.put("subject31Name", subj.getName());
      if (subj.getOrderId() == 32)
        beans.put("subject32Name", subj.getName());
      if (subj.getOrderId() == 33)
        beans.put("subject33Name", subj.getName());
      if (subj.getOrderId() == 34)
        beans.put("subject34Name", subj.getName());
      if (subj.getOrderId() == 35)
        beans.put("subject35Name", subj.getName());
      if (subj.getOrderId() == 36)
        beans.put("subject36Name", subj.getName());
      if (subj.getOrderId() == 37)
        beans.put("subject37Name", subj.getName());
      if (subj.getOrderId() == 38)
        beans.put("subject38Name", subj.getName());
      if (subj.getOrderId() == 39)
        beans.put("subject39Name", subj.getName());
      if (subj.getOrderId() == 40)
        beans.put("subject40Name", subj.getName());

    }
  }

  /**
   * Lists active staff of the selected jobType, or all active staff when jobType is null or ALL,
   * as staff rows built by fetchTeachersReportDetails.
   */
  private IContext teacherReport(IXDocReport report) throws XDocReportException {

    IContext context = report.createContext();
    teachersList = new ArrayList<Teachers>();
    fetchProfile();
    // These queries use the profile field set by fetchProfile just above.
    if (jobType != null && !jobType.equals(JobType.ALL))
      teachersList = teachersJpa.findActiveTeachersByJobType(jobType, profile);
    else
      teachersList = teachersJpa.findActiveTeachers(profile);
    fetchTeachersReportDetails(teachersList);
    fetchSchooDetails(context);
    context.put("staff", optimisedLists);
    fetchTeacherMetaData();

    return context;

  }

  /**
   * Sends the same active-staff rows as teacherReport to teacherReport.xls with school header
   * values.
   */
  public void teacherXlsReport()
      throws IOException, ParsePropertyException, InvalidFormatException {

    Map<String, Object> beans = new HashMap<String, Object>();

    teachersList = new ArrayList<Teachers>();
    fetchProfile();
    if (jobType != null && !jobType.equals(JobType.ALL))
      teachersList = teachersJpa.findActiveTeachersByJobType(jobType, profile);
    else
      teachersList = teachersJpa.findActiveTeachers(profile);

    fetchTeachersReportDetails(teachersList);
    beans.put("teachersList", optimisedLists);
    beans.put("schoolAddress",
        profileService.getSchool().getAddress().getStreetAddress1());
    beans.put("schoolName", profileService.getSchool().getName());
    beans.put("schoolCity", profileService.getSchool().getAddress().getCity());
    beans.put("schoolZip", profileService.getSchool().getAddress().getZip());
    beans.put("schoolRecognised", profileService.getSchool().getRecognised());

    XLSTransformer transformer = new XLSTransformer();

    FacesContext faces = FacesContext.getCurrentInstance();
    HttpServletResponse resp = JSFHelper.getResponse();
    resp.setContentType("application/vnd.ms-excel");
    resp.setHeader("Content-Disposition", "inline;filename=teacherReport.xls");
    transformer
        .transformXLS(
            JSFHelper.getServletContext()
                .getRealPath("/scripts/" + teacherFileName),
            beans, resp.getOutputStream());
    faces.responseComplete();

  }

  /**
   * Lists staff who have left, filtered by jobType unless it is null or ALL, with the same rows
   * and list fields as teacherReport.
   */
  private IContext teachersLeftJobReport(IXDocReport report)
      throws XDocReportException {

    teachersList = new ArrayList<Teachers>();

    IContext context = report.createContext();
    fetchProfile();
    if (jobType != null && !jobType.equals(JobType.ALL))
      teachersList = teachersJpa
          .findTeachersLeftJobByJobType(jobType, profile);
    else
      teachersList = teachersJpa.findTeachersLeftJob(profile);
    fetchTeachersReportDetails(teachersList);
    fetchSchooDetails(context);
    context.put("staff", optimisedLists);
    fetchTeacherMetaData();

    return context;
  }

    /**
     * Excel counterpart of teachersLeftJobReport; it also passes the profile name as a header
     * value.
     */
    public void teachersLeftJobReportXls()
            throws IOException, ParsePropertyException, InvalidFormatException {
        fetchProfile();
        Map<String, Object> beans = new HashMap<String, Object>();
        
        //[A]. find all inactive teachers based on profile
        //      For a single jobType
        if (jobType != null && !jobType.equals(JobType.ALL)) {
            teachersList = teachersJpa.findTeachersLeftJobByJobType(jobType, profile);
        } //      For All
        else {
            teachersList = teachersJpa.findTeachersLeftJob(profile);
        }
        //[B]. fetch their details
        fetchTeachersReportDetails(teachersList);

        beans.put("teachersList", optimisedLists);
        beans.put("schoolName", profileService.getSchool().getName());
        beans.put("schoolAddress", profileService.getSchool().getAddress().getStreetAddress1());
        beans.put("schoolCity", profileService.getSchool().getAddress().getCity());
        beans.put("schoolZip", profileService.getSchool().getAddress().getZip());
        beans.put("profile", profile.getName());

        XLSTransformer transformer = new XLSTransformer();
        FacesContext faces = FacesContext.getCurrentInstance();
        HttpServletResponse resp = JSFHelper.getResponse();
        resp.setContentType("application/vnd.ms-excel");
        resp.setHeader("Content-Disposition", "inline;filename=teachersLeftJobReport.xls");
        transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/" + TeachersLeftReportFileName), beans, resp.getOutputStream());
        faces.responseComplete();
    }

    /**
     * Turns each staff member into a TeacherReportVariables row in optimisedLists, numbered from
     * 1. Text gaps become empty strings, a missing employee id becomes 0 and missing money becomes
     * BigDecimal.ZERO.
     */
    public void fetchTeachersReportDetails(List<Teachers> teachersList) {
        Integer count = 0;
        optimisedLists = new ArrayList<TeacherReportVariables>();
        // Experience and address objects are read without checks, so each staff member needs both.
        for (Teachers teachers : teachersList) {
            TeacherReportVariables optTeachers = new TeacherReportVariables();
            //employeeId                           
            if (teachers.getEmployeeId() != null) {
                optTeachers.setEmployeeId(teachers.getEmployeeId());
            } else {
                optTeachers.setEmployeeId(0);
            }
            //name
            optTeachers.setFirstName(teachers.getFirstName());
            if (teachers.getLastName() != null) {
                optTeachers.setLastName(teachers.getLastName());
            } else {
                optTeachers.setLastName("");
            }
            //jobType            
            optTeachers.setJobType(teachers.getJobType());
            //transportSlab                
            if (teachers.getTransportSlab() != null) {
                optTeachers.setTransportSlab(teachers.getTransportSlab().getValue());
            } else {
                optTeachers.setTransportSlab("");
            }
            //qualification            
            if (teachers.getExperience().getQualification() != null) {
                optTeachers.setQualification(teachers.getExperience().getQualification());
            } else {
                optTeachers.setQualification("");
            }
            //designation            
            optTeachers.setDesignation(teachers.getDesignationType());
            //accountNo            
            if (teachers.getExperience().getAccNo() != null) {
                optTeachers.setAccountNo(teachers.getExperience().getAccNo());
            } else {
                optTeachers.setAccountNo("");
            }
            //serviceType           
            optTeachers.setServiceType(teachers.getServiceType());
            //fatherName                          
            if (teachers.getFatherName() != null) {
                optTeachers.setFatherName(teachers.getFatherName());
            } else {
                optTeachers.setFatherName("");
            }
            //motherName            
            if (teachers.getMotherName() != null) {
                optTeachers.setMotherName(teachers.getMotherName());
            } else {
                optTeachers.setMotherName("");
            }
            //spouseName            
            if (teachers.getSpouseName() != null) {
                optTeachers.setSpouseName(teachers.getSpouseName());
            } else {
                optTeachers.setSpouseName("");
            }
            //Gender        
            if (teachers.getSex() != null) {
                optTeachers.setGender(teachers.getSex());
            } else {
                optTeachers.setGender("");
            }
            //DOB          
            if (teachers.getDateOfBirth() != null) {
                optTeachers.setDob(dateFormat.format(teachers.getDateOfBirth()));
            } else {
                optTeachers.setDob("");
            }
            //BloodGroup            
            if (teachers.getBloodGroup() != null) {
                optTeachers.setBloodGroup(teachers.getBloodGroup());
            } else {
                optTeachers.setBloodGroup("");
            }

            //Address            
            if (teachers.getAddress().getStreetAddress1() != null) {
                optTeachers.setAddress(teachers.getAddress().getStreetAddress1());
            } else {
                optTeachers.setAddress("");
            }
            //Zip            
            if (teachers.getAddress().getZip() != null) {
                optTeachers.setZip(teachers.getAddress().getZip());
            } else {
                optTeachers.setZip("");
            }
            //State            
            if (teachers.getAddress().getState1() != null) {
                optTeachers.setState(teachers.getAddress().getState1());
            } else {
                optTeachers.setState("");
            }
            //emailId           
            if (teachers.getAddress().getEmailId() != null) {
                optTeachers.setEmailId(teachers.getAddress().getEmailId());
            } else {
                optTeachers.setEmailId("");
            }
            //MobileNo           
            if (teachers.getAddress().getMobileNo() != null) {
                optTeachers.setMobileNo(teachers.getAddress().getMobileNo());
            } else {
                optTeachers.setMobileNo("");
            }
            //LeftJob            
            if (teachers.isInactive()) {
                optTeachers.setLeftJob("Yes");
            } else {
                optTeachers.setLeftJob("No");
            }
            //PFNo foR PF or its other doc_id            
            if (teachers.getExperience().getpfNo() != null) {
                optTeachers.setPfNo(teachers.getExperience().getpfNo());
            } else {
                optTeachers.setPfNo("");
            }
            //Salary
            if (teachers.getSalary() != null) {
                optTeachers.setSalary(teachers.getSalary());
            } else {
                optTeachers.setSalary(BigDecimal.ZERO);
            }
            //previousSalary
            if (teachers.getPreviousYearSalary() != null) {
                optTeachers.setPreviousSalary(teachers.getPreviousYearSalary());
            } else {
                optTeachers.setPreviousSalary(BigDecimal.ZERO);
            }
            //telephoneNo            
            if (teachers.getAddress().getTelephoneNo() != null) {
                optTeachers.setTelephoneNo(teachers.getAddress().getTelephoneNo());
            } else {
                optTeachers.setTelephoneNo("");
            }
            //city            
            if (teachers.getAddress().getCity() != null) {
                optTeachers.setCity(teachers.getAddress().getCity());
            } else {
                optTeachers.setCity("");
            }
            //studyCompletionYear            
            if (teachers.getExperience().getPassoutyear() != null) {
                optTeachers.setStudyCompletionYear(dateFormat.format(teachers.getExperience().getPassoutyear()));
            } else {
                optTeachers.setStudyCompletionYear("");
            }
            //experienceDetails            
            if (teachers.getExperience().getExperienceDetail() != null) {
                optTeachers.setExperienceDetails(teachers.getExperience().getExperienceDetail());
            } else {
                optTeachers.setExperienceDetails("");
            }
            //lastJob            
            if (teachers.getExperience().getLastJob() != null) {
                optTeachers.setLastJob(teachers.getExperience().getLastJob());
            } else {
                optTeachers.setLastJob("");
            }
            //jobLeavingDate            
            if (teachers.getExperience().getLeavingDate() != null) {
                optTeachers.setJobLeavingDate(dateFormat.format(teachers.getExperience().getLeavingDate()));
            } else {
                optTeachers.setJobLeavingDate("");
            }
            //reasonForLeaving            
            if (teachers.getExperience().getReasonLeaving() != null) {
                optTeachers.setReasonForLeaving(teachers.getExperience().getReasonLeaving());
            } else {
                optTeachers.setReasonForLeaving("");
            }
            // lastSalary
            if (teachers.getLastJobSalary() != null) {
                optTeachers.setLastSalary(teachers.getLastJobSalary());
            } else {
                optTeachers.setLastSalary(BigDecimal.ZERO);
            }
            //Service
            if (teachers.getExperience().getServiceInYears() != null) {
                optTeachers.setService(teachers.getExperience().getServiceInYears());
            } else {
                optTeachers.setService("");
            }
            //joiningDate
            if (teachers.getExperience().getDateOfJoin() != null) {
                optTeachers.setJoiningDate(dateFormat.format(teachers.getExperience().getDateOfJoin()));
            } else {
                optTeachers.setJoiningDate("");
            }
            //ConfirmationDate
            if (teachers.getDateOfConfirmation() != null) {
                optTeachers.setConfirmationDate(dateFormat.format(teachers.getDateOfConfirmation()));
            } else {
                optTeachers.setConfirmationDate("");
            }
            //oldPFNo
            if (teachers.getExperience().getOldPfNo() != null) {
                optTeachers.setOldPFNo(teachers.getExperience().getOldPfNo());
            } else {
                optTeachers.setOldPFNo("");
            }
            //certificateFurnished
            if (teachers.getExperience().isCertificateFurnished()) {
                optTeachers.setCertificateFurnished("Yes");
            } else {
                optTeachers.setCertificateFurnished("No");
            }
            /* Add all details in final List */
            optTeachers.setSlNo(++count);
            optimisedLists.add(optTeachers);
        }
    }

    /**
     * Registers every staff column as a list field so the staff row repeats once per entry; the
     * metadata goes on the report field, so the template must already be loaded.
     */
    public void fetchTeacherMetaData() {
        FieldsMetadata metadata = new FieldsMetadata();
        metadata.addFieldAsList("staff.slNo");
        metadata.addFieldAsList("staff.employeeId");
        metadata.addFieldAsList("staff.firstName");
        metadata.addFieldAsList("staff.lastName");
        metadata.addFieldAsList("staff.jobType");
        metadata.addFieldAsList("staff.transportSlab");
        metadata.addFieldAsList("staff.qualification");
        metadata.addFieldAsList("staff.designation");
        metadata.addFieldAsList("staff.accountNo");
        metadata.addFieldAsList("staff.serviceType");
        metadata.addFieldAsList("staff.fatherName");
        metadata.addFieldAsList("staff.motherName");
        metadata.addFieldAsList("staff.spouseName");
        metadata.addFieldAsList("staff.gender");
        metadata.addFieldAsList("staff.dob");
        metadata.addFieldAsList("staff.bloodGroup");
        metadata.addFieldAsList("staff.address");
        metadata.addFieldAsList("staff.zip");
        metadata.addFieldAsList("staff.state");
        metadata.addFieldAsList("staff.emailId");
        metadata.addFieldAsList("staff.mobileNo");
        metadata.addFieldAsList("staff.leftJob");
        metadata.addFieldAsList("staff.pfNo");
        metadata.addFieldAsList("staff.salary");
        metadata.addFieldAsList("staff.previousSalary");
        metadata.addFieldAsList("staff.telephoneNo");
        metadata.addFieldAsList("staff.city");
        metadata.addFieldAsList("staff.studyCompletionYear");
        metadata.addFieldAsList("staff.experienceDetails");
        metadata.addFieldAsList("staff.lastSalary");
        metadata.addFieldAsList("staff.jobLeavingDate");
        metadata.addFieldAsList("staff.reasonForLeaving");
        metadata.addFieldAsList("staff.service");
        metadata.addFieldAsList("staff.joiningDate");
        metadata.addFieldAsList("staff.confirmationDate");
        metadata.addFieldAsList("staff.oldPfNo");
        metadata.addFieldAsList("staff.certificateFurnished");
        if (profileService.getSchool().getLogo() != null) {
            metadata.addFieldAsImage("logo");
        }
        // This replaces any metadata set earlier on the report field.
        report.setFieldsMetadata(metadata);
    }

    /**
     * Builds a fee receipt for a regular or temporary student from the page's fee group,
     * transaction date, amounts and fee amount list.
     */
    private IContext studentPaymentReceiptMap(IXDocReport report) throws XDocReportException {
        // A regular student takes precedence when both are set; with neither, the payment list
        // stays empty and no feePaymentId is put.
        List<FeePayment> feePaymentList = new ArrayList<FeePayment>();

        IContext context = report.createContext();
        List<FeeAmount> feeAmountListTemp = new ArrayList<FeeAmount>();
        BigDecimal totAmt = BigDecimal.ZERO;
        BigDecimal amnt = BigDecimal.ZERO;
        Integer count = 0;
        //for Regular Student
        if (student != null) {
            enableStudent = true;
            feePaymentList = feePaymentJpa.findFeePaymentIdByStudentByFeeGroup(student, feeGrp, transDate, profile);
        } //for TempStudent
        else if (tempStudent != null) {
            enableStudent = false;
            feePaymentList = feePaymentJpa.findFeePaymentIdByTempStudentByFeeGroup(tempStudent, feeGrp, transDate, profile);
        }
        //send amount in english words
        df = new RuleBasedNumberFormat(ULocale.ENGLISH, RuleBasedNumberFormat.SPELLOUT);
        // amountPaid is spelled out in English and upper-cased, for example 1500 as ONE THOUSAND
        // FIVE HUNDRED.
        words = df.format(amountPaid);
        words = words.toUpperCase();
        Date currDate = new Date();
        String time = SchoolCalendarUtils.currentTime();
        //Add Logo
        if (profileService.getSchool().getLogo() != null) {
            byte[] byteArrayImage = profileService.getSchool().getLogo();
            ByteArrayImageProvider provider = null;
            FieldsMetadata metadata = report.createFieldsMetadata();
            metadata.addFieldAsImage("logo");
            report.setFieldsMetadata(metadata);
            if (byteArrayImage != null) {
                provider = new ByteArrayImageProvider(byteArrayImage);
            }
            context.put("logo", provider);
        }

        context.put("student", student);
        context.put("tempStudent", tempStudent);
        context.put("school", profileService.getSchool());
        context.put("profile", profile);
        context.put("transDate", dateFormat.format(transDate));
        context.put("feeGrp", feeGrp);
        context.put("amountPaid", amountPaid);
        context.put("totalAmount", totalAmount);
        // feeAmountListTemp is put while still empty; the loop below fills the same list object.
        context.put("feeAmountListTemp", feeAmountListTemp);
        if (!feePaymentList.isEmpty()) {
            context.put("feePaymentId", feePaymentList.get(0).getId());
        }
        context.put("monthCount", monthCount);
        context.put("termCount", termCount);
        context.put("paymentType", paymentType);
        context.put("words", words);
        context.put("currDate", dateFormat.format(currDate));
        context.put("time", time);
        context.put("enableStudent", enableStudent);
        context.put("paidMonthTermNameList", paidMonthTermNameList);
        // Each line is renumbered from 1 and its amount and total are written back onto the
        // FeeAmount objects themselves. Worked example for a monthly group: amount 500, quantity 2
        // and monthCount 3 give amount 1000 and total 3000; for a custom or annual group, amount
        // 500 and quantity 2 keep amount 500 with total 1000.
        for (FeeAmount feeAmt : feeAmountList) {
            feeAmt.setId(Long.valueOf(++count));
            // For monthly and term groups monthCount or termCount must already hold a value from
            // countMonth or countTerm, since it is unboxed here.
            if (feeGrp.isMonthlyFee()) {
                //amount currTotalAmt
                amnt = feeAmt.getAmount().multiply(feeAmt.getQuantity());
                totAmt = (feeAmt.getAmount().multiply(feeAmt.getQuantity())).multiply(BigDecimal.valueOf(monthCount));
            } else if (feeGrp.isTermFee()) {
                //amount currTotalAmt
                amnt = feeAmt.getAmount().multiply(feeAmt.getQuantity());
                totAmt = (feeAmt.getAmount().multiply(feeAmt.getQuantity())).multiply(BigDecimal.valueOf(termCount));
            } else if (feeGrp.isCustomFee()) {
                amnt = feeAmt.getAmount();
                totAmt = feeAmt.getAmount().multiply(feeAmt.getQuantity());
            } else if (feeGrp.isAnualFee()) {
                amnt = feeAmt.getAmount();
                totAmt = feeAmt.getAmount().multiply(feeAmt.getQuantity());
            }
            // A group of none of the four kinds reuses the previous line's values, or zero for the
            // first line.
            feeAmt.setAmount(amnt);
            feeAmt.setTotalAmt(totAmt);
            feeAmountListTemp.add(feeAmt);
        }
        count = 0;
        FieldsMetadata metadata = new FieldsMetadata();
        metadata.addFieldAsList("feeAmountListTemp.id");
        metadata.addFieldAsList("feeAmountListTemp.fee.name");
        metadata.addFieldAsList("feeAmountListTemp.amount");
        metadata.addFieldAsList("feeAmountListTemp.totalAmt");
        metadata.addFieldAsList("feeAmountListTemp.quantity");
        report.setFieldsMetadata(metadata);

        return context;
    }

    /**
     * Lists the fee collections in cashBookAmounts for the template, with the range fromDate to
     * toDate printed in the header.
     */
    private IContext feeCollectionReport(IXDocReport report) throws XDocReportException {
        List<CashBookAmount> cashAmountListTemp = new ArrayList<CashBookAmount>();
        Integer count = 0;
        // enable is true when no single fee is selected.
        if (fee == null) {
            enable = true;
        } else {
            enable = false;
        }
        IContext context = report.createContext();
        //Add Logo
        if (profileService.getSchool().getLogo() != null) {
            byte[] byteArrayImage = profileService.getSchool().getLogo();
            ByteArrayImageProvider provider = null;
            FieldsMetadata metadata = report.createFieldsMetadata();
            metadata.addFieldAsImage("logo");
            report.setFieldsMetadata(metadata);
            if (byteArrayImage != null) {
                provider = new ByteArrayImageProvider(byteArrayImage);
            }
            context.put("logo", provider);
        }
        context.put("school", profileService.getSchool());
        context.put("profile", profile);
        context.put("cashAmountListTemp", cashAmountListTemp);
        context.put("amtPd", amountPaid);
        context.put("totAmt", totalAmount);
        context.put("cashBookAmounts", cashBookAmounts);
        context.put("enable", enable);
        // Both dates are formatted without checks, so the page must supply them.
        context.put("toDate", dateFormat.format(toDate));
        context.put("fromDate", dateFormat.format(fromDate));

        // Rows are numbered from 1 and their display fields are filled on the objects themselves.
        for (CashBookAmount cash : cashBookAmounts) {
            cash.setId(++count);
            // When the bundle's receiptId value is true, in any case, the receipt number comes
            // from the payment's receiptId, otherwise from its id.
            if ("true".equalsIgnoreCase(rBundles.getString("receiptId"))) {
                cash.getFeePayment().setReceiptNo(cash.getFeePayment().getReceiptId().toString());
            } else {
                cash.getFeePayment().setReceiptNo(cash.getFeePayment().getId().toString());
            }
            cash.setDate(dateFormat.format(cash.getFeePayment().getTransDate()));
            // The row is added before its name, grade and section are set; it is the same object,
            // so the later setters still show. A regular student takes precedence over a
            // pre-admitted student, and that over a temporary student, whose section is a single
            // space.
            cashAmountListTemp.add(cash);
            //for Regular Student
            if (cash.getFeePayment().getStudent() != null) {
                cash.setName(cash.getFeePayment().getStudent().getFirstName());
                cash.setGrade(cash.getFeePayment().getStudent().getGrade().getName());
                cash.setSection(cash.getFeePayment().getStudent().getSection().getName());
            } //for Preadmitted Student
            else if (cash.getFeePayment().getPreStudent() != null) {
                cash.setName(cash.getFeePayment().getPreStudent().getFirstName());
                cash.setGrade(cash.getFeePayment().getPreStudent().getPreAdmission().getJoiningGrade().getName());
                cash.setSection(cash.getFeePayment().getPreStudent().getPreAdmission().getJoiningSection().getName());
            } //for temp Student
            else if (cash.getFeePayment().getTempStudent() != null) {
                cash.setName(cash.getFeePayment().getTempStudent().getFirstName());
                cash.setGrade(cash.getFeePayment().getTempStudent().getGrade().getName());
                cash.setSection(" ");
            }
        }
        FieldsMetadata metadata = new FieldsMetadata();
        metadata.addFieldAsList("cashAmountListTemp.id");
        metadata.addFieldAsList("cashAmountListTemp.feePayment.feeGroup.name");
        metadata.addFieldAsList("cashAmountListTemp.feePayment.receiptNo");
        metadata.addFieldAsList("cashAmountListTemp.feePayment.student.firstName");
        metadata.addFieldAsList("cashAmountListTemp.feePayment.student.grade.name");
        metadata.addFieldAsList("cashAmountListTemp.feePayment.student.section.name");
        metadata.addFieldAsList("cashAmountListTemp.feePayment.id");
        metadata.addFieldAsList("cashAmountListTemp.feePayment.transDate");
        metadata.addFieldAsList("cashAmountListTemp.feePayment.amountPaid");
        metadata.addFieldAsList("cashAmountListTemp.feePayment.paymentDetail");
        metadata.addFieldAsList("cashAmountListTemp.feeAmount.amount");
        metadata.addFieldAsList("cashAmountListTemp.date");
        metadata.addFieldAsList("cashAmountListTemp.name");
        metadata.addFieldAsList("cashAmountListTemp.grade");
        metadata.addFieldAsList("cashAmountListTemp.section");
        report.setFieldsMetadata(metadata);
        return context;
    }

	/**
	 * Builds a receipt for the single payment in feePayment, listing its fee lines and the months
	 * or terms already paid in the same fee group.
	 */
	private IContext feePaymentQuickReceipt(IXDocReport report) throws XDocReportException {

		// Same profile rule as fetchProfile: the school's own profile replaces a missing profile
		// or one equal to the current profile.
		profile = profileService.getProfile();
		if (profile == null || profile.equals(profileService.getCurrentProfile())){
			profile = profileService.getSchool().getProfile();
		}

		if(student != null){
			enableStudent = true;
		}else if(tempStudent != null){
			enableStudent = false;
		}

		List<FeeAmount> feePaymentListTemp = new ArrayList<FeeAmount>();
		BigDecimal totAmt = BigDecimal.ZERO;
		BigDecimal amnt = BigDecimal.ZERO;
		Integer count =0;


		IContext context = report.createContext();


		// updateMonthTermList must run before the lines are totalled, since monthlist,
		// termMonthCount and paidMonthTermNameList come from it.
		updateMonthTermList();


		df = new RuleBasedNumberFormat(ULocale.ENGLISH, RuleBasedNumberFormat.SPELLOUT);
		// The payment's own amount is spelled out in upper-case English words.
		words = df.format(feePayment.getAmountPaid()).toUpperCase();
		Date currDate = new Date();
		String time = SchoolCalendarUtils.currentTime();
		if (profileService.getSchool().getLogo() != null) {
			byte[] byteArrayImage = profileService.getSchool().getLogo();
			ByteArrayImageProvider provider = null;
			FieldsMetadata metadata = report.createFieldsMetadata();
			metadata.addFieldAsImage("logo");
			report.setFieldsMetadata(metadata);
			if(byteArrayImage != null){
				provider = new ByteArrayImageProvider(byteArrayImage);
			}
			context.put("logo", provider);
		}

		context.put("student", student);
		context.put("tempStudent", tempStudent);
		context.put("words", words);
		context.put("school", profileService.getSchool());
		context.put("profile", profile);
		context.put("currDate", dateFormat.format(currDate));
		context.put("time", time);
		context.put("transDate", dateFormat.format(feePayment.getTransDate()));
		context.put("feePayment", feePayment);
		context.put("feePaymentListTemp", feePaymentListTemp);
		context.put("paidMonthTermNameList", paidMonthTermNameList);
		context.put("termMonthCount", termMonthCount);
		context.put("enableStudent", enableStudent);





		// size is only written to the debug log.
		int size = feePayment.getFeeAmount().size();
		log.debug(size+"");

		// Lines are renumbered from 1 and amounts are written back onto the payment's FeeAmount
		// objects.
		for (FeeAmount feeAmt : feePayment.getFeeAmount()) {

			feeAmt.setId(Long.valueOf(count = count+1));

			// Monthly and term lines both multiply by the number of payments updateMonthTermList
			// found. Worked example: three earlier payments and a line of 400 with quantity 1 give
			// amount 400 and total 1200.
			if(feePayment.getFeeGroup().isMonthlyFee()){
				amnt = feeAmt.getAmount().multiply(feeAmt.getQuantity());
				totAmt = (feeAmt.getAmount().multiply(feeAmt.getQuantity())).multiply(BigDecimal.valueOf(monthlist.size()));
			}else if(feePayment.getFeeGroup().isTermFee()){
				amnt = feeAmt.getAmount().multiply(feeAmt.getQuantity());
				totAmt = (feeAmt.getAmount().multiply(feeAmt.getQuantity())).multiply(BigDecimal.valueOf(monthlist.size()));
			}else if(feePayment.getFeeGroup().isCustomFee()){
				amnt = feeAmt.getAmount();
				totAmt = (feeAmt.getAmount().multiply(feeAmt.getQuantity()));
			}else if(feePayment.getFeeGroup().isAnualFee()){
				amnt = feeAmt.getAmount();
				totAmt = feeAmt.getAmount().multiply(feeAmt.getQuantity());
			}

			feeAmt.setAmount(amnt);
			feeAmt.setTotalAmt(totAmt);

			feePaymentListTemp.add(feeAmt);
		}
		log.debug(count+""+feePaymentListTemp.size());

		FieldsMetadata metadata = new FieldsMetadata();

		metadata.addFieldAsList("feePaymentListTemp.id");
		metadata.addFieldAsList("feePaymentListTemp.fee.name");
		metadata.addFieldAsList("feePaymentListTemp.amount");
		metadata.addFieldAsList("feePaymentListTemp.totalAmt");
		metadata.addFieldAsList("feePaymentListTemp.quantity");


		report.setFieldsMetadata(metadata);

		return context;
	}

	/**
	 * Loads the payments of feePayment's student or temporary student for its fee group and
	 * transaction date, then collects their fee months (monthly groups) or fee terms (term groups)
	 * into monthlist and turns them into names. For other group types monthlist stays empty and
	 * the name list is left as it was.
	 */
	public void updateMonthTermList(){

		List<FeePayment> studentPayment = new ArrayList<FeePayment>();
		monthlist = new ArrayList<Integer>();

		// The student field only chooses which query runs; the person searched is the one recorded
		// on feePayment.
		if(student != null){
			enableStudent = true;
			studentPayment = feePaymentJpa.findFeePaymentByStudentByFeeGrp(feePayment.getStudent(), feePayment.getFeeGroup(), feePayment.getTransDate(), profile);
		}else if(tempStudent != null){
			enableStudent = false;
			studentPayment = feePaymentJpa.findFeePaymentByTempStudentByFeeGrp(feePayment.getTempStudent(), feePayment.getFeeGroup(), feePayment.getTransDate(), profile);
		}


		// termMonthCount is the number of payments found, whatever the group type.
		termMonthCount = studentPayment.size();

		// Month numbers become names through getMonthsMap, and term numbers below through
		// getTermsMap.
		if(feePayment.getFeeGroup().isMonthlyFee()){
			for(FeePayment feePay:studentPayment){

				monthlist.add(feePay.getFeeMonth());

			}


			paidMonthTermNameList = new ArrayList<String>();
			Map<Integer, String> months = listUtils.getMonthsMap();
			for (Integer mnth: monthlist) {


				paidMonthTermNameList.add(months.get(mnth));


			}
		}else if(feePayment.getFeeGroup().isTermFee()){
			// Term numbers are kept in the same monthlist, so its size serves as the multiplier
			// for both group types.
			for(FeePayment feePay:studentPayment){

				monthlist.add(feePay.getFeeTerm());

			}


			paidMonthTermNameList = new ArrayList<String>();
			Map<Integer, String> months = listUtils.getTermsMap();
			for (Integer mnth: monthlist) {


				paidMonthTermNameList.add(months.get(mnth));


			}
		}



	}

	/**
	 * Builds an expense or income voucher for expensePayment with the amount in upper-case words,
	 * the transaction date and the payment itself.
	 */
	private IContext expensePaymentVoucher(IXDocReport report) throws XDocReportException {
		IContext context = report.createContext();
		df = new RuleBasedNumberFormat(ULocale.ENGLISH, RuleBasedNumberFormat.SPELLOUT);
		words = df.format(expensePayment.getAmount()).toUpperCase();
		byte[] imageByteArray = null;
		if(profileService.getSchool().getLogo() != null){
			imageByteArray = profileService.getSchool().getLogo();
		}
		context.put("logo", new ByteArrayImageProvider(imageByteArray));
		// income is true when the expense's group is marked as income, and the flag is passed to
		// the template.
		if(expensePayment.getExpense().getExpenseGroup().isIncome()){
			income = true;
		}else{
			income = false;
		}
		context.put("school", profileService.getSchool());
		context.put("profile", profile);
		context.put("words", words);
		context.put("transDate", dateFormat.format(expensePayment.getTransDate()));
		context.put("expensePayment", expensePayment);
		context.put("income", income);

		FieldsMetadata metadata = new FieldsMetadata();
		if(profileService.getSchool().getLogo() != null){
			metadata.addFieldAsImage("logo");
		}
		report.setFieldsMetadata(metadata);
		return context;

	}

	/**
	 * Puts the school object, address parts, name, profile name, the grade and section labels from
	 * settings, academic year, the diseNo setting and the logo provider into a context.
	 */
	public void fetchSchooDetails(IContext context){
		context.put("school", profileService.getSchool());
		context.put("schoolAddress", profileService.getSchool().getAddress().getStreetAddress1());
		context.put("schoolCity", profileService.getSchool().getAddress().getCity());
		context.put("schoolZip", profileService.getSchool().getAddress().getZip());
		context.put("schoolName", profileService.getSchool().getName());
		// profile must already be set, since its name is read here; callers usually run
		// fetchProfile first.
		context.put("profile", profile.getName());
		context.put("class", profileService.getSettings().getGradeName());
		context.put("sectionName", profileService.getSettings().getSectionName());
		context.put("gradeN", profileService.getSettings().getGradeName());
		context.put("academicYear", profileService.getSchool().getProfile().getAcademicYear());
		context.put("diseNo", profileService.getSettings().getDiseNo());

		// The logo key is put only when the school has a logo.
		byte[] imageByteArray = null;
		if(profileService.getSchool().getLogo() != null){
			imageByteArray = profileService.getSchool().getLogo();
			context.put("logo", new ByteArrayImageProvider(imageByteArray));
		}
	}

	/**
	 * Uses the profile chosen in profileService, but falls back to the school's own profile when
	 * none is chosen or the chosen one equals the current profile; the result goes into the
	 * profile field that most builders and queries read.
	 */
	public void fetchProfile(){
		profile =  profileService.getProfile();
		if (profile == null || profile.equals(profileService.getCurrentProfile())){
			profile = profileService.getSchool().getProfile();
		}

	}

	/**
	 * Sets only the fields listed here: staff selection, discontinued flag, month, report card
	 * rows, test and term, attendance date, and the test and term flags back to true.
	 */
	@Override
	public void reset() {
		jobType = null;
		teachers = null;
		discontinued = false;
		teachersList = new ArrayList<Teachers>();
		optimisedLists =  new ArrayList<TeacherReportVariables>();
		month = null;
		classWiseReportCardList = new ArrayList<StudentReportVariables>();
		enableTest = true;
		enableTerm = true;
		test = null;
		term = null;
		attendanceDate = null;
	}

	/**
	 * Turns off enableTerm for the page.
	 */
	public void updateDisableterm() {

		enableTerm = false;

	}

	public void updateDisabletest() {

		enableTest = false;

	}

	/**
	 * Builds one row per student with present and counted days for each month of the profile's
	 * date range. Needs profile, grade and section to be set, since their names are read at the
	 * end; without grade or section the context stays empty, for the errorReport.
	 */
	private IContext monthlyAttendanceReport(IXDocReport report) throws XDocReportException {
		if (grade == null || section == null) {
			return report.createContext();
		}



		// profile is read directly, so it must already be set.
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
		// Starts from the current time with the date fields replaced and the time of day moved
		// to the start of the day.
		Calendar fromProfile = Calendar.getInstance();
		fromProfile.set(Calendar.DAY_OF_MONTH, fromDay);
		fromProfile.set(Calendar.MONTH, fromMonth);
		fromProfile.set(Calendar.YEAR, fromYear);
		setTimeToBeginningOfDay(fromProfile);
		int count = 0;
		int totalDays = 0;
		List<StudentReportVariables> tempList = new ArrayList<StudentReportVariables>();
		List<StudentReportVariables> attendanList = new ArrayList<StudentReportVariables>();
		List<StudentDailyAttendance> tempattendanceList = new ArrayList<StudentDailyAttendance>();
		IContext context = report.createContext();
		fetchSchooDetails(context);
		studentList =  new ArrayList<Student>();
		// Without a selected student every student of the class is listed; with one, only that
		// student is reloaded and listed.
		if(grade != null && section != null && this.student == null){
			studentList = studentJpa.findStudentByGradeSection(grade, section,
					profileService.getSchool().getProfile());
		} else {
			Student stud = studentJpa.findStudent(this.student.getId(), profileService.getSchool().getProfile());
			studentList.add(stud);
		}

		tempList = new ArrayList<StudentReportVariables>();

		for(Student student :studentList){
			StudentReportVariables srv = new StudentReportVariables();
			srv.setFirstName(student.getFirstName());
			srv.setLastName(student.getLastName());
			// toProfile keeps the current time of day, so a month whose first day at midnight
			// falls before it is still walked, the end month included.
			Calendar toProfile = Calendar.getInstance();
			toProfile.set(Calendar.DAY_OF_MONTH, toDay);
			toProfile.set(Calendar.MONTH, toMonth);
			toProfile.set(Calendar.YEAR, toYear);
			// newCal starts as the shared fromProfile; findNextMonthCalendar returns a new
			// Calendar, so fromProfile is never moved and each student starts from the same month.
			Calendar newCal = fromProfile;
			int totDays = 0;

			double totPresent = 0.0;
			// At most twelve months are walked, stopping early once newCal is no longer before
			// toProfile.
			for (int i = 1; i <= 12; i++) {
				if (newCal.before(toProfile)) {
					// startDate is the profile start day in the first month and the first of the
					// month afterwards; endDate is the month's last day.
					Calendar newCalTo = getMaxDaysInMonth(newCal.get(Calendar.MONTH), newCal.get(Calendar.YEAR));
					Date endDate = newCalTo.getTime();
					Date startDate = newCal.getTime();
					// endDate was taken before this call changes newCalTo.
					setTimeToEndofDay(newCalTo);
					tempattendanceList = new ArrayList<StudentDailyAttendance>();
					tempattendanceList = attendanceDailyJpa.findMonthWiseAttendance(student, startDate, endDate);
					List<Holidays> holidayList= holidayJpa.findHolidaysInTheNextWeek(startDate, endDate,profileService.getSchool().getProfile());
					// attendance entries falling on a holiday are not counted
					for (Iterator<StudentDailyAttendance> sdaIt = tempattendanceList.iterator(); sdaIt.hasNext();) {
						// A record is removed when its attendance date equals a holiday date
						// exactly.
						StudentDailyAttendance sda1 = sdaIt.next();
						for (Holidays holidays : holidayList) {
							if(sda1.getAttendanceDate().equals(holidays.getHolidayDate())){
								sdaIt.remove();
							}
						}
					}

					if (tempattendanceList != null && tempattendanceList.size() > 0) {

						for (StudentDailyAttendance sda : tempattendanceList) {

							Calendar attendanceDateCal = Calendar.getInstance();
							attendanceDateCal.setTime(sda.getAttendanceDate());
							// Sundays are skipped and count nowhere. On other days except
							// Saturday, one session flag set adds half a day and both set add
							// nothing; with no flag, or on a Saturday, a present record adds a
							// full day. Worked example: a weekday with only the morning flag adds
							// 0.5, and a Saturday marked present adds 1.
							if (attendanceDateCal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY){
								if((sda.isAfternoon()==true || sda.isMorning()==true)&&attendanceDateCal.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY){
									if((sda.isAfternoon()==true && sda.isMorning()==true)){
										presentDays = presentDays+0;

									}else{
										presentDays = presentDays+0.5;
										totPresent+=0.5;
									}


								} else {
									if (sda.isPresent() == true) {
										presentDays = presentDays+1;
										totPresent+=1.0;
									}
								}
								// Every non-Sunday record counts as a day held, whether or not the
								// student was present.
								totalDays++;
								totDays++;

							}
						}
						// The month's totals go into the cell for its calendar month and both
						// counters are zeroed; a month with no records leaves its cells unset and
						// the counters untouched.
						if((newCal.get(Calendar.MONTH)+1)==6){
							srv.setJun(presentDays);
							srv.settJun(totalDays);
							presentDays = 0.0;
							totalDays = 0;

						}
						if((newCal.get(Calendar.MONTH)+1)==7){
							srv.setJul(presentDays);
							srv.settJul(totalDays);
							presentDays = 0.0;
							totalDays = 0;
						}
						if((newCal.get(Calendar.MONTH)+1)==8){
							srv.setAug(presentDays);
							srv.settAug(totalDays);
							presentDays = 0.0;
							totalDays = 0;
						}
						if((newCal.get(Calendar.MONTH)+1)==9){
							srv.setSep(presentDays);
							srv.settSep(totalDays);
							presentDays = 0.0;
							totalDays = 0;
						}
						if((newCal.get(Calendar.MONTH)+1)==10){
							srv.setOct(presentDays);
							srv.settOct(totalDays);
							presentDays = 0.0;
							totalDays = 0;
						}
						if((newCal.get(Calendar.MONTH)+1)==11){
							srv.setNov(presentDays);
							srv.settNov(totalDays);
							presentDays = 0.0;
							totalDays = 0;
						}
						if((newCal.get(Calendar.MONTH)+1)==12){
							srv.setDec(presentDays);
							srv.settDec(totalDays);
							presentDays = 0.0;
							totalDays = 0;
						}
						if((newCal.get(Calendar.MONTH)+1)==1){
							srv.setJan(presentDays);
							srv.settJan(totalDays);
							presentDays = 0.0;
							totalDays = 0;
						}
						if((newCal.get(Calendar.MONTH)+1)==2){
							srv.setFeb(presentDays);
							srv.settFeb(totalDays);
							presentDays = 0.0;
							totalDays = 0;
						}
						if((newCal.get(Calendar.MONTH)+1)==3){
							srv.setMar(presentDays);
							srv.settMar(totalDays);
							presentDays = 0.0;
							totalDays = 0;
						}
						if((newCal.get(Calendar.MONTH)+1)==4){
							srv.setApr(presentDays);
							srv.settApr(totalDays);
							presentDays = 0.0;
							totalDays = 0;
						}
						if((newCal.get(Calendar.MONTH)+1)==5){
							srv.setMay(presentDays);
							srv.settMay(totalDays);
							presentDays = 0.0;
							totalDays = 0;
						}
					}
					// totDays and totPresent run over the whole range for this student and are
					// written after every month, so the last write holds the range total.
					srv.setTotD(totDays);
					srv.setTotP(totPresent);
					newCal = findNextMonthCalendar(newCal);

				}
			}
			tempList.add(srv);
		}
		// Rows are numbered from 1 in student order.
		for(StudentReportVariables att: tempList){
			count++;

			att.setId(count);
			attendanList.add(att);
		}

		// grade and section are read here, which the early return above guarantees are set.
		context.put("gradeName", grade.getName());
		context.put("sectionName", section.getName());
		context.put("att", attendanList);


		FieldsMetadata metadata = new FieldsMetadata();
		metadata.addFieldAsList("att.id");
		metadata.addFieldAsList("att.firstName");
		metadata.addFieldAsList("att.lastName");
		metadata.addFieldAsList("att.jun");
		metadata.addFieldAsList("att.jul");
		metadata.addFieldAsList("att.aug");
		metadata.addFieldAsList("att.sep");
		metadata.addFieldAsList("att.oct");
		metadata.addFieldAsList("att.nov");
		metadata.addFieldAsList("att.dec");
		metadata.addFieldAsList("att.jan");
		metadata.addFieldAsList("att.feb");
		metadata.addFieldAsList("att.mar");
		metadata.addFieldAsList("att.apr");
		metadata.addFieldAsList("att.may");
		metadata.addFieldAsList("att.tJun");
		metadata.addFieldAsList("att.tJul");
		metadata.addFieldAsList("att.tAug");
		metadata.addFieldAsList("att.tSep");
		metadata.addFieldAsList("att.tOct");
		metadata.addFieldAsList("att.tNov");
		metadata.addFieldAsList("att.tDec");
		metadata.addFieldAsList("att.tJan");
		metadata.addFieldAsList("att.tFeb");
		metadata.addFieldAsList("att.tMar");
		metadata.addFieldAsList("att.tApr");
		metadata.addFieldAsList("att.tMay");
		metadata.addFieldAsList("att.totD");
		metadata.addFieldAsList("att.totP");



		report.setFieldsMetadata(metadata);

		return context;
	}

	/**
	 * Lists each day of the selected month for the selected class, marking whether attendance was
	 * taken and whether the day is a Sunday or a holiday. It walks months from the profile start
	 * as monthlyAttendanceReport does but only fills rows for the month equal to the month field,
	 * which holds 1 to 12.
	 */
	private IContext monthlyAllDaysReport(IXDocReport report) throws XDocReportException
	{
		profileFromdate= profile.getProfileFromDate();
		profileToDate = profile.getProfileToDate();
		Calendar profileFromDateCalendar=Calendar.getInstance();
		profileFromDateCalendar.setTime(profileFromdate);
		Calendar profileToDateCalendar=Calendar.getInstance();
		Integer fromDay = profileFromDateCalendar.get(Calendar.DAY_OF_MONTH);
		Integer fromMonth = profileFromDateCalendar.get(Calendar.MONTH);
		Integer fromYear = profileFromDateCalendar.get(Calendar.YEAR);
		profileToDateCalendar.setTime(profileToDate);
		Integer toDay=profileToDateCalendar.get(Calendar.DAY_OF_MONTH);
		Integer toMonth = profileToDateCalendar.get(Calendar.MONTH);
		Integer toYear = profileToDateCalendar.get(Calendar.YEAR);
		// Only day, month and year are copied from the profile date. The time of day is then
		// moved to the start of the day, and startDate below carries that time.
		Calendar fromProfile = Calendar.getInstance();
		fromProfile.set(Calendar.DAY_OF_MONTH,fromDay);
		fromProfile.set(Calendar.MONTH, fromMonth);
		fromProfile.set(Calendar.YEAR, fromYear);
		setTimeToBeginningOfDay(fromProfile);
		int count=0;
	    List<StudentReportVariables> tempList = new ArrayList<>();
	    List<StudentReportVariables> attendanList = new ArrayList<StudentReportVariables>();
	    List<StudentDailyAttendance> tempattendanceList = new ArrayList<>();
	    IContext context = report.createContext();
	    fetchSchooDetails(context);
	    tempList = new ArrayList<StudentReportVariables>();
	    // toProfile keeps the current time of day, so the end month is still walked.
	    Calendar toProfile = Calendar.getInstance();
	    toProfile.set(Calendar.DAY_OF_MONTH, toDay);
	    toProfile.set(Calendar.MONTH, toMonth);
	    toProfile.set(Calendar.YEAR, toYear);
	    Calendar newCal = fromProfile;
	    // At most twelve months are walked from the profile start.
	    for (int i = 1; i <= 12; i++)
	    {
	    	
		    if (newCal.before(toProfile))
		    {
			    Calendar newCalTo = getMaxDaysInMonth((newCal.get(Calendar.MONTH)), (newCal.get(Calendar.YEAR)));
			    setTimeToEndofDay(newCalTo);
			    Date endDate = newCalTo.getTime();
			    Date startDate = newCal.getTime();
			    tempattendanceList = new ArrayList<StudentDailyAttendance>();
		    	  
				   // month is unboxed here, so it must be set; only the matching month produces
				   // rows.
				   if (((newCal.get(Calendar.MONTH)+1) == month))
				   {
					    // Holidays are keyed by their date, and a day matches only when its Date
					    // equals the holiday date exactly.
					    Map<Date, Holidays> holidayMap = new HashMap<Date, Holidays>();
						List<Holidays> holidayList = holidayJpa.findHolidaysInTheNextWeek(startDate, endDate,profileService.getSchool().getProfile());
						for (Holidays hol : holidayList)
						{
							holidayMap.put(hol.getHolidayDate(), hol);
						}
					    // Days are compared through their formatted day strings, so the time of
					    // day does not matter; the loop stops when startDate reaches endDate's
					    // day, and that last day is handled after the loop.
					    DateFormat st = DateFormat.getDateInstance();
					    String startDateString = st.format(startDate);
					    DateFormat et = DateFormat.getDateInstance();
					    String endDateString = et.format(endDate);
					    Calendar attendanceDateCal = Calendar.getInstance();
					    // One row per day of the selected month, up to the last day
					    while (!startDateString.equals(endDateString))
					    {
					    	tempattendanceList = new ArrayList<StudentDailyAttendance>();
					    	tempattendanceList = attendanceDailyJpa.findDateWiseAttendance(grade, section, startDate);
						    attendanceDateCal.setTime(startDate);
					    	// A day with records is Taken, Sunday - Taken, or the holiday name
					    	// with - Taken; a Sunday that is also a holiday takes the holiday
					    	// branch. holiday is set on the Sunday and holiday rows.
					    	if (tempattendanceList != null && tempattendanceList.size() > 0)
							{
								StudentReportVariables srptv = new StudentReportVariables();
								srptv.setDate(this.dateFormat.format(startDate));
								if (!(attendanceDateCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) && !holidayMap.containsKey(startDate))
								{
									srptv.setTaken("Taken");
								}
								else if (attendanceDateCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && !holidayMap.containsKey(startDate))
								{
									srptv.setTaken("Sunday - Taken");
									srptv.setHoliday(true);
								}
								else
								{
									srptv.setTaken(holidayMap.get(startDate).getName() + " - Taken");
									srptv.setHoliday(true);

								}
								tempList.add(srptv);
							}
							else
							{
								StudentReportVariables srptv = new StudentReportVariables();
								srptv.setDate(this.dateFormat.format(startDate));
								if (!(attendanceDateCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) && !holidayMap.containsKey(startDate))
								{
									srptv.setTaken("Not Taken");
								}
								else if (attendanceDateCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && !holidayMap.containsKey(startDate))
								{
									srptv.setTaken("Sunday");
									srptv.setHoliday(true);
								}
								else
								{
									
									srptv.setTaken(holidayMap.get(startDate).getName() + " - Not Taken");
									srptv.setHoliday(true);
								}
									tempList.add(srptv);
								
							}
							// startDate moves forward one calendar day, keeping its time of day.
							Calendar cal = Calendar.getInstance();
							cal.setTime(startDate);
							cal.add(Calendar.DAY_OF_MONTH, 1);
							startDate = cal.getTime();
							startDateString = st.format(startDate);
					    }
					    // The last day of the month gets a row with the same labels, so a month
					    // walked from its first day yields one row per day, for example 30 rows
					    // for a 30-day month.
					    if (startDateString.equals(endDateString))
						{
							tempattendanceList = new ArrayList<StudentDailyAttendance>();
							tempattendanceList = attendanceDailyJpa.findDateWiseAttendance(grade, section, startDate);
							attendanceDateCal.setTime(startDate);
							if (tempattendanceList != null && tempattendanceList.size() > 0)
							{
								StudentReportVariables srptv = new StudentReportVariables();
								srptv.setDate(this.dateFormat.format(startDate));
								if (!(attendanceDateCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) && !holidayMap.containsKey(startDate))
								{
									srptv.setTaken("Taken");
								}
								else if (attendanceDateCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && !holidayMap.containsKey(startDate))
								{
									srptv.setTaken("Sunday - Taken");
									srptv.setHoliday(true);
								}
								else
								{
									srptv.setTaken(holidayMap.get(startDate).getName() + " - Taken");
									srptv.setHoliday(true);

								}
								tempList.add(srptv);
							}
							else
							{
								StudentReportVariables srptv = new StudentReportVariables();
								srptv.setDate(this.dateFormat.format(startDate));
								if (!(attendanceDateCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) && !holidayMap.containsKey(startDate))
								{
									srptv.setTaken("Not Taken");
								}
								else if (attendanceDateCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && !holidayMap.containsKey(startDate))
								{
									srptv.setTaken("Sunday");
									srptv.setHoliday(true);
								}
								else
								{
									
									srptv.setTaken(holidayMap.get(startDate).getName() + " - Not Taken");
									srptv.setHoliday(true);
								}
									tempList.add(srptv);
								
							}
							Calendar cal = Calendar.getInstance();
							cal.setTime(startDate);
							cal.add(Calendar.DAY_OF_MONTH, 1);
							startDate = cal.getTime();
							startDateString = st.format(startDate);
						}
				   }
				   // Every walked month advances newCal, whether or not it matched.
				   newCal = findNextMonthCalendar(newCal);
		    }
	    }
	    for(StudentReportVariables att: tempList)
	    {
	    	++count;
	    	att.setId(count);
	    	attendanList.add(att);
	    }
	    // The month's display name comes from getMonthsMap by its number.
	    Map<Integer, String> mapMonth = listUtils.getMonthsMap();
	    context.put("month", mapMonth.get(this.month));
	    context.put("gradeName", grade.getName());
	    context.put("sectionName", section.getName());
	    context.put("att", attendanList);
	    FieldsMetadata metadata = new FieldsMetadata();
	    metadata.addFieldAsList("att.date");
	    metadata.addFieldAsList("att.taken");
	    metadata.addFieldAsList("att.holiday");
	    report.setFieldsMetadata(metadata);
	    return context;
	  }

	/**
	 * Shows the header values and stock entries of the selected material.
	 */
	private IContext materialStock(IXDocReport report) throws XDocReportException
	{
		IContext context = report.createContext();
		fetchProfile();
		fetchSchooDetails(context);
		// fetchMaterialStock puts the values, then fetchMetaMaterialStock registers the stock list
		// fields on the report passed in.
		fetchMaterialStock(context,material);
		fetchMetaMaterialStock(report);
		
		return context;
	}

	/**
	 * Shows the header values and quantity rows of the selected material group.
	 */
	private IContext materialGroup(IXDocReport report) throws XDocReportException
	{
		IContext context = report.createContext();
		fetchProfile();
		fetchSchooDetails(context);
		fetchMaterialGroupDetails(context,materialGroup);
		fetchMetaMaterialGroup(report);
		
		return context;
	}

	/**
	 * Looks the group up again by name in the profile and fills header keys, the distinct grade
	 * names joined with a spaced comma, and one row per material quantity with name, quantity,
	 * unit price and final amount, zero when missing. Worked example: grades named A, B and A
	 * again give A , B.
	 */
	public void fetchMaterialGroupDetails(IContext context,MaterialGroup materialGroup)
	{
		Integer count = 0;
		materialGroupDetails = new MaterialGroup();
		stuRptMaterialGroupLists = new ArrayList<StudentReportVariables>();
		context.put("school", profileService.getSchool());
		context.put("profile", profileService.getSchool().getProfile());
		// The group is looked up by the name of the group passed in, with the profile field.
		materialGroupDetails = materialGrpJpa.findByString(materialGroup.getName(),profile);
		if(materialGroup != null)
		{
			if(materialGroup.getName() != null)
			{
				context.put("matGrpName", materialGroup.getName());
			}
			else
			{
				context.put("matGrpName", "");
			}
			if(materialGroup.getAlias() != null)
			{
				context.put("matGrpAlName", materialGroupDetails.getAlias());
			}
			else
			{
				context.put("matGrpAlName", "");
			}
			if(materialGroup.getFinalTotal() != null)
			{
				context.put("finalTotal", materialGroupDetails.getFinalTotal());
			}
			else
			{
				context.put("finalTotal", "");
			}
			if(materialGroup.getName() != null)
			{
				context.put("schoolName", profileService.getSchool().getName());
			}
			else
			{
				context.put("schoolName", profileService.getSchool().getName());
			}
		}
		// The shared gradeStrList is cleared so names from a previous group do not remain.
		gradeStrList.clear();
		if(materialGroupDetails.getGradeList().size() > 0)
		{
			for(Grade gd : materialGroupDetails.getGradeList())
			{
				if(!gradeStrList.contains(gd.getName()))
				{
					gradeStrList.add(gd.getName());
				}
			}
		}
					
		// This local grade string hides the grade field for the rest of the method.
		String grade ="";
		for(String str : gradeStrList)
		{
			if(grade.isEmpty())
			{
				grade = str; 
			}
			else
			{
				grade = grade+" , "+str; 
			}
		}
		context.put("grade", grade);
		// Quantities are loaded with the school's profile from profileService.
		List<MaterialQuantity> materialQuantList = materialQuantityJpa.findMaterialQuantity(materialGroupDetails,profileService.getSchool().getProfile());
	    if(materialQuantList != null && !materialQuantList.isEmpty())
	    {
	    	for(MaterialQuantity mqnt : materialQuantList)
	    	{
	    		StudentReportVariables srv = new StudentReportVariables();
	    		// Rows are numbered from 1 for each group.
	    		srv.setSlNo(++count);

	    		if(mqnt.getMaterial().getName() != null)
				{
	    			srv.setMaterial(mqnt.getMaterial().getName());
				}
				else
				{
					srv.setMaterial("");
				}
	    		if(mqnt.getQuantity() != null)
				{
					srv.setQuantity(mqnt.getQuantity());
				}
				else
				{
					srv.setQuantity(BigDecimal.ZERO);
				}
				if(mqnt.getMaterial().getMaterialPrice() != null)
				{
					srv.setPerPrice(mqnt.getMaterial().getMaterialPrice());
				}
				else
				{
					srv.setPerPrice(BigDecimal.ZERO);
				}
				if(mqnt.getFinalAmount() != null)
				{
					srv.setFinalAmount(mqnt.getFinalAmount());
				}
				else
				{
					srv.setFinalAmount(BigDecimal.ZERO);
				}
				stuRptMaterialGroupLists.add(srv);
	    	}
	    }
		context.put("materialGrp", stuRptMaterialGroupLists);
	}

	/**
	 * Registers the materialGrp list fields and the logo image on the report passed in.
	 */
	public void fetchMetaMaterialGroup(IXDocReport report)
	{
		FieldsMetadata metadata = new FieldsMetadata();
	    metadata.addFieldAsList("materialGrp.slNo");
	    metadata.addFieldAsList("materialGrp.material");
	    metadata.addFieldAsList("materialGrp.quantity");
	    metadata.addFieldAsList("materialGrp.perPrice");
	    metadata.addFieldAsList("materialGrp.finalAmount");
		if (profileService.getSchool().getLogo() != null)
	    {
	      metadata.addFieldAsImage("logo");
	    }
	    report.setFieldsMetadata(metadata);
	}

	/**
	 * Fills header keys for the material and one row per stock entry of its MaterialDetails
	 * record: date, whole-number count, total price and description.
	 */
	public void fetchMaterialStock(IContext context,Material material)
	 {
		materialDetails = new MaterialDetails();
		stuRptMaterialStockLists = new ArrayList<StudentReportVariables>();
		
		 context.put("school", profileService.getSchool());
		 context.put("profile", profileService.getSchool().getProfile());
		 // With a null material no header keys are put, materialDetails stays a new empty record
		 // and the stock list is empty.
		 if(material != null)
		 {
			 if(material.getName() != null)
				{
					context.put("material", material.getName());
				}
				else
				{
					context.put("material", "");
				}
				if(material.getOpeningStock() != null)
				{
					context.put("openingStock", material.getOpeningStock());
				}
				else
				{
					context.put("openingStock", "");
				}
				if(material.getTotalStock() != null)
				{
					context.put("totalStock", material.getTotalStock());
				}
				else
				{
					context.put("totalStock", "");
				}
				if(material.getPendingStock() != null)
				{
					context.put("pendingStock", material.getPendingStock());
				}
				else
				{
					context.put("pendingStock", "");
				}
				// The details record is found by material and the profile field.
				materialDetails = materialDetailsJpa.findMaterialWiseMaterialDetails(material,profile);
			
				if(material.getName() != null)
					{
						context.put("schoolName", profileService.getSchool().getName());
					}
					else
					{
						context.put("schoolName", profileService.getSchool().getName());
					}
		 }
		 
		 // Without a details record or stock entries the list stays empty.
		 if(materialDetails != null && materialDetails.getMaterialStockList() != null && !materialDetails.getMaterialStockList().isEmpty())
		 {
			 for(MaterialStock materialStock : materialDetails.getMaterialStockList())
			 {
				 StudentReportVariables srv = new StudentReportVariables();
				
				 if(materialStock.getDate() != null)
				 {
					srv.setDate(dateFormat.format(materialStock.getDate()));
				 }
				 else
				 {
					srv.setDate("");
				 }
				 if(materialStock.getNoOfStock() != null)
				 {
					// intValue drops any fraction of the stock count.
					srv.setNoOfStock(materialStock.getNoOfStock().intValue());
				 }
				 else
				 {
					srv.setNoOfStock(0);
				 }
				 if(materialStock.getTotalPrice() != null)
				 {
					srv.setTotalPrice(materialStock.getTotalPrice());
				 }
				 else
				 {
					srv.setTotalPrice(BigDecimal.ZERO);
				 }
				 if(materialStock.getDescriptionDetail() != null)
				 {
					srv.setDescriptionDet(materialStock.getDescriptionDetail());
				 }
				 else
				 {
					srv.setDescriptionDet("");
				 }
				 stuRptMaterialStockLists.add(srv);
			 }
		 }
		context.put("materialStock", stuRptMaterialStockLists);
	 }

	 public void fetchMetaMaterialStock(IXDocReport report)
	 {
	    FieldsMetadata metadata = new FieldsMetadata();
	    metadata.addFieldAsList("materialStock.date");
	    metadata.addFieldAsList("materialStock.noOfStock");
	    metadata.addFieldAsList("materialStock.totalPrice");
	    metadata.addFieldAsList("materialStock.descriptionDet");
	    if (profileService.getSchool().getLogo() != null)
	    {
	      metadata.addFieldAsImage("logo");
	    }
	    report.setFieldsMetadata(metadata);
	 }

	 /**
	  * Lists materials of the selected category, or all materials of the profile when materialCat
	  * is null, and passes materialCategoryValue so the template can tell which case applies.
	  */
	 private IContext MaterialReport(IXDocReport report) throws XDocReportException
	 {
		 IContext context = report.createContext();
		 Integer count = 0;
		 	fetchProfile();
		    fetchSchooDetails(context);
		    
		    // The category name is put only when the category has one.
		    if(materialCat != null)
		    {
		    	materialCategoryValue = true;
		    	if(materialCat.getName() != null)
		    	{
		    		context.put("materialCategory", materialCat.getName());
		    	}
		    	materialList = materialJpa.findMaterialByMaterialCategory(materialCat,profile);
		    }
		    else
		    {
		    	materialCategoryValue = false;
		    	materialList = materialJpa.findMaterialEntities(profile);
		    }
		    for(Material mat : materialList)
		    {
		    	// setId overwrites each Material's id with its position, which the template prints
		    	// as the serial number.
		    	mat.setId(++count);
		    	// A material without a grade gets a new Grade with an empty name, so
		    	// material.grade.name always resolves.
		    	if(mat.getGrade() != null)
		    	{
		    		mat.getGrade().setName(mat.getGrade().getName());
		    	}
		    	else
		    	{
		    		mat.setGrade(new Grade());
		    		mat.getGrade().setName("");
		    	}
		    }
		    context.put("materialCategoryValue", materialCategoryValue);
		    context.put("material", materialList);
		    
		    FieldsMetadata metadata = new FieldsMetadata();
		    metadata.addFieldAsList("material.id");
		    metadata.addFieldAsList("material.grade.name");
		    metadata.addFieldAsList("material.name");
		    metadata.addFieldAsList("material.openingStock");
		    metadata.addFieldAsList("material.pendingStock");
		    metadata.addFieldAsList("material.totalStock");
		    metadata.addFieldAsList("material.materialPrice");
		    metadata.addFieldAsList("material.description");
		    if (profileService.getSchool().getLogo() != null)
		    {
		      metadata.addFieldAsImage("logo");
		    }
	    report.setFieldsMetadata(metadata);
	    return context;
	 }

	 /**
	  * Renders one PDF per material group of the profile and merges them into the response.
	  */
	 private IContext materialGroupPdf(IXDocReport report) throws XDocReportException
	 {
		 List<ByteArrayOutputStream> pdfs = new ArrayList<>();
		 IContext context = report.createContext();
			
		 materialGroupList = new ArrayList<MaterialGroup>();
		 // Groups are loaded with the profile field as it stands when the method starts;
		 // fetchProfile runs after the query.
		 materialGroupList = materialGrpJpa.findMaterialGroupEntities(profile);
		 fetchProfile();
		 fetchSchooDetails(context);
		 for(MaterialGroup matGrp : materialGroupList)
			{
				// The context is reused; fetchMaterialGroupDetails replaces each key and the group
				// rows for every group.
				fetchMaterialGroupDetails(context,matGrp);
				fetchMetaMaterialGroup(report);
				ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
				try
				{
					report.process(context, fileOutputStream);
				}
				catch (IOException e)
				{
					
					e.printStackTrace();
				}
				byte[] bytes = fileOutputStream.toByteArray();
				ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
				OdfTextDocument document = null;
				
				try
				{
					document = OdfTextDocument.loadDocument(bis);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				fileOutputStream = new ByteArrayOutputStream();
				PdfOptions options;
				options = PdfOptions.create().fontEncoding("windows-1250");
				try {
					PdfConverter.getInstance().convert(document, fileOutputStream, options);
					pdfs.add(fileOutputStream);
				} catch (ODFConverterException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// The merged PDF goes straight to the servlet output, and the JSF response is marked
			// complete.
			FacesContext faces = FacesContext.getCurrentInstance();
			HttpServletResponse resp =JSFHelper.getResponse();
			ServletOutputStream sos = null;
			try
			{
				sos = resp.getOutputStream();
				resp.setContentType("application/pdf");
				resp.setHeader("Content-Disposition", "inline;filename=studentsIdCard.pdf");
				MergePDF.concatPDFs(pdfs, sos, true);
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			faces.responseComplete(); 
			return context;
	 }

	/**
	 * Renders one PDF per MaterialDetails record and merges them into the response.
	 */
	private IContext materialStockPdf(IXDocReport report) throws XDocReportException {
		List<ByteArrayOutputStream> pdfs = new ArrayList<ByteArrayOutputStream>();
		IContext context = report.createContext();

		materialDetailsDetailsList = new ArrayList<>();
		materialDetailsDetailsList = materialDetailsJpa.findMaterialDetailsGenerationEntities();
		fetchProfile();
		fetchSchooDetails(context);

		// Each record's material is passed to fetchMaterialStock, which reloads its details by
		// material and profile.
		for (MaterialDetails materialRC : materialDetailsDetailsList) {
			fetchMaterialStock(context, materialRC.getMaterial());
			fetchMetaMaterialStock(report);

			ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
			try {
				report.process(context, fileOutputStream);

			} catch (IOException e) {
				e.printStackTrace();
			}
			byte[] bytes = fileOutputStream.toByteArray();
			// generate report by OdfTextDocument
			ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
			OdfTextDocument document = null;
			try {
				document = OdfTextDocument.loadDocument(bis);
			} catch (Exception e) {
				e.printStackTrace();
			}
			fileOutputStream = new ByteArrayOutputStream();
			PdfOptions options = PdfOptions.create().fontEncoding("windows-1250");
			try {
				PdfConverter.getInstance().convert(document, fileOutputStream, options);
				pdfs.add(fileOutputStream);
			} catch (ODFConverterException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		ServletOutputStream sos = null;
		try {
			sos = resp.getOutputStream();
			resp.setContentType("application/pdf");
			resp.setHeader("Content-Disposition", "inline;filename=" + "studentsIdCard.pdf");
			MergePDF.concatPDFs(pdfs, sos, true);
		} catch (IOException e) {
			e.printStackTrace();
		}
		faces.responseComplete();
		return context;
	}

	private static Calendar getCalendarForNow() {
		Calendar calendar = GregorianCalendar.getInstance();
		calendar.setTime(new Date());
		return calendar;
	}

	/**
	 * Moves a calendar to midnight of its day by zeroing hour, minute, second and millisecond, so
	 * dates built from it compare by day.
	 */
	protected static void setTimeToBeginningOfDay(Calendar calendar) {
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
	}

	/**
	 * Zeroes the same four time fields as setTimeToBeginningOfDay, leaving the calendar at
	 * midnight at the start of its day.
	 */
	protected static void setTimeToEndofDay(Calendar calendar) {
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
	}

	/**
	 * Returns a new calendar at midnight on the first day of the month after cal's month. Worked
	 * example: for a December date, day 1 of December plus one month gives the first of January of
	 * the next year.
	 */
	public static Calendar findNextMonthCalendar(Calendar cal) {
		Calendar nCal = Calendar.getInstance();
		nCal.set(Calendar.DATE, 1);
		nCal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
		nCal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
		nCal.add(Calendar.MONTH, +1);

		setTimeToBeginningOfDay(nCal);
		return nCal;
	}

	/**
	 * Returns a calendar on the last day of the given zero-based month, keeping the current time
	 * of day. It sets day 1 of the following month, then day 0, which the lenient calendar rolls
	 * back one day; for month 1, February, that gives the 28th or, in a leap year, the 29th, and
	 * for month 11 it gives the 31st of December.
	 */
	public static Calendar getMaxDaysInMonth(int month, int year) {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.DATE, 1);
		cal.set(Calendar.MONTH, month + 1);
		cal.set(Calendar.YEAR, year);
		// Reading DATE here makes the calendar compute the pending fields before day 0 is set.
		cal.set(Calendar.DATE, cal.get(Calendar.DATE) - 1);
		return cal;
	}

	/**
	 * Renders one of five student certificates with the report field as already loaded, without
	 * calling writeToFile, and sends it as application/msword with a docx extension.
	 */
	public void generateWordRpt() throws IOException, XDocReportException {
		ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
		IContext context = null;
		if (reportName.equals("studentBonafideCertificate")) {
			context = studentBonafideCertificate(report);
		} else if (reportName.equals("studentVacationCertificate")) {
			context = studentVacationCertificate(report);
		} else if (reportName.equals("examinationNoticeCertificate")) {
			context = examinationNoticeCertificate(report);
		} else if (reportName.equals("studyComConductCertificate")) {
			context = studyComConductCertificate(report);
		} else if (reportName.equals("leaveApplicationLetter")) {
			context = leaveApplicationLetter(report);
		}
		// A reportName with no branch leaves context null for processing.
		report.process(context, fileOutputStream);
		respHelp.writeToResponse("application/msword", fileOutputStream, "docx");
	}

	/**
	 * For the selected student, picks the TC template by the grade's division: NURSERY or PRIMARY
	 * gives primaryTcReport, MIDDLE gives middleTcReport, HIGHER gives higherTcReport, and any
	 * other or missing division gives studentTcCertificate. With no student reportName is returned
	 * unchanged.
	 */
	public String updateReportName() {
		Division div = null;
		if (student != null) {
			if (student.getGrade().getDivision() != null && (student.getGrade().getDivision().equals(Division.NURSERY)
					|| student.getGrade().getDivision().equals(Division.PRIMARY))) {
				reportName = "primaryTcReport";
			} else if (student.getGrade().getDivision() != null
					&& student.getGrade().getDivision().equals(Division.MIDDLE)) {
				reportName = "middleTcReport";
			} else if (student.getGrade().getDivision() != null
					&& student.getGrade().getDivision().equals(Division.HIGHER)) {
				reportName = "higherTcReport";
			} else {
				reportName = "studentTcCertificate";
			}
		}
		return reportName;
	}

	/**
	 * Main ODT download: turns tcCertificate into a division-specific TC name, then for the chosen
	 * report switches to errorReport when its needed selection is missing, loads the template with
	 * writeToFile and builds the context. That order matters, since builders create the context
	 * from and set metadata on the report writeToFile just loaded. The document is sent as ODT
	 * named after the final reportName.
	 */
	public void generateODTRpt() throws IOException, DocumentException, XDocReportException {
		if (reportName.equals("tcCertificate")) {
			updateReportName();
		}
		ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
		IContext context = null;
		// A missing student switches to the errorReport template; the builder still runs, and
		// fetchStudentDetails, seeing no student, puts only school keys.
		if (reportName.equals("studentBonafideCertificate")) {
			if(student==null) {
				reportName="errorReport";
			}
			writeToFile(reportName);
			context = studentBonafideCertificate(this.report);
		} else if (reportName.equals("studentVacationCertificate")) {
			if(student==null) {
				reportName="errorReport";
			}
			writeToFile(reportName);
			context = studentVacationCertificate(this.report);
		} else if (reportName.equals("examinationNoticeCertificate")) {
			if(student==null) {
				reportName="errorReport";
			}
			writeToFile(reportName);
			context = examinationNoticeCertificate(this.report);
		} else if (reportName.equals("studyComConductCertificate")) {
			if(student==null) {
				reportName="errorReport";
			}
			writeToFile(reportName);
			context = studyComConductCertificate(this.report);
		} else if (reportName.equals("leaveApplicationLetter")) {
			if(student==null) {
				reportName="errorReport";
			}
			writeToFile(reportName);
			context = leaveApplicationLetter(this.report);
		} else if (reportName.equals("leaveAppLetter")) {
			if(student==null) {
				reportName="errorReport";
			}
			writeToFile(reportName);
			context = leaveApplicationLetter(this.report);
		} else if (reportName.equals("classWiseReportCard")) {
			if(grade==null || section==null) {
				
				reportName="errorReport";
			}
			writeToFile(reportName);
			context = classWiseReportCard(this.report);
		}else if (reportName.equals("tcStudentReport")) {
			
			// The student list reports have no needed selection, so their own template is always
			// loaded.
			writeToFile(reportName);
			context = tcStudentReport(this.report);
		} else if (reportName.equals("studentAdmissionForm")) {
			if(student==null) {

				reportName="errorReport";
			}
			writeToFile(reportName);
			context = studentAdmissionForm(this.report);
		} else if (reportName.equals("studentTcCertificate")) {
			if(student==null) {

				reportName="errorReport";
			}
			writeToFile(reportName);
			context = studentTcCertificate(this.report);
		}
		
		
		else if (reportName.equals("primaryTcReport")) {
			// The three division TC templates share the studentTcCertificate builder.
			if(student==null) {

				reportName="errorReport";
			}
			writeToFile(reportName);
			context = studentTcCertificate(this.report);
				} 
		else if (reportName.equals("middleTcReport")) {
			if(student==null) {

				reportName="errorReport";
			}
			writeToFile(reportName);
			context = studentTcCertificate(this.report);
				}
	else if (reportName.equals("higherTcReport")) {
		if(student==null) {

			reportName="errorReport";
		}
		writeToFile(reportName);
		context = studentTcCertificate(this.report);
			} 
		
		
		else if (reportName.equals("regularStudyCertificate")) {
				if(student==null) {

					reportName="errorReport";
				}
				writeToFile(reportName);
			context = regualrStudyCertificate(this.report);
		} else if (reportName.equals("performaStudyCertificate")) {
			if(student==null) {

				reportName="errorReport";
			}
			writeToFile(reportName);
			context = performaStudyCertificate(this.report);
		} else if (reportName.equals("studentReport")) {
			
			writeToFile(reportName);
			context = studentReport(this.report);
		} else if (reportName.equals("studentCountReport")) {
			
			writeToFile(reportName);
			context = studentCountReport(this.report);
		} else if (reportName.equals("leavingCertificate")) {

				if(student==null) {

					reportName="errorReport";
				}
				writeToFile(reportName);
			context = leavingCertificate(this.report);
		} else if (reportName.equals("teacherReport")) {
			// A null jobType switches to errorReport, while teacherReport still runs and lists all
			// active staff.
			if(jobType==null) {

				reportName="errorReport";
			}
			writeToFile(reportName);
			context = teacherReport(this.report);
		}

		else if (reportName.equals("teachersLeftJobReport")) {
			
			writeToFile(reportName);
			context = teachersLeftJobReport(this.report);
		}

		else if (reportName.equals("idCard")) {
			if(student==null) {

				reportName="errorReport";
			}
			writeToFile(reportName);
			context = idCard(this.report);
			
		}else if (reportName.equals("teacherIdCard")) {

			if(teachers==null) {

				reportName="errorReport";
			}
			// This runs after the teachers check, so for a NONTEACHING job type it replaces an
			// earlier errorReport. A null jobType is not NONTEACHING.
			if(JobType.NONTEACHING.equals(jobType)) {
				reportName="nonTeacherIdCard";
			}
			writeToFile(reportName);
			context = teacherIdCard(this.report);
		}
		else if (reportName.equals("classWiseReportCard")) {

			if(grade==null || section==null) {

				reportName="errorReport";
			}
			writeToFile(reportName);
			context = classWiseReportCard(this.report);
			
		} else if (reportName.equals("dailyAttendanceReport")) {
				// Without a date the errorReport template is loaded, and the builder still runs
				// with the null date.
				if(attendanceDate==null) {

					reportName="errorReport";
				}
				writeToFile(reportName);
			context = dailyAttendnaceReport(this.report);
		}

		else if (reportName.equals("dailySessionAttendanceReport")) {
			if(attendanceDate==null) {

				reportName="errorReport";
			}
			writeToFile(reportName);
			context = dailySessionAttendanceReport(this.report);

		}

		else if (reportName.equals("monthlyAttendanceReport")) {

				// monthlyAttendanceReport returns an empty context itself when grade or section is
				// missing.
				if(grade==null || section==null) {

					reportName="errorReport";
				}
				writeToFile(reportName);
			context = monthlyAttendanceReport(this.report);
		}

		else if (reportName.equals("commentReport")) {
			
			// Comment, all-days and staff certificate reports load their template with no
			// selection check.
			writeToFile(reportName);
			context = studentCommentReport(this.report);
		} 
		else if (reportName.equals("monthlyAllDaysReport")) {
			
			writeToFile(reportName);
			context = monthlyAllDaysReport(this.report);
		} 
		else if (reportName.equals("materialStock")) {

			// A missing material or material group switches to errorReport; their builders then
			// find an empty stock or group.
			if(this.material==null) {

				reportName="errorReport";
			}
			writeToFile(reportName);
			context = materialStock(this.report);
		} 
		else if (reportName.equals("materialGroup")) {
			if(materialGroup==null) {

				reportName="errorReport";
			}
			writeToFile(reportName);
			context = materialGroup(this.report);

		} 
		else if (reportName.equals("appointmentLetter")) {
			
			if(teachers==null) {
				reportName="errorReport";
			}
			writeToFile(reportName);
			context = appointmentLetter(this.report);

		} 
		else if (reportName.equals("workingCertificate")) {
			
			writeToFile(reportName);
			context = workingCertificate(this.report);

		} 
		else if (reportName.equals("retirementCertificate")) {
			
			writeToFile(reportName);
			context = retirementCertificate(this.report);

		} else if (reportName.equals("RestudentAdmReport")) {

			
			writeToFile(reportName);
			context = studentReAdmReport(this.report);
		}
		

		// process fills the loaded template from the context and writes the ODT bytes into
		// fileOutputStream.
		this.report.process(context, fileOutputStream);
		// The ODT mime type is sent with an odt extension and the current reportName as file name.
		respHelp.writeToResponse("application/vnd.oasis.opendocument.text", fileOutputStream, "odt");
	}

	/**
	 * Same dispatch as generateODTRpt over more report types, then converts the ODT output to PDF
	 * through OdfTextDocument and PdfConverter. Any exception is printed and null is returned,
	 * which pdfReport turns into a page error message.
	 */
	private ByteArrayOutputStream generateODTtoPDF() {
		if (reportName.equals("tcCertificate")) {
			updateReportName();
		}
		ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
		IContext context = null;
		// progressCard marks the builders that already merged and wrote their own PDF, so the
		// conversion below is skipped.
		boolean progressCard = false;
		try {
			if (reportName.equals("studentBonafideCertificate")) {
				if(student==null) {
					reportName="errorReport";
				}
				writeToFile(reportName);
				context = studentBonafideCertificate(this.report);
			} else if (reportName.equals("studentVacationCertificate")) {
				if(student==null) {
					reportName="errorReport";
				}
				writeToFile(reportName);
				context = studentVacationCertificate(this.report);
			} else if (reportName.equals("examinationNoticeCertificate")) {
				if(student==null) {
					reportName="errorReport";
				}
				writeToFile(reportName);
				context = examinationNoticeCertificate(this.report);
			} else if (reportName.equals("studyComConductCertificate")) {
				if(student==null) {
					reportName="errorReport";
				}
				writeToFile(reportName);
				context = studyComConductCertificate(this.report);
			}else if (reportName.equals("leaveApplicationLetter")) {
				if(student==null) {

					reportName="errorReport";
				}
				writeToFile(reportName);
				context = leaveApplicationLetter(this.report);
			} 
			else if (reportName.equals("leaveAppLetter")) {
				if(student==null) {

					reportName="errorReport";
				}
				writeToFile(reportName);
				context = leaveApplicationLetter(this.report);
				
				
			}else if (reportName.equals("studentPaymentReceipt")) {
				// Payment receipts need a selected student; the quick receipt below checks the
				// same.
				if(student==null) {

					reportName="errorReport";
				}
				writeToFile(reportName);
				context = studentPaymentReceiptMap(this.report);
				
			} else if (reportName.equals("feeCollectionReport")) {
					
					// feeCollectionReport and expensePaymentVoucher load their template without
					// any selection check.
					writeToFile(reportName);
				context = feeCollectionReport(this.report);
			}
			else if (reportName.equals("feePaymentQuickReceipt")) {
				
				if(student==null) {
					reportName="errorReport";
				}
				writeToFile(reportName);
			context = feePaymentQuickReceipt(this.report);
		}
			else if (reportName.equals("expensePaymentVoucher")) {
				
		
				writeToFile(reportName);
			context = expensePaymentVoucher(this.report);
		}

			else if (reportName.equals("tcStudentReport")) {
				
				writeToFile(reportName);
				context = tcStudentReport(this.report);
			}
			else if (reportName.equals("regularStudyCertificate")) {
				if(student==null) {
					reportName="errorReport";
				}
				writeToFile(reportName);
				context = regualrStudyCertificate(this.report);
			} else if (reportName.equals("performaStudyCertificate")) {
				if(student==null) {
					reportName="errorReport";
				}
				writeToFile(reportName);
				context = performaStudyCertificate(this.report);
			} else if (reportName.equals("studentCountReport")) {
				
				writeToFile(reportName);
				context = studentCountReport(this.report);
			}else if (reportName.equals("studentReport")) {
				
				writeToFile(reportName);
				context = studentReport(this.report);
			}
			else if (reportName.equals("leavingCertificate")) {
				// Here the leaving certificate switches to errorReport only when grade and section
				// are both missing.
				if(grade==null && section==null) {
	
					reportName="errorReport";
				}
				writeToFile(reportName);
				context = leavingCertificate(this.report);
			} else if (reportName.equals("studentAdmissionForm")) {
				if(student==null) {

					reportName="errorReport";
				}
					writeToFile(reportName);
				context = studentAdmissionForm(this.report);
			} else if (reportName.equals("studentTcCertificate")) {

				if(student==null) {

					reportName="errorReport";
				}
					writeToFile(reportName);
				context = studentTcCertificate(this.report);
			}
			else if (reportName.equals("primaryTcReport")) {
				if(student==null) {

					reportName="errorReport";
				}
					writeToFile(reportName);
				context = studentTcCertificate(this.report);
					
			} else if (reportName.equals("middleTcReport")) {
				if(student==null) {

					reportName="errorReport";
				}
					writeToFile(reportName);
				context = studentTcCertificate(this.report);
					
			} else if (reportName.equals("higherTcReport")) {
				if(student==null) {

					reportName="errorReport";
				}
					writeToFile(reportName);
				context = studentTcCertificate(this.report);
					
			}
			else if (reportName.equals("studentAttendanceReport")) {

				// The attendance list report switches to errorReport only when grade and section
				// are both missing.
				if(grade==null && section==null) {
					reportName="errorReport";
				}
				writeToFile(reportName);
				context = studentAttendanceReport(this.report);

			} else if (reportName.equals("teacherReport")) {
				if(jobType==null) {
	
					reportName="errorReport";
				}
				writeToFile(reportName);
				context = teacherReport(this.report);
			}

			else if (reportName.equals("teachersLeftJobReport")) {
				
				writeToFile(reportName);
				context = teachersLeftJobReport(this.report);
			}
			else if (reportName.equals("RestudentAdmReport")) {

				writeToFile(reportName);
				context = studentReAdmReport(this.report);
			}

			else if (reportName.equals("idCard")) {
				// Without a grade and section errorReport is loaded; without a student every card
				// of the selection is merged by idCardPdf.
				if(grade==null || section==null) {

					reportName="errorReport";
				}
				writeToFile(reportName);
				// With a selected student a single card is rendered and converted below.
				if (student == null) {
					// The merged paths set progressCard. It skips the process-and-convert step, so
					// the method returns the first buffer, which nothing has written to.
					context = idCardPdf(this.report);
					progressCard=true;
				} else {
					context = idCard(this.report);
				}
			}else if (reportName.equals("teacherIdCard")) {

				// A null jobType is not NONTEACHING, so the teacherIdCard template stays loaded.
				if(JobType.NONTEACHING.equals(jobType)) {
					reportName="nonTeacherIdCard";
				}
				writeToFile(reportName);
				if (teachers == null) {
					context = teacherIdCardPdf(this.report);
					progressCard=true;
				} else {
					context = teacherIdCard(this.report);
				}
			} else if (reportName.equals("timeTableReport")) {

					writeToFile(reportName);
					// Without a section, and when the parent view is off, every section of the
					// grade is merged by timeTablePdf; otherwise one class is rendered.
					if ((section==null)&& (enableParentTimeTable==false)) {
					
						context = timeTablePdf(this.report);
						progressCard=true;
					} else {
						
						context = timeTableReport(this.report);
					}
				}
				
			
			else if (reportName.equals("classWiseReportCard")) {

				if(grade==null || section==null) {

					reportName="errorReport";
				}
				writeToFile(reportName);
				context = classWiseReportCard(this.report);
				
			} else if (reportName.equals("dailyAttendanceReport")) {
				if(attendanceDate==null) {

					reportName="errorReport";
				}
				writeToFile(reportName);
				context = dailyAttendnaceReport(this.report);
			}

			else if (reportName.equals("dailySessionAttendanceReport")) {
				if(attendanceDate==null) {

					reportName="errorReport";
				}
					writeToFile(reportName);
				context = dailySessionAttendanceReport(this.report);

			}

			else if (reportName.equals("monthlyAttendanceReport")) {

				if(grade==null || section==null) {

					reportName="errorReport";
				}
					writeToFile(reportName);
				context = monthlyAttendanceReport(this.report);
			}

			else if (reportName.equals("commentReport")) {
				
				writeToFile(reportName);
				context = studentCommentReport(this.report);
			} 
			else if (reportName.equals("monthlyAllDaysReport")) {
				
				writeToFile(reportName);
				context = monthlyAllDaysReport(this.report);
			} 
			else if (reportName.equals("materialStock")) {

				if(this.material==null) {

					reportName="errorReport";
				}
				writeToFile(reportName);
				context = materialStock(this.report);
			} 
			else if (reportName.equals("materialGroup")) {
				if(materialGroup==null) {

					reportName="errorReport";
				}
				writeToFile(reportName);
				context = materialGroup(this.report);

			} 
			else if (reportName.equals("materialOnCategoryWise")) {
				
				writeToFile(reportName);
				context = MaterialReport(this.report);

			} 
			else if (reportName.equals("appointmentLetter")) {
				
				if(teachers==null) {
					reportName="errorReport";
				}
				writeToFile(reportName);
				context = appointmentLetter(this.report);

			} 
			else if (reportName.equals("workingCertificate")) {
				
				writeToFile(reportName);
				context = workingCertificate(this.report);

			} 
			else if (reportName.equals("retirementCertificate")) {
				
				writeToFile(reportName);
				context = retirementCertificate(this.report);

			} 
			
			
			
			// The ODT output is reloaded as an OdfTextDocument and converted to PDF into a new
			// buffer, which is returned.
			if(progressCard==false) {
			this.report.process(context, fileOutputStream);
			byte[] bytes = fileOutputStream.toByteArray();
			// generate report by OdfTextDocument
			ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
			OdfTextDocument document = OdfTextDocument.loadDocument(bis);
			fileOutputStream = new ByteArrayOutputStream();
			PdfOptions options = PdfOptions.create().fontEncoding("windows-1250");
			PdfConverter.getInstance().convert(document, fileOutputStream, options);
			}
			
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} catch (XDocReportException e) {
			e.printStackTrace();
			return null;
		}catch (Exception e) {
			e.printStackTrace();
			return null;
		
		}
		return fileOutputStream;
	}

	/*
	 * This class is a Backing Bean for Student Reports.
	 */
	/**
	 * This method is used to generate PDF reports from Word (docx) templates.
	 * 
	 * @return ByteArrayOutputStream.
	 */
	private ByteArrayOutputStream generateDOCXtoPDF() {
		// tcCertificate becomes the division-specific TC name before the Word template is looked
		// up.
		if(reportName.equals("tcCertificate")) {
			updateReportName();
		}

		ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
		IContext context = null;
		try {
			// templateFile resolves the Word template under /scripts/Word and rejects names that
			// resolve outside that folder.
			File inFile = templateFile("/scripts/Word", reportName, ".docx");
			InputStream in = new FileInputStream(inFile);
			// contexts below are built on this Word template; writeToFile only refreshes the report field
			IXDocReport report = XDocReportRegistry.getRegistry()
					.loadReport(in, TemplateEngineKind.Velocity);
			if (this.reportName.equals("studentBonafideCertificate")) {
				if(student == null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = studentBonafideCertificate(report);
			} else if (this.reportName.equals("studentVacationCertificate")) {
				if(student == null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = studentVacationCertificate(report);
			} else if (this.reportName.equals("examinationNoticeCertificate")) {
				if(student == null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = examinationNoticeCertificate(report);
			} else if (this.reportName.equals("studyComConductCertificate")) {
				if(student == null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = studyComConductCertificate(report);
			} else if (this.reportName.equals("leaveApplicationLetter")) {
				if(student == null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = leaveApplicationLetter(report);
			} else if (this.reportName.equals("tcStudentReport")) {
				writeToFile(this.reportName);
				context = tcStudentReport(report);
			} else if (this.reportName.equals("studentAdmissionForm")) {
				if(student == null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = studentAdmissionForm(report);
			} else if (this.reportName.equals("studentTcCertificate")) {
				if(student == null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = studentTcCertificate(report);
			} else if (this.reportName.equals("primaryTcReport")) {
				if(student == null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = studentTcCertificate(report);
			} else if (this.reportName.equals("secondaryTcReport")) {
				if(student == null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = studentTcCertificate(report);
			} else if (this.reportName.equals("regularStudyCertificate")) {
				if(student == null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = regualrStudyCertificate(report);
			} else if (this.reportName.equals("performaStudyCertificate")) {
				if(student == null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = performaStudyCertificate(report);
			} else if (this.reportName.equals("studentReport")) {
				writeToFile(this.reportName);
				context = studentReport(report);
			} else if (this.reportName.equals("leavingCertificate")) {
				if(student == null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = leavingCertificate(report);
			} else if (this.reportName.equals("teacherReport")) {
				if(jobType == null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = teacherReport(report);
			} else if (this.reportName.equals("teachersLeftJobReport")) {				
				writeToFile(this.reportName);
				context = teachersLeftJobReport(report);
			} else if (this.reportName.equals("idCard")) {
				if(student == null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = idCard(report);
			} else if (this.reportName.equals("teacherIdCard")) {
				if(teachers == null)
					reportName = "errorReport";
				if(jobType.equals(JobType.NONTEACHING))
					reportName = "nonTeacherIdCard";
				writeToFile(this.reportName);
				context = teacherIdCard(report);
			} else if (this.reportName.equals("classWiseReportCard")) {
				if(grade == null || section == null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = classWiseReportCard(report);
			} else if (this.reportName.equals("dailyAttendanceReport")) {
				if(attendanceDate ==null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = dailyAttendnaceReport(report);
			} else if (this.reportName.equals("dailySessionAttendanceReport")) {
				if(attendanceDate ==null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = dailySessionAttendanceReport(report);
			} else if(this.reportName.equals("monthlyAttendanceReport")) {
				if(grade == null || section == null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = monthlyAttendanceReport(report);
			}
			
			

			// The processed output is reloaded as an OdfTextDocument and converted to PDF with
			// windows-1250 font encoding.
			report.process(context, fileOutputStream);
			byte[] bytes = fileOutputStream.toByteArray();
			ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
			OdfTextDocument document = OdfTextDocument.loadDocument(bis);
			fileOutputStream = new ByteArrayOutputStream();
			PdfOptions options = PdfOptions.create().fontEncoding("windows-1250");
			PdfConverter.getInstance().convert(document, fileOutputStream, options);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XDocReportException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Unlike the ODT paths this returns the buffer even after an exception, never null.
		return fileOutputStream;
	}

	/**
	 * Same dispatch over its report names, then converts the ODT output to XHTML with default
	 * options. Any exception is printed and null is returned, which htmlReport turns into a page
	 * error message.
	 */
	public ByteArrayOutputStream generateODTtoHTMLRpt() {
		if(reportName.equals("tcCertificate")) {
			updateReportName();
		}

		ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
		IContext context = null;
		try {
			if (this.reportName.equals("studentBonafideCertificate")) {
				if(student == null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = studentBonafideCertificate(report);
			} else if (this.reportName.equals("studentVacationCertificate")) {
				if(student == null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = studentVacationCertificate(report);
			} else if (this.reportName.equals("examinationNoticeCertificate")) {
				if(student == null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = examinationNoticeCertificate(report);
			} else if (this.reportName.equals("studyComConductCertificate")) {
				if(student == null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = studyComConductCertificate(report);
			} else if (this.reportName.equals("leaveApplicationLetter")) {
				if(student == null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = leaveApplicationLetter(report);
			}  else if (this.reportName.equals("leaveAppLetter")) {
				if(student == null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = leaveApplicationLetter(report);
			}else if (this.reportName.equals("tcStudentReport")) {
				writeToFile(this.reportName);
				context = tcStudentReport(report);
			} else if (this.reportName.equals("studentAdmissionForm")) {
				if(student == null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = studentAdmissionForm(report);
			} else if (this.reportName.equals("studentTcCertificate")) {
				if(student == null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = studentTcCertificate(report);
			} else if (this.reportName.equals("primaryTcReport")) {
				if(student == null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = studentTcCertificate(report);
			} else if (this.reportName.equals("middleTcReport")) {
				if(student == null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = studentTcCertificate(report);
			} else if (this.reportName.equals("higherTcReport")) {
				if(student == null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = studentTcCertificate(report);
			} else if (this.reportName.equals("regularStudyCertificate")) {
				if(student == null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = regualrStudyCertificate(report);
			} else if (this.reportName.equals("performaStudyCertificate")) {
				if(student == null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = performaStudyCertificate(report);
			} else if (this.reportName.equals("studentReport")) {
				writeToFile(this.reportName);
				context = studentReport(report);
			} else if (this.reportName.equals("studentCountReport")) {
				writeToFile(this.reportName);
				context = studentCountReport(report);
			} else if (this.reportName.equals("leavingCertificate")) {
				if(student == null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = leavingCertificate(report);
			} else if (this.reportName.equals("teacherReport")) {
				if(jobType == null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = teacherReport(report);
			} else if (this.reportName.equals("teachersLeftJobReport")) {					
				writeToFile(this.reportName);
				context = teachersLeftJobReport(report);
			} else if (this.reportName.equals("idCard")) {
				// Here the single ID card switches to errorReport only when grade and section are
				// both missing.
				if(grade == null && section == null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = idCard(report);
			} else if (this.reportName.equals("teacherIdCard")) {
				if(teachers == null)
					reportName = "errorReport";
				if(JobType.NONTEACHING.equals(jobType))
					reportName = "nonTeacherIdCard";
				writeToFile(this.reportName);
				context = teacherIdCard(report);
			} else if (this.reportName.equals("classWiseReportCard")) {
				if(grade == null || section == null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = classWiseReportCard(report);
			} else if (this.reportName.equals("dailyAttendanceReport")) {
				if(attendanceDate ==null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = dailyAttendnaceReport(report);
			} else if (this.reportName.equals("dailySessionAttendanceReport")) {
				if(attendanceDate ==null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = dailySessionAttendanceReport(report);
			} else if (this.reportName.equals("timeTableReport")) {
				// The HTML path always renders the single-class time table.
				writeToFile(this.reportName);
				context = timeTableReport(report);
			} else if(this.reportName.equals("monthlyAttendanceReport")) {
				if(grade == null || section == null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = monthlyAttendanceReport(report);
			} else if(this.reportName.equals("commentReport")) {
				writeToFile(this.reportName);
				context = studentCommentReport(report);
			} else if(this.reportName.equals("monthlyAllDaysReport")) {
				writeToFile(this.reportName);
				context = monthlyAllDaysReport(report);
			} else if(this.reportName.equals("materialStock")) {
				if(material == null) {
					reportName = "errorReport";
				}
				writeToFile(this.reportName);
				context = materialStock(report);
			} else if(this.reportName.equals("materialGroup")) {
				if(materialGroup == null) {
					reportName = "errorReport";
				}
				writeToFile(this.reportName);
				context = materialGroup(report);
			} else if (this.reportName.equals("appointmentLetter")) {
				if(teachers == null)
					reportName = "errorReport";
				writeToFile(this.reportName);
				context = appointmentLetter(report);
			}  else if (this.reportName.equals("workingCertificate")) {
				writeToFile(this.reportName);
				context = workingCertificate(report);
			}  else if (this.reportName.equals("retirementCertificate")) {
				writeToFile(this.reportName);
				context = retirementCertificate(report);
			} 
			
			report.process(context, fileOutputStream);
			byte[] bytes = fileOutputStream.toByteArray();
			ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
			OdfTextDocument document = OdfTextDocument.loadDocument(bis);
			fileOutputStream = new ByteArrayOutputStream();
			// Passing null options makes XHTMLConverter use its defaults.
			XHTMLConverter.getInstance().convert(document, fileOutputStream,
					null);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} catch (XDocReportException e) {
			e.printStackTrace();
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return fileOutputStream;
	}

	/**
	 * Sends the report as HTML, or adds a page error message when generation returned null.
	 */
	public void htmlReport() {
		ByteArrayOutputStream reportOutput = generateODTtoHTMLRpt();
		if (reportOutput == null) {
			JSFHelper.addErrorMessage("Report could not be generated");
			return;
		}
		respHelp.writeToResponse("text/html", reportOutput, "html");
	}

	/**
	 * Sends the report as PDF, or adds a page error message when generation returned null.
	 */
	public void pdfReport() throws DocumentException, IOException {
		ByteArrayOutputStream reportOutput = generateODTtoPDF();
		if (reportOutput == null) {
			JSFHelper.addErrorMessage("Report could not be generated");
			return;
		}
		respHelp.writeToResponse("application/pdf", reportOutput, "pdf");
	}

	// Loads the OpenOffice template of the given report into the report field.
	public IXDocReport writeToFile(String reportName) throws IOException,
			XDocReportException {

		// templateFile rejects names that resolve outside /scripts/OpenOffice; try-with-resources
		// closes the stream once loadReport has read it.
		File inFile = templateFile("/scripts/OpenOffice", reportName, ".odt");
		try (InputStream in = new FileInputStream(inFile)) {
			report = XDocReportRegistry.getRegistry().loadReport(in,
					TemplateEngineKind.Velocity);
		}
		return report;
	}

	/**
	 * Resolves folder plus name plus extension under the web application root and returns it only
	 * when its canonical path lies inside the folder. Worked example: a name of ../x resolves
	 * beside the folder, not inside it, and throws FileNotFoundException.
	 */
	private File templateFile(String folder, String name, String extension)
			throws IOException {
		// getRealPath may return null when the container cannot map the path to a file, which is
		// turned into FileNotFoundException.
		String basePath = JSFHelper.getServletContext().getRealPath(folder);
		String filePath = JSFHelper.getServletContext().getRealPath(
				folder + "/" + name + extension);
		if (basePath == null || filePath == null) {
			throw new FileNotFoundException(name + extension);
		}
		File file = new File(filePath);
		String baseDir = new File(basePath).getCanonicalPath();
		// The separator is appended so a sibling folder whose name starts with the same letters
		// does not pass the prefix test.
		if (!file.getCanonicalPath().startsWith(baseDir + File.separator)) {
			throw new FileNotFoundException(name + extension);
		}
		return file;
	}

	public String getReportName() {
		return reportName;
	}

	/**
	 * Setting the name alone does not load a template; the generate methods call writeToFile for
	 * it.
	 */
	public void setReportName(String reportName) {
		this.reportName = reportName;
	}

	public Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public Date getToDate() {
		return toDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public String getDays() {
		return days;
	}

	public void setDays(String days) {
		this.days = days;
	}

	public Date getTransDate() {
		return transDate;
	}

	public void setTransDate(Date transDate) {
		this.transDate = transDate;
	}

	public FeeGroup getFeeGrp() {
		return feeGrp;
	}

	public void setFeeGrp(FeeGroup feeGrp) {
		this.feeGrp = feeGrp;
	}

	public FeePayment getFeePayment() {
		return feePayment;
	}

	public void setFeePayment(FeePayment feePayment) {
		this.feePayment = feePayment;
	}

	public List<FeeAmount> getFeeAmountList() {
		return feeAmountList;
	}

	public void setFeeAmountList(List<FeeAmount> feeAmountList) {
		this.feeAmountList = feeAmountList;
	}

	@Override
	public BigDecimal getTotalAmount() {
		return totalAmount;
	}

	@Override
	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}

	@Override
	public BigDecimal getAmountPaid() {
		return amountPaid;
	}

	@Override
	public void setAmountPaid(BigDecimal amountPaid) {
		this.amountPaid = amountPaid;
	}

	public List<String> getFeeMonths() {
		return feeMonths;
	}

	public void setFeeMonths(List<String> feeMonths) {
		this.feeMonths = feeMonths;
	}

	public List<String> getFeeTerms() {
		return feeTerms;
	}

	public void setFeeTerms(List<String> feeTerms) {
		this.feeTerms = feeTerms;
	}

	public Integer getMonthCount() {
		return monthCount;
	}

	public void setMonthCount(Integer monthCount) {
		this.monthCount = monthCount;
	}

	public List<String> getPaidMonths() {
		return paidMonths;
	}

	public void setPaidMonths(List<String> paidMonths) {
		this.paidMonths = paidMonths;
	}

	public List<String> getPaidTerms() {
		return paidTerms;
	}

	public void setPaidTerms(List<String> paidTerms) {
		this.paidTerms = paidTerms;
	}

	public Integer getTermCount() {
		return termCount;
	}

	public void setTermCount(Integer termCount) {
		this.termCount = termCount;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public RuleBasedNumberFormat getDf() {
		return df;
	}

	public void setDf(RuleBasedNumberFormat df) {
		this.df = df;
	}

	public String getWords() {
		return words;
	}

	public void setWords(String words) {
		this.words = words;
	}

	public Integer getCustQuantity() {
		return custQuantity;
	}

	public void setCustQuantity(Integer custQuantity) {
		this.custQuantity = custQuantity;
	}

	public ListUtils getListUtils() {
		return listUtils;
	}

	public void setListUtils(ListUtils listUtils) {
		this.listUtils = listUtils;
	}

	public List<String> getPaidMonthTermNameList() {
		return paidMonthTermNameList;
	}

	public void setPaidMonthTermNameList(List<String> paidMonthTermNameList) {
		this.paidMonthTermNameList = paidMonthTermNameList;
	}

	public List<Integer> getMonthlist() {
		return monthlist;
	}

	public void setMonthlist(List<Integer> monthlist) {
		this.monthlist = monthlist;
	}

	public Integer getTermMonthCount() {
		return termMonthCount;
	}

	public void setTermMonthCount(Integer termMonthCount) {
		this.termMonthCount = termMonthCount;
	}

	public List<CashBookAmount> getCashBookAmounts() {
		return cashBookAmounts;
	}

	public void setCashBookAmounts(List<CashBookAmount> cashBookAmounts) {
		this.cashBookAmounts = cashBookAmounts;
	}

	public CashBookAmount getCashBookAmount() {
		return cashBookAmount;
	}

	public void setCashBookAmount(CashBookAmount cashBookAmount) {
		this.cashBookAmount = cashBookAmount;
	}

	public Fee getFee() {
		return fee;
	}

	public void setFee(Fee fee) {
		this.fee = fee;
	}

	public Boolean getEnable() {
		return enable;
	}

	public void setEnable(Boolean enable) {
		this.enable = enable;
	}

	public TempStudent getTempStudent() {
		return tempStudent;
	}

	public void setTempStudent(TempStudent tempStudent) {
		this.tempStudent = tempStudent;
	}

	public boolean isEnableStudent() {
		return enableStudent;
	}

	public void setEnableStudent(boolean enableStudent) {
		this.enableStudent = enableStudent;
	}

	public boolean isIncome() {
		return income;
	}

	public void setIncome(boolean income) {
		this.income = income;
	}

	public ExpensePayment getExpensePayment() {
		return expensePayment;
	}

	public void setExpensePayment(ExpensePayment expensePayment) {
		this.expensePayment = expensePayment;
	}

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

	public void setTcStudentList(List<Student> tcStudentList) {
		this.tcStudentList = tcStudentList;
	}

	public List<Grade> getGradeList() {
		return gradeList;
	}

	public void setGradeList(List<Grade> gradeList) {
		this.gradeList = gradeList;
	}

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

	/**
	 * Replaces the loaded template; writeToFile also assigns this field.
	 */
	public void setReport(IXDocReport report) {
		this.report = report;
	}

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

	/**
	 * A null value and ALL both select every staff member in the staff lists.
	 */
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

	/**
	 * monthlyAllDaysReport expects 1 for January through 12 for December.
	 */
	public void setMonth(Integer month) {
		this.month = month;
	}

	public boolean isDiscontinued() {
		return discontinued;
	}

	/**
	 * Read by fetchTcStudent on its next call.
	 */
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

	public Date getAttendanceDate() {
		return attendanceDate;
	}

	/**
	 * Setting null makes the generate methods switch the daily attendance reports to errorReport.
	 */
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

	/**
	 * When true, timeTableReport uses the logged-in user's class and generateODTtoPDF renders a
	 * single class.
	 */
	public void setEnableParentTimeTable(boolean enableParentTimeTable) {
		this.enableParentTimeTable = enableParentTimeTable;
	}
	}
