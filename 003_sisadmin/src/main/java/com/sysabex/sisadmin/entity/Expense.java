/*
 * Maps one account row with a name, a description and the ExpenseGroup it belongs to, as the
 * owning side of that group's expenses list. Ids come one at a time from the generator table key
 * expense_id into the EXPENSE_ID column, and equality uses the id alone once both sides have one.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * An expense or income account within an ExpenseGroup; expense payments are booked against it. The
 * expense converters look expenses up by name and create a missing one.
 */
@Entity
@Table(name = "expense")
public class Expense implements Serializable, BaseEntity {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "expenseGen")
    @TableGenerator(name = "expenseGen", pkColumnValue = "expense_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "EXPENSE_ID")
    private Integer id;
    private String name;
    private String description;
    /**
     * This field holds the foreign key, so setting it is what moves an expense to another group in
     * the database; editing ExpenseGroup.expenses does not.
     */
    @ManyToOne
    private ExpenseGroup expenseGroup;

    public Expense() {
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ExpenseGroup getExpenseGroup() {
        return expenseGroup;
    }

    public void setExpenseGroup(ExpenseGroup expenseGroup) {
        this.expenseGroup = expenseGroup;
    }

    /**
     * Consistent with equals: an unsaved expense hashes to 0 and is equal only to itself, and a
     * saved one takes its id's hash. The hash changes on save, so add expenses to hash-based
     * collections afterwards.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Expense)) {
            return false;
        }
        Expense other = (Expense) object;
        // An unsaved instance (no id yet) is equal only to itself.
        if (this.id == null || other.id == null) {
            return this == other;
        }
        // Example: two loaded copies with id 12 are equal even if their names differ.
        return this.id.equals(other.id);
    }

    @Override
    public String toString() {
        return "com.sysabex.sisadmin.entity.Expense[id=" + id + "]";
    }
}
