/*
 * Serves student lookups and updates under /sadmin/students. The list reads query students by
 * grade, section and profile, turning the int path values into entity keys with PrimToObject, and
 * copy name, id and mobile number into StudentModel lists. The detail and update endpoints go from
 * a user id to that user's student, then reload the student by id and profile. The detail read
 * also attaches a photo file read from a folder set in the first settings row.
 */
package com.sysabex.sisadmin.controller;

import com.sysabex.sisadmin.controller.models.ResponseModel;
import com.sysabex.sisadmin.controller.models.StudentList;
import com.sysabex.sisadmin.controller.models.StudentModel;
import com.sysabex.sisadmin.entity.Settings;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Users;
import com.sysabex.sisadmin.entity.dao.GradeDao;
import com.sysabex.sisadmin.entity.dao.ProfileDao;
import com.sysabex.sisadmin.entity.dao.SectionDao;
import com.sysabex.sisadmin.entity.dao.SettingsDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.entity.dao.UsersDao;
import com.sysabex.sisadmin.helpers.PrimToObject;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/sadmin/students")
public class StudentController {

	@Autowired
	private StudentDao studentJpa;
	@Autowired
	private SettingsDao settingsJpa;
	@Autowired
	private UsersDao userJpa;
	@Autowired
	private GradeDao gradeJpa;
	@Autowired
	private SectionDao sectionJpa;
	@Autowired
	private ProfileDao profileJpa;
	private PrimToObject primTOObject = new PrimToObject();

	/**
	 * Path segments are split by commas, so a request looks like /readStudent/3,/2,1 for grade 3,
	 * section 2, profile 1.
	 */
	@RequestMapping(value = "/readStudent/{gradeId},/{sectionId},{profileId}", method = RequestMethod.GET)
	public @ResponseBody StudentList readStudentList(@PathVariable("gradeId") int gradeId,
			@PathVariable("sectionId") int sectionId, @PathVariable("profileId") int profileId) {
		StudentList studentsList = new StudentList();
		List<StudentModel> studModLst = new ArrayList<StudentModel>();
		// A "--Select--" entry with id 0 and an empty number always comes first, so n matching
		// students give a list of n + 1. fetchStudentsOnGrdSec returns the same list without it.
		StudentModel smm = new StudentModel();
		smm.setMobileNo("");
		smm.setStudentId(0);
		smm.setStudentName("--Select--");
		studModLst.add(smm);
		List<Student> studentList = studentJpa.findStudentByGradeSection(primTOObject.gradeObject(gradeId),
				primTOObject.sectionObject(sectionId), primTOObject.profileObject(profileId));
		for (Student stud : studentList) {
			StudentModel sm = new StudentModel();
			sm.setMobileNo(stud.getAddress().getMobileNo());
			sm.setStudentId(stud.getId());
			sm.setStudentName(stud.getFirstName());
			studModLst.add(sm);
		}
		studentsList.setStudentmodelList(studModLst);
		return studentsList;
	}

	// FETCH STUDENTS ON GRADE AND SECTION
	@RequestMapping(value = "/readStudentsOnGrdSec/{gradeId},/{sectionId},{profileId}", method = RequestMethod.GET)
	public @ResponseBody StudentList fetchStudentsOnGrdSec(@PathVariable("gradeId") int gradeId,
			@PathVariable("sectionId") int sectionId, @PathVariable("profileId") int profileId) {
		StudentList studentsList = new StudentList();
		List<StudentModel> studModLst = new ArrayList<StudentModel>();
		List<Student> studentList = studentJpa.findStudentByGradeSection(primTOObject.gradeObject(gradeId),
				primTOObject.sectionObject(sectionId), primTOObject.profileObject(profileId));
		for (Student stud : studentList) {
			StudentModel sm = new StudentModel();
			sm.setMobileNo(stud.getAddress().getMobileNo());
			sm.setStudentId(stud.getId());
			sm.setStudentName(stud.getFirstName());
			studModLst.add(sm);
		}
		studentsList.setStudentmodelList(studModLst);
		return studentsList;
	}

	// FETCH STUDENTS ON GRADE, SECTION AND STUDENT
	@RequestMapping(value = "/fetchStudentListOnGrdSecStud/{gradeId},/{sectionId},/{studentId},{profileId}", method = RequestMethod.GET)
	public @ResponseBody StudentList fetchStudentsOnGradeSectionStudent(@PathVariable("gradeId") int gradeId,
			@PathVariable("sectionId") int sectionId, @PathVariable("studentId") int studentId,
			@PathVariable("profileId") int profileId) {

		StudentList studentList = new StudentList();
		List<StudentModel> stuModLst = new ArrayList<StudentModel>();
		List<Student> stuLst = new ArrayList<Student>();
		// The single match is wrapped in a list so the response has the same shape as the grade
		// and section reads.
		Student student = studentJpa.findStudentByGradeSectionStudentId(primTOObject.gradeObject(gradeId),
				primTOObject.sectionObject(sectionId), studentId, primTOObject.profileObject(profileId));
		stuLst.add(student);
		for (Student stud : stuLst) {
			StudentModel sm = new StudentModel();
			sm.setMobileNo(stud.getAddress().getMobileNo());
			sm.setStudentId(stud.getId());
			sm.setStudentName(stud.getFirstName());
			stuModLst.add(sm);
		}
		studentList.setStudentmodelList(stuModLst);
		return studentList;
	}

	// FETCH STUDENT DETAILS BASED ON USER ID
	@RequestMapping(value = "/fetchStudentDetails/{usrId}", method = RequestMethod.GET)
	public @ResponseBody StudentModel fetchStudentDetails(@PathVariable("usrId") int usrId) {

		List<StudentModel> stuModLst = new ArrayList<StudentModel>();
		List<Student> stuLst = new ArrayList<Student>();
		// usrId is a user id, not a student id. The student is reached through the user and
		// reloaded with its profile. A null user makes user.getStudent() throw.
		Users user = userJpa.findById(usrId);
		Student student = studentJpa.findStudent(user.getStudent().getId(), user.getStudent().getProfile());

		stuLst.add(student);

		StudentModel sm = new StudentModel();
		sm.setMobileNo(student.getAddress().getMobileNo());
		sm.setStudentId(student.getId());
		sm.setStudentName(student.getFirstName());
		sm.setGradeName(student.getGrade().getName());
		sm.setSectionName(student.getSection().getName());
		sm.setGradeId(student.getGrade().getId());
		sm.setSectionId(student.getSection().getId());
		// The admission master must exist. Only its number is optional, and it is left unset when
		// null.
		if (student.getAdmissionMaster().getAdmissionNumber() != null) {
			sm.setAdmissionNo(student.getAdmissionMaster().getAdmissionNumber());
		}

		Settings settings = settingsJpa.findSettingsEntities().get(0);
		sm.setFatherName(student.getFatherName());
		sm.setMotherName(student.getMotherName());
		// A failed photo read is printed, and the model is returned without a photo.
		try {
			sm.setPhoto(checkPic(settings, student));
		} catch (IOException e) {
			e.printStackTrace();
		}
		stuModLst.add(sm);

		return sm;
	}

	/**
	 * The photo folder is the fee due report name from settings, with backslashes turned into
	 * slashes, plus a "student" subfolder created by a single mkdir if absent. The file is named
	 * <id>_<first name>.jpg, with the name trimmed and each whitespace run turned into one
	 * underscore, so id 42 and " A  B " give 42_A_B.jpg. Returns the file's bytes, or an empty
	 * array when no such file exists.
	 */
	public byte[] checkPic(Settings settings, Student currentItem) throws IOException {

		File fileP = new File(settings.getFeeDueReportName().replace("\\", "/"), "student");
		if (!fileP.exists())
			fileP.mkdir();

		byte[] buffer = new byte[4096];
		ByteArrayOutputStream ous = new ByteArrayOutputStream();
		{

			File file = new File(new StringBuilder(fileP.getPath())
					.append("/").append(currentItem.getId()).append("_")
					.append(currentItem.getFirstName().trim().replaceAll("\\s+", " ").replace(' ', '_')).append(".jpg")
					.toString());
			if (file.exists()) {
				FileInputStream fis = new FileInputStream(file);
				try {

					int read = 0;
					// Copies in 4096-byte chunks until read returns -1 at end of file.
					while ((read = fis.read(buffer)) != -1) {
						ous.write(buffer, 0, read);
					}
				} finally {
					// Closing a ByteArrayOutputStream has no effect, so toByteArray below still
					// returns the copied bytes.
					try {
						if (ous != null)
							ous.close();
					} catch (IOException e) {
					}

					try {
						if (fis != null)
							fis.close();
					} catch (IOException e) {
					}
				}
			}
			return ous.toByteArray();
		}
	}

	@RequestMapping(value = "/updateStudentPhotoDetails", method = RequestMethod.POST)
	public @ResponseBody ResponseModel updateStudentPhotoDetails(@RequestBody StudentModel studentModel) {

		ResponseModel responseModel = new ResponseModel();
		try {
			// The model's studentId is looked up as a user id, as in fetchStudentDetails, and the
			// student is found through that user. Any failure, including an unknown user, gives
			// the generic server error message.
			Users user = userJpa.findById(studentModel.getStudentId());
			Student student = studentJpa.findStudent(user.getStudent().getId(), user.getStudent().getProfile());

			student.setPhoto(studentModel.getPhoto());
			// to update only student picture and not other data
			Student updatedStudent = studentJpa.edit(student);
			// If edit returns null, neither a success nor an error message is set.
			if (updatedStudent != null) {
				responseModel.setSucccessMessage("Picture uploaded successfully");
			}
		} catch (Exception e) {
			responseModel.setErrorMessage("Server error occured");
		}
		return responseModel;
	}

	@RequestMapping(value = "/updateStudentDetails", method = RequestMethod.POST)
	public @ResponseBody ResponseEntity<String> updateStudentDetails(HttpServletRequest request) {
		HttpHeaders responseHeaders;
		responseHeaders = new HttpHeaders();
		responseHeaders.add("Content-Type", "text/plain");

		// The body is raw JSON with keys USERID, FIRSTNAME and LASTNAME. All three must be
		// present, since getInt and getString throw JSONException on a missing key, and that
		// becomes a 400. An empty name leaves that name unchanged, so
		// {"USERID":7,"FIRSTNAME":"","LASTNAME":"X"} changes only the last name of user 7's
		// student.
		try {
			StringBuffer jb = new StringBuffer();
			String line = null;
			// Read errors are swallowed, so parsing goes on with whatever was read. An empty body
			// then fails to parse and returns 400.
			try {
				BufferedReader reader = request.getReader();
				while ((line = reader.readLine()) != null)
					jb.append(line);
			} catch (Exception e) {
			}

			try {
				JSONObject studentModel = new JSONObject(jb.toString());
				int userid = studentModel.getInt("USERID");
				Users user = userJpa.findById(userid);
				if (user != null) {
					Student student = studentJpa.findStudent(user.getStudent().getId(), user.getStudent().getProfile());
					if (studentModel.getString("FIRSTNAME") != null && !studentModel.getString("FIRSTNAME").equals("")) {
						student.setFirstName(studentModel.getString("FIRSTNAME"));
					}
					if (studentModel.getString("LASTNAME") != null && !studentModel.getString("LASTNAME").equals("")) {
						student.setLastName(studentModel.getString("LASTNAME"));
					}
					studentJpa.edit(student);
					return new ResponseEntity<String>("Ok\r\n\r\n", responseHeaders, HttpStatus.OK);
				}
			} catch (JSONException e) {
				throw new IOException("Error parsing JSON request string");
			}
		} catch (IOException ex) {
			return new ResponseEntity<String>("Bad request\r\n\r\n", responseHeaders, HttpStatus.BAD_REQUEST);
		} catch (Exception ex) {
			// Any other failure while loading or saving, such as a user without a student, ends
			// here with 500.
			return new ResponseEntity<String>("Server error\r\n\r\n", responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
		}
		// Reached only when no user has the given USERID.
		return new ResponseEntity<String>("Not found\r\n\r\n", responseHeaders, HttpStatus.NOT_FOUND);
	}

	@RequestMapping(value = "/createStudentDetails", method = RequestMethod.POST)
	public @ResponseBody ResponseModel createStudentDetails(@RequestBody Student students) {
		ResponseModel responseModel = new ResponseModel();

		try {
			Student student = students;
			// the JSON names the grade, section and profile by id: the stored ones are linked (an
			// object holding only the id would be kept in the shared cache when it is not cached)
			student.setGrade(gradeJpa.findById(student.getGrade().getId()));
			student.setSection(sectionJpa.findById(student.getSection().getId()));
			student.setProfile(profileJpa.findById(student.getProfile().getId()));
			// Create runs only after all three lookups succeed. A grade, section or profile
			// missing from the JSON makes getId throw before anything is stored, and the generic
			// error is returned.
			studentJpa.create(student);
			responseModel.setSucccessMessage("created successfully");
		} catch (Exception e) {
			responseModel.setErrorMessage("Server error occured");
		}
		return responseModel;
	}
}
