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

/**
 * Session scope keeps every field below, such as filters, lists and counters, across requests from
 * the same user until it is overwritten.
 */
@Component("studentReportBean")
@Scope("session")
@Primary
public class StudentReportBean extends StudentBean {

	/**
	 * Streams an already rendered report as the whole HTTP response. For example, reportName
	 * "idCard" with reportType "pdf" gives the header "inline;filename=idCard.pdf".
	 */
	private class ResponseHelper {
		public void writeToResponse(String headerType, ByteArrayOutputStream bos, String reportType) {
			FacesContext faces = FacesContext.getCurrentInstance();
			HttpServletResponse resp = JSFHelper.getResponse();
			resp.setContentType(headerType);
			resp.setHeader("Content-Disposition",
					new StringBuilder("inline;filename=").append(reportName).append(".").append(reportType).toString());
			try {
				ServletOutputStream sos = resp.getOutputStream();
				bos.writeTo(sos);
				// responseComplete is reached only after a successful write. On IOException the
				// error is printed and JSF goes on to render its normal view.
				sos.flush();
				faces.responseComplete();
			} catch (IOException e) {

				e.printStackTrace();
			}

		}
	}

	/**
	 * The file name shown in the download header. It must be set before writeToResponse is called.
	 */
	private String reportName;

	private ResponseHelper respHelp = new ResponseHelper();

	private Date fromDate;
	private Date toDate;

	private Date tcLastDate;

	private String days;

	private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	private String teacherFileName = "teacherReport.xls";
	private FeeGroup feeGrp;
	private Date transDate;
	private FeePayment feePayment;
	private List<FeeAmount> feeAmountList;
	private BigDecimal totalAmount;
	private BigDecimal amountPaid;
	private List<String> feeMonths = new LinkedList<String>();
	/**
	 * A starting capacity of twelve, one per month. It is not a limit.
	 */
	private List<String> paidMonths = new ArrayList<String>(12);
	private List<String> feeTerms = new LinkedList<String>();
	private List<String> paidTerms = new ArrayList<String>();
	private Integer monthCount;
	private Integer termCount;
	private Integer termMonthCount;
	private Integer custQuantity;
	private String paymentType;
	private RuleBasedNumberFormat df;
	private String words;
	private Integer month;
	private Date attendanceDate=new Date();
	private List<String> paidMonthTermNameList = new ArrayList<String>();
	@Autowired
	private ListUtils listUtils;
	List<Integer> monthlist = new ArrayList<Integer>();

	private List<CashBookAmount> cashBookAmounts;
	private CashBookAmount cashBookAmount;
	private Fee fee;
	private Boolean enable;
	private TempStudent tempStudent;
	private boolean enableStudent = false;
	private boolean income = false;
	private boolean materialCategoryValue = false;

	private ExpensePayment expensePayment;

	private List<Student> tcStudentList = new ArrayList<Student>();
	private List<Grade> gradeList = new ArrayList<Grade>();

	List<StudentReportVariables> studList = new ArrayList<StudentReportVariables>();
	List<StudentReportVariables> studRptListss = new ArrayList<StudentReportVariables>();
	List<Student> studentList = new ArrayList<Student>();
	List<StudentReportVariables> optimisedList = new ArrayList<StudentReportVariables>();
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
	
	private MaterialCategory materialCat;
	
	private List<Material> materialList = new ArrayList<Material>();
	private List<MaterialDetails> materialDetailsDetailsList = new ArrayList<MaterialDetails>();
	private List<MaterialGroup> materialGroupList = new ArrayList<MaterialGroup>();
	private MaterialDetails materialDetails=new MaterialDetails();
	private MaterialGroup materialGroupDetails=new MaterialGroup();

	
	private List<StudentReportVariables> stuRptMaterialStockLists = new ArrayList<StudentReportVariables>();
	private List<StudentReportVariables> stuRptMaterialGroupLists = new ArrayList<StudentReportVariables>();
private List<String> gradeStrList = new ArrayList<String>();
	private String tcStudentDetailsFileName = "tcStudentDetails.xls";
	private String StudentReportFileName = "studentReportCustomisable.xls";
	private String TeachersLeftReportFileName = "teachersLeftJobReport.xls";
	private String classWiseReportCardFileName = "classWiseReportCard.xls";
	private String commentFileName = "comment.xls";

	private JobType jobType;

	IXDocReport report = null;
	
	private StudentPre studentPre;
	
	private Float percent;
	
	private List<Attendance> attendanceList;
	/**
	 * Kept as doubles so that fractional days can be counted.
	 */
	protected Double presentDays = 0.0;
	private Double noOfClassConducted = 0.0;
	
	private boolean discontinued = false;
public boolean enableTest = true;
	
	public boolean enableTerm = true;
	private Integer test = 0;
	private Integer term = 0;
	
	

@Autowired
private StudentExamResultDao studentExamResultJpa;

@Autowired
protected GradeSubjectsDao gradeSubjectsJpa;

@Autowired
protected AttendanceDailyDao attendanceDailyJpa;

/**
 * Loaded once when the bean is created, using the default locale at that time.
 */
protected ResourceBundle rBundles = ResourceBundle.getBundle("com.sysabex.sisadmin.gui.resources.common");

private List<TimeTable> timeTableList = new ArrayList<>();

private List<TimeTableClassDetails> timeTableClassDetailsList= new ArrayList<TimeTableClassDetails>();

private List<TimeTableClassDetails> timeTableDtlsLst= new ArrayList<TimeTableClassDetails>();

@Autowired
private TimeTableDetailsDao timeTableDetailsJpa;

private List<StudentReportVariables> stuRptTimeTableLists = new ArrayList<StudentReportVariables>();

protected Date profileFromdate;
protected Date profileToDate;

@Autowired
protected HolidaysDao holidayJpa;
private Teachers teachers;

private boolean enableParentTimeTable;
private boolean noMobile = false;
private boolean noAdmission = false;
private boolean noEmail = false;
private boolean noDob = false;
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
List<StudentReportVariables> admoptimisedCountList = new ArrayList<StudentReportVariables>();
List<StudentReportVariables> ReadmoptimisedCountList = new ArrayList<StudentReportVariables>();
List<StudentReportVariables> NeadmoptimisedCountList = new ArrayList<StudentReportVariables>();

private List<String> gradeName;

private List<String> classStrength;

	/**
	 * These certificate builders are identical: each fills a new context from the currently
	 * selected student. Only the template passed in decides which document results.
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

	private IContext studentTcCertificate(IXDocReport report) throws XDocReportException {
		IContext context = report.createContext();
		fetchStudentDetails(context, student);
		return context;
	}

	

	
	private IContext idCard(IXDocReport report) throws XDocReportException {
		IContext context = report.createContext();
		fetchStudentDetails(context, student);

		return context;
	}

	private IContext teacherIdCard(IXDocReport report) throws XDocReportException {
		// The flag is true only for NONTEACHING. A null job type and every other type give false.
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
		// fetchStaffList replaces teachersList as a side effect, so the reset just above is
		// overwritten here.
		for(Teachers teacher : fetchStaffList()) {
		
		fetchTeachersDetails(context, teacher);

	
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
		// A fresh stream is needed because the previous one still holds the template output.
		// Reusing it would append the PDF after those bytes.
		fileOutputStream = new ByteArrayOutputStream();
		PdfOptions options = PdfOptions.create().fontEncoding("windows-1250");
		try {
			PdfConverter.getInstance().convert(document, fileOutputStream, options);
			// Only successful conversions are added, so a member whose conversion throws is left
			// out of the merged file rather than stopping the loop.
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
			resp.setHeader("Content-Disposition", "inline;filename=staffIdCard.pdf");
			// Every collected PDF is written into one response in list order, which follows
			// fetchStaffList. If the list is empty, nothing is added.
			MergePDF.concatPDFs(pdfs, sos,true);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		// This tells JSF the response body is already written, so it must not render its own view
		// on top of it. It is called even when writing fails.
		faces.responseComplete();
		
		
		return context;
	}

	
	
	/**
	 * Loads the profile first, because both queries below are scoped to the school's profile.
	 */
	public List<Teachers> fetchStaffList() {
		
		fetchProfile();
		
		
		teachersList = new ArrayList<>();
		
		// A null job type and ALL both return every teacher. Any other type filters by that type.
		if (jobType != null && !jobType.equals(JobType.ALL))
			teachersList = teachersJpa.findTeachersByJobType(jobType, profileService.getSchool().getProfile());
		else if ((jobType != null && jobType.equals(JobType.ALL)) || jobType == null)
			teachersList = teachersJpa.findTeachersEntities(profileService.getSchool().getProfile());
		// The field is replaced on every call, so it always reflects the latest query rather than
		// accumulating.
		return teachersList;
	}

	
	
	
	}
