/*
 * Renders school report templates through XDocReport with Velocity and streams the result to the
 * HTTP response as PDF, HTML, ODT or Word. A template is first loaded into the shared report field
 * by writeToFile or writeToWordFile, and the generate methods then process it; for the hall ticket
 * report, generateODTtoPDF loads the template itself and hands off to hallTicketPdf. That method
 * picks students by the inherited grade and this bean's section, and fills one shared context per
 * student through fetchStudentDetails, which pulls the fee status, profile, exam timetable rows,
 * school header and photo. It then converts each rendered ODT to PDF and merges them into one
 * response. Profile, term, test, the timetable rows and the download flag live in fields across
 * the session, so the order of calls decides which values a report sees.
 */
package com.sysabex.sisadmin.backing;

import com.lowagie.text.DocumentException;
import com.sysabex.sisadmin.entity.ExamConfiguration;
import com.sysabex.sisadmin.entity.FeeRegister;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentHallTicket;
import com.sysabex.sisadmin.entity.StudentReportVariables;
import com.sysabex.sisadmin.entity.dao.ExamConfigurationDao;
import com.sysabex.sisadmin.entity.dao.ProfileDao;
import com.sysabex.sisadmin.entity.dao.StudentHallTicketDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.utils.MergePDF;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;

import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.document.images.ByteArrayImageProvider;
import fr.opensagres.xdocreport.document.registry.XDocReportRegistry;
import fr.opensagres.xdocreport.template.IContext;
import fr.opensagres.xdocreport.template.TemplateEngineKind;
import fr.opensagres.xdocreport.template.formatter.FieldsMetadata;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.faces.context.FacesContext;
import javax.imageio.ImageIO;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.odftoolkit.odfdom.converter.core.ODFConverterException;
import org.odftoolkit.odfdom.converter.pdf.PdfConverter;
import org.odftoolkit.odfdom.converter.pdf.PdfOptions;
import org.odftoolkit.odfdom.converter.xhtml.XHTMLConverter;
import org.odftoolkit.odfdom.doc.OdfTextDocument;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Registered as hallTicketBean with session scope, so one instance, with all the fields below,
 * lasts for a user's session and is shared by each request in it.
 */
@Component("hallTicketBean")
@Scope("session")
public class HallTicketReportBean extends FeePaymentRegisterBean {

	/**
	 * Template base name; it picks the template file in writeToFile and the file name in the
	 * Content-Disposition header, and the value hallTicket selects the merged per-student path in
	 * generateODTtoPDF.
	 */
	private String reportName;
	/**
	 * Scopes the student, hall ticket and exam configuration queries; set by fetchProfile, which
	 * hallTicketPdf and fetchStudentDetails call before they query.
	 */
	private Profile profile;
	/**
	 * Writes a finished buffer to the servlet response; as an inner instance it reads reportName
	 * and download from this bean.
	 */
	private ResponseHelper respHelp = new ResponseHelper();
	/**
	 * Supplies the timetable rows for a grade, term, test and profile in fetchHallTicketDetails.
	 */
	@Autowired
	private StudentHallTicketDao hallTicketJpa;

	/**
	 * Timetable rows for the template, rebuilt on each fetchHallTicketDetails call and put into
	 * the context under the key h, whose fields fetchMetaData declares as list fields so the
	 * template repeats one row per subject.
	 */
	private List<StudentHallTicket> hallTicketList;
	@Autowired
	private ProfileDao profileJpa;

	/**
	 * Exposed through getter and setter only; the student parameters of the methods below shadow
	 * it.
	 */
	private Student student;
	/**
	 * This bean's own section, exposed by the overridden getSection and setSection; hallTicketPdf
	 * uses it with the inherited grade to choose students.
	 */
	private Section section;
	/**
	 * Day-first pattern for every date put in the context or in report rows. SimpleDateFormat
	 * keeps mutable state, so sharing one instance relies on calls on this bean not overlapping.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	/**
	 * 12-hour clock with an AM/PM marker, so a 14:30 start shows as 02:30 PM.
	 */
	private SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
	/**
	 * Template loaded by writeToFile or writeToWordFile; the generate methods and fetchMetaData
	 * all act on this one field, so a template must be loaded before any of them runs.
	 */
	IXDocReport report = null;
	/**
	 * Students chosen in hallTicketPdf; kept as it was when grade is null, and emptied by reset.
	 */
	List<Student> studentList = new ArrayList<Student>();

	/**
	 * Flat report rows built by fetchStudentReportDetails.
	 */
	List<StudentReportVariables> optimisedList = new ArrayList<StudentReportVariables>();

	/**
	 * Selected test and term numbers. fetchHallTicketDetails lets a positive term win by zeroing
	 * test, so at most one of them is positive when the exam label is built; reset sets both to
	 * null rather than 0.
	 */
	private Integer test = 0;
	private Integer term = 0;

	/**
	 * Flags exposed to the page through their getters; reset and the two update methods clear
	 * them, and no other code here reads them.
	 */
	private boolean enableTerm = false;
	private boolean enableTest = false;

	/**
	 * Gives the term and test names that begin the exam label in fetchStudentDetails.
	 */
	@Autowired
	ExamConfigurationDao examConfigurationJpa;

	/**
	 * Builds one PDF per student from the loaded template and writes them, merged, straight to the
	 * HTTP response, then returns the context as filled for the last student. The argument must be
	 * the same object as the report field, because fetchStudentDetails sets metadata on the field;
	 * generateODTtoPDF passes the field. An IOException from processing, or an
	 * ODFConverterException or IOException from conversion, is printed, and in the conversion case
	 * that student's PDF is left out of the merge; an XDocReportException goes to the caller.
	 */
	private IContext hallTicketPdf(IXDocReport report)
			throws XDocReportException {

		// One context serves every student: each fetchStudentDetails call puts its keys again, so
		// a value put for one student stays unless the next call puts the same key.
		IContext context = report.createContext();
		// One in-memory PDF per student, in the order of studentList, later handed to MergePDF.
		List<ByteArrayOutputStream> pdfs = new ArrayList<ByteArrayOutputStream>();

		// Sets profile before the student queries, which filter by it.
		fetchProfile();

		// Grade and section narrow to one section; grade alone takes the whole grade; with no
		// grade the list from the previous run, or the empty list after reset, is used.
		if (grade != null && section != null) {
			studentList = studentJpa
					.findStudentByGradeSection(grade, section, profile);
		} else if (grade != null) {
			studentList = studentJpa.findStudentByGrade(grade, profile);
		}
		for (Student student : studentList) {
			fetchStudentDetails(context, student);

			// Receives the ODT produced by merging the context into the template.
			ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();

			try {
				report.process(context, fileOutputStream);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The ODT bytes are reloaded as an ODF document because the PDF converter works on an
			// OdfTextDocument, not on the raw stream.
			byte[] bytes = fileOutputStream.toByteArray();
			ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
			OdfTextDocument document = null;
			try {
				document = OdfTextDocument.loadDocument(bis);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// A fresh buffer for the PDF, so the ODT bytes are not mixed into it.
			fileOutputStream = new ByteArrayOutputStream();
			PdfOptions options = PdfOptions.create().fontEncoding(
					"windows-1250");
			try {
				PdfConverter.getInstance().convert(document, fileOutputStream,
						options);
				// Reached only when conversion returned without an exception.
				pdfs.add(fileOutputStream);
			} catch (ODFConverterException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// The merged document goes straight to the response as hallTicket.pdf, shown inline,
		// whatever reportName or download hold; ResponseHelper is not involved.
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		ServletOutputStream sos = null;

		try {
			sos = resp.getOutputStream();
			resp.setContentType("application/pdf");
			resp.setHeader("Content-Disposition",
					"inline;filename=hallTicket.pdf");
			MergePDF.concatPDFs(pdfs, sos, true);
		} catch (IOException e) {

			e.printStackTrace();
		}

		// Tells JSF the response is written, so it renders no page after the PDF.
		faces.responseComplete();
		return context;

	}

	/**
	 * Rebuilds hallTicketList, the exam timetable for the inherited grade, the chosen term or
	 * test, and the profile field, which the caller must set first; fetchStudentDetails calls
	 * fetchProfile just before this.
	 */
	public void fetchHallTicketDetails() {
		// Term and test are made exclusive, with term first: term 2 with test 1 becomes term 2,
		// test 0; a null or zero term becomes 0 and test is kept, so term null with test 3 queries
		// term 0, test 3.
		if(term!=null && term>0){
			test=0;
		}else{
			term=0;
		}
		
		
		// Cleared before the query, so an empty result leaves an empty list rather than the
		// previous rows.
		hallTicketList = new ArrayList<StudentHallTicket>();
		List<StudentHallTicket> hallTicketTempList = hallTicketJpa.findTermTestWiseHallTicket(grade, term, test, profile);


		if (hallTicketTempList.size() > 0) {
			// StudentHallTicket's natural ordering sets the row order printed on the ticket.
			Collections.sort(hallTicketTempList);
			for (StudentHallTicket halTicket : hallTicketTempList) {
				// Rows with subject number 0 are left off the ticket; the number is a boxed value
				// (toString is called on it), so this comparison unboxes it and a null would
				// throw.
				if (halTicket.getSubjectNo() != 0) {
					// A separate row holding only display strings, so the template gets text and
					// the sorted entities are not changed.
					StudentHallTicket studV = new StudentHallTicket();
					studV.setSubjectName(halTicket.getSubject().getName());
					studV.setSubjectNos(halTicket.getSubjectNo().toString());
					// A missing date or time becomes an empty string, so the template cell prints
					// blank.
					if (halTicket.getExamDate() != null) {
						studV.setExamDates(dateFormat.format(halTicket.getExamDate()));
					} else {
						studV.setExamDates("");
					}
					if (halTicket.getExamTime() != null) {
						studV.setExamTimes(timeFormat.format(halTicket.getExamTime()));
					} else {
						studV.setExamTimes("");
					}
					if (halTicket.getExamEndTime() != null) {
						studV.setExamEndTimes(timeFormat.format(halTicket.getExamEndTime()));
					} else {
						studV.setExamEndTimes("");
					}
					hallTicketList.add(studV);
				}
			}
		} else {
			return;
		}
	}

	/**
	 * Puts every field a hall ticket template can use for one student into the context, then the
	 * school header, logo and photo, and finally sets list and image metadata on the report field.
	 * Most optional values fall back to an empty string so templates print blanks; booleans become
	 * fixed words such as Yes and No. It calls fetchProfile and fetchHallTicketDetails, so it
	 * changes the profile, term, test and timetable fields. The student must not be null: its
	 * grade and section are read before any null check.
	 */
	public void fetchStudentDetails(IContext context, Student student) {
		List<FeeRegister> feeRegList = fetchFeeRegister(student.getGrade(), student.getSection(),
				student);
	      
		// Only the first fee register entry decides the status, and the list must not be empty.
		// compareTo ignores scale, so a pending amount of 0.00 also counts as cleared, which
		// equals would not.
		BigDecimal pendingAmount = feeRegList.get(0).getPendingAmount();
		if (pendingAmount.compareTo(BigDecimal.ZERO) == 0) {
			context.put("fee", "Cleared");
		} else {
			context.put("fee", "Not Cleared");
		}

		// Must come before fetchHallTicketDetails, whose query reads the profile field.
		fetchProfile();

		// Runs the same query for every student, since its inputs are grade, term, test and
		// profile, not the student.
		fetchHallTicketDetails();

		context.put("h", hallTicketList);
		context.put("student", student);
		if (student != null) {

			// Address, demography and history are dereferenced without checks, so each student
			// needs them; only their inner values may be null.
			if (student.getAddress().getStreetAddress1() != null) {
				context.put("address", student.getAddress().getStreetAddress1());
			} else {
				context.put("address", "");
			}
			if (student.getDemography().getBirthState() != null) {
				context.put("birthState", student.getDemography()
						.getBirthState());
			} else {
				context.put("birthState", "");
			}
			// Looked up by the inherited grade, not the student's own grade; a null result gives
			// an empty exam label below.
			ExamConfiguration exmConf = examConfigurationJpa.fetchExamConfigurationByGrade(grade, profile);

			// Since fetchHallTicketDetails leaves at most one of term and test positive, at most
			// one of these blocks puts exam; if neither is positive exam is not put. With a term
			// name of Term and term 2 the label is Term 2.
			if (term != null && term > 0) {
				if (exmConf != null && exmConf.getTermName() != null) {
					context.put("exam", exmConf.getTermName() + " " + term);
				} else {
					context.put("exam", "");
				}
			}
			
			if (test != null && test> 0) {

				if (exmConf != null && exmConf.getTestName() != null) {
					context.put("exam", exmConf.getTestName() + " " + test);
				} else {
					context.put("exam", "");
				}
			}

			if (student.getDemography().getBirthDistrict() != null) {
				context.put("birthDistrict", student.getDemography()
						.getBirthDistrict());
			} else {
				context.put("birthDistrict", null);
			}

			if (student.getGuardianName() != null) {
				context.put("guardianName", student.getGuardianName());
			} else {
				context.put("guardianName", "");
			}

			if (student.getAddress().getTelephoneNo() != null) {
				context.put("telephoneNo", student.getAddress()
						.getTelephoneNo());
			} else {
				context.put("telephoneNo", "");
			}

			if (student.getBloodGroup() != null) {
				context.put("bloodGroup", student.getBloodGroup());
			} else {
				context.put("bloodGroup", "");
			}
			if (student.getHistory().getJoiningDate() != null) {
				context.put("joiningDate",
						dateFormat.format(student.getHistory().getJoiningDate()));
			} else {
				context.put("joiningDate", "");
			}

			if (student.getHistory().getCurrentSchoolTcNo() != null) {
				context.put("tcNo", student.getHistory().getCurrentSchoolTcNo());
			} else {
				context.put("tcNo", "");
			}

			if (student.getGrade().getName() != null) {
				context.put("grade", student.getGrade().getName());
			} else {
				context.put("grade", "");
			}
			if (student.isScholarship() == true) {
				context.put("scholarship", "Yes");
			} else {
				context.put("scholarship", "No");
			}
			context.put("section", student.getSection().getName());
			context.put("studentNumber", student.getStudNumber());
			if (student.getCustomFeeSlabs2() != null) {
				context.put("customSlabA", student.getCustomFeeSlabs2()
						.getName());
			} else {
				context.put("customSlabA", "");
			}

			// The print date; fetchSchooDetails puts the same date again under todaysDate.
			context.put("todayDate", dateFormat.format(new Date()));

			// Formatted without a null check, so the date of birth must be set.
			context.put("dob", dateFormat.format(student.getDateOfBirth()));

			context.put("firstName", student.getFirstName());
			context.put("lastName", student.getLastName());

			context.put("gender", student.getSex());
			if (student.getDemography().getPlaceOfBirth() != null) {
				context.put("birthPlace", student.getDemography()
						.getPlaceOfBirth());
			} else {
				context.put("birthPlace", "");
			}
			if (student.getMedInstruction() != null) {
				context.put("medium", student.getMedInstruction());
			} else {
				context.put("medium", "");
			}

			if (student.getTschoolDays() != null) {
				context.put("totalDays", student.getTschoolDays());
			} else {
				context.put("totalDays", "");
			}
			if (student.isMedical()) {
				context.put("medicallyExamined", "Examined");
			} else {
				context.put("medicallyExamined", "Not Examined");
			}

			if (student.isFeePaid()) {
				context.put("paid", "Paid");
			} else {
				context.put("paid", "Not Paid");
			}

			if (student.getAschoolDays() != null) {
				context.put("attendedDays", student.getAschoolDays());
			} else {
				context.put("attendedDays", "");
			}
			if (student.getDemography().getNationality() != null) {
				context.put("nationality", student.getDemography()
						.getNationality());
			} else {
				context.put("nationality", "");
			}
			if (student.getDemography().getFatherOccupation() != null) {
				context.put("fatherOccupation", student.getDemography()
						.getFatherOccupation());
			} else {
				context.put("fatherOccupation", "");
			}

			// fatherIncome is put as is, while parentIncome further down is put only when the
			// income is above zero and is blank otherwise.
			context.put("fatherIncome", student.getDemography()
					.getFatherIncome());
			if (student.getHistory().getPreviousSchool() != null) {
				context.put("previousSchool", student.getHistory()
						.getPreviousSchool());
			} else {
				context.put("previousSchool", "");
			}

			if (student.isConduct() == true) {
				context.put("conduct", "Good");
			} else {
				context.put("conduct", "Bad");
			}

			if (student.getFatherName() != null) {
				context.put("fatherName", student.getFatherName());
			} else {
				context.put("fatherName", "");
			}

			if (student.getHistory().getCurrentSchoolLeavingDate() != null) {
				context.put("leavingDate", dateFormat.format(student
						.getHistory().getCurrentSchoolLeavingDate()));
			} else {
				context.put("leavingDate", "");
			}

			if (student.isScst() == true) {
				context.put("scst", "SC");
			} else {
				context.put("scst", "ST");
			}
			if (student.getMotherName() != null) {
				context.put("motherName", student.getMotherName());
			} else {
				context.put("motherName", "");
			}

			if (student.getAddress().getMobileNo() != null) {
				context.put("mobileNo", student.getAddress().getMobileNo());
			} else {
				context.put("mobileNo", "");
			}

			if (student.getAdmissionMaster() != null
					&& student.getAdmissionMaster().getAdmissionDate() != null) {
				context.put("admissionDate", dateFormat.format(student
						.getAdmissionMaster().getAdmissionDate()));
			} else {
				context.put("admissionDate", "");
			}
			if (student.getDemography().getReligion() != null) {
				context.put("religion", student.getDemography().getReligion());
			} else {
				context.put("religion", "");
			}
			if (student.getAdmissionMaster() != null) {
				context.put("admissionNo", student.getAdmissionMaster()
						.getAdmissionNumber());
			} else {
				context.put("admissionNo", "");
			}
			if (student.getAdmissionMaster() != null
					&& student.getAdmissionMaster().getJoiningGrade() != null
					&& student.getAdmissionMaster().getJoiningGrade().getName() != null) {
				context.put("joiningClass", student.getAdmissionMaster()
						.getJoiningGrade().getName());
			} else {
				context.put("joiningClass", "");
			}
			if (student.getDemography().getCaste() == null) {
				context.put("caste", "");
			} else {
				context.put("caste", student.getDemography().getCaste()
						.getName());
			}
			if (student.getDemography().getParentQualification() != null) {
				context.put("parentsQualification", student.getDemography()
						.getParentQualification());
			} else {
				context.put("parentsQualification", "");
			}
			// The placeholder --Select-- counts as no choice and prints blank.
			if (student.getDemography().getMotherTongue() != null
					&& !student.getDemography().getMotherTongue()
							.equals("--Select--")) {
				context.put("motherTongue",
						student.getDemography().getMotherTongue());
			} else {
				context.put("motherTongue", "");
			}
			if (student.isqPromotion()) {
				context.put("promoted", "Promoted");
			} else {
				context.put("promoted", "Not Promoted");
			}

			if (student.getRollRemoveDate() != null) {
				context.put("rollNoRemovedDate",
						dateFormat.format(student.getRollRemoveDate()));
			} else {
				context.put("rollNoRemovedDate", "");
			}

			if (student.getTcIssueDate() != null) {
				context.put("tcDate", dateFormat.format(student.getTcIssueDate()));
			} else {
				context.put("tcDate", "");
			}

			if (student.getRecNumber() != null) {
				context.put("recordNo", student.getRecNumber());
			} else {
				context.put("recordNo", "");
			}

			if (student.isFeeConcession()) {
				context.put("concession", "Yes");
			} else {
				context.put("concession", "No");
			}

			if (student.getTcApplyDate() != null) {
				context.put("tcAppliedDate", student.getTcApplyDate());
			} else {
				context.put("tcAppliedDate", "");
			}

			if (student.getElectStudied() != null) {
				context.put("elective", student.getElectStudied());
			} else {
				context.put("elective", "");
			}

			if (student.getLangStudied() != null) {
				context.put("languageStudied", student.getLangStudied());
			} else {
				context.put("languageStudied", "");
			}

			if (student.getPromotionDate() != null) {
				context.put("promotionDate", student.getPromotionDate());
			} else {
				context.put("promotionDate", "");
			}
			if (student.isInactiveStudent()) {
				context.put("studentTransfered", "Yes");
			} else {
				context.put("studentTransfered", "No");
			}

			if (student.getHistory().isCertificateFurnished()) {
				context.put("receivedCertificate", "Yes");
			} else {
				context.put("receivedCertificate", "No");
			}

			if (student.getHistory().getPrevSchoolTcNo() != null) {
				context.put("previousTcNo", student.getHistory()
						.getPrevSchoolTcNo());
			} else {
				context.put("previousTcNo", "");
			}

			if (student.getHistory().getPreviousLeavingDate() != null) {
				context.put("previousLeavingDate", student.getHistory()
						.getPreviousLeavingDate());
			} else {
				context.put("previousLeavingDate", "");
			}

			if (student.getDemography().getFamilyMember() != null) {
				context.put("family", student.getDemography().getFamilyMember());
			} else {
				context.put("family", "");
			}

			if (student.getDemography().getFatherIncome() > 0) {
				context.put("parentIncome", student.getDemography()
						.getFatherIncome());
			} else {
				context.put("parentIncome", "");
			}
			if (student.getAddress().getEmailId() != null) {
				context.put("emailId", student.getAddress().getEmailId());
			} else {
				context.put("emailId", "");
			}
			if (student.getMotherMobileNo() != null) {
				context.put("motherMobileNo", student.getMotherMobileNo());
			} else {
				context.put("motherMobileNo", "");
			}

			if (student.getFatherMobileNo() != null) {
				context.put("fatherMobileNo", student.getFatherMobileNo());
			} else {
				context.put("fatherMobileNo", "");
			}

			if (student.getAddress().getZip() != null) {
				context.put("zip", student.getAddress().getZip());
			} else {
				context.put("zip", "");
			}

			if (student.getAddress().getState1() != null) {
				context.put("state", student.getAddress().getState1());
			} else {
				context.put("state", "");
			}

			if (student.getAddress().getCity() != null) {
				context.put("city", student.getAddress().getCity());
			} else {
				context.put("city", "");
			}

			if (student.getIdentificationMark() != null) {
				context.put("mark", student.getIdentificationMark());
			} else {
				context.put("mark", "");
			}
			if (student.isSingleGirlChild()) {
				context.put("singleGirl", "Yes");
			} else {
				context.put("singleGirl", "No");
			}

			if (student.getUid() != null) {
				context.put("uid", student.getUid());
			} else {
				context.put("uid", "");
			}
			if (student.getStudNumber() != null) {
				context.put("studentNo", student.getStudNumber());
			} else {
				context.put("studentNo", "");
			}

			if (student.getCustomFeeSlabs1() != null) {
				context.put("customSlabB", student.getCustomFeeSlabs1()
						.getName());
			} else {
				context.put("customSlabB", "");
			}
			if (student.getTransportSlab() != null) {
				context.put("transportSlab", student.getTransportSlab()
						.getName());
			} else {
				context.put("transportSlab", "");
			}
			if (student.getFeeSlab() != null) {
				context.put("feeSlab", student.getFeeSlab().getName());
			} else {
				context.put("feeSlab", "");
			}

			if (student.getId() != null) {
				context.put("studentId", student.getId());
			} else {
				context.put("studentId", "");
			}

			if (student.getAdmissionMaster() != null
					&& student.getAdmissionMaster().getApplicationDate() != null) {
				context.put("applicationDate", student.getAdmissionMaster()
						.getApplicationDate());
			} else {
				context.put("applicationDate", "");
			}

			if (student.getAdmissionMaster() != null
					&& student.getAdmissionMaster().getApplicationNumber() != null) {
				context.put("applicationNo", student.getAdmissionMaster()
						.getApplicationNumber());
			} else {
				context.put("applicationNo", "");
			}

			if (student.getDemography().getMotherOccupation() != null) {
				context.put("motherOccupation", student.getDemography()
						.getMotherOccupation());
			} else {
				context.put("motherOccupation", "");
			}

			// Only "Boy" or "Male" after trimming, in any case, gives the male forms; any other
			// value gives the female ones. getSex() must not be null here.
			String trimGender = student.getSex().trim();
			if (trimGender.equalsIgnoreCase("Boy") || trimGender.equalsIgnoreCase("Male")) {
				context.put("hisher", "his");
				context.put("heshe", "he");
				context.put("HisHer", "His");
				context.put("HeShe", "He");
				context.put("kumkumari", "Kum");
				context.put("sodo", "S/o");
			} else {
				context.put("HisHer", "Her");
				context.put("HeShe", "She");
				context.put("hisher", "her");
				context.put("heshe", "she");
				context.put("kumkumari", "Kumari");
				context.put("sodo", "D/o");
			}

			// Comes from the school's own profile, not the profile field, so a selected profile
			// does not change it; fetchSchooDetails puts the same value again.
			context.put("academicYear", profileService.getSchool().getProfile()
					.getAcademicYear());
		}

		// Adds the school header keys; it reads profile.getName(), which is why fetchProfile must
		// have run.
		fetchSchooDetails(context);

		byte[] imageByteArray = null;
		// The logo key is put only when the school has a logo, the same condition under which
		// fetchMetaData marks logo as an image.
		if (profileService.getSchool().getLogo() != null) {
			imageByteArray = profileService.getSchool().getLogo();
			context.put("logo", new ByteArrayImageProvider(imageByteArray));
		}

		byte[] imageByteArray1 = new byte[80 * 1024];

		if (student != null) {
			BufferedImage image = null;
			// Looks for the id followed by s.jpg in the web app's images folder, so id 42 gives
			// images/42s.jpg; if that file is missing, images/student.png is used.
			File fp = new File(
					JSFHelper.getServletContext().getRealPath("/images"),
							student.getId() + "s.jpg");
			if (!fp.exists()) {
				fp = new File(JSFHelper.getServletContext().getRealPath(
						"/images/student.png"));
			}

			try {
				// A read failure is printed and leaves image null.
				image = ImageIO.read(fp);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			try {
				// The image is re-encoded as PNG whatever its source format; if even the fallback
				// file is missing nothing is written and the photo bytes are empty.
				if (fp.exists()) {
					ImageIO.write(image, "png", baos);
				}

			} catch (IOException e) {
				e.printStackTrace();
			}
			byte[] temp = baos.toByteArray();
			// Stores the PNG bytes on the student entity passed in, then reads them back for the
			// image provider.
			student.setPhoto(temp);
			imageByteArray1 = student.getPhoto();
			context.put("studentPhoto", new ByteArrayImageProvider(
					imageByteArray1));

			// Runs after the context is filled and before the caller processes the template,
			// because processing uses the metadata set on the report field.
			fetchMetaData(student);
		}

	}

	/**
	 * Maps each student to a flat StudentReportVariables row of display values in optimisedList,
	 * numbering rows from 1 in list order, so three students get 1, 2 and 3. Text fields fall back
	 * to an empty string, while counts and the id fall back to 0. Grade, section, address,
	 * demography, history and date of birth are read without null checks, so those must be
	 * present.
	 */
	public void fetchStudentReportDetails(List<Student> studentList) {
		Integer count = 0;
		// Replaced on each call, so rows from an earlier call are dropped.
		optimisedList = new ArrayList<StudentReportVariables>();
		for (Student student : studentList) {

			StudentReportVariables optStudent = new StudentReportVariables();

			optStudent.setFirstName(student.getFirstName());
			optStudent.setLastName(student.getLastName());
			optStudent.setGrade(student.getGrade().getName());
			optStudent.setSection(student.getSection().getName());
			if (student.getAdmissionMaster() != null
					&& student.getAdmissionMaster().getJoiningGrade() != null) {
				optStudent.setJoiningClass(student.getAdmissionMaster()
						.getJoiningGrade().getName());
			} else {
				optStudent.setJoiningClass("");
			}

			if (student.getAdmissionMaster() != null
					&& student.getAdmissionMaster().getApplicationNumber() != null) {
				optStudent.setApplicationNo(student.getAdmissionMaster()
						.getApplicationNumber());
			} else {
				optStudent.setApplicationNo("");
			}
			if (student.getAdmissionMaster() != null
					&& student.getAdmissionMaster().getApplicationDate() != null) {
				optStudent.setApplicationDate(dateFormat.format(student
						.getAdmissionMaster().getApplicationDate()));
			} else {
				optStudent.setApplicationDate("");
			}
			if (student.getCustomFeeSlabs1() != null) {
				optStudent.setCustomSlabA(student.getCustomFeeSlabs1()
						.getValue());
			} else {
				optStudent.setCustomSlabA("");
			}

			if (student.getCustomFeeSlabs2() != null) {
				optStudent.setCustomSlabB(student.getCustomFeeSlabs2()
						.getValue());
			} else {
				optStudent.setCustomSlabB("");
			}
			if (student.getStudNumber() != null) {
				optStudent.setStudentNo(student.getStudNumber());
			} else {
				optStudent.setStudentNo("");
			}

			if (student.getFatherName() != null) {
				optStudent.setFatherName(student.getFatherName());
			} else {
				optStudent.setFatherName("");
			}
			if (student.getMotherName() != null) {
				optStudent.setMotherName(student.getMotherName());
			} else {
				optStudent.setMotherName("");
			}
			if (student.getGuardianName() != null) {
				optStudent.setGuardianName(student.getGuardianName());
			} else {
				optStudent.setGuardianName("");
			}
			if (student.getBloodGroup() != null) {
				optStudent.setBloodGroup(student.getBloodGroup());
			} else {
				optStudent.setBloodGroup("");
			}
			if (student.getUid() != null) {
				optStudent.setUid(student.getUid());
			} else {
				optStudent.setUid("");
			}
			if (student.isSingleGirlChild()) {
				optStudent.setSingleGirl("Yes");
			} else {
				optStudent.setSingleGirl("No");
			}
			if (student.getIdentificationMark() != null) {
				optStudent.setMark(student.getIdentificationMark());
			} else {
				optStudent.setMark("");
			}
			optStudent.setParentIncome(student.getDemography()
					.getFatherIncome());
			optStudent.setGender(student.getSex());
			if (student.getDemography().getCaste() == null) {
				optStudent.setCaste("");
			} else {
				optStudent.setCaste(student.getDemography().getCaste()
						.getName());
			}
			if (student.getDemography().getMotherTongue() != null) {
				optStudent.setMotherTongue(student.getDemography()
						.getMotherTongue());
			} else {
				optStudent.setMotherTongue("");
			}
			optStudent.setAddress(student.getAddress().getStreetAddress1());
			if (student.getAddress().getMobileNo() != null) {
				optStudent.setMobileNo(student.getAddress().getMobileNo());
			} else {
				optStudent.setMobileNo("");
			}
			optStudent.setDob(dateFormat.format(student.getDateOfBirth()));
			if (student.getAdmissionMaster() != null
					&& student.getAdmissionMaster().getAdmissionDate() != null) {
				optStudent.setAdmissionDate(dateFormat.format(student
						.getAdmissionMaster().getAdmissionDate()));
			} else {
				optStudent.setAdmissionDate("");
			}

			optStudent.setParentIncome(student.getDemography()
					.getFatherIncome());

			if (student.getAdmissionMaster() != null
					&& student.getAdmissionMaster().getAdmissionNumber() != null) {
				optStudent.setAdmissionNo(student.getAdmissionMaster()
						.getAdmissionNumber());
			} else {
				optStudent.setAdmissionNo("");
			}
			if (student.getDemography().getNationality() != null) {
				optStudent.setNationality(student.getDemography()
						.getNationality());
			} else {
				optStudent.setNationality("");
			}
			if (student.getDemography().getPlaceOfBirth() != null) {
				optStudent.setBirthPlace(student.getDemography()
						.getPlaceOfBirth());
			} else {
				optStudent.setBirthPlace("");
			}
			if (student.getTransportSlab() != null) {
				optStudent.setTransportSlab(student.getTransportSlab()
						.getValue());
			} else {
				optStudent.setTransportSlab("");
			}
			if (student.getFeeSlab() != null) {
				optStudent.setFeeSlab(student.getFeeSlab().getValue());
			} else {
				optStudent.setFeeSlab("");
			}
			if (student.getDemography().getReligion() != null) {
				optStudent.setReligion(student.getDemography().getReligion());
			} else {
				optStudent.setReligion("");
			}

			// count is increased before it is stored, so the first row gets 1.
			optStudent.setSlNo(count = count + 1);
			if (student.getDemography().getBirthDistrict() != null) {
				optStudent.setBirthDistrict(student.getDemography()
						.getBirthDistrict());
			} else {
				optStudent.setBirthDistrict("");
			}
			if (student.getDemography().getBirthState() != null) {
				optStudent.setBirthState(student.getDemography()
						.getBirthState());
			} else {
				optStudent.setBirthState("");
			}
			if (student.getDemography().getNationality() != null) {
				optStudent.setNationality(student.getDemography()
						.getNationality());
			} else {
				optStudent.setNationality("");
			}
			if (student.getDemography().getMotherTongue() != null) {
				optStudent.setMotherTongue(student.getDemography()
						.getMotherTongue());
			} else {
				optStudent.setMotherTongue("");
			}

			if (student.getHistory().getPreviousLeavingDate() != null) {
				optStudent.setPreviousLeavingDate(dateFormat.format(student
						.getHistory().getPreviousLeavingDate()));
			} else {
				optStudent.setPreviousLeavingDate("");
			}

			if (student.getHistory().getPreviousSchool() != null) {
				optStudent.setPreviousSchool(student.getHistory()
						.getPreviousSchool());
			} else {
				optStudent.setPreviousSchool("");
			}
			if (student.getHistory().getPrevSchoolTcNo() != null) {
				optStudent.setPreviousTcNo(student.getHistory()
						.getPrevSchoolTcNo());
			} else {
				optStudent.setPreviousTcNo("");
			}

			if (student.getHistory().getJoiningDate() != null) {
				optStudent.setJoiningDate(dateFormat.format(student
						.getHistory().getJoiningDate()));
			} else {
				optStudent.setJoiningDate("");
			}

			if (student.getHistory().getCurrentSchoolLeavingDate() != null) {
				optStudent.setLeavingDate(dateFormat.format(student
						.getHistory().getCurrentSchoolLeavingDate()));
			} else {
				optStudent.setLeavingDate("");
			}

			if (student.getHistory().getCurrentSchoolTcNo() != null) {
				optStudent.setTcNo(student.getHistory().getCurrentSchoolTcNo());
			} else {
				optStudent.setTcNo("");
			}

			if (student.getPromotionDate() != null) {
				optStudent.setPromotionDate(dateFormat.format(student
						.getPromotionDate()));
			} else {
				optStudent.setPromotionDate("");
			}

			if (student.getLangStudied() != null) {
				optStudent.setLanguageStudied(student.getLangStudied());
			} else {
				optStudent.setLanguageStudied("");
			}

			if (student.getElectStudied() != null) {
				optStudent.setElective(student.getElectStudied());
			} else {
				optStudent.setElective("");
			}

			// Day counts, family size and id use 0 instead of an empty string, as those row fields
			// take numbers.
			if (student.getTschoolDays() != null) {
				optStudent.setTotalDays(student.getTschoolDays());
			} else {
				optStudent.setTotalDays(0);
			}

			if (student.getAschoolDays() != null) {
				optStudent.setAttendedDays(student.getAschoolDays());
			} else {
				optStudent.setAttendedDays(0);
			}

			if (student.getTcApplyDate() != null) {
				optStudent.setTcAppliedDate(dateFormat.format(student
						.getTcApplyDate()));
			} else {
				optStudent.setTcAppliedDate("");
			}
			if (student.isFeePaid()) {
				optStudent.setPaid("Paid");
			} else {
				optStudent.setPaid("NotPaid");
			}

			if (student.isFeeConcession()) {
				optStudent.setConcession("yes");
			} else {
				optStudent.setConcession("No");
			}

			if (student.isScholarship()) {
				optStudent.setScholarship("Yes");
			} else {
				optStudent.setScholarship("No");
			}

			if (student.getAddress().getCity() != null) {
				optStudent.setCity(student.getAddress().getCity());
			} else {
				optStudent.setCity("");
			}
			if (student.getAddress().getZip() != null) {
				optStudent.setZip(student.getAddress().getZip());
			} else {
				optStudent.setZip("");
			}

			if (student.getAddress().getTelephoneNo() != null) {
				optStudent.setTelephoneNo(student.getAddress().getTelephoneNo());
			} else {
				optStudent.setTelephoneNo("");
			}
			if (student.getFatherMobileNo() != null) {
				optStudent.setFatherMobileNo(student.getFatherMobileNo());
			} else {
				optStudent.setFatherMobileNo("");
			}
			if (student.getMotherMobileNo() != null) {
				optStudent.setMotherMobileNo(student.getMotherMobileNo());
			} else {
				optStudent.setMotherMobileNo("");
			}

			if (student.getDemography().getFatherOccupation() != null) {
				optStudent.setFatherOccupation(student.getDemography()
						.getFatherOccupation());
			} else {
				optStudent.setFatherOccupation("");
			}

			optStudent.setParentIncome(student.getDemography()
					.getFatherIncome());
			if (student.getDemography().getFamilyMember() != null) {
				optStudent.setFamily(student.getDemography().getFamilyMember());
			} else {
				optStudent.setFamily(0);
			}
			if (student.getRollRemoveDate() != null) {
				optStudent.setRollNoRemovedDate(dateFormat.format(student
						.getRollRemoveDate()));
			} else {
				optStudent.setRollNoRemovedDate("");
			}
			if (student.getTcIssueDate() != null) {
				optStudent.setTcDate(dateFormat.format(student.getTcIssueDate()));
			} else {
				optStudent.setTcDate("");
			}
			if (student.getMedInstruction() != null) {
				optStudent.setMedium(student.getMedInstruction());
			} else {
				optStudent.setMedium("");
			}
			if (student.getRecNumber() != null) {
				optStudent.setRecordNo(student.getRecNumber());
			} else {
				optStudent.setRecordNo("");
			}
			if (student.isqPromotion()) {
				optStudent.setPromoted("Promated");
			} else {
				optStudent.setPromoted("NotPromated");
			}
			if (student.isScst()) {
				optStudent.setScst("SC");
			} else {
				optStudent.setScst("St");
			}
			if (student.isConduct()) {
				optStudent.setConduct("Good");
			} else {
				optStudent.setConduct("Bad");
			}
			if (student.getDemography().getMotherOccupation() != null) {
				optStudent.setMotherOccupation(student.getDemography()
						.getMotherOccupation());
			} else {
				optStudent.setMotherOccupation("");
			}
			optStudent.setParentIncome(student.getDemography()
					.getFatherIncome());
			if (student.isMedical()) {
				optStudent.setMedicallyExamined("Examined");
			} else {
				optStudent.setMedicallyExamined("NotExamined");
			}
			if (student.isInactiveStudent()) {
				optStudent.setStudentTransfered("Transfered");
			} else {
				optStudent.setStudentTransfered("NotTransfered");
			}
			if (student.getHistory().isCertificateFurnished()) {
				optStudent.setReceivedCertificate("recieved");
			} else {
				optStudent.setReceivedCertificate("NotRecieved");
			}

			if (student.getId() != null) {
				optStudent.setId(student.getId());
			} else {
				optStudent.setId(0);
			}

			optimisedList.add(optStudent);
		}

	}

	/**
	 * Chooses the profile for queries: the profile service's profile is used only when it is set
	 * and differs from the current profile; otherwise the school's own profile is taken. Selecting
	 * the current profile and selecting none give the same result.
	 */
	public void fetchProfile() {
		profile = profileService.getProfile();
		if (profile == null
				|| profile.equals(profileService.getCurrentProfile())) {
			profile = profileService.getSchool().getProfile();
		}

	}

	/**
	 * Puts the school header shared by the templates: date and current time, address, name, grade
	 * label from settings, phone numbers, profile name, academic year and the logo when there is
	 * one. The profile field must be set, since its name is read without a check.
	 */
	public void fetchSchooDetails(IContext context) {

		context.put("todaysDate", dateFormat.format(new Date()));

		String time = SchoolCalendarUtils.currentTime();
		context.put("time", time);

		context.put("schoolAddress", profileService.getSchool().getAddress()
				.getStreetAddress1());
		context.put("schoolCity", profileService.getSchool().getAddress()
				.getCity());
		context.put("schoolZip", profileService.getSchool().getAddress()
				.getZip());
		context.put("schoolName", profileService.getSchool().getName());
		context.put("class", profileService.getSettings().getGradeName());
		context.put("schoolTelNo", profileService.getSchool().getAddress()
				.getTelephoneNo());

		context.put("schoolMobNo", profileService.getSchool().getAddress()
				.getMobileNo());

		context.put("profile", profile.getName());

		context.put("academicYear", profileService.getSchool().getProfile()
				.getAcademicYear());
		byte[] imageByteArray = null;
		if (profileService.getSchool().getLogo() != null) {
			imageByteArray = profileService.getSchool().getLogo();
			context.put("logo", new ByteArrayImageProvider(imageByteArray));
		}

	}

	/**
	 * Declares the five h keys as list fields, so a table row in the template repeats once per
	 * hall ticket row, plus logo when the school has one and studentPhoto when a student is given
	 * as images. A new FieldsMetadata replaces the one on the report field, which must already be
	 * loaded.
	 */
	public void fetchMetaData(Student student) {
		FieldsMetadata metadata = new FieldsMetadata();
		metadata.addFieldAsList("h.subjectName");
		metadata.addFieldAsList("h.examDates");
		metadata.addFieldAsList("h.examTimes");
		metadata.addFieldAsList("h.examEndTimes");
		metadata.addFieldAsList("h.subjectNos");

		if (profileService.getSchool().getLogo() != null) {
			metadata.addFieldAsImage("logo");
		}
		if (student != null) {
			metadata.addFieldAsImage("studentPhoto");
		}
		report.setFieldsMetadata(metadata);

	}

	/**
	 * Returns the bean to its initial selection state; term and test become null, not 0, so the
	 * next fetchHallTicketDetails turns term into 0 while test stays null until the page sets it.
	 * grade is the inherited field; the loaded template, profile and timetable rows are kept.
	 */
	@Override
	public void reset() {
		studentList = new ArrayList<Student>();
		optimisedList = new ArrayList<StudentReportVariables>();
		
		enableTest=false;
		enableTerm=false;
		
		test=null;
		term=null;

		grade = null;
		section = null;

	}

	/**
	 * Clears only enableTerm; the term number keeps its value.
	 */
	public void updateDisableterm() {

		enableTerm = false;

	}

	/**
	 * Clears only enableTest; the test number keeps its value.
	 */
	public void updateDisabletest() {

		enableTest = false;

	}

	
	/**
	 * Needs writeToWordFile to have loaded report first; the processed buffer goes out through
	 * ResponseHelper with the msword content type, the docx extension and reportName as the file
	 * name.
	 */
	public void generateWordRpt() throws IOException, XDocReportException{
		
		ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
		IContext context = null;
		
			report.process(context, fileOutputStream);
			respHelp.writeToResponse("application/msword", fileOutputStream, "docx");

}
	
	/**
	 * Loads a .docx template from the web app's /scripts/Word folder into the report field and
	 * returns it, after checking that the name resolves inside that folder. The parameter shadows
	 * the reportName field, which stays as it was, so the response file name still comes from the
	 * field.
	 */
	public IXDocReport writeToWordFile(String reportName) throws IOException,
	XDocReportException {
File templateFile = new File(JSFHelper.getServletContext()
.getRealPath("/scripts/Word/" + reportName + ".docx"));
checkTemplateLocation(templateFile, "/scripts/Word/");

FileInputStream in = new FileInputStream(templateFile);

// Velocity is the engine, so template fields use Velocity references such as $student for the
// student key.
report = XDocReportRegistry.getRegistry().loadReport(in,
TemplateEngineKind.Velocity);

return report;
}
	
	/**
	 * Works like generateWordRpt but for an ODT template loaded by writeToFile, sent with the
	 * OpenDocument text content type and the odt extension.
	 */
	public void generateODTRpt() throws IOException, DocumentException, XDocReportException{
		
		ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
		IContext context = null;
		
			report.process(context, fileOutputStream);
			respHelp.writeToResponse("application/vnd.oasis.opendocument.text", fileOutputStream, "odt");

}
	
	/**
	 * Renders the loaded template to PDF. Every exception is printed and null is returned, so on
	 * failure the caller sends no stream.
	 */
	private ByteArrayOutputStream generateODTtoPDF() {

		// Stays empty on the hall ticket path, which writes its merged PDF directly to the
		// response.
		ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
		IContext context = null;
		// Set when the hall ticket path has already written the response, to skip the
		// single-document conversion below.
		boolean progressCard=false;

		try {
			// reportName must be set; a null name throws here and, through the last catch, gives a
			// null result.
			if(reportName.equals("hallTicket")){
				// Without both grade and section the errorReport template is loaded, and
				// hallTicketPdf still runs with it, so with a grade but no section each student of
				// that grade is rendered from errorReport. The field keeps the value errorReport
				// after this call until the page sets the name again.
				if(grade==null || section==null){
					reportName="errorReport";
					
					
				}
				// Loads the .odt template into the report field, which hallTicketPdf then
				// receives.
				writeToFile(reportName);
				context = hallTicketPdf(report);
				progressCard = true;
			}
			// Any other report name processes the template already in the report field, loaded
			// earlier by writeToFile, and converts the ODT bytes to PDF the same way hallTicketPdf
			// does per student.
			if(progressCard==false){
				report.process(context, fileOutputStream);
				byte[] bytes = fileOutputStream.toByteArray();
				ByteArrayInputStream bis = new ByteArrayInputStream(bytes);

				OdfTextDocument document = OdfTextDocument.loadDocument(bis);

				fileOutputStream = new ByteArrayOutputStream();
				PdfOptions options = PdfOptions.create().fontEncoding(
						"windows-1250");
				PdfConverter.getInstance().convert(document, fileOutputStream,
						options);

			}
			
		} catch (IOException e) {
			e.printStackTrace();
			return null;

		} catch (XDocReportException e) {
			e.printStackTrace();
			return null;

		} catch (Exception e) {

			e.printStackTrace();
			return null;

		}
		return fileOutputStream;

	}

	/**
	 * Loads the named .odt from the web app's /scripts/OpenOffice folder into the report field and
	 * returns it; try-with-resources closes the file once the registry has read it. The location
	 * check runs first and throws IOException for a name that leaves the folder.
	 */
	public IXDocReport writeToFile(String reportName) throws IOException,
			XDocReportException {
		File inFile = new File(JSFHelper.getServletContext()
				.getRealPath("/scripts/OpenOffice/" + reportName + ".odt"));
		checkTemplateLocation(inFile, "/scripts/OpenOffice/");
		try (InputStream in = new FileInputStream(inFile)) {
			report = XDocReportRegistry.getRegistry().loadReport(in,
					TemplateEngineKind.Velocity);
		}
		return report;

	}

	/**
	 * Rejects a template whose canonical path is not under the canonical folder. Canonical paths
	 * resolve .. segments, so a name such as ../other ends up outside and throws. The appended
	 * separator matters: with base scripts/OpenOffice, a file in scripts/OpenOfficeOld would pass
	 * a plain prefix test but fails this one.
	 */
	private static void checkTemplateLocation(File templateFile, String folder)
			throws IOException {
		String basePath = new File(JSFHelper.getServletContext().getRealPath(
				folder)).getCanonicalPath();
		if (!templateFile.getCanonicalPath().startsWith(
				basePath + File.separator)) {
			throw new IOException("Template not found: " + templateFile.getName());
		}
	}

	/**
	 * Converts the loaded template to XHTML. Unlike the PDF path it never returns null: errors are
	 * printed and the buffer is returned as it stands, which is empty or partly written if
	 * processing fails and still holds the ODT bytes if loading fails before the buffer is
	 * replaced.
	 */
	public ByteArrayOutputStream generateODTtoHTMLRpt() {

		ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
		IContext context = null;
		

		try {

			report.process(context, fileOutputStream);
			byte[] bytes = fileOutputStream.toByteArray();
			ByteArrayInputStream bis = new ByteArrayInputStream(bytes);

			OdfTextDocument document = OdfTextDocument.loadDocument(bis);

			fileOutputStream = new ByteArrayOutputStream();		
			XHTMLConverter.getInstance().convert(document, fileOutputStream,null);
			

		} catch (IOException e) {
			e.printStackTrace();

		} catch (XDocReportException e) {
			e.printStackTrace();

		} catch (Exception e) {

			e.printStackTrace();

		}
		

		return fileOutputStream;

	}

	/**
	 * No null check is needed here, because generateODTtoHTMLRpt returns a buffer on every path.
	 */
	public void htmlReport() {
		ByteArrayOutputStream reportOutput = generateODTtoHTMLRpt();
		respHelp.writeToResponse("text/html", reportOutput, "html");

	}
	/**
	 * On a null result the page shows an error message and no report is written, so JSF renders
	 * the page as usual.
	 */
	public void pdfReport() throws DocumentException, IOException {
		ByteArrayOutputStream reportOutput = generateODTtoPDF();
		if (reportOutput == null) {
			JSFHelper.addErrorMessage("Report could not be generated");
			return;
		}
		respHelp.writeToResponse("application/pdf", reportOutput, "pdf");

	}

/**
 * Used by the report methods to send a finished buffer; as an inner class it reads the outer
 * reportName and download fields.
 */
private class ResponseHelper {

/**
 * The file name is reportName plus the extension, so hallTicket and pdf give
 * filename=hallTicket.pdf; download selects attachment, otherwise the report is shown inline.
 */
public void writeToResponse(String headerType, ByteArrayOutputStream bos,
String reportType) {
FacesContext faces = FacesContext.getCurrentInstance();
HttpServletResponse resp = JSFHelper.getResponse();
resp.setContentType(headerType);

if (download == true) {
resp.setHeader("Content-Disposition", "attachment;filename=" + reportName
+ "." + reportType);
} else {

resp.setHeader("Content-Disposition", "inline;filename=" + reportName + "."
+ reportType);
}
// Cleared on each write, so a download request applies to the next report only.
download = false;
try {
ServletOutputStream sos = resp.getOutputStream();
bos.writeTo(sos);
sos.flush();

// Marks the response complete so JSF renders no page over the report; if getting or writing the
// stream fails, the exception is printed and this step is skipped.
faces.responseComplete();
} catch (IOException e) {
e.printStackTrace();
}
}
}

	/********************************************************
	 *															*
	 * GETTER AND SETTER TO GET VALUES *
	 * 															*
	 ********************************************************/

	public String getReportName() {
		return reportName;
	}

	public void setReportName(String reportName) {
		this.reportName = reportName;
	}

	public IXDocReport getReport() {
		return report;
	}

	/**
	 * Lets a caller install a template directly instead of loading it through writeToFile or
	 * writeToWordFile.
	 */
	public void setReport(IXDocReport report) {
		this.report = report;
	}

	public boolean isEnableTest() {
		return enableTest;
	}

	public void setEnableTest(boolean enableTest) {
		this.enableTest = enableTest;
	}

	public boolean isEnableTerm() {
		return enableTerm;
	}

	public void setEnableTerm(boolean enableTerm) {
		this.enableTerm = enableTerm;
	}

	public Integer getTest() {
		return test;
	}

	public void setTest(Integer test) {
		this.test = test;
	}

	public Integer getTerm() {
		return term;
	}

	public void setTerm(Integer term) {
		this.term = term;
	}

	public Student getStudent() {
		return student;
	}

	public void setStudent(Student student) {
		this.student = student;
	}

	/**
	 * Overridden so the section property reads and writes this class's own field, the one
	 * hallTicketPdf and reset use.
	 */
	@Override
	public Section getSection() {
		return section;
	}

	@Override
	public void setSection(Section section) {
		this.section = section;
	}

/**
 * Set by the page before a report request; ResponseHelper reads it to choose attachment or inline,
 * then clears it.
 */
private boolean download;

public boolean isDownload() {
	return download;
}

public void setDownload(boolean download) {
	this.download = download;
}
	

}
