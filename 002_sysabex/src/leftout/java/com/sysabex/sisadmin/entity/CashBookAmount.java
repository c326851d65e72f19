/*
 * Plain data holder for one row of cash-book data. It pairs fee and expense records (payment,
 * amount, group) with flattened display strings, per-mode paid amounts and group totals. No method
 * computes anything: callers fill every value through the setters and read it back through the
 * getters, so the caller decides which fields a given row uses. The two lists start empty, so
 * their getters return a usable list until a setter replaces it.
 */
package com.sysabex.sisadmin.entity;

import com.sysabex.sisadmin.type.PaymentType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Transient;

public class CashBookAmount {

	private FeeAmount feeAmount;
	private FeePayment feePayment;
	/**
	 * Independent of the String field named Date below; setting one never updates the other.
	 */
	private Date transDate;
	private ExpensePayment expensePayment;
	private ExpenseGroup expenseGroup;
	private FeeGroup feeGroup;
	private BigDecimal feeGroupTotal;
	private BigDecimal expenseGroupTotal;
	
	private Integer id;
	/**
	 * This field's name matches the imported java.util.Date type. In type positions such as
	 * transDate's declaration, Java still resolves Date to the type. In expressions such as those
	 * in getDate and setDate, Date names this String field.
	 */
	private String Date;
	private String name;
	private String grade;
	private String feegrp;
	private String Section;
	private String cancelled;
	private String feeName;
	private String materialCategory;

	private Users user;
	private Student student;	
	/**
	 * The enum fields and the String fields chequeTypes and cashTypes are stored separately and
	 * are never synchronised, so a caller that sets one form must set the other itself if both are
	 * read.
	 */
	private PaymentType chequeType;
	private PaymentType cashType;
	private String chequeTypes;
	private String cashTypes;

	/**
	 * amountPaid is not derived from the cash, cheque and online amounts. All four are set
	 * separately and start as null, so readers must handle null, for example before adding them
	 * with BigDecimal.add.
	 */
	private BigDecimal amountPaid;
	private BigDecimal cashAmountPaid;
	private BigDecimal chequeAmountPaid;
	private BigDecimal onlineAmountPaid;
	
	/**
	 * Starts as an empty list. The setter stores whatever reference it is given, including null,
	 * after which getExpensePaid returns null.
	 */
	private List<ExpensePayment> expensePaid = new ArrayList<>();

	private BigDecimal subTotal;
	
	/**
	 * Defaults to zero, so getDiscount returns a value that is safe to use in arithmetic until
	 * setDiscount is called. It has package-private access, so classes in the same package can
	 * also read or change it directly.
	 */
	@Transient 
	BigDecimal discount = BigDecimal.ZERO;
	
	/**
	 * Starts empty, like expensePaid. setFeepaymentList replaces the reference and does not copy
	 * the elements.
	 */
	private List<FeePayment> feepaymentList = new ArrayList<FeePayment>();
	
	

	/**
	 * used for numbering as SL.No
	 */
	@Transient
	private Integer slNo;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getSection() {
		return Section;
	}

	public void setSection(String section) {
		// No "this." is needed because the field is Section and the parameter is section, which
		// are distinct names in case-sensitive Java.
		Section = section;
	}


	public FeeAmount getFeeAmount() {
		return feeAmount;
	}

	public void setFeeAmount(FeeAmount feeAmount) {
		this.feeAmount = feeAmount;
	}

	public FeePayment getFeePayment() {
		return feePayment;
	}

	public void setFeePayment(FeePayment feePayment) {
		this.feePayment = feePayment;
	}

	public Date getTransDate() {
		return transDate;
	}

	public void setTransDate(Date transDate) {
		this.transDate = transDate;
	}

	public ExpensePayment getExpensePayment() {
		return expensePayment;
	}

	public void setExpensePayment(ExpensePayment expensePayment) {
		this.expensePayment = expensePayment;
	}

	public ExpenseGroup getExpenseGroup() {
		return expenseGroup;
	}

	public void setExpenseGroup(ExpenseGroup expenseGroup) {
		this.expenseGroup = expenseGroup;
	}

	public FeeGroup getFeeGroup() {
		return feeGroup;
	}

	public void setFeeGroup(FeeGroup feeGroup) {
		this.feeGroup = feeGroup;
	}

	public BigDecimal getFeeGroupTotal() {
		return feeGroupTotal;
	}

	public void setFeeGroupTotal(BigDecimal feeGroupTotal) {
		this.feeGroupTotal = feeGroupTotal;
	}

	public BigDecimal getExpenseGroupTotal() {
		return expenseGroupTotal;
	}

	public void setExpenseGroupTotal(BigDecimal expenseGroupTotal) {
		this.expenseGroupTotal = expenseGroupTotal;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getDate() {
		return Date;
	}

	public void setDate(String date) {
		// Date here is the String field, not java.util.Date, so a formatted date text is stored as
		// given.
		Date = date;
	}

	public Users getUser() {
		return user;
	}

	public void setUser(Users user) {
		this.user = user;
	}

	/**
	 * Returns the list held by this object, so adding to or removing from the result changes this
	 * object's contents.
	 */
	public List<FeePayment> getFeepaymentList() {
		return feepaymentList;
	}

	public void setFeepaymentList(List<FeePayment> feepaymentList) {
		this.feepaymentList = feepaymentList;
	}

	public BigDecimal getAmountPaid() {
		return amountPaid;
	}

	public void setAmountPaid(BigDecimal amountPaid) {
		this.amountPaid = amountPaid;
	}

	public BigDecimal getSubTotal() {
		return subTotal;
	}

	public void setSubTotal(BigDecimal subTotal) {
		this.subTotal = subTotal;
	}

	public BigDecimal getDiscount() {
		return discount;
	}

	public void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}

	public Student getStudent() {
		return student;
	}

	public void setStudent(Student student) {
		this.student = student;
	}

	public String getFeegrp() {
		return feegrp;
	}

	public void setFeegrp(String feegrp) {
		this.feegrp = feegrp;
	}

	public String getMaterialCategory() {
		return materialCategory;
	}

	public void setMaterialCategory(String materialCategory) {
		this.materialCategory = materialCategory;
	}

	public String getFeeName() {
		return feeName;
	}

	public void setFeeName(String feeName) {
		this.feeName = feeName;
	}

	public PaymentType getChequeType() {
		return chequeType;
	}

	public void setChequeType(PaymentType chequeType) {
		this.chequeType = chequeType;
	}

	public PaymentType getCashType() {
		return cashType;
	}

	public void setCashType(PaymentType cashType) {
		this.cashType = cashType;
	}

	public String getChequeTypes() {
		return chequeTypes;
	}

	public void setChequeTypes(String chequeTypes) {
		this.chequeTypes = chequeTypes;
	}

	public String getCashTypes() {
		return cashTypes;
	}

	public void setCashTypes(String cashTypes) {
		this.cashTypes = cashTypes;
	}

	public String getCancelled() {
		return cancelled;
	}

	public void setCancelled(String cancelled) {
		this.cancelled = cancelled;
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

	public BigDecimal getOnlineAmountPaid() {
		return onlineAmountPaid;
	}

	public void setOnlineAmountPaid(BigDecimal onlineAmountPaid) {
		this.onlineAmountPaid = onlineAmountPaid;
	}

	public List<ExpensePayment> getExpensePaid() {
		return expensePaid;
	}

	public void setExpensePaid(List<ExpensePayment> expensePaid) {
		this.expensePaid = expensePaid;
	}

	public Integer getSlNo() {
		return slNo;
	}

	public void setSlNo(Integer slNo) {
		this.slNo = slNo;
	}
	
	

	
}
