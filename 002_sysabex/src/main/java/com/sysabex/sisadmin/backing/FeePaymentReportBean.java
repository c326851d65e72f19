/*
 * Session-scoped JSF backing bean that turns fee payment data into school fee reports: payment
 * receipts, no-due certificates, and collection, transport and register summaries. ODT reports are
 * filled through XDocReport with Velocity templates loaded from /scripts/OpenOffice. They are sent
 * as ODT, or converted in memory to PDF or XHTML, and reach the response through the inner
 * ResponseHelper. Spreadsheet reports are merged by XLSTransformer from /scripts templates
 * straight into the servlet response, and convertXlstoPdf can later convert the last recorded
 * spreadsheet through a socket-connected office process. The collection reports keep their rows,
 * twenty fee column slots and totals in session fields, so call order matters: a fetch method,
 * usually starting with refreshList, fills them, and an export or context builder reads them,
 * often by calling that fetch itself. Page selections such as grade, section, student, reportName
 * and the date range must be set before an action runs.
 */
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
import com.artofsolving.jodconverter.DocumentConverter;
import com.artofsolving.jodconverter.openoffice.connection.OpenOfficeConnection;
import com.artofsolving.jodconverter.openoffice.connection.SocketOpenOfficeConnection;
import com.artofsolving.jodconverter.openoffice.converter.OpenOfficeDocumentConverter;
import com.ibm.icu.util.ULocale;
import com.lowagie.text.DocumentException;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.utils.MarvelDateTimeUtils;
import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.registry.XDocReportRegistry;
import fr.opensagres.xdocreport.template.TemplateEngineKind;
import fr.opensagres.xdocreport.template.formatter.FieldsMetadata;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import javax.activation.MimetypesFileTypeMap;
import javax.imageio.ImageIO;
import net.sf.jxls.exception.ParsePropertyException;
import com.sysabex.sisadmin.utils.XLSTransformer;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.odftoolkit.odfdom.converter.pdf.PdfConverter;
import org.odftoolkit.odfdom.converter.pdf.PdfOptions;
import org.odftoolkit.odfdom.converter.xhtml.XHTMLConverter;
import org.odftoolkit.odfdom.doc.OdfTextDocument;

/**
 * Spring creates one instance per HTTP session under the name feePaymentReportBean, so the
 * instance fields below keep their values between requests of one user until a fetch, refreshList
 * or reset overwrites them. It extends FeePaymentRegisterBean, which supplies fetchFeeRegister,
 * and it overrides several of that class's accessors and its reset method.
 */
@Component("feePaymentReportBean")
@Scope("session")
public class FeePaymentReportBean extends FeePaymentRegisterBean {

	/**
	 * Helper class to write to response
	 */
	/**
	 * An inner, non-static class, so it can read the enclosing bean's reportName and read and
	 * reset its download flag.
	 */
	// Writes a generated report to the HTTP response, either inline or as a download.
	private class ResponseHelper {
		/**
		 * Sends the buffered report bytes with headerType as the content type, and a
		 * Content-Disposition header naming the file as reportName plus reportType as its
		 * extension. generateODTRpt and generateODTtoPDF rewrite reportName to the template they
		 * actually loaded, so the file name follows that template. For example, a receipt
		 * requested with no student selected and no receipt-name override is sent as
		 * errorReport.pdf.
		 */
		public void writeToResponse(String headerType, ByteArrayOutputStream bos, String reportType) {
			// The context is captured before the write so that responseComplete can be called on
			// the same request once the body is flushed.
			FacesContext faces = FacesContext.getCurrentInstance();
			HttpServletResponse resp = JSFHelper.getResponse();
			// headerType is passed through unchanged: generateODTRpt sends its ODT bytes as
			// text/plain, htmlReport uses text/html and pdfReport uses application/pdf.
			resp.setContentType(headerType);
			if (download) {
				resp.setHeader("Content-Disposition", "attachment;filename=" + reportName + "." + reportType);
			} else {
				resp.setHeader("Content-Disposition", "inline;filename=" + reportName + "." + reportType);
			}
			// Reset before the write, so every later report opens inline unless download is set
			// again, even if this write fails.
			// Reset after every response, so each download must be requested again; otherwise the
			// report is shown inline.
			// The flag is cleared before the body is written, so it resets even when the write
			// below fails. The next report opens inline unless download is set again first.
			//Reset the flag to download next time
			download = false;
			try {
				// The bytes are copied from the in-memory buffer in a single writeTo call; the
				// buffer itself is not reset, so the caller's stream still holds them afterwards.
				ServletOutputStream sos = resp.getOutputStream();
				bos.writeTo(sos);
				sos.flush();
				// Tells JSF to skip rendering the page, because the response body already holds
				// the report bytes.
				// Marks the response as already written, so JSF skips rendering the page.
				// Marks the JSF response as finished, so the lifecycle skips rendering a view into
				// a response whose body is already written.
				faces.responseComplete();
			} catch (IOException e) {
				// The IOException is only printed; responseComplete is then not reached and the
				// caller is not told.
				// On a write failure the error is only printed and responseComplete is never
				// reached, so JSF still goes on to render the page.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Messages from this bean are logged under the StudentBean category name rather than under
	 * this class's own name.
	 */
	protected static final Log log = LogFactory.getLog(StudentBean.class);
	/**
	 * Names the ODT template that the generate methods load from /scripts/OpenOffice. They
	 * overwrite it with the template actually used (errorReport, challen or a fee group's receipt
	 * name), so the page must set it again before the next generation.
	 */
	private String reportName;
	/**
	 * One-shot switch read by ResponseHelper: true sends the next ODT, PDF or HTML report as an
	 * attachment, after which ResponseHelper sets it back to false.
	 */
	private boolean download;
	private ResponseHelper respHelp = new ResponseHelper();
	/**
	 * Formats the dates placed in report contexts and spreadsheet beans as a two-digit day, a
	 * two-digit month and a four-digit year, separated by slashes.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	/**
	 * Fee group picked on the page. A non-empty receipt name on it replaces the receipt template.
	 * studentPaymentReceipt reads its receipt group name without a null check, so this field must
	 * be set before that receipt is built.
	 */
	private FeeGroup feeGrp;
	/**
	 * Template loaded by the latest writeToFile call. The context builders set its fields metadata
	 * and the generate methods then process it, so it is state shared between those two steps.
	 */
	IXDocReport report = null;
	private double discountPercent;
	/**
	 * The receipt builders use whichever of student and tempStudent is set, preferring student,
	 * and then set the other one to null.
	 */
	private Student student;
	private boolean enableChallenRcpt;
	private TempStudent tempStudent;
	/**
	 * When it equals "CHEQUE" and listUtils.enableChallen() returns true, the payment receipt
	 * switches to the challen template. The receipt builders overwrite it with the payment type of
	 * the last payment they read.
	 */
	private String paymentType;
	private boolean enableStudent = false;
	private boolean partial = false;
	private boolean tm = false;
	/**
	 * A value above zero makes fetchStudentsTransportSlabs request only that month's transport
	 * payments; zero or less requests every payment of the group.
	 */
	private int feemonth;
	/**
	 * The month and term counters are recounted by the receipt builders for each monthly or term
	 * fee line. The template receives monthCount as mCt and termCount as tCt, and tm becomes true
	 * when either count is above zero.
	 */
	private Integer monthCount;
	private String receiptNo;
	private Integer monthCCount;
	private Integer termCount;
	private Integer termCCount;
	private Integer termMonthCount;
	private Integer anualCount;
	private Integer paymentCount;
	/**
	 * Transaction date whose payments studentPaymentReceipt gathers. Fee group names on the
	 * receipt come only from payments whose date equals it under Date.equals, which includes the
	 * time.
	 */
	private Date transDate;
	private RuleBasedNumberFormat df;
	/**
	 * Upper-case English spelling of the amount paid, produced by ICU spell-out rules when a
	 * receipt is built.
	 */
	private String words;
	/**
	 * Month or term names covered by the payments on a receipt, in first-seen order and without
	 * repeats. countMonth and countTerm replace it with a new list.
	 */
	private List<String> paidMonthTermNameList = new ArrayList<String>();
	/**
	 * Cash-book entries listed by the fee collection report. When this list is null or empty, the
	 * generate methods pick the errorReport template.
	 */
	private List<CashBookAmount> cashBookAmounts;
	private CashBookAmount cashBookAmount;
	/**
	 * Rebuilt by fullyPaidStudent with the students whose first fee register row shows a pending
	 * amount of zero; noDueCertificate checks membership in this list.
	 */
	List<Student> studFullyPaidList = new ArrayList<Student>();
	/**
	 * Totals shared by the van fee and class-section reports. fetchStudentsTransportSlabs and
	 * classWiseFeeDetails set all three to zero before they start summing.
	 */
	private BigDecimal totalAmountTotal = BigDecimal.ZERO;
	private BigDecimal paidAmountTotal = BigDecimal.ZERO;
	private BigDecimal balanceAmountTotal = BigDecimal.ZERO;
	/**
	 * Filter for the van fee report. "Paid" lists fully paid transport payments, any other
	 * non-empty value lists dues, and an empty string only adds an error message. It must not be
	 * null when fetchStudentsTransportSlabs runs.
	 */
	private String hasPaid;
	private int transportMonth;
	/**
	 * Transport fee group chosen on the page. Its transport slab drives the student queries, and
	 * when it is set it is the only group the van report examines.
	 */
	private FeeGroup transportGrpName;
	/**
	 * Transport fee groups collected by fetchTransportSlabs. The van report examines them when a
	 * fee is chosen and no single group is.
	 */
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

	/**
	 * Profile resolved by fetchProfile. fetchSchooDetails and the export methods read its name, so
	 * fetchProfile has to run before them.
	 */
	private Profile profile;
	private Grade grade;
	private Section section;
	/**
	 * Payment the quick receipt is built from: feePaymentQuickReceipt takes its transaction date,
	 * and the generate methods apply its fee group's receipt name as the last template override.
	 */
	private FeePayment feePayment;
	private List<FeeAmount> feeAmountList;
	private List<FeeAmount> feeAmountListForPrint;
	/**
	 * Due rows passed to the payment receipt as fdList. The receipt sets duesPrint when this list
	 * is non-null and the first payment has a fee group.
	 */
	private ArrayList<FeePayment> fpTotalList = new ArrayList<FeePayment>();
	private boolean enableAmt = false;
	private Fee fee;
	/**
	 * Set by feeCollectionReport to true when no fee is selected; the template receives it under
	 * the key enable.
	 */
	private Boolean enable;
	private BigDecimal amountPaid;
	BigDecimal taxPaid = BigDecimal.ZERO;
	/**
	 * feeMonths, paidMonths, feeTerms and paidTerms are the inputs of countMonth and countTerm,
	 * each of which removes elements from one list of its pair.
	 */
	private List<String> feeMonths = new LinkedList<String>();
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

	/**
	 * Not injected: xlstoPdf takes it from profileService before reading it.
	 */
	private Settings settings;
	/**
	 * Fee register column totals. resetRegisterTotals zeroes them before either register export
	 * sums feeRegisterList into them.
	 */
	private BigDecimal totalTAmount = BigDecimal.ZERO;
	private BigDecimal transportTAmount = BigDecimal.ZERO;

	@Autowired
	private FeeDao feeJpa;

	/**
	 * One paid-amount total per calendar-month column of the fee register, named by month.
	 */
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
	 * Fee column slots. Each selected fee is compared against fee1..fee20 to decide which FgnAmt,
	 * feeTn and enablefgn it fills.
	 */
	//The below part consists of the fee groups
	private Fee fee1, fee2, fee3, fee4, fee5, fee6, fee7, fee8, fee9, fee10, fee11, fee12, fee13, fee14, fee15, fee16,
		fee17, fee18, fee19, fee20;

	/**
	 * Running totals per fee column. They are only ever added to, and reset() does not set them
	 * back to zero.
	 */
	//These below BigDecimal Total Variable consists of completed total group as per division and class.
	/**
	 * Column grand totals, one per slot. They start at zero and only ever grow by strictly
	 * positive day sums.
	 */
	// fee Collection total...
	// fee Total Amount
	private BigDecimal feeT1 = BigDecimal.ZERO, feeT2 = BigDecimal.ZERO, feeT3 = BigDecimal.ZERO,
		feeT4 = BigDecimal.ZERO, feeT5 = BigDecimal.ZERO, feeT6 = BigDecimal.ZERO, feeT7 = BigDecimal.ZERO,
		feeT8 = BigDecimal.ZERO, feeT9 = BigDecimal.ZERO, feeT10 = BigDecimal.ZERO, feeT11 = BigDecimal.ZERO,
		feeT12 = BigDecimal.ZERO, feeT13 = BigDecimal.ZERO, feeT14 = BigDecimal.ZERO, feeT15 = BigDecimal.ZERO,
		feeT16 = BigDecimal.ZERO, feeT17 = BigDecimal.ZERO, feeT18 = BigDecimal.ZERO, feeT19 = BigDecimal.ZERO,
		feeT20 = BigDecimal.ZERO;
	/**
	 * Per-slot totals of the expected fee amount. Only fetchDivisionFeePaidAmountDetails adds to
	 * them, and refreshList zeroes them.
	 */
	private BigDecimal feeActT1 = BigDecimal.ZERO, feeActT2 = BigDecimal.ZERO, feeActT3 = BigDecimal.ZERO,
		feeActT4 = BigDecimal.ZERO, feeActT5 = BigDecimal.ZERO, feeActT6 = BigDecimal.ZERO,
		feeActT7 = BigDecimal.ZERO, feeActT8 = BigDecimal.ZERO, feeActT9 = BigDecimal.ZERO,
		feeActT10 = BigDecimal.ZERO, feeActT11 = BigDecimal.ZERO, feeActT12 = BigDecimal.ZERO,
		feeActT13 = BigDecimal.ZERO, feeActT14 = BigDecimal.ZERO, feeActT15 = BigDecimal.ZERO,
		feeActT16 = BigDecimal.ZERO, feeActT17 = BigDecimal.ZERO, feeActT18 = BigDecimal.ZERO,
		feeActT19 = BigDecimal.ZERO, feeActT20 = BigDecimal.ZERO;
	/**
	 * Each feeBT total starts at BigDecimal.ZERO, so add() can accumulate into it without a null
	 * check.
	 */
	// fee balance
	private BigDecimal feeBT1 = BigDecimal.ZERO, feeBT2 = BigDecimal.ZERO, feeBT3 = BigDecimal.ZERO,
		feeBT4 = BigDecimal.ZERO, feeBT5 = BigDecimal.ZERO, feeBT6 = BigDecimal.ZERO, feeBT7 = BigDecimal.ZERO,
		feeBT8 = BigDecimal.ZERO, feeBT9 = BigDecimal.ZERO, feeBT10 = BigDecimal.ZERO, feeBT11 = BigDecimal.ZERO,
		feeBT12 = BigDecimal.ZERO, feeBT13 = BigDecimal.ZERO, feeBT14 = BigDecimal.ZERO, feeBT15 = BigDecimal.ZERO,
		feeBT16 = BigDecimal.ZERO, feeBT17 = BigDecimal.ZERO, feeBT18 = BigDecimal.ZERO, feeBT19 = BigDecimal.ZERO,
		feeBT20 = BigDecimal.ZERO;
	/**
	 * Fee paid status
	 */
	// Render
	private boolean enablefg1, enablefg2, enablefg3, enablefg4, enablefg5, enablefg6, enablefg7, enablefg8, enablefg9,
		enablefg10, enablefg11, enablefg12, enablefg13, enablefg14, enablefg15, enablefg16, enablefg17, enablefg18,
		enablefg19, enablefg20, enablefgTransport;

	/**
	 * Name of the spreadsheet file the last export recorded; convertXlstoPdf reads it. Several
	 * exports clear it to "" or " " before building and set it to their template file name only
	 * after the response is written, so a failed export does not leave an older name behind.
	 */
	private String CommonReportFileName = " ";
	/**
	 * Spreadsheet template file names under /scripts. convertXlstoPdf looks for files with these
	 * same names in the report folder when converting.
	 */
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
	/**
	 * Collection date range. Both default to the moment the bean is created, and
	 * fetchAllFeeGroupCollection strips their time part in place.
	 */
	private Date fromDate = new Date();
	private Date toDate = new Date();

	private BigDecimal pendingTAmount = BigDecimal.ZERO; // For Regular Fee
	private BigDecimal transportPendingTAmount = BigDecimal.ZERO;
	/**
	 * Sum of the student or month totals of the date-wise, class-section and monthly collection
	 * reports.
	 */
	private BigDecimal totalCollection = BigDecimal.ZERO;
	/**
	 * Passed to the register template as flags that decide whether the transport dues and
	 * month-wise columns are shown.
	 */
	boolean showTransportDues = false;
	boolean showMonthWiseCollection = false;
	/**
	 * fetchTransportSlabs sets this to true when it meets a monthly transport fee group; that
	 * method does not set it back to false.
	 */
	private boolean enableMonth = false;
	private BigDecimal discountTAmount = BigDecimal.ZERO;
	/**
	 * Select-list items for the transport fee and fee group pickers, rebuilt by
	 * fetchTransportSlabs.
	 */
	private List<SelectItem> transportSlabFeeList = new ArrayList<SelectItem>();
	private List<SelectItem> transportSlabList = new ArrayList<SelectItem>();

	/**
	 * Per-student totals written by fetchFeeStatusCompact. After a call they hold the figures of
	 * the last student or class it processed.
	 */
	private BigDecimal studentTotalAmount = BigDecimal.ZERO;
	private BigDecimal studentPaidAmount = BigDecimal.ZERO;
	private BigDecimal studentActualTotalAmount = BigDecimal.ZERO;
	private BigDecimal studentPendingAmount = BigDecimal.ZERO;

	// Below members used for selected Date
	private Date paymentDate = new Date();
	/**
	 * optimizedList holds the rows of the latest date-wise, month-wise or class-section
	 * collection; optimizedLists receives a copy of the month-wise rows.
	 */
	private List<StudentReportVariables> optimizedList, optimizedLists;

	/**
	 * Bounds of a single month, set by fetchMonthStartAndEndDate and read by
	 * monthAndFeeWiseCollection.
	 */
	private Date monthStartDate;

	private Date monthEndDate;

	/**
	 * Reset to an empty list by fetchClassSectionlWiseCollection.
	 */
	private List<FeePaymentCollectionXls> xlsReportList = new ArrayList<FeePaymentCollectionXls>();
	/**
	 * Holder that pairs one payment date with the report rows of that date.
	 */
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

	/**
	 * Rows of the class-section fee total report, one per grade and section with a non-zero total,
	 * rebuilt by classWiseFeeDetails.
	 */
	List<StudentReportVariables> classSectionWiseFeeTotalList = new ArrayList<StudentReportVariables>();
	List<StudentReportVariables> stdFeeList = new ArrayList<StudentReportVariables>();
	/**
	 * Main row list of the collection reports. Each fetch replaces it, and the van report, the SMS
	 * sender and the exports read whatever the last fetch left in it.
	 */
	List<FeePaymentReportVariables> feePaymentReportVarList = new ArrayList<FeePaymentReportVariables>();
	/**
	 * Division summary rows built by formGradeDivisionWiseStatement. reset sets it to null, and
	 * fetchGradewiseByDivisionFeeCollectionection creates a new list before use.
	 */
	List<FeePaymentReportVariables> gradeDivisionWiseStatementList = new ArrayList<FeePaymentReportVariables>();
	/**
	 * One row per division from fetchDivisionFeeCollection, each holding its own date rows.
	 */
	List<FeePaymentReportVariables> divisionFPReportList = new ArrayList<FeePaymentReportVariables>();
	/**
	 * gradeWiseStudentMap and studentFeeGrpMap are rebuilt by
	 * fetchGradewiseByDivisionFeeCollectionection and read by findFeesTotal. findFeesTotal needs
	 * the grade it receives to be a key of gradeWiseStudentMap.
	 */
	Map<Grade, List<Student>> gradeWiseStudentMap = new HashMap<Grade, List<Student>>();
	Map<Student, List<FeeGroup>> studentFeeGrpMap = new HashMap<Student, List<FeeGroup>>();
	/**
	 * Divisions picked on the page. Null or empty means no filter, so every grade, or every
	 * Division value, is used.
	 */
	private List<Division> divisionL;
	/**
	 * Selects the division-wise statement: the grade-division fetch then also builds the division
	 * summary, and the export uses the division statement template.
	 */
	private boolean enableGradeDivisionStatement = false;
	/**
	 * Cumulative fees amount
	 */
	private BigDecimal totalAmount;
	/**
	 * Register grand totals, summed by both register exports.
	 */
	private BigDecimal totalStudentFeeAmount = BigDecimal.ZERO;
	private BigDecimal totalStudentFeeCollected = BigDecimal.ZERO;
	private BigDecimal totalStudentFeeDues = BigDecimal.ZERO;
	private BigDecimal totalStudentOtherFeeCollected = BigDecimal.ZERO;

	/**
	 * Rows of the fee register report, supplied by the page or the parent bean before either
	 * register method runs. Those methods overwrite the rows' ids with numbers starting from 1.
	 */
	private List<FeeRegister> feeRegisterList;
	private String feePaymentRegisterFileName = "feePaymentRegister.xls";

	/**
	 * Fee-head labels; the spreadsheet templates read them as fee1 to fee20.
	 */
	// Fee Titles
	private String fg1 = "", fg2 = "", fg3 = "", fg4 = "", fg5 = "", fg6 = "", fg7 = "", fg8 = "", fg9 = "",
		fg10 = "", fg11 = "", fg12 = "", fg13 = "", fg14 = "", fg15 = "", fg16 = "", fg17 = "", fg18 = "", fg19 = "",
		fg20 = "";

	/**
	 * Fees chosen for the collection reports. fetchFeeNames maps the first twenty to slots fee1 to
	 * fee20, and the old daily collection method refuses a list of twenty or more.
	 */
	private List<Fee> feeList = new ArrayList<Fee>();
	/**
	 * Division statement totals of the amounts paid and outstanding.
	 */
	private BigDecimal balanceAmount = BigDecimal.ZERO, paidAmount = BigDecimal.ZERO;

	@Autowired
	private FeeGroupDao feeGrpJpa;

	/**
	 * Set by findFeesTotal when a fee group of a student in the grade is a custom fee.
	 * fetchDivisionFeePaidAmountDetails clears it before each fee, so it describes only the
	 * current fee and grade.
	 */
	private boolean customFee;

	private boolean dateStudentWiseFeeColl;

	/**
	 * Both bundles are loaded once, at class initialization. The sms bundle supplies the
	 * due-message template and an optional school name; the common bundle is loaded alongside it.
	 */
	private static ResourceBundle rBundle = ResourceBundle.getBundle("com.sysabex.sisadmin.gui.resources.sms");
	private static ResourceBundle resourceBundle = ResourceBundle
		.getBundle("com.sysabex.sisadmin.gui.resources.common");

	/**
	 * Editable text of the transport due SMS template, filled by smsTemplate and saved by
	 * updateSmsTemplateForTransportFeeDue.
	 */
	private String smsTemp;
	private String selectionMode = "single";

	/**
	 * Writes smsTemp as the feeDueTemplete key of a new sms.properties file, replacing that file's
	 * previous content. The path is resolved against the process working directory, and the static
	 * rBundle is not reloaded here.
	 */
	public void updateSmsTemplateForTransportFeeDue() {

		Properties prop = new Properties();
		OutputStream output = null;

		try {

			output = new FileOutputStream("sms.properties");
			prop.setProperty("feeDueTemplete", smsTemp);
			// Properties.store writes a timestamp comment line followed by the single key; passing
			// null leaves out a custom header comment.
			prop.store(output, null);
		} catch (IOException io) {
			io.printStackTrace();
		} finally {
			// The stream is closed in finally whether or not store failed; errors from close are
			// only printed.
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
	 * Copies the bundled feeDueTemplete text into smsTemp so the page can show and edit it.
	 * getString throws MissingResourceException when the key is absent.
	 */
	public void smsTemplate() {
		String msg = rBundle.getString("feeDueTemplete");
		smsTemp = msg;
	}

	/**
	 * Queues one due reminder per row that fetchStudentsTransportSlabs left in
	 * feePaymentReportVarList, so that fetch must run first. The school name comes from the bundle
	 * unless the bundle's value is empty, in which case it comes from the school record.
	 */
	public void sendSmsForTransportFeeStudent() throws SMSException, IOException {

		Map<String, String> msgDatas = new HashMap<String, String>();

		String school = "";
		if ((rBundle.getString("schoolName")).equals("")) {
			school = profileService.getSchool().getName();
			msgDatas.put("school", school);

		} else {
			school = rBundle.getString("schoolName");
			msgDatas.put("school", school);
		}

		// The same map is reused for every row: school stays in place, while feeGroup and
		// pendingAmount are overwritten before each message is queued. Example: a row with place
		// "Route A" and balance 400 sends feeGroup "Route A" and pendingAmount "400".
		for (FeePaymentReportVariables fptvr : feePaymentReportVarList) {
			msgDatas.put("feeGroup", fptvr.getPlace());
			msgDatas.put("pendingAmount", fptvr.getBalanceAmt().toString());
			// The mobile number is read from the student's address record, so each listed student
			// needs an address.
			messagePollerService.pushSMSMessagesOnparsing(msgDatas, fptvr.getStudent().getAddress().getMobileNo(),
				smsTemp);
		}

		// The success message is added after the loop whatever the row count, including when the
		// list was empty.
		JSFHelper.addSuccessMessage(" Transport Fee Due Message Sent Successfully");
	}

	/**
	 * Puts school, bank and logo data, plus the current date and time, into an ODT context. It
	 * reads profile.getName(), so fetchProfile must have run first. Missing bank fields are put as
	 * empty strings so the template receives a string. The logo is added only when present,
	 * matching the addFieldAsImage("logo") calls, which use the same check.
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
		// The stored logo bytes are wrapped in a ByteArrayImageProvider. The key must also be
		// declared as an image field in the metadata for the image to replace the template's
		// placeholder.
		if (profileService.getSchool().getLogo() != null) {
			imageByteArray = profileService.getSchool().getLogo();
			context.put("logo", new ByteArrayImageProvider(imageByteArray));
		}
	}

	/**
	 * Uses the profile selected in profileService. When none is selected, or the selected one
	 * equals the current profile, the school's own profile is used instead.
	 */
	public void fetchProfile() {

		profile = profileService.getProfile();

		if (profile == null || profile.equals(profileService.getCurrentProfile()))
			profile = profileService.getSchool().getProfile();
	}


    /**
     * Deletes fName from the report folder: the configured URL path when that path is longer than
     * four characters, otherwise the user's Downloads folder. It reads settings, which xlstoPdf
     * loads, so settings must be set before this runs. A missing file is left alone, and the
     * result of delete is not checked.
     */
    public void deletePreXls(String fName){
    	// Defaults to the user's Downloads folder unless a URL path is configured
    	String filePath =  System.getProperty("user.home") + System.getProperty("file.separator")+ "Downloads";
		if(settings.getUrlPath() != null && settings.getUrlPath().length() >4) {
			filePath = settings.getUrlPath();
		}

    	File inputFile = new File(filePath +
				System.getProperty("file.separator") + fName);
		if (inputFile.exists()) {
			inputFile.delete();
		} 
    }

    /** Zeroes the register's column totals. */
    private void resetRegisterTotals() {
        // Both register exports call this before summing, so repeated exports in one session do
        // not add onto the previous totals.
        totalTAmount = BigDecimal.ZERO;
        transportTAmount = BigDecimal.ZERO;
        janTPaid = BigDecimal.ZERO;
        febTPaid = BigDecimal.ZERO;
        marTPaid = BigDecimal.ZERO;
        aprTPaid = BigDecimal.ZERO;
        mayTPaid = BigDecimal.ZERO;
        junTPaid = BigDecimal.ZERO;
        julTPaid = BigDecimal.ZERO;
        augTPaid = BigDecimal.ZERO;
        sepTPaid = BigDecimal.ZERO;
        octTPaid = BigDecimal.ZERO;
        novTPaid = BigDecimal.ZERO;
        decTPaid = BigDecimal.ZERO;
        paidTAmount = BigDecimal.ZERO;
        transportPaidTAmount = BigDecimal.ZERO;
        othersTAmount = BigDecimal.ZERO;
        pendingTAmount = BigDecimal.ZERO;
        transportPendingTAmount = BigDecimal.ZERO;
        totalStudentFeeAmount = BigDecimal.ZERO;
        totalStudentFeeCollected = BigDecimal.ZERO;
        totalStudentFeeDues = BigDecimal.ZERO;
        totalStudentOtherFeeCollected = BigDecimal.ZERO;
    }

    /**
     * Builds the context for the feePaymentRegister template. fetchProfile runs before
     * fetchSchooDetails because the latter reads the profile name. Each FeeRegister is numbered
     * from 1 and every amount column is summed into the bean's totals, which go to the template
     * with the row list. Example: two rows with totals 1000 and 1500 and pending amounts 200 and 0
     * give totalTAmount 2500 and pendingTAmount 200.
     */
    private IContext feePaymentRegisterReport(IXDocReport report) throws XDocReportException
    {
		fetchProfile();
        Integer count = 0;
        List<FeeRegister> feeRegisterLists = new ArrayList<FeeRegister>();
        resetRegisterTotals();
        IContext context = report.createContext();
		fetchSchooDetails(context);
        
        for(FeeRegister feeRegister : feeRegisterList){
        	// The assignment inside the argument increments count before it is passed, so the
        	// first row gets id 1. The id is written onto the FeeRegister objects of
        	// feeRegisterList itself.
        	feeRegister.setId((count = count + 1));
        	totalTAmount = totalTAmount.add(feeRegister.getTotalAmount());
        	transportTAmount = transportTAmount.add(feeRegister.getTransportAmount());
        	janTPaid = janTPaid.add(feeRegister.getJanPaid());
        	febTPaid = febTPaid.add(feeRegister.getFebPaid());
        	marTPaid = marTPaid.add(feeRegister.getMarPaid());
        	aprTPaid = aprTPaid.add(feeRegister.getAprPaid());
        	mayTPaid = mayTPaid.add(feeRegister.getMayPaid());
        	junTPaid = junTPaid.add(feeRegister.getJunPaid());
        	julTPaid = julTPaid.add(feeRegister.getJulPaid());
        	augTPaid = augTPaid.add(feeRegister.getAugPaid());
        	sepTPaid = sepTPaid.add(feeRegister.getSepPaid());
        	octTPaid = octTPaid.add(feeRegister.getOctPaid());
        	novTPaid = novTPaid.add(feeRegister.getNovPaid());
        	decTPaid = decTPaid.add(feeRegister.getDecPaid());
        	paidTAmount = paidTAmount.add(feeRegister.getPaidAmount());
        	transportPaidTAmount = transportPaidTAmount.add(feeRegister.getTransportPaidAmount());
        	othersTAmount = othersTAmount.add(feeRegister.getOthersAmount());
        	pendingTAmount = pendingTAmount.add(feeRegister.getPendingAmount());
        	transportPendingTAmount = transportPendingTAmount.add(feeRegister.getTransportPendingAmount());
        	// These four sums repeat totalTAmount, paidTAmount, pendingTAmount and othersTAmount
        	// under the second set of names that is put into the context.
        	totalStudentFeeAmount = totalStudentFeeAmount.add(feeRegister.getTotalAmount());
        	totalStudentFeeCollected = totalStudentFeeCollected.add(feeRegister.getPaidAmount());
        	totalStudentFeeDues = totalStudentFeeDues.add(feeRegister.getPendingAmount());
        	totalStudentOtherFeeCollected = totalStudentOtherFeeCollected.add(feeRegister.getOthersAmount());
        	feeRegisterLists.add(feeRegister);
        }
        
        context.put("showTransportDues", showTransportDues);
        context.put("showMonthWiseCollection", showMonthWiseCollection);
        context.put("totalTAmount", totalTAmount);
        context.put("transportTAmount", transportTAmount);
        context.put("janTPaid", janTPaid);
        context.put("febTPaid", febTPaid);
        context.put("marTPaid", marTPaid);
        context.put("aprTPaid", aprTPaid);
        context.put("mayTPaid", mayTPaid);
        context.put("junTPaid", junTPaid);
        context.put("julTPaid", julTPaid);
        context.put("augTPaid", augTPaid);
        context.put("sepTPaid", sepTPaid);
        context.put("octTPaid", octTPaid);
        context.put("novTPaid", novTPaid);
        context.put("decTPaid", decTPaid);
        context.put("paidTAmount", paidTAmount);
        context.put("transportPaidTAmount", transportPaidTAmount);
        context.put("othersTAmount", othersTAmount);
        context.put("pendingTAmount", pendingTAmount);
        context.put("transportPendingTAmount", transportPendingTAmount);
        context.put("totalStudentFeeAmount", totalStudentFeeAmount);
        context.put("totalStudentFeeCollected", totalStudentFeeCollected);
        context.put("totalStudentFeeDues", totalStudentFeeDues);
        context.put("totalStudentOtherFeeCollected", totalStudentOtherFeeCollected);
        context.put("feeRegisterLists", feeRegisterLists);
        
        // Declaring each feeRegisterLists field as a list field makes XDocReport repeat the table
        // row containing them once per element.
        FieldsMetadata metadata = new FieldsMetadata();
        metadata.addFieldAsList("feeRegisterLists.id");
        metadata.addFieldAsList("feeRegisterLists.studentName");
        metadata.addFieldAsList("feeRegisterLists.grade");
        metadata.addFieldAsList("feeRegisterLists.section");
        metadata.addFieldAsList("feeRegisterLists.admissionNo");
        metadata.addFieldAsList("feeRegisterLists.totalAmount");
        metadata.addFieldAsList("feeRegisterLists.transportAmount");
        metadata.addFieldAsList("feeRegisterLists.janPaid");
        metadata.addFieldAsList("feeRegisterLists.febPaid");
        metadata.addFieldAsList("feeRegisterLists.marPaid");
        metadata.addFieldAsList("feeRegisterLists.aprPaid");
        metadata.addFieldAsList("feeRegisterLists.mayPaid");
        metadata.addFieldAsList("feeRegisterLists.junPaid");
        metadata.addFieldAsList("feeRegisterLists.julPaid");
        metadata.addFieldAsList("feeRegisterLists.augPaid");
        metadata.addFieldAsList("feeRegisterLists.sepPaid");
        metadata.addFieldAsList("feeRegisterLists.octPaid");
        metadata.addFieldAsList("feeRegisterLists.novPaid");
        metadata.addFieldAsList("feeRegisterLists.decPaid");
        metadata.addFieldAsList("feeRegisterLists.paidAmount");
        metadata.addFieldAsList("feeRegisterLists.othersAmount");
        metadata.addFieldAsList("feeRegisterLists.pendingAmount");
        metadata.addFieldAsList("feeRegisterLists.transportPaidAmount");
        metadata.addFieldAsList("feeRegisterLists.transportPendingAmount");
        // Declared as an image only when a logo exists, matching fetchSchooDetails, which puts the
        // logo into the context under the same condition.
        if(profileService.getSchool().getLogo() != null)
        	metadata.addFieldAsImage("logo");
        report.setFieldsMetadata(metadata);
        return context;
    }

    /**
     * Spreadsheet version of the register. It numbers and sums the rows the same way, but puts the
     * values into a bean map that XLSTransformer merges with feePaymentRegister.xls from /scripts,
     * writing straight into the servlet response. It does not call fetchProfile and does not
     * record CommonReportFileName.
     */
    public void feePaymentRegisterXlsReport() throws IOException, ParsePropertyException, InvalidFormatException
    {
    	Map<String, Object> beans = new HashMap<String, Object>();
        Integer count = 0;
        // The discount goes into the sheet as zero; nothing in this method adds to it.
        BigDecimal discounts = BigDecimal.ZERO;
        List<FeeRegister> feeRegisterLists = new ArrayList<FeeRegister>();
        
        // As in the ODT version, the totals are zeroed here so each export starts from zero.
        resetRegisterTotals();
        for(FeeRegister feeRegister : feeRegisterList){
        	feeRegister.setId((count = count + 1));
        	totalTAmount = totalTAmount.add(feeRegister.getTotalAmount());
        	transportTAmount = transportTAmount.add(feeRegister.getTransportAmount());
        	janTPaid = janTPaid.add(feeRegister.getJanPaid());
        	febTPaid = febTPaid.add(feeRegister.getFebPaid());
        	marTPaid = marTPaid.add(feeRegister.getMarPaid());
        	aprTPaid = aprTPaid.add(feeRegister.getAprPaid());
        	mayTPaid = mayTPaid.add(feeRegister.getMayPaid());
        	junTPaid = junTPaid.add(feeRegister.getJunPaid());
        	julTPaid = julTPaid.add(feeRegister.getJulPaid());
        	augTPaid = augTPaid.add(feeRegister.getAugPaid());
        	sepTPaid = sepTPaid.add(feeRegister.getSepPaid());
        	octTPaid = octTPaid.add(feeRegister.getOctPaid());
        	novTPaid = novTPaid.add(feeRegister.getNovPaid());
        	decTPaid = decTPaid.add(feeRegister.getDecPaid());
        	paidTAmount = paidTAmount.add(feeRegister.getPaidAmount());
        	transportPaidTAmount = transportPaidTAmount.add(feeRegister.getTransportPaidAmount());
        	othersTAmount = othersTAmount.add(feeRegister.getOthersAmount());
        	pendingTAmount = pendingTAmount.add(feeRegister.getPendingAmount());
        	transportPendingTAmount = transportPendingTAmount.add(feeRegister.getTransportPendingAmount());
        	totalStudentFeeAmount = totalStudentFeeAmount.add(feeRegister.getTotalAmount());
        	totalStudentFeeCollected = totalStudentFeeCollected.add(feeRegister.getPaidAmount());
        	totalStudentFeeDues = totalStudentFeeDues.add(feeRegister.getPendingAmount());
        	totalStudentOtherFeeCollected = totalStudentOtherFeeCollected.add(feeRegister.getOthersAmount());
        	feeRegisterLists.add(feeRegister);
        }
        
        beans.put("discount", discounts);
        beans.put("totalTAmount", totalTAmount);
        beans.put("transportTAmount", transportTAmount);
        beans.put("janTPaid", janTPaid);
        beans.put("febTPaid", febTPaid);
        beans.put("marTPaid", marTPaid);
        beans.put("aprTPaid", aprTPaid);
        beans.put("mayTPaid", mayTPaid);
        beans.put("junTPaid", junTPaid);
        beans.put("julTPaid", julTPaid);
        beans.put("augTPaid", augTPaid);
        beans.put("sepTPaid", sepTPaid);
        beans.put("octTPaid", octTPaid);
        beans.put("novTPaid", novTPaid);
        beans.put("decTPaid", decTPaid);
        beans.put("paidTAmount", paidTAmount);
        beans.put("transportPaidTAmount", transportPaidTAmount);
        beans.put("othersTAmount", othersTAmount);
        beans.put("pendingTAmount", pendingTAmount);
        beans.put("transportPendingTAmount", transportPendingTAmount);
        beans.put("totalStudentFeeAmount", totalStudentFeeAmount);
        beans.put("totalStudentFeeCollected", totalStudentFeeCollected);
        beans.put("totalStudentFeeDues", totalStudentFeeDues);
        beans.put("totalStudentOtherFeeCollected", totalStudentOtherFeeCollected);
        beans.put("feeRegisterLists", feeRegisterLists);
        beans.put("schoolAddress", profileService.getSchool().getAddress().getStreetAddress1());
        beans.put("schoolName", profileService.getSchool().getName());
        beans.put("schoolZip", profileService.getSchool().getAddress().getZip());
        beans.put("schoolCity", profileService.getSchool().getAddress().getCity());
        beans.put("schoolRecognished", profileService.getSchool().getRecognised());
        
        XLSTransformer transformer = new XLSTransformer();
        FacesContext faces = FacesContext.getCurrentInstance();
        HttpServletResponse resp = JSFHelper.getResponse();
        resp.setContentType("application/vnd.ms-excel");
        resp.setHeader("Content-Disposition", "inline;filename=feePaymentRegister.xls");
        // getRealPath resolves the template inside the deployed web application. The workbook
        // streams straight into the response, so responseComplete must follow to stop JSF from
        // rendering a page into the same response.
        transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/" + feePaymentRegisterFileName),
        		beans, resp.getOutputStream());
        faces.responseComplete();
    }

	/**
	 * Rebuilds the transport fee and fee group pickers from the rows that findTransportFeeGroups
	 * returns for the school's profile. With a grade chosen, fetchTransportSlabsByGrade keeps only
	 * that grade's rows. Otherwise every row contributes, and each fee and fee group is added
	 * once, in the order first seen.
	 */
	public void fetchTransportSlabs(){
		transportSlabList = new ArrayList<SelectItem>();
		transportSlabFeeList = new ArrayList<SelectItem>();
		transportFeeGroupL = new ArrayList<FeeGroup>();
		List<FeeAmount>feeAmt = feeAmountJpa.findTransportFeeGroups(profileService.getSchool().getProfile());
		// The lists were emptied above, so the grade-filtered helper starts from empty lists.
		if(grade != null && grade.getId() != null){
			fetchTransportSlabsByGrade(feeAmt,grade);
			return;
		} 
		List<Fee> feeL = new ArrayList<Fee>();
		if(!feeAmt.isEmpty()){
			for(FeeAmount fa : feeAmt){
				// contains compares with equals, so duplicates are dropped according to the
				// entities' own equals method.
				if(!feeL.contains(fa.getFee())){
					transportSlabFeeList.add(new SelectItem(
							fa.getFee(), fa.getFee().getName()));
					feeL.add(fa.getFee());
				}
				if(!transportFeeGroupL.contains(fa.getFeeGrp())){
					transportSlabList.add(new SelectItem(fa.getFeeGrp(),fa.getFeeGrp().getName()));
					transportFeeGroupL.add(fa.getFeeGrp());
					// Checked only when a group is first added; once true, the flag stays true
					// until something else changes it.
					if(fa.getFeeGrp().isMonthlyFee())
						enableMonth = true;
				}
			}
		}
	}

    /**
     * Fills the template named by reportName and sends the raw ODT bytes as "text/plain" with an
     * .odt file name. For payment receipts the template overrides apply in order, and the last
     * match wins: errorReport when no student or temporary student is set, challen for an enabled
     * cheque payment, the selected fee group's receipt name, then the payment's fee group receipt
     * name. feePaymentRegister is handled by generateODTtoPDF, not here.
     */
    public void generateODTRpt() throws IOException, DocumentException, XDocReportException 
    {
    	ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
    	IContext context = null;
    	if(reportName.equals("studentPaymentReceipt")){
    		if(student == null && tempStudent == null)
    			reportName ="errorReport";
    		enableChallenRcpt = listUtils.enableChallen();
    		// paymentType.equals is called directly, so paymentType must be set for this branch.
    		if(paymentType.equals("CHEQUE") && enableChallenRcpt){
    			reportName ="challen";
    			System.out.println("Cheque activated--------");
    		}
    		// Example: with no student selected, reportName first becomes errorReport. A selected
    		// fee group with receipt name "receiptA" then replaces it, so receiptA.odt is loaded
    		// and filled with the receipt context.
    		if(feeGrp != null && feeGrp.getReceiptName() != null && !feeGrp.getReceiptName().isEmpty())
    			reportName = feeGrp.getReceiptName();
    		if(feePayment != null && feePayment.getFeeGroup().getReceiptName() != null && !feePayment.getFeeGroup().getReceiptName().isEmpty())
    			reportName = feePayment.getFeeGroup().getReceiptName();
    		writeToFile(reportName);
    		// The error template gets an empty context, since building the receipt context needs
    		// the missing student data.
    		context = reportName.equals("errorReport") ? report.createContext() : studentPaymentReceipt(report);
    	} else if(reportName.equals("feeCollectionReport")){
        	// In this method the collection context is built even when errorReport was chosen, and
        	// that context is then processed with the error template.
        	if(cashBookAmounts == null || cashBookAmounts.size() <= 0)
    			reportName ="errorReport";
    		writeToFile(reportName);
    		context = feeCollectionReport(report);
    	} else if(reportName.equals("feePaymentQuickReceipt")){
    		// The quick receipt reuses the studentPaymentReceipt template name but fills it
    		// through feePaymentQuickReceipt.
    		reportName = "studentPaymentReceipt";
    		if(student == null && tempStudent == null)
    			reportName ="errorReport";
    		if(feeGrp != null && feeGrp.getReceiptName() != null && !feeGrp.getReceiptName().isEmpty())
    			reportName = feeGrp.getReceiptName();
    		if(feePayment != null && feePayment.getFeeGroup().getReceiptName() != null && !feePayment.getFeeGroup().getReceiptName().isEmpty())
    			reportName = feePayment.getFeeGroup().getReceiptName();
    		writeToFile(reportName);
    		context = feePaymentQuickReceipt(report);
    	} else if(reportName.equals("noDueCertificate")){
    		if(student == null)
    			reportName ="errorReport";
    		writeToFile(reportName);
    		context = noDueCertificate(report);
    	} else if(reportName.equals("fullyPaidStudent")){
    		writeToFile(reportName);
    		context = fullyPaidStudentReport(report);
    	} else if(reportName.equals("classSectionWiseFeeTotal")){
    		writeToFile(reportName);
    		context = classSectionWiseFeeTotalReport(report);
    	} else if(reportName.equals("classWiseVanFeeReport")){
    		writeToFile(reportName);
    		context = classWiseVanFeeReport(report);
    	}
       	// Merges context and template into the byte buffer, which is then passed whole to
       	// ResponseHelper.
       	report.process(context, fileOutputStream);
        respHelp.writeToResponse("text/plain", fileOutputStream, "odt");
    }

    /**
     * Context for the van fee template. It reruns fetchStudentsTransportSlabs, so the rows and the
     * three totals reflect the filters in force at generation time.
     */
    private IContext classWiseVanFeeReport(IXDocReport report) throws XDocReportException
    {
		fetchProfile();
        IContext context = report.createContext();
		fetchSchooDetails(context);
		fetchStudentsTransportSlabs();
        context.put("vanFeeTotalList", feePaymentReportVarList);
		context.put("totalAmountTotal", totalAmountTotal);
		context.put("paidAmountTotal", paidAmountTotal);
		context.put("balanceAmountTotal", balanceAmountTotal);
		
		
		// Nested paths such as vanFeeTotalList.student.grade.name are declared as list fields, so
		// the row repeats per element and the template can read into each row's student.
		FieldsMetadata metadata = new FieldsMetadata();
        metadata.addFieldAsList("vanFeeTotalList.slNo");
        metadata.addFieldAsList("vanFeeTotalList.amountPaid");	
        metadata.addFieldAsList("vanFeeTotalList.totAmt");
        metadata.addFieldAsList("vanFeeTotalList.balanceAmt");	
        metadata.addFieldAsList("vanFeeTotalList.place");
        metadata.addFieldAsList("vanFeeTotalList.student.name");
        metadata.addFieldAsList("vanFeeTotalList.student.grade.name");
        metadata.addFieldAsList("vanFeeTotalList.student.section.name");

        if(profileService.getSchool().getLogo() != null)
        	metadata.addFieldAsImage("logo");
        report.setFieldsMetadata(metadata);
		
		return context;
    }

    /*
     * Backing bean for fee-payment reports. Holds the transport (van) fee report
     * logic: finding students by grade, section and transport slab, sorting them
     * into paid and unpaid lists, and exporting the result to a spreadsheet. It
     * also resets the per-report fee totals and fields.
     */
    public void fetchTransportSlabsByGrade(List<FeeAmount> feeAmt, Grade grade) {

        // Adds this grade's transport fees and fee groups to the pickers without emptying them
        // first; fetchTransportSlabs empties the lists before it calls this method. Unlike the
        // path without a grade, it does not touch enableMonth.
        List<Fee> feeL = new ArrayList<Fee>();
        
        for (FeeAmount fa : feeAmt) {

            if (fa.getGrade().equals(grade)) {
                if (!feeL.contains(fa.getFee())) {
                    transportSlabFeeList.add(new SelectItem(fa.getFee(), fa.getFee().getName()));
                    feeL.add(fa.getFee());
                }
                if (!transportFeeGroupL.contains(fa.getFeeGrp())) {
                    transportSlabList.add(new SelectItem(fa.getFeeGrp(), fa.getFeeGrp().getName()));
                    transportFeeGroupL.add(fa.getFeeGrp());
                }

            }
        }
    }

    /**
     * Builds the van fee rows in feePaymentReportVarList and the three totals. Students come from
     * the first filter that applies: grade, section and slab; grade and slab; slab alone; or, with
     * a fee chosen, the grades that findGradeByFee links to that fee. For each examined group, the
     * group's first FeeAmount gives the expected amount, and hasPaid decides which payments or
     * students produce rows.
     */
    public void fetchStudentsTransportSlabs() {
        // Zeroed here because both the ODT and the spreadsheet van reports call this method;
        // without the reset the totals would keep growing across calls.
        totalAmountTotal = BigDecimal.ZERO;
        paidAmountTotal=BigDecimal.ZERO;
        balanceAmountTotal = BigDecimal.ZERO;
        List<Student> studList = new ArrayList<Student>();
        List<FeePaymentReportVariables> paidStudList = new ArrayList<FeePaymentReportVariables>();
        List<FeePaymentReportVariables> notPaidStudList = new ArrayList<FeePaymentReportVariables>();
        List<FeePayment> studentTransportFees = new ArrayList<FeePayment>();
        List<FeeAmount> feeGrpAmt = new ArrayList<FeeAmount>();
        List<FeeGroup> feeGrpList = new ArrayList<FeeGroup>();
        // hasPaid.isEmpty() is called directly, so the filter must be non-null. An empty filter
        // skips the work and only shows the selection message.
        if (!hasPaid.isEmpty()) {

            // The section branch needs a saved section with an id. reset leaves an empty Section,
            // which falls through to the grade-and-slab branch when a transport group with a slab
            // is chosen. The slab-only branch needs grade and section to be null, not empty
            // objects.
            if (grade != null && section != null && section.getId() != null && transportGrpName != null && transportGrpName.getTransportFeeSlab() != null) {
                studList = studentJpa.findStudentByGradeSectionTransportSlab(grade, section, transportGrpName.getTransportFeeSlab(), profileService.getSchool().getProfile());
            }

            else if (grade != null && transportGrpName != null && transportGrpName.getTransportFeeSlab() != null && (section == null || section.getId() == null)) {
                studList = studentJpa.findStudentByGradeTransportSlab(grade, transportGrpName.getTransportFeeSlab(), profileService.getSchool().getProfile());
            }
            else if (grade == null && section == null && transportGrpName != null && transportGrpName.getTransportFeeSlab() != null) {
                studList = studentJpa.findStudentsByTransportSlab(transportGrpName.getTransportFeeSlab(), profileService.getSchool().getProfile());
            }
                  
                   
            else if (fee != null && grade != null && section != null) {
                // Each row from findGradeByFee carries a Grade at index 1, and the chosen grade's
                // students are added for every row whose grade equals it.
                List<Object[]> feeAmtL = feeAmountJpa.findGradeByFee(fee, profileService.getSchool().getProfile());
                for (Object[] fa : feeAmtL) {
                    Grade gd = (Grade) fa[1];
                    if (gd.equals(grade)) {
                        List<Student> student = studentJpa.findStudentByGradeSection(grade, section, profileService.getSchool().getProfile());
                        studList.addAll(student);
                    }
                }
            } else if (fee != null && grade != null && section == null) {
                List<Object[]> feeAmtL = feeAmountJpa.findGradeByFee(fee, profileService.getSchool().getProfile());
                for (Object[] fa : feeAmtL) {
                    Grade gd = (Grade) fa[1];
                    if (gd.equals(grade)) {
                        List<Student> student = studentJpa.findStudentByGrade(grade, profileService.getSchool().getProfile());
                        studList.addAll(student);
                    }
                }
            } else if (fee != null && grade == null && section == null) {
                // With no grade or section chosen, the students of every grade linked to the fee
                // are gathered.
                List<Object[]> feeAmtL = feeAmountJpa.findGradeByFee(fee, profileService.getSchool().getProfile());
                for (Object[] fa : feeAmtL) {
                    Grade gd = (Grade) fa[1];
                    List<Student> student = studentJpa.findStudentByGrade(gd, profileService.getSchool().getProfile());
                    studList.addAll(student);
                }
            }
            // Sorting uses the Student natural ordering, which sets the order of rows within each
            // group.
            Collections.sort(studList);
            // A chosen group takes precedence. Without one, and with a fee chosen, every group
            // from fetchTransportSlabs is examined. With neither, no group is examined and the
            // result is the "No records Found" message.
            if (transportGrpName != null) {
                feeGrpList.clear();
                feeGrpList.add(transportGrpName);
            } else if(fee != null){
                feeGrpList.addAll(transportFeeGroupL);
            }
            FeePaymentReportVariables fpRptVar = null;
            notPaidStudList = new ArrayList<FeePaymentReportVariables>();
            feePaymentReportVarList= new ArrayList<FeePaymentReportVariables>();
            for (FeeGroup tFeeG : feeGrpList) {
                studentTransportFees = new ArrayList<FeePayment>();
                // feemonth selects the month-restricted query; the payments fetched here belong to
                // this group only.
                if (feemonth > 0) {
                    studentTransportFees = feePaymentJpa.fetchMonthTransportwiseFeePayment(feemonth, tFeeG, profileService.getSchool().getProfile());
                } else {
                    studentTransportFees = feePaymentJpa.findFeePaymentByFeeGroup(tFeeG, profileService.getSchool().getProfile());
                }
                feeGrpAmt = feeAmountJpa.findFeeAmountByFeeGroup(tFeeG, profileService.getSchool().getProfile());
                // get(0) requires the group to have at least one FeeAmount. Its amount is used as
                // the expected total for every student of the group.
                BigDecimal amount = feeGrpAmt.get(0).getAmount();

                for (Student student : studList) {
                    log.debug("Jordan:"+student.getId());
                    KVConfig tsalb = student.getTransportSlab();
                    // Paid mode produces a row for each of the student's payments in this group
                    // whose total equals the amount paid. compareTo is used, so 1200 and 1200.00
                    // match. Example: expected 1200 with a payment of 1200 fully paid gives a row
                    // with paid 1200 and balance 0.
                    if (hasPaid.equals("Paid")) {
                        if (!studentTransportFees.isEmpty()) {
                            for (FeePayment stTransportFee : studentTransportFees) {
                                if (stTransportFee.getStudent().equals(student)) {
                                    if (stTransportFee.getTotalAmount().compareTo(stTransportFee.getAmountPaid()) == 0) {
                                        fpRptVar = new FeePaymentReportVariables();
                                        fpRptVar.setAmountPaid(stTransportFee.getAmountPaid());
                                        fpRptVar.setPlace(stTransportFee.getFeeGroup().getName());
                                        fpRptVar.setTotAmt(amount);
                                        fpRptVar.setStudent(student);
                                        // The balance is taken against the group amount, not the
                                        // payment total, so it is non-zero whenever those two
                                        // differ.
                                        fpRptVar.setBalanceAmt(amount.subtract(stTransportFee.getAmountPaid()));
                                        paidStudList.add(fpRptVar);
                                        totalAmountTotal = totalAmountTotal.add(amount);
                                        paidAmountTotal = paidAmountTotal.add(stTransportFee.getAmountPaid());
                                        balanceAmountTotal = balanceAmountTotal.add(amount.subtract(stTransportFee.getAmountPaid()));

                                    }
                                }
                            }
                        }
                    } else if (!hasPaid.equals("Paid")) {
                        // This object is used for this student's full-unpaid row; each partial
                        // payment row gets its own object.
                        fpRptVar = new FeePaymentReportVariables();
                        // stuPayment records whether the student has any payment in this group;
                        // only a student with none can get the full-unpaid row.
                        boolean stuPayment=false;
                        if (!studentTransportFees.isEmpty()) {
                            // count allows at most one full-unpaid row per student and group,
                            // since the loop below visits every payment in the group.
                            int count = 0;
                            
                              for(FeePayment feep:studentTransportFees){
                                  if(feep.getStudent().equals(student)){
                                      stuPayment=true;                                  
                                  }
                              }
                            // A student with no payment in this group but on its slab is listed once as fully unpaid
                            for (FeePayment stTransportFee : studentTransportFees) {
                                if (stTransportFee.getStudent().equals(student)) {
                                    // A payment whose total differs from the amount paid gives a
                                    // partial row with the recorded paid amount and a balance of
                                    // total minus paid. Example: total 1200 and paid 800 give
                                    // balance 400; totalAmountTotal grows by the group amount and
                                    // balanceAmountTotal by 400.
                                    if (stTransportFee.getTotalAmount().compareTo(stTransportFee.getAmountPaid()) != 0) {
                                        notPaidStudList.add(fetchNotPaidList(tFeeG, new FeePaymentReportVariables(), student, amount, stTransportFee.getAmountPaid(),
                                                stTransportFee.getTotalAmount().subtract(stTransportFee.getAmountPaid())));
                                    }
                                } else if (count < 1 ) {
                                    if(!stuPayment){
                                    // The full-unpaid row needs the student's transport slab to
                                    // equal the group's slab, so a student on another slab is not
                                    // reported as owing this group.
                                    if (tsalb != null && tsalb.equals(tFeeG.getTransportFeeSlab())) {
                                        notPaidStudList.add(fetchNotPaidList(tFeeG, fpRptVar, student, amount, BigDecimal.ZERO, amount));
                                    }
                                    count++;
                                }
                            }
                            }
                        } else if (tsalb != null && tsalb.equals(tFeeG.getTransportFeeSlab())) {
                            // With no payments at all in the group, each student on the group's
                            // slab is listed as owing the full amount, with zero paid.
                            notPaidStudList.add(fetchNotPaidList(tFeeG, fpRptVar, student, amount, BigDecimal.ZERO, amount));
                        }

                    }
                }

            }
            // The filter decides which collected list becomes the result; the other list is
            // discarded.
            if(hasPaid.equals("Paid")){
            feePaymentReportVarList.addAll(paidStudList);
        }else{
            feePaymentReportVarList.addAll(notPaidStudList);
        }
        if(feePaymentReportVarList.isEmpty()){
            JSFHelper.addErrorMessage("No records Found");
        }
           
        } else {
            JSFHelper.addErrorMessage("Please select Paid or not Paid");
        }
         // Prints the row count to standard output.
         System.out.println(feePaymentReportVarList.size());
         
         

    }

    /**
     * Spreadsheet form of the van report. It recomputes the rows and totals with the current
     * filters, merges them into classWiseVanFeeReport.xls, and records that file name for
     * convertXlstoPdf after the response is written.
     */
    public void vanFeeReportXls() throws IOException, ParsePropertyException, InvalidFormatException {
        fetchProfile();
        Map<String, Object> beans = new HashMap<String, Object>();
        fetchStudentsTransportSlabs();
        beans.put("vanFeeCollection", feePaymentReportVarList);
        beans.put("totalAmountTotal", totalAmountTotal);
        beans.put("paidAmountTotal", paidAmountTotal);
        beans.put("balanceAmountTotal", balanceAmountTotal);
        beans.put("schoolName", profileService.getSchool().getName());
        beans.put("schoolAddress", profileService.getSchool().getAddress().getStreetAddress1());
        beans.put("schoolCity", profileService.getSchool().getAddress().getCity());
        beans.put("schoolZip", profileService.getSchool().getAddress().getZip());
        beans.put("profile", profile.getName());
        XLSTransformer transformer = new XLSTransformer();
        FacesContext faces = FacesContext.getCurrentInstance();

        HttpServletResponse resp = JSFHelper.getResponse();

        resp.setContentType("application/vnd.ms-excel");
        resp.setHeader("Content-Disposition", "inline;filename=classWiseVanFeeReport.xls");

        transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/" + classWiseVanFeeReport), beans, resp.getOutputStream());
        faces.responseComplete();
        CommonReportFileName = classWiseVanFeeReport;
    }

    /**
     * Fills the given row with the group name, student and amounts, adds totAmt to
     * totalAmountTotal and balAmt to balanceAmountTotal, and returns the same object. It does not
     * change paidAmountTotal, so in not-paid mode that total stays zero.
     */
    public FeePaymentReportVariables fetchNotPaidList(FeeGroup fgp,FeePaymentReportVariables fpRptVar,Student student,BigDecimal totAmt,BigDecimal paidAmt,BigDecimal balAmt){
        fpRptVar.setPlace(fgp.getName());
         fpRptVar.setStudent(student);
            fpRptVar.setTotAmt(totAmt);
             fpRptVar.setAmountPaid(paidAmt);
              fpRptVar.setBalanceAmt(balAmt);
            totalAmountTotal = totalAmountTotal.add(totAmt);
            balanceAmountTotal = balanceAmountTotal.add(balAmt);
        return fpRptVar;
    }

    /**
     * Empties the collection-report lists, slots, labels, flags and totals before a new fetch.
     * Clearing fee1 to fee20 matters because the fetch methods compare each fee against every
     * slot: a slot left over from an earlier, longer list could match a fee again and count it
     * twice.
     */
    public void refreshList() {
        optimizedList = new ArrayList<StudentReportVariables>();
        totalCollection = BigDecimal.ZERO;
        totalAmount = BigDecimal.ZERO;
        classSectionWiseFeeTotalList=new ArrayList<StudentReportVariables>();
        stdFeeList = new ArrayList<StudentReportVariables>();
        feePaymentReportVarList = new ArrayList<FeePaymentReportVariables>();
        // The fetch methods call refreshList first, so the feeT column totals start from zero for
        // each report.
        feeT1 = BigDecimal.ZERO;
        feeT2 = BigDecimal.ZERO;
        feeT3 = BigDecimal.ZERO;
        feeT4 = BigDecimal.ZERO;
        feeT5 = BigDecimal.ZERO;
        feeT6 = BigDecimal.ZERO;
        feeT7 = BigDecimal.ZERO;
        feeT8 = BigDecimal.ZERO;
        feeT9 = BigDecimal.ZERO;
        feeT10 = BigDecimal.ZERO;
        feeT11 = BigDecimal.ZERO;
        feeT12 = BigDecimal.ZERO;
        feeT13= BigDecimal.ZERO;
        feeT14 = BigDecimal.ZERO;
        feeT15 = BigDecimal.ZERO;
        feeT16 = BigDecimal.ZERO;
        feeT17 = BigDecimal.ZERO;
        feeT18 = BigDecimal.ZERO;
        feeT19 = BigDecimal.ZERO;
        feeT20 = BigDecimal.ZERO;
        
        fee1 = null;
        fee2 = null;
        fee3 = null;
        fee4 = null;
        fee5 = null;
        fee6 = null;
        fee7 = null;
        fee8 = null;
        fee9 = null;
        fee10 = null;
        fee11 = null;
        fee12 = null;
        fee13 = null;
        fee14 = null;
        fee15 = null;
        fee16 = null;
        fee17 = null;
        fee18 = null;
        fee19 = null;
        fee20 = null;

        // Labels return to empty strings, which is what an unused column header shows.
        fg1 = "";
        fg2 = "";
        fg3 = "";
        fg4 = "";
        fg5 = "";
        fg6 = "";
        fg7 = "";
        fg8 = "";
        fg9 = "";
        fg10 = "";
        fg11 = "";
        fg12 = "";
        fg13 = "";
        fg14 = "";
        fg15 = "";
        fg16 = "";
        fg17 = "";
        fg18 = "";
        fg19 = "";
        fg20 = "";
        
        // Column visibility flags; the fetch methods set a flag to true when its slot receives a
        // positive amount.
        enablefg1 = false;
        enablefg2 = false;
        enablefg3= false;
        enablefg4= false;
        enablefg5= false;
        enablefg6= false;
        enablefg7= false;
        enablefg8= false;
        enablefg9= false;
        enablefg10= false;
        enablefg11= false;
        enablefg12= false;
        enablefg13= false;
        enablefg14= false;
        enablefg15= false;
        enablefg16= false;
        enablefg17= false;
        enablefg18= false;
        enablefg19= false;
        enablefg20= false;
        
        totalAmount= BigDecimal.ZERO;
        paidAmount = BigDecimal.ZERO;
        balanceAmount= BigDecimal.ZERO;
        // Several fields are reset twice in this method; the second assignment gives them the same
        // value again.
        feePaymentReportVarList = new ArrayList<FeePaymentReportVariables>();
         feeT1 = BigDecimal.ZERO;
        feeT2 = BigDecimal.ZERO;
        feeT3 = BigDecimal.ZERO;
        feeT4 = BigDecimal.ZERO;
        feeT5 = BigDecimal.ZERO;
        feeT6 = BigDecimal.ZERO;
        feeT7 = BigDecimal.ZERO;
        feeT8 = BigDecimal.ZERO;
        feeT9 = BigDecimal.ZERO;
        feeT10 = BigDecimal.ZERO;
        feeT11 = BigDecimal.ZERO;
        feeT12 = BigDecimal.ZERO;
        feeT13= BigDecimal.ZERO;
        feeT14 = BigDecimal.ZERO;
        feeT15 = BigDecimal.ZERO;
        feeT16 = BigDecimal.ZERO;
        feeT17 = BigDecimal.ZERO;
        feeT18 = BigDecimal.ZERO;
        feeT19 = BigDecimal.ZERO;
        feeT20 = BigDecimal.ZERO;
        
        
        // Only the grade-division details fill feeActT and feeBT, but they are zeroed here with
        // the rest.
        feeActT1 = BigDecimal.ZERO;
        feeActT2 = BigDecimal.ZERO;
        feeActT3 = BigDecimal.ZERO;
        feeActT4 = BigDecimal.ZERO;
        feeActT5 = BigDecimal.ZERO;
        feeActT6 = BigDecimal.ZERO;
        feeActT7 = BigDecimal.ZERO;
        feeActT8 = BigDecimal.ZERO;
        feeActT9 = BigDecimal.ZERO;
        feeActT10 = BigDecimal.ZERO;
        feeActT11 = BigDecimal.ZERO;
        feeActT12 = BigDecimal.ZERO;
        feeActT13= BigDecimal.ZERO;
        feeActT14 = BigDecimal.ZERO;
        feeActT15 = BigDecimal.ZERO;
        feeActT16 = BigDecimal.ZERO;
        feeActT17 = BigDecimal.ZERO;
        feeActT18 = BigDecimal.ZERO;
        feeActT19 = BigDecimal.ZERO;
        feeActT20 = BigDecimal.ZERO;

        feeBT1 = BigDecimal.ZERO;
        feeBT2 = BigDecimal.ZERO;
        feeBT3 = BigDecimal.ZERO;
        feeBT4 = BigDecimal.ZERO;
        feeBT5 = BigDecimal.ZERO;
        feeBT6 = BigDecimal.ZERO;
        feeBT7 = BigDecimal.ZERO;
        feeBT8 = BigDecimal.ZERO;
        feeBT9 = BigDecimal.ZERO;
        feeBT10 = BigDecimal.ZERO;
        feeBT11 = BigDecimal.ZERO;
        feeBT12 = BigDecimal.ZERO;
        feeBT13 = BigDecimal.ZERO;
        feeBT14 = BigDecimal.ZERO;
        feeBT15 = BigDecimal.ZERO;
        feeBT16 = BigDecimal.ZERO;
        feeBT17 = BigDecimal.ZERO;
        feeBT18 = BigDecimal.ZERO;
        feeBT19 = BigDecimal.ZERO;
        feeBT20 = BigDecimal.ZERO;

    }

	/**
	 * Picks an ODT template from reportName, fills it, and converts the result to PDF in memory.
	 * reportName is overwritten with the template actually used, so callers must set it again
	 * before each call. It returns null when filling or conversion fails.
	 */
	private ByteArrayOutputStream generateODTtoPDF() {
		ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
		IContext context = null;
		try {
			// reportName.equals needs reportName to be set. The branches mirror generateODTRpt,
			// but this method checks paymentType for null before comparing it and also handles
			// feePaymentRegister.
			if (reportName.equals("studentPaymentReceipt")) {
				if(student==null && tempStudent==null){
					reportName = "errorReport";
				}
				enableChallenRcpt = listUtils.enableChallen();
				if(paymentType!=null && paymentType.equals("CHEQUE") && enableChallenRcpt){
					reportName = "challen";
				}
				if(feeGrp!=null && feeGrp.getReceiptName() != null && !feeGrp.getReceiptName().isEmpty()){
					reportName = feeGrp.getReceiptName();
				}
				if(feePayment!=null && feePayment.getFeeGroup().getReceiptName()!=null && !feePayment.getFeeGroup().getReceiptName().isEmpty()){
					reportName = feePayment.getFeeGroup().getReceiptName();
				}

				writeToFile(reportName);
				context = reportName.equals("errorReport") ? report.createContext() : studentPaymentReceipt(report);
			}
			else if (reportName.equals("feeCollectionReport")) {
				if(cashBookAmounts==null || cashBookAmounts.size() <=0 ){
					reportName = "errorReport";
				}
				writeToFile(reportName);
				// Unlike generateODTRpt, the collection context is built only for the real
				// template; errorReport gets an empty context.
				context = reportName.equals("errorReport") ? report.createContext() : feeCollectionReport(report);
			}
			else if (reportName.equals("feePaymentQuickReceipt")) {
				reportName = "studentPaymentReceipt";
				if(student==null && tempStudent==null){
					reportName = "errorReport";
				}
				if(feeGrp!=null && feeGrp.getReceiptName() != null && !feeGrp.getReceiptName().isEmpty()){
					reportName = feeGrp.getReceiptName();
				}
				if(feePayment!=null && feePayment.getFeeGroup().getReceiptName()!=null && !feePayment.getFeeGroup().getReceiptName().isEmpty()){
					reportName = feePayment.getFeeGroup().getReceiptName();
				}

				writeToFile(reportName);
				context = reportName.equals("errorReport") ? report.createContext() : feePaymentQuickReceipt(report);
			}else if (reportName.equals("feePaymentRegister")) {

				// Among the generate methods, only this PDF path produces the register.
				writeToFile(reportName);
				context = feePaymentRegisterReport(report);
			}else if (reportName.equals("noDueCertificate")) {
				if(student==null){
					reportName = "errorReport";
				}

				writeToFile(reportName);
				context = noDueCertificate(report);
			}else if (reportName.equals("fullyPaidStudent")) {

				writeToFile(reportName);
				context = fullyPaidStudentReport(report);
			}else if (reportName.equals("classSectionWiseFeeTotal")) {

				writeToFile(reportName);
				context = classSectionWiseFeeTotalReport(report);
			}else if (reportName.equals("classWiseVanFeeReport")) {
				writeToFile(reportName);
				context = classWiseVanFeeReport(report);
			}
			report.process(context, fileOutputStream);
			// The merged ODT is copied out and reopened as an ODF document, because the PDF
			// converter works on a loaded OdfTextDocument rather than on the XDocReport output
			// stream.
			byte[] bytes = fileOutputStream.toByteArray();
			ByteArrayInputStream bis = new ByteArrayInputStream(bytes);

			// Convert the ODT document

			OdfTextDocument document = OdfTextDocument.loadDocument(bis);
			// The stream is replaced here so the returned bytes hold only the PDF. If loading
			// fails, null is returned instead.
			fileOutputStream = new ByteArrayOutputStream();
			// The PDF converter is given the font encoding to use when writing text.
			PdfOptions options = PdfOptions.create().fontEncoding("windows-1250");
			PdfConverter.getInstance().convert(document, fileOutputStream, options);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} catch (XDocReportException e) {
			e.printStackTrace();
			return null;
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return fileOutputStream;
	}

	/**
	 * Loads /scripts/OpenOffice/<reportName>.odt as a Velocity template and stores it in the
	 * report field. A receipt name set on a fee group must match a file in that folder.
	 */
	public IXDocReport writeToFile(String reportName) throws IOException,
	XDocReportException {
		// The parameter shadows the field of the same name, and callers pass the field. The path
		// is resolved with getRealPath, so templates must exist as files inside the deployed web
		// root.
		File inFile = new File(JSFHelper.getServletContext().getRealPath("/scripts/OpenOffice/"+reportName+".odt"));
		try (InputStream in = new FileInputStream(inFile)) {
			// The template is loaded as a Velocity report; try-with-resources closes the file
			// stream once loading returns.
			report = XDocReportRegistry.getRegistry().loadReport(in, TemplateEngineKind.Velocity);
		}
		return report;
	}

/**
 * Exports the grade-wise collection. fetchGradewiseByDivisionFeeCollectionection refills the rows
 * and slot totals, which are then merged into the daily collection template or, when
 * enableGradeDivisionStatement is set, into the division statement template. Column labels go in
 * as fee1 to fee20, and the slot totals under their own names.
 */
public void allFeeCollectionByGradeDivisionReportXls() throws IOException,
ParsePropertyException, InvalidFormatException {
	fetchProfile();
	Map<String, Object> beans = new HashMap<String, Object>();  
	fetchGradewiseByDivisionFeeCollectionection();
	beans.put("feePaymentReportVarList", feePaymentReportVarList);
	beans.put("gradeDivisionWiseStatementList", gradeDivisionWiseStatementList);
	beans.put("totalAmount", totalAmount);
	beans.put("paidAmount", paidAmount);
	beans.put("balanceAmount", balanceAmount);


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
	
	beans.put("feeActT1", feeActT1);
	beans.put("feeActT2", feeActT2);
	beans.put("feeActT3", feeActT3);
	beans.put("feeActT4", feeActT4);
	beans.put("feeActT5", feeActT5);
	beans.put("feeActT6", feeActT6);
	beans.put("feeActT7", feeActT7);
	beans.put("feeActT8", feeActT8);
	beans.put("feeActT9", feeActT9);
	beans.put("feeActT10", feeActT10);
	beans.put("feeActT11", feeActT11);
	beans.put("feeActT12", feeActT12);
	beans.put("feeActT13", feeActT13);
	beans.put("feeActT14", feeActT14);
	beans.put("feeActT15", feeActT15);
	beans.put("feeActT16", feeActT16);
	beans.put("feeActT17", feeActT17);
	beans.put("feeActT18", feeActT18);
	beans.put("feeActT19", feeActT19);
	beans.put("feeActT20", feeActT20);
	
	// These put the same feeT values again under the same keys, so the map's content does not
	// change.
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

	beans.put("feeBT1", feeBT1);
	beans.put("feeBT2", feeBT2);
	beans.put("feeBT3", feeBT3);
	beans.put("feeBT4", feeBT4);
	beans.put("feeBT5", feeBT5);
	beans.put("feeBT6", feeBT6);
	beans.put("feeBT7", feeBT7);
	beans.put("feeBT8", feeBT8);
	beans.put("feeBT9", feeBT9);
	beans.put("feeBT10", feeBT10);
	beans.put("feeBT11", feeBT11);
	beans.put("feeBT12", feeBT12);
	beans.put("feeBT13", feeBT13);
	beans.put("feeBT14", feeBT14);
	beans.put("feeBT15", feeBT15);
	beans.put("feeBT16", feeBT16);
	beans.put("feeBT17", feeBT17);
	beans.put("feeBT18", feeBT18);
	beans.put("feeBT19", feeBT19);
	beans.put("feeBT20", feeBT20);

	beans.put("schoolName", profileService.getSchool().getName());
	beans.put("schoolAddress", profileService.getSchool().getAddress()
			.getStreetAddress1());
	beans.put("schoolCity", profileService.getSchool().getAddress()
			.getCity());
	beans.put("schoolZip", profileService.getSchool().getAddress().getZip());
	beans.put("profile", profile.getName());
	XLSTransformer transformer = new XLSTransformer();
	FacesContext faces = FacesContext.getCurrentInstance();
	HttpServletResponse resp =JSFHelper.getResponse();
	// Both templates receive the same bean map; only the template file and the header file name
	// differ.
	if(!enableGradeDivisionStatement){
	resp.setContentType("application/vnd.ms-excel");
	resp.setHeader("Content-Disposition",
			"inline;filename=dailyFeesCollection.xls");	
	transformer
	.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/"+allFeeCollectionFileName),
			beans, resp.getOutputStream()); 
	}
	
else{
	resp.setContentType("application/vnd.ms-excel");
	resp.setHeader("Content-Disposition",
			"inline;filename=divisionWiseFeeStatement.xls");	
	transformer
	.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/"+divisionWiseFeeCollectionFileName),
			beans, resp.getOutputStream()); 
}

	faces.responseComplete();

}

/**
 * Exports the date-wise collection by fee. fetchAllFeeCollection fills the rows, profileService
 * deletes the previous copy of the file, and the name is recorded for convertXlstoPdf only after
 * the response is written.
 */
public void allFeeCollectionReportXls() throws IOException,
ParsePropertyException, InvalidFormatException {
	fetchProfile();
	Map<String, Object> beans = new HashMap<String, Object>();  
	// Cleared first, so if building the sheet throws, convertXlstoPdf does not pick up an older
	// file.
	CommonReportFileName = "";

	fetchAllFeeCollection();
	profileService.deletePreXls(allFeeCollectionFileName);
	beans.put("feePaymentReportVarList", feePaymentReportVarList);
	beans.put("fromDate", dateFormat.format(fromDate));
	beans.put("toDate", dateFormat.format(toDate));
	beans.put("totalAmount", totalAmount);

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

	beans.put("schoolName", profileService.getSchool().getName());
	beans.put("schoolAddress", profileService.getSchool().getAddress()
			.getStreetAddress1());
	beans.put("schoolCity", profileService.getSchool().getAddress()
			.getCity());
	beans.put("schoolZip", profileService.getSchool().getAddress().getZip());
	beans.put("profile", profile.getName());
	XLSTransformer transformer = new XLSTransformer();
	FacesContext faces = FacesContext.getCurrentInstance();
	HttpServletResponse resp =JSFHelper.getResponse();

	resp.setContentType("application/vnd.ms-excel");
	resp.setHeader("Content-Disposition",
			"inline;filename=dailyFeesCollection.xls");	
	transformer
	.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/"+allFeeCollectionFileName),
			beans, resp.getOutputStream()); 
	faces.responseComplete();
	CommonReportFileName = allFeeCollectionFileName;

}

/**
 * Converts the spreadsheet recorded by the last export. When an export failed or none ran, the
 * recorded name is empty or a single space, and xlstoPdf shows an error message instead of
 * converting.
 */
public void convertXlstoPdf() throws ParsePropertyException, InvalidFormatException, IOException, DocumentException{
	xlstoPdf(CommonReportFileName);
}

// Looks up the OpenOffice install path in the registry and starts soffice listening on a local socket.
public void readRegKey(){
	// readRegistry returns the last line of this key's listing, which is then queried again for
	// its Path value.
	String OPENOFFICE_PATH = "HKLM\\SOFTWARE\\OpenOffice\\OpenOffice";
	String finalPath="";
	String value = readRegistry(OPENOFFICE_PATH, null);
	System.out.println("First Value : "+value);
	if(value!=null){
		String path = readRegistry(value, "Path");
		System.out.println("Second Value Path : "+path);
		if(path !=null && !path.isEmpty() && path.contains("\\")){
		// The Path value is split at backslashes; parts starting with "soffice" are dropped and
		// the rest rejoined with "/", giving the program folder. Example:
		// C:\Suite\program\soffice.exe becomes C:/Suite/program, and the command runs
		// C:/Suite/program/soffice.
		String[] startOpenoffice = path.split("\\\\");
		List<String> command = new LinkedList<String>(Arrays.asList(startOpenoffice));
		Iterator<String> Itr = command.iterator();
		while (Itr.hasNext()) {
			String Itrnext = Itr.next();
			if (Itrnext.startsWith("soffice")) {
				Itr.remove();
			} else {
				if(finalPath.isEmpty()){
					finalPath = Itrnext;
				}else{
					finalPath =finalPath+"/"+ Itrnext;
				}
				
			}
		}
		System.out.println("3 rd Path : "+finalPath);
		if(finalPath!=null){
		// The accept string makes the started process listen on localhost port 8100, the port
		// xlstoPdf connects to; the invisible and nologo switches keep it from opening windows.
		String[] SOFFICE_CMD = {finalPath+"/soffice","-accept=socket,host=localhost,port=8100;urp;StarOffice.ServiceManager", "-invisible", "-nologo" };
		try {
			// exec returns once the process has been started; this method does not wait for the
			// process to accept connections.
			Runtime.getRuntime().exec(SOFFICE_CMD);
		} catch (IOException e) {
			System.out.println(e.toString());
			e.printStackTrace();
		}
	   }
	}
	}
}

	/*
	 * Session-scoped, so fee slots, totals and result lists persist across requests of one user until
	 * reset() runs.
	 */
	// Reads a value from the Windows registry via "reg query"
	public static final String readRegistry(String location, String key) {
		// Runs reg query and reads its standard output character by character. The output is split
		// into lines with surrounding whitespace removed, and the first element is dropped; fewer
		// than three remaining lines give null. When the last line contains a tab, the whole
		// output is split on tabs and the last piece returned; otherwise the last line itself is
		// returned. Any exception yields null.
		try {
			Process process = null;
			// Query the whole registry location
			if (key == null || key.isEmpty())
				process = Runtime.getRuntime().exec("reg query \"" + location);
			// Query a single key
			else
				process = Runtime.getRuntime().exec("reg query \"" + location
						+ "\" /v " + key);
			// To read value of registry
			InputStream is = process.getInputStream();
			StringBuilder sw = new StringBuilder();
			try {
				int c;
				while ((c = is.read()) != -1)
					sw.append((char) c);
			} catch (IOException e) {
			}
			String output = sw.toString();
			if (output == null || output.isEmpty())
				return null;
			// To remove empty lines
			String[] parsed = output.split("\\s*\\r?\\n\\s*");
			List<String> res = new LinkedList<String>(Arrays.asList(parsed));
			// The first element is removed before the size check.
			res.remove(0);
			if (res == null || res.isEmpty() || res.size() <= 2)
				return null;

			// A tab-separated entry holds the value in its last column
			if (res.get(res.size() - 1).contains("\t")) {
				String[] locPath = output.split("\t");
				return locPath[locPath.length - 1];
			} else
				return res.get(res.size() - 1);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * Converts the given xls file to pdf through an office connection and
	 * writes the pdf to the response.
	 *
	 * @throws IOException
	 * @throws InvalidFormatException
	 * @throws ParsePropertyException
	 * @throws DocumentException
	 */
	public String xlstoPdf(String fileName) throws DocumentException,
	IOException, ParsePropertyException, InvalidFormatException {

		// Each call starts the converter process through readRegKey, loads settings, and connects
		// on port 8100 before looking for the file. The spreadsheet is taken from the configured
		// folder or Downloads, and failing that from the JVM temp folder. The PDF is written into
		// the configured folder and streamed back as an attachment. The method returns null on
		// every path.
		readRegKey();
		settings = profileService.getSettings();

		OpenOfficeConnection connection = new SocketOpenOfficeConnection(8100);

		// connect runs before the try, so if it throws there is nothing to disconnect. Once
		// connected, finally disconnects on every exit, including the early return.
		connection.connect();
		try {

		File inputFile = null;
		String filePath = System.getProperty("user.home")+System.getProperty("file.separator") + "Downloads";
		if(settings.getUrlPath()!=null && settings.getUrlPath().length()>4){
			filePath=settings.getUrlPath();
		}else{
			filePath=System.getProperty("user.home")+System.getProperty("file.separator") + "Downloads";
		}
		
		inputFile = new File(filePath+System.getProperty("file.separator")+fileName);
		// The canonical-path check keeps the resolved file inside the chosen folder. A name that
		// climbs out of it, for example with "..", is looked up in the temp folder instead and
		// checked against that folder.
		boolean insideBase = isInsideFolder(new File(filePath), inputFile);
		if(!inputFile.exists() || !insideBase){
			String tempDir=System.getProperty("java.io.tmpdir");				
			inputFile = new File(tempDir.replace("\\", "/") + "/" + fileName);
			insideBase = isInsideFolder(new File(tempDir), inputFile);
		}
		if(fileName!=" "){	
			if(inputFile.exists() && insideBase){	
				// The output name is the part before the first dot, so "dailyFeesCollection.xls"
				// becomes "dailyFeesCollection.pdf"; every name this bean records contains a dot.
				int endIndex=fileName.indexOf(".");
				String outFileName=fileName.substring(0, endIndex);
				// The PDF goes into filePath even when the input was found in the temp folder.
				File outputFile = new File(filePath+System.getProperty("file.separator")+outFileName+".pdf");
				if(!isInsideFolder(new File(filePath), outputFile)){
					JSFHelper.addErrorMessage(" Please Set path in Settings");
					return null;
				}
				System.out.println("File Name"+outputFile+"Path"+outputFile.getPath());
				DocumentConverter documentConverter = new OpenOfficeDocumentConverter(
						connection);
				// The running office process converts the input file into the output file, with
				// the formats chosen from the file extensions.
				documentConverter.convert(inputFile, outputFile);
				
				HttpServletResponse response = (HttpServletResponse) FacesContext.getCurrentInstance().getExternalContext().getResponse();
				writeOutContent(response, outputFile, outputFile.getName());
				FacesContext.getCurrentInstance().responseComplete();
			}else{
				 JSFHelper.addErrorMessage(" Please Set path in Settings"); 
			}
		}else{
			JSFHelper.addErrorMessage("Generate Xls file first"); 
		}
		} finally {
			if (connection.isConnected()) {
				connection.disconnect();
			}
		}
		return null;
	}	

	/**
	 * Compares canonical paths, in which symbolic links and dot segments are resolved. A separator
	 * is appended to the base, so a sibling folder sharing its prefix is rejected. Example: base
	 * /data/out accepts /data/out/a.xls but not /data/output/a.xls.
	 */
	private static boolean isInsideFolder(File base, File file) throws IOException {
		String basePath = base.getCanonicalPath();
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		return file.getCanonicalPath().startsWith(basePath);
	}

	/**
	 * Streams a file to the response as an attachment. The MIME type comes from
	 * MimetypesFileTypeMap, falling back to application/octet-stream; the length is the file size;
	 * and whitespace is removed from the file name. The data is copied in 4 KB chunks and the
	 * output stream closed; IOExceptions are only printed.
	 */
	private void writeOutContent(HttpServletResponse res, File content, String theFilename){
		if (content == null) {
			return;
		}
		try (FileInputStream inStream = new FileInputStream(content)) {
			String mimeType = new MimetypesFileTypeMap().
					getContentType(content);
			if (mimeType == null) {
				mimeType = "application/octet-stream";
			}
			res.setContentType(mimeType);
			res.setContentLength((int) content.length());
			res.setHeader("Content-disposition", "attachment; filename="
					+ theFilename.trim().replaceAll("\\s", ""));
			OutputStream outStream = res.getOutputStream();

			byte[] buffer = new byte[4096];
			int bytesRead = -1;
			while ((bytesRead = inStream.read(buffer)) != -1) {
				outStream.write(buffer, 0, bytesRead);
			}
			outStream.close();
		} catch (IOException ex) {
			System.out.println(ex);
		}
	}

	/**
	 * Replaces the selection with new, unsaved Grade and Section objects rather than null. Code
	 * that checks getId() treats them as no selection, while code that only checks for null treats
	 * them as chosen. The clear calls also empty the old list objects that a page may still hold.
	 * Slot fees, labels and feeT totals are left to refreshList.
	 */
	@Override
	public void reset() {
		grade = new Grade();
	    section = new Section();
		optimizedList = new ArrayList<StudentReportVariables>();
		divisionFPReportList.clear();
		divisionFPReportList = new ArrayList<FeePaymentReportVariables>();
		// Set to null rather than to an empty list; fetchGradewiseByDivisionFeeCollectionection
		// creates a new list before it is used.
		gradeDivisionWiseStatementList=null;

		feeList = new ArrayList<Fee>();
		divisionL = new ArrayList<Division>();
		fromDate = new Date();
		toDate = new Date();
		feePaymentReportVarList.clear();
		feePaymentReportVarList=new ArrayList<FeePaymentReportVariables>();
		
		enablefg1 = false;
		enablefg2 = false;
		enablefg3 = false;
		enablefg4 = false;
		enablefg5 = false;
		enablefg6 = false;
		enablefg7 = false;
		enablefg8 = false;
		enablefg9 = false;
		enablefg10 = false;
		enablefg11 = false;
		enablefg12 = false;
		enablefg13 = false;
		enablefg14 = false;
		enablefg15 = false;
		enablefg16 = false;
		enablefg17 = false;
		enablefg18 = false;
		enablefg19 = false;
		enablefg20 = false;
		totalAmount=BigDecimal.ZERO;
		paidAmount = BigDecimal.ZERO;
		balanceAmount = BigDecimal.ZERO;
		
	}

	/**
	 * @desc take fee paid details	 
	 */
	public void fetchAllFeeCollectionOldOne(){						
		// With twenty slots, a list of twenty or more fees is refused with a message, so a list of
		// exactly twenty is refused as well.
		if(feeList.size() >= 20){ 
			JSFHelper.addErrorMessage("Please select less than 20 Fees...."); 
		}else {
			refreshList();
			feePaymentReportVarList = new ArrayList<FeePaymentReportVariables>();
			fetchFeeNames(feeList); 
			
				// The range query yields the distinct days with payments; each day is then queried
				// again on its own.
				List<FeePayment> feePaidList=feePaymentJpa.findFeesCollection(fromDate, toDate);		
				Collections.sort(feePaidList);
				List<Date> feePaidDateList = new ArrayList<Date>();
				for (FeePayment fp : feePaidList) {
					// Dates are reduced to midnight, so several payments on one day produce a
					// single date row.
					if (!feePaidDateList.contains(SchoolCalendarUtils.getDateWithoutTime(fp.getTransDate()))) {
						feePaidDateList.add(SchoolCalendarUtils.getDateWithoutTime(fp.getTransDate()));
					}
				}	
				int count=1;
				for (Date date : feePaidDateList) {		
					FeePaymentReportVariables fpRptVar = new FeePaymentReportVariables();
					fpRptVar.setId(count++);
					fpRptVar.setDate(date); 
					List<FeePaymentReportVariables> gradeFeePaymentRptList = new ArrayList<FeePaymentReportVariables> ();
					List<FeePayment> feePaidTempList=feePaymentJpa.findFeesCollection(date,date);
					List<Student> tempStudentIdList = new ArrayList<Student>();
					Iterator<FeePayment> itFP = feePaidTempList.iterator();
					int countTemp=1;
					BigDecimal amtPaid = BigDecimal.ZERO;				
					while (itFP.hasNext()) {
						FeePayment fp = itFP.next();
						if(SchoolCalendarUtils.getDateWithoutTime(fp.getTransDate()).equals(SchoolCalendarUtils.getDateWithoutTime(date))){
						// One student row per student and day: the first payment seen for a
						// student supplies the receipt number, and later payments by that student
						// on that day add no row.
						if(!tempStudentIdList.contains(fp.getStudent())){						
							FeePaymentReportVariables fpRptTempVar = new FeePaymentReportVariables(); 
							fpRptTempVar.setId(countTemp++);
							fpRptTempVar.setReceiptNo(fp.getReceiptId().toString());
							if (fp.getStudent() != null) {
								fpRptTempVar.setStudent(fp.getStudent());
								fpRptTempVar.setStudentName(fp.getStudent().getFirstName());
								fpRptTempVar.setGradeSection(fp.getStudent().getGrade().getName()+" "+fp.getStudent().getSection().getName());
							}
							if (fp.getTempStudent() != null) {
								fpRptTempVar.setTempStudent(fp.getTempStudent());
								fpRptTempVar.setStudentName(fp.getTempStudent().getFirstName());
								fpRptTempVar.setGradeSection(fp.getTempStudent().getGrade().getName());
							} 
							amtPaid = amtPaid.add(fp.getAmountPaid()); 
							gradeFeePaymentRptList.add(fpRptTempVar);
							 tempStudentIdList.add(fp.getStudent()); 
						}
						 itFP.remove();
						}
					}
					fpRptVar.setFeePaymentReportVariablesList(gradeFeePaymentRptList);
					
					feePaymentReportVarList.add(fpRptVar);
				}			
				
				
			for (FeePaymentReportVariables fprv : feePaymentReportVarList) {							
				for(Fee fee : feeList){
					// For each fee and day, the cash book gives the amount collected; a null
					// result adds nothing.
					BigDecimal amountPaid = cashBookBean.findFeesTotalOld(fee, fprv.getDate(), fprv.getDate());
					if(amountPaid!=null){
						// compareTo(...)==1 means strictly greater than zero, so a slot is shown
						// and filled only when something was collected for it.
						if(fee.equals(fee1) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg1=true; fprv.setFg1Amt(amountPaid);  feeT1 = feeT1.add(amountPaid); }
						if(fee.equals(fee2) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg2=true; fprv.setFg2Amt(amountPaid);  feeT2 = feeT2.add(amountPaid); }
						if(fee.equals(fee3) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg3=true; fprv.setFg3Amt(amountPaid);  feeT3 = feeT3.add(amountPaid); }
						if(fee.equals(fee4) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg4=true; fprv.setFg4Amt(amountPaid);  feeT4 = feeT4.add(amountPaid); }
						if(fee.equals(fee5) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg5=true; fprv.setFg5Amt(amountPaid);  feeT5 = feeT5.add(amountPaid); }
						if(fee.equals(fee6) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg6=true; fprv.setFg6Amt(amountPaid);  feeT6 = feeT6.add(amountPaid); }
						if(fee.equals(fee7) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg7=true; fprv.setFg7Amt(amountPaid);  feeT7 = feeT7.add(amountPaid); }
						if(fee.equals(fee8) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg8=true; fprv.setFg8Amt(amountPaid);  feeT8 = feeT8.add(amountPaid); }
						if(fee.equals(fee9) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg9=true; fprv.setFg9Amt(amountPaid);  feeT9 = feeT9.add(amountPaid); }
						if(fee.equals(fee10) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg10=true; fprv.setFg10Amt(amountPaid);  feeT10 = feeT10.add(amountPaid); }
						if(fee.equals(fee11) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg11=true; fprv.setFg11Amt(amountPaid);  feeT11 = feeT11.add(amountPaid); }
						if(fee.equals(fee12) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg12=true; fprv.setFg12Amt(amountPaid);  feeT12 = feeT12.add(amountPaid); }
						if(fee.equals(fee13) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg13=true; fprv.setFg13Amt(amountPaid);  feeT13 = feeT13.add(amountPaid); }
						if(fee.equals(fee14) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg14=true; fprv.setFg14Amt(amountPaid);  feeT14= feeT14.add(amountPaid); }
						if(fee.equals(fee15) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg15=true; fprv.setFg15Amt(amountPaid);  feeT15 = feeT15.add(amountPaid); }
						if(fee.equals(fee16) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg16=true; fprv.setFg16Amt(amountPaid);  feeT16 = feeT16.add(amountPaid); }
						if(fee.equals(fee17) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg17=true; fprv.setFg17Amt(amountPaid);  feeT17 = feeT17.add(amountPaid); }
						if(fee.equals(fee18) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg18=true; fprv.setFg18Amt(amountPaid);  feeT18 = feeT18.add(amountPaid); }
						if(fee.equals(fee19) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg19=true; fprv.setFg19Amt(amountPaid);  feeT19 = feeT19.add(amountPaid); }
						if(fee.equals(fee20) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg20=true; fprv.setFg20Amt(amountPaid);  feeT20 = feeT20.add(amountPaid); }
						
						// Unlike the slot columns, the day total and the grand total take every
						// non-null amount; adding zero leaves them unchanged.
						fprv.setFgTAmt(fprv.getFgTAmt().add(amountPaid));
						totalAmount =totalAmount.add(amountPaid);
					} 
				}
			}
				
				
			for(FeePaymentReportVariables model : feePaymentReportVarList){
			 
				// Debug output, to standard output, of each row's date and sixth slot amount.
				System.out.println("D :"+model.getDate() );  
				System.out.println("A :"+model.getFg6Amt() ); 
			}
			
		}
	}

	/**
	 * @desc Fetch Grade wise Fee-Payment
	 */
	public void fetchGradewiseByDivisionFeeCollectionection() {		
		
		// Starts from cleared slots and totals, since the details step below adds into them.
		refreshList();
				
		feePaymentReportVarList = new ArrayList<FeePaymentReportVariables>(); 
		gradeDivisionWiseStatementList = new ArrayList<FeePaymentReportVariables>();  
		List<Grade> checkDivisionL = new ArrayList<Grade>();
		List<Grade> gradesL = new ArrayList<Grade>();
		List<Grade> gradeList = gradeJpa.findGradeEntities();
		gradeWiseStudentMap = new HashMap<Grade, List<Student>>();
		int count=1;
		studentFeeGrpMap = new HashMap<Student, List<FeeGroup>>();

		// No division filter means every grade is kept; with a filter, grades without a division
		// are left out.
		if (divisionL == null || divisionL.isEmpty() || !(divisionL.size() > 0)) {
			gradesL.addAll(gradeList);
		} else {
			for (Grade grade : gradeList) {
				if (grade.getDivision() != null && divisionL.contains(grade.getDivision())) {
					gradesL.add(grade);
				}
			}
		} 
		for (Grade grade : gradesL) { 
			FeePaymentReportVariables fpRptVar = new FeePaymentReportVariables();
			fpRptVar.setId(count++);
			fpRptVar.setGrade(grade);  
			feePaymentReportVarList.add(fpRptVar);
			List<Student> stuList = studentJpa.findStudentByGrade(grade,profileService.getSchool().getProfile());
			for (Student stu : stuList) {
				// updatePayFeeGroups prepares the fee groups for this grade and student, and
				// getFeeGrpList is read immediately after it, so the two calls must stay together
				// and in this order.
				feeGroupService.updatePayFeeGroups(grade,stu); 
				List<FeeGroup> fgList= feeGroupService.getFeeGrpList();
				studentFeeGrpMap.put(stu, fgList);
			} 

			// Stored per grade so findFeesTotal can go through these students without querying
			// them again.
			gradeWiseStudentMap.put(grade, stuList);
			checkDivisionL.add(grade);
		}
		// checkDivisionL gets one entry per grade kept above, so the message appears when no grade
		// was kept.
		if (checkDivisionL == null || checkDivisionL.isEmpty() || !(checkDivisionL.size() > 0)) {
			JSFHelper.addErrorMessage(" Plase assign Division for " + profileService.getSettings().getGradeName() + " in Masters ");
		} else {
			fetchFeeNames(feeList);
			// fetchFeeNames must assign the slots before the details step compares fees against
			// them.
			fetchDivisionFeePaidAmountDetails(feePaymentReportVarList,feeList);	
			if (enableGradeDivisionStatement) {
				formGradeDivisionWiseStatement();
			}			
		}	
	} 

	/**
	 * For each grade row and selected fee, computes the expected, paid and outstanding amounts and
	 * puts them into the slot the fee occupies, plus the row and grand totals. The parameters
	 * shadow the fields of the same names, and callers pass those fields. Only fees with an
	 * expected amount above zero contribute.
	 */
	public void fetchDivisionFeePaidAmountDetails(List<FeePaymentReportVariables> feePaymentReportVarList, List<Fee> feeList){
		for(FeePaymentReportVariables fprv : feePaymentReportVarList){
			for(Fee fee : feeList){
				// Cleared before findFeesTotal, which sets it while scanning the grade's fee
				// groups, so the flag reflects only this fee and grade.
				customFee =false;
				BigDecimal discountAmt = BigDecimal.ZERO;
				// The expected amount is computed from the fee groups of the grade's students.
				BigDecimal actualAmt = this.findFeesTotal(fee, fprv.getGrade());
				// The collected amount comes from the cash book for the same fee and grade; the
				// discount is read from cashBookBean right after this call.
				BigDecimal amountPaid = cashBookBean.findFeesTotal(fee,fprv.getGrade());
				discountAmt = cashBookBean.getDiscountTAmount();
				if(actualAmt != null && actualAmt.compareTo(BigDecimal.ZERO)>0){
					if(fee.equals(fee1) && actualAmt.compareTo(BigDecimal.ZERO)==1){
                        enablefg1= true;
                        fprv.setFg1Amt(amountPaid);
        				feeT1 = feeT1.add(amountPaid);
                        fprv.setFg1TAmt(actualAmt);
                        feeActT1  = feeActT1.add(actualAmt);
        				// Outstanding is expected minus paid minus discount. Example: expected
        				// 5000, paid 3000 and discount 200 give 1800. For a custom fee paid beyond
        				// its expected amount, such as 5200 against 5000, the balance is zero
        				// instead of negative.
        				if(customFee==false){
        				    fprv.setFg1BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
        				    feeBT1  = feeBT1.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
        				}else if (customFee){
        					if(amountPaid.compareTo(actualAmt)>0){
        						fprv.setFg1BAmt(BigDecimal.ZERO);
        						feeBT1  = feeBT1.add(BigDecimal.ZERO);
        					}else{
        		                fprv.setFg1BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
        		                feeBT1  = feeBT1.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
        					}
        				}
                       // Marks the row as having a fee, which decides whether
                       // formGradeDivisionWiseStatement lists the grade under its division.
                       fprv.setEnableFeePresent(true);
					}
					
					if(fee.equals(fee2) && actualAmt.compareTo(BigDecimal.ZERO)==1){
					    enablefg2=true;
						fprv.setFg2Amt(amountPaid);
						feeT2  = feeT2.add(amountPaid);
				        fprv.setFg2TAmt(actualAmt);
				        feeActT2  = feeActT2.add(actualAmt);
				        if(customFee==false){
						    fprv.setFg2BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
						    feeBT2  = feeBT2.add(actualAmt.subtract(amountPaid).subtract(discountAmt));   
						}else if (customFee==true){
					    	if(amountPaid.compareTo(actualAmt)>0){
					    		fprv.setFg2BAmt(BigDecimal.ZERO);
								feeBT2  = feeBT2.add(BigDecimal.ZERO);
					    	}else{
								fprv.setFg2BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
								feeBT2  = feeBT2.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
					    	}
					    }
				        fprv.setEnableFeePresent(true);
				      //The group fields are enabled here based on the fee. For Ex here a field for fee2 is enabled which has a fg2 part. 
					}
					
					if(fee.equals(fee3) && actualAmt.compareTo(BigDecimal.ZERO)==1){
					    enablefg3=true;
						fprv.setFg3Amt(amountPaid);
						feeT3  = feeT3.add(amountPaid);
				        fprv.setFg3TAmt(actualAmt);
				        feeActT3  = feeActT3.add(actualAmt);
					    if(customFee==false){
					    	fprv.setFg3BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
					    	feeBT3  = feeBT3.add(actualAmt.subtract(amountPaid).subtract(discountAmt)); 
					    }else if (customFee==true){
					    	if(amountPaid.compareTo(actualAmt)>0){
					    		fprv.setFg3BAmt(BigDecimal.ZERO);
								feeBT3  = feeBT3.add(BigDecimal.ZERO);
					    	}else{
								fprv.setFg3BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
								feeBT3  = feeBT3.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
					    	}
					    }
				        fprv.setEnableFeePresent(true);
					}
					
					if(fee.equals(fee4) && actualAmt.compareTo(BigDecimal.ZERO)==1){
						enablefg4=true;
						fprv.setFg4Amt(amountPaid);
						feeT4  = feeT4.add(amountPaid);
				        fprv.setFg4TAmt(actualAmt);
				        feeActT4  = feeActT4.add(actualAmt);
					    if(customFee==false){
					    	fprv.setFg4BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
					    	feeBT4  = feeBT4.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
					    }else if(customFee==true){
					    	if(amountPaid.compareTo(actualAmt)>0){
					    		fprv.setFg4BAmt(BigDecimal.ZERO);
								feeBT4  = feeBT4.add(BigDecimal.ZERO);
					    	}else{
					    		fprv.setFg4BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
					    		feeBT4  = feeBT4.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
					    	}
					    }
				        fprv.setEnableFeePresent(true);
					}
					
					// The slots from five onward repeat the slot-one steps, each with its own
					// setters, totals and flag.
					if(fee.equals(fee5) && actualAmt.compareTo(BigDecimal.ZERO)==1){
					    enablefg5=true;
						fprv.setFg5Amt(amountPaid);
						feeT5  = feeT5.add(amountPaid);
				        fprv.setFg5TAmt(actualAmt);
				        feeActT5  = feeActT5.add(actualAmt);
				        if(customFee==false){
				        	fprv.setFg5BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
				        	feeBT5  = feeBT5.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
				        }else if(customFee == true){
				        	if(amountPaid.compareTo(actualAmt)>0){
				        		fprv.setFg5BAmt(BigDecimal.ZERO);
								feeBT5  = feeBT5.add(BigDecimal.ZERO);
				        	}else{
					        	fprv.setFg5BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
					        	feeBT5  = feeBT5.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
				        	}
				        }
				        fprv.setEnableFeePresent(true);
					}
					
					if(fee.equals(fee6) && actualAmt.compareTo(BigDecimal.ZERO)==1){
					    enablefg6=true;
						fprv.setFg6Amt(amountPaid);
						feeT6  = feeT6.add(amountPaid);
				        fprv.setFg6TAmt(actualAmt);
				        feeActT6  = feeActT6.add(actualAmt);
					    if(customFee==false){
				        	fprv.setFg6BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
							feeBT6 = feeBT6.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
					    }else if (customFee==true){
					    	if(amountPaid.compareTo(actualAmt)>0){
				        		fprv.setFg6BAmt(BigDecimal.ZERO);
								feeBT6 = feeBT6.add(BigDecimal.ZERO);
					    	}else{
					        	fprv.setFg6BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
								feeBT6 = feeBT6.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
					    	}
					    }
				        fprv.setEnableFeePresent(true);
					}
					
					if(fee.equals(fee7) && actualAmt.compareTo(BigDecimal.ZERO)==1){
						enablefg7=true;
						fprv.setFg7Amt(amountPaid);
						feeT7  = feeT7.add(amountPaid);
				        fprv.setFg7TAmt(actualAmt);
				        feeActT7  = feeActT7.add(actualAmt);
						if(customFee==false){
						    fprv.setFg7BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
						    feeBT7  = feeBT7.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
						}else if(customFee==true){
							if(amountPaid.compareTo(actualAmt)>0){
								fprv.setFg7BAmt(BigDecimal.ZERO);
								feeBT7 = feeBT7.add(BigDecimal.ZERO);
							}else{
							    fprv.setFg7BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
							    feeBT7  = feeBT7.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
							}
						}
				        fprv.setEnableFeePresent(true);
					}
					
					if(fee.equals(fee8) && actualAmt.compareTo(BigDecimal.ZERO)==1){
						enablefg8=true;
						fprv.setFg8Amt(amountPaid);
						feeT8  = feeT8.add(amountPaid);
				        fprv.setFg8TAmt(actualAmt);
				        feeActT8  = feeActT8.add(actualAmt);
				        if (customFee==false){
				            fprv.setFg8BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
				            feeBT8  = feeBT8.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
				        }else if(customFee==true){
				        	if(amountPaid.compareTo(actualAmt)>0){
				            	fprv.setFg8BAmt(BigDecimal.ZERO);
				            	feeBT8  = feeBT8.add(BigDecimal.ZERO);
				        	}else{
					            fprv.setFg8BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
					            feeBT8  = feeBT8.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
				        	}
				        }
				        fprv.setEnableFeePresent(true);
					}

					if(fee.equals(fee9) && actualAmt.compareTo(BigDecimal.ZERO)==1){
						enablefg9=true;
						fprv.setFg9Amt(amountPaid);
						feeT9  = feeT9.add(amountPaid);
				        fprv.setFg9TAmt(actualAmt);
				        feeActT9  = feeActT9.add(actualAmt);
						if(customFee==false){
					        fprv.setFg9BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
					        feeBT9 = feeBT9.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
						}else if(customFee==true){
							if(amountPaid.compareTo(actualAmt)>0){
								fprv.setFg9BAmt(BigDecimal.ZERO);
								feeBT9  = feeBT9.add(BigDecimal.ZERO);
							}else{
						        fprv.setFg9BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
						        feeBT9 = feeBT9.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
							}
						}
				        fprv.setEnableFeePresent(true);
					}
					
					if(fee.equals(fee10) && actualAmt.compareTo(BigDecimal.ZERO)==1){
						enablefg10=true;
						fprv.setFg10Amt(amountPaid);
						feeT10  = feeT10.add(amountPaid);
				        fprv.setFg10TAmt(actualAmt);
				        feeActT10  = feeActT10.add(actualAmt);
			            if(customFee==false){
					        fprv.setFg10BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
					        feeBT10 = feeBT10.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
			            }else if(customFee==true){
			            	if(amountPaid.compareTo(actualAmt)>0){
			            		fprv.setFg10BAmt(BigDecimal.ZERO);
			            		feeBT10  = feeBT10.add(BigDecimal.ZERO);
			            	}else{
						        fprv.setFg10BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
						        feeBT10 = feeBT10.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
			            	}
			            }
				        fprv.setEnableFeePresent(true);
					}
				
					if(fee.equals(fee11) && actualAmt.compareTo(BigDecimal.ZERO)==1){
						enablefg11=true;
						fprv.setFg11Amt(amountPaid);
						feeT11  = feeT11.add(amountPaid);
				        fprv.setFg11TAmt(actualAmt);
				        feeActT11  = feeActT11.add(actualAmt);
			            if(customFee==false){
					        fprv.setFg11BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
					        feeBT11 = feeBT11.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
			            }else if(customFee == true){
			            	if(amountPaid.compareTo(actualAmt)>0){
			            		fprv.setFg11BAmt(BigDecimal.ZERO);
			            		feeBT11 = feeBT11.add(BigDecimal.ZERO);
			            	}else{
						        fprv.setFg11BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
						        feeBT11 = feeBT11.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
			            	}
			            }
				        fprv.setEnableFeePresent(true);
					}
					
					if(fee.equals(fee12) && actualAmt.compareTo(BigDecimal.ZERO)==1){
						enablefg12=true;
						fprv.setFg12Amt(amountPaid);
						feeT12  = feeT12.add(amountPaid);
				        fprv.setFg12TAmt(actualAmt);
				        feeActT12  = feeActT12.add(actualAmt);
			            if(customFee==false){
					        fprv.setFg12BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
					        feeBT12 = feeBT12.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
			            }else if(customFee==true){
			            	if(amountPaid.compareTo(actualAmt)>0){
			            		fprv.setFg12BAmt(BigDecimal.ZERO);
			            		feeBT12  = feeBT12.add(BigDecimal.ZERO);
			            	}else{
						        fprv.setFg12BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
						        feeBT12 = feeBT12.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
			            	}
			            }
				        fprv.setEnableFeePresent(true);
					}
					
					if(fee.equals(fee13) && actualAmt.compareTo(BigDecimal.ZERO)==1){
						enablefg13=true;
						fprv.setFg13Amt(amountPaid);
						feeT13  = feeT13.add(amountPaid);
				        fprv.setFg13TAmt(actualAmt);
				        feeActT13  = feeActT13.add(actualAmt);
			            if(customFee==false){
					        fprv.setFg13BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
					        feeBT13 = feeBT13.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
			            }else if(customFee==true){
			            	if(amountPaid.compareTo(actualAmt)>0){
			            		fprv.setFg13BAmt(BigDecimal.ZERO);
			            		feeBT13 = feeBT13.add(BigDecimal.ZERO);
			            	}else{
						        fprv.setFg13BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
						        feeBT13 = feeBT13.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
			            	}
			            }
				        fprv.setEnableFeePresent(true);
					}
					
					if(fee.equals(fee14) && actualAmt.compareTo(BigDecimal.ZERO)==1){
						enablefg14=true;
						fprv.setFg14Amt(amountPaid);
						feeT14  = feeT14.add(amountPaid);
				        fprv.setFg14TAmt(actualAmt);
				        feeActT14  = feeActT14.add(actualAmt);
			            if(customFee==false){
					        fprv.setFg14BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
					        feeBT14 = feeBT14.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
			            }else if(customFee==true){
			            	if(amountPaid.compareTo(actualAmt)>0){
			            		fprv.setFg14BAmt(BigDecimal.ZERO);
			            		feeBT14 = feeBT14.add(BigDecimal.ZERO);
			            	}else{
						        fprv.setFg14BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
						        feeBT14 = feeBT14.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
			            	}
			            }
				        fprv.setEnableFeePresent(true);
					}

					if(fee.equals(fee15) && actualAmt.compareTo(BigDecimal.ZERO)==1){
						enablefg15=true;
						fprv.setFg15Amt(amountPaid);
						feeT15  = feeT15.add(amountPaid);
				        fprv.setFg15TAmt(actualAmt);
				        feeActT15  = feeActT15.add(actualAmt);
			            if(customFee==false){
					        fprv.setFg15BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
					        feeBT15 = feeBT15.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
			            }else if(customFee==true){
			            	if(amountPaid.compareTo(actualAmt)>0){
			            		fprv.setFg15BAmt(BigDecimal.ZERO);
			            		feeBT15 = feeBT15.add(BigDecimal.ZERO);
			            	}else{
						        fprv.setFg15BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
						        feeBT15 = feeBT15.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
			            	}
			            }
				        fprv.setEnableFeePresent(true);
					}

					if(fee.equals(fee16) && actualAmt.compareTo(BigDecimal.ZERO)==1){
						enablefg16=true;
						fprv.setFg16Amt(amountPaid);
						feeT16  = feeT16.add(amountPaid);
				        fprv.setFg16TAmt(actualAmt);
				        feeActT16  = feeActT16.add(actualAmt);
			            if(customFee==false){
					        fprv.setFg16BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
					        feeBT16 = feeBT16.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
			            }else if(customFee==true){
			            	if(amountPaid.compareTo(actualAmt)>0){
			            		fprv.setFg16BAmt(BigDecimal.ZERO);
			            		feeBT16 = feeBT16.add(BigDecimal.ZERO);
			            	}else{
						        fprv.setFg16BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
						        feeBT16 = feeBT16.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
			            	}
			            }
				        fprv.setEnableFeePresent(true);
					}

					if(fee.equals(fee17) && actualAmt.compareTo(BigDecimal.ZERO)==1){
						enablefg17=true;
						fprv.setFg17Amt(amountPaid);
						feeT17  = feeT17.add(amountPaid);
				        fprv.setFg17TAmt(actualAmt);
				        feeActT17  = feeActT17.add(actualAmt);
			            if(customFee==false){
					        fprv.setFg17BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
					        feeBT17 = feeBT17.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
			            }else if(customFee==true){
			            	if(amountPaid.compareTo(actualAmt)>0){
			            		fprv.setFg17BAmt(BigDecimal.ZERO);
			            		feeBT17 = feeBT17.add(BigDecimal.ZERO);
			            	}else{
						        fprv.setFg17BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
						        feeBT17 = feeBT17.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
			            	}
			            }
				        fprv.setEnableFeePresent(true);
					}
					
					if(fee.equals(fee18) && actualAmt.compareTo(BigDecimal.ZERO)==1){
						enablefg18=true;
						fprv.setFg18Amt(amountPaid);
						feeT18  = feeT18.add(amountPaid);
				        fprv.setFg18TAmt(actualAmt);
				        feeActT18  = feeActT18.add(actualAmt);
			            if(customFee==false){
					        fprv.setFg18BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
					        feeBT18 = feeBT18.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
			            }else if(customFee==true){
						    if(amountPaid.compareTo(actualAmt)>0){
					            fprv.setFg18BAmt(BigDecimal.ZERO);
					            feeBT18 = feeBT18.add(BigDecimal.ZERO);
						    }else{
						        fprv.setFg18BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
						        feeBT18 = feeBT18.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
						    }
			            }
				        fprv.setEnableFeePresent(true);
					}
					
					if(fee.equals(fee19) && actualAmt.compareTo(BigDecimal.ZERO)==1){
						enablefg19=true;
						fprv.setFg19Amt(amountPaid);
						feeT19  = feeT19.add(amountPaid);
				        fprv.setFg19TAmt(actualAmt);
				        feeActT19  = feeActT19.add(actualAmt);
			            if(customFee==false){
					        fprv.setFg19BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
					        feeBT19 = feeBT19.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
			            }else if(customFee==true){
						    if(amountPaid.compareTo(actualAmt)>0){
					            fprv.setFg19BAmt(BigDecimal.ZERO);
					            feeBT19 = feeBT19.add(BigDecimal.ZERO);
						    }else{
						        fprv.setFg19BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
						        feeBT19 = feeBT19.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
						    }
			            }
				        fprv.setEnableFeePresent(true);
					}
					
					if(fee.equals(fee20) && actualAmt.compareTo(BigDecimal.ZERO)==1){
						enablefg20=true;
						fprv.setFg20Amt(amountPaid);
						feeT20  = feeT20.add(amountPaid);
				        fprv.setFg20TAmt(actualAmt);
				        feeActT20  = feeActT20.add(actualAmt);
			            if(customFee==false){
					        fprv.setFg20BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
					        feeBT20 = feeBT20.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
			            }else if(customFee==true){
						    if(amountPaid.compareTo(actualAmt)>0){
					        	fprv.setFg20BAmt(BigDecimal.ZERO);
					        	feeBT20 = feeBT20.add(BigDecimal.ZERO);
						    }else{
						        fprv.setFg20BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
						        feeBT20 = feeBT20.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
						    }
			            }
				        fprv.setEnableFeePresent(true);
					}
					
					//Row and overall totals, added for every fee with an amount. 
					fprv.setFgTAmt(fprv.getFgTAmt().add(amountPaid));
					// The row and grand totals take every fee with a positive expected amount,
					// whichever slot it fills, including fees beyond the twentieth that fill no
					// slot.
					paidAmount = paidAmount.add(amountPaid);
					fprv.setFgActualTAmt(fprv.getFgActualTAmt().add(actualAmt));
					totalAmount = totalAmount.add(actualAmt);
					// The same zero floor used in the slots applies to the row and grand balance:
					// a custom fee paid beyond its expected amount adds nothing.
					if(customFee==true && (amountPaid.compareTo(actualAmt)>0)){
						fprv.setFgBTAmt(fprv.getFgBTAmt().add(BigDecimal.ZERO));
						balanceAmount = balanceAmount.add(BigDecimal.ZERO);
					}else{
					    fprv.setFgBTAmt(fprv.getFgBTAmt().add(actualAmt.subtract(amountPaid).subtract(discountAmt)));
					    balanceAmount = balanceAmount.add(actualAmt.subtract(amountPaid).subtract(discountAmt));				
					}
				}
			}
		}
	}

    /**
     * Builds one summary row per division, in the fixed order nursery, primary, middle, higher, by
     * summing the per-slot expected, paid and balance amounts of that division's grade rows.
     * Grades without a division are skipped, and a division none of whose grades is flagged by
     * enableFeePresent is not added.
     */
    public void formGradeDivisionWiseStatement() {
        List<String> divisionList = new ArrayList<String>();
        //Nursery,Primary,Middle,Higher
        divisionList.add(Division.NURSERY.toString());
        divisionList.add(Division.PRIMARY.toString());
        divisionList.add(Division.MIDDLE.toString());
        divisionList.add(Division.HIGHER.toString());
        for(String div : divisionList) {
            FeePaymentReportVariables grdFprv = new FeePaymentReportVariables();
            grdFprv.setDivision(div);
            List<FeePaymentReportVariables> feePaymentReportVariablesList =
                new ArrayList<FeePaymentReportVariables>();
            for(FeePaymentReportVariables fprv : feePaymentReportVarList) {
                if(fprv.getGrade().getDivision()!=null
                        && div.equals(fprv.getGrade().getDivision().toString())) {
                    //Summing total of each fee
                    grdFprv.setFg1TAmt(grdFprv.getFg1TAmt().add(fprv.getFg1TAmt()));
                    // The getters of both rows must return non-null amounts for these additions to
                    // work.
                    grdFprv.setFg2TAmt(grdFprv.getFg2TAmt().add(fprv.getFg2TAmt()));
                    grdFprv.setFg3TAmt(grdFprv.getFg3TAmt().add(fprv.getFg3TAmt()));
                    grdFprv.setFg4TAmt(grdFprv.getFg4TAmt().add(fprv.getFg4TAmt()));
                    grdFprv.setFg5TAmt(grdFprv.getFg5TAmt().add(fprv.getFg5TAmt()));
                    grdFprv.setFg6TAmt(grdFprv.getFg6TAmt().add(fprv.getFg6TAmt()));
                    grdFprv.setFg7TAmt(grdFprv.getFg7TAmt().add(fprv.getFg7TAmt()));
                    grdFprv.setFg8TAmt(grdFprv.getFg8TAmt().add(fprv.getFg8TAmt()));
                    grdFprv.setFg9TAmt(grdFprv.getFg9TAmt().add(fprv.getFg9TAmt()));
                    grdFprv.setFg10TAmt(grdFprv.getFg10TAmt().add(fprv.getFg10TAmt()));
                    grdFprv.setFg11TAmt(grdFprv.getFg11TAmt().add(fprv.getFg11TAmt()));
                    grdFprv.setFg12TAmt(grdFprv.getFg12TAmt().add(fprv.getFg12TAmt()));
                    grdFprv.setFg13TAmt(grdFprv.getFg13TAmt().add(fprv.getFg13TAmt()));
                    grdFprv.setFg14TAmt(grdFprv.getFg14TAmt().add(fprv.getFg14TAmt()));
                    grdFprv.setFg15TAmt(grdFprv.getFg15TAmt().add(fprv.getFg15TAmt()));
                    grdFprv.setFg16TAmt(grdFprv.getFg16TAmt().add(fprv.getFg16TAmt()));
                    grdFprv.setFg17TAmt(grdFprv.getFg17TAmt().add(fprv.getFg17TAmt()));
                    grdFprv.setFg18TAmt(grdFprv.getFg18TAmt().add(fprv.getFg18TAmt()));
                    grdFprv.setFg19TAmt(grdFprv.getFg19TAmt().add(fprv.getFg19TAmt()));
                    grdFprv.setFg20TAmt(grdFprv.getFg20TAmt().add(fprv.getFg20TAmt()));

                    // The expected-amount total comes first, then the paid amounts and the
                    // balances, mirroring the slot groups filled by the details step.
                    grdFprv.setFgActualTAmt(grdFprv.getFgActualTAmt().add(fprv.getFgActualTAmt()));

                    grdFprv.setFg1Amt(grdFprv.getFg1Amt().add(fprv.getFg1Amt()));
                    grdFprv.setFg2Amt(grdFprv.getFg2Amt().add(fprv.getFg2Amt()));
                    grdFprv.setFg3Amt(grdFprv.getFg3Amt().add(fprv.getFg3Amt()));
                    grdFprv.setFg4Amt(grdFprv.getFg4Amt().add(fprv.getFg4Amt()));
                    grdFprv.setFg5Amt(grdFprv.getFg5Amt().add(fprv.getFg5Amt()));
                    grdFprv.setFg6Amt(grdFprv.getFg6Amt().add(fprv.getFg6Amt()));
                    grdFprv.setFg7Amt(grdFprv.getFg7Amt().add(fprv.getFg7Amt()));
                    grdFprv.setFg8Amt(grdFprv.getFg8Amt().add(fprv.getFg8Amt()));
                    grdFprv.setFg9Amt(grdFprv.getFg9Amt().add(fprv.getFg9Amt()));
                    grdFprv.setFg10Amt(grdFprv.getFg10Amt().add(fprv.getFg10Amt()));
                    grdFprv.setFg11Amt(grdFprv.getFg11Amt().add(fprv.getFg11Amt()));
                    grdFprv.setFg12Amt(grdFprv.getFg12Amt().add(fprv.getFg12Amt()));
                    grdFprv.setFg13Amt(grdFprv.getFg13Amt().add(fprv.getFg13Amt()));
                    grdFprv.setFg14Amt(grdFprv.getFg14Amt().add(fprv.getFg14Amt()));
                    grdFprv.setFg15Amt(grdFprv.getFg15Amt().add(fprv.getFg15Amt()));
                    grdFprv.setFg16Amt(grdFprv.getFg16Amt().add(fprv.getFg16Amt()));
                    grdFprv.setFg17Amt(grdFprv.getFg17Amt().add(fprv.getFg17Amt()));
                    grdFprv.setFg18Amt(grdFprv.getFg18Amt().add(fprv.getFg18Amt()));
                    grdFprv.setFg19Amt(grdFprv.getFg19Amt().add(fprv.getFg19Amt()));
                    grdFprv.setFg20Amt(grdFprv.getFg20Amt().add(fprv.getFg20Amt()));

                    grdFprv.setFgTAmt(grdFprv.getFgTAmt().add(fprv.getFgTAmt()));

                    grdFprv.setFg1BAmt(grdFprv.getFg1BAmt().add(fprv.getFg1BAmt()));
                    grdFprv.setFg2BAmt(grdFprv.getFg2BAmt().add(fprv.getFg2BAmt()));
                    grdFprv.setFg3BAmt(grdFprv.getFg3BAmt().add(fprv.getFg3BAmt()));
                    grdFprv.setFg4BAmt(grdFprv.getFg4BAmt().add(fprv.getFg4BAmt()));
                    grdFprv.setFg5BAmt(grdFprv.getFg5BAmt().add(fprv.getFg5BAmt()));
                    grdFprv.setFg6BAmt(grdFprv.getFg6BAmt().add(fprv.getFg6BAmt()));
                    grdFprv.setFg7BAmt(grdFprv.getFg7BAmt().add(fprv.getFg7BAmt()));
                    grdFprv.setFg8BAmt(grdFprv.getFg8BAmt().add(fprv.getFg8BAmt()));
                    grdFprv.setFg9BAmt(grdFprv.getFg9BAmt().add(fprv.getFg9BAmt()));
                    grdFprv.setFg10BAmt(grdFprv.getFg10BAmt().add(fprv.getFg10BAmt()));
                    grdFprv.setFg11BAmt(grdFprv.getFg11BAmt().add(fprv.getFg11BAmt()));
                    grdFprv.setFg12BAmt(grdFprv.getFg12BAmt().add(fprv.getFg12BAmt()));
                    grdFprv.setFg13BAmt(grdFprv.getFg13BAmt().add(fprv.getFg13BAmt()));
                    grdFprv.setFg14BAmt(grdFprv.getFg14BAmt().add(fprv.getFg14BAmt()));
                    grdFprv.setFg15BAmt(grdFprv.getFg15BAmt().add(fprv.getFg15BAmt()));
                    grdFprv.setFg16BAmt(grdFprv.getFg16BAmt().add(fprv.getFg16BAmt()));
                    grdFprv.setFg17BAmt(grdFprv.getFg17BAmt().add(fprv.getFg17BAmt()));
                    grdFprv.setFg18BAmt(grdFprv.getFg18BAmt().add(fprv.getFg18BAmt()));
                    grdFprv.setFg19BAmt(grdFprv.getFg19BAmt().add(fprv.getFg19BAmt()));
                    grdFprv.setFg20BAmt(grdFprv.getFg20BAmt().add(fprv.getFg20BAmt()));
                    grdFprv.setFgBTAmt(grdFprv.getFgBTAmt().add(fprv.getFgBTAmt()));

                    // Every grade of the division adds to the sums, but only grades with a fee
                    // present are listed under it.
                    if(fprv.isEnableFeePresent()) {
                        feePaymentReportVariablesList.add(fprv);
                    }
                }
                // The same list object is assigned on each pass of the inner loop, so the summary
                // row ends up with this division's list.
                grdFprv.setFeePaymentReportVariablesList(feePaymentReportVariablesList);
            }
            // A division appears only if at least one of its grades is listed.
            if(grdFprv.getFeePaymentReportVariablesList()!=null
                    && !grdFprv.getFeePaymentReportVariablesList().isEmpty()) {
                gradeDivisionWiseStatementList.add(grdFprv);
            }
        }
     }

    //Finds the fees total for students in a grade and fee name.
    public BigDecimal findFeesTotal(Fee fee,Grade grade) {
        // Sums what the grade's students are charged for this fee across their fee groups in
        // studentFeeGrpMap, with one FeeAmount query per student and group. Monthly groups count
        // the amount times the number of months, term groups the amount times the number of terms,
        // and other groups the amount times the quantity for material groups with a quantity,
        // otherwise the plain amount. Example: monthly 500 for 10 months gives 5000 per student,
        // 150000 for 30 students.
        BigDecimal actualAmount = BigDecimal.ZERO;
        // gradeWiseStudentMap.get must find this grade; callers pass grade rows built from that
        // map's keys.
        for(Student stud : gradeWiseStudentMap.get(grade)) {
            List<FeeGroup> feeGrpList = studentFeeGrpMap.get(stud);
            // A student missing from the map, or with no groups, adds nothing.
            if(feeGrpList!=null && !feeGrpList.isEmpty()) {
                for(FeeGroup fg : feeGrpList) {
                    //Flags that a custom fee is present if any student has one set
                    if(fg.isCustomFee()) {
                        customFee=true;
                    }
                    // The query filters by group, fee and grade, so only FeeAmounts of this fee
                    // count.
                    List<FeeAmount> feeAmtList = feeAmountJpa.findFeeAmountByGroupGrade(fg, fee, grade
                            ,profileService.getSchool().getProfile());
                    if(feeAmtList!=null && !feeAmtList.isEmpty()) {
                        for(FeeAmount fa : feeAmtList) {
                            if(fg.isMonthlyFee()) {
                                actualAmount = actualAmount.add(fa.getAmount().multiply
                                        (new BigDecimal(fg.getNoOfMonths().intValue())));
                            }
                            if(fg.isTermFee()) {
                                actualAmount = actualAmount.add(fa.getAmount().
                                        multiply(new BigDecimal(fg.getNoOfTerms().intValue())));
                            }
                            // Material-group lines are multiplied by their quantity when one is
                            // set; monthly and term groups are excluded from this branch.
                            if(fg.getMaterialGroup()!=null && fa.getAmount()!=null
                                    && !fg.isMonthlyFee() && !fg.isTermFee()) {
                                if(fa.getQuantity()!=null) {
                                    actualAmount = actualAmount.add(fa.getAmount().multiply(fa.getQuantity()));
                                }
                                else {
                                    actualAmount = actualAmount.add(fa.getAmount());
                                }
                            } else if(fa.getAmount()!=null
                                    && !fg.isMonthlyFee() && !fg.isTermFee()) {
                                // Remaining lines add their plain amount once.
                                actualAmount = actualAmount.add(fa.getAmount());
                            }
                        }
                    }
                }
            }
        }
        return actualAmount;
    }

    /**
     * Builds the date-wise collection: one row per day with payments, holding one sub-row per
     * student or temporary student who paid that day. fetchFeePaidAmountDetails then fills the
     * slot amounts, after which students with a zero total and days left with no students are
     * removed.
     */
    public void fetchAllFeeCollection() {
        refreshList();
        feePaymentReportVarList = new ArrayList<FeePaymentReportVariables>();
        divisionFPReportList = new ArrayList<FeePaymentReportVariables>();
        fetchFeeNames(feeList);
        List<FeePayment> feePaidList = feePaymentJpa.findFeesCollection(fromDate,toDate);
        // Sorting with the FeePayment natural ordering before the days are collected fixes the
        // order of the date rows.
        Collections.sort(feePaidList);
        List<Date> feePaidDateList = new ArrayList<Date>();
        int count=1;
        for (FeePayment fp : feePaidList) {
            if(!feePaidDateList.contains(SchoolCalendarUtils.getDateWithoutTime(fp.getTransDate()))) {
                feePaidDateList.add(SchoolCalendarUtils.getDateWithoutTime(fp.getTransDate()));
            }
        }
        for (Date date : feePaidDateList) {
            FeePaymentReportVariables fpRptVar = new FeePaymentReportVariables();
            fpRptVar.setId(count++);
            fpRptVar.setDate(date);
            List<FeePaymentReportVariables> feePaymentRptList = new ArrayList<FeePaymentReportVariables>();
            List<FeePayment> feePaidTempList = feePaymentJpa.findFeesCollection(date,date);
            // Holds Student or TempStudent objects, so a temporary student is tracked separately
            // from enrolled students.
            List<Object> tempStudentIdList = new ArrayList<Object>();
            Iterator<FeePayment> fpIt = feePaidTempList.iterator();
            int countTemp=1;
            BigDecimal amtPaid=BigDecimal.ZERO;
            while(fpIt.hasNext()) {
                FeePayment fpa1 = fpIt.next();
                if(SchoolCalendarUtils.getDateWithoutTime(fpa1.getTransDate())
                        .equals(SchoolCalendarUtils.getDateWithoutTime(date))) {
                    // A payment adds a sub-row when its student, or its temporary student, has not
                    // appeared yet that day.
                    if(fpa1.getStudent()!=null && !tempStudentIdList.contains(fpa1.getStudent())
                            || fpa1.getTempStudent()!=null && !tempStudentIdList.contains(fpa1.getTempStudent())) {
                        FeePaymentReportVariables fpRptTempVar = new FeePaymentReportVariables();
                        fpRptTempVar.setId(countTemp++);
                        fpRptTempVar.setDate(date);
                        fpRptTempVar.setReceiptNo(fpa1.getReceiptId().toString());
                        if(fpa1.getStudent()!=null) {
                            fpRptTempVar.setStudent(fpa1.getStudent());
                            fpRptTempVar.setStudentName(fpa1.getStudent().getFirstName());
                            fpRptTempVar.setGradeSection(fpa1.getStudent().getGrade().getName()+" "+
                                    fpa1.getStudent().getSection().getName());
                        }
                        if(fpa1.getTempStudent()!=null) {
                            fpRptTempVar.setTempStudent(fpa1.getTempStudent());
                            fpRptTempVar.setStudentName(fpa1.getTempStudent().getFirstName());
                            fpRptTempVar.setGradeSection(fpa1.getTempStudent().getGrade().getName());
                        }
                        amtPaid = amtPaid.add(fpa1.getAmountPaid());
                        feePaymentRptList.add(fpRptTempVar);
                        // The key stored is the student, or the temporary student when there is no
                        // student, matching the test above.
                        tempStudentIdList.add(fpa1.getStudent() != null ? fpa1.getStudent() : fpa1.getTempStudent());
                    }
                    // Same-day payments are removed from the working list whether or not they
                    // created a sub-row.
                    fpIt.remove();
                }
            }
            fpRptVar.setFeePaymentReportVariablesList(feePaymentRptList);
            feePaymentReportVarList.add(fpRptVar);
        }
        // The slots must already be set; fetchFeeNames ran above.
        fetchFeePaidAmountDetails(feePaymentReportVarList,feeList);
        for(FeePaymentReportVariables finalFp : feePaymentReportVarList) {
            Iterator<FeePaymentReportVariables> fpIt = finalFp.getFeePaymentReportVariablesList().iterator();
            while(fpIt.hasNext()) {
                FeePaymentReportVariables subFp = fpIt.next();
                // Students whose payments matched none of the selected fees are removed, since
                // their total stayed zero.
                if(subFp.getFgTAmt().compareTo(BigDecimal.ZERO)==0) {
                    fpIt.remove();
                }
            }
        }
        // A day left with no students is removed, so the export shows only days with collections
        // for the selected fees.
        Iterator<FeePaymentReportVariables> finalItr = feePaymentReportVarList.iterator();
        while(finalItr.hasNext()) {
            FeePaymentReportVariables finalL = finalItr.next();
            if(finalL.getFeePaymentReportVariablesList()==null || finalL.getFeePaymentReportVariablesList().isEmpty()) {
                finalItr.remove();
            }
        }
    }

	/**
	 * Division collection: for each division, one sub-row per payment day with per-slot amounts
	 * from the cash book for that division, plus per-slot division sums. Days with nothing
	 * collected, and divisions left with no days, are removed at the end.
	 */
	public void fetchDivisionFeeCollection()
	{
		// An inverted date range is rejected before any state is cleared.
		if(fromDate.compareTo(toDate) > 0)
		{
			JSFHelper.addErrorMessage("Start date shouldn't be greater than end date.");
			return;
		}
		refreshList();
		feePaymentReportVarList = new ArrayList<>();
		divisionFPReportList = new ArrayList<>();
		fetchFeeNames(feeList);
		List<FeePayment> feePaidList = feePaymentJpa.findFeesCollection(fromDate, toDate);
		Collections.sort(feePaidList);
		List<Date> feePaidDateList = new ArrayList<>();
		for(FeePayment fp: feePaidList)
			if(!feePaidDateList.contains(SchoolCalendarUtils.getDateWithoutTime(fp.getTransDate())))
				feePaidDateList.add(SchoolCalendarUtils.getDateWithoutTime(fp.getTransDate()));

		Object[] obj;
		// No division filter means every value of Division is used.
		if(null == divisionL || divisionL.isEmpty() || divisionL.size() <= 0)
			obj = Division.values();
		else
			obj = divisionL.toArray();
		 for(Object div : obj)
		 {	 
			 FeePaymentReportVariables fprv = new FeePaymentReportVariables();
			 fprv.setDivision(div.toString());
  			 // Replaced for each division, so after the loop it holds the last division's date
  			 // rows; each division row keeps its own list.
  			 feePaymentReportVarList = new ArrayList<>();
			 for(Date date: feePaidDateList)
			 {
			    FeePaymentReportVariables subFpr = new FeePaymentReportVariables();
			    subFpr.setDate(date);
				 for(Fee fee : feeList)
					{
						 // The division is set on cashBookBean before each query.
						 cashBookBean.setDivisionFeeColl(div.toString());
						BigDecimal amountPaid = cashBookBean.findFeesTotalOld(fee, date, date);
					    if(amountPaid != null)
					    {
					    	// A positive amount fills the day's slot and row total and adds to the
					    	// division's slot sum; the feeT totals grow across all divisions.
					    	if(fee.equals(fee1) && amountPaid.compareTo(BigDecimal.ZERO) == 1)
					    	{
								enablefg1 = true;
								subFpr.setFg1Amt(amountPaid);
								feeT1 = feeT1.add(amountPaid);
								subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
								fprv.setFg1Amt(fprv.getFg1Amt().add(amountPaid));
					    	}	
						
					    	if(fee.equals(fee2) && amountPaid.compareTo(BigDecimal.ZERO) == 1)
						    {
					    		enablefg2 = true;
					    		subFpr.setFg2Amt(amountPaid);
							    feeT2 = feeT2.add(amountPaid);
							    subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
							    fprv.setFg2Amt(fprv.getFg2Amt().add(amountPaid));
						    }
							 
					    	if(fee.equals(fee3) && amountPaid.compareTo(BigDecimal.ZERO) == 1)
						    {
					    		enablefg3 = true;
							    subFpr.setFg3Amt(amountPaid);
							    feeT3 = feeT3.add(amountPaid);
							    subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
							    fprv.setFg3Amt(fprv.getFg3Amt().add(amountPaid));		
						    }
						
					    	if(fee.equals(fee4) && amountPaid.compareTo(BigDecimal.ZERO) == 1)
						    { 
					    		enablefg4 = true;
							    subFpr.setFg4Amt(amountPaid);
							    feeT4 = feeT4.add(amountPaid);
							    subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
							    fprv.setFg4Amt(fprv.getFg4Amt().add(amountPaid));
						    }
						
					    	if(fee.equals(fee5) && amountPaid.compareTo(BigDecimal.ZERO) == 1)
						    { 
					    		enablefg5 = true;
								subFpr.setFg5Amt(amountPaid);
								feeT5 = feeT5.add(amountPaid);
								subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
								fprv.setFg5Amt(fprv.getFg5Amt().add(amountPaid));
				    	    }
					    	
					    	if(fee.equals(fee6) && amountPaid.compareTo(BigDecimal.ZERO) == 1)
					    	{ 
					    		enablefg6 = true;
								subFpr.setFg6Amt(amountPaid);
								feeT6 = feeT6.add(amountPaid);
								subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
								fprv.setFg6Amt(fprv.getFg6Amt().add(amountPaid));
						    }
					    	
					    	if(fee.equals(fee7) && amountPaid.compareTo(BigDecimal.ZERO) == 1)
					    	{
					    		enablefg7 = true;
								subFpr.setFg7Amt(amountPaid);
								feeT7 = feeT7.add(amountPaid);
								subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
								fprv.setFg7Amt(fprv.getFg7Amt().add(amountPaid));
						    }
						
					    	if(fee.equals(fee8) && amountPaid.compareTo(BigDecimal.ZERO) == 1)
						    { 
					    		enablefg8 = true;
								subFpr.setFg8Amt(amountPaid);
								feeT8 = feeT8.add(amountPaid);
								subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
								fprv.setFg8Amt(fprv.getFg8Amt().add(amountPaid));
						    }
					    	
					    	if(fee.equals(fee9) && amountPaid.compareTo(BigDecimal.ZERO) == 1)
						    { 
					    		enablefg9 = true;
								subFpr.setFg9Amt(amountPaid);
								feeT9 = feeT9.add(amountPaid);
								subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
								fprv.setFg9Amt(fprv.getFg9Amt().add(amountPaid));
						    }
					    	
					    	if(fee.equals(fee10) && amountPaid.compareTo(BigDecimal.ZERO) == 1)
						    { 
					    		enablefg10 = true;
								subFpr.setFg10Amt(amountPaid);
								feeT10 = feeT10.add(amountPaid);
								subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
								fprv.setFg10Amt(fprv.getFg10Amt().add(amountPaid));
						    }
					    	
					    	if(fee.equals(fee11) && amountPaid.compareTo(BigDecimal.ZERO) == 1)					 
					    	{ 
					    		enablefg11 = true;
								subFpr.setFg11Amt(amountPaid);
								feeT11 = feeT11.add(amountPaid);
								subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
								fprv.setFg11Amt(fprv.getFg11Amt().add(amountPaid));
								
					    	}
							
					    	if(fee.equals(fee12) && amountPaid.compareTo(BigDecimal.ZERO) == 1)
						    { 
					    		enablefg12 = true;
								subFpr.setFg12Amt(amountPaid);
								feeT12 = feeT12.add(amountPaid);
								subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
								fprv.setFg12Amt(fprv.getFg12Amt().add(amountPaid));
						    }
							
					    	if(fee.equals(fee13) && amountPaid.compareTo(BigDecimal.ZERO) == 1)
				    	    { 
					    		enablefg13 = true;
								subFpr.setFg13Amt(amountPaid);
								feeT13 = feeT13.add(amountPaid);
								subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
								fprv.setFg13Amt(fprv.getFg13Amt().add(amountPaid));
					    	 }
					    	
					    	if(fee.equals(fee14) && amountPaid.compareTo(BigDecimal.ZERO) == 1)
						    { 
					    		enablefg14 = true;
								subFpr.setFg14Amt(amountPaid);
								feeT14 = feeT14.add(amountPaid);
								subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
								fprv.setFg14Amt(fprv.getFg14Amt().add(amountPaid));
						    }
						
					    	if(fee.equals(fee15) && amountPaid.compareTo(BigDecimal.ZERO) == 1)
				    	    { 
					    		enablefg15 = true;
								subFpr.setFg15Amt(amountPaid);
								feeT15=feeT15.add(amountPaid);
								subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
								fprv.setFg15Amt(fprv.getFg15Amt().add(amountPaid));
				    	    }
					    	
					    	if(fee.equals(fee16) && amountPaid.compareTo(BigDecimal.ZERO) == 1)
						    { 
					    		enablefg16 = true;
								subFpr.setFg16Amt(amountPaid);
								feeT16 = feeT16.add(amountPaid);
								subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
								fprv.setFg16Amt(fprv.getFg16Amt().add(amountPaid));
						    }
						
					    	if(fee.equals(fee17) && amountPaid.compareTo(BigDecimal.ZERO) == 1)
				    	    { 
					    		enablefg17 = true;
								subFpr.setFg17Amt(amountPaid);
								feeT17 = feeT17.add(amountPaid);
								subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
								fprv.setFg17Amt(fprv.getFg17Amt().add(amountPaid));
				    	    }
					    	
					    	if(fee.equals(fee18) && amountPaid.compareTo(BigDecimal.ZERO) == 1)
				    	    { 
					    		enablefg18 = true;
								subFpr.setFg18Amt(amountPaid);
								feeT18 = feeT18.add(amountPaid);
								subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
								fprv.setFg18Amt(fprv.getFg18Amt().add(amountPaid));
				    	    }
					    	
					    	if(fee.equals(fee19) && amountPaid.compareTo(BigDecimal.ZERO) == 1)
				    	    { 
					    		enablefg19 = true;
								subFpr.setFg19Amt(amountPaid);
								feeT19= feeT19.add(amountPaid);
								subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
								fprv.setFg19Amt(fprv.getFg19Amt().add(amountPaid));
				    	    }
					    	
					    	if(fee.equals(fee20) && amountPaid.compareTo(BigDecimal.ZERO) == 1)
				    	    { 
					    		enablefg20 = true;
								subFpr.setFg20Amt(amountPaid);
								feeT20= feeT20.add(amountPaid);
								subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
								fprv.setFg20Amt(fprv.getFg20Amt().add(amountPaid));
				    	    }
					    	
							// The division total and grand total take every non-null amount, zero
							// included.
							fprv.setFgTAmt(fprv.getFgTAmt().add(amountPaid)); 
							totalAmount = totalAmount.add(amountPaid);
					    }
				}
				feePaymentReportVarList.add(subFpr);
			}
			 fprv.setFeePaymentReportVariablesList(feePaymentReportVarList);			 
			 divisionFPReportList.add(fprv);
		 }		
			// Drop the dates without any collection
			for(FeePaymentReportVariables finalFp : divisionFPReportList)
			{
				Iterator<FeePaymentReportVariables> fpIt = finalFp.getFeePaymentReportVariablesList().iterator();
				while(fpIt.hasNext())
				{
					FeePaymentReportVariables subFp = fpIt.next();
					if(subFp.getFgTAmt().compareTo(BigDecimal.ZERO) == 0)
						fpIt.remove();
				}
			}
			// Drop the divisions left without any dates
			for(Iterator<FeePaymentReportVariables> finalItr = divisionFPReportList.iterator(); finalItr.hasNext();)
			{
				FeePaymentReportVariables finalL = finalItr.next();
				if(null == finalL.getFeePaymentReportVariablesList() || finalL.getFeePaymentReportVariablesList().isEmpty())
					finalItr.remove();
			}
	}

    /**
     * Fetch fees paid by students on the date of each report row
     */
    public void fetchFeePaidAmountDetails(List<FeePaymentReportVariables> feePaymentReportVarList, List<Fee> feeList) {

        // For each date row and selected fee, asks the cash book for that day's total. When it is
        // positive, the total goes into the fee's slot, and each matching cash-book entry's fee
        // amount is added to the sub-row of the same student or temporary student. The row object
        // is passed to the cash-book call, and the loops below read the row's getTemCahBkAmtList
        // afterwards.
        for (FeePaymentReportVariables fprv : feePaymentReportVarList) {
            for (Fee fee : feeList) {
                // Passing the same date as start and end asks for a single day's total.
                BigDecimal amountPaid = cashBookBean.findFeesTotal(fee, false, fprv.getDate(), fprv.getDate(), fprv);

                if (amountPaid != null) {

                    //fee1 count
                    if (fee.equals(fee1) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        enablefg1 = true;//colunm will be enabled if enablefield is true
                        fprv.setFg1Amt(amountPaid);
                        feeT1 = feeT1.add(amountPaid);
                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {

                                // A cash-book entry matches a sub-row by enrolled student or, for
                                // payments without one, by temporary student.
                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    // The sub-row receives the entry's FeeAmount amount. Example:
                                    // two matching entries of 1500 for one student add 3000 to
                                    // that student's slot and total.
                                    fprvTp.setFg1Amt(fprvTp.getFg1Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));

                                }

                            }

                        }
                    }

                    //fee2 count
                    if (fee.equals(fee2) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        enablefg2 = true;
                        fprv.setFg2Amt(amountPaid);
                        feeT2 = feeT2.add(amountPaid);
                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {

                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    fprvTp.setFg2Amt(fprvTp.getFg2Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));
                                }

                            }
                        }
                    }

                    //fee3 count
                    if (fee.equals(fee3) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        enablefg3 = true;
                        fprv.setFg3Amt(amountPaid);
                        feeT3 = feeT3.add(amountPaid);
                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {

                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    fprvTp.setFg3Amt(fprvTp.getFg3Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));
                                }

                            }
                        }
                    }

                    //fee4 count
                    if (fee.equals(fee4) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        enablefg4 = true;
                        fprv.setFg4Amt(amountPaid);
                        feeT4 = feeT4.add(amountPaid);
                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {

                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    fprvTp.setFg4Amt(fprvTp.getFg4Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));
                                }

                            }
                        }
                    }

                    //fee5 count
                    if (fee.equals(fee5) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        enablefg5 = true;
                        fprv.setFg5Amt(amountPaid);
                        feeT5 = feeT5.add(amountPaid);
                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {

                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    fprvTp.setFg5Amt(fprvTp.getFg5Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));
                                }

                            }
                        }
                    }

                    //fee6 count
                    if (fee.equals(fee6) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        enablefg6 = true;
                        fprv.setFg6Amt(amountPaid);
                        feeT6 = feeT6.add(amountPaid);
                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {

                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    fprvTp.setFg6Amt(fprvTp.getFg6Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));
                                }

                            }
                        }
                    }

                    //fee7 count
                    if (fee.equals(fee7) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        enablefg7 = true;
                        fprv.setFg7Amt(amountPaid);
                        feeT7 = feeT7.add(amountPaid);

                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {

                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    fprvTp.setFg7Amt(fprvTp.getFg7Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));
                                }

                            }
                        }
                    }

                    //fee8 count
                    if (fee.equals(fee8) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        enablefg8 = true;
                        fprv.setFg8Amt(amountPaid);
                        feeT8 = feeT8.add(amountPaid);
                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {

                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    fprvTp.setFg8Amt(fprvTp.getFg8Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));
                                }

                            }
                        }
                    }

                    //fee9 count
                    if (fee.equals(fee9) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        enablefg9 = true;
                        fprv.setFg9Amt(amountPaid);
                        feeT9 = feeT9.add(amountPaid);
                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {

                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    fprvTp.setFg9Amt(fprvTp.getFg9Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));
                                }

                            }
                        }
                    }

                    //fee10 count
                    if (fee.equals(fee10) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        enablefg10 = true;
                        fprv.setFg10Amt(amountPaid);
                        feeT10 = feeT10.add(amountPaid);
                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {

                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    fprvTp.setFg10Amt(fprvTp.getFg10Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));
                                }

                            }

                        }
                    }

                    //fee11 count
                    if (fee.equals(fee11) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        enablefg11 = true;
                        fprv.setFg11Amt(amountPaid);
                        feeT11 = feeT11.add(amountPaid);
                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {

                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    fprvTp.setFg11Amt(fprvTp.getFg11Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));
                                }

                            }

                        }
                    }

                    //fee12 count
                    if (fee.equals(fee12) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        enablefg12 = true;
                        fprv.setFg12Amt(amountPaid);
                        feeT12 = feeT12.add(amountPaid);
                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {

                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    fprvTp.setFg12Amt(fprvTp.getFg12Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));
                                }

                            }

                        }
                    }

                    //fee13 count
                    if (fee.equals(fee13) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        enablefg13 = true;
                        fprv.setFg13Amt(amountPaid);
                        feeT13 = feeT13.add(amountPaid);
                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {

                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    fprvTp.setFg13Amt(fprvTp.getFg13Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));

                                }

                            }

                        }
                    }

                    //fee14 count
                    if (fee.equals(fee14) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        enablefg14 = true;
                        fprv.setFg14Amt(amountPaid);
                        feeT14 = feeT14.add(amountPaid);
                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {

                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    fprvTp.setFg14Amt(fprvTp.getFg14Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));
                                }

                            }

                        }
                    }

                    //fee15 count
                    if (fee.equals(fee15) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        enablefg15 = true;
                        fprv.setFg15Amt(amountPaid);
                        feeT15 = feeT15.add(amountPaid);
                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {

                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    fprvTp.setFg15Amt(fprvTp.getFg15Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));
                                }

                            }

                        }
                    }

                    //fee16 count
                    if (fee.equals(fee16) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        enablefg16 = true;
                        fprv.setFg16Amt(amountPaid);
                        feeT16 = feeT16.add(amountPaid);
                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {


                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    fprvTp.setFg16Amt(fprvTp.getFg16Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));
                                }

                            }

                        }
                    }

                    //fee17 count
                    if (fee.equals(fee17) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        enablefg17 = true;
                        fprv.setFg17Amt(amountPaid);
                        feeT17 = feeT17.add(amountPaid);
                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {

                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    fprvTp.setFg17Amt(fprvTp.getFg17Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));
                                }

                            }

                        }
                    }

                    //fee18 count
                    if (fee.equals(fee18) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        enablefg18 = true;
                        fprv.setFg18Amt(amountPaid);
                        feeT18 = feeT18.add(amountPaid);
                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {

                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    fprvTp.setFg18Amt(fprvTp.getFg18Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));
                                }

                            }
                        }
                    }

                    //fee19 count
                    if (fee.equals(fee19) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        enablefg19 = true;
                        fprv.setFg19Amt(amountPaid);
                        feeT19 = feeT19.add(amountPaid);
                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {

                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    fprvTp.setFg19Amt(fprvTp.getFg19Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));
                                }

                            }
                        }
                    }

                    //fee20 count
                    if (fee.equals(fee20) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        enablefg20 = true;
                        fprv.setFg20Amt(amountPaid);
                        feeT20 = feeT20.add(amountPaid);
                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {

                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    fprvTp.setFg20Amt(fprvTp.getFg20Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));
                                }

                            }

                        }
                    }

                    // The row total and grand total grow by the full day amount of every selected
                    // fee, including fees that fill no slot.
                    fprv.setFgTAmt(fprv.getFgTAmt().add(amountPaid));
                    totalAmount = totalAmount.add(amountPaid);

                }
            }
        }
    }

	/**
	 * Assigns the listed fees, in order, to slots one to twenty, storing both the Fee and its
	 * name. The pre-increment in the first test advances count once per fee, and fees after the
	 * twentieth get no slot. Example: [Tuition, Library] sets fee1 and fg1 to Tuition and fee2 and
	 * fg2 to Library, leaving the other slots as refreshList cleared them.
	 */
	public void fetchFeeNames(List<Fee> feeList){

		int count =0;

		if(feeList!=null && !feeList.isEmpty()){
			for(Fee fg : feeList){
				if(++count == 1){
					fg1 = fg.getName();
					fee1 = fg;
				}		if(count==2){
					fg2 = fg.getName();
					fee2 = fg;
				}		if(count==3){
					fg3 = fg.getName();
					fee3 = fg;
				}		if(count==4){
					fg4 = fg.getName();
					fee4 = fg;
				}		if(count==5){
					fg5 = fg.getName();
					fee5 = fg;
				}		if(count==6){
					fg6 = fg.getName();
					fee6 = fg;
				}		if(count==7){
					fg7 = fg.getName();
					fee7 = fg;
				}		if(count==8){
					fg8 = fg.getName();
					fee8 = fg;
				}		if(count==9){
					fg9 = fg.getName();
					fee9 = fg;
				}		if(count==10){
					fg10 = fg.getName();
					fee10 = fg;
				}		if(count==11){
					fg11 = fg.getName();
					fee11 = fg;
				}		if(count==12){
					fg12 = fg.getName();
					fee12 = fg;
				}		if(count==13){
					fg13 = fg.getName();
					fee13 = fg;
				}		if(count==14){
					fg14 = fg.getName();
					fee14 = fg;
				}		if(count==15){
					fg15 = fg.getName();
					fee15 = fg; 
				}		if(count==16){
					fg16 = fg.getName();
					fee16 = fg;
				}		if(count==17){
					fg17 = fg.getName();
					fee17 = fg;
				}		if(count==18){
					fg18 = fg.getName();
					fee18 = fg;
				}		if(count==19){
					fg19 = fg.getName();
					fee19 = fg;
				}		if(count==20){
					fg20 = fg.getName();
					fee20 = fg;
				}
			}
		}
	}

	/**
	 * Merges the given template with the data from the context and returns the
	 * result as HTML.
	 * 
	 * @return ByteArrayOutputStream (HTML)
	 */
	public ByteArrayOutputStream generateODTtoHTMLRpt() {

		// Holds the merged ODT first and is replaced by a fresh stream before conversion. On an
		// exception null is returned.
		ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
		// The branches here differ from the PDF path: a cheque payment switches to challen without
		// consulting enableChallen or the receipt names, the quick receipt keeps its own template
		// name, and the register and van reports are not handled.
		IContext context = null;
		try {
			// Load the template for the requested report and build its context

			if (reportName.equals("studentPaymentReceipt")) {
				if(student==null && tempStudent==null)
					reportName = "errorReport";

				// paymentType.equals is called directly, so paymentType must be set.
				if (paymentType.equals("CHEQUE"))
					reportName = "challen";

				writeToFile(reportName);
				context = reportName.equals("errorReport") ? report.createContext() : studentPaymentReceipt(report);
			} else if (reportName.equals("feeCollectionReport")) {

				if(cashBookAmounts==null || cashBookAmounts.size()<=0)
					reportName = "errorReport";

				writeToFile(reportName);
				// As in generateODTRpt, the collection context is built even when errorReport was
				// chosen.
				context = feeCollectionReport(report);
			} else if (reportName.equals("feePaymentQuickReceipt")) {
				if(student==null && tempStudent==null)
					reportName = "errorReport";

				writeToFile(reportName);
				context = feePaymentQuickReceipt(report);
			} else if (reportName.equals("noDueCertificate")) {
				if(student==null )
					reportName = "errorReport";
				writeToFile(reportName);
				context = noDueCertificate(report);

			} else if (reportName.equals("fullyPaidStudent")) {
				writeToFile(reportName);
				context = fullyPaidStudentReport(report);

			} else if (reportName.equals("classSectionWiseFeeTotal")) {
				writeToFile(reportName);
				context = classSectionWiseFeeTotalReport(report);

			}

			report.process(context, fileOutputStream);

			byte[] bytes = fileOutputStream.toByteArray();
			ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
			OdfTextDocument document = OdfTextDocument.loadDocument(bis);
			fileOutputStream = new ByteArrayOutputStream();
			// The XHTML converter is called with null options, so it uses its defaults.
			XHTMLConverter.getInstance().convert(document, fileOutputStream,
					null);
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
	 * Writes HTML ByteArrayOutputStream to response
	 */
	public void htmlReport() {

		// A null result means generation failed and the exception was already printed; the user
		// sees only the message.
		ByteArrayOutputStream reportOutput = generateODTtoHTMLRpt();
		if (reportOutput == null) {
			JSFHelper.addErrorMessage("Report could not be generated");
			return;
		}
		respHelp.writeToResponse("text/html", reportOutput, "html");

	}

	public void pdfReport() throws DocumentException, IOException {

		// Sent with application/pdf; download decides between attachment and inline.
		ByteArrayOutputStream reportOutput = generateODTtoPDF();
		if (reportOutput == null) {
			JSFHelper.addErrorMessage("Report could not be generated");
			return;
		}

		respHelp.writeToResponse("application/pdf", reportOutput, "pdf");

	}

	/**
	 * Exports the class-section totals. classWiseFeeDetails covers every grade and section, while
	 * the chosen grade and section names only fill the sheet's header, so both must be non-null
	 * objects.
	 */
	public void classSectionWiseFeeTotalReportXls() throws IOException, ParsePropertyException, InvalidFormatException {
		fetchProfile();
		CommonReportFileName = "";
		Map<String, Object> beans = new HashMap<String, Object>();
		classWiseFeeDetails();
		beans.put("grade", grade.getName());
		beans.put("section", section.getName());
		beans.put("feeTotalList", classSectionWiseFeeTotalList);
		beans.put("totalAmountTotal", totalAmountTotal);
		beans.put("paidAmountTotal", paidAmountTotal);
		beans.put("balanceAmountTotal", balanceAmountTotal);
		beans.put("schoolName", profileService.getSchool().getName());
		beans.put("schoolAddress", profileService.getSchool().getAddress().getStreetAddress1());
		beans.put("schoolCity", profileService.getSchool().getAddress().getCity());
		beans.put("schoolZip", profileService.getSchool().getAddress().getZip());
		beans.put("profile", profile.getName());

		XLSTransformer transformer = new XLSTransformer();

		FacesContext faces = FacesContext.getCurrentInstance();

		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition", "inline;filename="
				+ "classSectionWiseFeeTotal" + ".xls");

		transformer.transformXLS(
				JSFHelper.getServletContext().getRealPath(
						"/scripts/" + classSectionWiseFeeTotalFileName), beans,
						resp.getOutputStream());
		faces.responseComplete();
		CommonReportFileName = classSectionWiseFeeTotalFileName;
	}

	/**
	 * Builds the payment receipt for the payments of student or tempStudent on transDate. Totals,
	 * words, the partial flag and student details come first. Then discounts are reconstructed,
	 * fee lines are built according to fee type, and fee group names, aliases and receipt group
	 * flags are added. The first payment is read without an emptiness check, so at least one
	 * payment must exist on that date.
	 */
	private IContext studentPaymentReceipt(IXDocReport report)
			throws XDocReportException {
		List<FeePayment> feePaymentList = new ArrayList<FeePayment>();
		IContext context = report.createContext();
		List<FeeAmount> feeAmountListTemp = new ArrayList<FeeAmount>();
		BigDecimal totAmt = BigDecimal.ZERO;
		BigDecimal amnt = BigDecimal.ZERO;

		Integer count = 0;
		
		fetchProfile();
		
		if (student != null) {
			enableStudent = true;
			// Payments are looked up by the selected student, the transaction date and the
			// resolved profile.
			feePaymentList = feePaymentJpa.findFeePaymentIdByStudentByTransDate(student, transDate, profile);
			// Clearing the other selection keeps the rest of this method, and later receipts, from
			// mixing the two kinds of student.
			tempStudent = null;
						
		} else if (tempStudent != null) {
			enableStudent = false;
			feePaymentList = feePaymentJpa.findFeePaymentIdByStudentByTransDate(tempStudent, transDate, profile);
		
			student = null;
		}
		
		// Reset before summing, so the totals belong to this receipt; since they are bean fields,
		// the page can also read them after generation.
		amountPaid = BigDecimal.ZERO;
		totalAmount = BigDecimal.ZERO;

		log.debug("Run fee amount add code");
		
		for (FeePayment payment : feePaymentList) {
			
			log.debug(new StringBuilder("Amount Paid: ").append(payment.getAmountPaid())
					.append("total Amount").append(payment.getTotalAmount()).toString());
			
			amountPaid = amountPaid.add(payment.getAmountPaid());
			totalAmount = totalAmount.add(payment.getTotalAmount());
		}
		
		 // ICU's English spell-out rules turn the amount into words, for example 1250 into "one
		 // thousand two hundred fifty", which is then upper-cased.
		 df = new RuleBasedNumberFormat(ULocale.ENGLISH, RuleBasedNumberFormat.SPELLOUT);

		 if (amountPaid!=null) {
			 words = df.format(amountPaid).toUpperCase();
			 log.debug(new StringBuilder("In Words:").append(words).toString());
		 }

		Date currDate = new Date();
		
		String time =  SchoolCalendarUtils.currentTime();
		
		// partial is true when anything is left unpaid; when nothing is left, the template
		// receives an empty balance.
		balanceAmount = totalAmount.subtract(amountPaid);
		
		if (balanceAmount.floatValue() > 0)
			partial = true;
		else
			partial = false;
		
		fetchSchooDetails(context);

		context.put("partial",partial);

		if (student !=null) {
			
			
			context.put("student", student);
			context.put("firstNames",student.getFirstName().toUpperCase());
			context.put("firstName",student.getFirstName());
			context.put("fatherName",student.getFatherName());
			context.put("motherName",student.getMotherName());
			context.put("lastName",student.getLastName());
			context.put("lastNames",student.getLastName().toUpperCase());
			context.put("gradeSection", new StringBuilder(student.getGrade().getName().toUpperCase())
										.append("&")
										.append(student.getSection() != null ? student.getSection().getName().toUpperCase() : "")
										.toString());
			context.put("grade", student.getGrade().getName());
			if (student.getSection()!=null) {
				context.put("section", student.getSection().getName());
			}else {
				context.put("section","");
			}
				
			// The admission number is shown when it is longer than one character; otherwise the
			// student's id is shown. getAdmissionNumber must not return null here.
			if (!student.getAdmissionMaster().getAdmissionNumber().isEmpty() && student.getAdmissionMaster().getAdmissionNumber().length() > 1)
				context.put("studentId", student.getAdmissionMaster().getAdmissionNumber());
			else
				context.put("studentId", student.getId());
			
			context.put("studNumber", student.getStudNumber());
			context.put("admissionNumber",student.getAdmissionMaster().getAdmissionNumber());
			
		}
		
		if (tempStudent!=null) {
			
			context.put("student", tempStudent);
			context.put("firstNames",tempStudent.getFirstName().toUpperCase());
			context.put("firstName",tempStudent.getFirstName());
			context.put("lastName",tempStudent.getLastName());
			context.put("lastNames",tempStudent.getLastName().toUpperCase());
			context.put("gradeSection", tempStudent.getGrade().getName().toUpperCase());
			context.put("grade", tempStudent.getGrade().getName());
			if (tempStudent.getSection()!=null) {
				context.put("section", tempStudent.getSection().getName());
			}
			else {
				context.put("section","");
			}
			context.put("studentId", tempStudent.getId());
			
		}
		
		context.put("school", profileService.getSchool());
		context.put("profile",profile.getName());
		
		if (transDate!=null)
			context.put("transDate", dateFormat.format(transDate));
		
		
		if (balanceAmount.floatValue() > 0)
			context.put("balanceAmount", balanceAmount);
		else
			context.put("balanceAmount", "");
		
		
		context.put("aPaid", amountPaid);
		context.put("tAmount", totalAmount);

		context.put("fList", feeAmountListTemp);

		// Receipt number of the first payment.
		if (feePaymentList != null && !feePaymentList.isEmpty())
			context.put("feePaymentId",feePaymentList.get(0).getReceiptId());

		monthCount = 0;
		termCount = 0;

		Map<Integer, String> months = listUtils.getMonthsMap();
		Map<Integer, String> terms = listUtils.getTermsMap();

		paidMonthTermNameList.clear();
		
		for (FeePayment payment : feePaymentList) {
			
			log.debug(new StringBuilder("Amount Paid: ").append(payment.getAmountPaid())
					.append("total Amount").append(payment.getTotalAmount()).toString());
	
			
			// Collects the month name of monthly payments and the term name of term payments, each
			// name once.
			if (payment.getFeeGroup().isMonthlyFee()) {
				if (!paidMonthTermNameList.contains(months.get(payment
								.getFeeMonth()))) {
					paidMonthTermNameList.add(months.get(payment
							.getFeeMonth()));
				}
			}
			if (payment.getFeeGroup().isTermFee()) {
				if (!paidMonthTermNameList.contains(terms.get(payment
								.getFeeTerm()))) {
					paidMonthTermNameList.add(terms.get(payment
							.getFeeTerm()));
				}
			}
			// Ends up holding the last payment's type, which the template receives as paymentType.
			paymentType=payment.getPaymentType().toString();
			
			
			
		}
		
		
		context.put("words", words);
		context.put("currDate", dateFormat.format(currDate));
		context.put("time", time);
		context.put("enableStudent", enableStudent);
		context.put("termMonths", paidMonthTermNameList);
		 
		double actualTotal = 0.0;
		double discountAmount = 0.0;
		
		// Rebuilds the discount from stored figures. The stored total T is after a d percent
		// discount, so the full amount is T times 100/(100-d), and the discount is d percent of
		// that. Example: T 900 and d 10 give a full amount of 1000 and a discount of 100.
		// Discounts of several payments add up; only monthly, annual and custom groups count.
		for (FeePayment payment : feePaymentList) {
			if (payment.getFeeGroup().isMonthlyFee() || payment.getFeeGroup().isAnualFee() || payment.getFeeGroup().isCustomFee()){
				if(payment.getDiscount() > 0)
				{ 
					actualTotal = 0.0;
					actualTotal = actualTotal + payment.getTotalAmount().doubleValue() + ((payment.getTotalAmount().doubleValue() * payment.getDiscount())/(100.0-(payment.getDiscount())));
					discountAmount = discountAmount + ((payment.getDiscount()/100.0)*(actualTotal));	
				}
			}
		}
		
		if(discountAmount > 0.0)
		{
		 // The discount and the pre-discount total TA are rounded half-up to whole units;
		 // concession tells the template to show them.
		 context.put("discount", new BigDecimal(discountAmount).setScale(0, RoundingMode.HALF_UP));
		 BigDecimal tAmount = totalAmount.add(BigDecimal.valueOf(discountAmount));
		 context.put("TA", tAmount.setScale(0, RoundingMode.HALF_UP));
		 context.put("concession", true);
		}
		else
		{
			context.put("concession", false);
		}
		boolean found = false;
		for (FeePayment payment : feePaymentList) {
			
			boolean suffixAltName = false;
			
			// A payment with a single fee line may use the fee group's alternate receipt name as
			// its description.
			if (payment.getFeeAmount().size() == 1)
				suffixAltName = true;  
			
			for (FeeAmount feeAmt : payment.getFeeAmount()) {						
					// Monthly lines: monthCount counts the matching lines across all payments, and
					// monthCCount counts those that also match in custom-fee flag. Each matching
					// payment's month is appended to the fee name unless the name already contains
					// it, ignoring case; the change is made on the Fee object itself.
					if (payment.getFeeGroup().isMonthlyFee()) {
						monthCount = 0;
						monthCCount=0;
						
						for (FeePayment fp: feePaymentList) {
							
							for (FeeAmount fm: fp.getFeeAmount())	{							
							
								if((fm.getAmount()==feeAmt.getAmount()) && (fm.getId()==feeAmt.getId())) {
									monthCount = monthCount.intValue() + 1;
									
									if (!feeAmt.getFee().getName().toString().matches("(?i).*"+months.get(fp.getFeeMonth())+".*"))
									   	{
										feeAmt.getFee().setName(feeAmt.getFee().getName().concat(" " + months.get(fp.getFeeMonth())));
										feeAmt.setDescription(feeAmt.getFee().getName());	
										}
								}
									
								if ((fm.getId()==feeAmt.getId()) && (fm.isCustomFee() == feeAmt.isCustomFee()) && (fm.getAmount()==feeAmt.getAmount()))
								 monthCCount+=1;
			 
							}
						}
						
						// A line already added for this fee amount is not added again.
						found = false;
						if (!feeAmountListTemp.isEmpty()) {
							for (FeeAmount fAmt : feeAmountListTemp) {	
								
								if (fAmt.getId() == feeAmt.getId()) {
									found = true;
									log.debug(new StringBuilder("Fee Amount skipping: ").append(fAmt
											.getId()).toString());
									break;
								}
							}
						}
						if (!found) {
							log.debug(new StringBuilder("Fee Amount adding: ").append(feeAmt.getId()).toString());
							// amnt starts as amount times quantity; for custom fees with a
							// quantity above one it is divided back to a per-unit amount, rounded
							// half-up to whole units.
							amnt = feeAmt.getAmount().multiply(feeAmt.getQuantity());
							// A custom fee enabled for all months is shown once, with its stored
							// quantity and a total of amount times quantity.
							if (feeAmt.isCustomFee() && feeAmt.getFeeGrp().isEnableAllMonthsCustomFee()) {								
								totAmt=BigDecimal.ZERO;
								totAmt=feeAmt.getAmount().multiply(feeAmt.getQuantity());
								feeAmt.setQuant(feeAmt.getQuantity());
								if (feeAmt.getQuantity().compareTo(BigDecimal.ONE) > 0)
									amnt = amnt.divide(feeAmt.getQuantity(), 0, RoundingMode.HALF_UP);
							}								
							else if (feeAmt.isCustomFee()) {
								totAmt=BigDecimal.ZERO;
								// Other custom fees multiply by the number of matching months.
								// Example: amount 200, quantity 2 and three months give total
								// 1200, quantity 6 and unit amount 200.
								totAmt=feeAmt.getAmount().multiply(feeAmt.getQuantity().multiply(BigDecimal.valueOf(monthCCount)));	
								
								if (feeAmt.getQuantity().compareTo(BigDecimal.ONE) > 0)
									amnt = amnt.divide(feeAmt.getQuantity(), 0, RoundingMode.HALF_UP);
									
								feeAmt.setQuant(feeAmt.getQuantity().multiply(BigDecimal.valueOf(monthCCount)));	
							} else {
								
								// Regular monthly lines take their total from monthCCount and
								// their quantity from monthCount.
								totAmt=feeAmt.getAmount().multiply(feeAmt.getQuantity().multiply(BigDecimal.valueOf(monthCCount)));													
								feeAmt.setQuant(feeAmt.getQuantity().multiply(BigDecimal.valueOf(monthCount)));
							}
							count = count.intValue() + 1;
							// The FeeAmount's id is overwritten with the receipt line number,
							// which the template shows as fList.id.
							feeAmt.setId((long) count.intValue());
							
							feeAmt.setAmnt(amnt);
							// Line totals are rounded half-up to whole units.
							feeAmt.setTotAmnt(totAmt.setScale(0, RoundingMode.HALF_UP));
							
							feeAmountListTemp.add(feeAmt);
						}
					} else if (payment.getFeeGroup().isTermFee()) {
					
						// Term lines follow the monthly steps, using term counts and term names.
						found = false;
						if (!feeAmountListTemp.isEmpty()) {
							for (FeeAmount fAmt : feeAmountListTemp) {	
							if (fAmt.getId() == feeAmt.getId()) {
								found = true;
								log.debug(new StringBuilder("Fee Amount skipping: ").append(fAmt.getId()).toString());
								break;
								}
							}
						}
						termCCount = 0;
						termCount = 0;
						for (FeePayment fp: feePaymentList) { 
								
								for(FeeAmount fm: fp.getFeeAmount()){
								if((fm.getAmount()==feeAmt.getAmount()) && (fm.getId()==feeAmt.getId())) {
									termCount = termCount.intValue() + 1;
									if (!feeAmt.getFee().getName().toString().matches("(?i).*"+terms.get(fp.getFeeTerm())+".*"))
									   	{
										feeAmt.getFee().setName(feeAmt.getFee().getName().concat(" " + terms.get(fp.getFeeTerm())));
										feeAmt.setDescription(feeAmt.getFee().getName());	
										}
								}
								if ((fm.getId()==feeAmt.getId()) && (fm.isCustomFee() == feeAmt.isCustomFee()) && (fm.getAmount()==feeAmt.getAmount()))
									 termCCount +=1;
								}						
						}
						

						if (!found) {
							totAmt = BigDecimal.ZERO;
							amnt = feeAmt.getAmount().multiply(feeAmt.getQuantity());
							if (feeAmt.isCustomFee()) {
								totAmt = feeAmt.getAmount().multiply(feeAmt.getQuantity().multiply(BigDecimal.valueOf(termCCount)));
								
								if (feeAmt.getQuantity().compareTo(BigDecimal.ONE) > 0)
									amnt = amnt.divide(feeAmt.getQuantity(), 0, RoundingMode.HALF_UP);
									
								feeAmt.setQuant(feeAmt.getQuantity().multiply(new BigDecimal(termCount)));
							}
							else {
								totAmt = feeAmt.getAmount().multiply(feeAmt.getQuantity().multiply(BigDecimal.valueOf(termCount)));													
								feeAmt.setQuant(feeAmt.getQuantity().multiply(BigDecimal.valueOf(termCount)));
							}
							
							feeAmt.setAmnt(amnt);														
							count = count.intValue() + 1;
							feeAmt.setId((long) count.intValue());
							feeAmt.setTotAmnt(totAmt.setScale(0, RoundingMode.HALF_UP));
							
							feeAmountListTemp.add(feeAmt);
						}
					} else if (!payment.getFeeGroup().isAnualFee() && payment.getFeeGroup().isCustomFee()) {
						
						// Non-annual custom groups give one line per fee amount, with the plain
						// amount and amount times quantity, and no merging.
						amnt = feeAmt.getAmount();
						totAmt = feeAmt.getAmount().multiply(feeAmt.getQuantity());
						feeAmt.setAmnt(amnt);
						feeAmt.setTotAmnt(totAmt.setScale(0, RoundingMode.HALF_UP));
						
						count = count.intValue() + 1;
						feeAmt.setId((long) count.intValue());
						
						// With a single-line payment and an alternate group receipt name, the
						// description is that name, prefixed with the fee name unless the name
						// already contains it; otherwise the group name is used.
						if (suffixAltName && (feeAmt.getFeeGrp().getReceiptFeeGrpNameI() != null) 
								&& !feeAmt.getFeeGrp().getReceiptFeeGrpNameI().isEmpty()) {
							
							if (feeAmt.getFeeGrp().getReceiptFeeGrpNameI().contains(feeAmt.getFee().getName()))
								feeAmt.setDescription(feeAmt.getFeeGrp().getReceiptFeeGrpNameI());
							else
								feeAmt.setDescription(feeAmt.getFee().getName()+" - "+feeAmt.getFeeGrp().getReceiptFeeGrpNameI());
							}
						else
							feeAmt.setDescription(feeAmt.getFeeGrp().getName());
						
						feeAmt.setQuant(feeAmt.getQuantity());
						
						feeAmountListTemp.add(feeAmt);
					} else if (payment.getFeeGroup().isAnualFee()) {																			
						
						// Annual lines: anualCount becomes one if any payment holds a line with
						// this fee and an equal amount; paymentCount is the number of payments on
						// the receipt.
						anualCount = 0;	
						paymentCount = 0;
						
						for (FeePayment fp: feePaymentList) {
							paymentCount = paymentCount +1;
							
							for (FeeAmount fm: fp.getFeeAmount()) {
								if (fm.getAmount().equals(feeAmt.getAmount()) && (fm.getFee().getId() == feeAmt.getFee().getId()))
									anualCount = 1;
							}
						}
						
						// Annual lines are merged by fee id, not by fee amount id.
						found = false;
						// a matching fee sets found, so its amount is merged into the listed line
						if (!feeAmountListTemp.isEmpty()) {
							for (FeeAmount fAmt : feeAmountListTemp) {
								if (fAmt.getFee().getId() == feeAmt.getFee().getId()) {
								found = true;
								break;
								}
							}
						}
						// The first annual line of a fee gets its amount, a total of amount times
						// quantity times anualCount, and a description as above, falling back to
						// the fee name.
						if (!found) {								
							amnt = feeAmt.getAmount();
							
							totAmt = feeAmt.getAmount().multiply(feeAmt.getQuantity().multiply(BigDecimal.valueOf(anualCount)));
							feeAmt.setAmnt(amnt);
						
						if (suffixAltName && (feeAmt.getFeeGrp().getReceiptFeeGrpNameI() != null) 
								&& !feeAmt.getFeeGrp().getReceiptFeeGrpNameI().isEmpty()) {
							
							if (feeAmt.getFeeGrp().getReceiptFeeGrpNameI().contains(feeAmt.getFee().getName()))
								feeAmt.setDescription(feeAmt.getFeeGrp().getReceiptFeeGrpNameI());
							else
								feeAmt.setDescription(feeAmt.getFee().getName()+" - "+feeAmt.getFeeGrp().getReceiptFeeGrpNameI());
							}
						else
							feeAmt.setDescription(feeAmt.getFee().getName());
						
						feeAmt.setQuant(feeAmt.getQuantity().multiply(BigDecimal.valueOf(anualCount)));
						
						count = count.intValue() + 1;
						
						feeAmt.setId((long) count.intValue());
						
						feeAmt.setTotAmnt(totAmt.setScale(0, RoundingMode.HALF_UP));
						
						feeAmountListTemp.add(feeAmt);
						}
						else{
							
							// A later line of the same fee is merged into the first when the
							// receipt holds more than one payment: amounts add, quantity becomes
							// one, and the total equals the merged amount. Example: two payments
							// of 3000 for the same annual fee give one line of 6000, quantity 1,
							// total 6000.
							int pos=0;
							for (FeeAmount fm: feeAmountListTemp) {
								if (fm.getFee().getId()==feeAmt.getFee().getId() && anualCount != paymentCount){
									
									feeAmountListTemp.get(pos).setAmnt(feeAmountListTemp.get(pos).getAmnt().add(feeAmt.getAmount()));
									feeAmountListTemp.get(pos).setQuant(BigDecimal.ONE);
									totAmt=feeAmt.getAmount().multiply(feeAmt.getQuantity());
									totAmt=feeAmountListTemp.get(pos).getAmnt();
									feeAmountListTemp.get(pos).setTotAmnt(totAmt);
								
									break;
								}
								pos++;
							}
						}
						
					}
				
				}
		}
		
		paidFeeGroupNames.clear();
		feeGroupAliasNames.clear();
	
		//**To get the Due Information along with work on Due Report	
		if (feePaymentList.get(0).getFeeGroup()!=null && fpTotalList != null) {
			System.out.println("Handling Due report");
			// fdList is passed whenever fpTotalList is non-null, which holds from construction
			// unless a setter replaced it with null.
			context.put("fdList", fpTotalList);
			context.put("duesPrint", true);
		}

		// get(0) needs at least one payment.
		if (feePaymentList.get(0).getFeeGroup().getDescription() !=null) {
			context.put("description", feePaymentList.get(0).getFeeGroup().getDescription());
		} else {
			context.put("description", "");
		}
		
		if (feePaymentList.get(0).getUser() !=null) {
			context.put("user", feePaymentList.get(0).getUser().getName());
		} else {
			context.put("user", "");
		}
		
		// Fee group names come only from payments whose date equals transDate exactly, time
		// included.
		for (FeePayment fp: feePaymentList) {			
			
			if (!fp.getTransDate().equals(transDate))
					continue;
				
			if (!paidFeeGroupNames.contains(fp.getFeeGroup().getName()))
					paidFeeGroupNames.add(fp.getFeeGroup().getName());
			if (!feeGroupAliasNames.contains(fp.getFeeGroup().getAlias())) {
				// The alias list keeps at most one entry: a new distinct alias replaces the
				// current one, so the receipt ends with the last different alias seen.
				if(feeGroupAliasNames.size() > 0)
					feeGroupAliasNames.set(0, (fp.getFeeGroup().getAlias()));
				else
					feeGroupAliasNames.add(fp.getFeeGroup().getAlias());
			}
		}
		
		String feeGroup = "";
		
		for (String str: paidFeeGroupNames) {
			if (feeGroup.isEmpty())
				feeGroup = str;
			else
				feeGroup = feeGroup + " , " + str;
		}
				
		context.put("feeGroup", feeGroup);
		
		
		String feeGroupAlias = "";
		
		for (String str: feeGroupAliasNames) {
			if (feeGroupAlias.isEmpty())
				feeGroupAlias = str;
			else
				feeGroupAlias = feeGroupAlias + " , " + str;
		}
		
		context.put("alias", feeGroupAlias );
		
		// BillType tells the template whether the alias is "Admission", ignoring case; get(0)
		// needs an alias to have been collected.
		if (feeGroupAliasNames.get(0).equalsIgnoreCase("Admission"))
			context.put("BillType", true);
		else
			context.put("BillType", false);
		/************* Paid details *****************/
		if (feeGrp.getReceiptFeeGrpName()!=null) {
			// At most one of ga to gd is true, chosen from the selected fee group's receipt group
			// name ignoring case; when that name is null, none of the four flags is put.
			if (feeGrp.getReceiptFeeGrpName()!=null && feeGrp.getReceiptFeeGrpName().equalsIgnoreCase("GROUP-A"))
				context.put("ga", true);
			else
				context.put("ga", false);
			
			if (feeGrp.getReceiptFeeGrpName()!=null && feeGrp.getReceiptFeeGrpName().equalsIgnoreCase("GROUP-B"))
				context.put("gb", true);
			else
				context.put("gb", false);
			
			if (feeGrp.getReceiptFeeGrpName()!=null && feeGrp.getReceiptFeeGrpName().equalsIgnoreCase("GROUP-C"))
				context.put("gc", true);
			else
				context.put("gc", false);
			
			if (feeGrp.getReceiptFeeGrpName()!=null && feeGrp.getReceiptFeeGrpName().equalsIgnoreCase("GROUP-D"))
				context.put("gd", true);
			else
				context.put("gd", false);	
		

		}
		 
		// tm is true when a month or term line was counted; mCt and tCt carry the counts of the
		// last monthly or term line handled.
		if (termCount > 0 || monthCount > 0) {
			tm = true;
		}
		else {
			tm = false;
		}
			
		context.put("mCt", monthCount);
		
		context.put("tm", tm);
		
		context.put("tCt", termCount);
		
		context.put("paymentType",paymentType);
		
			
		FieldsMetadata metadata = new FieldsMetadata( );
		byte[] imageByteArray1 = null;
		
		if (student !=null) {
		
			BufferedImage image = null;
			// The QR image is read from "<student id>qr.png" under /images in the web root. It is
			// added only if that file exists, and it also replaces the student's photo bytes. The
			// folder is resolved, not the file, since a container may give no path for a missing one.
			File fp =new File (JSFHelper.getServletContext().getRealPath("/images") + "/" + student.getId() + "qr.png");
			if (fp.exists()) {
			
				try {
					image = ImageIO.read(fp);
				} catch (IOException e1) { 
					
					e1.printStackTrace();
				} 
			
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
			
				try {
					ImageIO.write(image, "png", baos);
				} catch (IOException e) { 
					e.printStackTrace();
				} 
			
				byte[] temp = baos.toByteArray();
				// The QR bytes are stored in the student's photo field and read back from there
				// for the image provider.
				student.setPhoto(temp);
				
				imageByteArray1 = student.getPhoto();
			
				context.put("qrcode", new ByteArrayImageProvider(imageByteArray1));
				
				if (student != null)
					metadata.addFieldAsImage("qrcode");
			
			}			
		}
		
		count = 0;
		metadata.addFieldAsList("fList.id");
		metadata.addFieldAsList("fList.fee.name");
		metadata.addFieldAsList("fList.amnt");
		metadata.addFieldAsList("fList.totAmnt");
		metadata.addFieldAsList("fList.quant");
		metadata.addFieldAsList("fList.description");
		
		// The due rows are declared as list fields even when fdList was not put into the context.
		metadata.addFieldAsList("fdList.feeGroup.name");
		metadata.addFieldAsList("fdList.totalAmount");
		metadata.addFieldAsList("fdList.amountPaid");
		metadata.addFieldAsList("fdList.balance");
		
		if (profileService.getSchool().getLogo()!=null)
			metadata.addFieldAsImage("logo");
		
		
		report.setFieldsMetadata(metadata);
		
		return context;
	}

	// Builds the report context and fields metadata for the fee collection report.
	private IContext feeCollectionReport(IXDocReport report) throws XDocReportException {

		fetchProfile();
		List<CashBookAmount> cashAmountListTemp = new ArrayList<CashBookAmount>();
		Integer count = 0;
		BigDecimal discounts = BigDecimal.ZERO;
		// enable is true when no fee is selected; the template receives it under the same name.
		if (fee == null) {
			enable = true;
		} else {
			enable = false;
		}
		IContext context = report.createContext();
		fetchSchooDetails(context);
		// The list is put into the context before it is filled; the context holds the same object,
		// so entries added below are present when the template is processed.
		context.put("cashAmountListTemp", cashAmountListTemp);
		context.put("amountPaid", amountPaid);
		context.put("totalAmount", totalAmount);
		context.put("cashBookAmounts", cashBookAmounts);
		context.put("enable", enable);
		context.put("toDate", dateFormat.format(toDate));
		context.put("fromDate", dateFormat.format(fromDate));
		context.put("todaysDate", dateFormat.format(new Date()));

		String time = SchoolCalendarUtils.currentTime();
		context.put("time", time);

		Map<Integer, String> months = listUtils.getMonthsMap();
		Map<Integer, String> terms = listUtils.getTermsMap();
		if (cashBookAmounts != null) {
			for (CashBookAmount cash : cashBookAmounts) {
				// Entries are numbered from 1 and given their formatted payment date; both are
				// written onto the CashBookAmount objects of cashBookAmounts themselves.
				cash.setId(count = count + 1);
				cash.setDate(dateFormat.format(cash.getFeePayment().getTransDate()));

				double actualTotal = 0;
				double discountAmount = 0;
				// The discount is rebuilt per entry as on the receipt: with total T after d
				// percent, the full amount is T times 100/(100-d), and the discount is d percent
				// of that, rounded half-up. Example: T 900 and d 10 give 100. The rounded
				// discounts add up to the discount total.
				if (!(cash.getFeePayment().getDiscount() == 0)) {
					actualTotal = 0;

					// the stored total is after discount; recover the total before the discount
					actualTotal += cash
							.getFeePayment()
							.getTotalAmount()
							.doubleValue()
							+ (cash
									.getFeePayment()
									.getTotalAmount()
									.doubleValue()
									* cash
											.getFeePayment()
											.getDiscount() / (100 - cash
									.getFeePayment().getDiscount()));

					discountAmount += cash.getFeePayment().getDiscount()
							/ 100 * actualTotal;
					
					if (discountAmount > 0) {
						cash.setDiscount(new BigDecimal(discountAmount).setScale(0, RoundingMode.HALF_UP));
						discounts = discounts.add(new BigDecimal(discountAmount).setScale(0, RoundingMode.HALF_UP));
					}

				}

				cashAmountListTemp.add(cash);
				if (cash.getFeePayment().getStudent() != null) {
					cash.setName(cash.getFeePayment().getStudent().getFirstName());
					cash.setGrade(cash.getFeePayment().getStudent().getGrade().getName());
					// For enrolled students the section is read without a null check.
					cash.setSection(cash.getFeePayment().getStudent().getSection().getName());
				} else if (cash.getFeePayment().getTempStudent() != null) {
					cash.setName(cash.getFeePayment().getTempStudent().getFirstName());
					cash.setGrade(cash.getFeePayment().getTempStudent().getGrade().getName());
					cash.setSection(" ");
					// Payments of temporary students get a new Student carrying only the first
					// name, so template paths through feePayment.student resolve; the Student is
					// set on the payment object itself.
					cash.getFeePayment().setStudent(new Student());
					cash.getFeePayment().getStudent().setFirstName(cash.getFeePayment().getTempStudent().getFirstName());
					
				}

				// feegrp is the month name for monthly groups, the term name for term groups, and
				// empty otherwise.
				if (cash.getFeePayment().getFeeGroup().isMonthlyFee()) {
					cash.setFeegrp(months.get(cash.getFeePayment().getFeeMonth()));
				} else if (cash.getFeePayment().getFeeGroup().isTermFee()) {
					cash.setFeegrp(terms.get(cash.getFeePayment().getFeeTerm()));
				} else {
					cash.setFeegrp("");
				}

			}
		}
		
		// This replaces the School that fetchSchooDetails put under "school" with the
		// ProfileService object.
		context.put("school", profileService);
		context.put("discount", discounts);

		FieldsMetadata metadata = new FieldsMetadata();
		metadata.addFieldAsList("cashAmountListTemp.id");
		metadata.addFieldAsList("cashAmountListTemp.feePayment.feeGroup.name");
		metadata.addFieldAsList("cashAmountListTemp.feePayment.student.firstName");
		metadata.addFieldAsList("cashAmountListTemp.feePayment.student.lastName");
		metadata.addFieldAsList("cashAmountListTemp.feePayment.student.grade.name");
		metadata.addFieldAsList("cashAmountListTemp.feePayment.student.section.name");
		metadata.addFieldAsList("cashAmountListTemp.feePayment.id");
		metadata.addFieldAsList("cashAmountListTemp.feePayment.receiptId");
		metadata.addFieldAsList("cashAmountListTemp.feePayment.transDate");
		metadata.addFieldAsList("cashAmountListTemp.feePayment.amountPaid");
		metadata.addFieldAsList("cashAmountListTemp.feePayment.paymentDetail");
		metadata.addFieldAsList("cashAmountListTemp.feePayment.discount");

		metadata.addFieldAsList("cashAmountListTemp.feeAmount.amount");
		metadata.addFieldAsList("cashAmountListTemp.date");
		metadata.addFieldAsList("cashAmountListTemp.name");
		metadata.addFieldAsList("cashAmountListTemp.grade");
		metadata.addFieldAsList("cashAmountListTemp.section");

		metadata.addFieldAsList("cashAmountListTemp.discount");
		metadata.addFieldAsList("cashAmountListTemp.feegrp");

		if (profileService.getSchool().getLogo() != null) {
			metadata.addFieldAsImage("logo");
		}
		report.setFieldsMetadata(metadata);

		return context;

	}

	/**
	 * Quick receipt for the payments of student or tempStudent on the date of feePayment, which
	 * must be set. It follows studentPaymentReceipt with these differences: the student id is
	 * always the admission number, no due list is printed, regular monthly quantities use
	 * monthCCount, and the receipt group flags come from the first payment's fee group instead of
	 * feeGrp.
	 */
	private IContext feePaymentQuickReceipt(IXDocReport report) throws XDocReportException {
		
		List<FeePayment> feePaymentList = new ArrayList<FeePayment>();
		List<FeeAmount> feeAmountListTemp = new ArrayList<FeeAmount>();
			
	    fetchProfile();
		
	    if(student != null) {
			enableStudent = true;
		}else if(tempStudent != null) {
			enableStudent = false;
		}
		
		BigDecimal totAmt = BigDecimal.ZERO;
		BigDecimal amnt = BigDecimal.ZERO;
		Integer count = 0;
		
		IContext context = report.createContext();

		if (student != null) {
			
			// feePayment.getTransDate() takes the place of the transDate field used by the full
			// receipt.
			feePaymentList = feePaymentJpa.findFeePaymentIdByStudentByTransDate(student,feePayment.getTransDate(),profile);
			tempStudent = null;
			
		} else if(tempStudent != null) {
									
			feePaymentList = feePaymentJpa.findFeePaymentIdByStudentByTransDate(tempStudent,feePayment.getTransDate(),profile);
			student = null;
			
		}
		
		amountPaid = BigDecimal.ZERO;
		totalAmount = BigDecimal.ZERO;
		
		log.debug("Run fee amount add code");
		for (FeePayment payment : feePaymentList) {
			
			log.debug("Amount Paid: "+payment.getAmountPaid()+"total Amount"+payment.getTotalAmount());
			amountPaid = amountPaid.add(payment.getAmountPaid());
			totalAmount = totalAmount.add(payment.getTotalAmount());
		
			
		}
				
		df = new RuleBasedNumberFormat(ULocale.ENGLISH, RuleBasedNumberFormat.SPELLOUT);
		if(amountPaid!= null)
		{
		words = df.format(amountPaid).toUpperCase();
		log.debug("In Words:" + words);
		}
		
		Date currDate = new Date();
		String time = SchoolCalendarUtils.currentTime();
	
		balanceAmount = totalAmount.subtract(amountPaid);
		
		if(balanceAmount.floatValue()> 0) {
			partial = true;
		} else { 
			partial = false;
		}
		
		
		fetchSchooDetails(context);
		context.put("partial", partial);
		
		if (student != null) {
		
			context.put("student", student);
			context.put("firstName", student.getFirstName());
			context.put("lastName", student.getLastName());
			context.put("fatherName", student.getFatherName());
			context.put("grade", student.getGrade().getName());
			if(student.getSection() != null) {
				context.put("section", student.getSection().getName());
			}else {
				context.put("section", "");
			}
			
			context.put("studentId", student.getAdmissionMaster().getAdmissionNumber());
			context.put("studNumber", student.getStudNumber());
			}else if(tempStudent != null) {
				
				context.put("student", tempStudent);
				context.put("firstName", tempStudent.getFirstName());
				context.put("lastName", tempStudent.getLastName());
				context.put("fatherName", tempStudent.getFatherName());
				context.put("grade", tempStudent.getGrade().getName());
				if(tempStudent.getSection() != null) {
					context.put("section", tempStudent.getSection().getName());
				}else {
					context.put("section", "");
				}
				context.put("studentId", tempStudent.getId());
		}
		context.put("school", profileService.getSchool());
		context.put("profile", profile.getName());
		context.put("transDate", dateFormat.format(feePayment.getTransDate()));
		if(balanceAmount.floatValue()> 0) {
			context.put("balanceAmount", balanceAmount);
		} else {
			context.put("balanceAmount", "");
		}
		context.put("aPaid", amountPaid);
		context.put("tAmount", totalAmount);
		// get(0) needs at least one payment on that date.
		context.put("feePaymentId", feePaymentList.get(0).getReceiptId());
		monthCount = 0;termCount = 0;
		Map<Integer,String> months = listUtils.getMonthsMap();
		Map<Integer,String> terms = listUtils.getTermsMap();
		paidMonthTermNameList.clear();
		for(FeePayment payment : feePaymentList) {
			if(payment.getFeeGroup().isMonthlyFee()&& !paidMonthTermNameList.contains(months.get(payment.getFeeMonth())))
			{
				paidMonthTermNameList.add(months.get(payment.getFeeMonth()));
			}
		
			if(payment.getFeeGroup().isTermFee() && !paidMonthTermNameList.contains(terms.get(payment.getFeeTerm())))
			{
				paidMonthTermNameList.add(terms.get(payment.getFeeTerm()));
			}
			paymentType = payment.getPaymentType().toString();
				
		}
		
		context.put("paymentType", paymentType);
		context.put("words", words);
		context.put("currDate", dateFormat.format(currDate));
		context.put("time", time);
		context.put("enableStudent",enableStudent);
		context.put("termMonths", paidMonthTermNameList);
		
		double actualTotal = 0.0, discountAmount=0.0 ;
		for(FeePayment payment : feePaymentList) {
			// Same discount reconstruction as the full receipt, written here as a single
			// condition.
			if((payment.getFeeGroup().isMonthlyFee() || payment.getFeeGroup().isAnualFee() || payment.getFeeGroup().isCustomFee()) && payment.getDiscount()>0 ) {
				actualTotal = 0.0;
				actualTotal +=  payment.getTotalAmount().doubleValue() + (payment.getTotalAmount().doubleValue() * payment.getDiscount()) / (100 - payment.getDiscount());
				discountAmount +=  (payment.getDiscount()/100.0) * actualTotal;
			} 
		}
		
		if(discountAmount>0) {
			context.put("discount", new BigDecimal(discountAmount).setScale(0, RoundingMode.HALF_UP));
			BigDecimal tAmount = totalAmount.add(BigDecimal.valueOf(discountAmount));
			context.put("TA", tAmount.setScale(0, RoundingMode.HALF_UP));
			context.put("concession", true);
		} else {
			context.put("concession", false);
		}
		
		
		// Build the receipt's fee line items
		 boolean found = false; 
		 for(FeePayment payment : feePaymentList) {
			 
			 boolean suffixAltName = false;
			 if(payment.getFeeAmount().size()==1) {
				 suffixAltName = true;
			 }
			 for(FeeAmount feeAmt : payment.getFeeAmount())  { 
			
				 if(payment.getFeeGroup().isMonthlyFee()) {
					 
					 // Monthly lines here look for an existing line before counting; the counts
					 // are still recomputed for each fee amount.
					 found = false;
					        if(!feeAmountListTemp.isEmpty()) {
					       		 for(FeeAmount fAmt : feeAmountListTemp) {
					       			 if(fAmt.getId()==feeAmt.getId()) {
					       				 found = true;
					       				 break;
					       			 }
					       		 }
					        }
					        monthCount = 0 ; monthCCount=0;
					        
					       for(FeePayment fp : feePaymentList) {
					    	   
					    	   for(FeeAmount fm : fp.getFeeAmount()) {
					    		   if(fm.getAmount() == feeAmt.getAmount() && fm.getId()==feeAmt.getId()) {
									
					    			   monthCount++;
									
					    			   if(!feeAmt.getFee().getName().toString().matches("(?i).*"+months.get(fp.getFeeMonth())+".*")) {
						  					// concat(" ") followed by + month gives the same "name
						  					// month" form as the full receipt.
						  					feeAmt.getFee().setName(feeAmt.getFee().getName().concat(" ")+months.get(fp.getFeeMonth()));
						  					feeAmt.setDescription(feeAmt.getFee().getName());
					    			   }
									
					    		   }	  
					    		   if((fm.getId()==feeAmt.getId()) && (fm.isCustomFee()==feeAmt.isCustomFee() && (fm.getAmount()==feeAmt.getAmount()))) {  
					    			   monthCCount++;	
					    		   } 	  
					    	   }
								   
					       }
					      
					       if(!found) {
				       
					       amnt = feeAmt.getAmount().multiply(feeAmt.getQuantity());
					       if(feeAmt.isCustomFee() && feeAmt.getFeeGrp().isEnableAllMonthsCustomFee()) {
					    	   totAmt = BigDecimal.ZERO;
					    	   totAmt = feeAmt.getAmount().multiply(feeAmt.getQuantity());
					    	   feeAmt.setQuant(feeAmt.getQuantity());
					    	   if(feeAmt.getQuantity().compareTo(BigDecimal.ONE)>0) {
					    		   amnt = amnt.divide(feeAmt.getQuantity(),0,RoundingMode.HALF_UP);
					    	   }
					    	   
					       } else if(feeAmt.isCustomFee()) {
					    	   totAmt = BigDecimal.ZERO;
					    	   totAmt = feeAmt.getAmount().multiply(feeAmt.getQuantity().multiply(BigDecimal.valueOf(monthCCount)));
					    	   if(feeAmt.getQuantity().compareTo(BigDecimal.ONE)>0) {
					    		   amnt = amnt.divide(feeAmt.getQuantity(),0,RoundingMode.HALF_UP);
					    	   }
					    	   
					    	   feeAmt.setQuant(feeAmt.getQuantity().multiply(BigDecimal.valueOf(monthCCount)));
					       } else {
					    	   totAmt = feeAmt.getAmount().multiply(feeAmt.getQuantity().multiply(BigDecimal.valueOf(monthCCount)));
					    	   // Unlike the full receipt, the regular monthly quantity uses
					    	   // monthCCount as well.
					    	   feeAmt.setQuant(feeAmt.getQuantity().multiply(BigDecimal.valueOf(monthCCount)));
					       }
					      
					       
					       // Line numbers are written into the FeeAmount ids, as in the full
					       // receipt.
					       feeAmt.setId(Long.valueOf(++count));
					       feeAmt.setAmnt(amnt);
					       feeAmt.setTotAmnt(totAmt.setScale(0, RoundingMode.HALF_UP));
					       feeAmountListTemp.add(feeAmt);
						  
					       }
					       // continue skips the later type checks for this fee amount, so a
					       // monthly group is handled only here.
					       continue;
				 }
				 
				if(payment.getFeeGroup().isTermFee()) {
					
					 found = false;
				        if(!feeAmountListTemp.isEmpty()) {
				       		 for(FeeAmount fAmt : feeAmountListTemp) {
				       			 if(fAmt.getId()==feeAmt.getId()) {
				       				 found = true;
				       				 log.debug("Fee Amount skipping: "+fAmt.getId());
				       				 break;
				       			 }
				       		 }
				        }
				        // Both term counters restart for each fee amount, so tCt ends up
				        // holding the count for the last term fee seen.
				        termCCount=0;
				        termCount=0;
				        
				      for(FeePayment fp : feePaymentList) {
				    	  
				    	   for(FeeAmount fm : fp.getFeeAmount()) {
				    		   if(fm.getAmount() == feeAmt.getAmount() && fm.getId()==feeAmt.getId()) {
								
				    			   termCount++;
								
				    			   if(!feeAmt.getFee().getName().toString().matches("(?i).*"+terms.get(fp.getFeeTerm())+".*")) {
					  					feeAmt.getFee().setName(feeAmt.getFee().getName().concat(" ")+terms.get(fp.getFeeTerm()));
					  					
				    			   }
				    		  
				    		   } feeAmt.setDescription(feeAmt.getFee().getName());
				    		   if((fm.getId()==feeAmt.getId()) && (fm.isCustomFee()==feeAmt.isCustomFee() && (fm.getAmount()==feeAmt.getAmount()))) {  
					    			   termCCount++;	
				    		   }
				    	   	} 
				    	   
							
				       }
				      
				      // In the loop above, the description is reset to the fee name for each inner
				      // line visited, so it ends as the possibly extended name.
				      if(!found) {
				    	  
				    	  totAmt = BigDecimal.ZERO;
				    	  amnt = feeAmt.getAmount().multiply(feeAmt.getQuantity());
				    	  if(feeAmt.isCustomFee()) {
				    		  totAmt = feeAmt.getAmount().multiply(feeAmt.getQuantity().multiply(BigDecimal.valueOf(termCCount)));
				    		  if(feeAmt.getQuantity().compareTo(BigDecimal.ONE)>0) {
					    		   amnt = amnt.divide(feeAmt.getQuantity(),0,RoundingMode.HALF_UP);
					    	   }
				    		  feeAmt.setQuant(feeAmt.getQuantity().multiply(BigDecimal.valueOf(termCCount)));
				    	  } else {
				    		  totAmt = feeAmt.getAmount().multiply(feeAmt.getQuantity().multiply(BigDecimal.valueOf(termCount)));
				    		  feeAmt.setQuant(feeAmt.getQuantity().multiply(BigDecimal.valueOf(termCount)));
				    	  }
				       
				       feeAmt.setAmnt(amnt);
				       feeAmt.setId(Long.valueOf(++count));
				       feeAmt.setTotAmnt(totAmt.setScale(0, RoundingMode.HALF_UP));
				   	   feeAmountListTemp.add(feeAmt);
					  }
				      continue;
				 
				}
				
				// Non-annual custom lines are built as in the full receipt, with the fee group
				// name as the fallback description.
				if((!payment.getFeeGroup().isAnualFee() && payment.getFeeGroup().isCustomFee()) ) {
							
							amnt = feeAmt.getAmount();
							totAmt = feeAmt.getAmount().multiply(feeAmt.getQuantity());		
							feeAmt.setAmnt(amnt);
							feeAmt.setTotAmnt(totAmt.setScale(0, RoundingMode.HALF_UP));
							feeAmt.setId(Long.valueOf(++count));
							if(suffixAltName && feeAmt.getFeeGrp().getReceiptFeeGrpNameI() !=  null && !feeAmt.getFeeGrp().getReceiptFeeGrpNameI().isEmpty()) {
								if(feeAmt.getFeeGrp().getReceiptFeeGrpNameI().contains(feeAmt.getFee().getName()))
									feeAmt.setDescription(feeAmt.getFeeGrp().getReceiptFeeGrpNameI());
								else
									feeAmt.setDescription(feeAmt.getFee().getName()+" - "+feeAmt.getFeeGrp().getReceiptFeeGrpNameI());
							} else { 
								feeAmt.setDescription(feeAmt.getFeeGrp().getName());
							}
							feeAmountListTemp.add(feeAmt);
											
							} else if (payment.getFeeGroup().isAnualFee())
							{
								// The annual counting and merge rules match the full receipt.
								anualCount = 0; 
								 paymentCount = 0;
								for(FeePayment fp : feePaymentList) {
									paymentCount++;
									for(FeeAmount fm: fp.getFeeAmount()) {
										
										if(fm.getAmount().equals(feeAmt.getAmount()) && (fm.getFee().getId() == feeAmt.getFee().getId()))
										{
											anualCount = 1;
										}
										
									}
								}
								
								found = false;
								if(!feeAmountListTemp.isEmpty()) {
				                     for(FeeAmount fAmt : feeAmountListTemp) {
				                            if(fAmt.getFee().getId() == feeAmt.getFee().getId()) {
				                                   found = true;
				                                   break;
				                            }
				                     }
				                     }
								
								if (!found) {
									amnt = feeAmt.getAmount();
									totAmt = feeAmt.getAmount().multiply(feeAmt.getQuantity().multiply(BigDecimal.valueOf(anualCount)));
									if(suffixAltName && feeAmt.getFeeGrp().getReceiptFeeGrpNameI() !=  null && !feeAmt.getFeeGrp().getReceiptFeeGrpNameI().isEmpty()) {
										if(feeAmt.getFeeGrp().getReceiptFeeGrpNameI().contains(feeAmt.getFee().getName()))
											feeAmt.setDescription(feeAmt.getFeeGrp().getReceiptFeeGrpNameI());
										else
											feeAmt.setDescription(feeAmt.getFee().getName()+" - "+feeAmt.getFeeGrp().getReceiptFeeGrpNameI());
									} else { 
										feeAmt.setDescription(feeAmt.getFee().getName());
									}
									feeAmt.setAmnt(amnt);
									feeAmt.setQuant(feeAmt.getQuantity().multiply(BigDecimal.valueOf(anualCount)));
									feeAmt.setId(Long.valueOf(++count));
									feeAmt.setTotAmnt(totAmt.setScale(0, RoundingMode.HALF_UP));
									feeAmountListTemp.add(feeAmt);
									
								} else {			
									int pos = 0;
									for (FeeAmount fm : feeAmountListTemp) {
										if (fm.getFee().getId() == feeAmt.getFee().getId() && (paymentCount != anualCount)) {
											feeAmountListTemp.get(pos).setAmnt(feeAmountListTemp.get(pos).getAmnt().add(feeAmt.getAmount()));
											feeAmountListTemp.get(pos).setQuant(BigDecimal.ONE);
											totAmt = feeAmt.getAmount().multiply(feeAmt.getQuantity())  ;
											totAmt = feeAmountListTemp.get(pos).getAmnt();
											feeAmountListTemp.get(pos).setTotAmnt(totAmt);
											break;
										}
										pos++;
									}
									
								}
							
							}
						
				}

			}
		
			// tm is derived from whatever counts remain after the last line.
			if(termCount<=0 && monthCount<=0) {
				
				tm=false;
			} else {
				
				tm=true;
			  }
			
			paidFeeGroupNames.clear();
			feeGroupAliasNames.clear();
		
			// The description and the user come from the first payment.
			if(feePaymentList.get(0).getFeeGroup().getDescription() != null)
				context.put("description", feePaymentList.get(0).getFeeGroup().getDescription());
			else
				context.put("description", "");
			
			if(feePaymentList.get(0).getUser() != null)
				context.put("user", feePaymentList.get(0).getUser().getName());
			else
				context.put("user", "");
			
			// Only payments with exactly the quick receipt's date contribute group names and
			// aliases.
			for(FeePayment fp : feePaymentList) {
				if(fp.getTransDate().equals(feePayment.getTransDate())) {
		
					if(!paidFeeGroupNames.contains(fp.getFeeGroup().getName()))
					{
						paidFeeGroupNames.add(fp.getFeeGroup().getName());
					}
			
					if(!feeGroupAliasNames.contains(fp.getFeeGroup().getAlias())) {
						if(feeGroupAliasNames.size()>0) {
							feeGroupAliasNames.set(0, fp.getFeeGroup().getAlias());							
						} else {
							feeGroupAliasNames.add(fp.getFeeGroup().getAlias());							
						}
					} 
				}
			}
			
			String feeGroup = "";
			
			for(String str : paidFeeGroupNames) {
				
				if(feeGroup.isEmpty()) {
					feeGroup = str;
				} else {			
					feeGroup = feeGroup+" , "+str;
				}
			}
			
			context.put("feeGroup",feeGroup);
		
			String feeGroupAlias = "";
			for(String str: feeGroupAliasNames) {
				if(feeGroupAlias.isEmpty()) {
					feeGroupAlias = str;
				} else {			
					feeGroupAlias = feeGroupAlias+" , "+str;
				}
			}
			context.put("alias",feeGroupAlias);
		
			if(feeGroupAliasNames.get(0).equalsIgnoreCase("Admission")) {
				context.put("BillType", true);
			}else {
				context.put("BillType", false);
			}
			// Receipt group flags come from the first payment's fee group rather than the selected
			// feeGrp.
			if(feePaymentList.get(0).getFeeGroup().getReceiptFeeGrpName() != null && feePaymentList.get(0).getFeeGroup().getReceiptFeeGrpName().equalsIgnoreCase("GROUP-A")) {
				context.put("ga",true);
			}else {
				context.put("ga",false);
			}
			if(feePaymentList.get(0).getFeeGroup().getReceiptFeeGrpName() != null && feePaymentList.get(0).getFeeGroup().getReceiptFeeGrpName().equalsIgnoreCase("GROUP-B")) {
				context.put("gb",true);
			}else {
				context.put("gb",false);
			}
			if(feePaymentList.get(0).getFeeGroup().getReceiptFeeGrpName() != null &&  feePaymentList.get(0).getFeeGroup().getReceiptFeeGrpName().equalsIgnoreCase("GROUP-C")) {
				context.put("gc",true);
			}else {
				context.put("gc",false);
			}
			if(feePaymentList.get(0).getFeeGroup().getReceiptFeeGrpName() != null &&  feePaymentList.get(0).getFeeGroup().getReceiptFeeGrpName().equalsIgnoreCase("GROUP-D")) {
				context.put("gd",true);
			}else {
				context.put("gd",false);
			}
			
			context.put("mCt", monthCount);
			context.put("tm", tm);
			context.put("tCt", termCount);
			// tAmount was already put above with the same value.
			context.put("tAmount", totalAmount);
			context.put("fList", feeAmountListTemp);
			// The quick receipt prints no due list.
			context.put("duesPrint", false);
			count = 0;
		
			FieldsMetadata metadata = new FieldsMetadata();
			metadata.addFieldAsList("fList.id");
			metadata.addFieldAsList("fList.fee.name");
			metadata.addFieldAsList("fList.amnt");
			metadata.addFieldAsList("fList.totAmnt");
			metadata.addFieldAsList("fList.quant");
			metadata.addFieldAsList("fList.description");
			
			 if(profileService.getSchool().getLogo()!= null)
			 {
				 metadata.addFieldAsImage("logo"); 
			 }

								
			report.setFieldsMetadata(metadata);
				
			return context;
	}

	/**
	 * Builds the no-due certificate for student. It reruns fullyPaidStudent with the current grade
	 * and section filters, so the certificate reads "Cleared" only when the student falls within
	 * those filters and has nothing pending; otherwise it reads "Not Cleared".
	 */
	private IContext noDueCertificate(IXDocReport report) throws XDocReportException {
		fetchProfile();
		IContext context = report.createContext();
		fetchSchooDetails(context);
		fullyPaidStudent();

		// The full name is used when both parts exist; otherwise the first name alone.
		if (student.getFirstName() != null && student.getLastName() != null) {
			context.put("name",
					new StringBuilder(student.getFirstName()).append(" ").append(student.getLastName()).toString());
		} else {
			context.put("name", student.getFirstName());
		}
		context.put("grade", student.getGrade().getName());
		if (student.getSection() != null) {
			context.put("section", student.getSection().getName());
		} else {
			context.put("section", "");
		}
		if (studFullyPaidList.contains(student)) {
			context.put("fee", "Cleared");
		} else {
			context.put("fee", "Not Cleared");
		}
		context.put("todaysDate", dateFormat.format(new Date()));
		return context;
	}

	/**
	 * Collects students with nothing pending. The scope is grade and section when both have ids,
	 * the grade alone when only it has one, and otherwise every student of the profile. A student
	 * is included when the first row from fetchFeeRegister shows a pending amount of zero; serial
	 * numbers and display fields are set on the Student objects.
	 */
	public void fullyPaidStudent() {
		Integer count = 0;
		List<Student> studList = new ArrayList<Student>();
		studFullyPaidList = new ArrayList<Student>();
		if (grade != null && grade.getId() != null && section != null && section.getId() != null) {
			studList = studentJpa.findStudentByGradeSection(grade, section, profileService.getSchool().getProfile());
		} else if (grade != null && grade.getId() != null && (section == null || section.getId() == null)) {
			studList = studentJpa.findStudentByGrade(grade, profileService.getSchool().getProfile());
		} else {
			studList = studentJpa.findStudentEntities(profileService.getSchool().getProfile());
		}

		for (Student stud : studList) {
			List<FeeRegister> feeRegList = fetchFeeRegister(stud.getGrade(), stud.getSection(), stud);
			if (feeRegList.size() > 0) {
				BigDecimal pendingAmount = feeRegList.get(0).getPendingAmount();
				// compareTo treats 0 and 0.00 alike; a student with no register rows is left out.
				if (pendingAmount.compareTo(BigDecimal.ZERO) == 0) {
					if (!studFullyPaidList.contains(stud)) {
						stud.setSlNo(++count);
						if (stud.getFirstName() != null && stud.getLastName() != null) {
							stud.setNames(new StringBuilder(stud.getFirstName()).append(" ").append(stud.getLastName())
									.toString());
						} else {
							stud.setNames(stud.getFirstName());
						}
						// The section is read without a null check here, so listed students need a
						// section.
						stud.setGrades(new StringBuilder(String.valueOf(stud.getGrade().getName())).append(" ")
								.append(" ").append(stud.getSection().getName()).toString());
						stud.setGradeN(stud.getGrade().getName());
						stud.setSectionN(stud.getSection().getName());
						if (stud.getStudNumber() != null) {
							stud.setStudNo(stud.getStudNumber());
						} else {
							stud.setStudNo("");
						}
						studFullyPaidList.add(stud);
					}
				}
			}

		}
	}

	/**
	 * Context for the fully paid list; it recomputes the list at generation time with the current
	 * filters.
	 */
	private IContext fullyPaidStudentReport(IXDocReport report) throws XDocReportException {
		fetchProfile();
		IContext context = report.createContext();
		fetchSchooDetails(context);
		fullyPaidStudent();
		context.put("fullyPaidList", studFullyPaidList);
		FieldsMetadata metadata = new FieldsMetadata();
		metadata.addFieldAsList("fullyPaidList.slNo");
		metadata.addFieldAsList("fullyPaidList.names");
		metadata.addFieldAsList("fullyPaidList.grades");
		metadata.addFieldAsList("fullyPaidList.gradeN");
		metadata.addFieldAsList("fullyPaidList.sectionN");
		metadata.addFieldAsList("fullyPaidList.studNo");
		if (profileService.getSchool().getLogo() != null) {
			metadata.addFieldAsImage("logo");
		}
		report.setFieldsMetadata(metadata);
		return context;
	}

	/**
	 * Recomputes the class-section totals at generation time; the date and time put after the
	 * metadata repeat what fetchSchooDetails already placed.
	 */
	private IContext classSectionWiseFeeTotalReport(IXDocReport report) throws XDocReportException {
		fetchProfile();
		IContext context = report.createContext();
		fetchSchooDetails(context);
		classWiseFeeDetails();

		context.put("feeTotalList", classSectionWiseFeeTotalList);
		context.put("totalAmountTotal", totalAmountTotal);
		context.put("paidAmountTotal", paidAmountTotal);
		context.put("balanceAmountTotal", balanceAmountTotal);
		FieldsMetadata metadata = new FieldsMetadata();
		metadata.addFieldAsList("feeTotalList.slNo");
		metadata.addFieldAsList("feeTotalList.grade");
		metadata.addFieldAsList("feeTotalList.totalAmount");
		metadata.addFieldAsList("feeTotalList.paidAmount");
		metadata.addFieldAsList("feeTotalList.balanceAmount");
		if (profileService.getSchool().getLogo() != null) {
			metadata.addFieldAsImage("logo");
		}
		report.setFieldsMetadata(metadata);
		context.put("todaysDate", dateFormat.format(new Date()));
		String time = SchoolCalendarUtils.currentTime();
		context.put("time", time);
		return context;
	}

	/**
	 * For every grade, the sections come from its GradeSubjects rows. For each section, the first
	 * fee register row of each student adds to total, paid and pending. A section with a total
	 * above zero becomes a numbered row and adds to the three grand totals. Example: totals 10000
	 * and 12000, paid 8000 and 12000, pending 2000 and 0 give a row of 22000, 20000 and 2000.
	 */
	public void classWiseFeeDetails() {
		List<Grade> gradeList = new ArrayList<Grade>();
		List<Section> sList = new ArrayList<Section>();
		gradeList = gradeJpa.findGradeEntities();
		// These locals shadow the bean fields of the same names and are reset after each emitted
		// row.
		BigDecimal totalAmount = BigDecimal.ZERO;
		BigDecimal paidAmount = BigDecimal.ZERO;
		BigDecimal balanceAmount = BigDecimal.ZERO;
		totalAmountTotal = BigDecimal.ZERO;
		paidAmountTotal = BigDecimal.ZERO;
		balanceAmountTotal = BigDecimal.ZERO;
		List<Student> studList = new ArrayList<Student>();
		classSectionWiseFeeTotalList = new ArrayList<StudentReportVariables>();
		Integer count = 0;

		for (Grade grade : gradeList) {
			List<GradeSubjects> grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(grade,
					profileService.getSchool().getProfile());
			// A section is listed once for every GradeSubjects row that names it.
			sList = new ArrayList<Section>();
			for (GradeSubjects grSub : grdSub) {
				sList.add(grSub.getSection());
			}
			for (Section section : sList) {
				studList = studentJpa.findStudentByGradeSection(grade, section,
						profileService.getSchool().getProfile());
				for (Student stud : studList) {
					List<FeeRegister> feeRegList = fetchFeeRegister(grade, section, stud);
					if (feeRegList.size() > 0) {
						totalAmount = totalAmount.add(feeRegList.get(0).getTotalAmount());
						paidAmount = paidAmount.add(feeRegList.get(0).getPaidAmount());
						balanceAmount = balanceAmount.add(feeRegList.get(0).getPendingAmount());
					}
				}
				// A section whose students have no charges produces no row.
				if (totalAmount.compareTo(BigDecimal.ZERO) > 0) {
					totalAmountTotal = totalAmountTotal.add(totalAmount);
					paidAmountTotal = paidAmountTotal.add(paidAmount);
					balanceAmountTotal = balanceAmountTotal.add(balanceAmount);

					StudentReportVariables studR = new StudentReportVariables();
					studR.setSlNo(++count);
					studR.setGrade(new StringBuilder(String.valueOf(grade.getName())).append(" ")
							.append(section.getName()).toString());
					studR.setTotalAmount(totalAmount.toString());
					studR.setPaidAmount(paidAmount.toString());
					studR.setBalanceAmount(balanceAmount.toString());
					classSectionWiseFeeTotalList.add(studR);
					totalAmount = BigDecimal.ZERO;
					paidAmount = BigDecimal.ZERO;
					balanceAmount = BigDecimal.ZERO;
				}
			}
		}
	}

	/**
	 * monthCount becomes the number of paid months minus the number of fee months. The fee months
	 * are then removed from the paid list itself, which is modified in place, and the names of the
	 * months left are listed. Example: paid [a, b, c] and fee [a] give monthCount 2 and names for
	 * b and c.
	 */
	public void countMonth(List<String> feeMonths, List<String> paidMonths) {
		monthCount = paidMonths.size() - feeMonths.size();
		paidMonthTermNameList = new ArrayList<String>();
		Map<String, String> months = listUtils.getMonthMap();
		paidMonths.removeAll(feeMonths);
		for (String paidMonth : paidMonths) {
			paidMonthTermNameList.add(months.get(paidMonth));
		}
	}

	/**
	 * The subtraction runs the other way here: termCount is fee terms minus paid terms, the paid
	 * terms are removed from feeTerms itself, and the names of the unpaid terms remain. Example:
	 * fee [t1, t2, t3] and paid [t1] give termCount 2 and names for t2 and t3.
	 */
	public void countTerm(List<String> feeTerms, List<String> paidTerms) {
		termCount = feeTerms.size() - paidTerms.size();
		paidMonthTermNameList = new ArrayList<String>();
		Map<String, String> term = listUtils.getTermMap();
		feeTerms.removeAll(paidTerms);
		for (String feeTerm : feeTerms) {
			paidMonthTermNameList.add(term.get(feeTerm));
		}
	}

	/**
	 * For each student who paid on paymentDate, that day's totals for every fee become one row,
	 * added only when the student's total is above zero. The local feeList and day bounds shadow
	 * the fields of the same names.
	 */
	public void fetchDateWiseCollection() {
		studentTotalAmount = BigDecimal.ZERO;
		totalCollection = BigDecimal.ZERO;

		List<Student> feePaymentStudent = feePaymentJpa.findFeePaymentStudentByDate(paymentDate,
				profileService.getSchool().getProfile());

		List<Fee> feeList = feeJpa.findFeeEntities(profileService.getSchool().getProfile());
		optimizedList = new ArrayList<>();
		receiptNo = "";
		for (Student stud : feePaymentStudent) {
			// a pre-admission or temporary student's payment has no student: no row of its own
			if (stud == null) {
				continue;
			}
			receiptNo = "";
			studentTotalAmount = BigDecimal.ZERO;

			// The day runs from 00:00 to 23:59 of paymentDate.
			Date fromDate = SchoolCalendarUtils.getDateWithoutTime(paymentDate);
			fromDate = SchoolCalendarUtils.addTime(fromDate, 0, 0);

			Date toDate = SchoolCalendarUtils.getDateWithoutTime(paymentDate);
			toDate = SchoolCalendarUtils.addTime(toDate, 23, 59);

			List<StudentReportVariables> stdFeeList = new ArrayList<>();
			// With a student and no grade, fetchFeeStatusCompact queries that student's payments
			// per fee and sets studentTotalAmount and receiptNo.
			fetchFeeStatusCompact(feeList, stdFeeList, stud, null, null, fromDate, toDate);
			totalCollection = totalCollection.add(studentTotalAmount);
			StudentReportVariables stdV = new StudentReportVariables();
			if (stud != null && stud.getFirstName() != null && stud.getLastName() != null) {
				stdV.setFirstName(new StringBuilder(stud.getFirstName()).append(" ").append(stud.getLastName())
						.toString());
			} else if (stud != null && stud.getFirstName() != null) {
				stdV.setFirstName(stud.getFirstName());
			} else {
				stdV.setFirstName("");
			}

			if (stud != null && stud.getGrade() != null && stud.getGrade().getName() != null) {
				stdV.setGrade(stud.getGrade().getName());
			} else {
				stdV.setGrade("");
			}
			// receiptNo holds the receipt of the last payment processed for the student.
			stdV.setReceiptNo(receiptNo);

			if (stud != null && stud.getSection() != null && stud.getSection().getName() != null) {
				stdV.setSection(stud.getSection().getName());
			} else {
				stdV.setSection("");
			}
			stdV.setTotal(studentTotalAmount.toString());
			stdV.setClassAndItemWiseMainList(stdFeeList);
			if (studentTotalAmount.compareTo(BigDecimal.ZERO) > 0) {
				optimizedList.add(stdV);
			}
		}
	}

	/**
	 * For each fee, gathers rows of [payment, fee amount, ...] for one student, for every grade
	 * and section, or for one grade and section. It then splits each payment's money across its
	 * fee lines to find what each line brought in. It produces one entry per fee with collected,
	 * expected and pending amounts truncated to two decimals, lists only fees with collections,
	 * and accumulates the four student totals.
	 */
	public void fetchFeeStatusCompact(List<Fee> feeList, List<StudentReportVariables> stdFeeList, Student stud,
			Grade grade, Section section, Date fromDate, Date toDate) {
		// The four student totals restart at zero, with two decimals, on each call.
		studentTotalAmount = BigDecimal.ZERO;
		studentTotalAmount = studentTotalAmount.setScale(2, java.math.BigDecimal.ROUND_DOWN);

		studentActualTotalAmount = BigDecimal.ZERO;
		studentActualTotalAmount = studentActualTotalAmount.setScale(2, java.math.BigDecimal.ROUND_DOWN);

		studentPaidAmount = BigDecimal.ZERO;
		studentPaidAmount = studentPaidAmount.setScale(2, java.math.BigDecimal.ROUND_DOWN);

		studentPendingAmount = BigDecimal.ZERO;
		studentPendingAmount = studentPendingAmount.setScale(2, java.math.BigDecimal.ROUND_DOWN);

		// The bean's totalAmount field serves as the per-fee sum, so after a call it holds the
		// last fee's amount.
		List<Grade> gradeList = gradeJpa.findGradeEntities();
		List<Section> sectionList = new ArrayList<Section>();
		int count = 0;
		for (Fee f : feeList) {
			List<Object[]> feesAndPayments = null;
			// With a student and no grade argument, the student's own payments are queried. With
			// no grade, a grade without id, or a student together with a grade, every grade and
			// its sections are scanned. Otherwise the chosen grade and section are queried.
			if (stud != null && grade == null) {
				feesAndPayments = feePaymentJpa.findFeePaymentByFee(f, stud, fromDate, toDate);
			} else if (grade == null || grade.getId() == null || stud != null) {
				// collect payments over every grade and section
				feesAndPayments = new ArrayList<Object[]>();
				for (Grade grades : gradeList) {
					List<GradeSubjects> grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(grades,
							profileService.getSchool().getProfile());
					sectionList = new ArrayList<Section>();
					for (GradeSubjects grSub : grdSub) {
						sectionList.add(grSub.getSection());
					}
					for (Section sec : sectionList) {
						List<Object[]> feePay = feePaymentJpa.findFeePaymentByFee(f, grades, sec, fromDate, toDate);
						feesAndPayments.addAll(feePay);

					}

				}
			} else {
				feesAndPayments = feePaymentJpa.findFeePaymentByFee(f, grade, section, fromDate, toDate);
			}

			BigDecimal actualTotalAmount = BigDecimal.ZERO;
			totalAmount = BigDecimal.ZERO;
			if (feesAndPayments != null && !feesAndPayments.isEmpty()) {
				for (Object[] feP : feesAndPayments) {
					FeePayment feePayment = (FeePayment) feP[0];
					FeeAmount feeAmount = (FeeAmount) feP[1];
					FeeAmount feAmnt = new FeeAmount();
					log.debug(" feeAmount: " + feeAmount.getAmount());
					log.debug(" feePayment: " + feePayment.getTotalAmount());
					BigDecimal feAmountValue = null;
					// A line's value is amount times quantity, or the plain amount when no
					// quantity is stored.
					if (feeAmount.getQuantity() != null) {
						feAmountValue = feeAmount.getAmount().multiply(feeAmount.getQuantity());
					} else {
						feAmountValue = feeAmount.getAmount();
					}
					actualTotalAmount = actualTotalAmount.add(feAmountValue);
					double discountAmount = 0;
					// With a d percent discount, a fully paid line is reduced by d percent of its
					// value.
					if (feePayment.getDiscount() > 0) {
						discountAmount = feePayment.getDiscount() / 100.0 * feAmountValue.doubleValue();
						// For a partly paid payment, the unpaid part is folded into an effective
						// discount. Example: total 900 after 10 percent, paid 450: full amount
						// 1000, discount 100 plus unpaid 450 is 550, or 55 percent, so a line
						// worth 400 counts as 180.
						if (!feePayment.getTotalAmount().equals(feePayment.getAmountPaid())) {
							double actualTotal = feePayment.getTotalAmount().doubleValue()
									+ feePayment.getTotalAmount().doubleValue() * feePayment.getDiscount()
											/ (100.0 - feePayment.getDiscount());
							double partialAmountDifferance = feePayment.getTotalAmount().doubleValue()
									- feePayment.getAmountPaid().doubleValue();
							double discAmount = (feePayment.getDiscount() / 100.0) * actualTotal
									+ partialAmountDifferance;
							double discountPercent = (discAmount * 100) / actualTotal;
							discountAmount = discountPercent / 100.0 * feAmountValue.doubleValue();
						}
						feAmnt.setAmount(feAmountValue.subtract(new BigDecimal(discountAmount)));

					} else {
						// check amount partially paid
						double amountPaid = feePayment.getAmountPaid().doubleValue();
						double totalAmount = feePayment.getTotalAmount().doubleValue();

						// Without a discount, an unpaid remainder is shared among lines by each
						// line's share of the payment total. Example: total 1000 and paid 600
						// leave 400 unpaid; a line of 250 carries 25 percent of it, so it counts
						// as 150.
						double pendingAmount = (totalAmount - amountPaid);
						log.debug(" pendingAmount: " + pendingAmount);
						double feeAmtPercent = (feAmountValue.doubleValue() / totalAmount) * 100;
						log.debug(" feeAmtPercent: " + feeAmtPercent + " eq total:"
								+ feePayment.getTotalAmount().equals(feeAmount) + ": " + feePayment.isCleared());
						if (feePayment.getTotalAmount().equals(feeAmount) && pendingAmount > 0) {
							feAmnt.setAmount(feAmountValue.subtract(new BigDecimal(pendingAmount)));
						} else if (pendingAmount > 0) {
							pendingAmount = feeAmtPercent / 100 * pendingAmount;
							log.debug(" pendingFeeAmount: " + pendingAmount);
							feAmnt.setAmount(feAmountValue.subtract(new BigDecimal(pendingAmount)));
						} else {
							feAmnt.setAmount(feAmountValue);
						}
						// A due payment with a parent payment instead credits the line with its
						// share of this payment, measured against the parent's total. Example: a
						// parent total of 2000 and an original line of 500 give 25 percent, so a
						// due payment of 800 contributes 200. The original FeeAmount is read from
						// the fourth element of the row.
						if (feePayment.getParentPayment() != null && feePayment.isDuePayment() && feP.length > 2) {
							// handle partial amount
							FeeAmount actualFeeAmount = (FeeAmount) feP[3];
							FeePayment parentPayment = feePayment.getParentPayment();
							amountPaid = parentPayment.getAmountPaid().doubleValue();
							totalAmount = parentPayment.getTotalAmount().doubleValue();
							log.debug("update partialPayment details: " + totalAmount);
							feeAmtPercent = ((actualFeeAmount.getAmount().multiply(actualFeeAmount.getQuantity()))
									.doubleValue() / totalAmount) * 100;
							amountPaid = feeAmtPercent / 100 * feePayment.getAmountPaid().doubleValue();
							log.debug(" amountPaid: " + amountPaid);
							feAmnt.setAmount(new BigDecimal(amountPaid));
						}
					}
					// Here totalAmount refers to the field again; the doubles of the same names
					// were local to the block above.
					totalAmount = totalAmount.add(feAmnt.getAmount());
					log.debug("total Amount in find fees total" + totalAmount);
					log.debug("total Amount in find fees total" + actualTotalAmount);
					receiptNo = feePayment.getReceiptId().toString();
				}
			}

			StudentReportVariables stdR = new StudentReportVariables();
			stdR.setFeeName(f.getName());
			// Amounts are truncated, not rounded, to two decimals, so 150.239 becomes 150.23.
			totalAmount = totalAmount.setScale(2, java.math.BigDecimal.ROUND_DOWN);
			stdR.setAmountTotal(totalAmount.toString());
			actualTotalAmount = actualTotalAmount.setScale(2, java.math.BigDecimal.ROUND_DOWN);
			stdR.setTotalAmount(actualTotalAmount.toString());
			stdR.setPaidAmount(totalAmount.toString());
			// Pending per fee is expected minus collected, both taken after truncation.
			stdR.setPendingAmount(actualTotalAmount.subtract(totalAmount).toString());
			studentPaidAmount = studentPaidAmount.add(totalAmount);
			studentPendingAmount = studentPendingAmount.add((actualTotalAmount.subtract(totalAmount)));
			studentActualTotalAmount = studentActualTotalAmount.add(actualTotalAmount);
			// Fees with no collection still add to the expected and pending totals but are not
			// listed.
			if (totalAmount.compareTo(BigDecimal.ZERO) > 0) {
				stdR.setSlNo(++count);
				stdFeeList.add(stdR);
			}

			studentTotalAmount = studentTotalAmount.add(totalAmount);
		}
	}

	/*
	 * Fee payment reports: builds month, class, section and date wise collection
	 * reports and writes them out as Excel files.
	 */
	public void dateWiseCollectionReportXls() throws IOException,
			ParsePropertyException, InvalidFormatException {
		// Exports the rows of the last fetchDateWiseCollection without recomputing them, so that
		// fetch must have run for the chosen paymentDate. The previous copy is deleted first and
		// the name recorded after writing.
		fetchProfile();
		Map<String, Object> beans = new HashMap<String, Object>();
		CommonReportFileName = "";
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
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition", "inline;filename=dateWise.xls");
		transformer.transformXLS(JSFHelper
				.getServletContext().getRealPath(
						"/scripts/" + (dateWiseFileName)), beans,
				resp.getOutputStream());
		faces.responseComplete();
		CommonReportFileName = dateWiseFileName;
	}

	/**
	 * For months 1 to 12, sums each fee's collections for the chosen grade and section within that
	 * month, splitting payments across lines as fetchFeeStatusCompact does, and adds a month row
	 * when the month total is above zero. Months follow calendar order, each in the year the
	 * financial-year list assigns it.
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
		for (int i = 1; i <= 12; i++) {
			monthTotalAmount = BigDecimal.ZERO;
			count = 0;
			// Sets monthStartDate and monthEndDate for month i.
			fetchMonthStartAndEndDate(i);
			monthStartDate = SchoolCalendarUtils
					.getDateWithoutTime(monthStartDate);
			// Both bounds are reduced to midnight, so the end bound is the start of the month's
			// last day.
			monthEndDate = SchoolCalendarUtils.getDateWithoutTime(monthEndDate);
			List<StudentReportVariables> stdFeeList = new ArrayList<StudentReportVariables>();
			for (Fee f : feeList) {
				List<Object[]> feesAndPayments = feePaymentJpa
						.findFeePaymentByFee(f, grade, section, monthStartDate, monthEndDate);
				
				// The field totalAmount is reused here as the per-fee sum as well.
				totalAmount = BigDecimal.ZERO;
				for (Object[] feP : feesAndPayments) {
					FeePayment feePayment = (FeePayment)feP[0];
					FeeAmount feeAmount = (FeeAmount) feP[1];
					FeeAmount feAmnt = new FeeAmount();
					log.debug(" feeAmount: " + feeAmount.getAmount());
					log.debug(" feePayment: " + feePayment.getTotalAmount());
					 BigDecimal feAmountValue =null;
						if(feeAmount.getQuantity() != null){
							feAmountValue = feeAmount.getAmount().multiply(feeAmount.getQuantity());
						}else{
							feAmountValue = feeAmount.getAmount();
						}
						double discountAmount=0d;
					if(feePayment.getDiscount() >0d){
						discountAmount = (feePayment.getDiscount()/100)*(feAmountValue.doubleValue());
						// partly paid: fold the unpaid part into an effective discount percent
						if(!feePayment.getTotalAmount().equals(feePayment.getAmountPaid())){
						double actualTotal = feePayment.getTotalAmount().doubleValue()+((feePayment.getTotalAmount().doubleValue()*feePayment.getDiscount())/(100- feePayment.getDiscount()));
						double partialAmountDifferance = feePayment.getTotalAmount().doubleValue()-feePayment.getAmountPaid().doubleValue();
						double discAmount = ((feePayment.getDiscount()/100)*actualTotal)+partialAmountDifferance;
						double discountPercent = (100*discAmount)/(actualTotal);
						discountAmount = (discountPercent/100)*(feAmountValue.doubleValue());
						}
						feAmnt.setAmount(feAmountValue.subtract(new BigDecimal(discountAmount)));
					}else{
					
						double amountPaid = feePayment.getAmountPaid().doubleValue();
						double totalAmount = feePayment.getTotalAmount().doubleValue();
						
						double pendingAmount = totalAmount  -  amountPaid ;
						log.debug(" pendingAmount: " + pendingAmount);
						// The same pending-share split as in fetchFeeStatusCompact.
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
				
				// Truncated to two decimals before counting toward the month.
				totalAmount = totalAmount.setScale(2, RoundingMode.DOWN);
				stdR.setAmountTotal(totalAmount.toString());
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
			if (monthTotalAmount.compareTo(BigDecimal.ZERO) > 0) {
				optimizedList.add(stdV);
			}
		}
		// optimizedLists receives the same rows as optimizedList.
		optimizedLists.addAll(optimizedList);
		log.debug("List size" + optimizedLists.size());
	}

	/**
	 * Takes the year from the entry of the school's financial-year date list whose month equals i,
	 * the last such entry winning, and sets the first and last day of that month. If no entry
	 * matches, year stays zero. Example: for month 2 in a leap year, the end is day 29.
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
		monthEndDate = new LocalDate(year, i, 1).dayOfMonth().withMaximumValue()
				.toDate();
		
	}

	/**
	 * Produces one row per student and day for the chosen grade and section. Distinct payment days
	 * are collected, each day's paying students are found, and their fee totals for that day are
	 * computed through fetchFeeStatusCompact. Rows with a zero total are left out.
	 */
	public void fetchClassSectionlWiseCollection() {
		studentTotalAmount = BigDecimal.ZERO;
		totalCollection = BigDecimal.ZERO;
		// The HashSet removes repeated days but keeps no order, so rows need not follow date
		// order.
		Set<Date> dateSetList = new HashSet<Date>();
		List<FeePayment> feePayList = feePaymentJpa
				.findFeePaymentByTransDate(grade, section, profileService
						.getSchool().getProfile());
		List<Fee> feeList = feeJpa
				.findFeeEntities(profileService.getSchool().getProfile());
		optimizedList = new ArrayList<StudentReportVariables>();
		for (FeePayment feedate : feePayList) {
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
				receiptNo = "";
				studentTotalAmount = BigDecimal.ZERO;
				Date fromDate = SchoolCalendarUtils.getDateWithoutTime(date);
				fromDate = SchoolCalendarUtils.addTime(fromDate, 00, 00);
				Date toDate = SchoolCalendarUtils.getDateWithoutTime(date);
				toDate = SchoolCalendarUtils.addTime(toDate, 23, 59);
				List<StudentReportVariables> stdFeeList = new ArrayList<StudentReportVariables>();
				fetchFeeStatusCompact(feeList, stdFeeList, stud, null, null, fromDate, toDate);
				
				// The running total is truncated to two decimals before each student's amount is
				// added.
				totalCollection = totalCollection.setScale(2,
						RoundingMode.DOWN);
				totalCollection = totalCollection.add(studentTotalAmount);
				StudentReportVariables stdV = new StudentReportVariables();
				// When the last name is missing, only the first name is shown.
				if(stud.getLastName() != null) {
				stdV.setFirstName(stud.getFirstName() + " "
						+ stud.getLastName());
				}else{
					stdV.setFirstName(stud.getFirstName());
				}
				stdV.setGrade(stud.getGrade().getName());
				// Grade and section are read without null checks, so each returned student needs
				// both.
				stdV.setSection(stud.getSection().getName());
				stdV.setReceiptNo(receiptNo);
				stdV.setPaymentDate(dateFormat.format(date));
				studentTotalAmount = studentTotalAmount.setScale(2,
						RoundingMode.DOWN);
				stdV.setTotal(studentTotalAmount.toString());
				stdV.setClassAndItemWiseMainList(stdFeeList);
				if (studentTotalAmount.compareTo(BigDecimal.ZERO) > 0) {
					optimizedList.add(stdV);
				}
			}
		}
		log.debug("List Size" + optimizedList.size());

	}

	/**
	 * Recomputes the class-section rows with the current grade and section and exports them;
	 * unlike most exports, it neither deletes the previous copy nor clears the recorded name
	 * first.
	 */
	public void classSectionWiseReportXls() throws IOException,
			ParsePropertyException, InvalidFormatException {
		fetchProfile();
		Map<String, Object> beans = new HashMap<String, Object>();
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

	/**
	 * Exports the month-wise collection after recomputing it. The recorded name is set to a single
	 * space first and to the template name after writing.
	 */
	public void monthlyCollectionReportXls() throws IOException,
			ParsePropertyException, InvalidFormatException {
		fetchProfile();
		CommonReportFileName = " ";
		Map<String, Object> beans = new HashMap<String, Object>();
		profileService.deletePreXls(classAndItemFileName);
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
	 * Fills stdFeeList and the student totals for the chosen grade and section over the profile's
	 * date range, limited to the fees findRegularFee returns.
	 */
	public void fetchClassCompactReport() {
		fetchProfile();
		Map<String, Object> beans = new HashMap<String, Object>();
		List<Fee> feeList = feeJpa.findRegularFee(profileService.getSchool().getProfile());
		Date fromDate = SchoolCalendarUtils
				.getDateWithoutTime(profileService.getSchool().getProfile()
						.getProfileFromDate());
		// The range runs from 00:00 of the profile start date to 23:59 of its end date.
		fromDate = SchoolCalendarUtils.addTime(fromDate, 00, 00);
		Date toDate = SchoolCalendarUtils.getDateWithoutTime(profileService
				.getSchool().getProfile().getProfileToDate());
		toDate = SchoolCalendarUtils.addTime(toDate, 23, 59);
		stdFeeList = new ArrayList<StudentReportVariables>();
		fetchFeeStatusCompact(feeList, stdFeeList, null, grade, section, fromDate, toDate);
		
	}

	/**
	 * Same computation over every fee of the profile, rather than only the findRegularFee ones,
	 * exported with the collected, pending and expected totals.
	 */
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
		stdFeeList = new ArrayList<StudentReportVariables>();
		fetchFeeStatusCompact(feeList, stdFeeList, null, grade, section, fromDate, toDate);
		beans.put("feeList", stdFeeList);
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

	/**
	 * Exports the class-section totals to classWiseFeeTotal.xls; of the grand totals, only the
	 * paid one is put into the sheet.
	 */
	public void classWiseFeeTotalReportXls() throws IOException,
			ParsePropertyException, InvalidFormatException {
		fetchProfile();
		CommonReportFileName = "";
		profileService.deletePreXls(classWiseFeeTotalFileName);
		Map<String, Object> beans = new HashMap<String, Object>();
		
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

	/*
	 * Builds the fee collection report: gathers payments per student, totals each
	 * fee group, fills in the fee group names, and writes the result out as an
	 * Excel file.
	 */
	public void fetchAllFeeGroupCollection(){
		
		// Slots here hold fee group names only: fetchFeeGroupNames sets fg1 to fg20, while fee1 to
		// fee20 stay empty after refreshList.
		refreshList();
		
		totalAmount = BigDecimal.ZERO;
		BigDecimal tempAmountPaid = BigDecimal.ZERO;
		
		feePaymentReportVarList = new ArrayList<FeePaymentReportVariables>();
		
		fetchFeeGroupNames();
		
		// The date fields are stripped to midnight in place, so the page shows the truncated
		// values afterwards.
		fromDate = SchoolCalendarUtils.getDateWithoutTime(fromDate) ;
		toDate = SchoolCalendarUtils.getDateWithoutTime(toDate) ;
		
		List<FeePayment> feePaidList = feePaymentJpa.findFeesCollection(fromDate, toDate);
		
		// The previous student id, temporary student id and date decide whether a payment joins
		// the current row.
		int prevStudent = 0;
		int prevTempStudent = 0;
		
		// Placeholder date that no payment date is expected to match
		Calendar cal=  Calendar.getInstance();
		cal.set(1987,5,5);
		Date prevDate = cal.getTime();
		
		FeePaymentReportVariables fpRptVar = null;
		
		Collections.sort(feePaidList);
		
		for(FeePayment fp : feePaidList){
			
			// Payments of due-fee groups are skipped, matching fetchFeeGroupNames, which gives due
			// groups no column.
			if(!fp.getFeeGroup().isDueFee()){
				
				// A change of student or temporary student starts a new row. Otherwise a payment
				// whose normalized date equals the previous one joins the row, and a different
				// date starts a new row. Example: payments of 500 and 300 with matching dates,
				// then 200 on a later date, give a row of 800 and a row of 200.
				if(((fp.getStudent() != null && fp.getStudent().getId() != prevStudent)
						||(fp.getTempStudent() != null && fp.getTempStudent().getId() != prevTempStudent))){
					
					// Add to list if the variables is not null
					if(fpRptVar != null){
						feePaymentReportVarList.add(fpRptVar);
					}
					fpRptVar = new FeePaymentReportVariables();
					
					
					tempAmountPaid = BigDecimal.ZERO;
					
					if(fp.getStudent() != null){
						fpRptVar.setStudentName(fp.getStudent().getFirstName());
					}
					if(fp.getTempStudent() != null){
						fpRptVar.setStudentName(fp.getTempStudent().getFirstName());
					}
					fpRptVar.setReceiptNo(fp.getReceiptId().toString());
					fpRptVar.setDate(fp.getTransDate());
					if(fp.getStudent() != null){
						fpRptVar.setGradeSection(fp.getStudent().getGrade().getName() +" / "+fp.getStudent().getSection().getName());
					}
					if(fp.getTempStudent() != null){
						fpRptVar.setGradeSection(fp.getTempStudent().getGrade().getName());
					}
					
					// fetchAmount adds the payment into its group's column and slot total.
					fetchAmount(fp,fpRptVar);
					
					tempAmountPaid = tempAmountPaid.add(fp.getAmountPaid());
					fpRptVar.setFgTAmt(tempAmountPaid);
					
					// The grand total takes every non-due payment, including payments whose group
					// has no column.
					totalAmount = totalAmount.add(fp.getAmountPaid());
					
				}else if(SchoolCalendarUtils.addTime(fp.getTransDate() ,0, 0, 0).equals(SchoolCalendarUtils.addTime(prevDate,0,0,0))){
					
					// Same student on the same date: merge into the current row
					fetchAmount(fp,fpRptVar);
					
					tempAmountPaid = tempAmountPaid.add(fp.getAmountPaid());
					fpRptVar.setFgTAmt(tempAmountPaid);
					
					totalAmount = totalAmount.add(fp.getAmountPaid());
					
				}else{
					
					if(fpRptVar != null){
						feePaymentReportVarList.add(fpRptVar);
					}
					
					fpRptVar = new FeePaymentReportVariables();
					
					
					tempAmountPaid = BigDecimal.ZERO;
					
					if(fp.getStudent() != null){
						fpRptVar.setStudentName(fp.getStudent().getFirstName());
					}
					if(fp.getTempStudent() != null){
						fpRptVar.setStudentName(fp.getTempStudent().getFirstName());
					}
					fpRptVar.setReceiptNo(fp.getReceiptId().toString());
					fpRptVar.setDate(fp.getTransDate());
					if(fp.getStudent() != null){
						fpRptVar.setGradeSection(fp.getStudent().getGrade().getName() +" / "+fp.getStudent().getSection().getName());
					}
					if(fp.getTempStudent() != null){
						fpRptVar.setGradeSection(fp.getTempStudent().getGrade().getName());
					}
					
					fetchAmount(fp,fpRptVar);
					
					tempAmountPaid = tempAmountPaid.add(fp.getAmountPaid());
					fpRptVar.setFgTAmt(tempAmountPaid);
					
					totalAmount = totalAmount.add(fp.getAmountPaid());
				}
				if (fp.getStudent() != null) {
					prevStudent = fp.getStudent().getId() ;
				}
				if(fp.getTempStudent() != null){
					prevTempStudent = fp.getTempStudent().getId();
				}
				// prevDate keeps the full transaction date; the comparison above normalizes both
				// sides through addTime.
				prevDate = fp.getTransDate();
			}
		}
		// The last row is added after the loop, since inside it rows are added only when the next
		// row starts.
		if(fpRptVar != null){
			feePaymentReportVarList.add(fpRptVar);
		}
	}

	/**
	 * Adds the amount paid into the column whose slot fee group (fg1..fg20, fetchFeeGroupNames) is
	 * the payment's, into that slot's running total, and flags the slot as used. Several payments
	 * for the same group add up; a group matching no slot reaches no column but still counts in the
	 * row total through getAmountPaid. Each getFgNAmt must return a non-null value for add to work.
	 */
	public void fetchAmount(FeePayment fp, FeePaymentReportVariables fpRptVar){
		
		// Names are compared with String.equals, and every slot is checked, so two slots holding
		// the same name would both receive the amount.
		if(fp.getFeeGroup().getName().equals(fg1)){
			enablefg1 = true;
			fpRptVar.setFg1Amt(fpRptVar.getFg1Amt().add(fp.getAmountPaid()));
			feeT1 = feeT1.add(fp.getAmountPaid());
		}
		if(fp.getFeeGroup().getName().equals(fg2)){
			enablefg2 = true;
			fpRptVar.setFg2Amt(fpRptVar.getFg2Amt().add(fp.getAmountPaid()));
			feeT2 = feeT2.add(fp.getAmountPaid());
		}
		if(fp.getFeeGroup().getName().equals(fg3)){
			enablefg3 = true;
			fpRptVar.setFg3Amt(fpRptVar.getFg3Amt().add(fp.getAmountPaid()));
			feeT3 = feeT3.add(fp.getAmountPaid());
		}
		if(fp.getFeeGroup().getName().equals(fg4)){
			// Only slot four logs its matches, at debug level.
			log.debug("Fee group : "+fg4+" Payment ID"+fp.getId()+" "+fp.getAmountPaid()+" Date :"+dateFormat.format(fp.getTransDate()));
			enablefg4 = true;
			fpRptVar.setFg4Amt(fpRptVar.getFg4Amt().add(fp.getAmountPaid()));
			feeT4 = feeT4.add(fp.getAmountPaid());
		}
		if(fp.getFeeGroup().getName().equals(fg5)){
			enablefg5 = true;
			fpRptVar.setFg5Amt(fpRptVar.getFg5Amt().add(fp.getAmountPaid()));
			feeT5 = feeT5.add(fp.getAmountPaid());
		}
		if(fp.getFeeGroup().getName().equals(fg6)){
			enablefg6 = true;
			fpRptVar.setFg6Amt(fpRptVar.getFg6Amt().add(fp.getAmountPaid()));
			feeT6 = feeT6.add(fp.getAmountPaid());
		}
		if(fp.getFeeGroup().getName().equals(fg7)){
			enablefg7 = true;
			fpRptVar.setFg7Amt(fpRptVar.getFg7Amt().add(fp.getAmountPaid()));
			feeT7 = feeT7.add(fp.getAmountPaid());
		}
		if(fp.getFeeGroup().getName().equals(fg8)){
			enablefg8 = true;
			fpRptVar.setFg8Amt(fpRptVar.getFg8Amt().add(fp.getAmountPaid()));
			feeT8 = feeT8.add(fp.getAmountPaid());
		}
		if(fp.getFeeGroup().getName().equals(fg9)){
			enablefg9 = true;
			fpRptVar.setFg9Amt(fpRptVar.getFg9Amt().add(fp.getAmountPaid()));
			feeT9 = feeT9.add(fp.getAmountPaid());
		}
		if(fp.getFeeGroup().getName().equals(fg10)){
			enablefg10 = true;
			fpRptVar.setFg10Amt(fpRptVar.getFg10Amt().add(fp.getAmountPaid()));
			feeT10 = feeT10.add(fp.getAmountPaid());
		}
		if(fp.getFeeGroup().getName().equals(fg11)){
			enablefg11 = true;
			fpRptVar.setFg11Amt(fpRptVar.getFg11Amt().add(fp.getAmountPaid()));
			feeT11 = feeT11.add(fp.getAmountPaid());
		}
		if(fp.getFeeGroup().getName().equals(fg12)){
			enablefg12 = true;
			fpRptVar.setFg12Amt(fpRptVar.getFg12Amt().add(fp.getAmountPaid()));
			feeT12 = feeT12.add(fp.getAmountPaid());
		}
		if(fp.getFeeGroup().getName().equals(fg13)){
			enablefg13 = true;
			fpRptVar.setFg13Amt(fpRptVar.getFg13Amt().add(fp.getAmountPaid()));
			feeT13 = feeT13.add(fp.getAmountPaid());
		}
		if(fp.getFeeGroup().getName().equals(fg14)){
			enablefg14 = true;
			fpRptVar.setFg14Amt(fpRptVar.getFg14Amt().add(fp.getAmountPaid()));
			feeT14 = feeT14.add(fp.getAmountPaid());
		}
		if(fp.getFeeGroup().getName().equals(fg15)){
			enablefg15 = true;
			fpRptVar.setFg15Amt(fpRptVar.getFg15Amt().add(fp.getAmountPaid()));
			feeT15 = feeT15.add(fp.getAmountPaid());
		}
		if(fp.getFeeGroup().getName().equals(fg16)){
			enablefg16 = true;
			fpRptVar.setFg16Amt(fpRptVar.getFg16Amt().add(fp.getAmountPaid()));
			feeT16 = feeT16.add(fp.getAmountPaid());
		}
		if(fp.getFeeGroup().getName().equals(fg17)){
			enablefg17 = true;
			fpRptVar.setFg17Amt(fpRptVar.getFg17Amt().add(fp.getAmountPaid()));
			feeT17 = feeT17.add(fp.getAmountPaid());
		}
		if(fp.getFeeGroup().getName().equals(fg18)){
			enablefg18 = true;
			fpRptVar.setFg18Amt(fpRptVar.getFg18Amt().add(fp.getAmountPaid()));
			feeT18 = feeT18.add(fp.getAmountPaid());
		}
		if(fp.getFeeGroup().getName().equals(fg19)){
			enablefg19 = true;
			fpRptVar.setFg19Amt(fpRptVar.getFg19Amt().add(fp.getAmountPaid()));
			feeT19 = feeT19.add(fp.getAmountPaid());
		}
		if(fp.getFeeGroup().getName().equals(fg20)){
			enablefg20 = true;
			fpRptVar.setFg20Amt(fpRptVar.getFg20Amt().add(fp.getAmountPaid()));
			feeT20 = feeT20.add(fp.getAmountPaid());
		}
	}

	/**
	 * Puts the names of the first twenty non-due fee groups returned by
	 * findFeeGroupExcludingTransport into fg1 to fg20, in query order. A null or empty result
	 * leaves the labels as they were, which after refreshList are empty strings.
	 */
	public void fetchFeeGroupNames(){
		List<FeeGroup> feeGrpList = feeGrpJpa.findFeeGroupExcludingTransport(profileService.getSchool().getProfile());
		int count = 0;
		if(feeGrpList == null ||feeGrpList.isEmpty()){
			return;
		}
		
		for(FeeGroup fg : feeGrpList){
			if(!fg.isDueFee()){
				count ++;
				if(count == 1){
					fg1 = fg.getName();
				}
				if(count == 2){
					fg2 = fg.getName();
				}
				if(count == 3){
					fg3 = fg.getName();
				}
				if(count == 4){
					fg4 = fg.getName();
				}
				if(count == 5){
					fg5 = fg.getName();
				}
				if(count == 6){
					fg6 = fg.getName();
				}
				if(count == 7){
					fg7 = fg.getName();
				}
				if(count == 8){
					fg8 = fg.getName();
				}
				if(count == 9){
					fg9 = fg.getName();
				}
				if(count == 10){
					fg10 = fg.getName();
				}
				if(count == 11){
					fg11 = fg.getName();
				}
				if(count == 12){
					fg12 = fg.getName();
				}
				if(count == 13){
					fg13 = fg.getName();
				}
				if(count == 14){
					fg14 = fg.getName();
				}
				if(count == 15){
					fg15 = fg.getName();
				}
				if(count == 16){
					fg16 = fg.getName();
				}
				if(count == 17){
					fg17 = fg.getName();
				}
				if(count == 18){
					fg18 = fg.getName();
				}
				if(count == 19){
					fg19 = fg.getName();
				}
				if(count == 20){
					fg20 = fg.getName();
				}
			}
		}
		
	}

	/**
	 * Recomputes the fee group collection and exports it with the labels under fg1 to fg20, not
	 * fee1 to fee20, and without slot totals.
	 */
	public void allFeeGroupCollectionReportXls() throws IOException, ParsePropertyException, InvalidFormatException{
		fetchProfile();
		
		Map<String, Object> beans = new HashMap<String, Object>();
		
		CommonReportFileName = "";
		
		fetchAllFeeGroupCollection();
		
		profileService.deletePreXls(allFeeGrpCollectionFileName);
		
		
		beans.put("feePaymentReportVarList",feePaymentReportVarList);
		beans.put("fromDate",dateFormat.format(fromDate));
		beans.put("toDate",dateFormat.format(toDate));
		beans.put("totalAmount",totalAmount);
		beans.put("fg1",fg1);
		beans.put("fg2",fg2);
		beans.put("fg3",fg3);
		beans.put("fg4",fg4);
		beans.put("fg5",fg5);
		beans.put("fg6",fg6);
		beans.put("fg7",fg7);
		beans.put("fg8",fg8);
		beans.put("fg9",fg9);
		beans.put("fg10",fg10);
		beans.put("fg11",fg11);
		beans.put("fg12",fg12);
		beans.put("fg13",fg13);
		beans.put("fg14",fg14);
		beans.put("fg15",fg15);
		beans.put("fg16",fg16);
		beans.put("fg17",fg17);
		beans.put("fg18",fg18);
		beans.put("fg19",fg19);
		beans.put("fg20",fg20);
		beans.put("schoolName",profileService.getSchool().getName());
		beans.put("schoolAddress",profileService.getSchool().getAddress().getStreetAddress1());
		beans.put("schoolCity",profileService.getSchool().getAddress().getCity());
		beans.put("schoolZip",profileService.getSchool().getAddress().getZip());
		beans.put("profile", profile.getName());
		
		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition", "inline;filename=feeGroupCollection.xls");
		transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/"+allFeeGrpCollectionFileName), beans,resp.getOutputStream());
		faces.responseComplete();
		
		CommonReportFileName = allFeeGrpCollectionFileName;
	}

	/**
	 * Exports the same date-wise data as allFeeCollectionReportXls, using the
	 * dateWisedailyFeesCollection template.
	 */
	public void studentWiseReportXls() throws IOException,
			ParsePropertyException, InvalidFormatException {

		fetchProfile();
		Map<String, Object> beans = new HashMap<String, Object>();
		CommonReportFileName = "";

		fetchAllFeeCollection();

		profileService.deletePreXls( allFeeCollectionFileName);
		beans.put("feePaymentReportVarList", feePaymentReportVarList);
		beans.put("fromDate", dateFormat.format(fromDate));
		beans.put("toDate", dateFormat.format(toDate));
		beans.put("totalAmount", totalAmount);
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
		beans.put("schoolName", profileService
				.getSchool().getName());
		beans.put("schoolAddress", profileService
				.getSchool().getAddress().getStreetAddress1());
		beans.put("schoolCity", profileService.getSchool()
				.getAddress().getCity());
		beans.put("schoolZip", profileService.getSchool()
				.getAddress().getZip());

		beans.put("profile", profile.getName());

		XLSTransformer transformer = new XLSTransformer();

		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();

		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition",
				"inline;filename=dateWisedailyFeesCollection.xls");
		transformer.transformXLS(
				JSFHelper
						.getServletContext()
						.getRealPath(
								"/scripts/"
										+ dateWisedailyFeesCollectionFileName),

				beans, resp.getOutputStream());
		faces.responseComplete();

		CommonReportFileName = dateWisedailyFeesCollectionFileName;

	}

	public String getReportName() {
		return reportName;
	}

	/**
	 * Must be called before each generate action, since generation overwrites the value with the
	 * template actually used.
	 */
	public void setReportName(String reportName) {
		this.reportName = reportName;
	}

	@Override
	public FeeGroup getFeeGrp() {
		return feeGrp;
	}

	/**
	 * The selected group also supplies the receipt group flags ga to gd on the full receipt and
	 * can replace the receipt template.
	 */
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

	/**
	 * The register methods overwrite the ids of these rows with numbers starting from 1.
	 */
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

	/**
	 * Several fetch methods use this field as a running total, and fetchFeeStatusCompact leaves it
	 * holding the last fee's sum, so a value set here does not survive them.
	 */
	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}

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

	/**
	 * fetchAllFeeGroupCollection truncates this date to midnight in place.
	 */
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

	@Override
	public Grade getGrade() {
		return grade;
	}

	/**
	 * The van, fully-paid and compact reports treat a Grade without an id differently from null,
	 * so how the page sets this affects which query branch runs.
	 */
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

	/**
	 * The order of this list decides which slot each fee occupies.
	 */
	public void setFeeList(List<Fee> feeList) {
		this.feeList = feeList;
	}

    public ResponseHelper getRespHelp() {
        return respHelp;
    }

    /**
     * Replacing the helper changes how every ODT, PDF and HTML report is written to the response.
     */
    public void setRespHelp(ResponseHelper respHelp) {
        this.respHelp = respHelp;
    }

    public SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(SimpleDateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    public IXDocReport getReport() {
        return report;
    }

    public void setReport(IXDocReport report) {
        this.report = report;
    }

    @Override
    public GradeDao getGradeJpa() {
        return gradeJpa;
    }

    public void setGradeJpa(GradeDao gradeJpa) {
        this.gradeJpa = gradeJpa;
    }

    @Override
    public FeeGroupService getFeeGroupService() {
        return feeGroupService;
    }

    public void setFeeGroupService(FeeGroupService feeGroupService) {
        this.feeGroupService = feeGroupService;
    }

    @Override
    public StudentDao getStudentJpa() {
        return studentJpa;
    }

    public void setStudentJpa(StudentDao studentJpa) {
        this.studentJpa = studentJpa;
    }

    @Override
    public FeeAmountDao getFeeAmountJpa() {
        return feeAmountJpa;
    }

    public void setFeeAmountJpa(FeeAmountDao feeAmountJpa) {
        this.feeAmountJpa = feeAmountJpa;
    }

    public Settings getSettings() {
        return settings;
    }

    /**
     * xlstoPdf reloads this from profileService on each call; deletePreXls reads it as it stands.
     */
    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    @Override
    public BigDecimal getTransportTAmount() {
        return transportTAmount;
    }

    @Override
    public void setTransportTAmount(BigDecimal transportTAmount) {
        this.transportTAmount = transportTAmount;
    }

    public FeeDao getFeeJpa() {
        return feeJpa;
    }

    public void setFeeJpa(FeeDao feeJpa) {
        this.feeJpa = feeJpa;
    }

    public List<FeePaymentReportVariables> getGradeDivisionWiseStatementList() {
        return gradeDivisionWiseStatementList;
    }

    public void setGradeDivisionWiseStatementList(List<FeePaymentReportVariables> gradeDivisionWiseStatementList) {
        this.gradeDivisionWiseStatementList = gradeDivisionWiseStatementList;
    }

    @Override
    public BigDecimal getJanTPaid() {
        return janTPaid;
    }

    @Override
    public void setJanTPaid(BigDecimal janTPaid) {
        this.janTPaid = janTPaid;
    }

    @Override
    public BigDecimal getFebTPaid() {
        return febTPaid;
    }

    @Override
    public void setFebTPaid(BigDecimal febTPaid) {
        this.febTPaid = febTPaid;
    }

    @Override
    public BigDecimal getMarTPaid() {
        return marTPaid;
    }

    @Override
    public void setMarTPaid(BigDecimal marTPaid) {
        this.marTPaid = marTPaid;
    }

    @Override
    public BigDecimal getAprTPaid() {
        return aprTPaid;
    }

    @Override
    public void setAprTPaid(BigDecimal aprTPaid) {
        this.aprTPaid = aprTPaid;
    }

    @Override
    public BigDecimal getMayTPaid() {
        return mayTPaid;
    }

    @Override
    public void setMayTPaid(BigDecimal mayTPaid) {
        this.mayTPaid = mayTPaid;
    }

    @Override
    public BigDecimal getJunTPaid() {
        return junTPaid;
    }

    @Override
    public void setJunTPaid(BigDecimal junTPaid) {
        this.junTPaid = junTPaid;
    }

    @Override
    public BigDecimal getJulTPaid() {
        return julTPaid;
    }

    @Override
    public void setJulTPaid(BigDecimal julTPaid) {
        this.julTPaid = julTPaid;
    }

    @Override
    public BigDecimal getAugTPaid() {
        return augTPaid;
    }

    @Override
    public void setAugTPaid(BigDecimal augTPaid) {
        this.augTPaid = augTPaid;
    }

    @Override
    public BigDecimal getSepTPaid() {
        return sepTPaid;
    }

    @Override
    public void setSepTPaid(BigDecimal sepTPaid) {
        this.sepTPaid = sepTPaid;
    }

    @Override
    public BigDecimal getOctTPaid() {
        return octTPaid;
    }

    @Override
    public void setOctTPaid(BigDecimal octTPaid) {
        this.octTPaid = octTPaid;
    }

    @Override
    public BigDecimal getNovTPaid() {
        return novTPaid;
    }

    @Override
    public void setNovTPaid(BigDecimal novTPaid) {
        this.novTPaid = novTPaid;
    }

    @Override
    public BigDecimal getDecTPaid() {
        return decTPaid;
    }

    @Override
    public void setDecTPaid(BigDecimal decTPaid) {
        this.decTPaid = decTPaid;
    }

    @Override
    public BigDecimal getPaidTAmount() {
        return paidTAmount;
    }

    @Override
    public void setPaidTAmount(BigDecimal paidTAmount) {
        this.paidTAmount = paidTAmount;
    }

    @Override
    public BigDecimal getTransportPaidTAmount() {
        return transportPaidTAmount;
    }

    @Override
    public void setTransportPaidTAmount(BigDecimal transportPaidTAmount) {
        this.transportPaidTAmount = transportPaidTAmount;
    }

    @Override
    public BigDecimal getOthersTAmount() {
        return othersTAmount;
    }

    @Override
    public void setOthersTAmount(BigDecimal othersTAmount) {
        this.othersTAmount = othersTAmount;
    }

    @Override
    public BigDecimal getPendingTAmount() {
        return pendingTAmount;
    }

    @Override
    public void setPendingTAmount(BigDecimal pendingTAmount) {
        this.pendingTAmount = pendingTAmount;
    }

    @Override
    public BigDecimal getTransportPendingTAmount() {
        return transportPendingTAmount;
    }

    @Override
    public void setTransportPendingTAmount(BigDecimal transportPendingTAmount) {
        this.transportPendingTAmount = transportPendingTAmount;
    }

    public Map<Grade, List<Student>> getGradeWiseStudentMap() {
        return gradeWiseStudentMap;
    }

    public void setGradeWiseStudentMap(Map<Grade, List<Student>> gradeWiseStudentMap) {
        this.gradeWiseStudentMap = gradeWiseStudentMap;
    }

    public Map<Student, List<FeeGroup>> getStudentFeeGrpMap() {
        return studentFeeGrpMap;
    }

    public void setStudentFeeGrpMap(Map<Student, List<FeeGroup>> studentFeeGrpMap) {
        this.studentFeeGrpMap = studentFeeGrpMap;
    }

    public boolean isEnableGradeDivisionStatement() {
        return enableGradeDivisionStatement;
    }

    /**
     * Read both by the grade-division fetch and by its export to choose the template.
     */
    public void setEnableGradeDivisionStatement(boolean enableGradeDivisionStatement) {
        this.enableGradeDivisionStatement = enableGradeDivisionStatement;
    }

    @Override
    public BigDecimal getTotalStudentFeeAmount() {
        return totalStudentFeeAmount;
    }

    @Override
    public void setTotalStudentFeeAmount(BigDecimal totalStudentFeeAmount) {
        this.totalStudentFeeAmount = totalStudentFeeAmount;
    }

    @Override
    public BigDecimal getTotalStudentFeeCollected() {
        return totalStudentFeeCollected;
    }

    @Override
    public void setTotalStudentFeeCollected(BigDecimal totalStudentFeeCollected) {
        this.totalStudentFeeCollected = totalStudentFeeCollected;
    }

    @Override
    public BigDecimal getTotalStudentFeeDues() {
        return totalStudentFeeDues;
    }

    @Override
    public void setTotalStudentFeeDues(BigDecimal totalStudentFeeDues) {
        this.totalStudentFeeDues = totalStudentFeeDues;
    }

    @Override
    public BigDecimal getTotalStudentOtherFeeCollected() {
        return totalStudentOtherFeeCollected;
    }

    @Override
    public void setTotalStudentOtherFeeCollected(BigDecimal totalStudentOtherFeeCollected) {
        this.totalStudentOtherFeeCollected = totalStudentOtherFeeCollected;
    }

    public String getFeePaymentRegisterFileName() {
        return feePaymentRegisterFileName;
    }

    public void setFeePaymentRegisterFileName(String feePaymentRegisterFileName) {
        this.feePaymentRegisterFileName = feePaymentRegisterFileName;
    }

    public BigDecimal getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(BigDecimal balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public BigDecimal getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(BigDecimal paidAmount) {
        this.paidAmount = paidAmount;
    }

    public Fee getFee1() {
        return fee1;
    }

    public void setFee1(Fee fee1) {
        this.fee1 = fee1;
    }

    public Fee getFee2() {
        return fee2;
    }

    public void setFee2(Fee fee2) {
        this.fee2 = fee2;
    }

    public Fee getFee3() {
        return fee3;
    }

    public void setFee3(Fee fee3) {
        this.fee3 = fee3;
    }

    public Fee getFee4() {
        return fee4;
    }

    public void setFee4(Fee fee4) {
        this.fee4 = fee4;
    }

    public Fee getFee5() {
        return fee5;
    }

    public void setFee5(Fee fee5) {
        this.fee5 = fee5;
    }

    public Fee getFee6() {
        return fee6;
    }

    public void setFee6(Fee fee6) {
        this.fee6 = fee6;
    }

    public Fee getFee7() {
        return fee7;
    }

    public void setFee7(Fee fee7) {
        this.fee7 = fee7;
    }

    public Fee getFee8() {
        return fee8;
    }

    public void setFee8(Fee fee8) {
        this.fee8 = fee8;
    }

    public Fee getFee9() {
        return fee9;
    }

    public void setFee9(Fee fee9) {
        this.fee9 = fee9;
    }

    public Fee getFee10() {
        return fee10;
    }

    public void setFee10(Fee fee10) {
        this.fee10 = fee10;
    }

    public Fee getFee11() {
        return fee11;
    }

    public void setFee11(Fee fee11) {
        this.fee11 = fee11;
    }

    public Fee getFee12() {
        return fee12;
    }

    public void setFee12(Fee fee12) {
        this.fee12 = fee12;
    }

    public Fee getFee13() {
        return fee13;
    }

    public void setFee13(Fee fee13) {
        this.fee13 = fee13;
    }

    public Fee getFee14() {
        return fee14;
    }

    public void setFee14(Fee fee14) {
        this.fee14 = fee14;
    }

    public Fee getFee15() {
        return fee15;
    }

    public void setFee15(Fee fee15) {
        this.fee15 = fee15;
    }

    public Fee getFee16() {
        return fee16;
    }

    public void setFee16(Fee fee16) {
        this.fee16 = fee16;
    }

    public Fee getFee17() {
        return fee17;
    }

    public void setFee17(Fee fee17) {
        this.fee17 = fee17;
    }

    public Fee getFee18() {
        return fee18;
    }

    public void setFee18(Fee fee18) {
        this.fee18 = fee18;
    }

    public Fee getFee19() {
        return fee19;
    }

    public void setFee19(Fee fee19) {
        this.fee19 = fee19;
    }

    public Fee getFee20() {
        return fee20;
    }

    public void setFee20(Fee fee20) {
        this.fee20 = fee20;
    }

    public BigDecimal getFeeActT1() {
        return feeActT1;
    }

    public void setFeeActT1(BigDecimal feeActT1) {
        this.feeActT1 = feeActT1;
    }

    public BigDecimal getFeeActT2() {
        return feeActT2;
    }

    public void setFeeActT2(BigDecimal feeActT2) {
        this.feeActT2 = feeActT2;
    }

    public BigDecimal getFeeActT3() {
        return feeActT3;
    }

    public void setFeeActT3(BigDecimal feeActT3) {
        this.feeActT3 = feeActT3;
    }

    public BigDecimal getFeeActT4() {
        return feeActT4;
    }

    public void setFeeActT4(BigDecimal feeActT4) {
        this.feeActT4 = feeActT4;
    }

    public BigDecimal getFeeActT5() {
        return feeActT5;
    }

    public void setFeeActT5(BigDecimal feeActT5) {
        this.feeActT5 = feeActT5;
    }

    public BigDecimal getFeeActT6() {
        return feeActT6;
    }

    public void setFeeActT6(BigDecimal feeActT6) {
        this.feeActT6 = feeActT6;
    }

    public BigDecimal getFeeActT7() {
        return feeActT7;
    }

    public void setFeeActT7(BigDecimal feeActT7) {
        this.feeActT7 = feeActT7;
    }

    public BigDecimal getFeeActT8() {
        return feeActT8;
    }

    public void setFeeActT8(BigDecimal feeActT8) {
        this.feeActT8 = feeActT8;
    }

    public BigDecimal getFeeActT9() {
        return feeActT9;
    }

    public void setFeeActT9(BigDecimal feeActT9) {
        this.feeActT9 = feeActT9;
    }

    public BigDecimal getFeeActT10() {
        return feeActT10;
    }

    public void setFeeActT10(BigDecimal feeActT10) {
        this.feeActT10 = feeActT10;
    }

    public BigDecimal getFeeActT11() {
        return feeActT11;
    }

    public void setFeeActT11(BigDecimal feeActT11) {
        this.feeActT11 = feeActT11;
    }

    public BigDecimal getFeeActT12() {
        return feeActT12;
    }

    public void setFeeActT12(BigDecimal feeActT12) {
        this.feeActT12 = feeActT12;
    }

    public BigDecimal getFeeActT13() {
        return feeActT13;
    }

    public void setFeeActT13(BigDecimal feeActT13) {
        this.feeActT13 = feeActT13;
    }

    public BigDecimal getFeeActT14() {
        return feeActT14;
    }

    public void setFeeActT14(BigDecimal feeActT14) {
        this.feeActT14 = feeActT14;
    }

    public BigDecimal getFeeActT15() {
        return feeActT15;
    }

    public void setFeeActT15(BigDecimal feeActT15) {
        this.feeActT15 = feeActT15;
    }

    public BigDecimal getFeeActT16() {
        return feeActT16;
    }

    public void setFeeActT16(BigDecimal feeActT16) {
        this.feeActT16 = feeActT16;
    }

    public BigDecimal getFeeActT17() {
        return feeActT17;
    }

    public void setFeeActT17(BigDecimal feeActT17) {
        this.feeActT17 = feeActT17;
    }

    public BigDecimal getFeeActT18() {
        return feeActT18;
    }

    public void setFeeActT18(BigDecimal feeActT18) {
        this.feeActT18 = feeActT18;
    }

    public BigDecimal getFeeActT19() {
        return feeActT19;
    }

    public void setFeeActT19(BigDecimal feeActT19) {
        this.feeActT19 = feeActT19;
    }

    public BigDecimal getFeeActT20() {
        return feeActT20;
    }

    public void setFeeActT20(BigDecimal feeActT20) {
        this.feeActT20 = feeActT20;
    }

    public BigDecimal getFeeBT1() {
        return feeBT1;
    }

    public void setFeeBT1(BigDecimal feeBT1) {
        this.feeBT1 = feeBT1;
    }

    public BigDecimal getFeeBT2() {
        return feeBT2;
    }

    public void setFeeBT2(BigDecimal feeBT2) {
        this.feeBT2 = feeBT2;
    }

    public BigDecimal getFeeBT3() {
        return feeBT3;
    }

    public void setFeeBT3(BigDecimal feeBT3) {
        this.feeBT3 = feeBT3;
    }

    public BigDecimal getFeeBT4() {
        return feeBT4;
    }

    public void setFeeBT4(BigDecimal feeBT4) {
        this.feeBT4 = feeBT4;
    }

    public BigDecimal getFeeBT5() {
        return feeBT5;
    }

    public void setFeeBT5(BigDecimal feeBT5) {
        this.feeBT5 = feeBT5;
    }

    public BigDecimal getFeeBT6() {
        return feeBT6;
    }

    public void setFeeBT6(BigDecimal feeBT6) {
        this.feeBT6 = feeBT6;
    }

    public BigDecimal getFeeBT7() {
        return feeBT7;
    }

    public void setFeeBT7(BigDecimal feeBT7) {
        this.feeBT7 = feeBT7;
    }

    public BigDecimal getFeeBT8() {
        return feeBT8;
    }

	/*
	 * List bean to view fee details for a student.
	 *
	 */
	public void setFeeBT8(BigDecimal feeBT8) {
		this.feeBT8 = feeBT8;
	}

	public BigDecimal getFeeBT9() {
		return feeBT9;
	}

	public void setFeeBT9(BigDecimal feeBT9) {
		this.feeBT9 = feeBT9;
	}

	public BigDecimal getFeeBT10() {
		return feeBT10;
	}

	public void setFeeBT10(BigDecimal feeBT10) {
		this.feeBT10 = feeBT10;
	}

	public BigDecimal getFeeBT11() {
		return feeBT11;
	}

	public void setFeeBT11(BigDecimal feeBT11) {
		this.feeBT11 = feeBT11;
	}

	public BigDecimal getFeeBT12() {
		return feeBT12;
	}

	public void setFeeBT12(BigDecimal feeBT12) {
		this.feeBT12 = feeBT12;
	}

	public BigDecimal getFeeBT13() {
		return feeBT13;
	}

	public void setFeeBT13(BigDecimal feeBT13) {
		this.feeBT13 = feeBT13;
	}

	public BigDecimal getFeeBT14() {
		return feeBT14;
	}

	public void setFeeBT14(BigDecimal feeBT14) {
		this.feeBT14 = feeBT14;
	}

	public BigDecimal getFeeBT15() {
		return feeBT15;
	}

	public void setFeeBT15(BigDecimal feeBT15) {
		this.feeBT15 = feeBT15;
	}

	public BigDecimal getFeeBT16() {
		return feeBT16;
	}

	public void setFeeBT16(BigDecimal feeBT16) {
		this.feeBT16 = feeBT16;
	}

	public BigDecimal getFeeBT17() {
		return feeBT17;
	}

	public void setFeeBT17(BigDecimal feeBT17) {
		this.feeBT17 = feeBT17;
	}

	public BigDecimal getFeeBT18() {
		return feeBT18;
	}

	public void setFeeBT18(BigDecimal feeBT18) {
		this.feeBT18 = feeBT18;
	}

	public BigDecimal getFeeBT19() {
		return feeBT19;
	}

	public void setFeeBT19(BigDecimal feeBT19) {
		this.feeBT19 = feeBT19;
	}

	public BigDecimal getFeeBT20() {
		return feeBT20;
	}

	public void setFeeBT20(BigDecimal feeBT20) {
		this.feeBT20 = feeBT20;
	}

	// to load Data from the db
@Override
public FeePaymentDao getFeePaymentJpa() {
	return feePaymentJpa;
}

public Student getStudent() {
		return student;
	}

	/**
	 * The receipt builders clear tempStudent when this is set.
	 */
	public void setStudent(Student student) {
		this.student = student;
	}

	public TempStudent getTempStudent() {
		return tempStudent;
	}

	public void setTempStudent(TempStudent tempStudent) {
		this.tempStudent = tempStudent;
	}

	public String getPaymentType() {
		return paymentType;
	}

	/**
	 * Compared with "CHEQUE" exactly, case-sensitively, when the receipt template is chosen.
	 */
	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public boolean isEnableStudent() {
		return enableStudent;
	}

	public void setEnableStudent(boolean enableStudent) {
		this.enableStudent = enableStudent;
	}

	public boolean isPartial() {
		return partial;
	}

	public void setPartial(boolean partial) {
		this.partial = partial;
	}

	public Integer getMonthCount() {
		return monthCount;
	}

	public void setMonthCount(Integer monthCount) {
		this.monthCount = monthCount;
	}

	public String getReceiptNo() {
		return receiptNo;
	}

	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}

	public Integer getMonthCCount() {
		return monthCCount;
	}

	public void setMonthCCount(Integer monthCCount) {
		this.monthCCount = monthCCount;
	}

	public Integer getTermCount() {
		return termCount;
	}

	public void setTermCount(Integer termCount) {
		this.termCount = termCount;
	}

	public Integer getTermCCount() {
		return termCCount;
	}

	public void setTermCCount(Integer termCCount) {
		this.termCCount = termCCount;
	}

	public Integer getTermMonthCount() {
		return termMonthCount;
	}

	public void setTermMonthCount(Integer termMonthCount) {
		this.termMonthCount = termMonthCount;
	}

	public Integer getAnualCount() {
		return anualCount;
	}

	public void setAnualCount(Integer anualCount) {
		this.anualCount = anualCount;
	}

	public Integer getPaymentCount() {
		return paymentCount;
	}

	public void setPaymentCount(Integer paymentCount) {
		this.paymentCount = paymentCount;
	}

	public Date getTransDate() {
		return transDate;
	}

	/**
	 * Used as the lookup date of the full receipt.
	 */
	public void setTransDate(Date transDate) {
		this.transDate = transDate;
	}

	public RuleBasedNumberFormat getDf() {
		return df;
	}

	public void setDf(RuleBasedNumberFormat df) {
		this.df = df;
	}

	public String getWords() {
		return words;
	}

	public void setWords(String words) {
		this.words = words;
	}

	public List<String> getPaidMonthTermNameList() {
		return paidMonthTermNameList;
	}

	public void setPaidMonthTermNameList(List<String> paidMonthTermNameList) {
		this.paidMonthTermNameList = paidMonthTermNameList;
	}

	public List<CashBookAmount> getCashBookAmounts() {
		return cashBookAmounts;
	}

	/**
	 * feeCollectionReport renumbers these entries and writes names, dates and discounts onto them.
	 */
	public void setCashBookAmounts(List<CashBookAmount> cashBookAmounts) {
		this.cashBookAmounts = cashBookAmounts;
	}

	public CashBookAmount getCashBookAmount() {
		return cashBookAmount;
	}

	public void setCashBookAmount(CashBookAmount cashBookAmount) {
		this.cashBookAmount = cashBookAmount;
	}

	public List<Student> getStudFullyPaidList() {
		return studFullyPaidList;
	}

	public void setStudFullyPaidList(List<Student> studFullyPaidList) {
		this.studFullyPaidList = studFullyPaidList;
	}

	public BigDecimal getTotalAmountTotal() {
		return totalAmountTotal;
	}

	public void setTotalAmountTotal(BigDecimal totalAmountTotal) {
		this.totalAmountTotal = totalAmountTotal;
	}

	public BigDecimal getPaidAmountTotal() {
		return paidAmountTotal;
	}

	public void setPaidAmountTotal(BigDecimal paidAmountTotal) {
		this.paidAmountTotal = paidAmountTotal;
	}

	public BigDecimal getBalanceAmountTotal() {
		return balanceAmountTotal;
	}

	public void setBalanceAmountTotal(BigDecimal balanceAmountTotal) {
		this.balanceAmountTotal = balanceAmountTotal;
	}

	@Override
	public ListUtils getListUtils() {
		return listUtils;
	}

	public void setListUtils(ListUtils listUtils) {
		this.listUtils = listUtils;
	}

	public CashBookBean getCashBookBean() {
		return cashBookBean;
	}

	public void setCashBookBean(CashBookBean cashBookBean) {
		this.cashBookBean = cashBookBean;
	}

	public List<FeeAmount> getFeeAmountList() {
		return feeAmountList;
	}

	public void setFeeAmountList(List<FeeAmount> feeAmountList) {
		this.feeAmountList = feeAmountList;
	}

	public boolean isEnableAmt() {
		return enableAmt;
	}

	public void setEnableAmt(boolean enableAmt) {
		this.enableAmt = enableAmt;
	}

	public Fee getFee() {
		return fee;
	}

	public void setFee(Fee fee) {
		this.fee = fee;
	}

	public Boolean getEnable() {
		return enable;
	}

	public void setEnable(Boolean enable) {
		this.enable = enable;
	}

	public BigDecimal getAmountPaid() {
		return amountPaid;
	}

	public void setAmountPaid(BigDecimal amountPaid) {
		this.amountPaid = amountPaid;
	}

	public List<String> getPaidTerms() {
		return paidTerms;
	}

	public void setPaidTerms(List<String> paidTerms) {
		this.paidTerms = paidTerms;
	}

	public List<String> getPaidFeeGroupNames() {
		return paidFeeGroupNames;
	}

	public void setPaidFeeGroupNames(List<String> paidFeeGroupNames) {
		this.paidFeeGroupNames = paidFeeGroupNames;
	}

	public String getCommonReportFileName() {
		return CommonReportFileName;
	}

	public void setCommonReportFileName(String commonReportFileName) {
		CommonReportFileName = commonReportFileName;
	}

	public String getAllFeeCollectionFileName() {
		return allFeeCollectionFileName;
	}

	public void setAllFeeCollectionFileName(String allFeeCollectionFileName) {
		this.allFeeCollectionFileName = allFeeCollectionFileName;
	}

	public String getDivisionWiseFeeCollectionFileName() {
		return divisionWiseFeeCollectionFileName;
	}

	public void setDivisionWiseFeeCollectionFileName(
			String divisionWiseFeeCollectionFileName) {
		this.divisionWiseFeeCollectionFileName = divisionWiseFeeCollectionFileName;
	}

	public boolean isTm() {
		return tm;
	}

	public void setTm(boolean tm) {
		this.tm = tm;
	}

	public FeePayment getFeePayment() {
		return feePayment;
	}

	/**
	 * Must be set before a quick receipt is built, since its transaction date is read
	 * unconditionally.
	 */
	public void setFeePayment(FeePayment feePayment) {
		this.feePayment = feePayment;
	}

	public List<FeeAmount> getFeeAmountListForPrint() {
		return feeAmountListForPrint;
	}

	public void setFeeAmountListForPrint(List<FeeAmount> feeAmountListForPrint) {
		this.feeAmountListForPrint = feeAmountListForPrint;
	}

	public List<String> getFeeMonths() {
		return feeMonths;
	}

	public void setFeeMonths(List<String> feeMonths) {
		this.feeMonths = feeMonths;
	}

	public List<String> getPaidMonths() {
		return paidMonths;
	}

	public void setPaidMonths(List<String> paidMonths) {
		this.paidMonths = paidMonths;
	}

	public List<String> getFeeTerms() {
		return feeTerms;
	}

	public void setFeeTerms(List<String> feeTerms) {
		this.feeTerms = feeTerms;
	}

	public List<String> getFeeGroupAliasNames() {
		return feeGroupAliasNames;
	}

	public void setFeeGroupAliasNames(List<String> feeGroupAliasNames) {
		this.feeGroupAliasNames = feeGroupAliasNames;
	}

	public boolean isEnableChallenRcpt() {
		return enableChallenRcpt;
	}

	public void setEnableChallenRcpt(boolean enableChallenRcpt) {
		this.enableChallenRcpt = enableChallenRcpt;
	}

	public String getHasPaid() {
		return hasPaid;
	}

	/**
	 * Compared with "Paid" exactly; other non-empty values select the dues list.
	 */
	public void setHasPaid(String hasPaid) {
		this.hasPaid = hasPaid;
	}

	public int getTransportMonth() {
		return transportMonth;
	}

	public void setTransportMonth(int transportMonth) {
		this.transportMonth = transportMonth;
	}

	public FeeGroup getTransportGrpName() {
		return transportGrpName;
	}

	public void setTransportGrpName(FeeGroup transportGrpName) {
		this.transportGrpName = transportGrpName;
	}

	public List<FeeGroup> getTransportFeeGroupL() {
		return transportFeeGroupL;
	}

	public void setTransportFeeGroupL(List<FeeGroup> transportFeeGroupL) {
		this.transportFeeGroupL = transportFeeGroupL;
	}

	public int getFeemonth() {
		return feemonth;
	}

	/**
	 * Zero or less means all months.
	 */
	public void setFeemonth(int feemonth) {
		this.feemonth = feemonth;
	}

	public boolean isDownload() {
		return download;
	}

	/**
	 * Applies only to the next ODT, PDF or HTML report; the spreadsheet exports always send
	 * inline.
	 */
	public void setDownload(boolean download) {
		this.download = download;
	}

	public BigDecimal getStudentTotalAmount() {
		return studentTotalAmount;
	}

	public void setStudentTotalAmount(BigDecimal studentTotalAmount) {
		this.studentTotalAmount = studentTotalAmount;
	}

	public Date getPaymentDate() {
		return paymentDate;
	}

	public void setPaymentDate(Date paymentDate) {
		this.paymentDate = paymentDate;
	}

	public BigDecimal getStudentPaidAmount() {
		return studentPaidAmount;
	}

	public void setStudentPaidAmount(BigDecimal studentPaidAmount) {
		this.studentPaidAmount = studentPaidAmount;
	}

	public BigDecimal getStudentActualTotalAmount() {
		return studentActualTotalAmount;
	}

	public void setStudentActualTotalAmount(BigDecimal studentActualTotalAmount) {
		this.studentActualTotalAmount = studentActualTotalAmount;
	}

	public BigDecimal getStudentPendingAmount() {
		return studentPendingAmount;
	}

	public void setStudentPendingAmount(BigDecimal studentPendingAmount) {
		this.studentPendingAmount = studentPendingAmount;
	}

	public List<StudentReportVariables> getOptimizedLists() {
		return optimizedLists;
	}

	public void setOptimizedLists(List<StudentReportVariables> optimizedLists) {
		this.optimizedLists = optimizedLists;
	}

	public Date getMonthStartDate() {
		return monthStartDate;
	}

	public void setMonthStartDate(Date monthStartDate) {
		this.monthStartDate = monthStartDate;
	}

	public Date getMonthEndDate() {
		return monthEndDate;
	}

	public void setMonthEndDate(Date monthEndDate) {
		this.monthEndDate = monthEndDate;
	}

	public List<FeePaymentCollectionXls> getXlsReportList() {
		return xlsReportList;
	}

	public void setXlsReportList(List<FeePaymentCollectionXls> xlsReportList) {
		this.xlsReportList = xlsReportList;
	}

	public boolean isEnablefgTransport() {
		return enablefgTransport;
	}

	public void setEnablefgTransport(boolean enablefgTransport) {
		this.enablefgTransport = enablefgTransport;
	}

	public List<Division> getDivisionL() {
		return divisionL;
	}

	/**
	 * Null or empty means every division.
	 */
	public void setDivisionL(List<Division> divisionL) {
		this.divisionL = divisionL;
	}

	public BigDecimal getTaxPaid() {
		return taxPaid;
	}

	public void setTaxPaid(BigDecimal taxPaid) {
		this.taxPaid = taxPaid;
	}

	public double getDiscountPercent() {
		return discountPercent;
	}

	public void setDiscountPercent(double discountPercent) {
		this.discountPercent = discountPercent;
	}

	public Integer getCustQuantity() {
		return custQuantity;
	}

	public void setCustQuantity(Integer custQuantity) {
		this.custQuantity = custQuantity;
	}

	public boolean isCustomFee() {
		return customFee;
	}

	/**
	 * fetchDivisionFeePaidAmountDetails overwrites this for each fee.
	 */
	public void setCustomFee(boolean customFee) {
		this.customFee = customFee;
	}

	public boolean isDateStudentWiseFeeColl() {
		return dateStudentWiseFeeColl;
	}

	public void setDateStudentWiseFeeColl(boolean dateStudentWiseFeeColl) {
		this.dateStudentWiseFeeColl = dateStudentWiseFeeColl;
	}

	public List<FeePaymentReportVariables> getDivisionFPReportList() {
		return divisionFPReportList;
	}

	public void setDivisionFPReportList(
			List<FeePaymentReportVariables> divisionFPReportList) {
		this.divisionFPReportList = divisionFPReportList;
	}

	public ArrayList<FeePayment> getFpTotalList() {
		return fpTotalList;
	}

	/**
	 * Setting null suppresses the due list on the full receipt.
	 */
	public void setFpTotalList(ArrayList<FeePayment> fpTotalList) {
		this.fpTotalList = fpTotalList;
	}

	public boolean isEnableMonth() {
		return enableMonth;
	}

	public void setEnableMonth(boolean enableMonth) {
		this.enableMonth = enableMonth;
	}

	public List<SelectItem> getTransportSlabFeeList() {
		return transportSlabFeeList;
	}

	public void setTransportSlabFeeList(List<SelectItem> transportSlabFeeList) {
		this.transportSlabFeeList = transportSlabFeeList;
	}

	public List<SelectItem> getTransportSlabList() {
		return transportSlabList;
	}

	public void setTransportSlabList(List<SelectItem> transportSlabList) {
		this.transportSlabList = transportSlabList;
	}

	public MessagePollerService getMessagePollerService() {
		return messagePollerService;
	}

	public void setMessagePollerService(MessagePollerService messagePollerService) {
		this.messagePollerService = messagePollerService;
	}

	public String getSelectionMode() {
		return selectionMode;
	}

	public void setSelectionMode(String selectionMode) {
		this.selectionMode = selectionMode;
	}

	public String getSmsTemp() {
		return smsTemp;
	}

	/**
	 * Saved to sms.properties by updateSmsTemplateForTransportFeeDue and used as the template by
	 * sendSmsForTransportFeeStudent.
	 */
	public void setSmsTemp(String smsTemp) {
		this.smsTemp = smsTemp;
	}

	public BigDecimal getDiscountTAmount() {
		return discountTAmount;
	}

	public void setDiscountTAmount(BigDecimal discountTAmount) {
		this.discountTAmount = discountTAmount;
	}
}
