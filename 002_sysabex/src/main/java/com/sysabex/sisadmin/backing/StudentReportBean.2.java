package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentReportVariables;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.entity.dao.GradeDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.utils.ListUtils;
import com.sysabex.sisadmin.utils.MergePDF;

import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.document.images.ByteArrayImageProvider;
import fr.opensagres.xdocreport.template.IContext;
import fr.opensagres.xdocreport.template.formatter.FieldsMetadata;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.imageio.ImageIO;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;
import org.odftoolkit.odfdom.converter.core.ODFConverterException;
import org.odftoolkit.odfdom.converter.pdf.PdfConverter;
import org.odftoolkit.odfdom.converter.pdf.PdfOptions;
import org.odftoolkit.odfdom.doc.OdfTextDocument;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session-scoped backing bean that builds report contexts and PDFs for students and teachers. Its
 * list and count fields hold state between requests of the same user session.
 */
@Component("studentReportBean")
@Primary
@Scope("session")
public class StudentReportBean extends StudentBean{

	private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	private List<String> feeMonths = new LinkedList<String>();
	private List<String> paidMonths = new ArrayList<String>(12);
	private List<String> feeTerms = new LinkedList<String>();
	private List<String> paidTerms = new ArrayList<String>();
	private Integer monthCount;
	private Integer termCount;
	private List<String> paidMonthTermNameList = new ArrayList<>();
	@Autowired
	private ListUtils listUtils;
	private List<Grade> gradeList = new ArrayList<Grade>();
	List<Student> studentList = new ArrayList<Student>();
	List<StudentReportVariables> optimisedList = new ArrayList<StudentReportVariables>();
	@Autowired
	protected GradeDao gradeJpa;
	IXDocReport report = null;

	
	private Integer term = 0;
	private int RetotalBoys = 0;
	private int RetotalGirls = 0;
	private int NetotalBoys = 0;
	private int NetotalGirls = 0;
	private int RetotalGradeStudents = 0;
	private int NetotalGradeStudents = 0;
	List<StudentReportVariables> ReadmoptimisedCountList = new ArrayList<StudentReportVariables>();

	private List<String> gradeName;
	private List<String> classStrength;

	
	/**
	 * Fetch teacher details
	 *
	 * @param context
	 * @param teachers
	 */
	public void fetchTeachersDetails(IContext context, Teachers teachers) {
		Date date = new Date();
		fetchProfile();
		// getAddress(), getExperience() and getSex() are dereferenced without a check, so they
		// must be non-null for any non-null teacher.
		if (teachers != null) {
			if (teachers.getAddress().getStreetAddress1() != null) {
				context.put("address", teachers.getAddress().getStreetAddress1());
			} else {
				context.put("address", "");
			}
			if (teachers.getEmployeeId() != null) {
				context.put("employeeId", teachers.getEmployeeId());
			} else {
				context.put("employeeId", "");
			}
			context.put("firstName", teachers.getFirstName());
			if (teachers.getLastName() != null) {
				context.put("lastName", teachers.getLastName());
			} else {
				context.put("lastName", "");
			}
			context.put("jobType", teachers.getJobType());
			if (teachers.getCaste() != null) {
				context.put("caste", teachers.getCaste().getName());
			} else {
				context.put("caste", "");
			}

			if (teachers.getCasteCategory() != null) {
				context.put("casteCategory", teachers.getCasteCategory().getName());
			} else {
				context.put("casteCategory", "");
			}
			if (teachers.getIdentityNo() != null) {
				context.put("identityNo", teachers.getIdentityNo());
			} else {
				context.put("identityNo", "");
			}

			if (teachers.getTransportSlab() != null) {
				context.put("transportSlab", teachers.getTransportSlab().getValue());
			} else {
				context.put("transportSlab", "");
			}

			if (teachers.getExperience().getQualification() != null) {
				context.put("qualification", teachers.getExperience().getQualification());
			} else {
				context.put("qualification", "");
			}

			if (teachers.getDesignationType() != null) {
				context.put("designation", teachers.getDesignationType());
			} else {
				context.put("designation", "");
			}

			if (teachers.getExperience().getAccNo() != null) {
				context.put("accountNo", teachers.getExperience().getAccNo());
			} else {
				context.put("accountNo", "");
			}
			context.put("serviceType", teachers.getServiceType());
			if (teachers.getFatherName() != null) {
				context.put("fatherName", teachers.getFatherName());
			} else {
				context.put("fatherName", "");
			}

			if (teachers.getMotherName() != null) {
				context.put("motherName", teachers.getMotherName());
			} else {
				context.put("motherName", "");
			}

			if (teachers.getSpouseName() != null) {
				context.put("spouseName", teachers.getSpouseName());
			} else {
				context.put("spouseName", "");
			}

			if (teachers.getSex() != null) {
				context.put("gender", teachers.getSex());
			} else {
				context.put("gender", "");
			}

			if (teachers.getDateOfBirth() != null) {
				context.put("dob",
						dateFormat.format(teachers.getDateOfBirth()));
			} else {
				context.put("dob", "");
			}

			if (teachers.getBloodGroup() != null) {
				context.put("bloodGroup", teachers.getBloodGroup());
			} else {
				context.put("bloodGroup", "");
			}

			if (teachers.getAddress().getZip() != null) {
				context.put("zip", teachers.getAddress().getZip());
			} else {
				context.put("zip", "");
			}

			if (teachers.getAddress().getState1() != null) {
				context.put("state", teachers.getAddress().getState1());
			} else {
				context.put("state", "");
			}

			if (teachers.getAddress().getEmailId() != null) {
				context.put("emailId", teachers.getAddress().getEmailId());
			} else {
				context.put("emailId", "");
			}

			if (teachers.getAddress().getMobileNo() != null) {
				context.put("mobileNo",
						teachers.getAddress().getMobileNo());
			} else {
				context.put("mobileNo", "");
			}

			if (teachers.isInactive() == true) {
				context.put("leftJob", "Yes");
			} else {
				context.put("leftJob", "No");
			}

			if (teachers.getExperience().getpfNo() != null) {
				context.put("pfNo", teachers.getExperience().getpfNo());
			} else {
				context.put("pfNo", "");
			}

			if (teachers.getSalary() != null) {
				context.put("salary", teachers.getSalary());
			} else {
				context.put("salary", BigDecimal.ZERO);
			}

			if (teachers.getPreviousYearSalary() != null) {
				context.put("previousSalary", teachers.getPreviousYearSalary());
			} else {
				context.put("previousSalary", BigDecimal.ZERO);
			}
			if (teachers.getAddress().getTelephoneNo() != null) {
				context.put("telephoneNo", teachers.getAddress().getTelephoneNo());
			} else {
				context.put("telephoneNo", "");
			}
			if (teachers.getAddress().getCity() != null) {
				context.put("city", teachers.getAddress().getCity());
			} else {
				context.put("city", "");
			}

			if (teachers.getExperience().getPassoutyear() != null) {
				context.put("studyCompletionYear",
						dateFormat.format(teachers.getExperience().getPassoutyear()));
			} else {
				context.put("studyCompletionYear", "");
			}
			if (teachers.getExperience().getExperienceDetail() != null) {
				context.put("experienceDetails", teachers.getExperience().getExperienceDetail());
			} else {
				context.put("experienceDetails", "");
			}
			if (teachers.getExperience().getLastJob() != null) {
				context.put("lastJob", teachers.getExperience().getLastJob());
			} else {
				context.put("lastJob", "");
			}

			if (teachers.getExperience().getLeavingDate() != null) {
				context.put("jobLeavingDate",
						dateFormat.format(teachers.getExperience().getLeavingDate()));
			} else {
				context.put("jobLeavingDate", "");
			}
			if (teachers.getExperience().getReasonLeaving() != null) {
				context.put("reasonForLeaving", teachers.getExperience().getReasonLeaving());
			} else {
				context.put("reasonForLeaving", "");
			}
			if (teachers.getLastJobSalary() != null) {
				context.put("lastSalary", teachers.getLastJobSalary());
			} else {
				context.put("lastSalary", BigDecimal.ZERO);
			}

			if (teachers.getExperience().getServiceInYears() != null) {
				context.put("service", teachers.getExperience().getServiceInYears());
			} else {
				context.put("service", "");
			}
			if (teachers.getExperience().getDateOfJoin() != null) {
				context.put("joiningDate",
						dateFormat.format(teachers.getExperience().getDateOfJoin()));
			} else {
				context.put("joiningDate", "");
			}
			if (teachers.getDateOfConfirmation() != null) {
				context.put("confirmationDate",
						dateFormat.format(teachers.getDateOfConfirmation()));
			} else {
				context.put("confirmationDate", "");
			}
			if (teachers.getExperience().getOldPfNo() != null) {
				context.put("employeeIds", teachers.getExperience().getOldPfNo());
			} else {
				context.put("employeeIds", "");
			}
			if (teachers.getExperience().isCertificateFurnished() == true) {
				context.put("certificateFurnished", "YES");
			} else {
				context.put("certificateFurnished", "NO");
			}

			if (teachers.getHrLoan() != null) {
				context.put("hr", teachers.getHrLoan());
			} else {
				context.put("hr", "");
			}
			if (teachers.getInsurance() != null) {
				context.put("Insurance", teachers.getInsurance());
			} else {
				context.put("Insurance", "");
			}
			// The title depends only on sex and spouse name. Any value other than "Female" after
			// trimming gives "Mr".
			String trimGender = teachers.getSex().trim();
			if (!trimGender.equals("Female")) {
				context.put("mrms", "Mr");
			} else if (teachers.getSex().equals("Female") && (teachers.getSpouseName() == null)) {
				context.put("mrms", "Ms");
			} else if (teachers.getSex().equals("Female") && (teachers.getSpouseName() != null)) {
				context.put("mrms", "Miss");
			}

			context.put("todayDate", dateFormat.format(date));
			fetchSchooDetails(context);
			byte[] imageByteArray = null;
			if (profileService.getSchool().getLogo() != null) {
				imageByteArray = profileService.getSchool().getLogo();
				context.put("logo", new ByteArrayImageProvider(imageByteArray));
			}

			// Add Teachers Photo to the Report
			byte[] imageByteArray1 = null;
			if (teachers != null) {
				BufferedImage image = null;

				// The photo is looked up as "<id>t.jpg" under /images. When that file does not
				// exist, the generic student.png is used instead.
				File fp = new File(JSFHelper.getServletContext()
						.getRealPath("/images/" + teachers.getId() + "t.jpg"));
				if (!fp.exists()) {
					fp = new File(JSFHelper.getServletContext().getRealPath("/images/student.png"));
				}
				try {
					image = ImageIO.read(fp);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				try {
					// The image is re-encoded as PNG whatever its source format. The result
					// replaces the teacher's photo on the entity before it is put in the context.
					ImageIO.write(image, "png", baos);
				} catch (IOException e) {
					e.printStackTrace();
				}
				byte[] temp = baos.toByteArray();
				teachers.setPhoto(temp);

				imageByteArray1 = teachers.getPhoto();
				context.put("teachersPhoto", new ByteArrayImageProvider(imageByteArray1));
			}
			// Only keys actually put in the context are registered as images. The logo is added
			// only when the school has one.
			FieldsMetadata metadata = new FieldsMetadata();
			if (profileService.getSchool().getLogo() != null) {
				metadata.addFieldAsImage("logo");
			}
			if (teachers != null) {
				metadata.addFieldAsImage("teachersPhoto");
			}

			// The metadata is set on the report field, not on a parameter, so that field must be
			// assigned before this method is called.
			report.setFieldsMetadata(metadata);

		}

	}

	/**
	 * Builds per-grade re-admission and new-admission strength rows for the current profile. A
	 * student is a re-admission when the fee slab value is "Re-Admission Fees", ignoring case. A
	 * student is a new admission when their joining profile equals the current profile.
	 */
	private IContext studentReAdmReport(IXDocReport report) throws XDocReportException {
		gradeName = new ArrayList<>();
		classStrength = new ArrayList<>();

		// This bean is session scoped, so fields keep their values between calls. These three are
		// zeroed here so that repeated reports do not add to the previous run.
		RetotalGradeStudents = 0;
		RetotalBoys = 0;
		RetotalGirls = 0;
		Integer count = 0;

		IContext context = report.createContext();

		// Put School Values
		fetchSchooDetails(context);

		Integer ReboysStrength = 0;
		Integer RegirlsStrength = 0;

		Integer neboysStrength = 0;
		Integer negirlsStrength = 0;

		Integer netotalBoysStrength = 0;
		Integer netotalStudentsStrength = 0;
		Integer netotalGirlsStrength = 0;

		Integer RetotalBoysStrength = 0;
		Integer RetotalGirlsStrength = 0;
		Integer RetotalStrength = 0;
		Integer NetotalStrength = 0;
		Integer NewReTotalStrength = 0;
		Integer Total = 0;

		// Re Admission Studens
		Integer RetotalStudentsStrength = 0;

		fetchProfile();

		optimisedList = new ArrayList<>();

		// Constraints for Student Class Strength Read Admission Students
		ReadmoptimisedCountList = new ArrayList<>();

		List<Student> RetempStudentList = new ArrayList<Student>();

		List<Student> ReStudentList = new ArrayList<Student>();

		List<Grade> gradeList = gradeJpa.findGradeEntities();
		count = 0;
		// Re Admission Fees Records

		for (Grade grade : gradeList) {
			ReStudentList = new ArrayList<>();
			RetempStudentList = new ArrayList<>();
			RetempStudentList = studentJpa.findStudentByGrade(grade, profile);
			// Only active students with a non-null sex and fee slab are counted. Sex must be
			// Boy/Male or Girl/Female, ignoring case; any other value is skipped by both branches.
			for (Student stud : RetempStudentList) {
				if (stud.getSex() != null) {
					if (stud.getFeeSlab() != null) {
						if (stud.isInactiveStudent() == false) {

							// Re Admission Fees Boys
							if ((stud.getSex().equalsIgnoreCase("Boy")
									|| stud.getSex().equalsIgnoreCase("Male"))
									&& (stud.getFeeSlab().getValue().equalsIgnoreCase("Re-Admission Fees"))) {
								System.out.println(stud.getFirstName() + " " + stud.getGrade().getName());
								ReboysStrength = ReboysStrength + 1;
								RetotalBoysStrength = RetotalBoysStrength + 1;
								RetotalStudentsStrength = RetotalStudentsStrength + 1;
								RetotalStrength = RetotalStrength + 1;
								Total = Total + 1;
								NewReTotalStrength = NewReTotalStrength + 1;

							}
							// Re Admission Fees Girls
							else if ((stud.getSex().equalsIgnoreCase("Girl")
									|| stud.getSex().equalsIgnoreCase("Female"))
									&& (stud.getFeeSlab().getValue().equalsIgnoreCase("Re-Admission Fees"))) {
								System.out.println(stud.getFirstName() + " " + stud.getGrade().getName());
								RegirlsStrength = RegirlsStrength + 1;
								RetotalGirlsStrength = RetotalGirlsStrength + 1;
								RetotalStudentsStrength = RetotalStudentsStrength + 1;
								RetotalStrength = RetotalStrength + 1;
								Total = Total + 1;
								NewReTotalStrength = NewReTotalStrength + 1;

							}

							// A student can be counted twice in one grade: once here as a new
							// admission and once above as re-admission, if both conditions hold.
							// Total and NewReTotalStrength then include that student twice.
							if (stud.getAdmissionMaster().getJoiningProfile() != null) {
								// New Admission Boys
								if ((stud.getSex().equalsIgnoreCase("Boy") || stud.getSex().equalsIgnoreCase("Male"))
										&& (stud.getAdmissionMaster().getJoiningProfile())
												.equals(profileService.getCurrentProfile())) {
									neboysStrength = neboysStrength + 1;
									netotalBoysStrength = netotalBoysStrength + 1;
									netotalStudentsStrength = netotalStudentsStrength + 1;
									NetotalStrength = NetotalStrength + 1;
									Total = Total + 1;
									NewReTotalStrength = NewReTotalStrength + 1;

								}
								// New Admission Girls
								else if ((stud.getSex().equalsIgnoreCase("Girl") || stud.getSex().equalsIgnoreCase("Female"))
										&& (stud.getAdmissionMaster().getJoiningProfile())
												.equals(profileService.getCurrentProfile())) {
									negirlsStrength = negirlsStrength + 1;
									netotalGirlsStrength = netotalGirlsStrength + 1;
									netotalStudentsStrength = netotalStudentsStrength + 1;
									NetotalStrength = NetotalStrength + 1;
									Total = Total + 1;
									NewReTotalStrength = NewReTotalStrength + 1;

								}
							}

						}

					}

				}

			}
			// One row per grade, even when no students match. In that case every count in the row
			// is 0.
			StudentReportVariables ReAdmissionStudent = new StudentReportVariables();
			ReAdmissionStudent.setBoysStrength(ReboysStrength);
			ReAdmissionStudent.setGirlsStrength(RegirlsStrength);
			ReAdmissionStudent.setTotalStrength(RetotalStudentsStrength);
			ReAdmissionStudent.setTot(Total);
			// The serial number starts at 1 and follows the order returned by findGradeEntities.
			ReAdmissionStudent.setSlNo(++count);
			RetotalBoys += ReboysStrength;
			RetotalGirls += RegirlsStrength;
			RetotalGradeStudents += RetotalStudentsStrength;
			ReAdmissionStudent.setGrade(grade.getName());
			ReboysStrength = 0;
			RegirlsStrength = 0;
			RetotalStudentsStrength = 0;
			Total = 0;
			
			// New Admission
			ReAdmissionStudent.setNewBoys(neboysStrength);
			ReAdmissionStudent.setNewGirls(negirlsStrength);
			ReAdmissionStudent.setNewTotalStrength(netotalStudentsStrength);
			NetotalBoys += neboysStrength;
			NetotalGirls += negirlsStrength;
			NetotalGradeStudents += netotalStudentsStrength;

			ReadmoptimisedCountList.add(ReAdmissionStudent);

			neboysStrength = 0;
			negirlsStrength = 0;
			netotalStudentsStrength = 0;

		}

		// RetotalStudentsStrength is reset to 0 after every grade in the loop, so here it holds
		// its value after the last reset.
		context.put("strength", RetotalStudentsStrength);
		context.put("RetotalGirlsStrength", RetotalGirlsStrength);
		context.put("RetotalBoysStrength", RetotalBoysStrength);
		context.put("RetotalStrength", RetotalStrength);

		context.put("NetotalStrength", NetotalStrength);
		context.put("NewReTotalStrength", NewReTotalStrength);

		context.put("student", ReadmoptimisedCountList);

		// Set the list
		FieldsMetadata metadata = new FieldsMetadata();
		// Old Admission

		metadata.addFieldAsList("student.slNo");
		metadata.addFieldAsList("student.boysStrength");
		metadata.addFieldAsList("student.girlsStrength");
		metadata.addFieldAsList("student.totalStrength");
		metadata.addFieldAsList("student.grade");

		//New Admission Student Strength
		metadata.addFieldAsList("student.newBoys");
		metadata.addFieldAsList("student.newGirls");
		metadata.addFieldAsList("student.newTotalStrength");

		metadata.addFieldAsList("student.tot");

		report.setFieldsMetadata(metadata);

		return context;
	}

	private IContext idCardPdf(IXDocReport report) throws XDocReportException {
		IContext context = report.createContext();
		List<ByteArrayOutputStream> pdfs = new ArrayList<ByteArrayOutputStream>();

		fetchProfile();

		// A section without a grade falls through to the last branch and selects every student in
		// the profile.
		if ((grade != null) && (section != null)) {
			studentList = new ArrayList<>();
			studentList = studentJpa.findStudentByGradeSection(grade, section, profile);
		} else if ((grade != null) && (section == null)) {
			studentList = new ArrayList<>();
			studentList = studentJpa.findStudentByGrade(grade, profile);
		} else {
			studentList = new ArrayList<>();
			studentList = studentJpa.findStudentEntities(profile);
		}

		// One context is reused for every student. fetchStudentDetails overwrites the keys each
		// time before the student is rendered on their own.
		for (Student student : studentList) {
			fetchStudentDetails(context, student);
			ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
			try {
				report.process(context, fileOutputStream);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Each card is rendered to ODT in memory, reloaded, and converted to its own PDF. The
			// PDFs are merged into one response at the end.
			byte[] bytes = fileOutputStream.toByteArray();

			ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
			OdfTextDocument document = null;
			try {
				document = OdfTextDocument.loadDocument(bis);
			} catch (Exception e) {
				e.printStackTrace();
			}

			fileOutputStream = new ByteArrayOutputStream();

			PdfOptions options = PdfOptions.create().fontEncoding("windows-1250");

			try {
				PdfConverter.getInstance().convert(document, fileOutputStream, options);
				// A PDF is added only after conversion succeeds, so a student whose conversion
				// throws is left out of the merged file.
				pdfs.add(fileOutputStream);
			} catch (ODFConverterException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		ServletOutputStream sos = null;
		try {
			sos = resp.getOutputStream();
			resp.setContentType("application/pdf");
			resp.setHeader("Content-Disposition", "inline;filename=studentsIdCard.pdf");
			MergePDF.concatPDFs(pdfs, sos, true);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Marks the JSF response as complete, so JSF does not render a page after the PDF bytes
		// are written to the servlet stream.
		faces.responseComplete();

		return context;
	}

	/**
	 * paidMonths is modified in place: every entry also present in feeMonths is removed.
	 * monthCount is computed first, from the sizes before that removal. Example: paid [1,2,3,4]
	 * and fee [1,2] give monthCount 2, and the list holds the month names for 3 and 4.
	 */
	public void countMonth(List<String> feeMonths, List<String> paidMonths) {
		monthCount = paidMonths.size() - feeMonths.size();
		paidMonthTermNameList = new ArrayList<>();
		Map<String, String> months = listUtils.getMonthMap();
		paidMonths.removeAll(feeMonths);
		log.debug("" + paidMonths);
		for (String paidMonth : paidMonths) {
			paidMonthTermNameList.add(months.get(paidMonth));
		}
	}

	/**
	 * feeTerms is modified in place, and only its unpaid terms remain. termCount is computed
	 * first, from the sizes before the removal. Example: fee [1,2,3] and paid [1] give termCount
	 * 2, and the list holds the names for terms 2 and 3.
	 */
	public void countTerm(List<String> feeTerms, List<String> paidTerms) {
		// removeAll drops every copy of a paid term. With duplicates in the lists, termCount can
		// differ from the number of names added.
		termCount = feeTerms.size() - paidTerms.size();
		paidMonthTermNameList = new ArrayList<>();
		Map<String, String> term = listUtils.getTermMap();
		feeTerms.removeAll(paidTerms);
		for (String feeTerm : feeTerms) {
			paidMonthTermNameList.add(term.get(feeTerm));
		}
	}

}
