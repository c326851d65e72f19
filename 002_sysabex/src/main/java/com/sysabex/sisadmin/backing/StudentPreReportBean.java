/*
 * Builds and streams pre-admission reports for the current school: one applicant's application
 * form, a school-wide admission report split by admission status, and a list of the applicants in
 * one chosen status. The three ODT paths (generateODTRpt, pdfReport, htmlReport) branch on
 * reportName. Each loads the matching OpenOffice template into the shared report field with
 * writeToFile, then fills an IContext from the session's studentPre, admissionStatusType and
 * profile plus school data from profileService. It then renders the result as ODT, as PDF through
 * odfdom, or as XHTML through the XDocReport converter. The two XLS methods build a plain map from
 * the same detail lists and merge it into an .xls template with XLSTransformer. On success, output
 * goes straight into the servlet response and responseComplete is called, so JSF renders no page
 * after the action.
 */
package com.sysabex.sisadmin.backing;

import com.lowagie.text.DocumentException;
import com.sysabex.sisadmin.entity.PreStudentReportVariables;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.StudentPre;
import com.sysabex.sisadmin.entity.dao.StudentPreDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.type.AdmissionStatusType;

import fr.opensagres.xdocreport.converter.ConverterTypeTo;
import fr.opensagres.xdocreport.converter.Options;
import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.core.document.DocumentKind;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.document.images.ByteArrayImageProvider;
import fr.opensagres.xdocreport.document.registry.XDocReportRegistry;
import fr.opensagres.xdocreport.template.IContext;
import fr.opensagres.xdocreport.template.TemplateEngineKind;
import fr.opensagres.xdocreport.template.formatter.FieldsMetadata;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import net.sf.jxls.exception.ParsePropertyException;
import com.sysabex.sisadmin.utils.XLSTransformer;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.odftoolkit.odfdom.converter.pdf.PdfConverter;
import org.odftoolkit.odfdom.converter.pdf.PdfOptions;
import org.odftoolkit.odfdom.doc.OdfTextDocument;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session scope keeps reportName, the selected applicant, the chosen status, the loaded template
 * and the last built lists between requests, so a page can set them and later invoke a report
 * action.
 */
@Component("studentPreReportBean")
@Scope("session")
public class StudentPreReportBean extends StudentPreBean  {

	/**
	 * Source of applicants: findStudentAdmissionStatus for one status and findStudentEntities for
	 * the whole school profile.
	 */
	@Autowired
	protected StudentPreDao studentPreJpa;
	
	/**
	 * Applicant for the application form; when it is null, the form paths switch to the
	 * errorReport template.
	 */
	private StudentPre studentPre;
	private PreStudentReportVariables preStudentReportVariables;
	/**
	 * Flat rows last built by admissionStatusDetails or schooAdmissionDetails; each of them
	 * replaces the list with a new instance rather than clearing it, so a list fetched earlier
	 * through a getter keeps its old rows.
	 */
	List<PreStudentReportVariables> optimisedstudPreList = new ArrayList<PreStudentReportVariables>();
	/**
	 * Buckets filled from optimisedstudPreList by admission status in schooAdmissionDetails; these
	 * names are also the context and map keys and the prefixes declared in fetchMetaData.
	 */
	List<PreStudentReportVariables> adminStatusNew = new ArrayList<PreStudentReportVariables>();
	List<PreStudentReportVariables> adminStatusOnhold = new ArrayList<PreStudentReportVariables>();
	List<PreStudentReportVariables> adminStatusAdmit = new ArrayList<PreStudentReportVariables>();
	List<PreStudentReportVariables> adminStatusRejected = new ArrayList<PreStudentReportVariables>();
	List<PreStudentReportVariables> adminStatusConfirmed = new ArrayList<PreStudentReportVariables>();
	//Used for xls report.
	private String SchoolAdmissionReportFileName = "schoolAdmissionXlsReport.xls";
	/**
	 * Template file name under /scripts for the status XLS report; the school XLS template name
	 * above is resolved the same way.
	 */
	private String AdmissionStatusReportFileName = "admissionStatusReport.xls";
	/**
	 * Selects the template in the three ODT paths and names the downloaded file. Those paths
	 * rewrite it to errorReport when a required selection is missing, and that value stays in the
	 * session field.
	 */
	private String reportName;
	/**
	 * Template most recently loaded by writeToFile; the context builders and fetchMetaData act on
	 * this field, so it must be loaded before they run.
	 */
	IXDocReport report = null;
	/**
	 * Inner-class instance, so it reads this bean's current reportName when it builds the file
	 * name.
	 */
	private ResponseHelper respHelp = new ResponseHelper();
	
	/**
	 * Profile shown in the school header; set by fetchProfile or setProfile, and when it is null
	 * the header gets an empty string.
	 */
	private Profile profile;
	/**
	 * Formats every date sent to the templates and sheets as two-digit day, two-digit month and
	 * four-digit year, separated by slashes.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	
	List<StudentPre> studentPreList = new ArrayList<StudentPre>();
	List<PreStudentReportVariables> optimisedList = new ArrayList<PreStudentReportVariables>();
	
	/**
	 * Status chosen for the status report; when it is null, the status report paths switch to
	 * errorReport.
	 */
	private AdmissionStatusType admissionStatusType;
	
	/**
	 * Application-form context: only the applicant and school fields from fetchPreStudentDetails,
	 * with no list metadata declared.
	 */
	private IContext studentPreApplicationForm(IXDocReport report) throws XDocReportException {

		IContext context = report.createContext();
		fetchPreStudentDetails(context);
		return context;

	}
	
	/**
	 * Context for the school-wide report: applicant fields, the five status buckets rebuilt from
	 * the database, list metadata and the school header.
	 */
	private IContext schoolAdmissionReport(IXDocReport report) throws XDocReportException {

		IContext context = report.createContext();
		fetchPreStudentDetails(context);
		schooAdmissionDetails();
		
		context.put("adminStatusNew",adminStatusNew);
		context.put("adminStatusConfirmed",adminStatusConfirmed);
		context.put("adminStatusOnhold",adminStatusOnhold);
		context.put("adminStatusRejected",adminStatusRejected);
		context.put("adminStatusAdmit",adminStatusAdmit);
		// This Profile object is replaced under the same key by the profile name when
		// fetchSchooDetails runs two lines below.
		context.put("profile",profile);
		// Declares the bucket fields as lists on the report field, which holds the template
		// writeToFile has just loaded.
		fetchMetaData();
		fetchSchooDetails(context);
		return context;

	}
	
	/**
	 * Context for the one-status report: school header, the chosen status, its rows under the key
	 * student, and today's date.
	 */
	private IContext admissionStatusReport(IXDocReport report) throws XDocReportException {

		IContext context = report.createContext();
		fetchSchooDetails(context);
		
		context.put("admissionStatusType",admissionStatusType);
		
		// The query uses admissionStatusType exactly as stored in the session, including null when
		// the caller has already swapped in errorReport.
		admissionStatusDetails();
		
		context.put("student",optimisedstudPreList);
		//fetch todays date
		context.put("todayDate",dateFormat.format(new Date()));
		fetchMetaData();
		return context;

	}
	
	/**
	 * Streams the one-status list as an Excel sheet: rows come from admissionStatusDetails and the
	 * school header from profileService, merged into the /scripts template and written directly to
	 * the response.
	 */
	public void admissionStatusXlsReport() throws IOException, ParsePropertyException, InvalidFormatException{
		
		// Keys of this raw map are the names the transformer fills the template from.
		Map beans =new HashMap();
		
		admissionStatusDetails();
		beans.put("optimisedstudPreList", optimisedstudPreList);
		beans.put("schoolAddress",profileService.getSchool().getAddress().getStreetAddress1());
		beans.put("schoolName",profileService.getSchool().getName());
		beans.put("schoolCity",profileService.getSchool().getAddress().getCity());
		beans.put("schoolZip",profileService.getSchool().getAddress().getZip());
		beans.put("schoolRecognised",profileService.getSchool().getRecognised());

		XLSTransformer transformer = new XLSTransformer();
		
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition","inline;filename="+"admissionStatusReport.xls");
		
		// getRealPath maps /scripts/admissionStatusReport.xls to a file on disk; the workbook goes
		// straight to the response stream, so the headers above must be set first.
		transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/"+AdmissionStatusReportFileName),beans,resp.getOutputStream());
		
		// Tells JSF the response is already written, so no view is rendered after the action.
		faces.responseComplete();
	}

	/**
	 * Same flow as the status sheet, but with all applicants of the school split into the five
	 * status buckets by schooAdmissionDetails.
	 */
	public void schoolAdmissionXlsReport() throws IOException, ParsePropertyException, InvalidFormatException{
		
		schooAdmissionDetails();
		Map beans =new HashMap();
		
		beans.put("adminStatusNew",adminStatusNew);
		beans.put("adminStatusOnhold", adminStatusOnhold );
		beans.put("adminStatusConfirmed", adminStatusConfirmed);
		beans.put("adminStatusRejected", adminStatusRejected);
		beans.put("adminStatusAdmit", adminStatusAdmit );
		beans.put("schoolAddress",profileService.getSchool().getAddress().getStreetAddress1());
		beans.put("schoolName",profileService.getSchool().getName());
		beans.put("schoolCity",profileService.getSchool().getAddress().getCity());
		beans.put("schoolZip",profileService.getSchool().getAddress().getZip());
		beans.put("schoolRecognised",profileService.getSchool().getRecognised());

		XLSTransformer transformer = new XLSTransformer();
		
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition","inline;filename="+"schoolAdmissionXlsReport.xls");
		
		
		transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/"+SchoolAdmissionReportFileName),beans,resp.getOutputStream());
		
		faces.responseComplete();
		}
	
	/**
	 * This is used for pre-admission students application
	 */
	public void fetchPreStudentDetails(IContext context){
		
		// School fields are put even when no applicant is selected, so they are present in the
		// context when studentPre is null.
		context.put("studentPre", studentPre);
		context.put("schoolName", profileService.getSchool().getName());
		context.put("schoolAddress", profileService.getSchool().getAddress().getStreetAddress1());
		context.put("schoolCity", profileService.getSchool().getAddress().getCity());
		context.put("schoolZip", profileService.getSchool().getAddress().getZip());
		
		// Optional values are put as empty strings when null; lastName, fatherName, motherName,
		// fatherIncome and vaccinated go in unchanged.
		if(studentPre!=null){
			if(studentPre.getFirstName()!= null)
			context.put("firstName",studentPre.getFirstName());
			else
			context.put("firstName","");
			
			context.put("lastName", studentPre.getLastName());
			// Date of birth is formatted without a null check, so a selected applicant needs one;
			// getDemography, getPreAdmission and getAddress are also dereferenced unchecked below.
			context.put("dob",dateFormat.format(studentPre.getDateOfBirth()));
			
			if(studentPre.getAge()!= null)
			context.put("age", studentPre.getAge());
			else
			context.put("age", "");
			
			if(studentPre.getDemography().getPlaceOfBirth()!=null)
			context.put("placeOfBirth", studentPre.getDemography().getPlaceOfBirth());
			else
			context.put("placeOfBirth", "");
			
			context.put("fatherName", studentPre.getFatherName());
			context.put("motherName",studentPre.getMotherName());
			
			// Unlike its neighbours, motherTongue has no empty fallback: the key is simply absent
			// when the value is null.
			if(studentPre.getDemography().getMotherTongue()!=null)
			context.put("motherTongue", studentPre.getDemography().getMotherTongue());
			
			if(studentPre.getDemography().getReligion()!= null)
			context.put("religion", studentPre.getDemography().getReligion());
			else
			context.put("religion", "");
			
			if(studentPre.getDemography().getParentQualification()!=null)
			context.put("parentsQualification", studentPre.getDemography().getParentQualification());
			else
			context.put("parentsQualification", "");
			
			if(studentPre.getDemography().getFatherOccupation()!= null)
			context.put("fatherOccupation", studentPre.getDemography().getFatherOccupation());
			else
			context.put("fatherOccupation", "");
			
			if(studentPre.getDemography().getMotherOccupation()!= null)
			context.put("motherOccupation", studentPre.getDemography().getMotherOccupation());
			else
			context.put("motherOccupation", "");
			
			context.put("fatherIncome", studentPre.getDemography().getFatherIncome());
			
			// Grade and section go in by name, and as empty strings when the applicant has no
			// joining grade or section.
			if(studentPre.getPreAdmission().getJoiningGrade()!=null)
			context.put("grade", studentPre.getPreAdmission().getJoiningGrade().getName());
			else
			context.put("grade", "");
			
			if(studentPre.getPreAdmission().getJoiningSection()!= null)
			context.put("section", studentPre.getPreAdmission().getJoiningSection().getName());
			else
			context.put("section", "");
			
			if(studentPre.getDemography().getNationality()!=null)
			context.put("nationality", studentPre.getDemography().getNationality());
			else
			context.put("nationality", "");
			
			if(studentPre.getPreAdmission().getAdmissionNumber()!=null)
			context.put("admissionNumber", studentPre.getPreAdmission().getAdmissionNumber());
			else
			context.put("admissionNumber", "");
			
			context.put("todayDate",dateFormat.format(new Date()));
			
			if(studentPre.getAddress().getStreetAddress1()!=null)
			context.put("address", studentPre.getAddress().getStreetAddress1());
			else
			context.put("address","");
			
			// Caste is an object, so its name is sent; the test is written null-first but gives
			// the same empty-string fallback as the others.
			if(studentPre.getDemography().getCaste()==null)
			context.put("caste", "");
			else
			context.put("caste", studentPre.getDemography().getCaste().getName());
			
			context.put("vaccinated",studentPre.isHasVaccinated());
			
			// Application date uses the same dateFormat as the date of birth, or an empty string
			// when it is missing.
			if(studentPre.getPreAdmission().getApplicationDate()!= null)
			context.put("applicationDate", dateFormat.format(studentPre.getPreAdmission().getApplicationDate()));
			else
			context.put("applicationDate", "");
			
			if(studentPre.getPreAdmission().getPreviousSchool()!= null)
			context.put("previousSchool",studentPre.getPreAdmission().getPreviousSchool());
			else
			context.put("previousSchool","");
			
		}
		
	}
	
	/**
	 * Builds optimisedstudPreList for the one-status report. It fetches applicants in
	 * admissionStatusType for the school's profile and flattens each into a
	 * PreStudentReportVariables row, keeping the order the DAO returns.
	 */
	public void admissionStatusDetails(){
		
		List<StudentPre> studPreList = studentPreJpa.findStudentAdmissionStatus(admissionStatusType,profileService.getSchool().getProfile());
		
		//creates new studentPre
		
		optimisedstudPreList = new ArrayList<PreStudentReportVariables>();
		
		for(StudentPre studPre : studPreList){
			
			PreStudentReportVariables preStudentReportVariables = new PreStudentReportVariables();
			
			preStudentReportVariables.setName(studPre.getName());
			// Joining section and grade names are read without null checks here, so every
			// applicant returned must have both, unlike the application form path, which tolerates
			// them missing.
			preStudentReportVariables.setSection(studPre.getPreAdmission().getJoiningSection().getName());
			preStudentReportVariables.setFatherName(studPre.getFatherName());
			preStudentReportVariables.setMotherName(studPre.getMotherName());
			preStudentReportVariables.setMobileNo(studPre.getAddress().getMobileNo());
			preStudentReportVariables.setAdvanceFee(studPre.getPreAdmission().getAdvanceFee());
			preStudentReportVariables.setFatherMobileNo(studPre.getFatherMobileNo());
			preStudentReportVariables.setMotherMobileNo(studPre.getMotherMobileNo());
			preStudentReportVariables.setAdmissionStatusType(studPre.getAdmissionStatusType());
			preStudentReportVariables.setGrade(studPre.getPreAdmission().getJoiningGrade().getName());
			
			// A missing admission number or admission date becomes an empty string; a present date
			// is formatted with dateFormat.
			if(studPre.getPreAdmission().getAdmissionNumber()!= null)
			preStudentReportVariables.setAdmissionNo(studPre.getPreAdmission().getAdmissionNumber());
			else
			preStudentReportVariables.setAdmissionNo("");
			
			if(studPre.getPreAdmission().getAdmissionDate()!= null)
			
			preStudentReportVariables.setAdmissionDate(dateFormat.format(studPre.getPreAdmission().getAdmissionDate()));
			else
			preStudentReportVariables.setAdmissionDate("");
			
			optimisedstudPreList.add(preStudentReportVariables);
			
		}
		
	}
	
	/**
	 * Builds the school-wide view. All applicants of the school profile are flattened into
	 * optimisedstudPreList with the same mapping as admissionStatusDetails, then sorted into the
	 * five status buckets.
	 */
	public void schooAdmissionDetails(){
		
		List<StudentPre> studPreList = new ArrayList<StudentPre>();

		// All six lists are replaced with new instances first, so rows from an earlier call never
		// carry over.
		adminStatusNew = new ArrayList<PreStudentReportVariables>();
		adminStatusOnhold = new ArrayList<PreStudentReportVariables>();
		adminStatusAdmit = new ArrayList<PreStudentReportVariables>();
		adminStatusRejected = new ArrayList<PreStudentReportVariables>();
		adminStatusConfirmed = new ArrayList<PreStudentReportVariables>();

		optimisedstudPreList = new ArrayList<PreStudentReportVariables>();
			
			studPreList = studentPreJpa.findStudentEntities(profileService.getSchool().getProfile());
			
		for(StudentPre studPre : studPreList){
			
			PreStudentReportVariables preStudentReportVariables = new PreStudentReportVariables();
			
			preStudentReportVariables.setName(studPre.getName());
			preStudentReportVariables.setSection(studPre.getPreAdmission().getJoiningSection().getName());
			preStudentReportVariables.setFatherName(studPre.getFatherName());
			preStudentReportVariables.setMotherName(studPre.getMotherName());
			preStudentReportVariables.setMobileNo(studPre.getAddress().getMobileNo());
			preStudentReportVariables.setAdvanceFee(studPre.getPreAdmission().getAdvanceFee());
			preStudentReportVariables.setFatherMobileNo(studPre.getFatherMobileNo());
			preStudentReportVariables.setMotherMobileNo(studPre.getMotherMobileNo());
			preStudentReportVariables.setAdmissionStatusType(studPre.getAdmissionStatusType());
			preStudentReportVariables.setGrade(studPre.getPreAdmission().getJoiningGrade().getName());
			
			if(studPre.getPreAdmission().getAdmissionNumber()!= null)
			preStudentReportVariables.setAdmissionNo(studPre.getPreAdmission().getAdmissionNumber());
			else
			preStudentReportVariables.setAdmissionNo("");
			
			if(studPre.getPreAdmission().getAdmissionDate()!= null)
			
			preStudentReportVariables.setAdmissionDate(dateFormat.format(studPre.getPreAdmission().getAdmissionDate()));
			else
			preStudentReportVariables.setAdmissionDate("");
			
			optimisedstudPreList.add(preStudentReportVariables);
			
		}
		
		// Each row goes into at most one bucket, tested in the order NEW, CONFIRMED, ONHOLD,
		// REJECTED, ADMITTED. The last else binds to the REJECTED test, so despite the indentation
		// this is a single chain, and a status outside these five lands in no bucket. equals is
		// called on the row's status, so that status must not be null.
		for(PreStudentReportVariables studPres : optimisedstudPreList ){
			
			if(studPres.getAdmissionStatusType().equals(AdmissionStatusType.NEW))
				adminStatusNew.add(studPres);
			else
				if(studPres.getAdmissionStatusType().equals(AdmissionStatusType.CONFIRMED))
					adminStatusConfirmed.add(studPres);
				else
					if(studPres.getAdmissionStatusType().equals(AdmissionStatusType.ONHOLD))
						adminStatusOnhold.add(studPres);
					else
						if(studPres.getAdmissionStatusType().equals(AdmissionStatusType.REJECTED))
						adminStatusRejected.add(studPres);
			else
				if(studPres.getAdmissionStatusType().equals(AdmissionStatusType.ADMITTED))
					adminStatusAdmit.add(studPres);
		}
		
	}
	
	/**
	 * Chooses the profile for the report header: the one from profileService, unless it is null or
	 * equals the current profile, in which case the school's own profile is used.
	 */
	public void fetchProfile(){
		
		profile = profileService.getProfile();
		
		// The null test comes first so equals is never called on a null profile.
		if(profile == null || profile.equals(profileService.getCurrentProfile())){
			
			profile = profileService.getSchool().getProfile();
			
		}
		
	}
	
	/**
	 * This method is used to fetch school details
	 */
	public void fetchSchooDetails(IContext context){
		
		// School header fields; when called after fetchPreStudentDetails, these overwrite the same
		// keys with the same values.
		context.put("schoolAddress",profileService.getSchool().getAddress().getStreetAddress1());
		context.put("schoolCity",profileService.getSchool().getAddress().getCity());
		context.put("schoolZip",profileService.getSchool().getAddress().getZip());
		context.put("schoolName",profileService.getSchool().getName());
		
		// The profile key carries only the name, or an empty string when no profile was chosen.
		if(profile != null)
			context.put("profile",profile.getName());
		else
			context.put("profile","");
		
		// Academic year comes from the school's profile, not from the profile field above, so the
		// two can refer to different profiles.
		context.put("academicYear",profileService.getSchool().getProfile().getAcademicYear());
		
		byte[] imageByteArray = null;
		
		// The logo key is added only when the school has a logo; fetchMetaData declares logo as an
		// image field so the bytes are drawn as a picture.
		if(profileService.getSchool().getLogo()!=null){
			imageByteArray = profileService.getSchool().getLogo();
			context.put("logo", new ByteArrayImageProvider(imageByteArray));
		}
	
		
	}
	
	
	/**
	 * Declares which dotted field names the template treats as lists, repeating once per element,
	 * and which as images, then registers that metadata on the report field. It must run after
	 * writeToFile and before process or convert; the context builders call it, and the callers
	 * render only afterwards.
	 */
	public void fetchMetaData(){
		
		FieldsMetadata metadata = new FieldsMetadata();
			
		    	// for each field value which will be a list, create a (list) metadata
		    	metadata.addFieldAsList( "adminStatusNew.id");
		    	metadata.addFieldAsList( "adminStatusNew.name");
		    	metadata.addFieldAsList( "adminStatusNew.grade");
		    	metadata.addFieldAsList( "adminStatusNew.admissionNo");
		    	metadata.addFieldAsList( "adminStatusNew.admissionDate");
		    	metadata.addFieldAsList( "adminStatusNew.admissionStatusType");
		    	metadata.addFieldAsList( "adminStatusNew.section");
		    	
		    	metadata.addFieldAsList( "adminStatusNew.fatherName");
		    	metadata.addFieldAsList( "adminStatusNew.motherName");
		    	metadata.addFieldAsList( "adminStatusNew.advanceFee");
		    	
		    	metadata.addFieldAsList( "adminStatusNew.mobileNo");
		    	metadata.addFieldAsList( "adminStatusNew.fatherMobileNo");
		    	metadata.addFieldAsList( "adminStatusNew.motherMobileNo");
		    	metadata.addFieldAsImage("logo");
		    	
		    	// Every bucket gets the same set of row properties, matching the
		    	// PreStudentReportVariables fields the detail builders fill.
		    	metadata.addFieldAsList( "adminStatusAdmit.id");
		    	metadata.addFieldAsList( "adminStatusAdmit.name");
		    	metadata.addFieldAsList( "adminStatusAdmit.grade");
		    	metadata.addFieldAsList( "adminStatusAdmit.admissionNo");
		    	metadata.addFieldAsList( "adminStatusAdmit.admissionDate");
		    	metadata.addFieldAsList( "adminStatusAdmit.admissionStatusType");
		    	metadata.addFieldAsList( "adminStatusAdmit.section");
		    	
		    	metadata.addFieldAsList( "adminStatusAdmit.fatherName");
		    	metadata.addFieldAsList( "adminStatusAdmit.motherName");
		    	metadata.addFieldAsList( "adminStatusAdmit.advanceFee");
		    	
		    	metadata.addFieldAsList( "adminStatusAdmit.mobileNo");
		    	metadata.addFieldAsList( "adminStatusAdmit.fatherMobileNo");
		    	metadata.addFieldAsList( "adminStatusAdmit.motherMobileNo");
		    	
		    	metadata.addFieldAsList( "adminStatusRejected.id");
		    	metadata.addFieldAsList( "adminStatusRejected.name");
		    	metadata.addFieldAsList( "adminStatusRejected.grade");
		    	metadata.addFieldAsList( "adminStatusRejected.admissionNo");
		    	metadata.addFieldAsList( "adminStatusRejected.admissionDate");
		    	metadata.addFieldAsList( "adminStatusRejected.admissionStatusType");
		    	metadata.addFieldAsList( "adminStatusRejected.section");
		    	
		    	metadata.addFieldAsList( "adminStatusRejected.fatherName");
		    	metadata.addFieldAsList( "adminStatusRejected.motherName");
		    	metadata.addFieldAsList( "adminStatusRejected.advanceFee");
		    	
		    	metadata.addFieldAsList( "adminStatusRejected.mobileNo");
		    	metadata.addFieldAsList( "adminStatusRejected.fatherMobileNo");
		    	metadata.addFieldAsList( "adminStatusRejected.motherMobileNo");
	     		    	
		    	metadata.addFieldAsList( "adminStatusOnhold.id");
		    	metadata.addFieldAsList( "adminStatusOnhold.name");
		    	metadata.addFieldAsList( "adminStatusOnhold.grade");
		    	metadata.addFieldAsList( "adminStatusOnhold.admissionNo");
		    	metadata.addFieldAsList( "adminStatusOnhold.admissionDate");
		    	metadata.addFieldAsList( "adminStatusOnhold.admissionStatusType");
		    	metadata.addFieldAsList( "adminStatusOnhold.section");
		    	
		    	metadata.addFieldAsList( "adminStatusOnhold.fatherName");
		    	metadata.addFieldAsList( "adminStatusOnhold.motherName");
		    	metadata.addFieldAsList( "adminStatusOnhold.advanceFee");
		    	
		    	metadata.addFieldAsList( "adminStatusOnhold.mobileNo");
		    	metadata.addFieldAsList( "adminStatusOnhold.fatherMobileNo");
		    	metadata.addFieldAsList( "adminStatusOnhold.motherMobileNo");
		    	
		    	metadata.addFieldAsList( "adminStatusConfirmed.id");
		    	metadata.addFieldAsList( "adminStatusConfirmed.name");
		    	metadata.addFieldAsList( "adminStatusConfirmed.grade");
		    	metadata.addFieldAsList( "adminStatusConfirmed.admissionNo");
		    	metadata.addFieldAsList( "adminStatusConfirmed.admissionDate");
		    	metadata.addFieldAsList( "adminStatusConfirmed.admissionStatusType");
		    	metadata.addFieldAsList( "adminStatusConfirmed.section");
		    	
		    	metadata.addFieldAsList( "adminStatusConfirmed.fatherName");
		    	metadata.addFieldAsList( "adminStatusConfirmed.motherName");
		    	metadata.addFieldAsList( "adminStatusConfirmed.advanceFee");
		    	
		    	metadata.addFieldAsList( "adminStatusConfirmed.mobileNo");
		    	metadata.addFieldAsList( "adminStatusConfirmed.fatherMobileNo");
		    	metadata.addFieldAsList( "adminStatusConfirmed.motherMobileNo");
		    	
		    	metadata.addFieldAsImage("logo");
		    	
		    	// The student prefix matches the key under which admissionStatusReport puts
		    	// optimisedstudPreList.
		    	metadata.addFieldAsList("student.name");
		    	metadata.addFieldAsList("student.grade");
		    	metadata.addFieldAsList("student.section");
		    	metadata.addFieldAsList("student.admissionDate");
		    	metadata.addFieldAsList("student.admissionStatusType");
		    	metadata.addFieldAsList("student.admissionNo");
		    	
		    	metadata.addFieldAsList( "student.section");
		    	
		    	metadata.addFieldAsList("student.fatherName");
		    	metadata.addFieldAsList("student.motherName");
		    	metadata.addFieldAsList("student.advanceFee");
		    	
		    	metadata.addFieldAsList("student.mobileNo");
		    	metadata.addFieldAsList("student.fatherMobileNo");
		    	metadata.addFieldAsList("student.motherMobileNo");
		    	
				// Metadata attaches to whichever template writeToFile loaded last, and all names
				// are declared whatever that template is.
				report.setFieldsMetadata( metadata );
		    	
		    	// With a logo present, the image field is declared once more and the metadata is
		    	// set on the report again.
		    	if(profileService.getSchool().getLogo()!=null){
		    	
		    	metadata.addFieldAsImage("logo");
		    	
		    	}
		    	report.setFieldsMetadata( metadata );
		
	}
	
	@Override
	public void reset(){

		admissionStatusType = null;	
		studentPre = null;
	}
	
	/**
	 * ODT download: the branch for reportName loads its template, builds the context and processes
	 * it into memory before writing it out. A reportName matching no branch, such as errorReport,
	 * leaves context null, and a null reportName throws at equals.
	 */
	public void generateODTRpt() throws IOException, DocumentException, XDocReportException {

		ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
		IContext context = null;

		// With no status chosen, reportName becomes errorReport before the load, so the error
		// template is loaded but still filled by the status context builder; the field keeps this
		// value for later calls.
		if (reportName.equals("admissionStatusReport")){
			if(admissionStatusType==null){
			reportName="errorReport";
			}
			writeToFile(reportName);
			context = admissionStatusReport(report);
		} else if (reportName.equals("schoolAdmissionReport")) {
			writeToFile(reportName); 
			context = schoolAdmissionReport(report);
		} else if (reportName.equals("studentPreApplicationForm")) {	
			// Same switch for the application form when no applicant is selected.
			if(studentPre==null){
			reportName="errorReport";
			}
			writeToFile(reportName);
			context = studentPreApplicationForm(report);
		}

		// The whole document is rendered into memory first, so nothing reaches the response until
		// processing has finished.
		report.process(context, fileOutputStream);
		// response to screen /browser
		respHelp.writeToResponse("application/vnd.oasis.opendocument.text", fileOutputStream, "odt");

	}

	/**
	 * PDF path: the same template selection as generateODTRpt, then the filled ODT bytes are
	 * reopened with odfdom and converted to PDF in a second stream.
	 */
	private ByteArrayOutputStream generateODTtoPDF() {

		ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
		IContext context = null;

		// Failures are printed and null is returned, so the caller never sends a partial or
		// unconverted stream.
		try {
			if (reportName.equals("admissionStatusReport")){
				if(admissionStatusType==null){
				reportName="errorReport";
				}
				writeToFile(reportName);
				context = admissionStatusReport(report);
			} else if (reportName.equals("schoolAdmissionReport")) {
				writeToFile(reportName); 
				context = schoolAdmissionReport(report);
			} else if (reportName.equals("studentPreApplicationForm")) {	
				if(studentPre==null){
				reportName="errorReport";
				}
				writeToFile(reportName);
				context = studentPreApplicationForm(report);
			}

			report.process(context, fileOutputStream);

			// The filled document is read back from the byte array because the converter takes a
			// loaded OdfTextDocument, not the XDocReport output stream.
			byte bytes[] = fileOutputStream.toByteArray();
			ByteArrayInputStream bis = new ByteArrayInputStream(bytes);

			OdfTextDocument document = OdfTextDocument .loadDocument(bis);

			// A fresh stream makes the returned bytes hold only the PDF, not the ODT written into
			// the first stream.
			fileOutputStream = new ByteArrayOutputStream();

			// PDF text is encoded with the windows-1250 code page.
			PdfOptions options = PdfOptions.create().fontEncoding("windows-1250");

			PdfConverter.getInstance().convert(document, fileOutputStream, options);
		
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
	 * Loads the template named by the argument from /scripts/OpenOffice under the web root, for
	 * example errorReport resolves to /scripts/OpenOffice/errorReport.odt. It parses the template
	 * for the Velocity engine, stores it in the report field and returns it; try-with-resources
	 * closes the stream even when loading fails.
	 */
	public IXDocReport writeToFile(String reportName) throws IOException, XDocReportException{
	
		File inFile = new File(JSFHelper.getServletContext().getRealPath("/scripts/OpenOffice/"+reportName+".odt"));
		try (InputStream in = new FileInputStream(inFile)) {
			// create report
			report = XDocReportRegistry.getRegistry().loadReport(in, TemplateEngineKind.Velocity );
		}
		return report;
	}

	

	/**
	 * HTML path: the same template selection, then XDocReport converts the filled ODT to XHTML in
	 * one step.
	 */
	public ByteArrayOutputStream generateODTtoHTMLRpt(){

		ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
		IContext context = null;

		// As with PDF, failures are printed and null is returned.
		try {
			if (reportName.equals("admissionStatusReport")){
				if(admissionStatusType==null){
				reportName="errorReport";
				}
				writeToFile(reportName);
				context = admissionStatusReport(report);
			} else if (reportName.equals("schoolAdmissionReport")) {
				writeToFile(reportName); 
				context = schoolAdmissionReport(report);
			} else if (reportName.equals("studentPreApplicationForm")) {	
				if(studentPre==null){
				reportName="errorReport";
				}
				writeToFile(reportName);
				context = studentPreApplicationForm(report);
			}
		
			
			// Only IOException and XDocReportException are caught below, so a runtime exception
			// from a context builder propagates to htmlReport instead of becoming null.
			Options options = Options.getFrom(DocumentKind.ODT).to(ConverterTypeTo.XHTML);
			report.convert(context, options, fileOutputStream);

		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} catch (XDocReportException e) {
			e.printStackTrace();
			return null;
		}
		return fileOutputStream;
	}
	
	/**
	 * Sends the HTML inline, or adds a JSF error message and writes nothing when generation
	 * returned null.
	 */
	public void htmlReport(){

		ByteArrayOutputStream reportOutput = generateODTtoHTMLRpt();
		if (reportOutput == null) {
			JSFHelper.addErrorMessage("Report could not be generated");
			return;
		}
		respHelp.writeToResponse("text/html",reportOutput,"html");
		
	}
	
	/**
	 * Same pattern as htmlReport, with PDF content.
	 */
	public void pdfReport() throws DocumentException, IOException{
	
			ByteArrayOutputStream reportOutput = generateODTtoPDF();
			if (reportOutput == null) {
				JSFHelper.addErrorMessage("Report could not be generated");
				return;
			}
			// write to response
	    	respHelp.writeToResponse("application/pdf",reportOutput,"pdf");
		} 
	
	
	//connect to response on JSF backend
	private class ResponseHelper {
		/**
		 * Writes a finished in-memory report to the servlet response inline, naming the file from
		 * the outer reportName plus the extension: reportName admissionStatusReport with type pdf
		 * gives admissionStatusReport.pdf, and after an errorReport switch the file is named
		 * errorReport.
		 */
		public void writeToResponse(String headerType , ByteArrayOutputStream bos, String reportType){
	    	FacesContext faces = FacesContext.getCurrentInstance();
			HttpServletResponse resp = JSFHelper.getResponse();
			
			resp.setContentType(headerType);
			resp.setHeader("Content-Disposition","inline;filename="+reportName+"."+reportType);
			
			ServletOutputStream sos;
			try {
				sos = resp.getOutputStream();
				// Headers are set before the body is written, because a servlet response accepts
				// no headers once committed.
				bos.writeTo(sos);
				sos.flush();
				// responseComplete is reached only after a successful write; on IOException the
				// trace is printed and it is not called.
				faces.responseComplete();
			
			} catch (IOException e) {
			
				e.printStackTrace();
			}
			
			
		}
	
	}
	
	public String getReportName() {
		return reportName;
	}

	/**
	 * The ODT paths build a context only for admissionStatusReport, schoolAdmissionReport or
	 * studentPreApplicationForm.
	 */
	public void setReportName(String reportName) {
		this.reportName = reportName;
	}

	public IXDocReport getReport() {
		return report;
	}

	/**
	 * Any report set here is replaced by the next writeToFile call.
	 */
	public void setReport(IXDocReport report) {
		this.report = report;
	}

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	public StudentPreDao getStudentPreJpa() {
		return studentPreJpa;
	}

	/**
	 * Overrides the parent setter so the DAO used by the detail builders can be replaced.
	 */
	@Override
	public void setStudentPreJpa(StudentPreDao studentPreJpa) {
		this.studentPreJpa = studentPreJpa;
	}
	
	/**
	 * Overrides the parent accessors so pages reach this bean's own studentPre field, which the
	 * application form reads.
	 */
	@Override
	public StudentPre getStudentPre() {
		return studentPre;
	}

	@Override
	public void setStudentPre(StudentPre studentPre) {
		this.studentPre = studentPre;
	}
	
	public List<PreStudentReportVariables> getAdminStatusNew() {
		return adminStatusNew;
	}

	public void setAdminStatusNew(List<PreStudentReportVariables> adminStatusNew) {
		this.adminStatusNew = adminStatusNew;
	}

	public List<PreStudentReportVariables> getAdminStatusOnhold() {
		return adminStatusOnhold;
	}

	public void setAdminStatusOnhold(
			List<PreStudentReportVariables> adminStatusOnhold) {
		this.adminStatusOnhold = adminStatusOnhold;
	}

	public List<PreStudentReportVariables> getAdminStatusAdmit() {
		return adminStatusAdmit;
	}

	public void setAdminStatusAdmit(List<PreStudentReportVariables> adminStatusAdmit) {
		this.adminStatusAdmit = adminStatusAdmit;
	}

	public List<PreStudentReportVariables> getAdminStatusRejected() {
		return adminStatusRejected;
	}

	public void setAdminStatusRejected(
			List<PreStudentReportVariables> adminStatusRejected) {
		this.adminStatusRejected = adminStatusRejected;
	}

	public List<PreStudentReportVariables> getAdminStatusConfirmed() {
		return adminStatusConfirmed;
	}

	public void setAdminStatusConfirmed(
			List<PreStudentReportVariables> adminStatusConfirmed) {
		this.adminStatusConfirmed = adminStatusConfirmed;
	}
	
	public AdmissionStatusType getAdmissionStatusType() {
		return admissionStatusType;
	}

	/**
	 * Set this before calling the status reports; admissionStatusDetails queries with it.
	 */
	public void setAdmissionStatusType(AdmissionStatusType admissionStatusType) {
		this.admissionStatusType = admissionStatusType;
	}

	public List<PreStudentReportVariables> getOptimisedList() {
		return optimisedList;
	}

	public void setOptimisedList(List<PreStudentReportVariables> optimisedList) {
		this.optimisedList = optimisedList;
	}

	public PreStudentReportVariables getPreStudentReportVariables() {
		return preStudentReportVariables;
	}

	public void setPreStudentReportVariables(
			PreStudentReportVariables preStudentReportVariables) {
		this.preStudentReportVariables = preStudentReportVariables;
	}

	/**
	 * Returns whatever the last detail builder produced, or the initial empty list.
	 */
	public List<PreStudentReportVariables> getOptimisedstudPreList() {
		return optimisedstudPreList;
	}

	public void setOptimisedstudPreList(
			List<PreStudentReportVariables> optimisedstudPreList) {
		this.optimisedstudPreList = optimisedstudPreList;
	}
	
	public List<StudentPre> getStudentPreList() {
		return studentPreList;
	}

	public void setStudentPreList(List<StudentPre> studentPreList) {
		this.studentPreList = studentPreList;
	}
	
}
