/*
 * Session-scoped JSF backing bean that sends WhatsApp template messages to students through an
 * HTTP gateway and records what the gateway reports back. Gateway URLs, the auth header and the
 * sender mode are read from KVConfig entries in the WHATSAPP_CONFIG group for the current profile.
 * getMessageTemplates syncs templates into the database, and loadInfo fills studentList.
 * selectAllStudents, selectStudents or sendTemplateMessageClassWise then build
 * messageSentStudentList, and fetchTemplateVariables collects manual placeholders.
 * sendTemplateMessasge posts the recipients in batches, stores a summary row and a log entry, then
 * calls reset. getMessageStatus fetches one student's message history on a background thread and
 * stores delivery-status rows.
 */
package com.sysabex.sisadmin.backing;

import com.ibm.icu.text.DateFormat;
import com.ibm.icu.text.SimpleDateFormat;
import com.ibm.icu.util.TimeZone;
import com.sysabex.sisadmin.entity.CustomParams;
import com.sysabex.sisadmin.entity.FeePayment;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeHistory;
import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.Logs;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Settings;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Subject;
import com.sysabex.sisadmin.entity.WaMessageDelivaryStatus;
import com.sysabex.sisadmin.entity.WaMessageTemplates;
import com.sysabex.sisadmin.entity.WaMessageTemplatesRequested;
import com.sysabex.sisadmin.entity.WaReceiverContact;
import com.sysabex.sisadmin.entity.WaSendTemplatesRequestModel;
import com.sysabex.sisadmin.entity.WhatsAppMannualVariable;
import com.sysabex.sisadmin.entity.WhatsupPostMessage;
import com.sysabex.sisadmin.entity.dao.GradeDao;
import com.sysabex.sisadmin.entity.dao.KVConfigDao;
import com.sysabex.sisadmin.entity.dao.LogDao;
import com.sysabex.sisadmin.entity.dao.SchoolDao;
import com.sysabex.sisadmin.entity.dao.SettingsDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.entity.dao.WaMessageDelivaryStatusDao;
import com.sysabex.sisadmin.entity.dao.WaMessageTemplatesDao;
import com.sysabex.sisadmin.entity.dao.WaMessageTemplatesRequestedDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.GradeService;
import com.sysabex.sisadmin.service.HTTPService;
import com.sysabex.sisadmin.service.IStudentService;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.service.SectionService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONArray;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session scope gives each user session its own instance, so the selections, chosen template and
 * manual variables below stay set between the page requests that build up a send.
 */
@Component("whatsupMessageBean")
@Scope("session")
public class WhatsupMessageBean {
	protected static final Log log = LogFactory.getLog(WhatsupMessageBean.class);

	@Autowired HTTPService httpService;
	@Autowired protected KVConfigDao kavConfigJpa;
	@Autowired protected WaMessageTemplatesDao waMessageTemplatesJpa;
	@Autowired protected WaMessageTemplatesRequestedDao waMessageTemplatesRequestJpa;
	@Autowired protected StudentDao studentJpa;
	@Autowired protected SchoolDao schoolJpa;
	
	/**
	 * Recipients of the next send. The selection methods and sendTemplateMessageClassWise fill it,
	 * sendTemplateMessasge reads it, and reset replaces it with an empty list.
	 */
	protected List<Student> messageSentStudentList = new ArrayList<Student>();
	
	protected List<WaMessageTemplates> whatsupTemplateList;
	protected List<WhatsAppMannualVariable> whatsAppMannualVariable;
	protected List<WaMessageTemplatesRequested> whatsupTemplateRequestList;
	protected List<Student> studentList;
	protected List<Student> studentSibList;
	protected List<FeePayment> feePaymentList;
	protected List<GradeHistory> gradeHistoryList;
	
	protected WaMessageTemplates waMessageTemplate;
	
	@Autowired private LogDao logJpa;
	private Logs currentLogItem = new Logs();
	@Autowired private SettingsDao settingsJpa;

	protected Grade grade;
	
	private List<Grade> gradeList;
	
	
	protected Student studentPre;
	protected Subject subject;
	protected Section section;
	protected Student student;

	protected Profile profile;

	protected boolean selectAll;
	/**
	 * When true, fetchTemplateVariables pulls placeholders out of the chosen template body; when
	 * false it leaves an empty variable list.
	 */
	protected boolean mannualValue = false;
	protected boolean removeStudent;
	protected boolean enabled;
	
	protected boolean reset;
	protected Boolean enableSendMessage=false;

	/**
	 * Maps student id to true for the checkboxes ticked by selectAllStudents; it is rebuilt empty
	 * on every select-all and reset.
	 */
	protected Map<Integer, Boolean> studentsSelected = new HashMap<Integer, Boolean>();
	
	@Autowired protected ProfileService profileService;
	@Autowired protected ControllerBean controller;
	@Autowired protected MessageSource messages;
	
	@Autowired private GradeService gradeService;
	@Autowired private SectionService sectionService;
	@Resource(name = "studentService") public IStudentService studentService;
	@Autowired
	private GradeDao gradeJpa;
	@Autowired protected KVConfigDao kvConfigJpa;
	@Autowired private WaMessageTemplatesRequestedDao templateRequestJpa;
	@Autowired private WaMessageDelivaryStatusDao waMessageDelivaryStatusJpa;

	@Autowired protected WaMessageDelieveryStatusBean waMessageDelieveryStatusBean;
	
	/**
	 * 
	 * Method to fetch messages templates from whatsapp 
	 */
	public void getMessageTemplates() throws Exception{
		KVConfig kvConfigs = new KVConfig();
		// Template requests still at status "REQUEST SUBMITTED" for this school; a synced template
		// whose name matches one of them gives it its message type and, once approved, updates its
		// status.
		List<WaMessageTemplatesRequested> requestedTempletsPendingList = templateRequestJpa.findTemplateStatusType("REQUEST SUBMITTED",profileService.getSchool());
		Settings settings = new Settings();
		settings = settingsJpa.findById(1);

		whatsupTemplateList = null;
		List<WaMessageTemplates> tempTemplateList = waMessageTemplatesJpa.findTemplateBySchool(profileService.getSchool());
		List<WaMessageTemplates> newTemplateList = new ArrayList<WaMessageTemplates>();

		// Both lookups read the value of the returned entry directly, so a missing
		// WA_GET_TEMPLATES_URL or WA_AUTH_HEADER entry for the profile stops the sync before any
		// request is sent.
		kvConfigs = kvConfigJpa.findByByKey("WHATSAPP_CONFIG", "WA_GET_TEMPLATES_URL", profileService.getCurrentProfile());
		String WA_GATEWAY_URL = kvConfigs.getValue();
		kvConfigs = kvConfigJpa.findByByKey("WHATSAPP_CONFIG", "WA_AUTH_HEADER", profileService.getCurrentProfile());
		String authHeader = kvConfigs.getValue();
		
		log.info("display WA_GATEWAY_URL: " + WA_GATEWAY_URL);
		// Each string in the returned list is parsed as a separate JSON document carrying a
		// messageTemplates array.
		List<String> reader = httpService.sendHttpGetReq(WA_GATEWAY_URL, authHeader, "");
		String line = "";

		for( String read : reader) {
			log.info("There is response: " + read);
			JSONObject obj = new JSONObject(read);
			System.out.println("Json Object ---- : "+obj);
			JSONArray messageTemplates = obj.getJSONArray("messageTemplates");
			int n = messageTemplates.length();
			for (int i = 0; i < n; i++) {
				JSONObject template = messageTemplates.getJSONObject(i);
				System.out.println("element Id: "+template.get("id"));
				System.out.println("element Name: "+template.getString("elementName"));
				System.out.println("element Status: "+template.getString("status"));
				WaMessageTemplates waMessageTemplates = new WaMessageTemplates();
				waMessageTemplates.setMessageId(template.getString("id"));
				waMessageTemplates.setTemplateName(template.getString("elementName"));
				waMessageTemplates.setStatus(template.getString("status"));

				// A template with a missing or non-string bodyOriginal throws here; the exception
				// is swallowed, the body stays null, and the check below then leaves the template
				// out.
				try {
					waMessageTemplates.setBodyOriginal(template.getString("bodyOriginal")); 
				}catch (Exception e) {
					System.out.println("Unicode Strings Ignore. At some point support unicode templates. now no. "+"\n");
				}
				waMessageTemplates.setSchool(profileService.getSchool());
				waMessageTemplates.setCategory(template.getString("category"));
				// Only templates whose status is not DELETED (compared ignoring case) and whose
				// body is non-empty are kept as candidates.
				if(waMessageTemplates.getStatus().compareToIgnoreCase("DELETED")!=0) {
					if(waMessageTemplates!=null && waMessageTemplates.getBodyOriginal()!=null && !waMessageTemplates.getBodyOriginal().isEmpty())
						newTemplateList.add(waMessageTemplates);
				}
			}
			if(newTemplateList!=null ) {
				// Drops candidates whose message id is already stored; a stored template with a
				// changed status is updated in place inside removeDuplicates.
				List<WaMessageTemplates> duplicateRemovedList = removeDuplicates(newTemplateList, tempTemplateList);
				List<WaMessageTemplatesRequested> updatedPendingList = new ArrayList<WaMessageTemplatesRequested>();
				// Names are compared exactly. A match copies the requested message type onto the
				// new template, and an APPROVED status is written back to the pending request.
				for (WaMessageTemplates newtemp : duplicateRemovedList) {
					for (WaMessageTemplatesRequested pending : requestedTempletsPendingList) {
						if(newtemp.getTemplateName().equals(pending.getTemplateName())) {
							newtemp.setMessageType(pending.getMessageType());
							if(newtemp.getStatus().equalsIgnoreCase("APPROVED")) {
								pending.setStatus(newtemp.getStatus());
								updatedPendingList.add(pending);
							}
						}
					}
					templateRequestJpa.edit(updatedPendingList);
				}
				// Only templates not seen before are inserted; otherwise the user is told there is
				// nothing new.
				if(!duplicateRemovedList.isEmpty()) {
					waMessageTemplatesJpa.create(duplicateRemovedList);
					JSFHelper.addSuccessMessage("Message Template Added  Successfully ...");
				}
				else {
					JSFHelper.addSuccessMessage("No new Templates Available");
				}
			}	
			else {
				JSFHelper.addSuccessMessage("No new Templates Available");
			}
		}
		// Reloads whatsupTemplateList from the database so the page shows what was just stored.
		viewTemplates();
	}

	/**
	 * Requests the stored-message history for the single student selected on the page. The gateway
	 * call runs in a new thread, so the success message appears before any result comes back.
	 */
	public void getMessageStatus() throws Exception{

		KVConfig kvConfigs = kvConfigJpa.findByByKey("WHATSAPP_CONFIG", "WA_GATEWAY_URL", profileService.getCurrentProfile());
		String WA_GATEWAY_URL = kvConfigs.getValue();
		kvConfigs = kvConfigJpa.findByByKey("WHATSAPP_CONFIG", "WA_AUTH_HEADER", profileService.getCurrentProfile());
		String authHeader = kvConfigs.getValue();
		
		
		log.info("display WA_GATEWAY_URL: " + WA_GATEWAY_URL);
		List<String> reader = new ArrayList<String>();
		log.debug("Whatsapp Status update thread started....................!");
		System.out.println("Whatsapp Status update thread started....................!");

		// loadInfo refreshes the template and student lists; the mobile number is taken from the
		// student field, which must already be set or the next line throws.
		this.loadInfo();
		String mobile = student.getAddress().getMobileNo();
		// Numbers shorter than 9 characters skip the request, and no message is shown.
		if(mobile!=null && mobile.length()>=9 && !mobile.isEmpty())
		{
			// The anonymous thread reads the student field when it runs, and any exception is only
			// printed, so failures are not reported to the page.
			Thread httpThread = new Thread() {
				public void run() {
					try {
						requestWhatsappMsgForMobile(student);
					}catch(Exception e) {
						e.printStackTrace();
					}

				}
			};
			httpThread.start();
			JSFHelper.addSuccessMessage("Messages Status Requested Successfully...");
		}
	}

	/**
	 * Pulls one page of a student's message history from the gateway, turns each item into a
	 * WaMessageDelivaryStatus row, and marks the matching student as WhatsApp-verified.
	 */
	public void requestWhatsappMsgForMobile(Student stud) throws Exception {
		String WA_GATEWAY_URL = "https://wa-gateway.example/api/v1/getMessages/";
		List<String> reader = null;
		KVConfig kvConfigs = kvConfigJpa.findByByKey("WHATSAPP_CONFIG", "WA_GATEWAY_URL", profileService.getCurrentProfile());
		WA_GATEWAY_URL = kvConfigs.getValue();
		kvConfigs = kvConfigJpa.findByByKey("WHATSAPP_CONFIG", "WA_AUTH_HEADER", profileService.getCurrentProfile());
		String authHeader = kvConfigs.getValue();
		log.info("display WA_GATEWAY_URL: " + WA_GATEWAY_URL);

		List<WaMessageDelivaryStatus> deliveryStatusList = new ArrayList<WaMessageDelivaryStatus>();

		// The number gets the fixed prefix 91 (the same prefix sendTemplateMessasge falls back to
		// without WA_COUNTRY_CODE), and a single page of up to 8192 items is requested.
		String url = WA_GATEWAY_URL+"91"+stud.getAddress().getMobileNo()+"?pageSize=8192&pageNumber=1";
		// Pauses 1.1 seconds before the gateway call, so every call of this method takes at least
		// that long.
		Thread.sleep(1100);
		reader = httpService.sendHttpGetReq(url,authHeader, "");

		deliveryStatusList.clear();
		// List.toString wraps the elements in square brackets separated by ", ". Stripping the
		// first and last characters leaves the raw body when the gateway returns one line, for
		// example "[{...}]" becomes "{...}".
		String read = 	reader.toString();
		read = read.substring(1, read.length()-1);

		// The body always ends in a break, so this runs at most once: it stops early on a
		// result-false or link response, or after one pass.
		for( ;;) {
			log.info("There is response: " + read);

			// These two response shapes carry no message list, so the method returns without
			// writing anything.
			if(read.contains("\"result\":false,"))
				break;
			if(read.contains("\"result\":\"success\",\"link\":"))
				break;
			
			JSONObject obj = new JSONObject(read);
			System.out.println("Json Object ---- : "+obj);
			// Items sit under messages.items; if either key is missing, the JSON library throws
			// and the whole fetch fails.
			JSONObject ja = (JSONObject) obj.get("messages");
			JSONArray messageTemplates = ja.getJSONArray("items");

			int n = messageTemplates.length();
			for (int i = 0; i < n; i++) {
				WaMessageDelivaryStatus deliveryStatus = new WaMessageDelivaryStatus();
				JSONObject status = messageTemplates.getJSONObject(i);

				// Items whose eventType is "ticket" are skipped and produce no row.
				if(status.has("eventType") && !status.isNull("eventType") && status.getString("eventType").compareTo("ticket") == 0) {
					continue;
				}

				if(status.has("text") && !status.isNull("text"))
					deliveryStatus.setText(status.get("text").toString());

				if(status.has("timestamp") && !status.isNull("timestamp")) {
					String ts = status.getString("timestamp");
					System.out.println("ts: "+ts);
					// The timestamp is epoch seconds sent as a string; multiplying by 1000 gives
					// milliseconds for Date, so "5" becomes 5000 ms.
					Long d = Long.valueOf(ts) *1000l;
					Date dd = new Date(d);
					deliveryStatus.setTimeStamp(dd);
				}

				// Without a waId, the student's stored mobile number is used, so the verification
				// step below still has a number to look up.
				if(status.has("waId") && !status.isNull("waId"))
					deliveryStatus.setWaId(status.getString("waId"));
				else
					deliveryStatus.setWaId(stud.getAddress().getMobileNo());

				if(status.has("conversationId") && !status.isNull("conversationId"))
					deliveryStatus.setConId(status.getString("conversationId"));

				// A JSON number may arrive as Integer or Long, so each case is turned into a
				// string. Any other type stores the class name instead of a value.
				if(status.has("ticketId") && !status.isNull("ticketId")) {
					Object aObj = status.get("ticketId");
					if (aObj instanceof Integer) {
						System.out.println("Ticket Id is integer");
						deliveryStatus.setTicketId(String.valueOf(status.getInt("ticketId")));
					}else if (aObj instanceof String) {
						System.out.println("Ticket Id is String");
						deliveryStatus.setTicketId(status.getString("ticketId"));
					}else if (aObj instanceof Long) {
						System.out.println("Ticket Id is Long");
						deliveryStatus.setTicketId(String.valueOf(status.getLong("ticketId")));
					}else 
						deliveryStatus.setTicketId(String.valueOf(aObj.getClass().getName()));
				} 
				if(status.has("id") && !status.isNull("id"))
					deliveryStatus.setWaMessageId(status.getString("id"));

				if(status.has("statusString") && !status.isNull("statusString"))
					deliveryStatus.setMsgStatus(status.getString("statusString"));

				// A present but non-string operatorName leaves the operator id unset, while an
				// absent one sets it to an empty string.
				if(status.has("operatorName") && !status.isNull("operatorName")) {
					Object aObj = status.get("operatorName");
					if (aObj instanceof String) {
						deliveryStatus.setOperatorId(aObj.toString());
					}
				}
				else
					deliveryStatus.setOperatorId("");

				if(status.has("operatorEmail") && !status.isNull("operatorEmail"))
					deliveryStatus.setOperatorEmail(status.getString("operatorEmail"));
				else
					deliveryStatus.setOperatorEmail("");

				if(status.has("created") && !status.isNull("created")) {
					// The created field is parsed as UTC with a literal Z suffix and milliseconds,
					// for example 2000-01-01T10:00:00.000Z; another layout makes parse throw and
					// aborts the fetch.
					DateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
					utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
					Date date = utcFormat.parse(status.getString("created"));
					deliveryStatus.setMsgCreatedTime(date);	
				}

				deliveryStatus.setStudent(stud);
				// Grade and section come from the student's grade history keyed by the school's
				// profile; a student with no entry for that profile throws here.
				deliveryStatus.setGrade(stud.getGradeHistory().get(profileService.getSchool().getProfile()).getGrade());
				deliveryStatus.setSection(stud.getGradeHistory().get(profileService.getSchool().getProfile()).getSection());
				deliveryStatus.setProfile(profileService.getSchool().getProfile());
				deliveryStatus.setSchool(profileService.getSchool());

				deliveryStatus.setCond(false);
				deliveryStatusList.add(deliveryStatus);
			}
			System.out.println("Delivery List: "+deliveryStatusList);
			
			//update delivery summary based on msg id 
			// A row is written only when the lookup by gateway message id reports it as not yet
			// stored.
			for(WaMessageDelivaryStatus dStatus : deliveryStatusList)
			{
				// Rows with a gateway message id are written only when the lookup reports them
				// unknown; rows without an id are written every time.
				boolean found = false;
				if(dStatus.getWaMessageId()!=null)
					found = waMessageDelivaryStatusJpa.findWaMessageDelivaryStatusById(dStatus.getWaMessageId());
				if(!found)
					waMessageDelivaryStatusJpa.edit(dStatus);
				if(dStatus.getWaId() != null) // Update whatsapp verification status of student 
				{
					// The student found by the WhatsApp number is flagged as verified; a number
					// matching no student makes rec null and the call throws.
					Student rec = waMessageDelivaryStatusJpa.findWaStudentByStudentMobileNo(dStatus.getWaId());
					rec.setWhatsupVerified(true);
				}
			}
			
			break;
		}
	}



	/*
	 *  
	 * Method to display
	 * Templates
	 */
	public void viewTemplates() {
		 
		// Refreshes the template list shown on the page from the stored templates of the current
		// school.
		whatsupTemplateList = waMessageTemplatesJpa.findTemplateBySchool(profileService.getSchool());
	}	
	public void viewRequestedTemplates() {

		// Loads the template requests of the current school into the list backing the
		// requested-templates view.
		whatsupTemplateRequestList = waMessageTemplatesRequestJpa.findTemplateBySchool(profileService.getSchool());
	}

	/**
	 * Returns the incoming list minus every template whose message id is already stored. For a
	 * stored match with a different status, the stored row first takes the new status. Example:
	 * stored id A PENDING, fetched A APPROVED and B — A is saved as APPROVED and only B is
	 * returned. If either list is null, the input comes back unchanged.
	 */
	public List<WaMessageTemplates> removeDuplicates(List<WaMessageTemplates> newTemplateList, List<WaMessageTemplates> tempTemplateList) {
		List<WaMessageTemplates> duplicateTempList = new ArrayList<WaMessageTemplates>();
		if(newTemplateList!=null && tempTemplateList!=null) {
			for (WaMessageTemplates newTemplate : newTemplateList) {
				for (WaMessageTemplates template : tempTemplateList) {
					if(template.getMessageId().contentEquals(newTemplate.getMessageId())) {
						if(template.getStatus().contentEquals(newTemplate.getStatus())) {
							duplicateTempList.add(newTemplate);
							log.info("Duplicate Template Removed: "+newTemplate.getMessageId());
							continue;
						}else {
							template.setStatus(newTemplate.getStatus());
							waMessageTemplatesJpa.edit(template);
							log.info("Template Status Updated "+template.getName()+" Status: "+template.getStatus());
							duplicateTempList.add(newTemplate);
							log.info("Duplicate Template Removed: "+newTemplate.getMessageId());
						}
					}
				}
			}
			if(!duplicateTempList.isEmpty()) {
				// The input list is modified in place and is also the list returned, so the
				// caller's list loses these entries too.
				newTemplateList.removeAll(duplicateTempList);
				log.info("Duplicate Template Removed: "+duplicateTempList);
			}
			return newTemplateList;
		}

		return newTemplateList;
	}
	//----------------------------------------------Add contacts----------------------
	public void addContacts() throws Exception {
		KVConfig kvConfigs = kvConfigJpa.findByByKey("WHATSAPP_CONFIG", "WA_GATEWAY_URL", profileService.getCurrentProfile());
		String WA_GATEWAY_URL = kvConfigs.getValue();
		kvConfigs = kvConfigJpa.findByByKey("WHATSAPP_CONFIG", "WA_AUTH_HEADER", profileService.getCurrentProfile());
		String authHeader = kvConfigs.getValue();
		log.info("display WA_GATEWAY_URL: " + WA_GATEWAY_URL);
		whatsupTemplateList = null;
		// The base URL is saved once so each student's URL is built from it, rather than appending
		// numbers to the previous student's URL.
		String TEMP_WA_GATEWAY_URL = WA_GATEWAY_URL;
		for (Student student : studentList) {
			WA_GATEWAY_URL = TEMP_WA_GATEWAY_URL + "91"+student.getAddress().getMobileNo();
			
			log.info("display WA_GATEWAY_URL: " + WA_GATEWAY_URL);

			WhatsupPostMessage whatsupPostMessage = new WhatsupPostMessage();
			whatsupPostMessage.setName("SACE");
			List<CustomParams> customParams = new ArrayList<CustomParams>();
			CustomParams customParams1 = new CustomParams();
			customParams1.setName("School");
			customParams1.setValue(profileService.getSchool().getName());
			CustomParams customParams2 = new CustomParams();
			customParams2.setName("Class");
			// Class is the grade name from the grade history for the school's profile, and USN is
			// filled from the student's email field.
			customParams2.setValue(student.getGradeHistory().get(profileService.getSchool().getProfile()).getGrade().getName());
			CustomParams customParams3 = new CustomParams();
			customParams3.setName("USN");
			customParams3.setValue(student.getAddress().getEmailId());

			customParams.add(customParams1);
			customParams.add(customParams2);
			customParams.add(customParams3);
			whatsupPostMessage.setCustomParams(customParams);

			JSONObject obj = new JSONObject(whatsupPostMessage);
			String message = obj.toString();
			System.out.println("Post Data :"+message+"");

			httpService.sendHttpWatiPostJsontReq(WA_GATEWAY_URL, authHeader, message);
			// A success message is added for every student posted, so n students give n messages.
			JSFHelper.addSuccessMessage("Contacts Added  Successfully...");

		}
	}
	public void varupdate() throws Exception{
		boolean variableTemplate = true;
	 
	}
	//-----------------fetch template variables for whatsapp--------------------------------------
	public void fetchTemplateVariables() {
		if(isMannualValue()) {
			WhatsAppMannualVariable wa = new WhatsAppMannualVariable();
			whatsAppMannualVariable = new ArrayList<WhatsAppMannualVariable>();

			Set<String> variable = new HashSet<String>();
			String message = waMessageTemplate.getBodyOriginal();
			// The lazy match stops at the first closing brace. For "Hi {{name}} from
			// {{schoolname}}" the groups are "{name" and "{schoolname"; the set removes repeats,
			// "{schoolname" is skipped because sendTemplateMessasge fills it itself, and the
			// stripped "name" becomes one variable.
			Matcher m = Pattern.compile("\\{(.*?)\\}").matcher(message);
			while (m.find()) {
				variable.add(m.group(1));
			}
			if(variable.size()>0) {
				for (String s  : variable) {
					if(!s.equals("{schoolname")) {
						wa = new WhatsAppMannualVariable();
						wa.setName(s.replace("{", ""));
						whatsAppMannualVariable.add(wa);
						System.out.println(whatsAppMannualVariable);
					}
				}
			}else {
				JSFHelper.addErrorMessage("No variable declared in template");
			}
		}else {
			whatsAppMannualVariable = new ArrayList<WhatsAppMannualVariable>();
		}
		// The list is empty both when manual mode is off and when no placeholder was found, so the
		// error also shows in those cases.
		if(whatsAppMannualVariable.size()==0) {
			JSFHelper.addErrorMessage("No variable declared in template");
		}
	}
	/**
	 * Sends nothing itself: it replaces the recipient list with every student of each chosen grade
	 * in the current profile, ready for sendTemplateMessasge.
	 */
	public void sendTemplateMessageClassWise() {
		messageSentStudentList = new ArrayList<Student>();
		for (Grade grade : gradeList) {
			List<Student> tempStudents = studentJpa.findStudentByGrade(grade,profileService.getCurrentProfile());
			messageSentStudentList.addAll(tempStudents);
		}
		viewTemplates();
	}
	/**
	 * Sends the chosen template to every student in messageSentStudentList in requests of at most
	 * 50 receivers. It then stores one summary delivery row, writes a log entry and clears the
	 * session state.
	 */
	public void sendTemplateMessasge() throws Exception {
		KVConfig kvConfigs = kvConfigJpa.findByByKey("WHATSAPP_CONFIG", "WA_MESSAGE_SEND_URL", profileService.getCurrentProfile());
		String WA_GATEWAY_URL = kvConfigs.getValue();
		kvConfigs = kvConfigJpa.findByByKey("WHATSAPP_CONFIG", "WA_API_URL", profileService.getCurrentProfile());
		String WA_API_URL = kvConfigs.getValue();
		kvConfigs = kvConfigJpa.findByByKey("WHATSAPP_CONFIG", "WA_SENDER", profileService.getCurrentProfile());
		String WA_SENDER = kvConfigs.getValue();
		kvConfigs = kvConfigJpa.findByByKey("WHATSAPP_CONFIG", "WA_AUTH_HEADER", profileService.getCurrentProfile());
		String authHeader = kvConfigs.getValue();
		Integer count = 0;
		String message = "";
		if(waMessageTemplate!=null && waMessageTemplate.getTemplateName()!=null) {
			whatsupTemplateList = null;
			int msgCont = 0;
			// This early return skips reset, so the chosen template and variables stay set for
			// another try.
			if(messageSentStudentList.isEmpty() || messageSentStudentList.size() <=0) {
				JSFHelper.addErrorMessage("Please select the student data");
				return;
			}
			List<CustomParams> customParams = new ArrayList<CustomParams>();
			List<WaReceiverContact> receiverContacts = new ArrayList<WaReceiverContact>();
			CustomParams  customParam1 = new CustomParams();
			CustomParams  customParam2 = new CustomParams();
			customParam1.setName("schoolname");
			customParam1.setValue(profileService.getSchool().getName());
			customParam2.setName("source");
			customParam2.setValue("broadcast");
			// Only variables flagged as manual are sent, each with the value entered on the page.
			if(whatsAppMannualVariable!=null && whatsAppMannualVariable.size()>0) {
				CustomParams  customvar = new CustomParams();
				for (WhatsAppMannualVariable wmi : whatsAppMannualVariable) {
					if(wmi.getIsMannual()) {
						customvar = new CustomParams();
						customvar.setName(wmi.getName());
						customvar.setValue(wmi.getValue());
						customParams.add(customvar);
					}
				}
			}
			// Every receiver shares this one parameter list: the manual variables first, then
			// schoolname with the school's name and source set to broadcast.
			customParams.add(customParam1);
			customParams.add(customParam2);
			WaSendTemplatesRequestModel sendTemplatesRequestModel = new WaSendTemplatesRequestModel();
			WaReceiverContact receivers = new WaReceiverContact();
			sendTemplatesRequestModel.setTemplate_name(waMessageTemplate.getTemplateName());
			sendTemplatesRequestModel.setBroadcast_name("SACE-Whatsapp");
			int msgCount=0;
			for (Student student : messageSentStudentList) {
				
				// The country code is looked up for each student; a null value falls back to the
				// prefix 91 in front of the mobile number.
				KVConfig kvC = kvConfigJpa.findByByKey("WHATSAPP_CONFIG", "WA_COUNTRY_CODE",profileService.getCurrentProfile());
				String WA_COUNTRY = kvC.getValue();
				receivers = new WaReceiverContact();
				receivers.setCustomParams(customParams);
				if(WA_COUNTRY!=null) 
					receivers.setWhatsappNumber(WA_COUNTRY+student.getAddress().getMobileNo());
				else
				{
					receivers.setWhatsappNumber("91"+student.getAddress().getMobileNo());
				}
				receiverContacts.add(receivers);
				msgCount++;
				// send receivers in batches of 50
				if(msgCount == 50)
				{
					sendTemplatesRequestModel.setReceivers(receiverContacts);
					JSONObject obj = new JSONObject(sendTemplatesRequestModel);
					message = obj.toString();
					System.out.println("Post Data :"+message+"");
					// WA_SENDER equal to WINDOWS-10 (any case) sends through runPowerShellCommand,
					// and any other value through an HTTP POST. A missing value makes this call
					// throw.
					if(WA_SENDER.equalsIgnoreCase("WINDOWS-10"))
						httpService.runPowerShellCommand(WA_GATEWAY_URL, authHeader, message);
					else
						httpService.sendHttpWatiPostJsontReq(WA_GATEWAY_URL, authHeader, message);
					// The batch is serialized to the message string before the list is cleared, so
					// the shared receiver list can be reused for the next batch.
					receiverContacts.clear();
					msgCount=0;
				}
				count = count+1;
			}
			if(msgCount > 0)
			{
				sendTemplatesRequestModel.setReceivers(receiverContacts);
				JSONObject obj = new JSONObject(sendTemplatesRequestModel);
				message = obj.toString();
				if(WA_SENDER.equalsIgnoreCase("WINDOWS-10"))
					httpService.runPowerShellCommand(WA_GATEWAY_URL, authHeader, message);
				else
					httpService.sendHttpWatiPostJsontReq(WA_GATEWAY_URL, authHeader, message);
			}
			// One summary row per send, not per student, with placeholder message id and waId and
			// the template name as its text.
			WaMessageDelivaryStatus deliveryStatus = new WaMessageDelivaryStatus();
			deliveryStatus.setWaMessageId("Waiting");
			deliveryStatus.setWaId("Bulk Whatsapp Msg");
			deliveryStatus.setMsgStatus("WA-SENT");
			deliveryStatus.setProfile(profileService.getSchool().getProfile());
			deliveryStatus.setSchool(profileService.getSchool());
			deliveryStatus.setMsgCreatedTime(new Date());
			deliveryStatus.setText(waMessageTemplate.getTemplateName());
			waMessageDelivaryStatusJpa.create(deliveryStatus);

			createLogs();
			JSFHelper.addSuccessMessage(count+ " messages sent  Successfully...");
		}else {
			JSFHelper.addErrorMessage("Please select the message Template");
		}

		// Runs after a send and also after the missing-template error, clearing the selection in
		// both cases.
		reset();
	}
	//----------------------------------------------Updation Profile-----------------------------
	public void updateProfile(){

		// Uses the profile chosen in ProfileService unless it is null or equal to the current
		// profile, in which case the school's own profile is used.
		this.setProfile(profileService.getProfile());
		if(this.getProfile() == null || this.getProfile().equals(profileService.getCurrentProfile())){
			this.setProfile(profileService.getSchool().getProfile());
		}
	}
	//--------------------------------------------------------Loading students--------------------------------
	public void loadInfo(){

		this.viewTemplates();
		this.updateProfile();

		
			// Later branches take precedence: a selected student gives a one-item list, but a
			// chosen grade replaces it with that grade's students, filtered by section when one is
			// set. Grade with section uses the profile from updateProfile, while grade alone uses
			// the school's profile.
			studentList = new ArrayList<Student>();

			if(student!=null){
				studentList.clear();
				studentService.setGrade(student.getGrade());
				studentService.setSection(student.getSection());
				studentList.add(student);
			}
			if(grade!=null && section!=null){
				studentList = studentJpa.findStudentByGradeSection(grade, section,profile);
			}else if(grade!=null && section==null){
				studentList = studentJpa.findStudentByGrade(grade,profileService.getSchool().getProfile());
			}

			// An empty result shows the localized data.norecordsfound message, with "Error" as the
			// fallback text.
			if(studentList.size()==0){
				String message = messages.getMessage("data.norecordsfound", null, "Error", null);
				JSFHelper.addErrorMessage(message);
			}
		
	}
	//----------------------------------------------Selecting all students for sending message--------------------------------
	public void selectAllStudents() {
		// Rebuilds the selection from scratch. When selectAll is set, every loaded student is
		// ticked and queued; otherwise both stay empty and enabled is turned off.
		log.debug("+++isSelectAll+++"+selectAll);
		messageSentStudentList = new ArrayList<Student>();
		studentsSelected = new HashMap<Integer, Boolean>();
		if(selectAll) {
			for (Student student: studentList)
			{
				studentsSelected.put(student.getId(), true);
				messageSentStudentList.add(student);
			} 
		}else
			enabled = false;
	}
	//--------------------------------------------------Selecting Students Individually-----------------------------
	public void selectStudents()
	{
		// Toggles the current student in the recipient list: removeStudent true adds it, false
		// removes it. The flag then returns to false, and selectAll is cleared.
		reset = true;
		enabled = true;
		selectAll = false;
		log.debug("+++isSelectAll+++"+isSelectAll());
		log.debug("+++studentsSelected+++"+studentsSelected);
		if(!removeStudent)
			messageSentStudentList.remove(student);
		else
			messageSentStudentList.add(student);
		
		removeStudent = false;
	}
	//----------------------------------------------Clear Manual Variables--------------------------
	public void clearVariable() {
		// Drops entered manual variables and turns manual mode off, so the next send uses only
		// schoolname and source.
		whatsAppMannualVariable = new ArrayList<WhatsAppMannualVariable>();
		mannualValue = false;
	}
	//----------------------------------------------Logging---------------------------------------
	public void createLogs() {
		// The log item is stamped and stored, then replaced with a new instance so the next call
		// does not write the stored object again.
		Date currDate = new java.util.Date();
		currentLogItem.setDate(currDate);
		logJpa.create(currentLogItem);
		currentLogItem=new Logs();
	}
	//------------------------------------------ reset ---------------------------------

	public void reset() {
		// Clears the selections and chosen template, has the grade, section and student services
		// reload their lists, and resets the delivery-status bean, so the next send starts from an
		// empty selection.
		whatsupTemplateList =null;
		studentList=null;
		section= null;
		grade= null;
		gradeService.updateGradeList();
		sectionService.updateSectionList();
		studentService.updateStudentList();
		messageSentStudentList = new ArrayList<Student>();
		studentsSelected = new HashMap<Integer, Boolean>();
		waMessageTemplate =new WaMessageTemplates();
		mannualValue=false;
		whatsAppMannualVariable=null;
		gradeList = new ArrayList<Grade>();
		waMessageDelieveryStatusBean.reset();
	}


	//----------------------------------------getter and setters----------------------------------------
	public List<WaMessageTemplates> getWhatsupTemplateList() {
		return whatsupTemplateList;
	}
	public void setWhatsupTemplateList(List<WaMessageTemplates> whatsupTemplateList) {
		this.whatsupTemplateList = whatsupTemplateList;
	}
	public WaMessageTemplatesDao getWaMessageTemplatesJpa() {
		return waMessageTemplatesJpa;
	}
	public void setWaMessageTemplatesJpa(WaMessageTemplatesDao waMessageTemplatesJpa) {
		this.waMessageTemplatesJpa = waMessageTemplatesJpa;
	}
	public List<Student> getStudentList() {
		return studentList;
	}
	public void setStudentList(List<Student> studentList) {
		this.studentList = studentList;
	}
	public List<Student> getStudentSibList() {
		return studentSibList;
	}
	public void setStudentSibList(List<Student> studentSibList) {
		this.studentSibList = studentSibList;
	}
	public Grade getGrade() {
		return grade;
	}
	public void setGrade(Grade grade) {
		this.grade = grade;
	}

	public Student getStudentPre() {
		return studentPre;
	}
	public void setStudentPre(Student studentPre) {
		this.studentPre = studentPre;
	}
	public Subject getSubject() {
		return subject;
	}
	public void setSubject(Subject subject) {
		this.subject = subject;
	}

	public Section getSection() {
		return section;
	}
	public void setSection(Section section) {
		this.section = section;
	}
	public Student getStudent() {
		return student;
	}
	public void setStudent(Student student) {
		this.student = student;
	}

	public Profile getProfile() {
		return profile;
	}
	public void setProfile(Profile profile) {
		this.profile = profile;
	}
	public ProfileService getProfileService() {
		return profileService;
	}
	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}
	public StudentDao getStudentJpa() {
		return studentJpa;
	}
	public void setStudentJpa(StudentDao studentJpa) {
		this.studentJpa = studentJpa;
	}
	public SchoolDao getSchoolJpa() {
		return schoolJpa;
	}
	public void setSchoolJpa(SchoolDao schoolJpa) {
		this.schoolJpa = schoolJpa;
	}
	public GradeService getGradeService() {
		return gradeService;
	}
	public void setGradeService(GradeService gradeService) {
		this.gradeService = gradeService;
	}
	public SectionService getSectionService() {
		return sectionService;
	}
	public void setSectionService(SectionService sectionService) {
		this.sectionService = sectionService;
	}
	public IStudentService getStudentService() {
		return studentService;
	}
	public void setStudentService(IStudentService studentService) {
		this.studentService = studentService;
	}
	public Boolean getEnableSendMessage() {
		return enableSendMessage;
	}
	public void setEnableSendMessage(Boolean enableSendMessage) {
		this.enableSendMessage = enableSendMessage;
	}
	public WaMessageTemplates getWaMessageTemplate() {
		return waMessageTemplate;
	}
	public void setWaMessageTemplate(WaMessageTemplates waMessageTemplate) {
		this.waMessageTemplate = waMessageTemplate;
	}
	/**
	 * The list sendTemplateMessasge iterates; a page that replaces it through this setter decides
	 * the recipients directly.
	 */
	public List<Student> getMessageSentStudentList() {
		return messageSentStudentList;
	}
	public void setMessageSentStudentList(List<Student> messageSentStudentList) {
		this.messageSentStudentList = messageSentStudentList;
	}
	public boolean isSelectAll() {
		return selectAll;
	}
	public void setSelectAll(boolean selectAll) {
		this.selectAll = selectAll;
	}
	public boolean isReset() {
		return reset;
	}
	public void setReset(boolean reset) {
		this.reset = reset;
	}
	public Map<Integer, Boolean> getStudentsSelected() {
		return studentsSelected;
	}
	public void setStudentsSelected(Map<Integer, Boolean> studentsSelected) {
		this.studentsSelected = studentsSelected;
	}
	public MessageSource getMessages() {
		return messages;
	}
	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}
	public boolean isRemoveStudent() {
		return removeStudent;
	}
	public void setRemoveStudent(boolean removeStudent) {
		this.removeStudent = removeStudent;
	}
	public boolean isEnabled() {
		return enabled;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public List<WaMessageTemplatesRequested> getWhatsupTemplateRequestList() {
		return whatsupTemplateRequestList;
	}
	public void setWhatsupTemplateRequestList(List<WaMessageTemplatesRequested> whatsupTemplateRequestList) {
		this.whatsupTemplateRequestList = whatsupTemplateRequestList;
	}
	/**
	 * fetchTemplateVariables reads this flag; clearVariable and reset set it back to false.
	 */
	public boolean isMannualValue() {
		return mannualValue;
	}
	public void setMannualValue(boolean mannualValue) {
		this.mannualValue = mannualValue;
	}
	/**
	 * Holds the variables from fetchTemplateVariables with the values typed on the page; reset
	 * sets it to null, which sendTemplateMessasge treats as no manual variables.
	 */
	public List<WhatsAppMannualVariable> getWhatsAppMannualVariable() {
		return whatsAppMannualVariable;
	}
	public void setWhatsAppMannualVariable(List<WhatsAppMannualVariable> whatsAppMannualVariable) {
		this.whatsAppMannualVariable = whatsAppMannualVariable;
	}
	/**
	 * The grades whose students sendTemplateMessageClassWise collects; reset sets it to an empty
	 * list.
	 */
	public List<Grade> getGradeList() {
		return gradeList;
	}
	public void setGradeList(List<Grade> gradeList) {
		this.gradeList = gradeList;
	}
}
