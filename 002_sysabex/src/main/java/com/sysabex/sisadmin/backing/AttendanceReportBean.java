/*
 * Turns punch logs and daily attendance records into teacher and student attendance reports. The
 * school-specific queries take profileService.getSchool().getProfile(). Fetch methods read the
 * session filters (fromDate, toDate, date, attendanceDate, grade, section, jobType) and leave
 * their rows in attendanceList, teachersList, studentList and the two per-person maps. For ODT,
 * PDF or XHTML output, writeToFile must load the template named by reportName into report before a
 * context builder runs, because fetchMetaData sets metadata on that field; ResponseHelper then
 * sends the bytes. XLS exports hand a bean map and a /scripts/ template to XLSTransformer, and
 * some of them only read lists that an earlier fetch filled.
 */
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
import com.lowagie.text.DocumentException;
import com.sysabex.sisadmin.entity.Holidays;
import com.sysabex.sisadmin.entity.StudentDailyAttendance;
import com.sysabex.sisadmin.utils.DateIterator;
import com.sysabex.sisadmin.utils.DayOfWeekIterator;
import com.sysabex.sisadmin.utils.LocalDateRange;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;
import fr.opensagres.xdocreport.document.registry.XDocReportRegistry;
import fr.opensagres.xdocreport.template.TemplateEngineKind;
import fr.opensagres.xdocreport.template.formatter.FieldsMetadata;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import net.sf.jxls.exception.ParsePropertyException;
import com.sysabex.sisadmin.utils.XLSTransformer;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.joda.time.DateTimeConstants;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.odftoolkit.odfdom.converter.pdf.PdfConverter;
import org.odftoolkit.odfdom.converter.pdf.PdfOptions;
import org.odftoolkit.odfdom.converter.xhtml.XHTMLConverter;
import org.odftoolkit.odfdom.doc.OdfTextDocument;

/*
 * Builds the template contexts for the attendance reports (daily, monthly and
 * punch monitor) and collects attendance records for teachers and students.
 */
@Scope("session")
@Component("attendanceReportBean")
public class AttendanceReportBean {

	/**
	 * A non-static inner class, so it reads the outer bean's reportName when it builds the
	 * download file name. The single instance, respHelp, serves the ODT, PDF and HTML downloads of
	 * the session.
	 */
	private class ResponseHelper {
		/**
		 * Sends an in-memory report as the whole HTTP response. headerType becomes the content
		 * type and reportType the file extension: reportName "monthlyStatusReportEmp" with
		 * reportType "pdf" is offered inline as monthlyStatusReportEmp.pdf.
		 */
		public void writeToResponse(String headerType,
				ByteArrayOutputStream bos, String reportType) {
			// The FacesContext of the current request is taken before anything is written, so that
			// responseComplete can be called on it once the bytes are out.
			FacesContext faces = FacesContext.getCurrentInstance();
			HttpServletResponse resp = JSFHelper.getResponse();
			resp.setContentType(headerType);
			// The file name comes from reportName, which should have been set. A null reportName
			// is appended by StringBuilder as the text "null".
			resp.setHeader("Content-Disposition", new StringBuilder(
					"inline;filename=").append(reportName).append(".")
					.append(reportType).toString());
			ServletOutputStream sos;
			try {
				// getOutputStream is used here, so nothing earlier in the request may have called
				// getWriter on this response; the servlet API does not allow both on one response.
				sos = resp.getOutputStream();

				// writeTo copies the whole buffer, from its first byte up to its current size, and
				// does not reset it.
				bos.writeTo(sos);
				// Flushing pushes the bytes to the client before JSF finishes the request.
				sos.flush();
				// Tells JSF the response is already written, so it does not render the page over
				// the report bytes.
				// Marking the response complete stops JSF from rendering a page after the report
				// bytes. This is only reached when the write succeeds.
				faces.responseComplete();
			} catch (IOException e) {
				// The failure is only printed. The caller gets no exception and no FacesMessage,
				// and because responseComplete was not called, JSF carries on with its normal
				// lifecycle.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Supplies the current school. Its profile scopes the device, settings, teacher, student,
	 * holiday and daily attendance queries, and its name, address and logo fill the report
	 * headers.
	 */
	@Autowired
	private ProfileService profileService;

	/**
	 * Picks which ODT template and context builder generateODTRpt, generateODTtoPDF and
	 * generateODTtoHTMLRpt use. ResponseHelper also uses it as the download file name.
	 */
	private String reportName;
	private String month;
	private Date begining;
	private Date end;
	/**
	 * One helper per bean instance. It keeps no state of its own and reads reportName from the
	 * bean.
	 */
	private ResponseHelper respHelp = new ResponseHelper();

	/**
	 * Day of the staff punch monitor: fetchAttendance queries teacher punches for it, and several
	 * XLS exports print it as the heading date. It defaults to the moment the bean is created.
	 */
	private Date date = new Date();
	/**
	 * Start of the report range. init and reset set it to day 1 of the current month, and the
	 * monthly fetch methods refuse a range whose two ends lie in different months.
	 */
	private Date fromDate;
	/**
	 * End of the report range. init sets it to the last day of the current month, at the same
	 * clock time as fromDate.
	 */
	private Date toDate;
	/**
	 * Day used by the daily in/out reports and by fetchStudentAttendance, kept separate from date.
	 * It also defaults to the bean's creation time.
	 */
	private Date attendanceDate = new Date();
	/**
	 * Template loaded by writeToFile. fetchMetaData writes into this field, not into the report
	 * passed to a context builder, so the two must be the same object. They are when the generate
	 * methods make the call.
	 */
	private IXDocReport report = null;
	/**
	 * Optional narrowing of the student queries. It is read only together with grade: a section
	 * without a grade selects no students.
	 */
	private Section section;
	/**
	 * Class filter for student reports. When grade and section are both null, the punch monitor
	 * and arrival/departure reports treat the request as a staff report.
	 */
	private Grade grade;
	/**
	 * Staff filter. JobType.ALL selects all active teachers, and so does null in every fetch
	 * method except fetchDailyAttendance, where null selects nobody. Any other value filters
	 * teachers by job type.
	 */
	private JobType jobType;

	/**
	 * Rows for the summary XLS exports, rebuilt from scratch on each export call.
	 */
	private List<TeacherStudentXls> xlsReportList = new ArrayList<TeacherStudentXls>();
	/**
	 * Teachers chosen by the latest staff fetch. The summary XLS exports iterate this list, so
	 * what they print depends on which fetch ran last in the session.
	 */
	private List<Teachers> teachersList = new ArrayList<Teachers>();
	/**
	 * Students chosen by the latest student fetch. The student summary XLS exports read it later.
	 */
	private List<Student> studentList = new ArrayList<Student>();
	/**
	 * Source of the StudentDailyAttendance records with morning and afternoon flags. Only the
	 * monthly session report uses it.
	 */
	@Autowired
	protected AttendanceDailyDao attendanceDailyJpa;
	// Report rows, one per student
	private List<AttendanceReportVariables> attendanceList = new ArrayList<AttendanceReportVariables>();

	/**
	 * Numbered copy of attendanceList, built by the context builders and the exports. It holds the
	 * same row objects, so setting slNo changes the rows seen through both lists.
	 */
	private List<AttendanceReportVariables> attendancesList = new ArrayList<AttendanceReportVariables>();
	/**
	 * Per-teacher rows for the teacher summary XLS exports. HashMap lookups go through the
	 * Teachers entity's equals and hashCode.
	 */
	private Map<Teachers, List<AttendanceReportVariables>> teachersAttLogMap = new HashMap<Teachers, List<AttendanceReportVariables>>();
	/**
	 * Per-student rows for the student summary XLS exports, filled by the student daily and
	 * monthly summary fetches.
	 */
	private Map<Student, List<AttendanceReportVariables>> studentAttLogMap = new HashMap<Student, List<AttendanceReportVariables>>();
	/**
	 * Template file names that the XLS export methods resolve under /scripts/ in the servlet
	 * context.
	 */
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
	/**
	 * Formats heading dates as a two-digit day, a two-digit month and a four-digit year, so day 5
	 * of month 3 prints as 05/03/ followed by the year. As a field, this one SimpleDateFormat
	 * instance serves every report of the session.
	 */
	protected SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	/**
	 * Column headings for the day-by-day reports. Each day of the range is handed to
	 * DateIterator.buildHeaderDays together with this object, and it reaches the templates as
	 * dayVar.
	 */
	public DayVariables dayVar = new DayVariables();

	/**
	 * Attendance settings: student and employee code ranges, begin and end times, the week-off
	 * day, and the teacher-id and shift-time switches.
	 */
	@Autowired
	private MasterSettingsDao masterSettingsJpa;
	/**
	 * Lists the school's punch devices. Each device's serial number is part of the per-device
	 * punch queries.
	 */
	@Autowired
	private DeviceDao deviceJpa;
	/**
	 * Punch log queries by date, code and device, by date range, or by date range and code, plus
	 * the in and out record for a code on a day.
	 */
	@Autowired
	private AttLogDao attLogJpa;
	@Autowired
	private TeachersDao teachersJpa;
	@Autowired
	private StudentDao studentJpa;
	/**
	 * Holiday queries, either for a date range or for a single date.
	 */
	@Autowired
	private HolidaysDao holidayJpa;

	/**
	 * Runs once after Spring creates the session bean, and again from reset. Joda's
	 * withMinimumValue and withMaximumValue change only the day of month, so at 10:30 on day 17 of
	 * a 30-day month, fromDate is day 1 at 10:30 and toDate is day 30 at 10:30.
	 */
	@PostConstruct
	public void init() {
		DateTime firstDayOfMonth = new DateTime().dayOfMonth()
				.withMinimumValue();
		DateTime lastDayOfMonth = new DateTime().dayOfMonth().withMaximumValue();
		// Converting to java.util.Date keeps the full instant, clock time included.
		// fetchDateBetweenTwoDate steps from this value one day at a time.
		fromDate = firstDayOfMonth.toDate();
		toDate = lastDayOfMonth.toDate();

	}

	/**
	 * Adds the school header to a template context. The logo entry is added even when the school
	 * has none, and fetchMetaData registers it as an image only when a logo exists. The address
	 * must be non-null, because three of its fields are read.
	 */
	public void fetchSchoolDetails(IContext context) {
		byte[] imageByteArray = null;
		if (profileService.getSchool().getLogo() != null) {
			imageByteArray = profileService.getSchool().getLogo();
		}
		// When there is no logo, ByteArrayImageProvider is created with null bytes.
		context.put("logo", new ByteArrayImageProvider(imageByteArray));
		context.put("school", profileService.getSchool());
		context.put("schoolName", profileService.getSchool().getName());
		context.put("schoolAddress", profileService.getSchool().getAddress()
				.getStreetAddress1());
		context.put("schoolCity", profileService.getSchool().getAddress()
				.getCity());
		context.put("schoolZip", profileService.getSchool().getAddress()
				.getZip());
		// The profile object itself goes into the ODT context. The punch monitor and
		// arrival/departure XLS exports put the profile name instead.
		context.put("profile", profileService.getSchool().getProfile());
	}

	/**
	 * Context for the teacher daily in/out report on attendanceDate. The rows come from
	 * fetchDailyAttendance and are numbered in list order.
	 */
	private IContext dailyAttendanceReport(IXDocReport report)
			throws XDocReportException {
		IContext context = report.createContext();
		Integer count = 0;
		// Both lists are replaced, so rows from an earlier report in the same session do not mix
		// in.
		attendancesList = new ArrayList<AttendanceReportVariables>();
		attendanceList = new ArrayList<AttendanceReportVariables>();
		fetchDailyAttendance();
		for (AttendanceReportVariables att : attendanceList) {
			// count += 1 yields the new value, so the first row gets slNo 1, the second 2, and so
			// on.
			att.setSlNo(count += 1);

			attendancesList.add(att);
		}
		context.put("attendance", attendancesList);
		// The heading shows attendanceDate, the same day the rows were fetched for.
		context.put("date", dateFormat.format(attendanceDate));
		fetchSchoolDetails(context);
		// Called after the context is filled and before report.process. It only sets field
		// metadata on the report field.
		fetchMetaData();
		return context;
	}

	/**
	 * Context for the teacher day-by-day status grid. fetchMonthlyTeacherBasicStatusReport fills
	 * both the rows and the dayVar field that goes into the context next.
	 */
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
		// The range dates are formatted with dateFormat, so fromDate and toDate must be non-null
		// here.
		context.put("fromDate", dateFormat.format(fromDate));
		context.put("toDate", dateFormat.format(toDate));
		fetchSchoolDetails(context);
		fetchMetaData();
		return context;
	}

	/**
	 * Student version of the status grid. The date range must lie in one month, or the fetch adds
	 * no rows and the list replaced above stays empty.
	 */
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

	/**
	 * Context for the student daily in/out report on attendanceDate, filled by
	 * fetchDailyAttendanceForStudent.
	 */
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

	/**
	 * Context for the student monthly status summary: one row per student of the selected class,
	 * with presents, absents, weekly offs and holidays for fromDate to toDate.
	 */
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

	/**
	 * Teacher version of the monthly status summary, filled by
	 * fetchMonthlyAttendanceStausForTeacher. jobType null or ALL covers all active teachers.
	 */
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

	/**
	 * Context for the punch monitor. Grade and section both null mean a staff report, and then
	 * rows are fetched only when a jobType is chosen. Otherwise the student branch runs, and it
	 * needs a grade.
	 */
	private IContext punchMonitorReport(IXDocReport report)
			throws XDocReportException {
		IContext context = report.createContext();
		attendancesList = new ArrayList<AttendanceReportVariables>();
		attendanceList = new ArrayList<AttendanceReportVariables>();
		Integer count = 0;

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
		// attendanceList is put here, not attendancesList. Both hold the same numbered row
		// objects, so the template sees the serial numbers either way.
		context.put("attendance", attendanceList);
		// Staff rows are fetched for this same date; student rows come from attendanceDate.
		context.put("date", dateFormat.format(date));
		fetchSchoolDetails(context);
		fetchMetaData();
		return context;
	}

	/**
	 * Context for the monthly session report. It is built from StudentDailyAttendance flags rather
	 * than punch logs, and dayVar carries the day headings.
	 */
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

	/**
	 * Staff punch monitor rows for date. For each teacher it collects that day's punches from
	 * every device. With any punch, the row is PRESENT and shows the latest punch and all punch
	 * times; with none, it is ABSENT. Settings come from the single-argument findMasterSetting,
	 * unlike the report methods that also pass 1.
	 */
	public void fetchAttendance() {

		// Replaced first, so an empty teacher list leaves an empty report.
		attendanceList = new ArrayList<AttendanceReportVariables>();
		List<AttLog> tempAttLogList = new ArrayList<AttLog>();
		List<AttLog> attLogList = new ArrayList<AttLog>();
		List<Device> devices = deviceJpa.findBySchool(profileService.getSchool()
				.getProfile());
		MasterSettings attendanceSettings = masterSettingsJpa.findMasterSetting(
				profileService.getSchool().getProfile());

		List<Teachers> teachersList = new ArrayList<Teachers>();
		// Null and JobType.ALL both fall through to findActiveTeachers.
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
				// The code matched against the punch logs is the employee id when the teacher-id
				// switch is on, otherwise the database id. The same text becomes the row's code.
				if (attendanceSettings.isEnableTeacherId()) {
					teacherId = teacher.getEmployeeId().toString();
				} else {
					teacherId = teacher.getId().toString();
				}

				// One query per device, so 3 devices and 40 teachers mean 120 punch queries for
				// the day.
				for (Device dev : devices) {
					tempAttLogList = new ArrayList<AttLog>();
					tempAttLogList = attLogJpa.findByDateSerialNo(date,
							teacherId, dev.getSerialNo());
					attLogList.addAll(tempAttLogList);
					// Only the last element of each device's list is kept as that device's last
					// punch, so the result follows the order the DAO returns.
					if (tempAttLogList.size() > 0) {
						punchLogList.add(tempAttLogList.get(
								tempAttLogList.size() - 1).getPunchDate());
					}

				}

				AttendanceReportVariables arv = new AttendanceReportVariables();
				if (attLogList.size() > 0) {
					// Start from the first device's last punch and keep any later one. For device
					// lists ending at 15:10 and 16:05, the result is 16:05.
					Date date1 = punchLogList.get(0);

					// pick the latest punch across all devices
					for (Date dat : punchLogList) {
						if (dat != null)
							if (date1.getTime() < dat.getTime()) {
								date1 = dat;
							}
					}
					// MarvelDateTimeUtils.getTime turns the chosen Date into the text shown as the
					// last punch.
					arv.setLastPunch(MarvelDateTimeUtils.getTime(date1));

					if (teacher.getLastName() != null) {
						// First and last names are joined with no separator, so first name A and
						// last name B give AB.
						arv.setName(new StringBuilder().append(
								teacher.getFirstName()).append(
								teacher.getLastName()).toString());
					} else {
						arv.setName(teacher.getFirstName());
					}

					// teacherId was built from an Integer, so parseInt reads back a number.
					arv.setCode(Integer.parseInt(teacherId));
					// Each punch, in device order, is appended after a comma to the current
					// punchRecords value. Two punches t1 and t2 give the prior value followed by
					// ,t1,t2.
					for (AttLog atLog : attLogList) {
						arv.setPunchRecords(new StringBuilder(String.valueOf(arv
								.getPunchRecords())).append(",").append(
										MarvelDateTimeUtils.getTime(atLog
												.getPunchDate())).toString());
					}
					// The status is set after the row is added. The list holds the same object, so
					// the change still shows. continue skips the ABSENT block below.
					attendanceList.add(arv);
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
				// Empty strings rather than null, so the template prints blank cells for absent
				// staff.
				arv.setLastPunch("");
				arv.setPunchRecords("");
				arv.setStatus(AttendanceStatus.ABSENT);
				attendanceList.add(arv);
			}
		}
	}

	/**
	 * Student punch monitor rows for attendanceDate, built the same way as fetchAttendance but
	 * with the student id as the punch code. A grade alone selects the whole class, and a grade
	 * with a section selects one section. Without a grade, an error is queued and the report comes
	 * out empty.
	 */
	public void fetchStudentAttendance() {

		attendanceList = new ArrayList<AttendanceReportVariables>();
		List<AttLog> tempAttLogList = new ArrayList<AttLog>();
		List<AttLog> attLogList = new ArrayList<AttLog>();
		List<Device> devices = deviceJpa.findBySchool(profileService.getSchool()
				.getProfile());

		List<Student> studentList = new ArrayList<Student>();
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
		// When no grade was chosen the local list is still empty, so this loop does nothing.
		for (Student student : studentList) {

			List<Date> punchLogList = new ArrayList<Date>();
			attLogList = new ArrayList<AttLog>();
			String studentId = student.getId().toString();

			for (Device dev : devices) {
				tempAttLogList = new ArrayList<AttLog>();
				// Students are queried for attendanceDate, not for date.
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
				// Same latest-punch rule as for staff: the first device's last punch, replaced by
				// any later one.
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
				// Father name, admission number and mobile number are columns used only for
				// students.
				arv.setFatherName(student.getFatherName());
				// A student without an admission master record keeps whatever admissionNo a new
				// row starts with.
				if (student.getAdmissionMaster() != null) {
					arv.setAdmissionNo(student.getAdmissionMaster()
							.getAdmissionNumber());
				}
				// The address is dereferenced, so every listed student needs an address record.
				arv.setMobileNo(student.getAddress().getMobileNo());

				arv.setCode(Integer.parseInt(studentId));
				for (AttLog atLog : attLogList) {
					arv.setPunchRecords(new StringBuilder(String.valueOf(arv.getPunchRecords()))
							.append(",").append(
									MarvelDateTimeUtils.getTime(atLog
											.getPunchDate())).toString());
				}
				attendanceList.add(arv);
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


	/**
	 * The punch monitor as an Excel file. The branch here differs from punchMonitorReport:
	 * students are used only when grade and section are both set, and otherwise staff when jobType
	 * is set. A grade without a section therefore yields staff rows if jobType is set, and none if
	 * it is not.
	 */
	public void punchMonitorXlsReport() throws IOException,
			ParsePropertyException, InvalidFormatException {
		Map<String, Object> beans = new HashMap<String, Object>();
		int count = 0;
		this.attendancesList = new ArrayList<AttendanceReportVariables>();
		this.attendanceList = new ArrayList<AttendanceReportVariables>();

		if ((this.grade != null) && (this.section != null)) {
			fetchStudentAttendance();
		} else if (this.jobType != null) {
			fetchAttendance();
		}

		// Numbers the rows from 1 in list order and copies them into attendancesList.
		for (AttendanceReportVariables att : this.attendanceList) {
			count++;
			att.setSlNo(count);
			this.attendancesList.add(att);
		}

		// The template reads attendance for the rows, date as a Date object rather than formatted
		// text, and the school header fields.
		beans.put("attendance", this.attendancesList);
		beans.put("date", this.date);
		beans.put("schoolName", this.profileService.getSchool().getName());
		beans.put("schoolAddress", this.profileService.getSchool().getAddress()
				.getStreetAddress1());
		beans.put("schoolCity", this.profileService.getSchool().getAddress()
				.getCity());
		beans.put("schoolZip", this.profileService.getSchool().getAddress()
				.getZip());
		beans.put("profile", this.profileService.getSchool().getProfile()
				.getName());
		// Fixed labels for the header columns. departmentN is a single space, so that cell shows
		// blank.
		beans.put("gradeN", "Grade");
		beans.put("sectionN", "Section");
		beans.put("departmentN", " ");

		// XLSTransformer gets the real filesystem path of the template under /scripts/ and the
		// response output stream, so the content type and header must be set before the transform.
		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		// The download name is written out here, not taken from punchMonitorFileName.
		resp.setHeader("Content-Disposition", "inline;filename=punchMonitor.xls");

		transformer
				.transformXLS(
						JSFHelper.getServletContext().getRealPath(
								"/scripts/" + this.punchMonitorFileName),
						beans, resp.getOutputStream());

		// Marks the response as done, so JSF does not render a page after the workbook bytes.
		faces.responseComplete();
	}

	/**
	 * Arrival/departure counts over fromDate to toDate as an Excel file. It uses the same
	 * staff-or-student choice as arrivalDepartureReport.
	 */
	public void arrivalDepartureXlsReport() throws IOException,
			ParsePropertyException, InvalidFormatException {
		int count = 0;
		// Only attendanceList is reset. The fetch methods rebuild it, and the numbering below
		// edits those rows in place.
		this.attendanceList = new ArrayList<AttendanceReportVariables>();

		if ((this.grade == null) && (this.section == null)) {
			if (this.jobType != null)
				fetchStaffArrivalDeparture();
		} else {
			fetchStudentArrivalDeparture();
		}
		
		for (AttendanceReportVariables att : this.attendanceList) {
			count++;
			att.setSlNo(count);
		}
		
		
		Map<String, Object> beans = new HashMap<String, Object>();

		beans.put("attendance", this.attendanceList);
		// Range dates go in as dd/MM/yyyy text.
		beans.put("fromDate", this.dateFormat.format(this.fromDate));
		beans.put("toDate", this.dateFormat.format(this.toDate));
		// Here the school key carries the ProfileService object, while some other exports put
		// getSchool() under that key.
		beans.put("school", this.profileService);
		beans.put("schoolName", this.profileService.getSchool().getName());
		beans.put("schoolAddress", this.profileService.getSchool().getAddress()
				.getStreetAddress1());
		beans.put("schoolCity", this.profileService.getSchool().getAddress()
				.getCity());
		beans.put("schoolZip", this.profileService.getSchool().getAddress()
				.getZip());
		beans.put("profile", this.profileService.getSchool().getProfile()
				.getName());
		beans.put("gradeN", "Grade");
		beans.put("sectionN", "Section");
		beans.put("departmentN", " ");

		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition", "inline;filename=arrivalDeparture.xls");

		transformer
				.transformXLS(
						JSFHelper.getServletContext().getRealPath(
								"/scripts/" + this.arrivalDepartureFileName),
						beans, resp.getOutputStream());

		faces.responseComplete();
	}

	/**
	 * Context builder for the arrival/departure report. Rows are numbered in place and put
	 * directly; attendancesList is not used.
	 */
	private IContext arrivalDepartureReport(IXDocReport report)
			throws XDocReportException {
		int count = 0;
		this.attendanceList = new ArrayList<AttendanceReportVariables>();
		if ((this.grade == null) && (this.section == null)) {
			if (this.jobType != null)
				fetchStaffArrivalDeparture();
		} else
			fetchStudentArrivalDeparture();

		for (AttendanceReportVariables att : this.attendanceList) {
			count++;
			att.setSlNo(count);
		}

		IContext context = report.createContext();
		context.put("fromDate", this.dateFormat.format(this.fromDate));
		context.put("toDate", this.dateFormat.format(this.toDate));
		context.put("attendance", this.attendanceList);

		fetchSchoolDetails(context);
		fetchMetaData();
		return context;
	}

	/**
	 * Lists one Date per day, starting at fromDate and stepping one calendar day in the default
	 * time zone while the step is strictly before toDate, then appends toDate itself. From day 1
	 * at 10:00 to day 3 at 10:00 gives day 1, day 2 and day 3, each at 10:00. If fromDate is not
	 * before toDate, the list holds only toDate.
	 */
	public static List<Date> fetchDateBetweenTwoDate(Date fromDate,
			Date toDate) {
		// Store all dates into arraylist
		List<Date> dates = new ArrayList<Date>();
		Calendar calender = Calendar.getInstance();
		calender.setTime(fromDate);
		// Loop while the current date is before the end date
		while (calender.getTime().before(toDate)) {
			Date resultdate = calender.getTime();
			dates.add(resultdate);
			calender.add(Calendar.DATE, 1);
		}
		// Adding toDate after the loop keeps the last day in the list even when the loop stops
		// short of it. The loop never adds a Date at or after toDate, so the end day appears once.
		dates.add(toDate);

		return dates;

	}

	/**
	 * For each teacher, counts the days in fromDate to toDate whose earliest punch across devices
	 * is after the begin time. It also counts days whose first or last punch equals a time
	 * SchoolCalendarUtils.addTime derives from the begin or end time. Each date queries every
	 * device, so a 30-day range with 2 devices costs 60 punch queries per teacher.
	 */
	public void fetchStaffArrivalDeparture() {
		// punch logs collected per day
		List<AttLog> tempAttLogList = new ArrayList<AttLog>();
		List<AttLog> attLogList = new ArrayList<AttLog>();
		// find serialNo for the given School
		List<Device> devices = this.deviceJpa.findBySchool(this.profileService
				.getSchool().getProfile());
		List<Date> dateList = new ArrayList<Date>();
		// counters for late arrivals and early departures
		Integer lateDays = 0;
		Integer late15minDays = 0;
		Integer early15minDays = 0;
		// find all dates between given arrival and departure dates
		Date lastPunch = new Date();
		Date firstPunch = new Date();
		// Every day of the range, taken from fetchDateBetweenTwoDate.
		dateList = fetchDateBetweenTwoDate(this.fromDate, this.toDate);
		// find working hours
		MasterSettings attendanceSettings = this.masterSettingsJpa
				.findMasterSetting(1, this.profileService.getSchool()
						.getProfile());
		this.teachersList = new ArrayList<Teachers>();
		if ((this.jobType == null) || (this.jobType == JobType.ALL))
			this.teachersList = this.teachersJpa
					.findActiveTeachers(this.profileService.getSchool()
							.getProfile());
		else {
			this.teachersList = this.teachersJpa.findTeachersByJobType(
					this.jobType, this.profileService.getSchool().getProfile());
		}

		// attendanceList is replaced only when teachers exist. Callers clear it beforehand, so no
		// teachers means an empty report.
		if (this.teachersList.size() > 0) {
			this.attendanceList = new ArrayList<AttendanceReportVariables>();
			// When the settings have no non-zero employee code range, the report stops with an
			// error message instead of rows.
			if ((attendanceSettings.getEmployeeCodeRangeFrom() != null)
					&& (attendanceSettings.getEmployeeCodeRangeFrom().intValue() != 0))
				for (Teachers teacher : this.teachersList) {
					String teacherId;
					if (attendanceSettings.isEnableTeacherId())
						teacherId = teacher.getEmployeeId().toString();
					else {
						teacherId = teacher.getId().toString();
					}
					// find PunchLog between these dates for each staff
					for (Date date : dateList) {

						List<Date> inLogList = new ArrayList<Date>();
						List<Date> outLogList = new ArrayList<Date>();
						attLogList = new ArrayList<AttLog>();
						for (Device dev : devices) {
							tempAttLogList = new ArrayList<AttLog>();
							tempAttLogList = this.attLogJpa
									.findByDateSerialNo(date, teacherId,
											dev.getSerialNo());
							attLogList.addAll(tempAttLogList);

							if (tempAttLogList.size() > 0) {
								// For each device, the first list element is taken as that
								// device's first punch and the last element as its last punch.
								inLogList.add(tempAttLogList.get(0)
										.getPunchDate());
								outLogList.add(tempAttLogList.get(
										tempAttLogList.size() - 1)
										.getPunchDate());
							}
						}
						if (attLogList.size() > 0) {
							// Both values start from the first device that had logs. The loops then
							// lower firstPunch against the per-device first punches and raise
							// lastPunch against the per-device last punches.
							lastPunch = outLogList.get(0);
							firstPunch = inLogList.get(0);
							for (Date dat : inLogList) {
								if (dat != null) {
									if (firstPunch.getTime() > dat.getTime()) {
										// find firstIn record
										firstPunch = dat;
									}
								}

							}
							for (Date dat : outLogList) {
								if (dat != null) {
									if (lastPunch.getTime() < dat.getTime()) {
										// find lastout record
										lastPunch = dat;
									}
								}
							}
						}
						// A day with punches counts as late when the first punch is later than
						// beginTime by even one millisecond.
						if (attLogList.size() > 0
								&& attendanceSettings.getBeginTime().getTime() < firstPunch
								.getTime()) {
							lateDays = Integer.valueOf(lateDays.intValue() + 1);
						}
						// firstPunch and lastPunch are declared outside the date and teacher
						// loops. On a day without punches, these two checks compare the values
						// kept from the last day that had punches, or the creation-time Date
						// before any such day.
						Date tempFDate = SchoolCalendarUtils.addTime(
								attendanceSettings.getBeginTime(), 0, 15);
						// Exact millisecond equality is required: a first punch one second away
						// from the derived time does not count.
						if (tempFDate.getTime() == firstPunch.getTime()) {
							late15minDays = Integer
									.valueOf(late15minDays.intValue() + 1);
						}
						Date tempLDate = SchoolCalendarUtils.addTime(
								attendanceSettings.getEndTime(), 0, 15);
						if (tempLDate.getTime() == lastPunch.getTime()) {
							early15minDays = Integer
									.valueOf(early15minDays.intValue() + 1);
						}

					}
					// The row is built after all dates, from counters that are reset right after
					// it is added.
					AttendanceReportVariables arv = new AttendanceReportVariables();
					if (teacher.getLastName() != null)
						arv.setName(teacher.getFirstName()
								+ teacher.getLastName());
					else
						arv.setName(teacher.getFirstName());

					// teacherId is numeric text made from an Integer, so parseInt restores the
					// same code.
					arv.setCode(Integer.parseInt(teacherId));
					arv.setLateDays(lateDays);
					arv.setEarly15minDays(early15minDays);
					arv.setLate15minDays(late15minDays);

					this.attendanceList.add(arv);

					// Reset for the next teacher, because the counters are shared across the
					// teacher loop.
					lateDays = Integer.valueOf(0);
					early15minDays = Integer.valueOf(0);
					late15minDays = Integer.valueOf(0);

				}
			else
				JSFHelper
						.addErrorMessage("Set Employee code range in Attendance Settings");
		}
	}

	/**
	 * Student version of fetchStaffArrivalDeparture over fromDate to toDate. It uses the student
	 * id as the punch code and adds the student columns.
	 */
	public void fetchStudentArrivalDeparture() {
		// punch logs collected per day
		List<AttLog> tempAttLogList = new ArrayList<AttLog>();
		List<AttLog> attLogList = new ArrayList<AttLog>();
		// find serialNo for the given School
		List<Device> devices = this.deviceJpa.findBySchool(this.profileService
				.getSchool().getProfile());
		List<Date> dateList = new ArrayList<Date>();
		// counters for late arrivals and early departures
		Integer lateDays = 0;
		Integer late15minDays = 0;
		Integer early15minDays = 0;
		// find all dates between given arrival and departure dates
		Date lastPunch = new Date();
		Date firstPunch = new Date();
		dateList = fetchDateBetweenTwoDate(this.fromDate, this.toDate);
		// find working hours
		MasterSettings attendanceSettings = this.masterSettingsJpa
				.findMasterSetting(1, this.profileService.getSchool()
						.getProfile());
		// find studentlist
		this.studentList = new ArrayList<Student>();
		// A grade alone selects the whole class, and a grade with a section selects one section.
		// Without a grade, an error is queued and studentList stays the empty list assigned just
		// above.
		if ((this.section == null) && (this.grade != null))
			this.studentList = this.studentJpa.findStudentByGrade(this.grade,
					this.profileService.getSchool().getProfile());
		else if ((this.section != null) && (this.grade != null))
			this.studentList = this.studentJpa.findStudentByGradeSection(
					this.grade, this.section, this.profileService.getSchool()
							.getProfile());
		else {
			JSFHelper
					.addErrorMessage("Please click on Reset button and select Class.");
		}
		// Replaced even when the code range check below fails, so that case gives an empty report.
		this.attendanceList = new ArrayList<AttendanceReportVariables>();
		if ((attendanceSettings.getStudentCodeRangeFrom() != null)
				&& (attendanceSettings.getStudentCodeRangeFrom().intValue() != 0)) {
			// find PunchLog between these dates for each Student
			for (Student stud : this.studentList) {
				for (Date date : dateList) {

					List<Date> inLogList = new ArrayList<Date>();
					List<Date> outLogList = new ArrayList<Date>();
					attLogList = new ArrayList<AttLog>();
					for (Device dev : devices) {
						tempAttLogList = new ArrayList<AttLog>();
						// The code is the student id as text; no id switch applies to students.
						tempAttLogList = this.attLogJpa.findByDateSerialNo(
								date, stud.getId().toString(),
								dev.getSerialNo());
						attLogList.addAll(tempAttLogList);

						if (tempAttLogList.size() > 0) {
							inLogList
									.add(tempAttLogList.get(0)
											.getPunchDate());
							outLogList
									.add(tempAttLogList
											.get(tempAttLogList.size() - 1)
											.getPunchDate());
						}
					}

					if (attLogList.size() > 0) {
						lastPunch = outLogList.get(0);
						firstPunch = inLogList.get(0);
						for (Date dat : inLogList) {
							if (dat != null) {
								if (firstPunch.getTime() > dat.getTime()) {
									// find firstIn record
									firstPunch = dat;
								}
							}
						}
						for (Date dat : outLogList) {
							if (dat != null) {
								if (lastPunch.getTime() < dat.getTime()) {
									// find lastout record
									lastPunch = dat;
								}
							}
						}
					}

					// A late day needs at least one punch that day and a first punch strictly
					// after the begin time.
					if (attLogList.size() > 0
							&& attendanceSettings.getBeginTime().getTime() < firstPunch
							.getTime()) {
						lateDays = Integer.valueOf(lateDays.intValue() + 1);
					}
					// As in the staff method, firstPunch and lastPunch keep their values from
					// earlier days and students when a day has no punches.
					Date tempFDate = SchoolCalendarUtils.addTime(
							attendanceSettings.getBeginTime(), 0, 15);
					if (tempFDate.getTime() == firstPunch.getTime()) {
						late15minDays = Integer
								.valueOf(late15minDays.intValue() + 1);
					}

					Date tempLDate = SchoolCalendarUtils.addTime(
							attendanceSettings.getEndTime(), 0, 15);

					if (tempLDate.getTime() == lastPunch.getTime())
						early15minDays = Integer
								.valueOf(early15minDays.intValue() + 1);
				}

				AttendanceReportVariables arv = new AttendanceReportVariables();
				if (stud.getLastName() != null)
					arv.setName(stud.getFirstName() + stud.getLastName());
				else
					arv.setName(stud.getFirstName());

				// Father name, admission number and mobile number fill the student-only columns.
				arv.setFatherName(stud.getFatherName());
				if (stud.getAdmissionMaster() != null)
					arv.setAdmissionNo(stud.getAdmissionMaster()
							.getAdmissionNumber());
				// The address is dereferenced, so each listed student needs an address record.
				arv.setMobileNo(stud.getAddress().getMobileNo());
				arv.setCode(Integer.parseInt(stud.getId().toString()));
				arv.setLateDays(lateDays);
				arv.setEarly15minDays(early15minDays);
				arv.setLate15minDays(late15minDays);

				this.attendanceList.add(arv);

				// The counters restart for the next student.
				lateDays = Integer.valueOf(0);
				early15minDays = Integer.valueOf(0);
				late15minDays = Integer.valueOf(0);
			}
		} else
			JSFHelper
					.addErrorMessage("Set student code range in Attendance Settings");
	}

	/**
	 * Clears the row and person lists. Filters, dates, maps and the loaded template are left as
	 * they are; reset also clears the filters.
	 */
	public void refresh() {
		this.attendanceList = new ArrayList<AttendanceReportVariables>();
		this.teachersList = new ArrayList<Teachers>();
		this.studentList = new ArrayList<Student>();
	}

	/**
	 * Declares which template fields are list items, so XDocReport repeats them for each row under
	 * the attendance key. Each name joins that key to a property read from the rows.
	 */
	public void fetchMetaData() {
		FieldsMetadata metadata = new FieldsMetadata();
		metadata.addFieldAsList("attendance.slNo");
		metadata.addFieldAsList("attendance.code");
		metadata.addFieldAsList("attendance.name");
		metadata.addFieldAsList("attendance.punchRecords");

		metadata.addFieldAsList("attendance.present");
		metadata.addFieldAsList("attendance.absent");
		metadata.addFieldAsList("attendance.holiday");

		metadata.addFieldAsList("attendance.lastPunch");
		metadata.addFieldAsList("attendance.status");
		metadata.addFieldAsList("attendance.inTime");
		metadata.addFieldAsList("attendance.outTime");
		metadata.addFieldAsList("attendance.presents");
		metadata.addFieldAsList("attendance.absents");
		metadata.addFieldAsList("attendance.holidays");
		metadata.addFieldAsList("attendance.totalLeaves");
		metadata.addFieldAsList("attendance.workDuration");
		metadata.addFieldAsList("attendance.lateDays");
		metadata.addFieldAsList("attendance.late15minDays");
		metadata.addFieldAsList("attendance.early15minDays");
		metadata.addFieldAsList("attendance.weeklyOffs");
		metadata.addFieldAsList("attendance.weeklyOffPresents");
		metadata.addFieldAsList("attendance.holidayPresents");
		metadata.addFieldAsList("attendance.totalAbsent");
		metadata.addFieldAsList("attendance.totalPresent");
		metadata.addFieldAsList("attendance.totalPayDays");
		metadata.addFieldAsList("attendance.totalLeaves");

		// One field per day of the month. fetchDaysAttendance sets the field whose number matches
		// each day it visits, so a range without a day 31 leaves dayc31 unset on the rows.
		metadata.addFieldAsList("attendance.dayc1");
		metadata.addFieldAsList("attendance.dayc2");
		metadata.addFieldAsList("attendance.dayc3");
		metadata.addFieldAsList("attendance.dayc4");
		metadata.addFieldAsList("attendance.dayc5");
		metadata.addFieldAsList("attendance.dayc6");
		metadata.addFieldAsList("attendance.dayc7");
		metadata.addFieldAsList("attendance.dayc8");
		metadata.addFieldAsList("attendance.dayc9");
		metadata.addFieldAsList("attendance.dayc10");
		metadata.addFieldAsList("attendance.dayc11");
		metadata.addFieldAsList("attendance.dayc12");
		metadata.addFieldAsList("attendance.dayc13");
		metadata.addFieldAsList("attendance.dayc14");
		metadata.addFieldAsList("attendance.dayc15");
		metadata.addFieldAsList("attendance.dayc16");
		metadata.addFieldAsList("attendance.dayc17");
		metadata.addFieldAsList("attendance.dayc18");
		metadata.addFieldAsList("attendance.dayc19");
		metadata.addFieldAsList("attendance.dayc20");
		metadata.addFieldAsList("attendance.dayc21");
		metadata.addFieldAsList("attendance.dayc22");
		metadata.addFieldAsList("attendance.dayc23");
		metadata.addFieldAsList("attendance.dayc24");
		metadata.addFieldAsList("attendance.dayc25");
		metadata.addFieldAsList("attendance.dayc26");
		metadata.addFieldAsList("attendance.dayc27");
		metadata.addFieldAsList("attendance.dayc28");
		metadata.addFieldAsList("attendance.dayc29");
		metadata.addFieldAsList("attendance.dayc30");
		metadata.addFieldAsList("attendance.dayc31");

		// The logo is registered as an image only when the school has one, which matches the
		// null-byte provider that fetchSchoolDetails puts in otherwise.
		if (this.profileService.getSchool().getLogo() != null)
			metadata.addFieldAsImage("logo");
		// Writes to the report field, so a template must already be loaded through writeToFile.
		// Metadata from an earlier call is replaced.
		this.report.setFieldsMetadata(metadata);
	}

    /**
     * Fetch Student
     */
    public void fetchStudentDailyAttendanceSummaryReport() {

        // Builds rows of in time, out time and duration per punch entry for fromDate to toDate,
        // stores per-student totals on the Student objects, and keys the rows by student in
        // studentAttLogMap. The settings and holidays are read before the date-range check.
        MasterSettings attendanceSettings = masterSettingsJpa.findMasterSetting(
                1, profileService.getSchool().getProfile());

        List<Holidays> holidayList = holidayJpa
                .findHolidaysInTheNextWeek(fromDate, toDate, profileService.getSchool().getProfile());
        if (checkDateRange()) {
            LocalDate startDate = new LocalDate(fromDate);
            LocalDate endDate = new LocalDate(toDate);

            // daysBetween leaves out the end day: day 1 to day 30 gives 29, and absent days are
            // that figure minus the present days.
            int totalDaysCount = Days.daysBetween(startDate, endDate).getDays();
            List<Student> allStudentList = new ArrayList<Student>();
            if (section == null && grade != null) {
                allStudentList = studentJpa.findStudentByGrade(grade,
                        profileService.getSchool().getProfile());
            } else if (section != null && grade != null) {
                allStudentList = studentJpa.findStudentByGradeSection(grade,
                        section, profileService.getSchool().getProfile());
            } else {
                JSFHelper
                        .addErrorMessage("Please click on Reset button and select Class");
            }

            List<AttLog> attLogList = new ArrayList<AttLog>();

            List<AttendanceReportVariables> summaryAttLogList = new ArrayList<AttendanceReportVariables>();
            // The map and list are replaced up front, so an export after a failed code-range check
            // finds them empty.
            studentAttLogMap = new HashMap<Student, List<AttendanceReportVariables>>();

            studentList = new ArrayList<Student>();

            // Hours, minutes and seconds are kept in three separate slots, and
            // formatTotalDurationTime turns the three sums into the total text.
            long[] totalDuration = new long[3];
            int totalPresentDays = 0;
            int totalAbsentDays = 0;
            int totalWeeklyOffs = 0;
            // Counts every holiday returned for the range, whatever weekday it falls on.
            int holidays = holidayList.size();
            int holidayPresents = 0;
            int dayOffCons = fetchDaysConstant(attendanceSettings);
            // 7 is Joda's DateTimeConstants.SUNDAY; fetchDaysConstant maps week-off names to the
            // same numbering.
            DayOfWeekIterator it = new DayOfWeekIterator(startDate, endDate, 7);
            // With no week-off day configured, only the Sunday iterator is counted. Otherwise the
            // configured day's iterator is counted when fetchDaysConstant recognised the day, and
            // the Sunday iterator's entries are added to that.
            if (attendanceSettings.getWeekOffDays() == null
                    || attendanceSettings.getWeekOffDays().isEmpty()) {

                while (it.hasNext()) {

                    totalWeeklyOffs++;
                    // next() advances the iterator; the printed date goes to standard output.
                    System.out.println(it.next());

                }
            } else {
                if (dayOffCons > 0) {
                    DayOfWeekIterator its = new DayOfWeekIterator(startDate,
                            endDate, dayOffCons);
                    while (its.hasNext()) {

                        totalWeeklyOffs++;
                        System.out.println(its.next());

                    }
                }

                while (it.hasNext()) {

                    totalWeeklyOffs++;
                    System.out.println(it.next());

                }

            }

            // Takes the range's punches as the DAO returns them, for any code, staff included. The
            // set drops entries that AttLog.equals treats as duplicates before the student codes
            // are picked out.
            attLogList = attLogJpa.findByAttLogBetweenDate(fromDate, toDate);
            Set<AttLog> attLogSet = new HashSet<AttLog>(attLogList);

            for (AttLog attLog : attLogSet) {
                // empCode must be numeric text, or parseInt throws NumberFormatException and the
                // whole report fails.
                Integer code = Integer.parseInt(attLog.getEmpCode());

                // Only codes inside the configured student range are looked up as student ids.
                if (code >= attendanceSettings.getStudentCodeRangeFrom()
                        && code <= attendanceSettings.getStudentCodeRangeTo()) {
                    Student student = studentJpa.findById(code);

                    // A student is kept only if the class filter selected them and they are not
                    // already listed, so each student appears once however many punches they have.
                    if (allStudentList.contains(student) && !studentList.contains(student)) {
                        studentList.add(student);
                    }
                }

            }

            if (attendanceSettings.getStudentCodeRangeFrom() != null
                    && attendanceSettings.getStudentCodeRangeFrom() != 0) {
                for (Student student : studentList) {
                    Integer empId = 0;
                    empId = student.getId();

                    // All of this student's logs for the range, queried by the id as text.
                    List<AttLog> empAttLogList = attLogJpa
                            .findByAttLogBetweenDateAndEmpCode(fromDate,
                                    toDate, empId + "");
                    // Each entry this query returns adds one summary row and one present day.
                    for (AttLog empLttLog : empAttLogList) {

                        // The DAO's in and out records for the day of this punch give the row's in
                        // and out times. Both are dereferenced, so each must exist.
                        AttLog inAttLogDate = attLogJpa
                                .findInAttLogByCodeAndDate(empId,
                                        empLttLog.getPunchDate());
                        AttLog outAttLogDate = attLogJpa
                                .findOutAttLogByCodeAndDate(empId,
                                        empLttLog.getPunchDate());

                        DateTime empPunchStartTime = new DateTime(
                                inAttLogDate.getPunchDate());
                        DateTime empPunchEndTime = new DateTime(
                                outAttLogDate.getPunchDate());

                        AttendanceReportVariables summaryAttLog = new AttendanceReportVariables();
                        summaryAttLog.setDate(empLttLog.getPunchDate());
                        summaryAttLog.setInTime(
                                MarvelDateTimeUtils.getTime(inAttLogDate
                                        .getPunchDate()));

                        summaryAttLog.setOutTime(
                                MarvelDateTimeUtils.getTime(outAttLogDate
                                        .getPunchDate()));
                        summaryAttLog.setTotalDuration(MarvelDateTimeUtils
                                .getTotalTimeDiff(empPunchStartTime,
                                        empPunchEndTime));
                        summaryAttLog.setStatus(AttendanceStatus.PRESENT);
                        totalPresentDays++;

                        summaryAttLog.setRemarks("");
                        summaryAttLogList.add(summaryAttLog);
                        // The results of MarvelDateTimeUtils.getHour, getMinute and getSecond are
                        // each added to their own slot.
                        totalDuration[0] += MarvelDateTimeUtils.getHour(
                                empPunchStartTime, empPunchEndTime);
                        totalDuration[1] += MarvelDateTimeUtils.getMinute(
                                empPunchStartTime, empPunchEndTime);
                        totalDuration[2] += MarvelDateTimeUtils.getSecond(
                                empPunchStartTime, empPunchEndTime);
                    }
                    // The totals are written onto the Student entity objects, and the daily
                    // summary XLS export reads them back through studentList.
                    student.setTotalDuraion(MarvelDateTimeUtils
                            .formatTotalDurationTime(totalDuration));
                    student.setPresentDays(totalPresentDays);
                    // Absent days are range days minus present entries: 29 - 18 = 11 for a day 1
                    // to day 30 range with 18 present entries.
                    student.setAbsentDays(totalDaysCount - totalPresentDays);
                    student.setWeeklyOff(totalWeeklyOffs);
                    student.setHoliday(holidays);

                    // The list goes into the map and a new list is started, so each student owns a
                    // separate list.
                    studentAttLogMap.put(student, summaryAttLogList);
                    summaryAttLogList = new ArrayList<AttendanceReportVariables>();
                    totalPresentDays = 0;
                    totalAbsentDays = 0;
                    // The duration slots restart for the next student.
                    totalDuration = new long[3];

                }

            } else {
                JSFHelper
                        .addErrorMessage("Set student code range in Attendance setting");
                return;
            }

        } else {
            JSFHelper.addErrorMessage("Please select valid date range");
        }

    }

    /**
     * Student Daily Attendance Summary Export to XLS
     */
    public void studentDailyAttendanceSummaryXlsReport() {

    }

    /**
     * Fetch Teachers. Builds the monthly attendance summary of the teachers for the selected date range.
     */
    public void fetchTeacherMonthlyAttendanceSummaryReport() {
        // For each teacher found in the range's punches, builds one summary row with present days,
        // weekly-off and holiday presents, absents and pay days, and stores it in
        // teachersAttLogMap as a one-element list.
        if (checkDateRange()) {
            MasterSettings attendanceSettings = masterSettingsJpa
                    .findMasterSetting(1, profileService.getSchool().getProfile());
            List<AttLog> attLogList = new ArrayList<AttLog>();
            List<Teachers> allTeachersList = new ArrayList<Teachers>();
            // A specific job type filters by that type; null or ALL takes all active teachers.
            if (jobType != null && jobType != JobType.ALL) {
                allTeachersList = teachersJpa.findTeachersByJobType(jobType, profileService.getSchool().getProfile());
            } else {
                allTeachersList = teachersJpa
                        .findActiveTeachers(profileService.getSchool().getProfile());
            }
            if (allTeachersList.size() > 0) {
                List<AttendanceReportVariables> summaryAttLogList = new ArrayList<AttendanceReportVariables>();
                teachersAttLogMap = new HashMap<Teachers, List<AttendanceReportVariables>>();
                teachersList = new ArrayList<Teachers>();
                // All punches of the range as the DAO returns them. Teachers are picked out of
                // these below, so a teacher without any punch in the range gets no row.
                attLogList = attLogJpa.findByAttLogBetweenDate(fromDate, toDate);

                Set<AttLog> attLogSet = new HashSet<AttLog>(attLogList);
                List<Holidays> holidayList = holidayJpa
                        .findHolidaysInTheNextWeek(fromDate, toDate, profileService.getSchool().getProfile());
                LocalDate startDate = new LocalDate(fromDate);
                LocalDate endDate = new LocalDate(toDate);

                // The end day is left out: day 1 to day 30 gives 29.
                int totalDaysCount = Days.daysBetween(startDate, endDate)
                        .getDays();
                int totalWeeklyOffs = 0;
                int totalWeeklyOffPresents = 0;
                int holidays = holidayList.size();
                int holidayPresents = 0;
                Iterator<Holidays> holidayIterator = holidayList.iterator();
                int dayOffCons = fetchDaysConstant(attendanceSettings);
                // Sunday iterator, used both for the weekly-off total and, recreated per punch,
                // for weekly-off presents.
                DayOfWeekIterator it = new DayOfWeekIterator(startDate,
                        endDate, 7);
                if (attendanceSettings.getWeekOffDays() == null
                        || attendanceSettings.getWeekOffDays().isEmpty()) {

                    while (it.hasNext()) {

                        totalWeeklyOffs++;
                        System.out.println(it.next());

                    }
                } else {
                    if (dayOffCons > 0) {
                        DayOfWeekIterator its = new DayOfWeekIterator(
                                startDate, endDate, dayOffCons);
                        while (its.hasNext()) {

                            totalWeeklyOffs++;
                            System.out.println(its.next());

                        }
                    }

                    while (it.hasNext()) {

                        totalWeeklyOffs++;
                        System.out.println(it.next());

                    }

                }
                // Codes in the employee range are resolved to teachers by employee id when the
                // teacher-id switch is on, otherwise by database id. Each teacher is kept once,
                // and only if the job filter selected them.
                for (AttLog attLog : attLogSet) {
                    Integer code = Integer.parseInt(attLog.getEmpCode());

                    if (code >= attendanceSettings.getEmployeeCodeRangeFrom()
                            && code <= attendanceSettings
                                    .getEmployeeCodeRangeTo()) {
                        Teachers teacher = null;
                        if (attendanceSettings.isEnableTeacherId()) {
                            teacher = teachersJpa.findTeachersById(code);
                            if (allTeachersList.contains(teacher) && !teachersList.contains(teacher)) {
                                teachersList.add(teacher);
                            }

                        } else {
                            teacher = teachersJpa.findTeachers(code);

                            if (allTeachersList.contains(teacher) && !teachersList.contains(teacher)) {
                                teachersList.add(teacher);
                            }
                        }
                    }

                }

                // Without a non-zero employee code range, an error is queued and the method
                // returns with an empty map.
                if (attendanceSettings.getEmployeeCodeRangeFrom() != null
                        && attendanceSettings.getEmployeeCodeRangeFrom() != 0) {
                    for (Teachers teacher : teachersList) {
                        // presents and the two present counters restart for each teacher;
                        // totalWeeklyOffs and holidays stay the same for the whole range.
                        int presents = 0;
                        // per-teacher counters
                        totalWeeklyOffPresents = 0;
                        holidayPresents = 0;
                        Integer empId = 0;
                        // The punch code follows the teacher-id switch, the same way as in the
                        // lookup above.
                        if (attendanceSettings.isEnableTeacherId()) {
                            empId = teacher.getEmployeeId();
                        } else {
                            empId = teacher.getId();
                        }

                        List<AttLog> empAttLogList = attLogJpa
                                .findByAttLogBetweenDateAndEmpCode(fromDate,
                                        toDate, empId + "");
                        // This variable is replaced by a new object for every counted punch, so
                        // the row that receives the totals is the last one created, or this one
                        // when nothing is counted.
                        AttendanceReportVariables attendaceReportVar = new AttendanceReportVariables();
                        for (AttLog empLttLog : empAttLogList) {
                            // empId is fixed for each teacher, so this range test gives the same
                            // answer for every entry.
                            if (empId >= attendanceSettings
                                    .getEmployeeCodeRangeFrom()
                                    && empId <= attendanceSettings
                                            .getEmployeeCodeRangeTo()) {
                                AttLog inAttLogDate = attLogJpa
                                        .findInAttLogByCodeAndDate(empId,
                                                empLttLog.getPunchDate());
                                AttLog outAttLogDate = attLogJpa
                                        .findOutAttLogByCodeAndDate(empId,
                                                empLttLog.getPunchDate());
                                // A punch counts towards presents only when its day has both an in
                                // and an out record.
                                if (inAttLogDate != null
                                        && outAttLogDate != null) {
                                    DateTime empPunchStartTime = new DateTime(
                                            inAttLogDate.getPunchDate());
                                    DateTime empPunchEndTime = new DateTime(
                                            outAttLogDate.getPunchDate());
                                    LocalDate punchDate = new LocalDate(empLttLog.getPunchDate());
                                    
                                    attendaceReportVar = new AttendanceReportVariables();
                                    // restart the weekly-off and holiday iterators for this punch date
                                    it = new DayOfWeekIterator(startDate, endDate, 7);
                                    holidayIterator = holidayList.iterator();
		    					// Every date from the configured day's iterator, and every Sunday,
		    					// that equals the punch date adds one weekly-off present. Without
		    					// a configured day, only Sundays are checked.
		    					if(attendanceSettings.getWeekOffDays() != null && !attendanceSettings.getWeekOffDays().equals("")){
		    						DayOfWeekIterator its = new DayOfWeekIterator(startDate,endDate, dayOffCons);
		                            while (its.hasNext()) {
		    							if(its.next().isEqual(punchDate)){
		    								totalWeeklyOffPresents++;
		    							}
		                            }
		                            while (it.hasNext()) {
		                                if(it.next().isEqual(punchDate)){
		    								totalWeeklyOffPresents++;
		    							}
		                            }
		    					}else{
		                            while (it.hasNext()) {
		                                if(it.next().isEqual(punchDate)){
		    								totalWeeklyOffPresents++;
		    							}
		                            }
		    					}

                                    // A holiday whose date equals the punch date adds one holiday
                                    // present.
                                    while (holidayIterator.hasNext()) {

                                        LocalDate holidatDate = new LocalDate(
                                                holidayIterator.next()
                                                        .getHolidayDate());

                                        if (holidatDate.equals(punchDate)) {
                                            holidayPresents++;
                                        }

                                    }

                                    presents++;
                                }

                            }
                        }
                        // The month label comes from fromDate, as the month name of the default
                        // locale.
                        LocalDate punchDate = new LocalDate(fromDate);
                        attendaceReportVar.setMonth(punchDate.monthOfYear().getAsText());
                        attendaceReportVar.setPresents(presents);
                        // Absents = range days - presents - holidays + holiday presents. With 29
                        // range days, 20 presents, 2 holidays and 1 holiday present: 29 - 20 - 2 +
                        // 1 = 8.
                        attendaceReportVar.setAbsents((totalDaysCount
                                - presents - holidays)+holidayPresents);
                       
                        attendaceReportVar.setWeeklyOffs(totalWeeklyOffs);
                        attendaceReportVar.setWeeklyOffPresents(totalWeeklyOffPresents);
                        attendaceReportVar.setHolidays(holidays);
                        attendaceReportVar.setHolidayPresents(holidayPresents);
                        // The total present adds weekly-off and holiday presents: 20 + 3 + 1 = 24
                        // with 3 weekly-off presents and 1 holiday present.
                        attendaceReportVar.setTotalPresent(presents+totalWeeklyOffPresents+holidayPresents);
                        // Pay days add every weekly off in the range to the presents, for example
                        // 20 + 4 = 24.
                        attendaceReportVar.setTotalPayDays(presents+totalWeeklyOffs);

                        // The row carries the first name and the database id, even when the
                        // teacher-id switch is on.
                        attendaceReportVar.setName(teacher.getFirstName());
                        attendaceReportVar.setCode(teacher.getId());

                        summaryAttLogList.add(attendaceReportVar);
                        // Each teacher maps to a one-element list, and a new list is started for
                        // the next teacher.
                        teachersAttLogMap.put(teacher, summaryAttLogList);
                        summaryAttLogList = new ArrayList<AttendanceReportVariables>();

                    }

                } else {
                    JSFHelper
                            .addErrorMessage("Set Employee code range in Attendance Setting");
                    return;
                }

            } else {
                JSFHelper.addErrorMessage("Please select valid date range");
            }
        }

    }

    /*
     * Session scoped, so the chosen dates, grade, section and built lists stay with one user's session
     * between requests. Each report replaces the lists it fills.
     */
    //generate monthly attendance report of passed date range
    public void fetchStudentMonthlyAttendanceSummaryReport() {
        // Student version of the teacher monthly summary for the selected class and range, with
        // rows keyed by student in studentAttLogMap.
        if (checkDateRange()) {
            MasterSettings attendanceSettings = masterSettingsJpa.findMasterSetting(1, profileService.getSchool().getProfile());
            List<AttLog> attLogList = new ArrayList<>();
            List<Student> allStudentList = new ArrayList<>();
            if (section == null && grade != null) {
                allStudentList = studentJpa.findStudentByGrade(grade,
                        profileService.getSchool().getProfile());
            } else if (section != null && grade != null) {
                allStudentList = studentJpa.findStudentByGradeSection(grade,
                        section, profileService.getSchool().getProfile());
            } else {
                // Without a grade, allStudentList stays empty, so no student passes the filter
                // below.
                JSFHelper.addErrorMessage("Please click on Reset button and select Class.");
            }
            List<AttendanceReportVariables> summaryAttLogList = new ArrayList<>();
            studentAttLogMap = new HashMap<Student, List<AttendanceReportVariables>>();
            studentList = new ArrayList<>();
            attLogList = attLogJpa.findByAttLogBetweenDate(fromDate, toDate);
            // The set removes log entries that AttLog.equals treats as duplicates.
            Set<AttLog> attLogSet = new HashSet<AttLog>(attLogList);
            List<Holidays> holidayList = holidayJpa
                    .findHolidaysInTheNextWeek(fromDate, toDate,
                            profileService.getSchool().getProfile());
            LocalDate startDate = new LocalDate(fromDate);
            LocalDate endDate = new LocalDate(toDate);
            // The end day is left out: day 1 to day 30 gives 29.
            int totalDaysCount = Days.daysBetween(startDate, endDate).getDays();
            int totalWeeklyOffs = 0;
            int totalWeeklyOffPresents = 0;
            int holidays = holidayList.size();
            int holidayPresents = 0;
            Iterator<Holidays> holidayIterator = holidayList.iterator();
            int dayOffCons = fetchDaysConstant(attendanceSettings);

            DayOfWeekIterator it = new DayOfWeekIterator(startDate, endDate,
                    7);
            if (attendanceSettings.getWeekOffDays() == null
                    && attendanceSettings.getWeekOffDays() == "") {
                while (it.hasNext()) {
                    totalWeeklyOffs++;
                    System.out.println(it.next());
                }
            } else {

                // The configured day's dates are counted when fetchDaysConstant recognised the
                // day, and the Sundays are then added.
                if (dayOffCons > 0) {
                    DayOfWeekIterator its = new DayOfWeekIterator(startDate, endDate,
                            dayOffCons);
                    while (its.hasNext()) {
                        totalWeeklyOffs++;
                        System.out.println(its.next());
                    }
                }

                while (it.hasNext()) {
                    totalWeeklyOffs++;
                    System.out.println(it.next());
                }
            }
            Student student;
            // Codes inside the student range are looked up as student ids, and each student is
            // kept once if the class filter selected them.
            for (AttLog attLog : attLogSet) {
                Integer code = Integer.parseInt(attLog.getEmpCode());
                if ((code >= attendanceSettings.getStudentCodeRangeFrom())
                        && (code <= attendanceSettings.getStudentCodeRangeTo())) {
                    student = null;
                    student = studentJpa.findById(code);
                    if (allStudentList.contains(student) && !studentList.contains(student)) {
                        studentList.add(student);
                    }
                }
            }
            if ((attendanceSettings.getStudentCodeRangeFrom() != null)
                    && (attendanceSettings.getStudentCodeRangeFrom() != 0)) {
                // presents and the two present counters restart for each student.
                for (Student student2 : studentList) {
                    int presents = 0;
                    totalWeeklyOffPresents = 0;
                    holidayPresents = 0;
                    Integer studId = 0;
                    studId = student2.getId();
                    AttLog inAttLogDate;
                    AttLog outAttLogDate;
                    List<AttLog> studAttLogList = attLogJpa
                            .findByAttLogBetweenDateAndEmpCode(fromDate, toDate,
                                    studId + "");
                    AttendanceReportVariables attendaceReportVar = new AttendanceReportVariables();
                    for (AttLog studAttLog : studAttLogList) {
                        if (studId >= attendanceSettings.getStudentCodeRangeFrom()
                                && studId <= attendanceSettings.getStudentCodeRangeTo()) {
                            inAttLogDate = attLogJpa.findInAttLogByCodeAndDate(studId,
                                    studAttLog.getPunchDate());
                            outAttLogDate = attLogJpa.findOutAttLogByCodeAndDate(studId,
                                    studAttLog.getPunchDate());
                            // A punch counts only when its day has both an in and an out record.
                            if (inAttLogDate != null && outAttLogDate != null) {
                                DateTime inTime = new DateTime(inAttLogDate.getPunchDate());
                                DateTime outTime = new DateTime(outAttLogDate.getPunchDate());
                                LocalDate punchDate = new LocalDate(studAttLog.getPunchDate());
                                attendaceReportVar = new AttendanceReportVariables();
                                it = new DayOfWeekIterator(startDate, endDate, 7);
                                holidayIterator = holidayList.iterator();
                                if (attendanceSettings.getWeekOffDays() != null
                                        && !(attendanceSettings.getWeekOffDays()
                                        .equals(""))) {
                                    DayOfWeekIterator its = new DayOfWeekIterator(startDate,
                                            endDate, dayOffCons);
                                    while (its.hasNext()) {
                                        if (its.next().isEqual(punchDate)) {
                                            totalWeeklyOffPresents++;
                                        }
                                    }
                                    while (it.hasNext()) {
                                        if (it.next().isEqual(punchDate)) {
                                            totalWeeklyOffPresents++;
                                        }
                                    }
                                } else {
                                    while (it.hasNext()) {
                                        if (it.next().isEqual(punchDate)) {
                                            totalWeeklyOffPresents++;
                                        }

                                    }
                                }

                                while (holidayIterator.hasNext()) {
                                    LocalDate holidatDate = new LocalDate(
                                            holidayIterator.next().getHolidayDate());
                                    if (holidatDate.equals(punchDate)) {
                                        holidayPresents++;
                                    }

                                }

                                presents++;
                            }
                        }

                        // These lines are inside the log loop, so they run once per log entry.
                        // Each run rebuilds the one-row list and replaces the student's map entry,
                        // and a student with no logs in the range gets no entry.
                        LocalDate punchDate = new LocalDate(fromDate);
                        attendaceReportVar.setMonth(punchDate.monthOfYear()
                                .getAsText());
                        attendaceReportVar.setPresents(presents);
                        // Absents = range days - presents - holidays + holiday presents: 29 - 18 -
                        // 2 + 1 = 10.
                        attendaceReportVar.setAbsents(totalDaysCount - presents
                                - holidays + holidayPresents);
                        attendaceReportVar.setWeeklyOffs(totalWeeklyOffs);
                        attendaceReportVar.setWeeklyOffPresents(totalWeeklyOffPresents);
                        attendaceReportVar.setHolidays(holidays);
                        attendaceReportVar.setHolidayPresents(holidayPresents);
                        attendaceReportVar.setTotalPresent(presents
                                + totalWeeklyOffPresents + holidayPresents);
                        // Pay days add all weekly offs of the range to the presents.
                        attendaceReportVar.setTotalPayDays(presents + totalWeeklyOffs);
                        attendaceReportVar.setName(student2.getFirstName());
                        // Father name and admission number are the extra student columns;
                        // admissionNo is set only when an admission master record exists.
                        attendaceReportVar.setFatherName(student2.getFatherName());
                        if (student2.getAdmissionMaster() != null) {
                            attendaceReportVar.setAdmissionNo(student2.getAdmissionMaster().getAdmissionNumber());
                        }
                        attendaceReportVar.setCode(student2.getId());
                        summaryAttLogList.add(attendaceReportVar);
                        studentAttLogMap.put(student2, summaryAttLogList);
                        summaryAttLogList = new ArrayList<AttendanceReportVariables>();
                    }
                }
            } else {
                JSFHelper.addErrorMessage("Set student code range in Attendance Setting");
            }

        } else {
            JSFHelper.addSuccessMessage("Please select valide date range");
        }

    }

    // true when from date and to date fall in the same month of the same year
    private boolean checkDateRange() {
        // Only month and year are compared, in the default time zone. Day 28 of one month to day 3
        // of the next fails, while a from-day later than the to-day within one month still passes.
        boolean flag = false;
        int fmonth = new DateTime(fromDate).monthOfYear().get();
        int fyear = new DateTime(fromDate).year().get();
        int tmonth = new DateTime(toDate).monthOfYear().get();
        int tyear = new DateTime(toDate).year().get();
        if (fmonth == tmonth && fyear == tyear) {
            flag = true;
        }
        return flag;

    }

    //generate a monthly attendance report with each day's status for every student
    public void fetchMonthlyStudentBasicStatusReport() {
        // Builds one row per student of the class, with range totals and a status code per day set
        // through DateIterator.buildDays. Students without punches get a row with absents only.
        if (checkDateRange()) {
            // Without a grade, an error is queued and studentList keeps the students of the
            // previous fetch.
            if (section == null && grade != null) {
                studentList = studentJpa.findStudentByGrade(grade,
                        profileService.getSchool().getProfile());
            } else if (section != null && grade != null) {
                studentList = studentJpa.findStudentByGradeSection(grade,
                        section, profileService.getSchool().getProfile());
            } else {
                JSFHelper.addErrorMessage("Please click on Reset button and select Class");
            }
            MasterSettings attendanceSettings = masterSettingsJpa.findMasterSetting(1, profileService.getSchool().getProfile());
            // Replaced only after the range check has passed.
            attendanceList = new ArrayList<>();
            List<Holidays> holidayList = holidayJpa
                    .findHolidaysInTheNextWeek(fromDate, toDate,
                            profileService.getSchool().getProfile());
            LocalDate startDate = new LocalDate(fromDate);
            LocalDate endDate = new LocalDate(toDate);
            // The end day is left out here; it is added back further down.
            int totalDaysCount = Days.daysBetween(startDate, endDate).getDays();
            int totalWeeklyOffs = 0;
            int totalWeeklyOffPresents = 0;
            int holidays = holidayList.size();
            int holidayPresents = 0;
            Iterator<Holidays> holidayIterator = holidayList.iterator();
            int dayOffCons = fetchDaysConstant(attendanceSettings);

            DayOfWeekIterator it = new DayOfWeekIterator(startDate, endDate, 7);
            if (attendanceSettings.getWeekOffDays() == null
                    && attendanceSettings.getWeekOffDays() == "") {
                while (it.hasNext()) {
                    totalWeeklyOffs++;
                    System.out.println(it.next());
                }
            } else {

                if (dayOffCons > 0) {
                    DayOfWeekIterator its = new DayOfWeekIterator(startDate, endDate,
                            dayOffCons);
                    while (its.hasNext()) {
                        totalWeeklyOffs++;
                        System.out.println(its.next());
                    }
                }

                while (it.hasNext()) {
                    totalWeeklyOffs++;
                    System.out.println(it.next());
                }
            }

            // Adds the end day back: day 1 to day 30 becomes 30, and the absent counts use that
            // figure.
            totalDaysCount = totalDaysCount + 1;
            // Builds the day headings in dayVar once for the range, before any student rows.
            for (LocalDate date : new LocalDateRange(startDate, endDate)) {
                DateIterator.buildHeaderDays(date, dayVar);

            }
            if ((attendanceSettings.getStudentCodeRangeFrom() != null)
                    && (attendanceSettings.getStudentCodeRangeFrom() != 0)) {
                for (Student student2 : studentList) {
                    int presents = 0;
                    totalWeeklyOffPresents = 0;
                    holidayPresents = 0;
                    // teacherCode stays 0 unless the student has logs. The day loop and the final
                    // check below depend on that.
                    int teacherCode = 0;
                    int tcode = 0;
                    tcode = student2.getId();
                    List<AttLog> attLogList = attLogJpa
                            .findByAttLogBetweenDateAndEmpCode(fromDate, toDate,
                                    tcode + "");
                    AttLog inAttLogDate;
                    AttLog outAttLogDate;
                    AttendanceReportVariables attendaceReportVar = new AttendanceReportVariables();
                    // Students with at least one log get their totals row added here. The day
                    // codes are set on the same object after it has been added, and they still
                    // show in the list.
                    if (attLogList.size() > 0) {
                        for (AttLog attLog : attLogList) {

                            // Logs were queried by tcode, so their codes are expected to fall in
                            // the student range checked next.
                            Integer code = Integer.valueOf(attLog.getEmpCode());
                            if (code >= attendanceSettings.getStudentCodeRangeFrom()
                                    && code <= attendanceSettings.getStudentCodeRangeTo()) {
                                inAttLogDate = attLogJpa.findInAttLogByCodeAndDate(code, attLog.getPunchDate());
                                outAttLogDate = attLogJpa.findOutAttLogByCodeAndDate(code, attLog.getPunchDate());
                                if (inAttLogDate != null && outAttLogDate != null) {
                                    DateTime inTime = new DateTime(inAttLogDate.getPunchDate());
                                    DateTime outTime = new DateTime(outAttLogDate.getPunchDate());
                                    LocalDate punchDate = new LocalDate(attLog.getPunchDate());
                                    it = new DayOfWeekIterator(startDate, endDate, 7);
                                    holidayIterator = holidayList.iterator();
                                    if (attendanceSettings.getWeekOffDays() != null
                                            && !(attendanceSettings.getWeekOffDays()
                                            .equals(""))) {
                                        DayOfWeekIterator its = new DayOfWeekIterator(startDate, endDate, dayOffCons);
                                        while (its.hasNext()) {
                                            if (its.next().isEqual(punchDate)) {
                                                totalWeeklyOffPresents++;
                                            }
                                        }
                                        while (it.hasNext()) {
                                            if (it.next().isEqual(punchDate)) {
                                                totalWeeklyOffPresents++;
                                            }
                                        }
                                    } else {
                                        while (it.hasNext()) {
                                            if (it.next().isEqual(punchDate)) {
                                                totalWeeklyOffPresents++;
                                            }

                                        }
                                    }
                                    while (holidayIterator.hasNext()) {
                                        LocalDate holidatDate = new LocalDate(
                                                holidayIterator.next().getHolidayDate());
                                        if (holidatDate.equals(punchDate)) {
                                            holidayPresents++;
                                        }

                                    }

                                    presents++;
                                }
                            }
                        }
                        attendaceReportVar.setPresents(presents);
                        // Absents = range days - presents - holidays + holiday presents: 30 - 18 -
                        // 2 + 1 = 11.
                        attendaceReportVar.setAbsents(totalDaysCount - presents - holidays
                                + holidayPresents);
                        attendaceReportVar.setWeeklyOffs(totalWeeklyOffs);
                        attendaceReportVar.setWeeklyOffPresents(totalWeeklyOffPresents);
                        attendaceReportVar.setHolidays(holidays);
                        attendaceReportVar.setHolidayPresents(holidayPresents);
                        attendaceReportVar.setTotalPresent(presents + totalWeeklyOffPresents
                                + holidayPresents);
                        attendaceReportVar.setTotalPayDays(presents + totalWeeklyOffs);
                        attendaceReportVar.setName(student2.getFirstName());
                        attendaceReportVar.setFatherName(student2.getFatherName());
                        if (student2.getAdmissionMaster() != null) {
                            attendaceReportVar.setAdmissionNo(student2.getAdmissionMaster().getAdmissionNumber());
                        }
                        attendaceReportVar.setMobileNo(student2.getAddress().getMobileNo());
                        attendaceReportVar.setCode(student2.getId());
                        attendanceList.add(attendaceReportVar);
                        // Recording the code marks that the row has already been added.
                        teacherCode = tcode;

                    }

                    // For each day, the DAO's in record for teacherCode decides the second date
                    // handed to buildDays: the punch's own day, or else the following day, which
                    // never equals the day being built. A student without logs queries code 0
                    // here.
                    for (LocalDate date : new LocalDateRange(startDate, endDate)) {
                        Date punchDate = date.toDate();
                        AttLog att = attLogJpa.findInAttLogByCodeAndDate(teacherCode, punchDate);
                        if (att != null) {
                            LocalDate attLogDate = new LocalDate(
                                    att.getPunchDate());
                            DateIterator.buildDays(date, attendaceReportVar, attLogDate, attendanceSettings.getWeekOffDays());
                        } else {
                            LocalDate dates = date.plusDays(1);
                            DateIterator.buildDays(date, attendaceReportVar, dates, attendanceSettings.getWeekOffDays());
                        }
                    }
                    // tcode differs from teacherCode only when no logs were found, unless the id
                    // itself is 0. Such a student gets a row with absents = range days - holidays,
                    // for example 30 - 2 = 28.
                    if(tcode != teacherCode){
                        attendaceReportVar.setAbsents(totalDaysCount - holidays);
                        attendaceReportVar.setHolidays(holidays);
                        attendaceReportVar.setWeeklyOffs(totalWeeklyOffs);
                        attendaceReportVar.setName(student2.getFirstName());
                        attendaceReportVar.setFatherName(student2.getFatherName());
                        if (student2.getAdmissionMaster() != null) {
                            attendaceReportVar.setAdmissionNo(student2.getAdmissionMaster().getAdmissionNumber());
                        }
                        attendaceReportVar.setMobileNo(student2.getAddress().getMobileNo());
                        attendaceReportVar.setCode(student2.getId());
                        attendanceList.add(attendaceReportVar);
                    }
                    presents = 0;

                }
            } else {
                JSFHelper.addErrorMessage("Set Student code range in Attendance Setting");

            }

        } else {

            JSFHelper.addErrorMessage("Please select valid date range");

        }

    }

    /**
     * Monthly session report built from StudentDailyAttendance records instead of punch logs. It
     * counts present days from the morning and afternoon flags, then fills a code per day through
     * fetchDaysAttendance. The range is not checked to lie in one month.
     */
    public void fetchMonthlyAttendanceReport() {
        studentList = new ArrayList<>();
        // studentList was just emptied, so without a grade the loop below has nobody to process.
        if (section == null && grade != null) {
            studentList = studentJpa.findStudentByGrade(grade,
                    profileService.getSchool().getProfile());
        } else if (section != null && grade != null) {
            studentList = studentJpa.findStudentByGradeSection(grade, section, profileService.getSchool().getProfile());
        } else {
            JSFHelper.addErrorMessage("Please click on Reset button and select Class");
        }
        List<Holidays> holidayList = holidayJpa.findHolidaysInTheNextWeek(fromDate, toDate, profileService.getSchool().getProfile());
        // Kept as a double so it can be subtracted from the fractional present count.
        double holidays = holidayList.size();
        attendanceList = new ArrayList<>();
        List<StudentDailyAttendance> dailyAttendanceList = new ArrayList<>();

        LocalDate startDate = new LocalDate(fromDate);
        LocalDate endDate = new LocalDate(toDate);
        int totalDaysCount = Days.daysBetween(startDate, endDate).getDays();
        // Counts the end day too: day 1 to day 30 gives 30.
        totalDaysCount = totalDaysCount + 1;
        // Fills the dayVar headings once for the range.
        for (LocalDate date : new LocalDateRange(startDate, endDate)) {
            DateIterator.buildHeaderDays(date, dayVar);
        }
        for (Student student : studentList) {
            Double presents = 0.0;
            Integer count = 0;
            AttendanceReportVariables attendaceReportVar = new AttendanceReportVariables();
            dailyAttendanceList = attendanceDailyJpa.findMonthWiseAttendance(student, fromDate, toDate);
            List<Date> dateList = fetchDateBetweenTwoDate(fromDate, toDate);
            for (Date date : dateList) {
                StudentDailyAttendance studDaily = attendanceDailyJpa.findDateWiseAttendance(student, date, profileService.getSchool().getProfile());
                // Flag combinations: morning false with afternoon true, or the reverse, add half a
                // day; both false add a whole day; both true add nothing. Ten days with both false
                // and 4 with one false give 10 + 4 × 0.5 = 12.
                if (studDaily != null && (studDaily.isMorning() == false) && (studDaily.isAfternoon() == true)) {
                    presents = presents + 0.5;
                } else if (studDaily != null && (studDaily.isAfternoon() == false) && (studDaily.isMorning() == true)) {
                    presents = presents + 0.5;
                } else if (studDaily != null && (studDaily.isMorning() == false) && (studDaily.isAfternoon() == false)) {
                    presents = presents + 1;
                } else if (studDaily != null && (studDaily.isMorning() == false) && (studDaily.isAfternoon() == false)) {
                    presents = presents + 1;
                }
            }
            // The present total is set before the day loop, because the absent count below reads
            // it back from the row.
            attendaceReportVar.setPresent(presents);
            attendaceReportVar.setHoliday(holidays);
            attendaceReportVar.setName(student.getFirstName());
            attendanceList.add(attendaceReportVar);
            for (LocalDate date : new LocalDateRange(startDate, endDate)) {
                // Sundays are recognised by the English day name, which Joda's getAsText produces
                // only under an English default locale.
                if (date.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {
                    count = count + 1;
                }
                // A second lookup per day fetches the record that fetchDaysAttendance compares
                // against that day.
                StudentDailyAttendance std = attendanceDailyJpa.findMonthWiseAttendance(student, date.toDate(), profileService.getSchool().getProfile());
                fetchDaysAttendance(attendaceReportVar, date, std);
            }
            // Absent = range days - presents - holidays - Sundays. For a 30-day range with 12
            // presents, 2 holidays and 4 Sundays: 30 - 12 - 2 - 4 = 12.
            attendaceReportVar.setAbsent(totalDaysCount - attendaceReportVar.getPresent() - holidays - count);
            presents = 0.0;

            count = 0;
        }

    }

    /*
     * Session-scoped Spring bean, so each user session gets its own instance. It keeps no report state
     * of its own and only writes into the AttendanceReportVariables passed to it.
     */
    // Works out the attendance code for one day of the month and stores it in the matching
    // day field of the report variables.
    public void fetchDaysAttendance(AttendanceReportVariables attendaceReportVar, LocalDate localDate, StudentDailyAttendance std) {

        // The day of the month, 1 to 31, picks which dayc field receives the code. The caller's
        // range decides which days are visited.
        int day = localDate.dayOfMonth().get();

        // localDate.toDate() is the start of that day in the default zone. The record and holiday
        // dates must equal that exact instant for the equals checks below to match.
        Date date = localDate.toDate();

        // One holiday lookup per call, so a 30-day report makes 30 of these queries per student.
        Holidays holi = holidayJpa.findHolidaysInTheNextWeek(date, profileService.getSchool().getProfile());

        // Every case applies the same rules to its own field. With a record for the day: one of
        // morning or afternoon false gives P on Saturday and HP on other days, both false give P,
        // and both true give AB. Without a record: Sunday gives WO, a holiday gives H, and any
        // other day AB. Sunday is tested first, so a holiday on a Sunday shows WO.
        switch (day) {
            case 1:
                // std counts only when its attendance date is the same millisecond instant as this
                // day's start.
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {

                        // Saturday is matched by its English name, so a Saturday with one flag
                        // false prints P instead of HP.
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {

                            attendaceReportVar.setDayc1("P");

                        } else {

                            attendaceReportVar.setDayc1("HP");
                        }

                    } else if (std.isMorning() && !std.isAfternoon()) {

                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {

                            attendaceReportVar.setDayc1("P");

                        } else {

                            attendaceReportVar.setDayc1("HP");
                        }

                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        // Both flags false give a full P, on any weekday.
                        attendaceReportVar.setDayc1("P");

                    } else if (std.isMorning() && std.isAfternoon()) {

                        // Both flags true give AB, the same code as a weekday without any record.
                        attendaceReportVar.setDayc1("AB");

                    }

                } else {

                    // Weekday names come from Joda under the default locale, so these text checks
                    // match only when it prints English names.
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {

                        attendaceReportVar.setDayc1("WO");

                    } else if (holi != null && date.equals(holi.getHolidayDate())) {

                        // holi is whatever the single-date holiday query returned. It counts only
                        // if its date equals this day's start instant.
                        attendaceReportVar.setDayc1("H");

                    } else {

                        attendaceReportVar.setDayc1("AB");

                    }

                }

                // Each case ends in break, so one call writes one field.
                break;

            // Day 2 shares its weekday with days 9, 16, 23 and 30, so those days take the same
            // Saturday and Sunday branches.
            case 2:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {

                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {

                            attendaceReportVar.setDayc2("P");

                        } else {

                            attendaceReportVar.setDayc2("HP");
                        }

                    } else if (std.isMorning() && !std.isAfternoon()) {

                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {

                            attendaceReportVar.setDayc2("P");

                        } else {

                            attendaceReportVar.setDayc2("HP");
                        }

                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc2("P");

                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc2("AB");
                    }

                } else {

                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {

                        attendaceReportVar.setDayc2("WO");

                    } else if (holi != null && date.equals(holi.getHolidayDate())) {

                        attendaceReportVar.setDayc2("H");

                    } else {

                        attendaceReportVar.setDayc2("AB");

                    }

                }

                break;

            // Day 3 shares its weekday with days 10, 17, 24 and 31.
            case 3:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {

                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {

                            attendaceReportVar.setDayc3("P");

                        } else {

                            attendaceReportVar.setDayc3("HP");
                        }

                    } else if (std.isMorning() && !std.isAfternoon()) {

                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {

                            attendaceReportVar.setDayc3("P");

                        } else {

                            attendaceReportVar.setDayc3("HP");
                        }

                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc3("P");

                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc3("AB");
                    }

                } else {

                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {

                        attendaceReportVar.setDayc3("WO");

                    } else if (holi != null && date.equals(holi.getHolidayDate())) {

                        attendaceReportVar.setDayc3("H");

                    } else {

                        attendaceReportVar.setDayc3("AB");

                    }

                }

                break;

            case 4:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {

                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc4("P");
                        } else {

                            attendaceReportVar.setDayc4("HP");

                        }

                    } else if (std.isMorning() && !std.isAfternoon()) {

                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {

                            attendaceReportVar.setDayc4("P");

                        } else {

                            attendaceReportVar.setDayc4("HP");

                        }

                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc4("P");

                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc4("AB");
                    }

                } else {

                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {

                        attendaceReportVar.setDayc4("WO");

                    } else if (holi != null && date.equals(holi.getHolidayDate())) {

                        attendaceReportVar.setDayc4("H");

                    } else {

                        attendaceReportVar.setDayc4("AB");

                    }

                }

                break;

            case 5:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {

                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {

                            attendaceReportVar.setDayc5("P");

                        } else {

                            attendaceReportVar.setDayc5("HP");

                        }

                    } else if (std.isMorning() && !std.isAfternoon()) {

                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {

                            attendaceReportVar.setDayc5("P");

                        } else {

                            attendaceReportVar.setDayc5("HP");

                        }

                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc5("P");

                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc5("AB");

                    }

                } else {

                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {

                        attendaceReportVar.setDayc5("WO");

                    } else if (holi != null && date.equals(holi.getHolidayDate())) {

                        attendaceReportVar.setDayc5("H");

                    } else {

                        attendaceReportVar.setDayc5("AB");
                    }

                }

                break;

            case 6:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {

                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {

                            attendaceReportVar.setDayc6("P");

                        } else {

                            attendaceReportVar.setDayc6("HP");

                        }

                    } else if (std.isMorning() && !std.isAfternoon()) {

                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {

                            attendaceReportVar.setDayc6("P");

                        } else {

                            attendaceReportVar.setDayc6("HP");

                        }

                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc6("P");

                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc6("AB");

                    }

                } else {

                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {

                        attendaceReportVar.setDayc6("WO");

                    } else if (holi != null && date.equals(holi.getHolidayDate())) {

                        attendaceReportVar.setDayc6("H");

                    } else {

                        attendaceReportVar.setDayc6("AB");

                    }

                }

                break;
            // Exactly one of days 1 to 7 is a Sunday, so exactly one of them can take WO when it
            // has no record.
            case 7:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {

                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {

                            attendaceReportVar.setDayc7("P");

                        } else {

                            attendaceReportVar.setDayc7("HP");

                        }

                    } else if (std.isMorning() && !std.isAfternoon()) {

                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {

                            attendaceReportVar.setDayc7("P");

                        } else {

                            attendaceReportVar.setDayc7("HP");

                        }

                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc7("P");

                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc7("AB");

                    }

                } else {

                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {

                        attendaceReportVar.setDayc7("WO");

                    } else if (holi != null && date.equals(holi.getHolidayDate())) {

                        attendaceReportVar.setDayc7("H");

                    } else {

                        attendaceReportVar.setDayc7("AB");

                    }

                }

                break;
            // Day 8 falls on the same weekday as day 1, as do days 15, 22 and 29.
            case 8:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {

                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc8("P");
                        } else {
                            attendaceReportVar.setDayc8("HP");
                        }

                    } else if (std.isMorning() && !std.isAfternoon()) {

                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {

                            attendaceReportVar.setDayc8("P");
                        } else {

                            attendaceReportVar.setDayc8("HP");

                        }

                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc8("P");
                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc8("AB");
                    }

                } else {

                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {

                        attendaceReportVar.setDayc8("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {

                        attendaceReportVar.setDayc8("H");

                    } else {

                        attendaceReportVar.setDayc8("AB");

                    }

                }

                break;

            case 9:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {

                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {

                            attendaceReportVar.setDayc9("P");

                        } else {

                            attendaceReportVar.setDayc9("HP");

                        }

                    } else if (std.isMorning() && !std.isAfternoon()) {

                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {

                            attendaceReportVar.setDayc9("P");
                        } else {

                            attendaceReportVar.setDayc9("HP");

                        }

                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc9("P");

                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc9("AB");

                    }

                } else {

                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {

                        attendaceReportVar.setDayc9("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {

                        attendaceReportVar.setDayc9("H");

                    } else {

                        attendaceReportVar.setDayc9("AB");

                    }

                }

                break;

            case 10:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {

                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc10("P");
                        } else {
                            attendaceReportVar.setDayc10("HP");

                        }

                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc10("P");
                        } else {

                            attendaceReportVar.setDayc10("HP");

                        }

                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc10("P");

                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc10("AB");

                    }

                } else {

                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {

                        attendaceReportVar.setDayc10("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {

                        attendaceReportVar.setDayc10("H");

                    } else {

                        attendaceReportVar.setDayc10("AB");

                    }

                }

                break;
            case 11:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc11("P");
                        } else {
                            attendaceReportVar.setDayc11("HP");
                        }

                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc11("P");
                        } else {
                            attendaceReportVar.setDayc11("HP");

                        }

                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc11("P");

                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc11("AB");

                    }

                } else {
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {

                        attendaceReportVar.setDayc11("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {

                        attendaceReportVar.setDayc11("H");

                    } else {

                        attendaceReportVar.setDayc11("AB");

                    }
                }

                break;
            case 12:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc12("P");
                        } else {
                            attendaceReportVar.setDayc12("HP");
                        }

                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc12("P");
                        } else {
                            attendaceReportVar.setDayc12("HP");

                        }

                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc12("P");
                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc12("AB");

                    }

                } else {

                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {

                        attendaceReportVar.setDayc12("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {

                        attendaceReportVar.setDayc12("H");

                    } else {

                        attendaceReportVar.setDayc12("AB");

                    }

                }

                break;
            case 13:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc13("P");
                        } else {
                            attendaceReportVar.setDayc13("HP");

                        }

                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc13("P");
                        } else {
                            attendaceReportVar.setDayc13("HP");

                        }

                    } else if (!std.isMorning() && !std.isAfternoon()) {
                        attendaceReportVar.setDayc13("P");

                    } else if (std.isMorning() && std.isAfternoon()) {
                        attendaceReportVar.setDayc13("AB");

                    }

                } else {

                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {

                        attendaceReportVar.setDayc13("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {

                        attendaceReportVar.setDayc13("H");

                    } else {

                        attendaceReportVar.setDayc13("AB");
                    }

                }

                break;
            // Day 14 shares its weekday with days 7, 21 and 28.
            case 14:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc14("P");
                        } else {
                            attendaceReportVar.setDayc14("HP");

                        }

                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc14("P");
                        } else {
                            attendaceReportVar.setDayc14("HP");

                        }

                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc14("P");
                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc14("AB");
                    }

                } else {
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {
                        attendaceReportVar.setDayc14("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {
                        attendaceReportVar.setDayc14("H");
                    } else {
                        attendaceReportVar.setDayc14("AB");
                    }
                }

                break;
            case 15:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc15("P");
                        } else {
                            attendaceReportVar.setDayc15("HP");
                        }

                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc15("P");
                        } else {
                            attendaceReportVar.setDayc15("HP");

                        }

                    } else if (!std.isMorning() && !std.isAfternoon()) {
                        attendaceReportVar.setDayc15("P");

                    } else if (std.isMorning() && std.isAfternoon()) {
                        attendaceReportVar.setDayc15("AB");

                    }

                } else {
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {
                        attendaceReportVar.setDayc15("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {
                        attendaceReportVar.setDayc15("H");

                    } else {
                        attendaceReportVar.setDayc15("AB");
                    }
                }

                break;
            case 16:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc16("P");
                        } else {
                            attendaceReportVar.setDayc16("HP");

                        }
                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc16("P");
                        } else {
                            attendaceReportVar.setDayc16("HP");

                        }
                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc16("P");
                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc16("AB");
                    }
                } else {
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {
                        attendaceReportVar.setDayc16("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {
                        attendaceReportVar.setDayc16("H");

                    } else {
                        attendaceReportVar.setDayc16("AB");
                    }
                }

                break;
            case 17:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc17("P");
                        } else {
                            attendaceReportVar.setDayc17("HP");

                        }
                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc17("P");
                        } else {
                            attendaceReportVar.setDayc17("HP");

                        }
                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc17("P");
                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc17("AB");
                    }
                } else {
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {
                        attendaceReportVar.setDayc17("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {
                        attendaceReportVar.setDayc17("H");

                    } else {
                        attendaceReportVar.setDayc17("AB");
                    }
                }

                break;
            case 18:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc18("P");
                        } else {
                            attendaceReportVar.setDayc18("HP");

                        }
                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc18("P");
                        } else {
                            attendaceReportVar.setDayc18("HP");

                        }
                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc18("P");
                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc18("AB");
                    }
                } else {
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {
                        attendaceReportVar.setDayc18("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {
                        attendaceReportVar.setDayc18("H");

                    } else {
                        attendaceReportVar.setDayc18("AB");
                    }
                }

                break;
            case 19:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc19("P");
                        } else {
                            attendaceReportVar.setDayc19("HP");

                        }
                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc19("P");
                        } else {
                            attendaceReportVar.setDayc19("HP");

                        }
                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc19("P");
                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc19("AB");
                    }
                } else {
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {
                        attendaceReportVar.setDayc19("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {
                        attendaceReportVar.setDayc19("H");

                    } else {
                        attendaceReportVar.setDayc19("AB");
                    }
                }

                break;
            case 20:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc20("P");
                        } else {
                            attendaceReportVar.setDayc20("HP");

                        }
                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc20("P");
                        } else {
                            attendaceReportVar.setDayc20("HP");

                        }
                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc20("P");
                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc20("AB");
                    }
                } else {
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {
                        attendaceReportVar.setDayc20("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {
                        attendaceReportVar.setDayc20("H");

                    } else {
                        attendaceReportVar.setDayc20("AB");
                    }
                }

                break;
            case 21:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc21("P");
                        } else {
                            attendaceReportVar.setDayc21("HP");

                        }
                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc21("P");
                        } else {
                            attendaceReportVar.setDayc21("HP");

                        }
                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc21("P");
                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc21("AB");
                    }
                } else {
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {
                        attendaceReportVar.setDayc21("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {
                        attendaceReportVar.setDayc21("H");

                    } else {
                        attendaceReportVar.setDayc21("AB");
                    }
                }

                break;
            case 22:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc22("P");
                        } else {
                            attendaceReportVar.setDayc22("HP");

                        }
                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc22("P");
                        } else {
                            attendaceReportVar.setDayc22("HP");

                        }
                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc22("P");
                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc22("AB");
                    }
                } else {
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {
                        attendaceReportVar.setDayc22("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {
                        attendaceReportVar.setDayc22("H");

                    } else {
                        attendaceReportVar.setDayc22("AB");
                    }
                }

                break;
            case 23:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc23("P");
                        } else {
                            attendaceReportVar.setDayc23("HP");

                        }
                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc23("P");
                        } else {
                            attendaceReportVar.setDayc23("HP");

                        }
                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc23("P");
                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc23("AB");
                    }
                } else {
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {
                        attendaceReportVar.setDayc23("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {
                        attendaceReportVar.setDayc23("H");

                    } else {
                        attendaceReportVar.setDayc23("AB");
                    }
                }

                break;
            case 24:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc24("P");
                        } else {
                            attendaceReportVar.setDayc24("HP");

                        }
                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc24("P");
                        } else {
                            attendaceReportVar.setDayc24("HP");

                        }
                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc24("P");
                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc24("AB");
                    }
                } else {
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {
                        attendaceReportVar.setDayc24("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {
                        attendaceReportVar.setDayc24("H");

                    } else {
                        attendaceReportVar.setDayc24("AB");
                    }
                }

                break;
            case 25:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc25("P");
                        } else {
                            attendaceReportVar.setDayc25("HP");

                        }
                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc25("P");
                        } else {
                            attendaceReportVar.setDayc25("HP");

                        }
                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc25("P");
                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc25("AB");
                    }
                } else {
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {
                        attendaceReportVar.setDayc25("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {
                        attendaceReportVar.setDayc25("H");

                    } else {
                        attendaceReportVar.setDayc25("AB");
                    }
                }

                break;
            case 26:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc26("P");
                        } else {
                            attendaceReportVar.setDayc26("HP");

                        }

                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc26("P");
                        } else {
                            attendaceReportVar.setDayc26("HP");

                        }
                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc26("P");
                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc26("AB");
                    }
                } else {
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {
                        attendaceReportVar.setDayc26("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {
                        attendaceReportVar.setDayc26("H");

                    } else {
                        attendaceReportVar.setDayc26("AB");
                    }
                }

                break;
            case 27:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc27("P");
                        } else {
                            attendaceReportVar.setDayc27("HP");

                        }
                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc27("P");
                        } else {
                            attendaceReportVar.setDayc27("HP");

                        }
                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc27("P");
                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc27("AB");
                    }
                } else {
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {
                        attendaceReportVar.setDayc27("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {
                        attendaceReportVar.setDayc27("H");

                    } else {
                        attendaceReportVar.setDayc27("AB");
                    }
                }

                break;
            // Every month has a day 28, so in a 28-day month this is the last field set for a
            // full-month range.
            case 28:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc28("P");
                        } else {
                            attendaceReportVar.setDayc28("HP");

                        }
                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc28("P");
                        } else {
                            attendaceReportVar.setDayc28("HP");

                        }
                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc28("P");
                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc28("AB");
                    }
                } else {
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {
                        attendaceReportVar.setDayc28("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {
                        attendaceReportVar.setDayc28("H");

                    } else {
                        attendaceReportVar.setDayc28("AB");
                    }
                }

                break;
            // Reached only when the caller visits a day 29. In a 28-day month, dayc29 to dayc31
            // keep whatever value the row started with.
            case 29:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc29("P");
                        } else {
                            attendaceReportVar.setDayc29("HP");

                        }
                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc29("P");
                        } else {
                            attendaceReportVar.setDayc29("HP");

                        }
                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc29("P");
                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc29("AB");
                    }
                } else {
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {
                        attendaceReportVar.setDayc29("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {
                        attendaceReportVar.setDayc29("H");

                    } else {
                        attendaceReportVar.setDayc29("AB");
                    }
                }

                break;
            // Day 30 exists in every month except a 28- or 29-day one.
            case 30:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc30("P");
                        } else {
                            attendaceReportVar.setDayc30("HP");

                        }
                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc30("P");
                        } else {
                            attendaceReportVar.setDayc30("HP");

                        }
                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc30("P");
                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc30("AB");
                    }
                } else {
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {
                        attendaceReportVar.setDayc30("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {
                        attendaceReportVar.setDayc30("H");

                    } else {
                        attendaceReportVar.setDayc30("AB");
                    }
                }

                break;
            // Set only for months with 31 days; for other ranges dayc31 stays as the row started.
            case 31:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc31("P");
                        } else {
                            attendaceReportVar.setDayc31("HP");

                        }
                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc31("P");
                        } else {
                            attendaceReportVar.setDayc31("HP");

                        }
                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc31("P");
                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc31("AB");
                    }
                } else {
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {
                        attendaceReportVar.setDayc31("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {
                        attendaceReportVar.setDayc31("H");

                    } else {
                        attendaceReportVar.setDayc31("AB");
                    }
                }

                break;
        }
    }

	/**
	 * Maps the weekly off day name, ignoring case, to its Joda day number, 1 for Monday through 7
	 * for Sunday. Any other text, or no week-off day, gives 0.
	 */
	public int fetchDaysConstant(MasterSettings attendanceSettings) {

		// weekOffDays is expected to hold one day name. A list of names, or a name with extra
		// spaces, matches nothing and gives 0.
		String offDays = attendanceSettings.getWeekOffDays();

		int weekNo = 0;

		// Null returns before any equalsIgnoreCase call. An empty string falls through every
		// branch and gives 0.
		if (offDays == null) {

			return weekNo;
		}

		// The comparison ignores case, so "saturday" and "SATURDAY" both give 6.
		if (offDays.equalsIgnoreCase("Sunday")) {

			weekNo = DateTimeConstants.SUNDAY;
		}

		else if (offDays.equalsIgnoreCase("Monday")) {

			weekNo = DateTimeConstants.MONDAY;
		} else if (offDays.equalsIgnoreCase("Tuesday")) {

			weekNo = DateTimeConstants.TUESDAY;

		} else if (offDays.equalsIgnoreCase("Wednesday")) {

			weekNo = DateTimeConstants.WEDNESDAY;

		} else if (offDays.equalsIgnoreCase("Thursday")) {

			weekNo = DateTimeConstants.THURSDAY;

		} else if (offDays.equalsIgnoreCase("Friday")) {

			weekNo = DateTimeConstants.FRIDAY;

		} else if (offDays.equalsIgnoreCase("Saturday")) {

			weekNo = DateTimeConstants.SATURDAY;

		}

		// Callers treat 0 as no extra week-off day and skip its iterator.
		return weekNo;

	}

	/**
	 * Teacher day-by-day status grid for fromDate to toDate: a totals row for each teacher with
	 * punches in the range, a code per day through DateIterator.buildDays, and an absents-only row
	 * for teachers without punches.
	 */
	public void fetchMonthlyTeacherBasicStatusReport() {

		if (checkDateRange()) {

			if (jobType != null && jobType != JobType.ALL) {

				// A specific job type filters by that type; null or ALL takes all active teachers.
				teachersList = teachersJpa.findTeachersByJobType(jobType,profileService.getSchool().getProfile());

			} else {

				teachersList = teachersJpa.findActiveTeachers(profileService.getSchool().getProfile());

			}
 
			// Rows are built only when the staff query returned someone.
			if (teachersList.size() > 0) {

				MasterSettings attendanceSettings = masterSettingsJpa.findMasterSetting(1, profileService.getSchool().getProfile());

				attendanceList = new ArrayList<AttendanceReportVariables>();

				List<Holidays> holidayList = holidayJpa.findHolidaysInTheNextWeek(fromDate, toDate,profileService.getSchool().getProfile());

				LocalDate startDate = new LocalDate(fromDate);

				LocalDate endDate = new LocalDate(toDate);

				int totalDaysCount = Days.daysBetween(startDate, endDate).getDays();

				int totalWeeklyOffs = 0, totalWeeklyOffst = 0;

				int totalWeeklyOffsIncdWeekDays = 0;
				int totalWeeklyOffPresents = 0;
				int holidays = holidayList.size();
				int holidayPresents = 0;
				Iterator<Holidays> holidayIterator = holidayList.iterator();

				int dayOffCons = fetchDaysConstant(attendanceSettings);

				// Iterator over Sundays in the range, counted into totalWeeklyOffs below.
				DayOfWeekIterator it = new DayOfWeekIterator(startDate,endDate, DateTimeConstants.SUNDAY);

				if (attendanceSettings.getWeekOffDays() == null&&attendanceSettings.getWeekOffDays()== "") {

					while (it.hasNext()) {

						totalWeeklyOffs++;

						System.out.println(it.next());

					}

				} else {

					if (dayOffCons > 0) {

						DayOfWeekIterator its = new DayOfWeekIterator(startDate,endDate, dayOffCons);

						while (its.hasNext()) {
							totalWeeklyOffs++;

							System.out.println(its.next());

						}
					}

					while (it.hasNext()) {
						totalWeeklyOffs++;

						System.out.println(it.next());

					}

				}

				// Counts the end day too: day 1 to day 30 becomes 30.
				totalDaysCount++;

				// Fills the dayVar headings once, before any teacher rows.
				for (LocalDate date : new LocalDateRange(startDate, endDate)) {

					DateIterator.buildHeaderDays(date,dayVar);

				}
				
				// Without a non-zero employee code range, an error is queued and no rows are
				// built.
				if (attendanceSettings.getEmployeeCodeRangeFrom()!= null && attendanceSettings.getEmployeeCodeRangeFrom()!= 0) {

			

					for (Teachers teacher : teachersList) {
						int presents = 0;
						totalWeeklyOffPresents = 0;
						holidayPresents = 0;
						int teacherCode = 0;
						int tcode = 0;

						// The punch code follows the teacher-id switch: employee id when it is on,
						// database id otherwise.
						if (attendanceSettings.isEnableTeacherId()) {

							tcode = teacher.getEmployeeId();

						} else {

							tcode = teacher.getId();

						}

						List<AttLog> attLogList = attLogJpa.findByAttLogBetweenDateAndEmpCode(fromDate,toDate, tcode+"");

						AttendanceReportVariables attendaceReportVar = new AttendanceReportVariables();

						// Teachers with at least one log get their totals row here. Presents count
						// only punches whose day has both an in and an out record.
						if (attLogList.size() > 0) {

							for (AttLog attLog : attLogList) {

								Integer code = Integer.valueOf(attLog.getEmpCode());

								if (code >= attendanceSettings.getEmployeeCodeRangeFrom()&& code <= attendanceSettings.getEmployeeCodeRangeTo()) {

									AttLog inAttLogDate = attLogJpa.findInAttLogByCodeAndDate(code,attLog.getPunchDate());
									AttLog outAttLogDate = attLogJpa.findOutAttLogByCodeAndDate(code,attLog.getPunchDate());

									if (inAttLogDate != null&& outAttLogDate != null) {

										DateTime empPunchStartTime = new DateTime(inAttLogDate.getPunchDate());
										DateTime empPunchEndTime = new DateTime(outAttLogDate.getPunchDate());

										LocalDate punchDate = new LocalDate(attLog.getPunchDate());
										// Both iterators are recreated for each punch, because the
										// loops below use them up.
										it = new DayOfWeekIterator(startDate,endDate, DateTimeConstants.SUNDAY);
										holidayIterator = holidayList.iterator();
										if(attendanceSettings.getWeekOffDays()!=null&&!attendanceSettings.getWeekOffDays().equals("")){
											
										DayOfWeekIterator its = new DayOfWeekIterator(startDate,endDate, dayOffCons);

										while (its.hasNext()) {

											if (its.next().isEqual(punchDate)) {

												totalWeeklyOffPresents++;

											}
										}

										while (it.hasNext()) {

											if (it.next().isEqual(punchDate)) {

												totalWeeklyOffPresents++;

											}
										}
										}else{
											
											 while (it.hasNext()) {

												 if (it.next().isEqual(punchDate)) {

														totalWeeklyOffPresents++;

													}
												
											}
										}

										
										while (holidayIterator.hasNext()) {

											LocalDate holidatDate = new LocalDate(holidayIterator.next().getHolidayDate());

											if (holidatDate.equals(punchDate)) {

												holidayPresents++;

											}

										}

										presents++;

									}

								}

							}

							attendaceReportVar.setPresents(presents);
							// Absents = range days - presents - holidays + holiday presents: 30 -
							// 20 - 2 + 1 = 9.
							attendaceReportVar.setAbsents(totalDaysCount- presents - holidays + holidayPresents);							
							attendaceReportVar.setWeeklyOffs(totalWeeklyOffs);
							attendaceReportVar.setWeeklyOffPresents(totalWeeklyOffPresents);
							attendaceReportVar.setHolidays(holidays);
							attendaceReportVar.setHolidayPresents(holidayPresents);
							attendaceReportVar.setTotalPresent(presents+ totalWeeklyOffPresents+ holidayPresents);
							// Pay days = presents + all weekly offs of the range, for example 20 +
							// 4 = 24.
							attendaceReportVar.setTotalPayDays(presents+ totalWeeklyOffs);						
							attendaceReportVar.setName(teacher.getFirstName());
							// The code shows the database id, even when punches were matched by
							// employee id.
							attendaceReportVar.setCode(teacher.getId());
							
							attendanceList.add(attendaceReportVar);

							// Recording the code marks that this teacher's row has been added.
							teacherCode = tcode;

						}

						// One in-record lookup per day. A teacher without logs queries code 0
						// here, and the next day is passed when no record is found.
						for (LocalDate date : new LocalDateRange(startDate,endDate)) {

							Date punchDate = date.toDate();
							AttLog att = attLogJpa.findInAttLogByCodeAndDate(teacherCode, punchDate);

							if (att != null) {

								LocalDate attLogDate = new LocalDate(att.getPunchDate());
								DateIterator.buildDays(date, attendaceReportVar,attLogDate,attendanceSettings.getWeekOffDays());

							} else {

								LocalDate dates = date.plusDays(1);
								DateIterator.buildDays(date, attendaceReportVar,dates,attendanceSettings.getWeekOffDays());

							}

						}

						// Teachers without logs in the range, unless their code is 0, get an
						// absents-only row: range days minus holidays, for example 30 - 2 = 28.
						if (tcode != teacherCode) {

							attendaceReportVar.setAbsents(totalDaysCount - holidays);
							attendaceReportVar.setHolidays(holidays);
							attendaceReportVar.setWeeklyOffs(totalWeeklyOffs);
							attendaceReportVar.setName(teacher.getFirstName());
							attendaceReportVar.setCode(teacher.getId());
							
							attendanceList.add(attendaceReportVar);

						}

						presents = 0;

					}

				} else {

					JSFHelper.addErrorMessage("Set Employee code range in Attendance Setting");
				}

			} else {

				JSFHelper.addErrorMessage("Please select valid date range");
			}

		}

	}

	/**
	 * Teacher version of the daily summary. For teachers found in the range's punches, it builds
	 * rows of in time, out time and duration per punch entry, stores totals on each Teachers
	 * object, and keeps the rows in teachersAttLogMap.
	 */
	public void fetchTeacherDailyAttendanceSummaryReport() {

		if (checkDateRange()) {

			MasterSettings attendanceSettings = masterSettingsJpa.findMasterSetting(1, profileService.getSchool().getProfile());

			List<AttLog> attLogList = new ArrayList<AttLog>();
			LocalDate startDate = new LocalDate(fromDate);
			LocalDate endDate = new LocalDate(toDate);

			List<Holidays> holidayList = holidayJpa.findHolidaysInTheNextWeek(fromDate, toDate,profileService.getSchool().getProfile());

			// The end day is left out: day 1 to day 30 gives 29.
			int totalDaysCount = Days.daysBetween(startDate, endDate).getDays();

			List<Teachers> allTeachersList = new ArrayList<Teachers>();

			// A specific job type filters by that type; null or ALL takes all active teachers.
			if (jobType != null && jobType != JobType.ALL) {

				allTeachersList = teachersJpa.findTeachersByJobType(jobType,profileService.getSchool().getProfile());

			} else {

				allTeachersList = teachersJpa.findActiveTeachers(profileService.getSchool().getProfile());
			}

			if (allTeachersList.size() > 0) {
				
				List<AttendanceReportVariables> summaryAttLogList = new ArrayList<AttendanceReportVariables>();
				
				teachersAttLogMap= new HashMap<Teachers, List<AttendanceReportVariables>>();
				
				teachersList = new ArrayList<Teachers>();

				long[] totalDuration = new long[3];
				int totalPresentDays = 0, totalAbsentDays = 0, totalWeeklyOffs = 0;
				int holidays = holidayList.size();
				int holidayPresents = 0;
				int dayOffCons = fetchDaysConstant(attendanceSettings);

				DayOfWeekIterator it = new DayOfWeekIterator(startDate,endDate, DateTimeConstants.SUNDAY);

				if (attendanceSettings.getWeekOffDays() == null&&attendanceSettings.getWeekOffDays()== ""){

					while (it.hasNext()) {

						totalWeeklyOffs++;

						System.out.println(it.next());

					}

				} else {

					// The configured day's dates are counted when fetchDaysConstant recognised the
					// day, and the Sundays are then added.
					if (dayOffCons > 0) {

						DayOfWeekIterator its = new DayOfWeekIterator(startDate,endDate, dayOffCons);

						while (its.hasNext()) {
							totalWeeklyOffs++;

							System.out.println(its.next());

						}
					}

					while (it.hasNext()) {
						totalWeeklyOffs++;

						System.out.println(it.next());

					}

				}
				
				// All punches of the range as the DAO returns them, for any code.
				attLogList = attLogJpa.findByAttLogBetweenDate(fromDate, toDate);

				Set<AttLog> attLogSet = new HashSet<AttLog>(attLogList);

				// The code range test covers both the teacher lookup and the summary loop. Without
				// a range, the map and list stay as the empty ones just created.
				if (attendanceSettings.getEmployeeCodeRangeFrom() != null&& attendanceSettings.getEmployeeCodeRangeFrom() != 0) {
				
				// Codes in the employee range are resolved by employee id or database id according
				// to the switch, and each teacher is kept once if the job filter selected them.
				for (AttLog attLog : attLogSet) {

						Integer code = Integer.parseInt(attLog.getEmpCode());

						if (code >= attendanceSettings.getEmployeeCodeRangeFrom()&& code <= attendanceSettings.getEmployeeCodeRangeTo()) {

							Teachers teacher = null;

							if (attendanceSettings.isEnableTeacherId()) {

								teacher = teachersJpa.findTeachersById(code);

								if (allTeachersList.contains(teacher) && !teachersList.contains(teacher)) {

									teachersList.add(teacher);

								}

							} else {

								teacher = teachersJpa.findTeachers(code);

								if (allTeachersList.contains(teacher) && !teachersList.contains(teacher)) {

									teachersList.add(teacher);

								}

							}

						}

					}

				for (Teachers teacher : teachersList) {

						Integer empId = 0;

						if (attendanceSettings.isEnableTeacherId()) {

							empId = teacher.getEmployeeId();

						} else {

							empId = teacher.getId();

						}

						// All logs of this teacher for the range, queried by the code as text.
						List<AttLog> empAttLogList = attLogJpa.findByAttLogBetweenDateAndEmpCode(fromDate,toDate, empId+ "");

						for (AttLog empLttLog : empAttLogList) {

							// Both the in and the out record are dereferenced, so every listed
							// punch day needs both.
							AttLog inAttLogDate = attLogJpa.findInAttLogByCodeAndDate(empId,empLttLog.getPunchDate());
							AttLog outAttLogDate = attLogJpa.findOutAttLogByCodeAndDate(empId,empLttLog.getPunchDate());

							DateTime empPunchStartTime = new DateTime(inAttLogDate.getPunchDate());
							DateTime empPunchEndTime = new DateTime(outAttLogDate.getPunchDate());

							AttendanceReportVariables summaryAttLog = new AttendanceReportVariables();

							summaryAttLog.setDate(empLttLog.getPunchDate());
							summaryAttLog.setInTime(com.sysabex.sisadmin.utils.MarvelDateTimeUtils.getTime(inAttLogDate.getPunchDate()));
							summaryAttLog.setOutTime(com.sysabex.sisadmin.utils.MarvelDateTimeUtils.getTime(outAttLogDate.getPunchDate()));
							summaryAttLog.setTotalDuration(com.sysabex.sisadmin.utils.MarvelDateTimeUtils.getTotalTimeDiff(empPunchStartTime,empPunchEndTime));
							summaryAttLog.setStatus(AttendanceStatus.PRESENT);
							// Each entry this query returns adds one row and one present day.
							totalPresentDays++;
							summaryAttLog.setRemarks("");
							
							summaryAttLogList.add(summaryAttLog);
							
							// The MarvelDateTimeUtils hour, minute and second values are summed
							// into their own slots.
							totalDuration[0] += com.sysabex.sisadmin.utils.MarvelDateTimeUtils.getHour(empPunchStartTime,empPunchEndTime);
							totalDuration[1] += com.sysabex.sisadmin.utils.MarvelDateTimeUtils.getMinute(empPunchStartTime,empPunchEndTime);
							totalDuration[2] += com.sysabex.sisadmin.utils.MarvelDateTimeUtils.getSecond(empPunchStartTime,empPunchEndTime);


						}
					
						// The totals go onto the Teachers entity, and
						// dailyAttendanceSummaryForEmpXlsReport reads them back through
						// teachersList.
						teacher.setTotalDuraion(com.sysabex.sisadmin.utils.MarvelDateTimeUtils.formatTotalDurationTime(totalDuration));
						teacher.setPresentDays(totalPresentDays);
						// Absent days = range days - present entries, for example 29 - 20 = 9.
						teacher.setAbsentDays(totalDaysCount - totalPresentDays);
						teacher.setWeeklyOff(totalWeeklyOffs);
						teacher.setHoliday(holidays);
						
						// Each teacher gets their own list in the map, and a new list is started
						// for the next teacher.
						teachersAttLogMap.put(teacher, summaryAttLogList);

						summaryAttLogList = new ArrayList<AttendanceReportVariables>();

						totalPresentDays = 0;
						totalAbsentDays = 0;

						// The duration slots restart for the next teacher.
						totalDuration = new long[3];
					}
				

			} else {

				JSFHelper.addErrorMessage("Set Employee code range in Attendance Setting");

			}

			} else {

				JSFHelper.addErrorMessage("Please select valid date range");

			}

		}
	}

	public void dailyAttendanceSummaryXlsReport(){
		
		
		
		
		
		
		
	}

    /*
     * Attendance report actions: monthly summaries for teachers and students, and
     * the daily attendance view.
     */
    @SuppressWarnings("unchecked")
    public void fetchMonthlyAttendanceStausForTeacher(){
        // Builds a monthly status row for each selected teacher over fromDate to toDate. Presents
        // are punches whose day has both an in and an out record, and teachers without logs still
        // get a row with absents only.
        if (checkDateRange()) {
            // Null and JobType.ALL take all active teachers; any other value filters by job type.
            if(jobType==null || jobType==JobType.ALL){
                teachersList=teachersJpa.findActiveTeachers(profileService.getSchool().getProfile());
            }
            else{
                teachersList = teachersJpa.findTeachersByJobType(jobType, profileService.getSchool().getProfile());
            }
            MasterSettings attendanceSettings=masterSettingsJpa.findMasterSetting(1, profileService.getSchool().getProfile());
            attendanceList = new ArrayList<AttendanceReportVariables>();
            List<Holidays> holidayList=holidayJpa.findHolidaysInTheNextWeek(fromDate, toDate, profileService.getSchool().getProfile());
            final LocalDate startDate = new LocalDate(fromDate);
            final LocalDate endDate = new LocalDate(toDate);
            // The end day is left out here and added back below.
            int totalDaysCount=Days.daysBetween(startDate, endDate).getDays();
            int totalWeeklyOffs=0,totalWeeklyOffPresents=0;
            int holidays=holidayList.size();
            int holidayPresents=0;
            Iterator<Holidays> holidayIterator=holidayList.iterator();
            int dayOffCons=fetchDaysConstant(attendanceSettings);
            // Iterator over Sundays in the range.
            DayOfWeekIterator it = new DayOfWeekIterator(startDate, endDate, DateTimeConstants.SUNDAY);
            if (attendanceSettings.getWeekOffDays()==null && attendanceSettings.getWeekOffDays()=="") {
                while (it.hasNext()) {
                    totalWeeklyOffs++;
                    System.out.println(it.next());
                }
            } else {
                if (dayOffCons > 0) {
                    DayOfWeekIterator its = new DayOfWeekIterator(startDate, endDate, dayOffCons);
                    while (its.hasNext()) {
                        totalWeeklyOffs++;
                        System.out.println(its.next());
                    }
                }
                while (it.hasNext()) {
                    totalWeeklyOffs++;
                    System.out.println(it.next());
                }
            }
            // Counts the end day too: day 1 to day 30 becomes 30.
            totalDaysCount=totalDaysCount+1;
      
            // Without a non-zero employee code range, an error is queued and attendanceList stays
            // empty.
            if(attendanceSettings.getEmployeeCodeRangeFrom()!=null && attendanceSettings.getEmployeeCodeRangeFrom()!=0){
                for(Teachers teacher:teachersList){
                    int presents=0;
                    totalWeeklyOffPresents=0;
                    holidayPresents=0;
                    int teacherCode=0;
                    int tcode=0;
                    // The punch code follows the teacher-id switch.
                    if(attendanceSettings.isEnableTeacherId()){
                        tcode=teacher.getEmployeeId();
                    }else{
                        tcode=teacher.getId();
                    }

                    List<AttLog> attLogList=attLogJpa.findByAttLogBetweenDateAndEmpCode(fromDate, toDate, tcode+"");
                    AttendanceReportVariables attendaceReportVar=new AttendanceReportVariables();
                    // Teachers with logs get a totals row; the else branch below covers teachers
                    // without any.
                    if(attLogList.size()>0){
                        for(AttLog attLog:attLogList){
                            Integer code= Integer.valueOf(attLog.getEmpCode());
                            // Codes outside the employee range are skipped.
                            if(code>=attendanceSettings.getEmployeeCodeRangeFrom() && code<=attendanceSettings.getEmployeeCodeRangeTo()){
                                final AttLog inAttLogDate = attLogJpa.findInAttLogByCodeAndDate(code, attLog.getPunchDate());
                                final AttLog outAttLogDate = attLogJpa.findOutAttLogByCodeAndDate(code, attLog.getPunchDate());
                                if(inAttLogDate!=null && outAttLogDate!=null){
                                    final DateTime now = new DateTime(inAttLogDate.getPunchDate());
                                    final DateTime endTime = new DateTime(outAttLogDate.getPunchDate());
                                    LocalDate punchDate=new LocalDate(attLog.getPunchDate());
                                    // A new object for every counted punch; the totals are written
                                    // onto the last one.
                                    attendaceReportVar=new AttendanceReportVariables();
                                    it = new DayOfWeekIterator(startDate, endDate, DateTimeConstants.SUNDAY);
                                    holidayIterator=holidayList.iterator();
                                    // Every date from the configured day's iterator, and every
                                    // Sunday, that equals the punch date adds one weekly-off
                                    // present.
                                    if(attendanceSettings.getWeekOffDays()!=null && !attendanceSettings.getWeekOffDays().equals("")){
                                        DayOfWeekIterator its = new DayOfWeekIterator(startDate, endDate, dayOffCons);
                                        while (its.hasNext()) {
                                            if(its.next().isEqual(punchDate)){
                                                totalWeeklyOffPresents=totalWeeklyOffPresents+1;
                                            }
                                        }
                                        while (it.hasNext()) {
                                            if(it.next().isEqual(punchDate)){
                                                totalWeeklyOffPresents=totalWeeklyOffPresents+1;
                                            }
                                        }
                                    }else{
                                        while (it.hasNext()) {
                                            if(it.next().isEqual(punchDate)){
                                                totalWeeklyOffPresents=totalWeeklyOffPresents+1;
                                            }
                                        }
                                    }
                                    // A holiday on the punch date adds one holiday present.
                                    while(holidayIterator.hasNext()){
                                        LocalDate holidatDate=new LocalDate(holidayIterator.next().getHolidayDate());
                                        if(holidatDate.equals(punchDate)){
                                            holidayPresents=holidayPresents+1;
                                        }
                                    }
                                    presents=presents+1;
                                }
                            }
                        }
                        attendaceReportVar.setPresents(presents);
                        // Absents = range days - presents - holidays + holiday presents: 30 - 20 -
                        // 2 + 1 = 9.
                        attendaceReportVar.setAbsents(totalDaysCount-presents-holidays+holidayPresents);
                        attendaceReportVar.setWeeklyOffs(totalWeeklyOffs);
                        attendaceReportVar.setWeeklyOffPresents(totalWeeklyOffPresents);
                        attendaceReportVar.setHolidays(holidays);
                        attendaceReportVar.setHolidayPresents(holidayPresents);
                        attendaceReportVar.setTotalPresent(presents+totalWeeklyOffPresents+holidayPresents);
                        // Pay days = presents + all weekly offs of the range.
                        attendaceReportVar.setTotalPayDays(presents+totalWeeklyOffs);
                        attendaceReportVar.setName(teacher.getFirstName());
                        attendaceReportVar.setCode(teacher.getId());
                        attendanceList.add(attendaceReportVar);
                    }else{
                        // No logs: absents = range days - holidays, for example 30 - 2 = 28.
                        attendaceReportVar.setAbsents(totalDaysCount-holidays);
                        attendaceReportVar.setHolidays(holidays);
                        attendaceReportVar.setWeeklyOffs(totalWeeklyOffs);
                        attendaceReportVar.setName(teacher.getFirstName());
                        attendaceReportVar.setCode(teacher.getId());
                        attendanceList.add(attendaceReportVar);
                    }
                    presents=0;
                }

            }else{
                JSFHelper.addErrorMessage("Set Employee code range in Attendance Setting");
            }
        } else {
            JSFHelper.addErrorMessage("Please select valid date range");
        }
    }

    /**
     * Builds a monthly status row for each student of the selected class over fromDate to toDate,
     * counting punches whose day has both an in and an out record. No per-day codes are set here.
     */
    @SuppressWarnings("unchecked")
    public void fetchMonthlyAttendanceStausForStudent(){
        if (checkDateRange()) {
            // Without a grade, an error is queued and studentList keeps the students of the
            // previous fetch.
            if(section==null && grade!=null){
                studentList=studentJpa.findStudentByGrade(grade, profileService.getSchool().getProfile());
            }else if(section!=null && grade!=null){
                studentList=studentJpa.findStudentByGradeSection(grade, section, profileService.getSchool().getProfile());
            }else{
                JSFHelper.addErrorMessage("Please click on Reset button and select Class.");
            }
            MasterSettings attendanceSettings=masterSettingsJpa.findMasterSetting(1, profileService.getSchool().getProfile());
            attendanceList = new ArrayList<AttendanceReportVariables>();
            List<Holidays> holidayList=holidayJpa.findHolidaysInTheNextWeek(fromDate, toDate, profileService.getSchool().getProfile());
            final LocalDate startDate = new LocalDate(fromDate);
            final LocalDate endDate = new LocalDate(toDate);
            // The end day is left out here and added back below.
            int totalDaysCount=Days.daysBetween(startDate, endDate).getDays();
            int totalWeeklyOffs=0,totalWeeklyOffPresents=0;
            int holidays=holidayList.size();
            int holidayPresents=0;
            Iterator<Holidays> holidayIterator=holidayList.iterator();
            int dayOffCons=fetchDaysConstant(attendanceSettings);
            DayOfWeekIterator it = new DayOfWeekIterator(startDate, endDate, DateTimeConstants.SUNDAY);
            if (attendanceSettings.getWeekOffDays()==null && attendanceSettings.getWeekOffDays()=="") {
                while (it.hasNext()) {
                    totalWeeklyOffs++;
                    System.out.println(it.next());
                }
            } else {
                if (dayOffCons > 0) {
                    DayOfWeekIterator its = new DayOfWeekIterator(startDate, endDate, dayOffCons);
                    while (its.hasNext()) {
                        totalWeeklyOffs++;
                        System.out.println(its.next());
                    }
                }
                while (it.hasNext()) {
                    totalWeeklyOffs++;
                    System.out.println(it.next());
                }
            }
            // Counts the end day too: day 1 to day 30 becomes 30.
            totalDaysCount=totalDaysCount+1;

            if(attendanceSettings.getStudentCodeRangeFrom()!=null && attendanceSettings.getStudentCodeRangeFrom()!=0){
                for(Student student:studentList){
                    int presents=0;
                    totalWeeklyOffPresents=0;
                    holidayPresents=0;
                    int studentCode=0;
                    // Logs are queried by the student id as text.
                    List<AttLog> attLogList=attLogJpa.findByAttLogBetweenDateAndEmpCode(fromDate, toDate, student.getId()+"");
                    AttendanceReportVariables attendaceReportVar=new AttendanceReportVariables();
                    if(attLogList.size()>0){
                        for(AttLog attLog:attLogList){
                            Integer code= Integer.valueOf(attLog.getEmpCode());
                            if(code>=attendanceSettings.getStudentCodeRangeFrom() && code<=attendanceSettings.getStudentCodeRangeTo()){
                                final AttLog inAttLogDate = attLogJpa.findInAttLogByCodeAndDate(code, attLog.getPunchDate());
                                final AttLog outAttLogDate = attLogJpa.findOutAttLogByCodeAndDate(code, attLog.getPunchDate());
                                if(inAttLogDate!=null && outAttLogDate!=null){
                                    final DateTime now = new DateTime(inAttLogDate.getPunchDate());
                                    final DateTime endTime = new DateTime(outAttLogDate.getPunchDate());
                                    LocalDate punchDate=new LocalDate(attLog.getPunchDate());
                                    it = new DayOfWeekIterator(startDate, endDate, DateTimeConstants.SUNDAY);
                                    holidayIterator=holidayList.iterator();
                                    if(attendanceSettings.getWeekOffDays()!=null && !attendanceSettings.getWeekOffDays().equals("")){
                                        DayOfWeekIterator its = new DayOfWeekIterator(startDate, endDate, dayOffCons);
                                        while (its.hasNext()) {
                                            if(its.next().isEqual(punchDate)){
                                                totalWeeklyOffPresents=totalWeeklyOffPresents+1;
                                            }
                                        }
                                        while (it.hasNext()) {
                                            if(it.next().isEqual(punchDate)){
                                                totalWeeklyOffPresents=totalWeeklyOffPresents+1;
                                            }
                                        }
                                    }else{
                                        while (it.hasNext()) {
                                            if(it.next().isEqual(punchDate)){
                                                totalWeeklyOffPresents=totalWeeklyOffPresents+1;
                                            }
                                        }
                                    }
                                    while(holidayIterator.hasNext()){
                                        LocalDate holidatDate=new LocalDate(holidayIterator.next().getHolidayDate());
                                        if(holidatDate.equals(punchDate)){
                                            holidayPresents=holidayPresents+1;
                                        }
                                    }
                                    presents=presents+1;
                                }
                            }
                        }
                        attendaceReportVar.setPresents(presents);
                        // Absents = range days - presents - holidays: 30 - 18 - 2 = 10.
                        attendaceReportVar.setAbsents(totalDaysCount-presents-holidays);
                        attendaceReportVar.setWeeklyOffs(totalWeeklyOffs);
                        attendaceReportVar.setWeeklyOffPresents(totalWeeklyOffPresents);
                        attendaceReportVar.setHolidays(holidays);
                        attendaceReportVar.setHolidayPresents(holidayPresents);
                        attendaceReportVar.setTotalPresent(presents+totalWeeklyOffPresents+holidayPresents);
                        attendaceReportVar.setTotalPayDays(presents+totalWeeklyOffs);
                        attendaceReportVar.setName(student.getFirstName());
                        attendaceReportVar.setFatherName(student.getFatherName());
                        if(student.getAdmissionMaster()!=null){
                            attendaceReportVar.setAdmissionNo(student.getAdmissionMaster().getAdmissionNumber());
                        }

                        // The address is dereferenced, so each student with logs needs an address
                        // record.
                        attendaceReportVar.setMobileNo(student.getAddress().getMobileNo());
                        attendaceReportVar.setCode(student.getId());

                        attendanceList.add(attendaceReportVar);
                    }else{
                        // No logs: absents = range days - holidays. No mobile number is set on
                        // this row.
                        attendaceReportVar.setAbsents(totalDaysCount-holidays);
                        attendaceReportVar.setHolidays(holidays);
                        attendaceReportVar.setWeeklyOffs(totalWeeklyOffs);
                        attendaceReportVar.setName(student.getFirstName());
                        attendaceReportVar.setFatherName(student.getFatherName());
                         if(student.getAdmissionMaster()!=null){
                            attendaceReportVar.setAdmissionNo(student.getAdmissionMaster().getAdmissionNumber());
                        }
                     
                        attendaceReportVar.setCode(student.getId());
                        attendanceList.add(attendaceReportVar);
                    }
                    presents=0;
                }

            }else{
                JSFHelper.addErrorMessage("Set student code range in Attendance Setting");
            }
        } else {
            JSFHelper.addErrorMessage("Please select valid date range");
        }
    }

    /**
     * Daily in/out row for each teacher on attendanceDate: in time, out time, work duration and
     * status, from the DAO's in and out records for that day. A null jobType selects nobody here,
     * and the else branch below then queues its message.
     */
    @SuppressWarnings("unchecked")
    public void fetchDailyAttendance(){
        MasterSettings attendanceSettings=masterSettingsJpa.findMasterSetting(1, profileService.getSchool().getProfile());
        // Only the clock part of the configured end time is used. It is placed on the out punch's
        // day further down.
        DateTime shiftTime=new DateTime(attendanceSettings.getEndTime());
        int hour=shiftTime.getHourOfDay();
        int mints=shiftTime.getMinuteOfHour();
        int sec=shiftTime.getSecondOfMinute();
        teachersList=new ArrayList<Teachers>();
        if(jobType!=null && jobType!=JobType.ALL){
            teachersList=teachersJpa.findTeachersByJobType(jobType, profileService.getSchool().getProfile());
        }else if(jobType==JobType.ALL){
            // Reached only for JobType.ALL; a null jobType leaves the list empty.
            teachersList=teachersJpa.findActiveTeachers(profileService.getSchool().getProfile());
        }

        if(teachersList.size()>0){
            attendanceList = new ArrayList<AttendanceReportVariables>();
            // Without a non-zero employee code range, no rows are built and no message is queued.
            if(attendanceSettings.getEmployeeCodeRangeFrom()!=null && attendanceSettings.getEmployeeCodeRangeFrom()!=0){
                for(Teachers teachers:teachersList){
                    Integer teacherId;
                    if(attendanceSettings.isEnableTeacherId()){
                        teacherId=teachers.getEmployeeId();
                    }else{
                        teacherId=teachers.getId();
                    }
                    AttendanceReportVariables summaryAttLog=new AttendanceReportVariables();
                    boolean punchEmp=false;
                    // Both lookups use attendanceDate and the code chosen by the teacher-id
                    // switch.
                    final AttLog inAttLogDate = attLogJpa.findInAttLogByCodeAndDate(teacherId, attendanceDate);
                    final AttLog outAttLogDate = attLogJpa.findOutAttLogByCodeAndDate(teacherId, attendanceDate);
                    summaryAttLog=new AttendanceReportVariables();
                    if(inAttLogDate!=null && outAttLogDate!=null){
                        punchEmp=true;
                        final DateTime now = new DateTime(outAttLogDate.getPunchDate());
                        final int year=now.getYear();
                        final int month=now.getMonthOfYear();
                        final int day=now.getDayOfMonth();
                        // Shift end on the out punch's date: an out punch on day 12 with an end
                        // time of 16:00 gives day 12 at 16:00.
                        final DateTime siftT= new DateTime(year, month, day, hour, mints, sec);
                        final DateTime startTime = new DateTime(inAttLogDate.getPunchDate());
                        final DateTime endTime = new DateTime(outAttLogDate.getPunchDate());
                        // Punched rows use getName(), while rows without punches use
                        // getFirstName().
                        summaryAttLog.setName(teachers.getName());
                        summaryAttLog.setInTime(MarvelDateTimeUtils.getTime(inAttLogDate.getPunchDate()));
                        // With shift time on, a single punch (in equals out) leaves the out time
                        // blank and measures the work duration from the in punch to the shift end,
                        // for example 08:10 to 16:00. The status is PRESENT_NO_OUTPUNCH when
                        // getTotalTimeDifference of in and out is 0.
                        if(attendanceSettings.isEnableShiftTime()){
                            if(startTime.equals(endTime)){
                                summaryAttLog.setOutTime("");
                                summaryAttLog.setWorkDuration(MarvelDateTimeUtils.getTotalTimeDiff(startTime, siftT));
                            }else{
                                summaryAttLog.setOutTime(MarvelDateTimeUtils.getTime(outAttLogDate.getPunchDate()));
                                summaryAttLog.setWorkDuration(MarvelDateTimeUtils.getTotalTimeDiff(startTime, endTime));
                            }
                            if(MarvelDateTimeUtils.getTotalTimeDifference(startTime, endTime)==0)
                                summaryAttLog.setStatus(AttendanceStatus.PRESENT_NO_OUTPUNCH);
                            else
                                summaryAttLog.setStatus(AttendanceStatus.PRESENT);
                        }else{
                            // With shift time off, the out time is shown as recorded, and a zero
                            // in-to-out difference marks the teacher ABSENT.
                            summaryAttLog.setOutTime(MarvelDateTimeUtils.getTime(outAttLogDate.getPunchDate()));
                            summaryAttLog.setWorkDuration(MarvelDateTimeUtils.getTotalTimeDiff(startTime, endTime));
                            if(MarvelDateTimeUtils.getTotalTimeDifference(startTime, endTime)==0)
                                summaryAttLog.setStatus(AttendanceStatus.ABSENT);
                            else
                                summaryAttLog.setStatus(AttendanceStatus.PRESENT);
                        }
                        summaryAttLog.setCode(teacherId);
                    }
                    // A missing in or out record means ABSENT with blank times.
                    if(!punchEmp){
                        summaryAttLog.setName(teachers.getFirstName());
                        summaryAttLog.setCode(teacherId);
                        summaryAttLog.setInTime("");
                        summaryAttLog.setOutTime("");
                        summaryAttLog.setWorkDuration("");
                        summaryAttLog.setStatus(AttendanceStatus.ABSENT);
                    }
                    // Exactly one row is added per teacher, punched or not.
                    attendanceList.add(summaryAttLog);
                }

            }
        }else{
            JSFHelper.addErrorMessage("Set Employee code range in Attendance Settings");
        }

    }

    /**
     * Student version of fetchDailyAttendance for attendanceDate, using the student id as the
     * punch code.
     */
    public void fetchDailyAttendanceForStudent() {
        MasterSettings attendanceSettings = masterSettingsJpa.findMasterSetting(1, profileService.getSchool().getProfile());
        DateTime shiftTime = new DateTime(attendanceSettings.getEndTime());
        int hour = shiftTime.getHourOfDay();
        int mints = shiftTime.getMinuteOfHour();
        int sec = shiftTime.getSecondOfMinute();
        // Emptied first, so without a grade the loop below has nobody to process.
        studentList = new ArrayList<Student>();
        if (section == null && grade != null) {
            studentList = studentJpa.findStudentByGrade(grade, profileService.getSchool().getProfile());
        } else if (section != null && grade != null) {
            studentList = studentJpa.findStudentByGradeSection(grade, section, profileService.getSchool().getProfile());
        } else {
            JSFHelper.addErrorMessage("Please Click on Reset Button and select Class.");
        }
        attendanceList = new ArrayList<AttendanceReportVariables>();
        // A missing student code range queues a message and builds no rows.
        if (attendanceSettings.getStudentCodeRangeFrom() == null || attendanceSettings.getStudentCodeRangeFrom() == 0) {
            JSFHelper.addErrorMessage("Set Student code range in Attendance Setting");
        } else {
            for (Student student : studentList) {
                AttendanceReportVariables summaryAttLog = new AttendanceReportVariables();
                boolean punchEmp = false;
                AttLog inAttLogDate;
                AttLog outAttLogDate;
                inAttLogDate = attLogJpa.findInAttLogByCodeAndDate(student.getId(), attendanceDate);
                outAttLogDate = attLogJpa.findOutAttLogByCodeAndDate(student.getId(), attendanceDate);
                summaryAttLog = new AttendanceReportVariables();
                if (inAttLogDate != null && outAttLogDate != null) {
                    punchEmp = true;
                    DateTime now = new DateTime(outAttLogDate.getPunchDate());
                    int year = now.getYear();
                    int month = now.getMonthOfYear();
                    int day = now.getDayOfMonth();
                    // Shift end on the out punch's date, used as the end of the work duration for
                    // a single punch.
                    DateTime siftT = new DateTime(year, month, day, hour, mints, sec);
                    DateTime startTime = new DateTime(inAttLogDate.getPunchDate());
                    DateTime endTime = new DateTime(outAttLogDate.getPunchDate());
                    // Punched rows use getName(), while rows without punches use getFirstName().
                    summaryAttLog.setName(student.getName());
                    summaryAttLog.setFatherName(student.getFatherName());
                    if (student.getAdmissionMaster() != null) {
                        summaryAttLog.setAdmissionNo(student.getAdmissionMaster().getAdmissionNumber());
                    }
                    // The address is dereferenced, so each punched student needs an address
                    // record.
                    summaryAttLog.setMobileNo(student.getAddress().getMobileNo());
                    summaryAttLog.setInTime(MarvelDateTimeUtils.getTime(inAttLogDate.getPunchDate()));
                    if (attendanceSettings.isEnableShiftTime()) {
                        if (startTime.equals(endTime)) {
                            summaryAttLog.setOutTime("");
                            summaryAttLog.setWorkDuration(MarvelDateTimeUtils.getTotalTimeDiff(startTime, siftT));
                        } else {
                            summaryAttLog.setOutTime(MarvelDateTimeUtils.getTime(outAttLogDate.getPunchDate()));
                            summaryAttLog.setWorkDuration(MarvelDateTimeUtils.getTotalTimeDiff(startTime, endTime));
                        }
                        if (MarvelDateTimeUtils.getTotalTimeDifference(startTime, endTime) == 0) {
                            summaryAttLog.setStatus(AttendanceStatus.PRESENT_NO_OUTPUNCH);
                        } else {
                            summaryAttLog.setStatus(AttendanceStatus.PRESENT);
                        }
                    } else {
                        summaryAttLog.setOutTime(MarvelDateTimeUtils.getTime(outAttLogDate.getPunchDate()));
                        summaryAttLog.setWorkDuration(MarvelDateTimeUtils.getTotalTimeDiff(startTime, endTime));
                        if (MarvelDateTimeUtils.getTotalTimeDifference(startTime, endTime) == 0) {
                            summaryAttLog.setStatus(AttendanceStatus.ABSENT);
                        } else {
                            summaryAttLog.setStatus(AttendanceStatus.PRESENT);
                        }
                    }
                    summaryAttLog.setCode(student.getId());
                }
                // Rows without punches get blank times and no mobile number.
                if (punchEmp == false) {
                    summaryAttLog.setName(student.getFirstName());
                    summaryAttLog.setFatherName(student.getFatherName());
                    if (student.getAdmissionMaster() != null) {
                        summaryAttLog.setAdmissionNo(student.getAdmissionMaster().getAdmissionNumber());
                    }
                    summaryAttLog.setInTime("");
                    summaryAttLog.setOutTime("");
                    summaryAttLog.setWorkDuration("");
                    summaryAttLog.setCode(student.getId());
                    summaryAttLog.setStatus(AttendanceStatus.ABSENT);
                }
                attendanceList.add(summaryAttLog);
            }
        }
    }

    /**
     * Row holder for the summary XLS templates: one per teacher or student, with totals copied
     * from the entity and that person's rows taken from the matching map. As a non-static inner
     * class, it can only be created through an AttendanceReportBean instance.
     */
    public class TeacherStudentXls {

        private String name;
        /**
         * The numeric fields start at 0 until a setter replaces them.
         */
        private Integer code = 0;
        private String totalDuraion;
        private Integer presentDays = 0;
        private Integer leaves = 0;
        private Integer holiday = 0;
        private Integer absentDays = 0;
        private Integer weeklyOff = 0;
        /**
         * Starts empty, but setReportList replaces it, possibly with null when the map has no
         * entry for the person.
         */
        private List<AttendanceReportVariables> reportList = new ArrayList<AttendanceReportVariables>();

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getCode() {
            return code;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public String getTotalDuraion() {
            return totalDuraion;
        }

        public void setTotalDuraion(String totalDuraion) {
            this.totalDuraion = totalDuraion;
        }

        public Integer getPresentDays() {
            return presentDays;
        }

        public void setPresentDays(Integer presentDays) {
            this.presentDays = presentDays;
        }

        public Integer getLeaves() {
            return leaves;
        }

        public void setLeaves(Integer leaves) {
            this.leaves = leaves;
        }

        public Integer getHoliday() {
            return holiday;
        }

        public void setHoliday(Integer holiday) {
            this.holiday = holiday;
        }

        public Integer getAbsentDays() {
            return absentDays;
        }

        public void setAbsentDays(Integer absentDays) {
            this.absentDays = absentDays;
        }

        public Integer getWeeklyOff() {
            return weeklyOff;
        }

        public void setWeeklyOff(Integer weeklyOff) {
            this.weeklyOff = weeklyOff;
        }

        public List<AttendanceReportVariables> getReportList() {
            return reportList;
        }

        public void setReportList(List<AttendanceReportVariables> reportList) {
            this.reportList = reportList;
        }
    }

    /**
     * Exports teachersList with the totals and rows left by
     * fetchTeacherDailyAttendanceSummaryReport. It fetches nothing itself, so that method must
     * have run earlier in the session.
     */
    public void dailyAttendanceSummaryForEmpXlsReport() throws IOException, ParsePropertyException, InvalidFormatException {
        Map<String, Object> beans = new HashMap<String, Object>();
        xlsReportList = new ArrayList<TeacherStudentXls>();
        MasterSettings attendanceSettings = masterSettingsJpa.findMasterSetting(1, profileService.getSchool().getProfile());
        for (Teachers teacher : teachersList) {
            TeacherStudentXls teacherXls = new TeacherStudentXls();
            // The exported code follows the teacher-id switch, matching how the fetch found the
            // teacher.
            if (attendanceSettings.isEnableTeacherId()) {
                teacherXls.setCode(teacher.getEmployeeId());
            } else {
                teacherXls.setCode(teacher.getId());
            }
            teacherXls.setName(teacher.getName());
            // Holidays, leaves, absents, presents, duration and weekly offs are the values the
            // fetch stored on each Teachers object.
            teacherXls.setHoliday(teacher.getHoliday());
            teacherXls.setLeaves(teacher.getLeaves());
            teacherXls.setAbsentDays(teacher.getAbsentDays());
            teacherXls.setPresentDays(teacher.getPresentDays());
            teacherXls.setTotalDuraion(teacher.getTotalDuraion());
            teacherXls.setWeeklyOff(teacher.getWeeklyOff());
            // Map lookup by the same Teachers object the fetch used as key.
            teacherXls.setReportList(teachersAttLogMap.get(teacher));
            xlsReportList.add(teacherXls);
        }
        // The template loops over xlsReportList, and school is the school entity.
        beans.put("xlsReportList", xlsReportList);
        beans.put("school", profileService.getSchool());
        XLSTransformer transformer = new XLSTransformer();
        FacesContext faces = FacesContext.getCurrentInstance();
        HttpServletResponse resp = JSFHelper.getResponse();
        resp.setContentType("application/vnd.ms-excel");
        resp.setHeader("Content-Disposition", "inline;filename=dailyAttendanceSummaryEmp.xls");
        // The template is resolved under /scripts/ in the servlet context.
        transformer.transformXLS(JSFHelper.getServletContext().getRealPath(new StringBuilder("/scripts/").append(dailyAttendanceSummaryForEmpFileName).toString()), beans, resp.getOutputStream());
        // Marks the response as done, so no page is rendered after the workbook.
        faces.responseComplete();

    }

    /**
     * Exports studentList with the values left by fetchStudentDailyAttendanceSummaryReport;
     * nothing is fetched here.
     */
    public void dailyAttendanceSummaryForStudXlsReport() throws IOException, ParsePropertyException, InvalidFormatException {
        Map<String, Object> beans = new HashMap<String, Object>();
        xlsReportList = new ArrayList<TeacherStudentXls>();
        for (Student stud : studentList) {
            TeacherStudentXls studXls = new TeacherStudentXls();
            studXls.setName(stud.getName());
            // Students use the database id as their code.
            studXls.setCode(stud.getId());
            studXls.setHoliday(stud.getHoliday());
            studXls.setLeaves(stud.getLeaves());
            studXls.setAbsentDays(stud.getAbsentDays());
            studXls.setPresentDays(stud.getPresentDays());
            studXls.setTotalDuraion(stud.getTotalDuraion());
            studXls.setWeeklyOff(stud.getWeeklyOff());
            studXls.setReportList(studentAttLogMap.get(stud));
            xlsReportList.add(studXls);
        }
        beans.put("xlsReportList", xlsReportList);
        beans.put("school", profileService.getSchool());
        XLSTransformer transformer = new XLSTransformer();
        FacesContext faces = FacesContext.getCurrentInstance();
        HttpServletResponse resp = JSFHelper.getResponse();
        resp.setContentType("application/vnd.ms-excel");
        resp.setHeader("Content-Disposition", "inline;filename=dailyAttendanceSummaryStud.xls");
        transformer.transformXLS(JSFHelper.getServletContext().getRealPath(new StringBuilder("/scripts/").append(dailyAttendanceSummaryForStudFileName).toString()), beans, resp.getOutputStream());
        faces.responseComplete();
    }

    /**
     * Exports teachersList with the rows from fetchTeacherMonthlyAttendanceSummaryReport. Only the
     * code, name and one-row list are copied.
     */
    public void monthlyAttendanceSummaryForEmpXlsReport() throws IOException, ParsePropertyException, InvalidFormatException {
        Map<String, Object> beans = new HashMap<String, Object>();
        xlsReportList = new ArrayList<TeacherStudentXls>();
        MasterSettings attendanceSettings = masterSettingsJpa.findMasterSetting(1, profileService.getSchool().getProfile());
        for (Teachers teacher : teachersList) {
            TeacherStudentXls teacherXls = new TeacherStudentXls();
            if (attendanceSettings.isEnableTeacherId()) {
                teacherXls.setCode(teacher.getEmployeeId());
            } else {
                teacherXls.setCode(teacher.getId());
            }
            teacherXls.setName(teacher.getName());
            teacherXls.setReportList(teachersAttLogMap.get(teacher));
            xlsReportList.add(teacherXls);
        }
        beans.put("xlsReportList", xlsReportList);
        beans.put("school", profileService.getSchool());
        XLSTransformer transformer = new XLSTransformer();
        FacesContext faces = FacesContext.getCurrentInstance();
        HttpServletResponse resp = JSFHelper.getResponse();
        resp.setContentType("application/vnd.ms-excel");
        resp.setHeader("Content-Disposition", "inline;filename=monthlyAttendanceSummaryEmp.xls");
        transformer.transformXLS(JSFHelper.getServletContext().getRealPath(new StringBuilder("/scripts/").append(monthlyAttendanceSummaryForEmpFileName).toString()), beans, resp.getOutputStream());
        faces.responseComplete();
    }

    /**
     * Exports studentList with the rows from fetchStudentMonthlyAttendanceSummaryReport. A student
     * without a map entry is exported with a null report list.
     */
    public void monthlyAttendanceSummaryForStudXlsReport() throws IOException, ParsePropertyException, InvalidFormatException {
        Map<String, Object> beans = new HashMap<String, Object>();
        xlsReportList = new ArrayList<TeacherStudentXls>();
        for (Student student : studentList) {
            TeacherStudentXls teacherXls = new TeacherStudentXls();
            teacherXls.setName(student.getName());
            teacherXls.setCode(student.getId());
            teacherXls.setReportList(studentAttLogMap.get(student));
            xlsReportList.add(teacherXls);
        }
        beans.put("xlsReportList", xlsReportList);
        beans.put("school", profileService.getSchool());
        XLSTransformer transformer = new XLSTransformer();
        FacesContext faces = FacesContext.getCurrentInstance();
        HttpServletResponse resp = JSFHelper.getResponse();
        resp.setContentType("application/vnd.ms-excel");
        resp.setHeader("Content-Disposition", "inline;filename=monthlyAttendanceSummaryStud.xls");
        transformer.transformXLS(JSFHelper.getServletContext().getRealPath(new StringBuilder("/scripts/").append(monthlyAttendanceSummaryForStudFileName).toString()), beans, resp.getOutputStream());
        faces.responseComplete();
    }

    /**
     * Fetches the teacher daily in/out rows for attendanceDate and exports them. The heading date
     * is the date field, not attendanceDate.
     */
    public void dailyInOutAttendanceForEmpXlsReport() throws IOException, ParsePropertyException, InvalidFormatException {
        Map<String, Object> beans = new HashMap<String, Object>();
        attendancesList = new ArrayList<AttendanceReportVariables>();
        attendanceList = new ArrayList<AttendanceReportVariables>();

        fetchDailyAttendance();

        Integer count = 0;
        for (AttendanceReportVariables att : attendanceList) {
            // ++count numbers the rows from 1.
            att.setSlNo(++count);
            attendancesList.add(att);
        }
        // The key here is attendanceList, unlike the attendance key of the ODT contexts.
        beans.put("attendanceList", attendancesList);
        beans.put("date", date);
        beans.put("school", profileService.getSchool());
        beans.put("gradeN", "Grade");
        beans.put("sectionN", "Section");
        XLSTransformer transformer = new XLSTransformer();
        FacesContext faces = FacesContext.getCurrentInstance();
        HttpServletResponse resp = JSFHelper.getResponse();
        resp.setContentType("application/vnd.ms-excel");
        resp.setHeader("Content-Disposition", "inline;filename=dailyInOutAttendanceEmp.xls");
        transformer.transformXLS(JSFHelper.getServletContext().getRealPath(new StringBuilder("/scripts/").append(dailyInOutAttendanceEmpFileName).toString()), beans, resp.getOutputStream());
        faces.responseComplete();
    }

    /**
     * Fetches the teacher status grid and exports it with dayVar for the day headings.
     */
    public void monthlyTeacherBasicStatusXlsReport() throws IOException, ParsePropertyException, InvalidFormatException {
        Map<String, Object> beans = new HashMap<String, Object>();
        attendanceList = new ArrayList<AttendanceReportVariables>();
        attendancesList = new ArrayList<AttendanceReportVariables>();

        fetchMonthlyTeacherBasicStatusReport();

        Integer count = 0;
        for (AttendanceReportVariables att : attendanceList) {
            att.setSlNo(++count);
            attendancesList.add(att);
        }
        beans.put("dayVar", dayVar);
        beans.put("attendanceList", attendancesList);
        beans.put("school", profileService.getSchool());
        XLSTransformer transformer = new XLSTransformer();
        FacesContext faces = FacesContext.getCurrentInstance();
        HttpServletResponse resp = JSFHelper.getResponse();
        resp.setContentType("application/vnd.ms-excel");
        resp.setHeader("Content-Disposition", "inline;filename=monthlyTeacherBasicStatus.xls");
        transformer.transformXLS(JSFHelper.getServletContext().getRealPath(new StringBuilder("/scripts/").append(monthlyTeacherBasicStatusFileName).toString()), beans, resp.getOutputStream());
        faces.responseComplete();
    }

    /**
     * Fetches the student status grid for the selected class and exports it with dayVar.
     */
    public void monthlyStudentBasicStatusXlsReport() throws IOException, ParsePropertyException, InvalidFormatException {
        Map<String, Object> beans = new HashMap<String, Object>();
        attendanceList = new ArrayList<AttendanceReportVariables>();
        attendancesList = new ArrayList<AttendanceReportVariables>();
        fetchMonthlyStudentBasicStatusReport();
        Integer count = 0;
        for (AttendanceReportVariables att : attendanceList) {
            att.setSlNo(++count);
            attendancesList.add(att);
        }
        beans.put("dayVar", dayVar);
        beans.put("attendanceList", attendancesList);
        beans.put("school", profileService.getSchool());
        XLSTransformer transformer = new XLSTransformer();
        FacesContext faces = FacesContext.getCurrentInstance();
        HttpServletResponse resp = JSFHelper.getResponse();
        resp.setContentType("application/vnd.ms-excel");
        resp.setHeader("Content-Disposition", "inline;filename=monthlyStudentBasicStatus.xls");
        transformer.transformXLS(JSFHelper.getServletContext().getRealPath(new StringBuilder("/scripts/").append(monthlyStudentBasicStatusFileName).toString()), beans, resp.getOutputStream());
        faces.responseComplete();
    }

    /**
     * Fetches the teacher monthly status rows and exports them. The school key carries the
     * ProfileService object.
     */
    public void monthlyStatusSummaryEmpXlsReport()throws IOException, ParsePropertyException, InvalidFormatException {
        Map beans = new HashMap();
        Integer count = 0;
        attendancesList = new ArrayList<AttendanceReportVariables>();
        attendanceList = new ArrayList<AttendanceReportVariables>();

        fetchMonthlyAttendanceStausForTeacher();
        for(AttendanceReportVariables att : attendanceList )
        {
            att.setSlNo(++count);
            attendancesList.add(att);
        }

        beans.put("attendanceList", attendancesList);
        beans.put("date", date);
        beans.put("school", profileService);
        beans.put("gradeN", "Grade");
        beans.put("sectionN", "Section");
        XLSTransformer transformer = new XLSTransformer();
        FacesContext faces = FacesContext.getCurrentInstance();
        HttpServletResponse resp = JSFHelper.getResponse();
        resp.setContentType("application/vnd.ms-excel");
        resp.setHeader("Content-Disposition", "inline;filename=monthlyStatusReportEmp.xls");
        transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/" + monthlyStatusSummaryEmpFileName),
                                                                    beans ,
                                                                    resp.getOutputStream());
        faces.responseComplete();
    }

    /**
     * Exports whatever attendanceList holds from the last fetch.
     * fetchMonthlyAttendanceStausForStudent must run first to get student status rows.
     */
    public void monthlyStatusSummaryStudXlsReport()throws IOException, ParsePropertyException, InvalidFormatException {
        Map beans = new HashMap();
        attendancesList = new ArrayList<AttendanceReportVariables>();
        Integer count = 0;

        for(AttendanceReportVariables att : attendanceList )
        {
            att.setSlNo(++count);
            attendancesList.add(att);
        }

        beans.put("attendanceList", attendancesList);
        beans.put("date", date);
        beans.put("school", profileService);
        beans.put("gradeN", "Grade");
        beans.put("sectionN", "Section");
        XLSTransformer transformer = new XLSTransformer();
        FacesContext faces = FacesContext.getCurrentInstance();
        HttpServletResponse resp = JSFHelper.getResponse();
        resp.setContentType("application/vnd.ms-excel");
        resp.setHeader("Content-Disposition", "inline;filename=monthlyStatusReportStud.xls");
        transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/" + monthlyStatusSummaryStudFileName),
                beans ,
                resp.getOutputStream());
        faces.responseComplete();
    }

    /**
     * Fetches student daily in/out rows for attendanceDate and exports them. The grade and section
     * names go into the header, so both must be selected or a NullPointerException follows the
     * fetch.
     */
    public void dailyInOutAttendanceForStudXlsReport()throws IOException, ParsePropertyException, InvalidFormatException {
        Map beans = new HashMap();
        Integer count = 0;
        attendancesList = new ArrayList<AttendanceReportVariables>();
        attendanceList = new ArrayList<AttendanceReportVariables>();

        fetchDailyAttendanceForStudent();
        for(AttendanceReportVariables att : attendanceList )
        {
            att.setSlNo(++count);
            attendancesList.add(att);
        }

        beans.put("attendanceList", attendancesList);
        beans.put("date", date);
        beans.put("school", profileService.getSchool());
        beans.put("gradeN", grade.getName());
        beans.put("sectionN", section.getName());
        XLSTransformer transformer = new XLSTransformer();
        FacesContext faces = FacesContext.getCurrentInstance();
        HttpServletResponse resp = JSFHelper.getResponse();
        resp.setContentType("application/vnd.ms-excel");
        resp.setHeader("Content-Disposition", "inline;filename=dailyInOutAttendanceReportForStud.xls");
        transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/" + dailyInOutAttendanceStudFileName),
                                    beans ,
                                    resp.getOutputStream());
        faces.responseComplete();
    }

    /**
     * Restores the current-month range through init and clears the filters and lists. reportName,
     * date, attendanceDate, both maps and the loaded template are kept.
     */
    public void reset()
    {
        this.init();
        teachersList = new ArrayList<Teachers>();
        studentList = new ArrayList<Student>();
        section = null;
        grade = null;
        attendanceList = new ArrayList<AttendanceReportVariables>();
        jobType = null;

    }

    /**
     * Renders the report named by reportName as ODT; reportName must be non-null. Each branch
     * first loads the template of the same name from /scripts/OpenOffice/ into report, because the
     * context builder's fetchMetaData call needs the loaded report.
     */
    public void generateODTRpt() throws IOException, DocumentException, XDocReportException {
        ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
        IContext context = null;
        // For example, arrivalDepartureReport loads arrivalDepartureReport.odt and builds its
        // context with arrivalDepartureReport(report).
        if (reportName.equals("punchMonitorReport")) {
            writeToFile("punchMonitorReport");
            context = this.punchMonitorReport(report);
        } else if (reportName.equals("dailyInOutAttendanceReport")) {
            writeToFile("dailyInOutAttendanceReport");
            context = this.dailyAttendanceReport(report);
        } else if (reportName.equals("dailyInOutAttendanceReportForStudent")) {
            writeToFile("dailyInOutAttendanceReportForStudent");
            context = this.dailyAttendanceReportForStudent(report);
        } else if (reportName.equals("arrivalDepartureReport")) {
            writeToFile("arrivalDepartureReport");
            context = this.arrivalDepartureReport(report);
        } else if (reportName.equals("monthlyStatusReportStud")) {
            writeToFile("monthlyStatusReportStud");
            context = this.monthlyStatusSummaryForStudent(report);
        } else if (reportName.equals("monthlyStatusReportEmp")) {
            writeToFile("monthlyStatusReportEmp");
            context = this.monthlyStatusSummaryForEmployee(report);
        } else if (reportName.equals("monthlyTeacherBasicStatusReport")) {
            writeToFile("monthlyTeacherBasicStatusReport");
            context = this.monthlyTeacherBasicStatusReport(report);
        } else if (reportName.equals("monthlyStudentBasicStatusReport")) {
            writeToFile("monthlyStudentBasicStatusReport");
            context = this.monthlyStudentBasicStatusReport(report);
        } else if (reportName.equals("attendanceMonthlySession")) {
            writeToFile("attendanceMonthlySession");
            context = this.monthlyAttendanceReport(report);
        }


        // Velocity fills the template into memory, so nothing reaches the client if processing
        // throws.
        report.process(context, fileOutputStream);


        // Sent as text/plain under a .odt file name built from reportName.
        respHelp.writeToResponse("text/plain", fileOutputStream, "odt");
    }

    /**
     * The ODT is rendered into memory, reloaded as an ODF document and converted to PDF. No
     * exception leaves this method: the stack trace is printed and null is returned.
     */
    private ByteArrayOutputStream generateODTtoPDF() {
        // Buffer for the filled ODT. It is later swapped for a second buffer that receives the
        // PDF.
        ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();

        IContext context = null;
        try {
            if (reportName.equals("punchMonitorReport")) {
                writeToFile("punchMonitorReport");
                context = this.punchMonitorReport(report);
            } else if (reportName.equals("dailyInOutAttendanceReport")) {
                writeToFile("dailyInOutAttendanceReport");
                context = this.dailyAttendanceReport(report);
            } else if (reportName.equals("dailyInOutAttendanceReportForStudent")) {
                writeToFile("dailyInOutAttendanceReportForStudent");
                context = this.dailyAttendanceReportForStudent(report);
            } else if (reportName.equals("arrivalDepartureReport")) {
                writeToFile("arrivalDepartureReport");
                context = this.arrivalDepartureReport(report);
            } else if (reportName.equals("monthlyStatusReportStud")) {
                writeToFile("monthlyStatusReportStud");
                context = this.monthlyStatusSummaryForStudent(report);
            } else if (reportName.equals("monthlyStatusReportEmp")) {
                writeToFile("monthlyStatusReportEmp");
                context = this.monthlyStatusSummaryForEmployee(report);
            } else if (reportName.equals("monthlyTeacherBasicStatusReport")) {
                writeToFile("monthlyTeacherBasicStatusReport");
                context = this.monthlyTeacherBasicStatusReport(report);
            } else if (reportName.equals("monthlyStudentBasicStatusReport")) {
                writeToFile("monthlyStudentBasicStatusReport");
                context = this.monthlyStudentBasicStatusReport(report);
            } else if (reportName.equals("attendanceMonthlySession")) {
                writeToFile("attendanceMonthlySession");
                context = this.monthlyAttendanceReport(report);
            }


            // Renders the filled ODT into the first buffer.
            report.process(context, fileOutputStream);


            byte[] bytes = fileOutputStream.toByteArray();
            ByteArrayInputStream bis = new ByteArrayInputStream(bytes);


            // The filled ODT is parsed back from its bytes so the ODF converter can read it.
            OdfTextDocument document = OdfTextDocument.loadDocument(bis);


            // A new buffer, so the returned stream holds only the PDF and not the ODT bytes.
            fileOutputStream = new ByteArrayOutputStream();

            // The PDF converter is told to use windows-1250 as the font encoding.
            PdfOptions options = PdfOptions.create().fontEncoding(
                    "windows-1250");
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
     * Loads /scripts/OpenOffice/<name>.odt from the web application's real path as a Velocity
     * template, stores it in report and returns it. A missing file raises FileNotFoundException,
     * an IOException, to the caller.
     */
    public IXDocReport writeToFile(String reportName) throws IOException, XDocReportException {
        File inFile = new File(JSFHelper.getServletContext().getRealPath("/scripts/" + "OpenOffice/" + reportName + ".odt"));
        // try-with-resources closes the file stream even if loading fails.
        try (InputStream in = new FileInputStream(inFile)) {
            report = XDocReportRegistry.getRegistry().
                    loadReport(in, TemplateEngineKind.Velocity);
        }

        return report;
    }

    /**
     * This follows the same flow as generateODTtoPDF but converts to XHTML. It also swallows every
     * exception and returns null.
     */
    public ByteArrayOutputStream generateODTtoHTMLRpt() {
        // Buffer for the filled ODT, later replaced by one that receives the XHTML.
        ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();

        IContext context = null;
        try {
            if (reportName.equals("punchMonitorReport")) {
                writeToFile("punchMonitorReport");
                context = this.punchMonitorReport(report);
            } else if (reportName.equals("dailyInOutAttendanceReport")) {
                writeToFile("dailyInOutAttendanceReport");
                context = this.dailyAttendanceReport(report);
            } else if (reportName.equals("arrivalDepartureReport")) {
                writeToFile("arrivalDepartureReport");
                context = this.arrivalDepartureReport(report);
            } else if (reportName.equals("dailyInOutAttendanceReportForStudent")) {
                writeToFile("dailyInOutAttendanceReportForStudent");
                context = this.dailyAttendanceReportForStudent(report);
            } else if (reportName.equals("monthlyStatusReportStud")) {
                writeToFile("monthlyStatusReportStud");
                context = this.monthlyStatusSummaryForStudent(report);
            } else if (reportName.equals("monthlyStatusReportEmp")) {
                writeToFile("monthlyStatusReportEmp");
                context = this.monthlyStatusSummaryForEmployee(report);
            } else if (reportName.equals("monthlyTeacherBasicStatusReport")) {
                writeToFile("monthlyTeacherBasicStatusReport");
                context = this.monthlyTeacherBasicStatusReport(report);
            }else if (reportName.equals("monthlyStudentBasicStatusReport")) {
                writeToFile("monthlyStudentBasicStatusReport");
                context = this.monthlyStudentBasicStatusReport(report);
            } else if (reportName.equals("attendanceMonthlySession")) {
                writeToFile("attendanceMonthlySession");
                context = this.monthlyAttendanceReport(report);
            }


            // Renders the filled ODT into the first buffer.
            report.process(context, fileOutputStream);


            byte[] bytes = fileOutputStream.toByteArray();
            ByteArrayInputStream bis = new ByteArrayInputStream(bytes);


            // The ODT is parsed back from its bytes for the XHTML converter.
            OdfTextDocument document = OdfTextDocument.loadDocument(bis);


            fileOutputStream = new ByteArrayOutputStream();

            // No XHTMLOptions are passed to the converter.
            XHTMLConverter.getInstance().convert(document, fileOutputStream, null);

        } catch (IOException e) {
            // Each failure is printed and null is returned, which htmlReport turns into an error
            // message.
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
     * The HTML stream is sent only when generateODTtoHTMLRpt succeeded; otherwise an error message
     * is queued.
     */
    public void htmlReport() {
        // On success, the stream is sent as text/html under a .html file name built from
        // reportName.
        ByteArrayOutputStream reportOutput = this.generateODTtoHTMLRpt();
        if (reportOutput == null) {
            JSFHelper.addErrorMessage("HTML report could not be generated");
            return;
        }
        respHelp.writeToResponse("text/html", reportOutput, "html");
    }

    /**
     * The PDF stream is sent only when generateODTtoPDF succeeded; otherwise an error message is
     * queued.
     */
    public void pdfReport() throws DocumentException, IOException {
        // On success, the stream is sent as application/pdf under a .pdf file name built from
        // reportName.
        ByteArrayOutputStream reportOutput = this.generateODTtoPDF();
        if (reportOutput == null) {
            JSFHelper.addErrorMessage("PDF report could not be generated");
            return;
        }
        respHelp.writeToResponse("application/pdf", reportOutput, "pdf");
    }

    public String getReportName() {
        return reportName;
    }

    /**
     * Should be one of the nine names the generate methods dispatch on, such as
     * punchMonitorReport. Each name is also the template's file name.
     */
    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public IXDocReport getReport() {
        return report;
    }

    /**
     * The generate methods overwrite this with the template they load.
     */
    public void setReport(IXDocReport report) {
        this.report = report;
    }

    public ProfileService getProfileService() {
        return profileService;
    }

    public void setProfileService(ProfileService profileService) {
        this.profileService = profileService;
    }

    public Date getDate() {
        return date;
    }

    /**
     * Changes the staff punch-monitor day and the heading date of several XLS exports.
     */
    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * Returns the field itself, so the page sees the rows the fetch methods build.
     */
    public List<AttendanceReportVariables> getAttendanceList() {
        return attendanceList;
    }

    public void setAttendanceList(List<AttendanceReportVariables> attendanceList) {
        this.attendanceList = attendanceList;
    }

    public void setDeviceJpa(DeviceDao deviceJpa) {
        this.deviceJpa = deviceJpa;
    }

    public void setAttLogJpa(AttLogDao attLogJpa) {
        this.attLogJpa = attLogJpa;
    }

    public Date getFromDate() {
        return fromDate;
    }

    /**
     * The monthly reports need fromDate and toDate in the same month and year.
     */
    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    /**
     * The end date is included by fetchDateBetweenTwoDate and by the +1 day counts.
     */
    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    /**
     * Holds whatever the latest staff fetch chose.
     */
    public List<Teachers> getTeachersList() {
        return teachersList;
    }

    public void setTeachersList(List<Teachers> teachersList) {
        this.teachersList = teachersList;
    }

    public List<Student> getStudentList() {
        return studentList;
    }

    public void setStudentList(List<Student> studentList) {
        this.studentList = studentList;
    }

    /**
     * Filled by the teacher daily and monthly summary fetches.
     */
    public Map<Teachers, List<AttendanceReportVariables>> getTeachersAttLogMap() {
        return teachersAttLogMap;
    }

    public void setTeachersAttLogMap(Map<Teachers, List<AttendanceReportVariables>> teachersAttLogMap) {
        this.teachersAttLogMap = teachersAttLogMap;
    }

    /**
     * Filled by the student daily and monthly summary fetches.
     */
    public Map<Student, List<AttendanceReportVariables>> getStudentAttLogMap() {
        return studentAttLogMap;
    }

    public void setStudentAttLogMap(Map<Student, List<AttendanceReportVariables>> studentAttLogMap) {
        this.studentAttLogMap = studentAttLogMap;
    }

    public Date getAttendanceDate() {
        return attendanceDate;
    }

    /**
     * The day for the daily in/out reports and the student punch monitor.
     */
    public void setAttendanceDate(Date attendanceDate) {
        this.attendanceDate = attendanceDate;
    }

    public List<AttendanceReportVariables> getAttendancesList() {
        return attendancesList;
    }

    public void setAttendancesList(List<AttendanceReportVariables> attendancesList) {
        this.attendancesList = attendancesList;
    }

    public DayVariables getDayVar() {
        return dayVar;
    }

    /**
     * The grid fetches pass the current object to DateIterator.buildHeaderDays, so a replacement
     * takes effect from the next fetch.
     */
    public void setDayVar(DayVariables dayVar) {
        this.dayVar = dayVar;
    }

    public Grade getGrade() {
        return grade;
    }

    /**
     * Together with section, decides between the staff and student branches in several reports.
     */
    public void setGrade(Grade grade) {
        this.grade = grade;
    }

    public Section getSection() {
        return section;
    }

    /**
     * Used only together with a grade to narrow the student lists to one section.
     */
    public void setSection(Section section) {
        this.section = section;
    }

    public JobType getJobType() {
        return jobType;
    }

    /**
     * Null, JobType.ALL or a specific job type select staff as described at the field.
     */
    public void setJobType(JobType jobType) {
        this.jobType = jobType;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
