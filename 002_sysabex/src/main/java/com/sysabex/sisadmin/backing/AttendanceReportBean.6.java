package com.sysabex.sisadmin.backing;
import com.sysabex.sisadmin.entity.AttLog;
import com.sysabex.sisadmin.entity.AttendanceReportVariables;
import com.sysabex.sisadmin.entity.DayVariables;
import com.sysabex.sisadmin.entity.Holidays;
import com.sysabex.sisadmin.entity.MasterSettings;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.entity.dao.AttLogDao;
import com.sysabex.sisadmin.entity.dao.HolidaysDao;
import com.sysabex.sisadmin.entity.dao.MasterSettingsDao;
import com.sysabex.sisadmin.entity.dao.TeachersDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.type.AttendanceStatus;
import com.sysabex.sisadmin.type.JobType;
import com.sysabex.sisadmin.utils.DateIterator;
import com.sysabex.sisadmin.utils.DayOfWeekIterator;
import com.sysabex.sisadmin.utils.LocalDateRange;
import com.sysabex.sisadmin.utils.MarvelDateTimeUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session scoped, so the selected dates, job type and built report lists persist for one user
 * across requests.
 */
@Component("attendanceReportBean")
@Scope("session")
public class AttendanceReportBean {
     

    @Autowired
    private ProfileService profileService;
    
    
    private Date date = new Date();
    private Date fromDate;
    private Date toDate;
    private JobType jobType;
    private List<Teachers> teachersList = new ArrayList<Teachers>();
    private List<AttendanceReportVariables> attendanceList = new ArrayList<AttendanceReportVariables>();
    private Map<Teachers, List<AttendanceReportVariables>> teachersAttLogMap = new HashMap<Teachers, List<AttendanceReportVariables>>();
    public DayVariables dayVar = new DayVariables();
    
    @Autowired
    private MasterSettingsDao masterSettingsJpa;
    
    @Autowired
    private AttLogDao attLogJpa;
    
    @Autowired
    private TeachersDao teachersJpa;
    
    @Autowired
    private HolidaysDao holidayJpa;

    
	/**
	 * Maps the weekly off day name, ignoring case, to 1 for Sunday through 7 for Saturday. Any
	 * other text gives 0. weekOffDays must not be null, or equalsIgnoreCase throws
	 * NullPointerException.
	 */
	public int fetchDaysConstant(MasterSettings attendanceSettings) {

		String offDays = attendanceSettings.getWeekOffDays();

		int weekNo = 0;

		if (offDays.equalsIgnoreCase("Sunday")) {

			weekNo = 1;
		}

		else if (offDays.equalsIgnoreCase("Monday")) {

			weekNo = 2;
		} else if (offDays.equalsIgnoreCase("Tuesday")) {

			weekNo = 3;

		} else if (offDays.equalsIgnoreCase("Wednesday")) {

			weekNo = 4;

		} else if (offDays.equalsIgnoreCase("Thursday")) {

			weekNo = 5;

		} else if (offDays.equalsIgnoreCase("Friday")) {

			weekNo = 6;

		} else if (offDays.equalsIgnoreCase("Saturday")) {

			weekNo = 7;

		}

		// A 0 result makes callers skip counting the configured off day, leaving only Sundays.
		return weekNo;

	}

	public void fetchMonthlyTeacherBasicStatusReport() {

		if (checkDateRange()) {

			if (jobType != null && jobType != JobType.ALL) {

				teachersList = teachersJpa.findTeachersByJobType(jobType,profileService.getSchool().getProfile());

			} else {

				teachersList = teachersJpa.findActiveTeachers(profileService.getSchool().getProfile());

			}
 
			if (teachersList.size() > 0) {

				MasterSettings attendanceSettings = masterSettingsJpa.findMasterSetting(1, profileService.getSchool().getProfile());

				attendanceList = new ArrayList<AttendanceReportVariables>();

				// Holidays are fetched for the selected from and to dates.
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

				// Sundays are always counted as weekly offs, in addition to any configured off
				// day.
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

				// daysBetween excludes the end date, so this makes the count inclusive. For
				// example, the 1st to the 30th gives 29, which becomes 30.
				totalDaysCount++;

				// Header columns are built once per date into the shared dayVar.
				for (LocalDate date : new LocalDateRange(startDate, endDate)) {

					DateIterator.buildHeaderDays(date,dayVar);

				}
				
				// A null or zero lower code bound means no range is configured, and the report is
				// not built.
				if (attendanceSettings.getEmployeeCodeRangeFrom()!= null && attendanceSettings.getEmployeeCodeRangeFrom()!= 0) {

			

					for (Teachers teacher : teachersList) {
						int presents = 0;
						int teacherCode = 0;
						int tcode = 0;

						// The setting decides whether logs are keyed by employee ID or by internal
						// ID. The same code is used for every log lookup of this teacher.
						if (attendanceSettings.isEnableTeacherId()) {

							tcode = teacher.getEmployeeId();

						} else {

							tcode = teacher.getId();

						}

						List<AttLog> attLogList = attLogJpa.findByAttLogBetweenDateAndEmpCode(fromDate,toDate, tcode+"");

						AttendanceReportVariables attendaceReportVar = new AttendanceReportVariables();

						if (attLogList.size() > 0) {

							for (AttLog attLog : attLogList) {

								// A non-numeric empCode throws NumberFormatException here.
								Integer code = Integer.valueOf(attLog.getEmpCode());

								// The employee code range is inclusive at both ends, and logs
								// outside it are ignored.
								if (code >= attendanceSettings.getEmployeeCodeRangeFrom()&& code <= attendanceSettings.getEmployeeCodeRangeTo()) {

									AttLog inAttLogDate = attLogJpa.findInAttLogByCodeAndDate(code,attLog.getPunchDate());
									AttLog outAttLogDate = attLogJpa.findOutAttLogByCodeAndDate(code,attLog.getPunchDate());

									// A log counts as present only when both an in and an out
									// punch exist for its date. A date with only one of them adds
									// nothing.
									if (inAttLogDate != null&& outAttLogDate != null) {

										DateTime empPunchStartTime = new DateTime(inAttLogDate.getPunchDate());
										DateTime empPunchEndTime = new DateTime(outAttLogDate.getPunchDate());

										LocalDate punchDate = new LocalDate(attLog.getPunchDate());
										if(!attendanceSettings.getWeekOffDays().equals(null)&&!attendanceSettings.getWeekOffDays().equals("")){
											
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
							// Holiday presents are added back because those days count in presents
							// and are also subtracted with holidays. For example, 30 days, 20
							// presents, 2 holidays and 1 holiday worked gives 30 - 20 - 2 + 1 = 9
							// absents.
							attendaceReportVar.setAbsents(totalDaysCount- presents - holidays + holidayPresents);							
							attendaceReportVar.setWeeklyOffs(totalWeeklyOffs);
							attendaceReportVar.setWeeklyOffPresents(totalWeeklyOffPresents);
							attendaceReportVar.setHolidays(holidays);
							attendaceReportVar.setHolidayPresents(holidayPresents);
							// Presents plus worked weekly offs plus worked holidays. For example,
							// 20 + 2 + 1 = 23.
							attendaceReportVar.setTotalPresent(presents+ totalWeeklyOffPresents+ holidayPresents);
							// Pay days are days present plus every weekly off in the range,
							// whether worked or not. For example, 20 + 4 = 24.
							attendaceReportVar.setTotalPayDays(presents+ totalWeeklyOffs);						
							attendaceReportVar.setName(teacher.getFirstName());
							attendaceReportVar.setCode(teacher.getId());
							
							attendanceList.add(attendaceReportVar);

							// teacherCode is set only when the teacher has logs and stays 0
							// otherwise. The check after the daily loop relies on this.
							teacherCode = tcode;

						}

						for (LocalDate date : new LocalDateRange(startDate,endDate)) {

							Date punchDate = date.toDate();
							AttLog att = attLogJpa.findInAttLogByCodeAndDate(teacherCode, punchDate);

							if (att != null) {

								LocalDate attLogDate = new LocalDate(att.getPunchDate());
								DateIterator.buildDays(date, attendaceReportVar,attLogDate,attendanceSettings.getWeekOffDays());

							} else {

								// With no in-punch, the next day is passed, so the date given as
								// the punch never equals the cell's date.
								LocalDate dates = date.plusDays(1);
								DateIterator.buildDays(date, attendaceReportVar,dates,attendanceSettings.getWeekOffDays());

							}

						}

						// A teacher with no logs in the range still gets a row, with every
						// non-holiday day counted absent.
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

	public void fetchTeacherDailyAttendanceSummaryReport() {

		if (checkDateRange()) {

			MasterSettings attendanceSettings = masterSettingsJpa.findMasterSetting(1, profileService.getSchool().getProfile());

			List<AttLog> attLogList = new ArrayList<AttLog>();
			LocalDate startDate = new LocalDate(fromDate);
			LocalDate endDate = new LocalDate(toDate);

			List<Holidays> holidayList = holidayJpa.findHolidaysInTheNextWeek(fromDate, toDate,profileService.getSchool().getProfile());

			// daysBetween excludes the end date, so the 1st to the 30th gives 29. This value is
			// used unchanged for absent days below.
			int totalDaysCount = Days.daysBetween(startDate, endDate).getDays();

			List<Teachers> allTeachersList = new ArrayList<Teachers>();

			if (jobType != null && jobType != JobType.ALL) {

				allTeachersList = teachersJpa.findTeachersByJobType(jobType,profileService.getSchool().getProfile());

			} else {

				allTeachersList = teachersJpa.findActiveTeachers(profileService.getSchool().getProfile());
			}

			if (allTeachersList.size() > 0) {
				
				List<AttendanceReportVariables> summaryAttLogList = new ArrayList<AttendanceReportVariables>();
				
				// Results from the previous run are discarded before rebuilding.
				teachersAttLogMap= new HashMap<Teachers, List<AttendanceReportVariables>>();
				
				teachersList = new ArrayList<Teachers>();

				// Holds the summed hours, minutes and seconds at indexes 0, 1 and 2, formatted per
				// teacher below.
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
				
				attLogList = attLogJpa.findByAttLogBetweenDate(fromDate, toDate);

				// The set removes log entries that are equal to each other.
				Set<AttLog> attLogSet = new HashSet<AttLog>(attLogList);

				if (attendanceSettings.getEmployeeCodeRangeFrom() != null&& attendanceSettings.getEmployeeCodeRangeFrom() != 0) {
				
				for (AttLog attLog : attLogSet) {

						// A non-numeric empCode throws NumberFormatException here.
						Integer code = Integer.parseInt(attLog.getEmpCode());

						if (code >= attendanceSettings.getEmployeeCodeRangeFrom()&& code <= attendanceSettings.getEmployeeCodeRangeTo()) {

							Teachers teacher = null;

							if (attendanceSettings.isEnableTeacherId()) {

								// The meaning of empCode follows isEnableTeacherId, matching how
								// empId is chosen below.
								teacher = teachersJpa.findTeachersById(code);

								// Only teachers in the job-type or active list are kept, so logs
								// from other codes drop out.
								if (allTeachersList.contains(teacher)) {

									teachersList.add(teacher);

								}

							} else {

								teacher = teachersJpa.findTeachers(code);

								if (allTeachersList.contains(teacher)) {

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

						List<AttLog> empAttLogList = attLogJpa.findByAttLogBetweenDateAndEmpCode(fromDate,toDate, empId+ "");

						for (AttLog empLttLog : empAttLogList) {

							// Each log's date must have both an in and an out punch. A null from
							// either lookup makes the getPunchDate calls below throw
							// NullPointerException.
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
							totalPresentDays++;
							summaryAttLog.setRemarks("");
							
							summaryAttLogList.add(summaryAttLog);
							
							totalDuration[0] += com.sysabex.sisadmin.utils.MarvelDateTimeUtils.getHour(empPunchStartTime,empPunchEndTime);
							totalDuration[1] += com.sysabex.sisadmin.utils.MarvelDateTimeUtils.getMinute(empPunchStartTime,empPunchEndTime);
							totalDuration[2] += com.sysabex.sisadmin.utils.MarvelDateTimeUtils.getSecond(empPunchStartTime,empPunchEndTime);


						}
					
						teacher.setTotalDuraion(com.sysabex.sisadmin.utils.MarvelDateTimeUtils.formatTotalDurationTime(totalDuration));
						teacher.setPresentDays(totalPresentDays);
						teacher.setAbsentDays(totalDaysCount - totalPresentDays);
						teacher.setWeeklyOff(totalWeeklyOffs);
						teacher.setHoliday(holidays);
						
						teachersAttLogMap.put(teacher, summaryAttLogList);

						// A fresh list and counters per teacher keep each map entry limited to
						// that teacher's own rows.
						summaryAttLogList = new ArrayList<AttendanceReportVariables>();

						totalPresentDays = 0;
						totalAbsentDays = 0;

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
	


}
