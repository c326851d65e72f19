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

/**
 * Session-scoped Spring component, so each HTTP session gets its own instance and these fields
 * hold that user's state between requests.
 */
@Component(value = "schoolProfileBean")
@Scope("session")
public class SchoolProfileBean {

	private static final Log log = LogFactory.getLog(SchoolProfileBean.class);
	private Profile currentItem = new Profile();
	private School school;
	private List<JSONArray> jsonArrayL = new ArrayList<JSONArray>();
	private List<JSONArray> jsonArray2L = new ArrayList<JSONArray>();
	private Map<BigDecimal, Integer> scoreCalssRankMapK = new HashMap<BigDecimal, Integer>();
	private Map<BigDecimal, Integer> scoreSectionRankMapK = new HashMap<BigDecimal, Integer>();

	private List<StudentDailyAttendance> resStuAttList = new ArrayList<StudentDailyAttendance>();
	private Map<Integer, Map<BigDecimal, Integer>> scoreClsMap = new HashMap<Integer, Map<BigDecimal, Integer>>();
	private Map<String, Map<BigDecimal, Integer>> scoreSecMap = new HashMap<String, Map<BigDecimal, Integer>>();
	List<MarksGrades> markGradesLAll;
	List<SubjectMarks> subMarksL;
	BigDecimal finalClassAvgTot = BigDecimal.ZERO;
	String finalClassAvgGrade = "";
	private String un = "admin";
	private String parentAppIpAddress = "";
	private int parentAppPortNo;

	
	@Autowired
	private MarksGradesService marksGradesService;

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

	

	private Profile scProfile = new Profile();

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

	protected ResourceBundle rBundle = ResourceBundle
			.getBundle("com.sysabex.sisadmin.gui.resources.common");

	protected ResourceBundle rBundleApp = ResourceBundle
			.getBundle("app");
	
	private boolean editItem = true;

	private boolean schoolUpdated;

	private MarvelSoftwareUpdates sysaBexUpdates;

	private String beanName = "schoolProfile";

	@Autowired
	protected SubjectMarksDao subjectMarksJpaController;

	private List<Profile> profiles;

	protected String message;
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

	private boolean enableNext;
	
	private boolean enableProfileAdd;

	private boolean enableProfilePanel;

	private boolean enableAlert;

	private String filePath;
	private String imagePath;
	private String licenseKey;
	
	@Autowired
	private ListUtils listUtils;
	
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

	private String dbLocation = "";
	private String username = "";
	private String password = "";
	private String dbName = "";
	private String mysqlpath = "";
	private boolean enableDbBackUp;

	private String reportBugUsrName = "";
	private String bugDetail = "";

	private boolean logoPresent = false;

	private String appLicense = "";
	private String appUrl = "http://mobile.vendor.example";
	private boolean appRegistered = false;
	private String licenseString = "FREE";

	@Autowired
	protected TeachersDao teacherJpa;

	@Autowired
	protected UsersDao usersJpa;

	/**
	 * Runs once per session after injection. It loads the license, the school and its profile, the
	 * profile list, the logo flag, the mobile app URL and the parent app address.
	 */
	@PostConstruct
	private void viewSchoolProfile() {


		getOrgLicense();

		if (profileService != null) {
			school = profileService.getSchool();
			if (school == null) {
				school = new School();
			} else {
				scProfile = school.getProfile();

				// Keys of 33 or more characters skip this formatting and keep whatever license key
				// was set before.
				if (school.getLicenseKey() != null
						&& !school.getLicenseKey().equals("")
						&& !school.getLicenseKey().isEmpty() && school.getLicenseKey().length() < 33   ) {
					
					// Show the stored key as groups of 8 characters joined by dashes
					String lc = school.getLicenseKey(); 
					// A key of at most 32 characters yields at most four 8-character groups, so
					// the index never passes 3. For example, a 32-character key splits at offsets
					// 0, 8, 16 and 24.
					String [] strings = new String[4]; 			
			
					int cnt = 0;
					int i=0;
					while (cnt < lc.length()) {
						strings[i] = lc.substring(cnt, Math.min(cnt + 8, lc.length()));
						cnt += 8;
						i++;
						
					}
					
					
					setLicenseKey(strings[0]+"-"+strings[1]+"-"+strings[2]+"-"+strings[3]); 
				}else if (	new String(rBundle.getString("marvelDemo")).equals("true")	&& 
						school.getName().equalsIgnoreCase("Sample Demo School")){
					
					setLicenseKey(" Community Edition with Demo Data ");	
				} 

				generateImage();
			}

			profiles = profileService.getProfiles();
		}

		// The logo counts as present only when the school has a logo and the SYSTEM_CONFIG flag is
		// "true". A missing config entry means "false".
		String value = "false";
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
		getParentAppAdd();

	}

	/**
	 * Does nothing unless both dates are set. Because the span is counted in whole months, days
	 * inside a month are ignored.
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

			// This is an inclusive month count, so a month offset in the date helper cancels out.
			// For example, April of one year to March of the next gives 1*12 + (3-4) + 1 = 12.
			int diffMonth = 0;
			if (startYear == endYear) {
				diffMonth = endMonth - startMonth + 1;
			} else {
				diffMonth = (endYear - startYear) * 12
						+ (endMonth - startMonth) + 1;
			}
			// Spans of 12 months or fewer enable the alert and create the profile. Longer spans
			// only set the message.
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
	 * Action listener wrapper: a SisException is printed and not passed on to JSF.
	 */
	public void updateGenieSchoolDetails(ActionEvent e) {
		try {

			updateSchoolDetails();
		} catch (SisException e1) {
			e1.printStackTrace();
		}
	}


	public void getParentAppAdd() {
		// Both fields are reset first, so a blank port leaves 0 instead of a value from an earlier
		// call.
		parentAppIpAddress = "";
		parentAppPortNo = 0;
		// ResourceBundle.getString throws MissingResourceException for an absent key instead of
		// returning null.
		if (rBundleApp.getString("app.parentAppIpAddress") != null
				&& rBundleApp.getString("app.parentAppPortNo") != null) {
			parentAppIpAddress = rBundleApp.getString("app.parentAppIpAddress");
			String portNo = rBundleApp.getString("app.parentAppPortNo").trim();
			if (portNo != null && !portNo.equals("")) {
				// A port that is not numeric after trimming throws NumberFormatException out of
				// this method.
				parentAppPortNo = Integer.valueOf(portNo);
			}
		}
	}

	/**
	 * The branches are checked in order, and the first match wins. A registration request is sent
	 * only when no demo rule or placeholder name applies.
	 */
	public void updateSchoolDetails() throws SisException {

		School sch = schoolJpa.findSchool(profileService.getSchool().getId());
		// In demo mode the stored school is rewritten with the demo name and contacts and
		// persisted before the update is rejected.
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
			
			
			// A school already named as the demo school also has its demo name and contacts
			// written back on every attempt.
			sch.setName("Sample Demo International School");
			sch.getAddress().setEmailId("support@vendor.example");
			sch.getAddress().setMobileNo("+910000000000");
			sch.getAddress().setStreetAddress2("India");
			schoolJpa.edit(sch);
			
			
			JSFHelper.addErrorMessage(" Your Working in Demo Mode, you cannot update School Master");

		} else if(school.getName().trim().equalsIgnoreCase("Enter School Name") && 
				school.getName().trim().contains("Enter School Name")) {
			JSFHelper.addErrorMessage(" Please Enter Your School Name ");
		}else {

			// Failures from the registration request are printed, not rethrown, so callers see no
			// SisException from it.
			try {
				sendRegisterRequest();
			} catch (Exception  e) {
				e.printStackTrace();
			}

		}

	}

	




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
			// Opening the output stream and closing it with nothing written sends the request with
			// an empty body.
			connection.setDoOutput(true);

			DataOutputStream wr = new DataOutputStream(
					connection.getOutputStream());
			wr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		InputStream is = null;
		// If connecting failed, the stream stays null and no location data is filled.
		try {
			is = connection.getInputStream();
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (is != null) {
			BufferedReader rd = new BufferedReader(new InputStreamReader(is));
			String line;
			StringBuffer sb = new StringBuffer();

			Iterator jsonIt = null;
			JSONArray jsonArray = new JSONArray();
			JSONObject jsnobject = null;

			// The whole response is collected into one string first, because the body is parsed as
			// a single JSON object.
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

			try {
				String jsonData = new String(sb);
				jsnobject = new JSONObject(jsonData);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}

			// When the body is not valid JSON, jsnobject is still null here and is passed on as
			// null.
			fillSystemData(jsnobject);
		}
	}


}
