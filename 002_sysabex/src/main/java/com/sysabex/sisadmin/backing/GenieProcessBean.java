/*
 * Runs a per-session setup flow for a school administration app and, in the same bean, a
 * transfer-certificate screen. At startup, initGenie reads what is already stored (the license
 * key, grade–section subject rows, students and fee amounts), sets the progress value and the
 * first next and back panel ids, and pre-fills the class form slots. Each click* method acts only
 * when the view has set its matching *N flag; it picks nextPanelId and backPanelId from the
 * configuration flags and the chosen slab types, then preloads the rows of the panel it moves to.
 * The fee panels store slab names (KVConfig), fees, fee groups and per-grade fee amounts through
 * the DAOs, reusing rows that already exist. The certificate methods list inactive students by
 * grade, section and academic profile, mark chosen students inactive with a furnished certificate,
 * write a student's photo under the images folder and count inactive students by sex for each
 * grade.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Fee;
import com.sysabex.sisadmin.entity.FeeAmount;
import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.FeePaymentReportVariables;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeHistory;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.School;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Settings;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentReportVariables;
import com.sysabex.sisadmin.entity.Subject;
import com.sysabex.sisadmin.entity.dao.FeeAmountDao;
import com.sysabex.sisadmin.entity.dao.FeeDao;
import com.sysabex.sisadmin.entity.dao.FeeGroupDao;
import com.sysabex.sisadmin.entity.dao.GradeDao;
import com.sysabex.sisadmin.entity.dao.GradeHistoryDao;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.entity.dao.KVConfigDao;
import com.sysabex.sisadmin.entity.dao.SchoolDao;
import com.sysabex.sisadmin.entity.dao.SectionDao;
import com.sysabex.sisadmin.entity.dao.SettingsDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.entity.dao.SubjectDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.GradeService;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.service.SectionService;
import com.sysabex.sisadmin.type.Division;
import com.sysabex.sisadmin.type.KeyValueType;
import com.sysabex.sisadmin.utils.FileUtil;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Spring creates one instance per HTTP session under the name genieProcessBean, so every
 * non-injected field below is per-user state that carries over from one request of that session to
 * the next.
 */
@Component(value = "genieProcessBean")
@Scope(value = "session")
public class GenieProcessBean {
	
	protected static final Log log = LogFactory.getLog(GenieProcessBean.class);
	
	/**
	 * Collaborators are injected by Spring. profileService supplies the current school, its
	 * profile and its settings, and many of the queries below are scoped to
	 * profileService.getSchool().getProfile().
	 */
	@Autowired
	protected SchoolDao schoolJpa;
	
	@Autowired
	protected ProfileService profileService;
	
	@Autowired
	private GradeDao gradeJpa;
	
	@Autowired
	private SettingsDao settingsJpa;
	
	@Autowired
	private SectionDao sectionJpa;
	
	@Autowired
	private SubjectDao subJpa;
	
	@Autowired
	private GradeSubjectsDao gradeSubjectsJpa;
	
	@Autowired
	private GradeService gradeService;
	
	@Autowired
	private SectionService sectionService;
	
	@Autowired
	protected StudentDao studentJpa;
	
	
	@Autowired
	private KVConfigDao kvConfigJpa;
	
	@Autowired
	private FeeDao feeJpa;
	@Autowired
	private FeeGroupDao feeGrpJpa;
	@Autowired
	private FeeAmountDao feeAmountJpa;
	@Autowired
	private StudentBean studentBean;

	@Autowired
	protected GradeHistoryDao gradeHistoryJpa;
	
	private Profile profile;
	private School school;
	/**
	 * Progress value shown to the user. It starts at 0 and rises step by step: 30 each for a
	 * school and a class master found at startup, 10 for a school key saved in this session, 10
	 * per created class master, 10 per successful annual fee definition, 5 per term or monthly
	 * definition, and 5 once each for the first transport amount and the first batch of sample
	 * students. For example, a school with a valid key and three grade–section rows starts at 60.
	 */
	private int currentPValue = 0;
	private boolean enabled = false;
	/**
	 * classConf, schoolConf and studentConf record what was already stored when checkConfiguration
	 * ran. Only checkConfiguration assigns schoolConf and studentConf, and only it and
	 * setClassConf assign classConf, so these flags describe the starting state and steer
	 * navigation for the rest of the session.
	 */
	private boolean classConf =false;
	private boolean schoolConf =false;
	private boolean studentConf =false;
	private boolean feeQuestConf =false;
	/**
	 * Set through setSchoolUpdated, which immediately runs clickSchoolPanel so that a school saved
	 * in this session is picked up at once.
	 */
	private boolean schoolUpdated =false;
	/**
	 * The *check flags mark a step as done either at startup or during this session:
	 * schoolMasterCheck when a real license key is found, classMastercheck after
	 * createClassMaster, and feeStructCheck when enough fee amounts exist or a fee definition
	 * succeeds.
	 */
	private boolean schoolMasterCheck =false;
	private boolean classMastercheck =false;
	private boolean feeStructCheck =false;
	/**
	 * Expected to be "College" or "School"; genieSoftwareSelection uses it to rename the settings
	 * labels and then clears typeChecking.
	 */
	private String softwareType;
	private boolean typeChecking =true;
	// Grade variables
		private List<Grade> gradeL;
		/**
		 * fetchGradeSection sorts the form slots into new rows (no id yet), kept in gradeL and
		 * sectionL, and rows already stored (with an id), kept in existGradeL and existSectionL.
		 */
		private List<Grade> existGradeL;
		private List<Section> sectionL;
	private List<Section> existSectionL;
		
		/**
		 * gradeCount counts class masters created in this session.
		 */
		int gradeCount=0;
		/**
		 * studCount, schoolUpdateCount and transportCount gate one-time progress increments: each
		 * step adds to currentPValue only when its counter first reaches 1.
		 */
		int studCount =0;
		int schoolUpdateCount =0;
		int transportCount =0;
		int loginCoun =0;
		
		/**
		 * Captured once, when the bean is created, so every age computed in this session is
		 * measured against the session's start time rather than the time of the call.
		 */
		Date currDate= new Date();
		
	//Student variables
		private Student student = new Student();
		/**
		 * Form slots for the sample-student panel; createSampleStudent fills their defaults and
		 * stores those that are not null together.
		 */
		private Student student1 = new Student();
		private Student student2 = new Student();
		private Student student3 = new Student();
		private Student student4 = new Student();
		private Student student5 = new Student();
		
		/**
		 * The selected grade and section are shared by the sample-student panel, the student slab
		 * panel and the transfer-certificate screens; resetGradeSection replaces both with empty
		 * objects.
		 */
		private Grade studentGrade;
		
		private Section studentSection;
		
		/**
		 * Age strings such as "7 Yrs 3 Mth", produced by calculateAge() from each slot's date of
		 * birth and copied into the matching student when the sample students are saved.
		 */
		private String age1;
		private String age2;
		private String age3;
		private String age4;
		private String age5;
		
		/**
		 * Spring calls the constructor before it injects the DAOs and services, so no stored data
		 * can be read here; that work happens in initGenie after injection.
		 */
		public GenieProcessBean() {
			student = new Student();
		}

		/**
		 * Thirteen grade form slots. The slot position decides the default division given to a new
		 * grade: slots 1–3 nursery, 4–7 primary, 8–10 middle and 11–13 higher.
		 */
		private Grade grade1;
		private Grade grade2;
		private Grade grade3;
		private Grade grade4;
		private Grade grade5;
		private Grade grade6;
		private Grade grade7;
		private Grade grade8;
		private Grade grade9;
		private Grade grade10;
		private Grade grade11;
		private Grade grade12;
		private Grade grade13;
		
		/**
		 * Four section form slots; loadExistGradeSection fills them with stored sections or the
		 * defaults A to D.
		 */
		private Section sec1;
		private Section sec2;
		private Section sec3;
		private Section sec4;
		
		
		//Fee Question variables
		private String annulFee;
		/**
		 * The fee-question answers are compared as strings: annulFee, termFee and monthlyFee as
		 * "FEW" or "ALL", transportFee as "MONTH", "TERM" or "YEAR", and annulFeeParent as "YES".
		 */
		private String termFee;
		private String monthlyFee;
		private String transportFee;
		private String annulFeeParent;
		
		/**
		 * Set by updateFeeQuest when any answer is "ALL".
		 */
		private boolean disableFeeQuest;
		/**
		 * The enable* pairs (few or all, for annual, monthly and term) are outputs of
		 * validationFeeQuest; an "ALL" answer sets its own flag and clears the other pairs.
		 */
		private boolean enableMf;
		private boolean enableAf;
		private boolean enableTf;
		private boolean enableAfew;
		private boolean enableMfew;
		private boolean enableTfew;
		/**
		 * Two term sub-answers that, together with annulFeeParent, decide in validationFeeQuest
		 * whether term fees go to the annual structure or the term structure.
		 */
		private boolean termPartialAlowed;
		private boolean termDiscountAllowed;
		
		/**
		 * Reused by several screens: up to five new sample students, up to four students for slab
		 * editing, and the certificate listing; each screen replaces the list before filling it.
		 */
		private List<Student> studentList;
		List<GradeSubjects> gradeSubjects ;
		/**
		 * Set by loadInfo when there is no previous-year profile.
		 */
		private boolean enableTcAcademicSession;
		
		//Panel Navigation variables
		private boolean startNext;
		/**
		 * The *N flags are set from the view; each click* method does its work only while its own
		 * flag is true.
		 */
		private boolean schoolN;
		private boolean classN;
		private boolean studentN;
		private boolean feeQuestN;
		private boolean feeStructureN;
		private boolean feeAmountOneN;
		private boolean feeAmountTwoN;
		private boolean feeAmountThreeN;
		private boolean feeAmountTransportN;
		private boolean studentSlabN;
		/**
		 * Set by geniePanelToggle for a school that has the setup flow enabled and no recorded
		 * login.
		 */
		private boolean genieLoginPage;
		private boolean enableTcDetails;
		/**
		 * The update and PDF buttons of the certificate screen. The PDF button is enabled only for
		 * a student who is inactive and whose history has the certificate furnished.
		 */
		private boolean enableUpdateButton;
		private boolean enablePdfButton;
		
		/**
		 * Previous academic-year profile, read by loadInfo; null means none exists.
		 */
		private Profile previousProfile;
		/**
		 * Web-relative path of the written photo, or null when no photo was written.
		 */
		protected String  filePath;
		/**
		 * True while displayStudentForIssueTC has found students to act on; reset after each issue
		 * run.
		 */
		private boolean enableAllStudentUpdate;
		
		/**
		 * Maps a student id to the state of that student's checkbox; updateStudentIssueTc reads it
		 * and replaces it with an empty map after a successful run.
		 */
		protected Map<Integer, Boolean> studentsSelected = new HashMap<Integer, Boolean>();
		protected List<SelectItem> studentL = new ArrayList<SelectItem>();
		protected List<GradeHistory> gradeHistoryList;
		
		/**
		 * The student picked on the certificate screen; loadInfo copies it into student when it
		 * has an id.
		 */
		private Student studentTC = new Student();
		
		/**
		 * Blocks the next button on the student and student-slab panels until at least one fee
		 * label list holds more than two entries.
		 */
		private boolean disableNextClick;
		/**
		 * The outputs of every navigation method: the ids of the panels the view should show on
		 * back and on next.
		 */
		private String backPanelId;
		private String nextPanelId;
		/**
		 * Panel ids assigned in initGenie; the navigation methods copy them into nextPanelId and
		 * backPanelId.
		 */
		private String schoolPanelId;
		private String classPanelId;
		private String studentPanelId;
		private String feeQusetionPanelId;
		private String feeStructurePanelId;
		private String feeAmountOnePanelId;
		private String feeAmountTwoPanelId;
		private String feeAmountThreePanelId;
		private String feeAmountTransportPanelId;
		private String studentSlabPanelId;
		private String thankUPanelId;
		
		// Fee Question
		private KVConfig slabType1Name1 = new KVConfig();
		/**
		 * Twelve slab-name entries, four for each of the three fee structures. loadFeeStrucure
		 * fills them with default names, the view edits their values, and createFeeSlab swaps each
		 * one for the stored entity when a row with the same value exists.
		 */
		private KVConfig slabType1Name2 = new KVConfig();
		private KVConfig slabType1Name3 = new KVConfig();
		private KVConfig slabType1Name4 = new KVConfig();
		/**
		 * Built by validationFeeStructure from the filled entries, two to four per structure; each
		 * entry becomes one row of the matching amount panel.
		 */
		private List<KVConfig>slabType1List= new ArrayList<KVConfig>();
		private List<KVConfig>slabType2List= new ArrayList<KVConfig>();
		private List<KVConfig>slabType3List= new ArrayList<KVConfig>();
		private KVConfig slabType2Name1 = new KVConfig();
		private KVConfig slabType2Name2 = new KVConfig();
		private KVConfig slabType2Name3 = new KVConfig();
		private KVConfig slabType2Name4 = new KVConfig();
		private KVConfig slabType3Name1 = new KVConfig();
		private KVConfig slabType3Name2 = new KVConfig();
		private KVConfig slabType3Name3 = new KVConfig();
		private KVConfig slabType3Name4 = new KVConfig();
		
		/**
		 * The chosen fee structures: slabType1 annual (amount panel one), slabType2 term (panel
		 * two) and slabType3 monthly (panel three). validationFeeQuest sets them from the answers
		 * and the view may change them.
		 */
		private boolean slabType1;
		private boolean slabType2;
		private boolean slabType3;
		
		/**
		 * Loaded from the class path when the bean is created; checkLicenseKey reads its
		 * marvelDemo entry.
		 */
		protected ResourceBundle rBundle = ResourceBundle.getBundle("com.sysabex.sisadmin.gui.resources.common");
		
		// Fee Amount One
		private List<FeeAmount> feeAmountOneL;
		/**
		 * Amount grids for the panels: optimizedList (annual), optimizedList2 (term),
		 * optimizedList3 (monthly), optimizedLTrans (one row per bus stop) and
		 * optimizedLStudentSlab. Each row pairs a KVConfig with the fgNAmt columns typed in the
		 * view.
		 */
		private List<FeePaymentReportVariables> optimizedList = new ArrayList<FeePaymentReportVariables>();
		private List<FeePaymentReportVariables> optimizedList2 = new ArrayList<FeePaymentReportVariables>();
		private List<FeePaymentReportVariables> optimizedList3 = new ArrayList<FeePaymentReportVariables>();
		private List<FeePaymentReportVariables> optimizedLTrans = new ArrayList<FeePaymentReportVariables>();
		private List<FeePaymentReportVariables> optimizedLStudentSlab = new ArrayList<FeePaymentReportVariables>();
		
		/**
		 * gradeListFeeAmount holds the grades chosen for the current fee definition;
		 * selectedGradesFAmt accumulates every grade that has already received amounts, so that
		 * those grades can be disabled in the selection list.
		 */
		private List<Grade> gradeListFeeAmount;
		private List<Grade> selectedGradesFAmt = new ArrayList<Grade>();
		/**
		 * Built while amounts are stored; it stays empty unless at least one new fee amount was
		 * created, and the create methods use that to decide between success and failure.
		 */
		private String feeAmountName;
		private String gradeName; 
		List<School> schol = new ArrayList<School>();
		private boolean readOnlyFeeName =false;
		
		// Transport Fee
		private String transportFeeName;
		private int transportNoTerms;
		private int transportNoMonths;
		/**
		 * Row counter used by createFeeAmountThree and read by createFeeGroup to choose between
		 * the monthly and annual flags.
		 */
		private int createFeeSlabC =0;
		
		// School Master 
		private String licenseKey;
		
		/**
		 * Summary lists shown when the flow ends: grades and sections gathered by fetchConfigData
		 * and students added in this session.
		 */
		private List<Grade> gradeConfigL = new ArrayList<Grade>();
		private String gradeStringList ="";
		private String sectionStringList ="";
		private List<Section> secConfigL = new ArrayList<Section>();
		private List<Student> studentConfigL = new ArrayList<Student>();
		/**
		 * Display labels of the fee groups added on each amount panel. After seven labels, each
		 * further addition appends "etc.." instead of a name.
		 */
		private List<String> feeAmtOne = new ArrayList<String>();
		private String feeAmountOneString ="";
		private String feeAmountTwoString ="";
		private String feeAmountThreeString ="";
		private List<String> feeAmtTwo = new ArrayList<String>();
		private List<String> feeAmtThree = new ArrayList<String>();
		private List<String> feeAmtTransport = new ArrayList<String>();
		private BigDecimal fg1Amt = BigDecimal.ZERO;
		private BigDecimal fg2Amt = BigDecimal.ZERO;
		private BigDecimal fg3Amt = BigDecimal.ZERO;
		private BigDecimal fg4Amt = BigDecimal.ZERO;
		
		/**
		 * Column totals of one amount grid, recomputed from zero by calculateFee1Amount.
		 */
		private BigDecimal fg1TAmt = BigDecimal.ZERO;
		private BigDecimal fg2TAmt = BigDecimal.ZERO;
		private BigDecimal fg3TAmt = BigDecimal.ZERO;
		private BigDecimal fg4TAmt = BigDecimal.ZERO;
		
		/**
		 * Selects the grid that calculateFee1Amount sums: "1" annual, "2" term, "3" monthly, "4"
		 * transport; any other value leaves all totals at zero.
		 */
		private String feePanel="";
		private List<Grade> gradeList=new ArrayList<Grade>();
		private List<Settings> setting =new ArrayList<Settings>();
		private boolean enablePromotePanel;
		private String message="";
		
		/**
		 * One row per grade with counts of inactive boys, girls and all students, built by
		 * studentTcCount along with the three totals below.
		 */
		private List<StudentReportVariables> optimisedCountList = new ArrayList<StudentReportVariables>();
		private int totalBoys = 0;
		private int totalGirls = 0;
		private int totalGradeStudents = 0;
		
		/**
		 * The transfer-certificate detail form; updateStudentDetailsOfSelectedGrade writes these
		 * values onto each matching student, and resetTCDetails clears most of them.
		 */
		private String langStudied;
		private String medInstruction="English";
		private String currentSchoolTcNo;
		private String electStudied;
		private Integer tschoolDays;
		private Integer aschoolDays;
		private String reasonForLeaving;
		private Date promotionDate;
		private Date tcApplyDates;
		private Date rollRemoveDate;
		private Date tcIssueDate;
		private Date currentSchoolLeavingDate;
		private boolean feePaid;
		private boolean feeConcession;
		private boolean scholarship;
		private boolean medical;
		private boolean qPromotion;
		private boolean scst;
		private boolean conduct;
		
		
/**
 * Runs once after injection. The panel ids must be assigned first because checkConfiguration
 * copies them into nextPanelId and backPanelId, and loadExistGradeSection must follow
 * checkConfiguration because it reads classConf to decide whether to load stored grades.
 */
@PostConstruct
	protected void initGenie() {
			 schoolPanelId="gSchoolConfigPanel";
			 classPanelId="gClassConfigPanel";
			 studentPanelId="gStudentWindowPanel";
			 feeQusetionPanelId="gFeeQuestPanel";
			 feeStructurePanelId="gRegFeeStructurePanel";
			 feeAmountOnePanelId="gFeeAmountOnePanel";
			 feeAmountTwoPanelId="gFeeAmountTwoPanel";
			 feeAmountThreePanelId="gFeeAmountThreePanel";
			 feeAmountTransportPanelId="gFeeAmountTransportPanel";
			 studentSlabPanelId="gStudentSlabPanel";
			 thankUPanelId="gThankUPanel";
			checkConfiguration();
		loadExistGradeSection();
		geniePanelToggle();
	}

/**
 * Returns the stored license key when it is valid, the string "true" for a demo setup, or null
 * otherwise. Callers that need a real key also reject "true".
 */
public String checkLicenseKey(){		
	School scool = schoolJpa.findSchool(profileService.getSchool().getId());
	// A key counts only when it is present and longer than 31 characters: 32 characters passes, 31
	// fails.
	if(scool!=null && scool.getLicenseKey()!=null && !scool.getLicenseKey().isEmpty() && scool.getLicenseKey().length()>31){
		return scool.getLicenseKey();
	}else if(rBundle.getString("marvelDemo").equals("true") || scool.getName().equalsIgnoreCase("Example Demo School")){
		return "true";
	}else{	
		// Null tells callers that the school step is still open.
		return null;
	}
}

/**
 * Reads the stored state once and derives the configuration flags, the starting progress and the
 * first next and back panels. The checks run in the order school, class, students, so a later one
 * that passes overwrites the nextPanelId set by an earlier one.
 */
public void checkConfiguration(){
	gradeSubjects = gradeSubjectsJpa.findGradeSubjectsEntities(profileService.getSchool().getProfile());
	List<Student> studentL = studentJpa.findAllStudents(profileService.getSchool().getProfile());
	
	// With a key present, the school step is done: progress gains 30 and next points at the class
	// panel.
	if(checkLicenseKey()!=null){
		schoolConf=true;
		schoolMasterCheck =true;
		currentPValue=currentPValue+30;
		nextPanelId=classPanelId;
		backPanelId="gConfigFirst";
	}else{
		nextPanelId=schoolPanelId;
		backPanelId="gConfigFirst";
	}
	// At least three grade–section subject rows count as a configured class master; for example,
	// two grades with two sections give four rows and pass.
	if(gradeSubjects!=null && gradeSubjects.size()>=3){
			classConf =true;
			classMastercheck=true;
			currentPValue=currentPValue+30;
			nextPanelId=studentPanelId;
			// The back target is the first page when the school step is done; otherwise it is the
			// school panel, which is still open.
			if(schoolConf){
				backPanelId="gConfigFirst";
			}else{
				backPanelId=schoolPanelId;
			}
	}
	// Five or more stored students count as configured; next then skips to the fee questions.
	if(studentL!=null && !studentL.isEmpty() && studentL.size()>=5){
		studentConf=true;
		nextPanelId=feeQusetionPanelId;
		if(schoolConf){
			backPanelId="gConfigFirst";
		}else{
			backPanelId=schoolPanelId;
		}
	}
	List<FeeAmount> feeAmout = feeAmountJpa.findOnlyFeeAmountEntities(profileService.getSchool().getProfile());
	// Twenty or more stored fee amounts count as a finished fee structure, which later lets the
	// student panel jump straight to the student slabs.
	if(feeAmout!=null && !feeAmout.isEmpty() && feeAmout.size()>=20){
		feeStructCheck =true;
		}
	}
	
	
/**
 * Replaces all twelve slab entries with fresh, unsaved KVConfig objects named FEE_SLAB, keyed "1"
 * to "12" and given default labels and the school's profile. This discards any stored entity that
 * createFeeSlab may have placed in these fields, so it is meant to run before the fee structure
 * panel opens, as pleaseWait does.
 */
public void loadFeeStrucure(){
	// set FeeSlab1
			slabType1Name1 = new KVConfig();
			slabType1Name2 = new KVConfig();
			slabType1Name3 = new KVConfig();
			slabType1Name4 = new KVConfig();
			//set FeeSlab2
			slabType2Name1 = new KVConfig();
			slabType2Name2 = new KVConfig();
			slabType2Name3 = new KVConfig();
			slabType2Name4 = new KVConfig();
			//set FeeSlab3
			slabType3Name1 = new KVConfig();
			slabType3Name2 = new KVConfig();
			slabType3Name3 = new KVConfig();
			slabType3Name4 = new KVConfig();
			
			// set FeeSlab1
			slabType1Name1.setName(KeyValueType.FEE_SLAB.toString());
			slabType1Name1.setKey("1");
			slabType1Name1.setValue("New Admission");
			slabType1Name1.setProfile(profileService.getSchool().getProfile());
			slabType1Name2.setName(KeyValueType.FEE_SLAB.toString());
			slabType1Name2.setKey("2");
			slabType1Name2.setValue("Re Admission");
			slabType1Name2.setProfile(profileService.getSchool().getProfile());
			slabType1Name3.setName(KeyValueType.FEE_SLAB.toString());
			slabType1Name3.setKey("3");
			slabType1Name3.setValue("Tuition Fee");
			slabType1Name3.setProfile(profileService.getSchool().getProfile());
			slabType1Name4.setName(KeyValueType.FEE_SLAB.toString());
			slabType1Name4.setKey("4");
			slabType1Name4.setValue("Other Fee");
			slabType1Name4.setProfile(profileService.getSchool().getProfile());
			//set FeeSlab2
			slabType2Name1.setName(KeyValueType.FEE_SLAB.toString());
			slabType2Name1.setKey("5");
			slabType2Name1.setValue("1st Installment");
			slabType2Name1.setProfile(profileService.getSchool().getProfile());
			slabType2Name2.setName(KeyValueType.FEE_SLAB.toString());
			slabType2Name2.setKey("6");
			slabType2Name2.setValue("2nd Installment");
			slabType2Name2.setProfile(profileService.getSchool().getProfile());
			slabType2Name3.setName(KeyValueType.FEE_SLAB.toString());
			slabType2Name3.setKey("7");
			slabType2Name3.setValue("3rd Installment");
			slabType2Name3.setProfile(profileService.getSchool().getProfile());
			slabType2Name4.setName(KeyValueType.FEE_SLAB.toString());
			slabType2Name4.setKey("8");
			slabType2Name4.setValue("4th Installment");
			slabType2Name4.setProfile(profileService.getSchool().getProfile());
			//set FeeSlab3
			slabType3Name1.setName(KeyValueType.FEE_SLAB.toString());
			slabType3Name1.setKey("9");
			slabType3Name1.setValue("New Admission");
			slabType3Name1.setProfile(profileService.getSchool().getProfile());
			slabType3Name2.setName(KeyValueType.FEE_SLAB.toString());
			slabType3Name2.setKey("10");
			slabType3Name2.setValue("Re Admission");
			slabType3Name2.setProfile(profileService.getSchool().getProfile());
			slabType3Name3.setName(KeyValueType.FEE_SLAB.toString());
			slabType3Name3.setKey("11");
			slabType3Name3.setValue("Monthly Tution Fee");
			slabType3Name3.setProfile(profileService.getSchool().getProfile());
			slabType3Name4.setName(KeyValueType.FEE_SLAB.toString());
			slabType3Name4.setKey("12");
			slabType3Name4.setValue("Other Fee");
			slabType3Name4.setProfile(profileService.getSchool().getProfile());
			
}
	/**
	 * Chooses the first panel after the start page. The first two branches both lead to the
	 * student panel; a missing class master reloads the class form slots before moving to the
	 * class panel.
	 */
	public void clickStartPanel(){
		if(startNext){
			if(schoolConf && classConf && studentConf && feeStructCheck){
				nextPanelId=studentPanelId;
				
			}else if(schoolConf && classConf){
				nextPanelId=studentPanelId;
				
			}else if(schoolConf && !classConf){
				loadExistGradeSection();
				nextPanelId=classPanelId;				
			}else if(!schoolConf){
				nextPanelId=schoolPanelId;
			}
		}
	}
	
	/**
	 * Renames the settings labels for the chosen software type and stores them. The success
	 * message tells the user to log in again, so the new labels are expected to appear only after
	 * a fresh login.
	 */
	public void genieSoftwareSelection(){
		typeChecking = false;
		
		if(softwareType.equals("College")){
			Settings setting = profileService.getSettings();
			setting.setSchoolName("College");
			setting.setGradeName("Course");
			setting.setSectionName("Year");
			settingsJpa.edit(setting);
			JSFHelper.addSuccessMessage("CollegeAdmin Updated Successfully. Please Logout and Login Again");
		}else if(softwareType.equals("School")){
			Settings setting = profileService.getSettings();
			setting.setSchoolName("School");
			setting.setGradeName("Grade");
			setting.setSectionName("Section");
			settingsJpa.edit(setting);
			JSFHelper.addSuccessMessage("SchoolAdmin Updated Successfully. Please Logout and Login Again");
		}
	}
	
	/**
	 * Turns on the first-login page only when the school has the setup flow enabled and its login
	 * count is below 1.
	 */
	public void geniePanelToggle(){
		School schol =profileService.getSchool();
		int loginCoun=schol.getLoginCount();
		boolean genieEnable =schol.isEnableGenie();
		if( genieEnable && loginCoun<1){
			genieLoginPage=true;
		}
	}

	/**
	 * Handles two separate events: the user pressing next on the school panel, and
	 * setSchoolUpdated reporting a saved school.
	 */
	public void clickSchoolPanel(){
		if(schoolN){
			backPanelId="gConfigFirst";
			// Moving on requires a key or a demo setup; the next panel is then the first open step
			// among students, fee questions and the class master.
			if(checkLicenseKey()!=null ){
				if(classConf && studentConf){
					nextPanelId=feeQusetionPanelId;
					
				}else if(classConf && !studentConf){
					nextPanelId=studentPanelId;
				}else if(!classConf){
					loadExistGradeSection();
					nextPanelId=classPanelId;
				}
			}else{
				JSFHelper.addErrorMessage("Please Update School Master");
			}
			
		}
		// The saved-school reward applies only when the school was not configured at startup and
		// only once, because schoolUpdateCount must still be 0; a demo "true" result gives no
		// progress.
		if(schoolUpdated && !schoolConf && schoolUpdateCount==0){
			String str =checkLicenseKey();
			if(str!=null && !str.equals("true")){
				currentPValue=currentPValue+10;
				schoolMasterCheck =true;
				schoolUpdateCount=schoolUpdateCount+1;
				licenseKey =str;
			}
		}
		
	}
	
	/**
	 * Back goes to the first page only when the school was configured at startup. Next goes to the
	 * students, or straight to the fee questions when students already existed.
	 */
	public void clickClassPanel(){
		if(classN){
			if(schoolConf){
				backPanelId="gConfigFirst";
			}else{
				backPanelId=schoolPanelId;				
			}
			if(!studentConf){
				nextPanelId=studentPanelId;
			}else{
				nextPanelId=feeQusetionPanelId;
			}
		}
	}
	
	/**
	 * The back target follows what was configured at startup. With the class master missing, the
	 * class form slots are reloaded before the class panel is offered again.
	 */
	public void clickStudentPanel(){
		if(studentN){
			if(schoolConf && classConf){			
				backPanelId="gConfigFirst";			
			}else if(classConf && !schoolConf){
				backPanelId=schoolPanelId;
			}else{
				loadExistGradeSection();
				backPanelId=classPanelId;
			}
			// With school, class and fee structure already in place, the fee panels are skipped
			// and the user goes straight to the student slabs.
			if(schoolConf && classConf && feeStructCheck){
				nextPanelId=studentSlabPanelId;
				// Next stays enabled only when at least one fee label list holds more than two
				// labels; for example, three annual labels enable it and two labels in each list
				// keep it disabled.
				if((feeAmtOne!=null && !feeAmtOne.isEmpty() && feeAmtOne.size()>2) || (feeAmtTwo!=null && !feeAmtTwo.isEmpty() && feeAmtTwo.size()>2) ||
						(feeAmtThree!=null && !feeAmtThree.isEmpty() && feeAmtThree.size()>2)){
					disableNextClick =false;
				}else{
					disableNextClick =true;					
				}
			}else{
				nextPanelId=feeQusetionPanelId;
			}
		}
	}
	
	/**
	 * Leaves the fee questions for the structure panel, or for the transport panel when transport
	 * is the only answer.
	 */
	public void clickFeeQusetPanel(){
		if(feeQuestN){
			nextPanelId=feeStructurePanelId;
			// only transport fee answered: skip the fee structure panel
			if((transportFee!=null && !transportFee.equals("")) && (annulFee==null || annulFee.isEmpty()) && (monthlyFee==null || monthlyFee.isEmpty()) &&
				(termFee==null || termFee.isEmpty())){
				nextPanelId=feeAmountTransportPanelId;
				loadFeeAmountTransport();
			}			
			// Back returns to the first page only when school, class and students were all
			// configured at startup; in the other listed cases it returns to the student panel.
			// For a missing school with the class configured, backPanelId keeps its previous
			// value.
			if(schoolConf && classConf && studentConf){
				backPanelId="gConfigFirst";
			}else if(schoolConf && classConf && !studentConf){
				backPanelId=studentPanelId;
			}else if(schoolConf && !classConf ){
				backPanelId=studentPanelId;
			}else if(!schoolConf && !classConf && !studentConf){
				backPanelId=studentPanelId;
			}
		}
	}
	
	/**
	 * The structure choices must pass validationFeeStructure before any panel change. The first
	 * chosen structure in the order annual, term, monthly decides the next amount panel, and its
	 * grid is built before the panel is shown.
	 */
	public void clickFeeStructurePanel(){
		if(validationFeeStructure()){
			if(feeStructureN){
				backPanelId=feeQusetionPanelId;
				if(slabType1){
					nextPanelId=feeAmountOnePanelId;
					loadFeeAmountOneAnnual();
				}else if(slabType2 && !slabType1){
					nextPanelId=feeAmountTwoPanelId;
					loadFeeAmountTwoTerm();
				}else if(slabType3 && !slabType1 && !slabType2){
					nextPanelId=feeAmountThreePanelId;
					loadFeeAmountThreeMonth();
				}
			}
		}else{
			// A failed validation clears nextPanelId, so no forward panel is named.
			backPanelId=feeQusetionPanelId;
			nextPanelId="";
		}
	}
	/**
	 * Moves from the annual amounts to the next chosen structure, then to transport, then to the
	 * student slabs, loading the grid of the target panel on the way.
	 */
	public void clickFeeAmountOnePanel(){
		if(feeAmountOneN){
			backPanelId=feeStructurePanelId;
			if(slabType2){
				nextPanelId=feeAmountTwoPanelId;
				loadFeeAmountTwoTerm();
			}else if(slabType3 && !slabType2){
				nextPanelId=feeAmountThreePanelId;
				loadFeeAmountThreeMonth();
			}else if(transportFee!=null && !transportFee.equals("") && !slabType2 && !slabType3){
				nextPanelId=feeAmountTransportPanelId;
				loadFeeAmountTransport();
			}else if(!slabType2 && !slabType3 && (transportFee==null || transportFee.isEmpty()||transportFee.equals(""))){
				nextPanelId=studentSlabPanelId;
			}
			// The grade selections are cleared and gradeService rebuilds its grade list, so the
			// next amount panel starts from a fresh grade list.
			if(gradeListFeeAmount!=null)
				gradeListFeeAmount.clear();
			gradeService.updateGradeList();
			if(selectedGradesFAmt!=null)
				selectedGradesFAmt.clear();
		}
	}
	/**
	 * Back leads to the annual panel only when the annual structure was chosen. Next follows the
	 * same order as the annual panel: monthly, then transport, then the student slabs.
	 */
	public void clickFeeAmountTwoPanel(){
		if(feeAmountTwoN){
			gradeService.updateGradeList();
			if(slabType1){
				backPanelId=feeAmountOnePanelId;
			}else{
				backPanelId=feeStructurePanelId;
			}
			if(slabType3){
				nextPanelId=feeAmountThreePanelId;
				loadFeeAmountThreeMonth();
			}else if(transportFee!=null && !transportFee.equals("") && !slabType3){
				nextPanelId=feeAmountTransportPanelId;
				loadFeeAmountTransport();
			}else if(!slabType3 && (transportFee==null || transportFee.isEmpty()||transportFee.equals(""))){
				nextPanelId=studentSlabPanelId;
			}
		}
	}
/**
 * Back picks the latest earlier amount panel: term, then annual, then the structure panel. Next
 * goes to transport when it was answered, otherwise to the student slabs.
 */
public void clickFeeAmountThreePanel(){
	if(feeAmountThreeN){
		if(slabType2){
			backPanelId=feeAmountTwoPanelId;
		}else if(slabType1 && !slabType2){
			backPanelId=feeAmountOnePanelId;
		}else{
			backPanelId=feeStructurePanelId;
		}
		if(transportFee!=null && !transportFee.equals("")){
			nextPanelId=feeAmountTransportPanelId;
			loadFeeAmountTransport();
		}else if((transportFee==null || transportFee.isEmpty()||transportFee.equals(""))){
			nextPanelId=studentSlabPanelId;
		}
	}
}
/**
 * Back picks the last amount panel that was used: monthly, term or annual; when no structure was
 * chosen (transport only), it returns to the fee questions.
 */
public void clickTransportFeeAmount(){
	if(feeAmountTransportN){
		gradeService.updateGradeList();
		if(slabType3){
			backPanelId=feeAmountThreePanelId;
		}else if(slabType2 && !slabType3){
			backPanelId=feeAmountTwoPanelId;
		}else if(slabType1 && !slabType3 && !slabType2){
			backPanelId=feeAmountOnePanelId;
		}else{
			backPanelId=feeQusetionPanelId;
		}
		nextPanelId=studentSlabPanelId;
	}
}
/**
 * Back skips the fee panels when the fee structure was already stored at startup; otherwise it
 * goes to transport or to the latest chosen amount panel.
 */
public void clickStudentSlab(){
	if(studentSlabN){
		nextPanelId=thankUPanelId;
		if(feeStructCheck){
			backPanelId=studentPanelId;
		}else if(transportFee!=null && !transportFee.equals("")){
			backPanelId=feeAmountTransportPanelId;
		}else if(slabType3){
			backPanelId=feeAmountThreePanelId;
		}else if(slabType2 && !slabType3){
			backPanelId=feeAmountTwoPanelId;
		}else if(slabType1 && !slabType3 && !slabType2){
			backPanelId=feeAmountOnePanelId;
		}
		// nextPanelId is already the thank-you panel; when no fee label list holds more than two
		// labels, next is disabled instead of being cleared.
		if((feeAmtOne!=null && !feeAmtOne.isEmpty() && feeAmtOne.size()>2) || (feeAmtTwo!=null && !feeAmtTwo.isEmpty() && feeAmtTwo.size()>2) ||
				(feeAmtThree!=null && !feeAmtThree.isEmpty() && feeAmtThree.size()>2)){
			nextPanelId=thankUPanelId;
		}else{
			disableNextClick =true;
		}
		
	}
}

/**
 * Builds one row per annual slab entry with two amount columns set to zero; the columns map to the
 * first two slab entries when createFeeAmountOne stores them.
 */
public void loadFeeAmountOneAnnual(){
	feeAmountOneL =new ArrayList<FeeAmount>(); 
	optimizedList = new ArrayList<FeePaymentReportVariables>();
	for(KVConfig kv: slabType1List){
		FeePaymentReportVariables fprv = new FeePaymentReportVariables();
		fprv.setKvconfig(kv);
		fprv.setFg1Amt(BigDecimal.ZERO);
		fprv.setFg2Amt(BigDecimal.ZERO);
		optimizedList.add(fprv);
	}
}
/**
 * Term rows get four zero columns, one for each possible instalment slab; createFeeAmountTwo reads
 * only as many as slabType2List holds.
 */
public void loadFeeAmountTwoTerm(){
	optimizedList2 = new ArrayList<FeePaymentReportVariables>();
	for(KVConfig kv: slabType2List){
		FeePaymentReportVariables fprv = new FeePaymentReportVariables();
		fprv.setKvconfig(kv);
		fprv.setFg1Amt(BigDecimal.ZERO);
		fprv.setFg2Amt(BigDecimal.ZERO);
		fprv.setFg3Amt(BigDecimal.ZERO);
		fprv.setFg4Amt(BigDecimal.ZERO);
		optimizedList2.add(fprv);
	}
}
/**
 * Monthly rows use two columns, matching the two monthly slabs that createFeeSlab stores.
 */
public void loadFeeAmountThreeMonth(){
	optimizedList3 = new ArrayList<FeePaymentReportVariables>();
	for(KVConfig kv: slabType3List){
		FeePaymentReportVariables fprv = new FeePaymentReportVariables();
		fprv.setKvconfig(kv);
		fprv.setFg1Amt(BigDecimal.ZERO);
		fprv.setFg2Amt(BigDecimal.ZERO);
		optimizedList3.add(fprv);
	}
}
/**
 * Builds eight bus-stop rows with fresh TRANSPORT_SLAB entries keyed "1" to "8" and named "Bus
 * Stop 1" to "Bus Stop 8". Nothing is stored here; createTranportFeeAmount stores an entry only
 * when its row carries an amount and no entry with that value exists.
 */
public void loadFeeAmountTransport(){
	optimizedLTrans = new ArrayList<FeePaymentReportVariables>();
	for(int trans=1;trans<=8;trans++){
		FeePaymentReportVariables fprvT = new FeePaymentReportVariables();
		KVConfig kvc = new KVConfig();
		kvc.setName(KeyValueType.TRANSPORT_SLAB.toString());
		kvc.setKey(String.valueOf(trans));
		kvc.setValue("Bus Stop "+trans);
		kvc.setProfile(profileService.getSchool().getProfile());
		fprvT.setKvconfig(kvc);
		fprvT.setFg1Amt(BigDecimal.ZERO);
		optimizedLTrans.add(fprvT);
	}
}
/**
 * Loads a few students of the chosen grade and section for slab editing and asks profileService to
 * refresh its fee and transport slab choices.
 */
public void loadStudentSlab(){
	optimizedLStudentSlab = new ArrayList<FeePaymentReportVariables>();
	if(studentGrade!=null && studentSection!=null){
		List<Student> stuL = studentJpa.findStudentByGradeSection(studentGrade, studentSection, profileService.getSchool().getProfile());
		// At most four students are kept: with ten students found the list holds the first four,
		// with two found it holds both. The sublist is copied into a new ArrayList so the list can
		// be changed on its own.
		studentList =new ArrayList<Student>(stuL.subList(0, Math.min(4, stuL.size())));
	profileService.updateFeeSlabs();
	profileService.updateTransportSlabs();
	}else{
		JSFHelper.addErrorMessage("Please select Class and Section");
		studentList =new ArrayList<Student>();
	}
}
/**
 * Saves the slab choices made on the listed students in one edit call; an empty list stores
 * nothing and shows no message.
 */
public void updateStudentSlab(){
	if(studentList!=null && !studentList.isEmpty() && studentList.size()>0){
		studentJpa.edit(studentList);
		JSFHelper.addSuccessMessage("Slabs Updated Successfully for Students.");
	}
}
public void resetStudentSlab(){
	studentList =new ArrayList<Student>();
}
/**
 * Stores the annual amounts typed for the grades in gradeListFeeAmount. For each row with a
 * positive amount it finds or creates a Fee named after the row, then for each positive column a
 * fee group tied to that column's slab, then one amount per selected grade. For example, a row
 * with 5000 in column 1 and 0 in column 2 and two grades selected yields one group under the first
 * slab and two amounts of 5000.
 */
public void createFeeAmountOne(){
		readOnlyFeeName =false;
		feeAmountName="";
		gradeName ="";
		int createFeeSlabA =0;
		int feeAmountOne=1;
		// Without a selected grade nothing is stored and only an error message is shown.
		if(gradeListFeeAmount!=null && !gradeListFeeAmount.isEmpty() && gradeListFeeAmount.size()>0){
				for(FeePaymentReportVariables fcrt : optimizedList){
					// Rows are processed only while the first two annual slab entries have values;
					// validationFeeStructure enforces the same rule before this panel opens.
					if(slabType1Name1!=null && !slabType1Name1.getValue().isEmpty() && slabType1Name2!=null && !slabType1Name2.getValue().isEmpty()){
					// A row qualifies when its entry has a value and at least one column is above
					// zero; rows with all zeros are skipped entirely.
					if(fcrt.getKvconfig()!=null && !fcrt.getKvconfig().getValue().isEmpty() && !"".equals(fcrt.getKvconfig().getValue()) && ((fcrt.getFg1Amt().compareTo(BigDecimal.ZERO)>0) || (fcrt.getFg2Amt().compareTo(BigDecimal.ZERO)>0))){
						createFeeSlabA = createFeeSlabA+1;
						// The counter rises for every row that carries an amount, so
						// createFeeSlab runs for the first such row.
						if(createFeeSlabA ==1){
							feeAmountOne =1;
							createFeeSlab(feeAmountOne);
						}
					// The fee is looked up by the row's value within the school profile, so
					// entering the same row again reuses the stored fee instead of creating a
					// second one.
					Fee newFee = createFee(fcrt.getKvconfig());
				int slab=0;
				// Column 1 feeds slab 1 and column 2 feeds slab 2; a column at zero creates
				// neither a group nor amounts.
				for(int i=1;i<=2;i++){
					slab =slab+1;
					BigDecimal amount = BigDecimal.ZERO;
					if(slab==1 && fcrt.getFg1Amt().compareTo(BigDecimal.ZERO)>0){
						amount = fcrt.getFg1Amt();
					}
					if(slab==2 && fcrt.getFg2Amt().compareTo(BigDecimal.ZERO)>0){
						amount = fcrt.getFg2Amt();
					}
					if(amount.compareTo(BigDecimal.ZERO)>0){
						// The fee group and the amount are both find-or-create, so repeating a
						// definition adds amounts only for grades that do not have one yet.
						FeeGroup newFeeGrp = createFeeGroup(fcrt.getKvconfig(),slab, feeAmountOne);
						if(newFeeGrp!=null && newFee !=null){
							createFeeAmount(newFeeGrp,newFee,amount,feeAmountOne,slab);
						}
						}
					}
						}
					}
				}
				// Success needs both gradeName and feeAmountName non-empty; createFeeAmount sets
				// them when it stores the first new amount of a slab-1 column, and each success
				// adds 10 to progress.
				if(gradeName!=null && feeAmountName!=null && !gradeName.isEmpty() && !gradeName.equals("") && !feeAmountName.isEmpty() && !feeAmountName.equals("")){
						currentPValue=currentPValue+10;
						feeStructCheck =true;						
					}
				// Called on both outcomes: it reports success or failure and always clears the
				// grade selection.
				disableFeeAmountAddedGrades();
		}else{
			JSFHelper.addErrorMessage(" Please select Class");
		}
		
	}
/**
 * Reports the result of the last fee definition. On success it disables, in gradeService's left
 * grade list, every grade that has already been given amounts, so the same grade cannot be picked
 * again on this panel.
 */
public void disableFeeAmountAddedGrades(){
	if(gradeName!=null && feeAmountName!=null && !gradeName.isEmpty() && !gradeName.equals("") && !feeAmountName.isEmpty() && !feeAmountName.equals("")){
		JSFHelper.addSuccessMessage(" Fee defined Successfully "+feeAmountName+" for "+ gradeName );
		readOnlyFeeName =true;
		String feeGroupName ="";
		int count =0;
		// Adds this round's grades to the running set, so grades from earlier rounds stay disabled
		// too.
		selectedGradesFAmt.addAll(gradeListFeeAmount);
		List<SelectItem> gradeLeftL = gradeService.getLeftGradeList();
		for(Grade gd : selectedGradesFAmt){
			int index =0;
			for(SelectItem gradeItem : gradeLeftL){
				index =index+1;
				// index is raised before the comparison, so the matching item sits at index - 1;
				// the item is set back into the same position after it is disabled.
				if(gd.equals(gradeItem.getValue())){
					SelectItem gdItem = gradeService.getLeftGradeList().get(index-1);
					gdItem.setDisabled(true);
					gradeService.getLeftGradeList().set(index-1, gdItem);
				}
			}
		}
		
	}else{
		JSFHelper.addErrorMessage(" Fee defined Faild ");
	}
	// The selection is cleared in every case, so the next definition starts with no grades chosen.
	gradeListFeeAmount.clear();
	
}
/**
 * Stores the term amounts in the same way as the annual panel, but with up to four columns, one
 * for each term slab entry.
 */
public void createFeeAmountTwo(){
	readOnlyFeeName =false;
	feeAmountName="";
	gradeName ="";
	int createFeeSlabB =0;
	int feeAmountTwo=2;
	if(gradeListFeeAmount!=null && !gradeListFeeAmount.isEmpty() && gradeListFeeAmount.size()>0){
		for(FeePaymentReportVariables fcrt : optimizedList2){
			if(slabType2Name1!=null && !slabType2Name1.getValue().isEmpty() && slabType2Name2!=null && !slabType2Name2.getValue().isEmpty()){
				if(fcrt.getKvconfig()!=null && !fcrt.getKvconfig().getValue().isEmpty() && !"".equals(fcrt.getKvconfig().getValue()) && ((fcrt.getFg1Amt().compareTo(BigDecimal.ZERO)>0) || (fcrt.getFg2Amt().compareTo(BigDecimal.ZERO)>0))){
					createFeeSlabB = createFeeSlabB+1;
					if(createFeeSlabB ==1){
						feeAmountTwo =2;
						createFeeSlab(feeAmountTwo);
					}
					Fee newFee = createFee(fcrt.getKvconfig());
					int slab=0;
					// The loop runs once per entry in slabType2List (two to four), so columns
					// beyond the filled slab entries are never read. For example, with three
					// instalments filled, columns 1–3 are stored and column 4 is ignored.
					for(int i=1;i<=slabType2List.size();i++){
						slab =slab+1;
						BigDecimal amount = BigDecimal.ZERO;
						if(slab==1 && fcrt.getFg1Amt().compareTo(BigDecimal.ZERO)>0){
							amount = fcrt.getFg1Amt();
						}
						if(slab==2 && fcrt.getFg2Amt().compareTo(BigDecimal.ZERO)>0){
							amount = fcrt.getFg2Amt();
						}
						// Columns 3 and 4 are stored only when their slab entry has a value, in
						// addition to a positive amount.
						if(slab==3 && fcrt.getFg3Amt().compareTo(BigDecimal.ZERO)>0 && slabType2Name3!=null && slabType2Name3.getValue()!=null && !slabType2Name3.getValue().isEmpty()){
							amount = fcrt.getFg3Amt();
						}
						if(slab==4 && fcrt.getFg4Amt().compareTo(BigDecimal.ZERO)>0 && slabType2Name4!=null && slabType2Name4.getValue()!=null && !slabType2Name4.getValue().isEmpty()){
							amount = fcrt.getFg4Amt();
						}
						if(amount.compareTo(BigDecimal.ZERO)>0){
							FeeGroup newFeeGrp = createFeeGroup(fcrt.getKvconfig(),slab, feeAmountTwo);
							if(newFeeGrp!=null && newFee !=null){
								createFeeAmount(newFeeGrp,newFee,amount,feeAmountTwo,slab);
							}
							}
						}
					}
				}
			}
			// Each successful term definition adds 5 to progress.
			if(gradeName!=null && feeAmountName!=null && !gradeName.isEmpty() && !gradeName.equals("") && !feeAmountName.isEmpty() && !feeAmountName.equals("")){
				currentPValue=currentPValue+5;
				feeStructCheck =true;						
			}
			disableFeeAmountAddedGrades();
	}else{
		JSFHelper.addErrorMessage(" Please select Class");
	}
}
/**
 * Stores the monthly amounts with two columns, resetting createFeeSlabC first so that the row
 * count restarts for this definition.
 */
public void createFeeAmountThree(){
	readOnlyFeeName =false;
	feeAmountName="";gradeName ="";
	createFeeSlabC=0;
	int feeAmountThree=3;
	int createFeeSlabM =0;
	if(gradeListFeeAmount!=null && !gradeListFeeAmount.isEmpty() && gradeListFeeAmount.size()>0){
		if(optimizedList3!=null && optimizedList3.size()>0){
			for(FeePaymentReportVariables fcrt : optimizedList3){
				if(slabType3Name1!=null && !slabType3Name1.getValue().isEmpty() && slabType3Name2!=null && !slabType3Name2.getValue().isEmpty()){
					// createFeeSlabC counts every row visited, even rows without amounts;
					// createFeeGroup reads it, so a fee group first created while the third row is
					// processed is flagged monthly and any other is flagged annual. With rows in
					// the order "New Admission", "Re Admission", "Monthly Tution Fee", only the
					// third row's new groups get the monthly flag.
					createFeeSlabC = createFeeSlabC+1;
					if(fcrt.getKvconfig()!=null && !fcrt.getKvconfig().getValue().isEmpty() && !"".equals(fcrt.getKvconfig().getValue()) && ((fcrt.getFg1Amt().compareTo(BigDecimal.ZERO)>0) || (fcrt.getFg2Amt().compareTo(BigDecimal.ZERO)>0))){
						createFeeSlabM = createFeeSlabM+1;
						if(createFeeSlabM ==1){
							feeAmountThree =3;
							createFeeSlab(feeAmountThree);
						}
						Fee newFee = createFee(fcrt.getKvconfig());
						int slab=0;
						for(int i=1;i<=2;i++){
							slab =slab+1;
							BigDecimal amount = BigDecimal.ZERO;
							if(slab==1 && fcrt.getFg1Amt().compareTo(BigDecimal.ZERO)>0){
								amount = fcrt.getFg1Amt();
							}
							if(slab==2 && fcrt.getFg2Amt().compareTo(BigDecimal.ZERO)>0){
								amount = fcrt.getFg2Amt();
							}
							if(amount.compareTo(BigDecimal.ZERO)>0){
								FeeGroup newFeeGrp = createFeeGroup(fcrt.getKvconfig(),slab, feeAmountThree);
								if(newFeeGrp!=null && newFee !=null){
									createFeeAmount(newFeeGrp,newFee,amount,feeAmountThree,slab);
								}
								}
						}
					}
							}
				}
		}
			// Each successful monthly definition adds 5 to progress, as on the term panel.
			if(gradeName!=null && feeAmountName!=null && !gradeName.isEmpty() && !gradeName.equals("") && !feeAmountName.isEmpty() && !feeAmountName.equals("")){
				currentPValue=currentPValue+5;
				feeStructCheck =true;						
			}
			disableFeeAmountAddedGrades();
	}else{
		JSFHelper.addErrorMessage(" Please select Class");
	}
	
}
/**
 * Stores bus-stop amounts under one transport fee for every grade. The period must be valid first:
 * MONTH needs 2–11 months, TERM needs 2–4 terms, and YEAR needs no count. For example, TERM with 3
 * terms passes and TERM with 1 term fails.
 */
public void createTranportFeeAmount(){
	feeAmountName="";
	boolean enableTransport=false;
	if(transportFeeName!=null && !transportFeeName.isEmpty()){
		if(transportFee!=null && !transportFee.isEmpty() && transportFee.equals("MONTH")){
			if(transportNoMonths!=0 && transportNoMonths>1 && transportNoMonths<12){
			enableTransport =true;
			}
		}else if(transportFee!=null && !transportFee.isEmpty() && transportFee.equals("TERM")){
			if(transportNoTerms!=0 && transportNoTerms>1 && transportNoTerms<=4){
			enableTransport =true;
			}
		}else if(transportFee!=null && !transportFee.isEmpty() && transportFee.equals("YEAR")){
			enableTransport =true;
		}
		if(enableTransport){
			// Finds or creates the fee named transportFeeName; all bus-stop groups below share
			// this one fee.
			Fee transportNewFee = createTransportFee();
			for(FeePaymentReportVariables fcrt : optimizedLTrans){
				KVConfig kv =null;
				if(fcrt.getFg1Amt()!=null && fcrt.getFg1Amt().compareTo(BigDecimal.ZERO)>0){
					// An unsaved bus-stop entry from loadFeeAmountTransport is stored only when no
					// TRANSPORT_SLAB entry with the same value exists; otherwise the stored one is
					// used, so repeated runs reuse "Bus Stop 1" and the others.
					kv = kvConfigJpa.findBySlabByValue(KeyValueType.TRANSPORT_SLAB.toString(), fcrt.getKvconfig().getValue(), profileService.getSchool().getProfile());
					if(kv==null){
						kv =fcrt.getKvconfig();
						kvConfigJpa.create(kv);
					}
					// For TERM, one group is created per term, each carrying the full row amount.
					// For example, 3 terms at 800 for "Bus Stop 1" give the groups "Bus Stop 1
					// Term1" to "Bus Stop 1 Term3", each with 800 for every grade.
					if(transportFee!=null && !transportFee.isEmpty() && transportFee.equals("TERM")){
						for(int term=1;term<=transportNoTerms;term++){
							FeeGroup newFeeGrp = createTransportFeeGroup(kv,term);
							if(fcrt.getFg1Amt()!=null && fcrt.getFg1Amt().compareTo(BigDecimal.ZERO)>0){
								createTransportFeeAmount(newFeeGrp,transportNewFee,fcrt.getFg1Amt());
							}
						}
					}else{
						// Term 0 tells createTransportFeeGroup to use the bus-stop value alone as
						// the group name, which covers MONTH and YEAR.
						int term=0;
						FeeGroup newFeeGrp = createTransportFeeGroup(kv,term);
						if(fcrt.getFg1Amt()!=null && fcrt.getFg1Amt().compareTo(BigDecimal.ZERO)>0){
							createTransportFeeAmount(newFeeGrp,transportNewFee,fcrt.getFg1Amt());
						}
					}				
								}
						}
					// A non-empty feeAmountName shows that at least one new amount was stored;
					// progress gains 5 only on the first such run of the session, while
					// feeStructCheck is set every time.
					if(feeAmountName!=null && !feeAmountName.isEmpty()){
						transportCount =transportCount+1;
						if(transportCount ==1){
							currentPValue=currentPValue+5;
						}
						feeStructCheck =true;		
						JSFHelper.addSuccessMessage("Transport Amount added Successfully for "+feeAmountName);
					}
				}else{JSFHelper.addErrorMessage(" Failed to add Transport Amount ,Validation problem ");}
		}else{
			JSFHelper.addErrorMessage(" Fee Name cannot be empty ");
		}
}
/**
 * Finds the fee named transportFeeName in the school profile or creates it with account number 0;
 * returns null when the name is empty.
 */
public Fee createTransportFee(){
	if(transportFeeName!=null && !transportFeeName.isEmpty()){
		Fee fee = feeJpa.findFeeByName(transportFeeName, profileService.getSchool().getProfile());
		if(fee==null){
			Fee newFee = new Fee();
			newFee.setAccountNo(0);
			// A name made of a single space is stored as "Bus Fee".
			if(transportFeeName.equals("") || transportFeeName.equals(" ")){
			newFee.setName("Bus Fee");
			}else{
				newFee.setName(transportFeeName);
			}
			newFee.setProfile(profileService.getSchool().getProfile());
			feeJpa.create(newFee);
			return newFee;
		}else{
			return fee;
		}
	}
	return null;
	
}
/**
 * Finds or creates the group for one bus stop and term. The name is the stop value plus " Term<n>"
 * when term is above 0, and the stop value alone otherwise.
 */
public FeeGroup createTransportFeeGroup(KVConfig kv,int term){
	String grpName = term>0 ? kv.getValue()+" Term"+term : kv.getValue();
	// The lookup passes a null fee slab and the transport entry, so it matches transport groups by
	// their transport slab and name within the profile.
	FeeGroup feeGrp = feeGrpJpa.findByFeeSlab(null,kv,grpName,profileService.getSchool().getProfile());
	if(feeGrp==null){
		FeeGroup newFeeGrp = new FeeGroup();
		newFeeGrp.setName(grpName);
		newFeeGrp.setAlias(kv.getValue());
		newFeeGrp.setTransportFeeSlab(kv);
		newFeeGrp.setProfile(profileService.getSchool().getProfile());
		// YEAR and TERM groups are flagged annual; MONTH groups are flagged monthly and record the
		// number of months.
		if((transportFee!=null && !transportFee.isEmpty() && transportFee.equals("YEAR")) || (transportFee!=null && !transportFee.isEmpty() && transportFee.equals("TERM"))){
			newFeeGrp.setAnualFee(true);
		}else if(transportFee!=null && transportFee.equals("MONTH")){			
			newFeeGrp.setMonthlyFee(true);
			newFeeGrp.setNoOfMonths(transportNoMonths);
		}
		feeGrpJpa.create(newFeeGrp);
		return newFeeGrp;
	}else{
		return feeGrp;
	}
}
/**
 * Adds the amount for every stored grade, not only for selected ones, and skips grades that
 * already have an amount for this group and fee.
 */
public void createTransportFeeAmount(FeeGroup feeGrp,Fee fee,BigDecimal amount){
	List<Grade> grades = gradeJpa.findGradeEntities();
	int count =0;
	for(Grade grade : grades){		
		count =count+1;
		FeeAmount feeAmt =feeAmountJpa.findFeeAmountByFeeGrpType(grade,feeGrp,fee,profileService.getSchool().getProfile());
	if(feeAmt==null){
	FeeAmount feeAmount = new FeeAmount();
	feeAmount.setFee(fee);
	feeAmount.setFeeGrp(feeGrp);
	feeAmount.setGrade(grade);
	feeAmount.setAmount(amount);
	feeAmount.setProfile(profileService.getSchool().getProfile());
	feeAmountJpa.create(feeAmount);
	// count rises for every grade, so the label is recorded only when the first grade's amount is
	// newly created; feeAmountName gains the group name with no separator.
	if(count==1){
	
	if(feeAmtTransport.size()<7){
		feeAmtTransport.add(feeGrp.getName());
	}else{
		feeAmtTransport.add("etc..");
	}
	feeAmountName =feeAmountName+ feeGrp.getName();
	}
}
}
}
	/**
	 * Makes sure the slab entries of the given panel are stored before fee groups refer to them:
	 * each filled entry is created when no FEE_SLAB entry with its value exists, and otherwise
	 * replaced in its field by the stored entity. Panel 1 handles two entries, panel 2 up to four
	 * and panel 3 two.
	 */
	public void createFeeSlab(int whichFeeAmountPanel){
		if(whichFeeAmountPanel==1){
			if(slabType1Name1!=null &&  slabType1Name1.getValue()!=null && !slabType1Name1.getValue().isEmpty()){
				KVConfig kv1 = kvConfigJpa.findBySlabByValue(KeyValueType.FEE_SLAB.toString(), slabType1Name1.getValue(), profileService.getSchool().getProfile());
				// Replacing the field with the stored entity means that later fee groups point at
				// one stored row per value instead of an unsaved copy.
				if(kv1==null){
					kvConfigJpa.create(slabType1Name1);
				}else{
					slabType1Name1 =kv1;
				}
				}
				if(slabType1Name2!=null &&  slabType1Name2.getValue()!=null && !slabType1Name2.getValue().isEmpty()){
					KVConfig kv2 = kvConfigJpa.findBySlabByValue(KeyValueType.FEE_SLAB.toString(), slabType1Name2.getValue(), profileService.getSchool().getProfile());
					if(kv2==null){
						kvConfigJpa.create(slabType1Name2);
					}else{
						slabType1Name2 =kv2;
					}
					}
					
		}else if(whichFeeAmountPanel==2){
			if(slabType2Name1!=null &&  slabType2Name1.getValue()!=null && !slabType2Name1.getValue().isEmpty()){
				KVConfig k2v1 = kvConfigJpa.findBySlabByValue(KeyValueType.FEE_SLAB.toString(), slabType2Name1.getValue(), profileService.getSchool().getProfile());
				if(k2v1==null){
					kvConfigJpa.create(slabType2Name1);
				}else{
					slabType2Name1 =k2v1;
				}
				}
				if(slabType2Name2!=null &&  slabType2Name2.getValue()!=null && !slabType2Name2.getValue().isEmpty()){
					KVConfig k2v2 = kvConfigJpa.findBySlabByValue(KeyValueType.FEE_SLAB.toString(), slabType2Name2.getValue(), profileService.getSchool().getProfile());
					if(k2v2==null){
						kvConfigJpa.create(slabType2Name2);
					}else{
						slabType2Name2 =k2v2;
					}
					}
				if(slabType2Name3!=null &&  slabType2Name3.getValue()!=null && !slabType2Name3.getValue().isEmpty()){
					KVConfig k2v3 = kvConfigJpa.findBySlabByValue(KeyValueType.FEE_SLAB.toString(), slabType2Name3.getValue(), profileService.getSchool().getProfile());
					if(k2v3==null){
						kvConfigJpa.create(slabType2Name3);
					}else{
						slabType2Name3 =k2v3;
					}
					}
				if(slabType2Name4!=null &&  slabType2Name4.getValue()!=null && !slabType2Name4.getValue().isEmpty()){
					KVConfig k2v4 = kvConfigJpa.findBySlabByValue(KeyValueType.FEE_SLAB.toString(), slabType2Name4.getValue(), profileService.getSchool().getProfile());
					if(k2v4==null){
						kvConfigJpa.create(slabType2Name4);
					}else{
						slabType2Name4 =k2v4;
					}
					}
		}else if(whichFeeAmountPanel==3){
			if(slabType3Name1!=null &&  slabType3Name1.getValue()!=null && !slabType3Name1.getValue().isEmpty()){
				KVConfig k3v1 = kvConfigJpa.findBySlabByValue(KeyValueType.FEE_SLAB.toString(), slabType3Name1.getValue(), profileService.getSchool().getProfile());
				if(k3v1==null){
					kvConfigJpa.create(slabType3Name1);
				}else{
					slabType3Name1 =k3v1;
				}
				}
				if(slabType3Name2!=null &&  slabType3Name2.getValue()!=null && !slabType3Name2.getValue().isEmpty()){
					KVConfig k3v2 = kvConfigJpa.findBySlabByValue(KeyValueType.FEE_SLAB.toString(), slabType3Name2.getValue(),profileService.getSchool().getProfile());
					if(k3v2==null){
						kvConfigJpa.create(slabType3Name2);
					}else{
						slabType3Name2 =k3v2;
					}
					}
				
		}
	}
	
	/**
	 * Finds a fee by the entry's value within the school profile, or creates one with that name
	 * and account number 0.
	 */
	public Fee createFee(KVConfig kvconf){
		Fee fee = feeJpa.findFeeByName(kvconf.getValue(), profileService.getSchool().getProfile());
				if(fee==null){
					Fee newFee = new Fee();
					newFee.setAccountNo(0);
					newFee.setName(kvconf.getValue());
					newFee.setProfile(profileService.getSchool().getProfile());
					feeJpa.create(newFee);
					return newFee;
				}else{
					return fee;
				}
	}
	/**
	 * Finds or creates the fee group for one grid row and one column. The column and the panel
	 * pick the slab entry: panel 1 uses entries 1–2, panel 2 uses 1–4 and panel 3 uses 1–2; any
	 * other pair leaves the lookup slab null.
	 */
	public FeeGroup createFeeGroup(KVConfig kvconf,int slab,int whichFeeAmountPanel){
		KVConfig kvslab =null;
		if(whichFeeAmountPanel==1 && slab==1){
			kvslab =slabType1Name1;
		}else if(whichFeeAmountPanel==1 && slab==2){
			kvslab =slabType1Name2;
		}else if(whichFeeAmountPanel==2 && slab==1){
			kvslab =slabType2Name1;
		}else if(whichFeeAmountPanel==2 && slab==2){
			kvslab =slabType2Name2;
		}else if(whichFeeAmountPanel==2 && slab==3){
			kvslab =slabType2Name3;
		}else if(whichFeeAmountPanel==2 && slab==4){
			kvslab =slabType2Name4;
		}else if(whichFeeAmountPanel==3 && slab==1){
			kvslab =slabType3Name1;
		}else if(whichFeeAmountPanel==3 && slab==2){
			kvslab =slabType3Name2;
		}
		// Lookup is by slab entry and row value, so the same row name under two different slabs
		// yields two separate groups.
		FeeGroup feeGrp =feeGrpJpa.findByFeeSlab(kvslab,null,kvconf.getValue(),profileService.getSchool().getProfile());
		if(feeGrp==null){
			FeeGroup newFeeGrp = new FeeGroup();
			newFeeGrp.setName(kvconf.getValue());
			newFeeGrp.setAlias(kvconf.getValue());
			if(slab ==1 && whichFeeAmountPanel==1){
				newFeeGrp.setFeeSlab(slabType1Name1);
			}else if(slab ==1 && whichFeeAmountPanel==2){
				newFeeGrp.setFeeSlab(slabType2Name1);
			}else if(slab ==1 && whichFeeAmountPanel==3){
				newFeeGrp.setFeeSlab(slabType3Name1);
			}
			if(slab ==2 && whichFeeAmountPanel==1){
				newFeeGrp.setFeeSlab(slabType1Name2);
			}else if(slab ==2 && whichFeeAmountPanel==2){
				newFeeGrp.setFeeSlab(slabType2Name2);
			}else if(slab ==2 && whichFeeAmountPanel==3){
				newFeeGrp.setFeeSlab(slabType3Name2);
			}
			if(slab ==3 && whichFeeAmountPanel==2){
				newFeeGrp.setFeeSlab(slabType2Name3);
			}
			if(slab ==4 && whichFeeAmountPanel==2){
				newFeeGrp.setFeeSlab(slabType2Name4);
			}
			newFeeGrp.setProfile(profileService.getSchool().getProfile());
			// On panel 3, only groups created while createFeeSlabC equals 3 get the monthly flag;
			// every other new group, on any panel, gets the annual flag.
			if(whichFeeAmountPanel==3 && createFeeSlabC==3){
				newFeeGrp.setMonthlyFee(true);
			}else{
				newFeeGrp.setAnualFee(true);
			}
			feeGrpJpa.create(newFeeGrp);
			return newFeeGrp;
		}else{
			return feeGrp;
		}
	}
	
	/**
	 * Creates one fee amount per selected grade for the given group and fee, skipping grades that
	 * already have one. Only the first new amount of a slab-1 column updates the display labels,
	 * feeAmountName and gradeName, so a row yields at most one label.
	 */
	public void createFeeAmount(FeeGroup newFeeGrp,Fee newFee,BigDecimal amount,int whichFeeAmountPanel,int slab){
		int count =0;
		if(gradeListFeeAmount!=null && gradeListFeeAmount.size()>0){
			for(Grade grade : gradeListFeeAmount){
				FeeAmount feeAmt =feeAmountJpa.findFeeAmountByFeeGrpType(grade,newFeeGrp,newFee,profileService.getSchool().getProfile());
			if(feeAmt==null){
			count =count+1;
			FeeAmount feeAmount = new FeeAmount();
			feeAmount.setFee(newFee);
			feeAmount.setFeeGrp(newFeeGrp);
			feeAmount.setGrade(grade);
			feeAmount.setAmount(amount);
			feeAmount.setProfile(profileService.getSchool().getProfile());
			feeAmountJpa.create(feeAmount);
			// count counts only newly created amounts, so with the first selected grade already
			// stored, the second grade's new amount is the one that updates the labels.
			if(count==1 && slab==1){
				if(whichFeeAmountPanel==1){
			// Up to seven names are listed; the eighth and later additions append "etc.." to the
			// list and "etc..." to the summary string, and feeAmountName is then not updated.
			if(feeAmtOne.size()<7){
				feeAmtOne.add(newFeeGrp.getName());
				feeAmountOneString =feeAmountOneString+" "+newFeeGrp.getName();
				feeAmountName =feeAmountOneString;
			}else{
				feeAmtOne.add("etc..");
				feeAmountOneString =feeAmountOneString+" "+"etc...";
			}
				}else if(whichFeeAmountPanel==2){
					if(feeAmtTwo.size()<7){
						feeAmtTwo.add(newFeeGrp.getName());
						feeAmountTwoString =feeAmountTwoString+" "+newFeeGrp.getName();
						feeAmountName =feeAmountTwoString;
					}else{
						feeAmtTwo.add("etc..");
						feeAmountTwoString =feeAmountTwoString+" "+"etc...";
					}
				}else if(whichFeeAmountPanel==3){
					if(feeAmtThree.size()<7){
						feeAmtThree.add(newFeeGrp.getName());
						feeAmountThreeString =feeAmountThreeString+" "+newFeeGrp.getName();
						feeAmountName =feeAmountThreeString;
					}else{
						feeAmtThree.add("etc..");
						feeAmountThreeString =feeAmountThreeString+" "+"etc...";
					}
				}
						if(gradeName.equals("")){
							gradeName =grade.getName();
						}else if(gradeName!=null && !gradeName.equals(grade.getName())){
							gradeName =gradeName+","+grade.getName();
						}
						gradeName =grade.getName();
				
			}
			
				}
			}
		}
	}
	
	/**
	 * Checks the chosen structures and rebuilds the three slab lists used as grid rows. At least
	 * one structure must be chosen, and each chosen one needs its first two slab entries filled;
	 * entries 3 and 4 are added only when they have values.
	 */
	public boolean validationFeeStructure(){
		boolean valid =false;
		boolean validA =false;
		boolean validT =false;
		boolean validM =false;
		if(!slabType1 && !slabType2 && !slabType3){
			JSFHelper.addErrorMessage(" Please select atleast one Fee Structure ");			
		}else{		
			
			// The lists are rebuilt from empty on every call, so entries removed in the view since
			// the last call do not linger.
			slabType1List = new ArrayList<KVConfig>();
			slabType2List= new ArrayList<KVConfig>();
			slabType3List= new ArrayList<KVConfig>();
			
			if(slabType1){
				if(slabType1Name1!=null && slabType1Name1.getValue()!=null &&  !slabType1Name1.getValue().isEmpty() && slabType1Name2!=null &&  slabType1Name2.getValue()!=null && !slabType1Name2.getValue().isEmpty()){
					validA =true;
					slabType1List.add(slabType1Name1);
					slabType1List.add(slabType1Name2);
					if(slabType1Name3!=null && slabType1Name3.getValue()!=null && !slabType1Name3.getValue().isEmpty())
					slabType1List.add(slabType1Name3);
					if(slabType1Name4!=null && slabType1Name4.getValue()!=null && !slabType1Name4.getValue().isEmpty())
					slabType1List.add(slabType1Name4);
				}	
			}
			if(slabType2){
				if(slabType2Name1!=null && slabType2Name1.getValue()!=null &&  !slabType2Name1.getValue().isEmpty() && slabType2Name2!=null &&  slabType2Name2.getValue()!=null && !slabType2Name2.getValue().isEmpty()){
					validT =true;
					slabType2List.add(slabType2Name1);
					slabType2List.add(slabType2Name2);
					if(slabType2Name3!=null && slabType2Name3.getValue()!=null && !slabType2Name3.getValue().isEmpty())
						slabType2List.add(slabType2Name3);
					if(slabType2Name4!=null && slabType2Name4.getValue()!=null && !slabType2Name4.getValue().isEmpty())
						slabType2List.add(slabType2Name4);
				}
			}
			if(slabType3){
				if(slabType3Name1!=null && slabType3Name1.getValue()!=null &&  !slabType3Name1.getValue().isEmpty() && slabType3Name2!=null &&  slabType3Name2.getValue()!=null && !slabType3Name2.getValue().isEmpty()){
					validM =true;
					slabType3List.add(slabType3Name1);
					slabType3List.add(slabType3Name2);
					if(slabType3Name3!=null && slabType3Name3.getValue()!=null && !slabType3Name3.getValue().isEmpty())
						slabType3List.add(slabType3Name3);
					if(slabType3Name4!=null && slabType3Name4.getValue()!=null && !slabType3Name4.getValue().isEmpty())
						slabType3List.add(slabType3Name4);
				}
			}
			String msg="";
			// When several structures fail, the message of the last failing one (monthly, then
			// term, then annual) is the one shown.
			if((!validA && slabType1) || (!validT && slabType2) || (!validM && slabType3)){
				valid =false;
				if(!validA && slabType1){msg="First Two Fee Inputs of Slab Type1 cannot be null or empty";}
				if(!validT && slabType2){msg="First Two Fee Inputs of Slab Type2 cannot be null or empty";}
				if(!validM && slabType3){msg="First Two Fee Inputs of Slab Type3 cannot be null or empty";}
				JSFHelper.addErrorMessage(msg);
			}else{
				valid =true;
			}
		}
		return valid;
	}
	
	
	/**
	 * Recomputes nextPanelId, and in some cases backPanelId, from the same flags the click methods
	 * use, without loading any panel data. When several *N flags are true, the later blocks
	 * overwrite the earlier ones.
	 */
	public void fetchNextPanel(){
		if(startNext){
		if(schoolConf && classConf && studentConf){
			nextPanelId=feeQusetionPanelId;
			
		}else if(schoolConf && classConf){
			nextPanelId=studentPanelId;
			
		}else if(schoolConf && !classConf){
			nextPanelId=classPanelId;
			
		}else if(!schoolConf){
			nextPanelId=schoolPanelId;
		}}
		if(schoolN){
			if(classConf && studentConf){
				nextPanelId=feeQusetionPanelId;
			}else if(classConf && !studentConf){
				nextPanelId=studentPanelId;
			}else if(!classConf){
				nextPanelId=classPanelId;				
			}			
		}
		if(classN){
			if(schoolConf){
				backPanelId="gConfigFirst";
			}else{
				backPanelId=schoolPanelId;				
			}
			if(!studentConf){
				nextPanelId=studentPanelId;
			}else{
				nextPanelId=feeQusetionPanelId;
			}
		}
		if(studentN){
			if(schoolConf && classConf){			
				backPanelId="gConfigFirst";			
			}else if(classConf && !schoolConf){
				backPanelId=schoolPanelId;
			}else{
				backPanelId=classPanelId;
			}
			nextPanelId=feeQusetionPanelId;
					}
		
	}
	/**
	 * Creates the class master from the form slots: new grades and sections are stored through
	 * their subject rows, and every grade–section pair without a subject row gets one listing all
	 * subjects of the school.
	 */
	public void createClassMaster() {
		List<GradeSubjects> gradeSubList =new ArrayList<GradeSubjects>();
		List<Subject> subjects = new ArrayList<Subject>();
		fetchGradeSection();
		// gradeL and sectionL hold only new rows, so at least one new grade and one new section
		// must be entered; slots that are all stored already give the error message.
		if(gradeL!=null && !gradeL.isEmpty() && gradeL.size()>0 && sectionL!=null && !sectionL.isEmpty() && sectionL.size()>0  ){
		for(Grade grade : gradeL){
			if(grade.getId()==null){
				gradeStringList =gradeStringList+"  "+grade.getName();
			}
		}
		for(Section section : sectionL){
			if(section.getId()==null){
				sectionStringList =sectionStringList+"  "+section.getName();
			}
		}
		subjects = subJpa.findSubjectEntities(profileService.getSchool().getProfile());
		// A school with no subjects gets an "English" subject first, so each new subject row has
		// at least one subject.
		if(subjects ==null || (subjects !=null && subjects.isEmpty()) || (subjects !=null && !subjects.isEmpty() && subjects.size()==0) ){
			Subject subj = new Subject();
			subj.setName("English");
			subj.setShortname("ENG");
			subj.setOrderId(2);
			subj.setProfile(profileService.getSchool().getProfile());
			subJpa.create(subj);
			subjects.add(subj);
		}
		// Stored grades and sections are merged in after the names are recorded, so pairs are
		// built across old and new rows. For example, two new grades, one stored grade, one new
		// section and one stored section give 3 × 2 = 6 pairs to check.
		gradeL.addAll(existGradeL);
		sectionL.addAll(existSectionL);
		for(Grade grd : gradeL){
			for(Section sec : sectionL){
				// Pairs that already have a subject row are left unchanged, so running this again
				// adds rows only for new combinations.
				GradeSubjects gradeSubjects = gradeSubjectsJpa.gradeSubjectsByGradeSection(grd, sec, profileService.getSchool().getProfile());
				if(gradeSubjects==null){
					GradeSubjects grSub = new GradeSubjects();
				grSub.setProfile(profileService.getSchool().getProfile());
				grSub.setGrade(grd);
				grSub.setSection(sec);
				grSub.setSubjects(subjects);
				gradeSubList.add(grSub);
				}
			}
		}
		// The new subject rows are saved in a single edit call; the new grades and sections are
		// reachable only through these rows, so they are expected to be stored along with them.
		gradeSubjectsJpa.edit(gradeSubList);
		// The counts in the message include the stored grades and sections merged in above.
		JSFHelper.addSuccessMessage(gradeL.size()+" Class"+sectionL.size()+" Section"+ " created Successfully");
		loadExistGradeSection();
		gradeCount=gradeCount+1;
		currentPValue=currentPValue+10;
		classMastercheck =true;
		// Refreshes the grade and section lists held by the services so the following panels offer
		// the new rows.
		gradeService.refreshGradeList();
		sectionService.refreshFeeList();
		}else{
			JSFHelper.addErrorMessage("Please Enter atleast One Class and One Section");
		}
	
	}
	
	/**
	 * Fills each sample-student slot that is not null with the chosen grade and section, the
	 * school profile, admission and student numbers "5" to "9", today's date for the certificate
	 * and promotion dates, "English" as medium and the computed age, then stores them together.
	 */
	public void createSampleStudent() {
		studentList =new ArrayList<Student>();
	if(studentGrade!=null && studentSection!=null){
		if(student1!=null){
			// Each slot's admission master must already exist, because its fields are set in
			// place.
			student1.getAdmissionMaster().setJoiningProfile(profileService.getSchool().getProfile());
			student1.getAdmissionMaster().setJoiningGrade(studentGrade);
			student1.getAdmissionMaster().setAdmissionNumber("5");
			student1.setStudNumber("5");
			student1.setProfile(profileService.getSchool().getProfile());
			student1.setTcApplyDate(new Date());
			student1.setTcIssueDate(new Date());
			student1.setPromotionDate(new Date());
			student1.setMedInstruction("English");
			student1.setAge(age1);
			student1.setGrade(studentGrade);
			student1.setSection(studentSection);
			student1.setLastName("");
			studentList.add(student1);
		}
		if(student2!=null){
			student2.getAdmissionMaster().setJoiningProfile(profileService.getSchool().getProfile());
			student2.getAdmissionMaster().setJoiningGrade(studentGrade);
			student2.getAdmissionMaster().setAdmissionNumber("6");
			student2.setStudNumber("6");
			student2.setProfile(profileService.getSchool().getProfile());
			student2.setTcApplyDate(new Date());
			student2.setTcIssueDate(new Date());
			student2.setPromotionDate(new Date());
			student2.setMedInstruction("English");
			student2.setAge(age2);
			student2.setGrade(studentGrade);
			student2.setSection(studentSection);
			student2.setLastName("");
			studentList.add(student2);
		}
		if(student3!=null){
			student3.getAdmissionMaster().setJoiningProfile(profileService.getSchool().getProfile());
			student3.getAdmissionMaster().setJoiningGrade(studentGrade);
			student3.getAdmissionMaster().setAdmissionNumber("7");
			student3.setStudNumber("7");
			student3.setProfile(profileService.getSchool().getProfile());
			student3.setTcApplyDate(new Date());
			student3.setTcIssueDate(new Date());
			student3.setPromotionDate(new Date());
			student3.setMedInstruction("English");
			student3.setAge(age3);
			student3.setGrade(studentGrade);
			student3.setSection(studentSection);
			student3.setLastName("");
			studentList.add(student3);
		}
		if(student4!=null){
			student4.getAdmissionMaster().setJoiningProfile(profileService.getSchool().getProfile());
			student4.getAdmissionMaster().setJoiningGrade(studentGrade);
			student4.getAdmissionMaster().setAdmissionNumber("8");
			student4.setStudNumber("8");
			student4.setProfile(profileService.getSchool().getProfile());
			student4.setTcApplyDate(new Date());
			student4.setTcIssueDate(new Date());
			student4.setPromotionDate(new Date());
			student4.setMedInstruction("English");
			student4.setAge(age4);
			student4.setGrade(studentGrade);
			student4.setSection(studentSection);
			student4.setLastName("");
			studentList.add(student4);
		}
		if(student5!=null){
			student5.getAdmissionMaster().setJoiningProfile(profileService.getSchool().getProfile());
			student5.getAdmissionMaster().setJoiningGrade(studentGrade);
			student5.getAdmissionMaster().setAdmissionNumber("9");
			student5.setStudNumber("9");
			student5.setProfile(profileService.getSchool().getProfile());
			student5.setTcApplyDate(new Date());
			student5.setTcIssueDate(new Date());
			student5.setPromotionDate(new Date());
			student5.setMedInstruction("English");
			student5.setAge(age5);
			student5.setGrade(studentGrade);
			student5.setSection(studentSection);
			student5.setLastName("");
			studentList.add(student5);
		}
		// Progress gains 5 only for the first stored batch; studentConfigL keeps every batch for
		// the summary.
		if(studentList!=null && !studentList.isEmpty() && studentList.size()>0){
			studentJpa.create(studentList);
			JSFHelper.addSuccessMessage(studentList.size()+" Students added Successfully");
			studCount=studCount+1;
			if(studCount==1){
				currentPValue=currentPValue+5;
			}
			studentConfigL.addAll(studentList);
		}
		
	}else{
		JSFHelper.addErrorMessage("Please select Class and Section");
	}
	}
	
	/**
	 * Rebuilds the four lists from the form slots. A grade slot counts only with a non-zero weight
	 * and a name; a section slot counts only with a name. Empty slots are dropped, which is how
	 * the user leaves a default grade out.
	 */
	public void fetchGradeSection(){
		gradeL = new ArrayList<Grade>();
		sectionL =new ArrayList<Section>();
		existGradeL = new ArrayList<Grade>();
		existSectionL =new ArrayList<Section>();
		// New grades get attendance "Single", a strength of 100 and the division of their slot;
		// stored grades keep their values and go to existGradeL.
		if(grade1 !=null && grade1.getWeight()!=null && grade1.getWeight().intValue()!=0 && grade1.getName()!=null && !grade1.getName().isEmpty()){
			if(grade1.getId()==null){
				grade1.setAttendanceType("Single");
				grade1.setTotalStrength(100);
				grade1.setDivision(Division.NURSERY);
				gradeL.add(grade1);			
			}else{
				existGradeL.add(grade1);
			}
		}
		if(grade2 !=null && grade2.getWeight()!=null && grade2.getWeight().intValue()!=0 && grade2.getName()!=null && !grade2.getName().isEmpty()){
			if(grade2.getId()==null){
				grade2.setAttendanceType("Single");
				grade2.setTotalStrength(100);
				grade2.setDivision(Division.NURSERY);
				gradeL.add(grade2);
			}else{
				existGradeL.add(grade2);
			}
		}
		if(grade3 !=null && grade3.getWeight()!=null && grade3.getWeight().intValue()!=0 && grade3.getName()!=null && !grade3.getName().isEmpty()){
			if(grade3.getId()==null){
				grade3.setAttendanceType("Single");
				grade3.setTotalStrength(100);
				grade3.setDivision(Division.NURSERY);
			gradeL.add(grade3);
			}else{
				existGradeL.add(grade3);
			}
		}
		if(grade4 !=null && grade4.getWeight()!=null && grade4.getWeight().intValue()!=0 && grade4.getName()!=null && !grade4.getName().isEmpty()){
			if(grade4.getId()==null){
				grade4.setAttendanceType("Single");
				grade4.setTotalStrength(100);
				grade4.setDivision(Division.PRIMARY);
			gradeL.add(grade4);
			}else{
				existGradeL.add(grade4);
			}
		}
		if(grade5 !=null && grade5.getWeight()!=null && grade5.getWeight().intValue()!=0 && grade5.getName()!=null && !grade5.getName().isEmpty()){
			if(grade5.getId()==null){
				grade5.setAttendanceType("Single");
				grade5.setTotalStrength(100);
				grade5.setDivision(Division.PRIMARY);
			gradeL.add(grade5);
			}else{
				existGradeL.add(grade5);
			}
		}
		if(grade6 !=null && grade6.getWeight()!=null && grade6.getWeight().intValue()!=0 && grade6.getName()!=null && !grade6.getName().isEmpty()){
			if(grade6.getId()==null){
				grade6.setAttendanceType("Single");
				grade6.setTotalStrength(100);
				grade6.setDivision(Division.PRIMARY);
			gradeL.add(grade6);
			}else{
				existGradeL.add(grade6);
			}
		}
		if(grade7 !=null && grade7.getWeight()!=null && grade7.getWeight().intValue()!=0 && grade7.getName()!=null && !grade7.getName().isEmpty()){
			if(grade7.getId()==null){
				grade7.setAttendanceType("Single");
				grade7.setTotalStrength(100);
				grade7.setDivision(Division.PRIMARY);
			gradeL.add(grade7);
			}else{
				existGradeL.add(grade7);
			}
		}
		if(grade8 !=null && grade8.getWeight()!=null && grade8.getWeight().intValue()!=0 && grade8.getName()!=null && !grade8.getName().isEmpty()){
			if(grade8.getId()==null){
				grade8.setAttendanceType("Single");
				grade8.setTotalStrength(100);
				grade8.setDivision(Division.MIDDLE);
			gradeL.add(grade8);
			}else{
				existGradeL.add(grade8);
			}
		}
		if(grade9 !=null && grade9.getWeight()!=null && grade9.getWeight().intValue()!=0 && grade9.getName()!=null && !grade9.getName().isEmpty()){
			if(grade9.getId()==null){
				grade9.setAttendanceType("Single");
				grade9.setTotalStrength(100);
				grade9.setDivision(Division.MIDDLE);
			gradeL.add(grade9);
			}else{
				existGradeL.add(grade9);
			}
		}
		if(grade10 !=null && grade10.getWeight()!=null && grade10.getWeight().intValue()!=0 && grade10.getName()!=null && !grade10.getName().isEmpty()){
			if(grade10.getId()==null){
				grade10.setAttendanceType("Single");
				grade10.setTotalStrength(100);
				grade10.setDivision(Division.MIDDLE);
			gradeL.add(grade10);
			}else{
				existGradeL.add(grade10);
			}
		}
		if(grade11 !=null && grade11.getWeight()!=null && grade11.getWeight().intValue()!=0 && grade11.getName()!=null && !grade11.getName().isEmpty()){
			if(grade11.getId()==null){
				grade11.setAttendanceType("Single");
				grade11.setTotalStrength(100);
				grade11.setDivision(Division.HIGHER);
			gradeL.add(grade11);
			}else{
				existGradeL.add(grade11);
			}
		}
		if(grade12 !=null && grade12.getWeight()!=null && grade12.getWeight().intValue()!=0 && grade12.getName()!=null && !grade12.getName().isEmpty()){
			if(grade12.getId()==null){
				grade12.setAttendanceType("Single");
				grade12.setTotalStrength(100);
				grade12.setDivision(Division.HIGHER);
			gradeL.add(grade12);
			}else{
				existGradeL.add(grade12);
			}
		}
		if(grade13 !=null && grade13.getWeight()!=null && grade13.getWeight().intValue()!=0 && grade13.getName()!=null && !grade13.getName().isEmpty()){
			if(grade13.getId()==null){
				grade13.setAttendanceType("Single");
				grade13.setTotalStrength(100);
				grade13.setDivision(Division.HIGHER);
			gradeL.add(grade13);
			}else{
				existGradeL.add(grade13);
			}
		}
	
		// Section slots follow the same rule: those without an id are new and those with an id are
		// already stored.
		if(sec1!=null && sec1.getName()!=null && !sec1.getName().isEmpty()){
			if(sec1.getId()==null){
				sectionL.add(sec1);
			}else{
				existSectionL.add(sec1);
			}
			
		}
		
		if(sec2!=null && sec2.getName()!=null && !sec2.getName().isEmpty()){
			if(sec2.getId()==null){
				sectionL.add(sec2);
			}else{
				existSectionL.add(sec2);
			}
		}
		if(sec3!=null && sec3.getName()!=null && !sec3.getName().isEmpty()){
			if(sec3.getId()==null){
				sectionL.add(sec3);
			}else{
				existSectionL.add(sec3);
			}
		}
		if(sec4!=null && sec4.getName()!=null && !sec4.getName().isEmpty()){
			if(sec4.getId()==null){
				sectionL.add(sec4);
			}else{
				existSectionL.add(sec4);
			}
		}
		
	}

	/**
	 * Formats the age of one student relative to currDate, using element 0 of the returned array
	 * as years and element 1 as months; for example [7, 3] becomes "7 Yrs 3 Mth". The student must
	 * have a date of birth.
	 */
	public String calculateAge(Student student) {
		String age="";
		int[] ageArr = SchoolCalendarUtils.getAge(student.getDateOfBirth(), currDate);
		log.debug(ageArr[0]+" Years and  "+ageArr[1]+" Months");
		age =ageArr[0]+" Yrs "+ageArr[1]+" Mth";	
		return age;
	}
	/**
	 * Refreshes the five age strings; a slot without a date of birth keeps its previous age
	 * string.
	 */
	public void calculateAge(){
		if(student1 !=null && student1.getDateOfBirth()!=null){
			age1 =calculateAge(student1);
		}
		if(student2 !=null && student2.getDateOfBirth()!=null){
			age2 =calculateAge(student2);
		}
		if(student3 !=null && student3.getDateOfBirth()!=null){
			age3 =calculateAge(student3);
		}
		if(student4 !=null && student4.getDateOfBirth()!=null){
			age4 =calculateAge(student4);
		}
		if(student5 !=null && student5.getDateOfBirth()!=null){
			age5 =calculateAge(student5);
		}
	}

	/**
	 * Resets every form slot to a fresh object, then fills them for the class panel. When the
	 * class master was missing at startup, stored grades fill slots 1–10 in the order returned and
	 * stored sections fill slots 1–4; with no grades stored, loadGradeSection supplies defaults,
	 * and with no sections stored, the names A to D are used.
	 */
	public void loadExistGradeSection(){
		 grade1 = new Grade();
		 grade2 = new Grade();
		 grade3 = new Grade();
		 grade4 = new Grade();
		 grade5 = new Grade();
		 grade6 = new Grade();
		 grade7 = new Grade();
		 grade8 = new Grade();
		 grade9 = new Grade();
		 grade10 = new Grade();
		 grade11 = new Grade();
		 grade12 = new Grade();
		 grade13 = new Grade();
		 sec1 = new Section();
		 sec2 = new Section();
		 sec3 = new Section();
		 sec4 = new Section();
		 int gradeExistCount=0;
		 // With the class master already configured at startup, the slots stay empty.
		 if(!classConf){
		 List<Grade> gradeExistL = gradeJpa.findGradeEntities();
		 List<Section> secExistL = sectionJpa.findSectionEntities();
		 if(gradeExistL!=null && !gradeExistL.isEmpty() && gradeExistL.size()>0){
			 for(Grade gd :gradeExistL){
				 gradeExistCount = gradeExistCount+1;
				// gradeExistCount gives each stored grade its slot; grades after the tenth are not
				// placed in any slot.
				if(gradeExistCount==1){
					grade1.setId(gd.getId());
					grade1.setWeight(gd.getWeight());
					grade1.setName(gd.getName());
					grade1.setAttendanceType(gd.getAttendanceType());
					// Missing strength or division values are filled with 100 and the division of
					// the slot, as fetchGradeSection does for new grades.
					if(gd.getTotalStrength()!=null){
						grade1.setTotalStrength(gd.getTotalStrength());
					}else{
						grade1.setTotalStrength(100);
					}
					if(gd.getDivision()!=null){
						grade1.setDivision(gd.getDivision());
					}else{
						grade1.setDivision(Division.NURSERY);
					}
				}
				 if(gradeExistCount==2){
					 grade2.setId(gd.getId());
					grade2.setWeight(gd.getWeight());
					grade2.setName(gd.getName());
					grade2.setAttendanceType(gd.getAttendanceType());
					if(gd.getTotalStrength()!=null){
						grade2.setTotalStrength(gd.getTotalStrength());
					}else{
						grade2.setTotalStrength(100);
					}
					if(gd.getDivision()!=null){
						grade2.setDivision(gd.getDivision());
					}else{
						grade2.setDivision(Division.NURSERY);
					}
				 }
				 if(gradeExistCount==3){
					 grade3.setId(gd.getId());
					grade3.setWeight(gd.getWeight());
					grade3.setName(gd.getName());
					grade3.setAttendanceType(gd.getAttendanceType());
					if(gd.getTotalStrength()!=null){
						grade3.setTotalStrength(gd.getTotalStrength());
					}else{
						grade3.setTotalStrength(100);
					}
					if(gd.getDivision()!=null){
						grade3.setDivision(gd.getDivision());
					}else{
						grade3.setDivision(Division.NURSERY);
					}
				 }
				 if(gradeExistCount==4){
					 grade4.setId(gd.getId());
					grade4.setWeight(gd.getWeight());
					grade4.setName(gd.getName());
					grade4.setAttendanceType(gd.getAttendanceType());
					if(gd.getTotalStrength()!=null){
						grade4.setTotalStrength(gd.getTotalStrength());
					}else{
						grade4.setTotalStrength(100);
					}
					if(gd.getDivision()!=null){
						grade4.setDivision(gd.getDivision());
					}else{
						grade4.setDivision(Division.PRIMARY);
					}
				 }
				 if(gradeExistCount==5){
					 grade5.setId(gd.getId());
					grade5.setWeight(gd.getWeight());
					grade5.setName(gd.getName());
					grade5.setAttendanceType(gd.getAttendanceType());
					if(gd.getTotalStrength()!=null){
						grade5.setTotalStrength(gd.getTotalStrength());
					}else{
						grade5.setTotalStrength(100);
					}
					if(gd.getDivision()!=null){
						grade5.setDivision(gd.getDivision());
					}else{
						grade5.setDivision(Division.PRIMARY);
					}
				 }
				 if(gradeExistCount==6){
					 grade6.setId(gd.getId());
					grade6.setWeight(gd.getWeight());
					grade6.setName(gd.getName());
					grade6.setAttendanceType(gd.getAttendanceType());
					if(gd.getTotalStrength()!=null){
						grade6.setTotalStrength(gd.getTotalStrength());
					}else{
						grade6.setTotalStrength(100);
					}
					if(gd.getDivision()!=null){
						grade6.setDivision(gd.getDivision());
					}else{
						grade6.setDivision(Division.PRIMARY);
					}
				 }
				 if(gradeExistCount==7){
					 grade7.setId(gd.getId());
					grade7.setWeight(gd.getWeight());
					grade7.setName(gd.getName());
					grade7.setAttendanceType(gd.getAttendanceType());
					if(gd.getTotalStrength()!=null){
						grade7.setTotalStrength(gd.getTotalStrength());
					}else{
						grade7.setTotalStrength(100);
					}
					if(gd.getDivision()!=null){
						grade7.setDivision(gd.getDivision());
					}else{
						grade7.setDivision(Division.PRIMARY);
					}
				 }
				 if(gradeExistCount==8){
					 grade8.setId(gd.getId());
					grade8.setWeight(gd.getWeight());
					grade8.setName(gd.getName());
					grade8.setAttendanceType(gd.getAttendanceType());
					if(gd.getTotalStrength()!=null){
						grade8.setTotalStrength(gd.getTotalStrength());
					}else{
						grade8.setTotalStrength(100);
					}
					if(gd.getDivision()!=null){
						grade8.setDivision(gd.getDivision());
					}else{
						grade8.setDivision(Division.MIDDLE);
					}
				 }
				 if(gradeExistCount==9){
					 grade9.setId(gd.getId());
					grade9.setWeight(gd.getWeight());
					grade9.setName(gd.getName());
					grade9.setAttendanceType(gd.getAttendanceType());
					if(gd.getTotalStrength()!=null){
						grade9.setTotalStrength(gd.getTotalStrength());
					}else{
						grade9.setTotalStrength(100);
					}
					if(gd.getDivision()!=null){
						grade9.setDivision(gd.getDivision());
					}else{
						grade9.setDivision(Division.MIDDLE);
					}
				 }
				 if(gradeExistCount==10){
					 grade10.setId(gd.getId());
					grade10.setWeight(gd.getWeight());
					grade10.setName(gd.getName());
					grade10.setAttendanceType(gd.getAttendanceType());
					if(gd.getTotalStrength()!=null){
						grade10.setTotalStrength(gd.getTotalStrength());
					}else{
						grade10.setTotalStrength(100);
					}
					if(gd.getDivision()!=null){
						grade10.setDivision(gd.getDivision());
					}else{
						grade10.setDivision(Division.MIDDLE);
					}
				 }
			}
			 
		 }else{
			 // Reached only when no grade is stored, so gradeExistCount is 0 and every default
			 // slot is filled.
			 loadGradeSection(gradeExistCount);
		 }
		 int secExistCount =0;
		 // Stored sections fill slots 1–4 in the order returned; with none stored, the defaults A
		 // to D are offered instead.
		 if(secExistL!=null && !secExistL.isEmpty() && secExistL.size()>0){
			 for(Section sec :secExistL){
				 secExistCount=secExistCount+1;
				if(secExistCount==1){
					sec1.setId(sec.getId());
					sec1.setName(sec.getName());
				}
				if(secExistCount==2){
					sec2.setId(sec.getId());
					sec2.setName(sec.getName());
				}
				if(secExistCount==3){
					sec3.setId(sec.getId());
					sec3.setName(sec.getName());
				}
				if(secExistCount==4){
					sec4.setId(sec.getId());
					sec4.setName(sec.getName());
				}
			 }
		 }else{
				sec1.setName("A");
				sec2.setName("B");
				sec3.setName("C");
				sec4.setName("D");
		 }
		
	}
}
	/**
	 * Fills slot n with a default grade when gradeExistCount is below n: weights 1–13, names from
	 * "PKG" to "X", attendance "Single", strength 100 and the division of the slot.
	 */
	public void loadGradeSection(int gradeExistCount){
		 if(gradeExistCount<1){
			 grade1.setWeight(1);
			 grade1.setName("PKG");
			 grade1.setAttendanceType("Single");
			 grade1.setTotalStrength(100);
			 grade1.setDivision(Division.NURSERY);
		 }
		 if(gradeExistCount<2){
			 grade2.setWeight(2);
			 grade2.setName("LKG");
			 grade2.setAttendanceType("Single");
			 grade2.setTotalStrength(100);
			 grade2.setDivision(Division.NURSERY);
		 }
		 if(gradeExistCount<3){
			 grade3.setWeight(3);
			 grade3.setName("UKG");
			 grade3.setAttendanceType("Single");
			 grade3.setTotalStrength(100);
			 grade3.setDivision(Division.NURSERY);
		 }
		 if(gradeExistCount<4){
			 grade4.setWeight(4);
			 grade4.setName("I");
			 grade4.setAttendanceType("Single");
			 grade4.setTotalStrength(100);
			 grade4.setDivision(Division.PRIMARY);
		 }
		 if(gradeExistCount<5){
			 grade5.setWeight(5);
			 grade5.setName("II");
			 grade5.setAttendanceType("Single");
			 grade5.setTotalStrength(100);
			 grade5.setDivision(Division.PRIMARY);
		 }
		 if(gradeExistCount<6){
			 grade6.setWeight(6);
			 grade6.setName("III");
			 grade6.setAttendanceType("Single");
			 grade6.setTotalStrength(100);
			 grade6.setDivision(Division.PRIMARY);
		 }
		 if(gradeExistCount<7){
			 grade7.setWeight(7);
			 grade7.setName("IV");
			 grade7.setAttendanceType("Single");
			 grade7.setTotalStrength(100);
			 grade7.setDivision(Division.PRIMARY);
		 }
		 if(gradeExistCount<8){
			 grade8.setWeight(8);
			 grade8.setName("V");
			 grade8.setAttendanceType("Single");
			 grade8.setTotalStrength(100);
			 grade8.setDivision(Division.MIDDLE);
		 }
		 if(gradeExistCount<9){
			 grade9.setWeight(9);
			 grade9.setName("VI");
			 grade9.setAttendanceType("Single");
			 grade9.setTotalStrength(100);
			 grade9.setDivision(Division.MIDDLE);
		 }
		 if(gradeExistCount<10){
			 grade10.setWeight(10);
			 grade10.setName("VII");
			 grade10.setAttendanceType("Single");
			 grade10.setTotalStrength(100);
			 grade10.setDivision(Division.MIDDLE);
		 }
		 if(gradeExistCount<111){
			 grade11.setWeight(11);
			 grade11.setName("VIII");
			 grade11.setAttendanceType("Single");
			 grade11.setTotalStrength(100);
			 grade11.setDivision(Division.HIGHER);
		 }if(gradeExistCount<12){
			 grade12.setWeight(12);
			 grade12.setName("IX");
			 grade12.setAttendanceType("Single");
			 grade12.setTotalStrength(100);
			 grade12.setDivision(Division.HIGHER);
		 }if(gradeExistCount<13){
			 grade13.setWeight(13);
			 grade13.setName("X");
			 grade13.setAttendanceType("Single");
			 grade13.setTotalStrength(100);
			 grade13.setDivision(Division.HIGHER);
		 }
	}
/**
 * Handles the fee-question submit: the answers are validated, the call pauses about three seconds,
 * then the question panel's navigation runs and the slab entries are reset to their defaults.
 */
public void pleaseWait(){
	if(validationFeeQuest()){
		// Three waits of 1000 ms each block the request thread; an interruption is printed and the
		// loop continues.
		for(int i=1;i<=3;i++){
			System.out.print("Array:"+i);
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// The navigation must run before the slab reset, because validationFeeQuest has just set
		// the structure flags it reads; the reset then gives the structure panel fresh default
		// names.
		clickFeeQusetPanel();
		loadFeeStrucure();
	}else{
		// Failed validation clears nextPanelId, so the view has no forward panel.
		nextPanelId="";
	}
}
/**
 * Maps the fee answers to fee structures and view flags. All flags are cleared first, so only the
 * current answers count; at least one answer must be non-null.
 */
public boolean validationFeeQuest(){
	boolean valid =false;
	
	resetFeeSlabs();
	// A null check only: an answer that is an empty string still passes this check and is ignored
	// by the mapping below.
	if(annulFee==null && termFee==null && monthlyFee==null && transportFee==null && annulFeeParent==null){
		JSFHelper.addErrorMessage("Please answer any one of these questions");
		valid =false;
		System.out.println("Fee Question:"+valid);
		return valid;
	}else{
		valid =true;
	}
	
	// Monthly answers select the monthly structure; "ALL" also clears the annual and term flags.
	if(monthlyFee!=null && !monthlyFee.isEmpty()){
		if(monthlyFee.equals("FEW")){
				enableMfew=true;
				slabType3 =true;
		}else if(monthlyFee.equals("ALL")){
				enableMf=true;
				slabType3 =true;
				enableAfew =false;
				enableAf =false;
				enableTfew =false;
				enableTf =false;
		}
	}
	// Annual answers select the annual structure; "ALL" also clears the monthly and term flags.
	if(annulFee!=null && !annulFee.isEmpty()){
		if(annulFee.equals("FEW")){
				enableAfew =true;
				slabType1 =true;
		}else if(annulFee.equals("ALL")){
				enableAf =true;
				slabType1 =true;
				enableMfew =false;
				enableMf =false;
				enableTfew =false;
				enableTf =false;
		}
	}
	if(termFee!=null && !termFee.isEmpty()){
		// A term "FEW" answer goes to the annual structure when partial and discounted payment are
		// both allowed, or when annulFeeParent is "YES". For example, "FEW" with annulFeeParent
		// "YES" selects only the annual structure.
		if(termFee.equals("FEW") && (termPartialAlowed && termDiscountAllowed) ||
				(termFee.equals("FEW") && termPartialAlowed && (annulFeeParent!=null && annulFeeParent.equals("YES"))) ||
				(termFee.equals("FEW") && (annulFeeParent!=null && annulFeeParent.equals("YES")))){
			enableAfew =true;
			slabType1 =true;
		}
		// A term "FEW" answer goes to the term structure when annulFeeParent is present but not
		// "YES", or when annulFeeParent is null and discount is not allowed. For example, "FEW"
		// with annulFeeParent null and neither option set selects only the term structure.
		if((termFee.equals("FEW") && termPartialAlowed && !termDiscountAllowed && (annulFeeParent==null || (annulFeeParent!=null && !annulFeeParent.isEmpty() && !annulFeeParent.equals("YES")))) ||
				(termFee.equals("FEW") && annulFeeParent==null && termPartialAlowed && !termDiscountAllowed) ||
				(termFee.equals("FEW") && (annulFeeParent!=null && (!annulFeeParent.equals("YES")))) ||
				(termFee.equals("FEW") && annulFeeParent==null  && !termDiscountAllowed)){
			enableTfew =true;
			slabType2 =true;
		}else if(
				(termFee.equals("ALL") && termPartialAlowed && termDiscountAllowed) ||
				(termFee.equals("ALL") && termPartialAlowed && (annulFeeParent!=null && annulFeeParent.equals("YES"))) ||
				(termFee.equals("ALL") && (annulFeeParent!=null && annulFeeParent.equals("YES")))){
			// A term "ALL" answer goes to the annual structure when partial and discounted payment
			// are both allowed or annulFeeParent is "YES", and clears the other flags.
			enableAf =true;
			slabType1 =true;
			enableMfew =false;
			enableMf =false;
			enableTfew =false;
			enableTf =false;
		}else if((termFee.equals("ALL") && (annulFeeParent==null || !annulFeeParent.equals("YES")))){
			enableTf =true;
			slabType2 =true;
			enableMfew =false;
			enableMf =false;
			enableAfew =false;
			enableAf =false;
		}
	}
	// The result is also printed to standard output on every call.
	System.out.println("Fee Question:"+valid);
	return valid;
}
/**
 * Disables the remaining questions as soon as any one answer is "ALL", since that answer already
 * covers every fee of its kind.
 */
public void updateFeeQuest(){
	disableFeeQuest =false;
	if(annulFee!=null && !annulFee.isEmpty() && annulFee.equals("ALL")){
		disableFeeQuest =true;
	}else if(termFee!=null && !termFee.isEmpty() && termFee.equals("ALL")){
		disableFeeQuest =true;
	}else if(monthlyFee!=null && !monthlyFee.isEmpty() && monthlyFee.equals("ALL")){
		disableFeeQuest =true;		
	}else{
		disableFeeQuest =false;
	}
}
/**
 * Gathers data for the summary page: a real license key (not the demo "true") when the school step
 * was open at startup, and the distinct grades and sections of the subject rows when the class
 * master was created in this session.
 */
public void fetchConfigData(){
	gradeConfigL = new ArrayList<Grade>();
	secConfigL = new ArrayList<Section>();
	
	if(!schoolConf){
		String str = checkLicenseKey();
		if(str!=null && !str.equals("true")){
			licenseKey =str;
		}
	}
	// Only a class master created in this session is listed; one present at startup is not.
	if(!classConf && classMastercheck){
		gradeSubjects = gradeSubjectsJpa.findGradeSubjectsEntities(profileService.getSchool().getProfile());
		for(GradeSubjects gs : gradeSubjects){
			// contains relies on the entities' equals, so a grade that appears in several subject
			// rows is listed once.
			if(!gradeConfigL.contains(gs.getGrade())){
				gradeConfigL.add(gs.getGrade());
			}
			if(!secConfigL.contains(gs.getSection())){
				secConfigL.add(gs.getSection());
			}
		}
	}
}
/**
 * Sums each amount column of one grid into the fg*TAmt totals, choosing the grid by feePanel. For
 * example, two annual rows with 100 and 250 in column 1 give fg1TAmt 350.
 */
public void calculateFee1Amount(){
	fg1TAmt = BigDecimal.ZERO;
	fg2TAmt = BigDecimal.ZERO;
	fg3TAmt = BigDecimal.ZERO;
	fg4TAmt = BigDecimal.ZERO;
	List<FeePaymentReportVariables> calculateL = new ArrayList<FeePaymentReportVariables>();
	if(feePanel!=null && !feePanel.isEmpty() && feePanel.equals("1")){
		calculateL.addAll(optimizedList);
	}else if(feePanel!=null && !feePanel.isEmpty() && feePanel.equals("2")){
		calculateL.addAll(optimizedList2);
	}else if(feePanel!=null && !feePanel.isEmpty() && feePanel.equals("3")){
		calculateL.addAll(optimizedList3);
	}else if(feePanel!=null && !feePanel.isEmpty() && feePanel.equals("4")){
		calculateL.addAll(optimizedLTrans);
	}
	// A null amount is skipped instead of counted, so columns a grid does not use leave their
	// totals at zero.
	for(FeePaymentReportVariables fprv : calculateL){
		if(fprv.getFg1Amt()!=null){
		fg1TAmt = fg1TAmt.add(fprv.getFg1Amt());}
		if(fprv.getFg2Amt()!=null)
		fg2TAmt = fg2TAmt.add(fprv.getFg2Amt());
		if(fprv.getFg3Amt()!=null)
		fg3TAmt = fg3TAmt.add(fprv.getFg3Amt());
		if(fprv.getFg4Amt()!=null)
		fg4TAmt = fg4TAmt.add(fprv.getFg4Amt());
	}
}
/**
 * Clears every fee answer and unlocks the questions; the slab flags are kept until resetFeeSlabs
 * or the next validation.
 */
public void clearQuestion(){
	annulFee=null;
	monthlyFee=null;
	termFee=null;
	termDiscountAllowed=false;
	termPartialAlowed=false;
	annulFeeParent=null;
	transportFee=null;
	disableFeeQuest =false;
}
	
/**
 * Clears the chosen structures and every enable flag; validationFeeQuest calls this first so that
 * earlier answers cannot leave a structure selected.
 */
public void resetFeeSlabs(){
	//Fee Slabs
		slabType1 =false;
		slabType2 =false;
		slabType3 =false;
		enableAfew =false;
		enableAf =false;
		enableMfew =false;
		enableMf =false;
		enableTfew =false;
		enableTf =false;
}
	
/**
 * Requires an academic-year profile with an id, then fills the certificate student list for the
 * chosen grade and section.
 */
public void updateStudentList() {
	if(profile !=null && profile.getId() !=null){
        if (studentGrade != null && studentSection != null && profile != null){
            updateStudentList(studentGrade, studentSection, profile);
        }
    }else{
    	JSFHelper.addErrorMessage("Select academic year.");
    }
}

/**
 * Rebuilds studentL as select items of inactive students: the grade history for that profile is
 * searched first, and the current student records are used only when the history returns none.
 */
public void updateStudentList(Grade grade, Section section ,Profile profile) {
    if (studentL != null){
    	studentL.clear();
    }else{
    	studentL = new ArrayList<SelectItem>();
    }

    List<Student> students = gradeHistoryJpa.findInActiveStudentByGradeSection(grade, section, profile);
     
	if(students.size() ==0){
		students = studentJpa.findInActiveStudentByGradeSection(grade, section, profile);
	}
    
    if (students != null) {
        for (Student student : students) {
        	studentL.add(new SelectItem(student, student.getName()));
        }
    }
}

/**
 * Prepares the certificate form for the chosen student. When no student is chosen the form is
 * disabled; when the chosen student has an id the student, photo and grade history are loaded and
 * the buttons enabled.
 */
public void loadInfo(){
	if(profile !=null && profile.getId() !=null){
		// The chosen grade and section must already have ids; the view is expected to set them
		// before this runs.
		if(studentGrade.getId() !=null && studentSection.getId() !=null && studentTC == null){
			enableTcDetails = false;
			enableUpdateButton = false;
			enablePdfButton = false;
			student = new Student();
		} else if(studentGrade.getId() !=null && studentSection.getId() !=null && studentTC.getId() !=null){
			// The previous-year profile is read on each load; when none exists, the
			// academic-session field of the certificate is enabled.
			previousProfile = profileService.getPreviousYearProfile();
			enableTcDetails = true;
			enableUpdateButton = true;
			student = studentTC;
			generateStudentPhoto();
			loadGradeHistoryList();
			// The PDF button is offered only for a student who is inactive and has the certificate
			// furnished.
			if(studentTC.isInactiveStudent() && studentTC.getHistory().isCertificateFurnished()){
				enablePdfButton = true;
			}
			if(previousProfile == null){
				enableTcAcademicSession =true;
			}
		}
	}else{
		JSFHelper.addErrorMessage("Select academic year.");
	}
}

/**
 * Writes the student's photo bytes into a per-class folder under the web app's images directory
 * and records the web path in filePath and on the student. The file is named after the grade
 * (spaces as underscores), section, first name, id and student number; for grade "Class 1",
 * section "A", first name "X Y", id 12 and number 34 it is Class_1_A/_X_Y_12_34.jpg.
 */
public void generateStudentPhoto(){
	File studentPhoto = null;
	String imagesPath = JSFHelper.getServletContext().getRealPath("/images");
	// A student number containing "*" is left out of the file name, giving for example
	// Class_1_A/_X_Y_12.jpg.
	if(!student.getStudNumber().contains("*")){	
	studentPhoto = new File(imagesPath + "/" + 
			student.getGrade().getName().replace(' ', '_')  + "_" + student.getSection().getName() + "/"  + "_" +
			student.getFirstName().replace(' ', '_') + "_" + student.getId() + "_" + student.getStudNumber() + ".jpg");
	} else {
		studentPhoto = new File(imagesPath + "/" + 
				student.getGrade().getName().replace(' ', '_') + "_" + student.getSection().getName() + "/" + "_" +
				student.getFirstName().replace(' ', '_') + "_" + student.getId() + ".jpg");
	}
	filePath = null;
	try{
		// The photo is written only when the resolved path lies inside the images folder;
		// otherwise a warning is logged and filePath stays null.
		if(student.getPhoto() != null && !isInsideImagesFolder(studentPhoto, imagesPath)){
			log.warn("Photo path is outside the images folder: " + studentPhoto.getPath());
		} else if(student.getPhoto() != null){
			if(!student.getStudNumber().contains("*")){
				FileUtil.write(studentPhoto, student.getPhoto());
				filePath = "/images/" + "/" + student.getGrade().getName().replace(' ', '_') + "_" + student.getSection().getName() + "/" +
						"_" + student.getFirstName().replace(' ', '_') + "_" + student.getId() + "_" + student.getStudNumber() + ".jpg";
				log.debug("generate Image:" + filePath);
			} else {
				FileUtil.write(studentPhoto, student.getPhoto());
				filePath = "/images/" + "/" + student.getGrade().getName().replace(' ', '_') + "_" + student.getSection().getName() + "/" +
						"_" + student.getFirstName().replace(' ', '_') + "_" + student.getId() + ".jpg";
			}
		}
	}catch(IOException e){
		e.printStackTrace();
		JSFHelper.addErrorMessage("Student photo could not be saved.");
	}
	log.debug("generate Image:" + filePath);
	// If the student has no photo, nothing is written and filePath stays null.
	student.setFilePath(null);
	student.setFilePath(filePath);
}

/**
 * Compares canonical paths, which resolve ".." segments and symbolic links. The base gets a
 * trailing separator, so a file under "/images2" is not taken to be inside "/images".
 */
private static boolean isInsideImagesFolder(File file, String imagesPath) throws IOException {
	String base = new File(String.valueOf(imagesPath)).getCanonicalPath();
	String target = file.getCanonicalPath();
	return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
}

/**
 * Clears the whole certificate screen, including the selected profile, student, lists, counts and
 * message, then the grade, section and detail form.
 */
public void reset(){
	studentGrade = new Grade();
	studentSection = new Section();
	studentL = new ArrayList<SelectItem>();
	enableTcDetails = false;
	profile = new Profile();
	studentTC = new Student();
	enablePdfButton = false;
	enableUpdateButton = false;
	student = new Student();
	studentList = new ArrayList<Student>();
	gradeHistoryList = new ArrayList<GradeHistory>();
	message = "";
	totalBoys = 0;
	totalGirls = 0;
	totalGradeStudents = 0;
	optimisedCountList = new ArrayList<StudentReportVariables>();
	resetGradeSection();
	resetTCDetails();
}

/**
 * Clears the grade and section selection along with the lists and counts built from it.
 */
public void resetGradeSection() {
	studentGrade = new Grade();
	studentSection = new Section();
	studentList = new ArrayList<Student>();
	gradeHistoryList = new ArrayList<GradeHistory>();
	totalBoys = 0;
	totalGirls = 0;
	totalGradeStudents = 0;
	optimisedCountList = new ArrayList<StudentReportVariables>();
	enableTcAcademicSession =false;
}

/**
 * Saves the edited student. When the student has grade history, the entry for the student's own
 * profile is first updated to the current grade and section, so history and student agree.
 */
public void updateStudent(){
	if(student != null){
		Map<Profile, GradeHistory> history = student.getGradeHistory();
		if(history !=null && history.size() >0){
			// The history map is keyed by profile; the student's profile is expected to have an
			// entry whenever the map is not empty.
			GradeHistory gradeHistory = history.get(student.getProfile());
			gradeHistory.setGrade(student.getGrade());
			log.debug("CurrentItem Grade:" + student.getGrade());
			log.debug("grade history grade:" + gradeHistory.getGrade());
			gradeHistory.setSection(student.getSection());
			gradeHistoryJpa.edit(gradeHistory);
		}
		// The saved student returned by edit replaces the field, so later reads use the stored
		// state.
		student = studentJpa.edit((student));
		JSFHelper.addSuccessMessage(student.getFirstName() + " updated successfully");
		if(student.isInactiveStudent() && student.getHistory().isCertificateFurnished()){
			enablePdfButton = true;
		}else{
			enablePdfButton = false;
		}
	}
}

/**
 * Reloads the grade history of the current student for display on the certificate form.
 */
public void loadGradeHistoryList(){
	log.debug("flow reached to loadGradeHistoryList");
	gradeHistoryList = new ArrayList<GradeHistory>();
	log.debug("student number:" + student);
	gradeHistoryList = gradeHistoryJpa.findGradeHistoryByStudent(student);
	log.debug("GradeHistory List of " + gradeHistoryList);
}

/**
 * Loads every grade for weight editing, but only when a next-year profile with an id exists.
 */
public void checkPromotionHistory() {
	Profile nextProfile = profileService.getNextYearProfile();
	if(nextProfile != null && nextProfile.getId()!= null){
		gradeList = gradeJpa.findAllGrade();
	}
}

/**
 * Saves the edited grade weights when the list has entries, then reloads the list in any case so
 * the view shows the stored values.
 */
public void updateGradeWeight(){
      if(gradeList!=null && gradeList.size()>0) {
        gradeJpa.edit(gradeList);
         JSFHelper.addSuccessMessage("Grade weight updated successfully...");
      }       
    gradeList = gradeJpa.findAllGrade();
}

/**
 * Lists the students of the chosen grade and section for certificate issue. The current profile
 * reads the current student records and any other profile reads grade history; the students are
 * numbered 1 to n and a message reports how many inactive students that class has.
 */
public void displayStudentForIssueTC(){
	studentList = new ArrayList<Student>();
	List<Student> studentTcList = new ArrayList<Student>();
	if(profile == null || profile.getId() == null){
		JSFHelper.addErrorMessage("select academic year...");
	} else if(studentGrade!=null && studentSection!=null && profile !=null && profile.getId() != null){
		enableAllStudentUpdate = true;
		if(profile.equals(profileService.getCurrentProfile())){
			studentList = studentJpa.findStudentByGradeSection(studentGrade, studentSection, profile);
		} else if(!profile.equals(profileService.getCurrentProfile())) {
			studentList = gradeHistoryJpa.findStudentByGradeSection(studentGrade, studentSection, profile);
		}
		// With no student found, bulk update is disabled again and a message says so.
		if(studentList.size()!=0){
			int count = 0;
			for(Student stud : studentList){
				count++;
				stud.setSlNo(count);
			}
		} else { 
				JSFHelper.addErrorMessage("No records found...");
				enableAllStudentUpdate = false;
				}
		studentTcList = studentJpa.findInActiveStudentByGradeSection(studentGrade, studentSection, profile);
		message = "From "+ studentGrade.getName() +" standard "+ studentSection.getName() + " Section " +studentTcList.size()+" students issued TC";
	} else{
		JSFHelper.addErrorMessage("select academic year...");
		studentList =  new ArrayList<Student>();
	}
}

/**
 * Marks every student whose checkbox is set as inactive with a furnished certificate and saves
 * each one. Every listed student's id is expected in studentsSelected.
 */
public void updateStudentIssueTc(){
	int count =0;
	if(studentList !=null && studentsSelected !=null){
		for(Student stud : studentList){
			if(studentsSelected.get(stud.getId())){
				count ++;
				stud.setInactiveStudent(true);
				stud.getHistory().setCertificateFurnished(true);
				studentJpa.edit(stud);
			}
		}
		if(count >0){
			JSFHelper.addSuccessMessage("Issued "+count + " Students transfer certificate from "+ studentGrade.getName() +" standard "+ studentSection.getName() + " section .");
			studentList = new ArrayList<Student>();
			studentsSelected = new HashMap<Integer, Boolean>();
			// The grade and section names are kept before studentTcCount runs, because it calls
			// resetGradeSection, which replaces the selected grade and section.
			String tcGradeName = studentGrade.getName();
			String tcSectionName = studentSection.getName();
			studentSection = new Section();
			// Recounts the inactive students per grade for the summary table after the changes.
			studentTcCount();
			message = "";
			message = "From "+ tcGradeName +" standard "+ tcSectionName + " Section " +count+" students issued TC";
		}
	}
	// Bulk update is disabled after every run, whatever the count.
	enableAllStudentUpdate = false;
}

/**
 * Builds a per-grade table of inactive students for the selected profile and totals across all
 * grades. Each student counts as a boy for "Boy" or "Male", as a girl for "Girl" or "Female",
 * matched without regard to case, and always toward the total. For example, two "Boy", one
 * "Female" and one other give 2 boys, 1 girl and 4 in total.
 */
public void studentTcCount(){
	totalBoys = 0;
	totalGirls = 0;
	totalGradeStudents = 0;
	// resetGradeSection clears the grade and section selection and the old table before the new
	// counts are built.
	resetGradeSection();
	
	Integer count = 0;
	Integer boysStrength = 0;
	Integer girlsStrength = 0;
	Integer totalBoysStrength = 0;
	Integer totalGirlsStrength = 0;
	Integer totalStrength = 0;
	Integer totalStudentsStrength = 0;

	optimisedCountList = new ArrayList<StudentReportVariables>();

	List<Student> tempStudentList = new ArrayList<Student>();
	List<Grade> gradeList = gradeJpa.findGradeEntities();
	
	count = 0;

	// Without a selected profile with an id, the table stays empty and the totals stay zero.
	if(profile != null && profile.getId()!=null){
		for (Grade grade : gradeList) {
			tempStudentList = new ArrayList<Student>();
			tempStudentList = studentJpa.findInActiveStudentByGradeForCount(grade, profile);
			for (Student stud : tempStudentList) {
				if (stud.getSex().equalsIgnoreCase("Boy")|| stud.getSex().equalsIgnoreCase("Male")) {
					boysStrength += 1;
					totalBoysStrength += 1;
					totalStudentsStrength += 1;
				}else if (stud.getSex().equalsIgnoreCase("Girl")|| stud.getSex().equalsIgnoreCase("Female")) {
					girlsStrength += 1;
					totalGirlsStrength += 1;
					totalStudentsStrength += 1;
				}else {
					totalStudentsStrength +=1;
				}
			}			
			/* Fill OptimisedList object row by row.. */
			StudentReportVariables optStudent = new StudentReportVariables();			
			optStudent.setSlNo(++count);
			optStudent.setBoysStrength(boysStrength);
			optStudent.setGirlsStrength(girlsStrength);
			optStudent.setTotalStrength(totalStudentsStrength);		
			totalBoys += boysStrength;
			totalGirls += girlsStrength;
			totalGradeStudents += totalStudentsStrength;
			// totalStrength adds the raw list size of each grade; it equals the sum of the
			// per-grade totals because every student is counted once.
			totalStrength += tempStudentList.size();
			optStudent.setGrade(grade.getName());
			
			/* Adding the row to list */
			optimisedCountList.add(optStudent);
			// The per-grade counters are zeroed after each row, so every row counts only its own
			// grade.
			boysStrength = 0;
			girlsStrength = 0;
			totalStudentsStrength = 0;
		}
	}
}

/**
 * Writes the certificate detail form onto every inactive student of each grade in gradeList for
 * the selected profile, then clears the form. A profile other than the school's current one reads
 * students from grade history.
 */
public void updateStudentDetailsOfSelectedGrade() {
	List<Student> studentLst = new ArrayList<Student>();
	if(profile!= null && profile.getId()!= null && gradeList!=null){
	if (gradeList != null && gradeList.size() > 0 && profile != null) {
		int count = 0;
		for (Grade grade : gradeList) {
			if (!profile.equals(profileService.getSchool().getProfile())) {
				studentLst = gradeHistoryJpa.findInActiveStudentByGrade(grade, profile);
			}else if(profile.equals(profileService.getSchool().getProfile())) {
				studentLst = studentJpa.findInactiveStudentByGrade(grade, true, profile);
			}
			if (studentLst != null && studentLst.size() > 0) {
				for (Student student : studentLst) {
					count++;
					student.setLangStudied(langStudied);
					student.setMedInstruction(medInstruction);					
					student.setElectStudied(electStudied);
				    student.setTschoolDays(tschoolDays);
				    student.setReasonForLeaving(reasonForLeaving);
				    student.setPromotionDate(promotionDate);
				    student.setTcApplyDate(tcApplyDates);
				    student.setRollRemoveDate(rollRemoveDate);
				    student.setTcIssueDate(tcIssueDate);
				    // The leaving date is stored on the student's history rather than on the
				    // student.
				    student.getHistory().setCurrentSchoolLeavingDate(currentSchoolLeavingDate);
				    student.setFeePaid(feePaid);
				    student.setFeeConcession(feeConcession);
				    student.setScholarship(scholarship);
				    student.setMedical(medical);
				    student.setqPromotion(qPromotion);
				    student.setScst(scst);
				    student.setConduct(conduct);
					studentJpa.edit(student);
				}
			}
		}
		if (count > 0)
			JSFHelper.addSuccessMessage(count + " students details updated successfully...");
		// The form is cleared even when no student matched, and that case shows no success
		// message.
		resetTCDetails();
	} 
	}else{
		JSFHelper.addErrorMessage("select academic year and grade... ");
	}
}

/**
 * Restores the certificate detail form to its defaults: empty text, "English" as medium, zero
 * days, all flags false, no grades and an empty profile.
 */
public void resetTCDetails(){
	enableTcDetails = false;
	langStudied = "";
	medInstruction="English";
	currentSchoolTcNo = "";
	electStudied = "";
	tschoolDays = 0;
	aschoolDays = 0;
	reasonForLeaving = "";
	conduct =false;
	scst =false;
	qPromotion =false;
	medical=false;
	scholarship =false;
	feeConcession =false;
	feePaid =false;
	gradeList = new ArrayList<Grade>();
	profile = new Profile();
}

	public String getSoftwareType() {
		return softwareType;
	}

	public void setSoftwareType(String softwareType) {
		this.softwareType = softwareType;
	}

	public boolean isGenieLoginPage() {
		return genieLoginPage;
	}

	public void setGenieFirstLoginPage(boolean genieLoginPage) {
		this.genieLoginPage = genieLoginPage;
	}

	public boolean isTypeChecking() {
		return typeChecking;
	}

	public void setTypeChecking(boolean typeChecking) {
		this.typeChecking = typeChecking;
	}

	public int getCurrentPValue() {
		return currentPValue;
	}

	public void setCurrentPValue(int currentPValue) {
		this.currentPValue = currentPValue;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isClassConf() {
		return classConf;
	}

	public void setClassConf(boolean classConf) {
		this.classConf = classConf;
	}

	public Grade getGrade1() {
		return grade1;
	}

	public void setGrade1(Grade grade1) {
		this.grade1 = grade1;
	}

	public Grade getGrade2() {
		return grade2;
	}

	public void setGrade2(Grade grade2) {
		this.grade2 = grade2;
	}

	public Grade getGrade3() {
		return grade3;
	}

	public void setGrade3(Grade grade3) {
		this.grade3 = grade3;
	}

	public Grade getGrade4() {
		return grade4;
	}

	public void setGrade4(Grade grade4) {
		this.grade4 = grade4;
	}

	public Grade getGrade5() {
		return grade5;
	}

	public void setGrade5(Grade grade5) {
		this.grade5 = grade5;
	}

	public Grade getGrade6() {
		return grade6;
	}

	public void setGrade6(Grade grade6) {
		this.grade6 = grade6;
	}

	public Grade getGrade7() {
		return grade7;
	}

	public void setGrade7(Grade grade7) {
		this.grade7 = grade7;
	}

	public Grade getGrade8() {
		return grade8;
	}

	public void setGrade8(Grade grade8) {
		this.grade8 = grade8;
	}

	public Grade getGrade9() {
		return grade9;
	}

	public void setGrade9(Grade grade9) {
		this.grade9 = grade9;
	}

	public Grade getGrade10() {
		return grade10;
	}

	public void setGrade10(Grade grade10) {
		this.grade10 = grade10;
	}

	public Grade getGrade11() {
		return grade11;
	}

	public void setGrade11(Grade grade11) {
		this.grade11 = grade11;
	}

	public Section getSec1() {
		return sec1;
	}

	public void setSec1(Section sec1) {
		this.sec1 = sec1;
	}

	public Section getSec2() {
		return sec2;
	}

	public void setSec2(Section sec2) {
		this.sec2 = sec2;
	}

	public Section getSec3() {
		return sec3;
	}

	public void setSec3(Section sec3) {
		this.sec3 = sec3;
	}

	public Section getSec4() {
		return sec4;
	}

	public void setSec4(Section sec4) {
		this.sec4 = sec4;
	}

	public Grade getGrade12() {
		return grade12;
	}

	public void setGrade12(Grade grade12) {
		this.grade12 = grade12;
	}

	public Grade getGrade13() {
		return grade13;
	}

	public void setGrade13(Grade grade13) {
		this.grade13 = grade13;
	}

	public Student getStudent1() {
		return student1;
	}

	public void setStudent1(Student student1) {
		this.student1 = student1;
	}

	public Student getStudent2() {
		return student2;
	}

	public void setStudent2(Student student2) {
		this.student2 = student2;
	}

	public Student getStudent3() {
		return student3;
	}

	public void setStudent3(Student student3) {
		this.student3 = student3;
	}

	public Student getStudent4() {
		return student4;
	}

	public void setStudent4(Student student4) {
		this.student4 = student4;
	}

	public Student getStudent5() {
		return student5;
	}

	public void setStudent5(Student student5) {
		this.student5 = student5;
	}

	public Grade getStudentGrade() {
		return studentGrade;
	}

	public void setStudentGrade(Grade studentGrade) {
		this.studentGrade = studentGrade;
	}

	public Section getStudentSection() {
		return studentSection;
	}

	public void setStudentSection(Section studentSection) {
		this.studentSection = studentSection;
	}

	public int getGradeCount() {
		return gradeCount;
	}

	public void setGradeCount(int gradeCount) {
		this.gradeCount = gradeCount;
	}

	public String getAge1() {
		return age1;
	}

	public void setAge1(String age1) {
		this.age1 = age1;
	}

	public String getAge2() {
		return age2;
	}

	public void setAge2(String age2) {
		this.age2 = age2;
	}

	public String getAge3() {
		return age3;
	}

	public void setAge3(String age3) {
		this.age3 = age3;
	}

	public String getAge4() {
		return age4;
	}

	public void setAge4(String age4) {
		this.age4 = age4;
	}

	public String getAge5() {
		return age5;
	}

	public void setAge5(String age5) {
		this.age5 = age5;
	}

	public int getStudCount() {
		return studCount;
	}

	public void setStudCount(int studCount) {
		this.studCount = studCount;
	}

	public String getAnnulFee() {
		return annulFee;
	}

	public void setAnnulFee(String annulFee) {
		this.annulFee = annulFee;
	}

	public String getTermFee() {
		return termFee;
	}

	public void setTermFee(String termFee) {
		this.termFee = termFee;
	}

	public String getMonthlyFee() {
		return monthlyFee;
	}

	public void setMonthlyFee(String monthlyFee) {
		this.monthlyFee = monthlyFee;
	}

	public String getTransportFee() {
		return transportFee;
	}

	public void setTransportFee(String transportFee) {
		this.transportFee = transportFee;
	}

	public boolean isTermPartialAlowed() {
		return termPartialAlowed;
	}

	public void setTermPartialAlowed(boolean termPartialAlowed) {
		this.termPartialAlowed = termPartialAlowed;
	}

	public boolean isTermDiscountAllowed() {
		return termDiscountAllowed;
	}

	public void setTermDiscountAllowed(boolean termDiscountAllowed) {
		this.termDiscountAllowed = termDiscountAllowed;
	}

	public String getSchoolPanelId() {
		return schoolPanelId;
	}

	public void setSchoolPanelId(String schoolPanelId) {
		this.schoolPanelId = schoolPanelId;
	}

	public String getClassPanelId() {
		return classPanelId;
	}

	public void setClassPanelId(String classPanelId) {
		this.classPanelId = classPanelId;
	}

	public String getStudentPanelId() {
		return studentPanelId;
	}

	public void setStudentPanelId(String studentPanelId) {
		this.studentPanelId = studentPanelId;
	}

	public String getFeeQusetionPanelId() {
		return feeQusetionPanelId;
	}

	public void setFeeQusetionPanelId(String feeQusetionPanelId) {
		this.feeQusetionPanelId = feeQusetionPanelId;
	}

	public String getFeeStructurePanelId() {
		return feeStructurePanelId;
	}

	public void setFeeStructurePanelId(String feeStructurePanelId) {
		this.feeStructurePanelId = feeStructurePanelId;
	}

	/**
	 * Read by the view after each navigation call to find the panel to show next.
	 */
	public String getNextPanelId() {
		return nextPanelId;
	}

	public void setNextPanelId(String nextPanelId) {
		this.nextPanelId = nextPanelId;
	}

	public boolean isSchoolN() {
		return schoolN;
	}

	public void setSchoolN(boolean schoolN) {
		this.schoolN = schoolN;
	}

	public boolean isClassN() {
		return classN;
	}

	public void setClassN(boolean classN) {
		this.classN = classN;
	}

	public boolean isStudentN() {
		return studentN;
	}

	public void setStudentN(boolean studentN) {
		this.studentN = studentN;
	}

	public boolean isFeeQuestN() {
		return feeQuestN;
	}

	public void setFeeQuestN(boolean feeQuestN) {
		this.feeQuestN = feeQuestN;
	}

	public String getBackPanelId() {
		return backPanelId;
	}

	public void setBackPanelId(String backPanelId) {
		this.backPanelId = backPanelId;
	}

	public boolean isStartNext() {
		return startNext;
	}

	public void setStartNext(boolean startNext) {
		this.startNext = startNext;
	}

	public boolean isSchoolUpdated() {
		return schoolUpdated;
	}

	/**
	 * Setting this flag also runs clickSchoolPanel, so a saved school is checked for its key and,
	 * at most once per session, adds progress as soon as the view reports it.
	 */
	public void setSchoolUpdated(boolean schoolUpdated) {
		this.schoolUpdated = schoolUpdated;
		clickSchoolPanel();
	}

	public boolean isFeeStructureN() {
		return feeStructureN;
	}

	public void setFeeStructureN(boolean feeStructureN) {
		this.feeStructureN = feeStructureN;
	}

	public KVConfig getSlabType1Name1() {
		return slabType1Name1;
	}

	public void setSlabType1Name1(KVConfig slabType1Name1) {
		this.slabType1Name1 = slabType1Name1;
	}

	public KVConfig getSlabType1Name2() {
		return slabType1Name2;
	}

	public void setSlabType1Name2(KVConfig slabType1Name2) {
		this.slabType1Name2 = slabType1Name2;
	}

	public KVConfig getSlabType1Name3() {
		return slabType1Name3;
	}

	public void setSlabType1Name3(KVConfig slabType1Name3) {
		this.slabType1Name3 = slabType1Name3;
	}

	public KVConfig getSlabType2Name1() {
		return slabType2Name1;
	}

	public void setSlabType2Name1(KVConfig slabType2Name1) {
		this.slabType2Name1 = slabType2Name1;
	}

	public KVConfig getSlabType2Name2() {
		return slabType2Name2;
	}

	public void setSlabType2Name2(KVConfig slabType2Name2) {
		this.slabType2Name2 = slabType2Name2;
	}

	public KVConfig getSlabType2Name3() {
		return slabType2Name3;
	}

	public void setSlabType2Name3(KVConfig slabType2Name3) {
		this.slabType2Name3 = slabType2Name3;
	}

	public KVConfig getSlabType3Name1() {
		return slabType3Name1;
	}

	public void setSlabType3Name1(KVConfig slabType3Name1) {
		this.slabType3Name1 = slabType3Name1;
	}

	public KVConfig getSlabType3Name2() {
		return slabType3Name2;
	}

	public void setSlabType3Name2(KVConfig slabType3Name2) {
		this.slabType3Name2 = slabType3Name2;
	}

	public KVConfig getSlabType3Name3() {
		return slabType3Name3;
	}

	public void setSlabType3Name3(KVConfig slabType3Name3) {
		this.slabType3Name3 = slabType3Name3;
	}

	public boolean isSlabType1() {
		return slabType1;
	}

	public void setSlabType1(boolean slabType1) {
		this.slabType1 = slabType1;
	}

	public boolean isSlabType2() {
		return slabType2;
	}

	public void setSlabType2(boolean slabType2) {
		this.slabType2 = slabType2;
	}

	public boolean isSlabType3() {
		return slabType3;
	}

	public void setSlabType3(boolean slabType3) {
		this.slabType3 = slabType3;
	}

	public KVConfig getSlabType1Name4() {
		return slabType1Name4;
	}

	public void setSlabType1Name4(KVConfig slabType1Name4) {
		this.slabType1Name4 = slabType1Name4;
	}

	public KVConfig getSlabType2Name4() {
		return slabType2Name4;
	}

	public void setSlabType2Name4(KVConfig slabType2Name4) {
		this.slabType2Name4 = slabType2Name4;
	}

	public KVConfig getSlabType3Name4() {
		return slabType3Name4;
	}

	public void setSlabType3Name4(KVConfig slabType3Name4) {
		this.slabType3Name4 = slabType3Name4;
	}

	public boolean isEnableMf() {
		return enableMf;
	}

	public void setEnableMf(boolean enableMf) {
		this.enableMf = enableMf;
	}

	public boolean isEnableAf() {
		return enableAf;
	}

	public void setEnableAf(boolean enableAf) {
		this.enableAf = enableAf;
	}

	public boolean isEnableTf() {
		return enableTf;
	}

	public void setEnableTf(boolean enableTf) {
		this.enableTf = enableTf;
	}

	public boolean isEnableAfew() {
		return enableAfew;
	}

	public void setEnableAfew(boolean enableAfew) {
		this.enableAfew = enableAfew;
	}

	public boolean isEnableMfew() {
		return enableMfew;
	}

	public void setEnableMfew(boolean enableMfew) {
		this.enableMfew = enableMfew;
	}

	public boolean isEnableTfew() {
		return enableTfew;
	}

	public void setEnableTfew(boolean enableTfew) {
		this.enableTfew = enableTfew;
	}

	public String getAnnulFeeParent() {
		return annulFeeParent;
	}

	public void setAnnulFeeParent(String annulFeeParent) {
		this.annulFeeParent = annulFeeParent;
	}

	public String getFeeAmountOnePanelId() {
		return feeAmountOnePanelId;
	}

	public void setFeeAmountOnePanelId(String feeAmountOnePanelId) {
		this.feeAmountOnePanelId = feeAmountOnePanelId;
	}

	public String getFeeAmountTwoPanelId() {
		return feeAmountTwoPanelId;
	}

	public void setFeeAmountTwoPanelId(String feeAmountTwoPanelId) {
		this.feeAmountTwoPanelId = feeAmountTwoPanelId;
	}

	public String getFeeAmountThreePanelId() {
		return feeAmountThreePanelId;
	}

	public void setFeeAmountThreePanelId(String feeAmountThreePanelId) {
		this.feeAmountThreePanelId = feeAmountThreePanelId;
	}

	public List<FeeAmount> getFeeAmountOneL() {
		return feeAmountOneL;
	}

	public void setFeeAmountOneL(List<FeeAmount> feeAmountOneL) {
		this.feeAmountOneL = feeAmountOneL;
	}

	public List<FeePaymentReportVariables> getOptimizedList() {
		return optimizedList;
	}

	public void setOptimizedList(List<FeePaymentReportVariables> optimizedList) {
		this.optimizedList = optimizedList;
	}

	public String getFeeAmountName() {
		return feeAmountName;
	}

	public void setFeeAmountName(String feeAmountName) {
		this.feeAmountName = feeAmountName;
	}

	public String getGradeName() {
		return gradeName;
	}

	public void setGradeName(String gradeName) {
		this.gradeName = gradeName;
	}

	public boolean isFeeAmountOneN() {
		return feeAmountOneN;
	}

	public void setFeeAmountOneN(boolean feeAmountOneN) {
		this.feeAmountOneN = feeAmountOneN;
	}

	public boolean isFeeAmountTwoN() {
		return feeAmountTwoN;
	}

	public void setFeeAmountTwoN(boolean feeAmountTwoN) {
		this.feeAmountTwoN = feeAmountTwoN;
	}

	public boolean isFeeAmountThreeN() {
		return feeAmountThreeN;
	}

	public void setFeeAmountThreeN(boolean feeAmountThreeN) {
		this.feeAmountThreeN = feeAmountThreeN;
	}

	public List<Grade> getGradeListFeeAmount() {
		return gradeListFeeAmount;
	}

	public void setGradeListFeeAmount(List<Grade> gradeListFeeAmount) {
		this.gradeListFeeAmount = gradeListFeeAmount;
	}

	public boolean isReadOnlyFeeName() {
		return readOnlyFeeName;
	}

	public void setReadOnlyFeeName(boolean readOnlyFeeName) {
		this.readOnlyFeeName = readOnlyFeeName;
	}

	public boolean isDisableFeeQuest() {
		return disableFeeQuest;
	}

	public void setDisableFeeQuest(boolean disableFeeQuest) {
		this.disableFeeQuest = disableFeeQuest;
	}

	public List<FeePaymentReportVariables> getOptimizedList2() {
		return optimizedList2;
	}

	public void setOptimizedList2(List<FeePaymentReportVariables> optimizedList2) {
		this.optimizedList2 = optimizedList2;
	}

	public List<FeePaymentReportVariables> getOptimizedList3() {
		return optimizedList3;
	}

	public void setOptimizedList3(List<FeePaymentReportVariables> optimizedList3) {
		this.optimizedList3 = optimizedList3;
	}

	public String getFeeAmountTransportPanelId() {
		return feeAmountTransportPanelId;
	}

	public void setFeeAmountTransportPanelId(String feeAmountTransportPanelId) {
		this.feeAmountTransportPanelId = feeAmountTransportPanelId;
	}

	public List<FeePaymentReportVariables> getOptimizedLTrans() {
		return optimizedLTrans;
	}

	public void setOptimizedLTrans(
			List<FeePaymentReportVariables> optimizedLTrans) {
		this.optimizedLTrans = optimizedLTrans;
	}

	public String getTransportFeeName() {
		return transportFeeName;
	}

	public void setTransportFeeName(String transportFeeName) {
		this.transportFeeName = transportFeeName;
	}

	public int getTransportNoTerms() {
		return transportNoTerms;
	}

	public void setTransportNoTerms(int transportNoTerms) {
		this.transportNoTerms = transportNoTerms;
	}

	public int getTransportNoMonths() {
		return transportNoMonths;
	}

	public void setTransportNoMonths(int transportNoMonths) {
		this.transportNoMonths = transportNoMonths;
	}

	public boolean isFeeAmountTransportN() {
		return feeAmountTransportN;
	}

	public void setFeeAmountTransportN(boolean feeAmountTransportN) {
		this.feeAmountTransportN = feeAmountTransportN;
	}

	public boolean isSchoolMasterCheck() {
		return schoolMasterCheck;
	}

	public void setSchoolMasterCheck(boolean schoolMasterCheck) {
		this.schoolMasterCheck = schoolMasterCheck;
	}

	public boolean isClassMastercheck() {
		return classMastercheck;
	}

	public void setClassMastercheck(boolean classMastercheck) {
		this.classMastercheck = classMastercheck;
	}

	public boolean isFeeStructCheck() {
		return feeStructCheck;
	}

	public void setFeeStructCheck(boolean feeStructCheck) {
		this.feeStructCheck = feeStructCheck;
	}

	public String getThankUPanelId() {
		return thankUPanelId;
	}

	public void setThankUPanelId(String thankUPanelId) {
		this.thankUPanelId = thankUPanelId;
	}

	public List<Section> getSectionL() {
		return sectionL;
	}

	public void setSectionL(List<Section> sectionL) {
		this.sectionL = sectionL;
	}

	public List<Grade> getGradeConfigL() {
		return gradeConfigL;
	}

	public void setGradeConfigL(List<Grade> gradeConfigL) {
		this.gradeConfigL = gradeConfigL;
	}

	public List<Student> getStudentConfigL() {
		return studentConfigL;
	}

	public void setStudentConfigL(List<Student> studentConfigL) {
		this.studentConfigL = studentConfigL;
	}

	public List<String> getFeeAmtOne() {
		return feeAmtOne;
	}

	public void setFeeAmtOne(List<String> feeAmtOne) {
		this.feeAmtOne = feeAmtOne;
	}

	public List<String> getFeeAmtTwo() {
		return feeAmtTwo;
	}

	public void setFeeAmtTwo(List<String> feeAmtTwo) {
		this.feeAmtTwo = feeAmtTwo;
	}

	public List<String> getFeeAmtThree() {
		return feeAmtThree;
	}

	public void setFeeAmtThree(List<String> feeAmtThree) {
		this.feeAmtThree = feeAmtThree;
	}

	public List<String> getFeeAmtTransport() {
		return feeAmtTransport;
	}

	public void setFeeAmtTransport(List<String> feeAmtTransport) {
		this.feeAmtTransport = feeAmtTransport;
	}

	public List<Section> getSecConfigL() {
		return secConfigL;
	}

	public void setSecConfigL(List<Section> secConfigL) {
		this.secConfigL = secConfigL;
	}

	public String getLicenseKey() {
		return licenseKey;
	}

	public void setLicenseKey(String licenseKey) {
		this.licenseKey = licenseKey;
	}

	public BigDecimal getFg1Amt() {
		return fg1Amt;
	}

	public void setFg1Amt(BigDecimal fg1Amt) {
		this.fg1Amt = fg1Amt;
	}

	public BigDecimal getFg2Amt() {
		return fg2Amt;
	}

	public void setFg2Amt(BigDecimal fg2Amt) {
		this.fg2Amt = fg2Amt;
	}

	public BigDecimal getFg3Amt() {
		return fg3Amt;
	}

	public void setFg3Amt(BigDecimal fg3Amt) {
		this.fg3Amt = fg3Amt;
	}

	public BigDecimal getFg4Amt() {
		return fg4Amt;
	}

	public void setFg4Amt(BigDecimal fg4Amt) {
		this.fg4Amt = fg4Amt;
	}

	public BigDecimal getFg1TAmt() {
		return fg1TAmt;
	}

	public void setFg1TAmt(BigDecimal fg1tAmt) {
		fg1TAmt = fg1tAmt;
	}

	public BigDecimal getFg2TAmt() {
		return fg2TAmt;
	}

	public void setFg2TAmt(BigDecimal fg2tAmt) {
		fg2TAmt = fg2tAmt;
	}

	public BigDecimal getFg3TAmt() {
		return fg3TAmt;
	}

	public void setFg3TAmt(BigDecimal fg3tAmt) {
		fg3TAmt = fg3tAmt;
	}

	public BigDecimal getFg4TAmt() {
		return fg4TAmt;
	}

	public void setFg4TAmt(BigDecimal fg4tAmt) {
		fg4TAmt = fg4tAmt;
	}

	public String getFeePanel() {
		return feePanel;
	}

	public void setFeePanel(String feePanel) {
		this.feePanel = feePanel;
	}

	
	public boolean isStudentSlabN() {
		return studentSlabN;
	}

	public void setStudentSlabN(boolean studentSlabN) {
		this.studentSlabN = studentSlabN;
	}

	public String getStudentSlabPanelId() {
		return studentSlabPanelId;
	}

	public void setStudentSlabPanelId(String studentSlabPanelId) {
		this.studentSlabPanelId = studentSlabPanelId;
	}

	public List<Student> getStudentList() {
		return studentList;
	}

	public void setStudentList(List<Student> studentList) {
		this.studentList = studentList;
	}

	public List<Grade> getGradeL() {
		return gradeL;
	}

	public void setGradeL(List<Grade> gradeL) {
		this.gradeL = gradeL;
	}

	public String getGradeStringList() {
		return gradeStringList;
	}

	public void setGradeStringList(String gradeStringList) {
		this.gradeStringList = gradeStringList;
	}

	public String getSectionStringList() {
		return sectionStringList;
	}

	public void setSectionStringList(String sectionStringList) {
		this.sectionStringList = sectionStringList;
	}

	public String getFeeAmountOneString() {
		return feeAmountOneString;
	}

	public void setFeeAmountOneString(String feeAmountOneString) {
		this.feeAmountOneString = feeAmountOneString;
	}

	public String getFeeAmountTwoString() {
		return feeAmountTwoString;
	}

	public void setFeeAmountTwoString(String feeAmountTwoString) {
		this.feeAmountTwoString = feeAmountTwoString;
	}

	public String getFeeAmountThreeString() {
		return feeAmountThreeString;
	}

	public void setFeeAmountThreeString(String feeAmountThreeString) {
		this.feeAmountThreeString = feeAmountThreeString;
	}

	public boolean isDisableNextClick() {
		return disableNextClick;
	}

	public void setDisableNextClick(boolean disableNextClick) {
		this.disableNextClick = disableNextClick;
	}

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	/**
	 * Never returns null: a missing student is replaced by a new empty one so the form can bind to
	 * it.
	 */
	public Student getStudent() {
			if(student == null){
			student = new Student();
		}
		return student;
	}

	public void setStudent(Student student) {
		this.student = student;
	}

	public Student getStudentTC() {
		return studentTC;
	}

	public void setStudentTC(Student studentTC) {
		this.studentTC = studentTC;
	}

	public List<SelectItem> getStudentL() {
		return studentL;
	}

	public void setStudentL(List<SelectItem> studentL) {
		this.studentL = studentL;
	}

	public boolean isEnableTcDetails() {
		return enableTcDetails;
	}

	public void setEnableTcDetails(boolean enableTcDetails) {
		this.enableTcDetails = enableTcDetails;
	}

	public boolean isEnableUpdateButton() {
		return enableUpdateButton;
	}

	public void setEnableUpdateButton(boolean enableUpdateButton) {
		this.enableUpdateButton = enableUpdateButton;
	}

	public boolean isEnablePdfButton() {
		return enablePdfButton;
	}

	public void setEnablePdfButton(boolean enablePdfButton) {
		this.enablePdfButton = enablePdfButton;
	}

	public List<Grade> getGradeList() {
		return gradeList;
	}

	public void setGradeList(List<Grade> gradeList) {
		this.gradeList = gradeList;
	}

	public boolean isEnablePromotePanel() {
		return enablePromotePanel;
	}

	public void setEnablePromotePanel(boolean enablePromotePanel) {
		this.enablePromotePanel = enablePromotePanel;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public boolean isEnableAllStudentUpdate() {
		return enableAllStudentUpdate;
	}

	public void setEnableAllStudentUpdate(boolean enableAllStudentUpdate) {
		this.enableAllStudentUpdate = enableAllStudentUpdate;
	}

	/**
	 * Bound to the checkboxes of the certificate list, keyed by student id.
	 */
	public Map<Integer, Boolean> getStudentsSelected() {
		return studentsSelected;
	}

	public void setStudentsSelected(Map<Integer, Boolean> studentsSelected) {
		this.studentsSelected = studentsSelected;
	}

	public List<GradeHistory> getGradeHistoryList() {
		return gradeHistoryList;
	}

	public void setGradeHistoryList(List<GradeHistory> gradeHistoryList) {
		this.gradeHistoryList = gradeHistoryList;
	}

	public List<StudentReportVariables> getOptimisedCountList() {
		return optimisedCountList;
	}

	public void setOptimisedCountList(
			List<StudentReportVariables> optimisedCountList) {
		this.optimisedCountList = optimisedCountList;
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

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public Profile getPreviousProfile() {
		return previousProfile;
	}

	public void setPreviousProfile(Profile previousProfile) {
		this.previousProfile = previousProfile;
	}

	public String getLangStudied() {
		return langStudied;
	}

	public void setLangStudied(String langStudied) {
		this.langStudied = langStudied;
	}

	public String getMedInstruction() {
		return medInstruction;
	}

	public void setMedInstruction(String medInstruction) {
		this.medInstruction = medInstruction;
	}

	public String getCurrentSchoolTcNo() {
		return currentSchoolTcNo;
	}

	public void setCurrentSchoolTcNo(String currentSchoolTcNo) {
		this.currentSchoolTcNo = currentSchoolTcNo;
	}

	public String getElectStudied() {
		return electStudied;
	}

	public void setElectStudied(String electStudied) {
		this.electStudied = electStudied;
	}

	public Integer getTschoolDays() {
		return tschoolDays;
	}

	public void setTschoolDays(Integer tschoolDays) {
		this.tschoolDays = tschoolDays;
	}

	public Integer getAschoolDays() {
		return aschoolDays;
	}

	public void setAschoolDays(Integer aschoolDays) {
		this.aschoolDays = aschoolDays;
	}

	public String getReasonForLeaving() {
		return reasonForLeaving;
	}

	public void setReasonForLeaving(String reasonForLeaving) {
		this.reasonForLeaving = reasonForLeaving;
	}

	public Date getTcApplyDates() {
		return tcApplyDates;
	}

	public void setTcApplyDates(Date tcApplyDates) {
		this.tcApplyDates = tcApplyDates;
	}

	public Date getRollRemoveDate() {
		return rollRemoveDate;
	}

	public void setRollRemoveDate(Date rollRemoveDate) {
		this.rollRemoveDate = rollRemoveDate;
	}

	public Date getTcIssueDate() {
		return tcIssueDate;
	}

	public void setTcIssueDate(Date tcIssueDate) {
		this.tcIssueDate = tcIssueDate;
	}

	public boolean isFeePaid() {
		return feePaid;
	}

	public void setFeePaid(boolean feePaid) {
		this.feePaid = feePaid;
	}

	public boolean isScholarship() {
		return scholarship;
	}

	public void setScholarship(boolean scholarship) {
		this.scholarship = scholarship;
	}

	public boolean isMedical() {
		return medical;
	}

	public void setMedical(boolean medical) {
		this.medical = medical;
	}

	public boolean isqPromotion() {
		return qPromotion;
	}

	public void setqPromotion(boolean qPromotion) {
		this.qPromotion = qPromotion;
	}

	public boolean isScst() {
		return scst;
	}

	public void setScst(boolean scst) {
		this.scst = scst;
	}

	public boolean isConduct() {
		return conduct;
	}

	public void setConduct(boolean conduct) {
		this.conduct = conduct;
	}

	public Date getPromotionDate() {
		return promotionDate;
	}

	public void setPromotionDate(Date promotionDate) {
		this.promotionDate = promotionDate;
	}

    public Date getCurrentSchoolLeavingDate() {
        return currentSchoolLeavingDate;
    }

    public void setCurrentSchoolLeavingDate(Date currentSchoolLeavingDate) {
        this.currentSchoolLeavingDate = currentSchoolLeavingDate;
    }

    public boolean isFeeConcession() {
        return feeConcession;
    }

    public void setFeeConcession(boolean feeConcession) {
        this.feeConcession = feeConcession;
    }

    public boolean isEnableTcAcademicSession() {
        return enableTcAcademicSession;
    }

    public void setEnableTcAcademicSession(boolean enableTcAcademicSession) {
        this.enableTcAcademicSession = enableTcAcademicSession;
    }

}
