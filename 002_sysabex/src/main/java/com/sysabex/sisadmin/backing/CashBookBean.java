package com.sysabex.sisadmin.backing;

import com.ibm.icu.util.Calendar;
import com.sysabex.sisadmin.entity.BankAccount;
import com.sysabex.sisadmin.entity.CashBookAmount;
import com.sysabex.sisadmin.entity.Expense;
import com.sysabex.sisadmin.entity.ExpenseGroup;
import com.sysabex.sisadmin.entity.ExpensePayment;
import com.sysabex.sisadmin.entity.Fee;
import com.sysabex.sisadmin.entity.FeeAmount;
import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.FeePayment;
import com.sysabex.sisadmin.entity.FeePaymentReportVariables;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.Material;
import com.sysabex.sisadmin.entity.MaterialCategory;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Users;
import com.sysabex.sisadmin.entity.dao.BankAccountDao;
import com.sysabex.sisadmin.entity.dao.ExpensePaymentDao;
import com.sysabex.sisadmin.entity.dao.FeeAmountDao;
import com.sysabex.sisadmin.entity.dao.FeeDao;
import com.sysabex.sisadmin.entity.dao.FeeGroupDao;
import com.sysabex.sisadmin.entity.dao.FeePaymentDao;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.entity.dao.MaterialCategoryDao;
import com.sysabex.sisadmin.entity.dao.MaterialDao;
import com.sysabex.sisadmin.entity.dao.SalaryDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.entity.dao.UsersDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.service.SectionService;
import com.sysabex.sisadmin.type.Division;
import com.sysabex.sisadmin.type.PaymentType;
import com.sysabex.sisadmin.utils.ListUtils;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletResponse;

import net.sf.jxls.exception.ParsePropertyException;
import com.sysabex.sisadmin.utils.XLSTransformer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.format.annotation.NumberFormat;
import org.springframework.stereotype.Component;

/**
 * Spring creates one instance per HTTP session under the name cashBookBean. Every field below,
 * results included, therefore persists between one user's requests and is not shared with other
 * sessions.
 */
@Component("cashBookBean")
@Scope("session")
public class CashBookBean {

	private static final Log log = LogFactory.getLog(CashBookBean.class);
	private String beanName = "cashBookBean";
	/**
	 * Start of the report window as chosen on the page. Many actions overwrite it with
	 * SchoolCalendarUtils.getDateWithoutTime(fromDate), and the opening-balance methods count back
	 * one day from it.
	 */
	private Date fromDate = new Date();
	/**
	 * End of the report window. Several actions overwrite it with its time-stripped form, and
	 * findDayBookAmounts replaces it with a value built from fromDate.
	 */
	private Date toDate = new Date();
	/**
	 * Shared running total whose meaning depends on the last action. After findFeesTotal it is the
	 * sum of fee-line shares; after a book method, fee income plus income groups minus expenses
	 * and salaries; after findFeeGroupTotal or findFeePaymentOnGrade, gross fees; after
	 * updateFeeCollectionReport, collected amounts.
	 */
	private BigDecimal totalAmount;
	/**
	 * Fees minus expenses from the book methods. It is set only when fees exceed expenses and
	 * otherwise keeps the zero those methods reset it to. findcashBookAmounts also derives
	 * cashClosingBalance from it.
	 */
	private BigDecimal totalBalance;
	/**
	 * Cheque part of the fee-line shares, added by findFeesTotal(List, ...), or of cheque
	 * expenses, added by findExpenseAmounts. The fee-based callers reset it before each fee.
	 */
	private BigDecimal chqtotalAmount = BigDecimal.ZERO;
	/**
	 * Sum of fee-line shares paid ONLINE, added by findFeesTotal(List, ...) and reset by
	 * findFeesTotal(Fee, ...) and findFeesTotalCash.
	 */
	private BigDecimal onlineTotalAmount = BigDecimal.ZERO;
	/**
	 * Written by findFeesTotal(List, ...) for GOOGLEPAY rows and reset to zero by
	 * findFeesTotalCash; until one of those runs it is null.
	 */
	private BigDecimal onlineRefTotalAmount;
	/**
	 * This field and the per-mode total fields after it, up to othersTotalAmount, start as null
	 * and are only read and written through their accessors in this class.
	 */
	private BigDecimal googlePayTotalAmount;
	private BigDecimal phonePeTotalAmount;
	private BigDecimal creditCardTotalAmount;
	private BigDecimal debitCardTotalAmount;
	private BigDecimal paytmTotalAmount;
	private BigDecimal upiTotalAmount;
	private BigDecimal netBankingTotalAmount;
	private BigDecimal paypalTotalAmount;
	private BigDecimal bitcoinTotalAmount;
	private BigDecimal othersTotalAmount;
	
	/**
	 * Per-mode sums of whole payment amounts for the collection screens. updateFeeCollection and
	 * updateFeeCollectionReport reset every one of them to zero before adding. The modes from
	 * GOOGLEPAY to OTHERS are also added into onlineAmountPaid.
	 */
	private BigDecimal googlePayAmountPaid = BigDecimal.ZERO;
	private BigDecimal phonePeAmountPaid = BigDecimal.ZERO;
	private BigDecimal creditCardAmountPaid = BigDecimal.ZERO;
	private BigDecimal debitCardAmountPaid = BigDecimal.ZERO;
	private BigDecimal paytmAmountPaid = BigDecimal.ZERO;
	private BigDecimal upiAmountPaid = BigDecimal.ZERO;
	private BigDecimal netBankingAmountPaid = BigDecimal.ZERO;
	private BigDecimal paypalAmountPaid = BigDecimal.ZERO;
	private BigDecimal bitcoinAmountPaid = BigDecimal.ZERO;
	private BigDecimal othersAmountPaid = BigDecimal.ZERO;
	
	/**
	 * Cash part of the fee-line shares from findFeesTotal(List, ...), or of expense payments from
	 * findExpenseAmounts.
	 */
	private BigDecimal cashtotalAmount = BigDecimal.ZERO;
	/**
	 * Grand total for the material report, summed over categories or over fee-group payments by
	 * fetchFeePaymentByMaterialCategory.
	 */
	private BigDecimal totalAmountOfMaterial;
	/**
	 * Online part of the expense payments summed by findExpenseAmounts. It is kept apart from
	 * onlineTotalAmount, which holds fee shares.
	 */
	private BigDecimal totalOnlineAmount;
	/**
	 * Expense side of a book: expense groups and salaries for the window. The opening-balance
	 * methods also use it as scratch and set it back to zero before returning.
	 */
	private BigDecimal expenseTotal;
	/**
	 * Names of every fee with a positive total, appended one after another with no separator by
	 * the findPayments methods, which start it empty.
	 */
	private String bankdepositeName;
	/**
	 * Income side of a book: per-fee totals plus income groups for the window. Like expenseTotal,
	 * it is borrowed as scratch by the opening-balance methods and zeroed again.
	 */
	private BigDecimal feeTotal;
	/**
	 * Reset to zero by the book methods and exported by dayBookXlsReport, together with
	 * withdrawalTotal.
	 */
	private BigDecimal depositeTotal;
	private BigDecimal withdrawalTotal;
	/**
	 * Sum of the feePaymentSummary rows. With the summary starting empty, it equals the fee part
	 * of feeTotal.
	 */
	private BigDecimal fpSummaryTotal;
	/**
	 * Sum of the expensePaymentSummary rows. Salaries never enter that list, so they are left out
	 * of this total; after findIncomePayments it sums income groups instead.
	 */
	private BigDecimal epSummaryTotal;
	/**
	 * The pattern takes effect only where Spring's formatting conversion binds this field; the
	 * arithmetic in this class works on the unformatted value.
	 */
	@NumberFormat(pattern = "##,###.00")
	private BigDecimal openingBalance;
	@NumberFormat(pattern = "##,###.00")
	private BigDecimal closingBalance;
	/**
	 * Bank closing balance, set by findBankBalanceSheetAmounts and read by findcashBookAmounts,
	 * which subtracts it.
	 */
	@NumberFormat(pattern = "##,###.00")
	private BigDecimal bankClosingBalance;
	/**
	 * Cash closing balance, first set by findCashBalanceSheetAmounts and then replaced by
	 * findcashBookAmounts when balanceSheet runs.
	 */
	@NumberFormat(pattern = "##,###.00")
	private BigDecimal cashClosingBalance;

	private BigDecimal openingFeeTotal;
	/**
	 * Passed as the last argument of the expense query in findExpenseAmounts.
	 */
	private boolean income;
	List<BigDecimal> amountList = new ArrayList<BigDecimal>();
	/**
	 * Fee picked on the page. When it is null, findFeeAmounts lists whole payments; otherwise it
	 * lists that fee's share of each payment. findFeePaymentOnGrade and the fee export read it
	 * too.
	 */
	private Fee fee;
	/**
	 * Lower end of a grade range; the collection queries filter by grade weight only when both
	 * this and tograde are set. On its own it also drives findFeePaymentOnGrade and updateSection.
	 */
	private Grade grade;
	private Grade tograde;
	
	/**
	 * Narrows findFeePaymentOnGrade to one section when set.
	 */
	private Section section;
	
	@Autowired
	private SectionService sectionService;
	/**
	 * Rows shown on the page and exported by the day book, fee payment, fee-on-date and balance
	 * sheet reports. Each action that fills it either rebuilds it or replaces it with
	 * tempBookAmounts.
	 */
	private List<CashBookAmount> cashBookAmounts;
	private List<BankAccount> bankAccounts;
	/**
	 * One row per material category, or per material-fee payment, built by
	 * fetchFeePaymentByMaterialCategory for materialXlsReport.
	 */
	private List<CashBookAmount> cashBookAmountByMaterialCategory;
	/**
	 * Scratch list filled by the fee-splitting and collection methods. Callers copy it into
	 * cashBookAmounts, and the findPayments methods set it to null when they finish.
	 */
	private List<CashBookAmount> tempBookAmounts;
	/**
	 * Chooses between the category-by-category material report and the material fee-group report.
	 */
	private Boolean enableMaterialCategory = false;
	private Boolean enableDiscountList = false;
	/**
	 * Income rows of a book, one per fee with a positive total, exported by
	 * feePaymentSummaryXlsReport.
	 */
	private List<CashBookAmount> feePaymentSummary;
	/**
	 * Expense-group rows of a book, or income-group rows after findIncomePayments, exported by
	 * expensePaymentSummaryXlsReport.
	 */
	private List<CashBookAmount> expensePaymentSummary;
	/**
	 * Whole payments behind the last collection search. findFeePaymentsOnFeeGroup leaves it
	 * holding the last group's payments.
	 */
	private List<FeePayment> feePaymentCollectionList = new ArrayList<FeePayment>();
	/**
	 * All user accounts loaded by updateFeeCollectionReport, including those skipped for being
	 * linked to a student.
	 */
	private List<Users> userList = new ArrayList<Users>();
	@Autowired
	private FeePaymentDao feePaymentJpa;
	@Autowired
	private UsersDao usersJpa;
	@Autowired
	private FeeAmountDao feeAmountJpa;
	@Autowired
	private StudentDao studentJpa;
	private Expense expense;
	private ExpenseGroup expenseGroup;
	/**
	 * Expense payments from findExpenseAmounts, or the last group's income payments after
	 * findIncomePayments; exported by accountsXlsReport.
	 */
	private List<ExpensePayment> expensePayments;
	@Autowired
	private ExpensePaymentDao expensePaymentJpa;
	@Autowired
	private SalaryDao salaryJpa;

	@Autowired
	private BankAccountDao bankAccountJpa;

	/**
	 * Picks the bank book over the cash book in loadCashAndBankBook.
	 */
	private Boolean enableBankBook = false;

	@Autowired
	private FeeDao feeJpa;

	@Autowired
	private ListUtils listUtils;

	@Autowired
	private MaterialCategoryDao materialCategoryJpa;
	
	@Autowired
	private MaterialDao materialJpa;
	
	@Autowired
	private ProfileService profileService;

	/**
	 * Exposed through accessors only. updateFeeCollectionReport builds its rows in a local
	 * variable of the same name instead.
	 */
	CashBookAmount cashBookAmountss = new CashBookAmount();

	/**
	 * One row per account without a student that collected payments in the window. Built by
	 * updateFeeCollectionReport and exported by feeCollectionOnUserAccountXlsReport.
	 */
	List<CashBookAmount> cashBookAmount = new ArrayList<CashBookAmount>();

	/**
	 * Template names. Each export joins its name to /scripts/ and resolves it through the servlet
	 * context's real path.
	 */
	private String materialCategoryWiseFileName = "feePaymentOnMaterialCategory.xls";

	private String dayBookFileName = "daybook.xls";

	private String bankBookFileName = "bankbook.xls";

	private String feePaymentFileName = "feePayment.xls";
	
	private String feePaymentOnDateFileName = "feePaymentOnDate.xls";

	private String balanceSheetFileName = "balanceSheet.xls";

	private String accountsFileName = "accounts.xls";

	private String feePaymentSummaryFileName = "feePaymentSummary.xls";

	private String expensePaymentSummaryFileName = "expensePaymentSummary.xls";

	private String feeCollectionOnUserAccountFileName = "feeCollectionOnUserAcount.xls";	
	/**
	 * Set to true by balanceSheet; otherwise changed only through its accessors.
	 */
	private Boolean bnrbalancesheet;

	/**
	 * True when the last findFeeAmounts or findFeeAmountsByCheque search was for one fee; cleared
	 * by reset.
	 */
	private Boolean enableOnFee = false;
	private Boolean enableAllPayments = false;
	private FeePayment feePayment;
	/**
	 * Sum of whole payment amounts from the collection actions, the per-category sum during the
	 * material report, or the grade, group or division total. Its meaning follows the last action.
	 */
	BigDecimal amountPaid = BigDecimal.ZERO;
	/**
	 * The DD, NEFT, online, cash and cheque sums here follow the same reset-then-add rule as the
	 * per-mode sums above.
	 */
	BigDecimal ddAmountPaid = BigDecimal.ZERO;
	BigDecimal neftAmountPaid = BigDecimal.ZERO;
	BigDecimal onlineAmountPaid = BigDecimal.ZERO;
	BigDecimal cashAmountPaid = BigDecimal.ZERO;
	BigDecimal chequeAmountPaid = BigDecimal.ZERO;
	/**
	 * Whole-number discount of the latest discounted line seen by findFeesTotalOld. It is
	 * overwritten on each such line, not summed.
	 */
	private BigDecimal discountTAmount = BigDecimal.ZERO;

	/**
	 * Group picked for findFeeGroupFeeAmounts.
	 */
	private FeeGroup feeGroup;
	/**
	 * When true, collection searches and per-fee totals fetch cheque payments only. findFeeAmounts
	 * and findFeeAmountsByCheque set it, and it stays set for later actions that read it, such as
	 * findPayments and the material report.
	 */
	private boolean enablefetchChequePayments;
	private boolean enableExcludedCollection;
	

	/**
	 * Comma-separated lists: fee names and matching amounts from findFeePaymentsOnFee, and group
	 * names and matching amounts from findFeePaymentsOnFeeGroup. Entries at the same position
	 * belong together.
	 */
	private String feeString;
	private String feeGroupString;
	private String totalFeeGrpString;
	private String totalFeeString;
	/**
	 * Name of a Division constant. When it is non-empty, findFeesTotalOld(Fee, ...) limits its
	 * query to that division.
	 */
	private String divisionFeeColl;
	/**
	 * Mode name compared by getPaymentTypeStyle.
	 */
	private String paymentType;

	private String feeCollectionFileName = "feeCollectionReportByGradeDivision.xls";

	@Autowired
	private GradeSubjectsDao gradeSubjectsJpa;

	/**
	 * Discount sums from findFeePaymentOnGrade: amounts rounded to whole numbers, and percentages
	 * added payment by payment.
	 */
	private BigDecimal totalDiscountAmount=BigDecimal.ZERO;
	private BigDecimal totalDiscountPercent=BigDecimal.ZERO;

	BigDecimal amountTotal = BigDecimal.ZERO;
	@Autowired
	private FeeGroupDao feeGroupJpa;

	/**
	 * Either "Regular Fee" or "Transport Fee", compared ignoring case by
	 * fetchfeeCollectionByGradeDivision; any other value matches no payment.
	 */
	private String feeType;
	/**
	 * Division whose grades fetchfeeCollectionByGradeDivision keeps, matched by name.
	 */
	private Division divisionType;
	
	/**
	 * Copy of one group's income payments, rebuilt per group in findIncomePayments and attached to
	 * that group's row.
	 */
	List<ExpensePayment> expensePay=new ArrayList<ExpensePayment>();

	/**
	 * Rows of the division report, rebuilt only when both feeType and divisionType are set.
	 */
	private List<CashBookAmount> cashBookAmountDivisionList = new ArrayList<CashBookAmount>();

	public CashBookBean() {
		amountPaid = BigDecimal.ZERO;
		cashAmountPaid = BigDecimal.ZERO;
		chequeAmountPaid = BigDecimal.ZERO;
	}

	/**
	 * Page action for fee collection over the window. With no fee it lists whole payments through
	 * updateFeeCollection; with a fee it lists that fee's share of each payment through
	 * findFeesTotal. Either way the result is built in tempBookAmounts and then published as
	 * cashBookAmounts.
	 */
	public void findFeeAmounts() {
		// Clearing the flag makes this search cover every mode, even after a cheque-only search.
		// Later actions that read the flag see it cleared too.
		enablefetchChequePayments=false;
		if (fee == null) {
			enableOnFee = false;
			updateFeeCollection(enablefetchChequePayments);
		} else {
			enableOnFee = true;
			findFeesTotal(fee, enablefetchChequePayments, fromDate, toDate, null);
		}
		// Must follow the search, since both paths replace tempBookAmounts with a new list.
		cashBookAmounts = tempBookAmounts;
	}
	
	/**
	 * Cheque-only counterpart of findFeeAmounts. The flag stays true afterwards, so findPayments,
	 * the material report and later collection searches that read it also stay cheque-only until
	 * findFeeAmounts clears it.
	 */
	public void findFeeAmountsByCheque() {
		enablefetchChequePayments=true;
		if (fee == null) {
			enableOnFee = false;
			updateFeeCollection(enablefetchChequePayments);
		} else {
			enableOnFee = true;
			findFeesTotal(fee, enablefetchChequePayments, fromDate, toDate, null);
		}
		cashBookAmounts = tempBookAmounts;
	}

	public BigDecimal findFeesTotal(Fee fee, boolean enablefetchChequePayments, Date fromDate, Date toDate,
			FeePaymentReportVariables fprv) {
		// Clears the row list and the total, cash, cheque and online sums, so the splitter below
		// reports this fee alone.
		tempBookAmounts = new ArrayList<CashBookAmount>();
		totalAmount = BigDecimal.ZERO;
		cashtotalAmount = BigDecimal.ZERO;
		chqtotalAmount = BigDecimal.ZERO;
		onlineTotalAmount = BigDecimal.ZERO;

		// These assignments change the parameters, which shadow the fields, so the bean's own
		// window is left as it was.
		fromDate = SchoolCalendarUtils.getDateWithoutTime(fromDate);
		toDate = SchoolCalendarUtils.getDateWithoutTime(toDate);

		List<Object[]> feesAndPayments = new ArrayList<Object[]>();
		// The cheque flag wins. Otherwise a grade range filters by grade weight when both ends are
		// set; otherwise every payment of the fee in the window is used.
		if (enablefetchChequePayments) {
			feesAndPayments = feePaymentJpa.findChequeFeePaymentByFee(fee, fromDate, toDate);
		} else {
			// grade and tograde are read from the bean, not passed in. A range left on the page
			// therefore also narrows the totals asked for by findPayments, findFeePaymentsOnFee
			// and the material report.
			if (grade != null && tograde != null) {
				feesAndPayments = feePaymentJpa.findFeePaymentByGradeWeightByFee(fee, grade.getWeight(),
						tograde.getWeight(), fromDate, toDate);
			} else {
				feesAndPayments = feePaymentJpa.findFeePaymentByFee(fee, fromDate, toDate);
			}
		}

		// The splitter fills tempBookAmounts and totalAmount, and totalAmount is then returned.
		findFeesTotal(feesAndPayments, fprv);
		return totalAmount;
	}

	/**
	 * Bank-book variant: rows come from the cheque query for the fee. The online sum is not reset
	 * here. Only fromDate loses its time part; toDate goes to the query as given.
	 */
	public BigDecimal findFeesTotalCheque(Fee fee, boolean enablefetchChequePayments, Date fromDate, Date toDate,
			FeePaymentReportVariables fprv) {
		tempBookAmounts = new ArrayList<CashBookAmount>();
		totalAmount = BigDecimal.ZERO;
		cashtotalAmount = BigDecimal.ZERO;
		chqtotalAmount = BigDecimal.ZERO;

		fromDate = SchoolCalendarUtils.getDateWithoutTime(fromDate);

		List<Object[]> feesAndPayments = new ArrayList<Object[]>();
		feesAndPayments = feePaymentJpa.findFeePaymentByFeeCheque(fee, fromDate, toDate);

		findFeesTotal(feesAndPayments, fprv);
		return totalAmount;
	}

	/**
	 * Cash-book variant: rows come from the cash query for the fee and are split by
	 * findFeesTotalOld. That splitter adds nothing to the per-mode sums, so the cash, cheque,
	 * online and onlineRef sums stay at the zero set here.
	 */
	public BigDecimal findFeesTotalCash(Fee fee, boolean enablefetchChequePayments, Date fromDate, Date toDate,
			FeePaymentReportVariables fprv) {
		tempBookAmounts = new ArrayList<CashBookAmount>();
		totalAmount = BigDecimal.ZERO;
		cashtotalAmount = BigDecimal.ZERO;
		chqtotalAmount = BigDecimal.ZERO;
		onlineTotalAmount = BigDecimal.ZERO;
		onlineRefTotalAmount = BigDecimal.ZERO;

		fromDate = SchoolCalendarUtils.getDateWithoutTime(fromDate);
		toDate = SchoolCalendarUtils.getDateWithoutTime(toDate);

		List<Object[]> feesAndPayments = new ArrayList<Object[]>();
		feesAndPayments = feePaymentJpa.findFeePaymentByFeeCash(fee, fromDate, toDate);

		findFeesTotalOld(feesAndPayments, fprv);
		return totalAmount;
	}

	/**
	 * cashtotalAmount and chqtotalAmount are not reset here, so the per-type totals carry over
	 * from earlier calls (they start at zero).
	 */
	public BigDecimal findFeesTotal(Fee fee, Grade grade) {
		// Rows come for the fee and grade within the school's current profile, with no date
		// window, unlike the other overloads.
		tempBookAmounts = new ArrayList<CashBookAmount>();
		totalAmount = BigDecimal.ZERO;
		discountTAmount = BigDecimal.ZERO;
		List<Object[]> feesAndPayments = new ArrayList<Object[]>();
		feesAndPayments = feePaymentJpa.findFeePaymentByFeeGrade(fee, grade, profileService.getSchool().getProfile());
		findFeesTotal(feesAndPayments, null);

		return totalAmount;
	}

	/**
	 * Turns rows of [FeePayment, FeeAmount, ...] into one CashBookAmount per fee line. Each row
	 * holds the part of that line counted as collected. Results go to tempBookAmounts, to the
	 * totalAmount field and to the per-type totals. This method only adds, so the caller resets
	 * those totals (which start at zero) when it needs fresh ones. Returns totalAmount.
	 */
	public BigDecimal findFeesTotal(List<Object[]> feesAndPayments, FeePaymentReportVariables fprv) {
		// Each row holds the payment at index 0 and one of its fee lines at index 1. For due
		// payments, index 3 is read as the line's original FeeAmount when the row has more than
		// two entries.
		for (Object[] feP : feesAndPayments) {
			FeePayment feePayment = (FeePayment) feP[0];
			FeeAmount feeAmount = (FeeAmount) feP[1];
			FeeAmount feAmnt = new FeeAmount();
			log.debug(new StringBuilder(" feeAmount: ").append(feeAmount.getAmount()).toString());
			log.debug(new StringBuilder(" feePayment: ").append(feePayment.getTotalAmount()).toString());
			BigDecimal feAmountValue = null;
			// A line's value is its amount times its quantity when a quantity is set: amount 500
			// with quantity 2 counts as 1000.
			if (feeAmount.getQuantity() != null) {
				feAmountValue = feeAmount.getAmount().multiply(feeAmount.getQuantity());
			} else {
				feAmountValue = feeAmount.getAmount();
			}
			/* to get percent of the element */
			double discountAmount = 0;
			// Discounted payment: the line loses the discount rate of its value. With a 10 percent
			// discount, a line of 1000 loses 100 and counts as 900.
			if (feePayment.getDiscount() > 0) {
				discountAmount = ((feePayment.getDiscount() / 100) * feAmountValue.doubleValue());
				// Partly paid discounted payment: the unpaid part is folded into the discount.
				// Take a stored total of 900 after 10 percent, with 600 paid. The gross is 900 +
				// 900×10/90 = 1000 and the unpaid part is 300. The discount becomes 100 + 300 =
				// 400, or 40 percent, so a line of 1000 counts as 600.
				if (!feePayment.getTotalAmount().equals(feePayment.getAmountPaid())) {
					double actualTotal = feePayment.getTotalAmount().doubleValue()
							+ ((feePayment.getTotalAmount().doubleValue() * feePayment.getDiscount())
									/ (100 - feePayment.getDiscount()));
					double partialAmountDifferance = feePayment.getTotalAmount().doubleValue()
							- feePayment.getAmountPaid().doubleValue();
					double discAmount = ((feePayment.getDiscount() / 100) * actualTotal)
							+ partialAmountDifferance;
					double discountPercent = (discAmount * 100) / actualTotal;
					discountAmount = (discountPercent / 100) * feAmountValue.doubleValue();
				}

				if (feAmountValue == null) {
					feAmountValue = BigDecimal.ZERO;
				}
				// A NaN arises when the discount is 100 on a partly paid payment: 100 − 100
				// divides by zero, and the rate becomes Infinity over Infinity.
				if (Double.isNaN(discountAmount)) {
					log.debug(new StringBuilder(" isNan: ").append(discountAmount).toString());
				}
				BigDecimal discountAmountValue;
				// new BigDecimal(double) rejects NaN and infinite values with
				// NumberFormatException. The catch then treats the whole line as discount, so the
				// line counts as zero. For finite values it keeps the exact binary fraction, so
				// shares carry long fractional tails until a caller rounds them.
				try {
					discountAmountValue = new BigDecimal(discountAmount);
				} catch (NumberFormatException e) {
					discountAmountValue = BigDecimal.ZERO;
					discountAmountValue = feAmountValue;
				}
				BigDecimal finalAmount = feAmountValue.subtract(discountAmountValue);

				feAmnt.setAmount(finalAmount);
			} else {
				// No discount: the unpaid remainder is spread over the lines by their share of the
				// payment total. With total 2000, 1500 paid and a line of 500, the line is 25
				// percent, takes 25 percent of the 500 unpaid, and counts as 375.
				double amountPaid = feePayment.getAmountPaid().doubleValue();

				double totalAmount = feePayment.getTotalAmount().doubleValue();
				double pendingAmount = totalAmount - amountPaid;
				log.debug(new StringBuilder(" pendingAmount: ").append(pendingAmount).toString());
				double feeAmtPercent = (feAmountValue.doubleValue() / totalAmount) * 100;
				log.debug(new StringBuilder(" feeAmtPercent: ").append(feeAmtPercent).append(" eq total:")
						.append(feePayment.getTotalAmount().equals(feeAmount)).append(": ").append(feePayment.isCleared())
						.toString());
				if (feePayment.getTotalAmount().equals(feeAmount) && pendingAmount > 0) {
					feAmnt.setAmount(feAmountValue.subtract(new BigDecimal(pendingAmount)));
				} else if (pendingAmount > 0) {
					pendingAmount = (feeAmtPercent / 100) * pendingAmount;
					log.debug(new StringBuilder(" pendingFeeAmount: ").append(pendingAmount).toString());
					feAmnt.setAmount(feAmountValue.subtract(new BigDecimal(pendingAmount)));
				} else {
					// When nothing is pending, including when more was paid than the total, the
					// line counts at its full value.
					feAmnt.setAmount(feAmountValue);
				}
				if (feePayment.getParentPayment() != null && feePayment.isDuePayment() && feP.length > 2) {
					FeeAmount actualFeeAmount = (FeeAmount) feP[3];
					FeePayment parentPayment = feePayment.getParentPayment();
					amountPaid = parentPayment.getAmountPaid().doubleValue();
					totalAmount = parentPayment.getTotalAmount().doubleValue();
					log.debug(new StringBuilder("update partialPayment details: ").append(totalAmount).toString());
					// When the parent was discounted and the line differs from the parent's total,
					// the line is first reduced by the parent's rate. setAmount writes the reduced
					// amount onto the row's FeeAmount object itself.
					if (parentPayment.getDiscount() > 0 && actualFeeAmount.getAmount().doubleValue() != totalAmount) {
						discountAmount = (parentPayment.getDiscount() / 100) * actualFeeAmount.getAmount().doubleValue();
						actualFeeAmount.setAmount(actualFeeAmount.getAmount().subtract(new BigDecimal(discountAmount)));
					}
					feeAmtPercent = (actualFeeAmount.getAmount().doubleValue()
							* actualFeeAmount.getQuantity().doubleValue() / totalAmount) * 100;
					amountPaid = (feeAmtPercent / 100) * feePayment.getAmountPaid().doubleValue();
					log.debug(new StringBuilder(" amountPaid: ").append(amountPaid).toString());
					feAmnt.setAmount(new BigDecimal(amountPaid));
				}
			}

			CashBookAmount cashBookAmount = new CashBookAmount();
			cashBookAmount.setFeeAmount(feAmnt);
			cashBookAmount.setFeePayment(feePayment);
			tempBookAmounts.add(cashBookAmount);
			// The report holder is handed the same list on every row, so after the loop it sees
			// all rows; with no rows it is not touched.
			if (fprv != null) {
				fprv.setTemCahBkAmtList(tempBookAmounts);
			}
			// totalAmount counts every row whatever its mode. Only CASH, CHEQUE and ONLINE also go
			// into the per-mode sums, and GOOGLEPAY into onlineRefTotalAmount.
			totalAmount = totalAmount.add(feAmnt.getAmount());
			// CASH rows are marked with cashType, while CHEQUE, ONLINE and GOOGLEPAY rows are
			// marked with chequeType; rows in other modes get neither mark.
			if (feePayment.getPaymentType().equals(PaymentType.CASH)) {
				cashtotalAmount = cashtotalAmount.add(feAmnt.getAmount());
				cashBookAmount.setCashType(feePayment.getPaymentType());
			}
			if (feePayment.getPaymentType().equals(PaymentType.CHEQUE)) {
				chqtotalAmount = chqtotalAmount.add(feAmnt.getAmount());
				cashBookAmount.setChequeType(feePayment.getPaymentType());
			}
			if (feePayment.getPaymentType().equals(PaymentType.ONLINE)) {
				onlineTotalAmount = onlineTotalAmount.add(feAmnt.getAmount());
				cashBookAmount.setChequeType(feePayment.getPaymentType());
			}
			if (feePayment.getPaymentType().equals(PaymentType.GOOGLEPAY)) {
				onlineRefTotalAmount = onlineTotalAmount.add(feAmnt.getAmount());
				cashBookAmount.setChequeType(feePayment.getPaymentType());
			}
			log.debug(new StringBuilder("total Amount in find fees total").append(totalAmount).toString());

		}
		return totalAmount;

	}

	/**
	 * Keeps digits, the first '.', and a '-' only at the start, dropping every other character.
	 * "-1,234.5.6x" becomes "-1234.56", and "12-3" becomes "123".
	 */
	public static String cleanDecimalString(String str) {
		StringBuilder cleanedStr = new StringBuilder();
		boolean hasDecimalPoint = false;
		boolean hasMinusSign = false;

		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			if (Character.isDigit(c)) {
				cleanedStr.append(c);
			} else if (c == '.' && !hasDecimalPoint) {
				cleanedStr.append(c);
				hasDecimalPoint = true;
			} else if (c == '-' && i == 0 && !hasMinusSign) {
				cleanedStr.append(c);
				hasMinusSign = true;
			}
		}
		return cleanedStr.toString();
	}

	/**
	 * Works out a payment's share for a line total. The line's percent of the fee amounts summed
	 * by SchoolCalendarUtils.totalFeeAmount decides the case. If the payment total equals the line
	 * total and money is pending, the whole pending amount comes off. A line that is the whole fee
	 * takes the amount paid. A smaller line with money pending loses its percent of the pending
	 * amount, so 500 out of 2000 with 400 pending gives 400. Otherwise the line value stands.
	 */
	private BigDecimal calculateFeeAmountValueInTotalPayment(BigDecimal feeAmountTotal, FeePayment feePayment,
			double pendingAmount) {
		BigDecimal feeAmountValueInTotal = BigDecimal.ZERO;
		double totalFeeToPay = SchoolCalendarUtils.totalFeeAmount(feePayment.getFeeAmount());
		double feeAmtPercent = (feeAmountTotal.doubleValue() / totalFeeToPay) * 100;
		log.debug(new StringBuilder(" feeAmtPercent: ").append(feeAmtPercent).append(" eq total:")
				.append(feePayment.getTotalAmount().equals(feeAmountTotal)).append(": ").append(feePayment.isCleared())
				.toString());
		if (feePayment.getTotalAmount().equals(feeAmountTotal) && pendingAmount > 0) {
			feeAmountValueInTotal = feeAmountTotal.subtract(new BigDecimal(pendingAmount));
		} else if (feeAmtPercent == 100) {
			feeAmountValueInTotal = feePayment.getAmountPaid();
		} else if (pendingAmount > 0 && feeAmtPercent < 100) {
			pendingAmount = (feeAmtPercent / 100) * pendingAmount;
			log.debug(new StringBuilder(" pendingFeeAmount: ").append(pendingAmount).toString());
			feeAmountValueInTotal = feeAmountTotal.subtract(new BigDecimal(pendingAmount));
		} else {
			feeAmountValueInTotal = feeAmountTotal;
		}
		return feeAmountValueInTotal;
	}

	/**
	 * Lists whole payments for the window: cheque-only when the flag is set, else by grade-weight
	 * range when both grades are set, else every payment. Each payment becomes a row with its mode
	 * and derived discount. Its amount goes into amountPaid and into one or two per-mode sums;
	 * totalAmount is not touched.
	 */
	public void updateFeeCollection(boolean enablefetchChequePayments) {
		tempBookAmounts = new ArrayList<CashBookAmount>();
		amountPaid = BigDecimal.ZERO;
		cashAmountPaid = BigDecimal.ZERO;
		chequeAmountPaid = BigDecimal.ZERO;
		ddAmountPaid = BigDecimal.ZERO;
		neftAmountPaid = BigDecimal.ZERO;
		onlineAmountPaid = BigDecimal.ZERO;
		googlePayAmountPaid = BigDecimal.ZERO;
		phonePeAmountPaid = BigDecimal.ZERO;
		creditCardAmountPaid = BigDecimal.ZERO;
		debitCardAmountPaid = BigDecimal.ZERO;
		paytmAmountPaid = BigDecimal.ZERO;
		upiAmountPaid = BigDecimal.ZERO;
		netBankingAmountPaid = BigDecimal.ZERO;
		paypalAmountPaid = BigDecimal.ZERO;
		bitcoinAmountPaid = BigDecimal.ZERO;
		othersAmountPaid = BigDecimal.ZERO;

		// Unlike findFeesTotal, this strips the time from the bean's own fromDate and toDate
		// fields.
		fromDate = SchoolCalendarUtils.getDateWithoutTime(fromDate);
		toDate = SchoolCalendarUtils.getDateWithoutTime(toDate);
		if (enablefetchChequePayments) {
			feePaymentCollectionList = feePaymentJpa.findChequeFeePayment(fromDate, toDate);
		} else if (grade != null && tograde != null) {
			feePaymentCollectionList = feePaymentJpa.findFeePaymentByGradeWeight(grade.getWeight(), tograde.getWeight(),
					fromDate, toDate);
		} else {
			feePaymentCollectionList = feePaymentJpa.findFeePayment(fromDate, toDate);
		}
		for (FeePayment feePay : feePaymentCollectionList) {
			amountPaid = amountPaid.add(feePay.getAmountPaid());
			BigDecimal discountAmts;

			// The stored total is after discount, so the discount is recovered as total × d / (100
			// − d), to two places and then to a whole number: a total of 900 at 10 percent gives
			// 900×10/90 = 100. A discount of 100 would divide by zero and is recorded as zero.
			if (feePay.getDiscount() > 0 && feePay.getDiscount() != 100) {
				BigDecimal discountAmt = (feePay.getTotalAmount().multiply(BigDecimal.valueOf(feePay.getDiscount())))
						.divide(BigDecimal.valueOf(100 - feePay.getDiscount()), 2, RoundingMode.HALF_UP);

				discountAmts = discountAmt.setScale(0, RoundingMode.HALF_UP);

			} else {
				discountAmts = BigDecimal.ZERO;
			}

			CashBookAmount cashBookAmount = new CashBookAmount();
			cashBookAmount.setFeePayment(feePay);
			cashBookAmount.setDiscount(discountAmts);
			PaymentType paymentType = feePay.getPaymentType();
			cashBookAmount.setCashType(paymentType);


			// CASH, CHEQUE and NEFT add only to their own sum, and ONLINE only to
			// onlineAmountPaid. DD and every mode from GOOGLEPAY to OTHERS add to their own sum
			// and to onlineAmountPaid as well.
			switch (paymentType) {
				case CASH:
					cashAmountPaid = cashAmountPaid.add(feePay.getAmountPaid());
					break;
				case CHEQUE:
					chequeAmountPaid = chequeAmountPaid.add(feePay.getAmountPaid());
					break;
				case DD:
					ddAmountPaid = ddAmountPaid.add(feePay.getAmountPaid());
					onlineAmountPaid = onlineAmountPaid.add(feePay.getAmountPaid());
					break;
				case NEFT:
					neftAmountPaid = neftAmountPaid.add(feePay.getAmountPaid());
					break;
				case ONLINE:
					onlineAmountPaid = onlineAmountPaid.add(feePay.getAmountPaid());
					break;
				case GOOGLEPAY:
					googlePayAmountPaid = googlePayAmountPaid.add(feePay.getAmountPaid());
					onlineAmountPaid = onlineAmountPaid.add(feePay.getAmountPaid());
					break;
				case PHONEPAY:
					phonePeAmountPaid = phonePeAmountPaid.add(feePay.getAmountPaid());
					onlineAmountPaid = onlineAmountPaid.add(feePay.getAmountPaid());
					break;
				case CREDITCARD:
					creditCardAmountPaid = creditCardAmountPaid.add(feePay.getAmountPaid());
					onlineAmountPaid = onlineAmountPaid.add(feePay.getAmountPaid());
					break;
				case DEBITCARD:
					debitCardAmountPaid = debitCardAmountPaid.add(feePay.getAmountPaid());
					onlineAmountPaid = onlineAmountPaid.add(feePay.getAmountPaid());
					break;
				case PAYTM:
					paytmAmountPaid = paytmAmountPaid.add(feePay.getAmountPaid());
					onlineAmountPaid = onlineAmountPaid.add(feePay.getAmountPaid());
					break;
				case UPI:
					upiAmountPaid = upiAmountPaid.add(feePay.getAmountPaid());
					onlineAmountPaid = onlineAmountPaid.add(feePay.getAmountPaid());
					break;
				case NETBANKING:
					netBankingAmountPaid = netBankingAmountPaid.add(feePay.getAmountPaid());
					onlineAmountPaid = onlineAmountPaid.add(feePay.getAmountPaid());
					break;
				case PAYPAL:
					paypalAmountPaid = paypalAmountPaid.add(feePay.getAmountPaid());
					onlineAmountPaid = onlineAmountPaid.add(feePay.getAmountPaid());
					break;
				case BITCOIN:
					bitcoinAmountPaid = bitcoinAmountPaid.add(feePay.getAmountPaid());
					onlineAmountPaid = onlineAmountPaid.add(feePay.getAmountPaid());
					break;
				case OTHERS:
					othersAmountPaid = othersAmountPaid.add(feePay.getAmountPaid());
					onlineAmountPaid = onlineAmountPaid.add(feePay.getAmountPaid());
					break;
				default:
					break;
			}

			tempBookAmounts.add(cashBookAmount);

		}

		log.debug(new StringBuilder().append(tempBookAmounts.size()).toString());

	}

	/**
	 * Collection per user account for the window. Accounts linked to a student are skipped, and
	 * every other account has its payments queried. An account with at least one payment becomes a
	 * row carrying its payments and its total, cash, cheque and online sums.
	 */
	public void updateFeeCollectionReport() {
		cashBookAmount = new ArrayList<CashBookAmount>();
		userList = new ArrayList<Users>();
		tempBookAmounts = new ArrayList<CashBookAmount>();
		amountPaid = BigDecimal.ZERO;
		totalAmount = BigDecimal.ZERO;
		cashAmountPaid = BigDecimal.ZERO;
		chequeAmountPaid = BigDecimal.ZERO;
		ddAmountPaid = BigDecimal.ZERO;
		neftAmountPaid = BigDecimal.ZERO;
		onlineAmountPaid = BigDecimal.ZERO;
		googlePayAmountPaid = BigDecimal.ZERO;
		phonePeAmountPaid = BigDecimal.ZERO;
		creditCardAmountPaid = BigDecimal.ZERO;
		debitCardAmountPaid = BigDecimal.ZERO;
		paytmAmountPaid = BigDecimal.ZERO;
		upiAmountPaid = BigDecimal.ZERO;
		netBankingAmountPaid = BigDecimal.ZERO;
		paypalAmountPaid = BigDecimal.ZERO;
		bitcoinAmountPaid = BigDecimal.ZERO;
		othersAmountPaid = BigDecimal.ZERO;
		fromDate = SchoolCalendarUtils.getDateWithoutTime(fromDate);
		toDate = SchoolCalendarUtils.getDateWithoutTime(toDate);
		// Loads every account; the list is kept in userList.
		userList = usersJpa.findUsersEntities();
		for (Users user : userList) {
			List<FeePayment> feePaymentList = new ArrayList<FeePayment>();
			if (user.getStudent() != null) {
				continue;
			}
				feePaymentList = feePaymentJpa.findFeePaymentByUser(user, fromDate, toDate);
				if (feePaymentList != null && !feePaymentList.isEmpty()) {
				BigDecimal userCashAmountPaid = BigDecimal.ZERO;
				BigDecimal userChequeAmountPaid = BigDecimal.ZERO;
				BigDecimal userOnlineAmountPaid = BigDecimal.ZERO;
				BigDecimal userAmountPaid = BigDecimal.ZERO;
				for (FeePayment feePay : feePaymentList) {
					// Each payment goes into totalAmount here and into the account's sum, which is
					// added to amountPaid after the loop, so the two bean totals end equal.
					totalAmount = totalAmount.add(feePay.getAmountPaid());
					userAmountPaid = userAmountPaid.add(feePay.getAmountPaid());
					// DD and NEFT go only into the bean's DD and NEFT sums, not into any
					// per-account mode sum, so an account's cash, cheque and online sums can add
					// up to less than its total.
					switch (feePay.getPaymentType()) {
					case CASH:
						cashAmountPaid = cashAmountPaid.add(feePay.getAmountPaid());
						userCashAmountPaid = userCashAmountPaid.add(feePay.getAmountPaid());
						break;
					case CHEQUE:
						chequeAmountPaid = chequeAmountPaid.add(feePay.getAmountPaid());
						userChequeAmountPaid = userChequeAmountPaid.add(feePay.getAmountPaid());
						break;
					case DD:
						ddAmountPaid = ddAmountPaid.add(feePay.getAmountPaid());
						break;
					case NEFT:
						neftAmountPaid = neftAmountPaid.add(feePay.getAmountPaid());
						break;
					case ONLINE:
						onlineAmountPaid = onlineAmountPaid.add(feePay.getAmountPaid());
						userOnlineAmountPaid = userOnlineAmountPaid.add(feePay.getAmountPaid());
						break;
					case GOOGLEPAY:
						googlePayAmountPaid = googlePayAmountPaid.add(feePay.getAmountPaid());
						onlineAmountPaid = onlineAmountPaid.add(feePay.getAmountPaid());
						userOnlineAmountPaid = userOnlineAmountPaid.add(feePay.getAmountPaid());
						break;
					case PHONEPAY:
						phonePeAmountPaid = phonePeAmountPaid.add(feePay.getAmountPaid());
						onlineAmountPaid = onlineAmountPaid.add(feePay.getAmountPaid());
						userOnlineAmountPaid = userOnlineAmountPaid.add(feePay.getAmountPaid());
						break;
					case CREDITCARD:
						this.creditCardAmountPaid = creditCardAmountPaid.add(feePay.getAmountPaid());
						onlineAmountPaid = onlineAmountPaid.add(feePay.getAmountPaid());
						userOnlineAmountPaid = userOnlineAmountPaid.add(feePay.getAmountPaid());
						break;
					case DEBITCARD:
						debitCardAmountPaid = debitCardAmountPaid.add(feePay.getAmountPaid());
						onlineAmountPaid = onlineAmountPaid.add(feePay.getAmountPaid());
						userOnlineAmountPaid = userOnlineAmountPaid.add(feePay.getAmountPaid());
						break;
					case PAYTM:
						paytmAmountPaid = paytmAmountPaid.add(feePay.getAmountPaid());
						onlineAmountPaid = onlineAmountPaid.add(feePay.getAmountPaid());
						userOnlineAmountPaid = userOnlineAmountPaid.add(feePay.getAmountPaid());
						break;
					case UPI:
						upiAmountPaid = upiAmountPaid.add(feePay.getAmountPaid());
						onlineAmountPaid = onlineAmountPaid.add(feePay.getAmountPaid());
						userOnlineAmountPaid = userOnlineAmountPaid.add(feePay.getAmountPaid());
						break;
					case NETBANKING:
						netBankingAmountPaid = netBankingAmountPaid.add(feePay.getAmountPaid());
						onlineAmountPaid = onlineAmountPaid.add(feePay.getAmountPaid());
						userOnlineAmountPaid = userOnlineAmountPaid.add(feePay.getAmountPaid());
						break;
					case PAYPAL:
						paypalAmountPaid = paypalAmountPaid.add(feePay.getAmountPaid());
						onlineAmountPaid = onlineAmountPaid.add(feePay.getAmountPaid());
						userOnlineAmountPaid = userOnlineAmountPaid.add(feePay.getAmountPaid());
						break;
					case BITCOIN:
						bitcoinAmountPaid = bitcoinAmountPaid.add(feePay.getAmountPaid());
						onlineAmountPaid = onlineAmountPaid.add(feePay.getAmountPaid());
						userOnlineAmountPaid = userOnlineAmountPaid.add(feePay.getAmountPaid());
						break;
					case OTHERS:
						othersAmountPaid = othersAmountPaid.add(feePay.getAmountPaid());
						onlineAmountPaid = onlineAmountPaid.add(feePay.getAmountPaid());
						userOnlineAmountPaid = userOnlineAmountPaid.add(feePay.getAmountPaid());
						break;
					default:break;
					} 
				}

				amountPaid = amountPaid.add(userAmountPaid);
				// This local shadows the cashBookAmountss field, so the field is left as it was.
				CashBookAmount cashBookAmountss = new CashBookAmount();
				cashBookAmountss.setUser(user);
				cashBookAmountss.setFeepaymentList(feePaymentList);
				cashBookAmountss.setAmountPaid(userAmountPaid);
				cashBookAmountss.setCashAmountPaid(userCashAmountPaid);
				cashBookAmountss.setChequeAmountPaid(userChequeAmountPaid);
				cashBookAmountss.setOnlineAmountPaid(userOnlineAmountPaid);
				cashBookAmount.add(cashBookAmountss);
			}
		}

	}

	/**
	 * Material fee report. With enableMaterialCategory set, each category that has materials
	 * becomes a row holding the payments for its materials' fees. Otherwise each payment in a
	 * material fee group becomes a row holding one entry per fee line. Both modes add the row
	 * amounts into totalAmountOfMaterial.
	 */
	public void fetchFeePaymentByMaterialCategory() {
		totalAmountOfMaterial = BigDecimal.ZERO;
		List<MaterialCategory> materialCategoryList = new ArrayList<MaterialCategory>();
		List<FeePayment> feePaymentList = new ArrayList<FeePayment>();
		List<Material> materialList = new ArrayList<Material>();
		cashBookAmountByMaterialCategory = new ArrayList<CashBookAmount>();
		if (enableMaterialCategory) {
			materialCategoryList = materialCategoryJpa.findMaterialCategoryEntities();
			for (MaterialCategory matCategory : materialCategoryList) {
				materialList = materialJpa.findMaterialByMaterialCategory(matCategory,
						profileService.getSchool().getProfile());
				if (materialList != null && materialList.size() > 0) {
					// amountPaid restarts per category, so each row's amount is that category's
					// sum and the field ends holding the last category's sum.
					amountPaid = BigDecimal.ZERO;
					CashBookAmount cashBookAmts = new CashBookAmount();
					// The serial number runs across all materials of one category and starts again
					// for the next.
					Integer sl = 0;
					feePaymentList = new ArrayList<FeePayment>();
					for (Material material : materialList) {
						Fee feeMat = feeJpa.findByMaterial(material, profileService.getSchool().getProfile());
						if (feeMat != null) {
							// findFeesTotal reads the cheque flag and the grade range from the
							// bean, and replaces tempBookAmounts, totalAmount and the per-mode
							// sums on every call.
							findFeesTotal(feeMat, enablefetchChequePayments, fromDate, toDate, null);
						}
						// The category name is set only once a material with a fee is found, so a
						// category whose materials have no fee gives a row with no name and an
						// amount of zero.
						if (feeMat != null && tempBookAmounts != null) {
							cashBookAmts.setMaterialCategory(matCategory.getName().toString());
							for (CashBookAmount cashBA : tempBookAmounts) {
								sl++;
								// The fee name, rounded share and serial are written onto the
								// FeePayment objects from the query, and those same objects go
								// into the row's list.
								cashBA.getFeePayment().setFeeName(feeMat.getName().toString());
								cashBA.getFeePayment()
										.setPaidAmount(cashBA.getFeeAmount().getAmount().setScale(2, RoundingMode.HALF_UP));
								cashBA.getFeePayment().setSlno(sl.toString());
								feePaymentList.add(cashBA.getFeePayment());
								amountPaid = amountPaid.add(cashBA.getFeeAmount().getAmount());
							}
							cashBookAmts.setFeepaymentList(feePaymentList);
						}
					}
					cashBookAmts.setAmountPaid(amountPaid);
					totalAmountOfMaterial = totalAmountOfMaterial.add(amountPaid);
					cashBookAmountByMaterialCategory.add(cashBookAmts);
				}
			}
		} else {
			totalAmountOfMaterial = BigDecimal.ZERO;
			// Material-fee-group mode: the date window applies, but neither the cheque flag nor
			// the grade range does.
			List<FeeGroup> feeGrList = feeGroupJpa.findMaterialFeeGroups(profileService.getSchool().getProfile());
			if (feeGrList != null && feeGrList.size() > 0) {
				for (FeeGroup feeGroup : feeGrList) {
					fromDate = SchoolCalendarUtils.getDateWithoutTime(fromDate);
					toDate = SchoolCalendarUtils.getDateWithoutTime(toDate);
					List<FeePayment> feePayList = feePaymentJpa.findFeePaymentByFeeGroup(feeGroup, fromDate, toDate);
					Integer slno = 0;
					for (FeePayment feePay : feePayList) {
						slno++;
						CashBookAmount cashB = new CashBookAmount();
						amountPaid = BigDecimal.ZERO;
						List<FeePayment> materialFeePayList = new ArrayList<FeePayment>();
						// Numbers the entries of one payment, so only its first entry carries the
						// student, date, receipt and serial.
						int Count = 0;
						for (FeeAmount feeAmount : feePay.getFeeAmount()) {
							FeeAmount feAmnt = new FeeAmount();
							BigDecimal feAmountValue = null;
							boolean enableDuePayment = false;
							if (feeAmount.getQuantity() != null) {
								feAmountValue = feeAmount.getAmount().multiply(feeAmount.getQuantity());
							} else {
								feAmountValue = feeAmount.getAmount();
							}
							/* to get percent of the element */
							double discountAmount = 0;
							// Same formulas as findFeesTotal(List, ...): a discount with the
							// unpaid part folded in, or the pending amount spread by share.
							if (feePay.getDiscount() > 0) {
								discountAmount = ((feePay.getDiscount() / 100) * feAmountValue.doubleValue());
								if (!feePay.getTotalAmount().equals(feePay.getAmountPaid())) {
									double actualTotal = feePay.getTotalAmount().doubleValue()
											+ ((feePay.getTotalAmount().doubleValue() * feePay.getDiscount())
													/ (100 - feePay.getDiscount()));
									double partialAmountDifferance = feePay.getTotalAmount().doubleValue()
											- feePay.getAmountPaid().doubleValue();
									double discAmount = ((feePay.getDiscount() / 100) * actualTotal)
											+ partialAmountDifferance;
									double discountPercent = (discAmount * 100) / actualTotal;
									discountAmount = (discountPercent / 100) * feAmountValue.doubleValue();
								}
								feAmnt.setAmount(feAmountValue.subtract(new BigDecimal(discountAmount)));
							} else {
								double amountP = feePay.getAmountPaid().doubleValue();

								double totalA = feePay.getTotalAmount().doubleValue();
								double pendingAmount = totalA - amountP;
								log.debug(new StringBuilder(" pendingAmount: ").append(pendingAmount).toString());
								double feeAmtPercent = (feAmountValue.doubleValue() / totalA) * 100;
								log.debug(new StringBuilder(" feeAmtPercent: ").append(feeAmtPercent).append(" eq total:")
										.append(feePay.getTotalAmount().equals(feeAmount)).append(": ").append(feePay.isCleared())
										.toString());
								if (feePay.getTotalAmount().equals(feeAmount) && pendingAmount > 0) {
									feAmnt.setAmount(feAmountValue.subtract(new BigDecimal(pendingAmount)));
								} else if (pendingAmount > 0) {
									pendingAmount = (feeAmtPercent / 100) * pendingAmount;
									log.debug(new StringBuilder(" pendingFeeAmount: ").append(pendingAmount).toString());
									feAmnt.setAmount(feAmountValue.subtract(new BigDecimal(pendingAmount)));
								} else {
									feAmnt.setAmount(feAmountValue);
								}
								// For a due payment with a parent, the line is replaced by one
								// entry per fee amount of this group for the student's grade, each
								// being its share of this payment computed against the parent.
								// enableDuePayment then keeps the normal entry from being added.
								if (feePay.getParentPayment() != null && feePay.isDuePayment()) {
									List<FeeAmount> feeAmountList = feeAmountJpa.findFeeAmountByGroupGrade(feeGroup,
											feePay.getStudent().getGrade(), profileService.getSchool().getProfile());
									System.out.println(new StringBuilder("LIST SIZE : ").append(feeAmountList.size()).toString());
									for (FeeAmount feeA : feeAmountList) {
										enableDuePayment = true;
										FeePayment parentPayment = feePay.getParentPayment();
										amountP = parentPayment.getAmountPaid().doubleValue();
										totalA = parentPayment.getTotalAmount().doubleValue();
										log.debug(new StringBuilder("update partialPayment details: ").append(totalAmount)
												.toString());
										FeeAmount actualFeeAmount = feeA;
										if (parentPayment.getDiscount() > 0
												&& actualFeeAmount.getAmount().doubleValue() != totalA) {
											discountAmount = (parentPayment.getDiscount() / 100)
													* actualFeeAmount.getAmount().doubleValue();
											actualFeeAmount.setAmount(
													actualFeeAmount.getAmount().subtract(new BigDecimal(discountAmount)));
										}
										feeAmtPercent = (actualFeeAmount.getAmount().doubleValue()
												* actualFeeAmount.getQuantity().doubleValue() / totalA) * 100;
										amountP = (feeAmtPercent / 100) * feePay.getAmountPaid().doubleValue();
										log.debug(new StringBuilder(" amountPaid: ").append(amountP).toString());
										feAmnt.setAmount(new BigDecimal(amountP));
										Count++;
										FeePayment feeP = new FeePayment();
										feeP.setFeeName(feeA.getFee().getName());
										feeP.setPaidAmount(feAmnt.getAmount().setScale(2, RoundingMode.HALF_UP));
										amountPaid = amountPaid.add(feAmnt.getAmount());
										if (Count == 1) {
											feeP.setStudent(feePay.getStudent());
											feeP.setTransDate(feePay.getTransDate());
											feeP.setReceiptId(feePay.getReceiptId());
											feeP.setSlno(slno.toString());
										}
										materialFeePayList.add(feeP);
										cashB.setFeepaymentList(materialFeePayList);
										cashB.setAmountPaid(amountPaid);
									}
								}
							}
							// Normal case: one entry per fee line. The line's share is rounded to
							// two places for display, while the unrounded share goes into
							// amountPaid.
							if (!enableDuePayment) {
								Count++;
								FeePayment feeP = new FeePayment();
								feeP.setFeeName(feeAmount.getFee().getName());
								feeP.setPaidAmount(feAmnt.getAmount().setScale(2, RoundingMode.HALF_UP));
								amountPaid = amountPaid.add(feAmnt.getAmount());
								if (Count == 1) {
									feeP.setStudent(feePay.getStudent());
									feeP.setTransDate(feePay.getTransDate());
									feeP.setReceiptId(feePay.getReceiptId());
									feeP.setSlno(slno.toString());
								}
								materialFeePayList.add(feeP);
								cashB.setFeepaymentList(materialFeePayList);
								cashB.setAmountPaid(amountPaid);
							}
						}
						// amountPaid was reset for this payment, so this adds the payment's share
						// total once.
						totalAmountOfMaterial = totalAmountOfMaterial.add(amountPaid);
						cashBookAmountByMaterialCategory.add(cashB);
					}
				}
			}
		}
		System.out.println(new StringBuilder("LIST SIZE :").append(cashBookAmountByMaterialCategory.size()).toString());
	}

	/**
	 * Export for the material report; run fetchFeePaymentByMaterialCategory first, since this
	 * reads the list and total that method builds. The "school" key holds the profile service
	 * itself for the template to read.
	 */
	public void materialXlsReport() throws IOException, ParsePropertyException, InvalidFormatException {
		Map<String, Object> beans = new HashMap<String, Object>();
		beans.put("cashBookAmounts", cashBookAmountByMaterialCategory);
		beans.put("totalAmountOfMaterial", totalAmountOfMaterial);
		beans.put("toDate", toDate);
		beans.put("fromDate", fromDate);
		beans.put("school", profileService);
		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		// The inline disposition asks the browser to open the spreadsheet rather than save it. The
		// file name offered differs from the template's name.
		resp.setHeader("Content-Disposition", "inline;filename=feePaymentOnMaterial.xls");
		transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/" + materialCategoryWiseFileName),
				beans, resp.getOutputStream());
		// Marks the JSF response complete, so no page is rendered after the spreadsheet bytes
		// already written to the output stream.
		faces.responseComplete();

	}

	/**
	 * Expense totals for the chosen group and window, with the income flag passed to the query.
	 * totalAmount counts every mode, while only CASH, CHEQUE and ONLINE get their own sums. The
	 * dates are used as they are, time included.
	 */
	public void findExpenseAmounts() {
		totalAmount = BigDecimal.ZERO;
		cashtotalAmount = BigDecimal.ZERO;
		chqtotalAmount = BigDecimal.ZERO;
		totalOnlineAmount = BigDecimal.ZERO;
		expensePayments = expensePaymentJpa.findExpensePaymentEntities(expenseGroup, fromDate, toDate, income);
		for (ExpensePayment exp : expensePayments) {
			totalAmount = totalAmount.add(exp.getAmount());
			if (exp.getPaymentType().equals(PaymentType.CASH)) {
				cashtotalAmount = cashtotalAmount.add(exp.getAmount());
			}
			if (exp.getPaymentType().equals(PaymentType.CHEQUE)) {
				chqtotalAmount = chqtotalAmount.add(exp.getAmount());
			}
			if (exp.getPaymentType().equals(PaymentType.ONLINE)) {
				totalOnlineAmount = totalOnlineAmount.add(exp.getAmount());
			}
		}

	}

	/**
	 * Dispatches on enableBankBook; both paths reset their own totals before filling them.
	 */
	public void loadCashAndBankBook() {
		if (enableBankBook) {
			findBankBookBookAmounts();
		} else {
			findCashBookBookAmounts();
		}
	}

	/**
	 * Cash book for the window. The order matters: the opening-balance step borrows feeTotal and
	 * expenseTotal and zeroes them. It must therefore come before the steps that add cash fees,
	 * cash income and expense groups, and salaries into those fields.
	 */
	public void findCashBookBookAmounts() {
		depositeTotal = BigDecimal.ZERO;
		withdrawalTotal = BigDecimal.ZERO;
		totalBalance = BigDecimal.ZERO;
		totalAmount = BigDecimal.ZERO;
		expenseTotal = BigDecimal.ZERO;
		feeTotal = BigDecimal.ZERO;
		openingBalance = BigDecimal.ZERO;
		closingBalance = BigDecimal.ZERO;
		fpSummaryTotal = BigDecimal.ZERO;
		epSummaryTotal = BigDecimal.ZERO;
		cashBookAmounts = new ArrayList<CashBookAmount>();
		feePaymentSummary = new ArrayList<CashBookAmount>();
		expensePaymentSummary = new ArrayList<CashBookAmount>();
		bankAccounts = new ArrayList<BankAccount>();
		calculateOpeningBalanceCashBook();
		findPaymentsCashBook();
		findExpensePaymentsCashBook();
		findSalaries();

		// Closing = opening + income − expenses: opening 5000, income 12000 and expenses 7000 give
		// 10000.
		if (feeTotal != null && openingBalance != null) {
			closingBalance = openingBalance.add(feeTotal);
			if (expenseTotal != null) {
				closingBalance = closingBalance.subtract(expenseTotal);
			}
		} else {
			closingBalance = openingBalance;
		}
		// totalBalance holds income minus expenses only when income is larger; otherwise it keeps
		// the zero set above, so it never goes negative.
		if (feeTotal != null && feeTotal.compareTo(expenseTotal) > 0) {
			totalBalance = feeTotal.subtract(expenseTotal);
		}

	}

	/**
	 * Bank book: the same order and closing rule as the cash book, but with the cheque queries.
	 * Deposit-like expense groups are counted as income by findExpensePaymentsBankBook.
	 */
	public void findBankBookBookAmounts() {
		depositeTotal = BigDecimal.ZERO;
		withdrawalTotal = BigDecimal.ZERO;
		totalBalance = BigDecimal.ZERO;
		totalAmount = BigDecimal.ZERO;
		expenseTotal = BigDecimal.ZERO;
		feeTotal = BigDecimal.ZERO;
		openingBalance = BigDecimal.ZERO;
		closingBalance = BigDecimal.ZERO;
		fpSummaryTotal = BigDecimal.ZERO;
		epSummaryTotal = BigDecimal.ZERO;
		cashBookAmounts = new ArrayList<CashBookAmount>();
		feePaymentSummary = new ArrayList<CashBookAmount>();
		expensePaymentSummary = new ArrayList<CashBookAmount>();
		bankAccounts = new ArrayList<BankAccount>();
		calculateOpeningBalanceBankBookB();
		findPaymentsBankBook();
		findExpensePaymentsBankBook();
		findSalaries();

		if (feeTotal != null && openingBalance != null) {
			closingBalance = openingBalance.add(feeTotal);
			if (expenseTotal != null) {
				closingBalance = closingBalance.subtract(expenseTotal);
			}
		} else {
			closingBalance = openingBalance;
		}

		if (feeTotal != null && feeTotal.compareTo(expenseTotal) > 0) {
			totalBalance = feeTotal.subtract(expenseTotal);
		}

	}

	/**
	 * Balance sheet: bank figures first, then cash, then all modes. Each step resets the shared
	 * totals, so only the closing balance each saves survives. findcashBookAmounts runs last,
	 * subtracts bankClosingBalance and sets cashClosingBalance again; its rows and totals are what
	 * the page and balanceSheetXlsReport see.
	 */
	public void balanceSheet() {
		bnrbalancesheet = true;
		bankClosingBalance = BigDecimal.ZERO;
		cashClosingBalance = BigDecimal.ZERO;
		findBankBalanceSheetAmounts();
		findCashBalanceSheetAmounts();
		findcashBookAmounts();
	}

	/**
	 * Cash side of the balance sheet: the same steps as the cash book, but with its own closing
	 * rule.
	 */
	public void findCashBalanceSheetAmounts() {
		depositeTotal = BigDecimal.ZERO;
		withdrawalTotal = BigDecimal.ZERO;
		totalBalance = BigDecimal.ZERO;
		totalAmount = BigDecimal.ZERO;
		expenseTotal = BigDecimal.ZERO;
		feeTotal = BigDecimal.ZERO;
		openingBalance = BigDecimal.ZERO;
		closingBalance = BigDecimal.ZERO;
		fpSummaryTotal = BigDecimal.ZERO;
		epSummaryTotal = BigDecimal.ZERO;
		cashBookAmounts = new ArrayList<CashBookAmount>();
		feePaymentSummary = new ArrayList<CashBookAmount>();
		expensePaymentSummary = new ArrayList<CashBookAmount>();
		bankAccounts = new ArrayList<BankAccount>();
		calculateOpeningBalanceCashBook();
		findPaymentsCashBook();
		findExpensePaymentsCashBook();
		findSalaries();

		// Closing = income + opening unless fromDate is exactly the profile start. At the start,
		// the opening is added only when income exceeds it; otherwise the opening alone stands.
		// Expenses come off afterwards in every case: opening 0, income 0 and expenses 300 give
		// −300.
		if (feeTotal != null && openingBalance != null
				&& fromDate.compareTo(profileService.getSchool().getProfile().getProfileFromDate()) != 0) {
			closingBalance = feeTotal.add(openingBalance);
		} else if (feeTotal != null && openingBalance != null && feeTotal.compareTo(openingBalance) == 1) {
			closingBalance = feeTotal.add(openingBalance);
		} else {
			closingBalance = openingBalance;
		}
		if (expenseTotal != null) {
			closingBalance = closingBalance.subtract(expenseTotal);
		}
		if (feeTotal != null && feeTotal.compareTo(expenseTotal) > 0) {
			totalBalance = feeTotal.subtract(expenseTotal);
		}
		cashClosingBalance = closingBalance;

	}

	/**
	 * Bank side of the balance sheet. The closing balance is the window's income minus its
	 * expenses; the opening balance computed first stays in openingBalance but does not enter it.
	 */
	public void findBankBalanceSheetAmounts() {
		depositeTotal = BigDecimal.ZERO;
		withdrawalTotal = BigDecimal.ZERO;
		totalBalance = BigDecimal.ZERO;
		totalAmount = BigDecimal.ZERO;
		expenseTotal = BigDecimal.ZERO;
		feeTotal = BigDecimal.ZERO;
		openingBalance = BigDecimal.ZERO;
		closingBalance = BigDecimal.ZERO;
		fpSummaryTotal = BigDecimal.ZERO;
		epSummaryTotal = BigDecimal.ZERO;
		cashBookAmounts = new ArrayList<CashBookAmount>();
		feePaymentSummary = new ArrayList<CashBookAmount>();
		expensePaymentSummary = new ArrayList<CashBookAmount>();
		bankAccounts = new ArrayList<BankAccount>();
		calculateOpeningBalanceBankBookB();
		findPaymentsBankBook();
		findExpensePaymentsBankBook();
		findSalaries();
		if (feeTotal != null) {
			closingBalance = feeTotal;
		} else if (feeTotal.compareTo(openingBalance) > 0) {
			closingBalance = openingBalance.add(feeTotal);
		}
		if (feeTotal != null && expenseTotal != null) {
			closingBalance = feeTotal.subtract(expenseTotal);
		}
		bankClosingBalance = closingBalance;

	}

	/**
	 * Balance sheet over all modes: the one-day opening balance, every fee through findFeesTotal,
	 * deposit-like groups only, and salaries. The closing rule matches the cash book's.
	 */
	public void findcashBookAmounts() {
		depositeTotal = BigDecimal.ZERO;
		withdrawalTotal = BigDecimal.ZERO;
		totalBalance = BigDecimal.ZERO;
		totalAmount = BigDecimal.ZERO;
		expenseTotal = BigDecimal.ZERO;
		feeTotal = BigDecimal.ZERO;
		openingBalance = BigDecimal.ZERO;
		closingBalance = BigDecimal.ZERO;
		fpSummaryTotal = BigDecimal.ZERO;
		epSummaryTotal = BigDecimal.ZERO;
		cashBookAmounts = new ArrayList<CashBookAmount>();
		feePaymentSummary = new ArrayList<CashBookAmount>();
		expensePaymentSummary = new ArrayList<CashBookAmount>();
		bankAccounts = new ArrayList<BankAccount>();
		calculateOpeningBalance();
		findPayments();
		findExpensePayments();
		findSalaries();

		if (feeTotal != null && openingBalance != null) {
			closingBalance = openingBalance.add(feeTotal);
			if (expenseTotal != null) {
				closingBalance = closingBalance.subtract(expenseTotal);
			}
		} else {
			closingBalance = openingBalance;
		}

		if (feeTotal != null && feeTotal.compareTo(expenseTotal) > 0) {
			totalBalance = feeTotal.subtract(expenseTotal);
		}

		// bankClosingBalance must already be set, as balanceSheet does by running the bank step
		// first. A totalBalance of 8000 with a bank closing of 3000 gives a cash closing of 5000.
		cashClosingBalance = totalBalance.subtract(bankClosingBalance);
	}

	/**
	 * Opening balance over all payment modes, for the day before fromDate. The window is empty
	 * when the day before falls before the profile start. Salaries count as expenses. When the fee
	 * query and both expense queries return null, openingBalance keeps the zero its callers set.
	 */
	public void calculateOpeningBalance() {
		// cal is the window start and calT the end. Both are built from fromDate, so the query
		// sees one day.
		Calendar cal = Calendar.getInstance();
		cal.setTime(fromDate);
		cal.add(Calendar.DATE, -1);
		if (cal.before(profileService.getSchool().getProfile().getProfileFromDate())) {
			cal.add(Calendar.DATE, 1);
		}
		Calendar calT = Calendar.getInstance();
		calT.setTime(fromDate);
		calT.add(Calendar.DATE, -1);
		feeTotal = feePaymentJpa.findFeePaymentTotal(cal.getTime(), calT.getTime());
		expenseTotal = expensePaymentJpa.findExpensePaymentTotalBalance(cal.getTime(), calT.getTime());
		BigDecimal salaryTotal = salaryJpa.findSalariesTotalBalance(cal.getTime(), calT.getTime());
		log.debug(new StringBuilder("-------------- Morgan: feeTotal: ").append(feeTotal).append(" expenseTotal: ")
				.append(expenseTotal).append(" : salaryTotal:").append(salaryTotal).append("  day of Date:")
				.append(cal.getTime()).append(" -----------").toString());
		// If the expense query returns null while salaries exist, the salary total alone becomes
		// the expense figure.
		if (expenseTotal != null && salaryTotal != null) {
			expenseTotal = expenseTotal.add(salaryTotal);
		} else if (salaryTotal != null) {
			expenseTotal = salaryTotal;
		}
		// Fees 3000, expenses 1000 and salaries 500 give 1500. With no fee figure, the expenses
		// come off the zero set by the caller, giving a negative balance.
		if (feeTotal != null && expenseTotal != null) {
			openingBalance = feeTotal.subtract(expenseTotal);
		} else if (expenseTotal != null) {
			openingBalance = openingBalance.subtract(expenseTotal);
		} else if (feeTotal != null) {
			openingBalance = feeTotal;
		}
		// Both fields are scratch here and are zeroed so the fee and expense steps that follow
		// start from nothing.
		expenseTotal = BigDecimal.ZERO;
		feeTotal = BigDecimal.ZERO;
	}

	// Opening balance Cash Book
	public void calculateOpeningBalanceCashBook() {
		// Cash-book opening balance. The window runs from the day before the profile start to the
		// day before fromDate, so it covers every earlier day of the profile. Only cash fees and
		// cash expense and income entries count, while the salary query is the same one the other
		// books use, with no mode.
		Calendar yearBegining = Calendar.getInstance();
		yearBegining.setTime(profileService.getSchool().getProfile().getProfileFromDate());
		yearBegining.add(Calendar.DATE, -1);
		Calendar oBalanceBeginDate = Calendar.getInstance();
		oBalanceBeginDate.setTime(fromDate);
		oBalanceBeginDate.add(Calendar.DATE, -1);

		feeTotal = feePaymentJpa.findFeePaymentTotalCash(yearBegining.getTime(), oBalanceBeginDate.getTime());
		expenseTotal = expensePaymentJpa.findExpensePaymentTotalBalanceCash(yearBegining.getTime(),
				oBalanceBeginDate.getTime());
		BigDecimal incomeTotal = expensePaymentJpa.findIncomePaymentTotalBalanceCash(yearBegining.getTime(),
				oBalanceBeginDate.getTime());

		BigDecimal salaryTotal = salaryJpa.findSalariesTotalBalance(yearBegining.getTime(), oBalanceBeginDate.getTime());
		log.debug(new StringBuilder("-------------- Morgan: feeTotal: ").append(feeTotal).append(" expenseTotal: ")
				.append(expenseTotal).append(" : salaryTotal:").append(salaryTotal).append("  day of Date:")
				.append(oBalanceBeginDate.getTime()).append(" -----------").toString());
		if (expenseTotal != null && salaryTotal != null) {
			expenseTotal = expenseTotal.add(salaryTotal);
		} else if (salaryTotal != null) {
			expenseTotal = salaryTotal;
		}
		// Null query results count as zero, so the opening balance is always a number. Cash fees
		// 20000, cash expenses 6000, salaries 4000 and cash income 1000 give 11000.
		if (feeTotal == null) {
			feeTotal = BigDecimal.ZERO;
		}
		if (expenseTotal == null) {
			expenseTotal = BigDecimal.ZERO;
		}
		if (incomeTotal == null) {
			incomeTotal = BigDecimal.ZERO;
		}

		// Date.equals compares exact milliseconds, so only a fromDate equal to the profile start,
		// time included, gives a zero opening balance.
		if (profileService.getSchool().getProfile().getProfileFromDate().equals(fromDate)) {
			openingBalance = BigDecimal.ZERO;
		} else {
			openingBalance = feeTotal.subtract(expenseTotal).add(incomeTotal);
		}

		// Zeroed so the cash fee and expense steps that follow start from nothing.
		expenseTotal = BigDecimal.ZERO;
		feeTotal = BigDecimal.ZERO;

	}

	/**
	 * Bank opening balance over the same window, using the cheque fee and cheque expense queries,
	 * with no income entries and no zero at the profile start. Null handling matches
	 * calculateOpeningBalance: with no fee figure, expenses come off whatever openingBalance
	 * already holds.
	 */
	public void calculateOpeningBalanceBankBook() {
		Calendar yearBegining = Calendar.getInstance();
		yearBegining.setTime(profileService.getSchool().getProfile().getProfileFromDate());
		yearBegining.add(Calendar.DATE, -1);
		Calendar oBalanceBeginDate = Calendar.getInstance();
		oBalanceBeginDate.setTime(fromDate);
		oBalanceBeginDate.add(Calendar.DATE, -1);

		feeTotal = feePaymentJpa.findFeePaymentTotalCheck(yearBegining.getTime(), oBalanceBeginDate.getTime());
		expenseTotal = expensePaymentJpa.findExpensePaymentTotalBalanceCheque(yearBegining.getTime(),
				oBalanceBeginDate.getTime());
		BigDecimal salaryTotal = salaryJpa.findSalariesTotalBalance(yearBegining.getTime(), oBalanceBeginDate.getTime());
		log.debug(new StringBuilder("-------------- Morgan: feeTotal: ").append(feeTotal).append(" expenseTotal: ")
				.append(expenseTotal).append(" : salaryTotal:").append(salaryTotal).append("  day of Date:")
				.append(oBalanceBeginDate.getTime().getTime()).append(" -----------").toString());
		if (expenseTotal != null && salaryTotal != null) {
			expenseTotal = expenseTotal.add(salaryTotal);
		} else if (salaryTotal != null) {
			expenseTotal = salaryTotal;
		}
		if (feeTotal != null && expenseTotal != null) {
			openingBalance = feeTotal.subtract(expenseTotal);
		} else if (expenseTotal != null) {
			openingBalance = openingBalance.subtract(expenseTotal);
		} else if (feeTotal != null) {
			openingBalance = feeTotal;
		}
		expenseTotal = BigDecimal.ZERO;
		feeTotal = BigDecimal.ZERO;

	}

	// Opening Balance Bank Book
	public void calculateOpeningBalanceBankBookB() {
		// Bank-book opening balance: the same steps and window as the cash-book one, but with the
		// cheque fee, cheque expense and cheque income queries. It is zero when fromDate is
		// exactly the profile start.
		Calendar yearBegining = Calendar.getInstance();
		yearBegining.setTime(profileService.getSchool().getProfile().getProfileFromDate());
		yearBegining.add(Calendar.DATE, -1);
		Calendar oBalanceBeginDate = Calendar.getInstance();
		oBalanceBeginDate.setTime(fromDate);
		oBalanceBeginDate.add(Calendar.DATE, -1);

		feeTotal = feePaymentJpa.findFeePaymentTotalCheck(yearBegining.getTime(), oBalanceBeginDate.getTime());
		expenseTotal = expensePaymentJpa.findExpensePaymentTotalBalanceChequeB(yearBegining.getTime(),
				oBalanceBeginDate.getTime());
		BigDecimal incomeTotal = expensePaymentJpa.findIncomePaymentTotalBalanceCheque(yearBegining.getTime(),
				oBalanceBeginDate.getTime());
		BigDecimal salaryTotal = salaryJpa.findSalariesTotalBalance(yearBegining.getTime(), oBalanceBeginDate.getTime());
		log.debug(new StringBuilder("-------------- Morgan: feeTotal: ").append(feeTotal).append(" expenseTotal: ")
				.append(expenseTotal).append(" : salaryTotal:").append(salaryTotal).append("  day of Date:")
				.append(oBalanceBeginDate.getTime()).append(" -----------").toString());
		if (expenseTotal != null && salaryTotal != null) {
			expenseTotal = expenseTotal.add(salaryTotal);
		} else if (salaryTotal != null) {
			expenseTotal = salaryTotal;
		}
		if (feeTotal == null) {
			feeTotal = BigDecimal.ZERO;
		}
		if (expenseTotal == null) {
			expenseTotal = BigDecimal.ZERO;
		}
		if (incomeTotal == null) {
			incomeTotal = BigDecimal.ZERO;
		}

		if (profileService.getSchool().getProfile().getProfileFromDate().equals(fromDate)) {
			openingBalance = BigDecimal.ZERO;
		} else {
			openingBalance = feeTotal.subtract(expenseTotal).add(incomeTotal);
		}

		expenseTotal = BigDecimal.ZERO;
		feeTotal = BigDecimal.ZERO;

	}

	/**
	 * Income rows of the all-mode book. Every fee from findFeeNotOnProfile is totalled by
	 * findFeesTotal, which reads the cheque flag and grade range from the bean. Each fee with a
	 * positive total becomes an income row named after it, in both cashBookAmounts and
	 * feePaymentSummary.
	 */
	public void findPayments() {
		bankdepositeName = "";
		List<Fee> fees = feeJpa.findFeeNotOnProfile();
		for (Fee fee : fees) {
			CashBookAmount cashBookAmount = new CashBookAmount();
			log.debug(new StringBuilder("FEE NAME").append(fee.getName()).toString());

			totalAmount = findFeesTotal(fee, enablefetchChequePayments, fromDate, toDate, null);
			// compareTo returns 1 only for a positive total, so fees with nothing collected get no
			// row.
			if (totalAmount.compareTo(BigDecimal.ZERO) >= 1) {
				ExpenseGroup expGroup = new ExpenseGroup();
				expGroup.setName(fee.getName());
				bankdepositeName = bankdepositeName + fee.getName();
				expGroup.setIncome(true);
				cashBookAmount.setExpenseGroup(expGroup);
				cashBookAmount.setExpenseGroupTotal(totalAmount);
				cashBookAmounts.add(cashBookAmount);
				feePaymentSummary.add(cashBookAmount);
				feeTotal = feeTotal.add(totalAmount);
			}

		}
		log.debug(new StringBuilder("total Amount in find Payments-2 total amnt").append(totalAmount).toString());
		// findFeesTotal resets totalAmount on every call, so it is set back to the fee sum here.
		// The expense steps that follow add to it and subtract from it.
		totalAmount = feeTotal;
		// With fpSummaryTotal at zero from the caller, this loop gives the same figure as
		// feeTotal.
		for (CashBookAmount cb : feePaymentSummary) {
			fpSummaryTotal = fpSummaryTotal.add(cb.getExpenseGroupTotal());
		}
		// After a book method tempBookAmounts is null; actions that show it rebuild it first.
		tempBookAmounts = null;
	}

	/**
	 * Expense and income groups for the window over all modes. Only groups whose lower-cased name
	 * contains "deposit", "lodgement" or "placement", or is exactly "fd" or "rd", are kept: "Bank
	 * Deposit" and "FD" are kept, "Stationery" is skipped. Each row is [amount, group]. Income
	 * groups add to totalAmount and feeTotal; the others subtract and join the expense summary.
	 */
	public void findExpensePayments() {
		List<Object[]> expensesAndPayments = expensePaymentJpa.findExpensePaymentTotal(fromDate, toDate);
		for (Object[] amountsGroups : expensesAndPayments) {
			ExpenseGroup expenseGroup1 = (ExpenseGroup) amountsGroups[1];
			String name = expenseGroup1.getName();
			String lower = name.toLowerCase();
			if (lower.contains("deposit") || lower.contains("deposite") || lower.contains("lodgement")
					|| lower.contains("placement") || lower.equals("fd") || lower.equals("rd")) {

				BigDecimal amount = (BigDecimal) amountsGroups[0];
				ExpenseGroup expenseGroup = (ExpenseGroup) amountsGroups[1];
				CashBookAmount cash = new CashBookAmount();
				cash.setExpenseGroup(expenseGroup);
				cash.setExpenseGroupTotal(amount);
				cashBookAmounts.add(cash);
				if (expenseGroup.isIncome()) {
					totalAmount = totalAmount.add(amount);
					feeTotal = feeTotal.add(amount);
					log.debug(new StringBuilder("total Amount in ExpensePayments").append(totalAmount).toString());
				} else {
					expensePaymentSummary.add(cash);
					totalAmount = totalAmount.subtract(amount);
					expenseTotal = expenseTotal.add(amount);
					log.debug(new StringBuilder("total Amount in ExpensePayments").append(totalAmount).toString());
				}
			}
		}
		// Adds every summary row to epSummaryTotal, so it relies on the caller having emptied the
		// summary and zeroed the total.
		for (CashBookAmount eb : expensePaymentSummary) {
			epSummaryTotal = epSummaryTotal.add(eb.getExpenseGroupTotal());
		}

	}

	/**
	 * Cash-book groups: every group paid in cash is kept, with no name filter. Income groups add;
	 * the others subtract and join the expense summary.
	 */
	public void findExpensePaymentsCashBook() {
		List<Object[]> expensesAndPayments = expensePaymentJpa.findExpensePaymentTotalByCash(fromDate, toDate);
		for (Object[] amountsGroups : expensesAndPayments) {
			BigDecimal amount = (BigDecimal) amountsGroups[0];
			ExpenseGroup expenseGroup = (ExpenseGroup) amountsGroups[1];
			CashBookAmount cash = new CashBookAmount();
			cash.setExpenseGroup(expenseGroup);
			cash.setExpenseGroupTotal(amount);
			cashBookAmounts.add(cash);
			if (expenseGroup.isIncome()) {
				totalAmount = totalAmount.add(amount);
				feeTotal = feeTotal.add(amount);
				log.debug(new StringBuilder("total Amount in ExpensePayments").append(totalAmount).toString());
			} else {
				expensePaymentSummary.add(cash);
				totalAmount = totalAmount.subtract(amount);
				expenseTotal = expenseTotal.add(amount);
				log.debug(new StringBuilder("total Amount in ExpensePayments").append(totalAmount).toString());
			}
		}
		for (CashBookAmount eb : expensePaymentSummary) {
			epSummaryTotal = epSummaryTotal.add(eb.getExpenseGroupTotal());
		}

	}

	/**
	 * Bank-book groups: every cheque-paid group is kept, and those with deposit-like names are
	 * counted as income, adding to feeTotal instead of expenseTotal.
	 */
	public void findExpensePaymentsBankBook() {
		List<Object[]> expensesAndPayments = expensePaymentJpa.findExpensePaymentTotalByChecque(fromDate, toDate);
		for (Object[] amountsGroups : expensesAndPayments) {
			BigDecimal amount = (BigDecimal) amountsGroups[0];
			ExpenseGroup expenseGroup = (ExpenseGroup) amountsGroups[1];
			CashBookAmount cash = new CashBookAmount();
			cash.setExpenseGroup(expenseGroup);
			String name = expenseGroup.getName();
			String lower = name.toLowerCase();
			if (lower.contains("deposit") || lower.contains("deposite") || lower.contains("lodgement")
					|| lower.contains("placement") || lower.equals("fd") || lower.equals("rd")) {
				// setIncome(true) is written onto the ExpenseGroup object returned by the query,
				// so anything else holding that object sees the change.
				cash.getExpenseGroup().setIncome(true);
			}
			cash.setExpenseGroupTotal(amount);
			cashBookAmounts.add(cash);
			if (expenseGroup.isIncome()) {
				totalAmount = totalAmount.add(amount);
				feeTotal = feeTotal.add(amount);
				log.debug(new StringBuilder("total Amount in ExpensePayments").append(totalAmount).toString());
			} else {
				expensePaymentSummary.add(cash);
				totalAmount = totalAmount.subtract(amount);
				expenseTotal = expenseTotal.add(amount);
				log.debug(new StringBuilder("total Amount in ExpensePayments").append(totalAmount).toString());
			}
		}
		for (CashBookAmount eb : expensePaymentSummary) {
			epSummaryTotal = epSummaryTotal.add(eb.getExpenseGroupTotal());
		}

	}

	/**
	 * Cash-book income rows: the same row building as findPayments, but each fee is totalled by
	 * findFeesTotalCash, so neither the grade range nor the cheque flag applies.
	 */
	public void findPaymentsCashBook() {
		bankdepositeName = "";
		List<Fee> fees = feeJpa.findFeeNotOnProfile();
		for (Fee fee : fees) {
			CashBookAmount cashBookAmount = new CashBookAmount();
			log.debug(new StringBuilder("FEE NAME").append(fee.getName()).toString());

			totalAmount = findFeesTotalCash(fee, true, fromDate, toDate, null);
			if (totalAmount.compareTo(BigDecimal.ZERO) >= 1) {
				ExpenseGroup expGroup = new ExpenseGroup();
				expGroup.setName(fee.getName());
				bankdepositeName = bankdepositeName + fee.getName();
				expGroup.setIncome(true);
				cashBookAmount.setExpenseGroup(expGroup);
				cashBookAmount.setExpenseGroupTotal(totalAmount);
				cashBookAmounts.add(cashBookAmount);
				feePaymentSummary.add(cashBookAmount);
				feeTotal = feeTotal.add(totalAmount);
			}

		}
		log.debug(new StringBuilder("total Amount in find Payments-2 total amnt").append(totalAmount).toString());
		totalAmount = feeTotal;
		for (CashBookAmount cb : feePaymentSummary) {
			fpSummaryTotal = fpSummaryTotal.add(cb.getExpenseGroupTotal());
		}
		tempBookAmounts = null;
	}

	/**
	 * Bank-book income rows, with each fee totalled by findFeesTotalCheque; feeTotal is zeroed
	 * again before the loop.
	 */
	public void findPaymentsBankBook() {
		bankdepositeName = "";
		List<Fee> fees = feeJpa.findFeeNotOnProfile();
		feeTotal = BigDecimal.ZERO;

		for (Fee fee : fees) {
			CashBookAmount cashBookAmount = new CashBookAmount();
			log.debug(new StringBuilder("FEE NAME").append(fee.getName()).toString());
			totalAmount = findFeesTotalCheque(fee, true, fromDate, toDate, null);
			if (totalAmount.compareTo(BigDecimal.ZERO) >= 1) {
				ExpenseGroup expGroup = new ExpenseGroup();
				expGroup.setName(fee.getName());
				bankdepositeName = bankdepositeName + fee.getName();
				expGroup.setIncome(true);
				cashBookAmount.setExpenseGroup(expGroup);
				cashBookAmount.setExpenseGroupTotal(totalAmount);
				cashBookAmounts.add(cashBookAmount);
				feePaymentSummary.add(cashBookAmount);
				feeTotal = feeTotal.add(totalAmount);
			}

		}
		log.debug(new StringBuilder("total Amount in find Payments-2 total amnt").append(totalAmount).toString());
		totalAmount = feeTotal;
		for (CashBookAmount cb : feePaymentSummary) {
			fpSummaryTotal = fpSummaryTotal.add(cb.getExpenseGroupTotal());
		}
		tempBookAmounts = null;
	}

	/**
	 * Each salary row is [amount, month number], and the month number is looked up in listUtils'
	 * month map for the label. Salary rows join cashBookAmounts and move from totalAmount onto
	 * expenseTotal. They stay out of expensePaymentSummary, so epSummaryTotal excludes them.
	 */
	public void findSalaries() {
		List<Object[]> salaries = salaryJpa.findSalariesTotal(fromDate, toDate);

		for (Object[] salaryMonth : salaries) {
			BigDecimal amount = (BigDecimal) salaryMonth[0];
			Integer salMonth = (Integer) salaryMonth[1];
			CashBookAmount cash = new CashBookAmount();
			ExpenseGroup expGroup = new ExpenseGroup();
			// String concatenation turns a month number missing from the map into the text "null".
			expGroup.setName("Salaries for the Month:" + listUtils.getMonthsMap().get(salMonth));
			cash.setExpenseGroup(expGroup);
			cash.setExpenseGroupTotal(amount);
			cashBookAmounts.add(cash);
			totalAmount = totalAmount.subtract(amount);
			expenseTotal = expenseTotal.add(amount);
		}

	}

	/**
	 * Returns CSS style based on the selected payment type.
	 *
	 * @return CSS style for the selected payment type
	 */

	public String getPaymentTypeStyle() {
		// The literal comes first in each test, so a null paymentType reaches the final branch and
		// gets the empty style; matching ignores case.
		if ("CASH".equalsIgnoreCase(paymentType)) {
			return "background-color:#ffe599; font-weight:bold;"; // light yellow
		} else if ("CHEQUE".equalsIgnoreCase(paymentType)) {
			return "background-color:#9fc5e8; font-weight:bold;"; // light blue
		} else if ("ONLINE".equalsIgnoreCase(paymentType)) {
			return "background-color:#b6d7a8; font-weight:bold;"; // light green
		} else if ("DD".equalsIgnoreCase(paymentType)) {
			return "background-color:#d9ead3; font-weight:bold;"; // lighter green
		} else if ("NEFT".equalsIgnoreCase(paymentType)) {
			return "background-color:#cfe2f3; font-weight:bold;"; // pale blue
		} else if ("GOOGLEPAY".equalsIgnoreCase(paymentType)) {
			return "background-color:#fce5cd; font-weight:bold;"; // soft peach
		} else if ("PHONEPAY".equalsIgnoreCase(paymentType)) {
			return "background-color:#ead1dc; font-weight:bold;"; // soft pink/lavender
		} else if ("CREDITCARD".equalsIgnoreCase(paymentType)) {
			return "background-color:#c9daf8; font-weight:bold;"; // soft blue
		} else if ("DEBITCARD".equalsIgnoreCase(paymentType)) {
			return "background-color:#fff2cc; font-weight:bold;"; // very light yellow
		} else if ("PAYTM".equalsIgnoreCase(paymentType)) {
			return "background-color:#d0e0e3; font-weight:bold;"; // blue-grey
		} else if ("UPI".equalsIgnoreCase(paymentType)) {
			return "background-color:#e6b8af; font-weight:bold;"; // soft red
		} else if ("NETBANKING".equalsIgnoreCase(paymentType)) {
			return "background-color:#d5a6bd; font-weight:bold;"; // rose
		} else if ("PAYPAL".equalsIgnoreCase(paymentType)) {
			return "background-color:#b6d7a8; font-weight:bold;"; // light green
		} else if ("BITCOIN".equalsIgnoreCase(paymentType)) {
			return "background-color:#f4cccc; font-weight:bold;"; // soft red
		} else if ("OTHERS".equalsIgnoreCase(paymentType)) {
			return "background-color:#cccccc; font-weight:bold;"; // grey
		} else {
			return ""; // default style
		}

	}

	/**
	 * With no group selected, tempBookAmounts is not rebuilt, so cashBookAmounts receives whatever
	 * the previous action left there, which is null after a book method.
	 */
	public void findFeeGroupFeeAmounts() {
		if (feeGroup != null) {
			findFeeGroupTotal(feeGroup);
		}
		cashBookAmounts = tempBookAmounts;
	}

	/**
	 * Group collection for the window. Each payment becomes a row with its gross total and
	 * discount amount; amountPaid sums what was paid, and totalAmount sums the gross totals of
	 * first payments only.
	 */
	public void findFeeGroupTotal(FeeGroup feeGroup) {
		tempBookAmounts = new ArrayList<CashBookAmount>();
		amountPaid = BigDecimal.ZERO;
		totalAmount = BigDecimal.ZERO;
		BigDecimal tAmount = BigDecimal.ZERO;
		BigDecimal discountAmt = BigDecimal.ZERO;
		BigDecimal totalAmt = BigDecimal.ZERO;

		fromDate = SchoolCalendarUtils.getDateWithoutTime(fromDate);
		toDate = SchoolCalendarUtils.getDateWithoutTime(toDate);
		feePaymentCollectionList = feePaymentJpa.findFeePaymentByFeeGroup(feeGroup, fromDate, toDate);
		for (FeePayment feePay : feePaymentCollectionList) {
			CashBookAmount cashBookAmount = new CashBookAmount();

			// Discount below 100: gross = paid × 100 / (100 − d), to two places. Paid 900 at 10
			// percent gives a gross of 1000.00 and a discount of 100.0000.
			if (feePay.getDiscount() < 100) {
				if (feePay.getDiscount() > 0) {
					totalAmt = (feePay.getAmountPaid().multiply(BigDecimal.valueOf(100.0)))
							.divide(BigDecimal.valueOf(100.0).subtract(BigDecimal.valueOf(feePay.getDiscount())), 2,
									RoundingMode.HALF_UP);
					// The gross is multiplied by d before dividing by 100, so a rate such as 12.5
					// is applied in full; the discount keeps four places.
					discountAmt = totalAmt.multiply(BigDecimal.valueOf(feePay.getDiscount()))
							.divide(BigDecimal.valueOf(100.0), 4, RoundingMode.HALF_UP);
				} else {
					discountAmt = BigDecimal.valueOf(0.0);
					totalAmt = feePay.getTotalAmount();
				}
			} else {
				// A discount of 100 or more counts the whole stored total as discount and skips
				// the gross formula, whose divisor is zero at 100.
				totalAmt = feePay.getTotalAmount();
				discountAmt = totalAmt;
			}
			// setDiscountAmount and setTotalAmount write onto the FeePayment object from the
			// query, so its stored total is replaced by the gross figure for anything that reads
			// it later.
			cashBookAmount.setFeePayment(feePay);
			cashBookAmount.getFeePayment().setDiscountAmount(discountAmt);
			cashBookAmount.setDiscount(discountAmt);
			cashBookAmount.getFeePayment().setTotalAmount(totalAmt);
			tempBookAmounts.add(cashBookAmount);

			// Only payments with no previous payment add their gross to totalAmount; later ones
			// count only in amountPaid.
			if (feePay.getPreviousPayment() == null) {
				if (feePay.getDiscount() > 0 && feePay.getDiscount() < 100) {
					tAmount = (feePay.getAmountPaid().multiply(BigDecimal.valueOf(100.0)))
							.divide(BigDecimal.valueOf(100.0).subtract(BigDecimal.valueOf(feePay.getDiscount())), 2,
									RoundingMode.HALF_UP);
				} else {
					tAmount = feePay.getTotalAmount();
				}
				totalAmount = totalAmount.add(tAmount);
			}

			log.debug(new StringBuilder().append(totalAmount).toString());
			amountPaid = amountPaid.add(feePay.getAmountPaid());

		}
		log.debug(new StringBuilder().append(tempBookAmounts.size()).toString());

	}

	/**
	 * Top ten fees by collection in the window. The fee at index 1 of each row is totalled by
	 * findFeesTotal over all modes. The totals are sorted high to low and cut to ten, and each
	 * kept amount is matched back to a fee name. Names and amounts end as comma-separated strings
	 * in the same order.
	 */
	public void findFeePaymentsOnFee() {
		totalFeeString = null;
		List<String> feeStringLst = new ArrayList<String>();
		List<String> amountStringLst = new ArrayList<String>();
		List<BigDecimal> totalAmt = new ArrayList<>();
		Map<Fee, BigDecimal> feeAmtmap = new HashMap<Fee, BigDecimal>();
		List<Fee> feeList = new ArrayList<Fee>();
		// This local shadows the field. findFeesTotal still replaces the field, tempBookAmounts
		// and the per-mode sums, leaving the last fee's values.
		BigDecimal totalAmount = BigDecimal.ZERO;

		List<Object[]> feeAmount = feeAmountJpa.findFeeAmountNoTransportMaterial(profileService.getSchool().getProfile());
		for (Object[] ob : feeAmount) {
			Fee fe = (Fee) ob[1];
			totalAmount = findFeesTotal(fe, false, fromDate, toDate, null);
			totalAmt.add(totalAmount);
			// A fee that comes back in several rows is totalled once per row and added to the list
			// each time, so it can fill more than one place.
			feeAmtmap.put(fe, totalAmount);
			feeList.add(fe);
		}
		Collections.sort(totalAmt, Collections.reverseOrder());

		List<BigDecimal> topTenAmt = null;
		if (totalAmt.size() > 10) {
			topTenAmt = new ArrayList<BigDecimal>(totalAmt.subList(0, 10));
		} else {
			topTenAmt = new ArrayList<BigDecimal>(totalAmt);
		}

		boolean enableFe = true;
		// Each top amount goes to the first unused fee, among the first ten in query order, whose
		// total equals it by compareTo; a used fee is set to null. Totals A 300, B 500 and C 300
		// give 500 to B, then 300 to A, then 300 to C. An amount whose fee lies beyond the tenth
		// gets no entry. The two lists stay aligned because both gain an entry together.
		for (BigDecimal amt : topTenAmt) {
			enableFe = true;
			if (feeList.size() >= 1 && feeList.get(0) != null && enableFe
					&& feeAmtmap.get(feeList.get(0)).compareTo(amt) == 0) {
				amountStringLst.add(amt.toString());
				feeStringLst.add(feeList.get(0).getName());
				feeList.set(0, null);
				enableFe = false;
			}
			if (feeList.size() >= 2 && feeList.get(1) != null && enableFe
					&& feeAmtmap.get(feeList.get(1)).compareTo(amt) == 0) {
				amountStringLst.add(amt.toString());
				feeStringLst.add(feeList.get(1).getName());
				feeList.set(1, null);
				enableFe = false;
			}
			if (feeList.size() >= 3 && feeList.get(2) != null && enableFe
					&& feeAmtmap.get(feeList.get(2)).compareTo(amt) == 0) {
				amountStringLst.add(amt.toString());
				feeStringLst.add(feeList.get(2).getName());
				feeList.set(2, null);
				enableFe = false;
			}

			if (feeList.size() >= 4 && feeList.get(3) != null && enableFe
					&& feeAmtmap.get(feeList.get(3)).compareTo(amt) == 0) {
				amountStringLst.add(amt.toString());
				feeStringLst.add(feeList.get(3).getName());
				feeList.set(3, null);
				enableFe = false;
			}

			if (feeList.size() >= 5 && feeList.get(4) != null && enableFe
					&& feeAmtmap.get(feeList.get(4)).compareTo(amt) == 0) {
				amountStringLst.add(amt.toString());
				feeStringLst.add(feeList.get(4).getName());
				feeList.set(4, null);
				enableFe = false;
			}

			if (feeList.size() >= 6 && feeList.get(5) != null && enableFe
					&& feeAmtmap.get(feeList.get(5)).compareTo(amt) == 0) {
				amountStringLst.add(amt.toString());
				feeStringLst.add(feeList.get(5).getName());
				feeList.set(5, null);
				enableFe = false;
			}

			if (feeList.size() >= 7 && feeList.get(6) != null && enableFe
					&& feeAmtmap.get(feeList.get(6)).compareTo(amt) == 0) {
				amountStringLst.add(amt.toString());
				feeStringLst.add(feeList.get(6).getName());
				feeList.set(6, null);
				enableFe = false;
			}

			if (feeList.size() >= 8 && feeList.get(7) != null && enableFe
					&& feeAmtmap.get(feeList.get(7)).compareTo(amt) == 0) {
				amountStringLst.add(amt.toString());
				feeStringLst.add(feeList.get(7).getName());
				feeList.set(7, null);
				enableFe = false;
			}

			if (feeList.size() >= 9 && feeList.get(8) != null && enableFe
					&& feeAmtmap.get(feeList.get(8)).compareTo(amt) == 0) {
				amountStringLst.add(amt.toString());
				feeStringLst.add(feeList.get(8).getName());
				feeList.set(8, null);
				enableFe = false;
			}

			if (feeList.size() >= 10 && feeList.get(9) != null && enableFe
					&& feeAmtmap.get(feeList.get(9)).compareTo(amt) == 0) {
				amountStringLst.add(amt.toString());
				feeStringLst.add(feeList.get(9).getName());
				feeList.set(9, null);
				enableFe = false;
			}

		}

		String separator = ",";

		StringBuilder sb = new StringBuilder();
		for (String s : feeStringLst) {
			sb.append(separator).append(s);
		}
		// Names A and B give ",A,B" and then "A,B". With no fees the builder is empty, and
		// the result is an empty string.
		feeString = sb.length() > 0 ? sb.substring(separator.length()) : "";

		separator = ",";
		sb = new StringBuilder();
		for (String s : amountStringLst) {
			sb.append(separator).append(s);
		}
		totalFeeString = sb.length() > 0 ? sb.substring(separator.length()) : "";

	}

	/**
	 * Regular-group collection from the profile start up to now; the current time is stripped
	 * inside.
	 */
	public void fetchTotCollectiononFeeGrp() {
		findFeePaymentsOnFeeGroup(profileService.getSchool().getProfile().getProfileFromDate(), new Date());
	}

	/**
	 * The same group collection over the page's window.
	 */
	public void fetchCollectiononFeeGrp() {
		findFeePaymentsOnFeeGroup(fromDate, toDate);
	}

	/**
	 * amountPaid is reset per group, so each value is that group's own collection: groups
	 * collecting 100 and 50 give "100,50". The parameters shadow the fromDate and toDate
	 * fields, which stay unchanged.
	 */
	public void findFeePaymentsOnFeeGroup(Date fromDate, Date toDate) {
		totalFeeGrpString = "";
		BigDecimal amountPaid = BigDecimal.ZERO;
		List<String> feeGrpStringLst = new ArrayList<String>();
		List<String> amountStringLst = new ArrayList<String>();
		// Every regular group of the profile gets an entry, so a group with no payments shows "0".
		// Whole payment amounts are summed, with no split across fee lines.
		List<FeeGroup> feeGroupList = feeGroupJpa.findRegularFeeGroup(profileService.getSchool().getProfile());
		for (FeeGroup feGrp : feeGroupList) {
			amountPaid = BigDecimal.ZERO;
			// The field is replaced per group, so afterwards it holds the last group's payments.
			feePaymentCollectionList = new ArrayList<FeePayment>();
			Date fDate = SchoolCalendarUtils.getDateWithoutTime(fromDate);
			Date tDate = SchoolCalendarUtils.getDateWithoutTime(toDate);
			feePaymentCollectionList = feePaymentJpa.findFeePaymentByFeeGrp(feGrp, fDate, tDate,
					profileService.getSchool().getProfile());
			for (FeePayment fp : feePaymentCollectionList) {
				amountPaid = amountPaid.add(fp.getAmountPaid());
			}
			amountStringLst.add(amountPaid.toString());
			feeGrpStringLst.add(feGrp.getName());
		}
		String separator = ",";

		StringBuilder sb = new StringBuilder();
		for (String s : feeGrpStringLst) {
			sb.append(separator).append(s);
		}
		feeGroupString = sb.length() > 0 ? sb.substring(separator.length()) : "";

		separator = ",";
		sb = new StringBuilder();
		for (String s : amountStringLst) {
			sb.append(separator).append(s);
		}
		totalFeeGrpString = sb.length() > 0 ? sb.substring(separator.length()) : "";

	}

	/**
	 * openingFeeTotal = feeTotal + openingBalance when both are set, and zero otherwise.
	 */
	public void dayBookXlsReport() throws IOException, ParsePropertyException, InvalidFormatException {
		openingFeeTotal = BigDecimal.ZERO;
		if (openingBalance != null && feeTotal != null) {
			openingFeeTotal = feeTotal.add(openingBalance);
		}
		log.debug(new StringBuilder("opening balsnce is ").append(openingBalance).toString());

		// Run this after a book or day-book action, since the map reads that action's rows, bank
		// accounts and totals. "date" is fromDate alone.
		Map<String, Object> beans = new HashMap<String, Object>();
		beans.put("cashBookAmounts", cashBookAmounts);
		beans.put("bankAccounts", bankAccounts);
		beans.put("feeTotal", feeTotal);
		beans.put("openingFeeTotal", openingFeeTotal);
		beans.put("expenseTotal", expenseTotal);
		beans.put("closingBalance", closingBalance);
		beans.put("openingBalance", openingBalance);
		beans.put("date", fromDate);
		beans.put("school", profileService);
		beans.put("depositeTotal", depositeTotal);
		beans.put("withdrawalTotal", withdrawalTotal);
		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition", "inline;filename=daybook.xls");
		transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/" + dayBookFileName), beans,
				resp.getOutputStream());
		faces.responseComplete();

	}

	/**
	 * Exports the last fee collection search. The cheque sum goes under the key
	 * "chequetotalAmount", and the online sum is not exported.
	 */
	public void feePaymentXlsReport() throws IOException, ParsePropertyException, InvalidFormatException {
		Map<String, Object> beans = new HashMap<String, Object>();
		beans.put("cashBookAmounts", cashBookAmounts);
		beans.put("fee", fee);
		beans.put("totalAmount", totalAmount);
		beans.put("cashtotalAmount", cashtotalAmount);
		beans.put("chequetotalAmount", chqtotalAmount);
		beans.put("fromDate", fromDate);
		beans.put("toDate", toDate);
		beans.put("expenseTotal", expenseTotal);
		beans.put("school", profileService);
		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition", "inline;filename=feePayment.xls");
		transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/" + feePaymentFileName), beans,
				resp.getOutputStream());
		faces.responseComplete();

	}

	public void feePaymentOnDateXlsReport() throws IOException, ParsePropertyException, InvalidFormatException {
		Map<String, Object> beans = new HashMap<String, Object>();
		// The discount sum reads getDiscount from every row, so the rows must carry one, as those
		// built by updateFeeCollection and findFeeGroupTotal do.
		BigDecimal discounts= BigDecimal.ZERO;
		if (cashBookAmounts.size() > 0) {
			for(CashBookAmount cash:cashBookAmounts){
				discounts=discounts.add(cash.getDiscount());
			}
			beans.put("cashBookAmounts", cashBookAmounts);
		} else {
			// An empty list only adds a message; the spreadsheet is still produced, without the
			// rows key and with a zero discount.
			JSFHelper.addSuccessMessage("No Record Found....");
		}
		beans.put("discount", discounts);
		beans.put("amountPaid", amountPaid);
		beans.put("cashamountPaid", cashAmountPaid);
		beans.put("chequeamountPaid", chequeAmountPaid);
		beans.put("fromDate", fromDate);
		beans.put("toDate", toDate);
		beans.put("expenseTotal", expenseTotal);
		beans.put("school", profileService);
		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition", "inline;filename=feePaymentOnDate.xls");
		transformer.transformXLS(
				JSFHelper.getServletContext().getRealPath("/scripts/" + feePaymentOnDateFileName),
				beans, resp.getOutputStream());
		faces.responseComplete();

	}

	/**
	 * Exports the per-account rows from updateFeeCollectionReport. With none, a message is added
	 * and the template gets only the totals.
	 */
	public void feeCollectionOnUserAccountXlsReport() throws IOException, ParsePropertyException, InvalidFormatException {
		Map<String, Object> beans = new HashMap<String, Object>();
		if (cashBookAmount.size() > 0) {
			beans.put("cashBookAmount", cashBookAmount);
		} else {
			JSFHelper.addSuccessMessage("No Record Found....");
		}
		beans.put("amountPaid", amountPaid);
		beans.put("totalAmount", totalAmount);
		beans.put("cashAmountPaid", cashAmountPaid);
		beans.put("chequeAmountPaid", chequeAmountPaid);
		beans.put("onlineAmountPaid", onlineAmountPaid);
		beans.put("school", profileService);
		beans.put("fromDate", fromDate);
		beans.put("toDate", toDate);
		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition", "inline;filename=feeCollectionOnUserAcount.xls");
		transformer.transformXLS(
				JSFHelper.getServletContext().getRealPath("/scripts/" + feeCollectionOnUserAccountFileName),
				beans, resp.getOutputStream());
		faces.responseComplete();
	}

	
	/**
	 * After balanceSheet, the rows and totals exported are those of findcashBookAmounts, the last
	 * step; the closing balances are not in the map.
	 */
	public void balanceSheetXlsReport() throws IOException, ParsePropertyException, InvalidFormatException {
		Map<String, Object> beans = new HashMap<String, Object>();
		beans.put("cashBookAmounts", cashBookAmounts);
		beans.put("fee", fee);
		beans.put("totalAmount", totalAmount);
		beans.put("fromDate", fromDate);
		beans.put("toDate", toDate);
		beans.put("expenseTotal", expenseTotal);
		beans.put("feeTotal", feeTotal);
		beans.put("school", profileService);
		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition", "inline;filename=balanceSheet.xls");
		transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/" + balanceSheetFileName), beans,
				resp.getOutputStream());
		faces.responseComplete();

	}

	/**
	 * Exports findExpenseAmounts' payments and totals; the online expense sum is not in the map.
	 */
	public void accountsXlsReport() throws IOException, ParsePropertyException, InvalidFormatException {
		Map<String, Object> beans = new HashMap<String, Object>();
		beans.put("expensePayments", expensePayments);
		beans.put("fromDate", fromDate);
		beans.put("toDate", toDate);
		beans.put("totalAmount", totalAmount);
		beans.put("cashtotalAmount", cashtotalAmount);
		beans.put("chqtotalAmount", chqtotalAmount);
		beans.put("school", profileService);
		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition", "inline;filename=accounts.xls");
		transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/" + accountsFileName), beans,
				resp.getOutputStream());
		faces.responseComplete();

	}

	/**
	 * Exports the income summary rows and their total from the last book action.
	 */
	public void feePaymentSummaryXlsReport() throws IOException, ParsePropertyException, InvalidFormatException {
		Map<String, Object> beans = new HashMap<String, Object>();
		beans.put("feePaymentSummary", feePaymentSummary);
		beans.put("fromDate", fromDate);
		beans.put("toDate", toDate);
		beans.put("fpSummaryTotal", fpSummaryTotal);
		beans.put("school", profileService);
		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition", "inline;filename=feePaymentSummary.xls");
		transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/" + feePaymentSummaryFileName), beans,
				resp.getOutputStream());
		faces.responseComplete();

	}

	/**
	 * Exports the expense or income-group summary and its total from the last book or income
	 * action.
	 */
	public void expensePaymentSummaryXlsReport() throws IOException, ParsePropertyException, InvalidFormatException {
		Map<String, Object> beans = new HashMap<String, Object>();
		beans.put("expensePaymentSummary", expensePaymentSummary);
		beans.put("fromDate", fromDate);
		beans.put("toDate", toDate);
		beans.put("epSummaryTotal", epSummaryTotal);
		beans.put("school", profileService);
		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition", "inline;filename=expensePaymentSummary.xls");
		transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/" + expensePaymentSummaryFileName),
				beans, resp.getOutputStream());
		faces.responseComplete();

	}	
	/**
	 * Per-fee total used by the day book. When divisionFeeColl is set, Division.valueOf turns it
	 * into a constant, throwing IllegalArgumentException for a name that matches none, and the
	 * query is limited to that division. The dates are passed as given, and only the rows and
	 * totalAmount are reset.
	 */
	public BigDecimal findFeesTotalOld(Fee fee, Date fromDate, Date todate) {
		tempBookAmounts = new ArrayList<CashBookAmount>();
		totalAmount = BigDecimal.ZERO;
		List<Object[]> feesAndPayments = new ArrayList<Object[]>();
		if (divisionFeeColl != null && !divisionFeeColl.isEmpty()) {
			Division div = Division.valueOf(divisionFeeColl);
			feesAndPayments = feePaymentJpa.findFeePaymentByFeeByDivision(fee, fromDate, todate, div);
		} else {
			feesAndPayments = feePaymentJpa.findFeePaymentByFee(fee, fromDate, todate);
		}
		findFeesTotalOld(feesAndPayments, null);
		return totalAmount;
	}	
	/**
	 * The same split as findFeesTotal(List, ...), except that it records discountTAmount, adds
	 * nothing to the per-mode sums and marks no mode on the rows.
	 */
	public BigDecimal findFeesTotalOld(List<Object[]> feesAndPayments, FeePaymentReportVariables fprv) {
		for (Object[] feP : feesAndPayments) {
			FeePayment feePayment = (FeePayment) feP[0];
			FeeAmount feeAmount = (FeeAmount) feP[1];
			FeeAmount feAmnt = new FeeAmount();
			log.debug(new StringBuilder(" feeAmount: ").append(feeAmount.getAmount()).toString());
			log.debug(new StringBuilder(" feePayment: ").append(feePayment.getTotalAmount()).toString());
			BigDecimal feAmountValue = null;
			if (feeAmount.getQuantity() != null) {
				feAmountValue = feeAmount.getAmount().multiply(feeAmount.getQuantity());
			} else {
				feAmountValue = feeAmount.getAmount();
			}
			/* to get percent of the element */
			double discountAmount = 0;
			if (feePayment.getDiscount() > 0) {
				discountAmount = ((feePayment.getDiscount() / 100) * feAmountValue.doubleValue());
				// The plain rate times the line value, rounded to a whole number before any
				// partial-payment adjustment: 10 percent on a line of 1000 gives 100.
				discountTAmount = BigDecimal.valueOf(discountAmount);
				discountTAmount = discountTAmount.setScale(0, RoundingMode.HALF_UP);
				if (!feePayment.getTotalAmount().equals(feePayment.getAmountPaid())) {
					double actualTotal = feePayment.getTotalAmount().doubleValue()
							+ ((feePayment.getTotalAmount().doubleValue() * feePayment.getDiscount())
									/ (100 - feePayment.getDiscount()));
					double partialAmountDifferance = feePayment.getTotalAmount().doubleValue()
							- feePayment.getAmountPaid().doubleValue();
					double discAmount = ((feePayment.getDiscount() / 100) * actualTotal)
							+ partialAmountDifferance;
					double discountPercent = (discAmount * 100) / actualTotal;
					discountAmount = (discountPercent / 100) * feAmountValue.doubleValue();
				}
				feAmnt.setAmount(feAmountValue.subtract(new BigDecimal(discountAmount)));
			} else {
				double amountPaid = feePayment.getAmountPaid().doubleValue();
				double totalAmount = feePayment.getTotalAmount().doubleValue();
				double pendingAmount = totalAmount - amountPaid;
				log.debug(new StringBuilder(" pendingAmount: ").append(pendingAmount).toString());
				double feeAmtPercent = (feAmountValue.doubleValue() / totalAmount) * 100;
				log.debug(new StringBuilder(" feeAmtPercent: ").append(feeAmtPercent).append(" eq total:")
						.append(feePayment.getTotalAmount().equals(feeAmount)).append(": ").append(feePayment.isCleared())
						.toString());
				if (feePayment.getTotalAmount().equals(feeAmount) && pendingAmount > 0) {
					feAmnt.setAmount(feAmountValue.subtract(new BigDecimal(pendingAmount)));
				} else if (pendingAmount > 0) {
					pendingAmount = (feeAmtPercent / 100) * pendingAmount;
					log.debug(new StringBuilder(" pendingFeeAmount: ").append(pendingAmount).toString());
					feAmnt.setAmount(feAmountValue.subtract(new BigDecimal(pendingAmount)));
				} else {
					feAmnt.setAmount(feAmountValue);
				}
				if (feePayment.getParentPayment() != null && feePayment.isDuePayment() && feP.length > 2) {
					FeeAmount actualFeeAmount = (FeeAmount) feP[3];
					FeePayment parentPayment = feePayment.getParentPayment();
					amountPaid = parentPayment.getAmountPaid().doubleValue();
					totalAmount = parentPayment.getTotalAmount().doubleValue();
					log.debug(new StringBuilder("update partialPayment details: ").append(totalAmount).toString());
					if (parentPayment.getDiscount() > 0 && actualFeeAmount.getAmount().doubleValue() != totalAmount) {
						discountAmount = (parentPayment.getDiscount() / 100) * actualFeeAmount.getAmount().doubleValue();
						actualFeeAmount.setAmount(actualFeeAmount.getAmount().subtract(new BigDecimal(discountAmount)));
					}
					feeAmtPercent = (actualFeeAmount.getAmount().doubleValue()
							* actualFeeAmount.getQuantity().doubleValue() / totalAmount) * 100;
					amountPaid = (feeAmtPercent / 100) * feePayment.getAmountPaid().doubleValue();
					log.debug(new StringBuilder(" amountPaid: ").append(amountPaid).toString());
					feAmnt.setAmount(new BigDecimal(amountPaid));
				}
			}
			CashBookAmount cashBookAmount = new CashBookAmount();
			cashBookAmount.setFeeAmount(feAmnt);
			cashBookAmount.setFeePayment(feePayment);
			tempBookAmounts.add(cashBookAmount);
			if (fprv != null) {
				fprv.setTemCahBkAmtList(tempBookAmounts);
			}
			totalAmount = totalAmount.add(feAmnt.getAmount());
			log.debug(new StringBuilder("total Amount in find fees total").append(totalAmount).toString());
		}
		return totalAmount;
	}

	/**
	 * Loads the subjects of the selected grade for the current profile and hands them to
	 * sectionService.updateSectionList.
	 */
	public void updateSection() {
		log.debug(new StringBuilder("---grade----").append(grade).toString());
		List<GradeSubjects> grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(grade,
				profileService.getSchool().getProfile());
		sectionService.updateSectionList(grdSub);
	}

	/**
	 * Payments by grade, optionally narrowed by section and fee, with the gross and discount of
	 * each payment and sums of paid, gross and discount amounts.
	 */
	public void findFeePaymentOnGrade() {
		// The check only adds an error message; the search below still runs.
		if (fromDate.compareTo(toDate) > 0) {
			JSFHelper.addErrorMessage("Start date shouldn't be greater than end date. ");
		}
		tempBookAmounts = new ArrayList<CashBookAmount>();
		amountPaid = BigDecimal.ZERO;
		totalAmount = BigDecimal.ZERO;
		fromDate = SchoolCalendarUtils.getDateWithoutTime(fromDate);
		toDate = SchoolCalendarUtils.getDateWithoutTime(toDate);
		BigDecimal tAmount = BigDecimal.ZERO;
		BigDecimal discountAmt = BigDecimal.ZERO;
		BigDecimal totalAmt = BigDecimal.ZERO;
		totalDiscountPercent=BigDecimal.ZERO;
		totalDiscountAmount=BigDecimal.ZERO;

		feePaymentCollectionList = new ArrayList<FeePayment>();
		// Query choice: grade and section without a fee; grade alone without a fee; or grade,
		// section and fee, taking the payment from index 0 of each row. A grade with a fee but no
		// section, or no grade at all, leaves the list empty.
		if (grade != null && section != null && fee == null) {
		feePaymentCollectionList = feePaymentJpa.findFeePaymentOnGradeSection(grade, section, fromDate, toDate);
		} else if (grade != null && section == null && fee == null) {
			feePaymentCollectionList = feePaymentJpa.findFeePaymentOnGrade(grade, fromDate, toDate);
		} else if (grade != null && section != null && fee != null) {
			List<Object[]>  tempfeePaymentCollectionList = feePaymentJpa.findFeePaymentOnGradeSectionFee(grade, section, fee, fromDate, toDate);
			for (Object[] feP : tempfeePaymentCollectionList) {
				FeePayment feePayment = (FeePayment) feP[0];
				feePaymentCollectionList.add(feePayment);
			}
		}
		
		for (FeePayment feePay : feePaymentCollectionList) {
			CashBookAmount cashBookAmount = new CashBookAmount();

			// Gross = paid × 100 / (100 − d), to two places. A discount of 100 is skipped, since
			// it would make the divisor zero.
			if (feePay.getDiscount() != 0 && feePay.getDiscount() != 100) {
				totalAmt = (feePay.getAmountPaid().multiply(BigDecimal.valueOf(100.0)))
						.divide(BigDecimal.valueOf(100.0).subtract(BigDecimal.valueOf(feePay.getDiscount())), 2,
								RoundingMode.HALF_UP);
				// Discount = gross × d / 100. Paid 850 at 15 percent gives a gross of 1000.00 and
				// a discount of 150.0000.
				discountAmt = totalAmt.multiply(BigDecimal.valueOf(feePay.getDiscount()).divide(BigDecimal.valueOf(100.0)));
			} else {
				discountAmt = BigDecimal.valueOf(0.0);
				totalAmt = feePay.getTotalAmount();
			}
			cashBookAmount.setFeePayment(feePay);
			amountPaid = amountPaid.add(feePay.getAmountPaid());
			cashBookAmount.setFeePayment(feePay);
			// The rounded gross and discount are written onto the FeePayment object from the
			// query, replacing its stored total.
			cashBookAmount.getFeePayment().setTotalAmount(totalAmt.setScale(0, RoundingMode.HALF_UP));
			cashBookAmount.getFeePayment().setDiscountAmount(discountAmt.setScale(0, RoundingMode.HALF_UP));
			totalDiscountAmount=totalDiscountAmount.add(discountAmt.setScale(0, RoundingMode.HALF_UP));
			// Percentages are added payment by payment, not averaged: 10 and 15 give 25.00.
			if (cashBookAmount.getFeePayment().getDiscount() > 0) {
				totalDiscountPercent=totalDiscountPercent.add(new BigDecimal(cashBookAmount.getFeePayment().getDiscount()));
				totalDiscountPercent=totalDiscountPercent.setScale(2, RoundingMode.HALF_UP);
			}
			tempBookAmounts.add(cashBookAmount);
			// First payments add their gross to two places; later payments add the gross and round
			// the running total to a whole number.
			if (feePay.getPreviousPayment() == null) {
				if (feePay.getDiscount() != 0 && feePay.getDiscount() != 100) {
					tAmount = (feePay.getAmountPaid().multiply(BigDecimal.valueOf(100.0)))
							.divide(BigDecimal.valueOf(100.0).subtract(BigDecimal.valueOf(feePay.getDiscount())), 2,
									RoundingMode.HALF_UP);
				} else {
					tAmount = feePay.getTotalAmount();
				}
				totalAmount = totalAmount.add(tAmount);
			}else{
				totalAmount = totalAmount.add(totalAmt).setScale(0,RoundingMode.HALF_UP);
			}

		}

		log.debug(new StringBuilder().append(tempBookAmounts.size()).toString());
		cashBookAmounts = tempBookAmounts;

	}

	/**
	 * Day book for fromDate. toDate is rebuilt from fromDate, so any toDate from the page is
	 * discarded. Then the one-day opening balance, regular fees, deposit-like groups and salaries
	 * run in that order, and the closing rule matches the cash book's. bankAccounts and the
	 * deposit and withdrawal totals are not reset here.
	 */
	public void findDayBookAmounts() {
		totalAmount = BigDecimal.ZERO;
		expenseTotal = BigDecimal.ZERO;
		feeTotal = BigDecimal.ZERO;
		openingBalance = BigDecimal.ZERO;
		closingBalance = BigDecimal.ZERO;
		fpSummaryTotal = BigDecimal.ZERO;
		epSummaryTotal = BigDecimal.ZERO;
		cashBookAmounts = new ArrayList<CashBookAmount>();
		feePaymentSummary = new ArrayList<CashBookAmount>();
		expensePaymentSummary = new ArrayList<CashBookAmount>();
		toDate=SchoolCalendarUtils.addTime(fromDate,23,59);
		calculateOpeningBalance();
		findDayBookFeePayments();
		findExpensePayments();
		findSalaries();
		if (feeTotal != null && openingBalance != null) {
			closingBalance = openingBalance.add(feeTotal);
			if (expenseTotal != null) {
				closingBalance = closingBalance.subtract(expenseTotal);
			}
		} else {
			closingBalance = openingBalance;
		}
		
	}
	
	/**
	 * Regular fees of the profile, each totalled by findFeesTotalOld with the division filter. The
	 * local toDate shadows the field, and both local dates are built from fromDate.
	 */
	public void findDayBookFeePayments() {
		List<Fee> fees = feeJpa.findRegularFee(profileService.getSchool().getProfile());
		for (Fee fee : fees) {
			CashBookAmount cashBookAmount = new CashBookAmount();
			log.debug(new StringBuilder("FEE NAME").append(fee.getName()).toString());
			Date fDate=SchoolCalendarUtils.getDateWithoutTime(fromDate);
			fDate=SchoolCalendarUtils.addTime(fromDate,0,0);
			Date toDate=SchoolCalendarUtils.addTime(fDate,23,59);
			// fromDate here is the bean's field, not the local fDate.
			totalAmount = findFeesTotalOld(fee,fromDate,toDate);
			if (totalAmount.compareTo(BigDecimal.ZERO) >= 1) {
				ExpenseGroup expGroup = new ExpenseGroup();
				expGroup.setName(fee.getName());
				expGroup.setIncome(true);
				cashBookAmount.setExpenseGroup(expGroup);
				cashBookAmount.setExpenseGroupTotal(totalAmount);
				cashBookAmounts.add(cashBookAmount);
				feePaymentSummary.add(cashBookAmount);
				feeTotal = feeTotal.add(totalAmount);
			}

		}
		log.debug(new StringBuilder("total Amount in find Payments-2 total amnt").append(totalAmount).toString());
		totalAmount = feeTotal;
		for (CashBookAmount cb : feePaymentSummary) {
			fpSummaryTotal = fpSummaryTotal.add(cb.getExpenseGroupTotal());
		}
		tempBookAmounts = null;
	}

	/**
	 * Income listing for a valid window. Each group row from the all-mode query is appended to
	 * cashBookAmounts, with that group's payments loaded using the income flag set. Income groups
	 * also form the summary and its total. cashBookAmounts is not reset here, so the caller must
	 * have it non-null, and repeated calls append again.
	 */
	public void findIncomePayments() {
		if (fromDate.compareTo(toDate) <= 0) {
			epSummaryTotal = BigDecimal.ZERO;
			List<Object[]> expensesAndPayments = expensePaymentJpa.findExpensePaymentTotal(fromDate, toDate);
			expensePaymentSummary = new ArrayList<CashBookAmount>();
			for (Object[] amountsGroups : expensesAndPayments) {
				expensePay=new ArrayList<ExpensePayment>();
				BigDecimal amount = (BigDecimal) amountsGroups[0];
				ExpenseGroup expenseGroup = (ExpenseGroup) amountsGroups[1];
				CashBookAmount cash = new CashBookAmount();
				cash.setExpenseGroup(expenseGroup);
				expensePayments = expensePaymentJpa.findExpensePaymentEntities(cash.getExpenseGroup(), fromDate, toDate, true);
				expensePay.addAll(expensePayments);
				cash.setExpenseGroupTotal(amount);
				cash.setExpensePaid(expensePay);
				cashBookAmounts.add(cash);
				if (expenseGroup.isIncome()) {
					expensePaymentSummary.add(cash);
				}
			}
			for (CashBookAmount eb : expensePaymentSummary) {
				epSummaryTotal = epSummaryTotal.add(eb.getExpenseGroupTotal());
			}
		} else {
			JSFHelper.addErrorMessage("Start date shouldn't be greater than end date.");
		}
	}
	/**
	 * Expense view for a valid window: resets the book fields, then lists deposit-like groups and
	 * salaries, with no opening balance.
	 */
	public void loadExpensePayment() {
		if (fromDate.compareTo(toDate) > 0) {
			JSFHelper.addErrorMessage("Start date shouldn't be greater than end date.");
		} else {
			totalAmount = BigDecimal.ZERO;
			expenseTotal = BigDecimal.ZERO;
			feeTotal = BigDecimal.ZERO;
			openingBalance = BigDecimal.ZERO;
			closingBalance = BigDecimal.ZERO;
			fpSummaryTotal = BigDecimal.ZERO;
			epSummaryTotal = BigDecimal.ZERO;
			cashBookAmounts = new ArrayList<CashBookAmount>();
			feePaymentSummary = new ArrayList<CashBookAmount>();
			expensePaymentSummary = new ArrayList<CashBookAmount>();
			findExpensePayments(); 
			findSalaries();
		}
	}

	/**
	 * Division report. It keeps payments in the window whose student's or temporary student's
	 * grade has the selected division. By feeType it then keeps groups without a transport slab
	 * ("Regular Fee") or with one ("Transport Fee").
	 */
	public void fetchfeeCollectionByGradeDivision() {
		if (feeType != null && divisionType != null) {
			cashBookAmountDivisionList = new ArrayList<CashBookAmount>();
			List<CashBookAmount> cashBookList = new ArrayList<CashBookAmount>();
			List<FeePayment> feePaymentList = new ArrayList<FeePayment>();
			fromDate = SchoolCalendarUtils.getDateWithoutTime(fromDate);
			toDate = SchoolCalendarUtils.getDateWithoutTime(toDate);
			amountPaid = BigDecimal.ZERO;
			feePaymentList = feePaymentJpa.findFeePayment(fromDate, toDate);
			int count = 0;
			for (FeePayment feePayment : feePaymentList) {
				// The division is compared as text: its toString against divisionType.name(),
				// ignoring case.
				if (((feePayment.getStudent() != null && feePayment.getStudent().getGrade() != null
						&& feePayment.getStudent().getGrade().getDivision() != null
						&& feePayment.getStudent().getGrade().getDivision().toString()
								.equalsIgnoreCase(divisionType.name()))
						|| (feePayment.getTempStudent() != null && feePayment.getTempStudent().getGrade() != null
								&& feePayment.getTempStudent().getGrade().getDivision() != null
								&& feePayment.getTempStudent().getGrade().getDivision().toString()
										.equalsIgnoreCase(divisionType.name())))
						&& feePayment.getFeeGroup().getTransportFeeSlab() == null && feeType.equalsIgnoreCase("Regular Fee")) {
					CashBookAmount cashBookAmount = new CashBookAmount();
					cashBookAmount.setFeePayment(feePayment);
					// The temporary student's grade takes precedence over the student's for the
					// grade name.
					if(feePayment.getTempStudent() != null) {
					cashBookAmount.setGrade(feePayment.getTempStudent().getGrade().getName());
					}else if(feePayment.getStudent() != null) {
					cashBookAmount.setGrade(feePayment.getStudent().getGrade().getName());
					}
					// The serial counts kept rows across both fee types.
					count++;
					cashBookAmount.setSlNo(count);
					cashBookAmount.setFeegrp(feePayment.getFeeGroup().getName());
					amountPaid = amountPaid.add(feePayment.getAmountPaid());
					cashBookList.add(cashBookAmount);
				}
				else if (((feePayment.getStudent() != null && feePayment.getStudent().getGrade() != null
						&& feePayment.getStudent().getGrade().getDivision() != null
						&& feePayment.getStudent().getGrade().getDivision().toString()
								.equalsIgnoreCase(divisionType.name()))
						|| (feePayment.getTempStudent() != null && feePayment.getTempStudent().getGrade() != null
								&& feePayment.getTempStudent().getGrade().getDivision() != null
								&& feePayment.getTempStudent().getGrade().getDivision().toString()
										.equalsIgnoreCase(divisionType.name())))
						&& feePayment.getFeeGroup().getTransportFeeSlab() != null && feeType.equalsIgnoreCase("Transport Fee")) {
					CashBookAmount cashBookAmount = new CashBookAmount();
					cashBookAmount.setFeePayment(feePayment);
					count++;
					cashBookAmount.setSlNo(count);
					if(feePayment.getTempStudent() != null) {
					cashBookAmount.setGrade(feePayment.getTempStudent().getGrade().getName());
					}else if(feePayment.getStudent() != null) {
					cashBookAmount.setGrade(feePayment.getStudent().getGrade().getName());
					}
					// Only transport rows get a section, and only from a registered student.
					if (feePayment.getStudent() != null) {
						cashBookAmount.setSection(feePayment.getStudent().getSection().getName());
					}
					cashBookAmount.setFeegrp(feePayment.getFeeGroup().getName());
					amountPaid = amountPaid.add(feePayment.getAmountPaid());
					cashBookList.add(cashBookAmount);
				}

			}
			cashBookAmountDivisionList.addAll(cashBookList);
			System.out.println(new StringBuilder("List Size : ").append(cashBookAmountDivisionList.size()).toString());
		}else{
			JSFHelper.addErrorMessage("Select Fee Type and Division type.");
		}
		
	}
	
	/**
	 * Export for the division report. divisionType must be set, and the dates go out as text in
	 * the dd/MMM/yyyy pattern.
	 */
	public void feeCollectionByGradeDivisionXlsReport() throws IOException, ParsePropertyException, InvalidFormatException {
		Map<String, Object> beans = new HashMap<String, Object>();
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy");
		beans.put("cashBookAmounts", cashBookAmountDivisionList);
		beans.put("amountPaid", amountPaid);
		beans.put("fromDate", sdf.format(fromDate));
		beans.put("toDate", sdf.format(toDate));
		beans.put("division", divisionType.name());
		beans.put("school", profileService);
		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition", "inline;filename=feeCollectionReportByGradeDivision.xls");
		transformer.transformXLS(
				JSFHelper.getServletContext().getRealPath("/scripts/" + feeCollectionFileName),
				beans, resp.getOutputStream());
		faces.responseComplete();
	}
	
	/**
	 * Clears the selection and the results. The date window, cheque flag, section, feeGroup,
	 * opening balance and per-mode sums keep their last values; the totals set to null here stay
	 * null until an action sets them.
	 */
	public void reset() {
		log.debug(new StringBuilder("total amount in reset method:").append(totalAmount).toString());
		cashBookAmounts = new ArrayList<CashBookAmount>();
		cashBookAmount = new ArrayList<CashBookAmount>();
		totalAmount = null;
		feeTotal = null;
		expenseTotal = null;
		expensePayments = null;
		closingBalance = null;
		expenseGroup = null;
		fee = null;
		grade = null;
		tograde = null;
		enableOnFee = false;
		cashBookAmountByMaterialCategory = new ArrayList<CashBookAmount>();
		enableMaterialCategory = false;
		feePaymentCollectionList = new ArrayList<FeePayment>();
		totalAmountOfMaterial = BigDecimal.ZERO;
		divisionFeeColl = null;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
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

	public Fee getFee() {
		return fee;
	}

	public void setFee(Fee fee) {
		this.fee = fee;
	}

	/**
	 * The DAO setters replace the autowired instances; later queries go through the objects given.
	 */
	public void setFeePaymentJpa(FeePaymentDao feePaymentJpa) {
		this.feePaymentJpa = feePaymentJpa;
	}

	public BigDecimal getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}

	public List<CashBookAmount> getCashBookAmounts() {
		return cashBookAmounts;
	}

	public void setCashBookAmounts(List<CashBookAmount> cashBookAmounts) {
		this.cashBookAmounts = cashBookAmounts;
	}

	public Expense getExpense() {
		return expense;
	}

	public void setExpense(Expense expense) {
		this.expense = expense;
	}

	public List<ExpensePayment> getExpensePayments() {
		return expensePayments;
	}

	public void setExpensePayments(List<ExpensePayment> expensePayments) {
		this.expensePayments = expensePayments;
	}

	public void setExpensePaymentJpa(ExpensePaymentDao expensePaymentJpa) {
		this.expensePaymentJpa = expensePaymentJpa;
	}

	public BigDecimal getExpenseTotal() {
		return expenseTotal;
	}

	public void setExpenseTotal(BigDecimal expenseTotal) {
		this.expenseTotal = expenseTotal;
	}

	public BigDecimal getFeeTotal() {
		return feeTotal;
	}

	public void setFeeTotal(BigDecimal feeTotal) {
		this.feeTotal = feeTotal;
	}

	public void setSalaryJpa(SalaryDao salaryJpa) {
		this.salaryJpa = salaryJpa;
	}

	public void setListUtils(ListUtils listUtils) {
		this.listUtils = listUtils;
	}

	public boolean isIncome() {
		return income;
	}

	public void setIncome(boolean income) {
		this.income = income;
	}

	public void setFeeJpa(FeeDao feeJpa) {
		this.feeJpa = feeJpa;
	}

	public BigDecimal getOpeningBalance() {
		return openingBalance;
	}

	public void setOpeningBalance(BigDecimal openingBalance) {
		this.openingBalance = openingBalance;
	}

	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

	public BigDecimal getClosingBalance() {
		return closingBalance;
	}

	public void setClosingBalance(BigDecimal closingBalance) {
		this.closingBalance = closingBalance;
	}

	public ExpenseGroup getExpenseGroup() {
		return expenseGroup;
	}

	public void setExpenseGroup(ExpenseGroup expenseGroup) {
		this.expenseGroup = expenseGroup;
	}

	public BigDecimal getOpeningFeeTotal() {
		return openingFeeTotal;
	}

	public void setOpeningFeeTotal(BigDecimal openingFeeTotal) {
		this.openingFeeTotal = openingFeeTotal;
	}

	public List<CashBookAmount> getFeePaymentSummary() {
		return feePaymentSummary;
	}

	public void setFeePaymentSummary(List<CashBookAmount> feePaymentSummary) {
		this.feePaymentSummary = feePaymentSummary;
	}

	public List<CashBookAmount> getExpensePaymentSummary() {
		return expensePaymentSummary;
	}

	public void setExpensePaymentSummary(List<CashBookAmount> expensePaymentSummary) {
		this.expensePaymentSummary = expensePaymentSummary;
	}

	public BigDecimal getFpSummaryTotal() {
		return fpSummaryTotal;
	}

	public void setFpSummaryTotal(BigDecimal fpSummaryTotal) {
		this.fpSummaryTotal = fpSummaryTotal;
	}

	public BigDecimal getEpSummaryTotal() {
		return epSummaryTotal;
	}

	public void setEpSummaryTotal(BigDecimal epSummaryTotal) {
		this.epSummaryTotal = epSummaryTotal;
	}

	public List<FeePayment> getFeePaymentCollectionList() {
		return feePaymentCollectionList;
	}

	public void setFeePaymentCollectionList(List<FeePayment> feePaymentCollectionList) {
		this.feePaymentCollectionList = feePaymentCollectionList;
	}

	public BigDecimal getAmountPaid() {
		return amountPaid;
	}

	public void setAmountPaid(BigDecimal amountPaid) {
		this.amountPaid = amountPaid;
	}

	public Boolean getEnableOnFee() {
		return enableOnFee;
	}

	public void setEnableOnFee(Boolean enableOnFee) {
		this.enableOnFee = enableOnFee;
	}

	public List<BigDecimal> getAmountList() {
		return amountList;
	}

	public void setAmountList(List<BigDecimal> amountList) {
		this.amountList = amountList;
	}

	public CashBookAmount getCashBookAmountss() {
		return cashBookAmountss;
	}

	public void setCashBookAmountss(CashBookAmount cashBookAmountss) {
		this.cashBookAmountss = cashBookAmountss;
	}

	public List<CashBookAmount> getCashBookAmount() {
		return cashBookAmount;
	}

	public void setCashBookAmount(List<CashBookAmount> cashBookAmount) {
		this.cashBookAmount = cashBookAmount;
	}

	public FeeGroup getFeeGroup() {
		return feeGroup;
	}

	public void setFeeGroup(FeeGroup feeGroup) {
		this.feeGroup = feeGroup;
	}

	public String getFeeString() {
		return feeString;
	}

	public void setFeeString(String feeString) {
		this.feeString = feeString;
	}

	public String getFeeGroupString() {
		return feeGroupString;
	}

	public void setFeeGroupString(String feeGroupString) {
		this.feeGroupString = feeGroupString;
	}

	public String getTotalFeeGrpString() {
		return totalFeeGrpString;
	}

	public void setTotalFeeGrpString(String totalFeeGrpString) {
		this.totalFeeGrpString = totalFeeGrpString;
	}

	public String getTotalFeeString() {
		return totalFeeString;
	}

	public void setTotalFeeString(String totalFeeString) {
		this.totalFeeString = totalFeeString;
	}

	public Grade getGrade() {
		return grade;
	}

	public void setGrade(Grade grade) {
		this.grade = grade;
	}

	public Grade getTograde() {
		return tograde;
	}

	public void setTograde(Grade tograde) {
		this.tograde = tograde;
	}

	public boolean isEnablefetchChequePayments() {
		return enablefetchChequePayments;
	}

	public void setEnablefetchChequePayments(boolean enablefetchChequePayments) {
		this.enablefetchChequePayments = enablefetchChequePayments;
	}

	public List<CashBookAmount> getCashBookAmountByMaterialCategory() {
		return cashBookAmountByMaterialCategory;
	}

	public void setCashBookAmountByMaterialCategory(List<CashBookAmount> cashBookAmountByMaterialCategory) {
		this.cashBookAmountByMaterialCategory = cashBookAmountByMaterialCategory;
	}

	public BigDecimal getTotalAmountOfMaterial() {
		return totalAmountOfMaterial;
	}

	public void setTotalAmountOfMaterial(BigDecimal totalAmountOfMaterial) {
		this.totalAmountOfMaterial = totalAmountOfMaterial;
	}

	public Boolean getEnableMaterialCategory() {
		return enableMaterialCategory;
	}

	public void setEnableMaterialCategory(Boolean enableMaterialCategory) {
		this.enableMaterialCategory = enableMaterialCategory;
	}

	public BigDecimal getCashAmountPaid() {
		return cashAmountPaid;
	}

	public void setCashAmountPaid(BigDecimal cashAmountPaid) {
		this.cashAmountPaid = cashAmountPaid;
	}

	public BigDecimal getChequeAmountPaid() {
		return chequeAmountPaid;
	}

	public void setChequeAmountPaid(BigDecimal chequeAmountPaid) {
		this.chequeAmountPaid = chequeAmountPaid;
	}

	public BigDecimal getChqtotalAmount() {
		return chqtotalAmount;
	}

	public void setChqtotalAmount(BigDecimal chqtotalAmount) {
		this.chqtotalAmount = chqtotalAmount;
	}

	public BigDecimal getCashtotalAmount() {
		return cashtotalAmount;
	}

	public void setCashtotalAmount(BigDecimal cashtotalAmount) {
		this.cashtotalAmount = cashtotalAmount;
	}

	public BigDecimal getTotalBalance() {
		return totalBalance;
	}

	public void setTotalBalance(BigDecimal totalBalance) {
		this.totalBalance = totalBalance;
	}

	public Boolean getEnableBankBook() {
		return enableBankBook;
	}

	public void setEnableBankBook(Boolean enableBankBook) {
		this.enableBankBook = enableBankBook;
	}

	public List<BankAccount> getBankAccounts() {
		return bankAccounts;
	}

	public void setBankAccounts(List<BankAccount> bankAccounts) {
		this.bankAccounts = bankAccounts;
	}

	public BigDecimal getDepositeTotal() {
		return depositeTotal;
	}

	public void setDepositeTotal(BigDecimal depositeTotal) {
		this.depositeTotal = depositeTotal;
	}

	public BigDecimal getWithdrawalTotal() {
		return withdrawalTotal;
	}

	public void setWithdrawalTotal(BigDecimal withdrawalTotal) {
		this.withdrawalTotal = withdrawalTotal;
	}

	public String getBankdepositeName() {
		return bankdepositeName;
	}

	public void setBankdepositeName(String bankdepositeName) {
		this.bankdepositeName = bankdepositeName;
	}

	public BigDecimal getBankClosingBalance() {
		return bankClosingBalance;
	}

	public void setBankClosingBalance(BigDecimal bankClosingBalance) {
		this.bankClosingBalance = bankClosingBalance;
	}

	public BigDecimal getCashClosingBalance() {
		return cashClosingBalance;
	}

	public void setCashClosingBalance(BigDecimal cashClosingBalance) {
		this.cashClosingBalance = cashClosingBalance;
	}

	public Boolean getBnrbalancesheet() {
		return bnrbalancesheet;
	}

	public void setBnrbalancesheet(Boolean bnrbalancesheet) {
		this.bnrbalancesheet = bnrbalancesheet;
	}

	public BigDecimal getOnlineTotalAmount() {
		return onlineTotalAmount;
	}

	public void setOnlineTotalAmount(BigDecimal onlineTotalAmount) {
		this.onlineTotalAmount = onlineTotalAmount;
	}

	public BigDecimal getTotalOnlineAmount() {
		return totalOnlineAmount;
	}

	public void setTotalOnlineAmount(BigDecimal totalOnlineAmount) {
		this.totalOnlineAmount = totalOnlineAmount;
	}

	public String getMaterialCategoryWiseFileName() {
		return materialCategoryWiseFileName;
	}

	public void setMaterialCategoryWiseFileName(String materialCategoryWiseFileName) {
		this.materialCategoryWiseFileName = materialCategoryWiseFileName;
	}

	public String getBankBookFileName() {
		return bankBookFileName;
	}

	public void setBankBookFileName(String bankBookFileName) {
		this.bankBookFileName = bankBookFileName;
	}

	public String getFeePaymentFileName() {
		return feePaymentFileName;
	}

	public void setFeePaymentFileName(String feePaymentFileName) {
		this.feePaymentFileName = feePaymentFileName;
	}

	public String getFeePaymentOnDateFileName() {
	    return feePaymentOnDateFileName;
	}

	public void setFeePaymentOnDateFileName(String feePaymentOnDateFileName) {
	    this.feePaymentOnDateFileName = feePaymentOnDateFileName;
	}

	public String getBalanceSheetFileName() {
		return balanceSheetFileName;
	}

	public void setBalanceSheetFileName(String balanceSheetFileName) {
		this.balanceSheetFileName = balanceSheetFileName;
	}

	public String getAccountsFileName() {
		return accountsFileName;
	}

	public void setAccountsFileName(String accountsFileName) {
		this.accountsFileName = accountsFileName;
	}

	public String getFeePaymentSummaryFileName() {
		return feePaymentSummaryFileName;
	}

	public void setFeePaymentSummaryFileName(String feePaymentSummaryFileName) {
		this.feePaymentSummaryFileName = feePaymentSummaryFileName;
	}

	public BigDecimal getDdAmountPaid() {
		return ddAmountPaid;
	}

	public void setDdAmountPaid(BigDecimal ddAmountPaid) {
		this.ddAmountPaid = ddAmountPaid;
	}

	public BigDecimal getNeftAmountPaid() {
		return neftAmountPaid;
	}

	public void setNeftAmountPaid(BigDecimal neftAmountPaid) {
		this.neftAmountPaid = neftAmountPaid;
	}

	public BigDecimal getOnlineAmountPaid() {
		return onlineAmountPaid;
	}

	public void setOnlineAmountPaid(BigDecimal onlineAmountPaid) {
		this.onlineAmountPaid = onlineAmountPaid;
	}

	public boolean isEnableExcludedCollection() {
		return enableExcludedCollection;
	}

	public void setEnableExcludedCollection(boolean enableExcludedCollection) {
		this.enableExcludedCollection = enableExcludedCollection;
	}

	public String getDivisionFeeColl() {
		return divisionFeeColl;
	}

	public void setDivisionFeeColl(String divisionFeeColl) {
		this.divisionFeeColl = divisionFeeColl;
	}

	public BigDecimal getDiscountTAmount() {
		return discountTAmount;
	}

	public void setDiscountTAmount(BigDecimal discountTAmount) {
		this.discountTAmount = discountTAmount;
	}

	public Section getSection() {
		return section;
	}

	public void setSection(Section section) {
		this.section = section;
	}

	public BigDecimal getTotalDiscountAmount() {
		return totalDiscountAmount;
	}

	public void setTotalDiscountAmount(BigDecimal totalDiscountAmount) {
		this.totalDiscountAmount = totalDiscountAmount;
	}

	public BigDecimal getTotalDiscountPercent() {
		return totalDiscountPercent;
	}

	public void setTotalDiscountPercent(BigDecimal totalDiscountPercent) {
		this.totalDiscountPercent = totalDiscountPercent;
	}

	public BigDecimal getAmountTotal() {
		return amountTotal;
	}

	public void setAmountTotal(BigDecimal amountTotal) {
		this.amountTotal = amountTotal;
	}

	public List<ExpensePayment> getExpensePay() {
		return expensePay;
	}

	public void setExpensePay(List<ExpensePayment> expensePay) {
		this.expensePay = expensePay;
	}

	public BigDecimal getOnlineRefTotalAmount() {
		return onlineRefTotalAmount;
	}

	public void setOnlineRefTotalAmount(BigDecimal onlineRefTotalAmount) {
		this.onlineRefTotalAmount = onlineRefTotalAmount;
	}

	public BigDecimal getPhonePeTotalAmount() {
		return phonePeTotalAmount;
	}

	public void setPhonePeTotalAmount(BigDecimal phonePeTotalAmount) {
		this.phonePeTotalAmount = phonePeTotalAmount;
	}

	public BigDecimal getCreditCardTotalAmount() {
		return creditCardTotalAmount;
	}

	public void setCreditCardTotalAmount(BigDecimal creditCardTotalAmount) {
		this.creditCardTotalAmount = creditCardTotalAmount;
	}

	public BigDecimal getDebitCardTotalAmount() {
		return debitCardTotalAmount;
	}

	public void setDebitCardTotalAmount(BigDecimal debitCardTotalAmount) {
		this.debitCardTotalAmount = debitCardTotalAmount;
	}

	public BigDecimal getPaytmTotalAmount() {
		return paytmTotalAmount;
	}

	public void setPaytmTotalAmount(BigDecimal paytmTotalAmount) {
		this.paytmTotalAmount = paytmTotalAmount;
	}

	public BigDecimal getUpiTotalAmount() {
		return upiTotalAmount;
	}

	public void setUpiTotalAmount(BigDecimal upiTotalAmount) {
		this.upiTotalAmount = upiTotalAmount;
	}

	public BigDecimal getNetBankingTotalAmount() {
		return netBankingTotalAmount;
	}

	public void setNetBankingTotalAmount(BigDecimal netBankingTotalAmount) {
		this.netBankingTotalAmount = netBankingTotalAmount;
	}

	public BigDecimal getPaypalTotalAmount() {
		return paypalTotalAmount;
	}

	public void setPaypalTotalAmount(BigDecimal paypalTotalAmount) {
		this.paypalTotalAmount = paypalTotalAmount;
	}

	public BigDecimal getBitcoinTotalAmount() {
		return bitcoinTotalAmount;
	}

	public void setBitcoinTotalAmount(BigDecimal bitcoinTotalAmount) {
		this.bitcoinTotalAmount = bitcoinTotalAmount;
	}

	public BigDecimal getOthersTotalAmount() {
		return othersTotalAmount;
	}

	public void setOthersTotalAmount(BigDecimal othersTotalAmount) {
		this.othersTotalAmount = othersTotalAmount;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public BigDecimal getGooglePayTotalAmount() {
		return googlePayTotalAmount;
	}

	public void setGooglePayTotalAmount(BigDecimal googlePayTotalAmount) {
		this.googlePayTotalAmount = googlePayTotalAmount;
	}

	public BigDecimal getGooglePayAmountPaid() {
		return googlePayAmountPaid;
	}

	public void setGooglePayAmountPaid(BigDecimal googlePayAmountPaid) {
		this.googlePayAmountPaid = googlePayAmountPaid;
	}

	public BigDecimal getPhonePeAmountPaid() {
		return phonePeAmountPaid;
	}

	public void setPhonePeAmountPaid(BigDecimal phonePeAmountPaid) {
		this.phonePeAmountPaid = phonePeAmountPaid;
	}

	public BigDecimal getCreditCardAmountPaid() {
		return creditCardAmountPaid;
	}

	public void setCreditCardAmountPaid(BigDecimal creditCardAmountPaid) {
		this.creditCardAmountPaid = creditCardAmountPaid;
	}

	public BigDecimal getDebitCardAmountPaid() {
		return debitCardAmountPaid;
	}

	public void setDebitCardAmountPaid(BigDecimal debitCardAmountPaid) {
		this.debitCardAmountPaid = debitCardAmountPaid;
	}

	public BigDecimal getPaytmAmountPaid() {
		return paytmAmountPaid;
	}

	public void setPaytmAmountPaid(BigDecimal paytmAmountPaid) {
		this.paytmAmountPaid = paytmAmountPaid;
	}

	public BigDecimal getUpiAmountPaid() {
		return upiAmountPaid;
	}

	public void setUpiAmountPaid(BigDecimal upiAmountPaid) {
		this.upiAmountPaid = upiAmountPaid;
	}

	public BigDecimal getNetBankingAmountPaid() {
		return netBankingAmountPaid;
	}

	public void setNetBankingAmountPaid(BigDecimal netBankingAmountPaid) {
		this.netBankingAmountPaid = netBankingAmountPaid;
	}

	public BigDecimal getPaypalAmountPaid() {
		return paypalAmountPaid;
	}

	public void setPaypalAmountPaid(BigDecimal paypalAmountPaid) {
		this.paypalAmountPaid = paypalAmountPaid;
	}

	public BigDecimal getBitcoinAmountPaid() {
		return bitcoinAmountPaid;
	}

	public void setBitcoinAmountPaid(BigDecimal bitcoinAmountPaid) {
		this.bitcoinAmountPaid = bitcoinAmountPaid;
	}

	public BigDecimal getOthersAmountPaid() {
		return othersAmountPaid;
	}

	public void setOthersAmountPaid(BigDecimal othersAmountPaid) {
		this.othersAmountPaid = othersAmountPaid;
	}

	public String getFeeType() {
		return feeType;
	}

	public void setFeeType(String feeType) {
		this.feeType = feeType;
	}

	public Division getDivisionType() {
		return divisionType;
	}

	public void setDivisionType(Division divisionType) {
		this.divisionType = divisionType;
	}

	public List<CashBookAmount> getCashBookAmountDivisionList() {
		return cashBookAmountDivisionList;
	}

	public void setCashBookAmountDivisionList(List<CashBookAmount> cashBookAmountDivisionList) {
		this.cashBookAmountDivisionList = cashBookAmountDivisionList;
	}

}
