package com.sysabex.sisadmin.backing;
import com.sysabex.sisadmin.entity.Comments;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentDailyAttendance;
import com.sysabex.sisadmin.entity.StudentReportVariables;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.entity.dao.AttendanceDailyDao;
import com.sysabex.sisadmin.entity.dao.CommentsDao;
import com.sysabex.sisadmin.entity.dao.GradeDao;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.template.IContext;
import fr.opensagres.xdocreport.template.formatter.FieldsMetadata;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletResponse;

import net.sf.jxls.exception.ParsePropertyException;
import net.sf.jxls.transformer.XLSTransformer;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Primary
@Component("studentReportBean")
@Scope(value = "session")
public class StudentReportBean extends StudentBean {
	
	private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	
	private Date attendanceDate = new Date();
	
	private List<Grade> gradeList = new ArrayList<>();
	
	List<StudentReportVariables> studRptListss =  new ArrayList<>();
	List<Student> studentList=new ArrayList<>();
	List< StudentReportVariables> optimisedList=new ArrayList<>();
	
	@Autowired
	protected GradeDao gradeJpa;
	@Autowired
	private CommentsDao commentJpa;
	
	private String commentFileName="comment.xls";
	
	
	@Autowired
	protected GradeSubjectsDao gradeSubjectsJpa;
	
	@Autowired
	protected AttendanceDailyDao attendanceDailyJpa;
	
	
	private Teachers teachers;
	
	private boolean noMobile = false;
	
	private boolean noAdmission = false;
	
	private boolean noEmail = false;
	
	private boolean noDob = false;
	
	/**
	 * Builds the template context for the comment list. Each Comments row becomes one list entry
	 * carrying only its id and text, in the order the DAO returns them.
	 */
	private IContext studentCommentReport(final IXDocReport report)
			throws XDocReportException {
		final IContext context = report.createContext();
		// This local list hides the field of the same name, so each call starts from an empty list
		// and leaves the field untouched.
		List<StudentReportVariables> studRptListss=new ArrayList<>();
		final List<Comments> cmntList = commentJpa
				.findCommentsEntities();
		
		fetchProfile();
		fetchSchooDetails(context);
		

		for (final Comments comnt : cmntList) {
			final StudentReportVariables stRpt = new StudentReportVariables();
			stRpt.setComment(comnt.getComments());
			stRpt.setId(comnt.getId());
			studRptListss.add(stRpt);
		}

		context.put("comment", studRptListss);

		// Fields declared as lists make XDocReport repeat a table row per element. The names must
		// match the "comment" key and the StudentReportVariables properties.
		final FieldsMetadata metadata = new FieldsMetadata();
		metadata.addFieldAsList("comment.id");
		metadata.addFieldAsList("comment.comment");
		report.setFieldsMetadata(metadata);

		return context;
	} 
	
	/**
	 * Builds three tables: per grade and section, per grade, and per grade for inactive (TC)
	 * students. Each table's serial numbers start at 1.
	 */
	private IContext studentCountReport(final IXDocReport report)
			throws XDocReportException {
		
		Integer count=0;
		Integer boysStrength=0, girlsStrength=0; 
		Integer sBoysStrength=0, sGirlsStrength=0;
		Integer tBoysStrength=0, tGirlsStrength=0, tStrength=0;
		Integer ttBoysStrength=0, ttGirlsStrength=0, ttStrength=0;
		Integer strength=0;
		// Runs before the queries below, which pass profile.
		fetchProfile();
		
		// Assigns the session-scoped field rather than a local, so this list stays on the bean
		// after the report is built.
		optimisedList = new ArrayList<>(); 
		List< StudentReportVariables> optimisedCountList=new ArrayList<>();
		List< StudentReportVariables> optimisedTcCountList=new ArrayList<>();
		List<Student> tempStudentList=new ArrayList<>();
		
		List<Section> sList=new ArrayList<>();

		final IContext context = report.createContext();
		fetchSchooDetails(context);
		
		List<Grade> gradeList = gradeJpa.findGradeEntities();
		count=0;
		for(Grade grade:gradeList){
			List<GradeSubjects> grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(grade,profileService.getSchool().getProfile());
			// One section entry per GradeSubjects row of the grade, in the order the rows are
			// returned.
			sList=new ArrayList<>();
			for(GradeSubjects grSub:grdSub){
				sList.add(grSub.getSection());
			}
			for(Section section:sList){
				tempStudentList = studentJpa.findStudentByGradeSection(grade,section,profile); 
				for(Student stud:tempStudentList){
					// Only "Boy" or "Male", in any case, counts as a boy. Every other value,
					// including an empty one, counts as a girl. A student with no sex value throws
					// here.
					if(stud.getSex().equalsIgnoreCase("Boy") || stud.getSex().equalsIgnoreCase("Male")){
						boysStrength+=1;						//Strength of boys in particular class
						sBoysStrength+=1;						//Strength of total boys in school
					}else{
						girlsStrength+=1;
						sGirlsStrength+=1;
					}
				}
				final StudentReportVariables optStudent = new StudentReportVariables();
				// count+=1 yields the new value, so the first row gets 1. Example: three sections
				// give 1, 2, 3.
				optStudent.setSlNo(count+=1);
				optStudent.setBoysStrength(boysStrength);
				optStudent.setGirlsStrength(girlsStrength);
				optStudent.setTotalStrength(tempStudentList.size());
				strength+=tempStudentList.size();
				optStudent.setGrade(grade.getName());
				optStudent.setSection(section.getName());
				optimisedList.add(optStudent);
				// Resets the per-section counters while the school-wide sBoysStrength and
				// sGirlsStrength keep growing.
				boysStrength=0; girlsStrength=0;
			}
		}
		
		// Numbering restarts for the per-grade table. The same reset happens before the TC table.
		count=0;
		for(Grade grade:gradeList){
			tempStudentList = new ArrayList<Student>(); 
			tempStudentList = studentJpa.findStudentByGradeForCount(grade,profile); 
			for(Student stud:tempStudentList){
				if(stud.getSex().equalsIgnoreCase("Boy") || stud.getSex().equalsIgnoreCase("Male")){
					boysStrength+=1;			
					tBoysStrength+=1;		
				}else{
					girlsStrength+=1;
					tGirlsStrength+=1;
				}
			}
			
			
			
			final StudentReportVariables optStudent = new StudentReportVariables();
			optStudent.setSlNo(count+=1);
			optStudent.setBoysStrength(boysStrength);
			optStudent.setGirlsStrength(girlsStrength);
			optStudent.setTotalStrength(tempStudentList.size());
			tStrength+=tempStudentList.size();
			optStudent.setGrade(grade.getName());
			optimisedCountList.add(optStudent);
			boysStrength=0; girlsStrength=0;
		}
		
		//TC Count 
		count=0;
		for(Grade grade:gradeList){
			tempStudentList = new ArrayList<Student>(); 
			// The true argument selects inactive students; their totals go only into the tt*
			// counters.
			tempStudentList = studentJpa.findInactiveStudentByGrade(grade,true,profile); 
			for(Student stud:tempStudentList){
				if(stud.getSex().equalsIgnoreCase("Boy") || stud.getSex().equalsIgnoreCase("Male")){
					boysStrength+=1;			
					ttBoysStrength+=1;		
				}else{
					girlsStrength+=1;
					ttGirlsStrength+=1;
				}
			}
			
			
			
			final StudentReportVariables optStudent = new StudentReportVariables();
			optStudent.setSlNo(count+=1);
			optStudent.setBoysStrength(boysStrength);
			optStudent.setGirlsStrength(girlsStrength);
			optStudent.setTotalStrength(tempStudentList.size());
			ttStrength+=tempStudentList.size();
			optStudent.setGrade(grade.getName());
			optimisedTcCountList.add(optStudent);
			boysStrength=0; girlsStrength=0;
		}
		
		// The template keys differ by one letter: "student" holds section rows, "students" holds
		// grade rows, and totalBoyStrength/totalBoysStrength belong to different tables.
		context.put("student", optimisedList);
		context.put("students", optimisedCountList);
		context.put("tcStudents", optimisedTcCountList);
		context.put("totalBoyStrength", sBoysStrength);
		context.put("totalGirlStrength", sGirlsStrength);
		context.put("strength", strength);
		context.put("totalBoysStrength", tBoysStrength);
		context.put("totalGirlsStrength", tGirlsStrength);
		context.put("totalStrength", tStrength);
		context.put("totalTcBoysStrength", ttBoysStrength);
		context.put("totalTcGirlsStrength", ttGirlsStrength);
		context.put("totalTcStrength", ttStrength);
		
		
		final FieldsMetadata metadata = new FieldsMetadata();
		metadata.addFieldAsList("student.slNo");
		metadata.addFieldAsList("student.boysStrength");
		metadata.addFieldAsList("student.girlsStrength");
		metadata.addFieldAsList("student.totalStrength");
		metadata.addFieldAsList("student.grade");
		metadata.addFieldAsList("student.section");
		
		metadata.addFieldAsList("students.slNo");
		metadata.addFieldAsList("students.boysStrength");
		metadata.addFieldAsList("students.girlsStrength");
		metadata.addFieldAsList("students.totalStrength");
		metadata.addFieldAsList("students.grade");
		
		metadata.addFieldAsList("tcStudents.slNo");
		metadata.addFieldAsList("tcStudents.boysStrength");
		metadata.addFieldAsList("tcStudents.girlsStrength");
		metadata.addFieldAsList("tcStudents.totalStrength");
		metadata.addFieldAsList("tcStudents.grade");
		
		if(profileService.getSchool().getLogo()!=null) metadata.addFieldAsImage("logo");
		report.setFieldsMetadata(metadata);

		return context;
	}
	/**
	 * Streams comment.xls built from /scripts/comment.xls straight into the HTTP response. Keys in
	 * beans must match the template's placeholders.
	 */
	public void commentReportXls()
			throws IOException, ParsePropertyException,InvalidFormatException {
	
	    Map beans = new HashMap();
	    final List<Comments> cmntList = commentJpa
				.findCommentsEntities();
		
	   
        beans.put("comment",cmntList);
        beans.put("schoolAddress",profileService.getSchool().getAddress().getStreetAddress1());
        beans.put("schoolName",profileService.getSchool().getName());
        beans.put("schoolCity",profileService.getSchool().getAddress().getCity());
        beans.put("schoolZip",profileService.getSchool().getAddress().getZip());
        beans.put("schoolRecognised",profileService.getSchool().getRecognised());
        
       

        XLSTransformer transformer = new XLSTransformer();
       
        FacesContext faces = FacesContext.getCurrentInstance();
        HttpServletResponse resp = JSFHelper.getResponse();
        resp.setContentType("application/vnd.ms-excel");
        // "inline" asks the browser to open the file rather than save it.
        resp.setHeader("Content-Disposition", "inline;filename=comment.xls");

       transformer.transformXLS(JSFHelper.getServletContext().getRealPath(new StringBuilder("/scripts/").append(commentFileName).toString()),
                           beans,
                           resp.getOutputStream());

        // Tells JSF the response is already written, so it does not render a view over the
        // spreadsheet.
        faces.responseComplete();
    }

	
	
	
	
	
	/**
	 * Removes every student whose mobile number is non-null and longer than six characters. Only
	 * students with a missing or short number remain, e.g. "12345" stays. Every student must have
	 * an address object.
	 */
	private static void removeStudentsWithNoMobileNumber(List<Student> teachers) {
	    Iterator<Student> iterator = teachers.iterator();
	    while (iterator.hasNext()) {
	        Student teacher = iterator.next();
	        if (teacher.getAddress().getMobileNo() != null && !teacher.getAddress().getMobileNo().isEmpty()  && teacher.getAddress().getMobileNo().length()>6) {
	            iterator.remove();
	        }
	    }
	}
	
	/**
	 * Same rule as the mobile filter: any email of seven or more characters removes the student.
	 */
	private static void removeStudentsWithNoEmail(List<Student> teachers) {
	    Iterator<Student> iterator = teachers.iterator();
	    while (iterator.hasNext()) {
	        Student teacher = iterator.next();
	        if (teacher.getAddress().getEmailId()!= null && !teacher.getAddress().getEmailId().isEmpty() && teacher.getAddress().getEmailId().length()>6) {
	            iterator.remove();
	        }
	    }
	}
	
	
	
	/**
	 * Any non-empty admission number removes the student, so only students without one remain.
	 * Every student needs an admission master.
	 */
	private static void removeStudentsWithNoAdmissionNumber(List<Student> teachers) {
	    Iterator<Student> iterator = teachers.iterator();
	    while (iterator.hasNext()) {
	        Student teacher = iterator.next();
	        if (teacher.getAdmissionMaster().getAdmissionNumber() != null && !teacher.getAdmissionMaster().getAdmissionNumber().isEmpty()  && teacher.getAdmissionMaster().getAdmissionNumber().length()>0) {
	            iterator.remove();
	        }
	    }
	}
	
	/**
	 * Removes every student who has a date of birth, keeping those without one.
	 */
	private static void removeStudentsWithNoDob(List<Student> teachers) {
	    Iterator<Student> iterator = teachers.iterator();
	    while (iterator.hasNext()) {
	        Student teacher = iterator.next();
	        if (teacher.getDateOfBirth() != null) {
	            iterator.remove();
	        }
	    }
	}
	
	
	
	
	private IContext studentReport(final IXDocReport report)
			throws XDocReportException {
		
		Integer count=0;
		List< StudentReportVariables> studRptList=new ArrayList<>();
		studentList=new ArrayList<>();
		
		fetchProfile();
	// With a section but no grade, no branch matches and the list stays empty, giving an empty
	// report.
	if(this.grade != null && this.section != null){
			studentList = studentJpa.findStudentByGradeSection(this.grade,this.section,profile);
	}else if(this.grade != null && this.section == null){
			studentList = studentJpa.findStudentByGrade(this.grade,profile);
	}else if(this.grade == null && section == null)
		studentList = studentJpa.findStudentEntities(profile);
		
		if(this.noMobile){
			removeStudentsWithNoMobileNumber(studentList);
		}
		if(this.noAdmission){
			removeStudentsWithNoAdmissionNumber(studentList);
		}
		if(this.noAdmission){
			removeStudentsWithNoAdmissionNumber(studentList);
		}
		if(this.noEmail){
			removeStudentsWithNoEmail(studentList);
		}
		if(noDob){
			removeStudentsWithNoDob(studentList);
		}
		final IContext context = report.createContext();
		fetchStudentReportDetails(studentList);
		fetchSchooDetails(context);

		context.put("student", optimisedList);
			// Both flags are always put, so the template never sees a missing key.
			if(this.noMobile) context.put("noMobile", true);
			else	 context.put("noMobile", false);
			if(this.noAdmission) context.put("noAdmission", true);
			else	context.put("noAdmission", false);
		fetchMetaData();
		return context;
	} 
	
	
	
	/**
	 * With grade, section and date set, totals one section for that date ("enable" true).
	 * Otherwise builds one row per section across all grades ("enable" false).
	 */
	private IContext dailyAttendnaceReport(final IXDocReport report)
			throws XDocReportException {
		
		Integer count=0;
		Integer bP=0, gP=0; 
		Integer bA=0, gA=0; 
		Integer tP=0, tA=0;
		Integer ttP=0, ttA=0;
		Integer tBP=0,tBA=0,tGP=0,tGA=0;
		
		List<StudentDailyAttendance> tempDailyAttendanceList = new ArrayList<>();
		List<StudentDailyAttendance> dailyAttendanceList = new ArrayList<>();
		
		List<Section> sList=new ArrayList<>();
		
		boolean enable;
		
		final IContext context = report.createContext();
		fetchProfile();
		if(grade != null && section != null && attendanceDate != null){
			enable=true;
			tempDailyAttendanceList=attendanceDailyJpa.findDateWiseAttendance(grade, section, attendanceDate);
			
			for(StudentDailyAttendance std:tempDailyAttendanceList){
				if(std.isPresent()){
					// Here only an exact "Boy" counts as a boy. Unlike the strength report, "Male"
					// or "boy" falls into the girls' counts.
					if(std.getStudent().getSex().equals("Boy")){
						bP+=1;
					}else{
						gP+=1;
					}
					tP+=1;
				}else{
					if(std.getStudent().getSex().equals("Boy")){
						bA+=1;
					}else{
						gA+=1;
					}
					tA+=1;
				}
			
			}
		}else{
			enable=false;
			List<Grade> gradeList = gradeJpa.findGradeEntities();
			for(Grade grade:gradeList){
				List<GradeSubjects> grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(grade,profileService.getSchool().getProfile());
				sList=new ArrayList<>();
				for(GradeSubjects grSub:grdSub){
					sList.add(grSub.getSection());
				}
				for(Section section:sList){
					
					tempDailyAttendanceList=attendanceDailyJpa.findDateWiseAttendance(grade, section, attendanceDate);
					// Sections with no records for the date get no row, and count only advances
					// for added rows, so ids stay consecutive.
					if(tempDailyAttendanceList.size() > 0 && tempDailyAttendanceList !=null){
					for(StudentDailyAttendance std:tempDailyAttendanceList){
						if(std.isPresent()){
							if(std.getStudent().getSex().equals("Boy")){
								bP+=1; tBP+=1;
							}else{
								gP+=1; tGP+=1;;
							}
							tP+=1;
							ttP+=1;
						}else{
							if(std.getStudent().getSex().equals("Boy")){
								bA+=1; tBA +=1 ;
							}else{
								gA+=1; tGA+=1;
							}
							tA+=1;
							ttA+=1;
						}
					}
					
					final StudentDailyAttendance stdAtt = new StudentDailyAttendance();
					stdAtt.setId(count+=1);
					stdAtt.setBoysAbsent(bA);
					stdAtt.setBoysPresent(bP);
					stdAtt.setGirlsAbsent(gA);
					stdAtt.setGirlsPresent(gP);
					stdAtt.setTotalAbsent(tA);
					stdAtt.setTotalPresent(tP);
					stdAtt.setGrade(grade);
					stdAtt.setSection(section);
					
					dailyAttendanceList.add(stdAtt);
					
					// After the last section these counters are zero. In this branch the
					// school-wide figures live only in ttP, ttA and tBP..tGA. In the
					// single-section branch those stay zero instead.
					bP=0; bA=0; gP=0; gA=0; tP=0; tA=0;
				}
			}
		  }
		}
		
		fetchSchooDetails(context);
		context.put("enable",enable);
		context.put("attendance",dailyAttendanceList);
		context.put("boysPresent",bP);
		context.put("girlsPresent",gP);
		context.put("boysAbsent",bA);
		context.put("girlsAbsent",gA);
		context.put("totalPresent",tP);
		context.put("totalAbsent",tA);
		context.put("totalNoPresent",ttP);
		context.put("totalNoAbsent",ttA);
		
		context.put("totalBoysPresent",tBP);
		context.put("totalBoysAbsent",tBA);
		context.put("totalGirlsPresent",tGP);
		context.put("totalGirlsAbsent",tGA);
		if(grade != null && section != null){
			context.put("grade",grade.getName());
			context.put("section",section.getName());
		}
		// Printed as dd/MM/yyyy, day first with zero padding.
		context.put("attendanceDate",dateFormat.format(attendanceDate));
			
		
		final FieldsMetadata metadata = new FieldsMetadata();
		metadata.addFieldAsList("attendance.id");
		metadata.addFieldAsList("attendance.boysPresent");
		metadata.addFieldAsList("attendance.boysAbsent");
		metadata.addFieldAsList("attendance.girlsPresent");
		metadata.addFieldAsList("attendance.girlsAbsent");
		metadata.addFieldAsList("attendance.totalPresent");
		metadata.addFieldAsList("attendance.totalAbsent");
		metadata.addFieldAsList("attendance.grade.name");
		metadata.addFieldAsList("attendance.section.name");
		
		// The logo is declared as an image field only when the school has a logo.
		if(profileService.getSchool().getLogo()!=null) metadata.addFieldAsImage("logo");
		report.setFieldsMetadata(metadata);

		return context;
	} 
	
	
}
