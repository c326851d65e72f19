/*
 * Drives fee collection for one student at a time, whether admitted, pre-admission or temporary,
 * holding all working state in session-scoped fields. loadInfo, which reset also runs, loads the
 * student's payable fee groups, a per-group summary of expected, paid and balance amounts, and the
 * payment history. Choosing a group runs updateFeeAmountTable: it stamps the receipt time, loads
 * the group's fee amounts, ticks them and disables months or terms already paid or out of range.
 * Selection and discount handlers then recompute totalAmount and amountPaid through
 * calculateTotalAmount and updateTotalAmount. create splits the payment per unpaid month, per term
 * or into a single payment, logs it, may queue a parent SMS, reduces material stock and refreshes
 * the summary, so these calls rely on running in that order.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.FeeAmount;
import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.FeePayment;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.Logs;
import com.sysabex.sisadmin.entity.Material;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentPre;
import com.sysabex.sisadmin.entity.TempStudent;
import com.sysabex.sisadmin.entity.Users;
import com.sysabex.sisadmin.entity.dao.FeeAmountDao;
import com.sysabex.sisadmin.entity.dao.FeePaymentDao;
import com.sysabex.sisadmin.entity.dao.KVConfigDao;
import com.sysabex.sisadmin.entity.dao.LogDao;
import com.sysabex.sisadmin.entity.dao.MaterialDao;
import com.sysabex.sisadmin.entity.dao.UsersDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.FeeGroupService;
import com.sysabex.sisadmin.service.HTTPService;
import com.sysabex.sisadmin.service.IFeePaymentService;
import com.sysabex.sisadmin.service.IStudentService;
import com.sysabex.sisadmin.service.MessagePollerService;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.service.StudentPreService;
import com.sysabex.sisadmin.service.StudentTempService;
import com.sysabex.sisadmin.type.ChequeStatusType;
import com.sysabex.sisadmin.utils.ListUtils;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;
import com.sysabex.sms.SMSException;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;
import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;
import javax.imageio.ImageIO;
import javax.validation.constraints.AssertTrue;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring keeps one instance per HTTP session, so every field below survives across a user's
 * requests until reset or loadInfo clears it.
 */
@Component("feePaymentBean")
@Scope("session")
public class FeePaymentBean {

	/**
	 * The payment being assembled; create fills it from the bean's amounts and passes this same
	 * object to every payFee call of one transaction.
	 */
	private FeePayment currentItem = new FeePayment();
	private static final Log log = LogFactory.getLog(FeePaymentBean.class);

	/**
	 * totalAmount is the amount due for the current selection across the chosen months or terms,
	 * after any discount; amountPaid is what will be recorded and may be set lower through its
	 * setter, within the range calculateNewAmountPaid allows.
	 */
	private double totalAmount;
	private double amountPaid;

	/**
	 * previousPaidTotal sums amountPaid over the student's payment history; paidTotal sums
	 * amountPaid of the payments made in this session, one addition per create call, and is
	 * cleared by loadInfo and reset.
	 */
	private BigDecimal previousPaidTotal = BigDecimal.ZERO;
	private BigDecimal paidTotal = BigDecimal.ZERO;

	private double discountPercent;
	private double discountAmount;
	/**
	 * Sum of the custom fee amounts in a term group as of the last calculateTotalAmount call; it
	 * is added once rather than per term, and createTermFeePayments charges it to the last unpaid
	 * term.
	 */
	private double customTermAmount;

	private Grade grade;
	private Section section;

	/**
	 * loadInfo loads data only when exactly one of these three is set, and the payment methods
	 * test them in the order student, studentPre, studentTemp.
	 */
	protected Student student; // current Student
	private StudentPre studentPre;
	private TempStudent studentTemp;

	private FeeGroup feeGroup; // current Fee Group
	private FeeGroup tempFeeGroup;
	private FeePayment feePayment; // current Payment
	/**
	 * reset and payFeEnabled are raised when a group is loaded; payFeEnabled drops on an
	 * unrealised cheque, on a rejected amount or discount, and after create.
	 */
	private boolean reset;
	private boolean payFeEnabled;
	private boolean resetDiscAmount;
	private boolean totalAmtEnabled = false;
	private boolean resetAmountPaid;

	@Autowired
	private ListUtils listUtils;

	/**
	 * Twelve month items in academic order, built by monthsList; position i is the i-th month of
	 * the school year, and a disabled item is a month that cannot be paid.
	 */
	private List<SelectItem> months = new ArrayList<SelectItem>();

	/**
	 * Month values of the current monthly group: the paid months plus any months set through
	 * setFeeMonths; the months to pay are feeMonths minus paidMonths.
	 */
	private List<String> feeMonths = new LinkedList<String>();
	/**
	 * Month values, as strings, of cleared monthly payments; findMonthlyPendingPayments fills it.
	 */
	private List<String> paidMonths = new ArrayList<String>(12);
	private List<FeeAmount> tempFeesList = new ArrayList<FeeAmount>();


	/**
	 * One item per school term, numbered from 1, so term n sits at index n - 1.
	 */
	private List<SelectItem> terms = new ArrayList<SelectItem>();

	private List<String> feeTerms = new LinkedList<String>();

	private List<String> paidTerms = new ArrayList<String>();

	/**
	 * Rows offered for the selected group; these can include custom amounts with generated ids and
	 * dues rows added by findAnualPendingPayments.
	 */
	List<FeeAmount> feeAmountList;

	List<FeeAmount> feeAmountListForPrint;
	/**
	 * Ticked rows of feeAmountList, rebuilt from feeAmountSelected; being a TreeSet it orders by
	 * FeeAmount's compareTo and keeps only one of any entries that compare equal.
	 */
	Set<FeeAmount> selFeeAmountList; // selected FeeAmounts
	private FeeAmount newFeeAmount = new FeeAmount();

	/**
	 * Sums of the fpTotalList rows, computed at the end of fetchPayFeeGroup.
	 */
	BigDecimal overAllPaidTotal = BigDecimal.ZERO;

	BigDecimal overAllTotal = BigDecimal.ZERO;

	BigDecimal overAllBalanceTotal = BigDecimal.ZERO;

	/**
	 * fpTotalList holds one unsaved summary payment per fee group from fetchPayFeeGroup; paidGrpL
	 * gets one row per create call.
	 */
	ArrayList<FeePayment> fpTotalList = new ArrayList<FeePayment>();
	ArrayList<FeePayment> paidGrpL = new ArrayList<FeePayment>();

	/**
	 * Earlier payments that the new payment settles, passed unchanged to every payFee call;
	 * findAnualPendingPayments fills it with annual payments that still have a balance or are
	 * cleared.
	 */
	private List<FeePayment> pendingPaymentList; // pending FeePayments
	private List<FeePayment> fpList; // FeePayments of the student
	List<FeePayment> feePaymentList;
	List<FeePayment> dueFeePaymentList;

	/**
	 * Tick state keyed by fee amount id; in custom groups the key is the generated fee id + 30000
	 * that createCustomFees assigns.
	 */
	private Map<Long, Boolean> feeAmountSelected = new HashMap<Long, Boolean>();

	/**
	 * Marks custom amounts added through createACustomFeeAmount in this session.
	 */
	private Map<Long, Boolean> deleteCustomFee = new HashMap<Long, Boolean>();

	@Autowired
	private MessageSource messages;

	@Autowired
	protected FeePaymentDao feePaymentJpa;

	@Autowired
	protected ProfileService profileService;

	@Autowired
	private FeeAmountDao feeAmountJpa;

	@Resource(name = "studentService")
	private IStudentService studentService;

	@Autowired
	private IFeePaymentService feePaymentService;

	@Autowired
	private FeeGroupService feeGroupService;

	/**
	 * Amounts shown as previously charged, filled by fetchFeeAmount.
	 */
	private List<FeeAmount> previousAmounts;

	private String reportName;

	@Autowired
	private StudentTempService studentTempService;

	@Autowired
	private StudentPreService studentPreService;

	/**
	 * All-months custom fees of a monthly group, as amount times quantity, set by
	 * calculateTotalAmount and added once to the period total.
	 */
	private double customMonthAmount;

	private boolean smsOnFeepayment;

	@Autowired
	private MessagePollerService messagePollerService;

	protected Profile profile;

	@Autowired
	private LogDao logJpa;

	private Logs currentLogItem = new Logs();

	@Autowired
	ControllerBean controller;

	private boolean inactiveStudent = true;

	private boolean admittedStudents;

	@Autowired
	private FeePaymentReportBean paymentReport;

	private boolean enableAmt = false;
	
	@Autowired
	private UsersDao usersJpa;
	
	/**
	 * Set after a receipt-numbered group moves the receipt time, so the next plain group moves
	 * once more; see resetPaymentDateTime.
	 */
	boolean enableOneReceiptChange;


	/**
	 * Loaded once for the class; supplies the default SMS template and an optional school name.
	 */
	private static  ResourceBundle rBundle = ResourceBundle.getBundle("com.sysabex.sisadmin.gui.resources.sms");
	/**
	 * Minutes added at the next receipt-time move; it grows by one at each move and restarts at 0
	 * in loadInfo and reset.
	 */
	Integer changeMin;

	@Autowired
	private MaterialDao materialJpa;

	/**
	 * Receipt group name of the last receipt-numbered group, so a following group with the same
	 * name keeps the same time.
	 */
	String tempFeeGrpName = "";

	/**
	 * Base receipt time, set to now by loadInfo and reset and moved forward by
	 * resetPaymentDateTime.
	 */
	private Date transDate;
	
	/**
	 * These UPI fields and cCode are overwritten by upiUrlInit whenever the matching configuration
	 * key exists.
	 */
	private String upiUrl = "";
	
	private String upiId = "";
	
	private String upiBank = "";
	
	private String upiName = "";
	
	private String upiApi = "";
	
	private String cCode ="+91";

	@Autowired
	protected KVConfigDao kvConfigJpa;
	
	@Autowired
	HTTPService httpService;

	/**
	 * Records the payment for the loaded student and selected group in one transaction, choosing
	 * the split into payment rows by group type. feeAmountList must be non-null, which loadInfo or
	 * reset ensures, and the selection handlers must already have set totalAmount and amountPaid.
	 */
	@Transactional
	public void create() throws IllegalAccessException,
			InvocationTargetException, SMSException, IOException {
		// With no fee rows nothing is paid, but the tail below still runs: paying is disabled,
		// months are rebuilt and a summary row is appended.
		if (feeAmountList.size() != 0) {
			currentItem.setTransDate(transDate);
			resetAmountPaid = true;
			log.debug("amnt paid0:" + amountPaid + " totalAmount: "
					+ totalAmount + " discount:" + discountPercent);
			// Rebuilds selFeeAmountList from the ticks and stores custom amounts that still carry
			// generated ids, so currentItem refers to stored rows.
			updateFeeAmountList();
			currentItem.setDiscount(discountPercent);
			currentItem.setTotalAmount(BigDecimal.valueOf(totalAmount));
			currentItem.setFeeAmount(new ArrayList<FeeAmount>(selFeeAmountList));
			currentItem.setAmountPaid(BigDecimal.valueOf(amountPaid));
			currentItem.setFeeGroup(feeGroup);
			// The cashier is attached only when the controller has a logged-in user name.
			if(controller.getUserName()!=null) {
				Users usr = usersJpa.findByName(controller.getUserName());
				currentItem.setUser(usr);
			}
			log.debug("feeMonths:" + feeMonths + paidMonths + "feeGroup:"
					+ feeGroup.isMonthlyFee());
			
			// Read on every call instead of being cached, and it gates each sendParentSms call
			// below.
			smsOnFeepayment = listUtils.sendSmsFeepayment();
			// Daily groups take this branch too; createMonthlyFeePayments hands them to
			// createDailyMonthlyFeePayments.
			if (feeGroup.isMonthlyFee() || feeGroup.isDailyFee()) {
				paymentReport.countMonth(paidMonths, feeMonths);
				// The action must be set before each createLogs call, because createLogs replaces
				// currentLogItem with a fresh Logs after saving it.
				currentLogItem.setAction("Payment Done");
				createLogs();
				createMonthlyFeePayments();
				if (smsOnFeepayment) {
					sendParentSms();
				}
			} else if (feeGroup.isTermFee()) {
				paymentReport.countTerm(feeTerms, paidTerms);
				currentLogItem.setAction("Payment Done");
				createLogs();
				createTermFeePayments();
				if (smsOnFeepayment) {
					sendParentSms();
				}
			} else {
				log.debug("amnt ppaid:" + amountPaid + " curpaid:"
						+ currentItem.getAmountPaid());
				currentLogItem.setAction("Payment Done");
				createLogs();
				// Any other group type becomes a single payment with a null month.
				feePaymentService.payFee(currentItem, student, studentPre,
						studentTemp, pendingPaymentList, null);
				if (smsOnFeepayment) {
					sendParentSms();
				}
				String message = messages.getMessage("feePayment.paymentMade",
						null, "Paid", null);
				JSFHelper.addSuccessMessage(message);

			}
			
			// Stock is reduced after the payment rows are written, from the same selection.
			updateStock();
			// fee payment monthly reset
			paidMonths.clear();
			currentItem.setDiscount(0.0);
			currentItem.setTransType(null);
			discountAmount = 0.0;
			pendingPaymentList = null;
			resetAmountPaid = true;

			resetDiscAmount = true;

			totalAmtEnabled = false;
			loadInfoPrint();

		}
		payFeEnabled = false;
		monthsList();
		
		FeePayment fpp = new FeePayment();
		fpp.setFeeGroup(feeGroup);
		fpp.setAmountPaid(BigDecimal.valueOf(amountPaid));
		
		// Each call adds one summary row to paidGrpL and its amount to paidTotal; loadInfo and
		// reset clear both.
		paidTotal=paidTotal.add(BigDecimal.valueOf(amountPaid));
		
		paidGrpL.add(fpp);

	}

	/**
	 * For each selected amount tied to a material that tracks stock, subtracts the amount's
	 * quantity from the material's pending stock and saves it, reloading the material by id so the
	 * edit goes to the stored row. Example: pending stock 40 and quantity 3 leave 37.
	 */
	public void updateStock() {

		for (FeeAmount feeAmt : selFeeAmountList) {

			
			if(feeAmt.getMaterial()!=null && !feeAmt.getMaterial().isEnableStockNotApplicable()) {
				Material mat = materialJpa.findById(feeAmt.getMaterial().getId());

				mat.setPendingStock(mat.getPendingStock().subtract(feeAmt.getQuantity()));
				materialJpa.edit(mat);
			}
			
		}

	}
	public void generateFeePaymentQRCode() {
		 String URL1 = null;

		 String authHeader  =null;
		 String message = null;
	     try {
	        String apiUrl = "http://localhost:3000/generate-qr";
		    String apiKey = "YOUR_API_KEY";  // Replace with your actual API key

		    // Define the JSON input string
		    String jsonInputString = "{\"upiId\": \"example@upi\", \"amount\": \"10.00\", \"message\": \"Test Payment\", \"format\": \"png\"}";

	        // Create URL
	        URL url = new URL(apiUrl);
	        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
	        connection.setRequestMethod("POST");

	        // Set request headers
	        connection.setRequestProperty("Content-Type", "application/json");
	        connection.setRequestProperty("X-API-Key", apiKey);

	        // Send HTTP POST request
	        connection.setDoOutput(true);
	        try (OutputStream os = connection.getOutputStream()) {
	            byte[] input = jsonInputString.getBytes("utf-8");
	            os.write(input, 0, input.length);
	        }

	        // Check response code
	        int responseCode = connection.getResponseCode();
	        if (responseCode == HttpURLConnection.HTTP_OK) {
	            // Read and save QR image
	            try (InputStream is = connection.getInputStream()) {
	                // Save the file with imageName
	                saveImageToFileSystem(is, student.getId().intValue() + "fqr.png");
	                System.out.println("QR image saved successfully!");
	            }
	        } else {
	            System.out.println("HTTP POST request failed with response code: " + responseCode);

	        }

	        // Disconnect
	        connection.disconnect();

	    } catch (IOException e) {
	        e.printStackTrace();
	    }
	     
	}
	
	/**
	 * Decodes the stream with ImageIO and writes it as PNG under the web application's /images
	 * directory; an IOException is printed and swallowed, so the caller gets no failure signal.
	 */
	private static void saveImageToFileSystem(InputStream is, String fileName) {
		
		try {
			BufferedImage image = ImageIO.read(is);
			
			// Get the absolute path to the images directory
			File fp = new File(JSFHelper.getServletContext().getRealPath("/images") + "/" + fileName);
			
            ImageIO.write(image, "png", fp);
          
        } catch (IOException e) {
            e.printStackTrace();
        }
	}
	

	/**
	 * Queues a fee receipt SMS to the parent's mobile number by handing msgDatas and the chosen
	 * template to messagePollerService.
	 */
	public void sendParentSms() throws SMSException, IOException {
		Map<String, String> msgDatas = new HashMap<String, String>();
		String school = "";

		String smsFeePaymentTemplate = null;
		// The bundle supplies the default template; a configured FEE_CONFIG template replaces it
		// only when longer than five characters, so a blank or very short value falls back to the
		// default.
		String msg = rBundle.getString("feePaymentTemplete");

		KVConfig kvConfig = kvConfigJpa.findByByKey("FEE_CONFIG",
				"smsFeePaymentTemplate", profileService.getCurrentProfile());
		if (kvConfig != null)
			smsFeePaymentTemplate = kvConfig.getValue();
		if (smsFeePaymentTemplate != null && smsFeePaymentTemplate.length() > 5) {
			msg = smsFeePaymentTemplate;

		}

		// An empty schoolName in the bundle falls back to the school name from the profile; the
		// school and schoolName keys both carry the value, so a template can use either.
		if (rBundle.getString("schoolName").equals("")) {
			school = profileService.getSchool().getName();
			msgDatas.put("school", school);
			msgDatas.put("schoolName", school);

		} else {
			school = rBundle.getString("schoolName");
			msgDatas.put("school", school);
			msgDatas.put("schoolName", school);
		}
		// Reads currentItem, so this must run after create has filled the payment and before
		// create resets it.
		msgDatas.put("feeGroup", currentItem.getFeeGroup().getAlias());
		msgDatas.put("amountPaid", currentItem.getAmountPaid().toString());
		// The chosen template is also stored on the payment.
		currentItem.setMessage(msg);
		// The number is the admitted or the pre-admission student's; a temporary student has none.
		if (student != null || studentPre != null)
			messagePollerService.pushSMSMessagesOnparsing(msgDatas, (student != null ? student
					.getAddress() : studentPre.getAddress()).getMobileNo(), currentItem.getMessage());

	}

	/**
	 * Stamps currentLogItem with the current date and time, student, profile and acting user,
	 * saves it and starts a new Logs, so each caller sets the action first.
	 */
	public void createLogs() {
		Date currDate = new Date();
		currentLogItem.setDate(currDate);
		currentLogItem.setTime(SchoolCalendarUtils.currentTime());
		currentLogItem.setStudent(student);
		currentLogItem.setProfile(profile);
		// The authority and the teacher's first name are used when present; otherwise accessedBy
		// falls back to the controller's user name.
		if(controller.getUsr()!=null && controller.getUsr().getAuthorities()!=null)
			currentLogItem.setAuthority(controller.getUsr().getAuthorities()
				.getAuthority());
		if(controller.getUsr()!=null && controller.getUsr().getTeacher()!=null)
			currentLogItem.setAccessedBy(controller.getUsr().getTeacher().getFirstName());
		else
			currentLogItem.setAccessedBy(controller.userName);
		logJpa.create(currentLogItem);
		currentLogItem = new Logs();

	}

	/**
	 * Writes one payment per unpaid month of a monthly group, feeMonths minus paidMonths, reusing
	 * currentItem for each payFee call; daily groups go to createDailyMonthlyFeePayments instead.
	 */
	private void createMonthlyFeePayments() throws IllegalAccessException,
			InvocationTargetException {
		List<String> feePayMonths = new ArrayList<String>(feeMonths);
		feePayMonths.removeAll(paidMonths);
		if (!feeGroup.isDailyFee()) {
			// calculateTotalAmount must run before loadCustomFeeAmounts: it sets customMonthAmount
			// from the custom fees, which loadCustomFeeAmounts then removes from selFeeAmountList.
			double totalAmount = calculateTotalAmount();
			List<FeeAmount> customFeeAmounts = loadCustomFeeAmounts();
			int totalMonths = feePayMonths.size();
			int monthIndex = 0;

			Set<FeeAmount> allAmounts = new TreeSet<FeeAmount>();

			allAmounts.addAll(selFeeAmountList);
			allAmounts.removeAll(customFeeAmounts);
			Set<FeeAmount> nonCustomAmounts = new TreeSet<FeeAmount>();
			nonCustomAmounts.addAll(allAmounts);

			allAmounts.clear();

			// Each month starts again from the base total, and amounts with a month set count only
			// in their own months. Example: a base of 1000 and a 200 fee whose month set holds "6"
			// give 1200 for month 6 and 1000 for every other month.
			for (String month : feePayMonths) {
				monthIndex++;
				currentItem.setTotalAmount(BigDecimal.valueOf(totalAmount));
				Set<FeeAmount> specAmounts = new TreeSet<FeeAmount>();
				allAmounts.addAll(selFeeAmountList);
				for (FeeAmount fa : selFeeAmountList) {
					if (fa.getMonthSet() != null && fa.getMonthSet().size() > 0) {
						if (fa.getMonthSet().contains(month)) {
							specAmounts.add(fa);
							currentItem
									.setTotalAmount(BigDecimal.valueOf(currentItem
											.getTotalAmount().doubleValue()
											+ fa.getAmount().doubleValue()));
						}
						// allAmounts is not cleared between months, so month-specific amounts are
						// taken out every month and put back through specAmounts only where they
						// apply.
						allAmounts.remove(fa);
					}
				}
				// Custom fees go with the last month unless enabled for all months
				if (monthIndex == totalMonths || !feeGroup.isEnableAllMonthsCustomFee()) {
					// When the group enables all-months custom fees, the custom amounts and
					// customMonthAmount join only the last unpaid month; otherwise they join every
					// month, whose base total already includes their value.
					allAmounts.addAll(customFeeAmounts);

					currentItem.setTotalAmount(BigDecimal.valueOf(currentItem
							.getTotalAmount().doubleValue() + customMonthAmount));

				} else if (monthIndex < totalMonths || !feeGroup.isEnableAllMonthsCustomFee()) {
					allAmounts.removeAll(customFeeAmounts);
				}

				allAmounts.addAll(specAmounts);
				log.debug(" AllMonths:" + allAmounts);
				log.debug(" specMonths:" + specAmounts);
				currentItem.setFeeAmount(new ArrayList<FeeAmount>(allAmounts));

				feePaymentService.payFee(currentItem, student, studentPre,
						studentTemp, pendingPaymentList, month);
			}
		} else {
			createDailyMonthlyFeePayments();
		}

		// The already-paid message appears only when no month was unpaid and no amounts remain on
		// the payment.
		if (feePayMonths.size() == 0
				&& currentItem.getFeeAmount().size() == 0) {
			String message = messages.getMessage(
					"feePayment.paymentAlreadyMade", null, "Paid", null);

			JSFHelper.addSuccessMessage(message);
		} else {
			String message = messages.getMessage("feePayment.paymentMade",
					null, "Paid", null);
			JSFHelper.addSuccessMessage(message);
		}

	}

	/**
	 * Makes one payment per fee amount of a daily group, using the amount's month as the fee month
	 * and amount times quantity as both total and paid. Example: 40 times 5 records 200 against
	 * that month.
	 */
	private void createDailyMonthlyFeePayments() throws IllegalAccessException,
			InvocationTargetException {
		for (FeeAmount fem : currentItem.getFeeAmount()) {
			currentItem.setFeeMonth(fem.getMonth());
		
			currentItem.setTotalAmount(fem.getAmount().multiply(fem.getQuantity()));

			
			currentItem.setAmountPaid(fem.getAmount().multiply(fem.getQuantity()));

			log.debug("PayFee" + fem.getMonth());
			List<FeeAmount> feList = new ArrayList<FeeAmount>();
			feList.add(fem);
			currentItem.setFeeAmount(feList);

			feePaymentService.payFee(currentItem, student, studentPre,studentTemp, pendingPaymentList, String.valueOf(fem.getMonth()));
		}
	}

	/**
	 * Splits the payment evenly over the unpaid terms and charges custom fees to the last one.
	 * Example: 1200 per term, two unpaid terms and a 300 custom fee give totalAmount and
	 * amountPaid of 2700; each term gets (2700 - 300) / 2 = 1200, and the last term is raised to
	 * 1500.
	 */
	private void createTermFeePayments() throws IllegalAccessException,
			InvocationTargetException {
		double termAmount = 0.0;
		List<String> feePayTerms = new ArrayList<String>(feeTerms);

		feePayTerms.removeAll(paidTerms);

		int terms = feePayTerms.size();
		List<FeeAmount> customFeeAmounts = loadCustomFeeAmounts();

		currentItem.setFeeAmount(new ArrayList<FeeAmount>(selFeeAmountList));

		// A discount cuts customTermAmount by discountPercent, for example 10% of 300 leaves 270,
		// so the custom share matches the discounted amountPaid; updateNewCurrentFeeAmount derives
		// the percentage when a discount amount is entered.
		if (discountAmount > 0.0 || discountPercent > 0.0) {
			double amt = (discountPercent / 100.0) * customTermAmount;
			customTermAmount -= amt;
		}

		// Zero unpaid terms give 0 instead of a division by zero; the per-term paid share is
		// rounded to a whole number while the per-term total is not.
		termAmount = terms > 0 ? (amountPaid - customTermAmount) / terms : 0.0;

		termAmount = Math.round(termAmount);
		double ttAmt = terms > 0 ? (totalAmount - customTermAmount) / terms : 0.0;
		currentItem.setTotalAmount(BigDecimal.valueOf(ttAmt));

		currentItem.setAmountPaid(BigDecimal.valueOf(termAmount));
		int termIndex = 0;

		for (String term : feePayTerms) {
			// termIndex reaching terms marks the last unpaid term, which also receives the custom
			// amounts that loadCustomFeeAmounts took out of the selection.
			if (terms == ++termIndex) {
				currentItem.setTotalAmount(BigDecimal.valueOf((totalAmount - customTermAmount) / terms + customTermAmount));
				currentItem.setAmountPaid(BigDecimal.valueOf(termAmount + customTermAmount));
				selFeeAmountList.addAll(customFeeAmounts);
				currentItem.setFeeAmount(new ArrayList<FeeAmount>(selFeeAmountList));
				feePaymentService.payFee(currentItem, student, studentPre,studentTemp, pendingPaymentList, term);

			} else
				feePaymentService.payFee(currentItem, student, studentPre,studentTemp, pendingPaymentList, term);

		}

		// feeTerms is left null, so findTermPendingPayments or loadInfo must rebuild it before
		// updateTotalAmount or this method runs again for a term group.
		feeTerms = null;

		if (terms != 0)
			JSFHelper
					.addSuccessMessage("FeePayment for the Term has been made");
		else
			JSFHelper
					.addSuccessMessage("FeePayment for the term has been already made.");

	}

	/**
	 * Moves the custom-flagged amounts out of selFeeAmountList and returns them, removing through
	 * the iterator so the set can change during the walk; callers that need totals over the full
	 * selection must compute them first.
	 */
	private List<FeeAmount> loadCustomFeeAmounts() {
		List<FeeAmount> customFeeAmounts = new ArrayList<FeeAmount>();
		Iterator<FeeAmount> it = selFeeAmountList.iterator();
		while (it.hasNext()) {
			FeeAmount fa = it.next();
			if (fa.isCustomFee()) {
				customFeeAmounts.add(fa);
				it.remove();
			}
		}
		return customFeeAmounts;
	}

	/**
	 * Rebuilds selFeeAmountList from the ticks and stores custom amounts that exist only in
	 * memory; each ticked row's key is removed from feeAmountSelected, so after a payment the map
	 * no longer marks those rows.
	 */
	public void updateFeeAmountList() {
		log.debug("Inside updateFeeAmountList");
		selFeeAmountList = new TreeSet<FeeAmount>();

		log.debug("Selected Fees Map:" + feeAmountSelected + " feeAmountList:"
				+ feeAmountList);

		for (FeeAmount dataItem : feeAmountList) {
			if (feeAmountSelected.get(dataItem.getId()) != null
					&& feeAmountSelected.get(dataItem.getId())) {

				selFeeAmountList.add(dataItem);
				feeAmountSelected.remove(dataItem.getId());

				// custom fee amounts still carrying a generated id are persisted
				if (dataItem.getId().longValue() == dataItem.getFee().getId().intValue() + 30000) {
					dataItem.setId(null);
					feeAmountJpa.create(dataItem);
				} else if (dataItem.getFeeGrp().isDailyFee()
						&& dataItem.getId().longValue() == dataItem.getFee().getId().intValue()
								+ dataItem.getMonth().intValue() + 30000) {
					dataItem.setId(null);
					feeAmountJpa.create(dataItem);
				}
			}
		}
		log.debug("Selected Fees beforeInsert:" + selFeeAmountList);
	}

	/**
	 * Same rebuild as updateFeeAmountList, without storing amounts or removing keys, so totals can
	 * be computed while rows are still being chosen.
	 */
	public void updateSelectedFeeAmountList() {
		log.debug("Inside updateSelectedFeeAmountList");
		selFeeAmountList = new TreeSet<FeeAmount>();
		for (FeeAmount dataItem : feeAmountList) {
			if (feeAmountSelected.get(dataItem.getId()) != null
					&& feeAmountSelected.get(dataItem.getId())) {
				selFeeAmountList.add(dataItem);
			}
		}
		log.debug("Selected Fees:" + selFeeAmountList);

	}

	/**
	 * Sets previousAmounts to a copy of tempFeesList; for groups that are neither monthly nor term
	 * and already have payments from the student, it uses the fee amounts of those payments
	 * instead.
	 */
	public void fetchFeeAmount() {
		log.debug("Inside fetchFeeAmount");
		List<FeePayment> feePaymntGetAmtPaidLst = new ArrayList<FeePayment>();
		List<FeeAmount> feesAmtList = new ArrayList<FeeAmount>();
		previousAmounts = new ArrayList<FeeAmount>();
		feesAmtList = feeAmountJpa.findFeeAmountByGroupGrade(feeGroup, grade,
				profileService.getSchool().getProfile());
		previousAmounts.addAll(tempFeesList);
		feePaymntGetAmtPaidLst = feePaymentJpa
				.findFeePaymentByStudentFeeGroup(student, feeGroup,
						profileService.getSchool().getProfile());

		if (feePaymntGetAmtPaidLst != null
				&& feePaymntGetAmtPaidLst.size() > 0
				&& (!feeGroup.isMonthlyFee() && !feeGroup.isTermFee())) {
			previousAmounts.clear();
			for (FeePayment fp : feePaymntGetAmtPaidLst) {
				for (FeeAmount fa : fp.getFeeAmount()) {
					previousAmounts.add(fa);
				}
			}
		}
	}

	/**
	 * Sets the receipt time for the group being loaded. A group with new receipt numbers moves
	 * transDate forward unless it shares the receipt group name of the group before it, and the
	 * first plain group after such a move moves once more. changeMin grows by one before each
	 * move, so moves from 10:00 give 10:01, then 10:03, then 10:06.
	 */
	public void resetPaymentDateTime() {
		
		if(feeGroup.isEnableNewReceiptNo()) {
			if(feeGroup.getReceiptFeeGrpName()==null || feeGroup.getReceiptFeeGrpName().isEmpty()) {
			
				changeMin = changeMin + 1;
				Calendar cal = Calendar.getInstance();
				cal.setTime(transDate);
				cal.add(Calendar.MINUTE, changeMin);
				transDate = cal.getTime();
				currentItem.setTransDate(SchoolCalendarUtils.addTime(transDate, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE),0));
				transDate = currentItem.getTransDate();
				enableOneReceiptChange = true;
				tempFeeGrpName ="";
			} else  if(feeGroup.getReceiptFeeGrpName().equals(tempFeeGrpName) ) {
				log.debug("Already FeeGrp :"+tempFeeGrpName);
			} else {
				changeMin = changeMin + 1;
				Calendar cal = Calendar.getInstance();
				cal.setTime(transDate);
				cal.add(Calendar.MINUTE, changeMin);
				transDate = cal.getTime();
				currentItem.setTransDate(SchoolCalendarUtils.addTime(transDate, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE),0));
				transDate = currentItem.getTransDate();
				enableOneReceiptChange = true;
				tempFeeGrpName ="";
				
			}		
			// Remembered for the next call; a null name leaves the value set above.
			if(feeGroup.getReceiptFeeGrpName()!=null) {
				tempFeeGrpName = feeGroup.getReceiptFeeGrpName();
				
			}
			log.debug("Feegrp "+tempFeeGrpName);
		} else if(enableOneReceiptChange && !feeGroup.isEnableNewReceiptNo()) {
			changeMin = changeMin + 1;
			Calendar cal = Calendar.getInstance();
			cal.setTime(transDate);
			cal.add(Calendar.MINUTE, changeMin);
			transDate = cal.getTime();
			currentItem.setTransDate(SchoolCalendarUtils.addTime(transDate, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE),0));
			transDate = currentItem.getTransDate();
			enableOneReceiptChange = false;
			tempFeeGrpName ="";
		} else {
			// No move: currentItem's date is rebuilt through addTime from transDate's own hour and
			// minute.
			Calendar cal = Calendar.getInstance();
			cal.setTime(transDate);
			currentItem.setTransDate(SchoolCalendarUtils.addTime(transDate, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE),0));
			transDate = currentItem.getTransDate();
			tempFeeGrpName ="";
		
		}
		log.debug("Trans Date : "+currentItem.getTransDate());
	}
	/**
	 * Runs when a fee group is chosen: stamps the receipt time, clears amounts and discounts, sets
	 * the view flags, ticks every fee amount of the group and grade, and then lets
	 * updateFeeAmountTableByStudent rebuild the rows for this student.
	 */
	public void updateFeeAmountTable() {
		resetPaymentDateTime();
		reset = true;
		payFeEnabled = true;
		discountAmount = 0.0;
		discountPercent = 0.0;
		totalAmount = 0.0;
		amountPaid = 0.0;

		enableAmt = false;
		feeAmountListForPrint = new ArrayList<FeeAmount>();
		currentItem.setReturnAmount(BigDecimal.ZERO);

		// resetDiscAmount is true for monthly and term groups and false for other groups; annual
		// groups with editable amounts force it true, and otherwise a group with a material group
		// forces it false.
		if (!feeGroup.isMonthlyFee() && !feeGroup.isTermFee()) {
			resetDiscAmount = false;
		} else {
			resetDiscAmount = true;

		}
		if (feeGroup.isAnualFee() && feeGroup.isEnableEditAmount()) {
			resetDiscAmount = true;
		} else if (feeGroup.getMaterialGroup() != null) {
			resetDiscAmount = false;
		}
		
		if(feeGroup.getMaterialGroup()!=null) {
			totalAmtEnabled = true;
		} else {
			totalAmtEnabled = false;
		}
		updateReportName();

		feeAmountList = feeAmountJpa.findFeeAmountByGroupGrade(feeGroup, grade,
				profileService.getSchool().getProfile());

		for (FeeAmount fee : feeAmountList) {
			feeAmountSelected.put(fee.getId(), true);
			log.debug("Selected Fee Amounts" + feeAmountSelected);
		}
		currentItem.setAmountPaid(BigDecimal.valueOf(calculateTotalAmount()));

		updateFeeAmountTableByStudent();

	}

	/**
	 * Rebuilds the fee rows for the loaded student and group, checks dues and unrealised cheques
	 * by group type, then rebuilds the selection; for groups that are neither monthly nor term it
	 * sets totalAmount and amountPaid to the full selected total.
	 */
	public void updateFeeAmountTableByStudent() {
		reset = true;
		payFeEnabled = true;
		boolean isNoAnualDues = false;
		boolean isNoTermDues = false;
		boolean isNoMonthlyDues = false;
		// monthsList rebuilds months and terms with every item enabled, so the checks below
		// disable paid or blocked items from scratch.
		monthsList();
		feeAmountList = new ArrayList<FeeAmount>();
		currentItem.setDiscount(0.0);

		// Custom groups use grade-specific amounts when a grade with an id is set and all amounts
		// of the group otherwise, and createCustomFees then gives them generated ids.
		if (feeGroup.isCustomFee()) {
			if (grade != null && grade.getId() != null) {
				feeAmountList.addAll(feeAmountJpa.findFeeAmountByGroupGrade(
						feeGroup, grade, profileService.getSchool()
								.getProfile()));
				createCustomFees(feeAmountList);
			} else {
				feeAmountList.addAll(feeAmountJpa.findFeeAmountByGroup(feeGroup));
				createCustomFees(feeAmountList);
			}
		}

		else {
			feeAmountList.addAll(feeAmountJpa.findFeeAmountByGroupGrade(
					feeGroup, grade, profileService.getSchool().getProfile()));

		}
		log.debug("--feeAmountList- by Group and Grade:" + feeAmountList);
	

		if (feeGroup.isAnualFee()) {
			// An unrealised cheque on an annual group blocks paying, though the rows still load;
			// with dues left, every row is ticked, including dues rows that
			// findAnualPendingPayments added.
			List<FeePayment> anualUnRealised = feePaymentService.findChequeUnrealisedPayments(student,studentPre, feeGroup);

			isNoAnualDues = findAnualPendingPayments();
			if (anualUnRealised != null && anualUnRealised.size() > 0) {
				payFeEnabled = false;
				JSFHelper
						.addSuccessMessage("There is an un Realised Cheque Payment present for This Anual FeeGroup");
			}
			if (!isNoAnualDues) {
				feeAmountSelected.clear();
				for (FeeAmount fee : feeAmountList) {
					feeAmountSelected.put(fee.getId(), true);

				}
			} else {
				String message = messages.getMessage(
						"feePayment.noAnualDues",
						new Object[] { feeGroup.getName() }, "noDues", null);

				JSFHelper.addSuccessMessage(message);
			}
		}

		else if ((feeGroup.isMonthlyFee() || feeGroup.isDailyFee())) {

			// Months covered by an unrealised cheque join feeMonths and are disabled at their
			// academic position, and paying is blocked; with no such cheque and no dues, the table
			// is emptied and amountPaid set to 0.
			isNoMonthlyDues = findMonthlyPendingPayments();
			List<FeePayment> monthUnRealised = feePaymentService.findChequeUnrealisedPayments(student,studentPre, feeGroup);
			if (monthUnRealised != null && monthUnRealised.size() > 0) {
				payFeEnabled = false;
				for (FeePayment payment : monthUnRealised) {
					if (payment.getFeeGroup().isMonthlyFee()) {
						feeMonths.add(String.valueOf(payment.getFeeMonth()));
						int feeMonthIndex = SchoolCalendarUtils
								.getAcademicMonth(payment.getFeeMonth(),
										profileService.getSchool().getProfile()
												.getProfileFromDate());
						SelectItem monthItem = months.get(feeMonthIndex);
						monthItem.setDisabled(true);
						months.set(feeMonthIndex, monthItem);
					}
				}
				JSFHelper
						.addSuccessMessage("There is an un Realised Cheque Payment present for This Monthly FeeGroup");
			} else {
				if (isNoMonthlyDues) {
					feeAmountList.clear();
					feeAmountSelected.clear();
					currentItem.setAmountPaid(BigDecimal.valueOf(0));
					String message = messages.getMessage(
							"feePayment.noMonthlyDues", null, "NoDues", null);
					JSFHelper.addSuccessMessage(message);
				}
			}
		} else if (feeGroup.isTermFee()) {

			// Terms covered by an unrealised cheque are disabled at index term - 1 and block
			// paying, as for months above.
			isNoTermDues = findTermPendingPayments();
			List<FeePayment> termUnRealised = feePaymentService
					.findChequeUnrealisedPayments(student,studentPre, feeGroup);
			if (termUnRealised != null && termUnRealised.size() > 0) {
				payFeEnabled = false;
				for (FeePayment payment : termUnRealised) {
					if (payment.getFeeGroup().isTermFee()) {
						feeTerms.add(String.valueOf(payment.getFeeTerm()));
						int feeTermIndex = payment.getFeeTerm() - 1;
						SelectItem TermItem = terms.get(feeTermIndex);
						TermItem.setDisabled(true);
						terms.set(feeTermIndex, TermItem);
					}
				}
				JSFHelper
						.addSuccessMessage("There is an un Realised Cheque Payment present for This Term FeeGroup");
			} else {
				if (isNoTermDues) {
					feeAmountList.clear();
					feeAmountSelected.clear();
					currentItem.setAmountPaid(BigDecimal.valueOf(0));
					JSFHelper.addSuccessMessage("No Term dues to pay");
				}
			}
		}
		// The selection is rebuilt last, because the dues checks may have replaced or cleared
		// feeAmountList.
		updateSelectedFeeAmountList();
		// Monthly and term totals depend on the months or terms chosen, so updateTotalAmount
		// computes them later.
		if (!feeGroup.isMonthlyFee() && !feeGroup.isTermFee()) {
			currentItem.setAmountPaid(BigDecimal.valueOf(calculateTotalAmount()));
			totalAmount = currentItem.getAmountPaid().doubleValue();
			amountPaid = totalAmount;
		}
		log.debug("isNoAnualDues:" + isNoAnualDues);
		log.debug("--feeAmountList-after pending Payments:-" + feeAmountList);
		log.debug("Selected Fee Amounts" + feeAmountSelected);
		log.debug("feeMonths paid:" + feeMonths);
		log.debug("feeTerms paid:" + feeTerms);
	}

	/**
	 * Marks each amount of a custom group as custom and re-keys its tick from the stored id to fee
	 * id + 30000, for example fee 12 gives 30012, writing the same value into the amount's id;
	 * updateFeeAmountList relies on that id to store the amount as a new row on payment.
	 */
	private void createCustomFees(List<FeeAmount> customFeeAmountList) {

		for (FeeAmount customFee : customFeeAmountList) {
			if (customFee.getFeeGrp().isCustomFee()) {
				feeAmountSelected.remove(customFee.getId());
				customFee.setCustomFee(true);
				customFee.setId(new Long(customFee.getFee().getId().intValue() + 30000));
				feeAmountSelected.put(customFee.getId(), true);
			}
		}

	}

	/**
	 * Checks annual dues for the student, or for the pre-admission student when no student is set,
	 * and turns each pending earlier payment into a custom fee row. It resets totalAmount,
	 * amountPaid and pendingPaymentList, adds every pending amount to totalAmount, and returns
	 * true when nothing is due.
	 */
	public boolean findAnualPendingPayments() {

		boolean isNoAnualDues = false;
		if (student != null) {
			isNoAnualDues = feePaymentService.isNoAnnualDues(student, feeGroup);
		} else {
			isNoAnualDues = feePaymentService.isNoAnnualDues(studentPre,
					feeGroup);

		}
		totalAmount = 0.0;
		amountPaid = 0.0;
		pendingPaymentList = new ArrayList<FeePayment>();
		if (isNoAnualDues) {

			feeAmountList.clear();

		} else {
			List<FeePayment> pendingFeePayments = null;

			// Pending payments are fetched only when exactly one of student and studentPre is set;
			// otherwise no rows are added.
			if (student != null && studentPre == null) {
				pendingFeePayments = feePaymentService.findAnnualPendingPayments(
						student, feeGroup);
				log.debug("Flow reached to Student :"+student.getFirstName());

			} else if (student == null && studentPre != null) {
				log.debug("Flow reached to Student Pre :"+studentPre.getFirstName());
				pendingFeePayments = feePaymentService.findAnnualPendingPayments(
						studentPre, feeGroup);
			}

			if (pendingFeePayments != null) {
				for (FeePayment feePayment : pendingFeePayments) {
					BigDecimal amountPending = feePayment.getTotalAmount().subtract(
							feePayment.getAmountPaid());

					// An uncleared payment whose cheque bounced counts as wholly unpaid: a total
					// of 5000 paid by a bounced cheque leaves 5000 pending instead of 0.
					if(!feePayment.isCleared() &&  ChequeStatusType.BOUNCED.equals(feePayment.getChequeStatus())){
						amountPending =  feePayment.getTotalAmount();
					}
					totalAmount += amountPending.doubleValue();
					log.debug(" Amount Pending for Current Anual Fee:"
							+ amountPending);

					// Positive balances and cleared payments become rows; when the payment belongs
					// to the school's profile the list is cleared first, so the group's standard
					// amounts give way to the dues row.
					if ((amountPending.doubleValue() > 0.0)
							|| feePayment.isCleared()) {
						if (feePayment.getProfile().equals(
								profileService.getSchool().getProfile())) {
							feeAmountList.clear();

						}

						// The dues row uses the admitted student's grade, or the pre-admission
						// student's joining grade.
						FeeAmount feeAmnt = null;
						if (student != null && studentPre == null) {
							feeAmnt = feePaymentService.addCustomFeeAmount(
									amountPending, student.getGrade(),
									student, feePayment.getFeeGroup(), feePayment);
						} else {
							feeAmnt = feePaymentService.addCustomFeeAmount(
									amountPending,
									studentPre.getPreAdmission().getJoiningGrade(), studentPre, feePayment.getFeeGroup(),feePayment);
						}

						feeAmountList.add(feeAmnt);

						pendingPaymentList.add(feePayment);
					}
					// The new payment links to the original payment, and a dues payment supplies
					// its own parent instead; the last payment in the list decides.
					if (!feePayment.isDuePayment()) {
						currentItem.setParentPayment(feePayment);
					} else {
						currentItem.setParentPayment(feePayment.getParentPayment());
					}
				}
			}
		}
		return isNoAnualDues;
	}

	/**
	 * Rebuilds feeMonths and paidMonths, disables months the student cannot pay, records cleared
	 * monthly payments as paid and disabled, and asks the service whether monthly dues remain; the
	 * result is false for anyone but an admitted student.
	 */
	public boolean findMonthlyPendingPayments() {
		feeMonths = new ArrayList<String>(12);
		paidMonths = new ArrayList<String>(12);
		boolean isNoMonthlyDues = false;
		// With fees collected from the admission date, months before joining and after leaving are
		// disabled, and transport groups also apply the transport joining months.
		if (student != null && profileService.getSettings()
				.isCollectFeeFromAdmissionDate()) {
			needsToPayForThisMonth();
			if (feeGroup.getTransportFeeSlab() != null) {
				needsToPayTransportMonths();
			}
		}

		List<FeePayment> paidMonthlyPayments = null;

		if (student != null && studentPre == null) {
			paidMonthlyPayments = feePaymentJpa.findFeePaymentByStudent(student,
					feeGroup, profileService.getSchool().getProfile(), true);
		} else {
			paidMonthlyPayments = feePaymentJpa.findFeePaymentByStudent(studentPre,
					feeGroup, profileService.getSchool().getProfile(), true);

		}
		// Transport groups replace the result with the student's transport fee payments.
		if(feeGroup.getTransportFeeSlab()!=null) {
			paidMonthlyPayments = feePaymentJpa.findFeePaymentByStudentTransportFee(student,profileService.getSchool().getProfile(), true);
		}
		
		int[] intTArray = null;
		int[] intFArray = null;
		// Both settings are comma-separated month numbers parsed with Integer.parseInt, so a
		// non-numeric token throws NumberFormatException; a value n matches position n - 1 of the
		// academic-order months list.
		KVConfig kvC = kvConfigJpa.findByByKey("FEE_CONFIG","DISABLED_TRANSPORT_MONTHS", profileService.getCurrentProfile());

		if (kvC != null) {
			String DISABLED_MONTHS =  kvC.getValue();
			StringTokenizer tokenizer=null;
			int arraySize=0;
			if ( DISABLED_MONTHS!= null)
				tokenizer = new StringTokenizer(DISABLED_MONTHS, ",");
			if(tokenizer!=null){
			    arraySize = tokenizer.countTokens();
				intTArray = new int[arraySize];
				int index = 0;
				while (tokenizer.hasMoreTokens()) {
					String token = tokenizer.nextToken();
					intTArray[index] = Integer.parseInt(token);
					index++;
				}
			}
		 }
		 KVConfig kvCf = kvConfigJpa.findByByKey("FEE_CONFIG","DISABLED_FEE_MONTHS", profileService.getCurrentProfile());
		 if (kvCf != null) {
				String DISABLED_MONTHS =  kvCf.getValue();
				StringTokenizer tokenizer=null;
				int arraySize=0;
				if ( DISABLED_MONTHS!= null)
					tokenizer = new StringTokenizer(DISABLED_MONTHS, ",");
				if(tokenizer!=null){
					arraySize = tokenizer.countTokens();
					intFArray = new int[arraySize];
					int index = 0;
					while (tokenizer.hasMoreTokens()) {
						String token = tokenizer.nextToken();
						intFArray[index] = Integer.parseInt(token);
						index++;
					}
				}
			 }
		// A transport group with the transport list disables the listed months within its first
		// noOfMonths positions; failing that, a group with getCustomFeeSlabs1 set and the fee list
		// does the same; otherwise positions past noOfMonths are disabled, so noOfMonths 10
		// disables positions 11 and 10.
		if( kvC!=null && intTArray != null && feeGroup.getTransportFeeSlab()!=null) {
			for (int mon = 0; mon < feeGroup.getNoOfMonths(); mon++) {
				SelectItem monthItem = months.get(mon);
				for (int value : intTArray) {  
					if(mon+1==value)
						monthItem.setDisabled(true);
				} 
				  
				months.set(mon, monthItem);
				log.debug(" mon: " + mon);
		}
		}else if( kvCf!=null && intFArray != null && feeGroup.getCustomFeeSlabs1()!=null) {
			for (int mon = 0; mon < feeGroup.getNoOfMonths(); mon++) {
				SelectItem monthItem = months.get(mon);
				for (int value : intFArray) {  
					if(mon+1==value)
						monthItem.setDisabled(true);
				} 
				  
				months.set(mon, monthItem);
				log.debug(" mon: " + mon);
		}
		} else {
		for (int mon = 11; mon > feeGroup.getNoOfMonths()-1; mon--) {
			SelectItem monthItem = months.get(mon);
			monthItem.setDisabled(true);
			months.set(mon, monthItem);
			log.debug(" mon: " + mon);
		}
	}

		log.debug("  feeGroup.getNoOfMonths" + feeGroup.getNoOfMonths());
		// Only cleared monthly payments count as paid; feeMonths receives the same months, so
		// feeMonths minus paidMonths holds only the months chosen later.
		if (paidMonthlyPayments != null && !paidMonthlyPayments.isEmpty()) {
			log.debug("------feegroup no anualdues:--studentPaymentList----"
					+ paidMonthlyPayments);
			pendingPaymentList = new ArrayList<FeePayment>();
			for (FeePayment payment : paidMonthlyPayments) {
				if ((payment.getFeeGroup().isMonthlyFee())
						&& payment.isCleared()) {
					feeMonths.add(String.valueOf(payment.getFeeMonth()));
					paidMonths.add(String.valueOf(payment.getFeeMonth()));
					
					int feeMonthIndex = SchoolCalendarUtils.getAcademicMonth(
							payment.getFeeMonth(), profileService.getSchool()
									.getProfile().getProfileFromDate());
					SelectItem monthItem = months.get(feeMonthIndex);

					monthItem.setDisabled(true);

					months.set(feeMonthIndex, monthItem);

				}
			}

		}
		
		if (student != null && studentPre == null) {
			isNoMonthlyDues = feePaymentService.isNoMonthlyDues(paidMonths.size(),student, feeGroup.getNoOfMonths());
		}
		return isNoMonthlyDues;
	}

	/**
	 * Term version of findMonthlyPendingPayments: rebuilds feeTerms and paidTerms, disables terms
	 * beyond the group's noOfTerms and terms already paid, and asks the service about dues, for
	 * admitted students only.
	 */
	public boolean findTermPendingPayments() {
		boolean isNoTermDues = false;
		feeTerms = new ArrayList<String>();
		paidTerms = new ArrayList<String>();

		List<FeePayment> paidTermPayments = null;

		if (student != null && studentPre == null) {
			paidTermPayments = feePaymentJpa.findFeePaymentByStudent(student,
					feeGroup, profileService.getSchool().getProfile(), true);
		} else {
			paidTermPayments = feePaymentJpa.findFeePaymentByStudent(studentPre,
					feeGroup, profileService.getSchool().getProfile(), true);

		}
		if(feeGroup.getTransportFeeSlab()!=null) {
			paidTermPayments = feePaymentJpa.findFeePaymentByStudentTransportFee(student,
					profileService.getSchool().getProfile(),true);
		}
		// Example: 3 school terms and noOfTerms 2 disable index 2, the third term; when noOfTerms
		// equals the school's term count nothing is disabled.
		for (int term = profileService.getSchool().getProfile()
				.getSchoolTerms() - 1; term > feeGroup.getNoOfTerms() - 1; term--) {
			SelectItem termItem = terms.get(term);
			termItem.setDisabled(true);

			terms.set(term, termItem);

			log.debug(" term: " + term);
		}

		if (paidTermPayments != null && !paidTermPayments.isEmpty()) {
			log.debug("------feegroup no anualdues:--studentPaymentList----"
					+ paidTermPayments);
			pendingPaymentList = new ArrayList<FeePayment>();
			for (FeePayment payment : paidTermPayments) {
				if ((payment.getFeeGroup().isTermFee())
						&& payment.isCleared()) {
					feeTerms.add(String.valueOf(payment.getFeeTerm()));
					paidTerms.add(String.valueOf(payment.getFeeTerm()));

					int feeTermIndex = payment.getFeeTerm() - 1;
					SelectItem TermItem = terms.get(feeTermIndex);
					TermItem.setDisabled(true);

					terms.set(feeTermIndex, TermItem);

				}
			}

		}

		if (student != null && studentPre == null) {
			isNoTermDues = feePaymentService.checkTermDues(paidTerms.size(),
					student);
		}
		return isNoTermDues;
	}
	
	/**
	 * Loads the UPI settings from FEE_CONFIG and the country code from SYSTEM_CONFIG for the
	 * current profile; a missing key leaves that field unchanged.
	 */
	void upiUrlInit() {
		KVConfig kvC = kvConfigJpa.findByByKey("FEE_CONFIG","upiUrl", profileService.getCurrentProfile());
		if (kvC != null) {
			 upiUrl = kvC.getValue();
		}
		
		kvC = kvConfigJpa.findByByKey("FEE_CONFIG","upiId", profileService.getCurrentProfile());
		if (kvC != null) {
			upiId = kvC.getValue();
		}
		
		kvC = kvConfigJpa.findByByKey("FEE_CONFIG","upiName", profileService.getCurrentProfile());
		if (kvC != null) {
			upiName = kvC.getValue();
		}
		
		kvC = kvConfigJpa.findByByKey("FEE_CONFIG","upiApi", profileService.getCurrentProfile());
		if (kvC != null) {
			upiApi = kvC.getValue();
		}
		
		kvC = kvConfigJpa.findByByKey("FEE_CONFIG","upiBank", profileService.getCurrentProfile());
		if (kvC != null) {
			upiBank = kvC.getValue();
		}
		
		kvC = null;
		kvC = kvConfigJpa.findByByKey("SYSTEM_CONFIG","COUNTRY_CODE", profileService.getCurrentProfile());
		if (kvC != null) {
			cCode = kvC.getValue();
		}
		
	}

	/**
	 * Scales the per-period total by the number of unpaid months or terms. Example for a monthly
	 * group: 1000 per month with feeMonths "4", "5", "6" and "4" paid gives 2 times 1000, plus
	 * month-specific amounts for months 5 and 6, plus customMonthAmount once. Daily groups and
	 * groups that are neither monthly nor term keep the single total, and amountPaid and
	 * currentItem take the result.
	 */
	public void updateTotalAmount() {
		// calculateTotalAmount also refreshes the customMonthAmount and customTermAmount used
		// below.
		totalAmount = calculateTotalAmount();
		if (feeGroup.isMonthlyFee() && !feeGroup.isDailyFee()) {
			List<String> payMonths = new ArrayList<String>(feeMonths);
			payMonths.removeAll(paidMonths);
			log.debug("pay Months:" + payMonths);
			totalAmount *= payMonths.size();
			totalAmount += specMonthAmount(payMonths);
			totalAmount+=customMonthAmount;
		} else if (feeGroup.isTermFee()) {
			List<String> payTerms = new ArrayList<String>(feeTerms);
			payTerms.removeAll(paidTerms);
			log.debug("pay Terms:" + payTerms);
			totalAmount *= payTerms.size();
			totalAmount+=customTermAmount;
		}
		amountPaid = totalAmount;
		currentItem.setAmountPaid(BigDecimal.valueOf(totalAmount));
	}

	/**
	 * Adds each selected amount once for every pay month in its month set. Example: a 200 fee for
	 * months "6" and "12", with pay months 6, 7 and 12, adds 400.
	 */
	private double specMonthAmount(List<String> payMonths) {
		double total = 0.0;
		for (String payM : payMonths) {
			for (FeeAmount fa : selFeeAmountList) {
				if (fa.getMonthSet() != null && fa.getMonthSet().contains(payM)) {
					total += fa.getAmount().doubleValue();
				}
			}
		}
		return total;
	}

	/**
	 * Disables the first lateJoinMonths and last earlyLeavingMonths positions of the academic
	 * months list. Example: 2 late months and 1 early month disable positions 0, 1 and 11.
	 */
	private void needsToPayForThisMonth() {
		int lateJoinMonths = studentService.getLateJoinMonths(student);
		int earlyLeavingMonths = studentService.getEarlyLeavingMonths(student);
		for (int i = 0; i < lateJoinMonths; i++) {
			SelectItem nomo = months.get(i);
			nomo.setDisabled(true);
			months.set(i, nomo);
		}

		for (int j = months.size() - 1; j > months.size() - 1 - earlyLeavingMonths; j--) {
			SelectItem nomo = months.get(j);
			nomo.setDisabled(true);
			months.set(j, nomo);

		}
	}
	
	/**
	 * Same as needsToPayForThisMonth, except that the late months count from the student's
	 * transport joining.
	 */
	private void needsToPayTransportMonths() {
		int lateJoinMonths = studentService.getTransportJoinMonths(student);
		int earlyLeavingMonths = studentService.getEarlyLeavingMonths(student);
		
		for (int i = 0; i < lateJoinMonths; i++) {
			SelectItem nomo = months.get(i);
			nomo.setDisabled(true);
			months.set(i, nomo);
		}

		for (int j = months.size() - 1; j > months.size() - 1 - earlyLeavingMonths; j--) {
			SelectItem nomo = months.get(j);
			nomo.setDisabled(true);
			months.set(j, nomo);

		}
	}

	/**
	 * Prepares the bean for the selected student: clears this session's paid summary, restarts
	 * receipt timing at now, picks the profile, loads payable groups and history for whichever
	 * single kind of student is set, and clears the previous selection. fpList must be non-null,
	 * which reset ensures, because it is sorted and summed even when no student is loaded.
	 */
	public void loadInfo() {

		if (paidGrpL != null) {
			paidGrpL.clear();
			paidTotal = BigDecimal.ZERO;
			
		}
		this.transDate = new Date();
		tempFeeGrpName ="";
		this.changeMin = 0;
		this.enableOneReceiptChange = false;
		this.previousPaidTotal = BigDecimal.ZERO;
		this.feeGroup = new FeeGroup();
		this.profile = profileService.getProfile();
		// When no profile is chosen, or the chosen one is the current one, the school's profile is
		// used.
		if (profile == null || profile.equals(profileService.getCurrentProfile())) {
			profile = profileService.getSchool().getProfile();
		}
		if ((grade != null && grade.getId() != null)) {
			if (student != null && studentPre == null && studentTemp == null) {
				feeGroupService.updatePayFeeGroups(grade, student);
				List<FeeGroup> fgList = feeGroupService.getFeeGrpList();
				if (fgList != null) {
					fetchPayFeeGroup(fgList);
				}
				log.debug("student entered = " + student.getFirstName());
				this.fpList = feePaymentJpa.findFeePaymentByStudent(student, profile);
			} else if (student == null && studentPre != null && studentTemp == null) {
				feeGroupService.updatePayFeeGroups(grade, studentPre);
				List<FeeGroup> fgList = feeGroupService.getFeeGrpList();
				if (fgList != null) {
					fetchPayFeeGroup(fgList);
				}
				log.debug("studentPre entered = " + studentPre.getFirstName());
				this.fpList = feePaymentJpa.findFeePaymentByStudent(studentPre, profileService.getSchool().getProfile());
			} else if (student == null && studentPre == null && studentTemp != null) {
				feeGroupService.updatePayFeeGroups(grade, studentTemp);
				log.debug("studentTemp entered = " + studentTemp.getFirstName());
				List<FeeGroup> fgList = feeGroupService.getFeeGrpList();
				if (fgList != null) {
					fetchPayFeeGroup(fgList);
				}
				this.fpList = feePaymentJpa.findFeePaymentByStudent(studentTemp);
			}
		}

		
		// History is shown oldest first, and previousPaidTotal sums every amount paid in it.
		fpList=sortFeePaymentsByDate(fpList);
		for (FeePayment fee : fpTotalList) {
			System.out.println("total amount :"+fee.getTotalAmount());
			System.out.println("paid amount :"+fee.getAmountPaid());
			System.out.println("balance amount :"+fee.getBalance());
		}
		for (FeePayment fp : fpList) {
			this.previousPaidTotal = previousPaidTotal.add(fp
					.getAmountPaid());
		}
		this.feeAmountList = new ArrayList<FeeAmount>();
		this.feeAmountSelected = new HashMap<Long, Boolean>();
		this.selFeeAmountList = new TreeSet<FeeAmount>();
		this.feeMonths = new LinkedList<String>();
		this.totalAmount =0.0;
		this.amountPaid = 0.0;
		this.discountAmount = 0.0;
		this.discountPercent = 0.0;
		monthsList();
		newFeeAmount = new FeeAmount();
		feeTerms = new ArrayList<String>();
		
		upiUrlInit();
	}

	/**
	 * Reloads the group summary and history after a payment without clearing the selection or
	 * receipt timing; previousPaidTotal is summed again from zero.
	 */
	public void loadInfoPrint() {
		this.profile = profileService.getProfile();
		if (profile == null || profile.equals(profileService.getCurrentProfile())) {
			profile = profileService.getSchool().getProfile();
		}
		if ((grade != null && grade.getId() != null)) {
			if (student != null && studentPre == null && studentTemp == null) {
				feeGroupService.updatePayFeeGroups(grade, student);
				List<FeeGroup> fgList = feeGroupService.getFeeGrpList();
				if (fgList != null) {
					fetchPayFeeGroup(fgList);
				}
				log.debug("student entered = " + student.getFirstName());
				fpList = feePaymentJpa.findFeePaymentByStudent(student, profile);
			} else if (student == null && studentPre != null && studentTemp == null) {
				feeGroupService.updatePayFeeGroups(grade, studentPre);
				List<FeeGroup> fgList = feeGroupService.getFeeGrpList();
				if (fgList != null) {
					fetchPayFeeGroup(fgList);
				}
				log.debug("studentPre entered = " + studentPre.getFirstName());
				fpList = feePaymentJpa.findFeePaymentByStudent(studentPre, profileService.getSchool().getProfile());
			} else if (student == null && studentPre == null && studentTemp != null) {
				feeGroupService.updatePayFeeGroups(grade, studentTemp);
				log.debug("studentTemp entered = " + studentTemp.getFirstName());
				List<FeeGroup> fgList = feeGroupService.getFeeGrpList();
				if (fgList != null) {
					fetchPayFeeGroup(fgList);
				}
				fpList = feePaymentJpa.findFeePaymentByStudent(studentTemp);
			}
		}
		this.previousPaidTotal = BigDecimal.ZERO;
		for (FeePayment fp : fpList) {
			this.previousPaidTotal = previousPaidTotal.add(fp
					.getAmountPaid());

		}
	}

	
	/**
	 * Sorts in place by ascending transaction date and returns the same list; a payment with a
	 * null date makes the comparison throw.
	 */
	public static List<FeePayment> sortFeePaymentsByDate(List<FeePayment> fpList) {
		Collections.sort(fpList, new Comparator<FeePayment>() {
	        @Override
	        public int compare(FeePayment fp1, FeePayment fp2) {
	            return fp1.getTransDate().compareTo(fp2.getTransDate());
	        }
	    });
	    return fpList;
	}

	/**
	 * Builds one unsaved summary payment per payable group into fpTotalList, holding expected
	 * total, paid sum and balance, then sums the rows into the overall totals. It sets feeGroup to
	 * each group while working and leaves a new empty FeeGroup, so a group chosen earlier is not
	 * kept.
	 */
	private void fetchPayFeeGroup(List<FeeGroup> fgList) {
		overAllPaidTotal = BigDecimal.ZERO;
		overAllTotal = BigDecimal.ZERO;
		overAllBalanceTotal = BigDecimal.ZERO;
		this.fpTotalList = new ArrayList<FeePayment>();
		List<FeeAmount> feeAmtList = new ArrayList<FeeAmount>();
		List<FeePayment> feePaymntGetAmtPaidLst = new ArrayList<FeePayment>();
		
		Map<FeeGroup, BigDecimal> feeGrpActualAmtMap = new HashMap<FeeGroup, BigDecimal>();
	
		for (FeeGroup fg : fgList) {
			FeePayment fp = new FeePayment();
			BigDecimal totalAmt = BigDecimal.ZERO;
			// Custom groups are skipped unless they are annual and not a dues group.
			if (fg.isCustomFee() && (!fg.isAnualFee()||fg.isDuesFeeGroup())) {
				continue;
			}
			this.feeGroup = fg;
			feeAmtList = feeAmountJpa.findFeeAmountByGroupGrade(fg, grade,profileService.getSchool().getProfile());
		
			// The payments are those of whichever student is loaded: a student, a pre-admission
			// student or a temporary one.
			if (this.student != null) {
				feePaymntGetAmtPaidLst = feePaymentJpa.findFeePaymentByStudentFeeGroup(this.student, fg,profileService.getSchool().getProfile());
			} else if (studentPre != null) {
				feePaymntGetAmtPaidLst = feePaymentJpa.findFeePaymentByStudentFeeGroup(studentPre, fg,profileService.getSchool().getProfile());
			} else if (studentTemp != null) {
				feePaymntGetAmtPaidLst = feePaymentJpa.findFeePaymentByStudentFeeGroup(studentTemp, fg);
			}
			fp.setFeeGroup(fg);
			
		
			if (feeAmtList != null) {
				BigDecimal totAmt = BigDecimal.ZERO;
				for (FeeAmount fa : feeAmtList) {
					// Expected monthly total: the amount times late-join months for fee-slab
					// groups collected from the admission date, times transport joining months for
					// transport-slab groups, else times noOfMonths, so 500 over 10 months gives
					// 5000. Term groups multiply by noOfTerms, and other groups add the plain
					// amount.
					if (fg.isMonthlyFee()) {
						int lateJoinFMonths = this.student != null ? studentService.getLateJoinMonths(this.student) : 0;
						int lateJoinTMonths = this.student != null ? studentService.getTransportJoinMonths(this.student) : 0;
						if (profileService.getSettings().isCollectFeeFromAdmissionDate() && fp.getFeeGroup().getFeeSlab()!=null) {
							fp.setTotalAmount(fp.getTotalAmount().add((fa.getAmount().multiply(new BigDecimal(lateJoinFMonths)))));
						} else
							if (profileService.getSettings().isCollectFeeFromAdmissionDate() && fp.getFeeGroup().getTransportFeeSlab()!=null){
						fp.setTotalAmount(fp.getTotalAmount().add((fa.getAmount().multiply(new BigDecimal(lateJoinTMonths)))));
					}else
						fp.setTotalAmount(fp.getTotalAmount().add((fa.getAmount().multiply(new BigDecimal(fg.getNoOfMonths())))));
						if (profileService.getSettings().isCollectFeeFromAdmissionDate() && fp.getFeeGroup().getFeeSlab()!=null) {
						totAmt=	totAmt.add(fa.getAmount().multiply(new BigDecimal(lateJoinFMonths)));
						}else
							if (profileService.getSettings().isCollectFeeFromAdmissionDate() && fp.getFeeGroup().getTransportFeeSlab()!=null){
						totAmt=	totAmt.add(fa.getAmount().multiply(new BigDecimal(lateJoinTMonths)));
					}else
						totAmt = totAmt.add(fa.getAmount().multiply(new BigDecimal(fg.getNoOfMonths())));
					}
					if (fg.isTermFee()) {
						fp.setTotalAmount(fp.getTotalAmount().add(fa.getAmount().multiply(new BigDecimal(fg.getNoOfTerms()))));
						totAmt = totAmt.add(fa.getAmount().multiply(new BigDecimal(fg.getNoOfTerms())));
					}
					
					if (fa.getAmount() != null && !fg.isMonthlyFee() && !fg.isTermFee()) {
						
						fp.setTotalAmount(fp.getTotalAmount().add(fa.getAmount()));
						totAmt = totAmt.add(fa.getAmount());
					}	
				}
				
				feeGrpActualAmtMap.put(fg, totAmt);
			}
			int count = 0;
			// totalAmt starts at zero and grows by a payment's total, scaled like the expected
			// total, whenever the running paid sum exceeds it.
			if (feePaymntGetAmtPaidLst != null && feePaymntGetAmtPaidLst.size()>0) {
				for (FeePayment feeP : feePaymntGetAmtPaidLst) {
					count++;
					fp.setAmountPaid(fp.getAmountPaid().add(feeP.getAmountPaid()));
					if (totalAmt.compareTo(fp.getAmountPaid()) < 0) {
						if (!fg.isMonthlyFee()&& !fg.isTermFee()) {
							
							totalAmt = totalAmt.add(feeP.getTotalAmount());
						} else if(fg.isMonthlyFee()) {
							int lateJoinFMonths = this.student != null ? studentService.getLateJoinMonths(this.student) : 0;
							int lateJoinTMonths = this.student != null ? studentService.getTransportJoinMonths(this.student) : 0;
							if (profileService.getSettings().isCollectFeeFromAdmissionDate() && fp.getFeeGroup().getFeeSlab()!=null) {
								totalAmt = totalAmt.add((feeP.getTotalAmount().multiply(new BigDecimal(lateJoinFMonths))));
							} else
								if (profileService.getSettings().isCollectFeeFromAdmissionDate() && fp.getFeeGroup().getTransportFeeSlab()!=null){
							totalAmt = totalAmt.add((feeP.getTotalAmount().multiply(new BigDecimal(lateJoinTMonths))));
						}else
							totalAmt = totalAmt.add(feeP.getTotalAmount().multiply(new BigDecimal(fg.getNoOfMonths())));
						}else if(fg.isTermFee()) {
							totalAmt = totalAmt.add(feeP.getTotalAmount().multiply(new BigDecimal(fg.getNoOfTerms())));
							
						}
					}
					// For groups that are neither monthly nor term, a larger totalAmt replaces the
					// expected total, and a cleared payment with zero total and zero paid sets the
					// balance to 0.
					if (!fg.isMonthlyFee()&& !fg.isTermFee()) {
						
						if (totalAmt.compareTo(fp.getTotalAmount()) == 1) {
							fp.setTotalAmount(totalAmt);
							fp.setBalance(totalAmt.subtract(fp.getAmountPaid()));
						} else if(feeP.isCleared()  && feeP.getTotalAmount().compareTo(BigDecimal.ZERO)==0	&& feeP.getAmountPaid().compareTo(BigDecimal.ZERO)==0) {
							fp.setBalance(BigDecimal.ZERO);
						
						}
						else{
							  fp.setBalance(totalAmt.subtract(fp.getAmountPaid()));
						}
					}else {
						fp.setBalance(totalAmt.subtract(fp.getAmountPaid()));
					}	
					// From the second payment on, a discount comes off the balance as total times
					// d / (100 - d), rounded: a total of 900 at 10% gives 900 times 10 / 90 = 100.
					if (feeP.getDiscount() > 0 && count > 1) {
						Double discountAmount = (feeP.getTotalAmount()
								.doubleValue() * feeP.getDiscount())
								/ (100 - feeP.getDiscount());
						Long discAmount = Math.round(discountAmount);
						fp.setBalance((totalAmt.subtract(fp
								.getAmountPaid()))
								.subtract(new BigDecimal(discAmount)));
						
					}
				
				}
			
			} else {
				// With no payments, the balance is the expected total less the row's paid amount.
				fp.setBalance(fp.getTotalAmount().subtract(fp.getAmountPaid()));
			}
			fpTotalList.add(fp);
					
		}
		
		for (FeePayment feep : fpTotalList) {
			log.debug("Actual fee group amount "+feeGrpActualAmtMap.get(feep.getFeeGroup()));
			log.debug("total amount "+feep.getTotalAmount());
			overAllTotal = overAllTotal.add(feep.getTotalAmount());
			overAllPaidTotal = overAllPaidTotal.add(feep.getAmountPaid());
			overAllBalanceTotal = overAllBalanceTotal.add(feep.getBalance());
		
		}
		this.feeGroup = new FeeGroup();
	}

	/**
	 * Pre-admission form of loadInfo: loads the history only when just studentPre is set, without
	 * the group summary or UPI settings, then clears the selection; fpList must be non-null.
	 */
	public void loadPreInfo() {
		this.transDate = new Date();
		tempFeeGrpName ="";
		this.changeMin = 0;
		this.enableOneReceiptChange = false;
		this.previousPaidTotal = BigDecimal.ZERO;
		this.feeGroup = new FeeGroup();
		this.profile = profileService.getProfile();
		if (profile == null || profile.equals(profileService.getCurrentProfile())) {
			profile = profileService.getSchool().getProfile();
		}
		
		if ((grade != null && grade.getId() != null)) {
			if (student == null && studentPre != null && studentTemp == null) {
				feeGroupService.updatePayFeeGroups(grade, studentPre);
				log.debug("studentPre entered = " + studentPre.getFirstName());
				fpList = feePaymentJpa.findFeePaymentByStudent(studentPre, profileService.getSchool().getProfile());
			}
		}
		for (FeePayment fp : fpList) {
			this.previousPaidTotal = previousPaidTotal.add(fp
					.getAmountPaid());
		}
		this.feeAmountList = new ArrayList<FeeAmount>();
		this.feeAmountSelected = new HashMap<Long, Boolean>();
		this.selFeeAmountList = new TreeSet<FeeAmount>();
		this.feeMonths = new LinkedList<String>();
		this.totalAmount = 0.0;
		this.amountPaid = 0.0;
		this.discountAmount = 0.0;
		this.discountPercent = 0.0;
		monthsList();
		newFeeAmount = new FeeAmount();
		feeTerms = new ArrayList<String>();
	}

	/**
	 * Drops the temporary and pre-admission ids held by their services, then resets the bean.
	 */
	public void clearStudentIds(){
		studentTempService.resetTempStudentId();
		studentPreService.resetPreStudentId();
		reset();
	}
	/**
	 * Unlike the other two clear methods, this one does not reset the bean.
	 */
	public void clearPreStudentIds(){
		studentTempService.resetTempStudentId();
		studentService.resetStudentId();
	}
	public void clearTempStudentIds(){
		studentPreService.resetPreStudentId();
		studentService.resetStudentId();
		this.reset();
	}
	/**
	 * Runs after construction and on demand: reloads UPI settings, starts a new FeePayment with
	 * the default payment type, clears grade, section, student and temporary student, and calls
	 * loadInfo, which with no grade loads nothing. studentPre is left as it was.
	 */
	@PostConstruct
	public void reset() {

		upiUrlInit();
		this.changeMin = 0;
		this.transDate = new Date();
		this.currentItem = new FeePayment();
		currentItem.setPaymentType(profileService.getSettings()
				.getDefaultPaymentType());
		this.currentItem.setReturnAmount(BigDecimal.ZERO);
		this.grade = null;
		this.section = null;
		this.reset = false;
		this.resetDiscAmount = false;
		this.resetAmountPaid = false;
		this.pendingPaymentList = new ArrayList<FeePayment>();
		this.fpTotalList =new ArrayList<FeePayment>();
		this.fpList = new ArrayList<FeePayment>();
		this.previousAmounts = new ArrayList<FeeAmount>();
		this.previousPaidTotal = BigDecimal.ZERO;
		this.student = null;
		this.studentTemp = null;

		loadInfo();
		feeGroup = new FeeGroup();
		paidGrpL= new ArrayList<FeePayment>();
		this.paidTotal = BigDecimal.ZERO;
	}

	/**
	 * Rebuilds the selection and the print list from the ticks and recomputes totals. Every row
	 * needs a key in feeAmountSelected, because a missing key unboxes null and throws; unticked
	 * keys are removed, and enableAmt turns true once any row is ticked and stays so until
	 * updateFeeAmountTable.
	 */
	public void recalculateAmountPaid(ActionEvent actEvent) {
		selFeeAmountList = new TreeSet<FeeAmount>();
		log.debug("Selected Fees Map:" + feeAmountSelected);
		feeAmountListForPrint = new ArrayList<FeeAmount>();
		for (FeeAmount dataItem : feeAmountList) {
			if (feeAmountSelected.get(dataItem.getId())) {
				selFeeAmountList.add(dataItem);
				feeAmountListForPrint.add(dataItem);
				enableAmt = true;

			} else {
				feeAmountSelected.remove(dataItem.getId());
			}
		}


		updateTotalAmount();
		resetAmountPaid = true;

	}

	/**
	 * Drops the row held in newFeeAmount from the rows, the selection and the ticks, then
	 * recomputes totals; the list removal uses FeeAmount's equals, and the TreeSet removal its
	 * compareTo.
	 */
	public void removeFromList() {

		log.debug(" new FeeAmount in remove: " + newFeeAmount.getId());
		log.debug(" pre FeeAmount2 in remove: " + feeAmountList);

		feeAmountList.remove(newFeeAmount);
		selFeeAmountList.remove(newFeeAmount);
		feeAmountSelected.remove(newFeeAmount.getId());

		newFeeAmount = new FeeAmount();

		log.debug(" post  FeeAmount2 in remove: " + feeAmountList);

		updateTotalAmount();
		resetAmountPaid = true;
	}

	/**
	 * Adds a one-off amount for the loaded student through the payment service, per month for
	 * daily groups; any exception, including the null result when no student of any kind is set,
	 * ends in the error message with nothing changed.
	 */
	@Transactional
	public void createACustomFeeAmount() {
		FeeAmount feeAmount = null;
		boolean paidMonth = false;
		try {
			if (feeGroup.isDailyFee()) {
				if (paidMonths
						.contains(String.valueOf(newFeeAmount.getMonth()))) {
					paidMonth = true;
				}
				if (student != null && studentPre == null) {
					feeAmount = feePaymentService.addCustomFeeAmounts(
							newFeeAmount.getAmount(), newFeeAmount.getFee(),
							grade, student, feeGroup, newFeeAmount.getMonth());
				} else if (student == null && studentPre != null) {
					feeAmount = feePaymentService.addCustomFeeAmounts(
							newFeeAmount.getAmount(), newFeeAmount.getFee(),
							grade, studentPre, feeGroup, newFeeAmount.getMonth());
				} else if (student == null && studentPre == null && studentTemp != null) {
					feeAmount = feePaymentService.addCustomFeeAmounts(
							newFeeAmount.getAmount(), newFeeAmount.getFee(),
							grade, studentTemp, feeGroup, newFeeAmount.getMonth());
				}
				log.debug("DAILY CUSTOM FEE MONTH:" + feeAmount.getMonth());
			} else {
				if (student != null && studentPre == null) {
					feeAmount = feePaymentService.addCustomFeeAmounts(
							newFeeAmount.getAmount(), newFeeAmount.getFee(),
							grade, student, feeGroup);
				} else if (student == null && studentPre != null) {
					feeAmount = feePaymentService.addCustomFeeAmounts(
							newFeeAmount.getAmount(), newFeeAmount.getFee(),
							grade, studentPre, feeGroup);
				} else if (student == null && studentPre == null && studentTemp != null) {
					feeAmount = feePaymentService.addCustomFeeAmounts(
							newFeeAmount.getAmount(), newFeeAmount.getFee(),
							grade, studentTemp, feeGroup);
				}
			}

			log.debug("--@-createACustomFeeAmount--@-"
					+ feeAmount.getFee().getName() + " - AMNT ID: -"
					+ feeAmount.getId());
		} catch (Exception e) {
			JSFHelper.addErrorMessage("Add CustomFeeAmount Error.");
			log.error("custom FeeAmount Error", e);
			return;
		}
		// The amount is added only when it is not already listed and, for daily groups, its month
		// is unpaid; it is then ticked and marked as deletable.
		if (!feeAmountList.contains(feeAmount) && !paidMonth) {
			feeAmountList.add(feeAmount);
			selFeeAmountList.add(feeAmount);
			feeAmountSelected.put(feeAmount.getId(), true);
			deleteCustomFee.put(feeAmount.getId(), true);
			log.debug(" amountPaid: " + calculateTotalAmount());

			// For a monthly group with months chosen, the choice is reset to the paid months, so
			// months must be picked again, and amountPaid becomes the single-period total.
			if (feeGroup.isMonthlyFee() && feeMonths.size() > 0) {
				feeMonths.clear();
				feeMonths.addAll(paidMonths);
			}
			currentItem.setAmountPaid(BigDecimal.valueOf(calculateTotalAmount()));
			amountPaid = currentItem.getAmountPaid().doubleValue();
			updateCurrentFeeAmount();
			newFeeAmount = new FeeAmount();

		} else {
			JSFHelper
					.addErrorMessage("Custom Amount for this Fee is already Added/Paid");
		}
	}

	/**
	 * Groups that are neither monthly, annual nor term also use the annual receipt report.
	 */
	public void updateReportName() {
		if (this.feeGroup.isMonthlyFee()) {
			this.reportName = "MONTHLYPaymentReceiptReport";
		} else if (this.feeGroup.isAnualFee()) {
			this.reportName = "ANUALPaymentReceiptReport";
		} else if (this.feeGroup.isTermFee()) {
			this.reportName = "TERMPaymentReceiptReport";
		} else {
			this.reportName = "ANUALPaymentReceiptReport";
		}
	}

	/**
	 * Copies the selection and the single-period total, not scaled by months or terms, into
	 * currentItem.
	 */
	public void updateCurrentFeeAmount() {
		log.debug("Inside updateCurrentFeeAmount");

		totalAmount = calculateTotalAmount();
		currentItem.setFeeAmount(new ArrayList<FeeAmount>(selFeeAmountList));
		currentItem.setTotalAmount(BigDecimal.valueOf(totalAmount));

	}

	/**
	 * Applies discountPercent to the scaled total: 2000 at 10% gives a discount of 200 and 1800
	 * for both amountPaid and totalAmount.
	 */
	public void updateCurrentFeeAmountDiscount() {
		updateTotalAmount();
		discountAmount = (discountPercent / 100.0) * totalAmount;
		currentItem.setDiscount(discountPercent);
		amountPaid = totalAmount - discountAmount;
		totalAmount = amountPaid;
	}

	/**
	 * Derives the percentage from an entered discount amount: 300 off 1500 gives 20% and 1200 to
	 * pay; zero or an amount above the total clears the discount and blocks paying.
	 */
	public void updateNewCurrentFeeAmount() {
		updateTotalAmount();
		if (discountAmount > 0.0 && discountAmount <= totalAmount) {
			payFeEnabled = true;
			amountPaid = totalAmount - discountAmount;
			discountPercent = (discountAmount * 100) / (totalAmount);
			totalAmount = amountPaid;
		} else {
			JSFHelper
					.addErrorMessage("Discount Amount should be greater than zero and less than or equal totalAmount.");
			discountAmount = 0.0;
			discountPercent = 0.0;
			amountPaid = totalAmount;
			payFeEnabled = false;
		}

	}

	/**
	 * An edited total becomes the amount paid when it is positive; otherwise only an error is
	 * shown and amountPaid keeps its value.
	 */
	public void updateNewTotalAmount() {
		if (totalAmount > 0.0) {
			amountPaid = totalAmount;

		} else {
			JSFHelper.addErrorMessage("Total amount should be greater than zero.");
		}
	}

	/**
	 * Accepts 0 up to totalAmount, but a term group needs the full amount: with a total of 1000,
	 * 600 passes for an annual group and fails for a term group, which sets amountPaid to 0 and
	 * blocks paying. synchronized serializes calls on this bean instance.
	 */
	public synchronized void calculateNewAmountPaid() {

		if (amountPaid < 0 || amountPaid > totalAmount
				|| (amountPaid < totalAmount && feeGroup.isTermFee())) {
			JSFHelper
					.addErrorMessage("Amount paid should be greater than zero and less than totalAmount.");
			amountPaid = 0.0;
			payFeEnabled = false;
		} else {
			payFeEnabled = true;
		}

	}

	/**
	 * Returns the single-period total of the selection and, as a side effect, resets and refills
	 * customTermAmount and customMonthAmount. The first matching rule wins: term-group custom fees
	 * go to customTermAmount; amounts with a month set are skipped for specMonthAmount; all-months
	 * custom fees in monthly groups go to customMonthAmount; other custom amounts add amount times
	 * quantity; the rest add the amount. Example: 500 and 300 plus a custom 200 times 2 give 1200.
	 */
	public double calculateTotalAmount() {
		customTermAmount = 0.0;
		customMonthAmount =0.0;
		double totalAmount = 0.0;
		if (selFeeAmountList != null) {
			for (FeeAmount fa : selFeeAmountList) {
				if (feeGroup.isTermFee() && fa.isCustomFee()) {
					customTermAmount += fa.getAmount().doubleValue();
				} else if (fa.getMonthSet() != null && (fa.getMonthSet().size() > 0)) {
					// month-specific amounts are added per month
				} else if (feeGroup.isMonthlyFee() && fa.isCustomFee() && feeGroup.isEnableAllMonthsCustomFee()) {
					customMonthAmount+=fa.getAmount().doubleValue()*fa.getQuantity().doubleValue();
				} else if (feeGroup.isCustomFee() || fa.isCustomFee()) {
					totalAmount += fa.getAmount().doubleValue()*fa.getQuantity().doubleValue();
				} else {
					totalAmount += fa.getAmount().doubleValue();
				}
			}
		}

		return totalAmount;
	}

	public FeePayment getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(FeePayment currentItem) {
		this.currentItem = currentItem;
	}

	public Map<Long, Boolean> getFeeAmountSelected() {
		return feeAmountSelected;
	}

	public void setFeeAmountSelected(Map<Long, Boolean> feeAmountSelected) {
		this.feeAmountSelected = feeAmountSelected;
	}

	public FeeGroup getFeeGroup() {
		return feeGroup;
	}

	public void setFeeGroup(FeeGroup feeGroup) {
		this.feeGroup = feeGroup;
	}

	public Grade getGrade() {
		return grade;
	}

	public void setGrade(Grade grade) {
		this.grade = grade;
	}

	public Student getStudent() {
		return student;
	}

	public void setStudent(Student student) {
		this.student = student;
	}

	public FeeAmount getNewFeeAmount() {
		return newFeeAmount;
	}

	public void setNewFeeAmount(FeeAmount newFeeAmount) {
		this.newFeeAmount = newFeeAmount;
	}

	public void setFeeAmountJpa(FeeAmountDao feeAmountJpa) {
		this.feeAmountJpa = feeAmountJpa;
	}

	public void setStudentService(IStudentService studentService) {
		this.studentService = studentService;
	}

	public List<FeePayment> getFeePaymentList() {
		return feePaymentList;
	}

	public void setFeePaymentList(List<FeePayment> feePaymentList) {
		this.feePaymentList = feePaymentList;
	}

	public List<FeeAmount> getFeeAmountList() {
		return feeAmountList;
	}

	public void setFeeAmountList(List<FeeAmount> feeAmountList) {
		this.feeAmountList = feeAmountList;
	}

	public List<String> getFeeMonths() {
		return feeMonths;
	}

	public void setFeeMonths(List<String> feeMonths) {
		this.feeMonths = feeMonths;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public boolean isReset() {
		return reset;
	}

	public void setReset(boolean reset) {
		this.reset = reset;
	}

	public boolean isResetDiscAmount() {
		return resetDiscAmount;
	}

	public void setResetDiscAmount(boolean resetDiscAmount) {
		this.resetDiscAmount = resetDiscAmount;
	}

	public List<FeePayment> getDueFeePaymentList() {
		return dueFeePaymentList;
	}

	public void setDueFeePaymentList(List<FeePayment> dueFeePaymentList) {
		this.dueFeePaymentList = dueFeePaymentList;
	}

	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

	public ProfileService getProfileService() {
		return profileService;
	}

	public Section getSection() {
		return section;
	}

	public void setSection(Section section) {
		this.section = section;
	}

	public boolean isPayFeEnabled() {
		return payFeEnabled;
	}

	public void setPayFeEnabled(boolean payFeEnabled) {
		this.payFeEnabled = payFeEnabled;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public double getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(double discountAmount) {
		this.discountAmount = discountAmount;
	}

	public double getAmountPaid() {
		return amountPaid;
	}

	public void setAmountPaid(double amountPaid) {
		this.amountPaid = amountPaid;
	}

	public boolean isResetAmountPaid() {
		return resetAmountPaid;
	}

	public void setResetAmountPaid(boolean resetAmountPaid) {
		this.resetAmountPaid = resetAmountPaid;
	}

	public double getDiscountPercent() {
		return discountPercent;
	}

	public void setDiscountPercent(double discountPercent) {
		this.discountPercent = discountPercent;
	}

	public List<SelectItem> getMonths() {
		return months;
	}

	public void setMonths(List<SelectItem> months) {
		this.months = months;
	}

	public void setFeePaymentService(IFeePaymentService feePaymentService) {
		this.feePaymentService = feePaymentService;
	}

	public void setFeeGroupService(FeeGroupService feeGroupService) {
		this.feeGroupService = feeGroupService;
	}

	public List<String> getPaidMonths() {
		return paidMonths;
	}

	public void setPaidMonths(List<String> paidMonths) {
		this.paidMonths = paidMonths;
	}

	public List<SelectItem> getTerms() {
		return terms;
	}

	public void setTerms(List<SelectItem> terms) {
		this.terms = terms;
	}

	public List<String> getPaidTerms() {
		return paidTerms;
	}

	public void setPaidTerms(List<String> paidTerms) {
		this.paidTerms = paidTerms;
	}

	public List<String> getFeeTerms() {
		return feeTerms;
	}

	public void setFeeTerms(List<String> feeTerms) {
		this.feeTerms = feeTerms;
	}

	public String getReportName() {
		return reportName;
	}

	public void setReportName(String reportName) {
		this.reportName = reportName;
	}

	/**
	 * Bean Validation reads this getter, and a transaction date that validateDateYear rejects
	 * fails with this message.
	 */
	@AssertTrue(message = "Invalid Date. Please enter valid Date in DD/MM/YYYY HH:MM format")
	public boolean isValidDate() {
		return SchoolCalendarUtils.validateDateYear(currentItem
				.getTransDate());
	}

	/**
	 * Builds the twelve months rotated to start at the school year's first month, and the terms 1
	 * to schoolTerms, all enabled; schoolMonth 3 gives Apr to Dec followed by Jan to Mar.
	 * Rebuilding clears every disabled flag, so callers run it before the pending-payment checks.
	 */
	@PostConstruct
	public void monthsList() {
		months = new ArrayList<SelectItem>();
		int schoolMonth = SchoolCalendarUtils.getDateMonth(profileService
				.getSchool().getProfile().getProfileFromDate());
		months.add(new SelectItem("1", "Jan"));
		months.add(new SelectItem("2", "Feb"));
		months.add(new SelectItem("3", "Mar"));
		months.add(new SelectItem("4", "Apr"));
		months.add(new SelectItem("5", "May"));
		months.add(new SelectItem("6", "Jun"));
		months.add(new SelectItem("7", "Jul"));
		months.add(new SelectItem("8", "Aug"));
		months.add(new SelectItem("9", "Sep"));
		months.add(new SelectItem("10", "Oct"));
		months.add(new SelectItem("11", "Nov"));
		months.add(new SelectItem("12", "Dec"));
		List<SelectItem> startMonths = months.subList(0, schoolMonth);
		List<SelectItem> endMonths = months.subList(schoolMonth, months.size());
		List<SelectItem> lmonths = new ArrayList<SelectItem>();
		lmonths.addAll(endMonths);
		lmonths.addAll(startMonths);
		months = lmonths;

		terms = new ArrayList<SelectItem>();

		for (int i = 1; i <= profileService.getSchool().getProfile()
				.getSchoolTerms(); i++) {
			terms.add(new SelectItem(i));
		}

	}

	public Map<Long, Boolean> getDeleteCustomFee() {
		return deleteCustomFee;
	}

	public void setDeleteCustomFee(Map<Long, Boolean> deleteCustomFee) {
		this.deleteCustomFee = deleteCustomFee;
	}

	public List<FeePayment> getFpList() {
		return fpList;
	}

	public void setFpList(List<FeePayment> fpList) {
		this.fpList = fpList;
	}

	public BigDecimal getPreviousPaidTotal() {
		return previousPaidTotal;
	}

	public void setPreviousPaidTotal(BigDecimal previousPaidTotal) {
		this.previousPaidTotal = previousPaidTotal;
	}

	public FeePayment getFeePayment() {
		return feePayment;
	}

	public void setFeePayment(FeePayment feePayment) {
		this.feePayment = feePayment;
	}

	public List<FeeAmount> getPreviousAmounts() {
		return previousAmounts;
	}

	public void setPreviousAmounts(List<FeeAmount> previousAmounts) {
		this.previousAmounts = previousAmounts;
	}

	public StudentPre getStudentPre() {
		return studentPre;
	}

	public void setStudentPre(StudentPre studentPre) {
		this.studentPre = studentPre;
	}

	public StudentTempService getStudentTempService() {
		return studentTempService;
	}

	public void setStudentTempService(StudentTempService studentTempService) {
		this.studentTempService = studentTempService;
	}

	public StudentPreService getStudentPreService() {
		return studentPreService;
	}

	public void setStudentPreService(StudentPreService studentPreService) {
		this.studentPreService = studentPreService;
	}

	public TempStudent getStudentTemp() {
		return studentTemp;
	}

	public void setStudentTemp(TempStudent studentTemp) {
		this.studentTemp = studentTemp;
	}

	public MessagePollerService getMessagePollerService() {
		return messagePollerService;
	}

	public void setMessagePollerService(
			MessagePollerService messagePollerService) {
		this.messagePollerService = messagePollerService;
	}

	public ListUtils getListUtils() {
		return listUtils;
	}

	public void setListUtils(ListUtils listUtils) {
		this.listUtils = listUtils;
	}

	public boolean isSmsOnFeepayment() {
		return smsOnFeepayment;
	}

	public void setSmsOnFeepayment(boolean smsOnFeepayment) {
		this.smsOnFeepayment = smsOnFeepayment;
	}

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	public Logs getCurrentLogItem() {
		return currentLogItem;
	}

	public void setCurrentLogItem(Logs currentLogItem) {
		this.currentLogItem = currentLogItem;
	}

	public void setLogJpa(LogDao logJpa) {
		this.logJpa = logJpa;
	}

	public ControllerBean getController() {
		return controller;
	}

	public void setController(ControllerBean controller) {
		this.controller = controller;
	}

	public boolean isInactiveStudent() {
		return inactiveStudent;
	}

	public void setInactiveStudent(boolean inactiveStudent) {
		this.inactiveStudent = inactiveStudent;
	}

	public boolean isAdmittedStudents() {
		return admittedStudents;
	}

	public void setAdmittedStudents(boolean admittedStudents) {
		this.admittedStudents = admittedStudents;
	}

	public FeePaymentReportBean getPaymentReport() {
		return paymentReport;
	}

	public void setPaymentReport(FeePaymentReportBean paymentReport) {
		this.paymentReport = paymentReport;
	}

	public List<FeeAmount> getFeeAmountListForPrint() {
		return feeAmountListForPrint;
	}

	public void setFeeAmountListForPrint(
			List<FeeAmount> feeAmountListForPrint) {
		this.feeAmountListForPrint = feeAmountListForPrint;
	}

	public boolean isEnableAmt() {
		return enableAmt;
	}

	public void setEnableAmt(boolean enableAmt) {
		this.enableAmt = enableAmt;
	}

	public Date getTransDate() {
		return transDate;
	}

	public void setTransDate(Date transDate) {
		this.transDate = transDate;
	}

	/**
	 * Rows built by fetchPayFeeGroup, one per payable fee group.
	 */
	public ArrayList<FeePayment> getFpTotalList() {
		return fpTotalList;
	}

	public void setFpTotalList(ArrayList<FeePayment> fpTotalList) {
		this.fpTotalList = fpTotalList;
	}

	public BigDecimal getOverAllPaidTotal() {
		return overAllPaidTotal;
	}

	public void setOverAllPaidTotal(BigDecimal overAllPaidTotal) {
		this.overAllPaidTotal = overAllPaidTotal;
	}

	public BigDecimal getOverAllTotal() {
		return overAllTotal;
	}

	public void setOverAllTotal(BigDecimal overAllTotal) {
		this.overAllTotal = overAllTotal;
	}

	/**
	 * Sum of the row balances, discounts included, from fetchPayFeeGroup.
	 */
	public BigDecimal getOverAllBalanceTotal() {
		return overAllBalanceTotal;
	}

	public void setOverAllBalanceTotal(BigDecimal overAllBalanceTotal) {
		this.overAllBalanceTotal = overAllBalanceTotal;
	}

	public FeeGroup getTempFeeGroup() {
		return tempFeeGroup;
	}

	public void setTempFeeGroup(FeeGroup tempFeeGroup) {
		this.tempFeeGroup = tempFeeGroup;
	}

	public List<FeeAmount> getTempFeesList() {
		return tempFeesList;
	}

	public void setTempFeesList(List<FeeAmount> tempFeesList) {
		this.tempFeesList = tempFeesList;
	}

	public boolean isTotalAmtEnabled() {
		return totalAmtEnabled;
	}

	public void setTotalAmtEnabled(boolean totalAmtEnabled) {
		this.totalAmtEnabled = totalAmtEnabled;
	}

	/**
	 * One row per create call in this session, holding its group and amount paid.
	 */
	public ArrayList<FeePayment> getPaidGrpL() {
		return paidGrpL;
	}

	public void setPaidGrpL(ArrayList<FeePayment> paidGrpL) {
		this.paidGrpL = paidGrpL;
	}

	public BigDecimal getPaidTotal() {
		return paidTotal;
	}

	public void setPaidTotal(BigDecimal paidTotal) {
		this.paidTotal = paidTotal;
	}

	public String getUpiUrl() {
		return upiUrl;
	}

	public void setUpiUrl(String upiUrl) {
		this.upiUrl = upiUrl;
	}

	public String getUpiId() {
		return upiId;
	}

	public void setUpiId(String upiId) {
		this.upiId = upiId;
	}

	public String getUpiName() {
		return upiName;
	}

	public void setUpiName(String upiName) {
		this.upiName = upiName;
	}

	public String getUpiApi() {
		return upiApi;
	}

	public void setUpiApi(String upiApi) {
		this.upiApi = upiApi;
	}

	public String getUpiBank() {
		return upiBank;
	}

	public void setUpiBank(String upiBank) {
		this.upiBank = upiBank;
	}

	/**
	 * Country code from SYSTEM_CONFIG when configured.
	 */
	public String getcCode() {
		return cCode;
	}

	public void setcCode(String cCode) {
		this.cCode = cCode;
	}
	
}
