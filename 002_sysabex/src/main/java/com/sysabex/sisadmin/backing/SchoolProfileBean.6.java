package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Dairy;
import com.sysabex.sisadmin.entity.FeePayment;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Holidays;
import com.sysabex.sisadmin.entity.StudentDailyAttendance;
import com.sysabex.sisadmin.entity.dao.AttendanceDailyDao;
import com.sysabex.sisadmin.entity.dao.DairyDao;
import com.sysabex.sisadmin.entity.dao.FeePaymentDao;
import com.sysabex.sisadmin.entity.dao.GradeDao;
import com.sysabex.sisadmin.entity.dao.HolidaysDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.HTTPService;
import com.sysabex.sisadmin.service.ProfileService;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.joda.time.LocalDate;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

// Pushes dairy, daily attendance and fee payment records to the parent app
// over HTTP and then stores the answers back.
@Component("schoolProfileBean")
@Scope("session")
public class SchoolProfileBean {

    private List<JSONArray> jsonArrayL = new ArrayList<JSONArray>();
    private List<StudentDailyAttendance> resStuAttList = new ArrayList<StudentDailyAttendance>();
    private String un = "admin";
    private String parentAppIpAddress = "";
	private int parentAppPortNo;

    @Autowired
    private HolidaysDao holidaysJpa;
    @Autowired
    private DairyDao dairyJpa;
    @Autowired
    protected AttendanceDailyDao attendanceDailyJpa;
    @Autowired
    private FeePaymentDao feePaymentJpa;
    @Autowired
    private ProfileService profileService;
    @Autowired
    HTTPService httpService;
    @Autowired
    private GradeDao gradeJpa;
    
	public void loadDairyForApp(){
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
	    for (int i = 0; i < N; i += L) {
	        parts.add(new ArrayList<T>(list.subList(i, Math.min(N, i + L))));
	    }
	    return parts;
	}
	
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
	
	public void loadFeePaymentForApp(){
		
		List<Grade> gradeList = gradeJpa.findGradeEntities();
		List<JSONObject> jsonEnityL = new ArrayList<JSONObject>();
		List<FeePayment> resIdList = new ArrayList<FeePayment>();
		Map<Integer, FeePayment> eMap = new HashMap<Integer, FeePayment>();
		
		for (Grade gr : gradeList){
		
			List<Object[]> fpByGroupRec = feePaymentJpa.findParentAppFeePaymentByFeeGroup(gr, profileService.getSchool().getProfile());
			for(Object[] feePay : fpByGroupRec){
    			 
    			FeePayment feePayment = new FeePayment();
    			 
    			feePayment = (FeePayment) feePay[2];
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
	
}
