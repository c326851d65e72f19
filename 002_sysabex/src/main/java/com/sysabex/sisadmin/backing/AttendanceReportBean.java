package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.AttLog;
import com.sysabex.sisadmin.entity.AttendanceReportVariables;
import com.sysabex.sisadmin.entity.DayVariables;
import com.sysabex.sisadmin.entity.Device;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.MasterSettings;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.entity.dao.AttLogDao;
import com.sysabex.sisadmin.entity.dao.AttendanceDailyDao;
import com.sysabex.sisadmin.entity.dao.DeviceDao;
import com.sysabex.sisadmin.entity.dao.HolidaysDao;
import com.sysabex.sisadmin.entity.dao.MasterSettingsDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.entity.dao.TeachersDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.type.AttendanceStatus;
import com.sysabex.sisadmin.type.JobType;
import com.sysabex.sisadmin.utils.MarvelDateTimeUtils;

import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.document.images.ByteArrayImageProvider;
import fr.opensagres.xdocreport.template.IContext;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.context.FacesContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;
import org.joda.time.DateTime;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/*
 * Builds the template contexts for the attendance reports (daily, monthly and
 * punch monitor) and collects attendance records for teachers and students.
 */
@Scope("session")
@Component("attendanceReportBean")
public class AttendanceReportBean {

	/**
	 * Writes an already rendered report straight to the servlet response, bypassing normal JSF
	 * rendering.
	 */
	private class ResponseHelper {
		public void writeToResponse(String headerType,
				ByteArrayOutputStream bos, String reportType) {
			FacesContext faces = FacesContext.getCurrentInstance();
			HttpServletResponse resp = JSFHelper.getResponse();
			resp.setContentType(headerType);
			// The filename is reportName plus the extension. For example, reportName
			// "punchMonitor" with type "xls" gives "inline;filename=punchMonitor.xls".
			resp.setHeader("Content-Disposition", new StringBuilder(
					"inline;filename=").append(reportName).append(".")
					.append(reportType).toString());
			ServletOutputStream sos;
			try {
				sos = resp.getOutputStream();

				bos.writeTo(sos);
				sos.flush();
				// Tells JSF the response is already written, so it does not render the page over
				// the report bytes.
				faces.responseComplete();
			} catch (IOException e) {
				// A write failure is only printed. The caller gets no signal and the response may
				// be partly written.
				e.printStackTrace();
			}
		}
	}

	@Autowired
	private ProfileService profileService;

	private String reportName;
	private String month;
	private Date begining;
	private Date end;
	private ResponseHelper respHelp = new ResponseHelper();

	private Date date = new Date();
	private Date fromDate;
	private Date toDate;
	private Date attendanceDate = new Date();
	private IXDocReport report = null;
	private Section section;
	private Grade grade;
	private JobType jobType;

	private List<TeacherStudentXls> xlsReportList = new ArrayList<TeacherStudentXls>();
	private List<Teachers> teachersList = new ArrayList<Teachers>();
	private List<Student> studentList = new ArrayList<Student>();
	@Autowired
	protected AttendanceDailyDao attendanceDailyJpa;
	private List<AttendanceReportVariables> attendanceList = new ArrayList<AttendanceReportVariables>();

	private List<AttendanceReportVariables> attendancesList = new ArrayList<AttendanceReportVariables>();
	private Map<Teachers, List<AttendanceReportVariables>> teachersAttLogMap = new HashMap<Teachers, List<AttendanceReportVariables>>();
	private Map<Student, List<AttendanceReportVariables>> studentAttLogMap = new HashMap<Student, List<AttendanceReportVariables>>();
	private String punchMonitorFileName = "punchMonitor.xls";
	private String dailyInOutAttendanceStudFileName = "dailyInOutAttendanceReportForStud.xls";
	private String dailyInOutAttendanceEmpFileName = "dailyInOutAttendanceEmp.xls";
	private String monthlyStatusSummaryEmpFileName = "monthlyStatusReportEmp.xls";
	private String monthlyStatusSummaryStudFileName = "monthlyStatusReportEmp.xls";
	private String dailyAttendanceSummaryForEmpFileName = "dailyAttendanceSummaryEmp.xls";
	private String dailyAttendanceSummaryForStudFileName = "dailyAttendanceSummaryStud.xls";
	private String monthlyAttendanceSummaryForEmpFileName = "monthlyAttendanceSummaryEmp.xls";
	private String monthlyAttendanceSummaryForStudFileName = "monthlyAttendanceSummaryStud.xls";
	private String monthlyTeacherBasicStatusFileName = "monthlyTeacherBasicStatus.xls";
	private String monthlyStudentBasicStatusFileName = "monthlyStudentBasicStatus.xls";
	private String arrivalDepartureFileName = "arrivalDeparture.xls";
	protected SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	public DayVariables dayVar = new DayVariables();

	@Autowired
	private MasterSettingsDao masterSettingsJpa;
	@Autowired
	private DeviceDao deviceJpa;
	@Autowired
	private AttLogDao attLogJpa;
	@Autowired
	private TeachersDao teachersJpa;
	@Autowired
	private StudentDao studentJpa;
	@Autowired
	private HolidaysDao holidayJpa;

	@PostConstruct
	public void init() {
		// Both bounds keep the current time of day; only the day of month is moved. For example,
		// on the 15th at 10:30 the range is the 1st 10:30 to the 30th or 31st 10:30.
		DateTime firstDayOfMonth = new DateTime().dayOfMonth()
				.withMinimumValue();
		DateTime lastDayOfMonth = new DateTime().dayOfMonth().withMaximumValue();
		fromDate = firstDayOfMonth.toDate();
		toDate = lastDayOfMonth.toDate();

	}

	public void fetchSchoolDetails(IContext context) {
		byte[] imageByteArray = null;
		// With no logo, the image provider gets null bytes.
		if (profileService.getSchool().getLogo() != null) {
			imageByteArray = profileService.getSchool().getLogo();
		}
		context.put("logo", new ByteArrayImageProvider(imageByteArray));
		context.put("school", profileService.getSchool());
		context.put("schoolName", profileService.getSchool().getName());
		// The school must have an address, or these lookups throw.
		context.put("schoolAddress", profileService.getSchool().getAddress()
				.getStreetAddress1());
		context.put("schoolCity", profileService.getSchool().getAddress()
				.getCity());
		context.put("schoolZip", profileService.getSchool().getAddress()
				.getZip());
		context.put("profile", profileService.getSchool().getProfile());
	}

	private IContext dailyAttendanceReport(IXDocReport report)
			throws XDocReportException {
		IContext context = report.createContext();
		Integer count = 0;
		// The bean is session-scoped, so both lists are rebuilt on every call. Otherwise rows from
		// an earlier report in the same session would carry over.
		attendancesList = new ArrayList<AttendanceReportVariables>();
		attendanceList = new ArrayList<AttendanceReportVariables>();
		fetchDailyAttendance();
		for (AttendanceReportVariables att : attendanceList) {
			// Serial numbers start at 1 and follow the order the fetch produced. For example,
			// three rows get 1, 2, 3.
			att.setSlNo(count += 1);

			attendancesList.add(att);
		}
		context.put("attendance", attendancesList);
		context.put("date", dateFormat.format(attendanceDate));
		fetchSchoolDetails(context);
		fetchMetaData();
		return context;
	}

	private IContext monthlyTeacherBasicStatusReport(IXDocReport report)
			throws XDocReportException {
		IContext context = report.createContext();
		Integer count = 0;
		attendancesList = new ArrayList<AttendanceReportVariables>();
		attendanceList = new ArrayList<AttendanceReportVariables>();
		fetchMonthlyTeacherBasicStatusReport();
		for (AttendanceReportVariables att : attendanceList) {
			att.setSlNo(count += 1);

			attendancesList.add(att);
		}
		context.put("attendance", attendancesList);
		context.put("dayVar", dayVar);
		context.put("fromDate", dateFormat.format(fromDate));
		context.put("toDate", dateFormat.format(toDate));
		fetchSchoolDetails(context);
		fetchMetaData();
		return context;
	}

	private IContext monthlyStudentBasicStatusReport(IXDocReport report)
			throws XDocReportException {
		IContext context = report.createContext();
		Integer count = 0;
		attendancesList = new ArrayList<AttendanceReportVariables>();
		attendanceList = new ArrayList<AttendanceReportVariables>();
		fetchMonthlyStudentBasicStatusReport();
		for (AttendanceReportVariables att : attendanceList) {
			att.setSlNo(count += 1);

			attendancesList.add(att);
		}
		context.put("attendance", attendancesList);
		context.put("dayVar", dayVar);
		context.put("fromDate", dateFormat.format(fromDate));
		context.put("toDate", dateFormat.format(toDate));
		fetchSchoolDetails(context);
		fetchMetaData();
		return context;
	}

	private IContext dailyAttendanceReportForStudent(IXDocReport report)
			throws XDocReportException {
		IContext context = report.createContext();
		Integer count = 0;
		attendancesList = new ArrayList<AttendanceReportVariables>();
		attendanceList = new ArrayList<AttendanceReportVariables>();
		fetchDailyAttendanceForStudent();
		for (AttendanceReportVariables att : attendanceList) {
			att.setSlNo(count += 1);

			attendancesList.add(att);
		}
		context.put("attendance", attendancesList);
		context.put("date", dateFormat.format(attendanceDate));
		fetchSchoolDetails(context);
		fetchMetaData();
		return context;
	}

	private IContext monthlyStatusSummaryForStudent(IXDocReport report)
			throws XDocReportException {
		IContext context = report.createContext();
		Integer count = 0;
		attendancesList = new ArrayList<AttendanceReportVariables>();
		attendanceList = new ArrayList<AttendanceReportVariables>();
		fetchMonthlyAttendanceStausForStudent();
		for (AttendanceReportVariables att : attendanceList) {
			att.setSlNo(count += 1);

			attendancesList.add(att);
		}
		context.put("attendance", attendancesList);
		context.put("fromDate", dateFormat.format(fromDate));
		context.put("toDate", dateFormat.format(toDate));
		fetchSchoolDetails(context);
		fetchMetaData();
		return context;
	}

	private IContext monthlyStatusSummaryForEmployee(
			IXDocReport report) throws XDocReportException {
		IContext context = report.createContext();
		Integer count = 0;
		attendancesList = new ArrayList<AttendanceReportVariables>();
		attendanceList = new ArrayList<AttendanceReportVariables>();
		fetchMonthlyAttendanceStausForTeacher();
		for (AttendanceReportVariables att : attendanceList) {
			att.setSlNo(count += 1);

			attendancesList.add(att);
		}
		context.put("attendance", attendancesList);
		context.put("fromDate", dateFormat.format(fromDate));
		context.put("toDate", dateFormat.format(toDate));
		fetchSchoolDetails(context);
		fetchMetaData();
		return context;
	}

	private IContext punchMonitorReport(IXDocReport report)
			throws XDocReportException {
		IContext context = report.createContext();
		attendancesList = new ArrayList<AttendanceReportVariables>();
		attendanceList = new ArrayList<AttendanceReportVariables>();
		Integer count = 0;

		// No grade and no section means a teacher report. If jobType is also null, nothing is
		// fetched and the report has no rows.
		if (grade == null && section == null) {// for teachers report

			if (jobType != null)
				fetchAttendance();
		} else// for student report
		{
			fetchStudentAttendance();
		}

		for (AttendanceReportVariables att : attendanceList) {
			att.setSlNo(count += 1);

			attendancesList.add(att);
		}
		// This passes attendanceList, not attendancesList. Both hold the same numbered rows, since
		// numbering changes the objects in place.
		context.put("attendance", attendanceList);
		context.put("date", dateFormat.format(date));
		fetchSchoolDetails(context);
		fetchMetaData();
		return context;
	}

	private IContext monthlyAttendanceReport(IXDocReport report)
			throws XDocReportException {
		IContext context = report.createContext();
		Integer count = 0;
		attendancesList = new ArrayList<AttendanceReportVariables>();
		attendanceList = new ArrayList<AttendanceReportVariables>();
		fetchMonthlyAttendanceReport();
		for (AttendanceReportVariables att : attendanceList) {
			att.setSlNo(count += 1);

			attendancesList.add(att);
		}
		context.put("attendance", attendancesList);
		context.put("dayVar", dayVar);
		context.put("fromDate", dateFormat.format(fromDate));
		context.put("toDate", dateFormat.format(toDate));
		fetchSchoolDetails(context);
		fetchMetaData();
		return context;
	}

	public void fetchAttendance() {

		attendanceList = new ArrayList<AttendanceReportVariables>();
		List<AttLog> tempAttLogList = new ArrayList<AttLog>();
		List<AttLog> attLogList = new ArrayList<AttLog>();
		List<Device> devices = deviceJpa.findBySchool(profileService.getSchool()
				.getProfile());
		MasterSettings attendanceSettings = masterSettingsJpa.findMasterSetting(
				profileService.getSchool().getProfile());

		// This local list shadows the field, so the field teachersList is left unchanged.
		List<Teachers> teachersList = new ArrayList<Teachers>();
		// A null jobType or JobType.ALL falls back to all active teachers instead of filtering by
		// job type.
		if (jobType != null && jobType != JobType.ALL) {
			teachersList = teachersJpa.findTeachersByJobType(jobType,
					profileService.getSchool().getProfile());
		}// checking if it is all jobType
		else {
			teachersList = teachersJpa.findActiveTeachers(profileService
					.getSchool().getProfile());
		}

		if (teachersList.size() > 0) {

			for (Teachers teacher : teachersList) {

				List<Date> punchLogList = new ArrayList<Date>();
				attLogList = new ArrayList<AttLog>();
				String teacherId;
				// This setting decides which key is used to look up punches and shown as the code:
				// the employee id, or the internal id.
				if (attendanceSettings.isEnableTeacherId()) {
					teacherId = teacher.getEmployeeId().toString();
				} else {
					teacherId = teacher.getId().toString();
				}

				for (Device dev : devices) {
					tempAttLogList = new ArrayList<AttLog>();
					// The teacher punch monitor reads the date field. The student version reads
					// attendanceDate, so the two reports can show different days.
					tempAttLogList = attLogJpa.findByDateSerialNo(date,
							teacherId, dev.getSerialNo());
					attLogList.addAll(tempAttLogList);
					if (tempAttLogList.size() > 0) {
						// Only the last entry of each device's result feeds the latest-punch
						// comparison below. Every entry still goes into attLogList for the punch
						// record string.
						punchLogList.add(tempAttLogList.get(
								tempAttLogList.size() - 1).getPunchDate());
					}

				}

				AttendanceReportVariables arv = new AttendanceReportVariables();
				if (attLogList.size() > 0) {
					// Safe without a size check, because attLogList is non-empty only if some
					// device returned logs, and each such device added one entry to punchLogList.
					Date date1 = punchLogList.get(0);

					// pick the latest punch across all devices
					for (Date dat : punchLogList) {
						// Null punch dates from a device are skipped in the comparison. The
						// starting value is whatever the first device returned.
						if (dat != null)
							if (date1.getTime() < dat.getTime()) {
								date1 = dat;
							}
					}
					arv.setLastPunch(MarvelDateTimeUtils.getTime(date1));

					if (teacher.getLastName() != null) {
						arv.setName(new StringBuilder().append(
								teacher.getFirstName()).append(
								teacher.getLastName()).toString());
					} else {
						arv.setName(teacher.getFirstName());
					}

					// The chosen id must be numeric. A non-numeric employee id throws
					// NumberFormatException and ends the whole report.
					arv.setCode(Integer.parseInt(teacherId));
					for (AttLog atLog : attLogList) {
						arv.setPunchRecords(new StringBuilder(String.valueOf(arv
								.getPunchRecords())).append(",").append(
										MarvelDateTimeUtils.getTime(atLog
												.getPunchDate())).toString());
					}
					attendanceList.add(arv);
					// The status is set after the row is added. This still works because the list
					// holds the same object, so the row reads PRESENT.
					arv.setStatus(AttendanceStatus.PRESENT);
					continue;
				}
				if (teacher.getLastName() != null) {
					arv.setName(new StringBuilder().append(
							teacher.getFirstName()).append(
							teacher.getLastName()).toString());
				} else {
					arv.setName(teacher.getFirstName());
				}

				arv.setCode(Integer.parseInt(teacherId));
				// Absent rows get empty strings rather than null for the last punch and punch
				// records columns.
				arv.setLastPunch("");
				arv.setPunchRecords("");
				arv.setStatus(AttendanceStatus.ABSENT);
				attendanceList.add(arv);
			}
		}
	}

	public void fetchStudentAttendance() {

		attendanceList = new ArrayList<AttendanceReportVariables>();
		List<AttLog> tempAttLogList = new ArrayList<AttLog>();
		List<AttLog> attLogList = new ArrayList<AttLog>();
		List<Device> devices = deviceJpa.findBySchool(profileService.getSchool()
				.getProfile());

		// This local list shadows the field, so the field studentList is left unchanged.
		List<Student> studentList = new ArrayList<Student>();
		// A section without a grade lands in the error branch. The list stays empty, so the report
		// has no rows.
		if (section == null && grade != null) {
			studentList = studentJpa.findStudentByGrade(grade, profileService
					.getSchool().getProfile());
		} else if (section != null && grade != null) {
			studentList = studentJpa.findStudentByGradeSection(grade, section,
					profileService.getSchool().getProfile());
		} else {
			JSFHelper
					.addErrorMessage("Please click on Reset button and select Class.");
		}
		for (Student student : studentList) {

			List<Date> punchLogList = new ArrayList<Date>();
			attLogList = new ArrayList<AttLog>();
			String studentId = student.getId().toString();

			for (Device dev : devices) {
				tempAttLogList = new ArrayList<AttLog>();
				// Students are looked up by attendanceDate, not by the date field used for
				// teachers.
				tempAttLogList = attLogJpa.findByDateSerialNo(attendanceDate,
						studentId, dev.getSerialNo());
				attLogList.addAll(tempAttLogList);
				if (tempAttLogList.size() > 0) {
					punchLogList.add(tempAttLogList.get(
							tempAttLogList.size() - 1).getPunchDate());
				}

			}

			AttendanceReportVariables arv = new AttendanceReportVariables();
			if (attLogList.size() > 0) {
				// Safe without a size check, because attLogList is non-empty only if some device
				// returned logs, and each such device added one entry to punchLogList.
				Date date1 = punchLogList.get(0);

				// pick the latest punch across all devices
				for (Date dat : punchLogList) {
					if (dat != null)
						if (date1.getTime() < dat.getTime()) {
							date1 = dat;
						}
				}
				arv.setLastPunch(MarvelDateTimeUtils.getTime(date1));

				if (student.getLastName() != null) {
					arv.setName(new StringBuilder().append(
							student.getFirstName()).append(
							student.getLastName()).toString());
				} else {
					arv.setName(student.getFirstName());
				}
				arv.setFatherName(student.getFatherName());
				if (student.getAdmissionMaster() != null) {
					arv.setAdmissionNo(student.getAdmissionMaster()
							.getAdmissionNumber());
				}
				// Every student must have an address, or this throws and the whole report stops.
				arv.setMobileNo(student.getAddress().getMobileNo());

				arv.setCode(Integer.parseInt(studentId));
				for (AttLog atLog : attLogList) {
					arv.setPunchRecords(new StringBuilder(String.valueOf(arv.getPunchRecords()))
							.append(",").append(
									MarvelDateTimeUtils.getTime(atLog
											.getPunchDate())).toString());
				}
				attendanceList.add(arv);
				// The status is set after the row is added. This still works because the list
				// holds the same object, so the row reads PRESENT.
				arv.setStatus(AttendanceStatus.PRESENT);
				continue;
			}
			if (student.getLastName() != null) {
				arv.setName(new StringBuilder().append(
						student.getFirstName()).append(
						student.getLastName()).toString());
			} else {
				arv.setName(student.getFirstName());
			}
			arv.setFatherName(student.getFatherName());
			if (student.getAdmissionMaster() != null) {
				arv.setAdmissionNo(student.getAdmissionMaster()
						.getAdmissionNumber());
			}
			arv.setMobileNo(student.getAddress().getMobileNo());
			arv.setCode(Integer.parseInt(studentId));
			arv.setLastPunch("");
			arv.setPunchRecords("");
			arv.setStatus(AttendanceStatus.ABSENT);
			attendanceList.add(arv);

		}
	}

}
