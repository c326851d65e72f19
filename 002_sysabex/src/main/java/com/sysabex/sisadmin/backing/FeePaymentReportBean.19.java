package com.sysabex.sisadmin.backing;
import com.ibm.icu.text.RuleBasedNumberFormat;
import com.sysabex.sisadmin.entity.CashBookAmount;
import com.sysabex.sisadmin.entity.Fee;
import com.sysabex.sisadmin.entity.FeeAmount;
import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.FeePayment;
import com.sysabex.sisadmin.entity.FeePaymentReportVariables;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentReportVariables;
import com.sysabex.sisadmin.entity.TempStudent;
import com.sysabex.sisadmin.entity.dao.FeePaymentDao;
import com.sysabex.sisadmin.service.MessagePollerService;
import com.sysabex.sisadmin.type.Division;
import com.sysabex.sisadmin.utils.ListUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import javax.faces.model.SelectItem;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * List bean to view fee details for a student.
 *
 */
@Component("feePaymentReportBean")
@Scope("session")
public class FeePaymentReportBean extends FeePaymentRegisterBean {

	/**
	 * The class is session scoped. Every field keeps its value between requests of the same user
	 * session and is not shared with other sessions.
	 */
	private String allFeeCollectionFileName="dailyFeesCollection.xls";
	private String divisionWiseFeeCollectionFileName="divisionWiseFeeStatement.xls";
	// Below members used for selected Date
		private Date paymentDate=new Date();
	/**
	 * Starts as a single space rather than null, so reading it before setCommonReportFileName
	 * returns a non-null string.
	 */
	private String CommonReportFileName = " ";
	private boolean tm=false;

/**
 * Non-static inner class, so every instance keeps a reference to the enclosing session bean and
 * can only be created through one. Each instance pairs a date with a list of
 * StudentReportVariables rows, and xlsReportList collects these pairs.
 */
public class FeePaymentCollectionXls
	{
		List<StudentReportVariables> optimizedFeePaymentList;
		private Date paymentsDate;
		public List<StudentReportVariables> getOptimizedFeePaymentList() {
			return optimizedFeePaymentList;
		}
		public void setOptimizedFeePaymentList(List<StudentReportVariables> optimizedFeePaymentList) {
			// Stores the caller's list itself, not a copy, so later changes made through that
			// reference show up here.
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
	 * Each feeBT total starts at BigDecimal.ZERO, so add() can accumulate into it without a null
	 * check.
	 */
	private BigDecimal feeBT8=BigDecimal.ZERO;
	private BigDecimal feeBT9=BigDecimal.ZERO;
	private BigDecimal feeBT10=BigDecimal.ZERO;
	private BigDecimal feeBT11=BigDecimal.ZERO;
	private BigDecimal feeBT12=BigDecimal.ZERO;
	private BigDecimal feeBT13=BigDecimal.ZERO;
	private BigDecimal feeBT14=BigDecimal.ZERO;
	private BigDecimal feeBT15=BigDecimal.ZERO;
	private BigDecimal feeBT16=BigDecimal.ZERO;
	private BigDecimal feeBT17=BigDecimal.ZERO;
	private BigDecimal feeBT18=BigDecimal.ZERO;
	private BigDecimal feeBT19=BigDecimal.ZERO;
	private BigDecimal feeBT20=BigDecimal.ZERO;
	
	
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
	// Returns this class's own autowired feePaymentJpa. Because this overrides the parent getter,
	// code in FeePaymentRegisterBean that calls getFeePaymentJpa() also gets this instance.
	return feePaymentJpa;
}

 
private boolean enableStudent = false;
private boolean partial = false;

private String paymentType;
	private Student student;
	private TempStudent tempStudent;
	/**
	 * These Integer wrappers start null. Unboxing any of these counts into an int before it is set
	 * throws NullPointerException.
	 */
	private Integer monthCount;
	private String receiptNo;
	private Integer monthCCount;
	private Integer termCount;
	private Integer termCCount;
	private Integer termMonthCount;
	private Integer anualCount;

	private Integer paymentCount;
	private Date transDate;
	/**
	 * Stays null until setDf is called, because nothing in this class creates the formatter.
	 */
	private RuleBasedNumberFormat df;
	private String words;
	private List<String> paidMonthTermNameList = new ArrayList<String>(); 
	/**
	 * Unlike the lists initialised to empty, cashBookAmounts, feeAmountList,
	 * feeAmountListForPrint, optimizedLists and divisionL start null until their setters run.
	 * Callers iterating them must allow for that.
	 */
	private List<CashBookAmount> cashBookAmounts;
	private CashBookAmount cashBookAmount;

	/**
	 * No access modifier, so this field is visible to the whole package, unlike the private fields
	 * around it. The same applies to transportFeeGroupL, taxPaid and divisionFPReportList.
	 */
	List<Student> studFullyPaidList =new ArrayList<Student>();
	
	/**
	 * These grand totals start at zero and persist for the session. A new report has to reset them
	 * before summing, or it adds onto the figures from the previous run.
	 */
	private BigDecimal  totalAmountTotal = BigDecimal.ZERO;
	private BigDecimal  paidAmountTotal = BigDecimal.ZERO;
	private BigDecimal  balanceAmountTotal = BigDecimal.ZERO;
	private String hasPaid;
	private int transportMonth;
	private FeeGroup transportGrpName;
	List<FeeGroup> transportFeeGroupL=new ArrayList<FeeGroup>();

	private boolean download;
	/**
	 * Held as a double, while the amounts are BigDecimal. A value like 0.1 has no exact binary
	 * form: new BigDecimal(double) carries that error into the result, whereas BigDecimal.valueOf
	 * uses the shortest decimal string.
	 */
	private double discountPercent;
	private boolean enableChallenRcpt;
	private int feemonth;
	@Autowired
	private ListUtils listUtils;
	@Autowired
	private FeePaymentDao feePaymentJpa;
	@Autowired
	private CashBookBean cashBookBean;
	private FeePayment feePayment;
	private List<FeeAmount> feeAmountList;
	private List<FeeAmount> feeAmountListForPrint;
	private ArrayList<FeePayment> fpTotalList = new ArrayList<FeePayment>();
	private boolean enableAmt = false;
	private Fee fee;
	/**
	 * This is a Boolean, not a boolean, so it starts null. Using it directly in a condition before
	 * it is set throws NullPointerException.
	 */
	private Boolean enable;
	private BigDecimal amountPaid;
	BigDecimal taxPaid = BigDecimal.ZERO;
	private List<String> feeMonths = new LinkedList<String>();
	/**
	 * 12 is only the initial capacity. The list starts empty and can grow past twelve entries.
	 */
	private List<String> paidMonths = new ArrayList<String>(12);
	private List<String> feeTerms = new LinkedList<String>();
	private List<String> paidTerms = new ArrayList<String>();
	private List<String> paidFeeGroupNames = new ArrayList<String>();
	private List<String> feeGroupAliasNames = new ArrayList<String>();
	private Integer custQuantity;
	private BigDecimal studentTotalAmount = BigDecimal.ZERO;
	private BigDecimal studentPaidAmount = BigDecimal.ZERO;
	private BigDecimal studentActualTotalAmount = BigDecimal.ZERO;
	private BigDecimal studentPendingAmount = BigDecimal.ZERO;
	private List<StudentReportVariables> optimizedLists;
	private Date monthStartDate;
	private Date monthEndDate;
	private List<FeePaymentCollectionXls> xlsReportList = new ArrayList<FeePaymentCollectionXls>();
	List<FeePaymentReportVariables> divisionFPReportList = new ArrayList<FeePaymentReportVariables>();
	private List<Division> divisionL;
	private boolean customFee;
	private boolean dateStudentWiseFeeColl;
	/**
	 * Protected as well as autowired, so subclasses can use the injected service directly as well
	 * as through the getter.
	 */
	@Autowired
	protected MessagePollerService messagePollerService;
	/**
	 * Defaults to "single". The setter does not check the value, so any string passed in is kept
	 * as is.
	 */
	private String selectionMode = "single";
	private String smsTemp;
	private boolean enablefgTransport;
	private boolean enableMonth = false;
	private List<SelectItem> transportSlabFeeList = new ArrayList<SelectItem>();
	private List<SelectItem> transportSlabList = new ArrayList<SelectItem>();

public Student getStudent() {
		return student;
	}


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


	/**
	 * List getters hand back the stored list itself. A caller that adds to or clears it changes
	 * this bean's state for the rest of the session.
	 */
	public List<String> getPaidMonthTermNameList() {
		return paidMonthTermNameList;
	}


	public void setPaidMonthTermNameList(List<String> paidMonthTermNameList) {
		this.paidMonthTermNameList = paidMonthTermNameList;
	}


	public List<CashBookAmount> getCashBookAmounts() {
		return cashBookAmounts;
	}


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


	/**
	 * Like getFeePaymentJpa, this override makes inherited code use the ListUtils injected into
	 * this subclass.
	 */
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


	public void setFeemonth(int feemonth) {
		this.feemonth = feemonth;
	}


	public boolean isDownload() {
		return download;
	}


	public void setDownload(boolean download) {
		this.download = download;
	}


	public BigDecimal getStudentTotalAmount() {
		return studentTotalAmount;
	}


	public void setStudentTotalAmount(BigDecimal studentTotalAmount) {
		this.studentTotalAmount = studentTotalAmount;
	}


	/**
	 * paymentDate defaults to the moment the session bean was created. It is not refreshed per
	 * request, so it keeps that value until setPaymentDate is called.
	 */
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


	/**
	 * Typed as ArrayList rather than List, so the setter accepts only ArrayList instances, and
	 * that is checked at compile time.
	 */
	public ArrayList<FeePayment> getFpTotalList() {
		return fpTotalList;
	}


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


	public void setSmsTemp(String smsTemp) {
		this.smsTemp = smsTemp;
	}


	/**
	 * discountTAmount is not declared in this class, so this getter and its setter work on the
	 * field inherited from FeePaymentRegisterBean.
	 */
	public BigDecimal getDiscountTAmount() {
		return discountTAmount;
	}


	public void setDiscountTAmount(BigDecimal discountTAmount) {
		this.discountTAmount = discountTAmount;
	}


	
	
	
}
