/*
 * Backs the student administration pages as a request-scoped Spring and JSF bean: adding, editing,
 * soft-deleting and restoring students, listing them by grade, section, name, father name or
 * mobile number, loading one student's attendance, fees, marks, books and transport, saving
 * uploaded and webcam photos, and importing students from CSV. Most queries are scoped by the
 * `profile` field, which updateProfile refreshes from profileService before the query runs. Adding
 * and importing are gated by checkNoOfStudent, which sets enableAdd, message and isActivated from
 * the school record and a key-value config row. Pages read the results through getters, and
 * outcomes are reported as JSFHelper messages.
 */
package com.sysabex.sisadmin.backing;

import com.csvreader.CsvReader;
import com.sysabex.sisadmin.entity.Address;
import com.sysabex.sisadmin.entity.AdmissionMaster;
import com.sysabex.sisadmin.entity.Attendance;
import com.sysabex.sisadmin.entity.BookLibrary;
import com.sysabex.sisadmin.entity.Caste;
import com.sysabex.sisadmin.entity.ExamConfiguration;
import com.sysabex.sisadmin.entity.FeeAmount;
import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.FeePayment;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeHistory;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.Logs;
import com.sysabex.sisadmin.entity.MarksGrades;
import com.sysabex.sisadmin.entity.MotherTongue;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.School;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentAchievements;
import com.sysabex.sisadmin.entity.StudentDailyAttendance;
import com.sysabex.sisadmin.entity.StudentHistory;
import com.sysabex.sisadmin.entity.Subject;
import com.sysabex.sisadmin.entity.SubjectMarks;
import com.sysabex.sisadmin.entity.TransportRoute;
import com.sysabex.sisadmin.entity.dao.AttendanceDailyDao;
import com.sysabex.sisadmin.entity.dao.AttendanceDao;
import com.sysabex.sisadmin.entity.dao.BookLibraryDao;
import com.sysabex.sisadmin.entity.dao.CasteCategoryDao;
import com.sysabex.sisadmin.entity.dao.CasteDao;
import com.sysabex.sisadmin.entity.dao.ExamConfigurationDao;
import com.sysabex.sisadmin.entity.dao.FeePaymentDao;
import com.sysabex.sisadmin.entity.dao.GradeDao;
import com.sysabex.sisadmin.entity.dao.GradeHistoryDao;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.entity.dao.KVConfigDao;
import com.sysabex.sisadmin.entity.dao.LogDao;
import com.sysabex.sisadmin.entity.dao.MotherTongueDao;
import com.sysabex.sisadmin.entity.dao.SchoolDao;
import com.sysabex.sisadmin.entity.dao.StudentAchievementsDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.entity.dao.SubjectDao;
import com.sysabex.sisadmin.entity.dao.SubjectMarksDao;
import com.sysabex.sisadmin.entity.dao.TransportRouteDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.IStudentService;
import com.sysabex.sisadmin.service.MarksGradesService;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.service.StudentService;
import com.sysabex.sisadmin.type.StudentCSVVariableType;
import com.sysabex.sisadmin.utils.FileUtil;
import com.sysabex.sisadmin.utils.ListUtils;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;
import javax.faces.context.FacesContext;
import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletResponse;
import javax.xml.bind.DatatypeConverter;

import net.sf.jxls.exception.ParsePropertyException;
import com.sysabex.sisadmin.utils.XLSTransformer;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.richfaces.event.UploadEvent;
import org.richfaces.model.UploadItem;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * Request scope gives each HTTP request a fresh instance, so fields such as studentList, grade,
 * section and the import counters start at their defaults. They only hold values the page binds in
 * or that an action method loads during that same request.
 */
@Component("studentBean")
@Scope("request")
public class StudentBean{

	/**
	 * The student that create, update, delete and the detail loaders act on. create replaces it
	 * with a blank Student after saving, and viewStudent copies the controller's selected student
	 * into it.
	 */
	protected Student currentItem = new Student();
	protected static final Log log = LogFactory.getLog(StudentBean.class);
	/**
	 * Supplies file.uploadPath, the text file that the webcam save methods read base64 image data
	 * from.
	 */
	protected ResourceBundle rBundle = ResourceBundle.getBundle("app");
	protected ResourceBundle rBundleCommon = ResourceBundle.getBundle("com.sysabex.sisadmin.gui.resources.common");

	protected int rows;
	protected String studentName;
	protected boolean editItem;
	protected boolean enableColumns = false;
	protected String beanName = "student";
	protected String filePath;
	protected String adharfilePath;
	protected String fatherfilePath;
	protected String motherfilePath;
	/**
	 * attendanceList is only exposed through its getter and setter. updateAttendanceList fills
	 * attendedList instead.
	 */
	protected List<Attendance> attendanceList;
	protected List<Attendance> attendedList;
	protected List<StudentAchievements> achievementList;

	protected List<SubjectMarks> subjectMarksList;

	protected List<SubjectMarks> testSubjectMarksList;


	protected List<Student> studentList; 

	protected List<FeePayment> feePaymentList;

	protected List<BookLibrary> booklibraryList;

	protected List<TransportRoute> transportRouteList;

	protected List<GradeHistory> gradeHistoryList;

	/**
	 * grade, section and student are the page's filters. loadInfo picks its query from which of
	 * them are non-null, and a non-null student means one chosen student rather than a list.
	 */
	protected Grade grade;
	protected Section section;
	protected Student student;
	protected FeeGroup feeGroup;
	protected Profile profile;
	protected Address address;
	protected SubjectMarks subjectMarks;

	protected GradeHistory gradeHistory;

	/**
	 * Compared in loadInfo against "StudentName", "FatherName" and "MobileNo". All three searches
	 * use studentName as the search text.
	 */
	protected String searchType;

	protected StudentDailyAttendance studentDailyAtt;
	
	@Autowired protected MarksGradesService marksGradesService;
	
	@Autowired protected ProfileService profileService;
	
	@Autowired protected ControllerBean controller;

	@Autowired protected MessageSource messages;

	@Autowired protected StudentDao studentJpa;
	
	private Subject firstLang;
	private Subject secondLang;
	private Subject thirdLang;

	@Resource(name = "studentService") 
	public IStudentService studentService;

	@Autowired private  MotherTongueDao motherTongueJpa;

	@Autowired private SubjectDao subjectJpa;

	@Autowired private CasteDao casteJpa;

	@Autowired private CasteCategoryDao casteCategoryJpa;

	@Autowired private GradeDao gradeJpa;
	
	@Autowired protected FeePaymentDao feePaymentJpa;
	
	@Autowired protected SubjectMarksDao subjectMarksJpa;
	
	@Autowired protected AttendanceDao attendanceJpa;
	
	@Autowired protected StudentAchievementsDao studentAchievementsJpa;
	
	@Autowired protected BookLibraryDao booklibraryJpa;

	@Autowired protected TransportRouteDao transportRouteJpa;

	@Autowired protected GradeHistoryDao gradeHistoryJpa;
	
	@Autowired protected AttendanceDailyDao  attendanceDailyJpa;
	
	@Autowired private SchoolDao schoolJpa;
	
	@Autowired ExamConfigurationDao examConfigurationJpa;

	/**
	 * Set by deleteGradeHistory when the history entry was removed from the student's list. update
	 * clears it again.
	 */
	protected boolean historyDeleted;

	/**
	 * Written by checkNoOfStudent. create returns without saving while it is false, and
	 * parseCsvFile copies it into enableImport in one branch.
	 */
	protected boolean enableAdd;

	/**
	 * Explains to the page why adding is blocked. Nothing in this bean clears it when adding
	 * becomes allowed again.
	 */
	protected String message;
	
	protected Integer studentTest;
	
	protected Integer score;
	
	protected boolean sectionReset;
	

	/**
	 * Rows returned by findUpcomingBirthdays. The meaning of each Object[] column is set by that
	 * DAO query.
	 */
	List<Object[]> birthDays= new ArrayList<Object[]>();
	
	protected  ArrayList<SubjectMarks> termSubjectMarksList;
	
	protected FeeAmount feeAmount;

	/**
	 * Template names resolved under /scripts. studentDeletedXlsReport fills the deleted-details
	 * template.
	 */
	protected String studentDeletedDetailsFileName = "studentDeletedDetails.xls";
	
	protected String StudentReportFileName = "StudentReport.xls";
	
	protected List<Student> studentDeletedList= new ArrayList<Student>();
	
	protected List<StudentDailyAttendance> dailyAttendanceList;

	protected boolean selectAll;
	
	/**
	 * Maps a deleted student's id to its checkbox state. restoreDeletedStudents restores only the
	 * ids mapped to Boolean.TRUE, so an id with no entry counts as unselected.
	 */
	protected HashMap<Integer,Boolean> studentsSelected=new HashMap<Integer,Boolean>();

	/**
	 * Defaults to true, so loadInfo on a non-current profile uses the inactive-student query
	 * unless admittedStudents is set first. referesh puts both flags back to these defaults.
	 */
	protected boolean inactiveStudent=true;
	
	private boolean enableTcTab = false;
	
	private boolean enableGradeHistoryTab = false;
	
	private boolean enableStudentAchievementTab = false;

	/**
	 * totalAmount and amountPaid are only summed for a user logged in as ROLE_STUDENT. For staff
	 * views they stay zero.
	 */
	private BigDecimal totalAmount = BigDecimal.ZERO;
	
	private BigDecimal amountPaid = BigDecimal.ZERO;
	
	@Autowired private LogDao logJpa;
	
	/**
	 * The log row being built. Callers set its action first, and createLogs fills the remaining
	 * fields, saves the row and replaces it with a fresh Logs.
	 */
	private Logs currentLogItem = new Logs();
	
	private boolean admittedStudents;

	/**
	 * Attendance totals and percentage, summed by updateAttendanceList only in the ROLE_STUDENT
	 * branch.
	 */
	Double noOfClassConducted = 0.0;

	Double presentDays = 0.0;
	
	BigDecimal percentage = BigDecimal.ZERO;
	
	private String mobileNo;
	
	private String age;

	/**
	 * Captured when the bean is built, so every age in this request is measured from the request's
	 * own time.
	 */
	Date currDate = new Date();
	List<MarksGrades> markGradesL = null;

	/**
	 * The import gate and counters that parseCsvFile sets. totalRecord counts valid rows,
	 * totalImport the new students and totalDuplicate the rows matching an existing student.
	 */
	private boolean enableImport = false;
	
	private int totalImport = 0;
	
	private int totalDuplicate = 0;
	
	private int totalRecord = 0;
	
	/**
	 * When true, deleteGradeHistory looks up the history row for the current profile itself
	 * instead of using the one the page set, and skips the hint to press Update.
	 */
	private boolean enableGenieCall;
	
	private boolean enableAddressEdit = false;
	

	@Autowired private GradeSubjectsDao gradeSubjectsJpa;

	@Autowired private SubjectDao subJpa;
	
	/**
	 * Reused by create as the subject list for a newly made GradeSubjects row. It is cleared
	 * before each use, so it holds exactly one subject.
	 */
	private List<Subject> subjects = new ArrayList<Subject>();
	
	@Autowired private KVConfigDao  kvconfigJpa;
	
	@Autowired private ListUtils listUtils;
	
	
	/**
	 * Set only when the license key matches the computed hash in checkNoOfStudent. parseCsvFile
	 * then allows up to 200 rows per file instead of applying the 50-student cap.
	 */
	private boolean isActivated = false;
	
	
	/**
	 * Runs when the bean is built and again after delete and restore to refresh state. Student
	 * details load only when no grade or section filter is set and the controller holds a selected
	 * student. Each update* loader calls updateProfile itself, so this order does not depend on
	 * profile state. deletedInfo runs in every case to keep the deleted list current.
	 */
	@PostConstruct
	protected void viewStudent() {

		if ((grade == null || section == null) && controller.getStudent() != null) {

			currentItem = controller.getStudent();

			updateAttendanceList();
			updateFeePaymentList();
			updateSubjectMarksList();
			updatebooklibraryList();
			updateTransportList();	
			// Derives the four photo paths from the student id, so it must run after currentItem
			// has been replaced.
			generateImage();
		}
		deletedInfo();

	}


	/**
	 * Decides whether a student may be added, by way of enableAdd, and on refusal sets message. A
	 * hard-coded demo school name always allows adding. A school with a license key and a real
	 * name is allowed when it matches one of two hard-coded names, or when the hash check below
	 * passes. Otherwise it is capped by student count. A school without a key or with the
	 * placeholder name is refused with a setup message. A config value of MSAID or MSFEESDX then
	 * refuses in every case.
	 */
	public void checkNoOfStudent() {
		int listSize = 0;
		// Also stores the loaded list in studentList, so callers such as create see the school's
		// students, not a grade filter.
		studentList = studentJpa.findStudentEntities(
				  profileService.getSchool().getProfile());

		
		if (studentList != null) {
			listSize = studentList.size(); 
		}
	
		// The school is read again from the database rather than taken from the session copy, so
		// license changes saved elsewhere are seen. Some later checks still use the session copy's
		// name and key.
		School school =  schoolJpa.findSchool(profileService.getSchool().getId());
		
		// The key-value row that selects the licensed path below and can also force adding off at
		// the end.
		KVConfig kvC = kvconfigJpa.findByName("LCONFIG");

		
		if(school.getName().equalsIgnoreCase("Marvel demo School")) {
			enableAdd = true;
			
		}else if (school.getLicenseKey() != null && !school.getLicenseKey().isEmpty() && !school.getName().equalsIgnoreCase("enter school name")){
			
			if(profileService.getSchool().getName().equalsIgnoreCase("SysaBex Ventures International School")
					|| profileService.getSchool().getName().equalsIgnoreCase("Ventures International School")
					) {
				enableAdd=true;
			}else if (kvC != null
					&& kvC.getName().equals("LCONFIG")
					&& kvC.getKey().equals("SYS")
					&& kvC.getValue().equals("MSAI") 
					&& profileService.getSchool().getLicenseKey().length() == 32 
					) {
				
					
					// Binary code
				 String binaryData =
			                "01101001 01110011 01101111 00101010 01101000 01100101 01101100 01110000";

			        // Each space-separated group is parsed in base 2 and appended as one
			        // character. The resulting string becomes the suffix hashed together with the
			        // school name.
			        String[] binaryArray = binaryData.split(" ");

			        // StringBuilder to store the decoded characters
			        StringBuilder result = new StringBuilder();

			        // Loop through the binary array
			        for (String binary : binaryArray) {
			            // Convert binary to decimal
			            int decimal = Integer.parseInt(binary, 2);
			            // Convert decimal to character and append to the result
			            result.append((char) decimal);
			        }
				 
				 
					
					// The school name is trimmed and upper-cased before the suffix is added, so
					// case and surrounding spaces in the stored name do not change the hash. For
					// example, " my school " hashes as "MY SCHOOL" plus the suffix.
					String toMdhash = profileService.getSchool().getName().trim().toUpperCase()+result.toString();
					String hexPass = DigestUtils.md5Hex(toMdhash);
					
					
					// String.equals is case-sensitive, so the stored key must be in the same
					// lowercase hex that md5Hex returns.
					if(hexPass.equals(profileService.getSchool().getLicenseKey())) {
						enableAdd = true;
						isActivated = true;
						
					}else {
						message = "License Key Tampered... contact Example Softworks.., support@softworks.example";
						enableAdd = false;
					}


			}else {
				// The cap allows adding while at most 50 students exist. With 50 students the 51st
				// can still be added, and with 51 adding is refused.
				if (listSize <= 50) {
					enableAdd = true;

				} else {
					enableAdd = false;
					message = "In community edition you can manage only 50 students, \nif you want to manage more students contact Example Softworks for Full Version license purchase.";

				}

			}
		}else {
			// Reached when the key is empty or the name is still the placeholder. Key empty with a
			// real name gives the setup message. Key and placeholder both empty fails the outer
			// test and gives the same message. A non-empty key with the placeholder name leaves
			// enableAdd and message unchanged.
			if (school.getLicenseKey() != null && !school.getLicenseKey().isEmpty()
					|| !school.getName().equalsIgnoreCase("Enter School Name")
					) {				
				if (school.getLicenseKey() == null || school.getLicenseKey().isEmpty()) {
						enableAdd = false;
						 message = "Before you can add student you must enter school name, address, contact details and email id "
									+ "in option setting menu from top menubar.";
				}

				
			}else {
				enableAdd = false;
				message = "Before you can add student you must enter school name, address, contact details and email id "
						+ "in option setting menu from top menubar.";

			}
		}
		
		// Applied last, so these two config values switch adding off even after a demo name or a
		// verified license turned it on.
		if(kvC != null && ( kvC.getValue().equals("MSAID") || kvC.getValue().equals("MSFEESDX")
				)){
			enableAdd = false;
		}

	
	}

	
	/**
	 * Saves currentItem as a new student once checkNoOfStudent allows it. If refused, it returns
	 * without a page message, leaving message for the page to show. After saving it makes sure the
	 * student's grade and section have a GradeSubjects row, creating one with a single default
	 * subject if none exists. It then resets currentItem for the next entry.
	 */
	public void create() {
		List<GradeSubjects> gradeSubList =  new ArrayList<GradeSubjects>();
		 	
		checkNoOfStudent();
		
		if(!enableAdd) {
			return;
		}

		studentList = studentJpa.findStudentEntities(
				profileService.getSchool().getProfile());

		School school = schoolJpa.findSchool(profileService.getSchool().getId());
           Integer listSize = studentList.size();		
		// Ties the student to the school's active profile both as its joining profile and its
		// current profile, so later profile-scoped queries find it.
		currentItem.getAdmissionMaster().setJoiningProfile(profileService.getSchool().getProfile());
		currentItem.setProfile(profileService.getSchool().getProfile()); 
		
		// TC apply, TC issue and promotion dates all start at the moment of creation.
		currentItem.setTcApplyDate(new Date()); 
		currentItem.setTcIssueDate(new Date()); 
		currentItem.setPromotionDate(new Date());
		currentItem.setMedInstruction("English");

		// Uses the age string calculateAge left in the age field. If calculateAge was not called
		// in this request, age is null.
		currentItem.setAge(age);


		studentJpa.create(currentItem);

		// Looks up the localized success text with the first name and "Student" as arguments,
		// falling back to "Added" if the key is missing.
		String message = messages.getMessage("data.add", new Object[] {currentItem.getFirstName(),"Student"}, "Added", null);

        JSFHelper.addSuccessMessage(message);
		currentLogItem.setAction("Student Added");
		// Runs before currentItem is replaced, so the log row references the student just created.
		createLogs();
		
		
	// A grade and section without subject mapping gets one here, so mark and exam screens have at
	// least one subject for the new student's class.
	GradeSubjects gradeSubjects=	gradeSubjectsJpa.gradeSubjectsByGradeSection(currentItem.getGrade(), currentItem.getSection(), profileService.getSchool().getProfile());
	
	if(gradeSubjects == null ) {
		
		GradeSubjects grSub = new GradeSubjects();
		grSub.setProfile(profileService.getSchool().getProfile());
		grSub.setGrade(currentItem.getGrade());
		grSub.setSection(currentItem.getSection());
		
		// Reuses the subject with id 1 if it exists. Otherwise it creates an English subject under
		// the bean's profile field, as last set by updateProfile.
		Subject subject = subJpa.findById(1); 
		if(subject == null) {
			subject= new Subject();
			subject.setName("English"); 
			subject.setProfile(profile);
			subject.setShortname("ENG");
			subject.setOrderId(1);
			subject.setSubjectName("English-Auto");
			subJpa.create(subject);
		}
		if(subjects != null) {
			subjects.clear();
		}
		subjects.add(subject);
		 
		grSub.setSubjects(subjects);
		gradeSubList.add(grSub);
		// The DAO edit method takes a list, so the single new row is wrapped in gradeSubList and
		// the list is emptied afterwards.
		gradeSubjectsJpa.edit(gradeSubList);
		gradeSubList.clear();
	}
		
		// A fresh Student with an empty Address so the form starts blank after a successful add.
		currentItem = new Student();

		currentItem.setAddress(new Address()); 

	}

	/**
	 * Completes and saves the pending log row for currentItem. The time comes from
	 * SchoolCalendarUtils and the actor from the logged-in user. A teacher's first name is used
	 * when the user is linked to a teacher, otherwise the controller's user name. When there is no
	 * logged-in user, authority and accessor stay unset.
	 */
	public void createLogs() {
	       Date currDate = new Date();
	       currentLogItem.setDate(currDate);  
	       currentLogItem.setTime(SchoolCalendarUtils.currentTime());  
	       currentLogItem.setStudent(currentItem);  
	       currentLogItem.setProfile(profile);
	       if (controller.getUsr() != null) {
	       
			if(controller.getUsr().getAuthorities() != null) {
	        currentLogItem.setAuthority(controller.getUsr().getAuthorities().getAuthority());
			}
	        if(controller.getUsr().getTeacher() != null) {
	            currentLogItem.setAccessedBy(controller.getUsr().getTeacher().getFirstName());	
	        }else {
	            currentLogItem.setAccessedBy(controller.userName);

	        }
	       }
	        
	        logJpa.create(currentLogItem);
	        // A new Logs object prevents the next action in this request from reusing and
	        // overwriting the saved row.
	        currentLogItem = new Logs(); 
	}

	/**
	 * Soft-deletes currentItem by setting its deleted flag and saving it, so the row stays and can
	 * later be restored from the deleted list.
	 */
	public void delete() throws DataException {

		getCurrentItem().setDeleted(true);
		
		currentLogItem.setAction("Student Deleted");
		// The log is written before the student is saved, so a failed save still leaves a "Student
		// Deleted" log row.
		createLogs();
		studentJpa.edit(getCurrentItem());

		String message = messages.getMessage("data.delete", new Object[] {"Student"}, "Deleted", null);
		JSFHelper.addSuccessMessage(message);

		// Reloads the selected student's details and, through deletedInfo, the deleted list, so
		// the deleted student appears there.
		viewStudent();
	}

	/**
	 * Removes one grade-history entry and rolls the student back to the previous year's grade,
	 * section, slabs and profile. Rollback happens only if the student's history map still holds a
	 * previous-year entry after the removal. For example, with entries for profiles A and B where
	 * A is the previous year, deleting B leaves A, so the student reverts to A's values and B is
	 * destroyed. With only B, the map is empty afterwards and the error branch runs. currentItem
	 * itself is not saved here.
	 */
	@Transactional
	public void deleteGradeHistory() throws DataException {

		if(enableGenieCall) {
			gradeHistory = gradeHistoryJpa.findGradeHistoryByStudentCurrentProfile(currentItem,profileService.getSchool().getProfile());

		}

		List<GradeHistory> histories = currentItem.getGradeHistories();

		Map<Profile,GradeHistory> history =currentItem.getGradeHistory();

		log.debug("histories before:" + history );

		// historyDeleted is true only when the student has a history list, a target entry is set,
		// and the list actually held that entry.
		historyDeleted  = histories != null && gradeHistory != null && histories.remove(gradeHistory);
		// The profile-keyed map is kept in step with the list, so the emptiness check below sees
		// the state after removal.
		if (historyDeleted && history != null) {
			history.remove(gradeHistory.getProfile());
		}
		if (historyDeleted && history != null && history.size() > 0 && profileService.getPreviousYearProfile() != null
				&& history.get(profileService.getPreviousYearProfile()) != null) {
			GradeHistory previousHistory = history.get(profileService.getPreviousYearProfile());
			history.remove(gradeHistory.getProfile());

			this.currentItem.setGrade(previousHistory.getGrade());
			this.currentItem.setSection(previousHistory.getSection());
			currentItem.setTransportSlab(previousHistory.getTransportSlab());
			currentItem.setFeeSlab(previousHistory.getFeeSlab());
			currentItem.setCustomFeeSlabs1(previousHistory.getCustomSlabA());
			currentItem.setCustomFeeSlabs2(previousHistory.getCustomSlabB());
			currentItem.setCustomFeeSlabs3(previousHistory.getCustomSlabC());
			currentItem.setProfile(profileService.getPreviousYearProfile());
			// Only this call removes the history row from the database. Everything before it
			// changes in-memory objects only.
			gradeHistoryJpa.destroy(gradeHistory.getId());

			String message = messages.getMessage("data.delete", new Object[] {"Student Grade History" }, "Deleted", null);
			JSFHelper.addSuccessMessage(message);

			// Outside the enableGenieCall path, the user is told to press Update, because the
			// reverted grade, section and profile reach the database only through update.
			if(!enableGenieCall) {	
				JSFHelper.addSuccessMessage("Please Click on Update to make corresponding changes to Students data.");

			}
			loadGradeHistoryList();
		}
		else {
			// Also reached when the entry was removed from the in-memory list but no previous-year
			// history exists. In that case the database row is kept.
			JSFHelper.addErrorMessage("Cannot Delete Hisotry!");
		}


	}
	/**
	 * Applies whichever of the three language choices are set to every student in studentList and
	 * saves them in one batch. A null choice leaves that language unchanged. studentList must
	 * already be loaded by loadInfo in this request. With an empty list nothing is saved and no
	 * message appears.
	 */
	@Transactional
public void updateAllLanguage( ) {
	for (Student stud : studentList) {
		if(firstLang != null) {
		stud.setFirstLang(firstLang);
		}
		if(secondLang != null) {
		stud.setSecondLang(secondLang);
		}
		if(thirdLang != null) {
		stud.setThirdLang(thirdLang);
		}
	}
	studentJpa.edit(studentList);
	
	if (studentList.size() > 1) {
		JSFHelper.addSuccessMessage("Language Updated Successfully for Students.");
	}else if (studentList.size() == 1) {
		for (Student stu : studentList) {
			JSFHelper.addSuccessMessage("Language Updated Successfully for "+ stu.getName());
		}
	}

}


	/**
	 * Saves each listed student that has a section, then copies that section onto matching
	 * daily-attendance records of the filtered grade, or grade and section. Students without a
	 * section are neither saved nor matched. The attendance list is queried again for every saved
	 * student. A record is updated when its equals(stud) returns true.
	 */
	@Transactional
	public void updateAll( ) {

		
		for (Student stud : studentList) {
			
			if(stud.getSection() != null) { 
				studentJpa.edit(stud);
		
				if(grade != null  && section == null ) {
					dailyAttendanceList = attendanceDailyJpa.findGradeWiseAttendance(grade,profileService.getSchool().getProfile());
					for (StudentDailyAttendance attstu : dailyAttendanceList) {
						if(attstu.equals(stud)) {
							attstu.setSection(stud.getSection());
							attendanceDailyJpa.edit(attstu);	
						}
					}

				}
			


				if(grade != null && section != null  ) {
					dailyAttendanceList = attendanceDailyJpa.findGradeSectionWiseAttendance(grade,section,profileService.getSchool().getProfile());
					for (StudentDailyAttendance attstu : dailyAttendanceList) {
						if(attstu.equals(stud)) {
							attstu.setSection(stud.getSection());
							attendanceDailyJpa.edit(attstu);	
						}
					}

				}

			
		}			
	}     
		// This message is shown in every case, followed by a count-dependent message. With an
		// empty list only this first message appears.
		JSFHelper.addSuccessMessage("Transport and FeeSlab Updated Successfully for Students.");

		if (studentList.size() > 1) {
			JSFHelper.addSuccessMessage("Slabs Updated Successfully for Students.");
		}else if (studentList.size() == 1) {
			for (Student stu : studentList) {
				JSFHelper.addSuccessMessage("Slab Updated Successfully for "+ stu.getName());
			}
		}
	}

	/**
	 * Saves edits to currentItem. When the student has grade histories, the entry for the
	 * student's current profile takes the new grade and section. That entry must exist once the
	 * map is non-empty. Age is recalculated from the date of birth; for example, a result of {5,
	 * 3} is stored as "5 Years and 3 Months".
	 */
	@Transactional
	public void update() {
		
		Map<Profile,GradeHistory> history =currentItem.getGradeHistory();
	
		if(history != null && history.size() > 0) {
			gradeHistory = history.get(currentItem.getProfile());
			
			gradeHistory.setGrade(currentItem.getGrade());
			log.debug( "CurrentItem Grade:" +currentItem.getGrade());
			log.debug( "grade history grade:" +gradeHistory.getGrade());

			gradeHistory.setSection(currentItem.getSection()); 
			gradeHistoryJpa.edit(gradeHistory);
			 
		}
		int[] ageArr = SchoolCalendarUtils.getAge(currentItem.getDateOfBirth(),currDate);		
		age = ageArr[0] + " Years and " + ageArr[1] +" Months";
		getCurrentItem().setAge(age);
		
		// Keeps the instance returned by edit, so later steps and the page work with the saved
		// copy rather than the detached form object.
		currentItem = studentJpa.edit(getCurrentItem());
		
		currentLogItem.setAction("Student Updated");
		createLogs();

		// Clears the flag left by deleteGradeHistory now that the pending rollback has been saved.
		historyDeleted = false;

		String message = messages.getMessage("data.update", new Object[] {currentItem.getFirstName(),"Student" }, "Updated", null);
		JSFHelper.addSuccessMessage(message);


	}
	
/**
 * Recomputes the age string for every student in studentList against the request time and saves
 * them in one batch. studentList must already be loaded in this request.
 */
public void updateAge() {
	for (Student stud : studentList) {
		int[] ageArr = SchoolCalendarUtils.getAge(stud.getDateOfBirth(),currDate);
		age = ageArr[0] + " Years and " + ageArr[1] +" Months";
		stud.setAge(age);
	}
	studentJpa.edit(studentList);
	JSFHelper.addSuccessMessage("Age updated successfully....");
}

	/**
	 * Loads upcoming birthdays for the school's profile each time the bean is built. The result is
	 * printed to standard output and exposed through getBirthDays.
	 */
	@PostConstruct
	public void upcomingBirthDays() {
		birthDays=studentJpa.findUpcomingBirthdays(profileService.getSchool().getProfile());
		System.out.println(" birthDays: " +birthDays);
	}

	/**
	 * Lets studentService apply the grade and section filter first, then rebuilds the list through
	 * loadInfo.
	 */
	public void updateStudentList() {
		studentService.updateStudentList(grade, section);

		loadInfo();
	}
	/**
	 * Refreshes the profile and loads the soft-deleted students for it. studentDeletedXlsReport
	 * and the restore methods work on this list.
	 */
	public void deletedInfo() {
		updateProfile();
		studentDeletedList = studentJpa.findStudentDeleted(profile); 
	}

	/**
	 * Clears the deleted flag on every listed student whose id maps to TRUE and saves the whole
	 * deleted list when at least one changed. Unselected students are saved unchanged. For
	 * example, ids 7, 9 and 11 with a map of {7: true, 9: false} restore only 7. An empty or
	 * all-false map shows "No record found".
	 */
	public void restoreDeletedStudents() {

		boolean  restoreDone=false;

		log.debug("preparing to restore students:" +studentsSelected);
		if (studentsSelected != null) { 

			for (Student student : studentDeletedList) { 
				if(Boolean.TRUE.equals(studentsSelected.get(student.getId()))) {

					student.setDeleted(false);
					restoreDone = true;
					log.debug("restore of deleted student success:" +student.getId());

				} else {
					log.debug("restore of deleted student failed:"+student.getId());
				} 
			}
			if(restoreDone) {
				studentJpa.edit(studentDeletedList);
				JSFHelper.addSuccessMessage("Successful restore of deleted students");

			} else {
				JSFHelper.addErrorMessage("No record found");

			}
		}  else {
			log.debug("Students not selected"+studentsSelected);
		}
		// Reloading through viewStudent refreshes the deleted list, so restored students disappear
		// from it.
		viewStudent();
	}

	/**
	 * With selectAll ticked it replaces the map with one marking every deleted student's id true.
	 * Otherwise it marks each of those ids false in the existing map.
	 */
	public void selectAllStudents() {
		if(isSelectAll()){
			log.debug("+++isSelectAll+++" + isSelectAll());
			studentsSelected=new HashMap<Integer,Boolean>();
			for (Student student : studentDeletedList) {
				studentsSelected.put(student.getId(), true);
				log.debug("+++studentsSelected+++" +studentsSelected);
			}
		}  
		else {
			for (Student student : studentDeletedList) {
				studentsSelected.put(student.getId(), false);

			}
		}

	}

	/**
	 * Marks every id in the deleted list false in the current map, whatever the page posted for
	 * them.
	 */
	public void selectStudent() {
		log.debug("---single studentsSelected---" +studentsSelected);

		for (Student student : studentDeletedList) {
			studentsSelected.put(student.getId(), false);

		}
	}


	/**
	 * studentService performs the lookup, and loadInfo then rebuilds the list and the per-student
	 * data.
	 */
	public void findStudentOnBarcode() {
		studentService.findStudent();

		loadInfo();
	}


	/**
	 * Restores the two flags that choose between the admitted, inactive and history queries in
	 * loadInfo.
	 */
	public void referesh() {
		inactiveStudent=true;
		admittedStudents=false;

	}
	
	/**
	 * Uses the profile chosen in profileService unless none is chosen or it equals the current
	 * profile. In those cases the school's own profile is used, so `profile` is never left null
	 * here.
	 */
	public void updateProfile() {
		profile =  profileService.getProfile(); 
		if(profile == null || profile.equals(profileService.getCurrentProfile())){
			profile = profileService.getSchool().getProfile();
		}
	}
	/**
	 * Rebuilds studentList from the filters, then attaches transport stops and default photo
	 * paths. A chosen student yields a one-item list and also sets the service's grade and
	 * section. With grade and section set and no student, the query depends on the profile and
	 * flags in this order: current profile, then admittedStudents, then inactiveStudent, then
	 * grade history. A grade alone lists the whole grade in the school's profile, even when a
	 * student was chosen. Name searches run only when no filter at all is set.
	 */
	public void loadInfo() {
		updateProfile();
		
		studentList = new ArrayList<Student>();
		enableColumns = false;
		if(student != null) {

			studentList.clear();

			studentService.setGrade(student.getGrade());

			studentService.setSection(student.getSection());

			studentList.add(student);
		}

		if((grade != null && section != null && student == null && profile.equals(profileService.getCurrentProfile()))) {
			studentList = studentJpa.findStudentByGradeSection(grade, section,profile);

		}else if((grade != null && section != null && student == null &&   admittedStudents && !profile.equals(profileService.getCurrentProfile()))) {
			studentList = studentJpa.findStudentByGradeSection(grade,section,profile);

		}else if (grade != null && section != null && student == null &&   inactiveStudent && 
				!profile.equals(profileService.getCurrentProfile())) {
			studentList = studentJpa.findInactiveStudentByGradeSection(grade,section,inactiveStudent,profile);

		}else if(grade != null && section != null && student == null  && !profile.equals(profileService.getCurrentProfile())) {
			studentList = studentJpa.findStudentGradeHistoryGradeSection(grade,section,profile);

		}else if(grade != null && section == null) {
			studentList = studentJpa.findStudentByGrade(grade, profileService.getSchool().getProfile());

		} 
		if(searchType !=null ) {
			if(grade == null && section == null && student == null && searchType.equals("StudentName")) {
				updateStudentTableByStudentName();

			}else if (grade == null && section == null && student == null && searchType.equals("FatherName")) {
				updateStudentTableByFatherName();

			}else if (grade == null && section == null && student == null && searchType.equals("MobileNo")) {
				updateStudentTableByMobileNo();
			}
		}
		// For each student, a route on the student's own vehicle becomes the morning stop and a
		// route on any other vehicle becomes the evening stop. A later route overwrites an earlier
		// one. Students with no vehicle get neither stop.
		if (studentList.size() != 0) {

			for (Student st : studentList) {

				List<TransportRoute> routes = transportRouteJpa.findTransportRouteEntities(st,profile);

				if(routes != null ) {
					for (TransportRoute tr : routes) { 
						if(st.getTransportVehicle() != null) {
							if (st.getTransportVehicle().equals(tr.getTransportVehicle())) {
								st.setMorningStop(tr);
							} else {
								st.setEveningStop(tr);
							}
						}

					}
				}
			}

		} else {
			String message = messages.getMessage("data.norecordsfound", null, "Error", null);
			JSFHelper.addErrorMessage(message);
		}

		// Runs even when the list is empty. In that case it only clears filePath.
		generateStudentsImage();

	}

	/**
	 * Name search in the school's profile. enableColumns switches on the extra table columns that
	 * loadInfo switches off.
	 */
	public void updateStudentTableByStudentName() {
		log.debug("update by student name");
		studentList = new ArrayList<Student>();
		enableColumns = true;
		studentList = studentJpa.findStudentByStName(studentName,profileService.getSchool().getProfile());

	}
	/**
	 * Matches studentName against the father's name. The page posts one search text for every
	 * search type.
	 */
	public void updateStudentTableByFatherName() {
		log.debug("update by father name");
		studentList = new ArrayList<Student>();
		enableColumns = true;
		studentList = studentJpa.findStudentByFatherName(studentName, profileService.getSchool().getProfile());

	}
	/**
	 * Matches studentName against the mobile number. The mobileNo field is not used for this
	 * search.
	 */
	public void updateStudentTableByMobileNo() {
		log.debug("update by mobile no");
		studentList = new ArrayList<Student>();
		enableColumns = true;
		studentList = studentJpa.findStudentByMobileNo(studentName,profileService.getSchool().getProfile());

	}

	/**
	 * Loads every grade-history row of currentItem, without a profile filter.
	 */
	public void loadGradeHistoryList() {
		log.debug("flow reached to loadGradeHistoryList");
		gradeHistoryList = new ArrayList<GradeHistory>();
		log.debug("student number:"+currentItem);
		gradeHistoryList = gradeHistoryJpa.findGradeHistoryByStudent(currentItem);	
		log.debug("GradeHistory List of " +gradeHistoryList);

	}

	/**
	 * Sets grade and section to new empty objects rather than null. Null checks such as grade !=
	 * null in loadInfo and viewStudent therefore see them as set until the page posts new values.
	 */
	public void reset() {
		section = new Section();
		grade = new Grade();

		studentList = null;
		student = null;
	}

	/**
	 * For a ROLE_STUDENT user, loads that student's payments and sums their total and paid
	 * amounts. For example, payments of 1000 with 600 paid and 500 with 500 paid give a total of
	 * 1500 and 1100 paid. For other users it loads currentItem's payments and leaves both totals
	 * at zero.
	 */
	public void updateFeePaymentList() {
		   totalAmount = BigDecimal.ZERO;
		   amountPaid = BigDecimal.ZERO;
		   feePaymentList = new ArrayList<FeePayment>();
		   updateProfile();

		   
		if (controller.getStudent() != null && "ROLE_STUDENT".equals(controller.getUserRole()) ) {
			
			feePaymentList = feePaymentJpa.findFeePaymentByStudent(controller.getStudent(),profile);
			for (FeePayment feep : feePaymentList) {
				totalAmount = totalAmount.add(feep.getTotalAmount());
				amountPaid = amountPaid.add(feep.getAmountPaid());
			}

		}else {
			feePaymentList = feePaymentJpa.findFeePaymentByStudent(currentItem,profile);

		}
		   
	   }
	/**
	 * For a ROLE_STUDENT user, sums classes held and days present across that student's attendance
	 * rows and derives the percentage. For example, rows of 20 held with 15 present and 10 held
	 * with 9 present give 30 and 24, so 24 × 100 / 30 = 80.0. intValue drops any fraction from
	 * each row before adding. Other users get currentItem's rows only, with zero totals.
	 */
	public void updateAttendanceList() {
		noOfClassConducted = 0.0;

		presentDays = 0.0;
		percentage = BigDecimal.ZERO;
		updateProfile();
	      attendedList = new ArrayList<Attendance>();

		   if (controller.getStudent() != null && "ROLE_STUDENT".equals(controller.getUserRole()) ) {

			attendedList = attendanceJpa.findAttendanceByStudent(controller.getStudent(),profile);
			   for (Attendance attend : attendedList) {
				 noOfClassConducted = noOfClassConducted + attend.getNoOfClassConducted().intValue();
				 presentDays = presentDays + attend.getPresentDays().intValue();
				// The percentage is recomputed after every row, so the final value reflects all
				// rows. It stays zero while no classes have been counted, which avoids dividing by
				// zero.
				if (noOfClassConducted > 0) {
					percentage = BigDecimal.valueOf((presentDays * (100)) / noOfClassConducted);
				}

			} 
		   }else {
		   attendedList = attendanceJpa.findAttendanceByStudent(currentItem,profile);

		   }
	   }
	
	/**
	 * Builds one summary row per test number and one per term number, up to the counts in the
	 * grade's exam configuration. A number with no marks is skipped. Each summary sums maximum,
	 * minimum and scored marks over subjects whose orderId is below 30 and grades the total with
	 * applyMarksGrade. For example, subjects at orderId 1 (40 of 50), 2 (35 of 50) and 31 (20 of
	 * 25) give 75 of 100, with subject 31 left out. Without an exam configuration both lists stay
	 * empty.
	 */
	public void updateSubjectMarksList() {
		updateProfile();
	
		subjectMarksList = new ArrayList<SubjectMarks>();
		subjectMarksList = subjectMarksJpa.findMarksByStudent(currentItem,profile);
		testSubjectMarksList = new ArrayList<SubjectMarks>();
		 termSubjectMarksList =  new ArrayList<SubjectMarks>();

		 BigDecimal tempTotalScore = BigDecimal.ZERO;
		  BigDecimal tempPercentage = BigDecimal.ZERO;
		  BigDecimal tempMaxMarks = BigDecimal.ZERO;
		  List<SubjectMarks> testList = new  ArrayList<SubjectMarks>();
		  List<SubjectMarks> termList = new  ArrayList<SubjectMarks>();

		  SubjectMarks curMarks = null;

		  List<MarksGrades> markGradesL = marksGradesService.getMarksGradesAll();
		ExamConfiguration examConfiguration = examConfigurationJpa.fetchExamConfigurationByGrade(currentItem.getGrade(),profile);
		if(examConfiguration != null) {

			for (int test = 1; test <= examConfiguration.getTestNo(); test++) {

				// The test number is passed with the term left null, so only marks recorded for
				// that test are returned. The term loop below does the reverse.
				testList = subjectMarksJpa.findMarksByStudent(currentItem.getGrade(), null, currentItem,null, Integer.valueOf(test), profile);
				if(testList.size() > 0)
				{
					curMarks = new SubjectMarks();

					curMarks.setTest(test);
					curMarks.setMarks(testList);
					curMarks.setScore(BigDecimal.ZERO);
					curMarks.setMaxMarks(BigDecimal.ZERO);
					curMarks.setMinMarks(BigDecimal.ZERO);
					
					for (SubjectMarks testMark : testList) {
						if(testMark.getSubject().getOrderId() < 30) {
							curMarks.setMaxMarks(testMark.getMaxMarks().add(curMarks.getMaxMarks()));
							curMarks.setMinMarks(testMark.getMinMarks().add(curMarks.getMinMarks()));
							curMarks.setScore(testMark.getScore().add(curMarks.getScore()));
						}
					}
					 tempTotalScore = curMarks.getScore();
					  tempMaxMarks = curMarks.getMaxMarks();

					// Grades the summed score against the summed maximum using all configured mark
					// grades. The last argument is passed as 1.
					MarksGrades marksGrade =marksGradesService.applyMarksGrade(tempTotalScore, tempMaxMarks, markGradesL,1);
					curMarks.setGrades(marksGrade.getName());

					
					testSubjectMarksList.add(curMarks);

				  }
				
			   }

			
			for (int term = 1; term <= examConfiguration.getTermNo(); term++) {
				
				termList = subjectMarksJpa.findMarksByStudent(currentItem.getGrade(), null, currentItem,Integer.valueOf(term),null, profile);
				
				if(termList.size() > 0)
				{
					curMarks = new SubjectMarks();

					curMarks.setTerm(term);
					curMarks.setMarks(termList);
					curMarks.setScore(BigDecimal.ZERO);
					curMarks.setMaxMarks(BigDecimal.ZERO);
					curMarks.setMinMarks(BigDecimal.ZERO);

					for (SubjectMarks termMark : termList) {
						if(termMark.getSubject().getOrderId() < 30) {
							curMarks.setMaxMarks(termMark.getMaxMarks().add(curMarks.getMaxMarks()));
							curMarks.setMinMarks(termMark.getMinMarks().add(curMarks.getMinMarks()));
							curMarks.setScore(termMark.getScore().add(curMarks.getScore()));
						}
					}  
					 tempTotalScore = curMarks.getScore();
					  tempMaxMarks = curMarks.getMaxMarks();

					MarksGrades marksGrade =marksGradesService.applyMarksGrade(tempTotalScore, tempMaxMarks, markGradesL,1);
					curMarks.setGrades(marksGrade.getName());

					termSubjectMarksList.add(curMarks);

				  }
				
			   }
			
			
		}
		// The per-subject list loaded at the start is cleared to null, so pages read only the test
		// and term summaries after this call.
		subjectMarksList = null;

	}
	

	/**
	 * Loads currentItem's achievements for the refreshed profile.
	 */
	public void updateAchievementList() {
		updateProfile();
		achievementList = new ArrayList<StudentAchievements>();
		achievementList = studentAchievementsJpa.findStudentAccomplishments(currentItem,profile);

	}
	/**
	 * Loads the books issued to currentItem. Unlike the other loaders, this query takes no
	 * profile.
	 */
	public void updatebooklibraryList() {
		booklibraryList = new ArrayList<BookLibrary>();
		booklibraryList = booklibraryJpa.findIssuedBooksByStudent(currentItem);

	}

	/**
	 * For the current profile, routes come from the student's own transport slab, and a student
	 * without a slab gets an empty list. For any other profile, the slab comes from the student's
	 * grade history for that profile, so a history row must exist for it.
	 */
	public void updateTransportList() {
		 updateProfile();

		 transportRouteList = new ArrayList<TransportRoute>();
		 	if(profile.equals(profileService.getCurrentProfile()) && currentItem.getTransportSlab() != null)
		 		  	{
						transportRouteList = transportRouteJpa.findTransportRouteOnStudent(currentItem.getTransportSlab().getId(),profile);
			}else if(!profile.equals(profileService.getCurrentProfile())) {
				GradeHistory studentHist = gradeHistoryJpa.findGradeHistoryByStudentCurrentProfile(currentItem, profile);
					if(studentHist.getTransportSlab() != null) {
					transportRouteList = transportRouteJpa.findTransportRouteOnStudent(studentHist.getTransportSlab().getId(),profile);
						
					}
				
		 	}
			log.debug(transportRouteList.size()+"");

	}


	/**
	 * Writes the uploaded bytes to /images/<id>s.jpg, for example 42s.jpg for student 42. A
	 * student not yet saved has no id, so a uniquely named temporary file in /images is used
	 * instead. A second copy goes to /images/children/. filePath is set to the web path so the
	 * form can preview the upload.
	 */
	public void uploadListener(UploadEvent event) throws Exception{

		File studentPhoto = null;
		File studentPhoto1 = null;

		log.debug("file upload:"+event.getUploadItem().getFileSize());
		UploadItem item = event.getUploadItem();
		
		File imagesDir = new File(JSFHelper.getServletContext().getRealPath("/images"));
		studentPhoto = currentItem.getId() != null ? new File(imagesDir, currentItem.getId()+"s"+".jpg")
				: File.createTempFile("student", "s"+".jpg", imagesDir);
	    FileUtil.write(studentPhoto, item.getData());
	    
	    studentPhoto1 = new File(imagesDir, "children/"+studentPhoto.getName());
		FileUtil.write(studentPhoto1, item.getData());
		filePath = "/images/"+studentPhoto.getName();

	}

	/**
	 * Formats the age from date of birth to the request time and warns when it is under two years
	 * and six months. The test catches under two years through the second clause and exactly two
	 * years with fewer than six months through the first. For example, 1 year 11 months and 2
	 * years 5 months warn, while 2 years 6 months and 3 years 0 months do not. The warning does
	 * not block create.
	 */
	public void calculateAge() {

		int[] ageArr = SchoolCalendarUtils.getAge(currentItem.getDateOfBirth(),currDate);

		log.debug(ageArr[0]+" Years and  "+ageArr[1] +" Months" );
		
		
		age = ageArr[0]+" Years and "+ageArr[1] +" Months";
		
	
		if(ageArr[0] <= 2 && (ageArr[1] < 6 || ageArr[0] < 2)) {
			JSFHelper.addErrorMessage("The Student Should Have Completed Atleast Two And Half Years from Academic year start date.");
		}
	}

	/**
	 * Builds the id-based web paths of the four photos. The suffixes s, sa, sf and sm match the
	 * names the webcam save methods write; for example, student 42 gives /images/42s.jpg and
	 * /images/42sf.jpg.
	 */
	private void generateImage() {
		filePath = "/images/"+currentItem.getId()+"s"+".jpg";
		adharfilePath = "/images/"+currentItem.getId()+"sa"+".jpg";
		fatherfilePath = "/images/"+currentItem.getId()+"sf"+".jpg";
		motherfilePath = "/images/"+currentItem.getId()+"sm"+".jpg";
		log.debug("generate Image:"+filePath);

	}

	/**
	 * Gives each listed student a default photo path when its stored path is null or shorter than
	 * two characters, and leaves the bean's own filePath empty.
	 */
	public void generateStudentsImage() {
		filePath = "";
		for (Student std : studentList) {
			log.debug("generate Image:"+filePath);

			if (std.getFilePath() == null || std.getFilePath().length() < 2) {
				std.setFilePath("/images/" + std.getId() + "s" + ".jpg");

			}
			
			filePath = "";

		}
				
	}
	
	
	/**
	 * Shows the TC, grade-history and achievement tabs once a student is selected.
	 */
	public void displayTabOnSelect() {
		enableTcTab = true;
		enableGradeHistoryTab = true;
		enableStudentAchievementTab = true;
	}
	   
	    /**
	     * Reads the base64 text saved at file.uploadPath, strips a leading PNG data-URL prefix if
	     * present, decodes it and writes the image as PNG to /images/<id>s.jpg and to the children
	     * folder. The id comes from the `student` field, not currentItem. If the decoded bytes are
	     * not a readable image, ImageIO.read returns null and the write call throws an exception.
	     */
	    public void saveWebCamPhoto() throws IOException
	    {
    	    
    	    File photoFile=new File(rBundle.getString("file.uploadPath"));
    	    File studentPhoto=new File(JSFHelper.getServletContext().getRealPath("/images")+"/"+student.getId()+"s"+".jpg");
    	    File studentPhoto1=new File(JSFHelper.getServletContext().getRealPath("/images")+"/children/"+student.getId()+"s"+".jpg");

    	    log.debug("Save webcam file method. fileStatus: " +photoFile.isFile() + " studentID:" +student.getId());
    	    String img64 = FileUtil.readString(photoFile);
    	    // Only the exact PNG data-URL prefix is removed. Any other prefix stays in the string
    	    // and reaches the base64 decoder.
    	    if (img64 != null && img64.startsWith("data:image/png;base64,")) {
    	        img64 = img64.substring(img64.indexOf(',') + 1);
    	    }
    	    BufferedImage image = null;

    	    byte[] imageByte= DatatypeConverter.parseBase64Binary(img64);
    	 ByteArrayInputStream bis = new ByteArrayInputStream(imageByte);
         image = ImageIO.read(bis);
         bis.close();
          
        // The content is PNG although the file name ends in .jpg. The name is kept so it matches
        // the paths generateImage builds.
        ImageIO.write(image, "png", studentPhoto);
        ImageIO.write(image, "png", studentPhoto1);
        JSFHelper.addSuccessMessage(" Image Successfully Saved to File System: /images//"+student.getId()+"s"+".jpg");
        log.debug("Exit webcam save method."+ student.getId());

        
	    }
	    /**
	     * Same steps as saveWebCamPhoto, writing the father's photo to the sf-suffixed name
	     * without a children-folder copy.
	     */
	    public void saveWebCamFatherPhoto() throws IOException
	    {
   	    
   	    File photoFile=new File(rBundle.getString("file.uploadPath"));   
   	    File studentPhoto=new File(JSFHelper.getServletContext().getRealPath("/images")+"/"+student.getId()+"sf"+".jpg");
   	    log.debug("Save webcam file method. fileStatus: " +photoFile.isFile() + " studentID:" +student.getId());
   	    String img64 = FileUtil.readString(photoFile);
   	    if (img64 != null && img64.startsWith("data:image/png;base64,")) {
   	        img64 = img64.substring(img64.indexOf(',') + 1);
   	    }
   	    BufferedImage image = null;

   	    byte[] imageByte= DatatypeConverter.parseBase64Binary(img64);
   	 ByteArrayInputStream bis = new ByteArrayInputStream(imageByte);
     image = ImageIO.read(bis);
     bis.close();
     
    ImageIO.write(image, "png", studentPhoto);
    JSFHelper.addSuccessMessage(" Image Successfully Saved to File System: /images//"+student.getId()+"sf"+".jpg");
    log.debug("Exit webcam save method."+ student.getId());

    
	    }   
	    /**
	     * Same steps as saveWebCamPhoto, writing the mother's photo to the sm-suffixed name
	     * without a children-folder copy.
	     */
	    public void saveWebCamMotherPhoto() throws IOException
	    {
   	    
   	    File photoFile=new File(rBundle.getString("file.uploadPath"));
   	    File studentPhoto=new File(JSFHelper.getServletContext().getRealPath("/images")+"/"+student.getId()+"sm"+".jpg");

   	    log.debug("Save webcam file method. fileStatus: " +photoFile.isFile() + " studentID:" +student.getId());
   	    String img64 = FileUtil.readString(photoFile);
   	    if (img64 != null && img64.startsWith("data:image/png;base64,")) {
   	        img64 = img64.substring(img64.indexOf(',') + 1);
   	    }
   	    BufferedImage image = null;

   	    byte[] imageByte= DatatypeConverter.parseBase64Binary(img64);
   	 ByteArrayInputStream bis = new ByteArrayInputStream(imageByte);
     image = ImageIO.read(bis);
     bis.close();
     
    ImageIO.write(image, "png", studentPhoto);
    JSFHelper.addSuccessMessage(" Image Successfully Saved to File System: /images//"+student.getId()+"sm"+".jpg");
    log.debug("Exit webcam save method."+ student.getId());

    
	    }
	    /**
	     * Same steps as saveWebCamPhoto, writing the adhar image to the sa-suffixed name without a
	     * children-folder copy.
	     */
	    public void saveWebCamAdharPhoto() throws IOException
	    {
   	    
   	    File photoFile=new File(rBundle.getString("file.uploadPath"));
   	    File studentPhoto=new File(JSFHelper.getServletContext().getRealPath("/images")+"/"+student.getId()+"sa"+".jpg");

   	    log.debug("Save webcam file method. fileStatus: " +photoFile.isFile() + " studentID:" +student.getId());
   	    String img64 = FileUtil.readString(photoFile);
   	    if (img64 != null && img64.startsWith("data:image/png;base64,")) {
   	        img64 = img64.substring(img64.indexOf(',') + 1);
   	    }
   	    BufferedImage image = null;

   	    byte[] imageByte= DatatypeConverter.parseBase64Binary(img64);
   	 ByteArrayInputStream bis = new ByteArrayInputStream(imageByte);
     image = ImageIO.read(bis);
     bis.close();
     
    ImageIO.write(image, "png", studentPhoto);
    JSFHelper.addSuccessMessage(" Image Successfully Saved to File System: /images//"+student.getId()+"sa"+".jpg");
    log.debug("Exit webcam save method."+ student.getId());

    
	    }
	    
		 /**
		  * Fills the deleted-students Excel template with studentDeletedList and profileService,
		  * exposed to the template as "school", and streams the workbook straight into the HTTP
		  * response. deletedInfo must have loaded the list first.
		  */
		 public void studentDeletedXlsReport() throws IOException, ParsePropertyException, 
		 InvalidFormatException {
			 
		        Map beans = new HashMap();
		        beans.put("studentDeletedList", studentDeletedList);
		        beans.put("school", profileService);
		        
		        XLSTransformer transformer = new XLSTransformer();
		        FacesContext faces = FacesContext.getCurrentInstance();
		        HttpServletResponse resp = JSFHelper.getResponse();
		        resp.setContentType("application/vnd.ms-excel");
		        resp.setHeader("Content-Disposition", "inline;filename="+"studentDeletedDetails.xls");        
		        transformer.transformXLS(
		                JSFHelper.getServletContext().getRealPath("/scripts/"+studentDeletedDetailsFileName),
		        beans, resp.getOutputStream());
		        // Tells JSF the response is already written, so it skips rendering a page over the
		        // spreadsheet.
		        faces.responseComplete();
		    }


		
		/**
		 * Stores an uploaded CSV under /WEB-INF with a name built from the school, grade and
		 * section ids, for example importFile-s3-g5-s2.csv. parseCsvFile later reads the file back
		 * by that same name. Without a grade and section, an error is shown and the file is saved
		 * under a "-mobile" name instead.
		 */
		public void importListener(UploadEvent event) throws Exception{
			
			if(grade != null && section != null) {

				File studentInfo = null;
				log.debug("file upload:"+event.getUploadItem().getFileSize());
				UploadItem item = event.getUploadItem();
							
				studentInfo = new File(JSFHelper.getServletContext().getRealPath("/WEB-INF")+"/"+"importFile-s"+profileService.getSchool().getId()+"-g"+grade.getId()+"-s"+section.getId()+".csv");
				FileUtil.write(studentInfo, item.getData());
				filePath = "/images//importFile-s"+profileService.getSchool().getId()+"-g"+grade.getId()+"-s"+section.getId()+".csv";
			} else {
				JSFHelper.addErrorMessage("Please select Grade, Section...");
				  
				File studentInfo = null;
				log.debug("file upload:"+event.getUploadItem().getFileSize());
				UploadItem item = event.getUploadItem();
							
				studentInfo = new File(JSFHelper.getServletContext().getRealPath("/WEB-INF")+"/"+"importFile-s"+profileService.getSchool().getId()+"-mobile"+"-s"+".csv");
				FileUtil.write(studentInfo, item.getData());
				filePath = "/images//importFile-s"+profileService.getSchool().getId()+"-mobile"+"-s"+".csv";
			}
		
		}
		

		/**
		 * Imports students from the CSV that importListener saved for the selected grade and
		 * section. A first pass counts the data rows so the licence limits can be checked before
		 * anything is written. A second pass creates one student per valid row that is not already
		 * present. Rows without a father name or date of birth are skipped and not counted. Dates
		 * must be dd/MM/yyyy.
		 */
		public void parseCsvFile() { 
			Integer studentCount = 200;
			if(grade != null && section != null) {

		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

String csvFile = JSFHelper.getServletContext().getRealPath("/WEB-INF/importFile-s"+profileService.getSchool().getId()+"-g"+grade.getId()+"-s"+section.getId()+".csv"); 

try {
int count= 0;
	CsvReader rdr = new CsvReader(csvFile);		

	// Skips the header line, so count covers data rows only.
	rdr.readHeaders();
	
	while(rdr.readRecord()) {
		count ++;
	}
	rdr.close();
	
	// Uses the bean's profile field, which may still be null if updateProfile has not run in this
	// request.
	studentList = studentJpa.findAllStudents(profile);

	// Called here for its side effects: it sets isActivated and enableAdd, which the branches
	// below read.
	checkNoOfStudent(); 

	if (isActivated) {
		if (count > 200) {
			JSFHelper.addErrorMessage("Suspecious Import! Try Importing Grade - Section wise., Not entire School.. the student count is more than 200..!");
		}else{
			enableImport = true;
		}
	}else {
	Integer dbStudentCount = studentList.size();
	// Remaining free slots under the 50-student cap. With 42 students already stored this is 8, so
	// a file of 8 rows is accepted and a file of 9 is refused with "only Import: 8".
	Integer importCount = 50 - dbStudentCount; 
	
	// Above 50 stored students the decision goes back to checkNoOfStudent. In the unlicensed path
	// that refuses once more than 50 exist, unless the school is exempt by name.
	if(dbStudentCount > 50 && count <= studentCount) {
		checkNoOfStudent();
		enableImport = enableAdd;

		}else if(count <= 50 && importCount > 0){
		if(count <= importCount) {
		enableImport = true;
		}else {
			enableImport = false;
			JSFHelper.addErrorMessage("Suspecious Import! You can only Import: "+importCount+ " Students, Total Allowed is 50 in free edition..!");
		}

	}else {
		enableImport = false;
		JSFHelper.addErrorMessage("Suspecious Import! Try Importing Grade - Section wise., Not entire School.. the student count is more than 50 ..!");
	}

	}
	// The counters are reset before the second pass so the page shows only this import's figures.
	totalRecord = 0;
	totalDuplicate = 0;
	totalImport = 0;
	if (enableImport) {
	CsvReader reader = new CsvReader(csvFile);
	try {

	reader.readHeaders(); 
	// Columns are read by header name, using the enum constant names of StudentCSVVariableType, so
	// the file's header row must use exactly those names. Columns read without storing the value
	// do not affect the student.
	while(reader.readRecord()) {
		String firstName = reader.get(StudentCSVVariableType.FIRSTNAME.name());
		String lastName = reader.get(StudentCSVVariableType.LASTNAME.name());
		String dateOfBirth = reader.get(StudentCSVVariableType.DATEOFBIRTH.name());
		String fatherName = reader.get(StudentCSVVariableType.FATHERNAME.name());
		String mobileNo = reader.get(StudentCSVVariableType.MOBILENO.name());
		String uid = reader.get(StudentCSVVariableType.UID.name()); 
		String studentNo = reader.get(StudentCSVVariableType.STUDENTNUMBER.name());
		String gender = reader.get(StudentCSVVariableType.GENDER.name());
		String emailId = reader.get(StudentCSVVariableType.EMAILID.name());
		String admissionNo = reader.get(StudentCSVVariableType.ADMISSIONNUMBER.name());
		String admissionDate = reader.get(StudentCSVVariableType.ADMISSIONDATE.name());
		String address = reader.get(StudentCSVVariableType.ADDRESS.name());
		String city = reader.get(StudentCSVVariableType.CITY.name());
		String motherName = reader.get(StudentCSVVariableType.MOTHERNAME.name());
		String religion = reader.get(StudentCSVVariableType.RELIGION.name());
		String nationality = reader.get(StudentCSVVariableType.NATIONALITY.name());
		String motherTongue = reader.get(StudentCSVVariableType.MOTHERTONGUE.name());
		String applicationNo = reader.get(StudentCSVVariableType.APPLICATIONNUMBER.name());
		String applicationDate = reader.get(StudentCSVVariableType.APLICATIONDATE.name());
		String fatherOccupation = reader.get(StudentCSVVariableType.FATHEROCCUPATION.name());
		String motherOccupation = reader.get(StudentCSVVariableType.MOTHEROCCUPATION.name());
		String familyMember = reader.get(StudentCSVVariableType.FAMILYMEMBER.name());
		String state = reader.get(StudentCSVVariableType.STATE.name());
		String zipCode = reader.get(StudentCSVVariableType.ZIPCODE.name());
		String fatherMobileNo = reader.get(StudentCSVVariableType.FATHERMOBILENO.name());
		String motherMobileNo = reader.get(StudentCSVVariableType.MOTHERMOBILENO.name());
		String birthState = reader.get(StudentCSVVariableType.BIRTHSTATE.name());
		String birthDistrict = reader.get(StudentCSVVariableType.BIRTHDISTRICT.name());
		String firstLang = reader.get(StudentCSVVariableType.FIRSTLANG.name());
		String secondLang = reader.get(StudentCSVVariableType.SECONDLANG.name()); 
		String thirdLang = reader.get(StudentCSVVariableType.THIRDLANG.name());
		reader.get(StudentCSVVariableType.REGISTERATIONNO.name()); 
		String fatherIncome = reader.get(StudentCSVVariableType.FATHERINCOME.name());
		reader.get(StudentCSVVariableType.MOTHERINCOME.name());
		String caste = reader.get(StudentCSVVariableType.CASTE.name());
		reader.get(StudentCSVVariableType.CASTECATEGORY.name());
		reader.get(StudentCSVVariableType.STUDENTSTAYING.name());							
		String birthPlace = reader.get(StudentCSVVariableType.BIRTHPLACE.name());
		String bloodGroup = reader.get(StudentCSVVariableType.BLOODGROUP.name());
		String telephoneNo = reader.get(StudentCSVVariableType.TELEPHONENO.name());
		String joiningGrade = reader.get(StudentCSVVariableType.JOININGCLASS.name());
		String previousSchool = reader.get(StudentCSVVariableType.PREVIOUSSCHOOL.name());
		String fatherQualification = reader.get(StudentCSVVariableType.FATHERQUALIFICATION.name());
		reader.get(StudentCSVVariableType.MOTHERQUALIFICATION.name());
									 
// A row counts toward totalRecord only when both father name and date of birth are non-empty.
if(grade != null && section != null && fatherName != null && dateOfBirth != null){
	if(!fatherName.isEmpty() && !dateOfBirth.isEmpty()) {
 
		totalRecord++;
		Student student = new Student();
		// A student counts as a duplicate when grade, section, father name, first name and date of
		// birth all match an existing student in the school's profile. Duplicates only increase
		// totalDuplicate.
		student = studentJpa.findUniqueStudent(grade, section, fatherName, firstName, sdf.parse(dateOfBirth), profileService.getSchool().getProfile());
		if (student == null ) {
			totalImport++;
				Student stud = new Student();
				stud.setFirstName(firstName);
				stud.setLastName(lastName);
				stud.getAddress().setMobileNo(mobileNo);
				stud.setUid(uid);
				stud.setFatherName(fatherName);
				stud.setStudNumber(studentNo);
				stud.setSex(gender);
				stud.setGrade(grade);
				stud.setSection(section);
				stud.getAddress().setEmailId(emailId);
				stud.getAdmissionMaster().setAdmissionNumber(admissionNo);
				stud.setBloodGroup(bloodGroup);
				stud.getAddress().setTelephoneNo(telephoneNo);
			if(joiningGrade!=null && !joiningGrade.isEmpty()) {
				// The joining grade is looked up by its trimmed name. An unknown name leaves the
				// joining grade unset instead of failing the row.
				Grade joiningCls = gradeJpa.findByName(joiningGrade.trim());  
				if(joiningCls != null) {
				stud.getAdmissionMaster().setJoiningGrade(joiningCls);
				}
			}
			if(fatherIncome != null && !fatherIncome.isEmpty()) {
				try {
					
					// A non-numeric father income is ignored, and the student is saved without it.
					stud.getDemography().setFatherIncome(Double.parseDouble(fatherIncome));
				} catch (NumberFormatException e) {
				}

			}
				stud.getDemography().setPlaceOfBirth(birthPlace); 				
				if(admissionDate !=null && !admissionDate.equals("")) {					
					stud.getAdmissionMaster().setAdmissionDate(sdf.parse(admissionDate)); 		
				}
				stud.getAdmissionMaster().setApplicationNumber(applicationNo);
				if(applicationDate !=null && !applicationDate.equals("")) {
					stud.getAdmissionMaster().setApplicationDate(sdf.parse(applicationDate));
				}
				stud.getAddress().setCity(city);
				stud.getAddress().setState1(state);
				stud.getAddress().setZip(zipCode);
				stud.getDemography().setBirthState(birthState);
				stud.getDemography().setBirthDistrict(birthDistrict);

			if(familyMember !=null && !familyMember.equals("")) {
				// Unlike father income, this parse is not guarded. A non-numeric family-member
				// value throws NumberFormatException, which none of the catch blocks handle, so
				// the import stops at that row.
				stud.getDemography().setFamilyMember(Integer.parseInt(familyMember)); 						 
			}
				
				Caste newCast = new Caste();
				Caste cast = null;
			// An unknown caste name is created as a new Caste and linked. An empty caste falls
			// back to a shared "NA" caste, created the first time it is needed.
			if(caste !=null && !caste.isEmpty()) {
				cast = casteJpa.findByString(caste);
				if(cast != null) {
					stud.getDemography().setCaste(cast);
				}else {
					newCast.setName(caste);
					casteJpa.create(newCast);
					stud.getDemography().setCaste(newCast);
				}
			}else {
				newCast = new Caste();
				
				cast = casteJpa.findByString("NA");
				if(cast != null) {
					stud.getDemography().setCaste(cast);
				}else {
					newCast.setName("NA");
					casteJpa.create(newCast);
					stud.getDemography().setCaste(newCast);
				}
			}

				// Each language column is looked up as a subject of the school's profile, with the
				// three boolean flags differing per language slot. An unmatched name leaves that
				// language unset.
				Subject sub = subjectJpa.findByString(firstLang,true,false,false,profileService.getSchool().getProfile());
			if(sub != null) {
				stud.setFirstLang(sub);
			}
				Subject sub2 = subjectJpa.findByString(secondLang,false,true,false,profileService.getSchool().getProfile());
			if(sub2 != null) {
				stud.setSecondLang(sub2);
			}
				Subject sub3 = subjectJpa.findByString(thirdLang,false,false,true,profileService.getSchool().getProfile());
			if(sub3 != null) {
				stud.setThirdLang(sub3);
			}

				stud.getHistory().setPreviousSchool(previousSchool);
				stud.getDemography().setFatherOccupation(fatherOccupation);
				stud.getDemography().setMotherOccupation(motherOccupation);
				
				
				MotherTongue newMotherT = new MotherTongue();
				MotherTongue motherT = null;
			// The student stores the mother tongue as plain text either way. An unknown name is
			// also added to the MotherTongue table.
			if(motherTongue !=null && !motherTongue.isEmpty()) {
				motherT = motherTongueJpa.findByString(motherTongue);
				if(motherT != null) {
					stud.getDemography().setMotherTongue(motherTongue);
				}else {
					newMotherT.setMotherTongue(motherTongue);
					motherTongueJpa.create(newMotherT);
					stud.getDemography().setMotherTongue(motherTongue);
				}
	
			}
				stud.getDemography().setNationality(nationality);
				stud.getDemography().setParentQualification(fatherQualification);
				stud.getAdmissionMaster().setJoiningProfile(profileService.getSchool().getProfile());
				stud.getDemography().setReligion(religion);
				stud.setFatherMobileNo(fatherMobileNo);
				stud.setMotherName(motherName);
				stud.getAddress().setStreetAddress1(address);
				stud.setMotherMobileNo(motherMobileNo);
				stud.setMedInstruction("English");
				stud.setProfile(profileService.getSchool().getProfile());
				
			// Same age format as update, measured to the request time.
			if(dateOfBirth !=null && !dateOfBirth.equals("")) {
				stud.setDateOfBirth(sdf.parse(dateOfBirth)); 
				int[] ageArr = SchoolCalendarUtils.getAge(sdf.parse(dateOfBirth),currDate);
				age = ageArr[0] + " Years and " + ageArr[1] +" Months";
				stud.setAge(age);
			}
		// Each new student is saved as soon as its row is built. If a later row fails, the
		// students already created stay saved.
		studentJpa.create(stud);
		}else {
			totalDuplicate++;
		}

}
}
}
if(totalImport > 0) {
	JSFHelper.addSuccessMessage("Students imported successfully");
}else {
	JSFHelper.addErrorMessage("No Student Record is imported");
}
} finally {
reader.close();
}

}
} catch (FileNotFoundException e) {

		e.printStackTrace();
	} catch (IOException e) {
	e.printStackTrace();
	} catch (ParseException e) {
	e.printStackTrace();
	JSFHelper.addErrorMessage("Import stopped at a record with an invalid date (dd/MM/yyyy expected).");
	}
	
			} else {
				JSFHelper.addErrorMessage("Please select Grade, Section");
				  

			}
		}


		public boolean isEnableAddressEdit() {
			return enableAddressEdit;
		}
		public void setEnableAddressEdit(boolean enableAddressEdit) {
			this.enableAddressEdit = enableAddressEdit;
		}

		/**
		 * Writes a byte array to the stream. The object must be a byte[], or the cast throws
		 * ClassCastException.
		 */
		public void paint(OutputStream stream, Object object) throws IOException{
			   stream.write(((byte[]) object));
		}

	   public Student getCurrentItem() {
		   return currentItem;
	   }

	   public void setCurrentItem(Student currentItem) {
		   this.currentItem = currentItem;
	   }

	   public int getRows() {
		   return rows;
	   }

	   public void setRows(int rows) {
		   this.rows = rows;
	   }

	   public boolean isEditItem() {
		   return editItem;
	   }

	   /**
	    * Leaving edit mode (false) prepares a blank student for the add form: empty admission and
	    * history records, defaults from listUtils, conduct set to true, and today's admission and
	    * application dates. filePath is cleared so no earlier photo shows. The medium of
	    * instruction is set twice, and the later fetchMedInstruction value is the one kept.
	    */
	   public void setEditItem(boolean editItem) {
		  
		if (editItem == false) {
			currentItem = new Student();
			currentItem.setAdmissionMaster(new AdmissionMaster());
			currentItem.setHistory(new StudentHistory());
			filePath = "";
			age = null;
			currentItem = new Student();
			currentItem.setAdmissionMaster(new AdmissionMaster());
			currentItem.setHistory(new StudentHistory());
			currentItem.setMedInstruction(listUtils.fetchDefaultMedium());
			currentItem.getDemography().setReligion(listUtils.fetchReligion());
			currentItem.getAddress().setZip(listUtils.fetchZip());
			currentItem.getAddress().setCity(listUtils.fetchCity());
			currentItem.setConduct(true);
			currentItem.getDemography().setFatherOccupation(listUtils.fetchFatherOccupation());
			currentItem.getDemography().setMotherOccupation(listUtils.fetchMotherOccupation());
			currentItem.getDemography().setPlaceOfBirth(listUtils.fetchPlaceOfBirth());
			currentItem.getDemography().setBirthDistrict(listUtils.fetchBirthDistrict());
			currentItem.getDemography().setTaluk(listUtils.fetchTaluk());
			currentItem.getDemography().setBirthState(listUtils.fetchBirthState());
			currentItem.getDemography().setNationality(listUtils.fetchNationality());
			currentItem.getDemography().setMotherTongue(listUtils.fetchMotherTongue());
			currentItem.getAddress().setState1(listUtils.fetchState());
			currentItem.getHistory().setPreviousSchool(listUtils.fetchPreviouSchool());
			currentItem.setMedInstruction(listUtils.fetchMedInstruction());
			currentItem.getAddress().setStreetAddress1(listUtils.fetchStreetAddress1());
			Date today = new Date();
			currentItem.getAdmissionMaster().setAdmissionDate(today);
			currentItem.getAdmissionMaster().setApplicationDate(today);
		}
		
		

		   
	       this.editItem = editItem;
	  	 log.debug("editItem"+editItem);
	  	 // age is cleared on every call, so a value from calculateAge does not carry into the next
	  	 // add or edit.
	  	 age = null;
	   }

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	/**
	 * While editItem is true, each read rebuilds the paths from currentItem's id. This replaces
	 * any path that uploadListener set earlier in the same request.
	 */
	public String getFilePath() {
		if(editItem) { 
			generateImage();
		}
	
		return filePath;
	}

	public void setFilePath(String filePath) { 
		this.filePath = filePath;
	}

	public List<Student> getStudentList() {
		return studentList;
	}

	public void setStudentList(List<Student> studentList) {
		this.studentList = studentList;
	}

	public StudentDao getStudentJpa() 	{
		return studentJpa;
	}

	public void setStudentJpa(StudentDao studentJpa) {
		this.studentJpa = studentJpa;
	}
	
	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

	public Grade getGrade() {
		return grade;
	}

	public void setGrade(Grade grade) {
		this.grade = grade;
	}

	public Section getSection() {
		return section;
	}

	public void setSection(Section section) {
		this.section = section;
	}

	public boolean isSectionReset() {
		return sectionReset;
	}

	public void setSectionReset(boolean sectionReset) {
		this.sectionReset = sectionReset;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public Student getStudent() {
		return student;
	}

	public void setStudent(Student student) {
		this.student = student;
	}

	public void setStudentService(StudentService studentService) {
		this.studentService = studentService;
	}

	public void setFeePaymentJpa(FeePaymentDao feePaymentJpa) {
		this.feePaymentJpa = feePaymentJpa;
	}

	public void setSubjectMarksJpa(SubjectMarksDao subjectMarksJpa) {
		this.subjectMarksJpa = subjectMarksJpa;
	}

	public void setAttendanceJpa(AttendanceDao attendanceJpa) {
		this.attendanceJpa = attendanceJpa;
	}

	public FeeGroup getFeeGroup() {
		return feeGroup;
	}

	public void setFeeGroup(FeeGroup feeGroup) {
		this.feeGroup = feeGroup;
	}

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	public List<FeePayment> getFeePaymentList() {
		return feePaymentList;
	}

	public void setFeePaymentList(List<FeePayment> feePaymentList) {
		this.feePaymentList = feePaymentList;
	}

	/**
	 * Returns null once updateSubjectMarksList has run, because that method clears the per-subject
	 * list at the end.
	 */
	public List<SubjectMarks> getSubjectMarksList() {
		return subjectMarksList;
	}

	public void setSubjectMarksList(List<SubjectMarks> subjectMarksList) {
		this.subjectMarksList = subjectMarksList;
	}

	public List<Attendance> getAttendanceList() {
		return attendanceList;
	}

	public void setAttendanceList(List<Attendance> attendanceList) {
		this.attendanceList = attendanceList;
	}

	public List<Object[]> getBirthDays() {
		return birthDays;
	}

	public void setBirthDays(List<Object[]> birthDays) {
		this.birthDays = birthDays;
	}
 
	public GradeHistory getGradeHistory() {
		return gradeHistory;
	}

	public void setGradeHistory(GradeHistory gradeHistory) {
		this.gradeHistory = gradeHistory;
	}

	public List<GradeHistory> getGradeHistoryList() {
		return gradeHistoryList;
	}

	public void setGradeHistoryList(List<GradeHistory> gradeHistoryList) {
		this.gradeHistoryList = gradeHistoryList;
	}

	public GradeHistoryDao getGradeHistoryJpa() {
		return gradeHistoryJpa;
	}

	public void setGradeHistoryJpa(GradeHistoryDao gradeHistoryJpa) {
		this.gradeHistoryJpa = gradeHistoryJpa;
	}

	public boolean isHistoryDeleted() {
		return historyDeleted;
	}

	public void setHistoryDeleted(boolean historyDeleted) {
		this.historyDeleted = historyDeleted;
	}

	public String getStudentName() {
		return studentName;
	}

	public void setStudentName(String studentName) {
		this.studentName = studentName;
	}

	public boolean isEnableColumns() {
		return enableColumns;
	}

	public void setEnableColumns(boolean enableColumns) {
		this.enableColumns = enableColumns;
	}

	public String getSearchType() {
		return searchType;
	}

	public void setSearchType(String searchType) {
		this.searchType = searchType;
	}
	
	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}
	
	public void setController(ControllerBean controller) {
		this.controller = controller;
	}
	public void setBooklibraryJpa(BookLibraryDao booklibraryJpa) {
		this.booklibraryJpa = booklibraryJpa;
	}

	public List<BookLibrary> getBooklibraryList() {
		return booklibraryList;
	}

	public void setBooklibraryList(List<BookLibrary> booklibraryList) {
		this.booklibraryList = booklibraryList;
	}

	public List<TransportRoute> getTransportRouteList() {
		return transportRouteList;
	}

	public void setTransportRouteList(List<TransportRoute> transportRouteList) {
		this.transportRouteList = transportRouteList;
	} 

	public TransportRouteDao getTransportRouteJpa() {
		return transportRouteJpa;
	}

	public void setTransportRouteJpa(TransportRouteDao transportRouteJpa) {
		this.transportRouteJpa = transportRouteJpa;
	}
	
	public SubjectMarks getSubjectMarks() {
		return subjectMarks;
	}

	public void setSubjectMarks(SubjectMarks subjectMarks) {
		this.subjectMarks = subjectMarks;
	}
	
	
	
	
	public Integer getStudentTest() {
		return studentTest;
	}

	public void setStudentTest(Integer studentTest) {
		this.studentTest = studentTest;
	}
	
	
	public ArrayList<SubjectMarks> getTermSubjectMarksList() {
		return termSubjectMarksList;
	}

	public void setTermSubjectMarksList(ArrayList<SubjectMarks> termSubjectMarksList) {
		this.termSubjectMarksList = termSubjectMarksList;
	}

	public Integer getScore() {
		return score;
	}

	public void setScore(Integer score) {
		this.score = score;
	}

	public List<SubjectMarks> getTestSubjectMarksList() {
		return testSubjectMarksList;
	}

	public void setTestSubjectMarksList(List<SubjectMarks> testSubjectMarksList) {
		this.testSubjectMarksList = testSubjectMarksList;
	}
	
	
	public List<Attendance> getAttendedList() {
		return attendedList;
	}

	public void setAttendedList(List<Attendance> attendedList) {
		this.attendedList = attendedList;
	}

	

	public FeeAmount getFeeAmount() {
		return feeAmount;
	}

	public void setFeeAmount(FeeAmount feeAmount) {
		this.feeAmount = feeAmount;
	}

	public boolean isSelectAll() {
		return selectAll;
	}

	public void setSelectAll(boolean selectAll) {
		this.selectAll = selectAll;
	}

	/**
	 * Keys are student ids from studentDeletedList. A missing key means the student is not
	 * selected for restore.
	 */
	public HashMap<Integer, Boolean> getStudentsSelected() {
		return studentsSelected;
	}

	public void setStudentsSelected(HashMap<Integer, Boolean> studentsSelected) {
		this.studentsSelected = studentsSelected;
	}
	public List<Student> getStudentDeletedList() {
		return studentDeletedList;
	}

	public void setStudentDeletedList(List<Student> studentDeletedList) {
		this.studentDeletedList = studentDeletedList;
	} 
	
	public boolean isInactiveStudent() {
		return inactiveStudent;
	}

	public void setInactiveStudent(boolean inactiveStudent) {
		this.inactiveStudent = inactiveStudent;
	}

	public boolean isEnableTcTab() {
		return enableTcTab;
	}

	public void setEnableTcTab(boolean enableTcTab) {
		this.enableTcTab = enableTcTab;
	} 

	public boolean isEnableGradeHistoryTab() {
		return enableGradeHistoryTab;
	}

	public void setEnableGradeHistoryTab(boolean enableGradeHistoryTab) {
		this.enableGradeHistoryTab = enableGradeHistoryTab;
	}
	public boolean isEnableStudentAchievementTab() {
		return enableStudentAchievementTab;
	}

	public void setEnableStudentAchievementTab(boolean enableStudentAchievementTab) {
		this.enableStudentAchievementTab = enableStudentAchievementTab;
	}				
	
	public List<StudentAchievements> getAchievementList() {
		return achievementList;
	}

	public void setAchievementList(List<StudentAchievements> achievementList) {
		this.achievementList = achievementList;
	}
	public StudentAchievementsDao getStudentAchievementsJpa() {
		return studentAchievementsJpa;
	}

	public void setStudentAchievementsJpa(StudentAchievementsDao studentAchievementsJpa) {
		this.studentAchievementsJpa = studentAchievementsJpa;
	}
	
	
	public BigDecimal getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}


	public BigDecimal getAmountPaid() {
		return amountPaid;
	}


	public void setAmountPaid(BigDecimal amountPaid) {
		this.amountPaid = amountPaid;
	}

	
	
	public Logs getCurrentLogItem() {
		return currentLogItem;
	}


	public void setCurrentLogItem(Logs currentLogItem) {
		this.currentLogItem = currentLogItem;
	}
	
    public void setLogJpa(LogDao logJpa) {
  		this.logJpa = logJpa;
  	}


	public boolean isAdmittedStudents() {
		return admittedStudents;
	}


	public void setAdmittedStudents(boolean admittedStudents) {
		this.admittedStudents = admittedStudents;
	}


	/**
	 * Filled only when updateAttendanceList ran for a ROLE_STUDENT user. Otherwise it stays 0.0,
	 * as do presentDays and percentage.
	 */
	public Double getNoOfClassConducted() {
		return noOfClassConducted;
	}


	public void setNoOfClassConducted(Double noOfClassConducted) {
		this.noOfClassConducted = noOfClassConducted;
	}


	public Double getPresentDays() {
		return presentDays;
	}


	public void setPresentDays(Double presentDays) {
		this.presentDays = presentDays;
	}
	
	public BigDecimal getPercentage() {
		return percentage;
	}

	public void setPercentage(BigDecimal percentage) {
		this.percentage = percentage;
	}


	public String getMobileNo() {
		return mobileNo;
	}


	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}
	
	
	public String getAge() {
		return age;
	}


	public void setAge(String age) {
		this.age = age;
	}
	
	
	public StudentDailyAttendance getStudentDailyAtt() {
		return studentDailyAtt;
	}

	public void setStudentDailyAtt(StudentDailyAttendance studentDailyAtt) {
		this.studentDailyAtt = studentDailyAtt;
	}
	
	public List<StudentDailyAttendance> getDailyAttendanceList() {
		return dailyAttendanceList;
	}

	public void setDailyAttendanceList(
			List<StudentDailyAttendance> dailyAttendanceList) {
		this.dailyAttendanceList = dailyAttendanceList;
	}
	
	
	
	

	public boolean isEnableAdd() {
		return enableAdd;
	}


	public void setEnableAdd(boolean enableAdd) {
		this.enableAdd = enableAdd;
	}

	/**
	 * Holds the reason checkNoOfStudent refused adding, or the text from an earlier refusal.
	 */
	public String getMessage() {
		return message;
	}


	public void setMessage(String message) {
		this.message = message;
	}

	public MarksGradesService getMarksGradesService() {
		return marksGradesService;
	}

	public void setMarksGradesService(MarksGradesService marksGradesService) {
		this.marksGradesService = marksGradesService;
	}
	
		

	public Subject getFirstLang() {
		return firstLang;
	}

	public void setFirstLang(Subject firstLang) {
		this.firstLang = firstLang;
	}

	public Subject getSecondLang() {
		return secondLang;
	}

	public void setSecondLang(Subject secondLang) {
		this.secondLang = secondLang;
	}

	public Subject getThirdLang() {
		return thirdLang;
	}

	public void setThirdLang(Subject thirdLang) {
		this.thirdLang = thirdLang;
	}
	

	/**
	 * True only after parseCsvFile found the file within the limits. Read it after that method to
	 * know whether rows were processed.
	 */
	public boolean isEnableImport() {
		return enableImport;
	}

	public void setEnableImport(boolean enableImport) {
		this.enableImport = enableImport;
	}

	public int getTotalImport() {
		return totalImport;
	}

	public void setTotalImport(int totalImport) {
		this.totalImport = totalImport;
	}

	/**
	 * Counts rows that matched an existing student and were skipped during the last parseCsvFile
	 * run.
	 */
	public int getTotalDuplicate() {
		return totalDuplicate;
	}

	public void setTotalDuplicate(int totalDuplicate) {
		this.totalDuplicate = totalDuplicate;
	}

	public int getTotalRecord() {
		return totalRecord;
	}

	public void setTotalRecord(int totalRecord) {
		this.totalRecord = totalRecord;
	}
	
	
	public boolean isEnableGenieCall() {
		return enableGenieCall;
	}

	public void setEnableGenieCall(boolean enableGenieCall) {
		this.enableGenieCall = enableGenieCall;
	}
 

}
