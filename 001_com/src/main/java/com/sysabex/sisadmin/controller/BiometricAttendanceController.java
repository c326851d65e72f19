/*
 * Reports whether a student has punched in on the biometric device today, at
 * /sadmin/biometricattendance/loadattendance/{studentId}. The student id, written as a decimal
 * string, is the log code searched among today's punches. The student record supplies the date of
 * birth for a birthday greeting, which is appended to either the present or the absent sentence.
 */
package com.sysabex.sisadmin.controller;

import com.sysabex.sisadmin.controller.models.BiometricAttendanceModel;
import com.sysabex.sisadmin.entity.AttLog;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.dao.AttLogDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/sadmin/biometricattendance")
public class BiometricAttendanceController {

	@Autowired
	private AttLogDao attlogJpa;

	@Autowired
	private StudentDao studentJpa;

	/**
	 * The format holds mutable state, so loadAttendance formats with a clone. The month is
	 * unpadded, so March prints as 3 while day and time fields print two digits.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat(
			"dd-M-yyyy HH:mm:ss");

	@RequestMapping(value = "/loadattendance/{studentId}", method = RequestMethod.GET)
	public @ResponseBody
	BiometricAttendanceModel loadAttendance(
			@PathVariable("studentId") int studentId) {
		AttLog att = null;
		String code = String.valueOf(studentId);
		// Any punch record found for today counts as present, and only the first returned record's
		// punch time is shown.
		List<AttLog> attList = attlogJpa.findAttendanceOnPunchDate(code, new Date());
		Student student = studentJpa.findById(studentId);
		BiometricAttendanceModel bioModel = new BiometricAttendanceModel();
		int dataCount = 0;
		String message="";
		DateTime dob = new DateTime(student.getDateOfBirth());
		DateTime now = new DateTime();
		// Only month and day are compared, never the year, so the greeting appears on every
		// anniversary of the birth date.
		Integer monthdob=dob.getMonthOfYear();
		Integer monthNow=now.getMonthOfYear();
		Integer daydob=dob.getDayOfMonth();
		Integer dayNow=now.getDayOfMonth();
		
		if (attList != null && !attList.isEmpty()) {
			att = attList.get(0);
			
			if (monthdob.equals(monthNow) && daydob.equals(dayNow)) {
				message="Wish you very happy birthday";
			}
			
			
			
			bioModel.setAttendanceStatus(new StringBuilder(
					"Your Child is present Today : ").append(
					((SimpleDateFormat) dateFormat.clone()).format(att.getPunchDate())).append(". ").append(message).toString());
			// Each call builds exactly one status, so data_id ends as 1 in both branches.
			dataCount++;
			bioModel.setData_id(dataCount);

		} else {
			

			if (monthdob.equals(monthNow) && daydob.equals(dayNow)) {
				message="Wish you very happy birthday";
			}
			bioModel.setAttendanceStatus(new StringBuilder(
					"Your Child is Absent Today.  ").append(message)
					.toString());
			dataCount++;
			bioModel.setData_id(dataCount);
		}

		return bioModel;
	}
}
