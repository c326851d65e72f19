/*
 * Request-scoped JSF backing bean for school transport routes. It lists, creates, edits and
 * deletes route entries through the route DAO, groups the students and staff riding a chosen bus
 * by bus stop, exports that grouping as a spreadsheet and sends SMS to the people gathered.
 * viewTransportRoute runs after injection and again after create and delete, reloading the route
 * list for the resolved profile. fetchBusWiseDetails needs vehicle set and fills the report lists
 * and the transportStudentList and transportStaffList fields. busWiseXlsReport and the two SMS
 * senders read those fields, and the senders also need smsTemp from studentSmsTemplate or
 * staffSmsTemplate.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.entity.TransportRoute;
import com.sysabex.sisadmin.entity.Vehicle;
import com.sysabex.sisadmin.entity.dao.KVConfigDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.entity.dao.TeachersDao;
import com.sysabex.sisadmin.entity.dao.TransportRouteDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.MessagePollerService;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sms.SMSException;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.annotation.PostConstruct;
import javax.faces.context.FacesContext;
import javax.persistence.OneToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.servlet.http.HttpServletResponse;

import net.sf.jxls.exception.ParsePropertyException;
import com.sysabex.sisadmin.utils.XLSTransformer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("transportRouteBean")
@Scope("request")
public class TransportRouteBean {
	TransportRoute currentItem = new TransportRoute();
	/**
	 * Loaded once when the class is initialised and shared by all instances; the SMS methods read
	 * the schoolName, studentTemplate and staffTemplate keys from it.
	 */
	private static ResourceBundle rBundle = ResourceBundle.getBundle("com.sysabex.sisadmin.gui.resources.sms");
	List<TransportRoute> transportRouteList;
	
	@Autowired
	KVConfigDao kvConfigJpa;
	
	/**
	 * Bus chosen in the view; it must be non-null before fetchBusWiseDetails or busWiseXlsReport,
	 * which passes it to the DAO queries and calls getName on it.
	 */
	private Vehicle vehicle;
	/**
	 * Used both as the template file name under /scripts/ and as the file name sent to the
	 * browser.
	 */
	private String busFileName = "busWiseReport.xls";
	private List<Teachers> transportStaffList = new ArrayList<Teachers>();
	private List<Student> transportStudentList = new ArrayList<Student>();
	private List<TransportRoute> busWiseStudentList = new ArrayList<TransportRoute>();
	private List<TransportRoute> busWiseStaffList = new ArrayList<TransportRoute>();
	private List<TransportRoute> busList = new ArrayList<TransportRoute>();	
	@Autowired
	private StudentDao studentJpa;
	@Autowired
	private TeachersDao teachersJpa;
	
	private String smsTemp;
	@Autowired
	protected MessagePollerService messagePollerService;
	private boolean editItem;

	@Autowired
	private TransportRouteDao transportRouteJpa;

	@Autowired
	private MessageSource messages;

	private static final Log log = LogFactory.getLog(TransportRouteBean.class);
	private String beanName = "transportRoute";
	
	@Autowired
	private ProfileService profileService;

	@OneToOne
	private KVConfig busStop;
	
	@Temporal(TemporalType.TIME)
	private Date stopTime;
	
	private Profile profile;

		/**
		 * If the profile service gives no profile, or the same profile as its current one, the
		 * school's own profile is used, so routes are always filtered by some profile before the
		 * list is loaded.
		 */
		@PostConstruct
	public void viewTransportRoute() {
		profile = profileService.getProfile();
		if (profile == null || profile.equals(profileService.getCurrentProfile()))
			profile = profileService.getSchool().getProfile();
		transportRouteList = transportRouteJpa.findTransportRouteEntities(profile);
		log.debug("");
	}
	
	/**
	 * The new route always gets the school's profile, not the one chosen by viewTransportRoute,
	 * and the form object is replaced afterwards so the next entry starts empty.
	 */
	public void create() {
		currentItem.setProfile(profileService.getSchool().getProfile());
		transportRouteJpa.create(currentItem);
		JSFHelper.addSuccessMessage("Added Successfully");
		currentItem = new TransportRoute();
		viewTransportRoute();
	}

	/**
	 * The message is looked up with a null locale and falls back to "Deleted" when the data.delete
	 * key is absent; the list is reloaded so the removed route drops out of the table.
	 */
	public void delete() throws DataException {
		transportRouteJpa.destroy(currentItem.getId());
		String message = messages.getMessage("data.delete", new Object[] { "TransportRoute" }, "Deleted", null);

		refreshtransportRouteList();
		JSFHelper.addSuccessMessage(message);
		viewTransportRoute();
	}

	/**
	 * Keeps the instance returned by edit so the form holds that copy; the route list is not
	 * reloaded here.
	 */
	public void update() {
		currentItem = transportRouteJpa.edit(getCurrentItem());
		JSFHelper.addSuccessMessage("Updated Successfully");
	}

	public void refreshtransportRouteList() {
		viewTransportRoute();
	}
	/**
	 * The school placeholder comes from the bundle unless its schoolName value is empty, in which
	 * case the school's stored name is used. One message is pushed per staff member gathered by
	 * the last fetchStaffBusDetails, each person's address needs a mobile number, and smsTemp must
	 * already be set.
	 */
	public void sendSmsForTransportStaff() throws SMSException, IOException {
		Map<String, String> msgDatas = new HashMap<String, String>();
		String school = "";
		if (rBundle.getString("schoolName").equals("")) {
			school = profileService.getSchool().getName();
			msgDatas.put("school", school);
		} else {
			school = rBundle.getString("schoolName");
			msgDatas.put("school", school);
		}
		System.out.println("Avery :" + transportStaffList.size());
		for (Teachers teachers : transportStaffList) {
			messagePollerService.pushSMSMessagesOnparsing(msgDatas, teachers.getAddress().getMobileNo(), smsTemp);
		}
		JSFHelper.addSuccessMessage(" Transport Message Sent Successfully"); 
	}
	/**
	 * Both report lists are replaced first because fetchStaffBusDetails appends to the staff list
	 * rather than clearing it; staff are gathered even when no route exists, since the check below
	 * comes after that call.
	 */
	public void fetchBusWiseDetails() {
		busWiseStudentList = new ArrayList<TransportRoute>();
		busWiseStaffList = new ArrayList<TransportRoute>();
		fetchStaffBusDetails();
		List<Student> allStudents = new ArrayList<Student>();
		DateFormat dateFormat = new SimpleDateFormat("hh:mm a");
		List<KVConfig> transportSlabList = new ArrayList<KVConfig>();		
		List<TransportRoute> transportRtList = new ArrayList<TransportRoute>();
		Map<KVConfig,List<TransportRoute>> slabRouteMap = new HashMap<KVConfig,List<TransportRoute>>();		
		// Route entries for the selected bus within the school's profile; each entry ties a bus
		// stop to a vehicle run and a stop time.
		transportRtList = transportRouteJpa.findTransportRouteByVehicle(vehicle, profileService.getSchool().getProfile());		
		if(!transportRtList.isEmpty()) { 
			// Collects distinct non-null stops in the order first seen, using equals; routes at
			// stops A, B, A give the list [A, B].
			for(TransportRoute tr : transportRtList) {
				if(tr.getBusStop()!=null && !(transportSlabList.contains(tr.getBusStop()))) 
					transportSlabList.add(tr.getBusStop());
			}
			
			if(!transportSlabList.isEmpty()) {
				// Maps each stop to its route entries; every stop in the list came from some
				// entry, so each one gets a non-empty entry list and the get below never returns
				// null for it.
				for(KVConfig trSlab : transportSlabList) {
					List<TransportRoute> tempTransportRtList = new ArrayList<TransportRoute>();
					if(!transportRtList.isEmpty()) {
						for(TransportRoute tr: transportRtList) {
							if(tr.getBusStop()!=null && trSlab.equals(tr.getBusStop())) {
								tempTransportRtList.add(tr);
							}
						}
					}
					if(!tempTransportRtList.isEmpty())
						slabRouteMap.put(trSlab, tempTransportRtList);
				}
			}
			if(!transportSlabList.isEmpty()) {
				for(KVConfig trSlab : transportSlabList) {
					TransportRoute newTr = new TransportRoute();
					newTr.setRoute(trSlab.getValue());
					// All students recorded against this stop in the school's profile; matched
					// ones are removed from this copy as the route entries are walked.
					List<Student> tempList = studentJpa.findStudentBySlabs(trSlab, profileService.getSchool().getProfile());
					// Reassigned for each stop; each stop's students are then added to allStudents,
					// which this field holds after the loop for sendSmsForTransportStudent.
					transportStudentList =new ArrayList<Student>();
					// A morning entry sets the morning time and an evening entry the evening time,
					// formatted like 07:15 AM; with two entries of one kind at a stop, the later
					// one wins.
					for(TransportRoute trOnSlab : slabRouteMap.get(trSlab)) {
						if(!trOnSlab.getTransportVehicle().isEveningRoute()) {							
							newTr.setMrgTime(dateFormat.format(trOnSlab.getStopTime()));							
						} else {
							newTr.setEveTime(dateFormat.format(trOnSlab.getStopTime()));
						}
						// matched students are removed so they are listed only once per stop
						Iterator<Student> sdaIt = tempList.iterator();
						while(sdaIt.hasNext()) {
							Student sda1 = sdaIt.next();
							// A student matches when their stop is this stop and either their
							// morning or their evening assignment equals the vehicle run of this
							// route entry.
							if(sda1.getTransportSlab() != null && sda1.getTransportSlab().equals(trSlab) && ((sda1.getTransportVehicle()!=null && sda1.getTransportVehicle().equals(trOnSlab.getTransportVehicle())) || (sda1.getTransportVehicleEvening() != null && sda1.getTransportVehicleEvening().equals(trOnSlab.getTransportVehicle())))) {
								sdaIt.remove();
								transportStudentList.add(sda1);
							}
						}
					}
					
					// Overwrites each matched student's id with a serial that restarts at 1 for
					// every stop, so three students at a stop get 1, 2 and 3.
					int count = 1;
					if(!transportStudentList.isEmpty()) {
						for(Student stud:transportStudentList ) {
							stud.setId(count++);
							// Two Way needs both assignments on the selected bus; otherwise
							// Morning or Evening follows whichever one is on it, and a student
							// with neither on this bus keeps their earlier optedFor value.
							if(stud.getTransportVehicle()!=null && stud.getTransportVehicleEvening() != null) {
								if((stud.getTransportVehicle().getVehicle().equals(vehicle)) && (stud.getTransportVehicleEvening().getVehicle().equals(vehicle)) && (stud.getTransportVehicle().getVehicle().equals(stud.getTransportVehicleEvening().getVehicle()))) {
									stud.setOptedFor("Two Way");
								} else if(stud.getTransportVehicle().getVehicle().equals(vehicle)) {
									stud.setOptedFor("Morning");
								} else if(stud.getTransportVehicleEvening().getVehicle().equals(vehicle)) {
									stud.setOptedFor("Evening");
								}
							} else if(stud.getTransportVehicle()!=null && stud.getTransportVehicleEvening()==null) {
								if(stud.getTransportVehicle().getVehicle().equals(vehicle)) {									
									stud.setOptedFor("Morning");									
								} 
							} else if(stud.getTransportVehicle()==null && stud.getTransportVehicleEvening()!=null) {
								if(stud.getTransportVehicleEvening().getVehicle().equals(vehicle)) {									
									stud.setOptedFor("Evening");									
								} 
							}
						}
						// Only stops that gathered at least one student are added to the report,
						// so empty stops are left out.
						newTr.setStudentList(transportStudentList);
					}					
					allStudents.addAll(transportStudentList);
					if(newTr.getStudentList()!=null && !newTr.getStudentList().isEmpty())
						busWiseStudentList.add(newTr);					
				}
				// Leaves the field holding the students of every stop, which
				// sendSmsForTransportStudent reads.
				transportStudentList = allStudents;
					
			}
		} else {
			// Shown only when the bus has no route entries at all; the report lists then stay
			// empty.
			JSFHelper.addErrorMessage(" Please define Bus Route Timings ");
		}
	}
	/**
	 * Nulls the report lists, so fetchBusWiseDetails must run again before the export or the SMS
	 * methods use them.
	 */
	public void reset(){
		vehicle = null;
		busWiseStudentList =null;
		busWiseStaffList =null;
	}
	
	
	/**
	 * Fills the spreadsheet template with the stop-wise lists, the bus name, the profile service
	 * (so the template can read school details from it) and the current date, and writes the
	 * result straight to the HTTP response.
	 */
	public void busWiseXlsReport() throws IOException, ParsePropertyException, InvalidFormatException
	{
		
		Map<String, Object> beans = new HashMap<String, Object>();
		beans.put("busWiseStudentList", busWiseStudentList);
		beans.put("busWiseStaffList", busWiseStaffList);
		beans.put("bus", vehicle.getName());
		beans.put("school", profileService);
		beans.put("date", new java.util.Date());
		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
				resp.setHeader("Content-Disposition", "inline;filename="
					+ busFileName);

		transformer.transformXLS(JSFHelper.getServletContext()
				.getRealPath("/scripts/" + busFileName), beans,
				resp.getOutputStream());

		// Marks the response as finished so JSF does not render a page after the spreadsheet
		// bytes.
		faces.responseComplete();
	}
	/**
	 * Same grouping as fetchBusWiseDetails but for staff. Stops with staff are appended to
	 * busWiseStaffList without clearing it first, so a second direct call adds the stops again,
	 * and no message is shown when the bus has no routes.
	 */
	public void fetchStaffBusDetails() {
		DateFormat dateFormat = new SimpleDateFormat("hh:mm a");
		List<Teachers> allStaff = new ArrayList<Teachers>();
		List<KVConfig> transportSlabList = new ArrayList<KVConfig>();		
		List<TransportRoute> transportRtList = new ArrayList<TransportRoute>();
		Map<KVConfig,List<TransportRoute>> slabRouteMap = new HashMap<KVConfig,List<TransportRoute>>();		
		transportRtList = transportRouteJpa.findTransportRouteByVehicle(vehicle, profileService.getSchool().getProfile());
		for(TransportRoute tr : transportRtList) {
			if(tr.getBusStop()!=null && !(transportSlabList.contains(tr.getBusStop()))) 
				transportSlabList.add(tr.getBusStop());
		}
		if(!transportSlabList.isEmpty()) { 
			for(KVConfig trSlab : transportSlabList) {
				List<TransportRoute> tempTransportRtList = new ArrayList<TransportRoute>();
				if(!transportRtList.isEmpty()) {
					for(TransportRoute tr: transportRtList) {
						if(tr.getBusStop()!=null && trSlab.equals(tr.getBusStop())) {
							tempTransportRtList.add(tr);
						}
					}
				}
				if(!tempTransportRtList.isEmpty())
					slabRouteMap.put(trSlab, tempTransportRtList);
			}
		}
		if(!transportSlabList.isEmpty()) {
			for(KVConfig trSlab : transportSlabList) {
				TransportRoute newTr = new TransportRoute();
				newTr.setRoute(trSlab.getValue());
				// All staff recorded against this stop in the school's profile; matched ones are
				// removed as the route entries are walked.
				List<Teachers> tempList = teachersJpa.findStaffBySlabs(trSlab, profileService.getSchool().getProfile());
				// Reassigned for each stop; each stop's staff are then added to allStaff, which
				// this field holds after the loop for sendSmsForTransportStaff.
				transportStaffList =new ArrayList<Teachers>();
				// Stop times are set exactly as for students, so the staff and student rows for a
				// stop show the same times.
				for(TransportRoute trOnSlab : slabRouteMap.get(trSlab)) {
					if(!trOnSlab.getTransportVehicle().isEveningRoute()) {							
						newTr.setMrgTime(dateFormat.format(trOnSlab.getStopTime()));							
					} else {
						newTr.setEveTime(dateFormat.format(trOnSlab.getStopTime()));
					}
					// matched staff are removed so they are listed only once per stop
					Iterator<Teachers> sdaIt = tempList.iterator();
					while(sdaIt.hasNext()) {
						Teachers sda1 = sdaIt.next();
						// A staff member matches when their stop is this stop and their morning or
						// evening assignment equals this entry's vehicle run.
						if(sda1.getTransportSlab() != null && sda1.getTransportSlab().equals(trSlab) && ((sda1.getTransportVehicle()!=null && sda1.getTransportVehicle().equals(trOnSlab.getTransportVehicle())) || (sda1.getTransportVehicleEvening() != null && sda1.getTransportVehicleEvening().equals(trOnSlab.getTransportVehicle())))) {
							sdaIt.remove();
							transportStaffList.add(sda1);
						}
					}
				}
				
				// Ids are overwritten with a serial from 1 that restarts at each stop.
				int count =1;
				if(!transportStaffList.isEmpty()) {
					for(Teachers teach:transportStaffList) {
						teach.setId(count++);
						// Same Two Way, Morning and Evening rules as for students, judged against
						// the selected bus.
						if(teach.getTransportVehicle()!=null && teach.getTransportVehicleEvening() != null) {
							if((teach.getTransportVehicle().getVehicle().equals(vehicle)) && (teach.getTransportVehicleEvening().getVehicle().equals(vehicle)) && (teach.getTransportVehicle().getVehicle().equals(teach.getTransportVehicleEvening().getVehicle()))) {
								teach.setOptedFor("Two Way");
							} else if(teach.getTransportVehicle().getVehicle().equals(vehicle)) {
								teach.setOptedFor("Morning");									
							} else if(teach.getTransportVehicleEvening().getVehicle().equals(vehicle)){
								teach.setOptedFor("Evening");
							}
						} else if(teach.getTransportVehicle()!=null && teach.getTransportVehicleEvening()==null) {
							if(teach.getTransportVehicle().getVehicle().equals(vehicle)) {									
								teach.setOptedFor("Morning");									
							} 
						} else if(teach.getTransportVehicle()==null && teach.getTransportVehicleEvening()!=null) {
							if(teach.getTransportVehicleEvening().getVehicle().equals(vehicle)) {									
								teach.setOptedFor("Evening");									
							} 
						}
					}
					newTr.setStaffList(transportStaffList);
				}					
				allStaff.addAll(transportStaffList);
				if(newTr.getStaffList()!=null && !newTr.getStaffList().isEmpty())
					busWiseStaffList.add(newTr);					
			}
			// Leaves the field holding the staff of every stop for sendSmsForTransportStaff.
			transportStaffList = allStaff;
				
		}
	}
/**
 * Must run before sendSmsForTransportStudent, which sends whatever text smsTemp holds.
 */
public void studentSmsTemplate(){
		
		String msg = rBundle.getString("studentTemplate");
		smsTemp = msg;
		
	}
/**
 * Must run before sendSmsForTransportStaff so that smsTemp holds the staff text.
 */
public void staffSmsTemplate(){
	
	String msg = rBundle.getString("staffTemplate");
	smsTemp = msg;
	
}
/**
 * Mirrors sendSmsForTransportStaff but goes over the students gathered by the last
 * fetchBusWiseDetails.
 */
public void sendSmsForTransportStudent() throws Exception {
	Map<String, String> msgDatas = new HashMap<String, String>();
	String school = "";
	if (rBundle.getString("schoolName").equals("")) {
		school = profileService.getSchool().getName();
		msgDatas.put("school", school);
	} else {
		school = rBundle.getString("schoolName");
		msgDatas.put("school", school);
	}
	
System.out.println("Avery :" + transportStudentList.size());

for (Student stud : transportStudentList) {
		messagePollerService.pushSMSMessagesOnparsing(msgDatas, stud.getAddress().getMobileNo(), smsTemp);
	}
	
	JSFHelper.addSuccessMessage(" Transport  Message Sent Successfully");
}

public TransportRoute getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(TransportRoute currentItem) {
		this.currentItem = currentItem;
	}

	public List<TransportRoute> getTransportRouteList() {
		return transportRouteList;
	}

	public void setTransportRouteList(List<TransportRoute> transportRouteList) {
		this.transportRouteList = transportRouteList;
	}

	public boolean isEditItem() {
		return editItem;
	}

	public void setEditItem(boolean editItem) {
		// Leaving edit mode swaps in a new empty route so the form no longer shows the item that
		// was being edited.
		if (!editItem) {
			currentItem = new TransportRoute();
		}
		this.editItem = editItem;
	}

	public void setTransportRouteJpa(TransportRouteDao transportRouteJpa) {
		this.transportRouteJpa = transportRouteJpa;
	}

	public MessageSource getMessages() {
		return messages;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public ProfileService getProfileService() {
		return profileService;
	}

	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

	public void setKvConfigJpa(KVConfigDao kvConfigJpa) {
		this.kvConfigJpa = kvConfigJpa;
	}

	public KVConfig getBusStop() {
		return busStop;
	}

	public void setBusStop(KVConfig busStop) {
		this.busStop = busStop;
	}

	public Date getStopTime() {
		return stopTime;
	}

	public void setStopTime(Date stopTime) {
		this.stopTime = stopTime;
	}
	public Profile getProfile() {
		return profile;
	}
	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	public Vehicle getVehicle() {
		return vehicle;
	}

	public void setVehicle(Vehicle vehicle) {
		this.vehicle = vehicle;
	}

	public List<Teachers> getTransportStaffList() {
		return transportStaffList;
	}

	public void setTransportStaffList(List<Teachers> transportStaffList) {
		this.transportStaffList = transportStaffList;
	}

	public List<Student> getTransportStudentList() {
		return transportStudentList;
	}

	public void setTransportStudentList(List<Student> transportStudentList) {
		this.transportStudentList = transportStudentList;
	}

	public List<TransportRoute> getBusWiseStudentList() {
		return busWiseStudentList;
	}

	public void setBusWiseStudentList(List<TransportRoute> busWiseStudentList) {
		this.busWiseStudentList = busWiseStudentList;
	}

	public List<TransportRoute> getBusWiseStaffList() {
		return busWiseStaffList;
	}

	public void setBusWiseStaffList(List<TransportRoute> busWiseStaffList) {
		this.busWiseStaffList = busWiseStaffList;
	}

	public List<TransportRoute> getBusList() {
		return busList;
	}

	public void setBusList(List<TransportRoute> busList) {
		this.busList = busList;
	}

	public String getSmsTemp() {
		return smsTemp;
	}

	public void setSmsTemp(String smsTemp) {
		this.smsTemp = smsTemp;
	}

}
