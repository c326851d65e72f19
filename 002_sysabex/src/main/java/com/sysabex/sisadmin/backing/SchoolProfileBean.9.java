package com.sysabex.sisadmin.backing;

import com.ibm.icu.text.SimpleDateFormat;
import com.sysabex.sisadmin.entity.Event;
import com.sysabex.sisadmin.entity.Holidays;
import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.NoticeBoard;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.School;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.entity.dao.EventDao;
import com.sysabex.sisadmin.entity.dao.HolidaysDao;
import com.sysabex.sisadmin.entity.dao.KVConfigDao;
import com.sysabex.sisadmin.entity.dao.NoticeBoardDao;
import com.sysabex.sisadmin.entity.dao.SchoolDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.entity.dao.TeachersDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.HTTPService;
import com.sysabex.sisadmin.service.ProfileService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.joda.time.LocalDate;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session-scoped bean that sends school, staff, student, holiday, event and notice-board data to
 * the mobile server. Each push method builds one JSON list and posts it in a single request.
 */
@Component("schoolProfileBean")
@Scope("session")
public class SchoolProfileBean {

		private School school;
		
		private String un = "admin";
		
		private String parentAppIpAddress = "";

		@Autowired
		private EventDao eventJpa;
		
		@Autowired
		private NoticeBoardDao noticeBoardJpa;
		
		@Autowired
		private HolidaysDao holidaysJpa;
		
		@Autowired
		private SchoolDao schoolJpa;
		
		@Autowired
		private ProfileService profileService;

		
		@Autowired
		HTTPService httpService;
		
		@Autowired
		private StudentDao studentJpa;
		
		@Autowired
		private KVConfigDao kvconfigJpa;
		
		private boolean appRegistered=false;
		
		@Autowired
		protected TeachersDao teacherJpa;
		
		
/**
 * Sets appRegistered again on every call. It is true only when the school's pfNo is exactly 6
 * characters, so a 7-character value is returned but leaves appRegistered false.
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
	
	private String postToMobileServer(List<JSONObject> jsonEnityL, String postPage) {
		String res = null;
		String url =null;
		parentAppIpAddress=getMobileAppUrl();
		// Falls back to the fixed server address when the configured one is empty or shorter than
		// 5 characters.
		if(parentAppIpAddress.isEmpty() || parentAppIpAddress.length()<5) {
			parentAppIpAddress="http://mobile.sync-server.example:3009";
		}
		url =parentAppIpAddress+postPage;
		    // Any exception from the HTTP call is printed and swallowed, so callers get null
		    // rather than an error.
		    try {

		       res = httpService.sendHTTPJSonReq(url, un, jsonEnityL);
		    }  catch (Exception e) {
		        e.printStackTrace();
		    }
		return res;
	}
	
	/**
	 * The pushes run one after another with a 2-second pause between them. An interrupted pause is
	 * only printed, and the sequence still goes on.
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
			 
			// The first two branches differ by the "disabled" flag. An existing license of 6 or
			// more characters sends "0". A first-time orgId must be exactly 6 letters; it is
			// upper-cased, sends "1" and is kept in org_id to be saved later. Anything else stops
			// here before any request is made.
			if (getOrgLicense() != null && getOrgLicense().length() >= 6) {
	        		// License is already present and has required length, no need to update.
				jAsmt.put("org_id", getOrgLicense());
				jAsmt.put("disabled", "0");
	        	} else if (value.length() == 6 && value.matches("[a-zA-Z]+")) {
	            // org_id set for the first time
	            value = value.toUpperCase();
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
			if(value != null && !value.isEmpty()) {
				jAsmt.put("org_c1", value);
			} else {
				// With no logoUrl configured, the logo path is built from the license, or else
				// from the orgId config. For license "ABCDEF" and school id 12 this gives
				// "/images/ABCDEF/12school.jpg", with no separator between the id and
				// "school.jpg". If neither value exists, org_c1 is sent as null.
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
	        // The license is stored only when the school had none and the server reply contains
	        // "App License Activated". org_id is set only by the first-time branch above.
	        if( getOrgLicense()==null && res!=null && res.contains("App License Activated")) {
	        	school.setPfNo(org_id);
	        	schoolJpa.edit(school);
	        	System.out.println("license updated...! ");
	        }
	        // Any reply containing "error" is shown as an error message; all other replies are
	        // shown as success.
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
	  * Edits the list in place and keeps the first teacher for each mobile number in list order.
	  * Records without a mobile number or employee id are dropped before counting, so they never
	  * claim a number. Example: A(111), B(222), C(111) leaves A and B.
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
	 public void pushMobileEmployeeDetails() {
			Profile currentProfile = profileService.getSchool().getProfile();

			List<JSONObject> jsonEnityL = new ArrayList<JSONObject>();
			String res = "";
			String value = "";

			List<Teachers> teachers = teacherJpa.findTeachersEntities(currentProfile);
			// Duplicates are removed before the license check, so this work is done even when the
			// push is then abandoned.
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
					// The photo path has the form "/images/<license>/staff/<id>t.jpg", for example
					// "/images/ABCDEF/staff/42t.jpg".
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
	   * Same rule as the teacher version, but a record also needs a non-empty admission number.
	   * The first student with each mobile number is kept.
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
	   * Students go to the same /api/user_details endpoint as staff, so they reuse the staff keys.
	   * The guardian goes in "spouse", father and mother occupation in "esic" and "pf", and father
	   * income in "present_salary". The fixed designation "STUDENT" tells the two kinds of record
	   * apart.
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
					
					
					
					// The photo path has the form "/images/<license>/children/<id>s.jpg".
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
					// date_of_joining is left out entirely when there is no admission date.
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
     					// A holiday is added only when every field was put without error; in the
     					// other pushes a partly filled object is still sent.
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


	public static String removeTextAfterSemicolon(String input) {
        // Split the string by semicolon and get the first part
        String[] parts = input.split(";");
        String result = parts[0].trim();
        return result;
    }
	
	/**
	 * Drops tags and style attributes and joins the text pieces with spaces. "<p>Hi
	 * <b>all</b></p>" gives "Hi  all ". On any parse failure it returns an "Error occurred" string
	 * instead of the text.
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
     * Walks the tree depth-first, so the text keeps document order. Every non-element node is
     * appended with a trailing space.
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
	 * The pattern is compiled as a regular expression, so metacharacters in it are not literal.
	 * The result is the rest of the input up to its end, and null when there is no match.
	 */
	public static String extractTextAfterPattern(String input, String pattern)  {
        
        Pattern regexPattern = Pattern.compile(pattern);
        Matcher matcher = regexPattern.matcher(input);

        if (matcher.find()) {
            return input.substring(matcher.end());
        }

        return null; // return null if the pattern is not found
    }
	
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
	            	
	            	// The notice's title goes out as "subject", and its subject, without the url
	            	// part, goes out as "title".
	            	jObj.put("subject", removeHtmlTagsAndStyles(not.getTitle()));
	       		 	 String pattern = "url:";
	       		 	String extractedText = extractTextAfterPattern(not.getSubject(), pattern);
	       		 if (extractedText != null) {
		            	 jObj.put("url", removeTextAfterSemicolon(extractedText));
		             }
	       		 
	       		 
	                jObj.put("title", removeHtmlTagsAndStyles(not.getSubject().replace(pattern+extractedText, "")));
	                
	                // main_group is sent only for notices that have a grade.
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
	

}
