package com.sysabex.sisadmin.backing;

import com.ibm.icu.text.RuleBasedNumberFormat;
import com.ibm.icu.util.ULocale;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentDailyAttendance;
import com.sysabex.sisadmin.entity.StudentReportVariables;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.entity.dao.AttendanceDailyDao;
import com.sysabex.sisadmin.entity.dao.GradeDao;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.document.images.ByteArrayImageProvider;
import fr.opensagres.xdocreport.template.IContext;
import fr.opensagres.xdocreport.template.formatter.FieldsMetadata;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.imageio.ImageIO;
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
@Scope("session")
public class StudentReportBean  extends StudentBean {
    private SimpleDateFormat dateFormat = new SimpleDateFormat(
			"dd/MM/yyyy");
    private RuleBasedNumberFormat df;
    private Date attendanceDate = new Date();
    private List<Grade> gradeList = new ArrayList<Grade>();
	
    List<StudentReportVariables> studList = new ArrayList<StudentReportVariables>();

    List<Student> studentList = new ArrayList<Student>();
    @Autowired
    protected GradeDao gradeJpa;
    private String StudentReportFileName = "studentReportCustomisable.xls";
    @Autowired
    protected GradeSubjectsDao gradeSubjectsJpa;
    @Autowired
    protected AttendanceDailyDao attendanceDailyJpa;
    
    private Teachers teachers;
    /**
     * Builds the attendance context for attendanceDate. If both grade and section are selected, it
     * counts that one section (enable true). Otherwise it counts every grade's sections, one
     * summary row per section (enable false), so the template can choose its layout.
     */
    private IContext dailySessionAttendanceReport(IXDocReport report) throws XDocReportException {
		boolean enable = true;
		Integer count = 0;
		Integer boysMPresent = 0;
		Integer girlsMPresent = 0;
		Integer boysMAbsent = 0;
		Integer girlsMAbsent = 0;
		Integer boysAPresent = 0;
		Integer girlsAPresent = 0;
		Integer boysAAbsent = 0;
		Integer girlsAAbsent = 0;
		Integer totalMPresent = 0;
		Integer totalMAbsent = 0;
		Integer totalAPresent = 0;
		Integer totalAAbsent = 0;
		Integer totalMP = 0;
		Integer totalMA = 0;
		Integer totalAP = 0;
		Integer totalAA = 0;

		List<StudentDailyAttendance> tempDailygAttendanceList = new ArrayList<StudentDailyAttendance>();
		List<StudentDailyAttendance> dailyAttendanceList = new ArrayList<StudentDailyAttendance>();
		List<Section> sList = new ArrayList<Section>();
		IContext context = report.createContext();
		fetchProfile();
		if (grade != null && section!=null && attendanceDate!=null) {
			enable = true;
			tempDailygAttendanceList = attendanceDailyJpa.findDateWiseAttendance(grade, section,attendanceDate);
		
					// a set morning/afternoon flag marks the student absent for that session
					for (StudentDailyAttendance std : tempDailygAttendanceList) {
						if (std.isMorning() == false) {
							// Any sex value other than exactly "Boy" is counted as a girl.
							if (std.getStudent().getSex().equals("Boy")) {
								boysMPresent++;
							} else
								girlsMPresent++;
							totalMPresent++;

						} else {
							if (std.getStudent().getSex().equals("Boy")) {
								boysMAbsent++;
							} else
								girlsMAbsent++;
							totalMAbsent++;
						}

					}
					
					for (StudentDailyAttendance stud : tempDailygAttendanceList) {

						if (stud.isAfternoon() == false) {
							if (stud.getStudent().getSex().equals("Boy")) {
								boysAPresent++;
							} else
								girlsAPresent++;
							totalAPresent++;
						} else {
							if (stud.getStudent().getSex().equals("Boy")) {
								boysAAbsent++;
							} else
								girlsAAbsent++;
							totalAAbsent++;
						}
					}
				
				
			
		} else {
			enable = false;
			// The local gradeList, and the loop variables grade and section below, shadow the bean
			// fields. setGrade and setSection on each row therefore take the loop's values, not
			// the user's selection.
			List<Grade> gradeList = gradeJpa.findGradeEntities();
			for (Grade grade : gradeList) {				

				// Sections come from the profile's grade-subject links. A section linked by
				// several subjects is queried, and its row added, once per link.
				List<GradeSubjects> grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(
						grade, profileService.getSchool().getProfile());
				sList = new ArrayList<>();
				for (GradeSubjects grSub : grdSub) {
					sList.add(grSub.getSection());
				}
				for (Section section : sList) {
					tempDailygAttendanceList = attendanceDailyJpa.findDateWiseAttendance(grade, section, attendanceDate);
					// Sections with no records for the date add no row and do not use up an id.
					if(tempDailygAttendanceList.size() > 0 && tempDailygAttendanceList!=null){
						for (StudentDailyAttendance std : tempDailygAttendanceList) {
							if (std.isMorning() == false) {
								if (std.getStudent().getSex().equals("Boy")) {
									boysMPresent++;
								} else
									girlsMPresent++;
								totalMPresent++;
								totalMP++;
	
							} else {
								if (std.getStudent().getSex().equals("Boy")) {
									boysMAbsent++;
								} else
									girlsMAbsent++;
								totalMAbsent++;
								totalMA++;
							}
	
						}
						
						for (StudentDailyAttendance stud : tempDailygAttendanceList) {
	
							if (stud.isAfternoon() == false) {
								if (stud.getStudent().getSex().equals("Boy")) {
									boysAPresent++;
								} else
									girlsAPresent++;
								totalAPresent++;
								totalAP++;
							} else {
								if (stud.getStudent().getSex().equals("Boy")) {
									boysAAbsent++;
								} else
									girlsAAbsent++;
								totalAAbsent++;
								totalAA++;
							}
						}
						// One summary row per section with records. Ids run 1, 2, 3 across all
						// grades in loop order.
						StudentDailyAttendance stdAtt = new StudentDailyAttendance();
						stdAtt.setId(++count);
						stdAtt.setBoysMAbsent(boysMAbsent);
						stdAtt.setBoysMPresent(boysMPresent);
						stdAtt.setGirlsMAbsent(girlsMAbsent);
						stdAtt.setGirlsMPresent(girlsMPresent);
						stdAtt.setBoysAAbsent(boysAAbsent);
						stdAtt.setBoysAPresent(boysAPresent);
						stdAtt.setGirlsAAbsent(girlsAAbsent);
						stdAtt.setGirlsAPresent(girlsAPresent);
						stdAtt.setTotalAAbsent(totalAAbsent);
						stdAtt.setTotalAPresent(totalAPresent);
						stdAtt.setTotalMAbsent(totalMAbsent);
						stdAtt.setTotalMPresent(totalMPresent);
						stdAtt.setGrade(grade);
						stdAtt.setSection(section);
						dailyAttendanceList.add(stdAtt);
						// Per-section counters restart for the next row. totalMP, totalMA, totalAP
						// and totalAA are not reset, so they add up over every section, e.g.
						// sections with 10 and 12 morning-present make totalMP 22.
						boysMPresent = 0;
						girlsMPresent = 0;
						boysMAbsent = 0;
						girlsMAbsent = 0;
						boysAPresent = 0;
						girlsAPresent = 0;
						boysAAbsent = 0;
						girlsAAbsent = 0;
						totalMPresent = 0;
						totalMAbsent = 0;
						totalAPresent = 0;
						totalAAbsent = 0;
						
					}
				}
			}
		}
		fetchSchooDetails(context);
		context.put("enable", enable);
		context.put("attendance", dailyAttendanceList);
		// In the all-grades branch these were reset after the last row and are zero; the
		// school-wide figures are in totalMP to totalAA. In the single-section branch they hold
		// that section's counts and totalMP to totalAA stay zero.
		context.put("boysMPresent", boysMPresent);
		context.put("girlsMPresent", girlsMPresent);
		context.put("boysMAbsent", boysMAbsent);
		context.put("girlsMAbsent", girlsMAbsent);
		context.put("boysAPresent", boysAPresent);
		context.put("girlsAPresent", girlsAPresent);
		context.put("boysAAbsent", boysAAbsent);
		context.put("girlsAAbsent", girlsAAbsent);
		context.put("totalMPresent", totalMPresent);
		context.put("totalMAbsent", totalMAbsent);
		context.put("totalAPresent", totalAPresent);
		context.put("totalAAbsent", totalAAbsent);
		context.put("totalMP", totalMP);
		context.put("totalMA", totalMA);
		context.put("totalAP", totalAP);
		context.put("totalAA", totalAA);
		// Names are put only when both are selected, the same test that picks the single-section
		// branch.
		if(grade != null && section!=null){
			context.put("grade", grade.getName());
			context.put("section", section.getName());
		}
		context.put("attendanceDate", dateFormat.format(attendanceDate));
		FieldsMetadata metadata = new FieldsMetadata();
		// Declaring the attendance.* fields as lists makes the template repeat its row once per
		// element of "attendance".
		metadata.addFieldAsList("attendance.id");
		metadata.addFieldAsList("attendance.boysMPresent");
		metadata.addFieldAsList("attendance.girlsMPresent");
		metadata.addFieldAsList("attendance.boysMAbsent");
		metadata.addFieldAsList("attendance.girlsMAbsent");
		metadata.addFieldAsList("attendance.boysAPresent");
		metadata.addFieldAsList("attendance.girlsAPresent");
		metadata.addFieldAsList("attendance.boysAAbsent");
		metadata.addFieldAsList("attendance.girlsAAbsent");
		metadata.addFieldAsList("attendance.totalMPresent");
		metadata.addFieldAsList("attendance.totalMAbsent");
		metadata.addFieldAsList("attendance.totalAPresent");
		metadata.addFieldAsList("attendance.totalAAbsent");
		metadata.addFieldAsList("attendance.grade.name");
		metadata.addFieldAsList("attendance.section.name");
		metadata.addFieldAsImage("logo");
		report.setFieldsMetadata(metadata);
		return context;
	
	}
	
    public void studentReportXls() throws IOException, ParsePropertyException,
			InvalidFormatException {
		Integer count = 0;
		Map beans = new HashMap();
		// Three selections are served: grade and section, grade only, or nothing selected with no
		// student. For any other combination studentList keeps the value from the previous call,
		// because the bean lives for the session.
		if (grade != null && section != null) {
			studentList = studentJpa.findStudentByGradeSection(grade, section,
					profile);
		} else if (grade != null && section == null) {
			studentList = studentJpa.findStudentByGrade(grade, profile);
		} else if (grade == null && section == null && student == null) {
			studentList = studentJpa.findStudentEntities(profile);
		}
		// Rebuilt on every call so rows from an earlier export are not carried over.
		studList = new ArrayList<StudentReportVariables>();
		for (Student stud : studentList) {
			StudentReportVariables ststud = new StudentReportVariables();
			// Nullable values are written as empty strings. Father income, name and street address
			// are copied unchanged.
			if (stud.getGrade().getName() != null) {
				ststud.setGrade(stud.getGrade().getName());
			} else {
				ststud.setGrade("");
			}
			if (stud.getFatherName() != null) {
				ststud.setFatherName(stud.getFatherName());
			} else {
				ststud.setFatherName("");
			}
			if (stud.getMotherName() != null) {
				ststud.setMotherName(stud.getMotherName());
			} else {
				ststud.setMotherName("");
			}
			ststud.setFatherIncome(stud.getDemography().getFatherIncome());
			if (stud.getSex() != null) {
				ststud.setGender(stud.getSex());
			} else {
				ststud.setGender("");
			}
			if (stud.getDemography().getCaste() == null) {
				ststud.setCaste("");
			} else {
				ststud.setCaste(stud.getDemography().getCaste().getName());
			}
			if (stud.getDemography().getMotherTongue() != null) {
				ststud.setMotherTongue(stud.getDemography().getMotherTongue());
			} else {
				ststud.setMotherTongue("");
			}
			ststud.setFirstName(stud.getName());
			ststud.setAddress(stud.getAddress().getStreetAddress1());
			if (stud.getSection() != null) {
				ststud.setSection(stud.getSection().getName());
			} else {
				ststud.setSection("");
			}
			if (stud.getAddress().getMobileNo() != null) {
				ststud.setMobileNo(stud.getAddress().getMobileNo());
			} else {
				ststud.setMobileNo("");
			}
			if (stud.getDateOfBirth() != null) {
				ststud.setDob(dateFormat.format(stud.getDateOfBirth()));
			} else {
				ststud.setDob("");
			}
			if (stud.getAge() != null) {
				ststud.setAge(stud.getAge());
			} else {
				ststud.setAge("");
			}
			if (stud.getAdmissionMaster().getAdmissionDate() != null) {
				ststud.setAdmissionDate(dateFormat.format(stud
						.getAdmissionMaster().getAdmissionDate()));
			} else {
				ststud.setAdmissionDate("");
			}
			if (stud.getAdmissionMaster().getAdmissionNumber() != null) {
				ststud.setAdmissionNo(stud.getAdmissionMaster()
						.getAdmissionNumber());
			} else {
				ststud.setAdmissionNo("");
			}
			if (stud.getAdmissionMaster().getApplicationNumber() != null) {
				ststud.setApplicationNo(stud.getAdmissionMaster()
						.getApplicationNumber());
			} else {
				ststud.setApplicationNo("");
			}
			if (stud.getAdmissionMaster().getAdmissionNumber() != null) {
				ststud.setAdmissionNo(stud.getAdmissionMaster()
						.getAdmissionNumber());
			} else {
				ststud.setAdmissionNo("");
			}
			if (stud.getDemography().getNationality() != null) {
				ststud.setNationality(stud.getDemography().getNationality());
			} else {
				ststud.setNationality("");
			}
			if (stud.getDemography().getParentQualification() != null) {
				ststud.setParentsQualification(stud.getDemography()
						.getParentQualification());
			} else {
				ststud.setParentsQualification("");
			}
			if (stud.getDemography().getPlaceOfBirth() != null) {
				ststud.setBirthPlace(stud.getDemography().getPlaceOfBirth());
			} else {
				ststud.setBirthPlace("");
			}
			if (stud.getTransportSlab() != null) {
				ststud.setTransportSlab(stud.getTransportSlab().getValue());
			} else {
				ststud.setTransportSlab("");
			}
			if (stud.getFeeSlab() != null) {
				ststud.setFeeSlab(stud.getFeeSlab().getValue());
			} else {
				ststud.setFeeSlab("");
			}
			if (stud.getDemography().getReligion() != null) {
				ststud.setReligion(stud.getDemography().getReligion());
			} else {
				ststud.setReligion("");
			}
			if (stud.getId() != null) {
				ststud.setId(stud.getId());
			} else {
				// A missing id is written as 0.
				ststud.setId(0);
			}
			// Serial numbers start at 1 and follow studentList order.
			ststud.setSlNo(++count);

			if (stud.getFatherMobileNo() != null) {
				ststud.setFatherMobileNo(stud.getFatherMobileNo());
			} else {
				ststud.setFatherMobileNo("");
			}
				
			if (stud.getUid() != null) {
				ststud.setUid(stud.getUid());
			} else {
				ststud.setUid("");
			}
			if (stud.getDemography().getSubCaste() != null) {
				ststud.setSubCaste(stud.getDemography().getSubCaste());
			} else {
				ststud.setSubCaste("");
			}
			if (stud.getAdmissionMaster().getJoiningGrade() != null) {
				ststud.setJoiningGrade(stud.getAdmissionMaster()
						.getJoiningGrade().getName());
			} else {
				ststud.setJoiningGrade("");
			}
			if (stud.getDemography().getPlaceOfBirth() != null) {
				ststud.setPlaceOfBirth(stud.getDemography().getPlaceOfBirth());
			} else {
				ststud.setPlaceOfBirth("");
			}
			if (stud.getAddress().getTelephoneNo() != null) {
				ststud.setTelephoneNo(stud.getAddress().getTelephoneNo());
			} else {
				ststud.setTelephoneNo("");
			}
			if (stud.getMotherMobileNo() != null) {
				ststud.setMotherMobileNo(stud.getMotherMobileNo());
			} else {
				ststud.setMotherMobileNo("");
			}
			if (stud.getAddress().getEmailId() != null) {
				ststud.setEmailId(stud.getAddress().getEmailId());
			} else {
				ststud.setEmailId("");
			}
			studList.add(ststud);
		}
		beans.put("class", profileService.getSettings()
				.getGradeName());
		beans.put("sectionName", profileService.getSettings()
				.getSectionName());
		beans.put("studentList", studList);
		beans.put("schoolAddress", profileService.getSchool().getAddress()
				.getStreetAddress1());
		beans.put("schoolName", profileService.getSchool().getName());
		beans.put("schoolCity", profileService.getSchool().getAddress()
				.getCity());
		beans.put("schoolZip", profileService.getSchool().getAddress().getZip());
		beans.put("schoolRecognised", profileService.getSchool()
				.getRecognised());

		// Fills the template /scripts/studentReportCustomisable.xls with beans and writes the
		// workbook straight to the response stream.
		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition",
				"inline;filename=studentReportCustomisable.xls");
		transformer.transformXLS(JSFHelper.getServletContext().getRealPath(
				"/scripts/" + StudentReportFileName), beans,
				resp.getOutputStream());
		// Tells JSF the response is already written, so no view is rendered after the file.
		faces.responseComplete();

	}
    /**
     * Builds the appointment letter context for the selected teacher: salary in words, logo, staff
     * photo, dates and school profile.
     */
    private IContext appointmentLetter(IXDocReport report) throws XDocReportException {
		// Spells the salary in English words and uppercases it, e.g. 25000 becomes "TWENTY-FIVE
		// THOUSAND". This needs teachers and its salary to be set.
		df = new RuleBasedNumberFormat(ULocale.ENGLISH, RuleBasedNumberFormat.SPELLOUT);
		String words = df.format(teachers.getSalary()).toUpperCase();
		IContext context = report.createContext();
		byte[] imageByteArray = null;
		// The logo is put only when the school has one. The image metadata below uses the same
		// test, so the template never declares an image field that has no value.
		if (profileService.getSchool().getLogo() != null) {
			imageByteArray = profileService.getSchool().getLogo();
			context.put("logo", new ByteArrayImageProvider(imageByteArray));
		}

		if (teachers != null) {
			byte[] imageByteArray1 = null;
			BufferedImage image = null;
			File fp = new File(JSFHelper.getServletContext().getRealPath(
					"/images/" + teachers.getId()+"t.jpg"));
			// Photos are looked up as /images/<id>t.jpg, e.g. id 42 gives /images/42t.jpg. If that
			// file is missing, the default /images/student.png is used.
			if(!fp.exists())
			{
				fp = new File(JSFHelper.getServletContext().getRealPath("/images/student.png"));
			}
			try {
				image = ImageIO.read(fp);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			try {
				// Whatever the source format, the image is re-encoded as PNG.
				ImageIO.write(image, "png", baos);
			} catch (IOException e) {
				e.printStackTrace();
			}
			byte[] temp = baos.toByteArray();
			// Replaces the photo bytes held on the teachers object with the re-encoded PNG before
			// it goes into the context.
			teachers.setPhoto(temp);
			imageByteArray1 = teachers.getPhoto();
			context.put("staffPhoto",
					new ByteArrayImageProvider(imageByteArray1));
		}
		fetchSchooDetails(context);
		context.put("designationName", teachers.getDesignationType().toString());
		context.put("words", words);
		context.put("teacher", teachers);
		context.put("school", profileService.getSchool());
		context.put("todayDate", dateFormat.format(new Date()));
		// joinDate is put only when the teacher's experience has a date of join.
		if(teachers.getExperience().getDateOfJoin() != null){
			context.put("joinDate", dateFormat.format(teachers.getExperience().getDateOfJoin()));
		}
		context.put("profile", profileService.getSchool().getProfile());
		FieldsMetadata metadata = new FieldsMetadata();
		if (profileService.getSchool().getLogo() != null) {
			metadata.addFieldAsImage("logo");
		}
		if (teachers != null) {
			metadata.addFieldAsImage("staffPhoto");
		}
		report.setFieldsMetadata(metadata);
		return context;
	}


}
