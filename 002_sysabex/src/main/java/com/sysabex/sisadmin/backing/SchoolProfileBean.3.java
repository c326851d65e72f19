package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.MarvelBanner;
import com.sysabex.sisadmin.entity.MarvelNews;
import com.sysabex.sisadmin.entity.MarvelSoftwareUpdates;
import com.sysabex.sisadmin.entity.School;
import com.sysabex.sisadmin.entity.Thoughts;
import com.sysabex.sisadmin.entity.dao.FeePaymentDao;
import com.sysabex.sisadmin.entity.dao.MarvelBannerDao;
import com.sysabex.sisadmin.entity.dao.MarvelNewsDao;
import com.sysabex.sisadmin.entity.dao.MarvelSoftwareUpdatesDao;
import com.sysabex.sisadmin.entity.dao.SchoolDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.entity.dao.SubjectMarksDao;
import com.sysabex.sisadmin.entity.dao.TeachersDao;
import com.sysabex.sisadmin.entity.dao.ThoughtsDao;
import com.sysabex.sisadmin.exceptions.SisException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.HTTPService;
import com.sysabex.sisadmin.service.MessagePollerService;
import com.sysabex.sisadmin.service.ProfileService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.User;
import org.springframework.stereotype.Component;

@Component("schoolProfileBean")
@Scope("session")

public class SchoolProfileBean { 
	   private School school; 
	   
	   @Autowired
	   private FeePaymentDao feePaymentJpa ;
	   
	   @Autowired
	   private TeachersDao teachersJpa ;
	  
	    Map<String,String> marvelNewsMap = new HashMap<>();
		Map<String,String> sysaBexUpdateMap = new HashMap<>();
		Map<String,String> marvelBannerMap = new HashMap<>();
		@Autowired
	    private MarvelNewsDao marvelNewsJpa;
		@Autowired
		private MarvelSoftwareUpdatesDao sysaBexUpdateJpa;
		@Autowired
		private MarvelBannerDao marvelBannerJpa; 
	    @Autowired
	    private SchoolDao schoolJpa;
	    
	   protected ResourceBundle rBundle = ResourceBundle.getBundle("com.sysabex.sisadmin.gui.resources.common");
	  
	  @Autowired
	  protected SubjectMarksDao subjectMarksJpaController;
	
	    protected String message;
	    
	    private String sentStatus=" ";
	   
	    @Autowired
	    private ProfileService profileService;
	    
	    @Autowired
	    HTTPService httpService;
	    
	    private String imagePath ;
	    
	    @Autowired
	    private StudentDao studentJpa ;
	    				    
	    @Autowired
	    private ThoughtsDao thoughtsJpa;
	    
	    @Autowired
	    protected MessagePollerService messagePollerService;
	    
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
	    private String reportBugUsrName = "";
	    private String bugDetail = "";
	    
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
				sysaBexUpdateJpa.deleteExcessUpdates() ;
				mSoftUpdatesL = sysaBexUpdateJpa.findMarvelSoftwareUpdatesEntities(1, 0);
				
				marvelNewsJpa.deleteExcessNews() ;
				mNewsL =marvelNewsJpa.findMarvelNewsEntities(1, 0) ;
				
				marvelBannerJpa.deleteExcessBanners() ;
				mBannerL =marvelBannerJpa.findMarvelBannerEntities(1, 0) ;
				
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
				params.put("PRODUCT", "COMMUNITY");
				
				String serverUrl = "http://updates.vendor.example:4040/iclock/cnews.aspx";

				try {
					retCode = httpService.sendHTTPRequestJSon(serverUrl, params);
				} catch (SisException e) {

					e.printStackTrace();
				}
				marvelNewsMap= httpService.getMarvelNewsMap();
				sysaBexUpdateMap= httpService.getSysaBexUpdateMap();
				marvelBannerMap = httpService.getMarvelBannerMap();
				if(mBannerL!=null)
					mBannerL.clear();
				if(mSoftUpdatesL!=null)
					mSoftUpdatesL.clear();
				if(mNewsL!=null)
					  mNewsL.clear();
				 
				if (marvelBannerMap != null && marvelBannerMap.size() > 0) {
				
					for (int i = 0; i < marvelBannerMap.size(); i++) {
                        MarvelBanner mb  = new MarvelBanner() ;
						String url = marvelBannerMap.get("url" + i);
						if(url != null) {
						  MarvelBanner existingBanner =  marvelBannerJpa.findMarvelBannerByUrl(url) ;
						   if(existingBanner == null) {
							  mb.setUrl(url);
							  
							  if(marvelBannerMap.get("photo" + i) != null) {
								byte[] decodedByte = Base64.decodeBase64(((String) marvelBannerMap.get("photo" + i)).getBytes());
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
							byte[] decodedByte = Base64.decodeBase64(((String) marvelNewsMap.get("photo" + i)).getBytes());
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
						byte[] decodedByte = Base64.decodeBase64(((String) sysaBexUpdateMap.get("photo" + i)).getBytes());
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
			    School school = schoolJpa.findSchool(profileService.getSchool().getId());
				school.setDemoCount(1);
				 schoolJpa.edit(school);
				}

			} else {
				JSFHelper.addErrorMessage(" Please Check Your Internet Connection ");

			}  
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
		
		public static String truncateTo255Chars(String input) {
	        if (input.length() <= 255) {
	            return input;
	        } else {
	            return input.substring(0, 255);
	        }
	    }
		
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
	         return quoteText + ". -" +author;
	       }
	   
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

	}
		
		public void fillSystemData(JSONObject jsnobject) { 
			clearData();
			try {
				if(jsnobject != null) { 
					city = jsnobject.getString("city");
					country = jsnobject.getString("country");
					countryCode = jsnobject.getString("countryCode");
					isp = jsnobject.getString("isp");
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
			
			if(profileService.getSchool() != null) {
	    		school = profileService.getSchool();
	    	}
	    	if(school.getName() != null && !school.getName().isEmpty())
			params.put("SNAME", school.getName()); 
	    	
	    	if(school.getAddress() != null && (school.getAddress().getEmailId() != null && !school.getAddress().getEmailId().isEmpty()))
			params.put("SEMAIL", school.getAddress().getEmailId()); 
	    	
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
	    
		 
		 public void sendBugReportMail() { 
				try {
					messagePollerService.pushAttachedEmail("Report Bug from " + school.getName() + " " + reportBugUsrName,
							bugDetail, "support@vendor.example", imagePath);
					JSFHelper.addSuccessMessage("Message Sent Successfully...");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		 
}
