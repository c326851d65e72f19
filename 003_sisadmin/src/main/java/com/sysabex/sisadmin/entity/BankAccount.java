/*
 * Records one bank-account entry as a JPA entity, with a deposit side and a withdrawal side, each
 * an amount plus a calendar date. An entry can also carry an optional one-to-one link to an
 * expense payment. Both sides sit in the same row, so an entry may carry either side or both, and
 * nothing here enforces which. The boolean flag is stored with the row and is only read and
 * written through its accessor pair. The id comes from the bank_account_id row of the generator
 * table.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * An entry of the school's bank account: a deposit and a withdrawal with their dates, optionally
 * linked to an expense payment.
 */
@Entity
@Table(name = "bank_account")
public class BankAccount implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "bankAccountGen")
    @TableGenerator(name = "bankAccountGen", pkColumnValue = "bank_account_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "ID")
    private Integer id;

    /**
     * TemporalType.DATE keeps only the day, so any time of day on the Date passed in is dropped
     * when stored.
     */
    @Temporal(TemporalType.DATE)
    private Date depositeDate;

    /**
     * Amounts are BigDecimal so they stay exact; they are null until set, so code that sums them
     * must handle null.
     */
    private BigDecimal depositAmount;

    @Temporal(TemporalType.DATE)
    private Date withdrwalDate;

    private BigDecimal withdrawalAmount;

    /**
     * A primitive boolean, so it reads false until set and can never be null.
     */
    private boolean enablefromCashBook;

    /**
     * One-to-one with no cascade, so the ExpensePayment must already be persisted before this
     * entry is flushed with a reference to it.
     */
    @OneToOne
    private ExpensePayment expensePayment;

    public BankAccount() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Date getDepositeDate() {
        return depositeDate;
    }

    public void setDepositeDate(Date depositeDate) {
        this.depositeDate = depositeDate;
    }

    public BigDecimal getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(BigDecimal depositAmount) {
        this.depositAmount = depositAmount;
    }

    public Date getWithdrwalDate() {
        return withdrwalDate;
    }

    public void setWithdrwalDate(Date withdrwalDate) {
        this.withdrwalDate = withdrwalDate;
    }

    public BigDecimal getWithdrawalAmount() {
        return withdrawalAmount;
    }

    public void setWithdrawalAmount(BigDecimal withdrawalAmount) {
        this.withdrawalAmount = withdrawalAmount;
    }

    public boolean isEnablefromCashBook() {
        return enablefromCashBook;
    }

    public void setEnablefromCashBook(boolean enablefromCashBook) {
        this.enablefromCashBook = enablefromCashBook;
    }

    public ExpensePayment getExpensePayment() {
        return expensePayment;
    }

    public void setExpensePayment(ExpensePayment expensePayment) {
        this.expensePayment = expensePayment;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof BankAccount)) {
            return false;
        }
        BankAccount other = (BankAccount) object;
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.sysabex.sadmin.entity.BankAccount[id=" + id + "]";
    }
}
