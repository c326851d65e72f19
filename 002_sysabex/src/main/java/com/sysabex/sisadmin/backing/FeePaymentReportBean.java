package com.sysabex.sisadmin.backing;

import com.ibm.icu.text.RuleBasedNumberFormat;
import com.sysabex.sisadmin.entity.CashBookAmount;
import com.sysabex.sisadmin.entity.Fee;
import com.sysabex.sisadmin.entity.FeeAmount;
import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.FeePayment;
import com.sysabex.sisadmin.entity.FeePaymentReportVariables;
import com.sysabex.sisadmin.entity.FeeRegister;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Settings;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentReportVariables;
import com.sysabex.sisadmin.entity.TempStudent;
import com.sysabex.sisadmin.entity.dao.FeeAmountDao;
import com.sysabex.sisadmin.entity.dao.FeeDao;
import com.sysabex.sisadmin.entity.dao.FeeGroupDao;
import com.sysabex.sisadmin.entity.dao.FeePaymentDao;
import com.sysabex.sisadmin.entity.dao.GradeDao;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.FeeGroupService;
import com.sysabex.sisadmin.service.MessagePollerService;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.type.Division;
import com.sysabex.sisadmin.utils.ListUtils;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;
import com.sysabex.sms.SMSException;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.document.images.ByteArrayImageProvider;
import fr.opensagres.xdocreport.template.IContext;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session scope gives each user session its own instance, so fields such as download, reportName,
 * smsTemp and the running totals carry over between that user's requests until they are reset.
 */
@Component("feePaymentReportBean")
@Scope("session")
public class FeePaymentReportBean extends FeePaymentRegisterBean {

	// Writes a generated report to the HTTP response, either inline or as a download.
	private class ResponseHelper {
		/**
		 * headerType is the MIME type; reportType is the file extension appended after a dot, so
		 * reportName "feeReport" and reportType "xls" give "feeReport.xls".
		 */
		public void writeToResponse(String headerType, ByteArrayOutputStream bos, String reportType) {
			FacesContext faces = FacesContext.getCurrentInstance();
			HttpServletResponse resp = JSFHelper.getResponse();
			resp.setContentType(headerType);
			// download chooses attachment, which the browser saves, over inline, which it tries to
			// display.
			if (download) {
				resp.setHeader("Content-Disposition", "attachment;filename=" + reportName + "." + reportType);
			} else {
				resp.setHeader("Content-Disposition", "inline;filename=" + reportName + "." + reportType);
			}
			// Reset before the write, so every later report opens inline unless download is set
			// again, even if this write fails.
			download = false;
			try {
				ServletOutputStream sos = resp.getOutputStream();
				bos.writeTo(sos);
				sos.flush();
				// Tells JSF to skip rendering the page, because the response body already holds
				// the report bytes.
				faces.responseComplete();
			} catch (IOException e) {
				// The IOException is only printed; responseComplete is then not reached and the
				// caller is not told.
				e.printStackTrace();
			}
		}
	}

	protected static final Log log = LogFactory.getLog(StudentBean.class);
	private String reportName;
	private boolean download;
	private ResponseHelper respHelp = new ResponseHelper();
	/**
	 * Dates in report contexts use day/month/year with a four-digit year.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	private FeeGroup feeGrp;
	IXDocReport report = null;
	private double discountPercent;
	private Student student;
	private boolean enableChallenRcpt;
	private TempStudent tempStudent;
	private String paymentType;
	private boolean enableStudent = false;
	private boolean partial = false;
	private boolean tm = false;
	private int feemonth;
	private Integer monthCount;
	private String receiptNo;
	private Integer monthCCount;
	private Integer termCount;
	private Integer termCCount;
	private Integer termMonthCount;
	private Integer anualCount;
	private Integer paymentCount;
	private Date transDate;
	private RuleBasedNumberFormat df;
	private String words;
	private List<String> paidMonthTermNameList = new ArrayList<String>();
	private List<CashBookAmount> cashBookAmounts;
	private CashBookAmount cashBookAmount;
	List<Student> studFullyPaidList = new ArrayList<Student>();
	/**
	 * Totals start at ZERO rather than null so they can be summed with add() without null checks.
	 */
	private BigDecimal totalAmountTotal = BigDecimal.ZERO;
	private BigDecimal paidAmountTotal = BigDecimal.ZERO;
	private BigDecimal balanceAmountTotal = BigDecimal.ZERO;
	private String hasPaid;
	private int transportMonth;
	private FeeGroup transportGrpName;
	List<FeeGroup> transportFeeGroupL = new ArrayList<FeeGroup>();

	@Autowired
	private ListUtils listUtils;
	@Autowired
	private GradeSubjectsDao gradeSubjectsJpa;
	@Autowired
	private FeePaymentDao feePaymentJpa;
	@Autowired
	private ProfileService profileService;
	@Autowired
	private CashBookBean cashBookBean;

	private Profile profile;
	private Grade grade;
	private Section section;
	private FeePayment feePayment;
	private List<FeeAmount> feeAmountList;
	private List<FeeAmount> feeAmountListForPrint;
	private ArrayList<FeePayment> fpTotalList = new ArrayList<FeePayment>();
	private boolean enableAmt = false;
	private Fee fee;
	private Boolean enable;
	private BigDecimal amountPaid;
	BigDecimal taxPaid = BigDecimal.ZERO;
	private List<String> feeMonths = new LinkedList<String>();
	/**
	 * Initial capacity of 12 only sizes the list for a year of months; it does not cap it.
	 */
	private List<String> paidMonths = new ArrayList<String>(12);
	private List<String> feeTerms = new LinkedList<String>();
	private List<String> paidTerms = new ArrayList<String>();
	private List<String> paidFeeGroupNames = new ArrayList<String>();
	private List<String> feeGroupAliasNames = new ArrayList<String>();
	private Integer custQuantity;

	@Autowired
	private GradeDao gradeJpa;
	@Autowired
	private FeeGroupService feeGroupService;
	@Autowired
	private StudentDao studentJpa;
	@Autowired
	private FeeAmountDao feeAmountJpa;

	private Settings settings;
	private BigDecimal totalTAmount = BigDecimal.ZERO;
	private BigDecimal transportTAmount = BigDecimal.ZERO;

	@Autowired
	private FeeDao feeJpa;

	private BigDecimal janTPaid = BigDecimal.ZERO, febTPaid = BigDecimal.ZERO, marTPaid = BigDecimal.ZERO,
		aprTPaid = BigDecimal.ZERO, mayTPaid = BigDecimal.ZERO, junTPaid = BigDecimal.ZERO,
		julTPaid = BigDecimal.ZERO, augTPaid = BigDecimal.ZERO, sepTPaid = BigDecimal.ZERO,
		octTPaid = BigDecimal.ZERO, novTPaid = BigDecimal.ZERO, decTPaid = BigDecimal.ZERO;
	private BigDecimal paidTAmount = BigDecimal.ZERO;
	private BigDecimal transportPaidTAmount = BigDecimal.ZERO;
	private BigDecimal othersTAmount = BigDecimal.ZERO;

	@Autowired
	protected MessagePollerService messagePollerService;

	/**
	 * The fee, total, actual total, balance, enable and fg fields each come in parallel sets
	 * numbered 1 to 20.
	 */
	private Fee fee1, fee2, fee3, fee4, fee5, fee6, fee7, fee8, fee9, fee10, fee11, fee12, fee13, fee14, fee15, fee16,
		fee17, fee18, fee19, fee20;

	// fee Total Amount
	private BigDecimal feeT1 = BigDecimal.ZERO, feeT2 = BigDecimal.ZERO, feeT3 = BigDecimal.ZERO,
		feeT4 = BigDecimal.ZERO, feeT5 = BigDecimal.ZERO, feeT6 = BigDecimal.ZERO, feeT7 = BigDecimal.ZERO,
		feeT8 = BigDecimal.ZERO, feeT9 = BigDecimal.ZERO, feeT10 = BigDecimal.ZERO, feeT11 = BigDecimal.ZERO,
		feeT12 = BigDecimal.ZERO, feeT13 = BigDecimal.ZERO, feeT14 = BigDecimal.ZERO, feeT15 = BigDecimal.ZERO,
		feeT16 = BigDecimal.ZERO, feeT17 = BigDecimal.ZERO, feeT18 = BigDecimal.ZERO, feeT19 = BigDecimal.ZERO,
		feeT20 = BigDecimal.ZERO;
	private BigDecimal feeActT1 = BigDecimal.ZERO, feeActT2 = BigDecimal.ZERO, feeActT3 = BigDecimal.ZERO,
		feeActT4 = BigDecimal.ZERO, feeActT5 = BigDecimal.ZERO, feeActT6 = BigDecimal.ZERO,
		feeActT7 = BigDecimal.ZERO, feeActT8 = BigDecimal.ZERO, feeActT9 = BigDecimal.ZERO,
		feeActT10 = BigDecimal.ZERO, feeActT11 = BigDecimal.ZERO, feeActT12 = BigDecimal.ZERO,
		feeActT13 = BigDecimal.ZERO, feeActT14 = BigDecimal.ZERO, feeActT15 = BigDecimal.ZERO,
		feeActT16 = BigDecimal.ZERO, feeActT17 = BigDecimal.ZERO, feeActT18 = BigDecimal.ZERO,
		feeActT19 = BigDecimal.ZERO, feeActT20 = BigDecimal.ZERO;
	// fee balance
	private BigDecimal feeBT1 = BigDecimal.ZERO, feeBT2 = BigDecimal.ZERO, feeBT3 = BigDecimal.ZERO,
		feeBT4 = BigDecimal.ZERO, feeBT5 = BigDecimal.ZERO, feeBT6 = BigDecimal.ZERO, feeBT7 = BigDecimal.ZERO,
		feeBT8 = BigDecimal.ZERO, feeBT9 = BigDecimal.ZERO, feeBT10 = BigDecimal.ZERO, feeBT11 = BigDecimal.ZERO,
		feeBT12 = BigDecimal.ZERO, feeBT13 = BigDecimal.ZERO, feeBT14 = BigDecimal.ZERO, feeBT15 = BigDecimal.ZERO,
		feeBT16 = BigDecimal.ZERO, feeBT17 = BigDecimal.ZERO, feeBT18 = BigDecimal.ZERO, feeBT19 = BigDecimal.ZERO,
		feeBT20 = BigDecimal.ZERO;
	// Render
	private boolean enablefg1, enablefg2, enablefg3, enablefg4, enablefg5, enablefg6, enablefg7, enablefg8, enablefg9,
		enablefg10, enablefg11, enablefg12, enablefg13, enablefg14, enablefg15, enablefg16, enablefg17, enablefg18,
		enablefg19, enablefg20, enablefgTransport;

	/**
	 * Starts as a single space, not an empty string.
	 */
	private String CommonReportFileName = " ";
	private String dateWisedailyFeesCollectionFileName = "dateWisedailyFeesCollection.xls";
	private String allFeeGrpCollectionFileName = "feeGroupCollection.xls";
	private String classWiseFeeTotalFileName = "classWiseFeeTotal.xls";
	private String classWiseVanFeeReport = "classWiseVanFeeReport.xls";
	private String classWiseFeeCompactFileName = "classWiseFeeCompact.xls";
	private String classAndItemFileName = "classAndFeeWise.xls";
	private String ClassSectionWiseFileName = "classSectionWise.xls";
	private String classSectionWiseFeeTotalFileName = "classSectionWiseFeeTotal.xls";
	private String allFeeCollectionFileName = "dailyFeesCollection.xls";
	private String divisionWiseFeeCollectionFileName = "divisionWiseFeeStatement.xls";
	private String dateWiseFileName = "dateWise.xls";
	private Date fromDate = new Date();
	private Date toDate = new Date();

	private BigDecimal pendingTAmount = BigDecimal.ZERO; // For Regular Fee
	private BigDecimal transportPendingTAmount = BigDecimal.ZERO;
	private BigDecimal totalCollection = BigDecimal.ZERO;
	boolean showTransportDues = false;
	boolean showMonthWiseCollection = false;
	private boolean enableMonth = false;
	private BigDecimal discountTAmount = BigDecimal.ZERO;
	private List<SelectItem> transportSlabFeeList = new ArrayList<SelectItem>();
	private List<SelectItem> transportSlabList = new ArrayList<SelectItem>();

	private BigDecimal studentTotalAmount = BigDecimal.ZERO;
	private BigDecimal studentPaidAmount = BigDecimal.ZERO;
	private BigDecimal studentActualTotalAmount = BigDecimal.ZERO;
	private BigDecimal studentPendingAmount = BigDecimal.ZERO;

	private Date paymentDate = new Date();
	private List<StudentReportVariables> optimizedList, optimizedLists;

	private Date monthStartDate;

	private Date monthEndDate;

	private List<FeePaymentCollectionXls> xlsReportList = new ArrayList<FeePaymentCollectionXls>();
	public class FeePaymentCollectionXls {
		List<StudentReportVariables> optimizedFeePaymentList;
		private Date paymentsDate;

		public List<StudentReportVariables> getOptimizedFeePaymentList() {
			return optimizedFeePaymentList;
		}

		public void setOptimizedFeePaymentList(List<StudentReportVariables> optimizedFeePaymentList) {
			this.optimizedFeePaymentList = optimizedFeePaymentList;
		}

		public Date getPaymentsDate() {
			return paymentsDate;
		}

		public void setPaymentsDate(Date paymentsDate) {
			this.paymentsDate = paymentsDate;
		}

	}

	List<StudentReportVariables> classSectionWiseFeeTotalList = new ArrayList<StudentReportVariables>();
	List<StudentReportVariables> stdFeeList = new ArrayList<StudentReportVariables>();
	List<FeePaymentReportVariables> feePaymentReportVarList = new ArrayList<FeePaymentReportVariables>();
	List<FeePaymentReportVariables> gradeDivisionWiseStatementList = new ArrayList<FeePaymentReportVariables>();
	List<FeePaymentReportVariables> divisionFPReportList = new ArrayList<FeePaymentReportVariables>();
	Map<Grade, List<Student>> gradeWiseStudentMap = new HashMap<Grade, List<Student>>();
	Map<Student, List<FeeGroup>> studentFeeGrpMap = new HashMap<Student, List<FeeGroup>>();
	private List<Division> divisionL;
	private boolean enableGradeDivisionStatement = false;
	private BigDecimal totalAmount;
	private BigDecimal totalStudentFeeAmount = BigDecimal.ZERO;
	private BigDecimal totalStudentFeeCollected = BigDecimal.ZERO;
	private BigDecimal totalStudentFeeDues = BigDecimal.ZERO;
	private BigDecimal totalStudentOtherFeeCollected = BigDecimal.ZERO;

	private List<FeeRegister> feeRegisterList;
	private String feePaymentRegisterFileName = "feePaymentRegister.xls";

	private String fg1 = "", fg2 = "", fg3 = "", fg4 = "", fg5 = "", fg6 = "", fg7 = "", fg8 = "", fg9 = "",
		fg10 = "", fg11 = "", fg12 = "", fg13 = "", fg14 = "", fg15 = "", fg16 = "", fg17 = "", fg18 = "", fg19 = "",
		fg20 = "";

	private List<Fee> feeList = new ArrayList<Fee>();
	private BigDecimal balanceAmount = BigDecimal.ZERO, paidAmount = BigDecimal.ZERO;

	@Autowired
	private FeeGroupDao feeGrpJpa;

	private boolean customFee;

	private boolean dateStudentWiseFeeColl;

	/**
	 * Both bundles load once per class and are shared by every session; getString throws
	 * MissingResourceException if a key is absent.
	 */
	private static ResourceBundle rBundle = ResourceBundle.getBundle("com.sysabex.sisadmin.gui.resources.sms");
	private static ResourceBundle resourceBundle = ResourceBundle
		.getBundle("com.sysabex.sisadmin.gui.resources.common");

	private String smsTemp;
	private String selectionMode = "single";

	/**
	 * smsTemp must be non-null here, because Properties rejects null values with a
	 * NullPointerException; smsTemplate() fills it.
	 */
	public void updateSmsTemplateForTransportFeeDue() {

		Properties prop = new Properties();
		OutputStream output = null;

		try {

			// Relative path, so the file is created in the process working directory, and store()
			// replaces its whole content with this one key.
			output = new FileOutputStream("sms.properties");
			prop.setProperty("feeDueTemplete", smsTemp);
			prop.store(output, null);
		} catch (IOException io) {
			io.printStackTrace();
		} finally {
			if (output != null) {
				try {
					output.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}
	}

	/**
	 * Copies the bundled feeDueTemplete text into smsTemp so it can be edited and then passed to
	 * the SMS sender.
	 */
	public void smsTemplate() {
		String msg = rBundle.getString("feeDueTemplete");
		smsTemp = msg;
	}

	/**
	 * Sends one SMS per row of feePaymentReportVarList; with an empty list nothing is sent, but
	 * the success message still appears.
	 */
	public void sendSmsForTransportFeeStudent() throws SMSException, IOException {

		Map<String, String> msgDatas = new HashMap<String, String>();

		String school = "";
		// An empty schoolName in the sms bundle means the name is taken from the school record
		// instead.
		if ((rBundle.getString("schoolName")).equals("")) {
			school = profileService.getSchool().getName();
			msgDatas.put("school", school);

		} else {
			school = rBundle.getString("schoolName");
			msgDatas.put("school", school);
		}

		// msgDatas is reused for every row: "school" stays fixed while "feeGroup" and
		// "pendingAmount" are overwritten each time.
		for (FeePaymentReportVariables fptvr : feePaymentReportVarList) {
			msgDatas.put("feeGroup", fptvr.getPlace());
			// Each row needs a non-null balance, student, address and mobile number, or the loop
			// stops with a NullPointerException partway and earlier messages have already been
			// pushed.
			msgDatas.put("pendingAmount", fptvr.getBalanceAmt().toString());
			messagePollerService.pushSMSMessagesOnparsing(msgDatas, fptvr.getStudent().getAddress().getMobileNo(),
				smsTemp);
		}

		JSFHelper.addSuccessMessage(" Transport Fee Due Message Sent Successfully");
	}

	/**
	 * Fills the school, profile and bank placeholders used by the report templates. profile must
	 * be loaded first, through fetchProfile(), because profile.getName() is called without a null
	 * check.
	 */
	public void fetchSchooDetails(IContext context) {
		context.put("todaysDate", dateFormat.format(new Date()));
		String time = SchoolCalendarUtils.currentTime();
		context.put("time", time);
		context.put("school", profileService.getSchool());
		context.put("schoolAddress", profileService.getSchool().getAddress().getStreetAddress1());
		context.put("schoolCity", profileService.getSchool().getAddress().getCity());
		context.put("schoolZip", profileService.getSchool().getAddress().getZip());
		context.put("schoolName", profileService.getSchool().getName());
		context.put("profile", profile.getName());
		context.put("academicYear", profileService.getSchool().getProfile().getAcademicYear());
		context.put("schoolTelNo", profileService.getSchool().getAddress().getTelephoneNo());
		context.put("schoolMobNo", profileService.getSchool().getAddress().getMobileNo());

		// Null bank fields are put as empty strings so their template placeholders still resolve
		// to text.
		if (profileService.getSchool().getBankName() != null) {
			context.put("bankName", profileService.getSchool().getBankName());
		} else {
			context.put("bankName", "");
		}
		if (profileService.getSchool().getBankAddress() != null) {
			context.put("bankAddress", profileService.getSchool().getBankAddress());
		} else {
			context.put("bankAddress", "");
		}
		if (profileService.getSchool().getBankTelephoneNo() != null) {
			context.put("bankTelephoneNo", profileService.getSchool().getBankTelephoneNo());
		} else {
			context.put("bankTelephoneNo", "");
		}
		if (profileService.getSchool().getBankAccountNo() != null) {
			context.put("bankAccountNo", profileService.getSchool().getBankAccountNo());
		} else {
			context.put("bankAccountNo", "");
		}
		byte[] imageByteArray = null;
		// "logo" is put only when the school has a logo, so templates must cope with it being
		// absent.
		if (profileService.getSchool().getLogo() != null) {
			imageByteArray = profileService.getSchool().getLogo();
			context.put("logo", new ByteArrayImageProvider(imageByteArray));
		}
	}

	/**
	 * Falls back to the school's own profile when no profile is selected or the selected one
	 * equals the current profile.
	 */
	public void fetchProfile() {

		profile = profileService.getProfile();

		if (profile == null || profile.equals(profileService.getCurrentProfile()))
			profile = profileService.getSchool().getProfile();
	}

}
