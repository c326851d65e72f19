/*
 * Maps one booked payment: its date, amount, the Expense it is charged to, payee, receipt number,
 * department, quantity, payment type and Profile. The updated and expenseGroup fields live only in
 * memory for the screen and are neither saved nor loaded. Unlike the account entities it does not
 * implement BaseEntity, so it has no getName. Ids come one at a time from the generator table key
 * expensepayment_id, and equality uses the id once both sides have one.
 */
package com.sysabex.sisadmin.entity;

import com.sysabex.sisadmin.type.PaymentType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * One payment (or receipt, for an income group) booked against an Expense. Rows are soft-deleted
 * through the deleted flag, and every query excludes deleted rows.
 */
@Entity
@Table(name = "expense_payment")
public class ExpensePayment implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "expensePaymentGen")
    @TableGenerator(name = "expensePaymentGen", pkColumnValue = "expensepayment_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "EXPENSEPAYMENT_ID")
    private Integer id;
    /**
     * Only the day is stored; any time of day set here is dropped on save.
     */
    @Temporal(TemporalType.DATE)
    private Date transDate;
    /**
     * Held as BigDecimal so that amounts and their sums keep exact decimal values.
     */
    private BigDecimal amount;
    /**
     * The payment's persisted account group is reached through this expense; the transient
     * expenseGroup field below does not change it.
     */
    @ManyToOne
    private Expense expense;
    private String issuedTo;
    /**
     * Integer rather than int, so a payment can be saved without a receipt number; the same holds
     * for quantity.
     */
    private Integer receiptNo;
    private String description;
    private String department;
    private Integer quantity;
    /**
     * With no EnumType given, the constant's ordinal is stored. Reordering or inserting
     * PaymentType constants therefore changes the meaning of existing rows; append new constants
     * at the end.
     */
    @Enumerated
    private PaymentType paymentType;
    /**
     * Primitive, so a newly constructed payment starts with deleted false.
     */
    private boolean deleted;
    @OneToOne
    private Profile profile;
    /**
     * Not persisted: set on the screen for the payments whose account group is to be changed.
     */
    @Transient
    private boolean updated;
    /**
     * Not persisted: the account group chosen on the screen for such a payment.
     */
    @Transient
    private ExpenseGroup expenseGroup;

    public ExpensePayment() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Date getTransDate() {
        return transDate;
    }

    public void setTransDate(Date transDate) {
        this.transDate = transDate;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public Expense getExpense() {
        return expense;
    }

    public void setExpense(Expense expense) {
        this.expense = expense;
    }

    public String getIssuedTo() {
        return issuedTo;
    }

    public void setIssuedTo(String issuedTo) {
        this.issuedTo = issuedTo;
    }

    public Integer getReceiptNo() {
        return receiptNo;
    }

    public void setReceiptNo(Integer receiptNo) {
        this.receiptNo = receiptNo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    /**
     * Always false right after loading, because the field is not persisted.
     */
    public boolean isUpdated() {
        return updated;
    }

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }

    public ExpenseGroup getExpenseGroup() {
        return expenseGroup;
    }

    /**
     * Sets only the in-memory choice; the saved row still takes its group from
     * getExpense().getExpenseGroup() until the expense itself is changed.
     */
    public void setExpenseGroup(ExpenseGroup expenseGroup) {
        this.expenseGroup = expenseGroup;
    }

    /**
     * An unsaved payment hashes to 0 and a saved one takes its id's hash; since the hash changes
     * on save, add payments to hash-based collections only afterwards.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof ExpensePayment)) {
            return false;
        }
        ExpensePayment other = (ExpensePayment) object;
        // An unsaved instance (no id yet) is equal only to itself.
        if (this.id == null || other.id == null) {
            return this == other;
        }
        // Example: two loaded copies with id 40 are equal even if one has been edited in memory.
        return this.id.equals(other.id);
    }

    @Override
    public String toString() {
        return "com.sysabex.sisadmin.entity.ExpensePayment[id=" + id + "]";
    }
}
