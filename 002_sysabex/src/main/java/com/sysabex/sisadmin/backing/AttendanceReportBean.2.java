package com.sysabex.sisadmin.backing;
import com.sysabex.sisadmin.entity.AttLog;
import com.sysabex.sisadmin.entity.AttendanceReportVariables;
import com.sysabex.sisadmin.entity.Device;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.MasterSettings;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.entity.dao.AttLogDao;
import com.sysabex.sisadmin.entity.dao.DeviceDao;
import com.sysabex.sisadmin.entity.dao.MasterSettingsDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.entity.dao.TeachersDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.type.JobType;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;

import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.template.IContext;
import fr.opensagres.xdocreport.template.formatter.FieldsMetadata;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletResponse;

import net.sf.jxls.exception.ParsePropertyException;
import net.sf.jxls.transformer.XLSTransformer;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("attendanceReportBean")
@Scope("session")
public class AttendanceReportBean {

	@Autowired
	private ProfileService profileService;

	/**
	 * This is set once when the session's bean is created, so unless changed it holds that moment
	 * and not the download time.
	 */
	private Date date = new Date();
	private Date fromDate;
	private Date toDate;

	private IXDocReport report = null;
	private Section section;
	private Grade grade;
	private JobType jobType;

	private List<Teachers> teachersList = new ArrayList<Teachers>();
	private List<Student> studentList = new ArrayList<Student>();
	private List<AttendanceReportVariables> attendanceList = new ArrayList<AttendanceReportVariables>();
	private List<AttendanceReportVariables> attendancesList = new ArrayList<AttendanceReportVariables>();

	private String punchMonitorFileName = "punchMonitor.xls";
	private String arrivalDepartureFileName = "arrivalDeparture.xls";

	protected SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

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

	public void punchMonitorXlsReport() throws IOException,
			ParsePropertyException, InvalidFormatException {
		Map<String, Object> beans = new HashMap<String, Object>();
		int count = 0;
		// The bean is session scoped, so both lists are replaced on each call. Otherwise repeated
		// downloads would keep rows from earlier requests.
		this.attendancesList = new ArrayList<AttendanceReportVariables>();
		this.attendanceList = new ArrayList<AttendanceReportVariables>();

		if ((this.grade != null) && (this.section != null)) {
			fetchStudentAttendance();
		} else if (this.jobType != null) {
			fetchStudentAttendance();
		}

		// Serial numbers start at 1 and follow list order.
		for (AttendanceReportVariables att : this.attendanceList) {
			count++;
			att.setSlNo(count);
			this.attendancesList.add(att);
		}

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
		beans.put("gradeN", "Grade");
		beans.put("sectionN", "Section");
		beans.put("departmentN", " ");

		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		// "inline" asks the browser to open the workbook rather than save it. The file name shown
		// is fixed and does not follow the template file name field.
		resp.setHeader("Content-Disposition", "inline;filename=punchMonitor.xls");

		transformer
				.transformXLS(
						JSFHelper.getServletContext().getRealPath(
								"/scripts/" + this.punchMonitorFileName),
						beans, resp.getOutputStream());

		// The transformer has already written the workbook to the response, so JSF must skip
		// rendering the view. Otherwise the render phase would still try to write the page into
		// the same response.
		faces.responseComplete();
	}

	public void arrivalDepartureXlsReport() throws IOException,
			ParsePropertyException, InvalidFormatException {
		int count = 0;
		this.attendanceList = new ArrayList<AttendanceReportVariables>();

		// Staff are reported only when no grade and no section are chosen and a job type is set.
		// Any grade or section choice goes to the student path, which itself needs a grade.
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
		// fromDate and toDate must be set. Formatting a null date throws, and the fetch above has
		// already walked the range between them.
		beans.put("fromDate", this.dateFormat.format(this.fromDate));
		beans.put("toDate", this.dateFormat.format(this.toDate));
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

		// As above, the spreadsheet is the whole response, so view rendering is skipped.
		faces.responseComplete();
	}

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
		// fetchMetaData sets the fields metadata on the report field, not on the report passed in,
		// so that field must be non-null before this runs.
		fetchMetaData();
		return context;
	}

	/**
	 * Returns every day from fromDate to toDate, both ends included, stepping one calendar day at
	 * a time and keeping fromDate's time of day. For 1 March 08:00 to 3 March 08:00 it yields 1, 2
	 * and 3 March. Neither argument may be null.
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
		// The loop stops strictly before toDate, so toDate is added here. When fromDate is not
		// before toDate, the list holds toDate alone.
		dates.add(toDate);

		return dates;

	}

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
		dateList = fetchDateBetweenTwoDate(this.fromDate, this.toDate);
		// find working hours
		MasterSettings attendanceSettings = this.masterSettingsJpa
				.findMasterSetting(1, this.profileService.getSchool()
						.getProfile());
		this.teachersList = new ArrayList<Teachers>();
		// Null and ALL both select every active teacher. Any other job type filters by it.
		if ((this.jobType == null) || (this.jobType == JobType.ALL))
			this.teachersList = this.teachersJpa
					.findActiveTeachers(this.profileService.getSchool()
							.getProfile());
		else {
			this.teachersList = this.teachersJpa.findTeachersByJobType(
					this.jobType, this.profileService.getSchool().getProfile());
		}

		if (this.teachersList.size() > 0) {
			this.attendanceList = new ArrayList<AttendanceReportVariables>();
			// Without a nonzero employee code range, no rows are built and only an error message
			// is queued. The report is then written from an empty list.
			if ((attendanceSettings.getEmployeeCodeRangeFrom() != null)
					&& (attendanceSettings.getEmployeeCodeRangeFrom().intValue() != 0))
				for (Teachers teacher : this.teachersList) {
					String teacherId;
					// The code shown on the row comes from this id: the employee id when the
					// setting is on, otherwise the database id. It must parse as an int, or
					// parseInt below throws.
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
						// Each device is queried separately for every person and day, so the query
						// count is people × days × devices. For example, 40 people over 30 days
						// with 2 devices make 2400 calls.
						for (Device dev : devices) {
							tempAttLogList = new ArrayList<AttLog>();
							tempAttLogList = this.attLogJpa
									.findByDateSerialNo(date, teacherId,
											dev.getSerialNo());
							attLogList.addAll(tempAttLogList);

							// Only the first and last entry of each device's result are kept, so
							// inLogList and outLogList hold one time per device that had punches
							// that day.
							if (tempAttLogList.size() > 0) {
								inLogList.add(tempAttLogList.get(0)
										.getPunchDate());
								outLogList.add(tempAttLogList.get(
										tempAttLogList.size() - 1)
										.getPunchDate());
							}
						}
						if (attLogList.size() > 0) {
							// Both values start from the first device that had logs. The loop then
							// lowers firstPunch and raises lastPunch by comparing them with the
							// per-device first punches.
							lastPunch = outLogList.get(0);
							firstPunch = inLogList.get(0);
							for (Date dat : inLogList) {
								if (dat != null) {
									if (firstPunch.getTime() > dat.getTime()) {
										// find firstIn record
										firstPunch = dat;
									}
									if (lastPunch.getTime() < dat.getTime()) {
										// find lastout record
										lastPunch = dat;
									}
								}

							}
						}
						// A day counts as late when the first punch is later than beginTime by
						// even one millisecond.
						if (attendanceSettings.getBeginTime().getTime() < firstPunch
								.getTime()) {
							lateDays = Integer.valueOf(lateDays.intValue() + 1);
						}
						Date tempFDate = SchoolCalendarUtils.addTime(
								attendanceSettings.getBeginTime(), 0, 15);
						// This is counted only when the first punch equals beginTime plus 15
						// minutes exactly, to the millisecond. A punch one second off does not
						// count.
						if (tempFDate.getTime() == firstPunch.getTime()) {
							late15minDays = Integer
									.valueOf(late15minDays.intValue() + 1);
						}
						Date tempLDate = SchoolCalendarUtils.addTime(
								attendanceSettings.getEndTime(), 0, 15);
						// This matches only when lastPunch equals endTime plus 15 minutes exactly.
						if (tempLDate.getTime() == lastPunch.getTime()) {
							early15minDays = Integer
									.valueOf(early15minDays.intValue() + 1);
						}

					}
					AttendanceReportVariables arv = new AttendanceReportVariables();
					if (teacher.getLastName() != null)
						arv.setName(teacher.getFirstName()
								+ teacher.getLastName());
					else
						arv.setName(teacher.getFirstName());

					// Throws NumberFormatException when teacherId is not a decimal int, such as a
					// value with letters or one above 2147483647.
					arv.setCode(Integer.parseInt(teacherId));
					arv.setLateDays(lateDays);
					arv.setEarly15minDays(early15minDays);
					arv.setLate15minDays(late15minDays);

					this.attendanceList.add(arv);

					// The counters are declared outside the teacher loop, so they are reset here
					// after each row. Without the reset, every row would carry the totals of all
					// earlier teachers.
					lateDays = Integer.valueOf(0);
					early15minDays = Integer.valueOf(0);
					late15minDays = Integer.valueOf(0);

				}
			else
				JSFHelper
						.addErrorMessage("Set Employee code range in Attendance Settings");
		}
	}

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
		// A section without a grade matches neither branch. The list stays empty and an error
		// message is queued.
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
		this.attendanceList = new ArrayList<AttendanceReportVariables>();
		// Without a nonzero student code range, no rows are built and only an error message is
		// queued.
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
								if (lastPunch.getTime() < dat.getTime()) {
									// find lastout record
									lastPunch = dat;
								}
							}
						}
					}

					if (attendanceSettings.getBeginTime().getTime() < firstPunch
							.getTime()) {
						lateDays = Integer.valueOf(lateDays.intValue() + 1);
					}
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

				arv.setFatherName(stud.getFatherName());
				if (stud.getAdmissionMaster() != null)
					arv.setAdmissionNo(stud.getAdmissionMaster()
							.getAdmissionNumber());
				// Every student needs an address here. The admission number, by contrast, is
				// optional and stays unset when there is no admission record.
				arv.setMobileNo(stud.getAddress().getMobileNo());
				arv.setCode(Integer.parseInt(stud.getId().toString()));
				arv.setLateDays(lateDays);
				arv.setEarly15minDays(early15minDays);
				arv.setLate15minDays(late15minDays);

				this.attendanceList.add(arv);

				// These counters are reset per student for the same reason as in the staff report.
				lateDays = Integer.valueOf(0);
				early15minDays = Integer.valueOf(0);
				late15minDays = Integer.valueOf(0);
			}
		} else
			JSFHelper
					.addErrorMessage("Set student code range in Attendance Settings");
	}

	/**
	 * Clears only the result lists. The date range, grade, section and job type stay selected.
	 */
	public void refresh() {
		this.attendanceList = new ArrayList<AttendanceReportVariables>();
		this.teachersList = new ArrayList<Teachers>();
		this.studentList = new ArrayList<Student>();
	}

	public void fetchMetaData() {
		FieldsMetadata metadata = new FieldsMetadata();
		// These are registered as lists so the template repeats the fields once per attendance
		// entry.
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

		// One field per day of a month, 1 to 31.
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

		// The logo field is declared as an image only when the school has a logo.
		if (this.profileService.getSchool().getLogo() != null)
			metadata.addFieldAsImage("logo");
		this.report.setFieldsMetadata(metadata);
	}
}
