/*
 * Session-scoped backing bean for monthly attendance entry, deletion and summaries. After
 * construction it builds the grade choices, limited to the logged-in teacher's staff-class grades
 * when those exist, together with a matching converter. updateSection refreshes the sections for
 * the chosen grade. updateStudentList then builds one row per student for the chosen month,
 * merging saved rows with new unsaved ones. updateAttendance saves that list, editing or creating
 * depending on attendancePresent. Checkbox selections in studentsAttendanceSelected drive
 * deleteAll. loadInfo computes attendance totals and percentages for a single student or for a
 * whole grade and section. Because fields live for the whole session, the two reset methods clear
 * state between uses.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Attendance;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.StaffClassDetails;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.dao.AttendanceDao;
import com.sysabex.sisadmin.entity.dao.GradeDao;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.GradeListConverter;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.service.SectionService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * AttendanceBean is backing bean for Attendance table
 *
 */
@Component("attendanceBean")
@Scope("session")
public class AttendanceBean {
	@Autowired
	private AttendanceDao attendanceJpa;	
	private static final Log log = LogFactory.getLog(AttendanceBean.class);
	/**
	 * Bean Validation rules: grade, section and month are required, and the number of classes
	 * conducted must be at least 1 when validated.
	 */
	@NotNull
	private Grade grade;
	@NotNull
	private Section section;

	private Integer presentDays;
	@NotNull

	@Min(1)
	private Integer noOfClassConducted;
	/**
	 * Rows for the selected grade, section and month. Saved rows carry an id; rows added for
	 * students without a saved record have none until created.
	 */
	private List<Attendance> attendanceList;

	private boolean sectionReset;
	@Autowired
	private SectionService sectionService;
	private List<SelectItem> leftGradesList = new ArrayList<SelectItem>();
	@NotNull

	private Integer attendanceMonth;
	@Autowired
	private GradeSubjectsDao gradeSubjectsJpa;
	private GradeListConverter gradeListConverter;
	private String message;

	private boolean reset;
	@Autowired
	private StudentDao studentJpa;
	@Autowired
	private MessageSource messages;
	/**
	 * True once the month's rows are known to exist in storage. updateAttendance uses it to choose
	 * edit over create.
	 */
	private boolean attendancePresent;
	private boolean enabled;
	@Autowired
	private ProfileService profileService;
    private boolean selectAll;
    /**
     * Defaults to true. When the resolved profile differs from the current one, it picks the
     * inactive-student query over the grade-history query.
     */
    private boolean inactiveStudent=true;
    private  Profile profile;
    private Student student;
    /**
     * True while loadInfo shows the grade and section summary rather than a single student's
     * records.
     */
    private boolean enable=false;
    private List<Attendance> attendedList;	
    private Float percentage;
    /**
     * Summary rows from the DAO, read as [total classes (Long), total present days (Long),
     * Attendance].
     */
    private List<Object []> allStudentAttendanceList;
    
    
	@Autowired
	private ControllerBean controller;
	@Autowired
	private GradeDao gradeJpa;
	
	

	public Float getPercentage() {
		return percentage;
	}

	public void setPercentage(Float percentage) {
		this.percentage = percentage;
	}

	/**
	 * Keyed by the int value of a saved attendance id; a true value marks that row for deleteAll.
	 * Rows without an id never get an entry.
	 */
	private HashMap<Integer,Boolean> studentsAttendanceSelected=new HashMap<Integer, Boolean>();

	/**
	 * With a list and saved rows present it edits the whole list; with a list but no saved rows it
	 * creates them. With no list it only asks for the required values.
	 */
	public void updateAttendance() throws DataException {
		if (attendanceList != null && attendancePresent) {
			attendanceJpa.edit(attendanceList);
			String message = messages.getMessage("data.update", new Object[] { "", "Attendance Record"}, "Updated", null);
			JSFHelper.addSuccessMessage(message);
		} else if (attendanceList != null) {
			// The flag is set so a second save in the same session edits the rows instead of
			// creating them again.
			attendancePresent = true;
			attendanceJpa.create(attendanceList);
			String message = messages.getMessage("data.update", new Object[] { "", "Attendance Record" }, "Updated", null);
			JSFHelper.addSuccessMessage(message);
		} else {
			String message = messages.getMessage("data.enterRequiredValues", null , "Updated", null);
			JSFHelper.addSuccessMessage(message);
		}
	}
	 /**
	  * Starts from all grades. For a user whose teacher has staff class details, it instead
	  * collects their distinct grades in first-seen order, using Grade.equals for the duplicate
	  * check. The select items and the converter are built from the same list so submitted values
	  * map back to Grade objects. A null list from the DAO only posts a no-records message.
	  */
	 @PostConstruct
	public void updateGradesList(){
		List<Grade> gradeList= gradeJpa.findGradeEntities();
		if(controller!=null && controller.getUsr()!=null && controller.getUsr().getTeacher()!=null 
				&& controller.getUsr().getTeacher().getStaffClassDetailsList()!=null){
			 gradeList= new ArrayList<Grade>();
			for(StaffClassDetails scd: controller.getUsr().getTeacher().getStaffClassDetailsList()){
				if(!gradeList.contains(scd.getGrade()))
					gradeList.add(scd.getGrade());
			}
		}
		leftGradesList = new ArrayList<SelectItem>();
		if (gradeList != null) {
			for (Grade grade : gradeList) {
				leftGradesList.add(new SelectItem(grade, grade.getName()));
			}
			gradeListConverter = new GradeListConverter(gradeList);
		}else{
			String message = messages.getMessage("data.checkForNoRecords", new Object[] {"Classes"}, "CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}
	} 
	
	
	
	
	
	
	
	
	
	

	/**
	 * Resolves the profile the same way as loadInfo, then chooses among three student queries.
	 * Active students are used when the profile equals the current one. Otherwise inactive
	 * students are used when inactiveStudent is set, and grade history in any other case. With
	 * grade, section and a nonzero month all set, it loads that month's attendance and fills the
	 * gaps. When some input is missing, it reports the first missing one instead.
	 */
	public void updateStudentList() {

	  profile = profileService.getProfile();
		if(profile==null ||profile.equals(profileService.getCurrentProfile()))
			profile = profileService.getSchool().getProfile();
		
		List<Student> stuList = null;

		log.debug("Grade:" + grade + ":" + section);
		// Marks a fresh load: no saved rows assumed yet, and editing enabled.
		reset = true;
		attendancePresent = false;
		enabled = true;
		this.message = "";
		
		if (profile.equals(profileService.getCurrentProfile())){
			stuList = studentJpa.findStudentByGradeSection(grade, section,profile);
		}
		else if(inactiveStudent && !profile.equals(profileService.getCurrentProfile())){
			stuList = studentJpa.findInactiveStudentByGradeSection(grade, section, inactiveStudent,profile);
		}else{
			stuList = studentJpa.findStudentGradeHistoryGradeSection(grade,section,profile);
		}			
		if (grade != null && section != null && attendanceMonth != null && attendanceMonth != 0) {
			attendanceList = attendanceJpa.findByGradeAttendanceMonth(stuList,attendanceMonth,profile);
	
			// Saved rows exist, so only students lacking a row get a new one using the current
			// class count. For example, 30 students with 28 saved rows gain 2 appended rows. Each
			// student is matched by a linear scan of the list.
			if (attendanceList != null && attendanceList.size() > 0) {
				attendancePresent = true;
				for (Student stu : stuList) {
					boolean studentPresent = false;
					for (Attendance sub : attendanceList) {
						if (sub.getStudent().equals(stu)) {
							studentPresent = true;
							break;
						}
					}
					if (!studentPresent) {
						attendanceList.add(new Attendance(stu,attendanceMonth, grade, section, noOfClassConducted,profile));
						
					}
				}
			}
			else {
				// No saved rows for the month, so every student gets a new row; an empty student
				// list also posts a no-records message.
				int studentsCount=stuList.size();
				log.debug("list size:"+studentsCount);
				if(studentsCount==0){
					String message = messages.getMessage("data.norecordsfound", null, "Updated", null);
					JSFHelper.addSuccessMessage(message);
				}
                  
					for (Student student : stuList) {
						attendanceList.add(new Attendance(student,attendanceMonth, grade, section, noOfClassConducted,profile));
			}
			
		}
		} else if (grade == null && section == null && (attendanceMonth == null || attendanceMonth==0)) {
			String message = messages.getMessage("attendance.classSectionMonth", null, "Updated", null);
			JSFHelper.addSuccessMessage(message);
		} else if (grade == null) {
			String message = messages.getMessage("attendance.class", null , "Updated", null);
			JSFHelper.addSuccessMessage(message);
		} else if(section == null) {
			String message = messages.getMessage("attendance.section", null , "Updated", null);
			JSFHelper.addSuccessMessage(message);
		} else if(attendanceMonth == null || attendanceMonth==0) {
			String message = messages.getMessage("attendance.attendanceMonth", null , "Updated", null);
			JSFHelper.addSuccessMessage(message);
		}
	
	}
	
	
	/**
	 * Rebuilds the selection map. With select-all on, every saved row is marked. With it off, the
	 * map is left empty, which unselects everything.
	 */
	public void selectAllStudents(){
		 studentsAttendanceSelected=new HashMap<Integer, Boolean>();
			if(selectAll==true && attendanceList!=null){
				for(Attendance att : attendanceList){
					if(att.getId() != null)
						studentsAttendanceSelected.put(att.getId().intValue(), true);
			     }
			}
    }
	 
	 
	/**
	 * A change to a single checkbox turns off select-all and re-enables editing.
	 */
	public void selectStudentAttendance(){
				selectAll=false;
			     enabled=true;
	 }
	
	
	
	/**
	 * Walks the list with an explicit iterator so it.remove() can drop rows without a
	 * ConcurrentModificationException. Each selected saved row is removed from storage, then from
	 * the map, then from the list. A DataException stops the loop, and rows already deleted stay
	 * deleted. The fixed success text is posted even when nothing was selected.
	 */
	public void deleteAll() throws DataException {
		
				for(Iterator<Attendance> it = attendanceList.iterator(); it.hasNext();){
					Attendance att = it.next();
					// entries are keyed by the int value of the id; unselected rows have no entry
					if(att.getId() != null && Boolean.TRUE.equals(studentsAttendanceSelected.get(att.getId().intValue()))){
				    	   attendanceJpa.destroy(att.getId());
				    	   studentsAttendanceSelected.remove(att.getId().intValue());
				    	   it.remove();
			   }
		   }
		 JSFHelper.addSuccessMessage("Records deleted successfully...");

   }
	

	/*
	 * Method to update section on session and corresponding to grade select
	 * one menu selection.
	 */
	public void updateSection() {
		log.debug("---grade----" + grade);
		sectionReset = true;
		// The sections are looked up in the school's profile, not in the profile resolved by the
		// other methods.
		List<GradeSubjects> grdSub = gradeSubjectsJpa
				.gradeSubjectsByGrade(grade,profileService.getSchool().getProfile());
		sectionService.updateSectionList(grdSub);

	}
	
	
	/**
	 * Both totals are reset first, because the session-scoped fields would otherwise add to the
	 * previous call's values. With a student, it sums that student's monthly rows and skips null
	 * class counts. For example, rows (20 classes, 18 present) and (22, 19) give 42 and 37, so
	 * 37*100/42 is about 88.095. With grade and section instead, each summary row supplies one
	 * student's totals, which are written onto that row's Attendance object.
	 */
	public void loadInfo() {
		attendedList = new ArrayList<Attendance>();
		noOfClassConducted = 0 ;  
		presentDays =0;
		percentage = null;
		profile = profileService.getProfile();
		if(profile==null ||profile.equals(profileService.getCurrentProfile()))
			profile = profileService.getSchool().getProfile();
		if(student!=null){
			enable=false;
			attendedList=  attendanceJpa.findAttendanceByStudent(student,profile);
		
			for(Attendance attend :attendedList){	
				if(attend.getNoOfClassConducted() != null){
					noOfClassConducted += attend.getNoOfClassConducted();
					}
				presentDays+=attend.getPresentDays();
				// The zero check keeps the percentage at 0 rather than NaN or Infinity when no
				// classes are recorded. It is recomputed on each pass, so the last pass reflects
				// the full totals.
				percentage = noOfClassConducted == 0 ? 0f : presentDays * 100.0f / noOfClassConducted;
			}
		  
	    }
		else if (grade != null && section!=null && student==null){
			enable=true;
		
			allStudentAttendanceList = attendanceJpa.findAttendanceByGradeSection(grade, section, profile);
			for (Object[] attended : allStudentAttendanceList) {
		        
				Attendance att=(Attendance) attended[2];
				Long tmpNoOfClassConducted = (Long) attended[0];
				noOfClassConducted = tmpNoOfClassConducted.intValue();
				Long tmpPrntDays = (Long)attended[1];
				presentDays = tmpPrntDays.intValue();
				
				percentage = noOfClassConducted == 0 ? 0f : (float) presentDays * 100.0f / noOfClassConducted;
				// Converting through Float.toString before rounding half-up to two places avoids
				// binary float noise; for example 88.09524 becomes 88.10.
				BigDecimal bd = new BigDecimal(Float.toString(percentage));
				bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
				percentage = bd.floatValue();
				att.setNoOfClassConducted(noOfClassConducted);
				att.setPresentDays(presentDays);
				att.setPercentage(percentage);
				attendedList.add(att);
				
			
			}
				// After the loop, the total and percentage fields hold only the last student's
				// values; each student's own figures live on the rows in attendedList.
				log.debug(""+attendedList.size() );
		}
	}

	
	
   
  
	/**
	 * Clears the entry form. Grade and section become new empty objects rather than null, and
	 * attendanceList ends up as an empty list.
	 */
	public void reset(ActionEvent actEvent) { 
		grade = new Grade();
		section = new Section();
		attendanceMonth = null;
		noOfClassConducted = null;
		attendanceList = null;
		reset = false;
		sectionReset = false;
		enabled = false;
		this.message = "";
		 attendanceList=new ArrayList<Attendance>();
		}

	/**
	 * Posts the validation message when present days exceed classes conducted; otherwise it clears
	 * the message.
	 */
	public void validateNoOfDays() {
		if (presentDays > noOfClassConducted )
		{
			message = messages.getMessage("attendance.validate", null , "Updated", null);
			JSFHelper.addSuccessMessage(message);
		}
		else{
			message = "";
		}
	}

	/**
	 * Clears the summary view's selections and results. This is separate from the ActionEvent
	 * overload, which clears the entry form.
	 */
	public void reset()
			{
				attendedList =new ArrayList<Attendance>();
			    grade=null;
			    section=null;
			    student= null;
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

	public Integer getPresentDays() {
		return presentDays;
	}

	public void setPresentDays(Integer presentDays) {
		this.presentDays = presentDays;
	}

	public List<Attendance> getAttendanceList() {
		return attendanceList;
	}

	public void setAttendanceList(List<Attendance> attendanceList) {
		this.attendanceList = attendanceList;
	}

	public Integer getNoOfClassConducted() {
		return noOfClassConducted;
	}

	public void setNoOfClassConducted(Integer noOfClassConducted) {
		this.noOfClassConducted = noOfClassConducted;
	}

	public void setStudentJpa(StudentDao studentJpa) {
		this.studentJpa = studentJpa;
	}

	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

	public void setAttendanceJpa(AttendanceDao attendanceJpa) {
		this.attendanceJpa = attendanceJpa;
	}

	public Integer getAttendanceMonth() {
		return attendanceMonth;
	}

	public void setAttendanceMonth(Integer attendanceMonth) {
		this.attendanceMonth = attendanceMonth;
	}

	public boolean isReset() {
		return reset;
	}

	public void setReset(boolean reset) {
		this.reset = reset;
	}

	public void setGradeSubjectsJpa(GradeSubjectsDao gradeSubjectsJpa) {
		this.gradeSubjectsJpa = gradeSubjectsJpa;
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

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public boolean isSelectAll() {
		return selectAll;
	}

	public void setSelectAll(boolean selectAll) {
		this.selectAll = selectAll;
	}

	/**
	 * Returns the live map, so page checkbox bindings write into the same map that deleteAll
	 * reads.
	 */
	public HashMap<Integer,Boolean> getStudentsAttendanceSelected() {
		return studentsAttendanceSelected;
	}

	public void setStudentsAttendanceSelected(
			HashMap<Integer,Boolean> studentsAttendanceSelected) {
		this.studentsAttendanceSelected = studentsAttendanceSelected;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isAttendancePresent() {
		return attendancePresent;
	}

	public void setAttendancePresent(boolean attendancePresent) {
		this.attendancePresent = attendancePresent;
	}
	
	public boolean isInactiveStudent() {
		return inactiveStudent;
	}

	public void setInactiveStudent(boolean inactiveStudent) {
		this.inactiveStudent = inactiveStudent;
	}
	
	public Student getStudent() {
		return student;
	}

	public void setStudent(Student student) {
		this.student = student;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public List<Attendance> getAttendedList() {
		return attendedList;
	}

	public void setAttendedList(List<Attendance> attendedList) {
		this.attendedList = attendedList;
	}

	public List<Object[]> getAllStudentAttendanceList() {
		return allStudentAttendanceList;
	}

	public void setAllStudentAttendanceList(List<Object[]> allStudentAttendanceList) {
		this.allStudentAttendanceList = allStudentAttendanceList;
	}

	public List<SelectItem> getLeftGradesList() {
		return leftGradesList;
	}

	public void setLeftGradesList(List<SelectItem> leftGradesList) {
		this.leftGradesList = leftGradesList;
	}

	/**
	 * The page uses this converter to turn submitted grade values back into the Grade objects
	 * built in updateGradesList.
	 */
	public GradeListConverter getGradeListConverter() {
		return gradeListConverter;
	}

	public void setGradeListConverter(GradeListConverter gradeListConverter) {
		this.gradeListConverter = gradeListConverter;
	}

	
	
	
}
