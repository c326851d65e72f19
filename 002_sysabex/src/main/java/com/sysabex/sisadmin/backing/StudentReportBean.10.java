package com.sysabex.sisadmin.backing;

import com.ibm.icu.text.RuleBasedNumberFormat;
import com.ibm.icu.util.ULocale;
import com.sysabex.sisadmin.entity.ExpensePayment;
import com.sysabex.sisadmin.entity.FeeAmount;
import com.sysabex.sisadmin.entity.FeePayment;
import com.sysabex.sisadmin.entity.Holidays;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentDailyAttendance;
import com.sysabex.sisadmin.entity.StudentReportVariables;
import com.sysabex.sisadmin.entity.TeacherReportVariables;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.entity.TempStudent;
import com.sysabex.sisadmin.entity.dao.AttendanceDailyDao;
import com.sysabex.sisadmin.entity.dao.HolidaysDao;
import com.sysabex.sisadmin.type.JobType;
import com.sysabex.sisadmin.utils.ListUtils;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;

import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.document.images.ByteArrayImageProvider;
import fr.opensagres.xdocreport.template.IContext;
import fr.opensagres.xdocreport.template.formatter.FieldsMetadata;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("studentReportBean")
@Primary
@Scope("session")
public class StudentReportBean extends StudentBean {

	/**
	 * SimpleDateFormat is not thread-safe. This instance belongs to one session bean and should
	 * not be shared wider.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

	private FeePayment feePayment;

	private Integer termMonthCount;

	private RuleBasedNumberFormat df;

	private String words;

	private Integer month;

	private Date attendanceDate = new Date();

	private List<String> paidMonthTermNameList = new ArrayList<String>();

	@Autowired

	private ListUtils listUtils;




	List<Integer> monthlist = new ArrayList<Integer>();

	private TempStudent tempStudent;

	private boolean enableStudent = false;

	private boolean income = false;



	private ExpensePayment expensePayment;


	List<Student> studentList = new ArrayList<Student>();



	List<TeacherReportVariables> optimisedLists = new ArrayList<TeacherReportVariables>();
	private List<StudentReportVariables> classWiseReportCardList = new ArrayList<StudentReportVariables>();



	List<Teachers> teachersList = new ArrayList<Teachers>();
	private JobType jobType;
	/**
	 * This is a field, not a local, so it carries over between months and between calls. It is
	 * zeroed only when a month's value is stored.
	 */
	protected Double presentDays = 0.0;

	private boolean discontinued = false;


	public boolean enableTest = true;
	public boolean enableTerm = true;
	private Integer test = 0;
	private Integer term = 0;


	@Autowired
	protected AttendanceDailyDao attendanceDailyJpa;

	protected Date profileFromdate;

	protected Date profileToDate;
	@Autowired
	protected HolidaysDao holidayJpa;


	private Teachers teachers;


	private IContext feePaymentQuickReceipt(IXDocReport report) throws XDocReportException {

		// If no profile is selected, or the selected one is the current profile, the school's own
		// profile is used. updateMonthTermList reads this profile, so it must be set first.
		profile = profileService.getProfile();
		if (profile == null || profile.equals(profileService.getCurrentProfile())){
			profile = profileService.getSchool().getProfile();
		}

		if(student != null){
			enableStudent = true;
		}else if(tempStudent != null){
			enableStudent = false;
		}

		List<FeeAmount> feePaymentListTemp = new ArrayList<FeeAmount>();
		BigDecimal totAmt = BigDecimal.ZERO;
		BigDecimal amnt = BigDecimal.ZERO;
		Integer count =0;


		IContext context = report.createContext();


		// This must run before the fee loop and before the receipt is filled. It fills monthlist,
		// whose size scales the totals, and it sets termMonthCount and paidMonthTermNameList.
		updateMonthTermList();


		// The paid amount is spelled out in English and uppercased, e.g. 1250 becomes "ONE
		// THOUSAND TWO HUNDRED FIFTY".
		df = new RuleBasedNumberFormat(ULocale.ENGLISH, RuleBasedNumberFormat.SPELLOUT);
		words = df.format(feePayment.getAmountPaid()).toUpperCase();
		Date currDate = new Date();
		String time = SchoolCalendarUtils.currentTime();
		if (profileService.getSchool().getLogo() != null) {
			byte[] byteArrayImage = profileService.getSchool().getLogo();
			ByteArrayImageProvider provider = null;
			FieldsMetadata metadata = report.createFieldsMetadata();
			metadata.addFieldAsImage("logo");
			report.setFieldsMetadata(metadata);
			if(byteArrayImage != null){
				provider = new ByteArrayImageProvider(byteArrayImage);
			}
			context.put("logo", provider);
		}

		context.put("student", student);
		context.put("tempStudent", tempStudent);
		context.put("words", words);
		context.put("school", profileService.getSchool());
		context.put("profile", profile);
		context.put("currDate", dateFormat.format(currDate));
		context.put("time", time);
		context.put("transDate", dateFormat.format(feePayment.getTransDate()));
		context.put("feePayment", feePayment);
		context.put("feePaymentListTemp", feePaymentListTemp);
		context.put("paidMonthTermNameList", paidMonthTermNameList);
		context.put("termMonthCount", termMonthCount);
		context.put("enableStudent", enableStudent);





		int size = feePayment.getFeeAmount().size();
		log.debug(size+"");

		for (FeeAmount feeAmt : feePayment.getFeeAmount()) {

			// Ids are renumbered 1, 2, 3… in iteration order. The increment happens before use, so
			// the first row gets 1. These are the FeeAmount objects held by feePayment, so the new
			// id, amount and total change those objects directly.
			feeAmt.setId(Long.valueOf(count = count+1));

			if(feePayment.getFeeGroup().isMonthlyFee()){
				// Monthly fee: the line amount is amount × quantity, and the total multiplies that
				// by the number of paid months. E.g. amount 500, quantity 2 and 3 months give
				// amount 1000 and total 3000.
				amnt = feeAmt.getAmount().multiply(feeAmt.getQuantity());
				totAmt = (feeAmt.getAmount().multiply(feeAmt.getQuantity())).multiply(BigDecimal.valueOf(monthlist.size()));
			}else if(feePayment.getFeeGroup().isTermFee()){
				amnt = feeAmt.getAmount().multiply(feeAmt.getQuantity()).multiply(feeAmt.getQuantity());
				totAmt = (feeAmt.getAmount().multiply(BigDecimal.valueOf(monthlist.size())));
			}else if(feePayment.getFeeGroup().isCustomFee()){
				amnt = feeAmt.getAmount();
				totAmt = (feeAmt.getAmount().multiply(feeAmt.getQuantity()));
			}else if(feePayment.getFeeGroup().isAnualFee()){
				amnt = feeAmt.getAmount();
				totAmt = feeAmt.getAmount().multiply(feeAmt.getQuantity());
			}

			// If the group matches none of the four kinds, amnt and totAmt keep the previous row's
			// values, or zero for the first row.
			feeAmt.setAmount(amnt);
			feeAmt.setTotalAmt(totAmt);

			feePaymentListTemp.add(feeAmt);
		}
		log.debug(count+""+feePaymentListTemp.size());

		FieldsMetadata metadata = new FieldsMetadata();

		metadata.addFieldAsList("feePaymentListTemp.id");
		metadata.addFieldAsList("feePaymentListTemp.fee.name");
		metadata.addFieldAsList("feePaymentListTemp.amount");
		metadata.addFieldAsList("feePaymentListTemp.totalAmt");
		metadata.addFieldAsList("feePaymentListTemp.quantity");


		report.setFieldsMetadata(metadata);

		return context;
	}

	/**
	 * Loads this fee group's payments for the student, or for the temp student if there is no
	 * student. If neither is set, the list stays empty and termMonthCount is 0. Only monthly and
	 * term groups rebuild paidMonthTermNameList. For any other group it keeps its earlier
	 * contents, while monthlist is always emptied.
	 */
	public void updateMonthTermList(){

		List<FeePayment> studentPayment = new ArrayList<FeePayment>();
		monthlist = new ArrayList<Integer>();

		if(student != null){
			enableStudent = true;
			studentPayment = feePaymentJpa.findFeePaymentByStudentByFeeGrp(feePayment.getStudent(), feePayment.getFeeGroup(), feePayment.getTransDate(), profile);
		}else if(tempStudent != null){
			enableStudent = false;
			studentPayment = feePaymentJpa.findFeePaymentByTempStudentByFeeGrp(feePayment.getTempStudent(), feePayment.getFeeGroup(), feePayment.getTransDate(), profile);
		}


		// This counts every payment found, before any month or term mapping.
		termMonthCount = studentPayment.size();

		if(feePayment.getFeeGroup().isMonthlyFee()){
			for(FeePayment feePay:studentPayment){

				monthlist.add(feePay.getFeeMonth());

			}


			paidMonthTermNameList = new ArrayList<String>();
			Map<Integer, String> months = listUtils.getMonthsMap();
			for (Integer mnth: monthlist) {


				// A month number missing from the map adds a null name.
				paidMonthTermNameList.add(months.get(mnth));


			}
		}else if(feePayment.getFeeGroup().isTermFee()){
			for(FeePayment feePay:studentPayment){

				monthlist.add(feePay.getFeeTerm());

			}


			paidMonthTermNameList = new ArrayList<String>();
			Map<Integer, String> months = listUtils.getTermsMap();
			for (Integer mnth: monthlist) {


				paidMonthTermNameList.add(months.get(mnth));


			}
		}



	}



	/**
	 * The logo field is declared as an image only when the school has a logo. The context receives
	 * a provider in every case.
	 */
	private IContext expensePaymentVoucher(IXDocReport report) throws XDocReportException {
		IContext context = report.createContext();
		df = new RuleBasedNumberFormat(ULocale.ENGLISH, RuleBasedNumberFormat.SPELLOUT);
		words = df.format(expensePayment.getAmount()).toUpperCase();
		byte[] imageByteArray = null;
		if(profileService.getSchool().getLogo() != null){
			imageByteArray = profileService.getSchool().getLogo();
		}
		context.put("logo", new ByteArrayImageProvider(imageByteArray));
		if(expensePayment.getExpense().getExpenseGroup().isIncome()){
			income = true;
		}else{
			income = false;
		}
		context.put("school", profileService.getSchool());
		context.put("profile", profile);
		context.put("words", words);
		context.put("transDate", dateFormat.format(expensePayment.getTransDate()));
		context.put("expensePayment", expensePayment);
		context.put("income", income);

		FieldsMetadata metadata = new FieldsMetadata();
		if(profileService.getSchool().getLogo() != null){
			metadata.addFieldAsImage("logo");
		}
		report.setFieldsMetadata(metadata);
		return context;

	}


	/**
	 * Requires a non-null profile and a school with an address. The "logo" key is set only when a
	 * logo exists.
	 */
	public void fetchSchooDetails(IContext context){
		context.put("school", profileService.getSchool());
		context.put("schoolAddress", profileService.getSchool().getAddress().getStreetAddress1());
		context.put("schoolCity", profileService.getSchool().getAddress().getCity());
		context.put("schoolZip", profileService.getSchool().getAddress().getZip());
		context.put("schoolName", profileService.getSchool().getName());
		context.put("profile", profile.getName());
		context.put("class", profileService.getSettings().getGradeName());
		context.put("sectionName", profileService.getSettings().getSectionName());
		context.put("gradeN", profileService.getSettings().getGradeName());
		context.put("academicYear", profileService.getSchool().getProfile().getAcademicYear());
		context.put("diseNo", profileService.getSettings().getDiseNo());

		byte[] imageByteArray = null;
		if(profileService.getSchool().getLogo() != null){
			imageByteArray = profileService.getSchool().getLogo();
			context.put("logo", new ByteArrayImageProvider(imageByteArray));
		}
	}

	/**
	 * Falls back to the school's profile when no profile is selected or the selected one equals
	 * the current profile.
	 */
	public void fetchProfile(){
		profile =  profileService.getProfile();
		if (profile == null || profile.equals(profileService.getCurrentProfile())){
			profile = profileService.getSchool().getProfile();
		}

	}



	/**
	 * Clears report selections. test and term become null here, not the 0 they start with.
	 */
	@Override
	public void reset() {
		jobType = null;
		teachers = null;
		discontinued = false;
		teachersList = new ArrayList<Teachers>();
		optimisedLists =  new ArrayList<TeacherReportVariables>();
		month = null;
		classWiseReportCardList = new ArrayList<StudentReportVariables>();
		enableTest = true;
		enableTerm = true;
		test = null;
		term = null;
		attendanceDate = null;
	}



	public void updateDisableterm() {

		enableTerm = false;

	}

	public void updateDisabletest() {

		enableTest = false;

	}


	/**
	 * Builds one row per student with present and counted days for each month of the profile's
	 * date range. Needs profile, grade and section to be set, since their names are read at the
	 * end.
	 */
	private IContext monthlyAttendanceReport(IXDocReport report) throws XDocReportException {



		profileFromdate = profile.getProfileFromDate();
		profileToDate = profile.getProfileToDate();
		Calendar profileFromDateCalendar = Calendar.getInstance();
		profileFromDateCalendar.setTime(profileFromdate);
		Calendar profileToDateCalendar = Calendar.getInstance();


		Integer fromDay = profileFromDateCalendar.get(Calendar.DAY_OF_MONTH);
		Integer fromMonth = profileFromDateCalendar.get(Calendar.MONTH);
		Integer fromYear = profileFromDateCalendar.get(Calendar.YEAR);
		profileToDateCalendar.setTime(profileToDate);

		Integer toDay = profileToDateCalendar.get(Calendar.DAY_OF_MONTH);
		Integer toMonth = profileToDateCalendar.get(Calendar.MONTH);
		Integer toYear = profileToDateCalendar.get(Calendar.YEAR);
		// Starts from the current time with only the date fields replaced, so the time of day
		// comes from now.
		Calendar fromProfile = Calendar.getInstance();
		fromProfile.set(Calendar.DAY_OF_MONTH, fromDay);
		fromProfile.set(Calendar.MONTH, fromMonth);
		fromProfile.set(Calendar.YEAR, fromYear);
		int count = 0;
		int totalDays = 0;
		List<StudentReportVariables> tempList = new ArrayList<StudentReportVariables>();
		List<StudentReportVariables> attendanList = new ArrayList<StudentReportVariables>();
		List<StudentDailyAttendance> tempattendanceList = new ArrayList<StudentDailyAttendance>();
		IContext context = report.createContext();
		fetchSchooDetails(context);
		studentList =  new ArrayList<Student>();
		// Covers the whole grade and section only when both are chosen and no single student is
		// selected. Otherwise only the selected student is listed.
		if(grade != null && section != null && this.student == null){
			studentList = studentJpa.findStudentByGradeSection(grade, section,
					profileService.getSchool().getProfile());
		} else {
			Student stud = studentJpa.findStudent(this.student.getId(), profileService.getSchool().getProfile());
			studentList.add(stud);
		}

		tempList = new ArrayList<StudentReportVariables>();

		for(Student student :studentList){
			StudentReportVariables srv = new StudentReportVariables();
			srv.setFirstName(student.getFirstName());
			srv.setLastName(student.getLastName());
			Calendar toProfile = Calendar.getInstance();
			toProfile.set(Calendar.DAY_OF_MONTH, toDay);
			toProfile.set(Calendar.MONTH, toMonth);
			toProfile.set(Calendar.YEAR, toYear);
			Calendar newCal = fromProfile;
			int totDays = 0;

			double totPresent = 0.0;
			// At most 12 month windows are visited, and a window is used only while its start is
			// before the profile end date.
			for (int i = 1; i <= 12; i++) {
				if (newCal.before(toProfile)) {
					Calendar newCalTo = getMaxDaysInMonth(newCal.get(Calendar.MONTH), newCal.get(Calendar.YEAR));
					Date endDate = newCalTo.getTime();
					Date startDate = newCal.getTime();
					setTimeToEndofDay(newCalTo);
					tempattendanceList = new ArrayList<StudentDailyAttendance>();
					tempattendanceList = attendanceDailyJpa.findMonthWiseAttendance(student, startDate, endDate);
					List<Holidays> holidayList= new ArrayList<Holidays>();
					holidayList = holidayJpa.findHolidaysInTheNextWeek(startDate, endDate,profileService.getSchool().getProfile());
					// attendance entries falling on a holiday are not counted
					for (Iterator<StudentDailyAttendance> sdaIt = tempattendanceList.iterator(); sdaIt.hasNext();) {
						StudentDailyAttendance sda1 = sdaIt.next();
						for (Holidays holidays : holidayList) {
							if(sda1.getAttendanceDate().equals(holidays.getHolidayDate())){
								// Removing through the iterator keeps the traversal valid.
								// Removing from the list directly would throw
								// ConcurrentModificationException.
								sdaIt.remove();
							}
						}
					}

					if (tempattendanceList != null && tempattendanceList.size() > 0) {

						for (StudentDailyAttendance sda : tempattendanceList) {

							Calendar attendanceDateCal = Calendar.getInstance();
							attendanceDateCal.setTime(sda.getAttendanceDate());
							// Sundays are left out of every count. On Saturdays the morning and
							// afternoon flags are ignored and the full-day branch applies.
							if (attendanceDateCal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY){
								if((sda.isAfternoon()==true || sda.isMorning()==true)&&attendanceDateCal.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY){
									if((sda.isAfternoon()==true && sda.isMorning()==true)){
										presentDays = presentDays+0;

									}else{
										presentDays = presentDays+0.5;
										totPresent+=0.5;
									}


								} else {
									if (sda.isPresent() == true) {
										presentDays = presentDays+1;
									}
									totPresent+=1.0;
								}
								// totalDays is the per-month count and is reset when the month is
								// stored. totDays runs over the whole range.
								totalDays++;
								totDays++;

							}
						}
						// Calendar.MONTH is zero-based, so +1 gives 1–12, e.g. June is 5 + 1 = 6.
						// Each store zeroes the counters so the next month starts fresh. A month
						// with no entries stores nothing.
						if((newCal.get(Calendar.MONTH)+1)==6){
							srv.setJun(presentDays);
							srv.settJun(totalDays);
							presentDays = 0.0;
							totalDays = 0;

						}
						if((newCal.get(Calendar.MONTH)+1)==7){
							srv.setJul(presentDays);
							srv.settJul(totalDays);
							presentDays = 0.0;
							totalDays = 0;
						}
						if((newCal.get(Calendar.MONTH)+1)==8){
							srv.setAug(presentDays);
							srv.settAug(totalDays);
							presentDays = 0.0;
							totalDays = 0;
						}
						if((newCal.get(Calendar.MONTH)+1)==9){
							srv.setSep(presentDays);
							srv.settSep(totalDays);
							presentDays = 0.0;
							totalDays = 0;
						}
						if((newCal.get(Calendar.MONTH)+1)==10){
							srv.setOct(presentDays);
							srv.settOct(totalDays);
							presentDays = 0.0;
							totalDays = 0;
						}
						if((newCal.get(Calendar.MONTH)+1)==11){
							srv.setNov(presentDays);
							srv.settNov(totalDays);
							presentDays = 0.0;
							totalDays = 0;
						}
						if((newCal.get(Calendar.MONTH)+1)==12){
							srv.setDec(presentDays);
							srv.settDec(totalDays);
							presentDays = 0.0;
							totalDays = 0;
						}
						if((newCal.get(Calendar.MONTH)+1)==1){
							srv.setJan(presentDays);
							srv.settJan(totalDays);
							presentDays = 0.0;
							totalDays = 0;
						}
						if((newCal.get(Calendar.MONTH)+1)==2){
							srv.setFeb(presentDays);
							srv.settFeb(totalDays);
							presentDays = 0.0;
							totalDays = 0;
						}
						if((newCal.get(Calendar.MONTH)+1)==3){
							srv.setMar(presentDays);
							srv.settMar(totalDays);
							presentDays = 0.0;
							totalDays = 0;
						}
						if((newCal.get(Calendar.MONTH)+1)==4){
							srv.setApr(presentDays);
							srv.settApr(totalDays);
							presentDays = 0.0;
							totalDays = 0;
						}
						if((newCal.get(Calendar.MONTH)+1)==5){
							srv.setMay(presentDays);
							srv.settMay(totalDays);
							presentDays = 0.0;
							totalDays = 0;
						}
					}
					// These are overwritten after every month with the running totals, so the last
					// month visited leaves the full-range figures.
					srv.setTotD(totDays);
					srv.setTotP(totPresent);
					newCal = findNextMonthCalendar(newCal);

				}
			}
			tempList.add(srv);
		}
		// Row ids are 1-based in list order.
		for(StudentReportVariables att: tempList){
			count++;

			att.setId(count);
			attendanList.add(att);
		}

		context.put("gradeName", grade.getName());
		context.put("sectionName", section.getName());
		context.put("att", attendanList);


		// These names must match the list fields in the template. A template field without an
		// entry here is not repeated per row.
		FieldsMetadata metadata = new FieldsMetadata();
		metadata.addFieldAsList("att.id");
		metadata.addFieldAsList("att.firstName");
		metadata.addFieldAsList("att.lastName");
		metadata.addFieldAsList("att.jun");
		metadata.addFieldAsList("att.jul");
		metadata.addFieldAsList("att.aug");
		metadata.addFieldAsList("att.sep");
		metadata.addFieldAsList("att.oct");
		metadata.addFieldAsList("att.nov");
		metadata.addFieldAsList("att.dec");
		metadata.addFieldAsList("att.jan");
		metadata.addFieldAsList("att.feb");
		metadata.addFieldAsList("att.mar");
		metadata.addFieldAsList("att.apr");
		metadata.addFieldAsList("att.may");
		metadata.addFieldAsList("att.tJun");
		metadata.addFieldAsList("att.tJul");
		metadata.addFieldAsList("att.tAug");
		metadata.addFieldAsList("att.tSep");
		metadata.addFieldAsList("att.tOct");
		metadata.addFieldAsList("att.tNov");
		metadata.addFieldAsList("att.tDec");
		metadata.addFieldAsList("att.tJan");
		metadata.addFieldAsList("att.tFeb");
		metadata.addFieldAsList("att.tMar");
		metadata.addFieldAsList("att.tApr");
		metadata.addFieldAsList("att.tMay");
		metadata.addFieldAsList("att.totD");
		metadata.addFieldAsList("att.totP");



		report.setFieldsMetadata(metadata);

		return context;
	}



}
