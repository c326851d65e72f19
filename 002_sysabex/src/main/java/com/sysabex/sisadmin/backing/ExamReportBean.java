/*
 * Builds exam report cards and chart data for the students of a grade and section, as a
 * request-scoped JSF bean. A report request loads an ODT template into the shared report field and
 * fills an XDocReport context with school and student details, subject-category marks, rank,
 * remarks and attendance. The result is streamed as ODT, PDF or XHTML through ResponseHelper; with
 * no student chosen, each student of the section becomes a PDF and the PDFs are merged. Graph
 * requests call fetchSubjectMarks once per student and exam, then read category one's results back
 * from studRptList1 and list1percent. fetchSubjectCatList must run first, because subjectMarksMap
 * and the category names drive every marks lookup.
 */
package com.sysabex.sisadmin.backing;

import com.lowagie.text.DocumentException;
import com.sysabex.sisadmin.entity.Attendance;
import com.sysabex.sisadmin.entity.AttendanceTermWise;
import com.sysabex.sisadmin.entity.ConsolidatedReportCardVariables;
import com.sysabex.sisadmin.entity.ExamConfiguration;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.MarksGrades;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentDailyAttendance;
import com.sysabex.sisadmin.entity.StudentExamResult;
import com.sysabex.sisadmin.entity.StudentReportVariables;
import com.sysabex.sisadmin.entity.Subject;
import com.sysabex.sisadmin.entity.SubjectCategory;
import com.sysabex.sisadmin.entity.SubjectMarks;
import com.sysabex.sisadmin.entity.dao.AttendanceDailyDao;
import com.sysabex.sisadmin.entity.dao.AttendanceTermWiseDao;
import com.sysabex.sisadmin.entity.dao.ExamConfigurationDao;
import com.sysabex.sisadmin.entity.dao.GradeDao;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.entity.dao.ProfileDao;
import com.sysabex.sisadmin.entity.dao.StudentExamResultDao;
import com.sysabex.sisadmin.entity.dao.SubjectCategoryDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ExamConfigurationService;
import com.sysabex.sisadmin.service.MarksGradesService;
import com.sysabex.sisadmin.utils.ListUtils;
import com.sysabex.sisadmin.utils.MergePDF;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;

import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.IXDocReport;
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
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.context.FacesContext;
import javax.imageio.ImageIO;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.odftoolkit.odfdom.converter.core.ODFConverterException;
import org.odftoolkit.odfdom.converter.pdf.PdfConverter;
import org.odftoolkit.odfdom.converter.pdf.PdfOptions;
import org.odftoolkit.odfdom.converter.xhtml.XHTMLConverter;
import org.odftoolkit.odfdom.doc.OdfTextDocument;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Request scope gives each HTTP request its own instance. The selections (grade, section, student,
 * term, test) and the loaded template must therefore be set in the same request that generates the
 * report or graph.
 */
@Component("examReportBean")
@Scope("request")
public class ExamReportBean extends StudentBean {

    /**
     * Selects the generation path and names the output file. The generators act only when it
     * equals "reportCard" and may switch it to "errorReport", and ResponseHelper appends the
     * extension to it. It starts without a value, so it must be set before generateODTRpt,
     * generateODTtoPDF or generateODTtoHTMLRpt call equals on it.
     */
    private String reportName;
    /**
     * Writes finished documents to the servlet response. As an inner class it reads this bean's
     * download flag and reportName at the moment of writing, not when it is created.
     */
    private ResponseHelper respHelp = new ResponseHelper();

    @Autowired
    private ProfileDao profileJpa;
    /**
     * Formats both today's date and the student's date of birth as day/month/four-digit year, for
     * example 05/03/2012.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Template currently loaded by writeToFile or writeToWordFile. fetchStudentDetails and
     * fetchCMCMetaData set field metadata on it and the generators process it, so one of the
     * loaders must run before any of those calls.
     */
    IXDocReport report = null;
    /**
     * Holds the students of the selected grade and section after fetchRankDetails runs; reset
     * replaces it with an empty list.
     */
    List<Student> studentList = new ArrayList<Student>();
    /**
     * Last whole-number percentage produced by fetchPercentage; each call overwrites it.
     */
    private BigDecimal percent;
    private BigDecimal percentage;
    private boolean enable;
    protected Date profileFromdate;
    /**
     * Maps each distinct section total score to its dense rank, with 1 for the highest. Every
     * fetchRankDetails call rebuilds it, and fetchSubjectMarks reads it to fill list1Rank.
     */
    private Map<BigDecimal, Integer> scoreRankMapK = new HashMap<BigDecimal, Integer>();
    protected Date profileToDate;
    @Autowired
    private ListUtils listUtils;

    /**
     * Flags that reset sets back to true; updateDisabletest and updateDisableterm clear them.
     */
    public boolean enableTest = true;
    public boolean enableTerm = true;
    /**
     * Selected test and term numbers, where 0 means none is selected. fetchExamRemarks and
     * fetchExamNamings look at the term first, while fetchReportCardName looks at the test first.
     * fetchRankDetails sums terms one to four when term is 0.
     */
    private Integer test = 0;
    private Integer term = 0;

    @Autowired
    private StudentExamResultDao studentExamResultJpa;
    @Autowired
    private SubjectCategoryDao subjectCategoryJpa;
    @Autowired
    private GradeSubjectsDao gradeSubjectsJpa;
    /**
     * Loaded when the bean is constructed. ResourceBundle.getBundle throws
     * MissingResourceException if the division bundle is not on the classpath, and that stops the
     * bean from being created.
     */
    ResourceBundle rBundle1 = ResourceBundle.getBundle("com.sysabex.sisadmin.gui.resources.division");
    @Autowired
    private GradeDao gradeJpa;

    /**
     * These flags choose the branch loadSubjectWiseExamData takes. They also decide whether
     * graphUniqueNo ends with the configured test name or the term name.
     */
    private boolean enableTestGraph = false;
    private boolean enableTermGraph = false;
    private String graphName;
    /**
     * Built as tempUniqueNo, then the configured test or term name, then the selected number. For
     * example "g7", "Unit Test" and test 2 give "g7Unit Test2". String.valueOf turns an unset
     * tempUniqueNo into the text "null".
     */
    private String graphUniqueNo;
    private String tempUniqueNo;
    private String stduentName;
    private String studentGraph;
    private String testName;
    /**
     * Chart labels for exams one to four. fillExamNameForPieChart sets each to "FA" or "SA"
     * followed by the exam number.
     */
    private String examPieName1;
    private String examPieName2;
    private String examPieName3;
    private String examPieName4;

    @Autowired
    protected ExamConfigurationService examCnfService;
    private String studentId;

    /**
     * One row list per subject-category position; position n pairs with subjectMarksMap key n and
     * listNname. fetchSubjectMarks replaces all ten on every call, so afterwards they describe
     * only the student, term and test of that call.
     */
    List<StudentReportVariables> studRptList1 = new ArrayList<StudentReportVariables>();
    List<StudentReportVariables> studRptList2 = new ArrayList<StudentReportVariables>();
    List<StudentReportVariables> studRptList3 = new ArrayList<StudentReportVariables>();
    List<StudentReportVariables> studRptList4 = new ArrayList<StudentReportVariables>();
    List<StudentReportVariables> studRptList5 = new ArrayList<StudentReportVariables>();
    List<StudentReportVariables> studRptList6 = new ArrayList<StudentReportVariables>();
    List<StudentReportVariables> studRptList7 = new ArrayList<StudentReportVariables>();
    List<StudentReportVariables> studRptList8 = new ArrayList<StudentReportVariables>();
    List<StudentReportVariables> studRptList9 = new ArrayList<StudentReportVariables>();
    List<StudentReportVariables> studRptList10 = new ArrayList<StudentReportVariables>();

    /**
     * Exam results for the student and the selected term or test, read by fetchExamRemarks. When
     * neither is selected, fetchExamRemarks does not reassign it and the earlier list stays.
     */
    List<StudentExamResult> examResult = new ArrayList<StudentExamResult>();
    List<ConsolidatedReportCardVariables> majorSubMarksList = new ArrayList<ConsolidatedReportCardVariables>();
    List<ConsolidatedReportCardVariables> minorSubMarksList = new ArrayList<ConsolidatedReportCardVariables>();
    List<ConsolidatedReportCardVariables> commentSubMarksList = new ArrayList<ConsolidatedReportCardVariables>();
    List<ConsolidatedReportCardVariables> majorList = new ArrayList<ConsolidatedReportCardVariables>();
    List<ConsolidatedReportCardVariables> minorList = new ArrayList<ConsolidatedReportCardVariables>();
    List<ConsolidatedReportCardVariables> minorListA = new ArrayList<ConsolidatedReportCardVariables>();
    List<ConsolidatedReportCardVariables> commentList = new ArrayList<ConsolidatedReportCardVariables>();
    @Autowired
    ExamConfigurationDao examConfigurationJpa;
    @Autowired
    private GradeSubjectsDao gradeSubjectJpa;
    @Autowired
    protected MarksGradesService marksGradesService;
    /**
     * Reassigned to a new empty list for each category in fetchSubjectCatList.
     * loadSubjectWiseExamData declares a local list of subject names with the same name, which
     * hides this field inside that method.
     */
    private List<Subject> subjectList = new ArrayList<Subject>();
    /**
     * Records the last SubjectMarks looked up for each subject through fetchSubjectMarks(Subject,
     * ...), including null when no marks record was found.
     */
    Map<Subject, SubjectMarks> subjectVisualMarksMap = new HashMap<Subject, SubjectMarks>();

    /**
     * Category names by position, set by fetchSubjectCatList, or "" when the grade has fewer
     * categories. fetchSubjectMarks calls isEmpty on each one, so fetchSubjectCatList must run
     * first; until then they are null and that call throws NullPointerException.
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
     * Per-category totals as text for the template and the graphs: maximum, minimum and scored
     * marks, grade name and percentage. "" means not computed. refreshTotalCal restores "" before
     * each marks pass, and the graph methods test for it before parsing list1percent.
     */
    private String list1tmaxMarks = "";
    private String list1tminMarks = "";
    private String list1tscore = "";
    private String list1tgrade = "";
    private String list1percent = "";
    private String list2tmaxMarks = "";
    private String list2tminMarks = "";
    private String list2tscore = "";
    private String list2tgrade = "";
    private String list2percent = "";
    private String list3tmaxMarks = "";
    private String list3tminMarks = "";
    private String list3tscore = "";
    private String list3tgrade = "";
    private String list3percent = "";
    private String list4tmaxMarks = "";
    private String list4tminMarks = "";
    private String list4tscore = "";
    private String list4tgrade = "";
    private String list4percent = "";
    private String list5tmaxMarks = "";
    private String list5tminMarks = "";
    private String list5tscore = "";
    private String list5tgrade = "";
    private String list5percent = "";
    private String list6tmaxMarks = "";
    private String list6tminMarks = "";
    private String list6tscore = "";
    private String list6tgrade = "";
    private String list6percent = "";
    private String list7tmaxMarks = "";
    private String list7tminMarks = "";
    private String list7tscore = "";
    private String list7tgrade = "";
    private String list7percent = "";
    private String list8tmaxMarks = "";
    private String list8tminMarks = "";
    private String list8tscore = "";
    private String list8tgrade = "";
    private String list8percent = "";
    private String list9tmaxMarks = "";
    private String list9tminMarks = "";
    private String list9tscore = "";
    private String list9tgrade = "";
    private String list9percent = "";
    private String list10tmaxMarks = "";
    private String list10tminMarks = "";
    private String list10tscore = "";
    private String list10tgrade = "";
    private String list10percent = "";

    /**
     * Running sums for the category being processed. fetchSRV adds to them for each positive
     * score, and refreshTotal zeroes them before each category.
     */
    private BigDecimal totMaxMarks = BigDecimal.ZERO;
    private BigDecimal totMinMarks = BigDecimal.ZERO;
    private BigDecimal totScore = BigDecimal.ZERO;
    /**
     * Used for grade lookups through applyMarksGrade and getMarksGrades. The other service field,
     * marksGradesService, supplies the full grade list read at the start of fetchSubjectMarks.
     */
    @Autowired
    private MarksGradesService marksGradeService;
    @Autowired
    private AttendanceDailyDao attendanceDailyJpa;
    /**
     * When true, the next response is sent as an attachment instead of inline. ResponseHelper
     * clears it on each write, so it applies to one document only.
     */
    private boolean download;
    /**
     * Result of the latest fetchSubjectMarks(Subject, ...) call. Callers test that call's return
     * value and then pass this field to fetchSubjectMarksVar, so no other lookup may run between
     * the two calls.
     */
    private SubjectMarks subMarks;

    /**
     * Comma-separated chart values for subject positions one to ten, written through
     * loadMultiScoreValue. The Score fields hold student, section and grade percentages from
     * loadBarDataForEachSubject. The ExamScore fields hold one subject's scores across exams from
     * loadSubjectMarksDatas.
     */
    private String subjectOneScore;
    private String subjectTwoScore;
    private String subjectThreeExamScore;
    private String subjectFourExamScore;
    private String subjectFiveExamScore;
    private String subjectSixExamScore;
    private String subjectSevenExamScore;
    private String subjectEightExamScore;
    private String subjectNineExamScore;
    private String subjectTenExamScore;
    private String subjectOneExamScore;
    private String subjectTwoExamScore;
    private String subjectThreeScore;
    private String subjectFourScore;
    private String subjectFiveScore;
    private String subjectSixScore;
    private String subjectSevenScore;
    private String subjectEightScore;
    private String subjectNineScore;
    private String subjectTenScore;
    /**
     * Comma-separated subject names for the chart axis. It holds the result of whichever ran last,
     * loadBarDataForEachSubject or loadSubjectMarksDatas.
     */
    private String subjectName;
    private String subjectWiseScore;
    /**
     * For exam numbers one to ten: the student's category-one percentage, the section average and
     * the grade average as text, written by fillEachTermTestPieData.
     */
    private String subjectPie1;
    private String subjectGradeSectionPie1;
    private String subjectGradePie1;
    private String subjectPie2;
    private String subjectGradeSectionPie2;
    private String subjectGradePie2;
    private String subjectPie3;
    private String subjectGradeSectionPie3;
    private String subjectGradePie3;
    private String subjectPie4;
    private String subjectGradeSectionPie4;
    private String subjectGradePie4;
    private String subjectPie5;
    private String subjectGradeSectionPie5;
    private String subjectGradePie5;
    private String subjectPie6;
    private String subjectGradeSectionPie6;
    private String subjectGradePie6;
    private String subjectPie7;
    private String subjectGradeSectionPie7;
    private String subjectGradePie7;
    private String subjectPie8;
    private String subjectGradeSectionPie8;
    private String subjectGradePie8;
    private String subjectPie9;
    private String subjectGradeSectionPie9;
    private String subjectGradePie9;
    private String subjectPie10;
    private String subjectGradeSectionPie10;
    private String subjectGradePie10;
    private String subjectPieTerm1;
    private String subjectGradeSectionPieTerm1;
    private String subjectGradePieTerm1;
    private String subjectPieTerm2;
    private String subjectGradeSectionPieTerm2;
    private String subjectGradePieTerm2;
    private String subjectPieTerm3;
    private String subjectGradeSectionPieTerm3;
    private String subjectGradePieTerm3;
    private String subjectPieTerm4;
    private String subjectGradeSectionPieTerm4;
    private String subjectGradePieTerm4;
    private String subjectPieTerm5;
    private String subjectGradeSectionPieTerm5;
    private String subjectGradePieTerm5;
    private String subjectPieTerm6;
    private String subjectGradeSectionPieTerm6;
    private String subjectGradePieTerm6;
    private String subjectPieTerm7;
    private String subjectGradeSectionPieTerm7;
    private String subjectGradePieTerm7;
    private String subjectPieTerm8;
    private String subjectGradeSectionPieTerm8;
    private String subjectGradePieTerm8;
    private String subjectPieTerm9;
    private String subjectGradeSectionPieTerm9;
    private String subjectGradePieTerm9;
    private String subjectPieTerm10;
    private String subjectGradeSectionPieTerm10;
    private String subjectGradePieTerm10;

    /**
     * Chart rows. stdGraphList holds the student's percentage per subject, and stdSubjectGraphList
     * adds the section and grade averages to each. stdExamGraphList holds each subject's scores by
     * exam, and stdExamPieGraphList holds one row covering exam slots one to four.
     */
    private List<StudentReportVariables> stdGraphList = new ArrayList<StudentReportVariables>();
    private List<StudentReportVariables> stdSubjectGraphList = new ArrayList<StudentReportVariables>();
    private List<StudentReportVariables> stdExamGraphList = new ArrayList<StudentReportVariables>();
    private List<StudentReportVariables> stdExamPieGraphList = new ArrayList<StudentReportVariables>();

    public boolean isDownload() {
        return download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    /**
     * Maps a 1-based category position, in the order the category query returns, to a copy of that
     * category's subjects; fetchSubjectCatList rebuilds it.
     */
    Map<Integer, List<Subject>> subjectMarksMap = new HashMap<Integer, List<Subject>>();
    @Autowired
    protected AttendanceTermWiseDao attendanceTermWiseJpa;

    /**
     * Adds the school header to the context. The school, its address and its profile are
     * dereferenced directly, so they must be non-null. A missing email or website becomes "" so
     * the template prints nothing, and each logo is added only when its bytes exist.
     */
    public void fetchSchooDetails(IContext context) {

        context.put("todaysDate", dateFormat.format(new Date()));
        String time = SchoolCalendarUtils.currentTime();
        context.put("time", time);
        context.put("class", profileService.getSettings().getGradeName());
        context.put("sectionName", profileService.getSettings().getSectionName());
        context.put("schoolAddress", profileService.getSchool().getAddress().getStreetAddress1());
        context.put("schoolCity", profileService.getSchool().getAddress().getCity());
        context.put("schoolState", profileService.getSchool().getAddress().getState1());
        context.put("schoolZip", profileService.getSchool().getAddress().getZip());
        context.put("schoolName", profileService.getSchool().getName());
        context.put("schoolTelNo", profileService.getSchool().getAddress().getTelephoneNo());
        context.put("schoolMobNo", profileService.getSchool().getAddress().getMobileNo());
        // Uses the profile field chosen by fetchProfile, not the service's current profile, so
        // fetchProfile must have run before this call.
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
     * Returns the selection to its starting state: no student, grade or section, test and term
     * back to 0 (none selected), and both enable flags back to true.
     */
    @Override
    public void reset() {
        studentList = new ArrayList<Student>();
        enableTest = true;
        enableTerm = true;
        student = null;
        test = 0;
        term = 0;
        grade = null;
        section = null;
    }

    public void updateDisableterm() {
        enableTerm = false;
    }

    public void updateDisabletest() {
        enableTest = false;

    }

    /**
     * Uses the profile the service reports, unless it is null or equal to the current profile;
     * then the school's own profile is used instead. Many later queries pass this field, so the
     * choice made here decides which profile's data they read.
     */
    public void fetchProfile() {
        profile = profileService.getProfile();
        if (profile == null || (profile != null && profile.equals(profileService.getCurrentProfile()))) {
            profile = profileService.getSchool().getProfile();
        }
    }

    /**
     * Adds the student's details, the school header and the student photo to the context, then
     * declares image and list fields on the report. A null student is allowed and yields only
     * school details and the default picture. Otherwise grade, section, address, admission master
     * and date of birth are dereferenced directly and must be non-null. report must already be
     * loaded, because its metadata is set at the end.
     */
    public void fetchStudentDetails(IContext context, Student student) {
        this.fetchProfile();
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
            context.put("studentNumber", student.getStudNumber());
            context.put("class", profileService.getSettings().getGradeName());
            context.put("sectionName", profileService.getSettings().getSectionName());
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
        this.fetchSchooDetails(context);

        byte[] imageByteArray = null;
        if (profileService.getSchool().getLogo() != null) {
            imageByteArray = profileService.getSchool().getLogo();
            context.put("logo", new ByteArrayImageProvider(imageByteArray));
        }

        byte[] imageByteArray1 = new byte[5 * 160 * 1024];

        BufferedImage image = null;
        File fp = null;
        // The photo is looked up in the web application's images folder under the student's id
        // followed by "s.jpg", for example 42s.jpg for id 42.
        if (student != null) {
            fp = new File(JSFHelper.getServletContext().getRealPath("/images"),
                    new StringBuilder().append(student.getId()).append("s.jpg").toString());
        }

        // fall back to the default picture when the student has none
        if (fp == null || !fp.exists()) {
            fp = new File(JSFHelper.getServletContext().getRealPath("/images/student.png"));
        }
        try {
            image = ImageIO.read(fp);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // Whatever its source format, the picture is re-encoded as PNG. When the file is
            // absent nothing is written, and the photo becomes an empty byte array.
            if (fp.exists()) {
                ImageIO.write(image, "png", baos);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        byte[] temp = baos.toByteArray();
        // The PNG bytes are stored on the student object itself as well as being placed in the
        // context.
        if (student != null) {
            student.setPhoto(temp);
        }
        imageByteArray1 = temp;
        context.put("studentPhoto", new ByteArrayImageProvider(imageByteArray1));

        // Declared fields tell XDocReport how to treat template placeholders. Image fields are
        // replaced by the supplied pictures, and list fields repeat their table row once per
        // element of the matching context list. Categories one to three, nine and ten also declare
        // percentile fields, while four to eight do not; only list1 declares percentage.
        FieldsMetadata metadata = new FieldsMetadata();

        // The logo is declared as an image only when the school has one, under the same condition
        // fetchSchooDetails uses when it puts the logo into the context.
        if (profileService.getSchool().getLogo() != null) {
            metadata.addFieldAsImage("logo");
        }
        if (student != null) {
            metadata.addFieldAsImage("studentPhoto");
        }

        metadata.addFieldAsList("list1.id");
        metadata.addFieldAsList("list1.subject");
        metadata.addFieldAsList("list1.maxMarks");
        metadata.addFieldAsList("list1.minMarks");
        metadata.addFieldAsList("list1.score");
        metadata.addFieldAsList("list1.grade");
        metadata.addFieldAsList("list1.percentileScore");
        metadata.addFieldAsList("list1.percentage");
        metadata.addFieldAsList("list1.percentileGrade");
        metadata.addFieldAsList("list1.percentileDesc");
        metadata.addFieldAsList("list1.gradeDescription");
        metadata.addFieldAsList("list1.indicator");

        metadata.addFieldAsList("list2.id");
        metadata.addFieldAsList("list2.subject");
        metadata.addFieldAsList("list2.maxMarks");
        metadata.addFieldAsList("list2.minMarks");
        metadata.addFieldAsList("list2.score");
        metadata.addFieldAsList("list2.grade");
        metadata.addFieldAsList("list2.gradeDescription");
        metadata.addFieldAsList("list2.percentileScore");
        metadata.addFieldAsList("list2.percentileGrade");
        metadata.addFieldAsList("list2.percentileDesc");
        metadata.addFieldAsList("list2.indicator");

        metadata.addFieldAsList("list3.id");
        metadata.addFieldAsList("list3.subject");
        metadata.addFieldAsList("list3.maxMarks");
        metadata.addFieldAsList("list3.minMarks");
        metadata.addFieldAsList("list3.score");
        metadata.addFieldAsList("list3.grade");
        metadata.addFieldAsList("list3.gradeDescription");
        metadata.addFieldAsList("list3.percentileScore");
        metadata.addFieldAsList("list3.percentileGrade");
        metadata.addFieldAsList("list3.percentileDesc");
        metadata.addFieldAsList("list3.indicator");

        metadata.addFieldAsList("list4.id");
        metadata.addFieldAsList("list4.subject");
        metadata.addFieldAsList("list4.maxMarks");
        metadata.addFieldAsList("list4.minMarks");
        metadata.addFieldAsList("list4.score");
        metadata.addFieldAsList("list4.grade");
        metadata.addFieldAsList("list4.gradeDescription");
        metadata.addFieldAsList("list4.indicator");

        metadata.addFieldAsList("list5.id");
        metadata.addFieldAsList("list5.subject");
        metadata.addFieldAsList("list5.maxMarks");
        metadata.addFieldAsList("list5.minMarks");
        metadata.addFieldAsList("list5.score");
        metadata.addFieldAsList("list5.grade");
        metadata.addFieldAsList("list5.gradeDescription");
        metadata.addFieldAsList("list5.indicator");

        metadata.addFieldAsList("list6.id");
        metadata.addFieldAsList("list6.subject");
        metadata.addFieldAsList("list6.maxMarks");
        metadata.addFieldAsList("list6.minMarks");
        metadata.addFieldAsList("list6.score");
        metadata.addFieldAsList("list6.grade");
        metadata.addFieldAsList("list6.gradeDescription");
        metadata.addFieldAsList("list6.indicator");

        metadata.addFieldAsList("list7.id");
        metadata.addFieldAsList("list7.subject");
        metadata.addFieldAsList("list7.maxMarks");
        metadata.addFieldAsList("list7.minMarks");
        metadata.addFieldAsList("list7.score");
        metadata.addFieldAsList("list7.grade");
        metadata.addFieldAsList("list7.gradeDescription");
        metadata.addFieldAsList("list7.indicator");

        metadata.addFieldAsList("list8.id");
        metadata.addFieldAsList("list8.subject");
        metadata.addFieldAsList("list8.maxMarks");
        metadata.addFieldAsList("list8.minMarks");
        metadata.addFieldAsList("list8.score");
        metadata.addFieldAsList("list8.grade");
        metadata.addFieldAsList("list8.gradeDescription");
        metadata.addFieldAsList("list8.indicator");

        metadata.addFieldAsList("list9.id");
        metadata.addFieldAsList("list9.subject");
        metadata.addFieldAsList("list9.maxMarks");
        metadata.addFieldAsList("list9.minMarks");
        metadata.addFieldAsList("list9.score");
        metadata.addFieldAsList("list9.grade");
        metadata.addFieldAsList("list9.gradeDescription");
        metadata.addFieldAsList("list9.indicator");
        metadata.addFieldAsList("list9.percentileScore");
        metadata.addFieldAsList("list9.percentileGrade");

        metadata.addFieldAsList("list10.id");
        metadata.addFieldAsList("list10.subject");
        metadata.addFieldAsList("list10.maxMarks");
        metadata.addFieldAsList("list10.minMarks");
        metadata.addFieldAsList("list10.score");
        metadata.addFieldAsList("list10.grade");
        metadata.addFieldAsList("list10.percentileScore");
        metadata.addFieldAsList("list10.percentileGrade");
        metadata.addFieldAsList("list10.gradeDescription");
        metadata.addFieldAsList("list10.indicator");

        metadata.addFieldAsList("list1.subjectName");
        metadata.addFieldAsList("list2.subjectName");
        metadata.addFieldAsList("list3.subjectName");
        metadata.addFieldAsList("list4.subjectName");
        metadata.addFieldAsList("list5.subjectName");
        metadata.addFieldAsList("list6.subjectName");
        metadata.addFieldAsList("list7.subjectName");
        metadata.addFieldAsList("list8.subjectName");
        metadata.addFieldAsList("list9.subjectName");
        metadata.addFieldAsList("list10.subjectName");

        // Replaces any metadata set earlier, so report.process sees only the declarations made by
        // the last call.
        report.setFieldsMetadata(metadata);
    }

    /**
     * Renders one PDF per student of the selected grade and section and writes their concatenation
     * to the servlet response as an inline studentsIdCard.pdf. Categories are loaded once before
     * the loop because every student shares the grade. Each student gets a fresh context so no
     * values carry over. A student whose PDF conversion throws ODFConverterException or
     * IOException is printed and left out of the merge.
     */
    private IContext reportCardPdf(IXDocReport report) throws XDocReportException {
        IContext context = report.createContext();

        List<ByteArrayOutputStream> pdfs = new ArrayList<ByteArrayOutputStream>();

        // Uses the profile field for this lookup, whereas fetchRankDetails uses the school's
        // profile for the same grade and section query.
        List<Student> students = studentJpa.findStudentByGradeSection(grade, section, profile);
        this.fetchSubjectCatList(grade);
        for (Student student : students) {

            context = report.createContext();
            this.fetchMarks(context, student);
            this.fetchStudentDetails(context, student);

            ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
            try {

                report.process(context, fileOutputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The template output is ODT bytes. They are reloaded as an OdfTextDocument so the PDF
            // converter can read them.
            byte[] bytes = fileOutputStream.toByteArray();
            ByteArrayInputStream bis = new ByteArrayInputStream(bytes);

            OdfTextDocument document = null;
            try {
                document = OdfTextDocument.loadDocument(bis);
            } catch (Exception e) {
                e.printStackTrace();
            }
            fileOutputStream = new ByteArrayOutputStream();
            // Converts with windows-1250 font encoding, the same options generateODTtoPDF uses for
            // a single student.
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
        // merge the per-student PDFs into one response
        FacesContext faces = FacesContext.getCurrentInstance();
        HttpServletResponse resp = JSFHelper.getResponse();
        ServletOutputStream sos = null;
        try {
            sos = resp.getOutputStream();
            resp.setContentType("application/pdf");
            resp.setHeader("Content-Disposition", "inline;filename=studentsIdCard.pdf");
            // Joins the collected PDFs, in the order the students were returned, onto the response
            // stream.
            MergePDF.concatPDFs(pdfs, sos, true);

        } catch (IOException e) {
            e.printStackTrace();
        }

        // Marks the JSF response complete so the framework does not render the page over the PDF
        // already written. The returned context is the last student's, or an empty one when the
        // section has no students.
        faces.responseComplete();
        return context;
    }

    /**
     * Single-student path: fills marks and details for the student field into one context made
     * from the already loaded report.
     */
    private IContext reportCard(IXDocReport report) throws XDocReportException {
        IContext context = report.createContext();
        this.examReportCard(context);
        this.fetchStudentDetails(context, student);
        this.fetchMetaData();
        return context;
    }

    /**
     * fetchSubjectCatList must come before fetchMarks, because fetchSubjectMarks reads the
     * category names and the subjectMarksMap it builds.
     */
    public void examReportCard(IContext context) {
        this.fetchSubjectCatList(grade);
        this.fetchMarks(context, student);
    }

    /**
     * Fills one student's remarks, exam name and number, subject marks and attendance for the
     * selected term and test. The exam configuration may be null. fetchExamNamings then leaves out
     * examName, and fetchAttendance reports the missing configuration for Single attendance.
     */
    public void fetchMarks(IContext context, Student student) {
        this.fetchProfile();
        this.fetchExamRemarks(context, student);
        ExamConfiguration exmConf = examConfigurationJpa.fetchExamConfigurationByGrade(grade, profile);
        this.fetchExamNamings(context, student, exmConf);

        context.put("student", student);
        this.fetchSubjectMarks(context, student, term, test);
        this.fetchAttendance(student, exmConf, context);
        context.put("todayDate", dateFormat.format(new Date()));
    }

    /**
     * Wraps a single subject name and score in an insertion-ordered map.
     */
    private Map<String, String> loadSubjectMarkMap(String subName, String score) {
        Map<String, String> subjectMap = new LinkedHashMap<String, String>();
        subjectMap.put(subName, score);
        return subjectMap;

    }

    /**
     * Stores the three values as text in the chart fields of slot testTerm; numbers outside one to
     * ten are ignored. All three values must be non-null, because toString is called on each one.
     */
    public void fillEachTermTestPieData(int testTerm, BigDecimal studentPercen, BigDecimal classAverage,
            BigDecimal classSectionAverage) {

        switch (testTerm) {
        case 1:
            subjectPie1 = studentPercen.toString();
            subjectGradeSectionPie1 = classSectionAverage.toString();
            subjectGradePie1 = classAverage.toString();
            break;

        case 2:
            subjectPie2 = studentPercen.toString();
            subjectGradeSectionPie2 = classSectionAverage.toString();
            subjectGradePie2 = classAverage.toString();
            break;

        case 3:
            subjectPie3 = studentPercen.toString();
            subjectGradeSectionPie3 = classSectionAverage.toString();
            subjectGradePie3 = classAverage.toString();
            break;

        case 4:
            subjectPie4 = studentPercen.toString();
            subjectGradeSectionPie4 = classSectionAverage.toString();
            subjectGradePie4 = classAverage.toString();
            break;

        case 5:
            subjectPie5 = studentPercen.toString();
            subjectGradeSectionPie5 = classSectionAverage.toString();
            subjectGradePie5 = classAverage.toString();
            break;

        case 6:
            subjectPie6 = studentPercen.toString();
            subjectGradeSectionPie6 = classSectionAverage.toString();
            subjectGradePie6 = classAverage.toString();
            break;

        case 7:
            subjectPie7 = studentPercen.toString();
            subjectGradeSectionPie7 = classSectionAverage.toString();
            subjectGradePie7 = classAverage.toString();
            break;

        case 8:
            subjectPie8 = studentPercen.toString();
            subjectGradeSectionPie8 = classSectionAverage.toString();
            subjectGradePie8 = classAverage.toString();
            break;
        case 9:
            subjectPie9 = studentPercen.toString();
            subjectGradeSectionPie9 = classSectionAverage.toString();
            subjectGradePie9 = classAverage.toString();
            break;

        case 10:
            subjectPie10 = studentPercen.toString();
            subjectGradeSectionPie10 = classSectionAverage.toString();
            subjectGradePie10 = classAverage.toString();
            break;

        default:
            break;

        }

    }

    /**
     * Builds per-exam chart data for the selected student. For each test or term it reads the
     * student's category-one percentage and averages the same percentage over the grade and over
     * the student's section. The graph flags and the selections choose the branch; when no branch
     * matches, the pie list stays empty. The template is loaded only to get a context that
     * fetchSubjectMarks can write into. An exam configuration must exist for the grade, and
     * student must be set.
     */
    public void loadSubjectWiseExamData() throws IOException, XDocReportException {
        IXDocReport report = this.writeToFile(fetchReportCardName());
        IContext context = report.createContext();
        stdExamPieGraphList = new ArrayList<StudentReportVariables>();
        // Keyed by exam number in insertion order, so loadSubjectMarksDatas reads each subject's
        // scores in exam order.
        Map<Integer, Map<String, String>> testSubjectScoreMap = new LinkedHashMap<Integer, Map<String, String>>();
        ExamConfiguration exmConf = examConfigurationJpa.fetchExamConfigurationByGrade(grade, profile);
        this.fetchSubjectCatList(grade);
        List<String> subjectList = new ArrayList<String>();
        graphName = "";
        stduentName = "";
        studentId = "";
        BigDecimal totalPercentageGradeWise = BigDecimal.ZERO;
        BigDecimal totalPercentageGradeSectionWise = BigDecimal.ZERO;
        BigDecimal studentPercentage = BigDecimal.ZERO;
        BigDecimal averageGradeWise = BigDecimal.ZERO;
        BigDecimal averagePercentageGradeSectionWise = BigDecimal.ZERO;
        BigDecimal studentAverage = BigDecimal.ZERO;

        // Every student of the grade across all sections. The grade average divides by this count,
        // so students without a percentage count as zero.
        List<Student> studentList = studentJpa.findStudentByGrade(grade, profile);
        String separator = ",";
        StringBuilder testN = new StringBuilder();
        new StringBuilder();
        StudentReportVariables stdRpt = new StudentReportVariables();
        // Test graph with no single test chosen: every configured test from 1 to getTestNo is
        // charted for the selected term.
        if (enableTestGraph && test == 0) {

            for (int i = 1; i <= exmConf.getTestNo(); i++) {
                totalPercentageGradeWise = BigDecimal.ZERO;
                totalPercentageGradeSectionWise = BigDecimal.ZERO;
                studentPercentage = BigDecimal.ZERO;

                // Fetching the selected student first fills studRptList1 and list1percent. They
                // are read here, before the loop below overwrites them with other students'
                // results.
                this.fetchSubjectMarks(context, student, term, i);
                Map<String, String> subjectScoreMap = new HashMap<String, String>();
                if (!studRptList1.isEmpty()) {
                    for (StudentReportVariables srv : studRptList1) {
                        subjectScoreMap.put(srv.getSubject(), srv.getScore());

                        // Subject names come from the first exam only. A subject the student has
                        // no marks record for in exam one never gets a chart row.
                        if (i == 1) {
                            subjectList.add(srv.getSubject());
                        }
                    }
                    if (!list1percent.isEmpty()) {
                        studentPercentage = new BigDecimal(list1percent);
                    }

                }
                Integer sectionWiseStudentCount = 0;

                // Sums category-one percentages over the whole grade. Students in the selected
                // student's section are also added to a section sum and counted. refreshTotalCal
                // assigns the literal "" to list1percent, so the identity test fails exactly when
                // no percentage was computed. After this loop the shared lists hold the last
                // student's results, not the selected student's.
                for (Student stud : studentList) {
                    this.fetchSubjectMarks(context, stud, term, i);
                    if (list1percent != "") {
                        totalPercentageGradeWise = totalPercentageGradeWise.add(new BigDecimal(list1percent));

                    }
                    if (student.getSection().equals(stud.getSection()) && list1percent != "") {
                        totalPercentageGradeSectionWise = totalPercentageGradeSectionWise
                                .add(new BigDecimal(list1percent));
                        sectionWiseStudentCount = sectionWiseStudentCount + 1;
                    }
                }

                testSubjectScoreMap.put(i, subjectScoreMap);
                // Example: three students with percentages 80, 60 and none give a grade sum of
                // 140; 140 / 3 rounds half up at two places to 46.67. If the first two share the
                // section, the section average is 140 / 2 = 70.00.
                if ((totalPercentageGradeWise.compareTo(BigDecimal.ZERO)) > 0) {
                    averageGradeWise = totalPercentageGradeWise.divide(new BigDecimal(studentList.size()), 2,
                            BigDecimal.ROUND_HALF_UP);
                }
                if (sectionWiseStudentCount > 0) {
                    averagePercentageGradeSectionWise = totalPercentageGradeSectionWise
                            .divide(new BigDecimal(sectionWiseStudentCount), 2, BigDecimal.ROUND_HALF_UP);

                }

                // fillEachTermTestPieData fills up to ten slots, but only slots one to four are
                // copied into the pie row below.
                fillEachTermTestPieData(i, studentPercentage, averageGradeWise, averagePercentageGradeSectionWise);
                // Builds the label list, for example ",FA1,FA2,FA3" for three tests. The leading
                // separator is cut off afterwards, which needs at least one exam: substring(1) of
                // an empty builder throws StringIndexOutOfBoundsException.
                testN.append(separator).append(new StringBuilder("FA").append(i).toString());
                fillExamNameForPieChart(i);
            }
            testName = testN.substring(separator.length());
            graphName = "Test Score ";
            stdRpt.setScore1(subjectPie1);
            stdRpt.setScore2(subjectPie2);
            stdRpt.setScore3(subjectPie3);
            stdRpt.setScore4(subjectPie4);
            stdRpt.setClassScore1(subjectGradeSectionPie1);
            stdRpt.setClassScore2(subjectGradeSectionPie2);
            stdRpt.setClassScore3(subjectGradeSectionPie3);
            stdRpt.setClassScore4(subjectGradeSectionPie4);
            stdRpt.setStandardScore1(subjectGradePie1);
            stdRpt.setStandardScore2(subjectGradePie2);
            stdRpt.setStandardScore3(subjectGradePie3);
            stdRpt.setStandardScore4(subjectGradePie4);

            stdExamPieGraphList.add(stdRpt);

        } else if (!enableTestGraph && test > 0 && term == 0) {

            // Reached when a single test is selected without the test-graph flag and no term is
            // chosen. The chart still covers every configured test, passing term 0 to each lookup.
            for (int i = 1; i <= exmConf.getTestNo(); i++) {
                totalPercentageGradeWise = BigDecimal.ZERO;
                totalPercentageGradeSectionWise = BigDecimal.ZERO;
                studentPercentage = BigDecimal.ZERO;

                this.fetchSubjectMarks(context, student, term, i);
                Map<String, String> subjectScoreMap = new HashMap<String, String>();
                if (!studRptList1.isEmpty()) {
                    for (StudentReportVariables srv : studRptList1) {
                        subjectScoreMap.put(srv.getSubject(), srv.getScore());

                        if (i == 1) {
                            subjectList.add(srv.getSubject());
                        }
                    }
                    if (!list1percent.isEmpty()) {
                        studentPercentage = new BigDecimal(list1percent);
                    }

                }
                Integer sectionWiseStudentCount = 0;

                for (Student stud : studentList) {
                    this.fetchSubjectMarks(context, stud, term, i);
                    if (list1percent != "") {
                        totalPercentageGradeWise = totalPercentageGradeWise.add(new BigDecimal(list1percent));

                    }
                    if (student.getSection().equals(stud.getSection()) && list1percent != "") {
                        totalPercentageGradeSectionWise = totalPercentageGradeSectionWise
                                .add(new BigDecimal(list1percent));
                        sectionWiseStudentCount = sectionWiseStudentCount + 1;
                    }
                }

                testSubjectScoreMap.put(i, subjectScoreMap);
                averageGradeWise = totalPercentageGradeWise.divide(new BigDecimal(studentList.size()), 2,
                        BigDecimal.ROUND_HALF_UP);
                // as in the test graph above: a test nobody has marks for yet has no section average
                if (sectionWiseStudentCount > 0) {
                    averagePercentageGradeSectionWise = totalPercentageGradeSectionWise.divide(new BigDecimal(
                            sectionWiseStudentCount), 2, BigDecimal.ROUND_HALF_UP);
                }

                fillEachTermTestPieData(i, studentPercentage, averageGradeWise, averagePercentageGradeSectionWise);
                testN.append(separator).append(new StringBuilder("FA").append(i).toString());
                fillExamNameForPieChart(i);
            }
            testName = testN.substring(separator.length());
            graphName = "Test Score ";

            stdRpt.setScore1(subjectPie1);
            stdRpt.setScore2(subjectPie2);
            stdRpt.setScore3(subjectPie3);
            stdRpt.setScore4(subjectPie4);

            stdRpt.setClassScore1(subjectGradeSectionPie1);
            stdRpt.setClassScore2(subjectGradeSectionPie2);
            stdRpt.setClassScore3(subjectGradeSectionPie3);
            stdRpt.setClassScore4(subjectGradeSectionPie4);

            stdRpt.setStandardScore1(subjectGradePie1);
            stdRpt.setStandardScore2(subjectGradePie2);
            stdRpt.setStandardScore3(subjectGradePie3);
            stdRpt.setStandardScore4(subjectGradePie4);

            stdExamPieGraphList.add(stdRpt);

        } else if (enableTermGraph && term == 0) {

            // Term graph with no single term chosen: every configured term from 1 to getTermNo is
            // charted, using the selected test number in each lookup.
            for (int i = 1; i <= exmConf.getTermNo(); i++) {
                totalPercentageGradeWise = BigDecimal.ZERO;
                totalPercentageGradeSectionWise = BigDecimal.ZERO;
                studentPercentage = BigDecimal.ZERO;

                this.fetchSubjectMarks(context, student, i, test);
                Map<String, String> subjectScoreMap = new HashMap<String, String>();
                if (!studRptList1.isEmpty()) {
                    for (StudentReportVariables srv : studRptList1) {
                        subjectScoreMap.put(srv.getSubject(), srv.getScore());
                        if (i == 1) {
                            subjectList.add(srv.getSubject());
                        }
                    }
                    if (!list1percent.isEmpty()) {
                        studentPercentage = new BigDecimal(list1percent);
                    }

                }

                Integer sectionWiseStudentCount = 0;

                for (Student stud : studentList) {
                    this.fetchSubjectMarks(context, stud, i, test);
                    if (list1percent != "") {
                        totalPercentageGradeWise = totalPercentageGradeWise.add(new BigDecimal(list1percent));

                    }
                    if (student.getSection().equals(stud.getSection()) && list1percent != "") {
                        totalPercentageGradeSectionWise = totalPercentageGradeSectionWise
                                .add(new BigDecimal(list1percent));
                        sectionWiseStudentCount = sectionWiseStudentCount + 1;
                    }
                }
                testSubjectScoreMap.put(i, subjectScoreMap);
                averageGradeWise = totalPercentageGradeWise.divide(new BigDecimal(studentList.size()), 2,
                        BigDecimal.ROUND_HALF_UP);
                if (sectionWiseStudentCount > 0) {
                    averagePercentageGradeSectionWise = totalPercentageGradeSectionWise.divide(new BigDecimal(
                            sectionWiseStudentCount), 2, BigDecimal.ROUND_HALF_UP);
                }

                fillEachTermTestPieData(i, studentPercentage, averageGradeWise, averagePercentageGradeSectionWise);
                // Term labels use "SA" followed by the term number, giving for example "SA1,SA2"
                // after the leading separator is cut off.
                testN.append(separator).append(new StringBuilder("SA").append(i).toString());
                fillExamNameForPieChart(i);
            }
            testName = testN.substring(separator.length());
            graphName = "Term Score ";

            stdRpt.setScore1(subjectPie1);
            stdRpt.setScore2(subjectPie2);
            stdRpt.setScore3(subjectPie3);
            stdRpt.setScore4(subjectPie4);

            stdRpt.setClassScore1(subjectGradeSectionPie1);
            stdRpt.setClassScore2(subjectGradeSectionPie2);
            stdRpt.setClassScore3(subjectGradeSectionPie3);
            stdRpt.setClassScore4(subjectGradeSectionPie4);

            stdRpt.setStandardScore1(subjectGradePie1);
            stdRpt.setStandardScore2(subjectGradePie2);
            stdRpt.setStandardScore3(subjectGradePie3);
            stdRpt.setStandardScore4(subjectGradePie4);
            stdExamPieGraphList.add(stdRpt);
        } else if (term > 0 && test == 0 && !enableTermGraph) {

            // Reached when a term is selected, no test is chosen and the term-graph flag is off.
            // Like the term graph, it charts every configured term.
            for (int i = 1; i <= exmConf.getTermNo(); i++) {
                totalPercentageGradeWise = BigDecimal.ZERO;
                totalPercentageGradeSectionWise = BigDecimal.ZERO;
                studentPercentage = BigDecimal.ZERO;

                this.fetchSubjectMarks(context, student, i, test);
                Map<String, String> subjectScoreMap = new HashMap<String, String>();
                if (!studRptList1.isEmpty()) {
                    for (StudentReportVariables srv : studRptList1) {
                        subjectScoreMap.put(srv.getSubject(), srv.getScore());
                        if (i == 1) {
                            subjectList.add(srv.getSubject());
                        }
                    }
                    if (!list1percent.isEmpty()) {
                        studentPercentage = new BigDecimal(list1percent);
                    }

                }

                Integer sectionWiseStudentCount = 0;

                for (Student stud : studentList) {
                    this.fetchSubjectMarks(context, stud, i, test);
                    if (list1percent != "") {
                        totalPercentageGradeWise = totalPercentageGradeWise.add(new BigDecimal(list1percent));

                    }
                    if (student.getSection().equals(stud.getSection()) && list1percent != "") {
                        totalPercentageGradeSectionWise = totalPercentageGradeSectionWise
                                .add(new BigDecimal(list1percent));
                        sectionWiseStudentCount = sectionWiseStudentCount + 1;
                    }
                }
                testSubjectScoreMap.put(i, subjectScoreMap);
                averageGradeWise = totalPercentageGradeWise.divide(new BigDecimal(studentList.size()), 2,
                        BigDecimal.ROUND_HALF_UP);
                if (sectionWiseStudentCount > 0) {
                    averagePercentageGradeSectionWise = totalPercentageGradeSectionWise.divide(new BigDecimal(
                            sectionWiseStudentCount), 2, BigDecimal.ROUND_HALF_UP);
                }

                fillEachTermTestPieData(i, studentPercentage, averageGradeWise, averagePercentageGradeSectionWise);
                testN.append(separator).append(new StringBuilder("SA").append(i).toString());
                fillExamNameForPieChart(i);
            }
            testName = testN.substring(separator.length());
            graphName = "Term Score ";

            stdRpt.setScore1(subjectPie1);
            stdRpt.setScore2(subjectPie2);
            stdRpt.setScore3(subjectPie3);
            stdRpt.setScore4(subjectPie4);

            stdRpt.setClassScore1(subjectGradeSectionPie1);
            stdRpt.setClassScore2(subjectGradeSectionPie2);
            stdRpt.setClassScore3(subjectGradeSectionPie3);
            stdRpt.setClassScore4(subjectGradeSectionPie4);

            stdRpt.setStandardScore1(subjectGradePie1);
            stdRpt.setStandardScore2(subjectGradePie2);
            stdRpt.setStandardScore3(subjectGradePie3);
            stdRpt.setStandardScore4(subjectGradePie4);

            stdExamPieGraphList.add(stdRpt);
        }

        // Turns the per-exam subject scores gathered above into one chart row per subject, plus
        // the ExamScore texts.
        this.loadSubjectMarksDatas(testSubjectScoreMap, exmConf, subjectList);
        stduentName = student.getFirstName();
        studentId = student.getId().toString();
        studentGraph = "Student performance for each Term/Test";

        // graphUniqueNo changes only when a graph flag is set; otherwise it keeps its previous
        // value.
        if (enableTestGraph) {
            graphUniqueNo = String.valueOf(tempUniqueNo) + exmConf.getTestName() + test;
        } else if (enableTermGraph) {
            graphUniqueNo = String.valueOf(tempUniqueNo) + exmConf.getTermName() + term;
        }
    }

    /**
     * Sets the label for slots one to four only. It uses "FA" plus the number when a test graph or
     * test is selected, which is checked first. Otherwise it uses "SA" plus the number when a term
     * graph or term is selected. If neither holds, the label stays unchanged.
     */
    private void fillExamNameForPieChart(int i) {
        if (i == 1) {
            if (enableTestGraph || test > 0) {
                examPieName1 = new StringBuilder("FA").append(i).toString();
            } else if (enableTermGraph || term > 0) {
                examPieName1 = new StringBuilder("SA").append(i).toString();
            }
        }
        if (i == 2) {
            if (enableTestGraph || test > 0) {
                examPieName2 = new StringBuilder("FA").append(i).toString();
            } else if (enableTermGraph || term > 0) {
                examPieName2 = new StringBuilder("SA").append(i).toString();
            }
        }
        if (i == 3) {
            if (enableTestGraph || test > 0) {
                examPieName3 = new StringBuilder("FA").append(i).toString();
            } else if (enableTermGraph || term > 0) {
                examPieName3 = new StringBuilder("SA").append(i).toString();
            }
        }
        if (i == 4) {
            if (enableTestGraph || test > 0) {
                examPieName4 = new StringBuilder("FA").append(i).toString();
            } else if (enableTermGraph || term > 0) {
                examPieName4 = new StringBuilder("SA").append(i).toString();
            }
        }
    }

    /**
     * For each subject in the given order, collects that subject's score from every exam that has
     * one, in the map's exam order. The result is stored as a chart row and as that position's
     * ExamScore text. Example: Maths with 40 in exam one and 45 in exam two gives ",40,45", then
     * "40,45", then exam1Score 40 and exam2Score 45. An exam without the subject adds nothing, so
     * later scores move into earlier slots.
     */
    public void loadSubjectMarksDatas(Map<Integer, Map<String, String>> testSubjectScoreMap, ExamConfiguration exmConf,
            List<String> subjectList) {
        StringBuilder sbScore1 = new StringBuilder();
        StringBuilder sb1 = new StringBuilder();
        stdExamGraphList = new ArrayList<StudentReportVariables>();

        String separator = ",";
        Integer count = 0;

        for (String subjectName : subjectList) {
            sbScore1 = new StringBuilder();
            ++count;

            for (Map.Entry<Integer, Map<String, String>> entries : testSubjectScoreMap.entrySet()) {
                Map<String, String> subjectScoreMap = entries.getValue();
                for (Map.Entry<String, String> ent : subjectScoreMap.entrySet()) {

                    if (ent.getKey().equals(subjectName)) {
                        sbScore1.append(separator).append(ent.getValue());
                    }
                }
            }

            sb1.append(separator).append(subjectName);

            // A null first builder makes loadMultiScoreValue write only the ExamScore field for
            // this subject's position.
            this.loadMultiScoreValue(null, sbScore1, count, separator);
            String score = sbScore1.substring(separator.length());
            // String.split drops trailing empty strings. A blank last score, as in "40,",
            // therefore yields a single element, and the later exam slots stay unset.
            List<String> myList = new ArrayList<String>(Arrays.asList(score.split(",")));

            StudentReportVariables stdV = new StudentReportVariables();
            stdV.setSubject(subjectName);

            // Only the first four exams reach the row; any further scores remain only in the
            // ExamScore text.
            if (myList.size() > 0) {
                stdV.setExam1Score(myList.get(0));
            }
            if (myList.size() > 1) {
                stdV.setExam2Score(myList.get(1));
            }
            if (myList.size() > 2) {
                stdV.setExam3Score(myList.get(2));
            }
            if (myList.size() > 3) {
                stdV.setExam4Score(myList.get(3));
            }

            stdExamGraphList.add(stdV);
        }
        // Joins the subject names for the chart axis, for example "Maths,Science".
        subjectName = sb1.substring(separator.length());
    }

    /**
     * Builds the subject bar chart for the selected student. For every subject of the first
     * category, it converts each grade student's score to a percentage and compares the selected
     * student's value with the section and grade averages. Students without marks count as zero in
     * both averages, because the divisors are the full grade size and every section member.
     */
    public void loadBarDataForEachSubject() {
        StringBuilder sb1 = new StringBuilder();
        StringBuilder sbScore1 = new StringBuilder();
        String separator = ",";
        stdSubjectGraphList = new ArrayList<StudentReportVariables>();
        stdGraphList = new ArrayList<StudentReportVariables>();
        BigDecimal percentGrade = BigDecimal.ZERO;
        BigDecimal percentStudent = BigDecimal.ZERO;
        BigDecimal totalPercentageGradeWise = BigDecimal.ZERO;
        BigDecimal totalPercentageGradeSectionWise = BigDecimal.ZERO;
        BigDecimal averageGradeWise = BigDecimal.ZERO;
        BigDecimal averageGradeSectionWise = BigDecimal.ZERO;
        this.fetchSubjectCatList(grade);
        // Every student of the grade across all sections; each one adds to the grade total, marks
        // or not.
        List<Student> studentList = studentJpa.findStudentByGrade(grade, profile);
        StudentReportVariables srv = new StudentReportVariables();
        Integer studentSectionCount = 0;
        Integer subjectCount = 0;
        ExamConfiguration exmConf = examConfigurationJpa.fetchExamConfigurationByGrade(grade, profile);
        // A selected test decides the graph name and the unique number. Otherwise the term is
        // used, even when it is 0.
        if (test > 0) {
            graphName = "Test Graph";
            graphUniqueNo = String.valueOf(tempUniqueNo) + exmConf.getTestName() + test;
        } else {
            graphName = "Term Graph";
            graphUniqueNo = String.valueOf(tempUniqueNo) + exmConf.getTermName() + term;
        }

        StringBuilder eachSbScore1 = new StringBuilder();

        subjectWiseScore = "";
        // Needs position one in subjectMarksMap, which fetchSubjectCatList above provides when the
        // grade has at least one category. With none, get(1) returns null and the loop throws
        // NullPointerException.
        for (Subject subject : subjectMarksMap.get(1)) {
            percentStudent = BigDecimal.ZERO;
            studentSectionCount = 0;
            totalPercentageGradeWise = BigDecimal.ZERO;
            totalPercentageGradeSectionWise = BigDecimal.ZERO;
            averageGradeWise = BigDecimal.ZERO;
            averageGradeSectionWise = BigDecimal.ZERO;
            sbScore1 = new StringBuilder();
            ++subjectCount;
            for (Student stud : studentList) {
                System.out.println(stud.getId() + "Hello " + student.getId());
                percentGrade = BigDecimal.ZERO;

                // The lookup sets subMarks, which the next line turns into a row. Because subMarks
                // is non-null at that point, fetchSubjectMarksVar returns a row rather than null.
                if (fetchSubjectMarks(subject, stud, term, test) != null) {
                    srv = new StudentReportVariables();
                    srv = fetchSubjectMarksVar(subject, stud, subMarks);

                    // "AB" scores count as 0 percent, and so does blank score text.
                    if (!(srv.getScore().contains("AB"))) {
                        // Percentage is score times 100 divided by the maximum, to two places
                        // rounded half up. For example, 45 out of 50 gives 90.00 and 37 out of 40
                        // gives 92.50.
                        if (!srv.getScore().isEmpty() && new BigDecimal(srv.getScore()).compareTo(BigDecimal.ZERO) >= 0) {
                            percentGrade = new BigDecimal(srv.getScore()).multiply(new BigDecimal(100)).divide(
                                    srv.getMaxMarks(), 2, BigDecimal.ROUND_HALF_UP);
                        }
                    } else {
                        percentGrade = BigDecimal.ZERO;
                    }

                }

                totalPercentageGradeWise = totalPercentageGradeWise.add(percentGrade);
                // Every student in the selected student's section adds to the section sum and the
                // count, whether or not that student has marks.
                if (student.getSection().equals(stud.getSection())) {
                    totalPercentageGradeSectionWise = totalPercentageGradeSectionWise.add(percentGrade);
                    studentSectionCount = studentSectionCount + 1;
                }

                // The selected student's value is kept for this subject and appended to the
                // running list that becomes subjectWiseScore.
                if (stud.equals(student)) {
                    percentStudent = percentGrade;
                    eachSbScore1.append(separator).append(percentStudent);
                }

            }
            // Example: percentages 90, 60 and 0 across three students give a grade average of
            // 50.00. If the first two are in the section, the section average is 75.00.
            averageGradeWise = totalPercentageGradeWise.divide(new BigDecimal(studentList.size()), 2,
                    BigDecimal.ROUND_HALF_UP);
            averageGradeSectionWise = totalPercentageGradeSectionWise.divide(new BigDecimal(studentSectionCount), 2,
                    BigDecimal.ROUND_HALF_UP);
            // The position's Score text holds three values in a fixed order: student, section
            // average, grade average, for example "90.00,75.00,50.00".
            sbScore1.append(separator).append(percentStudent).append(separator).append(averageGradeSectionWise)
                    .append(separator).append(averageGradeWise);
            sb1.append(separator).append(subject.getName());
            this.loadMultiScoreValue(sbScore1, null, subjectCount, separator);
            StudentReportVariables stdv = new StudentReportVariables();
            stdv.setSubject(subject.getName());
            stdv.setScore(percentStudent.toString());
            stdGraphList.add(stdv);

            StudentReportVariables stdG = new StudentReportVariables();
            stdG.setSubject(subject.getName());
            stdG.setScore(percentStudent.toString());
            stdG.setClassScore(averageGradeSectionWise.toString());
            stdG.setStandardScore(averageGradeWise.toString());

            stdSubjectGraphList.add(stdG);

        }

        // Cutting the leading separator needs at least one subject, and the selected student among
        // the grade's students. Otherwise the builders are empty and substring throws
        // StringIndexOutOfBoundsException.
        subjectName = sb1.substring(separator.length());
        subjectWiseScore = eachSbScore1.substring(separator.length());

        stduentName = student.getFirstName();
        studentId = student.getId().toString();
        studentGraph = "Student performance with respect to class and section";

    }

    /**
     * Loads the exam configuration for the grade of the student the controller has selected; with
     * no student selected it does nothing.
     */
    public void loadExamConfiguration() {
        if (controller.getStudent() != null) {
            examCnfService.fetchExamConfiguration(controller.getStudent().getGrade());

        }

    }

    /**
     * Entry point for the student graphs. It takes student, grade and section from the controller
     * when the controller has a student, and otherwise keeps the current fields. It builds the
     * subject bars before the exam charts. Template-loading errors in the second step are printed,
     * and the bar data stays in place.
     */
    public void fetchStudentGraph() {

        if (controller.getStudent() != null) {
            student = controller.getStudent();
            grade = student.getGrade();
            section = student.getSection();
        }

        this.loadBarDataForEachSubject();
        try {
            this.loadSubjectWiseExamData();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XDocReportException e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores a comma list for subject position count (one to ten) after cutting the leading
     * separator; for example ",90.00,75.00,50.00" becomes "90.00,75.00,50.00". The first builder
     * goes to the Score field and the second to the ExamScore field. A null builder leaves its
     * field unchanged, and positions above ten are dropped.
     */
    public void loadMultiScoreValue(StringBuilder sbScore1, StringBuilder sbScore2, Integer count, String separator) {
        switch (count) {
        case 1:
            if (sbScore1 != null) {
                subjectOneScore = sbScore1.substring(separator.length());
            }
            if (sbScore2 != null) {
                subjectOneExamScore = sbScore2.substring(separator.length());
            }
            break;

        case 2:
            if (sbScore1 != null) {
                subjectTwoScore = sbScore1.substring(separator.length());
            }
            if (sbScore2 != null) {
                subjectTwoExamScore = sbScore2.substring(separator.length());
            }
            break;

        case 3:
            if (sbScore1 != null) {
                subjectThreeScore = sbScore1.substring(separator.length());
            }
            if (sbScore2 != null) {
                subjectThreeExamScore = sbScore2.substring(separator.length());
            }
            break;
        case 4:
            if (sbScore1 != null) {
                subjectFourScore = sbScore1.substring(separator.length());
            }
            if (sbScore2 != null) {
                subjectFourExamScore = sbScore2.substring(separator.length());
            }
            break;

        case 5:
            if (sbScore1 != null) {
                subjectFiveScore = sbScore1.substring(separator.length());
            }
            if (sbScore2 != null) {
                subjectFiveExamScore = sbScore2.substring(separator.length());
            }
            break;
        case 6:
            if (sbScore1 != null) {
                subjectSixScore = sbScore1.substring(separator.length());
            }
            if (sbScore2 != null) {
                subjectSixExamScore = sbScore2.substring(separator.length());
            }
            break;
        case 7:
            if (sbScore1 != null) {
                subjectSevenScore = sbScore1.substring(separator.length());
            }
            if (sbScore2 != null) {
                subjectSevenExamScore = sbScore2.substring(separator.length());
            }
            break;
        case 8:
            if (sbScore1 != null) {
                subjectEightScore = sbScore1.substring(separator.length());
            }
            if (sbScore2 != null) {
                subjectEightExamScore = sbScore2.substring(separator.length());
            }
            break;
        case 9:
            if (sbScore1 != null) {
                subjectNineScore = sbScore1.substring(separator.length());
            }
            if (sbScore2 != null) {
                subjectNineExamScore = sbScore2.substring(separator.length());
            }
            break;
        case 10:
            if (sbScore1 != null) {
                subjectTenScore = sbScore1.substring(separator.length());
            }
            if (sbScore2 != null) {
                subjectTenExamScore = sbScore2.substring(separator.length());
            }
            break;
        default:
            break;
        }
    }

    /**
     * Same as the Score half of loadMultiScoreValue, but with no null check, so sbScore1 must be
     * non-null.
     */
    public void loadPieValue(StringBuilder sbScore1, Integer count, String separator) {

        switch (count) {
        case 1:

            subjectOneScore = sbScore1.substring(separator.length());

            break;

        case 2:
            subjectTwoScore = sbScore1.substring(separator.length());

            break;

        case 3:
            subjectThreeScore = sbScore1.substring(separator.length());

            break;
        case 4:
            subjectFourScore = sbScore1.substring(separator.length());

            break;

        case 5:
            subjectFiveScore = sbScore1.substring(separator.length());

            break;
        case 6:
            subjectSixScore = sbScore1.substring(separator.length());

            break;
        case 7:
            subjectSevenScore = sbScore1.substring(separator.length());

            break;
        case 8:
            subjectEightScore = sbScore1.substring(separator.length());

            break;
        case 9:
            subjectNineScore = sbScore1.substring(separator.length());

            break;
        case 10:
            subjectTenScore = sbScore1.substring(separator.length());

            break;
        default:
            break;
        }

    }

    /**
     * Puts attendance for terms one and two into the context, choosing the method by the grade's
     * attendance type. "Single" counts daily records, "Session" counts half days, and "Term" reads
     * stored term totals. Any other type, or null, leaves every value at zero. grade must be set,
     * because its attendance type is read directly.
     */
    public void fetchAttendance(Student student, ExamConfiguration exmConf, IContext context) {
        BigDecimal term1WorkingDays = BigDecimal.ZERO;
        BigDecimal term2WorkingDays = BigDecimal.ZERO;
        BigDecimal term1PresentDays = BigDecimal.ZERO;
        BigDecimal term2PresentDays = BigDecimal.ZERO;
        BigDecimal totalPercentage = BigDecimal.ZERO;
        BigDecimal term2Percentage = BigDecimal.ZERO;
        BigDecimal term1Percentage = BigDecimal.ZERO;
        List<StudentDailyAttendance> studAttendanceList = new ArrayList<StudentDailyAttendance>();
        List<StudentDailyAttendance> studPresentAttendanceList = new ArrayList<StudentDailyAttendance>();
        // Zero placeholders, so every key exists for the template even when no branch below
        // overwrites it.
        context.put("term1WorkingDays", term1WorkingDays);
        context.put("term1PresentDays", term2WorkingDays);
        context.put("term2WorkingDays", term1PresentDays);
        context.put("term2PresentDays", term2PresentDays);

        if (grade.getAttendanceType() != null && grade.getAttendanceType().equals("Single")) {

            if (exmConf != null && exmConf.getTermOneDate() != null) {

                // Term one runs from the profile's start date to the configured term-one date. The
                // number of daily records in that span is taken as working days, and the number
                // marked present as present days.
                studAttendanceList = attendanceDailyJpa.findMonthWiseAttendance(student, profileService.getSchool()
                        .getProfile().getProfileFromDate(), exmConf.getTermOneDate());
                studPresentAttendanceList = attendanceDailyJpa.findDailyAttendancePresent(student, true, profileService
                        .getSchool().getProfile().getProfileFromDate(), exmConf.getTermOneDate());
                if (studAttendanceList != null && !studAttendanceList.isEmpty()) {
                    context.put("term1WorkingDays", BigDecimal.valueOf(studAttendanceList.size()));
                    if (!studPresentAttendanceList.isEmpty()) {
                        context.put("term1PresentDays", BigDecimal.valueOf(studPresentAttendanceList.size()));

                    }

                }
            } else {
                // Only the term-one check adds this message; without a term-two date, term two
                // keeps its zero values.
                JSFHelper.addErrorMessage("Check Exam Configuration for the selected class and  define exam Configuration..!");
            }
            studAttendanceList = new ArrayList<StudentDailyAttendance>();
            studPresentAttendanceList = new ArrayList<StudentDailyAttendance>();

            if (exmConf != null && exmConf.getTermTwoDate() != null) {

                // Term two runs from the configured term-two date to the profile's end date.
                studAttendanceList = attendanceDailyJpa.findMonthWiseAttendance(student, exmConf.getTermTwoDate(),
                        profileService.getSchool().getProfile().getProfileToDate());
                studPresentAttendanceList = attendanceDailyJpa.findDailyAttendancePresent(student, true,
                        exmConf.getTermTwoDate(), profileService.getSchool().getProfile().getProfileToDate());
                if (studAttendanceList != null && !studAttendanceList.isEmpty()) {
                    context.put("term2WorkingDays", BigDecimal.valueOf(studAttendanceList.size()));
                    if (!studPresentAttendanceList.isEmpty()) {
                        context.put("term2PresentDays", BigDecimal.valueOf(studPresentAttendanceList.size()));

                    }
                }
            }
        } else if (grade.getAttendanceType() != null && grade.getAttendanceType().equals("Session")) {
            // Half-day counting: a record with neither morning nor afternoon set adds 1, one with
            // exactly one set adds 0.5, and one with both set adds nothing. For example, records
            // (false,false), (true,false) and (true,true) give 1.5 present days. The count is put
            // into the context as a Double rather than a BigDecimal.
            Double presentDays = 0D;

            if (exmConf != null && exmConf.getTermOneDate() != null) {

                studAttendanceList = attendanceDailyJpa.findMonthWiseAttendance(student, profileService.getSchool()
                        .getProfile().getProfileFromDate(), exmConf.getTermOneDate());

                if (studAttendanceList != null && !studAttendanceList.isEmpty()) {
                    context.put("term1WorkingDays", BigDecimal.valueOf(studAttendanceList.size()));
                    for (StudentDailyAttendance sda : studAttendanceList) {
                        if (!sda.isMorning() && !sda.isAfternoon()) {
                            presentDays++;
                        } else if (sda.isMorning() && !sda.isAfternoon()) {
                            presentDays = presentDays + 0.5;
                        } else if (!sda.isMorning() && sda.isAfternoon()) {
                            presentDays = presentDays + 0.5;
                        }
                    }
                    context.put("term1PresentDays", presentDays);

                }
            }

            studAttendanceList = new ArrayList<StudentDailyAttendance>();
            studPresentAttendanceList = new ArrayList<StudentDailyAttendance>();

            if (exmConf != null && exmConf.getTermTwoDate() != null) {
                // Reset so term two's count does not include term one's days.
                presentDays = 0D;
                studAttendanceList = attendanceDailyJpa.findMonthWiseAttendance(student, exmConf.getTermTwoDate(),
                        profileService.getSchool().getProfile().getProfileToDate());

                if (studAttendanceList != null && !studAttendanceList.isEmpty()) {
                    context.put("term2WorkingDays", BigDecimal.valueOf(studAttendanceList.size()));
                    for (StudentDailyAttendance sda : studAttendanceList) {
                        if (!sda.isMorning() && !sda.isAfternoon()) {
                            presentDays++;
                        } else if (sda.isMorning() && !sda.isAfternoon()) {
                            presentDays = presentDays + 0.5;
                        } else if (!sda.isMorning() && sda.isAfternoon()) {
                            presentDays = presentDays + 0.5;
                        }
                    }
                    context.put("term2PresentDays", presentDays);
                }

            }
        }

        else if (grade.getAttendanceType() != null && grade.getAttendanceType().equals("Term")) {
            AttendanceTermWise attTermWise = null;
            // Reads the stored totals for terms one and two; a term without a record keeps zero in
            // all three values.
            for (int i = 1; i <= 2; i++) {
                attTermWise = attendanceTermWiseJpa.findByGradeAttendanceTermWiseMonthByStudent(student, i,
                        profileService.getSchool().getProfile());
                if (attTermWise != null) {
                    if (i == 1) {
                        term1WorkingDays = attTermWise.getNoOfClassConducted();
                        term1PresentDays = attTermWise.getPresentDays();
                        term1Percentage = attTermWise.getPercentage();

                    }
                    if (i == 2) {
                        term2WorkingDays = attTermWise.getNoOfClassConducted();
                        term2PresentDays = attTermWise.getPresentDays();
                        term2Percentage = attTermWise.getPercentage();
                    }

                }
            }

            // compareTo returning 1 means the combined working days are positive, which protects
            // the division. Example: 36 of 40 and 45 of 50 give (36 + 45) × 100 / 90 = 90.00.
            if (term1WorkingDays.add(term2WorkingDays).compareTo(BigDecimal.ZERO) == 1) {
                totalPercentage = term1PresentDays.add(term2PresentDays).multiply(BigDecimal.valueOf(100))
                        .divide(term1WorkingDays.add(term2WorkingDays), 2, RoundingMode.HALF_UP);
            }

            context.put("term1WorkingDays", term1WorkingDays);
            context.put("term2WorkingDays", term2WorkingDays);
            // Present days are cut to two places, not rounded, so 36.456 becomes 36.45.
            context.put("term1PresentDays", term1PresentDays.setScale(2, RoundingMode.FLOOR));
            context.put("term2PresentDays", term2PresentDays.setScale(2, RoundingMode.FLOOR));

        }

        // The combined totals and percentages come from the local variables, which only the Term
        // branch assigns. Single and Session write their values straight into the context above.
        context.put("termWorkingDays", term1WorkingDays.add(term2WorkingDays));
        context.put("termPresentDays", term1PresentDays.add(term2PresentDays));
        context.put("term1Percentage", term1Percentage);
        context.put("term2Percentage", term2Percentage);
        context.put("totalPercentage", totalPercentage);

    }

    /**
     * Clears all ten categories' total texts to "", the value the template and the graph methods
     * treat as not computed.
     */
    public void refreshTotalCal() {

        list1tmaxMarks = "";
        list1tminMarks = "";
        list1tscore = "";
        list1tgrade = "";
        list1percent = "";

        list2tmaxMarks = "";
        list2tminMarks = "";
        list2tscore = "";
        list2tgrade = "";
        list2percent = "";

        list3tmaxMarks = "";
        list3tminMarks = "";
        list3tscore = "";
        list3tgrade = "";
        list3percent = "";

        list4tmaxMarks = "";
        list4tminMarks = "";
        list4tscore = "";
        list4tgrade = "";
        list4percent = "";

        list5tmaxMarks = "";
        list5tminMarks = "";
        list5tscore = "";
        list5tgrade = "";
        list5percent = "";

        list6tmaxMarks = "";
        list6tminMarks = "";
        list6tscore = "";
        list6tgrade = "";
        list6percent = "";

        list7tmaxMarks = "";
        list7tminMarks = "";
        list7tscore = "";
        list7tgrade = "";
        list7percent = "";

        list8tmaxMarks = "";
        list8tminMarks = "";
        list8tscore = "";
        list8tgrade = "";
        list8percent = "";

        list9tmaxMarks = "";
        list9tminMarks = "";
        list9tscore = "";
        list9tgrade = "";
        list9percent = "";

        list10tmaxMarks = "";
        list10tminMarks = "";
        list10tscore = "";
        list10tgrade = "";
        list10percent = "";

    }

    /**
     * Zeroes the running sums that fetchSRV adds to, so each category's totals start fresh.
     */
    public void refreshTotal() {
        totMaxMarks = BigDecimal.ZERO;
        totMinMarks = BigDecimal.ZERO;
        totScore = BigDecimal.ZERO;
    }

    /**
     * Rounds score × 100 / maximum to a whole number; rounding mode 4 is BigDecimal.ROUND_HALF_UP.
     * Example: 175 out of 200 gives 87.5, which rounds to 88. The result is also stored in
     * percent. A zero maximum makes divide throw ArithmeticException.
     */
    public BigDecimal fetchPercentage(BigDecimal totScore, BigDecimal totMaxMarks) {

        percent = totScore.multiply(new BigDecimal(100)).divide(totMaxMarks, 0, 4);
        return percent;
    }

    /**
     * Looks up one subject's marks for the student, term and test, using the school's profile
     * rather than the profile field. The result is kept in subMarks and subjectVisualMarksMap and
     * returned; null means no marks record exists.
     */
    public SubjectMarks fetchSubjectMarks(Subject sub, Student student, Integer term, Integer test) {

        subMarks = subjectMarksJpa.findMarksBySubjectTermTestSub(sub, term, test, student, profileService.getSchool()
                .getProfile());

        subjectVisualMarksMap.put(sub, subMarks);
        return subMarks;
    }

    public void loadPieChartData() {

    }

    /**
     * Builds the rows and totals of every named category for one student, term and test, then
     * writes them with the header names into the context. For each category it resets the running
     * sums and turns each subject with a marks record into a row through fetchSRV, which adds
     * positive scores to the sums. When the total score is positive, it derives a whole-number
     * percentage and a grade name. Example: 40/50 and 35/50 give totals 75/100 and percentage 75.
     */
    public void fetchSubjectMarks(IContext context, Student student, Integer term, Integer test) {
        List<MarksGrades> markGradesLAll = marksGradesService.getMarksGradesAll();

        studRptList1 = new ArrayList<StudentReportVariables>();
        studRptList2 = new ArrayList<StudentReportVariables>();
        studRptList3 = new ArrayList<StudentReportVariables>();
        studRptList4 = new ArrayList<StudentReportVariables>();
        studRptList5 = new ArrayList<StudentReportVariables>();
        studRptList6 = new ArrayList<StudentReportVariables>();
        studRptList7 = new ArrayList<StudentReportVariables>();
        studRptList8 = new ArrayList<StudentReportVariables>();
        studRptList9 = new ArrayList<StudentReportVariables>();
        studRptList10 = new ArrayList<StudentReportVariables>();
        this.refreshTotalCal();

        // Category one gets extra handling: its subjects are sorted and its rows numbered, and its
        // rank and percentile are computed.
        if (!list1name.isEmpty()) {
            this.refreshTotal();
            List<Subject> subList = subjectMarksMap.get(1);
            if (subList != null && !subList.isEmpty()) {
                // Sorts the list held in subjectMarksMap in place by orderId, so later readers of
                // position one also see the sorted order.
                Collections.sort(subList, new Comparator<Subject>() {

                    @Override
                    public int compare(Subject sub1, Subject sub2) {
                        return Integer.compare(sub1.getOrderId(), sub2.getOrderId());
                    }
                });

            }
            BigDecimal totalPercentile = BigDecimal.ZERO;

            if (subList != null && !subList.isEmpty()) {
                int count = 0;

                for (Subject sub : subList) {

                    // count advances only for subjects with a marks record, so the row ids run 1,
                    // 2, 3 without gaps.
                    if (fetchSubjectMarks(sub, student, term, test) != null) {
                        ++count;
                        studRptList1.add(this.fetchSubjectMarksVar(sub, student, subMarks, count));

                    }
                }

                this.list1tmaxMarks = totMaxMarks.toString();
                this.list1tminMarks = totMinMarks.toString();
                this.list1tscore = totScore.toString();

                context.put("list1tmaxMarks", list1tmaxMarks);
                context.put("list1tminMarks", list1tminMarks);
                context.put("list1tscore", list1tscore);
                // fetchRankDetails rebuilds scoreRankMapK, so the rank lookup below must come
                // after this call.
                BigDecimal termTPercentile = this.fetchRankDetails(student);
                context.put("termTPercentile", termTPercentile);
                String rank = "0";
                // The map is keyed by BigDecimal, whose equals compares scale as well as value. A
                // rank is found only for a total with the same value and scale as one computed in
                // fetchRankDetails; otherwise list1Rank is "".
                if (scoreRankMapK.get(totScore) != null) {
                    rank = scoreRankMapK.get(totScore).toString();

                } else {
                    rank = "";
                }
                context.put("list1Rank", rank);

                // A zero total leaves percentage and grade as "". applyMarksGrade receives the
                // total score, the total maximum and the full grade list.
                if (totScore.compareTo(BigDecimal.ZERO) > 0) {
                    list1percent = this.fetchPercentage(totScore, totMaxMarks).toString();

                    list1tgrade = marksGradeService.applyMarksGrade(totScore, totMaxMarks, markGradesLAll, 1).getName();
                }
            }

        }

        if (!list2name.isEmpty()) {
            this.refreshTotal();
            List<Subject> subList = subjectMarksMap.get(2);
            if (subList != null && !subList.isEmpty()) {

                for (Subject sub : subList) {
                    if (fetchSubjectMarks(sub, student, term, test) != null) {
                        studRptList2.add(this.fetchSubjectMarksVar(sub, student, subMarks));
                    }
                }
                this.list2tmaxMarks = totMaxMarks.toString();
                this.list2tminMarks = totMinMarks.toString();
                this.list2tscore = totScore.toString();

                if (totScore.compareTo(BigDecimal.ZERO) > 0) {
                    list2percent = this.fetchPercentage(totScore, totMaxMarks).toString();

                    list2tgrade = marksGradeService.applyMarksGrade(totScore, totMaxMarks, markGradesLAll, 1).getName();

                }
            }

        }

        if (!list3name.isEmpty()) {
            this.refreshTotal();
            List<Subject> subList = subjectMarksMap.get(3);
            if (subList != null && !subList.isEmpty()) {

                for (Subject sub : subList) {
                    if (fetchSubjectMarks(sub, student, term, test) != null) {
                        studRptList3.add(this.fetchSubjectMarksVar(sub, student, subMarks));
                    }
                }
                this.list3tmaxMarks = totMaxMarks.toString();
                this.list3tminMarks = totMinMarks.toString();
                this.list3tscore = totScore.toString();

                if (totScore.compareTo(BigDecimal.ZERO) > 0) {
                    list3percent = this.fetchPercentage(totScore, totMaxMarks).toString();

                    list3tgrade = marksGradeService.applyMarksGrade(totScore, totMaxMarks, markGradesLAll, 1).getName();

                }
            }

        }

        if (!list4name.isEmpty()) {
            this.refreshTotal();
            List<Subject> subList = subjectMarksMap.get(4);
            if (subList != null && !subList.isEmpty()) {

                for (Subject sub : subList) {
                    if (fetchSubjectMarks(sub, student, term, test) != null) {
                        studRptList4.add(this.fetchSubjectMarksVar(sub, student, subMarks));
                    }
                }
                this.list4tmaxMarks = totMaxMarks.toString();
                this.list4tminMarks = totMinMarks.toString();
                this.list4tscore = totScore.toString();

                if (totScore.compareTo(BigDecimal.ZERO) > 0) {
                    list4percent = this.fetchPercentage(totScore, totMaxMarks).toString();

                    list4tgrade = marksGradeService.applyMarksGrade(totScore, totMaxMarks, markGradesLAll, 1).getName();

                }
            }

        }

        if (!list5name.isEmpty()) {
            this.refreshTotal();
            List<Subject> subList = subjectMarksMap.get(5);
            if (subList != null && !subList.isEmpty()) {

                for (Subject sub : subList) {
                    if (fetchSubjectMarks(sub, student, term, test) != null) {
                        studRptList5.add(this.fetchSubjectMarksVar(sub, student, subMarks));
                    }
                }
                this.list5tmaxMarks = totMaxMarks.toString();
                this.list5tminMarks = totMinMarks.toString();
                this.list5tscore = totScore.toString();

                if (totScore.compareTo(BigDecimal.ZERO) > 0) {
                    list5percent = this.fetchPercentage(totScore, totMaxMarks).toString();

                    list5tgrade = marksGradeService.applyMarksGrade(totScore, totMaxMarks, markGradesLAll, 1).getName();

                }
            }

        }

        if (!list6name.isEmpty()) {
            this.refreshTotal();
            List<Subject> subList = subjectMarksMap.get(6);
            if (subList != null && !subList.isEmpty()) {

                for (Subject sub : subList) {
                    if (fetchSubjectMarks(sub, student, term, test) != null) {
                        studRptList6.add(this.fetchSubjectMarksVar(sub, student, subMarks));
                    }
                }
                this.list6tmaxMarks = totMaxMarks.toString();
                this.list6tminMarks = totMinMarks.toString();
                this.list6tscore = totScore.toString();

                if (totScore.compareTo(BigDecimal.ZERO) > 0) {
                    list6percent = this.fetchPercentage(totScore, totMaxMarks).toString();

                    list6tgrade = marksGradeService.applyMarksGrade(totScore, totMaxMarks, markGradesLAll, 1).getName();

                }
            }

        }

        if (!list7name.isEmpty()) {
            this.refreshTotal();
            List<Subject> subList = subjectMarksMap.get(7);
            if (subList != null && !subList.isEmpty()) {

                for (Subject sub : subList) {
                    if (fetchSubjectMarks(sub, student, term, test) != null) {
                        studRptList7.add(this.fetchSubjectMarksVar(sub, student, subMarks));
                    }
                }
                this.list7tmaxMarks = totMaxMarks.toString();
                this.list7tminMarks = totMinMarks.toString();
                this.list7tscore = totScore.toString();

                if (totScore.compareTo(BigDecimal.ZERO) > 0) {
                    list7percent = this.fetchPercentage(totScore, totMaxMarks).toString();

                    list7tgrade = marksGradeService.applyMarksGrade(totScore, totMaxMarks, markGradesLAll, 1).getName();

                }
            }

        }

        if (!list8name.isEmpty()) {
            this.refreshTotal();
            List<Subject> subList = subjectMarksMap.get(8);
            if (subList != null && !subList.isEmpty()) {

                for (Subject sub : subList) {
                    if (fetchSubjectMarks(sub, student, term, test) != null) {
                        studRptList8.add(this.fetchSubjectMarksVar(sub, student, subMarks));
                    }
                }
                this.list8tmaxMarks = totMaxMarks.toString();
                this.list8tminMarks = totMinMarks.toString();
                this.list8tscore = totScore.toString();

                if (totScore.compareTo(BigDecimal.ZERO) > 0) {
                    list8percent = this.fetchPercentage(totScore, totMaxMarks).toString();

                    list8tgrade = marksGradeService.applyMarksGrade(totScore, totMaxMarks, markGradesLAll, 1).getName();

                }
            }

        }

        if (!list9name.isEmpty()) {
            this.refreshTotal();
            List<Subject> subList = subjectMarksMap.get(9);
            if (subList != null && !subList.isEmpty()) {

                for (Subject sub : subList) {
                    if (fetchSubjectMarks(sub, student, term, test) != null) {
                        studRptList9.add(this.fetchSubjectMarksVar(sub, student, subMarks));
                    }
                }
                this.list9tmaxMarks = totMaxMarks.toString();
                this.list9tminMarks = totMinMarks.toString();
                this.list9tscore = totScore.toString();

                if (totScore.compareTo(BigDecimal.ZERO) > 0) {
                    list9percent = this.fetchPercentage(totScore, totMaxMarks).toString();

                    list9tgrade = marksGradeService.applyMarksGrade(totScore, totMaxMarks, markGradesLAll, 1).getName();

                }
            }

        }

        if (!list10name.isEmpty()) {
            this.refreshTotal();
            List<Subject> subList = subjectMarksMap.get(10);
            if (subList != null && !subList.isEmpty()) {

                for (Subject sub : subList) {
                    if (fetchSubjectMarks(sub, student, term, test) != null) {
                        studRptList10.add(this.fetchSubjectMarksVar(sub, student, subMarks));
                    }
                }
                this.list10tmaxMarks = totMaxMarks.toString();
                this.list10tminMarks = totMinMarks.toString();
                this.list10tscore = totScore.toString();

                if (totScore.compareTo(BigDecimal.ZERO) > 0) {
                    list10percent = this.fetchPercentage(totScore, totMaxMarks).toString();

                    list10tgrade = marksGradeService.applyMarksGrade(totScore, totMaxMarks, markGradesLAll, 1)
                            .getName();

                }
            }

        }

        // Puts every category's name and total texts into the context. This overwrites the
        // category-one totals put earlier with the same values and adds their grade and
        // percentage.
        fetchContextHeaderName(context);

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

    }

    /**
     * Builds a report row from the subject and its marks, returning null when subMarks is null.
     * Filling the row through fetchSRV also adds a positive score to the running category totals,
     * so it must be called once per subject.
     */
    public StudentReportVariables fetchSubjectMarksVar(Subject sub, Student student, SubjectMarks subMarks) {
        StudentReportVariables srv = new StudentReportVariables();

        srv.setSubject(sub.getName());
        srv.setSubjectCode(sub.getShortname());
        srv.setSubjectId(sub.getId());
        srv.setSubjectClass(sub);
        if (sub.getShortname() != null) {
            srv.setSubjectName(sub.getShortname());

        } else {
            srv.setSubjectName("");
        }
        if (subMarks != null) {
            this.fetchSRV(subMarks, srv);
        }

        if (subMarks != null) {
            return srv;
        } else {
            return null;
        }

    }

    /**
     * Same as the three-argument form, but also sets the row id, which numbers category-one rows
     * for the list1.id field.
     */
    public StudentReportVariables fetchSubjectMarksVar(Subject sub, Student student, SubjectMarks subMarks, int count) {
        StudentReportVariables srv = new StudentReportVariables();
        srv.setId(count);
        srv.setSubject(sub.getName());
        srv.setSubjectCode(sub.getShortname());
        srv.setSubjectId(sub.getId());
        srv.setSubjectClass(sub);
        if (sub.getShortname() != null) {
            srv.setSubjectName(sub.getShortname());

        } else {
            srv.setSubjectName("");
        }
        if (subMarks != null) {
            this.fetchSRV(subMarks, srv);
        }

        if (subMarks != null) {
            return srv;
        } else {
            return null;
        }

    }

    /**
     * Publishes all ten positions. A position without a category carries "" as its name and as
     * every total.
     */
    public void fetchContextHeaderName(IContext context) {
        context.put("list1name", list1name);
        context.put("list1tmaxMarks", list1tmaxMarks);
        context.put("list1tminMarks", list1tminMarks);
        context.put("list1tscore", list1tscore);
        context.put("list1tgrade", list1tgrade);
        context.put("list1percent", list1percent);

        context.put("list2name", list2name);
        context.put("list2tmaxMarks", list2tmaxMarks);
        context.put("list2tminMarks", list2tminMarks);
        context.put("list2tscore", list2tscore);
        context.put("list2tgrade", list2tgrade);
        context.put("list2percent", list2percent);

        context.put("list3name", list3name);
        context.put("list3tmaxMarks", list3tmaxMarks);
        context.put("list3tminMarks", list3tminMarks);
        context.put("list3tscore", list3tscore);
        context.put("list3tgrade", list3tgrade);
        context.put("list3percent", list3percent);

        context.put("list4name", list4name);
        context.put("list4tmaxMarks", list4tmaxMarks);
        context.put("list4tminMarks", list4tminMarks);
        context.put("list4tscore", list4tscore);
        context.put("list4tgrade", list4tgrade);
        context.put("list4percent", list4percent);

        context.put("list5name", list5name);
        context.put("list5tmaxMarks", list5tmaxMarks);
        context.put("list5tminMarks", list5tminMarks);
        context.put("list5tscore", list5tscore);
        context.put("list5tgrade", list5tgrade);
        context.put("list5percent", list5percent);

        context.put("list6name", list6name);
        context.put("list6tmaxMarks", list6tmaxMarks);
        context.put("list6tminMarks", list6tminMarks);
        context.put("list6tscore", list6tscore);
        context.put("list6tgrade", list6tgrade);
        context.put("list6percent", list6percent);

        context.put("list7name", list7name);
        context.put("list7tmaxMarks", list7tmaxMarks);
        context.put("list7tminMarks", list7tminMarks);
        context.put("list7tscore", list7tscore);
        context.put("list7tgrade", list7tgrade);
        context.put("list7percent", list7percent);

        context.put("list8name", list8name);
        context.put("list8tmaxMarks", list8tmaxMarks);
        context.put("list8tminMarks", list8tminMarks);
        context.put("list8tscore", list8tscore);
        context.put("list8tgrade", list8tgrade);
        context.put("list8percent", list8percent);

        context.put("list9name", list9name);
        context.put("list9tmaxMarks", list9tmaxMarks);
        context.put("list9tminMarks", list9tminMarks);
        context.put("list9tscore", list9tscore);
        context.put("list9tgrade", list9tgrade);
        context.put("list9percent", list9percent);

        context.put("list10name", list10name);
        context.put("list10tmaxMarks", list10tmaxMarks);
        context.put("list10tminMarks", list10tminMarks);
        context.put("list10tscore", list10tscore);
        context.put("list10tgrade", list10tgrade);
        context.put("list10percent", list10percent);

    }

    /**
     * Copies one marks record into a row and adds it to the running totals. Only a positive score
     * counts toward totMaxMarks, totMinMarks and totScore and gets a percentage, so 40/50 plus
     * 0/50 totals 40/50, which is 80%. The percentage is a whole number rounded half up with a %
     * sign: 37.25 of 50 is 74.5, shown as 75%. A score of -1 shows AB, any other non-positive
     * score shows 0 and a null score shows "", each with "-" as the percentage.
     */
    public void fetchSRV(SubjectMarks subMarks, StudentReportVariables srv) {

        if (subMarks.getMaxMarks() != null) {
            srv.setMaxMarks(subMarks.getMaxMarks());
        } else {
            srv.setMaxMarks(BigDecimal.ZERO);
        }
        if (subMarks.getMinMarks() != null) {
            srv.setMinMarks(subMarks.getMinMarks());
        } else {
            srv.setMinMarks(BigDecimal.ZERO);
        }
        if (subMarks.getScore() != null) {
            if (subMarks.getScore().compareTo(BigDecimal.ZERO) > 0) {
                totMaxMarks = totMaxMarks.add(srv.getMaxMarks());
                totMinMarks = totMinMarks.add(srv.getMinMarks());
                totScore = totScore.add(subMarks.getScore());

                srv.setScore(subMarks.getScore().toString());
                srv.setScr(subMarks.getScore());
                // A missing or zero maximum shows N/A instead of dividing.
                if (subMarks.getMaxMarks() != null && subMarks.getMaxMarks().compareTo(BigDecimal.ZERO) > 0) {
                    BigDecimal percentage = (subMarks.getScore().multiply(new BigDecimal(100))).divide(subMarks
                            .getMaxMarks(), 0, RoundingMode.HALF_UP);
                    srv.setPercentage(new StringBuilder(percentage.toString()).append("%").toString());
                } else {
                    srv.setPercentage("N/A");

                }

                // a score of -1 marks the student as absent
            } else if ((subMarks.getScore().compareTo(new BigDecimal(-1))) == 0) {
                srv.setScore("AB");
                srv.setPercentage("-");
            } else {
                srv.setScore("0");
                srv.setPercentage("-");
            }
        } else {
            srv.setScore("");
            srv.setPercentage("-");
        }

        if (subMarks.getPercentileScore() != null) {
            srv.setPercentileScore(subMarks.getPercentileScore().toString());
        } else {
            srv.setPercentileScore("");
        }

        if (subMarks.getPercentileGrade() != null) {
            srv.setPercentileGrade(subMarks.getPercentileGrade());
        } else {
            srv.setPercentileGrade("");
        }
        if (subMarks.getPercentileDesc() != null) {
            srv.setPercentileDesc(subMarks.getPercentileDesc());
        } else {
            srv.setPercentileDesc("-");
        }
        // The grade comes from the linked mark grade. Without one, an absent (-1) score gets AB
        // and ABSENT, and anything else gets blanks.
        if (subMarks.getMarkGrade() != null) {

            srv.setGrades(subMarks.getMarkGrade().getGradeName());
            srv.setGradeDescription(subMarks.getMarkGrade().getDescription());
        } else {
            if (subMarks.getScore() != null && (subMarks.getScore().compareTo(new BigDecimal(-1))) == 0) {
                srv.setGrades("AB");
                srv.setGradeDescription("ABSENT");

            } else {
                srv.setGrades("");
                srv.setGradeDescription("");
            }
        }
        if (subMarks.getIndicator() != null) {
            srv.setIndicator(subMarks.getIndicator().getName());
        } else {
            srv.setIndicator("");
        }

    }

    /**
     * Loads the grade's subject categories for the school and its profile and numbers them 1, 2, 3
     * in query order. The first ten get a listNname, and every category gets its subject list in
     * subjectMarksMap. Positions above ten have subjects but no name, so fetchSubjectMarks never
     * reads them. Names are cleared first, so a grade with fewer categories leaves the remaining
     * names as "".
     */
    public void fetchSubjectCatList(Grade grade) {
        this.list1name = "";
        this.list2name = "";
        this.list3name = "";
        this.list4name = "";
        this.list5name = "";
        this.list6name = "";
        this.list7name = "";
        this.list8name = "";
        this.list9name = "";
        this.list10name = "";

        subjectMarksMap = new HashMap<Integer, List<Subject>>();
        // Queried with the school's profile, not the profile field.
        List<SubjectCategory> subCatList = subjectCategoryJpa.findSubjectCategory(grade, profileService.getSchool(), profileService
                .getSchool().getProfile());

        if (subCatList != null && !subCatList.isEmpty()) {
            int count = 0;
            for (SubjectCategory subCat : subCatList) {
                subjectList = new ArrayList<Subject>();

                if (++count == 1) {
                    this.list1name = subCat.getName();
                }
                if (count == 2) {
                    this.list2name = subCat.getName();
                }

                if (count == 3) {
                    this.list3name = subCat.getName();
                }

                if (count == 4) {
                    this.list4name = subCat.getName();
                }

                if (count == 5) {
                    this.list5name = subCat.getName();
                }

                if (count == 6) {
                    this.list6name = subCat.getName();
                }

                if (count == 7) {
                    this.list7name = subCat.getName();
                }

                if (count == 8) {
                    this.list8name = subCat.getName();
                }

                if (count == 9) {
                    this.list9name = subCat.getName();
                }

                if (count == 10) {
                    this.list10name = subCat.getName();
                }

                // Copies the subjects into a new list, so sorting in fetchSubjectMarks reorders
                // the copy and not the category's own list.
                List<Subject> subsList = new ArrayList<Subject>();
                for (Subject sub : subCat.getSubjectList()) {

                    subsList.add(sub);
                }
                subjectMarksMap.put(count, subsList);
                log.debug(new StringBuilder("Count ").append(count).append(" SubjectMarks List").append(subsList)
                        .toString());
            }

        }
        log.debug("");

    }

    /**
     * Loads the selected term's results, or the selected test's when no term is chosen, and puts
     * the teacher and principal comments of the first result. Both remarks default to "", so the
     * keys always exist.
     */
    public void fetchExamRemarks(IContext context, Student student) {

        if (term != null && term > 0) {
            examResult = studentExamResultJpa.findByStudentTerm(student, term, profile);
        } else if (test != null && test > 0) {

            examResult = studentExamResultJpa.findByStudentTest(student, test, profile);
        }
        context.put("teacherRemarks", "");
        context.put("principalRemarks", "");
        if (examResult != null && !examResult.isEmpty()) {
            if (examResult.get(0).getTeacherComment() != null) {
                context.put("teacherRemarks", examResult.get(0).getTeacherComment().getComments());
            } else {
                context.put("teacherRemarks", "");
            }
            if (examResult.get(0).getPrincipalComment() != null) {
                context.put("principalRemarks", examResult.get(0).getPrincipalComment().getComments());
            } else {
                context.put("principalRemarks", "");
            }
        }
    }

    /**
     * Puts examNo and examName for the selected term, or for the test when no term is chosen.
     * Nothing is added without a grade or a selection, and examName is left out when the
     * configuration is null.
     */
    public void fetchExamNamings(IContext context, Student student, ExamConfiguration exmConf) {

        if (grade != null) {
            if (term != null && term > 0) {
                context.put("examNo", term);
                if (exmConf != null) {
                    context.put("examName", exmConf.getTermName());
                }

            } else if (test != null && test > 0) {
                context.put("examNo", test);
                if (exmConf != null) {
                    context.put("examName", exmConf.getTestName());
                }

            }
        }

    }

    public void fetchMetaData() {

    }

    /**
     * For each major subject, sets a percentage from the term total and maximum, then a final
     * grade; minor subjects get only the grade. The grade is the first one, in the order
     * getMarksGrades returns, whose weight is at most the total divided by i. It is set only when
     * the total is at least i. Example: i = 2 and total 170 give 85; with weights returned as 90
     * then 80, the 80 grade is chosen.
     */
    public void fetchMarkesGrade(List<ConsolidatedReportCardVariables> majorSubMarksList,
            List<ConsolidatedReportCardVariables> minorSubMarksList, int i) {
        BigDecimal total = BigDecimal.ZERO;
        for (ConsolidatedReportCardVariables crv : majorSubMarksList) {

            if (crv.getTermSubjectTotal().compareTo(BigDecimal.ZERO) > 0) {
                // The maximum is cut to an int before dividing, so 170 of 200 gives 85.00 and 170
                // of 200.9 also divides by 200.
                crv.setTermSubjectPercent(crv.getTermSubjectTotal()
                        .multiply(BigDecimal.valueOf(100))
                        .divide(BigDecimal.valueOf(crv.getTermSubjectMaxTotal().intValue()), 2, RoundingMode.HALF_UP));
            }

            for (MarksGrades mg : marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true)) {
                if (crv.getTermSubjectTotal().compareTo(new BigDecimal(i)) >= 0) {
                    // Divided to ten places, so an exact quotient is unchanged: 170 / 2 = 85 and
                    // 100 / 3 = 33.3333333333.
                    total = crv.getTermSubjectTotal().divide(new BigDecimal(i), 10, RoundingMode.HALF_UP);
                    if (total.compareTo(mg.getWeight()) >= 0) {
                        crv.setTermFinalGrade(mg.getGradeName());
                        break;
                    }
                }
            }
        }
        for (ConsolidatedReportCardVariables crv : minorSubMarksList) {
            for (MarksGrades mg : marksGradeService.getMarksGrades(crv.getSubjectId(), BigDecimal.ZERO, true)) {
                if (crv.getTermSubjectTotal().compareTo(new BigDecimal(i)) >= 0) {
                    total = crv.getTermSubjectTotal().divide(new BigDecimal(i), 10, RoundingMode.HALF_UP);
                    if (total.compareTo(mg.getWeight()) >= 0) {
                        crv.setTermFinalGrade(mg.getGradeName());
                        break;
                    }
                }
            }
        }

    }

    /**
     * Adds up each section student's non-negative scores and percentile scores, always passing 0
     * as the test argument. It uses the selected term, or terms one to four when no term is
     * chosen. The score totals become a dense rank map. The percentile totals give the selected
     * student's position as a percentage of the distinct values, which is returned.
     */
    public BigDecimal fetchRankDetails(Student student) {
        Integer position = 1;
        studentList = new ArrayList<Student>();
        BigDecimal termFinalTotal = BigDecimal.ZERO;
        BigDecimal termPerFinalTotal = BigDecimal.ZERO;
        BigDecimal termStudentPerFinalTotal = BigDecimal.ZERO;

        this.scoreRankMapK = new HashMap<BigDecimal, Integer>();
        List<BigDecimal> securedScoreList = new ArrayList<BigDecimal>();
        List<BigDecimal> securedPerScoreList = new ArrayList<BigDecimal>();

        studentList = studentJpa.findStudentByGradeSection(grade, section, profileService.getSchool().getProfile());
        for (Student stud : studentList) {
            termFinalTotal = BigDecimal.ZERO;
            termPerFinalTotal = BigDecimal.ZERO;

            List<SubjectMarks> termMarksList = new ArrayList<SubjectMarks>();
            // no term selected: sum over all terms
            if (term == 0) {
                for (int i = 1; i <= 4; i++) {
                    termMarksList = new ArrayList<SubjectMarks>();
                    termMarksList = subjectMarksJpa.findMarksByStudent(grade, section, stud, i, 0, profileService
                            .getSchool().getProfile());

                    for (SubjectMarks sub : termMarksList) {
                        if (sub.getScore() != null && sub.getScore().compareTo(BigDecimal.ZERO) >= 0) {
                            termFinalTotal = termFinalTotal.add(sub.getScore());
                        }
                        if (sub.getPercentileScore() != null && sub.getPercentileScore().compareTo(BigDecimal.ZERO) >= 0) {

                            termPerFinalTotal = termPerFinalTotal.add(sub.getPercentileScore());
                        }

                    }
                }
            } else {
                termMarksList = new ArrayList<SubjectMarks>();
                termMarksList = subjectMarksJpa.findMarksByStudent(grade, section, stud, term, 0, profileService
                        .getSchool().getProfile());
                for (SubjectMarks sub : termMarksList) {
                    if (sub.getScore() != null && sub.getScore().compareTo(BigDecimal.ZERO) >= 0) {
                        termFinalTotal = termFinalTotal.add(sub.getScore());
                    }
                    if (sub.getPercentileScore() != null && sub.getPercentileScore().compareTo(BigDecimal.ZERO) >= 0) {
                        termPerFinalTotal = termPerFinalTotal.add(sub.getPercentileScore());
                    }
                }

            }

            // Matching by id picks the selected student's percentile total even when the two
            // entities are different instances.
            if (stud.getId().equals(student.getId())) {
                termStudentPerFinalTotal = termPerFinalTotal;
            }
            securedScoreList.add(termFinalTotal);
            securedPerScoreList.add(termPerFinalTotal);

        }
        // drop duplicate totals so equal scores share a rank
        HashSet sList = new HashSet();
        sList.addAll(securedScoreList);

        HashSet sPerList = new HashSet();
        sPerList.addAll(securedPerScoreList);

        securedScoreList.clear();
        securedPerScoreList.clear();
        securedScoreList.addAll(sList);
        securedPerScoreList.addAll(sPerList);

        // binarySearch needs this ascending order.
        Collections.sort(securedPerScoreList);
        BigDecimal score = termStudentPerFinalTotal;
        // Example: distinct percentile totals 150, 180, 200, 240 and the student's 200 give index
        // 2, so (2 + 1) × 100 / 4 = 75.00. If the student is not in the section list, the
        // student's total stays zero.
        BigDecimal termTPercentile = BigDecimal.valueOf(Collections.binarySearch(securedPerScoreList, score) + 1);
        termTPercentile = termTPercentile.multiply(BigDecimal.valueOf(100)).divide(
                BigDecimal.valueOf(securedPerScoreList.size()), 2, BigDecimal.ROUND_HALF_UP);
        Collections.sort(securedScoreList, Collections.reverseOrder());

        // Descending order gives dense ranks: totals 300, 280, 280, 250 become 300 at rank 1, 280
        // at rank 2 and 250 at rank 3.
        for (BigDecimal integ : securedScoreList) {
            scoreRankMapK.put(integ, position++);
        }
        return termTPercentile;

    }

    /**
     * Runs fetchMarks for every student of the section into one context, so each key ends up
     * holding the last student's values.
     */
    public void fetchReportCardDetails(IContext context, Student student, IXDocReport report) {
        List<Student> students = studentJpa.findStudentByGradeSection(grade, section, profile);
        this.fetchSubjectCatList(grade);
        for (Student stud : students) {
            this.fetchMarks(context, stud);
        }
    }

    /**
     * Replaces the report's metadata with an empty set, dropping the image and list declarations;
     * report must already be loaded.
     */
    public void fetchCMCMetaData() {
        FieldsMetadata metadata = new FieldsMetadata();
        report.setFieldsMetadata(metadata);
    }

    /**
     * Writes the loaded report as a Word document through ResponseHelper; the report must be
     * loaded beforehand, for example by writeToWordFile.
     */
    public void generateWordRpt() throws IOException, XDocReportException {
        ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
        IContext context = null;
        report.process(context, fileOutputStream);
        respHelp.writeToResponse("application/msword", fileOutputStream, "docx");
    }

    /**
     * The template path is /scripts/Word/<name>.docx inside the web application. A missing file
     * throws FileNotFoundException to the caller.
     */
    public IXDocReport writeToWordFile(String reportName) throws IOException, XDocReportException {
        // loads the Word template with the Velocity engine
        File templateFile = new File(JSFHelper.getServletContext().getRealPath(
                new StringBuilder("/scripts/Word/").append(reportName).append(".docx").toString()));
        FileInputStream in = new FileInputStream(templateFile);
        report = XDocReportRegistry.getRegistry().loadReport(in, TemplateEngineKind.Velocity);
        return report;
    }

    /**
     * Picks the template name. It uses the configuration's test report card when a test is
     * selected and that name is set. Otherwise it uses the term report card when a term is
     * selected and named, and otherwise "reportCard". writeToFile maps the name to
     * /scripts/OpenOffice/<name>.odt.
     */
    public String fetchReportCardName() {
        String reportName = "reportCard";
        ExamConfiguration examConf = examConfigurationJpa.fetchExamConfigurationByGrade(grade, profileService
                .getSchool().getProfile());
        if (examConf != null) {
            if (test != null && test > 0 && examConf.getTestReportCardName() != null) {
                reportName = examConf.getTestReportCardName();
            } else if (term != null && term > 0 && examConf.getTermReportCardName() != null) {
                reportName = examConf.getTermReportCardName();
            }
        }
        return reportName;
    }

    /**
     * Streams the report card as ODT. Only reportName "reportCard" loads a template and fills a
     * context. Switching to "errorReport" changes just the response file name, because the
     * template comes from fetchReportCardName.
     */
    public void generateODTRpt() throws IOException, DocumentException, XDocReportException {
        ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
        IContext context = null;

        if (reportName.equals("reportCard")) {
            if (this.student == null) {
                reportName = "errorReport";
            }
            this.writeToFile(fetchReportCardName());
            context = this.reportCard(report);
        }

        report.process(context, fileOutputStream);
        respHelp.writeToResponse("application/vnd.oasis.opendocument.text", fileOutputStream, "odt");
    }

    /**
     * With no student selected, the whole section is printed and written to the response inside
     * reportCardPdf, so the single-document conversion below is skipped. On any exception, null
     * is returned.
     */
    private ByteArrayOutputStream generateODTtoPDF() {
        ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
        IContext context = null;
        boolean progressCard = false;
        try {

            // A missing grade or section only renames the output; fetchReportCardName still
            // chooses the template.
            if (reportName.equals("reportCard")) {
                if ((grade == null) || (section == null)) {
                    reportName = "errorReport";
                }
                this.writeToFile(fetchReportCardName());

                // without a selected student the whole section is printed
                if (student == null) {
                    context = this.reportCardPdf(report);
                    progressCard = true;
                } else {
                    context = this.reportCard(report);
                }

            }
            // The section path has already written the merged PDF to the response, so only the
            // single-student context is processed and converted here.
            if (!progressCard) {
                report.process(context, fileOutputStream);
                byte[] bytes = fileOutputStream.toByteArray();
                ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
                // Same ODT-to-PDF conversion as the per-student loop, with windows-1250 font
                // encoding.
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
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return fileOutputStream;
    }

    /**
     * Loads /scripts/OpenOffice/<name>.odt from the web application into the report field.
     * try-with-resources closes the stream even when loading fails, and a missing file throws
     * FileNotFoundException.
     */
    public IXDocReport writeToFile(String reportName) throws IOException, XDocReportException {
        // loads the ODT template with the Velocity engine
        File inFile = new File(JSFHelper.getServletContext().getRealPath(
                new StringBuilder("/scripts/OpenOffice/").append(reportName).append(".odt").toString()));
        try (InputStream in = new FileInputStream(inFile)) {
            report = XDocReportRegistry.getRegistry().loadReport(in, TemplateEngineKind.Velocity);
        }
        return report;
    }

    /**
     * Renders the same report card to XHTML instead of PDF. Errors are caught, and null is
     * returned.
     */
    public ByteArrayOutputStream generateODTtoHTMLRpt() {
        ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
        IContext context = null;

        try {
            if (reportName.equals("reportCard")) {
                if (this.student == null) {
                    reportName = "errorReport";
                }
                this.writeToFile(fetchReportCardName());
                context = this.reportCard(report);
            }

            report.process(context, fileOutputStream);
            byte[] bytes = fileOutputStream.toByteArray();
            ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
            OdfTextDocument document = OdfTextDocument.loadDocument(bis);
            fileOutputStream = new ByteArrayOutputStream();

            XHTMLConverter.getInstance().convert(document, fileOutputStream, null);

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
     * Sends the XHTML report inline or as a download; when generation returned null, only a JSF
     * error message is added.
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
     * Sends the PDF the same way htmlReport sends XHTML, adding an error message and writing
     * nothing when generation returned null.
     */
    public void pdfReport() throws DocumentException, IOException {
        ByteArrayOutputStream reportOutput = generateODTtoPDF();
        if (reportOutput == null) {
            JSFHelper.addErrorMessage("Report could not be generated");
            return;
        }
        respHelp.writeToResponse("application/pdf", reportOutput, "pdf");
    }

    /**
     * Sends a finished document. It sets the content type and names the file reportName plus the
     * extension (for example reportCard.pdf), inline or as an attachment depending on download. It
     * then copies the bytes to the servlet output and completes the JSF response so no page is
     * rendered after it. download is cleared before the write, so it applies only once.
     */
    private class ResponseHelper {
        public void writeToResponse(String headerType, ByteArrayOutputStream bos, String reportType) {
            FacesContext faces = FacesContext.getCurrentInstance();
            HttpServletResponse resp = JSFHelper.getResponse();
            resp.setContentType(headerType);
            if (download) {
                resp.setHeader("Content-Disposition", new StringBuilder("attachment;filename=").append(reportName)
                        .append(".").append(reportType).toString());
            } else {
                resp.setHeader("Content-Disposition", new StringBuilder("inline;filename=").append(reportName)
                        .append(".").append(reportType).toString());
            }
            download = false;
            try {
                ServletOutputStream sos = resp.getOutputStream();
                bos.writeTo(sos);
                sos.flush();
                faces.responseComplete();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public String getReportName() {
        return reportName;
    }

    /**
     * Must be "reportCard" for the generators to load a template and build a report card; other
     * values skip that step.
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

    public BigDecimal getPercent() {
        return percent;
    }

    public void setPercent(BigDecimal percent) {
        this.percent = percent;
    }

    @Override
    public BigDecimal getPercentage() {
        return percentage;
    }

    @Override
    public void setPercentage(BigDecimal percentage) {
        this.percentage = percentage;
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
     * 0 clears the test selection; a positive value selects that test number.
     */
    public void setTest(Integer test) {
        this.test = test;
    }

    public Integer getTerm() {
        return term;
    }

    /**
     * 0 clears the term selection and makes fetchRankDetails sum terms one to four; a positive
     * value selects that term.
     */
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

    public List<ConsolidatedReportCardVariables> getMajorSubMarksList() {
        return majorSubMarksList;
    }

    public void setMajorSubMarksList(List<ConsolidatedReportCardVariables> majorSubMarksList) {
        this.majorSubMarksList = majorSubMarksList;
    }

    public List<ConsolidatedReportCardVariables> getMinorSubMarksList() {
        return minorSubMarksList;
    }

    public void setMinorSubMarksList(List<ConsolidatedReportCardVariables> minorSubMarksList) {
        this.minorSubMarksList = minorSubMarksList;
    }

    public void setExamConfigurationJpa(ExamConfigurationDao examConfigurationJpa) {
        this.examConfigurationJpa = examConfigurationJpa;
    }

    public List<Subject> getSubjectList() {
        return subjectList;
    }

    public void setSubjectList(List<Subject> subjectList) {
        this.subjectList = subjectList;
    }

    public String getSubjectOneScore() {
        return subjectOneScore;
    }

    public void setSubjectOneScore(String subjectOneScore) {
        this.subjectOneScore = subjectOneScore;
    }

    public String getSubjectTwoScore() {
        return subjectTwoScore;
    }

    public void setSubjectTwoScore(String subjectTwoScore) {
        this.subjectTwoScore = subjectTwoScore;
    }

    public String getSubjectThreeScore() {
        return subjectThreeScore;
    }

    public void setSubjectThreeScore(String subjectThreeScore) {
        this.subjectThreeScore = subjectThreeScore;
    }

    public String getSubjectFourScore() {
        return subjectFourScore;
    }

    public void setSubjectFourScore(String subjectFourScore) {
        this.subjectFourScore = subjectFourScore;
    }

    public String getSubjectFiveScore() {
        return subjectFiveScore;
    }

    public void setSubjectFiveScore(String subjectFiveScore) {
        this.subjectFiveScore = subjectFiveScore;
    }

    public String getSubjectSixScore() {
        return subjectSixScore;
    }

    public void setSubjectSixScore(String subjectSixScore) {
        this.subjectSixScore = subjectSixScore;
    }

    public String getSubjectSevenScore() {
        return subjectSevenScore;
    }

    public void setSubjectSevenScore(String subjectSevenScore) {
        this.subjectSevenScore = subjectSevenScore;
    }

    public String getSubjectEightScore() {
        return subjectEightScore;
    }

    public void setSubjectEightScore(String subjectEightScore) {
        this.subjectEightScore = subjectEightScore;
    }

    public String getSubjectNineScore() {
        return subjectNineScore;
    }

    public void setSubjectNineScore(String subjectNineScore) {
        this.subjectNineScore = subjectNineScore;
    }

    public String getSubjectTenScore() {
        return subjectTenScore;
    }

    public void setSubjectTenScore(String subjectTenScore) {
        this.subjectTenScore = subjectTenScore;
    }

    public Map<Integer, List<Subject>> getSubjectMarksMap() {
        return subjectMarksMap;
    }

    public void setSubjectMarksMap(Map<Integer, List<Subject>> subjectMarksMap) {
        this.subjectMarksMap = subjectMarksMap;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public boolean isEnableTestGraph() {
        return enableTestGraph;
    }

    public void setEnableTestGraph(boolean enableTestGraph) {
        this.enableTestGraph = enableTestGraph;
    }

    public boolean isEnableTermGraph() {
        return enableTermGraph;
    }

    public void setEnableTermGraph(boolean enableTermGraph) {
        this.enableTermGraph = enableTermGraph;
    }

    public String getGraphName() {
        return graphName;
    }

    public void setGraphName(String graphName) {
        this.graphName = graphName;
    }

    public String getSubjectPie1() {
        return subjectPie1;
    }

    public void setSubjectPie1(String subjectPie1) {
        this.subjectPie1 = subjectPie1;
    }

    public String getSubjectGradeSectionPie1() {
        return subjectGradeSectionPie1;
    }

    public void setSubjectGradeSectionPie1(String subjectGradeSectionPie1) {
        this.subjectGradeSectionPie1 = subjectGradeSectionPie1;
    }

    public String getSubjectGradePie1() {
        return subjectGradePie1;
    }

    public void setSubjectGradePie1(String subjectGradePie1) {
        this.subjectGradePie1 = subjectGradePie1;
    }

    public String getSubjectPie2() {
        return subjectPie2;
    }

    public void setSubjectPie2(String subjectPie2) {
        this.subjectPie2 = subjectPie2;
    }

    public String getSubjectGradeSectionPie2() {
        return subjectGradeSectionPie2;
    }

    public void setSubjectGradeSectionPie2(String subjectGradeSectionPie2) {
        this.subjectGradeSectionPie2 = subjectGradeSectionPie2;
    }

    public String getSubjectGradePie2() {
        return subjectGradePie2;
    }

    public void setSubjectGradePie2(String subjectGradePie2) {
        this.subjectGradePie2 = subjectGradePie2;
    }

    public String getSubjectPie3() {
        return subjectPie3;
    }

    public void setSubjectPie3(String subjectPie3) {
        this.subjectPie3 = subjectPie3;
    }

    public String getSubjectGradeSectionPie3() {
        return subjectGradeSectionPie3;
    }

    public void setSubjectGradeSectionPie3(String subjectGradeSectionPie3) {
        this.subjectGradeSectionPie3 = subjectGradeSectionPie3;
    }

    public String getSubjectGradePie3() {
        return subjectGradePie3;
    }

    public void setSubjectGradePie3(String subjectGradePie3) {
        this.subjectGradePie3 = subjectGradePie3;
    }

    public String getSubjectPie4() {
        return subjectPie4;
    }

    public void setSubjectPie4(String subjectPie4) {
        this.subjectPie4 = subjectPie4;
    }

    public String getSubjectGradeSectionPie4() {
        return subjectGradeSectionPie4;
    }

    public void setSubjectGradeSectionPie4(String subjectGradeSectionPie4) {
        this.subjectGradeSectionPie4 = subjectGradeSectionPie4;
    }

    public String getSubjectGradePie4() {
        return subjectGradePie4;
    }

    public void setSubjectGradePie4(String subjectGradePie4) {
        this.subjectGradePie4 = subjectGradePie4;
    }

    public String getSubjectPie5() {
        return subjectPie5;
    }

    public void setSubjectPie5(String subjectPie5) {
        this.subjectPie5 = subjectPie5;
    }

    public String getSubjectGradeSectionPie5() {
        return subjectGradeSectionPie5;
    }

    public void setSubjectGradeSectionPie5(String subjectGradeSectionPie5) {
        this.subjectGradeSectionPie5 = subjectGradeSectionPie5;
    }

    public String getSubjectGradePie5() {
        return subjectGradePie5;
    }

    public void setSubjectGradePie5(String subjectGradePie5) {
        this.subjectGradePie5 = subjectGradePie5;
    }

    public String getSubjectPie6() {
        return subjectPie6;
    }

    public void setSubjectPie6(String subjectPie6) {
        this.subjectPie6 = subjectPie6;
    }

    public String getSubjectGradeSectionPie6() {
        return subjectGradeSectionPie6;
    }

    public void setSubjectGradeSectionPie6(String subjectGradeSectionPie6) {
        this.subjectGradeSectionPie6 = subjectGradeSectionPie6;
    }

    public String getSubjectGradePie6() {
        return subjectGradePie6;
    }

    public void setSubjectGradePie6(String subjectGradePie6) {
        this.subjectGradePie6 = subjectGradePie6;
    }

    public String getSubjectPie7() {
        return subjectPie7;
    }

    public void setSubjectPie7(String subjectPie7) {
        this.subjectPie7 = subjectPie7;
    }

    public String getSubjectGradeSectionPie7() {
        return subjectGradeSectionPie7;
    }

    public void setSubjectGradeSectionPie7(String subjectGradeSectionPie7) {
        this.subjectGradeSectionPie7 = subjectGradeSectionPie7;
    }

    public String getSubjectGradePie7() {
        return subjectGradePie7;
    }

    public void setSubjectGradePie7(String subjectGradePie7) {
        this.subjectGradePie7 = subjectGradePie7;
    }

    public String getSubjectPie8() {
        return subjectPie8;
    }

    public void setSubjectPie8(String subjectPie8) {
        this.subjectPie8 = subjectPie8;
    }

    public String getSubjectGradeSectionPie8() {
        return subjectGradeSectionPie8;
    }

    public void setSubjectGradeSectionPie8(String subjectGradeSectionPie8) {
        this.subjectGradeSectionPie8 = subjectGradeSectionPie8;
    }

    public String getSubjectGradePie8() {
        return subjectGradePie8;
    }

    public void setSubjectGradePie8(String subjectGradePie8) {
        this.subjectGradePie8 = subjectGradePie8;
    }

    public String getSubjectPie9() {
        return subjectPie9;
    }

    public void setSubjectPie9(String subjectPie9) {
        this.subjectPie9 = subjectPie9;
    }

    public String getSubjectGradeSectionPie9() {
        return subjectGradeSectionPie9;
    }

    public void setSubjectGradeSectionPie9(String subjectGradeSectionPie9) {
        this.subjectGradeSectionPie9 = subjectGradeSectionPie9;
    }

    public String getSubjectGradePie9() {
        return subjectGradePie9;
    }

    public void setSubjectGradePie9(String subjectGradePie9) {
        this.subjectGradePie9 = subjectGradePie9;
    }

    public String getSubjectPie10() {
        return subjectPie10;
    }

    public void setSubjectPie10(String subjectPie10) {
        this.subjectPie10 = subjectPie10;
    }

    public String getSubjectGradeSectionPie10() {
        return subjectGradeSectionPie10;
    }

    public void setSubjectGradeSectionPie10(String subjectGradeSectionPie10) {
        this.subjectGradeSectionPie10 = subjectGradeSectionPie10;
    }

    public String getSubjectGradePie10() {
        return subjectGradePie10;
    }

    public void setSubjectGradePie10(String subjectGradePie10) {
        this.subjectGradePie10 = subjectGradePie10;
    }

    public String getSubjectPieTerm1() {
        return subjectPieTerm1;
    }

    public void setSubjectPieTerm1(String subjectPieTerm1) {
        this.subjectPieTerm1 = subjectPieTerm1;
    }

    public String getSubjectGradeSectionPieTerm1() {
        return subjectGradeSectionPieTerm1;
    }

    public void setSubjectGradeSectionPieTerm1(String subjectGradeSectionPieTerm1) {
        this.subjectGradeSectionPieTerm1 = subjectGradeSectionPieTerm1;
    }

    public String getSubjectGradePieTerm1() {
        return subjectGradePieTerm1;
    }

    public void setSubjectGradePieTerm1(String subjectGradePieTerm1) {
        this.subjectGradePieTerm1 = subjectGradePieTerm1;
    }

    public String getSubjectPieTerm2() {
        return subjectPieTerm2;
    }

    public void setSubjectPieTerm2(String subjectPieTerm2) {
        this.subjectPieTerm2 = subjectPieTerm2;
    }

    public String getSubjectGradeSectionPieTerm2() {
        return subjectGradeSectionPieTerm2;
    }

    public void setSubjectGradeSectionPieTerm2(String subjectGradeSectionPieTerm2) {
        this.subjectGradeSectionPieTerm2 = subjectGradeSectionPieTerm2;
    }

    public String getSubjectGradePieTerm2() {
        return subjectGradePieTerm2;
    }

    public void setSubjectGradePieTerm2(String subjectGradePieTerm2) {
        this.subjectGradePieTerm2 = subjectGradePieTerm2;
    }

    public String getSubjectPieTerm3() {
        return subjectPieTerm3;
    }

    public void setSubjectPieTerm3(String subjectPieTerm3) {
        this.subjectPieTerm3 = subjectPieTerm3;
    }

    public String getSubjectGradeSectionPieTerm3() {
        return subjectGradeSectionPieTerm3;
    }

    public void setSubjectGradeSectionPieTerm3(String subjectGradeSectionPieTerm3) {
        this.subjectGradeSectionPieTerm3 = subjectGradeSectionPieTerm3;
    }

    public String getSubjectGradePieTerm3() {
        return subjectGradePieTerm3;
    }

    public void setSubjectGradePieTerm3(String subjectGradePieTerm3) {
        this.subjectGradePieTerm3 = subjectGradePieTerm3;
    }

    public String getSubjectPieTerm4() {
        return subjectPieTerm4;
    }

    public void setSubjectPieTerm4(String subjectPieTerm4) {
        this.subjectPieTerm4 = subjectPieTerm4;
    }

    public String getSubjectGradeSectionPieTerm4() {
        return subjectGradeSectionPieTerm4;
    }

    public void setSubjectGradeSectionPieTerm4(String subjectGradeSectionPieTerm4) {
        this.subjectGradeSectionPieTerm4 = subjectGradeSectionPieTerm4;
    }

    public String getSubjectGradePieTerm4() {
        return subjectGradePieTerm4;
    }

    public void setSubjectGradePieTerm4(String subjectGradePieTerm4) {
        this.subjectGradePieTerm4 = subjectGradePieTerm4;
    }

    public String getSubjectPieTerm5() {
        return subjectPieTerm5;
    }

    public void setSubjectPieTerm5(String subjectPieTerm5) {
        this.subjectPieTerm5 = subjectPieTerm5;
    }

    public String getSubjectGradeSectionPieTerm5() {
        return subjectGradeSectionPieTerm5;
    }

    public void setSubjectGradeSectionPieTerm5(String subjectGradeSectionPieTerm5) {
        this.subjectGradeSectionPieTerm5 = subjectGradeSectionPieTerm5;
    }

    public String getSubjectGradePieTerm5() {
        return subjectGradePieTerm5;
    }

    public void setSubjectGradePieTerm5(String subjectGradePieTerm5) {
        this.subjectGradePieTerm5 = subjectGradePieTerm5;
    }

    public String getSubjectPieTerm6() {
        return subjectPieTerm6;
    }

    public void setSubjectPieTerm6(String subjectPieTerm6) {
        this.subjectPieTerm6 = subjectPieTerm6;
    }

    public String getSubjectGradeSectionPieTerm6() {
        return subjectGradeSectionPieTerm6;
    }

    public void setSubjectGradeSectionPieTerm6(String subjectGradeSectionPieTerm6) {
        this.subjectGradeSectionPieTerm6 = subjectGradeSectionPieTerm6;
    }

    public String getSubjectGradePieTerm6() {
        return subjectGradePieTerm6;
    }

    public void setSubjectGradePieTerm6(String subjectGradePieTerm6) {
        this.subjectGradePieTerm6 = subjectGradePieTerm6;
    }

    public String getSubjectPieTerm7() {
        return subjectPieTerm7;
    }

    public void setSubjectPieTerm7(String subjectPieTerm7) {
        this.subjectPieTerm7 = subjectPieTerm7;
    }

    public String getSubjectGradeSectionPieTerm7() {
        return subjectGradeSectionPieTerm7;
    }

    public void setSubjectGradeSectionPieTerm7(String subjectGradeSectionPieTerm7) {
        this.subjectGradeSectionPieTerm7 = subjectGradeSectionPieTerm7;
    }

    public String getSubjectGradePieTerm7() {
        return subjectGradePieTerm7;
    }

    public void setSubjectGradePieTerm7(String subjectGradePieTerm7) {
        this.subjectGradePieTerm7 = subjectGradePieTerm7;
    }

    public String getSubjectPieTerm8() {
        return subjectPieTerm8;
    }

    public void setSubjectPieTerm8(String subjectPieTerm8) {
        this.subjectPieTerm8 = subjectPieTerm8;
    }

    public String getSubjectGradeSectionPieTerm8() {
        return subjectGradeSectionPieTerm8;
    }

    public void setSubjectGradeSectionPieTerm8(String subjectGradeSectionPieTerm8) {
        this.subjectGradeSectionPieTerm8 = subjectGradeSectionPieTerm8;
    }

    public String getSubjectGradePieTerm8() {
        return subjectGradePieTerm8;
    }

    public void setSubjectGradePieTerm8(String subjectGradePieTerm8) {
        this.subjectGradePieTerm8 = subjectGradePieTerm8;
    }

    public String getSubjectPieTerm9() {
        return subjectPieTerm9;
    }

    public void setSubjectPieTerm9(String subjectPieTerm9) {
        this.subjectPieTerm9 = subjectPieTerm9;
    }

    public String getSubjectGradeSectionPieTerm9() {
        return subjectGradeSectionPieTerm9;
    }

    public void setSubjectGradeSectionPieTerm9(String subjectGradeSectionPieTerm9) {
        this.subjectGradeSectionPieTerm9 = subjectGradeSectionPieTerm9;
    }

    public String getSubjectGradePieTerm9() {
        return subjectGradePieTerm9;
    }

    public void setSubjectGradePieTerm9(String subjectGradePieTerm9) {
        this.subjectGradePieTerm9 = subjectGradePieTerm9;
    }

    public String getSubjectPieTerm10() {
        return subjectPieTerm10;
    }

    public void setSubjectPieTerm10(String subjectPieTerm10) {
        this.subjectPieTerm10 = subjectPieTerm10;
    }

    public String getSubjectGradeSectionPieTerm10() {
        return subjectGradeSectionPieTerm10;
    }

    public void setSubjectGradeSectionPieTerm10(String subjectGradeSectionPieTerm10) {
        this.subjectGradeSectionPieTerm10 = subjectGradeSectionPieTerm10;
    }

    public String getSubjectGradePieTerm10() {
        return subjectGradePieTerm10;
    }

    public void setSubjectGradePieTerm10(String subjectGradePieTerm10) {
        this.subjectGradePieTerm10 = subjectGradePieTerm10;
    }

    public String getStduentName() {
        return stduentName;
    }

    public void setStduentName(String stduentName) {
        this.stduentName = stduentName;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentGraph() {
        return studentGraph;
    }

    public void setStudentGraph(String studentGraph) {
        this.studentGraph = studentGraph;
    }

    /**
     * Comma list of the selected student's percentage per subject, in subject order, as built by
     * loadBarDataForEachSubject.
     */
    public String getSubjectWiseScore() {
        return subjectWiseScore;
    }

    public void setSubjectWiseScore(String subjectWiseScore) {
        this.subjectWiseScore = subjectWiseScore;
    }

    public List<StudentReportVariables> getStudRptList1() {
        return studRptList1;
    }

    public void setStudRptList1(List<StudentReportVariables> studRptList1) {
        this.studRptList1 = studRptList1;
    }

    public List<StudentReportVariables> getStudRptList2() {
        return studRptList2;
    }

    public void setStudRptList2(List<StudentReportVariables> studRptList2) {
        this.studRptList2 = studRptList2;
    }

    public List<StudentReportVariables> getStudRptList3() {
        return studRptList3;
    }

    public void setStudRptList3(List<StudentReportVariables> studRptList3) {
        this.studRptList3 = studRptList3;
    }

    public List<StudentReportVariables> getStudRptList4() {
        return studRptList4;
    }

    public void setStudRptList4(List<StudentReportVariables> studRptList4) {
        this.studRptList4 = studRptList4;
    }

    public List<StudentReportVariables> getStudRptList5() {
        return studRptList5;
    }

    public void setStudRptList5(List<StudentReportVariables> studRptList5) {
        this.studRptList5 = studRptList5;
    }

    public List<StudentReportVariables> getStudRptList6() {
        return studRptList6;
    }

    public void setStudRptList6(List<StudentReportVariables> studRptList6) {
        this.studRptList6 = studRptList6;
    }

    public List<StudentReportVariables> getStudRptList10() {
        return studRptList10;
    }

    public void setStudRptList10(List<StudentReportVariables> studRptList10) {
        this.studRptList10 = studRptList10;
    }

    public Map<Subject, SubjectMarks> getSubjectVisualMarksMap() {
        return subjectVisualMarksMap;
    }

    public void setSubjectVisualMarksMap(Map<Subject, SubjectMarks> subjectVisualMarksMap) {
        this.subjectVisualMarksMap = subjectVisualMarksMap;
    }

    public BigDecimal getTotMaxMarks() {
        return totMaxMarks;
    }

    public void setTotMaxMarks(BigDecimal totMaxMarks) {
        this.totMaxMarks = totMaxMarks;
    }

    public BigDecimal getTotMinMarks() {
        return totMinMarks;
    }

    public void setTotMinMarks(BigDecimal totMinMarks) {
        this.totMinMarks = totMinMarks;
    }

    public BigDecimal getTotScore() {
        return totScore;
    }

    public void setTotScore(BigDecimal totScore) {
        this.totScore = totScore;
    }

    public String getList1tmaxMarks() {
        return list1tmaxMarks;
    }

    public void setList1tmaxMarks(String list1tmaxMarks) {
        this.list1tmaxMarks = list1tmaxMarks;
    }

    public String getList1tscore() {
        return list1tscore;
    }

    public void setList1tscore(String list1tscore) {
        this.list1tscore = list1tscore;
    }

    public String getList1tgrade() {
        return list1tgrade;
    }

    public void setList1tgrade(String list1tgrade) {
        this.list1tgrade = list1tgrade;
    }

    public String getGraphUniqueNo() {
        return graphUniqueNo;
    }

    public void setGraphUniqueNo(String graphUniqueNo) {
        this.graphUniqueNo = graphUniqueNo;
    }

    public String getTempUniqueNo() {
        return tempUniqueNo;
    }

    public void setTempUniqueNo(String tempUniqueNo) {
        this.tempUniqueNo = tempUniqueNo;
    }

    /**
     * Comma list of exam labels such as "FA1,FA2", as built by loadSubjectWiseExamData.
     */
    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public String getExamPieName1() {
        return examPieName1;
    }

    public void setExamPieName1(String examPieName1) {
        this.examPieName1 = examPieName1;
    }

    public String getExamPieName2() {
        return examPieName2;
    }

    public void setExamPieName2(String examPieName2) {
        this.examPieName2 = examPieName2;
    }

    public String getExamPieName3() {
        return examPieName3;
    }

    public void setExamPieName3(String examPieName3) {
        this.examPieName3 = examPieName3;
    }

    public String getExamPieName4() {
        return examPieName4;
    }

    public void setExamPieName4(String examPieName4) {
        this.examPieName4 = examPieName4;
    }

    public String getSubjectThreeExamScore() {
        return subjectThreeExamScore;
    }

    public void setSubjectThreeExamScore(String subjectThreeExamScore) {
        this.subjectThreeExamScore = subjectThreeExamScore;
    }

    public String getSubjectFourExamScore() {
        return subjectFourExamScore;
    }

    public void setSubjectFourExamScore(String subjectFourExamScore) {
        this.subjectFourExamScore = subjectFourExamScore;
    }

    public String getSubjectFiveExamScore() {
        return subjectFiveExamScore;
    }

    public void setSubjectFiveExamScore(String subjectFiveExamScore) {
        this.subjectFiveExamScore = subjectFiveExamScore;
    }

    public String getSubjectSixExamScore() {
        return subjectSixExamScore;
    }

    public void setSubjectSixExamScore(String subjectSixExamScore) {
        this.subjectSixExamScore = subjectSixExamScore;
    }

    public String getSubjectSevenExamScore() {
        return subjectSevenExamScore;
    }

    public void setSubjectSevenExamScore(String subjectSevenExamScore) {
        this.subjectSevenExamScore = subjectSevenExamScore;
    }

    public String getSubjectNineExamScore() {
        return subjectNineExamScore;
    }

    public void setSubjectNineExamScore(String subjectNineExamScore) {
        this.subjectNineExamScore = subjectNineExamScore;
    }

    public String getSubjectTenExamScore() {
        return subjectTenExamScore;
    }

    public void setSubjectTenExamScore(String subjectTenExamScore) {
        this.subjectTenExamScore = subjectTenExamScore;
    }

    public String getSubjectOneExamScore() {
        return subjectOneExamScore;
    }

    public void setSubjectOneExamScore(String subjectOneExamScore) {
        this.subjectOneExamScore = subjectOneExamScore;
    }

    public String getSubjectTwoExamScore() {
        return subjectTwoExamScore;
    }

    public void setSubjectTwoExamScore(String subjectTwoExamScore) {
        this.subjectTwoExamScore = subjectTwoExamScore;
    }

    public String getSubjectEightExamScore() {
        return subjectEightExamScore;
    }

    public void setSubjectEightExamScore(String subjectEightExamScore) {
        this.subjectEightExamScore = subjectEightExamScore;
    }

    public List<StudentReportVariables> getStdGraphList() {
        return stdGraphList;
    }

    public void setStdGraphList(List<StudentReportVariables> stdGraphList) {
        this.stdGraphList = stdGraphList;
    }

    public List<StudentReportVariables> getStdSubjectGraphList() {
        return stdSubjectGraphList;
    }

    public void setStdSubjectGraphList(List<StudentReportVariables> stdSubjectGraphList) {
        this.stdSubjectGraphList = stdSubjectGraphList;
    }

    public List<StudentReportVariables> getStdExamGraphList() {
        return stdExamGraphList;
    }

    public void setStdExamGraphList(List<StudentReportVariables> stdExamGraphList) {
        this.stdExamGraphList = stdExamGraphList;
    }

    /**
     * Holds at most one row: the student, section and grade values for exam slots one to four.
     */
    public List<StudentReportVariables> getStdExamPieGraphList() {
        return stdExamPieGraphList;
    }

    public void setStdExamPieGraphList(List<StudentReportVariables> stdExamPieGraphList) {
        this.stdExamPieGraphList = stdExamPieGraphList;
    }
}
