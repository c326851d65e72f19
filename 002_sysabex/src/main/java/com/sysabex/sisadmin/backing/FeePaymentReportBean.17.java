package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Fee;
import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.FeePaymentReportVariables;
import com.sysabex.sisadmin.entity.FeeRegister;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.StudentReportVariables;
import com.sysabex.sisadmin.entity.dao.FeePaymentDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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

/**
 * Session-scoped Spring bean, so every field here keeps its value across requests from the same
 * user session until it is reassigned. It subclasses FeePaymentRegisterBean and overrides several
 * of its accessors, so those accessors read and write this class's fields instead.
 */
@Component("feePaymentReportBean")
@Scope("session")
public class FeePaymentReportBean extends FeePaymentRegisterBean {

	private String reportName;
	/**
	 * dd/MM/yyyy gives a two-digit day, then a two-digit month, then a four-digit year. The same
	 * formatter is used for both ends of the range in the sheet header.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	private FeeGroup feeGrp;

	@Autowired
	private FeePaymentDao feePaymentJpa;

	@Autowired
	private ProfileService profileService;
	private Profile profile;
	private Grade grade;
	private Section section;
	private BigDecimal totalTAmount = BigDecimal.ZERO;

	private String CommonReportFileName = " ";
	private String dateWisedailyFeesCollectionFileName = "dateWisedailyFeesCollection.xls";
	private String allFeeCollectionFileName = "dailyFeesCollection.xls";
	/**
	 * Both range ends default to the instant the bean was created, so a report run without
	 * choosing dates uses that same moment for from and to.
	 */
	private Date fromDate = new Date();
	private Date toDate = new Date();
	private BigDecimal totalCollection = BigDecimal.ZERO;
	private List<StudentReportVariables> optimizedList;

	List<StudentReportVariables> classSectionWiseFeeTotalList = new ArrayList<StudentReportVariables>();
	List<StudentReportVariables> stdFeeList = new ArrayList<StudentReportVariables>();
	List<FeePaymentReportVariables> feePaymentReportVarList = new ArrayList<FeePaymentReportVariables>();
	private BigDecimal totalAmount;
	private List<FeeRegister> feeRegisterList;
	private List<Fee> feeList = new ArrayList<Fee>();

	// Fee Titles

	private String fg1 = "";
	private String fg2 = "";
	private String fg3 = "";
	private String fg4 = "";
	private String fg5 = "";
	private String fg6 = "";
	private String fg7 = "";
	private String fg8 = "";
	private String fg9 = "";
	private String fg10 = "";
	private String fg11 = "";
	private String fg12 = "";
	private String fg13 = "";
	private String fg14 = "";
	private String fg15 = "";
	private String fg16 = "";
	private String fg17 = "";
	private String fg18 = "";
	private String fg19 = "";
	private String fg20 = "";

	// fee Collection total...

	private BigDecimal feeT1 = BigDecimal.ZERO;
	private BigDecimal feeT2 = BigDecimal.ZERO;
	private BigDecimal feeT3 = BigDecimal.ZERO;
	private BigDecimal feeT4 = BigDecimal.ZERO;
	private BigDecimal feeT5 = BigDecimal.ZERO;
	private BigDecimal feeT6 = BigDecimal.ZERO;
	private BigDecimal feeT7 = BigDecimal.ZERO;
	private BigDecimal feeT8 = BigDecimal.ZERO;
	private BigDecimal feeT9 = BigDecimal.ZERO;
	private BigDecimal feeT10 = BigDecimal.ZERO;
	private BigDecimal feeT11 = BigDecimal.ZERO;
	private BigDecimal feeT12 = BigDecimal.ZERO;
	private BigDecimal feeT13 = BigDecimal.ZERO;
	private BigDecimal feeT14 = BigDecimal.ZERO;
	private BigDecimal feeT15 = BigDecimal.ZERO;
	private BigDecimal feeT16 = BigDecimal.ZERO;
	private BigDecimal feeT17 = BigDecimal.ZERO;
	private BigDecimal feeT18 = BigDecimal.ZERO;
	private BigDecimal feeT19 = BigDecimal.ZERO;
	private BigDecimal feeT20 = BigDecimal.ZERO;

	private boolean enablefg1;
	private boolean enablefg2;
	private boolean enablefg3;
	private boolean enablefg4;
	private boolean enablefg5;
	private boolean enablefg6;
	private boolean enablefg7;
	private boolean enablefg8;
	private boolean enablefg9;
	private boolean enablefg10;
	private boolean enablefg11;
	private boolean enablefg12;
	private boolean enablefg13;
	private boolean enablefg14;
	private boolean enablefg15;
	private boolean enablefg16;
	private boolean enablefg17;
	private boolean enablefg18;
	private boolean enablefg19;
	private boolean enablefg20;
	boolean showTransportDues = false;
	boolean showMonthWiseCollection = false;

	/**
	 * Builds the date-range fee collection workbook and writes it straight into the current HTTP
	 * response. The profile, school data and fee fields must already be loaded by the time the map
	 * is filled; the steps are ordered for that.
	 */
	public void studentWiseReportXls() throws IOException,
			ParsePropertyException, InvalidFormatException {

		// Must come before the profile name is read further down, because profile.getName() throws
		// if profile is still null.
		fetchProfile();
		Map<String, Object> beans = new HashMap<String, Object>();
		// Stays empty unless the transform below returns normally; an exception from the transform
		// leaves it empty instead of naming a report that was never sent.
		CommonReportFileName = "";

		// Runs before any put because the map captures each field's value at the moment of the
		// put. A fetch placed after the puts would not reach the sheet.
		fetchAllFeeCollection();

		profileService.deletePreXls( allFeeCollectionFileName);
		beans.put("feePaymentReportVarList", feePaymentReportVarList);
		beans.put("fromDate", dateFormat.format(fromDate));
		beans.put("toDate", dateFormat.format(toDate));
		beans.put("totalAmount", totalAmount);
		// These keys are the names the spreadsheet template refers to. The title slots fgN go in
		// under "feeN", while the totals keep their own "feeTN" names. Renaming a key silently
		// blanks that cell in the output.
		beans.put("fee1", fg1);
		beans.put("fee2", fg2);
		beans.put("fee3", fg3);
		beans.put("fee4", fg4);
		beans.put("fee5", fg5);
		beans.put("fee6", fg6);
		beans.put("fee7", fg7);
		beans.put("fee8", fg8);
		beans.put("fee9", fg9);
		beans.put("fee10", fg10);
		beans.put("fee11", fg11);
		beans.put("fee12", fg12);
		beans.put("fee13", fg13);
		beans.put("fee14", fg14);
		beans.put("fee15", fg15);
		beans.put("fee16", fg16);
		beans.put("fee17", fg17);
		beans.put("fee18", fg18);
		beans.put("fee19", fg19);
		beans.put("fee20", fg20);
		// The totals start at BigDecimal.ZERO and the titles at "", so an unused slot never puts
		// null into the map. This class only changes them through their setters.
		beans.put("feeT1", feeT1);
		beans.put("feeT2", feeT2);
		beans.put("feeT3", feeT3);
		beans.put("feeT4", feeT4);
		beans.put("feeT5", feeT5);
		beans.put("feeT6", feeT6);
		beans.put("feeT7", feeT7);
		beans.put("feeT8", feeT8);
		beans.put("feeT9", feeT9);
		beans.put("feeT10", feeT10);
		beans.put("feeT11", feeT11);
		beans.put("feeT12", feeT12);
		beans.put("feeT13", feeT13);
		beans.put("feeT14", feeT14);
		beans.put("feeT15", feeT15);
		beans.put("feeT16", feeT16);
		beans.put("feeT17", feeT17);
		beans.put("feeT18", feeT18);
		beans.put("feeT19", feeT19);
		beans.put("feeT20", feeT20);
		// getSchool() is called once for each value, and the address must be non-null for the
		// street, city and zip lookups.
		beans.put("schoolName", profileService
				.getSchool().getName());
		beans.put("schoolAddress", profileService
				.getSchool().getAddress().getStreetAddress1());
		beans.put("schoolCity", profileService.getSchool()
				.getAddress().getCity());
		beans.put("schoolZip", profileService.getSchool()
				.getAddress().getZip());

		// Only the profile's name goes to the template, not the Profile object itself.
		beans.put("profile", profile.getName());

		XLSTransformer transformer = new XLSTransformer();

		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();

		// The content type and headers must be set before the output stream is written to. Once
		// the transform starts writing, the response may be committed and later header changes
		// have no effect.
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition",
				"inline;filename=dateWisedailyFeesCollection.xls");
		// The template is resolved to a file path under the webapp's /scripts/ folder. The filled
		// workbook is streamed into the response, so nothing is saved on the server under the
		// Content-Disposition name.
		transformer.transformXLS(
				JSFHelper
						.getServletContext()
						.getRealPath(
								"/scripts/"
										+ dateWisedailyFeesCollectionFileName),

				beans, resp.getOutputStream());
		// Marks the response as finished so JSF skips rendering a page after the workbook bytes
		// have already been written to the output stream.
		faces.responseComplete();

		// Reached only after a successful transform, so a non-empty value means this request
		// produced the date-wise report.
		CommonReportFileName = dateWisedailyFeesCollectionFileName;

	}

	/**
	 * Non-static inner class, so each instance is tied to an enclosing report bean. It only holds
	 * a list of rows and the date they belong to.
	 */
	public class FeePaymentCollectionXls {

		List<StudentReportVariables> optimizedFeePaymentList;
		private Date paymentsDate;

		public List<StudentReportVariables> getOptimizedFeePaymentList() {
			return optimizedFeePaymentList;
		}

		public void setOptimizedFeePaymentList(
				List<StudentReportVariables> optimizedFeePaymentList) {
			this.optimizedFeePaymentList = optimizedFeePaymentList;
		}

		public Date getPaymentsDate() {
			return paymentsDate;
		}

		public void setPaymentsDate(Date paymentsDate) {
			this.paymentsDate = paymentsDate;
		}
	}

	public String getReportName() {
		return reportName;
	}

	public void setReportName(String reportName) {
		this.reportName = reportName;
	}

	/**
	 * Overrides the inherited accessor, so any call to getFeeGrp() on this bean, including calls
	 * from superclass code, sees this class's field and not the parent's state.
	 */
	@Override
	public FeeGroup getFeeGrp() {
		return feeGrp;
	}

	@Override
	public void setFeeGrp(FeeGroup feeGrp) {
		this.feeGrp = feeGrp;
	}

	@Override
	public ProfileService getProfileService() {
		return profileService;
	}

	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	public void setFeePaymentJpa(FeePaymentDao feePaymentJpa) {
		this.feePaymentJpa = feePaymentJpa;
	}

	public List<FeeRegister> getFeeRegisterList() {
		return feeRegisterList;
	}

	public void setFeeRegisterList(List<FeeRegister> feeRegisterList) {
		this.feeRegisterList = feeRegisterList;
	}

	@Override
	public boolean isShowTransportDues() {
		return showTransportDues;
	}

	@Override
	public void setShowTransportDues(boolean showTransportDues) {
		this.showTransportDues = showTransportDues;
	}

	@Override
	public boolean isShowMonthWiseCollection() {
		return showMonthWiseCollection;
	}

	@Override
	public void setShowMonthWiseCollection(boolean showMonthWiseCollection) {
		this.showMonthWiseCollection = showMonthWiseCollection;
	}

	public BigDecimal getFeeT1() {
		return feeT1;
	}

	public void setFeeT1(BigDecimal feeT1) {
		this.feeT1 = feeT1;
	}

	public BigDecimal getFeeT2() {
		return feeT2;
	}

	public void setFeeT2(BigDecimal feeT2) {
		this.feeT2 = feeT2;
	}

	public BigDecimal getFeeT3() {
		return feeT3;
	}

	public void setFeeT3(BigDecimal feeT3) {
		this.feeT3 = feeT3;
	}

	public BigDecimal getFeeT4() {
		return feeT4;
	}

	public void setFeeT4(BigDecimal feeT4) {
		this.feeT4 = feeT4;
	}

	public BigDecimal getFeeT5() {
		return feeT5;
	}

	public void setFeeT5(BigDecimal feeT5) {
		this.feeT5 = feeT5;
	}

	public BigDecimal getFeeT6() {
		return feeT6;
	}

	public void setFeeT6(BigDecimal feeT6) {
		this.feeT6 = feeT6;
	}

	public BigDecimal getFeeT7() {
		return feeT7;
	}

	public void setFeeT7(BigDecimal feeT7) {
		this.feeT7 = feeT7;
	}

	public BigDecimal getFeeT8() {
		return feeT8;
	}

	public void setFeeT8(BigDecimal feeT8) {
		this.feeT8 = feeT8;
	}

	public BigDecimal getFeeT9() {
		return feeT9;
	}

	public void setFeeT9(BigDecimal feeT9) {
		this.feeT9 = feeT9;
	}

	public BigDecimal getFeeT10() {
		return feeT10;
	}

	public void setFeeT10(BigDecimal feeT10) {
		this.feeT10 = feeT10;
	}

	public BigDecimal getFeeT11() {
		return feeT11;
	}

	public void setFeeT11(BigDecimal feeT11) {
		this.feeT11 = feeT11;
	}

	public BigDecimal getFeeT12() {
		return feeT12;
	}

	public void setFeeT12(BigDecimal feeT12) {
		this.feeT12 = feeT12;
	}

	public BigDecimal getFeeT13() {
		return feeT13;
	}

	public void setFeeT13(BigDecimal feeT13) {
		this.feeT13 = feeT13;
	}

	public BigDecimal getFeeT14() {
		return feeT14;
	}

	public void setFeeT14(BigDecimal feeT14) {
		this.feeT14 = feeT14;
	}

	public BigDecimal getFeeT15() {
		return feeT15;
	}

	public void setFeeT15(BigDecimal feeT15) {
		this.feeT15 = feeT15;
	}

	public BigDecimal getFeeT16() {
		return feeT16;
	}

	public void setFeeT16(BigDecimal feeT16) {
		this.feeT16 = feeT16;
	}

	public BigDecimal getFeeT17() {
		return feeT17;
	}

	public void setFeeT17(BigDecimal feeT17) {
		this.feeT17 = feeT17;
	}

	public BigDecimal getFeeT18() {
		return feeT18;
	}

	public void setFeeT18(BigDecimal feeT18) {
		this.feeT18 = feeT18;
	}

	public BigDecimal getFeeT19() {
		return feeT19;
	}

	public void setFeeT19(BigDecimal feeT19) {
		this.feeT19 = feeT19;
	}

	public BigDecimal getFeeT20() {
		return feeT20;
	}

	public void setFeeT20(BigDecimal feeT20) {
		this.feeT20 = feeT20;
	}

	public BigDecimal getTotalCollection() {
		return totalCollection;
	}

	public void setTotalCollection(BigDecimal totalCollection) {
		this.totalCollection = totalCollection;
	}

	public List<StudentReportVariables> getClassSectionWiseFeeTotalList() {
		return classSectionWiseFeeTotalList;
	}

	public void setClassSectionWiseFeeTotalList(
			List<StudentReportVariables> classSectionWiseFeeTotalList) {
		this.classSectionWiseFeeTotalList = classSectionWiseFeeTotalList;
	}

	public BigDecimal getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}

	/**
	 * Like the other overridden accessors, this redirects the inherited total to this class's
	 * field. totalAmount, which has no override, is a separate value, and only totalAmount is
	 * passed to the template.
	 */
	@Override
	public BigDecimal getTotalTAmount() {
		return totalTAmount;
	}

	@Override
	public void setTotalTAmount(BigDecimal totalTAmount) {
		this.totalTAmount = totalTAmount;
	}

	public List<StudentReportVariables> getOptimizedList() {
		return optimizedList;
	}

	public void setOptimizedList(List<StudentReportVariables> optimizedList) {
		this.optimizedList = optimizedList;
	}

	public List<StudentReportVariables> getStdFeeList() {
		return stdFeeList;
	}

	public void setStdFeeList(List<StudentReportVariables> stdFeeList) {
		this.stdFeeList = stdFeeList;
	}

	public List<FeePaymentReportVariables> getFeePaymentReportVarList() {
		return feePaymentReportVarList;
	}

	public void setFeePaymentReportVarList(
			List<FeePaymentReportVariables> feePaymentReportVarList) {
		this.feePaymentReportVarList = feePaymentReportVarList;
	}

	public Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public Date getToDate() {
		return toDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public boolean isEnablefg1() {
		return enablefg1;
	}

	public void setEnablefg1(boolean enablefg1) {
		this.enablefg1 = enablefg1;
	}

	public boolean isEnablefg2() {
		return enablefg2;
	}

	public void setEnablefg2(boolean enablefg2) {
		this.enablefg2 = enablefg2;
	}

	public boolean isEnablefg3() {
		return enablefg3;
	}

	public void setEnablefg3(boolean enablefg3) {
		this.enablefg3 = enablefg3;
	}

	public boolean isEnablefg4() {
		return enablefg4;
	}

	public void setEnablefg4(boolean enablefg4) {
		this.enablefg4 = enablefg4;
	}

	public boolean isEnablefg5() {
		return enablefg5;
	}

	public void setEnablefg5(boolean enablefg5) {
		this.enablefg5 = enablefg5;
	}

	public boolean isEnablefg6() {
		return enablefg6;
	}

	public void setEnablefg6(boolean enablefg6) {
		this.enablefg6 = enablefg6;
	}

	public boolean isEnablefg7() {
		return enablefg7;
	}

	public void setEnablefg7(boolean enablefg7) {
		this.enablefg7 = enablefg7;
	}

	public boolean isEnablefg8() {
		return enablefg8;
	}

	public void setEnablefg8(boolean enablefg8) {
		this.enablefg8 = enablefg8;
	}

	public boolean isEnablefg9() {
		return enablefg9;
	}

	public void setEnablefg9(boolean enablefg9) {
		this.enablefg9 = enablefg9;
	}

	public boolean isEnablefg10() {
		return enablefg10;
	}

	public void setEnablefg10(boolean enablefg10) {
		this.enablefg10 = enablefg10;
	}

	public boolean isEnablefg11() {
		return enablefg11;
	}

	public void setEnablefg11(boolean enablefg11) {
		this.enablefg11 = enablefg11;
	}

	public boolean isEnablefg12() {
		return enablefg12;
	}

	public void setEnablefg12(boolean enablefg12) {
		this.enablefg12 = enablefg12;
	}

	public boolean isEnablefg13() {
		return enablefg13;
	}

	public void setEnablefg13(boolean enablefg13) {
		this.enablefg13 = enablefg13;
	}

	public boolean isEnablefg14() {
		return enablefg14;
	}

	public void setEnablefg14(boolean enablefg14) {
		this.enablefg14 = enablefg14;
	}

	public boolean isEnablefg15() {
		return enablefg15;
	}

	public void setEnablefg15(boolean enablefg15) {
		this.enablefg15 = enablefg15;
	}

	public boolean isEnablefg16() {
		return enablefg16;
	}

	public void setEnablefg16(boolean enablefg16) {
		this.enablefg16 = enablefg16;
	}

	public boolean isEnablefg17() {
		return enablefg17;
	}

	public void setEnablefg17(boolean enablefg17) {
		this.enablefg17 = enablefg17;
	}

	public boolean isEnablefg18() {
		return enablefg18;
	}

	public void setEnablefg18(boolean enablefg18) {
		this.enablefg18 = enablefg18;
	}

	public boolean isEnablefg19() {
		return enablefg19;
	}

	public void setEnablefg19(boolean enablefg19) {
		this.enablefg19 = enablefg19;
	}

	public boolean isEnablefg20() {
		return enablefg20;
	}

	public void setEnablefg20(boolean enablefg20) {
		this.enablefg20 = enablefg20;
	}

	/**
	 * Grade and section are overridden the same way, so any selection made through the parent's
	 * setters lands in these fields.
	 */
	@Override
	public Grade getGrade() {
		return grade;
	}

	@Override
	public void setGrade(Grade grade) {
		this.grade = grade;
	}

	@Override
	public Section getSection() {
		return section;
	}

	@Override
	public void setSection(Section section) {
		this.section = section;
	}

	public String getFg1() {
		return fg1;
	}

	public void setFg1(String fg1) {
		this.fg1 = fg1;
	}

	public String getFg2() {
		return fg2;
	}

	public void setFg2(String fg2) {
		this.fg2 = fg2;
	}

	public String getFg3() {
		return fg3;
	}

	public void setFg3(String fg3) {
		this.fg3 = fg3;
	}

	public String getFg4() {
		return fg4;
	}

	public void setFg4(String fg4) {
		this.fg4 = fg4;
	}

	public String getFg5() {
		return fg5;
	}

	public void setFg5(String fg5) {
		this.fg5 = fg5;
	}

	public String getFg6() {
		return fg6;
	}

	public void setFg6(String fg6) {
		this.fg6 = fg6;
	}

	public String getFg7() {
		return fg7;
	}

	public void setFg7(String fg7) {
		this.fg7 = fg7;
	}

	public String getFg8() {
		return fg8;
	}

	public void setFg8(String fg8) {
		this.fg8 = fg8;
	}

	public String getFg9() {
		return fg9;
	}

	public void setFg9(String fg9) {
		this.fg9 = fg9;
	}

	public String getFg10() {
		return fg10;
	}

	public void setFg10(String fg10) {
		this.fg10 = fg10;
	}

	public String getFg11() {
		return fg11;
	}

	public void setFg11(String fg11) {
		this.fg11 = fg11;
	}

	public String getFg12() {
		return fg12;
	}

	public void setFg12(String fg12) {
		this.fg12 = fg12;
	}

	public String getFg13() {
		return fg13;
	}

	public void setFg13(String fg13) {
		this.fg13 = fg13;
	}

	public String getFg14() {
		return fg14;
	}

	public void setFg14(String fg14) {
		this.fg14 = fg14;
	}

	public String getFg15() {
		return fg15;
	}

	public void setFg15(String fg15) {
		this.fg15 = fg15;
	}

	public String getFg16() {
		return fg16;
	}

	public void setFg16(String fg16) {
		this.fg16 = fg16;
	}

	public String getFg17() {
		return fg17;
	}

	public void setFg17(String fg17) {
		this.fg17 = fg17;
	}

	public String getFg18() {
		return fg18;
	}

	public void setFg18(String fg18) {
		this.fg18 = fg18;
	}

	public String getFg19() {
		return fg19;
	}

	public void setFg19(String fg19) {
		this.fg19 = fg19;
	}

	public String getFg20() {
		return fg20;
	}

	public void setFg20(String fg20) {
		this.fg20 = fg20;
	}

	public List<Fee> getFeeList() {
		return feeList;
	}

	public void setFeeList(List<Fee> feeList) {
		this.feeList = feeList;
	}

}
