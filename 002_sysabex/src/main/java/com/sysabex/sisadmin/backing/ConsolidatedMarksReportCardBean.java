/*
 * Builds consolidated marks reports for one grade and section and streams them to the browser as
 * ODT, PDF, HTML, DOCX or XLS. fetchSubjectExamDetails builds the student rows. It lays each
 * student's marks into up to twenty subject columns, in the order subjects appear in the marks
 * query, and adds totals, a percentage and an overall marks grade. fetchSubjectNames derives the
 * matching column headings the same way. For ODT output, writeToFile must load the template into
 * the report field before consolidatedMarksReportCard fills the context and fetchMetaData marks
 * its list fields. fetchStudentsMarks reuses the row builder to group students by overall marks
 * grade, which allStudentMarksScored then writes to an XLS template.
 */
package com.sysabex.sisadmin.backing;

import com.artofsolving.jodconverter.DocumentConverter;
import com.artofsolving.jodconverter.openoffice.connection.OpenOfficeConnection;
import com.artofsolving.jodconverter.openoffice.connection.SocketOpenOfficeConnection;
import com.artofsolving.jodconverter.openoffice.converter.OpenOfficeDocumentConverter;
import com.lowagie.text.DocumentException;
import com.sysabex.sisadmin.entity.Attendance;
import com.sysabex.sisadmin.entity.ConsolidatedMarksReportCardVariables;
import com.sysabex.sisadmin.entity.ConsolidatedReportCardVariables;
import com.sysabex.sisadmin.entity.ExamConfiguration;
import com.sysabex.sisadmin.entity.MarksGrades;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentExamResult;
import com.sysabex.sisadmin.entity.Subject;
import com.sysabex.sisadmin.entity.SubjectMarks;
import com.sysabex.sisadmin.entity.dao.AttendanceDailyDao;
import com.sysabex.sisadmin.entity.dao.ExamConfigurationDao;
import com.sysabex.sisadmin.entity.dao.GradeDao;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.entity.dao.ProfileDao;
import com.sysabex.sisadmin.entity.dao.StudentExamResultDao;
import com.sysabex.sisadmin.entity.dao.SubjectCategoryDao;
import com.sysabex.sisadmin.entity.dao.SubjectMarksDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.MarksGradesService;
import com.sysabex.sisadmin.utils.ListUtils;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;

import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.document.images.ByteArrayImageProvider;
import fr.opensagres.xdocreport.document.registry.XDocReportRegistry;
import fr.opensagres.xdocreport.template.IContext;
import fr.opensagres.xdocreport.template.TemplateEngineKind;
import fr.opensagres.xdocreport.template.formatter.FieldsMetadata;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.activation.MimetypesFileTypeMap;
import javax.faces.context.FacesContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import net.sf.jxls.exception.ParsePropertyException;
import com.sysabex.sisadmin.utils.XLSTransformer;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.odftoolkit.odfdom.converter.pdf.PdfConverter;
import org.odftoolkit.odfdom.converter.pdf.PdfOptions;
import org.odftoolkit.odfdom.converter.xhtml.XHTMLConverter;
import org.odftoolkit.odfdom.doc.OdfTextDocument;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session scope gives each user session its own instance, so the selections, the loaded template
 * and the built rows held in fields carry over between requests from that session.
 */
@Component("consolidatedMarksReportCardBean")
@Scope("session")
public class ConsolidatedMarksReportCardBean extends StudentBean {
	/**
	 * Template base name the generate methods act on; only the value consolidatedMarksReport makes
	 * them build marks data, and it is replaced by errorReport when grade or section is missing.
	 * It also becomes the file name in ResponseHelper, and it must be set before any generate
	 * method runs, since they call equals on it.
	 */
	private String reportName;
	/**
	 * Writes finished bytes to the HTTP response; as an inner class instance it reads this bean's
	 * download flag and reportName at the moment it writes.
	 */
	private ResponseHelper respHelp = new ResponseHelper();

	private String feePaymentOnDateFileName = "feePaymentOnDate.xls";

	@Autowired
	private ProfileDao profileJpa;


	/**
	 * Pattern for the todaysDate, todayDate and dob template values: two-digit day, two-digit
	 * month and four-digit year, separated by slashes.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

	/**
	 * Template in use, set by writeToFile (ODT) or writeToWordFile (DOCX) and null until one of
	 * them runs; the process, createContext and setFieldsMetadata calls in this bean all act on
	 * whichever template was loaded last.
	 */
	IXDocReport report = null;
	/**
	 * Students of the chosen grade and section, refilled by fetchSubjectExamDetails; its order is
	 * the row order of optimisedList, which the marks loop relies on when it pairs rows with
	 * students by index.
	 */
	List<Student> studentList = new ArrayList<Student>();
	/**
	 * Report rows, one per student, rebuilt on each fetchSubjectExamDetails call and cleared by
	 * reset.
	 */
	List<ConsolidatedMarksReportCardVariables> optimisedList = new ArrayList<ConsolidatedMarksReportCardVariables>();
	/**
	 * Result of the latest marks query for grade, section, term, test and profile;
	 * fetchSubjectNames and fetchSubjectExamDetails each reload it.
	 */
	List<SubjectMarks> subMarks =  new ArrayList<SubjectMarks>();
	/**
	 * Last value computed by fetchPercentage.
	 */
	private BigDecimal percentage = BigDecimal.ZERO;
	private boolean enable;

	/**
	 * Name of the XLS file convertXlstoPdf converts. It starts as a single space, which xlstoPdf
	 * treats as blank once trimmed, and allStudentMarksScored sets it to its template name after a
	 * successful write.
	 */
	private String CommonReportFileName = " ";
	
	protected Date profileFromdate;
	private Map<BigDecimal, Integer> scoreRankMapK = new HashMap<BigDecimal, Integer>();
	protected Date profileToDate;

	/**
	 * When true, the next response is sent as an attachment instead of inline; ResponseHelper sets
	 * it back to false on every write, so it covers one response only.
	 */
	private boolean download;

	@Autowired
	private ListUtils listUtils;
	
	public boolean enableTest = true;
	public boolean enableTerm = true;

	/**
	 * Exam numbers passed to the marks query and to fetchExamDetails; zero, the starting value,
	 * counts as not chosen, and when both are positive fetchExamDetails uses the term.
	 */
	private Integer test = 0;
	private Integer term = 0;

	@Autowired
	private StudentExamResultDao studentExamResultJpa;

	/**
	 * Set together by loadPrintButton from whether a student is selected.
	 */
	private boolean enablePreview = false;
	private boolean enablePrint = false;

	@Autowired
	private SubjectCategoryDao subjectCategoryJpa;

	@Autowired
	private GradeSubjectsDao gradeSubjectsJpa;

	/**
	 * Loaded when the bean is created; ResourceBundle.getBundle throws MissingResourceException if
	 * the bundle is absent, so creating the bean would then fail.
	 */
	ResourceBundle rBundle1 = ResourceBundle.getBundle("com.sysabex.sisadmin.gui.resources.division");
	
	@Autowired
	private SubjectMarksDao subMarksJpa;
	
	@Autowired
	private GradeDao gradeJpa;
	 /**
	  * XLS template under /scripts that consolidateReportCardXls fills.
	  */
	 private String consolidateReportCardFileName = "consolidatedMarksReport.xls";
	 List<StudentExamResult> examResult = new ArrayList<StudentExamResult>();
	 List<ConsolidatedReportCardVariables> commentSubMarksList = new ArrayList<ConsolidatedReportCardVariables>();
	 Map<MarksGrades, List<ConsolidatedMarksReportCardVariables>> marksMap = new HashMap<MarksGrades,List<ConsolidatedMarksReportCardVariables>>();
	 List<ConsolidatedReportCardVariables> commentList = new ArrayList<ConsolidatedReportCardVariables>();
	 @Autowired
	 ExamConfigurationDao examConfigurationJpa;
	 
	 @Autowired
	 private GradeSubjectsDao gradeSubjectJpa;
	 
	 @Autowired
		protected MarksGradesService marksGradesService;

	 private List<Subject> subjectList = new ArrayList<Subject>();
	 
	List<MarksGrades> markGradesL = null;

	/**
	 * XLS template under /scripts for the grade-wise report; allStudentMarksScored also passes it
	 * to deletePreXls and records it in CommonReportFileName.
	 */
	private String gradeWiseStudents = "marksGradeWiseReport.xls";
	
	private String allFeeGrpCollectionFileName = "dailyFeesCollection.xls";
	
	List<ConsolidatedReportCardVariables> studRptList1 = new ArrayList<ConsolidatedReportCardVariables>();
	List<ConsolidatedReportCardVariables> studRptList2 = new ArrayList<ConsolidatedReportCardVariables>();
	List<ConsolidatedReportCardVariables> studRptList3 = new ArrayList<ConsolidatedReportCardVariables>();
	List<ConsolidatedReportCardVariables> studRptList4 = new ArrayList<ConsolidatedReportCardVariables>();
	List<ConsolidatedReportCardVariables> studRptList5 = new ArrayList<ConsolidatedReportCardVariables>();
	List<ConsolidatedReportCardVariables> studRptList6 = new ArrayList<ConsolidatedReportCardVariables>();
	List<ConsolidatedReportCardVariables> studRptList7 = new ArrayList<ConsolidatedReportCardVariables>();
	List<ConsolidatedReportCardVariables> studRptList8 = new ArrayList<ConsolidatedReportCardVariables>();
	List<ConsolidatedReportCardVariables> studRptList9 = new ArrayList<ConsolidatedReportCardVariables>();
	List<ConsolidatedReportCardVariables> studRptList10 = new ArrayList<ConsolidatedReportCardVariables>();
	/**
	 * Per-marks-grade buckets that fetchSubjectExamDetails appends rows to. It holds lists only
	 * while fetchStudentsMarks runs, which resets it to an empty map afterwards; the LinkedHashMap
	 * keeps the grades in the order the service returned them.
	 */
	Map<MarksGrades, List<ConsolidatedMarksReportCardVariables>> marksGradeCMRVMap = new LinkedHashMap<MarksGrades, List<ConsolidatedMarksReportCardVariables>>();
	/**
	 * Summary rows from fetchStudentsMarks, one per marks grade that has at least one student;
	 * allStudentMarksScored writes them out.
	 */
	List<ConsolidatedMarksReportCardVariables> marksGradesResultList=new ArrayList<ConsolidatedMarksReportCardVariables>();

	
	@Autowired
	private MarksGradesService marksGradeService;
	

	@Autowired
	private AttendanceDailyDao attendanceDailyJpa;
	Map<Integer, List<Subject>> subjectMarksMap = new HashMap<Integer, List<Subject>>();
	
	
	/**
	 * Puts school header values into the template context: date, time, address, contact details,
	 * the selected profile's name and the academic year. Email and website fall back to empty
	 * strings when null, and logo and logo2 are added only when present. The other address fields
	 * and profile are used unchecked, so school, address and profile must be non-null. No image
	 * metadata is declared here, so a later setFieldsMetadata call must mark the logos as images.
	 */
	public void fetchSchooDetails(IContext context) {
		context.put("todaysDate", dateFormat.format(new Date()));
		String time = SchoolCalendarUtils.currentTime();
		context.put("time", time);

		context.put("schoolAddress", profileService.getSchool().getAddress().getStreetAddress1());
		context.put("schoolCity", profileService.getSchool().getAddress().getCity());
		context.put("schoolState", profileService.getSchool().getAddress().getState1());
		context.put("schoolZip", profileService.getSchool().getAddress().getZip());
		context.put("schoolName", profileService.getSchool().getName());
		context.put("schoolTelNo", profileService.getSchool().getAddress().getTelephoneNo());
		context.put("schoolMobNo", profileService.getSchool().getAddress().getMobileNo());
		// profile is the bean's selected profile, while academicYear is read from the school's own
		// profile; the two can differ when fetchProfile kept a selected profile other than the
		// current one.
		context.put("profile", profile.getName());
		context.put("academicYear", profileService.getSchool().getProfile().getAcademicYear());
		if (profileService.getSchool().getAddress().getEmailId() != null) {
			context.put("emailId", profileService.getSchool().getAddress().getEmailId());
		} else {
			context.put("emailId", "");
		}
		if (profileService.getSchool().getWebSite() != null) {
			context.put("website", profileService.getSchool().getWebSite());
		} else {
			context.put("website", "");
		}

		// ByteArrayImageProvider lets the template engine place raw image bytes; the field also
		// has to be declared as an image in the report's FieldsMetadata to render as a picture.
		byte[] imageByteArray = null;
		if (profileService.getSchool().getLogo() != null) {
			imageByteArray = profileService.getSchool().getLogo();
			context.put("logo", new ByteArrayImageProvider(imageByteArray));
		}
		byte[] imageByteArraySch = null;

		if (profileService.getSchool().getLogo2() != null) {
			imageByteArraySch = profileService.getSchool().getLogo2();
			context.put("logo2", new ByteArrayImageProvider(imageByteArraySch));
		}
	}


	/**
	 * Puts one student's details and the school header into the context, then replaces the
	 * report's field metadata with image declarations, so report must already be loaded. A null
	 * student gives only a null student value and the school details. For a non-null student,
	 * grade, section, address and admission record must be non-null, because only their inner
	 * values are checked, and the date of birth is formatted without a check.
	 */
	public void fetchStudentDetails(IContext context, Student student) {

		context.put("student", student);

		if (student != null) {

			if (student.getGrade().getName() != null) {
				context.put("grade", student.getGrade().getName());
			} else {
				context.put("grade", "");
			}

			if (student.getSection().getName() != null) {
				context.put("section", student.getSection().getName());
			} else {
				context.put("section", "");
			}

			// Student number goes in unchecked; sectionName and class are the configured labels
			// from settings, not the student's own section or grade.
			context.put("studentNumber", student.getStudNumber());
			context.put("sectionName", profileService.getSettings().getSectionName());
			context.put("class", profileService.getSettings().getGradeName());
			context.put("todayDate", dateFormat.format(new Date()));
			context.put("dob", dateFormat.format(student.getDateOfBirth()));
			context.put("firstName", student.getFirstName());
			context.put("lastName", student.getLastName());
			context.put("gender", student.getSex());
			if (student.getAddress().getMobileNo() != null) {
				context.put("mobileNo", student.getAddress().getMobileNo());
			} else {
				context.put("mobileNo", "");
			}
			if (student.getAddress().getTelephoneNo() != null) {
				context.put("telNo", student.getAddress().getTelephoneNo());
			} else {
				context.put("telNo", "");
			}
			if (student.getBloodGroup() != null) {
				context.put("bloodGroup", student.getBloodGroup());
			} else {
				context.put("bloodGroup", "");
			}

			if (student.getId() != null) {
				context.put("studentId", student.getId());
			} else {
				context.put("studentId", "");
			}
			context.put("academicYear", profileService.getSchool().getProfile().getAcademicYear());
			if (student.getAdmissionMaster().getAdmissionNumber() != null) {
				context.put("admissionNo", student.getAdmissionMaster().getAdmissionNumber());
			} else {
				context.put("admissionNo", "");
			}
			if (student.getFatherName() != null) {
				context.put("fatherName", student.getFatherName());
			} else {
				context.put("fatherName", "");
			}
			if (student.getMotherName() != null) {
				context.put("motherName", student.getMotherName());
			} else {
				context.put("motherName", "");
			}

			if ((student.getAddress() != null) && (student.getAddress().getStreetAddress1() != null)) {
				context.put("communicationAddress", student.getAddress().getStreetAddress1());
			} else {
				context.put("communicationAddress", "");
			}

			if ((student.getAddress() != null) && (student.getAddress().getStreetAddress2() != null)) {
				context.put("permanentAddress", student.getAddress().getStreetAddress2());
			} else {
				context.put("permanentAddress", "");
			}
		}

		/*
		 * Look up school details from ProfileService and put them in context (name,
		 * address etc...) along with date and time
		 */
		fetchSchooDetails(context);
		byte[] imageByteArray = null;
		if (profileService.getSchool().getLogo() != null) {
			imageByteArray = profileService.getSchool().getLogo();
			context.put("logo", new ByteArrayImageProvider(imageByteArray));
		}

		byte[] imageByteArray1 = new byte[80 * 1024];
		if ((student != null) && (student.getPhoto() != null)) {
			imageByteArray1 = student.getPhoto();
			context.put("studentPhoto", new ByteArrayImageProvider(imageByteArray1));
		}

		// setFieldsMetadata replaces any metadata the report already had, so list fields declared
		// by fetchMetaData are lost if this runs after it; only logo and studentPhoto are declared
		// here, each only when its bytes exist.
		FieldsMetadata metadata = new FieldsMetadata();
		if (profileService.getSchool().getLogo() != null) {
			metadata.addFieldAsImage("logo");
		}
		if ((student != null) && (student.getPhoto() != null)) {
			metadata.addFieldAsImage("studentPhoto");
 
		}
		
		report.setFieldsMetadata(metadata);

	}
	

	/**
	 * Returns totScore as a percentage of totMaxMarks, rounded half up to two places and also kept
	 * in the percentage field. Multiplying by 100 before dividing keeps precision: 2 of 3 gives
	 * 200 / 3 = 66.666..., so 66.67. A zero totMaxMarks makes divide throw ArithmeticException,
	 * and a null argument throws NullPointerException.
	 */
	public BigDecimal fetchPercentage(BigDecimal totScore, BigDecimal totMaxMarks){
		percentage = ((totScore.multiply(BigDecimal.valueOf(100))).divide(totMaxMarks, 2, RoundingMode.HALF_UP));
		return percentage;
	}

	/**
	 * A score of -1 marks an absent student. compareTo is used in place of equals so that scale
	 * does not matter, and -1.00 counts as absent too. A null entry or a null score is not absent.
	 */
	private boolean isAbsent(SubjectMarks sm) {
		return (sm != null) && (sm.getScore() != null) && sm.getScore().compareTo(new BigDecimal(-1)) == 0;
	}
	/**
	 * Clears the grade, section, test, term and student selections, restores both enable flags and
	 * empties the student and result lists; reportName, report, download and subMarks keep their
	 * values.
	 */
	@Override
	public void reset() {
			studentList = new ArrayList<Student>();
			enableTest = true;
			enableTerm = true;
			student =null;
			test = 0;
			term = 0;
			grade = null;
			section = null;
			marksGradesResultList = new ArrayList<ConsolidatedMarksReportCardVariables>();
			optimisedList = new ArrayList<ConsolidatedMarksReportCardVariables>();
	}

	/**
	 * Turns term selection off; reset or setEnableTerm restores it, and updateDisabletest below
	 * does the same for the test flag.
	 */
	public void updateDisableterm() {
			enableTerm = false;

	}

	public void updateDisabletest() {
			enableTest = false;

	}

	


	/**
	 * Declares the marks table's list fields so XDocReport repeats the table row once for each
	 * element of subMarksList. Each name must match a property path the template uses inside that
	 * loop. The twenty numbered groups line up with the twenty subject columns filled in
	 * fetchSubjectExamDetails. It replaces the report's metadata, so report must be loaded first;
	 * consolidatedMarksReportCard calls it as its last step.
	 */
	public void fetchMetaData() {

		FieldsMetadata metadata = new FieldsMetadata();

		metadata.addFieldAsList("student.fName"); 
        metadata.addFieldAsList("subMarksList.subMaxMarks1");
        metadata.addFieldAsList("subMarksList.subMaxMarks2");
        metadata.addFieldAsList("subMarksList.subMaxMarks3");
        metadata.addFieldAsList("subMarksList.subMaxMarks4");
        metadata.addFieldAsList("subMarksList.subMaxMarks5");
        metadata.addFieldAsList("subMarksList.subMaxMarks6");
        metadata.addFieldAsList("subMarksList.subMaxMarks7");
        metadata.addFieldAsList("subMarksList.subMaxMarks8");
        metadata.addFieldAsList("subMarksList.subMaxMarks9");
        metadata.addFieldAsList("subMarksList.subMaxMarks10");
        metadata.addFieldAsList("subMarksList.subMaxMarks11");
        metadata.addFieldAsList("subMarksList.subMaxMarks12");
        metadata.addFieldAsList("subMarksList.subMaxMarks13");
        metadata.addFieldAsList("subMarksList.subMaxMarks14");
        metadata.addFieldAsList("subMarksList.subMaxMarks15");
        metadata.addFieldAsList("subMarksList.subMaxMarks16");
        metadata.addFieldAsList("subMarksList.subMaxMarks17");
        metadata.addFieldAsList("subMarksList.subMaxMarks18");
        metadata.addFieldAsList("subMarksList.subMaxMarks19");
        metadata.addFieldAsList("subMarksList.subMaxMarks20");
        
        
        metadata.addFieldAsList("subMarksList.subMarks1");
        metadata.addFieldAsList("subMarksList.subMarks2");
        metadata.addFieldAsList("subMarksList.subMarks3");
        metadata.addFieldAsList("subMarksList.subMarks4");
        metadata.addFieldAsList("subMarksList.subMarks5");
        metadata.addFieldAsList("subMarksList.subMarks6");
        metadata.addFieldAsList("subMarksList.subMarks7");
        metadata.addFieldAsList("subMarksList.subMarks8");
        metadata.addFieldAsList("subMarksList.subMarks9");
        metadata.addFieldAsList("subMarksList.subMarks10");
        metadata.addFieldAsList("subMarksList.subMarks11");
        metadata.addFieldAsList("subMarksList.subMarks12");
        metadata.addFieldAsList("subMarksList.subMarks13");
        metadata.addFieldAsList("subMarksList.subMarks14");
        metadata.addFieldAsList("subMarksList.subMarks15");
        metadata.addFieldAsList("subMarksList.subMarks16");
        metadata.addFieldAsList("subMarksList.subMarks17");
        metadata.addFieldAsList("subMarksList.subMarks18");
        metadata.addFieldAsList("subMarksList.subMarks19");
        metadata.addFieldAsList("subMarksList.subMarks20");
        
        metadata.addFieldAsList("subMarksList.subGrade1");
        metadata.addFieldAsList("subMarksList.subGrade2");
        metadata.addFieldAsList("subMarksList.subGrade3");
        metadata.addFieldAsList("subMarksList.subGrade4");
        metadata.addFieldAsList("subMarksList.subGrade5");
        metadata.addFieldAsList("subMarksList.subGrade6");
        metadata.addFieldAsList("subMarksList.subGrade7");
        metadata.addFieldAsList("subMarksList.subGrade8");
        metadata.addFieldAsList("subMarksList.subGrade9");
        metadata.addFieldAsList("subMarksList.subGrade10");
        metadata.addFieldAsList("subMarksList.subGrade11");
        metadata.addFieldAsList("subMarksList.subGrade12");
        metadata.addFieldAsList("subMarksList.subGrade13");
        metadata.addFieldAsList("subMarksList.subGrade14");
        metadata.addFieldAsList("subMarksList.subGrade15");
        metadata.addFieldAsList("subMarksList.subGrade16");
        metadata.addFieldAsList("subMarksList.subGrade17");
        metadata.addFieldAsList("subMarksList.subGrade18");
        metadata.addFieldAsList("subMarksList.subGrade19");
        metadata.addFieldAsList("subMarksList.subGrade20");
        
        // totalMarks is the sum of scores, totalPercentage the rounded percentage and total the
        // sum of max marks, all set by fetchSubjectExamDetails only for rows with a positive max
        // total.
        metadata.addFieldAsList("subMarksList.totalMarks");
        metadata.addFieldAsList("subMarksList.totalPercentage");
        
        metadata.addFieldAsList("subMarksList.fName");
        metadata.addFieldAsList("subMarksList.lName");
        metadata.addFieldAsList("subMarksList.sId");
        metadata.addFieldAsList("subMarksList.sGrade");
        metadata.addFieldAsList("subMarksList.sSection");
        metadata.addFieldAsList("subMarksList.rollNo");
         
        
        // marks grade
        metadata.addFieldAsList("subMarksList.marksGrade");
        metadata.addFieldAsList("subMarksList.total");
        
        
		// Image fields are declared only when there is data, checked against the current session
		// state at call time.
		if (profileService.getSchool().getLogo() != null) {
			metadata.addFieldAsImage("logo");
		}
		if ((student != null) && (student.getPhoto() != null)) {
			metadata.addFieldAsImage("studentPhoto");
		}

		report.setFieldsMetadata(metadata);

	}

	/**
	 * Preview and print buttons are enabled only while a student is selected.
	 */
	public void loadPrintButton() {
		if (student != null) {
			enablePreview = true;
			enablePrint = true;
		} else {
			enablePreview = false;
			enablePrint = false;
		}
	}

	/**
	 * Processes the loaded template with a new, empty context and streams the result as a docx
	 * file; writeToWordFile must have loaded report first, otherwise report is null or still holds
	 * an earlier template.
	 */
	public void generateWordRpt() throws IOException, XDocReportException {
		
		ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
		
		IContext context = report.createContext();

		report.process(context, fileOutputStream);
		respHelp.writeToResponse("application/msword", fileOutputStream, "docx");
	}

	/**
	 * Loads /scripts/Word/<reportName>.docx from the web application's real path as a Velocity
	 * template, stores it in report and returns it; a missing file makes FileInputStream throw
	 * FileNotFoundException.
	 */
	public IXDocReport writeToWordFile(String reportName) throws IOException, XDocReportException {

		File templateFile = new File(JSFHelper.getServletContext()
				.getRealPath("/scripts/Word/" + reportName + ".docx"));
		FileInputStream in = new FileInputStream(templateFile);
        report = XDocReportRegistry.getRegistry().loadReport(in, TemplateEngineKind.Velocity);
		return report;
	}

	/**
	 * Uses the profile chosen in profileService, or the school's profile when none is chosen or
	 * the chosen one equals the current profile. The queries below pass this profile, so it must
	 * run before them.
	 */
	public void fetchProfile() {
		profile = profileService.getProfile();
		if (profile == null || profile.equals(profileService.getCurrentProfile())) {
			profile = profileService.getSchool().getProfile();
		}
	}

	/**
	 * Returns the report card name configured for the grade and profile, or consolidatedReportCard
	 * when there is no configuration; the local reportName leaves the field untouched.
	 */
	public String fetchReportCardName() {
		fetchProfile();
		ExamConfiguration exmConf = examConfigurationJpa.fetchExamConfigurationByGrade(grade, profile);
		String reportName = "consolidatedReportCard"; 
		if (exmConf != null) {
			reportName = exmConf.getReportCardName();
		}
		return reportName;
	}
	
	/**
	 * Resolves the profile, then looks up the grade's exam configuration; callers must handle a
	 * missing one, as fetchReportCardName does with its null check.
	 */
	public ExamConfiguration fetchExamConfName() {
		fetchProfile();
		return examConfigurationJpa.fetchExamConfigurationByGrade(grade, profile);
	}

	/**
	 * Fills the ODT template and streams the result as an .odt file. Only the name
	 * consolidatedMarksReport builds a context; for other names the context passed to process
	 * stays null and report is whatever was loaded before.
	 */
	public void generateODTRpt() throws IOException, DocumentException, XDocReportException {

		ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
		
		IContext context = null;
		if (reportName.equals("consolidatedMarksReport")) {
			// A missing grade or section switches to the errorReport template, for which
			// consolidatedMarksReportCard returns an empty context. The new name stays in the
			// field, so later calls keep using errorReport until setReportName runs again.
			if ((grade == null) || (section == null)) {
				reportName = "errorReport";
			}
			writeToFile(reportName);
			context = consolidatedMarksReportCard(report);
		}
		
		report.process(context, fileOutputStream);
		respHelp.writeToResponse("application/vnd.oasis.opendocument.text", fileOutputStream, "odt");
	}
	   
	/**
	 * Builds the marks template's context in the order its steps depend on. It resolves the
	 * profile the queries use, adds the school header, puts the subject headings (which also loads
	 * subMarks) and adds the exam number and name. It then builds the student rows, puts them as
	 * subMarksList and declares list fields on the already loaded template. grade and section are
	 * dereferenced, which the callers' errorReport check guards.
	 */
	private IContext consolidatedMarksReportCard(IXDocReport report) throws XDocReportException{
		IContext context = report.createContext();
		// the error report (no class or section chosen) needs nothing more
		if (reportName.equals("errorReport")) {
			return context;
		}
		
		fetchProfile();
		fetchSchooDetails(context);
		fetchSubjectNames(context);
		fetchSubjectExamDetails();
		fetchExamDetails(context);
		marksGradeService.setGrade(grade);
		marksGradeService.getMarksGradesAll();
		optimisedList = fetchSubjectExamDetails();
		context.put("subMarksList", optimisedList);
		context.put("grade", grade.getName());
		context.put("section", section.getName());
		fetchMetaData();
		return context;
	}
	
	/**
	 * Puts column headings subName1, subName2 and so on into the XLS beans, one for each distinct
	 * subject in the marks query, in first-appearance order. fetchSubjectExamDetails derives its
	 * columns the same way, so headings and marks line up. Duplicates are dropped with
	 * List.contains, which relies on Subject.equals. Traced for three subjects: the pass with i at
	 * 0 names subName1 and blanks subName2 up to subName21. Later passes write the second and
	 * third names, leaving subName4 to subName21 blank. With no subjects, no subName keys are put.
	 */
	private void fetchSubjectNames(Map<String, Object> beans){
		subMarks =subMarksJpa.findMarksByGrade(grade, section, term, test, profile);
		List<Subject> subjectList = new ArrayList<Subject>();
		for (SubjectMarks smarks : subMarks) {
			if (!subjectList.contains(smarks.getSubject())) {
				subjectList.add(smarks.getSubject());
			}
			
		}
		
		
		for(int i = 0 ;  i< subjectList.size() ; i++ ){
			if(i == 0  && (subjectList.size() >= 1)){
				beans.put("subName1", subjectList.get(i).getName());
			}else if(i < 0){
				beans.put("subName1", "");
			}
			
			if(i == 1  && (subjectList.size() >= 2)){
				beans.put("subName2", subjectList.get(i).getName());
			}else if(i < 1){
				beans.put("subName2", "");
			}
			
			if(i == 2  && (subjectList.size() >= 3)){
				beans.put("subName3", subjectList.get(i).getName());
			}else if(i < 2){
				beans.put("subName3", "");
			}
			
			if(i == 3  && (subjectList.size() >= 4)){
				beans.put("subName4", subjectList.get(i).getName());
			}else if(i < 3){
				beans.put("subName4", "");
			}
			
			if(i == 4  && (subjectList.size() >= 5)){
				beans.put("subName5", subjectList.get(i).getName());
			}else if(i < 4){
				beans.put("subName5", "");
			}
			
			if(i == 5  && (subjectList.size() >= 6)){
				beans.put("subName6", subjectList.get(i).getName());
			}else if(i < 5){
				beans.put("subName6", "");
			}
			
			if(i == 6  && (subjectList.size() >= 7)){
				beans.put("subName7", subjectList.get(i).getName());
			}else if(i < 6){
				beans.put("subName7", "");
			}
			
			if(i == 7  && (subjectList.size() >= 8)){
				beans.put("subName8", subjectList.get(i).getName());
			}else if(i < 7){
				beans.put("subName8", "");
			}
			
			if(i == 8  && (subjectList.size() >= 9)){
				beans.put("subName9", subjectList.get(i).getName());
			}else if(i < 8){
				beans.put("subName9", "");
			}
			
			if(i == 9  && (subjectList.size() >= 10)){
				beans.put("subName10", subjectList.get(i).getName());
			}else if(i < 9){
				beans.put("subName10", "");
			}
			
			if(i == 10  && (subjectList.size() >= 11)){
				beans.put("subName11", subjectList.get(i).getName());
			}else if(i < 10){
				beans.put("subName11", "");
			}
			
			if(i == 11  && (subjectList.size() >= 12)){
				beans.put("subName12", subjectList.get(i).getName());
			}else if(i < 11){
				beans.put("subName12", "");
			}
			if(i == 12  && (subjectList.size() >= 13)){
				beans.put("subName13", subjectList.get(i).getName());
			}else if(i < 12){
				beans.put("subName13", "");
			}
			if(i == 13  && (subjectList.size() >= 14)){
				beans.put("subName14", subjectList.get(i).getName());
			}else if(i < 13){
				beans.put("subName14", "");
			}
			if(i == 14  && (subjectList.size() >= 15)){
				beans.put("subName15", subjectList.get(i).getName());
			}else if(i < 14){
				beans.put("subName15", "");
			}
			if(i == 15  && (subjectList.size() >= 16)){
				beans.put("subName16", subjectList.get(i).getName());
			}else if(i < 15){
				beans.put("subName16", "");
			}
			if(i == 16  && (subjectList.size() >= 17)){
				beans.put("subName17", subjectList.get(i).getName());
			}else if(i < 16){
				beans.put("subName17", "");
			}
			if(i == 17  && (subjectList.size() >= 18)){
				beans.put("subName18", subjectList.get(i).getName());
			}else if(i < 17){
				beans.put("subName18", "");
			}
			if(i == 18  && (subjectList.size() >= 19)){
				beans.put("subName19", subjectList.get(i).getName());
			}else if(i < 18){
				beans.put("subName19", "");
			}
			if(i == 19  && (subjectList.size() >= 20)){
				beans.put("subName20", subjectList.get(i).getName());
			}else if(i < 19){
				beans.put("subName20", "");
			}
			if(i == 20  && (subjectList.size() >= 21)){
				beans.put("subName21", subjectList.get(i).getName());
			}else if(i < 20){
				beans.put("subName21", "");
			}
		}
	}
	
	
	/**
	 * Same heading logic as the XLS overload, writing into the template context for
	 * consolidatedMarksReportCard; it also reloads subMarks, which fetchSubjectExamDetails then
	 * loads again itself.
	 */
	private void fetchSubjectNames(IContext context){
		
		subMarks =subMarksJpa.findMarksByGrade(grade, section, term, test, profile);
		List<Subject> subjectList = new ArrayList<Subject>();
		for (SubjectMarks smarks : subMarks) {
			if (!subjectList.contains(smarks.getSubject())) {
				subjectList.add(smarks.getSubject());
			}
			
		}
		

		for(int i = 0 ;  i< subjectList.size() ; i++ ){
			if(i == 0  && (subjectList.size() >= 1)){
				context.put("subName1", subjectList.get(i).getName());
			}else if(i < 0){
				context.put("subName1", "");
			}
			
			if(i == 1  && (subjectList.size() >= 2)){
				context.put("subName2", subjectList.get(i).getName());
			}else if(i < 1){
				context.put("subName2", "");
			}
			
			if(i == 2  && (subjectList.size() >= 3)){
				context.put("subName3", subjectList.get(i).getName());
			}else if(i < 2){
				context.put("subName3", "");
			}
			
			if(i == 3  && (subjectList.size() >= 4)){
				context.put("subName4", subjectList.get(i).getName());
			}else if(i < 3){
				context.put("subName4", "");
			}
			
			if(i == 4  && (subjectList.size() >= 5)){
				context.put("subName5", subjectList.get(i).getName());
			}else if(i < 4){
				context.put("subName5", "");
			}
			
			if(i == 5  && (subjectList.size() >= 6)){
				context.put("subName6", subjectList.get(i).getName());
			}else if(i < 5){
				context.put("subName6", "");
			}
			
			if(i == 6  && (subjectList.size() >= 7)){
				context.put("subName7", subjectList.get(i).getName());
			}else if(i < 6){
				context.put("subName7", "");
			}
			
			if(i == 7  && (subjectList.size() >= 8)){
				context.put("subName8", subjectList.get(i).getName());
			}else if(i < 7){
				context.put("subName8", "");
			}
			
			if(i == 8  && (subjectList.size() >= 9)){
				context.put("subName9", subjectList.get(i).getName());
			}else if(i < 8){
				context.put("subName9", "");
			}
			
			if(i == 9  && (subjectList.size() >= 10)){
				context.put("subName10", subjectList.get(i).getName());
			}else if(i < 9){
				context.put("subName10", "");
			}
			
			if(i == 10  && (subjectList.size() >= 11)){
				context.put("subName11", subjectList.get(i).getName());
			}else if(i < 10){
				context.put("subName11", "");
			}
			
			if(i == 11  && (subjectList.size() >= 12)){
				context.put("subName12", subjectList.get(i).getName());
			}else if(i < 11){
				context.put("subName12", "");
			}
			if(i == 12  && (subjectList.size() >= 13)){
				context.put("subName13", subjectList.get(i).getName());
			}else if(i < 12){
				context.put("subName13", "");
			}
			if(i == 13  && (subjectList.size() >= 14)){
				context.put("subName14", subjectList.get(i).getName());
			}else if(i < 13){
				context.put("subName14", "");
			}
			if(i == 14  && (subjectList.size() >= 15)){
				context.put("subName15", subjectList.get(i).getName());
			}else if(i < 14){
				context.put("subName15", "");
			}
			if(i == 15  && (subjectList.size() >= 16)){
				context.put("subName16", subjectList.get(i).getName());
			}else if(i < 15){
				context.put("subName16", "");
			}
			if(i == 16  && (subjectList.size() >= 17)){
				context.put("subName17", subjectList.get(i).getName());
			}else if(i < 16){
				context.put("subName17", "");
			}
			if(i == 17  && (subjectList.size() >= 18)){
				context.put("subName18", subjectList.get(i).getName());
			}else if(i < 17){
				context.put("subName18", "");
			}
			if(i == 18  && (subjectList.size() >= 19)){
				context.put("subName19", subjectList.get(i).getName());
			}else if(i < 18){
				context.put("subName19", "");
			}
			if(i == 19  && (subjectList.size() >= 20)){
				context.put("subName20", subjectList.get(i).getName());
			}else if(i < 19){
				context.put("subName20", "");
			}
			if(i == 20  && (subjectList.size() >= 21)){
				context.put("subName21", subjectList.get(i).getName());
			}else if(i < 20){
				context.put("subName21", "");
			}
		}
	}
	
	
	/**
	 * Builds one report row for each student of the chosen grade, section and profile. Each row
	 * gets identity fields, a serial number and up to twenty subject columns, plus its total
	 * score, max-marks total, percentage and overall marks grade. The result is stored in
	 * optimisedList and returned. While fetchStudentsMarks has filled marksGradeCMRVMap, each row
	 * with totals is also added to its grade's bucket.
	 */
	private List<ConsolidatedMarksReportCardVariables> fetchSubjectExamDetails() {

	optimisedList  = new ArrayList<ConsolidatedMarksReportCardVariables>();
	studentList = studentJpa.findStudentByGradeSection(grade, section, profile);
	Integer counter = 1;
	for (Student stuList : studentList) {
		ConsolidatedMarksReportCardVariables crcv = new ConsolidatedMarksReportCardVariables();
		// Grade and section names are read without null checks, so each student must have both.
		crcv.setsGrade(stuList.getGrade().getName());
		crcv.setsSection(stuList.getSection().getName());		
		if (stuList.getId() != null) {
			crcv.setsId(stuList.getId());
		} else {
			crcv.setsId(0);
		}
		if (stuList.getFirstName() != null) {
			crcv.setfName(stuList.getFirstName());
		} else {
			crcv.setfName("");
		}

		if (stuList.getLastName() != null) {
			crcv.setlName(stuList.getLastName());
		} else {
			crcv.setlName("");
		}
		if (stuList.getStudNumber() != null) {
			crcv.setRollNo(stuList.getStudNumber());
		} else {
			crcv.setRollNo("");
 		}
		// serial number shown in the report
		crcv.setsId(counter);		
		counter++;
		optimisedList.add(crcv);
	}

	// Same query and same first-appearance order as fetchSubjectNames, so column n here matches
	// heading subName n.
	subMarks =subMarksJpa.findMarksByGrade(grade, section, term, test, profile);
	List<Subject> subjectList = new ArrayList<Subject>();
	for (SubjectMarks smarks : subMarks) {
		if (!subjectList.contains(smarks.getSubject())) {
			subjectList.add(smarks.getSubject());
		}		
	}


	// Marks are looked up by the student's id, so each row gets its own student's entry.
	Map<Subject, Map<String, SubjectMarks>> scoreRankMapK = new HashMap<Subject,  Map<String, SubjectMarks>>();
	// Indexes the marks by subject, then by student id text, so each cell is one map lookup. Using
	// Subject as a HashMap key relies on its equals and hashCode. When a student has two entries
	// for one subject, the later one in query order replaces the earlier.
	for (Subject sub : subjectList) {
		Map<String, SubjectMarks> stuSubMarks = new HashMap<String, SubjectMarks>();
		for (SubjectMarks sm : subMarks) {
			if (sub.equals(sm.getSubject()))
				stuSubMarks.put(String.valueOf(sm.getStudent().getId()), sm);
		}
		scoreRankMapK.put(sub, stuSubMarks);
	}

	
	// Bands passed to applyMarksGrade for each row's overall grade; this local hides the field of
	// the same name.
	List<MarksGrades> markGradesL = marksGradesService.getmarksGradeFromGradeGroupClass();
	int rowIndex = 0;
	for(ConsolidatedMarksReportCardVariables cmrv : optimisedList){
		int count = 0;
		// rowIndex works because optimisedList was built from studentList in the same order, one
		// row per student, so row n belongs to student n.
		String stuKey = String.valueOf(studentList.get(rowIndex++).getId());
		BigDecimal tempTotalScore = BigDecimal.ZERO;
		BigDecimal tempPercentage = BigDecimal.ZERO;
		BigDecimal tempMaxMarks = BigDecimal.ZERO;
		// count is the subject's 1-based column. Only counts 1 to 20 have a block below, so from
		// the twenty-first subject on nothing is displayed, yet those marks still go into the
		// totals after the blocks.
		for(Subject sub : subjectList){
			
			count++;
			Map<String,SubjectMarks>stuMarks= scoreRankMapK.get(sub);
			SubjectMarks subMarks = stuMarks.get(stuKey);
			
			// Each column block picks one of three displays. A positive score with a non-null max
			// shows both. A score of exactly -1 shows AB for marks and grade, with the max marks.
			// Anything else shows blanks, including a missing entry, a null score, a zero score or
			// a null max. A score of 0 therefore prints empty, though it still counts in the
			// totals.
			if(count == 1){				
					if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(BigDecimal.ZERO) > 0    && subMarks.getMaxMarks() != null  ) { 
						cmrv.setSubMaxMarks1(subMarks.getMaxMarks().toString());
						cmrv.setSubMarks1(subMarks.getScore().toString());
					} else if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
						cmrv.setSubMaxMarks1(subMarks.getMaxMarks().toString());
						cmrv.setSubMarks1("AB");
						cmrv.setSubGrade1("AB");
					}else {
						cmrv.setSubMaxMarks1("");
						cmrv.setSubMarks1("");
						System.out.println("---++)(*&");
					}
					// The grade cell is decided here, after the score branch: it is the entry's
					// mark grade name, or blank when there is none, except that an absent subject
					// keeps AB.
					if ((subMarks != null)  && (subMarks.getMarkGrade() != null)) {
						cmrv.setSubGrade1(subMarks.getMarkGrade().getGradeName());
					} else if (!isAbsent(subMarks)) {
						cmrv.setSubGrade1("");
					}
			}
			
			// Second column, with the same three-way rule and grade handling as the first.
			if(count == 2){				
				
				if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(BigDecimal.ZERO) > 0    && subMarks.getMaxMarks() != null  ) { 
					cmrv.setSubMaxMarks2(subMarks.getMaxMarks().toString());
					cmrv.setSubMarks2(subMarks.getScore().toString());
				} else if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					cmrv.setSubMaxMarks2(subMarks.getMaxMarks().toString());
					cmrv.setSubMarks2("AB");
					cmrv.setSubGrade2("AB");
				}else {
					cmrv.setSubMaxMarks2("");
					cmrv.setSubMarks2("");
				}
				
				if ((subMarks != null)  && (subMarks.getMarkGrade() != null)) {
					cmrv.setSubGrade2(subMarks.getMarkGrade().getGradeName());
				} else if (!isAbsent(subMarks)) {
					cmrv.setSubGrade2("");
				}
				
				
			}
			
			if(count == 3){				
				if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(BigDecimal.ZERO) > 0    && subMarks.getMaxMarks() != null  ) { 
					cmrv.setSubMaxMarks3(subMarks.getMaxMarks().toString());
					cmrv.setSubMarks3(subMarks.getScore().toString());
				} else if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					cmrv.setSubMaxMarks3(subMarks.getMaxMarks().toString());
					cmrv.setSubMarks3("AB");
					cmrv.setSubGrade3("AB");
				}else {
					cmrv.setSubMaxMarks3("");
					cmrv.setSubMarks3("");
				}
				
				if ((subMarks != null)  && (subMarks.getMarkGrade() != null)) {
					cmrv.setSubGrade3(subMarks.getMarkGrade().getGradeName());
				} else if (!isAbsent(subMarks)) {
					cmrv.setSubGrade3("");
				}
			}
			
			if(count == 4){				
				if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(BigDecimal.ZERO) > 0    && subMarks.getMaxMarks() != null  ) { 
					cmrv.setSubMaxMarks4(subMarks.getMaxMarks().toString());
					cmrv.setSubMarks4(subMarks.getScore().toString());
				} else if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					cmrv.setSubMaxMarks4(subMarks.getMaxMarks().toString());
					cmrv.setSubMarks4("AB");
					cmrv.setSubGrade4("AB");
				}else {
					cmrv.setSubMaxMarks4("");
					cmrv.setSubMarks4("");
				}
				
				if ((subMarks != null)  && (subMarks.getMarkGrade() != null)) {
					cmrv.setSubGrade4(subMarks.getMarkGrade().getGradeName());
				} else if (!isAbsent(subMarks)) {
					cmrv.setSubGrade4("");
				}
			}
			
			// The fifth column blanks marks before max marks in its else branch; the order makes
			// no difference to the result.
			if(count == 5){				
				if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(BigDecimal.ZERO) > 0    && subMarks.getMaxMarks() != null  ) { 
					cmrv.setSubMaxMarks5(subMarks.getMaxMarks().toString());
					cmrv.setSubMarks5(subMarks.getScore().toString());
				} else if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					cmrv.setSubMaxMarks5(subMarks.getMaxMarks().toString());
					cmrv.setSubMarks5("AB");
					cmrv.setSubGrade5("AB");
				}else {
					cmrv.setSubMarks5("");
					cmrv.setSubMaxMarks5("");
				}
				if ((subMarks != null)  && (subMarks.getMarkGrade() != null)) {
					cmrv.setSubGrade5(subMarks.getMarkGrade().getGradeName());
				} else if (!isAbsent(subMarks)) {
					cmrv.setSubGrade5("");
				}
			}
			
			if(count == 6){				
				if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(BigDecimal.ZERO) > 0    && subMarks.getMaxMarks() != null  ) { 
					cmrv.setSubMaxMarks6(subMarks.getMaxMarks().toString());
					cmrv.setSubMarks6(subMarks.getScore().toString());
				} else if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					cmrv.setSubMaxMarks6(subMarks.getMaxMarks().toString());
					cmrv.setSubMarks6("AB");
					cmrv.setSubGrade6("AB");
				}else {
					cmrv.setSubMaxMarks6("");
					cmrv.setSubMarks6("");
				}
				if ((subMarks != null)  && (subMarks.getMarkGrade() != null)) {
					cmrv.setSubGrade6(subMarks.getMarkGrade().getGradeName());
				} else if (!isAbsent(subMarks)) {
					cmrv.setSubGrade6("");
				}
			}
			
			if(count == 7){				
				if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(BigDecimal.ZERO) > 0    && subMarks.getMaxMarks() != null  ) { 
					cmrv.setSubMaxMarks7(subMarks.getMaxMarks().toString());
					cmrv.setSubMarks7(subMarks.getScore().toString());
				} else if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					cmrv.setSubMaxMarks7(subMarks.getMaxMarks().toString());
					cmrv.setSubMarks7("AB");
					cmrv.setSubGrade7("AB");
				}else {
					cmrv.setSubMaxMarks7("");
					cmrv.setSubMarks7("");
				}
				if ((subMarks != null)  && (subMarks.getMarkGrade() != null)) {
					cmrv.setSubGrade7(subMarks.getMarkGrade().getGradeName());
				} else if (!isAbsent(subMarks)) {
					cmrv.setSubGrade7("");
				}
			}
			
			if(count == 8){				
				if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(BigDecimal.ZERO) > 0    && subMarks.getMaxMarks() != null  ) { 
					cmrv.setSubMaxMarks8(subMarks.getMaxMarks().toString());
					cmrv.setSubMarks8(subMarks.getScore().toString());
				} else if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					cmrv.setSubMaxMarks8(subMarks.getMaxMarks().toString());
					cmrv.setSubMarks8("AB");
					cmrv.setSubGrade8("AB");
				}else {
					cmrv.setSubMaxMarks8("");
					cmrv.setSubMarks8("");
				}
				if ((subMarks != null)  && (subMarks.getMarkGrade() != null)) {
					cmrv.setSubGrade8(subMarks.getMarkGrade().getGradeName());
				} else if (!isAbsent(subMarks)) {
					cmrv.setSubGrade8("");
				}
			}
			
			if(count == 9){				
				if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(BigDecimal.ZERO) > 0    && subMarks.getMaxMarks() != null  ) { 
					cmrv.setSubMaxMarks9(subMarks.getMaxMarks().toString());
					cmrv.setSubMarks9(subMarks.getScore().toString());
				} else if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					cmrv.setSubMaxMarks9(subMarks.getMaxMarks().toString());
					cmrv.setSubMarks9("AB");
					cmrv.setSubGrade9("AB");
				}else {
					cmrv.setSubMaxMarks9("");
					cmrv.setSubMarks9("");
				}
				if ((subMarks != null)  && (subMarks.getMarkGrade() != null)) {
					cmrv.setSubGrade9(subMarks.getMarkGrade().getGradeName());
				} else if (!isAbsent(subMarks)) {
					cmrv.setSubGrade9("");
				}
			}
			
			if(count == 10){				
				if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(BigDecimal.ZERO) > 0    && subMarks.getMaxMarks() != null  ) { 
					cmrv.setSubMaxMarks10(subMarks.getMaxMarks().toString());
					cmrv.setSubMarks10(subMarks.getScore().toString());
				} else if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					cmrv.setSubMaxMarks10(subMarks.getMaxMarks().toString());
					cmrv.setSubMarks10("AB");
					cmrv.setSubGrade10("AB");
				}else {
					cmrv.setSubMaxMarks10("");
					cmrv.setSubMarks10("");
				}
				if ((subMarks != null)  && (subMarks.getMarkGrade() != null)) {
					cmrv.setSubGrade10(subMarks.getMarkGrade().getGradeName());
				} else if (!isAbsent(subMarks)) {
					cmrv.setSubGrade10("");
				}
			}
			
			if(count == 11){				
				if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(BigDecimal.ZERO) > 0    && subMarks.getMaxMarks() != null  ) { 
					cmrv.setSubMaxMarks11(subMarks.getMaxMarks().toString());
					cmrv.setSubMarks11(subMarks.getScore().toString());
				} else if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					cmrv.setSubMaxMarks11(subMarks.getMaxMarks().toString());
					cmrv.setSubMarks11("AB");
					cmrv.setSubGrade11("AB");
				}else {
					cmrv.setSubMaxMarks11("");
					cmrv.setSubMarks11("");
				}
				if ((subMarks != null)  && (subMarks.getMarkGrade() != null)) {
					cmrv.setSubGrade11(subMarks.getMarkGrade().getGradeName());
				} else if (!isAbsent(subMarks)) {
					cmrv.setSubGrade11("");
				}
			}
			
			if(count == 12){				
				if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(BigDecimal.ZERO) > 0    && subMarks.getMaxMarks() != null  ) { 
					cmrv.setSubMaxMarks12(subMarks.getMaxMarks().toString());
					cmrv.setSubMarks12(subMarks.getScore().toString());
				} else if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					cmrv.setSubMaxMarks12(subMarks.getMaxMarks().toString());
					cmrv.setSubMarks12("AB");
					cmrv.setSubGrade12("AB");
				}else {
					cmrv.setSubMaxMarks12("");
					cmrv.setSubMarks12("");
				}
				if ((subMarks != null)  && (subMarks.getMarkGrade() != null)) {
					cmrv.setSubGrade12(subMarks.getMarkGrade().getGradeName());
				} else if (!isAbsent(subMarks)) {
					cmrv.setSubGrade12("");
				}
			}
			
			if(count == 13){				
				if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(BigDecimal.ZERO) > 0    && subMarks.getMaxMarks() != null  ) { 
					cmrv.setSubMaxMarks13(subMarks.getMaxMarks().toString());
					cmrv.setSubMarks13(subMarks.getScore().toString());
				} else if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					cmrv.setSubMaxMarks13(subMarks.getMaxMarks().toString());
					cmrv.setSubMarks13("AB");
					cmrv.setSubGrade13("AB");
				}else {
					cmrv.setSubMaxMarks13("");
					cmrv.setSubMarks13("");
				}
				if ((subMarks != null)  && (subMarks.getMarkGrade() != null)) {
					cmrv.setSubGrade13(subMarks.getMarkGrade().getGradeName());
				} else if (!isAbsent(subMarks)) {
					cmrv.setSubGrade13("");
				}
			}
			
			if(count == 14){				
				if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(BigDecimal.ZERO) > 0    && subMarks.getMaxMarks() != null  ) { 
					cmrv.setSubMaxMarks14(subMarks.getMaxMarks().toString());
					cmrv.setSubMarks14(subMarks.getScore().toString());
				} else if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					cmrv.setSubMaxMarks14(subMarks.getMaxMarks().toString());
					cmrv.setSubMarks14("AB");
					cmrv.setSubGrade14("AB");
				}else {
					cmrv.setSubMaxMarks14("");
					cmrv.setSubMarks14("");
				}
				if ((subMarks != null)  && (subMarks.getMarkGrade() != null)) {
					cmrv.setSubGrade14(subMarks.getMarkGrade().getGradeName());
				} else if (!isAbsent(subMarks)) {
					cmrv.setSubGrade14("");
				}
			}
			
			if(count == 15){				
				if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(BigDecimal.ZERO) > 0    && subMarks.getMaxMarks() != null  ) { 
					cmrv.setSubMaxMarks15(subMarks.getMaxMarks().toString());
					cmrv.setSubMarks15(subMarks.getScore().toString());
				} else if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					cmrv.setSubMaxMarks15(subMarks.getMaxMarks().toString());
					cmrv.setSubMarks15("AB");
					cmrv.setSubGrade15("AB");
				}else {
					cmrv.setSubMaxMarks15("");
					cmrv.setSubMarks15("");
				}
				if ((subMarks != null)  && (subMarks.getMarkGrade() != null)) {
					cmrv.setSubGrade15(subMarks.getMarkGrade().getGradeName());
				} else if (!isAbsent(subMarks)) {
					cmrv.setSubGrade15("");
				}
			}
			
			if(count == 16){				
				if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(BigDecimal.ZERO) > 0    && subMarks.getMaxMarks() != null  ) { 
					cmrv.setSubMaxMarks16(subMarks.getMaxMarks().toString());
					cmrv.setSubMarks16(subMarks.getScore().toString());
				} else if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					cmrv.setSubMaxMarks16(subMarks.getMaxMarks().toString());
					cmrv.setSubMarks16("AB");
					cmrv.setSubGrade16("AB");
				}else {
					cmrv.setSubMaxMarks16("");
					cmrv.setSubMarks16("");
				}
				if ((subMarks != null)  && (subMarks.getMarkGrade() != null)) {
					cmrv.setSubGrade16(subMarks.getMarkGrade().getGradeName());
				} else if (!isAbsent(subMarks)) {
					cmrv.setSubGrade16("");
				}
			}
			
			if(count == 17){				
				if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(BigDecimal.ZERO) > 0    && subMarks.getMaxMarks() != null  ) { 
					cmrv.setSubMaxMarks17(subMarks.getMaxMarks().toString());
					cmrv.setSubMarks17(subMarks.getScore().toString());
				} else if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					cmrv.setSubMaxMarks17(subMarks.getMaxMarks().toString());
					cmrv.setSubMarks17("AB");
					cmrv.setSubGrade17("AB");
				}else {
					cmrv.setSubMaxMarks17("");
					cmrv.setSubMarks17("");
				}
				if ((subMarks != null)  && (subMarks.getMarkGrade() != null)) {
					cmrv.setSubGrade17(subMarks.getMarkGrade().getGradeName());
				} else if (!isAbsent(subMarks)) {
					cmrv.setSubGrade17("");
				}
			}
			
			if(count == 18){				
				if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(BigDecimal.ZERO) > 0    && subMarks.getMaxMarks() != null  ) { 
					cmrv.setSubMaxMarks18(subMarks.getMaxMarks().toString());
					cmrv.setSubMarks18(subMarks.getScore().toString());
				} else if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					cmrv.setSubMaxMarks18(subMarks.getMaxMarks().toString());
					cmrv.setSubMarks18("AB");
					cmrv.setSubGrade18("AB");
				}else {
					cmrv.setSubMaxMarks18("");
					cmrv.setSubMarks18("");
				}
				if ((subMarks != null)  && (subMarks.getMarkGrade() != null)) {
					cmrv.setSubGrade18(subMarks.getMarkGrade().getGradeName());
				} else if (!isAbsent(subMarks)) {
					cmrv.setSubGrade18("");
				}
			}
			
			if(count == 19){				
				if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(BigDecimal.ZERO) > 0    && subMarks.getMaxMarks() != null  ) { 
					cmrv.setSubMaxMarks19(subMarks.getMaxMarks().toString());
					cmrv.setSubMarks19(subMarks.getScore().toString());
				} else if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					cmrv.setSubMaxMarks19(subMarks.getMaxMarks().toString());
					cmrv.setSubMarks19("AB");
					cmrv.setSubGrade19("AB");
				}else {
					cmrv.setSubMaxMarks19("");
					cmrv.setSubMarks19("");
				}
				if ((subMarks != null)  && (subMarks.getMarkGrade() != null)) {
					cmrv.setSubGrade19(subMarks.getMarkGrade().getGradeName());
				} else if (!isAbsent(subMarks)) {
					cmrv.setSubGrade19("");
				}
			}
			
			// Twentieth column, the last one filled here.
			if(count == 20){				
				if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(BigDecimal.ZERO) > 0    && subMarks.getMaxMarks() != null  ) { 
					cmrv.setSubMaxMarks20(subMarks.getMaxMarks().toString());
					cmrv.setSubMarks20(subMarks.getScore().toString());
				} else if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					cmrv.setSubMaxMarks20(subMarks.getMaxMarks().toString());
					cmrv.setSubMarks20("AB");
					cmrv.setSubGrade20("AB");
				}else {
					cmrv.setSubMaxMarks20("");
					cmrv.setSubMarks20("");
				}
				if ((subMarks != null)  && (subMarks.getMarkGrade() != null)) {
					cmrv.setSubGrade20(subMarks.getMarkGrade().getGradeName());
				} else if (!isAbsent(subMarks)) {
					cmrv.setSubGrade20("");
				}
			}
			
			// absent (-1) counts towards max marks only
			if ((subMarks != null)  && (subMarks.getScore() != null) && subMarks.getScore().compareTo(BigDecimal.ZERO) >= 0) {
				// Scores of zero and above add to the total, and add their max marks only when
				// that is non-null and not negative. Traced: 40 of 50 plus 0 of 50 gives total 40
				// and max 100, so 40.00 percent; an absent subject out of 50 beside 40 of 50 gives
				// the same 40 of 100. Other negatives, a null score or a missing entry add
				// nothing.
				tempTotalScore =tempTotalScore.add(subMarks.getScore());
				if ((subMarks != null)  && (subMarks.getMaxMarks() != null) && subMarks.getMaxMarks().compareTo(BigDecimal.ZERO) >= 0) {
					tempMaxMarks = tempMaxMarks.add(subMarks.getMaxMarks());
				}
			}else if ((subMarks != null) && (subMarks.getScore() != null) && (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0)) {
				tempMaxMarks = tempMaxMarks.add(subMarks.getMaxMarks());
			}
			
		}
		
		if (tempMaxMarks.compareTo(BigDecimal.ZERO) > 0) {
			// This scales before dividing, as fetchPercentage does, so 37 of 45 gives 82.22. The
			// percentage stays zero when no max marks were added.
			tempPercentage = ((tempTotalScore.multiply(BigDecimal.valueOf(100))).divide(tempMaxMarks, 2, RoundingMode.HALF_UP));
		} 
		
		// Called even when no max marks were added; its result is used only inside the next block.
		MarksGrades marksGrade = marksGradeService.applyMarksGrade(tempTotalScore, tempMaxMarks, markGradesL, 1);
		//calculating Total
		
		if(!subjectList.isEmpty() && (tempMaxMarks.compareTo(BigDecimal.ZERO) > 0)){
			cmrv.setTotalMarks(tempTotalScore.toString());
 
			cmrv.setTotalPercentage(tempPercentage.toString());
			if ((marksGrade != null)  && (marksGrade.getId() != null) ) {
				cmrv.setMarksGrade(marksGrade.getGradeName());
			} else {
				cmrv.setMarksGrade("");
			}
			
			cmrv.setTotal(tempMaxMarks.toString());
			
			// marksGradeCMRVMap has a list per grade only while fetchStudentsMarks runs; rows whose
			// grade has no list in the map are not grouped.
			if ((marksGrade != null)  && (marksGrade.getId() != null) && marksGradeCMRVMap.get(marksGrade) != null ) {
				marksGradeCMRVMap.get(marksGrade).add(cmrv);
			}
		}
	
	}
	
	return optimisedList;
	}
	
	/**
	 * Puts examNo and examName for the chosen term, or for the test when no term is chosen; with
	 * no grade, or with neither number positive, nothing is put. The configuration is looked up
	 * under the school's profile, not the selected profile that fetchReportCardName uses, and
	 * examName is left out when none exists.
	 */
	public void fetchExamDetails(IContext context) {
		if(grade!=null){
			ExamConfiguration exmConf=examConfigurationJpa.fetchExamConfigurationByGrade(grade,profileService.getSchool().getProfile());
	if(term!= null && term.intValue() > 0){
		context.put("examNo", term);
		if(exmConf != null){
		context.put("examName",exmConf.getTermName());
		}
	} else if(test != null && test.intValue() > 0){
		context.put("examNo", test);
		if(exmConf != null){
		context.put("examName",exmConf.getTestName());
		}
	}
		}
	}

	/**
	 * Converts the file last recorded in CommonReportFileName. Before any XLS was recorded the
	 * name is blank, and once the OpenOffice connection succeeds the user gets the Generate Xls
	 * file first message.
	 */
	public void convertXlstoPdf() throws ParsePropertyException, InvalidFormatException, IOException, DocumentException {
		xlstoPdf(CommonReportFileName);
	}
	
	/**
	 * Converts a spreadsheet in the download directory to PDF through a running OpenOffice
	 * instance and streams the PDF. It connects on the given socket port before anything else, so
	 * a connection failure throws before any file check, and the finally block disconnects on
	 * every exit after that. The directory is the user's home Downloads folder unless settings
	 * give a URL path longer than four characters. Returning null keeps JSF on the current view.
	 */
	public String xlstoPdf(String fileName) throws DocumentException, IOException, ParsePropertyException, InvalidFormatException {

		 OpenOfficeConnection connection = new SocketOpenOfficeConnection(8100);
		 connection.connect();
		 try {

		String filePath = System.getProperty("user.home") + System.getProperty("file.separator") + "Downloads";
		if ((profileService.getSettings().getUrlPath() != null)&& (profileService.getSettings().getUrlPath().length() > 4)) {
			filePath = profileService.getSettings().getUrlPath();
		}

	    if(filePath != null){
	    	filePath = System.getProperty("user.home") + System.getProperty("file.separator") + "Downloads";
	 		if ((profileService.getSettings().getUrlPath() != null)&& (profileService.getSettings().getUrlPath().length() > 4)) {
	 			filePath = profileService.getSettings().getUrlPath();
	 		}
		File inputFile = new File(filePath + System.getProperty("file.separator") + fileName);
		
		if (fileName != null && !fileName.trim().isEmpty() && inputFile.exists()) {

			// The output name is the part before the first dot, so marksGradeWiseReport.xls
			// becomes marksGradeWiseReport.pdf in the same directory.
			int endIndex = fileName.indexOf("."); // Gets the first index of the extension dot
			String outFileName = fileName.substring(0, endIndex);

			// output PDF file
			File outputFile = new File(
					filePath + System.getProperty("file.separator") + outFileName + ".pdf");

			// converts
			DocumentConverter documentConverter = new OpenOfficeDocumentConverter(connection);
			documentConverter.convert(inputFile, outputFile);

			HttpServletResponse response = (HttpServletResponse) FacesContext.getCurrentInstance().getExternalContext()
					.getResponse();
			
			writeOutContent(response, outputFile, outputFile.getName());

			// responseComplete stops JSF from rendering the page after the PDF bytes are written.
			FacesContext.getCurrentInstance().responseComplete();
		} else {
			// Reached when the name is blank or the file does not exist in that directory.
			JSFHelper.addErrorMessage("Generate Xls file first");
		}
		} else {
			JSFHelper.addErrorMessage("Set path in Settings");
		}
		} finally {
			// close the connection
			connection.disconnect();
		}
		return null;
	}

	/**
	 * Streams a file to the response as an attachment in 4096-byte chunks. The MIME type is
	 * guessed from the file name and the content length is set from the file size. Whitespace is
	 * removed from the file name in the header, so marks report.pdf becomes marksreport.pdf. A
	 * null file does nothing, and an IOException is printed rather than thrown, which can leave a
	 * partial response.
	 */
	private void writeOutContent(HttpServletResponse res, File content, String theFilename) {
		if (content == null) {
			return;
		}
		try (FileInputStream inStream = new FileInputStream(content)) {
			String mimeType = new MimetypesFileTypeMap().getContentType(content);
			if (mimeType == null) {
				// set to binary type if MIME mapping not found
				mimeType = "application/octet-stream";
			}

			// modifies response
			res.setContentType(mimeType);
			res.setContentLength((int) content.length());
			res.setHeader("Content-disposition", "attachment; filename=" + theFilename.trim().replaceAll("\\s", ""));

			// obtains response's output stream
			OutputStream outStream = res.getOutputStream();

			byte[] buffer = new byte[4096];
			int bytesRead = -1;

			while ((bytesRead = inStream.read(buffer)) != -1) {
				outStream.write(buffer, 0, bytesRead);
			}

			outStream.close();

		} catch (IOException ex) {
			System.out.println(ex);
		}
	}

	/**
	 * Builds the rows first, then the headings, school and selection values, and fills the
	 * consolidated XLS template straight into the response as consolidatedMarksReport.xls, shown
	 * inline. The row list goes under the key consolidatedMarksReportList. grade, section and
	 * profile must be set, since their names are read unchecked.
	 */
	public void consolidateReportCardXls() throws IOException, ParsePropertyException, InvalidFormatException {
		Map<String, Object> beans = new HashMap<String, Object>();
		optimisedList = fetchSubjectExamDetails();
		fetchSubjectNames(beans);
		beans.put("consolidatedMarksReportList", optimisedList);
		beans.put("schoolName", profileService.getSchool().getName());
		beans.put("schoolAddress", profileService.getSchool().getAddress().getStreetAddress1());
		beans.put("schoolCity", profileService.getSchool().getAddress().getCity());
		beans.put("schoolZip", profileService.getSchool().getAddress().getZip());
		beans.put("profile", profile.getName());
		beans.put("grade", grade.getName());
		beans.put("section", section.getName());
		fetchExamDetails(beans);
		
		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();

		HttpServletResponse resp = JSFHelper.getResponse();

		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition", "inline;filename=" + "consolidatedMarksReport" + ".xls");
		transformer.transformXLS(
				JSFHelper.getServletContext().getRealPath(
						"/scripts/" + consolidateReportCardFileName),
				beans,  resp.getOutputStream());

		// Marks the response complete so JSF adds no page output after the spreadsheet.
		faces.responseComplete(); 
	}

	/**
	 * Map form of fetchExamDetails for XLS beans, with the same term-over-test choice and the same
	 * school-profile lookup.
	 */
	public void fetchExamDetails(Map<String, Object> beans) {
		if(grade!=null){
			ExamConfiguration exmConf=examConfigurationJpa.fetchExamConfigurationByGrade(grade,profileService.getSchool().getProfile());
	if(term!= null && term.intValue() > 0){
		beans.put("examNo", term);
		if(exmConf != null){
		beans.put("examName",exmConf.getTermName());
		}
	} else if(test != null && test.intValue() > 0){
		beans.put("examNo", test);
		if(exmConf != null){
		beans.put("examName",exmConf.getTestName());
		}
	}
		}
	}
	
	
	/**
	 * Fills the ODT template in memory, reloads it with ODFDOM and converts it to PDF with
	 * windows-1250 font encoding. Any exception is printed and an empty stream is returned.
	 */
	private ByteArrayOutputStream generateODTtoPDF() {

		ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
		
		IContext context = null;
		boolean progressCard = false;
		try {
			
			if (reportName.equals("consolidatedMarksReport")) {
				if ((grade == null) || (section == null)) {
					reportName = "errorReport";
				}
				writeToFile(reportName);
				context = consolidatedMarksReportCard(report);
			}
			if (!progressCard) {
				// The template is filled into memory first, then loaded back as an ODF document,
				// because PdfConverter takes an OdfTextDocument rather than raw bytes.
				report.process(context, fileOutputStream);
				byte[] bytes = fileOutputStream.toByteArray();
				ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
				// convert the generated ODT document to PDF
				OdfTextDocument document = OdfTextDocument.loadDocument(bis);

				// A fresh stream is needed; writing the PDF into the old one would append it after
				// the ODT bytes.
				fileOutputStream = new ByteArrayOutputStream();
				PdfOptions options = PdfOptions.create().fontEncoding("windows-1250");
				PdfConverter.getInstance().convert(document, fileOutputStream, options);
			}
			
		} catch (IOException e) {
			e.printStackTrace();
			// Any failure leaves an empty stream, which pdfReport detects by its size of zero.
			fileOutputStream = new ByteArrayOutputStream();
		} catch (XDocReportException e) {
			e.printStackTrace();
			fileOutputStream = new ByteArrayOutputStream();
		} catch (Exception e) {
			e.printStackTrace();
			fileOutputStream = new ByteArrayOutputStream();
		}
		return fileOutputStream;
	}
	
	/**
	 * Loads /scripts/OpenOffice/<reportName>.odt from the web application's real path as a
	 * Velocity template into report, which later process and setFieldsMetadata calls use.
	 * try-with-resources closes the file stream after loading, and a missing file throws
	 * FileNotFoundException.
	 */
	public IXDocReport writeToFile(String reportName) throws IOException, XDocReportException {

		File inFile = new File(JSFHelper.getServletContext()
				.getRealPath("/scripts/OpenOffice/" + reportName + ".odt"));
		
		try (InputStream in = new FileInputStream(inFile)) {
			report = XDocReportRegistry.getRegistry().loadReport(in, TemplateEngineKind.Velocity);
		}
		return report;
	}
	
	
	/**
	 * Same steps as generateODTtoPDF, but converts to XHTML with default options. Failures are
	 * printed and an empty stream is returned.
	 */
	public ByteArrayOutputStream generateODTtoHTMLRpt() {
		ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
		
		IContext context = null;
		try {

			if (reportName.equals("consolidatedMarksReport")) {
				if ((grade == null) || (section == null)) {
					reportName = "errorReport";
				}
				writeToFile(reportName);
				context = consolidatedMarksReportCard(report);
			}
			report.process(context, fileOutputStream);

			byte[] bytes = fileOutputStream.toByteArray();
			ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
			// convert the generated ODT document to XHTML
			OdfTextDocument document = OdfTextDocument.loadDocument(bis);

			// A new stream, so the XHTML replaces the ODT bytes held in the old one instead of
			// following them.
			fileOutputStream = new ByteArrayOutputStream();
			XHTMLConverter.getInstance().convert(document, fileOutputStream, null);

		} catch (IOException e) {
			e.printStackTrace();
			fileOutputStream = new ByteArrayOutputStream();
		} catch (XDocReportException e) {
			e.printStackTrace();
			fileOutputStream = new ByteArrayOutputStream();
		} catch (Exception e) {
			e.printStackTrace();
			fileOutputStream = new ByteArrayOutputStream();
		}
		return fileOutputStream;
	}
	
	public void htmlReport() {
		ByteArrayOutputStream reportOutput = generateODTtoHTMLRpt();

		// The HTML is empty when generation failed.
		if (reportOutput.size() == 0) {
			JSFHelper.addErrorMessage("Report could not be generated");
			return;
		}
		// Served as text/html under reportName.html, inline unless download was set.
		respHelp.writeToResponse("text/html", reportOutput, "html");

	}
	
	/**
	 * Same as htmlReport but through generateODTtoPDF; an empty result shows an error message and
	 * writes nothing to the response.
	 */
	public void pdfReport() throws DocumentException, IOException {
		ByteArrayOutputStream reportOutput = generateODTtoPDF();
		if (reportOutput.size() == 0) {
			JSFHelper.addErrorMessage("Report could not be generated");
			return;
		}

		respHelp.writeToResponse("application/pdf", reportOutput, "pdf");

	}
	
/**
 * Non-static inner class, so it reads download and reportName from the enclosing bean. The file
 * name is reportName plus the given extension, for example consolidatedMarksReport.pdf, or
 * errorReport.pdf after the missing-selection switch.
 */
private class ResponseHelper {
		
		public void writeToResponse(String headerType, ByteArrayOutputStream bos, String reportType) {
				FacesContext faces = FacesContext.getCurrentInstance();

				HttpServletResponse resp = JSFHelper.getResponse();

			resp.setContentType(headerType);
			
			if (download) {
				resp.setHeader("Content-Disposition", "attachment;filename=" + reportName + "." + reportType);
			} else {
				resp.setHeader("Content-Disposition", "inline;filename=" + reportName + "." + reportType);
			}
			// download is cleared before writing, so even a failed write sets the next response
			// back to inline.
			download = false;
			try {
				ServletOutputStream sos = resp.getOutputStream();
				bos.writeTo(sos);
				sos.flush();
				// Stops JSF rendering so no page markup is appended to the report bytes; an
				// IOException is printed, not thrown.
				faces.responseComplete();

			} catch (IOException e) {
				e.printStackTrace();
			}

		}

	}		
	
	/**
	 * Groups students by overall marks grade. It creates an empty bucket for each grade band, then
	 * runs fetchSubjectExamDetails so each row with totals lands in its band's bucket. It then
	 * makes one summary row per band with its students and their count, skipping empty bands.
	 * Traced: with bands A, B and C and rows graded A, A, A, C, C, the result is A with 3 and C
	 * with 2. A row joins a bucket only when applyMarksGrade returns a MarksGrades equal to a
	 * listed band under equals and hashCode.
	 */
	public void fetchStudentsMarks() {
		
		List<MarksGrades> marksGradeslists = marksGradeService.getmarksGradeFromGradeGroupClass();
		if(marksGradeslists != null && !marksGradeslists.isEmpty()) {
			marksGradesResultList = new ArrayList<ConsolidatedMarksReportCardVariables>();
			marksGradeCMRVMap = new LinkedHashMap<MarksGrades, List<ConsolidatedMarksReportCardVariables>>();
			
			
		for (MarksGrades marksGrd : marksGradeslists) {
			List<ConsolidatedMarksReportCardVariables> cmrcList = new ArrayList<ConsolidatedMarksReportCardVariables>();
			marksGradeCMRVMap.put(marksGrd, cmrcList);
		}
		
		//fetching the students with all subjects scores
		
		System.out.println(marksGradeCMRVMap.get(0));
		fetchSubjectExamDetails();
		
		//scoresheet added to gradewise map
		//count no of students in each grade
		
		for (MarksGrades marksGrd : marksGradeslists) {
			ConsolidatedMarksReportCardVariables cmr = new ConsolidatedMarksReportCardVariables();
			// Summary rows take the band's getName, while student rows carry getGradeName.
			cmr.setMarksGrade(marksGrd.getName());
			cmr.setCmrvList(marksGradeCMRVMap.get(marksGrd));
			cmr.setTotalNoStudent(marksGradeCMRVMap.get(marksGrd).size());
			System.out.println(cmr.getTotalNoStudent());
			if(cmr.getCmrvList().size() > 0)
			marksGradesResultList.add(cmr);
		}
		// Emptying the map afterwards keeps later fetchSubjectExamDetails calls, such as those for
		// the marks report, from adding rows to these buckets.
		marksGradeCMRVMap = new LinkedHashMap<MarksGrades, List<ConsolidatedMarksReportCardVariables>>();
	
		
		}	else{
			// With no bands, the earlier results stay as they were and only the error message is
			// added.
			JSFHelper.addErrorMessage("Please Create / Assign Markes Grades applicable for Total in Marks Grades Master");
		}
	}
	
	
	
	/**
	 * Writes the grade-wise summary built by fetchStudentsMarks to the XLS template, streamed
	 * inline as marksGradeWiseReport.xls. It first calls deletePreXls with the template name and
	 * clears CommonReportFileName. The name is recorded again only after the transform returns, so
	 * a failed write leaves convertXlstoPdf with a blank name. With no summary rows the user sees
	 * No Record Found, but the spreadsheet is still produced without a marksList value. grade,
	 * section and profile must be set.
	 */
	public void allStudentMarksScored() throws IOException, ParsePropertyException, InvalidFormatException{
		// marks grade wise students;
		
		Map<String, Object> beans = new HashMap<String, Object>();
		profileService.deletePreXls(gradeWiseStudents);
		CommonReportFileName = "";
		if(marksGradesResultList.size()>0){
			beans.put("marksList", marksGradesResultList);
		}
		else{
			JSFHelper.addSuccessMessage("No Record Found....");
		}
		fetchExamDetails(beans);
		beans.put("school", profileService.getSchool().getName());
		beans.put("profile", profile.getName());
		beans.put("grade", grade.getName());
		beans.put("section", section.getName());
		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();

		HttpServletResponse resp = JSFHelper.getResponse();

		resp.setContentType("application/vnd.ms-excel");
		
		resp.setHeader("Content-Disposition", "inline;filename=" + "marksGradeWiseReport" + ".xls");
		
		transformer.transformXLS(JSFHelper.getServletContext()
						.getRealPath("/scripts/" + gradeWiseStudents),beans,resp.getOutputStream());
		faces.responseComplete();

		CommonReportFileName = gradeWiseStudents;
}
	
	public String getReportName() {
		return reportName;
	}


	/**
	 * Chooses the template for the generate methods; setting it also replaces a stored errorReport
	 * switch.
	 */
	public void setReportName(String reportName) {
		this.reportName = reportName;
	}


	@Override
	public List<Attendance> getAttendanceList() {
		return attendanceList;
	}


	@Override
	public void setAttendanceList(List<Attendance> attendanceList) {
		this.attendanceList = attendanceList;
	}


	public IXDocReport getReport() {
		return report;
	}


	/**
	 * Lets a caller supply a loaded template in place of writeToFile or writeToWordFile.
	 */
	public void setReport(IXDocReport report) {
		this.report = report;
	}


	public void setListUtils(ListUtils listUtils) {
		this.listUtils = listUtils;
	}


	public boolean isEnable() {
		return enable;
	}


	public void setEnable(boolean enable) {
		this.enable = enable;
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


	/**
	 * test and term go unchanged into the marks query; zero means not chosen.
	 */
	public void setTest(Integer test) {
		this.test = test;
	}


	public Integer getTerm() {
		return term;
	}


	public void setTerm(Integer term) {
		this.term = term;
	}


	public void setStudentExamResultJpa(StudentExamResultDao studentExamResultJpa) {
		this.studentExamResultJpa = studentExamResultJpa;
	}


	public void setGradeSubjectsJpa(GradeSubjectsDao gradeSubjectsJpa) {
		this.gradeSubjectsJpa = gradeSubjectsJpa;
	}


	public void setGradeJpa(GradeDao gradeJpa) {
		this.gradeJpa = gradeJpa;
	}


	public List<StudentExamResult> getExamResult() {
		return examResult;
	}


	public void setExamResult(List<StudentExamResult> examResult) {
		this.examResult = examResult;
	}


	@Override
	public void setMarksGradesService(MarksGradesService marksGradesService) {
		this.marksGradesService = marksGradesService;
	}


	public void setExamConfigurationJpa(ExamConfigurationDao examConfigurationJpa) {
		this.examConfigurationJpa = examConfigurationJpa;
	}


	public boolean isEnablePreview() {
		return enablePreview;
	}


	public void setEnablePreview(boolean enablePreview) {
		this.enablePreview = enablePreview;
	}


	public boolean isEnablePrint() {
		return enablePrint;
	}


	public void setEnablePrint(boolean enablePrint) {
		this.enablePrint = enablePrint;
	}


	public boolean isDownload() {
		return download;
	}


	/**
	 * Applies to the next response only; ResponseHelper resets it after writing.
	 */
	public void setDownload(boolean download) {
		this.download = download;
	}


	public SubjectMarksDao getSubMarksJpa() {
		return subMarksJpa;
	}


	public void setSubMarksJpa(SubjectMarksDao subMarksJpa) {
		this.subMarksJpa = subMarksJpa;
	}


	public List<ConsolidatedMarksReportCardVariables> getMarksGradesResultList() {
		return marksGradesResultList;
	}


	/**
	 * Replaces the summary rows that allStudentMarksScored writes.
	 */
	public void setMarksGradesResultList(List<ConsolidatedMarksReportCardVariables> marksGradesResultList) {
		this.marksGradesResultList = marksGradesResultList;
	}

}
