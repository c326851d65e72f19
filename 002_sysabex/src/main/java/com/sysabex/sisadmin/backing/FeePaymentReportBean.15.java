package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Fee;
import com.sysabex.sisadmin.entity.FeeAmount;
import com.sysabex.sisadmin.entity.FeePayment;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentReportVariables;
import com.sysabex.sisadmin.entity.dao.FeeDao;
import com.sysabex.sisadmin.entity.dao.FeePaymentDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.utils.ListUtils;
import com.sysabex.sisadmin.utils.MarvelDateTimeUtils;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletResponse;

import net.sf.jxls.exception.ParsePropertyException;
import net.sf.jxls.transformer.XLSTransformer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Fee payment reports: builds month, class, section and date wise collection
 * reports and writes them out as Excel files.
 */
@Component(value = "feePaymentReportBean")
@Scope(value = "session")
public class FeePaymentReportBean extends FeePaymentRegisterBean {
	protected static final Log log = LogFactory.getLog(StudentBean.class);
	
	private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	private double discountPercent;
	private String receiptNo;
	private BigDecimal paidAmountTotal = BigDecimal.ZERO;
	@Autowired
	private ListUtils listUtils;
	@Autowired
	private FeePaymentDao feePaymentJpa;
	@Autowired
	private ProfileService profileService;
	
	private Profile profile;
	private Grade grade;
	private Section section;
	private FeePayment feePayment;
	private BigDecimal amountPaid;
	@Autowired
	private FeeDao feeJpa;
	
	private String CommonReportFileName = " ";
	private String classWiseFeeTotalFileName = "classWiseFeeTotal.xls";
	private String classWiseFeeCompactFileName = "classWiseFeeCompact.xls";
	private String classAndItemFileName = "classAndFeeWise.xls";
	private String ClassSectionWiseFileName = "classSectionWise.xls";
	private String dateWiseFileName = "dateWise.xls";
	private Date fromDate = new Date();
	private Date toDate = new Date();
	private BigDecimal totalCollection = BigDecimal.ZERO;
	private BigDecimal studentTotalAmount = BigDecimal.ZERO;
	private BigDecimal studentPaidAmount = BigDecimal.ZERO;
	private BigDecimal studentActualTotalAmount = BigDecimal.ZERO;
	private BigDecimal studentPendingAmount = BigDecimal.ZERO;
	private Date paymentDate = new Date();
	
		private List<StudentReportVariables> optimizedList;
	private List<StudentReportVariables> optimizedLists;
	private Date monthStartDate;
	private Date monthEndDate;
	private List<FeePaymentCollectionXls> xlsReportList = new ArrayList<FeePaymentCollectionXls>();
	List<StudentReportVariables> classSectionWiseFeeTotalList = new ArrayList<StudentReportVariables>();
	List<StudentReportVariables> stdFeeList = new ArrayList<StudentReportVariables>();
	private BigDecimal totalAmount;
	private List<Fee> feeList = new ArrayList<Fee>();
	
	/**
	 * Writes whatever optimizedList and totalCollection hold from the last computation and builds
	 * neither. Grade and section must already be set.
	 */
	public void dateWiseCollectionReportXls() throws IOException,
			ParsePropertyException, InvalidFormatException {
		// The profile must be loaded before its name is put into the sheet.
		fetchProfile();
		Map<String, Object> beans = new HashMap<String, Object>();
		CommonReportFileName = "";
		// The earlier file of this name is deleted before a new one is produced.
		profileService.deletePreXls(dateWiseFileName);
		beans.put("feeList", optimizedList);
		beans.put("todaysDate", dateFormat.format(paymentDate));
		beans.put("totalCollection", totalCollection);
		beans.put("grade",grade.getName());
		beans.put("section",section.getName());
		beans.put("schoolName", profileService.getSchool().getName());
		beans.put("schoolAddress", profileService.getSchool().getAddress()
				.getStreetAddress1());
		beans.put("schoolCity", profileService.getSchool().getAddress()
				.getCity());
		beans.put("schoolZip", profileService.getSchool().getAddress().getZip());
		beans.put("profile", profile.getName());
		XLSTransformer transformer = new XLSTransformer();
		// The workbook is streamed straight into the servlet response from the template under
		// /scripts.
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition", "inline;filename=dateWise.xls");
		transformer.transformXLS(JSFHelper
				.getServletContext().getRealPath(
						"/scripts/" + (dateWiseFileName)), beans,
				resp.getOutputStream());
		// Tells JSF the response is already written, so no page is rendered after the file.
		faces.responseComplete();
		// This is set only after a successful write. If the transform throws, the name stays
		// cleared.
		CommonReportFileName = dateWiseFileName;
	}

	/**
	 * Builds one entry per month with a total for each fee that had payments for the chosen grade
	 * and section. It resets totalCollection and replaces optimizedList and optimizedLists.
	 */
	public void monthAndFeeWiseCollection() {
		BigDecimal monthTotalAmount = BigDecimal.ZERO;
		totalCollection = BigDecimal.ZERO;
		Map<Integer, String> mapMonth = listUtils.getMonthsMap();
		List<Fee> feeList = feeJpa
				.findFeeEntities(profileService.getSchool().getProfile());
		
		
		
		int count = 0;
		optimizedList = new ArrayList<StudentReportVariables>();
		optimizedLists = new ArrayList<StudentReportVariables>();
		// Months run 1 to 12 in calendar order. The year for each month comes from
		// fetchMonthStartAndEndDate, not from this loop.
		for (int i = 1; i <= 12; i++) {
			monthTotalAmount = BigDecimal.ZERO;
			count = 0;
			fetchMonthStartAndEndDate(i);
			monthStartDate = SchoolCalendarUtils
					.getDateWithoutTime(monthStartDate);
			monthEndDate = SchoolCalendarUtils.getDateWithoutTime(monthEndDate);
			List<StudentReportVariables> stdFeeList = new ArrayList<StudentReportVariables>();
			for (Fee f : feeList) {
				List<Object[]> feesAndPayments = feePaymentJpa
						.findFeePaymentByFee(f, grade, section, monthStartDate, monthEndDate);
				
				// This is the field totalAmount, reset for each fee. The double totalAmount
				// declared in the no-discount branch shadows it only inside that block, so line
				// 212 always adds to the field.
				totalAmount = BigDecimal.ZERO;
				for (Object[] feP : feesAndPayments) {
					// Each row holds the payment at index 0 and its fee amount at index 1. Due
					// payments also read an amount at index 3.
					FeePayment feePayment = (FeePayment)feP[0];
					FeeAmount feeAmount = (FeeAmount) feP[1];
					FeeAmount feAmnt = new FeeAmount();
					log.debug(" feeAmount: " + feeAmount.getAmount());
					log.debug(" feePayment: " + feePayment.getTotalAmount());
					 BigDecimal feAmountValue =null;
						// A null quantity counts as a single unit.
						if(feeAmount.getQuantity() != null){
							feAmountValue = feeAmount.getAmount().multiply(feeAmount.getQuantity());
						}else{
							feAmountValue = feeAmount.getAmount();
						}
						double discountAmount=0d;
					if(feePayment.getDiscount() >0d){
						// The discount is a percent of this fee line. For example, 10 on a line of
						// 500 gives 50.
						discountAmount = (feePayment.getDiscount()/100)*(feAmountValue.doubleValue());
						// partly paid: fold the unpaid part into an effective discount percent
						if(!feePayment.getTotalAmount().equals(feePayment.getAmountPaid())){
						// Rebuilds the total before the discount from the discounted total: total
						// + total*d/(100-d). For example, 900 at 10 gives 900 + 100 = 1000.
						double actualTotal = feePayment.getTotalAmount().doubleValue()+((feePayment.getTotalAmount().doubleValue()*feePayment.getDiscount())/(100- feePayment.getDiscount()));
						// Continuing the example, if 720 of the 900 was paid, the unpaid 180 is
						// added to the 100 discount. That makes 280 of 1000, an effective 28
						// percent, so a 500 line counts as 360.
						double partialAmountDifferance = feePayment.getTotalAmount().doubleValue()-feePayment.getAmountPaid().doubleValue();
						double discAmount = ((feePayment.getDiscount()/100)*actualTotal)+partialAmountDifferance;
						double discountPercent = (100*discAmount)/(actualTotal);
						discountAmount = (discountPercent/100)*(feAmountValue.doubleValue());
						}
						// new BigDecimal(double) keeps the full binary expansion. The scale is cut
						// only once the fee total is finished.
						feAmnt.setAmount(feAmountValue.subtract(new BigDecimal(discountAmount)));
					}else{
					
						double amountPaid = feePayment.getAmountPaid().doubleValue();
						double totalAmount = feePayment.getTotalAmount().doubleValue();
						
						double pendingAmount = totalAmount  -  amountPaid ;
						log.debug(" pendingAmount: " + pendingAmount);
						// This is the fee line's share of the payment total, used to spread the
						// unpaid part. For example, a 500 line in a 1000 payment is 50 percent.
						// With 800 paid, the 200 pending becomes 100 for this line, so it counts
						// as 400.
						double feeAmtPercent =( feAmountValue.doubleValue()/totalAmount)*100; 
						log.debug(" feeAmtPercent: " + feeAmtPercent+ " eq total:"+feePayment.getTotalAmount().equals(feeAmount)+": "+feePayment.isCleared());
						if(feePayment.getTotalAmount().equals(feeAmount) && pendingAmount >0){
							feAmnt.setAmount(feAmountValue.subtract(new BigDecimal(pendingAmount)));
							
						}else if(pendingAmount >0){
							pendingAmount = (feeAmtPercent/100)*(pendingAmount);
							log.debug(" pendingFeeAmount: " + pendingAmount);
							feAmnt.setAmount(feAmountValue.subtract(new BigDecimal(pendingAmount)));
						}else{
							feAmnt.setAmount(feAmountValue);
						}
						
						// A due payment replaces the amount worked out above with this fee's share
						// of what the due payment paid. The share is based on the parent payment's
						// total. For example, 150 × 2 in a parent total of 1000 is 30 percent, so
						// a due payment of 400 gives 120.
						if(feePayment.getParentPayment()!=null && feePayment.isDuePayment() && feP.length>2) {
							// due payment: share of this fee taken from the parent payment's totals
							FeeAmount actualFeeAmount = (FeeAmount) feP[3];
							FeePayment parentPayment = feePayment.getParentPayment();
							amountPaid = parentPayment.getAmountPaid().doubleValue();
							totalAmount = parentPayment.getTotalAmount().doubleValue();
							log.debug("update partialPayment details: " + totalAmount);
							feeAmtPercent =( (actualFeeAmount.getAmount().multiply(actualFeeAmount.getQuantity())).doubleValue()/totalAmount)*100; 
							amountPaid =  (feeAmtPercent/100)*(feePayment.getAmountPaid().doubleValue());
							log.debug(" amountPaid: " + amountPaid);
							feAmnt.setAmount(new BigDecimal(amountPaid));
							
						}
					}
					totalAmount = totalAmount.add(feAmnt.getAmount());
			
					log.debug("total Amount in find fees total"+totalAmount);
				}

				StudentReportVariables stdR = new StudentReportVariables();
				stdR.setFeeName(f.getName());
				
				// Each fee total is truncated, not rounded, to two places before it is added to
				// the month total. The month total is therefore a sum of already truncated
				// figures.
				totalAmount = totalAmount.setScale(2, RoundingMode.DOWN);
				stdR.setAmountTotal(totalAmount.toString());
				// Fees with no positive total are left out. Serial numbers count only the listed
				// fees, so they stay consecutive.
				if (totalAmount.compareTo(BigDecimal.ZERO) > 0) {
					++count;
					stdR.setSlNo(count);
					stdFeeList.add(stdR);
				}
				monthTotalAmount = monthTotalAmount.add(totalAmount);
			}
			monthTotalAmount = monthTotalAmount.setScale(2,RoundingMode.DOWN);
			totalCollection = totalCollection.add(monthTotalAmount);
			StudentReportVariables stdV = new StudentReportVariables();
			stdV.setMonth(mapMonth.get(i));
			stdV.setTotal(monthTotalAmount.toString());
			stdV.setClassAndItemWiseMainList(stdFeeList);
			// Months with no positive total are left out of the list. Their zero has already been
			// added to totalCollection.
			if (monthTotalAmount.compareTo(BigDecimal.ZERO) > 0) {
				optimizedList.add(stdV);
			}
		}
		optimizedLists.addAll(optimizedList);
		log.debug("List size" + optimizedLists.size());
	}

	/**
	 * Sets monthStartDate and monthEndDate for month i. The year is taken from whichever
	 * financial-year date falls in that month, and if several do, the last one wins. If none
	 * matches, the year stays 0.
	 */
	public void fetchMonthStartAndEndDate(int i) {
		int year = 0;
		for (DateTime dateTime : MarvelDateTimeUtils
				.fetchFirstDateBetweenFinancialYear(profileService.getSchool())) {
			if (dateTime.getMonthOfYear() == i) {
				year = dateTime.getYear();
			}
		}
		monthStartDate = new LocalDate(year, i, 1).toDate();
		// This is the last day of the month, so 28 or 29 for February.
		monthEndDate = new LocalDate(year, i, 1).dayOfMonth().withMaximumValue()
				.toDate();
		
	}
	
	/**
	 * Builds one row per student per payment day for the chosen grade and section, and adds the
	 * amounts into totalCollection.
	 */
	public void fetchClassSectionlWiseCollection() {
		studentTotalAmount = BigDecimal.ZERO;
		totalCollection = BigDecimal.ZERO;
		Set<Date> dateSetList = new HashSet<Date>();
		List<FeePayment> feePayList = feePaymentJpa
				.findFeePaymentByTransDate(grade, section, profileService
						.getSchool().getProfile());
		List<Fee> feeList = feeJpa
				.findFeeEntities(profileService.getSchool().getProfile());
		optimizedList = new ArrayList<StudentReportVariables>();
		for (FeePayment feedate : feePayList) {
			// Times are stripped so that several payments on the same day collapse to one date.
			// HashSet iteration order is unspecified, so rows do not come out in date order.
			dateSetList.add(SchoolCalendarUtils.getDateWithoutTime(feedate
					.getTransDate()));
		}
		xlsReportList = new ArrayList<FeePaymentCollectionXls>();
		receiptNo = "";
		optimizedList = new ArrayList<StudentReportVariables>();
		for (Date date : dateSetList) {
			List<Student> feePaymentStudent = feePaymentJpa
					.findFeePaymentStudentGradeSectionByDate(date, grade,
							section, profileService.getSchool().getProfile());
			for (Student stud : feePaymentStudent) {
				// Reset for each student so that nothing from the previous student carries over
				// into this row.
				receiptNo = "";
				studentTotalAmount = BigDecimal.ZERO;
				Date fromDate = SchoolCalendarUtils.getDateWithoutTime(date);
				// The window covers the whole payment day, from 00:00 to 23:59.
				fromDate = SchoolCalendarUtils.addTime(fromDate, 00, 00);
				Date toDate = SchoolCalendarUtils.getDateWithoutTime(date);
				toDate = SchoolCalendarUtils.addTime(toDate, 23, 59);
				List<StudentReportVariables> stdFeeList = new ArrayList<StudentReportVariables>();
				fetchFeeStatusCompact(feeList, stdFeeList, stud, null, null, fromDate, toDate);
				
				// The running total is cut to two places before each addition. The amount added
				// last can therefore leave more places in the final value.
				totalCollection = totalCollection.setScale(2,
						RoundingMode.DOWN);
				totalCollection = totalCollection.add(studentTotalAmount);
				StudentReportVariables stdV = new StudentReportVariables();
				// If there is no last name, only the first name is shown.
				if(stud.getLastName() != null) {
				stdV.setFirstName(stud.getFirstName() + " "
						+ stud.getLastName());
				}else{
					stdV.setFirstName(stud.getFirstName());
				}
				stdV.setGrade(stud.getGrade().getName());
				stdV.setSection(stud.getSection().getName());
				stdV.setReceiptNo(receiptNo);
				stdV.setPaymentDate(dateFormat.format(date));
				studentTotalAmount = studentTotalAmount.setScale(2,
						RoundingMode.DOWN);
				stdV.setTotal(studentTotalAmount.toString());
				stdV.setClassAndItemWiseMainList(stdFeeList);
				// Students whose total for the day is not positive get no row.
				if (studentTotalAmount.compareTo(BigDecimal.ZERO) > 0) {
					optimizedList.add(stdV);
				}
			}
		}
		log.debug("List Size" + optimizedList.size());

	}
	
	public void classSectionWiseReportXls() throws IOException,
			ParsePropertyException, InvalidFormatException {
		fetchProfile();
		Map<String, Object> beans = new HashMap<String, Object>();
		// Recomputes the rows and totalCollection first, so the sheet always reflects the current
		// grade and section.
		fetchClassSectionlWiseCollection();
		beans.put("feeList", optimizedList);
		beans.put("totalCollection", totalCollection);
		beans.put("grade",grade.getName());
		beans.put("section",section.getName());
		beans.put("schoolName", profileService.getSchool().getName());
		beans.put("schoolAddress", profileService.getSchool().getAddress()
				.getStreetAddress1());
		beans.put("schoolCity", profileService.getSchool().getAddress()
				.getCity());
		beans.put("schoolZip", profileService.getSchool().getAddress().getZip());
		beans.put("profile", profile.getName());
		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition",
				"inline;filename=classSectionWise.xls");
		transformer.transformXLS(JSFHelper
				.getServletContext().getRealPath(
						"/scripts/" + (ClassSectionWiseFileName)), beans,
				resp.getOutputStream());
		faces.responseComplete();
		CommonReportFileName = ClassSectionWiseFileName;
	}
	
	public void monthlyCollectionReportXls() throws IOException,
			ParsePropertyException, InvalidFormatException {
		fetchProfile();
		CommonReportFileName = " ";
		Map<String, Object> beans = new HashMap<String, Object>();
		profileService.deletePreXls(classAndItemFileName);
		// Fills optimizedList and totalCollection, which are read right below.
		monthAndFeeWiseCollection();
		beans.put("feeList", optimizedList);
		beans.put("totalCollection", totalCollection);
		beans.put("grade",grade.getName());
		beans.put("section",section.getName());
		beans.put("schoolName", profileService.getSchool().getName());
		beans.put("schoolAddress", profileService.getSchool().getAddress()
				.getStreetAddress1());
		beans.put("schoolCity", profileService.getSchool().getAddress()
				.getCity());
		beans.put("schoolZip", profileService.getSchool().getAddress().getZip());
		beans.put("profile", profile.getName());
		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition",
				"inline;filename=classAndFeeWise.xls");
		transformer.transformXLS(JSFHelper
				.getServletContext().getRealPath(
						"/scripts/" + (classAndItemFileName)), beans,
				resp.getOutputStream());
		faces.responseComplete();
		CommonReportFileName = classAndItemFileName;

	}
	
	/**
	 * Uses only regular fees and the profile's whole period, from the start of its first day to
	 * 23:59 on its last.
	 */
	public void fetchClassCompactReport() {
		fetchProfile();
		Map<String, Object> beans = new HashMap<String, Object>();
		List<Fee> feeList = feeJpa.findRegularFee(profileService.getSchool().getProfile());
		Date fromDate = SchoolCalendarUtils
				.getDateWithoutTime(profileService.getSchool().getProfile()
						.getProfileFromDate());
		fromDate = SchoolCalendarUtils.addTime(fromDate, 00, 00);
		Date toDate = SchoolCalendarUtils.getDateWithoutTime(profileService
				.getSchool().getProfile().getProfileToDate());
		toDate = SchoolCalendarUtils.addTime(toDate, 23, 59);
		stdFeeList = new ArrayList<StudentReportVariables>();
		fetchFeeStatusCompact(feeList, stdFeeList, null, grade, section, fromDate, toDate);
		
	}
	
	
	public void classWiseFeeCompactCollectionReportXls() throws IOException,
			ParsePropertyException, InvalidFormatException {
		fetchProfile();
		CommonReportFileName = "";
		profileService.deletePreXls(classWiseFeeCompactFileName);
		Map<String, Object> beans = new HashMap<String, Object>();
		List<Fee> feeList = feeJpa.findFeeEntities(profileService.getSchool().getProfile());
		Date fromDate = SchoolCalendarUtils
				.getDateWithoutTime(profileService.getSchool().getProfile()
						.getProfileFromDate());
		fromDate = SchoolCalendarUtils.addTime(fromDate, 00, 00);
		Date toDate = SchoolCalendarUtils.getDateWithoutTime(profileService
				.getSchool().getProfile().getProfileToDate());
		toDate = SchoolCalendarUtils.addTime(toDate, 23, 59);
		// The field is replaced before the call so that rows from an earlier report are not mixed
		// in.
		stdFeeList = new ArrayList<StudentReportVariables>();
		fetchFeeStatusCompact(feeList, stdFeeList, null, grade, section, fromDate, toDate);
		beans.put("feeList", stdFeeList);
		// These totals are the fields as they stand after fetchFeeStatusCompact returns.
		beans.put("totalCollection", studentTotalAmount);
		beans.put("studentPaidAmount",studentPaidAmount);
		beans.put("studentPendingAmount",studentPendingAmount);
		beans.put("studentActualTotalAmount", studentActualTotalAmount);
		beans.put("grade",grade.getName());
		beans.put("section",section.getName());
		beans.put("schoolName", profileService.getSchool().getName());
		beans.put("schoolAddress", profileService.getSchool().getAddress()
				.getStreetAddress1());
		beans.put("schoolCity", profileService.getSchool().getAddress()
				.getCity());
		beans.put("schoolZip", profileService.getSchool().getAddress().getZip());
		beans.put("profile", profile.getName());
		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition",
				"inline;filename=classWiseFeeCompact.xls");
		transformer.transformXLS(JSFHelper
				.getServletContext().getRealPath(
						"/scripts/" + (classWiseFeeCompactFileName)), beans,
				resp.getOutputStream());
		faces.responseComplete();
		CommonReportFileName = classWiseFeeCompactFileName;

	}
	
	public void classWiseFeeTotalReportXls() throws IOException,
			ParsePropertyException, InvalidFormatException {
		fetchProfile();
		CommonReportFileName = "";
		profileService.deletePreXls(classWiseFeeTotalFileName);
		Map<String, Object> beans = new HashMap<String, Object>();
		
		// Fills classSectionWiseFeeTotalList and paidAmountTotal, which are read below.
		classWiseFeeDetails();
		beans.put("grade",grade.getName());
		beans.put("section",section.getName());
		beans.put("feeTotalList", classSectionWiseFeeTotalList);
		beans.put("paidAmountTotal",paidAmountTotal);
		beans.put("schoolName", profileService.getSchool().getName());
		beans.put("schoolAddress", profileService.getSchool().getAddress()
				.getStreetAddress1());
		beans.put("schoolCity", profileService.getSchool().getAddress()
				.getCity());
		beans.put("schoolZip", profileService.getSchool().getAddress().getZip());
		beans.put("profile", profile.getName());
		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition",
				"inline;filename=classWiseFeeTotal.xls");
		transformer.transformXLS(JSFHelper
				.getServletContext().getRealPath(
						"/scripts/" + (classWiseFeeTotalFileName)), beans,
				resp.getOutputStream());
		faces.responseComplete();
		CommonReportFileName = classWiseFeeTotalFileName;

	}
}
