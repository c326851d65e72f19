package com.sysabex.sisadmin.backing;

import com.ibm.icu.text.SimpleDateFormat;
import com.sysabex.sisadmin.entity.Assignment;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.MarvelSoftwareUpdates;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.School;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Thoughts;
import com.sysabex.sisadmin.entity.Users;
import com.sysabex.sisadmin.entity.dao.AssignmentDao;
import com.sysabex.sisadmin.entity.dao.GradeDao;
import com.sysabex.sisadmin.entity.dao.KVConfigDao;
import com.sysabex.sisadmin.entity.dao.ProfileDao;
import com.sysabex.sisadmin.entity.dao.SchoolDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.entity.dao.ThoughtsDao;
import com.sysabex.sisadmin.entity.dao.UsersDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.IFeePaymentService;
import com.sysabex.sisadmin.service.IStudentService;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.service.TeachersService;
import com.sysabex.sisadmin.service.TransportVehicleService;
import com.sysabex.sisadmin.utils.ListUtils;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import javax.annotation.Resource;
import javax.xml.bind.DatatypeConverter;
import org.joda.time.LocalDate;
import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component(value = "schoolProfileBean")
@Scope(value = "session")
public class SchoolProfileBean {
	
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
					jAsmt.put("subject", removeHtmlTagsAndStyles(ast.getAssignment().replaceAll(pattern+extractedText,""))+"\n"+"Submission Date: "+new LocalDate(ast.getSubmitdate()));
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
	public void pushLogins() {
		List<JSONObject> jsonEnityL = new ArrayList<>();
		String res="";
		String value="";
		if (! checkValidLicense())
			return;
		List<Users> employees = usersJpa.findUsersEntities();
		removeDuplicateUserMobileNumbers(employees);
		for(Users user : employees) {
			if (user.getStudent() == null)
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
					jAsmt.put("uid",value+user.getStudent().getId());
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
	
	boolean checkValidLicense() {
		getOrgLicense();
		if (! appRegistered) {
			JSFHelper.addErrorMessage(profileService.getSchool().getName()+
					" License not activated. Activate and Try again! ");
			return false;
		}
		return true;
	}
	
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
	void postImageServer(JSONObject jsonPayload,String postPage) {
        try {
        	parentAppIpAddress = getPostImageUrl();
            String url = parentAppIpAddress+postPage;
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
		
	 private Profile currentItem = new Profile();
	 private School school;
	 private String parentAppIpAddress="";
	 
	 @Autowired
	 private AssignmentDao assignmentJpa;
	 
	 private Profile scProfile = new Profile();
	 @Autowired
	 private ProfileDao profileJpa;
	 @Autowired
	 private SchoolDao schoolJpa ;
	 @Autowired
	 private MessageSource messages;
     private boolean editItem = true;
     private boolean schoolUpdated;
     private MarvelSoftwareUpdates sysaBexUpdates;
     private String beanName = "schoolProfile";
     private List<Profile> profiles;
     protected String message;
     private String sentStatus=" ";
     @Autowired
     private ProfileService profileService;
     @Resource(name="studentService") 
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
 	 private StudentDao studentJpa; 
 	 @Autowired
 	 private ThoughtsDao thoughtsJpa;
 	 @Autowired
 	 private KVConfigDao kvconfigJpa; 		
     private boolean enableDbBackUp;
     private String reportBugUsrName="";
     private String bugDetail="";
     private boolean logoPresent=false;
     private String appUrl = "http://mobile.schoolapp.example";
     private boolean appRegistered=false;
     
 	@Autowired
 	protected UsersDao usersJpa;

	public Profile getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(Profile currentItem) {
		this.currentItem = currentItem;
	}

	public boolean getEditItem() {
		return editItem;
	}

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
