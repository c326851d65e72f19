/*
 * Creates parent logins linked to students, one at a time from a registration form through
 * smsRegister, or in bulk through createParentRegisterDetails over a filtered student list.
 * loadInfo and updateStudentList build that list from the grade, section or student selection,
 * leaving out students that already have a parent user for the grade. The bulk path then drops
 * students whose mobile numbers clash and creates one user per remaining student with a random
 * six-digit password. It sends the login details by SMS, email or both, depending on per-profile
 * MOBILEAPP_CONFIG flags. currentItem, usersList, grade and student are shared with UsersBean, and
 * currentItem is replaced by a fresh Users after each account is created.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Authorities;
import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Users;
import com.sysabex.sisadmin.entity.dao.KVConfigDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.IStudentService;
import com.sysabex.sisadmin.service.MessagePollerService;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.type.MessageType;
import com.sysabex.sms.SMSException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import javax.annotation.Resource;
import javax.faces.model.SelectItem;

import org.apache.commons.codec.digest.DigestUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * Request-scoped, so studentList and the form fields hold only what the current request filled in.
 */
@Component("parentUserBean")
@Scope("request")
public class ParentUserBean extends UsersBean{
	
	/**
	 * Read only by sendParentMessage, for the SMS template lookup.
	 */
	@Autowired
	protected KVConfigDao kvConfigJpa;
	
	/**
	 * Read only by createParentRegisterDetails, for the PASSWORDSMS and PASSWORDEMAIL flags.
	 */
	@Autowired
	private KVConfigDao kvconfigJpa;

	@Autowired
	private ProfileService profileService;

	@Autowired
	private MessagePollerService messagePollerService;

	@Resource(name = "studentService")
	private IStudentService studentService;

	/**
	 * Admission number typed on the registration form; smsRegister matches it together with
	 * mobileNo against a student.
	 */
	private String admissionNo;
	/**
	 * Password as entered on the form; smsRegister stores only its MD5 hex, and confirm compares
	 * it with retypeNewPassword.
	 */
	private String password;
	private Section section;
	/**
	 * Plain text of the last generated password; only its MD5 hex is stored on the user.
	 */
	private String studPassword;
	/**
	 * Student entities shown for bulk creation; loadInfo and updateStudentList fill it, and
	 * createParentRegisterDetails prunes it in place.
	 */
	private List<Student> studentList = new ArrayList<Student>();
	/**
	 * The same students wrapped as SelectItem, with the Student as value and its name as label,
	 * for a selection component.
	 */
	private List<SelectItem> studentsList = new ArrayList<SelectItem>();
	
	// the authority is persisted on its own before the user: both in one transaction
	@Transactional
	public void smsRegister() {
		// Every user is loaded so the loop below can detect a student who already has a login
		// under another name.
		usersList = usersJpa.findUsersEntities();
		boolean doNotReg= false;
		message =new String();
		newmessage =new String();
		Authorities authorities = new Authorities();
		authorities.setAuthority("ROLE_STUDENT");
		authorities.setUsername(currentItem.getName());
		log.debug("Submitted stu mobile no:"+mobileNo);
		// The chosen user name must be free; if it is taken, only the error message is added and
		// nothing is created.
		Users user = usersJpa.findByName(currentItem.getName());
		
		if(user==null) {
			// A student is found only when both the mobile number and the admission number match.
			Student student =studentJpa.findStudentByMobileAdmissionNo(mobileNo,admissionNo);			
			log.debug("STUDENT FOUND:"+student);
			// doNotReg ends true only when some user with a linked student has the same mobile
			// number and, ignoring case, the same admission number; the break keeps later
			// non-matching users from setting it back to false.
			for(Users usr :usersList) {
				if(student != null && usr.getStudent() !=null) {
					if(student.getAddress().getMobileNo().equals(usr.getMobileno()) && 
							student.getAdmissionMaster().getAdmissionNumber().equalsIgnoreCase(usr.getAdmissionNo())) {
						doNotReg=true;
						break;
					}else
						doNotReg=false;
				}
			}

			if(doNotReg)
				JSFHelper.addErrorMessage("Student has been already registered.");
			// If the student exists but is already registered, only the error above is shown; a
			// null mobileNo with a found student adds no message at all.
			if(student!= null  && mobileNo !=null && !doNotReg){

				// Only the hex digest is kept on the user, so the plain password is never written
				// to the entity.
				String hexPass =DigestUtils.md5Hex(password);
				currentItem.setPassword(hexPass);
				currentItem.setMobileno(mobileNo);
				currentItem.setAdmissionNo(admissionNo);
				currentItem.setStudent(student);
				currentItem.setGrade(student.getGrade());
				currentItem.setSection(student.getSection());
				currentItem.setAuthorities(authorities);

				// The authority is persisted before create, so the user's reference to it already
				// points at a managed row.
				usersJpa.getEntityManager().persist(authorities);
				usersJpa.create(currentItem);
				JSFHelper.addSuccessMessage("Thank you! Activation will be done soon...");
				// SMS goes first, then email; each method handles its own send failures, so a
				// failed send does not stop the rest of this method.
				sendMessage();
				sendEmail();
				// A fresh Users clears the form for the next registration.
				currentItem =new Users();

			} else if(student ==null) {
				JSFHelper.addErrorMessage("Student was not found in our Database.");
			}
		} else
			JSFHelper.addErrorMessage("User name already present. Please choose different name.");
		// Runs on every path, success or error, so the user listing is refreshed either way.
		viewUsers();

	}

	/**
	 * Stores the thank-you text on currentItem and pushes it to currentItem's mobile number; an
	 * SMSException is printed and not rethrown.
	 */
	public void sendMessage() {
		String msg ="";
		msg ="Dear Parent,\nThank you for Registering! Activation of your account will be done soon...  \n-"+profileService.getSchool().getName();
		currentItem.setMessage(msg);
		log.debug("MOBILE NO :"+currentItem.getMobileno());
		log.debug("MESSAGE :"+currentItem.getMessage());
		try {
			messagePollerService.pushSMSMessages(currentItem.getMobileno(),currentItem.getMessage() );
		} catch (SMSException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Uses CRLF line breaks for the email body and sends only when the student's email is not the
	 * empty string; any exception, including a missing address or email, is printed and swallowed.
	 */
	public void sendEmail() {
		String msg ="";

		msg ="Dear Parent,\r\nThank you for Registering! Activation of your account will be done soon...  \r\n-"+profileService.getSchool().getName();
		currentItem.setMessage(msg);
		try {
			if(!currentItem.getStudent().getAddress().getEmailId().equals("")) {
				messagePollerService.pushEmailMessages(MessageType.GENERAL, currentItem.getMessage(),currentItem.getStudent().getAddress().getEmailId());				
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Chooses the list by what is selected: a single chosen student, all students of a grade, or
	 * those of a grade and section, in each case within the current school profile.
	 */
	public void loadInfo() {
		studentList= new ArrayList<Student>();
		this.enableColumns =false;
		// A chosen student alone is listed, and studentService is pointed at that student's grade
		// and section.
		if(student != null){
			studentList.clear();
			studentService.setGrade(student.getGrade());
			studentService.setSection(student.getSection());
			studentList.add(student);
		}

		if(grade != null && section == null && student == null) {
			List<Student> studList = new ArrayList<Student>();
			studentList = studentJpa.findStudentByGrade(grade,profileService.getSchool().getProfile());
			// A second, separate copy is fetched so the loops can iterate over it while removing
			// from studentList without changing the list being iterated.
			studList =  studentJpa.findStudentByGrade(grade,profileService.getSchool().getProfile());
			if(grade != null && section == null) {
				usersList  = usersJpa.findParentUsersByGrade(grade);
			}
			for(Student stud :studList) { 
				 for(Users usr :usersList) {
					 // Drops each student whose id matches the student linked to an existing
					 // parent user of that grade.
					 if(stud.getId().equals(usr.getStudent().getId())) {
						 studentList.remove(stud);
					 }
				 }
			 }
		}else if(grade != null && section != null && student == null) {
			List<Student> studList = new ArrayList<Student>();
			studentList = studentJpa.findStudentByGradeSection(grade,section,profileService.getSchool().getProfile());
			studList =  studentJpa.findStudentByGradeSection(grade,section,profileService.getSchool().getProfile());
			// Parent users are looked up by grade only, so users from other sections of the grade
			// are also matched, but only students of the chosen section are in the list.
			if(grade != null && section != null) {
				usersList  = usersJpa.findParentUsersByGrade(grade);
			}
			for(Student stud :studList) { 
				 for(Users usr :usersList) {
					 if(stud.getId().equals(usr.getStudent().getId())) {
						 studentList.remove(stud);
					 }
				 }
			 }
			
		}
		
	
		 // Also true when nothing was selected, because studentList was reset to empty at the
		 // start.
		 if(studentList.size()==0){
			String message = messages.getMessage("data.norecordsfound", null,"Error", null);
			JSFHelper.addErrorMessage(message);
		}
		
	}
	 /**
	  * Clears the list, grade and section but leaves the chosen student as it was.
	  */
	 public void reset(){
		 	studentList = new ArrayList<Student>();
		  	grade=null;
		  	section=null;
	 }

	/**
	 * Refills studentList only when a grade and section are chosen without a student; otherwise
	 * the existing studentList is converted as it stands.
	 */
	public void updateStudentList(){
		studentsList = new ArrayList<SelectItem>();
		List<Student> studList = new ArrayList<Student>();
		
		 if(grade != null && section != null && student == null) {
			 studentList = studentJpa.findStudentByGradeSection(grade,section,profileService.getSchool().getProfile());
			 studList =  studentJpa.findStudentByGradeSection(grade,section,profileService.getSchool().getProfile());
			 usersList  = usersJpa.findParentUsersByGrade(grade);
			 for(Student stud :studList) { 
				 for(Users usr :usersList) {
					 if(stud.getId().equals(usr.getStudent().getId())) {
						 studentList.remove(stud);
					 }
				 }
			 }
		 }
		
			for(Student std:studentList){
				studentsList.add(new SelectItem(std, std.getName()));
			}
		 
	}
	/**
	 * Removes every student whose mobile number occurs more than once, including the first one.
	 * Example: A(111), B(222), C(111), D(111) gives unique [A, B] and duplicates [C], since D's
	 * number is already recorded; removeDuplicateStudents then drops A, leaving [B].
	 */
	private static void removeDuplicatesByMobileNumber(List<Student> students) {
        // Map to keep track of mobile numbers
        Map<String, Integer> mobileNumberMap = new HashMap<>();
        Map<String, Integer> dupMobileNumberMap = new HashMap<>();

        // List to store non-duplicate students
        List<Student> uniqueStudents = new ArrayList<>();
        List<Student> duplicateStudents = new ArrayList<>();

        for (int i = 0; i < students.size(); i++) {
            Student student = students.get(i);
            // A student without an address has no number to compare and is always kept at this
            // stage.
            if (student.getAddress() == null) {
                uniqueStudents.add(student);
                continue;
            }
            String mobileNumber = student.getAddress().getMobileNo();

            if (!mobileNumberMap.containsKey(mobileNumber)) {
                // If the mobile number is not in the map, add it
                mobileNumberMap.put(mobileNumber, i);
                uniqueStudents.add(student);
            } else {
            	String mobiNumber = student.getAddress().getMobileNo();

                // Only the second occurrence of a number is recorded, which is enough to mark that
                // number for removal.
                if (!dupMobileNumberMap.containsKey(mobiNumber)) {
                    // If the mobile number is in the map, it's a duplicate
                    dupMobileNumberMap.put(mobiNumber, i);
                    duplicateStudents.add(student);

                    // Print the found duplicates
                    System.out.println("Duplicate mobile number found: " + mobileNumber);
                }
                
            }
        }
        
        // Remove duplicates from uniqueStudents based on duplicateStudents
        removeDuplicateStudents(uniqueStudents, duplicateStudents);

        // Update the original list to remove duplicates
        students.clear();
        // Clearing and refilling the caller's list means the passed list, studentList in practice,
        // is changed in place.
        students.addAll(uniqueStudents);
    }
	/**
	 * Removes every entry of uniqueStudents whose mobile number equals that of any recorded
	 * duplicate; Objects.equals also matches two null numbers.
	 */
	private static void removeDuplicateStudents(List<Student> uniqueStudents, List<Student> duplicateStudents) {
        Iterator<Student> iterator = uniqueStudents.iterator();

        while (iterator.hasNext()) {
            Student uniqueStudent = iterator.next();
            String uniqueMobileNo = uniqueStudent.getAddress() != null ? uniqueStudent.getAddress().getMobileNo() : null;

            boolean isDuplicate = false;
            for (Student duplicateStudent : duplicateStudents) {
                String duplicateMobileNo = duplicateStudent.getAddress().getMobileNo();

                if (Objects.equals(duplicateMobileNo, uniqueMobileNo)) {
                    isDuplicate = true;
                    break;
                }
            }

            if (isDuplicate) {
                // Iterator.remove is used so entries can be removed during the traversal.
                iterator.remove(); // Remove the student from the list of unique students
            }
        }
    }
	
 	/**
 	 * Exceptions from sendParentEmail propagate and end the loop, while users created for earlier
 	 * students stay created.
 	 */
 	public void createParentRegisterDetails() throws Exception{
 		removeDuplicatesByMobileNumber(studentList);
		// Students that fail the checks below are skipped silently, and the success message is
		// still added at the end.
		for(Student stud :studentList) {
			// The mobile number without '+' and whitespace becomes the user name
			if(stud.getAdmissionMaster().getAdmissionNumber() !=null && !stud.getAdmissionMaster().getAdmissionNumber().isEmpty() 
					&& stud.getAdmissionMaster().getAdmissionNumber().length()>2 && stud.getAddress()!=null 
					&& stud.getAddress().getMobileNo() !=null && !stud.getAddress().getMobileNo().equals("")
					&& stud.getAddress().getMobileNo().replaceAll("[+\\s]", "").length()>=10 ) {

				// Example: "+1 555 010 0000" becomes the user name "15550100000", which has 11
				// characters and passes the length check.
				currentItem.setName(stud.getAddress().getMobileNo().replaceAll("[+\\s]", ""));
				currentItem.setEnabled(true);
				// Requires that the Users held in currentItem already carries an Authorities
				// object.
				currentItem.getAuthorities().setAuthority("ROLE_STUDENT");
				currentItem.getAuthorities().setUsername(currentItem.getName());
				currentItem.setGrade(stud.getGrade());
				currentItem.setSection(stud.getSection());
				currentItem.setStudent(stud);
				currentItem.setMobileno(stud.getAddress().getMobileNo());
				// Sets studPassword as a side effect, so it must be called before the SMS and
				// email builders read that field.
				currentItem.setPassword(createUserRandPassword());
				currentItem.setAdmissionNo(stud.getAdmissionMaster().getAdmissionNumber());
				usersJpa.create(currentItem);
				String value="false"; 
				// Both flags are read again for each student; a missing entry leaves the value
				// "false", and any value containing "true" enables sending.
				KVConfig kvC =kvconfigJpa.findByByKey("MOBILEAPP_CONFIG",
						"PASSWORDSMS",profileService.getCurrentProfile());
				if(kvC !=null)
					value =kvC.getValue();
				if(value!= null  && value.contains("true")) 
					sendParentMessage(currentItem);

				kvC =null;
				value =null;
				kvC =kvconfigJpa.findByByKey("MOBILEAPP_CONFIG",
						"PASSWORDEMAIL",profileService.getCurrentProfile());
				if(kvC !=null)
					value =kvC.getValue();
				if(value!= null  && value.contains("true")) 
					sendParentEmail(currentItem);

				// A new Users instance is needed for each student, because create has bound the
				// previous one to the saved row.
				currentItem  =new Users();
			}
		}

		JSFHelper.addSuccessMessage("Parent Login created successfully....");

	}
	/**
	 * Draws six independent digits 0-9 from SecureRandom, giving 10^6 possible values with leading
	 * zeros kept, for example "042917". The plain digits go to studPassword and the 32-character
	 * MD5 hex is returned for storage. The size > 0 guard always holds because size is fixed at 6.
	 */
	private String createUserRandPassword() {
		int size=6;
		Random rand = new SecureRandom();
		StringBuffer result = new StringBuffer() ;
		if(size > 0){
			for (int i = 0;i<size;i++)
				result.append(rand.nextInt(10));
		}
		studPassword=result.toString().trim();
		return DigestUtils.md5Hex(result.toString().trim());
	}
	/**
	 * The stored template replaces the default text only if it is longer than 50 characters, and
	 * it is used as is, with no user name or password inserted.
	 */
	public void sendParentMessage(Users usr){
			String msg ="";
			String smsLoginTemplate="";
			msg="Dear Parent,\r\nAccess your login at https://www.parentapp.example or ParentApp on mobile"+"\r\n"
					+ "User Name: "+usr.getName()+"\r\n"
					+ "Password: "+studPassword+"\r\n"
					+ "From "+profileService.getSchool().getName()+"\r\n"
					+ "Northwind Systems";
			KVConfig kvConfig= kvConfigJpa.findByByKey("SYSTEM_CONFIG", "smsLoginMessageTemplate", profileService.getCurrentProfile());
			if (kvConfig != null) 
				smsLoginTemplate = kvConfig.getValue();
			if(smsLoginTemplate !=null && smsLoginTemplate.length()>50){
				msg =smsLoginTemplate;
			
			}
				

			String encodedMessage="";
			try {
				if (msg != null && msg.length() > 10){
					// The text is URL-encoded as UTF-8 before it is stored as the message; for
					// example, spaces become "+" and CRLF becomes "%0D%0A".
					encodedMessage = URLEncoder.encode(msg, "UTF-8");
					usr.setMessage(encodedMessage);
					}
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}

			try { 
				// If the first push throws SMSException, the mother's number is skipped as well.
				messagePollerService.pushSMSMessages(usr.getMobileno(),usr.getMessage() );
			// The second SMS is sent only when the school setting is enabled and the student's
			// mother's number is non-empty.
			if(profileService.getSettings().isEnableSmsforMotherNo() && usr.getStudent().getMotherMobileNo() !=null && !usr.getStudent().getMotherMobileNo().equals("")){
			
				messagePollerService.pushSMSMessages(usr.getStudent().getMotherMobileNo(),usr.getMessage() );
				
			}
		 
				
			} catch (SMSException e) {
				e.printStackTrace();
			}
		
	}
	/**
	 * Builds an HTML email containing the school name, the website link, the user name and
	 * studPassword. The name is read from currentItem, which is the same object as usr when called
	 * from createParentRegisterDetails.
	 */
	private void sendParentEmail(Users usr) throws Exception {
		String msg ="";

		msg ="\n" + 
				"<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">" + 
				"<html>" + 
				"<head>\n" + 
				"<meta http-equiv=\"content-language\" content=\"en-us\">\n" + 
				"<title></title>\n" + 
				"</head>\n" + 
				"<body >" + 
				"<table style=\"width:100%; background-color:#ffffff; table-layout:fixed; \" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" >" + 
				"<tr >" + 
				"<td style=\"vertical-align:top; padding:10px; \" align=\"center\" valign=\"top\" >" + 
				"<table style=\"width:660px; text-align:left; \" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" >" + 
				"<tr >" + 
				"<td rowspan=\"2\">\n" + 
				"<table style=\"width: 41px;\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n" + 
				"<tr>\n" + 
				"<td>&nbsp;</td>\n" + 
				"</tr>\n" + 
				"</table>\n" + 
				"</td>\n" + 
				"<td style=\"background-color:#6fa80d; vertical-align:top; \" >" + 
				"<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\" >" + 
				"<tr >" + 
				"<td></td>\n" + 
				"<td style=\"vertical-align:middle; text-align:right; color:#FFFFFF; font-family:Tahoma,Helvetica; font-size:10px; line-height:18px; width:100%; \" >" + 
				"<div class=\"mktEditable\" id=\"volume_title\" >&nbsp; &nbsp;</div>\n" + 
				"</td>\n" + 
				"<td><img height=\"21\" width=\"21\" src=\"https://www.northwind.example/wp-content/uploads/2020/04/favicon.png\" alt=\"\"><br></td>\n" + 
				"</tr>\n" + 
				"</table>\n" + 
				"</td>\n" + 
				"<td rowspan=\"2\">\n" + 
				"<table style=\"width: 40px;\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n" + 
				"<tr>\n" + 
				"<td>&nbsp;</td>\n" + 
				"</tr>\n" + 
				"</table>\n" + 
				"</td>\n" + 
				"</tr>\n" + 
				"<tr >" + 
				"<td style=\"vertical-align:top; \" >" + 
				"<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\" >" + 
				"<tr >" + 
				"<td style=\"background-color:#f0f0f0; color:#45555f; font-family:Tahoma,Helvetica; font-size:12px; line-height:18px; vertical-align:top; padding:20px; \" >" + 
				"<img src=\"https://www.northwind.example/wp-content/uploads/2020/04/logo.png\" align=\"right\" border=\"0\" height=\"45\" alt=\"Northwind Systems\">" + 
				"<div style=\"color:#6D6C69; font-size:14px; font-weight:bold; line-height:21px; \" >" + 
				"<div class=\"mktEditable\" id=\"intro_title\" >"+"SchoolAdminCE Parent Portal Login details"+"</div>\n" + 
				"</div>\n" + 
				"<div style=\"color:#4F4E4C; font-size:23px; font-weight:bold; line-height:26px; \" >" + 
				"<div class=\"mktEditable\" id=\"main_title\" >Parent / Student Mobile App Login details</div>\n" + 
				"</div>\n" + 
				"<br>\n" + 
				"<div class=\"mktEditable\" id=\"main_text\" >" + 
				"<p style=\"color: #45555f; font-family: Tahoma, Helvetica; font-size: 12px; font-weight: normal; line-height: 18px;\">Dear Parent,</p>\n" + 
				
				"<p style=\"color: #45555f; font-family: Tahoma, Helvetica; font-size: 12px; font-weight: normal; line-height: 18px;\">"
				+"<p style=\"color: #45555f; font-family: Tahoma, Helvetica; font-size: 12px; font-weight: normal; line-height: 18px;\">"+"Greetings from "+profileService.getSchool().getName()+"</p>\n" 
				+"<p style=\"color: #45555f; font-family: Tahoma, Helvetica; font-size: 12px; font-weight: normal; line-height: 18px;\">"
				+"<p style=\"color: #45555f; font-family: Tahoma, Helvetica; font-size: 12px; font-weight: normal; line-height: 18px;\">"
				+"You will be able to receive school circulars, messages, assignments etc on the same. Parents are requested to login frequently for updates from school."
				+"</p>\n"
				
				+"<p style=\"color: #45555f; font-family: Tahoma, Helvetica; font-size: 12px; font-weight: normal; line-height: 18px;\">"
				+ "<span style=\"color: #45555f; font-family: Tahoma, Helvetica;\"><span>"+"An online account has been created for you at the under mentioned online"+ " portal."
						+ " </span></span>"
						+"</p>\n\n"
				
				
				+"<p style=\"color: #45555f; font-family: Tahoma, Helvetica; font-size: 12px; font-weight: normal; line-height: 18px;\">"
				+ "<span style=\"color: #45555f; font-family: Tahoma, Helvetica;\"> Online school portal url: <a href=\""+profileService.getSchool().getWebSite()+"\" target=\"_Blank\">"+profileService.getSchool().getWebSite()
						+ "<p style=\"color: #45555f; font-family: Tahoma, Helvetica; font-size: 12px; font-weight: normal; line-height: 18px;\">"
						+ "<span style=\"color: #45555f; font-family: Tahoma, Helvetica;\"> User Name: "+currentItem.getName()+" </p>\n"
								+ "<p style=\"color: #45555f; font-family: Tahoma, Helvetica; font-size: 12px; font-weight: normal; line-height: 18px;\">"
				+ "<span style=\"color: #45555f; font-family: Tahoma, Helvetica;\"> Password: "+studPassword+" </p>\n"
				+"<p style=\"color: #45555f; font-family: Tahoma, Helvetica; font-size: 12px; font-weight: normal; line-height: 18px;\">"
				+ "<span style=\"color: #45555f; font-family: Tahoma, Helvetica;\"><span>"+"Best regards,"+"</span></span>"
						+ "</p>\n"
						+ "<p style=\"color: #45555f; font-family: Tahoma, Helvetica; font-size: 12px; font-weight: normal; line-height: 18px;\"><em><span style=\"color: #45555f; font-family: Tahoma, Helvetica;\"><span>" +profileService.getSchool().getName()+"</span></span></em></p></div>\n" + 
				"</td>\n" + 
				"</tr>\n" + 
				"</table>\n" + 
				"</div>\n" + 
				"</td>\n" + 
				"</tr>\n" + 
				"</body>\n" + 
				"</html>";
		usr.setMessage(msg);
		// The caller has already checked that the address is not null; here the email must be
		// non-null and non-empty.
		if(usr.getStudent().getAddress().getEmailId() !=null && !usr.getStudent().getAddress().getEmailId().equals("")){
			messagePollerService.pushEmailMessages(MessageType.GENERAL, usr.getMessage(),usr.getStudent().getAddress().getEmailId());
		}
		
	}
	/**
	 * Both fields must be non-null and equal; otherwise, including when either is null, message is
	 * set to the mismatch text.
	 */
	@Override
	public void confirm() {
		boolean valueMatched2=false;
		try {

			if (password!=null && retypeNewPassword!=null)
				valueMatched2 = password.equals(retypeNewPassword) ; 

			if(valueMatched2)		
				log.info(valueMatched2+this.message);
			else
				this.message="Password and Retype Password fields Mis match";	

				
		} catch (Exception e) {
			String message = messages.getMessage("data.error", new Object[]{"User"}, "Error", null);
			JSFHelper.addErrorMessage(message);
			log.error("User Failed: ", e);
		}
	}
	

	public String getAdmissionNo() {
		return admissionNo;
	}

	public void setAdmissionNo(String admissionNo) {
		this.admissionNo = admissionNo;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Section getSection() {
		return section;
	}

	public void setSection(Section section) {
		this.section = section;
	}

	public List<Student> getStudentList() {
		return studentList;
	}

	public void setStudentList(List<Student> studentList) {
		this.studentList = studentList;
	}

	public List<SelectItem> getStudentsList() {
		return studentsList;
	}

	public void setStudentsList(List<SelectItem> studentsList) {
		this.studentsList = studentsList;
	}
}
