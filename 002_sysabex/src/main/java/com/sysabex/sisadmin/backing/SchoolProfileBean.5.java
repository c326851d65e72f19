package com.sysabex.sisadmin.backing;
import com.sysabex.sisadmin.entity.Assignment;
import com.sysabex.sisadmin.entity.Event;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.Holidays;
import com.sysabex.sisadmin.entity.NoticeBoard;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Thoughts;
import com.sysabex.sisadmin.entity.dao.AssignmentDao;
import com.sysabex.sisadmin.entity.dao.EventDao;
import com.sysabex.sisadmin.entity.dao.GradeDao;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.entity.dao.HolidaysDao;
import com.sysabex.sisadmin.entity.dao.NoticeBoardDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.entity.dao.ThoughtsDao;
import com.sysabex.sisadmin.exceptions.SisException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.HTTPService;
import com.sysabex.sisadmin.service.ProfileService;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.apache.commons.io.IOUtils;
import org.joda.time.LocalDate;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("schoolProfileBean")
@Scope(value = "session")
public class SchoolProfileBean {

	@Autowired
	private EventDao eventJpa;

	@Autowired
	private NoticeBoardDao noticeBoardJpa;

	@Autowired
	private HolidaysDao holidaysJpa;

	@Autowired
	private AssignmentDao assignmentJpa;

	@Autowired
	private ProfileService profileService;

	@Autowired
	HTTPService httpService;

	@Autowired
	private GradeDao gradeJpa;

	@Autowired
	private StudentDao studentJpa;

	@Autowired
	private GradeSubjectsDao gradeSubjectsJpa;
	
	@Autowired
	private ThoughtsDao thoughtsJpa;

	private List<JSONArray> jsonArrayL = new ArrayList<JSONArray>();

	private String un = "admin";
	
	private String parentAppIpAddress = "";
	private int parentAppPortNo;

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

}
