package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.School;
import com.sysabex.sisadmin.entity.dao.KVConfigDao;
import com.sysabex.sisadmin.entity.dao.SchoolDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.HTTPService;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("schoolProfileBean")
@Scope("session")
public class SchoolProfileBean  {
    
	private School school;
	@Autowired
    private SchoolDao schoolJpa;
	@Autowired
	HTTPService httpService;
	private String licenseKey;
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
	private String licenseString = "FREE";

	
	public void sendRegisterRequest() throws Exception{
    	Map<String, String> params = new HashMap<>();
    	String retCode = new String();
    	int statusCode = 0;
    	
         String serverUrl = "http://registry.example:4040/iclock/cregister.aspx";

        params.put("SN", school.getName());
        params.put("PRODUCT", "COMMUNITY");
        School sool = new School();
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
        
        KVConfig kvC2 = kvconfigJpa.findByByKey("SYSTEM_CONFIG","countryCode",school.getProfile());
        KVConfig kvC3 = kvconfigJpa.findByByKey("WHATSAPP_CONFIG","WA_COUNTRY_CODE",school.getProfile());
        
        if(kvC2 == null){
        	
        	KVConfig kv = new KVConfig();
        	
        	kv.setName("SYSTEM_CONFIG");
        	kv.setKey("countryCode");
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
   
   statusCode = checkConnection();
   
   if(statusCode == 200){
   
        retCode = httpService.sendHTTPRequestCMD(serverUrl,params);
    
       if(retCode.isEmpty()|| retCode.equals(" ")){
    	   
    	   if(school.getLicenseKey() == null){
    		   schoolJpa.edit(school);
        	   JSFHelper.addErrorMessage("Continue using the Software. Even without license you can use the software upto 200 students. License Server Error! ");
    	   }
        	   
       }else{
    	   
    	   retCode = retCode.replace("\n", "").replace("\r", "").trim();
         // The server answers with fields separated by ':'
         String code[] = retCode.split(":");
 
        
         int length = code.length;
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
        	    if(code[0].equals("OK") || code[0]=="OK" && code[1].contains("LICENSE")){
        		    schoolJpa.edit(school);
        		    JSFHelper.addSuccessMessage(" Successfully School Details Updated..");
        	    }
           } else if(licenseString.equals("MSAI") && (code[2].equals("MSAI") || code[2].equals("MSAI-DISABLE")) && code.length ==5){
        	  
        	  String licenseKey = code[4];
        	  KVConfig kvC1 = new KVConfig();
              kvC1 = kvconfigJpa.findByName("LCONFIG");
              
              if(kvC1 != null && kvC1.getKey().equals("SYS") && code[2].equals("MSAI-DISABLE")){
            	  if(code[2].equals("MSAI-DISABLE")){
            		  kvC1.setValue("MSAID");
            	  }
            	 
        		  kvconfigJpa.edit(kvC1);
        	  }
        	  else if(kvC1 != null && kvC1.getKey().equals("SYS") && (kvC1.getValue().equals("MSAI") || kvC1.getValue().equals("MSAID"))){
        		 
        		  System.out.println("System.. Value Present....!");
        		  
        		  if(code[2].equals("MSAI")){
        			  kvC1.setValue("MSAI");
        			  kvconfigJpa.edit(kvC1);
        			   System.out.println("Reactivated the licesse....!");
        			  JSFHelper.addSuccessMessage(  licenseKey + ": Full version license is Re=Activated. ThankYou.Logout and Login..! ");
        		  }
        		
        	  }  else if(code[2] != null && code[2].equals("MSAI") && length >0 && licenseString.equals("MSAI")){
        			  KVConfig kvC = new KVConfig();
        		  
        		  kvC.setName("LCONFIG");
            	  kvC.setKey("SYS");
            	  kvC.setValue("MSAI");
            	 
            	  kvconfigJpa.create(kvC);
            	  
        		   JSFHelper.addSuccessMessage(  licenseKey + ": Full version is Activated. Logout and Login..! ");
        			 System.out.println("System.. Value Created.....!");
        	  }
        	
        	   schoolJpa.edit(school);
    		   JSFHelper.addSuccessMessage( licenseKey + " Successfully Updated");
          
          }	   
           
        } 
   }else {
	   if(school.getLicenseKey() == null){
		   schoolJpa.edit(school);
		   JSFHelper.addErrorMessage("License not activated. Even without license you can use the software upto 200 students. Please Check Your Internet Connection ");
	   }else{
		   JSFHelper.addErrorMessage("Please Check Your Internet Connection ");
	   }
	  
   }
    }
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
}
