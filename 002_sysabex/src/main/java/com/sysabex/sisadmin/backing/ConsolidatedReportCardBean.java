package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.ConsolidatedReportCardVariables;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.MarksGrades;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentExamResult;
import com.sysabex.sisadmin.entity.StudentReportVariables;
import com.sysabex.sisadmin.entity.Subject;
import com.sysabex.sisadmin.entity.dao.ExamConfigurationDao;
import com.sysabex.sisadmin.entity.dao.GradeDao;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.entity.dao.ProfileDao;
import com.sysabex.sisadmin.entity.dao.StudentExamResultDao;
import com.sysabex.sisadmin.entity.dao.SubjectCategoryDao;
import com.sysabex.sisadmin.service.MarksGradesService;
import com.sysabex.sisadmin.utils.ListUtils;
import fr.opensagres.xdocreport.document.IXDocReport;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import com.lowagie.text.DocumentException;
import com.sysabex.sisadmin.entity.Attendance;
import com.sysabex.sisadmin.entity.AttendanceTermWise;
import com.sysabex.sisadmin.entity.ExamConfiguration;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.StudentDailyAttendance;
import com.sysabex.sisadmin.entity.SubjectCategory;
import com.sysabex.sisadmin.entity.SubjectMarks;
import com.sysabex.sisadmin.entity.dao.AttendanceDailyDao;
import com.sysabex.sisadmin.entity.dao.AttendanceTermWiseDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.utils.MergePDF;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;
import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.images.ByteArrayImageProvider;
import fr.opensagres.xdocreport.document.registry.XDocReportRegistry;
import fr.opensagres.xdocreport.template.IContext;
import fr.opensagres.xdocreport.template.TemplateEngineKind;
import fr.opensagres.xdocreport.template.formatter.FieldsMetadata;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import javax.faces.context.FacesContext;
import javax.imageio.ImageIO;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;
import org.odftoolkit.odfdom.converter.core.ODFConverterException;
import org.odftoolkit.odfdom.converter.pdf.PdfConverter;
import org.odftoolkit.odfdom.converter.pdf.PdfOptions;
import org.odftoolkit.odfdom.converter.xhtml.XHTMLConverter;
import org.odftoolkit.odfdom.doc.OdfTextDocument;

/**
 * Session scope gives one instance per HTTP session. Every field below keeps its value between
 * that user's requests and is shared by all tabs or windows in the same session. Values from an
 * earlier report stay until they are overwritten.
 */
@Component("consolidatedReportCardBean")
@Scope("session")
public class ConsolidatedReportCardBean extends StudentBean {	

	private String reportName;
	private ResponseHelper respHelp = new ResponseHelper();
	@Autowired
	private ProfileDao profileJpa;
	/**
	 * SimpleDateFormat keeps mutable state, so this formatter belongs to one bean instance and is
	 * never shared statically.
	 */
	/**
	 * SimpleDateFormat keeps mutable state while formatting and parsing, so one instance must not
	 * serve two requests of the session at once. The pattern puts the day first, then the month,
	 * both as two digits, then a four-digit year.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	/**
	 * This field is used by fetchStudentDetails and must be assigned before that method is called.
	 */
	/**
	 * Null until a report is assigned to it, and it lasts for the whole session like every other
	 * field.
	 */
	IXDocReport report = null;	
	/**
	 * reset() replaces this with a new empty list instead of clearing it. Any reference taken
	 * before the reset keeps the old contents.
	 */
	List<Student> studentList = new ArrayList<Student>();
	/**
	 * Holds the result of the most recent fetchPercentage call. It starts at zero and is replaced
	 * on each successful call, so it always reflects the last pair of totals passed in.
	 */
	private BigDecimal percentage=BigDecimal.ZERO;
	/**
	 * gradeNameN holds the name of the grade whose weight is N; the stacked graph only uses
	 * gradeName1.
	 */
	/**
	 * Thirteen fixed slots, so a fourteenth grade name has nowhere to go without a new field and
	 * accessors.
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
	 * The unsuffixed pair plus pairs 1 to 13 give fourteen name and score slots, and the Bottom
	 * set below has the same fourteen. A fifteenth entry has no field to go in.
	 */
	private String studentName;
	private String totalSore; 
	/**
	 * studentNameN and totalSoreN hold the comma-joined first names and percents of the grade with
	 * weight N, in matching order.
	 */
	private String studentName1;
	private String totalSore1;
	/**
	 * Switches fillGraphStackData to the per-subject mode.
	 */
	private boolean checkFor24=false;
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
	private String studentNameBottom;
	private String totalSoreBottom; 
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
	/**
	 * Seven fixed subject slots, with the same limit as the grade names above.
	 */
	private String subject1;
	private String subject2;
	private String subject3;
	private String subject4;
	private String subject5;
	private String subject6;
	private String subject7;
	/**
	 * Read by fillGraphData for the bottom ten.
	 */
	/**
	 * Filled as a side effect of sortedMap with the same entries in ascending value order; it
	 * stays empty until sortedMap has run in this session.
	 */
	/**
	 * LinkedHashMap keeps insertion order and never sorts, so entries read back ascending only if
	 * they were put in ascending order. Student keys match through Student's own equals() and
	 * hashCode().
	 */
	Map<Student, BigDecimal> sortedMapAcending = new LinkedHashMap<>();
	
	private boolean enable;
	protected Date profileFromdate;
	/**
	 * Both maps are keyed by a total score and hold the Integer that is put into the context as a
	 * rank. scoreRankMapK is read only inside the list-1 block of fetchSubjectMarks.
	 * scoreInduvisualRankMapK is read only after all ten lists are done.
	 */
	/**
	 * Keyed by a student's total score and valued with its position, 1 to 3. Filled by
	 * fetchRankDetails.
	 */
	/**
	 * BigDecimal keys match by equals(), which also compares scale, so new BigDecimal("80") and
	 * new BigDecimal("80.0") land in separate entries even though compareTo() calls them equal. A
	 * lookup finds a score only if it has the same scale as the stored key.
	 */
	private Map<BigDecimal,Integer> scoreRankMapK=new HashMap();
	/**
	 * Keyed by a student's total score and valued with its dense rank in one test or term. Each
	 * call to fetchTestWiseRank or fetchTermWiseRank replaces it.
	 */
	/**
	 * Same keying rule as scoreRankMapK: a score with a different scale is a different key.
	 */
	private Map<BigDecimal,Integer> scoreInduvisualRankMapK=new HashMap();
	protected Date profileToDate;
	private boolean download;
	@Autowired
	private ListUtils listUtils;
	/**
	 * Both flags start true for each session. The updateDisable methods set them to false, and
	 * only reset() sets them back to true.
	 */
	public boolean enableTest = true;
	public boolean enableTerm = true;
	/**
	 * test and term start at 0, and reset() puts them back to 0.
	 */
	/**
	 * Start at 0, not null, so unboxing either value before its first assignment cannot throw
	 * NullPointerException.
	 */
	private Integer test = 0;
	private Integer term = 0;
	@Autowired
	private StudentExamResultDao studentExamResultJpa;
	private boolean enablePreview = false;
	private boolean enablePrint = false;
	@Autowired
	private SubjectCategoryDao subjectCategoryJpa;
	@Autowired
	private GradeSubjectsDao gradeSubjectsJpa;
	/**
	 * Loaded once when the bean is built, using the default locale. If the bundle is not on the
	 * classpath, getBundle throws MissingResourceException and the bean cannot be created for the
	 * session.
	 */
	ResourceBundle rBundle1 = ResourceBundle.getBundle("com.sysabex.sisadmin.gui.resources.division");
	
	@Autowired
	private GradeDao gradeJpa;
	
	List<Grade> grades = new ArrayList<Grade>();
	/**
	 * One-run flags that choose which graph loadTopFiveBottomFiveStudent fills.
	 */
	private boolean hbarGraphBasedOnGrade;
	private boolean topBottomOnGrade;

	List<StudentExamResult> examResult=new ArrayList();
	List<ConsolidatedReportCardVariables> commentSubMarksList = new ArrayList<>();
	
	List<StudentReportVariables> studTopGraphData = new ArrayList<>();
	List<StudentReportVariables> studStackedGraphData = new ArrayList<>();
	List<StudentReportVariables> studSubjectStackedGraphData = new ArrayList<>();
	List<StudentReportVariables> studBottomGraphData = new ArrayList<>();
	
	List<ConsolidatedReportCardVariables> commentList = new ArrayList<>();
	@Autowired
	ExamConfigurationDao examConfigurationJpa;
	
	@Autowired
	private GradeSubjectsDao gradeSubjectJpa;
	
	@Autowired
	protected  MarksGradesService marksGradesService;
	private List<Subject> subjectList = new ArrayList();
	/**
	 * This is null until fetchSubjectMarks loads it, and it is reloaded on every call.
	 */
	/**
	 * These are the grade bands handed unchanged to every applyMarksGrade call in
	 * calculateExamTotals. The field starts as null and is passed on as it stands, so it has to
	 * hold the bands before any totals are graded.
	 */
	/**
	 * Unlike the other lists this starts as null, so any reader must check it before iterating.
	 */
	List<MarksGrades> markGradesL = null;
	
	/**
	 * The list names have no initializer, so each is null until set. fetchSubjectMarks calls
	 * isEmpty() on all ten, so every listNname must be set before it runs.
	 */
	/**
	 * The ten name fields hold the names of the first ten categories, in the order the query
	 * returns them.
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
	/**
	 * Each list is passed with its matching number, 1 to 10, to every exam step.
	 */
	/**
	 * Ten fixed lists. Within this class, only the shared digit in the field names ties list N to
	 * its name field and its total fields.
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
	
	//List1
	/**
	 * These totals start at ZERO rather than null, so the compareTo guards in fetchSubjectMarks
	 * can run before anything sets them. A null score would throw NullPointerException at its
	 * guard. Grade and percent start empty and are assigned by this class only when the score is
	 * positive.
	 */
	// Running totals per test (1..10), accumulated across all subjects
	/**
	 * Totals start at zero, not null, so add() can run on the first entry without a null check.
	 * BigDecimal is immutable, so each sum must be assigned back to the field to count.
	 */
	private BigDecimal list1Ts1tmaxMarks = BigDecimal.ZERO;
	/**
	 * Each list entry is a group of five fields: maximum marks, minimum marks and score as
	 * BigDecimal, plus grade and percent as String. BigDecimal is immutable, so every numeric
	 * field can share the BigDecimal.ZERO constant without a later value leaking into another
	 * field. The starting values here match what refreshTotal assigns, so a new session and a
	 * refreshed one begin in the same state.
	 */
	private BigDecimal list1Ts1tminMarks = BigDecimal.ZERO;
	private BigDecimal list1Ts1tscore = BigDecimal.ZERO;
	private String list1Ts1tgrade="";
	private String list1Ts1percent="";
	private String totalOverAllGrade="";
	private BigDecimal totalList1And2Tr1Score=BigDecimal.ZERO;
	private BigDecimal totalList1And2Tr2Score=BigDecimal.ZERO;
	private BigDecimal totalList1And2Tr3Score=BigDecimal.ZERO;
	
	/**
	 * Same five-field shape as list1; only the entry number changes.
	 */
	private BigDecimal list2Ts1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list2Ts1tminMarks = BigDecimal.ZERO;
	private BigDecimal list2Ts1tscore = BigDecimal.ZERO;
	private String list2Ts1tgrade="";
	private String list2Ts1percent="";
	
	private BigDecimal list3Ts1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list3Ts1tminMarks = BigDecimal.ZERO;
	private BigDecimal list3Ts1tscore = BigDecimal.ZERO;
	private String list3Ts1tgrade="";
	private String list3Ts1percent="";
	
	private BigDecimal list4Ts1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list4Ts1tminMarks = BigDecimal.ZERO;
	private BigDecimal list4Ts1tscore = BigDecimal.ZERO;
	private String list4Ts1tgrade="";
	private String list4Ts1percent="";
	
	private BigDecimal list5Ts1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list5Ts1tminMarks = BigDecimal.ZERO;
	private BigDecimal list5Ts1tscore = BigDecimal.ZERO;
	private String list5Ts1tgrade="";
	private String list5Ts1percent="";
	
	private BigDecimal list6Ts1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list6Ts1tminMarks = BigDecimal.ZERO;
	private BigDecimal list6Ts1tscore = BigDecimal.ZERO;
	private String list6Ts1tgrade="";
	private String list6Ts1percent="";
	
	private BigDecimal list7Ts1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list7Ts1tminMarks = BigDecimal.ZERO;
	private BigDecimal list7Ts1tscore = BigDecimal.ZERO;
	private String list7Ts1tgrade="";
	private String list7Ts1percent="";
	
	private BigDecimal list8Ts1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list8Ts1tminMarks = BigDecimal.ZERO;
	private BigDecimal list8Ts1tscore = BigDecimal.ZERO;
	private String list8Ts1tgrade="";
	private String list8Ts1percent="";
	
	private BigDecimal list9Ts1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list9Ts1tminMarks = BigDecimal.ZERO;
	private BigDecimal list9Ts1tscore = BigDecimal.ZERO;
	private String list9Ts1tgrade="";
	private String list9Ts1percent="";
	
	private BigDecimal list10Ts1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list10Ts1tminMarks = BigDecimal.ZERO;
	private BigDecimal list10Ts1tscore = BigDecimal.ZERO;
	private String list10Ts1tgrade="";
	private String list10Ts1percent="";
	
	//List2
	private BigDecimal list1Ts2tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list1Ts2tminMarks = BigDecimal.ZERO;
	private BigDecimal list1Ts2tscore = BigDecimal.ZERO;
	private String list1Ts2tgrade="";
	private String list1Ts2percent="";
	
	private BigDecimal list2Ts2tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list2Ts2tminMarks = BigDecimal.ZERO;
	private BigDecimal list2Ts2tscore = BigDecimal.ZERO;
	private String list2Ts2tgrade="";
	private String list2Ts2percent="";
	
	private BigDecimal list3Ts2tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list3Ts2tminMarks = BigDecimal.ZERO;
	private BigDecimal list3Ts2tscore = BigDecimal.ZERO;
	private String list3Ts2tgrade="";
	private String list3Ts2percent="";
	
	private BigDecimal list4Ts2tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list4Ts2tminMarks = BigDecimal.ZERO;
	private BigDecimal list4Ts2tscore = BigDecimal.ZERO;
	private String list4Ts2tgrade="";
	private String list4Ts2percent="";
	
	private BigDecimal list5Ts2tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list5Ts2tminMarks = BigDecimal.ZERO;
	private BigDecimal list5Ts2tscore = BigDecimal.ZERO;
	private String list5Ts2tgrade="";
	private String list5Ts2percent="";
	
	private BigDecimal list6Ts2tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list6Ts2tminMarks = BigDecimal.ZERO;
	private BigDecimal list6Ts2tscore = BigDecimal.ZERO;
	/**
	 * This entry has only a grade field.
	 */
	private String list6Ts2tgrade="";
	private String list6Ts2percent="";
	
	private BigDecimal list7Ts2tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list7Ts2tminMarks = BigDecimal.ZERO;
	private BigDecimal list7Ts2tscore = BigDecimal.ZERO;
	private String list7Ts2tgrade="";
	private String list7Ts2percent="";
	
	private BigDecimal list8Ts2tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list8Ts2tminMarks = BigDecimal.ZERO;
	private BigDecimal list8Ts2tscore = BigDecimal.ZERO;
	private String list8Ts2tgrade="";
	private String list8Ts2percent="";
	
	private BigDecimal list9Ts2tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list9Ts2tminMarks = BigDecimal.ZERO;
	private BigDecimal list9Ts2tscore = BigDecimal.ZERO;
	private String list9Ts2tgrade="";
	private String list9Ts2percent="";
	
	private BigDecimal list10Ts2tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list10Ts2tminMarks = BigDecimal.ZERO;
	private BigDecimal list10Ts2tscore = BigDecimal.ZERO;
	private String list10Ts2tgrade="";
	private String list10Ts2percent="";
	
	private BigDecimal list1Ts3tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list1Ts3tminMarks = BigDecimal.ZERO;
	private BigDecimal list1Ts3tscore = BigDecimal.ZERO;
	private String list1Ts3tgrade="";
	private String list1Ts3percent="";
	
	private BigDecimal list2Ts3tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list2Ts3tminMarks = BigDecimal.ZERO;
	private BigDecimal list2Ts3tscore = BigDecimal.ZERO;
	private String list2Ts3tgrade="";
	private String list2Ts3percent="";
	
	private BigDecimal list3Ts3tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list3Ts3tminMarks = BigDecimal.ZERO;
	private BigDecimal list3Ts3tscore = BigDecimal.ZERO;
	private String list3Ts3tgrade="";
	private String list3Ts3percent="";
	
	private BigDecimal list4Ts3tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list4Ts3tminMarks = BigDecimal.ZERO;
	private BigDecimal list4Ts3tscore = BigDecimal.ZERO;
	private String list4Ts3tgrade="";
	private String list4Ts3percent="";
	
	private BigDecimal list5Ts3tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list5Ts3tminMarks = BigDecimal.ZERO;
	private BigDecimal list5Ts3tscore = BigDecimal.ZERO;
	private String list5Ts3tgrade="";
	private String list5Ts3percent="";
	
	private BigDecimal list6Ts3tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list6Ts3tminMarks = BigDecimal.ZERO;
	private BigDecimal list6Ts3tscore = BigDecimal.ZERO;
	private String list6Ts3tgrade="";
	private String list6Ts3percent="";
	
	private BigDecimal list7Ts3tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list7Ts3tminMarks = BigDecimal.ZERO;
	private BigDecimal list7Ts3tscore = BigDecimal.ZERO;
	private String list7Ts3tgrade="";
	private String list7Ts3percent="";
	
	private BigDecimal list8Ts3tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list8Ts3tminMarks = BigDecimal.ZERO;
	private BigDecimal list8Ts3tscore = BigDecimal.ZERO;
	private String list8Ts3tgrade="";
	private String list8Ts3percent="";
	
	private BigDecimal list9Ts3tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list9Ts3tminMarks = BigDecimal.ZERO;
	private BigDecimal list9Ts3tscore = BigDecimal.ZERO;
	private String list9Ts3tgrade="";
	private String list9Ts3percent="";
	
	private BigDecimal list10Ts3tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list10Ts3tminMarks = BigDecimal.ZERO;
	private BigDecimal list10Ts3tscore = BigDecimal.ZERO;
	private String list10Ts3tgrade="";
	private String list10Ts3percent="";
	
	private BigDecimal list1Ts4tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list1Ts4tminMarks = BigDecimal.ZERO;
	private BigDecimal list1Ts4tscore = BigDecimal.ZERO;
	private String list1Ts4tgrade="";
	private String list1Ts4percent="";
	
	private BigDecimal list2Ts4tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list2Ts4tminMarks = BigDecimal.ZERO;
	private BigDecimal list2Ts4tscore = BigDecimal.ZERO;
	private String list2Ts4tgrade="";
	private String list2Ts4percent="";
	
	private BigDecimal list3Ts4tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list3Ts4tminMarks = BigDecimal.ZERO;
	private BigDecimal list3Ts4tscore = BigDecimal.ZERO;
	private String list3Ts4tgrade="";
	private String list3Ts4percent="";
	
	private BigDecimal list4Ts4tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list4Ts4tminMarks = BigDecimal.ZERO;
	private BigDecimal list4Ts4tscore = BigDecimal.ZERO;
	private String list4Ts4tgrade="";
	private String list4Ts4percent="";
	
	private BigDecimal list5Ts4tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list5Ts4tminMarks = BigDecimal.ZERO;
	private BigDecimal list5Ts4tscore = BigDecimal.ZERO;
	private String list5Ts4tgrade="";
	private String list5Ts4percent="";
	
	private BigDecimal list6Ts4tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list6Ts4tminMarks = BigDecimal.ZERO;
	private BigDecimal list6Ts4tscore = BigDecimal.ZERO;
	private String list6Ts4tgrade="";
	private String list6Ts4percent="";
	
	private BigDecimal list7Ts4tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list7Ts4tminMarks = BigDecimal.ZERO;
	private BigDecimal list7Ts4tscore = BigDecimal.ZERO;
	private String list7Ts4tgrade="";
	private String list7Ts4percent="";
	
	private BigDecimal list8Ts4tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list8Ts4tminMarks = BigDecimal.ZERO;
	private BigDecimal list8Ts4tscore = BigDecimal.ZERO;
	private String list8Ts4tgrade="";
	private String list8Ts4percent="";
	
	private BigDecimal list9Ts4tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list9Ts4tminMarks = BigDecimal.ZERO;
	private BigDecimal list9Ts4tscore = BigDecimal.ZERO;
	private String list9Ts4tgrade="";
	private String list9Ts4percent="";
	
	private BigDecimal list10Ts4tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list10Ts4tminMarks = BigDecimal.ZERO;
	private BigDecimal list10Ts4tscore = BigDecimal.ZERO;
	private String list10Ts4tgrade="";
	private String list10Ts4percent="";
	
	// list-1 max marks, min marks, scores
	private BigDecimal list1Tr1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list1Tr1tminMarks = BigDecimal.ZERO;

    /*
     * Session scope keeps studentList, report and the slot fields alive across one user's requests
     * until they are overwritten.
     */
    /**
     * Fixed slots indexed by list number and exam number. Each slot holds max, min, score, grade
     * and percent, and stays zero or empty until assigned.
     */
    private BigDecimal list5Exm3tmaxMarks = BigDecimal.ZERO;

    private BigDecimal list5Exm3tminMarks = BigDecimal.ZERO;

    private BigDecimal list5Exm3tscore = BigDecimal.ZERO;

    private String list5Exm3tgrade = "";

    private String list5Exm3percent = "";

    private BigDecimal list6Exm3tmaxMarks = BigDecimal.ZERO;

    private BigDecimal list6Exm3tminMarks = BigDecimal.ZERO;

    private BigDecimal list6Exm3tscore = BigDecimal.ZERO;

    private String list6Exm3tgrade = "";

    private String list6Exm3percent = "";

    private BigDecimal list7Exm3tmaxMarks = BigDecimal.ZERO;

    private BigDecimal list7Exm3tminMarks = BigDecimal.ZERO;

    private BigDecimal list7Exm3tscore = BigDecimal.ZERO;

    private String list7Exm3tgrade = "";

    private String list7Exm3percent = "";

    private BigDecimal list8Exm3tmaxMarks = BigDecimal.ZERO;

    private BigDecimal list8Exm3tminMarks = BigDecimal.ZERO;

    private BigDecimal list8Exm3tscore = BigDecimal.ZERO;

    private String list8Exm3tgrade = "";

    private String list8Exm3percent = "";

    private BigDecimal list9Exm3tmaxMarks = BigDecimal.ZERO;

    private BigDecimal list9Exm3tminMarks = BigDecimal.ZERO;

    private BigDecimal list9Exm3tscore = BigDecimal.ZERO;

    private String list9Exm3tgrade = "";

    private String list9Exm3percent = "";

    private BigDecimal list10Exm3tmaxMarks = BigDecimal.ZERO;

    private BigDecimal list10Exm3tminMarks = BigDecimal.ZERO;

    private BigDecimal list10Exm3tscore = BigDecimal.ZERO;

    private String list10Exm3tgrade = "";

    private String list10Exm3percent = "";

    /**
     * Thirty running totals: weighted max marks, min marks and score for exam four, one triple for
     * each list number 1 to 10. examFour only adds to them and never resets them. A second call in
     * the same session builds on the first call's sums rather than starting from zero.
     */
    private BigDecimal list1Exm4tmaxMarks = BigDecimal.ZERO;

    private BigDecimal list1Exm4tminMarks = BigDecimal.ZERO;

    private BigDecimal list1Exm4tscore = BigDecimal.ZERO;

    // grade put into the report as the SA grade
    private String list1Exm4tgrade = "";

    private String list1Exm4percent = "";

    private BigDecimal list2Exm4tmaxMarks = BigDecimal.ZERO;

    private BigDecimal list2Exm4tminMarks = BigDecimal.ZERO;

    private BigDecimal list2Exm4tscore = BigDecimal.ZERO;

    private String list2Exm4tgrade = "";

    private String list2Exm4percent = "";

    private BigDecimal list3Exm4tmaxMarks = BigDecimal.ZERO;

    private BigDecimal list3Exm4tminMarks = BigDecimal.ZERO;

    private BigDecimal list3Exm4tscore = BigDecimal.ZERO;

    private String list3Exm4tgrade = "";

    private String list3Exm4percent = "";

    private BigDecimal list4Exm4tmaxMarks = BigDecimal.ZERO;

    private BigDecimal list4Exm4tminMarks = BigDecimal.ZERO;

    private BigDecimal list4Exm4tscore = BigDecimal.ZERO;

    private String list4Exm4tgrade = "";

    private String list4Exm4percent = "";

    private BigDecimal list5Exm4tmaxMarks = BigDecimal.ZERO;

    private BigDecimal list5Exm4tminMarks = BigDecimal.ZERO;

    private BigDecimal list5Exm4tscore = BigDecimal.ZERO;

    private String list5Exm4tgrade = "";

    private String list5Exm4percent = "";

    private BigDecimal list6Exm4tmaxMarks = BigDecimal.ZERO;

    private BigDecimal list6Exm4tminMarks = BigDecimal.ZERO;

    private BigDecimal list6Exm4tscore = BigDecimal.ZERO;

    private String list6Exm4tgrade = "";

    private String list6Exm4percent = "";

    private BigDecimal list7Exm4tmaxMarks = BigDecimal.ZERO;

    private BigDecimal list7Exm4tminMarks = BigDecimal.ZERO;

    private BigDecimal list7Exm4tscore = BigDecimal.ZERO;

    private String list7Exm4tgrade = "";

    private String list7Exm4percent = "";

    private BigDecimal list8Exm4tmaxMarks = BigDecimal.ZERO;

    private BigDecimal list8Exm4tminMarks = BigDecimal.ZERO;

    private BigDecimal list8Exm4tscore = BigDecimal.ZERO;

    private String list8Exm4tgrade = "";

    private String list8Exm4percent = "";

    private BigDecimal list9Exm4tmaxMarks = BigDecimal.ZERO;

    private BigDecimal list9Exm4tminMarks = BigDecimal.ZERO;

    private BigDecimal list9Exm4tscore = BigDecimal.ZERO;

    private String list9Exm4tgrade = "";

    private String list9Exm4percent = "";

    private BigDecimal list10Exm4tmaxMarks = BigDecimal.ZERO;

    private BigDecimal list10Exm4tminMarks = BigDecimal.ZERO;

    private BigDecimal list10Exm4tscore = BigDecimal.ZERO;

    private String list10Exm4tgrade = "";

    private String list10Exm4percent = "";

    /**
     * These totals live as long as the session, not one call. examFive only ever adds to them and
     * nothing in this file sets them back, so a second call in the same session adds onto the
     * first. Unlike the row's Exm5MaxMarks, a component's max and min marks reach these totals
     * only when the student has a positive score on that component.
     */
    private BigDecimal list1Exm5tmaxMarks = BigDecimal.ZERO;

    /**
     * Weighted min marks of the list 1 components that have a positive score, weighted the same
     * way as the max marks.
     */
    private BigDecimal list1Exm5tminMarks = BigDecimal.ZERO;

    /**
     * Weighted scores for list 1. Only positive component scores are added, so this total only
     * grows.
     */
    private BigDecimal list1Exm5tscore = BigDecimal.ZERO;

    private String list1Exm5tgrade = "";

    private String list1Exm5percent = "";

    /**
     * The list2 to list10 groups follow the same rules as list1. Each is fed only when examlistNo
     * equals its number.
     */
    private BigDecimal list2Exm5tmaxMarks = BigDecimal.ZERO;

    private BigDecimal list2Exm5tminMarks = BigDecimal.ZERO;

    private BigDecimal list2Exm5tscore = BigDecimal.ZERO;

    private String list2Exm5tgrade = "";

    private String list2Exm5percent = "";

    private BigDecimal list3Exm5tmaxMarks = BigDecimal.ZERO;

    private BigDecimal list3Exm5tminMarks = BigDecimal.ZERO;

    private BigDecimal list3Exm5tscore = BigDecimal.ZERO;

    private String list3Exm5tgrade = "";

    private String list3Exm5percent = "";

    private BigDecimal list4Exm5tmaxMarks = BigDecimal.ZERO;

    private BigDecimal list4Exm5tminMarks = BigDecimal.ZERO;

    private BigDecimal list4Exm5tscore = BigDecimal.ZERO;

    private String list4Exm5tgrade = "";

    private String list4Exm5percent = "";

    private BigDecimal list5Exm5tmaxMarks = BigDecimal.ZERO;

    private BigDecimal list5Exm5tminMarks = BigDecimal.ZERO;

    private BigDecimal list5Exm5tscore = BigDecimal.ZERO;

    private String list5Exm5tgrade = "";

    private String list5Exm5percent = "";

    private BigDecimal list6Exm5tmaxMarks = BigDecimal.ZERO;

    private BigDecimal list6Exm5tminMarks = BigDecimal.ZERO;

    private BigDecimal list6Exm5tscore = BigDecimal.ZERO;

    private String list6Exm5tgrade = "";

    private String list6Exm5percent = "";

    private BigDecimal list7Exm5tmaxMarks = BigDecimal.ZERO;

    private BigDecimal list7Exm5tminMarks = BigDecimal.ZERO;

    private BigDecimal list7Exm5tscore = BigDecimal.ZERO;

    private String list7Exm5tgrade = "";

    private String list7Exm5percent = "";

    private BigDecimal list8Exm5tmaxMarks = BigDecimal.ZERO;

    private BigDecimal list8Exm5tminMarks = BigDecimal.ZERO;

    private BigDecimal list8Exm5tscore = BigDecimal.ZERO;

    private String list8Exm5tgrade = "";

    private String list8Exm5percent = "";

    private BigDecimal list9Exm5tmaxMarks = BigDecimal.ZERO;

    private BigDecimal list9Exm5tminMarks = BigDecimal.ZERO;

    private BigDecimal list9Exm5tscore = BigDecimal.ZERO;

    private String list9Exm5tgrade = "";

    private String list9Exm5percent = "";

    private BigDecimal list10Exm5tmaxMarks = BigDecimal.ZERO;

    private BigDecimal list10Exm5tminMarks = BigDecimal.ZERO;

    private BigDecimal list10Exm5tscore = BigDecimal.ZERO;

    private String list10Exm5tgrade = "";

    private String list10Exm5percent = "";

    /**
     * Comma-joined subject scores of the n-th student in scoreMap order.
     */
    /**
     * Fixed slots for up to 24 students' scores as strings, empty until set.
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

    @Autowired
    protected AttendanceTermWiseDao attendanceTermWiseJpa;

    /**
     * Used for every grade lookup in examOne. It is injected by field, so it is null if the bean
     * is created outside Spring, and examOne would then throw at the first grade refresh.
     */
    /**
     * The grading service is used only to fetch the subject's grade table and map a score and
     * maximum to a grade name.
     */
    /**
     * Spring injects marksGradeService. Every grade step calls it, so the bean has to come from
     * the container for examThree to work.
     */
    /**
     * Used only to turn a row's exam-four score and max marks into a grade name. The grade table
     * is looked up by the row's subject id.
     */
    /**
     * Supplies the subject's grade table and maps a running score against the running max to a
     * grade. It is called once per weighted component per row while the running score is positive.
     */
    @Autowired
    private MarksGradesService marksGradeService;

    @Autowired
    private AttendanceDailyDao attendanceDailyJpa;

    /**
     * Only key 1 is read in this class.
     */
    /**
     * Keyed from 1 in category order, so key n matches listNname for n up to 10.
     */
    Map<Integer, List<Subject>> subjectMarksMap = new HashMap<>();

    /**
     * To fetch schoo details
     */
    public void fetchSchooDetails(IContext context) {
        // The key "todaysDate" is separate from the "todayDate" key set for the student. Both use
        // dd/MM/yyyy, so a single-digit day or month is zero-padded, e.g. "05/03/...".
        context.put("todaysDate", dateFormat.format(new Date()));
        String time = SchoolCalendarUtils.currentTime();
        context.put("time", time);
        context.put("schoolAddress", profileService.getSchool().getAddress().getStreetAddress1());
        context.put("schoolCity", profileService.getSchool().getAddress().getCity());
        context.put("schoolState", profileService.getSchool().getAddress().getState1());
        context.put("schoolZip", profileService.getSchool().getAddress().getZip());
        context.put("schoolName", profileService.getSchool().getName());
        context.put("affiliation", profileService.getSchool().getRecognised());
        context.put("schoolTelNo", profileService.getSchool().getAddress().getTelephoneNo());
        context.put("schoolMobNo", profileService.getSchool().getAddress().getMobileNo());
        context.put("profile", profile.getName());
        context.put("academicYear", profileService.getSchool().getProfile().getAcademicYear());
        // A missing value is stored as an empty string, so the template field is always defined.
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

        byte[] imageByteArray = null;
        // The logo is put only when present, so a template that uses "logo" must allow the key to
        // be absent.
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
     * To fetch student details and student photo
     */

    public void fetchStudentDetails(IContext context, Student student) {
        context.put("student", student);
        // A null student still gets the school details and logo below; only the student-specific
        // keys are skipped.
        if (student != null) {
            // Grade, section, address and admission master must be non-null. Only the values read
            // from them are checked for null.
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
            context.put("studentNumber", student.getStudNumber());
            context.put("class", profileService.getSettings().getGradeName());
            context.put("todayDate", dateFormat.format(new Date()));
            // Date of birth must be set, since formatting a null date throws.
            context.put("dob", dateFormat.format(student.getDateOfBirth()));
            context.put("firstName", student.getFirstName());
            context.put("lastName", student.getLastName());
            context.put("gender", student.getSex());
            // The address is used here without a null check, so the later address checks never see
            // a null address.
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

            if ((student.getMotherName()) != null) {
                context.put("motherName", student.getMotherName());
            } else {
                context.put("motherName", "");
            }
            if (student.getAddress() != null && student.getAddress().getStreetAddress1() != null) {
                context.put("communicationAddress", student.getAddress().getStreetAddress1());
            } else {
                context.put("communicationAddress", "");
            }
            if (student.getAddress() != null && student.getAddress().getStreetAddress2() != null) {
                context.put("permanentAddress", student.getAddress().getStreetAddress2());
            } else {
                context.put("permanentAddress", "");
            }
        }
        /**
         * Fetching school details
         */
        fetchSchooDetails(context);

        byte[] imageByteArray = null;
        if (profileService.getSchool().getLogo() != null) {
            imageByteArray = profileService.getSchool().getLogo();
            context.put("logo", new ByteArrayImageProvider(imageByteArray));
        }
        /**
         * Add student photo
         */

        byte[] imageByteArray1 = new byte[1024 * 80];

        // A stored photo is used as is. Otherwise a photo is read from disk and saved back onto
        // the student entity, so later calls for the same student object take this first branch.
        if (student != null && student.getPhoto() != null) {
            imageByteArray1 = student.getPhoto();
            context.put("studentPhoto", new ByteArrayImageProvider(imageByteArray1));

        } else if (student != null) {

            BufferedImage image = null;
            // For a student with id 42 this resolves "/images/42s.jpg" under the web app root, and
            // falls back to the shared "/images/student.png" when that file is absent.
            File fp = new File(JSFHelper.getServletContext().getRealPath("/images"),
                    new StringBuilder().append(student.getId()).append("s.jpg").toString());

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
                if (fp.exists()) {
                    // If neither image file exists, nothing is written and the student ends up
                    // with an empty photo byte array rather than null.
                    ImageIO.write(image, "png", baos);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            byte[] temp = baos.toByteArray();
            student.setPhoto(temp);
            imageByteArray1 = student.getPhoto();
            context.put("studentPhoto", new ByteArrayImageProvider(imageByteArray1));
        }

        // XDocReport replaces a template image only for names declared as image fields, so each
        // name added here must match the key used in context.put.
        FieldsMetadata metadata = new FieldsMetadata();

        if (profileService.getSchool().getLogo() != null) {
            metadata.addFieldAsImage("logo");
        }

        // The fallback above sets a photo on any non-null student, so the image field is declared
        // for them as well.
        if (student != null && student.getPhoto() != null) {
            metadata.addFieldAsImage("studentPhoto");
        }
        // This writes the metadata to the report field, not to a report passed as a parameter, so
        // that field must be set before student details are fetched.
        report.setFieldsMetadata(metadata);

    }

    /**
     * Builds a PDF report card for every student of the grade section and
     * streams them merged into one document
     */

    private IContext consolidatedReportCardPdf(IXDocReport report, ExamConfiguration exmConf) throws XDocReportException {
        IContext context = report.createContext();

        List<ByteArrayOutputStream> pdfs = new ArrayList<ByteArrayOutputStream>();
        // studentList is replaced on each call, and the order returned here is the page order of
        // the merged PDF.
        studentList = studentJpa.findStudentByGradeSection(grade, section, profile);
        // Subject categories are loaded once for the grade before the loop, because all students
        // in the section share it.
        fetchSubjectCatList(grade);
        // One context is reused for every student in the loop, so each per-student key must be
        // rewritten on every pass, or the previous student's value carries into the next page.
        for (Student student : studentList) {
            fetchReportCardDetails(context, student, report, exmConf, student.getGrade());
            ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
            try {
                // The template is filled in memory as an ODT document and then reloaded from those
                // bytes, because the PDF converter takes a loaded OdfTextDocument.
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
            // These options apply to every student's page in the merged output.
            PdfOptions options = PdfOptions.create().fontEncoding("windows-1250");
            try {
                PdfConverter.getInstance().convert(document, fileOutputStream, options);
                // A student is added only when conversion succeeds, so a student whose conversion
                // fails gets no page and the merged PDF can hold fewer pages than studentList.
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
            // The content type and disposition header must be set before MergePDF writes any
            // bytes, because writing can commit the response. "inline" asks the browser to display
            // the file rather than save it.
            sos = resp.getOutputStream();
            resp.setContentType("application/pdf");
            resp.setHeader("Content-Disposition", "inline;filename=" + "consolidatedReportCard.pdf");
            MergePDF.concatPDFs(pdfs, sos, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Tells JSF the response is already written, so it renders no page on top of the PDF.
        faces.responseComplete();
        // The returned context holds the values of the last student processed.
        return context;
    }

    /**
     * To generate consolidated report card
     */

    private IContext consolidatedReportCard(IXDocReport report, ExamConfiguration exmConf) throws XDocReportException {
        IContext context = report.createContext();

        // Single-student variant: it uses the bean's current student and grade rather than loading
        // the whole section.
        fetchSubjectCatList(grade);
        fetchReportCardDetails(context, student, report, exmConf, grade);
        return context;

    }

    /**
     * To fetch all the report card details
     */

    public void fetchReportCardDetails(IContext context, Student student, IXDocReport report,
            ExamConfiguration exmConf, Grade grade) {

        // Remarks and exam names are put before the student details. The date is set again after
        // fetchStudentDetails, so "todayDate" always holds the value from this method.
        fetchExamRemarks(context, student);
        fetchExamNamings(context, student, exmConf);

        context.put("student", student);
        // This also puts the school details and the student photo, which fetchMetaData runs after.
        fetchStudentDetails(context, student);
        fetchAttendance(student, context, exmConf, grade);
        context.put("todayDate", dateFormat.format(new Date()));
        fetchSubjectMarks(context, student, exmConf);
        fetchMetaData(student);

    }

	/*
	 * Session-scoped bean that ranks students per grade by exam percent and fills numbered,
	 * comma-joined fields and lists for the consolidated report charts.
	 */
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
				// A grade without subject categories has no key 1 and no subjects to name.
				List<Subject> subList = subjectMarksMap.get(1);
				if (subList == null) {
					subList = new ArrayList<Subject>();
				}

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
			if (sb24.length() > 0) {
				studentName1 = sb24.substring(separator.length());
			}
			gradeName1 = grade.getName();
			// Returns before totalSore1 is set, so in this mode totalSore1 stays as clearData left
			// it.
			return;
		}

		// Writes slot 1, whatever the grade's weight, when any student of the grade has a
		// percent; with several grades the last one processed wins.
		if (!(sb.length() > 0)) {
			return;
		}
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

    /**
     * Returns the entries ordered by value, highest first, and also rebuilds sortedMapAcending
     * lowest first. Both sorts are stable, so students with equal values keep the input map's
     * iteration order. A null value throws during the sort.
     */
    public Map<Student, BigDecimal> sortedMap(Map<Student, BigDecimal> map) {
        List<Map.Entry<Student, BigDecimal>> entries = new ArrayList<Map.Entry<Student, BigDecimal>>(map.entrySet());
        List<Map.Entry<Student, BigDecimal>> entriesAcending = new ArrayList<Map.Entry<Student, BigDecimal>>(map.entrySet());
        Collections.sort(entries, new Comparator<Map.Entry<Student, BigDecimal>>() {
            @Override
            public int compare(Map.Entry<Student, BigDecimal> a, Map.Entry<Student, BigDecimal> b) {
                return b.getValue().compareTo(a.getValue());
            }
        });

        Collections.sort(entriesAcending, new Comparator<Map.Entry<Student, BigDecimal>>() {
            @Override
            public int compare(Map.Entry<Student, BigDecimal> a, Map.Entry<Student, BigDecimal> b) {
                return a.getValue().compareTo(b.getValue());
            }

        });
        // A new map is built on each call so entries from an earlier call do not carry over.
        sortedMapAcending = new LinkedHashMap<Student, BigDecimal>();
        Map<Student, BigDecimal> sortedMap = new LinkedHashMap<Student, BigDecimal>();
        for (Map.Entry<Student, BigDecimal> entry : entries) {
            sortedMap.put(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<Student, BigDecimal> entry : entriesAcending) {
            sortedMapAcending.put(entry.getKey(), entry.getValue());
        }
        return sortedMap;
    }

    /**
     * Puts term-wise working days, present days and totals into the report context. The method
     * reads grade.getAttendanceType() as "Single", "Session" or "Term", compared case-sensitively;
     * any other value or null leaves every key at zero.
     */
    public void fetchAttendance(Student student, IContext context, ExamConfiguration exmConf, Grade grade) {
        BigDecimal term1WorkingDays = BigDecimal.ZERO;
        BigDecimal term2WorkingDays = BigDecimal.ZERO;
        BigDecimal term1PresentDays = BigDecimal.ZERO;
        BigDecimal term2PresentDays = BigDecimal.ZERO;
        BigDecimal totalPercentage = BigDecimal.ZERO;
        List<StudentDailyAttendance> studAttendanceList = new ArrayList<StudentDailyAttendance>();
        List<StudentDailyAttendance> studPresentAttendanceList = new ArrayList<StudentDailyAttendance>();


        // Term working and present days default to zero.
        context.put("term1WorkingDays", term1WorkingDays);
        context.put("term2WorkingDays", term2WorkingDays);
        context.put("term1PresentDays", term1PresentDays);
        context.put("term2PresentDays", term2PresentDays);
        // Term one runs from the profile start date to the term-one date, and term two from the
        // term-two date to the profile end date. Present days are written only when working days
        // were found.
        if (grade.getAttendanceType() != null && grade.getAttendanceType().equals("Single")) {
            if (exmConf != null && exmConf.getTermOneDate() != null) {
                studAttendanceList = attendanceDailyJpa.findMonthWiseAttendance(student, profileService.getSchool().getProfile().getProfileFromDate(), exmConf.getTermOneDate());
                studPresentAttendanceList = attendanceDailyJpa.findDailyAttendancePresent(student, true, profileService.getSchool().getProfile().getProfileFromDate(), exmConf.getTermOneDate());
                if (studAttendanceList != null && !studAttendanceList.isEmpty()) {
                    context.put("term1WorkingDays", BigDecimal.valueOf(studAttendanceList.size()));
                    if (!studPresentAttendanceList.isEmpty()) {
                        context.put("term1PresentDays", BigDecimal.valueOf(studPresentAttendanceList.size()));
                    }
                }
            }
            studAttendanceList = new ArrayList<StudentDailyAttendance>();
            studPresentAttendanceList = new ArrayList<StudentDailyAttendance>();
            if (exmConf != null && exmConf.getTermTwoDate() != null) {
                studAttendanceList = attendanceDailyJpa.findMonthWiseAttendance(student, exmConf.getTermTwoDate(), profileService.getSchool().getProfile().getProfileToDate());
                studPresentAttendanceList = attendanceDailyJpa.findDailyAttendancePresent(student, true, exmConf.getTermTwoDate(), profileService.getSchool().getProfile().getProfileToDate());
                if (studAttendanceList != null && !studAttendanceList.isEmpty()) {
                    context.put("term2WorkingDays", BigDecimal.valueOf(studAttendanceList.size()));
                    if (!studPresentAttendanceList.isEmpty()) {
                        context.put("term2PresentDays", BigDecimal.valueOf(studPresentAttendanceList.size()));
                    }
                }
            }
        } else if (grade.getAttendanceType() != null && grade.getAttendanceType().equals("Session")) {
            // Each session-mode term is built from one attendance list. A record with neither
            // morning nor afternoon set counts 1, a record with exactly one set counts 0.5, and a
            // record with both set counts 0. For example, three records (none, morning only, both)
            // give 1.5. The value is stored as a Double, not a BigDecimal.
            Double presentDays = 0.00;
            if (exmConf != null && exmConf.getTermOneDate() != null) {
                studAttendanceList = attendanceDailyJpa.findMonthWiseAttendance(student, profileService.getSchool().getProfile().getProfileFromDate(), exmConf.getTermOneDate());
                if (studAttendanceList != null && !studAttendanceList.isEmpty()) {
                     context.put("term1WorkingDays", BigDecimal.valueOf(studAttendanceList.size()));
                    for (StudentDailyAttendance sda : studAttendanceList) {
                        if (!sda.isMorning() && !sda.isAfternoon()) {
                            presentDays = presentDays + 1;
                        } else if (sda.isMorning() && !sda.isAfternoon()) {
                            presentDays = presentDays + 0.5;
                        } else if (!sda.isMorning() && sda.isAfternoon()) {
                            presentDays = presentDays + 0.5;
                        } 
                    }
                    context.put("term1PresentDays",presentDays);
                }
            }
            studAttendanceList = new ArrayList<StudentDailyAttendance>();
            studPresentAttendanceList = new ArrayList<StudentDailyAttendance>();
            if (exmConf != null && exmConf.getTermTwoDate() != null) {
                // Reset so the term-two count does not include term one.
                presentDays = 0.00;
                studAttendanceList = attendanceDailyJpa.findMonthWiseAttendance(student, exmConf.getTermTwoDate(), profileService.getSchool().getProfile().getProfileToDate());
                if (studAttendanceList != null && !studAttendanceList.isEmpty()) {
                    context.put("term2WorkingDays", BigDecimal.valueOf(studAttendanceList.size()));
                    for (StudentDailyAttendance sda : studAttendanceList) {
                        if (!sda.isMorning() && !sda.isAfternoon()) {
                            presentDays = presentDays + 1;
                        } else if (sda.isMorning() && !sda.isAfternoon()) {
                            presentDays = presentDays + 0.5;
                        } else if (!sda.isMorning() && sda.isAfternoon()) {
                            presentDays = presentDays + 0.5;
                        }
                    }
                    context.put("term2PresentDays",presentDays);
                }
            }
        } else if (grade.getAttendanceType() != null && grade.getAttendanceType().equals("Term")) {
            // Term indexes 1 and 2 are looked up separately. A term with no record keeps its zero
            // defaults.
            for (int i = 1; i <= 2; i++) {
                AttendanceTermWise attTermWise =  attendanceTermWiseJpa.findByGradeAttendanceTermWiseMonthByStudent(student, i, profileService.getSchool().getProfile());
                if (attTermWise != null) {
                    if (i == 1) {
                        term1WorkingDays = attTermWise.getNoOfClassConducted();
                        term1PresentDays = attTermWise.getPresentDays();
                    }
                    if (i == 2) {
                        term2WorkingDays = attTermWise.getNoOfClassConducted();
                        term2PresentDays = attTermWise.getPresentDays();
                    }
                }
            }

            // Guards the division against zero working days. For example, present 80 + 90 over
            // working 100 + 90 gives 17000 / 190 = 89.47.
            if (term1WorkingDays.add(term2WorkingDays).compareTo(BigDecimal.ZERO) == 1) {
                totalPercentage = (term1PresentDays.add(term2PresentDays)).multiply(BigDecimal.valueOf(100)).divide(term1WorkingDays.add(term2WorkingDays), 2, RoundingMode.HALF_UP);
            }
            context.put("term1WorkingDays", term1WorkingDays);
            context.put("term2WorkingDays", term2WorkingDays);
            // Present days are floored to two decimals for display. The totals below use the
            // unscaled values.
            context.put("term1PresentDays", term1PresentDays.setScale(2, RoundingMode.FLOOR));
            context.put("term2PresentDays", term2PresentDays.setScale(2, RoundingMode.FLOOR));
        }
        // The locals change only in the Term branch, so these three summary keys stay zero for
        // Single and Session grades.
        context.put("termWorkingDays", term1WorkingDays.add(term2WorkingDays));
        context.put("termPresentDays", term1PresentDays.add(term2PresentDays));
        context.put("totalPercentage", totalPercentage);
    }

    /*
     * Session-scoped Spring bean registered under the name "consolidatedReportCardBean", so lookups by
     * that name depend on this exact string. Spring creates one instance per HTTP session. Every field
     * below therefore keeps its value across requests in the same session until refreshTotal or
     * another setter overwrites it.
     */
    /**
     * Puts every total back to its starting state: BigDecimal fields to BigDecimal.ZERO and grade
     * and percent strings to "". Because the bean is session-scoped, values from an earlier report
     * in the same session stay in place until this runs. Call it before filling in a new report
     * card so nothing carries over. Each assignment stands alone and reads no other field, so
     * their order does not matter. Any field added to the report must also be reset here, or it
     * keeps its previous value for the rest of the session. The method never fails and has no
     * input, so calling it twice in a row leaves the same state as calling it once.
     */
    public void refreshTotal() {
        //List1
        list1Ts1tmaxMarks = BigDecimal.ZERO;
        list1Ts1tminMarks = BigDecimal.ZERO;
        
        // Score is reset together with its maximum and minimum, so any percentage later derived
        // from them starts from zero.
        list1Ts1tscore = BigDecimal.ZERO;
        list1Ts1tgrade = "";
        list1Ts1percent = "";
        list2Ts1tmaxMarks = BigDecimal.ZERO;
        list2Ts1tminMarks = BigDecimal.ZERO;
        
        list2Ts1tscore = BigDecimal.ZERO;
        list2Ts1tgrade = "";
        list2Ts1percent = "";
        list3Ts1tmaxMarks = BigDecimal.ZERO;
        list3Ts1tminMarks = BigDecimal.ZERO;
        
        list3Ts1tscore = BigDecimal.ZERO;
        list3Ts1tgrade = "";
        list3Ts1percent = "";
        list4Ts1tmaxMarks = BigDecimal.ZERO;
        list4Ts1tminMarks = BigDecimal.ZERO;
        
        list4Ts1tscore = BigDecimal.ZERO;
        list4Ts1tgrade = "";
        list4Ts1percent = "";
        list5Ts1tmaxMarks = BigDecimal.ZERO;
        list5Ts1tminMarks = BigDecimal.ZERO;
        
        list5Ts1tscore = BigDecimal.ZERO;
        list5Ts1tgrade = "";
        list5Ts1percent = "";
        list6Ts1tmaxMarks = BigDecimal.ZERO;
        list6Ts1tminMarks = BigDecimal.ZERO;
        
        list6Ts1tscore = BigDecimal.ZERO;
        list6Ts1tgrade = "";
        list6Ts1percent = "";
        list7Ts1tmaxMarks = BigDecimal.ZERO;
        list7Ts1tminMarks = BigDecimal.ZERO;
        
        list7Ts1tscore = BigDecimal.ZERO;
        list7Ts1tgrade = "";
        list7Ts1percent = "";
        list8Ts1tmaxMarks = BigDecimal.ZERO;
        list8Ts1tminMarks = BigDecimal.ZERO;
        
        list8Ts1tscore = BigDecimal.ZERO;
        list8Ts1tgrade = "";
        list8Ts1percent = "";
        list9Ts1tmaxMarks = BigDecimal.ZERO;
        list9Ts1tminMarks = BigDecimal.ZERO;
        
        list9Ts1tscore = BigDecimal.ZERO;
        list9Ts1tgrade = "";
        list9Ts1percent = "";
        list10Ts1tmaxMarks = BigDecimal.ZERO;
        list10Ts1tminMarks = BigDecimal.ZERO;
        
        list10Ts1tscore = BigDecimal.ZERO;
        list10Ts1tgrade = "";
        list10Ts1percent = "";

        //List2
        list1Ts2tmaxMarks = BigDecimal.ZERO;
        // The Ts2 group follows the same order for list1 to list10: maximum, minimum, score,
        // grade, percent.
        list1Ts2tminMarks = BigDecimal.ZERO;
       
        
        list1Ts2tscore = BigDecimal.ZERO;
        list1Ts2tgrade = "";
        list1Ts2percent = "";
        list2Ts2tmaxMarks = BigDecimal.ZERO;
        list2Ts2tminMarks = BigDecimal.ZERO;
       
        
        list2Ts2tscore = BigDecimal.ZERO;
        list2Ts2tgrade = "";
        list2Ts2percent = "";
        list3Ts2tmaxMarks = BigDecimal.ZERO;
        list3Ts2tminMarks = BigDecimal.ZERO;
       
        
        list3Ts2tscore = BigDecimal.ZERO;
        list3Ts2tgrade = "";
        list3Ts2percent = "";
        list4Ts2tmaxMarks = BigDecimal.ZERO;
        list4Ts2tminMarks = BigDecimal.ZERO;
       
        
        list4Ts2tscore = BigDecimal.ZERO;
        list4Ts2tgrade = "";
        list4Ts2percent = "";
        list5Ts2tmaxMarks = BigDecimal.ZERO;
        list5Ts2tminMarks = BigDecimal.ZERO;
       
        
        list5Ts2tscore = BigDecimal.ZERO;
        list5Ts2tgrade = "";
        list5Ts2percent = "";
        list6Ts2tmaxMarks = BigDecimal.ZERO;
        list6Ts2tminMarks = BigDecimal.ZERO;
       
        
        list6Ts2tscore = BigDecimal.ZERO;
        list6Ts2tgrade = "";
        list6Ts2percent = "";
        list7Ts2tmaxMarks = BigDecimal.ZERO;
        list7Ts2tminMarks = BigDecimal.ZERO;
        
        list7Ts2tscore = BigDecimal.ZERO;
        list7Ts2tgrade = "";
        list7Ts2percent = "";
        list8Ts2tmaxMarks = BigDecimal.ZERO;
        list8Ts2tminMarks = BigDecimal.ZERO;
       
        
        list8Ts2tscore = BigDecimal.ZERO;
        list8Ts2tgrade = "";
        list8Ts2percent = "";
        list9Ts2tmaxMarks = BigDecimal.ZERO;
        list9Ts2tminMarks = BigDecimal.ZERO;
       
        
        list9Ts2tscore = BigDecimal.ZERO;
        list9Ts2tgrade = "";
        list9Ts2percent = "";
        list10Ts2tmaxMarks = BigDecimal.ZERO;
        list10Ts2tminMarks = BigDecimal.ZERO;
       
        
        list10Ts2tscore = BigDecimal.ZERO;
        list10Ts2tgrade = "";
        list10Ts2percent = "";

        // Ts3 through Ts10 below repeat this five-field reset for list1 to list10. Keep each group
        // complete so no entry shows a stale grade beside zeroed marks.
        list1Ts3tmaxMarks = BigDecimal.ZERO;
        list1Ts3tminMarks = BigDecimal.ZERO;
        
        list1Ts3tscore = BigDecimal.ZERO;
        list1Ts3tgrade = "";
        list1Ts3percent = "";
        list2Ts3tmaxMarks = BigDecimal.ZERO;
        list2Ts3tminMarks = BigDecimal.ZERO;
        
        list2Ts3tscore = BigDecimal.ZERO;
        list2Ts3tgrade = "";
        list2Ts3percent = "";
        list3Ts3tmaxMarks = BigDecimal.ZERO;
        list3Ts3tminMarks = BigDecimal.ZERO;
        
        list3Ts3tscore = BigDecimal.ZERO;
        list3Ts3tgrade = "";
        list3Ts3percent = "";
        list4Ts3tmaxMarks = BigDecimal.ZERO;
        list4Ts3tminMarks = BigDecimal.ZERO;
        
        list4Ts3tscore = BigDecimal.ZERO;
        list4Ts3tgrade = "";
        list4Ts3percent = "";
        list5Ts3tmaxMarks = BigDecimal.ZERO;
        list5Ts3tminMarks = BigDecimal.ZERO;
        
        list5Ts3tscore = BigDecimal.ZERO;
        list5Ts3tgrade = "";
        list5Ts3percent = "";
        list6Ts3tmaxMarks = BigDecimal.ZERO;
        list6Ts3tminMarks = BigDecimal.ZERO;
        
        list6Ts3tscore = BigDecimal.ZERO;
        list6Ts3tgrade = "";
        list6Ts3percent = "";
        list7Ts3tmaxMarks = BigDecimal.ZERO;
        list7Ts3tminMarks = BigDecimal.ZERO;
        
        list7Ts3tscore = BigDecimal.ZERO;
        list7Ts3tgrade = "";
        list7Ts3percent = "";
        list8Ts3tmaxMarks = BigDecimal.ZERO;
        list8Ts3tminMarks = BigDecimal.ZERO;
        
        list8Ts3tscore = BigDecimal.ZERO;
        list8Ts3tgrade = "";
        list8Ts3percent = "";
        list9Ts3tmaxMarks = BigDecimal.ZERO;
        list9Ts3tminMarks = BigDecimal.ZERO;
        
        list9Ts3tscore = BigDecimal.ZERO;
        list9Ts3tgrade = "";
        list9Ts3percent = "";
        list10Ts3tmaxMarks = BigDecimal.ZERO;
        list10Ts3tminMarks = BigDecimal.ZERO;
        
        list10Ts3tscore = BigDecimal.ZERO;
        list10Ts3tgrade = "";
        list10Ts3percent = "";

        list1Ts4tmaxMarks = BigDecimal.ZERO;
        list1Ts4tminMarks = BigDecimal.ZERO;
        
        list1Ts4tscore = BigDecimal.ZERO;
        list1Ts4tgrade = "";
        list1Ts4percent = "";
        list2Ts4tmaxMarks = BigDecimal.ZERO;
        list2Ts4tminMarks = BigDecimal.ZERO;
        
        list2Ts4tscore = BigDecimal.ZERO;
        list2Ts4tgrade = "";
        list2Ts4percent = "";
        list3Ts4tmaxMarks = BigDecimal.ZERO;
        list3Ts4tminMarks = BigDecimal.ZERO;
        
        list3Ts4tscore = BigDecimal.ZERO;
        list3Ts4tgrade = "";
        list3Ts4percent = "";
        list4Ts4tmaxMarks = BigDecimal.ZERO;
        list4Ts4tminMarks = BigDecimal.ZERO;
        
        list4Ts4tscore = BigDecimal.ZERO;
        list4Ts4tgrade = "";
        list4Ts4percent = "";
        list5Ts4tmaxMarks = BigDecimal.ZERO;
        list5Ts4tminMarks = BigDecimal.ZERO;
        
        list5Ts4tscore = BigDecimal.ZERO;
        list5Ts4tgrade = "";
        list5Ts4percent = "";
        list6Ts4tmaxMarks = BigDecimal.ZERO;
        list6Ts4tminMarks = BigDecimal.ZERO;
        
        list6Ts4tscore = BigDecimal.ZERO;
        list6Ts4tgrade = "";
        list6Ts4percent = "";
        list7Ts4tmaxMarks = BigDecimal.ZERO;
        list7Ts4tminMarks = BigDecimal.ZERO;
        
        list7Ts4tscore = BigDecimal.ZERO;
        list7Ts4tgrade = "";
        list7Ts4percent = "";
        list8Ts4tmaxMarks = BigDecimal.ZERO;
        list8Ts4tminMarks = BigDecimal.ZERO;
        
        list8Ts4tscore = BigDecimal.ZERO;
        list8Ts4tgrade = "";
        list8Ts4percent = "";
        list9Ts4tmaxMarks = BigDecimal.ZERO;
        list9Ts4tminMarks = BigDecimal.ZERO;
        
        list9Ts4tscore = BigDecimal.ZERO;
        list9Ts4tgrade = "";
        list9Ts4percent = "";
        list10Ts4tmaxMarks = BigDecimal.ZERO;
        list10Ts4tminMarks = BigDecimal.ZERO;
        
        list10Ts4tscore = BigDecimal.ZERO;
        list10Ts4tgrade = "";
        list10Ts4percent = "";

        // Tr1 to Tr4 use the same ten-entry, five-field layout as the Ts groups.
        list1Tr1tmaxMarks = BigDecimal.ZERO;
        list1Tr1tminMarks = BigDecimal.ZERO;
        
        list1Tr1tscore = BigDecimal.ZERO;
        list1Tr1tgrade = "";
        list1Tr1percent = "";
        list2Tr1tmaxMarks = BigDecimal.ZERO;
        list2Tr1tminMarks = BigDecimal.ZERO;
        
        list2Tr1tscore = BigDecimal.ZERO;
        list2Tr1tgrade = "";
        list2Tr1percent = "";
        list3Tr1tmaxMarks = BigDecimal.ZERO;
        list3Tr1tminMarks = BigDecimal.ZERO;
        
        list3Tr1tscore = BigDecimal.ZERO;
        list3Tr1tgrade = "";
        list3Tr1percent = "";
        list4Tr1tmaxMarks = BigDecimal.ZERO;
        list4Tr1tminMarks = BigDecimal.ZERO;
        
        list4Tr1tscore = BigDecimal.ZERO;
        list4Tr1tgrade = "";
        list4Tr1percent = "";
        list5Tr1tmaxMarks = BigDecimal.ZERO;
        list5Tr1tminMarks = BigDecimal.ZERO;
        
        list5Tr1tscore = BigDecimal.ZERO;
        list5Tr1tgrade = "";
        list5Tr1percent = "";
        list6Tr1tmaxMarks = BigDecimal.ZERO;
        list6Tr1tminMarks = BigDecimal.ZERO;
        
        list6Tr1tscore = BigDecimal.ZERO;
        list6Tr1tgrade = "";
        list6Tr1percent = "";
        list7Tr1tmaxMarks = BigDecimal.ZERO;
        list7Tr1tminMarks = BigDecimal.ZERO;
        
        list7Tr1tscore = BigDecimal.ZERO;
        list7Tr1tgrade = "";
        list7Tr1percent = "";
        list8Tr1tmaxMarks = BigDecimal.ZERO;
        list8Tr1tminMarks = BigDecimal.ZERO;
        
        list8Tr1tscore = BigDecimal.ZERO;
        list8Tr1tgrade = "";
        list8Tr1percent = "";
        list9Tr1tmaxMarks = BigDecimal.ZERO;
        list9Tr1tminMarks = BigDecimal.ZERO;
        
        list9Tr1tscore = BigDecimal.ZERO;
        list9Tr1tgrade = "";
        list9Tr1percent = "";
        list10Tr1tmaxMarks = BigDecimal.ZERO;
        list10Tr1tminMarks = BigDecimal.ZERO;
        
        list10Tr1tscore = BigDecimal.ZERO;
        list10Tr1tgrade = "";
        list10Tr1percent = "";

        list1Tr2tmaxMarks = BigDecimal.ZERO;
        list1Tr2tminMarks = BigDecimal.ZERO;
        
        list1Tr2tscore = BigDecimal.ZERO;
        list1Tr2tgrade = "";
        list1Tr2percent = "";
        list2Tr2tmaxMarks = BigDecimal.ZERO;
        list2Tr2tminMarks = BigDecimal.ZERO;
        
        list2Tr2tscore = BigDecimal.ZERO;
        list2Tr2tgrade = "";
        list2Tr2percent = "";
        list3Tr2tmaxMarks = BigDecimal.ZERO;
        list3Tr2tminMarks = BigDecimal.ZERO;
        
        list3Tr2tscore = BigDecimal.ZERO;
        list3Tr2tgrade = "";
        list3Tr2percent = "";
        list4Tr2tmaxMarks = BigDecimal.ZERO;
        list4Tr2tminMarks = BigDecimal.ZERO;
        
        list4Tr2tscore = BigDecimal.ZERO;
        list4Tr2tgrade = "";
        list4Tr2percent = "";
        list5Tr2tmaxMarks = BigDecimal.ZERO;
        list5Tr2tminMarks = BigDecimal.ZERO;
        
        list5Tr2tscore = BigDecimal.ZERO;
        list5Tr2tgrade = "";
        list5Tr2percent = "";
        list6Tr2tmaxMarks = BigDecimal.ZERO;
        list6Tr2tminMarks = BigDecimal.ZERO;
        
        list6Tr2tscore = BigDecimal.ZERO;
        list6Tr2tgrade = "";
        list6Tr2percent = "";
        list7Tr2tmaxMarks = BigDecimal.ZERO;
        list7Tr2tminMarks = BigDecimal.ZERO;
        
        list7Tr2tscore = BigDecimal.ZERO;
        list7Tr2tgrade = "";
        list7Tr2percent = "";
        list8Tr2tmaxMarks = BigDecimal.ZERO;
        list8Tr2tminMarks = BigDecimal.ZERO;
        
        list8Tr2tscore = BigDecimal.ZERO;
        list8Tr2tgrade = "";
        list8Tr2percent = "";
        list9Tr2tmaxMarks = BigDecimal.ZERO;
        list9Tr2tminMarks = BigDecimal.ZERO;
        
        list9Tr2tscore = BigDecimal.ZERO;
        list9Tr2tgrade = "";
        list9Tr2percent = "";
        list10Tr2tmaxMarks = BigDecimal.ZERO;
        list10Tr2tminMarks = BigDecimal.ZERO;
        
        list10Tr2tscore = BigDecimal.ZERO;
        list10Tr2tgrade = "";
        list10Tr2percent = "";

        list1Tr3tmaxMarks = BigDecimal.ZERO;
        list1Tr3tminMarks = BigDecimal.ZERO;
        
        list1Tr3tscore = BigDecimal.ZERO;
        list1Tr3tgrade = "";
        list1Tr3percent = "";
        list2Tr3tmaxMarks = BigDecimal.ZERO;
        list2Tr3tminMarks = BigDecimal.ZERO;
        
        list2Tr3tscore = BigDecimal.ZERO;
        list2Tr3tgrade = "";
        list2Tr3percent = "";
        list3Tr3tmaxMarks = BigDecimal.ZERO;
        list3Tr3tminMarks = BigDecimal.ZERO;
        
        list3Tr3tscore = BigDecimal.ZERO;
        list3Tr3tgrade = "";
        list3Tr3percent = "";
        list4Tr3tmaxMarks = BigDecimal.ZERO;
        list4Tr3tminMarks = BigDecimal.ZERO;
        
        list4Tr3tscore = BigDecimal.ZERO;
        list4Tr3tgrade = "";
        list4Tr3percent = "";
        list5Tr3tmaxMarks = BigDecimal.ZERO;
        list5Tr3tminMarks = BigDecimal.ZERO;
        
        list5Tr3tscore = BigDecimal.ZERO;
        list5Tr3tgrade = "";
        list5Tr3percent = "";
        list6Tr3tmaxMarks = BigDecimal.ZERO;
        list6Tr3tminMarks = BigDecimal.ZERO;
        
        list6Tr3tscore = BigDecimal.ZERO;
        list6Tr3tgrade = "";
        list6Tr3percent = "";
        list7Tr3tmaxMarks = BigDecimal.ZERO;
        list7Tr3tminMarks = BigDecimal.ZERO;
        
        list7Tr3tscore = BigDecimal.ZERO;
        list7Tr3tgrade = "";
        list7Tr3percent = "";
        list8Tr3tmaxMarks = BigDecimal.ZERO;
        list8Tr3tminMarks = BigDecimal.ZERO;
        
        list8Tr3tscore = BigDecimal.ZERO;
        list8Tr3tgrade = "";
        list8Tr3percent = "";
        list9Tr3tmaxMarks = BigDecimal.ZERO;
        list9Tr3tminMarks = BigDecimal.ZERO;
        
        list9Tr3tscore = BigDecimal.ZERO;
        list9Tr3tgrade = "";
        list9Tr3percent = "";
        list10Tr3tmaxMarks = BigDecimal.ZERO;
        list10Tr3tminMarks = BigDecimal.ZERO;
        
        list10Tr3tscore = BigDecimal.ZERO;
        list10Tr3tgrade = "";
        list10Tr3percent = "";

        list1Tr4tmaxMarks = BigDecimal.ZERO;
        list1Tr4tminMarks = BigDecimal.ZERO;
        
        list1Tr4tscore = BigDecimal.ZERO;
        list1Tr4tgrade = "";
        list1Tr4percent = "";
        list2Tr4tmaxMarks = BigDecimal.ZERO;
        list2Tr4tminMarks = BigDecimal.ZERO;
        
        list2Tr4tscore = BigDecimal.ZERO;
        list2Tr4tgrade = "";
        list2Tr4percent = "";
        list3Tr4tmaxMarks = BigDecimal.ZERO;
        list3Tr4tminMarks = BigDecimal.ZERO;
        
        list3Tr4tscore = BigDecimal.ZERO;
        list3Tr4tgrade = "";
        list3Tr4percent = "";
        list4Tr4tmaxMarks = BigDecimal.ZERO;
        list4Tr4tminMarks = BigDecimal.ZERO;
        
        list4Tr4tscore = BigDecimal.ZERO;
        list4Tr4tgrade = "";
        list4Tr4percent = "";
        list5Tr4tmaxMarks = BigDecimal.ZERO;
        list5Tr4tminMarks = BigDecimal.ZERO;
        
        list5Tr4tscore = BigDecimal.ZERO;
        list5Tr4tgrade = "";
        list5Tr4percent = "";
        list6Tr4tmaxMarks = BigDecimal.ZERO;
        list6Tr4tminMarks = BigDecimal.ZERO;
        
        list6Tr4tscore = BigDecimal.ZERO;
        list6Tr4tgrade = "";
        list6Tr4percent = "";
        list7Tr4tmaxMarks = BigDecimal.ZERO;
        list7Tr4tminMarks = BigDecimal.ZERO;
        
        list7Tr4tscore = BigDecimal.ZERO;
        list7Tr4tgrade = "";
        list7Tr4percent = "";
        list8Tr4tmaxMarks = BigDecimal.ZERO;
        list8Tr4tminMarks = BigDecimal.ZERO;
        
        list8Tr4tscore = BigDecimal.ZERO;
        list8Tr4tgrade = "";
        list8Tr4percent = "";
        list9Tr4tmaxMarks = BigDecimal.ZERO;
        list9Tr4tminMarks = BigDecimal.ZERO;
        
        list9Tr4tscore = BigDecimal.ZERO;
        list9Tr4tgrade = "";
        list9Tr4percent = "";
        list10Tr4tmaxMarks = BigDecimal.ZERO;
        list10Tr4tminMarks = BigDecimal.ZERO;
        
        list10Tr4tscore = BigDecimal.ZERO;
        list10Tr4tgrade = "";
        list10Tr4percent = "";

        // Tr5 has a single entry, list1, so it is reset on its own rather than as part of a
        // ten-entry run.
        list1Tr5tmaxMarks = BigDecimal.ZERO;
        list1Tr5tminMarks = BigDecimal.ZERO;
        
        list1Tr5tscore = BigDecimal.ZERO;
        list1Tr5tgrade = "";
        list1Tr5percent = "";

        // Ts5 resumes the ten-entry pattern after the Tr groups. The position of a group within
        // this method has no effect on the result.
        list1Ts5tmaxMarks = BigDecimal.ZERO;
        list1Ts5tminMarks = BigDecimal.ZERO;
        
        list1Ts5tscore = BigDecimal.ZERO;
        list1Ts5tgrade = "";
        list1Ts5percent = "";
        list2Ts5tmaxMarks = BigDecimal.ZERO;
        list2Ts5tminMarks = BigDecimal.ZERO;
        
        list2Ts5tscore = BigDecimal.ZERO;
        list2Ts5tgrade = "";
        list2Ts5percent = "";
        list3Ts5tmaxMarks = BigDecimal.ZERO;
        list3Ts5tminMarks = BigDecimal.ZERO;
        
        list3Ts5tscore = BigDecimal.ZERO;
        list3Ts5tgrade = "";
        list3Ts5percent = "";
        list4Ts5tmaxMarks = BigDecimal.ZERO;
        list4Ts5tminMarks = BigDecimal.ZERO;
        
        list4Ts5tscore = BigDecimal.ZERO;
        list4Ts5tgrade = "";
        list4Ts5percent = "";
        list5Ts5tmaxMarks = BigDecimal.ZERO;
        list5Ts5tminMarks = BigDecimal.ZERO;
        
        list5Ts5tscore = BigDecimal.ZERO;
        list5Ts5tgrade = "";
        list5Ts5percent = "";
        list6Ts5tmaxMarks = BigDecimal.ZERO;
        list6Ts5tminMarks = BigDecimal.ZERO;
        
        list6Ts5tscore = BigDecimal.ZERO;
        list6Ts5tgrade = "";
        list6Ts5percent = "";
        list7Ts5tmaxMarks = BigDecimal.ZERO;
        list7Ts5tminMarks = BigDecimal.ZERO;
        
        list7Ts5tscore = BigDecimal.ZERO;
        list7Ts5tgrade = "";
        list7Ts5percent = "";
        list8Ts5tmaxMarks = BigDecimal.ZERO;
        list8Ts5tminMarks = BigDecimal.ZERO;
        
        list8Ts5tscore = BigDecimal.ZERO;
        list8Ts5tgrade = "";
        list8Ts5percent = "";
        list9Ts5tmaxMarks = BigDecimal.ZERO;
        list9Ts5tminMarks = BigDecimal.ZERO;
        
        list9Ts5tscore = BigDecimal.ZERO;
        list9Ts5tgrade = "";
        list9Ts5percent = "";
        list10Ts5tmaxMarks = BigDecimal.ZERO;
        list10Ts5tminMarks = BigDecimal.ZERO;
        
        list10Ts5tscore = BigDecimal.ZERO;
        list10Ts5tgrade = "";
        list10Ts5percent = "";

        list1Ts6tmaxMarks = BigDecimal.ZERO;
        list1Ts6tminMarks = BigDecimal.ZERO;
        
        list1Ts6tscore = BigDecimal.ZERO;
        list1Ts6tgrade = "";
        list1Ts6percent = "";
        list2Ts6tmaxMarks = BigDecimal.ZERO;
        list2Ts6tminMarks = BigDecimal.ZERO;
        
        list2Ts6tscore = BigDecimal.ZERO;
        list2Ts6tgrade = "";
        list2Ts6percent = "";
        list3Ts6tmaxMarks = BigDecimal.ZERO;
        list3Ts6tminMarks = BigDecimal.ZERO;
        
        list3Ts6tscore = BigDecimal.ZERO;
        list3Ts6tgrade = "";
        list3Ts6percent = "";
        list4Ts6tmaxMarks = BigDecimal.ZERO;
        list4Ts6tminMarks = BigDecimal.ZERO;
        
        list4Ts6tscore = BigDecimal.ZERO;
        list4Ts6tgrade = "";
        list4Ts6percent = "";
        list5Ts6tmaxMarks = BigDecimal.ZERO;
        list5Ts6tminMarks = BigDecimal.ZERO;
        
        list5Ts6tscore = BigDecimal.ZERO;
        list5Ts6tgrade = "";
        list5Ts6percent = "";
        list6Ts6tmaxMarks = BigDecimal.ZERO;
        list6Ts6tminMarks = BigDecimal.ZERO;
        
        list6Ts6tscore = BigDecimal.ZERO;
        list6Ts6tgrade = "";
        list6Ts6percent = "";
        list7Ts6tmaxMarks = BigDecimal.ZERO;
        list7Ts6tminMarks = BigDecimal.ZERO;
        
        list7Ts6tscore = BigDecimal.ZERO;
        list7Ts6tgrade = "";
        list7Ts6percent = "";
        list8Ts6tmaxMarks = BigDecimal.ZERO;
        list8Ts6tminMarks = BigDecimal.ZERO;
        
        list8Ts6tscore = BigDecimal.ZERO;
        list8Ts6tgrade = "";
        list8Ts6percent = "";
        list9Ts6tmaxMarks = BigDecimal.ZERO;
        list9Ts6tminMarks = BigDecimal.ZERO;
        
        list9Ts6tscore = BigDecimal.ZERO;
        list9Ts6tgrade = "";
        list9Ts6percent = "";
        list10Ts6tmaxMarks = BigDecimal.ZERO;
        list10Ts6tminMarks = BigDecimal.ZERO;
        
        list10Ts6tscore = BigDecimal.ZERO;
        list10Ts6tgrade = "";
        list10Ts6percent = "";

        list1Ts7tmaxMarks = BigDecimal.ZERO;
        list1Ts7tminMarks = BigDecimal.ZERO;
        
        list1Ts7tscore = BigDecimal.ZERO;
        list1Ts7tgrade = "";
        list1Ts7percent = "";
        list2Ts7tmaxMarks = BigDecimal.ZERO;
        list2Ts7tminMarks = BigDecimal.ZERO;
        
        list2Ts7tscore = BigDecimal.ZERO;
        list2Ts7tgrade = "";
        list2Ts7percent = "";
        list3Ts7tmaxMarks = BigDecimal.ZERO;
        list3Ts7tminMarks = BigDecimal.ZERO;
        
        list3Ts7tscore = BigDecimal.ZERO;
        list3Ts7tgrade = "";
        list3Ts7percent = "";
        list4Ts7tmaxMarks = BigDecimal.ZERO;
        list4Ts7tminMarks = BigDecimal.ZERO;
        
        list4Ts7tscore = BigDecimal.ZERO;
        list4Ts7tgrade = "";
        list4Ts7percent = "";
        list5Ts7tmaxMarks = BigDecimal.ZERO;
        list5Ts7tminMarks = BigDecimal.ZERO;
        
        list5Ts7tscore = BigDecimal.ZERO;
        list5Ts7tgrade = "";
        list5Ts7percent = "";
        list6Ts7tmaxMarks = BigDecimal.ZERO;
        list6Ts7tminMarks = BigDecimal.ZERO;
        
        list6Ts7tscore = BigDecimal.ZERO;
        list6Ts7tgrade = "";
        list6Ts7percent = "";
        list7Ts7tmaxMarks = BigDecimal.ZERO;
        list7Ts7tminMarks = BigDecimal.ZERO;
        
        list7Ts7tscore = BigDecimal.ZERO;
        list7Ts7tgrade = "";
        list7Ts7percent = "";
        list8Ts7tmaxMarks = BigDecimal.ZERO;
        list8Ts7tminMarks = BigDecimal.ZERO;
        
        list8Ts7tscore = BigDecimal.ZERO;
        list8Ts7tgrade = "";
        list8Ts7percent = "";
        list9Ts7tmaxMarks = BigDecimal.ZERO;
        list9Ts7tminMarks = BigDecimal.ZERO;
        
        list9Ts7tscore = BigDecimal.ZERO;
        list9Ts7tgrade = "";
        list9Ts7percent = "";
        list10Ts7tmaxMarks = BigDecimal.ZERO;
        list10Ts7tminMarks = BigDecimal.ZERO;
        
        list10Ts7tscore = BigDecimal.ZERO;
        list10Ts7tgrade = "";
        list10Ts7percent = "";

        list1Ts8tmaxMarks = BigDecimal.ZERO;
        list1Ts8tminMarks = BigDecimal.ZERO;
       
        list1Ts8tscore = BigDecimal.ZERO;
        list1Ts8tgrade = "";
        list1Ts8percent = "";
        list2Ts8tmaxMarks = BigDecimal.ZERO;
        list2Ts8tminMarks = BigDecimal.ZERO;
       
        list2Ts8tscore = BigDecimal.ZERO;
        list2Ts8tgrade = "";
        list2Ts8percent = "";
        list3Ts8tmaxMarks = BigDecimal.ZERO;
        list3Ts8tminMarks = BigDecimal.ZERO;
       
        list3Ts8tscore = BigDecimal.ZERO;
        list3Ts8tgrade = "";
        list3Ts8percent = "";
        list4Ts8tmaxMarks = BigDecimal.ZERO;
        list4Ts8tminMarks = BigDecimal.ZERO;
       
        list4Ts8tscore = BigDecimal.ZERO;
        list4Ts8tgrade = "";
        list4Ts8percent = "";
        list5Ts8tmaxMarks = BigDecimal.ZERO;
        list5Ts8tminMarks = BigDecimal.ZERO;
       
        list5Ts8tscore = BigDecimal.ZERO;
        list5Ts8tgrade = "";
        list5Ts8percent = "";
        list6Ts8tmaxMarks = BigDecimal.ZERO;
        list6Ts8tminMarks = BigDecimal.ZERO;
        
        list6Ts8tscore = BigDecimal.ZERO;
        list6Ts8tgrade = "";
        list6Ts8percent = "";
        list7Ts8tmaxMarks = BigDecimal.ZERO;
        list7Ts8tminMarks = BigDecimal.ZERO;
        
        list7Ts8tscore = BigDecimal.ZERO;
        list7Ts8tgrade = "";
        list7Ts8percent = "";
        list8Ts8tmaxMarks = BigDecimal.ZERO;
        list8Ts8tminMarks = BigDecimal.ZERO;
        
        list8Ts8tscore =  BigDecimal.ZERO;
        list8Ts8tgrade = "";
        list8Ts8percent = "";
        list9Ts8tmaxMarks =  BigDecimal.ZERO;
        list9Ts8tminMarks =  BigDecimal.ZERO;
        
        list9Ts8tscore =  BigDecimal.ZERO;
        list9Ts8tgrade = "";
        list9Ts8percent = "";
        list10Ts8tmaxMarks =  BigDecimal.ZERO;
        list10Ts8tminMarks =  BigDecimal.ZERO;
        
        list10Ts8tscore =  BigDecimal.ZERO;
        list10Ts8tgrade = "";
        list10Ts8percent = "";

        list1Ts9tmaxMarks =  BigDecimal.ZERO;
        list1Ts9tminMarks =  BigDecimal.ZERO;
        
        list1Ts9tscore =  BigDecimal.ZERO;
        list1Ts9tgrade = "";
        list1Ts9percent = "";
        list2Ts9tmaxMarks =  BigDecimal.ZERO;
        list2Ts9tminMarks =  BigDecimal.ZERO;
        
        list2Ts9tscore =  BigDecimal.ZERO;
        list2Ts9tgrade = "";
        list2Ts9percent = "";
        list3Ts9tmaxMarks =  BigDecimal.ZERO;
        list3Ts9tminMarks =  BigDecimal.ZERO;
        
        list3Ts9tscore =  BigDecimal.ZERO;
        list3Ts9tgrade = "";
        list3Ts9percent = "";
        list4Ts9tmaxMarks =  BigDecimal.ZERO;
        list4Ts9tminMarks =  BigDecimal.ZERO;
        
        list4Ts9tscore =  BigDecimal.ZERO;
        list4Ts9tgrade = "";
        list4Ts9percent = "";
        list5Ts9tmaxMarks =  BigDecimal.ZERO;
        list5Ts9tminMarks =  BigDecimal.ZERO;
        
        list5Ts9tscore =  BigDecimal.ZERO;
        list5Ts9tgrade = "";
        list5Ts9percent = "";
        list6Ts9tmaxMarks =  BigDecimal.ZERO;
        list6Ts9tminMarks =  BigDecimal.ZERO;
        
        list6Ts9tscore =  BigDecimal.ZERO;
        list6Ts9tgrade = "";
        list6Ts9percent = "";
        list7Ts9tmaxMarks =  BigDecimal.ZERO;
        list7Ts9tminMarks =  BigDecimal.ZERO;
        
        list7Ts9tscore =  BigDecimal.ZERO;
        list7Ts9tgrade = "";
        list7Ts9percent = "";
        list8Ts9tmaxMarks =  BigDecimal.ZERO;
        list8Ts9tminMarks =  BigDecimal.ZERO;
        
        list8Ts9tscore =  BigDecimal.ZERO;
        list8Ts9tgrade = "";
        list8Ts9percent = "";
        list9Ts9tmaxMarks =  BigDecimal.ZERO;
        list9Ts9tminMarks =  BigDecimal.ZERO;
        
        list9Ts9tscore =  BigDecimal.ZERO;
        list9Ts9tgrade = "";
        list9Ts9percent = "";
        list10Ts9tmaxMarks =  BigDecimal.ZERO;
        list10Ts9tminMarks =  BigDecimal.ZERO;
        
        list10Ts9tscore =  BigDecimal.ZERO;
        list10Ts9tgrade = "";
        list10Ts9percent = "";

        list1Ts10tmaxMarks =  BigDecimal.ZERO;
        list1Ts10tminMarks =  BigDecimal.ZERO;
        
        list1Ts10tscore =  BigDecimal.ZERO;
        list1Ts10tgrade = "";
        list1Ts10percent = "";
        list2Ts10tmaxMarks =  BigDecimal.ZERO;
        list2Ts10tminMarks =  BigDecimal.ZERO;
        
        list2Ts10tscore =  BigDecimal.ZERO;
        list2Ts10tgrade = "";
        list2Ts10percent = "";
        list3Ts10tmaxMarks =  BigDecimal.ZERO;
        list3Ts10tminMarks =  BigDecimal.ZERO;
        
        list3Ts10tscore =  BigDecimal.ZERO;
        list3Ts10tgrade = "";
        list3Ts10percent = "";
        list4Ts10tmaxMarks =  BigDecimal.ZERO;
        list4Ts10tminMarks =  BigDecimal.ZERO;
        
        list4Ts10tscore =  BigDecimal.ZERO;
        list4Ts10tgrade = "";
        list4Ts10percent = "";
        list5Ts10tmaxMarks =  BigDecimal.ZERO;
        list5Ts10tminMarks =  BigDecimal.ZERO;
        
        list5Ts10tscore =  BigDecimal.ZERO;
        list5Ts10tgrade = "";
        list5Ts10percent = "";
        list6Ts10tmaxMarks =  BigDecimal.ZERO;
        list6Ts10tminMarks =  BigDecimal.ZERO;
        
        list6Ts10tscore =  BigDecimal.ZERO;
        list6Ts10tgrade = "";
        list6Ts10percent = "";
        list7Ts10tmaxMarks =  BigDecimal.ZERO;
        list7Ts10tminMarks =  BigDecimal.ZERO;
        
        list7Ts10tscore =  BigDecimal.ZERO;
        list7Ts10tgrade = "";
        list7Ts10percent = "";
        list8Ts10tmaxMarks =  BigDecimal.ZERO;
        list8Ts10tminMarks =  BigDecimal.ZERO;
        
        list8Ts10tscore =  BigDecimal.ZERO;
        list8Ts10tgrade = "";
        list8Ts10percent = "";
        list9Ts10tmaxMarks =  BigDecimal.ZERO;
        list9Ts10tminMarks =  BigDecimal.ZERO;
        
        list9Ts10tscore =  BigDecimal.ZERO;
        list9Ts10tgrade = "";
        list9Ts10percent = "";
        list10Ts10tmaxMarks =  BigDecimal.ZERO;
        list10Ts10tminMarks =  BigDecimal.ZERO;
        
        list10Ts10tscore =  BigDecimal.ZERO;
        list10Ts10tgrade = "";
        list10Ts10percent = "";

        //Exam Marks
        list1Exm1tmaxMarks =  BigDecimal.ZERO;
        // Exam groups Exm1 to Exm5 are reset the same way as the Ts and Tr groups. They are
        // cleared in the same call, so a refreshed report never mixes exam values from an earlier
        // report with new test values.
        list1Exm1tminMarks =  BigDecimal.ZERO;
        
        list1Exm1tscore =  BigDecimal.ZERO;
        list1Exm1tgrade = "";
        list1Exm1percent = "";
        list2Exm1tmaxMarks =  BigDecimal.ZERO;
        list2Exm1tminMarks =  BigDecimal.ZERO;
        
        list2Exm1tscore =  BigDecimal.ZERO;
        list2Exm1tgrade = "";
        list2Exm1percent = "";
        list3Exm1tmaxMarks =  BigDecimal.ZERO;
        list3Exm1tminMarks =  BigDecimal.ZERO;
        
        list3Exm1tscore =  BigDecimal.ZERO;
        list3Exm1tgrade = "";
        list3Exm1percent = "";
        list4Exm1tmaxMarks =  BigDecimal.ZERO;
        list4Exm1tminMarks =  BigDecimal.ZERO;
        
        list4Exm1tscore =  BigDecimal.ZERO;
        list4Exm1tgrade = "";
        list4Exm1percent = "";
        list5Exm1tmaxMarks =  BigDecimal.ZERO;
        list5Exm1tminMarks =  BigDecimal.ZERO;
        
        list5Exm1tscore =  BigDecimal.ZERO;
        list5Exm1tgrade = "";
        list5Exm1percent = "";
        list6Exm1tmaxMarks =  BigDecimal.ZERO;
        list6Exm1tminMarks =  BigDecimal.ZERO;
        
        list6Exm1tscore =  BigDecimal.ZERO;
        list6Exm1tgrade = "";
        list6Exm1percent = "";
        list7Exm1tmaxMarks =  BigDecimal.ZERO;
        list7Exm1tminMarks =  BigDecimal.ZERO;
        
        list7Exm1tscore =  BigDecimal.ZERO;
        list7Exm1tgrade = "";
        list7Exm1percent = "";
        list8Exm1tmaxMarks =  BigDecimal.ZERO;
        list8Exm1tminMarks =  BigDecimal.ZERO;
        
        list8Exm1tscore =  BigDecimal.ZERO;
        list8Exm1tgrade = "";
        list8Exm1percent = "";
        list9Exm1tmaxMarks =  BigDecimal.ZERO;
        list9Exm1tminMarks =  BigDecimal.ZERO;
        
        list9Exm1tscore =  BigDecimal.ZERO;
        list9Exm1tgrade = "";
        list9Exm1percent = "";
        list10Exm1tmaxMarks =  BigDecimal.ZERO;
        list10Exm1tminMarks =  BigDecimal.ZERO;
        
        list10Exm1tscore =  BigDecimal.ZERO;
        list10Exm1tgrade = "";
        list10Exm1percent = "";

        list1Exm2tmaxMarks =  BigDecimal.ZERO;
        list1Exm2tminMarks =  BigDecimal.ZERO;
        
        list1Exm2tscore =  BigDecimal.ZERO;
        list1Exm2tgrade = "";
        list1Exm2percent = "";
        list2Exm2tmaxMarks =  BigDecimal.ZERO;
        list2Exm2tminMarks =  BigDecimal.ZERO;
        
        list2Exm2tscore =  BigDecimal.ZERO;
        list2Exm2tgrade = "";
        list2Exm2percent = "";
        list3Exm2tmaxMarks =  BigDecimal.ZERO;
        list3Exm2tminMarks =  BigDecimal.ZERO;
        
        list3Exm2tscore =  BigDecimal.ZERO;
        list3Exm2tgrade = "";
        list3Exm2percent = "";
        list4Exm2tmaxMarks =  BigDecimal.ZERO;
        list4Exm2tminMarks =  BigDecimal.ZERO;
        
        list4Exm2tscore =  BigDecimal.ZERO;
        list4Exm2tgrade = "";
        list4Exm2percent = "";
        list5Exm2tmaxMarks =  BigDecimal.ZERO;
        list5Exm2tminMarks =  BigDecimal.ZERO;
        
        list5Exm2tscore =  BigDecimal.ZERO;
        list5Exm2tgrade = "";
        list5Exm2percent = "";
        list6Exm2tmaxMarks =  BigDecimal.ZERO;
        list6Exm2tminMarks =  BigDecimal.ZERO;
        
        list6Exm2tscore =  BigDecimal.ZERO;
        list6Exm2tgrade = "";
        list6Exm2percent = "";
        list7Exm2tmaxMarks =  BigDecimal.ZERO;
        list7Exm2tminMarks =  BigDecimal.ZERO;
        
        list7Exm2tscore =  BigDecimal.ZERO;
        list7Exm2tgrade = "";
        list7Exm2percent = "";
        list8Exm2tmaxMarks =  BigDecimal.ZERO;
        list8Exm2tminMarks =  BigDecimal.ZERO;
        
        list8Exm2tscore =  BigDecimal.ZERO;
        list8Exm2tgrade = "";
        list8Exm2percent = "";
        list9Exm2tmaxMarks =  BigDecimal.ZERO;
        list9Exm2tminMarks =  BigDecimal.ZERO;
        
        list9Exm2tscore =  BigDecimal.ZERO;
        list9Exm2tgrade = "";
        list9Exm2percent = "";
        list10Exm2tmaxMarks =  BigDecimal.ZERO;
        list10Exm2tminMarks =  BigDecimal.ZERO;
        
        list10Exm2tscore =  BigDecimal.ZERO;
        list10Exm2tgrade = "";
        list10Exm2percent = "";

        list1Exm3tmaxMarks =  BigDecimal.ZERO;
        list1Exm3tminMarks =  BigDecimal.ZERO;
        
        list1Exm3tscore =  BigDecimal.ZERO;
        list1Exm3tgrade = "";
        list1Exm3percent = "";
        list2Exm3tmaxMarks =  BigDecimal.ZERO;
        list2Exm3tminMarks =  BigDecimal.ZERO;
        
        list2Exm3tscore =  BigDecimal.ZERO;
        list2Exm3tgrade = "";
        list2Exm3percent = "";
        list3Exm3tmaxMarks =  BigDecimal.ZERO;
        list3Exm3tminMarks =  BigDecimal.ZERO;
        
        list3Exm3tscore =  BigDecimal.ZERO;
        list3Exm3tgrade = "";
        list3Exm3percent = "";
        list4Exm3tmaxMarks =  BigDecimal.ZERO;
        list4Exm3tminMarks =  BigDecimal.ZERO;
        
        list4Exm3tscore =  BigDecimal.ZERO;
        list4Exm3tgrade = "";
        list4Exm3percent = "";
        list5Exm3tmaxMarks =  BigDecimal.ZERO;
        list5Exm3tminMarks =  BigDecimal.ZERO;
        
        list5Exm3tscore =  BigDecimal.ZERO;
        list5Exm3tgrade = "";
        list5Exm3percent = "";
        list6Exm3tmaxMarks =  BigDecimal.ZERO;
        list6Exm3tminMarks =  BigDecimal.ZERO;
        
        list6Exm3tscore =  BigDecimal.ZERO;
        list6Exm3tgrade = "";
        list6Exm3percent = "";
        list7Exm3tmaxMarks =  BigDecimal.ZERO;
        list7Exm3tminMarks =  BigDecimal.ZERO;
        
        list7Exm3tscore =  BigDecimal.ZERO;
        list7Exm3tgrade = "";
        list7Exm3percent = "";
        list8Exm3tmaxMarks =  BigDecimal.ZERO;
        list8Exm3tminMarks =  BigDecimal.ZERO;
        
        list8Exm3tscore =  BigDecimal.ZERO;
        list8Exm3tgrade = "";
        list8Exm3percent = "";
        list9Exm3tmaxMarks =  BigDecimal.ZERO;
        list9Exm3tminMarks =  BigDecimal.ZERO;
        
        list9Exm3tscore =  BigDecimal.ZERO;
        list9Exm3tgrade = "";
        list9Exm3percent = "";
        list10Exm3tmaxMarks =  BigDecimal.ZERO;
        list10Exm3tminMarks =  BigDecimal.ZERO;
        
        list10Exm3tscore =  BigDecimal.ZERO;
        list10Exm3tgrade = "";
        list10Exm3percent = "";

        list1Exm4tmaxMarks =  BigDecimal.ZERO;
        list1Exm4tminMarks =  BigDecimal.ZERO;
        
        list1Exm4tscore =  BigDecimal.ZERO;
        list1Exm4tgrade = "";
        list1Exm4percent = "";
        list2Exm4tmaxMarks =  BigDecimal.ZERO;
        list2Exm4tminMarks =  BigDecimal.ZERO;
        
        list2Exm4tscore =  BigDecimal.ZERO;
        list2Exm4tgrade = "";
        list2Exm4percent = "";
        list3Exm4tmaxMarks =  BigDecimal.ZERO;
        list3Exm4tminMarks =  BigDecimal.ZERO;
        
        list3Exm4tscore =  BigDecimal.ZERO;
        list3Exm4tgrade = "";
        list3Exm4percent = "";
        list4Exm4tmaxMarks =  BigDecimal.ZERO;
        list4Exm4tminMarks =  BigDecimal.ZERO;
        
        list4Exm4tscore =  BigDecimal.ZERO;
        list4Exm4tgrade = "";
        list4Exm4percent = "";
        list5Exm4tmaxMarks =  BigDecimal.ZERO;
        list5Exm4tminMarks =  BigDecimal.ZERO;
        
        list5Exm4tscore =  BigDecimal.ZERO;
        list5Exm4tgrade = "";
        list5Exm4percent = "";
        list6Exm4tmaxMarks =  BigDecimal.ZERO;
        list6Exm4tminMarks =  BigDecimal.ZERO;
        
        list6Exm4tscore =  BigDecimal.ZERO;
        list6Exm4tgrade = "";
        list6Exm4percent = "";
        list7Exm4tmaxMarks =  BigDecimal.ZERO;
        list7Exm4tminMarks =  BigDecimal.ZERO;
        
        list7Exm4tscore =  BigDecimal.ZERO;
        list7Exm4tgrade = "";
        list7Exm4percent = "";
        list8Exm4tmaxMarks =  BigDecimal.ZERO;
        list8Exm4tminMarks =  BigDecimal.ZERO;
        
        list8Exm4tscore =  BigDecimal.ZERO;
        list8Exm4tgrade = "";
        list8Exm4percent = "";
        list9Exm4tmaxMarks =  BigDecimal.ZERO;
        list9Exm4tminMarks =  BigDecimal.ZERO;
        
        list9Exm4tscore =  BigDecimal.ZERO;
        list9Exm4tgrade = "";
        list9Exm4percent = "";
        list10Exm4tmaxMarks =  BigDecimal.ZERO;
        list10Exm4tminMarks =  BigDecimal.ZERO;
        
        list10Exm4tscore =  BigDecimal.ZERO;
        list10Exm4tgrade = "";
        list10Exm4percent = "";

        list1Exm5tmaxMarks =  BigDecimal.ZERO;
        list1Exm5tminMarks =  BigDecimal.ZERO;
        
        list1Exm5tscore =  BigDecimal.ZERO;
        list1Exm5tgrade = "";
        list1Exm5percent = "";
        list2Exm5tmaxMarks =  BigDecimal.ZERO;
        list2Exm5tminMarks =  BigDecimal.ZERO;
        
        list2Exm5tscore =  BigDecimal.ZERO;
        list2Exm5tgrade = "";
        list2Exm5percent = "";
        list3Exm5tmaxMarks =  BigDecimal.ZERO;
        list3Exm5tminMarks =  BigDecimal.ZERO;
        
        list3Exm5tscore =  BigDecimal.ZERO;
        list3Exm5tgrade = "";
        list3Exm5percent = "";
        list4Exm5tmaxMarks =  BigDecimal.ZERO;
        list4Exm5tminMarks =  BigDecimal.ZERO;
        
        list4Exm5tscore =  BigDecimal.ZERO;
        list4Exm5tgrade = "";
        list4Exm5percent = "";
        list5Exm5tmaxMarks =  BigDecimal.ZERO;
        list5Exm5tminMarks =  BigDecimal.ZERO;
        
        list5Exm5tscore =  BigDecimal.ZERO;
        list5Exm5tgrade = "";
        list5Exm5percent = "";
        list6Exm5tmaxMarks =  BigDecimal.ZERO;
        list6Exm5tminMarks =  BigDecimal.ZERO;
        
        list6Exm5tscore =  BigDecimal.ZERO;
        list6Exm5tgrade = "";
        list6Exm5percent = "";
        list7Exm5tmaxMarks =  BigDecimal.ZERO;
        list7Exm5tminMarks =  BigDecimal.ZERO;
        
        list7Exm5tscore =  BigDecimal.ZERO;
        list7Exm5tgrade = "";
        list7Exm5percent = "";
        list8Exm5tmaxMarks =  BigDecimal.ZERO;
        list8Exm5tminMarks =  BigDecimal.ZERO;
        
        list8Exm5tscore =  BigDecimal.ZERO;
        list8Exm5tgrade = "";
        list8Exm5percent = "";
        list9Exm5tmaxMarks =  BigDecimal.ZERO;
        list9Exm5tminMarks =  BigDecimal.ZERO;
         
        list9Exm5tscore =  BigDecimal.ZERO;
        list9Exm5tgrade = "";
        list9Exm5percent = "";
        list10Exm5tmaxMarks =  BigDecimal.ZERO;
        list10Exm5tminMarks =  BigDecimal.ZERO;
       
        list10Exm5tscore =  BigDecimal.ZERO;
        list10Exm5tgrade = "";
        list10Exm5percent = "";

    }

    /**
     * Returns totScore as a percentage of totMaxMarks, rounded to exactly two decimal places with
     * HALF_UP, and also stores it in percentage. Both arguments must be non-null. totMaxMarks must
     * be non-zero, because BigDecimal.divide throws ArithmeticException on a zero divisor. When
     * that happens the exception is raised before the assignment, so percentage keeps its previous
     * value. The result is not clamped: 110 out of 100 gives 110.00, and negative inputs give
     * negative results.
     */
    public BigDecimal fetchPercentage(BigDecimal totScore, BigDecimal totMaxMarks) {
        // Multiplying by 100 before dividing keeps the final division as the only rounding step.
        // For example, 2 out of 3 gives 200 / 3 = 66.666..., which rounds to 66.67. Dividing first
        // at scale 2 would give 0.67 × 100 = 67.00. The scale argument fixes the result at two
        // decimals whatever the input scales are, so 45 out of 60 yields 75.00, not 75. HALF_UP
        // rounds ties away from zero: 1 out of 800 is 0.125, which becomes 0.13.
        percentage = totScore.multiply(BigDecimal.valueOf(100)).divide(totMaxMarks, 2, RoundingMode.HALF_UP);
        // Returns the same BigDecimal instance that was just stored, so the caller's value and the
        // bean property agree until the next call replaces it.
        return percentage;
    }

	/*
	 * This is a session-scoped report bean, one instance per HTTP session. Every field below keeps its
	 * value between calls in that session, and requests in the same session share these fields. It
	 * fills an XDocReport context for the consolidated report card.
	 */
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
					ConsolidatedReportCardVariables stud3 = fetchSubjectMarksVar(sub, student, exmConf);
					if (stud3 != null) {
						studRptList3.add(stud3);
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
					ConsolidatedReportCardVariables stud4 = fetchSubjectMarksVar(sub, student, exmConf);
					if (stud4 != null) {
						studRptList4.add(stud4);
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
					ConsolidatedReportCardVariables stud5 = fetchSubjectMarksVar(sub, student, exmConf);
					if (stud5 != null) {
						studRptList5.add(stud5);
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
					ConsolidatedReportCardVariables stud6 = fetchSubjectMarksVar(sub, student, exmConf);
					if (stud6 != null) {
						studRptList6.add(stud6);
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
					ConsolidatedReportCardVariables stud7 = fetchSubjectMarksVar(sub, student, exmConf);
					if (stud7 != null) {
						studRptList7.add(stud7);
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
					ConsolidatedReportCardVariables stud8 = fetchSubjectMarksVar(sub, student, exmConf);
					if (stud8 != null) {
						studRptList8.add(stud8);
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
					ConsolidatedReportCardVariables stud9 = fetchSubjectMarksVar(sub, student, exmConf);
					if (stud9 != null) {
						studRptList9.add(stud9);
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
					ConsolidatedReportCardVariables stud10 = fetchSubjectMarksVar(sub, student, exmConf);
					if (stud10 != null) {
						studRptList10.add(stud10);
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
		calculateOverAllMarksForCGPA(studRptList1, exmConf, context, student);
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

	/*
	 * Runs the exam calculations for each report list and computes the CGPA and overall result.
	 */
	private String list1Exm3tgrade = "";// grade put into the report as the FA grade

	/**
	 * Each exam step runs over all ten lists before the next exam starts, and totals are
	 * calculated only after exam five has run for every list.
	 */
	public void fetchExamCalculation(ExamConfiguration exmConf) {

		/*
		 * Runs each exam calculation for all ten report lists
		 * using the exam scheme of the configuration, then totals the exams
		 */
		
		this.examOne(studRptList1, 1,exmConf);
		this.examOne(studRptList2, 2,exmConf);
		this.examOne(studRptList3, 3,exmConf);
		this.examOne(studRptList4, 4,exmConf);
		this.examOne(studRptList5, 5,exmConf);
		this.examOne(studRptList6, 6,exmConf);
		this.examOne(studRptList7, 7,exmConf);
		this.examOne(studRptList8, 8,exmConf);
		this.examOne(studRptList9, 9,exmConf);
		this.examOne(studRptList10, 10,exmConf);

		this.examTwo(studRptList1, 1,exmConf);
		this.examTwo(studRptList2, 2,exmConf);
		this.examTwo(studRptList3, 3,exmConf);
		this.examTwo(studRptList4, 4,exmConf);
		this.examTwo(studRptList5, 5,exmConf);
		this.examTwo(studRptList6, 6,exmConf);
		this.examTwo(studRptList7, 7,exmConf);
		this.examTwo(studRptList8, 8,exmConf);
		this.examTwo(studRptList9, 9,exmConf);
		this.examTwo(studRptList10, 10,exmConf);

		this.examThree(studRptList1, 1,exmConf);
		this.examThree(studRptList2, 2,exmConf);
		this.examThree(studRptList3, 3,exmConf);
		this.examThree(studRptList4, 4,exmConf);
		this.examThree(studRptList5, 5,exmConf);
		this.examThree(studRptList6, 6,exmConf);
		this.examThree(studRptList7, 7,exmConf);
		this.examThree(studRptList8, 8,exmConf);
		this.examThree(studRptList9, 9,exmConf);
		this.examThree(studRptList10, 10,exmConf);

		this.examFour(studRptList1, 1,exmConf);
		this.examFour(studRptList2, 2,exmConf);
		this.examFour(studRptList3, 3,exmConf);
		this.examFour(studRptList4, 4,exmConf);
		this.examFour(studRptList5, 5,exmConf);
		this.examFour(studRptList6, 6,exmConf);
		this.examFour(studRptList7, 7,exmConf);
		this.examFour(studRptList8, 8,exmConf);
		this.examFour(studRptList9, 9,exmConf);
		this.examFour(studRptList10, 10,exmConf);

		this.examFive(studRptList1, 1,exmConf);
		this.examFive(studRptList2, 2,exmConf);
		this.examFive(studRptList3, 3,exmConf);
		this.examFive(studRptList4, 4,exmConf);
		this.examFive(studRptList5, 5,exmConf);
		this.examFive(studRptList6, 6,exmConf);
		this.examFive(studRptList7, 7,exmConf);
		this.examFive(studRptList8, 8,exmConf);
		this.examFive(studRptList9, 9,exmConf);
		this.examFive(studRptList10, 10,exmConf);
		
		calculateExamTotals();
	}

	/**
	 * Calculates the Overall Total for calculating CGPA
	 * If this value greater then 0 then put this value into docx report
	 * otherwise put empty value into the docx 
	 * 
	 */
	public void calculateOverAllMarksForCGPA(List<ConsolidatedReportCardVariables> consolidatedList,ExamConfiguration exmConf, IContext context, Student student)
	{
		BigDecimal totalGradePoint = BigDecimal.ZERO;
		BigDecimal totalOverAllMarks = BigDecimal.ZERO;

		// The grade table is reloaded on every call and reused for each subject's points and for
		// the overall grade.
		markGradesL = marksGradesService.getMarksGradesAll();
		
		for(ConsolidatedReportCardVariables crv:consolidatedList)
		{
			// When the overall grade is off, nothing is summed, so the grade point stays zero and
			// the report gets empty grade values.
			if(exmConf.isExamOverAllGrade())
			{	
				/*
				 * Sum the grade points of each subject's Exam 5 score
				 * against the subject's Exam 5 maximum marks
				 */
				BigDecimal subGradePoint = BigDecimal.ZERO;
				subGradePoint	= this.marksGradeService.applyMarksGrade(crv.getExm5Scr(), crv.getExm5MaxMarks(), markGradesL, 1).getPoints();
				// A grade without points adds nothing to the grade point total, but the subject's
				// score is still added to the marks total.
				if(subGradePoint!=null)
				totalGradePoint = totalGradePoint.add(subGradePoint);
				totalOverAllMarks = totalOverAllMarks.add(crv.getExm5Scr());
			}
		}
		
		// Divides by the configured number of subjects when it is above zero. For example, points
		// of 9, 8 and 7 over 3 subjects give 24 / 3 = 8.00.
		if(exmConf.isExamOverAllGrade() && exmConf.getExamNoOfSubject()!=null && exmConf.getExamNoOfSubject().intValue()>0)
		{

			totalOverAllMarks = totalOverAllMarks.divide(BigDecimal.valueOf(exmConf.getExamNoOfSubject().intValue()),2,RoundingMode.HALF_UP);
			totalGradePoint = totalGradePoint.divide(BigDecimal.valueOf(exmConf.getExamNoOfSubject().intValue()),2,RoundingMode.HALF_UP);
		}else
		if(exmConf.isExamOverAllGrade())
		{

			// Without a configured count, the grade point is averaged over the student's grade and
			// section's subjects instead. The marks total is left undivided.
			GradeSubjects grSub  = this.gradeSubjectsJpa.gradeSubjectsByGradeSection(student.getGrade(), student.getSection(), profileService.getSchool().getProfile());
			List<Subject> subL = new ArrayList<Subject>();;
			for(Subject newsub:grSub.getSubjects())
			{
				// Only subjects with an order id below 31 count towards the divisor.
				if(newsub.getOrderId().intValue()<31)
					subL.add(newsub);
			}
			// If no subject qualifies, the divisor is zero and BigDecimal.divide throws
			// ArithmeticException.
			totalGradePoint = totalGradePoint.divide(BigDecimal.valueOf(subL.size()),2,RoundingMode.HALF_UP);
		}
		
		calculateExamTotals();
		
		// Results are written only when the average grade point is above zero. Otherwise the
		// result and grade keys are cleared.
		if(totalGradePoint.compareTo(BigDecimal.ZERO)>0)
		{	
			
			context.put("CGPA", totalGradePoint);
			// The percentage is the CGPA times 9.5, so 8.00 gives 76.00.
			BigDecimal per = totalGradePoint.multiply(BigDecimal.valueOf(9.5));
			context.put("oAllP", per.setScale(2, RoundingMode.HALF_UP));
			
			// Below 35 percent fails. A CGPA of 3.68 gives 34.96 and fails, while 3.69 gives 35.06
			// and passes.
			if(per.compareTo(BigDecimal.valueOf(35))<0)
			{
				context.put("fResult", "FAIL");
				context.put("fPResult","NOT PROMOTED");
				context.put("dResult", "");// if student pass then dResult should be replaced with PASSED
			}else
			{
				context.put("fResult", "PASS");
				context.put("fPResult","PROMOTED");
				context.put("dResult", "PASSED");// if student pass then dResult should be replaced with PASSED
			}
			// The overall grade looks up the percentage against a maximum of 100 in the same grade
			// table.
			String oAllGrade = this.marksGradeService.applyMarksGrade(per, BigDecimal.valueOf(100), markGradesL, 1).getName();
			context.put("oAllGrade",oAllGrade );
			
			// A null grade is written as an empty string so the template key is always set.
			if(list1Exm3tgrade!=null)
				context.put("faGrade", list1Exm3tgrade);
			else
				context.put("faGrade", "");
			if(list1Exm4tgrade!=null)
				context.put("saGrade", list1Exm4tgrade);
			else
				context.put("saGrade", "");
		}else
		{
			context.put("CGPA", "");
			context.put("fResult", "");
			context.put("fPResult", "");
			context.put("dResult", "");
			context.put("overAllGrade", "");
			context.put("faGrade", "");
			context.put("saGrade", "");
			context.put("oAllGrade", "");
			context.put("oAllP", "");
		}
		
		
			
	}

	/*
	 * Session scope gives each HTTP session its own instance. Every total, percentage and grade below
	 * therefore survives between requests of that session until something overwrites it.
	 */
	/**
	 * Each listN triple holds running totals of weighted maximum, minimum and score for one
	 * examlistNo from 1 to 10. They start at zero when the session's bean is created and are only
	 * ever added to. reset() does not touch them, so every examOne call in the same session keeps
	 * adding to the same triple.
	 */
	/**
	 * Each list/exam pair keeps four values: max marks and score as numbers, grade and percentage
	 * as text. Numbers start at ZERO and texts at "". An untouched pair therefore fails the score
	 * > 0 test and keeps empty text.
	 */
	private BigDecimal list1Exm1tmaxMarks = BigDecimal.ZERO;

	private BigDecimal list1Exm1tscore = BigDecimal.ZERO;

	private String list1Exm1tgrade = "";

	private String list1Exm1percent = "";

	private BigDecimal list2Exm1tmaxMarks = BigDecimal.ZERO;

	private BigDecimal list2Exm1tscore = BigDecimal.ZERO;

	private String list2Exm1tgrade = "";

	private String list2Exm1percent = "";

	private BigDecimal list3Exm1tmaxMarks = BigDecimal.ZERO;

	private BigDecimal list3Exm1tscore = BigDecimal.ZERO;

	private String list3Exm1tgrade = "";

	private String list3Exm1percent = "";

	private BigDecimal list4Exm1tmaxMarks = BigDecimal.ZERO;

	private BigDecimal list4Exm1tscore = BigDecimal.ZERO;

	private String list4Exm1tgrade = "";

	private String list4Exm1percent = "";

	private BigDecimal list5Exm1tmaxMarks = BigDecimal.ZERO;

	private BigDecimal list5Exm1tscore = BigDecimal.ZERO;

	private String list5Exm1tgrade = "";

	private String list5Exm1percent = "";

	private BigDecimal list6Exm1tmaxMarks = BigDecimal.ZERO;

	private BigDecimal list6Exm1tscore = BigDecimal.ZERO;

	private String list6Exm1tgrade = "";

	private String list6Exm1percent = "";

	private BigDecimal list7Exm1tmaxMarks = BigDecimal.ZERO;

	private BigDecimal list7Exm1tscore = BigDecimal.ZERO;

	private String list7Exm1tgrade = "";

	private String list7Exm1percent = "";

	private BigDecimal list8Exm1tmaxMarks = BigDecimal.ZERO;

	private BigDecimal list8Exm1tscore = BigDecimal.ZERO;

	private String list8Exm1tgrade = "";

	private String list8Exm1percent = "";

	private BigDecimal list9Exm1tmaxMarks = BigDecimal.ZERO;

	private BigDecimal list9Exm1tscore = BigDecimal.ZERO;

	private String list9Exm1tgrade = "";

	private String list9Exm1percent = "";

	/**
	 * The tenth triple is the last one. There is no storage for an examlistNo above 10.
	 */
	private BigDecimal list10Exm1tmaxMarks = BigDecimal.ZERO;

	private BigDecimal list10Exm1tscore = BigDecimal.ZERO;

	private String list10Exm1tgrade = "";

	private String list10Exm1percent = "";

	/**
	 * Running totals per list number, one max, min and score triple for each of lists 1 to 10. The
	 * bean is session scoped, so these live as long as the HTTP session. This method only ever
	 * adds to them, so a second call for the same list number within a session adds that list's
	 * marks on top of the first call's.
	 */
	/**
	 * Exam 2 fields follow the same four-field layout as exam 1. calculateExamTotals reaches every
	 * pair by its field name, not by an index, so a renamed field has to be renamed in its guarded
	 * block as well.
	 */
	private BigDecimal list1Exm2tmaxMarks = BigDecimal.ZERO;

	private BigDecimal list1Exm2tscore = BigDecimal.ZERO;

	private String list1Exm2tgrade = "";

	private String list1Exm2percent = "";

	private BigDecimal list2Exm2tmaxMarks = BigDecimal.ZERO;

	private BigDecimal list2Exm2tscore = BigDecimal.ZERO;

	private String list2Exm2tgrade = "";

	private String list2Exm2percent = "";

	private BigDecimal list3Exm2tmaxMarks = BigDecimal.ZERO;

	private BigDecimal list3Exm2tscore = BigDecimal.ZERO;

	private String list3Exm2tgrade = "";

	private String list3Exm2percent = "";

	private BigDecimal list4Exm2tmaxMarks = BigDecimal.ZERO;

	private BigDecimal list4Exm2tscore = BigDecimal.ZERO;

	private String list4Exm2tgrade = "";

	private String list4Exm2percent = "";

	private BigDecimal list5Exm2tmaxMarks = BigDecimal.ZERO;

	private BigDecimal list5Exm2tscore = BigDecimal.ZERO;

	private String list5Exm2tgrade = "";

	private String list5Exm2percent = "";

	private BigDecimal list6Exm2tmaxMarks = BigDecimal.ZERO;

	private BigDecimal list6Exm2tscore = BigDecimal.ZERO;

	private String list6Exm2tgrade = "";

	private String list6Exm2percent = "";

	private BigDecimal list7Exm2tmaxMarks = BigDecimal.ZERO;

	private BigDecimal list7Exm2tscore = BigDecimal.ZERO;

	private String list7Exm2tgrade = "";

	private String list7Exm2percent = "";

	private BigDecimal list8Exm2tmaxMarks = BigDecimal.ZERO;

	private BigDecimal list8Exm2tscore = BigDecimal.ZERO;

	private String list8Exm2tgrade = "";

	private String list8Exm2percent = "";

	private BigDecimal list9Exm2tmaxMarks = BigDecimal.ZERO;

	private BigDecimal list9Exm2tscore = BigDecimal.ZERO;

	private String list9Exm2tgrade = "";

	private String list9Exm2percent = "";

	private BigDecimal list10Exm2tmaxMarks = BigDecimal.ZERO;

	private BigDecimal list10Exm2tscore = BigDecimal.ZERO;

	private String list10Exm2tgrade = "";

	private String list10Exm2percent = "";

	/* Works out the percentage and grade for every list/exam total whose score is above zero. */
	public void calculateExamTotals(){
		// This holds only the latest grade name. Each block overwrites it before copying it into
		// its own grade field, so no value carries from one block into the next.
		String temp = "";
		// The test uses compareTo, not equals. A score of 0.00 compares equal to ZERO and is
		// skipped, although equals would treat it as different because of its scale. A score of
		// 0.5 passes and is graded.
		if(list1Exm1tscore.compareTo(BigDecimal.ZERO) > 0) {
			// The percentage is set before the grade lookup. If the lookup throws, this pair's
			// percentage is already updated while its grade keeps the old value, and none of the
			// later blocks in the method run.
			list1Exm1percent = fetchPercentage(list1Exm1tscore, list1Exm1tmaxMarks).toString();
			// Every block passes the arguments in the same order: score, then max marks, then the
			// band list, then the fixed 1. A new block has to keep that order, because nothing
			// here checks which value is which.
			temp = marksGradeService.applyMarksGrade(list1Exm1tscore,list1Exm1tmaxMarks, markGradesL,1).getName();
			list1Exm1tgrade = temp;
		}
		// A score of zero or below leaves this pair's percentage and grade exactly as an earlier
		// call left them. Nothing in this method clears them, and the session-scoped bean keeps
		// them across requests.
		if(list1Exm2tscore.compareTo(BigDecimal.ZERO) > 0){
			list1Exm2percent = fetchPercentage(list1Exm2tscore,list1Exm2tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list1Exm2tscore,list1Exm2tmaxMarks, markGradesL,1).getName();
			list1Exm2tgrade = temp;
		}
		// Blocks run list by list, exams 1 to 5 within each list. The fields are independent of
		// each other, so the order only decides which fields have been updated when a call throws
		// part way through.
		if(list1Exm3tscore.compareTo(BigDecimal.ZERO) > 0){
			list1Exm3percent = fetchPercentage(list1Exm3tscore,list1Exm3tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list1Exm3tscore,list1Exm3tmaxMarks, markGradesL,1).getName();
			list1Exm3tgrade = temp;
		}
		if(list1Exm4tscore.compareTo(BigDecimal.ZERO) > 0){
			list1Exm4percent = fetchPercentage(list1Exm4tscore,list1Exm4tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list1Exm4tscore,list1Exm4tmaxMarks, markGradesL,1).getName();
			list1Exm4tgrade = temp;
		}
		if(list1Exm5tscore.compareTo(BigDecimal.ZERO) > 0){
			list1Exm5percent = fetchPercentage(list1Exm5tscore,list1Exm5tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list1Exm5tscore,list1Exm5tmaxMarks, markGradesL,1).getName();
			list1Exm5tgrade = temp;
		}
		
		// From here each list repeats the list 1 pattern: five guarded blocks, one per exam. Each
		// block reads and writes only the fields carrying its own list and exam number.
		if(list2Exm1tscore.compareTo(BigDecimal.ZERO) > 0) {
			list2Exm1percent = fetchPercentage(list2Exm1tscore, list2Exm1tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list2Exm1tscore,list2Exm1tmaxMarks, markGradesL,1).getName();
			list2Exm1tgrade = temp;
		}
		if(list2Exm2tscore.compareTo(BigDecimal.ZERO) > 0) {
			list2Exm2percent = fetchPercentage(list2Exm2tscore, list2Exm2tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list2Exm2tscore,list2Exm2tmaxMarks, markGradesL,1).getName();
			list2Exm2tgrade = temp;
		}
		if(list2Exm3tscore.compareTo(BigDecimal.ZERO) > 0) {
			list2Exm3percent = fetchPercentage(list2Exm3tscore, list2Exm3tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list2Exm3tscore,list2Exm3tmaxMarks, markGradesL,1).getName();
			list2Exm3tgrade = temp;
		}
		if(list2Exm4tscore.compareTo(BigDecimal.ZERO) > 0) {
			list2Exm4percent = fetchPercentage(list2Exm4tscore, list2Exm4tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list2Exm4tscore,list2Exm4tmaxMarks, markGradesL,1).getName();
			list2Exm4tgrade = temp;
		}
		if(list2Exm5tscore.compareTo(BigDecimal.ZERO) > 0) {
			list2Exm5percent = fetchPercentage(list2Exm5tscore, list2Exm5tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list2Exm5tscore,list2Exm5tmaxMarks, markGradesL,1).getName();
			list2Exm5tgrade = temp;
		}
		
		// List 3 works like lists 1 and 2. A mistyped name in one of these near-identical blocks
		// would grade one pair and store the result in another pair's field, so copy-edits need
		// checking name by name.
		if(list3Exm1tscore.compareTo(BigDecimal.ZERO) > 0) {
			list3Exm1percent = fetchPercentage(list3Exm1tscore, list3Exm1tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list3Exm1tscore,list3Exm1tmaxMarks, markGradesL,1).getName();
			list3Exm1tgrade = temp;
		}
		if(list3Exm2tscore.compareTo(BigDecimal.ZERO) > 0) {
			list3Exm2percent = fetchPercentage(list3Exm2tscore, list3Exm2tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list3Exm2tscore,list3Exm2tmaxMarks, markGradesL,1).getName();
			list3Exm2tgrade = temp;
		}
		if(list3Exm3tscore.compareTo(BigDecimal.ZERO) > 0) {
			list3Exm3percent = fetchPercentage(list3Exm3tscore, list3Exm3tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list3Exm3tscore,list3Exm3tmaxMarks, markGradesL,1).getName();
			list3Exm3tgrade = temp;
		}
		if(list3Exm4tscore.compareTo(BigDecimal.ZERO) > 0) {
			list3Exm4percent = fetchPercentage(list3Exm4tscore, list3Exm4tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list3Exm4tscore,list3Exm4tmaxMarks, markGradesL,1).getName();
			list3Exm4tgrade = temp;
		}
		if(list3Exm5tscore.compareTo(BigDecimal.ZERO) > 0) {
			list3Exm5percent = fetchPercentage(list3Exm5tscore, list3Exm5tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list3Exm5tscore,list3Exm5tmaxMarks, markGradesL,1).getName();
			list3Exm5tgrade = temp;
		}
		
		if(list4Exm1tscore.compareTo(BigDecimal.ZERO) > 0) {
			list4Exm1percent = fetchPercentage(list4Exm1tscore, list4Exm1tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list4Exm1tscore,list4Exm1tmaxMarks, markGradesL,1).getName();
			list4Exm1tgrade = temp;
		}
		if(list4Exm2tscore.compareTo(BigDecimal.ZERO) > 0) {
			list4Exm2percent = fetchPercentage(list4Exm2tscore, list4Exm2tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list4Exm2tscore,list4Exm2tmaxMarks, markGradesL,1).getName();
			list4Exm2tgrade = temp;
		}
		if(list4Exm3tscore.compareTo(BigDecimal.ZERO) > 0) {
			list4Exm3percent = fetchPercentage(list4Exm3tscore, list4Exm3tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list4Exm3tscore,list4Exm3tmaxMarks, markGradesL,1).getName();
			list4Exm3tgrade = temp;
		}
		if(list4Exm4tscore.compareTo(BigDecimal.ZERO) > 0) {
			list4Exm4percent = fetchPercentage(list4Exm4tscore, list4Exm4tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list4Exm4tscore,list4Exm4tmaxMarks, markGradesL,1).getName();
			list4Exm4tgrade = temp;
		}
		if(list4Exm5tscore.compareTo(BigDecimal.ZERO) > 0) {
			list4Exm5percent = fetchPercentage(list4Exm5tscore, list4Exm5tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list4Exm5tscore,list4Exm5tmaxMarks, markGradesL,1).getName();
			list4Exm5tgrade = temp;
		}
		
		if(list5Exm1tscore.compareTo(BigDecimal.ZERO) > 0) {
			list5Exm1percent = fetchPercentage(list5Exm1tscore, list5Exm1tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list5Exm1tscore,list5Exm1tmaxMarks, markGradesL,1).getName();
			list5Exm1tgrade = temp;
		}
		if(list5Exm2tscore.compareTo(BigDecimal.ZERO) > 0) {
			list5Exm2percent = fetchPercentage(list5Exm2tscore, list5Exm2tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list5Exm2tscore,list5Exm2tmaxMarks, markGradesL,1).getName();
			list5Exm2tgrade = temp;
		}
		if(list5Exm3tscore.compareTo(BigDecimal.ZERO) > 0) {
			list5Exm3percent = fetchPercentage(list5Exm3tscore, list5Exm3tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list5Exm3tscore,list5Exm3tmaxMarks, markGradesL,1).getName();
			list5Exm3tgrade = temp;
		}
		if(list5Exm4tscore.compareTo(BigDecimal.ZERO) > 0) {
			list5Exm4percent = fetchPercentage(list5Exm4tscore, list5Exm4tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list5Exm4tscore,list5Exm4tmaxMarks, markGradesL,1).getName();
			list5Exm4tgrade = temp;
		}
		if(list5Exm5tscore.compareTo(BigDecimal.ZERO) > 0) {
			list5Exm5percent = fetchPercentage(list5Exm5tscore, list5Exm5tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list5Exm5tscore,list5Exm5tmaxMarks, markGradesL,1).getName();
			list5Exm5tgrade = temp;
		}
		
		if(list6Exm1tscore.compareTo(BigDecimal.ZERO) > 0) {
			list6Exm1percent = fetchPercentage(list6Exm1tscore, list6Exm1tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list6Exm1tscore,list6Exm1tmaxMarks, markGradesL,1).getName();
			list6Exm1tgrade = temp;
		}
		if(list6Exm2tscore.compareTo(BigDecimal.ZERO) > 0) {
			list6Exm2percent = fetchPercentage(list6Exm2tscore, list6Exm2tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list6Exm2tscore,list6Exm2tmaxMarks, markGradesL,1).getName();
			list6Exm2tgrade = temp;
		}
		if(list6Exm3tscore.compareTo(BigDecimal.ZERO) > 0) {
			list6Exm3percent = fetchPercentage(list6Exm3tscore, list6Exm3tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list6Exm3tscore,list6Exm3tmaxMarks, markGradesL,1).getName();
			list6Exm3tgrade = temp;
		}
		if(list6Exm4tscore.compareTo(BigDecimal.ZERO) > 0) {
			list6Exm4percent = fetchPercentage(list6Exm4tscore, list6Exm4tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list6Exm4tscore,list6Exm4tmaxMarks, markGradesL,1).getName();
			list6Exm4tgrade = temp;
		}
		if(list6Exm5tscore.compareTo(BigDecimal.ZERO) > 0) {
			list6Exm5percent = fetchPercentage(list6Exm5tscore, list6Exm5tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list6Exm5tscore,list6Exm5tmaxMarks, markGradesL,1).getName();
			list6Exm5tgrade = temp;
		}
		
		if(list7Exm1tscore.compareTo(BigDecimal.ZERO) > 0) {
			list7Exm1percent = fetchPercentage(list7Exm1tscore, list7Exm1tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list7Exm1tscore,list7Exm1tmaxMarks, markGradesL,1).getName();
			list7Exm1tgrade = temp;
		}
		if(list7Exm2tscore.compareTo(BigDecimal.ZERO) > 0) {
			list7Exm2percent = fetchPercentage(list7Exm2tscore, list7Exm2tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list7Exm2tscore,list7Exm2tmaxMarks, markGradesL,1).getName();
			list7Exm2tgrade = temp;
		}
		if(list7Exm3tscore.compareTo(BigDecimal.ZERO) > 0) {
			list7Exm3percent = fetchPercentage(list7Exm3tscore, list7Exm3tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list7Exm3tscore,list7Exm3tmaxMarks, markGradesL,1).getName();
			list7Exm3tgrade = temp;
		}
		if(list7Exm4tscore.compareTo(BigDecimal.ZERO) > 0) {
			list7Exm4percent = fetchPercentage(list7Exm4tscore, list7Exm4tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list7Exm4tscore,list7Exm4tmaxMarks, markGradesL,1).getName();
			list7Exm4tgrade = temp;
		}
		if(list7Exm5tscore.compareTo(BigDecimal.ZERO) > 0) {
			list7Exm5percent = fetchPercentage(list7Exm5tscore, list7Exm5tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list7Exm5tscore,list7Exm5tmaxMarks, markGradesL,1).getName();
			list7Exm5tgrade = temp;
		}
		
		if(list8Exm1tscore.compareTo(BigDecimal.ZERO) > 0) {
			list8Exm1percent = fetchPercentage(list8Exm1tscore, list8Exm1tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list8Exm1tscore,list8Exm1tmaxMarks, markGradesL,1).getName();
			list8Exm1tgrade = temp;
		}
		if(list8Exm2tscore.compareTo(BigDecimal.ZERO) > 0) {
			list8Exm2percent = fetchPercentage(list8Exm2tscore, list8Exm2tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list8Exm2tscore,list8Exm2tmaxMarks, markGradesL,1).getName();
			list8Exm2tgrade = temp;
		}
		if(list8Exm3tscore.compareTo(BigDecimal.ZERO) > 0) {
			list8Exm3percent = fetchPercentage(list8Exm3tscore, list8Exm3tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list8Exm3tscore,list8Exm3tmaxMarks, markGradesL,1).getName();
			list8Exm3tgrade = temp;
		}
		if(list8Exm4tscore.compareTo(BigDecimal.ZERO) > 0) {
			list8Exm4percent = fetchPercentage(list8Exm4tscore, list8Exm4tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list8Exm4tscore,list8Exm4tmaxMarks, markGradesL,1).getName();
			list8Exm4tgrade = temp;
		}
		if(list8Exm5tscore.compareTo(BigDecimal.ZERO) > 0) {
			list8Exm5percent = fetchPercentage(list8Exm5tscore, list8Exm5tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list8Exm5tscore,list8Exm5tmaxMarks, markGradesL,1).getName();
			list8Exm5tgrade = temp;
		}
		
		if(list9Exm1tscore.compareTo(BigDecimal.ZERO) > 0) {
			list9Exm1percent = fetchPercentage(list9Exm1tscore, list9Exm1tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list9Exm1tscore,list9Exm1tmaxMarks, markGradesL,1).getName();
			list9Exm1tgrade = temp;
		}
		if(list9Exm2tscore.compareTo(BigDecimal.ZERO) > 0) {
			list9Exm2percent = fetchPercentage(list9Exm2tscore, list9Exm2tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list9Exm2tscore,list9Exm2tmaxMarks, markGradesL,1).getName();
			list9Exm2tgrade = temp;
		}
		if(list9Exm3tscore.compareTo(BigDecimal.ZERO) > 0) {
			list9Exm3percent = fetchPercentage(list9Exm3tscore, list9Exm3tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list9Exm3tscore,list9Exm3tmaxMarks, markGradesL,1).getName();
			list9Exm3tgrade = temp;
		}
		if(list9Exm4tscore.compareTo(BigDecimal.ZERO) > 0) {
			list9Exm4percent = fetchPercentage(list9Exm4tscore, list9Exm4tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list9Exm4tscore,list9Exm4tmaxMarks, markGradesL,1).getName();
			list9Exm4tgrade = temp;
		}
		if(list9Exm5tscore.compareTo(BigDecimal.ZERO) > 0) {
			list9Exm5percent = fetchPercentage(list9Exm5tscore, list9Exm5tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list9Exm5tscore,list9Exm5tmaxMarks, markGradesL,1).getName();
			list9Exm5tgrade = temp;
		}
		
		// This is the last list handled. Nothing loops over lists or exams, so an eleventh list
		// needs its own fields, getters if the view reads them, and five more blocks like these.
		if(list10Exm1tscore.compareTo(BigDecimal.ZERO) > 0) {
			list10Exm1percent = fetchPercentage(list10Exm1tscore, list10Exm1tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list10Exm1tscore,list10Exm1tmaxMarks, markGradesL,1).getName();
			list10Exm1tgrade = temp;
		}
		if(list10Exm2tscore.compareTo(BigDecimal.ZERO) > 0) {
			list10Exm2percent = fetchPercentage(list10Exm2tscore, list10Exm2tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list10Exm2tscore,list10Exm2tmaxMarks, markGradesL,1).getName();
			list10Exm2tgrade = temp;
		}
		if(list10Exm3tscore.compareTo(BigDecimal.ZERO) > 0) {
			list10Exm3percent = fetchPercentage(list10Exm3tscore, list10Exm3tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list10Exm3tscore,list10Exm3tmaxMarks, markGradesL,1).getName();
			list10Exm3tgrade = temp;
		}
		if(list10Exm4tscore.compareTo(BigDecimal.ZERO) > 0) {
			list10Exm4percent = fetchPercentage(list10Exm4tscore, list10Exm4tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list10Exm4tscore,list10Exm4tmaxMarks, markGradesL,1).getName();
			list10Exm4tgrade = temp;
		}
		// After this block every pair with a positive score has a fresh percentage and grade. The
		// method returns nothing, so callers read the results from the fields.
		if(list10Exm5tscore.compareTo(BigDecimal.ZERO) > 0) {
			list10Exm5percent = fetchPercentage(list10Exm5tscore, list10Exm5tmaxMarks).toString();
			temp = marksGradeService.applyMarksGrade(list10Exm5tscore,list10Exm5tmaxMarks, markGradesL,1).getName();
			list10Exm5tgrade = temp;
		}
	}

	/*
	 * Session-scoped backing bean for consolidated report cards. Holds the
	 * exam-one consolidation logic, which accumulates weighted test and term marks
	 * for each report card row, along with the reset and enable/disable helpers.
	 */
	private BigDecimal list1Exm1tminMarks = BigDecimal.ZERO;

	private BigDecimal list2Exm1tminMarks = BigDecimal.ZERO;

	private BigDecimal list3Exm1tminMarks = BigDecimal.ZERO;

	private BigDecimal list4Exm1tminMarks = BigDecimal.ZERO;

	private BigDecimal list5Exm1tminMarks = BigDecimal.ZERO;

	private BigDecimal list6Exm1tminMarks = BigDecimal.ZERO;

	private BigDecimal list7Exm1tminMarks = BigDecimal.ZERO;

	private BigDecimal list8Exm1tminMarks = BigDecimal.ZERO;

	private BigDecimal list9Exm1tminMarks = BigDecimal.ZERO;

	private BigDecimal list10Exm1tminMarks = BigDecimal.ZERO;

	/**
	 * Builds the Exam 1 figures for each row by adding every enabled test and term component,
	 * weighted by its percent in exmConf, into Exm1MaxMarks, Exm1MinMarks and Exm1Scr. It then
	 * refreshes Exm1Score, Exm1Grades and Exm1Percent. The row fields are added to, not
	 * overwritten. They must be non-null on entry, and running this twice on the same rows doubles
	 * them. consolidatedList and exmConf must be non-null; an empty list changes nothing. Worked
	 * example from zero totals: Test1 at 40 percent with max 50, min 20, score 35, plus Term1 at
	 * 60 percent with max 100, min 35, score 72, gives max 80.00, min 29.00, score 57.20 and
	 * percent 71.50.
	 */
	public void examOne(List<ConsolidatedReportCardVariables> consolidatedList,int examlistNo, ExamConfiguration exmConf){
		 // Rows are handled one at a time in list order. The only state shared between rows is the
		 // listN totals, which sum across all rows given the same examlistNo.
		 for(ConsolidatedReportCardVariables crv : consolidatedList){
			 // A component is used only when its configured percent is above zero. A zero or
			 // negative percent skips the whole block, including its grade refresh. The percent
			 // getter must not return null, since intValue() is called on it unconditionally. The
			 // ten test blocks and four term blocks repeat these steps and differ only in the
			 // getters they read.
			 if(exmConf.getExam1Test1Percent().intValue() > 0) {
				 if(crv.getTs1MaxMarks()!=null){
				  // The weight is the configured percent divided by 100 at scale 2. This is exact
				  // for any whole number: 40 becomes 0.40, 7 becomes 0.07 and 150 becomes 1.50,
				  // since nothing limits it to 100. intValue() drops any fractional part of the
				  // configured value first, so only whole percentages take effect. Example:
				  // Ts1MaxMarks 50 at 40 percent adds 20.00.
				  crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				 }else{
					 // A missing maximum adds nothing, so Exm1MaxMarks keeps its current value and
					 // scale. This test then contributes nothing to the denominator used for the
					 // grade and the percent.
					 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(BigDecimal.ZERO));
				 }
				 // The minimum mirrors the maximum. It counts only when present and uses the same
				 // weight, so Ts1MinMarks 20 at 40 percent adds 8.00. Neither the grade lookup nor
				 // the percent below reads Exm1MinMarks.
				 if(crv.getTs1MinMarks()!=null){
				  crv.setExm1MinMarks(crv.getExm1MinMarks().add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				 }else{
					 crv.setExm1MinMarks(crv.getExm1MinMarks().add(BigDecimal.ZERO));
				 }
				 // Only a score that is present and strictly above zero reaches the listN totals,
				 // Exm1Scr and Exm1Score. A null, zero or negative Ts1Scr still leaves its
				 // weighted maximum in Exm1MaxMarks from the step above. For the row it therefore
				 // counts as zero out of that maximum, while the listN totals leave the test out
				 // entirely. Example: weight 0.40, max 50, score 0 adds 20.00 to the row maximum
				 // and nothing to any list maximum.
				 if(crv.getTs1Scr()!=null && crv.getTs1Scr().compareTo(BigDecimal.ZERO) >0){
					 // examlistNo selects which of the ten listN triples receives this row's
					 // weighted values. Each if is tested on its own, and at most one can match. A
					 // value outside 1 to 10 updates no list total, but the row fields are still
					 // changed below.
					 if(examlistNo==1){
					 // Inside this branch Ts1MaxMarks and Ts1MinMarks are read with no null check,
					 // unlike the row updates above. Any row with a positive Ts1Scr must therefore
					 // also carry both a maximum and a minimum, or this line throws
					 // NullPointerException. The same rule holds for every list number below and
					 // for every other test and term block.
					 list1Exm1tmaxMarks = list1Exm1tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 // The list minimum uses the same weight as the maximum. Example: min 20 at 40
					 // percent adds 8.00 to list1Exm1tminMarks.
					 list1Exm1tminMarks = list1Exm1tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 // The list score receives the same weighted value that Exm1Scr gets below.
					 // Each listN score total is therefore the sum of the positive weighted scores
					 // of every row passed with that examlistNo during the session.
					 list1Exm1tscore    = list1Exm1tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 }
					 if(examlistNo==2){
					 list2Exm1tmaxMarks = list2Exm1tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list2Exm1tminMarks = list2Exm1tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list2Exm1tscore    = list2Exm1tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 }
					 if(examlistNo==3){
					 list3Exm1tmaxMarks = list3Exm1tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tminMarks = list3Exm1tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tscore    = list3Exm1tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 }
					 if(examlistNo==4){
					 list4Exm1tmaxMarks = list4Exm1tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tminMarks = list4Exm1tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tscore    = list4Exm1tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 }
					 if(examlistNo==5){
					 list5Exm1tmaxMarks = list5Exm1tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tminMarks = list5Exm1tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tscore    = list5Exm1tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 }
					 if(examlistNo==6){
					 list6Exm1tmaxMarks = list6Exm1tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tminMarks = list6Exm1tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tscore    = list6Exm1tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 }
					 if(examlistNo==7){
					 list7Exm1tmaxMarks = list7Exm1tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tminMarks = list7Exm1tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tscore    = list7Exm1tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 }
					 if(examlistNo==8){
					 list8Exm1tmaxMarks = list8Exm1tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tminMarks = list8Exm1tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tscore    = list8Exm1tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 }
					 if(examlistNo==9){
					 list9Exm1tmaxMarks = list9Exm1tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tminMarks = list9Exm1tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tscore    = list9Exm1tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 }
					 // List 10 is the highest list number with its own triple. Any larger
					 // examlistNo matches none of these branches.
					 if(examlistNo==10){
					 list10Exm1tmaxMarks = list10Exm1tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tminMarks = list10Exm1tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tscore    = list10Exm1tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 }
				 // Adds the weighted Ts1 score to the row total. Example: score 35 at 40 percent
				 // adds 35 × 0.40 = 14.00. Exm1Scr must be non-null on entry.
				 crv.setExm1Scr(crv.getExm1Scr().add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				 // Exm1Score is the string form of the running BigDecimal and keeps its scale.
				 // Example: "14.00" after Test1 and "57.20" after Term1 adds 43.20. It is
				 // rewritten after every scored component, so it ends as the final total. It is
				 // left as it was on entry when no component has a positive score.
				 crv.setExm1Score(crv.getExm1Scr().toString());
				}
				 // The grade lookup needs a positive running score. A row that never gets a
				 // positive score keeps whatever Exm1Grades it had on entry. This check sits
				 // outside the score branch, so the grade is refreshed even when this component
				 // had no score, as long as an earlier one did.
				 if(crv.getExm1Scr().compareTo(BigDecimal.ZERO)>0){
				 // The grade is recomputed from the running Exm1Scr and Exm1MaxMarks after every
				 // enabled component, so earlier calls see partial totals. Exm1Scr only grows in
				 // this method, so once it is positive every later enabled block repeats the
				 // lookup. The Exm1Grades left at the end is the one computed from the totals
				 // after the last enabled component. applyMarksGrade must return a non-null
				 // object, since getName() is called on it directly.
				 crv.setExm1Grades(marksGradeService.applyMarksGrade(crv.getExm1Scr(), crv.getExm1MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
				 }
			}
			// Test 2 repeats the Test 1 steps with the Ts2 getters and getExam1Test2Percent(). The
			// blocks run in a fixed order, but each one only adds. The final totals do not depend
			// on that order; only the intermediate grade lookups see different partial sums.
			if(exmConf.getExam1Test2Percent().intValue() > 0) {
				if(crv.getTs2MaxMarks()!=null){
				 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				}else{
					crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(BigDecimal.ZERO));
				}
				if(crv.getTs2MinMarks()!=null){
				 crv.setExm1MinMarks(crv.getExm1MinMarks().add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				}else{
					crv.setExm1MinMarks(crv.getExm1MinMarks().add(BigDecimal.ZERO));
				}
				
				// Ts2 follows the same rule as Ts1. A null or non-positive score keeps Ts2 out of
				// the listN totals and Exm1Scr, but its weighted maximum stays in Exm1MaxMarks. A
				// positive score requires Ts2MaxMarks and Ts2MinMarks to be non-null.
				if(crv.getTs2Scr()!=null && crv.getTs2Scr().compareTo(BigDecimal.ZERO) >0){
					if(examlistNo==1){
					list1Exm1tmaxMarks = list1Exm1tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tminMarks = list1Exm1tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tscore    = list1Exm1tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==2){
					list2Exm1tmaxMarks = list2Exm1tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tminMarks = list2Exm1tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tscore    = list2Exm1tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==3){
					 list3Exm1tmaxMarks = list3Exm1tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tminMarks = list3Exm1tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tscore    = list3Exm1tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==4){
					 list4Exm1tmaxMarks = list4Exm1tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tminMarks = list4Exm1tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tscore    = list4Exm1tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==5){
					 list5Exm1tmaxMarks = list5Exm1tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tminMarks = list5Exm1tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tscore    = list5Exm1tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==6){
					 list6Exm1tmaxMarks = list6Exm1tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tminMarks = list6Exm1tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tscore    = list6Exm1tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==7){
					 list7Exm1tmaxMarks = list7Exm1tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tminMarks = list7Exm1tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tscore    = list7Exm1tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==8){
					 list8Exm1tmaxMarks = list8Exm1tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tminMarks = list8Exm1tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tscore    = list8Exm1tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==9){
					 list9Exm1tmaxMarks = list9Exm1tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tminMarks = list9Exm1tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tscore    = list9Exm1tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==10){
					 list10Exm1tmaxMarks = list10Exm1tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tminMarks = list10Exm1tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tscore    = list10Exm1tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
				 crv.setExm1Scr(crv.getExm1Scr().add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				 crv.setExm1Score(crv.getExm1Scr().toString());
				}
				 if(crv.getExm1Scr().compareTo(BigDecimal.ZERO)>0){
				 crv.setExm1Grades(marksGradeService.applyMarksGrade(crv.getExm1Scr(), crv.getExm1MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
				 }
			}
			// Test 3 uses getExam1Test3Percent() and the Ts3 getters. Each weight is applied on
			// its own, so the percents need not sum to 100. Two tests of max 20 at 50 and 50
			// percent give a row maximum of 20.00; at 50 and 80 percent they give 26.00.
			if(exmConf.getExam1Test3Percent().intValue() > 0) {
				 if(crv.getTs3MaxMarks()!=null){
				 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				   }else{
					 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(BigDecimal.ZERO));
				  }
				 if(crv.getTs3MinMarks()!=null){
				 crv.setExm1MinMarks(crv.getExm1MinMarks().add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				}else{
					crv.setExm1MinMarks(crv.getExm1MinMarks().add(BigDecimal.ZERO));
				}

				 // Same score rule for Ts3. A positive Ts3Scr needs non-null Ts3MaxMarks and
				 // Ts3MinMarks for the list updates below.
				 if(crv.getTs3Scr()!=null && crv.getTs3Scr().compareTo(BigDecimal.ZERO) >0){
					if(examlistNo==1){
					list1Exm1tmaxMarks = list1Exm1tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tminMarks = list1Exm1tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tscore    = list1Exm1tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==2){
					list2Exm1tmaxMarks = list2Exm1tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tminMarks = list2Exm1tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tscore    = list2Exm1tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==3){
					 list3Exm1tmaxMarks = list3Exm1tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tminMarks = list3Exm1tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tscore    = list3Exm1tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==4){
					 list4Exm1tmaxMarks = list4Exm1tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tminMarks = list4Exm1tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tscore    = list4Exm1tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==5){
					 list5Exm1tmaxMarks = list5Exm1tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tminMarks = list5Exm1tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tscore    = list5Exm1tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==6){
					 list6Exm1tmaxMarks = list6Exm1tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tminMarks = list6Exm1tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tscore    = list6Exm1tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==7){
					 list7Exm1tmaxMarks = list7Exm1tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tminMarks = list7Exm1tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tscore    = list7Exm1tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==8){
					 list8Exm1tmaxMarks = list8Exm1tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tminMarks = list8Exm1tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tscore    = list8Exm1tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==9){
					 list9Exm1tmaxMarks = list9Exm1tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tminMarks = list9Exm1tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tscore    = list9Exm1tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==10){
					 list10Exm1tmaxMarks = list10Exm1tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tminMarks = list10Exm1tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tscore    = list10Exm1tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
				 crv.setExm1Scr(crv.getExm1Scr().add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				 crv.setExm1Score(crv.getExm1Scr().toString());
				}
				 if(crv.getExm1Scr().compareTo(BigDecimal.ZERO)>0){
				 crv.setExm1Grades(marksGradeService.applyMarksGrade(crv.getExm1Scr(), crv.getExm1MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
				 }
			}
			// Test 4 uses the Ts4 getters and getExam1Test4Percent(). Product scales add up, so a
			// maximum of 45.5 at 30 percent adds 13.650. Exm1MaxMarks and any later Exm1Score
			// string then carry three decimals.
			if(exmConf.getExam1Test4Percent().intValue() > 0) {
				 if(crv.getTs4MaxMarks()!=null){
				 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				   }else{
					 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(BigDecimal.ZERO));
				  }
				 if(crv.getTs4MinMarks()!=null){
				 crv.setExm1MinMarks(crv.getExm1MinMarks().add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				  }else{
					 crv.setExm1MinMarks(crv.getExm1MinMarks().add(BigDecimal.ZERO));
				  }
				 // Same score rule for Ts4. A positive Ts4Scr needs non-null Ts4MaxMarks and
				 // Ts4MinMarks.
				 if(crv.getTs4Scr()!=null && crv.getTs4Scr().compareTo(BigDecimal.ZERO) >0){
					if(examlistNo==1){
					list1Exm1tmaxMarks = list1Exm1tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tminMarks = list1Exm1tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tscore    = list1Exm1tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==2){
					list2Exm1tmaxMarks = list2Exm1tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tminMarks = list2Exm1tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tscore    = list2Exm1tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==3){
					 list3Exm1tmaxMarks = list3Exm1tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tminMarks = list3Exm1tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tscore    = list3Exm1tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==4){
					 list4Exm1tmaxMarks = list4Exm1tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tminMarks = list4Exm1tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tscore    = list4Exm1tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==5){
					 list5Exm1tmaxMarks = list5Exm1tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tminMarks = list5Exm1tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tscore    = list5Exm1tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==6){
					 list6Exm1tmaxMarks = list6Exm1tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tminMarks = list6Exm1tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tscore    = list6Exm1tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==7){
					 list7Exm1tmaxMarks = list7Exm1tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tminMarks = list7Exm1tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tscore    = list7Exm1tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==8){
					 list8Exm1tmaxMarks = list8Exm1tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tminMarks = list8Exm1tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tscore    = list8Exm1tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==9){
					 list9Exm1tmaxMarks = list9Exm1tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tminMarks = list9Exm1tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tscore    = list9Exm1tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==10){
					 list10Exm1tmaxMarks = list10Exm1tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tminMarks = list10Exm1tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tscore    = list10Exm1tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
				 crv.setExm1Scr(crv.getExm1Scr().add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				 crv.setExm1Score(crv.getExm1Scr().toString());
				  }
					 // Same grade refresh as in the other blocks. It runs whenever the running
					 // score is already positive, whether or not Ts4 itself was scored.
					 if(	crv.getExm1Scr().compareTo(BigDecimal.ZERO)>0){
				 crv.setExm1Grades(marksGradeService.applyMarksGrade(crv.getExm1Scr(), crv.getExm1MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
				  }
			}
			// Test 5 uses the Ts5 getters and getExam1Test5Percent(). Every enabled block ends
			// with a grade lookup. With all ten tests and four terms enabled, getMarksGrades and
			// applyMarksGrade run up to fourteen times per row.
			if(exmConf.getExam1Test5Percent().intValue() > 0) {
				 if(crv.getTs5MaxMarks()!=null){
				 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				   }else{
					 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(BigDecimal.ZERO));
				  }
				 if(crv.getTs5MinMarks()!=null){
				 crv.setExm1MinMarks(crv.getExm1MinMarks().add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				 }else{
					 crv.setExm1MinMarks(crv.getExm1MinMarks().add(BigDecimal.ZERO));
				 }
				 // Same score rule for Ts5. A positive Ts5Scr needs non-null Ts5MaxMarks and
				 // Ts5MinMarks.
				 if(crv.getTs5Scr()!=null && crv.getTs5Scr().compareTo(BigDecimal.ZERO) >0){
					if(examlistNo==1){
					list1Exm1tmaxMarks = list1Exm1tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tminMarks = list1Exm1tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tscore    = list1Exm1tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==2){
					list2Exm1tmaxMarks = list2Exm1tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tminMarks = list2Exm1tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tscore    = list2Exm1tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==3){
					 list3Exm1tmaxMarks = list3Exm1tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tminMarks = list3Exm1tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tscore    = list3Exm1tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==4){
					 list4Exm1tmaxMarks = list4Exm1tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tminMarks = list4Exm1tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tscore    = list4Exm1tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==5){
					 list5Exm1tmaxMarks = list5Exm1tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tminMarks = list5Exm1tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tscore    = list5Exm1tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==6){
					 list6Exm1tmaxMarks = list6Exm1tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tminMarks = list6Exm1tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tscore    = list6Exm1tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==7){
					 list7Exm1tmaxMarks = list7Exm1tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tminMarks = list7Exm1tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tscore    = list7Exm1tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==8){
					 list8Exm1tmaxMarks = list8Exm1tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tminMarks = list8Exm1tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tscore    = list8Exm1tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==9){
					 list9Exm1tmaxMarks = list9Exm1tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tminMarks = list9Exm1tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tscore    = list9Exm1tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==10){
					 list10Exm1tmaxMarks = list10Exm1tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tminMarks = list10Exm1tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tscore    = list10Exm1tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
				 crv.setExm1Scr(crv.getExm1Scr().add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test5Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				 crv.setExm1Score(crv.getExm1Scr().toString());
			 }
				 if(crv.getExm1Scr().compareTo(BigDecimal.ZERO)>0){
				crv.setExm1Grades(marksGradeService.applyMarksGrade(crv.getExm1Scr(), crv.getExm1MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
				 }
			}
			// Test 6 uses the Ts6 getters and getExam1Test6Percent(). A percent of zero leaves all
			// Ts6 values out of the row and the lists, even when marks are recorded.
			if(exmConf.getExam1Test6Percent().intValue() > 0) {
				 if(crv.getTs6MaxMarks()!=null){
				 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				   }else{
					 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(BigDecimal.ZERO));
				  }
				 if(crv.getTs6MinMarks()!=null){
				 crv.setExm1MinMarks(crv.getExm1MinMarks().add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				 }else{
					 crv.setExm1MinMarks(crv.getExm1MinMarks().add(BigDecimal.ZERO));
				 }
				 // Same score rule for Ts6. A positive Ts6Scr needs non-null Ts6MaxMarks and
				 // Ts6MinMarks.
				 if(crv.getTs6Scr()!=null && crv.getTs6Scr().compareTo(BigDecimal.ZERO) >0){
					if(examlistNo==1){
					list1Exm1tmaxMarks = list1Exm1tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tminMarks = list1Exm1tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tscore    = list1Exm1tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==2){
					list2Exm1tmaxMarks = list2Exm1tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tminMarks = list2Exm1tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tscore    = list2Exm1tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==3){
					 list3Exm1tmaxMarks = list3Exm1tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tminMarks = list3Exm1tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tscore    = list3Exm1tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==4){
					 list4Exm1tmaxMarks = list4Exm1tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tminMarks = list4Exm1tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tscore    = list4Exm1tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==5){
					 list5Exm1tmaxMarks = list5Exm1tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tminMarks = list5Exm1tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tscore    = list5Exm1tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==6){
					 list6Exm1tmaxMarks = list6Exm1tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tminMarks = list6Exm1tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tscore    = list6Exm1tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==7){
					 list7Exm1tmaxMarks = list7Exm1tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tminMarks = list7Exm1tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tscore    = list7Exm1tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==8){
					 list8Exm1tmaxMarks = list8Exm1tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tminMarks = list8Exm1tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tscore    = list8Exm1tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==9){
					 list9Exm1tmaxMarks = list9Exm1tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tminMarks = list9Exm1tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tscore    = list9Exm1tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==10){
					 list10Exm1tmaxMarks = list10Exm1tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tminMarks = list10Exm1tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tscore    = list10Exm1tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
				 crv.setExm1Scr(crv.getExm1Scr().add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test6Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				 crv.setExm1Score(crv.getExm1Scr().toString());
			  }
				 if(crv.getExm1Scr().compareTo(BigDecimal.ZERO)>0){
				 crv.setExm1Grades(marksGradeService.applyMarksGrade(crv.getExm1Scr(), crv.getExm1MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
				 }
			}
			// Test 7 uses the Ts7 getters and getExam1Test7Percent(). Its weighted maximum joins
			// Exm1MaxMarks whether or not Ts7 is scored.
			if(exmConf.getExam1Test7Percent().intValue() > 0) {
				 if(crv.getTs7MaxMarks()!=null){
				 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				   }else{
					 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(BigDecimal.ZERO));
				  }
				 if(crv.getTs7MinMarks()!=null){
				 crv.setExm1MinMarks(crv.getExm1MinMarks().add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				}else{
					crv.setExm1MinMarks(crv.getExm1MinMarks().add(BigDecimal.ZERO));
				}

				 // Same score rule for Ts7. A positive Ts7Scr needs non-null Ts7MaxMarks and
				 // Ts7MinMarks.
				 if(crv.getTs7Scr()!=null && crv.getTs7Scr().compareTo(BigDecimal.ZERO) >0){
					if(examlistNo==1){
					list1Exm1tmaxMarks = list1Exm1tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tminMarks = list1Exm1tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tscore    = list1Exm1tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==2){
					list2Exm1tmaxMarks = list2Exm1tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tminMarks = list2Exm1tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tscore    = list2Exm1tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==3){
					 list3Exm1tmaxMarks = list3Exm1tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tminMarks = list3Exm1tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tscore    = list3Exm1tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==4){
					 list4Exm1tmaxMarks = list4Exm1tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tminMarks = list4Exm1tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tscore    = list4Exm1tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==5){
					 list5Exm1tmaxMarks = list5Exm1tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tminMarks = list5Exm1tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tscore    = list5Exm1tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==6){
					 list6Exm1tmaxMarks = list6Exm1tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tminMarks = list6Exm1tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tscore    = list6Exm1tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==7){
					 list7Exm1tmaxMarks = list7Exm1tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tminMarks = list7Exm1tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tscore    = list7Exm1tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==8){
					 list8Exm1tmaxMarks = list8Exm1tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tminMarks = list8Exm1tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tscore    = list8Exm1tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==9){
					 list9Exm1tmaxMarks = list9Exm1tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tminMarks = list9Exm1tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tscore    = list9Exm1tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==10){
					 list10Exm1tmaxMarks = list10Exm1tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tminMarks = list10Exm1tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tscore    = list10Exm1tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
				 crv.setExm1Scr(crv.getExm1Scr().add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test7Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				 crv.setExm1Score(crv.getExm1Scr().toString());
				}
				 if(crv.getExm1Scr().compareTo(BigDecimal.ZERO)>0){
				 crv.setExm1Grades(marksGradeService.applyMarksGrade(crv.getExm1Scr(), crv.getExm1MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
				 }
			}
			// Test 8 uses the Ts8 getters and getExam1Test8Percent().
			if(exmConf.getExam1Test8Percent().intValue() > 0) {
				 if(crv.getTs8MaxMarks()!=null){
				 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				   }else{
					 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(BigDecimal.ZERO));
				  }
				 if(crv.getTs8MinMarks()!=null){
				 crv.setExm1MinMarks(crv.getExm1MinMarks().add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				}else{
					crv.setExm1MinMarks(crv.getExm1MinMarks().add(BigDecimal.ZERO));
				}

				 // Same score rule for Ts8. A positive Ts8Scr needs non-null Ts8MaxMarks and
				 // Ts8MinMarks.
				 if(crv.getTs8Scr()!=null && crv.getTs8Scr().compareTo(BigDecimal.ZERO) >0){
					if(examlistNo==1){
					list1Exm1tmaxMarks = list1Exm1tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tminMarks = list1Exm1tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tscore    = list1Exm1tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==2){
					list2Exm1tmaxMarks = list2Exm1tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tminMarks = list2Exm1tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tscore    = list2Exm1tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==3){
					 list3Exm1tmaxMarks = list3Exm1tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tminMarks = list3Exm1tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tscore    = list3Exm1tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==4){
					 list4Exm1tmaxMarks = list4Exm1tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tminMarks = list4Exm1tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tscore    = list4Exm1tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==5){
					 list5Exm1tmaxMarks = list5Exm1tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tminMarks = list5Exm1tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tscore    = list5Exm1tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==6){
					 list6Exm1tmaxMarks = list6Exm1tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tminMarks = list6Exm1tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tscore    = list6Exm1tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==7){
					 list7Exm1tmaxMarks = list7Exm1tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tminMarks = list7Exm1tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tscore    = list7Exm1tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==8){
					 list8Exm1tmaxMarks = list8Exm1tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tminMarks = list8Exm1tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tscore    = list8Exm1tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==9){
					 list9Exm1tmaxMarks = list9Exm1tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tminMarks = list9Exm1tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tscore    = list9Exm1tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==10){
					 list10Exm1tmaxMarks = list10Exm1tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tminMarks = list10Exm1tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tscore    = list10Exm1tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
				 crv.setExm1Scr(crv.getExm1Scr().add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test8Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				 crv.setExm1Score(crv.getExm1Scr().toString());
				}
				 if(crv.getExm1Scr().compareTo(BigDecimal.ZERO)>0){
				crv.setExm1Grades(marksGradeService.applyMarksGrade(crv.getExm1Scr(), crv.getExm1MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
				 }
			}
			// Test 9 uses the Ts9 getters and getExam1Test9Percent().
			if(exmConf.getExam1Test9Percent().intValue() > 0) {
				 if(crv.getTs9MaxMarks()!=null){
				 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				   }else{
					 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(BigDecimal.ZERO));
				  }
				 if(crv.getTs9MinMarks()!=null){
				 crv.setExm1MinMarks(crv.getExm1MinMarks().add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				}else{
					crv.setExm1MinMarks(crv.getExm1MinMarks().add(BigDecimal.ZERO));
				}

				 // Same score rule for Ts9. A positive Ts9Scr needs non-null Ts9MaxMarks and
				 // Ts9MinMarks.
				 if(crv.getTs9Scr()!=null && crv.getTs9Scr().compareTo(BigDecimal.ZERO) >0){
					if(examlistNo==1){
					list1Exm1tmaxMarks = list1Exm1tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tminMarks = list1Exm1tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tscore    = list1Exm1tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==2){
					list2Exm1tmaxMarks = list2Exm1tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tminMarks = list2Exm1tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tscore    = list2Exm1tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==3){
					 list3Exm1tmaxMarks = list3Exm1tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tminMarks = list3Exm1tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tscore    = list3Exm1tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==4){
					 list4Exm1tmaxMarks = list4Exm1tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tminMarks = list4Exm1tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tscore    = list4Exm1tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==5){
					 list5Exm1tmaxMarks = list5Exm1tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tminMarks = list5Exm1tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tscore    = list5Exm1tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==6){
					 list6Exm1tmaxMarks = list6Exm1tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tminMarks = list6Exm1tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tscore    = list6Exm1tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==7){
					 list7Exm1tmaxMarks = list7Exm1tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tminMarks = list7Exm1tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tscore    = list7Exm1tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==8){
					 list8Exm1tmaxMarks = list8Exm1tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tminMarks = list8Exm1tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tscore    = list8Exm1tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==9){
					 list9Exm1tmaxMarks = list9Exm1tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tminMarks = list9Exm1tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tscore    = list9Exm1tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==10){
					 list10Exm1tmaxMarks = list10Exm1tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tminMarks = list10Exm1tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tscore    = list10Exm1tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
				 crv.setExm1Scr(crv.getExm1Scr().add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test9Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				 crv.setExm1Score(crv.getExm1Scr().toString());
				}
				 if(crv.getExm1Scr().compareTo(BigDecimal.ZERO)>0){
				crv.setExm1Grades(marksGradeService.applyMarksGrade(crv.getExm1Scr(), crv.getExm1MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
				 }
			}
			// Test 10 is the last test component and uses the Ts10 getters and
			// getExam1Test10Percent(). It is weighted and gated exactly like the others.
			if(exmConf.getExam1Test10Percent().intValue() > 0) {
				 if(crv.getTs10MaxMarks()!=null){
				 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				   }else{
					 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(BigDecimal.ZERO));
				  }
				 if(crv.getTs10MinMarks()!=null){
				 crv.setExm1MinMarks(crv.getExm1MinMarks().add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				 }else{
					 crv.setExm1MinMarks(crv.getExm1MinMarks().add(BigDecimal.ZERO));
				  }
				 // Same score rule for Ts10. A positive Ts10Scr needs non-null Ts10MaxMarks and
				 // Ts10MinMarks.
				 if(crv.getTs10Scr()!=null && crv.getTs10Scr().compareTo(BigDecimal.ZERO) >0){
					if(examlistNo==1){
					list1Exm1tmaxMarks = list1Exm1tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tminMarks = list1Exm1tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tscore    = list1Exm1tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==2){
					list2Exm1tmaxMarks = list2Exm1tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tminMarks = list2Exm1tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tscore    = list2Exm1tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==3){
					 list3Exm1tmaxMarks = list3Exm1tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tminMarks = list3Exm1tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tscore    = list3Exm1tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==4){
					 list4Exm1tmaxMarks = list4Exm1tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tminMarks = list4Exm1tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tscore    = list4Exm1tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==5){
					 list5Exm1tmaxMarks = list5Exm1tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tminMarks = list5Exm1tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tscore    = list5Exm1tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==6){
					 list6Exm1tmaxMarks = list6Exm1tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tminMarks = list6Exm1tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tscore    = list6Exm1tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==7){
					 list7Exm1tmaxMarks = list7Exm1tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tminMarks = list7Exm1tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tscore    = list7Exm1tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==8){
					 list8Exm1tmaxMarks = list8Exm1tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tminMarks = list8Exm1tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tscore    = list8Exm1tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==9){
					 list9Exm1tmaxMarks = list9Exm1tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tminMarks = list9Exm1tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tscore    = list9Exm1tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==10){
					 list10Exm1tmaxMarks = list10Exm1tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tminMarks = list10Exm1tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tscore    = list10Exm1tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
				 crv.setExm1Scr(crv.getExm1Scr().add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Test10Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				 crv.setExm1Score(crv.getExm1Scr().toString());
				}
				 if(crv.getExm1Scr().compareTo(BigDecimal.ZERO)>0){
				crv.setExm1Grades(marksGradeService.applyMarksGrade(crv.getExm1Scr(), crv.getExm1MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
				 }
			}
			// Term 1 uses the Tr1 getters and getExam1Term1Percent(). It feeds the same row fields
			// and listN totals as the tests, so the Exam 1 figures mix tests and terms. Example: a
			// term maximum of 100 at 60 percent adds 60.00.
			if(exmConf.getExam1Term1Percent().intValue() > 0) {
				if(crv.getTr1MaxMarks()!=null){
				 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				   }else{
					 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(BigDecimal.ZERO));
				  }
				if(crv.getTr1MinMarks()!=null){
				crv.setExm1MinMarks(crv.getExm1MinMarks().add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				 }else{
					 crv.setExm1MinMarks(crv.getExm1MinMarks().add(BigDecimal.ZERO));
				  }
				
				// Same score rule for Tr1. A positive Tr1Scr needs non-null Tr1MaxMarks and
				// Tr1MinMarks.
				if(crv.getTr1Scr()!=null && crv.getTr1Scr().compareTo(BigDecimal.ZERO) >0){
					if(examlistNo==1){
					list1Exm1tmaxMarks = list1Exm1tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tminMarks = list1Exm1tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tscore    = list1Exm1tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==2){
					list2Exm1tmaxMarks = list2Exm1tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tminMarks = list2Exm1tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tscore    = list2Exm1tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==3){
					 list3Exm1tmaxMarks = list3Exm1tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tminMarks = list3Exm1tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tscore    = list3Exm1tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==4){
					 list4Exm1tmaxMarks = list4Exm1tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tminMarks = list4Exm1tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tscore    = list4Exm1tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==5){
					 list5Exm1tmaxMarks = list5Exm1tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tminMarks = list5Exm1tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tscore    = list5Exm1tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==6){
					 list6Exm1tmaxMarks = list6Exm1tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tminMarks = list6Exm1tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tscore    = list6Exm1tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==7){
					 list7Exm1tmaxMarks = list7Exm1tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tminMarks = list7Exm1tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tscore    = list7Exm1tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==8){
					 list8Exm1tmaxMarks = list8Exm1tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tminMarks = list8Exm1tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tscore    = list8Exm1tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==9){
					 list9Exm1tmaxMarks = list9Exm1tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tminMarks = list9Exm1tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tscore    = list9Exm1tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==10){
					 list10Exm1tmaxMarks = list10Exm1tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tminMarks = list10Exm1tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tscore    = list10Exm1tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
				crv.setExm1Scr(crv.getExm1Scr().add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term1Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				crv.setExm1Score(crv.getExm1Scr().toString());
				}
				if(crv.getExm1Scr().compareTo(BigDecimal.ZERO)>0){
				crv.setExm1Grades(marksGradeService.applyMarksGrade(crv.getExm1Scr(), crv.getExm1MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
				}
			}
			// Term 2 uses the Tr2 getters and getExam1Term2Percent().
			if(exmConf.getExam1Term2Percent().intValue() > 0) {
				if(crv.getTr2MaxMarks()!=null){
				crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				  }else{
					 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(BigDecimal.ZERO));
				  }
				if(crv.getTr2MinMarks()!=null){

				 crv.setExm1MinMarks(crv.getExm1MinMarks().add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				 }else{
					 crv.setExm1MinMarks(crv.getExm1MinMarks().add(BigDecimal.ZERO));
				 }
				// Same score rule for Tr2. A positive Tr2Scr needs non-null Tr2MaxMarks and
				// Tr2MinMarks.
				if(crv.getTr2Scr()!=null && crv.getTr2Scr().compareTo(BigDecimal.ZERO) >0){
					if(examlistNo==1){
					list1Exm1tmaxMarks = list1Exm1tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tminMarks = list1Exm1tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tscore    = list1Exm1tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==2){
					list2Exm1tmaxMarks = list2Exm1tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tminMarks = list2Exm1tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tscore    = list2Exm1tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==3){
					 list3Exm1tmaxMarks = list3Exm1tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tminMarks = list3Exm1tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tscore    = list3Exm1tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==4){
					 list4Exm1tmaxMarks = list4Exm1tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tminMarks = list4Exm1tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tscore    = list4Exm1tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==5){
					 list5Exm1tmaxMarks = list5Exm1tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tminMarks = list5Exm1tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tscore    = list5Exm1tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==6){
					 list6Exm1tmaxMarks = list6Exm1tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tminMarks = list6Exm1tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tscore    = list6Exm1tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==7){
					 list7Exm1tmaxMarks = list7Exm1tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tminMarks = list7Exm1tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tscore    = list7Exm1tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==8){
					 list8Exm1tmaxMarks = list8Exm1tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tminMarks = list8Exm1tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tscore    = list8Exm1tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==9){
					 list9Exm1tmaxMarks = list9Exm1tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tminMarks = list9Exm1tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tscore    = list9Exm1tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==10){
					 list10Exm1tmaxMarks = list10Exm1tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tminMarks = list10Exm1tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tscore    = list10Exm1tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
				 crv.setExm1Scr(crv.getExm1Scr().add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term2Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				 crv.setExm1Score(crv.getExm1Scr().toString());
			  }
				 if(crv.getExm1Scr().compareTo(BigDecimal.ZERO)>0){
				 crv.setExm1Grades(marksGradeService.applyMarksGrade(crv.getExm1Scr(), crv.getExm1MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
				 }			
			}
			// Term 3 uses the Tr3 getters and getExam1Term3Percent().
			if(exmConf.getExam1Term3Percent().intValue() > 0) {
				if(crv.getTr3MaxMarks()!=null){
				crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				  }else{
					 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(BigDecimal.ZERO));
				  }
				if(crv.getTr3MinMarks()!=null){
				crv.setExm1MinMarks(crv.getExm1MinMarks().add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				}else{
					 crv.setExm1MinMarks(crv.getExm1MinMarks().add(BigDecimal.ZERO));
				 }
				// Same score rule for Tr3. A positive Tr3Scr needs non-null Tr3MaxMarks and
				// Tr3MinMarks.
				if(crv.getTr3Scr()!=null && crv.getTr3Scr().compareTo(BigDecimal.ZERO) >0){
					if(examlistNo==1){
					list1Exm1tmaxMarks = list1Exm1tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tminMarks = list1Exm1tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tscore    = list1Exm1tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==2){
					list2Exm1tmaxMarks = list2Exm1tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tminMarks = list2Exm1tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tscore    = list2Exm1tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==3){
					 list3Exm1tmaxMarks = list3Exm1tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tminMarks = list3Exm1tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tscore    = list3Exm1tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==4){
					 list4Exm1tmaxMarks = list4Exm1tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tminMarks = list4Exm1tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tscore    = list4Exm1tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==5){
					 list5Exm1tmaxMarks = list5Exm1tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tminMarks = list5Exm1tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tscore    = list5Exm1tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==6){
					 list6Exm1tmaxMarks = list6Exm1tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tminMarks = list6Exm1tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tscore    = list6Exm1tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==7){
					 list7Exm1tmaxMarks = list7Exm1tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tminMarks = list7Exm1tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tscore    = list7Exm1tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==8){
					 list8Exm1tmaxMarks = list8Exm1tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tminMarks = list8Exm1tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tscore    = list8Exm1tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==9){
					 list9Exm1tmaxMarks = list9Exm1tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tminMarks = list9Exm1tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tscore    = list9Exm1tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==10){
					 list10Exm1tmaxMarks = list10Exm1tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tminMarks = list10Exm1tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tscore    = list10Exm1tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
				 crv.setExm1Scr(crv.getExm1Scr().add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term3Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				crv.setExm1Score(crv.getExm1Scr().toString());
				}
				if(crv.getExm1Scr().compareTo(BigDecimal.ZERO)>0){
				crv.setExm1Grades(marksGradeService.applyMarksGrade(crv.getExm1Scr(), crv.getExm1MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
				}
				}
			// Term 4 is the last component added to the row before the percent is computed. It
			// uses the Tr4 getters and getExam1Term4Percent().
			if(exmConf.getExam1Term4Percent().intValue() > 0) {
				if(crv.getTr4MaxMarks()!=null){
				crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				   }else{
					 crv.setExm1MaxMarks(crv.getExm1MaxMarks().add(BigDecimal.ZERO));
				  }
				if(crv.getTr4MinMarks()!=null){
				crv.setExm1MinMarks(crv.getExm1MinMarks().add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				  }else{
					 crv.setExm1MinMarks(crv.getExm1MinMarks().add(BigDecimal.ZERO));
				  }
				// Same score rule for Tr4. A positive Tr4Scr needs non-null Tr4MaxMarks and
				// Tr4MinMarks.
				if(crv.getTr4Scr()!=null && crv.getTr4Scr().compareTo(BigDecimal.ZERO) >0){
					if(examlistNo==1){
					list1Exm1tmaxMarks = list1Exm1tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tminMarks = list1Exm1tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list1Exm1tscore    = list1Exm1tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==2){
					list2Exm1tmaxMarks = list2Exm1tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tminMarks = list2Exm1tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					list2Exm1tscore    = list2Exm1tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==3){
					 list3Exm1tmaxMarks = list3Exm1tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tminMarks = list3Exm1tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list3Exm1tscore    = list3Exm1tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==4){
					 list4Exm1tmaxMarks = list4Exm1tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tminMarks = list4Exm1tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list4Exm1tscore    = list4Exm1tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==5){
					 list5Exm1tmaxMarks = list5Exm1tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tminMarks = list5Exm1tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list5Exm1tscore    = list5Exm1tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==6){
					 list6Exm1tmaxMarks = list6Exm1tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tminMarks = list6Exm1tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list6Exm1tscore    = list6Exm1tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==7){
					 list7Exm1tmaxMarks = list7Exm1tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tminMarks = list7Exm1tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list7Exm1tscore    = list7Exm1tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==8){
					 list8Exm1tmaxMarks = list8Exm1tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tminMarks = list8Exm1tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list8Exm1tscore    = list8Exm1tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==9){
					 list9Exm1tmaxMarks = list9Exm1tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tminMarks = list9Exm1tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list9Exm1tscore    = list9Exm1tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
					if(examlistNo==10){
					 list10Exm1tmaxMarks = list10Exm1tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tminMarks = list10Exm1tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					 list10Exm1tscore    = list10Exm1tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
					}
				 crv.setExm1Scr(crv.getExm1Scr().add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam1Term4Percent().intValue()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
				crv.setExm1Score(crv.getExm1Scr().toString());
				}
				if(crv.getExm1Scr().compareTo(BigDecimal.ZERO)>0){
				// When Term 4 is enabled and the running score is positive, this call sets the
				// final Exm1Grades from the complete totals.
				crv.setExm1Grades(marksGradeService.applyMarksGrade(crv.getExm1Scr(), crv.getExm1MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
				}
				}
			// The percent is computed only for a positive score. A row whose score stays at or
			// below zero skips the division and keeps its previous Exm1Percent.
			if(crv.getExm1Scr().compareTo(BigDecimal.ZERO) >0){
				// Exm1MaxMarks must be non-zero here, because BigDecimal.divide throws
				// ArithmeticException on a zero divisor. That happens when a positive score was
				// recorded against a maximum of zero. The result has scale 2, rounded HALF_UP.
				// Example: Exm1Scr 57.20 and Exm1MaxMarks 80.00 give 5720.00 / 80.00 = 71.50.
				crv.setExm1Percent(crv.getExm1Scr().multiply(new BigDecimal(100)).divide(crv.getExm1MaxMarks(),2,RoundingMode.HALF_UP));//exm1marks*100/exm1max
			}
		 }
	}

	/**
	 * Restores the page flags and clears the selection for a new consolidated report.
	 * super.reset() is not called, so only the fields assigned here change. The listN totals keep
	 * their values.
	 */
	@Override
	public void reset(){
		studentList = new ArrayList<Student>();
		enableTest = true;
		enableTerm = true;
		// student, grade and section come from StudentBean. After reset they are null, so anything
		// reading them afterwards has to handle null.
		student = null;
		test = 0;
		term = 0;
		grade = null;
		section = null;	
	}

	/**
	 * Sets enableTerm to false. It stays false until reset(), and calling this again has no
	 * further effect.
	 */
	public void updateDisableterm(){
		enableTerm = false;
	}

	/**
	 * Sets enableTest to false. It stays false until reset(), and calling this again has no
	 * further effect.
	 */
	public void updateDisabletest(){
		enableTest = false;
	}

	/*
	 * Session-scoped backing bean that builds the exam-two part of a consolidated report card. Each
	 * record's tests and terms are weighted into one score, and the weighted totals are summed for up
	 * to ten numbered lists.
	 */
	private BigDecimal list1Exm2tminMarks=BigDecimal.ZERO;

	private BigDecimal list2Exm2tminMarks=BigDecimal.ZERO;

	private BigDecimal list3Exm2tminMarks=BigDecimal.ZERO;

	private BigDecimal list4Exm2tminMarks=BigDecimal.ZERO;

	private BigDecimal list5Exm2tminMarks=BigDecimal.ZERO;

	private BigDecimal list6Exm2tminMarks=BigDecimal.ZERO;

	private BigDecimal list7Exm2tminMarks=BigDecimal.ZERO;

	private BigDecimal list8Exm2tminMarks=BigDecimal.ZERO;

	private BigDecimal list9Exm2tminMarks=BigDecimal.ZERO;

	private BigDecimal list10Exm2tminMarks=BigDecimal.ZERO;

	/**
	 * Adds the weighted tests and terms of exam two into each record's maximum,
	 * minimum, score, grade and percentage, and keeps running sums for the given
	 * list number.
	 */
	public void examTwo(List<ConsolidatedReportCardVariables> consolidatedList,Integer examlistNo,ExamConfiguration exmConf){
        // Each record's exam-two max, min and score must already be non-null, typically zero,
        // because every step adds to them directly. Nothing is reset here, so running the method
        // twice over the same records counts every component twice. An empty list leaves all
        // records and list totals unchanged.
        for(ConsolidatedReportCardVariables crv:consolidatedList){
        	// A component takes part only when its configured percentage is above zero; zero or
        	// negative skips it entirely, max included. The percentages are not required to add up
        	// to 100, because the final percentage divides by the same weighted maximum. Example:
        	// test one at 50 percent with max 40 and term one at 50 percent with max 100 give a
        	// weighted maximum of 20.00 + 50.00 = 70.00.
        	if(exmConf.getExam2Test1Percent()>0){
        	  // The record's maximum takes every configured component that has a max, whatever the
        	  // score. A test that was not taken still raises the denominator, so it lowers the
        	  // percentage and grade. Example: test one and test two both at 25 percent with max
        	  // 40, and only test one scored at 30. The record maximum becomes 20.00 and its score
        	  // 7.50, giving a percentage of 37.50. The list 1 totals get only 10.00 max and 7.50
        	  // score.
        	  if(crv.getTs1MaxMarks()!=null){
             	// Weighting: the configured percentage is turned into a factor with two decimal
             	// places, rounded half-up, then multiplied in. A percentage of 25 gives 0.25, so a
             	// max of 40 adds 10.00. If the percentage carries a fraction, such as 12.5, the
             	// factor becomes 0.13 rather than 0.125. The product's scale is the mark's scale
             	// plus two: 40 × 0.25 is 10.00, and 40.00 × 0.25 is 10.0000.
             	crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
        	  }else{
           		  // A null max adds nothing, so the record maximum stays as it was and this
           		  // component does not count toward it.
           		  crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(BigDecimal.ZERO));
           	  }
        	 
             // The minimum follows the same rule as the maximum: added with the same factor for
             // any configured component with a min, whether or not there is a score.
             if(crv.getTs1MinMarks()!=null){
         	    crv.setExm2MinMarks(crv.getExm2MinMarks().add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
               }else{
        	      crv.setExm2MinMarks(crv.getExm2MinMarks().add(BigDecimal.ZERO));
        	   }
             // A score of zero counts the same as a missing one. Neither the list totals nor the
             // record score change, but the component's max and min have already gone into the
             // record totals above.
             if(crv.getTs1Scr()!=null && crv.getTs1Scr().compareTo(BigDecimal.ZERO)>0){
            	 // examlistNo is unboxed for each comparison, so a null list number throws
            	 // NullPointerException as soon as any record has a positive score. A value
            	 // outside 1 to 10 matches no block: the record is still updated, but no list
            	 // total changes. At most one block can match, since each tests a different value.
            	 if(examlistNo==1){
            		 // When this component's score is positive, these three list totals read its
            		 // max and min marks without a null check. Both must be present whenever a
            		 // positive score is; a null one throws NullPointerException here, after the
            		 // record's max and min have already been updated. Unlike the record's own
            		 // maximum, a list total gets a component's max and min only when the student
            		 // scored on it. Example at 25 percent: max 40, min 16, score 30 adds 10.00,
            		 // 4.00 and 7.50 to list 1.
            		 list1Exm2tmaxMarks=list1Exm2tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 // Like the list max, the list min total only counts components the student
            		 // scored on. It can therefore differ from the sum of the records' own
            		 // minimums.
            		 list1Exm2tminMarks=list1Exm2tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 list1Exm2tscore=list1Exm2tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            	 }
            	 if(examlistNo==2){
            		 list2Exm2tmaxMarks=list2Exm2tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 list2Exm2tminMarks=list2Exm2tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 list2Exm2tscore=list2Exm2tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));	 
            	 }
            	 if(examlistNo==3){
            		 list3Exm2tmaxMarks=list3Exm2tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 list3Exm2tminMarks=list3Exm2tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 list3Exm2tscore=list3Exm2tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
            	 }
            	 if(examlistNo==4){
            		 list4Exm2tmaxMarks=list4Exm2tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 list4Exm2tminMarks=list4Exm2tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 list4Exm2tscore=list4Exm2tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
            	 }
            	 if(examlistNo==5){
            		 list5Exm2tmaxMarks=list5Exm2tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 list5Exm2tminMarks=list5Exm2tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 list5Exm2tscore=list5Exm2tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
            	 }
            	 if(examlistNo==6){
            		 list6Exm2tmaxMarks=list6Exm2tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 list6Exm2tminMarks=list6Exm2tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 list6Exm2tscore=list6Exm2tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
            	 }
            	 if(examlistNo==7){
            		 list7Exm2tmaxMarks=list7Exm2tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 list7Exm2tminMarks=list7Exm2tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 list7Exm2tscore=list7Exm2tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
            	 }
            	 if(examlistNo==8){
            		 list8Exm2tmaxMarks=list8Exm2tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 list8Exm2tminMarks=list8Exm2tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 list8Exm2tscore=list8Exm2tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
            	 }
            	 if(examlistNo==9){
            		 list9Exm2tmaxMarks=list9Exm2tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 list9Exm2tminMarks=list9Exm2tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 list9Exm2tscore=list9Exm2tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
            	 }
            	 // List 10 is the highest number with its own totals. Any larger list number
            	 // updates only the record.
            	 if(examlistNo==10){
            		 list10Exm2tmaxMarks=list10Exm2tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 list10Exm2tminMarks=list10Exm2tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
            		 list10Exm2tscore=list10Exm2tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
            	 }          	 
               // This adds the same weighted product that went into the list score total. So for
               // each list, the score total equals the sum of the weighted scores this method
               // added to that list's records.
               crv.setExm2Scr(crv.getExm2Scr().add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
			   // The display string is the running total's plain toString. It therefore shows the
			   // scale built up by the weighting, for example "7.50" rather than "7.5", and grows
			   // to "15.00" after a second component at the same scale. It is only set when some
			   // component adds a positive score, so a record with no scored component keeps its
			   // earlier string.
			   crv.setExm2Score(crv.getExm2Scr().toString());
             }
             // The grade is only looked up once the accumulated score is positive. While the score
             // is zero, the record keeps whatever grade it held on entry.
             if(crv.getExm2Scr().compareTo(BigDecimal.ZERO)>0){
            	// The grade is recomputed after every component and overwrites the previous one,
            	// so the grade left on the record belongs to the last configured component. It
            	// uses the totals as they stand at that point. This call has to stay after the
            	// component's max is added, or the grade would be judged against a smaller maximum
            	// than the score it includes. The grade table for the subject is fetched again on
            	// every call.
            	crv.setExm2Grades(marksGradeService.applyMarksGrade(crv.getExm2Scr(), crv.getExm2MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true),1).getName());
             }
          }
        	
          // Test two follows the same steps as test one, with its own percentage and Ts2 marks.
          // Its max and min go into the record totals first, then its score, then the grade is
          // refreshed.
          if(exmConf.getExam2Test2Percent()>0){
        	  if(crv.getTs2MaxMarks()!=null){
              	crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
         	  }else{
            		 crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(BigDecimal.ZERO));
            	  } 	 
              if(crv.getTs2MinMarks()!=null){
          	    crv.setExm2MinMarks(crv.getExm2MinMarks().add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
                }else{
         	      crv.setExm2MinMarks(crv.getExm2MinMarks().add(BigDecimal.ZERO));
         	   }
              // Test two is counted in the list totals and the record score only when its score is
              // positive. The list block then reads Ts2 max and min directly, so both must be set.
              if(crv.getTs2Scr()!=null && crv.getTs2Scr().compareTo(BigDecimal.ZERO)>0){
            	    if(examlistNo==1){
                		 list1Exm2tmaxMarks=list1Exm2tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tminMarks=list1Exm2tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tscore=list1Exm2tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                	 }
                	 if(examlistNo==2){
                		 list2Exm2tmaxMarks=list2Exm2tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tminMarks=list2Exm2tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tscore=list2Exm2tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));	 
                	 }
                	 if(examlistNo==3){
                		 list3Exm2tmaxMarks=list3Exm2tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tminMarks=list3Exm2tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tscore=list3Exm2tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==4){
                		 list4Exm2tmaxMarks=list4Exm2tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tminMarks=list4Exm2tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tscore=list4Exm2tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==5){
                		 list5Exm2tmaxMarks=list5Exm2tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tminMarks=list5Exm2tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tscore=list5Exm2tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==6){
                		 list6Exm2tmaxMarks=list6Exm2tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tminMarks=list6Exm2tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tscore=list6Exm2tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==7){
                		 list7Exm2tmaxMarks=list7Exm2tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tminMarks=list7Exm2tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tscore=list7Exm2tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==8){
                		 list8Exm2tmaxMarks=list8Exm2tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tminMarks=list8Exm2tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tscore=list8Exm2tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==9){
                		 list9Exm2tmaxMarks=list9Exm2tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tminMarks=list9Exm2tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tscore=list9Exm2tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==10){
                		 list10Exm2tmaxMarks=list10Exm2tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tminMarks=list10Exm2tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tscore=list10Exm2tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }          	 
            	     
                // Like test one, the same weighted score goes into the selected list's score total
                // and the record's score.
                crv.setExm2Scr(crv.getExm2Scr().add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
  			    crv.setExm2Score(crv.getExm2Scr().toString());
              }
              // Refreshes the grade with test two included, replacing the grade set after test
              // one.
              if(crv.getExm2Scr().compareTo(BigDecimal.ZERO)>0){
            	 crv.setExm2Grades(marksGradeService.applyMarksGrade(crv.getExm2Scr(), crv.getExm2MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true),1).getName());
              }
          }

          // Test three uses the same steps with its own percentage and Ts3 marks. Its max still
          // counts toward the record when its score is missing.
          if(exmConf.getExam2Test3Percent()>0){
        	  if(crv.getTs3MaxMarks()!=null){
              	crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
         	  }else{
            		 crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(BigDecimal.ZERO));
            	  } 	 
              if(crv.getTs3MinMarks()!=null){
          	    crv.setExm2MinMarks(crv.getExm2MinMarks().add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
                }else{
         	      crv.setExm2MinMarks(crv.getExm2MinMarks().add(BigDecimal.ZERO));
         	   }
              // With a positive Ts3 score, Ts3 max and min must both be non-null for the list
              // update below.
              if(crv.getTs3Scr()!=null && crv.getTs3Scr().compareTo(BigDecimal.ZERO)>0){
            	    if(examlistNo==1){
                		 list1Exm2tmaxMarks=list1Exm2tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tminMarks=list1Exm2tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tscore=list1Exm2tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                	 }
                	 if(examlistNo==2){
                		 list2Exm2tmaxMarks=list2Exm2tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tminMarks=list2Exm2tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tscore=list2Exm2tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));	 
                	 }
                	 if(examlistNo==3){
                		 list3Exm2tmaxMarks=list3Exm2tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tminMarks=list3Exm2tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tscore=list3Exm2tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==4){
                		 list4Exm2tmaxMarks=list4Exm2tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tminMarks=list4Exm2tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tscore=list4Exm2tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==5){
                		 list5Exm2tmaxMarks=list5Exm2tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tminMarks=list5Exm2tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tscore=list5Exm2tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==6){
                		 list6Exm2tmaxMarks=list6Exm2tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tminMarks=list6Exm2tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tscore=list6Exm2tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==7){
                		 list7Exm2tmaxMarks=list7Exm2tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tminMarks=list7Exm2tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tscore=list7Exm2tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==8){
                		 list8Exm2tmaxMarks=list8Exm2tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tminMarks=list8Exm2tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tscore=list8Exm2tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==9){
                		 list9Exm2tmaxMarks=list9Exm2tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tminMarks=list9Exm2tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tscore=list9Exm2tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==10){
                		 list10Exm2tmaxMarks=list10Exm2tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tminMarks=list10Exm2tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tscore=list10Exm2tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }          	 
              	
            	crv.setExm2Scr(crv.getExm2Scr().add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
			    crv.setExm2Score(crv.getExm2Scr().toString());
              }
              // The grade is refreshed again with test three's max and score included.
              if(crv.getExm2Scr().compareTo(BigDecimal.ZERO)>0){
            	 crv.setExm2Grades(marksGradeService.applyMarksGrade(crv.getExm2Scr(), crv.getExm2MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true),1).getName());
              }
          }
          
          // Test four uses the same steps with its own percentage and Ts4 marks.
          if(exmConf.getExam2Test4Percent()>0){
        	  if(crv.getTs4MaxMarks()!=null){
              	crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
         	  }else{
            		 crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(BigDecimal.ZERO));
            	  }
        	 
              if(crv.getTs4MinMarks()!=null){
          	    crv.setExm2MinMarks(crv.getExm2MinMarks().add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
                }else{
         	      crv.setExm2MinMarks(crv.getExm2MinMarks().add(BigDecimal.ZERO));
         	   }
              // With a positive Ts4 score, Ts4 max and min must both be non-null for the list
              // update below.
              if(crv.getTs4Scr()!=null && crv.getTs4Scr().compareTo(BigDecimal.ZERO)>0){
            	    if(examlistNo==1){
                		 list1Exm2tmaxMarks=list1Exm2tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tminMarks=list1Exm2tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tscore=list1Exm2tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                	 }
                	 if(examlistNo==2){
                		 list2Exm2tmaxMarks=list2Exm2tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tminMarks=list2Exm2tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tscore=list2Exm2tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));	 
                	 }
                	 if(examlistNo==3){
                		 list3Exm2tmaxMarks=list3Exm2tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tminMarks=list3Exm2tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tscore=list3Exm2tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==4){
                		 list4Exm2tmaxMarks=list4Exm2tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tminMarks=list4Exm2tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tscore=list4Exm2tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==5){
                		 list5Exm2tmaxMarks=list5Exm2tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tminMarks=list5Exm2tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tscore=list5Exm2tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==6){
                		 list6Exm2tmaxMarks=list6Exm2tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tminMarks=list6Exm2tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tscore=list6Exm2tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==7){
                		 list7Exm2tmaxMarks=list7Exm2tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tminMarks=list7Exm2tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tscore=list7Exm2tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==8){
                		 list8Exm2tmaxMarks=list8Exm2tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tminMarks=list8Exm2tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tscore=list8Exm2tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==9){
                		 list9Exm2tmaxMarks=list9Exm2tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tminMarks=list9Exm2tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tscore=list9Exm2tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==10){
                		 list10Exm2tmaxMarks=list10Exm2tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tminMarks=list10Exm2tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tscore=list10Exm2tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }          	 
                
            	
            	crv.setExm2Scr(crv.getExm2Scr().add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
  			    crv.setExm2Score(crv.getExm2Scr().toString());
              }
          // The grade is refreshed with test four's share included. This check sits inside test
          // four's block, so it runs only when test four is configured.
          if(crv.getExm2Scr().compareTo(BigDecimal.ZERO)>0){
            crv.setExm2Grades(marksGradeService.applyMarksGrade(crv.getExm2Scr(), crv.getExm2MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true),1).getName());
          }
          }
          // Test five uses the same steps with its own percentage and Ts5 marks.
          if(exmConf.getExam2Test5Percent()>0){
        	  if(crv.getTs5MaxMarks()!=null){
              	crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
         	  }else{
            		 crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(BigDecimal.ZERO));
            	  } 	 
              if(crv.getTs5MinMarks()!=null){
          	    crv.setExm2MinMarks(crv.getExm2MinMarks().add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
                }else{
         	      crv.setExm2MinMarks(crv.getExm2MinMarks().add(BigDecimal.ZERO));
         	   }
              // With a positive Ts5 score, Ts5 max and min must both be non-null for the list
              // update below.
              if(crv.getTs5Scr()!=null && crv.getTs5Scr().compareTo(BigDecimal.ZERO)>0){
            	    if(examlistNo==1){
                		 list1Exm2tmaxMarks=list1Exm2tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tminMarks=list1Exm2tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tscore=list1Exm2tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                	 }
                	 if(examlistNo==2){
                		 list2Exm2tmaxMarks=list2Exm2tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tminMarks=list2Exm2tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tscore=list2Exm2tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));	 
                	 }
                	 if(examlistNo==3){
                		 list3Exm2tmaxMarks=list3Exm2tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tminMarks=list3Exm2tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tscore=list3Exm2tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==4){
                		 list4Exm2tmaxMarks=list4Exm2tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tminMarks=list4Exm2tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tscore=list4Exm2tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==5){
                		 list5Exm2tmaxMarks=list5Exm2tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tminMarks=list5Exm2tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tscore=list5Exm2tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==6){
                		 list6Exm2tmaxMarks=list6Exm2tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tminMarks=list6Exm2tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tscore=list6Exm2tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==7){
                		 list7Exm2tmaxMarks=list7Exm2tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tminMarks=list7Exm2tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tscore=list7Exm2tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==8){
                		 list8Exm2tmaxMarks=list8Exm2tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tminMarks=list8Exm2tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tscore=list8Exm2tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==9){
                		 list9Exm2tmaxMarks=list9Exm2tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tminMarks=list9Exm2tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tscore=list9Exm2tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==10){
                		 list10Exm2tmaxMarks=list10Exm2tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tminMarks=list10Exm2tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tscore=list10Exm2tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }          	 
                    
            	
            	crv.setExm2Scr(crv.getExm2Scr().add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test5Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
  			    crv.setExm2Score(crv.getExm2Scr().toString());
              }
          // The grade is refreshed after test five, and only when test five is configured.
          if(crv.getExm2Scr().compareTo(BigDecimal.ZERO)>0){
            crv.setExm2Grades(marksGradeService.applyMarksGrade(crv.getExm2Scr(), crv.getExm2MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true),1).getName());
          }
          }
          // Test six uses the same steps with its own percentage and Ts6 marks.
          if(exmConf.getExam2Test6Percent()>0){
        	  if(crv.getTs6MaxMarks()!=null){
              	crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
         	  }else{
            		 crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(BigDecimal.ZERO));
            	  } 	 
              if(crv.getTs6MinMarks()!=null){
          	    crv.setExm2MinMarks(crv.getExm2MinMarks().add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
                }else{
         	      crv.setExm2MinMarks(crv.getExm2MinMarks().add(BigDecimal.ZERO));
         	   }
              // With a positive Ts6 score, Ts6 max and min must both be non-null for the list
              // update below.
              if(crv.getTs6Scr()!=null && crv.getTs6Scr().compareTo(BigDecimal.ZERO)>0){
            	    if(examlistNo==1){
                		 list1Exm2tmaxMarks=list1Exm2tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tminMarks=list1Exm2tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tscore=list1Exm2tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                	 }
                	 if(examlistNo==2){
                		 list2Exm2tmaxMarks=list2Exm2tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tminMarks=list2Exm2tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tscore=list2Exm2tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));	 
                	 }
                	 if(examlistNo==3){
                		 list3Exm2tmaxMarks=list3Exm2tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tminMarks=list3Exm2tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tscore=list3Exm2tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==4){
                		 list4Exm2tmaxMarks=list4Exm2tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tminMarks=list4Exm2tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tscore=list4Exm2tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==5){
                		 list5Exm2tmaxMarks=list5Exm2tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tminMarks=list5Exm2tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tscore=list5Exm2tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==6){
                		 list6Exm2tmaxMarks=list6Exm2tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tminMarks=list6Exm2tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tscore=list6Exm2tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==7){
                		 list7Exm2tmaxMarks=list7Exm2tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tminMarks=list7Exm2tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tscore=list7Exm2tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==8){
                		 list8Exm2tmaxMarks=list8Exm2tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tminMarks=list8Exm2tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tscore=list8Exm2tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==9){
                		 list9Exm2tmaxMarks=list9Exm2tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tminMarks=list9Exm2tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tscore=list9Exm2tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==10){
                		 list10Exm2tmaxMarks=list10Exm2tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tminMarks=list10Exm2tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tscore=list10Exm2tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }          	
                    
            	
            	crv.setExm2Scr(crv.getExm2Scr().add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test6Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
  			    crv.setExm2Score(crv.getExm2Scr().toString());
              }
          // The grade is refreshed after test six, and only when test six is configured.
          if(crv.getExm2Scr().compareTo(BigDecimal.ZERO)>0){
            crv.setExm2Grades(marksGradeService.applyMarksGrade(crv.getExm2Scr(), crv.getExm2MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true),1).getName());
          }
          }
          // Test seven uses the same steps with its own percentage and Ts7 marks.
          if(exmConf.getExam2Test7Percent()>0){
        	  if(crv.getTs7MaxMarks()!=null){
              	crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
         	  }else{
            		 crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(BigDecimal.ZERO));
            	  } 	 
              if(crv.getTs7MinMarks()!=null){
          	    crv.setExm2MinMarks(crv.getExm2MinMarks().add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
                }else{
         	      crv.setExm2MinMarks(crv.getExm2MinMarks().add(BigDecimal.ZERO));
         	   }
              // With a positive Ts7 score, Ts7 max and min must both be non-null for the list
              // update below.
              if(crv.getTs7Scr()!=null && crv.getTs7Scr().compareTo(BigDecimal.ZERO)>0){
            	    if(examlistNo==1){
                		 list1Exm2tmaxMarks=list1Exm2tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tminMarks=list1Exm2tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tscore=list1Exm2tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                	 }
                	 if(examlistNo==2){
                		 list2Exm2tmaxMarks=list2Exm2tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tminMarks=list2Exm2tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tscore=list2Exm2tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));	 
                	 }
                	 if(examlistNo==3){
                		 list3Exm2tmaxMarks=list3Exm2tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tminMarks=list3Exm2tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tscore=list3Exm2tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==4){
                		 list4Exm2tmaxMarks=list4Exm2tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tminMarks=list4Exm2tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tscore=list4Exm2tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==5){
                		 list5Exm2tmaxMarks=list5Exm2tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tminMarks=list5Exm2tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tscore=list5Exm2tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==6){
                		 list6Exm2tmaxMarks=list6Exm2tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tminMarks=list6Exm2tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tscore=list6Exm2tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==7){
                		 list7Exm2tmaxMarks=list7Exm2tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tminMarks=list7Exm2tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tscore=list7Exm2tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==8){
                		 list8Exm2tmaxMarks=list8Exm2tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tminMarks=list8Exm2tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tscore=list8Exm2tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==9){
                		 list9Exm2tmaxMarks=list9Exm2tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tminMarks=list9Exm2tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tscore=list9Exm2tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==10){
                		 list10Exm2tmaxMarks=list10Exm2tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tminMarks=list10Exm2tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tscore=list10Exm2tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }          	        
            	
            	crv.setExm2Scr(crv.getExm2Scr().add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test7Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
  			    crv.setExm2Score(crv.getExm2Scr().toString());
              }
          // The grade is refreshed after test seven, and only when test seven is configured.
          if(crv.getExm2Scr().compareTo(BigDecimal.ZERO)>0){
            crv.setExm2Grades(marksGradeService.applyMarksGrade(crv.getExm2Scr(), crv.getExm2MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true),1).getName());
          }
          }
          
          // Test eight uses the same steps with its own percentage and Ts8 marks.
          if(exmConf.getExam2Test8Percent()>0){
        	  if(crv.getTs8MaxMarks()!=null){
              	crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
         	  }else{
            		 crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(BigDecimal.ZERO));
            	  } 	 
              if(crv.getTs8MinMarks()!=null){
          	    crv.setExm2MinMarks(crv.getExm2MinMarks().add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
                }else{
         	      crv.setExm2MinMarks(crv.getExm2MinMarks().add(BigDecimal.ZERO));
         	   }
              // With a positive Ts8 score, Ts8 max and min must both be non-null for the list
              // update below.
              if(crv.getTs8Scr()!=null && crv.getTs8Scr().compareTo(BigDecimal.ZERO)>0){
            	    if(examlistNo==1){
                		 list1Exm2tmaxMarks=list1Exm2tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tminMarks=list1Exm2tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tscore=list1Exm2tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                	 }
                	 if(examlistNo==2){
                		 list2Exm2tmaxMarks=list2Exm2tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tminMarks=list2Exm2tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tscore=list2Exm2tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));	 
                	 }
                	 if(examlistNo==3){
                		 list3Exm2tmaxMarks=list3Exm2tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tminMarks=list3Exm2tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tscore=list3Exm2tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==4){
                		 list4Exm2tmaxMarks=list4Exm2tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tminMarks=list4Exm2tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tscore=list4Exm2tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==5){
                		 list5Exm2tmaxMarks=list5Exm2tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tminMarks=list5Exm2tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tscore=list5Exm2tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==6){
                		 list6Exm2tmaxMarks=list6Exm2tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tminMarks=list6Exm2tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tscore=list6Exm2tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==7){
                		 list7Exm2tmaxMarks=list7Exm2tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tminMarks=list7Exm2tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tscore=list7Exm2tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==8){
                		 list8Exm2tmaxMarks=list8Exm2tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tminMarks=list8Exm2tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tscore=list8Exm2tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==9){
                		 list9Exm2tmaxMarks=list9Exm2tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tminMarks=list9Exm2tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tscore=list9Exm2tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==10){
                		 list10Exm2tmaxMarks=list10Exm2tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tminMarks=list10Exm2tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tscore=list10Exm2tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }          	 
            	     
            	
            	crv.setExm2Scr(crv.getExm2Scr().add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test8Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
  			    crv.setExm2Score(crv.getExm2Scr().toString());
              }
          // The grade is refreshed after test eight, and only when test eight is configured.
          if(crv.getExm2Scr().compareTo(BigDecimal.ZERO)>0){
            crv.setExm2Grades(marksGradeService.applyMarksGrade(crv.getExm2Scr(), crv.getExm2MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true),1).getName());
          }
          }
          
          // Test nine uses the same steps with its own percentage and Ts9 marks.
          if(exmConf.getExam2Test9Percent()>0){
        	  if(crv.getTs9MaxMarks()!=null){
              	crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
         	  }else{
            		 crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(BigDecimal.ZERO));
            	  } 	 
              if(crv.getTs9MinMarks()!=null){
          	    crv.setExm2MinMarks(crv.getExm2MinMarks().add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
                }else{
         	      crv.setExm2MinMarks(crv.getExm2MinMarks().add(BigDecimal.ZERO));
         	   }
              // With a positive Ts9 score, Ts9 max and min must both be non-null for the list
              // update below.
              if(crv.getTs9Scr()!=null && crv.getTs9Scr().compareTo(BigDecimal.ZERO)>0){
            	    if(examlistNo==1){
                		 list1Exm2tmaxMarks=list1Exm2tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tminMarks=list1Exm2tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tscore=list1Exm2tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                	 }
                	 if(examlistNo==2){
                		 list2Exm2tmaxMarks=list2Exm2tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tminMarks=list2Exm2tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tscore=list2Exm2tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));	 
                	 }
                	 if(examlistNo==3){
                		 list3Exm2tmaxMarks=list3Exm2tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tminMarks=list3Exm2tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tscore=list3Exm2tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==4){
                		 list4Exm2tmaxMarks=list4Exm2tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tminMarks=list4Exm2tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tscore=list4Exm2tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==5){
                		 list5Exm2tmaxMarks=list5Exm2tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tminMarks=list5Exm2tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tscore=list5Exm2tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==6){
                		 list6Exm2tmaxMarks=list6Exm2tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tminMarks=list6Exm2tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tscore=list6Exm2tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==7){
                		 list7Exm2tmaxMarks=list7Exm2tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tminMarks=list7Exm2tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tscore=list7Exm2tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==8){
                		 list8Exm2tmaxMarks=list8Exm2tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tminMarks=list8Exm2tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tscore=list8Exm2tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==9){
                		 list9Exm2tmaxMarks=list9Exm2tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tminMarks=list9Exm2tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tscore=list9Exm2tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==10){
                		 list10Exm2tmaxMarks=list10Exm2tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tminMarks=list10Exm2tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tscore=list10Exm2tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }          	 
                	
                
            	
            	crv.setExm2Scr(crv.getExm2Scr().add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test9Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
  			    crv.setExm2Score(crv.getExm2Scr().toString());
              }
          // The grade is refreshed after test nine, and only when test nine is configured.
          if(crv.getExm2Scr().compareTo(BigDecimal.ZERO)>0){
            crv.setExm2Grades(marksGradeService.applyMarksGrade(crv.getExm2Scr(), crv.getExm2MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true),1).getName());
          }
          }
          // Test ten is the last test and uses the same steps with its own percentage and Ts10
          // marks.
          if(exmConf.getExam2Test10Percent()>0){
        	  if(crv.getTs10MaxMarks()!=null){
              	crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
         	  }else{
            		 crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(BigDecimal.ZERO));
            	  } 	 
              if(crv.getTs10MinMarks()!=null){
          	    crv.setExm2MinMarks(crv.getExm2MinMarks().add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
                }else{
         	      crv.setExm2MinMarks(crv.getExm2MinMarks().add(BigDecimal.ZERO));
         	   }
              // With a positive Ts10 score, Ts10 max and min must both be non-null for the list
              // update below.
              if(crv.getTs10Scr()!=null && crv.getTs10Scr().compareTo(BigDecimal.ZERO)>0){
            	    if(examlistNo==1){
                		 list1Exm2tmaxMarks=list1Exm2tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tminMarks=list1Exm2tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tscore=list1Exm2tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                	 }
                	 if(examlistNo==2){
                		 list2Exm2tmaxMarks=list2Exm2tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tminMarks=list2Exm2tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tscore=list2Exm2tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));	 
                	 }
                	 if(examlistNo==3){
                		 list3Exm2tmaxMarks=list3Exm2tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tminMarks=list3Exm2tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tscore=list3Exm2tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==4){
                		 list4Exm2tmaxMarks=list4Exm2tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tminMarks=list4Exm2tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tscore=list4Exm2tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==5){
                		 list5Exm2tmaxMarks=list5Exm2tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tminMarks=list5Exm2tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tscore=list5Exm2tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==6){
                		 list6Exm2tmaxMarks=list6Exm2tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tminMarks=list6Exm2tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tscore=list6Exm2tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==7){
                		 list7Exm2tmaxMarks=list7Exm2tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tminMarks=list7Exm2tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tscore=list7Exm2tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==8){
                		 list8Exm2tmaxMarks=list8Exm2tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tminMarks=list8Exm2tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tscore=list8Exm2tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==9){
                		 list9Exm2tmaxMarks=list9Exm2tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tminMarks=list9Exm2tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tscore=list9Exm2tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==10){
                		 list10Exm2tmaxMarks=list10Exm2tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tminMarks=list10Exm2tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tscore=list10Exm2tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }          	 
                	
                
            	
            	crv.setExm2Scr(crv.getExm2Scr().add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Test10Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
  			    crv.setExm2Score(crv.getExm2Scr().toString());
              }
          // The grade is refreshed after test ten, and only when test ten is configured.
          if(crv.getExm2Scr().compareTo(BigDecimal.ZERO)>0){
            crv.setExm2Grades(marksGradeService.applyMarksGrade(crv.getExm2Scr(), crv.getExm2MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true),1).getName());
          }
          }
          // Terms are weighted exactly like tests. Term one at the same percentage as a test with
          // the same marks adds the same amount to the record and list totals.
          if(exmConf.getExam2Term1Percent()>0){
        	  if(crv.getTr1MaxMarks()!=null){
              	crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
         	  }else{
            		 crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(BigDecimal.ZERO));
            	  } 	 
              if(crv.getTr1MinMarks()!=null){
          	    crv.setExm2MinMarks(crv.getExm2MinMarks().add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
                }else{
         	      crv.setExm2MinMarks(crv.getExm2MinMarks().add(BigDecimal.ZERO));
         	   }
              // With a positive Tr1 score, Tr1 max and min must both be non-null for the list
              // update below.
              if(crv.getTr1Scr()!=null && crv.getTr1Scr().compareTo(BigDecimal.ZERO)>0){
            	    if(examlistNo==1){
                		 list1Exm2tmaxMarks=list1Exm2tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tminMarks=list1Exm2tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tscore=list1Exm2tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                	 }
                	 if(examlistNo==2){
                		 list2Exm2tmaxMarks=list2Exm2tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tminMarks=list2Exm2tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tscore=list2Exm2tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));	 
                	 }
                	 if(examlistNo==3){
                		 list3Exm2tmaxMarks=list3Exm2tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tminMarks=list3Exm2tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tscore=list3Exm2tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==4){
                		 list4Exm2tmaxMarks=list4Exm2tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tminMarks=list4Exm2tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tscore=list4Exm2tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==5){
                		 list5Exm2tmaxMarks=list5Exm2tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tminMarks=list5Exm2tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tscore=list5Exm2tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==6){
                		 list6Exm2tmaxMarks=list6Exm2tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tminMarks=list6Exm2tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tscore=list6Exm2tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==7){
                		 list7Exm2tmaxMarks=list7Exm2tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tminMarks=list7Exm2tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tscore=list7Exm2tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==8){
                		 list8Exm2tmaxMarks=list8Exm2tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tminMarks=list8Exm2tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tscore=list8Exm2tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==9){
                		 list9Exm2tmaxMarks=list9Exm2tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tminMarks=list9Exm2tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tscore=list9Exm2tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==10){
                		 list10Exm2tmaxMarks=list10Exm2tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tminMarks=list10Exm2tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tscore=list10Exm2tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }          	 
                	
              
            	crv.setExm2Scr(crv.getExm2Scr().add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term1Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
  			    crv.setExm2Score(crv.getExm2Scr().toString());
              }
              // The grade is refreshed with term one included, replacing the grade from the last
              // configured test.
              if(crv.getExm2Scr().compareTo(BigDecimal.ZERO)>0){
            	 crv.setExm2Grades(marksGradeService.applyMarksGrade(crv.getExm2Scr(), crv.getExm2MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true),1).getName());
              }
              
          }
          // Term two uses the same steps with its own percentage and Tr2 marks.
          if(exmConf.getExam2Term2Percent()>0){
        	  if(crv.getTr2MaxMarks()!=null){
              	crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
         	  }else{
            		 crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(BigDecimal.ZERO));
            	  } 	 
              if(crv.getTr2MinMarks()!=null){
          	    crv.setExm2MinMarks(crv.getExm2MinMarks().add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
                }else{
         	      crv.setExm2MinMarks(crv.getExm2MinMarks().add(BigDecimal.ZERO));
         	   }
              // With a positive Tr2 score, Tr2 max and min must both be non-null for the list
              // update below.
              if(crv.getTr2Scr()!=null && crv.getTr2Scr().compareTo(BigDecimal.ZERO)>0){
            	    if(examlistNo==1){
                		 list1Exm2tmaxMarks=list1Exm2tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tminMarks=list1Exm2tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tscore=list1Exm2tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                	 }
                	 if(examlistNo==2){
                		 list2Exm2tmaxMarks=list2Exm2tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tminMarks=list2Exm2tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tscore=list2Exm2tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));	 
                	 }
                	 if(examlistNo==3){
                		 list3Exm2tmaxMarks=list3Exm2tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tminMarks=list3Exm2tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tscore=list3Exm2tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==4){
                		 list4Exm2tmaxMarks=list4Exm2tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tminMarks=list4Exm2tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tscore=list4Exm2tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==5){
                		 list5Exm2tmaxMarks=list5Exm2tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tminMarks=list5Exm2tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tscore=list5Exm2tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==6){
                		 list6Exm2tmaxMarks=list6Exm2tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tminMarks=list6Exm2tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tscore=list6Exm2tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==7){
                		 list7Exm2tmaxMarks=list7Exm2tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tminMarks=list7Exm2tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tscore=list7Exm2tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==8){
                		 list8Exm2tmaxMarks=list8Exm2tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tminMarks=list8Exm2tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tscore=list8Exm2tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==9){
                		 list9Exm2tmaxMarks=list9Exm2tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tminMarks=list9Exm2tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tscore=list9Exm2tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==10){
                		 list10Exm2tmaxMarks=list10Exm2tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tminMarks=list10Exm2tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tscore=list10Exm2tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }          	 
                	
                
            	
            	crv.setExm2Scr(crv.getExm2Scr().add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term2Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
  			    crv.setExm2Score(crv.getExm2Scr().toString());
              }
              // The grade is refreshed after term two, and only when term two is configured.
              if(crv.getExm2Scr().compareTo(BigDecimal.ZERO)>0){
            	 crv.setExm2Grades(marksGradeService.applyMarksGrade(crv.getExm2Scr(), crv.getExm2MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true),1).getName());
              }
          }
          // Term three uses the same steps with its own percentage and Tr3 marks.
          if(exmConf.getExam2Term3Percent()>0){
        	  if(crv.getTr3MaxMarks()!=null){
              	crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
         	  }else{
            		 crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(BigDecimal.ZERO));
            	  } 	 
              if(crv.getTr3MinMarks()!=null){
          	    crv.setExm2MinMarks(crv.getExm2MinMarks().add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
                }else{
         	      crv.setExm2MinMarks(crv.getExm2MinMarks().add(BigDecimal.ZERO));
         	   }
              // With a positive Tr3 score, Tr3 max and min must both be non-null for the list
              // update below.
              if(crv.getTr3Scr()!=null && crv.getTr3Scr().compareTo(BigDecimal.ZERO)>0){
            	    if(examlistNo==1){
                		 list1Exm2tmaxMarks=list1Exm2tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tminMarks=list1Exm2tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tscore=list1Exm2tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                	 }
                	 if(examlistNo==2){
                		 list2Exm2tmaxMarks=list2Exm2tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tminMarks=list2Exm2tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tscore=list2Exm2tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));	 
                	 }
                	 if(examlistNo==3){
                		 list3Exm2tmaxMarks=list3Exm2tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tminMarks=list3Exm2tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tscore=list3Exm2tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==4){
                		 list4Exm2tmaxMarks=list4Exm2tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tminMarks=list4Exm2tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tscore=list4Exm2tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==5){
                		 list5Exm2tmaxMarks=list5Exm2tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tminMarks=list5Exm2tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tscore=list5Exm2tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==6){
                		 list6Exm2tmaxMarks=list6Exm2tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tminMarks=list6Exm2tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tscore=list6Exm2tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==7){
                		 list7Exm2tmaxMarks=list7Exm2tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tminMarks=list7Exm2tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tscore=list7Exm2tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==8){
                		 list8Exm2tmaxMarks=list8Exm2tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tminMarks=list8Exm2tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tscore=list8Exm2tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==9){
                		 list9Exm2tmaxMarks=list9Exm2tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tminMarks=list9Exm2tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tscore=list9Exm2tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==10){
                		 list10Exm2tmaxMarks=list10Exm2tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tminMarks=list10Exm2tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tscore=list10Exm2tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }          	 
                	
                
            	
            	crv.setExm2Scr(crv.getExm2Scr().add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term3Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
  			    crv.setExm2Score(crv.getExm2Scr().toString());
              }
              // The grade is refreshed after term three, and only when term three is configured.
              if(crv.getExm2Scr().compareTo(BigDecimal.ZERO)>0){
            	 crv.setExm2Grades(marksGradeService.applyMarksGrade(crv.getExm2Scr(), crv.getExm2MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true),1).getName());
              }
          }
          // Term four is the last component. The grade refreshed at the end of this block is the
          // final one whenever term four is configured.
          if(exmConf.getExam2Term4Percent()>0){
        	  if(crv.getTr4MaxMarks()!=null){
              	crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));
         	  }else{
            		 crv.setExm2MaxMarks(crv.getExm2MaxMarks().add(BigDecimal.ZERO));
            	  } 	 
              if(crv.getTr4MinMarks()!=null){
          	    crv.setExm2MinMarks(crv.getExm2MinMarks().add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
                }else{
         	      crv.setExm2MinMarks(crv.getExm2MinMarks().add(BigDecimal.ZERO));
         	   }
              // With a positive Tr4 score, Tr4 max and min must both be non-null for the list
              // update below.
              if(crv.getTr4Scr()!=null && crv.getTr4Scr().compareTo(BigDecimal.ZERO)>0){
            	    if(examlistNo==1){
                		 list1Exm2tmaxMarks=list1Exm2tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tminMarks=list1Exm2tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list1Exm2tscore=list1Exm2tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                	 }
                	 if(examlistNo==2){
                		 list2Exm2tmaxMarks=list2Exm2tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tminMarks=list2Exm2tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list2Exm2tscore=list2Exm2tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));	 
                	 }
                	 if(examlistNo==3){
                		 list3Exm2tmaxMarks=list3Exm2tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tminMarks=list3Exm2tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list3Exm2tscore=list3Exm2tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==4){
                		 list4Exm2tmaxMarks=list4Exm2tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tminMarks=list4Exm2tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list4Exm2tscore=list4Exm2tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==5){
                		 list5Exm2tmaxMarks=list5Exm2tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tminMarks=list5Exm2tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list5Exm2tscore=list5Exm2tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==6){
                		 list6Exm2tmaxMarks=list6Exm2tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tminMarks=list6Exm2tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list6Exm2tscore=list6Exm2tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==7){
                		 list7Exm2tmaxMarks=list7Exm2tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tminMarks=list7Exm2tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list7Exm2tscore=list7Exm2tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==8){
                		 list8Exm2tmaxMarks=list8Exm2tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tminMarks=list8Exm2tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list8Exm2tscore=list8Exm2tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==9){
                		 list9Exm2tmaxMarks=list9Exm2tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tminMarks=list9Exm2tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list9Exm2tscore=list9Exm2tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }
                	 if(examlistNo==10){
                		 list10Exm2tmaxMarks=list10Exm2tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tminMarks=list10Exm2tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));
                		 list10Exm2tscore=list10Exm2tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP)));		 
                	 }          	 
                
            	crv.setExm2Scr(crv.getExm2Scr().add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam2Term4Percent()).divide(BigDecimal.valueOf(100),2,RoundingMode.HALF_UP))));	
  			    crv.setExm2Score(crv.getExm2Scr().toString());
              }
              // This is the last grade refresh. If term four is not configured, the grade from the
              // last configured component before it stands.
              if(crv.getExm2Scr().compareTo(BigDecimal.ZERO)>0){
            	 crv.setExm2Grades(marksGradeService.applyMarksGrade(crv.getExm2Scr(), crv.getExm2MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true),1).getName());
              }
          }
         // Runs once per record, after all ten tests and four terms have been added, so the
         // percentage reflects the full weighted score and maximum.
         if(crv.getExm2Scr().compareTo(BigDecimal.ZERO)>0){
           // Percentage of the weighted score over the weighted maximum, rounded half-up to two
           // places. Example: 7.50 × 100 = 750.00, divided by 20.00 gives 37.50. If the weighted
           // maximum is zero, because every max was null or zero, the divide throws
           // ArithmeticException. When the total score is not positive this line is skipped and
           // the record keeps the percentage it already had.
           crv.setExm2Percent(crv.getExm2Scr().multiply((new BigDecimal("100"))).divide(crv.getExm2MaxMarks(),2,RoundingMode.HALF_UP));
         }
        }	
	}

    /*
     * Session scope gives one instance per user session. The thirty list totals below therefore live
     * as long as the session and carry over from one request to the next.
     */
    /**
     * Running totals for list 1 hold the weighted max marks, min marks and score of every
     * component with a positive score, summed over all rows passed with examlistNo 1. examThree
     * only adds to these fields. Calling it twice with the same list number counts the same rows
     * twice.
     */
    private BigDecimal list1Exm3tmaxMarks = BigDecimal.ZERO;

    private BigDecimal list1Exm3tminMarks = BigDecimal.ZERO;

    /**
     * The max, min and score totals of a list always cover the same set of components, those with
     * a positive score. The score total is therefore compared against max marks for tests the rows
     * actually have.
     */
    private BigDecimal list1Exm3tscore = BigDecimal.ZERO;

    /**
     * Lists 2 to 10 follow the list 1 pattern. The number in each name is the examlistNo value
     * that feeds it.
     */
    private BigDecimal list2Exm3tmaxMarks = BigDecimal.ZERO;

    private BigDecimal list2Exm3tminMarks = BigDecimal.ZERO;

    private BigDecimal list2Exm3tscore = BigDecimal.ZERO;

    private BigDecimal list3Exm3tmaxMarks = BigDecimal.ZERO;

    private BigDecimal list3Exm3tminMarks = BigDecimal.ZERO;

    private BigDecimal list3Exm3tscore = BigDecimal.ZERO;

    private BigDecimal list4Exm3tmaxMarks = BigDecimal.ZERO;

    private BigDecimal list4Exm3tminMarks = BigDecimal.ZERO;

    private BigDecimal list4Exm3tscore = BigDecimal.ZERO;

    /**
     * Adds the weighted share of each configured test and term to the third-exam
     * totals of every row, and to the running sums of the list numbered examlistNo.
     */
	public void examThree(List<ConsolidatedReportCardVariables> consolidatedList, Integer examlistNo, ExamConfiguration exmConf) {
        // Each row's Exm3MaxMarks, Exm3MinMarks and Exm3Scr must be non-null before this runs,
        // since each is read and added to. This method never resets them, so whatever the caller
        // puts there is the starting point. Rows are changed in place, and an empty list changes
        // nothing.
        for (ConsolidatedReportCardVariables crv : consolidatedList) {
            // A test takes part only when its percent is above zero. At zero or below, its max,
            // min and score are all skipped and the grade is not touched. exmConf and each percent
            // it returns must be non-null.
            if (exmConf.getExam3Test1Percent() > 0) {
                if (crv.getTs1MaxMarks() != null) {
                    // The weight is percent / 100 rounded to two places HALF_UP before the
                    // multiply, and the product itself is not rounded. Example: Ts1MaxMarks 50 at
                    // 40 percent gives weight 0.40 and adds 20.00. A fractional percent such as
                    // 12.5, if the getter returns one, rounds to weight 0.13.
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(crv.getTs1MaxMarks().multiply(
                            (BigDecimal.valueOf(exmConf.getExam3Test1Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    // Adding zero keeps the value and its scale unchanged. A null Ts1MaxMarks thus
                    // adds nothing to the row's max, though the test is still enabled and the
                    // grade below can still be recomputed.
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(BigDecimal.ZERO));
                }
                if (crv.getTs1MinMarks() != null) {
                    // Min marks use the same weight as max marks: Ts1MinMarks 20 at 40 percent
                    // adds 8.00.
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(BigDecimal.ZERO));
                }
                // A null or zero score counts as not taken. Nothing goes to the list totals, and
                // Exm3Scr and Exm3Score stay as they were. Ts1MaxMarks has already been added to
                // the row's max above, so a missing test still lowers the row's percentage and
                // grade.
                if ((crv.getTs1Scr() != null) && (crv.getTs1Scr().compareTo(BigDecimal.ZERO) > 0)) {
                    // examlistNo is an Integer compared with an int literal, so it unboxes and
                    // compares values. It must be non-null once a positive score is found. Values
                    // outside 1 to 10 match no branch, so the row totals change but no list total
                    // does.
                    if (examlistNo == 1) {
                        // Ts1MaxMarks and Ts1MinMarks are read here without the null checks used
                        // for the row totals above. A positive Ts1Scr therefore needs both set
                        // whenever examlistNo is 1 to 10. Unlike the row totals, the list totals
                        // count max and min marks only for tests with a positive score.
                        list1Exm3tmaxMarks = list1Exm3tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        // The list 1 min total takes the same weighted amount as the row's min,
                        // but only for a scored test.
                        list1Exm3tminMarks = list1Exm3tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        // The list score total receives the same weighted amount as the row's
                        // Exm3Scr below. Within one call, list 1's score total grows by the sum of
                        // the row scores fed with examlistNo 1.
                        list1Exm3tscore = list1Exm3tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                    }
                    if (examlistNo == 2) {
                        // Branches 2 to 10 repeat branch 1 on their own fields. A change to one
                        // branch has to be made in all ten, and in each of the fourteen component
                        // blocks.
                        list2Exm3tmaxMarks = list2Exm3tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list2Exm3tminMarks = list2Exm3tminMarks.add(crv.getTs1MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list2Exm3tscore = list2Exm3tscore.add(crv.getTs1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 3) {
                        list3Exm3tmaxMarks = list3Exm3tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list3Exm3tminMarks = list3Exm3tminMarks.add(crv.getTs1MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list3Exm3tscore = list3Exm3tscore.add(crv.getTs1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 4) {
                        list4Exm3tmaxMarks = list4Exm3tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list4Exm3tminMarks = list4Exm3tminMarks.add(crv.getTs1MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list4Exm3tscore = list4Exm3tscore.add(crv.getTs1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 5) {
                        list5Exm3tmaxMarks = list5Exm3tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list5Exm3tminMarks = list5Exm3tminMarks.add(crv.getTs1MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list5Exm3tscore = list5Exm3tscore.add(crv.getTs1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 6) {
                        list6Exm3tmaxMarks = list6Exm3tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list6Exm3tminMarks = list6Exm3tminMarks.add(crv.getTs1MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list6Exm3tscore = list6Exm3tscore.add(crv.getTs1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 7) {
                        list7Exm3tmaxMarks = list7Exm3tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list7Exm3tminMarks = list7Exm3tminMarks.add(crv.getTs1MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list7Exm3tscore = list7Exm3tscore.add(crv.getTs1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 8) {
                        list8Exm3tmaxMarks = list8Exm3tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list8Exm3tminMarks = list8Exm3tminMarks.add(crv.getTs1MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list8Exm3tscore = list8Exm3tscore.add(crv.getTs1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 9) {
                        list9Exm3tmaxMarks = list9Exm3tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list9Exm3tminMarks = list9Exm3tminMarks.add(crv.getTs1MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list9Exm3tscore = list9Exm3tscore.add(crv.getTs1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    // This is the last list branch. There is no else, so an eleventh list would
                    // need new fields and a new branch in every component block.
                    if (examlistNo == 10) {
                        list10Exm3tmaxMarks = list10Exm3tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list10Exm3tminMarks = list10Exm3tminMarks.add(crv.getTs1MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list10Exm3tscore = list10Exm3tscore.add(crv.getTs1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    // The product's scale is the score's scale plus two, so totals grow in scale.
                    // Score 40 at weight 0.40 adds 16.00, while a score of 40.5 would add 16.200.
                    crv.setExm3Scr(crv.getExm3Scr().add(crv.getTs1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test1Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    // Exm3Score is the text of the running total and is rewritten after each
                    // scored component, so it ends equal to the final Exm3Scr. A row with no
                    // positive score at all keeps whatever text it had.
                    crv.setExm3Score(crv.getExm3Scr().toString());
                }
                // Every addition to Exm3Scr here is a positive score times a weight of 0.00 or
                // more, so Exm3Scr never falls. Once it is positive, the grade is recomputed after
                // each remaining enabled component.
                if (crv.getExm3Scr().compareTo(BigDecimal.ZERO) > 0) {
                    // The grade is recomputed after every enabled component, not once at the end,
                    // so each later component overwrites it. The value left on the row reflects
                    // the totals after the last enabled component. The grade is recomputed even
                    // when this test had no score, because Exm3MaxMarks has still grown and the
                    // score-to-max ratio has changed.
                    crv.setExm3Grades(marksGradeService.applyMarksGrade(crv.getExm3Scr(), crv.getExm3MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true), 1).getName());
                }
            }
            // Test 2 adds onto what test 1 left in the row totals. Example: 10 percent gives
            // weight 0.10, so Ts2MaxMarks 20 adds 2.00 and a Ts2Scr of 15 adds 1.50. Addition
            // order does not change the sums, only which intermediate grades get computed.
            if (exmConf.getExam3Test2Percent() > 0) {
                if (crv.getTs2MaxMarks() != null) {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(crv.getTs2MaxMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(BigDecimal.ZERO));
                }
                if (crv.getTs2MinMarks() != null) {
                    // Ts2MinMarks is weighted by the same 0.10 as Ts2MaxMarks, so a min of 8 adds
                    // 0.80.
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(crv.getTs2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(BigDecimal.ZERO));
                }
                // A Ts2Scr of null or zero skips the list totals and leaves Exm3Scr unchanged, but
                // Ts2MaxMarks has already raised the row's max.
                if ((crv.getTs2Scr() != null) && (crv.getTs2Scr().compareTo(BigDecimal.ZERO) > 0)) {
                    if (examlistNo == 1) {
                        // A positive Ts2Scr needs Ts2MaxMarks and Ts2MinMarks set here, since
                        // neither is null-checked on this path.
                        list1Exm3tmaxMarks = list1Exm3tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tminMarks = list1Exm3tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tscore = list1Exm3tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                    }
                    if (examlistNo == 2) {
                        list2Exm3tmaxMarks = list2Exm3tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list2Exm3tminMarks = list2Exm3tminMarks.add(crv.getTs2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list2Exm3tscore = list2Exm3tscore.add(crv.getTs2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 3) {
                        list3Exm3tmaxMarks = list3Exm3tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list3Exm3tminMarks = list3Exm3tminMarks.add(crv.getTs2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list3Exm3tscore = list3Exm3tscore.add(crv.getTs2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 4) {
                        list4Exm3tmaxMarks = list4Exm3tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list4Exm3tminMarks = list4Exm3tminMarks.add(crv.getTs2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list4Exm3tscore = list4Exm3tscore.add(crv.getTs2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 5) {
                        list5Exm3tmaxMarks = list5Exm3tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list5Exm3tminMarks = list5Exm3tminMarks.add(crv.getTs2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list5Exm3tscore = list5Exm3tscore.add(crv.getTs2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 6) {
                        list6Exm3tmaxMarks = list6Exm3tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list6Exm3tminMarks = list6Exm3tminMarks.add(crv.getTs2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list6Exm3tscore = list6Exm3tscore.add(crv.getTs2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 7) {
                        list7Exm3tmaxMarks = list7Exm3tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list7Exm3tminMarks = list7Exm3tminMarks.add(crv.getTs2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list7Exm3tscore = list7Exm3tscore.add(crv.getTs2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 8) {
                        list8Exm3tmaxMarks = list8Exm3tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list8Exm3tminMarks = list8Exm3tminMarks.add(crv.getTs2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list8Exm3tscore = list8Exm3tscore.add(crv.getTs2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 9) {
                        list9Exm3tmaxMarks = list9Exm3tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list9Exm3tminMarks = list9Exm3tminMarks.add(crv.getTs2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list9Exm3tscore = list9Exm3tscore.add(crv.getTs2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 10) {
                        list10Exm3tmaxMarks = list10Exm3tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list10Exm3tminMarks = list10Exm3tminMarks.add(crv.getTs2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list10Exm3tscore = list10Exm3tscore.add(crv.getTs2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    // Exm3Scr now holds the weighted scores of test 1 and test 2. With the sample
                    // numbers, 16.00 + 1.50 = 17.50.
                    crv.setExm3Scr(crv.getExm3Scr().add(crv.getTs2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test2Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    crv.setExm3Score(crv.getExm3Scr().toString());
                }
                // The grade is recomputed against the max after test 2, which includes test 2's
                // weighted max even if Ts2Scr was missing.
                if (crv.getExm3Scr().compareTo(BigDecimal.ZERO) > 0) {
                    crv.setExm3Grades(marksGradeService.applyMarksGrade(crv.getExm3Scr(), crv.getExm3MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true), 1).getName());
                }
            }
            // Test 3 example: 25 percent gives weight 0.25, so Ts3MaxMarks 40 adds 10.00 and
            // Ts3Scr 30 adds 7.50.
            if (exmConf.getExam3Test3Percent() > 0) {
                if (crv.getTs3MaxMarks() != null) {
                    // A null Ts3MaxMarks leaves the max unchanged. An enabled test 3 with a
                    // positive Ts3Scr but no max then raises the score without raising the max.
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(crv.getTs3MaxMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(BigDecimal.ZERO));
                }
                if (crv.getTs3MinMarks() != null) {
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(crv.getTs3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(BigDecimal.ZERO));
                }
                // Only a positive Ts3Scr reaches the list totals and the row score. Negative
                // values are skipped the same way as zero.
                if ((crv.getTs3Scr() != null) && (crv.getTs3Scr().compareTo(BigDecimal.ZERO) > 0)) {
                    if (examlistNo == 1) {
                        // Ts3MaxMarks and Ts3MinMarks must be set whenever Ts3Scr is positive and
                        // examlistNo is 1 to 10.
                        list1Exm3tmaxMarks = list1Exm3tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tminMarks = list1Exm3tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tscore = list1Exm3tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                    }
                    if (examlistNo == 2) {
                        list2Exm3tmaxMarks = list2Exm3tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list2Exm3tminMarks = list2Exm3tminMarks.add(crv.getTs3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list2Exm3tscore = list2Exm3tscore.add(crv.getTs3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 3) {
                        list3Exm3tmaxMarks = list3Exm3tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list3Exm3tminMarks = list3Exm3tminMarks.add(crv.getTs3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list3Exm3tscore = list3Exm3tscore.add(crv.getTs3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 4) {
                        list4Exm3tmaxMarks = list4Exm3tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list4Exm3tminMarks = list4Exm3tminMarks.add(crv.getTs3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list4Exm3tscore = list4Exm3tscore.add(crv.getTs3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 5) {
                        list5Exm3tmaxMarks = list5Exm3tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list5Exm3tminMarks = list5Exm3tminMarks.add(crv.getTs3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list5Exm3tscore = list5Exm3tscore.add(crv.getTs3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 6) {
                        list6Exm3tmaxMarks = list6Exm3tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list6Exm3tminMarks = list6Exm3tminMarks.add(crv.getTs3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list6Exm3tscore = list6Exm3tscore.add(crv.getTs3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 7) {
                        list7Exm3tmaxMarks = list7Exm3tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list7Exm3tminMarks = list7Exm3tminMarks.add(crv.getTs3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list7Exm3tscore = list7Exm3tscore.add(crv.getTs3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 8) {
                        list8Exm3tmaxMarks = list8Exm3tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list8Exm3tminMarks = list8Exm3tminMarks.add(crv.getTs3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list8Exm3tscore = list8Exm3tscore.add(crv.getTs3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 9) {
                        list9Exm3tmaxMarks = list9Exm3tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list9Exm3tminMarks = list9Exm3tminMarks.add(crv.getTs3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list9Exm3tscore = list9Exm3tscore.add(crv.getTs3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 10) {
                        list10Exm3tmaxMarks = list10Exm3tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list10Exm3tminMarks = list10Exm3tminMarks.add(crv.getTs3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list10Exm3tscore = list10Exm3tscore.add(crv.getTs3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    // Weighted Ts3Scr 30 × 0.25 = 7.50 is added. The scale of the result is the
                    // larger of the running total's scale and the product's.
                    crv.setExm3Scr(crv.getExm3Scr().add(crv.getTs3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test3Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    crv.setExm3Score(crv.getExm3Scr().toString());
                }
                // The grade is recomputed again after test 3, replacing the one set after earlier
                // tests.
                if (crv.getExm3Scr().compareTo(BigDecimal.ZERO) > 0) {
                    crv.setExm3Grades(marksGradeService.applyMarksGrade(crv.getExm3Scr(), crv.getExm3MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true), 1).getName());
                }
            }
            // Test 4 example: 15 percent gives weight 0.15, so Ts4MaxMarks 60 adds 9.00 and Ts4Scr
            // 45 adds 6.75.
            if (exmConf.getExam3Test4Percent() > 0) {
                if (crv.getTs4MaxMarks() != null) {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(crv.getTs4MaxMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(BigDecimal.ZERO));
                }
                if (crv.getTs4MinMarks() != null) {
                    // Ts4MinMarks 24 at weight 0.15 adds 3.60 to the row's min.
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(crv.getTs4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(BigDecimal.ZERO));
                }
                // An absent Ts4Scr leaves Exm3Score as the text set after the last scored
                // component.
                if ((crv.getTs4Scr() != null) && (crv.getTs4Scr().compareTo(BigDecimal.ZERO) > 0)) {
                    if (examlistNo == 1) {
                        // These reads of Ts4MaxMarks and Ts4MinMarks have no null guard, unlike
                        // the row updates above.
                        list1Exm3tmaxMarks = list1Exm3tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tminMarks = list1Exm3tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tscore = list1Exm3tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                    }
                    if (examlistNo == 2) {
                        list2Exm3tmaxMarks = list2Exm3tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list2Exm3tminMarks = list2Exm3tminMarks.add(crv.getTs4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list2Exm3tscore = list2Exm3tscore.add(crv.getTs4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 3) {
                        list3Exm3tmaxMarks = list3Exm3tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list3Exm3tminMarks = list3Exm3tminMarks.add(crv.getTs4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list3Exm3tscore = list3Exm3tscore.add(crv.getTs4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 4) {
                        list4Exm3tmaxMarks = list4Exm3tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list4Exm3tminMarks = list4Exm3tminMarks.add(crv.getTs4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list4Exm3tscore = list4Exm3tscore.add(crv.getTs4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 5) {
                        list5Exm3tmaxMarks = list5Exm3tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list5Exm3tminMarks = list5Exm3tminMarks.add(crv.getTs4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list5Exm3tscore = list5Exm3tscore.add(crv.getTs4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 6) {
                        list6Exm3tmaxMarks = list6Exm3tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list6Exm3tminMarks = list6Exm3tminMarks.add(crv.getTs4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list6Exm3tscore = list6Exm3tscore.add(crv.getTs4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 7) {
                        list7Exm3tmaxMarks = list7Exm3tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list7Exm3tminMarks = list7Exm3tminMarks.add(crv.getTs4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list7Exm3tscore = list7Exm3tscore.add(crv.getTs4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 8) {
                        list8Exm3tmaxMarks = list8Exm3tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list8Exm3tminMarks = list8Exm3tminMarks.add(crv.getTs4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list8Exm3tscore = list8Exm3tscore.add(crv.getTs4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 9) {
                        list9Exm3tmaxMarks = list9Exm3tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list9Exm3tminMarks = list9Exm3tminMarks.add(crv.getTs4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list9Exm3tscore = list9Exm3tscore.add(crv.getTs4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 10) {
                        list10Exm3tmaxMarks = list10Exm3tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list10Exm3tminMarks = list10Exm3tminMarks.add(crv.getTs4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list10Exm3tscore = list10Exm3tscore.add(crv.getTs4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    // Ts4Scr 45 × 0.15 = 6.75 is added to the row score.
                    crv.setExm3Scr(crv.getExm3Scr().add(crv.getTs4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test4Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    crv.setExm3Score(crv.getExm3Scr().toString());
                }
                // Because Exm3Scr never drops, this check passes for every later component once
                // any earlier one scored.
                if (crv.getExm3Scr().compareTo(BigDecimal.ZERO) > 0) {
                    crv.setExm3Grades(marksGradeService.applyMarksGrade(crv.getExm3Scr(), crv.getExm3MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true), 1).getName());
                }
            }
            // Test 5 example: 5 percent gives weight 0.05, so Ts5MaxMarks 10 adds 0.50 and Ts5Scr
            // 8 adds 0.40.
            if (exmConf.getExam3Test5Percent() > 0) {
                if (crv.getTs5MaxMarks() != null) {
                    // Small percentages lose nothing in the weight when they are whole numbers: 5
                    // becomes exactly 0.05.
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(BigDecimal.ZERO));
                }
                if (crv.getTs5MinMarks() != null) {
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(BigDecimal.ZERO));
                }
                // Ts5Scr must be strictly above zero to count, so a scored zero is handled exactly
                // like a missing mark.
                if ((crv.getTs5Scr() != null) && (crv.getTs5Scr().compareTo(BigDecimal.ZERO) > 0)) {
                    if (examlistNo == 1) {
                        // A positive Ts5Scr needs Ts5MaxMarks and Ts5MinMarks set here.
                        list1Exm3tmaxMarks = list1Exm3tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tminMarks = list1Exm3tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tscore = list1Exm3tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                    }
                    if (examlistNo == 2) {
                        list2Exm3tmaxMarks = list2Exm3tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list2Exm3tminMarks = list2Exm3tminMarks.add(crv.getTs5MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list2Exm3tscore = list2Exm3tscore.add(crv.getTs5Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 3) {
                        list3Exm3tmaxMarks = list3Exm3tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list3Exm3tminMarks = list3Exm3tminMarks.add(crv.getTs5MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list3Exm3tscore = list3Exm3tscore.add(crv.getTs5Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 4) {
                        list4Exm3tmaxMarks = list4Exm3tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list4Exm3tminMarks = list4Exm3tminMarks.add(crv.getTs5MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list4Exm3tscore = list4Exm3tscore.add(crv.getTs5Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 5) {
                        list5Exm3tmaxMarks = list5Exm3tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list5Exm3tminMarks = list5Exm3tminMarks.add(crv.getTs5MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list5Exm3tscore = list5Exm3tscore.add(crv.getTs5Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 6) {
                        list6Exm3tmaxMarks = list6Exm3tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list6Exm3tminMarks = list6Exm3tminMarks.add(crv.getTs5MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list6Exm3tscore = list6Exm3tscore.add(crv.getTs5Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 7) {
                        list7Exm3tmaxMarks = list7Exm3tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list7Exm3tminMarks = list7Exm3tminMarks.add(crv.getTs5MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list7Exm3tscore = list7Exm3tscore.add(crv.getTs5Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 8) {
                        list8Exm3tmaxMarks = list8Exm3tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list8Exm3tminMarks = list8Exm3tminMarks.add(crv.getTs5MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list8Exm3tscore = list8Exm3tscore.add(crv.getTs5Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 9) {
                        list9Exm3tmaxMarks = list9Exm3tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list9Exm3tminMarks = list9Exm3tminMarks.add(crv.getTs5MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list9Exm3tscore = list9Exm3tscore.add(crv.getTs5Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 10) {
                        list10Exm3tmaxMarks = list10Exm3tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list10Exm3tminMarks = list10Exm3tminMarks.add(crv.getTs5MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list10Exm3tscore = list10Exm3tscore.add(crv.getTs5Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    // Ts5Scr 8 × 0.05 = 0.40 is added.
                    crv.setExm3Scr(crv.getExm3Scr().add(crv.getTs5Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test5Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    crv.setExm3Score(crv.getExm3Scr().toString());
                }
                // The grade after test 5 uses the max that already includes every enabled test so
                // far.
                if (crv.getExm3Scr().compareTo(BigDecimal.ZERO) > 0) {
                    crv.setExm3Grades(marksGradeService.applyMarksGrade(crv.getExm3Scr(), crv.getExm3MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true), 1).getName());
                }
            }
            // Test 6 example: 20 percent gives weight 0.20, so Ts6MaxMarks 25 adds 5.00, and a
            // Ts6Scr of 18.5 adds 3.700 with three decimals.
            if (exmConf.getExam3Test6Percent() > 0) {
                if (crv.getTs6MaxMarks() != null) {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(BigDecimal.ZERO));
                }
                if (crv.getTs6MinMarks() != null) {
                    // Ts6MinMarks 10 at 0.20 adds 2.00.
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(BigDecimal.ZERO));
                }
                // A missing Ts6Scr still leaves the 5.00 of weighted max in the row total.
                if ((crv.getTs6Scr() != null) && (crv.getTs6Scr().compareTo(BigDecimal.ZERO) > 0)) {
                    if (examlistNo == 1) {
                        // Ts6MaxMarks and Ts6MinMarks are required on this path when Ts6Scr is
                        // positive.
                        list1Exm3tmaxMarks = list1Exm3tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tminMarks = list1Exm3tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tscore = list1Exm3tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                    }
                    if (examlistNo == 2) {
                        list2Exm3tmaxMarks = list2Exm3tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list2Exm3tminMarks = list2Exm3tminMarks.add(crv.getTs6MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list2Exm3tscore = list2Exm3tscore.add(crv.getTs6Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 3) {
                        list3Exm3tmaxMarks = list3Exm3tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list3Exm3tminMarks = list3Exm3tminMarks.add(crv.getTs6MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list3Exm3tscore = list3Exm3tscore.add(crv.getTs6Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 4) {
                        list4Exm3tmaxMarks = list4Exm3tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list4Exm3tminMarks = list4Exm3tminMarks.add(crv.getTs6MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list4Exm3tscore = list4Exm3tscore.add(crv.getTs6Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 5) {
                        list5Exm3tmaxMarks = list5Exm3tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list5Exm3tminMarks = list5Exm3tminMarks.add(crv.getTs6MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list5Exm3tscore = list5Exm3tscore.add(crv.getTs6Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 6) {
                        list6Exm3tmaxMarks = list6Exm3tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list6Exm3tminMarks = list6Exm3tminMarks.add(crv.getTs6MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list6Exm3tscore = list6Exm3tscore.add(crv.getTs6Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 7) {
                        list7Exm3tmaxMarks = list7Exm3tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list7Exm3tminMarks = list7Exm3tminMarks.add(crv.getTs6MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list7Exm3tscore = list7Exm3tscore.add(crv.getTs6Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 8) {
                        list8Exm3tmaxMarks = list8Exm3tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list8Exm3tminMarks = list8Exm3tminMarks.add(crv.getTs6MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list8Exm3tscore = list8Exm3tscore.add(crv.getTs6Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 9) {
                        list9Exm3tmaxMarks = list9Exm3tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list9Exm3tminMarks = list9Exm3tminMarks.add(crv.getTs6MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list9Exm3tscore = list9Exm3tscore.add(crv.getTs6Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 10) {
                        list10Exm3tmaxMarks = list10Exm3tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list10Exm3tminMarks = list10Exm3tminMarks.add(crv.getTs6MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list10Exm3tscore = list10Exm3tscore.add(crv.getTs6Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    // The product keeps the score's extra decimal: 18.5 × 0.20 = 3.700.
                    crv.setExm3Scr(crv.getExm3Scr().add(crv.getTs6Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test6Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    // The text form follows the total's scale, so a fractional score adds digits
                    // to Exm3Score.
                    crv.setExm3Score(crv.getExm3Scr().toString());
                }
                // The grade is recomputed after test 6, using the subject id of the row.
                if (crv.getExm3Scr().compareTo(BigDecimal.ZERO) > 0) {
                    crv.setExm3Grades(marksGradeService.applyMarksGrade(crv.getExm3Scr(), crv.getExm3MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true), 1).getName());
                }
            }
            // Test 7 example: 30 percent gives weight 0.30. With Ts7MaxMarks 50 and Ts7Scr 0, the
            // max gains 15.00 while the score and list totals gain nothing.
            if (exmConf.getExam3Test7Percent() > 0) {
                if (crv.getTs7MaxMarks() != null) {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(BigDecimal.ZERO));
                }
                if (crv.getTs7MinMarks() != null) {
                    // The min follows the max. Ts7MinMarks is added whenever it is present,
                    // whether or not Ts7Scr is.
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(BigDecimal.ZERO));
                }
                // Null is checked before compareTo, so a missing Ts7Scr never reaches the
                // comparison.
                if ((crv.getTs7Scr() != null) && (crv.getTs7Scr().compareTo(BigDecimal.ZERO) > 0)) {
                    if (examlistNo == 1) {
                        // Ts7MaxMarks and Ts7MinMarks must be set whenever Ts7Scr is positive.
                        list1Exm3tmaxMarks = list1Exm3tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tminMarks = list1Exm3tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tscore = list1Exm3tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                    }
                    if (examlistNo == 2) {
                        list2Exm3tmaxMarks = list2Exm3tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list2Exm3tminMarks = list2Exm3tminMarks.add(crv.getTs7MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list2Exm3tscore = list2Exm3tscore.add(crv.getTs7Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 3) {
                        list3Exm3tmaxMarks = list3Exm3tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list3Exm3tminMarks = list3Exm3tminMarks.add(crv.getTs7MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list3Exm3tscore = list3Exm3tscore.add(crv.getTs7Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 4) {
                        list4Exm3tmaxMarks = list4Exm3tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list4Exm3tminMarks = list4Exm3tminMarks.add(crv.getTs7MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list4Exm3tscore = list4Exm3tscore.add(crv.getTs7Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 5) {
                        list5Exm3tmaxMarks = list5Exm3tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list5Exm3tminMarks = list5Exm3tminMarks.add(crv.getTs7MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list5Exm3tscore = list5Exm3tscore.add(crv.getTs7Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 6) {
                        list6Exm3tmaxMarks = list6Exm3tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list6Exm3tminMarks = list6Exm3tminMarks.add(crv.getTs7MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list6Exm3tscore = list6Exm3tscore.add(crv.getTs7Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 7) {
                        list7Exm3tmaxMarks = list7Exm3tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list7Exm3tminMarks = list7Exm3tminMarks.add(crv.getTs7MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list7Exm3tscore = list7Exm3tscore.add(crv.getTs7Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 8) {
                        list8Exm3tmaxMarks = list8Exm3tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list8Exm3tminMarks = list8Exm3tminMarks.add(crv.getTs7MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list8Exm3tscore = list8Exm3tscore.add(crv.getTs7Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 9) {
                        list9Exm3tmaxMarks = list9Exm3tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list9Exm3tminMarks = list9Exm3tminMarks.add(crv.getTs7MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list9Exm3tscore = list9Exm3tscore.add(crv.getTs7Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 10) {
                        list10Exm3tmaxMarks = list10Exm3tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list10Exm3tminMarks = list10Exm3tminMarks.add(crv.getTs7MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list10Exm3tscore = list10Exm3tscore.add(crv.getTs7Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    // Only a positive Ts7Scr reaches this line, so the row score grows only for
                    // taken tests.
                    crv.setExm3Scr(crv.getExm3Scr().add(crv.getTs7Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test7Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    crv.setExm3Score(crv.getExm3Scr().toString());
                }
                // The grade is recomputed after test 7 even if Ts7Scr was zero, because the max
                // grew by the weighted Ts7MaxMarks.
                if (crv.getExm3Scr().compareTo(BigDecimal.ZERO) > 0) {
                    crv.setExm3Grades(marksGradeService.applyMarksGrade(crv.getExm3Scr(), crv.getExm3MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true), 1).getName());
                }
            }
            // Test 8 example: if Exam3Test8Percent returned 12.5, the weight would round to 0.13,
            // and Ts8MaxMarks 80 would add 10.40 instead of 10.00.
            if (exmConf.getExam3Test8Percent() > 0) {
                if (crv.getTs8MaxMarks() != null) {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(BigDecimal.ZERO));
                }
                if (crv.getTs8MinMarks() != null) {
                    // Ts8MinMarks uses the same rounded weight, so any rounding of the percent
                    // applies equally to the min.
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(BigDecimal.ZERO));
                }
                // A null or non-positive Ts8Scr keeps this test out of the list totals entirely.
                if ((crv.getTs8Scr() != null) && (crv.getTs8Scr().compareTo(BigDecimal.ZERO) > 0)) {
                    if (examlistNo == 1) {
                        // On this path Ts8MaxMarks and Ts8MinMarks must both be present.
                        list1Exm3tmaxMarks = list1Exm3tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tminMarks = list1Exm3tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tscore = list1Exm3tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                    }
                    if (examlistNo == 2) {
                        list2Exm3tmaxMarks = list2Exm3tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list2Exm3tminMarks = list2Exm3tminMarks.add(crv.getTs8MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list2Exm3tscore = list2Exm3tscore.add(crv.getTs8Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 3) {
                        list3Exm3tmaxMarks = list3Exm3tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list3Exm3tminMarks = list3Exm3tminMarks.add(crv.getTs8MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list3Exm3tscore = list3Exm3tscore.add(crv.getTs8Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 4) {
                        list4Exm3tmaxMarks = list4Exm3tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list4Exm3tminMarks = list4Exm3tminMarks.add(crv.getTs8MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list4Exm3tscore = list4Exm3tscore.add(crv.getTs8Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 5) {
                        list5Exm3tmaxMarks = list5Exm3tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list5Exm3tminMarks = list5Exm3tminMarks.add(crv.getTs8MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list5Exm3tscore = list5Exm3tscore.add(crv.getTs8Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 6) {
                        list6Exm3tmaxMarks = list6Exm3tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list6Exm3tminMarks = list6Exm3tminMarks.add(crv.getTs8MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list6Exm3tscore = list6Exm3tscore.add(crv.getTs8Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 7) {
                        list7Exm3tmaxMarks = list7Exm3tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list7Exm3tminMarks = list7Exm3tminMarks.add(crv.getTs8MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list7Exm3tscore = list7Exm3tscore.add(crv.getTs8Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 8) {
                        list8Exm3tmaxMarks = list8Exm3tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list8Exm3tminMarks = list8Exm3tminMarks.add(crv.getTs8MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list8Exm3tscore = list8Exm3tscore.add(crv.getTs8Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 9) {
                        list9Exm3tmaxMarks = list9Exm3tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list9Exm3tminMarks = list9Exm3tminMarks.add(crv.getTs8MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list9Exm3tscore = list9Exm3tscore.add(crv.getTs8Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 10) {
                        list10Exm3tmaxMarks = list10Exm3tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list10Exm3tminMarks = list10Exm3tminMarks.add(crv.getTs8MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list10Exm3tscore = list10Exm3tscore.add(crv.getTs8Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    // The row score uses the same rounded weight as the max, so the two stay
                    // consistent with each other.
                    crv.setExm3Scr(crv.getExm3Scr().add(crv.getTs8Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test8Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    crv.setExm3Score(crv.getExm3Scr().toString());
                }
                // The grade after test 8 replaces the one from earlier tests.
                if (crv.getExm3Scr().compareTo(BigDecimal.ZERO) > 0) {
                    crv.setExm3Grades(marksGradeService.applyMarksGrade(crv.getExm3Scr(), crv.getExm3MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true), 1).getName());
                }
            }
            // Test 9 example: a fractional percent below 0.5, such as 0.4, rounds to weight 0.00.
            // The test passes this check yet adds nothing anywhere.
            if (exmConf.getExam3Test9Percent() > 0) {
                if (crv.getTs9MaxMarks() != null) {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(BigDecimal.ZERO));
                }
                if (crv.getTs9MinMarks() != null) {
                    // Ts9MinMarks is added with the same weight as Ts9MaxMarks.
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(BigDecimal.ZERO));
                }
                // A positive Ts9Scr is required before anything is added to the list totals or the
                // row score.
                if ((crv.getTs9Scr() != null) && (crv.getTs9Scr().compareTo(BigDecimal.ZERO) > 0)) {
                    if (examlistNo == 1) {
                        // Ts9MaxMarks and Ts9MinMarks must be set here when Ts9Scr is positive.
                        list1Exm3tmaxMarks = list1Exm3tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tminMarks = list1Exm3tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tscore = list1Exm3tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                    }
                    if (examlistNo == 2) {
                        list2Exm3tmaxMarks = list2Exm3tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list2Exm3tminMarks = list2Exm3tminMarks.add(crv.getTs9MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list2Exm3tscore = list2Exm3tscore.add(crv.getTs9Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 3) {
                        list3Exm3tmaxMarks = list3Exm3tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list3Exm3tminMarks = list3Exm3tminMarks.add(crv.getTs9MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list3Exm3tscore = list3Exm3tscore.add(crv.getTs9Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 4) {
                        list4Exm3tmaxMarks = list4Exm3tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list4Exm3tminMarks = list4Exm3tminMarks.add(crv.getTs9MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list4Exm3tscore = list4Exm3tscore.add(crv.getTs9Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 5) {
                        list5Exm3tmaxMarks = list5Exm3tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list5Exm3tminMarks = list5Exm3tminMarks.add(crv.getTs9MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list5Exm3tscore = list5Exm3tscore.add(crv.getTs9Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 6) {
                        list6Exm3tmaxMarks = list6Exm3tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list6Exm3tminMarks = list6Exm3tminMarks.add(crv.getTs9MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list6Exm3tscore = list6Exm3tscore.add(crv.getTs9Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 7) {
                        list7Exm3tmaxMarks = list7Exm3tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list7Exm3tminMarks = list7Exm3tminMarks.add(crv.getTs9MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list7Exm3tscore = list7Exm3tscore.add(crv.getTs9Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 8) {
                        list8Exm3tmaxMarks = list8Exm3tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list8Exm3tminMarks = list8Exm3tminMarks.add(crv.getTs9MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list8Exm3tscore = list8Exm3tscore.add(crv.getTs9Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 9) {
                        list9Exm3tmaxMarks = list9Exm3tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list9Exm3tminMarks = list9Exm3tminMarks.add(crv.getTs9MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list9Exm3tscore = list9Exm3tscore.add(crv.getTs9Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 10) {
                        list10Exm3tmaxMarks = list10Exm3tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list10Exm3tminMarks = list10Exm3tminMarks.add(crv.getTs9MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list10Exm3tscore = list10Exm3tscore.add(crv.getTs9Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    // With a 0.00 weight this adds zero, though Exm3Score is still rewritten with
                    // the same total.
                    crv.setExm3Scr(crv.getExm3Scr().add(crv.getTs9Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test9Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    crv.setExm3Score(crv.getExm3Scr().toString());
                }
                // The grade is recomputed after test 9.
                if (crv.getExm3Scr().compareTo(BigDecimal.ZERO) > 0) {
                    crv.setExm3Grades(marksGradeService.applyMarksGrade(crv.getExm3Scr(), crv.getExm3MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true), 1).getName());
                }
            }
            // Test 10 example: 100 percent gives weight 1.00, so Ts10MaxMarks 30 adds 30.00 and
            // the test counts in full.
            if (exmConf.getExam3Test10Percent() > 0) {
                if (crv.getTs10MaxMarks() != null) {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(BigDecimal.ZERO));
                }
                if (crv.getTs10MinMarks() != null) {
                    // Ts10MinMarks is weighted the same way as Ts10MaxMarks.
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(BigDecimal.ZERO));
                }
                // Test 10 is the last test. The terms that follow add onto the same row and list
                // totals.
                if ((crv.getTs10Scr() != null) && (crv.getTs10Scr().compareTo(BigDecimal.ZERO) > 0)) {
                    if (examlistNo == 1) {
                        // Ts10MaxMarks and Ts10MinMarks must be present when Ts10Scr is positive.
                        list1Exm3tmaxMarks = list1Exm3tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tminMarks = list1Exm3tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tscore = list1Exm3tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                    }
                    if (examlistNo == 2) {
                        list2Exm3tmaxMarks = list2Exm3tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list2Exm3tminMarks = list2Exm3tminMarks.add(crv.getTs10MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list2Exm3tscore = list2Exm3tscore.add(crv.getTs10Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 3) {
                        list3Exm3tmaxMarks = list3Exm3tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list3Exm3tminMarks = list3Exm3tminMarks.add(crv.getTs10MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list3Exm3tscore = list3Exm3tscore.add(crv.getTs10Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 4) {
                        list4Exm3tmaxMarks = list4Exm3tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list4Exm3tminMarks = list4Exm3tminMarks.add(crv.getTs10MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list4Exm3tscore = list4Exm3tscore.add(crv.getTs10Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 5) {
                        list5Exm3tmaxMarks = list5Exm3tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list5Exm3tminMarks = list5Exm3tminMarks.add(crv.getTs10MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list5Exm3tscore = list5Exm3tscore.add(crv.getTs10Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 6) {
                        list6Exm3tmaxMarks = list6Exm3tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list6Exm3tminMarks = list6Exm3tminMarks.add(crv.getTs10MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list6Exm3tscore = list6Exm3tscore.add(crv.getTs10Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 7) {
                        list7Exm3tmaxMarks = list7Exm3tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list7Exm3tminMarks = list7Exm3tminMarks.add(crv.getTs10MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list7Exm3tscore = list7Exm3tscore.add(crv.getTs10Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 8) {
                        list8Exm3tmaxMarks = list8Exm3tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list8Exm3tminMarks = list8Exm3tminMarks.add(crv.getTs10MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list8Exm3tscore = list8Exm3tscore.add(crv.getTs10Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 9) {
                        list9Exm3tmaxMarks = list9Exm3tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list9Exm3tminMarks = list9Exm3tminMarks.add(crv.getTs10MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list9Exm3tscore = list9Exm3tscore.add(crv.getTs10Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 10) {
                        list10Exm3tmaxMarks = list10Exm3tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list10Exm3tminMarks = list10Exm3tminMarks.add(crv.getTs10MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list10Exm3tscore = list10Exm3tscore.add(crv.getTs10Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    // Ts10Scr 25 at weight 1.00 adds 25.00.
                    crv.setExm3Scr(crv.getExm3Scr().add(crv.getTs10Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Test10Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    crv.setExm3Score(crv.getExm3Scr().toString());
                }
                // This is the last grade computed from tests alone. The enabled terms below can
                // still replace it.
                if (crv.getExm3Scr().compareTo(BigDecimal.ZERO) > 0) {
                    crv.setExm3Grades(marksGradeService.applyMarksGrade(crv.getExm3Scr(), crv.getExm3MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true), 1).getName());
                }
            }

            // Terms are weighted exactly like tests and summed into the same Exm3 totals. Example:
            // 60 percent gives weight 0.60, so Tr1MaxMarks 100 adds 60.00 and Tr1Scr 70 adds
            // 42.00. Nothing checks that the enabled percentages total 100. Exm3Percent divides
            // the weighted score by the weighted max, so scaling every percent by the same factor
            // cancels out, apart from rounding.
            if (exmConf.getExam3Term1Percent() > 0) {
                if (crv.getTr1MaxMarks() != null) {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(BigDecimal.ZERO));
                }
                if (crv.getTr1MinMarks() != null) {
                    // Tr1MinMarks 40 at weight 0.60 adds 24.00 to the row's min.
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(BigDecimal.ZERO));
                }
                // A missing or zero Tr1Scr leaves the term out of the list totals and the row
                // score, while its weighted max stays in the row's max.
                if ((crv.getTr1Scr() != null) && (crv.getTr1Scr().compareTo(BigDecimal.ZERO) > 0)) {
                    if (examlistNo == 1) {
                        // Tr1MaxMarks and Tr1MinMarks are read without a null check when Tr1Scr is
                        // positive.
                        list1Exm3tmaxMarks = list1Exm3tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tminMarks = list1Exm3tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tscore = list1Exm3tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                    }
                    if (examlistNo == 2) {
                        list2Exm3tmaxMarks = list2Exm3tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list2Exm3tminMarks = list2Exm3tminMarks.add(crv.getTr1MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list2Exm3tscore = list2Exm3tscore.add(crv.getTr1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 3) {
                        list3Exm3tmaxMarks = list3Exm3tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list3Exm3tminMarks = list3Exm3tminMarks.add(crv.getTr1MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list3Exm3tscore = list3Exm3tscore.add(crv.getTr1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 4) {
                        list4Exm3tmaxMarks = list4Exm3tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list4Exm3tminMarks = list4Exm3tminMarks.add(crv.getTr1MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list4Exm3tscore = list4Exm3tscore.add(crv.getTr1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 5) {
                        list5Exm3tmaxMarks = list5Exm3tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list5Exm3tminMarks = list5Exm3tminMarks.add(crv.getTr1MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list5Exm3tscore = list5Exm3tscore.add(crv.getTr1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 6) {
                        list6Exm3tmaxMarks = list6Exm3tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list6Exm3tminMarks = list6Exm3tminMarks.add(crv.getTr1MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list6Exm3tscore = list6Exm3tscore.add(crv.getTr1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 7) {
                        list7Exm3tmaxMarks = list7Exm3tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list7Exm3tminMarks = list7Exm3tminMarks.add(crv.getTr1MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list7Exm3tscore = list7Exm3tscore.add(crv.getTr1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 8) {
                        list8Exm3tmaxMarks = list8Exm3tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list8Exm3tminMarks = list8Exm3tminMarks.add(crv.getTr1MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list8Exm3tscore = list8Exm3tscore.add(crv.getTr1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 9) {
                        list9Exm3tmaxMarks = list9Exm3tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list9Exm3tminMarks = list9Exm3tminMarks.add(crv.getTr1MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list9Exm3tscore = list9Exm3tscore.add(crv.getTr1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 10) {
                        list10Exm3tmaxMarks = list10Exm3tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list10Exm3tminMarks = list10Exm3tminMarks.add(crv.getTr1MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list10Exm3tscore = list10Exm3tscore.add(crv.getTr1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    // With test 1 alone at 16.00 and term 1 adding 42.00, Exm3Scr reaches 58.00
                    // against a max of 80.00.
                    crv.setExm3Scr(crv.getExm3Scr().add(crv.getTr1Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term1Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    crv.setExm3Score(crv.getExm3Scr().toString());
                }
                if (crv.getExm3Scr().compareTo(BigDecimal.ZERO) > 0) {
                    // The grade is recomputed with term 1 included.
                    crv.setExm3Grades(marksGradeService.applyMarksGrade(crv.getExm3Scr(), crv.getExm3MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true), 1).getName());
                }
            }
            // Term 2 example: 50 percent gives weight 0.50, so Tr2MaxMarks 80 adds 40.00 and
            // Tr2Scr 64 adds 32.00.
            if (exmConf.getExam3Term2Percent() > 0) {
                if (crv.getTr2MaxMarks() != null) {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(crv.getTr2MaxMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(BigDecimal.ZERO));
                }
                if (crv.getTr2MinMarks() != null) {
                    // Tr2MinMarks 32 at 0.50 adds 16.00.
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(crv.getTr2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(BigDecimal.ZERO));
                }
                // Only a positive Tr2Scr feeds the list totals and the row score.
                if ((crv.getTr2Scr() != null) && (crv.getTr2Scr().compareTo(BigDecimal.ZERO) > 0)) {
                    if (examlistNo == 1) {
                        // Tr2MaxMarks and Tr2MinMarks must be set here when Tr2Scr is positive.
                        list1Exm3tmaxMarks = list1Exm3tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tminMarks = list1Exm3tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tscore = list1Exm3tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                    }
                    if (examlistNo == 2) {
                        list2Exm3tmaxMarks = list2Exm3tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list2Exm3tminMarks = list2Exm3tminMarks.add(crv.getTr2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list2Exm3tscore = list2Exm3tscore.add(crv.getTr2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 3) {
                        list3Exm3tmaxMarks = list3Exm3tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list3Exm3tminMarks = list3Exm3tminMarks.add(crv.getTr2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list3Exm3tscore = list3Exm3tscore.add(crv.getTr2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 4) {
                        list4Exm3tmaxMarks = list4Exm3tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list4Exm3tminMarks = list4Exm3tminMarks.add(crv.getTr2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list4Exm3tscore = list4Exm3tscore.add(crv.getTr2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 5) {
                        list5Exm3tmaxMarks = list5Exm3tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list5Exm3tminMarks = list5Exm3tminMarks.add(crv.getTr2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list5Exm3tscore = list5Exm3tscore.add(crv.getTr2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 6) {
                        list6Exm3tmaxMarks = list6Exm3tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list6Exm3tminMarks = list6Exm3tminMarks.add(crv.getTr2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list6Exm3tscore = list6Exm3tscore.add(crv.getTr2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 7) {
                        list7Exm3tmaxMarks = list7Exm3tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list7Exm3tminMarks = list7Exm3tminMarks.add(crv.getTr2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list7Exm3tscore = list7Exm3tscore.add(crv.getTr2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 8) {
                        list8Exm3tmaxMarks = list8Exm3tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list8Exm3tminMarks = list8Exm3tminMarks.add(crv.getTr2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list8Exm3tscore = list8Exm3tscore.add(crv.getTr2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 9) {
                        list9Exm3tmaxMarks = list9Exm3tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list9Exm3tminMarks = list9Exm3tminMarks.add(crv.getTr2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list9Exm3tscore = list9Exm3tscore.add(crv.getTr2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 10) {
                        list10Exm3tmaxMarks = list10Exm3tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list10Exm3tminMarks = list10Exm3tminMarks.add(crv.getTr2MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list10Exm3tscore = list10Exm3tscore.add(crv.getTr2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    // Tr2Scr 64 × 0.50 = 32.00 is added.
                    crv.setExm3Scr(crv.getExm3Scr().add(crv.getTr2Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term2Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    crv.setExm3Score(crv.getExm3Scr().toString());
                }
                // The grade is recomputed with term 2 included.
                if (crv.getExm3Scr().compareTo(BigDecimal.ZERO) > 0) {
                    crv.setExm3Grades(marksGradeService.applyMarksGrade(crv.getExm3Scr(), crv.getExm3MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true), 1).getName());
                }
            }
            // Term 3 example: 35 percent gives weight 0.35, so Tr3MaxMarks 100 adds 35.00 and
            // Tr3Scr 81 adds 28.35.
            if (exmConf.getExam3Term3Percent() > 0) {
                if (crv.getTr3MaxMarks() != null) {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(crv.getTr3MaxMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(BigDecimal.ZERO));
                }
                if (crv.getTr3MinMarks() != null) {
                    // Tr3MinMarks is weighted by the same 0.35.
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(crv.getTr3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(BigDecimal.ZERO));
                }
                // A null or zero Tr3Scr still leaves its weighted max in the row's max.
                if ((crv.getTr3Scr() != null) && (crv.getTr3Scr().compareTo(BigDecimal.ZERO) > 0)) {
                    if (examlistNo == 1) {
                        // Tr3MaxMarks and Tr3MinMarks must be set when Tr3Scr is positive.
                        list1Exm3tmaxMarks = list1Exm3tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tminMarks = list1Exm3tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tscore = list1Exm3tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                    }
                    if (examlistNo == 2) {
                        list2Exm3tmaxMarks = list2Exm3tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list2Exm3tminMarks = list2Exm3tminMarks.add(crv.getTr3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list2Exm3tscore = list2Exm3tscore.add(crv.getTr3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 3) {
                        list3Exm3tmaxMarks = list3Exm3tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list3Exm3tminMarks = list3Exm3tminMarks.add(crv.getTr3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list3Exm3tscore = list3Exm3tscore.add(crv.getTr3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 4) {
                        list4Exm3tmaxMarks = list4Exm3tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list4Exm3tminMarks = list4Exm3tminMarks.add(crv.getTr3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list4Exm3tscore = list4Exm3tscore.add(crv.getTr3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 5) {
                        list5Exm3tmaxMarks = list5Exm3tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list5Exm3tminMarks = list5Exm3tminMarks.add(crv.getTr3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list5Exm3tscore = list5Exm3tscore.add(crv.getTr3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 6) {
                        list6Exm3tmaxMarks = list6Exm3tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list6Exm3tminMarks = list6Exm3tminMarks.add(crv.getTr3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list6Exm3tscore = list6Exm3tscore.add(crv.getTr3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 7) {
                        list7Exm3tmaxMarks = list7Exm3tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list7Exm3tminMarks = list7Exm3tminMarks.add(crv.getTr3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list7Exm3tscore = list7Exm3tscore.add(crv.getTr3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 8) {
                        list8Exm3tmaxMarks = list8Exm3tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list8Exm3tminMarks = list8Exm3tminMarks.add(crv.getTr3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list8Exm3tscore = list8Exm3tscore.add(crv.getTr3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 9) {
                        list9Exm3tmaxMarks = list9Exm3tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list9Exm3tminMarks = list9Exm3tminMarks.add(crv.getTr3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list9Exm3tscore = list9Exm3tscore.add(crv.getTr3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 10) {
                        list10Exm3tmaxMarks = list10Exm3tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list10Exm3tminMarks = list10Exm3tminMarks.add(crv.getTr3MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list10Exm3tscore = list10Exm3tscore.add(crv.getTr3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    // Tr3Scr 81 × 0.35 = 28.35 is added.
                    crv.setExm3Scr(crv.getExm3Scr().add(crv.getTr3Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term3Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    crv.setExm3Score(crv.getExm3Scr().toString());
                }
                // The grade is recomputed with term 3 included.
                if (crv.getExm3Scr().compareTo(BigDecimal.ZERO) > 0) {
                    crv.setExm3Grades(marksGradeService.applyMarksGrade(crv.getExm3Scr(), crv.getExm3MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true), 1).getName());
                }
            }
            // Term 4 is the last component. Example: 45 percent gives weight 0.45, so Tr4MaxMarks
            // 100 adds 45.00 and Tr4Scr 90 adds 40.50.
            if (exmConf.getExam3Term4Percent() > 0) {
                if (crv.getTr4MaxMarks() != null) {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(crv.getTr4MaxMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MaxMarks(crv.getExm3MaxMarks().add(BigDecimal.ZERO));
                }
                if (crv.getTr4MinMarks() != null) {
                    // Tr4MinMarks is weighted by the same 0.45.
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(crv.getTr4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                } else {
                    crv.setExm3MinMarks(crv.getExm3MinMarks().add(BigDecimal.ZERO));
                }
                // Only a positive Tr4Scr reaches the list totals and the row score.
                if ((crv.getTr4Scr() != null) && (crv.getTr4Scr().compareTo(BigDecimal.ZERO) > 0)) {
                    if (examlistNo == 1) {
                        // Tr4MaxMarks and Tr4MinMarks must be set when Tr4Scr is positive.
                        list1Exm3tmaxMarks = list1Exm3tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tminMarks = list1Exm3tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list1Exm3tscore = list1Exm3tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                    }
                    if (examlistNo == 2) {
                        list2Exm3tmaxMarks = list2Exm3tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list2Exm3tminMarks = list2Exm3tminMarks.add(crv.getTr4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list2Exm3tscore = list2Exm3tscore.add(crv.getTr4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 3) {
                        list3Exm3tmaxMarks = list3Exm3tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list3Exm3tminMarks = list3Exm3tminMarks.add(crv.getTr4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list3Exm3tscore = list3Exm3tscore.add(crv.getTr4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 4) {
                        list4Exm3tmaxMarks = list4Exm3tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list4Exm3tminMarks = list4Exm3tminMarks.add(crv.getTr4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list4Exm3tscore = list4Exm3tscore.add(crv.getTr4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 5) {
                        list5Exm3tmaxMarks = list5Exm3tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list5Exm3tminMarks = list5Exm3tminMarks.add(crv.getTr4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list5Exm3tscore = list5Exm3tscore.add(crv.getTr4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 6) {
                        list6Exm3tmaxMarks = list6Exm3tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list6Exm3tminMarks = list6Exm3tminMarks.add(crv.getTr4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list6Exm3tscore = list6Exm3tscore.add(crv.getTr4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 7) {
                        list7Exm3tmaxMarks = list7Exm3tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list7Exm3tminMarks = list7Exm3tminMarks.add(crv.getTr4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list7Exm3tscore = list7Exm3tscore.add(crv.getTr4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 8) {
                        list8Exm3tmaxMarks = list8Exm3tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list8Exm3tminMarks = list8Exm3tminMarks.add(crv.getTr4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list8Exm3tscore = list8Exm3tscore.add(crv.getTr4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 9) {
                        list9Exm3tmaxMarks = list9Exm3tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list9Exm3tminMarks = list9Exm3tminMarks.add(crv.getTr4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list9Exm3tscore = list9Exm3tscore.add(crv.getTr4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    if (examlistNo == 10) {
                        list10Exm3tmaxMarks = list10Exm3tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        list10Exm3tminMarks = list10Exm3tminMarks.add(crv.getTr4MinMarks().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                        list10Exm3tscore = list10Exm3tscore.add(crv.getTr4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    }
                    // Tr4Scr 90 × 0.45 = 40.50 is added.
                    crv.setExm3Scr(crv.getExm3Scr().add(crv.getTr4Scr().multiply((BigDecimal.valueOf(exmConf.getExam3Term4Percent())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
                    crv.setExm3Score(crv.getExm3Scr().toString());
                }
                if (crv.getExm3Scr().compareTo(BigDecimal.ZERO) > 0) {
                    // If term 4 is enabled and the row has any positive score, this is the grade
                    // left on the row.
                    crv.setExm3Grades(marksGradeService.applyMarksGrade(crv.getExm3Scr(), crv.getExm3MaxMarks(), marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true), 1).getName());
                }
            }
            // Exm3Percent is only set when some weighted score is positive. A row whose scores are
            // all null or zero keeps its earlier Exm3Percent.
            if (crv.getExm3Scr().compareTo(BigDecimal.ZERO) > 0) {
                // Exm3MaxMarks is the divisor, so it must be nonzero whenever Exm3Scr is positive.
                // A positive score whose component max marks were null or zero leaves it at zero,
                // and divide then throws ArithmeticException. Example: Exm3Scr 58.00 over
                // Exm3MaxMarks 80.00 gives 5800.00 / 80.00 = 72.50, rounded HALF_UP to two places.
                crv.setExm3Percent(crv.getExm3Scr().multiply(new BigDecimal(100)).divide(crv.getExm3MaxMarks(), 2, RoundingMode.HALF_UP));
            }
        }

	}

	/*
	 * Session-scoped Spring bean, so each HTTP session gets its own instance. The per-list totals
	 * below therefore live as long as the session and are shared by every call made within it.
	 */
	/**
	 * Adds each weighted test and term score of exam four to the row totals,
	 * keeps the totals of the given list number, and sets the grade and percent.
	 */
	public void examFour(List<ConsolidatedReportCardVariables> consolidatedList, Integer examlistNo,ExamConfiguration exmConf) {

		 // Every row is updated in place, so callers see the new totals, score text, grade and
		 // percent on the same objects they passed in. An empty list changes nothing, and a null
		 // list throws before any work is done.
		 for (ConsolidatedReportCardVariables crv: consolidatedList){
		 
			
			 // Test 1 takes part only when its configured weight is above zero. A zero or negative
			 // weight skips the whole block, so that test adds nothing to max, min, score or any
			 // list total.
			 if (exmConf.getExam4Test1Percent() > 0){
					// A missing max for this test leaves the row max unchanged. The else branch
					// adds zero, which has the same effect as doing nothing.
					if (crv.getTs1MaxMarks() != null)
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(BigDecimal.ZERO));
					
					// Min marks follow the same weighting and null handling as max marks. They are
					// accumulated here, but only score and max marks feed the grade and percent.
					if (crv.getTs1MinMarks() != null)
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(BigDecimal.ZERO));
					
					// Only a present, strictly positive score moves the row score and the list
					// totals. A null or zero score skips all of them, and a negative score is
					// ignored the same way.
					if (crv.getTs1Scr() != null && crv.getTs1Scr().compareTo(BigDecimal.ZERO) > 0){
						// When a score is present, this branch also reads Ts1MaxMarks and
						// Ts1MinMarks without a null check. Both must be set whenever Ts1Scr is
						// positive.
						if (examlistNo == 1){
							// List totals add exactly the same weighted amounts that go into the
							// row. For example, max 50 at 40 % adds 20.00 to the max total of the
							// matching list.
							list1Exm4tmaxMarks = list1Exm4tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tminMarks = list1Exm4tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							// With a score of 45 at 40 %, the list score total grows by 45 × 0.40
							// = 18.00.
							list1Exm4tscore = list1Exm4tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						// These are separate ifs rather than else-if. examlistNo holds one value,
						// so at most one of the ten branches runs for a given call.
						if (examlistNo == 2){
							list2Exm4tmaxMarks = list2Exm4tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tminMarks = list2Exm4tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tscore = list2Exm4tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
				
						}
						if (examlistNo == 3){
							list3Exm4tmaxMarks = list3Exm4tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tminMarks = list3Exm4tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tscore = list3Exm4tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 4){
							list4Exm4tmaxMarks = list4Exm4tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tminMarks = list4Exm4tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tscore = list4Exm4tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 5){
							list5Exm4tmaxMarks = list5Exm4tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tminMarks = list5Exm4tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tscore = list5Exm4tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 6){
							list6Exm4tmaxMarks = list6Exm4tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tminMarks = list6Exm4tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tscore = list6Exm4tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 7){
							list7Exm4tmaxMarks = list7Exm4tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tminMarks = list7Exm4tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tscore = list7Exm4tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 8){
							list8Exm4tmaxMarks = list8Exm4tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tminMarks = list8Exm4tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tscore = list8Exm4tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 9){
							list9Exm4tmaxMarks = list9Exm4tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tminMarks = list9Exm4tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tscore = list9Exm4tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						// Ten is the highest list number with its own totals. Any other value,
						// including 0 or 11, updates the row but no list total.
						if (examlistNo == 10){
							list10Exm4tmaxMarks = list10Exm4tmaxMarks.add(crv.getTs1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tminMarks = list10Exm4tminMarks.add(crv.getTs1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tscore = list10Exm4tscore.add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}

						// The weighted score is added to whatever Exm4Scr held on entry. Calling
						// examFour twice on the same rows counts each component twice.
						crv.setExm4Scr(crv.getExm4Scr().add(crv.getTs1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
						// The text copy is refreshed after every addition so it always matches
						// Exm4Scr. BigDecimal.toString keeps the scale, so 45 × 0.40 shows as
						// "18.00".
						crv.setExm4Score(crv.getExm4Scr().toString());
					}
					// Regrades from the cumulative score and max so far, and only once the running
					// score is above zero. A row with no positive score keeps whatever grade it
					// came in with.
					if (crv.getExm4Scr().compareTo(BigDecimal.ZERO) > 0)
						crv.setExm4Grades(marksGradeService.applyMarksGrade(
									crv.getExm4Scr(),
									crv.getExm4MaxMarks(),
									marksGradeService.getMarksGrades(
											crv.getSubjectId(),
											BigDecimal.ZERO, true), 1)
									.getName());

				}
			 
				// Test 2 block, the same steps as test 1 with test 2's weight. For example, 25 %
				// gives 0.25, and max 20 adds 5.00 to the row max.
				if (exmConf.getExam4Test2Percent() > 0){
					// As for test 1, a null Ts2MaxMarks leaves the row max unchanged.
					if (crv.getTs2MaxMarks() != null)
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(BigDecimal.ZERO));
					
					if (crv.getTs2MinMarks() != null)
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(BigDecimal.ZERO));
					
					// The score must be non-null and above zero. Then, for example, 17 at 25 %
					// adds 4.25 to the row score and to the chosen list's score total.
					if (crv.getTs2Scr() != null && crv.getTs2Scr().compareTo(BigDecimal.ZERO) > 0){
						// Relies on Ts2MaxMarks and Ts2MinMarks being non-null whenever Ts2Scr is
						// positive, since they are read here unchecked.
						if (examlistNo == 1){
							list1Exm4tmaxMarks = list1Exm4tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tminMarks = list1Exm4tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tscore = list1Exm4tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 2){
							list2Exm4tmaxMarks = list2Exm4tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tminMarks = list2Exm4tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tscore = list2Exm4tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
				
						}
						if (examlistNo == 3){
							list3Exm4tmaxMarks = list3Exm4tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tminMarks = list3Exm4tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tscore = list3Exm4tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 4){
							list4Exm4tmaxMarks = list4Exm4tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tminMarks = list4Exm4tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tscore = list4Exm4tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 5){
							list5Exm4tmaxMarks = list5Exm4tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tminMarks = list5Exm4tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tscore = list5Exm4tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 6){
							list6Exm4tmaxMarks = list6Exm4tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tminMarks = list6Exm4tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tscore = list6Exm4tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 7){
							list7Exm4tmaxMarks = list7Exm4tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tminMarks = list7Exm4tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tscore = list7Exm4tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 8){
							list8Exm4tmaxMarks = list8Exm4tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tminMarks = list8Exm4tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tscore = list8Exm4tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 9){
							list9Exm4tmaxMarks = list9Exm4tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tminMarks = list9Exm4tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tscore = list9Exm4tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 10){
							list10Exm4tmaxMarks = list10Exm4tmaxMarks.add(crv.getTs2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tminMarks = list10Exm4tminMarks.add(crv.getTs2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tscore = list10Exm4tscore.add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}

						// Exm4Scr now holds the weighted sum of every enabled component processed
						// so far that has a positive score.
						crv.setExm4Scr(crv.getExm4Scr().add(crv.getTs2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
						crv.setExm4Score(crv.getExm4Scr().toString());
					}
					// The grade is recomputed against the max marks accumulated up to and
					// including test 2.
					if (crv.getExm4Scr().compareTo(BigDecimal.ZERO) > 0)
						crv.setExm4Grades(marksGradeService.applyMarksGrade(
									crv.getExm4Scr(),
									crv.getExm4MaxMarks(),
									marksGradeService.getMarksGrades(
											crv.getSubjectId(),
											BigDecimal.ZERO, true), 1)
									.getName());

				}
				
				// Test 3 block. A 10 % weight gives 0.10, so a max of 30 adds 3.00 to the row max.
				if (exmConf.getExam4Test3Percent() > 0){
					// A null max adds nothing. The row max then reflects only the components that
					// have a max value.
					if (crv.getTs3MaxMarks() != null)
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(BigDecimal.ZERO));
					
					if (crv.getTs3MinMarks() != null)
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(BigDecimal.ZERO));
					
					// A zero score counts as no score. The test's weighted max is still in the row
					// max from above, but it is left out of every list total.
					if (crv.getTs3Scr() != null && crv.getTs3Scr().compareTo(BigDecimal.ZERO) > 0){
						// Ts3MaxMarks and Ts3MinMarks are read unchecked from here on and must be
						// present when Ts3Scr is positive.
						if (examlistNo == 1){
							list1Exm4tmaxMarks = list1Exm4tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tminMarks = list1Exm4tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tscore = list1Exm4tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 2){
							list2Exm4tmaxMarks = list2Exm4tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tminMarks = list2Exm4tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tscore = list2Exm4tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
				
						}
						if (examlistNo == 3){
							list3Exm4tmaxMarks = list3Exm4tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tminMarks = list3Exm4tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tscore = list3Exm4tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 4){
							list4Exm4tmaxMarks = list4Exm4tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tminMarks = list4Exm4tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tscore = list4Exm4tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 5){
							list5Exm4tmaxMarks = list5Exm4tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tminMarks = list5Exm4tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tscore = list5Exm4tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 6){
							list6Exm4tmaxMarks = list6Exm4tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tminMarks = list6Exm4tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tscore = list6Exm4tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 7){
							list7Exm4tmaxMarks = list7Exm4tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tminMarks = list7Exm4tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tscore = list7Exm4tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 8){
							list8Exm4tmaxMarks = list8Exm4tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tminMarks = list8Exm4tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tscore = list8Exm4tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 9){
							list9Exm4tmaxMarks = list9Exm4tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tminMarks = list9Exm4tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tscore = list9Exm4tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 10){
							list10Exm4tmaxMarks = list10Exm4tmaxMarks.add(crv.getTs3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tminMarks = list10Exm4tminMarks.add(crv.getTs3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tscore = list10Exm4tscore.add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}

						// Adds test 3's weighted score to the running total. The text field below
						// is refreshed from the new value.
						crv.setExm4Scr(crv.getExm4Scr().add(crv.getTs3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
						crv.setExm4Score(crv.getExm4Scr().toString());
					}
					// Grade refresh after test 3, using the same subject grade table as the
					// earlier blocks.
					if (crv.getExm4Scr().compareTo(BigDecimal.ZERO) > 0)
						crv.setExm4Grades(marksGradeService.applyMarksGrade(
									crv.getExm4Scr(),
									crv.getExm4MaxMarks(),
									marksGradeService.getMarksGrades(
											crv.getSubjectId(),
											BigDecimal.ZERO, true), 1)
									.getName());

				}

				// Test 4 block. A 15 % weight gives 0.15, so max 40 adds 6.00 and a score of 33
				// adds 4.95.
				if (exmConf.getExam4Test4Percent() > 0){
					if (crv.getTs4MaxMarks() != null)
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(BigDecimal.ZERO));
					
					// Min marks are weighted with the same 0.15 factor. A null min leaves the row
					// min unchanged.
					if (crv.getTs4MinMarks() != null)
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(BigDecimal.ZERO));
					
					// Guard for test 4: only a non-null score above zero reaches the list totals
					// and the row score.
					if (crv.getTs4Scr() != null && crv.getTs4Scr().compareTo(BigDecimal.ZERO) > 0){
						// Ts4MaxMarks and Ts4MinMarks must be non-null whenever Ts4Scr is
						// positive.
						if (examlistNo == 1){
							list1Exm4tmaxMarks = list1Exm4tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tminMarks = list1Exm4tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tscore = list1Exm4tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 2){
							list2Exm4tmaxMarks = list2Exm4tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tminMarks = list2Exm4tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tscore = list2Exm4tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
				
						}
						if (examlistNo == 3){
							list3Exm4tmaxMarks = list3Exm4tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tminMarks = list3Exm4tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tscore = list3Exm4tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 4){
							list4Exm4tmaxMarks = list4Exm4tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tminMarks = list4Exm4tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tscore = list4Exm4tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 5){
							list5Exm4tmaxMarks = list5Exm4tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tminMarks = list5Exm4tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tscore = list5Exm4tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 6){
							list6Exm4tmaxMarks = list6Exm4tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tminMarks = list6Exm4tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tscore = list6Exm4tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 7){
							list7Exm4tmaxMarks = list7Exm4tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tminMarks = list7Exm4tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tscore = list7Exm4tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 8){
							list8Exm4tmaxMarks = list8Exm4tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tminMarks = list8Exm4tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tscore = list8Exm4tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 9){
							list9Exm4tmaxMarks = list9Exm4tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tminMarks = list9Exm4tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tscore = list9Exm4tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 10){
							list10Exm4tmaxMarks = list10Exm4tmaxMarks.add(crv.getTs4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tminMarks = list10Exm4tminMarks.add(crv.getTs4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tscore = list10Exm4tscore.add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}

						// Row score after test 4: for example, 18.00 + 4.25 + 4.95 = 27.20 if
						// tests 1, 2 and 4 were scored as in the examples above.
						crv.setExm4Scr(crv.getExm4Scr().add(crv.getTs4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
						crv.setExm4Score(crv.getExm4Scr().toString());
					}
					// Regrade using the running score and max after test 4.
					if (crv.getExm4Scr().compareTo(BigDecimal.ZERO) > 0)
						crv.setExm4Grades(marksGradeService.applyMarksGrade(
									crv.getExm4Scr(),
									crv.getExm4MaxMarks(),
									marksGradeService.getMarksGrades(
											crv.getSubjectId(),
											BigDecimal.ZERO, true), 1)
									.getName());

				}

				// Test 5 block. A 5 % weight gives 0.05, so max 100 adds 5.00 to the row max.
				if (exmConf.getExam4Test5Percent() > 0){
					if (crv.getTs5MaxMarks() != null)
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(BigDecimal.ZERO));
					
					// Min marks for test 5 follow the same null rule: a missing value adds
					// nothing.
					if (crv.getTs5MinMarks() != null)
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(BigDecimal.ZERO));
					
					// Only a positive test 5 score updates the score totals.
					if (crv.getTs5Scr() != null && crv.getTs5Scr().compareTo(BigDecimal.ZERO) > 0){
						// Ts5MaxMarks and Ts5MinMarks are needed here whenever Ts5Scr is positive.
						if (examlistNo == 1){
							list1Exm4tmaxMarks = list1Exm4tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tminMarks = list1Exm4tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tscore = list1Exm4tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 2){
							list2Exm4tmaxMarks = list2Exm4tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tminMarks = list2Exm4tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tscore = list2Exm4tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
				
						}
						if (examlistNo == 3){
							list3Exm4tmaxMarks = list3Exm4tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tminMarks = list3Exm4tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tscore = list3Exm4tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 4){
							list4Exm4tmaxMarks = list4Exm4tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tminMarks = list4Exm4tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tscore = list4Exm4tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 5){
							list5Exm4tmaxMarks = list5Exm4tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tminMarks = list5Exm4tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tscore = list5Exm4tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 6){
							list6Exm4tmaxMarks = list6Exm4tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tminMarks = list6Exm4tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tscore = list6Exm4tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 7){
							list7Exm4tmaxMarks = list7Exm4tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tminMarks = list7Exm4tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tscore = list7Exm4tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 8){
							list8Exm4tmaxMarks = list8Exm4tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tminMarks = list8Exm4tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tscore = list8Exm4tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 9){
							list9Exm4tmaxMarks = list9Exm4tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tminMarks = list9Exm4tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tscore = list9Exm4tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 10){
							list10Exm4tmaxMarks = list10Exm4tmaxMarks.add(crv.getTs5MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tminMarks = list10Exm4tminMarks.add(crv.getTs5MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tscore = list10Exm4tscore.add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}

						// The product's scale is the score's scale plus two. A score of 12.5 ×
						// 0.05 is 0.625, so the text can show three decimals.
						crv.setExm4Scr(crv.getExm4Scr().add(crv.getTs5Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test5Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
						crv.setExm4Score(crv.getExm4Scr().toString());
					}
					// Regrade after test 5 from the cumulative values.
					if (crv.getExm4Scr().compareTo(BigDecimal.ZERO) > 0)
						crv.setExm4Grades(marksGradeService.applyMarksGrade(
									crv.getExm4Scr(),
									crv.getExm4MaxMarks(),
									marksGradeService.getMarksGrades(
											crv.getSubjectId(),
											BigDecimal.ZERO, true), 1)
									.getName());

				}

				// Test 6 block. A 100 % weight gives a factor of 1.00, so the test counts at full
				// marks: max 20 adds 20.00.
				if (exmConf.getExam4Test6Percent() > 0){
					if (crv.getTs6MaxMarks() != null)
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(BigDecimal.ZERO));
					
					// A null Ts6MinMarks leaves the row min unchanged.
					if (crv.getTs6MinMarks() != null)
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(BigDecimal.ZERO));
					
					// Only a present, positive test 6 score moves the row score and the list
					// totals.
					if (crv.getTs6Scr() != null && crv.getTs6Scr().compareTo(BigDecimal.ZERO) > 0){
						// Ts6MaxMarks and Ts6MinMarks must be present whenever Ts6Scr is positive.
						if (examlistNo == 1){
							list1Exm4tmaxMarks = list1Exm4tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tminMarks = list1Exm4tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tscore = list1Exm4tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 2){
							list2Exm4tmaxMarks = list2Exm4tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tminMarks = list2Exm4tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tscore = list2Exm4tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
				
						}
						if (examlistNo == 3){
							list3Exm4tmaxMarks = list3Exm4tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tminMarks = list3Exm4tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tscore = list3Exm4tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 4){
							list4Exm4tmaxMarks = list4Exm4tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tminMarks = list4Exm4tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tscore = list4Exm4tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 5){
							list5Exm4tmaxMarks = list5Exm4tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tminMarks = list5Exm4tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tscore = list5Exm4tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 6){
							list6Exm4tmaxMarks = list6Exm4tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tminMarks = list6Exm4tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tscore = list6Exm4tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 7){
							list7Exm4tmaxMarks = list7Exm4tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tminMarks = list7Exm4tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tscore = list7Exm4tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 8){
							list8Exm4tmaxMarks = list8Exm4tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tminMarks = list8Exm4tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tscore = list8Exm4tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 9){
							list9Exm4tmaxMarks = list9Exm4tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tminMarks = list9Exm4tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tscore = list9Exm4tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 10){
							list10Exm4tmaxMarks = list10Exm4tmaxMarks.add(crv.getTs6MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tminMarks = list10Exm4tminMarks.add(crv.getTs6MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tscore = list10Exm4tscore.add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}

						// At a factor of 1.00 the score is added as entered, with its scale raised
						// by two: 14 becomes 14.00.
						crv.setExm4Scr(crv.getExm4Scr().add(crv.getTs6Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test6Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
						crv.setExm4Score(crv.getExm4Scr().toString());
					}
					// Regrade after test 6.
					if (crv.getExm4Scr().compareTo(BigDecimal.ZERO) > 0)
						crv.setExm4Grades(marksGradeService.applyMarksGrade(
									crv.getExm4Scr(),
									crv.getExm4MaxMarks(),
									marksGradeService.getMarksGrades(
											crv.getSubjectId(),
											BigDecimal.ZERO, true), 1)
									.getName());

				}

				// Test 7 block. A 50 % weight gives 0.50, so max 25 adds 12.50.
				if (exmConf.getExam4Test7Percent() > 0){
					if (crv.getTs7MaxMarks() != null)
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(BigDecimal.ZERO));
					
					// Min marks for test 7 are weighted by the same 0.50.
					if (crv.getTs7MinMarks() != null)
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(BigDecimal.ZERO));
					
					// With a positive score, 19 at 50 % adds 9.50 to the row and to the chosen
					// list's score total.
					if (crv.getTs7Scr() != null && crv.getTs7Scr().compareTo(BigDecimal.ZERO) > 0){
						// Ts7MaxMarks and Ts7MinMarks are read unchecked here and must be set
						// whenever Ts7Scr is positive.
						if (examlistNo == 1){
							list1Exm4tmaxMarks = list1Exm4tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tminMarks = list1Exm4tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tscore = list1Exm4tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 2){
							list2Exm4tmaxMarks = list2Exm4tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tminMarks = list2Exm4tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tscore = list2Exm4tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
				
						}
						if (examlistNo == 3){
							list3Exm4tmaxMarks = list3Exm4tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tminMarks = list3Exm4tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tscore = list3Exm4tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 4){
							list4Exm4tmaxMarks = list4Exm4tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tminMarks = list4Exm4tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tscore = list4Exm4tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 5){
							list5Exm4tmaxMarks = list5Exm4tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tminMarks = list5Exm4tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tscore = list5Exm4tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 6){
							list6Exm4tmaxMarks = list6Exm4tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tminMarks = list6Exm4tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tscore = list6Exm4tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 7){
							list7Exm4tmaxMarks = list7Exm4tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tminMarks = list7Exm4tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tscore = list7Exm4tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 8){
							list8Exm4tmaxMarks = list8Exm4tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tminMarks = list8Exm4tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tscore = list8Exm4tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 9){
							list9Exm4tmaxMarks = list9Exm4tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tminMarks = list9Exm4tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tscore = list9Exm4tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 10){
							list10Exm4tmaxMarks = list10Exm4tmaxMarks.add(crv.getTs7MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tminMarks = list10Exm4tminMarks.add(crv.getTs7MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tscore = list10Exm4tscore.add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}

						// Running weighted score, now including test 7.
						crv.setExm4Scr(crv.getExm4Scr().add(crv.getTs7Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test7Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
						crv.setExm4Score(crv.getExm4Scr().toString());
					}
					// Regrade after test 7.
					if (crv.getExm4Scr().compareTo(BigDecimal.ZERO) > 0)
						crv.setExm4Grades(marksGradeService.applyMarksGrade(
									crv.getExm4Scr(),
									crv.getExm4MaxMarks(),
									marksGradeService.getMarksGrades(
											crv.getSubjectId(),
											BigDecimal.ZERO, true), 1)
									.getName());

				}

				// Test 8 block. A 20 % weight gives 0.20, so max 10 adds 2.00.
				if (exmConf.getExam4Test8Percent() > 0){
					
					// A missing test 8 max leaves the row max unchanged, while its weight still
					// applies to whatever is present.
					if (crv.getTs8MaxMarks() != null)
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(BigDecimal.ZERO));
					
					// A null Ts8MinMarks adds nothing to the row min.
					if (crv.getTs8MinMarks() != null)
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(BigDecimal.ZERO));
					
					// A zero or absent test 8 score keeps this test out of every list total.
					if (crv.getTs8Scr() != null && crv.getTs8Scr().compareTo(BigDecimal.ZERO) > 0){
						// Ts8MaxMarks and Ts8MinMarks must be non-null whenever Ts8Scr is
						// positive.
						if (examlistNo == 1){
							list1Exm4tmaxMarks = list1Exm4tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tminMarks = list1Exm4tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tscore = list1Exm4tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 2){
							list2Exm4tmaxMarks = list2Exm4tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tminMarks = list2Exm4tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tscore = list2Exm4tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
				
						}
						if (examlistNo == 3){
							list3Exm4tmaxMarks = list3Exm4tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tminMarks = list3Exm4tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tscore = list3Exm4tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 4){
							list4Exm4tmaxMarks = list4Exm4tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tminMarks = list4Exm4tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tscore = list4Exm4tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 5){
							list5Exm4tmaxMarks = list5Exm4tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tminMarks = list5Exm4tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tscore = list5Exm4tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 6){
							list6Exm4tmaxMarks = list6Exm4tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tminMarks = list6Exm4tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tscore = list6Exm4tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 7){
							list7Exm4tmaxMarks = list7Exm4tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tminMarks = list7Exm4tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tscore = list7Exm4tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 8){
							list8Exm4tmaxMarks = list8Exm4tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tminMarks = list8Exm4tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tscore = list8Exm4tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 9){
							list9Exm4tmaxMarks = list9Exm4tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tminMarks = list9Exm4tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tscore = list9Exm4tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 10){
							list10Exm4tmaxMarks = list10Exm4tmaxMarks.add(crv.getTs8MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tminMarks = list10Exm4tminMarks.add(crv.getTs8MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tscore = list10Exm4tscore.add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}

						// Adds the weighted test 8 score to the row's exam-four score.
						crv.setExm4Scr(crv.getExm4Scr().add(crv.getTs8Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test8Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
						crv.setExm4Score(crv.getExm4Scr().toString());
					}
					// Regrade after test 8.
					if (crv.getExm4Scr().compareTo(BigDecimal.ZERO) > 0)
						crv.setExm4Grades(marksGradeService.applyMarksGrade(
									crv.getExm4Scr(),
									crv.getExm4MaxMarks(),
									marksGradeService.getMarksGrades(
											crv.getSubjectId(),
											BigDecimal.ZERO, true), 1)
									.getName());

				}

				// Test 9 block. A 30 % weight gives 0.30, so max 60 adds 18.00.
				if (exmConf.getExam4Test9Percent() > 0){
					if (crv.getTs9MaxMarks() != null)
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(BigDecimal.ZERO));
					
					// Min marks for test 9 are weighted with the same 0.30.
					if (crv.getTs9MinMarks() != null)
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(BigDecimal.ZERO));
					
					// With a positive score, 41 at 30 % adds 12.30.
					if (crv.getTs9Scr() != null && crv.getTs9Scr().compareTo(BigDecimal.ZERO) > 0){
						// Ts9MaxMarks and Ts9MinMarks are read unchecked and must be present
						// whenever Ts9Scr is positive.
						if (examlistNo == 1){
							list1Exm4tmaxMarks = list1Exm4tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tminMarks = list1Exm4tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tscore = list1Exm4tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 2){
							list2Exm4tmaxMarks = list2Exm4tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tminMarks = list2Exm4tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tscore = list2Exm4tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
				
						}
						if (examlistNo == 3){
							list3Exm4tmaxMarks = list3Exm4tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tminMarks = list3Exm4tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tscore = list3Exm4tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 4){
							list4Exm4tmaxMarks = list4Exm4tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tminMarks = list4Exm4tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tscore = list4Exm4tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 5){
							list5Exm4tmaxMarks = list5Exm4tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tminMarks = list5Exm4tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tscore = list5Exm4tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 6){
							list6Exm4tmaxMarks = list6Exm4tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tminMarks = list6Exm4tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tscore = list6Exm4tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 7){
							list7Exm4tmaxMarks = list7Exm4tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tminMarks = list7Exm4tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tscore = list7Exm4tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 8){
							list8Exm4tmaxMarks = list8Exm4tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tminMarks = list8Exm4tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tscore = list8Exm4tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 9){
							list9Exm4tmaxMarks = list9Exm4tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tminMarks = list9Exm4tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tscore = list9Exm4tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 10){
							list10Exm4tmaxMarks = list10Exm4tmaxMarks.add(crv.getTs9MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tminMarks = list10Exm4tminMarks.add(crv.getTs9MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tscore = list10Exm4tscore.add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}

						// Row score now includes test 9's weighted score.
						crv.setExm4Scr(crv.getExm4Scr().add(crv.getTs9Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test9Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
						crv.setExm4Score(crv.getExm4Scr().toString());
					}
					// Regrade after test 9.
					if (crv.getExm4Scr().compareTo(BigDecimal.ZERO) > 0)
						crv.setExm4Grades(marksGradeService.applyMarksGrade(
									crv.getExm4Scr(),
									crv.getExm4MaxMarks(),
									marksGradeService.getMarksGrades(
											crv.getSubjectId(),
											BigDecimal.ZERO, true), 1)
									.getName());

				}

				// Test 10, the last test block. A 12 % weight gives 0.12, so max 25 adds 3.00.
				if (exmConf.getExam4Test10Percent() > 0){
					if (crv.getTs10MaxMarks() != null)
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(BigDecimal.ZERO));
					
					// A null Ts10MinMarks leaves the row min unchanged.
					if (crv.getTs10MinMarks() != null)
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(BigDecimal.ZERO));
					
					// Only a present, positive test 10 score moves the score totals.
					if (crv.getTs10Scr() != null && crv.getTs10Scr().compareTo(BigDecimal.ZERO) > 0){
						// Ts10MaxMarks and Ts10MinMarks must be present whenever Ts10Scr is
						// positive.
						if (examlistNo == 1){
							list1Exm4tmaxMarks = list1Exm4tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tminMarks = list1Exm4tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tscore = list1Exm4tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 2){
							list2Exm4tmaxMarks = list2Exm4tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tminMarks = list2Exm4tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tscore = list2Exm4tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
				
						}
						if (examlistNo == 3){
							list3Exm4tmaxMarks = list3Exm4tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tminMarks = list3Exm4tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tscore = list3Exm4tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 4){
							list4Exm4tmaxMarks = list4Exm4tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tminMarks = list4Exm4tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tscore = list4Exm4tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 5){
							list5Exm4tmaxMarks = list5Exm4tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tminMarks = list5Exm4tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tscore = list5Exm4tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 6){
							list6Exm4tmaxMarks = list6Exm4tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tminMarks = list6Exm4tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tscore = list6Exm4tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 7){
							list7Exm4tmaxMarks = list7Exm4tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tminMarks = list7Exm4tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tscore = list7Exm4tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 8){
							list8Exm4tmaxMarks = list8Exm4tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tminMarks = list8Exm4tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tscore = list8Exm4tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 9){
							list9Exm4tmaxMarks = list9Exm4tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tminMarks = list9Exm4tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tscore = list9Exm4tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 10){
							list10Exm4tmaxMarks = list10Exm4tmaxMarks.add(crv.getTs10MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tminMarks = list10Exm4tminMarks.add(crv.getTs10MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tscore = list10Exm4tscore.add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}

						// Adds test 10's weighted score. The text field below is refreshed to
						// match.
						crv.setExm4Scr(crv.getExm4Scr().add(crv.getTs10Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Test10Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
						crv.setExm4Score(crv.getExm4Scr().toString());
					}
					// Regrade after test 10, the last of the test components.
					if (crv.getExm4Scr().compareTo(BigDecimal.ZERO) > 0)
						crv.setExm4Grades(marksGradeService.applyMarksGrade(
									crv.getExm4Scr(),
									crv.getExm4MaxMarks(),
									marksGradeService.getMarksGrades(
											crv.getSubjectId(),
											BigDecimal.ZERO, true), 1)
									.getName());

				}

				// Term 1 block. The term components follow the same rules as the tests, with their
				// own weights. For example, 60 % gives 0.60, so max 100 adds 60.00.
				if (exmConf.getExam4Term1Percent() > 0){
					// A null Tr1MaxMarks adds nothing to the row max.
					if (crv.getTr1MaxMarks() != null)
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(BigDecimal.ZERO));
					
					// Term 1 min marks are weighted by the same factor as its max.
					if (crv.getTr1MinMarks() != null)
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(BigDecimal.ZERO));
					
					// With a positive score, 72 at 60 % adds 43.20 to the row score and to the
					// chosen list's score total.
					if (crv.getTr1Scr() != null && crv.getTr1Scr().compareTo(BigDecimal.ZERO) > 0){
						// Tr1MaxMarks and Tr1MinMarks must be non-null whenever Tr1Scr is
						// positive.
						if (examlistNo == 1){
							list1Exm4tmaxMarks = list1Exm4tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tminMarks = list1Exm4tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tscore = list1Exm4tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 2){
							list2Exm4tmaxMarks = list2Exm4tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tminMarks = list2Exm4tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tscore = list2Exm4tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
				
						}
						if (examlistNo == 3){
							list3Exm4tmaxMarks = list3Exm4tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tminMarks = list3Exm4tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tscore = list3Exm4tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 4){
							list4Exm4tmaxMarks = list4Exm4tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tminMarks = list4Exm4tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tscore = list4Exm4tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 5){
							list5Exm4tmaxMarks = list5Exm4tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tminMarks = list5Exm4tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tscore = list5Exm4tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 6){
							list6Exm4tmaxMarks = list6Exm4tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tminMarks = list6Exm4tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tscore = list6Exm4tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 7){
							list7Exm4tmaxMarks = list7Exm4tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tminMarks = list7Exm4tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tscore = list7Exm4tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 8){
							list8Exm4tmaxMarks = list8Exm4tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tminMarks = list8Exm4tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tscore = list8Exm4tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 9){
							list9Exm4tmaxMarks = list9Exm4tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tminMarks = list9Exm4tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tscore = list9Exm4tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 10){
							list10Exm4tmaxMarks = list10Exm4tmaxMarks.add(crv.getTr1MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tminMarks = list10Exm4tminMarks.add(crv.getTr1MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tscore = list10Exm4tscore.add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}

						// Running weighted score, now including term 1.
						crv.setExm4Scr(crv.getExm4Scr().add(crv.getTr1Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term1Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
						crv.setExm4Score(crv.getExm4Scr().toString());
					}
					// Regrade after term 1.
					if (crv.getExm4Scr().compareTo(BigDecimal.ZERO) > 0)
						crv.setExm4Grades(marksGradeService.applyMarksGrade(
									crv.getExm4Scr(),
									crv.getExm4MaxMarks(),
									marksGradeService.getMarksGrades(
											crv.getSubjectId(),
											BigDecimal.ZERO, true), 1)
									.getName());

				}

				// Term 2 block. A 35 % weight gives 0.35, so max 80 adds 28.00.
				if (exmConf.getExam4Term2Percent() > 0){
					if (crv.getTr2MaxMarks() != null)
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(BigDecimal.ZERO));
					
					// A null Tr2MinMarks leaves the row min unchanged.
					if (crv.getTr2MinMarks() != null)
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(BigDecimal.ZERO));
					
					// Only a present, positive term 2 score moves the score totals.
					if (crv.getTr2Scr() != null && crv.getTr2Scr().compareTo(BigDecimal.ZERO) > 0){
						// Tr2MaxMarks and Tr2MinMarks are read unchecked and must be present
						// whenever Tr2Scr is positive.
						if (examlistNo == 1){
							list1Exm4tmaxMarks = list1Exm4tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tminMarks = list1Exm4tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tscore = list1Exm4tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 2){
							list2Exm4tmaxMarks = list2Exm4tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tminMarks = list2Exm4tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tscore = list2Exm4tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
				
						}
						if (examlistNo == 3){
							list3Exm4tmaxMarks = list3Exm4tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tminMarks = list3Exm4tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tscore = list3Exm4tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 4){
							list4Exm4tmaxMarks = list4Exm4tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tminMarks = list4Exm4tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tscore = list4Exm4tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 5){
							list5Exm4tmaxMarks = list5Exm4tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tminMarks = list5Exm4tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tscore = list5Exm4tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 6){
							list6Exm4tmaxMarks = list6Exm4tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tminMarks = list6Exm4tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tscore = list6Exm4tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 7){
							list7Exm4tmaxMarks = list7Exm4tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tminMarks = list7Exm4tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tscore = list7Exm4tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 8){
							list8Exm4tmaxMarks = list8Exm4tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tminMarks = list8Exm4tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tscore = list8Exm4tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 9){
							list9Exm4tmaxMarks = list9Exm4tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tminMarks = list9Exm4tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tscore = list9Exm4tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 10){
							list10Exm4tmaxMarks = list10Exm4tmaxMarks.add(crv.getTr2MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tminMarks = list10Exm4tminMarks.add(crv.getTr2MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tscore = list10Exm4tscore.add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}

						// Adds the weighted term 2 score to the row.
						crv.setExm4Scr(crv.getExm4Scr().add(crv.getTr2Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term2Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
						crv.setExm4Score(crv.getExm4Scr().toString());
					}
					// Regrade after term 2.
					if (crv.getExm4Scr().compareTo(BigDecimal.ZERO) > 0)
						crv.setExm4Grades(marksGradeService.applyMarksGrade(
									crv.getExm4Scr(),
									crv.getExm4MaxMarks(),
									marksGradeService.getMarksGrades(
											crv.getSubjectId(),
											BigDecimal.ZERO, true), 1)
									.getName());

				}

				// Term 3 block. A 45 % weight gives 0.45, so max 100 adds 45.00.
				if (exmConf.getExam4Term3Percent() > 0){
					if (crv.getTr3MaxMarks() != null)
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(BigDecimal.ZERO));
					
					// Term 3 min marks are weighted by the same 0.45.
					if (crv.getTr3MinMarks() != null)
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(BigDecimal.ZERO));
					
					// With a positive score, 88 at 45 % adds 39.60.
					if (crv.getTr3Scr() != null && crv.getTr3Scr().compareTo(BigDecimal.ZERO) > 0){
						// Tr3MaxMarks and Tr3MinMarks must be set whenever Tr3Scr is positive.
						if (examlistNo == 1){
							list1Exm4tmaxMarks = list1Exm4tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tminMarks = list1Exm4tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tscore = list1Exm4tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 2){
							list2Exm4tmaxMarks = list2Exm4tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tminMarks = list2Exm4tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tscore = list2Exm4tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
				
						}
						if (examlistNo == 3){
							list3Exm4tmaxMarks = list3Exm4tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tminMarks = list3Exm4tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tscore = list3Exm4tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 4){
							list4Exm4tmaxMarks = list4Exm4tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tminMarks = list4Exm4tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tscore = list4Exm4tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 5){
							list5Exm4tmaxMarks = list5Exm4tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tminMarks = list5Exm4tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tscore = list5Exm4tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 6){
							list6Exm4tmaxMarks = list6Exm4tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tminMarks = list6Exm4tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tscore = list6Exm4tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 7){
							list7Exm4tmaxMarks = list7Exm4tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tminMarks = list7Exm4tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tscore = list7Exm4tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 8){
							list8Exm4tmaxMarks = list8Exm4tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tminMarks = list8Exm4tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tscore = list8Exm4tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 9){
							list9Exm4tmaxMarks = list9Exm4tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tminMarks = list9Exm4tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tscore = list9Exm4tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 10){
							list10Exm4tmaxMarks = list10Exm4tmaxMarks.add(crv.getTr3MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tminMarks = list10Exm4tminMarks.add(crv.getTr3MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tscore = list10Exm4tscore.add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}

						// Row score now includes term 3's weighted score.
						crv.setExm4Scr(crv.getExm4Scr().add(crv.getTr3Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term3Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
						crv.setExm4Score(crv.getExm4Scr().toString());
					}
					// Regrade after term 3.
					if (crv.getExm4Scr().compareTo(BigDecimal.ZERO) > 0)
						crv.setExm4Grades(marksGradeService.applyMarksGrade(
									crv.getExm4Scr(),
									crv.getExm4MaxMarks(),
									marksGradeService.getMarksGrades(
											crv.getSubjectId(),
											BigDecimal.ZERO, true), 1)
									.getName());

				}

				// Term 4, the last component. A 70 % weight gives 0.70, so max 50 adds 35.00.
				if (exmConf.getExam4Term4Percent() > 0){
					
					// A null Tr4MaxMarks adds nothing to the row max.
					if (crv.getTr4MaxMarks() != null)
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MaxMarks(crv.getExm4MaxMarks().add(BigDecimal.ZERO));
					
					// A null Tr4MinMarks adds nothing to the row min.
					if (crv.getTr4MinMarks() != null)
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
					else
						crv.setExm4MinMarks(crv.getExm4MinMarks().add(BigDecimal.ZERO));
					
					// Only a present, positive term 4 score moves the score totals.
					if (crv.getTr4Scr() != null && crv.getTr4Scr().compareTo(BigDecimal.ZERO) > 0){
						// Tr4MaxMarks and Tr4MinMarks are read unchecked and must be present
						// whenever Tr4Scr is positive.
						if (examlistNo == 1){
							list1Exm4tmaxMarks = list1Exm4tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tminMarks = list1Exm4tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list1Exm4tscore = list1Exm4tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 2){
							list2Exm4tmaxMarks = list2Exm4tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tminMarks = list2Exm4tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list2Exm4tscore = list2Exm4tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
				
						}
						if (examlistNo == 3){
							list3Exm4tmaxMarks = list3Exm4tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tminMarks = list3Exm4tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list3Exm4tscore = list3Exm4tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 4){
							list4Exm4tmaxMarks = list4Exm4tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tminMarks = list4Exm4tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list4Exm4tscore = list4Exm4tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 5){
							list5Exm4tmaxMarks = list5Exm4tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tminMarks = list5Exm4tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list5Exm4tscore = list5Exm4tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 6){
							list6Exm4tmaxMarks = list6Exm4tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tminMarks = list6Exm4tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list6Exm4tscore = list6Exm4tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 7){
							list7Exm4tmaxMarks = list7Exm4tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tminMarks = list7Exm4tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list7Exm4tscore = list7Exm4tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 8){
							list8Exm4tmaxMarks = list8Exm4tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tminMarks = list8Exm4tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list8Exm4tscore = list8Exm4tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 9){
							list9Exm4tmaxMarks = list9Exm4tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tminMarks = list9Exm4tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list9Exm4tscore = list9Exm4tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}
						if (examlistNo == 10){
							list10Exm4tmaxMarks = list10Exm4tmaxMarks.add(crv.getTr4MaxMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tminMarks = list10Exm4tminMarks.add(crv.getTr4MinMarks().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
							list10Exm4tscore = list10Exm4tscore.add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
						}

						// Final addition to the row score. After this line Exm4Scr holds the
						// weighted sum of every enabled component that had a positive score.
						crv.setExm4Scr(crv.getExm4Scr().add(crv.getTr4Scr().multiply(BigDecimal.valueOf(exmConf.getExam4Term4Percent()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
						crv.setExm4Score(crv.getExm4Scr().toString());
					}
					// If term 4 is enabled, this is the last regrade and it uses the complete
					// totals. Otherwise the grade from the last enabled block stands.
					if (crv.getExm4Scr().compareTo(BigDecimal.ZERO) > 0)
						crv.setExm4Grades(marksGradeService.applyMarksGrade(
									crv.getExm4Scr(),
									crv.getExm4MaxMarks(),
									marksGradeService.getMarksGrades(
											crv.getSubjectId(),
											BigDecimal.ZERO, true), 1)
									.getName());

				}
				
				// The percent is computed once, after all components, and only when the total
				// score is positive. Rows with no positive score keep their earlier percent.
				if (crv.getExm4Scr().compareTo(BigDecimal.ZERO) > 0){
					// Score over max, times 100, at scale 2 with HALF_UP. For example, 61.45 /
					// 80.00 × 100 = 76.8125, stored as 76.81.
					crv.setExm4Percent(crv.getExm4Scr().multiply(new BigDecimal(100)).divide(crv.getExm4MaxMarks(), 2, RoundingMode.HALF_UP));
					
				}
	}
		}

    /*
     * Session bean behind the consolidated report card. examFive rolls up the
     * fifth exam's test and term scores for each consolidated report card row,
     * per exam list number, and then works out the exam's percentage.
     */
    /**
     * Walks every row once. It adds the fifth exam's weighted test and term marks onto the row's
     * own totals and, when examlistNo matches, onto the session list totals. An empty list changes
     * nothing. A null list throws NullPointerException at once, and a null exmConf throws once
     * there is at least one row. Each row's Exm5MaxMarks, Exm5MinMarks and Exm5Scr are read and
     * added to without a null check, so they must be non-null on entry. Because they are added to
     * rather than set, running this twice on the same rows doubles them. The ten tests are handled
     * before the four terms. Every addition is exact, so the order does not change the totals,
     * only which component last sets the grade.
     */
    public void examFive(List<ConsolidatedReportCardVariables> consolidatedList , Integer examlistNo, ExamConfiguration exmConf){

        // Rows are handled independently. The only state shared between rows is the session list
        // totals, which every row with a matching examlistNo feeds.
        for (ConsolidatedReportCardVariables crv : consolidatedList) {
            //Exam 5 Test 1
      if(exmConf.getExam5Test1Percent()>0){
        //Exam 5 MAx Marks
        if(crv.getTs1MaxMarks()!=null){
          // The max marks are weighted by Exam5Test1Percent / 100, with the factor rounded to two
          // places before the multiply. Example: max 50 at 40 percent adds 50 × 0.40 = 20.00 to
          // Exm5MaxMarks. A whole-number percent divides exactly. A fractional one such as 12.5
          // would become a factor of 0.13, because HALF_UP rounds the factor, not the product.
          // This runs whenever the test carries a weight, whether or not the student has a score
          // for it.
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(crv.getTs1MaxMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          // A missing max adds nothing, so the running max stays as it is. It is still read here,
          // which is why it must be non-null on entry.
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(BigDecimal.ZERO));
        }
        //Exam 5 Min Marks
        if(crv.getTs1MinMarks()!=null){
          // Min marks take the same weighting as max marks. Min 20 at 40 percent adds 8.00 to
          // Exm5MinMarks. The grade and the percentage work from Exm5Scr and Exm5MaxMarks only.
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(crv.getTs1MinMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          // Same as for max marks: a missing min leaves the running min unchanged but still needs
          // it non-null.
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(BigDecimal.ZERO));
        }

        //Exam 5 Scores
        if(crv.getTs1Scr()!=null && crv.getTs1Scr().compareTo(BigDecimal.ZERO)>0){
          // Reached only for a positive Ts1Scr. A zero score is treated the same as no score: the
          // test stays out of the list totals and Exm5Score is not rewritten. These branches read
          // Ts1MaxMarks and Ts1MinMarks without the null checks used above, so a row with a
          // positive Ts1Scr must carry both. At most one branch matches, for examlistNo 1 to 10.
          // Any other value leaves every list total untouched while the row total below still
          // grows. A null examlistNo throws when it is unboxed for this first comparison.
          if(examlistNo==1){
            //Test Total Max Marks.
            list1Exm5tmaxMarks = list1Exm5tmaxMarks.add(crv.getTs1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list1Exm5tminMarks = list1Exm5tminMarks.add(crv.getTs1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list1Exm5tscore=list1Exm5tscore.add(crv.getTs1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==2){
            //Test Total Max Marks.
            list2Exm5tmaxMarks = list2Exm5tmaxMarks.add(crv.getTs1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list2Exm5tminMarks = list2Exm5tminMarks.add(crv.getTs1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list2Exm5tscore=list2Exm5tscore.add(crv.getTs1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==3){
            //Test Total Max Marks.
            list3Exm5tmaxMarks = list3Exm5tmaxMarks.add(crv.getTs1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list3Exm5tminMarks = list3Exm5tminMarks.add(crv.getTs1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list3Exm5tscore=list3Exm5tscore.add(crv.getTs1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==4){
            //Test Total Max Marks.
            list4Exm5tmaxMarks = list4Exm5tmaxMarks.add(crv.getTs1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list4Exm5tminMarks = list4Exm5tminMarks.add(crv.getTs1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list4Exm5tscore=list4Exm5tscore.add(crv.getTs1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==5){
            //Test Total Max Marks.
            list5Exm5tmaxMarks = list5Exm5tmaxMarks.add(crv.getTs1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list5Exm5tminMarks = list5Exm5tminMarks.add(crv.getTs1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list5Exm5tscore=list5Exm5tscore.add(crv.getTs1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==6){
            //Test Total Max Marks.
            list6Exm5tmaxMarks = list6Exm5tmaxMarks.add(crv.getTs1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list6Exm5tminMarks = list6Exm5tminMarks.add(crv.getTs1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list6Exm5tscore=list6Exm5tscore.add(crv.getTs1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==7){
            //Test Total Max Marks.
            list7Exm5tmaxMarks = list7Exm5tmaxMarks.add(crv.getTs1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list7Exm5tminMarks = list7Exm5tminMarks.add(crv.getTs1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list7Exm5tscore=list7Exm5tscore.add(crv.getTs1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==8){
            //Test Total Max Marks.
            list8Exm5tmaxMarks = list8Exm5tmaxMarks.add(crv.getTs1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list8Exm5tminMarks = list8Exm5tminMarks.add(crv.getTs1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list8Exm5tscore=list8Exm5tscore.add(crv.getTs1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==9){
            //Test Total Max Marks.
            list9Exm5tmaxMarks = list9Exm5tmaxMarks.add(crv.getTs1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list9Exm5tminMarks = list9Exm5tminMarks.add(crv.getTs1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list9Exm5tscore=list9Exm5tscore.add(crv.getTs1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==10){
            //Test Total Max Marks.
            list10Exm5tmaxMarks = list10Exm5tmaxMarks.add(crv.getTs1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list10Exm5tminMarks = list10Exm5tminMarks.add(crv.getTs1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list10Exm5tscore=list10Exm5tscore.add(crv.getTs1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }

          //List the Total calculated Marks per test per subject.
          crv.setExm5Scr(crv.getExm5Scr().add(crv.getTs1Scr()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test1Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
          // Exm5Score holds the running total as text and is rewritten after each scored
          // component, so the last scored component leaves the full total. Its scale is the
          // score's scale plus two from the factor: 35 at 40 percent gives "14.00", while 35.00
          // gives "14.0000". If no component has a positive score, it is never set and keeps its
          // value from entry.
          crv.setExm5Score(crv.getExm5Scr().toString());
        }

        // The grade is worked out again after every weighted component from the running score and
        // running max, so the value left at the end comes from the last enabled component. It runs
        // even when this component had no score, as long as an earlier one did, so an unscored but
        // weighted test still pulls the grade down through the larger max. While the running score
        // is zero it is skipped and Exm5Grades keeps whatever it held on entry. The subject's
        // grade table is fetched again on each of these calls.
        if(crv.getExm5Scr().compareTo(BigDecimal.ZERO)>0){
          crv.setExm5Grades(marksGradeService.applyMarksGrade(crv.getExm5Scr(), crv.getExm5MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
        }

      }

      //Exam 5 Test 2.
      if(exmConf.getExam5Test2Percent()>0){
        //Exam 5 MAx Marks
        if(crv.getTs2MaxMarks()!=null){
          // Test 2 follows the test 1 rules with Exam5Test2Percent and the Ts2 fields. Weighted
          // max and min go onto the row whenever the percent is above zero. The list totals and
          // the score change only when Ts2Scr is above zero. Example: max 40 at 25 percent adds
          // 10.00.
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(crv.getTs2MaxMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          // Missing Ts2MaxMarks adds nothing to the running max.
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(BigDecimal.ZERO));
        }
        //Exam 5 Min Marks
        if(crv.getTs2MinMarks()!=null){
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(crv.getTs2MinMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(BigDecimal.ZERO));
        }

        //Exam 5 Scores
        if(crv.getTs2Scr()!=null && crv.getTs2Scr().compareTo(BigDecimal.ZERO)>0){
          // Ts2MaxMarks and Ts2MinMarks are read here without a null check, so a row with a
          // positive Ts2Scr must carry both.
          if(examlistNo==1){
            //Test Total Max Marks.
            list1Exm5tmaxMarks = list1Exm5tmaxMarks.add(crv.getTs2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list1Exm5tminMarks = list1Exm5tminMarks.add(crv.getTs2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list1Exm5tscore=list1Exm5tscore.add(crv.getTs2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==2){
            //Test Total Max Marks.
            list2Exm5tmaxMarks = list2Exm5tmaxMarks.add(crv.getTs2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list2Exm5tminMarks = list2Exm5tminMarks.add(crv.getTs2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list2Exm5tscore=list2Exm5tscore.add(crv.getTs2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==3){
            //Test Total Max Marks.
            list3Exm5tmaxMarks = list3Exm5tmaxMarks.add(crv.getTs2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list3Exm5tminMarks = list3Exm5tminMarks.add(crv.getTs2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list3Exm5tscore=list3Exm5tscore.add(crv.getTs2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==4){
            //Test Total Max Marks.
            list4Exm5tmaxMarks = list4Exm5tmaxMarks.add(crv.getTs2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list4Exm5tminMarks = list4Exm5tminMarks.add(crv.getTs2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list4Exm5tscore=list4Exm5tscore.add(crv.getTs2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==5){
            //Test Total Max Marks.
            list5Exm5tmaxMarks = list5Exm5tmaxMarks.add(crv.getTs2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list5Exm5tminMarks = list5Exm5tminMarks.add(crv.getTs2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list5Exm5tscore=list5Exm5tscore.add(crv.getTs2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==6){
            //Test Total Max Marks.
            list6Exm5tmaxMarks = list6Exm5tmaxMarks.add(crv.getTs2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list6Exm5tminMarks = list6Exm5tminMarks.add(crv.getTs2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list6Exm5tscore=list6Exm5tscore.add(crv.getTs2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==7){
            //Test Total Max Marks.
            list7Exm5tmaxMarks = list7Exm5tmaxMarks.add(crv.getTs2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list7Exm5tminMarks = list7Exm5tminMarks.add(crv.getTs2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list7Exm5tscore=list7Exm5tscore.add(crv.getTs2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==8){
            //Test Total Max Marks.
            list8Exm5tmaxMarks = list8Exm5tmaxMarks.add(crv.getTs2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list8Exm5tminMarks = list8Exm5tminMarks.add(crv.getTs2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list8Exm5tscore=list8Exm5tscore.add(crv.getTs2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==9){
            //Test Total Max Marks.
            list9Exm5tmaxMarks = list9Exm5tmaxMarks.add(crv.getTs2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list9Exm5tminMarks = list9Exm5tminMarks.add(crv.getTs2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list9Exm5tscore=list9Exm5tscore.add(crv.getTs2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==10){
            //Test Total Max Marks.
            list10Exm5tmaxMarks = list10Exm5tmaxMarks.add(crv.getTs2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list10Exm5tminMarks = list10Exm5tminMarks.add(crv.getTs2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list10Exm5tscore=list10Exm5tscore.add(crv.getTs2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          //List the Total calculated Marks per test per subject.
          crv.setExm5Scr(crv.getExm5Scr().add(crv.getTs2Scr()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test2Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
          // Rewritten with the total so far, which now includes test 2 when it was scored.
          crv.setExm5Score(crv.getExm5Scr().toString());
        }
        // Overwrites the grade set after test 1 with one based on both tests so far.
        if(crv.getExm5Scr().compareTo(BigDecimal.ZERO)>0){
          crv.setExm5Grades(marksGradeService.applyMarksGrade(crv.getExm5Scr(), crv.getExm5MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
        }


      }

      //Exam 5 Test 3.
      if(exmConf.getExam5Test3Percent()>0){
        //Exam 5 MAx Marks
        if(crv.getTs3MaxMarks()!=null){
          // Test 3 uses Exam5Test3Percent and the Ts3 fields under the same rules. Its weighted
          // max joins the row's max even if Ts3Scr is missing or zero.
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(crv.getTs3MaxMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(BigDecimal.ZERO));
        }
        //Exam 5 Min Marks
        if(crv.getTs3MinMarks()!=null){
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(crv.getTs3MinMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(BigDecimal.ZERO));
        }

        //Exam 5 Scores
        if(crv.getTs3Scr()!=null && crv.getTs3Scr().compareTo(BigDecimal.ZERO)>0){
          // A positive Ts3Scr requires non-null Ts3MaxMarks and Ts3MinMarks here.
          if(examlistNo==1){
            //Test Total Max Marks.
            list1Exm5tmaxMarks = list1Exm5tmaxMarks.add(crv.getTs3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list1Exm5tminMarks = list1Exm5tminMarks.add(crv.getTs3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list1Exm5tscore=list1Exm5tscore.add(crv.getTs3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==2){
            //Test Total Max Marks.
            list2Exm5tmaxMarks = list2Exm5tmaxMarks.add(crv.getTs3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list2Exm5tminMarks = list2Exm5tminMarks.add(crv.getTs3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list2Exm5tscore=list2Exm5tscore.add(crv.getTs3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==3){
            //Test Total Max Marks.
            list3Exm5tmaxMarks = list3Exm5tmaxMarks.add(crv.getTs3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list3Exm5tminMarks = list3Exm5tminMarks.add(crv.getTs3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list3Exm5tscore=list3Exm5tscore.add(crv.getTs3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==4){
            //Test Total Max Marks.
            list4Exm5tmaxMarks = list4Exm5tmaxMarks.add(crv.getTs3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list4Exm5tminMarks = list4Exm5tminMarks.add(crv.getTs3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list4Exm5tscore=list4Exm5tscore.add(crv.getTs3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==5){
            //Test Total Max Marks.
            list5Exm5tmaxMarks = list5Exm5tmaxMarks.add(crv.getTs3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list5Exm5tminMarks = list5Exm5tminMarks.add(crv.getTs3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list5Exm5tscore=list5Exm5tscore.add(crv.getTs3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==6){
            //Test Total Max Marks.
            list6Exm5tmaxMarks = list6Exm5tmaxMarks.add(crv.getTs3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list6Exm5tminMarks = list6Exm5tminMarks.add(crv.getTs3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list6Exm5tscore=list6Exm5tscore.add(crv.getTs3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==7){
            //Test Total Max Marks.
            list7Exm5tmaxMarks = list7Exm5tmaxMarks.add(crv.getTs3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list7Exm5tminMarks = list7Exm5tminMarks.add(crv.getTs3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list7Exm5tscore=list7Exm5tscore.add(crv.getTs3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==8){
            //Test Total Max Marks.
            list8Exm5tmaxMarks = list8Exm5tmaxMarks.add(crv.getTs3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list8Exm5tminMarks = list8Exm5tminMarks.add(crv.getTs3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list8Exm5tscore=list8Exm5tscore.add(crv.getTs3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==9){
            //Test Total Max Marks.
            list9Exm5tmaxMarks = list9Exm5tmaxMarks.add(crv.getTs3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list9Exm5tminMarks = list9Exm5tminMarks.add(crv.getTs3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list9Exm5tscore=list9Exm5tscore.add(crv.getTs3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==10){
            //Test Total Max Marks.
            list10Exm5tmaxMarks = list10Exm5tmaxMarks.add(crv.getTs3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list10Exm5tminMarks = list10Exm5tminMarks.add(crv.getTs3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list10Exm5tscore=list10Exm5tscore.add(crv.getTs3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          //List the Total calculated Marks per test per subject.
          crv.setExm5Scr(crv.getExm5Scr().add(crv.getTs3Scr()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test3Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
          // Text total after test 3. Scale follows the widest scale added so far.
          crv.setExm5Score(crv.getExm5Scr().toString());
        }
        // Replaces the earlier grade with one that counts tests 1 to 3.
        if(crv.getExm5Scr().compareTo(BigDecimal.ZERO)>0){
          crv.setExm5Grades(marksGradeService.applyMarksGrade(crv.getExm5Scr(), crv.getExm5MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
        }


      }

      //Exam 5 Test 4.
      if(exmConf.getExam5Test4Percent()>0){
        //Exam 5 MAx Marks
        if(crv.getTs4MaxMarks()!=null){
          // Test 4 uses Exam5Test4Percent and the Ts4 fields. A percent of zero or less skips the
          // whole test, so it adds to no max, score or grade.
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(crv.getTs4MaxMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(BigDecimal.ZERO));
        }
        //Exam 5 Min Marks
        if(crv.getTs4MinMarks()!=null){
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(crv.getTs4MinMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(BigDecimal.ZERO));
        }

        //Exam 5 Scores
        if(crv.getTs4Scr()!=null && crv.getTs4Scr().compareTo(BigDecimal.ZERO)>0){
          // Ts4MaxMarks and Ts4MinMarks must be non-null when Ts4Scr is positive.
          if(examlistNo==1){
            //Test Total Max Marks.
            list1Exm5tmaxMarks = list1Exm5tmaxMarks.add(crv.getTs4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list1Exm5tminMarks = list1Exm5tminMarks.add(crv.getTs4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list1Exm5tscore=list1Exm5tscore.add(crv.getTs4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==2){
            //Test Total Max Marks.
            list2Exm5tmaxMarks = list2Exm5tmaxMarks.add(crv.getTs4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list2Exm5tminMarks = list2Exm5tminMarks.add(crv.getTs4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list2Exm5tscore=list2Exm5tscore.add(crv.getTs4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==3){
            //Test Total Max Marks.
            list3Exm5tmaxMarks = list3Exm5tmaxMarks.add(crv.getTs4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list3Exm5tminMarks = list3Exm5tminMarks.add(crv.getTs4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list3Exm5tscore=list3Exm5tscore.add(crv.getTs4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==4){
            //Test Total Max Marks.
            list4Exm5tmaxMarks = list4Exm5tmaxMarks.add(crv.getTs4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list4Exm5tminMarks = list4Exm5tminMarks.add(crv.getTs4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list4Exm5tscore=list4Exm5tscore.add(crv.getTs4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==5){
            //Test Total Max Marks.
            list5Exm5tmaxMarks = list5Exm5tmaxMarks.add(crv.getTs4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list5Exm5tminMarks = list5Exm5tminMarks.add(crv.getTs4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list5Exm5tscore=list5Exm5tscore.add(crv.getTs4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==6){
            //Test Total Max Marks.
            list6Exm5tmaxMarks = list6Exm5tmaxMarks.add(crv.getTs4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list6Exm5tminMarks = list6Exm5tminMarks.add(crv.getTs4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list6Exm5tscore=list6Exm5tscore.add(crv.getTs4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==7){
            //Test Total Max Marks.
            list7Exm5tmaxMarks = list7Exm5tmaxMarks.add(crv.getTs4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list7Exm5tminMarks = list7Exm5tminMarks.add(crv.getTs4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list7Exm5tscore=list7Exm5tscore.add(crv.getTs4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==8){
            //Test Total Max Marks.
            list8Exm5tmaxMarks = list8Exm5tmaxMarks.add(crv.getTs4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list8Exm5tminMarks = list8Exm5tminMarks.add(crv.getTs4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list8Exm5tscore=list8Exm5tscore.add(crv.getTs4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==9){
            //Test Total Max Marks.
            list9Exm5tmaxMarks = list9Exm5tmaxMarks.add(crv.getTs4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list9Exm5tminMarks = list9Exm5tminMarks.add(crv.getTs4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list9Exm5tscore=list9Exm5tscore.add(crv.getTs4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==10){
            //Test Total Max Marks.
            list10Exm5tmaxMarks = list10Exm5tmaxMarks.add(crv.getTs4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list10Exm5tminMarks = list10Exm5tminMarks.add(crv.getTs4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list10Exm5tscore=list10Exm5tscore.add(crv.getTs4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          //List the Total calculated Marks per test per subject.
          crv.setExm5Scr(crv.getExm5Scr().add(crv.getTs4Scr()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test4Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
          // Text total after test 4.
          crv.setExm5Score(crv.getExm5Scr().toString());
        }
        // Regrades with tests 1 to 4 in the running score and max.
        if(crv.getExm5Scr().compareTo(BigDecimal.ZERO)>0){
          crv.setExm5Grades(marksGradeService.applyMarksGrade(crv.getExm5Scr(), crv.getExm5MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
        }


      }

      //Exam 5 Test 5.
      if(exmConf.getExam5Test5Percent()>0){
        //Exam 5 MAx Marks
        if(crv.getTs5MaxMarks()!=null){
          // Test 5 uses Exam5Test5Percent and the Ts5 fields. Example: max 20 at 10 percent adds
          // 2.00 to the row's max.
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(crv.getTs5MaxMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(BigDecimal.ZERO));
        }
        //Exam 5 Min Marks
        if(crv.getTs5MinMarks()!=null){
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(crv.getTs5MinMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(BigDecimal.ZERO));
        }

        //Exam 5 Scores
        if(crv.getTs5Scr()!=null && crv.getTs5Scr().compareTo(BigDecimal.ZERO)>0){
          // A positive Ts5Scr requires non-null Ts5MaxMarks and Ts5MinMarks here.
          if(examlistNo==1){
            //Test Total Max Marks.
            list1Exm5tmaxMarks = list1Exm5tmaxMarks.add(crv.getTs5MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list1Exm5tminMarks = list1Exm5tminMarks.add(crv.getTs5MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list1Exm5tscore=list1Exm5tscore.add(crv.getTs5Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==2){
            //Test Total Max Marks.
            list2Exm5tmaxMarks = list2Exm5tmaxMarks.add(crv.getTs5MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list2Exm5tminMarks = list2Exm5tminMarks.add(crv.getTs5MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list2Exm5tscore=list2Exm5tscore.add(crv.getTs5Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==3){
            //Test Total Max Marks.
            list3Exm5tmaxMarks = list3Exm5tmaxMarks.add(crv.getTs5MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list3Exm5tminMarks = list3Exm5tminMarks.add(crv.getTs5MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list3Exm5tscore=list3Exm5tscore.add(crv.getTs5Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==4){
            //Test Total Max Marks.
            list4Exm5tmaxMarks = list4Exm5tmaxMarks.add(crv.getTs5MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list4Exm5tminMarks = list4Exm5tminMarks.add(crv.getTs5MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list4Exm5tscore=list4Exm5tscore.add(crv.getTs5Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==5){
            //Test Total Max Marks.
            list5Exm5tmaxMarks = list5Exm5tmaxMarks.add(crv.getTs5MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list5Exm5tminMarks = list5Exm5tminMarks.add(crv.getTs5MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list5Exm5tscore=list5Exm5tscore.add(crv.getTs5Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==6){
            //Test Total Max Marks.
            list6Exm5tmaxMarks = list6Exm5tmaxMarks.add(crv.getTs5MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list6Exm5tminMarks = list6Exm5tminMarks.add(crv.getTs5MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list6Exm5tscore=list6Exm5tscore.add(crv.getTs5Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==7){
            //Test Total Max Marks.
            list7Exm5tmaxMarks = list7Exm5tmaxMarks.add(crv.getTs5MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list7Exm5tminMarks = list7Exm5tminMarks.add(crv.getTs5MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list7Exm5tscore=list7Exm5tscore.add(crv.getTs5Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==8){
            //Test Total Max Marks.
            list8Exm5tmaxMarks = list8Exm5tmaxMarks.add(crv.getTs5MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list8Exm5tminMarks = list8Exm5tminMarks.add(crv.getTs5MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list8Exm5tscore=list8Exm5tscore.add(crv.getTs5Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==9){
            //Test Total Max Marks.
            list9Exm5tmaxMarks = list9Exm5tmaxMarks.add(crv.getTs5MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list9Exm5tminMarks = list9Exm5tminMarks.add(crv.getTs5MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list9Exm5tscore=list9Exm5tscore.add(crv.getTs5Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==10){
            //Test Total Max Marks.
            list10Exm5tmaxMarks = list10Exm5tmaxMarks.add(crv.getTs5MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list10Exm5tminMarks = list10Exm5tminMarks.add(crv.getTs5MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list10Exm5tscore=list10Exm5tscore.add(crv.getTs5Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          //List the Total calculated Marks per test per subject.
          crv.setExm5Scr(crv.getExm5Scr().add(crv.getTs5Scr()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test5Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
          // Text total after test 5.
          crv.setExm5Score(crv.getExm5Scr().toString());
        }
        // Regrades with tests 1 to 5 counted.
        if(crv.getExm5Scr().compareTo(BigDecimal.ZERO)>0){
          crv.setExm5Grades(marksGradeService.applyMarksGrade(crv.getExm5Scr(), crv.getExm5MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
        }


      }

      //Exam 5 Test 6.
      if(exmConf.getExam5Test6Percent()>0){
        //Exam 5 MAx Marks
        if(crv.getTs6MaxMarks()!=null){
          // Test 6 uses Exam5Test6Percent and the Ts6 fields under the same weighting.
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(crv.getTs6MaxMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(BigDecimal.ZERO));
        }
        //Exam 5 Min Marks
        if(crv.getTs6MinMarks()!=null){
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(crv.getTs6MinMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(BigDecimal.ZERO));
        }

        //Exam 5 Scores
        if(crv.getTs6Scr()!=null && crv.getTs6Scr().compareTo(BigDecimal.ZERO)>0){
          // Ts6MaxMarks and Ts6MinMarks are dereferenced here when Ts6Scr is positive.
          if(examlistNo==1){
            //Test Total Max Marks.
            list1Exm5tmaxMarks = list1Exm5tmaxMarks.add(crv.getTs6MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list1Exm5tminMarks = list1Exm5tminMarks.add(crv.getTs6MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list1Exm5tscore=list1Exm5tscore.add(crv.getTs6Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==2){
            //Test Total Max Marks.
            list2Exm5tmaxMarks = list2Exm5tmaxMarks.add(crv.getTs6MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list2Exm5tminMarks = list2Exm5tminMarks.add(crv.getTs6MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list2Exm5tscore=list2Exm5tscore.add(crv.getTs6Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==3){
            //Test Total Max Marks.
            list3Exm5tmaxMarks = list3Exm5tmaxMarks.add(crv.getTs6MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list3Exm5tminMarks = list3Exm5tminMarks.add(crv.getTs6MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list3Exm5tscore=list3Exm5tscore.add(crv.getTs6Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==4){
            //Test Total Max Marks.
            list4Exm5tmaxMarks = list4Exm5tmaxMarks.add(crv.getTs6MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list4Exm5tminMarks = list4Exm5tminMarks.add(crv.getTs6MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list4Exm5tscore=list4Exm5tscore.add(crv.getTs6Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==5){
            //Test Total Max Marks.
            list5Exm5tmaxMarks = list5Exm5tmaxMarks.add(crv.getTs6MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list5Exm5tminMarks = list5Exm5tminMarks.add(crv.getTs6MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list5Exm5tscore=list5Exm5tscore.add(crv.getTs6Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==6){
            //Test Total Max Marks.
            list6Exm5tmaxMarks = list6Exm5tmaxMarks.add(crv.getTs6MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list6Exm5tminMarks = list6Exm5tminMarks.add(crv.getTs6MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list6Exm5tscore=list6Exm5tscore.add(crv.getTs6Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==7){
            //Test Total Max Marks.
            list7Exm5tmaxMarks = list7Exm5tmaxMarks.add(crv.getTs6MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list7Exm5tminMarks = list7Exm5tminMarks.add(crv.getTs6MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list7Exm5tscore=list7Exm5tscore.add(crv.getTs6Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==8){
            //Test Total Max Marks.
            list8Exm5tmaxMarks = list8Exm5tmaxMarks.add(crv.getTs6MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list8Exm5tminMarks = list8Exm5tminMarks.add(crv.getTs6MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list8Exm5tscore=list8Exm5tscore.add(crv.getTs6Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==9){
            //Test Total Max Marks.
            list9Exm5tmaxMarks = list9Exm5tmaxMarks.add(crv.getTs6MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list9Exm5tminMarks = list9Exm5tminMarks.add(crv.getTs6MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list9Exm5tscore=list9Exm5tscore.add(crv.getTs6Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==10){
            //Test Total Max Marks.
            list10Exm5tmaxMarks = list10Exm5tmaxMarks.add(crv.getTs6MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list10Exm5tminMarks = list10Exm5tminMarks.add(crv.getTs6MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list10Exm5tscore=list10Exm5tscore.add(crv.getTs6Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          // Adds the weighted Ts6Scr to the row's running score. This row total, not the list
          // totals, drives Exm5Score, the grade and the percentage.
          crv.setExm5Scr(crv.getExm5Scr().add(crv.getTs6Scr()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test6Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
          crv.setExm5Score(crv.getExm5Scr().toString());
        }
        // Regrades with tests 1 to 6 counted.
        if(crv.getExm5Scr().compareTo(BigDecimal.ZERO)>0){
          crv.setExm5Grades(marksGradeService.applyMarksGrade(crv.getExm5Scr(), crv.getExm5MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
        }


      }

      //Exam 5 Test 7.
      if(exmConf.getExam5Test7Percent()>0){
        //Exam 5 MAx Marks
        if(crv.getTs7MaxMarks()!=null){
          // Test 7 uses Exam5Test7Percent and the Ts7 fields. Its weighted max raises the row's
          // max whenever the percent is positive.
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(crv.getTs7MaxMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(BigDecimal.ZERO));
        }
        //Exam 5 Min Marks
        if(crv.getTs7MinMarks()!=null){
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(crv.getTs7MinMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(BigDecimal.ZERO));
        }

        //Exam 5 Scores
        if(crv.getTs7Scr()!=null && crv.getTs7Scr().compareTo(BigDecimal.ZERO)>0){
          // A positive Ts7Scr requires non-null Ts7MaxMarks and Ts7MinMarks here.
          if(examlistNo==1){
            //Test Total Max Marks.
            list1Exm5tmaxMarks = list1Exm5tmaxMarks.add(crv.getTs7MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list1Exm5tminMarks = list1Exm5tminMarks.add(crv.getTs7MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list1Exm5tscore=list1Exm5tscore.add(crv.getTs7Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==2){
            //Test Total Max Marks.
            list2Exm5tmaxMarks = list2Exm5tmaxMarks.add(crv.getTs7MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list2Exm5tminMarks = list2Exm5tminMarks.add(crv.getTs7MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list2Exm5tscore=list2Exm5tscore.add(crv.getTs7Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==3){
            //Test Total Max Marks.
            list3Exm5tmaxMarks = list3Exm5tmaxMarks.add(crv.getTs7MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list3Exm5tminMarks = list3Exm5tminMarks.add(crv.getTs7MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list3Exm5tscore=list3Exm5tscore.add(crv.getTs7Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==4){
            //Test Total Max Marks.
            list4Exm5tmaxMarks = list4Exm5tmaxMarks.add(crv.getTs7MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list4Exm5tminMarks = list4Exm5tminMarks.add(crv.getTs7MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list4Exm5tscore=list4Exm5tscore.add(crv.getTs7Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==5){
            //Test Total Max Marks.
            list5Exm5tmaxMarks = list5Exm5tmaxMarks.add(crv.getTs7MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list5Exm5tminMarks = list5Exm5tminMarks.add(crv.getTs7MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list5Exm5tscore=list5Exm5tscore.add(crv.getTs7Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==6){
            //Test Total Max Marks.
            list6Exm5tmaxMarks = list6Exm5tmaxMarks.add(crv.getTs7MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list6Exm5tminMarks = list6Exm5tminMarks.add(crv.getTs7MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list6Exm5tscore=list6Exm5tscore.add(crv.getTs7Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==7){
            //Test Total Max Marks.
            list7Exm5tmaxMarks = list7Exm5tmaxMarks.add(crv.getTs7MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list7Exm5tminMarks = list7Exm5tminMarks.add(crv.getTs7MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list7Exm5tscore=list7Exm5tscore.add(crv.getTs7Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==8){
            //Test Total Max Marks.
            list8Exm5tmaxMarks = list8Exm5tmaxMarks.add(crv.getTs7MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list8Exm5tminMarks = list8Exm5tminMarks.add(crv.getTs7MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list8Exm5tscore=list8Exm5tscore.add(crv.getTs7Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==9){
            //Test Total Max Marks.
            list9Exm5tmaxMarks = list9Exm5tmaxMarks.add(crv.getTs7MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list9Exm5tminMarks = list9Exm5tminMarks.add(crv.getTs7MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list9Exm5tscore=list9Exm5tscore.add(crv.getTs7Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==10){
            //Test Total Max Marks.
            list10Exm5tmaxMarks = list10Exm5tmaxMarks.add(crv.getTs7MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list10Exm5tminMarks = list10Exm5tminMarks.add(crv.getTs7MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list10Exm5tscore=list10Exm5tscore.add(crv.getTs7Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          //List the Total calculated Marks per test per subject.
          crv.setExm5Scr(crv.getExm5Scr().add(crv.getTs7Scr()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test7Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
          // Text total after test 7.
          crv.setExm5Score(crv.getExm5Scr().toString());
        }
        // Regrades with tests 1 to 7 counted.
        if(crv.getExm5Scr().compareTo(BigDecimal.ZERO)>0){
          crv.setExm5Grades(marksGradeService.applyMarksGrade(crv.getExm5Scr(), crv.getExm5MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
        }


      }

      //Exam 5 Test 8.
      if(exmConf.getExam5Test8Percent()>0){
        //Exam 5 MAx Marks
        if(crv.getTs8MaxMarks()!=null){
          // Test 8 uses Exam5Test8Percent and the Ts8 fields. Example: max 60 at 50 percent adds
          // 30.00 to the row's max.
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(crv.getTs8MaxMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(BigDecimal.ZERO));
        }
        //Exam 5 Min Marks
        if(crv.getTs8MinMarks()!=null){
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(crv.getTs8MinMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(BigDecimal.ZERO));
        }

        //Exam 5 Scores
        if(crv.getTs8Scr()!=null && crv.getTs8Scr().compareTo(BigDecimal.ZERO)>0){
          // Ts8MaxMarks and Ts8MinMarks must be non-null when Ts8Scr is positive.
          if(examlistNo==1){
            //Test Total Max Marks.
            list1Exm5tmaxMarks = list1Exm5tmaxMarks.add(crv.getTs8MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list1Exm5tminMarks = list1Exm5tminMarks.add(crv.getTs8MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list1Exm5tscore=list1Exm5tscore.add(crv.getTs8Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==2){
            //Test Total Max Marks.
            list2Exm5tmaxMarks = list2Exm5tmaxMarks.add(crv.getTs8MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list2Exm5tminMarks = list2Exm5tminMarks.add(crv.getTs8MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list2Exm5tscore=list2Exm5tscore.add(crv.getTs8Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==3){
            //Test Total Max Marks.
            list3Exm5tmaxMarks = list3Exm5tmaxMarks.add(crv.getTs8MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list3Exm5tminMarks = list3Exm5tminMarks.add(crv.getTs8MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list3Exm5tscore=list3Exm5tscore.add(crv.getTs8Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==4){
            //Test Total Max Marks.
            list4Exm5tmaxMarks = list4Exm5tmaxMarks.add(crv.getTs8MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list4Exm5tminMarks = list4Exm5tminMarks.add(crv.getTs8MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list4Exm5tscore=list4Exm5tscore.add(crv.getTs8Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==5){
            //Test Total Max Marks.
            list5Exm5tmaxMarks = list5Exm5tmaxMarks.add(crv.getTs8MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list5Exm5tminMarks = list5Exm5tminMarks.add(crv.getTs8MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list5Exm5tscore=list5Exm5tscore.add(crv.getTs8Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==6){
            //Test Total Max Marks.
            list6Exm5tmaxMarks = list6Exm5tmaxMarks.add(crv.getTs8MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list6Exm5tminMarks = list6Exm5tminMarks.add(crv.getTs8MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list6Exm5tscore=list6Exm5tscore.add(crv.getTs8Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==7){
            //Test Total Max Marks.
            list7Exm5tmaxMarks = list7Exm5tmaxMarks.add(crv.getTs8MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list7Exm5tminMarks = list7Exm5tminMarks.add(crv.getTs8MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list7Exm5tscore=list7Exm5tscore.add(crv.getTs8Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==8){
            //Test Total Max Marks.
            list8Exm5tmaxMarks = list8Exm5tmaxMarks.add(crv.getTs8MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list8Exm5tminMarks = list8Exm5tminMarks.add(crv.getTs8MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list8Exm5tscore=list8Exm5tscore.add(crv.getTs8Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==9){
            //Test Total Max Marks.
            list9Exm5tmaxMarks = list9Exm5tmaxMarks.add(crv.getTs8MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list9Exm5tminMarks = list9Exm5tminMarks.add(crv.getTs8MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list9Exm5tscore=list9Exm5tscore.add(crv.getTs8Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==10){
            //Test Total Max Marks.
            list10Exm5tmaxMarks = list10Exm5tmaxMarks.add(crv.getTs8MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list10Exm5tminMarks = list10Exm5tminMarks.add(crv.getTs8MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list10Exm5tscore=list10Exm5tscore.add(crv.getTs8Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          //List the Total calculated Marks per test per subject.
          crv.setExm5Scr(crv.getExm5Scr().add(crv.getTs8Scr()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test8Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
          // Text total after test 8.
          crv.setExm5Score(crv.getExm5Scr().toString());
        }
        // Regrades with tests 1 to 8 counted.
        if(crv.getExm5Scr().compareTo(BigDecimal.ZERO)>0){
          crv.setExm5Grades(marksGradeService.applyMarksGrade(crv.getExm5Scr(), crv.getExm5MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
        }


      }

      //Exam 5 Test 9.
      if(exmConf.getExam5Test9Percent()>0){
        //Exam 5 MAx Marks
        if(crv.getTs9MaxMarks()!=null){
          // Test 9 uses Exam5Test9Percent and the Ts9 fields under the same rules.
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(crv.getTs9MaxMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(BigDecimal.ZERO));
        }
        //Exam 5 Min Marks
        if(crv.getTs9MinMarks()!=null){
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(crv.getTs9MinMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(BigDecimal.ZERO));
        }

        //Exam 5 Scores
        if(crv.getTs9Scr()!=null && crv.getTs9Scr().compareTo(BigDecimal.ZERO)>0){
          // A positive Ts9Scr requires non-null Ts9MaxMarks and Ts9MinMarks here.
          if(examlistNo==1){
            //Test Total Max Marks.
            list1Exm5tmaxMarks = list1Exm5tmaxMarks.add(crv.getTs9MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list1Exm5tminMarks = list1Exm5tminMarks.add(crv.getTs9MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list1Exm5tscore=list1Exm5tscore.add(crv.getTs9Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==2){
            //Test Total Max Marks.
            list2Exm5tmaxMarks = list2Exm5tmaxMarks.add(crv.getTs9MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list2Exm5tminMarks = list2Exm5tminMarks.add(crv.getTs9MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list2Exm5tscore=list2Exm5tscore.add(crv.getTs9Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==3){
            //Test Total Max Marks.
            list3Exm5tmaxMarks = list3Exm5tmaxMarks.add(crv.getTs9MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list3Exm5tminMarks = list3Exm5tminMarks.add(crv.getTs9MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list3Exm5tscore=list3Exm5tscore.add(crv.getTs9Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==4){
            //Test Total Max Marks.
            list4Exm5tmaxMarks = list4Exm5tmaxMarks.add(crv.getTs9MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list4Exm5tminMarks = list4Exm5tminMarks.add(crv.getTs9MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list4Exm5tscore=list4Exm5tscore.add(crv.getTs9Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==5){
            //Test Total Max Marks.
            list5Exm5tmaxMarks = list5Exm5tmaxMarks.add(crv.getTs9MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list5Exm5tminMarks = list5Exm5tminMarks.add(crv.getTs9MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list5Exm5tscore=list5Exm5tscore.add(crv.getTs9Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==6){
            //Test Total Max Marks.
            list6Exm5tmaxMarks = list6Exm5tmaxMarks.add(crv.getTs9MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list6Exm5tminMarks = list6Exm5tminMarks.add(crv.getTs9MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list6Exm5tscore=list6Exm5tscore.add(crv.getTs9Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==7){
            //Test Total Max Marks.
            list7Exm5tmaxMarks = list7Exm5tmaxMarks.add(crv.getTs9MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list7Exm5tminMarks = list7Exm5tminMarks.add(crv.getTs9MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list7Exm5tscore=list7Exm5tscore.add(crv.getTs9Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==8){
            //Test Total Max Marks.
            list8Exm5tmaxMarks = list8Exm5tmaxMarks.add(crv.getTs9MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list8Exm5tminMarks = list8Exm5tminMarks.add(crv.getTs9MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list8Exm5tscore=list8Exm5tscore.add(crv.getTs9Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==9){
            //Test Total Max Marks.
            list9Exm5tmaxMarks = list9Exm5tmaxMarks.add(crv.getTs9MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list9Exm5tminMarks = list9Exm5tminMarks.add(crv.getTs9MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list9Exm5tscore=list9Exm5tscore.add(crv.getTs9Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==10){
            //Test Total Max Marks.
            list10Exm5tmaxMarks = list10Exm5tmaxMarks.add(crv.getTs9MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list10Exm5tminMarks = list10Exm5tminMarks.add(crv.getTs9MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list10Exm5tscore=list10Exm5tscore.add(crv.getTs9Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          // Adds the weighted Ts9Scr to the row's running score. A score of 18 at 50 percent adds
          // 9.00.
          crv.setExm5Scr(crv.getExm5Scr().add(crv.getTs9Scr()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test9Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
          crv.setExm5Score(crv.getExm5Scr().toString());
        }
        // Regrades with tests 1 to 9 counted.
        if(crv.getExm5Scr().compareTo(BigDecimal.ZERO)>0){
          crv.setExm5Grades(marksGradeService.applyMarksGrade(crv.getExm5Scr(), crv.getExm5MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
        }


      }

      //Exam 5 Test 10.
      if(exmConf.getExam5Test10Percent()>0){
        //Exam 5 MAx Marks
        if(crv.getTs10MaxMarks()!=null){
          // Test 10 uses Exam5Test10Percent and the Ts10 fields. It is the last test before the
          // terms.
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(crv.getTs10MaxMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(BigDecimal.ZERO));
        }
        //Exam 5 Min Marks
        if(crv.getTs10MinMarks()!=null){
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(crv.getTs10MinMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(BigDecimal.ZERO));
        }

        //Exam 5 Scores
        if(crv.getTs10Scr()!=null && crv.getTs10Scr().compareTo(BigDecimal.ZERO)>0){
          // Ts10MaxMarks and Ts10MinMarks are dereferenced here when Ts10Scr is positive.
          if(examlistNo==1){
            //Test Total Max Marks.
            list1Exm5tmaxMarks = list1Exm5tmaxMarks.add(crv.getTs10MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list1Exm5tminMarks = list1Exm5tminMarks.add(crv.getTs10MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list1Exm5tscore=list1Exm5tscore.add(crv.getTs10Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==2){
            //Test Total Max Marks.
            list2Exm5tmaxMarks = list2Exm5tmaxMarks.add(crv.getTs10MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list2Exm5tminMarks = list2Exm5tminMarks.add(crv.getTs10MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list2Exm5tscore=list2Exm5tscore.add(crv.getTs10Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==3){
            //Test Total Max Marks.
            list3Exm5tmaxMarks = list3Exm5tmaxMarks.add(crv.getTs10MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list3Exm5tminMarks = list3Exm5tminMarks.add(crv.getTs10MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list3Exm5tscore=list3Exm5tscore.add(crv.getTs10Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==4){
            //Test Total Max Marks.
            list4Exm5tmaxMarks = list4Exm5tmaxMarks.add(crv.getTs10MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list4Exm5tminMarks = list4Exm5tminMarks.add(crv.getTs10MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list4Exm5tscore=list4Exm5tscore.add(crv.getTs10Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==5){
            //Test Total Max Marks.
            list5Exm5tmaxMarks = list5Exm5tmaxMarks.add(crv.getTs10MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list5Exm5tminMarks = list5Exm5tminMarks.add(crv.getTs10MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list5Exm5tscore=list5Exm5tscore.add(crv.getTs10Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==6){
            //Test Total Max Marks.
            list6Exm5tmaxMarks = list6Exm5tmaxMarks.add(crv.getTs10MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list6Exm5tminMarks = list6Exm5tminMarks.add(crv.getTs10MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list6Exm5tscore=list6Exm5tscore.add(crv.getTs10Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==7){
            //Test Total Max Marks.
            list7Exm5tmaxMarks = list7Exm5tmaxMarks.add(crv.getTs10MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list7Exm5tminMarks = list7Exm5tminMarks.add(crv.getTs10MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list7Exm5tscore=list7Exm5tscore.add(crv.getTs10Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==8){
            //Test Total Max Marks.
            list8Exm5tmaxMarks = list8Exm5tmaxMarks.add(crv.getTs10MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list8Exm5tminMarks = list8Exm5tminMarks.add(crv.getTs10MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list8Exm5tscore=list8Exm5tscore.add(crv.getTs10Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==9){
            //Test Total Max Marks.
            list9Exm5tmaxMarks = list9Exm5tmaxMarks.add(crv.getTs10MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list9Exm5tminMarks = list9Exm5tminMarks.add(crv.getTs10MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list9Exm5tscore=list9Exm5tscore.add(crv.getTs10Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==10){
            //Test Total Max Marks.
            list10Exm5tmaxMarks = list10Exm5tmaxMarks.add(crv.getTs10MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list10Exm5tminMarks = list10Exm5tminMarks.add(crv.getTs10MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list10Exm5tscore=list10Exm5tscore.add(crv.getTs10Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          // Adds the weighted Ts10Scr to the row's running score. Only positive scores reach this
          // point.
          crv.setExm5Scr(crv.getExm5Scr().add(crv.getTs10Scr()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Test10Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
          crv.setExm5Score(crv.getExm5Scr().toString());
        }
        // Regrades with all ten tests counted.
        if(crv.getExm5Scr().compareTo(BigDecimal.ZERO)>0){
          crv.setExm5Grades(marksGradeService.applyMarksGrade(crv.getExm5Scr(), crv.getExm5MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
        }


      }

      //Exam Five Term 1.
      if(exmConf.getExam5Term1Percent()>0){
        //Exam 5 MAx Marks
        if(crv.getTr1MaxMarks()!=null){
          // Terms are weighted exactly like tests and land in the same Exm5 totals, so at equal
          // percents a term mark and a test mark count the same. Term 1 uses Exam5Term1Percent and
          // the Tr1 fields. Example: max 100 at 60 percent adds 60.00.
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(crv.getTr1MaxMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(BigDecimal.ZERO));
        }
        //Exam 5 Min Marks
        if(crv.getTr1MinMarks()!=null){
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(crv.getTr1MinMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(BigDecimal.ZERO));
        }

        //Exam 5 Scores
        if(crv.getTr1Scr()!=null && crv.getTr1Scr().compareTo(BigDecimal.ZERO)>0){
          // Term marks feed the same list totals as the tests. Tr1MaxMarks and Tr1MinMarks must be
          // non-null when Tr1Scr is positive.
          if(examlistNo==1){
            //Test Total Max Marks.
            list1Exm5tmaxMarks = list1Exm5tmaxMarks.add(crv.getTr1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list1Exm5tminMarks = list1Exm5tminMarks.add(crv.getTr1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list1Exm5tscore=list1Exm5tscore.add(crv.getTr1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==2){
            //Test Total Max Marks.
            list2Exm5tmaxMarks = list2Exm5tmaxMarks.add(crv.getTr1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list2Exm5tminMarks = list2Exm5tminMarks.add(crv.getTr1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list2Exm5tscore=list2Exm5tscore.add(crv.getTr1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==3){
            //Test Total Max Marks.
            list3Exm5tmaxMarks = list3Exm5tmaxMarks.add(crv.getTr1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list3Exm5tminMarks = list3Exm5tminMarks.add(crv.getTr1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list3Exm5tscore=list3Exm5tscore.add(crv.getTr1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==4){
            //Test Total Max Marks.
            list4Exm5tmaxMarks = list4Exm5tmaxMarks.add(crv.getTr1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list4Exm5tminMarks = list4Exm5tminMarks.add(crv.getTr1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list4Exm5tscore=list4Exm5tscore.add(crv.getTr1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==5){
            //Test Total Max Marks.
            list5Exm5tmaxMarks = list5Exm5tmaxMarks.add(crv.getTr1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list5Exm5tminMarks = list5Exm5tminMarks.add(crv.getTr1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list5Exm5tscore=list5Exm5tscore.add(crv.getTr1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==6){
            //Test Total Max Marks.
            list6Exm5tmaxMarks = list6Exm5tmaxMarks.add(crv.getTr1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list6Exm5tminMarks = list6Exm5tminMarks.add(crv.getTr1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list6Exm5tscore=list6Exm5tscore.add(crv.getTr1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==7){
            //Test Total Max Marks.
            list7Exm5tmaxMarks = list7Exm5tmaxMarks.add(crv.getTr1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list7Exm5tminMarks = list7Exm5tminMarks.add(crv.getTr1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list7Exm5tscore=list7Exm5tscore.add(crv.getTr1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==8){
            //Test Total Max Marks.
            list8Exm5tmaxMarks = list8Exm5tmaxMarks.add(crv.getTr1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list8Exm5tminMarks = list8Exm5tminMarks.add(crv.getTr1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list8Exm5tscore=list8Exm5tscore.add(crv.getTr1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==9){
            //Test Total Max Marks.
            list9Exm5tmaxMarks = list9Exm5tmaxMarks.add(crv.getTr1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list9Exm5tminMarks = list9Exm5tminMarks.add(crv.getTr1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list9Exm5tscore=list9Exm5tscore.add(crv.getTr1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==10){
            //Test Total Max Marks.
            list10Exm5tmaxMarks = list10Exm5tmaxMarks.add(crv.getTr1MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list10Exm5tminMarks = list10Exm5tminMarks.add(crv.getTr1MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list10Exm5tscore=list10Exm5tscore.add(crv.getTr1Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          // Adds the weighted Tr1Scr to the row's running score. A score of 72 at 60 percent adds
          // 43.20.
          crv.setExm5Scr(crv.getExm5Scr().add(crv.getTr1Scr()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Term1Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
          crv.setExm5Score(crv.getExm5Scr().toString());
        }
        // Regrades with the tests and term 1 counted.
        if(crv.getExm5Scr().compareTo(BigDecimal.ZERO)>0){
          crv.setExm5Grades(marksGradeService.applyMarksGrade(crv.getExm5Scr(), crv.getExm5MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
        }
      }

      //Exam 5 Term 2.
      if(exmConf.getExam5Term2Percent()>0){
        //Exam 5 MAx Marks
        if(crv.getTr2MaxMarks()!=null){
          // Term 2 uses Exam5Term2Percent and the Tr2 fields under the same rules as the tests.
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(crv.getTr2MaxMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(BigDecimal.ZERO));
        }
        //Exam 5 Min Marks
        if(crv.getTr2MinMarks()!=null){
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(crv.getTr2MinMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(BigDecimal.ZERO));
        }

        //Exam 5 Scores
        if(crv.getTr2Scr()!=null && crv.getTr2Scr().compareTo(BigDecimal.ZERO)>0){
          // A positive Tr2Scr requires non-null Tr2MaxMarks and Tr2MinMarks here.
          if(examlistNo==1){
            //Test Total Max Marks.
            list1Exm5tmaxMarks = list1Exm5tmaxMarks.add(crv.getTr2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list1Exm5tminMarks = list1Exm5tminMarks.add(crv.getTr2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list1Exm5tscore=list1Exm5tscore.add(crv.getTr2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==2){
            //Test Total Max Marks.
            list2Exm5tmaxMarks = list2Exm5tmaxMarks.add(crv.getTr2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list2Exm5tminMarks = list2Exm5tminMarks.add(crv.getTr2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list2Exm5tscore=list2Exm5tscore.add(crv.getTr2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==3){
            //Test Total Max Marks.
            list3Exm5tmaxMarks = list3Exm5tmaxMarks.add(crv.getTr2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list3Exm5tminMarks = list3Exm5tminMarks.add(crv.getTr2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list3Exm5tscore=list3Exm5tscore.add(crv.getTr2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==4){
            //Test Total Max Marks.
            list4Exm5tmaxMarks = list4Exm5tmaxMarks.add(crv.getTr2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list4Exm5tminMarks = list4Exm5tminMarks.add(crv.getTr2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list4Exm5tscore=list4Exm5tscore.add(crv.getTr2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==5){
            //Test Total Max Marks.
            list5Exm5tmaxMarks = list5Exm5tmaxMarks.add(crv.getTr2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list5Exm5tminMarks = list5Exm5tminMarks.add(crv.getTr2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list5Exm5tscore=list5Exm5tscore.add(crv.getTr2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==6){
            //Test Total Max Marks.
            list6Exm5tmaxMarks = list6Exm5tmaxMarks.add(crv.getTr2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list6Exm5tminMarks = list6Exm5tminMarks.add(crv.getTr2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list6Exm5tscore=list6Exm5tscore.add(crv.getTr2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==7){
            //Test Total Max Marks.
            list7Exm5tmaxMarks = list7Exm5tmaxMarks.add(crv.getTr2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list7Exm5tminMarks = list7Exm5tminMarks.add(crv.getTr2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list7Exm5tscore=list7Exm5tscore.add(crv.getTr2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==8){
            //Test Total Max Marks.
            list8Exm5tmaxMarks = list8Exm5tmaxMarks.add(crv.getTr2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list8Exm5tminMarks = list8Exm5tminMarks.add(crv.getTr2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list8Exm5tscore=list8Exm5tscore.add(crv.getTr2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==9){
            //Test Total Max Marks.
            list9Exm5tmaxMarks = list9Exm5tmaxMarks.add(crv.getTr2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list9Exm5tminMarks = list9Exm5tminMarks.add(crv.getTr2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list9Exm5tscore=list9Exm5tscore.add(crv.getTr2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==10){
            //Test Total Max Marks.
            list10Exm5tmaxMarks = list10Exm5tmaxMarks.add(crv.getTr2MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list10Exm5tminMarks = list10Exm5tminMarks.add(crv.getTr2MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list10Exm5tscore=list10Exm5tscore.add(crv.getTr2Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          // Adds the weighted Tr2Scr to the row's running score.
          crv.setExm5Scr(crv.getExm5Scr().add(crv.getTr2Scr()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Term2Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
          crv.setExm5Score(crv.getExm5Scr().toString());
        }
        // Regrades with the tests and terms 1 and 2 counted.
        if(crv.getExm5Scr().compareTo(BigDecimal.ZERO)>0){
          crv.setExm5Grades(marksGradeService.applyMarksGrade(crv.getExm5Scr(), crv.getExm5MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
        }
      }

      //Exam 5 Term 3.
      if(exmConf.getExam5Term3Percent()>0){
        //Exam 5 MAx Marks
        if(crv.getTr3MaxMarks()!=null){
          // Term 3 uses Exam5Term3Percent and the Tr3 fields. Its weighted max joins the row's max
          // even without a Tr3Scr.
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(crv.getTr3MaxMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(BigDecimal.ZERO));
        }
        //Exam 5 Min Marks
        if(crv.getTr3MinMarks()!=null){
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(crv.getTr3MinMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(BigDecimal.ZERO));
        }

        //Exam 5 Scores
        if(crv.getTr3Scr()!=null  && crv.getTr3Scr().compareTo(BigDecimal.ZERO)>0){
          // Tr3MaxMarks and Tr3MinMarks are dereferenced here when Tr3Scr is positive.
          if(examlistNo==1){
            //Test Total Max Marks.
            list1Exm5tmaxMarks = list1Exm5tmaxMarks.add(crv.getTr3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list1Exm5tminMarks = list1Exm5tminMarks.add(crv.getTr3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list1Exm5tscore=list1Exm5tscore.add(crv.getTr3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==2){
            //Test Total Max Marks.
            list2Exm5tmaxMarks = list2Exm5tmaxMarks.add(crv.getTr3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list2Exm5tminMarks = list2Exm5tminMarks.add(crv.getTr3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list2Exm5tscore=list2Exm5tscore.add(crv.getTr3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==3){
            //Test Total Max Marks.
            list3Exm5tmaxMarks = list3Exm5tmaxMarks.add(crv.getTr3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list3Exm5tminMarks = list3Exm5tminMarks.add(crv.getTr3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list3Exm5tscore=list3Exm5tscore.add(crv.getTr3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==4){
            //Test Total Max Marks.
            list4Exm5tmaxMarks = list4Exm5tmaxMarks.add(crv.getTr3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list4Exm5tminMarks = list4Exm5tminMarks.add(crv.getTr3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list4Exm5tscore=list4Exm5tscore.add(crv.getTr3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==5){
            //Test Total Max Marks.
            list5Exm5tmaxMarks = list5Exm5tmaxMarks.add(crv.getTr3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list5Exm5tminMarks = list5Exm5tminMarks.add(crv.getTr3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list5Exm5tscore=list5Exm5tscore.add(crv.getTr3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==6){
            //Test Total Max Marks.
            list6Exm5tmaxMarks = list6Exm5tmaxMarks.add(crv.getTr3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list6Exm5tminMarks = list6Exm5tminMarks.add(crv.getTr3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list6Exm5tscore=list6Exm5tscore.add(crv.getTr3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==7){
            //Test Total Max Marks.
            list7Exm5tmaxMarks = list7Exm5tmaxMarks.add(crv.getTr3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list7Exm5tminMarks = list7Exm5tminMarks.add(crv.getTr3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list7Exm5tscore=list7Exm5tscore.add(crv.getTr3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==8){
            //Test Total Max Marks.
            list8Exm5tmaxMarks = list8Exm5tmaxMarks.add(crv.getTr3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list8Exm5tminMarks = list8Exm5tminMarks.add(crv.getTr3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list8Exm5tscore=list8Exm5tscore.add(crv.getTr3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==9){
            //Test Total Max Marks.
            list9Exm5tmaxMarks = list9Exm5tmaxMarks.add(crv.getTr3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list9Exm5tminMarks = list9Exm5tminMarks.add(crv.getTr3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list9Exm5tscore=list9Exm5tscore.add(crv.getTr3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==10){
            //Test Total Max Marks.
            list10Exm5tmaxMarks = list10Exm5tmaxMarks.add(crv.getTr3MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list10Exm5tminMarks = list10Exm5tminMarks.add(crv.getTr3MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list10Exm5tscore=list10Exm5tscore.add(crv.getTr3Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          // Adds the weighted Tr3Scr to the row's running score.
          crv.setExm5Scr(crv.getExm5Scr().add(crv.getTr3Scr()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Term3Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
          crv.setExm5Score(crv.getExm5Scr().toString());
        }
        // Regrades with the tests and terms 1 to 3 counted.
        if(crv.getExm5Scr().compareTo(BigDecimal.ZERO)>0){
          crv.setExm5Grades(marksGradeService.applyMarksGrade(crv.getExm5Scr(), crv.getExm5MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
        }
      }

      //Exam 5 Term 4.
      if(exmConf.getExam5Term4Percent()>0){
        //Exam 5 MAx Marks
        if(crv.getTr4MaxMarks()!=null){
          // Term 4 uses Exam5Term4Percent and the Tr4 fields. It is the last component, so its
          // results are the ones left behind.
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(crv.getTr4MaxMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MaxMarks(crv.getExm5MaxMarks().add(BigDecimal.ZERO));
        }
        //Exam 5 Min Marks
        if(crv.getTr4MinMarks()!=null){
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(crv.getTr4MinMarks()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
        }else{
          crv.setExm5MinMarks(crv.getExm5MinMarks().add(BigDecimal.ZERO));
        }

        //Exam 5 Scores
        if(crv.getTr4Scr()!=null && crv.getTr4Scr().compareTo(BigDecimal.ZERO)>0){
          // A positive Tr4Scr requires non-null Tr4MaxMarks and Tr4MinMarks here.
          if(examlistNo==1){
            //Test Total Max Marks.
            list1Exm5tmaxMarks = list1Exm5tmaxMarks.add(crv.getTr4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list1Exm5tminMarks = list1Exm5tminMarks.add(crv.getTr4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list1Exm5tscore=list1Exm5tscore.add(crv.getTr4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==2){
            //Test Total Max Marks.
            list2Exm5tmaxMarks = list2Exm5tmaxMarks.add(crv.getTr4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list2Exm5tminMarks = list2Exm5tminMarks.add(crv.getTr4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list2Exm5tscore=list2Exm5tscore.add(crv.getTr4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==3){
            //Test Total Max Marks.
            list3Exm5tmaxMarks = list3Exm5tmaxMarks.add(crv.getTr4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list3Exm5tminMarks = list3Exm5tminMarks.add(crv.getTr4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list3Exm5tscore=list3Exm5tscore.add(crv.getTr4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==4){
            //Test Total Max Marks.
            list4Exm5tmaxMarks = list4Exm5tmaxMarks.add(crv.getTr4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list4Exm5tminMarks = list4Exm5tminMarks.add(crv.getTr4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list4Exm5tscore=list4Exm5tscore.add(crv.getTr4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==5){
            //Test Total Max Marks.
            list5Exm5tmaxMarks = list5Exm5tmaxMarks.add(crv.getTr4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list5Exm5tminMarks = list5Exm5tminMarks.add(crv.getTr4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list5Exm5tscore=list5Exm5tscore.add(crv.getTr4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==6){
            //Test Total Max Marks.
            list6Exm5tmaxMarks = list6Exm5tmaxMarks.add(crv.getTr4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list6Exm5tminMarks = list6Exm5tminMarks.add(crv.getTr4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list6Exm5tscore=list6Exm5tscore.add(crv.getTr4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==7){
            //Test Total Max Marks.
            list7Exm5tmaxMarks = list7Exm5tmaxMarks.add(crv.getTr4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list7Exm5tminMarks = list7Exm5tminMarks.add(crv.getTr4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list7Exm5tscore=list7Exm5tscore.add(crv.getTr4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==8){
            //Test Total Max Marks.
            list8Exm5tmaxMarks = list8Exm5tmaxMarks.add(crv.getTr4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list8Exm5tminMarks = list8Exm5tminMarks.add(crv.getTr4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list8Exm5tscore=list8Exm5tscore.add(crv.getTr4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==9){
            //Test Total Max Marks.
            list9Exm5tmaxMarks = list9Exm5tmaxMarks.add(crv.getTr4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list9Exm5tminMarks = list9Exm5tminMarks.add(crv.getTr4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list9Exm5tscore=list9Exm5tscore.add(crv.getTr4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          if(examlistNo==10){
            //Test Total Max Marks.
            list10Exm5tmaxMarks = list10Exm5tmaxMarks.add(crv.getTr4MaxMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Min Marks
            list10Exm5tminMarks = list10Exm5tminMarks.add(crv.getTr4MinMarks()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
            //Test Total Marks scored
            list10Exm5tscore=list10Exm5tscore.add(crv.getTr4Scr()
                .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                    .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP)));
          }
          // Adds the weighted Tr4Scr, which completes the row's running score before the
          // percentage step.
          crv.setExm5Scr(crv.getExm5Scr().add(crv.getTr4Scr()
              .multiply(BigDecimal.valueOf(exmConf.getExam5Term4Percent())
                  .divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP))));
          // Final text total for the row when any component was scored.
          crv.setExm5Score(crv.getExm5Scr().toString());
        }
        // The grade set here is the one that remains, based on every component's weighted score
        // and max.
        if(crv.getExm5Scr().compareTo(BigDecimal.ZERO)>0){
          crv.setExm5Grades(marksGradeService.applyMarksGrade(crv.getExm5Scr(), crv.getExm5MaxMarks(),marksGradeService.getMarksGrades(crv.getSubjectId(),BigDecimal.ZERO,true),1).getName());
        }
      }

            /*Calculate the Percentage.*/
            if(crv.getExm5Scr().compareTo(BigDecimal.ZERO)>0){
                // Percentage is Exm5Scr × 100 / Exm5MaxMarks, rounded half up to two places.
                // Example: test max 50 at 40 percent and term max 100 at 60 percent give a max of
                // 20.00 + 60.00 = 80.00. Scores of 35 and 72 give 14.00 + 43.20 = 57.20, so 5720 /
                // 80.00 = 71.50. The max counts every weighted component that has a max, scored or
                // not. So two tests at 50 percent with max 100 each, one scored 80 and one without
                // a score, give 40.00 / 100.00 = 40.00. The weights need not add up to 100,
                // because score and max carry the same factors. A row with a positive score but an
                // Exm5MaxMarks of zero throws ArithmeticException here. With no positive score,
                // Exm5Percent is left as it was.
                crv.setExm5Percent(crv.getExm5Scr().multiply(new BigDecimal(100)).divide(crv.getExm5MaxMarks(),2, BigDecimal.ROUND_HALF_UP));
            }
        }

    }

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

	/*
	 * Session scope gives each user session one instance, and so one set of running totals. The totals
	 * below keep adding across every call in that session, starting from zero when the bean is
	 * created.
	 */
	private BigDecimal list1Ts5tmaxMarks = BigDecimal.ZERO;

	private BigDecimal list1Ts5tminMarks = BigDecimal.ZERO;

	private BigDecimal list1Ts5tscore = BigDecimal.ZERO;

	private BigDecimal list1Ts6tmaxMarks = BigDecimal.ZERO;

	private BigDecimal list1Ts6tminMarks = BigDecimal.ZERO;

	private BigDecimal list1Ts6tscore = BigDecimal.ZERO;

	private BigDecimal list1Ts7tmaxMarks = BigDecimal.ZERO;

	private BigDecimal list1Ts7tminMarks = BigDecimal.ZERO;

	private BigDecimal list1Ts7tscore = BigDecimal.ZERO;

	private BigDecimal list1Ts8tmaxMarks = BigDecimal.ZERO;

	private BigDecimal list1Ts8tminMarks = BigDecimal.ZERO;

	private BigDecimal list1Ts8tscore = BigDecimal.ZERO;

	private BigDecimal list1Ts9tmaxMarks = BigDecimal.ZERO;

	private BigDecimal list1Ts9tminMarks = BigDecimal.ZERO;

	private BigDecimal list1Ts9tscore = BigDecimal.ZERO;

	private BigDecimal list1Ts10tmaxMarks = BigDecimal.ZERO;

	private BigDecimal list1Ts10tminMarks = BigDecimal.ZERO;

	private BigDecimal list1Ts10tscore = BigDecimal.ZERO;

	/**
	 * Copies one test's marks, score, grade and indicator into the report card
	 * variables and adds positive scores to that test's running totals.
	 * A score of -1 is shown as absent ("AB").
	 */
	public void fetchTestSRV(SubjectMarks subMarks, ConsolidatedReportCardVariables srv, int exam){

		// Each exam number from 1 to 10 writes only its own TsN fields and list1TsN totals. Any
		// other value leaves srv and the totals unchanged. All ten blocks follow the same rules,
		// so a change to one needs the same change in the rest.
		if(exam == 1){
			// Missing max or min marks are shown as zero on the card. This zero default does not
			// feed the totals further down.
			if(subMarks.getMaxMarks() != null){
				srv.setTs1MaxMarks(subMarks.getMaxMarks());
			} else {
				srv.setTs1MaxMarks(BigDecimal.ZERO);;
			}

			if(subMarks.getMinMarks() != null){
				srv.setTs1MinMarks(subMarks.getMinMarks());
			} else {
				srv.setTs1MinMarks(BigDecimal.ZERO);;
			}

			// Positive scores are shown and counted, -1 is shown as "AB", zero and any other
			// negative value are shown as "0", and a missing score is shown as blank. Only
			// positive scores change the totals, so an absent or zero subject drops out of the
			// max, min and score sums alike. For example, subjects scored 40 of 100 (min 35) and 0
			// of 50 (min 20) give tmaxMarks 100, tminMarks 35 and tscore 40.
			if(subMarks.getScore() != null){
				if(subMarks.getScore().compareTo(BigDecimal.ZERO) > 0){
					// A positive score requires non-null max and min marks on subMarks, because
					// they are added here directly rather than through the zero defaults applied
					// above.
					list1Ts1tmaxMarks = list1Ts1tmaxMarks.add(subMarks.getMaxMarks());
					list1Ts1tminMarks = list1Ts1tminMarks.add(subMarks.getMinMarks());

					list1Ts1tscore = list1Ts1tscore.add(subMarks.getScore());
					// Ts1Scr is set only on this branch. For absent, zero or missing scores, srv
					// keeps whatever Ts1Scr it already held.
					srv.setTs1Scr(subMarks.getScore());
					srv.setTs1Score(subMarks.getScore().toString());
				} else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs1Score("AB");
				} else {
					srv.setTs1Score("0");
				}
			} else {
				srv.setTs1Score("");
			}

			// A stored grade takes precedence even when the score is -1. "AB" is used as the grade
			// only when no grade exists and the score marks the student absent.
			if(subMarks.getMarkGrade() != null){
				srv.setTs1Grades(subMarks.getMarkGrade().getGradeName());
				srv.setTs1GradeDescription(subMarks.getMarkGrade().getDescription());
			} else {
				// The null check comes first, so a missing score falls through to blank grade
				// fields instead of being compared.
				if(subMarks.getScore() != null && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs1Grades("AB");
					srv.setTs1GradeDescription("");
				} else {
					srv.setTs1Grades("");
					srv.setTs1GradeDescription("");
				}
			}

			// A missing indicator is written as an empty string, the same way a missing score or
			// grade is shown.
			if(subMarks.getIndicator() != null){
				srv.setTs1Indicator(subMarks.getIndicator().getName());
			} else {
				srv.setTs1Indicator("");
			}
		}

		// Same rules as exam 1, writing the Ts2 fields and the list1Ts2 totals.
		if(exam == 2){

			if(subMarks.getMaxMarks() != null){
				srv.setTs2MaxMarks(subMarks.getMaxMarks());
			} else {
				srv.setTs2MaxMarks(BigDecimal.ZERO);;
			}

			if(subMarks.getMinMarks() != null){
				srv.setTs2MinMarks(subMarks.getMinMarks());
			} else {
				srv.setTs2MinMarks(BigDecimal.ZERO);
			}

			if(subMarks.getScore() != null){
				if(subMarks.getScore().compareTo(BigDecimal.ZERO) > 0){
					list1Ts2tmaxMarks = list1Ts2tmaxMarks.add(subMarks.getMaxMarks());
					list1Ts2tminMarks = list1Ts2tminMarks.add(subMarks.getMinMarks());

					list1Ts2tscore = list1Ts2tscore.add(subMarks.getScore());
					srv.setTs2Scr(subMarks.getScore());
					srv.setTs2Score(subMarks.getScore().toString());
				} else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs2Score("AB");
				} else {
					srv.setTs2Score("0");
				}
			} else {
				srv.setTs2Score("");
			}

			if(subMarks.getMarkGrade() != null){
				srv.setTs2Grades(subMarks.getMarkGrade().getGradeName());
				srv.setTs2GradeDescription(subMarks.getMarkGrade().getDescription());
			} else {
				if(subMarks.getScore() != null && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs2Grades("AB");
					srv.setTs2GradeDescription("");
				} else {
					srv.setTs2Grades("");
					srv.setTs2GradeDescription("");
				}
			}

			if(subMarks.getIndicator() != null){
				srv.setTs2Indicator(subMarks.getIndicator().getName());
			} else {
				srv.setTs2Indicator("");
			}
		}

		// Same rules as exam 1, writing the Ts3 fields and the list1Ts3 totals.
		if(exam == 3){

			if(subMarks.getMaxMarks() != null){
				srv.setTs3MaxMarks(subMarks.getMaxMarks());
			} else {
				srv.setTs3MaxMarks(BigDecimal.ZERO);;
			}

			if(subMarks.getMinMarks() != null){
				srv.setTs3MinMarks(subMarks.getMinMarks());
			} else {
				srv.setTs3MinMarks(BigDecimal.ZERO);;
			}

			if(subMarks.getScore() != null){
				if(subMarks.getScore().compareTo(BigDecimal.ZERO) > 0){
					list1Ts3tmaxMarks = list1Ts3tmaxMarks.add(subMarks.getMaxMarks());
					list1Ts3tminMarks = list1Ts3tminMarks.add(subMarks.getMinMarks());

					list1Ts3tscore = list1Ts3tscore.add(subMarks.getScore());
					srv.setTs3Scr(subMarks.getScore());
					srv.setTs3Score(subMarks.getScore().toString());
				} else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs3Score("AB");
				} else {
					srv.setTs3Score("0");
				}
			} else {
				srv.setTs3Score("");
			}

			if(subMarks.getMarkGrade() != null){
				srv.setTs3Grades(subMarks.getMarkGrade().getGradeName());
				srv.setTs3GradeDescription(subMarks.getMarkGrade().getDescription());
			} else {
				if(subMarks.getScore() != null && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs3Grades("AB");
					srv.setTs3GradeDescription("");
				} else {
					srv.setTs3Grades("");
					srv.setTs3GradeDescription("");
				}
			}

			if(subMarks.getIndicator() != null){
				srv.setTs3Indicator(subMarks.getIndicator().getName());
			} else {
				srv.setTs3Indicator("");
			}

		}

		// Same rules as exam 1, writing the Ts4 fields and the list1Ts4 totals.
		if(exam == 4){
			if(subMarks.getMaxMarks() != null){
				srv.setTs4MaxMarks(subMarks.getMaxMarks());
			} else {
				srv.setTs4MaxMarks(BigDecimal.ZERO);
			}

			if(subMarks.getMinMarks() != null){
				srv.setTs4MinMarks(subMarks.getMinMarks());
			} else {
				srv.setTs4MinMarks(BigDecimal.ZERO);
			}

			if(subMarks.getScore() != null){
				if(subMarks.getScore().compareTo(BigDecimal.ZERO) > 0){
					list1Ts4tmaxMarks = list1Ts4tmaxMarks.add(subMarks.getMaxMarks());
					list1Ts4tminMarks = list1Ts4tminMarks.add(subMarks.getMinMarks());

					list1Ts4tscore = list1Ts4tscore.add(subMarks.getScore());
					srv.setTs4Scr(subMarks.getScore());
					srv.setTs4Score(subMarks.getScore().toString());
				} else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs4Score("AB");
				} else {
					srv.setTs4Score("0");
				}
			} else {
				srv.setTs4Score("");
			}

			if(subMarks.getMarkGrade() != null){
				srv.setTs4Grades(subMarks.getMarkGrade().getGradeName());
				srv.setTs4GradeDescription(subMarks.getMarkGrade().getDescription());
			} else {
				if(subMarks.getScore() != null && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs4Grades("AB");
					srv.setTs4GradeDescription("");
				} else {
					srv.setTs4Grades("");
					srv.setTs4GradeDescription("");
				}
			}

			if(subMarks.getIndicator() != null){
				srv.setTs4Indicator(subMarks.getIndicator().getName());
			} else {
				srv.setTs4Indicator("");
			}

		}

		// Same rules as exam 1, writing the Ts5 fields and the list1Ts5 totals.
		if(exam == 5){
			if(subMarks.getMaxMarks() != null){
				srv.setTs5MaxMarks(subMarks.getMaxMarks());
			} else {
				srv.setTs5MaxMarks(BigDecimal.ZERO);;
			}

			if(subMarks.getMinMarks() != null){
				srv.setTs5MinMarks(subMarks.getMinMarks());
			} else {
				srv.setTs5MinMarks(BigDecimal.ZERO);;
			}

			if(subMarks.getScore() != null){
				if(subMarks.getScore().compareTo(BigDecimal.ZERO) > 0){
					list1Ts5tmaxMarks = list1Ts5tmaxMarks.add(subMarks.getMaxMarks());
					list1Ts5tminMarks = list1Ts5tminMarks.add(subMarks.getMinMarks());

					list1Ts5tscore = list1Ts5tscore.add(subMarks.getScore());
					srv.setTs5Scr(subMarks.getScore());
					srv.setTs5Score(subMarks.getScore().toString());
				} else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs5Score("AB");
				} else {
					srv.setTs5Score("0");
				}
			} else {
				srv.setTs5Score("");
			}

			if(subMarks.getMarkGrade() != null){
				srv.setTs5Grades(subMarks.getMarkGrade().getGradeName());
				srv.setTs5GradeDescription(subMarks.getMarkGrade().getDescription());
			} else {
				if(subMarks.getScore() != null && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs5Grades("AB");
					srv.setTs5GradeDescription("");
				} else {
					srv.setTs5Grades("");
					srv.setTs5GradeDescription("");
				}
			}


			if(subMarks.getIndicator() != null){
				srv.setTs5Indicator(subMarks.getIndicator().getName());
			} else {
				srv.setTs5Indicator("");
			}

		}

		// Same rules as exam 1, writing the Ts6 fields and the list1Ts6 totals.
		if(exam == 6){
			if(subMarks.getMaxMarks() != null){
				srv.setTs6MaxMarks(subMarks.getMaxMarks());
			} else {
				srv.setTs6MaxMarks(BigDecimal.ZERO);
			}

			if(subMarks.getMinMarks() != null){
				srv.setTs6MinMarks(subMarks.getMinMarks());
			} else {
				srv.setTs6MinMarks(BigDecimal.ZERO);;
			}

			if(subMarks.getScore() != null){
				if(subMarks.getScore().compareTo(BigDecimal.ZERO) > 0){
					list1Ts6tmaxMarks = list1Ts6tmaxMarks.add(subMarks.getMaxMarks());
					list1Ts6tminMarks = list1Ts6tminMarks.add(subMarks.getMinMarks());

					list1Ts6tscore = list1Ts6tscore.add(subMarks.getScore());
					srv.setTs6Scr(subMarks.getScore());
					srv.setTs6Score(subMarks.getScore().toString());
				} else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs6Score("AB");
				} else {
					srv.setTs6Score("0");
				}
			} else {
				srv.setTs6Score("");
			}

			if(subMarks.getMarkGrade() != null){
				srv.setTs6Grades(subMarks.getMarkGrade().getGradeName());
				srv.setTs6GradeDescription(subMarks.getMarkGrade().getDescription());
			} else {
				if(subMarks.getScore() != null && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs6Grades("AB");
					srv.setTs6GradeDescription("");
				} else {
					srv.setTs6Grades("");
					srv.setTs6GradeDescription("");
				}
			}

			if(subMarks.getIndicator() != null){
				srv.setTs6Indicator(subMarks.getIndicator().getName());
			} else {
				srv.setTs6Indicator("");
			}
		}

		// Same rules as exam 1, writing the Ts7 fields and the list1Ts7 totals.
		if(exam == 7){
			if(subMarks.getMaxMarks() != null){
				srv.setTs7MaxMarks(subMarks.getMaxMarks());
			} else {
				srv.setTs7MaxMarks(BigDecimal.ZERO);;
			}

			if(subMarks.getMinMarks() != null){
				srv.setTs7MinMarks(subMarks.getMinMarks());
			} else {
				srv.setTs7MinMarks(BigDecimal.ZERO);;
			}

			if(subMarks.getScore() != null){
				if(subMarks.getScore().compareTo(BigDecimal.ZERO) > 0){
					list1Ts7tmaxMarks = list1Ts7tmaxMarks.add(subMarks.getMaxMarks());
					list1Ts7tminMarks = list1Ts7tminMarks.add(subMarks.getMinMarks());

					list1Ts7tscore = list1Ts7tscore.add(subMarks.getScore());
					srv.setTs7Scr(subMarks.getScore());
					srv.setTs7Score(subMarks.getScore().toString());
				} else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs7Score("AB");
				} else {
					srv.setTs7Score("0");
				}
			} else {
				srv.setTs7Score("");
			}

			if(subMarks.getMarkGrade() != null){
				srv.setTs7Grades(subMarks.getMarkGrade().getGradeName());
				srv.setTs7GradeDescription(subMarks.getMarkGrade().getDescription());
			} else {
				if(subMarks.getScore() != null && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs7Grades("AB");
					srv.setTs7GradeDescription("");
				} else {
					srv.setTs7Grades("");
					srv.setTs7GradeDescription("");
				}
			}

			if(subMarks.getIndicator() != null){
				srv.setTs7Indicator(subMarks.getIndicator().getName());
			} else {
				srv.setTs7Indicator("");
			}
		}

		// Same rules as exam 1, writing the Ts8 fields and the list1Ts8 totals.
		if(exam == 8){

			if(subMarks.getMaxMarks() != null){
				srv.setTs8MaxMarks(subMarks.getMaxMarks());
			} else {
				srv.setTs8MaxMarks(BigDecimal.ZERO);;
			}

			if(subMarks.getMinMarks() != null){
				srv.setTs8MinMarks(subMarks.getMinMarks());
			} else {
				srv.setTs8MinMarks(BigDecimal.ZERO);;
			}

			if(subMarks.getScore() != null){
				if(subMarks.getScore().compareTo(BigDecimal.ZERO) > 0){
					list1Ts8tmaxMarks = list1Ts8tmaxMarks.add(subMarks.getMaxMarks());
					list1Ts8tminMarks = list1Ts8tminMarks.add(subMarks.getMinMarks());

					list1Ts8tscore = list1Ts8tscore.add(subMarks.getScore());
					srv.setTs8Scr(subMarks.getScore());
					srv.setTs8Score(subMarks.getScore().toString());
				} else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs8Score("AB");
				} else {
					srv.setTs8Score("0");
				}
			} else {
				srv.setTs8Score("");
			}

			if(subMarks.getMarkGrade() != null){
				srv.setTs8Grades(subMarks.getMarkGrade().getGradeName());
				srv.setTs8GradeDescription(subMarks.getMarkGrade().getDescription());
			} else {
				if(subMarks.getScore() != null && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs8Grades("AB");
					srv.setTs8GradeDescription("");
				} else {
					srv.setTs8Grades("");
					srv.setTs8GradeDescription("");
				}
			}

			if(subMarks.getIndicator() != null){
				srv.setTs8Indicator(subMarks.getIndicator().getName());
			} else {
				srv.setTs8Indicator("");
			}
		}

		// Same rules as exam 1, writing the Ts9 fields and the list1Ts9 totals.
		if(exam == 9){
			if(subMarks.getMaxMarks() != null){
				srv.setTs9MaxMarks(subMarks.getMaxMarks());
			} else {
				srv.setTs9MaxMarks(BigDecimal.ZERO);;
			}

			if(subMarks.getMinMarks() != null){
				srv.setTs9MinMarks(subMarks.getMinMarks());
			} else {
				srv.setTs9MinMarks(BigDecimal.ZERO);;
			}

			if(subMarks.getScore() != null){
				if(subMarks.getScore().compareTo(BigDecimal.ZERO) > 0){
					list1Ts9tmaxMarks = list1Ts9tmaxMarks.add(subMarks.getMaxMarks());
					list1Ts9tminMarks = list1Ts9tminMarks.add(subMarks.getMinMarks());

					list1Ts9tscore = list1Ts9tscore.add(subMarks.getScore());
					srv.setTs9Scr(subMarks.getScore());
					srv.setTs9Score(subMarks.getScore().toString());
				} else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs9Score("AB");
				} else {
					srv.setTs9Score("0");
				}
			} else {
				srv.setTs9Score("");
			}

			if(subMarks.getMarkGrade() != null){
				srv.setTs9Grades(subMarks.getMarkGrade().getGradeName());
				srv.setTs9GradeDescription(subMarks.getMarkGrade().getDescription());
			} else {
				if(subMarks.getScore() != null && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs9Grades("AB");
					srv.setTs9GradeDescription("");
				} else {
					srv.setTs9Grades("");
					srv.setTs9GradeDescription("");
				}
			}

			if(subMarks.getIndicator() != null){
				srv.setTs9Indicator(subMarks.getIndicator().getName());
			} else {
				srv.setTs9Indicator("");
			}
		}

		// Exam 10 is the highest number handled, matching the ten sets of running totals declared
		// above.
		if(exam == 10){

			if(subMarks.getMaxMarks() != null){
				srv.setTs10MaxMarks(subMarks.getMaxMarks());
			} else {
				srv.setTs10MaxMarks(BigDecimal.ZERO);;
			}

			if(subMarks.getMinMarks() != null){
				srv.setTs10MinMarks(subMarks.getMinMarks());
			} else {
				srv.setTs10MinMarks(BigDecimal.ZERO);;
			}

			if(subMarks.getScore() != null){
				if(subMarks.getScore().compareTo(BigDecimal.ZERO) > 0){
					list1Ts10tmaxMarks = list1Ts10tmaxMarks.add(subMarks.getMaxMarks());
					list1Ts10tminMarks = list1Ts10tminMarks.add(subMarks.getMinMarks());

					list1Ts10tscore = list1Ts10tscore.add(subMarks.getScore());
					srv.setTs10Scr(subMarks.getScore());
					srv.setTs10Score(subMarks.getScore().toString());
				} else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs10Score("AB");
				} else {
					srv.setTs10Score("0");
				}
			} else {
				srv.setTs10Score("");
			}

			if(subMarks.getMarkGrade() != null){
				srv.setTs10Grades(subMarks.getMarkGrade().getGradeName());
				srv.setTs10GradeDescription(subMarks.getMarkGrade().getDescription());
			} else {
				if(subMarks.getScore() != null && subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
					srv.setTs10Grades("AB");
					srv.setTs10GradeDescription("");
				} else {
					srv.setTs10Grades("");
					srv.setTs10GradeDescription("");
				}
			}

			if(subMarks.getIndicator() != null){
				srv.setTs10Indicator(subMarks.getIndicator().getName());
			} else {
				srv.setTs10Indicator("");
			}
		}
	}

    /*
     * Session-scoped report card bean. Among other things it loads subject category lists and
     * writes term and test remarks and exam names into a report template context.
     */
    /**
     * Rebuilds the category names and the per-category subject lists for the given grade and the
     * current school's profile.
     */
    public void fetchSubjectCatList(Grade grade) {
        // The session-scoped bean keeps these values between requests, so they are cleared first;
        // otherwise a grade with fewer categories would show the previous grade's names.
        list1name = "";
        list2name = "";
        list3name = "";
        list4name = "";
        list5name = "";
        list6name = "";
        list7name = "";
        list8name = "";
        list9name = "";
        list10name = "";
        // A new map is used rather than clearing the old one, so earlier category entries never
        // carry over.
        subjectMarksMap = new HashMap<Integer, List<Subject>>();
        List<SubjectCategory> subCatList = subjectCategoryJpa.findSubjectCategory(grade, profileService.getSchool(), profileService.getSchool().getProfile());
        // If there are no categories, every name stays empty and the map stays empty.
        if (subCatList != null && !subCatList.isEmpty()) {
            int count = 0;
            for (SubjectCategory subCat : subCatList) {
                subjectList = new ArrayList<>();
                // The position is 1-based; categories past the tenth get a map entry but no name
                // field.
                ++count;
                if (count == 1) list1name = subCat.getName();
                if (count == 2) list2name = subCat.getName();
                if (count == 3) list3name = subCat.getName();
                if (count == 4) list4name = subCat.getName();
                if (count == 5) list5name = subCat.getName();
                if (count == 6) list6name = subCat.getName();
                if (count == 7) list7name = subCat.getName();
                if (count == 8) list8name = subCat.getName();
                if (count == 9) list9name = subCat.getName();
                if (count == 10) list10name = subCat.getName();
                // The subjects are copied into a new list, so later changes to the map's lists do
                // not touch the category's own list.
                List<Subject> subsList = new ArrayList<Subject>();
                for (Subject sub : subCat.getSubjectList()) {
                    subsList.add(sub);
                }
                subjectMarksMap.put(count, subsList);
                log.debug("Count " +count+ " SubjectMarks List"+subsList);
            }
        }
        log.debug("");
    }

    /**
     * Tests must run before terms: the test pass sets every term remark key to an empty string, so
     * running it second would wipe the term remarks.
     */
    public void fetchExamRemarks(IContext context,Student student) {
        fetchTestExamRemarks(context,student);
        fetchTermExamRemarks(context,student);
    }

    /**
     * Fills teacher and principal remarks for terms 1 to 4, taking the comments from the first
     * result each term query returns.
     */
    public void fetchTermExamRemarks(IContext context,Student student) {
        // All eight term keys start empty, so a term with no results or no comment still gives the
        // template a value.
        context.put("teacherTerm1Remarks", "");
        context.put("principalTerm1Remarks", "");
        context.put("teacherTerm2Remarks", "");
        context.put("principalTerm2Remarks", "");
        context.put("teacherTerm3Remarks", "");
        context.put("principalTerm3Remarks", "");
        context.put("teacherTerm4Remarks", "");
        context.put("principalTerm4Remarks", "");
        for (int exam = 1; exam <=4; exam++) {
            // The field is overwritten on every pass; after the loop it holds the term 4 query
            // result.
            examResult = studentExamResultJpa.findByStudentTerm(student, exam, profile);

            if(examResult != null && !examResult.isEmpty() && (exam == 1)) {

                // Only the first result's comments are used; any further results for the same term
                // are ignored.
                if(examResult.get(0).getTeacherComment() != null)context.put("teacherTerm1Remarks", examResult.get(0).getTeacherComment().getComments());
                else context.put("teacherTerm1Remarks", "");
                if(examResult.get(0).getPrincipalComment() != null)context.put("principalTerm1Remarks", examResult.get(0).getPrincipalComment().getComments());
                else context.put("principalTerm1Remarks", "");
            }
            if(examResult != null && !examResult.isEmpty() && (exam == 2)) {

                if(examResult.get(0).getTeacherComment() != null)context.put("teacherTerm2Remarks", examResult.get(0).getTeacherComment().getComments());
                else context.put("teacherTerm2Remarks", "");
                if(examResult.get(0).getPrincipalComment() != null)context.put("principalTerm2Remarks", examResult.get(0).getPrincipalComment().getComments());
                else context.put("principalTerm2Remarks", "");
            }
            if(examResult != null && !examResult.isEmpty() && (exam == 3)) {

                if(examResult.get(0).getTeacherComment() != null)context.put("teacherTerm3Remarks", examResult.get(0).getTeacherComment().getComments());
                else context.put("teacherTerm3Remarks", "");
                if(examResult.get(0).getPrincipalComment() != null)context.put("principalTerm3Remarks", examResult.get(0).getPrincipalComment().getComments());
                else context.put("principalTerm3Remarks", "");
            }
            if(examResult != null && !examResult.isEmpty() && (exam == 4)) {

                if(examResult.get(0).getTeacherComment() != null)context.put("teacherTerm4Remarks", examResult.get(0).getTeacherComment().getComments());
                else context.put("teacherTerm4Remarks", "");
                if(examResult.get(0).getPrincipalComment() != null)context.put("principalTerm4Remarks", examResult.get(0).getPrincipalComment().getComments());
                else context.put("principalTerm4Remarks", "");
            }
        }
    }

    /**
     * Fills teacher and principal remarks for tests 1 to 10 from the first result of each test
     * query.
     */
    public void fetchTestExamRemarks(IContext context,Student student) {
        for (int exam = 1; exam <= 10; exam++) {
            // These term keys are cleared on each of the ten passes, so fetchTermExamRemarks has
            // to run afterwards to fill them.
            context.put("teacherTerm1Remarks", "");
            context.put("principalTerm1Remarks", "");
            context.put("teacherTerm2Remarks", "");
            context.put("principalTerm2Remarks", "");
            context.put("teacherTerm3Remarks", "");
            context.put("principalTerm3Remarks", "");
            context.put("teacherTerm4Remarks", "");
            context.put("principalTerm4Remarks", "");
            examResult = studentExamResultJpa.findByStudentTest(student, exam, profile);
            // Test keys are written only when the query returns results; for a test with none, the
            // key keeps whatever the context already held.
            if(examResult != null && !examResult.isEmpty() && (exam == 1)) {

                if(examResult.get(0).getTeacherComment() != null)context.put("teacherTest1Remarks", examResult.get(0).getTeacherComment().getComments());
                else context.put("teacherTest1Remarks", "");
                if(examResult.get(0).getPrincipalComment() != null)context.put("principalTest1Remarks", examResult.get(0).getPrincipalComment().getComments());
                else context.put("principalTest1Remarks", "");
            }
            if(examResult != null && !examResult.isEmpty() && (exam == 2)) {
                if(examResult.get(0).getTeacherComment() != null)context.put("teacherTest2Remarks", examResult.get(0).getTeacherComment().getComments());
                else context.put("teacherTest2Remarks", "");
                if(examResult.get(0).getPrincipalComment() != null)context.put("principalTest2Remarks", examResult.get(0).getPrincipalComment().getComments());
                else context.put("principalTest2Remarks", "");
            }
            if(examResult != null && !examResult.isEmpty() && (exam == 3)) {
                if(examResult.get(0).getTeacherComment() != null)context.put("teacherTest3Remarks", examResult.get(0).getTeacherComment().getComments());
                else context.put("teacherTest3Remarks", "");
                if(examResult.get(0).getPrincipalComment() != null)context.put("principalTest3Remarks", examResult.get(0).getPrincipalComment().getComments());
                else context.put("principalTest3Remarks","");
            }
            if(examResult != null && !examResult.isEmpty() && (exam == 4)) {

                if(examResult.get(0).getTeacherComment() != null)context.put("teacherTest4Remarks", examResult.get(0).getTeacherComment().getComments());
                else context.put("teacherTest4Remarks", "");
                if(examResult.get(0).getPrincipalComment() != null)context.put("principalTest4Remarks", examResult.get(0).getPrincipalComment().getComments());
                else context.put("principalTest4Remarks", "");
            }
            if(examResult != null && !examResult.isEmpty() && (exam == 5)) {

                if(examResult.get(0).getTeacherComment() != null)context.put("teacherTest5Remarks", examResult.get(0).getTeacherComment().getComments());
                else context.put("teacherTest5Remarks", "");
                if(examResult.get(0).getPrincipalComment() != null)context.put("principalTest5Remarks", examResult.get(0).getPrincipalComment().getComments());
                else context.put("principalTest5Remarks", "");
            }
            if(examResult != null && !examResult.isEmpty() && (exam == 6)) {

                if(examResult.get(0).getTeacherComment() != null)context.put("teacherTest6Remarks", examResult.get(0).getTeacherComment().getComments());
                else context.put("teacherTest6Remarks", "");
                if(examResult.get(0).getPrincipalComment() != null)context.put("principalTest6Remarks", examResult.get(0).getPrincipalComment().getComments());
                else context.put("principalTest6Remarks", "");
            }
            if(examResult != null && !examResult.isEmpty() && (exam == 7)) {

                if(examResult.get(0).getTeacherComment() != null)context.put("teacherTest7Remarks", examResult.get(0).getTeacherComment().getComments());
                else context.put("teacherTest7Remarks", "");
                if(examResult.get(0).getPrincipalComment() != null)context.put("principalTest7Remarks", examResult.get(0).getPrincipalComment().getComments());
                else context.put("principalTest7Remarks", "");
            }
            if(examResult != null && !examResult.isEmpty() && (exam == 8)) {

                if(examResult.get(0).getTeacherComment() != null)context.put("teacherTest8Remarks", examResult.get(0).getTeacherComment().getComments());
                else context.put("teacherTest8Remarks", "");
                if(examResult.get(0).getPrincipalComment() != null)context.put("principalTest8Remarks", examResult.get(0).getPrincipalComment().getComments());
                else context.put("principalTest8Remarks", "");
            }
            if(examResult != null && !examResult.isEmpty() && (exam == 9)) {

                if(examResult.get(0).getTeacherComment() != null)context.put("teacherTest9Remarks", examResult.get(0).getTeacherComment().getComments());
                else context.put("teacherTest9Remarks", "");
                if(examResult.get(0).getPrincipalComment() != null)context.put("principalTest9Remarks", examResult.get(0).getPrincipalComment().getComments());
                else context.put("principalTest9Remarks", "");
            }
            if(examResult != null && !examResult.isEmpty() && (exam == 10)) {

                if(examResult.get(0).getTeacherComment() != null)context.put("teacherTest10Remarks", examResult.get(0).getTeacherComment().getComments());
                else context.put("teacherTest10Remarks", "");
                if(examResult.get(0).getPrincipalComment() != null)context.put("principalTest10Remarks", examResult.get(0).getPrincipalComment().getComments());
                else context.put("principalTest10Remarks", "");
            }
        }
    }

    /**
     * Nothing is written unless both the inherited grade and the configuration are set, so the
     * student parameter does not affect the output.
     */
    public void fetchExamNamings(IContext context,Student student,ExamConfiguration exmConf) {
        if(grade != null && exmConf != null) {

            // The number is appended to the configured name, e.g. a term name of "Term" gives
            // "Term1" through "Term5".
            context.put("tr1Name",exmConf.getTermName()+1);
            context.put("tr2Name",exmConf.getTermName()+2);
            context.put("tr3Name",exmConf.getTermName()+3);
            context.put("tr4Name",exmConf.getTermName()+4);
            context.put("tr5Name",exmConf.getTermName()+5);

            // Same pattern for tests, e.g. "Test" gives "Test1" through "Test10".
            context.put("ts1Name",exmConf.getTestName()+1);
            context.put("ts2Name",exmConf.getTestName()+2);
            context.put("ts3Name",exmConf.getTestName()+3);
            context.put("ts4Name",exmConf.getTestName()+4);
            context.put("ts5Name",exmConf.getTestName()+5);
            context.put("ts6Name",exmConf.getTestName()+6);
            context.put("ts7Name",exmConf.getTestName()+7);
            context.put("ts8Name",exmConf.getTestName()+8);
            context.put("ts9Name",exmConf.getTestName()+9);
            context.put("ts10Name",exmConf.getTestName()+10);

            // Exam names come straight from the five configured fields, with no number appended.
            context.put("exm1Name",exmConf.getExam1Name());
            context.put("exm2Name",exmConf.getExam2Name());
            context.put("exm3Name",exmConf.getExam3Name());
            context.put("exm4Name",exmConf.getExam4Name());
            context.put("exm5Name",exmConf.getExam5Name());
        }
    }

	/*
	 * Session-scoped, so the selected grade, section, student, rank maps and loaded template carry
	 * over between requests of one user. Each rank method rebuilds its map and the student list before
	 * filling them.
	 */
	/**
	 * Only the exact string "term" selects term-wise ranking. Any other value, null included,
	 * ranks by test number i.
	 */
	public void fetchExamRankDetails(int i, String examName)
	{
		if("term".equals(examName)) {
			fetchTermWiseRank(i);
		} else {
			fetchTestWiseRank(i);
		}
	}

	public void fetchTestWiseRank(int i) {
		Integer position = 1;
		studentList = new ArrayList<Student>();
		BigDecimal examTotal = BigDecimal.ZERO;
		scoreInduvisualRankMapK = new HashMap<BigDecimal,Integer>();
		List<BigDecimal> securedScoreList = new ArrayList<BigDecimal>();
		studentList = studentJpa.findStudentByGradeSection(grade, section, profileService.getSchool().getProfile());
		for (Student stud : studentList) {
			examTotal = BigDecimal.ZERO;
			List<SubjectMarks> testMarksList = new ArrayList<SubjectMarks>();
			// The test number goes in the slot after the student, with 0 in the term slot.
			// fetchTermWiseRank swaps the two.
			testMarksList = subjectMarksJpa.findMarksByStudent(grade, section, stud, 0, i, profileService.getSchool().getProfile());   
			for (SubjectMarks sub : testMarksList) {
				// Only scores above zero are summed, so a negative mark never lowers a total.
				if(sub.getScore() != null && sub.getScore().compareTo(BigDecimal.ZERO) > 0)
					examTotal = examTotal.add(sub.getScore());
			}
			securedScoreList.add(examTotal);
		}
		// Duplicate totals are dropped before sorting, so tied students share one rank and the
		// next lower total takes the next number. For example, 480, 450, 450, 430 gives 480→1,
		// 450→2, 430→3. BigDecimal equality depends on scale, so 450.0 and 450.00 become separate
		// keys. Lookups must use the same scale as the stored marks.
		HashSet sList = new HashSet();
		sList.addAll(securedScoreList);
		securedScoreList.clear();
		securedScoreList.addAll(sList);
		Collections.sort(securedScoreList, Collections.reverseOrder());
		for (BigDecimal integ : securedScoreList) {
				scoreInduvisualRankMapK.put(integ, position++);
		}		
	
	}

	public void fetchTermWiseRank(int i) {
		Integer position = 1;
		studentList = new ArrayList<Student>();
		BigDecimal examTotal = BigDecimal.ZERO;
		scoreInduvisualRankMapK = new HashMap<BigDecimal,Integer>();
		List<BigDecimal> securedScoreList = new ArrayList<BigDecimal>();
		studentList = studentJpa.findStudentByGradeSection(grade, section, profileService.getSchool().getProfile());
		for (Student stud : studentList) {
			examTotal = BigDecimal.ZERO;
			List<SubjectMarks> termMarksList = new ArrayList<SubjectMarks>();
			// The term number goes in the slot after the student, with 0 in the test slot.
			termMarksList = subjectMarksJpa.findMarksByStudent(grade, section, stud, i, 0, profileService.getSchool().getProfile());
			for (SubjectMarks sub : termMarksList) {
				if(sub.getScore() != null && sub.getScore().compareTo(BigDecimal.ZERO) > 0)
					examTotal = examTotal.add(sub.getScore());
			}
			securedScoreList.add(examTotal);
		}
		HashSet sList = new HashSet();
		sList.addAll(securedScoreList);
		securedScoreList.clear();
		securedScoreList.addAll(sList);
		Collections.sort(securedScoreList, Collections.reverseOrder());
		for (BigDecimal integ : securedScoreList) {
				scoreInduvisualRankMapK.put(integ, position++);
		}
	}

	/** Ranks the top three distinct total scores of the grade and section **/
	public void fetchRankDetails() {
		Integer position = 1;
		studentList = new ArrayList<Student>();
		BigDecimal examFinalTotal = BigDecimal.ZERO;
		scoreRankMapK = new HashMap<BigDecimal,Integer>();
		List<BigDecimal> securedScoreList = new ArrayList<BigDecimal>();
		studentList = studentJpa.findStudentByGradeSection(grade, section, profileService.getSchool().getProfile());
		for (Student stud : studentList) {
			examFinalTotal = BigDecimal.ZERO;
			List<SubjectMarks> termMarksList = new ArrayList<SubjectMarks>();
			// A term of 0 means all terms, so marks of terms 1 to 5 are summed. Otherwise only the
			// selected term counts.
			if(term == 0)
			{
				for (int i = 1; i <= 5; i++) {
					termMarksList = new ArrayList<SubjectMarks>();
					termMarksList = subjectMarksJpa.findMarksByStudent(grade, section, stud, i, 0, profileService.getSchool().getProfile());
					for (SubjectMarks sub : termMarksList) {
						if(sub.getScore() != null && sub.getScore().compareTo(BigDecimal.ZERO) > 0)
							examFinalTotal = examFinalTotal.add(sub.getScore());
					}
				}
			} else {
					termMarksList = new ArrayList<SubjectMarks>();
					termMarksList = subjectMarksJpa.findMarksByStudent(grade, section, stud, term, 0, profileService.getSchool().getProfile());
					for (SubjectMarks sub : termMarksList) {
						// Zero adds nothing, so this branch and the all-terms branch both leave
						// out only negative scores.
						if(sub.getScore() != null && sub.getScore().compareTo(BigDecimal.ZERO) >= 0)
							examFinalTotal = examFinalTotal.add(sub.getScore());
					}
			}
			securedScoreList.add(examFinalTotal);
		}
		HashSet sList = new HashSet();
		sList.addAll(securedScoreList);
		securedScoreList.clear();
		securedScoreList.addAll(sList);
		Collections.sort(securedScoreList, Collections.reverseOrder());
		for (BigDecimal integ : securedScoreList) {
			// Positions stop at 3. Lower totals are still iterated but are not stored.
			if (position < 4) {
				scoreRankMapK.put(integ, position++);
			}
		}
	}

	/**
	 * Preview and print are enabled only while a student is selected.
	 */
	public void loadPrintButton(){
		if(student!=null)
		{
			enablePreview = true;
			enablePrint = true;
		}else{
			enablePreview = false;
			enablePrint = false;
		}
	}

	/** This method is to print the Report Card in Word Format**/
	public void generateWordRpt() throws IOException, XDocReportException{

		ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
		IContext context = null;
		
		report.process(context, fileOutputStream);
		respHelp.writeToResponse("application/msword", fileOutputStream, "docx");
	}

	/** This method is to read a particular file name and write to report file in word format**/
	public IXDocReport writeToWordFile(String reportName) throws IOException, XDocReportException{
			
		// The template is resolved from the web application root as
		// /scripts/Word/<reportName>.docx and merged with Velocity.
		File templateFile =  new File(JSFHelper.getServletContext().getRealPath("/scripts/Word/" + reportName + ".docx"));
		FileInputStream in = new FileInputStream(templateFile);
		report = XDocReportRegistry.getRegistry().loadReport(in, TemplateEngineKind.Velocity);
		return report;
	}

	public void fetchProfile(){
		profile = profileService.getProfile(); 
		// Falls back to the school's profile when no profile is chosen or the chosen one is the
		// current profile.
		if (profile == null || profile.equals(profileService.getCurrentProfile())){
				profile = profileService.getSchool().getProfile();
		}

	}

	/** This method will return reportCardName based on the configuration for a particular class and profile**/
	public String fetchReportCardName()
	{ 
		fetchProfile(); 
		ExamConfiguration exmConf = examConfigurationJpa.fetchExamConfigurationByGrade(grade,profile);
		// Used when the grade has no exam configuration for the profile.
		String reportName ="consolidatedReportCard";
		if(exmConf!=null)
		{
			reportName = exmConf.getReportCardName();
		}		
		return reportName;
	}

	/** This method will return the examconfig object for a particular class and profile**/
	public ExamConfiguration fetchExamConfName(Grade grade)
	{ 
		fetchProfile(); 
		return examConfigurationJpa.fetchExamConfigurationByGrade(grade,profile);
	}

	/** This method is to print the Report Card in ODT Format**/
	public void generateODTRpt() throws IOException, DocumentException, XDocReportException{
		
		ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
		IContext context = null;
		// For any other report name the context stays null and the previously loaded template is
		// processed.
		if(reportName.equals("consolidatedReportCard"))
		{
			if(student == null)
			{
				// Renaming here changes only the branch name and the file name in
				// Content-Disposition. The template still comes from fetchReportCardName.
				reportName = "errorReport";
			}
			writeToFile(fetchReportCardName());
			context = consolidatedReportCard(report,fetchExamConfName(grade));
		}
		report.process(context, fileOutputStream);
		// Write the response in ODT Format
		respHelp.writeToResponse("application/vnd.oasis.opendocument.text", fileOutputStream, "odt");

	}

	/** This method is to return the report in PDF Format**/
	private ByteArrayOutputStream generateODTtoPDF() {
		ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
		IContext context = null;
		boolean progressCard = false;
		try {
						
			if(reportName.equals("consolidatedReportCard"))
			{
				// A missing grade or section renames the output. The configured template is still
				// loaded.
				if(grade == null || section == null)
				{
					reportName = "errorReport";
				}
				writeToFile(fetchReportCardName());
				// Without a selected student consolidatedReportCardPdf builds the context and
				// progressCard skips the conversion below. Nothing is written to fileOutputStream
				// in that case, so an empty stream is returned.
				if(student == null)
				{
					context = consolidatedReportCardPdf(report,fetchExamConfName(grade));
					progressCard = true;
				}
				else{
					context = consolidatedReportCard(report,fetchExamConfName(grade));
				}
			}
			if(!progressCard){
				// The template is first merged into ODT bytes and then reloaded as an
				// OdfTextDocument, because the converter works on the merged document and not on
				// the template.
				report.process(context, fileOutputStream);
				byte[] bytes = fileOutputStream.toByteArray();
				ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
				
				OdfTextDocument document = OdfTextDocument.loadDocument(bis);
				// A fresh stream receives the PDF so the ODT bytes are not mixed into the output.
				fileOutputStream = new ByteArrayOutputStream();
			
				// PDF fonts are encoded with the windows-1250 charset.
				PdfOptions options = PdfOptions.create().fontEncoding("windows-1250");
				PdfConverter.getInstance().convert(document, fileOutputStream, options);
			}

		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} catch (XDocReportException e) {
			e.printStackTrace();
			return null;

		} catch(Exception e){
			e.printStackTrace();
			return null;
		}

		return fileOutputStream;
	}

	/** This method is to read a particular file name and write to report file in ODT format**/
	public IXDocReport writeToFile(String reportName) throws IOException, XDocReportException{
		
		// The template is resolved from the web application root as
		// /scripts/OpenOffice/<reportName>.odt and merged with Velocity.
		File inFile =  new File(JSFHelper.getServletContext().getRealPath("/scripts/OpenOffice/" + reportName + ".odt"));
		try (InputStream in = new FileInputStream(inFile)) {
			report = XDocReportRegistry.getRegistry().loadReport(in, TemplateEngineKind.Velocity);
		}
		return report;
	}

	/** This method will be used to return report from HTML Format**/
	public ByteArrayOutputStream generateODTtoHTMLRpt() {

		ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
		IContext context = null;

		try {
			if(reportName.equals("consolidatedReportCard"))
			{	if(student == null)
				{
					reportName = "errorReport";
				}
				writeToFile(fetchReportCardName());
				context = consolidatedReportCard(report,fetchExamConfName(grade));
			}

			// Processed ODT bytes are reloaded as a document so XHTMLConverter can render them.
			report.process(context, fileOutputStream);
			byte[] bytes = fileOutputStream.toByteArray();
			ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
			
			OdfTextDocument document = OdfTextDocument.loadDocument(bis);
			// A fresh stream receives the HTML instead of the ODT bytes.
			fileOutputStream = new ByteArrayOutputStream();

			XHTMLConverter.getInstance().convert(document, fileOutputStream, null);

		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} catch (XDocReportException e) {
			e.printStackTrace();
			return null;

		} catch(Exception e){
			e.printStackTrace();
			return null;
		}

		return fileOutputStream;

	}

	/** This method is used to print HTML Format**/
	public void htmlReport() {
		ByteArrayOutputStream reportOutput = generateODTtoHTMLRpt();
		if (reportOutput == null) {
			JSFHelper.addErrorMessage("Report could not be generated");
			return;
		}
		// Write the response
		respHelp.writeToResponse("text/html", reportOutput, "html");
	}

	/** This method is to print PDF Format**/
	public void pdfReport() throws DocumentException, IOException {
		ByteArrayOutputStream reportOutput = generateODTtoPDF();
		if (reportOutput == null) {
			JSFHelper.addErrorMessage("Report could not be generated");
			return;
		}
		// Write the response
		respHelp.writeToResponse("application/pdf", reportOutput, "pdf");
	}

	/**
	 * Writes a finished report straight to the servlet response, bypassing normal JSF rendering.
	 */
	private class ResponseHelper
	{
		public void writeToResponse(String headerType,
				ByteArrayOutputStream bos,
				String reportType)
		{
			FacesContext faces = FacesContext.getCurrentInstance();
			HttpServletResponse resp = JSFHelper.getResponse();
			// This line ensures the contentType response header is correct.
			resp.setContentType(headerType);
			// The file is either downloaded (attachment) or shown inline, and named after the report (filename).
			if(download){
				resp.setHeader("Content-Disposition","attachment;filename=" + reportName + "." + reportType);
			}else{
				resp.setHeader("Content-Disposition","inline;filename=" + reportName + "." + reportType);
			}
			// Resetting the flag here makes the next report inline unless download is set again.
			download = false;
			try {
				// The whole buffer is written at once. An IOException is only printed, and
				// responseComplete is skipped in that case.
				ServletOutputStream sos = resp.getOutputStream();
				bos.writeTo(sos);
				sos.flush();
				// Tell Faces the response is complete.
				faces.responseComplete();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public String getReportName() {
		return reportName;
	}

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

	public void setDownload(boolean download) {
		this.download = download;
	}

	public String getTotalSore1() {
		return totalSore1;
	}

	public void setTotalSore1(String totalSore1) {
		this.totalSore1 = totalSore1;
	}

	public String getTotalSore2() {
		return totalSore2;
	}

	public void setTotalSore2(String totalSore2) {
		this.totalSore2 = totalSore2;
	}

	public String getTotalSore3() {
		return totalSore3;
	}

	public void setTotalSore3(String totalSore3) {
		this.totalSore3 = totalSore3;
	}

	public String getTotalSore4() {
		return totalSore4;
	}

	public void setTotalSore4(String totalSore4) {
		this.totalSore4 = totalSore4;
	}

	public String getTotalSore5() {
		return totalSore5;
	}

	public void setTotalSore5(String totalSore5) {
		this.totalSore5 = totalSore5;
	}

	public String getTotalSore6() {
		return totalSore6;
	}

	public void setTotalSore6(String totalSore6) {
		this.totalSore6 = totalSore6;
	}

	public String getTotalSore7() {
		return totalSore7;
	}

	public void setTotalSore7(String totalSore7) {
		this.totalSore7 = totalSore7;
	}

	public String getTotalSore8() {
		return totalSore8;
	}

	public void setTotalSore8(String totalSore8) {
		this.totalSore8 = totalSore8;
	}

	public String getTotalSore9() {
		return totalSore9;
	}

	public void setTotalSore9(String totalSore9) {
		this.totalSore9 = totalSore9;
	}

	public String getTotalSore10() {
		return totalSore10;
	}

	public void setTotalSore10(String totalSore10) {
		this.totalSore10 = totalSore10;
	}

	@Override
	public String getStudentName() {
		return studentName;
	}

	@Override
	public void setStudentName(String studentName) {
		this.studentName = studentName;
	}

	public String getTotalSore() {
		return totalSore;
	}

	public void setTotalSore(String totalSore) {
		this.totalSore = totalSore;
	}

	public String getTotalSore11() {
		return totalSore11;
	}

	public void setTotalSore11(String totalSore11) {
		this.totalSore11 = totalSore11;
	}

	public String getTotalSore12() {
		return totalSore12;
	}

	public void setTotalSore12(String totalSore12) {
		this.totalSore12 = totalSore12;
	}

	public String getTotalSore13() {
		return totalSore13;
	}

	public void setTotalSore13(String totalSore13) {
		this.totalSore13 = totalSore13;
	}

	// the graph screen sets one of the two flags before loadTopFiveBottomFiveStudent and reads
	// the lists it fills
	public boolean isTopBottomOnGrade() {
		return topBottomOnGrade;
	}

	public void setTopBottomOnGrade(boolean topBottomOnGrade) {
		this.topBottomOnGrade = topBottomOnGrade;
	}

	public boolean isHbarGraphBasedOnGrade() {
		return hbarGraphBasedOnGrade;
	}

	public void setHbarGraphBasedOnGrade(boolean hbarGraphBasedOnGrade) {
		this.hbarGraphBasedOnGrade = hbarGraphBasedOnGrade;
	}

	public List<StudentReportVariables> getStudTopGraphData() {
		return studTopGraphData;
	}

	public List<StudentReportVariables> getStudBottomGraphData() {
		return studBottomGraphData;
	}

	public List<StudentReportVariables> getStudStackedGraphData() {
		return studStackedGraphData;
	}

	public String getSubjectN() {
		return subjectN;
	}

	public String getTotalSoreBottom() {
		return totalSoreBottom;
	}

	/**
	 * Totals of term slots 1 to 4 and test slots 5 to 10 for lists 1 to 10, in the same five-field
	 * shape as the slots above: maximum marks, minimum marks and score start at zero, grade and
	 * percent start empty. fetchSubjectMarks fills the percent and grade of a slot only when its
	 * score is above zero, and refreshTotal sets all of them back to these values.
	 */
	// Tr1
	private String list1Tr1tgrade = "";
	private String list1Tr1percent = "";
	private BigDecimal list2Tr1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list2Tr1tminMarks = BigDecimal.ZERO;
	private BigDecimal list2Tr1tscore = BigDecimal.ZERO;
	private String list2Tr1tgrade = "";
	private String list2Tr1percent = "";
	private BigDecimal list3Tr1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list3Tr1tminMarks = BigDecimal.ZERO;
	private BigDecimal list3Tr1tscore = BigDecimal.ZERO;
	private String list3Tr1tgrade = "";
	private String list3Tr1percent = "";
	private BigDecimal list4Tr1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list4Tr1tminMarks = BigDecimal.ZERO;
	private BigDecimal list4Tr1tscore = BigDecimal.ZERO;
	private String list4Tr1tgrade = "";
	private String list4Tr1percent = "";
	private BigDecimal list5Tr1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list5Tr1tminMarks = BigDecimal.ZERO;
	private BigDecimal list5Tr1tscore = BigDecimal.ZERO;
	private String list5Tr1tgrade = "";
	private String list5Tr1percent = "";
	private BigDecimal list6Tr1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list6Tr1tminMarks = BigDecimal.ZERO;
	private BigDecimal list6Tr1tscore = BigDecimal.ZERO;
	private String list6Tr1tgrade = "";
	private String list6Tr1percent = "";
	private BigDecimal list7Tr1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list7Tr1tminMarks = BigDecimal.ZERO;
	private BigDecimal list7Tr1tscore = BigDecimal.ZERO;
	private String list7Tr1tgrade = "";
	private String list7Tr1percent = "";
	private BigDecimal list8Tr1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list8Tr1tminMarks = BigDecimal.ZERO;
	private BigDecimal list8Tr1tscore = BigDecimal.ZERO;
	private String list8Tr1tgrade = "";
	private String list8Tr1percent = "";
	private BigDecimal list9Tr1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list9Tr1tminMarks = BigDecimal.ZERO;
	private BigDecimal list9Tr1tscore = BigDecimal.ZERO;
	private String list9Tr1tgrade = "";
	private String list9Tr1percent = "";
	private BigDecimal list10Tr1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list10Tr1tminMarks = BigDecimal.ZERO;
	private BigDecimal list10Tr1tscore = BigDecimal.ZERO;
	private String list10Tr1tgrade = "";
	private String list10Tr1percent = "";

	// Tr2
	private String list1Tr2tgrade = "";
	private String list1Tr2percent = "";
	private BigDecimal list2Tr2tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list2Tr2tminMarks = BigDecimal.ZERO;
	private BigDecimal list2Tr2tscore = BigDecimal.ZERO;
	private String list2Tr2tgrade = "";
	private String list2Tr2percent = "";
	private BigDecimal list3Tr2tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list3Tr2tminMarks = BigDecimal.ZERO;
	private BigDecimal list3Tr2tscore = BigDecimal.ZERO;
	private String list3Tr2tgrade = "";
	private String list3Tr2percent = "";
	private BigDecimal list4Tr2tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list4Tr2tminMarks = BigDecimal.ZERO;
	private BigDecimal list4Tr2tscore = BigDecimal.ZERO;
	private String list4Tr2tgrade = "";
	private String list4Tr2percent = "";
	private BigDecimal list5Tr2tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list5Tr2tminMarks = BigDecimal.ZERO;
	private BigDecimal list5Tr2tscore = BigDecimal.ZERO;
	private String list5Tr2tgrade = "";
	private String list5Tr2percent = "";
	private BigDecimal list6Tr2tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list6Tr2tminMarks = BigDecimal.ZERO;
	private BigDecimal list6Tr2tscore = BigDecimal.ZERO;
	private String list6Tr2tgrade = "";
	private String list6Tr2percent = "";
	private BigDecimal list7Tr2tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list7Tr2tminMarks = BigDecimal.ZERO;
	private BigDecimal list7Tr2tscore = BigDecimal.ZERO;
	private String list7Tr2tgrade = "";
	private String list7Tr2percent = "";
	private BigDecimal list8Tr2tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list8Tr2tminMarks = BigDecimal.ZERO;
	private BigDecimal list8Tr2tscore = BigDecimal.ZERO;
	private String list8Tr2tgrade = "";
	private String list8Tr2percent = "";
	private BigDecimal list9Tr2tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list9Tr2tminMarks = BigDecimal.ZERO;
	private BigDecimal list9Tr2tscore = BigDecimal.ZERO;
	private String list9Tr2tgrade = "";
	private String list9Tr2percent = "";
	private BigDecimal list10Tr2tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list10Tr2tminMarks = BigDecimal.ZERO;
	private BigDecimal list10Tr2tscore = BigDecimal.ZERO;
	private String list10Tr2tgrade = "";
	private String list10Tr2percent = "";

	// Tr3
	private String list1Tr3tgrade = "";
	private String list1Tr3percent = "";
	private BigDecimal list2Tr3tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list2Tr3tminMarks = BigDecimal.ZERO;
	private BigDecimal list2Tr3tscore = BigDecimal.ZERO;
	private String list2Tr3tgrade = "";
	private String list2Tr3percent = "";
	private BigDecimal list3Tr3tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list3Tr3tminMarks = BigDecimal.ZERO;
	private BigDecimal list3Tr3tscore = BigDecimal.ZERO;
	private String list3Tr3tgrade = "";
	private String list3Tr3percent = "";
	private BigDecimal list4Tr3tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list4Tr3tminMarks = BigDecimal.ZERO;
	private BigDecimal list4Tr3tscore = BigDecimal.ZERO;
	private String list4Tr3tgrade = "";
	private String list4Tr3percent = "";
	private BigDecimal list5Tr3tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list5Tr3tminMarks = BigDecimal.ZERO;
	private BigDecimal list5Tr3tscore = BigDecimal.ZERO;
	private String list5Tr3tgrade = "";
	private String list5Tr3percent = "";
	private BigDecimal list6Tr3tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list6Tr3tminMarks = BigDecimal.ZERO;
	private BigDecimal list6Tr3tscore = BigDecimal.ZERO;
	private String list6Tr3tgrade = "";
	private String list6Tr3percent = "";
	private BigDecimal list7Tr3tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list7Tr3tminMarks = BigDecimal.ZERO;
	private BigDecimal list7Tr3tscore = BigDecimal.ZERO;
	private String list7Tr3tgrade = "";
	private String list7Tr3percent = "";
	private BigDecimal list8Tr3tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list8Tr3tminMarks = BigDecimal.ZERO;
	private BigDecimal list8Tr3tscore = BigDecimal.ZERO;
	private String list8Tr3tgrade = "";
	private String list8Tr3percent = "";
	private BigDecimal list9Tr3tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list9Tr3tminMarks = BigDecimal.ZERO;
	private BigDecimal list9Tr3tscore = BigDecimal.ZERO;
	private String list9Tr3tgrade = "";
	private String list9Tr3percent = "";
	private BigDecimal list10Tr3tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list10Tr3tminMarks = BigDecimal.ZERO;
	private BigDecimal list10Tr3tscore = BigDecimal.ZERO;
	private String list10Tr3tgrade = "";
	private String list10Tr3percent = "";

	// Tr4
	private String list1Tr4tgrade = "";
	private String list1Tr4percent = "";
	private BigDecimal list2Tr4tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list2Tr4tminMarks = BigDecimal.ZERO;
	private BigDecimal list2Tr4tscore = BigDecimal.ZERO;
	private String list2Tr4tgrade = "";
	private String list2Tr4percent = "";
	private BigDecimal list3Tr4tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list3Tr4tminMarks = BigDecimal.ZERO;
	private BigDecimal list3Tr4tscore = BigDecimal.ZERO;
	private String list3Tr4tgrade = "";
	private String list3Tr4percent = "";
	private BigDecimal list4Tr4tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list4Tr4tminMarks = BigDecimal.ZERO;
	private BigDecimal list4Tr4tscore = BigDecimal.ZERO;
	private String list4Tr4tgrade = "";
	private String list4Tr4percent = "";
	private BigDecimal list5Tr4tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list5Tr4tminMarks = BigDecimal.ZERO;
	private BigDecimal list5Tr4tscore = BigDecimal.ZERO;
	private String list5Tr4tgrade = "";
	private String list5Tr4percent = "";
	private BigDecimal list6Tr4tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list6Tr4tminMarks = BigDecimal.ZERO;
	private BigDecimal list6Tr4tscore = BigDecimal.ZERO;
	private String list6Tr4tgrade = "";
	private String list6Tr4percent = "";
	private BigDecimal list7Tr4tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list7Tr4tminMarks = BigDecimal.ZERO;
	private BigDecimal list7Tr4tscore = BigDecimal.ZERO;
	private String list7Tr4tgrade = "";
	private String list7Tr4percent = "";
	private BigDecimal list8Tr4tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list8Tr4tminMarks = BigDecimal.ZERO;
	private BigDecimal list8Tr4tscore = BigDecimal.ZERO;
	private String list8Tr4tgrade = "";
	private String list8Tr4percent = "";
	private BigDecimal list9Tr4tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list9Tr4tminMarks = BigDecimal.ZERO;
	private BigDecimal list9Tr4tscore = BigDecimal.ZERO;
	private String list9Tr4tgrade = "";
	private String list9Tr4percent = "";
	private BigDecimal list10Tr4tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list10Tr4tminMarks = BigDecimal.ZERO;
	private BigDecimal list10Tr4tscore = BigDecimal.ZERO;
	private String list10Tr4tgrade = "";
	private String list10Tr4percent = "";

	// Ts5
	private String list1Ts5tgrade = "";
	private String list1Ts5percent = "";
	private BigDecimal list2Ts5tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list2Ts5tminMarks = BigDecimal.ZERO;
	private BigDecimal list2Ts5tscore = BigDecimal.ZERO;
	private String list2Ts5tgrade = "";
	private String list2Ts5percent = "";
	private BigDecimal list3Ts5tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list3Ts5tminMarks = BigDecimal.ZERO;
	private BigDecimal list3Ts5tscore = BigDecimal.ZERO;
	private String list3Ts5tgrade = "";
	private String list3Ts5percent = "";
	private BigDecimal list4Ts5tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list4Ts5tminMarks = BigDecimal.ZERO;
	private BigDecimal list4Ts5tscore = BigDecimal.ZERO;
	private String list4Ts5tgrade = "";
	private String list4Ts5percent = "";
	private BigDecimal list5Ts5tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list5Ts5tminMarks = BigDecimal.ZERO;
	private BigDecimal list5Ts5tscore = BigDecimal.ZERO;
	private String list5Ts5tgrade = "";
	private String list5Ts5percent = "";
	private BigDecimal list6Ts5tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list6Ts5tminMarks = BigDecimal.ZERO;
	private BigDecimal list6Ts5tscore = BigDecimal.ZERO;
	private String list6Ts5tgrade = "";
	private String list6Ts5percent = "";
	private BigDecimal list7Ts5tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list7Ts5tminMarks = BigDecimal.ZERO;
	private BigDecimal list7Ts5tscore = BigDecimal.ZERO;
	private String list7Ts5tgrade = "";
	private String list7Ts5percent = "";
	private BigDecimal list8Ts5tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list8Ts5tminMarks = BigDecimal.ZERO;
	private BigDecimal list8Ts5tscore = BigDecimal.ZERO;
	private String list8Ts5tgrade = "";
	private String list8Ts5percent = "";
	private BigDecimal list9Ts5tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list9Ts5tminMarks = BigDecimal.ZERO;
	private BigDecimal list9Ts5tscore = BigDecimal.ZERO;
	private String list9Ts5tgrade = "";
	private String list9Ts5percent = "";
	private BigDecimal list10Ts5tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list10Ts5tminMarks = BigDecimal.ZERO;
	private BigDecimal list10Ts5tscore = BigDecimal.ZERO;
	private String list10Ts5tgrade = "";
	private String list10Ts5percent = "";

	// Ts6
	private String list1Ts6tgrade = "";
	private String list1Ts6percent = "";
	private BigDecimal list2Ts6tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list2Ts6tminMarks = BigDecimal.ZERO;
	private BigDecimal list2Ts6tscore = BigDecimal.ZERO;
	private String list2Ts6tgrade = "";
	private String list2Ts6percent = "";
	private BigDecimal list3Ts6tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list3Ts6tminMarks = BigDecimal.ZERO;
	private BigDecimal list3Ts6tscore = BigDecimal.ZERO;
	private String list3Ts6tgrade = "";
	private String list3Ts6percent = "";
	private BigDecimal list4Ts6tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list4Ts6tminMarks = BigDecimal.ZERO;
	private BigDecimal list4Ts6tscore = BigDecimal.ZERO;
	private String list4Ts6tgrade = "";
	private String list4Ts6percent = "";
	private BigDecimal list5Ts6tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list5Ts6tminMarks = BigDecimal.ZERO;
	private BigDecimal list5Ts6tscore = BigDecimal.ZERO;
	private String list5Ts6tgrade = "";
	private String list5Ts6percent = "";
	private BigDecimal list6Ts6tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list6Ts6tminMarks = BigDecimal.ZERO;
	private BigDecimal list6Ts6tscore = BigDecimal.ZERO;
	private String list6Ts6tgrade = "";
	private String list6Ts6percent = "";
	private BigDecimal list7Ts6tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list7Ts6tminMarks = BigDecimal.ZERO;
	private BigDecimal list7Ts6tscore = BigDecimal.ZERO;
	private String list7Ts6tgrade = "";
	private String list7Ts6percent = "";
	private BigDecimal list8Ts6tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list8Ts6tminMarks = BigDecimal.ZERO;
	private BigDecimal list8Ts6tscore = BigDecimal.ZERO;
	private String list8Ts6tgrade = "";
	private String list8Ts6percent = "";
	private BigDecimal list9Ts6tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list9Ts6tminMarks = BigDecimal.ZERO;
	private BigDecimal list9Ts6tscore = BigDecimal.ZERO;
	private String list9Ts6tgrade = "";
	private String list9Ts6percent = "";
	private BigDecimal list10Ts6tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list10Ts6tminMarks = BigDecimal.ZERO;
	private BigDecimal list10Ts6tscore = BigDecimal.ZERO;
	private String list10Ts6tgrade = "";
	private String list10Ts6percent = "";

	// Ts7
	private String list1Ts7tgrade = "";
	private String list1Ts7percent = "";
	private BigDecimal list2Ts7tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list2Ts7tminMarks = BigDecimal.ZERO;
	private BigDecimal list2Ts7tscore = BigDecimal.ZERO;
	private String list2Ts7tgrade = "";
	private String list2Ts7percent = "";
	private BigDecimal list3Ts7tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list3Ts7tminMarks = BigDecimal.ZERO;
	private BigDecimal list3Ts7tscore = BigDecimal.ZERO;
	private String list3Ts7tgrade = "";
	private String list3Ts7percent = "";
	private BigDecimal list4Ts7tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list4Ts7tminMarks = BigDecimal.ZERO;
	private BigDecimal list4Ts7tscore = BigDecimal.ZERO;
	private String list4Ts7tgrade = "";
	private String list4Ts7percent = "";
	private BigDecimal list5Ts7tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list5Ts7tminMarks = BigDecimal.ZERO;
	private BigDecimal list5Ts7tscore = BigDecimal.ZERO;
	private String list5Ts7tgrade = "";
	private String list5Ts7percent = "";
	private BigDecimal list6Ts7tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list6Ts7tminMarks = BigDecimal.ZERO;
	private BigDecimal list6Ts7tscore = BigDecimal.ZERO;
	private String list6Ts7tgrade = "";
	private String list6Ts7percent = "";
	private BigDecimal list7Ts7tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list7Ts7tminMarks = BigDecimal.ZERO;
	private BigDecimal list7Ts7tscore = BigDecimal.ZERO;
	private String list7Ts7tgrade = "";
	private String list7Ts7percent = "";
	private BigDecimal list8Ts7tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list8Ts7tminMarks = BigDecimal.ZERO;
	private BigDecimal list8Ts7tscore = BigDecimal.ZERO;
	private String list8Ts7tgrade = "";
	private String list8Ts7percent = "";
	private BigDecimal list9Ts7tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list9Ts7tminMarks = BigDecimal.ZERO;
	private BigDecimal list9Ts7tscore = BigDecimal.ZERO;
	private String list9Ts7tgrade = "";
	private String list9Ts7percent = "";
	private BigDecimal list10Ts7tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list10Ts7tminMarks = BigDecimal.ZERO;
	private BigDecimal list10Ts7tscore = BigDecimal.ZERO;
	private String list10Ts7tgrade = "";
	private String list10Ts7percent = "";

	// Ts8
	private String list1Ts8tgrade = "";
	private String list1Ts8percent = "";
	private BigDecimal list2Ts8tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list2Ts8tminMarks = BigDecimal.ZERO;
	private BigDecimal list2Ts8tscore = BigDecimal.ZERO;
	private String list2Ts8tgrade = "";
	private String list2Ts8percent = "";
	private BigDecimal list3Ts8tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list3Ts8tminMarks = BigDecimal.ZERO;
	private BigDecimal list3Ts8tscore = BigDecimal.ZERO;
	private String list3Ts8tgrade = "";
	private String list3Ts8percent = "";
	private BigDecimal list4Ts8tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list4Ts8tminMarks = BigDecimal.ZERO;
	private BigDecimal list4Ts8tscore = BigDecimal.ZERO;
	private String list4Ts8tgrade = "";
	private String list4Ts8percent = "";
	private BigDecimal list5Ts8tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list5Ts8tminMarks = BigDecimal.ZERO;
	private BigDecimal list5Ts8tscore = BigDecimal.ZERO;
	private String list5Ts8tgrade = "";
	private String list5Ts8percent = "";
	private BigDecimal list6Ts8tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list6Ts8tminMarks = BigDecimal.ZERO;
	private BigDecimal list6Ts8tscore = BigDecimal.ZERO;
	private String list6Ts8tgrade = "";
	private String list6Ts8percent = "";
	private BigDecimal list7Ts8tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list7Ts8tminMarks = BigDecimal.ZERO;
	private BigDecimal list7Ts8tscore = BigDecimal.ZERO;
	private String list7Ts8tgrade = "";
	private String list7Ts8percent = "";
	private BigDecimal list8Ts8tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list8Ts8tminMarks = BigDecimal.ZERO;
	private BigDecimal list8Ts8tscore = BigDecimal.ZERO;
	private String list8Ts8tgrade = "";
	private String list8Ts8percent = "";
	private BigDecimal list9Ts8tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list9Ts8tminMarks = BigDecimal.ZERO;
	private BigDecimal list9Ts8tscore = BigDecimal.ZERO;
	private String list9Ts8tgrade = "";
	private String list9Ts8percent = "";
	private BigDecimal list10Ts8tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list10Ts8tminMarks = BigDecimal.ZERO;
	private BigDecimal list10Ts8tscore = BigDecimal.ZERO;
	private String list10Ts8tgrade = "";
	private String list10Ts8percent = "";

	// Ts9
	private String list1Ts9tgrade = "";
	private String list1Ts9percent = "";
	private BigDecimal list2Ts9tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list2Ts9tminMarks = BigDecimal.ZERO;
	private BigDecimal list2Ts9tscore = BigDecimal.ZERO;
	private String list2Ts9tgrade = "";
	private String list2Ts9percent = "";
	private BigDecimal list3Ts9tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list3Ts9tminMarks = BigDecimal.ZERO;
	private BigDecimal list3Ts9tscore = BigDecimal.ZERO;
	private String list3Ts9tgrade = "";
	private String list3Ts9percent = "";
	private BigDecimal list4Ts9tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list4Ts9tminMarks = BigDecimal.ZERO;
	private BigDecimal list4Ts9tscore = BigDecimal.ZERO;
	private String list4Ts9tgrade = "";
	private String list4Ts9percent = "";
	private BigDecimal list5Ts9tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list5Ts9tminMarks = BigDecimal.ZERO;
	private BigDecimal list5Ts9tscore = BigDecimal.ZERO;
	private String list5Ts9tgrade = "";
	private String list5Ts9percent = "";
	private BigDecimal list6Ts9tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list6Ts9tminMarks = BigDecimal.ZERO;
	private BigDecimal list6Ts9tscore = BigDecimal.ZERO;
	private String list6Ts9tgrade = "";
	private String list6Ts9percent = "";
	private BigDecimal list7Ts9tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list7Ts9tminMarks = BigDecimal.ZERO;
	private BigDecimal list7Ts9tscore = BigDecimal.ZERO;
	private String list7Ts9tgrade = "";
	private String list7Ts9percent = "";
	private BigDecimal list8Ts9tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list8Ts9tminMarks = BigDecimal.ZERO;
	private BigDecimal list8Ts9tscore = BigDecimal.ZERO;
	private String list8Ts9tgrade = "";
	private String list8Ts9percent = "";
	private BigDecimal list9Ts9tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list9Ts9tminMarks = BigDecimal.ZERO;
	private BigDecimal list9Ts9tscore = BigDecimal.ZERO;
	private String list9Ts9tgrade = "";
	private String list9Ts9percent = "";
	private BigDecimal list10Ts9tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list10Ts9tminMarks = BigDecimal.ZERO;
	private BigDecimal list10Ts9tscore = BigDecimal.ZERO;
	private String list10Ts9tgrade = "";
	private String list10Ts9percent = "";

	// Ts10
	private String list1Ts10tgrade = "";
	private String list1Ts10percent = "";
	private BigDecimal list2Ts10tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list2Ts10tminMarks = BigDecimal.ZERO;
	private BigDecimal list2Ts10tscore = BigDecimal.ZERO;
	private String list2Ts10tgrade = "";
	private String list2Ts10percent = "";
	private BigDecimal list3Ts10tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list3Ts10tminMarks = BigDecimal.ZERO;
	private BigDecimal list3Ts10tscore = BigDecimal.ZERO;
	private String list3Ts10tgrade = "";
	private String list3Ts10percent = "";
	private BigDecimal list4Ts10tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list4Ts10tminMarks = BigDecimal.ZERO;
	private BigDecimal list4Ts10tscore = BigDecimal.ZERO;
	private String list4Ts10tgrade = "";
	private String list4Ts10percent = "";
	private BigDecimal list5Ts10tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list5Ts10tminMarks = BigDecimal.ZERO;
	private BigDecimal list5Ts10tscore = BigDecimal.ZERO;
	private String list5Ts10tgrade = "";
	private String list5Ts10percent = "";
	private BigDecimal list6Ts10tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list6Ts10tminMarks = BigDecimal.ZERO;
	private BigDecimal list6Ts10tscore = BigDecimal.ZERO;
	private String list6Ts10tgrade = "";
	private String list6Ts10percent = "";
	private BigDecimal list7Ts10tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list7Ts10tminMarks = BigDecimal.ZERO;
	private BigDecimal list7Ts10tscore = BigDecimal.ZERO;
	private String list7Ts10tgrade = "";
	private String list7Ts10percent = "";
	private BigDecimal list8Ts10tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list8Ts10tminMarks = BigDecimal.ZERO;
	private BigDecimal list8Ts10tscore = BigDecimal.ZERO;
	private String list8Ts10tgrade = "";
	private String list8Ts10percent = "";
	private BigDecimal list9Ts10tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list9Ts10tminMarks = BigDecimal.ZERO;
	private BigDecimal list9Ts10tscore = BigDecimal.ZERO;
	private String list9Ts10tgrade = "";
	private String list9Ts10percent = "";
	private BigDecimal list10Ts10tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list10Ts10tminMarks = BigDecimal.ZERO;
	private BigDecimal list10Ts10tscore = BigDecimal.ZERO;
	private String list10Ts10tgrade = "";
	private String list10Ts10percent = "";

	/**
	 * Exam 3 percent and grade of lists 1 to 4, next to the exam 3 totals declared above.
	 */
	private String list1Exm3percent = "";
	private String list2Exm3tgrade = "";
	private String list2Exm3percent = "";
	private String list3Exm3tgrade = "";
	private String list3Exm3percent = "";
	private String list4Exm3tgrade = "";
	private String list4Exm3percent = "";

	/**
	 * Term slot 5 is computed for list 1 alone, which fills list1Tr5tgrade and list1Tr5percent.
	 * refreshTotal resets Tr5 through its single entry, list1.
	 */
	private String list1Tr5tgrade = "";
	private String list1Tr5percent = "";

	/**
	 * Puts the list names and the totals of every list into the context, each under its field name.
	 * It runs after all ten lists, the exam totals and the ranks are filled, so the values are the
	 * ones just computed. Keys of unused slots are put too, with zero or "", so every template
	 * reference resolves.
	 */
	public void fetchContextHeaderName(IContext context) {
		// every field named listN + name, TrN..., TsN... or ExmN... (String or BigDecimal)
		for (Field field : ConsolidatedReportCardBean.class.getDeclaredFields()) {
			if (field.getName().matches("list\\d+(name|T[rs]\\d+\\w+|Exm\\d+\\w+)")) {
				try {
					context.put(field.getName(), field.get(this));
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

	/**
	 * Declares the row properties of list1 to list10 as list fields, so the template repeats one row
	 * per subject; the names match the properties fetchSubjectMarksVar and the exam calculations
	 * fill. logo and studentPhoto are declared as images under the same conditions as in
	 * fetchStudentDetails. The metadata goes onto the report field and replaces the one that
	 * fetchStudentDetails set there.
	 */
	public void fetchMetaData(Student student) {
		FieldsMetadata metadata = new FieldsMetadata();
		String[] slots = { "tr1", "tr2", "tr3", "tr4", "tr5", "ts1", "ts2", "ts3", "ts4", "ts5", "ts6", "ts7",
				"ts8", "ts9", "ts10" };
		String[] exams = { "exm1", "exm2", "exm3", "exm4", "exm5" };
		for (int i = 1; i <= 10; i++) {
			String list = "list" + i + ".";
			metadata.addFieldAsList(list + "subjectName");
			for (String slot : slots) {
				metadata.addFieldAsList(list + slot + "MaxMarks");
				metadata.addFieldAsList(list + slot + "MinMarks");
				metadata.addFieldAsList(list + slot + "Score");
				metadata.addFieldAsList(list + slot + "Grades");
				metadata.addFieldAsList(list + slot + "GradeDescription");
				metadata.addFieldAsList(list + slot + "Indicator");
			}
			for (String exam : exams) {
				metadata.addFieldAsList(list + exam + "MaxMarks");
				metadata.addFieldAsList(list + exam + "MinMarks");
				metadata.addFieldAsList(list + exam + "Score");
				metadata.addFieldAsList(list + exam + "Percent");
				metadata.addFieldAsList(list + exam + "Grades");
			}
		}

		if (profileService.getSchool().getLogo() != null) {
			metadata.addFieldAsImage("logo");
		}
		if (student != null && student.getPhoto() != null) {
			metadata.addFieldAsImage("studentPhoto");
		}
		report.setFieldsMetadata(metadata);
	}
}
