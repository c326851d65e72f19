/*
 * Backs the JSF pages that assign transport vehicles to students and staff, and that manage the
 * transport vehicle records themselves. On construction it settles the search type and loads the
 * vehicle lists for a working profile. Page actions then fill studentList or teachersList, either
 * by grade and section, by a single search, by job type, or from a chosen vehicle's passengers.
 * The same lists are saved back through the DAOs or fed into a spreadsheet template. Because the
 * bean is session scoped, selections and lists persist between requests, so updateBusStudents must
 * run before busPassengersDetailsXlsReport for the report to hold that vehicle's passengers.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.entity.TransportVehicle;
import com.sysabex.sisadmin.entity.Vehicle;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.entity.dao.TeachersDao;
import com.sysabex.sisadmin.entity.dao.TransportRouteDao;
import com.sysabex.sisadmin.entity.dao.TransportVehicleDao;
import com.sysabex.sisadmin.entity.dao.VehicleDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.service.SectionService;
import com.sysabex.sisadmin.service.TeachersService;
import com.sysabex.sisadmin.service.TransportVehicleService;
import com.sysabex.sisadmin.type.JobType;
import com.sysabex.sisadmin.type.StudentSearchType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.annotation.PostConstruct;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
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

/**
 * Session scope keeps grade, section, vehicle and the loaded lists alive between requests, so each
 * action works on whatever earlier actions left in these fields.
 */
@Component("transportVehicleBean")
@Scope("session")
public class TransportVehicleBean {
	private static final Log log = LogFactory.getLog(TransportVehicleBean.class);

	/**
	 * The record being added or edited; create and setEditItem(false) replace it with a fresh
	 * empty instance.
	 */
	private TransportVehicle currentItem = new TransportVehicle();

	private List<TransportVehicle> transportVehicleList;

	private boolean editItem;
	
	/**
	 * Selections bound from the page: vehicle picks whose passengers updateBusStudents gathers,
	 * and grade, section and student drive the student queries.
	 */
	private Vehicle vehicle;
	private Grade grade;
	private Section section;
	private Student student;
	private Teachers teachers;
	
	private String beanName = "transportVehicle";
	private StudentSearchType searchType;
	private String studentId;
	/**
	 * studentList holds entities for editing and the report, while studentsList holds SelectItem
	 * entries for a dropdown; different methods fill each.
	 */
	private List<Student> studentList;
	private List<SelectItem> studentsList = new ArrayList<SelectItem>();
	
	private String nextPage = "/jsp/master/transportStudentVehicleView.xhtml";
	private String next = "/jsp/master/transportTeacherVehicleView.xhtml";
	
	@Autowired
	private StudentDao studentJpa;
	@Autowired
	private TransportVehicleDao transportVehicleJpa;
	
	@Autowired
	private MessageSource messages;
	
	private int availableSeats;
	
	private List<Teachers> teachersList = new ArrayList<Teachers>();
	private JobType jobType;
	@Autowired
	private ProfileService profileService;
	@Autowired
	private TeachersService teacherService;
	
	@Autowired
	private TeachersDao teachersJpa;
	
	@Autowired
	private SectionService sectionService;
	
	/**
	 * Set true by updateTeachersList and false by reset, so the page can tell whether a staff list
	 * has been loaded.
	 */
	private boolean enabled;
	
	/**
	 * With no comparator, these TreeSets order and deduplicate by the entities' natural ordering,
	 * so two entries comparing equal count as one passenger.
	 */
	Set<Student> uniqueStudents = new TreeSet<Student>();
	Set<Teachers> uniqueTeachers = new TreeSet<Teachers>();
	
	@Autowired
	TransportVehicleService transportVehicleService;
	
	@Autowired
	TransportRouteDao transportRouteJpa;
	
	@Autowired
	GradeSubjectsDao gradeSubjectsJpa;
	
	private Profile profile;
	@Autowired
	private VehicleDao vehicleJpa;
	
	/**
	 * vehiclesList holds the Vehicle entities and vehicleList wraps the same vehicles as
	 * SelectItem entries labelled by name; viewTransportVehicle rebuilds both together.
	 */
	private List<Vehicle> vehiclesList = new ArrayList<Vehicle>();
	
	private List<SelectItem> vehicleList = new ArrayList<SelectItem>();
	
	/**
	 * Used both as the template name under /scripts/ and as the file name sent to the browser.
	 */
	private String busPassengersFileName = "busPassengersReport.xls";
	
	/**
	 * Defaults to true, which sends loadInfo to the inactive-student query whenever the working
	 * profile is not the current one.
	 */
	private boolean inactiveStudent = true;
	
	/**
	 * Takes the default search type from the profile settings, or StudentID when no settings
	 * exist.
	 */
	@PostConstruct
	private void initService(){
		
		if(profileService.getSettings() != null){
			searchType = profileService.getSettings().getDefaultSearchType();
		}else{
			searchType = StudentSearchType.StudentID;
		}
		
		
	}
	/**
	 * The listed job types query staff of that type, and any other value loads all staff of the
	 * school profile. Both branches keep only staff that are neither inactive nor deleted.
	 */
	public void updateTeachersList(){
		enabled = true;
		
		switch(jobType){
		case NONTEACHING:
		case NURSERY:
		case PRIMARY:
		case MIDDLESCHOOL:
		case HIGHSCHOOL:
		case HIGHERSECONDARY:
		case TRUSTIES:
		case BOARDMEMBERS:
			teachersList = new ArrayList<Teachers>();
			List<Teachers> teachers = teachersJpa.findTeachersByJobType(jobType,profileService.getSchool().getProfile());
			
			
			for(Teachers teacher : teachers){
				if(!teacher.isInactive() && !teacher.isDeleted()){
					teachersList.add(teacher);
				}
			}
			
			break;
		default:
			teachersList = new ArrayList<Teachers>();
			List<Teachers> allTeachers = teachersJpa.findTeachersEntities(profileService.getSchool().getProfile());
			for(Teachers teacher : allTeachers){
				if(!teacher.isInactive() && !teacher.isDeleted()){
					teachersList.add(teacher);
				}
			}
			break;
		}
	}
	
	public void updateStudentList(){
		log.debug(" updteStudentList:"+grade+"sec:"+section);
		updateStudentList(grade, section);
		
	}
	
	/**
	 * Fills the dropdown with active, undeleted students of the grade, narrowed to the section
	 * when one is given; with a null section the whole grade is loaded.
	 */
	public void updateStudentList(Grade grade, Section section){
		
		profile = profileService.getProfile();
		// Profile fallback: when no profile is chosen, or the chosen one equals the current
		// profile, queries run against the school's own profile; only a different, earlier profile
		// is queried directly.
		if(profile == null || profile.equals(profileService.getCurrentProfile())){
			profile = profileService.getSchool().getProfile();
		}
		
		// Cleared in place, so the list object bound to the page stays the same instead of being
		// replaced.
		if(studentsList != null){
			studentsList.clear();
		}else{
			studentsList = new ArrayList<SelectItem>();
		}
		List<Student> students = new ArrayList<Student>();
		if(section!=null){
			students = studentJpa.findStudentByGradeSection(grade, section,profile);
		}else{
			students = studentJpa.findStudentByGrade(grade,profile);
		}
		if(students != null){
			for(Student student : students){
				if(!student.isInactiveStudent() && !student.isDeleted())
				studentsList.add(new SelectItem(student,student.getName()));
			}
		}
	}
	
	/**
	 * Builds studentList from the selected student or from grade and section, and shows a "no
	 * records" error when nothing is found.
	 */
	public void loadInfo(){
		
		List<Student> students = null;
		profile = profileService.getProfile();
		if(profile == null || profile.equals(profileService.getCurrentProfile())){
			profile = profileService.getSchool().getProfile();
		}
		studentList = new ArrayList<Student>();
		
		// A selected student is listed first, and every grade branch below requires student to be
		// null, so choosing a student suppresses the grade queries.
		if(student !=null && !student.isInactiveStudent() && !student.isDeleted()){
			studentList.add(student);
		}
		
		// Cases: current profile uses the plain grade and section query; another profile uses the
		// inactive query when inactiveStudent is set, otherwise the grade history; a grade without
		// a section queries the school profile.
		if(grade!=null && section != null && student == null && profile.equals(profileService.getCurrentProfile())){
			students = studentJpa.findStudentByGradeSection(grade, section,profile);
		}else if(grade!=null && section != null && student == null && inactiveStudent && !profile.equals(profileService.getCurrentProfile())){
			// These two branches assign studentList directly, so their rows skip the inactive and
			// deleted filter applied to students below.
			studentList = studentJpa.findInactiveStudentByGradeSection(grade, section, inactiveStudent,profile);
		}else if(grade!=null && section != null && student == null && !profile.equals(profileService.getCurrentProfile())){
			studentList = studentJpa.findStudentGradeHistoryGradeSection(grade, section,profile);
		}else if(grade!=null && section == null && student == null){
			students = studentJpa.findStudentByGrade(grade,profileService.getSchool().getProfile());
		}
		
		if(students != null){
			for(Student stu : students){
				if(!stu.isInactiveStudent() && !stu.isDeleted())
				studentList.add(stu);
			}
		}
		
		// Reports via the data.norecordsfound message key, with "Error" as the fallback text.
		if (studentList.size() == 0) {
			String message = messages.getMessage("data.norecordsfound", null,
					"Error", null);
			
			JSFHelper.addErrorMessage(message);
			
		}
		
	}
	
	

	/**
	 * Sets grade and section to new empty objects, while resetStudentId sets them to null. It also
	 * clears the staff side: jobType, the enabled flag and teachersList.
	 */
	public void reset() {
		section = new Section();
		grade = new Grade();
		studentList = null;
		student = null;
		enabled = false;
		jobType = null;
		teachersList = new ArrayList<Teachers>();
		
	}
	public void resetStudentId(){
		studentId = null;
		grade = null;
		section = null;
		student = null;
		studentsList.clear();
	}
	/**
	 * Loads the grade's subjects for the section service to rebuild its section choices. The old
	 * section is then dropped, since it may not belong to the new grade.
	 */
	public void updateSectionList(){
		List<GradeSubjects> grdSub= gradeSubjectsJpa.gradeSubjectsByGrade(grade, profileService.getSchool().getProfile());
		sectionService.updateSectionList(grdSub);
		section = null;
	}
	
	/**
	 * Persists the whole studentList in one call, saving whatever vehicle fields the page edited
	 * on those entities.
	 */
	public void updateStudents(){
		studentJpa.edit(studentList);
		JSFHelper.addSuccessMessage("Student Vehicle Updated Successfully");
	}
	
	/**
	 * Searches by the entered value according to searchType and rebuilds the dropdown, setting
	 * grade and section from the student found.
	 */
	public void findStudent(){
		log.debug(" find Student: "+searchType);
		if(studentId != null){
			studentId = studentId.trim();
		}
		// A new dropdown list and a null student, so nothing from the previous search survives a
		// failed one.
		studentsList = new ArrayList<SelectItem>();
		student = null;
		List<Student> findList = null;
		
		switch(searchType){
			case StudentID:
				if(studentId == null ){
					break;
				}
				// Non-numeric input, like an ID of 0, is treated as no search.
				Integer stID;
				try{
					stID=Integer.valueOf(studentId);
				}catch(NumberFormatException e){
					break;
				}
				if(stID == 0){
					break;
				}
				
				// An ID search yields at most one student and leaves findList null, so the
				// dropdown keeps the single entry added below.
				student = studentJpa.findStudent(stID, profileService.getSchool().getProfile());
				break;
			case AdmissionNumber:
				// Admission number and application ID searches return lists; the first match
				// becomes the selected student.
				findList = studentJpa.findStudent(studentId, profileService.getSchool().getProfile());
				student = findList!=null?findList.get(0):null;
				break;
			case ApplicationID:
				findList = studentJpa.findStudentByAppNo(studentId, profileService.getSchool().getProfile());
				student = findList!=null?findList.get(0):null;
				break;
			}
		
		// A found student who is inactive or deleted gets no dropdown entry and no message.
		if(student != null && (student.isInactiveStudent() || student.isDeleted())){
			// do not consider inactive student
		}else if(student !=null || (findList!=null && findList.size() == 1)){
			studentsList.add(new SelectItem(student, student.getFirstName()+" "+student.getLastName()));
			grade = student.getGrade();
			section = student.getSection();
			
		}else{
			// Shown through addSuccessMessage, with "norecordsfound" as the fallback text.
			String message = messages.getMessage("data.norecordsfound", null,
					"norecordsfound", null);
			JSFHelper.addSuccessMessage(message);
		}
		
		// For list searches the dropdown is rebuilt from every active match, replacing the single
		// entry added above; for example, three matches with one inactive give two entries.
		if(findList!=null){
			studentsList.clear();
			for(Student st : findList){
				if(!st.isInactiveStudent() && !st.isDeleted())
				studentsList.add(new SelectItem(st, st.getName()));
			}
		}
		
	}
	

	/**
	 * Loads the students and teachers assigned to the selected vehicle,
	 * together with their morning and evening stops.
	 */
	public void updateBusStudents() {
		
		// New sets on each call, so passengers of a previously chosen vehicle do not carry over.
		uniqueStudents = new TreeSet<Student>();
		uniqueTeachers = new TreeSet<Teachers>();
		// Passengers of every transport vehicle record of this vehicle are merged, morning and
		// evening together; a student riding both ways appears once. With no vehicle, both lists
		// keep their previous contents.
		if(vehicle != null && vehicle.getTransportVehicles() != null){
			for(TransportVehicle trans : vehicle.getTransportVehicles()){
				
				if(trans.getMorningStudents() != null){
					uniqueStudents.addAll(trans.getMorningStudents());
					
				}
				if(trans.getEveningStudents() != null){
					uniqueStudents.addAll(trans.getEveningStudents());
				}
				
				if(trans.getMorningTeachers() != null){
					uniqueTeachers.addAll(trans.getMorningTeachers());
				}
				if(trans.getEveningTeachers() != null){
					uniqueTeachers.addAll(trans.getEveningTeachers());
				}
				
			}
			// Copying the set yields the list in the set's sorted order. The entries are the same
			// objects held by the vehicle's collections, so the stops set below land on those
			// entities.
			studentList = new ArrayList<Student>(uniqueStudents);
			ListIterator<Student> stl= studentList.listIterator();
			Student student = null;
			for (;stl.hasNext();) {
				student = stl.next();
				if (student.getTransportVehicle() != null) {
					// The morning stop comes from the morning vehicle plus the transport slab. The
					// evening stop comes from the evening vehicle, so someone with only an evening
					// vehicle gets only an evening stop.
					student.setMorningStop(transportRouteJpa.findTransportRouteEntities(student.getTransportVehicle(), student.getTransportSlab(),profileService.getSchool().getProfile()));
					log.debug(" stop: "+student.getMorningStop());
				}
				if (student.getTransportVehicleEvening() != null) {
					student.setEveningStop(transportRouteJpa.findTransportRouteEntities(student.getTransportVehicleEvening(), student.getTransportSlab(),profileService.getSchool().getProfile()));
				}
			}
			
			// Staff go through the same stop lookup as students, keyed by their own morning and
			// evening vehicles and slab.
			teachersList = new ArrayList<Teachers>(uniqueTeachers);
			ListIterator<Teachers> t1 = teachersList.listIterator();
			Teachers teachers = null;
			for (;t1.hasNext();) {
				teachers = t1.next();
				if (teachers.getTransportVehicle() != null) {
					teachers.setMorningStop(transportRouteJpa.findTransportRouteEntities(teachers.getTransportVehicle(), teachers.getTransportSlab(),profileService.getSchool().getProfile()));
					
					log.debug(" stop: "+teachers.getMorningStop());
				}
				if (teachers.getTransportVehicleEvening() != null) {
					teachers.setEveningStop(transportRouteJpa.findTransportRouteEntities(teachers.getTransportVehicleEvening(), teachers.getTransportSlab(),profileService.getSchool().getProfile()));
				}
			}
			
		}
	}
	
	/**
	 * Persists the whole teachersList, saving the vehicle assignments edited on the page.
	 */
	public void updateTeachers(){
		teachersJpa.edit(teachersList);
		JSFHelper.addSuccessMessage("Teachers Vehicle Updated Successfully");
	}

	@PostConstruct
	/*
	 * loads the transport vehicles and vehicles of the selected profile
	 */
	private void viewTransportVehicle() {
		// Both lists are rebuilt from scratch on each call; create and delete call this again to
		// reload after a change.
		vehiclesList = new ArrayList<Vehicle>();
		vehicleList = new ArrayList<SelectItem>();
		profile = profileService.getProfile();
		if(profile == null || profile.equals(profileService.getCurrentProfile())){
			profile = profileService.getSchool().getProfile();
		}
		// Loaded for the resolved working profile, using the same fallback to the school profile
		// as the student queries.
		transportVehicleList = transportVehicleJpa.findTransportVehicleEntities(profile);
		
		vehiclesList = vehicleJpa.findVehicleEntities(profile);
		
		for(Vehicle veh: vehiclesList){
			vehicleList.add(new SelectItem(veh, veh.getName()));
		}
		
	}

	/**
	 * The new record is stamped with the school's profile, not the resolved working profile. After
	 * the insert, currentItem is reset and both this bean's lists and the service's cached list
	 * are reloaded.
	 */
	public void create() {

		currentItem.setProfile(profileService.getSchool().getProfile());
		transportVehicleJpa.create(currentItem);
		currentItem = new TransportVehicle();
		viewTransportVehicle();
		transportVehicleService.refreshTransportVehicleList();
		JSFHelper.addSuccessMessage("Transport Vehicle Added Successfully");
	}

	public void update() {

		// Keeps the entity returned by edit as currentItem, so the confirmation message names the
		// stored state.
		currentItem = transportVehicleJpa.edit(getCurrentItem());
		transportVehicleService.refreshTransportVehicleList();
		String message = messages.getMessage("data.update", 
				new Object[] {
						currentItem.getName(), "TransportVehicle" }, "Updated",
				null);
		JSFHelper.addSuccessMessage(message);
	}
	/**
	 * Only warns and changes nothing: an error shows when one more seat would reach or pass the
	 * total. For example, current 39 and total 40 gives 40 >= 40, so the message appears.
	 */
	public void checkSeatAvailability() {
		TransportVehicle transVehicle = currentItem;
		log.debug("transVehicle: "+transVehicle);
		if(transVehicle != null && ((transVehicle.getCurrentCapacity()+1) >= transVehicle.getTotalCapacity())){
			
			JSFHelper.addErrorMessage(" current Capacity: "+(transVehicle.getCurrentCapacity()+1)+" exceeds total capacity "+transVehicle.getTotalCapacity()+" of the vehicle.");
		}
		
		log.debug("seatAvailability check  transport:"+transVehicle);
		
		
	}

	public void delete() throws DataException {
		// If destroy throws DataException, the lists are not refreshed and no message is shown.
		// currentItem still refers to the deleted record afterwards.
		transportVehicleJpa.destroy(currentItem.getId());
		String message = messages.getMessage("data.delete",
				new Object[] { " TransportVehicle" }, "Deleted", null);

		refreshtransportVehicleList();
		transportVehicleService.refreshTransportVehicleList();
		JSFHelper.addSuccessMessage(message);
	}

	/**
	 * Reloads this bean's own lists only; delete separately refreshes the service's list.
	 */
	private void refreshtransportVehicleList() {
		viewTransportVehicle();
	}
	
	
	/*
	 * Report for Bus Passengers xls
	 */
	public void busPassengersDetailsXlsReport() throws IOException,
			ParsePropertyException, InvalidFormatException {

		// The map keys are the names the template refers to; "school" receives the profile service
		// object itself.
		Map<String, Object> beans = new HashMap<String, Object>();

		beans.put("studentList", studentList);
		beans.put("teachersList", teachersList);
		beans.put("school", profileService);
		// Both the student and staff headings show the name of the selected vehicle.
		beans.put("studentBus", vehicle.getName());
		beans.put("teacherBus", vehicle.getName());

		XLSTransformer transformer = new XLSTransformer();

		FacesContext faces = FacesContext.getCurrentInstance();

		HttpServletResponse resp = JSFHelper.getResponse();
		
		// Spreadsheet content type, with an inline disposition carrying the template's file name.
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition", "inline;filename="+busPassengersFileName);
		// The template is read from /scripts/ under the web root, filled with the map and written
		// straight to the response stream.
		transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/"+busPassengersFileName), beans,
				resp.getOutputStream());
		// Tells JSF the response is already written, so it skips rendering a page on top of the
		// spreadsheet.
		faces.responseComplete();
	}
	
	public Grade getGrade() {
		return grade;
	}

	public void setGrade(Grade grade) {
		this.grade = grade;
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

	public Vehicle getVehicle() {
		return vehicle;
	}

	public void setVehicle(Vehicle vehicle) {
		this.vehicle = vehicle;
	}

	public boolean isEditItem() {

		return editItem;
	}

	public void setEditItem(boolean editItem) {

		// Leaving edit mode discards the current item by replacing it with a new empty one;
		// entering edit mode keeps whatever item was set.
		if (!editItem) {
			currentItem = new TransportVehicle();
		}

		this.editItem = editItem;
	}

	public TransportVehicle getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(TransportVehicle currentItem) {
		this.currentItem = currentItem;
	}

	public List<Student> getStudentList() {
		return studentList;
	}

	public void setStudentList(List<Student> studentList) {
		this.studentList = studentList;
	}


	public void setStudentJpa(StudentDao studentJpa) {
		this.studentJpa = studentJpa;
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

	public void setTransportVehicleJpa(TransportVehicleDao transportVehicleJpa) {
		this.transportVehicleJpa = transportVehicleJpa;
	}

	public List<TransportVehicle> getTransportVehicleList() {
		return transportVehicleList;
	}

	public void setTransportVehicleList(
			List<TransportVehicle> transportVehicleList) {
		this.transportVehicleList = transportVehicleList;
	}

	public String getNextPage() {
		return nextPage;
	}

	public void setNextPage(String nextPage) {
		this.nextPage = nextPage;
	}

	public String getNext() {
		return next;
	}

	public void setNext(String next) {
		this.next = next;
	}

	public int getAvailableSeats() {
		return availableSeats;
	}

	public void setAvailableSeats(int availableSeats) {
		this.availableSeats = availableSeats;
	}

	

	public List<Teachers> getTeachersList() {
		return teachersList;
	}

	public void setTeachersList(List<Teachers> teachersList) {
		this.teachersList = teachersList;
	}




	public void setTeacherService(TeachersService teacherService) {
		this.teacherService = teacherService;
	}

	public JobType getJobType() {
		return jobType;
	}

	public void setJobType(JobType jobType) {
		this.jobType = jobType;
	}
	public TeachersService getTeacherService() {
		return teacherService;
	}
	public ProfileService getProfileService() {
		return profileService;
	}
	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}
	public boolean isEnabled() {
		return enabled;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	public Teachers getTeachers() {
		return teachers;
	}
	public void setTeachers(Teachers teachers) {
		this.teachers = teachers;
	}
	
	public void setTransportVehicleService(
			TransportVehicleService transportVehicleService) {
		this.transportVehicleService = transportVehicleService;
	}
	public void setTransportRouteJpa(TransportRouteDao transportRouteJpa) {
		this.transportRouteJpa = transportRouteJpa;
	}
	public void setGradeSubjectsJpa(GradeSubjectsDao gradeSubjectsJpa) {
		this.gradeSubjectsJpa = gradeSubjectsJpa;
	}
	
	public SectionService getSectionService() {
		return sectionService;
	}
	public void setSectionService(SectionService sectionService) {
		this.sectionService = sectionService;
	}
	public List<SelectItem> getStudentsList() {
		return studentsList;
	}
	public void setStudentsList(List<SelectItem> studentsList) {
		this.studentsList = studentsList;
	}
	public StudentSearchType getSearchType() {
		return searchType;
	}
	public void setSearchType(StudentSearchType searchType) {
		this.searchType = searchType;
	}
	public String getStudentId() {
		return studentId;
	}
	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}
	public Profile getProfile() {
		return profile;
	}
	public void setProfile(Profile profile) {
		this.profile = profile;
	}
	public List<Vehicle> getVehiclesList() {
		return vehiclesList;
	}
	public void setVehiclesList(List<Vehicle> vehiclesList) {
		this.vehiclesList = vehiclesList;
	}
	public List<SelectItem> getVehicleList() {
		return vehicleList;
	}
	public void setVehicleList(List<SelectItem> vehicleList) {
		this.vehicleList = vehicleList;
	}
	public boolean isInactiveStudent() {
		return inactiveStudent;
	}
	public void setInactiveStudent(boolean inactiveStudent) {
		this.inactiveStudent = inactiveStudent;
	}

	
	
}
