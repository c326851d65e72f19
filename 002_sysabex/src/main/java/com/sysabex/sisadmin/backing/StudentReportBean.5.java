package com.sysabex.sisadmin.backing;

import com.ibm.icu.text.RuleBasedNumberFormat;
import com.ibm.icu.util.ULocale;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Teachers;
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
import java.util.Date;
import javax.imageio.ImageIO;
import org.springframework.context.annotation.Primary;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Primary
@Component("studentReportBean")
@Scope("session")
public class StudentReportBean extends StudentBean {

	private Date fromDate;
	private Date toDate;


	private Date tcLastDate;
	private String days;
	/**
	 * Two-digit day and month, then the four-digit year.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	private  RuleBasedNumberFormat df;
	/**
	 * Stays null until assigned; fetchStudentDetails sets metadata through this field.
	 */
	IXDocReport report = null;
	
	private Teachers teachers;

	/**
	 * Builds the context for a teacher's working certificate from the teachers field, and sets the
	 * image metadata on the given report.
	 */
	private IContext workingCertificate(IXDocReport report) throws XDocReportException {
		// Spells out the salary in English capitals, e.g. 25000 becomes "TWENTY-FIVE THOUSAND".
		// The teacher must already be set here.
		df = new RuleBasedNumberFormat(ULocale.ENGLISH, RuleBasedNumberFormat.SPELLOUT);
		String words = df.format(teachers.getSalary()).toUpperCase();//Teacher's Salary

		String onGender= null;

		IContext context = report.createContext();
		byte[] imageByteArray = null;
		if(profileService.getSchool().getLogo()!=null){
			imageByteArray = profileService.getSchool().getLogo();
			context.put("logo", new ByteArrayImageProvider(imageByteArray));
		}
		{		
			byte[] photoBytes = null;
			if(teachers!=null) {

				BufferedImage image = null;
				// Teacher photos are looked up under /images as the id followed by "t.jpg";
				// student photos use "s.jpg". When the file is absent, the shared default image is
				// used instead.
				File fp = new File(JSFHelper.getServletContext().getRealPath("/images/"+teachers.getId()+"t.jpg"));
				if(!fp.exists()){
					fp = new File(JSFHelper.getServletContext().getRealPath("/images/student.png"));
				}
				try {
					image = ImageIO.read(fp);
				} catch (IOException e) {
					e.printStackTrace();
				}
				ByteArrayOutputStream baos=new ByteArrayOutputStream();
				try {
					// The image is re-encoded as PNG whatever the source format. The bytes are
					// stored on the teacher before being handed to the template.
					ImageIO.write(image, "png", baos);
				} catch (IOException e) {
					e.printStackTrace();
				}
				byte[] temp=baos.toByteArray();
				teachers.setPhoto(temp);
				photoBytes = teachers.getPhoto();
				context.put("staffPhoto", new ByteArrayImageProvider(photoBytes));
			}
		}



		// Matching is exact and case-sensitive. Any other value leaves onGender null, and that
		// null is put into the context.
		if(teachers.getSex().equals("Male")){
			onGender = "His";
		}else if(teachers.getSex().equals("Female")){
			onGender = "Her";
		}



		fetchSchooDetails(context);
		context.put("designationName", teachers.getDesignationType().toString());
		context.put("words", words);
		context.put("onGender", onGender);
		context.put("teacher", teachers);
		context.put("school", profileService.getSchool());
		context.put("todayDate", dateFormat.format(new Date()));
		if(teachers.getExperience().getDateOfJoin()!=null) {
			context.put("joinDate", dateFormat.format(teachers.getExperience().getDateOfJoin()));// set join date
		}

		context.put("profile", profileService.getSchool().getProfile());

		FieldsMetadata metadata = new FieldsMetadata();
		// Image fields must be declared in the metadata, or the template treats them as text. Each
		// is declared under the same condition that put its value, so the two stay in step.
		// setFieldsMetadata replaces any metadata the report held before.
		if(profileService.getSchool().getLogo()!=null) {
			metadata.addFieldAsImage("logo");
		}
		if(teachers != null) {
			metadata.addFieldAsImage("staffPhoto");
		}
		report.setFieldsMetadata(metadata);

		return context;
	}

	//	retirementCertificate
	private IContext retirementCertificate(IXDocReport report) throws XDocReportException {
		String onGender= null;
		String onGen= null;
		String onG= null;

		IContext context = report.createContext();
		byte[] imageByteArray = null;
		if(profileService.getSchool().getLogo()!=null){
			imageByteArray = profileService.getSchool().getLogo();
			context.put("logo", new ByteArrayImageProvider(imageByteArray));
		}
		if(teachers!=null) {
			byte[] photoBytes = null;
			BufferedImage image = null;
			File fp = new File(JSFHelper.getServletContext().getRealPath("/images/"+teachers.getId()+"t.jpg"));
			if(!fp.exists()){
				fp = new File(JSFHelper.getServletContext().getRealPath("/images/student.png"));
			}
			try {
				image = ImageIO.read(fp);
			} catch (IOException e) {
				e.printStackTrace();
			}
			ByteArrayOutputStream baos=new ByteArrayOutputStream();
			try {
				ImageIO.write(image, "png", baos);
			} catch (IOException e) {
				e.printStackTrace();
			}
			byte[] temp=baos.toByteArray();
			teachers.setPhoto(temp);
			photoBytes = teachers.getPhoto();
			context.put("staffPhoto", new ByteArrayImageProvider(photoBytes));

		}

		// Same exact match as in the working certificate. For any other value, all three pronoun
		// keys are put as null.
		if(teachers.getSex().equals("Male")){
			onGender = "him";
			onGen = "his";
			onG = "he";
		}else if(teachers.getSex().equals("Female")){
			onGender = "her";
			onGen = "her";
			onG = "she";
		}

		fetchSchooDetails(context);
		context.put("designationName", teachers.getDesignationType().toString());
		context.put("onG", onG);
		context.put("onGender", onGender);
		context.put("onGen", onGen);
		context.put("teacher", teachers);
		// Remarks fall back to an empty string so the template field always has a value.
		if(teachers.getExperience()!=null && teachers.getExperience().getExperienceDetail()!=null) {
			context.put("eRemarks", teachers.getExperience().getExperienceDetail());// set Remarks
		}else{
			context.put("eRemarks", "");// set Remarks
		}
		context.put("school", profileService.getSchool());
		context.put("todayDate", dateFormat.format(new Date()));
		if(teachers.getExperience().getDateOfJoin()!=null) {
			context.put("joinDate", dateFormat.format(teachers.getExperience().getDateOfJoin()));// set join date
		}
		if(teachers.getExperience().getLeavingDate()!=null) {
			context.put("leftDate", dateFormat.format(teachers.getExperience().getLeavingDate()));// set leaving date
		}

		context.put("profile", profileService.getSchool().getProfile());

		FieldsMetadata metadata = new FieldsMetadata();
		if(profileService.getSchool().getLogo()!=null) {
			metadata.addFieldAsImage("logo");
		}
		if(teachers != null) {
			metadata.addFieldAsImage("staffPhoto");
		}
		report.setFieldsMetadata(metadata);

		return context;
	}


	/**
	 * Fills the context with the student's fields and the shared school values. It then sets image
	 * metadata on the report field rather than on a parameter, so that field must hold the report
	 * being filled. Most absent optional values go in as empty strings, so the template prints
	 * nothing for them. With a null student, only the school details, a null "student" and the
	 * image metadata are set.
	 */
	public void fetchStudentDetails(IContext context,Student student) {
		SimpleDateFormat dateF = new SimpleDateFormat("MMM d,yyyy");
		// Runs before the puts below, so any key it sets that is also set here is replaced by the
		// value from this method.
		fetchSchooDetails(context);
		context.put("student", student);
		String dobWords = null;
		if(student!=null){

			if(student.getAddress().getStreetAddress1()!=null) {
				context.put("address", student.getAddress().getStreetAddress1());
			}else {
				context.put("address","");
			}
			if(student.getDemography().getBirthState()!=null) {
				context.put("birthState", student.getDemography().getBirthState());
			}else {
				context.put("birthState","");
			}
			if(student.getDemography().getBirthDistrict()!=null) {
				context.put("birthDistrict", student.getDemography().getBirthDistrict());
			}else {
				// Unlike the neighbouring fields, a missing birth district is put as null rather
				// than an empty string.
				context.put("birthDistrict",null);
			}
			if(student.getAddress().getCity()!=null) {
				context.put("city", student.getAddress().getCity());
			}else {
				context.put("city","");
			}
			if(student.getAddress().getZip()!=null) {
				context.put("zip", student.getAddress().getZip());
			}else {
				context.put("zip","");
			}
			if(student.getGuardianName()!=null) {
				context.put("guardianName", student.getGuardianName());
			}else {
				context.put("guardianName","");
			}
			if(student.getAddress().getTelephoneNo()!=null) {
				context.put("telephoneNo", student.getAddress().getTelephoneNo());
			}else {
				context.put("telephoneNo","");
			}
			if(student.getHistory().getCurrentSchoolTcNo()!=null) {
				context.put("tcNo", student.getHistory().getCurrentSchoolTcNo());
			}else {
				context.put("tcNo","");
			}
			if(tcLastDate!=null) {
				context.put("tcLastDate", dateF.format(tcLastDate));
			}else {
				context.put("tcLastDate","");
			}
			if(student.getGrade().getName()!=null) {
				context.put("grade", student.getGrade().getName());
			}else {
				context.put("grade","");
			}
			if(student.getGrade().getGradeName()!=null) {
				context.put("gradeName", student.getGrade().getGradeName());
			}else {
				context.put("gradeName","");
			}
			if(student.getDemography().getSubCaste()!=null) {
				context.put("subCaste", student.getDemography().getSubCaste());
			}else {
				context.put("subCaste","");
			}
			if(student.isScholarship()) {
				context.put("scholarship", "YES");
			}else {
				context.put("scholarship", "NO");
			}
			if(student.getAddress().getMobileNo()!=null) {
				context.put("mobileNo", student.getAddress().getMobileNo());
			}else {
				context.put("mobileNo","");
			}
			if(student.getBloodGroup()!=null) {
				context.put("bloodGroup", student.getBloodGroup());
			}else {
				context.put("bloodGroup","");
			}
			if(student.getHistory().getCurrentSchoolTcNo()!=null) {
				context.put("previousTcNo", student.getHistory().getCurrentSchoolTcNo());
			}else {
				context.put("previousTcNo","");
			}
			
			context.put("section", student.getSection().getName());
			
			if(student.getStudNumber()!=null) {
				context.put("studentNo", student.getStudNumber());
			}else {
				context.put("studentNo","");
			}
			if(student.getCustomFeeSlabs2()!=null) {
				context.put("customSlabs2", student.getCustomFeeSlabs2());
			}else {
				context.put("customSlabs2","");
			}
			if(student.getCustomFeeSlabs1()!=null) {
				context.put("customSlabs1", student.getCustomFeeSlabs1());
			}else {
				context.put("customSlabs1","");
			}
			if(student.getCustomFeeSlabs3()!=null) {
				context.put("customSlabs3", student.getCustomFeeSlabs3());
			}else {
				context.put("customSlabs3","");
			}
			context.put("todayDate", dateFormat.format(new Date()));
			context.put("dob", dateFormat.format(student.getDateOfBirth()));
			context.put("firstName", student.getFirstName());
			context.put("lastName", student.getLastName());
			if(student.getSex()!=null) {
				context.put("gender", student.getSex());
			}else {
				context.put("gender","");
			}
			if(student.getAge()!=null) {
				context.put("age", student.getAge());
			}else {
				context.put("age","");
			}
			if(student.getAddress().getEmailId()!=null) {
				context.put("emailId", student.getAddress().getEmailId());
			}else {
				context.put("emailId","");
			}
			
			if(student.getDemography().getPlaceOfBirth()!=null) {
				context.put("birthPlace", student.getDemography().getPlaceOfBirth());
			}else {
				context.put("birthPlace","");
			}
			if(student.getMedInstruction()!=null) {
				context.put("medium", student.getMedInstruction());
			}else {
				context.put("medium","");
			}
			if(student.getTschoolDays()!=null) {
				context.put("totalDays", student.getTschoolDays());
			}else {
				context.put("totalDays","");
			}
			if(student.isMedical()) {
				context.put("medicallyExamined", "YES");
			}else {
				context.put("medicallyExamined", "NO");
			}
			if(student.getElectStudied()!=null) {
				context.put("elective", student.getElectStudied());
			}else {
				context.put("elective","");
			}
			if(student.getLangStudied()!=null) {
				context.put("languageStudied", student.getLangStudied());
			}else {
				context.put("languageStudied","");
			}
			if(student.isFeePaid()) {
				context.put("paymentDetails", "Paid");
			}else {
				context.put("paymentDetails", "Not Paid");
			}
			if(student.getAschoolDays()!=null) {
				context.put("attendedDays", student.getAschoolDays());
			}else {
				context.put("attendedDays","");
			}
			if(student.getTcApplyDate()!=null) {
				context.put("tcAppliedDate", dateFormat.format(student.getTcApplyDate()));
			}else {
				context.put("tcAppliedDate","");
			}
			if(student.getDemography().getNationality()!=null) {
				context.put("nationality", student.getDemography().getNationality());
			}else {
				context.put("nationality","");
			}
			if(student.getDemography().getParentQualification()!=null) {
				context.put("parentsQualification", student.getDemography().getParentQualification());
			}else {
				context.put("parentsQualification","");
			}
			
			if(student.getDemography().getFatherOccupation()!=null) {
				context.put("fatherOccupation", student.getDemography().getFatherOccupation());
			}else {
				context.put("fatherOccupation","");
			}
			if(student.getDemography().getMotherOccupation()!=null) {
				context.put("motherOccupation", student.getDemography().getMotherOccupation());
			}else {
				context.put("motherOccupation","");
			}
			
			
			if(student.getTcIssueDate()!=null) {
				context.put("tcDate", dateFormat.format(student.getTcIssueDate()));
			}else {
				context.put("tcDate","");
			}
			// Only the father's income is used, and it is put without an empty-string fallback.
			context.put("parentIncome", student.getDemography().getFatherIncome());
			if(student.getHistory().isTcSubmitted()) {
				context.put("previousTcSubmitted", "Submitted");
			}else {
				context.put("previousTcSubmitted", "NotSubmitted");
			}
			if(student.getHistory().getPreviousSchool()!=null) {
				context.put("previousSchool", student.getHistory().getPreviousSchool());
			}else {
				context.put("previousSchool","");
			}
			
			// Put as the raw boolean, not as a YES or NO string like the other flags.
			context.put("vaccinated", student.isHasVaccinated());
			if(student.isConduct()) {
				context.put("conduct", "Good");
			}else {
				context.put("conduct", "Bad");
			}
			
			
			if(student.getFatherName()!=null) {
				context.put("fatherName", student.getFatherName());
				// The title goes in only with the name, so a missing father name leaves both
				// blank.
				context.put("mrmrs", "Mr");
			}else {
				context.put("fatherName","");
				context.put("mrmrs","");
			}
			if(student.getHistory().getCurrentSchoolLeavingDate()!=null) {
				context.put("leavingDate", dateFormat.format(student.getHistory().getCurrentSchoolLeavingDate()));
			}else {
				context.put("leavingDate","");
			}
			if(student.isScst()) {
				context.put("scst", "YES");
			}else {
				context.put("scst", "NO");
			}

			if(student.getMotherName()!=null) {
				context.put("motherName", student.getMotherName());
				context.put("mrsmr", "Mrs");
			}else {
				context.put("motherName","");
				context.put("mrsmr","");
			}
			if(student.getAdmissionMaster().getAdmissionDate()!=null) {
				context.put("admissionDate", dateFormat.format(student.getAdmissionMaster().getAdmissionDate()));
			}else {
				context.put("admissionDate","");
			}
			
			if(student.getDemography().getReligion()!=null) {
				context.put("religion", student.getDemography().getReligion());
			}else {
				context.put("religion","");
			}
			if(student.getDemography().getFamilyMember()!=null) {
				context.put("family", student.getDemography().getFamilyMember());
			}else {
				context.put("family","");
			}
			// This key is put more than once; only the last put for "medicallyExamined" counts.
			if(student.isMedical()) {
				context.put("medicallyExamined", "YES");
			}else {
				context.put("medicallyExamined", "NO");
			}
			if(student.getTschoolDays()!=null) {
				context.put("totalDays", student.getTschoolDays());
			}else {
				context.put("totalDays","");
			}
			if(student.isMedical()) {
				context.put("medicallyExamined", "YES");
			}else {
				context.put("medicallyExamined", "NO");
			}
			if(student.isFeePaid()) {
				context.put("paid", "YES");
			}else {
				context.put("paid", "NO");
			}
			// A later put with the same key replaces the earlier one, so the template sees "GOOD"
			// or "BAD" here, not the "Good" or "Bad" put above.
			if(student.isConduct()) {
				context.put("conduct", "GOOD");
			}else {
				context.put("conduct", "BAD");
			}
			if(student.getAschoolDays()!=null) {
				context.put("attendedDays", student.getAschoolDays());
			}else {
				context.put("attendedDays","");
			}
			if(student.getPromotionDate()!=null) {
				context.put("promotionDate", dateFormat.format(student.getPromotionDate()));
			}else {
				context.put("promotionDate","");
			}
			if(student.isqPromotion()) {
				context.put("promoted", "YES");
			}else {
				context.put("promoted", "NO");
			}
			if(student.getIdentificationMark()!=null) {
				context.put("mark", student.getIdentificationMark());
			}else {
				context.put("mark","");
			}
			if(student.getJoinSchoolName()!=null) {
				context.put("joiningSchoolName", student.getJoinSchoolName());
			}else {
				context.put("joiningSchoolName","");
			}
			if(student.getReasonForLeaving()!=null) {
				context.put("reasonForLeaving", student.getReasonForLeaving());
			}else {
				context.put("reasonForLeaving","");
			}
			if(student.isFeeConcession()) {
				context.put("concession", "YES");
			}else {
				context.put("concession", "NO");
			}
			if(student.getRecNumber()!=null) {
				context.put("recordNo", student.getRecNumber());
			}else {
				context.put("recordNo","");
			}
			if(student.getAdmissionMaster().getAdmissionNumber()!=null) {
				context.put("admissionNo", student.getAdmissionMaster().getAdmissionNumber());
			}else {
				context.put("admissionNo","");
			}
			if(student.getAdmissionMaster().getApplicationNumber()!=null) {
				context.put("applicationNo", student.getAdmissionMaster().getApplicationNumber());
			}else {
				context.put("applicationNo","");
			}
			if(student.getAdmissionMaster()!=null && student.getAdmissionMaster().getJoiningGrade()!=null &&
					student.getAdmissionMaster().getJoiningGrade().getName()!=null) {
				context.put("joiningClass", student.getAdmissionMaster().getJoiningGrade().getName());
			}else {
				context.put("joiningClass","");
			}
			if(student.getDemography().getCaste()==null) {
				context.put("caste", "");
			}else {
				context.put("caste", student.getDemography().getCaste().getName());
			}
			if(student.getDemography().getMotherTongue()!=null) {
				context.put("motherTongue", student.getDemography().getMotherTongue());
			}else {
				context.put("motherTongue","");
			}
			dobWords = studentJpa.findDateToWord(student, student.getDateOfBirth());
			context.put("dobWords", dobWords);

			if(fromDate!=null&&toDate!=null){
				context.put("fromDate", dateFormat.format(fromDate));
				context.put("toDate", dateFormat.format(toDate));
			}else{
				context.put("fromDate", ""); 
				context.put("toDate", ""); 
			}
			// The held and declared dates reuse the session's from and to dates. If either is
			// missing, all four keys become empty.
			if(fromDate!=null&&toDate!=null){
				context.put("heldDate", dateFormat.format(fromDate));
				context.put("declaredDate", dateFormat.format(toDate));
			}else{
				context.put("heldDate", ""); 
				context.put("declaredDate", ""); 
			}
			context.put("reportDate", dateFormat.format(new Date()));
			if(days!=null){
				context.put("days", days);
			}else{
				context.put("days", ""); 
			}
			if(student.getHistory().getPreviousLeavingDate()!=null) {
				context.put("previousLeavingDate", student.getHistory().getPreviousLeavingDate());
			}else {
				context.put("previousLeavingDate","");
			}
			if(student.getHistory().getJoiningAcademicYear()!=null) {
				log.debug("Joing Year : "+student.getHistory().getJoiningAcademicYear());
				context.put("joiningAcademicYear", student.getHistory().getJoiningAcademicYear());
			}else {
				context.put("joiningAcademicYear","");
			}
			if(student.getDemography().getTaluk()!=null) {
				context.put("taluk", student.getDemography().getTaluk());
			}else {
				context.put("taluk","");
			}
			// Only "Boy" or "Male", ignoring case and surrounding spaces, gives the masculine
			// forms. Any other value, including an empty one, gives the feminine forms. A null sex
			// throws here.
			String trimGender = student.getSex().trim();
			if(trimGender.equalsIgnoreCase("Boy")||trimGender.equalsIgnoreCase("Male")){
				context.put("hisher", "his"); 
				context.put("heshe", "he");
				context.put("HisHer", "His"); 
				context.put("HeShe", "He");
				context.put("kumkumari", "Kum");
				context.put("sodo", "S/o");
			}else{
				context.put("HisHer", "Her"); 
				context.put("HeShe", "She");
				context.put("hisher", "her"); 
				context.put("heshe", "she");
				context.put("kumkumari", "Kumari");
				context.put("sodo", "D/o");
			}

			context.put("schoolAddress", profileService.getSchool().getAddress().getStreetAddress1()); 
			context.put("schoolCity", profileService.getSchool().getAddress().getCity()); 
			context.put("schoolZip", profileService.getSchool().getAddress().getZip()); 
			context.put("schoolName", profileService.getSchool().getName());
			context.put("schoolAssociationName", profileService.getSchool().getAssociationName());
			
			
			if(student.getHistory().getJoiningDate()!=null) {
				context.put("joiningDate", dateFormat.format(student.getHistory().getJoiningDate()));
			}else {
				context.put("joiningDate","");
			}
			
			
			
			if(student.getFeeSlab()!=null) {
				context.put("feeSlab", student.getFeeSlab().getValue());
			}else {
				context.put("feeSlab","");
			}
			if(student.getTransportSlab()!=null) {
				context.put("transportSlab", student.getTransportSlab().getValue());
			}else {
				context.put("transportSlab","");
			}
			
			
			
			context.put("profile", profile);
			context.put("school", profileService.getSchool());
			String[] academic = profileService.getSchool().getProfile().getAcademicYear().split("-");
			// Keeps the last two characters of each year, so "ABCD-EFGH" becomes "CD-GH". The
			// academic year must contain a hyphen and both parts need at least two characters,
			// otherwise this throws.
			context.put("academicYr", academic[0].substring(2)+"-"+academic[1].substring(2));
			byte[] imageByteArray = null;

			if(profileService.getSchool().getLogo()!=null){
				imageByteArray = profileService.getSchool().getLogo();
				context.put("logo", new ByteArrayImageProvider(imageByteArray));
			}
			byte[] photoBytes = null;
			if(student!=null) {
				BufferedImage image = null;
				File fp = new File(JSFHelper.getServletContext().getRealPath("/images/"+student.getId()+"s.jpg"));
				if(!fp.exists()){
					fp = new File(JSFHelper.getServletContext().getRealPath("/images/student.png"));
				}
				try {
					image = ImageIO.read(fp);
				} catch (IOException e) {
					e.printStackTrace();
				}
				ByteArrayOutputStream baos=new ByteArrayOutputStream();
				try {
					// Writes only when the chosen file exists. Otherwise the stream stays empty
					// and the student's photo is set to an empty byte array.
					if(fp.exists()) {
						ImageIO.write(image, "png", baos);	
					}					
				} catch (IOException e) {
					e.printStackTrace();
				}
				byte[] temp=baos.toByteArray();
				student.setPhoto(temp);
				photoBytes = student.getPhoto();
				context.put("studentPhoto", new ByteArrayImageProvider(photoBytes));
			}
		}	

		FieldsMetadata metadata = new FieldsMetadata();
		if(profileService.getSchool().getLogo()!=null){
			metadata.addFieldAsImage("logo");
		}
		if(student!=null) {
			metadata.addFieldAsImage("studentPhoto");
		}

		report.setFieldsMetadata(metadata);
	}
}
