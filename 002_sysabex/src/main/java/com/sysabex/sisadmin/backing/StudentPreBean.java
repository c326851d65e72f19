/*
 * Session-scoped backing bean for pre-admission records: it loads candidates by grade or profile
 * into studentList, creates, edits and soft-deletes them, and copies admitted ones into new
 * Student entities. Seat reservation lives in the admissible map. updateCurrentGradeAvailability
 * checks the studentList row at index rows against the selected grade's capacity, and updateAll
 * copies only rows marked true, then saves the rest of the list. checkNoOfStudent and
 * checkschoolName gate adding and bulk admission on the school's name, license key, a config entry
 * and a record count. The Excel report renders whatever studentList holds through a spreadsheet
 * template straight into the HTTP response.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Address;
import com.sysabex.sisadmin.entity.AdmissionMaster;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.PreAdmission;
import com.sysabex.sisadmin.entity.PreStudentReportVariables;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentPre;
import com.sysabex.sisadmin.entity.dao.GradeDao;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.entity.dao.KVConfigDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.entity.dao.StudentPreDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.service.SectionService;
import com.sysabex.sisadmin.service.StudentPreService;
import com.sysabex.sisadmin.type.AdmissionStatusType;
import com.sysabex.sisadmin.utils.FileUtil;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpServletResponse;

import net.sf.jxls.exception.ParsePropertyException;
import com.sysabex.sisadmin.utils.XLSTransformer;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.richfaces.event.UploadEvent;
import org.richfaces.model.UploadItem;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component("studentPreBean")
@Scope(value = "session")
public class  StudentPreBean {

	/**
	 * The record behind the add/edit form. create and setEditItem(false) replace it with a fresh
	 * instance, so any reference a caller keeps stops being the form's item.
	 */
	private StudentPre currentItem = new StudentPre();;
	private static final Log log = LogFactory.getLog(StudentPreBean.class);

	/**
	 * Index into studentList picked by the page before updateCurrentGradeAvailability runs; an
	 * index at or past the list size is ignored there.
	 */
	private int rows;
	
	/**
	 * Both are written only by checkNoOfStudent. Branches that set enableAdd to true leave message
	 * untouched, so an older message can remain beside an enabled add.
	 */
	protected 	boolean enableAdd;
	protected 	String message;
	private boolean editItem;
	private String beanName = "studentPre";
	private String filePath;
	/**
	 * Shared by the load methods, the seat check, updateAll and the report. Those methods replace
	 * the list instead of clearing it, and updateAll also removes rows from it.
	 */
	private List<StudentPre> studentList = new ArrayList<StudentPre>();
	private String age;
	protected Grade grade;
	protected Section section;
	  private StudentPre studentPre;
	  /**
	   * One formatter per bean instance, used to print dates of birth in the report as
	   * day/month/year.
	   */
	  private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

	@Autowired
	protected ProfileService profileService;
	@Autowired
	private MessageSource messages;
	@Autowired
	private  StudentPreDao studentPreJpa;
	
	@Autowired
	private StudentPreService studentPreService;
	
	@Autowired
	private SectionService  sectionService;
	
	@Autowired
	private GradeSubjectsDao gradeSubjectsJpa;
	private boolean sectionReset;

	@Autowired
	private StudentDao studentJpa ;
	
	@Autowired
	private GradeDao gradeJpa;
	
	
	/**
	 * Free seats from the most recent seat check; when a check skips the count, the previous value
	 * stays.
	 */
	private int availableSeats;
	/**
	 * Keyed by StudentPre id. True means a seat was reserved for that row in this session; false
	 * or absent means no seat. The load methods and reset start a new map, and
	 * updatePreAdmissionStudentList keeps the old one.
	 */
	private Map<Integer,Boolean> admissible = new HashMap<Integer,Boolean>();
	
	 /**
	  * Template name, resolved under /scripts in the web application when the report is built.
	  */
	 protected String preStudentReportFileName = "preStudentReport.xls";
	
	/**
	 * Rebuilt from scratch on each report run; it holds the rows of the last report.
	 */
	List<PreStudentReportVariables> prestudList = new ArrayList();
	
	/**
	 * Select items for students already enrolled in the selected grade, rebuilt by
	 * updateStudentList.
	 */
	List<SelectItem> siblingList = new ArrayList<SelectItem>();
	
	@Autowired
	private KVConfigDao kvconfigJpa;
	
	/**
	 * Has no body, so the calls from create and delete have no effect.
	 */
	private  void viewStudent() {
	}
	/**
	 * Sets enableAdd from ordered tests: either of two fixed school names, matched
	 * case-insensitively, enables adding; then a matching SYSTEM_CONFIG entry; then, when a
	 * license key and name exist, a limit on the profile's pre-admission count; last, a missing
	 * license key disables adding and asks for school details. The first test that passes wins.
	 */
	public void checkNoOfStudent(){
		studentList = studentPreJpa.findStudentEntities(profileService.getSchool().getProfile());
		int listSize = studentList.size();
		// The entry is looked up for the current profile, while the record count above uses the
		// school's profile.
		KVConfig kvC = kvconfigJpa.findByByKey("SYSTEM_CONFIG", "schoolLogo", profileService.getCurrentProfile());
		if(profileService.getSchool().getName().equalsIgnoreCase("Marvel demo School")){
			enableAdd = true; 
		}else if(profileService.getSchool().getName().equalsIgnoreCase("SysaBex Ventures International School")){
			enableAdd = true; 
		}
		else if(kvC!= null && (kvC.getName().equals("LCONFIG") && kvC.getKey().equals("SYS") && kvC.getValue().equals("MSAI") || kvC.getValue().equals("MSFEESX") && profileService.getSchool().getLicenseKey().length() == 32)){
			// Reached when the entry exists and either its name, key and value all match, or its
			// value matches the second code and the license key has exactly 32 characters. &&
			// binds tighter than ||, so the length test applies only to the second code.
			enableAdd = true;
		}
		else if(profileService.getSchool().getLicenseKey() != null && profileService.getSchool().getName() !=null ){
			// listSize counts every pre-admission record of the profile. For example, 50 records
			// still enables adding and 51 disables it.
			if(listSize <=50)
				enableAdd = true;
			else{
				
			enableAdd = false;
			message ="In community edition you can manage only 200 students, \nif you want to manage more students contact Acme Vendor.";
			} 
		}else if(profileService.getSchool().getLicenseKey() == null && profileService.getSchool().getName() ==null ){ 
			enableAdd = false;
			message ="Please update school details in setting";
		}else if(profileService.getSchool().getLicenseKey() == null){
			enableAdd = false;
			message  = "Please update school details in setting";
		}
	}

	/**
	 * Stamps the school's profile on currentItem, persists it and shows the localized "added"
	 * message. It then runs updatePreStudent on the same item, so an item saved as ADMITTED also
	 * becomes a Student in this call. Only then is the form item replaced. The list fetched first
	 * reloads studentList as a side effect; its size is not used.
	 */
	public void create() {
		
		studentList = studentPreJpa.findStudentEntities(profileService.getSchool().getProfile());
		int listSize = studentList.size();
		currentItem.setProfile(profileService.getSchool().getProfile());
		studentPreJpa.create(currentItem);
		String message = messages.getMessage("data.add", new Object[] {currentItem.getFirstName(),"Student" }, "Added", null);
		JSFHelper.addSuccessMessage(message);
		updatePreStudent();
		currentItem = new  StudentPre();
		viewStudent();

	}

	/**
	 * Soft delete: the row is kept with its deleted flag set and saved through edit.
	 */
	public void delete() throws DataException  {
		getCurrentItem().setDeleted(true);
		studentPreJpa.edit(getCurrentItem());
		String message = messages.getMessage("data.delete", new Object[] {"Student" }, "Deleted", null);
		JSFHelper.addSuccessMessage(message);
       	viewStudent();
	}
	
	  /**
	   * Does nothing unless currentItem's status is ADMITTED. Otherwise it builds a Student from
	   * the record's pre-admission and address data and persists it, unless one with the same
	   * admission number and joining profile already exists.
	   */
	  @Transactional
	 public void updatePreStudent() {

		if (currentItem.getAdmissionStatusType().equals(AdmissionStatusType.ADMITTED)) {
			StudentPre student = currentItem;
			// The admission number and joining profile serve as the duplicate key, looked up among
			// the admitted students. A match only produces a message and creates nothing.
			List<Student> pStudent = studentJpa.findStudent(student.getPreAdmission().getAdmissionNumber(),student.getPreAdmission().getJoiningProfile());
			if(pStudent.isEmpty()){
			// Grade and section come from the joining values chosen at pre-admission, not from the
			// bean's grade and section selections.
			Student newStudent = new Student();
			newStudent.setGrade(student.getPreAdmission().getJoiningGrade());
			newStudent.setSection(student.getPreAdmission().getJoiningSection());
			
			AdmissionMaster admissionMaster = new AdmissionMaster();
			admissionMaster.setAdmissionDate(student.getPreAdmission().getAdmissionDate());
			admissionMaster.setAdmissionNumber(student.getPreAdmission().getAdmissionNumber());
			admissionMaster.setApplicationNumber(student.getPreAdmission().getApplicationNumber());
			admissionMaster.setApplicationDate(student.getPreAdmission().getApplicationDate());
			admissionMaster.setJoiningGrade(student.getPreAdmission().getJoiningGrade());
			admissionMaster.setJoiningProfile(student.getPreAdmission().getJoiningProfile());
			// Contact fields are copied into a new Address, so the Student does not share the
			// pre-admission Address object.
			Address address = new Address();
			address.setCity(student.getAddress().getCity());
			address.setEmailId(student.getAddress().getEmailId());
			address.setMobileNo(student.getAddress().getMobileNo());
			address.setStreetAddress1(student.getAddress().getStreetAddress1());
			address.setZip(student.getAddress().getZip());
			address.setTelephoneNo(student.getAddress().getTelephoneNo());
			address.setStreetAddress2(student.getAddress().getStreetAddress2());
			newStudent.setAdmissionMaster(admissionMaster);
			
			newStudent.setAddress(address);
			try {
				// copyProperties then copies every same-named readable property of the StudentPre
				// onto newStudent, so those values replace what was set above. A reflection
				// failure is only printed, and the code below still runs.
				org.apache.commons.beanutils.BeanUtils.copyProperties(newStudent, student);
			}
			catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			catch (InvocationTargetException e) {
				e.printStackTrace();
			}
			// The id copied from the pre-admission record is cleared so that create inserts a new
			// Student row.
			newStudent.setId(null);
			// The student belongs to the joining profile, the year being admitted into, which
			// replaces any profile copied above.
			newStudent.setProfile(student.getPreAdmission().getJoiningProfile());
			studentJpa.create(newStudent);
			JSFHelper.addSuccessMessage("Students admitted is successfully.");		
			}else{
				JSFHelper.addSuccessMessage("Student already admitted....");
			}
		}
	}
	
	
		
		
		
		/**
		 * Gate for updateAll that counts enrolled Student records of the profile, not
		 * pre-admission ones. Either fixed school name passes. With a license key, 200 existing
		 * students still pass and 201 show the notice. A null license key with a non-null name
		 * matches no branch and does nothing.
		 */
		public void checkschoolName()
		{
			List<Student> existingStudent = studentJpa.findStudentEntities(profileService.getSchool().getProfile());
			int listSize = existingStudent.size();
			
		     if(profileService.getSchool().getName().equalsIgnoreCase("Marvel demo School")){
				updateAll();
			}else if(profileService.getSchool().getName().equalsIgnoreCase("SysaBex Ventures International School")){
				updateAll();
			} else if(profileService.getSchool().getLicenseKey() != null && profileService.getSchool().getName()!=null ){
				if(listSize <=200 ){
					updateAll();
				}
				else{
					JSFHelper.addSuccessMessage("In Community edition you can mange only 50 students,\n if you want to mange more then 200 contact Acme Vendor");
				}
		}else if(profileService.getSchool().getLicenseKey() == null && profileService.getSchool().getName()==null ){
			JSFHelper.addSuccessMessage("Please update school details in setting");
		}

		}
		 
		    /**
		     * Walks studentList once, turns each row marked true in admissible into an unsaved
		     * Student, and sets aside rows that are ADMITTED but unmarked. Then it saves the
		     * remaining pre-admission rows and inserts all new students in one batch.
		     */
		    @Transactional
		    public void updateAll() {
			    List<Student> admitStudents = new ArrayList<Student>();
			    List<StudentPre> skipPreStudents = new ArrayList<StudentPre>();
			    for (StudentPre student : studentList) {
					// only students marked admissible are copied
					Boolean available = admissible.get(student.getId());
					// Rows never seat-checked have no entry and count as not admissible.
					available = available != null ? available : false;
					if (available) {
						Student newStudent = new Student();
						newStudent.setGrade(student.getPreAdmission().getJoiningGrade());
						newStudent.setSection(student.getPreAdmission().getJoiningSection());
						AdmissionMaster admissionMaster = new AdmissionMaster();
						admissionMaster.setAdmissionDate(student.getPreAdmission().getAdmissionDate());
						admissionMaster.setAdmissionNumber(student.getPreAdmission().getAdmissionNumber());
						admissionMaster.setApplicationNumber(student.getPreAdmission().getApplicationNumber());
						admissionMaster.setApplicationDate(student.getPreAdmission().getApplicationDate());
						admissionMaster.setJoiningGrade(student.getPreAdmission().getJoiningGrade());
						admissionMaster.setJoiningProfile(student.getPreAdmission().getJoiningProfile());
						Address address = new Address();
						address.setCity(student.getAddress().getCity());
						address.setEmailId(student.getAddress().getEmailId());
						address.setMobileNo(student.getAddress().getMobileNo());
						address.setStreetAddress1(student.getAddress().getStreetAddress1());
						address.setZip(student.getAddress().getZip());
						address.setTelephoneNo(student.getAddress().getTelephoneNo());
						address.setStreetAddress2(student.getAddress().getStreetAddress2());
						newStudent.setAddress(address);
						
						newStudent.setAdmissionMaster(admissionMaster);
						try {
													
							BeanUtils.copyProperties(newStudent, student);
							

						} catch (IllegalAccessException e) {
							e.printStackTrace();
						} catch (InvocationTargetException e) {
							e.printStackTrace();
						}
						newStudent.setId(null);
						newStudent.setProfile(student.getPreAdmission().getJoiningProfile());
						 
						admitStudents.add(newStudent);

						log.debug(new StringBuilder(" copied student:").append(newStudent.getName()).append(" : ")
								.toString());
					}
					// Such a row was set to ADMITTED without getting a seat, so it is left out of
					// the save below and its stored status keeps its earlier value.
					if(AdmissionStatusType.ADMITTED.equals(student.getAdmissionStatusType()) && !available ){
						skipPreStudents.add(student);
					}
				}
			    // Removal also shrinks the session list, so those rows disappear from the page
			    // until the next load.
			    studentList.removeAll(skipPreStudents);
			    // Saves all remaining rows, admitted or not, so edits to other statuses are
			    // persisted in the same call.
			    studentPreJpa.edit(studentList);
					        
					          if (admitStudents.size() > 0) {
					               studentJpa.create(admitStudents);
					               // Persists the grade whose current strength checkAvailableSeats
					               // raised. This happens only when at least one student was
					               // admitted.
					               gradeJpa.edit(grade);
					              log.debug(new StringBuilder("Number of Students Admitted:  ").append(admitStudents.size()).append(": skip").append(skipPreStudents).toString());
					               JSFHelper.addSuccessMessage("Students admitted is successfully.");		
					             }
					            	 else{
					            	 JSFHelper.addSuccessMessage("Students Pre Admission Details updated successfully!" +
					            		     	" No student was Admissible."); 
					            	}
						 }

		    /**
		     * Recounts the grade's stored students plus the seats already reserved in admissible,
		     * then reserves one seat if any remain. For example, with a total strength of 40 and 38
		     * stored, availableSeats is 2 and the current strength becomes 39. A second call for a
		     * student already marked true lands in the else branch and clears the mark. A status
		     * other than ADMITTED, or a null grade, also clears it.
		     */
		    private boolean checkAvailableSeats(StudentPre student) {
				boolean seatAvailable = false;
		    	//Check for available positions
				//  If available set admissible to true and increment grade strength by 1.

				Boolean available = admissible.get(student.getId());
				available = available != null ? available : false;
		    	if(AdmissionStatusType.ADMITTED.equals(student.getAdmissionStatusType()) && grade!=null && !available){
		    	  // Enrolled students are looked up by the selected grade and the row's own
		    	  // profile rather than the school profile.
		    	  List<Student> stdList = studentJpa.findStudentByGrade(grade,student.getProfile());
				  grade.setCurrentStrength(stdList.size() + Collections.frequency(admissible.values(), Boolean.TRUE));
				  availableSeats = grade.getTotalStrength()- grade.getCurrentStrength();
		    	if(availableSeats>0){
					grade.setCurrentStrength(grade.getCurrentStrength()+1);
					seatAvailable = true;
					// Only a successful reservation stores true; every other path stores false, so
					// each checked row ends up with an entry.
					admissible.put(student.getId(),seatAvailable);
				}
		    	}else{
		    		admissible.put(student.getId(),seatAvailable);
		    		}
				log.debug(new StringBuilder("adStatus:").append(student.getAdmissionStatusType()).append(" : ").append(availableSeats ).append(" : row:").append(rows).append("st:").append(student.getName()).append("seat available").append(seatAvailable) .toString());
				// Only ADMITTED students without a seat, with a grade selected, get the warning. A
				// status change to anything else is silent.
				if(AdmissionStatusType.ADMITTED.equals(student.getAdmissionStatusType()) && !seatAvailable && grade != null)
				{ 
					JSFHelper.addSuccessMessage(new StringBuilder("Student ").append(student.getName()).append(" can not be admitted." +
							"Please increase the total strength of ").append(grade.getName()).append(" in Masters to assign section").toString());
				}
				return seatAvailable;
				
			}
		    

			/**
			 * Seat-checks the studentList row at index rows. The boolean result is dropped; the
			 * outcome lives in admissible, availableSeats, the grade's strength and any warning
			 * shown.
			 */
			public void  updateCurrentGradeAvailability() {
				if(rows < studentList.size()){
							checkAvailableSeats(studentList.get(rows));				
			}
			}
		
		

	
	
	/**
	 * edit returns the saved instance, which replaces currentItem before updatePreStudent reads
	 * it. Unlike create, the form keeps the item afterwards.
	 */
	public void update() {
		currentItem = studentPreJpa.edit(getCurrentItem());
		updatePreStudent();
		String message = messages.getMessage("data.update", new Object[] {currentItem.getFirstName(),"Student" }, "Updated", null);
		JSFHelper.addSuccessMessage(message);
	}
	/**
	 * Lists every enrolled student of the selected grade under the school profile, with the
	 * Student object itself as each item's value. A null query result leaves the list empty.
	 */
	public void updateStudentList(){
		siblingList = new ArrayList<SelectItem>();
		List<Student> siblingsList = studentJpa.findStudentByGrade(grade,profileService.getSchool().getProfile());
		
		if(siblingsList != null){
			for( Student student : siblingsList)
				siblingList.add(new SelectItem(student, student.getName()));
		}
	}

	/**
	 * A selected studentPre gives a one-row list. With no studentPre but a grade, all
	 * pre-admission records of that grade load. The no-records message appears only when both are
	 * null, because the else-if hangs on the grade test; an empty grade query shows nothing.
	 */
	public void loadInfo() {
         studentList = new ArrayList<StudentPre>();
         admissible = new HashMap<Integer,Boolean>();
        if(studentPre != null) {
           
            studentList.add(studentPre);
        }
		if(grade != null && studentPre == null  ) {
            studentList = studentPreJpa.findStudentByGrade(grade,profileService.getSchool().getProfile());
		}else if(studentList!=null && studentList.size()==0){
			String message = messages.getMessage("data.norecordsfound", null, "Error", null);
			JSFHelper.addErrorMessage(message);
			}
      }
	

	 /**
	  * Unlike loadInfo, a null grade loads every pre-admission record of the profile, and the
	  * grade query uses findPreStudentByGrade. The no-records message follows any empty result.
	  */
	 public void loadPreInfo() {
		  studentList = new ArrayList<StudentPre>();
          admissible = new HashMap<Integer,Boolean>();
         if(studentPre != null) {
            studentList.add(studentPre);
           }
         else if(grade != null && studentPre == null  ) {
            studentList = studentPreJpa.findPreStudentByGrade(grade,profileService.getSchool().getProfile());
           
         }else
         {
            studentList = studentPreJpa.findStudentEntities(profileService.getSchool().getProfile());
         }
         if(studentList!=null && studentList.size()==0){
				String message = messages.getMessage("data.norecordsfound", null, "Error", null);
				JSFHelper.addErrorMessage(message);
			 }
      }
	 /**
	  * Has no body.
	  */
	 public void updateSections() {
	}
	
	/**
	 * The service updates records for the chosen grade and section before studentList is reloaded
	 * by grade, so the list reflects those changes. admissible is not reset here, so reservations
	 * keyed by id carry over.
	 */
	public void updatePreAdmissionStudentList() {
       
        studentPreService.updateStudentList(grade, section);
        
		studentList = studentPreJpa.findStudentByGrade(grade,profileService.getSchool().getProfile());
		if(studentList!=null && studentList.size()==0){
			String message = messages.getMessage("data.norecordsfound", null, "Error", null);
			JSFHelper.addErrorMessage(message);
		}
		
    }
	
	/**
	 * Afterwards studentList is empty until a load method runs. updateAll and the report iterate
	 * it.
	 */
	public void reset() {
		// Empty Grade and Section objects, not null, replace the selections, so later grade !=
		// null tests still pass.
		section = new Section();
		grade = new Grade();
		studentPreService.resetStudentId();
		studentPreService.setStudent(null);
		studentList=	new ArrayList<StudentPre>();
		studentPre = null;
		admissible = new HashMap<Integer,Boolean> ();

	}

	
	/**
	 * Hands the grade's subject assignments for the school profile to the section service, which
	 * rebuilds its section choices from them.
	 */
	public void updateSectionList(){
		List<GradeSubjects> grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(grade,profileService.getSchool().getProfile());
		sectionService.updateSectionList(grdSub);
		
	}
	/**
	 * Works only when a next-year profile is configured. Age is measured from the date of birth to
	 * the joining profile's start date, with ageArr holding years then months. If there is no
	 * next-year profile and isNextACYear is true, nothing happens and age keeps its old text.
	 */
	public void calculateAge() {

		if (profileService.getNextYearProfile() != null) {

			// School Next year Profile is Configure.
			// Cal age based on NEXT YEAR Profile From date.

			log.debug(new StringBuilder("Joining Profile FromDate: ").append(
					currentItem.getPreAdmission().getJoiningProfile().getProfileFromDate()).toString());
			int[] ageArr = SchoolCalendarUtils.getAge(currentItem.getDateOfBirth(),
					currentItem.getPreAdmission().getJoiningProfile().getProfileFromDate());
			age = new StringBuilder(String.valueOf(ageArr[0])).append(" Years and  ").append(ageArr[1])
					.append(" Months").toString();
			
			 // Warns below two and a half years: 2 years 3 months warns, 2 years 6 months does
			 // not, 1 year 11 months warns through the second test, and 3 years never warns.
			 // Admission continues either way.
			 if(ageArr[0]<= 2 && (ageArr[1] < 6 || ageArr[0] < 2)){
					 JSFHelper.addErrorMessage(" Age cannot be less than 2.5 years from Academic year start date. where Admission is being done!" +
							" howevery it will not stop you from Admitting Student, Its a warning! ");
					
			
			 }
		}
		else if (!profileService.isNextACYear()) {
			// Age cannot be calculated; warn the admin to check the profile dates in Settings.
			JSFHelper.addErrorMessage("Error! Your Selected Year Indicates Next / Current Year. " +
					"Please check Profile From and To Dates in Settings, it Might be Overlaping! ");
		}
		
	}

	
	/**
	 * Clears to an empty string, while setEditItem(false) sets age to null.
	 */
	public void resetAge() {
		this.age = "";
	}

	

	/**
	 * Writes the upload to the web images folder as the item's id followed by "s.jpg", and also
	 * keeps the bytes on currentItem, which reach the database only when create or update saves
	 * it. Write errors propagate to the caller.
	 */
	public void uploadListener(UploadEvent event) throws Exception {

		File studentPhoto = null;
		log.debug(new StringBuilder("file upload:").append(event.getUploadItem().getFileSize()).toString());
		UploadItem item = event.getUploadItem();

		studentPhoto = new File(new StringBuilder(String.valueOf(JSFHelper.getServletContext().getRealPath("/images"))).append("/")
				.append(currentItem.getId()).append("s").append(".jpg").toString());

		
		FileUtil.write(studentPhoto, item.getData());
		currentItem.setPhoto(item.getData());
		
		filePath = new StringBuilder("/images/").append(currentItem.getId()).append("s").append(".jpg").toString();
		
	}

	
	/**
	 * Writes the stored photo under the id with the suffix "sa" and points filePath at it.
	 * filePath is set even when there is no photo, in which case the file may not exist. IO errors
	 * are printed and ignored.
	 */
	private void generateImage() {
		File studentPhoto = new File(new StringBuilder(String.valueOf(JSFHelper.getServletContext().getRealPath("/images"))).append("/")
				.append(currentItem.getId()).append("sa").append(".jpg").toString());

		try {
			if (currentItem.getPhoto() != null) {
			FileUtil.write(studentPhoto, currentItem.getPhoto());
			}
			filePath = new StringBuilder("/images/").append(currentItem.getId()).append("sa").append(".jpg").toString();
			log.debug(new StringBuilder("generate Image:").append(filePath).toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds one report row per studentList entry. Most null text fields become empty strings,
	 * while name, address, application number, income, advance fee and the status fields are
	 * copied as they are. It then fills the template with those rows plus the school's name and
	 * address and streams the workbook inline as an Excel file. An empty list still produces the
	 * school header.
	 */
	public void PreStudentReportMap() throws IOException, ParsePropertyException, InvalidFormatException {
		prestudList=new ArrayList();
		Map beans = new HashMap();
		for(StudentPre studPre:studentList)
		{
			PreStudentReportVariables preststud=new PreStudentReportVariables();
			if(studPre.getPreAdmission().getJoiningGrade().getName()!=null)
				preststud.setGrade(studPre.getPreAdmission().getJoiningGrade().getName());
			else
				preststud.setGrade("");
			if(studPre.getFatherName()!=null)
				preststud.setFatherName(studPre.getFatherName());
			else
				preststud.setFatherName("");
			if(studPre.getMotherName()!=null)
				preststud.setMotherName(studPre.getMotherName());
			else
				preststud.setMotherName("");
			preststud.setFatherIncome(studPre.getDemography().getFatherIncome());
			if(studPre.getSex()!=null)
				preststud.setSex(studPre.getSex());
			else
				preststud.setSex("");
			if(studPre.getDemography().getCaste()==null)
				preststud.setCaste("");
			else
				preststud.setCaste(studPre.getDemography().getCaste().getName());
			if(studPre.getDemography().getMotherTongue()!=null)
				preststud.setMotherTongue(studPre.getDemography().getMotherTongue());
			else
				preststud.setMotherTongue("");
			preststud.setName(studPre.getName());
			preststud.setAddress(studPre.getAddress().getStreetAddress1());
			if(studPre.getPreAdmission().getAdmissionNumber()!=null)
				preststud.setAdmissionNo(studPre.getPreAdmission().getAdmissionNumber());
			else
				preststud.setAdmissionNo("");
			if(studPre.getPreAdmission().getJoiningSection().getName()!=null)
				preststud.setSection(studPre.getPreAdmission().getJoiningSection().getName());
			else
				preststud.setSection("");
			
			preststud.setApplicationNo(studPre.getPreAdmission().getApplicationNumber());
			preststud.setRecommendedStatusType(studPre.getPreAdmission().getRecommendedStatusType());
			if(studPre.getTransportSlab()!=null)
				preststud.setTransportSlab(studPre.getTransportSlab().getValue());
			else
				preststud.setTransportSlab("");
			if(studPre.getFeeSlab()!=null)
				preststud.setFeeSlab(studPre.getFeeSlab().getValue());
			else
				preststud.setFeeSlab("");
			preststud.setAdvanceFee(studPre.getPreAdmission().getAdvanceFee());
			preststud.setFatherIncome(studPre.getDemography().getFatherIncome());
			if(studPre.getDemography().getNationality()!=null)
				preststud.setNationality(studPre.getDemography().getNationality());
			else
				preststud.setNationality("");
			if(studPre.getDemography().getPlaceOfBirth()!=null)
				preststud.setPlaceOfBirth(studPre.getDemography().getPlaceOfBirth());
			else
				preststud.setPlaceOfBirth("");
			if(studPre.getPreAdmission().getPreviousSchool()!=null)
				preststud.setPreviousSchool(studPre.getPreAdmission().getPreviousSchool());
			else
				preststud.setPreviousSchool("");
			if(studPre.getDemography().getFatherOccupation()!=null)
				preststud.setFatherOccupation(studPre.getDemography().getFatherOccupation());
			else
				preststud.setFatherOccupation("");
			preststud.setTcSubmitted(studPre.getPreAdmission().isTcSubmitted());
			if(studPre.getDemography().getReligion()!=null)
				preststud.setReligion(studPre.getDemography().getReligion());
			else
				preststud.setReligion("");
			preststud.setDob(dateFormat.format(studPre.getDateOfBirth()));
			if(studPre.getDemography().getParentQualification()!=null)
				preststud.setParentsQualification(studPre.getDemography().getParentQualification());
			else
				preststud.setParentsQualification("");
			preststud.setAdmissionStatusType(studPre.getAdmissionStatusType());
			prestudList.add(preststud);
		}
		// The map keys are the names the template refers to, so renaming a key breaks the matching
		// template field.
		beans.put("prestudentList", prestudList); 
		beans.put("schoolAddress", profileService.getSchool().getAddress().getStreetAddress1());
		beans.put("schoolName",profileService.getSchool().getName());
		beans.put("schoolCity", profileService.getSchool().getAddress().getCity());
		beans.put("schoolZip", profileService.getSchool().getAddress().getZip());
		beans.put("schoolRecognised", profileService.getSchool().getRecognised());
		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp =JSFHelper.getResponse();
	    resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition", "inline;filename=preStudentReport.xls");

		
		transformer .transformXLS(JSFHelper.getServletContext().getRealPath(new StringBuilder("/scripts/").append(preStudentReportFileName).toString()), beans,resp.getOutputStream());
		// The response is already written, so JSF is told to skip its render phase for this
		// request.
		faces.responseComplete();
}
	
	
	/**
	 * Writes the object as raw image bytes to the output stream; any object that is not a byte[]
	 * fails the cast.
	 */
	public void paint(OutputStream stream, Object object) throws IOException {

		
		stream.write(((byte[]) object));}  

	// get/sets
	public StudentPre getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(StudentPre currentItem) {
		this.currentItem = currentItem;
	}

	
	public int getRows() {
		return rows;
	}

	
	public void setRows(int rows) {
		this.rows = rows;
	}
	
	public boolean getEditItem() {
		return editItem;
	}

	/**
	 * Setting false resets the form: a fresh item with an empty PreAdmission, no photo path and no
	 * age. Setting true keeps the current item.
	 */
	public void setEditItem(boolean editItem) {
			if(!editItem){
				currentItem = new StudentPre();
				currentItem.setPreAdmission(new PreAdmission());
				filePath = "";
				age = null;
			}
			this.editItem = editItem;
		log.debug(new StringBuilder("editItem").append(editItem).toString());

	}
	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	/**
	 * While editing, each call rewrites the photo file through generateImage before returning the
	 * path, so every page render that reads this property writes to disk.
	 */
	public String getFilePath() {

		
		if (editItem)   {
			generateImage();
		} 
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public List<StudentPre> getStudentList() {
		return studentList;
	}

	public void setStudentList(List<StudentPre> studentList) {
		this.studentList = studentList;
	}

	
	public StudentPreDao getStudentJpa() {
		return studentPreJpa;
	}

	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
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
	
	
	public boolean isSectionReset() {
		return sectionReset;
	}
	public void setSectionReset(boolean sectionReset) {
		this.sectionReset = sectionReset;
	}


	public void setSectionService(SectionService sectionService) {
		this.sectionService = sectionService;
	}

	public void setGradeSubjectsJpa(GradeSubjectsDao gradeSubjectsJpa) {
		this.gradeSubjectsJpa = gradeSubjectsJpa;
	}


	
	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}
	
	public StudentPre getStudentPre() {
		return studentPre;
	}
	public void setStudentPre(StudentPre studentPre) {
		this.studentPre = studentPre;
	}
	
	public String getAge() {
		return age;
	}
	public void setAge(String age) {
		this.age = age;
	}

// Setters injections
public void setStudentPreService(StudentPreService studentPreService) {
	this.studentPreService = studentPreService;
}
public void setStudentPreJpa(StudentPreDao studentPreJpa) {
	this.studentPreJpa = studentPreJpa;
}
public void setStudentJpa(StudentDao studentJpa) {
	this.studentJpa = studentJpa;
}

public void setGradeJpa(GradeDao gradeJpa) {
	this.gradeJpa = gradeJpa;
}
public int getAvailableSeats() {
	return availableSeats;
}
public void setAvailableSeats(int availableSeats) {
	this.availableSeats = availableSeats;
}
/**
 * Returns the live map, so changes made through the reference affect the reservations that
 * updateAll uses.
 */
public Map<Integer, Boolean> getAdmissible() {
	return admissible;
}
public void setAdmissible(Map<Integer, Boolean> admissible) {
	this.admissible = admissible;
}

public List<PreStudentReportVariables> getPrestudList() {
	return prestudList;
}
public void setPrestudList(List<PreStudentReportVariables> prestudList) {
	this.prestudList = prestudList;
}
	 public List<SelectItem> getSiblingList() {
		return siblingList;
	}
	public void setSiblingList(List<SelectItem> siblingList) 
	{
		this.siblingList = siblingList;
	}  

		public boolean isEnableAdd() {
			return enableAdd;
		}
		public void setEnableAdd(boolean enableAdd) {
			this.enableAdd = enableAdd;
		}  

		public String getMessage() {
			return message;
		}
		public void setMessage(String message) {
			this.message = message;
		}
	
}
