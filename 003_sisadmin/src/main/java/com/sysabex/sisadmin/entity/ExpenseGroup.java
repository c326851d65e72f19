/*
 * Maps an account group with a name, an income flag and the expenses that point at it. The
 * expenses list is filled from Expense.expenseGroup, and ids come one at a time from the generator
 * table key expensegroup_id. Equality follows the id, with unsaved groups equal only to
 * themselves.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * Account group of the cash book. An income group holds receipts, any other group holds
 * expenses.
 */
@Entity
@Table(name = "expense_group")
public class ExpenseGroup implements Serializable, BaseEntity {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "expenseGroupGen")
    @TableGenerator(name = "expenseGroupGen", pkColumnValue = "expensegroup_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "EXPENSEGROUP_ID")
    private Integer id;
    private String name;
    /**
     * Primitive, so a new group starts as a non-income group until setIncome(true) is called.
     */
    private boolean income;
    /**
     * Inverse side: adding to or removing from this list changes nothing in the database; set
     * Expense.expenseGroup instead. On a newly constructed group the list stays null until
     * setExpenses is called.
     */
    @OneToMany(mappedBy = "expenseGroup")
    private List<Expense> expenses;

    public ExpenseGroup() {
    }

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIncome() {
        return income;
    }

    public void setIncome(boolean income) {
        this.income = income;
    }

    public List<Expense> getExpenses() {
        return expenses;
    }

    public void setExpenses(List<Expense> expenses) {
        this.expenses = expenses;
    }

    /**
     * An unsaved group hashes to 0, and after save the hash becomes its id's hash, so store groups
     * in hash-based collections only once they are saved.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof ExpenseGroup)) {
            return false;
        }
        ExpenseGroup other = (ExpenseGroup) object;
        // An unsaved instance (no id yet) is equal only to itself.
        if (this.id == null || other.id == null) {
            return this == other;
        }
        return this.id.equals(other.id);
    }

    @Override
    public String toString() {
        return "com.sysabex.sisadmin.entity.ExpenseGroup[id=" + id + "]";
    }
}
