/*
 * A plain in-memory holder with no logic: each field has a getter and setter that store or return
 * it unchanged. One object can carry single fee and expense payments with their groups, lists of
 * payments, group totals, per-category student counts and lists, collectable, collected and
 * late-fine amounts, old versus new student figures, and amounts split by mode of payment. Counts
 * begin at 0, most amounts at BigDecimal.ZERO and the two payment lists empty, so callers can
 * accumulate straight away. Object references, the Student lists, the group totals and amountPaid
 * begin null. No field is computed from another, so every total must be set by the caller.
 */
package com.sysabex.sisadmin.entity;

import com.sysabex.sisadmin.type.PaymentType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Transient;

public class CashBookAmount {
    /**
     * Single-record slots, so one row can carry one fee or expense payment together with its group
     * and amount; all start null.
     */
    private FeeAmount feeAmount;
    private FeePayment feePayment;
    private Date transDate;
    private ExpensePayment expensePayment;
    private ExpenseGroup expenseGroup;
    private FeeGroup feeGroup;
    /**
     * Unlike the zero-defaulted figures further down, these group totals start null and must be
     * set before any arithmetic on them.
     */
    private BigDecimal feeGroupTotal;
    private BigDecimal expenseGroupTotal;
    private Integer id;
    /**
     * Typed String and separate from transDate. In an expression, the simple name Date refers to
     * this field, while in type positions such as the transDate declaration it still means
     * java.util.Date.
     */
    private String Date;
    private String name;
    private String grade;
    /**
     * The setter assigns this capitalised field without this because its parameter name is
     * lowercase.
     */
    private String Section;
    private Users user;
    /**
     * Null until set, unlike totalFee.
     */
    private BigDecimal amountPaid;
    /**
     * Both payment lists start empty, so callers can add to them through the getters without a
     * null check.
     */
    private List<ExpensePayment> expensePaid= new ArrayList<>();
    private List<FeePayment> feepaymentList =new ArrayList<>();

    /**
     * Counts start at 0 and amounts at ZERO, so accumulation works at once: on a fresh instance,
     * setTotalFee(getTotalFee().add(new BigDecimal("150.00"))) leaves 150.00 instead of throwing.
     */
    private  BigDecimal totalFee=BigDecimal.ZERO;
    private Integer admittedStudent=0;
    private Integer halfFeeStudent=0;
    private Integer freeStudent=0;
    private Integer oneTimePayingStudent=0;
    private Integer fullyPayingStudent=0;
    /**
     * The three Student lists start null, so each must be set before its size or contents are
     * read.
     */
    private List<Student> halfFeeStudentLst;
    private List<Student> oneTimePayingStudentLst;
    private List<Student> fullyPayingStudentLst;

    /**
     * An Integer, unlike the BigDecimal collectable amounts after it, so it needs converting
     * before it can be added to them.
     */
    private Integer collectable=0;
    private BigDecimal prevMonthDue=BigDecimal.ZERO;
    private BigDecimal halfFeeRate=BigDecimal.ZERO;
    private BigDecimal oneTimeFeeOnDisCount= BigDecimal.ZERO;
    private BigDecimal presentFixedCollectable=BigDecimal.ZERO;
    private BigDecimal totalFixedCollectable= BigDecimal.ZERO;
    private BigDecimal collected= BigDecimal.ZERO;
    private BigDecimal prevLateFine= BigDecimal.ZERO;
    private BigDecimal totalFineCollectable= BigDecimal.ZERO;
    private BigDecimal presentLateFine=BigDecimal.ZERO;
    private BigDecimal collectedLateFine=BigDecimal.ZERO;
    private BigDecimal dueFee=BigDecimal.ZERO;
    private BigDecimal lateFine=BigDecimal.ZERO;

    private Integer oldStudent=0;
    private Integer newStudent=0;
    private Integer totalStudent=0;
    private BigDecimal oldFee=BigDecimal.ZERO;
    private BigDecimal newFee=BigDecimal.ZERO;
    private BigDecimal oldAmountCollectable=BigDecimal.ZERO;
    private BigDecimal newAmountCollectable=BigDecimal.ZERO;
    private BigDecimal totalAmountCollected=BigDecimal.ZERO;
    private BigDecimal totalCollectable=BigDecimal.ZERO;


    /**
     * Package-private, so classes in this package can change it without the setter.
     * BigDecimal.equals also compares scale, so testing this default against a computed 0.00 with
     * equals gives false while compareTo gives 0.
     */
    @Transient
    BigDecimal discount=BigDecimal.ZERO;
    /**
     * A text form kept apart from the feeGroup object; nothing here keeps the two in step.
     */
    private String feegrp;
    private String materialCategory;
    /**
     * The payment type of a fee payment: CashBookBean keeps CASH in cashType and the other types
     * it tests (cheque, online, Google Pay) in chequeType.
     */
    private PaymentType chequeType;
    private PaymentType cashType;
    /**
     * One user's collection split by mode of payment; null until set.
     */
    private BigDecimal cashAmountPaid;
    private BigDecimal chequeAmountPaid;
    private BigDecimal onlineAmountPaid;
    /**
     * used for numbering as SL.No
     */
    @Transient
    private Integer slNo;


    /**
     * Returns the plain text set by the caller; unlike the entities' getName, nothing is derived
     * from a related object.
     */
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

    /**
     * Returns the stored mutable Date object itself, so changes made through it alter this holder.
     */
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

    /**
     * Returns the String field named Date, not transDate.
     */
    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    /**
     * Returns the live list, so additions through it change this object's contents.
     */
    public List<ExpensePayment> getExpensePaid() {
        return expensePaid;
    }

    /**
     * Stores the given reference, replacing the initial empty list; passing null makes later
     * getExpensePaid calls return null.
     */
    public void setExpensePaid(List<ExpensePayment> expensePaid) {
        this.expensePaid = expensePaid;
    }

    public Users getUser() {
        return user;
    }

    public void setUser(Users user) {
        this.user = user;
    }

    public List<FeePayment> getFeepaymentList() {
        return feepaymentList;
    }

    /**
     * Replaces the initial empty list with the given reference, which may be null.
     */
    public void setFeepaymentList(List<FeePayment> feepaymentList) {
        this.feepaymentList = feepaymentList;
    }

    /**
     * Returns null when never set.
     */
    public BigDecimal getAmountPaid() {
        return amountPaid;
    }

    public void setAmountPaid(BigDecimal amountPaid) {
        this.amountPaid = amountPaid;
    }

    public BigDecimal getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
    }

    public Integer getAdmittedStudent() {
        return admittedStudent;
    }

    public void setAdmittedStudent(Integer admittedStudent) {
        this.admittedStudent = admittedStudent;
    }

    /**
     * The count is stored apart from halfFeeStudentLst; nothing here keeps it equal to that list's
     * size.
     */
    public Integer getHalfFeeStudent() {
        return halfFeeStudent;
    }

    public void setHalfFeeStudent(Integer halfFeeStudent) {
        this.halfFeeStudent = halfFeeStudent;
    }

    public Integer getFreeStudent() {
        return freeStudent;
    }

    public void setFreeStudent(Integer freeStudent) {
        this.freeStudent = freeStudent;
    }

    public Integer getCollectable() {
        return collectable;
    }

    public void setCollectable(Integer collectable) {
        this.collectable = collectable;
    }

    public BigDecimal getPrevMonthDue() {
        return prevMonthDue;
    }

    public void setPrevMonthDue(BigDecimal prevMonthDue) {
        this.prevMonthDue = prevMonthDue;
    }

    public BigDecimal getHalfFeeRate() {
        return halfFeeRate;
    }

    public void setHalfFeeRate(BigDecimal halfFeeRate) {
        this.halfFeeRate = halfFeeRate;
    }

    public BigDecimal getPresentFixedCollectable() {
        return presentFixedCollectable;
    }

    public void setPresentFixedCollectable(BigDecimal presentFixedCollectable) {
        this.presentFixedCollectable = presentFixedCollectable;
    }

    public BigDecimal getTotalFixedCollectable() {
        return totalFixedCollectable;
    }

    public void setTotalFixedCollectable(BigDecimal totalFixedCollectable) {
        this.totalFixedCollectable = totalFixedCollectable;
    }

    public BigDecimal getCollected() {
        return collected;
    }

    public void setCollected(BigDecimal collected) {
        this.collected = collected;
    }

    public BigDecimal getPrevLateFine() {
        return prevLateFine;
    }

    public void setPrevLateFine(BigDecimal prevLateFine) {
        this.prevLateFine = prevLateFine;
    }

    public BigDecimal getTotalFineCollectable() {
        return totalFineCollectable;
    }

    public void setTotalFineCollectable(BigDecimal totalFineCollectable) {
        this.totalFineCollectable = totalFineCollectable;
    }

    public BigDecimal getPresentLateFine() {
        return presentLateFine;
    }

    public void setPresentLateFine(BigDecimal presentLateFine) {
        this.presentLateFine = presentLateFine;
    }

    public BigDecimal getCollectedLateFine() {
        return collectedLateFine;
    }

    public void setCollectedLateFine(BigDecimal collectedLateFine) {
        this.collectedLateFine = collectedLateFine;
    }

    public BigDecimal getLateFine() {
        return lateFine;
    }

    public void setLateFine(BigDecimal lateFine) {
        this.lateFine = lateFine;
    }

    public Integer getFullyPayingStudent() {
        return fullyPayingStudent;
    }

    public void setFullyPayingStudent(Integer fullyPayingStudent) {
        this.fullyPayingStudent = fullyPayingStudent;
    }

    public Integer getOneTimePayingStudent() {
        return oneTimePayingStudent;
    }

    public void setOneTimePayingStudent(Integer oneTimePayingStudent) {
        this.oneTimePayingStudent = oneTimePayingStudent;
    }

    public BigDecimal getOneTimeFeeOnDisCount() {
        return oneTimeFeeOnDisCount;
    }

    public void setOneTimeFeeOnDisCount(BigDecimal oneTimeFeeOnDisCount) {
        this.oneTimeFeeOnDisCount = oneTimeFeeOnDisCount;
    }

    public BigDecimal getDueFee() {
        return dueFee;
    }

    public void setDueFee(BigDecimal dueFee) {
        this.dueFee = dueFee;
    }

    public List<Student> getHalfFeeStudentLst() {
        return halfFeeStudentLst;
    }

    public void setHalfFeeStudentLst(List<Student> halfFeeStudentLst) {
        this.halfFeeStudentLst = halfFeeStudentLst;
    }

    public List<Student> getOneTimePayingStudentLst() {
        return oneTimePayingStudentLst;
    }

    public void setOneTimePayingStudentLst(List<Student> oneTimePayingStudentLst) {
        this.oneTimePayingStudentLst = oneTimePayingStudentLst;
    }

    public List<Student> getFullyPayingStudentLst() {
        return fullyPayingStudentLst;
    }

    public void setFullyPayingStudentLst(List<Student> fullyPayingStudentLst) {
        this.fullyPayingStudentLst = fullyPayingStudentLst;
    }

    public Integer getOldStudent() {
        return oldStudent;
    }

    public void setOldStudent(Integer oldStudent) {
        this.oldStudent = oldStudent;
    }

    public Integer getNewStudent() {
        return newStudent;
    }

    public void setNewStudent(Integer newStudent) {
        this.newStudent = newStudent;
    }

    public Integer getTotalStudent() {
        return totalStudent;
    }

    /**
     * Stored as given, not computed from oldStudent and newStudent, so callers set it themselves.
     */
    public void setTotalStudent(Integer totalStudent) {
        this.totalStudent = totalStudent;
    }

    public BigDecimal getOldFee() {
        return oldFee;
    }

    public void setOldFee(BigDecimal oldFee) {
        this.oldFee = oldFee;
    }

    public BigDecimal getNewFee() {
        return newFee;
    }

    public void setNewFee(BigDecimal newFee) {
        this.newFee = newFee;
    }

    public BigDecimal getOldAmountCollectable() {
        return oldAmountCollectable;
    }

    public void setOldAmountCollectable(BigDecimal oldAmountCollectable) {
        this.oldAmountCollectable = oldAmountCollectable;
    }

    public BigDecimal getNewAmountCollectable() {
        return newAmountCollectable;
    }

    public void setNewAmountCollectable(BigDecimal newAmountCollectable) {
        this.newAmountCollectable = newAmountCollectable;
    }

    public BigDecimal getTotalAmountCollected() {
        return totalAmountCollected;
    }

    public void setTotalAmountCollected(BigDecimal totalAmountCollected) {
        this.totalAmountCollected = totalAmountCollected;
    }

    public BigDecimal getTotalCollectable() {
        return totalCollectable;
    }

    /**
     * Stored independently; it is not derived here from oldAmountCollectable and
     * newAmountCollectable.
     */
    public void setTotalCollectable(BigDecimal totalCollectable) {
        this.totalCollectable = totalCollectable;
    }

    /**
     * Reads the package-private field, which other classes in the package may also have changed
     * directly.
     */
    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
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

    public PaymentType getChequeType() {
        return chequeType;
    }

    /**
     * Accepts any PaymentType, with no check that it belongs to the non-cash group.
     */
    public void setChequeType(PaymentType chequeType) {
        this.chequeType = chequeType;
    }

    public PaymentType getCashType() {
        return cashType;
    }

    public void setCashType(PaymentType cashType) {
        this.cashType = cashType;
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

    /**
     * Null until a caller numbers the rows; nothing in this class assigns it.
     */
    public Integer getSlNo() {
        return slNo;
    }

    public void setSlNo(Integer slNo) {
        this.slNo = slNo;
    }
}
