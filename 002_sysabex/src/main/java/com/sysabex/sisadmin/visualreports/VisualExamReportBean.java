/*
 * Builds graphical exam report cards for one student or for a whole section. It fills a Velocity
 * ODT template through XDocReport and sends the result as ODT, XHTML or PDF in the JSF response. A
 * run starts at pdfReport, htmlReport or generateODTRpt. These load a template into the shared
 * report field through fetchReportCardName and writeToFile, then call reportCard to fill a
 * context. reportCard blanks the numbered fields, takes the student's rows from ExamReportBean,
 * spreads them over numbered fields and percentage buckets, ranks totals with fetchRankDetails,
 * attaches graph images and rebuilds the template metadata with fetchMetaData.
 */
package com.sysabex.sisadmin.visualreports;

import com.lowagie.text.DocumentException;
import com.sysabex.sisadmin.backing.ExamReportBean;
import com.sysabex.sisadmin.backing.StudentBean;
import com.sysabex.sisadmin.entity.ExamConfiguration;
import com.sysabex.sisadmin.entity.MarksGrades;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentGraph;
import com.sysabex.sisadmin.entity.StudentReportVariables;
import com.sysabex.sisadmin.entity.Subject;
import com.sysabex.sisadmin.entity.SubjectMarks;
import com.sysabex.sisadmin.entity.dao.ExamConfigurationDao;
import com.sysabex.sisadmin.entity.dao.GraphDao;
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
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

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
 * One instance lives for each HTTP session, so the selection, the loaded template and the totals
 * kept in fields persist between requests and between report runs of the same user. The grade,
 * section, student, studentList, profile and service fields used below are inherited from
 * StudentBean.
 */
@Component("visualExamReportBean")
@Scope("session")
public class VisualExamReportBean extends StudentBean {

	/**
	 * Must be set before any generate method runs, because each of them calls equals on it. Only
	 * the value visualReportCard triggers template loading and filling. The value also names the
	 * downloaded file in the Content-Disposition header, and the generate methods may overwrite it
	 * with errorReport.
	 */
	private String reportName;
	/**
	 * For reportCard to fill the context, exactly one of test and term must be positive and the
	 * other must be 0. Test is checked before term when fetchReportCardName picks a template and
	 * when graph keys are built.
	 */
	private Integer test = 0;
	private Integer term = 0;

	/**
	 * Public and also exposed through getters. updateDisabletest and updateDisableterm clear these
	 * flags, and reset sets both back to true.
	 */
	public boolean enableTest = true;
	public boolean enableTerm = true;

	@Autowired
	private GraphDao graphDao;

	/**
	 * Each flag records that row N of the first subject list received a grade image in the
	 * context. reportCard clears them all at the start and sets them while it fills rows.
	 * fetchMetaData declares an image field only for flags that are true, so the declared image
	 * fields match the images actually put.
	 */
	private boolean enableList1Grade1Photo = false;
	private boolean enableList1Grade2Photo = false;
	private boolean enableList1Grade3Photo = false;
	private boolean enableList1Grade4Photo = false;
	private boolean enableList1Grade5Photo = false;
	private boolean enableList1Grade6Photo = false;
	private boolean enableList1Grade7Photo = false;
	private boolean enableList1Grade8Photo = false;
	private boolean enableList1Grade9Photo = false;
	private boolean enableList1Grade10Photo = false;

	private boolean enableList2Grade1Photo = false;
	private boolean enableList2Grade2Photo = false;
	private boolean enableList2Grade3Photo = false;
	private boolean enableList2Grade4Photo = false;
	private boolean enableList2Grade5Photo = false;
	private boolean enableList2Grade6Photo = false;
	private boolean enableList2Grade7Photo = false;
	private boolean enableList2Grade8Photo = false;
	private boolean enableList2Grade9Photo = false;
	private boolean enableList2Grade10Photo = false;

	/**
	 * Set when a stored graph record matched the key for slot 1, 2 or 3. fetchMetaData declares
	 * graph1, graph2 or graph3 as an image only when its flag is set.
	 */
	private boolean graph1 = false;
	private boolean graph2 = false;
	private boolean graph3 = false;

	/**
	 * Set when the overall grade found for the student's total carries an image, which goes into
	 * list1fgradePhoto.
	 */
	private boolean enableList1FinalGradePhoto = false;

	/**
	 * Kept between runs. reportCard overwrites it only when ExamReportBean supplies non-empty
	 * maximum-marks text, so an empty value leaves the previous student's maximum in place.
	 * fetchRankDetails also reads it to grade the class average.
	 */
	private BigDecimal totMaxMarks = BigDecimal.ZERO;

	private BigDecimal totMinMarks = BigDecimal.ZERO;

	/**
	 * Whole-number total of the student's first list, parsed from ExamReportBean text. It is the
	 * key looked up in scoreRankMapK to get both ranks.
	 */
	private BigDecimal totScore = BigDecimal.ZERO;
	/**
	 * Total as a percentage of totMaxMarks at two decimals, half up. For example, 450 of 500 gives
	 * 90.00.
	 */
	private BigDecimal percent;

	/**
	 * Grade bands loaded fresh in each reportCard call. They are handed to applyMarksGrade both
	 * for the student's total and for the class average.
	 */
	List<MarksGrades> markGradesLAll;

	/**
	 * Nine buckets of subject names grouped by percentage. reportCard replaces them with new lists
	 * on each run and exposes them to the template as l1, l2, l3, a1, a2, a3, h1, h2 and h3. Each
	 * entry carries only the subject name in sub.
	 */
	List<StudentReportVariables> list1L=new ArrayList<StudentReportVariables>();
	List<StudentReportVariables> list2L=new ArrayList<StudentReportVariables>();
	List<StudentReportVariables> list3L=new ArrayList<StudentReportVariables>();
	List<StudentReportVariables> list4L=new ArrayList<StudentReportVariables>();
	List<StudentReportVariables> list5L=new ArrayList<StudentReportVariables>();
	List<StudentReportVariables> list6L=new ArrayList<StudentReportVariables>();
	List<StudentReportVariables> list7L=new ArrayList<StudentReportVariables>();
	List<StudentReportVariables> list8L=new ArrayList<StudentReportVariables>();
	List<StudentReportVariables> list9L=new ArrayList<StudentReportVariables>();

	/**
	 * Template loaded by writeToFile and shared by every render in the session.
	 * fetchStudentDetails and fetchMetaData replace its field metadata, so a template must be
	 * loaded before reportCard runs.
	 */
	IXDocReport report = null;
	private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	/**
	 * Maps each distinct total to its dense rank. fetchRankDetails replaces the whole map on every
	 * call, so a lookup is only valid for the ranking computed last.
	 */
	private Map<BigDecimal, Integer> scoreRankMapK = new HashMap<BigDecimal, Integer>();
 
	private ResponseHelper respHelp = new ResponseHelper();

	@Autowired
	ExamConfigurationDao examConfigurationJpa;
	@Autowired
	private ExamReportBean examReportBean;

	/**
	 * Set by fetchReportCardName. The graph loops in reportCard stop at once when it is null, so
	 * no graph image is attached unless a configuration was found for the grade.
	 */
	private ExamConfiguration examConf;

	// Put student and school details into the report context
	public void fetchStudentDetails(IContext context, Student student) {

		// Resolve the profile first, because fetchSchooDetails below reads its name.
		fetchProfile();
		context.put("student", student);
		// The grade, section and admission master are read without null checks, so a student
		// passed here needs all three. The other optional values fall back to empty strings, so
		// those template fields print blank.
		if (student != null) {
			if (student.getGrade().getName() != null) {
				context.put("grade", student.getGrade().getName());
			} else {
				context.put("grade", "");
			}
			if (student.getSection().getName() != null) {
				context.put("section", student.getSection().getName());
			} else {
				context.put("section", "");
			}
			context.put("studentNumber", student.getStudNumber());
			context.put("class", profileService.getSettings().getGradeName());
			context.put("sectionName", profileService.getSettings().getSectionName());
			context.put("todayDate", dateFormat.format(new Date()));
			// Birth date and today's date use the shared dd/MM/yyyy formatter. For example, the
			// fifth of March prints as 05/03 followed by the year.
			context.put("dob", dateFormat.format(student.getDateOfBirth()));
			context.put("firstName", student.getFirstName());
			context.put("lastName", student.getLastName());
			context.put("gender", student.getSex());
			if (student.getAddress() != null && student.getAddress().getMobileNo() != null) {
				context.put("mobileNo", student.getAddress().getMobileNo());
			} else {
				context.put("mobileNo", "");
			}
			if (student.getAddress() != null && student.getAddress().getTelephoneNo() != null) {
				context.put("telNo", student.getAddress().getTelephoneNo());
			} else {
				context.put("telNo", "");
			}

			if (student.getBloodGroup() != null) {
				context.put("bloodGroup", student.getBloodGroup());
			} else {
				context.put("bloodGroup", "");
			}
			if (student.getId() != null) {
				context.put("studentId", student.getId());
			} else {
				context.put("studentId", "");
			}
			context.put("academicYear", profileService.getSchool().getProfile().getAcademicYear());
			if (student.getAdmissionMaster().getAdmissionNumber() != null) {
				context.put("admissionNo", student.getAdmissionMaster().getAdmissionNumber());
			} else {
				context.put("admissionNo", "");
			}
			if (student.getFatherName() != null) {
				context.put("fatherName", student.getFatherName());
			} else {
				context.put("fatherName", "");
			}
			if (student.getMotherName() != null) {
				context.put("motherName", student.getMotherName());
			} else {
				context.put("motherName", "");
			}
			if (student.getAddress() != null && student.getAddress().getStreetAddress1() != null) {
				context.put("communicationAddress", student.getAddress().getStreetAddress1());
			} else {
				context.put("communicationAddress", "");
			}
			if (student.getAddress() != null && student.getAddress().getStreetAddress2() != null) {
				context.put("permanentAddress", student.getAddress().getStreetAddress2());
			} else {
				context.put("permanentAddress", "");
			}
		}
		// School details are put whether or not a student was given.
		fetchSchooDetails(context);
		byte[] imageByteArray = null;
		if (profileService.getSchool().getLogo() != null) {
			imageByteArray = profileService.getSchool().getLogo();
			context.put("logo", new ByteArrayImageProvider(imageByteArray));
		}
		// Stored photo bytes are used directly when present. Otherwise the code looks for the
		// student id followed by s.jpg under the web root's images folder, and falls back to
		// images/student.png.
		byte[] imageByteArray1 = new byte[80 * 1024];
		if (student != null && student.getPhoto() != null && student.getPhoto().length > 0) {
			imageByteArray1 = student.getPhoto();
			context.put("studentPhoto", new ByteArrayImageProvider(imageByteArray1));
		} else {
			BufferedImage image = null;
			File fp = new File(JSFHelper.getServletContext().getRealPath("/images"),
					new StringBuilder().append(student.getId()).append("s.jpg").toString());
			if (!fp.exists()) {
				fp = new File(JSFHelper.getServletContext().getRealPath("/images/student.png"));
			}
			try {
				image = ImageIO.read(fp);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The image found is re-encoded as PNG and saved back on the student with setPhoto, so
			// this call changes the object passed in. When no file exists, nothing is written and
			// the photo becomes an empty array, which the length check above treats as no photo on
			// the next call.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			try {
				if(fp.exists()) {
					ImageIO.write(image, "png", baos);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			byte[] temp = baos.toByteArray();
			student.setPhoto(temp);
			imageByteArray1 = student.getPhoto();
			context.put("studentPhoto", new ByteArrayImageProvider(imageByteArray1));
		}

		// XDocReport replaces an image placeholder only for fields declared with addFieldAsImage.
		// Here that covers the logo when the school has one and the photo when a student is given.
		FieldsMetadata metadata = new FieldsMetadata();
		if (profileService.getSchool().getLogo() != null) {
			metadata.addFieldAsImage("logo");
		}
		if (student != null) {
			metadata.addFieldAsImage("studentPhoto");
		}

		// This replaces the report's metadata. fetchMetaData later replaces it again.
		report.setFieldsMetadata(metadata);

	}

	/**
	 * Puts the current date and time, school contact details, the profile name and the academic
	 * year. The school address is read without a null check. The profile field must already be
	 * set, which fetchProfile does. Email and website become empty strings when missing, while
	 * logo and logo2 are put only when present.
	 */
	public void fetchSchooDetails(IContext context) {

		context.put("todaysDate", dateFormat.format(new Date()));
		String time = SchoolCalendarUtils.currentTime();
		context.put("time", time);

		context.put("class", profileService.getSettings().getGradeName());
		context.put("sectionName", profileService.getSettings().getSectionName());
		context.put("schoolAddress", profileService.getSchool().getAddress().getStreetAddress1());
		context.put("schoolCity", profileService.getSchool().getAddress().getCity());
		context.put("schoolState", profileService.getSchool().getAddress().getState1());
		context.put("schoolZip", profileService.getSchool().getAddress().getZip());
		context.put("schoolName", profileService.getSchool().getName());
		context.put("schoolTelNo", profileService.getSchool().getAddress().getTelephoneNo());
		context.put("schoolMobNo", profileService.getSchool().getAddress().getMobileNo());
		context.put("profile", profile.getName());
		context.put("academicYear", profileService.getSchool().getProfile().getAcademicYear());
		if (profileService.getSchool().getAddress().getEmailId() != null) {
			context.put("emailId", profileService.getSchool().getAddress().getEmailId());
		} else {
			context.put("emailId", "");
		}
		if (profileService.getSchool().getWebSite() != null) {
			context.put("website", profileService.getSchool().getWebSite());
		} else {
			context.put("website", "");
		}
		byte[] imageByteArray = null;
		if (profileService.getSchool().getLogo() != null) {
			imageByteArray = profileService.getSchool().getLogo();
			context.put("logo", new ByteArrayImageProvider(imageByteArray));
		}

		byte[] imageByteArraySch = null;
		if (profileService.getSchool().getLogo2() != null) {
			imageByteArraySch = profileService.getSchool().getLogo2();
			context.put("logo2", new ByteArrayImageProvider(imageByteArraySch));
		}

	}

	/**
	 * Starts from the profile chosen in profileService. It falls back to the school's own profile
	 * when none is chosen or when the chosen one equals the current profile, and stores the result
	 * in the inherited profile field.
	 */
	public void fetchProfile() {

		profile = profileService.getProfile();
		if (profile == null || profile.equals(profileService.getCurrentProfile())) {
			profile = profileService.getSchool().getProfile();
		}
	}

	/**
	 * Loads the exam configuration for the selected grade and school profile into examConf, then
	 * picks the template. A configuration with a positive test gives visualReportCardFA, one with
	 * only a positive term gives visualReportCardSA, and anything else gives visualReportCard. The
	 * local reportName shadows the field, so the field is not changed here.
	 */
	public String fetchReportCardName() {
		String reportName = "visualReportCard";
		examConf = examConfigurationJpa.fetchExamConfigurationByGrade(grade, profileService.getSchool().getProfile());

		if (examConf != null) {
			if (test != null && test > 0) {
				reportName = "visualReportCardFA";
			} else if (term != null && term > 0) {
				reportName = "visualReportCardSA";
			}
		}

		return reportName;
	}
	/**
	 * Locks the term choice until reset sets enableTerm back to true.
	 */
	public void updateDisableterm() {
		enableTerm = false;

	}
     /**
      * Locks the test choice until reset sets enableTest back to true.
      */
     public void updateDisabletest() {

		enableTest  = false;
	}
     
	/**
	 * Puts an empty string under every numbered field of both lists, ten rows each, so unused rows
	 * print blank. Only the first list has the subject short-name field SSN. Grade images, ranks
	 * and graphs are not blanked here; they are put only when found.
	 */
	public void resetFields(IContext context) {

		context.put("list1Sub1", "");
		context.put("list1SSN1", "");
		context.put("list1MaxMarks1", "");
		context.put("list1MinMarks1", "");
		context.put("list1Score1", "");
		context.put("list1Grade1", "");
		context.put("list1GradeDesc1", "");
		context.put("list1Indicator1", "");

		context.put("list1Sub2", "");
		context.put("list1SSN2", "");
		context.put("list1MaxMarks2", "");
		context.put("list1MinMarks2", "");
		context.put("list1Score2", "");
		context.put("list1Grade2", "");
		context.put("list1GradeDesc2", "");
		context.put("list1Indicator2", "");

		context.put("list1Sub3", "");
		context.put("list1SSN3", "");
		context.put("list1MaxMarks3", "");
		context.put("list1MinMarks3", "");
		context.put("list1Score3", "");
		context.put("list1Grade3", "");
		context.put("list1GradeDesc3", "");
		context.put("list1Indicator3", "");

		context.put("list1Sub4", "");
		context.put("list1SSN4", "");
		context.put("list1MaxMarks4", "");
		context.put("list1MinMarks4", "");
		context.put("list1Score4", "");
		context.put("list1Grade4", "");
		context.put("list1GradeDesc4", "");
		context.put("list1Indicator4", "");

		context.put("list1Sub5", "");
		context.put("list1SSN5", "");
		context.put("list1MaxMarks5", "");
		context.put("list1MinMarks5", "");
		context.put("list1Score5", "");
		context.put("list1Grade5", "");
		context.put("list1GradeDesc5", "");
		context.put("list1Indicator5", "");

		context.put("list1Sub6", "");
		context.put("list1SSN6", "");
		context.put("list1MaxMarks6", "");
		context.put("list1MinMarks6", "");
		context.put("list1Score6", "");
		context.put("list1Grade6", "");
		context.put("list1GradeDesc6", "");
		context.put("list1Indicator6", "");

		context.put("list1Sub7", "");
		context.put("list1SSN7", "");
		context.put("list1MaxMarks7", "");
		context.put("list1MinMarks7", "");
		context.put("list1Score7", "");
		context.put("list1Grade7", "");
		context.put("list1GradeDesc7", "");
		context.put("list1Indicator7", "");

		context.put("list1Sub8", "");
		context.put("list1SSN8", "");
		context.put("list1MaxMarks8", "");
		context.put("list1MinMarks8", "");
		context.put("list1Score8", "");
		context.put("list1Grade8", "");
		context.put("list1GradeDesc8", "");
		context.put("list1Indicator8", "");

		context.put("list1Sub9", "");
		context.put("list1SSN9", "");
		context.put("list1MaxMarks9", "");
		context.put("list1MinMarks9", "");
		context.put("list1Score9", "");
		context.put("list1Grade9", "");
		context.put("list1GradeDesc9", "");
		context.put("list1Indicator9", "");

		context.put("list1Sub10", "");
		context.put("list1SSN10", "");
		context.put("list1MaxMarks10", "");
		context.put("list1MinMarks10", "");
		context.put("list1Score10", "");
		context.put("list1Grade10", "");
		context.put("list1GradeDesc10", "");
		context.put("list1Indicator10", "");

		context.put("list2Sub1", "");
		context.put("list2MaxMarks1", "");
		context.put("list2MinMarks1", "");
		context.put("list2Score1", "");
		context.put("list2Grade1", "");
		context.put("list2GradeDesc1", "");
		context.put("list2Indicator1", "");

		context.put("list2Sub2", "");
		context.put("list2MaxMarks2", "");
		context.put("list2MinMarks2", "");
		context.put("list2Score2", "");
		context.put("list2Grade2", "");
		context.put("list2GradeDesc2", "");
		context.put("list2Indicator2", "");

		context.put("list2Sub3", "");
		context.put("list2MaxMarks3", "");
		context.put("list2MinMarks3", "");
		context.put("list2Score3", "");
		context.put("list2Grade3", "");
		context.put("list2GradeDesc3", "");
		context.put("list2Indicator3", "");

		context.put("list2Sub4", "");
		context.put("list2MaxMarks4", "");
		context.put("list2MinMarks4", "");
		context.put("list2Score4", "");
		context.put("list2Grade4", "");
		context.put("list2GradeDesc4", "");
		context.put("list2Indicator4", "");

		context.put("list2Sub5", "");
		context.put("list2MaxMarks5", "");
		context.put("list2MinMarks5", "");
		context.put("list2Score5", "");
		context.put("list2Grade5", "");
		context.put("list2GradeDesc5", "");
		context.put("list2Indicator5", "");

		context.put("list2Sub6", "");
		context.put("list2MaxMarks6", "");
		context.put("list2MinMarks6", "");
		context.put("list2Score6", "");
		context.put("list2Grade6", "");
		context.put("list2GradeDesc6", "");
		context.put("list2Indicator6", "");

		context.put("list2Sub7", "");
		context.put("list2MaxMarks7", "");
		context.put("list2MinMarks7", "");
		context.put("list2Score7", "");
		context.put("list2Grade7", "");
		context.put("list2GradeDesc7", "");
		context.put("list2Indicator7", "");

		context.put("list2Sub8", "");
		context.put("list2MaxMarks8", "");
		context.put("list2MinMarks8", "");
		context.put("list2Score8", "");
		context.put("list2Grade8", "");
		context.put("list2GradeDesc8", "");
		context.put("list2Indicator8", "");

		context.put("list2Sub9", "");
		context.put("list2MaxMarks9", "");
		context.put("list2MinMarks9", "");
		context.put("list2Score9", "");
		context.put("list2Grade9", "");
		context.put("list2GradeDesc9", "");
		context.put("list2Indicator9", "");

		context.put("list2Sub10", "");
		context.put("list2MaxMarks10", "");
		context.put("list2MinMarks10", "");
		context.put("list2Score10", "");
		context.put("list2Grade10", "");
		context.put("list2GradeDesc10", "");
		context.put("list2Indicator10", "");

	}

	/**
	 * Fills a context for the given student; reportCardPdf uses this overload for each student of
	 * a section. It clears every flag and bucket and blanks the numbered fields. It then has
	 * ExamReportBean load that student's rows through fetchSubjectCatList and fetchMarks, before
	 * placing rows, totals, ranks and graphs. Rank lookups and graph matching depend on the grade,
	 * section, test and term fields, and on examConf already set by fetchReportCardName.
	 */
	private IContext reportCard(IXDocReport report, Student stu) throws XDocReportException{

		IContext context = report.createContext();
		Map<Subject, SubjectMarks> subjectVisualMarksMap = new HashMap<Subject, SubjectMarks>();
		SubjectMarks subMarks = null;
		markGradesLAll = marksGradesService.getMarksGradesAll();
		list1L=new ArrayList<StudentReportVariables>();
		list2L=new ArrayList<StudentReportVariables>();
		list3L=new ArrayList<StudentReportVariables>();
		list4L=new ArrayList<StudentReportVariables>();
		list5L=new ArrayList<StudentReportVariables>();
		list6L=new ArrayList<StudentReportVariables>();
		list7L=new ArrayList<StudentReportVariables>();
		list8L=new ArrayList<StudentReportVariables>();
		list9L=new ArrayList<StudentReportVariables>();
		enableList1Grade1Photo = false;
		enableList1Grade2Photo = false;
		enableList1Grade3Photo = false;
		enableList1Grade4Photo = false;
		enableList1Grade5Photo = false;
		enableList1Grade6Photo = false;
		enableList1Grade7Photo = false;
		enableList1Grade8Photo = false;
		enableList1Grade9Photo = false;
		enableList1Grade10Photo = false;

		enableList1FinalGradePhoto = false;

		enableList2Grade1Photo = false;
		enableList2Grade2Photo = false;
		enableList2Grade3Photo = false;
		enableList2Grade4Photo = false;
		enableList2Grade5Photo = false;
		enableList2Grade6Photo = false;
		enableList2Grade7Photo = false;
		enableList2Grade8Photo = false;
		enableList2Grade9Photo = false;
		enableList2Grade10Photo = false;
		graph1 = false;
		graph2 = false;
		graph3 = false;
		int rank = 0;
		selectAll = false;
		resetFields(context);
		// Because && binds tighter than ||, this passes when exactly one of term and test is
		// positive with the other at 0, and grade, section and the student are all set. Otherwise
		// only the blanked context comes back, with an error message queued.
		if ((this.term > 0) && this.test == 0 && this.grade != null && this.section != null && stu != null
				|| (this.test > 0) && this.term == 0 && this.grade != null && this.section != null && stu != null) {
			fetchStudentDetails(context, stu);
			// ExamReportBean gets the same selection, because its rows and totals are computed
			// from its own fields.
			examReportBean.setGrade(this.grade);
			examReportBean.setSection(this.section);
			examReportBean.setStudent(stu);
			examReportBean.setTerm(this.term);
			examReportBean.setTest(this.test);
			examReportBean.fetchSubjectCatList(this.grade);
			examReportBean.fetchMarks(context, stu);
			subjectVisualMarksMap = examReportBean.getSubjectVisualMarksMap();
			// count is the 1-based row number. Only rows 1 to 10 get numbered fields, but every
			// row still goes into a bucket.
			int count = 0;
			for (StudentReportVariables strv : examReportBean.getStudRptList1()) {
				count++;
				BigDecimal percentage = BigDecimal.ZERO;
				subMarks = subjectVisualMarksMap.get(strv.getSubjectClass());
				// The percentage is score times 100 over max marks at two decimals, half up. A
				// missing or zero score leaves it at 0. For example, 45 out of 60 gives 4500/60 =
				// 75.00.
				if (strv.getScr() != null && strv.getScr().compareTo(BigDecimal.ZERO) > 0 && strv.getMaxMarks().compareTo(BigDecimal.ZERO) > 0) {
					percentage = (strv.getScr()).multiply(BigDecimal.valueOf(100)).divide(strv.getMaxMarks(), 2,
							RoundingMode.HALF_UP);
				}
				StudentReportVariables perform=new StudentReportVariables();
				// Buckets include their upper bound: up to 30 goes to l1, then 40, 50, 60, 65, 70,
				// 80 and 90 mark the limits for l2 through h2, and anything above 90 goes to h3.
				// The 75.00 example lands in list7L, exposed as h1, and a subject with no score
				// lands in l1.
				if(percentage.compareTo(new BigDecimal(30))<=0) {
					perform.setSub(strv.getSubjectName());
					list1L.add(perform);
				}
				else if(percentage.compareTo(new BigDecimal(40))<=0) {
					perform.setSub(strv.getSubjectName());
					list2L.add(perform);
				}
				else if(percentage.compareTo(new BigDecimal(50))<=0) {
					perform.setSub(strv.getSubjectName());
					list3L.add(perform);
				}
				else if(percentage.compareTo(new BigDecimal(60))<=0) {
					perform.setSub(strv.getSubjectName());
					list4L.add(perform);
				}
				else if(percentage.compareTo(new BigDecimal(65))<=0) {
					perform.setSub(strv.getSubjectName());
					list5L.add(perform);
				}
				else if(percentage.compareTo(new BigDecimal(70))<=0) {
					perform.setSub(strv.getSubjectName());
					list6L.add(perform);
				}
				else if(percentage.compareTo(new BigDecimal(80))<=0) {
					perform.setSub(strv.getSubjectName());
					list7L.add(perform);
				}
				else if(percentage.compareTo(new BigDecimal(90))<=0) {
					perform.setSub(strv.getSubjectName());
					list8L.add(perform);
				}
				else if(percentage.compareTo(new BigDecimal(90))>0) {
					perform.setSub(strv.getSubjectName());
					list9L.add(perform);
				}
				if (count == 1) {
					context.put("list1Sub1", strv.getSubject());
					context.put("list1SSN1", strv.getSubjectName());
					context.put("list1MaxMarks1", strv.getMaxMarks());
					context.put("list1MinMarks1", strv.getMinMarks());
					context.put("list1Score1", strv.getScore());
					context.put("list1Grade1", strv.getGrades());
					context.put("list1GradeDesc1", strv.getGradeDescription());
					context.put("list1Indicator1", strv.getIndicator());
					// The grade image comes from the SubjectMarks keyed by the row's subject
					// class. When that entry has a grade with a photo, the row's flag is set so
					// fetchMetaData declares the field as an image.
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList1Grade1Photo = true;
						context.put("list1gradePhoto1", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}
				if (count == 2) {
					context.put("list1Sub2", strv.getSubject());
					context.put("list1SSN2", strv.getSubjectName());
					context.put("list1MaxMarks2", strv.getMaxMarks());
					context.put("list1MinMarks2", strv.getMinMarks());
					context.put("list1Score2", strv.getScore());
					context.put("list1Grade2", strv.getGrades());
					context.put("list1GradeDesc2", strv.getGradeDescription());
					context.put("list1Indicator2", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList1Grade2Photo = true;
						context.put("list1gradePhoto2", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}
				if (count == 3) {
					context.put("list1Sub3", strv.getSubject());
					context.put("list1SSN3", strv.getSubjectName());
					context.put("list1MaxMarks3", strv.getMaxMarks());
					context.put("list1MinMarks3", strv.getMinMarks());
					context.put("list1Score3", strv.getScore());
					context.put("list1Grade3", strv.getGrades());
					context.put("list1GradeDesc3", strv.getGradeDescription());
					context.put("list1Indicator3", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList1Grade3Photo = true;
						context.put("list1gradePhoto3", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}
				if (count == 4) {
					context.put("list1Sub4", strv.getSubject());
					context.put("list1SSN4", strv.getSubjectName());
					context.put("list1MaxMarks4", strv.getMaxMarks());
					context.put("list1MinMarks4", strv.getMinMarks());
					context.put("list1Score4", strv.getScore());
					context.put("list1Grade4", strv.getGrades());
					context.put("list1GradeDesc4", strv.getGradeDescription());
					context.put("list1Indicator4", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList1Grade4Photo = true;
						context.put("list1gradePhoto4", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}
				if (count == 5) {
					context.put("list1Sub5", strv.getSubject());
					context.put("list1SSN5", strv.getSubjectName());
					context.put("list1MaxMarks5", strv.getMaxMarks());
					context.put("list1MinMarks5", strv.getMinMarks());
					context.put("list1Score5", strv.getScore());
					context.put("list1Grade5", strv.getGrades());
					context.put("list1GradeDesc5", strv.getGradeDescription());
					context.put("list1Indicator5", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList1Grade5Photo = true;
						context.put("list1gradePhoto5", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}
				if (count == 6) {
					context.put("list1Sub6", strv.getSubject());
					context.put("list1SSN6", strv.getSubjectName());
					context.put("list1MaxMarks6", strv.getMaxMarks());
					context.put("list1MinMarks6", strv.getMinMarks());
					context.put("list1Score6", strv.getScore());
					context.put("list1Grade6", strv.getGrades());
					context.put("list1GradeDesc6", strv.getGradeDescription());
					context.put("list1Indicator6", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList1Grade6Photo = true;
						context.put("list1gradePhoto6", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}
				if (count == 7) {
					context.put("list1Sub7", strv.getSubject());
					context.put("list1SSN7", strv.getSubjectName());
					context.put("list1MaxMarks7", strv.getMaxMarks());
					context.put("list1MinMarks7", strv.getMinMarks());
					context.put("list1Score7", strv.getScore());
					context.put("list1Grade7", strv.getGrades());
					context.put("list1GradeDesc7", strv.getGradeDescription());
					context.put("list1Indicator7", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList1Grade7Photo = true;
						context.put("list1gradePhoto7", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}
				if (count == 8) {
					context.put("list1Sub8", strv.getSubject());
					context.put("list1SSN8", strv.getSubjectName());
					context.put("list1MaxMarks8", strv.getMaxMarks());
					context.put("list1MinMarks8", strv.getMinMarks());
					context.put("list1Score8", strv.getScore());
					context.put("list1Grade8", strv.getGrades());
					context.put("list1GradeDesc8", strv.getGradeDescription());
					context.put("list1Indicator8", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList1Grade8Photo = true;
						context.put("list1gradePhoto8", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}
				if (count == 9) {
					context.put("list1Sub9", strv.getSubject());
					context.put("list1SSN9", strv.getSubjectName());
					context.put("list1MaxMarks9", strv.getMaxMarks());
					context.put("list1MinMarks9", strv.getMinMarks());
					context.put("list1Score9", strv.getScore());
					context.put("list1Grade9", strv.getGrades());
					context.put("list1GradeDesc9", strv.getGradeDescription());
					context.put("list1Indicator9", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList1Grade9Photo = true;
						context.put("list1gradePhoto9", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}
				if (count == 10) {
					context.put("list1Sub10", strv.getSubject());
					context.put("list1SSN10", strv.getSubjectName());
					context.put("list1MaxMarks10", strv.getMaxMarks());
					context.put("list1MinMarks10", strv.getMinMarks());
					context.put("list1Score10", strv.getScore());
					context.put("list1Grade10", strv.getGrades());
					context.put("list1GradeDesc10", strv.getGradeDescription());
					context.put("list1Indicator10", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList1Grade10Photo = true;
						context.put("list1gradePhoto10", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}
			}
			// The total arrives as text and must be non-null. It is parsed with Integer.valueOf,
			// so it must be a whole number. An empty total skips grading and ranking and leaves
			// both rank fields blank.
			if (examReportBean.getList1tscore().isEmpty() == false && !("").equals(examReportBean.getList1tscore())) {
				 totScore=new BigDecimal(Integer.valueOf(examReportBean.getList1tscore()));
				if (examReportBean.getList1tmaxMarks() != null
						&& !(("").equals(examReportBean.getList1tmaxMarks()))) {
					 totMaxMarks = new BigDecimal(Integer.valueOf(examReportBean.getList1tmaxMarks()));
				}
				// Only a positive total gets a percentage and an overall grade image.
				if(totScore.compareTo(BigDecimal.ZERO)>0) {
					 percent = totScore.multiply(new BigDecimal(100)).divide(totMaxMarks, 2,
							RoundingMode.HALF_UP);
					// The MarksGrades returned for the total and its maximum supplies the overall
					// grade image. A null result, or one without a photo, leaves list1fgradePhoto
					// unset and its flag false.
					MarksGrades mg = marksGradesService.applyMarksGrade(totScore,totMaxMarks,  markGradesLAll, 1);
					if (mg != null && mg.getPhoto() != null) {
						enableList1FinalGradePhoto = true;
						context.put("list1fgradePhoto", new ByteArrayImageProvider(mg.getPhoto()));
					}
				}
				// Ranking runs twice because fetchRankDetails rebuilds scoreRankMapK on each call.
				// The first run covers the section and gives list1csrank, and the second covers
				// the whole grade and gives list1crank. A total not found in the map gives rank 0.
				selectAll = false;
				fetchRankDetails(selectAll, context);
				if (scoreRankMapK.get(totScore) != null) {
					rank = scoreRankMapK.get(totScore);
				} else {
					rank = 0;
				}
				context.put("list1csrank",  rank);
				selectAll = true;
				fetchRankDetails(selectAll, context);
				if (scoreRankMapK.get(totScore) != null) {
					rank = scoreRankMapK.get(totScore);
				} else {
					rank = 0;
				}
				context.put("list1crank", rank);
			} else {
				context.put("list1csrank", "");
				context.put("list1crank", "");
			}
			// The bucket lists are put after the loop has filled them. fetchMetaData declares
			// l1.sub to h3.sub as list fields, so the template can repeat a row for each subject.
			context.put("l1", list1L);
			context.put("l2", list2L);
			context.put("l3", list3L);
			context.put("a1", list4L);
			context.put("a2", list5L);
			context.put("a3", list6L);
			context.put("h1", list7L);
			context.put("h2", list8L);
			context.put("h3", list9L);
			// The second list is placed the same way, but without short names or buckets, and rows
			// past ten are ignored.
			count = 0;
			for (StudentReportVariables strv : examReportBean.getStudRptList2()) {
				count++;
				subMarks = subjectVisualMarksMap.get(strv.getSubjectClass());
				if (count == 1) {
					context.put("list2Sub1", strv.getSubject());
					context.put("list2MaxMarks1", strv.getMaxMarks());
					context.put("list2MinMarks1", strv.getMinMarks());
					context.put("list2Score1", strv.getScore());
					context.put("list2Grade1", strv.getGrades());
					context.put("list2GradeDesc1", strv.getGradeDescription());
					context.put("list2Indicator1", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList2Grade1Photo = true;
						context.put("list2gradePhoto1", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}
				if (count == 2) {
					context.put("list2Sub2", strv.getSubject());
					context.put("list2MaxMarks2", strv.getMaxMarks());
					context.put("list2MinMarks2", strv.getMinMarks());
					context.put("list2Score2", strv.getScore());
					context.put("list2Grade2", strv.getGrades());
					context.put("list2GradeDesc2", strv.getGradeDescription());
					context.put("list2Indicator2", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList2Grade2Photo = true;
						context.put("list2gradePhoto2", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}
				if (count == 3) {
					context.put("list2Sub3", strv.getSubject());
					context.put("list2MaxMarks3", strv.getMaxMarks());
					context.put("list2MinMarks3", strv.getMinMarks());
					context.put("list2Score3", strv.getScore());
					context.put("list2Grade3", strv.getGrades());
					context.put("list2GradeDesc3", strv.getGradeDescription());
					context.put("list2Indicator3", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList2Grade3Photo = true;
						context.put("list2gradePhoto3", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}
				if (count == 4) {
					context.put("list2Sub4", strv.getSubject());
					context.put("list2MaxMarks4", strv.getMaxMarks());
					context.put("list2MinMarks4", strv.getMinMarks());
					context.put("list2Score4", strv.getScore());
					context.put("list2Grade4", strv.getGrades());
					context.put("list2GradeDesc4", strv.getGradeDescription());
					context.put("list2Indicator4", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList2Grade4Photo = true;
						context.put("list2gradePhoto4", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}
				if (count == 5) {
					context.put("list2Sub5", strv.getSubject());
					context.put("list2MaxMarks5", strv.getMaxMarks());
					context.put("list2MinMarks5", strv.getMinMarks());
					context.put("list2Score5", strv.getScore());
					context.put("list2Grade5", strv.getGrades());
					context.put("list2GradeDesc5", strv.getGradeDescription());
					context.put("list2Indicator5", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList2Grade5Photo = true;
						context.put("list2gradePhoto5", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}
				if (count == 6) {
					context.put("list2Sub6", strv.getSubject());
					context.put("list2MaxMarks6", strv.getMaxMarks());
					context.put("list2MinMarks6", strv.getMinMarks());
					context.put("list2Score6", strv.getScore());
					context.put("list2Grade6", strv.getGrades());
					context.put("list2GradeDesc6", strv.getGradeDescription());
					context.put("list2Indicator6", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList2Grade6Photo = true;
						context.put("list2gradePhoto6", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}

				if (count == 7) {
					context.put("list2Sub7", strv.getSubject());
					context.put("list2MaxMarks7", strv.getMaxMarks());
					context.put("list2MinMarks7", strv.getMinMarks());
					context.put("list2Score7", strv.getScore());
					context.put("list2Grade7", strv.getGrades());
					context.put("list2GradeDesc7", strv.getGradeDescription());
					context.put("list2Indicator7", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList2Grade7Photo = true;
						context.put("list2gradePhoto7", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}
				if (count == 8) {
					context.put("list2Sub8", strv.getSubject());
					context.put("list2MaxMarks8", strv.getMaxMarks());
					context.put("list2MinMarks8", strv.getMinMarks());
					context.put("list2Score8", strv.getScore());
					context.put("list2Grade8", strv.getGrades());
					context.put("list2GradeDesc8", strv.getGradeDescription());
					context.put("list2Indicator8", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList2Grade8Photo = true;
						context.put("list2gradePhoto8", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}
				if (count == 9) {
					context.put("list2Sub9", strv.getSubject());
					context.put("list2MaxMarks9", strv.getMaxMarks());
					context.put("list2MinMarks9", strv.getMinMarks());
					context.put("list2Score9", strv.getScore());
					context.put("list2Grade9", strv.getGrades());
					context.put("list2GradeDesc9", strv.getGradeDescription());
					context.put("list2Indicator9", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList2Grade9Photo = true;
						context.put("list2gradePhoto9", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}
				if (count == 10) {
					context.put("list2Sub10", strv.getSubject());
					context.put("list2MaxMarks10", strv.getMaxMarks());
					context.put("list2MinMarks10", strv.getMinMarks());
					context.put("list2Score10", strv.getScore());
					context.put("list2Grade10", strv.getGrades());
					context.put("list2GradeDesc10", strv.getGradeDescription());
					context.put("list2Indicator10", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList2Grade10Photo = true;
						context.put("list2gradePhoto10", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}
			}

			// Graph records are looked up by the student's id as text and the school profile, so
			// the id must be set.
			List<StudentGraph> studGraphs = graphDao.findStudentGraphByStudentId(stu.getId().toString(),
					profileService.getSchool().getProfile());
			for (StudentGraph graph : studGraphs) {
				if (examConf == null) {
					break;
				}
                // Each record is checked against three keys, each built as a slot digit, an exam
                // name and a number. The test name is used when test is positive, and the term
                // name otherwise. For example, test name X with test 2 gives 1X2, 2X2 and 3X2. A
                // match puts the record's photo1 under graph1, graph2 or graph3 and sets the flag,
                // and a later match for the same slot replaces the earlier image.
                if (test > 0) {
					String  graphNo="1"+examConf.getTestName()+test;
					if (graph.getPhoto1() != null && graph.getGraphUniqueNo().equals(graphNo)) {
						graph1 = true;
						context.put("graph1", new ByteArrayImageProvider(graph.getPhoto1()));
						
					}
				} else {
					if (term > 0) {
						String graphNo="1"+examConf.getTermName()+term;
						if (graph.getPhoto1() != null && graph.getGraphUniqueNo().equals(graphNo)) {
							graph1 = true;
							context.put("graph1", new ByteArrayImageProvider(graph.getPhoto1()));
						}
					}
				}
				if (test > 0) {
					String  graphNo="2"+examConf.getTestName()+test;
					if (graph.getPhoto1() != null && graph.getGraphUniqueNo().equals(graphNo)) {
						graph2 = true;
						context.put("graph2", new ByteArrayImageProvider(graph.getPhoto1()));
					}
				} else {
					if (term > 0) {
						  String graphNo="2"+examConf.getTermName()+term;
						if (graph.getPhoto1() != null && graph.getGraphUniqueNo().equals(graphNo)) {
							graph2 = true;
							context.put("graph2", new ByteArrayImageProvider(graph.getPhoto1()));
						}
					}

				}
                
				if (test > 0) {
					String  graphNo="3"+examConf.getTestName()+test;
					if (graph.getPhoto1() != null && graph.getGraphUniqueNo().equals(graphNo)) {
						graph3 = true;
						context.put("graph3", new ByteArrayImageProvider(graph.getPhoto1()));
					}
				} else {
					if (term > 0) {
						String graphNo="3"+examConf.getTermName()+term;
						if (graph.getPhoto1() != null && graph.getGraphUniqueNo().equals(graphNo)) {
							graph3 = true;
							context.put("graph3", new ByteArrayImageProvider(graph.getPhoto1()));
						}
					}

				}
			}
			// fetchMetaData runs once, after the graph records, and builds the template metadata
			// from scratch, replacing what fetchStudentDetails set.
			fetchMetaData();
		}else {
			JSFHelper.addErrorMessage(" Please do reset and Select once again ");
		}
		return context;

	}

	/**
	 * Does the same filling as the per-student overload, but for the selected student field.
	 * generateODTRpt, generateODTtoHTMLRpt and the single-student branch of generateODTtoPDF use
	 * it.
	 */
	private IContext reportCard(IXDocReport report) throws XDocReportException {

		IContext context = report.createContext();
		Map<Subject, SubjectMarks> subjectVisualMarksMap = new HashMap<Subject, SubjectMarks>();
		SubjectMarks subMarks = null;
		markGradesLAll = marksGradesService.getMarksGradesAll();
		list1L=new ArrayList<StudentReportVariables>();
		list2L=new ArrayList<StudentReportVariables>();
		list3L=new ArrayList<StudentReportVariables>();
		list4L=new ArrayList<StudentReportVariables>();
		list5L=new ArrayList<StudentReportVariables>();
		list6L=new ArrayList<StudentReportVariables>();
		list7L=new ArrayList<StudentReportVariables>();
		list8L=new ArrayList<StudentReportVariables>();
		list9L=new ArrayList<StudentReportVariables>();
		enableList1Grade1Photo = false;
		enableList1Grade2Photo = false;
		enableList1Grade3Photo = false;
		enableList1Grade4Photo = false;
		enableList1Grade5Photo = false;
		enableList1Grade6Photo = false;
		enableList1Grade7Photo = false;
		enableList1Grade8Photo = false;
		enableList1Grade9Photo = false;
		enableList1Grade10Photo = false;

		enableList1FinalGradePhoto = false;

		enableList2Grade1Photo = false;
		enableList2Grade2Photo = false;
		enableList2Grade3Photo = false;
		enableList2Grade4Photo = false;
		enableList2Grade5Photo = false;
		enableList2Grade6Photo = false;
		enableList2Grade7Photo = false;
		enableList2Grade8Photo = false;
		enableList2Grade9Photo = false;
		enableList2Grade10Photo = false;
		graph1 = false;
		graph2 = false;
		graph3 = false;
		int rank = 0;
		selectAll = false;
		resetFields(context);
		// The gate checks the student field instead of a parameter; otherwise it matches the
		// per-student overload.
		if ((this.term > 0) && this.test == 0 && this.grade != null && this.section != null && this.student != null
				|| (this.test > 0) && this.term == 0 && this.grade != null && this.section != null
						&& this.student != null) {
			fetchStudentDetails(context, this.student);
			examReportBean.setGrade(this.grade);
			examReportBean.setSection(this.section);
			examReportBean.setStudent(this.student);
			examReportBean.setTerm(this.term);
			examReportBean.setTest(this.test);
			// examReportCard receives the context, and its results are then read back through the
			// same getters the per-student overload uses. The bucket, total, rank and graph steps
			// below match that overload.
			examReportBean.examReportCard(context);
			subjectVisualMarksMap = examReportBean.getSubjectVisualMarksMap();
			int count = 0;
			for (StudentReportVariables strv : examReportBean.getStudRptList1()) {
				count++;
				BigDecimal percentage = BigDecimal.ZERO;
				subMarks = subjectVisualMarksMap.get(strv.getSubjectClass());
				if (strv.getScr() != null && strv.getScr().compareTo(BigDecimal.ZERO) > 0 && strv.getMaxMarks().compareTo(BigDecimal.ZERO) > 0) {
					percentage = (strv.getScr()).multiply(BigDecimal.valueOf(100)).divide(strv.getMaxMarks(), 2,
							RoundingMode.HALF_UP);
				}
				StudentReportVariables perform=new StudentReportVariables();
				if(percentage.compareTo(new BigDecimal(30))<=0) {
					perform.setSub(strv.getSubjectName());
					list1L.add(perform);
				}
				else if(percentage.compareTo(new BigDecimal(40))<=0) {
					perform.setSub(strv.getSubjectName());
					list2L.add(perform);
				}
				else if(percentage.compareTo(new BigDecimal(50))<=0) {
					perform.setSub(strv.getSubjectName());
					list3L.add(perform);
				}
				else if(percentage.compareTo(new BigDecimal(60))<=0) {
					perform.setSub(strv.getSubjectName());
					list4L.add(perform);
				}
				else if(percentage.compareTo(new BigDecimal(65))<=0) {
					perform.setSub(strv.getSubjectName());
					list5L.add(perform);
				}
				else if(percentage.compareTo(new BigDecimal(70))<=0) {
					perform.setSub(strv.getSubjectName());
					list6L.add(perform);
				}
				else if(percentage.compareTo(new BigDecimal(80))<=0) {
					perform.setSub(strv.getSubjectName());
					list7L.add(perform);
				}
				else if(percentage.compareTo(new BigDecimal(90))<=0) {
					perform.setSub(strv.getSubjectName());
					list8L.add(perform);
				}
				else if(percentage.compareTo(new BigDecimal(90))>0) {
					perform.setSub(strv.getSubjectName());
					list9L.add(perform);
				}
				if (count == 1) {
					context.put("list1Sub1", strv.getSubject());
					context.put("list1SSN1", strv.getSubjectName());
					context.put("list1MaxMarks1", strv.getMaxMarks());
					context.put("list1MinMarks1", strv.getMinMarks());
					context.put("list1Score1", strv.getScore());
					context.put("list1Grade1", strv.getGrades());
					context.put("list1GradeDesc1", strv.getGradeDescription());
					context.put("list1Indicator1", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList1Grade1Photo = true;
						context.put("list1gradePhoto1", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}
				if (count == 2) {
					context.put("list1Sub2", strv.getSubject());
					context.put("list1SSN2", strv.getSubjectName());
					context.put("list1MaxMarks2", strv.getMaxMarks());
					context.put("list1MinMarks2", strv.getMinMarks());
					context.put("list1Score2", strv.getScore());
					context.put("list1Grade2", strv.getGrades());
					context.put("list1GradeDesc2", strv.getGradeDescription());
					context.put("list1Indicator2", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList1Grade2Photo = true;
						context.put("list1gradePhoto2", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}
				if (count == 3) {
					context.put("list1Sub3", strv.getSubject());
					context.put("list1SSN3", strv.getSubjectName());
					context.put("list1MaxMarks3", strv.getMaxMarks());
					context.put("list1MinMarks3", strv.getMinMarks());
					context.put("list1Score3", strv.getScore());
					context.put("list1Grade3", strv.getGrades());
					context.put("list1GradeDesc3", strv.getGradeDescription());
					context.put("list1Indicator3", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList1Grade3Photo = true;
						context.put("list1gradePhoto3", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}
				if (count == 4) {
					context.put("list1Sub4", strv.getSubject());
					context.put("list1SSN4", strv.getSubjectName());
					context.put("list1MaxMarks4", strv.getMaxMarks());
					context.put("list1MinMarks4", strv.getMinMarks());
					context.put("list1Score4", strv.getScore());
					context.put("list1Grade4", strv.getGrades());
					context.put("list1GradeDesc4", strv.getGradeDescription());
					context.put("list1Indicator4", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList1Grade4Photo = true;
						context.put("list1gradePhoto4", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}
				if (count == 5) {
					context.put("list1Sub5", strv.getSubject());
					context.put("list1SSN5", strv.getSubjectName());
					context.put("list1MaxMarks5", strv.getMaxMarks());
					context.put("list1MinMarks5", strv.getMinMarks());
					context.put("list1Score5", strv.getScore());
					context.put("list1Grade5", strv.getGrades());
					context.put("list1GradeDesc5", strv.getGradeDescription());
					context.put("list1Indicator5", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList1Grade5Photo = true;
						context.put("list1gradePhoto5", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}
				if (count == 6) {
					context.put("list1Sub6", strv.getSubject());
					context.put("list1SSN6", strv.getSubjectName());
					context.put("list1MaxMarks6", strv.getMaxMarks());
					context.put("list1MinMarks6", strv.getMinMarks());
					context.put("list1Score6", strv.getScore());
					context.put("list1Grade6", strv.getGrades());
					context.put("list1GradeDesc6", strv.getGradeDescription());
					context.put("list1Indicator6", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList1Grade6Photo = true;
						context.put("list1gradePhoto6", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}
				if (count == 7) {
					context.put("list1Sub7", strv.getSubject());
					context.put("list1SSN7", strv.getSubjectName());
					context.put("list1MaxMarks7", strv.getMaxMarks());
					context.put("list1MinMarks7", strv.getMinMarks());
					context.put("list1Score7", strv.getScore());
					context.put("list1Grade7", strv.getGrades());
					context.put("list1GradeDesc7", strv.getGradeDescription());
					context.put("list1Indicator7", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList1Grade7Photo = true;
						context.put("list1gradePhoto7", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}
				if (count == 8) {
					context.put("list1Sub8", strv.getSubject());
					context.put("list1SSN8", strv.getSubjectName());
					context.put("list1MaxMarks8", strv.getMaxMarks());
					context.put("list1MinMarks8", strv.getMinMarks());
					context.put("list1Score8", strv.getScore());
					context.put("list1Grade8", strv.getGrades());
					context.put("list1GradeDesc8", strv.getGradeDescription());
					context.put("list1Indicator8", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList1Grade8Photo = true;
						context.put("list1gradePhoto8", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}
				if (count == 9) {
					context.put("list1Sub9", strv.getSubject());
					context.put("list1SSN9", strv.getSubjectName());
					context.put("list1MaxMarks9", strv.getMaxMarks());
					context.put("list1MinMarks9", strv.getMinMarks());
					context.put("list1Score9", strv.getScore());
					context.put("list1Grade9", strv.getGrades());
					context.put("list1GradeDesc9", strv.getGradeDescription());
					context.put("list1Indicator9", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList1Grade9Photo = true;
						context.put("list1gradePhoto9", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}
				if (count == 10) {
					context.put("list1Sub10", strv.getSubject());
					context.put("list1SSN10", strv.getSubjectName());
					context.put("list1MaxMarks10", strv.getMaxMarks());
					context.put("list1MinMarks10", strv.getMinMarks());
					context.put("list1Score10", strv.getScore());
					context.put("list1Grade10", strv.getGrades());
					context.put("list1GradeDesc10", strv.getGradeDescription());
					context.put("list1Indicator10", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList1Grade10Photo = true;
						context.put("list1gradePhoto10", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}
			}
			if (examReportBean.getList1tscore().isEmpty() == false && !(("").equals(examReportBean.getList1tscore()))) {
				 totScore=new BigDecimal(Integer.valueOf(examReportBean.getList1tscore()));
				if (examReportBean.getList1tmaxMarks() != null
						&& !(("").equals(examReportBean.getList1tmaxMarks()))) {
					 totMaxMarks = new BigDecimal(Integer.valueOf(examReportBean.getList1tmaxMarks()));
				}
				if(totScore.compareTo(BigDecimal.ZERO)>0) {
					 percent = totScore.multiply(new BigDecimal(100)).divide(totMaxMarks, 2,
							RoundingMode.HALF_UP);
					MarksGrades mg = marksGradesService.applyMarksGrade(totScore,totMaxMarks,  markGradesLAll, 1);
					if (mg != null && mg.getPhoto() != null) {
						enableList1FinalGradePhoto = true;
						context.put("list1fgradePhoto", new ByteArrayImageProvider(mg.getPhoto()));
					}
				}
				selectAll = false;
				fetchRankDetails(selectAll, context);
				if (scoreRankMapK.get(totScore) != null) {
					rank = scoreRankMapK.get(totScore);
				} else {
					rank = 0;
				}
				context.put("list1csrank", rank);
				selectAll = true;
				fetchRankDetails(selectAll, context);
				if (scoreRankMapK.get(totScore) != null) {
					rank = scoreRankMapK.get(totScore);
				} else {
					rank = 0;
				}
				context.put("list1crank", rank);
			} else {
				context.put("list1csrank", "");
				context.put("list1crank", "");
			}
			context.put("l1", list1L);
			context.put("l2", list2L);
			context.put("l3", list3L);
			context.put("a1", list4L);
			context.put("a2", list5L);
			context.put("a3", list6L);
			context.put("h1", list7L);
			context.put("h2", list8L);
			context.put("h3", list9L);
			count = 0;
			for (StudentReportVariables strv : examReportBean.getStudRptList2()) {
				count++;
				subMarks = subjectVisualMarksMap.get(strv.getSubjectClass());
				if (count == 1) {
					context.put("list2Sub1", strv.getSubject());
					context.put("list2MaxMarks1", strv.getMaxMarks());
					context.put("list2MinMarks1", strv.getMinMarks());
					context.put("list2Score1", strv.getScore());
					context.put("list2Grade1", strv.getGrades());
					context.put("list2GradeDesc1", strv.getGradeDescription());
					context.put("list2Indicator1", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList2Grade1Photo = true;
						context.put("list2gradePhoto1", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}
				if (count == 2) {
					context.put("list2Sub2", strv.getSubject());
					context.put("list2MaxMarks2", strv.getMaxMarks());
					context.put("list2MinMarks2", strv.getMinMarks());
					context.put("list2Score2", strv.getScore());
					context.put("list2Grade2", strv.getGrades());
					context.put("list2GradeDesc2", strv.getGradeDescription());
					context.put("list2Indicator2", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList2Grade2Photo = true;
						context.put("list2gradePhoto2", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}
				if (count == 3) {
					context.put("list2Sub3", strv.getSubject());
					context.put("list2MaxMarks3", strv.getMaxMarks());
					context.put("list2MinMarks3", strv.getMinMarks());
					context.put("list2Score3", strv.getScore());
					context.put("list2Grade3", strv.getGrades());
					context.put("list2GradeDesc3", strv.getGradeDescription());
					context.put("list2Indicator3", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList2Grade3Photo = true;
						context.put("list2gradePhoto3", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}
				if (count == 4) {
					context.put("list2Sub4", strv.getSubject());
					context.put("list2MaxMarks4", strv.getMaxMarks());
					context.put("list2MinMarks4", strv.getMinMarks());
					context.put("list2Score4", strv.getScore());
					context.put("list2Grade4", strv.getGrades());
					context.put("list2GradeDesc4", strv.getGradeDescription());
					context.put("list2Indicator4", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList2Grade4Photo = true;
						context.put("list2gradePhoto4", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}
				if (count == 5) {
					context.put("list2Sub5", strv.getSubject());
					context.put("list2MaxMarks5", strv.getMaxMarks());
					context.put("list2MinMarks5", strv.getMinMarks());
					context.put("list2Score5", strv.getScore());
					context.put("list2Grade5", strv.getGrades());
					context.put("list2GradeDesc5", strv.getGradeDescription());
					context.put("list2Indicator5", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList2Grade5Photo = true;
						context.put("list2gradePhoto5", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}
				if (count == 6) {
					context.put("list2Sub6", strv.getSubject());
					context.put("list2MaxMarks6", strv.getMaxMarks());
					context.put("list2MinMarks6", strv.getMinMarks());
					context.put("list2Score6", strv.getScore());
					context.put("list2Grade6", strv.getGrades());
					context.put("list2GradeDesc6", strv.getGradeDescription());
					context.put("list2Indicator6", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList2Grade6Photo = true;
						context.put("list2gradePhoto6", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}

				if (count == 7) {
					context.put("list2Sub7", strv.getSubject());
					context.put("list2MaxMarks7", strv.getMaxMarks());
					context.put("list2MinMarks7", strv.getMinMarks());
					context.put("list2Score7", strv.getScore());
					context.put("list2Grade7", strv.getGrades());
					context.put("list2GradeDesc7", strv.getGradeDescription());
					context.put("list2Indicator7", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList2Grade7Photo = true;
						context.put("list2gradePhoto7", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}
				if (count == 8) {
					context.put("list2Sub8", strv.getSubject());
					context.put("list2MaxMarks8", strv.getMaxMarks());
					context.put("list2MinMarks8", strv.getMinMarks());
					context.put("list2Score8", strv.getScore());
					context.put("list2Grade8", strv.getGrades());
					context.put("list2GradeDesc8", strv.getGradeDescription());
					context.put("list2Indicator8", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList2Grade8Photo = true;
						context.put("list2gradePhoto8", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}
				if (count == 9) {
					context.put("list2Sub9", strv.getSubject());
					context.put("list2MaxMarks9", strv.getMaxMarks());
					context.put("list2MinMarks9", strv.getMinMarks());
					context.put("list2Score9", strv.getScore());
					context.put("list2Grade9", strv.getGrades());
					context.put("list2GradeDesc9", strv.getGradeDescription());
					context.put("list2Indicator9", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList2Grade9Photo = true;
						context.put("list2gradePhoto9", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}
				if (count == 10) {
					context.put("list2Sub10", strv.getSubject());
					context.put("list2MaxMarks10", strv.getMaxMarks());
					context.put("list2MinMarks10", strv.getMinMarks());
					context.put("list2Score10", strv.getScore());
					context.put("list2Grade10", strv.getGrades());
					context.put("list2GradeDesc10", strv.getGradeDescription());
					context.put("list2Indicator10", strv.getIndicator());
					if (subMarks != null && subMarks.getMarkGrade() != null
							&& subMarks.getMarkGrade().getPhoto() != null) {
						enableList2Grade10Photo = true;
						context.put("list2gradePhoto10", new ByteArrayImageProvider(subMarks.getMarkGrade().getPhoto()));
					}
				}

			}

			List<StudentGraph> studGraphs = graphDao.findStudentGraphByStudentId(this.student.getId().toString(),
					profileService.getSchool().getProfile());
			for (StudentGraph graph : studGraphs) {
				if (examConf == null) {
					break;
				}
                // graphNo is declared once per record and reassigned for each slot. The keys match
                // those built in the per-student overload.
                String graphNo=null;
                if (test > 0) {
					graphNo="1"+examConf.getTestName()+test;
					if (graph.getPhoto1() != null && graph.getGraphUniqueNo().equals(graphNo)) {
						graph1 = true;
						context.put("graph1", new ByteArrayImageProvider(graph.getPhoto1()));
						
					}
				} else {
					if (term > 0) {
						graphNo="1"+examConf.getTermName()+term;
						if (graph.getPhoto1() != null && graph.getGraphUniqueNo().equals(graphNo)) {
							graph1 = true;
							context.put("graph1", new ByteArrayImageProvider(graph.getPhoto1()));
						}
					}
				}
				if (test > 0) {
					graphNo="2"+examConf.getTestName()+test;
					if (graph.getPhoto1() != null && graph.getGraphUniqueNo().equals(graphNo)) {
						graph2 = true;
						context.put("graph2", new ByteArrayImageProvider(graph.getPhoto1()));
					}
				} else {
					if (term > 0) {
						graphNo="2"+examConf.getTermName()+term;
						if (graph.getPhoto1() != null && graph.getGraphUniqueNo().equals(graphNo)) {
							graph2 = true;
							context.put("graph2", new ByteArrayImageProvider(graph.getPhoto1()));
						}
					}

				}
                
				if (test > 0) {
					graphNo="3"+examConf.getTestName()+test;
					if (graph.getPhoto1() != null && graph.getGraphUniqueNo().equals(graphNo)) {
						graph3 = true;
						context.put("graph3", new ByteArrayImageProvider(graph.getPhoto1()));
					}
				} else {
					if (term > 0) {
						graphNo="3"+examConf.getTermName()+term;
						if (graph.getPhoto1() != null && graph.getGraphUniqueNo().equals(graphNo)) {
							graph3 = true;
							context.put("graph3", new ByteArrayImageProvider(graph.getPhoto1()));
						}
					}

				}
			}
			fetchMetaData();
		}else {
			JSFHelper.addErrorMessage(" Please do reset and Select once again ");
		}
		return context;

	}

	/**
	 * Builds a new FieldsMetadata and sets it on the report, replacing any earlier one. It must
	 * therefore run after every flag for this render is set and after fetchStudentDetails. The
	 * nine bucket fields are declared as lists keyed on sub. The logo is declared only when the
	 * school has one, while studentPhoto is always declared.
	 */
	public void fetchMetaData() {

		FieldsMetadata metadata = new FieldsMetadata();
		metadata.addFieldAsList("l1.sub");
		metadata.addFieldAsList("l2.sub");
		metadata.addFieldAsList("l3.sub");
		metadata.addFieldAsList("a1.sub");
		metadata.addFieldAsList("a2.sub");
		metadata.addFieldAsList("a3.sub");
		metadata.addFieldAsList("h1.sub");
		metadata.addFieldAsList("h2.sub");
		metadata.addFieldAsList("h3.sub");
		
		 
		if (profileService.getSchool().getLogo() != null) {
			metadata.addFieldAsImage("logo");
		}
		
		 metadata.addFieldAsImage("studentPhoto");
		// Grade, overall-grade and graph images are declared only when reportCard set the matching
		// flag, which keeps the declarations in step with the images in the context.
		if (enableList1Grade1Photo) {
			metadata.addFieldAsImage("list1gradePhoto1");
		}
		if (enableList1Grade2Photo) {
			metadata.addFieldAsImage("list1gradePhoto2");
		}
		if (enableList1Grade3Photo) {
			metadata.addFieldAsImage("list1gradePhoto3");
		}
		if (enableList1Grade4Photo) {
			metadata.addFieldAsImage("list1gradePhoto4");
		}
		if (enableList1Grade5Photo) {
			metadata.addFieldAsImage("list1gradePhoto5");
		}
		if (enableList1Grade6Photo) {
			metadata.addFieldAsImage("list1gradePhoto6");
		}
		if (enableList1Grade7Photo) {
			metadata.addFieldAsImage("list1gradePhoto7");
		}
		if (enableList1Grade8Photo) {
			metadata.addFieldAsImage("list1gradePhoto8");
		}
		if (enableList1Grade9Photo) {
			metadata.addFieldAsImage("list1gradePhoto9");
		}
		if (enableList1Grade10Photo) {
			metadata.addFieldAsImage("list1gradePhoto10");
		}

		if (enableList1FinalGradePhoto) {
			metadata.addFieldAsImage("list1fgradePhoto");
		}
		if (graph1) {
			metadata.addFieldAsImage("graph1");
		}
		if (graph2) {
			metadata.addFieldAsImage("graph2");
		}
		if (graph3) {
			metadata.addFieldAsImage("graph3");
		}
		
		if (enableList2Grade1Photo) {
			metadata.addFieldAsImage("list2gradePhoto1");
		}
		if (enableList2Grade2Photo) {
			metadata.addFieldAsImage("list2gradePhoto2");
		}
		if (enableList2Grade3Photo) {
			metadata.addFieldAsImage("list2gradePhoto3");
		}
		if (enableList2Grade4Photo) {
			metadata.addFieldAsImage("list2gradePhoto4");
		}
		if (enableList2Grade5Photo) {
			metadata.addFieldAsImage("list2gradePhoto5");
		}
		if (enableList2Grade6Photo) {
			metadata.addFieldAsImage("list2gradePhoto6");
		}
		if (enableList2Grade7Photo) {
			metadata.addFieldAsImage("list2gradePhoto7");
		}
		if (enableList2Grade8Photo) {
			metadata.addFieldAsImage("list2gradePhoto8");
		}
		if (enableList2Grade9Photo) {
			metadata.addFieldAsImage("list2gradePhoto9");
		}
		if (enableList2Grade10Photo) {
			metadata.addFieldAsImage("list2gradePhoto10");
		}

		report.setFieldsMetadata(metadata);
	}

	/**
	 * Computes totals for every student of the section when selectAll is false, or of the whole
	 * grade when it is true, from the stored marks of the selected term or test. It then ranks the
	 * distinct totals. Only the section run puts the class average cavg and its grade cavgGr. It
	 * replaces studentList and scoreRankMapK, which reportCard reads right after.
	 */
	public void fetchRankDetails(boolean selectAll, IContext context) {
		Integer position = 1;
		int studCount = 0;
		studentList = new ArrayList<>();

		BigDecimal fTotal = BigDecimal.ZERO;
		BigDecimal finalClassAvgTot = BigDecimal.ZERO;

		String garde = "";
		scoreRankMapK = new HashMap<BigDecimal, Integer>();
		List<BigDecimal> securedScoreList = new ArrayList<>();

		if (selectAll == false) {
			studentList = studentJpa.findStudentByGradeSection(grade, section, profileService.getSchool().getProfile());
			if (studentList != null && studentList.size() > 0) {
				// The head count goes into cssize for the section or csize for the grade, and only
				// for a non-empty list.
				context.put("cssize", studentList.size());
			}
		} else {
			studentList = studentJpa.findStudentByGrade(grade, profileService.getSchool().getProfile());
			if (studentList != null && studentList.size() > 0) {
				context.put("csize", studentList.size());
			}
		}

		List<SubjectMarks> subML = new ArrayList<SubjectMarks>();
		for (Student stud : studentList) {
			System.out.println("student Rank :" + stud.getName());
			fTotal = BigDecimal.ZERO;
			subML = new ArrayList<SubjectMarks>();
			// Term is checked first, and the marks query gets 0 for the unused exam number. A
			// student without a section gets no marks, so that student's total is 0.
			if (this.term != null && this.term > 0 && this.grade != null && stud.getSection() != null) {
				subML = subjectMarksJpa.findMarksByStudent(this.grade, stud.getSection(), stud, this.term, 0,
						profileService.getSchool().getProfile());
			} else if (this.test != null && this.test > 0 && this.grade != null && stud.getSection() != null) {
				subML = subjectMarksJpa.findMarksByStudent(this.grade, stud.getSection(), stud, 0, this.test,
						profileService.getSchool().getProfile());
			}
			for (SubjectMarks sub : subML) {
				// Missing or negative scores are skipped. finalClassAvgTot sums over all students,
				// while studCount counts only students whose total is positive. Every listed
				// student still adds a total, including 0, to the list ranked below.
				if (sub.getScore() != null && sub.getScore().compareTo(BigDecimal.ZERO) >= 0) {
					fTotal = fTotal.add(sub.getScore());
					finalClassAvgTot = finalClassAvgTot.add(sub.getScore());
				}
			}
			if (fTotal.compareTo(BigDecimal.ZERO) > 0)
				studCount++;
			securedScoreList.add(fTotal);
		}
		if (selectAll == false) {
			// The sum is positive only when some student has a positive total, so studCount is at
			// least 1 here. divide keeps the sum's scale and rounds up. For example, totals 451,
			// 380 and 0 give 831/2 = 415.5, shown as 416.
			if (finalClassAvgTot.compareTo(BigDecimal.ZERO) > 0) {
				finalClassAvgTot = finalClassAvgTot.divide(BigDecimal.valueOf(studCount), RoundingMode.UP);
			}
			System.out.println("student Class Average : " + finalClassAvgTot);
			context.put("cavg", finalClassAvgTot.toString());
			// The class average is graded against the requesting student's totMaxMarks, so it is
			// skipped while that value is 0.
			if (totMaxMarks.compareTo(BigDecimal.ZERO) > 0) {
				garde = marksGradesService.applyMarksGrade(finalClassAvgTot, totMaxMarks,  markGradesLAll, 1)
						.getName();
				context.put("cavgGr", garde);
			}
		}
		// Fetch Rank from Caluculating Score list of students
		HashSet sList = new HashSet<>();
		// Duplicates are removed through a HashSet and the remaining totals are sorted high to
		// low, which gives dense ranks. For example, totals 450, 450, 430 and 0 map to ranks 1, 1,
		// 2 and 3. Equality follows BigDecimal.equals, which also compares scale.
		sList.addAll(securedScoreList);
		securedScoreList.clear();
		securedScoreList.addAll(sList);
		Collections.sort(securedScoreList, Collections.reverseOrder());
		// Put all Scores with original ranks into Map.
		for (BigDecimal integ : securedScoreList) {
			scoreRankMapK.put(integ, position++);
		}
	}

	/**
	 * Clears the selection and restores both enable flags. The loaded template, examConf, totals
	 * and reportName are left as they are.
	 */
	@Override
	public void reset() {
		studentList = new ArrayList<Student>();
		this.enableTest = true;
		this.enableTerm = true;
		student = null;
		this.test = 0;
		this.term = 0;
		grade = null;
		section = null;
	}

	/**
	 * Renders one report for each student of the selected section, converts each ODT to PDF, and
	 * merges the PDFs straight into the HTTP response as studentsIdCard.pdf. Each pass calls
	 * reportCard, which resets the shared report's metadata for that student before process runs.
	 * When conversion throws ODFConverterException or IOException, the error is printed and that
	 * student's PDF is not added. The context of the last student is returned.
	 */
	private IContext reportCardPdf(IXDocReport report) throws XDocReportException {
		IContext context = report.createContext();
		List<ByteArrayOutputStream> pdfs = new ArrayList<ByteArrayOutputStream>();

		// Students are listed with the inherited profile field, while the ranking queries use the
		// school's profile.
		List<Student> students = studentJpa.findStudentByGradeSection(grade, section, profile);
		for (Student stu : students) {
			ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
			context = reportCard(report, stu);
			try {
				report.process(context, fileOutputStream);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The ODT bytes are reloaded into an ODFDOM document because the PDF converter works
			// on that document type.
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
			if (pdfs != null) {
				MergePDF.concatPDFs(pdfs, sos, true);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// responseComplete tells JSF the response is finished, so no page is rendered after the
		// merged PDF.
		faces.responseComplete();
		return context;
	}

	/**
	 * Writes the filled ODT itself to the response. When reportName is visualReportCard and no
	 * student is selected, the field becomes errorReport. That changes only the download filename,
	 * because fetchReportCardName picks the template. Any other reportName leaves context null
	 * when process is called.
	 */
	public void generateODTRpt() throws IOException, DocumentException, XDocReportException {
		ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
		IContext context = null;
		if (reportName.equals("visualReportCard")) {
			if (student == null) {
				reportName = "errorReport";
			}
			writeToFile(fetchReportCardName());
			context = reportCard(this.report);
		} 
		this.report.process(context, fileOutputStream);
		respHelp.writeToResponse("application/vnd.oasis.opendocument.text", fileOutputStream, "odt");
	}

	// Generate report using ODT to PDF
	private ByteArrayOutputStream generateODTtoPDF() {
		ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
		IContext context = null;
		boolean progressCard = false;
		try {
			if (reportName.equals("visualReportCard")) {
				// A missing grade or section only renames the output to errorReport; the template
				// is still chosen by fetchReportCardName.
				if (grade == null || section == null) {
					reportName = "errorReport";
				}
				writeToFile(fetchReportCardName());
				if (student == null) {
					context = reportCardPdf(this.report);
					progressCard = true;
				} else {
					context = reportCard(this.report);
				}

			}
			if(!progressCard ) {
			this.report.process(context, fileOutputStream);
			
			byte[] bytes = fileOutputStream.toByteArray();
			ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
			OdfTextDocument document = OdfTextDocument.loadDocument(bis);
			fileOutputStream = new ByteArrayOutputStream();
			PdfOptions options = PdfOptions.create().fontEncoding("windows-1250");
			PdfConverter.getInstance().convert(document, fileOutputStream, options);
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} catch (XDocReportException e) {
			e.printStackTrace();
			return null;
		}catch(Exception e) {
			e.printStackTrace();
			return null;
		}
		return fileOutputStream;
	}

	/**
	 * Loads the named ODT template from /scripts/OpenOffice under the web application root as a
	 * Velocity report. It stores the template in the report field for the other methods, and
	 * try-with-resources closes the input stream. A missing file throws FileNotFoundException. The
	 * parameter shadows the reportName field, which stays unchanged.
	 */
	public IXDocReport writeToFile(String reportName) throws IOException, XDocReportException {
		File inFile = new File(JSFHelper.getServletContext()
				.getRealPath(new StringBuilder().append("/scripts/OpenOffice/").append(reportName).append(".odt").toString()));
		try (InputStream in = new FileInputStream(inFile)) {
			report = XDocReportRegistry.getRegistry().loadReport(in, TemplateEngineKind.Velocity);
		}
		return report;
	}

	/**
	 * Renders the template and converts the ODT to XHTML with no converter options. Any failure is
	 * printed and null is returned.
	 */
	public ByteArrayOutputStream generateODTtoHTMLRpt() {
		ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
		IContext context = null;
		try {
			if (reportName.equals("visualReportCard")) {
				if (student == null) {
					reportName = "errorReport";
				}
				writeToFile(fetchReportCardName());
				context = reportCard(this.report);
			} 
			// The processed ODT bytes are reloaded so XHTMLConverter can work on an ODFDOM
			// document.
			this.report.process(context, fileOutputStream);
			byte[] bytes = fileOutputStream.toByteArray();
			ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
			OdfTextDocument document = OdfTextDocument.loadDocument(bis);
			fileOutputStream = new ByteArrayOutputStream();
			XHTMLConverter.getInstance().convert(document, fileOutputStream, null);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} catch (XDocReportException e) {
			e.printStackTrace();
			return null;
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
		return fileOutputStream;
	}

	/**
	 * Sends the XHTML from generateODTtoHTMLRpt inline, or queues an error message when that
	 * method returned null.
	 */
	public void htmlReport() {
		ByteArrayOutputStream reportOutput = generateODTtoHTMLRpt();

		if (reportOutput == null) {
			JSFHelper.addErrorMessage("Report could not be generated");
			return;
		}
		respHelp.writeToResponse("text/html", reportOutput, "html");
	}

	/**
	 * Sends the PDF from generateODTtoPDF inline, or queues an error message when that method
	 * returned null.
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
	 * As an inner class it reads the outer reportName for the filename; for example,
	 * visualReportCard with pdf gives visualReportCard.pdf. It sets the content type and an inline
	 * Content-Disposition header before writing. It then flushes and calls responseComplete so JSF
	 * renders no page after the bytes. An IOException is printed and not rethrown.
	 */
	private class ResponseHelper {
		public void writeToResponse(String headerType, ByteArrayOutputStream bos, String reportType) {
			FacesContext faces = FacesContext.getCurrentInstance();
			HttpServletResponse resp = JSFHelper.getResponse();
			resp.setContentType(headerType);
			resp.setHeader("Content-Disposition", new StringBuilder().append("inline;filename=").append(reportName).append(".").append(reportType).toString());
			try {
				ServletOutputStream sos = resp.getOutputStream();

				bos.writeTo(sos);
				sos.flush();
				faces.responseComplete();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	public String getReportName() {
		return this.reportName;
	}

	public void setReportName(String reportName) {
		this.reportName = reportName;
	}

	public Integer getTest() {
		return this.test;
	}

	public void setTest(Integer test) {
		this.test = test;
	}

	public Integer getTerm() {
		return this.term;
	}

	public void setTerm(Integer term) {
		this.term = term;
	}

	/**
	 * Returns whichever template writeToFile loaded last, or null before the first load.
	 */
	public IXDocReport getReport() {
		return this.report;
	}

	public void setReport(IXDocReport report) {
		this.report = report;
	}

	public ResponseHelper getRespHelp() {
		return this.respHelp;
	}

	public void setRespHelp(ResponseHelper respHelp) {
		this.respHelp = respHelp;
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

	/**
	 * These flags are recomputed on every reportCard run, so a value set through the setters lasts
	 * only until the next render.
	 */
	public boolean isEnableList1Grade1Photo() {
		return enableList1Grade1Photo;
	}

	public void setEnableList1Grade1Photo(boolean enableList1Grade1Photo) {
		this.enableList1Grade1Photo = enableList1Grade1Photo;
	}

	public boolean isEnableList1Grade2Photo() {
		return enableList1Grade2Photo;
	}

	public void setEnableList1Grade2Photo(boolean enableList1Grade2Photo) {
		this.enableList1Grade2Photo = enableList1Grade2Photo;
	}

	public boolean isEnableList1Grade3Photo() {
		return enableList1Grade3Photo;
	}

	public void setEnableList1Grade3Photo(boolean enableList1Grade3Photo) {
		this.enableList1Grade3Photo = enableList1Grade3Photo;
	}

	public boolean isEnableList1Grade4Photo() {
		return enableList1Grade4Photo;
	}

	public void setEnableList1Grade4Photo(boolean enableList1Grade4Photo) {
		this.enableList1Grade4Photo = enableList1Grade4Photo;
	}

	public boolean isEnableList1Grade5Photo() {
		return enableList1Grade5Photo;
	}

	public void setEnableList1Grade5Photo(boolean enableList1Grade5Photo) {
		this.enableList1Grade5Photo = enableList1Grade5Photo;
	}

	public boolean isEnableList1Grade6Photo() {
		return enableList1Grade6Photo;
	}

	public void setEnableList1Grade6Photo(boolean enableList1Grade6Photo) {
		this.enableList1Grade6Photo = enableList1Grade6Photo;
	}

	public boolean isEnableList1Grade7Photo() {
		return enableList1Grade7Photo;
	}

	public void setEnableList1Grade7Photo(boolean enableList1Grade7Photo) {
		this.enableList1Grade7Photo = enableList1Grade7Photo;
	}

	public boolean isEnableList1Grade8Photo() {
		return enableList1Grade8Photo;
	}

	public void setEnableList1Grade8Photo(boolean enableList1Grade8Photo) {
		this.enableList1Grade8Photo = enableList1Grade8Photo;
	}

	public boolean isEnableList1Grade9Photo() {
		return enableList1Grade9Photo;
	}

	public void setEnableList1Grade9Photo(boolean enableList1Grade9Photo) {
		this.enableList1Grade9Photo = enableList1Grade9Photo;
	}

	public boolean isEnableList1Grade10Photo() {
		return enableList1Grade10Photo;
	}

	public void setEnableList1Grade10Photo(boolean enableList1Grade10Photo) {
		this.enableList1Grade10Photo = enableList1Grade10Photo;
	}

	public boolean isEnableList2Grade1Photo() {
		return enableList2Grade1Photo;
	}

	public void setEnableList2Grade1Photo(boolean enableList2Grade1Photo) {
		this.enableList2Grade1Photo = enableList2Grade1Photo;
	}

	public boolean isEnableList2Grade2Photo() {
		return enableList2Grade2Photo;
	}

	public void setEnableList2Grade2Photo(boolean enableList2Grade2Photo) {
		this.enableList2Grade2Photo = enableList2Grade2Photo;
	}

	public boolean isEnableList2Grade3Photo() {
		return enableList2Grade3Photo;
	}

	public void setEnableList2Grade3Photo(boolean enableList2Grade3Photo) {
		this.enableList2Grade3Photo = enableList2Grade3Photo;
	}

	public boolean isEnableList2Grade4Photo() {
		return enableList2Grade4Photo;
	}

	public void setEnableList2Grade4Photo(boolean enableList2Grade4Photo) {
		this.enableList2Grade4Photo = enableList2Grade4Photo;
	}

	public boolean isEnableList2Grade5Photo() {
		return enableList2Grade5Photo;
	}

	public void setEnableList2Grade5Photo(boolean enableList2Grade5Photo) {
		this.enableList2Grade5Photo = enableList2Grade5Photo;
	}

	public boolean isEnableList2Grade6Photo() {
		return enableList2Grade6Photo;
	}

	public void setEnableList2Grade6Photo(boolean enableList2Grade6Photo) {
		this.enableList2Grade6Photo = enableList2Grade6Photo;
	}

	public boolean isEnableList2Grade7Photo() {
		return enableList2Grade7Photo;
	}

	public void setEnableList2Grade7Photo(boolean enableList2Grade7Photo) {
		this.enableList2Grade7Photo = enableList2Grade7Photo;
	}

	public boolean isEnableList2Grade8Photo() {
		return enableList2Grade8Photo;
	}

	public void setEnableList2Grade8Photo(boolean enableList2Grade8Photo) {
		this.enableList2Grade8Photo = enableList2Grade8Photo;
	}

	public boolean isEnableList2Grade9Photo() {
		return enableList2Grade9Photo;
	}

	public void setEnableList2Grade9Photo(boolean enableList2Grade9Photo) {
		this.enableList2Grade9Photo = enableList2Grade9Photo;
	}

	public boolean isEnableList2Grade10Photo() {
		return enableList2Grade10Photo;
	}

	public void setEnableList2Grade10Photo(boolean enableList2Grade10Photo) {
		this.enableList2Grade10Photo = enableList2Grade10Photo;
	}
}
