/*
 * Session-scoped Spring bean behind the JSF school-master pages. viewSchoolProfile runs once per
 * session and loads the school, its academic-year profiles, the license key, the logo and the
 * mobile-app settings. Action methods then register the school remotely, manage and switch
 * profiles, take uploads, stream a zipped MySQL dump and sync data. The loadXForApp methods post
 * JSON to a parent app at the address set by getParentAppAdd and re-save the records whose ids
 * come back, while the pushX methods post to a mobile server only after checkValidLicense passes.
 * loadLocationInfo must run before the location fields are read, and fetchRankDetails fills the
 * rank maps and sizes that the marks loops read right after it.
 */
package com.sysabex.sisadmin.backing;
import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.MarksGrades;
import com.sysabex.sisadmin.entity.MarvelSoftwareUpdates;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.School;
import com.sysabex.sisadmin.entity.StudentDailyAttendance;
import com.sysabex.sisadmin.entity.SubjectMarks;
import com.sysabex.sisadmin.entity.dao.AssignmentDao;
import com.sysabex.sisadmin.entity.dao.AttendanceDailyDao;
import com.sysabex.sisadmin.entity.dao.DairyDao;
import com.sysabex.sisadmin.entity.dao.EventDao;
import com.sysabex.sisadmin.entity.dao.ExamConfigurationDao;
import com.sysabex.sisadmin.entity.dao.FeePaymentDao;
import com.sysabex.sisadmin.entity.dao.GradeDao;
import com.sysabex.sisadmin.entity.dao.GradeHistoryDao;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.entity.dao.HolidaysDao;
import com.sysabex.sisadmin.entity.dao.KVConfigDao;
import com.sysabex.sisadmin.entity.dao.MarvelBannerDao;
import com.sysabex.sisadmin.entity.dao.MarvelNewsDao;
import com.sysabex.sisadmin.entity.dao.MarvelSoftwareUpdatesDao;
import com.sysabex.sisadmin.entity.dao.NoticeBoardDao;
import com.sysabex.sisadmin.entity.dao.ProfileDao;
import com.sysabex.sisadmin.entity.dao.SchoolDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.entity.dao.SubjectMarksDao;
import com.sysabex.sisadmin.entity.dao.TeachersDao;
import com.sysabex.sisadmin.entity.dao.ThoughtsDao;
import com.sysabex.sisadmin.entity.dao.UsersDao;
import com.sysabex.sisadmin.exceptions.SisException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.HTTPService;
import com.sysabex.sisadmin.service.IFeePaymentService;
import com.sysabex.sisadmin.service.IStudentService;
import com.sysabex.sisadmin.service.MarksGradesService;
import com.sysabex.sisadmin.service.MessagePollerService;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.service.SubService;
import com.sysabex.sisadmin.service.TeachersService;
import com.sysabex.sisadmin.service.TransportVehicleService;
import com.sysabex.sisadmin.utils.ListUtils;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;
import javax.faces.event.ActionEvent;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import com.ibm.icu.text.SimpleDateFormat;
import com.sysabex.sisadmin.entity.Assignment;
import com.sysabex.sisadmin.entity.Dairy;
import com.sysabex.sisadmin.entity.Event;
import com.sysabex.sisadmin.entity.ExamConfiguration;
import com.sysabex.sisadmin.entity.FeePayment;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeHistory;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.Holidays;
import com.sysabex.sisadmin.entity.MarvelBanner;
import com.sysabex.sisadmin.entity.MarvelNews;
import com.sysabex.sisadmin.entity.NoticeBoard;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.entity.Thoughts;
import com.sysabex.sisadmin.entity.Users;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.utils.FileUtil;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.faces.context.FacesContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;
import javax.xml.bind.DatatypeConverter;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.output.ByteArrayOutputStream;
import org.joda.time.LocalDate;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.richfaces.event.UploadEvent;
import org.richfaces.model.UploadItem;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.User;
import org.springframework.transaction.annotation.Transactional;

@Component(value = "schoolProfileBean")
@Scope("session")
public class SchoolProfileBean {

	private static final Log log = LogFactory.getLog(SchoolProfileBean.class);
	/**
	 * The profile bound to the add/edit form. checkDate, create, checkUpdateDate, update and
	 * delete all act on it. setEditItem(false), create() outside add mode and checkProfile replace
	 * it with a blank Profile.
	 */
	private Profile currentItem = new Profile();
	/**
	 * The school read from ProfileService in viewSchoolProfile, or a blank School when none
	 * exists. Registration, uploads, backups and pushes read it, and sendReviews and
	 * switchStudentYear replace it with a fresh copy from ProfileService.
	 */
	private School school;
	/**
	 * Holds one parsed reply array per successful parent-app post. sendRequestForApp appends to it
	 * under a lock because worker threads share it. The attendance and marks syncs replace it with
	 * a new list before posting and read it afterwards to find the acknowledged records.
	 */
	private List<JSONArray> jsonArrayL = new ArrayList<JSONArray>();
	/**
	 * Reply arrays from the testfooter and termfooter posts. It is reset before each such post and
	 * read back to collect the marks behind each acknowledged footer.
	 */
	private List<JSONArray> jsonArray2L = new ArrayList<JSONArray>();
	/**
	 * Maps a total score to a class (whole grade) rank for the grade and exam being processed. The
	 * marks syncs give it a new map, fetchRankDetails(true, ...) fills it, and the student loop
	 * then looks totals up in it.
	 */
	private Map<BigDecimal, Integer> scoreCalssRankMapK = new HashMap<BigDecimal, Integer>();
	/**
	 * Maps a total score to a section rank. fetchRankDetails(false, ...) refills it the same way
	 * for each grade, section and exam.
	 */
	private Map<BigDecimal, Integer> scoreSectionRankMapK = new HashMap<BigDecimal, Integer>();

	/**
	 * Attendance rows whose ids the parent app echoed back. It is reset at the start of
	 * loadDailyAttendanceForApp and passed to attendanceDailyJpa.edit at the end.
	 */
	private List<StudentDailyAttendance> resStuAttList = new ArrayList<StudentDailyAttendance>();
	/**
	 * Rank maps from calConsolidatedRank for a whole grade, keyed by grade id.
	 */
	private Map<Integer, Map<BigDecimal, Integer>> scoreClsMap = new HashMap<Integer, Map<BigDecimal, Integer>>();
	/**
	 * Rank maps from calConsolidatedRank for one section, keyed by "gradeId,sectionId"; grade 4
	 * with section 9 gives "4,9".
	 */
	private Map<String, Map<BigDecimal, Integer>> scoreSecMap = new HashMap<String, Map<BigDecimal, Integer>>();
	/**
	 * Grade bands loaded at the start of each marks sync. They are passed to applyMarksGrade both
	 * for student totals and for the class average.
	 */
	List<MarksGrades> markGradesLAll;
	List<SubjectMarks> subMarksL;
	/**
	 * Sum of the per-student percentages, then their average over the section, as computed by
	 * fetchRankDetails(false, ...). The marks loops set it to zero before that call because the
	 * method adds to the current value.
	 */
	BigDecimal finalClassAvgTot = BigDecimal.ZERO;
	/**
	 * Grade name for finalClassAvgTot. It stays "" when the average is not above zero.
	 */
	String finalClassAvgGrade = "";
	/**
	 * User name passed with every sendHTTPJSonReq call to the parent app and to the mobile server.
	 */
	private String un = "admin";
	private String parentAppIpAddress = "";
	private int parentAppPortNo;

	
	@Autowired
	private MarksGradesService marksGradesService;

	/**
	 * Student counts for the whole grade and for the current section. fetchRankDetails sets them
	 * only when it finds students, so the marks loops reset them to 0 first; an empty grade or
	 * section then reports 0 in the footer JSON instead of the previous one's count.
	 */
	Integer classSize = 0, classSectionSize = 0;

	@Autowired
	private EventDao eventJpa;

	@Autowired
	private NoticeBoardDao noticeBoardJpa;
	@Autowired
	private HolidaysDao holidaysJpa;
	@Autowired
	private DairyDao dairyJpa;

	@Autowired
	protected AttendanceDailyDao attendanceDailyJpa;
	@Autowired
	private FeePaymentDao feePaymentJpa;
	
	@Autowired
	ExamConfigurationDao examConfigurationJpa;

	@Autowired
	private AssignmentDao assignmentJpa;
	@Autowired
	protected SubjectMarksDao subjectMarksJpa;

	@Autowired
	private TeachersDao teachersJpa;

	

	/**
	 * Academic-year profile selected in the year switcher. It starts as the school's current
	 * profile and resetProfiles sets it back to that profile.
	 */
	private Profile scProfile = new Profile();

	/**
	 * Maps filled from httpService after the news request. Each item contributes several entries
	 * keyed by a field name plus its index, such as "title0", "url0" and "photo0".
	 */
	Map<String, String> marvelNewsMap = new HashMap<String, String>();
	Map<String, String> sysaBexUpdateMap = new HashMap<String, String>();
	Map<String, String> marvelBannerMap = new HashMap<String, String>();

	@Autowired
	private MarvelNewsDao marvelNewsJpa;
	@Autowired
	private MarvelSoftwareUpdatesDao sysaBexUpdateJpa;
	@Autowired
	private MarvelBannerDao marvelBannerJpa;
	@Autowired
	private ProfileDao profileJpa;
	@Autowired
	private SchoolDao schoolJpa;

	@Autowired
	private MessageSource messages;

	/**
	 * Common GUI resources. The "marvelDemo" and "r" entries are read as "true"/"false" switches
	 * for the demo handling below.
	 */
	protected ResourceBundle rBundle = ResourceBundle
			.getBundle("com.sysabex.sisadmin.gui.resources.common");

	/**
	 * The "app" bundle. It holds the parent-app address and port, plus the JDBC URL, user and
	 * password used by the backup.
	 */
	protected ResourceBundle rBundleApp = ResourceBundle
			.getBundle("app");
	
	/**
	 * Edit mode of the profile form. Turning it off through the setter also clears currentItem.
	 */
	private boolean editItem = true;

	private boolean schoolUpdated;

	private MarvelSoftwareUpdates sysaBexUpdates;

	private String beanName = "schoolProfile";

	@Autowired
	protected SubjectMarksDao subjectMarksJpaController;

	private List<Profile> profiles;

	/**
	 * Holds the feedback text for sendReviews and also the validation message set by the profile
	 * checks. sendReviews empties it when done.
	 */
	protected String message;
	/**
	 * Result text of the last sendReviews call, shown to the user.
	 */
	private String sentStatus = " ";

	@Autowired
	private ProfileService profileService;

	@Autowired
	HTTPService httpService;

	@Autowired
	private SubService subService;

	@Resource(name = "studentService")
	private IStudentService studentService;

	@Autowired
	private TeachersService teachersService;

	@Autowired
	private IFeePaymentService feePaymentService;

	@Autowired
	private TransportVehicleService transportVehicleService;

	/**
	 * enableNext, enableProfileAdd and enableProfilePanel steer the profile wizard. checkProfile
	 * and checkStudentGradeHistory set them to open either a new-profile form or the next-year
	 * profile, and create resets them.
	 */
	private boolean enableNext;
	
	private boolean enableProfileAdd;

	private boolean enableProfilePanel;

	/**
	 * True when a profile's date span passes the 12-month check in checkDate or checkUpdateDate,
	 * false when it fails.
	 */
	private boolean enableAlert;

	/**
	 * filePath is the web path of the school logo, set by generateImage and uploadListener.
	 * imagePath is the last image from uploadBugListener or uploadListnr, and licenseKey is the
	 * key in dashed display form.
	 */
	private String filePath;
	private String imagePath;
	private String licenseKey;
	
	@Autowired
	private ListUtils listUtils;
	
	/**
	 * Result of listUtils.enableTransportSwitch(), refreshed on every year switch.
	 */
	private boolean enableTransportSwitch;
	
	@Autowired
	private ILicenseBean license;

	@Autowired
	private GradeDao gradeJpa;

	@Autowired
	private GradeHistoryDao gradeHistoryJap;

	@Autowired
	private StudentDao studentJpa;

	@Autowired
	private GradeSubjectsDao gradeSubjectsJpa;

	@Autowired
	private ThoughtsDao thoughtsJpa;

	@Autowired
	protected MessagePollerService messagePollerService;

	@Autowired
	private KVConfigDao kvconfigJpa;

	/**
	 * Location of this server's public address. fillSystemData fills these fields, clearData
	 * empties them, and the registration and news requests send them.
	 */
	private String city = "";
	private String country = "";
	private String countryCode = "";
	private String isp = "";
	private String lat = "";
	private String lon = "";
	private String ip = "";
	private String region = "";
	private String regionName = "";
	private String timezone = "";

	/**
	 * Backup settings. dbLocation holds the dump file path only while dbBackup runs;
	 * fetchDBdetails refills the other fields on each backup.
	 */
	private String dbLocation = "";
	private String username = "";
	private String password = "";
	private String dbName = "";
	private String mysqlpath = "";
	private boolean enableDbBackUp;

	/**
	 * Sender name and text of a bug report, used by sendBugReportMail.
	 */
	private String reportBugUsrName = "";
	private String bugDetail = "";

	/**
	 * True only when the school has logo bytes and the SYSTEM_CONFIG/schoolLogo setting is "true".
	 */
	private boolean logoPresent = false;

	private String appLicense = "";
	/**
	 * Mobile-app base URL shown on the page. viewSchoolProfile replaces the default with the
	 * configured appUrl cut before its second colon.
	 */
	private String appUrl = "http://mobile.vendor.example";
	/**
	 * getOrgLicense sets this when the school's pfNo holds exactly 6 characters. checkValidLicense
	 * reads it to gate every push.
	 */
	private boolean appRegistered = false;
	/**
	 * Sent as LICENSE and compared in the reply handling of sendRegisterRequest, which sets it to
	 * "MSAI" before building the request.
	 */
	private String licenseString = "FREE";

	@Autowired
	protected TeachersDao teacherJpa;

	@Autowired
	protected UsersDao usersJpa;

	/**
	 * Runs once per session after injection, and the order matters. getOrgLicense sets
	 * appRegistered first. The school and scProfile must be loaded before the key formatting and
	 * generateImage read them. getParentAppAdd runs last and fills the parent-app address that
	 * every loadXForApp call uses.
	 */
	@PostConstruct
	private void viewSchoolProfile() {


		getOrgLicense();

		if (profileService != null) {
			// A school missing from the database is replaced by a blank School, which skips the
			// key, logo and scProfile handling in the else branch.
			school = profileService.getSchool();
			if (school == null) {
				school = new School();
			} else {
				scProfile = school.getProfile();

				// The key is formatted only when it has 1 to 32 characters, so at most four groups
				// of 8 are produced for the four array slots below.
				if (school.getLicenseKey() != null
						&& !school.getLicenseKey().equals("")
						&& !school.getLicenseKey().isEmpty() && school.getLicenseKey().length() < 33   ) {
					
					// Show the stored key as groups of 8 characters joined by dashes
					String lc = school.getLicenseKey(); 
					String [] strings = new String[4]; 			
			
					int cnt = 0;
					int i=0;
					// For a 32-character key, cnt takes 0, 8, 16 and 24, filling strings[0] to
					// strings[3] with eight characters each; the shown text is those four groups
					// joined by "-".
					while (cnt < lc.length()) {
						strings[i] = lc.substring(cnt, Math.min(cnt + 8, lc.length()));
						cnt += 8;
						i++;
						
					}
					
					
					setLicenseKey(strings[0]+"-"+strings[1]+"-"+strings[2]+"-"+strings[3]); 
				}else if (	new String(rBundle.getString("marvelDemo")).equals("true")	&& 
						school.getName().equalsIgnoreCase("Sample Demo School")){
					
					// A demo install running the demo school shows an edition label in place of a
					// key.
					setLicenseKey(" Community Edition with Demo Data ");	
				} 

				// Writes the stored logo bytes to the images folder and sets filePath.
				generateImage();
			}

			// Profile list shown in the profile table.
			profiles = profileService.getProfiles();
		}

		String value = "false";
		// findByByKey looks a setting up by group name, key and profile. With no such row the
		// value stays "false" and the logo is treated as absent.
		KVConfig kvC = kvconfigJpa.findByByKey("SYSTEM_CONFIG", "schoolLogo",
				profileService.getCurrentProfile());
		if (kvC != null) {
			value = kvC.getValue();
		}
		if (profileService.getSchool().getLogo() != null
				&& value.equals("true")) {
			logoPresent = true;
		} else {
			logoPresent = false;
		}

		value = "";
		kvC = kvconfigJpa.findByByKey("MOBILEAPP_CONFIG", "appUrl",
				profileService.getCurrentProfile());
		if (kvC != null) {
			value = kvC.getValue();
		}
		// Keep the configured URL only up to its second colon (drops the port and path)
		if ( value.length() > 9) {
		int firstIndexOfColon = value.indexOf(":");
        if (firstIndexOfColon != -1) {
            int secondIndexOfColon = value.indexOf(":", firstIndexOfColon + 1);
            if (secondIndexOfColon != -1) {
                String resultString = value.substring(0, secondIndexOfColon);
                appUrl = resultString;
            } else {
                System.out.println("Second colon not found in the string.");
            }
		} 
		
		}
		// Filled last so the parent-app address is ready before any sync action.
		getParentAppAdd();

	}

	/**
	 * Checks the span between the form's dates and then adds the profile through create(). Nothing
	 * happens while either date is empty.
	 */
	public void checkDate() {
		if (currentItem.getProfileFromDate() != null
				&& currentItem.getProfileToDate() != null) {
			int startMonth = SchoolCalendarUtils.getDateMonth(currentItem
					.getProfileFromDate());
			int endMonth = SchoolCalendarUtils.getDateMonth(currentItem
					.getProfileToDate());
			int startYear = SchoolCalendarUtils.getDateYear(currentItem
					.getProfileFromDate());
			int endYear = SchoolCalendarUtils.getDateYear(currentItem
					.getProfileToDate());

			// Months are counted inclusively. April to March of the next year gives 1*12 + (3 - 4)
			// + 1 = 12, and April to April of the same year gives 1. Only differences of
			// getDateMonth values are used, so its numbering base does not matter.
			int diffMonth = 0;
			if (startYear == endYear) {
				// Gives the same value as the general formula when the years match, since the year
				// term is then 0.
				diffMonth = endMonth - startMonth + 1;
			} else {
				diffMonth = (endYear - startYear) * 12
						+ (endMonth - startMonth) + 1;
			}
			// Any span up to 12 months passes. Longer spans only set the message: April to April
			// of the next year gives 12 + 0 + 1 = 13 and adds nothing.
			if (diffMonth <= 12) {
				enableAlert = true;
				create();
			} else {
				enableAlert = false;
				message = "Profile from and to date should be exactly 12 months";
			}

		}
	}

	/**
	 * Action-listener entry point for the school form. A SisException from updateSchoolDetails is
	 * only printed, so the user sees whatever messages were queued before it.
	 */
	public void updateGenieSchoolDetails(ActionEvent e) {
		try {

			updateSchoolDetails();
		} catch (SisException e1) {
			e1.printStackTrace();
		}
	}


	/**
	 * Resets the address first, so a failed read leaves an empty host and port 0.
	 * ResourceBundle.getString throws MissingResourceException for an absent key rather than
	 * returning null, and a non-numeric port makes Integer.valueOf throw NumberFormatException.
	 */
	public void getParentAppAdd() {
		parentAppIpAddress = "";
		parentAppPortNo = 0;
		if (rBundleApp.getString("app.parentAppIpAddress") != null
				&& rBundleApp.getString("app.parentAppPortNo") != null) {
			parentAppIpAddress = rBundleApp.getString("app.parentAppIpAddress");
			String portNo = rBundleApp.getString("app.parentAppPortNo").trim();
			// A blank port keeps parentAppPortNo at 0.
			if (portNo != null && !portNo.equals("")) {
				parentAppPortNo = Integer.valueOf(portNo);
			}
		}
	}

	/**
	 * Guards the school master in demo cases before registering. The school is re-read from the
	 * database by id, and the demo-name checks use that stored copy. The placeholder-name check
	 * further down reads the session copy, which holds the form input.
	 */
	public void updateSchoolDetails() throws SisException {

		School sch = schoolJpa.findSchool(profileService.getSchool().getId());
		// With the marvelDemo switch on, the stored school gets the fixed demo name and contact
		// values written back, which undoes any edit. The user is then told that updates are
		// blocked.
		if (	new String(rBundle.getString("marvelDemo")).equals("true")) {
			sch.setName("Sample Demo International School");
			sch.getAddress().setEmailId("support@vendor.example");
			sch.getAddress().setMobileNo("+910000000000");
			sch.getAddress().setStreetAddress2("India");
			schoolJpa.edit(sch);

			JSFHelper.addErrorMessage(" Your Working in Demo Mode, you cannot update School Master");

		} else if (sch.getName().trim().equalsIgnoreCase("Sample Demo School")) {

			JSFHelper.addErrorMessage(" Your Working in Demo Mode, you cannot update School Master");

		} else if (	new String(rBundle.getString("marvelDemo")).equals("true")
				&& sch.getName().trim().equalsIgnoreCase("Demo International School")) {

			JSFHelper.addErrorMessage(" Your Working in Demo Mode, you cannot update School Master");

		}else if (sch.getName().trim().equalsIgnoreCase("Sample Demo International School")) {
			
			
			// A school already stored under the demo international name is also reset to the fixed
			// demo values and saved.
			sch.setName("Sample Demo International School");
			sch.getAddress().setEmailId("support@vendor.example");
			sch.getAddress().setMobileNo("+910000000000");
			sch.getAddress().setStreetAddress2("India");
			schoolJpa.edit(sch);
			
			
			JSFHelper.addErrorMessage(" Your Working in Demo Mode, you cannot update School Master");

		} else if(school.getName().trim().equalsIgnoreCase("Enter School Name") && 
				school.getName().trim().contains("Enter School Name")) {
			// The form still holds the placeholder name, so the user is asked for a real one and
			// nothing is sent.
			JSFHelper.addErrorMessage(" Please Enter Your School Name ");
		}else {

			try {
				// Registration failures are only printed; messages queued before the failure still
				// show.
				sendRegisterRequest();
			} catch (Exception  e) {
				e.printStackTrace();
			}

		}

	}

	




	/**
	 * Looks up this server's public location through a public IP-geolocation service and passes
	 * the parsed JSON to fillSystemData.
	 */
	public void loadLocationInfo() {

		String targetURL = "http://ip-api.com/json";
		URL url = null;
		HttpURLConnection connection = null;
		try {
			url = new URL(targetURL);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		try {
			connection = (HttpURLConnection) url.openConnection();
			connection.setUseCaches(false);
			// With doOutput set, opening and closing the empty output stream makes
			// HttpURLConnection send the request as a POST with an empty body.
			connection.setDoOutput(true);

			DataOutputStream wr = new DataOutputStream(
					connection.getOutputStream());
			wr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		InputStream is = null;
		try {
			is = connection.getInputStream();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// If the reply stream could not be opened, fillSystemData is not called and the location
		// fields keep their previous values.
		if (is != null) {
			BufferedReader rd = new BufferedReader(new InputStreamReader(is));
			String line;
			StringBuffer sb = new StringBuffer();

			Iterator jsonIt = null;
			JSONArray jsonArray = new JSONArray();
			JSONObject jsnobject = null;

			try {
				while ((line = rd.readLine()) != null) {
					sb.append(line);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			try {
				rd.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// Unparsable text leaves jsnobject null. fillSystemData then only clears the fields,
			// so they end up empty.
			try {
				String jsonData = new String(sb);
				jsnobject = new JSONObject(jsonData);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}

			fillSystemData(jsnobject);
		}
	}



	/**
	 * Registers the school with the license server and applies the reply. The request is a map of
	 * named parameters. Location data is gathered only when the school has an address, two
	 * country-code settings are created if missing, and nothing is sent unless checkConnection
	 * reports status 200. The reply is a colon-separated string; its field count and values decide
	 * how the key and the LCONFIG state are stored.
	 */
	public void sendRegisterRequest() throws Exception{
    	Map<String, String> params = new HashMap<>();
    	String retCode = new String();
    	int statusCode = 0;
    	
         String serverUrl = "http://registry.example:4040/iclock/cregister.aspx";

        // School name from the session copy, which may hold unsaved form input.
        params.put("SN", school.getName());
        params.put("PRODUCT", "COMMUNITY");
        School sool = new School();
        // The key sent as LICKEY comes from the stored school, not from the form copy.
        sool = schoolJpa.findSchool(school.getId());
        if(sool.getLicenseKey() != null && !sool.getLicenseKey().isEmpty() && !sool.getLicenseKey().equals("")){
        	params.put("LICKEY", sool.getLicenseKey());
        }
        
        licenseString = "MSAI";
        if(school.getAddress() != null){
        	
        	String address = "";
        	if(school.getAddress().getStreetAddress1() != null && !school.getAddress().getStreetAddress1().isEmpty()){
        		address = school.getAddress().getStreetAddress1();
        	}
        	if(school.getAddress().getStreetAddress2() != null && !school.getAddress().getStreetAddress2().isEmpty()){
        		address = address + " ," + school.getAddress().getStreetAddress2();
        	}
        	if(school.getAddress().getCity() !=null && !school.getAddress().getCity().isEmpty()){
        		address = address + "," + school.getAddress().getCity();
        	}
        	if(school.getAddress().getState1() != null && !school.getAddress().getState1().isEmpty()){
        		address = address + "," + school.getAddress().getState1();
        	}
        	
        	// An email is sent only when it contains "@". Empty phone numbers are left out.
        	if(school.getAddress().getEmailId() != null && !school.getAddress().getEmailId().equals("") && school.getAddress().getEmailId().contains("@")){
        		 params.put("EMAILID", school.getAddress().getEmailId());
        	}
        	if(school.getAddress().getMobileNo() !=null && !school.getAddress().getMobileNo().equals("")){
        		params.put("MOBILENO", school.getAddress().getMobileNo());
        	}
        	if(school.getAddress().getTelephoneNo() != null && !school.getAddress().getTelephoneNo().equals("")){
        		params .put("TELEPHONENO", school.getAddress().getTelephoneNo());
        	}
         params.put("ADDRESS", address);
         
        // Fills the location fields used just below; each one is sent only when non-empty.
        loadLocationInfo();
        
        if(city != null && !city.equals("")){
        	 params.put("CUSTOMERCITY",city);
        }
        if(country !=null && !country.equals("")){
        	 params.put("CUSTOMERCOUNTRY", country);
        }
        if(countryCode !=null && !countryCode.equals("")){
        	 params.put("CUSTOMERCODE", countryCode);
        }
        if(isp != null && !isp.equals("")){
        	 params.put("CUSTOMERISP", isp);
        }
        if(lat != null && !lat.equals("")){
        	 params.put("CUSTOMERLAT", lat);
        }
        if(lon !=null && !lon.equals("")){
        	 params.put("CUSTOMERLON", lon);
        }
        if(ip !=null && !ip.equals("")){
        	 params.put("CUSTOMERIP", ip);
        }
       
        if(region != null && !region.equals("")){
        	 params.put( "CUSTOMERREGION", region);
        }
        if(regionName != null &&  !regionName.equals("")){
        	 params.put( "CUSTOMERREGIONNAME", regionName);
        }
        if(timezone !=null && !timezone.equals("")){
        	 params.put("CUSTOMERTIMEZONE", timezone);
        }
        
        params.put("LICENSE", licenseString);
        } 
        
        // Both lookups use the school's current profile. Each setting is created only when
        // missing, so an existing value is never overwritten here.
        KVConfig kvC2 = kvconfigJpa.findByByKey("SYSTEM_CONFIG","countryCode",school.getProfile());
        KVConfig kvC3 = kvconfigJpa.findByByKey("WHATSAPP_CONFIG","WA_COUNTRY_CODE",school.getProfile());
        
        if(kvC2 == null){
        	
        	KVConfig kv = new KVConfig();
        	
        	kv.setName("SYSTEM_CONFIG");
        	kv.setKey("countryCode");
        	// Stores whatever countryCode holds now. That is empty after a failed location lookup,
        	// and left from an earlier call when the school has no address.
        	kv.setValue(countryCode);
        	kv.setProfile(school.getProfile());
        
        	kvconfigJpa.create(kv);
        }
   if(kvC3 == null){
        	
        	KVConfig kv = new KVConfig();
        	
        	kv.setName("WHATSAPP_CONFIG");
        	kv.setKey("WA_COUNTRY_CODE");
        	kv.setValue(countryCode);
        	kv.setProfile(school.getProfile());
        
        	kvconfigJpa.create(kv);
        }
   
   // Status 0 (no connection) or any non-200 status goes to the offline branch at the end.
   statusCode = checkConnection();
   
   if(statusCode == 200){
   
        retCode = httpService.sendHTTPRequestCMD(serverUrl,params);
    
       // For an empty or blank reply, a school without a key is saved and the user is told to
       // continue unlicensed. A school that already has a key gets no message.
       if(retCode.isEmpty()|| retCode.equals(" ")){
    	   
    	   if(school.getLicenseKey() == null){
    		   schoolJpa.edit(school);
        	   JSFHelper.addErrorMessage("Continue using the Software. Even without license you can use the software upto 200 students. License Server Error! ");
    	   }
        	   
       }else{
    	   
    	   // Line breaks are removed before splitting, so "OK:KEY\r\n" becomes ["OK", "KEY"].
    	   retCode = retCode.replace("\n", "").replace("\r", "").trim();
         // The server answers with fields separated by ':'
         String code[] = retCode.split(":");
 
        
         int length = code.length;
           // A single LICENSEKEY_MISSING field only queues a message.
           if(code.length ==1 && code[0].equals("LICENSEKEY_MISSING")){
        	   JSFHelper.addSuccessMessage("License Key Missing Please Contact Northwind");
           }else if(licenseString.equals("FREE") && length ==2){
        	   
        	   if(code[0].equals("OK") || code[0]=="OK"){
        		   String licenseKey = code[1];
        		   school.setLicenseKey(licenseKey);
                   schoolJpa.edit(school);
                   
                   // Split the key into groups of eight characters for display
                   String[] strings = new String[4];
                   int m = 0;
                   int j = 0;
                   while (m < licenseKey.length()) {
                       strings[j] = licenseKey.substring(m, Math.min(m + 8, licenseKey.length()));
                       m = m + 8;
                       j++;
                   }
                   
                   setLicenseKey(strings[0]+"-"+strings[1]+"-"+strings[2]+"-"+strings[3]);
        		   JSFHelper.addSuccessMessage(" Successfully Updated..Please Save License key : "+strings[0]+"-"+strings[1]+"-"+strings[2]+"-"+strings[3]);
            	   return;
        	   }else{
        		   JSFHelper.addErrorMessage(" License key Verification Failed ");
        	   }
        	   
              
           }else if(licenseString.equals("FREE") && length ==3){
        	   String licenseKey = code[2];
        	   schoolJpa.edit(school);
        	  
        	   JSFHelper.addSuccessMessage( licenseKey + " Successfully Updated");
           }else if(length==2){
        	   if(code[0].equals("OK") || code[0]=="OK"){
        		   String licenseKey = code[1];
        		   school.setLicenseKey(licenseKey);
                   schoolJpa.edit(school);
                   
                   // Split the key into groups of eight characters for display
                   String[] strings = new String[4];
                   int m = 0;
                   int j = 0;
                   while (m < licenseKey.length()) {
                       strings[j] = licenseKey.substring(m, Math.min(m + 8, licenseKey.length()));
                       m = m + 8;
                       j++;
                   }
                   
                   setLicenseKey(strings[0]+"-"+strings[1]+"-"+strings[2]+"-"+strings[3]);
        		   JSFHelper.addSuccessMessage(" Successfully Updated..Please Save the License key : "+strings[0]+"-"+strings[1]+"-"+strings[2]+"-"+strings[3]);
            	   return;
        	   }else{
        		   JSFHelper.addErrorMessage(" License key Verification Failed ");
        	   }
           }
           else if((code[1].contains("Succeeded4") && length==3) || (code[3].contains("Succeeded") && code[2].contains("COMMUNITY")) ){
        	    // Because && binds tighter than ||, this holds exactly when the first field equals
        	    // "OK".
        	    if(code[0].equals("OK") || code[0]=="OK" && code[1].contains("LICENSE")){
        		    schoolJpa.edit(school);
        		    JSFHelper.addSuccessMessage(" Successfully School Details Updated..");
        	    }
           } else if(licenseString.equals("MSAI") && (code[2].equals("MSAI") || code[2].equals("MSAI-DISABLE")) && code.length ==5){
        	  
        	  String licenseKey = code[4];
        	  KVConfig kvC1 = new KVConfig();
              kvC1 = kvconfigJpa.findByName("LCONFIG");
              
              // A disable reply changes an existing SYS record to MSAID.
              if(kvC1 != null && kvC1.getKey().equals("SYS") && code[2].equals("MSAI-DISABLE")){
            	  if(code[2].equals("MSAI-DISABLE")){
            		  kvC1.setValue("MSAID");
            	  }
            	 
        		  kvconfigJpa.edit(kvC1);
        	  }
        	  else if(kvC1 != null && kvC1.getKey().equals("SYS") && (kvC1.getValue().equals("MSAI") || kvC1.getValue().equals("MSAID"))){
        		 
        		  System.out.println("System.. Value Present....!");
        		  
        		  // An MSAI reply changes an existing SYS record that reads MSAI or MSAID back to
        		  // MSAI.
        		  if(code[2].equals("MSAI")){
        			  kvC1.setValue("MSAI");
        			  kvconfigJpa.edit(kvC1);
        			   System.out.println("Reactivated the licesse....!");
        			  JSFHelper.addSuccessMessage(  licenseKey + ": Full version license is Re=Activated. ThankYou.Logout and Login..! ");
        		  }
        		
        	  }  else if(code[2] != null && code[2].equals("MSAI") && length >0 && licenseString.equals("MSAI")){
        			  // When neither branch above applies and the reply says MSAI, a new LCONFIG
        			  // record is created with key SYS and value MSAI.
        			  KVConfig kvC = new KVConfig();
        		  
        		  kvC.setName("LCONFIG");
            	  kvC.setKey("SYS");
            	  kvC.setValue("MSAI");
            	 
            	  kvconfigJpa.create(kvC);
            	  
        		   JSFHelper.addSuccessMessage(  licenseKey + ": Full version is Activated. Logout and Login..! ");
        			 System.out.println("System.. Value Created.....!");
        	  }
        	
        	   // Every five-field MSAI reply ends with the school saved and a success message, the
        	   // disable case included.
        	   schoolJpa.edit(school);
    		   JSFHelper.addSuccessMessage( licenseKey + " Successfully Updated");
          
          }	   
           
        } 
   }else {
	   // Offline, a school that has no key yet is still saved and told it may continue unlicensed.
	   if(school.getLicenseKey() == null){
		   schoolJpa.edit(school);
		   JSFHelper.addErrorMessage("License not activated. Even without license you can use the software upto 200 students. Please Check Your Internet Connection ");
	   }else{
		   JSFHelper.addErrorMessage("Please Check Your Internet Connection ");
	   }
	  
   }
    }

    /**
     * Probes internet access by requesting a well-known public web site and returns its HTTP
     * status code. Every exception yields 0, and callers go ahead only on 200.
     */
    public int checkConnection() {
    	
    	int statusCode = 0;
		try{
			URL url = new URL("http://www.google.com");  
			System.out.println(url.getHost());
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			con.connect();
			statusCode =con.getResponseCode();
			if (con.getResponseCode() == 200) {
				System.out.println("Connection established!!");
			}     
			
		} catch (Exception e) {
			System.out.println("No Connection");
			
		}
		 return statusCode;
		
		
	}

		/**
		 * Refreshes the stored news, banners and software updates from the update server, then
		 * starts a quote download. The logged-in principal must be a Spring Security User, or the
		 * cast fails. When offline only an error message is queued, but the quote thread starts
		 * either way.
		 */
		public void fetchCampusRequestData() throws Exception {

			Map<String, String> params = new HashMap<>();
			String retCode = new String();
			  User usr  = (User)SecurityContextHolder.getContext().getAuthentication().getPrincipal();
			int statusCode = 0;
			 List<MarvelNews> mNewsL = new ArrayList<>() ;
			 List<MarvelSoftwareUpdates> mSoftUpdatesL = new ArrayList<>(); 
			 List<MarvelBanner> mBannerL =new ArrayList<> ();
			
			marvelNewsMap.clear();
			sysaBexUpdateMap.clear();
			marvelBannerMap.clear(); 
			statusCode = checkConnection();
			if (statusCode == 200) {
				// Old rows are pruned first. Then a page of stored items of each kind is read, and
				// the first of each is sent with the request.
				sysaBexUpdateJpa.deleteExcessUpdates() ;
				mSoftUpdatesL = sysaBexUpdateJpa.findMarvelSoftwareUpdatesEntities(1, 0);
				
				marvelNewsJpa.deleteExcessNews() ;
				mNewsL =marvelNewsJpa.findMarvelNewsEntities(1, 0) ;
				
				marvelBannerJpa.deleteExcessBanners() ;
				mBannerL =marvelBannerJpa.findMarvelBannerEntities(1, 0) ;
				
				// Decides whether the request carries the extra fields below: the latest stored
				// items, DEMOSCHOOL, the location and the login name. It holds when the marvelDemo
				// switch is on, for certain school names, when demoCount is null and the "r"
				// switch is on or the name matches, or when demoCount is 0 and a name matches.
				if (((profileService.getSchool().getDemoCount() == null) && (new String(rBundle.getString("r")).equals("true")|| profileService.getSchool().getName().trim().equalsIgnoreCase("Example Trial Academy")))
					|| (profileService.getSchool().getName().trim().equalsIgnoreCase("Acme Global Academy") || (profileService.getSchool().getName().trim().equalsIgnoreCase("Northfield Global Academy"))
					|| (profileService.getSchool().getDemoCount() != null && (profileService.getSchool().getDemoCount().intValue() == 0) && (new String(rBundle.getString("marvelDemo")).equals("true")||profileService.getSchool().getName().trim().equalsIgnoreCase("Acme Global Academy") || (profileService.getSchool().getName().trim().equalsIgnoreCase("Northfield Global Academy")))) || ((new String(rBundle.getString("marvelDemo")).equals("true"))))) {
				
						if((mNewsL!=  null) && (!mNewsL.isEmpty()) && (mNewsL.size() > 0))
						params.put("MNEWS", mNewsL.get(0).getTitle() + "," + mNewsL.get(0).getUrl()); 
						if((mSoftUpdatesL!=  null) && (!mSoftUpdatesL.isEmpty()) && (mSoftUpdatesL.size() > 0))
						params.put("MSOFTUPDATES", mSoftUpdatesL.get(0).getTitle() + "," + mSoftUpdatesL.get(0).getUrl()); 
						if((mBannerL!=  null) && (!mBannerL.isEmpty()) && (mBannerL.size() > 0)) {
						params.put("MBANNER", mBannerL.get(0).getUrl()); 
						}
						 
						params.put("DEMOSCHOOL", "true");
						
						loadLocationInfo();
						 
						if(!city.equals(""))
					 params.put("CUSTOMERCITY", city );
						if(!country.equals(""))
					 params.put("CUSTOMERCOUNTRY", country );
						if(!countryCode.equals(""))
					 params.put("CUSTOMERCODE", countryCode );
						if(!isp.equals(""))
					 params.put("CUSTOMERISP", isp );
						if(!lat.equals(""))
					 params.put("CUSTOMERLAT", lat );
						if(!lon.equals(""))
					 params.put("CUSTOMERLON", lon );
						if(!ip.equals(""))
					 params.put("CUSTOMERIP", ip );
						if(!region.equals(""))
					 params.put("CUSTOMERREGION", region );
						if(!regionName.equals(""))
					 params.put("CUSTOMERREGIONNAME", regionName );
						if(!timezone.equals(""))
					 params.put("CUSTOMERTIMEZONE", timezone );
			
			if(usr != null) {
				
				params.put("LOGINUSERNAME", usr.getUsername() );
				
			}
						
						
					
				}
				// Always sent, whether or not the extra fields were added.
				params.put("PRODUCT", "COMMUNITY");
				
				String serverUrl = "http://updates.vendor.example:4040/iclock/cnews.aspx";

				try {
					retCode = httpService.sendHTTPRequestJSon(serverUrl, params);
				} catch (SisException e) {

					e.printStackTrace();
				}
				// The parsed reply comes from httpService's getters, not from retCode. retCode is
				// only compared with "200" further down.
				marvelNewsMap= httpService.getMarvelNewsMap();
				sysaBexUpdateMap= httpService.getSysaBexUpdateMap();
				marvelBannerMap = httpService.getMarvelBannerMap();
				// The lists read above are cleared and reused as buffers for the rows to insert.
				if(mBannerL!=null)
					mBannerL.clear();
				if(mSoftUpdatesL!=null)
					mSoftUpdatesL.clear();
				if(mNewsL!=null)
					  mNewsL.clear();
				 
				if (marvelBannerMap != null && marvelBannerMap.size() > 0) {
				
					// The index runs up to the map size, although each banner uses two keys. With
					// two banners there are four entries, so i runs from 0 to 3 and only i = 0 and
					// 1 find "url0" and "url1". A banner is stored only when its URL is new and it
					// has a photo.
					for (int i = 0; i < marvelBannerMap.size(); i++) {
                        MarvelBanner mb  = new MarvelBanner() ;
						String url = marvelBannerMap.get("url" + i);
						if(url != null) {
						  MarvelBanner existingBanner =  marvelBannerJpa.findMarvelBannerByUrl(url) ;
						   if(existingBanner == null) {
							  mb.setUrl(url);
							  
							  if(marvelBannerMap.get("photo" + i) != null) {
								byte[] decodedByte = Base64.decodeBase64(marvelBannerMap.get("photo" + i).getBytes());
								mb.setPhoto(decodedByte);
								 
								mBannerL.add(mb) ;
							  }
						  }
						} 
					}
					if(!mBannerL.isEmpty()) {
						marvelBannerJpa.create(mBannerL);
					}
				}
				if (marvelNewsMap != null && marvelNewsMap.size() > 0) {
					 // A news item needs a title and a URL not already stored; description and
					 // photo are optional. As with banners, indexes past the last item return null
					 // and are skipped.
					 for (int i = 0; i < marvelNewsMap.size(); i++) {
						MarvelNews mn = new MarvelNews();
						String title = marvelNewsMap.get("title" + i) ;
					    if(title != null) { 
						mn.setTitle(title);
						if(marvelNewsMap.get("desc" + i) != null)
						mn.setDescription(marvelNewsMap.get("desc" + i));

						String url = marvelNewsMap.get("url" + i);
						if(url != null) {
						  MarvelNews existingNews =  marvelNewsJpa.findMarvelNewsByUrl(url) ;
						if(existingNews == null){ 
						mn.setUrl(url);

						if (marvelNewsMap.get("photo" + i) != null) {
							byte[] decodedByte = Base64.decodeBase64(marvelNewsMap.get("photo" + i).getBytes());
							mn.setPhoto(decodedByte);
						}

						mNewsL.add(mn);
					   } 
					  }
				    }
					}
					if(!mNewsL.isEmpty()) { 
						marvelNewsJpa.create(mNewsL);
					}
				}
				
				if (sysaBexUpdateMap != null && sysaBexUpdateMap.size() > 0) {
                   // Updates are read in index order until the first missing title. They are
                   // stored without checking for existing URLs, and create is called even when
                   // none were collected.
                   for (int i = 0; i < sysaBexUpdateMap.size(); i++) {
					MarvelSoftwareUpdates msw = new MarvelSoftwareUpdates();
					if(sysaBexUpdateMap.get("title" + i) == null)
					   break;
					msw.setTitle(sysaBexUpdateMap.get("title" + i));
					if(sysaBexUpdateMap.get("desc" + i) != null)
					msw.setDescription(sysaBexUpdateMap.get("desc" + i));
					if(sysaBexUpdateMap.get("url" + i) != null)
					msw.setUrl(sysaBexUpdateMap.get("url" + i));
					if(sysaBexUpdateMap.get("photo" + i) != null) {
						byte[] decodedByte = Base64.decodeBase64(sysaBexUpdateMap.get("photo" + i).getBytes());
						msw.setPhoto(decodedByte);
					}

						mSoftUpdatesL.add(msw);
					}
					sysaBexUpdateJpa.create(mSoftUpdatesL);
				}
				
                System.out.println(profileService.getSchool().getName());
                
                System.out.println(new String(rBundle.getString("marvelDemo")));
				// update demo school count
				if (retCode != null && retCode.equals("200") && (profileService.getSchool().getDemoCount() == null ) && (new String(rBundle.getString("marvelDemo")).equals("true")|| profileService.getSchool().getName().trim().equalsIgnoreCase("Example Trial Academy"))
					   ||((profileService.getSchool().getDemoCount() != null && (profileService.getSchool().getDemoCount().intValue() == 0) )&& (new String(rBundle.getString("marvelDemo")).equals("true") ||  profileService.getSchool().getName().trim().equalsIgnoreCase("Example Trial Academy" )))
					   || ((new String(rBundle.getString("marvelDemo")).equals("true")) &&  profileService.getSchool().getName().trim().equalsIgnoreCase("Example Trial Academy"))  || profileService.getSchool().getName().trim().equalsIgnoreCase("Acme Global Academy")) {
			    // The count is written on a fresh copy of the school from the database. Because &&
			    // binds tighter than ||, the "200" reply check applies only to the first clause of
			    // the condition.
			    School school = schoolJpa.findSchool(profileService.getSchool().getId());
				school.setDemoCount(1);
				 schoolJpa.edit(school);
				}

			} else {
				JSFHelper.addErrorMessage(" Please Check Your Internet Connection ");

			}  
			// Runs on a plain thread after this request has returned. Old thoughts are deleted and
			// the fetched quote is stored, cut to 255 characters, in both columns. Nothing is
			// stored when no quote came back.
			Thread thread = new Thread() {
				@Override
				public void run() {
					String quote = getQuoteOfTheDay();
					if(quote != null) {
					Thoughts th = new Thoughts();
					th.setName(truncateTo255Chars(quote));
					th.setThoughts(truncateTo255Chars(quote));
					thoughtsJpa.deleteOldThoughts() ;
					thoughtsJpa.create(th);
					}
				}
			};
			thread.start();
		}

		/**
		 * A 300-character quote keeps characters 0 to 254. A null input throws
		 * NullPointerException.
		 */
		public static String truncateTo255Chars(String input) {
	        if (input.length() <= 255) {
	            return input;
	        } else {
	            return input.substring(0, 255);
	        }
	    }

	    /**
	     * Also refreshes appRegistered through getOrgLicense. The service text should be a JSON
	     * array whose first object has "q", "a" and "h". A missing key throws JSONException, which
	     * is printed, and the method returns null unless a quote text was read first.
	     */
	    private String getQuoteOfTheDay() {
	   	 getOrgLicense();
	   	 String jsonStr = "";
	   	 jsonStr = httpService.getQuotePowerShell();
	         
	         String quoteText = "";
	         String author = "";
	         if (jsonStr != null && jsonStr.length() > 1) {
	             try {
	                 // Parse the JSON string
	                 JSONArray jsonArray = new JSONArray(jsonStr);
	                 if (jsonArray.length() > 0) {
	                     JSONObject jsonObject = jsonArray.getJSONObject(0);
	                     quoteText = jsonObject.getString("q");
	                     author = jsonObject.getString("a");
	                     String htmlBlockquote = jsonObject.getString("h");

	                     System.out.println("Quote: " + quoteText);
	                     System.out.println("Author: " + author);
	                     System.out.println("HTML Blockquote: " + htmlBlockquote);
	                 } else {
	                     System.out.println("No elements in the JSON array.");
	                 }
	             } catch (JSONException e) {
	                 e.printStackTrace();
	             }

	         }
	         // A quote "Keep going" by "Anon" becomes "Keep going. -Anon".
	         return quoteText.isEmpty() ? null : quoteText + ". -" +author;
	       }

		/**
		 * Reports usage to the registration server: school name, product, stored key, and counts
		 * of students, staff, payments and mark entries. No connection check is made, and the
		 * reply is ignored.
		 */
		public void sendUsageData() throws Exception{

			Map<String, String> params = new HashMap<>();

			String retCode = new String();
		    int statusCode=0;
		String serverUrl ="http://updates.vendor.example:4040/iclock/cregister.aspx";
		params.put("SN", school.getName());
		
		params.put("PRODUCT", "COMMUNITY");
          
		School sool = new School();
		sool = schoolJpa.findSchool(school.getId());
		
		if(sool.getLicenseKey() != null && !sool.getLicenseKey().isEmpty() && !sool.getLicenseKey().equals("")) {
			params.put("LICKEY", sool.getLicenseKey()); 
		}
		int studentCount = studentJpa.getStudentCount() ;
		
		int staffCount = teachersJpa.getTeachersCount() ;
		
		int feePaymentCount = feePaymentJpa.getFeePaymentCount() ;
		
		int marksEntryCount = subjectMarksJpaController.getSubjectMarksCount() ;
		       
		params.put("STUDENTCOUNT", String.valueOf(studentCount));
		params.put("STAFFCOUNT", String.valueOf(staffCount));
		params.put("PAYMENTCOUNT", String.valueOf(feePaymentCount));
		params.put("MARKSENTRYCOUNT", String.valueOf(marksEntryCount));
		retCode = httpService.sendHTTPRequestCMD(serverUrl, params);
	}

		/**
		 * Copies the location reply into the fields. clearData runs first, so a null object leaves
		 * every field empty. A JSONException from a missing key leaves that field and all later
		 * ones empty.
		 */
		public void fillSystemData(JSONObject jsnobject) { 
			clearData();
			try {
				if(jsnobject != null) { 
					city = jsnobject.getString("city");
					country = jsnobject.getString("country");
					countryCode = jsnobject.getString("countryCode");
					isp = jsnobject.getString("isp");
					// Coordinates are read as doubles and turned back into text, so 18.5 is sent
					// as "18.5".
					Double latDouble =jsnobject.getDouble("lat") ;
					lat = String.valueOf(latDouble);
					Double lonDouble =jsnobject.getDouble("lon");
					lon = String.valueOf(lonDouble);
					ip = jsnobject.getString("query");
					region = jsnobject.getString("region");
					regionName = jsnobject.getString("regionName");
					timezone = jsnobject.getString("timezone");

				}

				System.out.println("City :" + city + "\n Country :" + country + "\n Country Code :" + countryCode
						+ "\n isp :" + isp + "\n lat :" + lat + "\n lon :" + lon + "\n Ip :" + ip + "\n region :"
						+ region + "\n Region Name :" + regionName + "\n Time Zone :" + timezone);

			} catch (JSONException e) {

				e.printStackTrace();
			}

		}

		public void clearData() {
			city = "";
			country = "";
			countryCode = "";
			isp = "";
			lat = "";
			lon = "";
			ip = "";
			region = "";
			regionName = "";
			timezone = "";
		}

		/**
		 * Sends the feedback in message together with the school's name, email and contact
		 * numbers. The feedback must be longer than 10 characters and the connection probe must
		 * return 200. message is emptied in every case, so the form clears.
		 */
		public void sendReviews(){
	    	Map<String, String> params = new HashMap<>();

			String retCode = new String();
		    int statusCode=0;
		    String contactNo = "";
		     
			 if(message != null &&  !message.isEmpty() && !message.equals("")) { 
			 if(message.length() > 10)
			 { 
				 statusCode=checkConnection();
			if(statusCode == 200){
			params.put("FEEDBACK", message); 
			
			// Takes a fresh school from ProfileService when one exists, replacing the session
			// field.
			if(profileService.getSchool() != null) {
	    		school = profileService.getSchool();
	    	}
	    	if(school.getName() != null && !school.getName().isEmpty())
			params.put("SNAME", school.getName()); 
	    	
	    	if(school.getAddress() != null && (school.getAddress().getEmailId() != null && !school.getAddress().getEmailId().isEmpty()))
			params.put("SEMAIL", school.getAddress().getEmailId()); 
	    	
	    	// Mobile and telephone numbers are joined with a comma, mobile first, so "M" and "T"
	    	// give "M,T". With neither, SCONTACTNO is sent empty.
	    	if(school.getAddress() != null && school.getAddress().getMobileNo() != null && !school.getAddress().getMobileNo().isEmpty()) {
	    		contactNo = school.getAddress().getMobileNo();
	    	}
	    	if(school.getAddress() != null && school.getAddress().getTelephoneNo() != null && !school.getAddress().getTelephoneNo().isEmpty()) {
	    		if(!contactNo.equals("")) {
	    			contactNo = contactNo + "," + school.getAddress().getTelephoneNo();
	    		}else {
	    			contactNo = school.getAddress().getTelephoneNo();
	    		}
	    	}
	    	params.put("SCONTACTNO", contactNo); 

			String serverUrl ="http://updates.vendor.example:4040/iclock/cfeedback.aspx";
			try {
				retCode = httpService.sendHTTPFeedBackRequest(serverUrl, params);
			} catch (SisException e) {
			       
				e.printStackTrace();
			}

				   // Only "OK" and "NO" change sentStatus. Any other reply, or a failed request,
				   // leaves the previous status text.
				   if(retCode != null && retCode.length()>0 && retCode.equals("OK")) {
					   sentStatus="Thank you for providing feedback.We appreciate your input...";
				   }else if(retCode != null && retCode.length()>0 && retCode.equals("NO" )){
				      sentStatus="Feed Back Sending Faild..Please Update School Master";
					}
			}else {
				sentStatus="Please Check Your Internet Connection..";
			} 
		   }else { 
			sentStatus="Please Enter More Feed Back..";
		   } 
			  }else{ 
				   sentStatus="Please Enter Your Feed Back..";
			  }
			 message="";
	    }

		 /**
		  * Mails the bug report with imagePath as the attachment. imagePath is the last uploaded
		  * bug screenshot, or the second school image if uploadListnr ran later, or null when
		  * nothing was uploaded. Failures are only printed.
		  */
		 public void sendBugReportMail() { 
				try {
					messagePollerService.pushAttachedEmail("Report Bug from " + school.getName() + " " + reportBugUsrName,
							bugDetail, "support@vendor.example", imagePath);
					JSFHelper.addSuccessMessage("Message Sent Successfully...");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

    // Session bean for switching and editing academic year profiles, uploading school images,
    // backing up and downloading the database, and syncing school data to the parent app.
    @Transactional
    public void switchStudentYear() {
        // Re-reads the selected profile inside the transaction, so the managed instance is used
        // from here on.
        scProfile = schoolJpa.getEntityManager().find(Profile.class, scProfile.getId());
        log.debug(new StringBuilder().append("CURRENT YEAR PROFILE:")
                .append(profileService.getSchool().getProfile().getAcademicYear()).toString());
        log.debug(new StringBuilder().append("SCPROFILE:").append(scProfile.getAcademicYear()).toString());
        
        // Selecting the year that is already current only reports it.
        if (!scProfile.equals(profileService.getCurrentProfile())) {
            log.debug(
                    new StringBuilder().append(" selected profile is in PContext: ")
                            .append(schoolJpa.getEntityManager().contains(scProfile))
                            .toString());

            // Moving to a later year, where the current profile starts before the selected one,
            // carries fees, subjects and, when enabled, transport routes forward. Moving back
            // skips those steps but still switches students and teachers with false.
            boolean switchToNextYear = profileService.getSchool().getProfile().getProfileFromDate()
                    .before(scProfile.getProfileFromDate());
            if (profileService.getSchool() != null && profileService.getSchool().getProfile() != null) {
                log.debug(new StringBuilder().append("profile Switch:").append(scProfile.getAcademicYear())
                        .append(" : switchToNext: ").append(switchToNextYear).toString());
                log.debug(school.getProfile().getAcademicYear());
                if (switchToNextYear) {// Set Fee Amount and Subjects
                                       // for next year
                    feePaymentService.switchFeeAmountsYear(scProfile);
                    subService.switchSubject(scProfile);
                }

                // Switch Transport Route and stops for next year
                enableTransportSwitch = listUtils.enableTransportSwitch();
                if (switchToNextYear && enableTransportSwitch) {
                    transportVehicleService.switchTransportRouteStops(scProfile, switchToNextYear);
                }

                // The profile is re-read between service calls, so each call gets the instance as
                // it stands in the persistence context after the previous one.
                scProfile = schoolJpa.getEntityManager().find(Profile.class, scProfile.getId());
                studentService.switchAcademicYear(scProfile, switchToNextYear);// set
                                                                               // Section,Bus
                                                                               // and
                                                                               // Grade
                                                                               // Fee

                scProfile = schoolJpa.getEntityManager().find(Profile.class, scProfile.getId());
                teachersService.switchTeachersAcademicYear(scProfile, switchToNextYear);
            }
            // Clears the current-year flag on all profiles in bulk before the selected profile is
            // flagged.
            profileJpa.resetProfileCurrentYear();
            // the bulk update leaves the year read earlier in this transaction flagged as current,
            // which the profile refresh below would take for the current year again
            schoolJpa.getEntityManager().find(Profile.class, profileService.getSchool().getProfile().getId()).setCurrrentYear(false);
            scProfile.setCurrrentYear(true);
            // The school entity from ProfileService gets the new profile and the switch time and
            // is saved. refreshProfile and refreshFees then reload cached data for the new year.
            school = profileService.getSchoolItem();
            school.setProfile(scProfile);
            school.setSwitchDate(new Date());
            schoolJpa.edit(school);
            profileService.refreshProfile();
            feePaymentService.refreshFees();

            String message = messages.getMessage("schoolProfile.switch", null, "Switched", null);
            JSFHelper.addSuccessMessage(message);
        } else {
            JSFHelper.addSuccessMessage(
                    new StringBuilder().append("Profile is already set to ").append(scProfile.getAcademicYear()).toString());
        }
    }

    // reset back to school profile
    public void resetProfiles() {
        // Sets the switcher's selection back to the school's current profile; a school without a
        // profile leaves it unchanged.
        if (profileService.getSchool().getProfile() != null) {
            scProfile = profileService.getSchool().getProfile();
        }
    }

    /**
     * Returns true, meaning invalid, when the start year is not before the end year. A profile
     * running April to March across two years passes. One inside a single calendar year, or ending
     * in an earlier year, is rejected.
     */
    public static boolean validateSwitchDate(Date fromDate, Date toDate) {
        Calendar fromCal = Calendar.getInstance();
        Calendar toCal = Calendar.getInstance();
        fromCal.setTime(fromDate);
        toCal.setTime(toDate);
        if (fromCal.get(Calendar.YEAR) >= toCal.get(Calendar.YEAR)) {
            return true;
        }

        return false;
    }

    /**
     * Adds currentItem as a new profile unless validateSwitchDate rejects its years. Either way
     * the profile list is reloaded and the wizard moves on with enableNext true. The form is reset
     * unless it is in add mode, so a rejected new profile keeps its input for correction.
     */
    public void create() {
        // Check for Invalid Year
        if (SchoolProfileBean.validateSwitchDate(currentItem.getProfileFromDate(), currentItem.getProfileToDate())) {
            JSFHelper.addErrorMessage("Invalid Year");
        } else {
            profileJpa.create(currentItem);
            String message = messages.getMessage("data.add", new Object[] { "", "School Profile" }, "Added", null);
            JSFHelper.addSuccessMessage(message);
        }
        if (!enableProfileAdd) {
            currentItem = new Profile();
        }

        profileService.refreshProfile();
        profiles = profileService.getProfiles();
        enableProfileAdd = false;
        enableNext = true;
    }

    public void checkStudentGradeHistory() {
        List<Student> studentList = new ArrayList<Student>();
        // Grades come in descending order and the first one is dropped. An empty list makes next()
        // throw NoSuchElementException.
        List<Grade> fromGradeList = gradeJpa.findGradeInDesc();

        ListIterator listIterator = fromGradeList.listIterator();
        // Skip the first grade of the list
        listIterator.next();
        listIterator.remove();

        List<Grade> existingGradeHistoryGrade = new ArrayList<Grade>();

        // A grade counts as done when any of its sections already has grade-history rows for the
        // next-year profile, or when it has no students in the current profile.
        for (Grade grade : fromGradeList) {
            List<GradeHistory> gradeHistList = new ArrayList<GradeHistory>();
            studentList = studentJpa.findStudentByGrade(grade, profileService.getSchool().getProfile());
            List<GradeSubjects> grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(grade, profileService.getSchool().getProfile());
            for (GradeSubjects grSub : grdSub) {
                List<GradeHistory> gradeHistL = gradeHistoryJap.findStudentOnGradeSection(grade, grSub.getSection(), profileService.getNextYearProfile());
                gradeHistList.addAll(gradeHistL);
            }
            if ((gradeHistList != null && gradeHistList.size() > 0) || (studentList != null && studentList.size() == 0)) {
                existingGradeHistoryGrade.add(grade);
            }
        }

        // update grade list excluding existing gradehistory
        fromGradeList.removeAll(existingGradeHistoryGrade);

        System.out.println(new StringBuilder().append("List size :").append(fromGradeList.size()).toString());
        // Two or more grades still to promote open the panel on the next-year profile; one or none
        // means promotion is finished.
        if (fromGradeList != null && fromGradeList.size() > 1) {
            enableProfilePanel = true;
            enableProfileAdd = false;
            enableNext = true;
            currentItem = profileService.getNextYearProfile();
        } else if (fromGradeList.size() == 1 || fromGradeList.size() == 0) {
            message = "Students already promoted...!!!";
            enableProfilePanel = false;
            enableNext = false;
        }
    }

    /**
     * Entry point of the profile wizard. A stored next-year profile leads to the promotion check;
     * otherwise an empty form opens in add mode.
     */
    public void checkProfile() {

        Profile nextProfile = profileService.getNextYearProfile();

        if (nextProfile != null && nextProfile.getId() != null) {
            checkStudentGradeHistory();
        } else {
            enableProfilePanel = true;
            enableProfileAdd = true;
            enableNext = false;
            currentItem = new Profile();
        }
    }

    /**
     * Applies the same 12-month rule as checkDate, written as one formula that also covers
     * same-year dates, and then calls update() instead of create().
     */
    public void checkUpdateDate() {
        if (currentItem.getProfileFromDate() != null && currentItem.getProfileToDate() != null) {
            int startMonth = SchoolCalendarUtils.getDateMonth(currentItem.getProfileFromDate());
            int endMonth = SchoolCalendarUtils.getDateMonth(currentItem.getProfileToDate());
            int startYear = SchoolCalendarUtils.getDateYear(currentItem.getProfileFromDate());
            int endYear = SchoolCalendarUtils.getDateYear(currentItem.getProfileToDate());
            int diffMonth = ((endYear - startYear) * 12) + (endMonth - startMonth) + 1;
            if (diffMonth <= 12) {
                enableAlert = true;
                update();
            } else {
                enableAlert = false;
                message = "Profile from and to date should be exactly 12 months";
            }
        }
    }

    /**
     * Only the profile of the school's current academic year may be flagged current. Another year
     * with the flag set has it cleared and an error queued, but the edit is still saved, and the
     * success message follows in every case.
     */
    public void update() {

        if (!currentItem.getAcademicYear().equals(profileService.getSchoolProfileYear())) {
            if (currentItem.isCurrrentYear()) {
                currentItem.setCurrrentYear(false);
                JSFHelper.addErrorMessage(
                        new StringBuilder().append("Selected Academic Year cannot be made active.., Current School Year is: ")
                                .append(profileService.getSchoolProfileYear()).toString());
            }
        } else {
            currentItem.setCurrrentYear(true);
        }
        // Keeps the instance returned by edit, so the form is bound to the saved state.
        currentItem = profileJpa.edit(currentItem);
        String message = messages.getMessage("data.update", new Object[] { "", "School Profile" }, "Updated", null);
        profileService.getSchoolItem();
        JSFHelper.addSuccessMessage(message);
    }

    /**
     * Deletes by id and then reloads the profile list. A DataException from the DAO reaches the
     * caller.
     */
    public void delete() throws DataException {

        profileJpa.destroy(currentItem.getId());
        String message = messages.getMessage("data.delete", new Object[] { "School Profile" }, "Deleted", null);
        JSFHelper.addSuccessMessage(message);
        profileService.refreshProfile();
        profiles = profileService.getProfiles();

    }

    /**
     * Writes the uploaded logo to <id>school.jpg in the images folder and sets it on the session
     * school. This method does not save the school; the bytes reach the database only when the
     * school is saved later, for example during registration.
     */
    public void uploadListener(UploadEvent event) throws Exception {
        File schoolPhoto = null;

        log.debug(new StringBuilder().append("file upload:").append(event.getUploadItem().getFileSize()).toString());
        UploadItem item = event.getUploadItem();
        schoolPhoto = new File(
                new StringBuilder().append(JSFHelper.getServletContext().getRealPath("/images")).append("/")
                        .append(school.getId()).append("school.jpg").toString());

        log.debug(new StringBuilder().append("fileName: ").append(item.getFileName()).toString());
        FileUtil.write(schoolPhoto, item.getData());
        // store the images in db
        school.setLogo(item.getData());
        filePath = new StringBuilder().append("/images/").append(school.getId())
                .append("school.jpg").toString();
    }

    /**
     * Every upload overwrites the same bug.jpg in the images folder, which all sessions share.
     * imagePath then points there for sendBugReportMail.
     */
    public void uploadBugListener(UploadEvent event) throws Exception {
        File bugPhoto = null;

        log.debug(new StringBuilder().append("file upload:").append(event.getUploadItem().getFileSize()).toString());
        UploadItem item = event.getUploadItem();
        bugPhoto = new File(
                new StringBuilder().append(JSFHelper.getServletContext().getRealPath("/images")).append("/")
                        .append("bug.jpg").toString());

        log.debug(new StringBuilder().append("fileName: ").append(item.getFileName()).toString());
        FileUtil.write(bugPhoto, item.getData());
        imagePath = "/images/bug.jpg";
    }

    /**
     * Handles the second school image: it is written to <id>school2.jpg and set as logo2. It also
     * takes over imagePath, which sendBugReportMail attaches.
     */
    public void uploadListnr(UploadEvent event) throws Exception {
        File associationPhoto = null;

        log.debug(new StringBuilder().append("file upload:").append(event.getUploadItem().getFileSize()).toString());
        UploadItem item = event.getUploadItem();
        associationPhoto = new File(
                new StringBuilder().append(JSFHelper.getServletContext().getRealPath("/images")).append("/")
                        .append(school.getId()).append("school2.jpg").toString());
        FileUtil.write(associationPhoto, item.getData());
        // store the images in db
        school.setLogo2(item.getData());
        imagePath = new StringBuilder().append("/images/").append(school.getId())
                .append("school2.jpg").toString();
    }

    /**
     * Writes the stored logo to <id>school.jpg and points filePath at it. When no file exists
     * there afterwards, filePath falls back to the default logo image. A file left by an earlier
     * upload is still used when the database holds no logo.
     */
    private void generateImage() {
        File schoolPhoto = null;
        File associationPhoto = null;

        schoolPhoto = new File(
                new StringBuilder().append(JSFHelper.getServletContext().getRealPath("/images")).append("/")
                        .append(school.getId()).append("school").append(".jpg").toString());

        try {
            if (school.getLogo() != null) {
                FileUtil.write(schoolPhoto, school.getLogo());
            }
        } catch (IOException e) {
            log.error("Cannot write SchoolLogoImage to filesystem.\n", e);
        }
        filePath = new StringBuilder().append("/images/").append(school.getId())
                .append("school").append(".jpg").toString();
        if (!schoolPhoto.exists()) {

            filePath = "/images/ms-logo.png";
        }

        log.debug(new StringBuilder().append("generate Image:").append(filePath).toString());
    }

    public void fetchDBdetails() {
        username = "";
        password = "";
        dbName = "";
        mysqlpath = "";

        // the database the program runs on: a jdbc.url system property overrides the bundle's
        String dbUrl[] = System.getProperty("jdbc.url", rBundleApp.getString("jdbc.url")).split("/");
        dbName = dbUrl[3].split("\\?")[0];
        username = rBundleApp.getString("jdbc.username");
        password = rBundleApp.getString("jdbc.password");
        // The MySQL folder is taken from where the classes are loaded: the path up to "/tomcat"
        // with "%20" removed. "/C:/Apps/tomcat/webapps/..." gives "/C:/Apps".
        String classPath = getClass().getProtectionDomain().getCodeSource().getLocation().getPath();
        mysqlpath = classPath.split("/tomcat")[0].replaceAll("%20", "");
    }

    /**
     * Dumps the database with mysqldump into a dated .sql file and, on exit code 0, streams it
     * zipped to the browser. dbLocation is emptied at the end.
     */
    public void dbBackup() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        Process p = null;

        fetchDBdetails();
        String path = System.getProperty("java.io.tmpdir");

        // The file goes to the root of the drive that holds the temp folder. "C:\Temp" gives
        // "C:\", then "C:/", and the name "backup_dd-MM-yyyy.sql" is appended.
        dbLocation = new StringBuilder().append(path.split(":")[0]).append(":\\").toString();
        dbLocation = dbLocation.replace("\\", "/");

        if (!dbLocation.substring(dbLocation.length() - 1).equals("/"))
            dbLocation = dbLocation.concat("/").concat("backup").concat("_").concat(dateFormat.format(new Date()));
        else {
            dbLocation = dbLocation.concat("backup").concat("_").concat(dateFormat.format(new Date()));
        }

        if (!dbLocation.contains(".sql")) {
            dbLocation += ".sql";
        }
        File file = new File(dbLocation);

        // An older dump from the same day is deleted first.
        if (file.exists()) {
            if (file.delete()) {
                System.out.println("Old file Deleted ");
            }
        }

        try {
            Runtime runtime = Runtime.getRuntime();

            System.out.println(new StringBuilder().append("sql path: ").append(mysqlpath).toString());
            System.out.println(new StringBuilder().append("temp path: ").append(dbLocation).toString());
            // waitFor blocks this request until mysqldump exits, and only exit code 0 leads to the
            // download.
            p = runtime.exec(new StringBuilder().append(mysqlpath).append("/mysql/bin/mysqldump -u ").append(username)
                    .append(" -p").append(password).append(" --add-drop-database -B ").append(dbName)
                    .append(" -r ").append(dbLocation).toString());
            int processComplete = p.waitFor();
            if (processComplete == 0) {
                System.out.println(new StringBuilder().append("After BackUp processComplete: ").append(processComplete).toString());
                downloadZipFile();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        dbLocation = "";
    }

    /**
     * Zips the dump at dbLocation and writes it to the HTTP response. responseComplete stops JSF
     * from rendering a page after the download. A missing or empty file sends nothing, and the
     * null outcome keeps the current view.
     */
    public String downloadZipFile() {

        byte[] zip;
        try {
            File directory = new File(dbLocation);
            if (directory.exists() && directory.length() > 0) {
                zip = this.zipFiles(directory);

                FacesContext faces = FacesContext.getCurrentInstance();
                HttpServletResponse resp = JSFHelper.getResponse();
                resp.setContentType("application/zip");
                resp.setHeader("Content-Disposition",
                        new StringBuilder().append("inline;filename=").append(dbName).append(".zip").toString());

                ServletOutputStream sos = resp.getOutputStream();
                sos.write(zip);
                sos.flush();
                faces.responseComplete();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds an in-memory zip with one entry holding the file, copied in 10 KB blocks. The source
     * file is deleted once packed, so the dump does not stay on disk after a download.
     */
    private byte[] zipFiles(File directory) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ZipOutputStream zos = new ZipOutputStream(baos);
        byte bytes[] = new byte[10240];

        FileInputStream fis = new FileInputStream(directory.getPath());
        BufferedInputStream bis = new BufferedInputStream(fis);
        // The entry is named as the dump file, "backup_dd-MM-yyyy.sql".
        zos.putNextEntry(new ZipEntry(directory.getName()));
        int bytesRead;
        while ((bytesRead = bis.read(bytes)) != -1) {
            zos.write(bytes, 0, bytesRead);
        }
        zos.closeEntry();
        bis.close();
        fis.close();

        zos.flush();
        baos.flush();
        zos.close();
        baos.close();
        if (directory.exists()) {
            if (directory.delete()) {
                System.out.println("DB file Deleted ");
            }
        }
        return baos.toByteArray();
    }

    /**
     * Posts one JSON object to the parent app's /school path: the school's name, address and
     * contact details, optional website and logo, and its desktop id. The success message follows
     * any reply; only an exception suppresses it.
     */
    public void loadSchoolDataForApp() {

        List<JSONObject> jsonEnityL = new ArrayList<JSONObject>();
        String url = new StringBuilder().append("http://").append(parentAppIpAddress).append(":").append(parentAppPortNo).append("/").append("school")
                .toString();
        String res = "";
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("NAME", school.getName());
            // The school must have an address. Optional fields are left out when null.
            jObj.put("ADDRESS", school.getAddress().getStreetAddress1());
            jObj.put("CITY", school.getAddress().getCity());
            if (school.getAddress().getTelephoneNo() != null) {
                jObj.put("TELEPHONENO", school.getAddress().getTelephoneNo());
            }
            if (school.getAddress().getMobileNo() != null) {
                jObj.put("MOBILENO", school.getAddress().getMobileNo());
            }
            if (school.getAddress().getEmailId() != null) {
                jObj.put("EMAILID", school.getAddress().getEmailId());
            }
            if (school.getWebSite() != null) {
                jObj.put("WEBSITE", school.getWebSite());
            }
            if (school.getLogo() != null) {
                jObj.put("LOGO", school.getLogo());
            }

            jObj.put("DESKTOPSCHOOLID", school.getId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonEnityL.add(jObj);
        try {
            res = httpService.sendHTTPJSonReq(url, un, jsonEnityL);
            System.out.println(new StringBuilder().append("response :").append(res).toString());
            JSFHelper.addSuccessMessage(
                    new StringBuilder().append(profileService.getSettings().getSchoolName()).append(" Profile Synched Successfully ").toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * Sends the current year's assignments for every grade and section to the parent app. The
	 * parent app replies with a JSON array of the records it took, each echoing
	 * DESKTOPASSIGNMENTID, and those entities are passed to edit again. Any other reply reports no
	 * records.
	 */
	public void loadAssignmentsForApp() {
		Profile currentProfile = profileService.getSchool().getProfile();
		List<Grade> gradeList = gradeJpa.findGradeEntities();
		List<JSONObject> jsonEnityL = new ArrayList<JSONObject>();
		List<Assignment> resIdList = new ArrayList<Assignment>();
		Map<Integer, Assignment> assMap = new HashMap<Integer, Assignment>();
		for (Grade gr : gradeList) {
			List<GradeSubjects> grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(gr, currentProfile);
			ArrayList<Section> sList = new ArrayList<Section>();
			for (GradeSubjects grSub : grdSub) {
				sList.add(grSub.getSection());
			}
			for (Section sec : sList) {
				List<Assignment> assignmentList = assignmentJpa.findParentAssignment(gr, sec, currentProfile);
				for (Assignment ast : assignmentList) {
					assMap.put(ast.getId(), ast);
					JSONObject jAsmt = new JSONObject();
					try {
						jAsmt.put("SUBMITDATE", new LocalDate(ast.getSubmitdate()));
						jAsmt.put("DATE", new LocalDate(ast.getDate()));
						jAsmt.put("ASSIGNMENTNAME", ast.getAssignmentName());
						jAsmt.put("ASSIGNMENT", ast.getAssignment());
						jAsmt.put("SUBJECTNAME", ast.getSubject().getName());
						jAsmt.put("GRADENAME", ast.getGrade().getName());
						jAsmt.put("SECTIONNAME", ast.getSection().getName());
						jAsmt.put("DESKTOPASSIGNMENTID", ast.getId());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					jsonEnityL.add(jAsmt);
					// Each assignment is also saved while its JSON is built, before the reply is
					// known.
					assignmentJpa.edit(ast);
				}
			}

		}
		String url = "http://"+ parentAppIpAddress +":"+parentAppPortNo+"/assignment";
		String res = "";
		try {
			res = httpService.sendHTTPJSonReq(url, un, jsonEnityL);
			System.out.println("response :" + res);
			if (!res.equals("") && !res.equals(" ") && res.startsWith("[")) {
				JSONArray jsonArray = new JSONArray(res);

				for (int i = 0; i < jsonArray.length(); i++) {
					Assignment fpr = new Assignment();
					JSONObject object = jsonArray.getJSONObject(i);
					// The echoed id is looked up in the map of what was sent, and the collected
					// list goes to edit in one call.
					fpr = assMap.get(object.getInt("DESKTOPASSIGNMENTID"));
					resIdList.add(fpr);
				}
				assignmentJpa.edit(resIdList);
				JSFHelper.addSuccessMessage(resIdList.size() + " Assignment Synched Successfully ");
			} else {
				JSFHelper.addSuccessMessage(" No record found ");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Same send-and-acknowledge pattern for the students listed for the parent app, keyed by
	 * DESKTOPSTUDENTID. Every student must have an address, grade and section; other optional
	 * fields are left out when null.
	 */
	public void loadStudentInfoForApp() {
		List<JSONObject> jsonEnityL = new ArrayList<JSONObject>();
		List<Student> resIdList = new ArrayList<Student>();
		Map<Integer, Student> eMap = new HashMap<Integer, Student>();
		List<Student> studL = studentJpa.findStudentParentEntities(profileService.getSchool().getProfile());
		for (Student stu : studL) {
			eMap.put(stu.getId(), stu);
			JSONObject jObj = new JSONObject();
			try {
				jObj.put("FIRSTNAME", stu.getFirstName());
				if (stu.getLastName() != null) {
					jObj.put("LASTNAME", stu.getLastName());
				}
				 if (stu.getStudNumber() != null){
					 jObj.put("STUDNUMBER", stu.getStudNumber());
				}
				if(stu.getDateOfBirth() != null && !stu.getDateOfBirth().equals("")){
					jObj.put("DATEOFBIRTH", new LocalDate(stu.getDateOfBirth()));
				}
				if(stu.getMedInstruction() != null){
					jObj.put("MEDINSTRUCTION", stu.getMedInstruction());
				}
				if(stu.getSex() != null){
					jObj.put("SEX", stu.getSex());
				}
				if(stu.getFatherName() != null){
					jObj.put("FATHERNAME", stu.getFatherName());
				}
				if(stu.getMotherName() != null){
					jObj.put("MOTHERNAME", stu.getMotherName());
				}
				if(stu.getAddress().getState1() != null){
					jObj.put("STATE", stu.getAddress().getState1());
				}
				if(stu.getAddress().getCity() != null){
					jObj.put("CITY", stu.getAddress().getCity());
				}
				if(stu.getAddress().getStreetAddress1() != null){
					jObj.put("ADDRESS", stu.getAddress().getStreetAddress1());
				}
				if(stu.getAddress().getMobileNo() != null){
					jObj.put("MOBILENO", stu.getAddress().getMobileNo());
				}
				jObj.put("GRADENAME", stu.getGrade().getName());
				jObj.put("SECTIONNAME", stu.getSection().getName());
				jObj.put("DESKTOPSTUDENTID", stu.getId());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			jsonEnityL.add(jObj);

		}

		String url = "http://"+ parentAppIpAddress +":"+parentAppPortNo+"/studentprofile";
		String res = "";
		try {
			res = httpService.sendHTTPJSonReq(url, un, jsonEnityL);
			System.out.println("response :" + res);
			if (!res.equals("") && !res.equals(" ") && res.startsWith("[")) {
				JSONArray jsonArray = new JSONArray(res);
				for (int i = 0; i < jsonArray.length(); i++) {
					Student fpr = new Student();
					JSONObject object = jsonArray.getJSONObject(i);
					fpr = eMap.get(object.getInt("DESKTOPSTUDENTID"));
					resIdList.add(fpr);
				}
				studentJpa.edit(resIdList);
				JSFHelper.addSuccessMessage(resIdList.size() + " Student Synched Successfully ");
			} else {
				JSFHelper.addSuccessMessage(" No record found ");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the student photos that exist on disk. More than 100 photos are split into batches of
	 * 100, each posted by its own WorkerThread: 250 photos give batches of 100, 100 and 50 and a
	 * pool of 3. The method then spins until all batches finish. Up to 100 photos go in one call;
	 * with none, only "No Record Found" shows.
	 */
	public void loadStudentPhotoForApp() {
		List<JSONObject> jsonEnityL = new ArrayList<JSONObject>();
		List<Student> studL = studentJpa.findStudentEntities(profileService.getSchool().getProfile());
		for (Student stu : studL) {
			JSONObject jObj = new JSONObject();
			try {
				byte[] photo = fetchPhotoByte(stu);
				if(photo != null){
				jObj.put("PHOTO", photo);	
				jObj.put("DESKTOPSTUDENTID", stu.getId());
				jsonEnityL.add(jObj);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		String url = "http://"+ parentAppIpAddress +":"+parentAppPortNo+"/uploadphoto";
		if (jsonEnityL != null && !jsonEnityL.isEmpty() && jsonEnityL.size() > 100){
			List<List<JSONObject>> nestedStuPhotoL = splitNestedList(jsonEnityL,100);
			System.out.println("POOL SIZE : " + nestedStuPhotoL.size());
			Iterator<List<JSONObject>> itStuPhotoL = nestedStuPhotoL.iterator();
			int j = 0;
			ExecutorService executor = Executors.newFixedThreadPool(nestedStuPhotoL.size());
			while (itStuPhotoL.hasNext()){
				List<JSONObject> innerStuPhotoL = itStuPhotoL.next();
				Runnable worker = new WorkerThread(innerStuPhotoL,url);
			    System.out.println("Thread No: " +  ++j);
			    executor.execute(worker);//calling execute method of ExecutorService  
			}
			System.out.println("Waiting for all threads to Complete: "); 
			executor.shutdown();
			// wait until every batch upload has finished
			while (!executor.isTerminated()) {   }          
			if(executor.isTerminated()){
			System.out.println("Finished all threads");
			// The replies gathered in jsonArrayL are only counted in the log; no record is
			// re-saved after a photo sync.
			System.out.println("Thread Terminated and Json Response Size: " + jsonArrayL.size());
			JSFHelper.addSuccessMessage(" Student Photo Synched Successfully ");
			 }
		}
		else if (jsonEnityL != null && !jsonEnityL.isEmpty() && jsonEnityL.size() > 0){
			
			sendRequestForApp(jsonEnityL,url);
			
			    JSFHelper.addSuccessMessage(" Student Photo Synched Successfully ");
		}
		else{
			JSFHelper.addSuccessMessage(" No Record Found");	
		}
	}

	/**
	 * Non-static inner class, so each task can call the bean's sendRequestForApp and share
	 * jsonArrayL. It holds one batch and the target URL.
	 */
	public class WorkerThread implements Runnable {  
        
	    List<JSONObject> tempJsonL;  
	      
	    String url = "";
	    public WorkerThread(List<JSONObject> sychJsonL, String url){
	        this.tempJsonL = sychJsonL;
	        this.url = url;
	    }
	    
	    @Override  
	    public void run() {  
	        System.out.println(Thread.currentThread().getName()+"Start. Command");  
	        sendRequestForApp(tempJsonL, url);
	        System.out.println(Thread.currentThread().getName()+" End.");  
	    }  
	}

	/**
	 * Reads a child photo from images/children named <id>_<first name>.jpg. The first name is
	 * trimmed and each run of spaces becomes one underscore, so student 7 named " Ana  Maria "
	 * maps to "7_Ana_Maria.jpg". Returns null when the file is missing or unreadable.
	 */
	public byte[] fetchPhotoByte(Student std) {
		File studentPhoto = null;
		byte[] studentByte = null;
		// Is there a picture for this child?
		studentPhoto = new File(JSFHelper.getServletContext().getRealPath("/images")
				+ "/children/" + std.getId() + "_" + std.getFirstName().trim()
						.replaceAll("\\s+", " ").replace(' ', '_') + ".jpg");
		if (studentPhoto.exists()) {
			try (FileInputStream photoIn = new FileInputStream(studentPhoto)) {
				studentByte = IOUtils.toByteArray(photoIn);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} 
		return studentByte;
	}

	/**
	 * Once a day, downloads quotes in five categories, stores them as Thoughts and sends them to
	 * the parent app. If thoughts for today are already found, only a message is shown.
	 */
	public void loadThoughtForApp() {
		List<JSONObject> jsonEnityL = new ArrayList<JSONObject>();
		List<Thoughts> resIdList = new ArrayList<Thoughts>();
		List<Thoughts> thtL = new ArrayList<Thoughts>();
		Map<Integer, Thoughts> eMap = new HashMap<Integer, Thoughts>();
	
		String resTh = "";
		JSONObject jsnobject = null;
		Iterator jsonIt = null;
		JSONArray jsonA = new JSONArray();
		String targetURL = "";
		Date today = new Date();
		List<Thoughts> thoughtL = thoughtsJpa.findParentThoughts(today);
		if (thoughtL != null && !thoughtL.isEmpty() && thoughtL.size() > 0) {
			JSFHelper.addSuccessMessage(" Thoughts already sent for the day");
		}else{
			
		
		try {
			List<String> quoteCatL = new ArrayList<String>();
			quoteCatL.add("sports");
			quoteCatL.add("life");
			quoteCatL.add("inspire");
			quoteCatL.add("art");
			quoteCatL.add("students");
			for(String cat : quoteCatL){
				 targetURL = "http://quotes.rest/qod.json?category="+cat;
				resTh = httpService.sendHttpGetReq(targetURL);
				
				// Each reply is read as an object whose "contents" holds a "quotes" array. An
				// error in any category stops the loop but keeps the quotes gathered so far.
				jsnobject = new JSONObject(resTh);
				jsonA = new JSONArray();
			jsonIt=jsnobject.keys();
	          while(jsonIt.hasNext())
	                {
	                   String key = (String)jsonIt.next();
	                   try
	                   {
	                       if (key.equals("contents")){
	                           Object value = jsnobject.get(key);
	                           JSONObject jQuote = (JSONObject) value;
	                           if(!jQuote.isNull("quotes")){
	                           jsonA = (JSONArray)jQuote.get("quotes");}
	                       }
	                    }
	                     catch(JSONException e)
	                    {
	                        e.printStackTrace();
	                   }
	                }
			
				
				

				for (int i = 0; i < jsonA.length(); i++) {
					Thoughts fpr = new Thoughts();
					JSONObject object = jsonA.getJSONObject(i);
					System.out.println("response :" + object);
					// A quote is kept only when it has both "quote" and "title".
					if(!object.isNull("quote")){
					fpr.setThoughts(object.getString("quote"));
					if(!object.isNull("title")){
					fpr.setName(object.getString("title"));
					thtL.add(fpr);
				}
					}
				}
			}			

		} catch (SisException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		

		
		if (thtL != null && !thtL.isEmpty() && thtL.size() > 0) {
				// The map is filled after create, so it is keyed by the ids the thoughts carry
				// once saved, and those are the DESKTOPTHOUGHTID values sent.
				thoughtsJpa.create(thtL);
		for (Thoughts tht : thtL) {
			eMap.put(tht.getId(), tht);
			JSONObject jObj = new JSONObject();
			try {
				jObj.put("THOUGHTS", tht.getThoughts());
				jObj.put("THOUGHTSNAME", tht.getName());
				jObj.put("DESKTOPTHOUGHTID", tht.getId());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			jsonEnityL.add(jObj);
		}

		String url = "http://"+parentAppIpAddress+ ":"+parentAppPortNo+"/thought";
		String res = "";
		try {
			
			res = httpService.sendHTTPJSonReq(url, un, jsonEnityL);
			System.out.println("response :" + res);
			if (!res.equals("") && !res.equals(" ") && res.startsWith("[")) {
				JSONArray jsonArray = new JSONArray(res);
				for (int i = 0; i < jsonArray.length(); i++) {
					
					Thoughts fpr = new Thoughts();
					JSONObject object = jsonArray.getJSONObject(i);
					fpr = eMap.get(object.getInt("DESKTOPTHOUGHTID"));
					resIdList.add(fpr);
				}
				thoughtsJpa.edit(resIdList);
				JSFHelper.addSuccessMessage(resIdList.size() + " Thoughts Synched Successfully ");
			} else {
				JSFHelper.addSuccessMessage(" No record found ");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
			}
		else {
			JSFHelper.addSuccessMessage(" No record found ");
		}
		}

	}

	/**
	 * Same send-and-acknowledge pattern for events, keyed by DESKTOPEVENTID. Dates are sent as
	 * joda LocalDate values.
	 */
	public void loadEventForApp() {
		List<JSONObject> jsonEnityL = new ArrayList<JSONObject>();
		List<Event> resIdList = new ArrayList<Event>();
		Map<Integer, Event> eMap = new HashMap<Integer, Event>();
		List<Event> eventL = eventJpa.findParentEvent(profileService.getSchool().getProfile());
		for (Event eve : eventL) {
			eMap.put(eve.getId(), eve);
			JSONObject jEvent = new JSONObject();
			try {
				jEvent.put("EVENTDATE", new LocalDate(eve.getEventDate()));
				jEvent.put("EVENTNAME", eve.getName());
				jEvent.put("EVENTDESCRIPTION", eve.getEventDescription());
				jEvent.put("DESKTOPEVENTID", eve.getId());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			jsonEnityL.add(jEvent);
		}

		String url = "http://"+parentAppIpAddress+ ":"+parentAppPortNo+"/event";
		try {
			String res = httpService.sendHTTPJSonReq(url, un, jsonEnityL);
			if (!res.equals("") && !res.equals(" ") && res.startsWith("[")) {
				JSONArray jsonArray = new JSONArray(res);
				for (int i = 0; i < jsonArray.length(); i++) {
					
					Event fpr = new Event();
					JSONObject object = jsonArray.getJSONObject(i);
					fpr = eMap.get(object.getInt("DESKTOPEVENTID"));
					resIdList.add(fpr);
				}
				eventJpa.edit(resIdList);
				JSFHelper.addSuccessMessage(resIdList.size() + " Event Synched Successfully ");
			} else {
				JSFHelper.addSuccessMessage(" No record found ");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Same pattern for notices, keyed by DESKTOPNOTICEBOARDID. A notice without a grade is sent
	 * without GRADENAME.
	 */
	public void loadNoticaBoardForApp() {
		List<JSONObject> jsonEnityL = new ArrayList<JSONObject>();
		List<NoticeBoard> resIdList = new ArrayList<NoticeBoard>();
		Map<Integer, NoticeBoard> eMap = new HashMap<Integer, NoticeBoard>();
		List<NoticeBoard> noticebL = noticeBoardJpa
				.findParentNoticeBoardEntities(profileService.getSchool().getProfile());

		for (NoticeBoard not : noticebL) {
			eMap.put(not.getId(), not);
			JSONObject jObj = new JSONObject();
			try {
				jObj.put("TITLE", not.getTitle());
				jObj.put("SUBJECT", not.getSubject());
				if(not.getGrade() != null){
				jObj.put("GRADENAME", not.getGrade().getName());
				}
				jObj.put("DATE", new LocalDate(not.getDate()));
				jObj.put("DESKTOPNOTICEBOARDID", not.getId());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			jsonEnityL.add(jObj);
		}

		String url = "http://"+parentAppIpAddress+ ":"+parentAppPortNo+"/noticeboard";
		try {
			String res = httpService.sendHTTPJSonReq(url, un, jsonEnityL);
			if (!res.equals("") && !res.equals(" ") && res.startsWith("[")) {
				JSONArray jsonArray = new JSONArray(res);
				for (int i = 0; i < jsonArray.length(); i++) {
					
					NoticeBoard fpr = new NoticeBoard();
					JSONObject object = jsonArray.getJSONObject(i);
					fpr = eMap.get(object.getInt("DESKTOPNOTICEBOARDID"));
					resIdList.add(fpr);
				}
				noticeBoardJpa.edit(resIdList);
				JSFHelper.addSuccessMessage(resIdList.size() + " NoticeBoard Synched Successfully ");
			} else {
				JSFHelper.addSuccessMessage(" No record found ");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same pattern for the holidays listed for the parent app, keyed by DESKTOPHOLIDAYID.
	 */
	public void loadHolidaysForApp() {
		List<JSONObject> jsonEnityL = new ArrayList<JSONObject>();
		List<Holidays> resIdList = new ArrayList<Holidays>();
		Map<Integer, Holidays> eMap = new HashMap<Integer, Holidays>();
		List<Holidays> holidayL = holidaysJpa.findParentHolidays(profileService.getSchool().getProfile());
		for (Holidays hol : holidayL) {
			eMap.put(hol.getId(), hol);
			JSONObject jObj = new JSONObject();
			try {
				jObj.put("HOLIDAYNAME", hol.getName());
				jObj.put("HOLIDAYDATE", new LocalDate(hol.getHolidayDate()));
				jObj.put("HOLIDAYDESCRIPTION", hol.getHolidayDescription());
				jObj.put("DESKTOPHOLIDAYID", hol.getId());
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			jsonEnityL.add(jObj);
		}

		String url = "http://"+parentAppIpAddress+ ":"+parentAppPortNo+"/holiday";
		try {
			String res = httpService.sendHTTPJSonReq(url, un, jsonEnityL);
			if (!res.equals("") && !res.equals(" ") && res.startsWith("[")) {
				JSONArray jsonArray = new JSONArray(res);
				for (int i = 0; i < jsonArray.length(); i++) {
					
					Holidays fpr = new Holidays();
					JSONObject object = jsonArray.getJSONObject(i);
					fpr = eMap.get(object.getInt("DESKTOPHOLIDAYID"));
					resIdList.add(fpr);
				}
				holidaysJpa.edit(resIdList);
				JSFHelper.addSuccessMessage(resIdList.size() + " Holidays Synched Successfully ");
			} else {
				JSFHelper.addSuccessMessage(" No record found ");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Pushes dairy, daily attendance and fee payment records to the parent app
	// over HTTP and then stores the answers back.
	public void loadDairyForApp(){
		// Each entry is sent with DATE, the report text, an optional STUDENTID and DESKTOPDAIRYID.
		// An empty or non-array reply returns early with "No record found".
		List<JSONObject> jsonEnityL = new ArrayList<JSONObject>();
		List<Dairy> resIdList = new ArrayList<Dairy>();
		Map<Integer, Dairy> eMap = new HashMap<Integer, Dairy>();	
		
		List<Dairy> dairyList = dairyJpa.findParentDairyEntities(profileService.getSchool().getProfile());		
		for (Dairy dairy : dairyList){
			
			eMap.put(dairy.getId(), dairy);
			
			JSONObject jObj = new JSONObject();
			try {
				jObj.put("DATE", new LocalDate(dairy.getTodayDate()));
				jObj.put("DAIRYREPORT", dairy.getDayReport());
				if(dairy.getStudent() != null){
					jObj.put("STUDENTID", dairy.getStudent().getId());
				}
				jObj.put("DESKTOPDAIRYID", dairy.getId());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			jsonEnityL.add(jObj);	
		}
		
		String url = "http://"+parentAppIpAddress+":"+parentAppPortNo+"/dairy";

		try {
			String res = httpService.sendHTTPJSonReq(url, un, jsonEnityL);
			if(res.equals("") || res.equals(" ") || !res.startsWith("[")){
				JSFHelper.addSuccessMessage(" No record found ");
				return;
			}
			JSONArray jsonArray = new JSONArray(res);
			for(int i = 0; i < jsonArray.length(); i++) {
						
				Dairy fpr = new Dairy();
				
				JSONObject object = jsonArray.getJSONObject(i);
				fpr = eMap.get(object.getInt("DESKTOPDAIRYID"));					
				resIdList.add(fpr);
			}
			
			dairyJpa.edit(resIdList);
			JSFHelper.addSuccessMessage(resIdList.size()+" Dairy Synched Successfully ");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	// Splits the list into consecutive chunks of at most L elements.
	static <T> List<List<T>> splitNestedList(List<T> list, int L) {
	    List<List<T>> parts = new ArrayList<List<T>>();
	    final int N = list.size();
	    // With 250 items and L = 100, i takes 0, 100 and 200, and the parts cover [0,100),
	    // [100,200) and [200,250). Each part is copied, so later changes to the source list do not
	    // affect it. L must be positive, since 0 never advances i.
	    for (int i = 0; i < N; i += L) {
	        parts.add(new ArrayList<T>(list.subList(i, Math.min(N, i + L))));
	    }
	    return parts;
	}

	/**
	 * Sends the current year's daily attendance, minus rows that fall on holidays, and re-saves
	 * the rows acknowledged by DESKTOPATTENDANCEID. resStuAttList and jsonArrayL are reset first
	 * because both are filled during the call.
	 */
	public void loadDailyAttendanceForApp(){
		
		resStuAttList = new ArrayList<StudentDailyAttendance>();
		jsonArrayL = new ArrayList<JSONArray>();
		
		Map<Integer, StudentDailyAttendance> eMap = new HashMap<Integer, StudentDailyAttendance>();
		List<JSONObject> jsonEnityL = new ArrayList<JSONObject>();
		List<List<StudentDailyAttendance>> nestedStuATTL = new ArrayList<List<StudentDailyAttendance>>();
		List<List<JSONObject>> synchATTList = new ArrayList<List<JSONObject>>();
		
		List<Holidays> holidaysL = holidaysJpa.findHolidays(profileService.getSchool().getProfile());		
		List<StudentDailyAttendance> tempDailyAttL = attendanceDailyJpa.findParentDailyeAttendance(profileService.getSchool().getProfile());		
		
		if(tempDailyAttL != null && !tempDailyAttL.isEmpty() && tempDailyAttL.size()>0){
			// More than 5000 rows are split into batches of 5000 for parallel upload; 5000 or
			// fewer go out in a single request.
			if(tempDailyAttL.size() > 5000){

				nestedStuATTL.addAll(splitNestedList(tempDailyAttL, 5000));
			}
		}
		
		String url = "http://"+parentAppIpAddress+":"+parentAppPortNo+"/attendance";
		
		if(nestedStuATTL != null && !nestedStuATTL.isEmpty() && nestedStuATTL.size()>0){
			
			Iterator<List<StudentDailyAttendance>> itStuAtt = nestedStuATTL.iterator();
			while(itStuAtt.hasNext()){
				List<StudentDailyAttendance> innerArrayList = itStuAtt.next();
				
				if(holidaysL != null && !holidaysL.isEmpty() && holidaysL.size()>0){
					Iterator<StudentDailyAttendance> sdaIt = innerArrayList.iterator();
					while(sdaIt.hasNext()){
						StudentDailyAttendance sda1 = sdaIt.next();
						for (Holidays holidays : holidaysL){
							// A holiday matches only when the two Date values are equal to the
							// millisecond.
							if(sda1.getAttendanceDate().equals(holidays.getHolidayDate())){
								sdaIt.remove();
							}				
						}
					}
				}	
				
				List<JSONObject> jsonEnL = new ArrayList<JSONObject>();
				for (StudentDailyAttendance sAtt : innerArrayList){
					eMap.put(sAtt.getId(), sAtt);
					JSONObject jObj = new JSONObject();
					try {				
						jObj.put("ATTENDANCEDATE", new LocalDate(sAtt.getAttendanceDate()));
						jObj.put("MORNING", sAtt.isMorning());
						jObj.put("AFTERNOON", sAtt.isAfternoon());
						jObj.put("STUDENTID", sAtt.getStudent().getId());
						jObj.put("DESKTOPATTENDANCEID", sAtt.getId());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					jsonEnL.add(jObj);	
				}
				synchATTList.add(jsonEnL);
			}
		}else{
			if(holidaysL != null && !holidaysL.isEmpty() && holidaysL.size()>0){
				Iterator<StudentDailyAttendance> sdaIt = tempDailyAttL.iterator();
				while(sdaIt.hasNext()){
					StudentDailyAttendance sda1 = sdaIt.next();
					for (Holidays holidays : holidaysL){
						if(sda1.getAttendanceDate().equals(holidays.getHolidayDate())){
							sdaIt.remove();
						}				
					}
				}
			}
        	
			for (StudentDailyAttendance sAtt : tempDailyAttL){
				
				eMap.put(sAtt.getId(), sAtt);
				JSONObject jObj = new JSONObject();
				try {				
					jObj.put("ATTENDANCEDATE", new LocalDate(sAtt.getAttendanceDate()));
					jObj.put("MORNING", sAtt.isMorning());
					jObj.put("AFTERNOON", sAtt.isAfternoon());
					jObj.put("STUDENTID", sAtt.getStudent().getId());
					jObj.put("DESKTOPATTENDANCEID", sAtt.getId());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				jsonEnityL.add(jObj);	
			}
		}
		
		if(synchATTList != null && !synchATTList.isEmpty() && synchATTList.size()>0){
			
			System.out.println("POOL SIZE : "+synchATTList.size());
			
			int j = 0;
			// Starts one thread per batch, so 12000 rows give batches of 5000, 5000 and 2000 and a
			// pool of 3. Replies reach jsonArrayL through sendRequestForApp, so they are read only
			// after isTerminated turns true.
			ExecutorService executor = Executors.newFixedThreadPool(synchATTList.size());
    		Iterator<List<JSONObject>> itStuAtt = synchATTList.iterator();
        	while(itStuAtt.hasNext()){
                List<JSONObject> innerATTList = itStuAtt.next();
                Runnable worker = new WorkerThread(innerATTList, url);
                System.out.println("Thread No: "+ (++j));
                executor.execute(worker);
        	}          

            System.out.println("Waiting for all threads to Complete: ");
        	// This will make the executor accept no new threads and finish all existing threads in the queue
        	executor.shutdown();
        	// Wait until all threads are finished
        	while (!executor.isTerminated()) {}
             
        	if(executor.isTerminated()){
        		// Every reply array is mapped back through the ids sent, and the edit runs once
        		// for all batches.
        		for(JSONArray jarr : jsonArrayL){				
    				for(int i = 0; i < jarr.length(); i++) {
    					StudentDailyAttendance fpr = new StudentDailyAttendance();
    					try {
    						JSONObject object = jarr.getJSONObject(i);
    						fpr = eMap.get(object.getInt("DESKTOPATTENDANCEID"));
    					} catch (JSONException e) {
    						e.printStackTrace();
    					}
    					resStuAttList.add(fpr);
    				}	
    			}
    			
            	attendanceDailyJpa.edit(resStuAttList);
            	System.out.println("Done..");
        	}
        	
        	JSFHelper.addSuccessMessage(" Daily Attendance Synched Successfully ");
		}else if(tempDailyAttL != null && !tempDailyAttL.isEmpty() && tempDailyAttL.size()>0){
			
			// In the single-request path sendRequestForApp is called directly, and its reply, if
			// any, is the only entry in jsonArrayL.
			sendRequestForApp(jsonEnityL, url);
			
			for(JSONArray jarr : jsonArrayL){				
				for(int i = 0; i < jarr.length(); i++) {
					StudentDailyAttendance fpr = new StudentDailyAttendance();
					try {
						JSONObject object = jarr.getJSONObject(i);
						fpr = eMap.get(object.getInt("DESKTOPATTENDANCEID"));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					resStuAttList.add(fpr);
				}	
			}
			
        	attendanceDailyJpa.edit(resStuAttList);
        	JSFHelper.addSuccessMessage(" Daily Attendance Synched Successfully ");
		}else{
			JSFHelper.addSuccessMessage(" No record found ");
		}
	}

	/**
	 * Posts one list to the parent app and appends the parsed reply array to jsonArrayL. Blank and
	 * non-array replies are dropped and exceptions are printed, so a failed batch only leaves its
	 * records unacknowledged.
	 */
	public void sendRequestForApp(List<JSONObject> sychATTL, String url){
		
		String res = "";
		try {
			System.out.println("URL: "+url);
			res = httpService.sendHTTPJSonReq(url, un, sychATTL);		
			if(res.equals("") || res.equals(" ") || !res.startsWith("[")){
				return;	
			}
			JSONArray jsonArray = new JSONArray(res);
			// Worker threads add their answers concurrently
			synchronized (jsonArrayL) {
				jsonArrayL.add(jsonArray);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the current year's fee payments for every grade. Each query row holds two amounts and
	 * the payment. The first amount becomes amountPaid; the second becomes totalAmount, but only
	 * for a payment with no previous payment. These values are both sent and kept on the entities
	 * passed to edit for the acknowledged DESKTOPPAYMENTID values.
	 */
	public void loadFeePaymentForApp(){
		
		List<Grade> gradeList = gradeJpa.findGradeEntities();
		List<JSONObject> jsonEnityL = new ArrayList<JSONObject>();
		List<FeePayment> resIdList = new ArrayList<FeePayment>();
		Map<Integer, FeePayment> eMap = new HashMap<Integer, FeePayment>();
		
		for (Grade gr : gradeList){
		
			List<Object[]> fpByGroupRec = feePaymentJpa.findParentAppFeePaymentByFeeGroup(gr, profileService.getSchool().getProfile());
			for(Object[] feePay : fpByGroupRec){
    			 
    			FeePayment feePayment = (FeePayment) feePay[2];
    			 
    			eMap.put(feePayment.getId(), feePayment);
    			feePayment.setAmountPaid((BigDecimal)feePay[0]);    			
    			if(feePayment.getPreviousPayment() == null){
    				feePayment.setTotalAmount((BigDecimal)feePay[1]);
    			}    			
    			eMap.put(feePayment.getId(), feePayment);
    			
    			JSONObject jObj = new JSONObject();
    			try {
    				jObj.put("RECEIPTID", feePayment.getReceiptId());
    				jObj.put("TOTALAMOUNT", feePayment.getTotalAmount());     			
    				jObj.put("AMOUNTPAID", feePayment.getAmountPaid());
    				jObj.put("TRANSDATE", new LocalDate(feePayment.getTransDate()));
    				jObj.put("NAME", feePayment.getFeeGroup().getName());
    				jObj.put("STUDENTID", feePayment.getStudent().getId());
    				jObj.put("DESKTOPPAYMENTID", feePayment.getId());
    			} catch (JSONException e) {
    				e.printStackTrace();
    			}
    			jsonEnityL.add(jObj);			 
    		}
		}
			
    	String url = "http://"+parentAppIpAddress+":"+parentAppPortNo+"/payment";
    			
		try {
			String res = httpService.sendHTTPJSonReq(url, un, jsonEnityL);
			
			if(res.equals("") || res.equals(" ") || !res.startsWith("[")){
				JSFHelper.addSuccessMessage(" No record found ");
				return;
			}
			JSONArray jsonArray = new JSONArray(res);
			for(int i = 0; i < jsonArray.length(); i++) {
						
				FeePayment fpr = new FeePayment();
				
				JSONObject object = jsonArray.getJSONObject(i);
				fpr = eMap.get(object.getInt("DESKTOPPAYMENTID"));					
				resIdList.add(fpr);
			}
			
			feePaymentJpa.edit(resIdList);
			JSFHelper.addSuccessMessage(resIdList.size()+" Payment Synched Successfully ");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Sends every test mark of the current year, per grade, section and test, to /test. It also
	 * sends one footer per student to /testfooter, with total, grade, performance bands, class
	 * average and ranks. Acknowledged marks are re-saved, and for each acknowledged footer all
	 * marks of that student and test are re-saved too.
	 */
	public void loadTestMarksForApp() {

		List<JSONObject> jsonEnityL = new ArrayList<JSONObject>();
		Map<Grade, ExamConfiguration> examConfMap = new HashMap<Grade, ExamConfiguration>();

		List<JSONObject> jsonEnityRankL = new ArrayList<JSONObject>();
		Map<Integer, Map<Integer, List<SubjectMarks>>> rankStudentM = new HashMap<Integer, Map<Integer, List<SubjectMarks>>>();
		List<SubjectMarks> resIdList = new ArrayList<SubjectMarks>();
		List<SubjectMarks> rankResIdList = new ArrayList<SubjectMarks>();
		Map<Integer, SubjectMarks> eMap = new HashMap<Integer, SubjectMarks>();
		List<SubjectMarks> testList = new ArrayList<SubjectMarks>();
		markGradesLAll = marksGradesService.getMarksGradesAll();

		List<Grade> gradeList = gradeJpa.findGradeEntities();
		for (Grade gr : gradeList) {
			ExamConfiguration examConfiguration = examConfigurationJpa
					.fetchExamConfigurationByGrade(gr, profileService
							.getSchool().getProfile());
			// A grade without an exam configuration gets null here, which leaves testNo at 0 and
			// skips all its sections.
			examConfMap.put(gr, examConfiguration);
		}

		for (Grade gr : gradeList) {

			Integer testNo = 0;
			if (examConfMap.get(gr) != null) {
				testNo = examConfMap.get(gr).getTestNo();
			}
			List<GradeSubjects> grdSub = gradeSubjectsJpa
					.gradeSubjectsByGrade(gr, profileService.getSchool()
							.getProfile());
			ArrayList<Section> sList = new ArrayList<Section>();
			for (GradeSubjects grSub : grdSub) {
				sList.add(grSub.getSection());
			}

			// Tells marksGradesService which grade the following grading calls are for.
			marksGradesService.setGrade(gr);
			classSize = 0;
			for (Section sec : sList) {
				classSectionSize = 0;
				List<Student> studL = studentJpa.findStudentByGradeSection(gr,
						sec, profileService.getSchool().getProfile());
				for (int test = 1; test <= testNo; test++) {
					// Fresh rank maps for each test. The class pass runs first; the average is
					// then reset because the section pass adds to it.
					scoreCalssRankMapK = new HashMap<BigDecimal, Integer>();
					scoreSectionRankMapK = new HashMap<BigDecimal, Integer>();

					fetchRankDetails(true, gr, sec, test, 0);
					finalClassAvgTot = BigDecimal.ZERO;
					finalClassAvgGrade = "";

					fetchRankDetails(false, gr, sec, test, 0);
					testList = subjectMarksJpa.findParentMarksByTestTerm(gr,
							sec, 0, test, profileService.getSchool()
									.getProfile());

					if ((testList != null) && !testList.isEmpty()
							&& testList.size() > 0) {
						// Students are matched to marks by equals on the student entity. A student
						// with no marks for the test adds nothing.
						for (Student student : studL) {
							String low1 = "";
							String low2 = "";
							String low3 = "";
							String avg1 = "";
							String avg2 = "";
							String avg3 = "";
							String high1 = "";
							String high2 = "";
							String high3 = "";
							BigDecimal totScore = BigDecimal.ZERO;
							BigDecimal totMaxMarks = BigDecimal.ZERO;
							Integer parentFooterId = null;
							List<SubjectMarks> rankSubML = new ArrayList<SubjectMarks>();
							String totGrade = "";
							for (SubjectMarks sm : testList) {
								if (student.equals(sm.getStudent())) {
									eMap.put(sm.getId(), sm);
									JSONObject jObj = new JSONObject();
									try {
										jObj.put("SUBJECTNAME", sm
												.getSubject().getName());
										// Subjects with an orderId below 31 are sent as
										// MAINCOURSE, the rest as SUBCOURSE.
										if (sm.getSubject().getOrderId() < 31) {
											jObj.put("SUBJECTTYPE", "MAINCOURSE");
										} else if (sm.getSubject().getOrderId() >= 31) {
											jObj.put("SUBJECTTYPE", "SUBCOURSE");
										}
										
										jObj.put("MAXMARKS", sm.getMaxMarks());
										jObj.put("MINMARKS", sm.getMinMarks());
										jObj.put("SCORE", sm.getScore());
										if (sm.getMarkGrade() != null) {
											jObj.put("GRADES", sm.getMarkGrade()
													.getName());																				
										}
										jObj.put("EXAM", test);
										jObj.put("STUDENTID", sm.getStudent()
												.getId());
										jObj.put("DESKTOPTESTID", sm.getId());
									

									} catch (JSONException e) {									
										e.printStackTrace();
									}

									jsonEnityL.add(jObj);

									// Scores of -1 are left out of the score total, but their max
									// marks still count in totMaxMarks through the else branch
									// below.
									if (sm.getScore() != null && sm.getScore().compareTo(
											new BigDecimal(-1)) != 0) {
										totScore = totScore.add(sm.getScore());
									}
									rankSubML.add(sm);
									if (sm.getMaxMarks() != null
											&& sm.getScore() != null && sm.getScore().compareTo(
													new BigDecimal(-1)) != 0) {
										totMaxMarks = totMaxMarks.add(sm
												.getMaxMarks());

										// Group subject short names into low/average/high bands by percentage
										BigDecimal percentage = BigDecimal.ZERO;
										// The percentage is rounded to 2 places. 45 of 60 gives
										// 75.00, which falls in the band above 70 up to 80
										// (high3); 18 of 60 gives 30.00, the lowest band (low3).
										percentage = (sm.getScore().multiply(
												BigDecimal.valueOf(100)))
												.divide(sm.getMaxMarks(), 2,
														RoundingMode.HALF_UP);
										// Each band is closed at its upper bound: up to 30 is
										// low3, 40 low2, 50 low1, 60 avg3, 65 avg2, 70 avg1, 80
										// high3 and 90 high2, and anything above 90 is high1.
										// Short names in the same band are joined by commas.
										if (percentage
												.compareTo(new BigDecimal(30)) <= 0) {
											if (low3.isEmpty()) {
												low3 = sm.getSubject()
														.getShortname();
											} else {
												low3 = low3
														+ ","
														+ sm.getSubject()
																.getShortname();												
											}
										} else if (percentage
												.compareTo(new BigDecimal(40)) <= 0) {
											if (low2.isEmpty()) {
												low2 = sm.getSubject()
														.getShortname();
											} else {
												low2 = low2
														+ ","
														+ sm.getSubject()
																.getShortname();
											}
										} else if (percentage
												.compareTo(new BigDecimal(50)) <= 0) {
											if (low1.isEmpty()) {
												low1 = sm.getSubject()
														.getShortname();
											} else {
												low1 = low1
														+ ","
														+ sm.getSubject()
																.getShortname();
											}
										} else if (percentage
												.compareTo(new BigDecimal(60)) <= 0) {
											if (avg3.isEmpty()) {
												avg3 = sm.getSubject()
														.getShortname();
											} else {
												avg3 = avg3
														+ ","
														+ sm.getSubject()
																.getShortname();
											}
										} else if (percentage
												.compareTo(new BigDecimal(65)) <= 0) {
											if (avg2.isEmpty()) {
												avg2 = sm.getSubject()
														.getShortname();
											} else {
												avg2 = avg2
														+ ","
														+ sm.getSubject()
																.getShortname();
											}
										} else if (percentage
												.compareTo(new BigDecimal(70)) <= 0) {
											if (avg1.isEmpty()) {
												avg1 = sm.getSubject()
														.getShortname();
											} else {
												avg1 = avg1
														+ ","
														+ sm.getSubject()
																.getShortname();
											}
										} else if (percentage
												.compareTo(new BigDecimal(80)) <= 0) {
											if (high3.isEmpty()) {
												high3 = sm.getSubject()
														.getShortname();
											} else {
												high3 = high3
														+ ","
														+ sm.getSubject()
																.getShortname();
											}
										} else if (percentage
												.compareTo(new BigDecimal(90)) <= 0) {
											if (high2.isEmpty()) {
												high2 = sm.getSubject()
														.getShortname();
											} else {
												high2 = high2
														+ ","
														+ sm.getSubject()
																.getShortname();
											}
										} else if (percentage
												.compareTo(new BigDecimal(90)) > 0) {
											if (high1.isEmpty()) {
												high1 = sm.getSubject()
														.getShortname();
											} else {
												high1 = high1
														+ ","
														+ sm.getSubject()
																.getShortname();
											}
										}
									} else {
										if (sm.getMaxMarks() != null) {
											totMaxMarks = totMaxMarks.add(sm
													.getMaxMarks());
										}
									}
								}
							}
							

							// A footer is built only for students with a positive total. The marks
							// behind it are kept in rankStudentM under student id and test number,
							// so they can be re-saved once the footer is acknowledged.
							if (totScore.compareTo(BigDecimal.ZERO) > 0) {

								if (rankStudentM.get(student.getId()) != null) {
									Map<Integer, List<SubjectMarks>> testSubMap = rankStudentM.get(student
											.getId());
									if ((rankSubML != null)
											&& !rankSubML.isEmpty()
											&& rankSubML.size() > 0) {
										testSubMap.put(test, rankSubML);
										rankStudentM.put(student.getId(),
												testSubMap);
									}
								} else {
									if ((rankSubML != null)
											&& !rankSubML.isEmpty()
											&& rankSubML.size() > 0) {
										Map<Integer, List<SubjectMarks>> testSubMap = new HashMap<Integer, List<SubjectMarks>>();
										testSubMap.put(test, rankSubML);
										rankStudentM.put(student.getId(),
												testSubMap);
									}
								}

								// Grade for the whole test, from the total score against the total
								// max marks.
								totGrade = marksGradesService.applyMarksGrade(
										totScore, totMaxMarks, markGradesLAll,
										1).getName();
								
								
								JSONObject jrank = new JSONObject();
								int rank = 0;
								try {
									jrank.put("EXAM", test);
									jrank.put("LOWERONE", low1);
									jrank.put("LOWERTWO", low2);
									jrank.put("LOWERTHREE", low3);
									jrank.put("AVERAGEONE", avg1);
									jrank.put("AVERAGETWO", avg2);
									jrank.put("AVERAGETHREE", avg3);
									jrank.put("HIGHESTONE", high1);
									jrank.put("HIGHESTTWO", high2);
									jrank.put("HIGHESTTHREE", high3);
									jrank.put("GRADETOTAL", totGrade);
									jrank.put("TOTALSCORE", totScore);
									jrank.put("TOTALCLASSSCORE", totMaxMarks);
									jrank.put("STUDENTID", student
											.getId());
									jrank.put("SECTIONSIZE", classSectionSize);
									jrank.put("CLASSSIZE", classSize);
									if(parentFooterId != null){
										jrank.put("ID", parentFooterId);
									}
									jrank.put("CLASSAVERAGE",finalClassAvgTot);
									jrank.put("CLASSAVERAGEGRADE",finalClassAvgGrade);
									
									// Ranks are looked up with the total as a HashMap key.
									// BigDecimal equality counts scale, so 90 and 90.00 are
									// different keys, and a total with no equal key leaves
									// SECTIONRANK or CLASSRANK out.
									if(scoreSectionRankMapK.get(totScore)!=null){
										rank = scoreSectionRankMapK.get(totScore);
										jrank.put("SECTIONRANK",rank);
									}
									if(scoreCalssRankMapK.get(totScore)!=null){
										rank = scoreCalssRankMapK.get(totScore);
										jrank.put("CLASSRANK",rank);
									}
									
								} catch (JSONException e) {									
									e.printStackTrace();
								}
								jsonEnityRankL.add(jrank);
								

							}
						}

					}
				}
			}
		}

		String res = "";
		String url = "http://" + parentAppIpAddress + ":"
				+ parentAppPortNo + "/test";

		// Reset so that only this sync's reply is read back below.
		jsonArrayL = new ArrayList<JSONArray>();
		try {
			res = httpService.sendHTTPJSonReq(url, un, jsonEnityL);
			
			// Only a JSON array reply is kept; anything else leaves jsonArrayL empty, so no mark
			// is re-saved.
			if (!res.equals("") && !res.equals(" ") && res.startsWith("[")) {
				JSONArray jsonArray = new JSONArray(res);
				jsonArrayL.add(jsonArray);
				
			} 
			jsonArray2L = new ArrayList<JSONArray>();
			res ="";
			url = "http://" + parentAppIpAddress + ":"
					+ parentAppPortNo + "/testfooter";
			res = httpService.sendHTTPJSonReq(url, un, jsonEnityRankL);
			if (!res.equals("") && !res.equals(" ") && res.startsWith("[")) {
				JSONArray jsonArray = new JSONArray(res);
				jsonArray2L.add(jsonArray);
				
			} 
		
		} catch (Exception e) {			
			e.printStackTrace();
		}

		
		
		SubjectMarks fpr ;

		for (JSONArray ja : jsonArrayL) {
			JSONObject object;
			for (int i = 0; i < ja.length(); i++) {
				 fpr = new SubjectMarks();
				try {
					object = ja.getJSONObject(i);
					fpr = eMap.get(object.getInt("DESKTOPTESTID"));
					resIdList.add(fpr);					
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		if ((resIdList != null) && !resIdList.isEmpty()
				&& resIdList.size() > 0) {			
			subjectMarksJpa.edit(resIdList);
			
		}
		
		Map<Integer, List<SubjectMarks>> testSubMap;
		List<SubjectMarks> rankSubML;
		
		for (JSONArray jrank : jsonArray2L) {
			JSONObject object;
			for (int i = 0; i < jrank.length(); i++) {
				rankSubML = new ArrayList<SubjectMarks>();
				testSubMap = new HashMap<Integer, List<SubjectMarks>>();
				try {
					object = jrank.getJSONObject(i);
					// The footer reply must echo STUDENTID and EXAM. EXAM is read as text and
					// parsed to find the marks list for that test.
					testSubMap = rankStudentM.get(object.getInt("STUDENTID"));
					rankSubML = testSubMap.get(Integer.valueOf(object.getString("EXAM")));					
					for(SubjectMarks rankMark :rankSubML ){
						// A mark is added once even when several footers refer to it.
						if(!(rankResIdList.contains(rankMark))){
							rankResIdList.add(rankMark);
						}
					}
					
				} catch (JSONException e) {
					
					e.printStackTrace();
				}
			}
		}

		if ((rankResIdList != null) && !rankResIdList.isEmpty()
				&& rankResIdList.size() > 0) {
			subjectMarksJpa.edit(rankResIdList);
		}
		

		if ((resIdList != null) && !resIdList.isEmpty()
				&& resIdList.size() > 0) {
			JSFHelper.addSuccessMessage(resIdList.size()
					+ " Test Marks Synched Successfully ");
		} else {
			JSFHelper.addSuccessMessage(" No record found ");

		}
	}

	/**
	 * Term counterpart of loadTestMarksForApp. Term counts come from getTermNo, marks go to /term
	 * with DESKTOPTERMID, and footers go to /termfooter. A -1 score is sent with the grade
	 * "Absent"; banding, totals and rank lookups follow the same rules as for tests.
	 */
	public void loadTermMarksForApp() {
		

		List<JSONObject> jsonEnityL = new ArrayList<>();
		List<JSONObject> jsonEnityRankL = new ArrayList<>();
		
		Integer testNo = 0;
		Map<Grade, ExamConfiguration> examConfMap = new HashMap<>();
		Map<Integer, Map<Integer, List<SubjectMarks>>> rankStudentM = new HashMap<>();
		
		List<SubjectMarks> resIdList = new ArrayList<>();
		List<SubjectMarks> rankResIdList = new ArrayList<>();
		Map<Integer, SubjectMarks> eMap = new HashMap<>();
		 
		List<SubjectMarks> testList = new ArrayList<>();
		
		 
		markGradesLAll = marksGradesService.getMarksGradesAll();
		 
		List<Grade> gradeList = gradeJpa.findGradeEntities();
		for (Grade gr : gradeList) {
			ExamConfiguration examConfiguration = examConfigurationJpa.fetchExamConfigurationByGrade(gr, profileService.getSchool().getProfile());
			examConfMap.put(gr, examConfiguration);
		}
		for (Grade gr : gradeList) {
			testNo = 0;
			
			if (examConfMap.get(gr) != null)
				testNo = examConfMap.get(gr).getTermNo();


			List<GradeSubjects> grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(gr, profileService.getSchool().getProfile());
			ArrayList<Section> sList = new ArrayList<Section>();
			for (GradeSubjects grSub : grdSub) {
				sList.add(grSub.getSection());
			}
			classSize = 0;

			 
			marksGradesService.setGrade(gr);
			for (Section sec : sList) {
				classSectionSize = 0;

				List<Student> studL = studentJpa.findStudentByGradeSection(gr, sec, profileService.getSchool().getProfile());

				for (int term = 1; term <= testNo; term++) {
					scoreCalssRankMapK = new HashMap<>();
					scoreSectionRankMapK = new HashMap<>();
					// fetchRankDetails is given test 0 and the term number, which selects term
					// marks.
					fetchRankDetails(true, gr, sec, 0, term);
					finalClassAvgTot = BigDecimal.ZERO;
					finalClassAvgGrade = "";
					fetchRankDetails(false, gr, sec, 0, term);
					// The argument order differs from the test variant: term comes before test
					// here.
					testList = subjectMarksJpa.findParentMarksByTestTerm(gr, sec, term, 0, profileService.getSchool().getProfile());

 
					if (testList != null && !testList.isEmpty() && testList.size() > 0) {
						for (Student student : studL) {
 							
							String low1 = "";
							String low2 = "";
							String low3 = "";
							String avg1 = "";
							String avg2 = "";
							String avg3 = "";
							String high1 = "";
							String high2 = "";
							String high3 = "";
							 
							 
							BigDecimal totScore = BigDecimal.ZERO;
							BigDecimal totMaxMarks = BigDecimal.ZERO;
							Integer parentFooterId = null;
							List<SubjectMarks> rankSubML = new ArrayList<>();

							String totGrade = "";
							for (SubjectMarks sm : testList) {
								if (student.equals(sm.getStudent())) {
									eMap.put(sm.getId(), sm);
									JSONObject jObj = new JSONObject();
									try {
										jObj.put("SUBJECTNAME", sm.getSubject().getName());
										if (sm.getSubject().getOrderId() < 31) {
											jObj.put("SUBJECTTYPE", "MAINCOURSE");
										} else if (sm.getSubject().getOrderId() >= 31) {
											jObj.put("SUBJECTTYPE", "SUBCOURSE");
										}
										jObj.put("MAXMARKS", sm.getMaxMarks());
										jObj.put("MINMARKS", sm.getMinMarks());
										jObj.put("SCORE", sm.getScore());
										// a score of -1 marks the student as absent
										if (sm.getScore() != null && sm.getScore().compareTo(new BigDecimal(-1)) == 0) {
											jObj.put("GRADES", "Absent");
										} else {
											if (sm.getMarkGrade() != null) {
												jObj.put("GRADES", sm.getMarkGrade().getName());
											}
										}

										jObj.put("EXAM", term);
										jObj.put("STUDENTID", sm.getStudent().getId());
										jObj.put("DESKTOPTERMID", sm.getId());
									} catch (JSONException e) {
									 	e.printStackTrace();
									}
									jsonEnityL.add(jObj);
									if (sm.getScore() != null && sm.getScore().compareTo(new BigDecimal(-1)) != 0) {
										totScore = totScore.add(sm.getScore());
									}
									rankSubML.add(sm);
									if (sm.getMaxMarks() != null && sm.getScore() != null && sm.getScore().compareTo(new BigDecimal(-1)) != 0) {
										totMaxMarks = totMaxMarks.add(sm.getMaxMarks());

										BigDecimal percentage = BigDecimal.ZERO;

										percentage = ((sm.getScore().multiply(BigDecimal.valueOf(100)).divide(sm.getMaxMarks(), 2, RoundingMode.HALF_UP)));

										// collect subject short names into performance bands by percentage
										if (percentage.compareTo(new BigDecimal(30)) <= 0) {
											if(low3.isEmpty()) {
												low3= sm.getSubject().getShortname();
												}else {
												low3= low3+","+sm.getSubject().getShortname();
											}
										} else if (percentage.compareTo(new BigDecimal(40)) <= 0) {
											if(low2.isEmpty()) {
											low2= sm.getSubject().getShortname();
											}else {
												low2= low2+","+sm.getSubject().getShortname();
											}
										} else if (percentage.compareTo(new BigDecimal(50)) <= 0) {
											if(low1.isEmpty()) {
											low1= sm.getSubject().getShortname();
											}else {
												low1= low1+","+sm.getSubject().getShortname();
											}
										} else if (percentage.compareTo(new BigDecimal(60)) <= 0) {
											if(avg3.isEmpty()) {
											avg3= sm.getSubject().getShortname();
											}else {
												avg3= avg3+","+sm.getSubject().getShortname();
											}						}
										
										else if (percentage.compareTo(new BigDecimal(65)) <= 0) {
											if(avg2.isEmpty()) {
											avg2= sm.getSubject().getShortname();
											}else {
												avg2= avg2+","+sm.getSubject().getShortname();
											}
									
										}
										else if (percentage.compareTo(new BigDecimal(70)) <= 0) {
											if(avg1.isEmpty()) {
											avg1= sm.getSubject().getShortname();
											}else {
												avg1= avg1+","+sm.getSubject().getShortname();
											}
										}
										
										
										else if (percentage.compareTo(new BigDecimal(80)) <= 0) {
											if(high3.isEmpty()) {
											high3= sm.getSubject().getShortname();
											}else {
												high3= high3+","+sm.getSubject().getShortname();
											}
										}
										else if (percentage.compareTo(new BigDecimal(90)) <= 0) {
											if(high2.isEmpty()) {
											high2= sm.getSubject().getShortname();
											}else {
												high2= high2+","+sm.getSubject().getShortname();
											}
										}
										
										else if (percentage.compareTo(new BigDecimal(90)) > 0) {
											if(high1.isEmpty()) {
											high1= sm.getSubject().getShortname();
											}else {
												high1= high1+","+sm.getSubject().getShortname();
												}
										}
								 	} else {
										if (sm.getMaxMarks() != null) {
											totMaxMarks = totMaxMarks.add(sm.getMaxMarks());
										}
									}
								}
							}
							if (totScore.compareTo(BigDecimal.ZERO) > 0) {
								if (rankStudentM.get(student.getId()) != null) {
									Map<Integer, List<SubjectMarks>> termSubMap = rankStudentM.get(student.getId());
									if (rankSubML != null && !rankSubML.isEmpty() && rankSubML.size() > 0) {
										termSubMap.put(term, rankSubML);
										rankStudentM.put(student.getId(), termSubMap);
									}
								} else {
									if (rankSubML != null && !rankSubML.isEmpty() && rankSubML.size() > 0) {
										Map<Integer, List<SubjectMarks>> termSubMap = new HashMap<Integer, List<SubjectMarks>>();
										termSubMap.put(term, rankSubML);
										rankStudentM.put(student.getId(), termSubMap);
									}
								}
								totGrade = marksGradesService.applyMarksGrade(totScore, totMaxMarks, markGradesLAll, 1).getName();
								JSONObject jrank = new JSONObject();
								int rank=0;
								try {
									jrank.put("EXAM", term);
									jrank.put("LOWERONE", low1);
									jrank.put("LOWERTWO", low2);
									jrank.put("LOWERTHREE", low3);
									jrank.put("AVERAGEONE", avg1);
									jrank.put("AVERAGETWO", avg2);
									jrank.put("AVERAGETHREE", avg3);
									 jrank.put("HIGHESTONE", high1);
									jrank.put("HIGHESTTWO", high2);
									jrank.put("HIGHESTTHREE", high3);
	
									
									jrank.put("GRADETOTAL", totGrade);
									jrank.put("TOTALSCORE", totScore);
									jrank.put("TOTALCLASSSCORE", totMaxMarks);
									jrank.put("STUDENTID", student.getId());
									jrank.put("SECTIONSIZE", classSectionSize);
									jrank.put("CLASSSIZE", classSize);
									if (parentFooterId != null) {
										jrank.put("ID", parentFooterId);
									}
									jrank.put("CLASSAVERAGE", finalClassAvgTot);
									jrank.put("CLASSAVERAGEGRADE", finalClassAvgGrade);

									if (scoreSectionRankMapK.get(totScore) != null) {
										Integer r = scoreSectionRankMapK.get(totScore);
										rank = r.intValue();
										jrank.put("SECTIONRANK", rank);
									}
									if (scoreCalssRankMapK.get(totScore) != null) {
										Integer r = scoreCalssRankMapK.get(totScore);
										rank = r.intValue();
										jrank.put("CLASSRANK", rank);
									}
									 
								} catch (JSONException e) {
								 	e.printStackTrace();
								}
								jsonEnityRankL.add(jrank); 

							}		}

					}

				}
			}
		}
		String url= "http://" + parentAppIpAddress + ":" + parentAppPortNo + "/"+"term";
		jsonArrayL = new ArrayList<>();
		try {
			String res =  httpService.sendHTTPJSonReq(url, un, jsonEnityL);
 							
			// Only a JSON array reply is kept; any other reply leaves jsonArrayL empty, so no term
			// mark is re-saved.
			if (!res.equals("") && !res.equals(" ") && res.startsWith("["))
			{	
				JSONArray jsonArray = new JSONArray(res);
				jsonArrayL.add(jsonArray);
			}
			jsonArray2L = new ArrayList<>();
			res = "";
			url = "http://" + parentAppIpAddress + ":" + parentAppPortNo + "/"+"termfooter";
			res =  httpService.sendHTTPJSonReq(url, un, jsonEnityRankL);
			
			if (!res.equals("") && !res.equals(" ") && res.startsWith("[") )
			{
			 	JSONArray jsonArray = new JSONArray(res);
				jsonArray2L.add(jsonArray);
			}	
		} catch (Exception e1) {
			e1.printStackTrace();
		}
			
		 
		for (JSONArray ja : jsonArrayL) {
			
				for (int i = 0; i < ja.length(); i++) {
					SubjectMarks mark = new SubjectMarks();
 				 	try {
						JSONObject object = ja.getJSONObject(i);
						mark = eMap.get(object.getInt("DESKTOPTERMID"));
						resIdList.add(mark);
					} catch (JSONException e) {
					 	e.printStackTrace();
					}
				}
		 		
			}
		if (resIdList != null && !resIdList.isEmpty() && resIdList.size() > 0) {
			subjectMarksJpa.edit(resIdList);
		}

			for (JSONArray jrank : jsonArray2L) {
				
				for (int i = 0; i < jrank.length(); i++) {
					List<SubjectMarks> rankSubML = new ArrayList<>();
					Map<Integer, List<SubjectMarks>> termSubMap = new HashMap<>();
				  
					 try {
						JSONObject object = jrank.getJSONObject(i);
						// Each footer's student and EXAM value (the term number) select the marks
						// to re-save.
						termSubMap = rankStudentM.get(object.getInt("STUDENTID"));
						rankSubML=termSubMap.get(Integer.valueOf(object.getString("EXAM")));
						for (SubjectMarks rankMark : rankSubML) {
							if (!rankResIdList.contains(rankMark)) {
								rankResIdList.add(rankMark);
							}
						}
					} catch (JSONException e) {
					 	e.printStackTrace();
					}
				} 		
 				}
			if (rankResIdList != null && !rankResIdList.isEmpty() && rankResIdList.size() > 0) {
				subjectMarksJpa.edit(rankResIdList);
			}

		if (resIdList != null && !resIdList.isEmpty() && resIdList.size() > 0) {
			JSFHelper.addSuccessMessage(resIdList.size() + " Term Marks Synched Successfully ");
		} else {

			JSFHelper.addSuccessMessage(" No record found ");
    	}
	}

	/**
	 * Builds dense ranks of student totals for one exam and, in section mode, the section average.
	 * selectAll true ranks the whole grade and sets classSize; false ranks the section and sets
	 * classSectionSize. A test or term above 0 picks which marks are read, and each student's
	 * marks are read for the section recorded on that student.
	 */
	public void fetchRankDetails(boolean selectAll, Grade grade, Section section, Integer test, Integer term) {
 	 	Integer position = 1;
 	 	int studCount=0;
 	 	
 	 	List<Student> studentList = new ArrayList<>();
 	 	BigDecimal fTotal = BigDecimal.ZERO;
 	 	BigDecimal fMaxTotal= BigDecimal.ZERO;
 	 	
		 List<BigDecimal> securedScoreList = new ArrayList<>();
		 
 	  	if (!selectAll) {
 	    		studentList = studentJpa.findStudentByGradeSection(grade, section, profileService.getSchool().getProfile());
 	 		 if (studentList != null && studentList.size() > 0) {
 	 		 	 classSectionSize = studentList.size();
 	 		}
			} else {
			 studentList = studentJpa.findStudentByGrade(grade, profileService.getSchool().getProfile());
			
 	 		 if (studentList != null && studentList.size() > 0) {
 	 		 	classSize = studentList.size();
 	 		}
		}
 	 	 
 	 	List<SubjectMarks> subML = new ArrayList<>();
 	 	 for (Student stud : studentList) {
			System.out.println("student Rank :" + stud.getName());

 	 		fTotal = BigDecimal.ZERO;
 	 		fMaxTotal = BigDecimal.ZERO;
 	 		subML = new ArrayList<>();
 	 		if (term != null && term > 0 && grade != null && stud.getSection() != null) {
 	 			   
				subML = subjectMarksJpa.findMarksByStudent(grade, stud.getSection(), stud, term,0, profileService.getSchool().getProfile());

			} else if (test != null && test > 0 && grade != null && stud.getSection() != null) {
 	 			subML = subjectMarksJpa.findMarksByStudent(grade, stud.getSection(), stud, 0,test, profileService.getSchool().getProfile());
        	}

 	 				
 	 		for (SubjectMarks sub : subML) {
 		 			// Negative scores are skipped and only positive max marks count, so a -1 score
 		 			// adds nothing.
 		 			if (sub.getScore() != null && sub.getScore().compareTo(BigDecimal.ZERO) >= 0) {
 	 				
 	 				fTotal = fTotal.add(sub.getScore());
 		 		}
 		 		if (sub.getMaxMarks() != null && sub.getMaxMarks().compareTo(BigDecimal.ZERO) > 0) {
 					   
 					fMaxTotal = fMaxTotal.add(sub.getMaxMarks());
 				}
 	 			   
 		 	} 
    		if (fTotal.compareTo(BigDecimal.ZERO) > 0) {
 	 		 		studCount++;
 	 		 	 
 	 	    	// In section mode, each student with a positive total adds their percentage at
 	 	    	// scale 4; 45 of 60 adds 75.0000.
 	 	    	if (!selectAll) {
 	 	    		finalClassAvgTot = finalClassAvgTot.add(fTotal.multiply(BigDecimal.valueOf(100))
						.divide(fMaxTotal, 4, RoundingMode.HALF_UP));
				}
 	 			 	}
 	 		 

 	 	 	securedScoreList.add(fTotal);

         }
 	 	  	
			if (!selectAll && classSectionSize > 0) {
 	 		// The sum is divided by the whole section size, so students without marks pull the
 	 		// average down. 80.0000 and 70.0000 in a section of 3 give 150.0000 / 3 = 50.0000; the
 	 		// result keeps the dividend's scale and rounds up.
 	 		finalClassAvgTot = finalClassAvgTot.divide(BigDecimal.valueOf(classSectionSize), RoundingMode.UP);
				System.out.println("student Class Average : " + finalClassAvgTot);
 	 		
 				if (finalClassAvgTot.compareTo(BigDecimal.ZERO) > 0) {
				finalClassAvgGrade = marksGradesService
						.applyMarksGrade(finalClassAvgTot, BigDecimal.valueOf(100), markGradesLAll, 1).getName();
 	 		}
 	 	}
 	 	
 	 	 	// distinct scores, highest first; equal scores share a rank
 	 	 	HashSet<BigDecimal> sList = new HashSet<BigDecimal>();
 	 	 	// Totals 90, 85, 85, 70 and 0 reduce to 90, 85, 70 and 0 with ranks 1 to 4, so a
 	 	 	// student with total 0 is ranked too.
 	 	 	sList.addAll(securedScoreList);
 	 		securedScoreList.clear();
 	 		securedScoreList.addAll(sList);
 	 		Collections.sort(securedScoreList, Collections.reverseOrder());
 	 		
		for (BigDecimal score : securedScoreList) {
			if (!selectAll) {
		 			scoreSectionRankMapK.put(score, position++);
			} else {
		 			scoreCalssRankMapK.put(score, position++);
		 		}

		}
 	 	 

 	}

	public void loadConsolidatedReportCardForApp() {

	}

	/**
	 * Same dense ranking for a supplied score list, stored per grade and section, or per grade
	 * when section is null. The caller's list is changed in place: duplicates are removed and it
	 * is sorted highest first.
	 */
	public void calConsolidatedRank(Grade grade, Section section, List<BigDecimal> secScrL) {
 	 	Integer position = 1;
 	 	
		Map<BigDecimal, Integer> scoreRankMap = new HashMap<>();
 	 	
 	 	HashSet<BigDecimal> sList = new HashSet<BigDecimal>();
 		sList.addAll(secScrL);
 		secScrL.clear();
 		secScrL.addAll(sList);
 		Collections.sort(secScrL, Collections.reverseOrder());
 		for (BigDecimal integ : secScrL) {
            	scoreRankMap.put(integ, position++);
            } 
  		if (section != null) {
 				scoreSecMap.put(grade.getId()+","+section.getId(), scoreRankMap);
 				}
		 else {
			scoreClsMap.put(grade.getId(), scoreRankMap);
 		}
	}

	public void loadMonthAttendanceForApp() {

	}

 	/**
 	 * Returns the configured MOBILEAPP_CONFIG appUrl, or else the bare parent-app host with no
 	 * scheme or port.
 	 */
 	public String getMobileAppUrl() {
		String value = "";
KVConfig kvC = kvconfigJpa.findByByKey("MOBILEAPP_CONFIG", "appUrl", profileService.getCurrentProfile());

 		if (kvC != null) {
			value = kvC.getValue();
		}
 		if (value != null && !value.isEmpty()) {
			return value;
		}
		return parentAppIpAddress;

	}

 	/**
 	 * Falls back to a fixed image server when the configured URL is shorter than 5 characters.
 	 */
 	public String getPostImageUrl() {
		String imageUrl = getMobileAppUrl();
		if (imageUrl.isEmpty() || imageUrl.length()<5) {
			imageUrl = "http://mobile.schoolapp.example:3009";
		}
		return imageUrl;

	}

/**
 * The school's pfNo field holds the mobile-app organisation code, and exactly 6 characters count
 * as registered. The raw value is returned whatever its length, and null when unset.
 */
private String getOrgLicense() {
	appRegistered=false;
	String license = profileService.getSchool().getPfNo();
	if (license != null && !license.isEmpty() && license.length() == 6) {
	    // License is present and has 6 characters
		appRegistered=true;
	}
	return license;

}

	/**
	 * Posts to baseUrl + postPage, using a fixed server when the base is shorter than 5
	 * characters. Returns null when the request throws.
	 */
	private String postToMobileServer(List<JSONObject> jsonEnityL, String postPage) {
		String res = null;
		String url =null;
		String baseUrl=getMobileAppUrl();
		if(baseUrl.isEmpty() || baseUrl.length()<5) {
			baseUrl="http://mobile.sync-server.example:3009";
		}
		url =baseUrl+postPage;
		    try {

		       res = httpService.sendHTTPJSonReq(url, un, jsonEnityL);
		    }  catch (Exception e) {
		        e.printStackTrace();
		    }
		return res;
	}

	/**
	 * Runs four pushes with 2-second pauses between them. Each push checks the license itself and
	 * queues its own message.
	 */
	public void pushAllData() {
		pushEvents();
		try {
			Thread.sleep(2000l);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		pushNoticeboard();
		try {
			Thread.sleep(2000l);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		pushAssignments();
		try {
			Thread.sleep(2000l);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		pushAnnouncements();
		try {
			Thread.sleep(2000l);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the organisation record to /api/org_details and, on first activation, stores the org
	 * id as the school's license. A stored license of 6 or more characters is sent with disabled
	 * "0". Without one, the orgId setting must be exactly 6 letters and is sent upper-cased with
	 * disabled "1". Anything else stops with a message.
	 */
	public void pushMobileSchoolDetails() {
		profileService.getSchool().getProfile();
		List<JSONObject> jsonEnityL = new ArrayList<JSONObject>();		
		String res = "";
		String org_id = null;

		School sch = profileService.getSchool();
		JSONObject jAsmt = new JSONObject();
		try {
			String value="";
			
			 KVConfig kvC  =kvconfigJpa.findByByKey("MOBILEAPP_CONFIG", "orgId", profileService.getCurrentProfile());
			 if(kvC!=null) {
				 value=kvC.getValue();
			 }
			 
			if (getOrgLicense() != null && getOrgLicense().length() >= 6) {
	        		// License is already present and has required length, no need to update.
				jAsmt.put("org_id", getOrgLicense());
				jAsmt.put("disabled", "0");
	        	} else if (value.length() == 6 && value.matches("[a-zA-Z]+")) {
	            // org_id set for the first time
	            value = value.toUpperCase();
	            // "abcdef" is sent as "ABCDEF", and this value is kept as org_id for the
	            // activation step below.
	            org_id = value;
	            System.out.println("Converted to uppercase: " + value);
	            jAsmt.put("disabled", "1");
	            jAsmt.put("org_id", value);
	        } else {
	            JSFHelper.addSuccessMessage("Error: The orgId should have 6 characters and contain only alphabetic characters.");
	            return;
	        }
			
			jAsmt.put("org_name",sch.getName());
			jAsmt.put("org_email", sch.getAddress().getEmailId() );
			jAsmt.put("org_phone", sch.getAddress().getTelephoneNo());
			jAsmt.put("org_mobile",sch.getAddress().getMobileNo()); 
			jAsmt.put("org_address", sch.getAddress().getStreetAddress1());
			
			value="";
			
			kvC= kvconfigJpa.findByByKey("MOBILEAPP_CONFIG", "logoUrl",profileService.getCurrentProfile() );
			 if(kvC!=null) {
				 value=kvC.getValue();
			 }
			// The logo URL is the configured logoUrl, or else /images/<license>/<id>school.jpg, or
			// else the same path built from the orgId setting, or else null.
			if(value != null && !value.isEmpty()) {
				jAsmt.put("org_c1", value);
			} else {
				if ((getOrgLicense()!=null) && getOrgLicense().length() == 6) {
				    value = "/images/" + getOrgLicense() + "/" + sch.getId()
				            + "school.jpg";
				} else {
					value=null;
					kvC=kvconfigJpa.findByByKey("MOBILEAPP_CONFIG", "orgId",profileService.getCurrentProfile() );
					 if(kvC!=null) {
						 value=kvC.getValue();
					 }
					if(value!=null) {
						value = "/images/" + value + "/" + sch.getId() + "school.jpg";
					}
					
				}
				
				jAsmt.put("org_c1", value);
			}
			
			value="";
			
			kvC= kvconfigJpa.findByByKey("MOBILEAPP_CONFIG", "orgTheme",profileService.getCurrentProfile() );
			 if(kvC!=null) {
				 value=kvC.getValue();
			 }
			 jAsmt.put("org_c2",value);
			
			
			jAsmt.put("org_c3", profileService.getSchool().getProfile().getName());
			jAsmt.put("url",sch.getLogoutUrl());

			value = "";

			kvC=kvconfigJpa.findByByKey("MOBILEAPP_CONFIG", "schoolId",profileService.getCurrentProfile() );
			 if(kvC!=null) {
				 value=kvC.getValue();
			 }
			 jAsmt.put("org_uid", value);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}

		jsonEnityL.add(jAsmt);
		   try {
	        res = postToMobileServer(jsonEnityL, "/api/org_details");
	        System.out.println("response :"+res);
	        // When no license was stored and the reply reports activation, the new org id becomes
	        // pfNo, so later getOrgLicense calls mark the app registered. A reply containing
	        // "error" is shown as an error; any other reply is shown as success.
	        if( getOrgLicense()==null && res!=null && res.contains("App License Activated")) {
	        	school.setPfNo(org_id);
	        	schoolJpa.edit(school);
	        	System.out.println("license updated...! ");
	        }
	        if (res.contains("error")) {
	        	JSFHelper.addErrorMessage(profileService.getSchool().getName() +":"+ res);	
	        }
	        else {
	        	JSFHelper.addSuccessMessage(profileService.getSchool().getName() +":"+ res);
	        }
}
		   catch (Exception e) {
	        e.printStackTrace();
	    } 

	}

	 /**
	  * Keeps the first teacher for each mobile number and drops teachers without a mobile number
	  * or employee id. A (111), B (none), C (111) and D (222) leave A and D. The list is changed
	  * in place.
	  */
	 private static void removeDuplicateMobileNumbers(List<Teachers> teachers) {
	        // A map to store the count of each mobile number
	        Map<String, Integer> mobileNumberCount = new HashMap<>();
	        

	        Iterator<Teachers> iterator = teachers.iterator();
	        while (iterator.hasNext()) {
	            Teachers teacher = iterator.next();
	            String mobileNumber = teacher.getAddress().getMobileNo();
	            if (mobileNumber == null || teacher.getEmployeeId() == null) {
		            // Drop records without a mobile number or employee id
		            iterator.remove();
		            continue;
		        }
	            // Update the count of the current mobile number
	            Integer count = mobileNumberCount.get(mobileNumber);
	            if (count == null) {
	                count = 0;
	            }
	            mobileNumberCount.put(mobileNumber, count + 1);

	            // If the count is greater than 1, it means it is a duplicate
	            if (mobileNumberCount.get(mobileNumber) > 1) {
	                // Remove the record with the duplicate mobile number
	                iterator.remove();
	            }
	        }
	 }

	 /**
	  * Posts every teacher of the current profile to /api/user_details after duplicates are
	  * removed, and stops with an error message when the license is not active. Photo paths follow
	  * /images/<license>/staff/<id>t.jpg, and every teacher must have an address and an experience
	  * record.
	  */
	 public void pushMobileEmployeeDetails() {
			Profile currentProfile = profileService.getSchool().getProfile();

			List<JSONObject> jsonEnityL = new ArrayList<JSONObject>();
			String res = "";
			String value = "";

			List<Teachers> teachers = teacherJpa.findTeachersEntities(currentProfile);
			removeDuplicateMobileNumbers(teachers);
			
			if(!checkValidLicense()) {
				
				return;
			}
			
			for (Teachers teacher : teachers) {
				JSONObject jAsmt = new JSONObject();
				try {
					jAsmt.put("org_id", getOrgLicense());
					jAsmt.put("uid", String.valueOf(teacher.getId()));
					 value="";
					 KVConfig kvC=kvconfigJpa.findByByKey("MOBILEAPP_CONFIG", "photoUrl",profileService.getCurrentProfile());
					 if(kvC!=null) {
						 value=kvC.getValue();
					 }
					jAsmt.put("photo", "/images/"+getOrgLicense()+"/staff/"+teacher.getId()+"t.jpg");
					jAsmt.put("usn", teacher.getEmployeeId());
					jAsmt.put("first_name", teacher.getFirstName());
					jAsmt.put("last_name", teacher.getLastName());
					jAsmt.put("official_name", teacher.getName());
					jAsmt.put("date_of_birth", new LocalDate(teacher.getDateOfBirth()));
					jAsmt.put("gender", (teacher.getSex()));
					jAsmt.put("father_name", teacher.getFatherName());
					jAsmt.put("mother_name", teacher.getMotherName());
					jAsmt.put("spouse", teacher.getSpouseName());
					jAsmt.put("date_of_joining", new LocalDate(teacher.getDateOfConfirmation()));
					if (teacher.getDesignationType() != null) {
						jAsmt.put("designation", teacher.getDesignationType().toString());
					}
					jAsmt.put("user_number", teacher.getIdentityNo());
					jAsmt.put("pf", teacher.getExperience().getpfNo());
					jAsmt.put("present_salary", teacher.getSalary());
					jAsmt.put("school_name", profileService.getSchool().getName());
					jAsmt.put("deleted", teacher.isDeleted());
					jAsmt.put("address", teacher.getAddress().getStreetAddress1());
					jAsmt.put("city", teacher.getAddress().getCity());
					jAsmt.put("state", teacher.getAddress().getState1());
					jAsmt.put("email_address", teacher.getAddress().getEmailId());
					jAsmt.put("mobile_number", teacher.getAddress().getMobileNo());

				} catch (JSONException e) {
					e.printStackTrace();
				}

				jsonEnityL.add(jAsmt);
			}
			try {
		        res = postToMobileServer(jsonEnityL, "/api/user_details");
		        System.out.println("response :"+res);
				JSFHelper.addSuccessMessage(profileService.getSchool().getName() + " School pushEmployeeDetails Synched Successfully ");

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	  /**
	   * Same filtering for students, but keyed on the admission number, which must be present and
	   * non-empty.
	   */
	  private static void removeDuplicateStudentMobileNumbers(List<Student> teachers) {
	        // A map to store the count of each mobile number
	        Map<String, Integer> mobileNumberCount = new HashMap<>();
	        

	        Iterator<Student> iterator = teachers.iterator();
	        while (iterator.hasNext()) {
	            Student teacher = iterator.next();
	            String mobileNumber = teacher.getAddress().getMobileNo();
	            if (mobileNumber == null || teacher.getAdmissionMaster().getAdmissionNumber() == null || teacher.getAdmissionMaster().getAdmissionNumber().isEmpty()) {
		            // Drop records without a mobile number or admission number
		            iterator.remove();
		            continue;
		        }
	            // Update the count of the current mobile number
	            Integer count = mobileNumberCount.get(mobileNumber);
	            if (count == null) {
	                count = 0;
	            }
	            mobileNumberCount.put(mobileNumber, count + 1);

	            // If the count is greater than 1, it means it is a duplicate
	            if (mobileNumberCount.get(mobileNumber) > 1) {
	                // Remove the record with the duplicate mobile number
	                iterator.remove();
	            }
	        }
	 }

	  /**
	   * Posts every student to /api/user_details with designation STUDENT; the license is checked
	   * before the duplicate filter runs. Dates are sent as yyyy-MM-dd text, and each student must
	   * have grade, section, admission, demography and address records.
	   */
	  public void pushMobileStudentDetails() {

			Profile currentProfile = profileService.getSchool().getProfile();

			List<JSONObject> jsonEnityL = new ArrayList<JSONObject>();
			String res = "";
			String value = "";

			List<Student> students = studentJpa.findStudentEntities(currentProfile);
			
			if(!checkValidLicense()) {
				
				return;
			}
			removeDuplicateStudentMobileNumbers(students);
			for (Student stu : students) {
				JSONObject jAsmt = new JSONObject();
				try {
					jAsmt.put("org_id", getOrgLicense());
					jAsmt.put("uid", stu.getId());
					
					if (stu.getGrade().getName()!= null) {
					jAsmt.put("main_group", stu.getGrade().getName().trim());
					}
					
					if (stu.getSection().getName()!=null) {
						jAsmt.put("sub_group", stu.getSection().getName().trim());
						}
					
					
					
					jAsmt.put("photo", "/images/"+getOrgLicense()+"/children/"+stu.getId()+"s.jpg");
					jAsmt.put("usn", stu.getAdmissionMaster().getAdmissionNumber()); // admission number
					jAsmt.put("first_name", stu.getFirstName());
					jAsmt.put("last_name", stu.getLastName());
					jAsmt.put("official_name", stu.getName());
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			        String formattedDateOfBirth = sdf.format(stu.getDateOfBirth());
			        jAsmt.put("date_of_birth", formattedDateOfBirth);
					jAsmt.put("gender", (stu.getSex()));
					jAsmt.put("father_name", stu.getFatherName());
					jAsmt.put("mother_name", stu.getMotherName());
					jAsmt.put("spouse", (stu.getGuardianName()));
					jAsmt.put("esic", stu.getDemography().getFatherOccupation());
					if (stu.getAdmissionMaster().getAdmissionDate()!= null) {
						SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
				        String fAdmissionDate = sdf1.format(stu.getAdmissionMaster().getAdmissionDate());

						jAsmt.put("date_of_joining", fAdmissionDate);
					}
					jAsmt.put("user_number", stu.getStudNumber());
					jAsmt.put("pf", stu.getDemography().getMotherOccupation());
					jAsmt.put("custom_one", stu.getUid());
					jAsmt.put("custom_two", stu.getBloodGroup());
					jAsmt.put("present_salary", stu.getDemography().getFatherIncome());
					jAsmt.put("school_name", profileService.getSchool().getName());
					jAsmt.put("deleted", stu.isDeleted());
					jAsmt.put("address", stu.getAddress().getStreetAddress1());
					jAsmt.put("city", stu.getAddress().getCity());
					jAsmt.put("state", stu.getAddress().getState1());
					jAsmt.put("email_address", stu.getAddress().getEmailId());
					jAsmt.put("mobile_number", stu.getAddress().getMobileNo());
					jAsmt.put("designation", "STUDENT");

				} catch (JSONException e) {
					e.printStackTrace();
				}

				jsonEnityL.add(jAsmt);
			}
			try {
		        res = postToMobileServer(jsonEnityL, "/api/user_details");
		        System.out.println("response :"+res);
				JSFHelper.addSuccessMessage(profileService.getSchool().getName() + " School pushStudentDetails Synched Successfully ");

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	/**
	 * Posts every holiday of the current profile to /api/holidays, with its date as yyyy-MM-dd.
	 */
	public void pushHolidays() {
		List<JSONObject> jsonEnityL = new ArrayList<JSONObject>();
		List<LocalDate> hSet = new ArrayList<LocalDate>();
				Map<Integer, Holidays> eMap = new HashMap<Integer, Holidays>();
			String value = "";

			List<Holidays> holidayL = holidaysJpa.findHolidays(profileService.getSchool().getProfile());
			
			if(!checkValidLicense()) {
				
				return;
			}

     		for (Holidays hol : holidayL) {
     			 JSONObject jObj = new JSONObject();
     	            try {
     	               jObj.put("title", hol.getName());
     	              SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
     	              String hDate = sdf1.format(hol.getHolidayDate());
     					jObj.put("date", hDate);
     					jObj.put("description", hol.getHolidayDescription());
     					jObj.put("org_id", getOrgLicense());
     					jsonEnityL.add(jObj);
     	            } catch (JSONException e) {
     	                e.printStackTrace();
     	            }
			}
     		
     		try {
     	        String res = postToMobileServer(jsonEnityL, "/api/holidays");
     	        System.out.println("response :"+res);
     			JSFHelper.addSuccessMessage(profileService.getSchool().getName() + " School pushEmployeeHolidays Synched Successfully ");

     		} catch (Exception e) {
     			e.printStackTrace();
     		}

		}

	/**
	 * "abc ; rest" gives "abc", and text without ";" comes back trimmed as a whole. A null input
	 * throws.
	 */
	public static String removeTextAfterSemicolon(String input) {
        // Split the string by semicolon and get the first part
        String[] parts = input.split(";");
        return parts[0].trim();
    }

	/**
	 * Returns the text of the HTML with style attributes dropped, each node's text followed by a
	 * space, so "<p>Hi <b>there</b></p>" yields "Hi  there ". A parse failure returns an "Error
	 * occurred: ..." text instead of throwing, and that text is then sent as content.
	 */
	public static String removeHtmlTagsAndStyles(String input) {
        try {
            // Parse the HTML string using Jsoup
            Document doc = Jsoup.parse(input);

            // Remove style attributes
            doc.select("[style]").removeAttr("style");

            // Build a plain text representation of the document
            StringBuilder textContent = new StringBuilder();
            extractTextContent(doc, textContent);

            // Text nodes are written in their HTML form, so non-breaking spaces show up as
            // "&nbsp;" and are removed here.
            return textContent.toString().replaceAll("&nbsp;", "");
        } catch (Exception e) {
            return "Error occurred: " + e.getMessage();
        }
    }

    /**
     * Walks the tree depth first. Elements recurse; every other node (text, comment, data) is
     * appended through toString, so comment nodes appear in their HTML form.
     */
    private static void extractTextContent(Node node, StringBuilder textContent) {
        if (node instanceof Element) {
            Element element = (Element) node;

            // Recurse into the element's child nodes
            for (Node child : element.childNodes()) {
                extractTextContent(child, textContent);
            }
        } else {
            // Append the text content of the node
            textContent.append(node.toString()).append(" ");
        }
    }

	/**
	 * Posts every event of the current profile to /api/events. A "url:" marker in the description
	 * supplies the link: the text after it, up to the first ";", becomes url. The marker and all
	 * text after it are removed from the description before tags are stripped.
	 */
	public void pushEvents() {
		List<JSONObject> jsonEnityL = new ArrayList<JSONObject>();
		Map<Integer, Event> eMap = new HashMap<Integer, Event>();
		String value = "";

		List<Event> eventL = eventJpa.findEvent(profileService.getSchool().getProfile());
		
		if(!checkValidLicense()) {
			
			return;
		}

		for(Event eve : eventL) {
			eMap.put(eve.getId(), eve);
			JSONObject jEvent = new JSONObject();
			try {
				SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
	              String eDate = sdf1.format(eve.getEventDate());
	              jEvent.put("date", eDate);
				jEvent.put("title", removeHtmlTagsAndStyles(eve.getName()));
				 String pattern = "url:";
				// "Sports day url:site/x; bring shoes" gives url "site/x" and description "Sports
				// day ". Without the marker, extractedText is null and the replace looks for
				// "url:null", which leaves the text unchanged.
				String extractedText = extractTextAfterPattern(eve.getEventDescription(), pattern);
				 if (extractedText != null) {
		            	 jEvent.put("url", removeTextAfterSemicolon(extractedText));
		             }
				 
				 
				jEvent.put("description", removeHtmlTagsAndStyles(eve.getEventDescription().replace(pattern+extractedText, "")));
				 
				 KVConfig kvC  =kvconfigJpa.findByByKey("MOBILEAPP_CONFIG", "orgId", profileService.getCurrentProfile());
					if(kvC!=null) {
						 value=kvC.getValue();
					 }
				
					jEvent.put("org_id", getOrgLicense());

			} catch (JSONException e) {
				e.printStackTrace();
			}

			jsonEnityL.add(jEvent);


		}
		try {
	        String res = postToMobileServer(jsonEnityL, "/api/events");
	        System.out.println("response :"+res);
			JSFHelper.addSuccessMessage(profileService.getSchool().getName() + " School pushEmployeeEvents Synched Successfully ");

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The pattern is compiled as a regex, and "url:" matches literally and case-sensitively.
	 * Returns everything after the first match, or null.
	 */
	public static String extractTextAfterPattern(String input, String pattern)  {
        
        Pattern regexPattern = Pattern.compile(pattern);
        Matcher matcher = regexPattern.matcher(input);

        if (matcher.find()) {
            return input.substring(matcher.end());
        }

        return null; // return null if the pattern is not found
    }

	/**
	 * Posts the notices listed for the parent app to /api/noticeboard. The notice title goes out
	 * as "subject", and its subject text, with any "url:" part cut off as in pushEvents, goes out
	 * as "title". The grade name is sent as main_group when a grade is set.
	 */
	public void pushNoticeboard() {
		List<JSONObject> jsonEnityL = new ArrayList<JSONObject>();
		Map<Integer, NoticeBoard> eMap = new HashMap<Integer, NoticeBoard>();
		List<NoticeBoard> noticebLToAdd = noticeBoardJpa.findParentNoticeBoardEntities(profileService.getSchool().getProfile());
		String value = "";
		
		if(!checkValidLicense()) {
			
			return;
		}


		for (NoticeBoard not : noticebLToAdd) {
			
			 eMap.put(not.getId(), not);
			 JSONObject jObj = new JSONObject();
	            try {
	            	
	            	jObj.put("subject", removeHtmlTagsAndStyles(not.getTitle()));
	       		 	 String pattern = "url:";
	       		 	String extractedText = extractTextAfterPattern(not.getSubject(), pattern);
	       		 if (extractedText != null) {
		            	 jObj.put("url", removeTextAfterSemicolon(extractedText));
		             }
	       		 
	       		 
	                jObj.put("title", removeHtmlTagsAndStyles(not.getSubject().replace(pattern+extractedText, "")));
	                
	                if (not.getGrade()!=null) {
	                jObj.put("main_group",not.getGrade().getName().trim());
	                 }
	               SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
				   String nDate = sdf1.format(not.getDate());
	    					jObj.put("date", nDate);
	    					
	    					KVConfig kvC  =kvconfigJpa.findByByKey("MOBILEAPP_CONFIG", "orgId",profileService.getCurrentProfile());
	    					if(kvC!=null) {
	    						 value=kvC.getValue();
	    					 }
	    					
	    						jObj.put("org_id", getOrgLicense());

	            } catch (JSONException e) {
					e.printStackTrace();
				}
	            jsonEnityL.add(jObj);
		}

		try {
	        String res = postToMobileServer(jsonEnityL, "/api/noticeboard");
	        System.out.println("response :"+res);
			JSFHelper.addSuccessMessage(profileService.getSchool().getName() + " School pushEmployeeNoticeboard Synched Successfully ");

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts the assignments of every grade to /api/timetable, one entry each. The subject text is
	 * the stripped assignment plus "Submission Date: " and the ISO date, and the title is
	 * "<subject>:<assignment name>". A "url:" marker is handled as in pushEvents.
	 */
	public void pushAssignments() {
		List<JSONObject> jsonEnityL = new ArrayList<>();
		String value="";
		Profile currentProfile = profileService.getSchool().getProfile();
		List<Grade> gradeList = gradeJpa.findGradeEntities();
		if (! checkValidLicense())
			return;
		for(Grade gr: gradeList) {
			List<Assignment> assignmentList = assignmentJpa.findParentAssignment(gr,currentProfile);
			for(Assignment ast: assignmentList) {
				JSONObject jAsmt = new JSONObject();
				try {
					String pattern = "url:";
					String extractedText = extractTextAfterPattern(ast.getAssignment(), pattern);
		            if (extractedText != null) {
		            	jAsmt.put("url", removeTextAfterSemicolon(extractedText));
		            }
		            jAsmt.put("org_id",getOrgLicense());
					SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
					String aDate = sdf1.format(ast.getDate());
					jAsmt.put("date", aDate);
					jAsmt.put("subject", removeHtmlTagsAndStyles(ast.getAssignment().replace(pattern+extractedText,""))+"\n"+"Submission Date: "+new LocalDate(ast.getSubmitdate()));
					jAsmt.put("title",ast.getSubject().getName()+":"+ast.getAssignmentName());
					jAsmt.put("main_group", ast.getGrade().getName());
					if (ast.getSection() != null)
						jAsmt.put("sub_group", ast.getSection().getName());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				jsonEnityL.add(jAsmt);
			}
		}
        try {
        	String res=postToMobileServer(jsonEnityL,"/api/timetable");
        	System.out.println("response :" + res);
        	JSFHelper.addSuccessMessage(profileService.getSchool().getName()+
        			" School pushAssignments Synched Successfully ");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts thoughts that read as announcements to /api/announcements, checking "important",
	 * "reminder" and "exams" in that order, case-insensitively; other thoughts are skipped. The
	 * description is the text after the lower-case marker, such as "important:". That match is
	 * case-sensitive, so "Important: x" is sent without a description.
	 */
	public void pushAnnouncements() {
		List<JSONObject> jsonEnityL = new ArrayList<>();
		Map<Integer,Thoughts> eMap = new HashMap<>();
		List<Thoughts> newsFeeds = thoughtsJpa.findThoughts();
		String value="";
		if (! checkValidLicense())
			return;
		for (Thoughts news : newsFeeds) {
			eMap.put(news.getId(), news);
			JSONObject jNews = new JSONObject();
			try {
				if (news.getThoughts().toLowerCase().contains("important")) {
					jNews.put("date", new LocalDate(new Date()));
					String pattern = "important:";
					String extractedText = extractTextAfterPattern(news.getThoughts(), pattern);
		            if (extractedText != null) 
		            	jNews.put("description", extractedText);
		            jNews.put("title", "Important");
		            jNews.put("org_id",getOrgLicense());
		            jsonEnityL.add(jNews);
				} else if (news.getThoughts().toLowerCase().contains("reminder")) {
					SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");			
					String newsDate = sdf1.format(new Date());
					jNews.put("date", newsDate);
					String pattern = "reminder:";
					String extractedText = extractTextAfterPattern(news.getThoughts(), pattern);
		            if (extractedText != null) 
		            	jNews.put("description", extractedText);
		            jNews.put("title", "Reminder");
		            jNews.put("org_id",getOrgLicense());
		            jsonEnityL.add(jNews);
				} else if (news.getThoughts().toLowerCase().contains("exams")) {
					jNews.put("date", new LocalDate(new Date()));
					String pattern = "exams:";
					String extractedText = extractTextAfterPattern(news.getThoughts(), pattern);
		            if (extractedText != null) 
		            	jNews.put("description", extractedText);
		            jNews.put("title", "Exam Schedule");
		            jNews.put("org_id",getOrgLicense());
		            jsonEnityL.add(jNews);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
        try {
        	String res=postToMobileServer(jsonEnityL,"/api/announcements");
        	System.out.println("response :" + res);
        	JSFHelper.addSuccessMessage(profileService.getSchool().getName()+
        			" School pushEmployeeAnnouncements Synched Successfully ");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts one subject entry per student, using the name of the grade's division as subject_name.
	 * Duplicates are filtered before the license check.
	 */
	public void pushStudentSubjects() {
		Profile currentProfile = profileService.getSchool().getProfile();
		List<JSONObject> jsonEnityL = new ArrayList<>();
		String res="";
		List<Student> students = studentJpa.findStudentEntities(currentProfile);
		removeDuplicateStudentMobileNumbers(students);
		if (! checkValidLicense())
			return;
		for(Student stu : students) {
			try {
				JSONObject jAsmt = new JSONObject();
				jAsmt.put("usn",stu.getAdmissionMaster().getAdmissionNumber());
				jAsmt.put("org_id",getOrgLicense());
				jAsmt.put("subject_name",stu.getGrade().getDivision().name());
				jAsmt.put("uid",stu.getId());
				jAsmt.put("main_group",stu.getGrade().getName());
				jAsmt.put("sub_group",stu.getSection().getName());
				jsonEnityL.add(jAsmt);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
        try {
        	res=postToMobileServer(jsonEnityL,"/api/user_subjects");
        	System.out.println("response :" + res);
        	JSFHelper.addSuccessMessage(profileService.getSchool().getName()+
        			" School pushEmployeeSubjects Synched Successfully ");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Drops users without a mobile number and every later user sharing one already seen.
	private static void removeDuplicateUserMobileNumbers(List<Users> teachers) {
		Map<String, Integer> mobileNumberCount = new HashMap<>();
		for (Iterator<Users> iterator = teachers.iterator(); iterator.hasNext();) {
			Users teacher = iterator.next();
			String mobileNumber = teacher.getMobileno();
			if (mobileNumber == null) {
				iterator.remove();
				continue;
			}
			Integer count = mobileNumberCount.get(mobileNumber);
			if (count == null)
				count = 0;
			mobileNumberCount.put(mobileNumber, count + 1);
			if (mobileNumberCount.get(mobileNumber) > 1)
				iterator.remove();
		}
	}

	/**
	 * Posts the login accounts of users linked to a student or teacher to /api/user_accounts.
	 * deleted and disable are 0 for enabled users and 1 otherwise. Teacher uids carry the orgId
	 * setting as a prefix, so orgId "ABCDEF" and teacher 12 give "ABCDEF12".
	 */
	public void pushLogins() {
		List<JSONObject> jsonEnityL = new ArrayList<>();
		String res="";
		String value="";
		if (! checkValidLicense())
			return;
		List<Users> employees = usersJpa.findUsersEntities();
		removeDuplicateUserMobileNumbers(employees);
		for(Users user : employees) {
			if (user.getStudent() == null && user.getTeacher() == null)
				continue;			
			JSONObject jAsmt = new JSONObject();
			try {
				jAsmt.put("deleted", user.isEnabled()?0:1);
				jAsmt.put("disable", user.isEnabled()?0:1);
				KVConfig kvC = kvconfigJpa.findByByKey("MOBILEAPP_CONFIG", "orgId",profileService.getCurrentProfile());
				if (kvC != null) {
					value = kvC.getValue();
				}
				jAsmt.put("org_id",getOrgLicense());	
				jAsmt.put("username",user.getName());
				jAsmt.put("password",user.getPassword());
				if (user.getStudent() != null) {
					jAsmt.put("main_group",user.getGrade().getName());
					jAsmt.put("sub_group",user.getSection().getName());
					jAsmt.put("usn",user.getStudent().getAdmissionMaster().getAdmissionNumber());
					jAsmt.put("uid",user.getStudent().getId());
				}
				if (user.getTeacher() != null) {
					jAsmt.put("usn",user.getTeacher().getEmployeeId());
					jAsmt.put("uid",value+user.getTeacher().getId());
				}				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			jsonEnityL.add(jAsmt);
		}
        try {
        	res=postToMobileServer(jsonEnityL,"/api/user_accounts");
        	System.out.println("response :" + res);
        	JSFHelper.addSuccessMessage(profileService.getSchool().getName()+
        			" School Profile Synched Successfully ");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Re-reads the license through getOrgLicense, so a license stored since the page loaded also
	 * counts. Queues an error when the license is not active.
	 */
	boolean checkValidLicense() {
		getOrgLicense();
		if (! appRegistered) {
			JSFHelper.addErrorMessage(profileService.getSchool().getName()+
					" License not activated. Activate and Try again! ");
			return false;
		}
		return true;
	}

	/**
	 * Uploads each student photo found at children/<id>s.jpg, then the school logo, to
	 * /api/uploadImage, one request per image, with a backslash-separated destination under the
	 * org license folder. Failures are printed, and the success message is queued regardless.
	 */
	public void pushStudentPhotos() {
		List<JSONObject> jsonEnityL = new ArrayList<>();
		List<Student> studL = studentJpa.findStudentEntities(profileService.getSchool().getProfile());
		String value="";
		if (! checkValidLicense())
			return;
		for(Student stu : studL) {
			JSONObject jObj = new JSONObject();
			String pPath = JSFHelper.getServletContext().getRealPath("/images")+"/children/"+stu.getId()+"s.jpg";
			File fp = new File(pPath);
			if (fp.exists())
				try {
					jObj.put("image", encodeImageToBase64(pPath));
					jObj.put("destination","\\images\\"+getOrgLicense()+"\\children\\"+stu.getId()+"s.jpg");
					postImageServer(jObj,"/api/uploadImage");
				} catch (Exception e) {
					e.printStackTrace();
				} 			
		}
		JSONObject jObj = new JSONObject();
		String pPath = JSFHelper.getServletContext().getRealPath("/images")+"/"+school.getId()+"school"+".jpg";
		if (new File(pPath).exists())
			try {
				jObj.put("image", encodeImageToBase64(pPath));
				jObj.put("destination","\\images\\"+getOrgLicense()+"\\"+school.getId()+"school"+".jpg");
				postImageServer(jObj,"/api/uploadImage");
			} catch (JSONException e) {
	        	e.printStackTrace();
			}
		
    	JSFHelper.addSuccessMessage(profileService.getSchool().getName()+
    			" Student Photos Synched Successfully ");
	}

	/**
	 * Posts one JSON payload to the image server and only logs the response status.
	 */
	void postImageServer(JSONObject jsonPayload,String postPage) {
        try {
            String url = getPostImageUrl()+postPage;
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            OutputStream os = connection.getOutputStream();
            os.write(jsonPayload.toString().getBytes("UTF-8"));
            os.close();
            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                System.out.println("Image uploaded successfully.");
            } else {
                System.out.println("Image upload failed. Response code: " + responseCode);
            }
            connection.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
	}

	/**
	 * Reads the file into an array sized to its length and returns it as Base64 text.
	 */
	private static String encodeImageToBase64(String imagePath)  {
        File imageFile = new File(imagePath);
        byte[] imageData = null;
		try {
			FileInputStream fileInputStream = new FileInputStream(imageFile);
			imageData = new byte[(int) imageFile.length()];
			fileInputStream.read(imageData);
			fileInputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
        return DatatypeConverter.printBase64Binary(imageData);
	}

	public Profile getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(Profile currentItem) {
		this.currentItem = currentItem;
	}

	public boolean getEditItem() {
		return editItem;
	}

	/**
	 * Leaving edit mode also discards the form's profile.
	 */
	public void setEditItem(boolean editItem) {
		if (! editItem) {
			currentItem= new Profile();
		}
		this.editItem = editItem;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	  public School getSchool() {
			return school;
		}

		public void setSchool(School school) {
			this.school = school;
		}

	   public List<Profile> getProfiles() {
			return profiles;
		}

		public void setProfiles(List<Profile> profiles) {
			this.profiles = profiles;
		}

		public void setProfileService(ProfileService profileService) {
			this.profileService = profileService;
		}

		public Profile getScProfile() {
			return scProfile;
		}

		public void setScProfile(Profile scProfile) {
			this.scProfile = scProfile;
		}

		public void setProfileJpa(ProfileDao profileJpa) {
			this.profileJpa = profileJpa;
		}

		public void setSchoolJpa(SchoolDao schoolJpa) {
			this.schoolJpa = schoolJpa;
		}

		public String getFilePath() {
			return filePath;
		}

		public void setFilePath(String filePath) {
			this.filePath = filePath;
		}

		public String getImagePath() {
			return imagePath;
		}

		public void setImagePath(String imagePath) {
			this.imagePath = imagePath;
		}

		public void setStudentService(IStudentService studentService) {
			this.studentService = studentService;
		}

		public void setFeePaymentService(IFeePaymentService feePaymentService) {
			this.feePaymentService = feePaymentService;
		}

		public void setMessages(MessageSource messages) {
			this.messages = messages;
		}

		public void setTransportVehicleService(TransportVehicleService transportVehicleService) {
			this.transportVehicleService = transportVehicleService;
		}

		public void setTeachersService(TeachersService teachersService) {
			this.teachersService = teachersService;
		}

		public ListUtils getListUtils() {
			return listUtils;
		}

		public void setListUtils(ListUtils listUtils) {
			this.listUtils = listUtils;
		}

		public boolean isEnableTransportSwitch() {
			return enableTransportSwitch;
		}

		public void setEnableTransportSwitch(boolean enableTransportSwitch) {
			this.enableTransportSwitch = enableTransportSwitch;
		}

		public ILicenseBean getLicense() {
			return license;
		}

		public void setLicense(ILicenseBean license) {
			this.license = license;
		}

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public String getSentStatus() {
			return sentStatus;
		}

		public void setSentStatus(String sentStatus) {
			this.sentStatus = sentStatus;
		}

		public String getLicenseKey() {
			return licenseKey;
		}

		public void setLicenseKey(String licenseKey) {
			this.licenseKey = licenseKey;
		}

		public MarvelSoftwareUpdates getSysaBexUpdates() {
			return sysaBexUpdates;
		}

		public void setSysaBexUpdates(MarvelSoftwareUpdates sysaBexUpdates) {
			this.sysaBexUpdates = sysaBexUpdates;
		}

		public boolean isEnableAlert() {
			return enableAlert;
		}

		public void setEnableAlert(boolean enableAlert) {
			this.enableAlert = enableAlert;
		}

		public boolean isSchoolUpdated() {
			return schoolUpdated;
		}

		public void setSchoolUpdated(boolean schoolUpdated) {
			this.schoolUpdated = schoolUpdated;
		}

		public boolean isEnableProfileAdd() {
			return enableProfileAdd;
		}

		public void setEnableProfileAdd(boolean enableProfileAdd) {
			this.enableProfileAdd = enableProfileAdd;
		}

		public boolean isEnableProfilePanel() {
			return enableProfilePanel;
		}

		public void setEnableProfilePanel(boolean enableProfilePanel) {
			this.enableProfilePanel = enableProfilePanel;
		}

		public boolean isEnableNext() {
			return enableNext;
		}

		public void setEnableNext(boolean enableNext) {
			this.enableNext = enableNext;
		}

		public boolean isEnableDbBackUp() {
			return enableDbBackUp;
		}

		public void setEnableDbBackUp(boolean enableDbBackUp) {
			this.enableDbBackUp = enableDbBackUp;
		}

		public String getReportBugUsrName() {
			return reportBugUsrName;
		}

		public void setReportBugUsrName(String reportBugUsrName) {
			this.reportBugUsrName = reportBugUsrName;
		}

		public String getBugDetail() {
			return bugDetail;
		}

		public void setBugDetail(String bugDetail) {
			this.bugDetail = bugDetail;
		}

		public boolean isLogoPresent() {
			return logoPresent;
		}

		public void setLogoPresent(boolean logoPresent) {
			this.logoPresent = logoPresent;
		}

		public String getAppUrl() {
			return appUrl;
		}

		public void setAppUrl(String appUrl) {
			this.appUrl = appUrl;
		}

		public boolean isAppRegistered() {
			return appRegistered;
		}

		public void setAppRegistered(boolean appRegistered) {
			this.appRegistered = appRegistered;
		}
}
