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
	 * SimpleDateFormat keeps mutable state while formatting and parsing, so one instance must not
	 * serve two requests of the session at once. The pattern puts the day first, then the month,
	 * both as two digits, then a four-digit year.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	/**
	 * Null until a report is assigned to it, and it lasts for the whole session like every other
	 * field.
	 */
	IXDocReport report = null;	
	List<Student> studentList = new ArrayList<Student>();
	private BigDecimal percentage=BigDecimal.ZERO;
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
	private String studentName1;
	private String totalSore1;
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
	 * LinkedHashMap keeps insertion order and never sorts, so entries read back ascending only if
	 * they were put in ascending order. Student keys match through Student's own equals() and
	 * hashCode().
	 */
	Map<Student, BigDecimal> sortedMapAcending = new LinkedHashMap<>();
	
	private boolean enable;
	protected Date profileFromdate;
	/**
	 * BigDecimal keys match by equals(), which also compares scale, so new BigDecimal("80") and
	 * new BigDecimal("80.0") land in separate entries even though compareTo() calls them equal. A
	 * lookup finds a score only if it has the same scale as the stored key.
	 */
	private Map<BigDecimal,Integer> scoreRankMapK=new HashMap();
	/**
	 * Same keying rule as scoreRankMapK: a score with a different scale is a different key.
	 */
	private Map<BigDecimal,Integer> scoreInduvisualRankMapK=new HashMap();
	protected Date profileToDate;
	private boolean download;
	@Autowired
	private ListUtils listUtils;
	public boolean enableTest = true;
	public boolean enableTerm = true;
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
	 * Unlike the other lists this starts as null, so any reader must check it before iterating.
	 */
	List<MarksGrades> markGradesL = null;
	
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
	
	/**
	 * Totals start at zero, not null, so add() can run on the first entry without a null check.
	 * BigDecimal is immutable, so each sum must be assigned back to the field to count.
	 */
	private BigDecimal list1Ts1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list1Ts1tminMarks = BigDecimal.ZERO;
	private BigDecimal list1Ts1tscore = BigDecimal.ZERO;
	private String list1Ts1tgrade="";
	private String list1Ts1percent="";
	private String totalOverAllGrade="";
	private BigDecimal totalList1And2Tr1Score=BigDecimal.ZERO;
	private BigDecimal totalList1And2Tr2Score=BigDecimal.ZERO;
	private BigDecimal totalList1And2Tr3Score=BigDecimal.ZERO;
	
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
	
	private BigDecimal list1Tr1tmaxMarks = BigDecimal.ZERO;
	private BigDecimal list1Tr1tminMarks = BigDecimal.ZERO;
}
