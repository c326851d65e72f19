/*
 * Records one fee payment in the fee_payment table. It holds who paid (a student, a pre-admission
 * student or a temporary student), the profile and fee group it falls under, the amounts and
 * discount, the payment mode and cheque status, refund details, and links to an earlier or parent
 * payment. Rows are soft-deleted through the deleted flag, and every query declared here leaves
 * such rows out. The JPQL queries list a student's payments or transaction dates, or a grade's or
 * section's payments. The native query totals what each student still owes for one fee group.
 */
package com.sysabex.sisadmin.entity;

import com.sysabex.sisadmin.type.ChequeStatusType;
import com.sysabex.sisadmin.type.PaymentType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToOne;
import javax.persistence.NamedNativeQueries;
import javax.persistence.NamedNativeQuery;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * Setting deleted to true hides a payment from every query on this entity, since each one tests
 * deleted='false'. The row itself stays in the table.
 */
@Entity
@Table(name = "fee_payment")
@NamedQueries(
{
    // Named parameters are :student, :profile, :feeGroup, :grade and :section, as each query needs
    // them. The TransDate queries return distinct Date values, newest first, not payments. Because
    // transDate keeps the time of day, two payments at different times on one day give two rows.
    // The Monthly variant narrows to one fee group, and the Anual variant also needs that group's
    // anualFee flag. findAllUnClearedByStudent adds cleared='false'. The grade and section queries
    // match the grade and section stored on the student row.
    @NamedQuery(name = "FeePayment.findAllByStudent", query = "SELECT fp FROM FeePayment fp WHERE fp.student=:student AND fp.profile=:profile AND fp.deleted='false'"),
    @NamedQuery(name = "FeePayment.findAllByStudentTransDate", query = "SELECT DISTINCT fp.transDate FROM FeePayment fp WHERE fp.student=:student AND fp.profile=:profile AND fp.deleted='false' ORDER BY fp.transDate DESC"),
    @NamedQuery(name = "FeePayment.findAllByStudentTransDateMonthly", query = "SELECT DISTINCT fp.transDate FROM FeePayment fp WHERE fp.student=:student AND fp.feeGroup=:feeGroup AND fp.profile=:profile AND fp.deleted='false'  ORDER BY fp.transDate DESC"),
    @NamedQuery(name = "FeePayment.findAllByStudentTransDateAnual", query = "SELECT DISTINCT fp.transDate FROM FeePayment fp WHERE fp.student=:student AND fp.feeGroup=:feeGroup AND fp.profile=:profile AND fp.deleted='false' AND fp.feeGroup.anualFee='true' ORDER BY fp.transDate DESC"),   
    @NamedQuery(name = "FeePayment.findFeePaymentByStudentGradeSection", query = "SELECT fp FROM FeePayment fp JOIN fp.student student JOIN student.grade grade JOIN student.section section WHERE student.grade=:grade AND student.section=:section AND fp.profile=:profile AND fp.deleted='false'"),
    @NamedQuery(name = "FeePayment.findFeePaymentByStudentGrade", query = "SELECT fp FROM FeePayment fp JOIN fp.student student JOIN student.grade grade  WHERE student.grade=:grade AND fp.profile=:profile AND fp.deleted='false'"),
    @NamedQuery(name = "FeePayment.findAllUnClearedByStudent", query = "SELECT fp FROM FeePayment fp WHERE fp.student=:student AND fp.profile=:profile AND fp.cleared='false' AND fp.deleted='false'"),
    // The Inactive variants keep only students flagged inactiveStudent; the PreStudent and
    // TempStudent variants match the grade of the pre-admission or temporary student instead.
    // The TempStudent variant has no profile condition.
    @NamedQuery(name = "FeePayment.findFeePaymentByInactiveStudentGradeSection", query = "SELECT fp FROM FeePayment fp JOIN fp.student student WHERE student.grade=:grade AND student.section=:section AND student.inactiveStudent='true' AND fp.profile=:profile AND fp.deleted='false'"),
    @NamedQuery(name = "FeePayment.findFeePaymentByInactiveStudentGrade", query = "SELECT fp FROM FeePayment fp JOIN fp.student student WHERE student.grade=:grade AND student.inactiveStudent='true' AND fp.profile=:profile AND fp.deleted='false'"),
    @NamedQuery(name = "FeePayment.findFeePaymentByPreStudentGrade", query = "SELECT fp FROM FeePayment fp JOIN fp.preStudent student WHERE student.preAdmission.joiningGrade=:grade AND fp.profile=:profile AND fp.deleted='false'"),
    @NamedQuery(name = "FeePayment.findFeePaymentByTempStudentGrade", query = "SELECT fp FROM FeePayment fp JOIN fp.tempStudent student WHERE student.grade=:grade AND fp.deleted='false'")
})
@NamedNativeQueries(
{
    // Positional parameters: the first ? is the profile id, matched against grade_history, and the
    // second is the fee group id. Only fee_amount rows with no student are summed, which gives
    // grade-wide amounts. The LEFT JOIN keeps students with no payment; their payment columns come
    // back null, and the null checks in WHERE let them through. A student's uncleared payments of
    // the group are joined as one row, their paid amounts summed, so the fee amounts are not
    // repeated per payment. The result has one row per student, ordered by grade weight and then
    // first name.
    @NamedNativeQuery(name = "FeePayment.findPrevFeeDues", query = "SELECT st.student_id, st.firstName AS studentName, gd.grade_name AS grade,fg.feegroup_name AS feeGroup,   SUM(fm.amount) AS feeTotalAmount, fg.monthlyfee,fp.cleared,fp.deleted, fp.amountPaid,fp.DISCOUNT,gd.weight FROM fee_amount fm JOIN fee_group fg ON  (fm.feegrp_id=fg.id) JOIN students st JOIN grade_history gh ON ((st.student_id=gh.student_student_id) AND (gh.profile_id=?) AND fm.profile_id=gh.profile_id) JOIN grade gd ON (gh.GRADE_id=gd.id AND fm.grade_id = gh.GRADE_id)  LEFT JOIN  (SELECT student_student_id, profile_id, feegroup_id, cleared, deleted, SUM(amountPaid) AS amountPaid, MAX(DISCOUNT) AS DISCOUNT FROM fee_payment WHERE deleted='false' AND cleared=0 GROUP BY student_student_id, profile_id, feegroup_id, cleared, deleted) fp ON (st.student_id=fp.student_student_id AND fp.profile_id=gh.profile_id AND fg.id=fp.feegroup_id)  WHERE fg.id=? AND (fm.student_student_id IS NULL)  AND (fp.deleted='false' OR fp.deleted IS NULL )AND (fp.cleared=0 OR fp.cleared IS NULL) AND st.DELETED='false' AND fm.deleted='false' GROUP BY st.student_id ORDER BY gd.weight,st.firstName"),

})
public class FeePayment implements Serializable, Comparable<FeePayment> {

    private static final long serialVersionUID = 1L;
    // Ids come from the generator table row keyed feepayment_id. Because allocationSize is 1, each
    // new payment reads and bumps that row instead of reserving a block of ids.
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "feepaymentGen")
    @TableGenerator(name = "feepaymentGen", pkColumnValue = "feepayment_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "FEEPAYMENT_ID")
    private Integer id;
    // Mapped as non-optional, so a value must be set before the payment is saved.
    @Basic(optional = false)
    private String transType;
    // Kept with its time of day. compareTo and the TransDate queries order by it, so payments on
    // one day still sort by time.
    @Basic(optional = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date transDate;
    @ManyToOne
    private Student student;
    // Loaded lazily through the join table fee_payment_fee_amount. Its FEEPAYMENT_FEEPAYMENT_ID
    // column points at this payment and its FEEAMOUNT_ID column at the FeeAmount's ID. The list is
    // read on first access, not together with the payment.
    @OneToMany(fetch = FetchType.LAZY)
    @JoinTable(name = "fee_payment_fee_amount", joinColumns =
    @JoinColumn(name = "FEEPAYMENT_FEEPAYMENT_ID", referencedColumnName = "FEEPAYMENT_ID"),
    inverseJoinColumns =
    @JoinColumn(name = "FEEAMOUNT_ID", referencedColumnName = "ID"))
    private List<FeeAmount> feeAmount;
    // Most named queries take :profile and compare it with this field, which keeps payments of
    // other profiles out of their results.
    @OneToOne
    private Profile profile;
    @Column(length = 2)
    private Integer feeMonth;
    // Starts at zero, so a new payment can be summed without a null check. The native due query
    // adds these up across a student's uncleared payments in a group.
    private BigDecimal amountPaid = BigDecimal.ZERO;
    private BigDecimal totalAmount = BigDecimal.ZERO;
    // A plain double, unlike the BigDecimal amounts. When a student has several uncleared payments
    // in one group, the native due query keeps the largest discount rather than adding them up.
    private double discount;
    // Payments still false here are the ones findAllUnClearedByStudent and the native due query
    // treat as outstanding. The native query tests this column as cleared=0.
    private boolean cleared;
    private boolean deleted;
    private boolean duePayment;
    private boolean refundFee;
    // Stored as a date without time and mapped as non-optional, so it needs a value before saving,
    // as realisationDate does.
    @Basic(optional = false)
    @Temporal(TemporalType.DATE)
    private Date refundDate;
    // Has no default, unlike amountPaid and totalAmount, so it stays null until it is set.
    private BigDecimal refundAmount;
    // The Monthly and Anual date queries and the native due query select payments by this group.
    @OneToOne
    private FeeGroup feeGroup;
    @Column(length = 2)
    private Integer feeTerm;
    // @Enumerated with no type stores the constant's ordinal. Inserting or reordering PaymentType
    // constants therefore changes how saved rows read back.
    @Enumerated
    @Basic(optional = false)
    @Column(name = "PAYMENT_TYPE")
    private PaymentType paymentType;
    @Column(name = "PAYMENT_DETAIL")
    private String paymentDetail;
    // Has no @Enumerated, which JPA maps the same way, so ChequeStatusType is also stored by
    // ordinal.
    private ChequeStatusType chequeStatus;
    @Basic(optional = false)
    @Temporal(TemporalType.DATE)
    private Date realisationDate;
    // Lazy one-to-one links to other rows of this same table. parentPayment below works the same
    // way, and neither is fetched until it is read.
    @OneToOne(fetch = FetchType.LAZY)
    private FeePayment previousPayment;
    @OneToOne(fetch = FetchType.LAZY)
    private FeePayment parentPayment;

    // Not persisted. It is a list of other payments carried with this one in memory and stays null
    // until setFeep is called.
    @Transient
    private List<FeePayment> feep;

    // A payment belongs to one of student, preStudent (pre-admission) or tempStudent.
    @ManyToOne
    private StudentPre preStudent;
    // findFeePaymentByTempStudentGrade reaches the grade through this link.
    @ManyToOne
    private TempStudent tempStudent;
    // The user who took the payment; printed on the receipt.
    @ManyToOne
    private Users user;
    // Receipt number, shared by the payments a student makes on the same transaction date.
    private Integer receiptId;

    // Not persisted: figures and labels that the due lists, receipts and cash book reports
    // compute for display. The amounts start at zero so a row that was never filled compares
    // as zero.
    @Transient
    private String receiptNo;
    @Transient
    private String feeGroupName;
    @Transient
    private String monthlyFName;
    @Transient
    private String annualFName;
    @Transient
    private String feeName;
    @Transient
    private String month;
    @Transient
    private String slno;
    @Transient
    private String message;
    @Transient
    private BigDecimal dueAmount = BigDecimal.ZERO;
    @Transient
    private BigDecimal monthlyTotal = BigDecimal.ZERO;
    @Transient
    private BigDecimal monthlyPaid = BigDecimal.ZERO;
    @Transient
    private BigDecimal monthlyDue = BigDecimal.ZERO;
    @Transient
    private BigDecimal allTotalAmt = BigDecimal.ZERO;
    @Transient
    private BigDecimal allTotalPaid = BigDecimal.ZERO;
    @Transient
    private BigDecimal allTotalDue = BigDecimal.ZERO;
    @Transient
    private BigDecimal balance = BigDecimal.ZERO;
    @Transient
    private BigDecimal discountAmount = BigDecimal.ZERO;
    @Transient
    private BigDecimal paidAmount = BigDecimal.ZERO;
    @Transient
    private BigDecimal returnAmount = BigDecimal.ZERO;

    public Student getStudent() {
        return student;
    }

    public void setStudent(Student student) {
        this.student = student;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    // Stores the value as given, so passing null replaces the zero default.
    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public FeePayment() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public BigDecimal getAmountPaid() {
        return amountPaid;
    }

    // Takes null as well and does no check, which would leave the native query's sum and any
    // caller's arithmetic without a number for this payment.
    public void setAmountPaid(BigDecimal amountPaid) {
        this.amountPaid = amountPaid;
    }

    public Date getTransDate() {
        return transDate;
    }

    public void setTransDate(Date transDate) {
        this.transDate = transDate;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    // Uses only the id, so every unsaved payment hashes to 0 and the hash changes once the
    // generator assigns an id. Add payments to hash-based collections only after they have an id.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof FeePayment)) {
            return false;
        }
        FeePayment other = (FeePayment) object;
        // Ids decide alone. Payments with id 7 are equal whatever their amounts, and two unsaved
        // payments with null ids also count as equal.
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows only the id, so every unsaved payment prints the same text.
        return "com.sysabex.sadmin.entity.FeePayment[id=" + id + "]";
    }

    /**
     * Orders payments by transaction date, earliest first; the day-wise collection reports sort
     * by it. Both payments need a transDate.
     */
    public int compareTo(FeePayment other) {
        return this.transDate.compareTo(other.getTransDate());
    }

    // Returns the field itself, not a copy. On a managed payment this is the provider's lazy
    // collection, loaded at first use.
    public List<FeeAmount> getFeeAmount() {
        return feeAmount;
    }

    public void setFeeAmount(List<FeeAmount> feeAmount) {
        this.feeAmount = feeAmount;
    }

    public boolean isCleared() {
        return cleared;
    }

    public void setCleared(boolean cleared) {
        this.cleared = cleared;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public Integer getFeeMonth() {
        return feeMonth;
    }

    public void setFeeMonth(Integer feeMonth) {
        this.feeMonth = feeMonth;
    }

    public FeeGroup getFeeGroup() {
        return feeGroup;
    }

    public void setFeeGroup(FeeGroup feeGroup) {
        this.feeGroup = feeGroup;
    }

    // Returned as a double, so callers that mix it with the BigDecimal amounts must convert it
    // first.
    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public boolean isDuePayment() {
        return duePayment;
    }

    public void setDuePayment(boolean duePayment) {
        this.duePayment = duePayment;
    }

    public Integer getFeeTerm() {
        return feeTerm;
    }

    public void setFeeTerm(Integer feeTerm) {
        this.feeTerm = feeTerm;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentDetail() {
        return paymentDetail;
    }

    public void setPaymentDetail(String paymentDetail) {
        this.paymentDetail = paymentDetail;
    }

    public boolean isRefundFee() {
        return refundFee;
    }

    public void setRefundFee(boolean refundFee) {
        this.refundFee = refundFee;
    }

    public Date getRefundDate() {
        return refundDate;
    }

    public void setRefundDate(Date refundDate) {
        this.refundDate = refundDate;
    }

    public Date getRealisationDate() {
        return realisationDate;
    }

    public void setRealisationDate(Date realisationDate) {
        this.realisationDate = realisationDate;
    }

    

    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    

    public ChequeStatusType getChequeStatus() {
        return chequeStatus;
    }

    public void setChequeStatus(ChequeStatusType chequeStatus) {
        this.chequeStatus = chequeStatus;
    }

    public FeePayment getPreviousPayment() {
        return previousPayment;
    }

    public void setPreviousPayment(FeePayment previousPayment) {
        this.previousPayment = previousPayment;
    }

    public FeePayment getParentPayment() {
        return parentPayment;
    }

    public void setParentPayment(FeePayment parentPayment) {
        this.parentPayment = parentPayment;
    }

    // Null until setFeep is called, because nothing loads this field from the database.
    public List<FeePayment> getFeep() {
        return feep;
    }

    public void setFeep(List<FeePayment> feep) {
        this.feep = feep;
    }

    public StudentPre getPreStudent() {
        return preStudent;
    }

    public void setPreStudent(StudentPre preStudent) {
        this.preStudent = preStudent;
    }

    public TempStudent getTempStudent() {
        return tempStudent;
    }

    public void setTempStudent(TempStudent tempStudent) {
        this.tempStudent = tempStudent;
    }

    public Users getUser() {
        return user;
    }

    public void setUser(Users user) {
        this.user = user;
    }

    public Integer getReceiptId() {
        return receiptId;
    }

    public void setReceiptId(Integer receiptId) {
        this.receiptId = receiptId;
    }

    // This and the other display strings below stay null on any payment read from the database
    // until a report sets them.
    public String getReceiptNo() {
        return receiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public String getFeeGroupName() {
        return feeGroupName;
    }

    public void setFeeGroupName(String feeGroupName) {
        this.feeGroupName = feeGroupName;
    }

    public String getMonthlyFName() {
        return monthlyFName;
    }

    public void setMonthlyFName(String monthlyFName) {
        this.monthlyFName = monthlyFName;
    }

    public String getAnnualFName() {
        return annualFName;
    }

    public void setAnnualFName(String annualFName) {
        this.annualFName = annualFName;
    }

    public String getFeeName() {
        return feeName;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getSlno() {
        return slno;
    }

    public void setSlno(String slno) {
        this.slno = slno;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    // This and the other figures below read ZERO on any payment loaded from the database, since
    // each is rebuilt from its field initializer until a report sets it.
    public BigDecimal getDueAmount() {
        return dueAmount;
    }

    public void setDueAmount(BigDecimal dueAmount) {
        this.dueAmount = dueAmount;
    }

    public BigDecimal getMonthlyTotal() {
        return monthlyTotal;
    }

    public void setMonthlyTotal(BigDecimal monthlyTotal) {
        this.monthlyTotal = monthlyTotal;
    }

    public BigDecimal getMonthlyPaid() {
        return monthlyPaid;
    }

    public void setMonthlyPaid(BigDecimal monthlyPaid) {
        this.monthlyPaid = monthlyPaid;
    }

    public BigDecimal getMonthlyDue() {
        return monthlyDue;
    }

    public void setMonthlyDue(BigDecimal monthlyDue) {
        this.monthlyDue = monthlyDue;
    }

    public BigDecimal getAllTotalAmt() {
        return allTotalAmt;
    }

    public void setAllTotalAmt(BigDecimal allTotalAmt) {
        this.allTotalAmt = allTotalAmt;
    }

    public BigDecimal getAllTotalPaid() {
        return allTotalPaid;
    }

    public void setAllTotalPaid(BigDecimal allTotalPaid) {
        this.allTotalPaid = allTotalPaid;
    }

    public BigDecimal getAllTotalDue() {
        return allTotalDue;
    }

    public void setAllTotalDue(BigDecimal allTotalDue) {
        this.allTotalDue = allTotalDue;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    // Changes only this in-memory copy. Saving or merging the payment does not store the balance.
    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public BigDecimal getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(BigDecimal paidAmount) {
        this.paidAmount = paidAmount;
    }

    public BigDecimal getReturnAmount() {
        return returnAmount;
    }

    // As with every transient setter here, the value lives only in this object and is lost when
    // the payment is read again.
    public void setReturnAmount(BigDecimal returnAmount) {
        this.returnAmount = returnAmount;
    }
}
